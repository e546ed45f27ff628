/*
 * Converts payment layout models held in a RespuestaValidaLayout from one format to another. With
 * origin 1 it reads the D15 layout and builds a BaseFormatoC from its three detail lists. With
 * origins 2, 3, 4, 6 and 7 it reads the C layout and either builds a D15 layout, builds a B9
 * OperacionesReferenciadasVO, or restamps the C layout's nature code. Results are written back
 * onto the same response object, which is returned. The three helper methods map account codes to
 * descriptive names, cut account numbers out of fixed-width strings, and test beneficiary names
 * for separators.
 */
package cu.bassol.vista.convertir;

import cu.bassol.model.nomina.BaseFormatoC;
import cu.bassol.model.nomina.NominaBanamexD15;
import cu.bassol.model.nomina.RegistroDetalle;
import cu.bassol.model.nomina.RegistroDetalleD15;
import cu.bassol.model.opreferenciadas.OperacionesReferenciadasVO;
import cu.bassol.model.opreferenciadas.RegistroDetalleB9;
import cu.bassol.utils.Fecha;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.ValidaForma;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JTextField;

/**
 * Instances keep state between calls in refNumerica, which only an origin-1 conversion resets and
 * sets, so a shared instance keeps the last origin-1 result until the next one.
 */
public class ConvierteLayout {
	
	/**
	 * True when the numeric reference of any interbank record of the last origin-1 conversion is
	 * not numeric.
	 */
	private boolean refNumerica = false;
	
