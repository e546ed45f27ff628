/*
 * Converts a free-format comma-separated file into the control, global and detail records of the
 * D15 layout. validaRegistro walks two mapping texts, whose lines are "name,row,column", and looks
 * up each cell through getValorFilaColumna, which rebuilds a row and column map of the file with
 * setMap. The header cells fill the control record passed in, and from it the control and global
 * XmlBeans documents are built. The detail mapping then yields one validated detail document per
 * data row. When payment method, payment type or account type are not mapped, setObligatorios
 * first asks the user for them in a dialog and keeps the answers in recDetalle for every detail
 * row.
 */
package cu.bassol.utils.xmlbean;

import com.csvreader.CsvReader;

import cu.bassol.model.convertir.ExisteObligatorios;
import cu.bassol.model.convertir.ParametroFormatoLibre;
import cu.bassol.model.convertir.RegistroDetalleObligatorio;
import cu.bassol.model.nomina.NominaBanamexD15;
import cu.bassol.model.nomina.RegistroDetalleD15;
import cu.bassol.model.nomina.RegistroGlobalD15;
import cu.bassol.model.nomina.RegistrodeControlD15;
import cu.bassol.utils.UtilString;
import cu.bassol.vista.convertir.DatosGeneralesObligatorios;
import cu.bassol.vista.convertir.RespuestaValidaLayout;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import noNamespace.RegistroControlD15;
import noNamespace.RegistroControllayoutDDocument;
import noNamespace.RegistroDetallelayoutDDocument;
import noNamespace.RegistroGloballayoutDDocument;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;

/**
 * Each cell lookup reads the file named by the constructor's parametros, so one instance stays
 * tied to that file; recDetalle and registros also persist across calls.
 */
public class LYtipoDLibreCSV {

	/**
	 * Set by leeArchivo on each validaRegistro run; when opening fails it keeps whatever it held
	 * before.
	 */
	public CsvReader csvReader = null;
	private ArrayList columnasArchivo = new ArrayList();
	/**
	 * Source of the path used by setMap, so getValorFilaColumna reads this file even when
	 * validaRegistro receives a different parametros argument.
	 */
	private ParametroFormatoLibre parametros = null;
	/**
	 * Defaults captured by the dialog in setObligatorios; null until that runs, and read for every
	 * detail record once the prompt was shown.
	 */
	private RegistroDetalleObligatorio recDetalle = null;
	/**
	 * Names of mandatory detail fields handed to the dialog; entries are only ever added, so names
	 * gather over repeated calls on one instance.
	 */
	private HashSet registros = new HashSet();
	
	public LYtipoDLibreCSV(ArrayList columnasArchivo, ParametroFormatoLibre parametros){
		
		this.columnasArchivo= columnasArchivo;
		this.parametros = parametros;
		
	}
	
