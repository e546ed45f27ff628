/*
 * Validates a fixed-width payroll text file and converts it into an in-memory result object. Each
 * line is sent by its first digit to one of four record handlers: control (1), global (2), detail
 * (3) and totals (4). Each handler checks the exact line length, slices the line into fields,
 * copies them into an XMLBeans document and validates that document against its schema. Length
 * problems and content or schema problems go into two separate message buffers. Duplicate or
 * out-of-order record types stop processing at once, and after the read a four-flag presence
 * string reports any record type that never appeared.
 */
package cu.bassol.utils.importacion;

import cu.bassol.model.nomina.NominaBanamexD15;
import cu.bassol.model.nomina.RegistroDetalleD15;
import cu.bassol.model.nomina.RegistroGlobalD15;
import cu.bassol.model.nomina.RegistroTotal;
import cu.bassol.model.nomina.RegistrodeControlD15;
import cu.bassol.model.utils.RespuestaValidaCuenta;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.ValidaFormatoD15;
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

import noNamespace.RegistroControlD15;
import noNamespace.RegistroControllayoutDDocument;
import noNamespace.RegistroDetallelayoutDDocument;
import noNamespace.RegistroGloballayoutDDocument;
import noNamespace.RegistroTotalesC;
import noNamespace.RegistroTotaleslayoutCDocument;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;

/**
 * Suppresses the warnings raised by the raw List, ArrayList and Iterator types used throughout
 * validaRegistro.
 */
@SuppressWarnings({
        "rawtypes",
        "unchecked"
})
public class LYtipoD {

    // The class has no fields, so an instance holds no state between calls and can be reused.
    public LYtipoD() {
    }

    // Takes a file path and returns a RespuestaValidaLayout; reading failures are caught and
    // reported rather than thrown. On a normal finish the response carries the content error, the
    // length error and the parsed layout. An early return for an order or duplicate violation
    // carries only the content error, holding that single fixed message.
    public RespuestaValidaLayout validaRegistro(String archivo) {
        File archivoProcesar = new File(archivo);
        // Collects content, schema, order and presence failures. Its message is overwritten with
        // mensajesError at the end, except on early returns, which set a fixed message and return
        // straight away.
        cu.bassol.utils.Error error = new cu.bassol.utils.Error();
        // Kept separate from error so callers can tell length failures apart from content
        // failures. A line with the wrong length is never sliced or schema-validated.
        cu.bassol.utils.Error errorLongitud = new cu.bassol.utils.Error();

        StringBuffer mensajesError = new StringBuffer();
        StringBuffer mensajesErrorLongitud = new StringBuffer();
        NominaBanamexD15 nominaBanamexD15 = new NominaBanamexD15();
        RegistroDetalleD15 regDetalleD15 = null;
        // Receives every detail record that has the right length and gets through parsing, whether
        // or not it passed schema validation.
        List registrosDetalleD15 = new ArrayList();
        // These three lists receive only detail records that passed schema validation, split by
        // their numeric payment-method code 1, 2 or 3.
        List registrosDetalleD15Banamex = new ArrayList();
        List registrosDetalleD15Interbancario = new ArrayList();
        List registrosDetalleD15OrdenPago = new ArrayList();
        RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();
        ValidaFormatoD15 validaFormatoD15 = new ValidaFormatoD15();
        // Presence flags, each "0" or "1", one per record type. Types 1, 2 and 4 use them to
        // reject duplicates, and types 2, 3 and 4 use them to require the preceding type. At the
        // end they are concatenated into the presence code.
        String registroUno = "0", registroDos = "0", registroTres = "0", registroCuatro = "0";

        // One-based line counter used in every per-line message. It advances for each line read,
        // including empty and unrecognized lines.
        int numeroLinea = 1;
        RespuestaValidaCuenta res = null;

        try {
            // InputStreamReader is built without a charset, so the platform default decodes the
            // file. Record lengths are then counted in decoded chars, not bytes.
            FileInputStream fstream = new FileInputStream(archivoProcesar);
            DataInputStream in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));

            String registro;

            // One options object is shared by all four record types. Its error listener is
            // replaced with a fresh list just before each validate call, so errors never carry
            // over between lines.
            XmlOptions validationOptions = new XmlOptions();

            // The control document is created once, outside the loop. Because a second type-1 line
            // aborts, it holds at most one control element when validated.
            RegistroControllayoutDDocument xmlRegistroControlLayout = null;
            xmlRegistroControlLayout = RegistroControllayoutDDocument.Factory.newInstance();
            RegistroControllayoutDDocument.RegistroControllayoutD layoutRegistroControlD = null;
            layoutRegistroControlD = xmlRegistroControlLayout.addNewRegistroControllayoutD();