	/**
	 * Dispatches on origenLayout first and on destinoLayout only for origins 2 to 7. Any other
	 * origin returns the layout untouched. Substring calls throughout assume fixed-width source
	 * fields, so any field shorter than the cut it gets throws StringIndexOutOfBoundsException and
	 * no partial result is stored.
	 */
	public RespuestaValidaLayout convierteFormatos(RespuestaValidaLayout layout, int origenLayout, int destinoLayout){
		BaseFormatoC layoutC = null;
		switch(origenLayout){
			case 1: {
				NominaBanamexD15 layoutD15 = layout.getLayoutD15();
				layoutC = new BaseFormatoC();
				layoutC.getRecControl().setNumeroIdentificacionClienteControl(layoutD15.getRecControl().getNumeroIdentificacionClienteControl());
				// Swaps the first and last two-character groups of the six-character date, so
				// "123456" becomes "563412"; the reverse conversion below applies the same swap.
				layoutC.getRecControl().setFechaPagoControl(layoutD15.getRecControl().getFechaPagoControl().substring(4,6)+layoutD15.getRecControl().getFechaPagoControl().substring(2,4)+layoutD15.getRecControl().getFechaPagoControl().substring(0,2));
				layoutC.getRecControl().setSecuencialArchivoControl(layoutD15.getRecControl().getSecuencialArchivoControl());
				layoutC.getRecControl().setNombreEmpresaControl(layoutD15.getRecControl().getNombreEmpresaControl());
				layoutC.getRecControl().setDescripcionArchivoControl(layoutD15.getRecControl().getDescripcionArchivoControl().trim());
				layoutC.getRecControl().setInstruccionesOrdenesPagoControl(new String());
				layoutC.getRecControl().setTipoRegistroControl("1");
				layoutC.getRecControl().setVersionLayoutControl("C");
				layoutC.getRecControl().setVolumenControl("0");
				layoutC.getRecControl().setCaracteristicasArchivoControl("1");
				
				layoutC.getRecGlobal().setImporteGlobal(layoutD15.getRecGlobal().getImporteGlobal());
				// The global account string must hold at least 20 characters: characters 9 to 12
				// become the four-character branch and 13 to 19 the seven-character account.
				layoutC.getRecGlobal().setNoSucursalGlobal(layoutD15.getRecGlobal().getNoCuentaGlobal().substring(9,13));
				layoutC.getRecGlobal().setNoCuentaGlobal(layoutD15.getRecGlobal().getNoCuentaGlobal().substring(13,20));
				
				List registrosDetalleCBanamex = new ArrayList();
				RegistroDetalle registroDetalleCBanamex = null;
				RegistroDetalleD15 registroDetalleDBanamex = null;
				// Each Banamex record is mapped into a new C detail record with the fixed record
				// type "3", operation "0" and currency "001".
				for(int i=0; i<layoutD15.getRegistrosDetalleBanamex().size(); i++){
					registroDetalleCBanamex = new RegistroDetalle();
					registroDetalleDBanamex = new RegistroDetalleD15();
					registroDetalleDBanamex = (RegistroDetalleD15)layoutD15.getRegistrosDetalleBanamex().get(i);
					
					registroDetalleCBanamex.setTipoRegistroAbono("3");
					registroDetalleCBanamex.setTipoOperacionAbono("0");
					registroDetalleCBanamex.setClaveMonedaAbono("001");
					registroDetalleCBanamex.setImporteAbono(registroDetalleDBanamex.getImporteDetalle());
					registroDetalleCBanamex.setTipoCuentaAbono(registroDetalleDBanamex.getTipoCuentaAbonoDetalle());
					registroDetalleCBanamex.setCuentaCompletaAbono(registroDetalleDBanamex.getNoCuentaAbonoDetalle());
					// Type "40" is rewritten to "01", and the account is rebuilt from characters 8
					// to 18 (11 characters), passed to rellenaCeros with width 20.
					if (registroDetalleCBanamex.getTipoCuentaAbono().equals("40")){
						registroDetalleCBanamex.setTipoCuentaAbono("01");
						registroDetalleCBanamex.setCuentaCompletaAbono(UtilString.rellenaCeros(registroDetalleDBanamex.getNoCuentaAbonoDetalle().substring(8, 19),20,1));
					}
					// Keeps only the first 10 characters of the payment reference, so that source
					// field needs at least 10.
					registroDetalleCBanamex.setReferenciaAlfanumericaAbono(registroDetalleDBanamex.getReferenciaPagoDetalle().substring(0,10));
					// Commas and slashes become spaces before trimming, so "A,B/C" turns into "A B
					// C".
					registroDetalleCBanamex.setBeneficiarioAbono(registroDetalleDBanamex.getBeneficiarioDetalle().replace(",", " ").replace("/", " ").trim());
					registroDetalleCBanamex.setDescripcionTefAbono(new String());
					registroDetalleCBanamex.setReferenciaNumericaAbono(registroDetalleDBanamex.getReferenciaDetalleUno().substring(0,7));
					registroDetalleCBanamex.setClaveBancoAbono(registroDetalleDBanamex.getClaveBancoDetalle());
					registroDetalleCBanamex.setPlazoAbono(registroDetalleDBanamex.getPlazoDetalle());
					registroDetalleCBanamex.setInstruccionesAbono(new String());
					registrosDetalleCBanamex.add(registroDetalleCBanamex);
				}
				
				List registrosDetalleCInterbancario = new ArrayList();
				RegistroDetalle registroDetalleCInterbancario = null;
				RegistroDetalleD15 registroDetalleDInterbancario = null;
				// A throwaway text field carries each reference so that ValidaForma.validaCampos,
				// which takes field and rule pairs, can check it as numeric.
				JTextField refNum = new JTextField();
				ValidaForma valida = new ValidaForma();
				cu.bassol.utils.Error validacion;
				// Reset before the interbank loop; without it a reused instance would report a
				// failure from an earlier conversion.
				refNumerica = false;
				for(int i=0; i<layoutD15.getRegistrosDetalleInterbancario().size(); i++){
					registroDetalleCInterbancario = new RegistroDetalle();
					registroDetalleDInterbancario = new RegistroDetalleD15();
					registroDetalleDInterbancario = (RegistroDetalleD15)layoutD15.getRegistrosDetalleInterbancario().get(i);
					registroDetalleCInterbancario.setTipoRegistroAbono("3");
					registroDetalleCInterbancario.setTipoOperacionAbono("0");
					registroDetalleCInterbancario.setClaveMonedaAbono("001");
					registroDetalleCInterbancario.setImporteAbono(registroDetalleDInterbancario.getImporteDetalle());
					registroDetalleCInterbancario.setTipoCuentaAbono(registroDetalleDInterbancario.getTipoCuentaAbonoDetalle());
					// Unlike the Banamex loop, type "40" here changes only the type code; the
					// account number is copied unchanged.
					if (registroDetalleDInterbancario.getTipoCuentaAbonoDetalle().equals("40")){
						registroDetalleCInterbancario.setTipoCuentaAbono("01");
					}
					registroDetalleCInterbancario.setCuentaCompletaAbono(registroDetalleDInterbancario.getNoCuentaAbonoDetalle());
					// The references are crossed compared with the Banamex mapping: the
					// alphanumeric reference comes from reference one, and the numeric reference
					// from the payment reference.
					registroDetalleCInterbancario.setReferenciaAlfanumericaAbono(registroDetalleDInterbancario.getReferenciaDetalleUno());
					registroDetalleCInterbancario.setBeneficiarioAbono(registroDetalleDInterbancario.getBeneficiarioDetalle());
					// The first 7 characters of the payment reference are trimmed and passed to
					// rellenaCeros with width 7, so a source like "12  " is trimmed to "12" before
					// padding.
					registroDetalleCInterbancario.setReferenciaNumericaAbono(UtilString.rellenaCeros(registroDetalleDInterbancario.getReferenciaPagoDetalle().substring(0,7).trim(),7,1));
					refNum.setText(registroDetalleCInterbancario.getReferenciaNumericaAbono());
					validacion = valida.validaCampos(new Object[][] {
							{refNum, "Referencia Numerica:numerico:1"}});
					// Once one interbank record fails, the flag stays set for the layout.
					if(validacion.getError()){
						refNumerica = true;
					}
					registroDetalleCInterbancario.setClaveBancoAbono(registroDetalleDInterbancario.getClaveBancoDetalle());
					registroDetalleCInterbancario.setPlazoAbono(registroDetalleDInterbancario.getPlazoDetalle());
					registroDetalleCInterbancario.setInstruccionesAbono(new String());
					registrosDetalleCInterbancario.add(registroDetalleCInterbancario);
				}
				
				List registrosDetalleCOrdenPago = new ArrayList();
				RegistroDetalle registroDetalleCOrdenPago = null;
				RegistroDetalleD15 registroDetalleDOrdenPAgo = null;
				
				// Order-of-payment records are mapped like Banamex records, but with no type-40
				// rewrite and no TEF description set.
				for(int i=0; i<layoutD15.getRegistrosDetalleOrdenPago().size(); i++){
					registroDetalleCOrdenPago = new RegistroDetalle();
					registroDetalleDOrdenPAgo = new RegistroDetalleD15();
					registroDetalleDOrdenPAgo = (RegistroDetalleD15)layoutD15.getRegistrosDetalleOrdenPago().get(i);
					registroDetalleCOrdenPago.setTipoRegistroAbono("3");
					registroDetalleCOrdenPago.setTipoOperacionAbono("0");
					registroDetalleCOrdenPago.setClaveMonedaAbono("001");
					registroDetalleCOrdenPago.setImporteAbono(registroDetalleDOrdenPAgo.getImporteDetalle());
					registroDetalleCOrdenPago.setTipoCuentaAbono(registroDetalleDOrdenPAgo.getTipoCuentaAbonoDetalle());
					registroDetalleCOrdenPago.setCuentaCompletaAbono(registroDetalleDOrdenPAgo.getNoCuentaAbonoDetalle());
					registroDetalleCOrdenPago.setReferenciaAlfanumericaAbono(registroDetalleDOrdenPAgo.getReferenciaPagoDetalle().substring(0,10));
					registroDetalleCOrdenPago.setBeneficiarioAbono(registroDetalleDOrdenPAgo.getBeneficiarioDetalle().replace(",", " ").replace("/", " ").trim());
					registroDetalleCOrdenPago.setReferenciaNumericaAbono(registroDetalleDOrdenPAgo.getReferenciaDetalleUno().substring(0,7));
					registroDetalleCOrdenPago.setClaveBancoAbono(registroDetalleDOrdenPAgo.getClaveBancoDetalle());
					registroDetalleCOrdenPago.setPlazoAbono(registroDetalleDOrdenPAgo.getPlazoDetalle());
					registroDetalleCOrdenPago.setInstruccionesAbono(new String());
					registrosDetalleCOrdenPago.add(registroDetalleCOrdenPago);
				}
				// The three lists stay separate in the C layout, whereas conversions out of C
				// below read the single getRegistrosDetalle list.
				layoutC.setRegistrosDetalleBanamex(registrosDetalleCBanamex);
				layoutC.setRegistrosDetalleInterbancario(registrosDetalleCInterbancario);
				layoutC.setRegistrosDetalleOrdenPago(registrosDetalleCOrdenPago);
				layoutC.setRecTotal(layoutD15.getRecTotal());
				layout.setLayuoutC(layoutC);
				// Copies the flag set in the interbank loop into the response so the caller can
				// react to a non-numeric reference.
				layout.setReferenciaNumerica(refNumerica);
			break;
			}
			
			case 2:		//Interbancario
			case 3:		//Banamex
			case 4:		//Nomina Interbancaria
			case 6:		//Proveedores Interbancario
			case 7:		//Multipagos
				// The C layout read here is the same object that destinations 2 to 7 modify in
				// place and that is stored back at the end of this case.
				layoutC = layout.getLayuoutC();
				RegistroDetalle registroDetalleC = null;
				// Destination 1 builds a D15 layout and 17 builds a B9 layout. Destinations 2, 4,
				// 6 and 7 only set a nature code on the C layout. Destination 3 sets a code and
				// may also filter records.
				switch(destinoLayout){
					case 1:		//D15
						NominaBanamexD15 layoutD15 = new NominaBanamexD15();
						layoutD15.getRecControl().setTipoRegistroControl(layoutC.getRecControl().getTipoRegistroControl());
						layoutD15.getRecControl().setNumeroIdentificacionClienteControl(layoutC.getRecControl().getNumeroIdentificacionClienteControl());
						layoutD15.getRecControl().setFechaPagoControl(layoutC.getRecControl().getFechaPagoControl().substring(4,6)+layoutC.getRecControl().getFechaPagoControl().substring(2,4)+layoutC.getRecControl().getFechaPagoControl().substring(0,2));
						// Keeps characters 2 and 3 of the sequence, so the source sequence needs
						// at least four characters.
						layoutD15.getRecControl().setSecuencialArchivoControl(layoutC.getRecControl().getSecuencialArchivoControl().substring(2,4));
						layoutD15.getRecControl().setRazonSocialControl(layoutC.getRecControl().getNombreEmpresaControl());
						layoutD15.getRecControl().setDescripcionArchivoControl(layoutC.getRecControl().getDescripcionArchivoControl().trim());
						// The nature code follows the origin: 2 gives "07", 3 "05", 4 "11", 6
						// "12", 7 "06", the same codes the C-to-C destinations below stamp.
						switch(origenLayout){
							case 2:
								layoutD15.getRecControl().setNaturalezaArchvioControl("07");
							break;
							case 3:
								layoutD15.getRecControl().setNaturalezaArchvioControl("05");
							break;
							case 4:
								layoutD15.getRecControl().setNaturalezaArchvioControl("11");
							break;
							case 6:
								layoutD15.getRecControl().setNaturalezaArchvioControl("12");
							break;
							case 7:
								layoutD15.getRecControl().setNaturalezaArchvioControl("06");
							break;
						}
						// Joins the branch with characters 13 to 19 of the global account, which
						// must therefore be at least 20 characters long.
						layoutD15.getRecControl().setNumeroCuentaControl(layoutC.getRecGlobal().getNoSucursalGlobal()+layoutC.getRecGlobal().getNoCuentaGlobal().substring(13,20));
						
						List registrosDetalleD15 = new ArrayList();
						registroDetalleC = null;
						RegistroDetalleD15 registroDetalleD = null;
						// Every C record yields one D15 record tagged "Nómina"; the origin decides
						// how method, account and references are filled.
						for(int i=0; i<layoutC.getRegistrosDetalle().size(); i++){
							registroDetalleC = new RegistroDetalle();
							registroDetalleD = new RegistroDetalleD15();
							registroDetalleC = (RegistroDetalle)layoutC.getRegistrosDetalle().get(i);
							registroDetalleD.setTipoPagoDetalle("Nómina");
							registroDetalleD.setImporteDetalle(registroDetalleC.getImporteAbono());
							String beneficiario = registroDetalleC.getBeneficiarioAbono();
							StringTokenizer tokens = null;
							String nombre = "";
							String materno = " ";
							String paterno = " ";
							int j = 0;							
							switch(origenLayout){
								case 2:
								case 4:
								case 6:
									registroDetalleD.setMetodoPagoDetalle("Interbancario");
									registroDetalleD.setTipoCuentaAbonoDetalle(evalTipoCuenta("Interbancario",registroDetalleC.getTipoCuentaAbono()));
									// evalNumeroCuenta receives the descriptive type just stored,
									// not the raw code, so the type must be set first. An unmapped
									// code yields a null type, and evalNumeroCuenta then throws on
									// it.
									registroDetalleD.setNoCuentaAbonoDetalle(evalNumeroCuenta(registroDetalleD.getTipoCuentaAbonoDetalle(),registroDetalleC.getNoCuentaAbono()));
									registroDetalleD.setReferenciaPagoDetalle(registroDetalleC.getReferenciaNumericaAbono());
									// Requires an alphanumeric reference of at least 35
									// characters.
									registroDetalleD.setReferenciaDetalleUno(registroDetalleC.getReferenciaAlfanumericaAbono().substring(0,35));
									registroDetalleD.setPlazoDetalle(registroDetalleC.getPlazoAbono());
									registroDetalleD.setBeneficiarioDetalle(registroDetalleC.getBeneficiarioAbono());
								break;
								case 3:
									registroDetalleD.setMetodoPagoDetalle("Banamex");
									registroDetalleD.setTipoCuentaAbonoDetalle(evalTipoCuenta("Banamex",registroDetalleC.getTipoCuentaAbono()));
									registroDetalleD.setNoCuentaAbonoDetalle(evalNumeroCuenta(registroDetalleD.getTipoCuentaAbonoDetalle(),registroDetalleC.getNoCuentaAbono()));
									// For Banamex origin the payment reference is the first 10
									// alphanumeric characters, and reference one is the first 35
									// characters of the instructions.
									registroDetalleD.setReferenciaPagoDetalle(registroDetalleC.getReferenciaAlfanumericaAbono().substring(0,10));
									registroDetalleD.setReferenciaDetalleUno(registroDetalleC.getInstruccionesAbono().substring(0,35));
									registroDetalleD.setPlazoDetalle("00");
									beneficiario = registroDetalleC.getBeneficiarioAbono();
									// Splits the name on whitespace. The first token is the given
									// name, the second goes to paterno, and the rest are appended
									// without spaces to materno. "A B C D" gives "A,B/CD", while a
									// single token "A" gives "A, / " because paterno and materno
									// start as a space.
									tokens = new StringTokenizer(beneficiario);
									nombre = "";
									materno = " ";
									paterno = " ";
									j = 0;
									while(tokens.hasMoreTokens()) {
										++j;
										switch(j){			
											case 1:nombre = tokens.nextToken();
											break;
											case 2:paterno = tokens.nextToken();
											break;
											default:materno = (materno.trim()+tokens.nextToken());
											break;
										}
									}
									registroDetalleD.setBeneficiarioDetalle(nombre+","+paterno+"/"+materno);
								break;
								case 7:
									// Multipayment records choose the method per record. Codes
									// "01" and "03" are Banamex and "04" is Orden de Pago; any
									// other code leaves method, type and account unset.
									if(registroDetalleC.getTipoCuentaAbono().equals("01")){
										registroDetalleD.setMetodoPagoDetalle("Banamex");
										registroDetalleD.setTipoCuentaAbonoDetalle(evalTipoCuenta("Banamex", registroDetalleC.getTipoCuentaAbono()));
										registroDetalleD.setNoCuentaAbonoDetalle(evalNumeroCuenta(registroDetalleD.getTipoCuentaAbonoDetalle(), registroDetalleC.getNoCuentaAbono()));
									}
									if(registroDetalleC.getTipoCuentaAbono().equals("03")){
										registroDetalleD.setMetodoPagoDetalle("Banamex");
										registroDetalleD.setTipoCuentaAbonoDetalle(evalTipoCuenta("Banamex", registroDetalleC.getTipoCuentaAbono()));
										registroDetalleD.setNoCuentaAbonoDetalle(evalNumeroCuenta(registroDetalleD.getTipoCuentaAbonoDetalle(), registroDetalleC.getNoCuentaAbono()));
									}
									if(registroDetalleC.getTipoCuentaAbono().equals("04")){
										registroDetalleD.setMetodoPagoDetalle("Orden de Pago");
										registroDetalleD.setTipoCuentaAbonoDetalle(evalTipoCuenta("Orden de Pago", registroDetalleC.getTipoCuentaAbono()));
										registroDetalleD.setNoCuentaAbonoDetalle(evalNumeroCuenta(registroDetalleD.getTipoCuentaAbonoDetalle(), registroDetalleC.getNoCuentaAbono()));
									}	
									registroDetalleD.setReferenciaPagoDetalle(registroDetalleC.getReferenciaAlfanumericaAbono().substring(0, 10));
									// This cut takes 25 characters of instructions, where origin 3
									// takes 35.
									registroDetalleD.setReferenciaDetalleUno(registroDetalleC.getInstruccionesAbono().substring(0, 25));
									registroDetalleD.setPlazoDetalle("00");
									beneficiario = registroDetalleC.getBeneficiarioAbono();
									tokens = new StringTokenizer(beneficiario);
									nombre = "";
									// Parts start empty here rather than as a space, so missing
									// tokens add nothing to the joined name.
									materno = "";
									paterno = "";
									j = 0;
									while(tokens.hasMoreTokens()) {
										++j;
										switch(j){			
											case 1:nombre = tokens.nextToken();
											break;
											case 2:paterno = tokens.nextToken();
											break;
											default:materno = (materno.trim()+tokens.nextToken());
											break;
										}
									}
									// For non-order records, a name that already holds both a
									// comma and a slash is joined as is; otherwise separators are
									// inserted. A single token "A,B/C" stays "A,B/C", while "A B
									// C" becomes "A,B/C".
									if(!registroDetalleC.getTipoCuentaAbono().equals("04")){
										boolean res = isExisteComayDiagona(nombre+paterno+materno);
										if(res){
											registroDetalleD.setBeneficiarioDetalle(nombre.trim()+paterno.trim()+materno.trim());
										}
										else{
											registroDetalleD.setBeneficiarioDetalle(nombre.trim()+","+paterno.trim()+"/"+materno.trim());	
										}
									}
									else{
										// For order records, separators are rebuilt only when the
										// first token starts with a comma: ",A B/ C" gives nombre
										// "A", paterno "B" and materno "C", which become "A,B/C".
										// Any other name is concatenated without separators.
										if(nombre.indexOf(",")==0){
											nombre = nombre.replaceAll(",", "");
											paterno = paterno.replaceAll("/", "");
											materno = materno.replaceAll("/", "");
											registroDetalleD.setBeneficiarioDetalle(nombre.trim()+","+paterno.trim()+"/"+materno.trim());
										}	
										else{
											registroDetalleD.setBeneficiarioDetalle(nombre.trim()+paterno.trim()+materno.trim());	
										}
									}								
								break;
							}
							
							// These fields are blanked and the bank key copied for every record,
							// whatever the origin.
							registroDetalleD.setIvaImporteDetalle("");
							registroDetalleD.setReferenciaDetalleDos("");
							registroDetalleD.setClaveBancoDetalle(registroDetalleC.getClaveBancoAbono());
							registrosDetalleD15.add(registroDetalleD);
						}
						layoutD15.setRegistrosDetalle(registrosDetalleD15);
						layout.setLayoutD15(layoutD15);
					break;
					case 2: 	//Sociales
						// Setting the code on the shared C layout is all these destinations do;
						// the object is stored back after the switch.
						layoutC.getRecControl().setNaturalezaArchvioControl("07");
					break;
					case 3: 	//Comerciales
						// Only a multipayment origin is filtered: records whose trimmed type is
						// "04" are dropped from the C layout, and every other origin keeps all
						// records.
						if(origenLayout==7){
							List registrosDetalleC = new ArrayList();
							RegistroDetalle registroDetalleFiltro = null;
							for(int i=0; i<layoutC.getRegistrosDetalle().size(); i++){
								registroDetalleFiltro = new RegistroDetalle();
								registroDetalleFiltro = (RegistroDetalle)layoutC.getRegistrosDetalle().get(i);
								if(!registroDetalleFiltro.getTipoCuentaAbono().trim().equals("04")){
									registrosDetalleC.add(registroDetalleFiltro);
								}
							}
							layoutC.setRegistrosDetalle(registrosDetalleC);
						}
						layoutC.getRecControl().setNaturalezaArchvioControl("05");
					break;
					case 4: 	//Nómina
						layoutC.getRecControl().setNaturalezaArchvioControl("11");
					break;
					case 6: 	//Proveedores
						layoutC.getRecControl().setNaturalezaArchvioControl("12");
					break;
					case 7: 	//Multipagos
						layoutC.getRecControl().setNaturalezaArchvioControl("06");
					break;
					case 17: 	//Operaciones Referenciadas
						OperacionesReferenciadasVO formatoB9 = new OperacionesReferenciadasVO();
						formatoB9.getRecControl().setTipoRegistroControl(layoutC.getRecControl().getTipoRegistroControl());
						formatoB9.getRecControl().setNumeroIdentificacionClienteControl(layoutC.getRecControl().getNumeroIdentificacionClienteControl());
						// Inserts "20" between the first four characters and the last two, so
						// "123456" becomes "12342056".
						formatoB9.getRecControl().setFechaPagoControl(layoutC.getRecControl().getFechaPagoControl().substring(0,4)+"20"+layoutC.getRecControl().getFechaPagoControl().substring(4,6));
						formatoB9.getRecControl().setSecuencialArchivoControl(layoutC.getRecControl().getSecuencialArchivoControl());
						formatoB9.getRecControl().setNombreEmpresaControl(layoutC.getRecControl().getNombreEmpresaControl());
						// Requires a description of at least 16 characters.
						formatoB9.getRecControl().setDescripcionArchivoControl(layoutC.getRecControl().getDescripcionArchivoControl().substring(0,16));
						formatoB9.getRecControl().setNaturalezaArchvioControl("09");
						formatoB9.getRecControl().setInstruccionesOrdenesPagoControl(layoutC.getRecControl().getInstruccionesOrdenesPagoControl());
						formatoB9.getRecControl().setVersionLayoutControl("B");
						formatoB9.getRecControl().setVolumenControl(layoutC.getRecControl().getVolumenControl());
						formatoB9.getRecControl().setCaracteristicasArchivoControl(layoutC.getRecControl().getCaracteristicasArchivoControl());
						formatoB9.getRecGlobal().setImporteGlobal(layoutC.getRecGlobal().getImporteGlobal());
						formatoB9.getRecGlobal().setNoCuentaGlobal(layoutC.getRecGlobal().getNoCuentaGlobal());
						formatoB9.getRecGlobal().setNoSucursalGlobal(layoutC.getRecGlobal().getNoSucursalGlobal());
						formatoB9.getRecGlobal().setTotalMovimientosCargoGlobal(layoutC.getRecGlobal().getTotalMovimientosCargoGlobal());
						List registrosDetalleB9 = new ArrayList();
						registroDetalleC = null;
						RegistroDetalleB9 registroDetalleB9 = null;
						// The expiry keeps today's day and month and adds one to the four-digit
						// year part, parsed as an int.
						String fechaCaducidad = Fecha.getInstance().fechaActual("ddMMyyyy");
						fechaCaducidad = (fechaCaducidad.substring(0, 2)+UtilString.rellenaCeros(fechaCaducidad.substring(2, 4),2,1)+""+(Integer.parseInt(fechaCaducidad.substring(4, 8))+1));
						for(int i=0; i<layoutC.getRegistrosDetalle().size(); i++){
							registroDetalleC = new RegistroDetalle();
							registroDetalleC = (RegistroDetalle)layoutC.getRegistrosDetalle().get(i);
							// Only type "04" records become B9 records; every other record is left
							// out of the B9 layout but stays in the C layout.
							if(registroDetalleC.getTipoCuentaAbono().equals("04")){
								registroDetalleB9 = new RegistroDetalleB9();
								registroDetalleB9.setTiporegistroDetalle("3");
								registroDetalleB9.setSucursalDestinoDetalle("0870");
								registroDetalleB9.setEmisorDetalle("");
								registroDetalleB9.setImporteDetalle(registroDetalleC.getImporteAbono());
								registroDetalleB9.setBeneficiarioDetalle(registroDetalleC.getBeneficiarioAbono().replace(",", " ").replace("/", " ").trim());
								registroDetalleB9.setBancoDetalle("0002");
								registroDetalleB9.setMonedaDetalle("001");
								registroDetalleB9.setTipoOrden("1");
								// The B9 reference is 11 characters: the first 10 alphanumeric
								// characters followed by "1".
								registroDetalleB9.setReferenciaDetalle(registroDetalleC.getReferenciaAlfanumericaAbono().substring(0,10)+"1");
								registroDetalleB9.setDatoExclusivoUno(UtilString.rellenaEspacios("1",10,2));
								registroDetalleB9.setDatoExclusivoDos(UtilString.rellenaEspacios("2",10,2));
								registroDetalleB9.setFechaCaducidadDetalle(fechaCaducidad);
								registroDetalleB9.setEstatusDetalle("99");
								registrosDetalleB9.add(registroDetalleB9);
							}							
						}
						formatoB9.setRegistrosDetalle(registrosDetalleB9);
						layout.setLayoutB9(formatoB9);
					break;
				}
				// Stores the C layout back for every destination, including the filtered or
				// restamped one.
				layout.setLayuoutC(layoutC);
			break;
		}
		// The returned object is the one passed in, now carrying whatever layouts this call set on
		// it.
		return layout;
	}
	
