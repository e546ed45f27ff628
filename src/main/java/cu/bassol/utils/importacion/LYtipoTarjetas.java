/*
 * Reads a fixed-width text file of card records line by line, checks that each line is 491
 * characters long, splits it into fields at fixed offsets, copies the fields into XMLBeans
 * documents that are validated against their schema, and runs field checks through
 * ValidaAltaTarjetas, UtilString and Utils. A type 1 line fills the header of a Tarjetas object,
 * and type 2 lines add Tarjeta details to a list. Faults are gathered as text in two Error
 * objects, one for length and one for content, and returned with the Tarjetas in a
 * RespuestaValidaLayout. A second header, or a detail before any header, ends the scan at once.
 */
package cu.bassol.utils.importacion;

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
 * Importar y valida el layout-tipo de TARJETAS
 * Valida la Estructura de registros y datos del Layout-tipo de Tarjetas y transfiere los datos
 */
public class LYtipoTarjetas {
    /**
    * Valida La información en:
    * 1.-Estructura.
    * 2.- Registros.
    * 3.- Longitud del Label
    * 4.- Functions.
    */
    public RespuestaValidaLayout validaRegistro(String archivo) {
        
        // One validator instance serves the whole scan. Most checks are called on this instance,
        // while validEspacios is called statically on the class.
        ValidaAltaTarjetas validaAltaTarjetas = new ValidaAltaTarjetas();
        File archivoProcesar = new File(archivo);
        // The response is fully filled only when the scan reaches its end. On the two early
        // returns it gets just the content error, so the caller then receives no Tarjetas and no
        // length error.
        RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();
        
        // Collects every content, schema and read fault. Its mensaje is overwritten at the end
        // with the whole text of mensajesError, so a message set with setMensaje earlier survives
        // only on the early-return paths.
        cu.bassol.utils.Error error = new cu.bassol.utils.Error();
        // Kept apart so the caller can tell lines of the wrong length from lines whose fields
        // failed a check. A line with a length fault is neither split nor validated further.
        cu.bassol.utils.Error errorLongitud = new cu.bassol.utils.Error();
        
        // Messages are appended with a line prefix and, in most cases, a trailing newline. They
        // are joined into one text only after the scan.
        StringBuffer mensajesError = new StringBuffer();
        StringBuffer mensajesErrorLongitud = new StringBuffer();
        
        // Receives the header as soon as a type 1 line of valid length is parsed. It receives the
        // detail list only after the loop ends without an IOException.
        Tarjetas tarjetas = new Tarjetas();
        
        // A detail lands here when its XML fails schema validation, or when it passes and the
        // postal code checks through Utils also pass. A detail that passes the schema but fails a
        // postal code check is left out.
        List registrosDetalle = new ArrayList();
        // A new Tarjeta is created for each detail line, so entries already in the list are not
        // changed by later lines.
        Tarjeta recDetalle = null;
        
        // Presence flags are kept as "0" or "1" strings. registroUno becomes "1" on the first type
        // 1 line and registroDos on the first accepted type 2 line, even when that line has the
        // wrong length. At the end they are joined, for example "1" + "0" gives "10", to tell
        // which record types never appeared.
        String registroUno = "0";
        String registroDos = "0";
        
        RespuestaValidaCuenta res = null;
        // Counts every line read, starting at 1, including blank and unrecognized lines, so each
        // message points to the physical line in the file.
        int numeroLinea = 1;
        try {
            //Apertura del archivo para su lectura.
            FileInputStream fstream = new java.io.FileInputStream(archivoProcesar);
            DataInputStream in = new DataInputStream(fstream);
            // An InputStreamReader built without a charset decodes with the platform default, so
            // accented characters in names are read according to the machine that runs the import.
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
                   
            // One options object is shared by every validate call in the scan. Its error listener
            // is replaced with a fresh list before each call, so faults from one record are not
            // reported again for the next.
            XmlOptions validationOptions = new XmlOptions();

            RegistroControllayoutTarjetasDocument xmlRegistroControlTarjetasLayout = null;
            // The header document is built once, before the loop. It receives at most one
            // RegistroControlTarjetas, because a second type 1 line returns before anything is
            // added.
            xmlRegistroControlTarjetasLayout = RegistroControllayoutTarjetasDocument.Factory.newInstance();
            RegistroControllayoutTarjetasDocument.RegistroControllayoutTarjetas layoutRegistroControlTarjetas = null;
            layoutRegistroControlTarjetas = xmlRegistroControlTarjetasLayout.addNewRegistroControllayoutTarjetas();

            String registro;            
            
            // readLine strips the line terminator, so the length checks count only data
            // characters. Trailing spaces are kept and count toward the 491 positions.
            while ((registro = br.readLine()) != null) {
                
                // Each raw line is echoed between dashes so that leading and trailing spaces are
                // visible on the console.
                System.out.println("linea -" + registro + "-");
                // The first character chooses the record type: '1' gives 1, '2' gives 2, and any
                // other character gives a value that falls to default. An empty line yields -1
                // through the ternary, because calling charAt(0) on it would throw.
                switch(registro.length() > 0 ? Character.digit(registro.charAt(0), 10) : -1){
                    case 1:
                        // Only the first type 1 line is processed. Any later one takes the else
                        // branch and ends the whole validation.
                        if(registroUno.equals("0")){
                        // The flag is set before the length check, so a header of the wrong length
                        // still counts as present. Detail lines that follow are accepted, and the
                        // final structure check sees "1".
                        registroUno = "1";
                            //Se verifica que la linea tenga la longitud del Registro de Control
                            if (registro.length() > 491) {
                                // A wrong length is reported only in errorLongitud, and the header
                                // is not split, so Tarjetas gets no encabezado for this file while
                                // the scan goes on.
                                mensajesErrorLongitud.append("Linea: " + numeroLinea + " >> " +
                                                             "contiene más de 491 posiciones que son la permitidas para el Registro de Control\n");
                                errorLongitud.setError(true);
                            }  else if (registro.length() < 491) {
                                errorLongitud.setError(true);
                                    mensajesErrorLongitud.append("Linea " + numeroLinea + " >> " +
                                                                 "contiene menos de 491 posiciones que son la permitidas para el Registro de Control\n");
                            }else{
                                // This branch is reached only with exactly 491 characters. That
                                // keeps every substring below in bounds; the last one ends at
                                // position 491.
                                try {
                                  
                                  EncabezadoTarjeta encabezadoTarjeta = new EncabezadoTarjeta();
                                  
                                  // The header layout is: type at 0, client number 1-13 (12
                                  // characters), date 13-21 (8), file sequence 21-25 (4), total of
                                  // registrations 25-31 (6), and filler 31-491 (460). Together
                                  // these cover all 491 positions.
                                  encabezadoTarjeta.setTipoRegistroEncabezado(registro.substring(0,1));
                                  encabezadoTarjeta.setNumeroClienteEncabezado(registro.substring(1,13));
                                  encabezadoTarjeta.setFechaAltaEncabezado(registro.substring(13,21));
                                  encabezadoTarjeta.setSecuencialArchivo(registro.substring(21, 25));
                                  encabezadoTarjeta.setTotalAltasEncabezado(registro.substring(25,31));
                                  encabezadoTarjeta.setFillerEncabezado(registro.substring(31,491));
                                
                                  RegistroControlTarjetas registroEncabezado = null;
                                  // The record is added to the shared header document first. The
                                  // checks below read the values back from it, so they test
                                  // exactly what goes into the XML.
                                  registroEncabezado = layoutRegistroControlTarjetas.addNewRegistroControlTarjetas();
                                  
                                  registroEncabezado.setTipoRegistroControl(encabezadoTarjeta.getTipoRegistroEncabezado());
                                  registroEncabezado.setNumeroCliente(encabezadoTarjeta.getNumeroClienteEncabezado());
                                  registroEncabezado.setFechaAlta(encabezadoTarjeta.getFechaAltaEncabezado());
                                  registroEncabezado.setSecuencialArchivo(encabezadoTarjeta.getSecuencialArchivo());
                                  registroEncabezado.setTotalAltas(encabezadoTarjeta.getTotalAltasEncabezado());
                                  registroEncabezado.setFiller(encabezadoTarjeta.getFillerEncabezado());
                                 
                                  // The date is stored as year, month and day in positions 0-4,
                                  // 4-6 and 6-8. It is reordered to day, month, year for
                                  // fechaPago, so a field read as AAAAMMDD is passed as DDMMAAAA.
                                  if (!validaAltaTarjetas.fechaPago(registroEncabezado.getFechaAlta().substring(6, 8)+
                                                                    registroEncabezado.getFechaAlta().substring(4, 6) +
                                                                    registroEncabezado.getFechaAlta().substring(0, 4))) {
                                      mensajesError.append("Línea: 1 >> " +
                                                           "La Fecha " + registroEncabezado.getFechaAlta() + " No es válida \n");
                                      error.setError(true);
                                  }
                                  if (!validaAltaTarjetas.validCliente(registroEncabezado.getNumeroCliente())) {
                                      mensajesError.append("Linea: 1 >> El Número de Cliente " +
                                                           registroEncabezado.getNumeroCliente() +
                                                           " No es válido \n");
                                      error.setError(true);
                                  }
                                  // The sequence is trimmed before the zero test. isCeros decides
                                  // what counts as all zeros.
                                  if (UtilString.isCeros(registroEncabezado.getSecuencialArchivo().trim())) {
                                      mensajesError.append("Linea: 1 >> El Número de Secuencial no debe ser cero \n");
                                      error.setError(true);
                                  }
                                  // The filler must be blank: any character left after trim counts
                                  // as an error.
                                  if (registroEncabezado.getFiller().trim().length()>0) {
                                      mensajesError.append("Linea: 1 >> El Fille del Registro de Control debe contener espacios vacios \n");
                                      error.setError(true);
                                  }
                                  // The document is serialized to text and parsed again, so
                                  // validation runs on a freshly parsed instance. parse can throw
                                  // XmlException, which is handled at the end of this block.
                                  RegistroControllayoutTarjetasDocument myDoc = RegistroControllayoutTarjetasDocument.Factory.parse(xmlRegistroControlTarjetasLayout.xmlText());
                                                               
                                  ArrayList validationErrors = new ArrayList();
                                  validationOptions.setErrorListener(validationErrors);
                                  // validate returns false on any schema fault. Through the
                                  // listener set just before, it fills validationErrors with
                                  // XmlValidationError entries.
                                  boolean isValid = myDoc.validate(validationOptions);
                                  

                                  // Each schema fault becomes one message tagged with this line's
                                  // number. The header is stored in both branches, so a header
                                  // with schema faults is still returned, with the error flag set.
                                  if (!isValid) {
                                      Iterator iter = validationErrors.iterator();
                                      while (iter.hasNext()) {
                                          mensajesError.append("Linea: " + numeroLinea + " >> " +
                                                               ((XmlValidationError)iter.next()).getMessage() + "\n");
                                      }
                                      error.setError(true);
                                      tarjetas.setEncabezado(encabezadoTarjeta);
                                  } else {
                                      tarjetas.setEncabezado(encabezadoTarjeta);
                                  }
                                
                                } catch (XmlException xmle) {
                                    // A parse failure marks the file as faulty but does not stop
                                    // the scan. In that case setEncabezado is never reached, so
                                    // Tarjetas keeps no header.
                                    error.setError(true);
                                    mensajesError.append("Error con el archivo xml Registro Control ");
                                    System.out.println("Error en el archivo Registro Control " + xmle.getMessage());  
                                }
                                // This print runs after the try, whether or not parsing failed.
                                System.out.println("Estrutuctura del xml Registro Control: " + xmlRegistroControlTarjetasLayout.xmlText());
                            }
                        }else{
                            // A second type 1 line ends validation here. The message set now is
                            // kept, because the final setMensaje is never reached. Anything
                            // already gathered in mensajesError and errorLongitud is not returned.
                            error.setError(true);
                            error.setMensaje("No puede existir mas de un registro tipo 1");
                            respuestaXml.setErrorValida(error);
                            return respuestaXml;
                        }
                        break;//break del uno
                    case 2:                      
                        // A detail is accepted only after a header has been seen. A type 2 line
                        // before any type 1 line returns at once with an ordering error.
                        if(registroUno.equals("1")){
                         // The flag is set before the length check, so even a detail of the wrong
                         // length marks type 2 records as present for the final structure check.
                         registroDos = "1";
                            if (registro.length() > 491) {
                                mensajesErrorLongitud.append("Linea: " + numeroLinea + " >> " +
                                                             "contiene más de 491 posiciones que son la permitidas para el Registro de Detalle\n");
                                errorLongitud.setError(true);
                            } else if (registro.length() < 491) {
                                errorLongitud.setError(true);
                                    mensajesErrorLongitud.append("Linea " + numeroLinea + " >> " +
                                                                 "contiene menos de 491 posiciones que son la permitidas para el Registro de Detalle\n");
                            }else{                          
                                // Any XmlException from the parse calls below is reported under
                                // the "Registro Global" message, and this line adds no Tarjeta.
                                // The loop then continues with the next line.
                                try {
                               
                              // Only the record type and product code are read first, because the
                              // product code decides which of the two field layouts the rest of
                              // the line follows.
                              recDetalle = new Tarjeta();
                                recDetalle.setTipoRegistro(registro.substring(0,1));
                                recDetalle.setTipoProducto(registro.substring(1,2));
                                
                            // Product 1 uses the shorter layout, which has no beneficiary block.
                            // Each detail gets its own XML document, so schema validation covers
                            // only this line.
                            if(recDetalle.getTipoProducto().equals("1")){
                                    RegistroDetallelayoutTarjetaUnoDocument xmlRegistroDetalleUnoLayout = null;
                                    xmlRegistroDetalleUnoLayout = RegistroDetallelayoutTarjetaUnoDocument.Factory.newInstance();
                                    RegistroDetallelayoutTarjetaUnoDocument.RegistroDetallelayoutTarjetaUno layoutRegistroDetalleTarjetaUno = null;
                                    layoutRegistroDetalleTarjetaUno = xmlRegistroDetalleUnoLayout.addNewRegistroDetallelayoutTarjetaUno(); 
                                    
                                    // Product 1 offsets are: delivery type at 2, work unit 3-19
                                    // (16), person type 19-21 (2, trimmed), name 21-76 (55), birth
                                    // date 76-84 (8), street 84-120 (36), colonia 120-144 (24),
                                    // postal code 144-150 (6), town 150-170 (20), state 170-172
                                    // (2), card 172-188 (16), payment form at 188, payment
                                    // assignment at 189, and nationality 190-194 (4). That leaves
                                    // 297 filler positions up to 491.
                                    recDetalle.setTipoEntrega(registro.substring(2,3));
                                    recDetalle.setUnidadTrabajo(registro.substring(3,19));
                                    recDetalle.setTipoPersona(registro.substring(19,21).trim());
                                    recDetalle.setNombreEmpleado(registro.substring(21,76));
                                    recDetalle.setFechaNacimiento(registro.substring(76,84));
                                    recDetalle.setCalleNumero(registro.substring(84,120));
                                    recDetalle.setColonia(registro.substring(120,144));
                                    recDetalle.setCp(registro.substring(144,150));
                                    recDetalle.setPoblacionDelegacion(registro.substring(150,170));
                                    recDetalle.setEstado(registro.substring(170,172));
                                    recDetalle.setNumeroTarjeta(registro.substring(172,188));
                                    recDetalle.setFormaPago(registro.substring(188,189));
                                    recDetalle.setAsignacionPago(registro.substring(189,190));
                                    recDetalle.setNacionalidad(registro.substring(190,194));
                                    recDetalle.setFiller(registro.substring(194,491));
                                      
                                    RegistroDetalleTarjetaUno registroDetalleUno = null;
                                    registroDetalleUno = layoutRegistroDetalleTarjetaUno.addNewRegistroDetalleTarjetaUno();  
                                    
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
                                    
                                    if (!UtilString.validNombreFormatoBanamex(recDetalle.getNombreEmpleado())) {
                                        mensajesError.append("Linea: " + numeroLinea + " >> " +
                                                             "El Nombre del Empleado no tiene Formato Banamex \n");
                                        error.setError(true);
                                    }
                                    
                                    // The 16-character card number is widened to 20 positions with
                                    // rellenaCeros and passed to VerificaCuenta with the code
                                    // "03". An error is recorded when isIsvalid() returns true.
                                    // The message text comes from the result, and no line break is
                                    // added here.
                                    res = UtilString.VerificaCuenta(UtilString.rellenaCeros(recDetalle.getNumeroTarjeta(), 20, 1), "03");
                                    if (res.isIsvalid()) {
                                        mensajesError.append("Linea: " + numeroLinea + " >> " +
                                                             res.getMensajeError());
                                        error.setError(true);
                                    }
                                    
                                    // validEspacios is applied to the required text fields: name,
                                    // street, colonia and town. A failure means the field counts
                                    // as missing.
                                    if (!ValidaAltaTarjetas.validEspacios(registroDetalleUno.getNombreEmpleado())) {
                                        mensajesError.append("Linea: " + numeroLinea + " >> " +
                                                             "El Nombre del Empleado es obligatorio \n");
                                        error.setError(true);
                                    }
                                    if (!ValidaAltaTarjetas.validEspacios(registroDetalleUno.getCalleNumero())) {
                                        mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                             "La Calle y el número es obligatorio \n");
                                        error.setError(true);
                                    }
                                    if (!ValidaAltaTarjetas.validEspacios(registroDetalleUno.getColonia())) {
                                        mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                             "La Colonia es obligatoria \n");
                                        error.setError(true);
                                    }
                                    if (!ValidaAltaTarjetas.validEspacios(registroDetalleUno.getDelegacion())) {
                                        mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                             "La Población/Delegación es obligatoria \n");
                                        error.setError(true);
                                    }
                                    // estadosCP receives the state and the postal code together,
                                    // so one message reports a mismatch between them.
                                    if (!validaAltaTarjetas.estadosCP(registroDetalleUno.getEstado(), registroDetalleUno.getCodigoPostal())) {
                                        mensajesError.append("Línea: "+ numeroLinea + " >> " +
                                                             "El Valor de " + registroDetalleUno.getEstado() +
                                                             " No es un Estado que corresponde con el Código Postal " + registroDetalleUno.getCodigoPostal() + " \n");
                                        error.setError(true);
                                    }
                                    if (!validaAltaTarjetas.formaPago(registroDetalleUno.getFormaPago())) {
                                        mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                             "El Valor de " + registroDetalleUno.getFormaPago() + " No es un tipo de Forma de Pago válido \n");
                                        error.setError(true);
                                    }
                                    if (!validaAltaTarjetas.asignacionPago(registroDetalleUno.getAsignacionPago())) {
                                         mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                                                                 "El Valor de " + registroDetalleUno.getAsignacionPago() + " No es un tipo de Asignación de Pago válido \n");
                                         error.setError(true);
                                    }
                                    if (registroDetalleUno.getFiller().trim().length() > 0) {
                                         mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                                                                 "El Filler debe contener espacios en blanco \n");
                                         error.setError(true);
                                    }
                                    
                                    // The work unit is tested for zeros without being trimmed
                                    // first.
                                    if(UtilString.isCeros(registroDetalleUno.getUnidadTrabajo())){
                                        mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                                                     "El valor de Unidad de Trabajo no puede ser ceros \n");
                                        error.setError(true);   
                                    }
                                    
                                    // As with the header, the record is serialized and parsed
                                    // again before schema validation, and a new listener list is
                                    // used for this line.
                                    RegistroDetallelayoutTarjetaUnoDocument myDoc = RegistroDetallelayoutTarjetaUnoDocument.Factory.parse(xmlRegistroDetalleUnoLayout.xmlText());
                                    ArrayList validationErrors = new ArrayList();
                                    validationOptions.setErrorListener(validationErrors);
                                    boolean isValid = myDoc.validate(validationOptions);
                                   
                                    // A schema failure still adds the detail to the list, with the
                                    // error flag set, so the caller gets the record and its
                                    // messages together.
                                    if (!isValid) {
                                        Iterator iter = validationErrors.iterator();
                                        while (iter.hasNext()) {
                                            mensajesError.append("Linea: " + numeroLinea + " >> " +
                                                                 ((XmlValidationError)iter.next()).getMessage() +
                                                                 "\n");
                                        }
                                        error.setError(true);
                                        registrosDetalle.add(recDetalle);
                                    } else {
                                        // When the schema passes, Utils decides: setEstado
                                        // converts the state code into the value getCPValido
                                        // compares the postal code against. The detail is kept
                                        // only if that check passes; otherwise a message is added
                                        // and the record is left out.
                                        if (Utils.getInstance().getCPValido(recDetalle.getCp(),Utils.getInstance().setEstado(recDetalle.getEstado()),1)) {
                                            registrosDetalle.add(recDetalle);
                                        } else {
                                            mensajesError.append("Linea: "+ numeroLinea + " >> " +"valor '" + recDetalle.getCp() + "' no corresponde con la longitud del elemento estado "+Utils.getInstance().setEstado(recDetalle.getEstado()) + "\n");
                                                         error.setError(true);
                                        }
                                    }
                                     System.out.println("Estrutuctura del xml Registro Detalle: " +xmlRegistroDetalleUnoLayout.xmlText());
                                
                           }else if(recDetalle.getTipoProducto().equals("2") || recDetalle.getTipoProducto().equals("3")){
                                   
                                   
                                 // Products 2 and 3 share one longer layout with personal and
                                 // contact data and an optional beneficiary block. They are built
                                 // into a separate XML document type.
                                 RegistroDetallelayoutTarjetaDosTresDocument xmlRegistroDetalleDosTresLayout = null;
                                 xmlRegistroDetalleDosTresLayout = RegistroDetallelayoutTarjetaDosTresDocument.Factory.newInstance();
                                 RegistroDetallelayoutTarjetaDosTresDocument.RegistroDetallelayoutTarjetaDosTres layoutRegistroDetalleTarjetaDosTres = null;
                                 layoutRegistroDetalleTarjetaDosTres = xmlRegistroDetalleDosTresLayout.addNewRegistroDetallelayoutTarjetaDosTres();
                                   
                                 // Offsets for products 2 and 3 are: person type untrimmed, unlike
                                 // product 1; CURP 76-94 (18); birthplace 94-114 (20); birth date
                                 // 114-122; civil status at 122; street 123-159; colonia 159-183;
                                 // postal code 183-189; phone 189-199; office phone 199-209;
                                 // extension 209-215 (6); email 215-290 (75); town 290-310; state
                                 // 310-312; and card 312-328. Single positions for payment and
                                 // assignment follow, then occupation (2), sex, and nationality
                                 // (4) up to 337.
                                 recDetalle.setTipoEntrega(registro.substring(2,3));
                                 recDetalle.setUnidadTrabajo(registro.substring(3,19));
                                 recDetalle.setTipoPersona(registro.substring(19,21));
                                 recDetalle.setNombreEmpleado(registro.substring(21,76));
                                 recDetalle.setCurp(registro.substring(76,94));
                                 recDetalle.setLugarNacimiento(registro.substring(94,114));
                                 recDetalle.setFechaNacimiento(registro.substring(114,122));
                                 recDetalle.setEdoCivil(registro.substring(122,123));
                                 recDetalle.setCalleNumero(registro.substring(123,159));
                                 recDetalle.setColonia(registro.substring(159,183));
                                 recDetalle.setCp(registro.substring(183,189));
                                 recDetalle.setTelefono(registro.substring(189,199));
                                 recDetalle.setTelefonoOficina(registro.substring(199,209));
                                 recDetalle.setExt(registro.substring(209,215));
                                 recDetalle.setEmail(registro.substring(215,290));
                                 recDetalle.setPoblacionDelegacion(registro.substring(290,310));
                                 recDetalle.setEstado(registro.substring(310,312));
                                 recDetalle.setNumeroTarjeta(registro.substring(312,328));
                                 recDetalle.setFormaPago(registro.substring(328,329));
                                 recDetalle.setAsignacionPago(registro.substring(329,330));
                                 recDetalle.setActividadOcupacion(registro.substring(330,332));
                                 recDetalle.setSexo(registro.substring(332,333));
                                 recDetalle.setNacionalidad(registro.substring(333,337));
                                 // Position 337 says whether beneficiary data follows. "0" means
                                 // positions 338-491 hold the beneficiary block; any other value
                                 // means they are filler.
                                 recDetalle.setDatosBeneficiario(registro.substring(337,338));
                                                               
                             if(recDetalle.getDatosBeneficiario().equals("0")){
                                                         
                                 // The beneficiary block is name 55, kinship 2, birth date 8,
                                 // street 36, colonia 24, town 20, postal code 6 and state 2.
                                 // These add up to 153 and fill positions 338-491 exactly, leaving
                                 // no filler in the line.
                                 recDetalle.setNombreBeneficiario(registro.substring(338,393));
                                 recDetalle.setParentesco(registro.substring(393,395));
                                 recDetalle.setFechaNacimientoBeneficiario(registro.substring(395,403));
                                 recDetalle.setCalleNumeroBeneficiario(registro.substring(403,439));
                                 recDetalle.setColoniaBeneficiario(registro.substring(439,463));
                                 recDetalle.setPoblacionDelegacionBeneficiario(registro.substring(463,483));
                                 recDetalle.setCpBeneficiario(registro.substring(483,489));
                                 recDetalle.setEstadoBeneficiario(registro.substring(489,491));
                                 // The line has no filler in this case, so the filler is built
                                 // with rellenaEspacios instead of being read. The later filler
                                 // checks look at this built value.
                                 recDetalle.setFiller(UtilString.rellenaEspacios("",153,1));
                                  
                                 if (!ValidaAltaTarjetas.validEspacios(recDetalle.getNombreBeneficiario())) {
                                     mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                          "El Nombre del Beneficiario es obligatorio \n");
                                     error.setError(true);
                                 }
                                 if (!UtilString.validNombreFormatoBanamex(recDetalle.getNombreBeneficiario())) {
                                     mensajesError.append("Linea: " + numeroLinea + " >> " +
                                                          "El Nombre del Beneficiario no tiene Formato Banamex \n");
                                     error.setError(true);
                                 }
                                 if (!ValidaAltaTarjetas.validEspacios(recDetalle.getCalleNumeroBeneficiario())) {
                                     mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                          "La Calle y el número del Beneficiario es obligatorio \n");
                                     error.setError(true);
                                 }
                                 if (!ValidaAltaTarjetas.validEspacios(recDetalle.getColoniaBeneficiario())) {
                                    mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                         "La Colonia del Beneficiario es obligatoria \n");
                                    error.setError(true);
                                 }
                                 if (!ValidaAltaTarjetas.validEspacios(recDetalle.getPoblacionDelegacionBeneficiario())) {
                                     mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                          "La Población/Delegación es obligatoria \n");
                                     error.setError(true);
                                 }
                                 if (!validaAltaTarjetas.parentesco(recDetalle.getParentesco())) {
                                     mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                          "El Valor de "+recDetalle.getParentesco()+" No es un Tipo de Parentesco válido \n");
                                     error.setError(true);
                                 }
                                 if (!validaAltaTarjetas.estadosCP(recDetalle.getEstadoBeneficiario(), recDetalle.getCpBeneficiario())) {
                                     mensajesError.append("Línea: "+ numeroLinea + " >> " +
                                                          "El Valor de " + recDetalle.getEstadoBeneficiario() +
                                                          " No es un Estado que corresponde con el Código Postal " + recDetalle.getCpBeneficiario() + " \n");
                                     error.setError(true);
                                 }
                                 
                                 if(recDetalle.getFiller().trim().length()>0){
                                     mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                                                     "El Filler debe contener espacios en blanco \n");
                                     error.setError(true);
                                 }                                 
                                 if(UtilString.isCeros(recDetalle.getUnidadTrabajo())){
                                     mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                                      "El valor de Unidad de Trabajo no puede ser ceros \n");
                                     error.setError(true);   
                                   }
                                 // An extension without an office phone is rejected. Both values
                                 // are trimmed, so a field of spaces counts as empty.
                                 if (recDetalle.getExt().trim().length() > 0 && recDetalle.getTelefonoOficina().trim().length() == 0) {
                                     mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                          "El Teléfono de Oficina se debe capturar si se ha registrado Número de Extensión \n");
                                     error.setError(true);
                                 }
                        } else{
                                    // Without beneficiary data, the beneficiary fields get padded
                                    // placeholder values, with kinship "01", so the XML elements
                                    // are filled. The kinship and state/postal code checks below
                                    // then run on these placeholders rather than on file data.
                                    recDetalle.setNombreBeneficiario(UtilString.rellenaEspacios("",55,1));
                                    recDetalle.setParentesco(UtilString.rellenaCeros("01",2,1));
                                    recDetalle.setFechaNacimientoBeneficiario(UtilString.rellenaCeros("0",8,1));
                                    recDetalle.setCalleNumeroBeneficiario(UtilString.rellenaEspacios("",36,1));
                                    recDetalle.setColoniaBeneficiario(UtilString.rellenaEspacios("",24,1));
                                    recDetalle.setPoblacionDelegacionBeneficiario(UtilString.rellenaEspacios("",20,1));
                                    recDetalle.setCpBeneficiario(UtilString.rellenaCeros("0",6,1));
                                    recDetalle.setEstadoBeneficiario(UtilString.rellenaCeros("0",2,1));
                                    // Here positions 338-491 are the real filler, 153 characters
                                    // long, and the blank-filler check further down applies to
                                    // them.
                                    recDetalle.setFiller(registro.substring(338,491));
                         
                                    if (!validaAltaTarjetas.parentesco(recDetalle.getParentesco())) {
                                        mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                             "El Valor de "+recDetalle.getParentesco()+" No es un Tipo de Parentesco válido \n");
                                        error.setError(true);
                                    }
                                    if (!validaAltaTarjetas.estadosCP(recDetalle.getEstadoBeneficiario(), recDetalle.getCpBeneficiario())) {
                                        mensajesError.append("Línea: "+ numeroLinea + " >> " +
                                                             "El Valor de " + recDetalle.getEstadoBeneficiario() +
                                                             " No es un Estado que corresponde con el Código Postal " + recDetalle.getCpBeneficiario() + " \n");
                                        error.setError(true);
                                    }
                                 }
                                 
                                 // The XML record is filled only after the beneficiary branch, so
                                 // it receives either the beneficiary values read from the line or
                                 // the placeholders.
                                 RegistroDetalleTarjetaDosTres registroDetalleDosTres = null;
                                 registroDetalleDosTres = layoutRegistroDetalleTarjetaDosTres.addNewRegistroDetalleTarjetaDosTres();  
                                 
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
                                 
                                   // These checks run for every product 2 or 3 detail, whatever
                                   // the beneficiary flag. Filler and kinship are also checked in
                                   // the branches above, so a line can report either of them
                                   // twice.
                                   if (!UtilString.validNombreFormatoBanamex(recDetalle.getNombreEmpleado())) {
                                       mensajesError.append("Linea: " + numeroLinea + " >> " +
                                                            "El Nombre del Empleado no tiene Formato Banamex \n");
                                       error.setError(true);
                                   }
                                   if (!ValidaAltaTarjetas.validEspacios(registroDetalleDosTres.getNombreEmpleado())) {
                                       mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                            "El Nombre del Empleado es obligatorio \n");
                                       error.setError(true);
                                   }
                                   if (!ValidaAltaTarjetas.validEspacios(registroDetalleDosTres.getLugarNacimiento())) {
                                       mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                            "El Lugar de Nacimiento es obligatorio \n");
                                       error.setError(true);
                                   }
                                   if (!ValidaAltaTarjetas.validEspacios(registroDetalleDosTres.getCalleNumero())) {
                                       mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                            "La Calle y el número es un valor obligatorio \n");
                                       error.setError(true);
                                   }
                                   if (!ValidaAltaTarjetas.validEspacios(registroDetalleDosTres.getColonia())) {
                                       mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                            "La Colonia es obligatoria \n");
                                       error.setError(true);
                                   }
                                   if (!ValidaAltaTarjetas.validEspacios(registroDetalleDosTres.getDelegacion())) {
                                       mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                            "La Población/Delegación es obligatoria \n");
                                       error.setError(true);
                                   }
                                   if (!validaAltaTarjetas.tipoEntrega(registroDetalleDosTres.getTipoEntrega())) {
                                       mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                            "El Valor de " + registroDetalleDosTres.getTipoEntrega() + " No es un Tipo de Entrega válido \n");
                                       error.setError(true);
                                   }
                                   // nacionalidadTipoPersona receives the person type and the
                                   // nationality together, and the message names both values.
                                   if (!validaAltaTarjetas.nacionalidadTipoPersona(registroDetalleDosTres.getTipoPersona(), registroDetalleDosTres.getNacionalidad())) {
                                       mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                            "El Valor de " + registroDetalleDosTres.getNacionalidad() +
                                                            " No es un Tipo de Nacionalidad válido para " + registroDetalleDosTres.getTipoPersona() +
                                                            " \n");
                                       error.setError(true);
                                   }
                                   if (!validaAltaTarjetas.estadoCivil(registroDetalleDosTres.getEstadoCivil())) {
                                       mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                            "El Valor de " + registroDetalleDosTres.getEstadoCivil() + " No es un Estado Civil válido \n");
                                       error.setError(true);
                                   }
                                   if (!validaAltaTarjetas.estadosCP(registroDetalleDosTres.getEstado(), registroDetalleDosTres.getCodigoPostal())) {
                                       mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                            "El Valor de " + registroDetalleDosTres.getEstado() +
                                                            " No es un Estado que corresponde con el Código Postal " + registroDetalleDosTres.getCodigoPostal() +
                                                            " \n");
                                       error.setError(true);
                                   }
                                   if (!validaAltaTarjetas.formaPago(registroDetalleDosTres.getFormaPago())) {
                                       mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                            "El Valor de " + registroDetalleDosTres.getFormaPago() +
                                                            " No es una Forma de Pago válida \n");
                                       error.setError(true);
                                   }
                                   if (!validaAltaTarjetas.asignacionPago(registroDetalleDosTres.getAsignacionPago())) {
                                       mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                            "El Valor de " + registroDetalleDosTres.getAsignacionPago() +
                                                            " No es una Asignación válida \n");
                                       error.setError(true);
                                   }
                                   if (!validaAltaTarjetas.sexo(registroDetalleDosTres.getSexo())) {
                                       mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                            "El Valor de " + registroDetalleDosTres.getSexo() + " No es una Sexo válido \n");
                                       error.setError(true);
                                   }
                                   // The flag is checked here, after the branch above has already
                                   // chosen between "0" and every other value.
                                   if (!validaAltaTarjetas.datosBeneficiario(registroDetalleDosTres.getDatosBeneficiario())) {
                                       mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                            "El Valor de " + registroDetalleDosTres.getDatosBeneficiario() +
                                                            " No es un Tipo de Datos de Beneficiario válido \n");
                                       error.setError(true);
                                   }
                                   if (!validaAltaTarjetas.parentesco(registroDetalleDosTres.getParentesco())) {
                                       mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                            "El Valor de "+ registroDetalleDosTres.getParentesco() +" No es un Tipo de Parentesco válido \n");
                                       error.setError(true);
                                   }
                                   if (registroDetalleDosTres.getFiller().trim().length()>0) {
                                       mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                            "El Filler debe contener espacios en blanco \n");
                                       error.setError(true);
                                   }
                                   if(UtilString.isCeros(registroDetalleDosTres.getUnidadTrabajo())){                                      
                                       mensajesError.append("Línea: " + numeroLinea + " >> " +
                                                            "El valor de Unidad de Trabajo no puede ser ceros \n");
                                       error.setError(true);
                                   }
                                 
                                 // Each product 2 or 3 line is serialized, parsed again and
                                 // validated on its own, with a new listener list.
                                 RegistroDetallelayoutTarjetaDosTresDocument myDoc = RegistroDetallelayoutTarjetaDosTresDocument.Factory.parse(xmlRegistroDetalleDosTresLayout.xmlText());
                                 ArrayList validationErrors = new ArrayList();
                                 validationOptions.setErrorListener(validationErrors);
                                 boolean isValid = myDoc.validate(validationOptions);
                                 
                                 // As with product 1, a record that fails the schema is still
                                 // added to the list, with the error flag set.
                                 if (!isValid) {
                                     Iterator iter = validationErrors.iterator();
                                     while (iter.hasNext()) {
                                         mensajesError.append("Linea: " + numeroLinea + " >> " +
                                                              ((XmlValidationError)iter.next()).getMessage() + "\n");
                                     }
                                     error.setError(true);
                                     registrosDetalle.add(recDetalle);
                                 } else {   
                                     // A schema-valid record must pass two postal code checks
                                     // through Utils, first the employee's and then the
                                     // beneficiary's. The beneficiary check runs even when those
                                     // fields hold placeholders. A failure in either leaves the
                                     // record out of the list.
                                     if(Utils.getInstance().getCPValido(recDetalle.getCp(),Utils.getInstance().setEstado(recDetalle.getEstado()),1)){
                                         if(Utils.getInstance().getCPValido(recDetalle.getCpBeneficiario(),Utils.getInstance().setEstado(recDetalle.getEstadoBeneficiario()),1)){
                                            // With flag "1", the placeholder beneficiary values
                                            // are cleared to empty strings before the Tarjeta is
                                            // kept, while the XML record already built still holds
                                            // the placeholders. Any other value besides "0" keeps
                                            // the placeholders.
                                            if(recDetalle.getDatosBeneficiario().equals("1")){                          
                                                recDetalle.setNombreBeneficiario("");
                                                recDetalle.setParentesco("");
                                                recDetalle.setFechaNacimientoBeneficiario("");
                                                recDetalle.setCalleNumeroBeneficiario("");
                                                recDetalle.setColoniaBeneficiario("");
                                                recDetalle.setPoblacionDelegacionBeneficiario("");
                                                recDetalle.setCpBeneficiario("");
                                                recDetalle.setEstadoBeneficiario("");               
                                             }
                                             registrosDetalle.add(recDetalle);
                                         }else{
                                             mensajesError.append("Linea: " + numeroLinea + " >> " + "valor '" + recDetalle.getCpBeneficiario() + "' no corresponde con la longitud del elemento estado " + Utils.getInstance().setEstado(recDetalle.getEstadoBeneficiario()) + "\n");
                                                                              error.setError(true);
                                         }
                                     }else{
                                         mensajesError.append("Linea: " + numeroLinea + " >> " + "valor '" + recDetalle.getCp() + "' no corresponde con la longitud del elemento estado " + Utils.getInstance().setEstado(recDetalle.getEstado()) + "\n");
                                                          error.setError(true);
                                     }    
                                 }
                                                                  
                                 System.out.println("Estrutuctura del xml Registro Detalle: " + xmlRegistroDetalleDosTresLayout.xmlText());
                           }else{
                                  // A product code other than 1, 2 or 3 yields only a message, and
                                  // no Tarjeta is added for the line.
                                  mensajesError.append("Linea: "+numeroLinea+" No corresponde con ningún Tipo de Producto \n");
                                  error.setError(true);
                           }
                            } catch (XmlException xmle) {
                                error.setError(true);
                                mensajesError.append("Error con el archivo xml Registro Global ");
                                System.out.println("Error en el archivo Registro Global "+xmle.getMessage());  
                            }
                        }
                        }else{
                            // This message is kept on return because the final setMensaje is never
                            // reached. Messages gathered so far are not returned.
                            error.setError(true);
                            error.setMensaje("Los tipos de registro del archivo no estan en orden");
                            respuestaXml.setErrorValida(error);
                            return respuestaXml;
                        }
                        break; 
                    default:
                        // Lines that do not start with 1 or 2, blank lines included, add a message
                        // and the scan continues.
                        error.setError(true);
                        mensajesError.append("Linea "+numeroLinea+" No corresponde con ningún Tipo de Registro  \n");
                        break;
                } 
                //Incremento del número de línea leída del archivo.
                numeroLinea++;
             } //Salida del while.
            // The detail list is attached only after a full read. An IOException skips this step,
            // and so do both early returns.
            tarjetas.setDetalles(registrosDetalle);
            in.close();
        } catch (IOException e) {
            // This catch covers failures both to open and to read the file, such as a missing
            // file, because FileNotFoundException is an IOException.
            error.setError(true);
            mensajesError.append("Error con la lectura del Archivo");
            System.out.println("Error: " + e.getMessage());
        }  
        // For example, a header with details gives "11", a header alone gives "10", and a file
        // with neither type gives "00".
        String estructura = registroUno+registroDos;
        // new Integer parses the string and the switch unboxes it, so "10" becomes 10 and "00"
        // becomes 0. The labels 01 and 00 are octal literals worth 1 and 0, so they match those
        // same values.
        switch(new Integer(estructura)){
            case 11 : break;//contiene el registro 1 y 2
            case 10 : error.setError(true);
                      mensajesError.append("No contiene ningun tipo de Registro [2]");
                      break;
            case 01 : error.setError(true);
                      mensajesError.append("No contiene ningun tipo de Registro [1]");
                      break;
            case 00 :  error.setError(true);
                       mensajesError.append("No contiene ningun tipo de Registro [1,2]");
        }
        // The accumulated text replaces any message set earlier on error. It is an empty string
        // when nothing failed.
        error.setMensaje(mensajesError.toString());
        errorLongitud.setMensaje(mensajesErrorLongitud.toString());
        // The Tarjetas is returned even when error is set, so the caller must check the flags
        // before using the parsed data.
        respuestaXml.setLayoutTarjetas(tarjetas);
        respuestaXml.setErrorValida(error);
        respuestaXml.setErrorLongitud(errorLongitud);
        // The printed count includes only records that reached registrosDetalle.
        System.out.println("Datos Detalle Origen  " +respuestaXml.getLayoutTarjetas().getDetalles().size());
        return respuestaXml;
    }
}
