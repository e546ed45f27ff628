package cu.bassol.model.nomina;

import java.io.Serializable;

/** 
 * nominaBase bean, provides access to all
 * property getter and setter methods.
 * 
 */

public class NominaBase  implements Serializable{
	//Registro de Control 
	private String tipoRegistroControl;
	/**
	 * The fields below hold the control record values. Each is a raw String with no padding or
	 * length check, so any fixed width must be applied by whoever writes the file.
	 */
	private String numeroIdentificacionClienteControl;
	private String fechaPagoControl;
	private String secuencialArchivoControl;
	private String nombreEmpresaControl;
	private String descripcionArchivoControl;
	/**
	 * The spelling "Archvio" also appears in the accessor names. Renaming it means changing every
	 * caller and any property binding that uses the name.
	 */
	private String naturalezaArchvioControl;
	private String versionLayoutControl;
	private String tipoCargoControl;
	
	//Detale Global
	private String tipoRegistroGlobal;
	/**
	 * The fields below hold the global detail values. They repeat the fields of RegistroGlobal
	 * without noSucursalGlobal or fillerGlobal, and nothing here keeps the two classes in sync.
	 */
	private String tipoOperacionGlobal;
	private String claveMonedaGlobal;
	/**
	 * Amounts are kept as text, so the class itself does no numeric check, formatting or rounding.
	 */
	private String importeGlobal;
	private String tipoCuentaGlobal;
	private String noCuentaGlobal;
	/**
	 * Also text. Nothing here checks that this count matches the number of detail records.
	 */
	private String totalMovimientosCargoGlobal;
	
	/**
	 * default constructor
	 */
	public NominaBase() {
	}
	/**
	* Return the value associated with the column: TipoRegistroControl
	*/
	public String getTipoRegistroControl () {
		return tipoRegistroControl;
	}
	/**
	* Set the value related to the column: TipoRegistroControl
	* @param tipoRegistroControl the TipoRegistroControl value
	*/
	public void setTipoRegistroControl (String tipoRegistroControl) {
		this.tipoRegistroControl = tipoRegistroControl;
	}

	/**
	* Return the value associated with the column: NumeroIdentificacionCliente
	*/
	public String getNumeroIdentificacionClienteControl () {
		return numeroIdentificacionClienteControl;
	}
	/**
	* Set the value related to the column: NumeroIdentificacionCliente
	* @param numeroIdentificacionCliente the numeroIdentificacionCliente value
	*/
	public void setNumeroIdentificacionClienteControl (String numeroIdentificacionCliente) {
		this.numeroIdentificacionClienteControl = numeroIdentificacionCliente;
	}
	
	/**
	* Return the value associated with the column: FechaPago
	*/
	public String getFechaPagoControl () {
		return fechaPagoControl;
	}
	/**
	* Set the value related to the column: FechaPago
	* @param fechaPago the fechaPago value
	*/
	public void setFechaPagoControl (String fechaPago) {
		this.fechaPagoControl = fechaPago;
	}
	
	/**
	* Return the value associated with the column: SecuencialArchivo
	*/
	public String getSecuencialArchivoControl () {
		return secuencialArchivoControl;
	}
	/**
	* Set the value related to the column: SecuencialArchivo
	* @param secuencialArchivo the secuencialArchivo value
	*/
	public void setSecuencialArchivoControl (String secuencialArchivo) {
		this.secuencialArchivoControl = secuencialArchivo;
	}
	
	/**
	* Return the value associated with the column: NombreEmpresa
	*/
	public String getNombreEmpresaControl () {
		return nombreEmpresaControl;
	}
	/**
	* Set the value related to the column: NombreEmpresa
	* @param nombreEmpresa the nombreEmpresa value
	*/
	public void setNombreEmpresaControl (String nombreEmpresa) {
		this.nombreEmpresaControl = nombreEmpresa;
	}
	
	/**
	* Return the value associated with the column: DescripcionArchivo
	*/
	public String getDescripcionArchivoControl () {
		return descripcionArchivoControl;
	}
	/**
	* Set the value related to the column: DescripcionArchivo
	* @param descripcionArchivo the descripcionArchivo value
	*/
	public void setDescripcionArchivoControl (String descripcionArchivo) {
		this.descripcionArchivoControl = descripcionArchivo;
	}
	
	/**
	* Return the value associated with the column: NaturalezaArchvio
	*/
	public String getNaturalezaArchvioControl () {
		return naturalezaArchvioControl;
	}
	/**
	* Set the value related to the column: NaturalezaArchvio
	* @param naturalezaArchvio the naturalezaArchvio value
	*/
	public void setNaturalezaArchvioControl (String naturalezaArchvio) {
		this.naturalezaArchvioControl = naturalezaArchvio;
	}
	
	/**
	* Return the value associated with the column: VersionLayout
	*/
	public String getVersionLayoutControl () {
		return versionLayoutControl;
	}
	/**
	* Set the value related to the column: VersionLayout
	* @param versionLayout the versionLayout value
	*/
	public void setVersionLayoutControl (String versionLayout) {
		this.versionLayoutControl = versionLayout;
	}
	
	/**
	* Return the value associated with the column: TipoCargo
	*/
	public String getTipoCargoControl () {
		return tipoCargoControl;
	}
	/**
	* Set the value related to the column: TipoCargo
	* @param tipoCargo the tipoCargo value
	*/
	public void setTipoCargoControl (String tipoCargo) {
		this.tipoCargoControl = tipoCargo;
	}
	
	
	public String getTipoRegistroGlobal() {
		return tipoRegistroGlobal;
	}
	public void setTipoRegistroGlobal(String tipoRegistroGlobal) {
		this.tipoRegistroGlobal = tipoRegistroGlobal;
	}
	public String getTipoOperacionGlobal() {
		return tipoOperacionGlobal;
	}
	public void setTipoOperacionGlobal(String tipoOperacionGlobal) {
		this.tipoOperacionGlobal = tipoOperacionGlobal;
	}
	public String getClaveMonedaGlobal() {
		return claveMonedaGlobal;
	}
	public void setClaveMonedaGlobal(String claveMonedaGlobal) {
		this.claveMonedaGlobal = claveMonedaGlobal;
	}
	public String getImporteGlobal() {
		return importeGlobal;
	}
	public void setImporteGlobal(String importeGlobal) {
		this.importeGlobal = importeGlobal;
	}
	public String getTipoCuentaGlobal() {
		return tipoCuentaGlobal;
	}
	public void setTipoCuentaGlobal(String tipoCuentaGlobal) {
		this.tipoCuentaGlobal = tipoCuentaGlobal;
	}
	public String getNoCuentaGlobal() {
		return noCuentaGlobal;
	}
	public void setNoCuentaGlobal(String noCuentaGlobal) {
		this.noCuentaGlobal = noCuentaGlobal;
	}
	public String getTotalMovimientosCargoGlobal() {
		return totalMovimientosCargoGlobal;
	}
	public void setTotalMovimientosCargoGlobal(String totalMovimientosCargoGlobal) {
		this.totalMovimientosCargoGlobal = totalMovimientosCargoGlobal;
	}
}
