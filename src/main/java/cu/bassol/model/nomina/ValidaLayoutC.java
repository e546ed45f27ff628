package cu.bassol.model.nomina;

/**
 * Holds the result of a validation as a flag and a numeric code. The code starts at 0 and the flag
 * at false, so an untouched instance reads as false with code 0.
 */
public class ValidaLayoutC {

    private boolean bandera;
    private int code = 0;

    /**
     * @return the bandera
     */
    public boolean getBandera() {
        return bandera;
    }

    /**
     * @param bandera the bandera to set
     */
    public void setBandera(boolean bandera) {
        this.bandera = bandera;
    }

    /**
     * @return the code
     */
    public int getCode() {
        return code;
    }

    /**
     * @param code the code to set
     */
    public void setCode(int code) {
        this.code = code;
    }

}
