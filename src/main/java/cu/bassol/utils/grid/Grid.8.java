package cu.bassol.utils.grid;
import cu.bassol.model.domiciliacion.DetalleDomiciliacion;
import cu.bassol.model.domiciliacion.Domiciliacion;
import cu.bassol.model.domiciliacion.EncabezadoDomiciliacion;
import cu.bassol.model.nomina.BaseFormatoC;
import cu.bassol.model.nomina.NominaBanamexD15;
import cu.bassol.model.nomina.RegistroDetalle;
import cu.bassol.model.nomina.RegistroDetalleD15;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.nomina.RegistrodeControlD15;
import cu.bassol.model.opreferenciadas.DatosGenerales;
import cu.bassol.model.opreferenciadas.OperacionesReferenciadasVO;
import cu.bassol.model.opreferenciadas.RegistroDetalleB9;
import cu.bassol.model.tarjetas.Tarjeta;
import cu.bassol.utils.EvalBanco;
import cu.bassol.utils.UtilString;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/*
 * Turns the rows of a table into the data records for domiciliation, card,
 * banamex payroll, referenced operations and TEF collection files.
 */
public class Grid extends JFrame implements TableModelListener,
		WindowListener {

	/**
	 * This field is reassigned by every builder, so it always points at the model of the table
	 * handled last.
	 */
	DefaultTableModel model;
	String values;
	/**
	 * These header holders start empty and are only read while building. They must be filled
	 * before the getData methods run, or the headers carry their initial values.
	 */
	RegistrodeControl registroControl = new RegistrodeControl();
	RegistroGlobal registroGlobal = new RegistroGlobal();
	EncabezadoDomiciliacion encabezadoDomi = new EncabezadoDomiciliacion();
	RegistrodeControlD15 globalD15 = new RegistrodeControlD15();
	DatosGenerales opRefDatos = new DatosGenerales();
	
	private Domiciliacion getDataDomiciliacion(JTable table, String campos[][]) {
		// unir el encaberzado con el detalle recorriendo uno por uno
		JTable tabla = table;
		ArrayList<DetalleDomiciliacion> detalles = new ArrayList<DetalleDomiciliacion>();
		model = (DefaultTableModel) table.getModel();
		// Only non-null cells are copied, so a null cell keeps whatever campos already held at
		// that position. campos must have at least as many rows and columns as the model, or
		// indexing fails. Each cell must be a String, or the cast throws.
		for (int i = 0; i < model.getRowCount(); i++) {
			for (int j = 0; j < model.getColumnCount(); j++) {
				values = (String) model.getValueAt(i, j);
				if (values != null) {
					campos[i][j] = values;
				}
			}
		}
		Domiciliacion domi = new Domiciliacion();
		DetalleDomiciliacion detalle = null;
		// encabezado
		domi.getEncabezado().setNumeroBloqueEncabezado(encabezadoDomi.getNumeroBloqueEncabezado());
		domi.getEncabezado().setFechaPresentacionEncabezado(encabezadoDomi.getFechaPresentacionEncabezado());
		domi.getEncabezado().setRazonSocialEmisorEncabezado(encabezadoDomi.getRazonSocialEmisorEncabezado());
		domi.getEncabezado().setRfcEmisorEncabezado(encabezadoDomi.getRfcEmisorEncabezado());
		domi.getEncabezado().setNumeroClienteEncabezado(encabezadoDomi.getNumeroClienteEncabezado());
		domi.getEncabezado().setSecuencialArchivo(encabezadoDomi.getSecuencialArchivo());
		// detalle
		for (int i = 0; i < model.getRowCount(); i++) {
			detalle = new DetalleDomiciliacion();
			detalle.setImporteOperacionDetalle(campos[i][0]);
			detalle.setImporteIvaOpercionDetalle(campos[i][1]);
			// The bank column is passed through the domiciliation bank lookup and is not stored as
			// typed.
			detalle.setBancoReceptorClienteDetalle(EvalBanco
					.getBancoDomi(campos[i][2]));
			detalle.setTipoCuentaClienteDetalle(campos[i][3]);
			detalle.setNumeroCuentaClienteDetalle(campos[i][4]);
			detalle.setNombreClienteDetalle(campos[i][5]);
			// The numeric reference, check digit, cut, authorization, original sequence and
			// payment indicator are fixed zero values. None of them come from the table.
			detalle.setReferenciaNumericaEmisorDetalle("0000000");
			detalle.setReferenciaServicioEmisorDetalle(campos[i][6]);
			detalle.setNombreTitularServicio(campos[i][7]);
			detalle.setReferenciaLeyendaEmisorDetalle(campos[i][8]);
			detalle.setDigitoVerificadorDetalle("00");
			detalle.setNumeroCorteDetalle("00");
			detalle.setAutorizacionBancoDetalle("000000");
			detalle.setSecuencialArchivoOriginalDetalle("00");
			detalle.setIndicadorPagoDetalle("0");
			// Application, due and settlement dates of every detail all take the header
			// presentation date.
			detalle.setFechaAplicacionDetalle(encabezadoDomi.getFechaPresentacionEncabezado());
			detalle.setFechaVencimientoDetalle(encabezadoDomi.getFechaPresentacionEncabezado());
			detalle.setFechaLiquidacionDetalle(encabezadoDomi.getFechaPresentacionEncabezado());
			detalles.add(detalle);
		}
		domi.setDetalles(detalles);
		return domi;
	}
	
	private List getDataTarjetas(JTable table, String campos[][]) {
		List registrosDetalle = new ArrayList();
		model = (DefaultTableModel) table.getModel();
		for (int i = 0; i < model.getRowCount(); i++) {
			for (int j = 0; j < model.getColumnCount(); j++) {
				values = (String) model.getValueAt(i, j);
				if (values != null) {
					campos[i][j] =  values;
				}
			}
		}
		Tarjeta detalle = null;
		for (int i = 0; i < model.getRowCount(); i++) {
			// The product code in column 0 is parsed on each comparison, so a null or non-numeric
			// code throws. Codes other than 1, 2 and 3 drop the row without error.
			if (new Integer(campos[i][0])==1) {
				// Product 1 fills only a subset of fields: no delivery type, CURP, contact data,
				// sex or beneficiary.
				detalle = new Tarjeta();
				detalle.setTipoProducto(campos[i][0]);
				detalle.setUnidadTrabajo(campos[i][2]);
				detalle.setTipoPersona(campos[i][3]);
				// trim() here, and on the beneficiary name for products 2 and 3, throws if that
				// cell is null.
				detalle.setNombreEmpleado(campos[i][4].trim());
				detalle.setFechaNacimiento(campos[i][7]);
				detalle.setCalleNumero(campos[i][9]);
				detalle.setColonia(campos[i][10]);
				detalle.setCp(campos[i][11]);
				detalle.setPoblacionDelegacion(campos[i][16]);
				detalle.setEstado(campos[i][17]);
				detalle.setNumeroTarjeta(campos[i][18]);
				detalle.setFormaPago(campos[i][19]);
				detalle.setAsignacionPago(campos[i][20]);
				detalle.setNacionalidad(campos[i][22]);
				registrosDetalle.add(detalle);
			}else if (new Integer(campos[i][0])==2) {
				detalle = new Tarjeta();
			    //DATOS DE LA PERSONA 
		        detalle.setTipoProducto(campos[i][0]);
		        detalle.setTipoEntrega(campos[i][1]);
		        detalle.setUnidadTrabajo(campos[i][2]);
		        detalle.setTipoPersona(campos[i][3]);
		        detalle.setNombreEmpleado(campos[i][4]);
		        detalle.setCurp(campos[i][5]);
		        detalle.setLugarNacimiento(campos[i][6]);
		        detalle.setFechaNacimiento(campos[i][7]);
		        detalle.setEdoCivil(campos[i][8]);
		        //DOMICILIO
		        detalle.setCalleNumero(campos[i][9]);
		        detalle.setColonia(campos[i][10]);
		        detalle.setCp(campos[i][11]);
		        detalle.setTelefono(campos[i][12]);
		        detalle.setTelefonoOficina(campos[i][13]);
		        detalle.setExt(campos[i][14]);
		        detalle.setEmail(campos[i][15]);
		        detalle.setPoblacionDelegacion(campos[i][16]);
		        detalle.setEstado(campos[i][17]);
		        //CAUTORIZACION               
		        detalle.setNumeroTarjeta(campos[i][18]);
		        detalle.setFormaPago(campos[i][19]);
		        detalle.setAsignacionPago(campos[i][20]);
		        detalle.setSexo(campos[i][21]);
		        detalle.setNacionalidad(campos[i][22]);
		        //DATOS BENEFICIARIO
		        detalle.setDatosBeneficiario(campos[i][23]);        
		        detalle.setNombreBeneficiario(campos[i][24].trim());
		        detalle.setParentesco(campos[i][25]);
		        detalle.setFechaNacimientoBeneficiario(campos[i][26]);
		        detalle.setCalleNumeroBeneficiario(campos[i][27]);
		        detalle.setColoniaBeneficiario(campos[i][28]);
		        detalle.setPoblacionDelegacionBeneficiario(campos[i][29]);
		        detalle.setCpBeneficiario(campos[i][30]);
		        detalle.setEstadoBeneficiario(campos[i][31]);
				registrosDetalle.add(detalle);
			}else if (new Integer(campos[i][0])==3) {
				detalle = new Tarjeta();
			    //DATOS DE LA PERSONA 
		        detalle.setTipoProducto(campos[i][0]);
		        detalle.setTipoEntrega(campos[i][1]);
		        detalle.setUnidadTrabajo(campos[i][2]);
		        detalle.setTipoPersona(campos[i][3]);
		        detalle.setNombreEmpleado(campos[i][4]);
		        detalle.setCurp(campos[i][5]);
		        detalle.setLugarNacimiento(campos[i][6]);
		        detalle.setFechaNacimiento(campos[i][7]);
		        detalle.setEdoCivil(campos[i][8]);
		        //DOMICILIO
		        detalle.setCalleNumero(campos[i][9]);
		        detalle.setColonia(campos[i][10]);
		        detalle.setCp(campos[i][11]);
		        detalle.setTelefono(campos[i][12]);
		        detalle.setTelefonoOficina(campos[i][13]);
		        detalle.setExt(campos[i][14]);
		        detalle.setEmail(campos[i][15]);
		        detalle.setPoblacionDelegacion(campos[i][16]);
		        detalle.setEstado(campos[i][17]);
		        //CAUTORIZACION               
		        detalle.setNumeroTarjeta(campos[i][18]);
		        detalle.setFormaPago(campos[i][19]);
		        detalle.setAsignacionPago(campos[i][20]);
		        detalle.setSexo(campos[i][21]);
		        detalle.setNacionalidad(campos[i][22]);
		        //DATOS BENEFICIARIO
		        detalle.setDatosBeneficiario(campos[i][23]);        
		        detalle.setNombreBeneficiario(campos[i][24].trim());
		        detalle.setParentesco(campos[i][25]);
		        detalle.setFechaNacimientoBeneficiario(campos[i][26]);
		        detalle.setCalleNumeroBeneficiario(campos[i][27]);
		        detalle.setColoniaBeneficiario(campos[i][28]);
		        detalle.setPoblacionDelegacionBeneficiario(campos[i][29]);
		        detalle.setCpBeneficiario(campos[i][30]);
		        detalle.setEstadoBeneficiario(campos[i][31]);
				registrosDetalle.add(detalle);
			}
		}
		return  registrosDetalle;
	}

	private NominaBanamexD15 getDataNominaBanamex(JTable table, String campos[][]) {
		// unir el encaberzado con el detalle recorriendo uno por uno
		ArrayList<RegistroDetalleD15> detalles = new ArrayList<RegistroDetalleD15>();
		model = (DefaultTableModel) table.getModel();
		for (int i = 0; i < model.getRowCount(); i++) {
			for (int j = 0; j < model.getColumnCount(); j++) {
				values = (String) model.getValueAt(i, j);
				if (values != null) {
					campos[i][j] = values;
				}
			}
		}
		NominaBanamexD15 nomina = new NominaBanamexD15();
		RegistroDetalleD15 detalle = null;
		// encabezado
		nomina.getRecControl().setDescripcionArchivoControl(UtilString.rellenaEspacios(globalD15.getDescripcionArchivoControl(),20,2));
		nomina.getRecControl().setNumeroIdentificacionClienteControl(UtilString.rellenaCeros(globalD15.getNumeroIdentificacionClienteControl(),12,1));
		nomina.getRecControl().setFechaPagoControl(globalD15.getFechaPagoControl());
		nomina.getRecControl().setSecuencialArchivoControl(UtilString.rellenaCeros(globalD15.getSecuencialArchivoControl(),4,1));
		nomina.getRecControl().setRazonSocialControl(UtilString.rellenaEspacios(globalD15.getRazonSocialControl(),36,2));
		// The record type, nature "15", layout "D" and charge type are fixed for this payroll file
		// and are not taken from the header data.
		nomina.getRecControl().setTipoRegistroControl("1");
		nomina.getRecControl().setNaturalezaArchvioControl("15");
		nomina.getRecControl().setVersionLayoutControl("D");
		nomina.getRecControl().setTipoCargoControl("01");
		//global
		nomina.getRecGlobal().setTipoRegistroGlobal("2");
		nomina.getRecGlobal().setTipoOperacionGlobal("1");
		nomina.getRecGlobal().setClaveMonedaGlobal("001");
		nomina.getRecGlobal().setTipoCuentaGlobal("01");
		nomina.getRecGlobal().setNoCuentaGlobal(UtilString.rellenaCeros(globalD15.getNumeroCuentaControl(),20,1));
		//detalle
		for (int i = 0; i < model.getRowCount(); i++) {
			detalle = new RegistroDetalleD15();
			detalle.setMetodoPagoDetalle(EvalBanco.getMetodoPagoD15(campos[i][0]));
			detalle.setTipoPagoDetalle(EvalBanco.getTipoPagoD15(campos[i][1]));
			detalle.setImporteDetalle(campos[i][2]);
			// A null IVA cell falls back to an empty value passed with width 8, so the field is
			// never left null.
			if (campos[i][3] != null) {
				detalle.setIvaImporteDetalle(campos[i][3]);
			} else {
				detalle.setIvaImporteDetalle(UtilString.rellenaCeros(new String(),8,1));
			}
			detalle.setTipoCuentaAbonoDetalle(EvalBanco.getTipoCuentaAbonoD15(campos[i][4]));  
			String cuenta = null;
			// For method "003" a 20-character account is kept as it is. Any other length is built
			// as 9 zeros, a 4-wide piece and 7 zeros, which is 20 characters when the middle piece
			// comes back 4 long. A null account cell throws on length().
			if(detalle.getMetodoPagoDetalle().equals("003")){
				if(campos[i][5].length()==20){
					detalle.setNoCuentaAbonoDetalle(campos[i][5]);
				}else{
					cuenta = "000000000"+UtilString.rellenaCeros(campos[i][5],4,1)+"0000000";
					detalle.setNoCuentaAbonoDetalle(cuenta);
				}
			}else{	
				detalle.setNoCuentaAbonoDetalle(UtilString.rellenaCeros(campos[i][5],20,1));
			}
			detalle.setReferenciaPagoDetalle(UtilString.rellenaEspacios(campos[i][6],16,2));
			detalle.setBeneficiarioDetalle(UtilString.rellenaEspacios(campos[i][7],55,2));
			// A null RFC or second reference is replaced by an empty value of the same width, so
			// the record keeps its field lengths.
			if (campos[i][8] != null) {
				detalle.setRfcDetalle(UtilString.rellenaEspacios(campos[i][8],14,2));
			} else {
				detalle.setRfcDetalle(UtilString.rellenaEspacios(new String(),14,2));
			}
			detalle.setReferenciaDetalleUno(UtilString.rellenaEspacios(campos[i][9],35,2));
			if (campos[i][10] != null) {
				detalle.setReferenciaDetalleDos(UtilString.rellenaEspacios(campos[i][10],35,2));
			} else {
				detalle.setReferenciaDetalleDos(UtilString.rellenaEspacios("",35,2));
			} 
			// A null or empty bank cell gives the fixed key "0000", and only a non-empty one goes
			// through the bank lookup.
			if (campos[i][11] != null) {
				if(campos[i][11].equals("")){
					detalle.setClaveBancoDetalle("0000");
				}else{
					detalle.setClaveBancoDetalle(UtilString.rellenaCeros(EvalBanco.getBanco(campos[i][11]),4,1));
				}
			}else {
				detalle.setClaveBancoDetalle("0000");
			}
			// A null or empty term gives "00", and any other value is passed with width 2.
			if (campos[i][12] != null) {
				if(campos[i][12].length()>0){
					detalle.setPlazoDetalle(UtilString.rellenaCeros(campos[i][12],2,1));
				}else{
					detalle.setPlazoDetalle("00");
				}
			} else {
				detalle.setPlazoDetalle("00");
			}
			detalles.add(detalle);
		}
		nomina.setRegistrosDetalle(detalles);
		return nomina;
	}
	
	private OperacionesReferenciadasVO getDataReferenciadas(JTable table, String campos[][]) {
		// unir el encaberzado con el detalle recorriendo uno por uno
		ArrayList<RegistroDetalleB9> detallesB = new ArrayList<RegistroDetalleB9>();
		model = (DefaultTableModel) table.getModel();
		for (int i = 0; i < model.getRowCount(); i++) {
			for (int j = 0; j < model.getColumnCount(); j++) {
				values = (String) model.getValueAt(i, j);
				if (values != null) {
					campos[i][j] = values;
				}
			}
		}
		OperacionesReferenciadasVO rec = new OperacionesReferenciadasVO();
		RegistroDetalleB9 detalleB9 = null;
		// encabezado
		rec.getRecControl().setNumeroIdentificacionClienteControl(UtilString.rellenaCeros(opRefDatos.getNumeroCliente(),12,1));
		rec.getRecControl().setFechaPagoControl(opRefDatos.getFechaPago());
		rec.getRecControl().setSecuencialArchivoControl(UtilString.rellenaCeros(opRefDatos.getSecuencialArchivo(),4,1));
		rec.getRecControl().setNombreEmpresaControl(UtilString.rellenaEspacios(opRefDatos.getRazonSocial(),36,2));
		// The labels are matched exactly, accent included, so only "Mismo Día" gets the "//MD"
		// prefix. The prefix takes 4 of the 20 description characters, leaving 16 for the text. A
		// null label throws here.
		if(opRefDatos.getAplicacionArchivo().equals("Mismo Día")){
			rec.getRecControl().setDescripcionArchivoControl(UtilString.rellenaEspacios("//MD"+opRefDatos.getDescripcionArchivo(),20,2));
		}else{
			rec.getRecControl().setDescripcionArchivoControl(UtilString.rellenaEspacios(opRefDatos.getDescripcionArchivo(),20,2));
		}
		// Only the exact label "Solo Lectura" marks the file read-only ("1"), and every other
		// value gives "0".
		if(opRefDatos.getCaracteristicasArchivo().equals("Solo Lectura")){
			rec.getRecControl().setCaracteristicasArchivoControl("1");
		}else{
			rec.getRecControl().setCaracteristicasArchivoControl("0");
		}
		//global
		rec.getRecGlobal().setNoSucursalGlobal(UtilString.rellenaCeros(opRefDatos.getNoSucursal(),4,1));
		rec.getRecGlobal().setNoCuentaGlobal(UtilString.rellenaCeros(opRefDatos.getNoCuenta(),20,1));
		//detalle
		for (int i = 0; i < model.getRowCount(); i++) {
			detalleB9 = new RegistroDetalleB9();
			// Record type, operation, destination branch, bank, currency and status are fixed for
			// every referenced detail. Only amount, beneficiary, order type, reference and expiry
			// come from the table.
			detalleB9.setTiporegistroDetalle("3");
			detalleB9.setTipoOperacionDetalle("07");
			detalleB9.setSucursalDestinoDetalle("0870");
			detalleB9.setBancoDetalle("0002");
			detalleB9.setMonedaDetalle("001");
			detalleB9.setEstatusDetalle("99");
			detalleB9.setEmisorDetalle(UtilString.rellenaEspacios(opRefDatos.getEmisor(),16,2));
			// The amount goes through inmporteToCharInPoint, while the other text columns are
			// passed with fixed widths.
			detalleB9.setImporteDetalle(UtilString.inmporteToCharInPoint(campos[i][0]));
			detalleB9.setBeneficiarioDetalle(UtilString.rellenaEspacios(campos[i][1],55,2));
			String tipoO = campos[i][2];
			// Only the exact text "Envío de Ordenes" gives order type "1". Any other value,
			// including a misspelling, becomes "2", and a null cell throws.
			if(tipoO.equals("Envío de Ordenes"))
				detalleB9.setTipoOrden("1");
			else
				detalleB9.setTipoOrden("2");
			detalleB9.setReferenciaDetalle(UtilString.rellenaEspacios(campos[i][3],20,2));
			detalleB9.setFechaCaducidadDetalle(campos[i][4]);
			detallesB.add(detalleB9);
		}
		rec.setRegistrosDetalle(detallesB);
		return rec;
	}
	
	private BaseFormatoC getTefCobros(JTable table, String campos[][]) {
		BaseFormatoC data = null;
		// unir el encaberzado con el detalle recorriendo uno por uno
		ArrayList<RegistroDetalle> detallesB = new ArrayList<RegistroDetalle>();
		model = (DefaultTableModel) table.getModel();
		for (int i = 0; i < model.getRowCount(); i++) {
			for (int j = 0; j < model.getColumnCount(); j++) {
				values = (String) model.getValueAt(i, j);
				if (values != null) {
					campos[i][j] = values;
				}
			}
		}
		BaseFormatoC rec = new BaseFormatoC();
		RegistroDetalle detallec4 = null;
		//container de control
		rec.getRecControl().setTipoRegistroControl("1");
        rec.getRecControl().setNumeroIdentificacionClienteControl(UtilString.rellenaCeros(registroControl.getNumeroIdentificacionClienteControl(),12,1));
        rec.getRecControl().setFechaPagoControl(registroControl.getFechaPagoControl());
        rec.getRecControl().setSecuencialArchivoControl(UtilString.rellenaCeros(registroControl.getSecuencialArchivoControl(),4,1));
        rec.getRecControl().setNombreEmpresaControl(UtilString.rellenaEspacios(registroControl.getNombreEmpresaControl(),36,2));
        rec.getRecControl().setDescripcionArchivoControl(UtilString.rellenaEspacios(registroControl.getDescripcionArchivoControl(),20,2));
        rec.getRecControl().setNaturalezaArchvioControl("04");
        rec.getRecControl().setInstruccionesOrdenesPagoControl(UtilString.rellenaEspacios("",40,1));
        rec.getRecControl().setVersionLayoutControl("C");
        rec.getRecControl().setVolumenControl("0");
        // The read-only flag follows the same exact "Solo Lectura" match as for referenced
        // operations, and a null value throws.
        if(registroControl.getCaracteristicasArchivoControl().equals("Solo Lectura"))
			rec.getRecControl().setCaracteristicasArchivoControl("1");
		else
			rec.getRecControl().setCaracteristicasArchivoControl("0");
		//container global
        rec.getRecGlobal().setTipoRegistroGlobal("2");
		rec.getRecGlobal().setTipoOperacionGlobal("0");
		rec.getRecGlobal().setClaveMonedaGlobal("001"); 
		rec.getRecGlobal().setTipoCuentaGlobal("01");
		rec.getRecGlobal().setNoSucursalGlobal(UtilString.rellenaCeros(registroGlobal.getNoSucursalGlobal(),4,1));
		rec.getRecGlobal().setNoCuentaGlobal(UtilString.rellenaCeros(registroGlobal.getNoCuentaGlobal(),20,1));
		rec.getRecGlobal().setFillerGlobal(UtilString.rellenaEspacios("",20,1));
		//detalle
		for (int i = 0; i < model.getRowCount(); i++) {
			detallec4 = new RegistroDetalle();
			detallec4.setTipoRegistroAbono("3");
			detallec4.setTipoOperacionAbono("1");
			detallec4.setClaveMonedaAbono("001");
			detallec4.setImporteAbono(campos[i][0]);
			detallec4.setTipoCuentaAbono("Cheques");
			// The same account column fills both the full account and the account number.
			detallec4.setCuentaCompletaAbono(campos[i][1]);
			detallec4.setNoCuentaAbono(campos[i][1]);
			detallec4.setReferenciaAlfanumericaAbono(UtilString.rellenaEspacios(campos[i][2],40,2));
			detallec4.setBeneficiarioAbono(UtilString.rellenaEspacios(campos[i][3],55,2));
			// Instructions come from column 5 and the TEF description from column 4, the reverse
			// of their order in the setters.
			detallec4.setInstruccionesAbono(UtilString.rellenaEspacios(campos[i][5],40,2));
			detallec4.setDescripcionTefAbono(UtilString.rellenaEspacios(campos[i][4],24,2));
			detallec4.setClaveBancoAbono("0000");
			detallec4.setReferenciaNumericaAbono("0000000"); 
			// Every detail is set to account type "Cheques" and term "Mismo Día" whatever the row
			// holds.
			detallec4.setPlazoAbono("Mismo Día");
			detallesB.add(detallec4);
		}
		// Only the totals record type and currency are set here. Its other fields keep whatever
		// BaseFormatoC gives them.
		rec.getRecTotal().setTipoRegistroTotales("4");
			rec.getRecTotal().setClaveMonedaTotales("001");
		rec.setRegistrosDetalle(detallesB);
		return rec;
	}
	}
