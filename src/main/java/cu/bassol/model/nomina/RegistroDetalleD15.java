package cu.bassol.model.nomina;

import cu.bassol.utils.UtilString;

/** 
 * RegistroDetalleD15 bean, provides access to all
 * property getter and setter methods.
 * 
 */

public class RegistroDetalleD15  {	
	/**
	 * One D15 detail line. The constructor sets the fixed codes and pre-pads the unused fields, so
	 * a new instance already has values in those positions.
	 */
	private String tipoRegistroDetalle;
	private String tipoOperacionDetalle;
	private String metodoPagoDetalle;
	private String tipoPagoDetalle;
	private String claveMonedaDetalle;
	private String importeDetalle;
	private String tipoCuentaAbonoDetalle;
	private String noCuentaAbonoDetalle;
	private String referenciaPagoDetalle;
	private String beneficiarioDetalle;
	private String referenciaDetalleUno;
	private String referenciaDetalleDos;
	private String referenciaDetalleTres;
	private String referenciaDetalleCuatro;
	private String claveBancoDetalle;
	private String plazoDetalle;
	private String usoFuturoUno;
	private String usoFuturoDos;
	private String ivaImporteDetalle;
	private String rfcDetalle;
	
	/**
	 * Fixed values set here: record type "3", operation "0" and currency "001". Setters can still
	 * replace them afterwards.
	 */
	public RegistroDetalleD15() {
		super();
		this.tipoRegistroDetalle="3";
		this.tipoOperacionDetalle="0";
		this.claveMonedaDetalle="001";
		// Each padded field first gets an empty string, so the padding starts from "" and not from
		// null.
		this.referenciaDetalleTres = new String();
		this.referenciaDetalleCuatro = new String();
		this.usoFuturoUno = new String();
		this.usoFuturoDos = new String();
		
		// This calls UtilString.rellenaEspacios with a length of 35 and mode 1, on the assumption
		// that it pads an empty string to a blank field of that width. The same applies to
		// reference four. The widths here are 35, 35, 80 and 50; changing one moves every later
		// position in a fixed-width line.
		this.referenciaDetalleTres = UtilString.rellenaEspacios(this.referenciaDetalleTres, 35, 1);
		this.referenciaDetalleCuatro = UtilString.rellenaEspacios(this.referenciaDetalleCuatro, 35, 1);
		// The two uso futuro fields get widths of 80 and 50. No other code in this class changes
		// them.
		this.usoFuturoUno = UtilString.rellenaEspacios(this.usoFuturoUno, 80, 1);
		this.usoFuturoDos = UtilString.rellenaEspacios(this.usoFuturoDos, 50, 1);
	}
	
	/**
	* Return the value associated with the column: tipoRegistroDetalle
	*/
	public String getTipoRegistroDetalle() {
		return tipoRegistroDetalle;
	}
	/**
	* Set the value related to the column: tipoRegistroDetalle
	* @param tipoRegistroDetalle the tipoRegistroDetalle value
	*/
	public void setTipoRegistroDetalle(String tipoRegistroDetalle) {
		this.tipoRegistroDetalle = tipoRegistroDetalle;
	}
	
	/**
	 * Return the value associated with the column: tipoOperacionDetalle
	 * @return TipoOperacionDetalle
	 */
	public String getTipoOperacionDetalle() {
		return tipoOperacionDetalle;
	}
	/**
	* Set the value related to the column: tipoOperacionDetalle
	* @param tipoOperacionDetalle the tipoOperacionDetalle value
	*/
	public void setTipoOperacionDetalle(String tipoOperacionDetalle) {
		this.tipoOperacionDetalle = tipoOperacionDetalle;
	}
	
	/**
	 * Return the value associated with the column: metodoPagoDetalle
	 * @return the metodoPagoDetalle
	 */
	public String getMetodoPagoDetalle() {
		return metodoPagoDetalle;
	}
	/**
	 * @param metodoPagoDetalle the metodoPagoDetalle to set
	 */
	public void setMetodoPagoDetalle(String metodoPagoDetalle) {
		this.metodoPagoDetalle = metodoPagoDetalle;
	}
	
	/**
	 * Return the value associated with the column: tipoPagoDetalle
	 * @return the tipoPagoDetalle
	 */
	public String getTipoPagoDetalle() {
		return tipoPagoDetalle;
	}
	/**
	 * @param tipoPagoDetalle the tipoPagoDetalle to set
	 */
	public void setTipoPagoDetalle(String tipoPagoDetalle) {
		this.tipoPagoDetalle = tipoPagoDetalle;
	}
	
	/**
	 * Return the value associated with the column: ClaveMonedaDetalle
	 * @return claveMonedaDetalle 
	 */
	public String getClaveMonedaDetalle() {
		return claveMonedaDetalle;
	}
	/**
	 * Set the value related to the column: claveMonedaDetalle
	 * @param claveMonedaDetalle
	 */
	public void setClaveMonedaDetalle(String claveMonedaDetalle) {
		this.claveMonedaDetalle = claveMonedaDetalle;
	}
	
	/**
	* Return the value associated with the column: ImporteDetalle
	*/
	public String getImporteDetalle() {
		return importeDetalle;
	}
	/**
	* Set the value related to the column: ImporteDetalle
	* @param importeDetalle the importeDetalle value
	*/
	public void setImporteDetalle(String importeDetalle) {
		this.importeDetalle = importeDetalle;
	}
	
	/**
	* Return the value associated with the column: tipoCuentaAbonoDetalle
	*/
	public String getTipoCuentaAbonoDetalle() {
		return tipoCuentaAbonoDetalle;
	}
	/**
	 * @param tipoCuentaAbonoDetalle the tipoCuentaAbonoDetalle to set
	 */
	public void setTipoCuentaAbonoDetalle(String tipoCuentaAbonoDetalle) {
		this.tipoCuentaAbonoDetalle = tipoCuentaAbonoDetalle;
	}
	
