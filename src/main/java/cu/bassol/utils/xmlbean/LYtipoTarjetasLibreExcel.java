/*
 * Reads the first sheet of a JXL workbook and turns it into card records: header cells named in a
 * comma-separated description fill an EncabezadoTarjeta, and sheet rows picked by per-card-type
 * column tables become Tarjeta objects. validaRegistro drives the whole run. It opens the file
 * through leeArchivo, builds a control record and one detail record per qualifying row as XmlBeans
 * documents, re-parses each from its text and validates it against its schema, and keeps only the
 * cards whose detail record validates. Card types 13, 14 and 15 are handled after DeleteRepetidas
 * keeps the first entry of each; types 14 and 15 share one detail layout. Schema messages are
 * gathered with their sheet line into one text and returned with the header and accepted cards in
 * a RespuestaValidaLayout, while the workbook, sheet and the growing list of header fields stay in
 * instance fields between calls.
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
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import noNamespace.RegistroControlTarjetas;
import noNamespace.RegistroControllayoutTarjetasDocument;
import noNamespace.RegistroDetalleTarjetaDosTres;
import noNamespace.RegistroDetalleTarjetaUno;
import noNamespace.RegistroDetallelayoutTarjetaDosTresDocument;
import noNamespace.RegistroDetallelayoutTarjetaUnoDocument;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;

public class LYtipoTarjetasLibreExcel {
	

	/**
	 * Set by validaRegistro to sheet 0 of the workbook; every cell lookup in that method reads
	 * from it through JXL's zero-based getCell(column, row).
	 */
	public Sheet sheet = null;
	/**
	 * Holds the last workbook opened by leeArchivo, or null after a failed read; leeArchivo clears
	 * it before each attempt, so an earlier workbook does not survive a failed open.
	 */
	public Workbook workbook = null;
	public String data = null;
		
	/**
	 * Each header description line read by validaRegistro is appended here as its split fields
	 * {name, row, column}; nothing clears the list, so repeated calls on one instance keep adding
	 * to it, and getLinea searches it.
	 */
	ArrayList camposGenerales=new ArrayList();
		
	/*  ---------------------------------------------------------		
				Valida la estructura del Registro Control y Registro Detalle		
		---------------------------------------------------------*/

	public RespuestaValidaLayout validaRegistro(ParametroFormatoLibre parametros, String datosGeneral, List TiposDeTarjetas,EncabezadoTarjeta datosEncabezado) {

		// Shared by every failure path: early returns set its message directly, while schema and
		// XML failures set the flag and add text to mensajesError, whose contents replace the
		// message at the end.
		cu.bassol.utils.Error error = new cu.bassol.utils.Error();
		StringBuffer mensajesError = new StringBuffer();

		/* Estructuras basicas de Registro Control y Registro detalle para Layout Tarjetas */
		
		Tarjetas FormatoTar = new Tarjetas();
		
    	Tarjeta regDetalleTar=null;
    	
    	List registrosDetalleTar = new ArrayList();
    	
  		/* Estructuras Respuestas para el objeto ValidaLayout */
    	
    	RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();  
    	
    	/* Validacion contra Schema de los XML */
    	
    	XmlOptions validationOptions = new XmlOptions();
    	
    	/* Estructura del XmlBean del Registro Control */

    	RegistroControllayoutTarjetasDocument xmlRegistroControlTarjetasLayout = null;		    			    			
    	// The control record is built in memory here and later re-parsed from its own text before
    	// it is validated.
    	xmlRegistroControlTarjetasLayout = RegistroControllayoutTarjetasDocument.Factory.newInstance();
    	
		/* Layout que contiene toda la estructura del layout Registro Control */
    	
		RegistroControllayoutTarjetasDocument.RegistroControllayoutTarjetas layoutRegistroControlTarjetas = null;		    			    			
		layoutRegistroControlTarjetas = xmlRegistroControlTarjetasLayout.addNewRegistroControllayoutTarjetas();
		
		// leeArchivo returns null when the file cannot be read as a workbook, and then the run
		// ends with an error.
		workbook= leeArchivo(parametros.getFile());
		if (workbook == null){
			error.setError(true);
			error.setMensaje("Error con la lectura del Archivo");
			respuestaXml.setErrorValida(error);
			return respuestaXml;
		}
		
		// Only the first sheet is read; numeroFilas is the upper bound of the one-based row loops
		// that build detail records.
		sheet = workbook.getSheet(0);
		  
		int numeroFilas = sheet.getRows();
		
		// Line number quoted in messages: after the header pass it holds the line of the last
		// header field read, which is also the line quoted for any control-record schema error.
		int numeroLinea = 1;
		
		try {
		// Each line of datosGeneral is name,row,column with one-based row and column; reading from
		// the StringReader is what can raise the IOException handled at the end of the method.
		BufferedReader reader = new BufferedReader(new StringReader(datosGeneral));
			
		int rangoIniGeneral = parametros.getLineasIniciales()+1;
		int rangoIniFinal = parametros.getLineasIniciales()+1;
					
		String str;
		
		while ((str=reader.readLine()) != null){

			/* Parsea linea a linea la cadena general */
			
			String[] campo = str.split(",");
			
			if ((Integer.parseInt(campo[1]) != rangoIniGeneral) && Integer.parseInt(campo[1]) > rangoIniFinal){
				rangoIniFinal = Integer.parseInt(campo[1]);
			}			
		}

		int linea = 0;
		// The first pass consumed the reader, so a new one over the same text starts the header
		// pass again from the first line.
		reader = new BufferedReader(new StringReader(datosGeneral));

		while ((str=reader.readLine()) != null){

			/* Parsea linea a linea la cadena general */
			
			String[] campo = str.split(",");	
			linea = parametros.getLineasIniciales() + Integer.parseInt(campo[1]);	
			numeroLinea=parametros.getLineasIniciales() + Integer.parseInt(campo[1]);	
			// The split fields are kept for getLinea before the cell is read, so they are recorded
			// even when the read below fails.
			camposGenerales.add(campo);
								 
			try {
				// Converts the one-based numbers to JXL's zero-based getCell(column, row); a row
				// or column that is not a number throws NumberFormatException, which none of this
				// method's handlers catch.
				Cell dataCell = sheet.getCell(Integer.parseInt(campo[2])-1, Integer.parseInt(campo[1])-1);			
				String dataCelda = dataCell.getContents();
				// A missing value becomes an empty string so the header setters below receive no
				// null from this path.
				if(dataCelda == null)
				{
					dataCelda = "" ;
				}	
		
				/*Asigna los datos correspondientes al encabezado */
				
				if (campo[0].equals("Número de Cliente") && linea==numeroLinea ){				
					datosEncabezado.setNumeroClienteEncabezado(dataCelda);					
				}
				
				if (campo[0].equals("Fecha de Alta") && linea==numeroLinea ){				
					// The date cell is converted with Fecha.getFechaFormateada, argument 0, before
					// it is stored in the header.
					datosEncabezado.setFechaAltaEncabezado(Fecha.getFechaFormateada(dataCelda, 0));				
				}
				
				if (campo[0].equals("Secuencial del Archivo") && linea==numeroLinea ){				
					// The sequence number is stored already passed through rellenaCeros with 4 and
					// 1, and it goes into the control record unchanged, unlike the client number
					// and date, which are sized there.
					datosEncabezado.setSecuencialArchivo(UtilString.rellenaCeros(dataCelda, 4, 1));				
				}
				
			}catch (StringIndexOutOfBoundsException se) {		   
				error.setError(true);
				error.setMensaje("Linea >> "+numeroLinea+ " incompleta faltan datos");		
				respuestaXml.setErrorValida(error);
				return respuestaXml;
		    }
			catch (ArrayIndexOutOfBoundsException tama) {		   
				error.setError(true);
				error.setMensaje("Las Lineas especificadas son mayores a las que contiene el archivo ");		
				respuestaXml.setErrorValida(error);
				return respuestaXml;
		    }
		}
		
		try {
	    	/* Creacion del xml Registro Control */		
			
			RegistroControlTarjetas registroEncabezado=null;
			// Exactly one control record is added, with record type 1 and a total of additions of
			// zero; client number and date go through rellenaCeros with lengths 12 and 8, and the
			// filler is built by rellenaEspacios with 460.
			registroEncabezado =layoutRegistroControlTarjetas.addNewRegistroControlTarjetas();
			registroEncabezado.setTipoRegistroControl("1");		
			registroEncabezado.setNumeroCliente(UtilString.rellenaCeros(datosEncabezado.getNumeroClienteEncabezado(), 12, 1));
			registroEncabezado.setFechaAlta(UtilString.rellenaCeros(datosEncabezado.getFechaAltaEncabezado(), 8, 1));

			registroEncabezado.setSecuencialArchivo(datosEncabezado.getSecuencialArchivo());
			registroEncabezado.setTotalAltas(UtilString.rellenaCeros("0", 6, 1));
			registroEncabezado.setFiller(UtilString.rellenaEspacios("", 460, 2));
			
			System.out.println("Estructura del xml Registro Control: "+ xmlRegistroControlTarjetasLayout.xmlText());	
			
			/* Parsea el xml y lo valida contra schema */
			
			RegistroControllayoutTarjetasDocument myDoc;				
			// Validation runs on a document parsed back from the generated text; a parse failure
			// jumps to the XmlException handler near the end, which skips every detail record of
			// every card type.
			myDoc = RegistroControllayoutTarjetasDocument.Factory.parse(xmlRegistroControlTarjetasLayout.xmlText());
			
			ArrayList validationErrors = new ArrayList();

			validationOptions.setErrorListener(validationErrors);
	    	// validate returns false on any schema problem, including the nil message tolerated
	    	// below, which is why the header can be set on two paths.
	    	boolean isValid = myDoc.validate(validationOptions);
	    	if (!isValid){
	    		Iterator iter = validationErrors.iterator();
	    		while (iter.hasNext()){
	    			String aux = ((XmlValidationError) iter.next()).getMessage();	    			
	    			// This single schema message about xsi:nil on RegistroControlTarjetas is
	    			// passed over; every other message is added with the header line and marks the
	    			// error.
	    			if (aux.equalsIgnoreCase("Element has xsi:nil attribute but is not nillable in element RegistroControlTarjetas")){
	    				continue;
	    			}
	    			else{
	    				mensajesError.append("Linea: "+numeroLinea+" >> "+aux+"\n");
		    			error.setError(true);	    				
	    			}
	    		}
	    	}
	    	else	    	
	    	{	    		
				// The header is stored when the control record validates.
				FormatoTar.setEncabezado(datosEncabezado);	    		
	    	}
	    	
	    	// The header is also stored when the only schema message was the tolerated nil error.
	    	if (!isValid && mensajesError.length()==0){
	    		FormatoTar.setEncabezado(datosEncabezado);
	    	}
	    	
	    	// DeleteRepetidas returns a new list holding only the first entry of each of types 13,
	    	// 14 and 15 in input order, so each type is processed once and entries of any other
	    	// type are dropped.
	    	TiposDeTarjetas = DeleteRepetidas(TiposDeTarjetas);
	    	
	    	

	    	// Each remaining card type builds its own description text and row range, so types
	    	// with different table models read different rows and columns of the same sheet.
	    	Iterator iTTarjetas = TiposDeTarjetas.iterator();
	    	while(iTTarjetas.hasNext()){
	    		
	    		TiposTarjetas tipoTarjeta = (TiposTarjetas) iTTarjetas.next();	    	
	    		// Read from the flattening below: model column 0 is the field name, columns 1 and
	    		// 2 the first and last sheet rows, and column 3 the sheet column.
	    		DefaultTableModel model = tipoTarjeta.getModeloTarjeta();
		    	
	    		String campos="";
	    		// Rebuilt from empty for each card type, so the descriptions of one type never
	    		// reach another.
	    		String datosDetalle="";
		    	
			    // Each model row is flattened to name,first-last,column plus a newline; the row
			    // {Nombre Empleado, 5, 20, 3} becomes "Nombre Empleado,5-20,3". Columns past index
			    // 3 are ignored, and every cell value is cast to String.
			    for(int i=0; i< model.getRowCount(); i++){
				   	for (int j = 0; j < model.getColumnCount(); j++) {
				   		campos = (String) model.getValueAt(i,j);
						switch ( j ) { 

							case 0:
								datosDetalle=datosDetalle+(campos)+",";
								break;
							case 1:
								datosDetalle=datosDetalle+(campos)+"-";
								break;
							case 2:
								datosDetalle=datosDetalle+(campos)+",";
								break;
							case 3:
								datosDetalle=datosDetalle+(campos)+"\n";
								break;

							default:
								break;
							}					   		
				   	}
			    }
			    
				String[] rangoDetalle = null;
				String[] columnaDetalle = null;
			    
				// The row range is recomputed per card type, and every description line overwrites
				// it, so the last model row alone decides which sheet rows are read for all fields
				// of this type.
				rangoIniGeneral = 0;
				rangoIniFinal = 0;
				int rangoColumna = 0;
				
				reader = new BufferedReader(new StringReader(datosDetalle));	
				
				while ((str=reader.readLine()) != null){

					/* Parsea linea a linea la cadena de detalle */
					
					String[] campo = str.split(",");
					rangoDetalle = campo[1].split("-");
					columnaDetalle= campo[2].split(",");
					// With no leading lines the first row is taken as given; otherwise the
					// leading-line count is added minus one. Two leading lines, first 5, last 20
					// and one trailing line give rows 6 through 19; with zero leading lines the
					// same values give rows 5 through 19.
					if (parametros.getLineasIniciales()==0){
						rangoIniGeneral = parametros.getLineasIniciales()+Integer.parseInt(rangoDetalle[0]);
					}else {
						rangoIniGeneral = parametros.getLineasIniciales()+Integer.parseInt(rangoDetalle[0])-1;
					}
					rangoIniFinal = Integer.parseInt(rangoDetalle[1]) - parametros.getLineasFinales();			
					rangoColumna = Integer.parseInt(columnaDetalle[0]);
				}

				// Type 13 fills the Uno layout while 14 and 15 share the DosTres layout; any other
				// value falls to the default and adds nothing.
				switch (tipoTarjeta.getTipoTarjeta()){
					case 13:
						// Sheet rows are walked one-based from 1 to numeroFilas and only those
						// inside the range become records; with an empty table model the range
						// stays 0 to 0, so no row qualifies.
						for(int i=1; i<=numeroFilas; i++ ){
							
							/* Creacion del xml Registro Detalle Uno*/			
							
							RegistroDetallelayoutTarjetaUnoDocument xmlRegistroDetalleUnoLayout = null;		    			    			
					    	// Each row gets its own document holding one detail record, so a
					    	// validation failure is tied to a single sheet row.
					    	xmlRegistroDetalleUnoLayout = RegistroDetallelayoutTarjetaUnoDocument.Factory.newInstance();        	
							
					    	RegistroDetallelayoutTarjetaUnoDocument.RegistroDetallelayoutTarjetaUno layoutRegistroDetalleTarjetaUno = null;		    			    			
							layoutRegistroDetalleTarjetaUno = xmlRegistroDetalleUnoLayout.addNewRegistroDetallelayoutTarjetaUno();
							// A fresh reader per row is needed because the field loop below
							// consumes the whole description text for each qualifying row.
							reader = new BufferedReader(new StringReader(datosDetalle));
							
							if (i>=rangoIniGeneral && i<=rangoIniFinal){							
				
								// A new Tarjeta per row; it reaches the result list only if its
								// detail record validates.
								regDetalleTar = new Tarjeta();						
								
								while ((str=reader.readLine()) != null){

									/* Parsea linea a linea la cadena de detalle */					
									String[] campo = str.split(",");
									
									rangoDetalle = campo[1].split("-");
									columnaDetalle= campo[2].split(",");
									
									try {							
										// Every field of the row is read from the same sheet row
										// i, each at its own one-based column taken from the
										// description line.
										Cell dataCellDetalle = sheet.getCell(Integer.parseInt(columnaDetalle[0])-1, i-1);
										String dataCeldaDetalle = dataCellDetalle.getContents();						
										
										// Names are matched exactly; a description line with any
										// other name reads its cell but sets nothing on the card.
										if (campo[0].equals("Unidad Trabajo")){
											regDetalleTar.setUnidadTrabajo((dataCeldaDetalle));													
										}						
										if (campo[0].equals("Tipo Persona")){
											regDetalleTar.setTipoPersona((dataCeldaDetalle));													
										}						
										if (campo[0].equals("Nombre Empleado")){
											regDetalleTar.setNombreEmpleado(dataCeldaDetalle.trim());													
										}						
										if (campo[0].equals("Fecha de Nacimiento")){
											// A six-character birth date is converted with
											// Fecha.getFechaFormateada; a cell of any other length
											// is stored unchanged.
											if (dataCeldaDetalle.length()==6){
												regDetalleTar.setFechaNacimiento(Fecha.getFechaFormateada(dataCeldaDetalle, 0));													
											}else{
												regDetalleTar.setFechaNacimiento((dataCeldaDetalle));
											}	
										}						
										if (campo[0].equals("Calle y Número")){														
											regDetalleTar.setCalleNumero((dataCeldaDetalle));
										}						
										if (campo[0].equals("Colonia")){
											regDetalleTar.setColonia((dataCeldaDetalle));													
							
										}						
										if (campo[0].equals("Código Postal")){
											regDetalleTar.setCp((dataCeldaDetalle));													
										}						
										if (campo[0].equals("Población/Delegación")){
											regDetalleTar.setPoblacionDelegacion((dataCeldaDetalle));													
										}						
										if (campo[0].equals("Estado")){
											regDetalleTar.setEstado((dataCeldaDetalle));													
										}						
										if (campo[0].equals("Número de Tarjeta")){
											regDetalleTar.setNumeroTarjeta((dataCeldaDetalle));													
										}					
										if (campo[0].equals("Forma de Pago")){
											regDetalleTar.setFormaPago((dataCeldaDetalle));													
										}					
										if (campo[0].equals("Asignación Pago")){
											regDetalleTar.setAsignacionPago((dataCeldaDetalle));													
										}					
										if (campo[0].equals("Sexo")){
											regDetalleTar.setSexo((dataCeldaDetalle));													
										}									
										if (campo[0].equals("Nacionalidad")){
											regDetalleTar.setNacionalidad((dataCeldaDetalle));													
										}
										// This runs after each field, so the card carries 0001 as
										// nationality whenever no Nacionalidad field is mapped; a
										// Nacionalidad line later in the description still
										// replaces it.
										if (regDetalleTar.getNacionalidad()==null){
											regDetalleTar.setNacionalidad("0001");
										}
														
									}
									catch (StringIndexOutOfBoundsException se) {		   
												error.setError(true);
												error.setMensaje("Linea "+i+ " incompleta faltan datos " + se.getMessage());		
												respuestaXml.setErrorValida(error);
												return respuestaXml;
										    }
									catch (ArrayIndexOutOfBoundsException tama) {		   
												error.setError(true);
												error.setMensaje("Las Lineas especificadas son mayores a las que contiene el archivo ");		
												respuestaXml.setErrorValida(error);
												return respuestaXml;
										    }
								}	
										
								try {															
									
									RegistroDetalleTarjetaUno registroDetalle=null;									
									
									registroDetalle = layoutRegistroDetalleTarjetaUno.addNewRegistroDetalleTarjetaUno();
									// Record type 2, product 1 and delivery 1 are fixed for this
									// layout, and the card object's product is set to 1 as well.
									registroDetalle.setTipoRegistroDetalle("2");
									registroDetalle.setTipoProducto("1");
									regDetalleTar.setTipoProducto("1");	
									registroDetalle.setTipoEntrega("1");
									

									// Each field from here follows one pattern: an unmapped field
									// (null) gets a fixed default in the XML and an empty string
									// in the card, while a mapped value goes through rellenaCeros
									// or rellenaEspacios with the field's length, 16 for the work
									// unit.
									if (regDetalleTar.getUnidadTrabajo()==null){
										registroDetalle.setUnidadTrabajo(UtilString.rellenaCeros("0", 16, 1));
										regDetalleTar.setUnidadTrabajo("");
									}else{
										registroDetalle.setUnidadTrabajo(UtilString.rellenaCeros(regDetalleTar.getUnidadTrabajo(),16,1));									
									}
									if (regDetalleTar.getTipoPersona()==null){
										registroDetalle.setTipoPersona("01");					
										regDetalleTar.setTipoPersona("");
									}else{
										registroDetalle.setTipoPersona(UtilString.rellenaCeros(regDetalleTar.getTipoPersona(),2,1));										
									}
									if (regDetalleTar.getNombreEmpleado()==null){
										registroDetalle.setNombreEmpleado(UtilString.rellenaEspacios("", 55, 2));											
										regDetalleTar.setNombreEmpleado("");
									}else{
										registroDetalle.setNombreEmpleado(UtilString.rellenaEspacios(regDetalleTar.getNombreEmpleado(), 55, 2));										
									}						
									if (regDetalleTar.getFechaNacimiento()==null){										
										registroDetalle.setFechaNacimiento(UtilString.rellenaCeros("0", 8, 1));
										regDetalleTar.setFechaNacimiento("");
									}else{										
										// The birth date goes into the XML without padding, so its
										// length depends on the cell text or on the Fecha
										// conversion above.
										registroDetalle.setFechaNacimiento(regDetalleTar.getFechaNacimiento());
									}								
							
									if (regDetalleTar.getCalleNumero()==null){										
										registroDetalle.setCalleNumero(UtilString.rellenaEspacios("", 36, 2));					
										regDetalleTar.setCalleNumero("");
									}else{										
										registroDetalle.setCalleNumero(UtilString.rellenaEspacios(regDetalleTar.getCalleNumero(), 36, 2));
									}
									if (regDetalleTar.getColonia()==null){										
										registroDetalle.setColonia(UtilString.rellenaEspacios("", 24, 2));					
										regDetalleTar.setColonia("");
									}else{										
										registroDetalle.setColonia(UtilString.rellenaEspacios(regDetalleTar.getColonia(), 24, 2));
									}									
									if (regDetalleTar.getCp()==null){										
										registroDetalle.setCodigoPostal(UtilString.rellenaCeros("0", 6, 1));		
										regDetalleTar.setCp("");
									}else{
										registroDetalle.setCodigoPostal(UtilString.rellenaCeros(regDetalleTar.getCp(), 6, 1));
									}
							
									if (regDetalleTar.getPoblacionDelegacion()==null){										
										registroDetalle.setDelegacion(UtilString.rellenaEspacios("", 20, 2));
										regDetalleTar.setPoblacionDelegacion("");
									}else{
										registroDetalle.setDelegacion(UtilString.rellenaEspacios(regDetalleTar.getPoblacionDelegacion(), 20, 2));
									}		
									if (regDetalleTar.getEstado()==null){										
										registroDetalle.setEstado("00");
										regDetalleTar.setEstado("");
									}else{
										registroDetalle.setEstado(UtilString.rellenaCeros(regDetalleTar.getEstado(), 2, 1));
									}
									if (regDetalleTar.getNumeroTarjeta()==null){										
										registroDetalle.setNumeroTarjeta(UtilString.rellenaCeros("0", 16, 1));		
										regDetalleTar.setNumeroTarjeta("");
									}else{
										registroDetalle.setNumeroTarjeta(UtilString.rellenaCeros(regDetalleTar.getNumeroTarjeta(),16,1));
									}		
									// Payment form and payment assignment default to 1 in the XML
									// when unmapped and are copied unchanged when mapped.
									if (regDetalleTar.getFormaPago()==null){										
										registroDetalle.setFormaPago("1");	
										regDetalleTar.setFormaPago("");
									}else{
										registroDetalle.setFormaPago(regDetalleTar.getFormaPago());
									}
									if (regDetalleTar.getAsignacionPago()==null){										
										registroDetalle.setAsignacionPago("1");
										regDetalleTar.setAsignacionPago("");
									}else{
										registroDetalle.setAsignacionPago(regDetalleTar.getAsignacionPago());
									}
									
									if (regDetalleTar.getNacionalidad()==null){										
										registroDetalle.setNacionalidad("0001");
										regDetalleTar.setNacionalidad("");
									}else{
										registroDetalle.setNacionalidad(UtilString.rellenaCeros(regDetalleTar.getNacionalidad(), 4, 1));
									}							
									// The filler for this layout is built by rellenaEspacios with
									// 297, after which the record is re-parsed from text and
									// validated like the control record.
									registroDetalle.setFiller(UtilString.rellenaEspacios("", 297, 2));
	
									RegistroDetallelayoutTarjetaUnoDocument myDocDet;

									myDocDet = RegistroDetallelayoutTarjetaUnoDocument.Factory.parse(xmlRegistroDetalleUnoLayout.xmlText());
		
									// A new list per row keeps earlier rows' messages out of this
									// check; every message of a failing row is quoted with its
									// one-based sheet row.
									validationErrors = new ArrayList();
									validationOptions.setErrorListener(validationErrors);
							    	
									isValid = myDocDet.validate(validationOptions);
									if (!isValid) {
								    	Iterator iter = validationErrors.iterator();
								    	while (iter.hasNext()){			    		
								    		mensajesError.append("Linea: "+i+" >> "+((XmlValidationError) iter.next()).getMessage()+"\n");		    			 		    				    	
						    			}
								    	error.setError(true);					     	
							     	} 
									else{
										// Only validated cards are collected; a failing row leaves
										// its card out and the loop moves on to the next row.
										registrosDetalleTar.add(regDetalleTar);				    		
							    	}								
								}
								catch (XmlException xmle) {
									// A parse failure of this row's XML is noted without the row
									// number, and the loop continues with the next row.
									error.setError(true);
									mensajesError.append("Error con el archivo xml Registro Detalle ");
									System.out.println("Error en el archivo Registro Detalle "+xmle.getMessage());
								}				
								System.out.println("Estrutuctura del xml Registro Detalle: "+xmlRegistroDetalleUnoLayout.xmlText());	    							
							}
						}
					break;
					case 14:
					case 15:
						// Types 14 and 15 walk the rows the same way as type 13 but read the
						// longer DosTres field set.
						for(int i=1; i<=numeroFilas; i++ ){
							
							/* Creacion del xml Registro Detalle Dos Tres*/			
							
							RegistroDetallelayoutTarjetaDosTresDocument xmlRegistroDetalleDosTresLayout = null;		    			    			
					    	xmlRegistroDetalleDosTresLayout = RegistroDetallelayoutTarjetaDosTresDocument.Factory.newInstance();        	
							
					    	RegistroDetallelayoutTarjetaDosTresDocument.RegistroDetallelayoutTarjetaDosTres layoutRegistroDetalleTarjetaDosTres = null;		    			    			
							layoutRegistroDetalleTarjetaDosTres = xmlRegistroDetalleDosTresLayout.addNewRegistroDetallelayoutTarjetaDosTres();
							
							if (i>=rangoIniGeneral && i<=rangoIniFinal){				
								// Recreated per qualifying row for the same reason as in type 13:
								// each row's field loop reads the description text to its end.
								reader = new BufferedReader(new StringReader(datosDetalle));	
								regDetalleTar = new Tarjeta();								
								while ((str=reader.readLine()) != null){

									/* Parsea linea a linea la cadena de detalle */					
									String[] campo = str.split(",");							
									rangoDetalle = campo[1].split("-");
									columnaDetalle= campo[2].split(",");						
									
									try {							
										Cell dataCellDetalle = sheet.getCell(Integer.parseInt(columnaDetalle[0])-1, i-1);			
										String dataCeldaDetalle = dataCellDetalle.getContents();
										
										System.out.println("Campo"+campo[0]+"valor --->  "+dataCeldaDetalle);
										// A null cell becomes an empty string, so the length
										// checks below do not run on null.
										if(dataCeldaDetalle == null)
										{
											dataCeldaDetalle = "" ;
										}					
										
										if (campo[0].equals("Tipo Entrega")){
											regDetalleTar.setTipoEntrega((dataCeldaDetalle));													
										}						
										if (campo[0].equals("Unidad Trabajo")){
											regDetalleTar.setUnidadTrabajo((dataCeldaDetalle));													
										}						
										if (campo[0].equals("Tipo Persona")){
											// A one-character person type gets a leading zero, so
											// "1" becomes "01"; an empty cell becomes "0".
											if (dataCeldaDetalle.length()<2){
												dataCeldaDetalle="0"+dataCeldaDetalle;
												regDetalleTar.setTipoPersona((dataCeldaDetalle));	
											}else{
												regDetalleTar.setTipoPersona((dataCeldaDetalle));	
											}											
										}						
										if (campo[0].equals("Nombre Empleado")){
											regDetalleTar.setNombreEmpleado(dataCeldaDetalle.trim());													
										}						
										if (campo[0].equals("CURP")){
											regDetalleTar.setCurp((dataCeldaDetalle));													
										}						
										if (campo[0].equals("Lugar Nacimiento")){
											regDetalleTar.setLugarNacimiento((dataCeldaDetalle));													
										}									
										if (campo[0].equals("Fecha de Nacimiento")){
											if (dataCeldaDetalle.length()==6){
												regDetalleTar.setFechaNacimiento(Fecha.getFechaFormateada(dataCeldaDetalle, 0));													
											}else{
												regDetalleTar.setFechaNacimiento((dataCeldaDetalle));
											}									
										}									
										if (campo[0].equals("Estado Civil")){
											regDetalleTar.setEdoCivil((dataCeldaDetalle));													
										}						
										if (campo[0].equals("Calle y Número")){														
											regDetalleTar.setCalleNumero((dataCeldaDetalle));
										}												
										if (campo[0].equals("Colonia")){
											regDetalleTar.setColonia((dataCeldaDetalle));													
							
										}										
										if (campo[0].equals("Código Postal")){
											regDetalleTar.setCp((dataCeldaDetalle));													
										}													
										if (campo[0].equals("Lada + Tel. Domicilio")){
											regDetalleTar.setTelefono((dataCeldaDetalle));													
										}						
										if (campo[0].equals("Lada + Tel. Oficina")){
											regDetalleTar.setTelefonoOficina((dataCeldaDetalle));													
										}						
										if (campo[0].equals("Extensión")){
											regDetalleTar.setExt((dataCeldaDetalle));													
										}						
										if (campo[0].equals("E-mail")){
											regDetalleTar.setEmail((dataCeldaDetalle));													
										}						

										if (campo[0].equals("Población/Delegación")){
											regDetalleTar.setPoblacionDelegacion((dataCeldaDetalle));													
										}						
										if (campo[0].equals("Estado")){
											regDetalleTar.setEstado((dataCeldaDetalle));													
										}						
										if (campo[0].equals("Número de Tarjeta")){
											regDetalleTar.setNumeroTarjeta((dataCeldaDetalle));													
										}					
										if (campo[0].equals("Forma de Pago")){
											regDetalleTar.setFormaPago((dataCeldaDetalle));													
										}					
										if (campo[0].equals("Asignación Pago")){
											regDetalleTar.setAsignacionPago((dataCeldaDetalle));													
										}					
										if (campo[0].equals("Sexo")){
											regDetalleTar.setSexo((dataCeldaDetalle));													
										}									
										if (campo[0].equals("Nacionalidad")){
											regDetalleTar.setNacionalidad((dataCeldaDetalle));													
										}									
										if (campo[0].equals("Datos Beneficiario")){
											regDetalleTar.setDatosBeneficiario((dataCeldaDetalle));													
										}									
										if (campo[0].equals("Nombre Beneficiario")){
											regDetalleTar.setNombreBeneficiario((dataCeldaDetalle.trim()));										
										}									
										if (campo[0].equals("Parentesco del Beneficiario")){
											regDetalleTar.setParentesco((dataCeldaDetalle));													
										}
										if (campo[0].equals("Fecha de Nacimiento Beneficiario")){
											// The beneficiary birth date follows the same rule as
											// the employee's: six characters are converted, any
											// other length is kept.
											if (dataCeldaDetalle.length()==6){
												regDetalleTar.setFechaNacimientoBeneficiario(Fecha.getFechaFormateada(dataCeldaDetalle, 0));													
											}else{
												regDetalleTar.setFechaNacimientoBeneficiario((dataCeldaDetalle));
											}									
										}
										if (campo[0].equals("Calle y Número Beneficiario")){														
											regDetalleTar.setCalleNumeroBeneficiario((dataCeldaDetalle));
										}
										if (campo[0].equals("Colonia Beneficiario")){														
											regDetalleTar.setColoniaBeneficiario((dataCeldaDetalle));										
										}										
										if (campo[0].equals("Población/Delegación Beneficiario")){														
											regDetalleTar.setPoblacionDelegacionBeneficiario((dataCeldaDetalle));										
										}										
										if (campo[0].equals("Código Postal Beneficiario")){														
											regDetalleTar.setCpBeneficiario((dataCeldaDetalle));										
										}										
										if (campo[0].equals("Estado Beneficiario")){														
											regDetalleTar.setEstadoBeneficiario((dataCeldaDetalle));										
										}										
				
									}
									catch (StringIndexOutOfBoundsException se) {		   
												error.setError(true);
												error.setMensaje("Linea "+i+ " incompleta faltan datos " +se.getMessage());		
												respuestaXml.setErrorValida(error);
												return respuestaXml;
										    }
									catch (ArrayIndexOutOfBoundsException tama) {		   
												error.setError(true);
												error.setMensaje("Las Lineas especificadas son mayores a las que contiene el archivo ");		
												respuestaXml.setErrorValida(error);
												return respuestaXml;
										    }
								}	
										
								try {															
									
									RegistroDetalleTarjetaDosTres registroDetalle=null;									
									
									registroDetalle = layoutRegistroDetalleTarjetaDosTres.addNewRegistroDetalleTarjetaDosTres();
									registroDetalle.setTipoRegistroDetalle("2");
									// The XML product is 2 for both types; only the card object
									// tells them apart, with 2 for type 14 and 3 for type 15.
									registroDetalle.setTipoProducto("2");
									
									if(tipoTarjeta.getTipoTarjeta()==14){
										regDetalleTar.setTipoProducto("2");										
									}else{
										regDetalleTar.setTipoProducto("3");
									}			
									// Delivery type is read from the sheet for these types, with 1
									// in the XML when it is unmapped.
									if (regDetalleTar.getTipoEntrega()==null){
										registroDetalle.setTipoEntrega("1");
										regDetalleTar.setTipoEntrega("");
									}else{
										registroDetalle.setTipoEntrega(regDetalleTar.getTipoEntrega());									
									}

									if (regDetalleTar.getUnidadTrabajo()==null){
										registroDetalle.setUnidadTrabajo(UtilString.rellenaCeros("0", 16, 1));
										regDetalleTar.setUnidadTrabajo("");
									}else{
										registroDetalle.setUnidadTrabajo(UtilString.rellenaCeros(regDetalleTar.getUnidadTrabajo(),16,1));									
									}
									if (regDetalleTar.getTipoPersona()==null){
										registroDetalle.setTipoPersona("01");					
										regDetalleTar.setTipoPersona("");
									}else{
										registroDetalle.setTipoPersona(UtilString.rellenaCeros(regDetalleTar.getTipoPersona(),2,1));										
									}
									if (regDetalleTar.getNombreEmpleado()==null){
										registroDetalle.setNombreEmpleado(UtilString.rellenaEspacios("", 55, 2));											
										regDetalleTar.setNombreEmpleado("");
									}else{
										registroDetalle.setNombreEmpleado(UtilString.rellenaEspacios(regDetalleTar.getNombreEmpleado(), 55, 2));										
									}						
									if (regDetalleTar.getCurp()==null){										
										registroDetalle.setCurp(UtilString.rellenaEspacios("", 18, 2));								
										regDetalleTar.setCurp("");
									}else{
										// A mapped CURP goes into the XML unpadded, while an
										// unmapped one is built by rellenaEspacios with 18.
										registroDetalle.setCurp((regDetalleTar.getCurp()));								
									}							

									if (regDetalleTar.getLugarNacimiento()==null){										
										registroDetalle.setLugarNacimiento(UtilString.rellenaEspacios("", 20, 2));					
										regDetalleTar.setLugarNacimiento("");
									}else{										
										registroDetalle.setLugarNacimiento(UtilString.rellenaEspacios(regDetalleTar.getLugarNacimiento(), 20, 2));
									}
									
									if (regDetalleTar.getFechaNacimiento()==null){										
										registroDetalle.setFechaNacimiento(UtilString.rellenaCeros("0", 8, 1));
										regDetalleTar.setFechaNacimiento("");
									}else{										
										registroDetalle.setFechaNacimiento(regDetalleTar.getFechaNacimiento());
									}								
							
									if (regDetalleTar.getEdoCivil()==null){										
										registroDetalle.setEstadoCivil("1");					
										regDetalleTar.setEdoCivil("");
									}else{										
										registroDetalle.setEstadoCivil((regDetalleTar.getEdoCivil()));
									}
									
									if (regDetalleTar.getCalleNumero()==null){										
										registroDetalle.setCalleNumero(UtilString.rellenaEspacios("", 36, 2));					
										regDetalleTar.setCalleNumero("");
									}else{										
										registroDetalle.setCalleNumero(UtilString.rellenaEspacios(regDetalleTar.getCalleNumero(), 36, 2));
									}
									if (regDetalleTar.getColonia()==null){										
										registroDetalle.setColonia(UtilString.rellenaEspacios("", 24, 2));					
										regDetalleTar.setColonia("");
									}else{										
										registroDetalle.setColonia(UtilString.rellenaEspacios(regDetalleTar.getColonia(), 24, 2));
									}	
							
									if (regDetalleTar.getCp()==null){										
										registroDetalle.setCodigoPostal(UtilString.rellenaCeros("0", 6, 1));		
										regDetalleTar.setCp("");
									}else{
										registroDetalle.setCodigoPostal(UtilString.rellenaCeros(regDetalleTar.getCp(), 6, 1));
									}							
							
									if (regDetalleTar.getTelefono()==null){										
										registroDetalle.setTelefono(UtilString.rellenaCeros("0", 10, 1));					
										regDetalleTar.setTelefono("");
									}else{										
										// The phone, lada included, is padded to ten digits for
										// the XML and the card object.
										regDetalleTar.setTelefono(UtilString.rellenaCeros(regDetalleTar.getTelefono(), 10, 1));
										registroDetalle.setTelefono(regDetalleTar.getTelefono());										
									}
									if (regDetalleTar.getTelefonoOficina()==null){										
										registroDetalle.setTelefonoOficina(UtilString.rellenaCeros("0", 10, 1));					
										regDetalleTar.setTelefonoOficina("");
									}else{										
										// As with the home phone, the padded value is written back
										// into the card before being copied, so the returned card
										// holds the padded text.
										regDetalleTar.setTelefonoOficina(UtilString.rellenaCeros(regDetalleTar.getTelefonoOficina(), 10, 1));
										registroDetalle.setTelefonoOficina(regDetalleTar.getTelefonoOficina());
									}						
									if (regDetalleTar.getExt()==null){										
										registroDetalle.setExtension(UtilString.rellenaCeros("0", 6, 1));					
										regDetalleTar.setExt("");
									}else{										
										registroDetalle.setExtension(UtilString.rellenaCeros(regDetalleTar.getExt(), 6, 1));
									}							
									if (regDetalleTar.getEmail()==null){										
										registroDetalle.setEmail(UtilString.rellenaEspacios("", 75, 2));					
										regDetalleTar.setEmail("");
									}else{										
										registroDetalle.setEmail(UtilString.rellenaEspacios(regDetalleTar.getEmail(), 75, 2));
									}
									if (regDetalleTar.getPoblacionDelegacion()==null){										
										registroDetalle.setDelegacion(UtilString.rellenaEspacios("", 20, 2));
										regDetalleTar.setPoblacionDelegacion("");
									}else{
										registroDetalle.setDelegacion(UtilString.rellenaEspacios(regDetalleTar.getPoblacionDelegacion(), 20, 2));
									}		
									if (regDetalleTar.getEstado()==null){										
										registroDetalle.setEstado("00");
										regDetalleTar.setEstado("");
									}else{
										registroDetalle.setEstado(UtilString.rellenaCeros(regDetalleTar.getEstado(), 2, 1));
									}
									if (regDetalleTar.getNumeroTarjeta()==null){										
										registroDetalle.setNumeroTarjeta(UtilString.rellenaCeros("0", 16, 1));		
										regDetalleTar.setNumeroTarjeta("");
									}else{
										registroDetalle.setNumeroTarjeta(UtilString.rellenaCeros(regDetalleTar.getNumeroTarjeta(),16,1));
									}		
									if (regDetalleTar.getFormaPago()==null){										
										registroDetalle.setFormaPago("1");	
										regDetalleTar.setFormaPago("");
									}else{
										registroDetalle.setFormaPago(regDetalleTar.getFormaPago());
									}
									if (regDetalleTar.getAsignacionPago()==null){										
										registroDetalle.setAsignacionPago("1");
										regDetalleTar.setAsignacionPago("");
									}else{
										registroDetalle.setAsignacionPago(regDetalleTar.getAsignacionPago());
									}
									// Sex defaults to 1 when unmapped and is copied unchanged when
									// mapped.
									if (regDetalleTar.getSexo()==null){										
										registroDetalle.setSexo("1");
										regDetalleTar.setSexo("");
									}else{
										registroDetalle.setSexo(regDetalleTar.getSexo());
									}

									// Occupation is fixed at 02 for every record; no description
									// field feeds it.
									registroDetalle.setActividadOcupacion("02");
									
									if (regDetalleTar.getNacionalidad()==null){										
										registroDetalle.setNacionalidad("0001");
										regDetalleTar.setNacionalidad("");
									}else{
										registroDetalle.setNacionalidad(UtilString.rellenaCeros(regDetalleTar.getNacionalidad(), 4, 1));
									}														
									// The beneficiary-data flag defaults to 0 and is copied as is
									// when mapped.
									if (regDetalleTar.getDatosBeneficiario()==null){										
										registroDetalle.setDatosBeneficiario("0");
										regDetalleTar.setDatosBeneficiario("");
									}else{
										registroDetalle.setDatosBeneficiario(regDetalleTar.getDatosBeneficiario());
									}								
									// The filler for this layout, built by rellenaEspacios with
									// 153, is set between the main block and the beneficiary
									// fields.
									registroDetalle.setFiller(UtilString.rellenaEspacios("", 153, 2));

									if (regDetalleTar.getNombreBeneficiario()==null){										
										registroDetalle.setNombreBeneficiario(UtilString.rellenaEspacios("", 55, 2));
										regDetalleTar.setNombreBeneficiario("");
									}else{
										registroDetalle.setNombreBeneficiario(UtilString.rellenaEspacios(regDetalleTar.getNombreBeneficiario(), 55, 2));
									}								
									// Kinship defaults to 01 when unmapped and otherwise goes
									// through rellenaCeros with length 2.
									if (regDetalleTar.getParentesco()==null){										
										registroDetalle.setParentesco("01");					
										regDetalleTar.setParentesco("");
									}else{										
										registroDetalle.setParentesco(UtilString.rellenaCeros(regDetalleTar.getParentesco(), 2, 1));
									}
									if (regDetalleTar.getFechaNacimientoBeneficiario()==null){										
										registroDetalle.setFechaNacimientoBeneficiario(UtilString.rellenaCeros("0", 8, 1));
										regDetalleTar.setFechaNacimientoBeneficiario("");
									}else{										
										registroDetalle.setFechaNacimientoBeneficiario(regDetalleTar.getFechaNacimientoBeneficiario());
									}
									if (regDetalleTar.getCalleNumeroBeneficiario()==null){										
										registroDetalle.setCalleNumeroBeneficiario(UtilString.rellenaEspacios("", 36, 2));					
										regDetalleTar.setCalleNumeroBeneficiario("");
									}else{										
										registroDetalle.setCalleNumeroBeneficiario(UtilString.rellenaEspacios(regDetalleTar.getCalleNumeroBeneficiario(), 36, 2));
									}
									if (regDetalleTar.getColoniaBeneficiario()==null){										
										registroDetalle.setColoniaBeneficiario(UtilString.rellenaEspacios("", 24, 2));					
										regDetalleTar.setColoniaBeneficiario("");
									}else{										
										registroDetalle.setColoniaBeneficiario(UtilString.rellenaEspacios(regDetalleTar.getColoniaBeneficiario(), 24, 2));
									}
									if (regDetalleTar.getPoblacionDelegacionBeneficiario()==null){										
										registroDetalle.setDelegacionBeneficiario(UtilString.rellenaEspacios("", 20, 2));
										regDetalleTar.setPoblacionDelegacionBeneficiario("");
									}else{
										registroDetalle.setDelegacionBeneficiario(UtilString.rellenaEspacios(regDetalleTar.getPoblacionDelegacionBeneficiario(), 20, 2));
									}		
									
									if (regDetalleTar.getCpBeneficiario()==null){										
										registroDetalle.setCodigoPostalBeneficiario(UtilString.rellenaCeros("0", 6, 1));
										regDetalleTar.setCpBeneficiario("");
									}else{
										registroDetalle.setCodigoPostalBeneficiario(UtilString.rellenaCeros(regDetalleTar.getCpBeneficiario(), 6, 1));
									}
									
									if (regDetalleTar.getEstadoBeneficiario()==null){										
										registroDetalle.setEstadoBeneficiario("00");
										regDetalleTar.setEstadoBeneficiario("");
									}else{
										registroDetalle.setEstadoBeneficiario(UtilString.rellenaCeros(regDetalleTar.getEstadoBeneficiario(), 2, 1));
									}			

									RegistroDetallelayoutTarjetaDosTresDocument myDocDet;

									myDocDet = RegistroDetallelayoutTarjetaDosTresDocument.Factory.parse(xmlRegistroDetalleDosTresLayout.xmlText());
		
									validationErrors = new ArrayList();
									validationOptions.setErrorListener(validationErrors);
							    	
									isValid = myDocDet.validate(validationOptions);
									// Same per-row outcome as type 13: every message is quoted
									// with the sheet row, and only a valid record adds its card.
									if (!isValid) {
								    	Iterator iter = validationErrors.iterator();
								    	while (iter.hasNext()){			    		
								    		mensajesError.append("Linea: "+i+" >> "+((XmlValidationError) iter.next()).getMessage()+"\n");		    			 		    				    	
						    			}
								    	error.setError(true);					     	
							     	} else{
										registrosDetalleTar.add(regDetalleTar);				    		
							    	}								
								}
								catch (XmlException xmle) {
									error.setError(true);
									mensajesError.append("Error con el archivo xml Registro Detalle ");
									System.out.println("Error en el archivo Registro Detalle "+xmle.getMessage());
								}				
								System.out.println("Estrutuctura del xml Registro Detalle: "+xmlRegistroDetalleDosTresLayout.xmlText());	    							
							}
						}
						break;
						
					default:
						break;
				}
			}
		} 
		catch (XmlException xmle) {
			// Reached only when the control record's text fails to parse; the detail loop was
			// skipped, so the detail list stays empty.
			error.setError(true);
			mensajesError.append("Error con el archivo xml Registro Control ");
			System.out.println("Error en el archivo Registro Control "+xmle.getMessage());
		}	
		
		// Attached even after a control-record parse failure, since this line follows that
		// handler.
		FormatoTar.setDetalles(registrosDetalleTar);
	}
	catch (IOException e) {
		// Reading lines from the in-memory text is the only source of this exception here; the
		// detail list is not attached on this path.
		error.setError(true);
		mensajesError.append("Error con la lectura del Archivo");
		System.out.println("Error: "+e.getMessage());
	}

	// The collected text replaces the error message; with no schema or XML problems it is empty,
	// and the flag is set only where a failure above set it.
	error.setMensaje(mensajesError.toString());
	respuestaXml.setErrorValida(error);
	// The header inside FormatoTar is set only when the control record passed or failed solely on
	// the tolerated nil message.
	respuestaXml.setLayoutTarjetas(FormatoTar);
	
	
	System.out.println("Datos Detalle Origen  "+respuestaXml.getLayoutTarjetas().getDetalles().size());

	return respuestaXml;	
}
	
	/**
	 * Opens the workbook and stores it in the field; on a read failure the message is only printed
	 * and null is returned.
	 */
	public Workbook leeArchivo(String archivo){
		try {
			try {
				workbook=null;
				// getWorkbook parses the file; on a BiffException or IOException the trace is
				// printed and the field keeps the null set just before.
				workbook=Workbook.getWorkbook (new File(archivo));
			} catch (BiffException e) {
				 e.printStackTrace();
			} catch (IOException e) {				
				System.out.println("Error al buscar el archivo "+e.getMessage());
				e.printStackTrace();
			}
		} catch (StringIndexOutOfBoundsException se) {
			// This dialog has no parent window; afterwards null is returned, because the field was
			// cleared before the open attempt.
			JOptionPane.showMessageDialog(null, "El archivo no es de formato Banamex");
			System.out.println("Error en: "+se.getMessage());
		}
		return workbook;
	}

	/**
	 * Returns the row text of the last recorded header field whose name equals nombreCampo, or an
	 * empty string when none matches; later entries win because the loop does not stop at a match.
	 */
	private String getLinea(String nombreCampo){
		String linea="";
		for (int i = 0; i < camposGenerales.size(); i++) {
			// Entries are the String arrays added by validaRegistro, so index 0 is the field name
			// and index 1 the one-based row text.
			String[] campos = (String[]) (String[]) camposGenerales.get(i);
			System.out.println(" "+campos[0]+" "+nombreCampo);
			if (campos[0].equals(nombreCampo)){
				linea= campos[1];
				
			}
		}
		
		return linea;	
	}
	
	/**
	 * Counts types 13, 14 and 15 separately and copies an entry only while its counter is still 1,
	 * keeping the first of each type in input order; entries of any other type are dropped because
	 * the switch has no default. The input list is only read, never changed.
	 */
	private List DeleteRepetidas(List conjunto){
		Iterator it = conjunto.iterator();
		TiposTarjetas tarjetaActual= new TiposTarjetas();
		int uno =1;
		int dos=1;
		int tres=1;
		ArrayList mb = new ArrayList();
		
		while (it.hasNext()) {
			tarjetaActual = (TiposTarjetas) it.next();
		
			switch(tarjetaActual.getTipoTarjeta()){
			
			// With two type-13 entries, the first is added with uno at 1 and the second is skipped
			// because uno is then 2.
			case 13 : if(uno==1){
						mb.add(tarjetaActual);
						System.out.println(" En delete uno "+tarjetaActual.getModeloTarjeta().getRowCount());
					}
			         uno++;
									
				break;
			case 14: if(dos==1){
					mb.add(tarjetaActual);	
					System.out.println(" En delete dos"+tarjetaActual.getModeloTarjeta().getRowCount());
				}
					dos++;
				break;
			case 15 : if(tres==1){
						mb.add(tarjetaActual);	
						System.out.println(" En delete tres "+tarjetaActual.getModeloTarjeta().getRowCount());
					}
						tres++;
				break;
			}
		}
		return mb;
	}
}
