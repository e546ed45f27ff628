/*
 * Writes a referenced-operations batch to a fixed-width text file with CRLF line endings: a
 * control record, a global record with the summed detail amounts, one line per detail, and a
 * closing record starting "4001" that carries the count and the sum. The constructor takes the
 * records from OperacionesReferenciadasVO and sums the amounts once, and guardarFormatoBanamex
 * reuses that sum. Only that method writes; the convertidor, CSV and Excel methods return false.
 */
package cu.bassol.io.formatos;

import cu.bassol.io.save.plantilla.GuardarFormato;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistroTotal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.opreferenciadas.OperacionesReferenciadasVO;
import cu.bassol.model.opreferenciadas.RegistroDetalleB9;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.UtilsNumerics;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class GuardaFormatoB9 implements GuardarFormato {
	/**
	 * Holds RegistroDetalleB9 elements, because both loops cast to that type.
	 */
	private List data;

	private String nombreFile;

	public GuardaFormatoB9(OperacionesReferenciadasVO rec, String nombreFile,
			String camino) {
		this.data = rec.getRegistrosDetalle();
		this.nombreFile = nombreFile;
		this.recTotal = rec.getRecTotal();
		this.recControl = rec.getRecControl();
		this.recGlobal = rec.getRecGlobal();
		// Computed once from each detail amount; the global and closing records print this stored
		// value.
		this.sumaTotal = calculaSumaTotal(this.data);
		this.directorio = camino;
	}

	private RegistroTotal recTotal = null;

	private RegistrodeControl recControl = null;

	private RegistroGlobal recGlobal = null;

	private double sumaTotal = 0;

	private String directorio = null;

	private double calculaSumaTotal(List registros) {
		double sumaTotal = 0;
		for (int i = 0; i < registros.size(); i++) {
			RegistroDetalleB9 rec = (RegistroDetalleB9) registros.get(i);
			sumaTotal += new Double(rec.getImporteDetalle()).doubleValue();
		}
		return sumaTotal;
	}

	@Override
	public boolean guardarFormatoBanamex(int layout, int isConversion) {
		boolean bandera = false;
		BufferedWriter out = null;
		// An empty list returns false without creating a file; the path is directorio + nombreFile
		// + ".txt", with no separator added.
		if (this.data.size() > 0) {
			try {
				// The control record adds the empresa name, a 40-space filler, volumen and
				// características; the global record adds the sucursal and a 20-space filler.
				out = new BufferedWriter(new FileWriter(this.directorio
						+ this.nombreFile + ".txt"));
				// REGISTRO DE CONTROL CONTROL
				out.write(recControl.getTipoRegistroControl()
						+ recControl.getNumeroIdentificacionClienteControl()
						+ recControl.getFechaPagoControl()
						+ UtilString.rellenaCeros(
								recControl.getSecuencialArchivoControl(), 4, 1)
						+ recControl.getNombreEmpresaControl().toUpperCase()
						+ recControl.getDescripcionArchivoControl()
								.toUpperCase()
						+ recControl.getNaturalezaArchvioControl()
						+ UtilString.rellenaEspacios("", 40, 2)
						+ recControl.getVersionLayoutControl()
						+ recControl.getVolumenControl()
						+ recControl.getCaracteristicasArchivoControl()
						+ "\r\n");

				// REGISTRO DE CONTROL GLOBAL
				out.write(recGlobal.getTipoRegistroGlobal()
						+ recGlobal.getTipoOperacionGlobal()
						+ recGlobal.getClaveMonedaGlobal()
						+ UtilString.importeToChar(UtilString
								.SumaRedondeada(UtilsNumerics.redondear(
										this.sumaTotal, 2)), 16, 2)
						+ recGlobal.getTipoCuentaGlobal()
						+ recGlobal.getNoSucursalGlobal()
						+ recGlobal.getNoCuentaGlobal()
						+ UtilString.rellenaEspacios("", 20, 2) + "\r\n");

				RegistroDetalleB9 recDet = null;
				for (int i = 0; i < this.data.size(); i++) {
					recDet = (RegistroDetalleB9) this.data.get(i);
					// Unlike D15, the amount is appended exactly as getImporteDetalle returns it,
					// with no width formatting, while the beneficiary, the reference and the
					// literals "1" and "2" go through rellenaEspacios with widths 55, 20, 10 and
					// 10.
					out.write(recDet.getTiporegistroDetalle()
							+ recDet.getTipoOperacionDetalle()
							+ recDet.getSucursalDestinoDetalle()
							+ recDet.getEmisorDetalle().toUpperCase()
							+ recDet.getImporteDetalle()
							+ UtilString.rellenaEspacios("", 34, 2)
							+ UtilString.rellenaEspacios(recDet
									.getBeneficiarioDetalle().toUpperCase(),
									55, 2)
							+ UtilString.rellenaEspacios("", 40, 2)
							+ recDet.getBancoDetalle().toUpperCase()
							+ UtilString.rellenaEspacios("", 6, 2)
							+ recDet.getMonedaDetalle().toUpperCase()
							+ recDet.getTipoOrden().toUpperCase()
							+ UtilString.rellenaEspacios(recDet
									.getReferenciaDetalle().toUpperCase(), 20,
									2)
							+ UtilString.rellenaEspacios("1", 10, 2)
							+ UtilString.rellenaEspacios("2", 10, 2)
							+ recDet.getFechaCaducidadDetalle()
							+ UtilString.rellenaEspacios("", 13, 2)
							+ UtilString.rellenaCeros("0", 12, 1)
							+ recDet.getEstatusDetalle().toUpperCase()
							+ UtilString.rellenaEspacios("", 31, 2)
							+ UtilString.rellenaCeros("0", 4, 1) + "\r\n");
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

				// The buffer is flushed before success is recorded, so buffered write errors reach
				// the IOException handler and the partial file is deleted.
				out.flush();
				bandera = true;
			} catch (IOException ex) {
				bandera = false;
				System.out.println("Error en generacion de Archivo");
				EliminaArchivo del = new EliminaArchivo(this.directorio
						+ this.nombreFile + ".txt");
				del.Elimina();
			} finally {
				try {
					// Close errors are swallowed without touching bandera, so a success set above
					// stands; a null out from a failed open ends here as a caught
					// NullPointerException.
					out.close();
				} catch (Exception ex) {
				}
			}
		}

		return bandera;
	}

	/**
	 * B9 produces no other formats, so this and the CSV and Excel methods each return false.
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
