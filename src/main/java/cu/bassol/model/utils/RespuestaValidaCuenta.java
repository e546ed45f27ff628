package cu.bassol.model.utils;

/**
 * Clase auxiliar para regresar el resultado de una validacion
 * junto con el mensaje de error correspondiente.
 */
public class RespuestaValidaCuenta {
	
	/** Variable bandera, por defecto se envia falso */
	private boolean isvalid=false;
	/** Variable de tipo <code>String</code> mensaje de error */
	private String mensajeError;
	
	
	/**
	 * Regresa la bandera que indica si la validacion fue correcta
	 * @return <code>boolean</code> variable
	 */
	public boolean isIsvalid() {
		return isvalid;
	}
	/**
	 * Starts false, so a response counts as failed until this is called with true, even when no
	 * message was set.
	 */
	public void setIsvalid(boolean isvalid) {
		this.isvalid = isvalid;
	}
	/**
	 *  Regresa la variable de la descripccion del error
	 * @return <code>String</code> variable
	 */
	public String getMensajeError() {
		return mensajeError;
	}
	/**
	 * Null until set.
	 */
	public void setMensajeError(String mensajeError) {
		this.mensajeError = mensajeError;
	}
	
	
	
}
