/*
 * Holds the values of one detail record as strings. The constructor presets the fixed codes and
 * the filler blocks and leaves the per-operation values null until their setters are called. Each
 * getter and setter only reads or replaces its field, with no check of length or format, so any
 * widths a record layout needs must already be met by the caller. The record type "02" differs
 * from the header's "01" and the summary's "09". The operation code "30" and currency code "01"
 * match the defaults of EncabezadoDomiciliacion, but each class keeps its own copy.
 */
package cu.bassol.model.domiciliacion;

import cu.bassol.utils.UtilString;

public class DetalleDomiciliacion {

    /**
     * Preset to "02" by the constructor, which sets it apart from the header's "01" and the
     * summary's "09".
     */
    private String tipoRegistroDetalle;
    /**
     * Left null by the constructor, so a caller has to set it for each detail. The header and
     * summary instead preset theirs to "0000001" and "0000003".
     */
    private String noSecuenciaDetalle;
    private String codigoOperacionDetalle;
    private String codigoDivisaDetalle;
    /**
     * Kept as text and never parsed or formatted here, so the caller supplies the amount in its
     * final written form; null until set.
     */
    private String importeOperacionDetalle;
    private String fechaLiquidacionDetalle;
    /**
     * Preset to six zero digits, "000000".
     */
    private String contadorReintentoDetalle;
    /**
     * Filler built in the constructor from UtilString.rellenaEspacios with width 18.
     */
    private String usoFuturoDetalle;
    private String tipoOperacionDetalle;
    /**
     * This field and the ones through secuencialArchivoOriginalDetalle stay null until set, except
     * motivoDevolucionDetalle and usoFuturoDosDetalle, which the constructor presets.
     */
    private String fechaVencimientoDetalle;
    private String bancoReceptorClienteDetalle;
    private String tipoCuentaClienteDetalle;
    private String numeroCuentaClienteDetalle;
    private String nombreClienteDetalle;
    private String referenciaServicioEmisorDetalle;
    private String nombreTitularServicio;
    private String importeIvaOpercionDetalle;
    private String referenciaNumericaEmisorDetalle;
    private String referenciaLeyendaEmisorDetalle;
    /**
     * Preset to "00" by the constructor.
     */
    private String motivoDevolucionDetalle;
    /**
     * Filler built in the constructor from UtilString.rellenaEspacios with width 21.
     */
    private String usoFuturoDosDetalle;
    private String digitoVerificadorDetalle;
    private String numeroCorteDetalle;
    private String indicadorPagoDetalle;
    private String autorizacionBancoDetalle;
    private String fechaAplicacionDetalle;
    private String secuencialArchivoOriginalDetalle;
    private String referenciaUnoDetalle;
    private String referenciaDosDetalle;
    private String referenciaTresDetalle;
    private String usoFuturoEndLineDetalle;
    /**
     * Filler built in the constructor from UtilString.rellenaEspacios with width 79, the widest in
     * this record.
     */
    private String finDetalle;

    public DetalleDomiciliacion() {
        super();
        tipoRegistroDetalle = "02";
        codigoOperacionDetalle = "30";
        codigoDivisaDetalle = "01";
        contadorReintentoDetalle = "000000";
        usoFuturoDetalle = new String();
        // Passes an empty string, width 18 and flag 1 to UtilString.rellenaEspacios and keeps only
        // the result. The String made on the line before is used only as that empty input.
        usoFuturoDetalle = UtilString.rellenaEspacios(usoFuturoDetalle, 18,
                1);
        // Fixed default "51"; no other code in this class reads or changes it.
        tipoOperacionDetalle = "51";
        motivoDevolucionDetalle = "00";
        usoFuturoDosDetalle = new String();
        // Same call as for usoFuturoDetalle, but with width 21.
        usoFuturoDosDetalle = UtilString.rellenaEspacios(usoFuturoDosDetalle,
                21, 1);
        referenciaUnoDetalle = new String();
        referenciaUnoDetalle = UtilString.rellenaEspacios(usoFuturoDosDetalle,
                20, 1);
        referenciaDosDetalle = new String();
        referenciaDosDetalle = UtilString.rellenaEspacios(usoFuturoDosDetalle,
                20, 1);
        referenciaTresDetalle = new String();
        referenciaTresDetalle = UtilString.rellenaEspacios(usoFuturoDosDetalle,
                20, 1);
        usoFuturoEndLineDetalle = new String();
        usoFuturoEndLineDetalle = UtilString.rellenaEspacios(usoFuturoDosDetalle,
                19, 1);
        finDetalle = new String();
        // Same call with width 79 for the closing filler.
        finDetalle = UtilString.rellenaEspacios(finDetalle, 79,
                1);

    }

