package cu.bassol.vista.ayuda;

/**
 * The help window of the Convertir tab: the same as AyudaVisor with a larger area for its longer text.
 */
public class AyudaVisorConvertir extends AyudaVisor {

    public AyudaVisorConvertir(java.awt.Frame parent, boolean modal, String texto, String titulo) {
        super(parent, modal, texto, titulo);
        setSize(850, 600);
        // Centred again because the parent constructor centred the window at 700 by 450.
        setLocationRelativeTo(parent);
    }
}
