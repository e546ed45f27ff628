/*
 * Gathers desktop helpers behind one lazily created instance: it installs a skinned Swing look and
 * feel, centers and shows frames, hands out fixed option arrays for combo boxes, and keeps a
 * catalog of Mexican states with their postal code ranges. The two postal code validators look the
 * given state name up in that range table by exact string comparison, so the name must be spelled
 * as in getCatalogoEstados, which is also what setEstado produces from two-digit codes.
 * validaRango and validaRangoMinimo turn a start and end position into an inclusive field length
 * and compare it with a fixed width per layout and field name. Apart from the single instance, no
 * state is kept between calls.
 */
package cu.bassol.utils;

import com.l2fprod.gui.plaf.skin.Skin;
import com.l2fprod.gui.plaf.skin.SkinLookAndFeel;

import cu.bassol.model.convertir.RespuestaRango;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Esta clase permite modificar el estilo grafico de los componentes desktop, ademas de manejar la validacion de los
 * rangos del layout, obtener el CP segun el estado, setear el estado segun el codigo correspondiente, validar el CP
 * dependiendo del estado y el origen del mismo (Empleado o Beneficiario) y obtener las opciones del tipo de persona y
 * nacionalidad
 */
public class Utils {

    /**
     * Single shared instance; stays null until the first getInstance call creates it.
     */
    private static Utils utils = null;

    /**
     * Private so that callers obtain the object only through getInstance.
     */
    private Utils() {
    }

    public static Utils getInstance() {
        // The first call builds the instance; every later call returns that same object.
        if (utils == null) {
            utils = new Utils();
        }
        return utils;
    }

    /**
     * Preferencias de apariencia de las ventanas
     */
    public void lookAndFeel()
    {
        // Every exception raised while loading or installing the theme is caught and dropped
        // without any message, so the application keeps running with whatever look and feel was
        // active before.
        try {
            // The theme pack is read from this zip and made the current skin before the look and
            // feel is installed, so the SkinLookAndFeel created two lines below has a skin to draw
            // with.
            Skin theSkinToUse = SkinLookAndFeel.loadThemePack("resources/blueTurquesathemepack.zip");
            SkinLookAndFeel.setSkin(theSkinToUse);
            // Installing a new look and feel affects components created afterwards; frames already
            // on screen keep their previous look unless their component trees are updated.
            UIManager.setLookAndFeel(new SkinLookAndFeel());
        }
        catch (UnsupportedLookAndFeelException ex) {
        }
        catch (ClassNotFoundException ex) {
        }
        catch (InstantiationException ex) {
        }
        catch (IllegalAccessException ex) {
        }
        catch (Exception e) {
        }
    }

    /**
     * Places the frame in the middle of the screen and then shows it. The frame should already
     * have its final size, for example after pack or setSize, since the position is computed from
     * getSize; a frame still sized 0x0 would get its top-left corner at the screen center.
     */
    public void setWindowCentered(JFrame jframe) {
        Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension ventana = jframe.getSize();

        // Half of the free space on each axis, using integer division: a 1920x1080 screen and an
        // 800x600 frame give the location (560, 240). A frame larger than the screen gets a
        // negative offset and starts partly off screen.
        jframe.setLocation((pantalla.width - ventana.width) / 2,
                (pantalla.height - ventana.height) / 2);

        // Visibility is set only after the location, so the frame is first shown already centered.
        jframe.setVisible(true);
    }

    /**
     * Each option getter builds a new array on every call, so a caller may change the returned
     * array without affecting later calls. Index 0 holds the placeholder "-- Seleccione --", so a
     * combo box filled from it starts on that entry rather than a real choice.
     */
    public String[] getOpcionesTipoPersonaNacional() {
        String[] data = {"-- Seleccione --", "Mexicano"};
        return data;
    }

    /**
     * Foreign nationality options, with the same placeholder at index 0.
     */
    public String[] getOpcionesTipoPersonaExtranjero() {
        String[] data = {"-- Seleccione --", "Extranjero", "Estadounidense"};
        return data;
    }

    public String[] getOpcionesTipoPersonaMexicano() {
        String[] data = {"-- Seleccione --", "Física Nacional", "Física Empresarial", "Física Menor de Edad"};
        return data;
    }

