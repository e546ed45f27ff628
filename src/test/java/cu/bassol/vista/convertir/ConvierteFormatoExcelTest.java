/*
 * Runs the ConvierteFormatoExcel window through the helpers statically imported from
 * ConvierteFormatoLibreTest, which accept it where a ConvierteFormatoLibre is expected. Mappings
 * here give a row and a cell column instead of character positions. The rest of the flow is shared
 * with the text tests: choosing the layout, adding mapping rows, pressing Convertir, and saving
 * and loading templates.
 */
package cu.bassol.vista.convertir;

import static cu.bassol.vista.convertir.ConvierteFormatoLibreTest.*;
import static org.junit.Assert.*;

import cu.bassol.Dialogos;
import cu.bassol.Formas;
import cu.bassol.Muestras;

import java.io.File;

import javax.swing.JButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConvierteFormatoExcelTest {

    /** The mapping of Muestras.libreC5Xls: field, row, column; the details on rows 2 to 3. */
    static final String[][] GENERALES = {{"Número de Cliente", "1", "1"}, {"Fecha de Pago", "1", "2"}, {"Secuencial del Archivo", "1", "3"},
        {"Razón Social", "1", "4"}, {"Descripción del Archivo", "1", "5"}, {"Sucursal", "1", "6"}, {"Número Cuenta", "1", "7"},
        {"Característica del Archivo", "1", "8"}};
    /**
     * Each detail row holds the field, first row, last row and column, one entry more than the
     * general rows.
     */
    static final String[][] DETALLES = {{"Importe", "2", "3", "1"}, {"Tipo Cuenta", "2", "3", "2"}, {"Número Cuenta Detalle", "2", "3", "3"},
        {"Referencia Numérica", "2", "3", "4"}, {"Beneficiario", "2", "3", "5"}};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test(timeout = 60000)
    public void xlsConMapeoCompletoLlenaElGrid() throws Exception {
        ConvierteFormatoExcel v = new ConvierteFormatoExcel(parametros(Muestras.libreC5Xls(tmp.getRoot())));
        // The sample record shows the first row's cells joined by tabs, with the payment date
        // formatted as ddMMyy.
        assertTrue(v.jtxtRegistroMuestra.getText().startsWith("000012345678\t" + Muestras.fecha("ddMMyy") + "\t0001\t"));
        convierteMuestra(v, tmp.newFolder(), GENERALES, DETALLES);
    }

    @Test(timeout = 60000)
    public void tarjetaPagomaticoLeeLaFechaDelBeneficiarioDeSuPropiaColumna() throws Exception {
        // Row 1 holds the client number, the registration date and the sequence. Row 2 holds the
        // employee's and the beneficiary's birth dates in columns 1 and 2.
        String[][] celdas = {{"000012345678", Muestras.fecha("ddMMyy"), "01"}, {"19800101", "19900202"}};
        tarjetaConFechasDeNacimiento(new ConvierteFormatoExcel(parametros(Muestras.xls(tmp.getRoot(), celdas))),
                new String[][]{{"Número de Cliente", "1", "1"}, {"Fecha de Alta", "1", "2"}, {"Secuencial del Archivo", "1", "3"}},
                new String[][]{{"Fecha de Nacimiento", "2", "2", "1"}, {"Fecha de Nacimiento Beneficiario", "2", "2", "2"}});
    }

    @Test(timeout = 60000)
    public void plantillaExcelGuardadaSeCargaIgualEnOtraVentana() throws Exception {
        File xls = Muestras.libreC5Xls(tmp.newFolder());
        mismaPlantilla(new ConvierteFormatoExcel(parametros(xls)), new ConvierteFormatoExcel(parametros(xls)), tmp.getRoot(), GENERALES, DETALLES);
    }

    @Test(timeout = 60000)
    public void xlsIlegibleAvisaAlConvertir() throws Exception {
        Dialogos d = new Dialogos("Yes", "Sí", "OK", "Aceptar");
        // The .xls name is given to a file of plain text lines, so reading it as a spreadsheet
        // fails once Convertir is pressed.
        ConvierteFormatoExcel v = new ConvierteFormatoExcel(parametros(Muestras.escribe(tmp.getRoot(), "libre.xls", Muestras.libreC5())));
        layout(v, "NOMINA PAGOMATICO");
        mapea(v, GENERALES, DETALLES);
        Formas.<JButton>campo(v, "jbtnConvertir").doClick();
        d.termina();
        assertTrue(d.textos(), d.textos().contains("Error con la lectura del Archivo"));
        v.dispose();
    }

    @Test(timeout = 60000)
    public void rangoSinInicioSePideAlAgregar() throws Exception {
        ConvierteFormatoExcel v = new ConvierteFormatoExcel(parametros(Muestras.libreC5Xls(tmp.getRoot())));
        Dialogos d = new Dialogos("Yes", "Sí", "OK", "Aceptar");
        layout(v, "NOMINA PAGOMATICO");
        // An empty first row makes Agregar refuse the detail row, so the table stays empty and a
        // prompt for the range is shown instead.
        mapea(v, new String[0][], new String[][]{{"Importe", "", "3", "1"}});
        d.termina();
        assertEquals(0, v.jtblDetalle.getRowCount());
        assertTrue(d.textos(), d.textos().contains("Completa el campo : Rango de Registros"));
        v.dispose();
    }
}
