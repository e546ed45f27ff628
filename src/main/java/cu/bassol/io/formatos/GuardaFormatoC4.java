/*
 * Validates a payment file model made of a control record, a global record, detail records and a
 * totals record, then writes it as a fixed-width text file with CRLF line endings. The public save
 * method runs the flow: rulesFormatoC checks required fields, formatHeadersFormatoC pads header
 * fields for some layouts, calculaSumaTotal adds up the detail amounts, and then one control line,
 * one global line, one line per detail and one totals line are written. The header, total and
 * detail references are read once in the constructor and shared by all methods. recDetalle is
 * overwritten by both the summing step and the writing loop.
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
 * Only the layout-driven save method produces output. The CSV, Excel and converter variants write
 * nothing and report failure.
 */
public class GuardaFormatoC4 implements GuardarFormato {

	/**
	 * The model being saved. The save method replaces it with the result of formatHeadersFormatoC,
	 * which is the same object after in-place padding.
	 */
	private BaseFormatoC data;

	private String nombreFile;

	private BaseFormatoC rec = null;

	private RegistroGlobal recGlobal = null;

	private RegistroTotal recTotal = null;

	private RegistrodeControl recControl = null;

	/**
	 * Scratch slot for the detail currently being summed or written. No value is kept between
	 * calls.
	 */
	private RegistroDetalle recDetalle = null;

	/**
	 * Raw list whose elements are cast to RegistroDetalle wherever they are read. Its size drives
	 * both the detail count and the loop bounds.
	 */
	private List records = null;

	/**
	 * Joined directly in front of the file name when isConversion is 0. Any path separator must
	 * therefore already be part of this string or of the name.
	 */
	private String directorio = null;

	/**
	 * Captures the four parts of the bean once. Later code re-reads control and global from data,
	 * but recTotal and records always keep the references taken here.
	 */
	public GuardaFormatoC4(BaseFormatoC bean, String nameFile, String camino) {
		data = bean;
		recControl = data.getRecControl();
		recGlobal = data.getRecGlobal();
		recTotal = data.getRecTotal();
		records = data.getRegistrosDetalle();
		nombreFile = nameFile;
		directorio = camino;
	}

