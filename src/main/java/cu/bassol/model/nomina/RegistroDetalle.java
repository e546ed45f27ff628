/*
 * Carries one detail line of a payment file as sixteen independent String properties, each null
 * until its setter runs. No constructor supplies defaults, unlike RegistroDetalleD15, so a caller
 * must set every field it will write out, including record type, operation and currency code.
 * Values are stored exactly as given, with no trimming, padding or validation, and getters return
 * them unchanged.
 */
package cu.bassol.model.nomina;

public class RegistroDetalle {
	private String tipoRegistroAbono;
	private String tipoOperacionAbono;
	private String claveMonedaAbono;
	/**
	 * The amount is kept as text, so any decimal format, width or zero-padding must be applied
	 * before it is set; nothing here parses it.
	 */
	private String importeAbono;
	private String tipoCuentaAbono;
	private String noCuentaAbono;
	private String referenciaAlfanumericaAbono;
	private String beneficiarioAbono;
	private String instruccionesAbono;
	private String descripcionTefAbono;
	/**
	 * The bank key is plain text; nothing checks it against the account fields.
	 */
	private String claveBancoAbono;
	private String referenciaNumericaAbono;
	private String plazoAbono;
	/**
	 * Branch, account number and full account are separate fields; setting one never updates the
	 * others, so a caller that changes the account must keep all three in step.
	 */
	private String noSucursalAbono;
	private String cuentaCompletaAbono;
	/**
	 * Like every other field, this one stays null if never set, so code that writes it out must
	 * handle null.
	 */
	private String tipoPersona;
	
	public String getTipoRegistroAbono() {
		return tipoRegistroAbono;
	}
	public void setTipoRegistroAbono(String tipoRegistroAbono) {
		this.tipoRegistroAbono = tipoRegistroAbono;
	}
	public String getTipoOperacionAbono() {
		return tipoOperacionAbono;
	}
	public void setTipoOperacionAbono(String tipoOperacionAbono) {
		this.tipoOperacionAbono = tipoOperacionAbono;
	}
	public String getClaveMonedaAbono() {
		return claveMonedaAbono;
	}
	public void setClaveMonedaAbono(String claveMonedaAbono) {
		this.claveMonedaAbono = claveMonedaAbono;
	}
	public String getImporteAbono() {
		return importeAbono;
	}
	public void setImporteAbono(String importeAbono) {
		this.importeAbono = importeAbono;
	}
	public String getTipoCuentaAbono() {
		return tipoCuentaAbono;
	}
	public void setTipoCuentaAbono(String tipoCuentaAbono) {
		this.tipoCuentaAbono = tipoCuentaAbono;
	}
	public String getNoCuentaAbono() {
		return noCuentaAbono;
	}
	public void setNoCuentaAbono(String noCuentaAbono) {
		this.noCuentaAbono = noCuentaAbono;
	}
	public String getReferenciaAlfanumericaAbono() {
		return referenciaAlfanumericaAbono;
	}
	public void setReferenciaAlfanumericaAbono(String referenciaAlfanumericaAbono) {
		this.referenciaAlfanumericaAbono = referenciaAlfanumericaAbono;
	}
	public String getBeneficiarioAbono() {
		return beneficiarioAbono;
	}
	public void setBeneficiarioAbono(String beneficiarioAbono) {
		this.beneficiarioAbono = beneficiarioAbono;
	}
	public String getInstruccionesAbono() {
		return instruccionesAbono;
	}
	public void setInstruccionesAbono(String instruccionesAbono) {
		this.instruccionesAbono = instruccionesAbono;
	}
	public String getDescripcionTefAbono() {
		return descripcionTefAbono;
	}
	public void setDescripcionTefAbono(String descripcionTefAbono) {
		this.descripcionTefAbono = descripcionTefAbono;
	}
	public String getClaveBancoAbono() {
		return claveBancoAbono;
	}
	public void setClaveBancoAbono(String claveBancoAbono) {
		this.claveBancoAbono = claveBancoAbono;
	}
	public String getReferenciaNumericaAbono() {
		return referenciaNumericaAbono;
	}
	public void setReferenciaNumericaAbono(String referenciaNumericaAbono) {
		this.referenciaNumericaAbono = referenciaNumericaAbono;
	}
	public String getPlazoAbono() {
		return plazoAbono;
	}
	public void setPlazoAbono(String plazoAbono) {
		this.plazoAbono = plazoAbono;
	}
	public String getNoSucursalAbono() {
		return noSucursalAbono;
	}
	public void setNoSucursalAbono(String noSucursalAbono) {
		this.noSucursalAbono = noSucursalAbono;
	}
	public String getCuentaCompletaAbono() {
		return cuentaCompletaAbono;
	}
	public void setCuentaCompletaAbono(String cuentaCompletaAbono) {
		this.cuentaCompletaAbono = cuentaCompletaAbono;
	}
	public String getTipoPersona() {
		return tipoPersona;
	}
	/**
	 * Stores the value unchanged; passing null clears the field.
	 */
	public void setTipoPersona(String tipoPersona) {
		this.tipoPersona = tipoPersona;
	}
	

}
