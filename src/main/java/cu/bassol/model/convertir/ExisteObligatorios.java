/*
 * Three boolean flags, for account type, payment type and payment method, each false until set. It
 * has plain accessors with no logic, so callers decide what a true value requires.
 */
package cu.bassol.model.convertir;

public class ExisteObligatorios {

    private boolean tipoCuenta;
    private boolean tipoPago;
    private boolean metodopago;

    public boolean isTipoCuenta() {
        return tipoCuenta;
    }

    public void setTipoCuenta(boolean tipoCuenta) {
        this.tipoCuenta = tipoCuenta;
    }

    public boolean isTipoPago() {
        return tipoPago;
    }

    public void setTipoPago(boolean tipoPago) {
        this.tipoPago = tipoPago;
    }

    public boolean isMetodopago() {
        return metodopago;
    }

    public void setMetodopago(boolean metodopago) {
        this.metodopago = metodopago;
    }
}
