/*
 * Reads a text file of 400-character fixed-width lines, splits each line into fields by position
 * according to the two-digit record type at its start (01, 02 or 09), and checks each record
 * against its XMLBeans schema document and against ValidaDomiciliacion rules. Valid records are
 * gathered into a Domiciliacion model (one header, a list of details, one summary). After the loop
 * it checks that all three record types appeared and that the summary totals match the accepted
 * details. The model, the content errors and the line-length errors come back together in one
 * RespuestaValidaLayout.
 */
package cu.bassol.utils.xmlbean;

import cu.bassol.model.domiciliacion.DetalleDomiciliacion;
import cu.bassol.model.domiciliacion.Domiciliacion;
import cu.bassol.model.domiciliacion.EncabezadoDomiciliacion;
import cu.bassol.model.domiciliacion.SumarioDomiciliacion;
import cu.bassol.utils.Error;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.UtilsNumerics;
import cu.bassol.utils.ValidaDomiciliacion;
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

import noNamespace.RegistroDetalleDomiciliacion;
import noNamespace.RegistroDetallelayoutDomiciliacionDocument;
import noNamespace.RegistroEncabezadoDomiciliacion;
import noNamespace.RegistroEncabezadolayoutDomiciliacionDocument;
import noNamespace.RegistroSumarioDomiciliacion;
import noNamespace.RegistroSumariolayoutDomiciliacionDocument;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;

/**
 * The class has no fields, so each call builds its own reader, XML documents and result, and one
 * instance can be reused across files.
 */
public class LYtipoDomiciliacion {

