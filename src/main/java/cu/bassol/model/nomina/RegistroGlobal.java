package cu.bassol.model.nomina;

/** 
 * RegistroGlobal bean, provides access to all
 * property getter and setter methods.
 * 
 */

public class RegistroGlobal  {
	/**
	 * The global (cargo) record. Every field but the filler starts as null.
	 */
	private String tipoRegistroGlobal;
	private String tipoOperacionGlobal;
	private String claveMonedaGlobal;
	private String importeGlobal;
	private String tipoCuentaGlobal;
	private String noCuentaGlobal;
	/**
	 * This count is text. Nothing here checks it against the detail lists.
	 */
	private String totalMovimientosCargoGlobal;
	/**
	 * This field exists only in this class. RegistroGlobalD15 has razonSocial in its place.
	 */
	private String noSucursalGlobal;
	/**
	 * Twenty spaces, kept as a literal. Replacing it with a value of another length changes the
	 * total width of the record.
	 */
	private String fillerGlobal = "                    ";
	
	/**
	* Return the value associated with the column: tipoRegistroGlobal
	*/
	public String getTipoRegistroGlobal() {
		return tipoRegistroGlobal;
	}
	/**
	* Set the value related to the column: tipoRegistroGlobal
	* @param tipoRegistroGlobal the tipoRegistroGlobal value
	*/
	public void setTipoRegistroGlobal(String tipoRegistroGlobal) {
		this.tipoRegistroGlobal = tipoRegistroGlobal;
	}
	/**
	* Return the value associated with the column: TipoOperacionGlobal
	*/
	public String getTipoOperacionGlobal() {
		return tipoOperacionGlobal;
	}
	/**
	* Set the value related to the column: TipoOperacionGlobal
	* @param tipoOperacionGlobal the tipoOperacionGlobal value
	*/
	public void setTipoOperacionGlobal(String tipoOperacionGlobal) {
		this.tipoOperacionGlobal = tipoOperacionGlobal;
	}
	/**
	* Return the value associated with the column: ClaveMonedaGlobal
	*/
	public String getClaveMonedaGlobal() {
		return claveMonedaGlobal;
	}
	/**
	* Set the value related to the column: ClaveMonedaGlobal
	* @param claveMonedaGlobal the claveMonedaGlobal value
	*/
	public void setClaveMonedaGlobal(String claveMonedaGlobal) {
		this.claveMonedaGlobal = claveMonedaGlobal;
	}
	/**
	 * @return Returns the importeGlobal.
	 */
	public String getImporteGlobal() {
		return importeGlobal;
	}
	/**
	 * @param importeGlobal The importeGlobal to set.
	 */
	public void setImporteGlobal(String importeGlobal) {
		this.importeGlobal = importeGlobal;
	}
	/**
	 * @return Returns the noCuentaGlobal.
	 */
	public String getNoCuentaGlobal() {
		return noCuentaGlobal;
	}
	/**
	 * @param noCuentaGlobal The noCuentaGlobal to set.
	 */
	public void setNoCuentaGlobal(String noCuentaGlobal) {
		this.noCuentaGlobal = noCuentaGlobal;
	}
	/**
	 * @return Returns the noSucursalGlobal.
	 */
	public String getNoSucursalGlobal() {
		return noSucursalGlobal;
	}
	/**
	 * @param noSucursalGlobal The noSucursalGlobal to set.
	 */
	public void setNoSucursalGlobal(String noSucursalGlobal) {
		this.noSucursalGlobal = noSucursalGlobal;
	}
	/**
	 * @return Returns the totalMovimientosCargoGlobal.
	 */
	public String getTotalMovimientosCargoGlobal() {
		return totalMovimientosCargoGlobal;
	}
	/**
	 * @param totalMovimientosCargoGlobal The totalMovimientosCargoGlobal to set.
	 */
	public void setTotalMovimientosCargoGlobal(
			String totalMovimientosCargoGlobal) {
		this.totalMovimientosCargoGlobal = totalMovimientosCargoGlobal;
	}
	/**
	 * @return Returns the tipoCuentaGlobal.
	 */
	public String getTipoCuentaGlobal() {
		return tipoCuentaGlobal;
	}
	/**
	 * @param tipoCuentaGlobal The tipoCuentaGlobal to set.
	 */
	public void setTipoCuentaGlobal(String tipoCuentaGlobal) {
		this.tipoCuentaGlobal = tipoCuentaGlobal;
	}
	/**
	 * @return Returns the fillerGlobal.
	 */
	public String getFillerGlobal() {
		return fillerGlobal;
	}
	/**
	 * @param fillerGlobal The fillerGlobal to set.
	 */
	public void setFillerGlobal(String fillerGlobal) {
		this.fillerGlobal = fillerGlobal;
	}

}
