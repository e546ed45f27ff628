package cu.bassol.utils;

import cu.bassol.vista.ayuda.AyudaVisor;

/**
 * Modal window that shows a validator's report, one line per problem, in a scrolling area.
 */
public class Mensajes extends AyudaVisor {

    public Mensajes(java.awt.Frame parent, boolean modal, String mensaje) {
        // The title is always "Mensajes". The text is shown as given, so callers put one problem
        // on each line.
        super(parent, modal, mensaje, "Mensajes");
    }
}
