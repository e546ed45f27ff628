package cu.bassol.vista.tarjetas.general;

import java.awt.Frame;

import javax.swing.JTextField;

/**
 * The save dialog of the D15 split: the caller adds "_" + suffix + ".txt" to the chosen name.
 */
public class GuardarArchivoConversion extends GuardarArchivo {

    /**
     * Behaves exactly like GuardarArchivo. The separate class lets callers and tests find the D15
     * save dialog by its type.
     */
    public GuardarArchivoConversion(Frame parent, boolean modal, Object obj, JTextField archivo, JTextField pathArchivo) {
        super(parent, modal, obj, archivo, pathArchivo);
    }
}