	/**
	 * @return the noCuentaAbonoDetalle
	 */
	public String getNoCuentaAbonoDetalle() {
		return noCuentaAbonoDetalle;
	}
	/**
	 * @param noCuentaAbonoDetalle the noCuentaAbonoDetalle to set
	 */
	public void setNoCuentaAbonoDetalle(String noCuentaAbonoDetalle) {
		this.noCuentaAbonoDetalle = noCuentaAbonoDetalle;
	}
	
	/**
	 * @return the referenciaPagoDetalle
	 */
	public String getReferenciaPagoDetalle() {
		return referenciaPagoDetalle;
	}
	/**
	 * @param referenciaPagoDetalle the referenciaPagoDetalle to set
	 */
	public void setReferenciaPagoDetalle(String referenciaPagoDetalle) {
		this.referenciaPagoDetalle = referenciaPagoDetalle;
	}
	
	/**
	* Return the value associated with the column: BeneficiarioDetalle
	*/
	public String getBeneficiarioDetalle() {
		return beneficiarioDetalle;
	}
	/**
	* Set the value related to the column: BeneficiarioDetalle
	* @param beneficiarioDetalle the beneficiarioDetalle value
	*/
	public void setBeneficiarioDetalle(String beneficiarioDetalle) {
		this.beneficiarioDetalle = beneficiarioDetalle;
	}
	
	
	/**
	 * @return the claveBancoDetalle
	 */
	public String getClaveBancoDetalle() {
		return claveBancoDetalle;
	}
	/**
	 * @param claveBancoDetalle the claveBancoDetalle to set
	 */
	public void setClaveBancoDetalle(String claveBancoDetalle) {
		this.claveBancoDetalle = claveBancoDetalle;
	}
	
	/**
	 * @return the plazoDetalle
	 */
	public String getPlazoDetalle() {
		return plazoDetalle;
	}
	/**
	 * @param plazoDetalle the plazoDetalle to set
	 */
	public void setPlazoDetalle(String plazoDetalle) {
		this.plazoDetalle = plazoDetalle;
	}
	public String getReferenciaDetalleUno() {
		return referenciaDetalleUno;
	}
	public void setReferenciaDetalleUno(String referenciaDetalleUno) {
		this.referenciaDetalleUno = referenciaDetalleUno;
	}
	
	/**
	 * Return a informative representation of this object's state
	 * @return a String with the contents of this bean
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		// Lists only the first ten fields. The references, bank key, term, IVA and RFC are left
		// out, so this output is not a full dump of the record.
		StringBuilder buffer = new StringBuilder();
		buffer.append("Contenido del Bean ");
		buffer.append("\ntipoRegistroDetalle   ").append(this.tipoRegistroDetalle);
		buffer.append("\n").append("tipoOperacionDetalle  ").append(this.tipoOperacionDetalle);
		buffer.append("\n").append("metodoPagoDetalle     ").append(this.metodoPagoDetalle);
		buffer.append("\n").append("tipoPagoDetalle       ").append(this.tipoPagoDetalle);
		buffer.append("\n").append("claveMonedaDetalle    ").append(this.claveMonedaDetalle);
		buffer.append("\n").append("importeDetalle        ").append(this.importeDetalle);
		// This label has no trailing space before the value, unlike the other labels.
		buffer.append("\n").append("tipoCuentaAbonoDetalle").append(this.tipoCuentaAbonoDetalle);
		buffer.append("\n").append("noCuentaAbonoDetalle  ").append(this.noCuentaAbonoDetalle);
		buffer.append("\n").append("referenciaPagoDetalle ").append(this.referenciaPagoDetalle);
		// Fields that were never set print as "null", because StringBuilder.append writes null
		// that way.
		buffer.append("\n").append("beneficiarioDetalle   ").append(this.beneficiarioDetalle).append("\n");
		return buffer.toString();
	}
	public String getReferenciaDetalleDos() {
		return referenciaDetalleDos;
	}
	public void setReferenciaDetalleDos(String referenciaDetalleDos) {
		this.referenciaDetalleDos = referenciaDetalleDos;
	}
	public String getReferenciaDetalleTres() {
		return referenciaDetalleTres;
	}
	public void setReferenciaDetalleTres(String referenciaDetalleTres) {
		// A setter stores the value as given. It does not pad, so a shorter value replaces the
		// 35-character default.
		this.referenciaDetalleTres = referenciaDetalleTres;
	}
	public String getReferenciaDetalleCuatro() {
		return referenciaDetalleCuatro;
	}
	public void setReferenciaDetalleCuatro(String referenciaDetalleCuatro) {
		this.referenciaDetalleCuatro = referenciaDetalleCuatro;
	}
	public String getUsoFuturoUno() {
		return usoFuturoUno;
	}
	public void setUsoFuturoUno(String usoFuturoUno) {
		// Storing a value of another length here undoes the 80-character padding from the
		// constructor.
		this.usoFuturoUno = usoFuturoUno;
	}
	public String getUsoFuturoDos() {
		return usoFuturoDos;
	}
	public void setUsoFuturoDos(String usoFuturoDos) {
		this.usoFuturoDos = usoFuturoDos;
	}
	public String getIvaImporteDetalle() {
		return ivaImporteDetalle;
	}
	public void setIvaImporteDetalle(String ivaImporteDetalle) {
		this.ivaImporteDetalle = ivaImporteDetalle;
	}
	public String getRfcDetalle() {
		return rfcDetalle;
	}
	public void setRfcDetalle(String rfcDetalle) {
		this.rfcDetalle = rfcDetalle;
	}	
}