    /**
     * Every accessor in this class returns or replaces its field as it is, with no trim, padding
     * or width check, so a value of the wrong length passes through unchanged.
     */
    public String getTipoRegistroDetalle() {
        return tipoRegistroDetalle;
    }

    /**
     * Replaces the preset "02"; nothing in the class restores it.
     */
    public void setTipoRegistroDetalle(String tipoRegistroDetalle) {
        this.tipoRegistroDetalle = tipoRegistroDetalle;
    }

    public String getNoSecuenciaDetalle() {
        return noSecuenciaDetalle;
    }

    public void setNoSecuenciaDetalle(String noSecuenciaDetalle) {
        this.noSecuenciaDetalle = noSecuenciaDetalle;
    }

    public String getCodigoOperacionDetalle() {
        return codigoOperacionDetalle;
    }

    /**
     * Replaces the preset "30". The header and summary keep their own "30", so changing only this
     * one makes the values differ.
     */
    public void setCodigoOperacionDetalle(String codigoOperacionDetalle) {
        this.codigoOperacionDetalle = codigoOperacionDetalle;
    }

    public String getCodigoDivisaDetalle() {
        return codigoDivisaDetalle;
    }

    /**
     * Replaces the preset "01". The header's codigoDivisasEncabezado is a separate field and is
     * not updated with it.
     */
    public void setCodigoDivisaDetalle(String codigoDivisaDetalle) {
        this.codigoDivisaDetalle = codigoDivisaDetalle;
    }

    public String getImporteOperacionDetalle() {
        return importeOperacionDetalle;
    }

    /**
     * Takes the amount as a finished string; no numeric check or zero padding happens here.
     */
    public void setImporteOperacionDetalle(String importeOperacionDetalle) {
        this.importeOperacionDetalle = importeOperacionDetalle;
    }

    public String getFechaLiquidacionDetalle() {
        return fechaLiquidacionDetalle;
    }

    public void setFechaLiquidacionDetalle(String fechaLiquidacionDetalle) {
        this.fechaLiquidacionDetalle = fechaLiquidacionDetalle;
    }

    public String getContadorReintentoDetalle() {
        return contadorReintentoDetalle;
    }

    /**
     * Replaces the preset "000000"; any length or content is accepted.
     */
    public void setContadorReintentoDetalle(String contadorReintentoDetalle) {
        this.contadorReintentoDetalle = contadorReintentoDetalle;
    }

    public String getUsoFuturoDetalle() {
        return usoFuturoDetalle;
    }

    /**
     * Replaces the 18-wide filler; nothing keeps the new value at that width.
     */
    public void setUsoFuturoDetalle(String usoFuturoDetalle) {
        this.usoFuturoDetalle = usoFuturoDetalle;
    }

    public String getTipoOperacionDetalle() {
        return tipoOperacionDetalle;
    }

    public void setTipoOperacionDetalle(String tipoOperacionDetalle) {
        this.tipoOperacionDetalle = tipoOperacionDetalle;
    }

    public String getFechaVencimientoDetalle() {
        return fechaVencimientoDetalle;
    }

    public void setFechaVencimientoDetalle(String fechaVencimientoDetalle) {
        this.fechaVencimientoDetalle = fechaVencimientoDetalle;
    }

    public String getBancoReceptorClienteDetalle() {
        return bancoReceptorClienteDetalle;
    }

    public void setBancoReceptorClienteDetalle(
            String bancoReceptorClienteDetalle) {
        this.bancoReceptorClienteDetalle = bancoReceptorClienteDetalle;
    }

    public String getTipoCuentaClienteDetalle() {
        return tipoCuentaClienteDetalle;
    }

    public void setTipoCuentaClienteDetalle(String tipoCuentaClienteDetalle) {
        this.tipoCuentaClienteDetalle = tipoCuentaClienteDetalle;
    }

    public String getNumeroCuentaClienteDetalle() {
        return numeroCuentaClienteDetalle;
    }

    public void setNumeroCuentaClienteDetalle(String numeroCuentaClienteDetalle) {
        this.numeroCuentaClienteDetalle = numeroCuentaClienteDetalle;
    }

    public String getNombreClienteDetalle() {
        return nombreClienteDetalle;
    }

    public void setNombreClienteDetalle(String nombreClienteDetalle) {
        this.nombreClienteDetalle = nombreClienteDetalle;
    }

    public String getReferenciaServicioEmisorDetalle() {
        return referenciaServicioEmisorDetalle;
    }

    public void setReferenciaServicioEmisorDetalle(
            String referenciaServicioEmisorDetalle) {
        this.referenciaServicioEmisorDetalle = referenciaServicioEmisorDetalle;
    }

    public String getNombreTitularServicio() {
        return nombreTitularServicio;
    }

