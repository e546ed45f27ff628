package cu.bassol.utils.xmlbean;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for the conversion templates: folders and *.xml.
 */
public class FilterXML extends FileFilter {

    public boolean accept(File f) {
        // Shares FilterTXT.getExtension, so .XML in any case passes and folders stay browsable.
        return f.isDirectory() || FilterTXT.getExtension(f).equals("xml");
    }

    public String getDescription() {
        return "Plantillas (*.xml)";
    }
}
