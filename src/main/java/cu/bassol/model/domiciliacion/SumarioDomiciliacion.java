/*
 * Holds the values of the summary record as strings. The constructor presets record type "09",
 * operation code "30", sequence number "0000003" and three filler blocks. The block number,
 * operation count and total amount stay null until set, because nothing in this class counts or
 * adds up the details. Its accessors only read or replace fields, without checks, and
 * Domiciliacion creates one of these next to its header.
 */
package cu.bassol.model.domiciliacion;

import cu.bassol.utils.UtilString;

public class SumarioDomiciliacion {

	private String tipoRegistroSumario;
	private String numeroSecuenciaSumario; 
	private String codigoOperacionSumario;
	/**
	 * This field stays null until set, like numeroOperacinoesSumario and
	 * importeTotalOperacionesSumario, which the caller has to fill from the details.
	 */
	private String numeroBloqueSumario;
	private String numeroOperacinoesSumario;
	private String importeTotalOperacionesSumario;
	/**
	 * Filler blocks of width 17, 240 and 100, built in the constructor.
	 */
	private String usoFuturoUnoSumario;
	private String usoFuturoDosSumario;
	private String usoFuturoTresSumario;

	public SumarioDomiciliacion(){
		tipoRegistroSumario = "09";
		codigoOperacionSumario = "30";
		usoFuturoUnoSumario = new String();
		usoFuturoUnoSumario = UtilString.rellenaEspacios(usoFuturoUnoSumario, 17, 1);
		usoFuturoDosSumario = new String();
		// Width 240, the widest filler in the shown classes.
		usoFuturoDosSumario = UtilString.rellenaEspacios(usoFuturoDosSumario, 240, 1);
		usoFuturoTresSumario = new String();
		usoFuturoTresSumario = UtilString.rellenaEspacios(usoFuturoTresSumario, 100, 1);
		// A fixed "0000003", not computed from the number of details.
		numeroSecuenciaSumario = "0000003";
	}

	public String getTipoRegistroSumario() {
		return tipoRegistroSumario;
	}
	public void setTipoRegistroSumario(String tipoRegistroSumario) {
		this.tipoRegistroSumario = tipoRegistroSumario;
	}
	public String getNumeroSecuenciaSumario() {
		return numeroSecuenciaSumario;
	}
	public void setNumeroSecuenciaSumario(String numeroSecuenciaSumario) {
		// Replaces the preset "0000003"; any string is accepted.
		this.numeroSecuenciaSumario = numeroSecuenciaSumario;
	}
	public String getCodigoOperacionSumario() {
		return codigoOperacionSumario;
	}
	public void setCodigoOperacionSumario(String codigoOperacionSumario) {
		this.codigoOperacionSumario = codigoOperacionSumario;
	}
	public String getNumeroBloqueSumario() {
		return numeroBloqueSumario;
	}
	public void setNumeroBloqueSumario(String numeroBloqueSumario) {
		this.numeroBloqueSumario = numeroBloqueSumario;
	}
	public String getNumeroOperacinoesSumario() {
		return numeroOperacinoesSumario;
	}
	public void setNumeroOperacinoesSumario(String numeroOperacinoesSumario) {
		this.numeroOperacinoesSumario = numeroOperacinoesSumario;
	}
	public String getImporteTotalOperacionesSumario() {
		return importeTotalOperacionesSumario;
	}
	public void setImporteTotalOperacionesSumario(
			String importeTotalOperacionesSumario) {
		this.importeTotalOperacionesSumario = importeTotalOperacionesSumario;
	}
	public String getUsoFuturoUnoSumario() {
		return usoFuturoUnoSumario;
	}
	public void setUsoFuturoUnoSumario(String usoFuturoUnoSumario) {
		this.usoFuturoUnoSumario = usoFuturoUnoSumario;
	}
	public String getUsoFuturoDosSumario() {
		return usoFuturoDosSumario;
	}
	public void setUsoFuturoDosSumario(String usoFuturoDosSumario) {
		this.usoFuturoDosSumario = usoFuturoDosSumario;
	}
	public String getUsoFuturoTresSumario() {
		return usoFuturoTresSumario;
	}
	public void setUsoFuturoTresSumario(String usoFuturoTresSumario) {
		this.usoFuturoTresSumario = usoFuturoTresSumario;
	}
	
}
