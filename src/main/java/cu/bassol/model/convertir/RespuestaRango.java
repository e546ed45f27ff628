package cu.bassol.model.convertir;

/**
 * Result of Utils.validaRango: rangoValido is true when the span typed is longer than the field
 * allows, and rango is the field's width.
 */
public class RespuestaRango {

    /**
     * Both start at false and zero, so a response that is never filled reports no overrun and a
     * width of zero.
     */
    private boolean rangoValido = false;
    private int rango = 0;

    public boolean isRangoValido() {
        return rangoValido;
    }

    public void setRangoValido(boolean rangoValido) {
        this.rangoValido = rangoValido;
    }

    public int getRango() {
        return rango;
    }

    public void setRango(int rango) {
        this.rango = rango;
    }
}
