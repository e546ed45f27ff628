/*
 * Checks the contents of Swing text fields, check boxes and combo boxes against per-row rules
 * written as colon-separated descriptor strings, and builds one combined error message.
 * validaCampos walks the descriptor table, reads each component and passes text fields to
 * validaText, which picks a check by the rule name in the descriptor. Date parts, full-name parts
 * and range bounds are spread over consecutive rows, so validaText keeps their partial values in
 * instance fields until the closing row of the group arrives. Components that fail are queued in
 * focus, and validaCampos moves keyboard focus to the first one queued. isEmail and
 * validaFechaNacimiento are separate checks that read none of this per-row state.
 */
package cu.bassol.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Validates Swing form fields from a table of descriptors, collecting every failure into one
 * message and focusing the first failing component. Date, full-name and range checks keep
 * partial state in instance fields between rows, so one instance must see the related rows in
 * order within one pass.
 */
public class ValidaForma {
    
    /**
     * Most messages are appended after the field label, as in label followed by msgNumerico.
     * msgIncompleto, msgCombo and msgCheck are appended before the label instead, and each entry
     * ends with a newline.
     */
    private static final String msgNumerico=" Sólo se aceptan números ";
    private static final String msgDifCero=" Debe ser mayor a cero ";
    private static final String msgHoras=" Sólo se aceptan números y de 1 a 24 horas";
    private static final String msgSegundos=" Sólo se aceptan números y de 0 a 59 segundos";
    private static final String msgDecimal=" El formato con decimales esta mal";
    private static final String msgPtoDecimal=" Sólo poner un punto decimal";
    private static final String msgDosDecimal=" Sólo deben ser uno o dos dígitos decimales";
    private static final String msgLongDecimal=" La cantidad sin decimales no puede exceder los 16 dígitos";
    private static final String msgTexto=" Debe ser alfabético sin acento ";
    private static final String msgAlfa=" No se aceptan caracteres especiales ";
    private static final String msgFecha=" Inválida ";
    private static final String msgIncompleto=" Completa el campo : ";
    private static final String msgCombo=" No ha seleccionado ";
    private static final String msgCheck=" No marco ningna opción ";
    private static final String msgRfc=" El formato del rfc esta incorrecto ";
    private static final String msgCurp=" El formato del curp esta incorrecto ";
    private static final String msgEmail=" El formato es incorrecto";
     
    /**
     * The text, alfa and curp character classes below also accept a literal '|', because inside
     * brackets '|' is a plain character and not alternation. The text and alfa branches therefore
     * reject '|' with a separate character scan.
     */
    private final String valid_numeros="[0-9]+";
    /**
     * Accepts digits and dots in any order and in any number, so the decimal and importeM0
     * branches check how many dots there are and where they sit.
     */
    private final String valid_decimal="[0-9.]+";
    private final String valid_text="[A-Z|a-z|@|\\s]+";//letras minusculas y mayusculas, @ y espacios
    private final String valid_alfa="[A-Z|0-9|a-z|@|\\s]+";
    /**
     * Three or four letters or spaces, then six digits, then three word characters (letters,
     * digits or underscore). It is anchored and also run with matches(), so the whole field must
     * fit, for example 13 characters when the prefix has four letters. Lower case letters and
     * spaces are accepted in the prefix.
     */
    static final String valid_rfc="^([A-Za-z\\s]{3,4})\\d{6}([A-Za-z\\w]{3})$";
    /**
     * Eighteen characters in all: four capital letters or Ñ, six digits, six capital letters or Ñ,
     * then two digits.
     */
    private final String valid_curp="[A-Z|Ñ]{4}[0-9]{6}[A-Z|Ñ]{6}[0-9]{2}";
    /**
     * A local part of letters, digits, dot, underscore or hyphen, then @, then a domain that may
     * also hold umlauts, then a final dot with two to four ASCII letters. An ending of five
     * letters fails.
     */
    private final String valid_email="[A-Za-z0-9._-]+@[A-Za-z0-9äöüÄÖÜ.-]+\\.[A-Za-z]{2,4}";

    /**
     * Components whose rows failed, in the order the failures were recorded. A component appears
     * once for each check that fails on it, and validaCampos focuses the first entry.
     */
    private List focus=new ArrayList();
    /**
     * The component of the row that validaCampos is processing. validaText reads it to queue
     * failures, so it must be set before validaText runs for that row.
     */
    private Object elemento;
    /**
     * Day, month and year digits are concatenated here as each row is validated, for example "05"
     * + "03" + "1990" gives "05031990". The buffer is reset once the year row has been checked.
     */
    StringBuffer fecha= new StringBuffer(10);
    /**
     * Day, month and year digits of the diaNacimientoPago, mesNacimientoPago and
     * annoNacimientoPago rows, read back by position in the year row.
     */
    StringBuffer fechaNacimientoPago= new StringBuffer(10);
    /**
     * Shared by the Tarjetas and the TarjetasMenor date groups, so within one pass a group must
     * reach its year row before the other group's rows begin.
     */
    StringBuffer fechaNacimientoTarjeta= new StringBuffer(10);
    /**
     * Digits of the BeneficiarioPagomatico date group, laid out and read the same way as
     * fechaNacimientoPago.
     */
    StringBuffer fechaNacimientoPagomatico= new StringBuffer(10);
    StringBuffer fechaNacimientoPerfil= new StringBuffer(10);
    /**
     * The initial capacity of 60 only sizes the buffer and puts no limit on its length. The length
     * limit comes from the materno row's descriptor.
     */
    StringBuffer nombreCompleto= new StringBuffer(60);
    /**
     * An empty value means no start of range is pending.
     */
    String rango1 ="";
    /**
     * Holds the contents of the current alfa field for its length check, and is cleared after
     * each check.
     */
    StringBuffer var_alfa=new StringBuffer();//para controlar los campos tipo alfa
    /**
     * One calendar shared by every date group. Each day row replaces it with a fresh non-lenient
     * calendar holding the current time, and the month and year rows only change its fields. The
     * validity check in a year row therefore sees the day from the most recent day row.
     */
    GregorianCalendar valid_fecha=new GregorianCalendar();
    
    
    public ValidaForma() {
        
    }
    //valida un correo que este incorrecto
    public boolean isEmail(String correo){
        Pattern pattern = null;
        Matcher matcher = null;
        
        // Matches the whole string against valid_email. On a mismatch it shows a modal dialog with
        // no parent component and returns false only after the dialog closes. A null argument
        // makes Pattern.matcher throw NullPointerException.
        pattern=Pattern.compile(valid_email);
        matcher=pattern.matcher(correo);
        boolean find=matcher.matches();
        if(!find){
            JOptionPane.showMessageDialog(null, msgEmail);
            return false;
        }else{
            return true;
        }
    }
    
