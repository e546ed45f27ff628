/*
 * Reads a fixed-width text file and turns it into a D15 payroll layout of one control record, one
 * global record and a list of detail records, checking each one against the XMLBeans schema types.
 * Two mapping texts drive the reading, with one field per line as "name,line,start-end". In the
 * general text the second item is a single line number, and in the detail text it is a line range.
 * validaRegistro reads the file twice: first for the control fields, then for the detail lines.
 * Before the second read, evaluaDetalle and setObligatorios may ask for detail values that no
 * mapping provides, and they store them in recDetalle. All messages are gathered into one Error
 * inside the returned RespuestaValidaLayout.
 */
package cu.bassol.utils.xmlbean;

import cu.bassol.model.convertir.ExisteObligatorios;
import cu.bassol.model.convertir.ParametroFormatoLibre;
import cu.bassol.model.convertir.RegistroDetalleObligatorio;
import cu.bassol.model.nomina.NominaBanamexD15;
import cu.bassol.model.nomina.RegistroDetalleD15;
import cu.bassol.model.nomina.RegistroGlobalD15;
import cu.bassol.model.nomina.RegistrodeControlD15;
import cu.bassol.utils.Fecha;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.ValidaFormatoD15;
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

import noNamespace.RegistroControlD15;
import noNamespace.RegistroControllayoutDDocument;
import noNamespace.RegistroDetallelayoutDDocument;
import noNamespace.RegistroGloballayoutDDocument;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;

/**
 * Clase para Generar la nomina Layout D en Libre
 *
 */
public class LYtipoDLibre {
    /**
     * Holds the values returned by the DatosGeneralesObligatorios dialog in setObligatorios;
     * validaRegistro reads it only when bandera is true, copying its method, payment type and
     * account type into every detail record.
     */
    private RegistroDetalleObligatorio recDetalle = null;
    /**
     * Names of mandatory detail fields missing from the mapping, handed to the dialog. It is an
     * instance field never cleared, so names added in an earlier call on the same object are still
     * there in later calls.
     */
    private HashSet registros = new HashSet();
    /**
     * Supplies the date, client and blank-text checks applied to the control record after it is
     * built.
     */
    ValidaFormatoD15 validaFormatoD15 = new ValidaFormatoD15 ();

