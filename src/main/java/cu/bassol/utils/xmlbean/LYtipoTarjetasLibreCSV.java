/*
 * Reads a comma-separated card file whose cells are addressed by row and column, and turns it into
 * fixed-width card layout records held as XMLBeans documents. validaRegistro drives the work. It
 * reads header fields from a layout string, then builds and schema-validates one control record.
 * For each card type it flattens that type's table model into "label,first-last,column" lines and
 * builds one detail record per source row in the range. Every cell read goes through
 * getValorFilaColumna, which calls setMap and so reloads the file named by the parametros field on
 * each lookup. Records that validate are copied into Tarjeta objects and returned, with the
 * collected messages, in a RespuestaValidaLayout.
 */
package cu.bassol.utils.xmlbean;

import com.csvreader.CsvReader;

import cu.bassol.model.convertir.ParametroFormatoLibre;
import cu.bassol.model.convertir.TiposTarjetas;
import cu.bassol.model.tarjetas.EncabezadoTarjeta;
import cu.bassol.model.tarjetas.Tarjeta;
import cu.bassol.model.tarjetas.Tarjetas;
import cu.bassol.utils.UtilString;
import cu.bassol.vista.convertir.RespuestaValidaLayout;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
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
 * Holds the parameters used by the cell lookups; validaRegistro, getValorFilaColumna and setMap
 * all depend on the parametros field set in the constructor.
 */
public class LYtipoTarjetasLibreCSV {

	/**
	 * Set by leeArchivo, which validaRegistro calls at its start; it is public and is overwritten
	 * on each call.
	 */
	public CsvReader csvReader = null;
	/**
	 * Replaced by the constructor argument, so the empty list created here is discarded on
	 * construction.
	 */
	private ArrayList columnasArchivo = new ArrayList();
	/**
	 * setMap reads the file name from this field, while validaRegistro reads the file name and
	 * lineasIniciales from its own parametros argument; cell values therefore come from the file
	 * named here, so both should name the same file.
	 */
	private ParametroFormatoLibre parametros = null;
	
	/**
	 * Stores both arguments as given, with no copy or check; a null parametros makes the first
	 * cell lookup throw NullPointerException when setMap calls getFile on it.
	 */
	public LYtipoTarjetasLibreCSV(ArrayList columnasArchivo, ParametroFormatoLibre parametros) {
		this.columnasArchivo = columnasArchivo;
		this.parametros = parametros;
	}

