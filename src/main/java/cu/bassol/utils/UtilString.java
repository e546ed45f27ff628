/*
 * Static string helpers that pad text and amounts to fixed widths, format sums to two decimals,
 * check character classes, and validate beneficiary name layouts and 20-character account numbers
 * by account type. The methods share no state and can be called in any order. rellenaCeros is the
 * padding step reused by importeToChar and inmporteToCharInPoint. VerificaCuenta reports its
 * verdict through a RespuestaValidaCuenta holding a flag and a message. Apart from the two Banamex
 * name checks, which test for null, string arguments are dereferenced without a null check.
 */
package cu.bassol.utils;

import cu.bassol.model.utils.RespuestaValidaCuenta;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UtilString {
    
    /**
     * Uses only the first comma and the first slash. It returns true when the comma comes before a
     * slash that is not at index 0 and the text between them is not blank. For example,
     * "Perez,Juan/X" has the comma at 5 and the slash at 10, so substring(6,10) is "Juan" and the
     * result is true. It also prints debug lines to standard output.
     */
    public static boolean validaOrdendePago(String Beneficiario) {
        boolean bandera=false;
        int posComa = Beneficiario.indexOf(",");
        int posDiagonal=Beneficiario.indexOf("/");
        System.out.println("Datos pos "+posComa+"  "+posDiagonal);
        if(posComa>=0 && posDiagonal>0){
            
            if(posComa>posDiagonal){
                bandera=false; 
            }else{
                String cadena=null;
               if(posComa>=0){
                   cadena=Beneficiario.substring(posComa+1, posDiagonal);
                   System.out.println("Cadena a  validar "+cadena);
                   if(cadena.trim().length()>0){
                       bandera=true;
                   }else{
                       bandera=false;
                   }
               }
            }
        }else{
            bandera=false;
        }
        return bandera;
    }
    
    /**
     * When side is 1 the zeros go on the left, and any other value pads on the right. The input is
     * never truncated, so a string already at or beyond max comes back unchanged. For example,
     * ("45",5,1) gives "00045".
     */
    public static String rellenaCeros(String cadena, int max, int side){
        String tmp=cadena;
        if(side==1){
            for(int i=tmp.length();i<max;i++){
                tmp="0"+tmp;
            }
        }else{
            for(int i=tmp.length();i<max;i++){
                tmp=tmp+"0";
            }
        }
        return tmp;
    }
    /**
     * Uses the same side rule as rellenaCeros but pads with spaces.
     */
    public static String rellenaEspacios(String cadena, int max, int side){
        String tmp=cadena;
        if(side==1){
            for(int i=tmp.length();i<max;i++){
                tmp=" "+tmp;
            }
        }else{
            for(int i=tmp.length();i<max;i++){
                tmp=tmp+" ";
            }
        }
        return tmp;
    }
    
   /**
    * The value 46 is the character code of '.'. The first dot is removed only when it is past
    * index 0, and the remaining digits are left-padded to num+dec. The count of decimal digits is
    * kept as given; dec only adds to the width. For example, "123.45" with num 10 and dec 2
    * becomes "12345" and then "000000012345".
    */
   public static String importeToChar(String importe,int num, int dec){
       int pos=importe.indexOf(46);
       String newCadena=null;
       if(pos>0){
           newCadena=importe.substring(0, importe.indexOf(46))+importe.substring(importe.indexOf(46)+1);
           newCadena=rellenaCeros(newCadena,num+dec,1); 
       }else{
           newCadena=rellenaCeros(importe,num+dec,1);
       }
       return newCadena; 
   }
   /**
    * Returns null when there is no dot or the dot is at index 0. Otherwise the decimals are
    * right-padded to at least two digits and the whole "int.dec" text is left-padded to 20
    * characters, so "7.5" becomes sixteen zeros followed by "7.50".
    */
   public static String inmporteToCharInPoint(String importe){
       int pos=importe.indexOf(46);
       String newCadena=null;
               String ent=null;
               String decimales= null;
       if(pos>0){
           ent=importe.substring(0, importe.indexOf(46));
           decimales=importe.substring(importe.indexOf(46)+1);
           if(decimales.length()<2){
               decimales=rellenaCeros(decimales, 2,2);
           }
           newCadena=rellenaCeros(ent+"."+decimales, 20,1);
           
       }       
       return newCadena;
   }
   
   /**
    * Passes the sum and 2 to UtilsNumerics.redondear, then turns the result into text.
    */
   public static String SumaRedondeada(double sumaTotal){
       double sumaTotalRedondeada = new Double(UtilsNumerics.redondear(sumaTotal, 2));
       String tmp = new Double(sumaTotalRedondeada).toString();
       // Double.toString switches to exponent form for large or tiny values, such as "1.0E7".
       // Rewriting through BigDecimal at scale 2 gives "10000000.00" instead.
       if (tmp.indexOf("E")>0){
           BigDecimal amount = new BigDecimal(tmp);
           amount = amount.setScale(2, RoundingMode.HALF_UP);
           tmp = amount.toPlainString();
       }
       // Double.toString always writes a dot, so in is never -1 here. A single fractional digit
       // gets a trailing zero, so 12.5 becomes "12.50".
       int in = tmp.indexOf(".");
       if(tmp.substring(in + 1).length() == 1){
           tmp = tmp + "0";
        }
         return tmp;
   }
   
   /**
    * Counts the '0' characters and compares the count to the length. An empty string therefore
    * returns true.
    */
   public static boolean isCeros(String cadena){
       boolean bandera=false;
       int numero=0;
       for (int i=0; i<cadena.length(); i++){
           String caracter=cadena.substring(i, i+1);
           if(caracter.equalsIgnoreCase("0"))
               numero++;
       } 
       if(numero==cadena.length())
           bandera=true;
       return bandera;
   }
   /**
    * Compares patron against each single character, ignoring case. A patron of two or more
    * characters never matches, and an empty cadena returns false.
    */
   public static boolean buscaCaracter(String cadena, String patron){
       boolean bandera=false;
       int numero=0;
       for (int i=0; i<cadena.length(); i++){
           String caracter=cadena.substring(i, i+1);
           if(caracter.equalsIgnoreCase(patron)){
                numero++;
            }
       }
       if(numero>0)
           bandera=true;
       
       return bandera;
       
   }
   
    /**
     * ban set to true marks a failure, and it is passed to setIsvalid as is. When the length is
     * exactly 20, each type requires its leading positions to parse to zero. That leaves 11
     * significant digits for "01", 16 for "03", 18 for "40", and for "04" the four at positions 9
     * to 12. Any other type code with 20 characters passes with an empty message.
     */
    public static RespuestaValidaCuenta VerificaCuenta(String cuenta, String tipo){
   boolean ban = false;
   RespuestaValidaCuenta res = new RespuestaValidaCuenta();
   String mensaje = "";
   if(cuenta.length()==20){
       if(tipo.trim().equals("01")){
           String restante = cuenta.substring(0, 9);
           try{
               double valor = Double.parseDouble(restante);
               if(valor>0){
                   ban =true;
                   mensaje =  "  El valor de "+cuenta+" para el tipo de cuenta 01 (Cuenta de Cheques) no es de la longitud permitida, debe ser de 11 dígitos  \n";
               }
           }catch(Exception ex){
               ban =true;
               ex.printStackTrace();
           }
       }
       if(tipo.trim().equals("03")){
           String restante = cuenta.substring(0, 4);
           try{
               double valor = Double.parseDouble(restante);
               if(valor>0){
                   ban =true;
                   mensaje = "  El valor de "+cuenta+" para el tipo de cuenta 03 (Tarjeta) no es de la longitud permitida, debe ser de 16 dígitos  \n";
               }
           }catch(Exception ex){
               ban =true;
               ex.printStackTrace();
           }
       }
       if(tipo.trim().equals("04")){
           String restante = cuenta.substring(0, 9);
           // For "04" the tail from position 13 must also be zero. For example,
           // "00000000012340000000" passes, while a nonzero character after position 12 fails.
           String despues = cuenta.substring(13);
           try {
               double valor = Double.parseDouble(restante);
               double before = Double.parseDouble(despues);
               if (valor > 0 || before>0) {
                   mensaje = "  El valor de "+cuenta+" para el tipo de cuenta 04 (Orden de Pago) no es de la longitud permitida, debe ser de 4 dígitos  \n";
                   ban =true;
               }
           } catch (Exception ex) {
               ban =true;
               ex.printStackTrace();
           }
       }
       if(tipo.trim().equals("40")){
           String restante = cuenta.substring(0, 2);
           try{
               double valor = Double.parseDouble(restante);
               if(valor>0){
                   ban =true;
                   mensaje = "  El valor de "+cuenta+" para el tipo de cuenta 40 (CLABE) no es de la longitud permitida, debe ser de 18 dígitos  \n";
               }
           }catch(Exception ex){
               ex.printStackTrace();
               ban =true;
           }
       }
       
   }else{
       ban =true;
       mensaje = "La longitud de la cuenta debe ser de 20 dígitos para poder validarla  \n";
   }
   res.setIsvalid(ban);
   res.setMensajeError(mensaje);
   return res;
         
     
    }
    
   /**
    * Requires one or more ASCII digits and nothing else, so an empty string returns false.
    */
   public static  boolean isNumerico(String numeros) {
    String valid_numeros = "[0-9]+";
    Pattern pattern = null;
    Matcher matcher = null;
    pattern = Pattern.compile(valid_numeros);
    matcher = pattern.matcher(numeros); 
    boolean find= matcher.matches(); 
    if (!find) { 
    return false;
    }
    return true;
}
   
  public static boolean isCaracter(String cadena) {
    // Inside brackets '|' is literal, so this class accepts ASCII letters, '@', '|' and
    // whitespace. Accented letters fail.
    String valid_text = "[A-Z|a-z|@|\\s]+";
    Pattern pattern = null;
    Matcher matcher = null;
    pattern = Pattern.compile(valid_text);
    matcher = pattern.matcher(cadena); 
    boolean find= matcher.matches(); 
    if (!find) { 
    return false;
     }
    return true;
    }
  /**
   * Caracteres equivalente solo para validar correos electrónicos, los @ son los validados
   */
    public static boolean isCaracterAlfa(String cadena) {
    // Same class as isCaracter plus the digits 0 to 9, and '|' is again accepted literally.
    String valid_text = "[A-Z|0-9|a-z|@|\\s]+";
    Pattern pattern = null;
    Matcher matcher = null;
    pattern = Pattern.compile(valid_text);
    matcher = pattern.matcher(cadena);
    
    boolean find= matcher.matches(); 
    if (!find) { 
    return false;
     }
    return true;
    }
    
    public static boolean validNombreFormatoBanamex(String nombreCompleto) {
        boolean bandera=true;
        if(nombreCompleto!=null){
            //valido primero la , y despues el /
            int posComa = nombreCompleto.indexOf(",");
            int posDiagonal=nombreCompleto.indexOf("/");
            String espacio = "";
            int existeNombre = 0;
            int existeAPAT = 0;
            // Both separators must sit past index 0, which also keeps the substring(pos - 1, pos)
            // reads below in range.
            if (posComa >0 && posDiagonal>0) {
                // cuando el caracter anterior a la , o a la / es un espacio entonces error
                espacio = nombreCompleto.substring(posComa - 1, posComa);
                if(espacio.equals(" ")){
                    return false;
                }
                espacio = nombreCompleto.substring(posDiagonal - 1, posDiagonal);
                if(espacio.equals(" ")){
                    return false;
                }
                // If the comma comes after the slash, this prefix holds no comma, campos has one
                // element and the check fails. Because split drops trailing empty fields,
                // "Perez,/" also yields one field and fails. "Perez,Juan/" passes.
                String cadenaValidacion = nombreCompleto.substring(0,posDiagonal);//cadena antes de barra diagonal
                    String[] campos = cadenaValidacion.split(",");
                    if (campos[0] != null && campos[0].trim().length() > 0) {
                        existeNombre = 1;
                    }
                    if (campos.length>1 && campos[1] != null && campos[1].trim().length() > 0) {
                        existeAPAT = 1;
                    }
                    if (existeNombre == 1 && existeAPAT == 1) {
                        bandera = true;
                    } else {
                        bandera = false;
                    }
            }else{
                bandera=false;
            }
        }else{
            bandera=false;
        }             
        return bandera;
    }
    
    public static boolean validaFormatoBanamexMoral(String nombreCompleto) {
        boolean bandera=true;
        if(nombreCompleto!=null){
            //valido primero la , y despues el /
            int posComa = nombreCompleto.indexOf(",");
            int posDiagonal=nombreCompleto.indexOf("/");
           
            // The comma must be the first character, and the first slash must be the last
            // character once trailing spaces are trimmed. For example, ",EMPRESA SA/" passes,
            // while "X,EMPRESA/" fails.
            if(posComa==0&&posDiagonal==nombreCompleto.trim().length()-1){
                //cadena a validar la , y la Diagonal  y ver que tenga datos en medio
                String enmedio =nombreCompleto.substring(posComa+1, posDiagonal);
                if(enmedio.trim().length()>0){
                    bandera=true;
                }else{
                    bandera=false;
                }
            }else{
                bandera=false;  
            }   
        }
        return bandera;     
    }
    

}
