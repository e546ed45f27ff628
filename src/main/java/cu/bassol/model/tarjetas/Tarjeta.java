package cu.bassol.model.tarjetas;

import cu.bassol.utils.UtilString;

import java.io.Serializable;

/**
 * One detail record for a card request, held wholly as strings, so setters do no format or length
 * checks.
 */
public class Tarjeta implements Serializable {

	/**
	 * Defaults to "2", which sets a detail apart from the header, whose type defaults to "1".
	 */
	private String tipoRegistro = new String("2");
	private String tipoProducto;
	private String totalAltas;
	/**
	 * Defaults to "1"; it stays that way unless a setter changes it.
	 */
	private String tipoEntrega = new String("1");
	private String unidadTrabajo;
	private String tipoPersona;
	private String nombreEmpleado;
	private String curp;
	private String lugarNacimiento;
	private String fechaNacimiento;
	private String edoCivil;
	private String calleNumero;
	private String colonia;
	private String cp;
	private String telefono;
	private String telefonoOficina;
	private String ext;
	private String email;
	private String poblacionDelegacion;
	private String estado;
	private String numeroTarjeta;
	private String formaPago;
	private String asignacionPago;
	private String sexo;
	private String nacionalidad;
	private String datosBeneficiario;
	private String nombreBeneficiario;
	private String parentesco;
	private String fechaNacimientoBeneficiario;
	private String calleNumeroBeneficiario;
	private String coloniaBeneficiario;
	private String poblacionDelegacionBeneficiario;
	private String cpBeneficiario;
	private String estadoBeneficiario;

	/**
	 * Defaults to "02"; the leading zero is kept because the value is a string, not a number.
	 */
	private String actividadOcupacion = new String("02");

	/**
	 * The default filler holds the padding that rellenaEspacios gives with arguments 153 and 1,
	 * built once per instance.
	 */
	private String filler = UtilString.rellenaEspacios(new String(), 153, 1);

	/**
	 * @return the tipoRegistro
	 */
	public String getTipoRegistro() {
		return tipoRegistro;
	}

	/**
	 * @param tipoRegistro
	 *            the tipoRegistro to set
	 */
	public void setTipoRegistro(String tipoRegistro) {
		this.tipoRegistro = tipoRegistro;
	}

	/**
	 * @return the tipoProducto
	 */
	public String getTipoProducto() {
		return tipoProducto;
	}

	/**
	 * @param tipoProducto
	 *            the tipoProducto to set
	 */
	public void setTipoProducto(String tipoProducto) {
		this.tipoProducto = tipoProducto;
	}

	/**
	 * @return the asignacionPago
	 */
	public String getAsignacionPago() {
		return asignacionPago;
	}

	/**
	 * @param asignacionPago
	 *            the asignacionPago to set
	 */
	public void setAsignacionPago(String asignacionPago) {
		this.asignacionPago = asignacionPago;
	}

	/**
	 * @return the calleNumero
	 */
	public String getCalleNumero() {
		return calleNumero;
	}

	/**
	 * @param calleNumero
	 *            the calleNumero to set
	 */
	public void setCalleNumero(String calleNumero) {
		this.calleNumero = calleNumero;
	}

	/**
	 * @return the calleNumeroBeneficiario
	 */
	public String getCalleNumeroBeneficiario() {
		return calleNumeroBeneficiario;
	}

	/**
	 * @param calleNumeroBeneficiario
	 *            the calleNumeroBeneficiario to set
	 */
	public void setCalleNumeroBeneficiario(String calleNumeroBeneficiario) {
		this.calleNumeroBeneficiario = calleNumeroBeneficiario;
	}

	/**
	 * @return the colonia
	 */
	public String getColonia() {
		return colonia;
	}

	/**
	 * @param colonia
	 *            the colonia to set
	 */
	public void setColonia(String colonia) {
		this.colonia = colonia;
	}

	/**
	 * @return the coloniaBeneficiario
	 */
	public String getColoniaBeneficiario() {
		return coloniaBeneficiario;
	}

	/**
	 * @param coloniaBeneficiario
	 *            the coloniaBeneficiario to set
	 */
	public void setColoniaBeneficiario(String coloniaBeneficiario) {
		this.coloniaBeneficiario = coloniaBeneficiario;
	}

