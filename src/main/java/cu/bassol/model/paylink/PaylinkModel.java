/*
 * Holds one payment record's customer, beneficiary, beneficiary bank, contact and sequencing data
 * as plain text fields, each with one getter and one setter. Nothing is computed or checked: every
 * setter stores its argument as given, null included, and every getter returns the stored
 * reference. With only the implicit no-argument constructor, every field reads null until its
 * setter runs, and no call order is required. The class is Serializable, so a filled instance can
 * be written out and read back with the values it holds.
 */
package cu.bassol.model.paylink;

import java.io.Serializable;

public class PaylinkModel implements Serializable {

	/**
	 * cuentaCliente and numeroCuentaCliente are separate fields, so setting one leaves the other
	 * unchanged.
	 */
	private String cuentaCliente;
	/**
	 * Held as text with no parsing, so the date format is whatever the caller supplies.
	 */
	private String fechaTransaccion;
	private String metodoPago;
	private String referenciaCliente;
	private String rfc;
	private String moneda;
	private String codigoBeneficiario;
	/**
	 * Amounts are strings, not numbers: no rounding, scale or separator rule is applied.
	 */
	private String importe;
	/**
	 * Separate from tipoCuenta; both accessors keep the capital L, so bean-style mapping that
	 * derives property names from getters sees the name tipoCuentaCLiente.
	 */
	private String tipoCuentaCLiente;
	private String detalleTransaccion;
	/**
	 * Beneficiary identity and postal address fields, all independent strings.
	 */
	private String nombreBeneficiario;
	private String direccionUno;
	private String direccionDos;
	private String ciudad;
	private String codigoEstado;
	private String codigoPostal;
	private String numeroTelefonico;
	/**
	 * Beneficiary bank and branch details, also plain text.
	 */
	private String codigoBanco;
	private String agenciaBanco;
	private String numeroCuentaBeneficiario;
	private String tipoCuenta;
	private String direccionBanco;
	private String nombreLocalidad;
	private String numeroSucursal;
	private String nombreSucursal;
	/**
	 * Fax and email contact details for the beneficiary; no format check is made on any of them.
	 */
	private String faxBeneficiario;
	private String contactoFaxBeneficiario;
	private String deptoFaxBeneficiario;
	private String email;
	/**
	 * Stored independently of importe; nothing in this class compares the two or enforces a limit.
	 */
	private String importeMaximo;
	private String numeroCuentaCliente;
	private String referenciaTransaccion;
	/**
	 * Sequence values are text, so a leading zero such as "007" is kept rather than reduced to 7.
	 */
	private String numeroSecuencia;
	private String subsecuencia;
	private String detalleComplementarios;

