package cu.bassol.model.tarjetas;

import java.util.List;

/**
 * One card file: a header plus a list of detail records.
 */
public class Tarjetas {
	/**
	 * The header is built eagerly, so its date is the moment this object was created.
	 */
	private EncabezadoTarjeta encabezado = new EncabezadoTarjeta();
	/**
	 * A raw List that starts as null until setDetalles is called; nothing here checks what it
	 * holds.
	 */
	private List detalles;

	/**
	 * @return the detalles
	 */
	public List getDetalles() {
		return detalles;
	}

	/**
	 * @param detalles
	 *            the detalles to set
	 */
	public void setDetalles(List detalles) {
		this.detalles = detalles;
	}

	/**
	 * @return the encabezado
	 */
	public EncabezadoTarjeta getEncabezado() {
		return encabezado;
	}

	/**
	 * @param encabezado
	 *            the encabezado to set
	 */
	public void setEncabezado(EncabezadoTarjeta encabezado) {
		this.encabezado = encabezado;
	}

}
