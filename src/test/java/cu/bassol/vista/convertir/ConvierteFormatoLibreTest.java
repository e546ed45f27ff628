/*
 * Shared helpers and tests that drive the ConvierteFormatoLibre window without a user, reaching
 * its fields and buttons through Formas.campo. Each test picks a layout, adds general and detail
 * mapping rows, and presses Convertir, then inspects the Grid the window stores. Other tests save
 * a template in one window and load it in another. The steps must run in that order, since mapping
 * rows are added for the chosen layout and conversion reads the mapped tables. A Dialogos is built
 * with button labels before the steps that open dialogs. The texts it returns through textos serve
 * as assertion messages and expected content. The package-level helpers are reused by
 * ConvierteFormatoExcelTest.
 */
package cu.bassol.vista.convertir;

import static org.junit.Assert.*;

import cu.bassol.Dialogos;
import cu.bassol.Formas;
import cu.bassol.Muestras;
import cu.bassol.model.convertir.ParametroFormatoLibre;
import cu.bassol.utils.grid.Grid;
import cu.bassol.utils.xmlbean.LYtipoC;
import cu.bassol.vista.tarjetas.general.GuardarArchivo;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.io.File;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConvierteFormatoLibreTest {

    /** The mapping of Muestras.libreC5: field, line, positions. */
    static final String[][] GENERALES = {{"Número de Cliente", "1", "1", "12"}, {"Fecha de Pago", "1", "14", "19"},
        {"Secuencial del Archivo", "1", "21", "24"}, {"Razón Social", "1", "26", "61"}, {"Descripción del Archivo", "1", "63", "82"},
        {"Sucursal", "1", "84", "87"}, {"Número Cuenta", "1", "89", "95"}, {"Característica del Archivo", "1", "97", "97"}};
    static final String[][] DETALLES = {{"Importe", "2", "3", "1", "12"}, {"Tipo Cuenta", "2", "3", "14", "15"},
        {"Número Cuenta Detalle", "2", "3", "17", "27"}, {"Referencia Numérica", "2", "3", "29", "35"}, {"Beneficiario", "2", "3", "37", "52"}};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Sample and file line counts of 3 match the three-line files these tests write, and tipoBanca
     * is set to 1 for every window they build.
     */
    static ParametroFormatoLibre parametros(File archivo) {
        ParametroFormatoLibre p = new ParametroFormatoLibre();
        p.setFile(archivo.getPath());
        p.setTipoBanca(1);
        p.setLineasMuestra(3);
        p.setLineasArchivo(3);
        return p;
    }

    /** Picks the layout as a click does: the combo acts only on selections made with mouse button 1. */
    static void layout(ConvierteFormatoLibre v, String layout) throws Exception {
        JComboBox combo = Formas.campo(v, "jcmbTipoLayout");
        combo.setSelectedItem(layout);
        // After the selection changes, each action listener is invoked directly with an event
        // carrying BUTTON1_MASK, so its mouse-button check lets the change through.
        for (ActionListener l : combo.getActionListeners()) {
            l.actionPerformed(new ActionEvent(combo, ActionEvent.ACTION_PERFORMED, "comboBoxChanged", InputEvent.BUTTON1_MASK));
        }
    }

    /** Adds general rows {field, line, first position[, last position]} and detail rows {field, first line, last line, position[, last]}. */
    static void mapea(ConvierteFormatoLibre v, String[][] generales, String[][] detalles) throws Exception {
        // Rows are added through the window's own Agregar buttons, so the same checks a user
        // meets, such as a missing range, apply here too.
        for (String[] g : generales) {
            Formas.<JComboBox>campo(v, "jcmbDatosGenerales").setSelectedItem(g[0]);
            // General rows fill the line, first and last position; a three-entry row such as
            // {field, line, first} clears the last-position field.
            llena(new JTextField[]{v.jtxtLinea, v.jtxtPosicionGeneral1, v.jtxtPosicionGeneral2}, g);
            Formas.<JButton>campo(v, "jbtnAgregarGeneral").doClick();
        }
        for (String[] d : detalles) {
            Formas.<JComboBox>campo(v, "jcmbDatosDetalle").setSelectedItem(d[0]);
            llena(new JTextField[]{v.jtxtRangosLinea1, v.jtxtRangosLinea2, v.jtxtPosicionDetalle1, v.jtxtPosicionDetalle2}, d);
            Formas.<JButton>campo(v, "jbtnAgregarDetalle").doClick();
        }
    }

    /**
     * Field i gets fila[i + 1], skipping the field name at index 0. Fields past the row's end get
     * an empty string, so {"Importe", "", "3", "1"} puts "" in the first-line field and clears the
     * last-position field.
     */
    private static void llena(JTextField[] campos, String[] fila) {
        for (int i = 0; i < campos.length; i++) {
            campos[i].setText(i + 1 < fila.length ? fila[i + 1] : "");
        }
    }

    /** Convertir, then the grid of NOMINA PAGOMATICO it fills. */
    static Grid convierte(ConvierteFormatoLibre v) throws Exception {
        // The grid is read back from the window's tipoC5 field after the click.
        Formas.<JButton>campo(v, "jbtnConvertir").doClick();
        return Formas.campo(v, "tipoC5");
    }

    static String filas(JTable tabla) {
        // The data vector's text, such as [[Unidad Trabajo, 2, 3, 1, 16]], lets two windows'
        // tables be compared as one string.
        return ((DefaultTableModel) tabla.getModel()).getDataVector().toString();
    }

    /**
     * Guarda Plantilla in v into the folder, then Carga Plantilla of that file in w, answering yes
     * to overwriting and replacing. GuardarArchivo gets the name and folder, the file chooser the
     * written template. Returns the texts of the dialogs.
     */
    static String guardaYCarga(ConvierteFormatoLibre v, ConvierteFormatoLibre w, final File carpeta) throws Exception {
        // The subclass fills dialogs as they open. The save dialog gets the name plantilla and the
        // folder. A file chooser gets the first non-empty .xml in that folder and is approved.
        Dialogos d = new Dialogos("Aceptar", "OK", "Yes", "Sí") {
            @Override
            protected void llena(Window dialogo) {
                try {
                    if (dialogo instanceof GuardarArchivo) {
                        Formas.<JTextField>campo(dialogo, "jtxtNombre").setText("plantilla");
                        Formas.<JTextField>campo(dialogo, "jtxtCarpeta").setText(carpeta.getPath());
                    } else if (((JDialog) dialogo).getContentPane().getComponent(0) instanceof JFileChooser) {
                        JFileChooser fc = (JFileChooser) ((JDialog) dialogo).getContentPane().getComponent(0);
                        // Only non-empty .xml files qualify, so an empty plantilla.xml created
                        // beforehand is picked only once the save has written it. With none found,
                        // the [0] access throws and is rethrown below.
                        fc.setSelectedFile(carpeta.listFiles((f, n) -> n.endsWith(".xml") && new File(f, n).length() > 0)[0]);
                        fc.approveSelection();
                    }
                } catch (Exception e) {
                    // The overriding llena declares no checked exceptions, so failures are wrapped
                    // unchecked.
                    throw new RuntimeException(e);
                }
            }
        };
        // The save must run first, because the load in w looks for the file it has just written.
        Formas.<JButton>campo(v, "jbtnGuardarPlantilla").doClick();
        Formas.<JButton>campo(w, "jbtnCargarPlantilla").doClick();
        d.termina();
        return d.textos();
    }

    /**
     * Maps NOMINA PAGOMATICO, converts, checks that the grid holds the two payments of the sample,
     * and saves them with Guardar como into the folder as a file that LYtipoC validates clean.
     */
    static void convierteMuestra(ConvierteFormatoLibre v, File carpeta, String[][] generales, String[][] detalles) throws Exception {
        Dialogos d = new Dialogos("Yes", "Sí", "OK", "Aceptar");
        layout(v, "NOMINA PAGOMATICO");
        mapea(v, generales, detalles);
        Grid grid = convierte(v);
        assertEquals(d.textos(), 2, grid.table.getRowCount());
        assertEquals("NOMINA PAGOMATICO", grid.getTitle());
        assertEquals("4000.50", grid.jtxtImporte.getText());
        // Procesar writes the converted file named LIBRE into the folder, which must be fresh for
        // the single-file count below to hold.
        grid.archivo.setText("LIBRE");
        grid.pathArchivo.setText(carpeta.getPath());
        grid.jbtnProcesar.doClick();
        d.termina();
        File[] archivos = carpeta.listFiles();
        assertEquals(d.textos(), 1, archivos.length);
        // The written file is read back with LYtipoC and must pass Muestras.valido.
        Muestras.valido(new LYtipoC().validaRegistro(archivos[0].getPath(), 3));
        grid.dispose();
        v.dispose();
    }

    /** Maps NOMINA PAGOMATICO in v, saves it as a template, loads that into w and checks that w got the same tables. */
    static String mismaPlantilla(ConvierteFormatoLibre v, ConvierteFormatoLibre w, File carpeta, String[][] generales, String[][] detalles) throws Exception {
        // Guarda Plantilla needs the tables laid out: it checks their height.
        v.setVisible(true);
        Dialogos d = new Dialogos("Yes", "Sí");
        layout(v, "NOMINA PAGOMATICO");
        mapea(v, generales, detalles);
        d.termina();
        String textos = guardaYCarga(v, w, carpeta);
        // Loading must rebuild both mapping tables row for row, compared as the text of their data
        // vectors.
        assertEquals(filas(v.jtblGeneral), filas(w.jtblGeneral));
        assertEquals(filas(v.jtblDetalle), filas(w.jtblDetalle));
        v.dispose();
        w.dispose();
        return textos;
    }

    @Test(timeout = 60000)
    public void c5ConMapeoCompletoLlenaElGrid() throws Exception {
        convierteMuestra(new ConvierteFormatoLibre(parametros(Muestras.escribe(tmp.getRoot(), "libre.txt", Muestras.libreC5()))), tmp.newFolder(), GENERALES, DETALLES);
    }

    @Test(timeout = 60000)
    public void rangoDeDetallePasadoElFinConvierteLasLineasQueHay() throws Exception {
        // Each detail row is cloned before its last line is set to 9, past the end of the
        // three-line file, so the shared DETALLES stays unchanged for other tests. Conversion must
        // still give the two rows that exist.
        String[][] detalles = new String[DETALLES.length][];
        for (int i = 0; i < DETALLES.length; i++) {
            detalles[i] = DETALLES[i].clone();
            detalles[i][2] = "9";
        }
        convierteMuestra(new ConvierteFormatoLibre(parametros(Muestras.escribe(tmp.getRoot(), "libre.txt", Muestras.libreC5()))), tmp.newFolder(), GENERALES, detalles);
    }

    @Test(timeout = 60000)
    public void plazoMapeadoAntesQueLosDemasSeConserva() throws Exception {
        String[] lineas = Muestras.libreC5();
        lineas[1] += " 24";
        lineas[2] += " 24";
        ConvierteFormatoLibre v = new ConvierteFormatoLibre(parametros(Muestras.escribe(tmp.getRoot(), "libre.txt", lineas)));
        Dialogos d = new Dialogos("Yes", "Sí", "OK", "Aceptar");
        layout(v, "NOMINA INTERBANCARIA");
        String[][] detalles = new String[DETALLES.length + 1][];
        // Plazo goes first among the detail rows, so the test covers a field mapped before all the
        // others keeping its value.
        detalles[0] = new String[]{"Plazo", "2", "3", "54", "55"};
        System.arraycopy(DETALLES, 0, detalles, 1, DETALLES.length);
        mapea(v, GENERALES, detalles);
        Formas.<JButton>campo(v, "jbtnConvertir").doClick();
        // NOMINA INTERBANCARIA conversions are read from the tipoC7 field rather than tipoC5.
        Grid grid = Formas.campo(v, "tipoC7");
        d.termina();
        int plazo = grid.table.getColumnModel().getColumnIndex("Plazo");
        // The mapped 24 is shown as 24 Horas on both rows.
        assertEquals("24 Horas", grid.table.getValueAt(0, plazo));
        assertEquals("24 Horas", grid.table.getValueAt(1, plazo));
        grid.dispose();
        v.dispose();
    }

    @Test(timeout = 60000)
    public void sinSucursalNiCuentaLasPideYLuegoConvierte() throws Exception {
        ConvierteFormatoLibre v = new ConvierteFormatoLibre(parametros(Muestras.escribe(tmp.getRoot(), "libre.txt", Muestras.libreC5())));
        Dialogos d = new Dialogos("Yes", "Sí", "OK", "Aceptar");
        layout(v, "NOMINA PAGOMATICO");
        // Generales 0 to 4 and 7 are mapped, leaving out Sucursal and Número Cuenta at indexes 5
        // and 6.
        mapea(v, Arrays.copyOfRange(GENERALES, 0, 5), DETALLES);
        mapea(v, Arrays.copyOfRange(GENERALES, 7, 8), new String[0][]);
        Formas.<JButton>campo(v, "jbtnConvertir").doClick();
        // The first Convertir opens the ConvierteDatosGenerales dialog held in datosGeneralesC.
        // Its client number field is hidden because that field is mapped.
        ConvierteDatosGenerales faltan = Formas.campo(v, "datosGeneralesC");
        assertTrue(faltan.isShowing());
        assertFalse(Formas.<JTextField>campo(faltan, "jtxtNumeroCliente").isVisible());
        // Once the branch and account are typed and saved, the second Convertir produces the two
        // rows.
        Formas.<JTextField>campo(faltan, "jtxtSucursal").setText("0123");
        Formas.<JTextField>campo(faltan, "jtxtCuenta").setText("1234567");
        Formas.<JButton>campo(faltan, "jbtnGuardar").doClick();
        Grid grid = convierte(v);
        d.termina();
        assertTrue(d.textos(), d.textos().contains("presionar nuevamente el botón Convertir"));
        assertEquals(d.textos(), 2, grid.table.getRowCount());
        grid.dispose();
        v.dispose();
    }

    @Test(timeout = 60000)
    public void plantillaGuardadaSeCargaIgualEnOtraVentana() throws Exception {
        File txt = Muestras.escribe(tmp.newFolder(), "libre.txt", Muestras.libreC5());
        ConvierteFormatoLibre w = new ConvierteFormatoLibre(parametros(txt));
        String textos = mismaPlantilla(new ConvierteFormatoLibre(parametros(txt)), w, tmp.getRoot(), GENERALES, DETALLES);
        assertTrue(textos, textos.contains("plantilla.xml"));
        assertEquals("NOMINA PAGOMATICO", Formas.<JComboBox>campo(w, "jcmbTipoLayout").getSelectedItem());
        assertTrue(Formas.<Boolean>campo(w, "hasDecimal"));
    }

    @Test(timeout = 60000)
    public void plantillaCargadaSobreOtroMapeoPideLoQueLeFalta() throws Exception {
        File txt = Muestras.escribe(tmp.newFolder(), "libre.txt", Muestras.libreC5());
        ConvierteFormatoLibre v = new ConvierteFormatoLibre(parametros(txt));
        ConvierteFormatoLibre w = new ConvierteFormatoLibre(parametros(txt));
        v.setVisible(true);
        w.setVisible(true);
        Dialogos d = new Dialogos("Yes", "Sí", "OK", "Aceptar");
        layout(v, "NOMINA PAGOMATICO");
        // v lacks Sucursal and Número Cuenta while w maps everything, so loading v's template
        // replaces w's general table with the shorter one.
        mapea(v, Arrays.copyOfRange(GENERALES, 0, 5), DETALLES);
        layout(w, "NOMINA PAGOMATICO");
        mapea(w, GENERALES, DETALLES);
        d.termina();
        guardaYCarga(v, w, tmp.newFolder());
        assertEquals(filas(v.jtblGeneral), filas(w.jtblGeneral));
        d = new Dialogos("Yes", "Sí", "OK", "Aceptar");
        // After the load, w must again ask for the branch and show the dialog field for it.
        Formas.<JButton>campo(w, "jbtnConvertir").doClick();
        d.termina();
        ConvierteDatosGenerales faltan = Formas.campo(w, "datosGeneralesC");
        assertTrue(Formas.<JTextField>campo(faltan, "jtxtSucursal").isVisible());
        faltan.dispose();
        v.dispose();
        w.dispose();
    }

    @Test(timeout = 60000)
    public void datosGeneralesEnUnaLineaQueNoEstaSeReportan() throws Exception {
        // Each entry holds {layout[, card type]}, {the layout's general fields} and {one detail
        // field}.
        String[][][] layouts = {
            {{"ORDENES DE PAGO REFERENCIADAS"}, {"Número de Cliente", "Fecha de Pago", "Secuencial del Archivo", "Descripción del Archivo", "Sucursal",
                "Número Cuenta", "Nombre de la Empresa", "Emisor", "Característica del Archivo"}, {"Importe"}},
            {{"NOMINA PAGOMATICO"}, {"Número de Cliente", "Fecha de Pago", "Secuencial del Archivo", "Razón Social", "Descripción del Archivo", "Sucursal",
                "Número Cuenta", "Característica del Archivo"}, {"Importe"}},
            {{"NOMINA BANAMEX"}, {"Número de Cliente", "Fecha de Pago", "Secuencial del Archivo", "Razón Social", "Descripción del Archivo", "Sucursal",
                "Número Cuenta"}, {"Importe"}},
            {{"DOMICILIACION"}, {"Número de Cliente", "Fecha Presentación", "Secuencial", "Razón Social", "RFC"}, {"Importe"}},
            {{"ALTA DE TARJETAS", "TIPO DE PRODUCTO 2: TARJETA PAGOMATICO"}, {"Número de Cliente", "Fecha de Alta", "Secuencial del Archivo"},
                {"Fecha de Nacimiento"}}};
        for (String[][] l : layouts) {
            // Every general field is mapped to line 9 of a file of three lines.
            String[][] generales = new String[l[1].length][];
            for (int i = 0; i < generales.length; i++) {
                generales[i] = new String[]{l[1][i], "9", "1", "1"};
            }
            ConvierteFormatoLibre v = new ConvierteFormatoLibre(parametros(Muestras.escribe(tmp.getRoot(), "libre.txt", Muestras.libreC5())));
            Dialogos d = new Dialogos("Yes", "Sí", "OK", "Aceptar");
            layout(v, l[0][0]);
            // ALTA DE TARJETAS also needs its card type picked before mapping.
            if (l[0].length > 1) {
                Formas.<JComboBox>campo(v, "jcmbTarjetas").setSelectedItem(l[0][1]);
            }
            mapea(v, generales, new String[][]{{l[2][0], "2", "3", "1", "8"}});
            Formas.<JButton>campo(v, "jbtnConvertir").doClick();
            d.termina();
            // Either wording of the incomplete-line message is accepted, since the layouts report
            // it in one of two forms.
            assertTrue(l[0][0] + d.textos(), d.textos().contains("Linea 9 incompleta faltan datos") || d.textos().contains("Linea >> 9 incompleta faltan datos"));
            v.dispose();
        }
    }

    /** Converts a card of product 2 whose employee and beneficiary were born on 01/01/1980 and 02/02/1990. */
    static void tarjetaConFechasDeNacimiento(ConvierteFormatoLibre v, String[][] generales, String[][] detalles) throws Exception {
        Dialogos d = new Dialogos("Yes", "Sí", "OK", "Aceptar");
        layout(v, "ALTA DE TARJETAS");
        Formas.<JComboBox>campo(v, "jcmbTarjetas").setSelectedItem("TIPO DE PRODUCTO 2: TARJETA PAGOMATICO");
        mapea(v, generales, detalles);
        Formas.<JButton>campo(v, "jbtnConvertir").doClick();
        Grid grid = Formas.campo(v, "tipoTarjetas");
        d.termina();
        assertNotNull(d.textos(), grid);
        assertEquals("19800101", grid.table.getValueAt(0, 7));
        assertEquals("19900202", grid.table.getValueAt(0, 26));
        grid.dispose();
        v.dispose();
    }

    @Test(timeout = 60000)
    public void tarjetaPagomaticoLeeLaFechaDelBeneficiarioDeSuPropioCampo() throws Exception {
        String[] lineas = {"000012345678 " + Muestras.fecha("ddMMyy") + " 01", "19800101 19900202"};
        tarjetaConFechasDeNacimiento(new ConvierteFormatoLibre(parametros(Muestras.escribe(tmp.getRoot(), "libre.txt", lineas))),
                new String[][]{{"Número de Cliente", "1", "1", "12"}, {"Fecha de Alta", "1", "14", "19"}, {"Secuencial del Archivo", "1", "21", "22"}},
                new String[][]{{"Fecha de Nacimiento", "2", "2", "1", "8"}, {"Fecha de Nacimiento Beneficiario", "2", "2", "10", "17"}});
    }

    @Test(timeout = 60000)
    public void plantillaDeTarjetasSeCargaComoTarjetas() throws Exception {
        File txt = Muestras.escribe(tmp.newFolder(), "libre.txt", Muestras.libreC5());
        // The second time the template is saved over a file of the same name.
        for (boolean existe : new boolean[]{false, true}) {
            File carpeta = tmp.newFolder();
            if (existe) {
                // An empty file with the template's name makes the save report that it already
                // exists, and the yes answer overwrites it.
                new File(carpeta, "plantilla.xml").createNewFile();
            }
            ConvierteFormatoLibre v = new ConvierteFormatoLibre(parametros(txt));
            v.setVisible(true);
            layout(v, "ALTA DE TARJETAS");
            Formas.<JComboBox>campo(v, "jcmbTarjetas").setSelectedItem("TIPO DE PRODUCTO 1: TARJETA D.PAGO");
            mapea(v, new String[][]{{"Número de Cliente", "1", "1", "12"}}, new String[][]{{"Unidad Trabajo", "2", "3", "1", "16"}});
            ConvierteFormatoLibre w = new ConvierteFormatoLibre(parametros(txt));
            String textos = guardaYCarga(v, w, carpeta);
            // The Ya existe notice must appear only in the round that starts with an existing
            // file.
            assertEquals(textos, existe, textos.contains("Ya existe"));
            // Loading restores the card type as well as the layout.
            assertEquals("TIPO DE PRODUCTO 1: TARJETA D.PAGO", Formas.<JComboBox>campo(w, "jcmbTarjetas").getSelectedItem());
            assertEquals(filas(v.jtblGeneral), filas(w.jtblGeneral));
            // Detail rows are compared by their exact text, the single Unidad Trabajo row mapped
            // in v.
            assertEquals("[[Unidad Trabajo, 2, 3, 1, 16]]", filas(w.jtblDetalle));
            v.dispose();
            w.dispose();
        }
    }
}
