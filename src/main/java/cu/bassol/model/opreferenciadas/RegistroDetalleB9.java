package cu.bassol.model.opreferenciadas;

/**
 * Detail record. Holds only Strings, the amount included, with no defaults, so the caller gives it
 * both format and values.
 */
public class RegistroDetalleB9 {

    private String tiporegistroDetalle;
    private String tipoOperacionDetalle;
    private String sucursalDestinoDetalle;
    private String emisorDetalle;
    /**
     * The amount is a String, so no numeric range or decimal rule is enforced here.
     */
    private String importeDetalle;
    private String beneficiarioDetalle;
    private String bancoDetalle;
    private String referenciaDetalle;
    /**
     * The two exclusive-data fields are the only fields left out of toString, so they never show
     * up in its output.
     */
    private String datoExclusivoUno;
    private String datoExclusivoDos;
    private String fechaCaducidadDetalle;
    private String estatusDetalle;
    private String monedaDetalle;
    private String tipoOrden;

    /**
     * @return the tiporegistroDetalle
     */
    public String getTiporegistroDetalle() {
        return tiporegistroDetalle;
    }

    /**
     * @param tiporegistroDetalle the tiporegistroDetalle to set
     */
    public void setTiporegistroDetalle(String tiporegistroDetalle) {
        this.tiporegistroDetalle = tiporegistroDetalle;
    }

    /**
     * @return the tipoOperacionDetalle
     */
    public String getTipoOperacionDetalle() {
        return tipoOperacionDetalle;
    }

    /**
     * @param tipoOperacionDetalle the tipoOperacionDetalle to set
     */
    public void setTipoOperacionDetalle(String tipoOperacionDetalle) {
        this.tipoOperacionDetalle = tipoOperacionDetalle;
    }

    /**
     * @return the sucursalDestinoDetalle
     */
    public String getSucursalDestinoDetalle() {
        return sucursalDestinoDetalle;
    }

    /**
     * @param sucursalDestinoDetalle the sucursalDestinoDetalle to set
     */
    public void setSucursalDestinoDetalle(String sucursalDestinoDetalle) {
        this.sucursalDestinoDetalle = sucursalDestinoDetalle;
    }

    /**
     * @return the emisorDetalle
     */
    public String getEmisorDetalle() {
        return emisorDetalle;
    }

    /**
     * @param emisorDetalle the emisorDetalle to set
     */
    public void setEmisorDetalle(String emisorDetalle) {
        this.emisorDetalle = emisorDetalle;
    }

    /**
     * @return the importeDetalle
     */
    public String getImporteDetalle() {
        return importeDetalle;
    }

    /**
     * @param importeDetalle the importeDetalle to set
     */
    public void setImporteDetalle(String importeDetalle) {
        this.importeDetalle = importeDetalle;
    }

    /**
     * @return the beneficiarioDetalle
     */
    public String getBeneficiarioDetalle() {
        return beneficiarioDetalle;
    }

    /**
     * @param beneficiarioDetalle the beneficiarioDetalle to set
     */
    public void setBeneficiarioDetalle(String beneficiarioDetalle) {
        this.beneficiarioDetalle = beneficiarioDetalle;
    }

    /**
     * @return the bancoDetalle
     */
    public String getBancoDetalle() {
        return bancoDetalle;
    }

    /**
     * @param bancoDetalle the bancoDetalle to set
     */
    public void setBancoDetalle(String bancoDetalle) {
        this.bancoDetalle = bancoDetalle;
    }

    /**
     * @return the referenciaDetalle
     */
    public String getReferenciaDetalle() {
        return referenciaDetalle;
    }

    /**
     * @param referenciaDetalle the referenciaDetalle to set
     */
    public void setReferenciaDetalle(String referenciaDetalle) {
        this.referenciaDetalle = referenciaDetalle;
    }

    /**
     * @return the datoExclusivoUno
     */
    public String getDatoExclusivoUno() {
        return datoExclusivoUno;
    }

    /**
     * @param datoExclusivoUno the datoExclusivoUno to set
     */
    public void setDatoExclusivoUno(String datoExclusivoUno) {
        this.datoExclusivoUno = datoExclusivoUno;
    }

    /**
     * @return the datoExclusivoDos
     */
    public String getDatoExclusivoDos() {
        return datoExclusivoDos;
    }

    /**
     * @param datoExclusivoDos the datoExclusivoDos to set
     */
    public void setDatoExclusivoDos(String datoExclusivoDos) {
        this.datoExclusivoDos = datoExclusivoDos;
    }

    /**
     * @return the fechaCaducidadDetalle
     */
    public String getFechaCaducidadDetalle() {
        return fechaCaducidadDetalle;
    }

    /**
     * @param fechaCaducidadDetalle the fechaCaducidadDetalle to set
     */
    public void setFechaCaducidadDetalle(String fechaCaducidadDetalle) {
        this.fechaCaducidadDetalle = fechaCaducidadDetalle;
    }

    /**
     * @return the estatusDetalle
     */
    public String getEstatusDetalle() {
        return estatusDetalle;
    }

    /**
     * @param estatusDetalle the estatusDetalle to set
     */
    public void setEstatusDetalle(String estatusDetalle) {
        this.estatusDetalle = estatusDetalle;
    }

    /**
     * @return the monedaDetalle
     */
    public String getMonedaDetalle() {
        return monedaDetalle;
    }

    /**
     * @param monedaDetalle the monedaDetalle to set
     */
    public void setMonedaDetalle(String monedaDetalle) {
        this.monedaDetalle = monedaDetalle;
    }

    /**
     * @return the tipoOrden
     */
    public String getTipoOrden() {
        return tipoOrden;
    }

    /**
     * @param tipoOrden the tipoOrden to set
     */
    public void setTipoOrden(String tipoOrden) {
        this.tipoOrden = tipoOrden;
    }

    /**
     * Builds a multi-line dump in a fixed order, with no newline after the last field. The labels
     * use uneven spacing ("->" vs " -> ") and only the first line starts with a space. Fields that
     * were never set print as "null".
     */
    @Override
    public String toString() {
        StringBuilder cadena = new StringBuilder();
        cadena.append(" Tipo Registro -> ").append(tiporegistroDetalle).append("\n");
        cadena.append("Tipo Operacion -> ").append(tipoOperacionDetalle).append("\n");
        cadena.append("Sucursal Destino ->").append(sucursalDestinoDetalle).append("\n");
        cadena.append("Emisor ->").append(emisorDetalle).append("\n");
        cadena.append("Importe -> ").append(importeDetalle).append("\n");
        cadena.append("Beneficiario ->").append(beneficiarioDetalle).append("\n");
        cadena.append("Banco -> ").append(bancoDetalle).append("\n");
        cadena.append("Referencia -> ").append(referenciaDetalle).append("\n");
        cadena.append("Fecha Caducidad -> ").append(fechaCaducidadDetalle).append("\n");
        cadena.append("Estatus -> ").append(estatusDetalle).append("\n");
        cadena.append("Moneda -> ").append(monedaDetalle).append("\n");
        cadena.append("Tipo Orden -> ").append(tipoOrden);

        return cadena.toString();
    }

}
