/*
 * Converts the first sheet of an Excel workbook into the control, global and detail records of a
 * B9 layout, checks them, and returns them with any error text. validaRegistro starts from the
 * caller's DatosGenerales and reads the workbook through leeArchivo. It then replaces control and
 * global fields with cells named in the comma-separated mapping lines of datosGeneral, and turns
 * each sheet row in the range named by datosDetalle into a detail record. Each record is built as
 * an XMLBeans document, reparsed from its own text and schema-validated, and it reaches the
 * OperacionesReferenciadasVO only when that validation passes. Other problems set the shared error
 * flag and add lines to one message buffer. The instance keeps the last workbook and sheet in
 * public fields and gathers the general mapping lines in camposGenerales, which getLinea searches
 * to put a row number into control-field messages.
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

import noNamespace.RegistroControlB9;
import noNamespace.RegistroControllayoutB9Document;
import noNamespace.RegistroDetallelayoutB9Document;
import noNamespace.RegistroGlobalB9;
import noNamespace.RegistroGloballayoutB9Document;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;

/**
 * One instance carries state between calls: validaRegistro replaces sheet and workbook, and
 * appends to camposGenerales, which is never emptied.
 */
public class LYtipoBLibreExcel {
	
	public Sheet sheet=null;
	public Workbook workbook=null;
	public String data=null;
	/**
	 * Each element is the String[] of one general mapping line (name, row, column). Entries from
	 * earlier calls stay here, so getLinea sees them too.
	 */
	ArrayList camposGenerales = new ArrayList();
	