	/**
	 * Maps a method name and a two-character code to the descriptive type used by
	 * evalNumeroCuenta. Banamex "01" gives Cheques and "03" gives Tarjeta. Interbancario "01" or
	 * "40" gives CLABE and "03" gives Tarjeta de Débito. Orden de Pago pairs only with "04". Any
	 * other pair returns null.
	 */
	public String evalTipoCuenta(String metodoPago, String tipoCuenta){
		String tipoCta = null;
		if(metodoPago.equals("Banamex")){
			if(tipoCuenta.equals("01")){
				tipoCta = "Cheques";
			}
			if(tipoCuenta.equals("03")){
				tipoCta = "Tarjeta";
			}
		}
		if(metodoPago.equals("Interbancario")){
			if(tipoCuenta.equals("01")){
				tipoCta = "CLABE";
			}
			if(tipoCuenta.equals("03")){
				tipoCta = "Tarjeta de Débito";
			}
			if(tipoCuenta.equals("40")){
				tipoCta = "CLABE";
			}
		}
		if(metodoPago.equals("Orden de Pago") && tipoCuenta.equals("04")){
			tipoCta = "Orden de Pago";
		}
		return tipoCta;
	}
	
	/**
	 * Cuts the number out of a string of at least 20 characters (13 for Orden de Pago). Cheques
	 * takes characters 9 to 19, both card types 4 to 19, CLABE 2 to 19, and Orden de Pago 9 to 12.
	 * For "01234567890123456789", CLABE gives "234567890123456789". An unknown type returns null,
	 * and a null type throws.
	 */
	public String evalNumeroCuenta(String tipoCuenta, String cuenta){
		String numeroCta = null;
		if(tipoCuenta.equals("Cheques")){
			numeroCta = cuenta.substring(9,20);
		}
		if(tipoCuenta.equals("Tarjeta")){
			numeroCta = cuenta.substring(4,20);
		}
		if(tipoCuenta.equals("CLABE")){
			numeroCta = cuenta.substring(2,20);
		}
		if(tipoCuenta.equals("Tarjeta de Débito")){
			numeroCta = cuenta.substring(4,20);
		}
		if(tipoCuenta.equals("Orden de Pago")){
			numeroCta = cuenta.substring(9,13);
		}
		return numeroCta;
	}
	
	/**
	 * Returns true only when both a comma and a slash occur anywhere in the text, in any order;
	 * null or text missing either one gives false.
	 */
	public boolean isExisteComayDiagona(String cadena){
		boolean flag = false;
		if(cadena!=null){
			int posComa =  cadena.indexOf(",");
			int posDiagonal =  cadena.indexOf("/");
			if(posComa>-1 && posDiagonal>-1){
				flag = true;
			}else{
				flag = false;
			}
		}else{
			flag = false;
		}
		
		return flag;
	}
}
