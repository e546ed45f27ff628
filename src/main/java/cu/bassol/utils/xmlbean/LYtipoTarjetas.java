/*
 * Reads a fixed-width text file line by line and checks it against a layout of 491-character
 * records. There must be one control record whose first character is 1, followed by detail records
 * whose first character is 2, and a product-type character in each detail picks one of two detail
 * layouts. Each record is cut into fields at fixed offsets and copied into an XMLBeans document,
 * which is parsed back and validated against its schema; the fields also go through checks in
 * ValidaAltaTarjetas, UtilString and the Utils singleton. Messages build up in two buffers, one
 * for record-length problems and one for everything else, and are returned in a
 * RespuestaValidaLayout with the parsed header and the accepted detail records. After the last
 * line, the code checks that both record types appeared and that the header's total matches the
 * lines counted.
 */
package cu.bassol.utils.xmlbean;

import cu.bassol.model.tarjetas.EncabezadoTarjeta;
import cu.bassol.model.tarjetas.Tarjeta;
import cu.bassol.model.tarjetas.Tarjetas;
import cu.bassol.model.utils.RespuestaValidaCuenta;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.Utils;
import cu.bassol.utils.ValidaAltaTarjetas;
import cu.bassol.vista.convertir.RespuestaValidaLayout;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import noNamespace.RegistroControlTarjetas;
import noNamespace.RegistroControllayoutTarjetasDocument;
import noNamespace.RegistroDetalleTarjetaDosTres;
import noNamespace.RegistroDetalleTarjetaUno;
import noNamespace.RegistroDetallelayoutTarjetaDosTresDocument;
import noNamespace.RegistroDetallelayoutTarjetaUnoDocument;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;

/**
 * Has no fields, so each call to validaRegistro builds all of its working objects afresh and
 * nothing carries over between calls or between files.
 */
public class LYtipoTarjetas {

