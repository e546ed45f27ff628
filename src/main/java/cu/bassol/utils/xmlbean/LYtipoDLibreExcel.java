/*
 * Turns a free-layout payroll Excel sheet into D15 control, global and detail records and checks
 * them against XMLBeans schema types. validaRegistro opens the workbook through leeArchivo, reads
 * header cells named by datosGeneral lines of the form name,row,column into the caller's control
 * record, and builds and validates one control document and one global document from it. It then
 * reads datosDetalle lines of the form name,fromRow-toRow,column to find the data rows. If some
 * required detail fields are not mapped, evaluaDetalle and setObligatorios ask the user for their
 * values. Every data row becomes a detail document that is validated on its own, and the valid
 * rows plus every error message go back in one RespuestaValidaLayout.
 */
package cu.bassol.utils.xmlbean;

import cu.bassol.model.convertir.ExisteObligatorios;
import cu.bassol.model.convertir.ParametroFormatoLibre;
import cu.bassol.model.convertir.RegistroDetalleObligatorio;
import cu.bassol.model.nomina.NominaBanamexD15;
import cu.bassol.model.nomina.RegistroDetalleD15;
import cu.bassol.model.nomina.RegistroGlobalD15;
import cu.bassol.model.nomina.RegistrodeControlD15;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.ValidaFormatoD15;
import cu.bassol.vista.convertir.DatosGeneralesObligatorios;
import cu.bassol.vista.convertir.RespuestaValidaLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import noNamespace.RegistroControlD15;
import noNamespace.RegistroControllayoutDDocument;
import noNamespace.RegistroDetallelayoutDDocument;
import noNamespace.RegistroGloballayoutDDocument;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;

public class LYtipoDLibreExcel
{

