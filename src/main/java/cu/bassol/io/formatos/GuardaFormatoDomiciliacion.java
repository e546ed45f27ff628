/*
 * Writes a domiciliación batch as a fixed-width text file at the caller's directory plus file name
 * plus ".dom". The file holds one header line, one line per detail record and a closing summary
 * line, each ended by CRLF. The constructor captures the Domiciliacion bean with its header and
 * summary. guardarFormatoBanamex first totals the detail amounts, which also sets numeroTotalRec,
 * then pads and upper-cases header and detail fields in place before joining them with no
 * separators. If anything fails inside the write, the partial file is deleted and false is
 * returned; the other three format methods only return false.
 */
package cu.bassol.io.formatos;

import cu.bassol.io.save.plantilla.GuardarFormato;
import cu.bassol.model.domiciliacion.DetalleDomiciliacion;
import cu.bassol.model.domiciliacion.Domiciliacion;
import cu.bassol.model.domiciliacion.EncabezadoDomiciliacion;
import cu.bassol.model.domiciliacion.SumarioDomiciliacion;
import cu.bassol.utils.EvalBanco;
import cu.bassol.utils.Fecha;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.UtilsNumerics;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.List;

public class GuardaFormatoDomiciliacion implements GuardarFormato{


    private String dia;
    private String nombreArchivo;
    private BufferedWriter out;
    private Domiciliacion domi;
    private DetalleDomiciliacion detalle;
    private EncabezadoDomiciliacion encabezado;
    private SumarioDomiciliacion sumario;
    /**
     * Detail count plus one for the header, set by calculaSumaTotal; the summary line uses this
     * value plus one as its own sequence number.
     */
    private int numeroTotalRec = 0;
    /**
     * Joined directly to the file name with no separator added, so to name a folder it must
     * already end in one.
     */
    private String directorio = null;
    

    public GuardaFormatoDomiciliacion(Domiciliacion bean, String nameFile , String camino) {
        // The first two characters of today's date in ddMMyy form, which is the day of the month.
        dia = Fecha.getInstance().fechaActual("ddMMyy").substring(0, 2);
        nombreArchivo = nameFile;
        domi = bean;
        encabezado = bean.getEncabezado();
        sumario = bean.getSumario();
        directorio=camino;
    }

    /**
     * Rewrites header fields in place to fixed widths: company name (40) and RFC (18) are
     * upper-cased and space-padded, while client number (12) and sequential (2) are zero-padded.
     */
    private void configuraEncabezado(EncabezadoDomiciliacion header) {
        String myday = header.getFechaPresentacionEncabezado().substring(6, 8);
        // Block number is characters 6–7 of the presentation date, then "000", then the sequential
        // padded to two, e.g. "15" + "000" + "03". It reads the sequential before the next steps
        // pad it. substring throws if the date has fewer than 8 characters.
        header.setNumeroBloqueEncabezado(myday + "000" + UtilString.rellenaCeros(header.getSecuencialArchivo(), 2, 1));
        header.setRazonSocialEmisorEncabezado(UtilString.rellenaEspacios(header.getRazonSocialEmisorEncabezado().toUpperCase(), 40, 2));
        header.setRfcEmisorEncabezado(UtilString.rellenaEspacios(header.getRfcEmisorEncabezado().toUpperCase(), 18, 2));
        header.setNumeroClienteEncabezado(UtilString.rellenaCeros(header.getNumeroClienteEncabezado(), 12, 1));
        header.setSecuencialArchivo(UtilString.rellenaCeros(header.getSecuencialArchivo(), 2, 1));
    }

