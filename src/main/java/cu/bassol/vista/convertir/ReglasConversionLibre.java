package cu.bassol.vista.convertir;

import cu.bassol.vista.ayuda.AyudaVisor;

/**
 * Modal window with the rules of the free-format conversion, shown before the conversion window opens.
 */
public class ReglasConversionLibre extends AyudaVisor {

    /**
     * texto and titulo go straight to AyudaVisor, unchanged.
     */
    public ReglasConversionLibre(java.awt.Frame parent, boolean modal, String texto, String titulo) {
        super(parent, modal, texto, titulo);
    }
}
