/*
 * Tests the save-file dialog: accepting returns operation 1, drops the extension from the name
 * field and adds a separator to the folder field, while cancelling returns 0 and empties the name.
 */
package cu.bassol.vista.tarjetas.general;

import static org.junit.Assert.*;

import cu.bassol.Dialogos;
import cu.bassol.Formas;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GuardarArchivoTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aceptarDaNombreYCarpetaConSeparadorCancelarDejaNombreVacio() throws Exception {
        JTextField archivo = new JTextField("NOMINA.txt");
        JTextField pathArchivo = new JTextField(tmp.getRoot().getPath());
        Dialogos d = new Dialogos("Aceptar");
        GuardarArchivo dlg = new GuardarArchivo(null, true, new Object(), archivo, pathArchivo);
        dlg.setVisible(true);
        d.termina();
        assertEquals(1, dlg.getOperacion());
        assertEquals("NOMINA", archivo.getText());
        // The folder path gets one trailing separator, so "tmp" becomes "tmp" plus File.separator.
        assertEquals(tmp.getRoot().getPath() + File.separator, pathArchivo.getText());

        // Reuses both fields, so the name field now holds "NOMINA" before cancelling.
        dlg = new GuardarArchivo(null, true, new Object(), archivo, pathArchivo);
        // Clicks cancel through the named button field without showing the dialog.
        Formas.<JButton>campo(dlg, "jbtnCancelar").doClick();
        assertEquals(0, dlg.getOperacion());
        assertEquals("", archivo.getText());
    }
}
