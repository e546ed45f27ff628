/*
 * Checks the fields of one interbank record, each method returning true when its field passes. The
 * only state is the LeerBanco made by the constructor, which supplies the accepted bank keys. The
 * payment date is measured against today's date from Fecha. No method depends on another having
 * run, so a caller can check the fields in any order.
 */
package cu.bassol.utils;

import java.util.ArrayList;

public class ValidaFormatoInterbancario {

    /**
     * Created once per validator; getClavesBanco asks it for the key list on every call rather
     * than keeping a copy here.
     */
    private LeerBanco clave = null;

    public ValidaFormatoInterbancario() {
        clave = new LeerBanco();
    }

    /**
     * Scans the list in order with equals and stops at the first match. An empty list gives false.
     * A null banco throws once there is at least one key to compare. An entry that is not a String
     * throws ClassCastException at the cast.
     */
    public boolean validBancoInters(String banco) {
        boolean ban = false;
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

    /**
     * Only the exact two-character texts "00" and "24" pass; " 00" or "0" fail, and null throws.
     */
    public boolean validPlazo(String plazo) {
        if (plazo.equals("00") || plazo.equals("24")) {
            return true;
        } else {
            return false;
        }

    }

    public ArrayList getClavesBanco() {
        return clave.getClavesNominaD15();
    }

    /**
     * Accepts exactly "40", "03" or "01". Any other text, including padded forms, is rejected.
     */
    public boolean validTipoCuenta7_11_12(String tipoCuenta) {
        boolean ban = false;
        if (tipoCuenta.equals("40") || tipoCuenta.equals("03") || tipoCuenta.equals("01")) {
            ban = true;
        } else {
            ban = false;
        }
        return ban;
    }

    /**
     * Today's date is taken as yyMMdd and cut into year, month and day. Both arguments to Fecha
     * are then built as day, month, year, so the current date and the caller's parts share the
     * same order. The record is accepted when the day count is from 0 to 366 inclusive. Any
     * exception from the conversion yields false.
     */
    public boolean validFechaPago(String mes, String dia, String anio) {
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

    /**
     * After trimming, the name must hold both a comma and a slash, and the first slash must come
     * after the first comma. Otherwise the result is false, so "A/B,C" and "A,B" both fail.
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
                    String[] componentes = nombre.split(",");
                    // With nothing before the comma, the results are: ",B/C" is rejected, ",B/" is
                    // accepted (split drops the trailing empty part, leaving one element), and
                    // ",/C" is rejected.
                    if (componentes[0].trim().length() == 0) {
                        // Splitting "a,b,c" keeps only the text between the first and second comma
                        // in componentes[1]; with only slashes or blanks there, no surname is given.
                        if (componentes[1].replace("/", "").trim().length() == 0) {
                            ban = false;
                        } else {
                            String[] apellidos = componentes[1].split("/");
                            if (apellidos[0].trim().length() == 0) {
                                if (apellidos[1].trim().length() > 0) {
                                    ban = false;
                                }
                            } else if (apellidos.length == 2) {
                                if (apellidos[1].trim().length() == 0) {
                                    ban = true;
                                } else {
                                    ban = false;
                                }

                            } else {
                                ban = true;
                            }
                        }
                    } else {
                        // With a name before the comma, every layout is accepted unless the text
                        // up to the next comma holds only slashes or blanks.
                        if (componentes[1].replace("/", "").trim().length() == 0) {
                            ban = false;
                        } else {
                            String[] apellidos = componentes[1].split("/");
                            if (apellidos[0].trim().length() == 0) {
                                if (apellidos[1].trim().length() > 0) {
                                    ban = true;
                                }
                            } else if (apellidos.length == 2) {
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

    /**
     * True only for text that parses as a positive int. "0", "-5", "abc", values beyond the int
     * range and null all end in false, since parseInt reports each with NumberFormatException.
     */
    public boolean validCliente(String tipoCuenta) {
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

    /**
     * Rejects empty and whitespace-only text; null throws NullPointerException.
     */
    public boolean validEspacios(String cadena) {
        if (cadena.trim().length() == 0) {
            return false;
        } else {
            return true;
        }
    }
}