    /**
     * Builds and validates the whole layout in one pass. The general mapping fills datosGenerales,
     * which becomes the control record and also gives the global record its account; the detail
     * mapping then yields one record per file line in its range. Schema or format problems are
     * added to mensajesError and processing continues. A line too short for a mapped column ends
     * the call at once, with only that line's message.
     */
    public RespuestaValidaLayout validaRegistro(ParametroFormatoLibre parametros, String datosGeneral, String datosDetalle,RegistrodeControlD15 datosGenerales) {
        // parametros.getFile() is a path string; the file is opened twice, once per pass.
        File archivoProcesar = new File(parametros.getFile());   // obtenemos el file
        // Carries the error flag and message back to the caller; the message is only filled at the
        // end, or on an early return.
        cu.bassol.utils.Error error = new cu.bassol.utils.Error();
        // Gathers every validation message; it is copied into error only just before the normal
        // return, so the early returns carry only their own message.
        StringBuffer mensajesError = new StringBuffer();
        NominaBanamexD15 nominaBanamexD15 = new NominaBanamexD15();
        RegistroDetalleD15 regDetalleD15 = null;
        // Receives only the detail records whose XML validated; invalid lines are reported but
        // left out.
        List registrosDetalleD15 = new ArrayList();
        RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();
        // Physical 1-based line number in the file, header lines included; it is matched against
        // header count plus mapped line.
        int numeroLinea = 1;
        try {
            //leemos el file para poder validarlo

            FileInputStream fstream = new FileInputStream(archivoProcesar);
            DataInputStream in = new DataInputStream(fstream);
            // InputStreamReader is built without a charset, so the file is decoded with the
            // platform default.
            BufferedReader br = new BufferedReader(new InputStreamReader(in));

            //creamos variable de opciones para controlar los errores de validacion del xml
            XmlOptions validationOptions = new XmlOptions();
            String str; //para leer los datos linea por linea
            // Overwritten later by evaluaDetalle; this first instance is not read.
            ExisteObligatorios flag = new ExisteObligatorios();
            RegistroControllayoutDDocument xmlRegistroControlLayout = null;
            xmlRegistroControlLayout = RegistroControllayoutDDocument.Factory.newInstance();
            noNamespace.RegistroControllayoutDDocument.RegistroControllayoutD layoutRegistroControlD = null;
            // Creates the root element; the control child is added to it only after the file has
            // been read.
            layoutRegistroControlD = xmlRegistroControlLayout.addNewRegistroControllayoutD();

            //aqui es donde voy a actualizar los datos generales por medio de los campos
            RegistrodeControlD15 recControlD15 = datosGenerales;
            RegistroGloballayoutDDocument xmlRegistroGlobalLayout = null;
            xmlRegistroGlobalLayout = RegistroGloballayoutDDocument.Factory.newInstance();

            noNamespace.RegistroGloballayoutDDocument.RegistroGloballayoutD layoutRegistroGlobalD = null;
            layoutRegistroGlobalD = xmlRegistroGlobalLayout.addNewRegistroGloballayoutD();

            // Each general mapping line is split on commas: name, line relative to the header
            // lines, and "start-end" columns.
            BufferedReader reader = new BufferedReader(new StringReader(datosGeneral));
            // Both bounds start at the first line after the header lines; rangoIniGeneral is only
            // used here to skip fields on that first line.
            int rangoIniGeneral = parametros.getLineasIniciales() + 1;
            int rangoIniFinal = parametros.getLineasIniciales() + 1;
            // Finds the last file line that holds a general field. Example: with 2 header lines
            // and field lines 1 and 3, the end is 5.
            while ((str = reader.readLine()) != null) {
                String[] campo = str.split(",");
                campo[2].split("-");
                if (parametros.getLineasIniciales() + Integer.parseInt(campo[1]) != rangoIniGeneral) {
                    if (parametros.getLineasIniciales() + Integer.parseInt(campo[1]) > rangoIniFinal) {
                        rangoIniFinal = parametros.getLineasIniciales() + Integer.parseInt(campo[1]);
                    }
                }
            }
            // Absolute line of the mapping entry being checked, compared with numeroLinea to
            // decide whether the entry applies to the current line.
            int linea = 0;

            //for para guardar los campos con el formato de acuardo al rango final dado por el usuario
            for (int i = 0; i < rangoIniFinal; i++) {
                String registro = br.readLine();
                // A line past the end of the file is read as an empty one, so its fields are
                // reported as incomplete.
                if (registro == null)
                    registro = "";
                // A new reader is needed each time because the StringReader over datosGeneral was
                // used up on the previous line.
                reader = new BufferedReader(new StringReader(datosGeneral));
                while ((str = reader.readLine()) != null) {
                    String[] campo = str.split(",");
                    String[] rango = campo[2].split("-");
                    linea = parametros.getLineasIniciales() + Integer.parseInt(campo[1]);
                    try {
                        if (campo[0].equals("Número de Cliente") && linea == numeroLinea) {
                            // Columns are 1-based and inclusive: a range "5-16" becomes
                            // substring(4, 16), twelve characters from column 5 through 16.
                            recControlD15.setNumeroIdentificacionClienteControl(registro.substring(Integer.parseInt(rango[0])-1,Integer.parseInt(rango[1])));
                        }
                        if(campo[0].equals("Fecha de Pago") && linea == numeroLinea){
                            String fecha = registro.substring(Integer.parseInt(rango[0])-1,Integer.parseInt(rango[1]));
                            // Only a six-character date goes through Fecha.getFechaFormateada; any
                            // other length is stored exactly as read.
                            if(fecha.length()==6){
                                recControlD15.setFechaPagoControl(Fecha.getFechaFormateada(fecha, 1000));
                            }else{
                                recControlD15.setFechaPagoControl(fecha);
                            }
                        }
                        if(campo[0].equals("Secuencial del Archivo") && linea == numeroLinea){
                            // The sequence number is passed to rellenaCeros with width 4 before
                            // storing.
                            recControlD15.setSecuencialArchivoControl(UtilString.rellenaCeros(registro.substring(Integer.parseInt(rango[0])-1,Integer.parseInt(rango[1])),4,1));
                        }
                        if(campo[0].equals("Razón Social") && linea == numeroLinea){
                            recControlD15.setRazonSocialControl(registro.substring(Integer.parseInt(rango[0])-1,Integer.parseInt(rango[1])));
                        }
                        if(campo[0].equals("Descripción del Archivo") && linea == numeroLinea){
                            recControlD15.setDescripcionArchivoControl(registro.substring(Integer.parseInt(rango[0])-1,Integer.parseInt(rango[1])));
                        }
                        // The branch, padded to 4 digits, and the account, padded to 7, take the
                        // last eleven places of the 20-digit control account, whichever of the two
                        // is mapped first. Example: "12" and "345" give "00120000345", left-padded
                        // to 20.
                        String cuenta = UtilString.rellenaCeros(recControlD15.getNumeroCuentaControl() == null ? "" : recControlD15.getNumeroCuentaControl(), 20, 1);
                        if(campo[0].equals("Sucursal") && linea == numeroLinea){
                            // Keeps positions 0-8 and 13-19 of the 20-character account and puts
                            // the four-character branch into positions 9-12.
                            recControlD15.setNumeroCuentaControl(cuenta.substring(0, 9)+UtilString.rellenaCeros(registro.substring(Integer.parseInt(rango[0])-1,Integer.parseInt(rango[1])),4,1)+cuenta.substring(13));
                        }
                        if(campo[0].equals("Número Cuenta") && linea == numeroLinea){
                            // Keeps the first 13 characters and puts the seven-character account
                            // number in positions 13-19.
                            recControlD15.setNumeroCuentaControl(cuenta.substring(0, 13)+UtilString.rellenaCeros(registro.substring(Integer.parseInt(rango[0])-1,Integer.parseInt(rango[1])), 7, 1));
                        }
                    } catch (StringIndexOutOfBoundsException se) {
                        error.setError(true);
                        error.setMensaje("Linea " + numeroLinea + " incompleta faltan datos");
                        respuestaXml.setErrorValida(error);
                        return respuestaXml;
                    }
                }
                // Advanced once per physical line, after all mappings were checked against it.
                numeroLinea++;
            }//fin del for que recorre los campo del resgistro de control
            // The detail pass opens a new stream on the same file to start again from the top.
            br.close();
            try {
                //agregamos el registro control hacemos las validaciones del xml
                noNamespace.RegistroControlD15 registroControl = null;


                // The control child goes under the root created earlier, so
                // xmlRegistroControlLayout.xmlText() below includes it.
                registroControl = layoutRegistroControlD.addNewRegistroControlD15();
                // Record type, nature, version and charge type are fixed values; only the client,
                // date, sequence, business name and description come from the file.
                registroControl.setTipoRegistroControl("1");
                // Widths passed to the fill helpers: client 12, sequence 4, business name 36,
                // description 20.
                registroControl.setNumeroCliente(UtilString.rellenaCeros(recControlD15.getNumeroIdentificacionClienteControl(), 12, 1));
                registroControl.setFechaPago(recControlD15.getFechaPagoControl());
                registroControl.setSecuencialArchivo(UtilString.rellenaCeros(recControlD15.getSecuencialArchivoControl(), 4, 1));
                registroControl.setRazonSocial(UtilString.rellenaEspacios(recControlD15.getRazonSocialControl(), 36, 2));
                registroControl.setDescripcion(UtilString.rellenaEspacios(recControlD15.getDescripcionArchivoControl(), 20, 2));
                registroControl.setNaturaleza("15");
                registroControl.setVersion("D");
                registroControl.setTipoCargo("01");
                //hacemos las validaciones de los datos generales del registro control
                if(!validaFormatoD15.validFechaPagoD15LibreExcel(registroControl.getFechaPago().substring(4, 6)+registroControl.getFechaPago().substring(2, 4)+registroControl.getFechaPago().substring(0, 2))){
                       mensajesError.append("Linea: "+numeroLinea+" >> La Fecha "+registroControl.getFechaPago()+" No es válida \n");
                       error.setError(true);
                   }
                   if(!validaFormatoD15.validCliente(registroControl.getNumeroCliente())){
                       mensajesError.append("Linea: "+numeroLinea+" >> El Número de Cliente "+registroControl.getNumeroCliente()+" No es válido \n");
                       error.setError(true);
                   }
                   if (!validaFormatoD15.validEspacios(registroControl.getRazonSocial())) {
                       mensajesError.append("Linea: " + numeroLinea + " >> La Razón Social es obligatoria \n");
                       error.setError(true);
                   }
                   if (!validaFormatoD15.validEspacios(registroControl.getDescripcion())) {
                       mensajesError.append("Linea:" + numeroLinea + " >> La Descripción es obligatoria \n");
                       error.setError(true);
                   }
                   //pasamos el contenido del registro de control a un string parseamos para poder validar
                   RegistroControllayoutDDocument myDoc = RegistroControllayoutDDocument.Factory.parse(xmlRegistroControlLayout.xmlText());
                   ArrayList validationErrors = new ArrayList();
                   //para controlar los errores en la conversion de datos
                   validationOptions.setErrorListener(validationErrors);
                   // Failures are collected in validationErrors through the listener instead of
                   // being thrown.
                   boolean isValid = myDoc.validate(validationOptions);

                   if (!isValid) {
                       Iterator iter = validationErrors.iterator();
                       while (iter.hasNext()) {
                           //agregamos los mensajes de error que devuelve el validate del xml
                           mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage() + "\n");
                       }
                       error.setError(true);
                   } else {
                       //cargamos los datos generales d el registro control
                       nominaBanamexD15.setRecControl(recControlD15);
                   }
                   //aqui empieza el registro global
                   RegistroGlobalD15 recGlobalD15 = new RegistroGlobalD15();
                   noNamespace.RegistroGlobalD15 registroGlobal = null;
                   registroGlobal = layoutRegistroGlobalD.addNewRegistroGlobalD15();
                   // Global record values other than the account are fixed: amount and movement
                   // count are written as zeros and are not computed from the detail lines.
                   registroGlobal.setTipoRegistroGlobal("2");
                   registroGlobal.setTipoOperacion("1");
                   registroGlobal.setMoneda("001");
                   registroGlobal.setImporte("000000000000000000");
                   registroGlobal.setTipoCuenta("01");
                   // Reuses the control account built from the branch and account fields, filled
                   // to width 20.
                   registroGlobal.setNumeroCuenta(UtilString.rellenaCeros(recControlD15.getNumeroCuentaControl(), 20, 1));
                   registroGlobal.setTotalMovimientos("000000");
                   //validamos el xml del global
                   RegistroGloballayoutDDocument myDocG = RegistroGloballayoutDDocument.Factory.parse(xmlRegistroGlobalLayout.xmlText());
                   validationErrors = new ArrayList();
                   //para controlar los errores en la conversion de datos
                   validationOptions.setErrorListener(validationErrors);
                   isValid = myDocG.validate(validationOptions);

                   if (!isValid) {
                       Iterator iter = validationErrors.iterator();
                       while (iter.hasNext()) {
                           //agregamos los mensajes de error que devuelve el validate del xml
                           mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage() + "\n");
                       }
                       error.setError(true);
                   } else {
                       //cargamos los datos del registro global
                       recGlobalD15.setNoCuentaGlobal(recControlD15.getNumeroCuentaControl());
                       nominaBanamexD15.setRecGlobal(recGlobalD15);
                   }

                   String[] rangoln = null;
                   reader = new BufferedReader(new StringReader(datosDetalle));
                   // Each detail mapping line gives its name, its file line range "a-b" and its
                   // column range; after the loop only the last mapping's line range is kept.
                   // Example: with 1 header line and a last range "1-50", detail lines run from 2
                   // to 51.
                   while((str = reader.readLine()) != null){
                       String[] campo = str.split(",");
                       rangoln = campo[1].split("-");
                       campo[2].split("-");
                       rangoIniGeneral = parametros.getLineasIniciales() + Integer.parseInt(rangoln[0]);
                       rangoIniFinal = parametros.getLineasIniciales() + Integer.parseInt(rangoln[1]);
                   }

                   // Detail line numbers count from the top of the file again, matching the new
                   // reader opened next.
                   numeroLinea = 1;//reseteamos la linea para leer de nuevo el archivo
                   fstream = new FileInputStream(archivoProcesar);
                   in = new DataInputStream(fstream);
                   br = new BufferedReader(new InputStreamReader(in));
                   // True only when the dialog was shown, so recDetalle holds values to apply to
                   // each detail record.
                   boolean bandera = false; // Para almacenar las validaciones en caso de que no existan en el txt generico

                   // Reports which of method, payment type and account type have a detail mapping.
                   flag = evaluaDetalle(datosDetalle);

                   // The three tests exclude each other, so the dialog opens at most once. They
                   // cover the cases where payment type is not mapped, except method mapped
                   // without account type; when payment type is mapped, or in that one case, no
                   // dialog appears and bandera stays false.
                   if (flag.isMetodopago() & flag.isTipoCuenta() & !flag.isTipoPago() && flag.isTipoPago()==false) {
                       this.setObligatorios(flag);
                       bandera = true;
                   }

                   if (!flag.isMetodopago() & !flag.isTipoCuenta() & !flag.isTipoPago()) {
                       this.setObligatorios(flag);
                       bandera = true;
                   }
                   if (!flag.isMetodopago() & flag.isTipoCuenta() & !flag.isTipoPago()) {
                       this.setObligatorios(flag);
                       bandera = true;
                   }

                   //for que leera las lineas del archivo de detalle
                   for (int i = 1; i <= rangoIniFinal; i++) {
                       // A fresh document for each line, so each detail record is validated alone
                       // and its errors carry its own line number.
                       RegistroDetallelayoutDDocument xmlRegistroDetalleLayout = null;
                       xmlRegistroDetalleLayout = RegistroDetallelayoutDDocument.Factory.newInstance();

                       RegistroDetallelayoutDDocument.RegistroDetallelayoutD layoutRegistroDetalleD = null;
                       layoutRegistroDetalleD = xmlRegistroDetalleLayout.addNewRegistroDetallelayoutD();

                       String registro = br.readLine();
                       if (registro == null) {
                           break;
                       }
                       // Reopened per line because the mapping text was used up on the previous
                       // line.
                       reader = new BufferedReader(new StringReader(datosDetalle));

                       if (i >= rangoIniGeneral) {
                            // A new model record per detail line; fields left null here get
                            // defaults in the block below.
                            regDetalleD15 = new cu.bassol.model.nomina.RegistroDetalleD15();
                            while((str = reader.readLine()) != null){
                                String[] campo = str.split(",");
                                rangoln = campo[1].split("-");
                                String[] rango = campo[2].split("-");
                                // Runs for every mapping line, before that line's field is read,
                                // so a non-null dialog value replaces whatever an earlier mapping
                                // line set for the same field.
                                if(bandera){
                                    if(recDetalle.getMetodoPago()!= null){
                                        regDetalleD15.setMetodoPagoDetalle(recDetalle.getMetodoPago());
                                        // Method "002" also forces the term to "00", unless a
                                        // mapped term column sets it afterwards.
                                        if(recDetalle.getMetodoPago().equalsIgnoreCase("002")){
                                            regDetalleD15.setPlazoDetalle("00");
                                        }
                                    }
                                    // Account type "00" from the dialog is not copied, so the
                                    // field keeps its mapped value or falls back to the default.
                                    if(recDetalle.getTipoCuenta() != null && !recDetalle.getTipoCuenta().equalsIgnoreCase("00")){
                                        regDetalleD15.setTipoCuentaAbonoDetalle(recDetalle.getTipoCuenta());
                                    }
                                    if(recDetalle.getTipoPago()!=null){
                                        regDetalleD15.setTipoPagoDetalle(recDetalle.getTipoPago());
                                    }
                                }
                                try {
                                    // Detail fields are matched by name only, with no line check,
                                    // so every line in the range has all mapped columns cut from
                                    // it, using the same 1-based inclusive columns as the general
                                    // fields.
                                    if (campo[0].equals("Método de Pago") ){
                                        regDetalleD15.setMetodoPagoDetalle(registro.substring(Integer.parseInt(rango[0])-1,Integer.parseInt(rango[1])));
                                    }
                                    if (campo[0].equals("Tipo Pago") ){
                                        regDetalleD15.setTipoPagoDetalle(registro.substring(Integer.parseInt(rango[0])-1,Integer.parseInt(rango[1])));
                                    }
                                    if (campo[0].equals("Importe")) {
                                        regDetalleD15.setImporteDetalle(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                    }
                                    if (campo[0].equals("IVA") ){
                                        regDetalleD15.setIvaImporteDetalle(registro.substring(Integer.parseInt(rango[0])-1, Integer.parseInt(rango[1])));
                                    }
                                    if (campo[0].equals("Tipo Cuenta") ){
                                        regDetalleD15.setTipoCuentaAbonoDetalle(registro.substring(Integer.parseInt(rango[0])-1, Integer.parseInt(rango[1])));
                                    }
                                    if(campo[0].equals("Número Cuenta Detalle") ){
                                        regDetalleD15.setNoCuentaAbonoDetalle(registro.substring(Integer.parseInt(rango[0])-1,Integer.parseInt(rango[1])));
                                    }
                                    if(campo[0].equals("Referencia de Pago")){
                                        regDetalleD15.setReferenciaPagoDetalle(registro.substring(Integer.parseInt(rango[0])-1,Integer.parseInt(rango[1])));
                                    }
                                    if(campo[0].equals("Beneficiario") ){
                                        regDetalleD15.setBeneficiarioDetalle(registro.substring(Integer.parseInt(rango[0])-1,Integer.parseInt(rango[1])));
                                    }
                                    if(campo[0].equals("Referencia 1")){
                                        regDetalleD15.setReferenciaDetalleUno(registro.substring(Integer.parseInt(rango[0])-1,Integer.parseInt(rango[1])));
                                    }
                                    if(campo[0].equals("Referencia 2") ){
                                        regDetalleD15.setReferenciaDetalleDos(registro.substring(Integer.parseInt(rango[0])-1,Integer.parseInt(rango[1])));
                                    }
                                    if(campo[0].equals("RFC") ){
                                        regDetalleD15.setRfcDetalle(registro.substring(Integer.parseInt(rango[0])-1,Integer.parseInt(rango[1])));
                                    }
                                    if(campo[0].equals("Clave Banco") ){
                                        regDetalleD15.setClaveBancoDetalle(registro.substring(Integer.parseInt(rango[0])-1,Integer.parseInt(rango[1])));
                                    }
                                    if (campo[0].equals("Plazo")) {
                                        regDetalleD15.setPlazoDetalle(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
                                    }
                                } catch (StringIndexOutOfBoundsException se) {
                                    error.setError(true);
                                    error.setMensaje("Linea " + numeroLinea + " incompleta faltan datos " + se.getMessage());
                                    respuestaXml.setErrorValida(error);
                                    return respuestaXml;
                                } catch (NullPointerException ne) {
                                    error.setError(true);
                                    error.setMensaje("Linea " + numeroLinea + " incompleta faltan datos " + ne.getMessage());
                                    respuestaXml.setErrorValida(error);
                                    return respuestaXml;
                                }
                            }
                            // Each field below follows one rule: when null, the XML gets a fixed
                            // default and the model field gets ""; otherwise the value is filled
                            // to its XML width and used in both, unless a branch says otherwise.
                            try {
                                noNamespace.RegistroDetalleD15 registroDetalle = null;
                                registroDetalle = layoutRegistroDetalleD.addNewRegistroDetalleD15();
                                registroDetalle.setTipoRegistroDetalle("3");
                                registroDetalle.setTipoOperacion("0");
                                // Method defaults to "001"; a present value is filled to width 3.
                                if (regDetalleD15.getMetodoPagoDetalle() == null) {
                                    registroDetalle.setMetodoPago("001");
                                    regDetalleD15.setMetodoPagoDetalle("");
                                } else {
                                    regDetalleD15.setMetodoPagoDetalle(UtilString.rellenaCeros(regDetalleD15.getMetodoPagoDetalle(), 3, 1));
                                    registroDetalle.setMetodoPago(regDetalleD15.getMetodoPagoDetalle());
                                }
                                // Payment type defaults to "01"; a present value is filled to
                                // width 2.
                                if (regDetalleD15.getTipoPagoDetalle() == null) {
                                    registroDetalle.setTipoPago("01");
                                    regDetalleD15.setTipoPagoDetalle("");
                                } else {
                                    regDetalleD15.setTipoPagoDetalle(UtilString.rellenaCeros(regDetalleD15.getTipoPagoDetalle(), 2, 1));
                                    registroDetalle.setTipoPago(regDetalleD15.getTipoPagoDetalle());
                                }
                                // No mapping sets the currency, so this field is always null here:
                                // the XML gets "001" and the model gets "".
                                if (regDetalleD15.getClaveMonedaDetalle() == null) {
                                    registroDetalle.setMoneda("001");
                                    regDetalleD15.setClaveMonedaDetalle("");
                                } else {
                                    registroDetalle.setMoneda(regDetalleD15.getClaveMonedaDetalle());
                                }
                                if (regDetalleD15.getImporteDetalle() == null) {
                                    // An unmapped amount becomes 18 zeros in the XML and "0.0" in
                                    // the model.
                                    registroDetalle.setImporte(UtilString.rellenaCeros("0", 18, 1));
                                    regDetalleD15.setImporteDetalle("0.0");
                                } else {
                                    // los dos ultimos digitos del importe son los decimales
                                    registroDetalle.setImporte(UtilString.rellenaCeros(regDetalleD15.getImporteDetalle(), 18, 1));
                                    // The model amount gets a decimal point before its last two
                                    // digits and is then filled to width 18: "12345" becomes
                                    // "123.45", while the XML keeps the digits without a point.
                                    regDetalleD15.setImporteDetalle(UtilString.rellenaCeros(regDetalleD15.getImporteDetalle().substring(0, regDetalleD15.getImporteDetalle().length() - 2) + "" + "." + "" + regDetalleD15.getImporteDetalle().substring(regDetalleD15.getImporteDetalle().length() - 2, regDetalleD15.getImporteDetalle().length()), 18, 1));
                                }
                                if (regDetalleD15.getTipoCuentaAbonoDetalle() == null) {
                                    registroDetalle.setTipoCuenta("01");
                                    regDetalleD15.setTipoCuentaAbonoDetalle("");
                                } else {
                                    // Prints the account type to standard output before filling it
                                    // to width 2.
                                    System.out.println("Tipo de Cuenta Despues 22" + regDetalleD15.getTipoCuentaAbonoDetalle());
                                    regDetalleD15.setTipoCuentaAbonoDetalle(UtilString.rellenaCeros(regDetalleD15.getTipoCuentaAbonoDetalle(), 2, 1));
                                    registroDetalle.setTipoCuenta(regDetalleD15.getTipoCuentaAbonoDetalle());
                                }
                                if (regDetalleD15.getNoCuentaAbonoDetalle() == null) {
                                    registroDetalle.setNumeroCuenta(UtilString.rellenaCeros("0", 20, 1));
                                    regDetalleD15.setNoCuentaAbonoDetalle("");
                                } else {
                                    // The account is filled to width 20 and stored back, so the
                                    // model and the XML hold the same value.
                                    regDetalleD15.setNoCuentaAbonoDetalle(UtilString.rellenaCeros(regDetalleD15.getNoCuentaAbonoDetalle(), 20, 1));
                                    registroDetalle.setNumeroCuenta(regDetalleD15.getNoCuentaAbonoDetalle());
                                }
                                if (regDetalleD15.getReferenciaPagoDetalle() == null) {
                                    registroDetalle.setReferenciaPago(UtilString.rellenaEspacios("", 16, 2));
                                    regDetalleD15.setReferenciaPagoDetalle("");
                                } else {
                                    // The payment reference is filled to 16 only in the XML; the
                                    // model keeps the text as read.
                                    registroDetalle.setReferenciaPago(UtilString.rellenaEspacios(regDetalleD15.getReferenciaPagoDetalle(), 16, 2));
                                }
                                if (regDetalleD15.getBeneficiarioDetalle() == null) {
                                    registroDetalle.setBeneficiario(UtilString.rellenaEspacios("", 55, 2));
                                    regDetalleD15.setBeneficiarioDetalle("");
                                } else {
                                    // Beneficiary is filled to 55 and references one and two to
                                    // 35, in the XML only.
                                    registroDetalle.setBeneficiario(UtilString.rellenaEspacios(regDetalleD15.getBeneficiarioDetalle(), 55, 2));
                                }
                                if (regDetalleD15.getReferenciaDetalleUno() == null) {
                                    registroDetalle.setReferenciaUno(UtilString.rellenaEspacios("", 35, 2));
                                    regDetalleD15.setReferenciaDetalleUno("");
                                } else {
                                    registroDetalle.setReferenciaUno(UtilString.rellenaEspacios(regDetalleD15.getReferenciaDetalleUno(), 35, 2));
                                }
                                if (regDetalleD15.getReferenciaDetalleDos() == null) {
                                    registroDetalle.setReferenciaDos(UtilString.rellenaEspacios("", 35, 2));
                                    regDetalleD15.setReferenciaDetalleDos("");
                                } else {
                                    registroDetalle.setReferenciaDos(UtilString.rellenaEspacios(regDetalleD15.getReferenciaDetalleDos(), 35, 2));
                                }
                                // References three and four have no mapping and are always 35
                                // blanks.
                                registroDetalle.setReferenciaTres(UtilString.rellenaEspacios("", 35, 2));
                                registroDetalle.setReferenciaCuatro(UtilString.rellenaEspacios("", 35, 2));
                                if (regDetalleD15.getClaveBancoDetalle() == null) {
                                    registroDetalle.setClaveBanco("0000");
                                    regDetalleD15.setClaveBancoDetalle("");
                                } else {
                                    // The bank key defaults to "0000"; a present value is filled
                                    // to width 4.
                                    regDetalleD15.setClaveBancoDetalle(UtilString.rellenaCeros(regDetalleD15.getClaveBancoDetalle(), 4, 1));
                                    registroDetalle.setClaveBanco(regDetalleD15.getClaveBancoDetalle());
                                }
                                if (regDetalleD15.getPlazoDetalle() == null) {
                                    // The term defaults to "00"; a present value is filled to
                                    // width 2.
                                    registroDetalle.setPlazo("00");
                                    regDetalleD15.setPlazoDetalle("");
                                } else {
                                    regDetalleD15.setPlazoDetalle(UtilString.rellenaCeros(regDetalleD15.getPlazoDetalle(), 2, 1));
                                    registroDetalle.setPlazo(regDetalleD15.getPlazoDetalle());
                                }
                                if (regDetalleD15.getRfcDetalle() == null) {
                                    registroDetalle.setRfc(UtilString.rellenaEspacios("", 14, 2));
                                    regDetalleD15.setRfcDetalle("");
                                } else {
                                    // RFC is written exactly as read; only a missing RFC is
                                    // filled, with 14 blanks.
                                    registroDetalle.setRfc(regDetalleD15.getRfcDetalle());
                                }
                                if (regDetalleD15.getIvaImporteDetalle() == null) {
                                    registroDetalle.setIva("00000000");
                                    regDetalleD15.setIvaImporteDetalle("");
                                } else {
                                    // IVA is filled to width 8 in the XML and left unchanged in
                                    // the model; when missing, the XML gets eight zeros.
                                    registroDetalle.setIva(UtilString.rellenaCeros(regDetalleD15.getIvaImporteDetalle(), 8, 1));
                                }
                                // The reserved areas are always blank, 80 and 50 characters.
                                registroDetalle.setUsoFuturoUno(UtilString.rellenaEspacios("", 80, 2));
                                registroDetalle.setUsoFuturoDos(UtilString.rellenaEspacios("", 50, 2));
                                //validamos el xml del Detalle
                                RegistroDetallelayoutDDocument myDocDet = RegistroDetallelayoutDDocument.Factory.parse(xmlRegistroDetalleLayout.xmlText());
                                validationErrors = new ArrayList();
                                //para controlar los errores en la conversion de datos
                                validationOptions.setErrorListener(validationErrors);
                                isValid = myDocDet.validate(validationOptions);
                                if (!isValid) {
                                    Iterator iter = validationErrors.iterator();
                                    while (iter.hasNext()) {
                                        //agregamos los mensajes de error que devuelve el validate del xml
                                        mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage() + "\n");
                                    }
                                    error.setError(true);
                                } else {
                                    //cargamos los datos del registro Detalle
                                    registrosDetalleD15.add(regDetalleD15);
                                }

                            } catch (XmlException xmle) {
                                error.setError(true);
                                mensajesError.append("Error con el archivo xml Registro Global ");
                                System.out.println("Error en el archivo Registro Global " + xmle.getMessage());
                            }
                            // Prints every detail document, valid or not, to standard output.
                            System.out.println("Estrutuctura del xml Registro Detalle: " + xmlRegistroDetalleLayout.xmlText());
                       } //FIN DE IF
                       // Counts every line read, including lines before the detail start, so
                       // messages give the real file line.
                       numeroLinea++;
                   }
               } catch (XmlException xmle) {
                   error.setError(true);
                   mensajesError.append("Error con el archivo xml Registro Control ");
                   System.out.println("Error en el archivo Registro Control " + xmle.getMessage());
               }
               // The list is attached even when errors occurred, holding only the detail records
               // that validated.
               nominaBanamexD15.setRegistrosDetalle(registrosDetalleD15);
               in.close();
           } catch (IOException e) {
               error.setError(true);
               mensajesError.append("Error con la lectura del Archivo");
               System.out.println("Error: " + e.getMessage());
           }