    /**
     * Normalises one detail bean in place: amounts become 13-wide text via importeToChar, codes
     * and references are zero-padded, and names and texts are upper-cased and space-padded to 40.
     * The text getters used with toUpperCase must not return null, or a NullPointerException is
     * thrown.
     */
    private void configuraDetalle(DetalleDomiciliacion detalle) {
        // A missing IVA amount is formatted from an empty string, so the 13-character field is
        // still emitted and the line keeps its length.
        if (detalle.getImporteIvaOpercionDetalle() == null || detalle.getImporteIvaOpercionDetalle().length() <= 0) {
            detalle.setImporteIvaOpercionDetalle(UtilString.importeToChar(new String(), 13, 2));
        } else {
            detalle.setImporteIvaOpercionDetalle(UtilString.importeToChar(detalle.getImporteIvaOpercionDetalle(), 13, 2));
        }
        detalle.setImporteOperacionDetalle(UtilString.importeToChar(detalle.getImporteOperacionDetalle(), 13, 2));        
        detalle.setBancoReceptorClienteDetalle(UtilString.rellenaCeros(detalle.getBancoReceptorClienteDetalle(), 3, 1));
         // Account type is mapped through EvalBanco rather than padded, so its width depends on
         // what getTipoCuentaDomi returns.
         detalle.setTipoCuentaClienteDetalle(EvalBanco.getTipoCuentaDomi(detalle.getTipoCuentaClienteDetalle()));       
        detalle.setNumeroCuentaClienteDetalle(UtilString.rellenaCeros(detalle.getNumeroCuentaClienteDetalle(),20 , 1));
        detalle.setNombreClienteDetalle(UtilString.rellenaEspacios(detalle.getNombreClienteDetalle().toUpperCase(), 40, 2));
        detalle.setReferenciaNumericaEmisorDetalle(UtilString.rellenaCeros(detalle.getReferenciaNumericaEmisorDetalle(), 7, 1));
        detalle.setReferenciaServicioEmisorDetalle(UtilString.rellenaEspacios(detalle.getReferenciaServicioEmisorDetalle().toUpperCase(), 40, 2));
        detalle.setReferenciaLeyendaEmisorDetalle(UtilString.rellenaEspacios(detalle.getReferenciaLeyendaEmisorDetalle().toUpperCase(), 40, 2));
        detalle.setNombreTitularServicio(UtilString.rellenaEspacios(detalle.getNombreTitularServicio().toUpperCase(), 40, 2));        
        // Optional fields fall back to zeros of their own width when null or empty, keeping each
        // column in place.
        if (detalle.getDigitoVerificadorDetalle() != null && detalle.getDigitoVerificadorDetalle().length() > 0) {
            detalle.setDigitoVerificadorDetalle(UtilString.rellenaCeros(detalle.getDigitoVerificadorDetalle(), 2, 1));
        } else {
            detalle.setDigitoVerificadorDetalle("00");
        }
        if (detalle.getNumeroCorteDetalle() != null && detalle.getNumeroCorteDetalle().length() > 0) {
            detalle.setNumeroCorteDetalle(UtilString.rellenaCeros(detalle.getNumeroCorteDetalle(), 2, 1));
        } else {
            detalle.setNumeroCorteDetalle("00");
        }
        // The payment indicator becomes "0" whether or not a value was supplied.
        if (detalle.getIndicadorPagoDetalle() != null && detalle.getIndicadorPagoDetalle().length() > 0) {
            detalle.setIndicadorPagoDetalle("0");
        } else {
            detalle.setIndicadorPagoDetalle("0");
        }
        if (detalle.getAutorizacionBancoDetalle() != null && detalle.getAutorizacionBancoDetalle().length() > 0) {
            detalle.setAutorizacionBancoDetalle(UtilString.rellenaCeros(detalle.getAutorizacionBancoDetalle(), 6, 1));
        } else {
            detalle.setAutorizacionBancoDetalle("000000");
        }
        if (detalle.getSecuencialArchivoOriginalDetalle() != null && detalle.getSecuencialArchivoOriginalDetalle().length() > 0) {
            detalle.setSecuencialArchivoOriginalDetalle(UtilString.rellenaCeros(detalle.getSecuencialArchivoOriginalDetalle(), 2, 1));
        } else {
            detalle.setSecuencialArchivoOriginalDetalle("00");
        }

    }

    /**
     * Parses each detail's raw amount text as a double and adds it up. This must run before
     * configuraDetalle reformats the amounts, and before the summary is built, because it sets
     * numeroTotalRec. Example: amounts "10.5", "4" and "0.25" give 14.75 and numeroTotalRec 4. An
     * empty list gives 0.0 and 1. Non-numeric text throws NumberFormatException.
     */
    private double calculaSumaTotal(List registros) {
        double sumaTotal = 0.0;
        int i = 0;
        for (i = 0; i < registros.size(); i++) {
            DetalleDomiciliacion rec = (DetalleDomiciliacion) registros.get(i);
            sumaTotal += new Double(rec.getImporteOperacionDetalle()).doubleValue();
        }
        // detalles mas el encabezado
        numeroTotalRec = i + 1;
        return sumaTotal;
    }

    /**
     * Returns 0.15 times the parsed amount, e.g. "200" gives 30.0; non-numeric text throws
     * NumberFormatException.
     */
    private double calculaIva(String monto) {
        double iva = 0.0;
        iva = (.15 * new Double(monto).doubleValue());
        return iva;
    }

