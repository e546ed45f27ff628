package cu.bassol.utils.xmlbean;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for the bank and source files: folders and *.txt, *.dom, *.xls, *.csv.
 */
public class FilterTXT extends FileFilter {

    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }
        String extension = getExtension(f);
        // The extension is lower-cased first, so REPORTE.TXT passes. A name with no dot gives ""
        // and is refused.
        return extension.equals("txt") || extension.equals("dom") || extension.equals("xls") || extension.equals("csv");
    }

    public String getDescription() {
        return "Archivos (*.txt, *.dom, *.xls, *.csv)";
    }

    /** The text after the last '.', in lower case, or "" when there is none. */
    public static String getExtension(File f) {
        String nombre = f.getName();
        int i = nombre.lastIndexOf('.');
        // Only the last dot counts: a.tar.txt gives txt, and a trailing dot gives "".
        return i >= 0 ? nombre.substring(i + 1).toLowerCase() : "";
    }
}
