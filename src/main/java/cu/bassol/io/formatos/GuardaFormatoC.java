/*
 * Writes a payroll payment batch as a fixed-width text file. The file holds one control line, one
 * global line, one detail line per payment record and one totals line, each ended by CRLF. The
 * constructor takes the control, global, totals and detail parts out of a BaseFormatoC bean.
 * guardarFormatoBanamex then checks required fields with rulesFormatoC, pads header fields through
 * formatHeadersFormatoC, sums the payment amounts and writes the lines in that order. The
 * isConversion flag chooses the output path and whether account type, account number and bank key
 * are translated from display values or used as given.
 */
package cu.bassol.io.formatos;

import cu.bassol.io.save.plantilla.GuardarFormato;
import cu.bassol.model.nomina.BaseFormatoC;
import cu.bassol.model.nomina.RegistroDetalle;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistroTotal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.nomina.ValidaLayoutC;
import cu.bassol.utils.EvalBanco;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.UtilsNumerics;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * Clase que genera el archivo formato C
 **/
public class GuardaFormatoC implements GuardarFormato 
{
	/**
	 * The constructor fills these from the bean once, so later writes use the parts the bean held
	 * at construction time.
	 */
	private BaseFormatoC data;
	private String nombreFile;
	private BaseFormatoC rec=null;
	private RegistroGlobal recGlobal=null;
	private RegistroTotal recTotal=null;
	private RegistrodeControl recControl=null;
	/**
	 * Shared cursor over the detail list, reassigned by both calculaSumaTotal and the write loop
	 * in guardarFormatoBanamex.
	 */
	private RegistroDetalle recDetalle=null;
	/**
	 * Raw list whose elements are cast to RegistroDetalle wherever they are read.
	 */
	private List records = null;
	private String directorio = null;
	
	/**
	 * Keeps references to the bean's parts rather than copies, so formatting done later on them is
	 * visible through the bean as well.
	 */
	public GuardaFormatoC(BaseFormatoC bean,String nameFile,String camino)
	{
		this.data=bean;		
		this.recControl=data.getRecControl();
		this.recGlobal=data.getRecGlobal();
		this.recTotal=data.getRecTotal();
		this.records=data.getRegistrosDetalle();
		this.nombreFile=nameFile;
		this.directorio=camino;
	}	
	
