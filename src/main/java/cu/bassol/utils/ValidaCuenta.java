package cu.bassol.utils;

public class ValidaCuenta {

    private static char[] pesos = {3, 7, 1};
    private static char[] pesosTarjeta = {2, 1};

    /**
     * Verifica que el DIGITO de una CUENTA coincida con la cuenta
     *
     * @param cuenta
     * @return true si el dígito de la cuenta es correcto
     */
    public static boolean isDigito(String cuenta) {
        boolean ok = false;
        String digito = cuenta.substring(cuenta.length() - 1, cuenta.length());
        if (digito.equalsIgnoreCase(getDigito(cuenta))) {
            ok = true;
        }
        return ok;
    }

    /**
     * Verifica que el DIGITO de una CUENTA DE TARJETA coincida con la cuenta
     *
     * @param cuenta
     * @return true si el dígito de la cuenta es correcto
     */
    public static boolean isDigitoTarjeta(String cuenta) {
        boolean ok = false;
        String digito = cuenta.substring(cuenta.length() - 1, cuenta.length());
        if (digito.equalsIgnoreCase(getDigitoTarjeta(cuenta))) {
            ok = true;
        }
        return ok;
    }

    /**
     * Obtiene el DIGITO de una CUENTA
     *
     * @param cuenta
     * @return el dígito de la cuenta
     */
    private static String getDigito(String cuenta) {
        String cadena = cuenta.substring(0, 17);
        int suma = 0;
        for (int i = 0; i < cadena.length(); i++) {
            int digito = cadena.charAt(i) - '0';
            digito *= pesos[i % 3];
            digito %= 10;

            suma += digito;
        }

        suma = 10 - (suma % 10);

        if (suma == 10) {
            suma = 0;
        }
        return suma + "";
    }

    /**
     * Obtiene el DIGITO de una CUENTA DE TARJETA
     *
     * @param cuenta
     * @return el dígito de la cuenta
     */
    private static String getDigitoTarjeta(String cuenta) {
        String cadena = cuenta.substring(0, 15);
        int suma = 0;
        for (int i = 0; i < cadena.length(); i++) {
            int digito = cadena.charAt(i) - '0';
            digito *= pesosTarjeta[i % 2];
            int sumary = sumaDigitos(new Integer(digito).toString());
            suma += sumary;
        }

        String number = new Integer(suma).toString();
        int resta = 0;
        if (number.length() > 1) {
            resta = 10 - (new Integer(number.substring(1, 2)).intValue());

        } else {
            resta = 10 - new Integer(number).intValue();
        }
        if (resta == 10 || resta == 20 || resta == 30 || resta == 40 || resta == 50 || resta == 60 || resta == 70 || resta == 80 || resta == 90) {
            resta = 0;
        }
        return resta + "";
    }

    private static int sumaDigitos(String digitos) {
        int suma = 0;
        for (int i = 0; i < digitos.length(); i++) {
            int numero = digitos.charAt(i) - '0';
            suma += numero;
        }
        return suma;
    }
}