	/**
	 * Header fields listed in datosGeneral are written into datosEncabezado, which the caller
	 * supplies and sees changed. A control record is built from them and validated, then each
	 * TiposTarjetas in TiposDeTarjetas yields detail records from its table model. A
	 * StringIndexOutOfBoundsException while reading cells returns at once with only the error set.
	 * XmlException and IOException are recorded in the messages instead, and processing goes on
	 * where possible. Other exceptions, such as a NumberFormatException from a non-numeric row,
	 * leave the method.
	 */
	public RespuestaValidaLayout validaRegistro(ParametroFormatoLibre parametros, String datosGeneral, List TiposDeTarjetas, EncabezadoTarjeta datosEncabezado) {
		// One Error object carries the flag and final message for the whole call; each failing
		// step sets the flag and nothing clears it.
		cu.bassol.utils.Error error = new cu.bassol.utils.Error();
		// Collects validation and XML messages from every stage; it becomes the error message only
		// at the end, so the early returns carry their own message instead.
		StringBuffer mensajesError = new StringBuffer();
		Tarjetas FormatoTar = new Tarjetas();
		Tarjeta regDetalleTar = null;
		// Receives only the Tarjeta objects whose detail XML validated; it is attached to
		// FormatoTar after all card types are processed.
		List registrosDetalleTar = new ArrayList();
		RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();
		BufferedReader reader = null;
		String str = "";
		
		//Incializamos el objeto que va a evaluar el xsd
		XmlOptions validationOptions = new XmlOptions();

		// validationOptions is shared by every validation in this method; before each validate
		// call its error listener is set to a fresh list, so each list holds only the errors of
		// one document.
		RegistroControllayoutTarjetasDocument xmlRegistroControlTarjetasLayout = null;
		// Each layout document starts empty; the root element added next receives exactly one
		// control record below.
		xmlRegistroControlTarjetasLayout = (RegistroControllayoutTarjetasDocument.Factory.newInstance());
			
		RegistroControllayoutTarjetasDocument.RegistroControllayoutTarjetas layoutRegistroControlTarjetas = null;
		layoutRegistroControlTarjetas = (xmlRegistroControlTarjetasLayout.addNewRegistroControllayoutTarjetas());
		
		// Opens the file named by the parametros argument with CsvReader and stores it in the
		// csvReader field; a failed open is only printed, and the cells below are read through
		// getValorFilaColumna instead.
		csvReader = leeArchivo(parametros.getFile());

		
		// Counts header passes from 1. After the header loop it stays one past the last pass, and
		// that fixed value is the line number printed in every later "Linea" message, including
		// those for detail records.
		int numeroLinea = 1;
		try {
			// datosGeneral holds one header field per line as "label,row,column", with row and
			// column as 1-based file positions.
			reader = new BufferedReader(new StringReader(datosGeneral));
			// Both bounds start at the first row after the lineasIniciales leading rows; only
			// rangoIniFinal moves in the scan below.
			int rangoIniGeneral = parametros.getLineasIniciales()+1;
			int rangoIniFinal =parametros.getLineasIniciales()+1;
			// Finds the highest row named in datosGeneral. With lineasIniciales 2 and rows 3, 5
			// and 4, rangoIniGeneral is 3 and rangoIniFinal ends at 5; if no row exceeds 3 it
			// stays 3.
			while((str=reader.readLine())!=null){
				String[] campo = str.split(",");
				// Comparing against rangoIniGeneral first changes nothing, because rangoIniFinal
				// never drops below it, so the result is the maximum of the rows and
				// rangoIniGeneral. A non-numeric row throws NumberFormatException, which is not
				// caught here.
				if(Integer.parseInt(campo[1]) != rangoIniGeneral)
					if(Integer.parseInt(campo[1]) > rangoIniFinal)
						rangoIniFinal =Integer.parseInt(campo[1]);	
			}
			
			String dataCelda = null;	
			int linea = 0;	
			// Runs rangoIniFinal - rangoIniGeneral + 1 passes; in the example above, i goes 2, 3,
			// 4, three passes with numeroLinea 1, 2 and 3.
			for (int i = rangoIniGeneral - 1; i < rangoIniFinal; i++){
				// A fresh reader is needed on each pass because the previous one was read to the
				// end.
				reader = new BufferedReader(new StringReader(datosGeneral));
				while((str=reader.readLine())!=null){
					String[] campo = str.split(",");
					// A header field is captured only on the pass where its row minus lineasIniciales
					// equals numeroLinea. Each field is therefore read once, in its own pass.
					linea = Integer.parseInt(campo[1]) - parametros.getLineasIniciales();//linea tomando en cuenta el rango inicial entre los encabezados
					try {
						// Every header line is looked up on every pass, whether or not its row
						// matches, and each lookup reloads the file through setMap. The row from
						// datosGeneral is passed as is, so a field on row 3, column 2 reads the
						// map key "2,1".
						dataCelda = getValorFilaColumna(campo[1],campo[2]);
						// An absent cell becomes "", so a header field that is listed but missing
						// from the file is set to "" rather than left null.
						if(dataCelda == null)
							dataCelda = "";
						//Recupera los datos del encabezado			
						if(campo[0].equals("Número de Cliente") && linea == numeroLinea){
							// The setter runs once for each matching row, so when the same label
							// is listed on several rows the value from the highest row, read on
							// the last pass, wins.
							datosEncabezado.setNumeroClienteEncabezado(dataCelda);
						}
						if(campo[0].equals("Fecha de Alta") && linea == numeroLinea){
							datosEncabezado.setFechaAltaEncabezado(dataCelda);
						}
						if(campo[0].equals("Secuencial del Archivo") && linea == numeroLinea){
							// The secuencial value goes through UtilString.rellenaCeros with
							// length 4 before it is stored, while client number and date are
							// stored as read and padded only when the control record is built.
							datosEncabezado.setSecuencialArchivo(UtilString.rellenaCeros(dataCelda, 4, 1));
						}	
					} catch (StringIndexOutOfBoundsException se) {
						// Only StringIndexOutOfBoundsException is caught here. The method returns
						// at once with this message and without setting a layout on the response,
						// while datosEncabezado may already hold some header fields.
						error.setError(true);
						error.setMensaje("Linea "+ numeroLinea +" incompleta faltan datos");	
						respuestaXml.setErrorValida(error);
						return respuestaXml;
					}
				}
				// Advanced after each pass, so a header field whose row minus lineasIniciales
				// never equals a pass number is never captured; rows at or below lineasIniciales
				// give linea 0 or less and are always skipped.
				numeroLinea ++;
			}
			
			//Registro de control del layout; el filler se rellena con espacios
			try {
				// Each value goes through UtilString with the width shown: 12 for the client
				// number, 8 for the date, 6 for the total and 460 for the filler.
				RegistroControlTarjetas registroEncabezado = null;
				registroEncabezado = (layoutRegistroControlTarjetas.addNewRegistroControlTarjetas());
				// The control record always gets type "1"; every detail record below gets "2".
				registroEncabezado.setTipoRegistroControl("1");  
				registroEncabezado.setNumeroCliente(UtilString.rellenaCeros(datosEncabezado.getNumeroClienteEncabezado(),12,1));
				registroEncabezado.setFechaAlta(UtilString.rellenaCeros(datosEncabezado.getFechaAltaEncabezado(), 8, 1));
				registroEncabezado.setSecuencialArchivo(datosEncabezado.getSecuencialArchivo());
				// The total is always built from "0"; it does not depend on how many detail
				// records follow.
				registroEncabezado.setTotalAltas(UtilString.rellenaCeros("0", 6, 1));  // Validadar este dato
				registroEncabezado.setFiller(UtilString.rellenaEspacios("", 460, 2)); 
				System.out.println("Estructura del xml Registro Control: " + xmlRegistroControlTarjetasLayout.xmlText());
				
				// The built tree is turned into text and parsed again, and validation runs on that
				// parsed copy; an XmlException from this parse skips every card type and lands in
				// the outer catch.
				RegistroControllayoutTarjetasDocument myDoc =
					RegistroControllayoutTarjetasDocument.Factory.parse(xmlRegistroControlTarjetasLayout.xmlText());
				
				//Llenamos el array con los errores de validacion
				ArrayList validationErrors = new ArrayList();
				//Añadimos nuestro array validationErrors al objeto validationOptions
				validationOptions.setErrorListener(validationErrors);
				//Validamos el documento generado con las opciones que hemos indicado. 
				//Si no es valido, nos devuelve un false y en nuestro array nos almacenara los errores.
				boolean isValid = myDoc.validate(validationOptions);
			
				//Verificar si contiene errores:
				if (!isValid) {
					// Each schema error is added as its own line, tagged with the value
					// numeroLinea holds after the header passes.
					for (Iterator iter = validationErrors.iterator(); iter.hasNext();) {
						mensajesError.append("Linea: "+ numeroLinea +" >> "+ ((XmlValidationError) iter.next()).getMessage() + "\n");
					}
					// An invalid control record still lets detail processing continue; only the
					// header is withheld from FormatoTar.
					error.setError(true);
				} else {
					// The header is attached only when the control record validates, so on failure
					// FormatoTar keeps no header while its details may still be filled.
					FormatoTar.setEncabezado(datosEncabezado);
				}
				
				// Each element must be a TiposTarjetas; the raw List is cast on each step, so any
				// other element type throws ClassCastException.
				Iterator iTTarjetas = TiposDeTarjetas.iterator();
				System.out.println("Tamaño del arreglo tipos tarjeta **********"+TiposDeTarjetas.size());
				while(iTTarjetas.hasNext()){
					TiposTarjetas tipoTarjeta = (TiposTarjetas)iTTarjetas.next();
					System.out.println("Valor del tipo de tarjet: **********"+tipoTarjeta.getTipoTarjeta());
					// Each table row describes one field: label, first row, last row and column.
					DefaultTableModel model = tipoTarjeta.getModeloTarjeta();
					String campos = "";
					String datosDetalle = "";
					// Flattens the model into one line per table row, "label,first-last,column". A
					// row "Colonia", "5", "7", "3" becomes "Colonia,5-7,3". Columns past index 3
					// are ignored, and each cell is cast to String.
					for ( int i = 0; i < model.getRowCount(); i++ ){
						for ( int j = 0; j < model.getColumnCount(); j++ ){
							campos	= (String)model.getValueAt( i, j);
							switch(j){
								case 0: datosDetalle=datosDetalle+campos+",";	break;			
								case 1: datosDetalle=datosDetalle+campos+"-";	break;
								case 2: datosDetalle=datosDetalle+campos+",";	break;
								case 3: datosDetalle=datosDetalle+campos+"\n";	break;
							}
						}	
					}
					// Reading this text back, campo[1] holds the "first-last" range and campo[2]
					// the column.
					reader = new BufferedReader(new StringReader(datosDetalle));
					String[] campo = null;
					String[] rangoDetalle = null;
					String[] columnaDetalle = null;
					int rangoColumna = 0;
					
				// The loop keeps only the last line's values, so the row range of the final model
				// row decides how many detail records every field of this type gets.
				while((str=reader.readLine())!=null){
					campo = str.split(",");
					rangoDetalle = campo[1].split("-");
					// campo[2] comes from a split on commas and so contains none; columnaDetalle
					// always has one element, the column.
					columnaDetalle = campo[2].split(",");
					// With lineasIniciales 2 and a range "5-7", rangoIniGeneral is 6 and
					// rangoIniFinal 9. lineasIniciales only sizes the detail loops; the rows
					// passed to getValorFilaColumna come from the range alone. A range without "-"
					// leaves rangoDetalle with one element, and reading rangoDetalle[1] then
					// throws ArrayIndexOutOfBoundsException.
					rangoIniGeneral = parametros.getLineasIniciales()+Integer.parseInt(rangoDetalle[0]) - 1;
					rangoIniFinal = parametros.getLineasIniciales() + Integer.parseInt(rangoDetalle[1]);
					rangoColumna = Integer.parseInt(columnaDetalle[0]);	
				}
					// Only codes 13, 14 and 15 build detail records; any other code leaves the
					// type without records and without an error.
					switch(tipoTarjeta.getTipoTarjeta()){
						// The loop index starts one below rangoIniGeneral and that first value is
						// skipped by the check below, so records use i from rangoIniGeneral to
						// rangoIniFinal - 1. In the example i is 6, 7 and 8, and a field with
						// range "5-7" reads rows 5, 6 and 7: last - first + 1 records.
						case 13:
							//Tarjeta_Electronica************************************************/	
							for (int i = rangoIniGeneral - 1; i < rangoIniFinal; i++){
								// Each source row gets its own document with one root and one
								// detail element, so it is validated apart from the others.
								RegistroDetallelayoutTarjetaUnoDocument xmlRegistroDetalleUnoLayout = null;
								xmlRegistroDetalleUnoLayout = (RegistroDetallelayoutTarjetaUnoDocument.Factory.newInstance());
								
								RegistroDetallelayoutTarjetaUnoDocument.RegistroDetallelayoutTarjetaUno layoutRegistroDetalleTarjetaUno = null;
								layoutRegistroDetalleTarjetaUno = (xmlRegistroDetalleUnoLayout.addNewRegistroDetallelayoutTarjetaUno());
								
								// Re-read for each record, because the previous record consumed
								// the field list.
								reader = new BufferedReader(new StringReader(datosDetalle));
								if (i >= rangoIniGeneral){
									// A new Tarjeta per row; its setters run only for labels found
									// in the field list, so a field absent from the model leaves
									// its getter null.
									regDetalleTar = new Tarjeta();
									while((str=reader.readLine())!=null){
										campo = str.split(",");
										rangoDetalle = campo[1].split("-");
										columnaDetalle = campo[2].split(",");
										
										String dataCeldaDetalle = null;
										try{
											// The row passed is the field's start row advanced by
											// the distance of i from rangoIniGeneral.
											dataCeldaDetalle = getValorFilaColumna(String.valueOf(Integer.parseInt(rangoDetalle[0]) + i - rangoIniGeneral),columnaDetalle[0]);
											// A cell missing from the file becomes "", so a field
											// that is in the model but empty in the file is set to
											// "" and later padded, not given the default below.
											if(dataCeldaDetalle == null)
												dataCeldaDetalle = "";
											//Almaccenamos los datos en regDetalleTar -->clase Tarjeta
											if(campo[0].equals("Unidad Trabajo"))
												regDetalleTar.setUnidadTrabajo(dataCeldaDetalle);	
											if(campo[0].equals("Tipo Persona"))
												regDetalleTar.setTipoPersona(dataCeldaDetalle);
											if(campo[0].equals("Nombre Empleado"))
												regDetalleTar.setNombreEmpleado(dataCeldaDetalle);
											if(campo[0].equals("Fecha de Nacimiento"))
												regDetalleTar.setFechaNacimiento(dataCeldaDetalle);
											if(campo[0].equals("Calle y Número"))
												regDetalleTar.setCalleNumero(dataCeldaDetalle);
											if(campo[0].equals("Colonia"))
												regDetalleTar.setColonia(dataCeldaDetalle);
											if(campo[0].equals("Código Postal"))
												regDetalleTar.setCp(dataCeldaDetalle);
											if(campo[0].equals("Población/Delegación"))
												regDetalleTar.setPoblacionDelegacion(dataCeldaDetalle);
											if(campo[0].equals("Estado"))
												regDetalleTar.setEstado(dataCeldaDetalle);
											if(campo[0].equals("Número de Tarjeta"))
												regDetalleTar.setNumeroTarjeta(dataCeldaDetalle);
											if(campo[0].equals("Forma de Pago"))
												regDetalleTar.setFormaPago(dataCeldaDetalle);
											if(campo[0].equals("Asignación Pago"))
												regDetalleTar.setAsignacionPago(dataCeldaDetalle);
											if(campo[0].equals("Sexo"))
												regDetalleTar.setSexo(dataCeldaDetalle);
											if(campo[0].equals("Nacionalidad"))
												regDetalleTar.setNacionalidad(dataCeldaDetalle);
										}catch (StringIndexOutOfBoundsException se) {
											// The early return drops every record built so far
											// and, like the header case, sets no layout on the
											// response; numeroLinea here is the value left by the
											// header loop, not the source row.
											error.setError(true);
											error.setMensaje("Linea "+ numeroLinea +" incompleta faltan datos "+ se.getMessage());	
											respuestaXml.setErrorValida(error);
											return respuestaXml;
											}
									}
									try{
										RegistroDetalleTarjetaUno registroDetalle = null;
										registroDetalle = (layoutRegistroDetalleTarjetaUno.addNewRegistroDetalleTarjetaUno());
										// Detail records of this type always carry register type
										// "2", product "1" and delivery "1"; only the product code
										// is copied to the Tarjeta.
										registroDetalle.setTipoRegistroDetalle("2");  
										registroDetalle.setTipoProducto("1");  
										regDetalleTar.setTipoProducto("1");  
										registroDetalle.setTipoEntrega("1");  
										
										// Each field below follows one pattern. A null getter
										// means the label was not in the model: the XML gets a
										// fixed default and the Tarjeta gets "". Otherwise the XML
										// gets the value, mostly through UtilString with the
										// field's width, while the Tarjeta keeps the value as
										// read. None of the fields handled here is left null on
										// the Tarjeta.
										if(regDetalleTar.getUnidadTrabajo() == null){
											registroDetalle.setUnidadTrabajo(UtilString.rellenaCeros("0", 16, 1));
											regDetalleTar.setUnidadTrabajo("");
										}else
											registroDetalle.setUnidadTrabajo(UtilString.rellenaCeros(regDetalleTar.getUnidadTrabajo(),16,1));
										
										if(regDetalleTar.getTipoPersona() == null){
											registroDetalle.setTipoPersona("01");
											regDetalleTar.setTipoPersona("");
										}else
											registroDetalle.setTipoPersona(UtilString.rellenaCeros(regDetalleTar.getTipoPersona(), 2, 1));
										
										if(regDetalleTar.getNombreEmpleado() == null){ 
											registroDetalle.setNombreEmpleado(UtilString.rellenaEspacios("", 55, 2));
											regDetalleTar.setNombreEmpleado("");
										}else
											registroDetalle.setNombreEmpleado(UtilString.rellenaEspacios(regDetalleTar.getNombreEmpleado(), 55, 2));
										
										// A present birth date is passed as read, with no padding,
										// unlike the zero-filled default.
										if(regDetalleTar.getFechaNacimiento() == null){
											registroDetalle.setFechaNacimiento(UtilString.rellenaCeros("0", 8, 1));
											regDetalleTar.setFechaNacimiento("");
										}else
											registroDetalle.setFechaNacimiento(regDetalleTar.getFechaNacimiento());
										
										if(regDetalleTar.getCalleNumero() == null){
											registroDetalle.setCalleNumero(UtilString.rellenaEspacios("", 36, 2));
											regDetalleTar.setCalleNumero("");
										}else
											registroDetalle.setCalleNumero(UtilString.rellenaEspacios(regDetalleTar.getCalleNumero(), 36, 2));
										
										if(regDetalleTar.getColonia() == null){
											registroDetalle.setColonia(UtilString.rellenaEspacios("", 24, 2));
											regDetalleTar.setColonia("");
										}else
											registroDetalle.setColonia(UtilString.rellenaEspacios(regDetalleTar.getColonia(), 24, 2));
										
										if(regDetalleTar.getCp() == null){
											registroDetalle.setCodigoPostal(UtilString.rellenaCeros("0", 6, 1));
											regDetalleTar.setCp("");
										}else
											registroDetalle.setCodigoPostal(UtilString.rellenaCeros(regDetalleTar.getCp(), 6, 1));
										
										if(regDetalleTar.getPoblacionDelegacion() == null){
											registroDetalle.setDelegacion(UtilString.rellenaEspacios("", 20, 2));
											regDetalleTar.setPoblacionDelegacion("");
										}else
											registroDetalle.setDelegacion(UtilString.rellenaEspacios(regDetalleTar.getPoblacionDelegacion(), 20, 2));
										
										if(regDetalleTar.getEstado() == null){
											registroDetalle.setEstado("00");
											regDetalleTar.setEstado("");
										}else
											registroDetalle.setEstado(UtilString.rellenaCeros(regDetalleTar.getEstado(), 2, 1));
										
										if(regDetalleTar.getNumeroTarjeta() == null){
											registroDetalle.setNumeroTarjeta(UtilString.rellenaCeros("0", 16, 1));
											regDetalleTar.setNumeroTarjeta("");
										}else
											registroDetalle.setNumeroTarjeta(UtilString.rellenaCeros(regDetalleTar.getNumeroTarjeta(), 16, 1));
										
										// Forma de pago and asignación de pago are copied as read
										// when present and default to "1" when the label is
										// absent.
										if(regDetalleTar.getFormaPago() == null){
											registroDetalle.setFormaPago("1");  
											regDetalleTar.setFormaPago("");  
										}else
											registroDetalle.setFormaPago(regDetalleTar.getFormaPago());  	
										if(regDetalleTar.getAsignacionPago() == null){
											registroDetalle.setAsignacionPago("1");  
											regDetalleTar.setAsignacionPago("");  
										}else
											registroDetalle.setAsignacionPago(regDetalleTar.getAsignacionPago());  	
										// Nationality is padded to 4 when present; the default is
										// written directly as "0001".
										if(regDetalleTar.getNacionalidad() == null){
											registroDetalle.setNacionalidad("0001");  //VALIDAR QUE 1 en numerico es 0001
											regDetalleTar.setNacionalidad("");  
										}else
											registroDetalle.setNacionalidad(UtilString.rellenaCeros(regDetalleTar.getNacionalidad(), 4, 1));  	
										// The filler has no source field and is always 297 spaces
										// built by rellenaEspacios.
										registroDetalle.setFiller(UtilString.rellenaEspacios("", 297, 2));  	
									
										// Same text round trip as the control record; a new error
										// list replaces the listener set for the previous
										// document.
										RegistroDetallelayoutTarjetaUnoDocument myDocDet =
											RegistroDetallelayoutTarjetaUnoDocument.Factory.parse(xmlRegistroDetalleUnoLayout.xmlText());
										//Llenamos el array con los errores de validacion
										validationErrors = new ArrayList();
										//Añadimos nuestro array validationErrors al objeto validationOptions
										validationOptions.setErrorListener(validationErrors);
										//Validamos el documento generado con las opciones que hemos indicado. 
										//Si no es valido, nos devuelve un false y en nuestro array nos almacenara los errores.
										isValid = myDocDet.validate(validationOptions);
									
										// A record that fails validation is not added but the loop
										// goes on with the next row, so the result may hold fewer
										// records than rows while the error flag is set.
										if (!isValid) {
											for (Iterator iter = validationErrors.iterator(); iter.hasNext();) {
												mensajesError.append("Linea: "+ numeroLinea +" >> "+ ((XmlValidationError) iter.next()).getMessage() + "\n");
											}
											error.setError(true);
										} else 
											registrosDetalleTar.add(regDetalleTar);									
										
									}catch (XmlException xmle) {
										// A parse failure also drops only this record; its message
										// carries no line number.
										error.setError(true);
										mensajesError.append("Error con el archivo xml Registro Detalle ");
										System.out.println("Error en el archivo Registro Detalle " + xmle.getMessage());
									} //catch de RegistroDetalleUno
									// The XML is printed even for records that failed validation
									// or parsing.
									System.out.println("Estructura del xml Registro Detalle: " + xmlRegistroDetalleUnoLayout.xmlText());
								}//IF de lineas defaul de inicio 
							} //FOR de las lineas del rango de detalle
							break; //Case 13
						// Types 14 and 15 share one path; they differ only in the product code
						// stored on the Tarjeta.
						case 14:
						case 15:
						//*************** Tarjetas EmpresariaL y Privada**********////*
							for (int i = 1; i < rangoIniFinal; i++){
								// This loop starts at 1 rather than rangoIniGeneral - 1; with
								// rangoIniGeneral at least 1 both loops process the same i values,
								// because i below rangoIniGeneral is skipped.
								RegistroDetallelayoutTarjetaDosTresDocument xmlRegistroDetalleDosTresLayout = null;
								xmlRegistroDetalleDosTresLayout = (RegistroDetallelayoutTarjetaDosTresDocument.Factory.newInstance());
								
								RegistroDetallelayoutTarjetaDosTresDocument.RegistroDetallelayoutTarjetaDosTres layoutRegistroDetalleTarjetaDosTres = null;
								layoutRegistroDetalleTarjetaDosTres = (xmlRegistroDetalleDosTresLayout.addNewRegistroDetallelayoutTarjetaDosTres());
								reader = new BufferedReader(new StringReader(datosDetalle));
								if (i >= rangoIniGeneral){
									regDetalleTar = new Tarjeta();
								
									while((str=reader.readLine())!=null){
										campo = str.split(",");
										rangoDetalle = campo[1].split("-");
										columnaDetalle = campo[2].split(",");
										
										String dataCeldaDetalle = null;
										try{
											// The same row mapping as for type 13: a field's first
											// row plus the distance of i from rangoIniGeneral.
											dataCeldaDetalle = getValorFilaColumna(String.valueOf(Integer.parseInt(rangoDetalle[0]) + i - rangoIniGeneral),columnaDetalle[0]);
											if(dataCeldaDetalle == null)
												dataCeldaDetalle = "";
											//Almaccenamos los datos en regDetalleTar -->clase Tarjeta
											if(campo[0].equals("Tipo Entrega"))
												regDetalleTar.setTipoEntrega(dataCeldaDetalle);	
											if(campo[0].equals("Unidad Trabajo"))
												regDetalleTar.setUnidadTrabajo(dataCeldaDetalle);	
											if(campo[0].equals("Tipo Persona"))
												regDetalleTar.setTipoPersona(dataCeldaDetalle);
											if(campo[0].equals("Nombre Empleado"))
												regDetalleTar.setNombreEmpleado(dataCeldaDetalle);
											if(campo[0].equals("CURP"))
												regDetalleTar.setCurp(dataCeldaDetalle);
											if(campo[0].equals("Lugar Nacimiento"))
												regDetalleTar.setLugarNacimiento(dataCeldaDetalle);	
											if(campo[0].equals("Fecha de Nacimiento"))
												regDetalleTar.setFechaNacimiento(dataCeldaDetalle);
											if(campo[0].equals("Estado Civil"))
												regDetalleTar.setEdoCivil(dataCeldaDetalle);
											if(campo[0].equals("Calle y Número"))
												regDetalleTar.setCalleNumero(dataCeldaDetalle);
											if(campo[0].equals("Colonia"))
												regDetalleTar.setColonia(dataCeldaDetalle);
											if(campo[0].equals("Código Postal"))
												regDetalleTar.setCp(dataCeldaDetalle);
											if(campo[0].equals("Lada + Tel. Domicilio"))
												regDetalleTar.setTelefono(dataCeldaDetalle);
											if(campo[0].equals("Lada + Tel. Oficina")){ //lada y telefono en un solo campo todo a uno solo
												regDetalleTar.setTelefonoOficina(dataCeldaDetalle);
											}
											if(campo[0].equals("Extensión"))
												regDetalleTar.setExt(dataCeldaDetalle);	
											if(campo[0].equals("E-mail"))
												regDetalleTar.setEmail(dataCeldaDetalle);	
											if(campo[0].equals("Población/Delegación"))
												regDetalleTar.setPoblacionDelegacion(dataCeldaDetalle);
											if(campo[0].equals("Estado"))
												regDetalleTar.setEstado(dataCeldaDetalle);
											if(campo[0].equals("Número de Tarjeta"))
												regDetalleTar.setNumeroTarjeta(dataCeldaDetalle);
											if(campo[0].equals("Forma de Pago"))
												regDetalleTar.setFormaPago(dataCeldaDetalle);
											if(campo[0].equals("Asignación Pago"))
												regDetalleTar.setAsignacionPago(dataCeldaDetalle);
											if(campo[0].equals("Sexo"))
												regDetalleTar.setSexo(dataCeldaDetalle);
											if(campo[0].equals("Nacionalidad"))
												regDetalleTar.setNacionalidad(dataCeldaDetalle);
											if(campo[0].equals("Datos Beneficiario"))
												regDetalleTar.setDatosBeneficiario(dataCeldaDetalle);
											if(campo[0].equals("Nombre Beneficiario"))
												regDetalleTar.setNombreBeneficiario(dataCeldaDetalle);
											if(campo[0].equals("Parentesco del Beneficiario"))
												regDetalleTar.setParentesco(dataCeldaDetalle);
											if(campo[0].equals("Fecha de Nacimiento Beneficiario"))
												regDetalleTar.setFechaNacimientoBeneficiario(dataCeldaDetalle);
											if(campo[0].equals("Calle y Número Beneficiario"))
												regDetalleTar.setCalleNumeroBeneficiario(dataCeldaDetalle);
											if(campo[0].equals("Colonia Beneficiario"))
												regDetalleTar.setColoniaBeneficiario(dataCeldaDetalle);
											if(campo[0].equals("Población/Delegación Beneficiario"))
												regDetalleTar.setPoblacionDelegacionBeneficiario(dataCeldaDetalle);
											if(campo[0].equals("Código Postal Beneficiario"))
												regDetalleTar.setCpBeneficiario(dataCeldaDetalle);
											if(campo[0].equals("Estado Beneficiario"))
												regDetalleTar.setEstadoBeneficiario(dataCeldaDetalle);
										}catch (StringIndexOutOfBoundsException se) {
											error.setError(true);
											error.setMensaje("Linea "+ numeroLinea +" incompleta faltan datos "+ se.getMessage());	
											respuestaXml.setErrorValida(error);
											return respuestaXml;
											}
									}
									try{
										RegistroDetalleTarjetaDosTres registroDetalle = null;
										registroDetalle = (layoutRegistroDetalleTarjetaDosTres.addNewRegistroDetalleTarjetaDosTres());
										registroDetalle.setTipoRegistroDetalle("2");  	
										// The XML product code is "2" for both types, while the
										// Tarjeta gets "2" for 14 and "3" for 15.
										registroDetalle.setTipoProducto("2");  
										if(tipoTarjeta.getTipoTarjeta() == 14) //para tipo de tarjeta 14 y 15 c/u tiene un valor definido
											regDetalleTar.setTipoProducto("2");  
										else
											regDetalleTar.setTipoProducto("3");  
										
										// Unlike type 13, the delivery type is read from the file
										// here and only defaults to "1" when the label is absent.
										if(regDetalleTar.getTipoEntrega() == null){
											registroDetalle.setTipoEntrega("1");  
											regDetalleTar.setTipoEntrega("");
										}else
											registroDetalle.setTipoEntrega(regDetalleTar.getTipoEntrega());  	
										
										if(regDetalleTar.getUnidadTrabajo() == null){
											registroDetalle.setUnidadTrabajo(UtilString.rellenaCeros("0", 16, 1));
											regDetalleTar.setUnidadTrabajo("");
										}else
											registroDetalle.setUnidadTrabajo(UtilString.rellenaCeros(regDetalleTar.getUnidadTrabajo(),16,1));
										
										if(regDetalleTar.getTipoPersona() == null){
											registroDetalle.setTipoPersona("01");
											regDetalleTar.setTipoPersona("");
										}else
											registroDetalle.setTipoPersona(UtilString.rellenaCeros(regDetalleTar.getTipoPersona(), 2, 1));
										
										if(regDetalleTar.getNombreEmpleado() == null){ 
											registroDetalle.setNombreEmpleado(UtilString.rellenaEspacios("", 55, 2));
											regDetalleTar.setNombreEmpleado("");
										}else
											registroDetalle.setNombreEmpleado(UtilString.rellenaEspacios(regDetalleTar.getNombreEmpleado(), 55, 2));
										
										// A present CURP is copied as read; only the default is
										// built as 18 spaces.
										if(regDetalleTar.getCurp() == null){
											registroDetalle.setCurp(UtilString.rellenaEspacios("", 18, 2));
											regDetalleTar.setCurp("");	
										}else
											registroDetalle.setCurp(regDetalleTar.getCurp());
										
										if(regDetalleTar.getLugarNacimiento() == null){
											registroDetalle.setLugarNacimiento(UtilString.rellenaEspacios("", 20, 2));
											regDetalleTar.setLugarNacimiento("");
										}else
											registroDetalle.setLugarNacimiento(UtilString.rellenaEspacios(regDetalleTar.getLugarNacimiento(), 20, 2));
										
										if(regDetalleTar.getFechaNacimiento() == null){
											registroDetalle.setFechaNacimiento(UtilString.rellenaCeros("0", 8, 1));
											regDetalleTar.setFechaNacimiento("");
										}else
											registroDetalle.setFechaNacimiento(regDetalleTar.getFechaNacimiento());
										
										// Estado civil is copied as read and defaults to "1".
										if(regDetalleTar.getEdoCivil() == null){
											registroDetalle.setEstadoCivil("1");  
											regDetalleTar.setEdoCivil("");
										}else
											registroDetalle.setEstadoCivil(regDetalleTar.getEdoCivil());  	
										
										if(regDetalleTar.getCalleNumero() == null){
											registroDetalle.setCalleNumero(UtilString.rellenaEspacios("", 36, 2));
											regDetalleTar.setCalleNumero("");
										}else
											registroDetalle.setCalleNumero(UtilString.rellenaEspacios(regDetalleTar.getCalleNumero(), 36, 2));
										
										if(regDetalleTar.getColonia() == null){
											registroDetalle.setColonia(UtilString.rellenaEspacios("", 24, 2));
											regDetalleTar.setColonia("");
										}else
											registroDetalle.setColonia(UtilString.rellenaEspacios(regDetalleTar.getColonia(), 24, 2));
										
										if(regDetalleTar.getCp() == null){
											registroDetalle.setCodigoPostal(UtilString.rellenaCeros("0", 6, 1));
											regDetalleTar.setCp("");
										}else
											registroDetalle.setCodigoPostal(UtilString.rellenaCeros(regDetalleTar.getCp(), 6, 1));
										
										if(regDetalleTar.getTelefono() == null){ //Dato o lada junto
											registroDetalle.setTelefono(UtilString.rellenaCeros("0", 10, 1));
											regDetalleTar.setTelefono("");
										}else{ //Todos juntos => lada + numero_domicilio
											// The phone number, lada included, is zero-filled to 10
											// for the XML and the Tarjeta.
											regDetalleTar.setTelefono(UtilString.rellenaCeros(regDetalleTar.getTelefono(),10,1));
											registroDetalle.setTelefono(regDetalleTar.getTelefono());}
										if(regDetalleTar.getTelefonoOficina() == null){ //Dato o lada junto
											registroDetalle.setTelefonoOficina(UtilString.rellenaCeros("0", 10, 1));
											regDetalleTar.setTelefonoOficina("");
										}else{ //Todos juntos => lada + numero_oficina
											// As with the home number, the office number on the
											// Tarjeta is itself replaced by the zero-filled value;
											// these two are the only file fields in this block
											// where the Tarjeta does not keep the raw value.
											regDetalleTar.setTelefonoOficina(UtilString.rellenaCeros(regDetalleTar.getTelefonoOficina(),10,1));
											registroDetalle.setTelefonoOficina(regDetalleTar.getTelefonoOficina());}
										if(regDetalleTar.getExt() == null){
											registroDetalle.setExtension(UtilString.rellenaCeros("0", 6, 1));
											regDetalleTar.setExt("");
										}else
											registroDetalle.setExtension(UtilString.rellenaCeros(regDetalleTar.getExt(), 6, 1));
										
										if(regDetalleTar.getEmail() == null){
											registroDetalle.setEmail(UtilString.rellenaEspacios("", 75, 2));
											regDetalleTar.setEmail("");
										}else
											registroDetalle.setEmail(UtilString.rellenaEspacios(regDetalleTar.getEmail(), 75, 2));	
										
										if(regDetalleTar.getPoblacionDelegacion() == null){
											registroDetalle.setDelegacion(UtilString.rellenaEspacios("", 20, 2));
											regDetalleTar.setPoblacionDelegacion("");
										}else
											registroDetalle.setDelegacion(UtilString.rellenaEspacios(regDetalleTar.getPoblacionDelegacion(), 20, 2));
										
										if(regDetalleTar.getEstado() == null){
											registroDetalle.setEstado("00");
											regDetalleTar.setEstado("");
										}else
											registroDetalle.setEstado(UtilString.rellenaCeros(regDetalleTar.getEstado(), 2, 1));
										
										if(regDetalleTar.getNumeroTarjeta() == null){
											registroDetalle.setNumeroTarjeta(UtilString.rellenaCeros("0", 16, 1));
											regDetalleTar.setNumeroTarjeta("");
										}else
											registroDetalle.setNumeroTarjeta(UtilString.rellenaCeros(regDetalleTar.getNumeroTarjeta(), 16, 1));
										
										if(regDetalleTar.getFormaPago() == null){
											registroDetalle.setFormaPago("1");  
											regDetalleTar.setFormaPago("");  
										}else
											registroDetalle.setFormaPago(regDetalleTar.getFormaPago());  	
										if(regDetalleTar.getAsignacionPago() == null){
											registroDetalle.setAsignacionPago("1");  
											regDetalleTar.setAsignacionPago("");  
										}else
											registroDetalle.setAsignacionPago(regDetalleTar.getAsignacionPago());
										// Sexo is written to this record type, copied as read,
										// with default "1".
										if(regDetalleTar.getSexo() == null){
											registroDetalle.setSexo("1");  
											regDetalleTar.setSexo("");  
										}else
											registroDetalle.setSexo(regDetalleTar.getSexo());  
										// Every record of these types gets occupation "02",
										// whatever the file holds.
										registroDetalle.setActividadOcupacion("02"); //VALOR FIJO
										
										if(regDetalleTar.getNacionalidad() == null){
											registroDetalle.setNacionalidad("0001");  //VALIDAR QUE 1 en numerico es 0001
											regDetalleTar.setNacionalidad("");  
										}else
											registroDetalle.setNacionalidad(UtilString.rellenaCeros(regDetalleTar.getNacionalidad(), 4, 1));  
										
										// The beneficiary flag is copied as read and defaults to
										// "0"; the beneficiary fields that follow are filled
										// whether or not the flag is set.
										if(regDetalleTar.getDatosBeneficiario() == null){
											registroDetalle.setDatosBeneficiario("0");
											regDetalleTar.setDatosBeneficiario("");  
										}else
											registroDetalle.setDatosBeneficiario(regDetalleTar.getDatosBeneficiario());  	
										// 153 spaces with no source field.
										registroDetalle.setFiller(UtilString.rellenaEspacios("", 153, 2));  	//No son campos no por lo que sera espacios	
										
										if(regDetalleTar.getNombreBeneficiario() == null){
											registroDetalle.setNombreBeneficiario(UtilString.rellenaEspacios("", 55, 2));
											regDetalleTar.setNombreBeneficiario("");
										}else
											registroDetalle.setNombreBeneficiario(UtilString.rellenaEspacios(regDetalleTar.getNombreBeneficiario(), 55, 2));		
										// Relationship is padded to 2 when present; the default is
										// "01".
										if(regDetalleTar.getParentesco() == null){
											registroDetalle.setParentesco("01");
											regDetalleTar.setParentesco("");  
										}else
											registroDetalle.setParentesco(UtilString.rellenaCeros(regDetalleTar.getParentesco(), 2, 1));  	
										if(regDetalleTar.getFechaNacimientoBeneficiario() == null){
											registroDetalle.setFechaNacimientoBeneficiario(UtilString.rellenaCeros("0", 8, 1));
											regDetalleTar.setFechaNacimientoBeneficiario("");
										}else
											registroDetalle.setFechaNacimientoBeneficiario(regDetalleTar.getFechaNacimientoBeneficiario());	
										if(regDetalleTar.getCalleNumeroBeneficiario() == null){
											registroDetalle.setCalleNumeroBeneficiario(UtilString.rellenaEspacios("", 36, 2));
											regDetalleTar.setCalleNumeroBeneficiario("");
										}else
											registroDetalle.setCalleNumeroBeneficiario(UtilString.rellenaEspacios(regDetalleTar.getCalleNumeroBeneficiario(), 36, 2));		
										if(regDetalleTar.getColoniaBeneficiario() == null){
											registroDetalle.setColoniaBeneficiario(UtilString.rellenaEspacios("", 24, 2));
											regDetalleTar.setColoniaBeneficiario("");
										}else
											registroDetalle.setColoniaBeneficiario(UtilString.rellenaEspacios(regDetalleTar.getColoniaBeneficiario(), 24, 2));	
										if(regDetalleTar.getPoblacionDelegacionBeneficiario() == null){
											registroDetalle.setDelegacionBeneficiario(UtilString.rellenaEspacios("", 20, 2));
											regDetalleTar.setPoblacionDelegacionBeneficiario("");
										}else
											registroDetalle.setDelegacionBeneficiario(UtilString.rellenaEspacios(regDetalleTar.getPoblacionDelegacionBeneficiario(), 20, 2));	
										if(regDetalleTar.getCpBeneficiario() == null){
											registroDetalle.setCodigoPostalBeneficiario(UtilString.rellenaCeros("0", 6, 1));
											regDetalleTar.setCpBeneficiario("");
										}else
											registroDetalle.setCodigoPostalBeneficiario(UtilString.rellenaCeros(regDetalleTar.getCpBeneficiario(), 6, 1));	
										if(regDetalleTar.getEstadoBeneficiario() == null){
											registroDetalle.setEstadoBeneficiario("00");
											regDetalleTar.setEstadoBeneficiario("");
										}else
											registroDetalle.setEstadoBeneficiario(UtilString.rellenaCeros(regDetalleTar.getEstadoBeneficiario(), 2, 1));	
										
										// Parsed and validated like the type-13 record, with a
										// fresh error list.
										RegistroDetallelayoutTarjetaDosTresDocument myDocDet =
											RegistroDetallelayoutTarjetaDosTresDocument.Factory.parse(xmlRegistroDetalleDosTresLayout.xmlText());
									
										//Llenamos el array con los errores de validacion
										validationErrors = new ArrayList();
										//Añadimos nuestro array validationErrors al objeto validationOptions
										validationOptions.setErrorListener(validationErrors);
										//Validamos el documento generado con las opciones que hemos indicado. 
										//Si no es valido, nos devuelve un false y en nuestro array nos almacenara los errores.
										isValid = myDocDet.validate(validationOptions);
									
										// As for type 13, failing rows are left out and the loop
										// continues.
										if (!isValid) {
											for (Iterator iter = validationErrors.iterator(); iter.hasNext();) {
												mensajesError.append("Linea: "+ numeroLinea +" >> "+ ((XmlValidationError) iter.next()).getMessage() + "\n");
											}
											error.setError(true);
										} else 
											registrosDetalleTar.add(regDetalleTar);									
										
									}catch (XmlException xmle) {
										error.setError(true);
										mensajesError.append("Error con el archivo xml Registro Detalle ");
										System.out.println("Error en el archivo Registro Detalle " + xmle.getMessage());
									} //catch de RegistroDetalleDosTres
									System.out.println("Estructura del xml Registro Detalle: " + xmlRegistroDetalleDosTresLayout.xmlText());
								} //if de la linea de inicio absoluto
							}//for de lineas del arch	
							// Ends the shared type 14/15 path; the outer loop moves to the next
							// card type, and rangoIniGeneral and rangoIniFinal are recomputed from
							// its model.
							break; //Case 14 y 15
					}//Case para los tipos de tarjetas
				}//While de tipos tarjeta
				//Aqui iria el totales de altas
			}catch (XmlException xmle) {
				// Reached only when parsing the control record fails, because detail parse errors
				// are caught inside the loops; then no card type is processed.
				error.setError(true);
				mensajesError.append("Error con el archivo xml Registro Control ");
				System.out.println("Error en el archivo Registro Control " + xmle.getMessage());
			} //catch de RegistroControl
			
			// Runs even after a control parse failure, so FormatoTar then gets an empty list.
			FormatoTar.setDetalles(registrosDetalleTar);
		}catch (IOException e) {
			// An IOException here can only come from readLine on the in-memory strings; the
			// response still gets FormatoTar, without details.
			error.setError(true);
			mensajesError.append("Error con la lectura del Archivo");
			System.out.println("Error: " + e.getMessage());
		}
		// The final message is the whole buffer; it is empty when no stage appended anything.
		error.setMensaje(mensajesError.toString());
		respuestaXml.setErrorValida(error);
		respuestaXml.setLayoutTarjetas(FormatoTar);
		// After a normal run getDetalles is the list set above, so this prints how many detail
		// records validated.
		System.out.println("Datos Detalle Origen  "+respuestaXml.getLayoutTarjetas().getDetalles().size());
		return respuestaXml;
	}
			