	//Rutina para la validacion del layout y busqueda de datos
	private ValidaLayoutC rulesFormatoC(BaseFormatoC formato,int isConversion)
	{
		// Each flag starts true and is cleared by any null field in its part; the four parts are
		// checked independently and only combined at the end.
		boolean banderaControl=true;
		boolean banderaTotal=true;
		boolean banderaGlobal=true;
		boolean banderaDetalle=true;
		
		ValidaLayoutC validacion = new ValidaLayoutC();
		
		//Validacion de datos para para el layout de tipo tipo Control 
		if(formato.getRecControl().getCaracteristicasArchivoControl()==null) banderaControl=false;
		if(formato.getRecControl().getDescripcionArchivoControl()==null) banderaControl=false;
		if(formato.getRecControl().getFechaPagoControl()==null) banderaControl=false;
		if(formato.getRecControl().getNaturalezaArchvioControl()==null) banderaControl=false;
		if(formato.getRecControl().getNombreEmpresaControl()==null) banderaControl=false;
		if(formato.getRecControl().getNumeroIdentificacionClienteControl()==null) banderaControl=false;
		if(formato.getRecControl().getSecuencialArchivoControl()==null) banderaControl=false;
		if(formato.getRecControl().getTipoRegistroControl()==null) banderaControl=false;
		if(formato.getRecControl().getVersionLayoutControl()==null) banderaControl=false;
		if(formato.getRecControl().getVolumenControl()==null) banderaControl=false;
		
		//Validacion de datos para para el layout de tipo tipo Global 
		if(formato.getRecGlobal().getClaveMonedaGlobal()==null) banderaGlobal=false;
		if(formato.getRecGlobal().getFillerGlobal()==null) banderaGlobal=false;
		if(formato.getRecGlobal().getNoCuentaGlobal()==null) banderaGlobal=false;
		if(formato.getRecGlobal().getNoSucursalGlobal()==null) banderaGlobal=false;
		if(formato.getRecGlobal().getTipoCuentaGlobal()==null) banderaGlobal=false;
		if(formato.getRecGlobal().getTipoOperacionGlobal()==null) banderaGlobal=false;
		if(formato.getRecGlobal().getTipoRegistroGlobal()==null) banderaGlobal=false;
		
		//Validacion de datos para para el layout de tipo tipo Totales 
		if(formato.getRecTotal().getClaveMonedaTotales()==null) banderaTotal=false;
		if(formato.getRecTotal().getTipoRegistroTotales()==null) banderaTotal=false;
	
		//Validacion de datos para el layout de tipo Detalle
		
		List records = formato.getRegistrosDetalle();
		
		RegistroDetalle rec=null;
				
		// Stops at the first detail record with a missing field. An empty list leaves
		// banderaDetalle true, so validation can pass with no records.
		for(int i=0;i<records.size();i++)
		{			
		 rec=(RegistroDetalle)records.get(i);
			if(rec.getBeneficiarioAbono()==null)
			{
				banderaDetalle=false;
				break;
			}
			if(rec.getClaveBancoAbono()==null)
			{
				banderaDetalle=false;
				break;
			}
			if(rec.getImporteAbono()==null)
			{
				banderaDetalle=false;
				break;
			}
			
			// Without conversion the short account number is required, because it is later padded
			// into the full account; with conversion the full account must already be present.
			if(isConversion==0)
			{
				if(rec.getNoCuentaAbono()==null)
				{
					banderaDetalle=false;
					break;
				}	
			}else
			{
				if(rec.getCuentaCompletaAbono()==null)
				{
					banderaDetalle=false;
					break;
				}
			}
			
			if(rec.getPlazoAbono()==null)
			{
				banderaDetalle=false;
				break;
			}
			if(rec.getReferenciaAlfanumericaAbono()==null)
			{
				banderaDetalle=false;
				break;
			}
			if(rec.getReferenciaNumericaAbono()==null)
			{
				banderaDetalle=false;
				break;
			}
			if(rec.getTipoCuentaAbono()==null)
			{
				banderaDetalle=false;
				break;
			}
			if(rec.getTipoRegistroAbono()==null)
			{
				banderaDetalle=false;
				break;
			}
			
			
		}
		
		if(banderaControl && banderaDetalle && banderaGlobal && banderaTotal)
		{
			validacion.setBandera(true);
		}else
			validacion.setBandera(false);
		
		return validacion;
		
	}
	//actualizar inf. funcional
	
	public BaseFormatoC formatHeadersFormatoC(BaseFormatoC data,int layout)
	{
		// Only the control and global parts come from the argument; the totals counts below are
		// written to this object's recTotal field, set in the constructor.
		RegistrodeControl recControl=data.getRecControl();
		RegistroGlobal recGlobal=data.getRecGlobal();
		
		
		List records = data.getRegistrosDetalle();
		
		// Layouts 2, 3, 4, 6, 7 and 18 fall through to the same formatting block; any other layout
		// leaves the headers unchanged.
		switch (layout) 
		{
			case 2:
				
			case 3:
				
				
			case 4:
				
				
			case 6:
				
				
			case 7:		
				
			case 18:
				
				recControl.setNumeroIdentificacionClienteControl(UtilString.rellenaCeros(
						recControl.getNumeroIdentificacionClienteControl(),12,1));
				recControl.setSecuencialArchivoControl(UtilString.rellenaCeros(recControl.getSecuencialArchivoControl(),4,1));
				recControl.setNombreEmpresaControl(UtilString.rellenaEspacios(recControl.getNombreEmpresaControl(),36,2).toUpperCase());			
				recControl.setDescripcionArchivoControl(UtilString.rellenaEspacios(recControl.getDescripcionArchivoControl(),20,2).toUpperCase());		
				recControl.setInstruccionesOrdenesPagoControl(UtilString.rellenaEspacios(recControl.getInstruccionesOrdenesPagoControl(),40,2).toUpperCase());	
				
				//actualiza la informacion global
				recGlobal.setClaveMonedaGlobal(UtilString.rellenaCeros(recGlobal.getClaveMonedaGlobal(),3,1));											
				recGlobal.setTipoCuentaGlobal(UtilString.rellenaCeros(recGlobal.getTipoCuentaGlobal(),2,1));
				recGlobal.setNoSucursalGlobal(UtilString.rellenaCeros(recGlobal.getNoSucursalGlobal(),4,1));
				recGlobal.setNoCuentaGlobal(UtilString.rellenaCeros(recGlobal.getNoCuentaGlobal(),20,1));
				recGlobal.setFillerGlobal(UtilString.rellenaEspacios(recGlobal.getFillerGlobal(),20,1));
				
				//Actualiza la informacion de totales
				recTotal.setNoAbonosTotales((new Integer(records.size())).toString());
				// The credit count comes from the record count, e.g. 3 records give "3", and the
				// charge count is fixed at one; both are then padded to width 6.
				recTotal.setNoCargosTotales("1");
				recTotal.setNoAbonosTotales(UtilString.rellenaCeros(recTotal.getNoAbonosTotales(),6,1));		
				recTotal.setNoCargosTotales(UtilString.rellenaCeros(recTotal.getNoCargosTotales(),6,1));		
				break;
			default:
				break;
		}
		
		data.setRecControl(recControl);
		data.setRecGlobal(recGlobal);
		
		return data;
	}
	
