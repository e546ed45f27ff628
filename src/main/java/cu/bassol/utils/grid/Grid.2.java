package cu.bassol.utils.grid;
import cu.bassol.model.domiciliacion.DetalleDomiciliacion;
import cu.bassol.model.domiciliacion.EncabezadoDomiciliacion;
import cu.bassol.model.nomina.RegistroDetalle;
import cu.bassol.model.nomina.RegistroDetalleD15;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.nomina.RegistrodeControlD15;
import cu.bassol.model.opreferenciadas.DatosGenerales;
import cu.bassol.model.opreferenciadas.RegistroDetalleB9;
import cu.bassol.model.tarjetas.EncabezadoTarjeta;
import cu.bassol.model.tarjetas.Tarjeta;
import cu.bassol.utils.EvalBanco;
import cu.bassol.utils.UtilString;
import cu.bassol.vista.convertir.RespuestaValidaLayout;
import java.awt.event.WindowListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/**
 * Swing window that lists the detail records of one parsed layout in a table, one row per record,
 * with a column set chosen by tipoLayout. Header fields kept in the instance fields are reshaped
 * while filling and stay readable after the call.
 */
public class Grid extends JFrame implements TableModelListener, WindowListener 
{
	
	/**
	 * Always at least one integer digit and exactly two decimals, rounding half-even, with the
	 * default locale's decimal separator. Where that separator is a point, "1234.5" becomes
	 * "1234.50" and "7" becomes "7.00".
	 */
	NumberFormat nf = new DecimalFormat("0.00");
	DefaultTableModel model;
	List<String> datos;
	Object[] data = null;
	
	private int tipoLayout;
	private List registros;
	
	Tarjeta tarjeta = new Tarjeta();
	RegistrodeControl registroControl = new RegistrodeControl();
	RegistroGlobal registroGlobal = new RegistroGlobal();
	RegistroDetalle registroDetalle = new RegistroDetalle();	
	EncabezadoDomiciliacion encabezadoDomi = new EncabezadoDomiciliacion();
	DetalleDomiciliacion detalleDomi = new DetalleDomiciliacion();
	RegistrodeControlD15 globalD15= new RegistrodeControlD15();
	EncabezadoTarjeta encabezadoTarjeta = new EncabezadoTarjeta();
	RegistroDetalleB9 registroDetalleB9 = new RegistroDetalleB9();
	
	private List registroGlobalTarjetas;
	DatosGenerales opRefDatos = new DatosGenerales();
	public JTable table;
	
