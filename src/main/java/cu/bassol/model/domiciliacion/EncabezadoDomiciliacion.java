/*
 * Holds the values of the header record as strings. The constructor presets the constant codes,
 * sequence number "0000001" and three filler blocks, and leaves the block number, presentation
 * date, issuer name, RFC, client number and file sequence null until they are set. Its accessors
 * only read or replace fields, with no width or format check. Domiciliacion creates one of these
 * for each instance it builds, and its record type "01" differs from the detail's "02" and the
 * summary's "09".
 */
package cu.bassol.model.domiciliacion;

import cu.bassol.utils.UtilString;

public class EncabezadoDomiciliacion {

    /**
     * Preset to "01", unlike the detail's "02" and the summary's "09".
     */
    private String tipoRegistroEncabezado;
    /**
     * Preset to the constant "0000001". Nothing here derives it from position or count, and the
     * summary presets its own "0000003".
     */
    private String numeroSecuenciaEncabezado;
    /**
     * Preset to "30", the same default as in the detail and summary classes, though each keeps its
     * own copy.
     */
    private String codigoOperacionEncabezado;
    private String bancoParticipanteEncabezado;
    private String sentidoEncabezado;
    private String servicioEncabezado;
    /**
     * This field stays null until set, like fechaPresentacionEncabezado,
     * razonSocialEmisorEncabezado, rfcEmisorEncabezado, numeroClienteEncabezado and
     * secuencialArchivo.
     */
    private String numeroBloqueEncabezado;
    private String fechaPresentacionEncabezado;
    private String codigoDivisasEncabezado;
    private String causaRechazoEncabezado;
    /**
     * Filler built in the constructor from UtilString.rellenaEspacios with width 25.
     */
    private String usoFuturoEncabezado;
    private String razonSocialEmisorEncabezado;
    private String rfcEmisorEncabezado;
    /**
     * Filler built in the constructor from UtilString.rellenaEspacios with width 182, the widest
     * in the header.
     */
    private String usoFuturoBancoEncabezado;
    private String numeroClienteEncabezado;
    private String secuencialArchivo;
    /**
     * Filler built in the constructor from UtilString.rellenaEspacios with width 86.
     */
    private String usoFuturoEndLineEncabezado;

    /**
     * Sets only literals and filler blocks, so on a fresh instance the getters for every unset
     * field return null.
     */
    public EncabezadoDomiciliacion() {
        tipoRegistroEncabezado = "01";
        numeroSecuenciaEncabezado = "0000001";
        codigoOperacionEncabezado = "30";
        bancoParticipanteEncabezado = "002";
        sentidoEncabezado = "E";
        servicioEncabezado = "2";
        codigoDivisasEncabezado = "01";
        causaRechazoEncabezado = "00";
        usoFuturoEncabezado = new String();
        // Passes an empty string, width 25 and flag 1 to UtilString.rellenaEspacios and keeps the
        // result. The String from the line before is used only as that empty input.
        usoFuturoEncabezado = UtilString.rellenaEspacios(usoFuturoEncabezado,
                25, 1);
        usoFuturoBancoEncabezado = new String();
        // Same call with width 182.
        usoFuturoBancoEncabezado = UtilString.rellenaEspacios(usoFuturoBancoEncabezado, 182, 1);
        usoFuturoEndLineEncabezado = new String();
        // Same call with width 86.
        usoFuturoEndLineEncabezado = UtilString.rellenaEspacios(usoFuturoEndLineEncabezado, 86, 1);
    }

    public String getTipoRegistroEncabezado() {
	return tipoRegistroEncabezado;
    }

    public void setTipoRegistroEncabezado(String tipoRegistroEncabezado) {
	this.tipoRegistroEncabezado = tipoRegistroEncabezado;
    }

    public String getNumeroSecuenciaEncabezado() {
	return numeroSecuenciaEncabezado;
    }

    /**
     * Replaces the preset "0000001" with any string; no width or digit check is made.
     */
    public void setNumeroSecuenciaEncabezado(String numeroSecuenciaEncabezado) {
	this.numeroSecuenciaEncabezado = numeroSecuenciaEncabezado;
    }