    /**
     * Superset of getOpcionesTipoPersonaMexicano: the same three entries in the same order,
     * followed by the two entries for foreigners living in the country, so indexes 1 to 3 mean the
     * same in both arrays.
     */
    public String[] getOpcionesTipoPersonaSeleccione() {
        String[] data = {"-- Seleccione --", "Física Nacional", "Física Empresarial", "Física Menor de Edad", "Física Extranjera Radicada en el País", "Física Empresarial Extranjero Radicado en el País"};
        return data;
    }

    /**
     * Union of the Mexicano entry and the two foreign entries, in that order after the
     * placeholder.
     */
    public String[] getOpcionesNacionalidad() {
        String[] data = {"-- Seleccione --", "Mexicano", "Extranjero", "Estadounidense"};
        return data;
    }

    /**
     * The only option array without the placeholder; its single element is the fixed value
     * "Mexicano".
     */
    public String[] getOpcionesNacionalidadMexicano() {
        String[] data = {"Mexicano"};
        return data;
    }

    /**
     * Catalogo oficial de Estados Unidos Mexianos
     *
     * @return
     */
    public String[] getCatalogoEstados() {
        // Index 0 is the placeholder and indexes 1 to 32 are the states in the same order as the
        // rows of getCatalogoEstadosCP and as the codes "01" to "32" handled by setEstado; for
        // example index 14 is Jalisco in all three.
        String[] estados = {
            "-- Seleccione --",
            "Distrito Federal",
            "Aguascalientes",
            "Baja California",
            "Baja California Sur",
            "Campeche",
            "Coahuila",
            "Colima",
            "Chiapas",
            "Chihuahua",
            "Durango",
            "Guanajuato",
            "Guerrero",
            "Hidalgo",
            "Jalisco",
            "Estado de México",
            "Michoacán",
            "Morelos",
            "Nayarit",
            "Nuevo León",
            "Oaxaca",
            "Puebla",
            "Querétaro",
            "Quintana Roo",
            "San Luis Potosí",
            "Sinaloa",
            "Sonora",
            "Tabasco",
            "Tamaulipas",
            "Tlaxcala",
            "Veracruz",
            "Yucatán",
            "Zacatecas"
        };
        return estados;
    }

    /**
     * Catalogo oficial de Codigos Postales de Estados Unidos Mexicanos Catalogo alineado a: getCatalogoEstados()
     *
     * @return
     */
    public String[][] getCatalogoEstadosCP() {
        // Each row is {state name, lowest postal code, highest postal code}, both bounds inclusive
        // and stored as decimal strings that the validators parse with Integer.parseInt; names
        // must stay identical to getCatalogoEstados because lookups compare them with equals. Row
        // 0 has empty bounds, so parsing them throws NumberFormatException when the placeholder
        // name is passed as the state. Leading zeros are not kept: Distrito Federal starts at
        // 1000, so a code typed as "01000" parses to 1000 and falls inside its range.
        String[][] estadosCP = {
            {"-- Seleccione --", "", ""},
            {"Distrito Federal", "1000", "16999"},
            {"Aguascalientes", "20000", "20999"},
            {"Baja California", "21000", "22999"},
            {"Baja California Sur", "23000", "23999"},
            {"Campeche", "24000", "24999"},
            {"Coahuila", "25000", "27999"},
            {"Colima", "28000", "28999"},
            {"Chiapas", "29000", "30999"},
            {"Chihuahua", "31000", "33999"},
            {"Durango", "34000", "35999"},
            {"Guanajuato", "36000", "38999"},
            {"Guerrero", "39000", "41999"},
            {"Hidalgo", "42000", "43999"},
            {"Jalisco", "44000", "49999"},
            {"Estado de México", "50000", "57999"},
            {"Michoacán", "58000", "61999"},
            {"Morelos", "62000", "62999"},
            {"Nayarit", "63000", "63999"},
            {"Nuevo León", "64000", "67999"},
            {"Oaxaca", "68000", "71999"},
            {"Puebla", "72000", "75999"},
            {"Querétaro", "76000", "76999"},
            {"Quintana Roo", "77000", "77999"},
            {"San Luis Potosí", "78000", "79999"},
            {"Sinaloa", "80000", "82999"},
            {"Sonora", "83000", "85999"},
            {"Tabasco", "86000", "86999"},
            {"Tamaulipas", "87000", "89999"},
            {"Tlaxcala", "90000", "90999"},
            {"Veracruz", "91000", "96999"},
            {"Yucatán", "97000", "97999"},
            {"Zacatecas", "98000", "99999"}
        };
        return estadosCP;
    }

