/*
 * Plain data holder for one card detail line, with no behaviour beyond getters and setters. The
 * three code fields and the filler get their values when the object is built and have getters
 * only, so every instance carries the same values for them. The thirteen captured fields start as
 * null and take whatever string a setter is given, stored exactly as passed with no width, padding
 * or content check.
 */
package cu.bassol.model.tarjetas;

import cu.bassol.utils.UtilString;

/**
 * Detail record of a product-1 card ("Tarjeta de Pago"). Record, product and delivery type and the
 * 297-space filler are fixed: the rest of the 491-character line is captured.
 */
public class TarjetaPago {

    /**
     * No setter exists for these three codes, so they can't change after construction; a different
     * record, product or delivery type needs a change here.
     */
    private String tipoRegistro = "2";
    private String tipoProducto = "1";
    private String tipoEntrega = "1";
    /**
     * Captured fields stay null until their setter runs, so a getter called before that returns
     * null.
     */
    private String unidadTrabajo;
    private String tipoPersona;
    private String nombreEmpleado;
    private String fechaNacimiento;
    private String calleNumero;
    private String colonia;
    private String codigoPostal;
    private String poblacionDel;
    private String estado;
    private String numeroTarjeta;
    private String formaPago;
    private String asignacionPago;
    private String nacionalidad;
    /**
     * Computed once per instance by UtilString.rellenaEspacios with a length of 297 and mode 1;
     * like the codes above it has no setter.
     */
    private String filler = UtilString.rellenaEspacios("", 297, 1);

    public String getTipoRegistro() {
        return tipoRegistro;
    }

    public String getTipoProducto() {
        return tipoProducto;
    }

    public String getTipoEntrega() {
        return tipoEntrega;
    }

    public String getUnidadTrabajo() {
        return unidadTrabajo;
    }

    /**
     * Stores the reference as passed; null is accepted and the getter then returns it.
     */
    public void setUnidadTrabajo(String unidadTrabajo) {
        this.unidadTrabajo = unidadTrabajo;
    }

    public String getTipoPersona() {
        return tipoPersona;
    }

    public void setTipoPersona(String tipoPersona) {
        this.tipoPersona = tipoPersona;
    }

    public String getNombreEmpleado() {
        return nombreEmpleado;
    }

    public void setNombreEmpleado(String nombreEmpleado) {
        this.nombreEmpleado = nombreEmpleado;
    }

    public String getFechaNacimiento() {
        return fechaNacimiento;
    }

    public void setFechaNacimiento(String fechaNacimiento) {
        this.fechaNacimiento = fechaNacimiento;
    }

    public String getCalleNumero() {
        return calleNumero;
    }

    public void setCalleNumero(String calleNumero) {
        this.calleNumero = calleNumero;
    }

    public String getColonia() {
        return colonia;
    }

    public void setColonia(String colonia) {
        this.colonia = colonia;
    }

    public String getCodigoPostal() {
        return codigoPostal;
    }

    public void setCodigoPostal(String codigoPostal) {
        this.codigoPostal = codigoPostal;
    }

    public String getPoblacionDel() {
        return poblacionDel;
    }

    public void setPoblacionDel(String poblacionDel) {
        this.poblacionDel = poblacionDel;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getNumeroTarjeta() {
        return numeroTarjeta;
    }

    public void setNumeroTarjeta(String numeroTarjeta) {
        this.numeroTarjeta = numeroTarjeta;
    }

    public String getFormaPago() {
        return formaPago;
    }

    public void setFormaPago(String formaPago) {
        this.formaPago = formaPago;
    }

    public String getAsignacionPago() {
        return asignacionPago;
    }

    public void setAsignacionPago(String asignacionPago) {
        this.asignacionPago = asignacionPago;
    }

    public String getNacionalidad() {
        return nacionalidad;
    }

    public void setNacionalidad(String nacionalidad) {
        this.nacionalidad = nacionalidad;
    }

    public String getFiller() {
        return filler;
    }
}
