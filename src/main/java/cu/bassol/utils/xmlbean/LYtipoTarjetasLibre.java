/*
 * Reads a fixed-width text file whose field positions the caller describes, copies its header
 * fields into an EncabezadoTarjeta and each detail line into a Tarjeta, and checks every record by
 * building an XMLBeans document for it and validating that against its schema. validaRegistro
 * makes one pass over the file for the header lines, driven by the comma-separated field list in
 * datosGeneral, then one fresh pass per distinct card type, driven by that type's field table.
 * Field positions are 1-based and inclusive on both ends, and each field reaches its setter by its
 * display name. Schema errors from every record go into one message buffer, and only records that
 * validate are kept in the Tarjetas result. DeleteRepetidas cuts the card-type list down to the
 * first entry of each known type code before the detail passes start.
 */
package cu.bassol.utils.xmlbean;

import cu.bassol.model.convertir.ParametroFormatoLibre;
import cu.bassol.model.convertir.TiposTarjetas;
import cu.bassol.model.tarjetas.EncabezadoTarjeta;
import cu.bassol.model.tarjetas.Tarjeta;
import cu.bassol.model.tarjetas.Tarjetas;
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

import javax.swing.table.DefaultTableModel;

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
 * Holds no state between calls: each call to validaRegistro builds its own readers, XML documents
 * and result objects.
 */
public class LYtipoTarjetasLibre {
	
