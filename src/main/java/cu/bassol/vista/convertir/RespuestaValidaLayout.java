/*
 * Holds the outcome of parsing one file: two Error objects, one for content checks and one for
 * line lengths, a slot for each of five layout models, and a flag for numeric references. Each
 * getter returns its field as stored; the layout slots start null and referenciaNumerica starts
 * false.
 */
package cu.bassol.vista.convertir;

import cu.bassol.model.domiciliacion.Domiciliacion;
import cu.bassol.model.nomina.BaseFormatoC;
import cu.bassol.model.nomina.NominaBanamexD15;
import cu.bassol.model.opreferenciadas.OperacionesReferenciadasVO;
import cu.bassol.model.tarjetas.Tarjetas;
import cu.bassol.utils.Error;

/**
 * What a layout parser returns: the content and line-length errors, and the layout it read.
 * Both errors start empty, because a parser that stops early sets only one of them.
 */
public class RespuestaValidaLayout {

    /**
     * Created here so getErrorValida returns null only if a caller sets null.
     */
    private Error errorValida = new Error();
    private Error errorLongitud = new Error();
    /**
     * Each layout slot stays null until its setter is called, so a reader must check the slot it
     * expects.
     */
    private BaseFormatoC layuoutC;
    private NominaBanamexD15 layoutD15;
    private OperacionesReferenciadasVO layoutB9;
    private Tarjetas layoutTarjetas;
    private Domiciliacion layoutDomiciliacion;
    /**
     * Stays false when a parser never sets it.
     */
    private boolean referenciaNumerica = false;

    public Error getErrorValida() {
        return errorValida;
    }

    /**
     * Replaces the held object, so an Error taken earlier from the getter is no longer the one
     * held.
     */
    public void setErrorValida(Error errorValida) {
        this.errorValida = errorValida;
    }

    public Error getErrorLongitud() {
        return errorLongitud;
    }

    public void setErrorLongitud(Error errorLongitud) {
        this.errorLongitud = errorLongitud;
    }

    public BaseFormatoC getLayuoutC() {
        return layuoutC;
    }

    public void setLayuoutC(BaseFormatoC layuoutC) {
        this.layuoutC = layuoutC;
    }

    public NominaBanamexD15 getLayoutD15() {
        return layoutD15;
    }

    public void setLayoutD15(NominaBanamexD15 layoutD15) {
        this.layoutD15 = layoutD15;
    }

    public OperacionesReferenciadasVO getLayoutB9() {
        return layoutB9;
    }

    public void setLayoutB9(OperacionesReferenciadasVO layoutB9) {
        this.layoutB9 = layoutB9;
    }

    public Tarjetas getLayoutTarjetas() {
        return layoutTarjetas;
    }

    public void setLayoutTarjetas(Tarjetas layoutTarjetas) {
        this.layoutTarjetas = layoutTarjetas;
    }

    public Domiciliacion getLayoutDomiciliacion() {
        return layoutDomiciliacion;
    }

    public void setLayoutDomiciliacion(Domiciliacion layoutDomiciliacion) {
        this.layoutDomiciliacion = layoutDomiciliacion;
    }

    public boolean isReferenciaNumerica() {
        return referenciaNumerica;
    }

    public void setReferenciaNumerica(boolean referenciaNumerica) {
        this.referenciaNumerica = referenciaNumerica;
    }
}