            // The global document is also built once for the whole file and holds at most one
            // element, because a repeated type-2 line aborts.
            RegistroGloballayoutDDocument xmlRegistroGlobalLayout = null;
            xmlRegistroGlobalLayout = RegistroGloballayoutDDocument.Factory.newInstance();
            RegistroGloballayoutDDocument.RegistroGloballayoutD layoutRegistroGlobalD = null;
            layoutRegistroGlobalD = xmlRegistroGlobalLayout.addNewRegistroGloballayoutD();

            // The totals document is likewise created once; a second type-4 line aborts before
            // adding to it.
            RegistroTotaleslayoutCDocument xmlRegistroTotalesLayout = null;
            xmlRegistroTotalesLayout = RegistroTotaleslayoutCDocument.Factory.newInstance();
            RegistroTotaleslayoutCDocument.RegistroTotaleslayoutC layoutRegistroTotalesC = null;
            layoutRegistroTotalesC = xmlRegistroTotalesLayout.addNewRegistroTotaleslayoutC();

            // readLine strips the line terminator, so the length checks below measure only the
            // record content.
            while ((registro = br.readLine()) != null) {
                System.out.println("linea -" + registro + "-");

                ArrayList validationErrors = null;
                // Empty lines and lines whose first char is not a digit give -1, and so do digits
                // 0 and 5 to 9, which fall through to the default case. Character.digit also
                // accepts non-ASCII Unicode digits, so such a leading digit is treated like its
                // ASCII value.
                switch (registro.length() > 0 ? Character.digit(registro.charAt(0), 10) : -1) {
                    case 1:
                        // The flag is set before the length check, so a control line of the wrong
                        // length still counts as present. That lets a type-2 line follow it and
                        // prevents a "missing [1]" message.
                        if (registroUno.equals("0")) {
                            registroUno = "1";

//							Aqui iran todas las implementacions del registro de control
                            if (registro.length() > 84) {
                                // The control record must be exactly 84 chars. A longer line is
                                // reported and none of its fields are parsed.
                                mensajesErrorLongitud.append("Linea: " + numeroLinea + " >> " + "contiene más de 84 posiciones que son la permitidas para el Registro de Control\n");
                                errorLongitud.setError(true);
                            } else {
                                // A line shorter than 84 chars is flagged the same way, so only an
                                // exact length reaches the substring slicing below.
                                if (registro.length() < 84) {
                                    errorLongitud.setError(true);
                                    mensajesErrorLongitud.append("Linea " + numeroLinea + " >> " + "contiene menos de 84 posiciones que son la permitidas para el Registro de Control\n");
                                } else {
                                    try {
                                        // Control layout by zero-based index: 0 type, 1-12 client
                                        // id, 13-18 payment date, 19-22 file sequence, 23-58
                                        // company name, 59-78 description, 79-80 nature, 81 layout
                                        // version, 82-83 charge type. That adds up to the 84
                                        // positions.
                                        RegistrodeControlD15 recControlD15 = new RegistrodeControlD15();
                                        recControlD15.setTipoRegistroControl(registro.substring(0, 1));
                                        recControlD15.setNumeroIdentificacionClienteControl(registro.substring(1, 13));
                                        recControlD15.setFechaPagoControl(registro.substring(13, 19));

                                        recControlD15.setSecuencialArchivoControl(registro.substring(19, 23));
                                        recControlD15.setNombreEmpresaControl(registro.substring(23, 59));
                                        // The company-name slice 23-59 is stored both as nombre
                                        // and as razon social. The XML element gets its razon
                                        // social from the nombre getter.
                                        recControlD15.setRazonSocialControl(registro.substring(23, 59));
                                        recControlD15.setDescripcionArchivoControl(registro.substring(59, 79));
                                        recControlD15.setNaturalezaArchvioControl(registro.substring(79, 81));
                                        recControlD15.setVersionLayoutControl(registro.substring(81, 82));
                                        recControlD15.setTipoCargoControl(registro.substring(82, 84));


                                        RegistroControlD15 registroControl = null;
                                        // addNew appends a control element to the shared document.
                                        // The setters below copy the sliced strings unchanged, so
                                        // schema checks apply to the raw fixed-width text, padding
                                        // included.
                                        registroControl = layoutRegistroControlD.addNewRegistroControlD15();
                                        registroControl.setTipoRegistroControl(recControlD15.getTipoRegistroControl());
                                        registroControl.setNumeroCliente(recControlD15.getNumeroIdentificacionClienteControl());
                                        registroControl.setFechaPago(recControlD15.getFechaPagoControl());
                                        registroControl.setSecuencialArchivo(recControlD15.getSecuencialArchivoControl());
                                        registroControl.setRazonSocial(recControlD15.getNombreEmpresaControl());
                                        registroControl.setDescripcion(recControlD15.getDescripcionArchivoControl());
                                        registroControl.setNaturaleza(recControlD15.getNaturalezaArchvioControl());
                                        registroControl.setVersion(recControlD15.getVersionLayoutControl());
                                        registroControl.setTipoCargo(recControlD15.getTipoCargoControl());

                                        // The six-char date is checked with its three two-char
                                        // pairs reversed. For example, a field "abcdef" is passed
                                        // as "ef" + "cd" + "ab" = "efcdab". A failure sets the
                                        // content error but does not stop the schema validation
                                        // that follows.
                                        if (!validaFormatoD15.validFechaPagoD15(recControlD15.getFechaPagoControl().substring(4, 6) + recControlD15.getFechaPagoControl().substring(2, 4) + recControlD15.getFechaPagoControl().substring(0, 2))) {
                                            mensajesError.append("Linea: 1 >> La Fecha " + recControlD15.getFechaPagoControl() +
                                                    " No es válida " + "\n");
                                            error.setError(true);
                                        }

                                        RegistroControllayoutDDocument myDoc = null;
                                        // The built document is serialized with xmlText and parsed
                                        // back before validating. A parse failure raises
                                        // XmlException, which the catch below turns into a content
                                        // error.
                                        myDoc = RegistroControllayoutDDocument.Factory.parse(xmlRegistroControlLayout.xmlText());


                                        validationErrors = new ArrayList();

                                        validationOptions.setErrorListener(validationErrors);
                                        // validate returns false when the listener list has
                                        // received XmlValidationError entries. Each entry becomes
                                        // one message tagged with the current line number.
                                        boolean isValid = myDoc.validate(validationOptions);

                                        // If errors exist, append them to the error messages
                                        if (!isValid) {
                                            Iterator iter = validationErrors.iterator();
                                            while (iter.hasNext()) {
                                                mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage() + "\n");
                                            }
                                            error.setError(true);
                                            // The control record is stored in the result whether
                                            // or not it passed validation. The two branches differ
                                            // only in setting the error flag.
                                            nominaBanamexD15.setRecControl(recControlD15);
                                        } else {
                                            nominaBanamexD15.setRecControl(recControlD15);
                                        }


                                    } catch (XmlException xmle) {
                                        // A parse failure sets the error flag and appends a
                                        // message without a trailing newline, so the next buffered
                                        // message continues on the same line.
                                        error.setError(true);
                                        mensajesError.append("Error con el archivo xml Registro Control ");
                                        System.out.println("Error en el archivo Registro Control " + xmle.getMessage());
                                    }
                                    // End xml file validation
                                    System.out.println("Estrutuctura del xml Registro Control: " + xmlRegistroControlLayout.xmlText());
                                }
                            }
                        } else {
                            // A second type-1 line ends processing. The fixed message replaces
                            // whatever was buffered, and the response returns without a layout or
                            // length error.
                            error.setError(true);
                            error.setMensaje("No puede existir mas de un registro tipo 1");
                            respuestaXml.setErrorValida(error);
                            return respuestaXml;
                        }
                        break;

                    case 2:
                        // Type 2 is accepted once and only after a type-1 line. That type-1 line
                        // counts even if its own length check failed.
                        if (registroDos.equals("0")) {
                            if (registroUno.equals("1")) {
                                registroDos = "1";
//								Aqui iran todas las implementacions del registro de global
                                if (registro.length() > 51) {
                                    // The global record must be exactly 51 chars; any other length
                                    // is reported as a length error and the line is skipped.
                                    mensajesErrorLongitud.append("Linea: " + numeroLinea + " >> " + "contiene más de 51 posiciones que son la permitidas para el Registro Global\n");
                                    errorLongitud.setError(true);
                                } else {
                                    if (registro.length() < 51) {
                                        errorLongitud.setError(true);
                                        mensajesErrorLongitud.append("Linea " + numeroLinea + " >> " + "contiene menos de 51 posiciones que son la permitidas para el Registro Global\n");
                                    } else {
                                        try {
                                            // Global layout: 0 type, 1 operation type, 2-4
                                            // currency, 5-22 amount (18 chars), 23-24 account
                                            // type, 25-44 account number (20 chars), 45-50 total
                                            // debit movements. That adds up to 51 positions.
                                            RegistroGlobalD15 recGlobalD15 = new RegistroGlobalD15();
                                            recGlobalD15.setTipoRegistroGlobal(registro.substring(0, 1));
                                            recGlobalD15.setTipoOperacionGlobal(registro.substring(1, 2));
                                            recGlobalD15.setClaveMonedaGlobal(registro.substring(2, 5));
                                            recGlobalD15.setImporteGlobal(registro.substring(5, 23));
                                            recGlobalD15.setTipoCuentaGlobal(registro.substring(23, 25));
                                            recGlobalD15.setNoCuentaGlobal(registro.substring(25, 45));
                                            recGlobalD15.setTotalMovimientosCargoGlobal(registro.substring(45, 51));
                                            // Fully qualified because RegistroGlobalD15 already
                                            // refers to the imported model class, while this one
                                            // is the XMLBeans type.
                                            noNamespace.RegistroGlobalD15 registroGlobal = null;
                                            registroGlobal = layoutRegistroGlobalD.addNewRegistroGlobalD15();
                                            registroGlobal.setTipoRegistroGlobal(recGlobalD15.getTipoRegistroGlobal());
                                            registroGlobal.setTipoOperacion(recGlobalD15.getTipoOperacionGlobal());
                                            registroGlobal.setMoneda(recGlobalD15.getClaveMonedaGlobal());
                                            registroGlobal.setImporte(recGlobalD15.getImporteGlobal());
                                            registroGlobal.setTipoCuenta(recGlobalD15.getTipoCuentaGlobal());
                                            registroGlobal.setNumeroCuenta(recGlobalD15.getNoCuentaGlobal());
                                            registroGlobal.setTotalMovimientos(recGlobalD15.getTotalMovimientosCargoGlobal());


                                            RegistroGloballayoutDDocument myDoc = null;
                                            myDoc = RegistroGloballayoutDDocument.Factory.parse(xmlRegistroGlobalLayout.xmlText());


                                            validationErrors = new ArrayList();

                                            validationOptions.setErrorListener(validationErrors);
                                            boolean isValid = myDoc.validate(validationOptions);

                                            // If errors exist, append them to the error messages
                                            if (!isValid) {
                                                Iterator iter = validationErrors.iterator();
                                                while (iter.hasNext()) {
                                                    mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage() + "\n");
                                                }
                                                error.setError(true);
                                                // As with the control record, the global record is
                                                // attached to the result even when schema validation
                                                // fails.
                                                nominaBanamexD15.setRecGlobal(recGlobalD15);
                                            } else {
                                                nominaBanamexD15.setRecGlobal(recGlobalD15);
                                            }


                                        } catch (XmlException xmle) {
                                            error.setError(true);
                                            mensajesError.append("Error con el archivo xml Registro Global ");
                                            System.out.println("Error en el archivo Registro Global " + xmle.getMessage());
                                        }
                                        // End xml file validation
                                        System.out.println("Estrutuctura del xml Registro Global: " + xmlRegistroGlobalLayout.xmlText());
                                    }
                                }
                            } else {
                                // A type-2 line before any type-1 line aborts with an order error
                                // and discards the messages buffered so far.
                                error.setError(true);
                                error.setMensaje("Los tipos de registro del archivo no estan en orden");
                                respuestaXml.setErrorValida(error);
                                return respuestaXml;
                            }
                        } else {
                            // A repeated type-2 line aborts in the same way, with its own
                            // duplicate message.
                            error.setError(true);
                            error.setMensaje("No puede existir mas de un registro tipo 2");
                            respuestaXml.setErrorValida(error);
                            return respuestaXml;
                        }
                        break;
                    case 3:
                        // Detail lines may repeat any number of times but need a prior type-2
                        // line. registroCuatro is not checked here, so a detail line after the
                        // totals line is still processed.
                        if (registroDos.equals("1")) {
                            // Set before the length check, so even one detail line of the wrong
                            // length lets a type-4 line follow and counts type 3 as present.
                            registroTres = "1";
//								Aqui iran todas las implementacions del registro de detalle
                            if (registro.length() > 419) {
                                // Each detail line must be exactly 419 chars, the longest of the
                                // four record types.
                                mensajesErrorLongitud.append("Linea: " + numeroLinea + " >> " + "contiene más de 419 posiciones que son la permitidas para el Registro de Detalle\n");
                                errorLongitud.setError(true);
                            } else {
                                if (registro.length() < 419) {
                                    errorLongitud.setError(true);
                                    mensajesErrorLongitud.append("Linea " + numeroLinea + " >> " + "contiene menos de 419 posiciones que son la permitidas para el Registro de Detalle\n");
                                } else {

                                    // A fresh detail document is built for every detail line. Each
                                    // validation therefore covers only the current record, and no
                                    // elements pile up across lines.
                                    RegistroDetallelayoutDDocument xmlRegistroDetalleLayout = null;
                                    xmlRegistroDetalleLayout = RegistroDetallelayoutDDocument.Factory.newInstance();
                                    RegistroDetallelayoutDDocument.RegistroDetallelayoutD layoutRegistroDetalleD = null;
                                    layoutRegistroDetalleD = xmlRegistroDetalleLayout.addNewRegistroDetallelayoutD();

                                    try {
                                        // regDetalleD15 is declared outside the loop but
                                        // reassigned to a new object here. Every list entry is
                                        // therefore a distinct record and later lines cannot
                                        // change earlier ones.
                                        regDetalleD15 = new RegistroDetalleD15();
                                        // Detail layout: 0 type, 1 operation, 2-4 payment method,
                                        // 5-6 payment type, 7-9 currency, 10-27 amount, 28-29
                                        // account type, 30-49 account, 50-65 reference, 66-120
                                        // beneficiary, then four 35-char references up to 260.
                                        // After those come 261-264 bank key, 265-266 term, 267-280
                                        // RFC, 281-288 IVA, 289-368 and 369-418 reserved.
                                        regDetalleD15.setTipoRegistroDetalle(registro.substring(0, 1));
                                        regDetalleD15.setTipoOperacionDetalle(registro.substring(1, 2));
                                        regDetalleD15.setMetodoPagoDetalle(registro.substring(2, 5));
                                        regDetalleD15.setTipoPagoDetalle(registro.substring(5, 7));
                                        regDetalleD15.setClaveMonedaDetalle(registro.substring(7, 10));
                                        regDetalleD15.setImporteDetalle(registro.substring(10, 28));
                                        regDetalleD15.setTipoCuentaAbonoDetalle(registro.substring(28, 30));
                                        regDetalleD15.setNoCuentaAbonoDetalle(registro.substring(30, 50));
                                        regDetalleD15.setReferenciaPagoDetalle(registro.substring(50, 66));
                                        regDetalleD15.setBeneficiarioDetalle(registro.substring(66, 121));
                                        regDetalleD15.setReferenciaDetalleUno(registro.substring(121, 156));
                                        regDetalleD15.setReferenciaDetalleDos(registro.substring(156, 191));
                                        regDetalleD15.setReferenciaDetalleTres(registro.substring(191, 226));
                                        regDetalleD15.setReferenciaDetalleCuatro(registro.substring(226, 261));
                                        regDetalleD15.setClaveBancoDetalle(registro.substring(261, 265));
                                        regDetalleD15.setPlazoDetalle(registro.substring(265, 267));
                                        regDetalleD15.setRfcDetalle(registro.substring(267, 281));
                                        regDetalleD15.setIvaImporteDetalle(registro.substring(281, 289));
                                        regDetalleD15.setUsoFuturoUno(registro.substring(289, 369));
                                        regDetalleD15.setUsoFuturoDos(registro.substring(369, 419));


                                        noNamespace.RegistroDetalleD15 registroDetalle = null;
                                        // The XML element receives the raw 18-char amount and
                                        // 8-char IVA with no decimal point. Schema validation
                                        // therefore checks the undivided digit strings.
                                        registroDetalle = layoutRegistroDetalleD.addNewRegistroDetalleD15();
                                        registroDetalle.setTipoRegistroDetalle(regDetalleD15.getTipoRegistroDetalle());
                                        registroDetalle.setTipoOperacion(regDetalleD15.getTipoOperacionDetalle());
                                        registroDetalle.setMetodoPago(regDetalleD15.getMetodoPagoDetalle());
                                        registroDetalle.setTipoPago(regDetalleD15.getTipoPagoDetalle());
                                        registroDetalle.setMoneda(regDetalleD15.getClaveMonedaDetalle());
                                        registroDetalle.setImporte(regDetalleD15.getImporteDetalle());
                                        registroDetalle.setTipoCuenta(regDetalleD15.getTipoCuentaAbonoDetalle());
                                        registroDetalle.setNumeroCuenta(regDetalleD15.getNoCuentaAbonoDetalle());
                                        registroDetalle.setReferenciaPago(regDetalleD15.getReferenciaPagoDetalle());
                                        registroDetalle.setBeneficiario(regDetalleD15.getBeneficiarioDetalle());
                                        registroDetalle.setReferenciaUno(regDetalleD15.getReferenciaDetalleUno());
                                        registroDetalle.setReferenciaDos(regDetalleD15.getReferenciaDetalleDos());
                                        registroDetalle.setReferenciaTres(regDetalleD15.getReferenciaDetalleTres());
                                        registroDetalle.setReferenciaCuatro(regDetalleD15.getReferenciaDetalleCuatro());
                                        registroDetalle.setClaveBanco(regDetalleD15.getClaveBancoDetalle());
                                        registroDetalle.setPlazo(regDetalleD15.getPlazoDetalle());
                                        registroDetalle.setRfc(regDetalleD15.getRfcDetalle());
                                        registroDetalle.setIva(regDetalleD15.getIvaImporteDetalle());
                                        registroDetalle.setUsoFuturoUno(regDetalleD15.getUsoFuturoUno());
                                        registroDetalle.setUsoFuturoDos(regDetalleD15.getUsoFuturoDos());


                                        // res is overwritten on every detail line. When
                                        // isIsvalid() returns true, the account check's message is
                                        // appended and the error flag set; this code adds no
                                        // newline after that message.
                                        res = UtilString.VerificaCuenta(regDetalleD15.getNoCuentaAbonoDetalle(), regDetalleD15.getTipoCuentaAbonoDetalle());
                                        if (res.isIsvalid()) {
                                            mensajesError.append("Linea: " + numeroLinea + " >> " + res.getMensajeError());
                                            error.setError(true);
                                        }

                                        // A beneficiary that fails validEspacios gets the
                                        // "required" message and skips the name-format check. Only
                                        // a beneficiary that passes is checked for name format.
                                        if (!validaFormatoD15.validEspacios(regDetalleD15.getBeneficiarioDetalle())) {
                                            mensajesError.append("Linea: " + numeroLinea + " >> " + "El Beneficiario es obligatorio " + "\n");
                                            error.setError(true);
                                        } else {
                                            if (!UtilString.validNombreFormatoBanamex(regDetalleD15.getBeneficiarioDetalle())) {
                                                mensajesError.append("Linea: " + numeroLinea + " >> " + "El Nombre del Beneficiario no tiene Formato Banamex " + "\n");
                                                error.setError(true);
                                            }
                                        }

                                        RegistroDetallelayoutDDocument myDoc = null;
                                        // As for the other record types, the detail document is
                                        // round-tripped through xmlText and parse before validate.
                                        // A parse failure goes to the XmlException catch below.
                                        myDoc = RegistroDetallelayoutDDocument.Factory.parse(xmlRegistroDetalleLayout.xmlText());


                                        validationErrors = new ArrayList();

                                        validationOptions.setErrorListener(validationErrors);
                                        boolean isValid = myDoc.validate(validationOptions);

                                        // If errors exist, append them to the error messages
                                        if (!isValid) {
                                            Iterator iter = validationErrors.iterator();
                                            while (iter.hasNext()) {
                                                mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage() + "\n");
                                            }
                                            error.setError(true);

                                            // The amount gets a decimal point before its last two
                                            // digits. For example, amount field
                                            // "000000000000012345" becomes "0000000000000123" +
                                            // "." + "45". The IVA field "00001550" likewise
                                            // becomes "000015.50".
                                            regDetalleD15.setImporteDetalle(registro.substring(10, 26) + "." + registro.substring(26, 28));
                                            regDetalleD15.setIvaImporteDetalle(registro.substring(281, 287) + "." + registro.substring(287, 289));
                                            // Records that fail schema validation still go into
                                            // the general detail list but into none of the
                                            // payment-method lists.
                                            registrosDetalleD15.add(regDetalleD15);
                                        } else {
                                            regDetalleD15.setImporteDetalle(registro.substring(10, 26) + "." + registro.substring(26, 28));
                                            regDetalleD15.setIvaImporteDetalle(registro.substring(281, 287) + "." + registro.substring(287, 289));
                                            registrosDetalleD15.add(regDetalleD15);
                                            // The three-char method code is parsed as an integer,
                                            // so "001" selects list 1, "002" list 2 and "003" list
                                            // 3. Other numbers stay only in the general list. A
                                            // non-numeric code makes new Integer throw
                                            // NumberFormatException, and no catch in this method
                                            // handles it.
                                            switch (new Integer(regDetalleD15.getMetodoPagoDetalle()).intValue()) {
                                                case 1:
                                                    registrosDetalleD15Banamex.add(regDetalleD15);
                                                    break;
                                                case 2:
                                                    registrosDetalleD15Interbancario.add(regDetalleD15);
                                                    break;
                                                case 3:
                                                    registrosDetalleD15OrdenPago.add(regDetalleD15);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    } catch (XmlException xmle) {
                                        // A parse failure on the detail document marks the content
                                        // error and appends a message without a newline. The line
                                        // is not added to any list.
                                        error.setError(true);
                                        mensajesError.append("Error con el archivo xml Registro Global ");
                                        System.out.println("Error en el archivo Registro Global " + xmle.getMessage());
                                    }
                                    // End xml file validation
                                    System.out.println("Estrutuctura del xml Registro Global: " + xmlRegistroDetalleLayout.xmlText());
                                }
                            }
                        } else {
                            // A detail line before any global line aborts with the order message
                            // and returns only the content error.
                            error.setError(true);
                            error.setMensaje("Los tipos de registro del archivo no estan en orden");
                            respuestaXml.setErrorValida(error);
                            return respuestaXml;
                        }
                        break;

                    case 4:
                        // Type 4 is accepted once and only after at least one type-3 line, even
                        // one whose length check failed.
                        if (registroCuatro.equals("0")) {
                            if (registroTres.equals("1")) {
                                registroCuatro = "1";
//								Aqui iran todas las implementacions del registro de totales
                                if (registro.length() > 52) {
                                    // The totals record must be exactly 52 chars; other lengths
                                    // produce a length error and no parsing.
                                    mensajesErrorLongitud.append("Linea: " + numeroLinea + " >> " + "contiene más de 52 posiciones que son la permitidas para el Registro de Totales\n");
                                    errorLongitud.setError(true);
                                } else {
                                    if (registro.length() < 52) {
                                        errorLongitud.setError(true);
                                        mensajesErrorLongitud.append("Linea " + numeroLinea + " >> " + "contiene menos de 52 posiciones que son la permitidas para el Registro de Totales\n");
                                    } else {
                                        try {
                                            // Totals layout: 0 type, 1-3 currency, 4-9 credit
                                            // count, 10-27 credit amount, 28-33 debit count, 34-51
                                            // debit amount. That adds up to 52 positions.
                                            RegistroTotal recTotales = new RegistroTotal();
                                            recTotales.setTipoRegistroTotales(registro.substring(0, 1));
                                            recTotales.setClaveMonedaTotales(registro.substring(1, 4));
                                            recTotales.setNoAbonosTotales(registro.substring(4, 10));
                                            recTotales.setNoImporteAbonosTotales(registro.substring(10, 28));
                                            recTotales.setNoCargosTotales(registro.substring(28, 34));
                                            recTotales.setNoImporteCargosTotales(registro.substring(34, 52));


                                            RegistroTotalesC registroTotales = null;
                                            registroTotales = layoutRegistroTotalesC.addNewRegistroTotalesC();
                                            registroTotales.setTipoRegistroTotales(recTotales.getTipoRegistroTotales());
                                            registroTotales.setMoneda(recTotales.getClaveMonedaTotales());
                                            registroTotales.setAbonos(recTotales.getNoAbonosTotales());
                                            registroTotales.setImporteAbonos(recTotales.getNoImporteAbonosTotales());
                                            registroTotales.setCargos(recTotales.getNoCargosTotales());
                                            registroTotales.setImporteCargos(recTotales.getNoImporteCargosTotales());

                                            RegistroTotaleslayoutCDocument myDoc = null;
                                            myDoc = RegistroTotaleslayoutCDocument.Factory.parse(xmlRegistroTotalesLayout.xmlText());


                                            validationErrors = new ArrayList();

                                            validationOptions.setErrorListener(validationErrors);
                                            boolean isValid = myDoc.validate(validationOptions);

                                            // If errors exist, append them to the error messages
                                            if (!isValid) {
                                                Iterator iter = validationErrors.iterator();
                                                while (iter.hasNext()) {
                                                    mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage() + "\n");
                                                }
                                                // Unlike the other types, the parsed totals are only
                                                // validated. recTotales is never stored in the
                                                // result object.
                                                error.setError(true);
                                            }


                                        } catch (XmlException xmle) {
                                            error.setError(true);
                                            mensajesError.append("Error con el archivo xml Registro Global ");
                                            System.out.println("Error en el archivo Registro Global " + xmle.getMessage());
                                        } catch (StringIndexOutOfBoundsException se) {
                                            // A string index error while slicing the totals line
                                            // aborts at once. The error message names the
                                            // incomplete line and replaces anything buffered.
                                            error.setError(true);
                                            error.setMensaje("Linea " + numeroLinea + " incompleta faltan datos");
                                            respuestaXml.setErrorValida(error);
                                            return respuestaXml;

                                        }
                                        // End xml file validation
                                        System.out.println("Estrutuctura del xml Registro Global: " + xmlRegistroTotalesLayout.xmlText());
                                    }
                                }
                            } else {
                                // A totals line before any detail line aborts with the order
                                // message.
                                error.setError(true);
                                error.setMensaje("Los tipos de registro del archivo no estan en orden");
                                respuestaXml.setErrorValida(error);
                                return respuestaXml;
                            }
                        } else {
                            // A second totals line aborts with its own duplicate message.
                            error.setError(true);
                            error.setMensaje("No puede existir mas de un registro tipo 4");
                            respuestaXml.setErrorValida(error);
                            return respuestaXml;
                        }
                        break;