	/**
	 * Rutina para la suma total de la nomina
	 */
	private double calculaSumaTotal(List registros){
		// Each ImporteAbono is parsed as a Double, so it must be numeric text; e.g. "100.50" and
		// "20.25" sum to 120.75. Validation has already rejected null amounts.
		double sumaTotal=0;
		for(int i=0;i<registros.size();i++)
		{			
			recDetalle = (RegistroDetalle)registros.get(i);
			sumaTotal= sumaTotal + new Double(recDetalle.getImporteAbono()).doubleValue();
		}
		return sumaTotal;
	}

	
	//RUTINA PARA EL LAYOUT BANAMEX GUARDAR FORMATOC
	@Override
	public boolean guardarFormatoBanamex(int layout,int isConversion)
	{		
		// Returns true only when validation passes, at least one record exists, every line is
		// written and the writer closes without error.
		boolean bandera=false;
		BufferedWriter out = null;
		int code=0;
		double sumaTotal=0;
		recGlobal.getImporteGlobal();
		String tmp=null;
		
		//se evaluan las reglas de validacion del layout.
		boolean res=rulesFormatoC(this.data,isConversion).getBandera();
                // When validation fails nothing is written and false is returned.
                if(res)
		{
			//se actualizan los headers (NCONTROL,NGLOBAL,NTOTALES)
			this.data=formatHeadersFormatoC(data,layout);
			// The header parts are re-read after formatting so that the lines written below use
			// the padded values.
			recControl=data.getRecControl();
			recGlobal=data.getRecGlobal();
			
			// An empty detail list writes no file and returns false.
			if(records.size()>0)
			{						
				String detalleTef="";
				try {
					//calcula el total de los importes de abono.
					sumaTotal=this.calculaSumaTotal(records);
					
					// Without conversion the name is joined to the directory and gets ".txt"
					// appended; with conversion nombreFile is used as the whole path.
					if(isConversion==0)
					{
						out = new BufferedWriter(new FileWriter(directorio+nombreFile+".txt"));					
					}else 
					{
						out = new BufferedWriter(new FileWriter(nombreFile));
					}
					
					//ESCRIBE LOS HEADERS DE CONTROL
					out.write(recControl.getTipoRegistroControl()+
							recControl.getNumeroIdentificacionClienteControl()+
							recControl.getFechaPagoControl()+	
							recControl.getSecuencialArchivoControl()+	
							recControl.getNombreEmpresaControl()+	
							recControl.getDescripcionArchivoControl()+		
							recControl.getNaturalezaArchvioControl()+
							recControl.getInstruccionesOrdenesPagoControl()+	
							recControl.getVersionLayoutControl()+	
							recControl.getVolumenControl()+	
							recControl.getCaracteristicasArchivoControl()+"\r\n");
										
					//ESCRIBR LOS HEADERS GLOBALES
					out.write(recGlobal.getTipoRegistroGlobal()+
							recGlobal.getTipoOperacionGlobal()+
							recGlobal.getClaveMonedaGlobal()+	
							UtilString.importeToChar(UtilString.SumaRedondeada(UtilsNumerics.redondear(sumaTotal,2)),16,2)+								
							recGlobal.getTipoCuentaGlobal()+
							recGlobal.getNoSucursalGlobal()+
							recGlobal.getNoCuentaGlobal()+
							recGlobal.getFillerGlobal()+"\r\n");
							
					
					//ESCRIBIR LOS HEADERS DE DETALLE
					for(int i=0;i<records.size();i++)
					{			
						recDetalle = (RegistroDetalle)records.get(i);
						// detalleTef is reset for each record and only set when a record has a
						// description, so a record without one gets a blank description in the
						// non-3/7 branch.
						detalleTef="";
						if(recDetalle.getDescripcionTefAbono()!=null)
							detalleTef=recDetalle.getDescripcionTefAbono();

						String detallesTmp=null;
						// Missing instructions become 40 blanks so the field keeps its width in
						// the fixed-width line.
						if(recDetalle.getInstruccionesAbono()==null)
						{
							detallesTmp = "";
							detallesTmp =UtilString.rellenaEspacios(detallesTmp,40,2);
						}
						else
							detallesTmp = UtilString.rellenaEspacios(recDetalle.getInstruccionesAbono(),40,2);

						// Without conversion the full account is rebuilt from the short number
						// padded to width 20. The detail record keeps this value after the call.
						if(isConversion==0)
							recDetalle.setCuentaCompletaAbono(UtilString.rellenaCeros(recDetalle.getNoCuentaAbono(),20,1));	

                                                // Conversion input already holds the account type
                                                // code. Otherwise the display name is mapped through
                                                // evalTipoCuenta, e.g. "Tarjeta" to "03".
                                                if(isConversion > 0)
                                                {
                                                    tmp=recDetalle.getTipoCuentaAbono();
                                                }else{
                                                    tmp = evalTipoCuenta(recDetalle.getTipoCuentaAbono());
                                                }	

						if(isConversion==0)
						{
							// The bank key is looked up through EvalBanco and padded to width 4
							// only without conversion; the new value is stored on the record
							// itself.
							recDetalle.setClaveBancoAbono(UtilString.rellenaCeros(EvalBanco.getBanco(recDetalle.getClaveBancoAbono()),4,1));					
						}

						// A null TEF description is replaced by an empty string, because the
						// layout 3 and 7 branch pads the record's own value rather than
						// detalleTef.
						if(recDetalle.getDescripcionTefAbono()==null)
							recDetalle.setDescripcionTefAbono(new String());
						
						/*Escritura para los layouts distintos de 3 y 7*/
						if((layout==7 || layout==3)==false)
							  
						{	
							// Layouts other than 3 and 7 pad the numeric reference to width 7 and
							// take the plazo code from evalPlazo, e.g. "24 Horas" gives "24".
							out.write(recDetalle.getTipoRegistroAbono()+
									recDetalle.getTipoOperacionAbono()+
									recDetalle.getClaveMonedaAbono()+	
									UtilString.importeToChar(recDetalle.getImporteAbono(),16,2)+	
									tmp+
									recDetalle.getCuentaCompletaAbono()+		
									UtilString.rellenaEspacios(recDetalle.getReferenciaAlfanumericaAbono(),40,2).toUpperCase()+	
									UtilString.rellenaEspacios(recDetalle.getBeneficiarioAbono(),55,2).toUpperCase()+	
									detallesTmp.toUpperCase()+	
									UtilString.rellenaEspacios(detalleTef,24,2).toUpperCase()+	
									recDetalle.getClaveBancoAbono()+										
									UtilString.rellenaCeros(recDetalle.getReferenciaNumericaAbono(),7,1)+
									evalPlazo(recDetalle.getPlazoAbono())+"\r\n");
						}else 
						/*Escritura para los layouts 3 y 7: referencia numerica y plazo en ceros*/
						{	
								//en el layout 7 se quitan la primera "/" y la primera "," del beneficiario
								if(UtilString.buscaCaracter(recDetalle.getBeneficiarioAbono(),"/") && layout==7 && !tmp.equalsIgnoreCase("04"))
								{
										// For example "PEREZ/JUAN, A" becomes "PEREZ JUAN  A".
										// This applies only in layout 7 when tmp is not the
										// payment-order code "04", and the new name is stored on
										// the record.
										String tmpBebe = recDetalle.getBeneficiarioAbono().replaceFirst("/"," ");
					                    String tmpBebe2 = tmpBebe.replaceFirst(",", " ");
					                    recDetalle.setBeneficiarioAbono(tmpBebe2);
								}
								
								// In layouts 3 and 7 the alphanumeric reference is padded to 10
								// with rellenaCeros before the 40-wide blank padding, and the
								// beneficiary is trimmed first. The seven-digit numeric reference
								// and two-digit plazo are written as zeros.
								out.write(recDetalle.getTipoRegistroAbono()+
										recDetalle.getTipoOperacionAbono()+
										recDetalle.getClaveMonedaAbono()+	
										UtilString.importeToChar(recDetalle.getImporteAbono(),16,2)+	
										tmp+
										recDetalle.getCuentaCompletaAbono()+		
										UtilString.rellenaEspacios(UtilString.rellenaCeros(recDetalle.getReferenciaAlfanumericaAbono(),10,1),40,2).toUpperCase()+	
										UtilString.rellenaEspacios(recDetalle.getBeneficiarioAbono().trim(),55,2).toUpperCase()+	
										detallesTmp.toUpperCase()+	
										UtilString.rellenaEspacios(recDetalle.getDescripcionTefAbono(),24,2).toUpperCase()+	
										recDetalle.getClaveBancoAbono()+	
										"0000000" +
										"00"+"\r\n");
						}	
					}
					
					// escribir los totales			
					recTotal.setNoAbonosTotales((new Integer(records.size())).toString());
					// Totals are rebuilt here for every layout. The credit count comes from the
					// record count and there is a single charge. Both amount fields use the same
					// rounded sum written in the global line, so the credit and charge amounts
					// always match.
					recTotal.setNoCargosTotales("1");
					recTotal.setNoImporteCargosTotales(UtilString.importeToChar(UtilString.SumaRedondeada(UtilsNumerics.redondear(sumaTotal,2)),16,2));								
					recTotal.setNoImporteAbonosTotales(UtilString.importeToChar(UtilString.SumaRedondeada(UtilsNumerics.redondear(sumaTotal,2)),16,2));							
					recTotal.setNoAbonosTotales(UtilString.rellenaCeros(recTotal.getNoAbonosTotales(),6,1));		
					recTotal.setNoCargosTotales(UtilString.rellenaCeros(recTotal.getNoCargosTotales(),6,1));		
									
					out.write(recTotal.getTipoRegistroTotales()+		
							recTotal.getClaveMonedaTotales()+	
							recTotal.getNoAbonosTotales()+	
							recTotal.getNoImporteAbonosTotales()+		
							recTotal.getNoCargosTotales()+	
							recTotal.getNoImporteCargosTotales()+"\r\n");
					bandera=true;	
				} catch (IOException ex) {
					// The file to delete is the one written: directorio+nombreFile+".txt" without
					// conversion, nombreFile with it.
					EliminaArchivo del = new EliminaArchivo(isConversion==0 ? directorio+nombreFile+".txt" : nombreFile);
					del.Elimina();					
					ex.printStackTrace();
					bandera=false;
				}
				
				finally
				{
						// out stays null if the FileWriter throws. Any exception from close marks
						// the save as failed.
						try{
							out.close();
						}catch(Exception e)
						{
							bandera=false;
						}
				}			
			}
		}else
			code=3;
		
		return bandera;
	}
	//EVAL TIPO CUENTA
	private String evalTipoCuenta(String tipoCuenta)
	{
		// Maps a display account type to a two-character code: "Cheques" and "CLABE" give "01",
		// both card names give "03" and "Orden de Pago" gives "04". Any other value returns null.
		String cadena=null;
		if(tipoCuenta.equals("Cheques"))
			cadena="01";
		if(tipoCuenta.equals("CLABE"))
			cadena="01";
		if(tipoCuenta.equals("Tarjeta"))
			cadena="03";	
		if(tipoCuenta.equals("Tarjeta de D\u00e9bito"))
			cadena="03";	
		if(tipoCuenta.equals("Orden de Pago"))
			cadena="04";
		
		return cadena;
	}
	
	//EVAL PLAZO
	private String evalPlazo(String tipoCuenta)
	{
		// Accepts either the display name or the code itself. "Mismo Día" and "00" give "00", "24
		// Horas" and "24" give "24", and other values return null.
		String cadena=null;
		if(tipoCuenta.equals("Mismo D\u00eda"))
			cadena="00";
		if(tipoCuenta.equals("24 Horas"))
			cadena="24";
		
		if(tipoCuenta.equals("00"))
			cadena="00";
		if(tipoCuenta.equals("24"))
			cadena="24";
		return cadena;
	}

	/**
	 * These three operations write nothing and each returns false.
	 */
	@Override
	public boolean guardarFormatoCsv() {
		boolean bandera=false;
		return bandera;
	}

	@Override
	public boolean guardarFormatoExcel() {
		boolean bandera=false;
		return bandera;
	}

	@Override
	public boolean guardarFormatoConvertidor() {
	 boolean bandera=false;
		return bandera;
	}
	

}
