/*
 * Validates a fixed-width payment file, line by line, and builds a BaseFormatoC from it. The first
 * character of each line picks one of four record kinds: control, global, detail or totals. A line
 * of the exact expected length is cut into fields at fixed offsets. The fields are copied into a
 * model object and into an XMLBeans document, which is re-parsed and checked against its schema;
 * detail lines also get extra checks chosen by the layout number. Content problems and length
 * problems go to two separate Error objects. A duplicate or out-of-order record ends the call at
 * once; otherwise, after the last line, the four seen-flags are combined to report which record
 * kinds never appeared.
 */
package cu.bassol.utils.importacion;

import cu.bassol.model.nomina.BaseFormatoC;
import cu.bassol.model.nomina.RegistroDetalle;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistroTotal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.utils.RespuestaValidaCuenta;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.ValidaFormatoInterbancario;
import cu.bassol.utils.ValidaNominaC5yC6;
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

import noNamespace.RegistroControlC;
import noNamespace.RegistroControllayoutCDocument;
import noNamespace.RegistroDetalleC;
import noNamespace.RegistroDetallelayoutCDocument;
import noNamespace.RegistroGlobalC;
import noNamespace.RegistroGloballayoutCDocument;
import noNamespace.RegistroTotalesC;
import noNamespace.RegistroTotaleslayoutCDocument;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;