                    default:
                        // An unrecognized or empty line is recorded as a content error, but
                        // reading continues; no early return happens here.
                        error.setError(true);
                        mensajesError.append("Linea " + numeroLinea + " No corresponde con ningún Tipo de Registro \n");
                        break;
                }


                // Incremented at the end of every iteration so messages match one-based physical
                // line numbers.
                numeroLinea++;

            }

            // The lists are attached only when the whole file was read without an IOException. On
            // a read failure the catch skips these assignments.
            nominaBanamexD15.setRegistrosDetalleBanamex(registrosDetalleD15Banamex);
            nominaBanamexD15.setRegistrosDetalleInterbancario(registrosDetalleD15Interbancario);
            nominaBanamexD15.setRegistrosDetalleOrdenPago(registrosDetalleD15OrdenPago);

            nominaBanamexD15.setRegistrosDetalle(registrosDetalleD15);

            //Close the input stream
            in.close();
        } catch (IOException e) {
            // Also reached when the file cannot be opened, since FileInputStream throws a subclass
            // of IOException. The presence check below still runs: a missing file leaves every
            // flag "0" and also yields the "[1,2,3,4]" message.
            error.setError(true);
            mensajesError.append("Error con la lectura del Archivo");
            System.out.println("Error: " + e.getMessage());
        }

        // Concatenates the four flags in type order. For example, "1101" means types 1, 2 and 4
        // appeared but type 3 did not.
        String estructura = registroUno + registroDos + registroTres + registroCuatro;

        // Parsing as an integer drops leading zeros, so "0111" becomes 111 and "0001" becomes 1.
        // Only "1111" matches no case and adds no presence message.
        switch (new Integer(estructura).intValue()) {
            case 1110:
                error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [4]");
                break;

            case 1101:
                error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [3]");
                break;
            case 1100:
                error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [3,4]");
                break;
            case 1011:
                error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [2]");
                break;
            case 1010:
                error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [2,4]");
                break;
            case 1001:
                error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [2,3]");
                break;
            case 1000:
                error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [2,3,4]");
                break;
            case 111:
                error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [1]");
                break;
            case 110:
                error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [1,4]");
                break;
            case 101:
                error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [1,3]");
                break;
            case 100:
                error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [1,3,4]");
                break;
            case 11:
                error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [1,2]");
                break;
            case 10:
                error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [1,2,4]");
                break;
            case 1:
                error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [1,2,3]");
                break;
            case 0:
                error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [1,2,3,4]");
                break;


        }

        // The buffered content messages replace any message set earlier. This is where all
        // non-aborting errors reach the caller.
        error.setMensaje(mensajesError.toString());
        respuestaXml.setErrorValida(error);

        // Length messages travel separately, so a file can have a clean content error and a
        // failing length error, or the reverse.
        errorLongitud.setMensaje(mensajesErrorLongitud.toString());
        respuestaXml.setErrorLongitud(errorLongitud);

        // The layout is attached even when errors were recorded, so callers must check both error
        // flags before using the parsed data.
        respuestaXml.setLayoutD15(nominaBanamexD15);

        // Prints how many detail records ended up in the general list, valid and invalid together.
        System.out.println("Datos Detalle Origen  " + respuestaXml.getLayoutD15().getRegistrosDetalle().size());
        return respuestaXml;
    }

}