	/**
	 * @return the cp
	 */
	public String getCp() {
		return cp;
	}

	/**
	 * @param cp
	 *            the cp to set
	 */
	public void setCp(String cp) {
		this.cp = cp;
	}

	/**
	 * @return the cpBeneficiario
	 */
	public String getCpBeneficiario() {
		return cpBeneficiario;
	}

	/**
	 * @param cpBeneficiario
	 *            the cpBeneficiario to set
	 */
	public void setCpBeneficiario(String cpBeneficiario) {
		this.cpBeneficiario = cpBeneficiario;
	}

	/**
	 * @return the curp
	 */
	public String getCurp() {
		return curp;
	}

	/**
	 * @param curp
	 *            the curp to set
	 */
	public void setCurp(String curp) {
		this.curp = curp;
	}

	/**
	 * @return the datosBeneficiario
	 */
	public String getDatosBeneficiario() {
		return datosBeneficiario;
	}

	/**
	 * @param datosBeneficiario
	 *            the datosBeneficiario to set
	 */
	public void setDatosBeneficiario(String datosBeneficiario) {
		this.datosBeneficiario = datosBeneficiario;
	}

	/**
	 * @return the edoCivil
	 */
	public String getEdoCivil() {
		return edoCivil;
	}

	/**
	 * @param edoCivil
	 *            the edoCivil to set
	 */
	public void setEdoCivil(String edoCivil) {
		this.edoCivil = edoCivil;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @param email
	 *            the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @return the estado
	 */
	public String getEstado() {
		return estado;
	}

	/**
	 * @param estado
	 *            the estado to set
	 */
	public void setEstado(String estado) {
		this.estado = estado;
	}

	/**
	 * @return the estadoBeneficiario
	 */
	public String getEstadoBeneficiario() {
		return estadoBeneficiario;
	}

	/**
	 * @param estadoBeneficiario
	 *            the estadoBeneficiario to set
	 */
	public void setEstadoBeneficiario(String estadoBeneficiario) {
		this.estadoBeneficiario = estadoBeneficiario;
	}

	/**
	 * @return the ext
	 */
	public String getExt() {
		return ext;
	}

	/**
	 * @param ext
	 *            the ext to set
	 */
	public void setExt(String ext) {
		this.ext = ext;
	}

	/**
	 * @return the fechaNacimiento
	 */
	public String getFechaNacimiento() {
		return fechaNacimiento;
	}

	/**
	 * @param fechaNacimiento
	 *            the fechaNacimiento to set
	 */
	public void setFechaNacimiento(String fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	/**
	 * @return the fechaNacimientoBeneficiario
	 */
	public String getFechaNacimientoBeneficiario() {
		return fechaNacimientoBeneficiario;
	}

	/**
	 * @param fechaNacimientoBeneficiario
	 *            the fechaNacimientoBeneficiario to set
	 */
	public void setFechaNacimientoBeneficiario(
			String fechaNacimientoBeneficiario) {
		this.fechaNacimientoBeneficiario = fechaNacimientoBeneficiario;
	}

	/**
	 * @return the formaPago
	 */
	public String getFormaPago() {
		return formaPago;
	}

	/**
	 * @param formaPago
	 *            the formaPago to set
	 */
	public void setFormaPago(String formaPago) {
		this.formaPago = formaPago;
	}

	/**
	 * @return the lugarNacimiento
	 */
	public String getLugarNacimiento() {
		return lugarNacimiento;
	}

	/**
	 * @param lugarNacimiento
	 *            the lugarNacimiento to set
	 */
	public void setLugarNacimiento(String lugarNacimiento) {
		this.lugarNacimiento = lugarNacimiento;
	}

	/**
	 * @return the nacionalidad
	 */
	public String getNacionalidad() {
		return nacionalidad;
	}

	/**
	 * @param nacionalidad
	 *            the nacionalidad to set
	 */
	public void setNacionalidad(String nacionalidad) {
		this.nacionalidad = nacionalidad;
	}

	/**
	 * @return the nombreBeneficiario
	 */
	public String getNombreBeneficiario() {
		return nombreBeneficiario;
	}

	/**
	 * @param nombreBeneficiario
	 *            the nombreBeneficiario to set
	 */
	public void setNombreBeneficiario(String nombreBeneficiario) {
		this.nombreBeneficiario = nombreBeneficiario;
	}

	/**
	 * @return the nombreEmpleado
	 */
	public String getNombreEmpleado() {
		return nombreEmpleado;
	}

	/**
	 * @param nombreEmpleado
	 *            the nombreEmpleado to set
	 */
	public void setNombreEmpleado(String nombreEmpleado) {
		this.nombreEmpleado = nombreEmpleado;
	}

	/**
	 * @return the numeroTarjeta
	 */
	public String getNumeroTarjeta() {
		return numeroTarjeta;
	}

	/**
	 * @param numeroTarjeta
	 *            the numeroTarjeta to set
	 */
	public void setNumeroTarjeta(String numeroTarjeta) {
		this.numeroTarjeta = numeroTarjeta;
	}

	/**
	 * @return the parentesco
	 */
	public String getParentesco() {
		return parentesco;
	}

	/**
	 * @param parentesco
	 *            the parentesco to set
	 */
	public void setParentesco(String parentesco) {
		this.parentesco = parentesco;
	}

	/**
	 * @return the poblacionDelegacion
	 */
	public String getPoblacionDelegacion() {
		return poblacionDelegacion;
	}

	/**
	 * @param poblacionDelegacion
	 *            the poblacionDelegacion to set
	 */
	public void setPoblacionDelegacion(String poblacionDelegacion) {
		this.poblacionDelegacion = poblacionDelegacion;
	}

	/**
	 * @return the poblacionDelegacionBeneficiario
	 */
	public String getPoblacionDelegacionBeneficiario() {
		return poblacionDelegacionBeneficiario;
	}

	/**
	 * @param poblacionDelegacionBeneficiario
	 *            the poblacionDelegacionBeneficiario to set
	 */
	public void setPoblacionDelegacionBeneficiario(
			String poblacionDelegacionBeneficiario) {
		this.poblacionDelegacionBeneficiario = poblacionDelegacionBeneficiario;
	}

	/**
	 * @return the sexo
	 */
	public String getSexo() {
		return sexo;
	}

	/**
	 * @param sexo
	 *            the sexo to set
	 */
	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	/**
	 * @return the telefono
	 */
	public String getTelefono() {
		return telefono;
	}

	/**
	 * @param telefono
	 *            the telefono to set
	 */
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	/**
	 * @return the telefonoOficina
	 */
	public String getTelefonoOficina() {
		return telefonoOficina;
	}

	/**
	 * @param telefonoOficina
	 *            the telefonoOficina to set
	 */
	public void setTelefonoOficina(String telefonoOficina) {
		this.telefonoOficina = telefonoOficina;
	}

	/**
	 * @return the tipoEntrega
	 */
	public String getTipoEntrega() {
		return tipoEntrega;
	}

	/**
	 * @param tipoEntrega
	 *            the tipoEntrega to set
	 */
	public void setTipoEntrega(String tipoEntrega) {
		this.tipoEntrega = tipoEntrega;
	}

	/**
	 * @return the tipoPersona
	 */
	public String getTipoPersona() {
		return tipoPersona;
	}

	/**
	 * @param tipoPersona
	 *            the tipoPersona to set
	 */
	public void setTipoPersona(String tipoPersona) {
		this.tipoPersona = tipoPersona;
	}

	/**
	 * @return the totalAltas
	 */
	public String getTotalAltas() {
		return totalAltas;
	}

	/**
	 * @param totalAltas
	 *            the totalAltas to set
	 */
	public void setTotalAltas(String totalAltas) {
		this.totalAltas = totalAltas;
	}

	/**
	 * @return the unidadTrabajo
	 */
	public String getUnidadTrabajo() {
		return unidadTrabajo;
	}

	/**
	 * @param unidadTrabajo
	 *            the unidadTrabajo to set
	 */
	public void setUnidadTrabajo(String unidadTrabajo) {
		this.unidadTrabajo = unidadTrabajo;
	}

	/**
	 * @return the actividadOcupacion
	 */
	public String getActividadOcupacion() {
		return actividadOcupacion;
	}

	/**
	 * @param actividadOcupacion
	 *            the actividadOcupacion to set
	 */
	public void setActividadOcupacion(String actividadOcupacion) {
		this.actividadOcupacion = actividadOcupacion;
	}

	/**
	 * @return the filler
	 */
	public String getFiller() {
		return filler;
	}

	/**
	 * @param filler
	 *            the filler to set
	 */
	public void setFiller(String filler) {
		this.filler = filler;
	}

	/**
	 * Builds a labelled, one-field-per-line dump, bracketed from "[Tipo de Registro" to the
	 * closing "]".
	 */
	public String toString() {
		// StringBuffer is synchronized; that is not needed here because the buffer stays local to
		// this call.
		StringBuffer ts = new StringBuffer();

		// Fields print in record order, not in the order of the getters above.
		ts.append("[Tipo de Registro: ").append(tipoRegistro).append("\n");
		ts.append("Tipo de Producto: ").append(tipoProducto).append("\n");
		ts.append("Tipo de Entrega: ").append(tipoEntrega).append("\n");
		ts.append("Unidad de Trabajo: ").append(unidadTrabajo).append("\n");
		ts.append("Tipo de Persona: ").append(tipoPersona).append("\n");
		ts.append("Nombre del Empleado: ").append(nombreEmpleado).append("\n");
		ts.append("CURP: ").append(curp).append("\n");
		// A null field prints as "null", since StringBuffer.append writes that for a null String.
		ts.append("Lugar de Nacimientos: ").append(lugarNacimiento)
				.append("\n");
		ts.append("Fecha de Nacimiento: ").append(fechaNacimiento).append("\n");
		ts.append("Estado Civil: ").append(edoCivil).append("\n");
		ts.append("Calle y Número: ").append(calleNumero).append("\n");
		ts.append("Colonia: ").append(colonia).append("\n");
		ts.append("Código Postal: ").append(cp).append("\n");
		ts.append("Teléfono: ").append(telefono).append("\n");
		ts.append("Teléfono Oficina: ").append(telefonoOficina).append("\n");
		ts.append("Extensión: ").append(ext).append("\n");
		ts.append("Correo Electrónico: ").append(email).append("\n");
		ts.append("Delegación: ").append(poblacionDelegacion).append("\n");
		ts.append("Estado: ").append(estado).append("\n");
		ts.append("Número de Tarjeta: ").append(numeroTarjeta).append("\n");
		ts.append("Forma de Pago: ").append(formaPago).append("\n");
		ts.append("Asingación de Pago: ").append(asignacionPago).append("\n");
		ts.append("Sexo: ").append(sexo).append("\n");
		ts.append("Nacionalidad: ").append(nacionalidad).append("\n");
		ts.append("Datos del Beneficiario: ").append(datosBeneficiario).append(
				"\n");
		ts.append("Nombre del Beneficiario: ").append(nombreBeneficiario)
				.append("\n");
		ts.append("Parentesco: ").append(parentesco).append("\n");
		ts.append("Fecha de Nacimiento del Beneficiario: ").append(
				fechaNacimientoBeneficiario).append("\n");
		ts.append("Calle y Número del Beneficiario: ").append(
				calleNumeroBeneficiario).append("\n");
		ts.append("Colonia del Beneficiario: ").append(coloniaBeneficiario)
				.append("\n");
		// The beneficiary's delegation is labelled "Delegacion" without an accent, so it can be
		// told apart from the applicant's "Delegación" line.
		ts.append("Delegacion: ").append(poblacionDelegacionBeneficiario).append(
				"\n");
		ts.append("Código Postal del Beneficiario: ").append(cpBeneficiario)
				.append("\n");
		ts.append("Estado del Beneficiario: ").append(estadoBeneficiario)
				.append("\n");
		// Although the label names the beneficiary, this prints actividadOcupacion, which defaults
		// to "02".
		ts.append("Actividad y/o Ocupación del Beneficiario: ").append(
				actividadOcupacion).append("\n");
		// Writes the literal 1 before the filler and the text "150]" after it; neither comes from
		// a field, so they stay the same whatever the filler holds.
		ts.append("Filler: ").append(1).append(filler).append("150]");

		return ts.toString();
	}

}