	/**
	 * Set to the first sheet of the workbook on each validaRegistro call; the detail loop reads
	 * cells from it by row and column.
	 */
	public Sheet sheet = null;
	public Workbook workbook = null;
	public String data = null;
	/**
	 * Holds the values the user entered in the required-fields dialog; only setObligatorios sets
	 * it, and the detail loop reads it only when that dialog was shown.
	 */
	private RegistroDetalleObligatorio recDetalle = null;
	/**
	 * Names of required detail fields that have no mapping; it is never cleared, so on a reused
	 * instance names from earlier calls stay in the set shown by the dialog.
	 */
	private HashSet registros = new HashSet();
	/**
	 * Each header mapping line, split into name, row and column, added by validaRegistro and
	 * searched by getLinea; it is never cleared, so a second call on the same instance adds to it.
	 */
	ArrayList camposGenerales = new ArrayList();
	/**
	 * Metodo para validar el archivo Excel de Layout Libre Nomina D
         * @param parametros
         * @param datosGeneral
         * @param datosDetalle
         * @param datosGenerales
         * @return respuestaXml
	 */
	public RespuestaValidaLayout validaRegistro(ParametroFormatoLibre parametros, String datosGeneral, String datosDetalle, RegistrodeControlD15 datosGenerales)
	{
		// Schema and format problems are appended to mensajesError and only set the flag, so every
		// record gets checked; read failures and malformed mapping lines instead return at once
		// with a single message. The result always carries the error object, and on the normal
		// path it also carries the records that passed validation.
		cu.bassol.utils.Error error = new cu.bassol.utils.Error();
		StringBuffer mensajesError = new StringBuffer();
		NominaBanamexD15 nominaBanamexD15 = new NominaBanamexD15();
		RegistroDetalleD15	regDetalleD15 = null;
		List registrosDetalleD15 = new ArrayList();
		RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();
		BufferedReader reader = null;
		// One options object is reused for every validate call, and a new error list is attached
		// before each one, so messages from one document never carry over to the next.
		XmlOptions validationOptions = new XmlOptions();
		ExisteObligatorios flag = new ExisteObligatorios();

		RegistroControllayoutDDocument xmlRegistroControlLayout = null;
		xmlRegistroControlLayout = RegistroControllayoutDDocument.Factory.newInstance();
		RegistroControllayoutDDocument.RegistroControllayoutD layoutRegistroControlD = null;
		layoutRegistroControlD = xmlRegistroControlLayout.addNewRegistroControllayoutD();
		// This is the caller's own object, so the header values written below are also visible to
		// the caller after the method returns.
		RegistrodeControlD15 recControlD15 = datosGenerales;
		// Registro Global D
		RegistroGloballayoutDDocument xmlRegistroGlobalLayout = null;
		xmlRegistroGlobalLayout = RegistroGloballayoutDDocument.Factory.newInstance();
		RegistroGloballayoutDDocument.RegistroGloballayoutD layoutRegistroGlobalD = null;
		layoutRegistroGlobalD = xmlRegistroGlobalLayout.addNewRegistroGloballayoutD();

		// leeArchivo returns null when jxl cannot open the file, and nothing else can run without
		// a sheet.
		workbook = leeArchivo(parametros.getFile());
		if (workbook == null)
		{
			error.setError(true);
			error.setMensaje("Error con la lectura del Archivo");
			respuestaXml.setErrorValida(error);
			return respuestaXml;
		}
		// Only the first sheet is read, and its row count is the upper bound of the detail row
		// loop.
		sheet = workbook.getSheet(0);
		int numeroFilas = sheet.getRows();//obtiene el total de filas del archivo
		ValidaFormatoD15 validaFormatoD15 = new ValidaFormatoD15();

		// Holds the row of the last header mapping read and later grows by one per sheet row;
		// validation messages quote it.
		int numeroLinea = 1;


		// Valida Cabecera de Control y Global
		try
		{
			reader = new BufferedReader(new StringReader(datosGeneral));
			String str;

			parametros.getLineasIniciales();
			parametros.getLineasFinales();
			// Both bounds start one row past the initial lines. For example, with three initial
			// lines both start at 4.
			int rangoIniGeneral = parametros.getLineasIniciales() + 1;
			int rangoIniFinal = parametros.getLineasIniciales() + 1;

			// This first pass raises rangoIniFinal to the largest header row above its start
			// value. With a start of 3 and header rows 1, 3 and 4 it ends at 4. Both bounds are
			// overwritten by the detail mapping loop whenever datosDetalle has at least one line.
			while((str = reader.readLine()) != null )
			{
				String[] campo = str.split(",");
				
				if (Integer.parseInt(campo[1]) != rangoIniGeneral && Integer.parseInt(campo[1]) > rangoIniFinal)
				{
					rangoIniFinal = Integer.parseInt(campo[1]);
				}
			}
			
			
			int linea = 0;
			// The StringReader was used up by the first pass, so a new one is needed to walk the
			// header mappings again.
			reader = new BufferedReader (new StringReader (datosGeneral));
			while((str = reader.readLine()) != null )
			{
				String[] campo = str.split(",");
				linea = Integer.parseInt(campo[1]);					
				numeroLinea = Integer.parseInt(campo[1]); 
				// Kept so getLinea can later report which row a header field was read from.
				camposGenerales.add(campo);
				try
				{
					// Mapping rows and columns count from 1 and jxl counts from 0, and getCell
					// takes column first. Row 3, column 2 reads getCell(1, 2).
					Cell dataCell = sheet.getCell(Integer.parseInt(campo[2]) - 1, Integer.parseInt(campo[1]) - 1);
					String dataCelda = dataCell.getContents();
					if(dataCelda==null)
						dataCelda="";
					else
						dataCelda = dataCelda.trim();

					if(campo[0].equals("Número de Cliente") && linea==numeroLinea)
						recControlD15.setNumeroIdentificacionClienteControl(dataCelda);
					// The cell is read as day, month and year in two digits each (DDMMYY) and
					// stored as YYMMDD. A shorter value is first padded with zeros to six
					// characters so the substrings stay in range.
					if(campo[0].equals("Fecha de Pago") && linea==numeroLinea)
					{
						if(dataCelda.length()==6)
						{
							String dia = dataCelda.substring(0, 2);
							String mes = dataCelda.substring(2, 4);
							String anio = dataCelda.substring(4,6);
							recControlD15.setFechaPagoControl(anio+mes+dia);
						}else
						{
							dataCelda = UtilString.rellenaCeros(dataCelda, 6, 1);
							String dia = dataCelda.substring(0, 2);
							String mes = dataCelda.substring(2, 4);
							String anio = dataCelda.substring(4,6);
							recControlD15.setFechaPagoControl(anio + mes + dia);
							
						}
					}
					// The sequence number is padded with zeros to four characters.
					if(campo[0].equals("Secuencial del Archivo") && linea==numeroLinea)
						recControlD15.setSecuencialArchivoControl(UtilString.rellenaCeros(dataCelda, 4, 1));
					if(campo[0].equals("Razón Social") && linea==numeroLinea)
						recControlD15.setRazonSocialControl(dataCelda);
					if(campo[0].equals("Descripción del Archivo") && linea==numeroLinea)
						recControlD15.setDescripcionArchivoControl(dataCelda);
					// The 4-digit branch and the account padded to 7 digits take the last eleven
					// places of the 20-digit control account, whichever of the two is mapped
					// first.
					String cuenta = UtilString.rellenaCeros(recControlD15.getNumeroCuentaControl() == null ? "" : recControlD15.getNumeroCuentaControl(), 20, 1);
					if(campo[0].equals("Sucursal") && linea==numeroLinea)
						recControlD15.setNumeroCuentaControl(cuenta.substring(0, 9)+UtilString.rellenaCeros(dataCelda, 4, 1)+cuenta.substring(13));
					if(campo[0].equals("Número Cuenta") && linea==numeroLinea)
						recControlD15.setNumeroCuentaControl(cuenta.substring(0, 13)+UtilString.rellenaCeros(dataCelda, 7, 1));
				
				}catch(StringIndexOutOfBoundsException se)
				{
					// A StringIndexOutOfBoundsException, NumberFormatException or
					// ArrayIndexOutOfBoundsException each stops the whole validation with a single
					// message naming the header row being read.
					error.setError(true);
					error.setMensaje("Linea >> "+numeroLinea + " incompleta faltan datos");
					respuestaXml.setErrorValida(error);
					return respuestaXml;
				}catch(NumberFormatException ne)
				{
					error.setError(true);
					error.setMensaje("Linea >> "+ numeroLinea + " No se puede convertir a numero el dato leido");
					respuestaXml.setErrorValida(error);
					return respuestaXml;
				}catch (ArrayIndexOutOfBoundsException tama) {
					// Raised when a mapping line has fewer than three comma-separated parts or
					// when the row or column lies outside the sheet.
					error.setError(true);
					error.setMensaje("Las Lineas especificadas son mayores a las que contiene el archivo ");
					respuestaXml.setErrorValida(error);
					return respuestaXml;
				}
			
			}
			
			
			try
			{

			// Registro de Control D

			RegistroControlD15 registroControl = null;
			// Record type 1, nature 15, version D and charge type 01 are fixed. Only client, date,
			// sequence, company name and description come from the sheet, padded with zeros or
			// spaces to their fixed widths.
			registroControl = layoutRegistroControlD.addNewRegistroControlD15();
			registroControl.setTipoRegistroControl("1");
			registroControl.setNumeroCliente(UtilString.rellenaCeros(recControlD15.getNumeroIdentificacionClienteControl(),12,1));
			registroControl.setFechaPago(recControlD15.getFechaPagoControl());
			registroControl.setSecuencialArchivo(UtilString.rellenaCeros(recControlD15.getSecuencialArchivoControl(), 4,1));
			registroControl.setRazonSocial(UtilString.rellenaEspacios(recControlD15.getRazonSocialControl(),36,2));
			registroControl.setDescripcion(UtilString.rellenaEspacios(recControlD15.getDescripcionArchivoControl(),20,2));
			registroControl.setNaturaleza("15");
			registroControl.setVersion("D");
			registroControl.setTipoCargo("01");
			// The stored YYMMDD date is turned back into DDMMYY before it goes to the validator,
			// undoing the swap made while reading the cell.
			if(!validaFormatoD15.validFechaPagoD15LibreExcel(registroControl.getFechaPago().substring(4, 6) + registroControl.getFechaPago().substring(2, 4) +registroControl.getFechaPago().substring(0, 2)))
			{
				// The row quoted here comes from the mapping line for that field, found through
				// getLinea, not from numeroLinea.
				mensajesError.append("Linea: " + getLinea("Fecha de Pago")  +" >> " + "La Fecha "+registroControl.getFechaPago() + " No es válida \n");
				error.setError(true);
			}

			if(!validaFormatoD15.validCliente(registroControl.getNumeroCliente()))
			{
				mensajesError.append("Linea: " + getLinea("Número de Cliente") +" >> " + "El Número de Cliente "+registroControl.getNumeroCliente()+" No es válido \n");
				error.setError(true);
			}

			if(!validaFormatoD15.validEspacios(registroControl.getRazonSocial()))
			{
				mensajesError.append("Linea: "+  getLinea("Razón Social") +" >> "+"La Razón Social es obligatoria \n");
				error.setError(true);
			}

			if(!validaFormatoD15.validEspacios(registroControl.getDescripcion()))
			{
				mensajesError.append("Linea:"+  getLinea("Descripción del Archivo")+" >> "+"La Descripción es obligatoria \n");
				error.setError(true);
			}
			
			System.out.println("Estructura del xml Registro Control: "+xmlRegistroControlLayout.xmlText());
			// The document is serialized and parsed again, and the parsed copy is validated. The
			// listener collects each XmlValidationError so that all of them can be reported.
			RegistroControllayoutDDocument myDoc = RegistroControllayoutDDocument.Factory.parse(xmlRegistroControlLayout.xmlText());

			ArrayList validationErrors = new ArrayList();
			validationOptions.setErrorListener(validationErrors);
			boolean isValid = myDoc.validate(validationOptions);
			
			if(!isValid)
			{
				Iterator iter = validationErrors.iterator();
				while (iter.hasNext())
				{
					// At this point numeroLinea still holds the row of the last header mapping, so
					// every schema message for the control record quotes that row.
					mensajesError.append("Linea: " + numeroLinea + " >> "+((XmlValidationError)iter.next()).getMessage() + "\n");
				}
				error.setError(true);
			}else
			{
				// The control record is attached only when the schema accepts it; failures of the
				// format checks above set the error flag but do not block this.
				nominaBanamexD15.setRecControl(recControlD15);
			}

			// Registro Global D
			RegistroGlobalD15 recGlobalD15 = new RegistroGlobalD15();
			noNamespace.RegistroGlobalD15 registroGlobal = null;
			registroGlobal = layoutRegistroGlobalD.addNewRegistroGlobalD15();
			// The global record is fixed apart from the account: type 2, operation 1, currency
			// 001, zero amount, account type 01 and zero movements.
			registroGlobal.setTipoRegistroGlobal("2");
			registroGlobal.setTipoOperacion("1");
			registroGlobal.setMoneda("001");
			registroGlobal.setImporte("000000000000000000");
			registroGlobal.setTipoCuenta("01");
			registroGlobal.setNumeroCuenta(UtilString.rellenaCeros(recControlD15.getNumeroCuentaControl(),20,1));
			registroGlobal.setTotalMovimientos("000000");
			
			System.out.println("Estructura del xml Registro Control: "+xmlRegistroGlobalLayout.xmlText());
			RegistroGloballayoutDDocument myDocG = RegistroGloballayoutDDocument.Factory.parse(xmlRegistroGlobalLayout.xmlText());
			
			validationErrors = new ArrayList();
			validationOptions.setErrorListener(validationErrors);
			isValid = myDocG.validate(validationOptions);
			
			if(!isValid)
			{
				Iterator iter = validationErrors.iterator();
				while (iter.hasNext())
				{
					mensajesError.append("Linea: " + numeroLinea + " >> "+ ((XmlValidationError) iter.next()).getMessage() + "\n");
				}
				error.setError(true);
			}else
			{
				// The global model record keeps the unpadded control account, while the XML copy
				// uses the account padded to 20 digits.
				recGlobalD15.setNoCuentaGlobal(recControlD15.getNumeroCuentaControl());
				nominaBanamexD15.setRecGlobal(recGlobalD15);
			}

			String[] rangoDetalle = null;
			String[] columnaDetalle = null;
			int rangoColumna = 0;
			reader = new BufferedReader(new StringReader(datosDetalle));

			// Obtiene el rango de filas del area de datos
			while((str = reader.readLine()) != null)
			{
				String[] campo = str.split(",");
				//Parsea el rango de filas del area de datos, ejemplo: 1-9 o 20-80 y lo mete en un arreglo
				rangoDetalle = campo[1].split("-");
				//Obtiene la columna del area de datos
				columnaDetalle = campo[2].split(",");
				
				// With no initial lines, a range of 2-10 starts at row 2. With three initial
				// lines, a range of 5-40 starts at 3 + 5 - 1 = 7.
				if (parametros.getLineasIniciales() == 0)
				{
					rangoIniGeneral = parametros.getLineasIniciales() + Integer.parseInt(rangoDetalle[0]);
				}
				else
				{
					rangoIniGeneral = parametros.getLineasIniciales() + Integer.parseInt(rangoDetalle[0]) - 1;
				}
				// Final lines are taken off the end row, so 5-40 with two final lines ends at row
				// 38.
				rangoIniFinal = Integer.parseInt(rangoDetalle[1]) - parametros.getLineasFinales();
				rangoColumna = Integer.parseInt(columnaDetalle[0]);

			}

			// Valida Registros Detalle
			reader = new BufferedReader(new StringReader(datosDetalle));
			boolean bandera = false;
			// The flags record which of Método de Pago, Tipo Pago and Tipo Cuenta have a detail
			// mapping.
			flag = evaluaDetalle(datosDetalle);
			
			// The three conditions exclude each other, so the dialog opens at most once. It opens
			// only when Tipo Pago is unmapped, except in the case where Método de Pago is mapped
			// and Tipo Cuenta is not.
			if(flag.isMetodopago() & flag.isTipoCuenta()& (!flag.isTipoPago()) && !flag.isTipoPago())
			{
				setObligatorios(flag);
				bandera = true;
			}

			if(!flag.isMetodopago() & !flag.isTipoCuenta()& !flag.isTipoPago())
			{
				setObligatorios(flag);
				bandera = true;
			}
			if(!flag.isMetodopago() & flag.isTipoCuenta()& !flag.isTipoPago())
			{
				setObligatorios(flag);
				bandera = true;
			}

			// Sheet rows are walked from 1 so that i can be compared directly with the 1-based
			// range bounds.
			for(int i = 1; i <= numeroFilas;i++)
			{
				RegistroDetallelayoutDDocument xmlRegistroDetalleLayout = null;
				// Each row gets its own document, so a schema error is reported for that row alone
				// and does not stop the rows after it.
				xmlRegistroDetalleLayout = RegistroDetallelayoutDDocument.Factory.newInstance();
				RegistroDetallelayoutDDocument.RegistroDetallelayoutD layoutRegistroDetalleD = null;
				layoutRegistroDetalleD = xmlRegistroDetalleLayout.addNewRegistroDetallelayoutD();
				
				// Solo se evaluan las filas dentro del rango de datos
				if (i >= rangoIniGeneral && i <= rangoIniFinal)
				{
					regDetalleD15 = new RegistroDetalleD15();
					// The detail mappings are read again for every row in range, one cell per
					// mapping.
					reader = new BufferedReader(new StringReader(datosDetalle));
					while((str = reader.readLine()) != null)
					{
						String[] campo = str.split(",");
						//Parsea el rango de filas del area de datos, ejemplo: 1-9 o 20-80
						rangoDetalle = campo[1].split("-");
						columnaDetalle = campo[2].split(",");
						try
						{
							Cell dataCellDetalle = null;
							// The column comes from the mapping line and the row from the loop,
							// converted from 1-based to 0-based.
							dataCellDetalle = sheet.getCell(Integer.parseInt(columnaDetalle[0]) - 1, i - 1);
							String dataCeldaDetalle = dataCellDetalle.getContents().toString().trim();
							if(dataCeldaDetalle==null)
								dataCeldaDetalle="";

							// The dialog values are applied again before each mapped cell is
							// handled, so a field read from the sheet keeps its value only if the
							// dialog left that field null.
							if(bandera)
							{
								if(recDetalle.getMetodoPago()!=null)
								{
									regDetalleD15.setMetodoPagoDetalle(recDetalle.getMetodoPago());
									// Payment method 002 forces the term to 00.
									if(recDetalle.getMetodoPago().equalsIgnoreCase("002"))
									{
										regDetalleD15.setPlazoDetalle("00");
									}
								}
								if(recDetalle.getTipoCuenta()!=null)
								{
									// An account type of 00 from the dialog is not copied, so the
									// record keeps its own value or the later default.
									if(!recDetalle.getTipoCuenta().equalsIgnoreCase("00"))
										regDetalleD15.setTipoCuentaAbonoDetalle(recDetalle.getTipoCuenta());
								}
								if(recDetalle.getTipoPago()!=null)
								{
									regDetalleD15.setTipoPagoDetalle(recDetalle.getTipoPago());
								}
							}

							if(campo[0].equals("Método de Pago"))
							{
								regDetalleD15.setMetodoPagoDetalle(dataCeldaDetalle);

							}
							if(campo[0].equals("Tipo Pago"))
							{
								regDetalleD15.setTipoPagoDetalle(dataCeldaDetalle);

							}
							// The amount is given two decimals and the point is removed, which
							// leaves a whole number of cents. For example, 12.5 becomes 12.50 and
							// then 1250. A value without a point passes through unchanged.
							if(campo[0].equals("Importe"))
							{
								// Completa a dos decimales y quita el punto
								int posPunto = dataCeldaDetalle.indexOf(".");
								if (posPunto > 0)
								{
									String tmp = dataCeldaDetalle.substring(posPunto + 1);
									if (tmp.length() < 2)
										dataCeldaDetalle += "0";
								}
								String importe = dataCeldaDetalle.replace(".", "");
								regDetalleD15.setImporteDetalle(importe);
							}
							if(campo[0].equals("IVA"))
							{
								regDetalleD15.setIvaImporteDetalle(dataCeldaDetalle);

							}
							if(campo[0].equals("Tipo Cuenta"))
							{
								regDetalleD15.setTipoCuentaAbonoDetalle(dataCeldaDetalle);

							}
							if(campo[0].equals("Número Cuenta Detalle"))
							{
								regDetalleD15.setNoCuentaAbonoDetalle(dataCeldaDetalle);

							}
							if(campo[0].equals("Referencia de Pago"))
							{
								regDetalleD15.setReferenciaPagoDetalle(dataCeldaDetalle);

							}
							if(campo[0].equals("Beneficiario"))
							{
								regDetalleD15.setBeneficiarioDetalle(dataCeldaDetalle);

							}
							if(campo[0].equals("Referencia 1"))
							{
								regDetalleD15.setReferenciaDetalleUno(dataCeldaDetalle);

							}
							if(campo[0].equals("Referencia 2"))
							{
								regDetalleD15.setReferenciaDetalleDos(dataCeldaDetalle);

							}
							if(campo[0].equals("RFC"))
							{
								regDetalleD15.setRfcDetalle(dataCeldaDetalle);

							}
							if(campo[0].equals("Clave Banco"))
							{
								regDetalleD15.setClaveBancoDetalle(dataCeldaDetalle);

							}
							if(campo[0].equals("Plazo"))
							{
								regDetalleD15.setPlazoDetalle(dataCeldaDetalle);

							}
						}catch(StringIndexOutOfBoundsException se)
						{
							error.setError(true);
							error.setMensaje("Linea " + i + " incompleta faltan datos "+se.getMessage());
							respuestaXml.setErrorValida(error);
							return respuestaXml;
						}catch (ArrayIndexOutOfBoundsException tama)
						{
							error.setError(true);
							error.setMensaje("Las Lineas especificadas son mayores a las que contiene el archivo ");
							respuestaXml.setErrorValida(error);
							return respuestaXml;
						}
					}
					
					// For each field, a null value gets a fixed default in the XML record and an
					// empty string in the model record. Otherwise the padded value is written to
					// both, so the model and the XML agree.
					try
					{
						noNamespace.RegistroDetalleD15 registroDetalle = null;
						registroDetalle = layoutRegistroDetalleD.addNewRegistroDetalleD15();
						registroDetalle.setTipoRegistroDetalle("3");
						registroDetalle.setTipoOperacion("0");
						if(regDetalleD15.getMetodoPagoDetalle()==null)
						{
							registroDetalle.setMetodoPago("001");
							regDetalleD15.setMetodoPagoDetalle("");
						}
						else
						{
							regDetalleD15.setMetodoPagoDetalle(UtilString.rellenaCeros(regDetalleD15.getMetodoPagoDetalle(), 3, 1));
							registroDetalle.setMetodoPago(regDetalleD15.getMetodoPagoDetalle());
						}
						
						if(regDetalleD15.getTipoPagoDetalle()==null)
						{
							registroDetalle.setTipoPago("01");
							regDetalleD15.setTipoPagoDetalle("");
						}
						else
						{
							regDetalleD15.setTipoPagoDetalle(UtilString.rellenaCeros(regDetalleD15.getTipoPagoDetalle(),2,1));
							registroDetalle.setTipoPago(regDetalleD15.getTipoPagoDetalle());
						}
						
						if(regDetalleD15.getClaveMonedaDetalle()==null)
						{
							registroDetalle.setMoneda("001");
							regDetalleD15.setClaveMonedaDetalle("");
						}
						else
						{
							registroDetalle.setMoneda(regDetalleD15.getClaveMonedaDetalle());
						}
						
						
						if(regDetalleD15.getImporteDetalle()==null)
						{
							registroDetalle.setImporte(UtilString.rellenaCeros("0", 18,1));
							regDetalleD15.setImporteDetalle("0.0");
						}
						else
						{
							registroDetalle.setImporte(UtilString.rellenaCeros(regDetalleD15.getImporteDetalle(), 18,1));
							// The amount in cents is padded to at least three characters, and its
							// last two become the decimals. For example, 1250 becomes 12.50, which
							// is then padded to 18 characters for the model record.
							String importeDet = UtilString.rellenaCeros(regDetalleD15.getImporteDetalle(), 3, 1);
							regDetalleD15.setImporteDetalle(UtilString.rellenaCeros(importeDet.substring(0, importeDet.length() - 2) + "." + importeDet.substring(importeDet.length() - 2, importeDet.length()), 18,1));
						}
						if(regDetalleD15.getTipoCuentaAbonoDetalle()==null)
						{
							registroDetalle.setTipoCuenta("01");
							regDetalleD15.setTipoCuentaAbonoDetalle("");
						}
						else
						{
							regDetalleD15.setTipoCuentaAbonoDetalle(UtilString.rellenaCeros(regDetalleD15.getTipoCuentaAbonoDetalle(), 2,1));
							registroDetalle.setTipoCuenta(regDetalleD15.getTipoCuentaAbonoDetalle());
						}
						if(regDetalleD15.getNoCuentaAbonoDetalle()==null)
						{
							registroDetalle.setNumeroCuenta(UtilString.rellenaCeros("0", 20,1));
							regDetalleD15.setNoCuentaAbonoDetalle("");
						}
						else
						{
							regDetalleD15.setNoCuentaAbonoDetalle(UtilString.rellenaCeros(regDetalleD15.getNoCuentaAbonoDetalle(), 20,1));
							registroDetalle.setNumeroCuenta(regDetalleD15.getNoCuentaAbonoDetalle());
						}
						if(regDetalleD15.getReferenciaPagoDetalle()==null)
						{
							registroDetalle.setReferenciaPago(UtilString.rellenaEspacios("", 16, 2));
							regDetalleD15.setReferenciaPagoDetalle("");
						}
						else
						{
							registroDetalle.setReferenciaPago(UtilString.rellenaEspacios(regDetalleD15.getReferenciaPagoDetalle(), 16, 2));
						}
						
						if(regDetalleD15.getBeneficiarioDetalle()==null)
						{
							registroDetalle.setBeneficiario(UtilString.rellenaEspacios("", 55, 2));
							regDetalleD15.setBeneficiarioDetalle("");
						}
						else
						{
							registroDetalle.setBeneficiario(UtilString.rellenaEspacios(regDetalleD15.getBeneficiarioDetalle(), 55, 2));
						}
						if(regDetalleD15.getReferenciaDetalleUno()==null)
						{
							registroDetalle.setReferenciaUno(UtilString.rellenaEspacios("", 35, 2));
							regDetalleD15.setReferenciaDetalleUno("");
						}
						else
						{
							registroDetalle.setReferenciaUno(UtilString.rellenaEspacios(regDetalleD15.getReferenciaDetalleUno(), 35, 2));
						}
						if(regDetalleD15.getReferenciaDetalleDos()==null)
						{
							registroDetalle.setReferenciaDos(UtilString.rellenaEspacios("", 35, 2));
							regDetalleD15.setReferenciaDetalleDos("");
						}
						else
						{
							registroDetalle.setReferenciaDos(UtilString.rellenaEspacios(regDetalleD15.getReferenciaDetalleDos(), 35, 2));
						}
						// References three and four never come from the sheet and are always 35
						// spaces.
						registroDetalle.setReferenciaTres(UtilString.rellenaEspacios("", 35,2));
						registroDetalle.setReferenciaCuatro(UtilString.rellenaEspacios("", 35,2));
						if(regDetalleD15.getClaveBancoDetalle()==null)
						{
							registroDetalle.setClaveBanco("0000");
							regDetalleD15.setClaveBancoDetalle("");
						}
						else
						{
							regDetalleD15.setClaveBancoDetalle(UtilString.rellenaCeros(regDetalleD15.getClaveBancoDetalle(),4,1));
							registroDetalle.setClaveBanco(regDetalleD15.getClaveBancoDetalle());
						}
						if(regDetalleD15.getPlazoDetalle()==null)
						{
							registroDetalle.setPlazo("00");
							regDetalleD15.setPlazoDetalle("");
						}
						else
						{
							regDetalleD15.setPlazoDetalle(UtilString.rellenaCeros(regDetalleD15.getPlazoDetalle(), 2,1));
							registroDetalle.setPlazo(regDetalleD15.getPlazoDetalle());
						}
						
						if(regDetalleD15.getRfcDetalle()==null)
						{
							registroDetalle.setRfc(UtilString.rellenaEspacios("", 14,2));
							regDetalleD15.setRfcDetalle("");
						}
						else
						{
							// A mapped RFC is written exactly as read, while an unmapped one
							// becomes 14 spaces.
							registroDetalle.setRfc(regDetalleD15.getRfcDetalle());
						}
						if(regDetalleD15.getIvaImporteDetalle()==null)
						{
							registroDetalle.setIva("00000000");
							regDetalleD15.setIvaImporteDetalle("");
						}
						else
						{
							registroDetalle.setIva(UtilString.rellenaCeros(regDetalleD15.getIvaImporteDetalle(), 8,1));
						}
						registroDetalle.setUsoFuturoUno(UtilString.rellenaEspacios("", 80,2));
						registroDetalle.setUsoFuturoDos(UtilString.rellenaEspacios("", 50,2));

						// The same serialize, parse and validate round trip as the header records,
						// done separately for each row.
						RegistroDetallelayoutDDocument myDocDet = RegistroDetallelayoutDDocument.Factory.parse(xmlRegistroDetalleLayout.xmlText());
						validationErrors = new ArrayList();
						validationOptions.setErrorListener(validationErrors);
						isValid = myDocDet.validate(validationOptions);

						if(!isValid)
						{
							Iterator iter = validationErrors.iterator();
							while (iter.hasNext())
							{
								
								// Row messages quote numeroLinea, which started at the last header
								// row and grows once per sheet row, instead of quoting i.
								mensajesError.append("Linea: " + numeroLinea + " >> "+((XmlValidationError) iter.next()).getMessage() + "\n");
							}
							error.setError(true);
						}else
						{
							// Only rows that pass the schema go into the detail list, so rows that
							// fail show up only in the error message.
							registrosDetalleD15.add(regDetalleD15);
						}
					}catch (XmlException xmle)
					{
						error.setError(true);
						mensajesError.append("Error con el archivo xml Registro Global ");
						System.out.println("Error en el archivo Registro Global " + xmle.getMessage());
					}
					
					System.out.println("Estrutuctura del xml Registro Detalle: "+xmlRegistroDetalleLayout.xmlText());
				}
				// This runs for every sheet row, including rows outside the data range.
				numeroLinea++;
				
			}
			}catch(XmlException xmle){
				error.setError(true);
				mensajesError.append("Error con el archivo xml Registro Control ");
				System.out.println("Error en el archivo Registro Control " +xmle.getMessage());

			}
			// The list is attached even when it is empty or when some rows failed.
			nominaBanamexD15.setRegistrosDetalle(registrosDetalleD15);


		}catch(IOException e)
		{
			//Error Leyendo Archivo
			error.setError(true);
			mensajesError.append("Error con la lectura del Archivo");
			System.out.println("Error: "+e.getMessage());

		}
		// All accumulated messages are joined into one text, each ending in a newline, and the
		// layout is returned whether or not the error flag is set.
		error.setMensaje(mensajesError.toString());
		respuestaXml.setErrorValida(error);
		respuestaXml.setLayoutD15(nominaBanamexD15);
		System.out.println("Datos Detalle Origen  "+respuestaXml.getLayoutD15().getRegistrosDetalle().size());
		return respuestaXml;
	}