    @Override
    public boolean guardarFormatoBanamex(int layout, int isConversion) {
        boolean bandera = false;
        // Runs before the try, so a parse failure here reaches the caller as an exception rather
        // than a false result, and no file has been created yet.
        double sumaTotal = calculaSumaTotal(domi.getDetalles());
        try {
            // FileWriter creates the file, or truncates it if it already exists.
            out = new BufferedWriter(new FileWriter(directorio+nombreArchivo + ".dom"));
            // Header fields must be padded before concatenation, because field positions in the
            // line come only from each value's width.
            configuraEncabezado(encabezado);
            out.write(encabezado.getTipoRegistroEncabezado()
                    + encabezado.getNumeroSecuenciaEncabezado()
                    + encabezado.getCodigoOperacionEncabezado()
                    + encabezado.getBancoParticipanteEncabezado()
                    + encabezado.getSentidoEncabezado()
                    + encabezado.getServicioEncabezado()
                    + encabezado.getNumeroBloqueEncabezado()
                    + encabezado.getFechaPresentacionEncabezado()
                    + encabezado.getCodigoDivisasEncabezado()
                    + encabezado.getCausaRechazoEncabezado()
                    + encabezado.getUsoFuturoEncabezado()
                    + encabezado.getRazonSocialEmisorEncabezado()
                    + encabezado.getRfcEmisorEncabezado()
                    + encabezado.getUsoFuturoBancoEncabezado()
                    + encabezado.getNumeroClienteEncabezado()
                    + encabezado.getSecuencialArchivo()
                    + encabezado.getUsoFuturoEndLineEncabezado()
                    + "\r\n");
            DetalleDomiciliacion rec = null;
            List records = domi.getDetalles();
            // Detail sequence numbers start at 2 because the header comes first. Each is
            // zero-padded to 7 characters, so the third detail gets 0000004.
            int secuencia = 2;
            for (int i = 0; i < records.size(); i++) {
                rec = (DetalleDomiciliacion) records.get(i);
                // Mutates the bean held in domi's list, so after this call the list contains the
                // formatted values.
                configuraDetalle(rec);
                out.write(rec.getTipoRegistroDetalle()
                        +UtilString.rellenaCeros(new Integer(secuencia).toString(), 7, 1)
                        + rec.getCodigoOperacionDetalle()
                        + rec.getCodigoDivisaDetalle()
                        + rec.getImporteOperacionDetalle()
                        + rec.getFechaLiquidacionDetalle()
                        + rec.getContadorReintentoDetalle()
                        + rec.getUsoFuturoDetalle()
                        + rec.getTipoOperacionDetalle()
                        + rec.getFechaVencimientoDetalle()
                        + rec.getBancoReceptorClienteDetalle()
                        + rec.getTipoCuentaClienteDetalle()
                        + rec.getNumeroCuentaClienteDetalle()
                        + rec.getNombreClienteDetalle()
                        + rec.getReferenciaServicioEmisorDetalle()
                        + rec.getNombreTitularServicio()
                        + rec.getImporteIvaOpercionDetalle()
                        + rec.getReferenciaNumericaEmisorDetalle()
                        + rec.getReferenciaLeyendaEmisorDetalle()
                        + rec.getMotivoDevolucionDetalle()
                        + rec.getUsoFuturoDosDetalle()
                        + rec.getDigitoVerificadorDetalle()
                        + rec.getNumeroCorteDetalle()
                        + rec.getIndicadorPagoDetalle()
                        + rec.getAutorizacionBancoDetalle()
                        + rec.getFechaAplicacionDetalle()
                        + rec.getSecuencialArchivoOriginalDetalle()
                        + rec.getFinDetalle()
                        + "\r\n");
                secuencia++;
            }
            // With three details numeroTotalRec is 4, so the summary gets 0000005, one past the
            // last detail's 0000004.
            sumario.setNumeroSecuenciaSumario(UtilString.rellenaCeros(new Integer(numeroTotalRec + 1).toString(), 7, 1));
            // The summary reuses the header's block number, writes the detail count padded to 7,
            // and writes the total rounded to 2 decimals and formatted 16 wide.
            out.write(sumario.getTipoRegistroSumario()
                    + sumario.getNumeroSecuenciaSumario()
                    + sumario.getCodigoOperacionSumario()
                    + encabezado.getNumeroBloqueEncabezado()
                    + UtilString.rellenaCeros(new Integer(records.size()).toString(), 7, 1)
                    + UtilString.importeToChar(UtilString.SumaRedondeada(UtilsNumerics.redondear(sumaTotal, 2)), 16, 2)
                    + sumario.getUsoFuturoUnoSumario()
                    + sumario.getUsoFuturoDosSumario()
                    + sumario.getUsoFuturoTresSumario()
                    + "\r\n");                 
          // Flushes the buffer before success is flagged, so a write error surfaces here and
          // reaches the catch.
          out.flush();
          bandera=true;  
        } catch (Exception ex) {
            bandera=false;
             System.out.println("Error en generacion de Archivo");
             EliminaArchivo del=new EliminaArchivo(directorio+nombreArchivo + ".dom");
             del.Elimina();
          ex.printStackTrace();
        } finally {
            // Close errors are swallowed, including the failure when out was never assigned.
            try {
                out.close();
            } catch (Exception ex) {
            }
        }
        return bandera;
    }

    /**
     * Excel, CSV and converter output write nothing and report failure.
     */
    @Override
    public boolean guardarFormatoExcel() {
        return false;
    }

    @Override
    public boolean guardarFormatoCsv() {
        return false;
    }

    @Override
    public boolean guardarFormatoConvertidor() {
      return false;
    }
}