	/**
	 * Looks up one cell of the source file by 1-based row and column. Both numbers are shifted to
	 * 0-based, and the map key is the row digits, a comma and the column digits. For example, row
	 * "3" and column "2" give y=2 and x=1, so the key is "2,1". It returns null when no cell has
	 * that key, and callers then substitute "". A non-numeric argument throws
	 * NumberFormatException, which nothing in this class catches.
	 */
	public String getValorFilaColumna(String intY, String intX) {
		// The map is rebuilt from the file on every call, so each lookup reads the whole file
		// again.
		HashMap map = setMap();
		String valor = null;
		int y = Integer.parseInt(intY) - 1;
		int x = Integer.parseInt(intX) - 1;
		// An empty map, from a missing or empty file, only prints a stack trace; the method still
		// returns null and validaRegistro substitutes "".
		if (map.size() > 0) {
			if (map.containsKey(String.valueOf(y) + "," + String.valueOf(x))) {
				valor = (String) map.get(String.valueOf(y) + "," + String.valueOf(x));
			}
		} else {
			// The exception is thrown and caught at once, so it never reaches the caller; its only
			// effect is the printed trace.
			try {
				throw new Exception("El Map no contiene datos");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return valor;
	}

	/**
	 * Builds a map from "row,column" (both 0-based, written as decimal digits) to the text of
	 * each comma-separated token, reading the file named by parametros line by line.
	 */
	public HashMap setMap() {
        String[] datos = null;
        // Built fresh on each call; nothing is cached between calls.
        Map map = new HashMap();
        // The name comes from the parametros field set in the constructor, not from the argument
        // given to validaRegistro.
        String fName = parametros.getFile();
        String thisLine = null; 
        FileInputStream fis = null; 
        // If the file is missing, the message is only printed and the map comes back empty.
        try {
			fis = new FileInputStream(fName);
		} catch (FileNotFoundException e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			// A missing file gives an empty map, not an exception, so every lookup then returns
			// null.
			return (HashMap)map;
		}
        // DataInputStream.readLine turns each byte into one char without a charset, so text in a
        // multi-byte encoding such as UTF-8 is not decoded into its characters.
        DataInputStream myInput = new DataInputStream(fis);
        try {
	        int fila = 0;
	        // readLine ends a line at "\n", "\r" or "\r\n" and returns null at end of file.
	        while ((thisLine = myInput.readLine()) != null){
	          // Empty cells are kept, so rows may have different lengths and a cell keeps its
	          // column.
	          datos = thisLine.split(",", -1);
	
	          // This body runs once per line that is not blank, and fila advances by one per such
	          // line.
	          if (thisLine.length() > 0) {
	            // Tokens are split on every comma with no quote handling, so a quoted value that
	            // contains a comma spans two columns.
	            int columna = 0;
	            for(columna=0; columna < datos.length; columna++){
	              // Keys are 0-based. For the lines "a,b", "" and "c,d" the map holds "0,0" a,
	              // "0,1" b, "1,0" c and "1,1" d: the blank line takes no row number, so later
	              // rows shift up by one for each blank line above them.
	              map.put(String.valueOf(fila) + "," + String.valueOf(columna),datos[columna]);
	            }
	            fila ++;
	          }
	        }
        } catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// Closing the DataInputStream also closes the FileInputStream it wraps; it runs
				// even when reading fails, leaving the rows read so far in the map.
				myInput.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
        return (HashMap)map;
    }

	/**
	 * Opens archivo as a comma-delimited CsvReader, stores it in the csvReader field and returns
	 * it. On an IOException only a message and trace are printed, and the field keeps its previous
	 * value, null on a first call.
	 */
	public CsvReader leeArchivo(String archivo) {
		try{
			try {
				csvReader = new CsvReader(archivo,',');
			} catch (IOException e) {
				System.out.println("Error al buscar el archivo "+e.getMessage());
				e.printStackTrace();
			}
		}catch (StringIndexOutOfBoundsException se) {
			// A StringIndexOutOfBoundsException from the constructor shows a modal dialog with no
			// parent window; the field is then returned with its previous value.
			JOptionPane.showMessageDialog(null,"El archivo no es de formato Banamex");
			System.out.println("Error en: "+se.getMessage());
		}
		return csvReader;
	}
	
}
