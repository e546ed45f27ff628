/*
 * Validates a fixed-width payment file of referenced operations line by line and, for the parts
 * that pass, fills an OperacionesReferenciadasVO that is returned inside a RespuestaValidaLayout.
 * Each line is cut by position into a model record and copied into an XMLBeans layout document,
 * which is serialized, reparsed and checked against its schema, while further field checks run
 * through ValidaOrdenesPagoReferenciadas. Record types must come as one control line, one global
 * line, one or more detail lines and one totals line, in that order, and a duplicate or
 * out-of-order type stops processing at once. After reading, the method checks that all four types
 * are present and, if nothing has failed so far, reconciles the totals and the global amount with
 * the accepted detail lines.
 */
package cu.bassol.utils.xmlbean;

import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistroTotal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.opreferenciadas.OperacionesReferenciadasVO;
import cu.bassol.model.opreferenciadas.RegistroDetalleB9;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.UtilsNumerics;
import cu.bassol.utils.ValidaOrdenesPagoReferenciadas;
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

import noNamespace.RegistroControlB9;
import noNamespace.RegistroControllayoutB9Document;
import noNamespace.RegistroDetallelayoutB9Document;
import noNamespace.RegistroGlobalB9;
import noNamespace.RegistroGloballayoutB9Document;
import noNamespace.RegistroTotalesC;
import noNamespace.RegistroTotaleslayoutCDocument;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;

/**
 * Holds no fields, and every call of validaRegistro works only on its own locals, so one instance
 * can be reused for many files.
 */
public class LYtipoB {
	
