/*
 * Reuses the whole free-format conversion window of ConvierteFormatoLibre and replaces only the
 * parts tied to the file type: the table headings, the sample read, the position checks, the
 * layout validators and the template read and write. Positions are cell coordinates on sheet 0
 * rather than character ranges, so the second position inputs are hidden.
 */
package cu.bassol.vista.convertir;

import cu.bassol.model.convertir.ParametroFormatoLibre;
import cu.bassol.model.domiciliacion.EncabezadoDomiciliacion;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.nomina.RegistrodeControlD15;
import cu.bassol.model.opreferenciadas.DatosGenerales;
import cu.bassol.model.tarjetas.EncabezadoTarjeta;
import cu.bassol.utils.grid.UtilsGrid;
import cu.bassol.utils.plantilla.MapaFormatoLibreExCsv;
import cu.bassol.utils.plantilla.MapaFormatoLibreExCsvTarjeta;
import cu.bassol.utils.plantilla.MapaFormatoLibreTxt;
import cu.bassol.utils.plantilla.MapaFormatoLibreTxtTarjeta;
import cu.bassol.utils.plantilla.XMLTool;
import cu.bassol.utils.xmlbean.LYtipoBLibreExcel;
import cu.bassol.utils.xmlbean.LYtipoCLibreExcel;
import cu.bassol.utils.xmlbean.LYtipoDLibreExcel;
import cu.bassol.utils.xmlbean.LYtipoDomiciliacionLibreExcel;
import cu.bassol.utils.xmlbean.LYtipoTarjetasLibreExcel;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import jxl.Cell;
import jxl.Workbook;
import jxl.read.biff.BiffException;

/**
 * The Excel (.xls) sibling of ConvierteFormatoLibre: a general field sits at a row and column of
 * sheet 0, a detail field at a row range and column.
 */
public class ConvierteFormatoExcel extends ConvierteFormatoLibre {