	/**
	 * Checks required fields for null only, printing the name of each missing one. Control, global
	 * and total fields are all checked, so every missing field there is reported. The detail loop
	 * stops at the first missing field of the first failing record. The result flag is true only
	 * when all four groups pass. A null header record itself would throw rather than fail
	 * validation.
	 */
	private ValidaLayoutC rulesFormatoC(BaseFormatoC formato, int isConversion) {
		boolean banderaControl = true;
		boolean banderaTotal = true;
		boolean banderaGlobal = true;
		boolean banderaDetalle = true;
		ValidaLayoutC validacion = new ValidaLayoutC();
		if (formato.getRecControl().getCaracteristicasArchivoControl() == null) {
			banderaControl = false;
			System.out
					.println("Error en CaracteristicasArchivoControl");
		}
		if (formato.getRecControl().getDescripcionArchivoControl() == null) {
			banderaControl = false;
			System.out.println("Error en DescripcionArchivoControl");
		}
		if (formato.getRecControl().getFechaPagoControl() == null) {
			banderaControl = false;
			System.out.println("Error en FechaPagoControl");
		}
		if (formato.getRecControl().getNaturalezaArchvioControl() == null) {
			banderaControl = false;
			System.out.println("Error en NaturalezaArchvioControl");
		}
		if (formato.getRecControl().getNombreEmpresaControl() == null) {
			banderaControl = false;
			System.out.println("Error en NombreEmpresaControl");
		}
		if (formato.getRecControl()
				.getNumeroIdentificacionClienteControl() == null) {
			banderaControl = false;
			System.out
					.println("Error en NumeroIdentificacionClienteControl");
		}
		if (formato.getRecControl().getSecuencialArchivoControl() == null) {
			banderaControl = false;
			System.out.println("Error en SecuencialArchivoControl");
		}
		if (formato.getRecControl().getTipoRegistroControl() == null) {
			banderaControl = false;
			System.out.println("Error en TipoRegistroControl");
		}
		if (formato.getRecControl().getVersionLayoutControl() == null) {
			banderaControl = false;
			System.out.println("Error en VersionLayoutControl");
		}
		if (formato.getRecControl().getVolumenControl() == null) {
			banderaControl = false;
			System.out.println("Error en VolumenContro");
		}

		if (formato.getRecGlobal().getClaveMonedaGlobal() == null) {
			banderaGlobal = false;
			System.out.println("Error en ClaveMonedaGlobal");
		}
		if (formato.getRecGlobal().getFillerGlobal() == null) {
			banderaGlobal = false;
			System.out.println("Error en FillerGlobal");
		}
		if (formato.getRecGlobal().getNoCuentaGlobal() == null) {
			banderaGlobal = false;
			System.out.println("Error en NoCuentaGlobal");
		}
		if (formato.getRecGlobal().getNoSucursalGlobal() == null) {
			banderaGlobal = false;
			System.out.println("Error en NoSucursalGlobal");
		}
		if (formato.getRecGlobal().getTipoCuentaGlobal() == null) {
			banderaGlobal = false;
			System.out.println("Error en ipoCuentaGlobal");
		}
		if (formato.getRecGlobal().getTipoOperacionGlobal() == null) {
			banderaGlobal = false;
			System.out.println("Error en TipoOperacionGlobal");
		}
		if (formato.getRecGlobal().getTipoRegistroGlobal() == null) {
			banderaGlobal = false;
			System.out.println("Error en TipoRegistroGlobal");
		}

		if (formato.getRecTotal().getClaveMonedaTotales() == null) {
			banderaTotal = false;
			System.out.println("Error en ClaveMonedaTotales");
		}
		if (formato.getRecTotal().getTipoRegistroTotales() == null) {
			banderaTotal = false;
			System.out.println("Error en TipoRegistroTotales");
		}

		// An empty detail list passes this check. The save method then writes no file.
		List records = formato.getRegistrosDetalle();
		RegistroDetalle rec = null;
		for (int i = 0; i < records.size(); i++) {
			rec = (RegistroDetalle) records.get(i);
			if (rec.getBeneficiarioAbono() == null) {
				banderaDetalle = false;
				System.out.println("Error en BeneficiarioAbono");
				break;
			}
			if (rec.getClaveBancoAbono() == null) {
				banderaDetalle = false;
				System.out.println("Error en ClaveBancoAbono");
				break;
			}
			if (rec.getImporteAbono() == null) {
				banderaDetalle = false;
				System.out.println("Error en ImporteAbono");
				break;
			}
			// The empty else binds to the inner if, so the outer else pairs with the isConversion
			// test. Plain output (0) requires NoCuentaAbono, and conversion requires
			// CuentaCompletaAbono.
			if (isConversion == 0)
				if (rec.getNoCuentaAbono() == null) {
					banderaDetalle = false;
					System.out.println("Error en NoCuentaAbono");
					break;
				} else
					;
			else if (rec.getCuentaCompletaAbono() == null) {
				banderaDetalle = false;
				System.out.println("Error en CuentaCompletaAbono");
				break;
			}
			if (rec.getPlazoAbono() == null) {
				banderaDetalle = false;
				System.out.println("Error en PlazoAbono");
				break;
			}
			if (rec.getReferenciaAlfanumericaAbono() == null) {
				banderaDetalle = false;
				System.out.println("Error en ReferenciaAlfanumericaAbono");
				break;
			}
			if (rec.getReferenciaNumericaAbono() == null) {
				banderaDetalle = false;
				System.out.println("Error en ReferenciaNumericaAbono");
				break;
			}
			if (rec.getTipoCuentaAbono() == null) {
				banderaDetalle = false;
				System.out.println("Error en TipoCuentaAbono");
				break;
			}
			if (rec.getTipoRegistroAbono() == null) {
				banderaDetalle = false;
				System.out.println("Error en TipoRegistroAbono");
				break;
			}
		}

		// Combines the four group flags. A single missing field in any group makes the whole
		// layout invalid.
		if (banderaControl && banderaDetalle && banderaGlobal
				&& banderaTotal) {
			validacion.setBandera(true);
		} else {
			validacion.setBandera(false);
		}
		return validacion;
	}
	/**
	 * Pads control and global header fields in place, but only for layouts 2, 3, 4, 6, 7 and 18.
	 * Any other layout returns the data unchanged, so its fields are written exactly as stored.
	 * Widths applied: client id 12, sequence 4, company name 36, description 20, payment
	 * instructions 40, currency 3, account type 2, branch 4, account 20, filler 20. Text fields
	 * are also upper-cased.
	 */
	public BaseFormatoC formatHeadersFormatoC(BaseFormatoC data, int layout) {

		RegistrodeControl recControl = data.getRecControl();
		RegistroGlobal recGlobal = data.getRecGlobal();
		List records = data.getRegistrosDetalle();
		switch (layout) {
		case 2:
		case 3:
		case 4:
		case 6:
		case 7:
		case 18:


			recControl.setNumeroIdentificacionClienteControl(UtilString
					.rellenaCeros(recControl
							.getNumeroIdentificacionClienteControl(), 12,
							1));

			recControl.setSecuencialArchivoControl(UtilString.rellenaCeros(
					recControl.getSecuencialArchivoControl(), 4,
					1));

			recControl.setNombreEmpresaControl(UtilString.rellenaEspacios(
					recControl.getNombreEmpresaControl(), 36,
					2).toUpperCase());

			recControl.setDescripcionArchivoControl(UtilString
					.rellenaEspacios(recControl
							.getDescripcionArchivoControl(), 20,
							2).toUpperCase());

			recControl.setInstruccionesOrdenesPagoControl(UtilString
					.rellenaEspacios(recControl
							.getInstruccionesOrdenesPagoControl(), 40,
							2).toUpperCase());

			recGlobal.setClaveMonedaGlobal(UtilString.rellenaCeros(recGlobal
					.getClaveMonedaGlobal(), 3, 1));

			recGlobal.setTipoCuentaGlobal(UtilString.rellenaCeros(recGlobal
					.getTipoCuentaGlobal(), 2, 1));

			recGlobal.setNoSucursalGlobal(UtilString.rellenaCeros(recGlobal
					.getNoSucursalGlobal(), 4, 1));

			recGlobal.setNoCuentaGlobal(UtilString.rellenaCeros(recGlobal
					.getNoCuentaGlobal(), 20, 1));

			recGlobal.setFillerGlobal(UtilString.rellenaEspacios(recGlobal
					.getFillerGlobal(), 20, 1));

			// Sets the credit count from the number of details, for example 3 records gives "3",
			// and fixes the charge count at "1". Both are then padded to width 6. The save method
			// recomputes these same values before writing totals.
			recTotal
					.setNoAbonosTotales(new Integer(records.size()).toString());
			recTotal.setNoCargosTotales("1");
			recTotal.setNoAbonosTotales(UtilString.rellenaCeros(recTotal
					.getNoAbonosTotales(), 6, 1));
			recTotal.setNoCargosTotales(UtilString.rellenaCeros(recTotal
					.getNoCargosTotales(), 6, 1));

			break;
		default:
			break;
		}
		// Only control and global are set back. The totals changes above act on the shared
		// recTotal field instead.
		data.setRecControl(recControl);
		data.setRecGlobal(recGlobal);
		return data;
	}




/**
 * Adds the detail amounts by parsing each ImporteAbono as a double, for example "10.50" and "4.25"
 * give 14.75. A non-numeric amount throws NumberFormatException, which the save method's
 * IOException handler does not catch.
 */
private double calculaSumaTotal(List registros){
	double sumaTotal=0;
	for (int i = 0;  i< registros.size(); i++) {
		recDetalle = (RegistroDetalle) registros.get(i);
		System.out.println("importe detalle "+recDetalle.getImporteAbono());
		sumaTotal += new Double(recDetalle.getImporteAbono()).doubleValue();

	
	}
	return sumaTotal;
	
}
	/**
	 * Returns true only when validation passes, the detail list is not empty, and every write and
	 * the close succeed. With no details it returns false and creates no file. isConversion
	 * selects the output path, which account and type fields are required, and whether account,
	 * type and bank values are transformed before writing.
	 */
	public boolean guardarFormatoBanamex(int layout,int isConversion) {
			boolean bandera = false;
		BufferedWriter out = null;
		int code = 0;
		double sumaTotal=0;
		recGlobal.getImporteGlobal();
		String tmp=null;
		ValidaLayoutC validacion = null;
		validacion = rulesFormatoC(data, isConversion);
		boolean res = validacion.getBandera();
		System.out.println("validacion " + res);
		if (res) {
				// Headers are padded before anything is written, and control and global are
				// re-read from the returned model.
				data = formatHeadersFormatoC(data, layout);
				
				recControl = data.getRecControl();
				recGlobal = data.getRecGlobal();
				if (records.size() > 0) {
					String detalleTef="";
					try {
						// The sum is taken before the file is opened, so an unparsable amount
						// fails before any file exists.
						sumaTotal = calculaSumaTotal(records);
						// Plain output goes to directorio + nombreFile + ".txt". Conversion treats
						// nombreFile as the full path.
						if (isConversion==0) {
						out = new BufferedWriter(new FileWriter(directorio + nombreFile + ".txt"));
						}
						else {
							out = new BufferedWriter(new FileWriter(nombreFile));
						}
							out.write(recControl
										.getTipoRegistroControl()
										+ recControl
												.getNumeroIdentificacionClienteControl()
										+ recControl
												.getFechaPagoControl()
										+ recControl
												.getSecuencialArchivoControl()
										+ recControl
												.getNombreEmpresaControl()
										+ recControl
												.getDescripcionArchivoControl()
										+ recControl
												.getNaturalezaArchvioControl()
										+ recControl
												.getInstruccionesOrdenesPagoControl()
										+ recControl
												.getVersionLayoutControl()
										+ recControl
												.getVolumenControl()
										+ recControl
												.getCaracteristicasArchivoControl()
										+ "\r\n");
					// The global line carries the grand total. It is rounded to 2 decimals and
					// rendered as a 16-character amount with 2 decimals. The totals line reuses
					// the same value.
					out.write(recGlobal
								.getTipoRegistroGlobal()
								+ recGlobal.getTipoOperacionGlobal()
								+ recGlobal.getClaveMonedaGlobal()
								+ UtilString
								.importeToChar(
										UtilString.SumaRedondeada(UtilsNumerics.redondear(sumaTotal,2)),
										16, 2)
								+ recGlobal.getTipoCuentaGlobal()
								+ recGlobal.getNoSucursalGlobal()
								+ recGlobal.getNoCuentaGlobal()
								+ recGlobal.getFillerGlobal()
								+ "\r\n");
					for (int i = 0; i < records.size(); i++) {
						
							recDetalle = (RegistroDetalle) records.get(i);
							// detalleTef is declared outside the loop and only replaced when the
							// record has a description. In the general branch, a record without
							// one is written with the previous record's text, or with an empty
							// string if no earlier record had one.
							if (recDetalle.getDescripcionTefAbono() != null)
								detalleTef = recDetalle.getDescripcionTefAbono();
							String detallesTmp = null;
							// Missing instructions become a 40-space block, so the line keeps its
							// fixed width.
							if (recDetalle.getInstruccionesAbono() == null) {
								detallesTmp = "";
								detallesTmp = UtilString.rellenaEspacios(
										detallesTmp, 40,
										2);
							} else {
								detallesTmp = UtilString
										.rellenaEspacios(recDetalle
												.getInstruccionesAbono(),
												40, 2);
							}

							// In plain mode the full account is built from NoCuentaAbono padded to
							// 20. In conversion mode CuentaCompletaAbono is written as supplied.
							if (isConversion == 0) {
								recDetalle.setCuentaCompletaAbono(UtilString
										.rellenaCeros(recDetalle
												.getNoCuentaAbono(), 20,
												1));
							}
							// Conversion input already holds the account-type code. Plain input
							// holds a label that evalTipoCuenta maps to a two-digit code.
							if (isConversion>0)
								tmp= recDetalle.getTipoCuentaAbono();
							else
							tmp=evalTipoCuenta(recDetalle.getTipoCuentaAbono());
							System.out.println("Tipo de Cuenta "+tmp);
							// In plain mode the bank key is translated by EvalBanco.getBanco,
							// padded to 4 and stored back into the detail record. Conversion keeps
							// the supplied key.
							if (isConversion == 0) {
								recDetalle.setClaveBancoAbono(UtilString
										.rellenaCeros(EvalBanco
												.getBanco(recDetalle
														.getClaveBancoAbono()),
												4, 1));
							}
							// Stored as empty so the layout 3 and 7 branch, which reads this field
							// directly, pads an empty string.
							if (recDetalle.getDescripcionTefAbono() == null) {
								recDetalle.setDescripcionTefAbono(new String());
							}
							// Other layouts end each line with the numeric reference padded to 7
							// and the two-character term from evalPlazo.
							if (layout != 7 && layout != 3) {

								out
										.write(recDetalle
												.getTipoRegistroAbono()
												+ recDetalle
														.getTipoOperacionAbono()
												+ recDetalle
														.getClaveMonedaAbono()
												+ UtilString
														.importeToChar(
																recDetalle
																		.getImporteAbono(),
																16,
																2)
												+ tmp
												+ recDetalle
														.getCuentaCompletaAbono()
												+ UtilString
														.rellenaEspacios(
																recDetalle
																		.getReferenciaAlfanumericaAbono(),
																40,
																2)
																.toUpperCase()
												+ UtilString
														.rellenaEspacios(
																recDetalle
																		.getBeneficiarioAbono(),
																55,
																2)
																.toUpperCase()
												+ detallesTmp.toUpperCase()
												+ UtilString
														.rellenaEspacios(
																detalleTef,
																24,
																2)
																.toUpperCase()
												+ recDetalle
														.getClaveBancoAbono()
												+ UtilString
														.rellenaCeros(
																recDetalle
																		.getReferenciaNumericaAbono(),
																7,
																1)
												+ evalPlazo(recDetalle
														.getPlazoAbono())
												+ "\r\n");
							} else {

								// Layouts 3 and 7 write a zero numeric reference and zero term
								out
										.write(recDetalle
												.getTipoRegistroAbono()
												+ recDetalle
														.getTipoOperacionAbono()
												+ recDetalle
														.getClaveMonedaAbono()
												+ UtilString
														.importeToChar(
																recDetalle
																		.getImporteAbono(),
																16,
																2)
												+ tmp
												+ recDetalle
														.getCuentaCompletaAbono()
												+ UtilString
														.rellenaEspacios(
																recDetalle
																		.getReferenciaAlfanumericaAbono(),
																40,
																2)
																.toUpperCase()
												+ UtilString
														.rellenaEspacios(
																recDetalle
																		.getBeneficiarioAbono(),
																55,
																2)
																.toUpperCase()
												+ detallesTmp.toUpperCase()
												+ UtilString
														.rellenaEspacios(
																recDetalle
																		.getDescripcionTefAbono(),
																24,
																2)
																.toUpperCase()
												+ recDetalle
														.getClaveBancoAbono()
												+ "0000000"
												+ "00"
												+ "\r\n");

							}
					}
					// Totals are rebuilt on the shared recTotal: credit count from the list size
					// and a fixed charge count of 1, each padded to 6.
					recTotal.setNoAbonosTotales(new Integer(records.size()).toString());
					recTotal.setNoCargosTotales("1");
					// The charge amount and the credit amount both receive the same rounded grand
					// total, formatted to 16 characters with 2 decimals.
					recTotal
							.setNoImporteCargosTotales(UtilString.importeToChar(
									UtilString.SumaRedondeada(UtilsNumerics.redondear(sumaTotal,2)), 16 ,2));
					recTotal
					.setNoImporteAbonosTotales(UtilString.importeToChar(
							UtilString.SumaRedondeada(UtilsNumerics.redondear(sumaTotal,2)), 16 ,2));
					recTotal.setNoAbonosTotales(UtilString.rellenaCeros(
							recTotal.getNoAbonosTotales(), 6, 1));
					recTotal.setNoCargosTotales(UtilString.rellenaCeros(
							recTotal.getNoCargosTotales(), 6, 1));


					// Field order on the totals line is: record type, currency, charge count,
					// credit amount, credit count, charge amount.
					out
							.write(recTotal.getTipoRegistroTotales()
								+ recTotal.getClaveMonedaTotales()
								+ recTotal.getNoCargosTotales()
							
								+ recTotal.getNoImporteAbonosTotales()
								+ recTotal.getNoAbonosTotales()
								+ recTotal
										.getNoImporteCargosTotales()
								
								+ "\r\n");
					// Reached only after all four kinds of line are written. The close in finally
					// can still reset the result to false.
					bandera = true;

					} catch (IOException ex) {
						System.out.println("Error al intentar guardar el archivo ");
					    // Deletes the partial file, using the same path rule as when it was
					    // opened, before reporting failure.
					    EliminaArchivo del = new EliminaArchivo(isConversion == 0 ? directorio
								+ nombreFile + ".txt" : nombreFile);
						del.Elimina();
						ex.printStackTrace();
						bandera = false;
					} finally {
						// out stays null if the FileWriter could not be created. Any exception
						// from close marks the save as failed.
						try {
							out.close();
						} catch (Exception e1) {
							bandera = false;
						}
					}
				}
		} else {

			code = 3;
		}
		return bandera;
	}
	
