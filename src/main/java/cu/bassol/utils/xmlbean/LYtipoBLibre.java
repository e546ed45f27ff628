/*
 * Turns a fixed-width text file into the records of an OperacionesReferenciadasVO, using two
 * comma-separated layout texts that give each field's name, line and 1-based column range. The
 * single method first reads the header lines of the file to fill a control record and a global
 * record, which start from defaults taken from DatosGenerales. It then rereads the file from its
 * first line and builds one detail record for each line in the detail range. Each record is copied
 * into an XMLBeans document, serialized, parsed back and schema-validated. Validation failures
 * collect as text in one Error, while a line too short for its fields ends the call at once.
 */
package cu.bassol.utils.xmlbean;

import cu.bassol.model.convertir.ParametroFormatoLibre;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.opreferenciadas.DatosGenerales;
import cu.bassol.model.opreferenciadas.OperacionesReferenciadasVO;
import cu.bassol.model.opreferenciadas.RegistroDetalleB9;
import cu.bassol.utils.Fecha;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.ValidaOrdenesPagoReferenciadas;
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

import noNamespace.RegistroControlB9;
import noNamespace.RegistroControllayoutB9Document;
import noNamespace.RegistroDetallelayoutB9Document;
import noNamespace.RegistroGlobalB9;
import noNamespace.RegistroGloballayoutB9Document;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;

/**
 * Has no fields; all working state is local to validaRegistro and is built anew on each call.
 */
public class LYtipoBLibre {