	/**
	 * Each getter and setter pair below reads or writes only its own field, so pairs can be called
	 * in any order.
	 */
	public String getMoneda() {
		return moneda;
	}

	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}

	public String getCodigoEstado() {
		return codigoEstado;
	}

	public void setCodigoEstado(String codigoEstado) {
		this.codigoEstado = codigoEstado;
	}

	public String getDetalleTransaccion() {
		return detalleTransaccion;
	}

	public void setDetalleTransaccion(String detalleTransaccion) {
		this.detalleTransaccion = detalleTransaccion;
	}

	public String getNumeroTelefonico() {
		return numeroTelefonico;
	}

	public void setNumeroTelefonico(String numeroTelefonico) {
		this.numeroTelefonico = numeroTelefonico;
	}

	public String getAgenciaBanco() {
		return agenciaBanco;
	}

	public void setAgenciaBanco(String agenciaBanco) {
		this.agenciaBanco = agenciaBanco;
	}

	public String getCiudad() {
		return ciudad;
	}

	public void setCiudad(String ciudad) {
		this.ciudad = ciudad;
	}

	public String getCodigoBanco() {
		return codigoBanco;
	}

	public void setCodigoBanco(String codigoBanco) {
		this.codigoBanco = codigoBanco;
	}

	public String getCodigoBeneficiario() {
		return codigoBeneficiario;
	}

	public void setCodigoBeneficiario(String codigoBeneficiario) {
		this.codigoBeneficiario = codigoBeneficiario;
	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public String getContactoFaxBeneficiario() {
		return contactoFaxBeneficiario;
	}

	public void setContactoFaxBeneficiario(String contactoFaxBeneficiario) {
		this.contactoFaxBeneficiario = contactoFaxBeneficiario;
	}

	public String getCuentaCliente() {
		return cuentaCliente;
	}

	public void setCuentaCliente(String cuentaCliente) {
		this.cuentaCliente = cuentaCliente;
	}

	public String getDeptoFaxBeneficiario() {
		return deptoFaxBeneficiario;
	}

	public void setDeptoFaxBeneficiario(String deptoFaxBeneficiario) {
		this.deptoFaxBeneficiario = deptoFaxBeneficiario;
	}

	public String getDetalleComplementarios() {
		return detalleComplementarios;
	}

	public void setDetalleComplementarios(String detalleComplementarios) {
		this.detalleComplementarios = detalleComplementarios;
	}

	public String getDireccionBanco() {
		return direccionBanco;
	}

	public void setDireccionBanco(String direccionBanco) {
		this.direccionBanco = direccionBanco;
	}

	public String getDireccionDos() {
		return direccionDos;
	}

	public void setDireccionDos(String direccionDos) {
		this.direccionDos = direccionDos;
	}

	public String getDireccionUno() {
		return direccionUno;
	}

	public void setDireccionUno(String direccionUno) {
		this.direccionUno = direccionUno;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFaxBeneficiario() {
		return faxBeneficiario;
	}

	public void setFaxBeneficiario(String faxBeneficiario) {
		this.faxBeneficiario = faxBeneficiario;
	}

	public String getFechaTransaccion() {
		return fechaTransaccion;
	}

	/**
	 * Stores the date text unchanged; an empty string and null remain distinct values.
	 */
	public void setFechaTransaccion(String fechaTransaccion) {
		this.fechaTransaccion = fechaTransaccion;
	}

	/**
	 * Returns the amount exactly as last set; callers that need arithmetic must parse it
	 * themselves.
	 */
	public String getImporte() {
		return importe;
	}

	/**
	 * No check that the string is numeric or non-negative; a value such as "abc" or null is stored
	 * unchanged.
	 */
	public void setImporte(String importe) {
		this.importe = importe;
	}

	public String getImporteMaximo() {
		return importeMaximo;
	}

	public void setImporteMaximo(String importeMaximo) {
		this.importeMaximo = importeMaximo;
	}

	public String getMetodoPago() {
		return metodoPago;
	}

	public void setMetodoPago(String metodoPago) {
		this.metodoPago = metodoPago;
	}

	public String getNombreBeneficiario() {
		return nombreBeneficiario;
	}

	public void setNombreBeneficiario(String nombreBeneficiario) {
		this.nombreBeneficiario = nombreBeneficiario;
	}

	public String getNombreLocalidad() {
		return nombreLocalidad;
	}

	public void setNombreLocalidad(String nombreLocalidad) {
		this.nombreLocalidad = nombreLocalidad;
	}

	public String getNombreSucursal() {
		return nombreSucursal;
	}

	public void setNombreSucursal(String nombreSucursal) {
		this.nombreSucursal = nombreSucursal;
	}

	public String getNumeroCuentaBeneficiario() {
		return numeroCuentaBeneficiario;
	}

	public void setNumeroCuentaBeneficiario(String numeroCuentaBeneficiario) {
		this.numeroCuentaBeneficiario = numeroCuentaBeneficiario;
	}

	public String getNumeroCuentaCliente() {
		return numeroCuentaCliente;
	}

	public void setNumeroCuentaCliente(String numeroCuentaCliente) {
		this.numeroCuentaCliente = numeroCuentaCliente;
	}

	public String getNumeroSecuencia() {
		return numeroSecuencia;
	}

	public void setNumeroSecuencia(String numeroSecuencia) {
		this.numeroSecuencia = numeroSecuencia;
	}

	public String getNumeroSucursal() {
		return numeroSucursal;
	}

	public void setNumeroSucursal(String numeroSucursal) {
		this.numeroSucursal = numeroSucursal;
	}

	public String getReferenciaCliente() {
		return referenciaCliente;
	}

	public void setReferenciaCliente(String referenciaCliente) {
		this.referenciaCliente = referenciaCliente;
	}

	public String getReferenciaTransaccion() {
		return referenciaTransaccion;
	}

	public void setReferenciaTransaccion(String referenciaTransaccion) {
		this.referenciaTransaccion = referenciaTransaccion;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getSubsecuencia() {
		return subsecuencia;
	}

	public void setSubsecuencia(String subsecuencia) {
		this.subsecuencia = subsecuencia;
	}

	public String getTipoCuenta() {
		return tipoCuenta;
	}

	public void setTipoCuenta(String tipoCuenta) {
		this.tipoCuenta = tipoCuenta;
	}

	/**
	 * Callers must match this exact spelling, including the capital L.
	 */
	public String getTipoCuentaCLiente() {
		return tipoCuentaCLiente;
	}

	public void setTipoCuentaCLiente(String tipoCuentaCLiente) {
		this.tipoCuentaCLiente = tipoCuentaCLiente;
	}
}
