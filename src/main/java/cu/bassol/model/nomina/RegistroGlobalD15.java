package cu.bassol.model.nomina;

/** 
 * RegistroGlobalD15 bean, provides access to all
 * property getter and setter methods.
 * 
 */

public class RegistroGlobalD15  {
	/**
	 * The D15 global record. The constructor fills in its fixed codes, and the amount, account,
	 * count and razonSocial are left null.
	 */
	private String tipoRegistroGlobal;
	private String tipoOperacionGlobal;
	private String claveMonedaGlobal;
	private String importeGlobal;
	private String tipoCuentaGlobal;
	private String noCuentaGlobal;
	private String totalMovimientosCargoGlobal;
	/**
	 * This field has no getter or setter. It is only ever null, and no code shown reads it.
	 */
	private String razonSocial;
	
	/**
	 * The defaults are record type "2", operation "1", currency "001" and account type "01".
	 * Setters can override them.
	 */
	public RegistroGlobalD15() {
		super();
		this.tipoRegistroGlobal="2";
		this.tipoOperacionGlobal ="1";
		this.claveMonedaGlobal="001";
		// The account type is a two-character text code, so the leading zero must be kept. It must
		// not be treated as a number.
		this.tipoCuentaGlobal="01";
	}

	/**
	 * @return the tipoRegistroGlobal
	 */
	public String getTipoRegistroGlobal() {
		return tipoRegistroGlobal;
	}
	/**
	 * @param tipoRegistroGlobal the tipoRegistroGlobal to set
	 */
	public void setTipoRegistroGlobal(String tipoRegistroGlobal) {
		this.tipoRegistroGlobal = tipoRegistroGlobal;
	}
	
	/**
	 * @return the tipoOperacionGlobal
	 */
	public String getTipoOperacionGlobal() {
		return tipoOperacionGlobal;
	}
	/**
	 * @param tipoOperacionGlobal the tipoOperacionGlobal to set
	 */
	public void setTipoOperacionGlobal(String tipoOperacionGlobal) {
		this.tipoOperacionGlobal = tipoOperacionGlobal;
	}
	
	/**
	 * @return the claveMonedaGlobal
	 */
	public String getClaveMonedaGlobal() {
		return claveMonedaGlobal;
	}
	/**
	 * @param claveMonedaGlobal the claveMonedaGlobal to set
	 */
	public void setClaveMonedaGlobal(String claveMonedaGlobal) {
		this.claveMonedaGlobal = claveMonedaGlobal;
	}
	
	/**
	 * @return the importeGlobal
	 */
	public String getImporteGlobal() {
		return importeGlobal;
	}
	/**
	 * @param importeGlobal the importeGlobal to set
	 */
	public void setImporteGlobal(String importeGlobal) {
		// Stored as given, with no check on format or width.
		this.importeGlobal = importeGlobal;
	}
	
	/**
	 * @return the tipoCuentaGlobal
	 */
	public String getTipoCuentaGlobal() {
		return tipoCuentaGlobal;
	}

	/**
	 * @param tipoCuentaGlobal the tipoCuentaGlobal to set
	 */
	public void setTipoCuentaGlobal(String tipoCuentaGlobal) {
		this.tipoCuentaGlobal = tipoCuentaGlobal;
	}

	
	/**
	 * @return the noCuentaGlobal
	 */
	public String getNoCuentaGlobal() {
		return noCuentaGlobal;
	}
	/**
	 * @param noCuentaGlobal the noCuentaGlobal to set
	 */
	public void setNoCuentaGlobal(String noCuentaGlobal) {
		this.noCuentaGlobal = noCuentaGlobal;
	}
	
	/**
	 * @return the totalMovimientosCargoGlobal
	 */
	public String getTotalMovimientosCargoGlobal() {
		return totalMovimientosCargoGlobal;
	}
	/**
	 * @param totalMovimientosCargoGlobal the totalMovimientosCargoGlobal to set
	 */
	public void setTotalMovimientosCargoGlobal(String totalMovimientosCargoGlobal) {
		this.totalMovimientosCargoGlobal = totalMovimientosCargoGlobal;
	}

}
