/*
 * Holds the values of one header record as plain strings, each read and replaced through its
 * getter and setter. The record type defaults to "1" and the date to the current date as yyyyMMdd.
 * The client number, file sequence and total stay null until set, and toString shows three of the
 * fields.
 */
package cu.bassol.model.tarjetas;

import cu.bassol.utils.Fecha;
import cu.bassol.utils.UtilString;

public class EncabezadoTarjeta {

	private String tipoRegistroEncabezado = new String("1");
	private String numeroClienteEncabezado;
	/**
	 * Evaluated once when the object is constructed, so an instance kept past midnight still holds
	 * the earlier day unless this setter is called.
	 */
	private String fechaAltaEncabezado = Fecha.getInstance().fechaActual(
			"yyyyMMdd");
	private String secuencialArchivo;
	private String totalAltasEncabezado;
	/**
	 * Computed per instance at construction, like the date above.
	 */
	private String fillerEncabezado = UtilString.rellenaEspacios(new String(),
			460, 1);

	public String getTipoRegistroEncabezado() {
		return tipoRegistroEncabezado;
	}

	public void setTipoRegistroEncabezado(String tipoRegistroEncabezado) {
		this.tipoRegistroEncabezado = tipoRegistroEncabezado;
	}

	public String getNumeroClienteEncabezado() {
		return numeroClienteEncabezado;
	}

	public void setNumeroClienteEncabezado(String numeroClienteEncabezado) {
		this.numeroClienteEncabezado = numeroClienteEncabezado;
	}

	public String getSecuencialArchivo() {
		return secuencialArchivo;
	}

	public void setSecuencialArchivo(String secuencialArchivo) {
		this.secuencialArchivo = secuencialArchivo;
	}

	public String getFechaAltaEncabezado() {
		return fechaAltaEncabezado;
	}

	public void setFechaAltaEncabezado(String fechaAltaEncabezado) {
		this.fechaAltaEncabezado = fechaAltaEncabezado;
	}

	public String getFillerEncabezado() {
		return fillerEncabezado;
	}

	public void setFillerEncabezado(String fillerEncabezado) {
		this.fillerEncabezado = fillerEncabezado;
	}

	public String getTotalAltasEncabezado() {
		return totalAltasEncabezado;
	}

	public void setTotalAltasEncabezado(String totalAltasEncabezado) {
		this.totalAltasEncabezado = totalAltasEncabezado;
	}

	/**
	 * Omits record type, total and filler, so it is for display only.
	 */
	public String toString() {
		return "Encabezado Tarjeta " + "\n"
				+ "numeroClienteEncabezado --> " + numeroClienteEncabezado
				+ "\n" + "fechaAltaEncabezado--> " + fechaAltaEncabezado
				+ "\n" + "secuencialArchivo --> " + secuencialArchivo;
	}

}
