/*
 * Reads a comma-separated file described by ParametroFormatoLibre and turns it into a
 * Domiciliacion with one header and a list of detail records, checking each record by building an
 * XMLBeans document and validating it. validaRegistro drives everything: two mapping strings,
 * datosGeneral and datosDetalle, name each field with its row and column. Header values are
 * fetched cell by cell through getValorFilaColumna, which rebuilds the whole row and column map
 * from the file with setMap on every call. Each record gets fixed constant fields plus padded
 * values, is serialized, reparsed and validated; valid ones go into the result, and schema
 * messages collect into one error text returned with the layout in a RespuestaValidaLayout.
 */
package cu.bassol.utils.xmlbean;

import com.csvreader.CsvReader;

import cu.bassol.model.convertir.ParametroFormatoLibre;
import cu.bassol.model.domiciliacion.DetalleDomiciliacion;
import cu.bassol.model.domiciliacion.Domiciliacion;
import cu.bassol.model.domiciliacion.EncabezadoDomiciliacion;
import cu.bassol.utils.Fecha;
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

import noNamespace.RegistroDetalleDomiciliacion;
import noNamespace.RegistroDetallelayoutDomiciliacionDocument;
import noNamespace.RegistroEncabezadoDomiciliacion;
import noNamespace.RegistroEncabezadolayoutDomiciliacionDocument;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;

public class LYtipoDomiciliacionLibreCSV{

	public CsvReader csvReader=null;//Obtiene los datos del archivo que se desea leer

