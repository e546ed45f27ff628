/*
 * Groups one header, one summary and a list of details. The constructor creates the header and
 * summary with their preset codes but leaves the list null until setDetalles is called.
 */
package cu.bassol.model.domiciliacion;

import java.util.List;

public class Domiciliacion {

    private EncabezadoDomiciliacion encabezado;
    private SumarioDomiciliacion sumario;
    /**
     * A raw List, so the compiler checks no element type, and getDetalles returns this same
     * reference.
     */
    private List detalles;

    public Domiciliacion() {
	super();
	encabezado = new EncabezadoDomiciliacion();
	sumario = new SumarioDomiciliacion();
    }

    public EncabezadoDomiciliacion getEncabezado() {
	return encabezado;
    }

    public void setEncabezado(EncabezadoDomiciliacion encabezado) {
	this.encabezado = encabezado;
    }

    public SumarioDomiciliacion getSumario() {
	return sumario;
    }

    public void setSumario(SumarioDomiciliacion sumario) {
	this.sumario = sumario;
    }

    public List getDetalles() {
	return detalles;
    }

    public void setDetalles(List detalles) {
	this.detalles = detalles;
    }

}
