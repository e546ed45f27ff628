/*
 * Represents one payment order as text fields with a getter and setter each. The constructor
 * presets tipoTransaccion to "05" and tipoMoneda to "001"; every other field starts null. The
 * application date and time are split into five separate strings, and nothing here combines or
 * validates them, so a caller must set each one. The presets are ordinary fields, so their setters
 * can overwrite them after construction.
 */
package cu.bassol.model.programadas;

import java.io.Serializable;

public class OrdenPagoNacional implements Serializable {
	/**
	 * Preset by the constructor; like every field here it is never parsed or validated.
	 */
	private String tipoTransaccion;
	private String tipoCuentaOrigen;
	private String sucursalCuentaOrigen;
	private String cuentaOrigen;
	private String sucursalDestino;
	/**
	 * Amount stored as text; no numeric format is imposed.
	 */
	private String importe;
	private String tipoMoneda;
	private String nombreBeneficiario;
	/**
	 * The beneficiary name is held across three fields, each set on its own.
	 */
	private String apePatBeneficiario;
	private String apeMatBeneficiario;
	private String remitente;
	private String instrucciones;
	/**
	 * Each date and time part is a separate string; for example, diaAplicacion "31" with
	 * mesAplicacion "02" is accepted, since no calendar check happens here.
	 */
	private String diaAplicacion;
	private String mesAplicacion;
	private String anioAplicacion;
	private String horaAplicacion;
	private String minutosAplicacion;

	/**
	 * The fixed values go through the setters, so a fresh instance reads "05" and "001" from the
	 * two getters before any other call.
	 */
	public OrdenPagoNacional() {
		//Campos fijos para orden de pago nacional
		setTipoTransaccion("05");
		setTipoMoneda("001");
	}

	public String getTipoTransaccion() {
		return tipoTransaccion;
	}

	public void setTipoTransaccion(String tipoTransaccion) {
		this.tipoTransaccion = tipoTransaccion;
	}

	public String getTipoCuentaOrigen() {
		return tipoCuentaOrigen;
	}

	public void setTipoCuentaOrigen(String tipoCuentaOrigen) {
		this.tipoCuentaOrigen = tipoCuentaOrigen;
	}

	public String getSucursalCuentaOrigen() {
		return sucursalCuentaOrigen;
	}

	public void setSucursalCuentaOrigen(String sucursalCuentaOrigen) {
		this.sucursalCuentaOrigen = sucursalCuentaOrigen;
	}

	public String getCuentaOrigen() {
		return cuentaOrigen;
	}

	public void setCuentaOrigen(String cuentaOrigen) {
		this.cuentaOrigen = cuentaOrigen;
	}

	public String getSucursalDestino() {
		return sucursalDestino;
	}

	public void setSucursalDestino(String sucursalDestino) {
		this.sucursalDestino = sucursalDestino;
	}

	public String getImporte() {
		return importe;
	}

	public void setImporte(String importe) {
		this.importe = importe;
	}

	public String getTipoMoneda() {
		return tipoMoneda;
	}

	/**
	 * Replaces the "001" preset; any string, including null, is accepted.
	 */
	public void setTipoMoneda(String tipoMoneda) {
		this.tipoMoneda = tipoMoneda;
	}

	public String getNombreBeneficiario() {
		return nombreBeneficiario;
	}

	public void setNombreBeneficiario(String nombreBeneficiario) {
		this.nombreBeneficiario = nombreBeneficiario;
	}

	public String getApePatBeneficiario() {
		return apePatBeneficiario;
	}

	public void setApePatBeneficiario(String apePatBeneficiario) {
		this.apePatBeneficiario = apePatBeneficiario;
	}

	public String getApeMatBeneficiario() {
		return apeMatBeneficiario;
	}

	public void setApeMatBeneficiario(String apeMatBeneficiario) {
		this.apeMatBeneficiario = apeMatBeneficiario;
	}

	public String getRemitente() {
		return remitente;
	}

	public void setRemitente(String remitente) {
		this.remitente = remitente;
	}

	public String getInstrucciones() {
		return instrucciones;
	}

	public void setInstrucciones(String instrucciones) {
		this.instrucciones = instrucciones;
	}

	public String getDiaAplicacion() {
		return diaAplicacion;
	}

	public void setDiaAplicacion(String diaAplicacion) {
		this.diaAplicacion = diaAplicacion;
	}

	public String getMesAplicacion() {
		return mesAplicacion;
	}

	public void setMesAplicacion(String mesAplicacion) {
		this.mesAplicacion = mesAplicacion;
	}

	public String getAnioAplicacion() {
		return anioAplicacion;
	}

	public void setAnioAplicacion(String anioAplicacion) {
		this.anioAplicacion = anioAplicacion;
	}

	public String getHoraAplicacion() {
		return horaAplicacion;
	}

	public void setHoraAplicacion(String horaAplicacion) {
		this.horaAplicacion = horaAplicacion;
	}

	public String getMinutosAplicacion() {
		return minutosAplicacion;
	}

	public void setMinutosAplicacion(String minutosAplicacion) {
		this.minutosAplicacion = minutosAplicacion;
	}
}