    //valida campos con la misma validación
    public Error validaCampos(Object[][] elementos){

        // Column 0 of each row is the component and column 1 is a descriptor "label:type:min". For
        // importeM0, decimal, nombre, paterno, materno and alfa the descriptor is
        // "label:type:min-max". Messages from all rows accumulate in msgError, and the returned
        // error object carries the combined text as its message.
        Error error=new Error();
        StringBuffer msgError=new StringBuffer();
        // Counters and flags for check-box rows. They last for one call only, unlike the date,
        // name and range state kept in fields.
        int contador_checkSimple=0;
        int contador_checkCompuesto=0;
        String checkCompuesto=null;
        boolean hasCheck=false;
        
        String[] limites=null;
        for(int i=0;i<=elementos.length-1;i++){

            // Every row, check boxes and combo boxes included, needs at least three
            // colon-separated parts, and the third part (or the part before "-") must be a number.
            // Otherwise the index is out of bounds or the Integer parse throws, and the exception
            // leaves this method.
            String parametros=(String)elementos[i][1];
            String[] valores=parametros.split(":");

            int parametroMinLongitud;
            // For these types the third part is "min-max". min is the required trimmed length used
            // here, and validaText reads max. For example, "Importe:importeM0:1-16" gives a
            // minimum of 1 and a maximum of 16.
            if(valores[1].equals("importeM0")||valores[1].equals("decimal")||valores[1].equals("nombre")||valores[1].equals("paterno")||valores[1].equals("materno")||valores[1].equals("alfa")){
                limites=valores[2].split("-");
                parametroMinLongitud = new Integer(limites[0]);
            }else{
                parametroMinLongitud=new Integer(valores[2]);
            }

            // Kept in the field so that validaText can queue this component when one of its checks
            // fails.
            elemento=elementos[i][0];
            if(elementos[i][0] instanceof JTextField){

                // Lengths and checks use the trimmed text, so a field holding only spaces counts
                // as empty.
                String contenido=((JTextField)elementos[i][0]).getText().trim();
                int minLongitud=contenido.length();
                // A minimum above zero makes the field required: with a minimum of 3, the text
                // "ab" gets msgIncompleto and its type check is skipped. A minimum of zero makes
                // the field optional and checks only non-empty text. A negative minimum skips the
                // field entirely.
                if(parametroMinLongitud>0){//si es un campo obigatorio

                    if(minLongitud>=parametroMinLongitud){//si la longitud es aceptada
                        this.validaText(valores, contenido, msgError, error);
                    }else{//si la longitud no es aceptada
                        msgError.append(msgIncompleto).append(valores[0].toString()).append("\n");
                        error.setError(true);
                        focus.add(elemento);
                    }
                    
                }else if(parametroMinLongitud==0){//si es un campo optativo

                    if(contenido.length()>0)//si existe algo
                        this.validaText(valores, contenido, msgError, error);
                }

            }else if(elementos[i][0] instanceof JCheckBox){

                // Set by any check-box row. The group check after the loop also needs a
                // checkCompuesto label to have been recorded.
                hasCheck=true;

                JCheckBox check=(JCheckBox)elementos[i][0];
                //checkSimple ocurre cuando es un boton individual que no pertenece a otrso botones
                if(valores[1].equals("checkSimple")){
                    
                    // contador_checkSimple is shared by all checkSimple rows of this call, so a
                    // row is flagged only while no checkSimple box seen so far is selected. An
                    // unselected row followed by a selected one gives one message; a selected row
                    // followed by an unselected one gives none.
                    if(check.isSelected())
                        contador_checkSimple++;

                    if(contador_checkSimple==0){
                        msgError.append(msgCheck).append(valores[0].toString()).append("\n");
                        error.setError(true);
                        focus.add(elemento);
                    }
                }

                if(valores[1].equals("checkCompuesto")){
                    // The label of the last checkCompuesto row names the group in the message
                    // after the loop. One selected box anywhere in the group satisfies it.
                    checkCompuesto=valores[0].toString();
                    
                    if(check.isSelected()){
                        contador_checkCompuesto++;
                    }
                }

            }else if(elementos[i][0] instanceof JComboBox){
                JComboBox combo=(JComboBox)elementos[i][0];
System.out.println(" Combo en valida "+combo.getSelectedIndex());
                // getSelectedIndex returns -1 when nothing is selected, and index 0 is treated the
                // same way, so the first entry of every combo counts as not chosen.
                if(combo.getSelectedIndex()<=0){
                    msgError.append(msgCombo).append(valores[0].toString()).append("\n");
                    error.setError(true);
                    focus.add(elemento);                    
                }
            }
        }
        // Raised when a checkCompuesto row was present and no checkCompuesto box was selected.
        // Focus goes to whatever component was processed last.
        if(hasCheck&&checkCompuesto!=null&&contador_checkCompuesto==0){
            msgError.append(msgCheck).append(checkCompuesto).append("\n");
            error.setError(true);
            focus.add(elemento);
        }
        // Only the earliest recorded failure is focused. requestFocus is called through the
        // concrete type, so a queued component of any other type gets no focus.
        if(focus.size()>0){
            Iterator it=focus.iterator();
            Object elementoFocus=it.next();
            if(elementoFocus instanceof JTextField)
                ((JTextField) elementoFocus).requestFocus();
            else if(elementoFocus instanceof JCheckBox)
                ((JCheckBox) elementoFocus).requestFocus();
            else if(elementoFocus instanceof JComboBox)
                ((JComboBox) elementoFocus).requestFocus();

        }

        // The message is set whether or not any row failed.
        error.setMensaje(msgError.toString());
        return error;
    }
    
