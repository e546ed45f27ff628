/*
 * Reads a fixed-width text file and turns it into a Domiciliacion with one header and a list of
 * detail records, and checks each record against an XMLBeans schema type. Two mapping texts drive
 * the extraction. Each line of datosGeneral or datosDetalle is a comma-separated triple: field
 * name, then a line number or a line range, then a start-end column range. The header pass fills
 * the caller's EncabezadoDomiciliacion from the first lines of the file, then builds and validates
 * a header XML record. A second pass reads the file again from its start and builds, validates and
 * collects one DetalleDomiciliacion per line in the detail range. Validation messages pile up in
 * one buffer, while a missing column ends the call at once with a single message and no layout.
 */
package cu.bassol.utils.xmlbean;

import cu.bassol.model.convertir.ParametroFormatoLibre;
import cu.bassol.model.domiciliacion.DetalleDomiciliacion;
import cu.bassol.model.domiciliacion.Domiciliacion;
import cu.bassol.model.domiciliacion.EncabezadoDomiciliacion;
import cu.bassol.utils.Fecha;
import cu.bassol.utils.UtilString;
import cu.bassol.vista.convertir.RespuestaValidaLayout;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import noNamespace.RegistroDetalleDomiciliacion;
import noNamespace.RegistroDetallelayoutDomiciliacionDocument;
import noNamespace.RegistroEncabezadoDomiciliacion;
import noNamespace.RegistroEncabezadolayoutDomiciliacionDocument;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;

/**
 * Has no fields; every value lives in locals of validaRegistro, so separate calls share only what
 * their arguments share.
 */
public class LYtipoDomiciliacionLibre {