        // The final message is all gathered messages joined together; it may be empty while the
        // flag is unset.
        error.setMensaje(mensajesError.toString());
        respuestaXml.setErrorValida(error);
        respuestaXml.setLayoutD15(nominaBanamexD15);
        // Prints the number of detail records kept to standard output.
        System.out.println("Datos Detalle Origen  " + respuestaXml.getLayoutD15().getRegistrosDetalle().size());

        return respuestaXml;
    }

    /**
     * Scans the detail mapping names, ignoring case, for method, payment type and account type,
     * and returns one flag for each. A read error is printed, and the flags found up to that point
     * are returned.
     */
    private ExisteObligatorios evaluaDetalle(String datosDetalle) {
        BufferedReader leer = new BufferedReader(new StringReader(datosDetalle));
        String str = null;
        String[] registro = null;
        String nombreCampo = null;
        boolean mp = false;
        boolean tp = false;
        boolean tc = false;
        ExisteObligatorios isExist = new ExisteObligatorios();

        try {
            while ((str = leer.readLine()) != null) {
                registro = str.split(",");
                // Only the name, the text before the first comma, is examined; ranges are not read
                // here.
                nombreCampo = registro[0];


                if (nombreCampo.equalsIgnoreCase("Método de Pago")) {
                    mp = true;
                }
                if (nombreCampo.equalsIgnoreCase("Tipo Pago")) {
                    tp = true;
                }
                if (nombreCampo.equalsIgnoreCase("Tipo Cuenta")) {
                    tc = true;
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        isExist.setMetodopago(mp);
        isExist.setTipoPago(tp);
        isExist.setTipoCuenta(tc);

        return isExist;
    }

    /**
     * Adds the name of each mandatory field that has no mapping to registros, opens the
     * DatosGeneralesObligatorios dialog with that set, and stores the dialog's result in
     * recDetalle once setVisible returns.
     */
    private void setObligatorios(ExisteObligatorios flag) {

        if (!flag.isMetodopago()) {
            registros.add("Método de Pago");
        }
        if (!flag.isTipoPago()) {
            registros.add("Tipo Pago");
        }
        if (!flag.isTipoCuenta()) {
            registros.add("Tipo Cuenta");
        }

        // Receives the shared registros set, which may still hold names added in earlier calls.
        DatosGeneralesObligatorios vista = new DatosGeneralesObligatorios(null, true, registros, 1);
        vista.setVisible(true);

        // Whatever the dialog returns, null included, replaces the previous recDetalle.
        this.setRecDetalle(vista.getRecDetalle());

    }

    /**
     * Returns the values last stored by setObligatorios or by the caller.
     */
    public RegistroDetalleObligatorio getRecDetalle() {
        return recDetalle;
    }

    /**
     * Used by setObligatorios to keep the dialog's result for the detail pass.
     */
    public void setRecDetalle(RegistroDetalleObligatorio recDetalle) {
        this.recDetalle = recDetalle;
    }

   
}