    /**
     * Runs the check named by valores[1] on text that is already trimmed. On failure it appends a
     * label-prefixed message, calls setError(true) and queues the elemento field into focus. The
     * if-else chain takes at most one branch, and the rango1/rango2 check is a separate if after
     * the chain. A type name that matches no branch applies no check.
     */
    public void validaText(String[] valores, String contenido, StringBuffer msgError, Error error){
//exp regulares
//tipos de validacion lertras, numeros, alfa, fecha, rango, rfc y curp
        if(valores[1].equals("alfabetico")){
            Pattern pattern = Pattern.compile(valid_text);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgTexto).append("\n");
                error.setError(true);
                focus.add(elemento);
            }
            // error is shared by every row of the pass, so getError() is already true after any
            // earlier failure. In that case the '|' scan is skipped, and for example "ab|c" passes
            // this branch.
            if(!error.getError()){//si no hay algun otro error
 
                for(int i=0;i<contenido.length();i++){
                    String caracter=contenido.substring(i, i+1);

                    if(caracter.equalsIgnoreCase("|")){//significa que no es alfabetico
                        msgError.append(valores[0].toString()).append(msgTexto).append("\n");
                        error.setError(true);
                        focus.add(elemento);
                        break;
                    }
                }
            }
        }else if(valores[1].equals("numerico")){
            // One or more ASCII digits of any length; leading zeros are allowed.
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();
            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
                error.setError(true);
                focus.add(elemento);
            }

        }else if(valores[1].equals("numericoM0")){
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();
            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
                error.setError(true);
                focus.add(elemento);
            }else{
                // The value is parsed only after the digit check. A value above Long.MAX_VALUE
                // makes new Long throw NumberFormatException, and nothing here catches it. "000"
                // parses to 0 and fails.
                if(new Long(contenido).longValue()==0){
                    msgError.append(valores[0].toString()).append(msgDifCero).append("\n");
                    error.setError(true);
                    focus.add(elemento);
                }
            }

        }else if(valores[1].equals("decimal")){
            Pattern pattern = Pattern.compile(valid_decimal);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();
            // limites[1] is the maximum digit count for a value without a dot; "1-16" allows 16.
            // valores[2] must carry the "-max" part, or limites[1] is out of bounds.
            String[] limites=valores[2].split("-");

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgDecimal).append("\n");
                error.setError(true);
                focus.add(elemento);
            }
            else if(contenido.contains(".")){
                // StringTokenizer drops empty pieces. "12.5" gives two tokens, ".5" and "12." give
                // one each, "." gives none and "1..2" gives two. decimal ends up holding the last
                // token.
                StringTokenizer subelementos=new StringTokenizer(contenido,".");//retorna todo lo que esta antes del punto y despues del punto
                int puntos=0;
                String decimal="";
                while(subelementos.hasMoreTokens()){
                    decimal=subelementos.nextToken();
                    puntos++;
                }
                // Two pieces means a single dot with digits on both sides. More than two pieces,
                // none, or a second dot mean extra dots.
                if(puntos>2||puntos==0||contenido.indexOf(".")!=contenido.lastIndexOf(".")){//es mas de un punto
                    msgError.append(valores[0].toString()).append(msgPtoDecimal).append("\n");
                    error.setError(true);
                    focus.add(elemento);
                }else{


                    // The last token is taken as the fraction, so with a single token the whole
                    // number is measured. "12." passes with two digits, while "123." fails with
                    // msgDosDecimal.
                    if(decimal.length()>2){//no es solo uno o dos digitos despues del punto
                        msgError.append(valores[0].toString()).append(msgDosDecimal).append("\n");
                        error.setError(true);
                        focus.add(elemento);
                    }
                    if(decimal.length()==1){
                        contenido+="0";//anade un cero si es solo un decimal
                    }
                }
            }else{
                // Only a value without a dot is checked against the maximum. When there is a dot,
                // the integer part has no length limit here.
                if(contenido.length()>new Integer(limites[1])){
                    msgError.append(valores[0].toString()).append(msgLongDecimal).append("\n");
                    error.setError(true);
                    focus.add(elemento);
                }else{
                    contenido+=".00";
                }
            }
        }else if(valores[1].equals("importeM0")){

            // Same dot and length rules as decimal, plus a check that the amount is not zero.
            Pattern pattern = Pattern.compile(valid_decimal);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();
            String[] limites=valores[2].split("-");

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgDecimal).append("\n");
                error.setError(true);
                focus.add(elemento);
            }
            else if(contenido.contains(".")){
                StringTokenizer subelementos=new StringTokenizer(contenido,".");//retorna todo lo que esta antes del punto y despues del punto
                int puntos=0;
                String decimal="";
                String entero="";
                while(subelementos.hasMoreTokens()){
                    decimal=subelementos.nextToken();
                    // entero keeps the first token and decimal keeps the last. With a single token
                    // both hold that token, so ".0" and "0." each give one zero token.
                    if(puntos==0)
                        entero=decimal;
                    puntos++;
                }
                if(puntos>2||puntos==0||contenido.indexOf(".")!=contenido.lastIndexOf(".")){//es mas de un punto
                    msgError.append(valores[0].toString()).append(msgPtoDecimal).append("\n");
                    error.setError(true);
                    focus.add(elemento);
                }else{
                    if(decimal.length()>2){//no es solo uno o dos digitos despues del punto
                        msgError.append(valores[0].toString()).append(msgDosDecimal).append("\n");
                        error.setError(true);
                        focus.add(elemento);
                    }
                    if(decimal.length()==1){
                        contenido+="0";//anade un cero si es solo un decimal
                    }
                    // The amount counts as zero only when both pieces parse to zero: "0.00" fails
                    // and "0.01" passes. This check also runs after msgDosDecimal, so "0.000" gets
                    // both messages.
                    if(new Long(entero).longValue()==0&&new Long(decimal).longValue()==0){
                        msgError.append(valores[0].toString()).append(msgDifCero).append("\n");
                        error.setError(true);
                        focus.add(elemento);
                    }
                }
            }else{
                // Without a dot, the length limit is checked first, and only a value within it is
                // tested for zero. For example, "0" or "000" with a maximum of 16 gets msgDifCero.
                if(contenido.length()>new Integer(limites[1])){
                    msgError.append(valores[0].toString()).append(msgLongDecimal).append("\n");
                    error.setError(true);
                    focus.add(elemento);
                }else{
                   if(new Long(contenido).longValue()==0){
                    msgError.append(valores[0].toString()).append(msgDifCero).append("\n");
                    error.setError(true);
                    focus.add(elemento);
                }else{
                    contenido+=".00";
                }
                }

            }
        }else if(valores[1].equals("alfa")){

            // Letters, digits, @ and whitespace, with a maximum length taken from the "min-max"
            // part of the descriptor.
            Pattern pattern = Pattern.compile(valid_alfa);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();
            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgAlfa).append("\n");
                error.setError(true);
                focus.add(elemento);
            }
            else{
                // The buffer is cleared after every length check, so each alfa row is measured on
                // its own.
                var_alfa.append(contenido);//se controlan los campos que no aceptan alfanumericos

                String[] limites=valores[2].split("-");
                // With limites "1-30", a value of 31 characters fails. The length counts
                // characters after trimming.
                if(var_alfa.length()>new Integer(limites[1])){
                    msgError.append(valores[0].toString()).append(" No puede Exceder la longitud de ").append(new Integer(limites[1])).append("Caracteres \n");
                    error.setError(true);
                    focus.add(elemento);
                    var_alfa=new StringBuffer();
                }else{
                    // The buffer is also cleared on success, ready for the next alfa row.
                    var_alfa=new StringBuffer();
                }
                // Same shared-flag rule as the alfabetico scan. A length failure just above, or
                // any earlier failure in the pass, skips the '|' scan.
                if(!error.getError()){//si no hay algun otro error

                    for(int i=0;i<contenido.length();i++){
                        String caracter=contenido.substring(i, i+1);

                        if(caracter.equalsIgnoreCase("|")){//significa que no es alfabetico
                            msgError.append(valores[0].toString()).append(msgTexto).append("\n");
                            error.setError(true);
                            focus.add(elemento);
                            break;
                        }
                    }
                }

            }
        }else if(valores[1].equals("alfanumerico")){

            // Same character rule as alfa but with no maximum. Its descriptor must therefore use a
            // plain number as the third part, because "1-30" would fail the Integer parse in
            // validaCampos.
            Pattern pattern = Pattern.compile(valid_alfa);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgAlfa).append("\n");
                error.setError(true);
                focus.add(elemento);
            }
            if(!error.getError()){//si no hay algun otro error
                for(int i=0;i<contenido.length();i++){
                    String caracter=contenido.substring(i, i+1);

                    if(caracter.equalsIgnoreCase("|")){//significa que no es alfabetico
                        // The '|' failure here reuses msgTexto, the alphabetic wording, instead of
                        // msgAlfa.
                        msgError.append(valores[0].toString()).append(msgTexto).append("\n");
                        error.setError(true);
                        focus.add(elemento);
                        break;
                    }
                }
           }
        }else if(valores[1].equals("horas")){
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();
            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgHoras).append("\n");
                error.setError(true);
                focus.add(elemento);
            }else{
                // The digit check already excludes any sign, so only the upper bound can fail:
                // "24" passes and "25" fails. A value above Integer.MAX_VALUE makes new Integer
                // throw NumberFormatException.
                int horas=new Integer(contenido);
                if(horas<0||horas>=25){
                    msgError.append(valores[0].toString()).append(msgHoras).append("\n");
                    error.setError(true);
                    focus.add(elemento);
                }
            }
        }else if(valores[1].equals("segundos")){
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();
            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgSegundos).append("\n");
                error.setError(true);
                focus.add(elemento);
            }else{
                // Accepts 0 through 59; "60" fails. The same overflow rule as the hours branch
                // applies.
                int horas=new Integer(contenido);
                if(horas<0||horas>=60){
                    msgError.append(valores[0].toString()).append(msgSegundos).append("\n");
                    error.setError(true);
                    focus.add(elemento);
                }
            }
        }else if(valores[1].equals("rfc")){
            // valid_rfc is anchored and applied to the whole trimmed text, so a leading or
            // trailing extra character fails.
            Pattern pattern = Pattern.compile(valid_rfc);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgRfc).append("\n");
                error.setError(true);
                focus.add(elemento);
            }

        }else if(valores[1].equals("curp")){

            // Only capital letters match, and the text is not upper-cased first, so lower case
            // input fails.
            Pattern pattern = Pattern.compile(valid_curp);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgCurp).append("\n");
                error.setError(true);
                focus.add(elemento);
            }
        }else if(valores[1].equals("dia")){
            // Opens a date group whose rows must arrive in the order dia, mes, anno, because this
            // row replaces valid_fecha. The new calendar starts from the current time, and only
            // the day is set here.
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
                error.setError(true);
                focus.add(elemento);

            }else{
                valid_fecha=new GregorianCalendar();
                // With leniency off, set() stores out-of-range values without complaint. The check
                // happens when the year row calls getTime(); for example, day 31 with month 04
                // throws there.
                valid_fecha.setLenient(false);
                valid_fecha.set(Calendar.DAY_OF_MONTH, new Integer(contenido));
                // fecha only gathers the digits. Validity comes from valid_fecha alone.
                fecha.append(contenido);
            }

        }else if(valores[1].equals("mes")){
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
                error.setError(true);
                focus.add(elemento);
            }else{
                // The month is typed 1-based and stored 0-based. "02" becomes 1, while "13"
                // becomes 12 and "00" becomes -1, and both of those fail at getTime() in the year
                // row.
                valid_fecha.set(Calendar.MONTH, new Integer(contenido)-1);
                fecha.append(contenido);

            }

        }else if(valores[1].equals("anno")){
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
                error.setError(true);
                focus.add(elemento);
            }else{
                // Setting the year completes the calendar. getTime() then recomputes it and, with
                // leniency off, throws for any impossible combination, such as day 29 of month 02
                // in a year not divisible by 4.
                valid_fecha.set(Calendar.YEAR, new Integer(contenido));
                fecha.append(contenido);

                try {//valida que la fecha tenga una fecha correcta
                    valid_fecha.getTime();
                    fecha=new StringBuffer();

               } catch (Exception e) {
                    fecha=new StringBuffer();
                    msgError.append(valores[0].toString()).append(msgFecha).append("\n");
                    error.setError(true);
                    focus.add(elemento);
               }
            }

        }else if(valores[1].equals("diaNacimiento")){
            // A birth-date group that uses the same order and the same shared valid_fecha as
            // dia/mes/anno, and adds a year range in its year row.
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
                error.setError(true);
                focus.add(elemento);

            }else{
                valid_fecha=new GregorianCalendar();
                valid_fecha.setLenient(false);
                valid_fecha.set(Calendar.DAY_OF_MONTH, new Integer(contenido));
                fecha.append(contenido);
            }

        }else if(valores[1].equals("mesNacimiento")){
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
                error.setError(true);
                focus.add(elemento);
            }else{
                valid_fecha.set(Calendar.MONTH, new Integer(contenido)-1);
                fecha.append(contenido);

            }

        }else if(valores[1].equals("annoNacimiento")){
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
                error.setError(true);
                focus.add(elemento);
            //Forma para conocer si se introduce una fecha no permitible como 00
            }else if(Integer.parseInt(contenido)>=1900&&Integer.parseInt(contenido)<=2008){
                valid_fecha.set(Calendar.YEAR, new Integer(contenido));
                fecha.append(contenido);

                try {//valida que la fecha tenga una fecha correcta
                    valid_fecha.getTime();
                    fecha=new StringBuffer();

               } catch (Exception e) {
                    fecha=new StringBuffer();
                    msgError.append(valores[0].toString()).append(msgFecha).append("\n");
                    error.setError(true);
                    focus.add(elemento);
               }
            }else{
                msgError.append("Debe introducir una fecha valida en "+valores[0]+"\n");
                error.setError(true);
                focus.add(elemento);
            }

        }else if(valores[1].equals("diaNacimientoPago")){
            // Starts the Pago birth-date group. Its digits go to fechaNacimientoPago, while the
            // calendar is still the shared valid_fecha.
            boolean valida=false;
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
                error.setError(true);
                focus.add(elemento);

            }else{
                valid_fecha=new GregorianCalendar();
                valid_fecha.setLenient(false);
                valid_fecha.set(Calendar.DAY_OF_MONTH, new Integer(contenido));
                fechaNacimientoPago.append(contenido);
            }

        }else if(valores[1].equals("mesNacimientoPago")){
            boolean valida=false;
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
                error.setError(true);
                focus.add(elemento);

            }else{
                valid_fecha.set(Calendar.MONTH, new Integer(contenido)-1);
                fechaNacimientoPago.append(contenido);
            }

        }else if(valores[1].equals("annoNacimientoPago")){
            boolean valida=false;
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
            msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
            error.setError(true);
            focus.add(elemento);
            }else{
            valid_fecha.set(Calendar.YEAR, new Integer(contenido));
            fechaNacimientoPago.append(contenido);
            try {//valida que la fecha tenga una fecha correcta
            valid_fecha.getTime();
            //Extraemos la fecha del contenido
            int d1=Integer.parseInt(fechaNacimientoPago.substring(0, 2));
            int m1=Integer.parseInt(fechaNacimientoPago.substring(2, 4));
            int y1=Integer.parseInt(fechaNacimientoPago.substring(4, 8));
                    Calendar c2=new GregorianCalendar();
                    // from uses the typed month number as given, and to uses today's Calendar
                    // month plus one. The day count is the difference between the two instants,
                    // divided by 86,400,000 milliseconds per day and rounded.
                    long from = new GregorianCalendar(y1, m1, d1).getTime().getTime();
                    long to = new GregorianCalendar(
                        c2.get(Calendar.YEAR),
                        c2.get(Calendar.MONTH) + 1,
                        c2.get(Calendar.DATE)
                    ).getTime().getTime();
                    double difference = to - from;
                    long days = Math.round(difference / (1000 * 60 * 60 * 24));
                    // Fails when the birth date lies less than one day before today, which
                    // includes any future date, or more than 36890 days before it.
                    if(days<1|days>36890){
                        valida=false;
                        msgError.append(valores[0].toString()).append(msgFecha).append("\n");
                        error.setError(true);
                        focus.add(elemento);
                    }
                    // Cleared here and in the catch, so the digits are never prefixed to the next
                    // date.
                    fechaNacimientoPago=new StringBuffer();

               } catch (Exception e) {
                    fechaNacimientoPago=new StringBuffer();
                    msgError.append(valores[0].toString()).append(msgFecha).append("\n");
                    error.setError(true);
                    focus.add(elemento);
               }
            }

        }else if(valores[1].equals("diaNacimientoTarjetas")){
            // Adult date group: same buffer layout and day count as the Pago group, but with a
            // higher lower bound.
            boolean valida=false;
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
                error.setError(true);
                focus.add(elemento);

            }else{
                valid_fecha=new GregorianCalendar();
                valid_fecha.setLenient(false);
                valid_fecha.set(Calendar.DAY_OF_MONTH, new Integer(contenido));
                fechaNacimientoTarjeta.append(contenido);
            }

        }else if(valores[1].equals("mesNacimientoTarjetas")){
            boolean valida=false;
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
                error.setError(true);
                focus.add(elemento);

            }else{
                valid_fecha.set(Calendar.MONTH, new Integer(contenido)-1);
                fechaNacimientoTarjeta.append(contenido);
            }

        }else if(valores[1].equals("annoNacimientoTarjetas")){
            boolean valida=false;
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
            msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
            error.setError(true);
            focus.add(elemento);
            }else{
            valid_fecha.set(Calendar.YEAR, new Integer(contenido));
            fechaNacimientoTarjeta.append(contenido);
            try {//valida que la fecha tenga una fecha correcta
            valid_fecha.getTime();
            //Extraemos la fecha del contenido
            int d1=Integer.parseInt(fechaNacimientoTarjeta.substring(0, 2));
            int m1=Integer.parseInt(fechaNacimientoTarjeta.substring(2, 4));
            int y1=Integer.parseInt(fechaNacimientoTarjeta.substring(4, 8));
                //Validamos la fecha para mayores de edad
                    Calendar c2=new GregorianCalendar();
                    long from = new GregorianCalendar(y1, m1, d1).getTime().getTime();
                    long to = new GregorianCalendar(
                        c2.get(Calendar.YEAR),
                        c2.get(Calendar.MONTH) + 1,
                        c2.get(Calendar.DATE)
                    ).getTime().getTime();
                    double difference = to - from;
                    long days = Math.round(difference / (1000 * 60 * 60 * 24));
                    // Rejects fewer than 6575 days as well as more than 36890 days, so a birth
                    // date 6574 days back fails and one 6575 days back passes.
                    if(days>36890|days<6575/*18años*/){
                        valida=false;
                        msgError.append(valores[0].toString()).append(msgFecha).append("\n");
                        error.setError(true);
                        focus.add(elemento);
                    }
                    fechaNacimientoTarjeta=new StringBuffer();

               } catch (Exception e) {
                    fechaNacimientoTarjeta=new StringBuffer();
                    msgError.append(valores[0].toString()).append(msgFecha).append("\n");
                    error.setError(true);
                    focus.add(elemento);
               }
            }

        }else if(valores[1].equals("diaNacimientoTarjetasMenor")){
            // The minor group also writes fechaNacimientoTarjeta, so it shares the ordering rule
            // with the Tarjetas group.
            boolean valida=false;
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
                error.setError(true);
                focus.add(elemento);

            }else{
                valid_fecha=new GregorianCalendar();
                valid_fecha.setLenient(false);
                valid_fecha.set(Calendar.DAY_OF_MONTH, new Integer(contenido));
                fechaNacimientoTarjeta.append(contenido);
            }

        }else if(valores[1].equals("mesNacimientoTarjetasMenor")){
            boolean valida=false;
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
                error.setError(true);
                focus.add(elemento);

            }else{
                valid_fecha.set(Calendar.MONTH, new Integer(contenido)-1);
                fechaNacimientoTarjeta.append(contenido);
            }

        }else if(valores[1].equals("annoNacimientoTarjetasMenor")){
            boolean valida=false;
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
            msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
            error.setError(true);
            focus.add(elemento);
            }else{
            valid_fecha.set(Calendar.YEAR, new Integer(contenido));
            fechaNacimientoTarjeta.append(contenido);
            try {//valida que la fecha tenga una fecha correcta
            valid_fecha.getTime();
            //Extraemos la fecha del contenido
            int d1=Integer.parseInt(fechaNacimientoTarjeta.substring(0, 2));
            int m1=Integer.parseInt(fechaNacimientoTarjeta.substring(2, 4));
            int y1=Integer.parseInt(fechaNacimientoTarjeta.substring(4, 8));
                //Validamos la fecha para Benecficiarios Menores de Edad
                //Entre los 14años y 18años
                    GregorianCalendar fechaActual = new GregorianCalendar();
                    fechaActual.add(Calendar.YEAR, -y1);
                    fechaActual.add(Calendar.MONTH, -(m1-1));
                    fechaActual.add(Calendar.DAY_OF_MONTH, -(d1-1));
                    
                    int diffYears = fechaActual.get(Calendar.YEAR);
                    // Ages 14 through 18 pass, while 13 and 19 fail.
                    if(diffYears>=19||diffYears<14){
                        valida=false;
                        msgError.append(valores[0].toString()).append(msgFecha).append("\n");
                        error.setError(true);
                        focus.add(elemento);
                    }

                    fechaNacimientoTarjeta=new StringBuffer();

               } catch (Exception e) {
                    fechaNacimientoTarjeta=new StringBuffer();
                    msgError.append(valores[0].toString()).append(msgFecha).append("\n");
                    error.setError(true);
                    focus.add(elemento);
               }
            }

        }else if(valores[1].equals("diaNacimientoBeneficiarioPagomatico")){
            // Beneficiary date group with its own buffer, using the same layout and day count as
            // the Pago group.
            boolean valida=false;
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
                error.setError(true);
                focus.add(elemento);

            }else{
                valid_fecha=new GregorianCalendar();
                valid_fecha.setLenient(false);
                valid_fecha.set(Calendar.DAY_OF_MONTH, new Integer(contenido));
                fechaNacimientoPagomatico.append(contenido);
            }

        }else if(valores[1].equals("mesNacimientoBeneficiarioPagomatico")){
            boolean valida=false;
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
                error.setError(true);
                focus.add(elemento);

            }else{
                valid_fecha.set(Calendar.MONTH, new Integer(contenido)-1);
                fechaNacimientoPagomatico.append(contenido);
            }

        }else if(valores[1].equals("annoNacimientoBeneficiarioPagomatico")){
            boolean valida=false;
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
            msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
            error.setError(true);
            focus.add(elemento);
            }else{
            valid_fecha.set(Calendar.YEAR, new Integer(contenido));
            fechaNacimientoPagomatico.append(contenido);
            try {//valida que la fecha tenga una fecha correcta
            valid_fecha.getTime();
            //Extraemos la fecha del contenido
            int d1=Integer.parseInt(fechaNacimientoPagomatico.substring(0, 2));
            int m1=Integer.parseInt(fechaNacimientoPagomatico.substring(2, 4));
            int y1=Integer.parseInt(fechaNacimientoPagomatico.substring(4, 8));
                //Validamos la fecha para Beneficiarios de al menos 14años
                    Calendar c2=new GregorianCalendar();
                    long from = new GregorianCalendar(y1, m1, d1).getTime().getTime();
                    long to = new GregorianCalendar(
                        c2.get(Calendar.YEAR),
                        c2.get(Calendar.MONTH) + 1,
                        c2.get(Calendar.DATE)
                    ).getTime().getTime();
                    double difference = to - from;
                    long days = Math.round(difference / (1000 * 60 * 60 * 24));
                    // Requires at least 5114 days and at most 36890 days between the birth date
                    // and today.
                    if(days>36890|days<5114/*14años*/){
                        valida=false;
                        msgError.append(valores[0].toString()).append(msgFecha).append("\n");
                        error.setError(true);
                        focus.add(elemento);
                    }

                    fechaNacimientoPagomatico=new StringBuffer();

               } catch (Exception e) {
                    fechaNacimientoPagomatico=new StringBuffer();
                    msgError.append(valores[0].toString()).append(msgFecha).append("\n");
                    error.setError(true);
                    focus.add(elemento);
               }
            }

        }else if(valores[1].equals("diaMA")){//Dia Marcha Atras

            // Day row of a group that shares the plain fecha buffer with dia/mes/anno, so within
            // one pass the two groups must not interleave their rows.
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
                error.setError(true);
                focus.add(elemento);

            }else{
                valid_fecha=new GregorianCalendar();
                valid_fecha.setLenient(false);
                valid_fecha.set(Calendar.DAY_OF_MONTH, new Integer(contenido));
                fecha.append(contenido);
            }

        }else if(valores[1].equals("mesMA")){//Mes Marcha Atras
            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
                error.setError(true);
                focus.add(elemento);
            }else{
                valid_fecha.set(Calendar.MONTH, new Integer(contenido)-1);
                fecha.append(contenido);

            }

        }else if(valores[1].equals("annoMA")){//Año Marcha Atras

            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgNumerico).append("\n");
                error.setError(true);
                focus.add(elemento);
            }else{
                valid_fecha.set(Calendar.YEAR, new Integer(contenido));
                fecha.append(contenido);
                try {//valida que la fecha tenga una fecha correcta
                    valid_fecha.getTime();
                    
                    // The pattern for today follows the typed length. Six digits (2+2+2) are
                    // compared against a ddMMyy string, and any other length against ddMMyyyy, so
                    // a four-digit year needs a two-digit day and month to line up.
                    String hoy=null;
                    if(fecha.length()==6)
                        hoy=Fecha.getInstance().fechaActual("ddMMyy");
                    else
                        hoy=Fecha.getInstance().fechaActual("ddMMyyyy");

                    // fecha is cleared after the comparison whatever its result, so its digits are
                    // never prefixed to the next date group.
                    if(Fecha.compareCalendars(hoy, fecha.toString())){//Usado en Marcha Atras, no se puede poner una fecha anterior a hoy
                        msgError.append(valores[0].toString()).append(" La fecha no puede ser menor a este Día").append("\n");
                        error.setError(true);
                    }
                    fecha=new StringBuffer();

               } catch (Exception e) {
                    fecha=new StringBuffer();
                    msgError.append(valores[0].toString()).append(msgFecha).append("\n");
                    error.setError(true);
                    focus.add(elemento);
               }
            }

        }else if(valores[1].equals("email")){//E-mail

            // Same pattern as isEmail, but it adds a message instead of showing a dialog.
            Pattern pattern = Pattern.compile(valid_email);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();
            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgEmail).append("\n");
                error.setError(true);
                focus.add(elemento);
            }

        }else if(valores[1].equals("nombre")||valores[1].equals("paterno")||valores[1].equals("materno")){//Nombre completo

            // The '|' test and the regex run independently, so a value holding both '|' and a
            // digit gets the msgTexto line twice.
            Pattern pattern = Pattern.compile(valid_text);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            int pos=contenido.indexOf("|");
            if(pos>-1){//se encontro ese caracter
                msgError.append(valores[0].toString()).append(msgTexto).append("\n");
                error.setError(true);
                focus.add(elemento);
            }

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgTexto).append("\n");
                error.setError(true);
                focus.add(elemento);
            }else{

                    // All three parts go into one buffer, with no separator. The nombre row starts
                    // a new buffer and only the materno row checks the total, so nombre must come
                    // first and materno after paterno.
                    if(valores[1].equals("nombre")){
                        nombreCompleto=new StringBuffer();
                        nombreCompleto.append(contenido);
                    }else if(valores[1].equals("paterno")){
                        nombreCompleto.append(contenido);
                    }else{
                        nombreCompleto.append(contenido);
                        String[] limites=valores[2].split("-");
                        // The limit is max minus 2, so "1-62" allows 60 combined characters and
                        // parts of 20, 25 and 16 (61 in all) fail. When materno is optional and
                        // left empty, validaText is not called for it and no total is checked.
                        if(nombreCompleto.length()>new Integer(limites[1])-2){
                            msgError.append(valores[0].toString()).append(" El Nombre Completo no Puede Exceder de ").append(new Integer(limites[1])-2).append("Caracteres \n");
                            error.setError(true);
                            focus.add(elemento);
                        }else{
                            nombreCompleto=new StringBuffer();
                        }
                    }
            }

        }
        
        // Both bounds must contain digits only, and a bound that does not gets the msgAlfa line.
        if(valores[1].equals("rango1")||valores[1].equals("rango2")){

            Pattern pattern = Pattern.compile(valid_numeros);
            Matcher matcher = pattern.matcher(contenido);
            boolean matchFound = matcher.matches();

            if(!matchFound){
                msgError.append(valores[0].toString()).append(msgAlfa).append("\n");
                error.setError(true);
                focus.add(elemento);

            }else{

                //el rango 1 se guarda para validar el rango 2, luego se resetea
                if(valores[1].equals("rango1")){
                    // Kept until a rango2 row arrives. If a rango2 row comes first, rango1 is ""
                    // and no comparison is made.
                    rango1=contenido;
                }else if(valores[1].equals("rango2")){
                    // The bounds are compared as int: rango1 "10" with rango2 "5" fails, while "5"
                    // with "10" passes and clears rango1. On a failure rango1 keeps its value. A
                    // bound beyond the int range makes parseInt throw NumberFormatException.
                    if(!rango1.equals("")&&Integer.parseInt(rango1)>Integer.parseInt(contenido)){
                        msgError.append(valores[0].toString()).append(" El inicio de un rango no puede ser mayor al final \n");
                        error.setError(true);
                        focus.add(elemento);
                    }else{
                        rango1="";
                    }
                }
            }
        }
        
    }

    /**
     * Returns whether the age in completed years, taken from a buffer in ddMMyyyy layout with a
     * two-digit day and month, lies within rangoMinimo and rangoMaximo inclusive. It reads only
     * its argument, not the field of the same name, and leaves the argument unchanged. A buffer
     * shorter than eight characters makes substring throw StringIndexOutOfBoundsException.
     */
    public boolean validaFechaNacimiento(int rangoMinimo,int rangoMaximo,StringBuffer fechaNacimientoPago){
        boolean valida=true;
        // Day at positions 0-2, month at 2-4 and a four-digit year at 4-8, the same layout the
        // year rows of the birth-date groups read.
        int d1=Integer.parseInt(fechaNacimientoPago.substring(0, 2));
        int m1=Integer.parseInt(fechaNacimientoPago.substring(2, 4));
        int y1=Integer.parseInt(fechaNacimientoPago.substring(4, 8));
        
        Calendar fechaActual=new GregorianCalendar();
        int y2=fechaActual.get(Calendar.YEAR);
        // Calendar months are 0-based, so one is added to compare with the 1-based month from the
        // buffer.
        int m2=fechaActual.get(Calendar.MONTH)+1;
        int d2=fechaActual.get(Calendar.DATE);
        
        // Starts from one year less than the difference in years, then adds one if this year's
        // birthday has passed. On the birthday itself d2>d1 is false, so that year is not counted
        // yet. For someone born on day 15 of month 6, thirty calendar years earlier, today in
        // month 6 gives 30 on day 20 and 29 on day 15.
        int diffYears=(y2-y1-1)+(m2==m1?(d2>d1?1:0):(m2>=m1?1:0));//el año anterior no cuenta a menos que hayan pasado todo el año
                
        // Both bounds are inclusive: with a range of 18 to 65, ages 18 and 65 pass.
        if(diffYears<rangoMinimo|diffYears>rangoMaximo){
            return valida=false;
        }else{
            // An age of exactly 100 needs one more test, reached only when rangoMaximo is at least
            // 100. It passes only when today's month is not after the birth month and the birth
            // day is not before today's day; otherwise it returns false.
            if(diffYears==100){                
                if(m2<=m1){                    
                    if(d1<d2){
                        return valida=false;
                    }else{
                        return valida=true;
                    }
                }else{
                    return valida=false;
                }
            }else{
                return valida=true;
            }
        }
    }
}
