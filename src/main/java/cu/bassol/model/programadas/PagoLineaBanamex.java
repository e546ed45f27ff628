/*
 * Holds fields for one payment order; the constructor presets only tipoTransaccion.
 */
package cu.bassol.model.programadas;

import java.io.Serializable;

public class PagoLineaBanamex implements Serializable{

	private String tipoTransaccion;
	private String tipoCuentaOrigen;
	private String sucursalCuentaOrigen;
	private String cuentaOrigen;
	private String tipoCuentaDestino;
	private String sucursalDestino;
	private String cuentaDestino;
	private String importe;
	private String tipoMoneda;
	private String descripcion;
	private String referenciaAlfanumerica;
	private String referenciaNumerica;
	private String diaAplicacion;
	private String mesAplicacion;
	private String anioAplicacion;
	private String horaAplicacion;
	private String minutosAplicacion;

	public PagoLineaBanamex() {
		// Preset to "04"; the other sixteen fields start null.
		this.tipoTransaccion = "04";
	}
}
