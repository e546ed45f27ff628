/*
 * Holds the fields of a control record as strings, like RegistrodeControl, but starts with
 * defaults already set: tipoRegistroControl "1", naturalezaArchvioControl "15",
 * versionLayoutControl "D" and tipoCargoControl "01". A setter overwrites its default with
 * whatever is passed, null included, and nothing checks length or content. toString lists every
 * field on its own line.
 */
package cu.bassol.model.nomina;

public class RegistrodeControlD15 {

    /**
     * These initialisers run before any constructor body, so a fresh instance already carries
     * them. Calling a setter with null replaces the default with null; it does not restore the
     * default.
     */
    private String tipoRegistroControl = "1";
    private String numeroIdentificacionClienteControl;
    private String fechaPagoControl;
    private String secuencialArchivoControl;
    private String nombreEmpresaControl;
    private String descripcionArchivoControl;
    /**
     * OperacionesReferenciadasVO sets "09" and "B" for these same two fields on a
     * RegistrodeControl instead. The two classes share no supertype, so one cannot stand in for
     * the other.
     */
    private String naturalezaArchvioControl = "15";
    private String versionLayoutControl = "D";
    private String tipoCargoControl = "01";
    /**
     * razonSocialControl and numeroCuentaControl start null and exist only in this class;
     * RegistrodeControl has neither.
     */
    private String razonSocialControl;
    private String numeroCuentaControl;
    

    public String getTipoRegistroControl() {
        return tipoRegistroControl;
    }

    public void setTipoRegistroControl(String tipoRegistroControl) {
        this.tipoRegistroControl = tipoRegistroControl;
    }

    public String getNumeroIdentificacionClienteControl() {
        return numeroIdentificacionClienteControl;
    }

    public void setNumeroIdentificacionClienteControl(String numeroIdentificacionClienteControl) {
        this.numeroIdentificacionClienteControl = numeroIdentificacionClienteControl;
    }

    public String getFechaPagoControl() {
        return fechaPagoControl;
    }

    public void setFechaPagoControl(String fechaPagoControl) {
        this.fechaPagoControl = fechaPagoControl;
    }

    public String getSecuencialArchivoControl() {
        return secuencialArchivoControl;
    }

    public void setSecuencialArchivoControl(String secuencialArchivoControl) {
        this.secuencialArchivoControl = secuencialArchivoControl;
    }

    public String getNombreEmpresaControl() {
        return nombreEmpresaControl;
    }

    public void setNombreEmpresaControl(String nombreEmpresaControl) {
        this.nombreEmpresaControl = nombreEmpresaControl;
    }

    public String getDescripcionArchivoControl() {
        return descripcionArchivoControl;
    }

    public void setDescripcionArchivoControl(String descripcionArchivoControl) {
        this.descripcionArchivoControl = descripcionArchivoControl;
    }

    public String getNaturalezaArchvioControl() {
        return naturalezaArchvioControl;
    }

    public void setNaturalezaArchvioControl(String naturalezaArchvioControl) {
        this.naturalezaArchvioControl = naturalezaArchvioControl;
    }

    public String getVersionLayoutControl() {
        return versionLayoutControl;
    }

    public void setVersionLayoutControl(String versionLayoutControl) {
        this.versionLayoutControl = versionLayoutControl;
    }

    public String getTipoCargoControl() {
        return tipoCargoControl;
    }

    public void setTipoCargoControl(String tipoCargoControl) {
        this.tipoCargoControl = tipoCargoControl;
    }

    /**
     * @return the razonSocialControl
     */
    public String getRazonSocialControl() {
        return razonSocialControl;
    }

    /**
     * @param razonSocialControl the razonSocialControl to set
     */
    public void setRazonSocialControl(String razonSocialControl) {
        this.razonSocialControl = razonSocialControl;
    }

    /**
     * @return the numeroCuentaControl
     */
    public String getNumeroCuentaControl() {
        return numeroCuentaControl;
    }

    /**
     * @param numeroCuentaControl the numeroCuentaControl to set
     */
    public void setNumeroCuentaControl(String numeroCuentaControl) {
        this.numeroCuentaControl = numeroCuentaControl;
    }

    @Override
    public String toString() {
        // Builds the text in one StringBuilder. A " Datos Generales " heading line comes first,
        // then one "label --> value" line per field in declaration order, each ending in "\n".
        StringBuilder cadena = new StringBuilder();
        cadena.append(" Datos Generales ").append("\n");
        // A field left unset prints as "null", because StringBuilder.append(String) writes that
        // text for a null reference. On a fresh instance this line reads " tipoRegistroControl -->
        // 1".
        cadena.append(" tipoRegistroControl --> ").append(this.tipoRegistroControl).append("\n");
        cadena.append(" numeroIdentificacionClienteControl --> ").append(this.numeroIdentificacionClienteControl).append("\n");
        cadena.append(" fechaPagoControl --> ").append(this.fechaPagoControl).append("\n");
        cadena.append(" secuencialArchivoControl --> ").append(this.secuencialArchivoControl).append("\n");
        cadena.append(" nombreEmpresaControl --> ").append(this.nombreEmpresaControl).append("\n");
        cadena.append(" descripcionArchivoControl --> ").append(this.descripcionArchivoControl).append("\n");
        cadena.append(" naturalezaArchvioControl --> ").append(this.naturalezaArchvioControl).append("\n");
        // Only this label has two spaces before the arrow, so anything that matches these lines by
        // exact text must allow for that.
        cadena.append(" versionLayoutControl  --> ").append(this.versionLayoutControl).append("\n");
        cadena.append(" tipoCargoControl --> ").append(this.tipoCargoControl).append("\n");
        cadena.append(" razonSocialControl --> ").append(this.razonSocialControl).append("\n");
        cadena.append(" numeroCuentaControl --> ").append(this.numeroCuentaControl).append("\n");
        return cadena.toString();
    }
    
    

}