    public void setNombreTitularServicio(String nombreTitularServicio) {
        this.nombreTitularServicio = nombreTitularServicio;
    }

    public String getImporteIvaOpercionDetalle() {
        return importeIvaOpercionDetalle;
    }

    public void setImporteIvaOpercionDetalle(String importeIvaOpercionDetalle) {
        this.importeIvaOpercionDetalle = importeIvaOpercionDetalle;
    }

    public String getReferenciaNumericaEmisorDetalle() {
        return referenciaNumericaEmisorDetalle;
    }

    public void setReferenciaNumericaEmisorDetalle(
            String referenciaNumericaEmisorDetalle) {
        this.referenciaNumericaEmisorDetalle = referenciaNumericaEmisorDetalle;
    }

    public String getReferenciaLeyendaEmisorDetalle() {
        return referenciaLeyendaEmisorDetalle;
    }

    public void setReferenciaLeyendaEmisorDetalle(
            String referenciaLeyendaEmisorDetalle) {
        this.referenciaLeyendaEmisorDetalle = referenciaLeyendaEmisorDetalle;
    }

    public String getMotivoDevolucionDetalle() {
        return motivoDevolucionDetalle;
    }

    /**
     * Replaces the preset "00".
     */
    public void setMotivoDevolucionDetalle(String motivoDevolucionDetalle) {
        this.motivoDevolucionDetalle = motivoDevolucionDetalle;
    }

    public String getUsoFuturoDosDetalle() {
        return usoFuturoDosDetalle;
    }

    /**
     * Replaces the 21-wide filler; nothing keeps the new value at that width.
     */
    public void setUsoFuturoDosDetalle(String usoFuturoDosDetalle) {
        this.usoFuturoDosDetalle = usoFuturoDosDetalle;
    }

    public String getDigitoVerificadorDetalle() {
        return digitoVerificadorDetalle;
    }

    public void setDigitoVerificadorDetalle(String digitoVerificadorDetalle) {
        this.digitoVerificadorDetalle = digitoVerificadorDetalle;
    }

    public String getNumeroCorteDetalle() {
        return numeroCorteDetalle;
    }

    public void setNumeroCorteDetalle(String numeroCorteDetalle) {
        this.numeroCorteDetalle = numeroCorteDetalle;
    }

    public String getIndicadorPagoDetalle() {
        return indicadorPagoDetalle;
    }

    public void setIndicadorPagoDetalle(String indicadorPagoDetalle) {
        this.indicadorPagoDetalle = indicadorPagoDetalle;
    }

    public String getAutorizacionBancoDetalle() {
        return autorizacionBancoDetalle;
    }

    public void setAutorizacionBancoDetalle(String autorizacionBancoDetalle) {
        this.autorizacionBancoDetalle = autorizacionBancoDetalle;
    }

    public String getFechaAplicacionDetalle() {
        return fechaAplicacionDetalle;
    }

    public void setFechaAplicacionDetalle(String fechaAplicacionDetalle) {
        this.fechaAplicacionDetalle = fechaAplicacionDetalle;
    }

    public String getSecuencialArchivoOriginalDetalle() {
        return secuencialArchivoOriginalDetalle;
    }

    public void setSecuencialArchivoOriginalDetalle(
            String secuencialArchivoOriginalDetalle) {
        this.secuencialArchivoOriginalDetalle = secuencialArchivoOriginalDetalle;
    }

    public String getReferenciaUnoDetalle() {
        return referenciaUnoDetalle;
    }

    public void setReferenciaUnoDetalle(String referenciaUnoDetalle) {
        this.referenciaUnoDetalle = referenciaUnoDetalle;
    }

    public String getReferenciaDosDetalle() {
        return referenciaDosDetalle;
    }

    public void setReferenciaDosDetalle(String referenciaDosDetalle) {
        this.referenciaDosDetalle = referenciaDosDetalle;
    }

    public String getReferenciaTresDetalle() {
        return referenciaTresDetalle;
    }

    public void setReferenciaTresDetalle(String referenciaTresDetalle) {
        this.referenciaTresDetalle = referenciaTresDetalle;
    }

    public String getUsoFuturoEndLineDetalle() {
        return usoFuturoEndLineDetalle;
    }

    /**
     * Replaces the filler set in the constructor; nothing keeps the new value at its width.
     */
    public void setUsoFuturoEndLineDetalle(String usoFuturoEndLineDetalle) {
        this.usoFuturoEndLineDetalle = usoFuturoEndLineDetalle;
    }

    public String getFinDetalle() {
        return finDetalle;
    }

    /**
     * Replaces the 79-wide closing filler; nothing keeps the new value at that width.
     */
    public void setFinDetalle(String finDetalle) {
        this.finDetalle = finDetalle;
    }

}