    /**
     * Validates the file at the given path and returns a response with the parsed Tarjetas, the
     * content error with its messages, and the length error with its messages. Two situations end
     * the call early, with only the content error set and one fixed message: a second record of
     * type 1, or a type-2 record before any type-1 record. In both cases the messages gathered up
     * to that point are not returned. Otherwise every line is read and every problem found is
     * reported, rather than stopping at the first.
     */
    public RespuestaValidaLayout validaRegistro(String archivo) {

        // Used for the checks called on an instance (date, client, state and postal code, payment
        // codes, relationship and other code lists). The blank-field check validEspacios is called
        // statically on the class instead.
        ValidaAltaTarjetas validaAltaTarjetas = new ValidaAltaTarjetas();
        File archivoProcesar = new File(archivo);
        RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();
        // Collects every problem other than record length. Its flag decides whether the
        // total-count check at the end runs at all.
        cu.bassol.utils.Error error = new cu.bassol.utils.Error();
        // Kept apart from error so that wrong record lengths are reported separately. A length
        // problem sets only this flag, so on its own it does not stop the total-count check from
        // running.
        cu.bassol.utils.Error errorLongitud = new cu.bassol.utils.Error();
        StringBuffer mensajesError = new StringBuffer();
        StringBuffer mensajesErrorLongitud = new StringBuffer();
        Tarjetas tarjetas = new Tarjetas();
        // Receives only detail records that passed all of their own field checks, schema
        // validation and the postal-code lookup. It is attached to tarjetas after the last line is
        // read.
        List registrosDetalle = new ArrayList();
        Tarjeta recDetalle = null;
        // Holds the six-character total field read from the header exactly as written, so the
        // check at the end compares strings, not numbers. If the header had the wrong length this
        // stays empty, the final comparison fails, and the expected total is reported.
        String totalAltas = "";
        // These "0"/"1" flags record whether a type-1 line and a type-2 line have been met. After
        // the loop they are joined to pick the structural message. registroUno also guards against
        // a second header and against details coming first.
        String registroUno = "0";
        String registroDos = "0";
        // errorDetalle marks a problem in the current detail line and decides whether that line's
        // record is kept. errorControl does the same for the header and decides whether the header
        // is stored in tarjetas.
        boolean errorDetalle = false;
        boolean errorControl = false;
        RespuestaValidaCuenta res = null;

        // One-based number of the line being processed, used in every message. It goes up for
        // every line read, including empty and unrecognised ones, so after the loop it equals the
        // number of lines plus one.
        int numeroLinea = 1;

        try {
            // A missing or unreadable file raises FileNotFoundException. That is an IOException,
            // so it lands in the handler at the end of the outer try and produces the
            // reading-error message.
            FileInputStream fstream = new FileInputStream(archivoProcesar);
            DataInputStream in = new DataInputStream(fstream);
            // InputStreamReader is built without a charset, so the platform default encoding
            // decides how bytes become characters. That in turn affects the character count
            // compared with 491.
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String registro;

            // One options object is shared by every validation in the file. Each validation swaps
            // in a new error-listener list, so errors from an earlier record are not reported
            // again.
            XmlOptions validationOptions = new XmlOptions();

            RegistroControllayoutTarjetasDocument xmlRegistroControlTarjetasLayout = null;
            // The control document is created once, before the loop, and the header element is
            // added to it when a type-1 line is processed. A second type-1 line returns early and
            // a header of the wrong length adds nothing, so it holds at most one control element.
            xmlRegistroControlTarjetasLayout = RegistroControllayoutTarjetasDocument.Factory.newInstance();
            RegistroControllayoutTarjetasDocument.RegistroControllayoutTarjetas layoutRegistroControlTarjetas = null;
            layoutRegistroControlTarjetas = xmlRegistroControlTarjetasLayout.addNewRegistroControllayoutTarjetas();


            EncabezadoTarjeta encabezadoTarjeta = null;

            // readLine strips the line terminator, so the 491-character rules below count only the
            // record's own characters.
            while ((registro = br.readLine()) != null) {

                // Every raw line is echoed to standard output between dashes, which makes leading
                // and trailing spaces visible.
                System.out.println("linea -" + registro + "-");

                // The record type is the first character. An empty line or a line starting with a
                // non-digit goes to the default case, where it is reported as an unknown record
                // type.
                switch (registro.length() > 0 ? Character.digit(registro.charAt(0), 10) : -1) {
                    case 1:

                        //Verifica que no este duplicado el registro tipo 1
                        if (registroUno.equals("0")) {

                            // The flag is set before the length is checked. A header of the wrong
                            // length therefore still counts as the one allowed type-1 record and
                            // still lets detail lines follow.
                            registroUno = "1";

                            //Verifica que la longitud del registro de control sea la correcta
                            if (registro.length() > 491) {

                                // The substrings below read up to index 491, so only a length of
                                // exactly 491 lets the fields be cut. A line that is too long or
                                // too short gets a length message, and none of its fields are
                                // examined.
                                mensajesErrorLongitud.append("Linea: " + numeroLinea + " >> contiene más de 491 posiciones que son la permitidas para el Registro de Control\n");
                                errorLongitud.setError(true);

                            } else if (registro.length() < 491) {
                                errorLongitud.setError(true);
                                mensajesErrorLongitud.append("Linea " + numeroLinea + " >> contiene menos de 491 posiciones que son la permitidas para el Registro de Control\n");
                            } else {
                                try {

                                    encabezadoTarjeta = new EncabezadoTarjeta();

                                    //Seteamos los datos del layout
                                    encabezadoTarjeta.setTipoRegistroEncabezado(registro.substring(0, 1));//Tipo de registro
                                    // Header layout by zero-based offsets: type at 0, client
                                    // number at 1–12 (12 characters), date at 13–20 (8), file
                                    // sequence at 21–24 (4), total count at 25–30 (6), and filler
                                    // at 31–490 (460).
                                    encabezadoTarjeta.setNumeroClienteEncabezado(registro.substring(1, 13));
                                    encabezadoTarjeta.setFechaAltaEncabezado(registro.substring(13, 21)); //Fecha
                                    encabezadoTarjeta.setSecuencialArchivo(registro.substring(21, 25)); //Secuencial
                                    encabezadoTarjeta.setTotalAltasEncabezado(registro.substring(25, 31)); //Total de Altas

                                    // Taken before any header check runs, so the final total
                                    // comparison uses the file's own value even when the header is
                                    // later rejected.
                                    totalAltas = encabezadoTarjeta.getTotalAltasEncabezado();

                                    encabezadoTarjeta.setFillerEncabezado(registro.substring(31, 491));

                                    //Obtenemos el objeto registro control para las transforamciones de datos.
                                    RegistroControlTarjetas registroEncabezado = null;
                                    // The header element goes into the control document created
                                    // before the loop, so the XML that is validated and printed is
                                    // that shared document.
                                    registroEncabezado = layoutRegistroControlTarjetas.addNewRegistroControlTarjetas();

                                    //Asignamos el encabezado al registro Control
                                    registroEncabezado.setTipoRegistroControl(encabezadoTarjeta.getTipoRegistroEncabezado());
                                    registroEncabezado.setNumeroCliente(encabezadoTarjeta.getNumeroClienteEncabezado());
                                    registroEncabezado.setFechaAlta(encabezadoTarjeta.getFechaAltaEncabezado());
                                    registroEncabezado.setSecuencialArchivo(encabezadoTarjeta.getSecuencialArchivo());
                                    registroEncabezado.setTotalAltas(encabezadoTarjeta.getTotalAltasEncabezado());
                                    registroEncabezado.setFiller(encabezadoTarjeta.getFillerEncabezado());

                                    //Validaciones correspondientes al encabezado
                                    if (!validaAltaTarjetas.fechaPago(registroEncabezado.getFechaAlta().substring(6, 8) + registroEncabezado.getFechaAlta().substring(4, 6) + registroEncabezado.getFechaAlta().substring(0, 4))) {
                                        // The check above receives the eight-character date
                                        // reordered as characters 7–8, then 5–6, then 1–4. A value
                                        // laid out as YYYYMMDD therefore reaches fechaPago as
                                        // DDMMYYYY.
                                        mensajesError.append("Línea: 1 >> La Fecha " + registroEncabezado.getFechaAlta() + " No es válida \n");
                                        error.setError(true);
                                        errorControl = true;
                                    }
                                    if (!validaAltaTarjetas.validCliente(registroEncabezado.getNumeroCliente())) {
                                        mensajesError.append("Linea: 1 >> El Número de Cliente " + registroEncabezado.getNumeroCliente() + " No es válido \n");
                                        error.setError(true);
                                        errorControl = true;
                                    }
                                    // The sequence is trimmed before it is passed to
                                    // UtilString.isCeros, and the result of that test is what
                                    // raises the error.
                                    if (UtilString.isCeros(registroEncabezado.getSecuencialArchivo().trim())) { //Secuencial
                                        mensajesError.append("Linea: 1 >> El Número de Secuencial no debe ser cero \n");
                                        error.setError(true);
                                        errorControl = true;
                                    }

                                    // The filler must be all spaces. trim removes them, so any
                                    // other character leaves a non-zero length.
                                    if (registroEncabezado.getFiller().trim().length() > 0) { //Filler
                                        mensajesError.append("Linea: 1 >> El Fille del Registro de Control debe contener espacios vacios \n");
                                        error.setError(true);
                                        errorControl = true;
                                    }

                                    // The document is written out as text and parsed back, so the
                                    // schema check runs on a freshly parsed instance. A parse
                                    // failure raises XmlException, which is handled below.
                                    RegistroControllayoutTarjetasDocument myDoc = RegistroControllayoutTarjetasDocument.Factory.parse(xmlRegistroControlTarjetasLayout.xmlText());

                                    ArrayList validationErrors = new ArrayList();

                                    // A fresh list receives this record's schema errors. Each
                                    // entry is later cast to XmlValidationError to read its
                                    // message.
                                    validationOptions.setErrorListener(validationErrors);

                                    boolean isValid = myDoc.validate(validationOptions);

                                    // With schema errors the header is never stored, even if none
                                    // of the field checks above failed.
                                    if (!isValid) {
                                        Iterator iter = validationErrors.iterator();

                                        while (iter.hasNext()) {
                                            // Each schema error becomes its own line in the
                                            // message buffer, tagged with the current line number.
                                            mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage() + "\n");
                                        }
                                        error.setError(true);
                                    } else {
                                        //Si todo esta correcto lo asignamos como encabezado de las tarjetas
                                        if (!errorControl) {                                            
                                            // The header becomes part of the result only when both
                                            // the schema and every field check passed. Otherwise
                                            // tarjetas keeps no header.
                                            tarjetas.setEncabezado(encabezadoTarjeta);
                                        }
                                    }
                                } catch (XmlException xmle) {
                                    // A parse failure is reported with a general message and
                                    // printed, and the loop goes on with the next line.
                                    error.setError(true);
                                    mensajesError.append("Error con el archivo xml Registro Control ");
                                    System.out.println("Error en el archivo Registro Control " + xmle.getMessage());
                                }
                                // Printed whenever the header had the right length, whether or not
                                // it turned out valid.
                                System.out.println("Estrutuctura del xml Registro Control: " + xmlRegistroControlTarjetasLayout.xmlText());
                            }
                        } else {
                            // A second type-1 line ends validation at once. The response carries
                            // only this message, without the layout or the length error.
                            error.setError(true);
                            error.setMensaje("No puede existir mas de un registro tipo 1");
                            respuestaXml.setErrorValida(error);
                            return respuestaXml;
                        }
                        break;

                    case 2:
                        //Verificacion del orden de los registros control.
                        if (registroUno.equals("1")) {
                            // Reached only after a type-1 line has been seen, even one of the
                            // wrong length; a detail line before any header ends validation with
                            // the order message below. The flag marks that a detail line exists,
                            // whatever its length or content, for the structure check after the
                            // loop.
                            registroDos = "1";
                            /*
                             * Verifica que la longitud del registro de detalle
                             * tipo 2 sea la correcta
                             */
                            if (registro.length() > 491) {
                                mensajesErrorLongitud.append("Linea: " + numeroLinea + " >> contiene más de 491 posiciones que son la permitidas para el Registro de Detalle\n");
                                errorLongitud.setError(true);
                            } else if (registro.length() < 491) {

                                errorLongitud.setError(true);
                                mensajesErrorLongitud.append("Linea " + numeroLinea + " >> contiene menos de 491 posiciones que son la permitidas para el Registro de Detalle\n");
                            } else {
                                // Reset for each detail line, so the keep-or-drop decision depends
                                // only on this line's own checks.
                                errorDetalle = false;
                                try {

                                    // A new Tarjeta is built for each detail line, so each
                                    // accepted record in registrosDetalle is a separate object.
                                    recDetalle = new Tarjeta();
                                    recDetalle.setTipoRegistro(registro.substring(0, 1));
                                    recDetalle.setTipoProducto(registro.substring(1, 2)); //Tipo de Producto

                                    // The character at offset 1 picks the layout. "1" uses the
                                    // shorter layout handled here, "2" and "3" share the longer
                                    // layout, and any other value is reported without reading
                                    // further fields.
                                    if (recDetalle.getTipoProducto().equals("1")) {

                                        /*
                                         * Instaciamos el layout del registro
                                         * completo
                                         */
                                        RegistroDetallelayoutTarjetaUnoDocument xmlRegistroDetalleUnoLayout = null;
                                        // Each detail line gets its own document, unlike the
                                        // header, so each validation covers exactly one record.
                                        xmlRegistroDetalleUnoLayout = RegistroDetallelayoutTarjetaUnoDocument.Factory.newInstance();

                                        //Instanciamos el objeto del elemento global para agregar los registros
                                        RegistroDetallelayoutTarjetaUnoDocument.RegistroDetallelayoutTarjetaUno layoutRegistroDetalleTarjetaUno = null;
                                        layoutRegistroDetalleTarjetaUno = xmlRegistroDetalleUnoLayout.addNewRegistroDetallelayoutTarjetaUno();

                                        //Asignamos los demás valores del registro de detalle
                                        recDetalle.setTipoEntrega(registro.substring(2, 3)); //Tipo Entrega
                                        // Product-type-1 layout by zero-based offsets: delivery
                                        // type 2, work unit 3–18 (16), person type 19–20, employee
                                        // name 21–75 (55), birth date 76–83, street 84–119 (36),
                                        // neighbourhood 120–143 (24), postal code 144–149 (6),
                                        // town 150–169 (20), state 170–171, card number 172–187
                                        // (16), payment form 188, payment assignment 189,
                                        // nationality 190–193 (4), filler 194–490 (297).
                                        recDetalle.setUnidadTrabajo(registro.substring(3, 19)); //Unidad de Trabajo
                                        recDetalle.setTipoPersona(registro.substring(19, 21)); //Tipo de Persona
                                        recDetalle.setNombreEmpleado(registro.substring(21, 76)); //Nombre Empleado
                                        recDetalle.setFechaNacimiento(registro.substring(76, 84)); //Fecha NAcimiento
                                        recDetalle.setCalleNumero(registro.substring(84, 120)); //Calle y Número
                                        recDetalle.setColonia(registro.substring(120, 144)); //Colonia
                                        recDetalle.setCp(registro.substring(144, 150)); //CP
                                        recDetalle.setPoblacionDelegacion(registro.substring(150, 170)); //Població/Delegación
                                        recDetalle.setEstado(registro.substring(170, 172)); //Estado
                                        recDetalle.setNumeroTarjeta(registro.substring(172, 188)); //Número de Tarjeta
                                        recDetalle.setFormaPago(registro.substring(188, 189)); //Forma de Pago
                                        recDetalle.setAsignacionPago(registro.substring(189, 190)); //Asignacion de Pago
                                        recDetalle.setNacionalidad(registro.substring(190, 194)); //Nacionalidad
                                        recDetalle.setFiller(registro.substring(194, 491)); //Filler

                                        //Creamos el objeto para hacer las validaciones correspondientes
                                        RegistroDetalleTarjetaUno registroDetalleUno = null;
                                        // All parsed fields are copied into the XML element first.
                                        // The checks below read some values back from it and
                                        // others from recDetalle; both hold the same strings.
                                        registroDetalleUno = layoutRegistroDetalleTarjetaUno.addNewRegistroDetalleTarjetaUno();

                                        //Agregamos  los datos al xml
                                        registroDetalleUno.setTipoRegistroDetalle(recDetalle.getTipoRegistro());
                                        registroDetalleUno.setTipoProducto(recDetalle.getTipoProducto());
                                        registroDetalleUno.setTipoEntrega(recDetalle.getTipoEntrega());
                                        registroDetalleUno.setUnidadTrabajo(recDetalle.getUnidadTrabajo());
                                        registroDetalleUno.setTipoPersona(recDetalle.getTipoPersona());
                                        registroDetalleUno.setNombreEmpleado(recDetalle.getNombreEmpleado());
                                        registroDetalleUno.setFechaNacimiento(recDetalle.getFechaNacimiento());
                                        registroDetalleUno.setCalleNumero(recDetalle.getCalleNumero());
                                        registroDetalleUno.setColonia(recDetalle.getColonia());
                                        registroDetalleUno.setCodigoPostal(recDetalle.getCp());
                                        registroDetalleUno.setDelegacion(recDetalle.getPoblacionDelegacion());
                                        registroDetalleUno.setEstado(recDetalle.getEstado());
                                        registroDetalleUno.setNumeroTarjeta(recDetalle.getNumeroTarjeta());
                                        registroDetalleUno.setFormaPago(recDetalle.getFormaPago());
                                        registroDetalleUno.setAsignacionPago(recDetalle.getAsignacionPago());
                                        registroDetalleUno.setNacionalidad(recDetalle.getNacionalidad());
                                        registroDetalleUno.setFiller(recDetalle.getFiller());

                                        // This name-format check sets the file-level error but not
                                        // errorDetalle. A failure here is reported, yet the record
                                        // can still be added to the list.
                                        if (!UtilString.validNombreFormatoBanamex(recDetalle.getNombreEmpleado())) {
                                            mensajesError.append("Linea: " + numeroLinea + " >> El Nombre del Empleado no tiene Formato Banamex \n ");
                                            error.setError(true);
                                        }
                                        //Verifica el Digito Verificador de la Cuenta
                                        res = UtilString.VerificaCuenta(UtilString.rellenaCeros(recDetalle.getNumeroTarjeta(), 20, 1), "03");

                                        // The 16-character card number is passed through
                                        // UtilString.rellenaCeros with width 20, and the account
                                        // check is called with the literal code "03"; the outcome
                                        // comes back as a RespuestaValidaCuenta holding a flag and
                                        // a message. Like the name-format check, this outcome sets
                                        // only the file-level error and leaves errorDetalle alone.
                                        if (res.isIsvalid()) {
                                            mensajesError.append("Linea: " + numeroLinea + " >> " + res.getMensajeError());
                                            error.setError(true);
                                        }

                                        //REGLAS DE VALIDACION QUE SE USAN EN TODOS LOS ALTAS DE TARJETAS
                                        //Validaciones
                                        if (!ValidaAltaTarjetas.validEspacios(registroDetalleUno.getNombreEmpleado())) { //Nombre Empleado
                                            // Mandatory text fields are tested with validEspacios.
                                            // Each failure adds a message and marks the line so
                                            // the record is dropped, and every check still runs so
                                            // all of the line's problems are listed.
                                            mensajesError.append("Linea: " + numeroLinea + " >> El Nombre del Empleado es obligatorio \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }

                                        if (!ValidaAltaTarjetas.validEspacios(registroDetalleUno.getCalleNumero())) { //Calle y número
                                            mensajesError.append("Línea: " + numeroLinea + " >> La Calle y el número es obligatorio \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        if (!ValidaAltaTarjetas.validEspacios(registroDetalleUno.getColonia())) { //Colonia
                                            mensajesError.append("Línea: " + numeroLinea + " >> La Colonia es obligatoria \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        if (!ValidaAltaTarjetas.validEspacios(registroDetalleUno.getDelegacion())) { //Delegación
                                            mensajesError.append("Línea: " + numeroLinea + " >> La Población/Delegación es obligatoria \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }

                                        // State and postal code are checked as a pair, so the
                                        // message names both values.
                                        if (!validaAltaTarjetas.estadosCP(registroDetalleUno.getEstado(), registroDetalleUno.getCodigoPostal())) {
                                            mensajesError.append("Línea: " + numeroLinea + " >> El Valor de " + registroDetalleUno.getEstado() + " No es un Estado que corresponde con el Código Postal " + registroDetalleUno.getCodigoPostal() + " \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        if (!validaAltaTarjetas.formaPago(registroDetalleUno.getFormaPago())) {
                                            mensajesError.append("Línea: " + numeroLinea + " >> El Valor de " + registroDetalleUno.getFormaPago() + " No es un tipo de Forma de Pago válido \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        if (!validaAltaTarjetas.asignacionPago(registroDetalleUno.getAsignacionPago())) {
                                            mensajesError.append("Línea: " + numeroLinea + " >> El Valor de " + registroDetalleUno.getAsignacionPago() + " No es un tipo de Asignación de Pago válido \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        if (registroDetalleUno.getFiller().trim().length() > 0) {
                                            mensajesError.append("Línea: " + numeroLinea + " >> El Filler debe contener espacios en blanco \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        // The work unit is passed untrimmed here, unlike the
                                        // header sequence, which is trimmed before its check.
                                        if (UtilString.isCeros(registroDetalleUno.getUnidadTrabajo())) {
                                            mensajesError.append("Línea: " + numeroLinea + " >> El valor de Unidad de Trabajo no puede ser ceros \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }

                                        // Writing out and parsing back the record's own document
                                        // gives the schema check a freshly parsed instance. An
                                        // XmlException from this parse goes to the catch at the
                                        // end of this case.
                                        RegistroDetallelayoutTarjetaUnoDocument myDoc = RegistroDetallelayoutTarjetaUnoDocument.Factory.parse(xmlRegistroDetalleUnoLayout.xmlText());

                                        ArrayList validationErrors = new ArrayList();

                                        validationOptions.setErrorListener(validationErrors);

                                        boolean isValid = myDoc.validate(validationOptions);

                                        if (!isValid) {
                                            Iterator iter = validationErrors.iterator();

                                            while (iter.hasNext()) {
                                                mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage() + "\n");
                                            }
                                            error.setError(true);
                                        } else {
                                            //Si todo esta correcto lo agregamos a los registros de detalle
                                            if (Utils.getInstance().getCPValido(recDetalle.getCp(), Utils.getInstance().setEstado(recDetalle.getEstado()), 1)) {
                                                // After the schema passes, the postal code is
                                                // checked once more through the Utils singleton,
                                                // with the state code first passed through
                                                // setEstado. The record is added only when that
                                                // check passes and no field check set errorDetalle.
                                                if (!errorDetalle) {
                                                    registrosDetalle.add(recDetalle);
                                                }
                                            } else {
                                                // The message shows the value returned by setEstado,
                                                // not the two-character state code read from the
                                                // file.
                                                mensajesError.append("Linea: " + numeroLinea + " >> valor '" + recDetalle.getCp() + "' no corresponde con la longitud del elemento estado " + Utils.getInstance().setEstado(recDetalle.getEstado()) + "\n");
                                                error.setError(true);
                                            }
                                        }

                                        System.out.println("Estructura del xml Registro Detalle: " + xmlRegistroDetalleUnoLayout.xmlText());

                                    } else if (!recDetalle.getTipoProducto().equals("2") && !recDetalle.getTipoProducto().equals("3")) {
                                        // Product types other than 1, 2 and 3 are reported without
                                        // reading the rest of the line. No XML document is built
                                        // for them and nothing is added to the list.
                                        mensajesError.append("Linea: " + numeroLinea + " No corresponde con ningún Tipo de Producto \n");
                                        error.setError(true);

                                    } else {
                                        // Already false from the start of this detail line; no
                                        // check sets it between the two resets.
                                        errorDetalle = false;
                                        /* Instaciamos el layout del registro
                                         * completo */
                                        RegistroDetallelayoutTarjetaDosTresDocument xmlRegistroDetalleDosTresLayout = null;
                                        xmlRegistroDetalleDosTresLayout = RegistroDetallelayoutTarjetaDosTresDocument.Factory.newInstance();

                                        //Instanciamos el objeto del elemento global para agregar los registros
                                        RegistroDetallelayoutTarjetaDosTresDocument.RegistroDetallelayoutTarjetaDosTres layoutRegistroDetalleTarjetaDosTres = null;
                                        layoutRegistroDetalleTarjetaDosTres = xmlRegistroDetalleDosTresLayout.addNewRegistroDetallelayoutTarjetaDosTres();

                                        //Asignamos los demás valores del registro de detalle
                                        recDetalle.setTipoEntrega(registro.substring(2, 3)); //Tipo Entrega
                                        // Product-type-2/3 layout by zero-based offsets: delivery
                                        // type 2, work unit 3–18, person type 19–20, employee name
                                        // 21–75, CURP 76–93 (18), birthplace 94–113 (20), birth
                                        // date 114–121, marital status 122, street 123–158,
                                        // neighbourhood 159–182, postal code 183–188, phone
                                        // 189–198 (10), office phone 199–208 (10), extension
                                        // 209–214 (6), email 215–289 (75), town 290–309, state
                                        // 310–311, card 312–327, payment form 328, assignment 329,
                                        // occupation 330–331, sex 332, nationality 333–336.
                                        recDetalle.setUnidadTrabajo(registro.substring(3, 19)); //Unidad de Trabajo
                                        recDetalle.setTipoPersona(registro.substring(19, 21)); //Tipo de Persona
                                        recDetalle.setNombreEmpleado(registro.substring(21, 76)); //Nombre Empleado
                                        recDetalle.setCurp(registro.substring(76, 94)); //Curp
                                        recDetalle.setLugarNacimiento(registro.substring(94, 114)); //Lugar NAcimiento
                                        recDetalle.setFechaNacimiento(registro.substring(114, 122)); //Fecha NAcimiento
                                        recDetalle.setEdoCivil(registro.substring(122, 123)); //Estado Civil
                                        recDetalle.setCalleNumero(registro.substring(123, 159)); //Calle y Número
                                        recDetalle.setColonia(registro.substring(159, 183)); //Colonia
                                        recDetalle.setCp(registro.substring(183, 189)); //CP
                                        recDetalle.setTelefono(registro.substring(189, 199)); //Teléfono
                                        recDetalle.setTelefonoOficina(registro.substring(199, 209)); //Teléfono Oficina
                                        recDetalle.setExt(registro.substring(209, 215)); //Extensión
                                        recDetalle.setEmail(registro.substring(215, 290)); //Email
                                        recDetalle.setPoblacionDelegacion(registro.substring(290, 310)); //Població/Delegación
                                        recDetalle.setEstado(registro.substring(310, 312)); //Estado
                                        recDetalle.setNumeroTarjeta(registro.substring(312, 328)); //Número de Tarjeta
                                        recDetalle.setFormaPago(registro.substring(328, 329)); //Forma de Pago
                                        recDetalle.setAsignacionPago(registro.substring(329, 330)); //Asignacion de Pago
                                        recDetalle.setActividadOcupacion(registro.substring(330, 332)); //Actividad Ocupación
                                        recDetalle.setSexo(registro.substring(332, 333)); //Sexo
                                        recDetalle.setNacionalidad(registro.substring(333, 337)); //Nacionalidad
                                        // The beneficiary flag at offset 337 decides how the rest
                                        // of the line is read. With "0", positions 338–490 hold
                                        // beneficiary data, which is parsed and checked. With any
                                        // other value, those positions are treated as filler and
                                        // the beneficiary fields get generated defaults.
                                        recDetalle.setDatosBeneficiario(registro.substring(337, 338)); //Datos de Beneficiario

                                        RegistroDetalleTarjetaDosTres registroDetalleDosTres = null;

                                        if (recDetalle.getDatosBeneficiario().equals("0")) {
                                            // Beneficiary block by zero-based offsets: name
                                            // 338–392 (55), relationship 393–394 (2), birth date
                                            // 395–402 (8), street 403–438 (36), neighbourhood
                                            // 439–462 (24), town 463–482 (20), postal code 483–488
                                            // (6), state 489–490 (2). The block ends exactly at
                                            // the 491-character limit.
                                            recDetalle.setNombreBeneficiario(registro.substring(338, 393)); //Nombre Beneficiario
                                            recDetalle.setParentesco(registro.substring(393, 395)); //Parentesco
                                            recDetalle.setFechaNacimientoBeneficiario(registro.substring(395, 403)); //Fecha NAcimiento
                                            recDetalle.setCalleNumeroBeneficiario(registro.substring(403, 439)); //Calle y Número
                                            recDetalle.setColoniaBeneficiario(registro.substring(439, 463)); //Colonia
                                            recDetalle.setPoblacionDelegacionBeneficiario(registro.substring(463, 483)); //Població/Delegación
                                            recDetalle.setCpBeneficiario(registro.substring(483, 489)); //CP
                                            recDetalle.setEstadoBeneficiario(registro.substring(489, 491)); //Estado

                                            // The filler is generated here rather than read,
                                            // because the positions it would occupy hold
                                            // beneficiary data. Its width is 491 − 338 = 153
                                            // characters.
                                            recDetalle.setFiller(UtilString.rellenaEspacios("", 491 - 338, 1)); //Filler

                                            //Validamos que el nombre de Beneficiario tenga Formato Banamex
                                            if (!UtilString.validNombreFormatoBanamex(recDetalle.getNombreBeneficiario())) {
                                                mensajesError.append("Linea: " + numeroLinea + " >> El Nombre del Beneficiario no tiene Formato Banamex \n");
                                                error.setError(true);
                                            }

                                            //VALIDACIONES DE DATOS DE BENEFICIARIO
                                            if (!ValidaAltaTarjetas.validEspacios(recDetalle.getNombreBeneficiario())) { //Nombre Beneficiario
                                                mensajesError.append("Línea: " + numeroLinea + " >> El Nombre del Beneficiario es obligatorio \n");
                                                error.setError(true);
                                                errorDetalle = true;
                                            }

                                            if (!ValidaAltaTarjetas.validEspacios(recDetalle.getCalleNumeroBeneficiario())) { //Calle y Número Beneficiario
                                                mensajesError.append("Línea: " + numeroLinea + " >> La Calle y el número del Beneficiario es obligatorio \n");
                                                error.setError(true);
                                                errorDetalle = true;
                                            }

                                            if (!ValidaAltaTarjetas.validEspacios(recDetalle.getColoniaBeneficiario())) { //Colonia Beneficiario
                                                mensajesError.append("Línea: " + numeroLinea + " >> La Colonia del Beneficiario es obligatoria \n");
                                                error.setError(true);
                                                errorDetalle = true;
                                            }

                                            if (!ValidaAltaTarjetas.validEspacios(recDetalle.getPoblacionDelegacionBeneficiario())) { //Delegación Beneficiario
                                                mensajesError.append("Línea: " + numeroLinea + " >> La Población/Delegación es obligatoria \n");
                                                error.setError(true);
                                                errorDetalle = true;
                                            }

                                            if (!validaAltaTarjetas.parentesco(recDetalle.getParentesco())) { //Parentesco
                                                mensajesError.append("Línea: " + numeroLinea + " >> El Valor de " + recDetalle.getParentesco() + " No es un Tipo de Parentesco válido \n");
                                                error.setError(true);
                                                errorDetalle = true;
                                            }

                                            if (!validaAltaTarjetas.estadosCP(recDetalle.getEstadoBeneficiario(), recDetalle.getCpBeneficiario())) { //Estado Beneficiario
                                                mensajesError.append("Línea: " + numeroLinea + " >> El Valor de " + recDetalle.getEstadoBeneficiario() + " No es un Estado que corresponde con el Código Postal " + recDetalle.getCpBeneficiario() + " \n");
                                                error.setError(true);
                                                errorDetalle = true;
                                            }

                                            if (recDetalle.getFiller().trim().length() > 0) { //Filler
                                                mensajesError.append("Línea: " + numeroLinea + " >> El Filler debe contener espacios en blanco \n");
                                                error.setError(true);
                                                errorDetalle = true;
                                            }

                                            if (UtilString.isCeros(recDetalle.getUnidadTrabajo())) {
                                                mensajesError.append("Línea: " + numeroLinea + " >> El valor de Unidad de Trabajo no puede ser ceros \n");
                                                error.setError(true);
                                                errorDetalle = true;
                                            }

                                            // An extension without an office phone is rejected: a
                                            // non-blank extension with a blank office phone fails,
                                            // while an office phone without an extension passes.
                                            if ((!(recDetalle.getExt().trim().length() == 0)) && (recDetalle.getTelefonoOficina().trim().length() == 0)) {
                                                mensajesError.append("Línea: " + numeroLinea + " >> El Teléfono de Oficina se debe capturar si se ha registrado Número de Extensión \n");
                                                error.setError(true);
                                                errorDetalle = true;
                                            }
                                        } else {
                                            // Without beneficiary data, each beneficiary field is
                                            // filled to its layout width, so the XML element still
                                            // receives every value. The widths are: name 393 − 338
                                            // = 55 spaces, relationship 393 − 391 = 2 (built from
                                            // "01"), birth date 8, street 36, neighbourhood 24,
                                            // town 20, postal code 6 and state 2.
                                            recDetalle.setNombreBeneficiario(UtilString.rellenaEspacios("", 393 - 338, 1));
                                            recDetalle.setParentesco(UtilString.rellenaCeros("01", 393 - 391, 1));
                                            recDetalle.setFechaNacimientoBeneficiario(UtilString.rellenaCeros("0", 403 - 395, 1));
                                            recDetalle.setCalleNumeroBeneficiario(UtilString.rellenaEspacios("", 439 - 403, 1));
                                            recDetalle.setColoniaBeneficiario(UtilString.rellenaEspacios("", 463 - 439, 1));
                                            recDetalle.setPoblacionDelegacionBeneficiario(UtilString.rellenaEspacios("", 483 - 463, 1));
                                            recDetalle.setCpBeneficiario(UtilString.rellenaCeros("0", 489 - 483, 1));
                                            recDetalle.setEstadoBeneficiario(UtilString.rellenaCeros("0", 491 - 489, 1));

                                            // Here positions 338–490 are read as filler, 153
                                            // characters, so the later blank-filler check applies
                                            // to what is actually in the file.
                                            recDetalle.setFiller(registro.substring(338, 491)); //Filler

                                            // The generated relationship, state and postal-code
                                            // defaults go through the same checks as real
                                            // beneficiary data. They must be accepted values for
                                            // the record to be kept.
                                            if (!validaAltaTarjetas.parentesco(recDetalle.getParentesco())) { //Parentesco
                                                mensajesError.append("Línea: " + numeroLinea + " >> El Valor de " + recDetalle.getParentesco() + " No es un Tipo de Parentesco válido \n");
                                                error.setError(true);
                                                errorDetalle = true;
                                            }

                                            if (!validaAltaTarjetas.estadosCP(recDetalle.getEstadoBeneficiario(), recDetalle.getCpBeneficiario())) { //Estado Beneficiario
                                                mensajesError.append("Línea: " + numeroLinea + " >> El Valor de " + recDetalle.getEstadoBeneficiario() + " No es un Estado que corresponde con el Código Postal " + recDetalle.getCpBeneficiario() + " \n");
                                                error.setError(true);
                                                errorDetalle = true;
                                            }
                                        }

                                        // The XML element is filled only after one of the two
                                        // beneficiary branches has set every beneficiary field, so
                                        // each of those fields is copied with a value.
                                        registroDetalleDosTres = layoutRegistroDetalleTarjetaDosTres.addNewRegistroDetalleTarjetaDosTres();

                                        //Agregamos  los datos al xml
                                        registroDetalleDosTres.setTipoRegistroDetalle(recDetalle.getTipoRegistro());
                                        registroDetalleDosTres.setTipoProducto(recDetalle.getTipoProducto());
                                        registroDetalleDosTres.setTipoEntrega(recDetalle.getTipoEntrega());
                                        registroDetalleDosTres.setUnidadTrabajo(recDetalle.getUnidadTrabajo());
                                        registroDetalleDosTres.setTipoPersona(recDetalle.getTipoPersona());
                                        registroDetalleDosTres.setNombreEmpleado(recDetalle.getNombreEmpleado());
                                        registroDetalleDosTres.setCurp(recDetalle.getCurp());
                                        registroDetalleDosTres.setLugarNacimiento(recDetalle.getLugarNacimiento());
                                        registroDetalleDosTres.setFechaNacimiento(recDetalle.getFechaNacimiento());
                                        registroDetalleDosTres.setEstadoCivil(recDetalle.getEdoCivil());
                                        registroDetalleDosTres.setCalleNumero(recDetalle.getCalleNumero());
                                        registroDetalleDosTres.setColonia(recDetalle.getColonia());
                                        registroDetalleDosTres.setCodigoPostal(recDetalle.getCp());
                                        registroDetalleDosTres.setTelefono(recDetalle.getTelefono());
                                        registroDetalleDosTres.setTelefonoOficina(recDetalle.getTelefonoOficina());
                                        registroDetalleDosTres.setExtension(recDetalle.getExt());
                                        registroDetalleDosTres.setEmail(recDetalle.getEmail());
                                        registroDetalleDosTres.setDelegacion(recDetalle.getPoblacionDelegacion());
                                        registroDetalleDosTres.setEstado(recDetalle.getEstado());
                                        registroDetalleDosTres.setNumeroTarjeta(recDetalle.getNumeroTarjeta());
                                        registroDetalleDosTres.setFormaPago(recDetalle.getFormaPago());
                                        registroDetalleDosTres.setAsignacionPago(recDetalle.getAsignacionPago());
                                        registroDetalleDosTres.setActividadOcupacion(recDetalle.getActividadOcupacion());
                                        registroDetalleDosTres.setSexo(recDetalle.getSexo());
                                        registroDetalleDosTres.setNacionalidad(recDetalle.getNacionalidad());
                                        registroDetalleDosTres.setDatosBeneficiario(recDetalle.getDatosBeneficiario());
                                        registroDetalleDosTres.setNombreBeneficiario(recDetalle.getNombreBeneficiario());
                                        registroDetalleDosTres.setParentesco(recDetalle.getParentesco());
                                        registroDetalleDosTres.setFechaNacimientoBeneficiario(recDetalle.getFechaNacimientoBeneficiario());
                                        registroDetalleDosTres.setCalleNumeroBeneficiario(recDetalle.getCalleNumeroBeneficiario());
                                        registroDetalleDosTres.setColoniaBeneficiario(recDetalle.getColoniaBeneficiario());
                                        registroDetalleDosTres.setDelegacionBeneficiario(recDetalle.getPoblacionDelegacionBeneficiario());
                                        registroDetalleDosTres.setCodigoPostalBeneficiario(recDetalle.getCpBeneficiario());
                                        registroDetalleDosTres.setEstadoBeneficiario(recDetalle.getEstadoBeneficiario());
                                        registroDetalleDosTres.setFiller(recDetalle.getFiller());

                                        //Validamos que el nombre del Empleado tenga Formato Banamex
                                        if (!UtilString.validNombreFormatoBanamex(recDetalle.getNombreEmpleado())) {
                                            // As for product type 1, the name-format result sets
                                            // only the file-level error, not errorDetalle.
                                            mensajesError.append("Linea: " + numeroLinea + " >> El Nombre del Empleado no tiene Formato Banamex \n");
                                            error.setError(true);
                                        }

                                        /*
                                         * VALIDACION DE DATOS DEL EMPLEADO REGISTROS 2 Y 3
                                         */
                                        //Validaciones
                                        if (!ValidaAltaTarjetas.validEspacios(registroDetalleDosTres.getNombreEmpleado())) { //Nombre Empleado
                                            mensajesError.append("Línea: " + numeroLinea + " >> El Nombre del Empleado es obligatorio \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        // Beyond the checks shared with type 1, this layout also
                                        // requires a birthplace and validates delivery type,
                                        // nationality against person type, marital status, sex and
                                        // the beneficiary flag.
                                        if (!ValidaAltaTarjetas.validEspacios(registroDetalleDosTres.getLugarNacimiento())) { //Lugar NAcimiento
                                            mensajesError.append("Línea: " + numeroLinea + " >> El Lugar de Nacimiento es obligatorio \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        if (!ValidaAltaTarjetas.validEspacios(registroDetalleDosTres.getCalleNumero())) { //Calle y Número
                                            mensajesError.append("Línea: " + numeroLinea + " >> La Calle y el número es un valor obligatorio \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        if (!ValidaAltaTarjetas.validEspacios(registroDetalleDosTres.getColonia())) { //Colonia
                                            mensajesError.append("Línea: " + numeroLinea + " >> La Colonia es obligatoria \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        if (!ValidaAltaTarjetas.validEspacios(registroDetalleDosTres.getDelegacion())) { //Delegación
                                            mensajesError.append("Línea: " + numeroLinea + " >> La Población/Delegación es obligatoria \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        if (!validaAltaTarjetas.tipoEntrega(registroDetalleDosTres.getTipoEntrega())) {
                                            mensajesError.append("Línea: " + numeroLinea + " >> El Valor de " + registroDetalleDosTres.getTipoEntrega() + " No es un Tipo de Entrega válido \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        // Nationality is judged together with person type, so the
                                        // same nationality code can pass for one person type and
                                        // fail for another.
                                        if (!validaAltaTarjetas.nacionalidadTipoPersona(registroDetalleDosTres.getTipoPersona(), registroDetalleDosTres.getNacionalidad())) {
                                            mensajesError.append("Línea: " + numeroLinea + " >> El Valor de " + registroDetalleDosTres.getNacionalidad() + " No es un Tipo de Nacionalidad válido para " + registroDetalleDosTres.getTipoPersona() + " \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        if (!validaAltaTarjetas.estadoCivil(registroDetalleDosTres.getEstadoCivil())) {
                                            mensajesError.append("Línea: " + numeroLinea + " >> El Valor de " + registroDetalleDosTres.getEstadoCivil() + " No es un Estado Civil válido \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        if (!validaAltaTarjetas.estadosCP(registroDetalleDosTres.getEstado(), registroDetalleDosTres.getCodigoPostal())) {
                                            mensajesError.append("Línea: " + numeroLinea + " >> El Valor de " + registroDetalleDosTres.getEstado() + " No es un Estado que corresponde con el Código Postal " + registroDetalleDosTres.getCodigoPostal() + " \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        if (!validaAltaTarjetas.formaPago(registroDetalleDosTres.getFormaPago())) {
                                            mensajesError.append("Línea: " + numeroLinea + " >> El Valor de " + registroDetalleDosTres.getFormaPago() + " No es una Forma de Pago válida \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        if (!validaAltaTarjetas.asignacionPago(registroDetalleDosTres.getAsignacionPago())) {
                                            mensajesError.append("Línea: " + numeroLinea + " >> El Valor de " + registroDetalleDosTres.getAsignacionPago() + " No es una Asignación válida \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        if (!validaAltaTarjetas.sexo(registroDetalleDosTres.getSexo())) {
                                            mensajesError.append("Línea: " + numeroLinea + " >> El Valor de " + registroDetalleDosTres.getSexo() + " No es una Sexo válido \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        if (!validaAltaTarjetas.datosBeneficiario(registroDetalleDosTres.getDatosBeneficiario())) {
                                            mensajesError.append("Línea: " + numeroLinea + " >> El Valor de " + registroDetalleDosTres.getDatosBeneficiario() + " No es un Tipo de Datos de Beneficiario válido \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        if (!validaAltaTarjetas.parentesco(registroDetalleDosTres.getParentesco())) {
                                            mensajesError.append("Línea: " + numeroLinea + " >> El Valor de " + registroDetalleDosTres.getParentesco() + " No es un Tipo de Parentesco válido \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        // With flag "0" this tests the generated filler; with any
                                        // other flag it tests positions 338–490 as read from the
                                        // line.
                                        if (registroDetalleDosTres.getFiller().trim().length() > 0) {
                                            mensajesError.append("Línea: " + numeroLinea + " >> El Filler debe contener espacios en blanco \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }
                                        if (UtilString.isCeros(registroDetalleDosTres.getUnidadTrabajo())) {
                                            mensajesError.append("Línea: " + numeroLinea + " >> El valor de Unidad de Trabajo no puede ser ceros \n");
                                            error.setError(true);
                                            errorDetalle = true;
                                        }

                                        // Same write-out-and-parse step as the other layouts,
                                        // validating only this record's document.
                                        RegistroDetallelayoutTarjetaDosTresDocument myDoc = RegistroDetallelayoutTarjetaDosTresDocument.Factory.parse(xmlRegistroDetalleDosTresLayout.xmlText());

                                        ArrayList validationErrors = new ArrayList();

                                        validationOptions.setErrorListener(validationErrors);

                                        boolean isValid = myDoc.validate(validationOptions);

                                        if (!isValid) {
                                            Iterator iter = validationErrors.iterator();

                                            while (iter.hasNext()) {
                                                mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage() + "\n");
                                            }
                                            error.setError(true);
                                        } else {
                                            //Si todo esta correcto lo agregamos a los registros de detalle

                                            if (Utils.getInstance().getCPValido(recDetalle.getCp(), Utils.getInstance().setEstado(recDetalle.getEstado()), 1)) {
                                                // Both the employee's and the beneficiary's postal
                                                // codes must pass the Utils lookup. When beneficiary
                                                // data is absent, the lookup runs on the generated
                                                // defaults.
                                                if (Utils.getInstance().getCPValido(recDetalle.getCpBeneficiario(), Utils.getInstance().setEstado(recDetalle.getEstadoBeneficiario()), 1)) {
                                                    // With flag "1", the generated beneficiary defaults
                                                    // are replaced by empty strings before the record is
                                                    // stored. Any other flag keeps whatever was read or
                                                    // generated.
                                                    if (recDetalle.getDatosBeneficiario().equals("1")) {
                                                        recDetalle.setNombreBeneficiario("");
                                                        recDetalle.setParentesco("");
                                                        recDetalle.setFechaNacimientoBeneficiario("");
                                                        recDetalle.setCalleNumeroBeneficiario("");
                                                        recDetalle.setColoniaBeneficiario("");
                                                        recDetalle.setPoblacionDelegacionBeneficiario("");
                                                        recDetalle.setCpBeneficiario("");
                                                        recDetalle.setEstadoBeneficiario("");

                                                    }
                                                    // As in the other layout, the record is kept only if
                                                    // no field check set errorDetalle. Schema and lookup
                                                    // failures skip it through the branches above.
                                                    if (!errorDetalle) {
                                                        registrosDetalle.add(recDetalle);
                                                    }
                                                } else {
                                                    // A failed beneficiary postal-code check is reported
                                                    // with the value returned by setEstado for the
                                                    // beneficiary state, and the record is not stored.
                                                    mensajesError.append("Linea: " + numeroLinea + " >> valor '" + recDetalle.getCpBeneficiario() + "' no corresponde con la longitud del elemento estado " + Utils.getInstance().setEstado(recDetalle.getEstadoBeneficiario()) + "\n");
                                                    error.setError(true);
                                                }
                                            } else {
                                                mensajesError.append("Linea: " + numeroLinea + " >> valor '" + recDetalle.getCp() + "' no corresponde con la longitud del elemento estado " + Utils.getInstance().setEstado(recDetalle.getEstado()) + "\n");
                                                error.setError(true);

                                            }
                                        }
                                    }
                                } catch (XmlException xmle) {
                                    // An XmlException from either detail parse is reported with a
                                    // general message, and the loop goes on with the next line.
                                    error.setError(true);
                                    mensajesError.append("Error con el archivo xml Registro Global ");
                                }
                            }

                        } else {
                            error.setError(true);
                            error.setMensaje("Los tipos de registro del archivo no estan en orden");
                            respuestaXml.setErrorValida(error);
                            return respuestaXml;
                        }
                        break;
                    default:
                        // Empty lines, and lines whose first character is not 1 or 2, are reported
                        // here. They still advance numeroLinea and so count toward the total check
                        // at the end.
                        error.setError(true);
                        mensajesError.append("Linea " + numeroLinea + " No corresponde con ningún Tipo de Registro  \n");
                }
                // Incremented after every case that does not return, so each message carries the
                // number of the line that produced it.
                numeroLinea++;
            }
            // The accepted records are attached after the last line. A file with errors still
            // returns whichever records passed their own checks.
            tarjetas.setDetalles(registrosDetalle);
            // Closing the outer wrapper closes the whole reader chain down to the file stream. It
            // runs only when reading finishes without an exception.
            in.close();
        } catch (IOException e) {
            error.setError(true);
            mensajesError.append("Error con la lectura del Archivo");
        }

        // Joining the two flags gives a two-digit string: "10" when only the header was seen, "11"
        // when both types were seen, "00" when neither was. The Integer conversion below turns
        // these into 10, 11 and 0.
        String estructura = registroUno + registroDos;

        // The flags only ever hold "0" or "1", so the conversion always gets a digit string and
        // each joined value has a matching case.
        switch (new Integer(estructura)) {
            case 0:
                error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [1,2]");
                break;
            case 1:
                error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [1]");
                break;
            case 10:
                error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [2]");
                break;
            // Both record types were seen, so the header's total is compared with the number of
            // counted lines.
            case 11:
                //Verifica que el total de altas del encabezado coincida con los registros de detalle
                if (!error.getError()) {
                    // Runs only when no content error was recorded; length errors alone do not
                    // prevent it. The count is numeroLinea − 2, because numeroLinea ends at lines
                    // + 1 and one line is the header. A file with one header and three detail
                    // lines ends with numeroLinea = 5, giving 3, which rellenaCeros formats to
                    // width 6 for the string comparison.
                    if (!totalAltas.equals(UtilString.rellenaCeros("" + (numeroLinea - 2), 6, 1))) {
                        error.setError(true);
                        mensajesError.append("El número total de Altas debe ser de " + (numeroLinea - 2) + "\n");
                    }
                }
                break;
        }

        // Both buffers become the message of their Error object here, so every message gathered in
        // the loop and in the structure check reaches the response.
        error.setMensaje(mensajesError.toString());
        errorLongitud.setMensaje(mensajesErrorLongitud.toString());
        // tarjetas has a header only when that header was fully valid, so callers can receive
        // tarjetas with detail records but no header.
        respuestaXml.setLayoutTarjetas(tarjetas);
        respuestaXml.setErrorValida(error);
        respuestaXml.setErrorLongitud(errorLongitud);
        return respuestaXml;
    }
}
