/*
 * Static checks for referenced payment orders. Dates go through Fecha with limits of 365 days
 * between the payment and expiry dates and 90 days from today to the payment date. The remaining
 * checks cover a positive numeric client, non-blank text and an issuer code of at most two
 * characters.
 */
package cu.bassol.utils;

public class ValidaOrdenesPagoReferenciadas {

    public ValidaOrdenesPagoReferenciadas() {
    }

    /**
     * Both strings must be exactly 8 characters, or the result is false. The count runs from
     * fechaPago to fechaCaducidad and must be 0 to 365 inclusive; an exception from Fecha also
     * yields false.
     */
    public static boolean validFechaPagoFechaCaducidad(String fechaPago, String fechaCaducidad) {
        boolean res = false;
        try {
            if (fechaPago.length() == 8 && fechaCaducidad.length() == 8) {
                long dias = Fecha.getDiasentreFechas(fechaPago, fechaCaducidad);
                if (dias >= 0 && dias <= 365) {
                    res = true;
                } else {
                    res = false;
                }
            }
        } catch (Exception ex) {
            res = false;
        }

        return res;
    }

    /**
     * Today's yyyyMMdd string is rejoined as day, month, year before being passed to Fecha
     * together with fechaPago unchanged. The count must be 0 to 90 inclusive, and any exception
     * gives false.
     */
    public static boolean validFechaPago(String fechaPago) {

        String fecha2 = Fecha.getInstance().fechaActual("yyyyMMdd");
        String a = fecha2.substring(0, 4);
        String m = fecha2.substring(4, 6);
        String d = fecha2.substring(6, 8);


        try {

            long dias = Fecha.getDiasentreFechas(((d + m) + a), fechaPago);
            System.out.println("Dias -->" + dias);
            if (dias >= 0 && dias <= 90) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }

    }

    public static boolean validCliente(String tipoCuenta) {
        boolean ban = false;
        try {
            int aux = Integer.parseInt(tipoCuenta);
            if (aux > 0) {
                ban = true;
            }
        } catch (NumberFormatException nfe) {
            ban = false;
        }
        return ban;
    }

    public static boolean validEspacios(String cadena) {
        if (cadena.trim().length() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only the length is tested: empty, one- or two-character text passes, three or more fails,
     * and null throws.
     */
    public static boolean validaFormatoEmisor(String emisor) {
        boolean respuesta = true;

        if (emisor.length() > 2) {
            respuesta = false;
        }
        return respuesta;
    }
}