	/**
	 * Metodo para Leer el archivo Excel
         * @param archivo
         * @return workbook.
	 */
	public Workbook leeArchivo(String archivo)
	{
		// The workbook field is reset first, so a failed open returns null rather than a workbook
		// left from an earlier call.
		workbook = null;
		try
		{
			workbook = Workbook.getWorkbook(new File(archivo));

		} catch (BiffException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			System.out.println("Error al buscar el archivo "+e.getMessage());
			e.printStackTrace();
		}catch(StringIndexOutOfBoundsException se){
			// A StringIndexOutOfBoundsException while opening shows a message box and returns
			// null, like the other failures.
			JOptionPane.showMessageDialog(null, "El archivo no es de formato Banamex");
			System.out.println("Error en: "+se.getMessage());
		}

		return workbook;
	}

	/**
         *
         * @return recDetalle
	 */
	public RegistroDetalleObligatorio getRecDetalle() {
		return recDetalle;
	}

        /**
         * 
         * @param recDetalle 
         */
	public void setRecDetalle(RegistroDetalleObligatorio recDetalle) {
		this.recDetalle = recDetalle;
	}

	/**
	 * Este metodo identifica si existen los campos obligatorios
	 * Método de Pago, Tipo Pago y Tipo Cuenta en el registro detalle.
         * @param datosDetalle
         * @return isExist
	 */
	private ExisteObligatorios
					evaluaDetalle(String datosDetalle){
		// Field names are compared case-insensitively here, while validaRegistro matches them
		// exactly. If reading fails, the flags collected so far are returned.
		BufferedReader leer = new BufferedReader(new StringReader(datosDetalle));
		String str = null, registro[] = null, nombreCampo = null;
		boolean mp = false,
						tp = false,
						tc = false;
		ExisteObligatorios isExist = new ExisteObligatorios();
		try{
			while ((str = leer.readLine()) != null) {
				registro = str.split(",");
				nombreCampo = registro[0];
				if (nombreCampo.equalsIgnoreCase("Método de Pago")) {
					mp = true;
				}
				if (nombreCampo.equalsIgnoreCase("Tipo Pago")) {
					tp = true;
				}
				if (nombreCampo.equalsIgnoreCase("Tipo Cuenta")) {
					tc = true;
				}
			}
		} catch(Exception ex){

			System.out.println("Error leyendo Registro Detalle D15  ");
			ex.printStackTrace();
		}
		isExist.setMetodopago(mp);
		isExist.setTipoPago(tp);
		isExist.setTipoCuenta(tc);

		return isExist;
	}