	/**
	 * Returns at once, with only the error set and no layout, when the workbook cannot be read, a
	 * cell value is incomplete or a mapped row or column lies past the sheet. Otherwise the
	 * response carries the built OperacionesReferenciadasVO and every collected message.
	 * hasDecimal decides whether the last two digits of a detail amount are cents.
	 */
	public RespuestaValidaLayout validaRegistro(ParametroFormatoLibre parametro,String datosGeneral, String datosDetalle, 
			DatosGenerales datosGenerales,boolean hasDecimal) {
		cu.bassol.utils.Error error = new cu.bassol.utils.Error();
		StringBuffer mensajesError=new StringBuffer();	
		RespuestaValidaLayout respuestaXml=new RespuestaValidaLayout();
		BufferedReader reader=null;
		String str;
		XmlOptions validationOptions = new XmlOptions();
		RegistroControllayoutB9Document xmlRegistroControlLayout=null;																						
		xmlRegistroControlLayout= RegistroControllayoutB9Document.Factory.newInstance();
		RegistroControllayoutB9Document.RegistroControllayoutB9 layoutRegistroControlB9=null;
		layoutRegistroControlB9= xmlRegistroControlLayout.addNewRegistroControllayoutB9();
		RegistroGloballayoutB9Document xmlRegistroGlobalLayout=null;
		xmlRegistroGlobalLayout= RegistroGloballayoutB9Document.Factory.newInstance();
		RegistroGloballayoutB9Document.RegistroGloballayoutB9 layoutRegistroGlobalB9=null;
		layoutRegistroGlobalB9= xmlRegistroGlobalLayout.addNewRegistroGloballayoutB9();
		OperacionesReferenciadasVO formatoB9=new OperacionesReferenciadasVO();
		RegistrodeControl datosControl= new RegistrodeControl();
		RegistroGlobal datosGlobal= new RegistroGlobal();
		RegistroDetalleB9 regDetalleB=null;
		List registrosDetalleB = new ArrayList();
		String[] campo=null;
		String[] rangoDetalle=null;
		String[] columnaDetalle=null;
		int rangoIniGeneral=0;
		int rangoIniFinal=0;
		int rangoColumna=0;
		int linea=0;
		int numeroFilas=0;
		int numeroLinea=1;
		int md=0;
		// Caller-supplied defaults; a mapping line in datosGeneral with a matching field name
		// replaces them below.
		datosControl.setNumeroIdentificacionClienteControl(datosGenerales.getNumeroCliente());
		datosControl.setFechaPagoControl(datosGenerales.getFechaPago());
		datosControl.setSecuencialArchivoControl(datosGenerales.getSecuencialArchivo());
		datosControl.setNombreEmpresaControl(datosGenerales.getRazonSocial());
		datosControl.setDescripcionArchivoControl(datosGenerales.getDescripcionArchivo());
		datosControl.setCaracteristicasArchivoControl(datosGenerales.getCaracteristicasArchivo());
		datosControl.setEmisor(datosGenerales.getEmisor());
		datosGlobal.setNoSucursalGlobal(datosGenerales.getNoSucursal());
		datosGlobal.setNoCuentaGlobal(datosGenerales.getNoCuenta());
		// If leeArchivo fails to read the file, it returns null and the method stops with an
		// error.
		workbook =leeArchivo(parametro.getFile());
		if(workbook==null) {
			error.setError(true);
			error.setMensaje("Error con la lectura del Archivo");
			respuestaXml.setErrorValida(error);
			return respuestaXml;
		}
		// Only the first sheet is read, and its row count bounds the detail loop.
		sheet=workbook.getSheet(0);
		numeroFilas=sheet.getRows();
		try {		
			reader= new BufferedReader(new StringReader(datosGeneral));
			Cell dataCell;
			String dataCelda;
			// These values bound the detail rows only when datosDetalle has no lines; otherwise
			// they are recomputed below. This pass leaves rangoIniFinal at the largest mapped row
			// above lineasIniciales + 1, or at lineasIniciales + 1 when none is larger.
			rangoIniGeneral= parametro.getLineasIniciales() + 1;
			rangoIniFinal= parametro.getLineasIniciales() + 1;			
			while ((str = reader.readLine()) != null) {			
				campo=str.split(",");
				if(Integer.parseInt(campo[1])!=rangoIniGeneral) {					
					if(Integer.parseInt(campo[1])>rangoIniFinal) {
						rangoIniFinal= Integer.parseInt(campo[1]);
					}					
				}				
			}
			// The first pass used up the reader, so a new one reads datosGeneral again from the
			// start.
			reader= new BufferedReader(new StringReader(datosGeneral));
			while ((str = reader.readLine()) != null){			
				// Each line is name,row,column with a 1-based row and column, so "Emisor,3,2"
				// reads getCell(1, 2), cell B3.
				campo=str.split(",");
				camposGenerales.add(campo);				
					// linea and numeroLinea both take the row, so each test below matches on the
					// field name alone. numeroLinea keeps the last row read and is the number
					// shown in control and global schema messages.
					linea=Integer.parseInt(campo[1]);
					numeroLinea=Integer.parseInt(campo[1]);
					try {
						dataCell=sheet.getCell(Integer.parseInt(campo[2])-1, Integer.parseInt(campo[1])-1);
						dataCelda=dataCell.getContents();
						if(dataCelda==null) {
							dataCelda="";
						}
						if(campo[0].equals("Número de Cliente") && linea==numeroLinea) {
							datosControl.setNumeroIdentificacionClienteControl(dataCelda.trim());
						}
						if(campo[0].equals("Fecha de Pago") && linea==numeroLinea) {
							datosControl.setFechaPagoControl(Fecha.getFechaFormateada(dataCelda,17));
						}
						if(campo[0].equals("Secuencial del Archivo") && linea==numeroLinea) {
							datosControl.setSecuencialArchivoControl(UtilString.rellenaCeros(dataCelda,4,1));
						}
						if(campo[0].equals("Nombre de la Empresa") && linea==numeroLinea) {
							datosControl.setNombreEmpresaControl(dataCelda);
						}
						if(campo[0].equals("Descripción del Archivo") && linea==numeroLinea) {
							datosControl.setDescripcionArchivoControl(dataCelda);
						}
						if(campo[0].equals("Característica del Archivo") && linea==numeroLinea) {
							datosControl.setCaracteristicasArchivoControl(dataCelda);
						}
						if(campo[0].equals("Emisor") && linea==numeroLinea) {
							datosControl.setEmisor(dataCelda);
						}						
						if(campo[0].equals("Sucursal") && linea==numeroLinea) {
							datosGlobal.setNoSucursalGlobal(UtilString.rellenaCeros(dataCelda,4,1));
						}
						if(campo[0].equals("Número Cuenta") && linea==numeroLinea) {
							datosGlobal.setNoCuentaGlobal(UtilString.rellenaCeros(dataCelda,20,1));
						}
					}
					catch(StringIndexOutOfBoundsException se) {
						error.setError(true);
						error.setMensaje("Linea "+numeroLinea+" incompleta faltan datos");
						respuestaXml.setErrorValida(error);
						return respuestaXml;						
					}
					catch(ArrayIndexOutOfBoundsException ae) {
						error.setError(true);
						error.setMensaje("Las Lineas especificadas son mayores a las que contiene el archivo ");
						respuestaXml.setErrorValida(error);
						return respuestaXml;
					}
			}
			try {
				RegistroControlB9 registroControl=null;
				registroControl=layoutRegistroControlB9.addNewRegistroControlB9();
				registroControl.setTipoRegistroControl("1");
				registroControl.setNumeroCliente(UtilString.rellenaCeros(datosControl.getNumeroIdentificacionClienteControl(), 12, 1));
				registroControl.setFechaPago(datosControl.getFechaPagoControl());
				registroControl.setSecuencialArchivo(UtilString.rellenaCeros(datosControl.getSecuencialArchivoControl(), 4, 1));
				registroControl.setRazonSocial(UtilString.rellenaEspacios(datosControl.getNombreEmpresaControl(), 36, 2));
				registroControl.setDescripcion(UtilString.rellenaEspacios(datosControl.getDescripcionArchivoControl(), 20, 2));
				registroControl.setNaturaleza("09");
				registroControl.setFiller(UtilString.rellenaEspacios("", 40, 2));
				registroControl.setVersion("B");
				registroControl.setVolumen("0");
				registroControl.setCaracteristicas(datosControl.getCaracteristicasArchivoControl());				
				// These checks only set the error flag and add messages; whether the control
				// record is stored depends on schema validation alone. getLinea gives the mapped
				// row, or an empty string when the field had no mapping line.
				if(!ValidaOrdenesPagoReferenciadas.validFechaPago(registroControl.getFechaPago())) {
					mensajesError.append("Linea: "+getLinea("Fecha de Pago")+" >> La Fecha "+registroControl.getFechaPago()+" No es válida \n");
					error.setError(true);
				}				
				if(!ValidaOrdenesPagoReferenciadas.validCliente(registroControl.getNumeroCliente())) {
					mensajesError.append("Linea: "+getLinea("Número de Cliente")+" >> El Número de Cliente "+registroControl.getNumeroCliente()+ " No es válido \n");
					error.setError(true);
				}
				if(!ValidaOrdenesPagoReferenciadas.validEspacios(registroControl.getRazonSocial())) {
					mensajesError.append("Linea: "+getLinea("Nombre de la Empresa")+" >> El Nombre de la Empresa es obligatorio \n");
					error.setError(true);
				}
				if(!ValidaOrdenesPagoReferenciadas.validEspacios(registroControl.getDescripcion())) {
					mensajesError.append("Linea: "+getLinea("Descripción del Archivo")+" >> La Descripción es obligatoria \n");
					error.setError(true);
				}
				if(!ValidaOrdenesPagoReferenciadas.validaFormatoEmisor(datosControl.getEmisor())) {
					mensajesError.append(" El emisor deben ser de dos números \n");
					error.setError(true);
				}
				// El prefijo //MD se quita para validar la descripción y se repone si es válida
				if(registroControl.getDescripcion().substring(0,4).equals("//MD")) {
					registroControl.setDescripcion(UtilString.rellenaEspacios(registroControl.getDescripcion().replace("//MD", ""), 20, 2));
					// Marks that the prefix was removed, so it can be put back after a successful
					// validation.
					md=1;
				}
				// Validation runs on a copy parsed from the document's text, so later edits to
				// registroControl do not change its result. Errors are gathered into the listener
				// list rather than thrown.
				RegistroControllayoutB9Document myDoc=RegistroControllayoutB9Document.Factory.parse(xmlRegistroControlLayout.xmlText());
				ArrayList validationErrors= new ArrayList();
				validationOptions.setErrorListener(validationErrors);
				boolean isValid = myDoc.validate(validationOptions);		
				if(!isValid) {
					Iterator iter=validationErrors.iterator();
					while(iter.hasNext()) {
						mensajesError.append("Linea: "+numeroLinea+" >> "+((XmlValidationError)iter.next()).getMessage()+"\n");						
					}
					error.setError(true);	
				}
				else {
					if(md==1) {
						// Four prefix characters plus the first 16 of the description keep it at
						// 20 characters. Only the XML object changes; datosControl, stored next,
						// keeps the description as read.
						registroControl.setDescripcion("//MD"+registroControl.getDescripcion().substring(0, 16));
					}
					formatoB9.setRecControl(datosControl);					
				}
				RegistroGlobalB9 registroGlobal=null;
				registroGlobal=layoutRegistroGlobalB9.addNewRegistroGlobalB9();
				// Type, operation, currency, the 18-digit zero amount and the account type are
				// fixed; only sucursal and cuenta come from the input, padded to 4 and 20.
				registroGlobal.setTipoRegistroGlobal("2");
				registroGlobal.setTipoOperacion("1");
				registroGlobal.setMoneda("001");
				registroGlobal.setImporte("000000000000000000");
				registroGlobal.setTipoCuenta("01");
				registroGlobal.setSucursal(UtilString.rellenaCeros(datosGlobal.getNoSucursalGlobal(), 4, 1));
				registroGlobal.setCuenta(UtilString.rellenaCeros(datosGlobal.getNoCuentaGlobal(), 20, 1));
				registroGlobal.setFiller(UtilString.rellenaEspacios("", 20, 2));			
				RegistroGloballayoutB9Document myDocG=RegistroGloballayoutB9Document.Factory.parse(xmlRegistroGlobalLayout.xmlText());
				// A new list for each record keeps earlier errors from being reported twice.
				validationErrors= new ArrayList();
				validationOptions.setErrorListener(validationErrors);
				isValid = myDocG.validate(validationOptions);		
				if(!isValid) {
					Iterator iter=validationErrors.iterator();
					while(iter.hasNext()) {
						mensajesError.append("Linea: "+numeroLinea+" >> "+((XmlValidationError)iter.next()).getMessage()+"\n");						
					}
					error.setError(true);	
				}
				else {			
					formatoB9.setRecGlobal(datosGlobal);
				}			
				// Each line is name,first-last,column. The loop keeps the values of the last line,
				// so that line's range bounds every detail row.
				reader= new BufferedReader(new StringReader(datosDetalle));
				while ((str = reader.readLine()) != null){
					campo=str.split(",");
					rangoDetalle= campo[1].split("-");
					columnaDetalle= campo[2].split(",");
					// With lineasIniciales 0 and range "2-40", the first row is 2. With
					// lineasIniciales 3 and range "1-40", it is 3 + 1 - 1 = 3. lineasFinales comes
					// off the end, so "2-40" with lineasFinales 2 ends at row 38.
					if(parametro.getLineasIniciales()==0) {
						rangoIniGeneral= parametro.getLineasIniciales() + Integer.parseInt(rangoDetalle[0]);
					}
					else {
						rangoIniGeneral= parametro.getLineasIniciales() + Integer.parseInt(rangoDetalle[0]) - 1;
					}
					rangoIniFinal=Integer.parseInt(rangoDetalle[1]) - parametro.getLineasFinales();
					rangoColumna= Integer.parseInt(columnaDetalle[0]);					
				}
				// i is the 1-based sheet row. Rows outside the range are skipped but still advance
				// numeroLinea. Each row gets a new detail document and a new reader over
				// datosDetalle, since the previous row used the last one up.
				for(int i=1; i<=numeroFilas; i++) {					
					RegistroDetallelayoutB9Document xmlRegistroDetalleLayout=null;																						
					xmlRegistroDetalleLayout= RegistroDetallelayoutB9Document.Factory.newInstance();
					RegistroDetallelayoutB9Document.RegistroDetallelayoutB9 layoutRegistroDetalleB9=null;
					layoutRegistroDetalleB9= xmlRegistroDetalleLayout.addNewRegistroDetallelayoutB9();
					reader= new BufferedReader(new StringReader(datosDetalle));
					if(i>=rangoIniGeneral && i<= rangoIniFinal) {						
						// Fields with no mapping line stay null here and get defaults when the XML
						// record is built.
						regDetalleB= new RegistroDetalleB9();					
						while ((str = reader.readLine()) != null){
							campo=str.split(",");
							rangoDetalle= campo[1].split("-");
							columnaDetalle= campo[2].split(",");
							try {
								// Each mapping line reads its own column in row i; its row range
								// plays no part here.
								Cell dataCellDetalle=sheet.getCell(Integer.parseInt(columnaDetalle[0])-1, i-1);
								String dataCeldaDetalle=dataCellDetalle.getContents();
								if(campo[0].equals("Importe")) {							
									// A single decimal digit is padded before the point is
									// removed, so "12.5" and "12.50" both become "1250", while
									// "12" stays "12". A point at index 0 is not padded, so ".5"
									// becomes "5".
									int posPunto =dataCeldaDetalle.indexOf(".");
									if(posPunto > 0) {
										String tmp =dataCeldaDetalle.substring(posPunto+1);
										if(tmp.length() <2) {
											dataCeldaDetalle =dataCeldaDetalle + "0";
										}
									}
									String importe =dataCeldaDetalle.replace(".", "");
									regDetalleB.setImporteDetalle(importe);
								}									
								if(campo[0].equals("Beneficiario")) {
											regDetalleB.setBeneficiarioDetalle(dataCeldaDetalle);
									} 
								if(campo[0].equals("Tipo Operacion")) {
									regDetalleB.setTipoOperacionDetalle(dataCeldaDetalle);
								}
								if(campo[0].equals("Referencia")) {
									regDetalleB.setReferenciaDetalle(dataCeldaDetalle);
								}
								if(campo[0].equals("Fecha Caducidad")) {
									regDetalleB.setFechaCaducidadDetalle(dataCeldaDetalle);
								}						
							}
							catch(StringIndexOutOfBoundsException se) {
								error.setError(true);
								error.setMensaje("Linea "+i+" incompleta faltan datos "+se.getMessage());
								respuestaXml.setErrorValida(error);
								return respuestaXml;
							}
							catch(ArrayIndexOutOfBoundsException ae) {
								error.setError(true);
								error.setMensaje("Las Lineas especificadas son mayores a las que contiene el archivo ");
								respuestaXml.setErrorValida(error);
								return respuestaXml;
							}
						}
						try {
						noNamespace.RegistroDetalleB9 registroDetalle=null;
						registroDetalle=layoutRegistroDetalleB9.addNewRegistroDetalleB9();
						registroDetalle.setTipoRegistroDetalle("3");
						registroDetalle.setTipoOperacionDetalle("07");
						// The operation type read from the sheet is replaced by "07" in both the
						// XML record and the value object.
						regDetalleB.setTipoOperacionDetalle("07");
						registroDetalle.setSucursal("0870");
						registroDetalle.setTipoOperacion("01");
						registroDetalle.setEmisor(UtilString.rellenaEspacios(datosControl.getEmisor(), 16, 2));
						regDetalleB.setEmisorDetalle(datosControl.getEmisor());
						// An unmapped amount becomes zeros in the XML and "0.0" in the value
						// object.
						if(regDetalleB.getImporteDetalle()==null) {
							registroDetalle.setImporte(UtilString.rellenaCeros("0", 17, 1)+".00");
							regDetalleB.setImporteDetalle("0.0");
						}
						else {
							// The XML amount gets ".00" after the padded digits, whatever
							// hasDecimal says.
							registroDetalle.setImporte(UtilString.rellenaCeros(regDetalleB.getImporteDetalle(),17,1)+".00");
							if(hasDecimal) {
								// With hasDecimal, the last two digits are the cents: "1250"
								// becomes "12.50", then is zero-padded to 18. Shorter amounts are
								// first zero-padded to 3 characters, e.g. "5" becomes "0.05".
								String importeDec = UtilString.rellenaCeros(regDetalleB.getImporteDetalle(), 3, 1);
								regDetalleB.setImporteDetalle(UtilString.rellenaCeros(importeDec.substring(0, importeDec.length()-2)+"."+importeDec.substring(importeDec.length()-2, importeDec.length()), 18, 1));
							}
							else {
								// Without hasDecimal the digits are whole units: "1250" becomes
								// "1250.00", padded to 18.
								regDetalleB.setImporteDetalle(UtilString.rellenaCeros(regDetalleB.getImporteDetalle()+".00", 18, 1));
							}
						}						
						registroDetalle.setFillerUno(UtilString.rellenaEspacios("", 34, 2));
						if(regDetalleB.getBeneficiarioDetalle()==null) {
							registroDetalle.setBeneficiario(UtilString.rellenaEspacios("", 55, 2));
							regDetalleB.setBeneficiarioDetalle("");
						}
						else {
							registroDetalle.setBeneficiario(UtilString.rellenaEspacios(regDetalleB.getBeneficiarioDetalle(), 55, 2));
						}
						registroDetalle.setFillerDos(UtilString.rellenaEspacios("", 40, 2));
						registroDetalle.setBanco("0002");
						registroDetalle.setFillerTres(UtilString.rellenaEspacios("", 6, 2));
						registroDetalle.setMoneda("001");
						// Replaces the "01" set above, so the record carries "1".
						registroDetalle.setTipoOperacion("1");
						regDetalleB.setTipoOrden("1");
						if(regDetalleB.getReferenciaDetalle()==null) {
							registroDetalle.setReferencia(UtilString.rellenaEspacios("", 20, 2));
							regDetalleB.setReferenciaDetalle("");
						}
						else {
							registroDetalle.setReferencia(UtilString.rellenaEspacios(regDetalleB.getReferenciaDetalle(), 20, 2));
						}
						registroDetalle.setExclusivoBanamexUno(UtilString.rellenaEspacios("1", 10, 2));
						registroDetalle.setExclusivoBanamexDos(UtilString.rellenaEspacios("2", 10, 2));
						// An unmapped expiry date becomes eight zeros in the XML and an empty
						// string in the value object. A mapped one is used as read, without
						// formatting.
						if(regDetalleB.getFechaCaducidadDetalle()==null) {
							registroDetalle.setFechaCaducidad(UtilString.rellenaCeros("0", 8, 1));
							regDetalleB.setFechaCaducidadDetalle("");
						}
						else {
							registroDetalle.setFechaCaducidad(regDetalleB.getFechaCaducidadDetalle());
						}
						registroDetalle.setFillerCuatro(UtilString.rellenaEspacios("", 13, 2));
						registroDetalle.setCerosUno(UtilString.rellenaCeros("0", 12, 1));
						registroDetalle.setStatus("99");
						registroDetalle.setFillerCinco(UtilString.rellenaEspacios("", 31, 2));
						registroDetalle.setCerosDos(UtilString.rellenaCeros("0", 4, 1));
						// Only a schema-valid detail is added to registrosDetalleB. An invalid one
						// still reports its messages, and the loop goes on to the next row.
						RegistroDetallelayoutB9Document myDocDet=RegistroDetallelayoutB9Document.Factory.parse(xmlRegistroDetalleLayout.xmlText());
						validationErrors= new ArrayList();
						validationOptions.setErrorListener(validationErrors);
						isValid = myDocDet.validate(validationOptions);
						if(!isValid) {
							Iterator iter=validationErrors.iterator();
							while(iter.hasNext()) {
								mensajesError.append("Linea: "+numeroLinea+" >> "+((XmlValidationError)iter.next()).getMessage()+"\n");						
							}
							error.setError(true);	
						}
						else {
							registrosDetalleB.add(regDetalleB);
						}
					}
					catch(XmlException xmle) {
						error.setError(true);
						mensajesError.append("Error con el archivo xml Registro Global ");
					}
					}
					numeroLinea++;
			}
		  }
			catch(XmlException xmle) {
				error.setError(true);
				mensajesError.append("Error con el archivo xml Registro Control ");
		 }	
			formatoB9.setRegistrosDetalle(registrosDetalleB);
		}
		catch(IOException e) {
			error.setError(true);
			mensajesError.append("Error con la lectura del Archivo");
		}		
		// On this path the response always carries both the error object and formatoB9, even when
		// the error flag is set.
		error.setMensaje(mensajesError.toString());
		respuestaXml.setErrorValida(error);
		respuestaXml.setLayoutB9(formatoB9);
		return respuestaXml;
	  }
	
	/**
	 * Read errors are only printed. The caller then gets null.
	 */
	public Workbook leeArchivo(String archivo) {		
			try {
				try {
					// Reset first so that a failed read returns null, which validaRegistro treats
					// as a read failure, rather than a workbook from an earlier call.
					workbook = null;
					workbook = Workbook.getWorkbook(new File(archivo));
				} 
				catch (BiffException e) {
					e.printStackTrace();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
			catch(StringIndexOutOfBoundsException se) {
				// Shows a modal Swing dialog, then returns the field, which the reset above left
				// null.
				JOptionPane.showMessageDialog(null,"El archivo no es de formato Banamex");
			}			
		return workbook;
	  }
	
	/**
	 * Returns the row field of the last camposGenerales entry named nombreCampo, or an empty
	 * string if none matches. Since entries build up across calls, a field mapped only in an
	 * earlier call still yields that call's row.
	 */
	private String getLinea(String nombreCampo) {
		String linea="";
		for(int i=0;i<camposGenerales.size();i++) {
			String[] campos=(String[]) camposGenerales.get(i);
			System.out.println(" "+campos[0]+" "+nombreCampo);
			if(campos[0].equals(nombreCampo)) {
				linea=campos[1];
			}			
		}
		return linea;
	}
}
