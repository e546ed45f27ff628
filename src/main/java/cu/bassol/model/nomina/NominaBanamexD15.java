/*
 * Holds the D15 variant of the layout in BaseFormatoC: control and global records of the D15
 * types, a total record of the shared RegistroTotal type, and four raw detail lists that stay null
 * until set. The global record is built through its constructor, so a new instance already carries
 * its presets: record type "2", operation "1", currency "001" and account type "01". Unlike
 * BaseFormatoC there is no tipo field.
 */
package cu.bassol.model.nomina;

import java.io.Serializable;
import java.util.List;

public class NominaBanamexD15  implements Serializable{
	private RegistrodeControlD15 recControl = new RegistrodeControlD15();
	private RegistroGlobalD15 recGlobal = new RegistroGlobalD15();
	private RegistroTotal recTotal = new RegistroTotal();
	/**
	 * Nothing keeps these four lists non-null or apart from each other; each setter just replaces
	 * the reference.
	 */
	private List registrosDetalle,registrosDetalleBanamex,registrosDetalleInterbancario,registrosDetalleOrdenPago;
	
	public RegistrodeControlD15 getRecControl() {
		return recControl;
	}
	public void setRecControl(RegistrodeControlD15 recControl) {
		this.recControl = recControl;
	}
	public RegistroGlobalD15 getRecGlobal() {
		return recGlobal;
	}
	public void setRecGlobal(RegistroGlobalD15 recGlobal) {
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
}