    /**
     * Método para validad si el Código Postal, suministrado por el usuario, de un campo esta dentro de un Estado de la
     * República Mexicana
     *
     * @param cp
     * @param estado
     * @return
     */
    public boolean getCPValido(String cp, String estado, int mensaje) {
        // The result starts as true and stays true when cp is null or empty, or when estado
        // matches no row of the catalog, so only a found state with an out-of-range code yields
        // false.
        boolean cpValido = true;
        // Debug trace to standard output of the state and code being checked.
        System.out.println("Estado - Codigo " + estado + " : " + cp);
        // A fresh table is built on each call, so changes callers made to earlier copies cannot
        // affect this lookup.
        String[][] estadosCP = Utils.getInstance().getCatalogoEstadosCP();
        if (cp != null && !cp.equals("")) {
            for (int i = 0; i < estadosCP.length; i++) {
                // Exact, case-sensitive match on the state name; equals is called on estado, so a
                // null estado throws NullPointerException whenever cp is non-empty.
                if (estado.equals(estadosCP[i][0])) {
                    // cp must hold only decimal digits, otherwise Integer.parseInt throws
                    // NumberFormatException, which this method does not catch. Example: cp "44100"
                    // with "Jalisco" gives 44000 <= 44100 <= 49999 and returns true; cp "64000"
                    // with the same state is above 49999 and returns false.
                    if (Integer.parseInt(cp) >= Integer.parseInt(estadosCP[i][1]) && Integer.parseInt(cp) <= Integer.parseInt(estadosCP[i][2])) {
                        System.out.println("ESTA DENTRO DEL RANGO:: ");
                        cpValido = true;
                        return cpValido;
                    }
                    else {
                        // mensaje 0 shows a modal dialog with no parent frame; any other value
                        // returns false silently, leaving the caller to report the problem.
                        if (mensaje == 0) {
                            JOptionPane.showMessageDialog(null, "El Código Postal no corresponde con ese Estado");
                        }
                        cpValido = false;
                        return cpValido;
                    }
                }
            }
        }
        else {
            // Empty or null postal codes are accepted without checking the state at all.
            cpValido = true;
        }
        return cpValido;
    }

    /**
     * Método para validad si el Código Postal, suministrado por el usuario, de un campo esta dentro de un Estado de la
     * República Mexicana, este a su vez con origen EMPLEADO O BENEFICIARIO
     *
     * @param cp
     * @param estado
     * @param origen
     * @return
     */
    public Error getCPValido(String cp, String estado, Error validacion, int origen) {
        // Unlike the boolean variant, this one reports through the validacion object it receives
        // and returns that same object: a mismatch sets its error flag and appends a message,
        // while a match or an unknown state leaves it unchanged.
        System.out.println("Estado - Codigo " + estado + " : " + cp);
        String[][] estadosCP = Utils.getInstance().getCatalogoEstadosCP();
        // There is no empty check on cp, and the try covers every parse, so an empty or
        // non-numeric cp, or the placeholder row with its empty bounds, ends in the handler below,
        // which sets the error flag but adds no message text.
        try {
            // The loop does not stop after a mismatch, but since each name appears once in the
            // table, at most one row can add a message.
            for (int i = 0; i < estadosCP.length; i++) {
                if (estado.equals(estadosCP[i][0])) {
                    // Example: cp "20500" with "Aguascalientes" lies within 20000 to 20999, so
                    // validacion is returned exactly as it came in.
                    if (Integer.parseInt(cp) >= Integer.parseInt(estadosCP[i][1]) && Integer.parseInt(cp) <= Integer.parseInt(estadosCP[i][2])) {
                        System.out.println("ESTA DENTRO DEL RANGO:: ");
                        return validacion;
                    }
                    else {
                        String msg = null;
                        // origen 0 = Empleado, cualquier otro = Beneficiario
                        if (origen == 0) {
                            // Messages end with a newline so that several failures on the same
                            // validacion, for example one for the employee and one for the
                            // beneficiary, stack as separate lines.
                            msg = "El Código Postal del Empleado  no corresponde con ese Estado" + "\n";
                        }
                        else {
                            msg = "El Código Postal del Beneficiario  no corresponde con ese Estado" + "\n";
                        }
                        validacion.setError(true);
                        // Appends rather than replaces, keeping messages left by earlier checks on
                        // the same object.
                        validacion.setMensaje(validacion.getMensaje() + msg);
                    }
                }
            }
        }
        catch (NumberFormatException ex) {
            //error de codigo postal sin valores
            validacion.setError(true);
        }
        // This is the same object as the argument, so callers may read validacion directly instead
        // of the return value.
        return validacion;
    }