	/**
	 * Takes a file path and always returns a response, never throwing for content problems. Length
	 * problems go to errorLongitud and everything else to error, so a caller must check both. Some
	 * ordering faults end the method early with a single message.
	 */
	public RespuestaValidaLayout validaRegistro(String archivo) {
		File archivoProcesar = new File(archivo);
		RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();
		// Collects schema, field-rule, ordering, totals and I/O problems. Its message is built in
		// mensajesError and set only at the end, except on the early returns.
		Error error = new Error();
		// Kept apart from error, so line-length faults alone never block the final totals
		// comparison, which only looks at error.
		Error errorLongitud = new Error();
		StringBuffer mensajesError = new StringBuffer();
		StringBuffer mensajesErrorLongitud = new StringBuffer();
		Domiciliacion domiciliacion = new Domiciliacion();
		List<DetalleDomiciliacion> registrosDetalle = new ArrayList<DetalleDomiciliacion>();
		// Replaced with a new object for each detail line of exactly 400 characters.
		DetalleDomiciliacion recDetalle = null;
		ValidaDomiciliacion validaDomiciliacion = new ValidaDomiciliacion();
		
		// Each flag is the string "0" until its record type is seen, then "1". The three are
		// concatenated after the loop into a number that names which types are missing.
		String registroUno = "0";
		String registroDos = "0";
		String registroNueve = "0";
		// Grows only with the amounts of details that passed every check, so it can be compared
		// with the amount declared in the summary.
		double sumaTotal = 0;
		// Both stay empty if no summary of exactly 400 characters was read. They are only compared
		// when all three types were seen and no other error was raised.
		String importeGlobal = "";
		String totalOperaciones = "";
		int totaldeOperaciones = 0;
		boolean errorEncabezado = false;
		boolean errorDetalle = false;
		// One-based counter used in messages. It is advanced at the end of every loop pass,
		// including lines that fall to the default case.
		int numeroLinea = 1;
		
		try {
			// A missing file raises FileNotFoundException, a subclass of IOException, so it ends
			// up in the IOException handler below.
			FileInputStream fstream = new FileInputStream(archivoProcesar);
			DataInputStream in = new DataInputStream(fstream);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String registro;
			
			// One options object is shared by every validation. Each record installs a fresh error
			// list, so messages from earlier records are not repeated.
			XmlOptions validationOptions = new XmlOptions();			

			// The header and summary documents are created once, before the loop. Their records
			// are appended to these shared roots, which is sound because only one record of each
			// type is allowed.
			RegistroEncabezadolayoutDomiciliacionDocument xmlRegistroEncabezadoDomiciliacionLayout = null;
			xmlRegistroEncabezadoDomiciliacionLayout = RegistroEncabezadolayoutDomiciliacionDocument.Factory.newInstance();
			RegistroEncabezadolayoutDomiciliacionDocument.RegistroEncabezadolayoutDomiciliacion layoutRegistroEncabezadoDomiciliacion = null;
			layoutRegistroEncabezadoDomiciliacion = xmlRegistroEncabezadoDomiciliacionLayout.addNewRegistroEncabezadolayoutDomiciliacion();
						
			RegistroSumariolayoutDomiciliacionDocument xmlRegistroSumarioLayout = null;
			xmlRegistroSumarioLayout = RegistroSumariolayoutDomiciliacionDocument.Factory.newInstance();
			RegistroSumariolayoutDomiciliacionDocument.RegistroSumariolayoutDomiciliacion layoutRegistroSumario = null;
			layoutRegistroSumario = xmlRegistroSumarioLayout.addNewRegistroSumariolayoutDomiciliacion();
						
			while (( registro = br.readLine() ) != null)   {				
				// The first two characters pick the record type; a line shorter than two
				// characters is reported through the default case, and a non-numeric prefix
				// throws NumberFormatException, which is not caught here.
				switch (registro.length() < 2 ? -1 : new Integer(registro.substring(0,2))) {
				
				// A first header sets its flag before the length test. A header of the wrong
				// length still counts as present, so details after it are accepted and a second
				// type 1 line still triggers the early return.
				case 1:
					if(registroUno.equals("0")){
						registroUno = "1";
						// Exactly 400 characters are required. For example, a 399-character line
						// gets the "menos de 400" message and is not parsed.
						if(registro.length() > 400){
							mensajesErrorLongitud.append("Linea: "+numeroLinea+" >> contiene m\u00e1s de 400 posiciones que son la permitidas para el Registro de Encabezado\n");
							errorLongitud.setError(true);
						}
						else{
							if(registro.length() < 400){
								errorLongitud.setError(true);
								mensajesErrorLongitud.append("Linea "+numeroLinea+" >> contiene menos de 400 posiciones que son la permitidas para el Registro de Encabezado\n");
								
							}
							else{
								// substring end indexes are exclusive and each field starts where
								// the previous one ended, so the fields cover positions 0 to 400
								// with no gaps. For example, the date is the eight characters
								// 23..30.
								try {
									EncabezadoDomiciliacion encabezadoDomiciliacion = new EncabezadoDomiciliacion();
									
									encabezadoDomiciliacion.setTipoRegistroEncabezado(registro.substring(0, 2));
									encabezadoDomiciliacion.setNumeroSecuenciaEncabezado(registro.substring(2,9));
									encabezadoDomiciliacion.setCodigoOperacionEncabezado(registro.substring(9, 11));
									encabezadoDomiciliacion.setBancoParticipanteEncabezado(registro.substring(11, 14));
									encabezadoDomiciliacion.setSentidoEncabezado(registro.substring(14, 15));
									encabezadoDomiciliacion.setServicioEncabezado(registro.substring(15, 16));
									encabezadoDomiciliacion.setNumeroBloqueEncabezado(registro.substring(16, 23));
									encabezadoDomiciliacion.setFechaPresentacionEncabezado(registro.substring(23, 31));
									encabezadoDomiciliacion.setCodigoDivisasEncabezado(registro.substring(31, 33));
									encabezadoDomiciliacion.setCausaRechazoEncabezado(registro.substring(33, 35));
									encabezadoDomiciliacion.setUsoFuturoEncabezado(registro.substring(35, 60));
									encabezadoDomiciliacion.setRazonSocialEmisorEncabezado(registro.substring(60, 100));
									encabezadoDomiciliacion.setRfcEmisorEncabezado(registro.substring(100, 118));
									encabezadoDomiciliacion.setUsoFuturoBancoEncabezado(registro.substring(118, 300));
									encabezadoDomiciliacion.setNumeroClienteEncabezado(registro.substring(300, 312));
									encabezadoDomiciliacion.setSecuencialArchivo(registro.substring(312,314));
									encabezadoDomiciliacion.setUsoFuturoEndLineEncabezado(registro.substring(314,400));
									
									RegistroEncabezadoDomiciliacion registroEncabezado = null;
									// Appending to the shared root lets the whole header document
									// be serialized and validated below.
									registroEncabezado = layoutRegistroEncabezadoDomiciliacion.addNewRegistroEncabezadoDomiciliacion();
									
									registroEncabezado.setTipoRegistro(encabezadoDomiciliacion.getTipoRegistroEncabezado());
									registroEncabezado.setNumeroSecuencia(encabezadoDomiciliacion.getNumeroSecuenciaEncabezado());
									registroEncabezado.setCodigoOperacion(encabezadoDomiciliacion.getCodigoOperacionEncabezado());
									registroEncabezado.setBancoParticipante(encabezadoDomiciliacion.getBancoParticipanteEncabezado());
									registroEncabezado.setSentido(encabezadoDomiciliacion.getSentidoEncabezado());
									registroEncabezado.setServicio(encabezadoDomiciliacion.getServicioEncabezado());
									registroEncabezado.setNumeroBloque(encabezadoDomiciliacion.getNumeroBloqueEncabezado());
									registroEncabezado.setFechaPresentacion(encabezadoDomiciliacion.getFechaPresentacionEncabezado());
									registroEncabezado.setCodigoDivisas(encabezadoDomiciliacion.getCodigoDivisasEncabezado());
									registroEncabezado.setCausaRechazo(encabezadoDomiciliacion.getCausaRechazoEncabezado());
									registroEncabezado.setUsoFuturoUno(encabezadoDomiciliacion.getUsoFuturoEncabezado());
									registroEncabezado.setRazonSocialEmisor(encabezadoDomiciliacion.getRazonSocialEmisorEncabezado());
									registroEncabezado.setRfcEmisor(encabezadoDomiciliacion.getRfcEmisorEncabezado());
									registroEncabezado.setUsoFuturoBanco(encabezadoDomiciliacion.getUsoFuturoBancoEncabezado());
									registroEncabezado.setNumeroCliente(encabezadoDomiciliacion.getNumeroClienteEncabezado());
									registroEncabezado.setSecuencialArchivo(encabezadoDomiciliacion.getSecuencialArchivo());
									registroEncabezado.setUsoFuturoDos(encabezadoDomiciliacion.getUsoFuturoEndLineEncabezado());
									
									
									// The date comes as yyyyMMdd and is validated as ddMMyyyy
									if(!validaDomiciliacion.validFechaPresentacion(encabezadoDomiciliacion.getFechaPresentacionEncabezado().substring(6, 8)+encabezadoDomiciliacion.getFechaPresentacionEncabezado().substring(4, 6)+encabezadoDomiciliacion.getFechaPresentacionEncabezado().substring(0, 4))){
										mensajesError.append("Linea: 1 >> La Fecha "+encabezadoDomiciliacion.getFechaPresentacionEncabezado()+" No es v\u00e1lida \n");
										error.setError(true);
										errorEncabezado = true;
									}
									// These rule checks run before and independently of schema
									// validation, so one header can report both kinds of errors.
									if(!validaDomiciliacion.validCliente(encabezadoDomiciliacion.getNumeroClienteEncabezado())){
										mensajesError.append("Linea: 1 >> El N\u00famero de Cliente "+encabezadoDomiciliacion.getNumeroClienteEncabezado()+" No es v\u00e1lido \n");
										error.setError(true);
										errorEncabezado = true;
									}
									if(!validaDomiciliacion.validEspacios(encabezadoDomiciliacion.getRazonSocialEmisorEncabezado())){
										mensajesError.append("Linea: 1 >> La Raz\u00f3n Social es obligatoria \n");
										error.setError(true);
										errorEncabezado = true;
									}
									if(!validaDomiciliacion.validEspacios(encabezadoDomiciliacion.getRfcEmisorEncabezado())){
										mensajesError.append("Linea: 1 >> El RFC es obligatorio \n");
										error.setError(true);
										errorEncabezado = true;
									}
									
									// The built document is serialized to text and parsed back, so
									// validation runs on a freshly parsed instance. Any
									// XmlValidationError is delivered to the list registered as
									// the error listener.
									RegistroEncabezadolayoutDomiciliacionDocument myDoc = RegistroEncabezadolayoutDomiciliacionDocument.Factory.parse(xmlRegistroEncabezadoDomiciliacionLayout.xmlText());
									ArrayList validationErrors = new ArrayList();
									validationOptions.setErrorListener(validationErrors);
									boolean isValid = myDoc.validate(validationOptions);
									if(!isValid){
										Iterator iter = validationErrors.iterator();
										while(iter.hasNext()){
							                mensajesError.append("Linea: "+numeroLinea+" >> "+((XmlValidationError) iter.next()).getMessage() + "\n");
							                
							            }
							            error.setError(true);
									}
									else{
										// The header reaches the model only when both the schema
										// and the field rules pass. Otherwise the model keeps no
										// header.
										if(!errorEncabezado){
											domiciliacion.setEncabezado(encabezadoDomiciliacion);
										}										
									}									
												
								}
								catch (XmlException xmle) {
									error.setError(true);
									mensajesError.append("Error con el archivo xml Registro Control ");
									System.out.println("Error en el archivo Registro Control "+xmle.getMessage());
									
								}
								// Runs after every parsed header, valid or not, and dumps the full
								// XML to standard output.
								System.out.println("Estrutuctura del xml Registro Control: "+ xmlRegistroEncabezadoDomiciliacionLayout.xmlText());
							}
						}
					}
					else{
						// A second type 1 line ends validation at once. The response then holds
						// only this message; the messages gathered so far, the length errors and
						// the model are not attached.
						error.setError(true);
		                error.setMensaje("No puede existir mas de un registro tipo 1");
					    respuestaXml.setErrorValida(error);
					    return respuestaXml;
					}	
					
					break;
					
				case 2:
					// A detail is accepted in order only after a header flag. registroDos is set
					// before the length test, so even a detail of the wrong length satisfies the
					// summary's ordering check.
					if(registroUno.equals("1")){
						registroDos = "1";
						if(registro.length() > 400){
							mensajesErrorLongitud.append("Linea: "+numeroLinea+" >> contiene m\u00e1s de 400 posiciones que son la permitidas para el Registro de Detalle\n");
							errorLongitud.setError(true);
						}
						else{
							if(registro.length() < 400){
								errorLongitud.setError(true);
								mensajesErrorLongitud.append("Linea "+numeroLinea+" >> contiene menos de 400 posiciones que son la permitidas para el Registro de Detalle\n");
							}
							else{
								// Reset for each detail, so one bad detail does not stop later
								// details from being counted.
								errorDetalle = false;
								RegistroDetallelayoutDomiciliacionDocument xmlRegistroDetalleLayout = null;
								// Unlike the header and summary, each detail gets its own
								// document, so schema validation and the printed XML cover only
								// the current line.
								xmlRegistroDetalleLayout = RegistroDetallelayoutDomiciliacionDocument.Factory.newInstance();
								RegistroDetallelayoutDomiciliacionDocument.RegistroDetallelayoutDomiciliacion layoutRegistroDetalleDomiciliacion = null;
								layoutRegistroDetalleDomiciliacion = xmlRegistroDetalleLayout.addNewRegistroDetallelayoutDomiciliacion();
								try {
										recDetalle = new DetalleDomiciliacion();
										
										recDetalle.setTipoRegistroDetalle(registro.substring(0, 2));
										recDetalle.setNoSecuenciaDetalle(registro.substring(2, 9));
										recDetalle.setCodigoOperacionDetalle(registro.substring(9, 11));
										recDetalle.setCodigoDivisaDetalle(registro.substring(11, 13));
										// Stored here as the raw 15 digits for the schema check.
										// It is reformatted with a decimal point only after the
										// detail is accepted.
										recDetalle.setImporteOperacionDetalle(registro.substring(13, 28));
										recDetalle.setFechaLiquidacionDetalle(registro.substring(28, 36));
										recDetalle.setContadorReintentoDetalle(registro.substring(36, 42));
										recDetalle.setUsoFuturoDetalle(registro.substring(42, 60));
										recDetalle.setTipoOperacionDetalle(registro.substring(60, 62));
										recDetalle.setFechaVencimientoDetalle(registro.substring(62, 70));
										recDetalle.setBancoReceptorClienteDetalle(registro.substring(70, 73));
										recDetalle.setTipoCuentaClienteDetalle(registro.substring(73, 75));
										recDetalle.setNumeroCuentaClienteDetalle(registro.substring(75, 95));
										recDetalle.setNombreClienteDetalle(registro.substring(95, 135));
										recDetalle.setReferenciaServicioEmisorDetalle(registro.substring(135, 175));
										recDetalle.setNombreTitularServicio(registro.substring(175, 215));
										recDetalle.setImporteIvaOpercionDetalle(registro.substring(215, 230));
										recDetalle.setReferenciaNumericaEmisorDetalle(registro.substring(230, 237));
										recDetalle.setReferenciaLeyendaEmisorDetalle(registro.substring(237, 277));
										recDetalle.setMotivoDevolucionDetalle(registro.substring(277, 279));
										recDetalle.setUsoFuturoDosDetalle(registro.substring(279, 300));
										recDetalle.setDigitoVerificadorDetalle(registro.substring(300, 302));
										recDetalle.setNumeroCorteDetalle(registro.substring(302, 304));
										recDetalle.setIndicadorPagoDetalle(registro.substring(304, 305));
										recDetalle.setAutorizacionBancoDetalle(registro.substring(305, 311));
										recDetalle.setFechaAplicacionDetalle(registro.substring(311, 319));
										recDetalle.setSecuencialArchivoOriginalDetalle(registro.substring(319, 321));
										recDetalle.setReferenciaUnoDetalle(registro.substring(321, 341));
										recDetalle.setReferenciaDosDetalle(registro.substring(341, 361));
										recDetalle.setReferenciaTresDetalle(registro.substring(361, 381));
										recDetalle.setUsoFuturoEndLineDetalle(registro.substring(381, 400));
										
										RegistroDetalleDomiciliacion registroDetalle = null;
										registroDetalle = layoutRegistroDetalleDomiciliacion.addNewRegistroDetalleDomiciliacion();
										
										registroDetalle.setTipoRegistro(recDetalle.getTipoRegistroDetalle());
										registroDetalle.setNumeroSecuencia(recDetalle.getNoSecuenciaDetalle());
										registroDetalle.setCodigoOperacion(recDetalle.getCodigoOperacionDetalle());
										registroDetalle.setCodigoDivisa(recDetalle.getCodigoDivisaDetalle());
										registroDetalle.setImporteOperacion(recDetalle.getImporteOperacionDetalle());
										registroDetalle.setFechaLiquidacion(recDetalle.getFechaLiquidacionDetalle());
										registroDetalle.setContadorReintento(recDetalle.getContadorReintentoDetalle());
										registroDetalle.setUsoFuturoUno(recDetalle.getUsoFuturoDetalle());
										registroDetalle.setTipoOperacion(recDetalle.getTipoOperacionDetalle());
										registroDetalle.setFechaVencimiento(recDetalle.getFechaVencimientoDetalle());
										registroDetalle.setBancoReceptor(recDetalle.getBancoReceptorClienteDetalle());
										registroDetalle.setTipoCuentaCliente(recDetalle.getTipoCuentaClienteDetalle());
										registroDetalle.setNumeroCuentaCliente(recDetalle.getNumeroCuentaClienteDetalle());
										registroDetalle.setNombreCliente(recDetalle.getNombreClienteDetalle());
										registroDetalle.setReferenciaServicioEmisor(recDetalle.getReferenciaServicioEmisorDetalle());
										registroDetalle.setNombreTitularServicio(recDetalle.getNombreTitularServicio());
										registroDetalle.setIvaOperacion(recDetalle.getImporteIvaOpercionDetalle());
										registroDetalle.setReferenciaNumericaEmisor(recDetalle.getReferenciaNumericaEmisorDetalle());
										registroDetalle.setReferenciaLeyendaEmisor(recDetalle.getReferenciaLeyendaEmisorDetalle());
										registroDetalle.setMotivoDevolucion(recDetalle.getMotivoDevolucionDetalle());
										registroDetalle.setUsoFuturoDos(recDetalle.getUsoFuturoDosDetalle());
										registroDetalle.setDigitoVerificador(recDetalle.getDigitoVerificadorDetalle());
										registroDetalle.setNumeroCorte(recDetalle.getNumeroCorteDetalle());
										registroDetalle.setIndicadorPago(recDetalle.getIndicadorPagoDetalle());
										registroDetalle.setAutorizacionBanco(recDetalle.getAutorizacionBancoDetalle());
										registroDetalle.setFechaAplicacion(recDetalle.getFechaAplicacionDetalle());
										registroDetalle.setSecuencialArchivo(recDetalle.getSecuencialArchivoOriginalDetalle());
										registroDetalle.setReferenciaUno(recDetalle.getReferenciaUnoDetalle());
										registroDetalle.setReferenciaDos(recDetalle.getReferenciaDosDetalle());
										registroDetalle.setReferenciaTres(recDetalle.getReferenciaTresDetalle());
										registroDetalle.setUsoFuturoTres(recDetalle.getUsoFuturoEndLineDetalle());
																							
																				
										// Each failing rule adds its own message, so one line can
										// report several problems.
										if(!validaDomiciliacion.validBancoDomi(recDetalle.getBancoReceptorClienteDetalle())){
											mensajesError.append("Linea: "+numeroLinea+" >> El valor de "+recDetalle.getBancoReceptorClienteDetalle()+" No es una Clave de Banco v\u00e1lida \n");
											error.setError(true);
											errorDetalle = true;
										}
										if(!validaDomiciliacion.validEspacios(recDetalle.getNombreClienteDetalle())){
											mensajesError.append("Linea: "+numeroLinea+" >> El Nombre del Cliente es obligatorio \n");
											error.setError(true);
											errorDetalle = true;
										}
										if(!validaDomiciliacion.validEspacios(recDetalle.getReferenciaServicioEmisorDetalle())){
											mensajesError.append("Linea: "+numeroLinea+" >> La Referencia del Servicio es obligatoria \n");
											error.setError(true);
											errorDetalle = true;
										}
										if(!validaDomiciliacion.validEspacios(recDetalle.getNombreTitularServicio())){
											mensajesError.append("Linea: "+numeroLinea+" >> El Nombre del Titular es obligatorio \n");
											error.setError(true);
											errorDetalle = true;
										}
										if(!validaDomiciliacion.validEspacios(recDetalle.getReferenciaLeyendaEmisorDetalle())){
											mensajesError.append("Linea: "+numeroLinea+" >> La Referencia de Leyenda del Emisor es obligatoria \n");
											error.setError(true);
											errorDetalle = true;
										}
										
										// This uses the same serialize, parse and validate round
										// trip as the header, with a fresh error list for this
										// line.
										RegistroDetallelayoutDomiciliacionDocument myDoc = RegistroDetallelayoutDomiciliacionDocument.Factory.parse(xmlRegistroDetalleLayout.xmlText());
										ArrayList validationErrors = new ArrayList();
										validationOptions.setErrorListener(validationErrors);
										boolean isValid = myDoc.validate(validationOptions);
										if(!isValid){
											Iterator iter = validationErrors.iterator();
											while(iter.hasNext()){
								                mensajesError.append("Linea: "+numeroLinea+" >> "+((XmlValidationError) iter.next()).getMessage() + "\n");
								                
								            }
								            error.setError(true);
										}
										else{
											// Only a detail that passes both the schema and every
											// rule is counted toward the totals and added to the
											// model.
											if(!errorDetalle){
												// Amounts carry two implied decimals
												recDetalle.setImporteOperacionDetalle(registro.substring(13, 26)+"."+registro.substring(26, 28));
												recDetalle.setImporteIvaOpercionDetalle(registro.substring(215, 228)+"."+registro.substring(228, 230));
												// new Double parses the decimal string, adding
												// 123.45 in the example above. The double sum is
												// rounded to two places only in the final check.
												sumaTotal = sumaTotal+new Double(recDetalle.getImporteOperacionDetalle());
												registrosDetalle.add(recDetalle);
												// Counts only accepted details, matching what is
												// summed in sumaTotal.
												totaldeOperaciones++;
											}											
										}	
																					
									}
									catch (XmlException xmle) {
										error.setError(true);
										mensajesError.append("Error con el archivo xml Registro Global ");
										System.out.println("Error en el archivo Registro Global "+xmle.getMessage());
										
									}
									System.out.println("Estrutuctura del xml Registro Detalle: "+ xmlRegistroDetalleLayout.xmlText());								
																								
							}
						}					
					}
					else{						
						error.setError(true);
		                error.setMensaje("Los tipos de registro del archivo no estan en orden");
					    respuestaXml.setErrorValida(error);
					    return respuestaXml;
					}
									
					break;
					
				case 9:
					// A second summary and a summary before any detail both end the method early.
					// The duplicate test is done first.
					if(registroNueve.equals("0")){
						if(registroDos.equals("1")){
							// As with the header, the flag is set before the length test, so a
							// summary of the wrong length still counts as present.
							registroNueve = "1";
							if(registro.length() > 400){
								mensajesErrorLongitud.append("Linea: "+numeroLinea+" >> contiene m\u00e1s de 400 posiciones que son la permitidas para el Registro de Sumario\n");
								errorLongitud.setError(true);
							}
							else{
								if(registro.length() < 400){
									errorLongitud.setError(true);
									mensajesErrorLongitud.append("Linea "+numeroLinea+" >> contiene menos de 400 posiciones que son la permitidas para el Registro de Sumario\n");	
								}
								else{
									try {
											SumarioDomiciliacion sumario = new SumarioDomiciliacion();
											
											sumario.setTipoRegistroSumario(registro.substring(0, 2));
											sumario.setNumeroSecuenciaSumario(registro.substring(2, 9));
											sumario.setCodigoOperacionSumario(registro.substring(9, 11));
											sumario.setNumeroBloqueSumario(registro.substring(11, 18));
											sumario.setNumeroOperacinoesSumario(registro.substring(18, 25));
											// The declared count (7 characters) and amount (18
											// characters) are captured before schema validation,
											// so the final comparison uses them even if the
											// summary fails its schema.
											totalOperaciones = sumario.getNumeroOperacinoesSumario();
											sumario.setImporteTotalOperacionesSumario(registro.substring(25, 43));
											importeGlobal = sumario.getImporteTotalOperacionesSumario();
											sumario.setUsoFuturoUnoSumario(registro.substring(43, 60));
											sumario.setUsoFuturoDosSumario(registro.substring(60, 300));
											sumario.setUsoFuturoTresSumario(registro.substring(300,400));
											
											RegistroSumarioDomiciliacion sumarioDomiciliacion = null;
											// Appended to the summary root created before the
											// loop; this is reached at most once per call.
											sumarioDomiciliacion = layoutRegistroSumario.addNewRegistroSumarioDomiciliacion();
											
											sumarioDomiciliacion.setTipoRegistro(sumario.getTipoRegistroSumario());
											sumarioDomiciliacion.setNumeroSecuencia(sumario.getNumeroSecuenciaSumario());
											sumarioDomiciliacion.setCodigoOperacion(sumario.getCodigoOperacionSumario());
											sumarioDomiciliacion.setNumeroBloque(sumario.getNumeroBloqueSumario());
											sumarioDomiciliacion.setNumeroOperaciones(sumario.getNumeroOperacinoesSumario());
											sumarioDomiciliacion.setImporteTotalOperaciones(sumario.getImporteTotalOperacionesSumario());
											sumarioDomiciliacion.setUsoFuturoUno(sumario.getUsoFuturoUnoSumario());
											sumarioDomiciliacion.setUsoFuturoDos(sumario.getUsoFuturoDosSumario());
											sumarioDomiciliacion.setUsoFuturoTres(sumario.getUsoFuturoTresSumario());
											
											RegistroSumariolayoutDomiciliacionDocument myDoc = RegistroSumariolayoutDomiciliacionDocument.Factory.parse(xmlRegistroSumarioLayout.xmlText());
											ArrayList validationErrors = new ArrayList();
											validationOptions.setErrorListener(validationErrors);
											boolean isValid = myDoc.validate(validationOptions);
											if(!isValid){
												Iterator iter = validationErrors.iterator();
												while(iter.hasNext()){
									                mensajesError.append("Linea: "+numeroLinea+" >> "+((XmlValidationError) iter.next()).getMessage() + "\n");
									                
									            }
									            error.setError(true);
											}
											else{
												// The summary reaches the model only when its schema
												// validation passes.
												domiciliacion.setSumario(sumario);
											}
														
										}
										catch (XmlException xmle) {
											error.setError(true);
											mensajesError.append("Error con el archivo xml Registro Global ");
											System.out.println("Error en el archivo Registro Global "+xmle.getMessage());
											
										}
										System.out.println("Estrutuctura del xml Registro Total: "+ xmlRegistroSumarioLayout.xmlText());
											  										
								}
							}
													
						}
						else{		
							// A summary seen before any detail line stops processing with an
							// ordering message.
							error.setError(true);
							error.setMensaje("Los tipos de registro del archivo no estan en orden");
						    respuestaXml.setErrorValida(error);
						    return respuestaXml;
						}						
					}
					else{
						error.setError(true);
		                error.setMensaje("No puede existir mas de un registro tipo 9");
					    respuestaXml.setErrorValida(error);
					    return respuestaXml;
					}
					
					break;
				
				// An unknown two-digit type marks the error but does not stop the loop, so every
				// such line gets its own message.
				default:
					error.setError(true);
					mensajesError.append("Linea "+numeroLinea+" No corresponde con ning\u00fan Tipo de Registro \n");
					break;
				}
				numeroLinea++;			
			}
			// Reached only when the loop ends without an IOException. Only accepted details are in
			// this list.
			domiciliacion.setDetalles(registrosDetalle);
			// Closing the outermost stream also closes the wrapped file stream.
			in.close();
		}
		catch (IOException e) {
			// Any read failure, including a missing file, leaves the three flags as they were, and
			// the structure check below then also reports the missing record types.
			error.setError(true);
			mensajesError.append("Error con la lectura del Archivo");
			System.out.println("Error: " + e.getMessage());
		}
		
		// Each digit flags whether a record of type 1, 2 and 9 was found
		String estructura = registroUno+registroDos+registroNueve;
		switch(new Integer(estructura)){
			case 0: 
				error.setError(true);
				mensajesError.append("No contiene ningun tipo de Registro [1,2,9]");
				break;
			case 1:
				error.setError(true);
				mensajesError.append("No contiene ningun tipo de Registro [1,2]");
				break;
			case 10: 
				error.setError(true);
				mensajesError.append("No contiene ningun tipo de Registro [1,9]");
				break;
			case 11: 
				error.setError(true);
				mensajesError.append("No contiene ningun tipo de Registro [1]");
				break;
			case 100: 
				error.setError(true);
				mensajesError.append("No contiene ningun tipo de Registro [2,9]");
				break;
			case 101: 
				error.setError(true);
				mensajesError.append("No contiene ningun tipo de Registro [2]");
				break;
			case 110: 
				error.setError(true);
				mensajesError.append("No contiene ningun tipo de Registro [9]");
				break;
			// All three record types were seen. The totals are compared only if no content error
			// has been raised, because a rejected detail would otherwise show up as a false
			// mismatch.
			case 111:
				if(!error.getError()){
					// The detail sum is rounded to two decimals and formatted by the UtilString
					// helpers. It is then compared by exact string equality with the 18 raw
					// summary characters, so the field must match the helper output character for
					// character.
					String suma = UtilString.importeToChar(UtilString.SumaRedondeada(UtilsNumerics.redondear(sumaTotal,2)), 16, 2);
					if (!importeGlobal.equals(suma)){
						error.setError(true);
						mensajesError.append("El importe Global no corresponde debe ser de "+suma+"\n");
					}
					// The accepted-detail count is padded by rellenaCeros to width 7 and compared
					// as a string with the 7-character summary field.
					if(!totalOperaciones.equals(UtilString.rellenaCeros(totaldeOperaciones+"", 7, 1))){
						error.setError(true);
						mensajesError.append("El numero de Operaciones debe ser de "+totaldeOperaciones+"\n");
					}
				}
				break;
			// Any other value cannot arise from three "0"/"1" flags, so nothing is added.
			default:
				break;
		}
		
		// Both messages are set only here, after every line and the structure check have added to
		// their buffers.
		error.setMensaje(mensajesError.toString());
		errorLongitud.setMensaje(mensajesErrorLongitud.toString());

	    // Holds whatever passed: a header and a summary only if valid, and the list of accepted
	    // details.
	    respuestaXml.setLayoutDomiciliacion(domiciliacion);
	    respuestaXml.setErrorValida(error);
	    respuestaXml.setErrorLongitud(errorLongitud);
	    // This debug print reads the detail list back from the response, so it relies on
	    // setDetalles having run after the loop.
	    System.out.println("Datos Detalle Origen  "+ respuestaXml.getLayoutDomiciliacion().getDetalles().size());
	    return respuestaXml;
	}

}
