/*
 * Groups the parts of one payment file layout: a control, a global and a total record, each built
 * eagerly, plus four raw lists of detail records. The three records are non-null until a setter
 * replaces them. The lists stay null until assigned. The int tipo is zero by default; nothing here
 * reads it or checks the lists against it. Getters return the stored references themselves, so
 * changing a returned record or list changes this object.
 */
package cu.bassol.model.nomina;

import java.io.Serializable;
import java.util.List;

public class BaseFormatoC  implements Serializable{
	private int tipo = 0;
	private RegistrodeControl recControl = new RegistrodeControl();
	private RegistroGlobal recGlobal = new RegistroGlobal();
	private RegistroTotal recTotal = new RegistroTotal();
	/**
	 * These are raw Lists, so the compiler checks no element type; a wrong element shows up only
	 * when a reader casts it.
	 */
	private List registrosDetalle,registrosDetalleBanamex,registrosDetalleInterbancario,registrosDetalleOrdenPago;
	
	public RegistrodeControl getRecControl() {
		return recControl;
	}
	public void setRecControl(RegistrodeControl recControl) {
		this.recControl = recControl;
	}
	public RegistroGlobal getRecGlobal() {
		return recGlobal;
	}
	public void setRecGlobal(RegistroGlobal recGlobal) {
		this.recGlobal = recGlobal;
	}
	public RegistroTotal getRecTotal() {
		return recTotal;
	}
	public void setRecTotal(RegistroTotal recTotal) {
		this.recTotal = recTotal;
	}
	public List getRegistrosDetalle() {
		return registrosDetalle;
	}
	public void setRegistrosDetalle(List registrosDetalle) {
		this.registrosDetalle = registrosDetalle;
	}
	public List getRegistrosDetalleBanamex() {
		return registrosDetalleBanamex;
	}
	public void setRegistrosDetalleBanamex(List registrosDetalleBanamex) {
		this.registrosDetalleBanamex = registrosDetalleBanamex;
	}
	public List getRegistrosDetalleInterbancario() {
		return registrosDetalleInterbancario;
	}
	public void setRegistrosDetalleInterbancario(
			List registrosDetalleInterbancario) {
		this.registrosDetalleInterbancario = registrosDetalleInterbancario;
	}
	public List getRegistrosDetalleOrdenPago() {
		return registrosDetalleOrdenPago;
	}
	public void setRegistrosDetalleOrdenPago(List registrosDetalleOrdenPago) {
		this.registrosDetalleOrdenPago = registrosDetalleOrdenPago;
	}
	public int getTipo() {
		return tipo;
	}
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
}
