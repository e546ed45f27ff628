/*
 * Field checks for domiciliation records: a presentation-date window based on today's date,
 * membership in the bank list supplied by LeerBanco, a positive numeric client value and a
 * non-blank test.
 */
package cu.bassol.utils;

import java.util.ArrayList;

public class ValidaDomiciliacion {

    private LeerBanco clave = null;

    public ValidaDomiciliacion() {
        clave = new LeerBanco();
    }

    public boolean validFechaPresentacion(String fecha)//Valida la fecha de pago
    {
        boolean ban = false;
        // Today is read as yyyyMMdd and rearranged into DDMMAAAA for Fecha.getDiasentreFechas. The
        // date is valid when the day count it returns for today and fecha is 0 to 8, and any
        // exception makes it invalid.
        String f = Fecha.getInstance().fechaActual("yyyyMMdd");
        String anio = f.substring(0, 4);
        String mes = f.substring(4, 6);
        String dia = f.substring(6, 8);

        String fechaAux = dia + mes + anio;//fecha actual en formato DDMMAAAA
        try {
            if (fechaAux.length() == 8) {
                long dias = Fecha.getDiasentreFechas(dia + mes + anio, fecha);
                if (dias >= 0 && dias <= 8) {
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

    //obtiene las claves de banco válidas para domiciliación
    private ArrayList getClavesBanco()
    {
        return clave.getClavesBancosDomi();
    }

    public boolean validBancoDomi(String banco) {
        boolean ban = false;
        // Linear search with exact matching; an empty list or no match returns false.
        ArrayList bancos = getClavesBanco();
        for (int i = 0; i < bancos.size(); i++) {
            if (banco.equals((String) bancos.get(i))) {
                ban = true;
                break;
            } else {
                ban = false;
            }
        }
        return ban;
    }

    //valida solo si el valor del cliente es mayor que cero
    public boolean validCliente(String tipoCuenta) {
        boolean ban = false;
        try {
            // "0005" parses to 5 and passes, while "0", negatives and text with spaces or letters
            // fail.
            if (Integer.parseInt(tipoCuenta) > 0) {
                ban = true;
            }
        } catch (NumberFormatException nfe) {
            ban = false;
        }
        return ban;
    }

    //válida si un campo solo contiene espacios
    public boolean validEspacios(String cadena) {
        if (cadena.trim().length() == 0) {
            return false;
        } else {
            return true;
        }
    }
}