	/**
	 * Returns a RespuestaValidaLayout in one of two forms. In the first, its error carries a
	 * single message for the first line that is too short, returned at once. In the second, it
	 * carries the gathered schema and I/O messages along with the Tarjetas built so far.
	 * datosGeneral holds one header field per line as name,line,start-end, and the line is offset
	 * by parametros.getLineasIniciales(). datosEncabezado is filled in place. Only IOException and
	 * XmlException are caught, so a bad number or a missing comma in datosGeneral or in a card
	 * table throws out of the method.
	 */
	public RespuestaValidaLayout validaRegistro(ParametroFormatoLibre parametros, String datosGeneral, List TiposDeTarjetas,
			EncabezadoTarjeta datosEncabezado) {

		File archivoProcesar = new File(parametros.getFile());
		// One Error object is shared by every stage, and nothing in this method calls
		// setError(false). A later valid record therefore never clears an earlier failure.
		cu.bassol.utils.Error error = new cu.bassol.utils.Error();
		// Collects messages from header validation, every detail validation and any I/O or XML
		// failure. It becomes the error message only on the normal exit path at the end.
		StringBuffer mensajesError = new StringBuffer();
		Tarjetas FormatoTar = new Tarjetas();
		Tarjeta regDetalleTar = null;
		// Holds the detail Tarjeta objects that passed schema validation, in file order across all
		// card types. The list is attached to FormatoTar only after every type has been processed.
		List registrosDetalleTar = new ArrayList();
		RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();
		// 1-based number of the file line being handled, used both to match header fields and in
		// every error message.
		int numeroLinea = 1;

		try {

			// Variables que se usan para leer de archivo
			FileInputStream fstream = new FileInputStream(archivoProcesar);
			DataInputStream in = new DataInputStream(fstream);
			// This reader serves only the header pass. Each card type below opens its own reader
			// on the same file, so detail line numbers restart at 1 for every type.
			BufferedReader br = new BufferedReader(new InputStreamReader(in));

			// Variables usadas para la validacion del Objeto xml
			XmlOptions validationOptions = new XmlOptions();

			// xml con la informacion del registro de control segun layout
			RegistroControllayoutTarjetasDocument xmlRegistroControlTarjetasLayout = null;
			// The control record is built inside a layout wrapper element created here, and that
			// wrapper later receives the single header record.
			xmlRegistroControlTarjetasLayout = RegistroControllayoutTarjetasDocument.Factory.newInstance();
			RegistroControllayoutTarjetasDocument.RegistroControllayoutTarjetas layoutRegistroControlTarjetas = null;
			layoutRegistroControlTarjetas = xmlRegistroControlTarjetasLayout.addNewRegistroControllayoutTarjetas();

			// Variables con los Datos Generales
			BufferedReader reader = new BufferedReader(new StringReader(datosGeneral));
			// Both bounds start at the first line after the leading lines to skip. rangoIniFinal
			// then grows to the last header line that any field names.
			int rangoIniGeneral = parametros.getLineasIniciales() + 1;
			int rangoIniFinal = parametros.getLineasIniciales() + 1;
			String str;

			while ((str = reader.readLine()) != null) {
				String[] campo = str.split(",");
				String[] rango = campo[2].split("-");

				// campo[1] is compared here with the same lineasIniciales offset that is
				// applied when the fields are matched below.
				if (parametros.getLineasIniciales() + Integer.parseInt(campo[1]) != rangoIniGeneral) {
					if (parametros.getLineasIniciales() + Integer.parseInt(campo[1]) > rangoIniFinal)
						rangoIniFinal = parametros.getLineasIniciales() + Integer.parseInt(campo[1]);
				}

			}

			// Obtencion de datos de Encabezado
			String registro;
			int linea = 0;
			// Reads exactly rangoIniFinal lines, which consumes the leading lines and every header
			// line. For each line it scans the whole field list again to pick the fields assigned
			// to that line.
			for (int i = 0; i < rangoIniFinal; i++) {
				registro = br.readLine();
				// A line past the end of the file is read as an empty one, so its fields are
				// reported as incomplete.
				if (registro == null)
					registro = "";
				// The field list is re-read from the start for every file line because a
				// StringReader is exhausted after one full read.
				reader = new BufferedReader(new StringReader(datosGeneral));
				while ((str = reader.readLine()) != null) {
					String[] campo = str.split(",");
					String[] rango = campo[2].split("-");
					// A field belongs to the current file line when its layout line plus the
					// leading-line offset equals numeroLinea. Fields for other lines are passed
					// over on this iteration.
					linea = parametros.getLineasIniciales() + Integer.parseInt(campo[1]);
					try {
						// Positions are 1-based and inclusive, so a range of 3-10 becomes
						// substring(2, 10), eight characters. Names are compared exactly, accents
						// included, so a differently spelled field is silently ignored. A range
						// ending past the line length throws StringIndexOutOfBoundsException,
						// which is handled below.
						if (campo[0].equals("Número de Cliente") && linea == numeroLinea) {
							datosEncabezado
									.setNumeroClienteEncabezado(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
						}
						if (campo[0].equals("Fecha de Alta") && linea == numeroLinea) {
							String fecha = registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1]));
							// An 8-character date is stored unchanged, and a 6-character one goes
							// through Fecha.getFechaFormateada with mode 0. Any other length
							// leaves the header date as the caller set it.
							if (fecha.length() == 8) {
								datosEncabezado.setFechaAltaEncabezado(fecha);
							}
							if (fecha.length() == 6) {
								datosEncabezado.setFechaAltaEncabezado(Fecha.getFechaFormateada(fecha, 0));
							}
						}
						if (campo[0].equals("Secuencial del Archivo") && linea == numeroLinea) {
							// The value stored here is the final one: the control record below
							// copies it without any further width call.
							datosEncabezado
							.setSecuencialArchivo(UtilString.rellenaCeros(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])),4, 1));
						}
					} catch (StringIndexOutOfBoundsException se) {
						// A header line too short for one of its fields ends the whole call at
						// once. The response then carries only this message, no layout is attached
						// and no detail line is read.
						error.setError(true);
						error.setMensaje("Linea >> " + numeroLinea + " incompleta faltan datos para el campo " + campo[0]);
						respuestaXml.setErrorValida(error);
						return respuestaXml;
					}

				}
				// After the loop, numeroLinea is one past the last header line read, and that is
				// the line reported for header schema errors below.
				numeroLinea++;
			}
			br.close();

			// Everything from the control record to the end of the detail passes sits inside this
			// try. An XmlException while reparsing the control record therefore skips all detail
			// processing.
			try {
				// xml con la informacion del encabezado
				RegistroControlTarjetas registroEncabezado = null;

				registroEncabezado = layoutRegistroControlTarjetas.addNewRegistroControlTarjetas();
				// The control record always gets type value 1. Its total field is written as zero
				// regardless of how many detail lines follow.
				registroEncabezado.setTipoRegistroControl("1");

				// Values taken from the file go through rellenaCeros with widths 12 and 8. A
				// header field that no datosGeneral entry matched stays whatever the caller put in
				// datosEncabezado.
				registroEncabezado.setNumeroCliente(UtilString.rellenaCeros(datosEncabezado.getNumeroClienteEncabezado(),12, 1));
				registroEncabezado.setFechaAlta(UtilString.rellenaCeros(datosEncabezado.getFechaAltaEncabezado(),8, 1));
				registroEncabezado.setSecuencialArchivo(datosEncabezado.getSecuencialArchivo());
				registroEncabezado.setTotalAltas(UtilString.rellenaCeros("0",6, 1));
				registroEncabezado.setFiller(UtilString.rellenaEspacios("",460, 2));

				// The document is serialized with xmlText and parsed back into a new instance, so
				// validation runs on the text form. A parse failure raises the XmlException caught
				// at the end of this block.
				RegistroControllayoutTarjetasDocument myDoc = RegistroControllayoutTarjetasDocument.Factory.parse(xmlRegistroControlTarjetasLayout.xmlText());
				ArrayList validationErrors = new ArrayList();
				// During validate(), XMLBeans adds each XmlValidationError to this list. The same
				// options object is reused for every record, with a fresh list installed each
				// time.
				validationOptions.setErrorListener(validationErrors);

				boolean isValid = myDoc.validate(validationOptions);

				// An invalid control record only sets the error flag and adds messages. The detail
				// passes still run, but the header is not attached to the result.
				if (!isValid) {
					// Procesa los mensajes de error de validacion
					Iterator iter = validationErrors.iterator();
					while (iter.hasNext()) {
						mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage()+ "\n");
					}
					error.setError(true);
					
				} else {
					FormatoTar.setEncabezado(datosEncabezado);
				}

				// Elimina los tipos de tarjeta repetidos
				TiposDeTarjetas = DeleteRepetidas(TiposDeTarjetas);

				// Obtencion de datos del detalle
				Iterator iTTarjetas = TiposDeTarjetas.iterator();
				// The card-type parameter was just replaced by the filtered copy from
				// DeleteRepetidas, which leaves the caller's list untouched. Each remaining type
				// gets its own full pass over the file, so a file with types 13 and 14 is read
				// once for the header and twice for details.
				while (iTTarjetas.hasNext()) {
					TiposTarjetas tipoTarjeta = (TiposTarjetas) iTTarjetas.next();
					// The table is read as five String columns: field name, first line, last line,
					// first position and last position. Columns past the fifth are ignored.
					DefaultTableModel model = tipoTarjeta.getModeloTarjeta();
					String campos = "";
					String datosDetalle = "";
					// Arma una linea por campo: nombre,lineaIni-lineaFin,posIni-posFin
					for (int i = 0; i < model.getRowCount(); i++)
						for (int j = 0; j < model.getColumnCount(); j++) {
							// Example: a row Colonia, 1, 999, 40, 63 becomes the line
							// Colonia,1-999,40-63, which the parsing below splits back on commas
							// and dashes. A cell that is not a String throws ClassCastException at
							// this cast.
							campos = (String) model.getValueAt(i, j);

							switch (j) {
							case 0:
								datosDetalle += campos + ",";
								break;

							case 1:
								datosDetalle += campos + "-";
								break;

							case 2:
								datosDetalle += campos + ",";
								break;

							case 3:
								datosDetalle += campos + "-";
								break;

							case 4:
								datosDetalle += campos + "\n";
								break;

							}
						}
					// Both bounds are reset for each card type, so values from the header pass or
					// from an earlier type never carry over.
					rangoIniGeneral = 0;
					rangoIniFinal = 0;
					String[] rangoln = null;

					reader = new BufferedReader(new StringReader(datosDetalle));
					while ((str = reader.readLine()) != null) {
						String[] campo = str.split(",");
						rangoln = campo[1].split("-");
						String[] rango = campo[2].split("-");
						System.out.println("Nombre del campo Detalle: " + campo[0] + " rango: [ " + rango[0] + " - " + rango[1] + "]");

						if (parametros.getLineasIniciales() == 0) {
							rangoIniGeneral = parametros.getLineasIniciales() + Integer.parseInt(rangoln[0]);
						} else {
							rangoIniGeneral = parametros.getLineasIniciales() + Integer.parseInt(rangoln[0]);
						}
						// Subtracting the trailing-line count from the last row's end line means
						// lines after rangoIniFinal are never read in this pass.
						rangoIniFinal = Integer.parseInt(rangoln[1]) - parametros.getLineasFinales();
					}

					// Reset because the file is reopened below, and detail lines are counted from
					// the top again, leading lines included.
					numeroLinea = 1;

					// Variables que se usan para leer de archivo
					fstream = new FileInputStream(archivoProcesar);
					in = new DataInputStream(fstream);
					br = new BufferedReader(new InputStreamReader(in));

					// Only type codes 13, 14 and 15 are handled, and DeleteRepetidas has already
					// removed every other code.
					switch (tipoTarjeta.getTipoTarjeta()) {

					case 13:
						System.out.println("Tarjeta Tipo Uno " + rangoIniGeneral + " --> " + rangoIniFinal);

						// i and numeroLinea advance together, so i is the 1-based file line. Lines
						// before rangoIniGeneral are read only to move past them.
						for (int i = 1; i <= rangoIniFinal; i++) {

							// xml con la informacion del detalle para
							// Tarjeta 1 segun layout
							RegistroDetallelayoutTarjetaUnoDocument xmlRegistroDetalleUnoLayout = null;
							// A new layout document is created for every line, so each detail
							// record is validated on its own and schema errors never pile up
							// across lines.
							xmlRegistroDetalleUnoLayout = RegistroDetallelayoutTarjetaUnoDocument.Factory.newInstance();
							RegistroDetallelayoutTarjetaUnoDocument.RegistroDetallelayoutTarjetaUno layoutRegistroDetalleTarjetaUno = null;
							layoutRegistroDetalleTarjetaUno = xmlRegistroDetalleUnoLayout.addNewRegistroDetallelayoutTarjetaUno();

							// variables usadas con datos de detalle general
							registro = br.readLine();
							// Reopened for every line for the same reason as in the header pass:
							// the field list has to be scanned from the start each time.
							reader = new BufferedReader(new StringReader(datosDetalle));
							// registro is null once the file runs out before rangoIniFinal, and
							// the loop then stops.
							if (registro == null)
								break;
							if (i >= rangoIniGeneral) {
								System.out.println("Registro detalle: " + registro + "longitud " + registro.length());
								// Carga los valores de detalle de la
								// tarjeta tipo 1.
								regDetalleTar = new Tarjeta();
								// Matching is by name alone, so each field in the table is read
								// from every detail line in range. The names must match these
								// spellings exactly, accents included.
								while ((str = reader.readLine()) != null) {
									String[] campo = str.split(",");
									rangoln = campo[1].split("-");
									String[] rango = campo[2].split("-");
									try {
										if (campo[0].equals("Unidad Trabajo")) {
											regDetalleTar.setUnidadTrabajo( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Tipo Persona")) {
											regDetalleTar.setTipoPersona(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Nombre Empleado")) {
											regDetalleTar.setNombreEmpleado( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Fecha de Nacimiento")) {
											regDetalleTar.setFechaNacimiento( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Calle y Número")) {
											regDetalleTar.setCalleNumero( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Colonia")) {
											regDetalleTar.setColonia(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Código Postal")) {
											regDetalleTar.setCp(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Población/Delegación")) {
											regDetalleTar.setPoblacionDelegacion( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Estado")) {
											regDetalleTar.setEstado(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Número de Tarjeta")) {
											regDetalleTar.setNumeroTarjeta( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Forma de Pago")) {
											regDetalleTar.setFormaPago( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Asignación Pago")) {
											regDetalleTar.setAsignacionPago( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Sexo")) {
											regDetalleTar.setSexo( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Nacionalidad")) {
											regDetalleTar.setNacionalidad( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
									} catch (StringIndexOutOfBoundsException se) {
										// As in the header pass, a line too short for any field
										// stops the whole call with that single message. Detail
										// records already collected and earlier schema messages
										// are left out of the response.
										error.setError(true);
										error.setMensaje("Linea >> " + numeroLinea + " imcompleta faltan datos para el campo "+ campo[0]);
										respuestaXml.setErrorValida(error);
										return respuestaXml;
									}
								}

								// When a field is null, the XML gets a default and, for most
								// fields, the Tarjeta gets an empty string. The record sent to the
								// schema is therefore complete, while the kept Tarjeta shows which
								// fields were absent.
								try {
									// xml con la informacion del Detalle 1
									// segun layout
									RegistroDetalleTarjetaUno registroDetalle = null;
									registroDetalle = layoutRegistroDetalleTarjetaUno.addNewRegistroDetalleTarjetaUno();
									registroDetalle.setTipoRegistroDetalle("2");
									// For this type the XML always gets product and delivery
									// values of 1. The Tarjeta records only the product value; its
									// delivery field is not set in this pass.
									registroDetalle.setTipoProducto("1");
									regDetalleTar.setTipoProducto("1");
									registroDetalle.setTipoEntrega("1");

									// Missing values use rellenaCeros or rellenaEspacios with the
									// same width and mode as the branch for a present value, or a
									// fixed literal for code fields.
									if (regDetalleTar.getUnidadTrabajo() == null) {
										registroDetalle.setUnidadTrabajo(UtilString.rellenaCeros("0",16, 1));
										regDetalleTar.setUnidadTrabajo("");
									} else {
										registroDetalle.setUnidadTrabajo(UtilString.rellenaCeros(regDetalleTar.getUnidadTrabajo(),16, 1));
									}

									if (regDetalleTar.getTipoPersona() == null) {
										registroDetalle.setTipoPersona("01");
										regDetalleTar.setTipoPersona("");
									} else {
										registroDetalle.setTipoPersona(UtilString.rellenaCeros(regDetalleTar.getTipoPersona(),2, 1));
									}

									if (regDetalleTar.getNombreEmpleado() == null) {
										registroDetalle.setNombreEmpleado(UtilString.rellenaEspacios("",55, 2));
										regDetalleTar.setNombreEmpleado("");
									} else {
										registroDetalle.setNombreEmpleado(UtilString.rellenaEspacios(regDetalleTar.getNombreEmpleado(),55, 2));
									}

									if (regDetalleTar.getFechaNacimiento() == null) {
										registroDetalle.setFechaNacimiento(UtilString.rellenaCeros("0",8, 1));
										regDetalleTar.setFechaNacimiento("");
									} else {
										// The birth date goes into the XML exactly as extracted,
										// with no width call, so its length is left for the schema
										// to check.
										registroDetalle.setFechaNacimiento(regDetalleTar.getFechaNacimiento());
									}

									if (regDetalleTar.getCalleNumero() == null) {
										registroDetalle.setCalleNumero(UtilString.rellenaEspacios("",36, 2));
										regDetalleTar.setCalleNumero("");
									} else {
										registroDetalle.setCalleNumero(UtilString.rellenaEspacios(regDetalleTar.getCalleNumero(),36, 2));
									}

									if (regDetalleTar.getColonia() == null) {
										registroDetalle.setColonia(UtilString.rellenaEspacios("",24, 2));
										regDetalleTar.setColonia("");
									} else {
										registroDetalle.setColonia(UtilString.rellenaEspacios(regDetalleTar.getColonia(),24, 2));
									}

									if (regDetalleTar.getCp() == null) {
										registroDetalle.setCodigoPostal(UtilString.rellenaCeros("0",6, 1));
										regDetalleTar.setCp("");
									} else {
										registroDetalle.setCodigoPostal(UtilString.rellenaCeros(regDetalleTar.getCp(),6, 1));
									}

									if (regDetalleTar.getPoblacionDelegacion() == null) {
										registroDetalle.setDelegacion(UtilString.rellenaEspacios("",20, 2));
										regDetalleTar.setPoblacionDelegacion("");
									} else {
										registroDetalle.setDelegacion(UtilString.rellenaEspacios(regDetalleTar.getPoblacionDelegacion(),20, 2));
									}

									if (regDetalleTar.getEstado() == null) {
										registroDetalle.setEstado("00");
										regDetalleTar.setEstado("");
									} else {
										registroDetalle.setEstado(UtilString.rellenaCeros(regDetalleTar.getEstado(),2, 1));
									}

									if (regDetalleTar.getNumeroTarjeta() == null) {
										registroDetalle.setNumeroTarjeta(UtilString.rellenaCeros("0",16, 1));
										regDetalleTar.setNumeroTarjeta("");
									} else {
										registroDetalle.setNumeroTarjeta(UtilString.rellenaCeros(regDetalleTar.getNumeroTarjeta(),16, 1));
									}

									if (regDetalleTar.getFormaPago() == null) {
										registroDetalle.setFormaPago("1");
										regDetalleTar.setFormaPago("");
									} else {
										registroDetalle.setFormaPago(regDetalleTar.getFormaPago());
									}

									if (regDetalleTar.getAsignacionPago() == null) {
										registroDetalle.setAsignacionPago("1");
										regDetalleTar.setAsignacionPago("");
									} else {
										registroDetalle.setAsignacionPago(regDetalleTar.getAsignacionPago());
									}

									if (regDetalleTar.getNacionalidad() == null) {
										// In this pass, nationality is the one field whose Tarjeta
										// default equals the XML default rather than an empty
										// string.
										registroDetalle.setNacionalidad("0001");
										regDetalleTar.setNacionalidad("0001");
									} else {
										// If rellenaCeros throws for this value, both the XML and
										// the Tarjeta fall back to 0001 instead of failing the
										// line.
										try {
											registroDetalle.setNacionalidad(UtilString.rellenaCeros(regDetalleTar.getNacionalidad(),4, 1));
										} catch (Exception ex) {
											registroDetalle.setNacionalidad("0001");
											regDetalleTar.setNacionalidad("0001");
										}
									}

									registroDetalle.setFiller(UtilString.rellenaEspacios("",297, 2));

									// Uses the same serialize, reparse and validate sequence as
									// the control record, with a new error list per record so that
									// messages carry this line's number only.
									RegistroDetallelayoutTarjetaUnoDocument myDocDet = RegistroDetallelayoutTarjetaUnoDocument.Factory.parse(xmlRegistroDetalleUnoLayout.xmlText());
									validationErrors = new ArrayList();
									validationOptions.setErrorListener(validationErrors);

									isValid = myDocDet.validate(validationOptions);

									// Only a valid record is added to registrosDetalleTar. An
									// invalid one is dropped, and the pass moves on to the next
									// line.
									if (!isValid) {
										// Procesa los mensajes de error de
										// validacion
										Iterator iter = validationErrors.iterator();
										while (iter.hasNext()) {
											mensajesError.append("Linea: " + numeroLinea + " >> "+ ((XmlValidationError) iter.next()).getMessage()+ "\n");
										}
										error.setError(true);
									} else {
										// Agrega a la lista el registro Detalle
										// para el complemento posterior del
										// objeto
										// tarjeta general
										registrosDetalleTar.add(regDetalleTar);
									}

								} catch (XmlException xmle) {
									// A reparse failure of one detail record is recorded, and the
									// pass continues with the next line.
									error.setError(true);
									mensajesError.append("Error con el archivo xml Registro Detalle ");
									System.out.println("Error en el archivo Registro Detalle " + xmle.getMessage());
								}
								System.out.println("Estrutuctura del xml Registro Detalle: " + xmlRegistroDetalleUnoLayout.xmlText());
							}
							// Incremented for every line read, including the skipped leading ones,
							// so it stays equal to i.
							numeroLinea++;
						}
						br.close();
						break;

					case 14:
					case 15:
						// Follows the same structure as the type 13 pass, but with the larger
						// TarjetaDosTres field set that includes beneficiary data.
						System.out.println("Tarjeta Tipo Dos o Tres " + rangoIniGeneral + " --> " + rangoIniFinal);
						// Carga y procesa informacion del detalle tipo 2 y 3
						for (int i = 1; i <= rangoIniFinal; i++) {

							// xmls con la informacion del detalle para
							// Tarjeta 2 o 3 segun layout
							RegistroDetallelayoutTarjetaDosTresDocument xmlRegistroDetalleDosTresLayout = null;
							xmlRegistroDetalleDosTresLayout = RegistroDetallelayoutTarjetaDosTresDocument.Factory.newInstance();
							RegistroDetallelayoutTarjetaDosTresDocument.RegistroDetallelayoutTarjetaDosTres layoutRegistroDetalleTarjetaDosTres = null;
							layoutRegistroDetalleTarjetaDosTres = xmlRegistroDetalleDosTresLayout.addNewRegistroDetallelayoutTarjetaDosTres();

							// variables usadas con datos de detalle general
							registro = br.readLine();
							reader = new BufferedReader(new StringReader(datosDetalle));
							if (registro == null)
								break;
							if (i >= rangoIniGeneral) {
								System.out.println("Registro detalle: " + registro);
								// Carga los valores de detalle para las
								// tarjetas 2 o 3 segun el caso.
								regDetalleTar = new Tarjeta();
								// Unlike the type 13 pass, Tipo Entrega is read from the line
								// here, along with CURP, civil status, phone, extension, email and
								// beneficiary fields.
								while ((str = reader.readLine()) != null) {
									String[] campo = str.split(",");
									rangoln = campo[1].split("-");
									String[] rango = campo[2].split("-");
									try {
										if (campo[0].equals("Tipo Entrega")) {
											regDetalleTar.setTipoEntrega( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Unidad Trabajo")) {
											regDetalleTar.setUnidadTrabajo( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Tipo Persona")) {
											regDetalleTar.setTipoPersona(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Nombre Empleado")) {
											regDetalleTar.setNombreEmpleado(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("CURP")) {
											regDetalleTar.setCurp( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Lugar Nacimiento")) {
											regDetalleTar.setLugarNacimiento(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Fecha de Nacimiento")) {
											regDetalleTar.setFechaNacimiento( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Estado Civil")) {
											regDetalleTar.setEdoCivil( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Calle y Número")) {
											regDetalleTar.setCalleNumero( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Colonia")) {
											regDetalleTar.setColonia(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Código Postal")) {
											regDetalleTar.setCp(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Lada + Tel. Domicilio")) {
											regDetalleTar.setTelefono( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Lada + Tel. Oficina")) {
											regDetalleTar.setTelefonoOficina(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Extensión")) {
											regDetalleTar.setExt(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("E-mail")) {
											regDetalleTar.setEmail(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Población/Delegación")) {
											regDetalleTar.setPoblacionDelegacion( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Estado")) {
											regDetalleTar.setEstado(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Número de Tarjeta")) {
											regDetalleTar.setNumeroTarjeta( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Forma de Pago")) {
											regDetalleTar.setFormaPago( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Asignación Pago")) {
											regDetalleTar.setAsignacionPago( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Sexo")) {
											regDetalleTar.setSexo( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Nacionalidad")) {
											regDetalleTar.setNacionalidad(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Datos Beneficiario")) {
											regDetalleTar.setDatosBeneficiario(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Nombre Beneficiario")) {
											regDetalleTar.setNombreBeneficiario( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Parentesco del Beneficiario")) {
											regDetalleTar.setParentesco( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Fecha de Nacimiento Beneficiario")) {
											regDetalleTar.setFechaNacimientoBeneficiario( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Calle y Número Beneficiario")) {
											regDetalleTar.setCalleNumeroBeneficiario( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Colonia Beneficiario")) {
											regDetalleTar.setColoniaBeneficiario( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Población/Delegación Beneficiario")) {
											regDetalleTar.setPoblacionDelegacionBeneficiario(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Código Postal Beneficiario")) {
											regDetalleTar.setCpBeneficiario(registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
										if (campo[0].equals("Estado Beneficiario")) {
											regDetalleTar.setEstadoBeneficiario( registro.substring(Integer.parseInt(rango[0]) - 1, Integer.parseInt(rango[1])));
										}
									} catch (StringIndexOutOfBoundsException se) {
										error.setError(true);
										error.setMensaje("Linea " + numeroLinea + " incompleta faltan datos para el campo "	+ campo[0]);
										respuestaXml.setErrorValida(error);
										return respuestaXml;
									}
								}
								try {
									// xml con la informacion del Detalle 2 o
									// 3 segun layout
									RegistroDetalleTarjetaDosTres registroDetalle = null;
									registroDetalle = layoutRegistroDetalleTarjetaDosTres.addNewRegistroDetalleTarjetaDosTres();
									registroDetalle.setTipoRegistroDetalle("2");

									// The XML product value is 2 for both codes. Only the Tarjeta
									// tells them apart, with 2 for code 14 and 3 for code 15.
									registroDetalle.setTipoProducto("2");
									if (tipoTarjeta.getTipoTarjeta() == 14) {
										regDetalleTar.setTipoProducto("2");
									} else {
										regDetalleTar.setTipoProducto("3");
									}

									if (regDetalleTar.getTipoEntrega() == null) {
										registroDetalle.setTipoEntrega("1");
										regDetalleTar.setTipoEntrega("");
									} else {
										registroDetalle.setTipoEntrega(regDetalleTar.getTipoEntrega());
									}

									if (regDetalleTar.getUnidadTrabajo() == null) {
										registroDetalle.setUnidadTrabajo(UtilString.rellenaCeros("0",16, 1));
										regDetalleTar.setUnidadTrabajo("");
									} else {
										registroDetalle.setUnidadTrabajo(UtilString.rellenaCeros(regDetalleTar.getUnidadTrabajo(),16, 1));
									}

									if (regDetalleTar.getTipoPersona() == null) {
										registroDetalle.setTipoPersona("01");
										regDetalleTar.setTipoPersona("");
									} else {
										registroDetalle.setTipoPersona(UtilString.rellenaCeros(regDetalleTar.getTipoPersona(),2, 1));
									}

									if (regDetalleTar.getNombreEmpleado() == null) {
										registroDetalle.setNombreEmpleado(UtilString.rellenaEspacios("",55, 2));
										regDetalleTar.setNombreEmpleado("");
									} else {
										registroDetalle.setNombreEmpleado(UtilString.rellenaEspacios(regDetalleTar.getNombreEmpleado(),55, 2));
									}

									if (regDetalleTar.getCurp() == null) {
										registroDetalle.setCurp(UtilString.rellenaEspacios("",18, 2));
										regDetalleTar.setCurp("");
									} else {
										// A CURP that is present is passed through with no width
										// call, while a missing one defaults to rellenaEspacios
										// with width 18.
										registroDetalle.setCurp(regDetalleTar.getCurp());
									}

									if (regDetalleTar.getLugarNacimiento() == null) {
										registroDetalle.setLugarNacimiento(UtilString.rellenaEspacios("",20, 2));
										regDetalleTar.setLugarNacimiento("");
									} else {
										registroDetalle.setLugarNacimiento(UtilString.rellenaEspacios(regDetalleTar.getLugarNacimiento(),20, 2));
									}

									if (regDetalleTar.getFechaNacimiento() == null) {
										registroDetalle.setFechaNacimiento(UtilString.rellenaCeros("0",8, 1));
										regDetalleTar.setFechaNacimiento("");
									} else {
										registroDetalle.setFechaNacimiento(regDetalleTar.getFechaNacimiento());
									}

									if (regDetalleTar.getEdoCivil() == null) {
										registroDetalle.setEstadoCivil("1");
										regDetalleTar.setEdoCivil("");
									} else {
										registroDetalle.setEstadoCivil(regDetalleTar.getEdoCivil());
									}

									if (regDetalleTar.getCalleNumero() == null) {
										registroDetalle.setCalleNumero(UtilString.rellenaEspacios("",36, 2));
										regDetalleTar.setCalleNumero("");
									} else {
										registroDetalle.setCalleNumero(UtilString.rellenaEspacios(regDetalleTar.getCalleNumero(),36, 2));
									}

									if (regDetalleTar.getColonia() == null) {
										registroDetalle.setColonia(UtilString.rellenaEspacios("",24, 2));
										regDetalleTar.setColonia("");
									} else {
										registroDetalle.setColonia(UtilString.rellenaEspacios(regDetalleTar.getColonia(),24, 2));
									}

									if (regDetalleTar.getCp() == null) {
										registroDetalle.setCodigoPostal(UtilString.rellenaCeros("0",6, 1));
										regDetalleTar.setCp("");
									} else {
										registroDetalle.setCodigoPostal(UtilString.rellenaCeros(regDetalleTar.getCp(),6, 1));
									}

									if (regDetalleTar.getTelefono() == null) {
										registroDetalle.setTelefono(UtilString.rellenaCeros("0",10, 1));
										regDetalleTar.setTelefono("");
									} else {
										// The XML and the Tarjeta get the full 10-character
										// zero-padded number, lada included.
										regDetalleTar.setTelefono(UtilString.rellenaCeros(regDetalleTar.getTelefono(),10, 1));
										registroDetalle.setTelefono(regDetalleTar.getTelefono());
									}

									if (regDetalleTar.getTelefonoOficina() == null) {
										registroDetalle.setTelefonoOficina(UtilString.rellenaCeros("0",10, 1));
										regDetalleTar.setTelefonoOficina("");
									} else {
										// This applies the same 10-character value as the home
										// phone.
										regDetalleTar.setTelefonoOficina(UtilString.rellenaCeros(regDetalleTar.getTelefonoOficina(),10, 1));
										registroDetalle.setTelefonoOficina(regDetalleTar.getTelefonoOficina());
									}

									if (regDetalleTar.getExt() == null) {
										registroDetalle.setExtension(UtilString.rellenaCeros("0",6, 1));
										regDetalleTar.setExt("");
									} else {
										registroDetalle.setExtension(UtilString.rellenaCeros(regDetalleTar.getExt(),6, 1));
									}

									if (regDetalleTar.getEmail() == null) {
										registroDetalle.setEmail(UtilString.rellenaEspacios("",75, 2));
										regDetalleTar.setEmail("");
									} else {
										registroDetalle.setEmail(UtilString.rellenaEspacios(regDetalleTar.getEmail(),75, 2));
									}

									if (regDetalleTar.getPoblacionDelegacion() == null) {
										registroDetalle.setDelegacion(UtilString.rellenaEspacios("",20, 2));
										regDetalleTar.setPoblacionDelegacion("");
									} else {
										registroDetalle.setDelegacion(UtilString.rellenaEspacios(regDetalleTar.getPoblacionDelegacion(),20, 2));
									}

									if (regDetalleTar.getEstado() == null) {
										registroDetalle.setEstado("00");
										regDetalleTar.setEstado("");
									} else {
										registroDetalle.setEstado(UtilString.rellenaCeros(regDetalleTar.getEstado(),2, 1));
									}

									if (regDetalleTar.getNumeroTarjeta() == null) {
										registroDetalle.setNumeroTarjeta(UtilString.rellenaCeros("0",16, 1));
										regDetalleTar.setNumeroTarjeta("");
									} else {
										registroDetalle.setNumeroTarjeta(UtilString.rellenaCeros(regDetalleTar.getNumeroTarjeta(),16, 1));
									}

									if (regDetalleTar.getFormaPago() == null) {
										registroDetalle.setFormaPago("1");
										regDetalleTar.setFormaPago("");
									} else {
										registroDetalle.setFormaPago(regDetalleTar.getFormaPago());
									}

									if (regDetalleTar.getAsignacionPago() == null) {
										registroDetalle.setAsignacionPago("1");
										regDetalleTar.setAsignacionPago("");
									} else {
										registroDetalle.setAsignacionPago(regDetalleTar.getAsignacionPago());
									}

									if (regDetalleTar.getSexo() == null) {
										registroDetalle.setSexo("1");
										regDetalleTar.setSexo("");
									} else {
										registroDetalle.setSexo(regDetalleTar.getSexo());
									}

									// Occupation is fixed at 02 for every record, and no table
									// field feeds it.
									registroDetalle.setActividadOcupacion("02");

									// Unlike type 13, a missing nationality leaves an empty string
									// in the Tarjeta, and the width call for a present value has
									// no fallback here.
									if ((regDetalleTar.getNacionalidad() == null)) {
										registroDetalle.setNacionalidad("0001");
										regDetalleTar.setNacionalidad("");
									} else {
										registroDetalle.setNacionalidad(UtilString.rellenaCeros(regDetalleTar.getNacionalidad(),4, 1));
									}

									if (regDetalleTar.getDatosBeneficiario() == null) {
										registroDetalle.setDatosBeneficiario("0");
										regDetalleTar.setDatosBeneficiario("");
									} else {
										registroDetalle.setDatosBeneficiario(regDetalleTar.getDatosBeneficiario());
									}

									registroDetalle.setFiller(UtilString.rellenaEspacios("",153, 2));

									if (regDetalleTar.getNombreBeneficiario() == null) {
										registroDetalle.setNombreBeneficiario(UtilString.rellenaEspacios("",55, 2));
										regDetalleTar.setNombreBeneficiario("");
									} else {
										registroDetalle.setNombreBeneficiario(UtilString.rellenaEspacios(regDetalleTar.getNombreBeneficiario(),55, 2));
									}

									if (regDetalleTar.getParentesco() == null) {
										registroDetalle.setParentesco("01");
										regDetalleTar.setParentesco("");
									} else {
										registroDetalle.setParentesco(UtilString.rellenaCeros(regDetalleTar.getParentesco(),2, 1));
									}

									if (regDetalleTar.getFechaNacimientoBeneficiario() == null) {
										registroDetalle.setFechaNacimientoBeneficiario(UtilString.rellenaCeros("0",8, 1));
										regDetalleTar.setFechaNacimientoBeneficiario("");
									} else {
										registroDetalle.setFechaNacimientoBeneficiario(regDetalleTar.getFechaNacimientoBeneficiario());
									}

									if (regDetalleTar.getCalleNumeroBeneficiario() == null) {
										registroDetalle.setCalleNumeroBeneficiario(UtilString.rellenaEspacios("",36, 2));
										regDetalleTar.setCalleNumeroBeneficiario("");
									} else {
										registroDetalle.setCalleNumeroBeneficiario(UtilString.rellenaEspacios(regDetalleTar.getCalleNumeroBeneficiario(),36, 2));
									}

									if (regDetalleTar.getColoniaBeneficiario() == null) {
										registroDetalle.setColoniaBeneficiario(UtilString.rellenaEspacios("",24, 2));
										regDetalleTar.setColoniaBeneficiario("");
									} else {
										registroDetalle.setColoniaBeneficiario(UtilString.rellenaEspacios(regDetalleTar.getColoniaBeneficiario(),24, 2));
									}

									if (regDetalleTar.getPoblacionDelegacionBeneficiario() == null) {
										registroDetalle.setDelegacionBeneficiario(UtilString.rellenaEspacios("",20, 2));
										regDetalleTar.setPoblacionDelegacionBeneficiario("");
									} else {
										registroDetalle.setDelegacionBeneficiario(UtilString.rellenaEspacios(regDetalleTar
												.getPoblacionDelegacionBeneficiario(),20, 2));
									}

									if (regDetalleTar.getCpBeneficiario() == null) {
										registroDetalle.setCodigoPostalBeneficiario(UtilString.rellenaCeros("0",6, 1));
										regDetalleTar.setCpBeneficiario("");
									} else {
										registroDetalle.setCodigoPostalBeneficiario(UtilString.rellenaCeros(regDetalleTar.getCpBeneficiario(),6, 1));
									}

									if (regDetalleTar.getEstadoBeneficiario() == null) {
										registroDetalle.setEstadoBeneficiario("00");
										regDetalleTar.setEstadoBeneficiario("");
									} else {
										registroDetalle.setEstadoBeneficiario(UtilString.rellenaCeros(regDetalleTar.getEstadoBeneficiario(),2, 1));
									}

									// Each line is validated on its own, as in the type 13 pass,
									// and only valid records reach registrosDetalleTar.
									RegistroDetallelayoutTarjetaDosTresDocument myDocDet = RegistroDetallelayoutTarjetaDosTresDocument.Factory.parse(xmlRegistroDetalleDosTresLayout.xmlText());
									validationErrors = new ArrayList();
									validationOptions.setErrorListener(validationErrors);

									isValid = myDocDet.validate(validationOptions);

									if (!isValid) {
										// Procesa los mensajes de error de
										// validacion
										Iterator iter = validationErrors.iterator();
										while (iter.hasNext()) {
											mensajesError.append("Linea: " + numeroLinea + " >> "+ ((XmlValidationError) iter.next()).getMessage()+ "\n");
										}
										error.setError(true);
									} else {
										// Agrega a la lista el registro Detalle
										// para el complemento posterior del
										// objeto
										// tarjeta general
										registrosDetalleTar.add(regDetalleTar);
									}

								} catch (XmlException xmle) {
									error.setError(true);
									mensajesError.append("Error con el archivo xml Registro Detalle ");
									System.out.println("Error en el archivo Registro Detalle " + xmle.getMessage());
								}
								System.out.println("Estrutuctura del xml Registro Detalle: " + xmlRegistroDetalleDosTresLayout.xmlText());
							}
							numeroLinea++;
						}
						br.close();
						break;

					}
					
				}

			} catch (XmlException xmle) {
				// Reached only when the control record fails to reparse. At that point no detail
				// pass has run, so the result holds a Tarjetas with no header and an empty detail
				// list.
				error.setError(true);
				mensajesError.append("Error con el archivo xml Registro Control ");
				System.out.println("Error en el archivo Registro Control " + xmle.getMessage());
			}

			// Introduce la lista de detalle de tarjetas
			FormatoTar.setDetalles(registrosDetalleTar);

			in.close();

		} catch (IOException e) {
			// Any open or read failure, including a missing file, ends the passes here. In that
			// case setDetalles is never called, but FormatoTar is still returned.
			error.setError(true);
			mensajesError.append("Error con la lectura del Archivo");
			System.out.println("Error: " + e.getMessage());
		}

		// On this normal exit the message is the whole buffer, which is empty when nothing failed.
		// The early returns above never reach this line.
		error.setMensaje(mensajesError.toString());
		respuestaXml.setErrorValida(error);
		respuestaXml.setLayoutTarjetas(FormatoTar);

		return respuestaXml;

	}

	/**
	 * Keeps the first entry of each type code 13, 14 and 15 in encounter order and drops later
	 * repeats. Entries with any other code are not copied, so they never get a detail pass.
	 * Example: codes 14, 13, 14, 99 give the first 14 followed by the 13. The input list is only
	 * iterated, never changed.
	 */
	private List DeleteRepetidas(List conjunto) {
		java.util.Iterator it = conjunto.iterator();
		TiposTarjetas tarjetaActual = new TiposTarjetas();

		// Each counter stays at 1 until its code is first seen, and only that first sighting
		// copies the entry into the result.
		int uno = 1;
		int dos = 1;
		int tres = 1;
		List mb = new ArrayList();
		while (it.hasNext()) {
			tarjetaActual = (TiposTarjetas) it.next();
			switch (tarjetaActual.getTipoTarjeta()) {
			case 13:
				if (uno == 1) {
					mb.add(tarjetaActual);
				}
				uno++;
				break;

			case 14:
				if (dos == 1)
					mb.add(tarjetaActual);
				dos++;
				break;

			case 15:
				if (tres == 1)
					mb.add(tarjetaActual);
				tres++;
				break;

			}
		}
		// An empty input yields an empty list, and validaRegistro then runs no detail pass.
		return mb;
	}
}
