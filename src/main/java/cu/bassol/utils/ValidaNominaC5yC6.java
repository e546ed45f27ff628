/*
 * Static, stateless checks for the fields of C5 and C6 records. They cover account-type codes,
 * which differ by record, a payment date measured against today through Fecha, a positive numeric
 * client, non-blank text, and a beneficiary name. The beneficiary check returns a numeric cause
 * instead of a boolean.
 */
package cu.bassol.utils;

public class ValidaNominaC5yC6 {

    public static boolean validTipoCuentaC5(String cuenta) {

        if (cuenta.equals("01") || cuenta.equals("03")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same codes as validTipoCuentaC5 plus "04".
     */
    public static boolean validTipoCuentaC6(String cuenta) {

        if (cuenta.equals("01") || cuenta.equals("03") || cuenta.equals("04")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule as the interbank check: today's yyMMdd is reordered to day, month, year and
     * compared with the caller's parts. The count must fall from 0 to 366, and any exception gives
     * false.
     */
    public static boolean validFechaPago(String mes, String dia, String anio) {
        boolean ban = true;
        String fecha = Fecha.getInstance().fechaActual("yyMMdd");
        String a = fecha.substring(0, 2);
        String m = fecha.substring(2, 4);
        String d = fecha.substring(4, 6);

        String auxFecha = dia + mes + anio;

        try {
            if (auxFecha.length() == 6) {
                long dias = Fecha.getDiasentreFechasSeisDigitos(((d + m) + a), ((dia + mes) + anio));
                if (dias >= 0 && dias <= 366) {
                    System.out.println("Fechas Correctas");
                    ban = true;
                } else {
                    ban = false;
                }
            }
        } catch (Exception ex) {
            ban = false;
        }
        return ban;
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
     * Returns 0 when the name is accepted. It returns 1 for null, empty or blank text, and 2 when
     * the text holds a comma or a slash; for example "A B" gives 0 and "A,B" gives 2. The null
     * test comes first so validEspacios never receives null.
     */
    public static int validaBeneficiario(String nombreBeneficiario) {
        int causa_rechazo = 0;

        if (nombreBeneficiario != null
                && !(nombreBeneficiario.length() == 0)
                && ValidaNominaC5yC6.validEspacios(nombreBeneficiario)) {

            // no deben de tener comas ni /
            if (nombreBeneficiario.contains(",")
                    || nombreBeneficiario.contains("/")) {
                causa_rechazo = 2;
            }
        } else {
            causa_rechazo = 1;
        }

        return causa_rechazo;
    }
}
