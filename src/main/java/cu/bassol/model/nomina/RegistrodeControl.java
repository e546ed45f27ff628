/*
 * Holds the fields of a control record as plain strings. The getters and setters store exactly
 * what they are given, null included. OperacionesReferenciadasVO builds one in its constructor
 * with tipoRegistroControl "1", naturalezaArchvioControl "09", versionLayoutControl "B" and
 * volumenControl "0". Every other field stays null until it is set. toString reports only the
 * client number and the payment date.
 */
package cu.bassol.model.nomina;

public class RegistrodeControl {

    /**
     * No field has a default here, unlike RegistrodeControlD15, so every value a record needs must
     * come from the caller or from OperacionesReferenciadasVO.
     */
    private String tipoRegistroControl;
    private String numeroIdentificacionClienteControl;
    /**
     * The payment date is stored as free text; nothing here parses it or checks its format.
     */
    private String fechaPagoControl;
    private String secuencialArchivoControl;
    private String nombreEmpresaControl;
    private String descripcionArchivoControl;
    private String naturalezaArchvioControl;
    private String versionLayoutControl;
    private String tipoCargoControl;
    /**
     * instruccionesOrdenesPagoControl, volumenControl, caracteristicasArchivoControl and emisor
     * exist only in this class; RegistrodeControlD15 has none of them and carries
     * razonSocialControl and numeroCuentaControl instead.
     */
    private String instruccionesOrdenesPagoControl;
    private String volumenControl;
    private String caracteristicasArchivoControl;
    private String emisor;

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

    public String getInstruccionesOrdenesPagoControl() {
        return instruccionesOrdenesPagoControl;
    }

    public void setInstruccionesOrdenesPagoControl(String instruccionesOrdenesPagoControl) {
        this.instruccionesOrdenesPagoControl = instruccionesOrdenesPagoControl;
    }

    public String getVolumenControl() {
        return volumenControl;
    }

    public void setVolumenControl(String volumenControl) {
        this.volumenControl = volumenControl;
    }

    public String getCaracteristicasArchivoControl() {
        return caracteristicasArchivoControl;
    }

    public void setCaracteristicasArchivoControl(String caracteristicasArchivoControl) {
        this.caracteristicasArchivoControl = caracteristicasArchivoControl;
    }

    /**
     * @return the emisor
     */
    public String getEmisor() {
        return emisor;
    }

    /**
     * @param emisor the emisor to set
     */
    public void setEmisor(String emisor) {
        this.emisor = emisor;
    }

    @Override
    public String toString() {
        String cadena;
        // Only two fields appear in the result, and a null field prints as "null". With client
        // "77" and date "D" the result is " Numero Cliente 77Fecha de Control D", because no space
        // comes before the second label.
        cadena = " Numero Cliente " + numeroIdentificacionClienteControl + "Fecha de Control " + fechaPagoControl;

        return cadena;
    }

}
