/*
 * Validates a fixed-width payment file made of record types 1 to 4 and turns its lines into a
 * NominaBanamexD15 bean. validaRegistro reads the file line by line and dispatches each line on
 * its leading digit. For each line it checks the exact length, slices the line into fields, copies
 * them into an XMLBeans document and validates that document against its schema, alongside field
 * checks from ValidaFormatoD15 and UtilString. Problems collect in two buffers, one for record
 * lengths and one for content, while duplicate, out-of-order or truncated records end the call at
 * once. After reading, the method reports which record types are missing. When all four types are
 * present and no error was seen, it reconciles the detail sum and count against the global and
 * totals records.
 */
package cu.bassol.utils.xmlbean;

import cu.bassol.model.nomina.NominaBanamexD15;
import cu.bassol.model.nomina.RegistroDetalleD15;
import cu.bassol.model.nomina.RegistroGlobalD15;
import cu.bassol.model.nomina.RegistroTotal;
import cu.bassol.model.nomina.RegistrodeControlD15;
import cu.bassol.model.utils.RespuestaValidaCuenta;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.UtilsNumerics;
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
 * Holds no fields, so every call to validaRegistro builds its own buffers, beans and XML
 * documents, and one instance can serve several files in turn.
 */
public class LYtipoD {

    public LYtipoD() {
    }