    public ConvierteFormatoExcel(ParametroFormatoLibre parametros) {
        super(parametros);
        setTitle("CONVIERTE FORMATO LIBRE EXCEL");
        // Replacing a model makes the JTable rebuild its columns, so the width and the colour
        // set-up below must come after these two lines or they would be lost.
        jtblGeneral.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"Campo", "Línea", "Columna"}));
        jtblDetalle.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"Campo", "Línea Inicial", "Línea Final", "Columna"}));
        jtblGeneral.getColumnModel().getColumn(0).setPreferredWidth(150);
        UtilsGrid.getInstance().setColorColumns(jtblGeneral);
        UtilsGrid.getInstance().setColorColumns(jtblDetalle);
        jlblPosicionGeneral.setText("Columna");
        jlblPosicionDetalle.setText("Columna");
        // Hidden because a cell position needs one column, not a start and an end.
        jLabel3.setVisible(false);
        jtxtPosicionGeneral2.setVisible(false);
        jLabel7.setVisible(false);
        jtxtPosicionDetalle2.setVisible(false);
    }

    /**
     * One line per sample row, its cells separated by tabs.
     */
    @Override
    protected void leeMuestra() {
        StringBuffer linea = new StringBuffer();
        try {
            Workbook workbook = Workbook.getWorkbook(new File(parametros.getFile()));
            // Rows are read from lineasIniciales for at most lineasMuestra rows and stop early at
            // the sheet's last row; with 2 and 5 on a sheet of 4 rows, only rows 2 and 3 are
            // shown.
            for (int i = parametros.getLineasIniciales(); i < parametros.getLineasIniciales() + parametros.getLineasMuestra() && i < workbook.getSheet(0).getRows(); i++) {
                Cell[] celdas = workbook.getSheet(0).getRow(i);
                for (int j = 0; j < celdas.length; j++) {
                    // The tab goes before every cell but the first, so a row with cells A, B and C
                    // reads A, tab, B, tab, C.
                    linea.append(j > 0 ? "\t" : "").append(celdas[j].getContents());
                }
                linea.append("\n");
            }
            workbook.close();
            // The sample area changes only after the whole read succeeds; on a read error the
            // message appears and the area keeps its previous text.
            jtxtRegistroMuestra.setText(linea.toString());
        } catch (BiffException | IOException e) {
            JOptionPane.showMessageDialog(this, "Error al leer el archivo");
        }
    }

    /**
     * Utils.validaRango and validaRangoMinimo count characters, which a column does not have, so
     * only the numbers are checked.
     */
    @Override
    protected boolean validaGeneral(String linea, String dato) {
        // The linea argument becomes the label of the first rule, and both inputs must pass the
        // numericoM0 rule.
        return UtilsGrid.getInstance().valida(this, new Object[][]{{jtxtLinea, linea + ":numericoM0:1"}, {jtxtPosicionGeneral1, "Columna:numericoM0:1"}});
    }

    @Override
    protected boolean validaDetalle(String dato) {
        // The two range ends use the rango1 and rango2 rules, and the column uses the same numeric
        // rule as the general one.
        return UtilsGrid.getInstance().valida(this, new Object[][]{{jtxtRangosLinea1, "Rango de Registros:rango1:1"}, {jtxtRangosLinea2, "Rango de Registros:rango2:1"},
            {jtxtPosicionDetalle1, "Columna:numericoM0:1"}});
    }

    /**
     * Each of these five hooks forwards its arguments unchanged to a new instance of the Excel
     * variant of the layout validator and returns that answer.
     */
    @Override
    protected RespuestaValidaLayout validaTarjetas(ParametroFormatoLibre p, String generales, List tarjetas, EncabezadoTarjeta encabezado) {
        return new LYtipoTarjetasLibreExcel().validaRegistro(p, generales, tarjetas, encabezado);
    }

    @Override
    protected RespuestaValidaLayout validaD15(ParametroFormatoLibre p, String generales, String detalle, RegistrodeControlD15 control) {
        return new LYtipoDLibreExcel().validaRegistro(p, generales, detalle, control);
    }

    @Override
    protected RespuestaValidaLayout validaC(ParametroFormatoLibre p, String generales, String detalle, RegistrodeControl control, RegistroGlobal global, int tipo,
            boolean decimales) {
        return new LYtipoCLibreExcel().validaRegistro(p, generales, detalle, control, global, tipo, decimales);
    }

    @Override
    protected RespuestaValidaLayout validaDomiciliacion(ParametroFormatoLibre p, String generales, String detalle, EncabezadoDomiciliacion encabezado,
            boolean decimales) {
        return new LYtipoDomiciliacionLibreExcel().validaRegistro(p, generales, detalle, encabezado, decimales);
    }

    @Override
    protected RespuestaValidaLayout validaB(ParametroFormatoLibre p, String generales, String detalle, DatosGenerales datos, boolean decimales) {
        return new LYtipoBLibreExcel().validaRegistro(p, generales, detalle, datos, decimales);
    }

    @Override
    protected void escribePlantilla(String rutaArchivo, ArrayList records) throws Exception {
        // Template records arrive in the txt classes and are copied into MapaFormatoLibreExCsv
        // before XMLTool writes them.
        XMLTool.CreateExCsv(rutaArchivo, copia(records, MapaFormatoLibreExCsv.class));
    }

    @Override
    protected List leePlantilla(String rutaArchivo) throws Exception {
        // Reading goes the other way, so the returned list holds MapaFormatoLibreTxt objects built
        // from the ExCsv records.
        return copia(XMLTool.ReadExCsv(rutaArchivo), MapaFormatoLibreTxt.class);
    }

    @Override
    protected void escribePlantillaTarjetas(String rutaArchivo, ArrayList records) throws Exception {
        XMLTool.CreateExCsvTarjetas(rutaArchivo, copia(records, MapaFormatoLibreExCsvTarjeta.class));
    }

    @Override
    protected List leePlantillaTarjetas(String rutaArchivo) throws Exception {
        return copia(XMLTool.ReadExCsvTarjetas(rutaArchivo), MapaFormatoLibreTxtTarjeta.class);
    }

    /**
     * The inherited template code builds and reads the txt records. Each record is copied field by
     * field into the class given: the txt posInicial is the Excel columna, and posFinal has no
     * Excel field.
     */
    private static ArrayList copia(List records, Class destino) throws Exception {
        // For each public setter of the destination except setPosFinal, the name after "set" is
        // read through the getter of that name on the source, with Columna and PosInicial swapped:
        // when writing, setColumna reads getPosInicial, and when reading, setPosInicial reads
        // getColumna. A setter with no matching getter on the source makes getMethod throw, and
        // the exception leaves through the throws clause.
        ArrayList copias = new ArrayList();
        for (Object rec : records) {
            // newInstance needs a public no-argument constructor in the destination class.
            Object copia = destino.newInstance();
            for (Method set : destino.getMethods()) {
                // Fields whose setter is skipped keep the value the new instance starts with,
                // which is what happens to posFinal when reading.
                if (set.getName().startsWith("set") && !set.getName().equals("setPosFinal")) {
                    String campo = set.getName().substring(3);
                    campo = campo.equals("Columna") ? "PosInicial" : campo.equals("PosInicial") ? "Columna" : campo;
                    set.invoke(copia, rec.getClass().getMethod("get" + campo).invoke(rec));
                }
            }
            copias.add(copia);
        }
        return copias;
    }
}