	/**
	 * Arma y valida los registros de control, global y detalle del layout D15
	 * 
	 * @return RespuestaValidaLayout con los errores y la nomina armada
	 */
	public RespuestaValidaLayout validaRegistro(
			ParametroFormatoLibre parametros, String datosGeneral,String datosDetalle
			,RegistrodeControlD15 datosGenerales) {
		
		// datosGenerales is filled in place, since recControlD15 is the same object. A
		// StringIndexOutOfBoundsException during a cell lookup returns at once with a single
		// message. Otherwise messages gather in mensajesError and are attached at the end together
		// with the nomina.
		cu.bassol.utils.Error error = new cu.bassol.utils.Error();
		StringBuffer mensajesError = new StringBuffer();
		NominaBanamexD15 nominaBanamexD15 = new NominaBanamexD15();
		RegistroGlobalD15 recGlobalD15 = null;
		RegistroDetalleD15 regDetalleD15 = null;
		List registrosDetalleD15 = new ArrayList();
		RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();
		
		// One XmlOptions serves all three validations; a fresh error list is installed before each
		// validate call, so messages from an earlier document are not carried over.
		XmlOptions validationOptions = new XmlOptions();
		ArrayList validationErrors = null;
		ExisteObligatorios flag = new ExisteObligatorios();
		
		RegistroControllayoutDDocument xmlRegistroControlLayout = null;
		xmlRegistroControlLayout = RegistroControllayoutDDocument.Factory
				.newInstance();
		BufferedReader reader = null;
		RegistroControllayoutDDocument.RegistroControllayoutD layoutRegistroControlD = null;
		layoutRegistroControlD = xmlRegistroControlLayout
				.addNewRegistroControllayoutD();
		RegistrodeControlD15 recControlD15 = datosGenerales;
		
		RegistroGloballayoutDDocument xmlRegistroGlobalLayout = null;
		xmlRegistroGlobalLayout = RegistroGloballayoutDDocument.Factory.newInstance();
		RegistroGloballayoutDDocument.RegistroGloballayoutD layoutRegistroGlobalD = null;
		layoutRegistroGlobalD = xmlRegistroGlobalLayout.addNewRegistroGloballayoutD();
		
		csvReader = leeArchivo(parametros.getFile());
		
		// Counts passes of the header loop and is the line number reported in validation messages.
		int numeroLinea = 1;
		try {
			
			reader = new BufferedReader(new StringReader(datosGeneral));
			
			// Both bounds start at the first row after the skipped initial lines. For example,
			// with getLineasIniciales() 2 and header rows 1 and 3, rangoIniGeneral is 3 and
			// rangoIniFinal ends as 5.
			int rangoIniGeneral = parametros.getLineasIniciales() +1;
			int rangoIniFinal = parametros.getLineasIniciales() +1;
			String str;
			String[] campo;
			
			while ((str = reader.readLine()) != null) {
				campo = str.split(",");
				// First pass over datosGeneral: each line is "name,row,column", and rangoIniFinal
				// ends as the largest row number seen plus getLineasIniciales(). A line with fewer than three parts throws
				// ArrayIndexOutOfBoundsException, which nothing in this method catches.
				if(parametros.getLineasIniciales() + Integer.parseInt(campo[1]) != rangoIniGeneral ){
					if(parametros.getLineasIniciales() + Integer.parseInt(campo[1])>rangoIniFinal)
						rangoIniFinal = parametros.getLineasIniciales() + Integer.parseInt(campo[1]);
				}
			}
			
			String dataCelda;
			int linea = 0;
			
			// Makes one pass over datosGeneral per row up to the last header row. On each pass, a
			// field is applied only when its configured row plus getLineasIniciales() equals
			// numeroLinea, so numeroLinea counts from 1 and rises once per pass.
			for (int i = 0; i < rangoIniFinal; i++ )
            {
				// A new reader is needed on every pass because the one from the previous pass is
				// exhausted.
				reader = new BufferedReader(new StringReader(datosGeneral));
				dataCelda = null;
				while ((str = reader.readLine()) != null) {
					campo = str.split(",");
					
					linea = parametros.getLineasIniciales() + Integer.parseInt(campo[1]);
					
					try {
						// The configured row goes in without the getLineasIniciales() offset, so
						// rows in datosGeneral address the file directly, counting non-blank lines
						// from 1. The lookup runs for every mapping line on every pass, matched or
						// not.
						dataCelda = getValorFilaColumna(campo[1], campo[2]);
						// A missing row or column gives null, which is stored as an empty string
						// rather than left null.
						if(dataCelda==null) {
							dataCelda = "";
						}
						if (campo[0].equals("Número de Cliente")
								&& linea == numeroLinea )
							recControlD15.setNumeroIdentificacionClienteControl(dataCelda);
						if (campo[0].equals("Fecha de Pago")
								&& linea == numeroLinea)
							recControlD15.setFechaPagoControl(dataCelda);
						if (campo[0].equals("Secuencial del Archivo")
								&& linea == numeroLinea )
							recControlD15.setSecuencialArchivoControl(UtilString.rellenaCeros(dataCelda, 4, 1));
						if (campo[0].equals("Razón Social")
								&& linea == numeroLinea ){
							recControlD15.setRazonSocialControl(dataCelda);
						}
						if (campo[0].equals("Descripción del Archivo")
								&& linea == numeroLinea)
							recControlD15.setDescripcionArchivoControl(dataCelda);
						// The 4-digit branch and the account padded to 7 digits take the last
						// eleven places of the 20-digit control account, whichever of the two is
						// mapped first.
						String cuenta = UtilString.rellenaCeros(recControlD15.getNumeroCuentaControl() == null ? "" : recControlD15.getNumeroCuentaControl(), 20, 1);
						if (campo[0].equals("Sucursal")
								&& linea == numeroLinea )
							recControlD15.setNumeroCuentaControl(cuenta.substring(0, 9) + UtilString.rellenaCeros(dataCelda, 4, 1) + cuenta.substring(13));
						if (campo[0].equals("Número Cuenta")
								&& linea == numeroLinea)
							recControlD15.setNumeroCuentaControl(cuenta.substring(0, 13) + UtilString.rellenaCeros(dataCelda, 7, 1));

						
					} catch (StringIndexOutOfBoundsException se) {
						
						// Only StringIndexOutOfBoundsException is caught here. A non-numeric row
						// or column makes parseInt throw NumberFormatException, which leaves the
						// method.
						error.setError(true);
						error.setMensaje("Linea " + numeroLinea
								+ " incompleta faltan datos");
						
						respuestaXml.setErrorValida(error);
						return respuestaXml;
					}
				}
				
				numeroLinea ++;
            }

			/*
			 * Armar RegistroControl
			 */
			try {
				RegistroControlD15 registroControl = null;
				
				registroControl = layoutRegistroControlD.addNewRegistroControlD15();
				// Fixed codes of the control record are type 1, nature 15, version D and charge
				// type 01. Values from recControlD15 are padded to widths of 12, 4, 36 and 20.
				registroControl.setTipoRegistroControl("1");
				registroControl.setNumeroCliente(UtilString.rellenaCeros(
						recControlD15.getNumeroIdentificacionClienteControl(), 12, 1));
				// The payment date is passed as read; its format is left to schema validation.
				registroControl.setFechaPago(recControlD15.getFechaPagoControl());
				
				registroControl.setSecuencialArchivo(UtilString.rellenaCeros(
						recControlD15.getSecuencialArchivoControl(), 4, 1));
				registroControl.setRazonSocial(UtilString.rellenaEspacios(
						recControlD15.getRazonSocialControl(), 36, 2));
				registroControl.setDescripcion(UtilString.rellenaEspacios(
						recControlD15.getDescripcionArchivoControl(), 20, 2));
				registroControl.setNaturaleza("15");
				registroControl.setVersion("D");
				registroControl.setTipoCargo("01");
				
				System.out.println(
					"Estructura del xml Registro Control: "
						+ xmlRegistroControlLayout.xmlText());
				 
				// The record is serialised and parsed back, so validation runs on its text form.
				RegistroControllayoutDDocument myDoc = RegistroControllayoutDDocument.Factory
						.parse(xmlRegistroControlLayout.xmlText());
				validationErrors = new ArrayList();
				validationOptions.setErrorListener(validationErrors);		
				boolean isValid = myDoc.validate(validationOptions);
										
				if (isValid) {
					// Only a valid control record is put on the nomina. On failure the messages
					// carry numeroLinea, which is rangoIniFinal plus one after the header loop.
					nominaBanamexD15.setRecControl(recControlD15);
				} else {
					Iterator iter = validationErrors.iterator();
					while (iter.hasNext()) {
						
						mensajesError
								.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage()
										+ "\n");
					}
					// A failed control record does not stop the global and detail records from
					// being built.
					error.setError(true);
				}
			
				/*
				 * Armar xml Registro Global
				 */
				recGlobalD15 = new RegistroGlobalD15();
				
				noNamespace.RegistroGlobalD15 registroGlobal = null;
				
				registroGlobal = layoutRegistroGlobalD.addNewRegistroGlobalD15();
				// The global record uses fixed codes with a zero amount and a zero movement count;
				// only the account comes from the header data.
				registroGlobal.setTipoRegistroGlobal("2");
				registroGlobal.setTipoOperacion("1");
				registroGlobal.setMoneda("001");
				registroGlobal.setImporte("000000000000000000");
				registroGlobal.setTipoCuenta("01");
				registroGlobal.setNumeroCuenta(UtilString.rellenaCeros(
						recControlD15.getNumeroCuentaControl(), 20, 1));
				registroGlobal.setTotalMovimientos("000000");
								
								
				System.out.println(
					"Estructura del xml Registro Control: "
						+ xmlRegistroGlobalLayout.xmlText());
				 
				RegistroGloballayoutDDocument myDocG = RegistroGloballayoutDDocument.Factory
						.parse(xmlRegistroGlobalLayout.xmlText());
				validationErrors = new ArrayList();
				validationOptions.setErrorListener(validationErrors);		
				isValid = myDocG.validate(validationOptions);
										
				if (isValid) {
					// The nomina keeps the control account as built in the header loop, while the
					// XML got it through rellenaCeros to width 20.
					recGlobalD15.setNoCuentaGlobal(recControlD15.getNumeroCuentaControl());
					nominaBanamexD15.setRecGlobal(recGlobalD15);
					
				} else {
					Iterator iter = validationErrors.iterator();
					while (iter.hasNext()) {
						
						mensajesError
								.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage()
										+ "\n");
					}
					error.setError(true);
				}

				
					reader = new BufferedReader(new StringReader(datosDetalle));
					 
					String[] rangoDetalle = null;
					String[] columnaDetalle = null;
					String dataCeldaDetalle;
					int rangoColumna = 0;
					
					// Only the last line of datosDetalle sets the row range, because both bounds
					// are overwritten on each line. For example, with getLineasIniciales() 2 and a
					// last line "Importe,3-7,5", they become 5 and 9. A range without '-' throws
					// ArrayIndexOutOfBoundsException.
					while ((str = reader.readLine()) != null) {
						campo = str.split(",");
						rangoDetalle = campo[1].split("-");
						columnaDetalle = campo[2].split(",");
						rangoIniGeneral = parametros.getLineasIniciales() + Integer.parseInt(rangoDetalle[0]);
						rangoIniFinal = parametros.getLineasIniciales() + Integer.parseInt(rangoDetalle[1]);
						rangoColumna = Integer.parseInt(columnaDetalle[0]);
						
					}
					// Not advanced inside the detail loop, so every detail message reports this
					// value.
					numeroLinea = 1;
					
					/*
					 * Armar Registro detalle
					 */
					boolean bandera = false;
					// The user is prompted in only two cases: method and account type mapped but
					// payment type not, or none of the three mapped. Any other combination leaves
					// bandera false and recDetalle unread.
					flag=evaluaDetalle(datosDetalle);
					if(flag.isMetodopago()&& flag.isTipoCuenta() && !flag.isTipoPago()){
						setObligatorios(flag);	
						bandera =true;
						}
					if(!flag.isMetodopago() && !flag.isTipoCuenta() && !flag.isTipoPago()){
						setObligatorios(flag);
						bandera = true;
						}
							
					
					// Iterations below rangoIniGeneral build nothing. Each detail field is read
					// from its own configured range start advanced by the distance of i from
					// rangoIniGeneral.
					for (int i = 1; i <= rangoIniFinal; i++)
		            {
						
					// Each row gets its own XML document, so each detail record is validated
					// alone.
					RegistroDetallelayoutDDocument xmlRegistroDetalleLayout = null;
					xmlRegistroDetalleLayout = RegistroDetallelayoutDDocument.Factory
							.newInstance();
					RegistroDetallelayoutDDocument.RegistroDetallelayoutD layoutRegistroDetalleD = null;
					layoutRegistroDetalleD = xmlRegistroDetalleLayout
							.addNewRegistroDetallelayoutD();
					
					
					 
					 reader = new BufferedReader(new StringReader(datosDetalle));
					
					 if(i>=rangoIniGeneral){
						// A new record per row, so values from the previous row never leak into
						// this one.
						regDetalleD15 = new RegistroDetalleD15();
						while ((str = reader.readLine()) != null){
							 campo = str.split(",");
							 rangoDetalle = campo[1].split("-");
							 columnaDetalle = campo[2].split(",");
							 dataCeldaDetalle = null;
							 // Prompted defaults are applied again for each mapping line, before
							 // that line's own cell is read. A payment method of "002" also sets
							 // the term to "00".
							 if(bandera){
							 if(recDetalle.getMetodoPago()!=null){
								 regDetalleD15.setMetodoPagoDetalle(recDetalle.getMetodoPago());
								 if(recDetalle.getMetodoPago().equalsIgnoreCase("002")){
									 regDetalleD15.setPlazoDetalle("00");
								 }
								 
							 }
							 if(recDetalle.getTipoCuenta()!=null) 
								 regDetalleD15.setTipoCuentaAbonoDetalle(recDetalle.getTipoCuenta());
							 if(recDetalle.getTipoPago()!=null){
								 System.out.println("Tipo Pago en Conversion " + recDetalle.getTipoPago());
								 regDetalleD15.setTipoPagoDetalle(recDetalle.getTipoPago());
							 }
							 }
									 
							 try{
								 // With getLineasIniciales() 2 and rangoIniGeneral 5, a field
								 // whose range starts at row 3 reads row 3 when i is 5 and row 4
								 // when i is 6. A field with another start is shifted by the same
								 // amount, and its own range end is not checked.
								 dataCeldaDetalle = getValorFilaColumna(String.valueOf(Integer.parseInt(rangoDetalle[0]) + i - rangoIniGeneral), columnaDetalle[0]);
								 
								 if(dataCeldaDetalle==null) {
										dataCeldaDetalle = "";
									}
						
								 
										
								 // Names are compared case-sensitively here, while evaluaDetalle
								 // ignores case.
								 if(campo[0].equals("Método de Pago"))
									 regDetalleD15.setMetodoPagoDetalle(dataCeldaDetalle);
										
								 if(campo[0].equals("Tipo Pago")){
									 
									 regDetalleD15.setTipoPagoDetalle(dataCeldaDetalle);
										
								 }
								 if(campo[0].equals("Importe")){
									 // The amount is brought to two decimals and the point is
									 // removed, for example "1234.5" becomes "123450". A value with
									 // no point is already cents. A comma used as a decimal
									 // separator is not handled.
									 String importe = importeEnCentavos(dataCeldaDetalle);
									 regDetalleD15.setImporteDetalle(importe);
								 }
								 if(campo[0].equals("IVA")){
									 // IVA is stored as read and only padded to width 8 when the
									 // XML is built.
									 regDetalleD15.setIvaImporteDetalle(dataCeldaDetalle);
								 }
								 if(campo[0].equals("Tipo Cuenta"))
									 regDetalleD15.setTipoCuentaAbonoDetalle(dataCeldaDetalle);
										
								 if(campo[0].equals("Número Cuenta Detalle"))
									 regDetalleD15.setNoCuentaAbonoDetalle(dataCeldaDetalle);
										
								 if(campo[0].equals("Referencia Alfanumérica"))
									 regDetalleD15.setReferenciaPagoDetalle(dataCeldaDetalle);
										
								 if(campo[0].equals("Beneficiario"))
									 regDetalleD15.setBeneficiarioDetalle(dataCeldaDetalle);
								
								 if(campo[0].equals("Referencia 1"))
									 regDetalleD15.setReferenciaDetalleUno(dataCeldaDetalle);
								
								 if(campo[0].equals("Referencia 2"))
									 regDetalleD15.setReferenciaDetalleDos(dataCeldaDetalle);
								
								 if(campo[0].equals("RFC"))
									 regDetalleD15.setRfcDetalle(dataCeldaDetalle);
								
								 if(campo[0].equals("Clave Banco"))
									 regDetalleD15.setClaveBancoDetalle(dataCeldaDetalle); 
								
								 if(campo[0].equals("Plazo"))
									 regDetalleD15.setPlazoDetalle(dataCeldaDetalle);
							 }
							catch(StringIndexOutOfBoundsException se)
							{
							error.setError(true);
							error.setMensaje("Linea " + numeroLinea + " incompleta faltan datos " + se.getMessage());
							respuestaXml.setErrorValida(error);
							return respuestaXml;
							}
						}
						
						try{
							// For each field still null, the XML gets a fixed default and the
							// nomina record gets an empty string. Zero-padded codes and the
							// account are also stored back padded, while space-padded texts are
							// padded only in the XML.
							noNamespace.RegistroDetalleD15 registroDetalle = null;
							registroDetalle = layoutRegistroDetalleD.addNewRegistroDetalleD15();
							
							registroDetalle.setTipoRegistroDetalle("3");
							registroDetalle.setTipoOperacion("0");
							// An unmapped payment method becomes "001" in the XML.
							if(regDetalleD15.getMetodoPagoDetalle()==null){
								registroDetalle.setMetodoPago("001");
								regDetalleD15.setMetodoPagoDetalle("");
							}
							else{
								regDetalleD15.setMetodoPagoDetalle(UtilString.rellenaCeros(
										regDetalleD15.getMetodoPagoDetalle(), 3, 1));
								registroDetalle.setMetodoPago(regDetalleD15.getMetodoPagoDetalle());
							}
							 
							if(regDetalleD15.getTipoPagoDetalle()==null){
								registroDetalle.setTipoPago("01");
								regDetalleD15.setTipoPagoDetalle("");
							}
								
							else{		
								regDetalleD15.setTipoPagoDetalle(UtilString.rellenaCeros(
									regDetalleD15.getTipoPagoDetalle(), 2, 1));
								registroDetalle.setTipoPago(regDetalleD15.getTipoPagoDetalle());
								}

								// No mapping name above sets the currency, so its value comes only
								// from the record's own state.
								if(regDetalleD15.getClaveMonedaDetalle()==null){
									registroDetalle.setMoneda("001");
									regDetalleD15.setClaveMonedaDetalle("");
								}
								else
									registroDetalle.setMoneda(regDetalleD15.getClaveMonedaDetalle());
								 
								
								// A missing amount becomes eighteen zeros in the XML and "0.0" on
								// the nomina.
								if(regDetalleD15.getImporteDetalle()==null){
									registroDetalle.setImporte(UtilString.rellenaCeros("0", 18, 1));
									regDetalleD15.setImporteDetalle("0.0");
								}
								else{
									 registroDetalle.setImporte(UtilString.rellenaCeros(
											regDetalleD15.getImporteDetalle(), 18, 1)); 
									// The value kept on the nomina puts the point back two digits
									// from the right, for example "123450" becomes "1234.50",
									// padded to 18 characters. A shorter amount is first padded
									// with zeros to 3 characters, so "5" becomes "0.05".
									String importeDet = UtilString.rellenaCeros(regDetalleD15.getImporteDetalle(), 3, 1);
									regDetalleD15.setImporteDetalle(
											UtilString.rellenaCeros(
											importeDet.substring(0, importeDet.length()-2)
											+"."
											+ importeDet.substring(importeDet.length()-2,
											importeDet.length()), 18, 1));
								}
								if(regDetalleD15.getTipoCuentaAbonoDetalle()==null){
									registroDetalle.setTipoCuenta("01");
									regDetalleD15.setTipoCuentaAbonoDetalle("");
								}
								else{
									regDetalleD15.setTipoCuentaAbonoDetalle(UtilString.rellenaCeros(
											regDetalleD15.getTipoCuentaAbonoDetalle(), 2, 1));
									registroDetalle.setTipoCuenta(regDetalleD15.getTipoCuentaAbonoDetalle());
									}
								
								if(regDetalleD15.getNoCuentaAbonoDetalle()==null){
									registroDetalle.setNumeroCuenta(UtilString.rellenaCeros("0", 20, 1));
									regDetalleD15.setNoCuentaAbonoDetalle("");
								}
								else{
									regDetalleD15.setNoCuentaAbonoDetalle(UtilString.rellenaCeros(
											regDetalleD15.getNoCuentaAbonoDetalle(), 20, 1));
									registroDetalle.setNumeroCuenta(regDetalleD15.getNoCuentaAbonoDetalle());
								}
								
								if(regDetalleD15.getReferenciaPagoDetalle()==null){
									registroDetalle.setReferenciaPago(UtilString.rellenaEspacios(
											"", 16, 2));
									regDetalleD15.setReferenciaPagoDetalle("");
								}
								else{
									registroDetalle.setReferenciaPago(UtilString.rellenaEspacios(
											regDetalleD15.getReferenciaPagoDetalle(), 16, 2));
								}
									
								if(regDetalleD15.getBeneficiarioDetalle()==null){
									registroDetalle.setBeneficiario(UtilString.rellenaEspacios(
											"", 55, 2));
									regDetalleD15.setBeneficiarioDetalle("");
								}
								else{
									registroDetalle.setBeneficiario(UtilString.rellenaEspacios(
										regDetalleD15.getBeneficiarioDetalle(), 55, 2));
								}
								
								if(regDetalleD15.getReferenciaDetalleUno()==null){
									registroDetalle.setReferenciaUno(UtilString.rellenaEspacios(
											"", 35, 2));
									regDetalleD15.setReferenciaDetalleUno("");
								}
								else{
									registroDetalle.setReferenciaUno(UtilString.rellenaEspacios(
										regDetalleD15.getReferenciaDetalleUno(), 35, 2));
								}
								
								if(regDetalleD15.getReferenciaDetalleDos()==null){
									registroDetalle.setReferenciaDos(UtilString.rellenaEspacios(
											"", 35, 2));
									regDetalleD15.setReferenciaDetalleDos("");
								}
								else{
									registroDetalle.setReferenciaDos(UtilString.rellenaEspacios(
											regDetalleD15.getReferenciaDetalleDos(), 35, 2));
								}
								
								registroDetalle.setReferenciaTres(UtilString.rellenaEspacios(
										"", 35, 2));
								registroDetalle.setReferenciaCuatro(UtilString.rellenaEspacios(
										"", 35, 2));

								if(regDetalleD15.getClaveBancoDetalle()==null){
									registroDetalle.setClaveBanco("0000");
									regDetalleD15.setClaveBancoDetalle("");
							
								}
								else{
									regDetalleD15.setClaveBancoDetalle(UtilString.rellenaCeros(
											regDetalleD15.getClaveBancoDetalle(), 4, 1));
									
									registroDetalle.setClaveBanco(regDetalleD15.getClaveBancoDetalle());
									
								}
								
								if(regDetalleD15.getPlazoDetalle()==null){
									registroDetalle.setPlazo("00");
									regDetalleD15.setPlazoDetalle("");
								}
								else{
									regDetalleD15.setPlazoDetalle(UtilString.rellenaCeros(
											regDetalleD15.getPlazoDetalle(), 2, 1));
									registroDetalle.setPlazo(regDetalleD15.getPlazoDetalle());
								}
								
								if(regDetalleD15.getRfcDetalle()==null){
									registroDetalle.setRfc(UtilString.rellenaEspacios(
											"", 14, 2));
									regDetalleD15.setRfcDetalle("");
								}
								else{
									// A present RFC goes into the XML unpadded; an absent one
									// becomes fourteen spaces.
									registroDetalle.setRfc(regDetalleD15.getRfcDetalle());
								}
								
								if(regDetalleD15.getIvaImporteDetalle()==null){
									registroDetalle.setIva("00000000");
									regDetalleD15.setIvaImporteDetalle("");
								}
								else{
									registroDetalle.setIva(UtilString.rellenaCeros(
											regDetalleD15.getIvaImporteDetalle(), 8, 1));
								}
								
								
								registroDetalle.setUsoFuturoUno(UtilString.rellenaEspacios(
										"", 80, 2)); 
								registroDetalle.setUsoFuturoDos(UtilString.rellenaEspacios(
										"", 50, 2)); 
							
							
								RegistroDetallelayoutDDocument myDocDet = RegistroDetallelayoutDDocument.Factory
								.parse(xmlRegistroDetalleLayout.xmlText());
								validationErrors = new ArrayList();
								validationOptions.setErrorListener(validationErrors);		
								isValid = myDocDet.validate(validationOptions);
														
								// A failing record adds messages and sets the error flag, but the
								// loop goes on with the next row.
								if (!isValid) {
									Iterator iter = validationErrors.iterator();
									while (iter.hasNext()) {
										
										mensajesError
												.append("Linea: " + numeroLinea 
														+ " >> " + ((XmlValidationError) iter.next()).getMessage()
														+ "\n");
									}
									error.setError(true);
								} else {
									
									// Only a record that passes validation joins
									// registrosDetalleD15.
									registrosDetalleD15.add(regDetalleD15);
									
								}
							}
							catch(XmlException xmle){
								// A parse failure here affects only the current row; later rows
								// are still built.
								error.setError(true);
								mensajesError.append("Error con el archivo " + "xml Registro Global ");
								System.out
										.println("Error en el archivo Registro Global " + xmle.getMessage());
							}
							
							
						
						System.out.println(
								"Estructura del xml Registro Detalle: "
									+ xmlRegistroDetalleLayout.xmlText());
							 
	
					
						}
	
					}
					
					
					
			}
			catch(XmlException xmle){
				// A parse failure of the control or global document skips everything after it,
				// detail records included, so the list set below stays empty.
				error.setError(true);
				mensajesError.append("Error con el archivo " + "xml Registro Control ");
				System.out.println("Error en el archivo Registro Control " + xmle.getMessage());
			}
		// Skipped when an IOException leaves the try block early, so the nomina then gets no
		// detail list.
		nominaBanamexD15.setRegistrosDetalle(registrosDetalleD15);
		
		}catch (IOException e) 
		{
			// Reading the mapping strings through StringReader is the only source of IOException
			// in this block.
			error.setError(true);
			mensajesError.append("Error con la lectura del Archivo");
			System.out.println("Error: " + e.getMessage());
		}
		// All collected messages become one text, one per line.
		error.setMensaje(mensajesError.toString());
		respuestaXml.setErrorValida(error);
		respuestaXml.setLayoutD15(nominaBanamexD15);
		System.out.println("Datos Detalle Origen  " + respuestaXml.getLayoutD15().getRegistrosDetalle().size());
		return respuestaXml;
	}

	/**
	 * Regresa el dato de determinada fila y columna de un archivo de texto
	 * separado por comas
	 * 
	 * @param intY
	 * @param intX
	 * @return String
	 */

	public String getValorFilaColumna(String intY, String intX) {
		// The map is rebuilt from the file on every call, so each lookup reads the whole file
		// again.
		HashMap map = setMap();
		String valor = null;
		// Row and column arrive 1-based and become the 0-based keys used by setMap. For example,
		// row "3" and column "5" look up key "2,4".
		int y = Integer.parseInt(intY) - 1;
		int x = Integer.parseInt(intX) - 1;
		// An empty map, such as one from a missing file, only prints a stack trace. The result is
		// null then, just as for any absent cell.
		if (map.size() > 0) {
			// The key is the row index and column index joined by a comma, so each cell has
			// its own key.
			if (map.containsKey(String.valueOf(y) + "," + String.valueOf(x))) {
				valor = (String) map.get(String.valueOf(y) + "," + String.valueOf(x));
			}
		} else {
			try {
				throw new Exception("El Map no contiene datos");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return valor;
	}
	
	/**
	 * Crea un HashMap de datos basado en filas y columnas al leer un texto
	 * separado por comas
	 * 
	 * @return HashMap
	 */

	public HashMap setMap() {
		String[] datos = null;
		Map map = new HashMap();
		String fName = parametros.getFile();
		String thisLine = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(fName);
		} catch (FileNotFoundException e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			// A missing file yields an empty map instead of an exception.
			return (HashMap) map;
		}
		DataInputStream myInput = new DataInputStream(fis);
		try {
			int fila = 0;
			while ((thisLine = myInput.readLine()) != null) {
				// Empty cells are kept, so in a line like "a,,c" the value "c" stays in column 2.
				datos = thisLine.split(",", -1);
				// This body runs once per line that is not blank, and fila advances by one per
				// such line; a blank line does not advance fila.
				if (thisLine.length() > 0) {
					int columna = 0;
					for (columna = 0; columna < datos.length; columna++) {
						map.put(String.valueOf(fila) + "," + String.valueOf(columna),
								datos[columna]);
					}
					fila++;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					// Closing myInput also closes fis beneath it.
					myInput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return (HashMap) map;
	}

	/**
	 * Genera un nuevo CsvReader y le asgina un el File cargado
	 * 
	 * @param String
	 *            archivo
	 * @return CsvReader
	 */

	public CsvReader leeArchivo(String archivo) {
		try {
			try {
				// On success the new reader replaces the field. On an IOException the field keeps
				// its earlier value, possibly null, and that value is returned.
				csvReader = new CsvReader(archivo, ',');
			} catch (IOException e) {
				System.out.println("Error al buscar el archivo "
						+ e.getMessage());
				e.printStackTrace();
			}
		} catch (StringIndexOutOfBoundsException se) {
			// A StringIndexOutOfBoundsException while opening is reported to the user in a dialog
			// instead of being thrown.
			JOptionPane.showMessageDialog(null,
					"El archivo no es de formato Banamex");
			System.out.println("Error en: " + se.getMessage());
		}
		return csvReader;
	}
	
	/**
	 * Indica si Metodo de Pago, Tipo Pago y Tipo Cuenta vienen en los datos
	 * de Registro Detalle
	 * @param datosDetalle
	 * @return ExisteObligatorios
	 */
	private ExisteObligatorios evaluaDetalle(String datosDetalle) 
	 		  {
				BufferedReader leer = new BufferedReader(new StringReader(datosDetalle));
				String str = null;
				String[] registro = null;
				String nombreCampo = null;
				boolean mp = false;
				boolean tp = false;
				boolean tc = false;
				ExisteObligatorios isExist = new ExisteObligatorios();
				
			 		 try {
						// Only the part before the first comma of each line is checked, ignoring
						// case; a repeated name just sets the same flag again.
						while ( (str= leer.readLine())!= null) {
						
							registro = str.split(",");
							
							nombreCampo = registro[0];
							System.out.println("Campo " + nombreCampo);
							if(nombreCampo.equalsIgnoreCase("Método de Pago"))
								mp = true;
							
							if(nombreCampo.equalsIgnoreCase("Tipo Pago"))
								tp = true;
							
							if(nombreCampo.equalsIgnoreCase("Tipo Cuenta"))
								tc = true;
							
							
					
						}
				  } 
				  catch (Exception ex) 
				  {
					  // Any exception ends the scan early, but the flags found so far are still
					  // returned.
					  System.out.println("Error leyendo Registro Detalle D15  ");
					  ex.printStackTrace();
				 
				} 
			 		isExist.setMetodopago(mp);
			 		isExist.setTipoPago(tp);
			 		isExist.setTipoCuenta(tc);
			 		System.out.println("Valores bandera en LibreYD  " + mp + "/ " +tp + "/" + tc );
			 		return isExist;
	 		  }
	
	/**
	 * Pide al usuario los campos obligatorios que faltan en Registro Detalle
	 * y guarda lo capturado en recDetalle
	 * @param flag
	 */

	private void setObligatorios(ExisteObligatorios flag) {
		
		System.out.println("Valores bandera en LibreYD  setObligatorios " + flag.isMetodopago() + "/ " +flag.isTipoPago() + "/" + flag.isTipoCuenta() );
		
		// Only names whose flag is false are added to registros.
		if(flag.isMetodopago() != true)
			registros.add("Método de Pago");
		if(flag.isTipoPago() != true)
			registros.add("Tipo Pago");
		if(flag.isTipoCuenta() != true)
			registros.add("Tipo Cuenta");
		
		// recDetalle takes whatever the dialog holds once setVisible returns.
		DatosGeneralesObligatorios vista = new DatosGeneralesObligatorios(null, true, registros, 1);
		vista.setVisible(true);
		
		setRecDetalle(vista.getRecDetalle());
		
	}

	/**
	 * A value with no point counts as already in cents. One decimal gets one trailing zero, and
	 * two or more decimals are kept as they are, so "1.234" becomes "1234". An empty value stays
	 * empty.
	 */
	private String importeEnCentavos(String valor) {
		int punto = valor.indexOf('.');
		int decimales = punto < 0 ? 2 : valor.length() - punto - 1;
		String importe = valor.replace(".", "");
		for (; decimales < 2; decimales++)
			importe += "0";
		return importe;
	}

	public RegistroDetalleObligatorio getRecDetalle() {
		return recDetalle;
	}

	public void setRecDetalle(RegistroDetalleObligatorio recDetalle) {
		this.recDetalle = recDetalle;
	}

		
}