    /**
     * parametros supplies the file path and lineasIniciales, the count of leading lines that
     * mapped line numbers are offset by. datosEncabezado is filled in place and becomes the header
     * of the result only when its XML validates. hasDecimal tells whether the Importe column
     * carries two implied decimal digits.
     */
    public RespuestaValidaLayout validaRegistro(ParametroFormatoLibre parametros, 
            String datosGeneral,
            String datosDetalle,
            EncabezadoDomiciliacion datosEncabezado,
            boolean hasDecimal) {
        // The same file is opened twice: once for the header pass and once more, from its first
        // line, for the detail pass.
        File archivoProcesar = new File(parametros.getFile());
        // One Error object carries the outcome. Any failure sets its flag. Its message is either
        // the whole mensajesError buffer on the normal exit or one specific text on an early
        // return.
        cu.bassol.utils.Error error       = new cu.bassol.utils.Error();
        // Gathers validation messages and read errors from the header and from every detail line,
        // one entry per line of text. It only becomes the error message when the method reaches
        // its final lines.
        StringBuffer mensajesError = new StringBuffer();
        /* ESTRUCTURAZANDO LOS OBJETOS */
        Domiciliacion FormatoDom = new Domiciliacion();        
        // Replaced by a new object for each line inside the detail range, so values never carry
        // over from one file line to the next.
        DetalleDomiciliacion regDetalleDom = null;
        // Receives only the detail records whose XML passed validation; records that fail are
        // reported and left out.
        List registrosDetalleDom = new ArrayList();        
        // Returned on every exit: early exits set only its error, while the normal exit also
        // attaches the Domiciliacion.
        RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();
        // 1-based count of physical file lines read in the current pass, including the
        // lineasIniciales lines; it is set back to 1 before the detail pass.
        int numeroLinea = 1;
        // Checked after each detail record is built; when true, a message naming the loop index i
        // is added.
        boolean errorImporte = false;
        try{            
           //mapean los campos generales de la interfaz        
           FileInputStream fstream = new FileInputStream(archivoProcesar);
           // Get the object of DataInputStream 
           DataInputStream in = new DataInputStream(fstream);
           // Reader for the header pass; it is closed once the header lines are consumed and a new
           // one is opened for the details.
           BufferedReader br = new BufferedReader(new InputStreamReader(in));           
           String registro  = null;
           // Shared by the header validation and every detail validation; each one installs its
           // own fresh error list as listener before calling validate.
           XmlOptions validationOptions   = new XmlOptions();
           RegistroEncabezadolayoutDomiciliacionDocument xmlRegistroEncabezadoDomiciliacionLayout =  null;        
           /* Se crea el documento XML de Registro Encabezado */
           xmlRegistroEncabezadoDomiciliacionLayout = RegistroEncabezadolayoutDomiciliacionDocument.Factory.newInstance();
           /* CONFIGURANDO EL REGRISTRO CONTROL DEL ARCHIVO */
           RegistroEncabezadolayoutDomiciliacionDocument.RegistroEncabezadolayoutDomiciliacion layoutRegistroEncabezadoDomiciliacion =  null;
           // The header document gets its layout element now, and the record inside it is added
           // further down once the mapped values are known.
           layoutRegistroEncabezadoDomiciliacion = xmlRegistroEncabezadoDomiciliacionLayout.addNewRegistroEncabezadolayoutDomiciliacion();
           
           // datosGeneral is walked as mapping entries of the form name,line,start-end. A new
           // reader is built each time the mappings must be scanned from the top.
           BufferedReader reader = new BufferedReader( new StringReader(datosGeneral));
           
           // The header starts at the first line after lineasIniciales. rangoIniFinal grows to the
           // largest mapped line number plus lineasIniciales. For example, with
           // lineasIniciales=0 and fields on lines 1 and 2, both start at 1, rangoIniFinal becomes
           // 2, and the loop reads two lines.
           int rangoIniGeneral   = parametros.getLineasIniciales() + 1;
           int rangoIniFinal     = parametros.getLineasIniciales() + 1;
           String str;
                      
           // This first scan over the mappings uses only campo[1], to find the last file line the
           // header needs.
           while( (str = reader.readLine() ) != null)
           {
                // campo[0] is the field name, campo[1] its line number counted after the skipped
                // lines, and campo[2] its column range. A mapping line with fewer than three comma
                // parts throws ArrayIndexOutOfBoundsException at campo[2].
                String [] campo = str.split(",");                
                campo[2].split("-");
                if(parametros.getLineasIniciales() + Integer.parseInt(campo[1]) > rangoIniFinal){
                    rangoIniFinal = parametros.getLineasIniciales() + Integer.parseInt(campo[1]);
                }
           }
           /*READ LINE X LINE THE FILE ENCABEZADO */
           int linea=0;
           //validar primero encabezado
           for(int i = 0 ; i < rangoIniFinal ; i++)
           {                
                // Lines are read strictly in order, so iteration i holds physical line i+1, which
                // is the value numeroLinea has during this pass.
                registro       = br.readLine();                
                // A line past the end of the file is read as an empty one, so its fields are
                // reported as incomplete.
                if (registro == null)
                    registro = "";
                // Every header mapping is checked against every line read. A mapping applies only
                // when its computed line equals the current numeroLinea.
                reader = new BufferedReader( new StringReader(datosGeneral));
                
                while( (str = reader.readLine() ) != null)
                {
                    String [] campo = str.split(",");                
                    // rango holds the 1-based, inclusive first and last column of the field.
                    String [] rango = campo[2].split("-");                                        
                    linea = parametros.getLineasIniciales() + Integer.parseInt(campo[1]);
                    try {
                        // Names must match exactly, accents included, and an unknown name is
                        // ignored. If two mappings share a name and a line, the later one
                        // overwrites the earlier value.
                        if(campo[0].equals("Número de Cliente") && linea == numeroLinea){
                            // substring(start-1, end) converts the 1-based inclusive range into
                            // Java's 0-based, end-exclusive form. For example, range 3-10 gives
                            // substring(2,10), which is columns 3 through 10, eight characters.
                            datosEncabezado.setNumeroClienteEncabezado(registro.substring(Integer.parseInt(rango[0])-1, Integer.parseInt(rango[1])));
                        }
                        if(campo[0].equals("Fecha Presentación") && linea == numeroLinea){
                            // Only an 8- or 6-character date changes the header; any other length
                            // leaves whatever date datosEncabezado already held.
                            String fecha = registro.substring(Integer.parseInt(rango[0])-1, Integer.parseInt(rango[1]));
                            // An 8-character date is stored as read, while a 6-character one is
                            // passed to Fecha.getFechaFormateada with the argument 16.
                            if(fecha.length() == 8)
                                datosEncabezado.setFechaPresentacionEncabezado(fecha);
                            if(fecha.length() == 6)
                                datosEncabezado.setFechaPresentacionEncabezado(Fecha.getFechaFormateada(fecha,16));
                        }
                        if(campo[0].equals("Secuencial") && linea == numeroLinea){                            
                            // The sequence text goes through UtilString.rellenaCeros with 2 and 1;
                            // the same call is applied again when the header record is filled.
                            datosEncabezado.setSecuencialArchivo(UtilString.rellenaCeros(registro.substring(Integer.parseInt(rango[0])-1, Integer.parseInt(rango[1])),2,1));
                        }
                        if(campo[0].equals("Razón Social") && linea == numeroLinea){
                            datosEncabezado.setRazonSocialEmisorEncabezado(registro.substring(Integer.parseInt(rango[0])-1, Integer.parseInt(rango[1])));
                        }
                        if(campo[0].equals("RFC") && linea == numeroLinea){
                            datosEncabezado.setRfcEmisorEncabezado(registro.substring(Integer.parseInt(rango[0])-1, Integer.parseInt(rango[1])));
                        }
                    }
                    catch (StringIndexOutOfBoundsException se) {
                        // A column range past the end of the line ends the whole call here, and
                        // that includes the empty text used for a missing line. The response
                        // carries only this message and no layout.
                        error.setError(true);
                        error.setMensaje("Linea "+ numeroLinea+ " incompleta faltan datos");
                        respuestaXml.setErrorValida(error);
                        return respuestaXml;
                    }
                } 
                // Advances once per physical line read, whether or not any mapping used that line.
                numeroLinea++;
           }           
           /* Se cierra el archivo abierto */
           br.close();         
           /* MAPEANDO losDatos al layout*/           
           try {
               RegistroEncabezadoDomiciliacion registroEncabezado = null;
               // The header record's fixed values are string literals. Only the date, business
               // name, RFC, client number and file sequence come from the mapped data.
               registroEncabezado = layoutRegistroEncabezadoDomiciliacion.addNewRegistroEncabezadoDomiciliacion();
               /*RELLENANDO LOS CAMPOS DEL LAYOUT DE REGISTRO ENCABEZADO */
               registroEncabezado.setTipoRegistro("01");
               registroEncabezado.setNumeroSecuencia("0000001");
               registroEncabezado.setCodigoOperacion("30");
               registroEncabezado.setBancoParticipante("002");
               registroEncabezado.setSentido("E");
               registroEncabezado.setServicio("2");
               registroEncabezado.setNumeroBloque(UtilString.rellenaCeros("0", 7, 1));
               registroEncabezado.setFechaPresentacion(datosEncabezado.getFechaPresentacionEncabezado());
               registroEncabezado.setCodigoDivisas("01");
               registroEncabezado.setCausaRechazo("00");
               registroEncabezado.setUsoFuturoUno(UtilString.rellenaEspacios("",25, 2));
               // The business name comes straight from datosEncabezado, so when no Razón Social
               // mapping matched, the value the caller's object already held is used.
               registroEncabezado.setRazonSocialEmisor(UtilString.rellenaEspacios(datosEncabezado.getRazonSocialEmisorEncabezado(),40, 2));
               // The RFC must have been mapped and read. Calling toUpperCase on a null value
               // throws NullPointerException, and none of the catch blocks in this method handle
               // it.
               registroEncabezado.setRfcEmisor(UtilString.rellenaEspacios(datosEncabezado.getRfcEmisorEncabezado().toUpperCase(),18, 2));
               registroEncabezado.setUsoFuturoBanco(UtilString.rellenaEspacios("", 182, 2));
               registroEncabezado.setNumeroCliente(UtilString.rellenaCeros(datosEncabezado.getNumeroClienteEncabezado(),12, 1));
               registroEncabezado.setSecuencialArchivo(UtilString.rellenaCeros(datosEncabezado.getSecuencialArchivo(),2, 1));
               registroEncabezado.setUsoFuturoDos(UtilString.rellenaEspacios("", 86, 2));
               // Prints the header XML to standard output. The next step serializes it with
               // xmlText() and parses it back as a new document; a parse failure jumps to the
               // outer XmlException catch and skips the whole detail pass.
               System.out.println("Estrutuctura del xml Registro Control: " + xmlRegistroEncabezadoDomiciliacionLayout.xmlText());
               //Parse the xmlFile
               RegistroEncabezadolayoutDomiciliacionDocument myDoc = RegistroEncabezadolayoutDomiciliacionDocument.Factory.parse(xmlRegistroEncabezadoDomiciliacionLayout.xmlText());
               // validate() adds each XmlValidationError to this list through the listener set on
               // the next line.
               ArrayList validationErrors = new ArrayList();
               //Se le asigna el arreglo validationErrors como receptor de los errores
               validationOptions.setErrorListener(validationErrors);
               /**
                * Aqui  se lleva acabo la validacion del archivo XML con el XSD
                * En esta sección se reliza una Validación Correcta o Incorrecta
                */
               boolean isValid = myDoc.validate(validationOptions);
               //Si el objeto ValidationErrors no esta lleno quiere decir que no
               //hubo errores
               if (!isValid) {
                    // Each schema error becomes one buffer line tagged with numeroLinea-1, the
                    // last header line read, because numeroLinea was already advanced past it.
                    Iterator iter = validationErrors.iterator();
                    while (iter.hasNext()) {
                       mensajesError.append("Linea: "+ (numeroLinea-1)+ " >> " + ((XmlValidationError) iter.next()).getMessage() + "\n");
                    }
                    // An invalid header does not stop the detail pass. It only raises the flag and
                    // leaves the Domiciliacion without a header.
                    error.setError(true);
               }else{
                   // Only a header that passed validation is attached to the result.
                   FormatoDom.setEncabezado(datosEncabezado);                     
               }
               /*REGISTRO DETALLE*/
               reader = new BufferedReader( new StringReader(datosDetalle));
               // Receives the from-to pair written in the second column of a detail mapping.
               String [] rangoln = null;                           
               /* OBTENIENDO EL RANGO DE LINEAS DEL ARCHIVO */
               while( (str = reader.readLine() ) != null){
                    String [] campo = str.split(",");
                    rangoln = campo[1].split("-");
                    campo[2].split("-");
                    rangoIniGeneral = parametros.getLineasIniciales() + Integer.parseInt(rangoln[0]);
                    rangoIniFinal   = parametros.getLineasIniciales() + Integer.parseInt(rangoln[1]);
               }        
               /*READ LINE X LINE THE FILE */
               numeroLinea = 1;
               // The file is reopened from its start so that i counts physical lines from 1,
               // matching the detail range computed above.
               fstream = new FileInputStream(archivoProcesar);
               // Get the object of DataInputStream 
               in = new DataInputStream(fstream);
               br = new BufferedReader(new InputStreamReader(in));                                      
               String tmp   = null;                   
               /* Se crea el Objeto con Encabezado y Detalle del Bean */                
               for(int i = 1 ; i <= rangoIniFinal ; i++)
               {                
                    registro  = null;
                    /* Se crea el documento XML de Registro Detalle */
                    RegistroDetallelayoutDomiciliacionDocument xmlRegistroDetalleLayout =  null;
                    // A new detail document is created for every line up to rangoIniFinal,
                    // including the lines below rangoIniGeneral that are only read so they can be
                    // skipped.
                    xmlRegistroDetalleLayout = RegistroDetallelayoutDomiciliacionDocument.Factory.newInstance();
                    /* CONFIGURANDO EL REGRISTRO DETALLE DEL ARCHIVO */
                    RegistroDetallelayoutDomiciliacionDocument.RegistroDetallelayoutDomiciliacion layoutRegistroDetalleDomiciliacion =  null;
                    layoutRegistroDetalleDomiciliacion = xmlRegistroDetalleLayout.addNewRegistroDetallelayoutDomiciliacion();                
                    registro = br.readLine();
                    reader   = new BufferedReader( new StringReader(datosDetalle));
                    // A file shorter than rangoIniFinal stops the pass at its first missing line
                    // with one message; records already gathered are kept.
                    if(registro == null){
                         error.setError(true);
                         mensajesError.append("Linea: "+ numeroLinea+ " >> no existe en el archivo\n");
                         break;
                    }
                    // Lines before rangoIniGeneral, such as the header lines, are read and
                    // discarded.
                    if(i >= rangoIniGeneral){
                         System.out.println("Registro detalle: " + registro + "longitud "+registro.length());
                         // Every field starts null. A field with no mapping stays null and gets
                         // its default in the XML step below.
                         regDetalleDom = new DetalleDomiciliacion();                         
                         while( (str = reader.readLine() ) != null)
                         {                         
                            // Unlike the header mappings, the line range in campo[1] does not pick
                            // the line a field comes from: every detail mapping is applied to
                            // every detail line.
                            String [] campo = str.split(",");                
                            rangoln = campo[1].split("-");
                            String [] rango = campo[2].split("-");
                            tmp   = null;
                            try{
                                if(campo[0].equals("Importe")){                                    
                                    // Detail values are trimmed after cutting, so padding spaces
                                    // inside the column range are dropped before anything is
                                    // stored.
                                    tmp = registro.substring(Integer.parseInt(rango[0])-1, Integer.parseInt(rango[1])).trim();                                                                      
                                    regDetalleDom.setImporteOperacionDetalle(tmp);                         
                                    System.out.println(" Importe --> " + regDetalleDom.getImporteOperacionDetalle() + "     " + tmp);
                                }
                                if(campo[0].equals("Banco")){ 
                                   tmp   = registro.substring(Integer.parseInt(rango[0])-1, Integer.parseInt(rango[1])).trim();                         
                                   regDetalleDom.setBancoReceptorClienteDetalle(tmp);                         
                                   System.out.println(" Banco --> " + regDetalleDom.getBancoReceptorClienteDetalle() + "     " + tmp);                            
                                }
                                if(campo[0].equals("Tipo Cuenta")){                                    
                                   tmp   = registro.substring(Integer.parseInt(rango[0])-1, Integer.parseInt(rango[1])).trim();                         
                                   regDetalleDom.setTipoCuentaClienteDetalle(tmp);                         
                                   System.out.println(" TipoCuenta --> " + regDetalleDom.getTipoCuentaClienteDetalle() + "     " + tmp);                            
                                }
                                if(campo[0].equals("Número Cuenta Detalle")){
                                   tmp   = registro.substring(Integer.parseInt(rango[0])-1, Integer.parseInt(rango[1])).trim();                         
                                   regDetalleDom.setNumeroCuentaClienteDetalle(tmp);                         
                                   System.out.println(" Número Cuenta Detalle --> " + regDetalleDom.getNumeroCuentaClienteDetalle() + "     " + tmp);                            
                                }
                                if(campo[0].equals("Nombre Cliente")){
                                   tmp   = registro.substring(Integer.parseInt(rango[0])-1, Integer.parseInt(rango[1])).trim();                         
                                   regDetalleDom.setNombreClienteDetalle(tmp);                         
                                   System.out.println(" Nombre Cliente --> " + regDetalleDom.getNombreClienteDetalle() + "     " + tmp);
                                }
                                if(campo[0].equals("IVA")){
                                   tmp   = registro.substring(Integer.parseInt(rango[0])-1, Integer.parseInt(rango[1])).trim();                         
                                   regDetalleDom.setImporteIvaOpercionDetalle(tmp);
                                }
                                if(campo[0].equals("Referencia del Servicio")){
                                   tmp   = registro.substring(Integer.parseInt(rango[0])-1, Integer.parseInt(rango[1])).trim();                         
                                   regDetalleDom.setReferenciaServicioEmisorDetalle(tmp);                         
                                   System.out.println(" Referencia del Servicio --> " + regDetalleDom.getReferenciaServicioEmisorDetalle() + "     " + tmp);                            
                                }
                                if(campo[0].equals("Titular Servicio")){
                                   tmp   = registro.substring(Integer.parseInt(rango[0])-1, Integer.parseInt(rango[1])).trim();
                                   regDetalleDom.setNombreTitularServicio(tmp);
                                }
                                if(campo[0].equals("Referencia Leyenda Emisor")){
                                   tmp   = registro.substring(Integer.parseInt(rango[0])-1, Integer.parseInt(rango[1])).trim();
                                   regDetalleDom.setReferenciaLeyendaEmisorDetalle(tmp);
                                }                           
                            }
                            catch (StringIndexOutOfBoundsException se) {
                                // As in the header pass, a column range past the end of the line
                                // ends the call with only this message and no layout.
                                error.setError(true);
                                error.setMensaje("Linea "+ numeroLinea+ " incompleta faltan datos "+ se.getMessage());
                                respuestaXml.setErrorValida(error);
                                return respuestaXml;
                            }
                         }
                         try{
                             RegistroDetalleDomiciliacion registroDetalle = null;              
                             // Each field the mapping left null gets a literal default in the XML
                             // and is written back to regDetalleDom as an empty string, or as 0.0
                             // for the amount. After this block, none of these fields of the
                             // stored record is null.
                             registroDetalle = layoutRegistroDetalleDomiciliacion.addNewRegistroDetalleDomiciliacion();              
                             registroDetalle.setTipoRegistro("02");
                             registroDetalle.setNumeroSecuencia("0000002");
                             registroDetalle.setCodigoOperacion("30");                      
                             registroDetalle.setCodigoDivisa("01");
                             /* PREGUNTAMOS SI EXISTE UN IMPORTE */
                             if(regDetalleDom.getImporteOperacionDetalle() == null){
                                 // A missing amount becomes a zero field in the XML and 0.0 in the
                                 // stored record.
                                 registroDetalle.setImporteOperacion(UtilString.rellenaCeros("0", 15, 1));
                                 regDetalleDom.setImporteOperacionDetalle("0.0");
                             }else{
                                 // The XML takes the raw column text, before the stored value gets
                                 // its decimal point below.
                                 registroDetalle.setImporteOperacion(UtilString.rellenaCeros(regDetalleDom.getImporteOperacionDetalle(), 15, 1));
                                 if(hasDecimal){                                    
                                     try {
                                         // With hasDecimal, the last two characters become the
                                         // decimals: 12345 turns into 123.45, which is then passed
                                         // through UtilString.rellenaCeros with 15 and 1.
                                         regDetalleDom.setImporteOperacionDetalle(UtilString.rellenaCeros(
                                             regDetalleDom.getImporteOperacionDetalle().substring(0, regDetalleDom.getImporteOperacionDetalle().length() - 2) + "." +
                                             regDetalleDom.getImporteOperacionDetalle().substring(regDetalleDom.getImporteOperacionDetalle().length() - 2, regDetalleDom.getImporteOperacionDetalle().length()), 15, 1));
                                     }catch(Exception ex){
                                         // A value shorter than two characters makes substring
                                         // throw, and the stored amount stays the raw trimmed
                                         // text.
                                         errorImporte = false;
                                     }
                                 }else{                                
                                     // Without hasDecimal the column holds whole units and .00 is
                                     // appended: 150 becomes 150.00 before
                                     // UtilString.rellenaCeros.
                                     regDetalleDom.setImporteOperacionDetalle(UtilString.rellenaCeros(regDetalleDom.getImporteOperacionDetalle() + ".00", 15, 1));
                                 }   
                             }
                             registroDetalle.setFechaLiquidacion(UtilString.rellenaCeros("0", 8, 1));
                             registroDetalle.setContadorReintento(UtilString.rellenaCeros("0",6, 1));
                             registroDetalle.setUsoFuturoUno(UtilString.rellenaEspacios("", 18, 2));
                             registroDetalle.setTipoOperacion("51");
                             registroDetalle.setFechaVencimiento(UtilString.rellenaCeros("0", 8, 1));
                             /* PREGUNTAMOS SI EXISTE BANCO RECEPTOR */
                             if(regDetalleDom.getBancoReceptorClienteDetalle() == null){                                 
                                 registroDetalle.setBancoReceptor("000");
                                 regDetalleDom.setBancoReceptorClienteDetalle("");
                             }else{                                 
                                 // For the bank, account type and account number, the stored value
                                 // and the XML field both get the rellenaCeros result. The name,
                                 // reference, holder, IVA and legend fields below differ: they
                                 // keep the trimmed text in the stored record, and only the XML
                                 // gets the converted value.
                                 regDetalleDom.setBancoReceptorClienteDetalle(UtilString.rellenaCeros(regDetalleDom.getBancoReceptorClienteDetalle(),3, 1));
                                 registroDetalle.setBancoReceptor(regDetalleDom.getBancoReceptorClienteDetalle());
                             }                             
                             /* PREGUNTAMOS SI EXISTE TIPO DE CUENTA DEL CLIENTE */
                             if(regDetalleDom.getTipoCuentaClienteDetalle() == null){
                                 registroDetalle.setTipoCuentaCliente("00");
                                 regDetalleDom.setTipoCuentaClienteDetalle("");
                             }else{                                
                                 regDetalleDom.setTipoCuentaClienteDetalle(UtilString.rellenaCeros(regDetalleDom.getTipoCuentaClienteDetalle(),2, 1));
                                 registroDetalle.setTipoCuentaCliente(regDetalleDom.getTipoCuentaClienteDetalle());
                             }
                             /* PREGUNTAMOS SI EXISTE EL NUMERO DE CUENTA DEL CLIENTE */
                             if(regDetalleDom.getNumeroCuentaClienteDetalle() == null){
                                 registroDetalle.setNumeroCuentaCliente(UtilString.rellenaCeros("0", 20, 1));
                                 regDetalleDom.setNumeroCuentaClienteDetalle("");
                             }else{                                
                                 regDetalleDom.setNumeroCuentaClienteDetalle(UtilString.rellenaCeros(regDetalleDom.getNumeroCuentaClienteDetalle(),20, 1));
                                 registroDetalle.setNumeroCuentaCliente(regDetalleDom.getNumeroCuentaClienteDetalle());
                             }
                             /* PREGUNTAMOS SI EXISTE EL NOMBRE DEL CLIENTE */
                             if(regDetalleDom.getNombreClienteDetalle() == null){
                                 registroDetalle.setNombreCliente(UtilString.rellenaEspacios("", 40, 2));
                                 regDetalleDom.setNombreClienteDetalle("");
                             }else{                                
                                 registroDetalle.setNombreCliente(UtilString.rellenaEspacios(regDetalleDom.getNombreClienteDetalle(), 40, 2));
                             }
                             /* PREGUNTAMOS SI EXISTE LA REFERENCIA DEL SERVICIO*/
                             if(regDetalleDom.getReferenciaServicioEmisorDetalle() == null){
                                 registroDetalle.setReferenciaServicioEmisor(UtilString.rellenaEspacios("", 40, 2));
                                 regDetalleDom.setReferenciaServicioEmisorDetalle("");
                             }else{                                
                                 registroDetalle.setReferenciaServicioEmisor(UtilString.rellenaEspacios(regDetalleDom.getReferenciaServicioEmisorDetalle(), 40, 2));
                             }
                             /* PREGUNTAMOS SI EXISTE EL NOMBRE DEL TITULAR DEL SERVICIO*/
                             if(regDetalleDom.getNombreTitularServicio() == null){
                                 registroDetalle.setNombreTitularServicio(UtilString.rellenaEspacios("", 40, 2));
                                 regDetalleDom.setNombreTitularServicio("");
                             }else{                                
                                 registroDetalle.setNombreTitularServicio(UtilString.rellenaEspacios(regDetalleDom.getNombreTitularServicio(), 40, 2));
                             }
                             // A missing IVA becomes a zero field in the XML and an empty stored
                             // value, the same pattern as the fields above.
                             if(regDetalleDom.getImporteIvaOpercionDetalle() == null){
                                 registroDetalle.setIvaOperacion(UtilString.rellenaCeros("0", 15, 1));
                                 regDetalleDom.setImporteIvaOpercionDetalle("");
                             }else{                                
                                 registroDetalle.setIvaOperacion(UtilString.rellenaCeros(regDetalleDom.getImporteIvaOpercionDetalle(), 15, 1));
                             }
                             registroDetalle.setReferenciaNumericaEmisor(UtilString.rellenaCeros("0", 7, 1));
                             if(regDetalleDom.getReferenciaLeyendaEmisorDetalle()  == null){
                                 registroDetalle.setReferenciaLeyendaEmisor(UtilString.rellenaEspacios("", 40, 2));
                                 regDetalleDom.setReferenciaLeyendaEmisorDetalle("");
                             }else{                                
                                 registroDetalle.setReferenciaLeyendaEmisor(UtilString.rellenaEspacios(regDetalleDom.getReferenciaLeyendaEmisorDetalle(), 40, 2));
                             }
                             registroDetalle.setMotivoDevolucion("00");
                             registroDetalle.setUsoFuturoDos(UtilString.rellenaEspacios("", 21, 2));
                             registroDetalle.setDigitoVerificador("00");              
                             registroDetalle.setNumeroCorte("00");              
                             registroDetalle.setIndicadorPago("1");                                 
                             registroDetalle.setAutorizacionBanco(UtilString.rellenaCeros("0", 6, 1));
                             registroDetalle.setFechaAplicacion(UtilString.rellenaCeros("0", 8, 1));
                             registroDetalle.setSecuencialArchivo("00");
                             registroDetalle.setReferenciaUno(UtilString.rellenaEspacios("", 20, 2));
                             registroDetalle.setReferenciaDos(UtilString.rellenaEspacios("", 20, 2));
                             registroDetalle.setReferenciaTres(UtilString.rellenaEspacios("", 20, 2));  
                             registroDetalle.setUsoFuturoTres(UtilString.rellenaEspacios("", 19, 2));
                            
                             // As with the header, the detail XML is serialized, parsed back and
                             // validated against its schema type.
                             RegistroDetallelayoutDomiciliacionDocument myDocDet = RegistroDetallelayoutDomiciliacionDocument.Factory.parse(xmlRegistroDetalleLayout.xmlText());
                             // A new error list for each line keeps one record's messages from
                             // being reported again for the next record.
                             validationErrors   = new ArrayList();
                             validationOptions.setErrorListener(validationErrors);
                             /**
                              * Aqui  se lleva acabo la validacion del archivo XML con el XSD
                              * En esta sección se reliza una Validación Correcta o Incorrecta
                              */
                             isValid = myDocDet.validate(validationOptions);
                             // A record that fails validation only adds messages tagged with
                             // numeroLinea and is left out of the list; the loop moves on to the
                             // next line.
                             if (!isValid) {
                                  Iterator iter = validationErrors.iterator();
                                  while (iter.hasNext()) {
                                     mensajesError.append("Linea: "+ numeroLinea+ " >> " +((XmlValidationError) iter.next()).getMessage() + "\n");
                                  }
                                  error.setError(true);                                                                     
                             }else{
                                // Only records that validate reach the Domiciliacion, in the order
                                // of their lines in the file.
                                registrosDetalleDom.add(regDetalleDom);
                             }
                         }
                         catch (XmlException xmle)
                         {
                             // A parse failure for one detail record is reported without a line
                             // number, and the pass continues.
                             error.setError(true);
                             mensajesError.append("Error con el archivo xml Registro Global ");
                             System.out.println("Error en el archivo Registro Global " + xmle.getMessage());
                         }
                         catch (StringIndexOutOfBoundsException se) {
                             // Another exit with a single message and no layout, triggered by a
                             // bad substring while this record is being built.
                             error.setError(true);
                             error.setMensaje("Linea >> "+ numeroLinea+ " las longitudes especificadas para los campos de Detalle son validas verifica tu mapeo " + se.getMessage());
                             respuestaXml.setErrorValida(error);
                             return respuestaXml;
                         }
                         catch (NullPointerException ne) {
                             // A null met while building this record ends the call the same way,
                             // with a single message and no layout.
                             error.setError(true);
                             error.setMensaje("Linea >> "+ numeroLinea+ " incompleta faltan datos " + ne.getMessage());
                             respuestaXml.setErrorValida(error);
                             return respuestaXml;
                         }
                         if(errorImporte){
                             error.setError(true);
                             mensajesError.append("Linea: "+ i + " >> " + " El campo Importe no esta formateado con decimales " );
                         }
                         // Prints every detail XML to standard output, whether it validated or
                         // not.
                         System.out.println("Estrutuctura del xml Registro Detalle: " + xmlRegistroDetalleLayout.xmlText());
                    }                                
                    // Stays equal to i throughout this loop, since both start at 1 and advance
                    // once per line.
                    numeroLinea++;
               }                       
           }             
           catch (XmlException xmle)
           {
               // Reached only when the header XML cannot be parsed back; in that case no detail
               // line is read and the detail list stays empty.
               error.setError(true);
               mensajesError.append("Error con el archivo xml Registro Control ");
               System.out.println("Error en el archivo Registro Control " + xmle.getMessage());
           }
           // Attached even when the list is empty, for example after a header parse failure or
           // when no detail line validated.
           FormatoDom.setDetalles(registrosDetalleDom);
           /* Cierra el archivo abierto */
           in.close();
	} 	
        catch (IOException e){           
           // Covers opening and reading the file in either pass. The message goes into the buffer
           // and the normal exit below still builds the response.
           error.setError(true);
           mensajesError.append("Error con la lectura del Archivo");
           System.out.println("Error: " + e.getMessage());
        }
        // On this exit the message is the full buffer, which is empty when nothing failed.
        error.setMensaje(mensajesError.toString());
        respuestaXml.setErrorValida(error);
        // The layout is returned even when errors were flagged; it then holds only the parts that
        // validated.
        respuestaXml.setLayoutDomiciliacion(FormatoDom);
        System.out.println("Datos Detalle Origen  "+respuestaXml.getLayoutDomiciliacion().getDetalles().size());
        return respuestaXml;
    }   
}