    public String getCodigoOperacionEncabezado() {
	return codigoOperacionEncabezado;
    }

    public void setCodigoOperacionEncabezado(String codigoOperacionEncabezado) {
	this.codigoOperacionEncabezado = codigoOperacionEncabezado;
    }

    public String getBancoParticipanteEncabezado() {
	return bancoParticipanteEncabezado;
    }

    public void setBancoParticipanteEncabezado(
	    String bancoParticipanteEncabezado) {
	this.bancoParticipanteEncabezado = bancoParticipanteEncabezado;
    }

    public String getSentidoEncabezado() {
	return sentidoEncabezado;
    }

    public void setSentidoEncabezado(String sentidoEncabezado) {
	this.sentidoEncabezado = sentidoEncabezado;
    }

    public String getServicioEncabezado() {
	return servicioEncabezado;
    }

    public void setServicioEncabezado(String servicioEncabezado) {
	this.servicioEncabezado = servicioEncabezado;
    }

    public String getNumeroBloqueEncabezado() {
	return numeroBloqueEncabezado;
    }

    public void setNumeroBloqueEncabezado(String numeroBloqueEncabezado) {
	this.numeroBloqueEncabezado = numeroBloqueEncabezado;
    }

    public String getFechaPresentacionEncabezado() {
	return fechaPresentacionEncabezado;
    }

    public void setFechaPresentacionEncabezado(
	    String fechaPresentacionEncabezado) {
	this.fechaPresentacionEncabezado = fechaPresentacionEncabezado;
    }

    public String getCodigoDivisasEncabezado() {
	return codigoDivisasEncabezado;
    }

    /**
     * Replaces the preset "01"; the detail's codigoDivisaDetalle is not updated with it.
     */
    public void setCodigoDivisasEncabezado(String codigoDivisasEncabezado) {
	this.codigoDivisasEncabezado = codigoDivisasEncabezado;
    }

    public String getCausaRechazoEncabezado() {
	return causaRechazoEncabezado;
    }

    public void setCausaRechazoEncabezado(String causaRechazoEncabezado) {
	this.causaRechazoEncabezado = causaRechazoEncabezado;
    }

    public String getUsoFuturoEncabezado() {
	return usoFuturoEncabezado;
    }

    public void setUsoFuturoEncabezado(String usoFuturoEncabezado) {
	this.usoFuturoEncabezado = usoFuturoEncabezado;
    }

    public String getRazonSocialEmisorEncabezado() {
	return razonSocialEmisorEncabezado;
    }

    public void setRazonSocialEmisorEncabezado(
	    String razonSocialEmisorEncabezado) {
	this.razonSocialEmisorEncabezado = razonSocialEmisorEncabezado;
    }

    public String getRfcEmisorEncabezado() {
	return rfcEmisorEncabezado;
    }

    public void setRfcEmisorEncabezado(String rfcEmisorEncabezado) {
	this.rfcEmisorEncabezado = rfcEmisorEncabezado;
    }

    public String getUsoFuturoBancoEncabezado() {
	return usoFuturoBancoEncabezado;
    }

    /**
     * Replaces the 182-wide filler; nothing keeps the new value at that width.
     */
    public void setUsoFuturoBancoEncabezado(String usoFuturoBancoEncabezado) {
	this.usoFuturoBancoEncabezado = usoFuturoBancoEncabezado;
    }

    public String getNumeroClienteEncabezado() {
	return numeroClienteEncabezado;
    }

    public void setNumeroClienteEncabezado(String numeroClienteEncabezado) {
	this.numeroClienteEncabezado = numeroClienteEncabezado;
    }

    public String getSecuencialArchivo() {
        return secuencialArchivo;
    }

    public void setSecuencialArchivo(String secuencialArchivo) {
        this.secuencialArchivo = secuencialArchivo;
    }

    public String getUsoFuturoEndLineEncabezado() {
        return usoFuturoEndLineEncabezado;
    }

    /**
     * Replaces the 86-wide filler; nothing keeps the new value at that width.
     */
    public void setUsoFuturoEndLineEncabezado(String usoFuturoEndLineEncabezado) {
        this.usoFuturoEndLineEncabezado = usoFuturoEndLineEncabezado;
    }

}
