package cu.bassol.utils;

/**
 * Result of a validation: a flag raised when a problem is found and the text that describes it.
 */
public class Error {

    /**
     * A new Error means no problem found. Its message starts empty, not null, so it can be read
     * before any validator sets it.
     */
    private boolean error = false;
    private String mensaje = "";

    public boolean getError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }
}
