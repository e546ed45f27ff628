/*
 * Required detail values for a conversion: payment method, account type, payment type, operation
 * type and term as strings, plus an integer layout type. The strings stay null and tipoLayout
 * stays 0 until set. Accessors store and return values as given, with no validation or conversion,
 * so any check on them happens elsewhere.
 */
package cu.bassol.model.convertir;

public class RegistroDetalleObligatorio {

    private String metodoPago;
    private String tipoCuenta;
    private String tipoPago;
    private String tipoOperacion;
    private String plazo;
    private int tipoLayout;

    public String getMetodoPago() {
        return metodoPago;
    }

    public void setMetodoPago(String metodoPago) {
        this.metodoPago = metodoPago;
    }

    public String getTipoCuenta() {
        return tipoCuenta;
    }

    public void setTipoCuenta(String tipoCuenta) {
        this.tipoCuenta = tipoCuenta;
    }

    public String getTipoPago() {
        return tipoPago;
    }

    public void setTipoPago(String tipoPago) {
        this.tipoPago = tipoPago;
    }

    public String getTipoOperacion() {
        return tipoOperacion;
    }

    public void setTipoOperacion(String tipoOperacion) {
        this.tipoOperacion = tipoOperacion;
    }

    public String getPlazo() {
        return plazo;
    }

    public void setPlazo(String plazo) {
        this.plazo = plazo;
    }

    public int getTipoLayout() {
        return tipoLayout;
    }

    public void setTipoLayout(int tipoLayout) {
        this.tipoLayout = tipoLayout;
    }
}
