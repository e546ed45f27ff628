/*
 * Bundles one control record, one global record, a list of detail records and one totals record.
 * The constructor creates every record except the list, with fixed starting values. The control
 * record gets "1", "09", "B" and "0", the global record gets "2", "1", "001", "01" and a filler,
 * and the totals record gets "4" and "003". Each setter replaces a whole record, which drops those
 * defaults.
 */
package cu.bassol.model.opreferenciadas;

import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistroTotal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.utils.UtilString;

import java.io.Serializable;
import java.util.List;

public class OperacionesReferenciadasVO implements Serializable {

    private RegistrodeControl recControl;
    private RegistroGlobal recGlobal;
    /**
     * This is a raw List with no element type. It stays null until setRegistrosDetalle is called,
     * so callers must set it before iterating over it.
     */
    private List registrosDetalle;
    private RegistroTotal recTotal;

    public OperacionesReferenciadasVO() {
        setRecControl(new RegistrodeControl());
        getRecControl().setTipoRegistroControl("1");
        getRecControl().setNaturalezaArchvioControl("09");
        getRecControl().setVersionLayoutControl("B");
        getRecControl().setVolumenControl("0");
        setRecGlobal(new RegistroGlobal());
        getRecGlobal().setTipoRegistroGlobal("2");
        getRecGlobal().setTipoOperacionGlobal("1");
        getRecGlobal().setClaveMonedaGlobal("001");
        getRecGlobal().setTipoCuentaGlobal("01");
        // The filler is whatever UtilString.rellenaEspacios returns for the arguments "", 20 and
        // 1.
        getRecGlobal().setFillerGlobal(UtilString.rellenaEspacios("", 20, 1));
        setRecTotal(new RegistroTotal());
        getRecTotal().setTipoRegistroTotales("4");
        getRecTotal().setClaveMonedaTotales("003");

    }

    /**
     * Returns the held record itself, so changes made through the returned object change this
     * object's state directly.
     */
    public RegistrodeControl getRecControl() {
        return recControl;
    }

    /**
     * @param recControl the recControl to set
     */
    public void setRecControl(RegistrodeControl recControl) {
        this.recControl = recControl;
    }

    /**
     * @return the recGlobal
     */
    public RegistroGlobal getRecGlobal() {
        return recGlobal;
    }

    /**
     * @param recGlobal the recGlobal to set
     */
    public void setRecGlobal(RegistroGlobal recGlobal) {
        this.recGlobal = recGlobal;
    }

    /**
     * @return the registrosDetalle
     */
    public List getRegistrosDetalle() {
        return registrosDetalle;
    }

    /**
     * @param registrosDetalle the registrosDetalle to set
     */
    public void setRegistrosDetalle(List registrosDetalle) {
        this.registrosDetalle = registrosDetalle;
    }

    /**
     * @return the recTotal
     */
    public RegistroTotal getRecTotal() {
        return recTotal;
    }

    /**
     * @param recTotal the recTotal to set
     */
    public void setRecTotal(RegistroTotal recTotal) {
        this.recTotal = recTotal;
    }

}