public class LYtipoC {
     /**
      * archivo is a file path and tipolayout picks which extra detail checks run. An early return
      * puts only a short message in errorValida and leaves the layout and length error unset. A
      * normal return fills all three, and the error flag rather than the message says whether
      * anything failed, because the message always gets the closing sentence.
      */
     public RespuestaValidaLayout validaRegistro(String archivo, int tipolayout){
     File archivoProcesar= new File(archivo);
     RespuestaValidaLayout respuestaXml= new RespuestaValidaLayout();
     // error collects schema, date, account and record-type problems; errorLongitud collects only
     // lines whose length is wrong, so a caller can tell the two kinds apart.
     cu.bassol.utils.Error error = new cu.bassol.utils.Error();
     cu.bassol.utils.Error errorLongitud = new cu.bassol.utils.Error();
     // Messages are built up across all lines and copied into the two Error objects only once,
     // after reading ends.
     StringBuffer mensajesError= new StringBuffer();
     StringBuffer mensajesErrorLongitud= new StringBuffer();
     BaseFormatoC formatoC= new BaseFormatoC();
     // Holds every detail record that had the right length, valid or not; it is attached to
     // formatoC only after the read loop finishes without an IOException.
     List registrosDetalle = new ArrayList();
     RegistroDetalle recDetalle = null;
     RespuestaValidaCuenta res = null;
     ValidaFormatoInterbancario validaInterbancario = new ValidaFormatoInterbancario();
     //ArchivoControl=1 ArchivoGlobal=2 ArchivoDetalle=3 ArchivoTotal=4
     String registroUno="0";
     // Each flag goes from "0" to "1" the first time its record kind is seen. Type 2 needs flag
     // one set, type 3 needs flag two, and type 4 needs flag three; types 1, 2 and 4 may appear
     // once, while type 3 may repeat.
     String registroDos="0";
     String registroTres="0";
     String registroCuatro="0";
     // Starts at 1 and is incremented after every line, including unknown ones, so messages cite
     // the physical line number.
     int numeroLinea=1;
     try {
         // InputStreamReader is given no charset, so it decodes with the platform default, and the
         // length checks below count decoded characters, not bytes.
         FileInputStream fstream = new FileInputStream( archivoProcesar );
         DataInputStream in      = new DataInputStream( fstream );
         BufferedReader br       = new BufferedReader( new InputStreamReader( in ) );
         String registro;
         //Archvivo de regsitro de control
         RegistroControlC registroControl = null;
         RegistrodeControl recControl = null;
         // One options object is shared by every validate call; its error listener is replaced
         // with a fresh list before each call, so one line's schema errors are not reported again
         // on a later line.
         XmlOptions validationOptions = new XmlOptions();
         noNamespace.RegistroControllayoutCDocument.RegistroControllayoutC layoutRegistroControlC = null;
         noNamespace.RegistroControllayoutCDocument xmlRegistroControlLayout=null;
         // The control, global and totals documents are created once, before the loop, and
         // accepted records are appended to them. Because those kinds may occur only once, each
         // document holds at most one record when it is validated.
         xmlRegistroControlLayout = noNamespace.RegistroControllayoutCDocument.Factory.newInstance();
	 layoutRegistroControlC = xmlRegistroControlLayout.addNewRegistroControllayoutC();
         //Archvivo de regsitro Global
         RegistroGlobalC registroGlobal = null;
         RegistroGlobal recGlobal = null;
         noNamespace.RegistroGloballayoutCDocument.RegistroGloballayoutC layoutRegistroGlobalC = null;
         noNamespace.RegistroGloballayoutCDocument xmlRegistroGlobalLayout=null;
         xmlRegistroGlobalLayout = noNamespace.RegistroGloballayoutCDocument.Factory.newInstance();
	 layoutRegistroGlobalC = xmlRegistroGlobalLayout.addNewRegistroGloballayoutC();
         //Archvivo de regsitro Detalle
         RegistroDetalleC registroDetalle = null;
         noNamespace.RegistroDetallelayoutCDocument.RegistroDetallelayoutC layoutRegistroDetalleC = null;
         noNamespace.RegistroDetallelayoutCDocument xmlRegistroDetalleLayout=null;
         //Archvivo de regsitro Totales
         RegistroTotaleslayoutCDocument xmlRegistroTotalesLayout=null;
         xmlRegistroTotalesLayout =  RegistroTotaleslayoutCDocument.Factory.newInstance();
         RegistroTotaleslayoutCDocument.RegistroTotaleslayoutC layoutRegistroTotalesC = null;
         layoutRegistroTotalesC = xmlRegistroTotalesLayout.addNewRegistroTotaleslayoutC();
         RegistroTotalesC registroTotales = null;
         RegistroTotal recTotales = null;
         // readLine strips the line terminator, so the lengths checked below exclude it.
         while( ( registro = br.readLine() ) != null ){
           System.out.println("linea -"+registro+"-");
            ArrayList validationErrors;
            // Only the first character picks the record type. An empty line or a non-digit first
            // character is reported as an unknown record type.
            switch(registro.length() > 0 ? Character.digit(registro.charAt(0), 10) : -1){
                 // Control record: the flag is set before the length check, so a wrongly sized
                 // control line still counts as present for ordering and for the final structure
                 // check.
                 case 1:
                     if(registroUno.equals("0")){
		registroUno="1";
		// Only an exact 124-character line is parsed. Any other length is recorded only in
		// errorLongitud, and no RegistrodeControl reaches formatoC.
		if(registro.length()>124){
		mensajesErrorLongitud.append("Linea: "+numeroLinea+" >> contiene más de 124 posiciones que son la permitidas para el Registro de Control\n");
		errorLongitud.setError(true);
		}else if(registro.length()<124){
		errorLongitud.setError(true);
		mensajesErrorLongitud.append("Linea "+numeroLinea+" >> contiene menos de 124 posiciones que son la permitidas para el Registro de Control\n");
		}else{
                           try {
				recControl =  new RegistrodeControl();
				// Offsets are end-exclusive: type 0–1, client number 1–13 (12 chars), date 13–19
				// (6 chars), sequence 19–23, name 23–59 (36 chars), and so on up to the last
				// character, 123–124.
				recControl.setTipoRegistroControl(registro.substring(0, 1));
				recControl.setNumeroIdentificacionClienteControl(registro.substring(1, 13));
				recControl.setFechaPagoControl(registro.substring(13, 19));
				recControl.setSecuencialArchivoControl(registro.substring(19, 23));
				recControl.setNombreEmpresaControl(registro.substring(23, 59));
				recControl.setDescripcionArchivoControl(registro.substring(59, 79));
				recControl.setNaturalezaArchvioControl(registro.substring(79, 81));
				recControl.setInstruccionesOrdenesPagoControl(registro.substring(81, 121));
				recControl.setVersionLayoutControl(registro.substring(121, 122));
				recControl.setVolumenControl(registro.substring(122, 123));
				recControl.setCaracteristicasArchivoControl(registro.substring(123, 124));
				registroControl = null;
				registroControl= layoutRegistroControlC.addNewRegistroControlC();
				registroControl.setTipoRegistroControl(recControl.getTipoRegistroControl());
				registroControl.setNumeroCliente(recControl.getNumeroIdentificacionClienteControl());
				registroControl.setFechaPago(recControl.getFechaPagoControl());
				registroControl.setSecuencialArchivo(recControl.getSecuencialArchivoControl());
				registroControl.setRazonSocial(recControl.getNombreEmpresaControl());
				registroControl.setDescripcion(recControl.getDescripcionArchivoControl());
				registroControl.setNaturaleza(recControl.getNaturalezaArchvioControl());
				registroControl.setIntrucciones(recControl.getInstruccionesOrdenesPagoControl());
				registroControl.setVersion(recControl.getVersionLayoutControl());
				registroControl.setVolumen(recControl.getVolumenControl());
				registroControl.setCaracteristicas(recControl.getCaracteristicasArchivoControl());
				//Obtengo la clase RegistroControlDocument para  validar el Registro de Control
                                if(!ValidaNominaC5yC6.validFechaPago(recControl.getFechaPagoControl().substring(2, 4),
                                    recControl.getFechaPagoControl().substring(0, 2), recControl.getFechaPagoControl().substring(4, 6))){
                                    // The condition above passes the six-character date to
                                    // validFechaPago as its middle, first and last two-character
                                    // pieces, in that order. A failed date is only reported, and
                                    // schema validation still runs.
                                    mensajesError.append("Linea: 1 >> La Fecha "+recControl.getFechaPagoControl()+" No es válida \n");
                                    error.setError(true);

                                }
                                // The whole document is serialized and parsed again, and that copy
                                // is validated. An XmlException from parse lands in the catch
                                // below, which sets the error flag and leaves recControl unset on
                                // formatoC.
                                noNamespace.RegistroControllayoutCDocument  myDoc = noNamespace.RegistroControllayoutCDocument.Factory.parse(xmlRegistroControlLayout.xmlText());
				validationErrors = new ArrayList();
				validationOptions.setErrorListener(validationErrors);
				// validate returns false and fills validationErrors with one XmlValidationError
				// per schema violation, and each becomes its own message line.
				boolean isValid = myDoc.validate(validationOptions);
				if(!isValid){
				Iterator iter = validationErrors.iterator();
					while (iter.hasNext()){
					mensajesError.append("Linea: "+numeroLinea+" >> "+((XmlValidationError)iter.next()).getMessage()+"\n");
					}
				error.setError(true);
				// The record is stored whether or not it is valid, so the caller receives the
				// parsed data together with its errors.
				formatoC.setRecControl(recControl);
				}else{
				formatoC.setRecControl(recControl);
				}
			}catch (org.apache.xmlbeans.XmlException xmle){
			error.setError(true);
			mensajesError.append("Error con el archivo xml Registro Control ");
			System.out.println("Error en el archivo Registro Control "+xmle.getMessage());
			}
			System.out.println("Estrutuctura del xml Registro Control: "+xmlRegistroControlLayout.xmlText());
		}
		}else{
		// A second type 1 line ends validation at once; messages gathered so far are not copied
		// into error, and only this sentence is returned.
		error.setError(true);
		error.setMensaje("No puede existir mas de un registro tipo 1");
		respuestaXml.setErrorValida(error);
		return respuestaXml;
		}
		break;
		// Global record: it is accepted only once, and only after a control record has been seen;
		// otherwise the call returns with an order or duplicate message.
		case 2:
		if(registroDos.equals("0")){
		if(registroUno.equals("1")){
		registroDos="1";
		// Exactly 69 characters is required; for example, a 70-character line adds a "más de 69"
		// message and is not parsed.
		if(registro.length()>69){
		mensajesErrorLongitud.append("Linea: "+numeroLinea+" >> contiene más de 69 posiciones que son la permitidas para el Registro Global\n");
		errorLongitud.setError(true);
		}else if(registro.length()<69){
		errorLongitud.setError(true);
		mensajesErrorLongitud.append("Linea "+numeroLinea+" >> contiene menos de 69 posiciones que son la permitidas para el Registro Global\n");
		}else{
		try{
		recGlobal =  new RegistroGlobal();
		recGlobal.setTipoRegistroGlobal(registro.substring(0, 1));
		recGlobal.setTipoOperacionGlobal(registro.substring(1, 2));
		recGlobal.setClaveMonedaGlobal(registro.substring(2, 5));
		// Amount is 18 characters (5–23), kept as raw text without a decimal point.
		recGlobal.setImporteGlobal(registro.substring(5, 23));
		recGlobal.setTipoCuentaGlobal(registro.substring(23, 25));
		recGlobal.setNoSucursalGlobal(registro.substring(25, 29));
		recGlobal.setNoCuentaGlobal(registro.substring(29, 49));
		registroGlobal = null;
		registroGlobal= layoutRegistroGlobalC.addNewRegistroGlobalC();
		registroGlobal.setTipoRegistroGlobal(recGlobal.getTipoRegistroGlobal());
		registroGlobal.setTipoOperacion(recGlobal.getTipoOperacionGlobal());
		registroGlobal.setMoneda(recGlobal.getClaveMonedaGlobal());
		registroGlobal.setImporte(recGlobal.getImporteGlobal());
		registroGlobal.setTipoCuenta(recGlobal.getTipoCuentaGlobal());
		registroGlobal.setSucursal(recGlobal.getNoSucursalGlobal());
		registroGlobal.setCuenta(recGlobal.getNoCuentaGlobal());
		// Positions 49–69 are set only on the XML record, so the schema can check them, but
		// RegistroGlobal never stores them.
		registroGlobal.setEspacios(registro.substring(49, 69));
		//Obtengo la clase RegistroGlobalDocument para validar el Registro Global
		noNamespace.RegistroGloballayoutCDocument  myDoc = noNamespace.RegistroGloballayoutCDocument.Factory.parse(xmlRegistroGlobalLayout.xmlText());
		validationErrors = new ArrayList();
		validationOptions.setErrorListener(validationErrors);
		boolean isValid = myDoc.validate(validationOptions);
		if(!isValid){
		Iterator iter = validationErrors.iterator();
		while (iter.hasNext()){
		mensajesError.append("Linea: "+numeroLinea+" >> "+((XmlValidationError)iter.next()).getMessage()+"\n");
		}
		error.setError(true);
		formatoC.setRecGlobal(recGlobal);
		}else{
		formatoC.setRecGlobal(recGlobal);
		}
		}catch (org.apache.xmlbeans.XmlException xmle){
		error.setError(true);
		mensajesError.append("Error con el archivo xml Registro Global ");
		System.out.println("Error en el archivo Registro Global "+xmle.getMessage());
		}
		
		System.out.println("Estrutuctura del xml Registro Global: "+xmlRegistroGlobalLayout.xmlText());
		}
		}else{
                error.setError(true);
		error.setMensaje("Los tipos de registro del archivo no estan en orden");
                respuestaXml.setErrorValida(error);
                return respuestaXml;
		}
		}else{
		error.setError(true);
		error.setMensaje("No puede existir mas de un registro tipo 2");
		respuestaXml.setErrorValida(error);
		return respuestaXml;
		}
		break;
		// Detail record: it needs only the global flag, so any number of detail lines may follow
		// the global record.
		case 3:
		if(registroDos.equals("1")){
		registroTres="1";
		// Exactly 217 characters is required before any field is cut.
		if(registro.length()>217){
		mensajesErrorLongitud.append("Linea: "+numeroLinea+" >> contiene más de 217 posiciones que son la permitidas para el Registro de Detalle\n");
		errorLongitud.setError(true);
		}else if(registro.length()<217){
		errorLongitud.setError(true);
		mensajesErrorLongitud.append("Linea "+numeroLinea+" >> contiene menos de 217 posiciones que son la permitidas para el Registro de Detalle\n");
		}else{
                // Unlike the other kinds, a new document is made for each detail line, so each
                // detail is validated alone and the previous one is discarded.
                xmlRegistroDetalleLayout = noNamespace.RegistroDetallelayoutCDocument.Factory.newInstance();
                layoutRegistroDetalleC = xmlRegistroDetalleLayout.addNewRegistroDetallelayoutC();
		try{
		recDetalle =  new RegistroDetalle();
		recDetalle.setTipoRegistroAbono(registro.substring(0, 1));
		recDetalle.setTipoOperacionAbono(registro.substring(1, 2));
		recDetalle.setClaveMonedaAbono(registro.substring(2, 5));
		recDetalle.setImporteAbono(registro.substring(5, 23));
		recDetalle.setTipoCuentaAbono(registro.substring(23, 25));
		// The same 20 characters (25–45) fill both the account number and the full account used
		// later by VerificaCuenta.
		recDetalle.setNoCuentaAbono(registro.substring(25, 45));
		// se supone que es la clabe completa
                recDetalle.setCuentaCompletaAbono(registro.substring(25, 45));
		recDetalle.setReferenciaAlfanumericaAbono(registro.substring(45, 85));
		recDetalle.setBeneficiarioAbono(registro.substring(85, 140));
		recDetalle.setInstruccionesAbono(registro.substring(140, 180));
		recDetalle.setDescripcionTefAbono(registro.substring(180, 204));
		// The bank key is 4 characters (204–208); the interbank check below uses only its last
		// three (substring 1–4).
		recDetalle.setClaveBancoAbono(registro.substring(204, 208));
		recDetalle.setReferenciaNumericaAbono(registro.substring(208, 215));
		recDetalle.setPlazoAbono(registro.substring(215, 217));
		registroDetalle = null;
		registroDetalle= layoutRegistroDetalleC.addNewRegistroDetalleC();
		registroDetalle.setTipoRegistroDetalle(recDetalle.getTipoRegistroAbono());
		registroDetalle.setTipoOperacion(recDetalle.getTipoOperacionAbono());
		registroDetalle.setMoneda(recDetalle.getClaveMonedaAbono());
		registroDetalle.setImporte(recDetalle.getImporteAbono());
		registroDetalle.setTipoCuenta(recDetalle.getTipoCuentaAbono());
		registroDetalle.setNumeroCuenta(recDetalle.getNoCuentaAbono());
		registroDetalle.setReferenciaAlfanumerica(recDetalle.getReferenciaAlfanumericaAbono());
		registroDetalle.setBeneficiario(recDetalle.getBeneficiarioAbono());
		registroDetalle.setIntrucciones(recDetalle.getInstruccionesAbono());
		registroDetalle.setDescripcionTEF(recDetalle.getDescripcionTefAbono());
                System.out.println("Cuenta tipo --->"+recDetalle.getTipoCuentaAbono());
                // Layouts 2, 4 and 6 copy bank key, numeric reference and term from the line and
                // run the interbank checks. Layouts 3, 7 and 18 write fixed zero placeholders
                // instead. For any other layout, none of these three fields is set on the XML
                // record before schema validation.
                switch(tipolayout){
                    //Layouts interbancarios: se validan todos los campos del abono
                    case 2:
                    case 6:
                    case 4:
                     registroDetalle.setClaveBanco(recDetalle.getClaveBancoAbono());
                     registroDetalle.setReferenciaNumerica(recDetalle.getReferenciaNumericaAbono());
                     registroDetalle.setPlazo(recDetalle.getPlazoAbono());
                        // Each interbank check appends its own message and keeps going, so one
                        // line can yield several errors.
                        if(!validaInterbancario.validTipoCuenta7_11_12(recDetalle.getTipoCuentaAbono())){
                         mensajesError.append("Linea: "+numeroLinea+" >> El valor de "+recDetalle.getTipoCuentaAbono()+" No es un Tipo de Cuenta válido \n");
                         error.setError(true);
                        }
                        if(!validaInterbancario.validBeneficiario(recDetalle.getBeneficiarioAbono())){
                         mensajesError.append("Linea: "+numeroLinea+" >> El valor de "+recDetalle.getBeneficiarioAbono()+" No es un Fomato válido del Beneficiario \n");
                         error.setError(true);
                        }
                        if(!validaInterbancario.validBancoInters(recDetalle.getClaveBancoAbono().substring(1, 4))){
                         mensajesError.append("Linea: "+numeroLinea+" >> El valor de "+recDetalle.getClaveBancoAbono()+" No es una Clave de Banco válida \n");
                         error.setError(true);
                        }
                        if(!validaInterbancario.validPlazo(recDetalle.getPlazoAbono())){
                         mensajesError.append("Linea: "+numeroLinea+" >> El valor de "+recDetalle.getPlazoAbono()+" No es un Plazo válido \n");
                         error.setError(true);
                        }
                        if(!validaInterbancario.validEspacios(recDetalle.getReferenciaAlfanumericaAbono())){
                            mensajesError.append("Linea: "+numeroLinea+" >> La Referencia Alfanumérica es obligatoria \n");
                         error.setError(true);
                        }
                        if(!validaInterbancario.validEspacios(recDetalle.getBeneficiarioAbono())){
                            mensajesError.append("Linea: "+numeroLinea+" >> El Beneficiario es obligatorio \n");
                         error.setError(true);
                        }
                         String cuenta="";
                         // Account type "01" is passed to VerificaCuenta as "40"; every other type
                         // is passed unchanged.
                         if(recDetalle.getTipoCuentaAbono().equals("01"))
                         {
                          cuenta = "40";
                         }else{
                               cuenta = recDetalle.getTipoCuentaAbono();
                              }
                         res =UtilString.VerificaCuenta(recDetalle.getCuentaCompletaAbono(), cuenta);
                         // The message from getMensajeError is appended when isIsvalid() returns
                         // true.
                         if(res.isIsvalid()){
                         mensajesError.append("Linea: "+numeroLinea+" >> "+ res.getMensajeError());
                         error.setError(true);
                         }
                         // Layouts 2 and 4 always use the standard name check. Layout 6 uses the
                         // moral-person check when the beneficiary begins with a comma (indexOf
                         // returns 0), and the standard check otherwise.
                         if(tipolayout!=6)
                         {
                        if(!UtilString.validNombreFormatoBanamex(recDetalle.getBeneficiarioAbono()))
                           {
                              mensajesError.append("Linea: "+numeroLinea+" >> El Nombre del Beneficiario no tiene Formato Banamex \n");
                              error.setError(true);
                            }
                         }else{
                               if(recDetalle.getBeneficiarioAbono().indexOf(",")==0)
                               {
                                if(!UtilString.validaFormatoBanamexMoral(recDetalle.getBeneficiarioAbono()))
                                 {
                                  mensajesError.append("Linea: "+numeroLinea+" >> El Nombre del Beneficiario no tiene Formato Banamex de Persona Moral\n");
                                  error.setError(true);
                                 }
                               }else
                                   {
                                            if(!UtilString.validNombreFormatoBanamex(recDetalle.getBeneficiarioAbono()))
                                            {
                                            mensajesError.append("Linea: "+numeroLinea+" >> El Nombre del Beneficiario no tiene Formato Banamex \n");
                                            error.setError(true);
                                            }
                                   }
                              }
                   break;
                    case 3:
                    case 7:
                    case 18:
                     // The placeholders have the same widths as the fields they replace: 4, 7 and
                     // 2 characters.
                     registroDetalle.setClaveBanco("0000");
                     registroDetalle.setReferenciaNumerica("0000000");
                     registroDetalle.setPlazo("00");
                     // Here the account type goes to VerificaCuenta unchanged, with no "01" to
                     // "40" mapping.
                     res =UtilString.VerificaCuenta(recDetalle.getCuentaCompletaAbono(), recDetalle.getTipoCuentaAbono());
                     if(res.isIsvalid()){
                        mensajesError.append("Linea: "+numeroLinea+" >> "+ res.getMensajeError());
                        error.setError(true);
                       }
                     // The payment-order name check runs only for layout 7 with account type "04".
                     if(tipolayout==7&&recDetalle.getTipoCuentaAbono().equals("04")){
                            if(!UtilString.validaOrdendePago(recDetalle.getBeneficiarioAbono())){
                                mensajesError.append("Linea: "+numeroLinea+" >> El Nombre del Beneficiario no tiene Formato Banamex \n");
                                error.setError(true);
                                }
                            }
                         break;
                     default: break;
                }
		//Obtengo la clase RegistroDetalleDocument para validar el Registro de Detalle
		noNamespace.RegistroDetallelayoutCDocument  myDoc = noNamespace.RegistroDetallelayoutCDocument.Factory.parse(xmlRegistroDetalleLayout.xmlText());
		// Schema validation runs after the layout checks, and its messages follow theirs for the
		// same line.
		validationErrors = new ArrayList();
		validationOptions.setErrorListener(validationErrors);
		boolean isValid = myDoc.validate(validationOptions);
		if(!isValid){
		Iterator iter = validationErrors.iterator();
		while (iter.hasNext()){
		mensajesError.append("Linea: "+numeroLinea+" >> "+((XmlValidationError)iter.next()).getMessage()+"\n");
		}
		error.setError(true);
                // The 18-digit amount becomes 16 digits, a point, and 2 decimals; for example,
                // "000000000000012345" becomes "0000000000000123.45". Only RegistroDetalle gets
                // this form, because the XML record already received the raw value.
                recDetalle.setImporteAbono(registro.substring(5, 21)+"."+registro.substring(21, 23));
		// Valid and invalid details both go into the list, so the list size counts every correctly
		// sized detail line.
		registrosDetalle.add(recDetalle);
		}else{
                recDetalle.setImporteAbono(registro.substring(5, 21)+"."+registro.substring(21, 23));
                registrosDetalle.add(recDetalle);
		}
		}catch (org.apache.xmlbeans.XmlException xmle){
		error.setError(true);
		mensajesError.append("Error con el archivo xml Registro Global ");
		System.out.println("Error en el archivo Registro Global "+xmle.getMessage());
		}
		System.out.println("Estrutuctura del xml Registro Detalle: "+xmlRegistroDetalleLayout.xmlText());
		}
		}else{
                error.setError(true);
		error.setMensaje("Los tipos de registro del archivo no estan en orden");
                respuestaXml.setErrorValida(error);
                return respuestaXml;
		}
		break;
		// Totals record: it may appear once, and only after at least one detail line.
		case 4:
		if(registroCuatro.equals("0")){
		if(registroTres.equals("1")){
		registroCuatro="1";
		// Exactly 52 characters is required.
		if(registro.length()>52){
		mensajesErrorLongitud.append("Linea: "+numeroLinea+" >> contiene más de 52 posiciones que son la permitidas para el Registro de Totales\n");
		errorLongitud.setError(true);
		}else if(registro.length()<52){
		errorLongitud.setError(true);
		mensajesErrorLongitud.append("Linea "+numeroLinea+" >> contiene menos de 52 posiciones que son la permitidas para el Registro de Totales\n");
		}else{
		try{
                recTotales = new RegistroTotal();
		recTotales.setTipoRegistroTotales(registro.substring(0, 1));
		recTotales.setClaveMonedaTotales(registro.substring(1, 4));
		// Credit count 4–10 (6 chars), credit amount 10–28 (18 chars), debit count 28–34, and
		// debit amount 34–52, all kept as raw text.
		recTotales.setNoAbonosTotales(registro.substring(4, 10));
		recTotales.setNoImporteAbonosTotales(registro.substring(10, 28));
		recTotales.setNoCargosTotales(registro.substring(28, 34));
		recTotales.setNoImporteCargosTotales(registro.substring(34, 52));
		registroTotales = null;
		registroTotales= layoutRegistroTotalesC.addNewRegistroTotalesC();
		registroTotales.setTipoRegistroTotales(recTotales.getTipoRegistroTotales());
		registroTotales.setMoneda(recTotales.getClaveMonedaTotales());
		registroTotales.setAbonos(recTotales.getNoAbonosTotales());
		registroTotales.setImporteAbonos(recTotales.getNoImporteAbonosTotales());
		registroTotales.setCargos(recTotales.getNoCargosTotales());
		registroTotales.setImporteCargos(recTotales.getNoImporteCargosTotales());
		//Obtengo la clase RegistroTotalesDocument para validar el Registro de Totales
		noNamespace.RegistroTotaleslayoutCDocument  myDoc = noNamespace.RegistroTotaleslayoutCDocument.Factory.parse(xmlRegistroTotalesLayout.xmlText());
		validationErrors = new ArrayList();
		validationOptions.setErrorListener(validationErrors);
		boolean isValid = myDoc.validate(validationOptions);
		if(!isValid){
		Iterator iter = validationErrors.iterator();
		while (iter.hasNext()){
		mensajesError.append("Linea: "+numeroLinea+" >> "+((XmlValidationError)iter.next()).getMessage()+"\n");
		}
		error.setError(true);
		formatoC.setRecTotal(recTotales);
		}else{
		formatoC.setRecTotal(recTotales);
		}
		}catch (org.apache.xmlbeans.XmlException xmle){
		error.setError(true);
		mensajesError.append("Error con el archivo xml Registro Global ");
		System.out.println("Error en el archivo Registro Global "+xmle.getMessage());
		}
		System.out.println("Estrutuctura del xml Registro Total: "+xmlRegistroTotalesLayout.xmlText());
		}
		}else{
        error.setError(true);
		error.setMensaje("Los tipos de registro del archivo no estan en orden");
                respuestaXml.setErrorValida(error);
                return respuestaXml;
		}
		}else{
		error.setError(true);
		error.setMensaje("No puede existir mas de un registro tipo 4");
                respuestaXml.setErrorValida(error);
                return respuestaXml;
		}
         break;
         // This branch catches empty lines, non-digit first characters and the digits 0 and 5–9.
         // It records an error and reading goes on.
         default:error.setError(true);
                 mensajesError.append("Linea "+numeroLinea+" No corresponde con ningún Tipo de Registro \n");
         break;
	  }
	numeroLinea++;
	}
	// Reached only when the whole file was read; after an IOException, formatoC gets no detail
	// list.
	formatoC.setRegistrosDetalle(registrosDetalle);
	in.close ();
	} catch (IOException e) {
	// A read failure keeps whatever was parsed before it, and the structure check below still runs
	// on the flags set so far.
	error.setError(true);
	mensajesError.append("Error con la lectura del Archivo");
	System.out.println("Error: " + e.getMessage()); 
        }
//Se verifica que esten todos los tipos de registros solo 1 registro por tipo   
//contiene los tipos 1 2 3 4
  String estructura = registroUno+registroDos+registroTres+registroCuatro;
  // The four flags joined in order 1-2-3-4 form a string of digits. Integer parsing drops leading
  // zeros, so "0111" becomes 111, meaning only type 1 is missing, and "1101" stays 1101, meaning
  // type 3 is missing. The complete value 1111 falls to default and adds nothing.
  switch(new Integer(estructura)){
        case 0: {error.setError(true);
                 mensajesError.append("No contiene ningun tipo de Registro [1,2,3,4]");
                 break;
                }
        case 1: {error.setError(true);
                 mensajesError.append("No contiene ningun tipo de Registro [1,2,3]");
                 break;
                }
        case 10: {error.setError(true);
                 mensajesError.append("No contiene ningun tipo de Registro [1,2,4]");
                 break;
                 }
        case 11:
         {error.setError(true);
          mensajesError.append("No contiene ningun tipo de Registro [1,2]");
          break;
         }
        case 100: {error.setError(true);
                   mensajesError.append("No contiene ningun tipo de Registro [1,3,4]");
                  break;
                  }
        case 101: {error.setError(true);
                   mensajesError.append("No contiene ningun tipo de Registro [1,3]");
                   break;
                  }
        case 110: {error.setError(true);
                   mensajesError.append("No contiene ningun tipo de Registro [1,4]");
                   break;
                  }
        case 111: {error.setError(true);
                   mensajesError.append("No contiene ningun tipo de Registro [1]");
                   break;
                  }
        case 1000: {error.setError(true);
                    mensajesError.append("No contiene ningun tipo de Registro [2,3,4]");
                    break;
                   }
        case 1001: {error.setError(true);
                    mensajesError.append("No contiene ningun tipo de Registro [2,3]");
                    break;
                   }
        case 1010: {error.setError(true);
                    mensajesError.append("No contiene ningun tipo de Registro [2,4]");
                     break;
                   }
        case 1011: {error.setError(true);
                    mensajesError.append("No contiene ningun tipo de Registro [2]");
                     break;
                   }
         case 1100:
             {
         error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [3,4]");
                break;
              }
         case 1101:{
         error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [3]");
                break;
              }
         case 1110:{
         error.setError(true);
                mensajesError.append("No contiene ningun tipo de Registro [4]");
                break;
              }
        default: break;
      }
  
// This sentence is appended every time, even when nothing failed, so the message is never empty.
mensajesError.append("\n Es necesario que se corrijan para ser transmitido por la Banca Electrónica Banamex");
error.setMensaje(mensajesError.toString());
// errorLongitud's message is empty when every line had the right length.
errorLongitud.setMensaje(mensajesErrorLongitud.toString());
//Se setea el objeto con la información del archivo
respuestaXml.setLayuoutC(formatoC);
//Se setea el objeto con los errores encontrados
respuestaXml.setErrorValida(error);
respuestaXml.setErrorLongitud(errorLongitud);
// Prints how many detail records were collected, read through the object that was just stored on
// the response.
System.out.println("Datos Detalle Origen  "+respuestaXml.getLayuoutC().getRegistrosDetalle().size());
return respuestaXml;
 }
}