    /**
     * Returns a RespuestaValidaLayout whose errorValida carries content, order and reconciliation
     * messages, whose errorLongitud carries length messages, and whose layoutD15 carries the
     * parsed beans. An early return for a duplicate, out-of-order or truncated record sets only
     * errorValida, with a single message. Messages already gathered in the buffers are then
     * dropped.
     */
    public RespuestaValidaLayout validaRegistro(String archivo) {
        File archivoProcesar = new File(archivo);
        // Two separate error objects are kept. error collects content problems through
        // mensajesError, and errorLongitud collects record-length problems through
        // mensajesErrorLongitud. Each object receives its joined message only at the end of the
        // method.
        cu.bassol.utils.Error error = new cu.bassol.utils.Error();
        cu.bassol.utils.Error errorLongitud = new cu.bassol.utils.Error();
        StringBuffer mensajesError = new StringBuffer();
        StringBuffer mensajesErrorLongitud = new StringBuffer();
        NominaBanamexD15 nominaBanamexD15 = new NominaBanamexD15();
        RegistroDetalleD15 regDetalleD15 = null;
        // registrosDetalleD15 receives every detail line that passes all checks. The three lists
        // below split those same beans by payment method 1, 2 or 3, so each accepted bean sits in
        // the general list and in at most one of the split lists.
        List<RegistroDetalleD15> registrosDetalleD15 = new ArrayList<RegistroDetalleD15>();
        List<RegistroDetalleD15> registrosDetalleD15Banamex = new ArrayList<RegistroDetalleD15>();
        List<RegistroDetalleD15> registrosDetalleD15Interbancario = new ArrayList<RegistroDetalleD15>();
        List<RegistroDetalleD15> registrosDetalleD15OrdenPago = new ArrayList<RegistroDetalleD15>();
        RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();
        ValidaFormatoD15 validaFormatoD15 = new ValidaFormatoD15();
        // Each flag changes from "0" to "1" when its record type is first met. In the loop they
        // gate the order and duplicate checks, and afterwards they are concatenated into a
        // four-digit code that drives the missing-type report.
        String registroUno = "0";
        String registroDos = "0";
        String registroTres = "0";
        String registroCuatro = "0";
        // Running sum of the amounts of accepted detail lines, kept as a double and later compared
        // with the global amount and the totals amounts.
        double sumaTotal = 0;
        String importeGlobal = "";
        String totalAbonos = "";
        // Count of accepted detail lines, compared with registrosArchivo and with the abonos count
        // in the totals record.
        int totaldeAbonos = 0;
        String importeTotalAbonos = "";
        String totalCargos = "";
        String importeTotalCargos = "";
        boolean errorDetalle = false;
        boolean errorControl = false;
        // Line counter starting at 1, used in messages and to single out the first two lines.
        int numeroLinea = 1;
        // Total of movements declared in the global record. It stays 0 when that record is absent,
        // wrongly sized or not numeric.
        int registrosArchivo = 0;
        RespuestaValidaCuenta res = null;
        boolean flag = false;
        boolean flagDos = false;
        try {
            //Abrimos el archivo
            FileInputStream fstream = new FileInputStream(archivoProcesar);
            //Creamos el objeto de entrada
            DataInputStream in = new DataInputStream(fstream);
            //Creamos el Buffer de Lectura
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            // One XmlOptions instance is shared by every validation. Its error listener is
            // replaced with a fresh list before each validate call, so messages from one record
            // never appear under another line.
            XmlOptions validationOptions = new XmlOptions();
            //Definimos las estructuras de los registros
            RegistroControllayoutDDocument xmlRegistroControlLayout = null;
            // The control, global and totals documents are built once, before the loop, and each
            // record is appended with addNew. A second record of type 1, 2 or 4 ends the call, so
            // each of these documents holds at most one record when it is validated.
            xmlRegistroControlLayout =
                    RegistroControllayoutDDocument.Factory.newInstance();
            RegistroControllayoutDDocument.RegistroControllayoutD layoutRegistroControlD =
                null;
            layoutRegistroControlD =
                    xmlRegistroControlLayout.addNewRegistroControllayoutD();
            //objetos para el registro de Global
            RegistroGloballayoutDDocument xmlRegistroGlobalLayout = null;
            xmlRegistroGlobalLayout =
                    RegistroGloballayoutDDocument.Factory.newInstance();
            RegistroGloballayoutDDocument.RegistroGloballayoutD layoutRegistroGlobalD =
                null;
            layoutRegistroGlobalD =
                    xmlRegistroGlobalLayout.addNewRegistroGloballayoutD();
            //objetos para el registro de totales
            RegistroTotaleslayoutCDocument xmlRegistroTotalesLayout = null;
            xmlRegistroTotalesLayout =
                    RegistroTotaleslayoutCDocument.Factory.newInstance();
            RegistroTotaleslayoutCDocument.RegistroTotaleslayoutC layoutRegistroTotalesC =
                null;
            layoutRegistroTotalesC =
                    xmlRegistroTotalesLayout.addNewRegistroTotaleslayoutC();

            //Leer el archivo linea a linea
            String registro;
            // readLine strips the line terminator, so the length checks below count only the
            // characters of the record itself.
            while ((registro = br.readLine()) != null) {
                if (numeroLinea == 1) {
                    int valor = registro.length() > 0 ? Character.digit(registro.charAt(0), 10) : -1;
                    if (valor != 1) {
                        flag = true;
                        break;
                    }
                }
                if (numeroLinea == 2) {
                    int valor = registro.length() > 0 ? Character.digit(registro.charAt(0), 10) : -1;
                    if (valor != 2) {
                        flagDos = true;
                        break;
                    }
                }
                // Character.digit returns -1 for a non-digit, and an empty line is also mapped to
                // -1, so both fall to the default branch.
                int registroInt = registro.length() > 0 ? Character.digit(registro.charAt(0), 10) : -1;
                ArrayList validationErrors;
                // Each break inside a case leaves only the switch, not the loop. Reading continues
                // with the next line, so a length error on one record does not stop the file.
                switch (registroInt) {
                case 1:
                    // registroUno is set before the length check. A wrongly sized control record
                    // therefore still counts as present, and a second type 1 line is rejected as a
                    // duplicate.
                    if (registroUno.equals("0")) {
                        registroUno = "1";
                        // The control record must be exactly 84 characters. A longer or shorter
                        // line is logged to the length buffer and its fields are never parsed, so
                        // no control bean is stored.
                        if (registro.length() > 84) {
                            mensajesErrorLongitud.append("Linea: " + numeroLinea +
                                                         " >> contiene más de 84 posiciones que son la permitidas para el Registro de Control\n");
                            errorLongitud.setError(true);
                            break;
                        } else if (registro.length() < 84) {
                            errorLongitud.setError(true);
                            mensajesErrorLongitud.append("Linea " + numeroLinea +
                                                         " >> contiene menos de 84 posiciones que son la permitidas para el Registro de Control\n");
                            break;
                        } else
                            try {
                                // Slices the fixed positions of the control record. Positions 23
                                // to 59 feed both the company name and the razón social, so the
                                // two fields always hold the same text.
                                RegistrodeControlD15 recControlD15 =
                                    new RegistrodeControlD15();
                                recControlD15.setTipoRegistroControl(registro.substring(0,
                                                                                        1));
                                recControlD15.setNumeroIdentificacionClienteControl(registro.substring(1,
                                                                                                       13));
                                recControlD15.setFechaPagoControl(registro.substring(13,
                                                                                     19));
                                recControlD15.setSecuencialArchivoControl(registro.substring(19,
                                                                                             23));
                                recControlD15.setNombreEmpresaControl(registro.substring(23,
                                                                                         59));
                                recControlD15.setRazonSocialControl(registro.substring(23,
                                                                                       59));
                                recControlD15.setDescripcionArchivoControl(registro.substring(59,
                                                                                              79));
                                recControlD15.setNaturalezaArchvioControl(registro.substring(79,
                                                                                             81));
                                recControlD15.setVersionLayoutControl(registro.substring(81,
                                                                                         82));
                                recControlD15.setTipoCargoControl(registro.substring(82,
                                                                                     84));
                                // Copies the bean's fields into a new XML element so that the
                                // schema can check the format of each one.
                                noNamespace.RegistroControlD15 registroControl =
                                    null;
                                registroControl =
                                        layoutRegistroControlD.addNewRegistroControlD15();
                                registroControl.setTipoRegistroControl(recControlD15.getTipoRegistroControl());
                                registroControl.setNumeroCliente(recControlD15.getNumeroIdentificacionClienteControl());
                                registroControl.setFechaPago(recControlD15.getFechaPagoControl());
                                registroControl.setSecuencialArchivo(recControlD15.getSecuencialArchivoControl());
                                registroControl.setRazonSocial(recControlD15.getNombreEmpresaControl());
                                registroControl.setDescripcion(recControlD15.getDescripcionArchivoControl());
                                registroControl.setNaturaleza(recControlD15.getNaturalezaArchvioControl());
                                registroControl.setVersion(recControlD15.getVersionLayoutControl());
                                registroControl.setTipoCargo(recControlD15.getTipoCargoControl());
                                //Validamos los datos
                                if (!validaFormatoD15.validFechaPagoD15(recControlD15.getFechaPagoControl().substring(4,
                                                                                                                      6) +
                                                                        recControlD15.getFechaPagoControl().substring(2,
                                                                                                                      4) +
                                                                        recControlD15.getFechaPagoControl().substring(0,
                                                                                                                      2))) {
                                    // Reached when the payment date fails validFechaPagoD15. The
                                    // date is checked with its three two-character pairs reversed,
                                    // so "123456" is checked as "563412". The line number is fixed
                                    // at 1 because a type 1 record is accepted only on the first
                                    // line.
                                    mensajesError.append("Linea: 1 >> La Fecha " +
                                                         recControlD15.getFechaPagoControl() +
                                                         " No es válida \n");
                                    error.setError(true);
                                    errorControl = true;
                                }
                                // Like every control field check, a failure here sets
                                // errorControl. That flag keeps the control bean out of
                                // nominaBanamexD15 even when the schema accepts the document.
                                if (!validaFormatoD15.validCliente(recControlD15.getNumeroIdentificacionClienteControl())) {
                                    mensajesError.append("Linea: 1 >> El Número de Cliente " +
                                                         recControlD15.getNumeroIdentificacionClienteControl() +
                                                         " No es válido \n");
                                    error.setError(true);
                                    errorControl = true;
                                }
                                //Validacion para la Razon Social
                                if (!(validaFormatoD15.validEspacios(recControlD15.getNombreEmpresaControl()))) {
                                    // Reached when validEspacios rejects the 36-character name
                                    // field. The same helper guards the 20-character description
                                    // below.
                                    mensajesError.append("Linea: 1 >> La Razón Social es obligatoria \n");
                                    error.setError(true);
                                    errorControl = true;
                                }

                                //Validacion para la Descripcion
                                if (!(validaFormatoD15.validEspacios(recControlD15.getDescripcionArchivoControl()))) {
                                    mensajesError.append("Linea: 1 >> La Descripción es obligatoria \n");
                                    error.setError(true);
                                    errorControl = true;
                                }

                                // The document is serialized with xmlText and parsed again, and
                                // validate runs on the parsed copy. A parse failure lands in the
                                // XmlException catch.
                                RegistroControllayoutDDocument myDoc =
                                    RegistroControllayoutDDocument.Factory.parse(xmlRegistroControlLayout.xmlText());
                                validationErrors = new ArrayList();
                                validationOptions.setErrorListener(validationErrors);
                                boolean isValid =
                                    myDoc.validate(validationOptions);
                                // Schema errors are appended with the current line number. The
                                // control bean is stored only when the schema passes and no field
                                // check has set errorControl.
                                if (!isValid) {
                                    Iterator iter =
                                        validationErrors.iterator();
                                    while (iter.hasNext()) {
                                        mensajesError.append("Linea: " +
                                                             numeroLinea +
                                                             " >> " +
                                                             ((XmlValidationError)
                                                              iter.next()).getMessage() +
                                                             "\n");
                                    }
                                    error.setError(true);
                                } else if (!errorControl)
                                    nominaBanamexD15.setRecControl(recControlD15);
                            } catch (XmlException xmle) {
                                // A parse failure marks the error but does not stop reading. Its
                                // message carries no line number.
                                error.setError(true);
                                mensajesError.append("Error con el archivo xml Registro Control ");
                                System.out.println("Error en el archivo Registro Control " +
                                                   xmle.getMessage());
                            } catch (StringIndexOutOfBoundsException se) {
                                // A slice past the end of the line ends the whole call.
                                // errorValida gets only this message, and everything gathered so
                                // far in mensajesError is dropped.
                                error.setError(true);
                                error.setMensaje("Linea " + numeroLinea +
                                                 " incompleta faltan datos");
                                respuestaXml.setErrorValida(error);
                                return respuestaXml;
                            }
                            // Printed after every control record of correct length, whether or not
                            // it validated. Length failures break out of the switch before
                            // reaching this point.
                            System.out.println("Estrutuctura del xml Registro Control: " +
                                               xmlRegistroControlLayout.xmlText()); //Estructura xml del registro de control
                    } else {
                        // A second type 1 line ends the call with a single duplicate message.
                        error.setError(true);
                        error.setMensaje("No puede existir mas de un registro tipo 1");
                        respuestaXml.setErrorValida(error);
                        return respuestaXml;
                    }
                    break;
                case 2:
                    if (registroDos.equals("0")) {
                        if (registroUno.equals("1")) {
                            registroDos = "1";
                            // The global record must be exactly 51 characters. registroDos is
                            // already "1", so a wrongly sized global record still allows detail
                            // lines to follow.
                            if (registro.length() > 51) {
                                mensajesErrorLongitud.append("Linea: " + numeroLinea +
                                                             " >> contiene más de 51 posiciones que son la permitidas para el Registro Global\n");
                                errorLongitud.setError(true);
                                break;
                            } else if (registro.length() < 51) {
                                errorLongitud.setError(true);
                                mensajesErrorLongitud.append("Linea " + numeroLinea +
                                                             " >> contiene menos de 51 posiciones que son la permitidas para el Registro Global\n");
                                break;
                            } else
                                try {
                                    RegistroGlobalD15 recGlobalD15 =
                                        new RegistroGlobalD15();
                                    recGlobalD15.setTipoRegistroGlobal(registro.substring(0,
                                                                                          1));
                                    recGlobalD15.setTipoOperacionGlobal(registro.substring(1,
                                                                                           2));
                                    recGlobalD15.setClaveMonedaGlobal(registro.substring(2,
                                                                                         5));
                                    recGlobalD15.setImporteGlobal(registro.substring(5,
                                                                                     23));
                                    recGlobalD15.setTipoCuentaGlobal(registro.substring(23,
                                                                                        25));
                                    recGlobalD15.setNoCuentaGlobal(registro.substring(25,
                                                                                      45));
                                    recGlobalD15.setTotalMovimientosCargoGlobal(registro.substring(45,
                                                                                                   51));
                                    // Logs the raw six-character movement count before it is
                                    // parsed.
                                    System.out.println("Registros leidos del archivo " +
                                                       registro.substring(45,
                                                                          51));
                                    // The six-digit movement count becomes registrosArchivo, which
                                    // is later compared with the number of accepted detail lines.
                                    // For example, "000012" parses to 12. A non-numeric value is
                                    // reported and leaves the count at 0.
                                    try {
                                        registrosArchivo =
                                                Integer.parseInt(registro.substring(45,
                                                                                    51));
                                    } catch (NumberFormatException nfe) {
                                        error.setError(true);
                                        mensajesError.append("Linea: " + numeroLinea +
                                                             " >> El total de movimientos " +
                                                             registro.substring(45, 51) +
                                                             " No es válido \n");
                                    }
                                    noNamespace.RegistroGlobalD15 registroGlobal =
                                        null;
                                    registroGlobal =
                                            layoutRegistroGlobalD.addNewRegistroGlobalD15();
                                    registroGlobal.setTipoRegistroGlobal(recGlobalD15.getTipoRegistroGlobal());
                                    registroGlobal.setTipoOperacion(recGlobalD15.getTipoOperacionGlobal());
                                    registroGlobal.setMoneda(recGlobalD15.getClaveMonedaGlobal());
                                    registroGlobal.setImporte(recGlobalD15.getImporteGlobal());
                                    // The global amount is kept as a raw string taken back from
                                    // the XML element. It is later compared, as a string, with the
                                    // formatted detail sum.
                                    importeGlobal =
                                            registroGlobal.getImporte();
                                    registroGlobal.setTipoCuenta(recGlobalD15.getTipoCuentaGlobal());
                                    registroGlobal.setNumeroCuenta(recGlobalD15.getNoCuentaGlobal());
                                    registroGlobal.setTotalMovimientos(recGlobalD15.getTotalMovimientosCargoGlobal());
                                    RegistroGloballayoutDDocument myDoc =
                                        RegistroGloballayoutDDocument.Factory.parse(xmlRegistroGlobalLayout.xmlText());
                                    validationErrors = new ArrayList();
                                    validationOptions.setErrorListener(validationErrors);
                                    boolean isValid =
                                        myDoc.validate(validationOptions);
                                    // Unlike the control record, the global bean is stored
                                    // whenever the schema passes. A movement count that is not
                                    // numeric does not keep it out.
                                    if (!isValid) {
                                        Iterator iter =
                                            validationErrors.iterator();
                                        while (iter.hasNext()) {
                                            mensajesError.append("Linea: " +
                                                                 numeroLinea +
                                                                 " >> " +
                                                                 ((XmlValidationError)
                                                                  iter.next()).getMessage() +
                                                                 "\n");
                                        }
                                        error.setError(true);
                                    } else
                                        nominaBanamexD15.setRecGlobal(recGlobalD15);
                                } catch (XmlException xmle) {
                                    // A parse failure flags the error and reading continues with
                                    // the next line.
                                    error.setError(true);
                                    mensajesError.append("Error con el archivo xml Registro Global ");
                                    System.out.println("Error en el archivo Registro Global " +
                                                       xmle.getMessage());
                                } catch (StringIndexOutOfBoundsException se) {
                                    // A truncated global record ends the call with a single
                                    // message, and earlier content messages are dropped.
                                    error.setError(true);
                                    error.setMensaje("Linea " + numeroLinea +
                                                     " incompleta faltan datos");
                                    respuestaXml.setErrorValida(error);
                                    return respuestaXml;
                                }
                            System.out.println("Estrutuctura del xml Registro Global: " +
                                               xmlRegistroGlobalLayout.xmlText());
                        } else {
                            // A type 2 record that arrives without a prior type 1 record ends the
                            // call.
                            error.setError(true);
                            error.setMensaje("Los tipos de registro del archivo no estan en orden");
                            respuestaXml.setErrorValida(error);
                            return respuestaXml;
                        }
                    } else {
                        // A second type 2 line ends the call with a single duplicate message.
                        error.setError(true);
                        error.setMensaje("No puede existir mas de un registro tipo 2");
                        respuestaXml.setErrorValida(error);
                        return respuestaXml;
                    }
                    break;
                case 3:
                    // Detail lines may repeat without limit, but each one needs a global record
                    // before it. registroTres records that at least one detail line was met, even
                    // if its length was wrong.
                    if (registroDos.equals("1")) {
                        registroTres = "1";
                        //errores en la longitud
                        if (registro.length() > 419) {
                            mensajesErrorLongitud.append("Linea: " + numeroLinea +
                                                         " >> contiene más de 419 posiciones que son la permitidas para el Registro de Detalle\n");
                            errorLongitud.setError(true);
                            break;
                        } else if (registro.length() < 419) {
                            errorLongitud.setError(true);
                            mensajesErrorLongitud.append("Linea " + numeroLinea +
                                                         " >> contiene menos de 419 posiciones que son la permitidas para el Registro de Detalle\n");
                            break;
                        } else {
                            // errorDetalle is reset for each detail line, so a bad line does not
                            // block later good ones.
                            errorDetalle =
                                    false;
                            // Unlike the other record types, a fresh detail document is created
                            // for each line, so each validation covers only the current detail.
                            RegistroDetallelayoutDDocument xmlRegistroDetalleLayout =
                                null;
                            xmlRegistroDetalleLayout =
                                    RegistroDetallelayoutDDocument.Factory.newInstance();
                            RegistroDetallelayoutDDocument.RegistroDetallelayoutD layoutRegistroDetalleD =
                                null;
                            layoutRegistroDetalleD =
                                    xmlRegistroDetalleLayout.addNewRegistroDetallelayoutD();
                            try {
                                // The field slices cover positions 0 to 419 without gaps. The
                                // amount spans 10 to 28 and the IVA spans 281 to 289, and neither
                                // has a decimal point yet at this stage.
                                regDetalleD15 = new RegistroDetalleD15();
                                regDetalleD15.setTipoRegistroDetalle(registro.substring(0,
                                                                                        1));
                                regDetalleD15.setTipoOperacionDetalle(registro.substring(1,
                                                                                         2));
                                regDetalleD15.setMetodoPagoDetalle(registro.substring(2,
                                                                                      5));
                                regDetalleD15.setTipoPagoDetalle(registro.substring(5,
                                                                                    7));
                                regDetalleD15.setClaveMonedaDetalle(registro.substring(7,
                                                                                       10));
                                regDetalleD15.setImporteDetalle(registro.substring(10,
                                                                                   28));
                                regDetalleD15.setTipoCuentaAbonoDetalle(registro.substring(28,
                                                                                           30));
                                regDetalleD15.setNoCuentaAbonoDetalle(registro.substring(30,
                                                                                         50));
                                regDetalleD15.setReferenciaPagoDetalle(registro.substring(50,
                                                                                          66));
                                regDetalleD15.setBeneficiarioDetalle(registro.substring(66,
                                                                                        121));
                                regDetalleD15.setReferenciaDetalleUno(registro.substring(121,
                                                                                         156));
                                regDetalleD15.setReferenciaDetalleDos(registro.substring(156,
                                                                                         191));
                                regDetalleD15.setReferenciaDetalleTres(registro.substring(191,
                                                                                          226));
                                regDetalleD15.setReferenciaDetalleCuatro(registro.substring(226,
                                                                                            261));
                                regDetalleD15.setClaveBancoDetalle(registro.substring(261,
                                                                                      265));
                                regDetalleD15.setPlazoDetalle(registro.substring(265,
                                                                                 267));
                                regDetalleD15.setRfcDetalle(registro.substring(267,
                                                                               281));
                                regDetalleD15.setIvaImporteDetalle(registro.substring(281,
                                                                                      289));
                                regDetalleD15.setUsoFuturoUno(registro.substring(289,
                                                                                 369));
                                regDetalleD15.setUsoFuturoDos(registro.substring(369,
                                                                                 419));
                                noNamespace.RegistroDetalleD15 registroDetalle =
                                    null;
                                registroDetalle =
                                        layoutRegistroDetalleD.addNewRegistroDetalleD15();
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
                                // Each failed check below appends its own message and sets
                                // errorDetalle, so a single line can report several problems at
                                // once. validTipoCuentaD15 receives both the account type and the
                                // payment method.
                                if (!validaFormatoD15.validTipoCuentaD15(regDetalleD15.getTipoCuentaAbonoDetalle(),
                                                                         regDetalleD15.getMetodoPagoDetalle())) {
                                    mensajesError.append("Linea: " +
                                                         numeroLinea +
                                                         " >> El valor de " +
                                                         regDetalleD15.getTipoCuentaAbonoDetalle() +
                                                         " No es un Tipo de Cuenta válido \n");
                                    error.setError(true);
                                    errorDetalle = true;
                                }
                                if (!validaFormatoD15.validtipoPagoD15(regDetalleD15.getTipoPagoDetalle())) {
                                    mensajesError.append("Linea: " +
                                                         numeroLinea +
                                                         " >> El valor de " +
                                                         regDetalleD15.getTipoPagoDetalle() +
                                                         " No es un Tipo de Pago válido \n");
                                    error.setError(true);
                                    errorDetalle = true;
                                }
                                if (!validaFormatoD15.validBeneficiario(regDetalleD15.getBeneficiarioDetalle())) {
                                    mensajesError.append("Linea: " +
                                                         numeroLinea +
                                                         " >> El valor de " +
                                                         regDetalleD15.getBeneficiarioDetalle() +
                                                         " No es un Fomato válido del Beneficiario \n");
                                    error.setError(true);
                                    errorDetalle = true;
                                }
                                // Only characters 1 to 3 of the four-character bank key are passed
                                // to validBancoD15, together with the payment method. For "0002",
                                // the check sees "002".
                                if (!validaFormatoD15.validBancoD15(regDetalleD15.getClaveBancoDetalle().substring(1,
                                                                                                                    4),
                                                                    regDetalleD15.getMetodoPagoDetalle())) {
                                    mensajesError.append("Linea: " +
                                                         numeroLinea +
                                                         " >> El valor de " +
                                                         regDetalleD15.getClaveBancoDetalle() +
                                                         " No es una Clave de Banco válida \n");
                                    error.setError(true);
                                    errorDetalle = true;
                                }
                                if (!validaFormatoD15.validPlazo(regDetalleD15.getPlazoDetalle())) {
                                    mensajesError.append("Linea: " +
                                                         numeroLinea +
                                                         " >> El valor de " +
                                                         regDetalleD15.getPlazoDetalle() +
                                                         " No es un Plazo válido \n");
                                    error.setError(true);
                                    errorDetalle = true;
                                }
                                // The Banamex name format check runs only when validEspacios
                                // accepts the beneficiary field. A rejected field therefore gets
                                // the "obligatorio" message alone, not both messages.
                                if (!(validaFormatoD15.validEspacios(regDetalleD15.getBeneficiarioDetalle()))) {
                                    mensajesError.append("Linea: " +
                                                         numeroLinea +
                                                         " >> El Beneficiario es obligatorio \n");
                                    error.setError(true);
                                    errorDetalle = true;
                                } else if (!UtilString.validNombreFormatoBanamex(regDetalleD15.getBeneficiarioDetalle())) {
                                    mensajesError.append("Linea: " +
                                                         numeroLinea +
                                                         " >> El Nombre del Beneficiario no tiene Formato Banamex \n");
                                    error.setError(true);
                                    errorDetalle = true;
                                }
                                // The 16-character payment reference goes through the same
                                // validEspacios check.
                                if (!(validaFormatoD15.validEspacios(regDetalleD15.getReferenciaPagoDetalle()))) {
                                    mensajesError.append("Linea: " +
                                                         numeroLinea +
                                                         " >> La Referencia de Pago es obligatoria \n");
                                    error.setError(true);
                                    errorDetalle = true;
                                }

                                //Metodo que validara la Cuenta
                                res =
                                        UtilString.VerificaCuenta(regDetalleD15.getNoCuentaAbonoDetalle(),
                                                                  regDetalleD15.getTipoCuentaAbonoDetalle());
                                // When isIsvalid returns true, the verdict's mensajeError is
                                // appended with no newline added, and the line is marked as
                                // failed.
                                if (res.isIsvalid()) {

                                    mensajesError.append("Linea: " +
                                                         numeroLinea +
                                                         " >> " +
                                                         res.getMensajeError());
                                    error.setError(true);
                                    errorDetalle = true;
                                }
                                // The eight-character IVA field is checked in its raw form, before
                                // a decimal point is inserted.
                                if ((!validaFormatoD15.validIva(regDetalleD15.getIvaImporteDetalle()))) {
                                    mensajesError.append("Linea: " +
                                                         numeroLinea +
                                                         " >> El IVA debe ser ceros o espacios en blanco \n");
                                    error.setError(true);
                                    errorDetalle = true;
                                }
                                // The RFC is optional, and a blank field skips both checks.
                                // Otherwise the trimmed value, from a 14-character slice, must be
                                // at most 13 characters and then pass validRfc. Only one of the
                                // two messages can be given.
                                if (regDetalleD15.getRfcDetalle().trim().length() !=
                                    0) {
                                    if (regDetalleD15.getRfcDetalle().trim().length() >
                                        13) {
                                        mensajesError.append("Linea: " +
                                                             numeroLinea +
                                                             " >> El RFC debe ser máximo de longitud 13 \n");
                                        error.setError(true);
                                        errorDetalle = true;
                                    } else if (!validaFormatoD15.validRfc(regDetalleD15.getRfcDetalle().trim())) {
                                        mensajesError.append("Linea: " +
                                                             numeroLinea +
                                                             " >> El RFC no tiene formato válido 13 \n");
                                        error.setError(true);
                                        errorDetalle = true;
                                    }
                                }
                                RegistroDetallelayoutDDocument myDoc =
                                    RegistroDetallelayoutDDocument.Factory.parse(xmlRegistroDetalleLayout.xmlText());
                                validationErrors = new ArrayList();
                                validationOptions.setErrorListener(validationErrors);
                                boolean isValid =
                                    myDoc.validate(validationOptions);
                                // A detail line counts only when both the schema and every field
                                // check pass. A failed line is reported but is neither summed,
                                // counted nor listed.
                                if (!isValid) {
                                    Iterator iter =
                                        validationErrors.iterator();
                                    while (iter.hasNext()) {
                                        mensajesError.append("Linea: " +
                                                             numeroLinea +
                                                             " >> " +
                                                             ((XmlValidationError)
                                                              iter.next()).getMessage() +
                                                             "\n");
                                    }
                                    error.setError(true);
                                } else if (!errorDetalle) {
                                    // The 18-digit amount gains a decimal point before its last
                                    // two digits. For example, "000000000000012345" becomes
                                    // "0000000000000123.45", which the Double below reads as
                                    // 123.45.
                                    regDetalleD15.setImporteDetalle(registro.substring(10,
                                                                                       26) +
                                                                    "." +
                                                                    registro.substring(26,
                                                                                       28));
                                    // The IVA gets the same treatment: six characters, a point,
                                    // then two. For example, "00000150" becomes "000001.50".
                                    regDetalleD15.setIvaImporteDetalle(registro.substring(281,
                                                                                          287) +
                                                                       "." +
                                                                       registro.substring(287,
                                                                                          289));
                                    // Amounts are summed as doubles, so sumaTotal is rounded to
                                    // two places before the final comparison.
                                    sumaTotal +=
                                            new Double(regDetalleD15.getImporteDetalle()); //se suman los importes
                                    // totaldeAbonos rises only here, so it counts accepted detail
                                    // lines and not every type 3 line.
                                    totaldeAbonos +=
                                            1; //se cuentan los detalles
                                    registrosDetalleD15.add(regDetalleD15);
                                    // The three-character payment method is read as a decimal
                                    // integer, so "001" gives 1. Any value other than 1, 2 or 3
                                    // leaves the bean only in the general list.
                                    int tipoM =
                                        new Integer(regDetalleD15.getMetodoPagoDetalle());
                                    switch (tipoM) {
                                    case 1:
                                        registrosDetalleD15Banamex.add(regDetalleD15);
                                        break;
                                    case 2:
                                        registrosDetalleD15Interbancario.add(regDetalleD15);
                                        break;
                                    case 3:
                                        registrosDetalleD15OrdenPago.add(regDetalleD15);
                                        break;
                                    }
                                }
                            } catch (XmlException xmle) {
                                // A parse failure flags the error and reading continues with the
                                // next detail line.
                                error.setError(true);
                                mensajesError.append("Error con el archivo xml Registro Global ");
                                System.out.println("Error en el archivo Registro Global " +
                                                   xmle.getMessage());
                            } catch (StringIndexOutOfBoundsException se) {
                                // A truncated detail line ends the call, and the exception's own
                                // text is added to the message.
                                error.setError(true);
                                error.setMensaje("Linea " + numeroLinea +
                                                 " incompleta faltan datos " +
                                                 se.getMessage());
                                respuestaXml.setErrorValida(error);
                                return respuestaXml;
                            }
                            System.out.println("Estrutuctura del xml Registro Global: " +
                                               xmlRegistroDetalleLayout.xmlText());
                        }
                    } else {
                        error.setError(true);
                        error.setMensaje("Los tipos de registro del archivo no estan en orden");
                        respuestaXml.setErrorValida(error);
                        return respuestaXml;
                    }
                    break;
                case 4:
                    // The totals record is accepted once, and only after at least one detail line.
                    // registroCuatro is set before the length check, so a wrongly sized totals
                    // line still blocks a second one.
                    if (registroCuatro.equals("0")) {
                        if (registroTres.equals("1")) {
                            registroCuatro =
                                    "1";
                            // The totals record must be exactly 52 characters. A wrongly sized
                            // line leaves the four totals strings empty, but the reconciliation is
                            // still skipped because the missing-type switch has found no error.
                            if (registro.length() > 52) {
                                mensajesErrorLongitud.append("Linea: " +
                                                             numeroLinea +
                                                             " >> contiene más de 52 posiciones que son la permitidas para el Registro de Totales\n");
                                errorLongitud.setError(true);
                                break;
                            } else if (registro.length() < 52) {
                                errorLongitud.setError(true);
                                mensajesErrorLongitud.append("Linea " +
                                                             numeroLinea +
                                                             " >> contiene menos de 52 posiciones que son la permitidas para el Registro de Totales\n");
                                break;
                            } else
                                try {
                                    RegistroTotal recTotales =
                                        new RegistroTotal();
                                    recTotales.setTipoRegistroTotales(registro.substring(0,
                                                                                         1));
                                    recTotales.setClaveMonedaTotales(registro.substring(1,
                                                                                        4));
                                    recTotales.setNoAbonosTotales(registro.substring(4,
                                                                                     10));
                                    // The four totals fields are kept as raw strings for the final
                                    // reconciliation against the detail count and sum. No totals
                                    // bean is stored in nominaBanamexD15.
                                    totalAbonos =
                                            recTotales.getNoAbonosTotales(); //se almacena el total de los abonos
                                    recTotales.setNoImporteAbonosTotales(registro.substring(10,
                                                                                            28));
                                    importeTotalAbonos =
                                            recTotales.getNoImporteAbonosTotales();
                                    recTotales.setNoCargosTotales(registro.substring(28,
                                                                                     34));
                                    totalCargos =
                                            recTotales.getNoCargosTotales();
                                    recTotales.setNoImporteCargosTotales(registro.substring(34,
                                                                                            52));
                                    importeTotalCargos =
                                            recTotales.getNoImporteCargosTotales();
                                    RegistroTotalesC registroTotales =
                                        null;
                                    registroTotales =
                                            layoutRegistroTotalesC.addNewRegistroTotalesC();
                                    registroTotales.setTipoRegistroTotales(recTotales.getTipoRegistroTotales());
                                    registroTotales.setMoneda(recTotales.getClaveMonedaTotales());
                                    registroTotales.setAbonos(recTotales.getNoAbonosTotales());
                                    registroTotales.setImporteAbonos(recTotales.getNoImporteAbonosTotales());
                                    registroTotales.setCargos(recTotales.getNoCargosTotales());
                                    registroTotales.setImporteCargos(recTotales.getNoImporteCargosTotales());
                                    RegistroTotaleslayoutCDocument myDoc =
                                        RegistroTotaleslayoutCDocument.Factory.parse(xmlRegistroTotalesLayout.xmlText());
                                    validationErrors = new ArrayList();
                                    validationOptions.setErrorListener(validationErrors);
                                    boolean isValid =
                                        myDoc.validate(validationOptions);
                                    // Schema errors are reported with the line number, while the
                                    // strings saved above keep their values for the
                                    // reconciliation.
                                    if (!isValid) {
                                        Iterator iter =
                                            validationErrors.iterator();
                                        while (iter.hasNext()) {
                                            mensajesError.append("Linea: " +
                                                                 numeroLinea +
                                                                 " >> " +
                                                                 ((XmlValidationError)
                                                                  iter.next()).getMessage() +
                                                                 "\n");
                                        }
                                        error.setError(true);
                                    }
                                } catch (XmlException xmle) {
                                    // A parse failure flags the error and reading continues.
                                    error.setError(true);
                                    mensajesError.append("Error con el archivo xml Registro Global ");
                                    System.out.println("Error en el archivo Registro Global " +
                                                       xmle.getMessage());
                                } catch (StringIndexOutOfBoundsException se) {
                                    // A truncated totals record ends the call with a single
                                    // message.
                                    error.setError(true);
                                    error.setMensaje("Linea " + numeroLinea +
                                                     " incompleta faltan datos");
                                    respuestaXml.setErrorValida(error);
                                    return respuestaXml;
                                }
                            System.out.println("Estrutuctura del xml Registro Global: " +
                                               xmlRegistroTotalesLayout.xmlText());
                        } else {
                            // A totals record that arrives before any detail line ends the call.
                            error.setError(true);
                            error.setMensaje("Los tipos de registro del archivo no estan en orden");
                            respuestaXml.setErrorValida(error);
                            return respuestaXml;
                        }
                    } else {
                        // A second type 4 line ends the call with a single duplicate message.
                        error.setError(true);
                        error.setMensaje("No puede existir mas de un registro tipo 4");
                        respuestaXml.setErrorValida(error);
                        return respuestaXml;
                    }
                    break;
                default:
                    // Lines starting with 0, with 5 to 9, with a non-digit or with nothing are
                    // reported and skipped, and reading goes on.
                    error.setError(true);
                    mensajesError.append("Linea " + numeroLinea +
                                         " No corresponde con ningún Tipo de Registro \n");
                    break;
                }
                // Incremented only when a line completes the switch. The flag and flagDos breaks
                // and the early returns skip this step.
                numeroLinea++;
            }
            // A wrong first line discards every other finding. errorValida holds the one message,
            // errorLongitud receives the content error object reset to false, and no layout is
            // attached.
            if (flag) {
                System.out.println("No es correcto");
                cu.bassol.utils.Error errorValida = new cu.bassol.utils.Error();
                errorValida.setError(true);
                errorValida.setMensaje("Linea >> " + 1 +
                                       " El primer registro no es de Tipo " + 1);
                respuestaXml.setErrorValida(errorValida);
                error.setError(false);
                respuestaXml.setErrorLongitud(error);
                return respuestaXml;
            }
            // A wrong second line is handled the same way: the one message is returned and no
            // layout is attached.
            if (flagDos) {
                System.out.println("No es correcto");
                cu.bassol.utils.Error errorValida = new cu.bassol.utils.Error();
                errorValida.setError(true);
                errorValida.setMensaje("Linea >> " + 2 +
                                       " El segundo registro no es de Tipo " +
                                       2);
                respuestaXml.setErrorValida(errorValida);
                error.setError(false);
                respuestaXml.setErrorLongitud(error);
                return respuestaXml;
            }
            // The lists are attached only after the whole file has been read. An IOException skips
            // these calls.
            nominaBanamexD15.setRegistrosDetalleBanamex(registrosDetalleD15Banamex);
            nominaBanamexD15.setRegistrosDetalleInterbancario(registrosDetalleD15Interbancario);
            nominaBanamexD15.setRegistrosDetalleOrdenPago(registrosDetalleD15OrdenPago);
            nominaBanamexD15.setRegistrosDetalle(registrosDetalleD15);
            // Closing the DataInputStream also closes the FileInputStream it wraps.
            in.close();
        } catch (IOException e) {
            // A read failure, such as a missing file, is recorded as a content error. Processing
            // continues to the checks below with whatever was read.
            error.setError(true);
            mensajesError.append("Error con la lectura del Archivo");
            System.out.println("Error: " + e.getMessage());
        }

        // Concatenates the four presence flags. For example, types 1, 2 and 3 present with no
        // totals record gives "1110".
        String estructura =
            registroUno + registroDos + registroTres + registroCuatro;
        //Se compara que el total de movimientos de abono se correponda con los detalles leidos
        if (totaldeAbonos != registrosArchivo) {
            // The movement count declared in the global record must equal the number of accepted
            // detail lines, so rejected detail lines also trigger this message.
            error.setError(true);
            mensajesError.append("Linea 2 El total de Movimientos de cargo del Registro Global no corresponde con los leidos del archivo");
        }
        // Parsing the code as an integer drops leading zeros, so "0011" becomes 11 and "0000"
        // becomes 0. Each case below names the record types missing for its pattern; for example,
        // 1101 reports type 3.
        int estruct = new Integer(estructura);
        switch (estruct) {
        case 0:
            error.setError(true);
            mensajesError.append("No contiene ningun tipo de Registro [1,2,3,4]");
            break;
        case 1:
            error.setError(true);
            mensajesError.append("No contiene ningun tipo de Registro [1,2,3]");
            break;
        case 10:
            error.setError(true);
            mensajesError.append("No contiene ningun tipo de Registro [1,2,4]");
            break;
        case 11:
            error.setError(true);
            mensajesError.append("No contiene ningun tipo de Registro [1,2]");
            break;
        case 100:
            error.setError(true);
            mensajesError.append("No contiene ningun tipo de Registro [1,3,4]");
            break;
        case 101:
            error.setError(true);
            mensajesError.append("No contiene ningun tipo de Registro [1,3]");
            break;
        case 110:
            error.setError(true);
            mensajesError.append("No contiene ningun tipo de Registro [1,4]");
            break;
        case 111:
            error.setError(true);
            mensajesError.append("No contiene ningun tipo de Registro [1]");
            break;
        case 1000:
            error.setError(true);
            mensajesError.append("No contiene ningun tipo de Registro [2,3,4]");
            break;
        case 1001:
            error.setError(true);
            mensajesError.append("No contiene ningun tipo de Registro [2,3]");
            break;
        case 1010:
            error.setError(true);
            mensajesError.append("No contiene ningun tipo de Registro [2,4]");
            break;
        case 1011:
            error.setError(true);
            mensajesError.append("No contiene ningun tipo de Registro [2]");
            break;
        case 1100:
            error.setError(true);
            mensajesError.append("No contiene ningun tipo de Registro [3,4]");
            break;
        case 1101:
            error.setError(true);
            mensajesError.append("No contiene ningun tipo de Registro [3]");
            break;
        case 1110:
            error.setError(true);
            mensajesError.append("No contiene ningun tipo de Registro [4]");
            break;
        case 1111:
            // All four types are present. The reconciliation runs only when no earlier error was
            // recorded, so its messages never pile onto other faults.
            if (!error.getError()) {
                // The detail sum is rounded to two places, passed through SumaRedondeada and
                // formatted by importeToChar with arguments 16 and 2. The result is compared as a
                // string with the global amount and with both totals amounts, so it must match
                // those fields character for character.
                String suma =
                    UtilString.importeToChar(UtilString.SumaRedondeada(UtilsNumerics.redondear(sumaTotal,
                                                                                               2)),
                                             16, 2);
                if (!importeGlobal.equals(suma)) {
                    error.setError(true);
                    mensajesError.append("El importe Global no corresponde \n");
                }
                // Exactly one charge is allowed: the six-character cargos field must read
                // "000001".
                if (!totalCargos.equals("000001")) {
                    error.setError(true);
                    mensajesError.append("El número de cargos solo puede ser 1 \n");
                }
                if (!importeTotalCargos.equals(suma)) {
                    error.setError(true);
                    mensajesError.append("El importe total de Cargos no corresponde \n");
                }
                // The abonos field must equal the accepted detail count formatted by
                // UtilString.rellenaCeros with arguments 6 and 1. The comparison is made as a
                // string, exactly as the field was read.
                if (!totalAbonos.equals(UtilString.rellenaCeros(totaldeAbonos + "", 6,
                                                                1))) {
                    error.setError(true);
                    mensajesError.append("El número de abonos debe ser de " +
                                         totaldeAbonos + "\n");
                }
                if (!importeTotalAbonos.equals(suma)) {
                    error.setError(true);
                    mensajesError.append("El importe total de Abonos no corresponde \n");
                }
            }
            break;
        }
        //Recupera los mensajes de Error
        error.setMensaje(mensajesError.toString());
        // Content messages from every branch, including the reconciliation, are joined into one
        // string for errorValida.
        respuestaXml.setErrorValida(error);
        //Recupera los errores por longitud
        errorLongitud.setMensaje(mensajesErrorLongitud.toString());
        // Length messages travel separately in errorLongitud, so callers can tell sizing faults
        // from content faults.
        respuestaXml.setErrorLongitud(errorLongitud);
        //Recupera el FileBEan con los valores
        respuestaXml.setLayoutD15(nominaBanamexD15);
        // Logs how many detail lines were accepted into the general list.
        System.out.println("Datos Detalle Origen  " +
                           respuestaXml.getLayoutD15().getRegistrosDetalle().size());
        return respuestaXml;
    }


}