	private ArrayList columnasArchivo=new ArrayList();
	/**
	 * Only setMap reads this field, to get the file path; validaRegistro uses its own
	 * ParametroFormatoLibre argument for line counts and ranges, so cell values come from this
	 * object's file even when the argument names another.
	 */
	private ParametroFormatoLibre parametros=null;
	/**
	 * Stores both references as given, so the columns list and the parameters are shared with the
	 * caller.
	 */
	public LYtipoDomiciliacionLibreCSV(ArrayList columnas,ParametroFormatoLibre parametros){
		this.columnasArchivo=columnas;
		this.parametros=parametros;
		
	}
	/**
	 * Returns the error object and, unless a line is reported incomplete, the built Domiciliacion.
	 * datosGeneral and datosDetalle are newline-separated mappings whose lines read name, row,
	 * column for the header and name, start-end, column for the details; hasDecimal decides
	 * whether the amount gets a decimal point put back.
	 */
	public RespuestaValidaLayout validaRegistro(ParametroFormatoLibre parametros,String datosGeneral,String datosDetalle,EncabezadoDomiciliacion datosEncabezado,boolean hasDecimal){
		cu.bassol.utils.Error error=new cu.bassol.utils.Error();
		StringBuffer mensajesError = new StringBuffer();
		Domiciliacion FormatoDom=new Domiciliacion();
		DetalleDomiciliacion regDetalleDom = null;
		List registrosDetalleDom=new ArrayList();
		RespuestaValidaLayout respuestaXml=new RespuestaValidaLayout();
		BufferedReader reader = null;
		XmlOptions validationOptions = new XmlOptions(); 
		RegistroEncabezadolayoutDomiciliacionDocument xmlRegistroEncabezadoDomiciliacionLayout = null;
		xmlRegistroEncabezadoDomiciliacionLayout= RegistroEncabezadolayoutDomiciliacionDocument.Factory.newInstance();
		RegistroEncabezadolayoutDomiciliacionDocument.RegistroEncabezadolayoutDomiciliacion layoutRegistroEncabezadoDomiciliacion = null;
		layoutRegistroEncabezadoDomiciliacion =xmlRegistroEncabezadoDomiciliacionLayout.addNewRegistroEncabezadolayoutDomiciliacion();
		// Sets the csvReader field; the cell values below do not come from it but from setMap,
		// which opens the field parameters' file again on each lookup.
		csvReader=leeArchivo(parametros.getFile());//Carga el archivo
		String realDate="";
		// numeroLinea is the shifted row whose header fields the current pass fills; it starts at
		// the first row after the initial lines.
		int numeroLinea=parametros.getLineasIniciales()+1;
		try {
			reader=new BufferedReader(new StringReader(datosGeneral));	
			// Both bounds start equal; only rangoIniFinal grows in the scan below.
			int rangoIniGeneral=parametros.getLineasIniciales()+1; 
			int rangoIniFinal=parametros.getLineasIniciales()+1;
		  	String str;
		  	// This finds the highest row named in the header map plus lineasIniciales, with a
		  	// starting value of lineasIniciales+1.
		  	while ((str = reader.readLine()) != null) {
		  		String campo[]=str.split(",");
		  		if(parametros.getLineasIniciales()+Integer.parseInt(campo[1])!=rangoIniGeneral)
		  			if(parametros.getLineasIniciales()+Integer.parseInt(campo[1])>rangoIniFinal)
		  				rangoIniFinal=parametros.getLineasIniciales()+Integer.parseInt(campo[1]);
		  	}
		  	int linea=0;
		  	// Runs rangoIniFinal-rangoIniGeneral+1 passes. Example with 2 initial lines and mapped
		  	// rows 1 and 4: rangoIniGeneral is 3, rangoIniFinal becomes 6, i goes from 2 to 5 and
		  	// numeroLinea takes 3, 4, 5 and 6, so both rows get their pass.
		  	for(int i=(rangoIniGeneral-1);i<rangoIniFinal; i++){
		  		// The header map is reread from the start on every pass of the outer loop, and each
		  		// pass sets the fields of the row numeroLinea.
		  		reader=new BufferedReader(new StringReader(datosGeneral));
		  		String dataCelda=null;
		  		while ((str = reader.readLine()) != null) {
		  			String campo[]=str.split(",");
		  			// A field is copied on the pass whose line equals its row shifted by
		  			// lineasIniciales. For example, with 2 initial lines, row 1 gives linea 3 and
		  			// matches on the first pass.
		  			linea=parametros.getLineasIniciales()+Integer.parseInt(campo[1]);
		  			try {
						// Each lookup rebuilds the full cell map from the file. A row or column
						// that is not a number makes parseInt throw NumberFormatException, which
						// this method does not catch.
						dataCelda=getValorFilaColumna(campo[1], campo[2]);						
						// A cell absent from the file yields null and is turned into an empty
						// string, so the setters never receive null.
						if(dataCelda==null)
							dataCelda="";
							if((campo[0].equals("N\u00famero de Cliente")) && (linea==numeroLinea))
								datosEncabezado.setNumeroClienteEncabezado(dataCelda);  
							if((campo[0].equals("Fecha Presentaci\u00f3n")) && (linea==numeroLinea))
								datosEncabezado.setFechaPresentacionEncabezado(Fecha.getFechaFormateada(dataCelda,16));
							if(campo[0].equals("Secuencial") && linea==numeroLinea){
								// The sequence is stored after rellenaCeros with width 4; the
								// header record later passes it through rellenaCeros again with
								// width 2.
								datosEncabezado.setSecuencialArchivo(UtilString.rellenaCeros(dataCelda,4, 1));
							}
							if(campo[0].equals(("Raz\u00f3n Social")) && linea==numeroLinea)
								datosEncabezado.setRazonSocialEmisorEncabezado(dataCelda);
							if(campo[0].equals("RFC") && linea==numeroLinea)
								datosEncabezado.setRfcEmisorEncabezado(dataCelda);						
						}catch (StringIndexOutOfBoundsException se) {
							// An incomplete line ends the method at once: the response carries
							// only this error, with no Domiciliacion attached and any earlier
							// messages dropped.
							error.setError(true);
							error.setMensaje("Linea "+numeroLinea+" incompleta faltan datos");
							respuestaXml.setErrorValida(error);
							return respuestaXml;
						}
					}
					// Advances once per outer pass, so after the loop numeroLinea is one past the
					// last header row, which is why header validation messages print
					// numeroLinea-1.
					numeroLinea++;
			}
			// If reparsing the header document throws XmlException, the catch at the end of this
			// block skips the whole detail section, and the result keeps an empty detail list.
			try {		
				RegistroEncabezadoDomiciliacion registroEncabezado=null;
				registroEncabezado=layoutRegistroEncabezadoDomiciliacion.addNewRegistroEncabezadoDomiciliacion();
				// These header fields are constants written the same way for every file; only the
				// date, company name, RFC, client number and file sequence come from mapped cells.
				registroEncabezado.setTipoRegistro("01");
				registroEncabezado.setNumeroSecuencia("0000001");
				registroEncabezado.setCodigoOperacion("30");
				registroEncabezado.setBancoParticipante("002");
				registroEncabezado.setSentido("E");
				registroEncabezado.setServicio("2");
				registroEncabezado.setNumeroBloque(UtilString.rellenaCeros("0",7,1));
				realDate=Fecha.getFechaFormateada(datosEncabezado.getFechaPresentacionEncabezado(),16);
				registroEncabezado.setFechaPresentacion(realDate);
				registroEncabezado.setCodigoDivisas("01");
				registroEncabezado.setCausaRechazo("00");
				registroEncabezado.setUsoFuturoUno(UtilString.rellenaEspacios("",25,2));//UsoFuturo
				
				// Company name and RFC go through rellenaEspacios with widths 40 and 18; the RFC
				// is upper-cased first, so the mapping must have set it before this point.
				registroEncabezado.setRazonSocialEmisor(UtilString.rellenaEspacios((datosEncabezado.getRazonSocialEmisorEncabezado()),40,2));
				registroEncabezado.setRfcEmisor(UtilString.rellenaEspacios((datosEncabezado.getRfcEmisorEncabezado()).toUpperCase(),18,2));
				
				registroEncabezado.setUsoFuturoBanco(UtilString.rellenaEspacios("",182,2));//Uso futuro banco
				registroEncabezado.setNumeroCliente(UtilString.rellenaCeros(datosEncabezado.getNumeroClienteEncabezado(),12,1));
				registroEncabezado.setSecuencialArchivo(UtilString.rellenaCeros(datosEncabezado.getSecuencialArchivo(),2,1));
				registroEncabezado.setUsoFuturoDos(UtilString.rellenaEspacios("",86,2));		
				System.out.println("Estructura del xml Registro Control: "+xmlRegistroEncabezadoDomiciliacionLayout.xmlText());
				// The document is serialized with xmlText and parsed back, so validation runs on a
				// freshly parsed copy.
				RegistroEncabezadolayoutDomiciliacionDocument myDoc = RegistroEncabezadolayoutDomiciliacionDocument.Factory.parse(xmlRegistroEncabezadoDomiciliacionLayout.xmlText());
				ArrayList validationErrors=new ArrayList();
				// Validation errors are gathered into this list instead of being thrown; validate
				// returns false when any were reported.
				validationOptions.setErrorListener(validationErrors);
				boolean isValid=myDoc.validate(validationOptions);
				if (!isValid) { 
					Iterator iter=validationErrors.iterator();
				    while(iter.hasNext()){
				    	mensajesError.append("Linea: "+(numeroLinea-1)+" >> "+((XmlValidationError)iter.next()).getMessage()+"\n");
				    }
				    error.setError(true);
				}else{
					// Only a header that passes validation is attached; on failure processing
					// still goes on to the details with the error flag set.
					FormatoDom.setEncabezado(datosEncabezado);
				}
					
				reader=new BufferedReader(new StringReader(datosDetalle));
				String[] rangoDetalle=null;
				String[] columnaDetalle=null;
				int rangoColumna=0;
				 // Each mapping line overwrites the range, so the last line of datosDetalle alone
				 // fixes which rows are detail rows.
				 while ((str = reader.readLine()) != null) {
					 String campo[]=str.split(",");
					 rangoDetalle=campo[1].split("-");
					 columnaDetalle=campo[2].split(",");
					 // Example with 2 initial lines and range "1-5": rangoIniGeneral is 2+1-1=2
					 // and rangoIniFinal is 2+5=7.
					 rangoIniGeneral=parametros.getLineasIniciales()+Integer.parseInt(rangoDetalle[0])-1; rangoIniFinal=parametros.getLineasIniciales()+Integer.parseInt(rangoDetalle[1]);rangoColumna=Integer.parseInt(columnaDetalle[0]);
				 }
			    // Detail validation messages use numeroLinea, reset here to 1.
			    numeroLinea=1;
		
		    // With the range above, i runs from 1 to 6; the five passes with i from 2 to 6 are the
		    // ones that create a new detail object.
		    for(int i=(rangoIniGeneral-1);i<rangoIniFinal; i++)
		    {
		    	// A fresh document per pass keeps each detail record validated on its own.
		    	RegistroDetallelayoutDomiciliacionDocument xmlRegistroDetalleLayout = null;
		    	xmlRegistroDetalleLayout= RegistroDetallelayoutDomiciliacionDocument.Factory.newInstance();
		    	RegistroDetallelayoutDomiciliacionDocument.RegistroDetallelayoutDomiciliacion layoutRegistroDetalleDomiciliacion = null;
	    		layoutRegistroDetalleDomiciliacion=xmlRegistroDetalleLayout.addNewRegistroDetallelayoutDomiciliacion();
			     reader=new BufferedReader(new StringReader(datosDetalle));
				// The pass with i equal to rangoIniGeneral-1 skips collecting fields and goes
				// straight to building the record from regDetalleDom as it stands.
				if( i>=rangoIniGeneral)
				{  
			    	// A new object per row keeps values of the previous row from carrying over.
			    	regDetalleDom=new DetalleDomiciliacion();			
			    	 while ((str = reader.readLine()) != null) {
						 String campo[]=str.split(",");
						 rangoDetalle=campo[1].split("-");
						 columnaDetalle=campo[2].split(",");
						 // dataCeldaDetalle begins null for each mapping line and is turned into
						 // an empty string before the field setters run.
						 String dataCeldaDetalle=null;
						try {			
							 for(int count=0; count<parametros.getLineasArchivo();count++)
						    	{

							 }

							if(dataCeldaDetalle==null)
							dataCeldaDetalle="";
							if(campo[0].equals("Importe")){
								// Dots are stripped, so "123.45" is stored as "12345"; the
								// hasDecimal branch below puts one back.
								String importe=dataCeldaDetalle.replace(".","");   
								regDetalleDom.setImporteOperacionDetalle(importe);
							}
							if(campo[0].equals("Banco"))
								regDetalleDom.setBancoReceptorClienteDetalle(dataCeldaDetalle);
							if(campo[0].equals("Tipo Cuenta"))
								regDetalleDom.setTipoCuentaClienteDetalle(dataCeldaDetalle);
							if(campo[0].equals("N\u00famero Cuenta Detalle"))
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
					}catch (StringIndexOutOfBoundsException se) {
						error.setError(true);
						error.setMensaje("Linea "+numeroLinea+" incompleta faltan datos "+se.getMessage());
						respuestaXml.setErrorValida(error);
						return respuestaXml;
					}
				}
			    try{
				    RegistroDetalleDomiciliacion registroDetalle=null;
					registroDetalle=layoutRegistroDetalleDomiciliacion.addNewRegistroDetalleDomiciliacion();
			    	registroDetalle.setTipoRegistro("02");
			    	registroDetalle.setNumeroSecuencia("0000002");
			    	registroDetalle.setCodigoOperacion("30");
			    	registroDetalle.setCodigoDivisa("01");
			    	// A missing amount writes a zero-filled value to the record and "0.0" to the
			    	// object.
			    	if( regDetalleDom.getImporteOperacionDetalle()==null){
			    		registroDetalle.setImporteOperacion(UtilString.rellenaCeros("0",15,1));
			    		regDetalleDom.setImporteOperacionDetalle("0.0");
			    	}else{
			    		registroDetalle.setImporteOperacion(UtilString.rellenaCeros((regDetalleDom.getImporteOperacionDetalle()),15,1));
			    		// With decimals, a dot is put back before the last two characters, so
			    		// "12345" becomes "123.45" and is then padded to width 15. An amount
			    		// shorter than two characters is first given leading zeros.
			    		if(hasDecimal)
			    		{
			    			regDetalleDom.setImporteOperacionDetalle(UtilString.rellenaCeros(regDetalleDom.getImporteOperacionDetalle(), 2, 1));
			    			System.out.println("Monto Decima " + regDetalleDom.getImporteOperacionDetalle());
			    				
			    			System.out.println(" Rellenado " +UtilString.rellenaCeros(regDetalleDom.getImporteOperacionDetalle().substring(0, regDetalleDom.getImporteOperacionDetalle().length()-2)+"."+regDetalleDom.getImporteOperacionDetalle().substring(regDetalleDom.getImporteOperacionDetalle().length()-2, regDetalleDom.getImporteOperacionDetalle().length()),15,1) );
			    			regDetalleDom.setImporteOperacionDetalle(UtilString.rellenaCeros(regDetalleDom.getImporteOperacionDetalle().substring(0, regDetalleDom.getImporteOperacionDetalle().length()-2)+"."+regDetalleDom.getImporteOperacionDetalle().substring(regDetalleDom.getImporteOperacionDetalle().length()-2, regDetalleDom.getImporteOperacionDetalle().length()),15,1));
			    		}
			    		else
			    			regDetalleDom.setImporteOperacionDetalle(UtilString.rellenaCeros((regDetalleDom.getImporteOperacionDetalle()),15,1));
    			}
			    	registroDetalle.setFechaLiquidacion(UtilString.rellenaCeros("0",8,1));
			    	registroDetalle.setContadorReintento(UtilString.rellenaCeros("0",6,1));
					registroDetalle.setUsoFuturoUno(UtilString.rellenaEspacios("",18,2));//Uso futuro
					registroDetalle.setTipoOperacion("51");
					registroDetalle.setFechaVencimiento(UtilString.rellenaCeros("0",8,1));
					// For the optional fields below, a null value gets a filler in the record and
					// an empty string in the object, while a present value is padded; for bank,
					// account type and account number the padded value also replaces the object's
					// own value.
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
					if(regDetalleDom.getNumeroCuentaClienteDetalle()==null){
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
					if(regDetalleDom.getReferenciaServicioEmisorDetalle()==null){
						registroDetalle.setReferenciaServicioEmisor(UtilString.rellenaEspacios("",40,2));
						regDetalleDom.setReferenciaServicioEmisorDetalle("");
					}else{
						registroDetalle.setReferenciaServicioEmisor(UtilString.rellenaEspacios(regDetalleDom.getReferenciaServicioEmisorDetalle(),40,2));
					}
					if(regDetalleDom.getNombreTitularServicio()==null){
						registroDetalle.setNombreTitularServicio(UtilString.rellenaEspacios("",40,2));
						regDetalleDom.setNombreTitularServicio("");
					}else{
						registroDetalle.setNombreTitularServicio(UtilString.rellenaEspacios(regDetalleDom.getNombreTitularServicio(),40,2));
					}
					if(regDetalleDom.getImporteIvaOpercionDetalle()==null){
						registroDetalle.setIvaOperacion(UtilString.rellenaCeros("0",15,1));
						regDetalleDom.setImporteIvaOpercionDetalle("");
					}else{
						registroDetalle.setIvaOperacion(UtilString.rellenaCeros(regDetalleDom.getImporteIvaOpercionDetalle(),15,1));
					}
					// This field and the zero-filled or blank ones after it do not depend on the
					// input.
					registroDetalle.setReferenciaNumericaEmisor(UtilString.rellenaCeros("0",7,1));
					if(regDetalleDom.getReferenciaLeyendaEmisorDetalle()==null){
						registroDetalle.setReferenciaLeyendaEmisor(UtilString.rellenaEspacios("",40,2));
						regDetalleDom.setReferenciaLeyendaEmisorDetalle("");
					}else{
						registroDetalle.setReferenciaLeyendaEmisor(UtilString.rellenaEspacios(regDetalleDom.getReferenciaLeyendaEmisorDetalle(),40,2));
					 }
					registroDetalle.setMotivoDevolucion("00");
					registroDetalle.setUsoFuturoDos(UtilString.rellenaEspacios("",21,2));//UsoFuturo
					registroDetalle.setDigitoVerificador("00");
					registroDetalle.setNumeroCorte("00");
					registroDetalle.setIndicadorPago("1");
					registroDetalle.setAutorizacionBanco(UtilString.rellenaCeros("0",6,1));
					registroDetalle.setFechaAplicacion(UtilString.rellenaCeros("0",8,1));
					registroDetalle.setSecuencialArchivo("00");
					registroDetalle.setReferenciaUno(UtilString.rellenaEspacios("",20,2));
					registroDetalle.setReferenciaDos(UtilString.rellenaEspacios("",20,2));
					registroDetalle.setReferenciaTres(UtilString.rellenaEspacios("",20,2));
					registroDetalle.setUsoFuturoTres(UtilString.rellenaEspacios("",19,2));//UsoFuturo Tres
					// As with the header, the record is reserialized and reparsed; a new error
					// list is set on the shared options each time so earlier messages are not
					// reported again.
					RegistroDetallelayoutDomiciliacionDocument myDocDet = RegistroDetallelayoutDomiciliacionDocument.Factory.parse(xmlRegistroDetalleLayout.xmlText());
					validationErrors=new ArrayList();
					validationOptions.setErrorListener(validationErrors);
					isValid=myDocDet.validate(validationOptions);
					if(!isValid) {
						Iterator iter=validationErrors.iterator();
						while(iter.hasNext())
							mensajesError.append("Linea: "+numeroLinea+" >> "+((XmlValidationError)iter.next()).getMessage()+"\n");
						error.setError(true);
					} else{
						// Only records that pass validation go into the detail list; rejected ones
						// leave just their messages.
						registrosDetalleDom.add(regDetalleDom);
					}
				} catch (XmlException xmle) {
					// A parse failure sets the error flag but the loop moves on to the next row.
					error.setError(true);
					mensajesError.append("Error con el archivo xml Registro Global ");
					System.out.println("Error en el archivo Registro Global "+xmle.getMessage());
				}
			    System.out.println("Estructura del xml Registro Detalle: "
							 + xmlRegistroDetalleLayout.xmlText());
		    }
		   }
			 } catch (XmlException xmle) {
					// Reached for a header parse failure, before any detail processing has
					// happened.
					error.setError(true);
					mensajesError.append("Error con el archivo xml Registro Control ");
					System.out.println("Error en el archivo Registro Control "+xmle.getMessage());
				}
		    // Runs both after the normal path and after a caught XmlException.
		    FormatoDom.setDetalles(registrosDetalleDom);
		} catch (IOException e) {
			// An IOException skips attaching the detail list.
			error.setError(true);
			mensajesError.append("Error con la lectura del Archivo");
			System.out.println("Error: "+e.getMessage());
		}
	    // The message is replaced by the collected text, even when that text is empty.
	    error.setMensaje(mensajesError.toString());
		respuestaXml.setErrorValida(error);
		// The Domiciliacion is attached whatever the error flag says, so callers check the error
		// object before using it.
		respuestaXml.setLayoutDomiciliacion(FormatoDom);
			System.out.println("Datos Detalle Origen  "+respuestaXml.getLayoutDomiciliacion().getDetalles().size());

		return respuestaXml;
	}
		/**
		* Obtiene el dato almacenado en una celda especifica
		* @param intY Numero de fila (base 1)
		* @param intX Numero de columna (base 1)
		* @return Dato almacenado en la celda, o null si no existe
		*/
		public String getValorFilaColumna(String intY, String intX) {
		// The whole file is read into a new map on every call, so each lookup costs a full file
		// read.
		HashMap map=setMap();
		String valor=null;
		// Arguments are 1-based numbers in text; parseInt throws NumberFormatException for
		// non-numeric input.
		int y=Integer.parseInt(intY)-1;
		int x=Integer.parseInt(intX)-1;
	        // An empty map, as when the file is missing or empty, prints a stack trace and returns
	        // null instead of throwing.
	        if (map.size()>0){
	            // The key is the zero-based row index followed by a comma and the column index;
	            // for example, row "3" and column "2" become indices 2 and 1 and the
	            // key "2,1".
	            if (map.containsKey(String.valueOf(y)+","+String.valueOf(x))){
	                valor=(String)map.get(String.valueOf(y)+","+String.valueOf(x));
	            }
	        }else{
	            try{
	                throw new Exception("El Map no contiene datos");
	            }catch (Exception e){
	                e.printStackTrace();
	            }
	        }
	        return valor;
	    }
	    /**
	     * Opens the file named by the parametros field and returns an empty map when it cannot be
	     * found.
	     */
	    public HashMap setMap(){
	        String[] datos = null;
	        Map map= new HashMap();
            String fName=parametros.getFile();
	        String thisLine = null;
           FileInputStream fis = null;
           try{
               fis = new FileInputStream(fName);
           }catch (FileNotFoundException e){
               System.out.println(e.getMessage());
               e.printStackTrace();
               return (HashMap)map;
           }
           // DataInputStream.readLine turns each byte into one char without a charset, so
           // multibyte characters are not decoded as such.
           DataInputStream myInput = new DataInputStream(fis);
           try{
               int fila = 0;
               while ((thisLine = myInput.readLine()) != null){
            	   // Empty fields are kept, so in "a,,b" the token "b" is stored at
            	   // column 2.
                   datos = thisLine.split(",", -1);
                   // fila advances once per line that is not blank. A blank line adds nothing and
                   // does not advance fila.
                   if(thisLine.length() > 0){
                       // Row numbers used in the mappings therefore count non-blank lines only.
                       int columna=0;
                       for(columna=0; columna < datos.length; columna++){
                           map.put(String.valueOf(fila)+","+String.valueOf(columna), datos[columna]);
                       }
                       fila++;
                   }
               }
           }catch (IOException e){
               // A read error stops reading and the cells gathered so far are returned.
               e.printStackTrace();
           }    
	        // The map holds every field of the file keyed as row index, a comma and column index,
	        // both zero-based.
	        return (HashMap)map;
	    }
	
		/**
		 * Lee el archivo seleccionado y devuelve el resultado de dicha lectura
		 * @param archivo Ruta y nombre del archivo a leer
		 * @return CsvReader que contiene el archivo a leer
		 */
		public CsvReader leeArchivo(String archivo) {
			// Creates a CsvReader on the path with a comma delimiter, stores it in the csvReader
			// field and returns it.
			try {
				try {
					csvReader = new CsvReader(archivo,',') ;
				}catch (IOException e) {
					// On IOException the field keeps its earlier value, null on first use, and
					// that value is returned.
					System.out.println("Error al buscar el archivo "+e.getMessage());
					e.printStackTrace();
				}
			}catch (StringIndexOutOfBoundsException se) {
				// Shows a modal Swing message dialog with no parent window.
				JOptionPane.showMessageDialog(null,"El archivo no es de formato Banamex");
     System.out.println("Error en: "+se.getMessage());
			}
			return csvReader;
		}

}