	/**
	 * Each line of datosGeneral must read 'name,line,start-end' and each line of datosDetalle
	 * 'name,startLine-endLine,start-end'. Lines are offset by parametros.getLineasIniciales(), and
	 * columns are 1-based and inclusive. A field is taken with substring(start - 1, end), so
	 * '3-14' yields the 12 characters in columns 3 to 14. A layout line with fewer than three
	 * comma parts, or with a non-numeric number, is not caught and leaves the method as a runtime
	 * exception. hasDecimal tells whether detail amounts carry a decimal part in the text.
	 */
	public RespuestaValidaLayout validaRegistro(ParametroFormatoLibre parametros,
			String datosGeneral, String datosDetalle, DatosGenerales datosGenerales, boolean hasDecimal) {

		// The file is opened twice below, once for the header lines and once for the detail lines.
		File archivoProcesar = new File(parametros.getFile());// Archivo a Procesar
		// One Error gathers the flag from every check. Its message is set from mensajesError only
		// at the end, except on the early returns, which set their own message.
		cu.bassol.utils.Error error = new cu.bassol.utils.Error();
		StringBuffer mensajesError = new StringBuffer(); // Mensajes de Error
		OperacionesReferenciadasVO formatoB9 = new OperacionesReferenciadasVO();
		RegistrodeControl datosControl = new RegistrodeControl();
		RegistroGlobal datosGlobal = new RegistroGlobal();
		RegistroDetalleB9 regDetalleB = null;
		// Raw list of RegistroDetalleB9 entries, added only for lines whose detail document
		// validates.
		List registrosDetalleB = new ArrayList();
		RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();
		
		// Defaults from datosGenerales: any field that the layout does not place on a header line
		// that is read keeps these values.
		datosControl.setNumeroIdentificacionClienteControl(datosGenerales
				.getNumeroCliente()); // Datos que se pasan para el control del Layout
		datosControl.setFechaPagoControl(datosGenerales.getFechaPago());
		datosControl.setSecuencialArchivoControl(datosGenerales
				.getSecuencialArchivo());
		datosControl.setNombreEmpresaControl(datosGenerales.getRazonSocial());
		datosControl.setDescripcionArchivoControl(datosGenerales
				.getDescripcionArchivo());
		datosControl.setCaracteristicasArchivoControl(datosGenerales
				.getCaracteristicasArchivo());
		datosControl.setEmisor(datosGenerales.getEmisor());
		
		datosGlobal.setNoSucursalGlobal(datosGenerales.getNoSucursal());
		datosGlobal.setNoCuentaGlobal(datosGenerales.getNoCuenta());
		
			String registro; // Cadena que contendra el registro
			int numeroLinea = 1; // Numero de Linea en que se esta
			// Set to 1 when the description starts with the //MD marker, so the marker can be put
			// back after validation.
			int md = 0;
			int i = 0;
			try {
				FileInputStream fstream = new FileInputStream(archivoProcesar);// Abrir
				// el
				// archivo
				DataInputStream in = new DataInputStream(fstream);// Objeto de
				// Entrada
				BufferedReader br = new BufferedReader(
						new InputStreamReader(in));// Binario a Caracteres
				// One options object serves every validation below; each use installs a fresh
				// error list so that one document's errors are not reported again for the next.
				XmlOptions validationOptions = new XmlOptions();// Definición de
				// opciones
				// de validación
				// xml
				// Definicion de RegistroControl
				RegistroControllayoutB9Document xmlRegistroControlLayout = null;
				xmlRegistroControlLayout = RegistroControllayoutB9Document.Factory
						.newInstance();
				RegistroControllayoutB9Document.RegistroControllayoutB9 layoutRegistroControlB9 = null;
				// The layout document wraps a single control record, which is added once header
				// parsing finishes.
				layoutRegistroControlB9 = xmlRegistroControlLayout
						.addNewRegistroControllayoutB9();
				// Definicion de RegistroGlobal
				RegistroGloballayoutB9Document xmlRegistroGlobalLayout = null;
				xmlRegistroGlobalLayout = RegistroGloballayoutB9Document.Factory
						.newInstance();
				RegistroGloballayoutB9Document.RegistroGloballayoutB9 layoutRegistroGlobalB9 = null;
				layoutRegistroGlobalB9 = xmlRegistroGlobalLayout
						.addNewRegistroGloballayoutB9();
				// / Termina la definición

				// / Recuperación de Datos Generales
				// recorre el layout general para obtener el rango de recorrido
				BufferedReader reader = new BufferedReader(new StringReader(
						datosGeneral));// Puntero al Layout
				String str;
				String[] campo;
				// Both bounds start just past the skipped initial lines. The scan below raises
				// rangoIniFinal to the largest line value it parses, and that value is the number
				// of file lines the first pass reads.
				int rangoIniGeneral = parametros.getLineasIniciales() + 1;
				int rangoIniFinal = parametros.getLineasIniciales() + 1;
				
				while ((str = reader.readLine()) != null) {
					campo = str.split(",");
					// Recorre los campos de una linea por el numero de linea
					String[] rango = campo[2].split("-");
					if (Integer.parseInt(parametros.getLineasIniciales()
							+ campo[1]) != rangoIniGeneral) {
						if (Integer.parseInt(parametros.getLineasIniciales()
								+ campo[1]) > rangoIniFinal) {
							rangoIniFinal = Integer
									.parseInt(parametros.getLineasIniciales()
											+ campo[1]);
						}

					}
				}
				
				// linea is the file line that a layout field belongs to: the initial-line offset
				// plus the field's layout line.
				int linea=0;
				// Ciclo principal
				for (i = 0; i < rangoIniFinal; i++) {// Recorre las lineas
					// de datos generales del archivo
					registro = br.readLine();
					// A line past the end of the file is read as an empty one, so its fields are
					// reported as incomplete.
					if (registro == null)
						registro = "";
					// The layout text is reread for every file line, and each field acts only when
					// its line equals numeroLinea, so each layout entry is applied to one file
					// line only.
					reader = new BufferedReader(new StringReader(datosGeneral));
					while ((str = reader.readLine()) != null) {
						campo = str.split(",");
						// Recorre los campos de una linea por el numero de linea
						String[] rango = campo[2].split("-");
						
						linea=parametros.getLineasIniciales()
						+ Integer.parseInt(campo[1]);
											
						// Recorre Campo por Campo
						try {
							if (campo[0].equals("Número de Cliente") && linea==numeroLinea) {
								datosControl.setNumeroIdentificacionClienteControl(registro.substring((Integer.parseInt(rango[0]) - 1), (Integer.parseInt(rango[1]))));
							}
							// A 6-character date is rewritten through Fecha.getFechaFormateada
							// with format code 17, and an 8-character date is kept as is. Any
							// other length leaves the default date from datosGenerales.
							if (campo[0].equals("Fecha de Pago") && linea==numeroLinea) {
								String fecha = registro.substring((Integer
										.parseInt(rango[0]) - 1), (Integer
										.parseInt(rango[1])));
								if (fecha.length() == 6) {
									datosControl
											.setFechaPagoControl(Fecha.getFechaFormateada(fecha, 17));
								}

								if (fecha.length() == 8) {
									datosControl
											.setFechaPagoControl(fecha);
								}
							}
							// The sequence number goes through rellenaCeros with width 4, the same
							// width the control record uses later.
							if (campo[0].equals("Secuencial del Archivo") && linea==numeroLinea) {
								datosControl.setSecuencialArchivoControl(UtilString
										.rellenaCeros(
												registro
														.substring(
																(Integer
																		.parseInt(rango[0]) - 1),
																(Integer
																		.parseInt(rango[1]))),
												4,1));
							}
							if (campo[0].equals("Nombre de la Empresa") && linea==numeroLinea) {
								datosControl.setNombreEmpresaControl(registro
										.substring((Integer.parseInt(rango[0]) - 1),
												(Integer.parseInt(rango[1]))));
							}
							if (campo[0].equals("Descripción del Archivo") && linea==numeroLinea) {
								datosControl
										.setDescripcionArchivoControl(registro
												.substring((Integer
														.parseInt(rango[0]) - 1),
														(Integer
																.parseInt(rango[1]))));
							}
							if (campo[0].equals("Característica del Archivo") && linea==numeroLinea) {
								datosControl
										.setCaracteristicasArchivoControl(registro
												.substring((Integer
														.parseInt(rango[0]) - 1),
														(Integer
																.parseInt(rango[1]))));
							}
							if (campo[0].equals("Emisor") && linea==numeroLinea) {
								String val = registro
										.substring((Integer
												.parseInt(rango[0]) - 1),
												(Integer.parseInt(rango[1])));
								
								datosControl
										.setEmisor(val);
								val=null;

							}
							
							// Branch and account go to the global record with widths 4 and 20, the
							// widths used again when the global bean is filled.
							if (campo[0].equals("Sucursal")  && linea==numeroLinea) {
								datosGlobal.setNoSucursalGlobal(UtilString.rellenaCeros(
										registro
										.substring((Integer
												.parseInt(rango[0]) - 1),
												(Integer.parseInt(rango[1]))),4,1));
							}
							if (campo[0].equals("Número Cuenta")  && linea==numeroLinea) {
								datosGlobal.setNoCuentaGlobal(UtilString.rellenaCeros(
										registro
										.substring((Integer
												.parseInt(rango[0]) - 1),
												(Integer.parseInt(rango[1]))),20,1));
							}
							
						} catch (StringIndexOutOfBoundsException se) {
							// A field whose columns run past the end of its line stops the whole
							// validation here. This includes every field on a line beyond the end
							// of the file. The response then holds only this error, with no layout
							// attached.
							error.setError(true);
							error.setMensaje("Linea " + numeroLinea
									+ " incompleta faltan datos");
							respuestaXml.setErrorValida(error);
							return respuestaXml;
						}
						
					}
					// numeroLinea tracks the 1-based file line, so after the loop it is one past
					// the last header line read. The control and global messages below report that
					// number.
					numeroLinea++; // Incrementa el Contador
				}
				// Only this reader is closed here; the second pass opens a new stream on the same
				// file.
				br.close();

				// Validacion de los datos obtenidos de Registro Control
				try {
					RegistroControlB9 registroControl = null;
					registroControl = layoutRegistroControlB9
							.addNewRegistroControlB9();
					// A fixed record type and constant codes are set alongside the parsed values.
					// The text values are brought to fixed widths through UtilString before
					// validation.
					registroControl
							.setTipoRegistroControl("1");
					registroControl.setNumeroCliente(UtilString.rellenaCeros(
							datosControl.getNumeroIdentificacionClienteControl(), 12, 1));
					registroControl.setFechaPago(datosControl
							.getFechaPagoControl());
					registroControl.setSecuencialArchivo(UtilString
							.rellenaCeros(
									datosControl.getSecuencialArchivoControl(),
									4, 1));
					registroControl.setRazonSocial(UtilString.rellenaEspacios(
							datosControl.getNombreEmpresaControl(), 36,
							2));
					registroControl.setDescripcion(UtilString.rellenaEspacios(
							datosControl.getDescripcionArchivoControl(), 20,
							2));
					registroControl
							.setNaturaleza("09");
					registroControl.setFiller(UtilString.rellenaEspacios("", 40,
							2));
					registroControl
							.setVersion("B");
					registroControl.setVolumen("0");
					registroControl.setCaracteristicas(datosControl
							.getCaracteristicasArchivoControl());

					// These business checks only add messages and set the flag. Processing goes
					// on, so every problem with the control record is reported together.
					if (!ValidaOrdenesPagoReferenciadas
							.validFechaPago(registroControl.getFechaPago())) {
						mensajesError.append("Linea: " + numeroLinea
								+ " >> La Fecha "
								+ registroControl.getFechaPago()
								+ " No es válida \n");
						error.setError(true);
					}

					if (!ValidaOrdenesPagoReferenciadas
							.validCliente(registroControl.getNumeroCliente())) {
						mensajesError.append("Linea: " + numeroLinea
								+ " >> El Número de Cliente "
								+ registroControl.getNumeroCliente()
								+ " No es válido \n");
						error.setError(true);
					}

					if (!ValidaOrdenesPagoReferenciadas
							.validEspacios(registroControl.getRazonSocial())) {
						mensajesError.append("Linea: " + numeroLinea
								+ " >> El Nombre de la Empresa es obligatorio \n");
						error.setError(true);
					}
					if (!ValidaOrdenesPagoReferenciadas
							.validEspacios(registroControl.getDescripcion())) {
						mensajesError.append("Linea: " + numeroLinea
								+ " >> La Descripción es obligatoria \n");
						error.setError(true);
					}

					/**
					 * * Validación para el caso de layouts de Macrodispersión
					 * ***
					 */
					if (registroControl.getDescripcion().substring(0, 4)
							.equals("//MD")) {
						// A leading //MD marker is removed and the remaining text widened again to
						// 20 before validation, and md remembers that the marker was there.
						registroControl.setDescripcion(UtilString
								.rellenaEspacios(registroControl.getDescripcion()
										.replace("//MD", ""), 20,
										2));
						md = 1; // Añade una Clave de Macrodispercion
					}
					
					// The bean is serialized with xmlText and parsed back, and validation runs on
					// the parsed copy. A parse failure goes to the XmlException handler below,
					// which skips the global and detail records.
					RegistroControllayoutB9Document myDoc = RegistroControllayoutB9Document.Factory
							.parse(xmlRegistroControlLayout.xmlText()); // parsea
					// al
					// documento

					ArrayList validationErrors = new ArrayList(); // Objeto
					// para el manejo de los errores de validación
					validationOptions.setErrorListener(validationErrors);
					boolean isValid = myDoc.validate(validationOptions); // Obtiene
					// el
					// estatus
					// de la
					// validación

					if (!isValid) {
						// Each schema error becomes one message line, prefixed with the current
						// line number.
						Iterator iter = validationErrors.iterator();
						XmlValidationError erroXml;
						while (iter.hasNext()) {
							erroXml = ((XmlValidationError) iter.next());
							mensajesError
									.append("Linea: " + numeroLinea + " >> "
											+ erroXml.getMessage() + "\n");
						}

						error.setError(true);
					} else {
						/** Validación para el caso de layouts de Macrodispersión */
						if(md==1){
							// With the marker, the description becomes //MD plus its first 16
							// characters, so 4 plus 16 keeps the 20-character width.
							registroControl.setDescripcion("//MD"+ registroControl.getDescripcion().substring(0, 16));
						}
						// What is stored is datosControl, which holds the values as read rather
						// than the padded bean. It is stored only when the schema accepts the
						// control record.
						formatoB9.setRecControl(datosControl);
					}
					
					RegistroGlobalB9 registroGlobal = null;
					registroGlobal = layoutRegistroGlobalB9
							.addNewRegistroGlobalB9();
					// The global record is built even when the control record failed, so its
					// errors are reported in the same call. The amount and the codes are
					// constants; only the branch and account come from the file or from the
					// defaults.
					registroGlobal
							.setTipoRegistroGlobal("2");

					registroGlobal
							.setTipoOperacion("1");

					registroGlobal
							.setMoneda("001");

					registroGlobal.setImporte("000000000000000000");

					registroGlobal
							.setTipoCuenta("01");

					registroGlobal.setSucursal(UtilString.rellenaCeros(
							datosGlobal.getNoSucursalGlobal(), 4, 1));

					
					registroGlobal.setCuenta(UtilString.rellenaCeros(
							datosGlobal.getNoCuentaGlobal(), 20, 1));

					registroGlobal.setFiller(UtilString.rellenaEspacios("", 20,
							2));

					// parsea al documento
					RegistroGloballayoutB9Document myDocG = RegistroGloballayoutB9Document.Factory
							.parse(xmlRegistroGlobalLayout.xmlText());

					// Obtiene las excepciones de validación generadas por el
					// documento de XML
					validationErrors = new ArrayList();
					validationOptions.setErrorListener(validationErrors);

					// Obtiene el estado de la validación.
					isValid = myDocG.validate(validationOptions);

					if (!isValid) {// Inspecciona las excepciones generadas
						// Itera sobre los errores de validación
						Iterator iter = validationErrors.iterator();
						XmlValidationError erroXml;
						while (iter.hasNext()) {
							erroXml = ((XmlValidationError) iter.next());
							mensajesError
									.append("Linea: " + numeroLinea + " >> "
											+ erroXml.getMessage() + "\n");
						}
						error.setError(true);
					} else {
						//Asigna el registro Global
						formatoB9.setRecGlobal(datosGlobal);
					}
					
					reader = new BufferedReader(new StringReader(datosDetalle));
					String[] rangoln = null;
					// recorre el layout del detalle para obtener el rango y linea de
					// recorrido
					while ((str = reader.readLine()) != null) {
						campo = str.split(",");
						// Recorre los campos de una linea por el numero de linea
						rangoln = campo[1].split("-");
						String[] rango = campo[2].split("-");
						rangoIniGeneral = parametros.getLineasIniciales()
								+ Integer.parseInt(rangoln[0]);
						rangoIniFinal = parametros.getLineasIniciales()
								+ Integer.parseInt(rangoln[1]);
					}

					// segunda pasada sobre el archivo con los datos de
					// RegistroDetalle
					numeroLinea = 1;
					// Rereading from the first line keeps i equal to the 1-based file line, which
					// the range check below depends on.
					fstream = new FileInputStream(archivoProcesar);// Abrir el
					// archivo
					in = new DataInputStream(fstream);// Objeto de Entrada
					// The loop below reads up to rangoIniFinal lines or to the end of the file,
					// whichever comes first. Lines before rangoIniGeneral are read only to advance
					// the count.
					br = new BufferedReader(new InputStreamReader(in));// Binario
					// a
					// Caracteres

					// Ciclo principal
					for (i = 1; i <= rangoIniFinal; i++) {// Recorre las lineas
						// hasta el final del rango del detalle
						RegistroDetallelayoutB9Document xmlRegistroDetalleLayout = null;
						// A new document for each line means each validation sees only the current
						// detail record.
						xmlRegistroDetalleLayout = RegistroDetallelayoutB9Document.Factory
								.newInstance();
						RegistroDetallelayoutB9Document.RegistroDetallelayoutB9 layoutRegistroDetalleB9 = null;
						layoutRegistroDetalleB9 = xmlRegistroDetalleLayout
								.addNewRegistroDetallelayoutB9();

						registro = br.readLine();
						if (registro == null) {
							break;
						}
						reader = new BufferedReader(
								new StringReader(datosDetalle));
						// consulta si ya se esta en el rango del detalle, para
						// validar los datos del registro detalle del layout
						if (i >= rangoIniGeneral) {

							// Every detail field is taken from every line in range, because the
							// line range in campo[1] is not checked for each field. Fields that
							// the layout does not name stay null and get defaults below.
							regDetalleB = new RegistroDetalleB9();
							while ((str = reader.readLine()) != null) {
								campo = str.split(",");
								// Recorre los campos de una linea por el numero
								// de linea
								rangoln = campo[1].split("-");
								String[] rango = campo[2].split("-");
								try {
									if (campo[0].equals("Importe")) {
										regDetalleB.setImporteDetalle(registro
												.substring((Integer
														.parseInt(rango[0]) - 1),
														(Integer
																.parseInt(rango[1]))));
									}
									if (campo[0].equals("Beneficiario")) {

										regDetalleB
												.setBeneficiarioDetalle(registro
														.substring(
																(Integer
																		.parseInt(rango[0]) - 1),
																(Integer
																		.parseInt(rango[1]))));
									
									}
									if (campo[0].equals("Tipo Operacion")) {
										regDetalleB
												.setTipoOperacionDetalle(registro
														.substring(
																(Integer
																		.parseInt(rango[0]) - 1),
																(Integer
																		.parseInt(rango[1]))));
									}

									if (campo[0].equals("Referencia")) {
										regDetalleB
												.setReferenciaDetalle(registro
														.substring(
																(Integer
																		.parseInt(rango[0]) - 1),
																(Integer
																		.parseInt(rango[1]))));
									}

									if (campo[0].equals("Fecha Caducidad")) {
										regDetalleB
												.setFechaCaducidadDetalle(registro
														.substring(
																(Integer
																		.parseInt(rango[0]) - 1),
																(Integer
																		.parseInt(rango[1]))));
									}

								} catch (StringIndexOutOfBoundsException se) {
									// As in the header pass, a short detail line ends the call
									// with only this error, and the detail records gathered so far
									// are not returned.
									error.setError(true);
									error.setMensaje("Linea " + numeroLinea
											+ " incompleta faltan datos "
											+ se.getMessage());
									respuestaXml.setErrorValida(error);
									return respuestaXml;
								}
							}
							// realiza validacion y datos del registro detalle
							try {
								noNamespace.RegistroDetalleB9 registroDetalle = null;
								registroDetalle = layoutRegistroDetalleB9
										.addNewRegistroDetalleB9();
								registroDetalle
										.setTipoRegistroDetalle("3");

								// The operation type read from the file is replaced with 07 in
								// both the bean and the stored record. The emitter always comes
								// from the control data.
								registroDetalle.setTipoOperacionDetalle("07");
								regDetalleB.setTipoOperacionDetalle("07");

								registroDetalle.setSucursal("0870");

								registroDetalle.setTipoOperacion("01");

								registroDetalle.setEmisor(UtilString
										.rellenaEspacios(datosControl
												.getEmisor(), 16,
												2));
												regDetalleB.setEmisorDetalle(datosControl.getEmisor());

								// validación para el importe
								if(regDetalleB.getImporteDetalle()==null){
									// A missing amount is sent as '0' widened to 17 plus '.00',
									// while the stored record keeps '0.0'.
									registroDetalle.setImporte(UtilString
											.rellenaCeros(
													"0",17,1)+".00");
									regDetalleB.setImporteDetalle("0.0");
								} else {
									String importe = "";
									if (hasDecimal) {
										if (regDetalleB.getImporteDetalle()
												.contains(".")) // tiene decimal
										{
											importe = regDetalleB
													.getImporteDetalle()
													.replace(".", ",");
											// Once the dot becomes a comma, the split gives the
											// integer and decimal parts. With one decimal digit,
											// as in '12.5', the result is '12' widened to 17, a
											// dot, and '5' widened to 2 with mode 2. With two or
											// more decimal digits the whole text, dot included, is
											// widened to 20.
											String[] dec = importe.split(",");
											if (dec[1].trim().length() == 1) {
												importe = UtilString
														.rellenaCeros(dec[0],
																17,
																1)
														+ "."
														+ UtilString
																.rellenaCeros(
																		dec[1]
																				.trim(),
																		2,
																		2);

											} else {
												importe = UtilString
														.rellenaCeros(
																regDetalleB
																		.getImporteDetalle(),
																20,
																1);
											}

										} else {
											// With no dot, the last two characters are the cents:
											// '12345' becomes '123' widened to 17, a dot and '45'.
											// The text needs at least two characters for these
											// substrings.
											importe = UtilString
													.rellenaCeros(
															regDetalleB
																	.getImporteDetalle()
																	.substring(
																			0,
																			regDetalleB
																					.getImporteDetalle()
																					.length() - 2),
															17,
															1)
													+ "."
													+ regDetalleB
															.getImporteDetalle()
															.substring(
																	regDetalleB
																			.getImporteDetalle()
																			.length() - 2,
																	regDetalleB
																			.getImporteDetalle()
																			.length());
										}
										// The stored record gets the same formatted amount as the
										// bean, in place of the raw text.
										registroDetalle.setImporte(importe);
										regDetalleB.setImporteDetalle(importe);	
									} else { //no tiene decimal
										// Without decimals the whole amount is the integer part,
										// so '12345' becomes '12345' widened to 17 plus '.00'.
										importe = UtilString
										.rellenaCeros(
												regDetalleB
														.getImporteDetalle(),
												17,
												1)+".00";
										
										registroDetalle.setImporte(importe);
										regDetalleB.setImporteDetalle(importe);
									}
								}
								registroDetalle
										.setFillerUno(UtilString
												.rellenaEspacios(
														"",
														34,
														2));
								
								//validación para beneficiario
								if(regDetalleB.getBeneficiarioDetalle()==null){
									// A missing beneficiary, reference or expiry date is sent as
									// blanks or zeros of the field width and stored as an empty
									// string, so the stored record holds no nulls for these
									// fields.
									registroDetalle
									.setBeneficiario(UtilString
											.rellenaEspacios(
													"",
													55,
													2));
									regDetalleB.setBeneficiarioDetalle("");
								} else {
									registroDetalle
									.setBeneficiario(UtilString
											.rellenaEspacios(
													regDetalleB
													.getBeneficiarioDetalle(),
													55,
													2));
								}

								registroDetalle
										.setFillerDos(UtilString
												.rellenaEspacios(
														"",
														40,
														2));

								registroDetalle.setBanco("0002");

								registroDetalle
										.setFillerTres(UtilString
												.rellenaEspacios(
														"",
														6,
														2));

								registroDetalle
										.setMoneda("001");

								registroDetalle
										.setTipoOperacion("1");
								
								regDetalleB.setTipoOrden("1");
								
								//realiza validación para la referencia
								if(regDetalleB.getReferenciaDetalle()==null){
									registroDetalle
									.setReferencia(UtilString
											.rellenaEspacios(
													"",
													20,
													2));
									regDetalleB.setReferenciaDetalle("");
								} else {
									registroDetalle
									.setReferencia(UtilString
											.rellenaEspacios(
													regDetalleB
													.getReferenciaDetalle(),
													20,
													2));
								}
								
								registroDetalle
										.setExclusivoBanamexUno(UtilString
												.rellenaEspacios(
														"1",
														10,
														2));

								registroDetalle
										.setExclusivoBanamexDos(UtilString
												.rellenaEspacios(
														"2",
														10,
														2));
								//realiza la validación de la fecha de caducidad
								if(regDetalleB.getFechaCaducidadDetalle()==null){
									registroDetalle
									.setFechaCaducidad(UtilString
											.rellenaCeros(
													"0",
													8,
													1));									
									regDetalleB.setFechaCaducidadDetalle("");
								} else {
									// A present expiry date is passed through unchanged, so
									// checking its length is left to the schema.
									registroDetalle.setFechaCaducidad(regDetalleB
											.getFechaCaducidadDetalle());
								}

								registroDetalle
										.setFillerCuatro(UtilString
												.rellenaEspacios(
														"",
														13,
														2));

								registroDetalle.setCerosUno(UtilString
										.rellenaCeros("0", 12,
												1));

								registroDetalle
										.setStatus("99");

								registroDetalle
										.setFillerCinco(UtilString
												.rellenaEspacios(
														"",
														31,
														2));

								registroDetalle.setCerosDos(UtilString
										.rellenaCeros("0", 4,
												1));									

								// parsea al documento
								RegistroDetallelayoutB9Document myDocDet = RegistroDetallelayoutB9Document.Factory
										.parse(xmlRegistroDetalleLayout.xmlText());

								// Obtiene las excepciones de validación
								// generadas por el documento de XML
								validationErrors = new ArrayList();
								// This is the same serialize, parse-back and validate sequence as
								// for the header records. A detail line that fails is reported but
								// not added, and later lines are still processed.
								validationOptions.setErrorListener(validationErrors);

								// Obtiene el estado de la validación.
								isValid = myDocDet.validate(validationOptions);

								if (!isValid) {// Inspecciona las excepciones
									// generadas
									// Itera sobre los errores de validación
									Iterator iter = validationErrors.iterator();
									XmlValidationError erroXml;
									while (iter.hasNext()) {
										erroXml = ((XmlValidationError) iter
												.next());
										mensajesError.append("Linea: "
												+ numeroLinea + " >> "
												+ erroXml.getMessage() + "\n");
									}
									error.setError(true);
								} else {	
									//añade cada detalle al arraylist
									registrosDetalleB.add(regDetalleB);
								}
							} catch (XmlException xmle) {
								// A parse failure of one detail document sets the flag and appends
								// a message, and the loop then moves on to the next line.
								error.setError(true);
								mensajesError
										.append("Error con el archivo xml Registro Global ");
							}

						} // termina la validación del detalle
						// The count also advances for skipped header lines, which keeps messages
						// aligned with file lines.
						numeroLinea++; // aumenta el contador

					}
				} catch (XmlException xmle) {
					// Reached when the control or global document fails to parse. All remaining
					// records are skipped, but the detail list, possibly empty, is still attached
					// below.
					error.setError(true);
					mensajesError
							.append("Error con el archivo xml Registro Control ");
				}
				//Asigna los datos de los registros detalles al objeto
				formatoB9.setRegistrosDetalle(registrosDetalleB);
				// Closes the stream under the current reader, which after the second pass is the
				// second stream opened on the file.
				in.close();

			} catch (IOException e) {
				// Any read failure lands here, including a file that does not open. Records stored
				// in formatoB9 before the failure are still returned.
				error.setError(true);
				mensajesError.append("Error con la lectura del Archivo");
			}
		
		// All messages gathered in both passes become the Error's text as one block, with one
		// schema message per line.
		error.setMensaje(mensajesError.toString());
		respuestaXml.setErrorValida(error); // guarda el error
		// Unlike the early returns, this path always attaches formatoB9, holding whichever records
		// validated.
		respuestaXml.setLayoutB9(formatoB9); // guarda la estructura de validación		
		return respuestaXml;
		
	}
}
