/*
 * Turns a spreadsheet laid out in a user-mapped format into a Domiciliacion made of one header and
 * a list of detail records, and checks each record against XMLBeans schema types along the way.
 * validaRegistro opens the workbook through leeArchivo and reads the header cells whose positions
 * come from datosGeneral, one "name,row,column" line per field. It then builds a
 * RegistroEncabezadoDomiciliacion from fixed codes plus those values. Next it takes a row range
 * and a column per field from datosDetalle, reads each sheet row in that range into a
 * DetalleDomiciliacion and a matching XML detail record, and validates each record on its own.
 * Messages gather in one buffer and return in a RespuestaValidaLayout with the layout, whose
 * detail list holds only rows whose XML validated; getLinea finds fields only after the header
 * loop has filled camposGenerales.
 */
package cu.bassol.utils.xmlbean;

import cu.bassol.model.convertir.ParametroFormatoLibre;
import cu.bassol.model.domiciliacion.DetalleDomiciliacion;
import cu.bassol.model.domiciliacion.Domiciliacion;
import cu.bassol.model.domiciliacion.EncabezadoDomiciliacion;
import cu.bassol.utils.Fecha;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.ValidaDomiciliacion;
import cu.bassol.vista.convertir.RespuestaValidaLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import noNamespace.RegistroDetalleDomiciliacion;
import noNamespace.RegistroDetallelayoutDomiciliacionDocument;
import noNamespace.RegistroEncabezadoDomiciliacion;
import noNamespace.RegistroEncabezadolayoutDomiciliacionDocument;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;

/**
 * Keeps the state of an import: the opened workbook and its first sheet, the header mappings read
 * so far, and a per-row flag for amount formatting.
 */
public class LYtipoDomiciliacionLibreExcel {

	/**
	 * First sheet of the workbook, set by validaRegistro and used for every cell read.
	 */
	public Sheet sheet = null;
	/**
	 * Assigned by leeArchivo and again by validaRegistro from its result; null when the file could
	 * not be read.
	 */
	public Workbook workbook = null;
	public String data = null;
	/**
	 * Each parsed datosGeneral line as a String[] of name, row and column, searched by getLinea
	 * for header messages. It is only appended to in this class, so entries from earlier calls on
	 * the same instance remain.
	 */
	ArrayList camposGenerales = new ArrayList();
	ValidaDomiciliacion validaDomiciliacion = new ValidaDomiciliacion();
	/**
	 * Set when a detail amount is too short to split into units and cents while hasDecimal is on;
	 * reset at the start of each row in range.
	 */
	boolean errorImporte = false;
	