	/**
	 * Fills the table from layout for the given tipoLayout. Only menu 3 reshapes the header
	 * fields, and for tipoLayout 1 it also turns detail codes into labels; other menus show those
	 * codes raw. Unlisted tipoLayout values add no rows. An importe that doesn't parse as a number
	 * throws out of the call and leaves the rows already added.
	 */
	public void llenaGrid(int tipoLayout, RespuestaValidaLayout layout, int menu)
	{
		UtilsGrid.getInstance().setSizeColumns(table, tipoLayout);
		UtilsGrid.getInstance().setColorColumns(table);
		
		// Rows are only ever appended below, so this runs after the column setup and before any
		// addRow.
		this.borrarFilas();
		this.tipoLayout = tipoLayout;
		String strImporte = null;
		String strIva = null;
		
		switch (this.tipoLayout)
		{
		case 0:
			String cp = "";
			String cpBen = "";
			encabezadoTarjeta = layout.getLayoutTarjetas().getEncabezado();
			registroControl.setNumeroIdentificacionClienteControl(encabezadoTarjeta.getNumeroClienteEncabezado());			
			// Replaced further down by the reordered form; this raw value only lasts until then.
			registroControl.setFechaPagoControl(encabezadoTarjeta.getFechaAltaEncabezado());
			
			//Se separa la fecha
			String fechaPago = encabezadoTarjeta.getFechaAltaEncabezado();
			String fechaPagoAnio = null;
			String fechaPagoMes = null;
			String fechaPagoDia = null;
			try 
			{
				// An 8-character value keeps characters 2–7 in order, dropping the first two year
				// digits. Any other length is read as day, month, two-digit year and reordered to
				// year, month, day, so "DDMMYY" becomes "YYMMDD". A null value, or one shorter
				// than six characters, lands in the catch and leaves the control date empty.
				if(fechaPago.length() == 8)
				{
					fechaPagoAnio = fechaPago.substring(2, 4);
					fechaPagoMes = fechaPago.substring(4, 6);
					fechaPagoDia = fechaPago.substring(6, 8);		
				}
				else
				{
					fechaPagoAnio = fechaPago.substring(4,6);
					fechaPagoMes = fechaPago.substring(2, 4);
					fechaPagoDia = fechaPago.substring(0, 2);
				}
	
			} catch (Exception e)
			{
				e.printStackTrace();
				fechaPagoAnio = "";
				fechaPagoMes = "";
				fechaPagoDia = "";
			}
	
			registroControl.setFechaPagoControl(fechaPagoAnio + fechaPagoMes + fechaPagoDia);
			registroGlobalTarjetas = layout.getLayoutTarjetas().getDetalles();
			if (menu == 3) {
				// Under menu 3 a secuencial longer than two characters keeps only characters 2–3,
				// e.g. "0007" becomes "07". Two characters or fewer pass through unchanged. The
				// same rule repeats for the other control records below.
				if (encabezadoTarjeta.getSecuencialArchivo().length() > 2) {
					registroControl.setSecuencialArchivoControl(encabezadoTarjeta.getSecuencialArchivo().substring(2, 4));
				} else {
					registroControl.setSecuencialArchivoControl(encabezadoTarjeta.getSecuencialArchivo());
				}
			}
			registros = layout.getLayoutTarjetas().getDetalles();
			model = (DefaultTableModel) table.getModel();//llenago el grid
			
			for (int i = 0; i < registros.size(); i++) 
			{	
				// Reset for every row, so an empty beneficiary postal code shows blank.
				cpBen = "";
				tarjeta = (Tarjeta)registros.get(i);
				
				// Product "1" always shows "Física"; its tipoPersona code is never translated.
				if(tarjeta.getTipoProducto().equals("1")) 
				{
					tarjeta.setTipoPersona("Física");
					if(!tarjeta.getCp().equals("")){
						// Drops the first character and keeps the next five, so a non-empty cp
						// needs at least six characters.
						cp = tarjeta.getCp().substring(1, 6);
					}
				} 					
				// Nulls become "" so the equals checks below and the table cells never meet null
				// for these fields.
				if(tarjeta.getCurp() == null)
					tarjeta.setCurp("");
				if(tarjeta.getLugarNacimiento() == null)
					tarjeta.setLugarNacimiento("");
				if(tarjeta.getEdoCivil() == null)
					tarjeta.setEdoCivil("");
				if(tarjeta.getEdoCivil() == null)
					tarjeta.setEdoCivil("");
				if(tarjeta.getTelefono() == null)
					tarjeta.setTelefono("");
				else
					if (UtilString.isCeros(tarjeta.getTelefono())) {
						tarjeta.setTelefono("");
					}
				
				if(tarjeta.getTelefonoOficina()==null)
					tarjeta.setTelefonoOficina("");
				else
					if (UtilString.isCeros(tarjeta.getTelefonoOficina())) {
						tarjeta.setTelefonoOficina("");
					}
				
				if(tarjeta.getExt()==null)
					tarjeta.setExt("");
				else
					if (UtilString.isCeros(tarjeta.getExt())) {
						tarjeta.setExt("");
					}
				
				if(tarjeta.getEmail()==null)
					tarjeta.setEmail("");
				if(tarjeta.getDatosBeneficiario()==null)
					tarjeta.setDatosBeneficiario("");
				if(tarjeta.getCalleNumeroBeneficiario()==null)
					tarjeta.setCalleNumeroBeneficiario("");
				if(tarjeta.getNombreBeneficiario()==null)
					tarjeta.setNombreBeneficiario("");
				
				if(tarjeta.getParentesco()==null)
					tarjeta.setParentesco("");
				if(tarjeta.getFechaNacimientoBeneficiario()==null)
					tarjeta.setFechaNacimientoBeneficiario("");
				if(tarjeta.getColoniaBeneficiario()==null)
					tarjeta.setColoniaBeneficiario("");
				if(tarjeta.getPoblacionDelegacionBeneficiario()==null)
					tarjeta.setPoblacionDelegacionBeneficiario("");
				if(tarjeta.getCpBeneficiario()==null)
					tarjeta.setCpBeneficiario("");
				if(tarjeta.getEstadoBeneficiario()==null)
					tarjeta.setEstadoBeneficiario("");
				
				if (tarjeta.getTipoProducto().equals("2") | tarjeta.getTipoProducto().equals("3"))
				{
					// Only these five codes get a label and any other code stays as read. The
					// checks can run one after another because no label equals a later code.
					if (tarjeta.getTipoPersona().equals("01"))
					{
						tarjeta.setTipoPersona("Física Nacional");
					}
					if (tarjeta.getTipoPersona().equals("03"))
					{
						tarjeta.setTipoPersona("Física Empresarial");
					}
					if (tarjeta.getTipoPersona().equals("05"))
					{
						tarjeta.setTipoPersona("Física Menor de Edad");
					}
					if (tarjeta.getTipoPersona().equals("07"))
					{
						tarjeta.setTipoPersona("Física Extranjera Radicada en el País");
					}
					if (tarjeta.getTipoPersona().equals("16"))
					{
						tarjeta.setTipoPersona("Física Empresarial Extranjero Radicado en el País");
					}
					// These lookups run only for products "2" and "3", and each non-empty value is
					// replaced on the record by its label.
					tarjeta.setEdoCivil(EvalBanco.setEdoCivil(tarjeta.getEdoCivil()));
					if (!tarjeta.getSexo().equals(""))
						tarjeta.setSexo(EvalBanco.setSexo(tarjeta.getSexo()));
					if (!tarjeta.getParentesco().equals(""))
					   tarjeta.setParentesco(EvalBanco.setParentesco(tarjeta.getParentesco()));
					if (!tarjeta.getDatosBeneficiario().equals(""))
						tarjeta.setDatosBeneficiario(EvalBanco.setDatosBen(tarjeta.getDatosBeneficiario()));					
					if (!tarjeta.getEstadoBeneficiario().equals(""))
						tarjeta.setEstadoBeneficiario(EvalBanco.setEstado(tarjeta.getEstadoBeneficiario()));								
					
					if(!tarjeta.getCp().equals("")){
						cp = tarjeta.getCp().substring(1, 6);
					}
					if(!tarjeta.getCpBeneficiario().equals("")){
						// Same five-character slice as cp, so a non-empty beneficiary postal code
						// needs six characters.
						cpBen = tarjeta.getCpBeneficiario().substring(1, 6);																				
					}												
				}
				
				if(!tarjeta.getNacionalidad().equals(""))
				   tarjeta.setNacionalidad(EvalBanco.setNacionalidad((tarjeta.getNacionalidad())));
				if(!tarjeta.getTipoEntrega().equals(""))
				   tarjeta.setTipoEntrega(EvalBanco.setTipoEntrega(tarjeta.getTipoEntrega()));
				// Compared after the translation just above, so this matches the label, not the
				// raw code. Such rows show sixteen zeros in place of the card number.
				if(tarjeta.getTipoEntrega().equals("Nominativa"))
				   tarjeta.setNumeroTarjeta("0000000000000000");

				// These three are shown translated but never written back to the record. An empty
				// code shows as "".
				String formaPago = "";
				String asignacionPago= "";
				String estado="";
				
				if(!tarjeta.getFormaPago().equals("")){
					formaPago = EvalBanco.setFormaPago(tarjeta.getFormaPago());
				}
				if(!tarjeta.getAsignacionPago().equals("")){
					asignacionPago = EvalBanco.setAsignacionPago(tarjeta.getAsignacionPago());
				}
				if(!tarjeta.getEstado().equals("")){
					estado=EvalBanco.setEstado(tarjeta.getEstado());					

				}
			
				//Se llena el vector con la información del grid
				data = new Object[]{tarjeta.getTipoProducto(),tarjeta.getTipoEntrega(),tarjeta.getUnidadTrabajo(),
									tarjeta.getTipoPersona(),tarjeta.getNombreEmpleado(), tarjeta.getCurp(), tarjeta.getLugarNacimiento(),
									tarjeta.getFechaNacimiento(), tarjeta.getEdoCivil(), tarjeta.getCalleNumero(), tarjeta.getColonia(),
									cp,tarjeta.getTelefono(),tarjeta.getTelefonoOficina(),tarjeta.getExt(),tarjeta.getEmail().trim(),
									tarjeta.getPoblacionDelegacion(),estado,tarjeta.getNumeroTarjeta(),formaPago,asignacionPago,
									tarjeta.getSexo(),tarjeta.getNacionalidad(),tarjeta.getDatosBeneficiario(),tarjeta.getNombreBeneficiario(),
									tarjeta.getParentesco(),tarjeta.getFechaNacimientoBeneficiario(), 
									tarjeta.getCalleNumeroBeneficiario(),tarjeta.getColoniaBeneficiario(), 
									tarjeta.getPoblacionDelegacionBeneficiario(),cpBen,tarjeta.getEstadoBeneficiario()};
				
				model.addRow(data);
			}
			break;
			
		case 1:
			globalD15 = layout.getLayoutD15().getRecControl();
			if (menu == 3) {
				if (layout.getLayoutD15().getRecControl().getSecuencialArchivoControl().length() > 2) {
					globalD15.setSecuencialArchivoControl(layout.getLayoutD15().getRecControl().getSecuencialArchivoControl().substring(2, 4));
				} else {
					globalD15.setSecuencialArchivoControl(layout.getLayoutD15().getRecControl().getSecuencialArchivoControl());
				}
				// A 20-character global account keeps its last eleven characters (9–19). Any other
				// length is used whole.
				if (layout.getLayoutD15().getRecGlobal().getNoCuentaGlobal().length() == 20) {
					globalD15.setNumeroCuentaControl(layout.getLayoutD15().getRecGlobal().getNoCuentaGlobal().substring(9, 20));
				} else {
					globalD15.setNumeroCuentaControl(layout.getLayoutD15().getRecGlobal().getNoCuentaGlobal());
				}
			}
			registros = layout.getLayoutD15().getRegistrosDetalle();
			model = (DefaultTableModel) table.getModel();
			RegistroDetalleD15 rg = null;
			 
			for (int i = 0; i < registros.size(); i++) {
				rg = (RegistroDetalleD15)registros.get(i);
				 
				// The *Detalle variables hold the raw codes, and the unprefixed ones receive the
				// labels shown in the grid.
				String metodoPago = null,
				metodoPagoDetalle = rg.getMetodoPagoDetalle(),
				tipoPago = null,
				tipoPagoDetalle =rg.getTipoPagoDetalle(),
				tipoCuenta = null,
				tipoCuentaDetalle = rg.getTipoCuentaAbonoDetalle();
				
				// Outside menu 3 the three columns show the raw codes from the record.
				if  ( menu == 3 ) { 
					if (metodoPagoDetalle.equals(""))
					{
						 
					}
					
					if (metodoPagoDetalle.equals("001"))
					{
						metodoPago = "Banamex";
					} else if (metodoPagoDetalle.equals("002")) {
						metodoPago = "Interbancario";
					} else if (metodoPagoDetalle.equals("003")) {
						metodoPago = "Orden de Pago";
					}
					
					if (tipoPagoDetalle.equals("01"))
					{
						tipoPago = "Nómina";
					} else if (tipoPagoDetalle.equals("51")) {
						tipoPago = "Aguinaldo";
					} else if (tipoPagoDetalle.equals("52")) {
						tipoPago = "Bono";
					} else if (tipoPagoDetalle.equals("53")) {
						tipoPago = "Gastos médicos";
					} else if (tipoPagoDetalle.equals("54")) {
						tipoPago = "Pensión";
					} else if (tipoPagoDetalle.equals("55")) {
						tipoPago = "Reembolso de gastos";
					} else if (tipoPagoDetalle.equals("56")) {
						tipoPago = "Viáticos";
					} else if (tipoPagoDetalle.equals("57")) {
						tipoPago = "Gastos de representación";
					} else if (tipoPagoDetalle.equals("58")) {
						tipoPago = "Gasolina";
					} else if (tipoPagoDetalle.equals("59")) {
						tipoPago = "Liquidación de gastos de viaje";
					}
					
					// When the method code is unknown it is inferred from the account-type code.
					// metodoPagoDetalle is rewritten first so the account-type lookup receives a
					// matching code. An unmatched account type leaves metodoPago null, which shows
					// as an empty cell.
					if (metodoPago == null) {
						
						if (tipoCuentaDetalle != null) {
							if (tipoCuentaDetalle.equals("01")) {
								metodoPago = "Banamex";
								metodoPagoDetalle = "001";
							} else if (tipoCuentaDetalle.equals("40")) {
								metodoPago = "Interbancario";
								metodoPagoDetalle = "002";
							} else if (tipoCuentaDetalle.equals("04")) {
								metodoPago = "Orden de Pago";
								metodoPagoDetalle = "003";
							}
						}
						tipoCuenta = getTipoCuentaNominaBanamex(metodoPagoDetalle, tipoCuentaDetalle);
					} else {
						tipoCuenta = getTipoCuentaNominaBanamex(metodoPagoDetalle, tipoCuentaDetalle);
					}
				} else {
					metodoPago = rg.getMetodoPagoDetalle();
					tipoPago = rg.getTipoPagoDetalle();
					tipoCuenta = rg.getTipoCuentaAbonoDetalle();
				}  
				 
				String bancoDetalle = rg.getClaveBancoDetalle();
				String banco = EvalBanco.setBanco(bancoDetalle);				
				String plazoDetalle = rg.getPlazoDetalle();
				String plazo = EvalBanco.setPlazo(plazoDetalle);			 
				
				// Trimmed only when present; a null RFC stays null.
				String  rfc  = "";
				if (rg.getRfcDetalle() != null) {
					rfc  =  rg.getRfcDetalle().trim();
				} else {
					rfc  =  rg.getRfcDetalle();
				}
				
				// For example "12345" becomes "12345.00".
				strImporte = nf.format(Double.parseDouble(rg.getImporteDetalle()));
				if (menu == 3) {
					// A blank IVA, or one that UtilString.buscaCaracter matches for ".", is shown
					// empty instead of parsed.
					if(rg.getIvaImporteDetalle().trim().equals("") || UtilString.buscaCaracter(rg.getIvaImporteDetalle(), ".")){
						strIva = "";
					}else {
						strIva = nf.format(Double.parseDouble(rg.getIvaImporteDetalle()));
					}
					// A zero IVA also shows as an empty cell.
					if(strIva.equals("0.00"))
						strIva = "";
				} else {
					// Outside menu 3 the IVA is shown as read, without formatting.
					strIva = rg.getIvaImporteDetalle();
				}
				
				data = new Object[] {metodoPago, 
						 tipoPago,
						 strImporte,
						 strIva,
						 tipoCuenta,
						 rg.getNoCuentaAbonoDetalle(),
						 rg.getReferenciaPagoDetalle(),
						 rg.getBeneficiarioDetalle().trim(),
						 rfc,
						 rg.getReferenciaDetalleUno().trim(),
						 rg.getReferenciaDetalleDos().trim(),
						 banco , 
						 plazo};
				model.addRow(data);
			}
			
 			break;
 			 
		case 2:
			registroControl = layout.getLayuoutC().getRecControl();
			registroGlobal = layout.getLayuoutC().getRecGlobal();
			if (menu == 3) {
				if (layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().length() > 2) {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().substring(2, 4));
				} else {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl());
				}
				// A global account longer than thirteen characters keeps characters 13–19, so it
				// needs at least twenty, and a 20-character value keeps its last seven. Shorter
				// values are used whole. Tipos 3, 4, 6, 7 and 17 repeat this rule.
				if(registroGlobal.getNoCuentaGlobal().length() > 13) {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal().substring(13, 20));
				} else {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal());
				}
			}
			
			registros = layout.getLayuoutC().getRegistrosDetalle();
			model = (DefaultTableModel) table.getModel();
			
			for (int i = 0; i < registros.size(); i++) {
				registroDetalle = (RegistroDetalle)registros.get(i);
				
				String tipoCuenta = null;
				String tipoCuentaDetalle = registroDetalle.getTipoCuentaAbono();				
				
				// Only codes "01", "40" and "03" get a label; others leave the account-type cell
				// empty.
				if (tipoCuentaDetalle.equals("01") || tipoCuentaDetalle.equals("40")){
					tipoCuenta = "CLABE";
				}
				
				if (tipoCuentaDetalle.equals("03")){
					tipoCuenta = "Tarjeta de Débito";
				}
				
				String bancoDetalle = registroDetalle.getClaveBancoAbono();
				String banco = EvalBanco.setBanco(bancoDetalle);
				
				String plazoDetalle = registroDetalle.getPlazoAbono();
				String plazo = EvalBanco.setPlazo(plazoDetalle);
				
				// Every detail of this layout shows "Física", and the value is written onto the
				// record.
				registroDetalle.setTipoPersona("Física");
				
				strImporte = nf.format(Double.parseDouble(registroDetalle.getImporteAbono()));
				
				data = new Object[]{strImporte, 
							tipoCuenta,
							registroDetalle.getNoCuentaAbono(), 
							registroDetalle.getReferenciaAlfanumericaAbono(),
							registroDetalle.getTipoPersona(),
							registroDetalle.getBeneficiarioAbono().trim(),	
							banco,
							registroDetalle.getReferenciaNumericaAbono(),
							plazo
				};
				model.addRow(data);
			}
			
			break;
			
		case 3:
			registroControl = layout.getLayuoutC().getRecControl();
			registroGlobal = layout.getLayuoutC().getRecGlobal();
			if (menu == 3) {
				if (layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().length() > 2) {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().substring(2, 4));
				} else {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl());
				}
				if(registroGlobal.getNoCuentaGlobal().length() > 13) {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal().substring(13, 20));
				} else {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal());
				}
			}
			
			registros = layout.getLayuoutC().getRegistrosDetalle();
			model = (DefaultTableModel) table.getModel();
			
			for (int i = 0; i < registros.size(); i++) {
				registroDetalle = (RegistroDetalle)registros.get(i);
				
				String tipoCuentaDetalle = registroDetalle.getTipoCuentaAbono();
				
				String tipoCuenta = EvalBanco.setTipoCuentaC(tipoCuentaDetalle);
				String referenciaAlfaNumerica = "";
				
				registroDetalle.setTipoPersona("Física");
				
				// The grid shows at most the first ten characters of the alphanumeric reference.
				if(registroDetalle.getReferenciaAlfanumericaAbono().length()>10){
					referenciaAlfaNumerica = registroDetalle.getReferenciaAlfanumericaAbono().substring(0,10);
				}
				else{
					referenciaAlfaNumerica = registroDetalle.getReferenciaAlfanumericaAbono();
				}
				
				
				strImporte = nf.format(Double.parseDouble(registroDetalle.getImporteAbono()));
				
				data = new Object[]{strImporte, 
							tipoCuenta,
							registroDetalle.getNoCuentaAbono(), 
							referenciaAlfaNumerica,
							registroDetalle.getTipoPersona(),
							registroDetalle.getBeneficiarioAbono().trim(),	
							registroDetalle.getDescripcionTefAbono(),
							registroDetalle.getInstruccionesAbono()
				};
				model.addRow(data);
			}
			
			break;
			
		case 4:
			registroControl = layout.getLayuoutC().getRecControl();
			registroGlobal = layout.getLayuoutC().getRecGlobal();
			if (menu == 3) {
				if (layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().length() > 2) {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().substring(2, 4));
				} else {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl());
				}
				if (registroGlobal.getNoCuentaGlobal().length() > 13) {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal().substring(13, 20));
				} else {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal());
				}
			}
			registros = layout.getLayuoutC().getRegistrosDetalle();
			model = (DefaultTableModel) table.getModel();
			
			for (int i = 0; i < registros.size(); i++) {
				registroDetalle = (RegistroDetalle)registros.get(i);
				
				String tipoCuentaDetalle = registroDetalle.getTipoCuentaAbono();
				String tipoCuenta = EvalBanco.setTipoCuenta(tipoCuentaDetalle);
				
				
				String plazoDetalle = registroDetalle.getPlazoAbono();
				String plazo = EvalBanco.setPlazo(plazoDetalle);
				String claveBancoDetalle = registroDetalle.getClaveBancoAbono();
				String claveBanco = EvalBanco.setBanco(claveBancoDetalle);
				
				registroDetalle.setTipoPersona("Física");
				
				strImporte = nf.format(Double.parseDouble(registroDetalle.getImporteAbono()));
				
				data = new Object[]{strImporte,
							tipoCuenta,
							registroDetalle.getNoCuentaAbono(), 
							registroDetalle.getReferenciaAlfanumericaAbono(),
							registroDetalle.getTipoPersona(),
							registroDetalle.getBeneficiarioAbono().trim(),	
							claveBanco,
							registroDetalle.getReferenciaNumericaAbono(),
							plazo
				};
				model.addRow(data);
			}
			
			break;
			
		case 6:
			registroControl = layout.getLayuoutC().getRecControl();
			registroGlobal = layout.getLayuoutC().getRecGlobal();
			if (menu == 3) {
				if (layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().length() > 2) {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().substring(2, 4));
				} else {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl());
				}
				if(registroGlobal.getNoCuentaGlobal().length() > 13) {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal().substring(13, 20));
				} else {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal());
				}
			}
			registros = layout.getLayuoutC().getRegistrosDetalle();
			model = (DefaultTableModel) table.getModel();
			
			for (int i = 0; i < registros.size(); i++) {
				registroDetalle = (RegistroDetalle)registros.get(i);
				
				String tipoCuentaDetalle = registroDetalle.getTipoCuentaAbono();
				String tipoCuenta = EvalBanco.setTipoCuenta(tipoCuentaDetalle);
				
				String tipoPersonaDetalle = registroDetalle.getTipoPersona();
				String tipoPersona = null;
				String beneficiario = "";
				if(tipoPersonaDetalle==null){
					tipoPersona = "";
				}
				// Null becomes "" so the equals checks below can't throw.
				if(tipoCuenta==null){
					tipoCuenta="";
				}
				// A non-blank part before the first comma means "Física", and a blank one, as in
				// ",NAME", means "Moral". A name with no comma counts as "Física". Other account
				// types and empty names leave the beneficiary cell blank.
				if(tipoCuenta.equals("Tarjeta de Débito")){//DEBITO
					beneficiario = registroDetalle.getBeneficiarioAbono().trim();
					if(!beneficiario.equals("")){
						String [] datos = beneficiario.split(",");
						if(!datos[0].trim().equals("")){
							tipoPersona="Física";
						}
						else if(datos[0].trim().equals("")){
							tipoPersona="Moral";
							beneficiario = "" + beneficiario.trim();
						}
					}
				}
				if(tipoCuenta.equals("CLABE")){
					beneficiario = registroDetalle.getBeneficiarioAbono().trim();
					if(!beneficiario.equals("")){
						String [] datos = beneficiario.split(",");
						if(!datos[0].trim().equals("")){
							tipoPersona="Física";
						}
						else if(datos[0].trim().equals("")){
							tipoPersona="Moral";
							beneficiario = "" + beneficiario.trim();
						}
					}
				}
				String plazoDetalle = registroDetalle.getPlazoAbono();
				String plazo = EvalBanco.setPlazo(plazoDetalle);
				String claveBancoDetalle = registroDetalle.getClaveBancoAbono();
				String claveBanco = EvalBanco.setBanco(claveBancoDetalle);
				
				
				strImporte = nf.format(Double.parseDouble(registroDetalle.getImporteAbono()));
				
				data = new Object[]{strImporte,
							tipoCuenta,
							registroDetalle.getNoCuentaAbono(), 
							registroDetalle.getReferenciaAlfanumericaAbono(),
							tipoPersona,
							beneficiario,	
							claveBanco,
							registroDetalle.getReferenciaNumericaAbono(),
							plazo
				};
				model.addRow(data);
			}
			
			break;
			
		case 7:
			registroControl = layout.getLayuoutC().getRecControl();
			registroGlobal = layout.getLayuoutC().getRecGlobal();
			if (menu == 3) {
				if (layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().length()>2) {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().substring(2, 4));
				} else {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl());
				}
				if(registroGlobal.getNoCuentaGlobal().length()>13){
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal().substring(13, 20));					
				}else{
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal());					
				}
			}
			registros = layout.getLayuoutC().getRegistrosDetalle();
			model = (DefaultTableModel) table.getModel();
			
			for (int i = 0; i < registros.size(); i++) {
				registroDetalle = (RegistroDetalle)registros.get(i);
				String tipoPersonaDetalle = registroDetalle.getTipoPersona();
				String tipoPersona =null;
				if(tipoPersonaDetalle==null){
					tipoPersona="";
				}
				String tipoCuentaDetalle = registroDetalle.getTipoCuentaAbono();
				String beneficiario = "";
				
				// The code is replaced on the record by its label before column 2 reads it back.
				// Codes other than "03", "01" and "04" are shown raw with a blank beneficiary.
				if(tipoCuentaDetalle.equals("03")){
					registroDetalle.setTipoCuentaAbono("Tarjeta");
					beneficiario = registroDetalle.getBeneficiarioAbono().trim();
					if(!beneficiario.equals("")){
						String [] datos = beneficiario.split(",");
						if(!datos[0].trim().equals("")){
							tipoPersona="Física";
						}
						else if(datos[0].trim().equals("")){
							tipoPersona="Moral";
							// Moral names get a leading space, so ",NAME" is shown as " ,NAME".
							beneficiario = " " + beneficiario;
						}
					}
				}
				else if(tipoCuentaDetalle.equals("01")){
					registroDetalle.setTipoCuentaAbono("Cheques");
					beneficiario = registroDetalle.getBeneficiarioAbono().trim();
					if(!beneficiario.equals("")){
						String [] datos = beneficiario.split(",");
						if(!datos[0].trim().equals("")){
							tipoPersona="Física";
						}
						else if(datos[0].trim().equals("")){
							tipoPersona="Moral";
							beneficiario = " " + beneficiario;
						}
					}
				}
				else if(tipoCuentaDetalle.equals("04")){
					
					registroDetalle.setTipoCuentaAbono("Orden de Pago");
					beneficiario = registroDetalle.getBeneficiarioAbono().trim();
					if(!beneficiario.equals("")){
		
						String [] datos = beneficiario.split(",");
						if(!datos[0].trim().equals("")){
							tipoPersona="Física";
						}
						else if(datos[0].trim().equals("")){
							tipoPersona="Moral";
							beneficiario = " " + beneficiario;

							

						}

					}
				}
				
				strImporte = nf.format(Double.parseDouble(registroDetalle.getImporteAbono()));
				
				data = new Object[]{strImporte, 
							registroDetalle.getTipoCuentaAbono(),
							registroDetalle.getNoCuentaAbono(), 
							registroDetalle.getReferenciaAlfanumericaAbono(),
							tipoPersona,
							beneficiario,	
							registroDetalle.getDescripcionTefAbono(),
							registroDetalle.getInstruccionesAbono()
				};
				model.addRow(data);
			}
			
			break;
			
		case 16:
			encabezadoDomi = layout.getLayoutDomiciliacion().getEncabezado();
			if (menu == 3) {
				encabezadoDomi.setSecuencialArchivo(layout.getLayoutDomiciliacion().getEncabezado().getSecuencialArchivo());
				encabezadoDomi.setSentidoEncabezado(layout.getLayoutDomiciliacion().getEncabezado().getSentidoEncabezado());
				encabezadoDomi.setRfcEmisorEncabezado(layout.getLayoutDomiciliacion().getEncabezado().getRfcEmisorEncabezado());
			}
			registros = layout.getLayoutDomiciliacion().getDetalles();
			model = (DefaultTableModel) table.getModel();
			
			for (int i = 0; i < registros.size(); i++) {
				detalleDomi = (DetalleDomiciliacion)registros.get(i);
				// The raw code is kept before the next line overwrites it with a label, because
				// the account slicing below branches on the code.
				String aux = detalleDomi.getTipoCuentaClienteDetalle();
				detalleDomi.setBancoReceptorClienteDetalle(EvalBanco.setBancoDomi(detalleDomi.getBancoReceptorClienteDetalle()));
				detalleDomi.setTipoCuentaClienteDetalle(EvalBanco.setTipoCuentaDomi(detalleDomi.getTipoCuentaClienteDetalle()));
				String cuenta = "";
				// "03" drops the first four characters, "01" the first nine, and "40" keeps the
				// whole number. Any other code, a null code or a number too short for its slice
				// leaves the account cell empty, since the exception is swallowed.
				try{
					if(aux.equals("03")){
						cuenta = detalleDomi.getNumeroCuentaClienteDetalle().substring(4);
						System.out.println(cuenta);
					}
					if(aux.equals("01")){
						System.out.println(" Cheques " + detalleDomi.getNumeroCuentaClienteDetalle()+"Longi "+detalleDomi.getNumeroCuentaClienteDetalle().length());
						cuenta = detalleDomi.getNumeroCuentaClienteDetalle().substring(9);
					}
					if(aux.equals("40")){
						cuenta = detalleDomi.getNumeroCuentaClienteDetalle();
					}
				}catch(Exception e){
					
				}
				strImporte = nf.format(Double.parseDouble(detalleDomi.getImporteOperacionDetalle()));

				if(!detalleDomi.getImporteIvaOpercionDetalle().equals("")){
				   strIva = nf.format(Double.parseDouble(detalleDomi.getImporteIvaOpercionDetalle()));
				}else{
				   strIva = "";
				}
				if(strIva.equals("0.00"))
					strIva = "";
				
				data = new Object[]{
							strImporte,
							strIva,
							detalleDomi.getBancoReceptorClienteDetalle(),
							detalleDomi.getTipoCuentaClienteDetalle(),
							cuenta,
							detalleDomi.getNombreClienteDetalle(),
							detalleDomi.getReferenciaLeyendaEmisorDetalle(),
							detalleDomi.getNombreTitularServicio(),
							detalleDomi.getReferenciaLeyendaEmisorDetalle()
				};
				model.addRow(data);
				// After a loop with at least one row, the detalleDomi field is left null.
				detalleDomi =null;
			}
			
			break;	
			
		case 17:
			registroControl = layout.getLayoutB9().getRecControl();
			registroGlobal = layout.getLayoutB9().getRecGlobal();
			if (menu == 3) {
				if (layout.getLayoutB9().getRecControl().getSecuencialArchivoControl().length() > 2) {
					registroControl.setSecuencialArchivoControl(layout.getLayoutB9().getRecControl().getSecuencialArchivoControl().substring(2, 4));
				} else {
					registroControl.setSecuencialArchivoControl(layout.getLayoutB9().getRecControl().getSecuencialArchivoControl());
				}
				if (registroGlobal.getNoCuentaGlobal().length() > 13) {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal().substring(13, 20));
				} else {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal());
				}				
				

				//======================= DATOS GENERALES =====================================//
				opRefDatos.setFechaPago(registroControl.getFechaPagoControl());// FECHA
				opRefDatos.setRazonSocial(registroControl.getNombreEmpresaControl());// RAZON SOCIAL
				opRefDatos.setCaracteristicasArchivo(registroControl.getCaracteristicasArchivoControl());// CARACTERISTICAS
				opRefDatos.setNumeroCliente(registroControl.getNumeroIdentificacionClienteControl());// NUMERO CLIENTE
				opRefDatos.setSecuencialArchivo(registroControl.getSecuencialArchivoControl());// SECUENCIAL
				// A description starting with "//MD" is shown from character 4 to 19 without that
				// prefix and marked same-day, so a prefixed description needs twenty characters.
				// Exactly "//MD" is kept whole and marked same-day, and anything else is next-day.
				if(registroControl.getDescripcionArchivoControl().length()>=4){
					if( registroControl.getDescripcionArchivoControl().substring(0, 4).equals("//MD")){
						opRefDatos.setDescripcionArchivo(registroControl.getDescripcionArchivoControl().substring(4, 20));// DESCRIPCION
						opRefDatos.setAplicacionArchivo("Mismo Día");// APLICACION ARCHIVO
					}else{
						opRefDatos.setDescripcionArchivo(registroControl.getDescripcionArchivoControl());// DESCRIPCION
						opRefDatos.setAplicacionArchivo("Día Siguiente");// APLICACION ARCHIVO
					}
				}else{
					if(registroControl.getDescripcionArchivoControl().equals("//MD")){
						opRefDatos.setDescripcionArchivo(registroControl.getDescripcionArchivoControl());// DESCRIPCION
						opRefDatos.setAplicacionArchivo("Mismo Día");// APLICACION ARCHIVO	
					}else{
						opRefDatos.setDescripcionArchivo(registroControl.getDescripcionArchivoControl());// DESCRIPCION
						opRefDatos.setAplicacionArchivo("Día Siguiente");// APLICACION ARCHIVO						
					}
				}
				opRefDatos.setNoSucursal(registroGlobal.getNoSucursalGlobal());// SUCURSAL
				opRefDatos.setNoCuenta(registroGlobal.getNoCuentaGlobal());// CUENTA
				opRefDatos.setEmisor(registroControl.getEmisor()); //EMISOR
				  
				// Any value other than "0", blank included, is shown as "Solo Lectura".
				if(opRefDatos.getCaracteristicasArchivo().equals("0")){// CARACTERISTICAS
					opRefDatos.setCaracteristicasArchivo("Modificable");
				}
				else{
					opRefDatos.setCaracteristicasArchivo("Solo Lectura");
				}
			}
			registros = layout.getLayoutB9().getRegistrosDetalle();
			model = (DefaultTableModel) table.getModel();
			
			for (int i = 0; i < registros.size(); i++) {
				registroDetalleB9 = (RegistroDetalleB9)registros.get(i);
				
				// Any tipoOrden other than "1" is shown as a cancellation.
				if(registroDetalleB9.getTipoOrden().equals("1")){
					registroDetalleB9.setTipoOperacionDetalle("Envío de Ordenes");					
				}else{
					registroDetalleB9.setTipoOperacionDetalle("Cancelación de Ordenes");
				}
				// Only fills an emisor that is still null or blank, so the first row reaching here
				// sets it and later rows keep it. opRefDatos is the same object across fills.
				if(opRefDatos.getEmisor()==null || opRefDatos.getEmisor().equals("")){
					opRefDatos.setEmisor(registroDetalleB9.getEmisorDetalle().trim());//Emisor Detalle
				}
				strImporte = nf.format(Double.parseDouble(registroDetalleB9.getImporteDetalle()));
				
				data = new Object[]{strImporte,
						registroDetalleB9.getBeneficiarioDetalle(),
						registroDetalleB9.getTipoOperacionDetalle(),
						registroDetalleB9.getReferenciaDetalle(),
						registroDetalleB9.getFechaCaducidadDetalle()
				};
				model.addRow(data);
			}
			
			break;
		case 18:
			registroControl = layout.getLayuoutC().getRecControl();
			registroGlobal = layout.getLayuoutC().getRecGlobal();
			if (menu == 3) {
				// These slices run without a length check, so under menu 3 the secuencial needs at
				// least four characters and the global account at least twenty.
				registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().substring(2, 4));
				registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal().substring(13, 20));
				if(registroControl.getCaracteristicasArchivoControl().equals("0")){
					registroControl.setCaracteristicasArchivoControl("Modificable");
				}
				else{
					registroControl.setCaracteristicasArchivoControl("Solo Lectura");
				}
			}
			registros = layout.getLayuoutC().getRegistrosDetalle();
			model = (DefaultTableModel) table.getModel();
			
			for (int i = 0; i < registros.size(); i++) {
				registroDetalle = (RegistroDetalle)registros.get(i);
				strImporte = nf.format(Double.parseDouble(registroDetalle.getImporteAbono()));
				
				data = new Object[]{strImporte, 
							registroDetalle.getNoCuentaAbono(),
							registroDetalle.getReferenciaAlfanumericaAbono(), 
							registroDetalle.getBeneficiarioAbono(),
							registroDetalle.getDescripcionTefAbono().trim(),	
							registroDetalle.getInstruccionesAbono()
				};
				model.addRow(data);
			}
			
			break;
		}
	}
}
