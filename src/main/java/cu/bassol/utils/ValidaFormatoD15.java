/*
 * Field checks for D15 payroll records, each returning true when the value is acceptable. Dates
 * are compared with today through Fecha, bank keys come from the list LeerBanco loads, and the RFC
 * pattern is shared with ValidaForma. Several checks depend on the payment method code, so callers
 * pass the method along with the account type or bank.
 */
package cu.bassol.utils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidaFormatoD15 {

    private LeerBanco clave = null;

    public ValidaFormatoD15() {
        clave = new LeerBanco();
    }

    public boolean validFechaPagoD15(String fecha)//Valida la fecha de pago
    {
        // Today in yyMMdd is reordered to DDMMYY. fecha is valid when the day count Fecha returns
        // for today and fecha lies between 0 and 90, and any exception counts as invalid.
        String fecha2 = Fecha.getInstance().fechaActual("yyMMdd");
        String anio = fecha2.substring(0, 2);
        String mes = fecha2.substring(2, 4);
        String dia = fecha2.substring(4, 6);
        try {
            long dias = Fecha.getDiasentreFechasSeisDigitos(dia + mes + anio, fecha);
            if (dias >= 0 && dias <= 90) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    public boolean validFechaPagoD15LibreExcel(String fecha)//Valida la fecha de pago
    {
        String fecha2 = Fecha.getInstance().fechaActual("yyMMdd");
        String anio = fecha2.substring(0, 2);
        String mes = fecha2.substring(2, 4);
        String dia = fecha2.substring(4, 6);

        // Keeps only the first six characters of fecha. This runs before the try, so a shorter
        // string throws StringIndexOutOfBoundsException out of the method instead of returning
        // false.
        String fechatmp = fecha.substring(0, 2) + fecha.substring(2, 4) + fecha.substring(4, 6);
        try {
            long dias = Fecha.getDiasentreFechasSeisDigitos(dia + mes + anio, fechatmp);
            if (dias >= 0 && dias <= 90) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    public boolean validMetodoPagoD15(String tipoCuenta) {
        // Only payment methods 001, 002 and 003 are accepted; validTipoCuentaD15 and validBancoD15
        // key their rules on these same codes.
        if (tipoCuenta.equals("001") || tipoCuenta.equals("002") || tipoCuenta.equals("003")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean validRfc(String rfc) {
        // A null RFC counts as valid; otherwise the whole string must match ValidaForma.valid_rfc,
        // which is compiled on each call.
        if (rfc != null) {
            String valid_rfc = ValidaForma.valid_rfc;

            Pattern pattern = null;
            Matcher matcher = null;
            pattern = Pattern.compile(valid_rfc);
            matcher = pattern.matcher(rfc);
            boolean find = matcher.matches();
            if (find == false) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Allowed account types per method: 001 takes 01, 03 or 40; 002 takes 03 or 40; 003 takes 04.
     * Any other method gives false. Example: ("40", "002") is true, and ("01", "002") is false.
     */
    public boolean validTipoCuentaD15(String tipoCuenta, String metodo) {
        boolean ban = false;
        if (metodo.equals("001")) {
            if (tipoCuenta.equals("01") || tipoCuenta.equals("03") || tipoCuenta.equals("40")) {
                ban = true;
            }
        }
        if (metodo.equals("002")) {
            if (tipoCuenta.equals("03") || tipoCuenta.equals("40")) {
                ban = true;
            }
        }
        if (metodo.equals("003")) {
            if (tipoCuenta.equals("04")) {
                ban = true;
            }
        }

        return ban;
    }

    public boolean validtipoPagoD15(String tipoPago) {
        // Accepted payment types are 01 and 51 through 59.
        if (tipoPago.equals("01") || tipoPago.equals("51") || tipoPago.equals("52")
                || tipoPago.equals("53") || tipoPago.equals("54") || tipoPago.equals("55")
                || tipoPago.equals("56") || tipoPago.equals("57")
                || tipoPago.equals("58") || tipoPago.equals("59")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * For method 002, the bank must equal one of the keys from getClavesBanco, and the method
     * returns as soon as one matches. For every other method, the bank must be "000".
     */
    public boolean validBancoD15(String banco, String metodoPago) {
        boolean ban = true;
        if (metodoPago.equals("002")) {
            ArrayList bancos = getClavesBanco();
            for (int i = 0; i < bancos.size(); i++) {
                if (banco.equals((String) bancos.get(i))) {
                    ban = true;
                    return ban;
                } else {
                    ban = false;
                }
            }
        } else {
            if (banco.equals("000")) {
                ban = true;
            } else {
                ban = false;
            }
        }
        return ban;
    }

    public boolean validPlazo(String plazo) {
        // Only terms 00 and 24 are accepted.
        if (plazo.equals("00") || plazo.equals("24")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean validIva(String iva) {
        // Valid when UtilString.isCeros reports all zeros or when the value is blank after
        // trimming.
        boolean sonCeros = UtilString.isCeros(iva);
        if (sonCeros || iva.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    //obtiene las claves de banco válidas para la nómina D15
    public ArrayList getClavesBanco()
    {
        return clave.getClavesNominaD15();
    }

    /**
     * Expects a name with a comma followed later by a slash, such as "JUAN,PEREZ/LOPEZ"; no comma,
     * no slash, or a slash before the first comma gives false. With text before the comma, the
     * name passes unless the part after the comma holds only slashes and spaces. With nothing
     * before the comma, ",PEREZ/LOPEZ" fails because both pieces are filled, ",PEREZ/" passes
     * because the split drops the empty trailing piece, and ",/LOPEZ" fails.
     */
    public boolean validBeneficiario(String nombre) {
        boolean ban = true;
        nombre = nombre.trim();
        if (nombre.trim().length() == 0) {
            ban = false;
        } else if (nombre.contains(",")) {
            if (nombre.contains("/")) {
                int coma = nombre.indexOf(",");
                int diagonal = nombre.indexOf("/");
                if (diagonal > coma) {
                    // Only the text between the first and second commas is examined as
                    // componentes[1].
                    String[] componentes = nombre.split(",");
                    if (componentes[0].trim().length() == 0) {
                        if (componentes[1].replace("/", "").trim().length() == 0) {
                            ban = false;
                        } else {
                            String[] apellidos = componentes[1].split("/");
                            if (apellidos[0].trim().length() == 0) {
                                if (apellidos[1].trim().length() > 0) {
                                    ban = false;
                                }
                            } else {
                                if (apellidos.length == 2) {
                                    if (apellidos[1].trim().length() == 0) {
                                        ban = true;
                                    } else {
                                        ban = false;
                                    }
                                } else {
                                    ban = true;
                                }
                            }
//false = erroneo true =valido
                        }
                    } else {
                        if (componentes[1].replace("/", "").trim().length() == 0) {
                            ban = false;
                        } else {
                            String[] apellidos = componentes[1].split("/");
                            if (apellidos[0].trim().length() == 0) {
                                if (apellidos[1].trim().length() > 0) {
                                    ban = true;
                                }
                            } else {
                                if (apellidos.length == 2) {
                                    if (apellidos[1].trim().length() == 0) {
                                        ban = true;
                                    } else {
                                        ban = true;
                                    }
                                } else {
                                    ban = true;
                                }
                            }
                        }
                    }
                } else {
                    ban = false;
                }
            } else {
                ban = false;
            }
        } else {
            ban = false;
        }
        return ban;
    }

    //valida solo si el valor del cliente es mayor que cero
    public boolean validCliente(String tipoCuenta) {
        // Same rule as in ValidaDomiciliacion: "0005" passes, while "0" and non-numeric text fail.
        boolean ban = false;
        try {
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
        // Returns false for empty or whitespace-only input.
        if (cadena.trim().length() == 0) {
            return false;
        } else {
            return true;
        }
    }
}
