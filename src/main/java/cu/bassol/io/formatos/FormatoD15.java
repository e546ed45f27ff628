/*
 * Writes a D15 payroll to a fixed-width text file with CRLF line endings: a control record, a
 * global record with the summed detail amounts and the detail count, one line per detail, and a
 * closing record starting "4001". The constructor takes the records from NominaBanamexD15 and sums
 * the amounts once, and guardarFormatoBanamex reuses that sum. Only that method writes anything;
 * the other three return false.
 */
package cu.bassol.io.formatos;

import cu.bassol.io.save.plantilla.GuardarFormato;
import cu.bassol.model.nomina.NominaBanamexD15;
import cu.bassol.model.nomina.RegistroDetalleD15;
import cu.bassol.model.nomina.RegistroGlobalD15;
import cu.bassol.model.nomina.RegistroTotal;
import cu.bassol.model.nomina.RegistrodeControlD15;
import cu.bassol.utils.EvalBanco;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.UtilsNumerics;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class FormatoD15 implements GuardarFormato {

	private List data;

	/**
	 * The output path is directorio + nombreFile + ".txt" with no separator inserted, so
	 * directorio needs its own trailing separator to name a folder.
	 */
	private String nombreFile;

	public FormatoD15(NominaBanamexD15 nomina, String nombreFile,
			String camino) {
		this.data = nomina.getRegistrosDetalle();
		this.nombreFile = nombreFile;
		this.recTotal = nomina.getRecTotal();
		this.recControl = nomina.getRecControl();
		this.recGlobal = nomina.getRecGlobal();
		// Summed once here, and the writer prints this stored value rather than re-summing; for
		// example, amounts 10.50 and 4.25 give 14.75.
		this.sumaTotal = calculaSumaTotal(this.data);
		this.directorio = camino;
	}

	/**
	 * These null initializers run before the constructor body even though they appear below it, so
	 * the constructor's assignments are kept.
	 */
	private RegistroTotal recTotal = null;

	private RegistrodeControlD15 recControl = null;

	private RegistroGlobalD15 recGlobal = null;

	private double sumaTotal = 0;

	private String directorio = null;

	private double calculaSumaTotal(List registros) {
		double sumaTotal = 0;
		for (int i = 0; i < registros.size(); i++) {
			RegistroDetalleD15 rec = (RegistroDetalleD15) registros.get(i);
			sumaTotal += new Double(rec.getImporteDetalle()).doubleValue();
		}
		return sumaTotal;
	}

	@Override
	public boolean guardarFormatoBanamex(int layout, int isConversion) {
		boolean bandera = false;
		BufferedWriter out = null;
		// With no details, no file is created and false is returned.
		if (this.data.size() > 0) {
			try {
				// FileWriter replaces any existing file and uses the platform default charset;
				// record fields are joined with no separators, so each getter must already return
				// its exact width, since padding is applied here to only a few fields.
				out = new BufferedWriter(new FileWriter(this.directorio
						+ this.nombreFile + ".txt"));
				// REGISTRO DE CONTROL CONTROL
				out.write(recControl.getTipoRegistroControl()
						+ recControl.getNumeroIdentificacionClienteControl()
						+ recControl.getFechaPagoControl()
						+ UtilString.rellenaCeros(
								recControl.getSecuencialArchivoControl(), 4, 1)
						+ recControl.getRazonSocialControl().toUpperCase()
						+ recControl.getDescripcionArchivoControl()
								.toUpperCase()
						+ recControl.getNaturalezaArchvioControl()
						+ recControl.getVersionLayoutControl()
						+ recControl.getTipoCargoControl() + "\r\n");

				// REGISTRO DE CONTROL GLOBAL
				out.write(recGlobal.getTipoRegistroGlobal()
						+ recGlobal.getTipoOperacionGlobal()
						+ recGlobal.getClaveMonedaGlobal()
						+ UtilString.importeToChar(UtilString
								.SumaRedondeada(UtilsNumerics.redondear(
										this.sumaTotal, 2)), 16, 2)
						+ recGlobal.getTipoCuentaGlobal()
						+ recGlobal.getNoCuentaGlobal()
						+ UtilString.rellenaCeros(
								new Integer(this.data.size()).toString(), 6, 1)
						+ "\r\n");

				// Detail lines follow list order; a non-D15 element throws an uncaught
				// ClassCastException, which leaves the method after the finally block runs.
				for (int i = 0; i < this.data.size(); i++) {
					RegistroDetalleD15 recDet = (RegistroDetalleD15) this.data
							.get(i);

					// Each amount is formatted on its own with importeToChar(…, 16, 2), the plazo
					// is mapped through EvalBanco.getPlazo, and an eight-space filler follows the
					// RFC.
					out.write(recDet.getTipoRegistroDetalle()
							+ recDet.getTipoOperacionDetalle()
							+ recDet.getMetodoPagoDetalle()
							+ recDet.getTipoPagoDetalle()
							+ recDet.getClaveMonedaDetalle()
							+ UtilString.importeToChar(recDet
									.getImporteDetalle(), 16, 2)
							+ recDet.getTipoCuentaAbonoDetalle()
							+ recDet.getNoCuentaAbonoDetalle()
							+ recDet.getReferenciaPagoDetalle().toUpperCase()
							+ recDet.getBeneficiarioDetalle().toUpperCase()
							+ recDet.getReferenciaDetalleUno().toUpperCase()
							+ recDet.getReferenciaDetalleDos().toUpperCase()
							+ recDet.getReferenciaDetalleTres()
							+ recDet.getReferenciaDetalleCuatro()
							+ recDet.getClaveBancoDetalle()
							+ EvalBanco.getPlazo(recDet.getPlazoDetalle())
							+ recDet.getRfcDetalle().toUpperCase()
							+ UtilString.rellenaEspacios("", 8, 2)
							+ recDet.getUsoFuturoUno()
							+ recDet.getUsoFuturoDos() + "\r\n");
				}

				// REGISTRO TOTAL
				out.write("4001"
						+ UtilString.rellenaCeros(new Integer(this.data.size())
								.toString(), 6, 1)
						+ UtilString.importeToChar(UtilString
								.SumaRedondeada(UtilsNumerics.redondear(
										this.sumaTotal, 2)), 16, 2)
						+ "000001"
						+ UtilString.importeToChar(UtilString
								.SumaRedondeada(UtilsNumerics.redondear(
										this.sumaTotal, 2)), 16, 2) + "\r\n");

				// Set only after every record is written; a failing close can still reset it to
				// false.
				bandera = true;
			} catch (IOException ex) {
				bandera = false;
				EliminaArchivo del = new EliminaArchivo(this.directorio
						+ this.nombreFile + ".txt");
				del.Elimina();
			} finally {
				try {
					// Closing flushes the buffer, so write errors can surface here; if opening
					// failed, out is null and the NullPointerException is caught as well.
					out.close();
				} catch (Exception ex) {
					bandera = false;
				}
			}

		}
		return bandera;
	}

	/**
	 * Not produced for this layout, so it always returns false, as do the CSV and Excel methods.
	 */
	@Override
	public boolean guardarFormatoConvertidor() {
		boolean bandera = false;
		return bandera;
	}

	@Override
	public boolean guardarFormatoCsv() {
		boolean bandera = false;
		return bandera;
	}

	@Override
	public boolean guardarFormatoExcel() {
		boolean bandera = false;
		return bandera;
	}

}