	/**
	 * Format and field failures collect in mensajesError under error, and length failures collect
	 * in mensajesErrorLongitud under errorLongitud. Both buffers are copied into their Error
	 * objects only at the end. The early-return paths for a duplicate or out-of-order type set
	 * only errorValida, with a single message, and leave layoutB9 and errorLongitud unset on the
	 * response.
	 */
	public RespuestaValidaLayout validaRegistro(String archivo) {
		File archivoProcesar = new File(archivo);
		RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();
		//Estructura de errores
		cu.bassol.utils.Error error=new cu.bassol.utils.Error();
		// Length errors are kept apart from error, so a wrong-length line does not by itself stop
		// the final reconciliation, which looks only at error.
		cu.bassol.utils.Error errorLongitud=new cu.bassol.utils.Error();
		StringBuffer mensajesError=new StringBuffer();
		StringBuffer mensajesErrorLongitud=new StringBuffer();
		
		//Archivo
		OperacionesReferenciadasVO formatoB9=new OperacionesReferenciadasVO();
		//Registros Detalle
		List registrosDetalle=new ArrayList();
		// Reused for each detail line; only instances that pass every check are added to
		// registrosDetalle.
		RegistroDetalleB9 recDetalle=null; 
		
		//Registros del Archivo
		String registroUno = "0";
		// Each flag becomes "1" when its record type is first met, even if that line then fails
		// the length check; the four flags later form the structure code.
		String registroDos = "0";
		String registroTres = "0";
		String registroCuatro = "0";
		// Running sum of the amounts of accepted detail lines, compared at the end with the global
		// and totals amounts.
		double sumaTotal=0.0;
		// Raw amount text from the global record; it stays empty if that record is missing or has
		// the wrong length, so the global-amount comparison then fails.
		String importeGlobal="";
		
		//Registros Totales
		String totalAbonos="";
		int totaldeAbonos=0;
		// Raw totals-record fields are kept as text and compared as text at the end, so leading
		// zeros and padding matter.
		String importeTotalAbonos="";
		String totalCargos="";
		String importeTotalCargos="";
		
		// These flags mark field-check failures that keep a record out of formatoB9 even when its
		// schema validation passes.
		boolean errorControl=false;
		boolean errorDetalle=false;
		// Payment date of the control line, used to check each detail's expiry date; it is set
		// even when the date check failed, and stays empty if the control line had the wrong
		// length.
		String fechaPago="";
		
		//Numero Linea
		int numeroLinea=1;
		
		//Indica si la descripcion venia con el prefijo //MD
		int md=0;
		
		// A FileNotFoundException is an IOException, so a missing file lands in the catch below
		// with all flags still "0" and then also gets the case-0 message.
		try {
			FileInputStream fstream = new FileInputStream(archivoProcesar);
			DataInputStream in = new DataInputStream(fstream);
			// InputStreamReader without a charset decodes with the platform default encoding, and
			// the substring positions below count decoded chars, not bytes.
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String registro;
			
			//Validar Layout
			XmlOptions validationOptions = new XmlOptions(); 
			
			//************ Control Layout
			RegistroControllayoutB9Document xmlRegistroControlLayout = null;
			// The control, global and totals layout documents are created once for the whole file,
			// and each record is appended to them; because a second line of those types returns
			// early, each holds a single record when validated.
			xmlRegistroControlLayout = RegistroControllayoutB9Document.Factory.newInstance();
			
			RegistroControllayoutB9Document.RegistroControllayoutB9 layoutRegistroControlB9 = null;
			layoutRegistroControlB9 = xmlRegistroControlLayout.addNewRegistroControllayoutB9();
			
			//********* Global Layout
			RegistroGloballayoutB9Document xmlRegistroGlobalLayout = null;
			xmlRegistroGlobalLayout = RegistroGloballayoutB9Document.Factory.newInstance();
			
			RegistroGloballayoutB9Document.RegistroGloballayoutB9 layoutRegistroGlobalB9 = null;
			layoutRegistroGlobalB9 = xmlRegistroGlobalLayout.addNewRegistroGloballayoutB9();
			
			//********* Totale Layout
			RegistroTotaleslayoutCDocument xmlRegistroTotalesLayout = null;
			xmlRegistroTotalesLayout = RegistroTotaleslayoutCDocument.Factory.newInstance();
			
			RegistroTotaleslayoutCDocument.RegistroTotaleslayoutC layoutRegistroTotalesB9 = null;
			layoutRegistroTotalesB9 = xmlRegistroTotalesLayout.addNewRegistroTotaleslayoutC();
			
			while ((registro = br.readLine()) != null) {	
				// The first character of each line selects the record type (1 control, 2 global, 3
				// detail, 4 totals); any other character, or an empty line, falls to the default
				// branch, which logs the line and keeps reading.
				switch (registro.length() > 0 ? Character.digit(registro.charAt(0), 10) : -1) {
				case 1:
					// A second control line ends validation at once with one message instead of
					// the accumulated ones.
					if(registroUno.equals("0")){
						registroUno = "1";
						
						// Only a line of exactly 126 characters is parsed; a longer or shorter one
						// is recorded as a length error and skipped, though registroUno is already
						// set.
						if(registro.length()>126){
							mensajesErrorLongitud.append("Linea: " + numeroLinea + " >> contiene m\u00e1s de 126 posiciones que son la permitidas para el Registro de Control\n");
							errorLongitud.setError(true);
						}else if(registro.length()<126){
							errorLongitud.setError(true);
							mensajesErrorLongitud.append("Linea " + numeroLinea +" >> contiene menos de 126 posiciones que son la permitidas para el Registro de Control\n" );	
						}else{
							try {
								//Estructura
								
								RegistrodeControl recControl = new RegistrodeControl();
								// Fields are sliced by zero-based start and exclusive end, so 13
								// to 21 gives the eight-character payment date and 25 to 61 the
								// 36-character company name.
								recControl.setTipoRegistroControl(registro.substring(0, 1));
								recControl.setNumeroIdentificacionClienteControl(registro.substring(1, 13));
								recControl.setFechaPagoControl(registro.substring(13, 21));
								recControl.setSecuencialArchivoControl(registro.substring(21, 25));
								recControl.setNombreEmpresaControl(registro.substring(25, 61));
								recControl.setDescripcionArchivoControl(registro.substring(61, 81));
								
								// For a description starting with //MD, String.replace removes
								// every //MD in it and the rest is rebuilt through
								// UtilString.rellenaEspacios with 20 and 2, so the schema and the
								// blank check see the text without the prefix; md remembers this
								// for the restore below.
								if(recControl.getDescripcionArchivoControl().substring(0,4).equals("//MD")){
									recControl.setDescripcionArchivoControl(UtilString.rellenaEspacios(recControl.getDescripcionArchivoControl().replace("//MD", ""),20,2));
									md=1;
								}
								
								recControl.setNaturalezaArchvioControl(registro.substring(81, 83));
								recControl.setInstruccionesOrdenesPagoControl(registro.substring(83, 123));
								recControl.setVersionLayoutControl(registro.substring(123, 124));
								recControl.setVolumenControl(registro.substring(124, 125));
								recControl.setCaracteristicasArchivoControl(registro.substring(125, 126));
								
								//Layout
								RegistroControlB9 registroControl=null;
								// Appends the control element to the shared control document; the
								// instructions field goes into the XML filler element.
								registroControl=layoutRegistroControlB9.addNewRegistroControlB9();
								
								registroControl.setTipoRegistroControl(recControl.getTipoRegistroControl());
								registroControl.setNumeroCliente(recControl.getNumeroIdentificacionClienteControl());
								registroControl.setFechaPago(recControl.getFechaPagoControl());
								registroControl.setSecuencialArchivo(recControl.getSecuencialArchivoControl());
								registroControl.setRazonSocial(recControl.getNombreEmpresaControl());
								registroControl.setDescripcion(recControl.getDescripcionArchivoControl());
								registroControl.setNaturaleza(recControl.getNaturalezaArchvioControl());
								registroControl.setFiller(recControl.getInstruccionesOrdenesPagoControl());
								registroControl.setVersion(recControl.getVersionLayoutControl());
								registroControl.setVolumen(recControl.getVolumenControl());
								registroControl.setCaracteristicas(recControl.getCaracteristicasArchivoControl());
								
							    
								//Validacion de Registro Tipo 1
								//Validacion Fecha
								if(!ValidaOrdenesPagoReferenciadas.validFechaPago(recControl.getFechaPagoControl())){
									// Field checks only collect messages and set errorControl;
									// schema validation still runs afterwards, so every problem on
									// the line is reported together.
									mensajesError.append("Linea: 1" + " >> La Fecha " + recControl.getFechaPagoControl() + " No es v\u00e1lida \n");
									error.setError(true);
									errorControl=true;
								}
								fechaPago=recControl.getFechaPagoControl();
								//Validacion Numero de Cliente
								if(!ValidaOrdenesPagoReferenciadas.validCliente(recControl.getNumeroIdentificacionClienteControl())){
									mensajesError.append("Linea: 1" + " >> El Número de Cliente " + recControl.getNumeroIdentificacionClienteControl() + " No es v\u00e1lido \n");
									error.setError(true);
									errorControl=true;
								}
								//Validacion Nombre de la Empresa
								if(!ValidaOrdenesPagoReferenciadas.validEspacios(recControl.getNombreEmpresaControl())){
									mensajesError.append("Linea: 1" + " >> El Nombre de la Empresa es obligatorio \n");
									error.setError(true);
									errorControl=true;
								}
								//Validacion Descripcion
								if(!ValidaOrdenesPagoReferenciadas.validEspacios(recControl.getDescripcionArchivoControl())){
									mensajesError.append("Linea: 1" + " >> La Descripción es obligatoria \n");
									error.setError(true);
									errorControl=true;
								}
								
								//Validacion Layout
								RegistroControllayoutB9Document myDoc = RegistroControllayoutB9Document.Factory.parse(xmlRegistroControlLayout.xmlText());
								ArrayList validationErrors = new ArrayList();
								validationOptions.setErrorListener(validationErrors);
								boolean isValid = myDoc.validate(validationOptions);
								
								// Schema errors do not set errorControl, but either kind of
								// failure keeps recControl out of formatoB9, so the VO holds a
								// control record only when both checks pass.
								if(!isValid) {
									Iterator iter = validationErrors.iterator();
									while(iter.hasNext()) {
										mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError)iter.next()).getMessage() + "\n");
									}
									error.setError(true);
								}else {
									if(!errorControl){
										
										// Puts the prefix back for the stored record: "//MD" plus
										// the first 16 characters of the rebuilt description gives
										// 20 characters again, so the VO gets the prefixed form
										// while the XML element keeps the stripped one.
										if(md==1){
											recControl.setDescripcionArchivoControl("//MD" + recControl.getDescripcionArchivoControl().substring(0,16));
										}
										
										
										formatoB9.setRecControl(recControl);
									}
								}
							} catch (XmlException xmle) {
								error.setError(true);
								mensajesError.append("Error con el archivo xml Registro Control ");
							}
						}
					}else{
						error.setError(true);
						error.setMensaje("No puede existir mas de un registro tipo 1");
						respuestaXml.setErrorValida(error);
						return respuestaXml;
					}	
					break;
					
				case 2:
					// A global line is accepted only once and only after a control line; otherwise
					// the method returns at once with one message.
					if(registroDos.equals("0")){
						
						if (registroUno.equals("1")){
							registroDos = "1";
							// Exactly 69 characters are required.
							if(registro.length()>69){
								mensajesErrorLongitud.append("Linea: " + numeroLinea + " >> contiene m\u00e1s de 69 posiciones que son la permitidas para el Registro Global\n");
								errorLongitud.setError(true);
							}else if(registro.length()<69){
								errorLongitud.setError(true);
								mensajesErrorLongitud.append("Linea " + numeroLinea +" >> contiene menos de 69 posiciones que son la permitidas para el Registro Global\n" );	
							}else{
								try {
									//Estructura
									RegistroGlobal recGlobal = new RegistroGlobal();
									// Slices: type 0-1, operation 1-2, currency 2-5, 18-character
									// amount 5-23, account type 23-25, branch 25-29 and
									// 20-character account 29-49; 49 to 69 goes only to the XML
									// filler.
									recGlobal.setTipoRegistroGlobal(registro.substring(0, 1));
									recGlobal.setTipoOperacionGlobal(registro.substring(1, 2));
									recGlobal.setClaveMonedaGlobal(registro.substring(2, 5));
									recGlobal.setImporteGlobal(registro.substring(5, 23));
									recGlobal.setTipoCuentaGlobal(registro.substring(23, 25));
									recGlobal.setNoSucursalGlobal(registro.substring(25, 29));
									recGlobal.setNoCuentaGlobal(registro.substring(29, 49));
									
									//Layout
									RegistroGlobalB9 registroGlobal = null;
									registroGlobal = layoutRegistroGlobalB9.addNewRegistroGlobalB9();
									
									registroGlobal.setTipoRegistroGlobal(recGlobal.getTipoRegistroGlobal());
									registroGlobal.setTipoOperacion(recGlobal.getTipoOperacionGlobal());
									registroGlobal.setMoneda(recGlobal.getClaveMonedaGlobal());
									registroGlobal.setImporte(recGlobal.getImporteGlobal());
									// The amount used for the final comparison with the detail sum
									// is read back from the XML element.
									importeGlobal=registroGlobal.getImporte();
									registroGlobal.setTipoCuenta(recGlobal.getTipoCuentaGlobal());
									registroGlobal.setSucursal(recGlobal.getNoSucursalGlobal());
									registroGlobal.setCuenta(recGlobal.getNoCuentaGlobal());
									registroGlobal.setFiller(registro.substring(49, 69));
									
									//Validacion Layout
									RegistroGloballayoutB9Document myDoc = RegistroGloballayoutB9Document.Factory.parse(xmlRegistroGlobalLayout.xmlText());
									ArrayList validationErrors = new ArrayList();
									validationOptions.setErrorListener(validationErrors);
									boolean isValid = myDoc.validate(validationOptions);
									
									// Validated the same way as the control record; recGlobal
									// reaches formatoB9 only if the schema accepts it.
									if(!isValid) {
										Iterator iter = validationErrors.iterator();
										while(iter.hasNext()) {
											mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError)iter.next()).getMessage() + "\n");
										}
										error.setError(true);
									}else {
										formatoB9.setRecGlobal(recGlobal);
									}
								} catch (XmlException xmle) {
									error.setError(true);
									mensajesError.append("Error con el archivo xml Registro Global ");
								}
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
					
				case 3:
					// Detail lines need a global line before them, and any number may follow;
					// registroTres only records that at least one was seen.
					if (registroDos.equals("1")){ 
						registroTres = "1";
						
						// Exactly 296 characters are required.
						if(registro.length()>296){
							mensajesErrorLongitud.append("Linea: " + numeroLinea + " >> contiene m\u00e1s de 296 posiciones que son la permitidas para el Registro de Detalle\n");
							errorLongitud.setError(true);
						}else if(registro.length()<296){
							errorLongitud.setError(true);
							mensajesErrorLongitud.append("Linea " + numeroLinea +" >> contiene menos de 296 posiciones que son la permitidas para el Registro de Detalle\n" );	
						}else{
							// Reset for each line, so a failure on an earlier detail does not
							// reject this one.
							errorDetalle=false;
							//************ Detalle Layout
							RegistroDetallelayoutB9Document xmlRegistroDetalleLayout = null;
							// Unlike the other types, a new detail document is built for every
							// line, so validation covers only the current detail.
							xmlRegistroDetalleLayout = RegistroDetallelayoutB9Document.Factory.newInstance();
							
							RegistroDetallelayoutB9Document.RegistroDetallelayoutB9 layoutRegistroDetalleB9 = null;
							layoutRegistroDetalleB9 = xmlRegistroDetalleLayout.addNewRegistroDetallelayoutB9();
							
							try {
								//Estructura
								
								recDetalle = new RegistroDetalleB9();
								// The VO takes only the meaningful slices, such as the
								// 20-character amount at 23 to 43 and the expiry date at 226 to
								// 234; the gaps between them go only to the filler and zero
								// elements of the XML below.
								recDetalle.setTiporegistroDetalle(registro.substring(0, 1));
								recDetalle.setTipoOperacionDetalle(registro.substring(1, 3));
								recDetalle.setSucursalDestinoDetalle(registro.substring(3, 7));
								recDetalle.setEmisorDetalle(registro.substring(7, 23));
								recDetalle.setImporteDetalle(registro.substring(23, 43));
								recDetalle.setBeneficiarioDetalle(registro.substring(77, 132));
								recDetalle.setBancoDetalle(registro.substring(172, 176));
								recDetalle.setMonedaDetalle(registro.substring(182, 185));
								recDetalle.setTipoOrden(registro.substring(185, 186));
								recDetalle.setReferenciaDetalle(registro.substring(186, 206));
								recDetalle.setDatoExclusivoUno(registro.substring(206, 216));
								recDetalle.setDatoExclusivoDos(registro.substring(216, 226));
								recDetalle.setFechaCaducidadDetalle(registro.substring(226, 234));
								recDetalle.setEstatusDetalle(registro.substring(259, 261));
								
								//Layout
								noNamespace.RegistroDetalleB9 registroDetalle=null;
								registroDetalle = layoutRegistroDetalleB9.addNewRegistroDetalleB9();
								
								registroDetalle.setTipoRegistroDetalle(recDetalle.getTiporegistroDetalle());
								registroDetalle.setTipoOperacionDetalle(recDetalle.getTipoOperacionDetalle());
								registroDetalle.setSucursal(recDetalle.getSucursalDestinoDetalle());
								registroDetalle.setEmisor(recDetalle.getEmisorDetalle());
								registroDetalle.setImporte(recDetalle.getImporteDetalle());
								// These filler and zero ranges and the slices above are contiguous
								// from 0 to 296, so the schema sees every character of the line
								// exactly once.
								registroDetalle.setFillerUno(registro.substring(43, 77));
								registroDetalle.setBeneficiario(recDetalle.getBeneficiarioDetalle());
								registroDetalle.setFillerDos(registro.substring(132, 172));
								registroDetalle.setBanco(recDetalle.getBancoDetalle());
								registroDetalle.setFillerTres(registro.substring(176, 182));
								registroDetalle.setMoneda(recDetalle.getMonedaDetalle());
								registroDetalle.setTipoOperacion(recDetalle.getTipoOrden());
								registroDetalle.setReferencia(recDetalle.getReferenciaDetalle());
								registroDetalle.setExclusivoBanamexUno(recDetalle.getDatoExclusivoUno());
								registroDetalle.setExclusivoBanamexDos(recDetalle.getDatoExclusivoDos());
								registroDetalle.setFechaCaducidad(recDetalle.getFechaCaducidadDetalle());
								registroDetalle.setFillerCuatro(registro.substring(234, 247));
								registroDetalle.setCerosUno(registro.substring(247, 259));
								registroDetalle.setStatus(recDetalle.getEstatusDetalle());
								registroDetalle.setFillerCinco(registro.substring(261, 292));
								registroDetalle.setCerosDos(registro.substring(292, 296));
								
								//Validacion Fecha
								if(!ValidaOrdenesPagoReferenciadas.validFechaPagoFechaCaducidad(fechaPago,recDetalle.getFechaCaducidadDetalle())){
									mensajesError.append("Linea: " + numeroLinea + " >>  La Fecha " + recDetalle.getFechaCaducidadDetalle() + " No es v\u00e1lida para la Fecha de Pago " + fechaPago +  "\n");
									error.setError(true);
									errorDetalle=true;
								}
								//Validacion Emisor
								if(!ValidaOrdenesPagoReferenciadas.validEspacios(recDetalle.getEmisorDetalle())){
									mensajesError.append("Linea: " + numeroLinea + " >> El Emisor es obligatorio \n");
									error.setError(true);
									errorDetalle=true;
								}
								
								//Validacion Nombre del Beneficiario
								if(!ValidaOrdenesPagoReferenciadas.validEspacios(recDetalle.getBeneficiarioDetalle())){
									mensajesError.append("Linea: " + numeroLinea + " >> El Beneficiario es obligatorio \n");
									error.setError(true);
									errorDetalle=true;
								}
								
								//Validacion Referencia del Pago
								if(!ValidaOrdenesPagoReferenciadas.validEspacios(recDetalle.getReferenciaDetalle())){
									mensajesError.append("Linea: " + numeroLinea + " >> La Referencia es obligatoria \n");
									error.setError(true);
									errorDetalle=true;
								}
								
								//Validacion Layout
								RegistroDetallelayoutB9Document myDoc = RegistroDetallelayoutB9Document.Factory.parse(xmlRegistroDetalleLayout.xmlText());
								ArrayList validationErrors = new ArrayList();
								validationOptions.setErrorListener(validationErrors);
								boolean isValid = myDoc.validate(validationOptions);
								
								if(!isValid) {
									Iterator iter = validationErrors.iterator();
									while(iter.hasNext()) {
										mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError)iter.next()).getMessage() + "\n");
									}
									error.setError(true);
								}else {
									// Only a detail that passes the schema and every field check
									// is kept, has its amount text parsed as a double into the
									// running sum, and is counted as an abono.
									if(!errorDetalle){
										registrosDetalle.add(recDetalle);
										sumaTotal+=new Double(recDetalle.getImporteDetalle());
										totaldeAbonos++;
									}
									
								}
							} catch (XmlException xmle) {
								error.setError(true);
								mensajesError.append("Error con el archivo xml Registro Global ");
							}
						}
					}else{
						error.setError(true);
						error.setMensaje("Los tipos de registro del archivo no estan en orden");
						respuestaXml.setErrorValida(error);
						return respuestaXml;
					}
					break;
				case 4:
					// Only one totals line is allowed, and only after at least one detail line.
					if(registroCuatro .equals("0")){
						if (registroTres.equals("1")){ 
							
							registroCuatro = "1";
							
							// Exactly 52 characters are required.
							if(registro.length()>52){
								mensajesErrorLongitud.append("Linea: " + numeroLinea + " >> contiene m\u00e1s de 52 posiciones que son la permitidas para el Registro de Totales\n");
								errorLongitud.setError(true);
							}else if(registro.length()<52){
								errorLongitud.setError(true);
								mensajesErrorLongitud.append("Linea " + numeroLinea +" >> contiene menos de 52 posiciones que son la permitidas para el Registro de Totales\n" );	
							}else{
								try {
									//Estructura
									RegistroTotal recTotales = new RegistroTotal();
									// Slices: type 0-1, currency 1-4, six-character abonos count
									// 4-10, 18-character abonos amount 10-28, six-character cargos
									// count 28-34 and 18-character cargos amount 34-52; each raw
									// value is also kept in a local for the final checks.
									recTotales.setTipoRegistroTotales(registro.substring(0, 1));
									recTotales.setClaveMonedaTotales(registro.substring(1, 4));
									recTotales.setNoAbonosTotales(registro.substring(4, 10));
									totalAbonos=recTotales.getNoAbonosTotales();
									recTotales.setNoImporteAbonosTotales(registro.substring(10, 28));
									importeTotalAbonos=recTotales.getNoImporteAbonosTotales();
									recTotales.setNoCargosTotales(registro.substring(28, 34));
									totalCargos=recTotales.getNoCargosTotales();
									recTotales.setNoImporteCargosTotales(registro.substring(34, 52));
									importeTotalCargos=recTotales.getNoImporteCargosTotales();
									
									//Layout
									RegistroTotalesC registroTotales=null;
									registroTotales = layoutRegistroTotalesB9.addNewRegistroTotalesC();
									
									registroTotales.setTipoRegistroTotales(recTotales.getTipoRegistroTotales());
									registroTotales.setMoneda(recTotales.getClaveMonedaTotales());
									registroTotales.setAbonos(recTotales.getNoAbonosTotales());
									registroTotales.setImporteAbonos(recTotales.getNoImporteAbonosTotales());
									registroTotales.setCargos(recTotales.getNoCargosTotales());
									registroTotales.setImporteCargos(recTotales.getNoImporteCargosTotales());
									
									//Validacion Layout
									RegistroTotaleslayoutCDocument myDoc = RegistroTotaleslayoutCDocument.Factory.parse(xmlRegistroTotalesLayout.xmlText());
									ArrayList validationErrors = new ArrayList();
									validationOptions.setErrorListener(validationErrors);
									boolean isValid = myDoc.validate(validationOptions);
									
									// A schema failure leaves recTotal unset and sets error, which
									// also skips the final reconciliation.
									if(!isValid) {
										Iterator iter = validationErrors.iterator();
										while(iter.hasNext()) {
											mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError)iter.next()).getMessage() + "\n");
										}
										error.setError(true);
									}
									else {
										formatoB9.setRecTotal(recTotales);
									}
								} catch (XmlException xmle) {
									error.setError(true);
									mensajesError.append("Error con el archivo xml Registro Global ");
								}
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
				default:
					// Setting error here also means the reconciliation in case 1111 is skipped,
					// even if all four types are present.
					error.setError(true);
					mensajesError.append("Linea " + numeroLinea + " No corresponde con ning\u00fan Tipo de Registro \n");
					break;
				}
				// Counts every physical line, including unknown ones, so messages point at the
				// real line in the file.
				numeroLinea++;
			}
			
			//Lectura de Detalle Termino   -     Setear Array Detale a formatoB9
			formatoB9.setRegistrosDetalle(registrosDetalle);
			
			in.close();
			
			
		} catch (IOException e) {
			error.setError(true);
			// Reading errors are appended to the general messages, and the structure check below
			// still runs.
			mensajesError.append("Error con la lectura del Archivo");
		} 
		
		
		//Validacion de tipo de registro(1,2,3,4)
	String estructura=registroUno+registroDos+registroTres+registroCuatro;
	// The four flags in type order are joined and read as a number, so leading zeros drop: "0110"
	// becomes 110, the case for a file lacking types 1 and 4, while "1110" stays 1110 and means
	// only type 4 is missing.
	switch (new Integer(estructura)) {
	case 0:
		error.setError(true);
		mensajesError.append("No contiene ningun tipo de Registro [1,2,3,4]");
		break;
	case 1:
		error.setError(true);
		mensajesError.append("No contiene ningun tipo de Registro [1,2,3]");
		break;
	case 1000:
		error.setError(true);
		mensajesError.append("No contiene ningun tipo de Registro [2,3,4]");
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
	case 10:
		error.setError(true);
		mensajesError.append("No contiene ningun tipo de Registro [1,2,4]");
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
	case 1111:
		// Reconciliation runs only when all four types are present and error is still false;
		// length errors do not block it.
		if(!error.getError()){
			// The accepted-detail sum is rounded to two decimals and formatted by the UtilString
			// helpers with 16 and 2, then compared as text with the global and totals amounts, so
			// any difference in width or padding counts as a mismatch.
			String suma=UtilString.importeToChar(UtilString.SumaRedondeada(UtilsNumerics.redondear(sumaTotal,2)),16,2);
			
			if(!importeGlobal.equals(suma)){
				error.setError(true);
				mensajesError.append("El importe Global no corresponde \n");
			}
			
			// Exactly one cargo is required, written as the six characters 000001.
			if(!totalCargos.equals("000001")){
				error.setError(true);
				mensajesError.append("El numero de cargos solo puede ser 1 \n");
			}
			
			if(!importeTotalCargos.equals(suma))
			{
				error.setError(true);
				mensajesError.append("El importe total de Cargos no corresponde \n");
			}
			
			// The abonos count must match the number of accepted details passed through
			// UtilString.rellenaCeros with width 6; for three accepted details the string "3" is
			// padded before the comparison.
			if(!totalAbonos.equals(UtilString.rellenaCeros(""+totaldeAbonos,6,1)))
			{
				error.setError(true);
				mensajesError.append("El numero de abonos debe ser de " + totaldeAbonos + "\n");
			}
			
			if(!importeTotalAbonos.equals(suma))
			{
				error.setError(true);
				mensajesError.append("El importe total de Abonos no corresponde \n");
			}
		}
		break;
	}
	// Both message buffers are copied only here, and the response carries the VO, the general
	// errors and the length errors separately.
	error.setMensaje(mensajesError.toString());
	errorLongitud.setMensaje(mensajesErrorLongitud.toString());
	
	//Setear toda la estructura
	respuestaXml.setLayoutB9(formatoB9);
	respuestaXml.setErrorValida(error);
	respuestaXml.setErrorLongitud(errorLongitud);
	return respuestaXml;
	}
}