	/**
	 * Maps an account-type label to its code, for example "CLABE" gives "01" and "Tarjeta" gives
	 * "03". A label that matches none of the five returns null, and a null label throws.
	 */
	private String evalTipoCuenta(String tipoCuenta){
	String cadena=null;
	if (tipoCuenta.equals("Cheques"))
		cadena="01";
	if (tipoCuenta.equals("CLABE"))
		cadena="01";
	if (tipoCuenta.equals("Tarjeta"))
		cadena="03";
	if (tipoCuenta.equals("Tarjeta de D\u00e9bito"))
		cadena="03";
	if (tipoCuenta.equals("Orden de Pago"))
		cadena="04";
	return cadena;
}
	/**
	 * Accepts either a label or an existing code. "Mismo Día" and "00" both give "00", and "24
	 * Horas" and "24" both give "24". Anything else returns null.
	 */
	private String evalPlazo(String tipoCuenta){
		String cadena=null;
		if (tipoCuenta.equals("Mismo D\u00eda"))
			cadena="00";
		if (tipoCuenta.equals("24 Horas"))
			cadena="24";
		if (tipoCuenta.equals("00"))
			cadena="00";
		if (tipoCuenta.equals("24"))
			cadena="24";
		return cadena;
	}

	/**
	 * Writes nothing and always reports failure.
	 */
	public boolean guardarFormatoConvertidor() {
		boolean bandera = false;
		return bandera;
	}

	/**
	 * Writes nothing and always reports failure.
	 */
	public boolean guardarFormatoCsv() {
		boolean bandera = false;

		return bandera;
	}

	/**
	 * Writes nothing and always reports failure.
	 */
	public boolean guardarFormatoExcel() {
		boolean bandera = false;

		return bandera;
	}

}