    /**
     * Este método se utiliza para verificar si el string está solamente llenado de 0's
     *
     * @param cadena
     * @return
     */
    public boolean isCeros(String cadena) {
        // Counts the '0' characters and compares the count with the length, so "000" gives true
        // and "010" gives false. An empty string has length 0 and count 0, so it also gives true;
        // a null argument throws NullPointerException.
        boolean bandera = false;
        int contador = 0;
        for (int i = 0; i < cadena.length(); i++) {
            if (cadena.charAt(i) == '0') {
                contador++;
            }
        }
        if (cadena.length() == contador) {
            bandera = true;
        }
        return bandera;
    }

    /**
     * Este método se utiliza para setear el estado segun su correspondiente valor numerico
     *
     * @param cadena
     * @return
     */
    public String setEstado(String cadena) {
        // Returns the empty string when no code matches, which covers codes without the leading
        // zero such as "1", values with spaces around them, and "00" or anything above "32"; a
        // null argument throws NullPointerException.
        String estado = "";
        // Codes "01" to "32" follow the order of getCatalogoEstados, so code n maps to index n of
        // that array and the returned names can be passed straight to getCPValido. The checks are
        // independent ifs, but since the codes are distinct at most one assigns.
        if (cadena.equals("01")) {
            estado = "Distrito Federal";
        }
        if (cadena.equals("02")) {
            estado = "Aguascalientes";
        }
        if (cadena.equals("03")) {
            estado = "Baja California";
        }
        if (cadena.equals("04")) {
            estado = "Baja California Sur";
        }
        if (cadena.equals("05")) {
            estado = "Campeche";
        }
        if (cadena.equals("06")) {
            estado = "Coahuila";
        }
        if (cadena.equals("07")) {
            estado = "Colima";
        }
        if (cadena.equals("08")) {
            estado = "Chiapas";
        }
        if (cadena.equals("09")) {
            estado = "Chihuahua";
        }
        if (cadena.equals("10")) {
            estado = "Durango";
        }
        if (cadena.equals("11")) {
            estado = "Guanajuato";
        }
        if (cadena.equals("12")) {
            estado = "Guerrero";
        }
        if (cadena.equals("13")) {
            estado = "Hidalgo";
        }
        if (cadena.equals("14")) {
            estado = "Jalisco";
        }
        if (cadena.equals("15")) {
            estado = "Estado de México";
        }
        if (cadena.equals("16")) {
            estado = "Michoacán";
        }
        if (cadena.equals("17")) {
            estado = "Morelos";
        }
        if (cadena.equals("18")) {
            estado = "Nayarit";
        }
        if (cadena.equals("19")) {
            estado = "Nuevo León";
        }
        if (cadena.equals("20")) {
            estado = "Oaxaca";
        }
        if (cadena.equals("21")) {
            estado = "Puebla";
        }
        if (cadena.equals("22")) {
            estado = "Querétaro";
        }
        if (cadena.equals("23")) {
            estado = "Quintana Roo";
        }
        if (cadena.equals("24")) {
            estado = "San Luis Potosí";
        }
        if (cadena.equals("25")) {
            estado = "Sinaloa";
        }
        if (cadena.equals("26")) {
            estado = "Sonora";
        }
        if (cadena.equals("27")) {
            estado = "Tabasco";
        }
        if (cadena.equals("28")) {
            estado = "Tamaulipas";
        }
        if (cadena.equals("29")) {
            estado = "Tlaxcala";
        }
        if (cadena.equals("30")) {
            estado = "Veracruz";
        }
        if (cadena.equals("31")) {
            estado = "Yucatán";
        }
        if (cadena.equals("32")) {
            estado = "Zacatecas";
        }
        return estado;
    }

