/*
 * Reads a fixed-width payroll text file and turns it into a layout C structure made of a control
 * record, a global record and one detail record per data line. Two comma-separated field maps
 * drive the extraction: one for header fields (name, line, column range) and one for detail fields
 * (name, line range, column range). Header values are cut into the caller's control and global
 * beans, copied into XMLBeans documents at fixed widths, and checked by business rules and then by
 * schema validation. Each detail line then goes through the same build-and-validate cycle.
 * Messages collect in one buffer and are returned with the assembled BaseFormatoC, except that a
 * line too short for its columns stops everything at once.
 */
package cu.bassol.utils.xmlbean;

import cu.bassol.model.convertir.ExisteObligatorios;
import cu.bassol.model.convertir.ParametroFormatoLibre;
import cu.bassol.model.convertir.RegistroDetalleObligatorio;
import cu.bassol.model.nomina.BaseFormatoC;
import cu.bassol.model.nomina.RegistroDetalle;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.ValidaNominaC5yC6;
import cu.bassol.vista.convertir.DatosGeneralesObligatorios;
import cu.bassol.vista.convertir.RespuestaValidaLayout;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import noNamespace.RegistroControlC;
import noNamespace.RegistroControllayoutCDocument;
import noNamespace.RegistroDetalleC;
import noNamespace.RegistroDetallelayoutCDocument;
import noNamespace.RegistroGlobalC;
import noNamespace.RegistroGloballayoutCDocument;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;

/**
 * Keeps state between the steps of one validation: the dialog result, the set of missing mandatory
 * fields and the layout number. The set also lives on across calls on the same instance.
 */
public class LYtipoCLibre {

    /**
     * Account-type defaults entered in the dialog. The detail pass reads it only while bandera is
     * true, which is only after setObligatorios has assigned it.
     */
    private RegistroDetalleObligatorio recDetalle = null;
    /**
     * Names of mandatory fields handed to the dialog. Nothing removes entries, so a name added on
     * one call is still present on later calls of the same instance.
     */
    private HashSet registros = new HashSet();
    /**
     * Copy of tipo kept as a field so setObligatorios and the reference-number rules can read it
     * without it being passed along.
     */
    private int layout;