	/**
	 * Llena el conjunto de campos faltantes y pide al usuario los valores de
	 * Método de Pago, Tipo Pago y Tipo Cuenta que no vengan en el archivo
         * @param flag 
	 */
	private void setObligatorios(ExisteObligatorios  flag){
		// Only the missing fields are added to the shared set, and the set is handed to the
		// dialog.
		System.out.println("Llegue a vista de Obligatorios Nomina Banamex  664");
		if (!flag.isMetodopago())
			registros.add("Método de Pago");

		if (!flag.isTipoPago())
			registros.add("Tipo Pago");
		if(!flag.isTipoCuenta())
			registros.add("Tipo Cuenta");
		// recDetalle is read from the view once setVisible returns, and the detail loop uses it as
		// per-row defaults.
		DatosGeneralesObligatorios vista = new DatosGeneralesObligatorios(null, true, registros,1);

		vista.setVisible(true);
		recDetalle = vista.getRecDetalle();
	}
	private String getLinea(String nombreCampo)
	{
		// If no header mapping has the given name, an empty string is returned. If several do, the
		// row of the last one is returned.
		String linea="";
		for(int i=0;i<camposGenerales.size();i++)
		{
			String[] campos = (String[])(String[]) camposGenerales.get(i);	
			System.out.println(" "+campos[0] +" "+nombreCampo);
			if(campos[0].equals(nombreCampo))
			{
				linea=campos[1];
			}
		}
		return linea;
	}

}