    /**
     * Valida los rangos de acuerdo al layout, mediante los campos con los que se comparan y sus valores inicial y final,
     * para obtener su longitud y hacer mas sencilla su manejo
     *
     * @param tipolayout
     * @param campo
     * @param rango1
     * @param rango2
     * @return
     */
    public RespuestaRango validaRango(int tipolayout, String campo, int rango1, int rango2) {
        // The result carries both the expected width and the comparison outcome; it is filled
        // after the switch whatever happened inside.
        RespuestaRango rv = new RespuestaRango();
        // Stays false, together with rango 0, when tipolayout has no case here (for example 5) or
        // campo matches no name in its case.
        boolean rangoValido = false;
        int rango = 0;
        // rango1 is treated as a 1-based inclusive start position; subtracting one makes rango2 -
        // rango1 the inclusive length of the span. Example: start 1 and end 12 give 12 - 0 = 12.
        rango1 = rango1 - 1;
        // Within each case, the field checks are independent ifs, so if a name appeared twice the
        // last match would win.
        switch (tipolayout) {
            //LAYOUT 0 = ALTAS DE CONTRATOS Y BENEFICIARIOS
            case 0:
                //Header Contrato BASSOL
                if (campo.equals("Número de Cliente")) {
                    // rangoValido is true only when the span is strictly longer than the width:
                    // for Número de Cliente, positions 1 to 12 give length 12, and 12 > 12 is
                    // false, while positions 1 to 13 give 13 and true.
                    rango = 12;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Fecha de Alta")) {
                    rango = 6;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Secuencial del Archivo")) {
                    rango = 2;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Tipo Entrega")) {
                    rango = 1;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Unidad Trabajo")) {
                    rango = 16;
                    rangoValido = (rango2 - rango1) > rango;
                }

                //Atributos Empleado Contrato BASSOL
                if (campo.equals("Tipo Persona")) {
                    rango = 2;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Nombre Empleado")) {
                    rango = 55;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("CURP")) {
                    rango = 18;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Lugar Nacimiento")) {
                    rango = 20;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Fecha de Nacimiento")) {
                    rango = 8;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Estado Civil")) {
                    rango = 1;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Calle y Número")) {
                    rango = 36;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Colonia")) {
                    rango = 24;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Código Postal")) {
                    rango = 6;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Lada + Tel. Domicilio")) {
                    rango = 10;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Lada + Tel. Oficina")) {
                    rango = 10;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Extensión")) {
                    rango = 6;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("E-mail")) {
                    rango = 75;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Población/Delegación")) {
                    rango = 20;
                    rangoValido = (rango2 - rango1) > rango;
                }
                // A width of 2 fits the two-digit codes accepted by setEstado.
                if (campo.equals("Estado")) {
                    rango = 2;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Número de Tarjeta")) {
                    rango = 16;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Forma de Pago")) {
                    rango = 1;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Asignación Pago")) {
                    rango = 1;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Sexo")) {
                    rango = 1;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Nacionalidad")) {
                    rango = 4;
                    rangoValido = (rango2 - rango1) > rango;
                }

                //Atributos Beneficiario Contrato BASSOL
                if (campo.equals("Datos Beneficiario")) {
                    rango = 1;
                    rangoValido = (rango2 - rango1) > rango;
                }
                // Beneficiary fields carry their own names and reuse the widths of the matching
                // employee fields, for example 55 for the name, 36 for the street and 6 for the
                // postal code.
                if (campo.equals("Nombre Beneficiario")) {
                    rango = 55;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Parentesco del Beneficiario")) {
                    rango = 2;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Fecha de Nacimiento Beneficiario")) {
                    rango = 8;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Calle y Número Beneficiario")) {
                    rango = 36;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Colonia Beneficiario")) {
                    rango = 24;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Población/Delegación Beneficiario")) {
                    rango = 20;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Código Postal Beneficiario")) {
                    rango = 6;
                    rangoValido = (rango2 - rango1) > rango;
                }
                if (campo.equals("Estado Beneficiario")) {
                    rango = 2;
                    rangoValido = (rango2 - rango1) > rango;
                }
                // This break ends the layout 0 block; without it control would fall into the
                // layout 1 checks, and a shared name such as Secuencial del Archivo would be reset
                // from 2 to 4.
                break;
            //LAYOUT DE 1 = TRANSFERENCIAS
            case 1:
                if (campo.equals("Número de Cliente")) {
                    rango = 12;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Fecha de Pago")) {
                    rango = 6;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Secuencial del Archivo")) {
                    // Widths are looked up per layout, so one name can differ between cases:
                    // Secuencial del Archivo is 4 here but 2 in layout 0.
                    rango = 4;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Razón Social")) {
                    rango = 36;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Descripción del Archivo")) {
                    rango = 20;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Sucursal")) {
                    rango = 4;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Número Cuenta")) {
                    rango = 7;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Método de Pago")) {
                    rango = 3;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Tipo Pago")) {
                    rango = 2;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Importe")) {
                    rango = 18;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("IVA")) {
                    rango = 8;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Tipo Cuenta")) {
                    rango = 2;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Número Cuenta Detalle")) {
                    rango = 20;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Referencia Alfanumérica")) {
                    rango = 16;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Beneficiario")) {
                    rango = 55;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Referencia 1")) {
                    rango = 35;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Referencia 2")) {
                    rango = 35;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("RFC")) {
                    rango = 14;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Clave Banco")) {
                    rango = 4;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Plazo")) {
                    rango = 2;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                break;
            //LAYOUTS DE 4 = CARGOS DIRECTOS BASSOL, LAYOUT 2 = CARGOS A CUENTA, LAYOUT 6 = CARGOS DIRECTOS QUERETARO
            case 2:
            // Layouts 2, 4 and 6 share this block by falling through the empty case labels.
            case 4:
            case 6:
                if (campo.equals("Número de Cliente")) {
                    rango = 12;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Fecha de Pago")) {
                    rango = 6;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Secuencial del Archivo")) {
                    rango = 4;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Razón Social")) {
                    rango = 36;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Descripción del Archivo")) {
                    rango = 20;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Sucursal")) {
                    rango = 4;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Número Cuenta")) {
                    rango = 7;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Característica del Archivo")) {
                    rango = 1;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Importe")) {
                    rango = 18;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Tipo Cuenta")) {
                    rango = 2;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                // Names are compared exactly, accents included: this block spells Numero Cuenta
                // Detalle without the accent, while layouts 1, 3, 7, 18 and 16 use Número Cuenta
                // Detalle.
                if (campo.equals("Numero Cuenta Detalle")) {
                    rango = 20;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Referencia Alfanumérica")) {
                    // Referencia Alfanumérica is 40 wide here against 16 in layout 1.
                    rango = 40;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Beneficiario")) {
                    rango = 55;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Instrucciones")) {
                    rango = 40;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Clave Banco")) {
                    rango = 4;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Referencia Númerica")) {
                    rango = 7;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Plazo")) {
                    rango = 2;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                break;
            //LAYOUT DE 17 = IMPUESTOS, DEVOLUCIONES DE IMPUESTOS, DEVOLUCIONES DE IMPUESTOS URGENTES Y REPOSICIONES DE FONDO FIJO DE CAJA Y REITERADO
            case 17:
                if (campo.equals("Número de Cliente")) {
                    rango = 12;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Fecha de Pago")) {
                    // Layout 17 uses 8 for Fecha de Pago and Fecha Caducidad and 20 for Importe,
                    // where the payment layouts use 6 and 18.
                    rango = 8;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Secuencial del Archivo")) {
                    rango = 4;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Nombre de la Empresa")) {
                    rango = 36;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Descripción del Archivo")) {
                    rango = 20;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Sucursal")) {
                    rango = 4;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Número Cuenta")) {
                    rango = 7;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Característica del Archivo")) {
                    rango = 1;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Importe")) {
                    rango = 20;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Beneficiario")) {
                    rango = 55;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Tipo Operacion")) {
                    rango = 1;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Referencia")) {
                    rango = 20;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Fecha Caducidad")) {
                    rango = 8;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                break;
            //LAYOUT DE 3 = PAGOS DE SERVICIOS-TESORERIA Y LAYOUT 7=PAGOS DE SERVICIOS-NORMA
            //LAYOUT DE 18 = PAGOS DE SERVICIOS-NOMINA PARTICIPACIONES
            case 3:
            // Layouts 3, 7 and 18 fall through to one shared block.
            case 7:
            case 18:
                if (campo.equals("Número de Cliente")) {
                    rango = 12;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Fecha de Pago")) {
                    rango = 6;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Secuencial del Archivo")) {
                    rango = 4;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Razón Social")) {
                    rango = 36;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Descripción del Archivo")) {
                    rango = 20;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Sucursal")) {
                    rango = 4;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Número Cuenta")) {
                    rango = 7;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Característica del Archivo")) {
                    rango = 1;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Importe")) {
                    rango = 18;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Tipo Cuenta")) {
                    rango = 2;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Número Cuenta Detalle")) {
                    rango = 20;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Referencia Numerica")) {
                    rango = 10;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                // Either name maps to width 55, so the same position can be labelled Beneficiario
                // or Deudor.
                if (campo.equals("Beneficiario") || campo.equals("Deudor")) {
                    rango = 55;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                if (campo.equals("Descripción")) {
                    rango = 24;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                // Both spellings share width 40.
                if (campo.equals("Referencia Alfanumérica o Instrucciones") || campo.equals("Referencia Alfanumérica")) {
                    rango = 40;
                    rangoValido = ((rango2 - rango1) > rango);
                }
                break;


            // Layout 16 has its own field names such as Fecha Presentación and Secuencial, gives
            // Importe and IVA 15 positions each, and lets four descriptive fields share width 40
            // in its last check.
            case 16:
                if (campo.equals("Número de Cliente"))
                {
                    rango = 12;
                    rangoValido = ((rango2-rango1) > rango);
                }
                if (campo.equals("Razón Social"))
                {
                    rango = 40;
                    rangoValido = ((rango2-rango1) > rango);
                }
                if (campo.equals("Fecha Presentación"))
                {
                    rango = 8;
                    rangoValido = ((rango2-rango1) > rango);
                }
                if (campo.equals("RFC"))
                {
                    rango = 18;
                    rangoValido = ((rango2-rango1) > rango);
                }
                if (campo.equals("Secuencial"))
                {
                    rango = 2;
                    rangoValido = ((rango2-rango1) > rango);
                }
                if (campo.equals("Importe"))
                {
                    rango = 15;
                    rangoValido = ((rango2-rango1) > rango);
                }
                if (campo.equals("IVA"))
                {
                    rango = 15;
                    rangoValido = ((rango2-rango1) > rango);
                }
                if (campo.equals("Tipo Cuenta"))
                {
                    rango = 2;
                    rangoValido = ((rango2-rango1) > rango);
                }
                if (campo.equals("Número Cuenta Detalle"))
                {
                    rango = 20;
                    rangoValido = ((rango2-rango1) > rango);
                }
                if (campo.equals("Banco"))
                {
                    rango = 3;
                    rangoValido = ((rango2-rango1) > rango);
                }
                if (campo.equals("Nombre Cliente") ||
                    campo.equals("Referencia del Servicio") ||
                    campo.equals("Titular Servicio") ||
                    campo.equals("Referencia Leyenda Emisor"))
                {
                    rango = 40;
                    rangoValido = ((rango2-rango1) > rango);
                }
                break;
        }

        // Both values are copied out even when nothing matched, so callers get rango 0 and false
        // for unknown fields or layouts.
        rv.setRangoValido(rangoValido);
        rv.setRango(rango);
        return rv;
    }

    /**
     * Este método valida si la longitud de los campos Importe o Número Cuenta Detalle es menor al mínimo indicado
     *
     * @param minimo
     * @param campo
     * @param rango1
     * @param rango2
     * @return
     */
    public boolean validaRangoMinimo(int minimo, String campo, int rango1, int rango2) {
        // Checks the opposite direction to validaRango: true only when the span is shorter than
        // minimo, and only for the two field names below; any other campo returns false. Example:
        // minimo 10 with positions 5 to 12 gives 12 - 4 = 8, and 8 < 10 is true.
        boolean rangoValido = false;
        // Same start-position adjustment as in validaRango, so rango2 - rango1 is the inclusive
        // length.
        rango1 = rango1 - 1;

        if (campo.equals("Importe")) {
            rangoValido = (rango2 - rango1) < minimo;
        }
        // Spelled with the accent, so the unaccented name used by layouts 2, 4 and 6 does not
        // reach this check.
        if (campo.equals("Número Cuenta Detalle")) {
            rangoValido = (rango2 - rango1) < minimo;
        }
        return rangoValido;
    }
}