    /**
     * Header rows in datosGeneral read "name,line,start-end" and detail rows in datosDetalle read
     * "name,first-last,start-end", with 1-based inclusive columns. datosControl and datosGlobal
     * are filled in place and stored in the result only when their XML validates. tipo picks the
     * detail fields that are recognised and the naturaleza code; hasDecimal means the amount's
     * last two digits are decimals. A reply object is returned on every path.
     */
    public RespuestaValidaLayout validaRegistro(ParametroFormatoLibre parametros, String datosGeneral, String datosDetalle, RegistrodeControl datosControl, RegistroGlobal datosGlobal, int tipo, boolean hasDecimal){

        // The same file is opened twice: once for the header pass and once for the detail pass.
        File archivoProcesar = new File(parametros.getFile());
        cu.bassol.utils.Error error = new cu.bassol.utils.Error();
        StringBuffer mensajesError = new StringBuffer();
        BaseFormatoC formatoC = new BaseFormatoC();
        RegistroDetalle regDetalleC=null;
        List registrosDetalleC = new ArrayList();
        RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();
        // Stored before anything else because setObligatorios, called later, reads the field.
        layout = tipo;
        
        // 1-based count of physical lines read. It moves in step with the loop counters and is
        // reset to 1 before the detail pass.
        int numeroLinea = 1;
        FileInputStream fstream = null;
        DataInputStream  in = null;
        BufferedReader br = null;

    try {
        fstream = new FileInputStream(archivoProcesar);

        //Obtener el objeto que leera el archivo
        in = new DataInputStream(fstream);
        // InputStreamReader without a charset decodes with the platform default, so accented
        // characters in the file depend on where this runs.
        br = new BufferedReader(new InputStreamReader(in));
         /**Validar el xml*/
        XmlOptions validationOptions = new XmlOptions();
        // Replaced by the result of evaluaDetalle before the detail pass.
        ExisteObligatorios flag = new ExisteObligatorios();

         //Registro Control
        RegistroControllayoutCDocument xmlRegistroControlLayout = null;
        // An empty control document is created up front; the control record is added to it only
        // after all header values are captured.
        xmlRegistroControlLayout = RegistroControllayoutCDocument.Factory.newInstance();
        RegistroControllayoutCDocument.RegistroControllayoutC layoutRegistroControlC = null;
        layoutRegistroControlC = xmlRegistroControlLayout.addNewRegistroControllayoutC();

        //Registro Global
        RegistroGloballayoutCDocument xmlRegistroGlobalLayout = null;
        xmlRegistroGlobalLayout = RegistroGloballayoutCDocument.Factory.newInstance();
        RegistroGloballayoutCDocument.RegistroGloballayoutC layoutRegistroGlobalC = null;
        layoutRegistroGlobalC = xmlRegistroGlobalLayout.addNewRegistroGloballayoutC();


        // This first pass over the header map only works out how many physical lines must be read.
        // No values are captured here.
        BufferedReader reader = new BufferedReader(new StringReader(datosGeneral));
        String str;
        // Both bounds start one past the initial lines, so at least one line after them is always
        // read.
        int rangoIniGeneral = parametros.getLineasIniciales()+1;
        int rangoIniFinal = parametros.getLineasIniciales()+1;
        //Contamos los renglones
        while ((str = reader.readLine()) != null) {
           // Each row is split on commas into name, line and column range, so a field name cannot
           // contain a comma.
           String[] campo = str.split(",");
           String[] rango = campo[2].split("-");
           // Header line numbers get the initial-line offset here, as they do where fields are
           // matched, so the loop bound and the matching lines are computed alike.
           if(parametros.getLineasIniciales()+Integer.parseInt(campo[1])!= rangoIniGeneral){
               if(parametros.getLineasIniciales()+Integer.parseInt(campo[1])> rangoIniFinal){
                   rangoIniFinal = parametros.getLineasIniciales()+Integer.parseInt(campo[1]);
               }
           }
        }
        int linea = 0;
        // Reads as many physical lines as rangoIniFinal; a line past the end of a shorter file is
        // read as an empty one, so its fields are reported as incomplete.
        for (int i = 0; i < rangoIniFinal; i++) {
            String registro = br.readLine();
            if (registro == null)
                registro = "";
            // The header map is read again from its start for every physical line, and each row is
            // checked against the line just read.
            reader = new BufferedReader(new StringReader(datosGeneral));
            while ((str = reader.readLine()) != null) {
                String[] campo = str.split(",");
                String[] rango = campo[2].split("-");
                linea = parametros.getLineasIniciales()+Integer.parseInt(campo[1]);
                try {

                        // A range "5-12" becomes substring(4, 12), which is columns 5 to 12
                        // inclusive, eight characters. An end past the line's length throws and is
                        // caught below.
                        if(campo[0].equals("Número de Cliente") && linea == numeroLinea){
                            datosControl.setNumeroIdentificacionClienteControl(registro.substring(
                                Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1]) ));
                        }
                        if(campo[0].equals("Fecha de Pago") && linea == numeroLinea){
                            datosControl.setFechaPagoControl(registro.substring(
                                Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1]) ));
                        }
                        if(campo[0].equals("Secuencial del Archivo") && linea == numeroLinea){
                            // The sequence is passed through rellenaCeros with width 4 here, and
                            // again when the XML record is built.
                            datosControl.setSecuencialArchivoControl(UtilString.rellenaCeros(
                                    registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1]) ), 4, 1));
                        }
                        if(campo[0].equals("Razón Social") && linea == numeroLinea){
                            datosControl.setNombreEmpresaControl(registro.substring(
                                Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1]) ));
                        }
                        if(campo[0].equals("Descripción del Archivo") && linea == numeroLinea){
                            datosControl.setDescripcionArchivoControl(registro.substring(
                                Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1]) ));
                        }
                        if(campo[0].equals("Característica del Archivo") && linea == numeroLinea){
                            datosControl.setCaracteristicasArchivoControl(registro.substring(
                            Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1]) ));
                        }
                        if(campo[0].equals("Sucursal") && linea == numeroLinea){
                            // Branch and account are fitted to widths 4 and 20 as they are
                            // captured, the same widths the global record uses.
                            datosGlobal.setNoSucursalGlobal(UtilString.rellenaCeros(
                                    registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])), 4, 1 ));
                        }
                        if(campo[0].equals("Número Cuenta") && linea == numeroLinea){
                            datosGlobal.setNoCuentaGlobal(UtilString.rellenaCeros(
                                registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])), 20, 1));
                        }
                    } catch (StringIndexOutOfBoundsException se) {
                            // Any out-of-range column ends the whole validation here. The reply
                            // carries only this message and no layout, and any messages already
                            // collected are dropped.
                            error.setError(true);
                            error.setMensaje("Linea " + numeroLinea + " incompleta faltan datos");
                            respuestaXml.setErrorValida(error);
                        return respuestaXml;
                    }
                }
            // Advances together with i, so it always names the physical line just read.
            numeroLinea++;
        }

            /**Cierra el archivo*/
        br.close();


        /*Despues de cargar todos los datos Archivo Control validar el xml*/
            try {
               
        //Crea un objeto registro control
                RegistroControlC registroControl = null;
                // Builds the control record from the captured header values, each fitted to its
                // schema width: client number 12, company name 36, description 20.
                registroControl = layoutRegistroControlC.addNewRegistroControlC();
                // Record type "1", version "C", volume "0" and blank instructions are constants,
                // not read from the file.
                registroControl.setTipoRegistroControl("1");
                registroControl.setNumeroCliente(UtilString.rellenaCeros(
                        datosControl.getNumeroIdentificacionClienteControl(), 12, 1));
                registroControl.setFechaPago(datosControl.getFechaPagoControl());
                registroControl.setSecuencialArchivo(UtilString.rellenaCeros(datosControl.getSecuencialArchivoControl(), 4, 1));
                registroControl.setRazonSocial(UtilString.rellenaEspacios(datosControl.getNombreEmpresaControl(), 36, 2));
                registroControl.setDescripcion(UtilString.rellenaEspacios(datosControl.getDescripcionArchivoControl(), 20, 2));
                // Naturaleza code chosen by tipo. A tipo outside these six cases leaves it unset.
                switch (tipo) {
                    case 2:
                        registroControl.setNaturaleza("07");
                        break;
                    case 3:
                        registroControl.setNaturaleza("05");
                        break;
                    case 4:
                        registroControl.setNaturaleza("11");
                        break;
                    case 6:
                        registroControl.setNaturaleza("12");
                        break;
                    case 7:
                        registroControl.setNaturaleza("06");
                        break;
                    case 18:
                        registroControl.setNaturaleza("04");
                        break;
                }
                registroControl.setIntrucciones(UtilString.rellenaEspacios("", 40, 2));
                registroControl.setVersion("C");
                registroControl.setVolumen("0");
                // Characteristics are copied as captured, with no padding.
                registroControl.setCaracteristicas(datosControl.getCaracteristicasArchivoControl());

                // Business checks run before schema validation. They only add messages and set the
                // flag, so all three can appear together with schema errors.
                if (!ValidaNominaC5yC6.validCliente(registroControl.getNumeroCliente())) {
                    mensajesError.append("Linea:" + numeroLinea + ">> El Número de Cliente " + registroControl.getNumeroCliente() + " No es válido \n");
                    error.setError(true);
                }
                if (!ValidaNominaC5yC6.validEspacios(registroControl.getRazonSocial())) {
                    mensajesError.append("Linea: "+ numeroLinea + " >> La Razón Social es obligatoria \n");
                    error.setError(true);
                }
                if (!ValidaNominaC5yC6.validEspacios(registroControl.getDescripcion())) {
                    mensajesError.append("Linea: " + numeroLinea + " >> La Descripción es obligatoria \n");
                    error.setError(true);
                }

                // The built document is serialized and parsed back, and validation runs on the
                // parsed copy. A parse failure jumps to the XmlException handler at the end and
                // skips the global and detail passes.
                RegistroControllayoutCDocument myDoc = RegistroControllayoutCDocument.Factory.parse(xmlRegistroControlLayout.xmlText());

                // Receives XmlValidationError objects through the error listener set on the shared
                // options.
                ArrayList validationErrors = new ArrayList();

                 //Establece el manejador de errores
                validationOptions.setErrorListener(validationErrors);
                //  Now the XmlObject instance can be validated. 
                boolean isValid = myDoc.validate(validationOptions);
                //  A false return means that the XML instance is invalid.
                if (!isValid) {
                    //   Set up to iterate through the errors.
                    Iterator iter = validationErrors.iterator();

                    while (iter.hasNext()) {
                        mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage() + "\n");
                    }
                    error.setError(true);

                } else {
                    // Only a valid control record is stored in the result; its instructions are
                    // cleared in the bean first.
                    datosControl.setInstruccionesOrdenesPagoControl("");
                    formatoC.setRecControl(datosControl);
                }


                //Objeto Registro Global
                 RegistroGlobalC registroGlobal = null;
                 registroGlobal = layoutRegistroGlobalC.addNewRegistroGlobalC();
                 // The global record is mostly constants: type "2", operation "1", currency "001",
                 // an all-zero amount and account type "01". Only branch and account come from the
                 // file.
                 registroGlobal.setTipoRegistroGlobal("2");
                 registroGlobal.setTipoOperacion("1");
                 registroGlobal.setMoneda("001");
                 registroGlobal.setImporte("000000000000000000");
                 registroGlobal.setTipoCuenta("01");
                 registroGlobal.setSucursal(UtilString.rellenaCeros(datosGlobal.getNoSucursalGlobal(), 4, 1));
                 registroGlobal.setCuenta(UtilString.rellenaCeros(datosGlobal.getNoCuentaGlobal(), 20, 1));
                 registroGlobal.setEspacios(UtilString.rellenaEspacios("", 20, 2));

                RegistroGloballayoutCDocument myDocG = RegistroGloballayoutCDocument.Factory.parse(xmlRegistroGlobalLayout.xmlText());
                // A new list is needed for each validation because the options object is shared.
                // Reusing the old list would repeat the control record's errors under the global
                // record.
                validationErrors = new ArrayList();
                validationOptions.setErrorListener(validationErrors);
                isValid = myDocG.validate(validationOptions);
                if (!isValid) {
                    Iterator iter = validationErrors.iterator();
                    while (iter.hasNext()) {
                        mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage() + "\n");
                    }
                    error.setError(true);
                } else {
                    // As with the control record, datosGlobal reaches the result only when its XML
                    // validates.
                    formatoC.setRecGlobal(datosGlobal);
                }
                
                //Rango de lineas de los registros detalle
                reader = new BufferedReader(new StringReader(datosDetalle));
                String[] rangoln = null;
                while ((str = reader.readLine()) != null) {
                    String[] campo = str.split(",");
                    rangoln = campo[1].split("-");
                    String[] rango = campo[2].split("-");
                    // Example: with offset 2 and a last row "Importe,4-10,1-12", rangoIniGeneral
                    // becomes 6 and rangoIniFinal becomes 12.
                    rangoIniGeneral = parametros.getLineasIniciales()+Integer.parseInt(rangoln[0]);
                    rangoIniFinal = parametros.getLineasIniciales()+Integer.parseInt(rangoln[1]);
                }
                
                numeroLinea = 1;
                // The file is reopened so the detail pass counts physical lines from 1 again.
                fstream = new FileInputStream(archivoProcesar);
                in = new DataInputStream(fstream);
                br = new BufferedReader(new InputStreamReader(in));
                boolean bandera = false;
                // Tells whether the detail map has a "Tipo Cuenta" row.
                flag = evaluaDetalle(datosDetalle);
                // For tipo 18, or when the map provides the account type, no dialog is shown and
                // bandera stays false. Otherwise the dialog asks for it, and bandera makes its
                // value apply to every detail record.
                if(layout == 18 || flag.isTipoCuenta()){}
                else{
                    setObligatorios(flag);
                    bandera=true;
                }
                    
                // Reads up to rangoIniFinal lines and stops early at end of file. Lines before
                // rangoIniGeneral are read only to move the reader forward.
                for(int i = 1; i <= rangoIniFinal; i++){

                        /*Construir el xml*/
                RegistroDetallelayoutCDocument xmlRegistroDetalleLayout = null;
                // A new document for each line, so each validation covers one detail record only.
                xmlRegistroDetalleLayout = RegistroDetallelayoutCDocument.Factory.newInstance();
                RegistroDetallelayoutCDocument.RegistroDetallelayoutC layoutRegistroDetalleC = null;
                //Construir el xml
                layoutRegistroDetalleC = xmlRegistroDetalleLayout.addNewRegistroDetallelayoutC();

                    String registro = br.readLine();
                    if (registro == null) {
                        break;
                    }
                    reader = new BufferedReader(new StringReader(datosDetalle));
                    // Every detail row is applied to every line from rangoIniGeneral on. The row's
                    // own line range in campo[1] is not checked here.
                    if(i>=rangoIniGeneral){
                        // A new bean for each line, so values from the previous line cannot carry
                        // over.
                        regDetalleC = new RegistroDetalle();
                        while ((str = reader.readLine()) != null) {
                            String[] campo = str.split(",");
                            rangoln = campo[1].split("-");
                            String[] rango = campo[2].split("-");
                            try {
                                // tipo decides which field names are recognised. Other names are
                                // ignored, and a tipo other than 2, 3, 4, 6, 7 or 18 captures
                                // nothing, leaving every field to the defaults below.
                                switch (tipo) {
                                case 2:
                                case 4:
                                case 6:
                                    // Runs once per map row but writes the same dialog value each
                                    // time.
                                    if (bandera && recDetalle.getTipoCuenta() != null) {
                                        regDetalleC.setTipoCuentaAbono(recDetalle.getTipoCuenta());
                                    }
                                    // Plazo defaults to "00" before any column is read. A mapped
                                    // "Plazo" row still replaces it because the check only fills a
                                    // null.
                                    if (regDetalleC.getPlazoAbono() == null) {
                                        regDetalleC.setPlazoAbono("00");
                                    }
                                    if (campo[0].equals("Importe")) {
                                        regDetalleC.setImporteAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                    }
                                    if (campo[0].equals("Tipo Cuenta")) {
                                        regDetalleC.setTipoCuentaAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                    }
                                    if (campo[0].equals("Número Cuenta Detalle")) {
                                        regDetalleC.setNoCuentaAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                    }
                                    if (campo[0].equals("Referencia Numérica")) {
                                        regDetalleC.setReferenciaNumericaAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                    }
                                    if (campo[0].equals("Beneficiario")) {
                                        regDetalleC.setBeneficiarioAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                    }
                                    if (campo[0].equals("Descripción")) {
                                        regDetalleC.setDescripcionTefAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                    }
                                    if (campo[0].equals("Instrucciones")) {
                                        regDetalleC.setInstruccionesAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                    }
                                    if (campo[0].equals("Referencia Alfanumérica")) {
                                        regDetalleC.setReferenciaAlfanumericaAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                    }
                                    if (campo[0].equals("Clave Banco")) {
                                        regDetalleC.setClaveBancoAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                    }
                                    if (campo[0].equals("Plazo")) {
                                        regDetalleC.setPlazoAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                    }

                                        break;
                                    case 3:
                                    case 7:
                                        // For tipos 3 and 7, an account type of "04" from the
                                        // dialog also sets plazo "00". Otherwise plazo stays null
                                        // until the defaults below.
                                        if (bandera && recDetalle.getTipoCuenta() != null) {
                                            regDetalleC.setTipoCuentaAbono(recDetalle.getTipoCuenta());
                                            if (recDetalle.getTipoCuenta().equalsIgnoreCase("04")) {
                                                regDetalleC.setPlazoAbono("00");
                                            }
                                        }

                                        if (campo[0].equals("Importe")) {
                                            regDetalleC.setImporteAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                        }
                                        if (campo[0].equals("Tipo Cuenta")) {
                                            regDetalleC.setTipoCuentaAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                        }
                                        if (campo[0].equals("Número Cuenta Detalle")) {
                                            regDetalleC.setNoCuentaAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                        }
                                        if (campo[0].equals("Referencia Numérica")) {//En realidad es la alfanumerica
                                            regDetalleC.setReferenciaAlfanumericaAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                        }
                                        if (campo[0].equals("Beneficiario")) {
                                            regDetalleC.setBeneficiarioAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                        }
                                        if (campo[0].equals("Descripción")) {
                                            regDetalleC.setDescripcionTefAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                        }
                                        // The combined field is stored as instructions.
                                        if (campo[0].equals("Referencia Alfanumérica o Instrucciones")) {
                                            regDetalleC.setInstruccionesAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                        }
                                        break;
                                    case 18:
                                        if (campo[0].equals("Importe")) {
                                            regDetalleC.setImporteAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                        }
                                        if (campo[0].equals("Número Cuenta Detalle")) {
                                            regDetalleC.setNoCuentaAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                        }
                                        if (campo[0].equals("Referencia Numérica")) {
                                            regDetalleC.setReferenciaNumericaAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                        }
                                        if (campo[0].equals("Deudor")) {
                                            regDetalleC.setBeneficiarioAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                        }
                                        if (campo[0].equals("Descripción")) {
                                            regDetalleC.setDescripcionTefAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                        }
                                        if (campo[0].equals("Referencia Alfanumérica")) {
                                            regDetalleC.setReferenciaAlfanumericaAbono(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                        }
                                        // Tipo 18 forces account type "01" whatever the map says.
                                        // It then falls into default, which only breaks.
                                        regDetalleC.setTipoCuentaAbono("01");

                                    default:
                                        break;

                                }

                            } catch (StringIndexOutOfBoundsException se) {
                                // A short detail line ends the whole validation. Records already
                                // accepted and messages already collected are not returned,
                                // because the reply carries only this error.
                                error.setError(true);
                                error.setMensaje("Linea " + numeroLinea + " incompleta faltan datos " + se.getMessage());
                                respuestaXml.setErrorValida(error);
                                return respuestaXml;
                            }
                        }

                        // Copies the bean into a fixed-width XML record. For each missing field
                        // the XML gets a filled default and the bean gets an empty string, so
                        // these bean fields are not null after this block.
                        try {
                            RegistroDetalleC registroDetalle = null;
                            registroDetalle = layoutRegistroDetalleC.addNewRegistroDetalleC();
                            registroDetalle.setTipoRegistroDetalle("3");
                            registroDetalle.setTipoOperacion("0");
                            //Verificamos si viene clave moneda del dto
                            if (regDetalleC.getClaveMonedaAbono() == null) {
                                // No detail row sets a currency, so the XML gets "001" whenever
                                // the bean has none.
                                registroDetalle.setMoneda("001");
                                regDetalleC.setClaveMonedaAbono("");
                            } else {
                                registroDetalle.setMoneda(regDetalleC.getClaveMonedaAbono());
                            }
                            //Verificamos si viene el importe del detalle
                            if (regDetalleC.getImporteAbono() == null) {
                                // With no amount, the XML gets "0" filled to 18 and the bean gets
                                // "0.0".
                                registroDetalle.setImporte(UtilString.rellenaCeros("0", 18, 1));
                                regDetalleC.setImporteAbono("0.0");
                            } else {
                                // The XML keeps the raw digits filled to 18, while the bean gets a
                                // decimal form, so the two hold different text.
                                registroDetalle.setImporte(UtilString.rellenaCeros(regDetalleC.getImporteAbono(), 18, 1));
                                if(hasDecimal){
                                    // Inserts a point before the last two characters: "0000012345"
                                    // becomes "00000123.45", then is filled to 18. This needs a
                                    // value of at least two characters.
                                    regDetalleC.setImporteAbono(UtilString.rellenaCeros(regDetalleC.getImporteAbono().substring(0, regDetalleC.getImporteAbono().length() -2 ) +"." +regDetalleC.getImporteAbono().substring(regDetalleC.getImporteAbono().length() -2, regDetalleC.getImporteAbono().length() ), 18, 1));
                                }else{
                                    // Without decimals, ".00" is appended: "12345" becomes
                                    // "12345.00" before filling to 18.
                                    regDetalleC.setImporteAbono(UtilString.rellenaCeros(regDetalleC.getImporteAbono() +".00", 18, 1));
                                }
                            }
                            //Toma el tipo de cuenta
                            if (regDetalleC.getTipoCuentaAbono() == null) {
                                registroDetalle.setTipoCuenta("01");
                                regDetalleC.setTipoCuentaAbono("");
                            } else {
                                // Account type is filled to width 2 in both bean and XML, so "1"
                                // and "01" end up alike.
                                regDetalleC.setTipoCuentaAbono(UtilString.rellenaCeros(regDetalleC.getTipoCuentaAbono(), 2, 1));
                                registroDetalle.setTipoCuenta(regDetalleC.getTipoCuentaAbono());
                            }
                            //Verifica si viene numero de cuenta
                            if (regDetalleC.getNoCuentaAbono() == null) {
                                registroDetalle.setNumeroCuenta(UtilString.rellenaCeros("0", 20, 1));
                                regDetalleC.setNoCuentaAbono("");
                            } else {
                                // Account number is filled to width 20 in both bean and XML.
                                regDetalleC.setNoCuentaAbono(UtilString.rellenaCeros(regDetalleC.getNoCuentaAbono(), 20, 1));
                                registroDetalle.setNumeroCuenta(regDetalleC.getNoCuentaAbono());
                            }
                            //Viene la referencia Alfanumerica
                            if (regDetalleC.getReferenciaAlfanumericaAbono() == null) {
                                registroDetalle.setReferenciaAlfanumerica(UtilString.rellenaEspacios("", 40, 2));
                                regDetalleC.setReferenciaAlfanumericaAbono("");
                            } else {
                                // Only the XML copy is padded to 40; the bean keeps the captured
                                // text.
                                registroDetalle.setReferenciaAlfanumerica(UtilString.rellenaEspacios(regDetalleC.getReferenciaAlfanumericaAbono(), 40, 2));
                            }
                            //Revisamos el beneficiario
                            if (regDetalleC.getBeneficiarioAbono() == null) {
                                registroDetalle.setBeneficiario(UtilString.rellenaEspacios("", 55, 2));
                                regDetalleC.setBeneficiarioAbono("");
                            } else {
                                registroDetalle.setBeneficiario(UtilString.rellenaEspacios(regDetalleC.getBeneficiarioAbono(), 55, 2));
                            }
                            //Revisamos las instrucciones
                            if (regDetalleC.getInstruccionesAbono() == null) {
                                registroDetalle.setIntrucciones(UtilString.rellenaEspacios("", 40, 2));
                                regDetalleC.setInstruccionesAbono("");
                            } else {
                                registroDetalle.setIntrucciones(UtilString.rellenaEspacios(regDetalleC.getInstruccionesAbono(), 40, 2));
                            }
                            //Revisamos si hay descripcion TEF
                            if (regDetalleC.getDescripcionTefAbono() == null) {
                                registroDetalle.setDescripcionTEF(UtilString.rellenaEspacios("", 24, 2));
                                regDetalleC.setDescripcionTefAbono("");
                            } else {
                                registroDetalle.setDescripcionTEF(UtilString.rellenaEspacios(regDetalleC.getDescripcionTefAbono(), 24, 2));
                            }

                            /**
                             * Referencia Numerica para los layouts 3 y 7, solo son
                             * obligatorios 7 caracteres
                             */
                            if (layout == 3 || layout == 7) {
                                // Tomar la referencia alfanumérica para trabajar la excepcion
                                if (regDetalleC.getReferenciaAlfanumericaAbono() == null) {
                                    // The numeric reference for these layouts is derived from the
                                    // alphanumeric one, which holds the mapped "Referencia
                                    // Numérica" for tipos 3 and 7.
                                    registroDetalle.setReferenciaNumerica(UtilString.rellenaCeros("0", 7, 1));
                                    regDetalleC.setReferenciaNumericaAbono("");
                                } else if (regDetalleC.getReferenciaAlfanumericaAbono().trim().length() > 10) {
                                    mensajesError.append("Linea: " + i + " >>  La referencia Numérica debe ser máximo de longitud 10 " + "\n");
                                    error.setError(true);
                                    registroDetalle.setReferenciaNumerica("1234567");

                                } else if (regDetalleC.getReferenciaAlfanumericaAbono().trim().length() <= 7) {
                                    // Up to 7 characters are filled to width 7. Example: "ABC12"
                                    // has length 5 and is filled to 7.
                                    registroDetalle.setReferenciaNumerica(UtilString.rellenaCeros(regDetalleC.getReferenciaAlfanumericaAbono().trim(), 7, 1));

                                } else {
                                    // Lengths 8 to 10 are accepted, but "1" filled to 7 is sent
                                    // instead. Example: "ABCDEFGHI" has length 9 and takes this
                                    // branch.
                                    registroDetalle.setReferenciaNumerica(UtilString.rellenaCeros("1", 7, 1));
                                }
                                if (layout == 7) {
                                    // Layout 7 also checks the account type against the C6 list.
                                    if (!ValidaNominaC5yC6.validTipoCuentaC6(registroDetalle.getTipoCuenta())) {
                                        mensajesError.append("Linea: " + i + " >> El valor de " + registroDetalle.getTipoCuenta() + " No es un Tipo de Cuenta válido \n");
                                        error.setError(true);
                                    }
                                    // The name-format check applies only to account type "04" and
                                    // only when the padded beneficiary has a comma after its first
                                    // character.
                                    if (registroDetalle.getTipoCuenta().equals("04") && registroDetalle.getBeneficiario().indexOf(",") > 0
                                            && !UtilString.validNombreFormatoBanamex(registroDetalle.getBeneficiario())) {
                                        mensajesError.append("Linea: " + i + " >> El Nombre del Beneficiario no tiene Formato Banamex \n");
                                        error.setError(true);
                                    }
                                }
                            } else {
                                /**
                                 * Toma la referencia numerica si viene, si no se
                                 * rellena con ceros
                                 */
                                if (regDetalleC.getReferenciaAlfanumericaAbono() == null) {
                                    registroDetalle.setReferenciaNumerica(UtilString.rellenaCeros("0", 7, 1));
                                    regDetalleC.setReferenciaNumericaAbono("");
                                } else if (regDetalleC.getReferenciaNumericaAbono() != null) {
                                    // For other layouts, the captured numeric reference is used
                                    // when present, trimmed and filled to 7; otherwise "0" filled
                                    // to 7.
                                    registroDetalle.setReferenciaNumerica(UtilString.rellenaCeros(regDetalleC.getReferenciaNumericaAbono().trim(), 7, 1));
                                } else {
                                    registroDetalle.setReferenciaNumerica(UtilString.rellenaCeros("0", 7, 1));
                                }
                            }
                            //Revisamos la clave del banco
                            if (regDetalleC.getClaveBancoAbono() == null) {
                                // With no bank key, the XML gets "0000" and the bean an empty
                                // string; a captured key is filled to 4 in both.
                                registroDetalle.setClaveBanco("0000");
                                regDetalleC.setClaveBancoAbono("");
                            } else {
                                regDetalleC.setClaveBancoAbono(UtilString.rellenaCeros(regDetalleC.getClaveBancoAbono(), 4, 1));
                                registroDetalle.setClaveBanco(regDetalleC.getClaveBancoAbono());
                            }
                            //Revisamos el plazo
                            if (regDetalleC.getPlazoAbono() == null) {
                                //Le colocamos la clave de 00 de tipo TEF sin importar si en el encabezado dice que no es de tipo TEF
                                registroDetalle.setPlazo("00");
                                // The XML always gets a plazo: "00" when none was captured. The
                                // bean keeps an empty string.
                                regDetalleC.setPlazoAbono("");
                            } else {
                                regDetalleC.setPlazoAbono(UtilString.rellenaCeros(regDetalleC.getPlazoAbono(), 2, 1));
                                registroDetalle.setPlazo(regDetalleC.getPlazoAbono());
                            }

                            // Same parse-then-validate step as the header records. Only a valid
                            // line's bean is added, so invalid lines are reported but left out of
                            // the result.
                            RegistroDetallelayoutCDocument myDocDet = RegistroDetallelayoutCDocument.Factory.parse(xmlRegistroDetalleLayout.xmlText());
                            validationErrors = new ArrayList();
                            validationOptions.setErrorListener(validationErrors);
                            isValid = myDocDet.validate(validationOptions);
                            if (!isValid) {
                                Iterator iter = validationErrors.iterator();
                                while (iter.hasNext()) {
                                     // Schema messages carry numeroLinea, which equals i and so
                                     // names the physical line.
                                     mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage()+"\n");
                                 }
                                error.setError(true);
                             } else{
                                 registrosDetalleC.add(regDetalleC);
                             }

                         } catch (XmlException xmle) {
                               // A parse failure marks the error and moves on to the next line.
                               // This line's bean is not added.
                               error.setError(true);
                               mensajesError.append("Error con el archivo xml Registro Global ");
                               System.out.println("Error en el archivo Registro Global " +  xmle.getMessage());
                         }

                            // Prints each detail record's XML to standard output, whether it
                            // validated or not.
                            System.out.println("Estrutuctura del xml Registro Detalle: "+xmlRegistroDetalleLayout.xmlText());

                    }

                // Kept in step with i so messages name the physical line.
                numeroLinea++;
                }//fin del for principal

        } catch (XmlException xmle) {
            // Reached when the control or global document fails to parse. The detail pass is
            // skipped, and the result gets an empty detail list.
            error.setError(true);
            mensajesError.append("Error con el archivo xml Registro Control ");
            System.out.println("Error en el archivo Registro Control " + xmle.getMessage());

        }

        // Stored even when errors occurred; it holds only the lines that validated.
        formatoC.setRegistrosDetalle(registrosDetalleC);
        
            /**Cierra el archivo*/
            in.close();

        } catch (IOException e) {
            // A missing or unreadable file is reported as a message. The method still falls
            // through and returns the partial result.
            error.setError(true);
            mensajesError.append("Error con la lectura del Archivo");
            System.out.println("Error: " + e.getMessage());
        }
    // The collected text replaces any earlier message. It is empty when nothing was reported, and
    // the error flag is set whenever a message was added.
    error.setMensaje(mensajesError.toString());
    respuestaXml.setErrorValida(error);
    respuestaXml.setLayuoutC(formatoC); 
    // Prints how many detail records were accepted.
    System.out.println("Datos Detalle Origen  "+ respuestaXml.getLayuoutC().getRegistrosDetalle().size());
    return respuestaXml;
    }

    /**
     * Scans the detail map and returns a flag that is true when any row's first token equals "Tipo
     * Cuenta", ignoring case. A read error is printed, and the flag then reflects only the rows
     * seen before it. No other field is tracked.
     */
    private ExisteObligatorios evaluaDetalle(String datosDetalle) {
    BufferedReader leer = new BufferedReader(new StringReader(datosDetalle));
    String str = null;
    String[] registro = null;
    String nombreCampo = null;
    boolean tc = false;
    ExisteObligatorios isExist = new ExisteObligatorios();
     try {
         while ((str = leer.readLine()) != null) {
             registro = str.split(",");
             nombreCampo = registro[0];
               if (nombreCampo.equalsIgnoreCase("Tipo Cuenta")) {
                 tc = true;
               }
         }//fin del while
        } catch (Exception ex) {
            System.out.println("Error leyendo Registro Detalle D15  ");
            ex.printStackTrace();
        }
    isExist.setTipoCuenta(tc);
     System.out.println("Valores bandera en LibreYC  " + tc);
     
    return isExist;
    }

    /**
     * Adds "Tipo Cuenta" to the shared set when the flag says it is missing, then shows the dialog
     * with that set and the layout number. recDetalle is read as soon as setVisible returns, and
     * the detail pass uses that value for every record.
     */
    private void setObligatorios(ExisteObligatorios flag) {
        if (!(flag.isTipoCuenta())) {
            registros.add("Tipo Cuenta");
        }
        DatosGeneralesObligatorios vista = new DatosGeneralesObligatorios(null, true, registros, layout);
        vista.setVisible(true);
        recDetalle = vista.getRecDetalle();
    }

}