	/**
	 * parametros gives the file path and the lineasIniciales and lineasFinales counts that shift
	 * the detail row range. datosEncabezado is filled in place, and hasDecimal says whether
	 * amounts already end in two cent digits. A bad mapping line or cell returns at once with only
	 * the error set; otherwise the message lists every failed check.
	 */
	public RespuestaValidaLayout validaRegistro(ParametroFormatoLibre parametros, String datosGeneral, String datosDetalle,
								EncabezadoDomiciliacion datosEncabezado, boolean hasDecimal) {

		cu.bassol.utils.Error error = new cu.bassol.utils.Error();
		StringBuffer mensajesError = new StringBuffer();
		// Gets the header only when the header XML validates, and at the end the details that
		// validated.
		Domiciliacion FormatoDom = new Domiciliacion();
		DetalleDomiciliacion regDetalleDom = null;
		
		List registrosDetalleDom = new ArrayList();
		RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();
		BufferedReader reader = null;
		// Reused for every validate call; its error listener is replaced before each one.
		XmlOptions validationOptions = new XmlOptions();
		
		// Empty header document; the header record is added under it once the header values are
		// known.
		RegistroEncabezadolayoutDomiciliacionDocument xmlRegistroEncabezadoDomiciliacionLayout = null;
		xmlRegistroEncabezadoDomiciliacionLayout = RegistroEncabezadolayoutDomiciliacionDocument.Factory.newInstance(); 
		RegistroEncabezadolayoutDomiciliacionDocument.RegistroEncabezadolayoutDomiciliacion layoutRegistroEncabezadoDomiciliacion = null;
		layoutRegistroEncabezadoDomiciliacion = xmlRegistroEncabezadoDomiciliacionLayout.addNewRegistroEncabezadolayoutDomiciliacion();
		
		// A null workbook means leeArchivo caught a read error, so the response carries only the
		// error and no layout.
		workbook = leeArchivo(parametros.getFile());
		if(workbook == null){
			error.setError(true);
			error.setMensaje("Error con la lectura del Archivo");
			respuestaXml.setErrorValida(error);
			return respuestaXml;
		}
		
		// Only the first sheet is read; numeroFilas bounds the detail row loop.
		sheet = workbook.getSheet(0);
		int numeroFilas = sheet.getRows();
		
//ENCABEZADO Y ABAJO
		int numeroLinea = 1;
    	try {
    		
    		reader = new BufferedReader(new StringReader(datosGeneral));
    		String str;
    		String[] campo;

    		// Both start one past the leading lines.
    		int rangoIniGeneral = parametros.getLineasIniciales()+1;
    		int rangoIniFinal = parametros.getLineasIniciales()+1;
    		
    		// Scans the header mapping for the largest row that differs from rangoIniGeneral. For
    		// example, with lineasIniciales 0 and header rows 1, 3 and 2, rangoIniFinal ends as 3.
    		// The detail loop replaces both values whenever datosDetalle has at least one line.
    		while ((str = reader.readLine()) != null) {
    		    campo = str.split(",");
    			if(Integer.parseInt(campo[1]) != rangoIniGeneral){
        			if(Integer.parseInt(campo[1]) > rangoIniFinal)
        				rangoIniFinal = Integer.parseInt(campo[1]);
        		}
    		}
    		
    		int linea = 0;
    		// A fresh reader is needed because the previous loop read the string to its end.
    		reader = new BufferedReader(new StringReader(datosGeneral));
    		
    		while ((str = reader.readLine()) != null) {
    			campo = str.split(",");
				// linea and numeroLinea always get the same value, so every linea == numeroLinea
				// test below holds; numeroLinea is also the row the incomplete-line message
				// reports.
				linea = parametros.getLineasIniciales()+ Integer.parseInt(campo[1]);
				numeroLinea = parametros.getLineasIniciales()+ Integer.parseInt(campo[1]);
    			// Recorded so getLinea can later put this field's row into header messages.
    			camposGenerales.add(campo);
			
				try{
    			// jxl getCell takes the column first and the row second, both zero-based, so the
    			// 1-based mapping values drop by one. The row is used as written, without adding
    			// lineasIniciales. A line with no column entry raises
    			// ArrayIndexOutOfBoundsException, which the catch below handles.
    			Cell dataCell = sheet.getCell(Integer.parseInt(campo[2])-1, Integer.parseInt(campo[1])-1);
    			String dataCelda = dataCell.getContents();
    			
    			if(dataCelda == null)
    				dataCelda =	"";
    			
       			// Names must match exactly, accents included; a name that matches none of these is
       			// still stored in camposGenerales but sets nothing.
       			if (campo[0].equals("Número de Cliente") && (linea == numeroLinea)){
    				datosEncabezado.setNumeroClienteEncabezado(dataCelda);
				}
       			if (campo[0].equals("Fecha Presentación") && (linea == numeroLinea)){
       				// Format code 16 of Fecha.getFechaFormateada is applied here and again when
       				// the header record is built.
       				datosEncabezado.setFechaPresentacionEncabezado(Fecha.getFechaFormateada(dataCelda,16));
       			}
       			if (campo[0].equals("Secuencial") && (linea == numeroLinea)){
       				// Stored after rellenaCeros with length 4; the header record later passes it
       				// through rellenaCeros again with length 2.
       				datosEncabezado.setSecuencialArchivo(UtilString.rellenaCeros(dataCelda, 4, 1));
       				}
       			if (campo[0].equals("Razón Social") && (linea == numeroLinea)){
       				datosEncabezado.setRazonSocialEmisorEncabezado(dataCelda);
				}
       			if (campo[0].equals("RFC") && (linea == numeroLinea)){
       				datosEncabezado.setRfcEmisorEncabezado(dataCelda);
				}       		
				} catch(IndexOutOfBoundsException se) {
					// Stops at the first bad header line; no layout is attached to the response on
					// this path.
					error.setError(true);
					error.setMensaje("Linea "+ numeroLinea + " incompleta faltan datos");
					respuestaXml.setErrorValida(error);
					return respuestaXml;
				}
			}
		// One past the last header mapping row; the header record's schema errors are reported
		// with this number.
		numeroLinea = numeroLinea+1;
		try {
			RegistroEncabezadoDomiciliacion registroEncabezado = null;
			registroEncabezado = layoutRegistroEncabezadoDomiciliacion.addNewRegistroEncabezadoDomiciliacion();

			// Fixed codes for the header; only the date, business name, RFC, client number and
			// sequence come from the sheet.
			registroEncabezado.setTipoRegistro("01");
			registroEncabezado.setNumeroSecuencia("0000001");
			registroEncabezado.setCodigoOperacion("30");
			registroEncabezado.setBancoParticipante("002");
			registroEncabezado.setSentido("E");
			registroEncabezado.setServicio("2");
			registroEncabezado.setNumeroBloque(UtilString.rellenaCeros("0", 7, 1));
			String realDate = Fecha.getFechaFormateada(datosEncabezado.getFechaPresentacionEncabezado(),16);
			registroEncabezado.setFechaPresentacion(realDate);//ponerla en formato fecha
			System.out.println("Fecha Presentacion --->"+registroEncabezado.getFechaPresentacion());
			registroEncabezado.setCodigoDivisas("01");
			registroEncabezado.setCausaRechazo("00");
			registroEncabezado.setUsoFuturoUno(UtilString.rellenaEspacios("", 25, 2));
			registroEncabezado.setRazonSocialEmisor(UtilString.rellenaEspacios(datosEncabezado.getRazonSocialEmisorEncabezado(), 40, 2));
			// toUpperCase needs a non-null RFC, either read from the sheet or already set in
			// datosEncabezado before the call.
			registroEncabezado.setRfcEmisor(UtilString.rellenaEspacios(datosEncabezado.getRfcEmisorEncabezado().toUpperCase(), 18, 2));
			registroEncabezado.setUsoFuturoBanco(UtilString.rellenaEspacios("", 182, 2));
			registroEncabezado.setNumeroCliente(UtilString.rellenaCeros(datosEncabezado.getNumeroClienteEncabezado(), 12, 1));
			registroEncabezado.setSecuencialArchivo(UtilString.rellenaCeros(datosEncabezado.getSecuencialArchivo(), 2, 1));
			registroEncabezado.setUsoFuturoDos(UtilString.rellenaEspacios("", 86, 2));
			
		   		// The date check gets the formatted date with its first four characters moved to
		   		// the end and the next two pairs swapped, so ABCDEFGH is passed as GHEFABCD. A
		   		// value shorter than eight characters throws StringIndexOutOfBoundsException,
		   		// which propagates out of the method.
		   		System.out.println("Estructura del xml Registro Control: " + xmlRegistroEncabezadoDomiciliacionLayout.xmlText());
//Validaciones************************************************************************************************		   		

			if (!validaDomiciliacion.validFechaPresentacion(registroEncabezado.getFechaPresentacion().substring(6,8)+
					registroEncabezado.getFechaPresentacion().substring(4,6)+registroEncabezado.getFechaPresentacion().substring(0,4))){
				 // getLinea gives the mapped row text, or an empty string when the field had no
				 // mapping line.
				 mensajesError.append("Linea: "+ getLinea("Fecha Presentación") + " >> La Fecha " + registroEncabezado.getFechaPresentacion() +" No es válida "+"\n");
				 error.setError(true);
			 }
			 // These business checks only add messages; they do not stop the schema validation
			 // that follows.
			 if (!validaDomiciliacion.validCliente(registroEncabezado.getNumeroCliente())){
				 mensajesError.append("Linea: "+ getLinea("Número de Cliente") + " >> El Número de Cliente "+ registroEncabezado.getNumeroCliente()+" No es válido "+"\n");
				 error.setError(true);
			 }
			 if (!validaDomiciliacion.validEspacios(registroEncabezado.getRazonSocialEmisor())){
				 mensajesError.append("Linea: "+ getLinea("Razón Social") + " >> La Razón Social es obligatoria "+"\n");
				 error.setError(true);
			 }
			 if (!validaDomiciliacion.validEspacios(registroEncabezado.getRfcEmisor())){
				 mensajesError.append("Linea: "+ getLinea("RFC") +" >> El RFC es obligatorio "+"\n");
				 error.setError(true);
			 }
			 
//Validaciones************************************************************************************************			 
			 
			RegistroEncabezadolayoutDomiciliacionDocument myDoc = RegistroEncabezadolayoutDomiciliacionDocument.Factory.parse(xmlRegistroEncabezadoDomiciliacionLayout.xmlText());
			
			// Parsing xmlText back into a new document gives one whose validate() reports each
			// schema violation to this list through the error listener.
			ArrayList validationErrors = new ArrayList();
			validationOptions.setErrorListener(validationErrors);
			boolean isValid = myDoc.validate(validationOptions);
			
			// An invalid header leaves FormatoDom without a header, but the details are still
			// processed.
			if (!isValid){
			
				Iterator iter = validationErrors.iterator();
				while (iter.hasNext()) {
					   mensajesError.append("Linea: "+ numeroLinea +" >> "+((XmlValidationError) iter.next()).getMessage()+"\n");
				}
				error.setError(true);
			}
			else{
				// Stores datosEncabezado as read from the sheet, not the padded XML values.
				FormatoDom.setEncabezado(datosEncabezado);
			}
					
			// Each line is expected as name,start-end,column, and only the last line decides the
			// row range. Splitting campo[2] on a comma again returns it unchanged, since the line
			// was already split on commas.
			reader = new BufferedReader(new StringReader(datosDetalle));
			String[] rangoDetalle = null;
			String[] columnaDetalle = null;
			int rangoColumna = 0;
			
			while ((str = reader.readLine()) != null) {
			    campo = str.split(",");
			    rangoDetalle =  campo[1].split("-");
			    columnaDetalle =  campo[2].split(",");
			    // With no leading lines the start is the configured start; otherwise
			    // lineasIniciales is added less one, so lineasIniciales 3 and range 2-50 start at
			    // row 4.
			    if(parametros.getLineasIniciales() == 0){
			    	rangoIniGeneral = parametros.getLineasIniciales()+Integer.parseInt(rangoDetalle[0]);
			    }else{
			    	rangoIniGeneral = parametros.getLineasIniciales()+Integer.parseInt(rangoDetalle[0])-1;
			    }
 
				// The end ignores lineasIniciales and subtracts lineasFinales: range 2-50 with
				// lineasFinales 2 ends at 48, so rows 4 to 48 are read in the example above.
				rangoIniFinal = Integer.parseInt(rangoDetalle[1]) - parametros.getLineasFinales();
				rangoColumna = Integer.parseInt(columnaDetalle[0]);
			}
			
	     	// i is a 1-based sheet row; rows outside the range are skipped, yet numeroLinea still
	     	// advances for each one.
	     	for(int i=1; i<=numeroFilas;i++){
	     		// A new document for each row keeps each record's validation separate.
	     		RegistroDetallelayoutDomiciliacionDocument xmlRegistroDetalleLayout = null;
				xmlRegistroDetalleLayout = RegistroDetallelayoutDomiciliacionDocument.Factory.newInstance();
				RegistroDetallelayoutDomiciliacionDocument.RegistroDetallelayoutDomiciliacion layoutRegistroDetalleDomiciliacion = null;
				layoutRegistroDetalleDomiciliacion = xmlRegistroDetalleLayout.addNewRegistroDetallelayoutDomiciliacion();

				// Re-created for every row because each pass reads the mapping string to its end.
				reader = new BufferedReader(new StringReader(datosDetalle));
				if((i>=rangoIniGeneral) && (i<=rangoIniFinal)){
					regDetalleDom = new DetalleDomiciliacion();
					errorImporte = false;
					while ((str = reader.readLine()) != null) {
			    	
					    campo = str.split(",");
					    rangoDetalle =  campo[1].split("-");
					    columnaDetalle =  campo[2].split(",");
					    try{
						     // Column from the field's mapping line, row i-1 because jxl rows are
						     // zero-based.
						     Cell dataCellDetalle = sheet.getCell(Integer.parseInt(columnaDetalle[0])-1, i-1); 
						     String dataCeldaDetalle = dataCellDetalle.getContents(); 
					    
						      	if(campo[0].equals("Importe")){
						      		// Reduces the amount to digits: a single decimal digit gets a
						      		// trailing zero, then every dot is removed. So 12.5 and 12.50
						      		// both become 1250 and 12 stays 12, while .5 becomes 5 because
						      		// a dot at position 0 is not checked.
						      		int posPunto = dataCeldaDetalle.indexOf(".");
						      		if(posPunto > 0){
						      			String tmp = dataCeldaDetalle.substring(posPunto+1);
						      			if(tmp.length() < 2)
						      				dataCeldaDetalle = dataCeldaDetalle + "0";
						      		}
						      		String importe = dataCeldaDetalle.replace(".", "");
						      		regDetalleDom.setImporteOperacionDetalle(importe);
						      }
						      if(campo[0].equals("Banco"))
						      		regDetalleDom.setBancoReceptorClienteDetalle(dataCeldaDetalle);
						      if(campo[0].equals("Tipo Cuenta"))
						      		regDetalleDom.setTipoCuentaClienteDetalle(dataCeldaDetalle);
						      if(campo[0].equals("Número Cuenta Detalle"))
						      		regDetalleDom.setNumeroCuentaClienteDetalle(dataCeldaDetalle);
						      if(campo[0].equals("Nombre Cliente"))
						      		regDetalleDom.setNombreClienteDetalle(dataCeldaDetalle);
						      if(campo[0].equals("IVA"))
						      		regDetalleDom.setImporteIvaOpercionDetalle(dataCeldaDetalle);
						      if(campo[0].equals("Referencia del Servicio"))
						      		regDetalleDom.setReferenciaServicioEmisorDetalle(dataCeldaDetalle);
						      if(campo[0].equals("Titular Servicio"))
						      		regDetalleDom.setNombreTitularServicio(dataCeldaDetalle);
							  if(campo[0].equals("Referencia Leyenda Emisor"))
							  	   regDetalleDom.setReferenciaLeyendaEmisorDetalle(dataCeldaDetalle);
					    	} catch(IndexOutOfBoundsException se) {
						       // A mapping line with no column or a failed cell read ends the
						       // call; details already validated are not attached.
						       error.setError(true);
						       error.setMensaje("Linea "+ i + " incompleta faltan datos "+ se.getMessage());
						       respuestaXml.setErrorValida(error);
						       return respuestaXml;
						       
					       }
				     	}			
						try {
							RegistroDetalleDomiciliacion registroDetalle = null;
							registroDetalle = layoutRegistroDetalleDomiciliacion.addNewRegistroDetalleDomiciliacion();
							
						
							// Fixed codes and sequence value, the same for every detail record.
							registroDetalle.setTipoRegistro("02");
							registroDetalle.setNumeroSecuencia("0000002");
							registroDetalle.setCodigoOperacion("30");
							registroDetalle.setCodigoDivisa("01");

							// The amount stays null when no Importe line exists in datosDetalle;
							// the XML then gets zeros and the domain object a literal 0.0.
							if(regDetalleDom.getImporteOperacionDetalle()==null){
								registroDetalle.setImporteOperacion(UtilString.rellenaCeros("0", 15, 1));
								regDetalleDom.setImporteOperacionDetalle("0.0");
							}else{
								// The XML keeps the digit string, while the domain copy is rebuilt
								// below as a decimal string.
								registroDetalle.setImporteOperacion(UtilString.rellenaCeros(regDetalleDom.getImporteOperacionDetalle(), 15, 1));

								// With hasDecimal the last two digits become cents, so 1250 turns
								// into 12.50 before rellenaCeros with length 15. A value shorter
								// than two characters makes substring throw, and that is recorded
								// through errorImporte instead of stopping.
								if(hasDecimal){
									try{
										System.out.println("Importe leido -->"+regDetalleDom.getImporteOperacionDetalle());
										regDetalleDom.setImporteOperacionDetalle(UtilString.rellenaCeros((regDetalleDom.getImporteOperacionDetalle()).substring(0,regDetalleDom.getImporteOperacionDetalle().length()-2)+"."+(regDetalleDom.getImporteOperacionDetalle()).substring(regDetalleDom.getImporteOperacionDetalle().length()-2,regDetalleDom.getImporteOperacionDetalle().length()),15,1));
									}catch(Exception ex){
										errorImporte = true;
									}
								}else{
									// Without hasDecimal the digits are whole units, so 1250
									// becomes 1250.00 before rellenaCeros.
									regDetalleDom.setImporteOperacionDetalle(UtilString.rellenaCeros(regDetalleDom.getImporteOperacionDetalle()+".00",15,1));
								}

							}

							registroDetalle.setFechaLiquidacion(UtilString.rellenaCeros("0", 8, 1));
							registroDetalle.setContadorReintento(UtilString.rellenaCeros("0", 6, 1));
							registroDetalle.setUsoFuturoUno(UtilString.rellenaEspacios("", 18, 2));
							registroDetalle.setTipoOperacion("51");
							registroDetalle.setFechaVencimiento(UtilString.rellenaCeros("0", 8, 1));
							

							// Each optional field follows one pattern. When no mapping set it, the
							// XML gets a fixed zero or blank default and the domain object an
							// empty string; otherwise the value is padded for the XML. Bank,
							// account type and account number are padded in the domain object too,
							// while names, references and IVA keep the sheet text there.
							if(regDetalleDom.getBancoReceptorClienteDetalle()==null){ 
								registroDetalle.setBancoReceptor("000");
								regDetalleDom.setBancoReceptorClienteDetalle("");
							}else{
								regDetalleDom.setBancoReceptorClienteDetalle(UtilString.rellenaCeros(regDetalleDom.getBancoReceptorClienteDetalle(),3,1));
								registroDetalle.setBancoReceptor(regDetalleDom.getBancoReceptorClienteDetalle());
							}

							if(regDetalleDom.getTipoCuentaClienteDetalle()==null){
								registroDetalle.setTipoCuentaCliente("00");
								regDetalleDom.setTipoCuentaClienteDetalle("");
							}else{
								regDetalleDom.setTipoCuentaClienteDetalle(UtilString.rellenaCeros(regDetalleDom.getTipoCuentaClienteDetalle(),2,1));
								registroDetalle.setTipoCuentaCliente(regDetalleDom.getTipoCuentaClienteDetalle());
							}
							if(regDetalleDom.getNumeroCuentaClienteDetalle() == null){
								registroDetalle.setNumeroCuentaCliente(UtilString.rellenaCeros("0",20,1));
								regDetalleDom.setNumeroCuentaClienteDetalle("");
							}else{
								regDetalleDom.setNumeroCuentaClienteDetalle(UtilString.rellenaCeros(regDetalleDom.getNumeroCuentaClienteDetalle(),20,1));
								registroDetalle.setNumeroCuentaCliente(regDetalleDom.getNumeroCuentaClienteDetalle());
							}
							if(regDetalleDom.getNombreClienteDetalle()==null){
								registroDetalle.setNombreCliente(UtilString.rellenaEspacios("",40,2));
								regDetalleDom.setNombreClienteDetalle("");
							}else{
								registroDetalle.setNombreCliente(UtilString.rellenaEspacios(regDetalleDom.getNombreClienteDetalle(),40,2));
							}
							if(regDetalleDom.getReferenciaServicioEmisorDetalle() == null){
								registroDetalle.setReferenciaServicioEmisor(UtilString.rellenaEspacios("",40,2));
								regDetalleDom.setReferenciaServicioEmisorDetalle("");
							}else{
								registroDetalle.setReferenciaServicioEmisor(UtilString.rellenaEspacios(regDetalleDom.getReferenciaServicioEmisorDetalle(),40,2));
							}
							
							if (regDetalleDom.getNombreTitularServicio()==null){
								registroDetalle.setNombreTitularServicio(UtilString.rellenaEspacios("",40,2));
								regDetalleDom.setNombreTitularServicio("");
							}else{
								registroDetalle.setNombreTitularServicio(UtilString.rellenaEspacios(regDetalleDom.getNombreTitularServicio(),40,2));
							}
							
							// IVA goes to rellenaCeros as read, without the dot handling used for
							// Importe.
							if(regDetalleDom.getImporteIvaOpercionDetalle()==null){
								registroDetalle.setIvaOperacion(UtilString.rellenaCeros("0",15,1));
								regDetalleDom.setImporteIvaOpercionDetalle("");
							}else{
								registroDetalle.setIvaOperacion(UtilString.rellenaCeros(regDetalleDom.getImporteIvaOpercionDetalle(),15,1));
							}
							registroDetalle.setReferenciaNumericaEmisor(UtilString.rellenaCeros("0",7,1));
							if(regDetalleDom.getReferenciaLeyendaEmisorDetalle() == null){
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
							registroDetalle.setReferenciaUno(UtilString.rellenaEspacios("",20,2));
							registroDetalle.setReferenciaDos(UtilString.rellenaEspacios("",20,2));
							registroDetalle.setReferenciaTres(UtilString.rellenaEspacios("",20,2));
							registroDetalle.setUsoFuturoTres(UtilString.rellenaEspacios("", 19, 2));		
							
							// Same parse-and-validate round trip as the header; a row joins the
							// list only when its XML is valid.
							RegistroDetallelayoutDomiciliacionDocument myDocDet = RegistroDetallelayoutDomiciliacionDocument.Factory.parse(xmlRegistroDetalleLayout.xmlText());
							
							validationErrors = new ArrayList();
							validationOptions.setErrorListener(validationErrors);
							isValid = myDocDet.validate(validationOptions);
							
							if (!isValid){
								
								Iterator iter = validationErrors.iterator();
								while (iter.hasNext()) {
									   // Detail errors are reported with the sheet row i.
									   mensajesError.append("Linea: "+ i +" >> "+((XmlValidationError) iter.next()).getMessage()+"\n");
								}
								error.setError(true);
							}
							else{
								registrosDetalleDom.add(regDetalleDom);
							}
		
						}
						catch(XmlException xmle){
							// A parse failure for one row adds a message and the loop goes on to
							// the next row.
							error.setError(true);
							mensajesError.append("Error con el archivo xml Registro Global ");
							System.out.println("Error en el archivo Registro Global "+xmle.getMessage());
						}
						// Checked after the XML step, so an amount that could not be split is
						// reported even when that row's XML validated and the row was added.
						if(errorImporte){
							error.setError(true);
							mensajesError.append("Linea: "+ i +" >> "+" El campo Importe no esta formateado con decimales " +"\n");
						}
						System.out.println("Estrutuctura del xml Registro Detalle: " + xmlRegistroDetalleLayout.xmlText());
			     	}
					numeroLinea = numeroLinea+1;
								
		     		}
				}
		catch(XmlException xmle){
			// A parse failure of the header document skips the whole detail loop, since both run
			// inside this try.
			error.setError(true);
			mensajesError.append("Error con el archivo xml Registro Control ");
			System.out.println("Error en el archivo Registro Control "+xmle.getMessage());
		}
    	
		// Set whether or not the header validated.
		FormatoDom.setDetalles(registrosDetalleDom);
		} catch (IOException e) {
			// Reached if readLine on one of the StringReaders throws; the detail list is then not
			// set.
			error.setError(true);
			mensajesError.append("Error con la lectura del Archivo");
			System.out.println("Error: " + e.getMessage());
		}

		// Every collected failure is in the message, and the error flag is true when any check
		// failed.
		error.setMensaje(mensajesError.toString());
		respuestaXml.setErrorValida(error);
		respuestaXml.setLayoutDomiciliacion(FormatoDom);
		System.out.println("Datos Detalle Origen  " +respuestaXml.getLayoutDomiciliacion().getDetalles().size());
		return respuestaXml;
	}
	
	
	/**
	 * This returns the workbook field. If reading fails the result is null.
	 */
	public Workbook leeArchivo(String archivo){
		//LEE EL ARCHIVO EXCEL
		workbook = null;
		try{
			try {
				// jxl reads the whole workbook from the path; BiffException covers file content
				// jxl cannot parse, and both handlers leave workbook null.
				workbook = Workbook.getWorkbook(new File(archivo));
			} catch (BiffException e) {
				e.printStackTrace();
			} catch (IOException e) {
				System.out.println("Error al buscar el archivo "+ e.getMessage());
				e.printStackTrace();
			}
		}catch(StringIndexOutOfBoundsException se){
			// Shows a Swing message dialog with no parent window, then logs the exception text.
			JOptionPane.showMessageDialog(null,"El archivo no es de formato Banamex");
			System.out.println("Error en: "+se.getMessage());
		} 
       
		return workbook;
	 }
	/**
	 * Returns the row text of the last camposGenerales entry whose name matches, or an empty
	 * string when none does; entries RFC,4,2 then RFC,7,2 return 7.
	 */
	private String getLinea(String nombreCampo){
		String linea = "";
		for(int i=0;i<camposGenerales.size(); i++){
			String[] campos = (String[]) camposGenerales.get(i);
			System.out.println(" "+campos[0]+" "+nombreCampo);
			if(campos[0].equals(nombreCampo))
				linea = campos[1];
		}
		return linea;
	}
}
