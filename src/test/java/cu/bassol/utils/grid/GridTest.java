/*
 * Builds Grid windows directly from a title, column headers and a number, fills in each layout's
 * capture window field by field, and saves through Guardar como into the TemporaryFolder. The
 * saved file then goes to the matching LYtipo validator and through Muestras.valido. One Dialogos
 * per test answers with Aceptar, OK, Yes or Sí, and its collected texts serve as assertion
 * messages. pulsa drains the event queue after each press so the grid's counters are current
 * before they are checked, and only windows opened during the test are disposed afterwards.
 */
package cu.bassol.utils.grid;

import static org.junit.Assert.*;

import cu.bassol.Dialogos;
import cu.bassol.Formas;
import cu.bassol.Muestras;
import cu.bassol.utils.Mensajes;
import cu.bassol.utils.xmlbean.LYtipoB;
import cu.bassol.utils.xmlbean.LYtipoC;
import cu.bassol.utils.xmlbean.LYtipoD;
import cu.bassol.utils.xmlbean.LYtipoDomiciliacion;
import cu.bassol.utils.xmlbean.LYtipoTarjetas;
import cu.bassol.vista.b9.OperacionesReferenciadas;
import cu.bassol.vista.convertir.SeleccionImportar;
import cu.bassol.vista.d15.NominaD15;
import cu.bassol.vista.d15.NominaD15Test;
import cu.bassol.vista.domiciliacion.domiciliacion;
import cu.bassol.vista.domiciliacion.domiciliacionTest;
import cu.bassol.vista.layoutc.CapturaLayoutCTest;
import cu.bassol.vista.layoutc.LayoutC;
import cu.bassol.vista.layoutc.LayoutC4;
import cu.bassol.vista.layoutc.LayoutC6;
import cu.bassol.vista.tarjetas.MenuTarjetas;
import cu.bassol.vista.tarjetas.TarjetaDePago;
import cu.bassol.vista.tarjetas.TarjetaDePagoTest;

import java.awt.Window;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs of the grid window, on grids built as MenuPrincipal builds them: Agregar Registro through
 * the capture window, Guardar como into a folder of the test, Modificar, Borrar and Importar.
 */
public class GridTest {

    /**
     * Column titles passed to Grid; the C5 list is the same one MenuPrincipalTest expects on the
     * Pagomático grid. Spellings are kept as given.
     */
    private static final String[] HEADER_C5 = {"Importe", "Tipo de Cuenta", "Número Cuenta", "Referencia Numérica", "Tipo Persona", "Beneficiario", "Descripción", "Referencia Alfanumérica"};
    private static final String[] HEADER_C7 = {"Importe", "Tipo de Cuenta", "Número Cuenta", "Referencia Alfanumérica", "Tipo Persona", "Beneficiario", "Banco", "Referencia Númerica", "Plazo"};
    private static final String[] HEADER_C4 = {"Importe", "Número Cuenta", "Referencia Numérica", "Deudor", "Descripción", "Referencia Alfanumérica"};
    private static final String[] OP_REF = {"Importe", "Beneficiario", "Tipo de Operación", "Referencia", "Fecha de Caducidad"};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test, so this snapshot holds the windows that were open
     * before the current test.
     */
    private final List<Window> antes = Arrays.asList(Window.getWindows());
    private Dialogos dialogos = new Dialogos("Aceptar", "OK", "Yes", "Sí");

    @After
    public void cierra() {
        // termina runs before any window is disposed.
        dialogos.termina();
        for (Window w : Window.getWindows()) {
            if (!antes.contains(w)) {
                w.dispose();
            }
        }
    }

    /** Presses the button and waits until the event queue ran what it queued. */
    private void pulsa(AbstractButton boton) throws Exception {
        boton.doClick();
        // The empty task only runs after every event queued before it, so whatever the press
        // queued has finished by then.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    /** Presses Agregar Registro and returns the capture window it opened. */
    private <T extends Window> T agrega(Grid grid, Class<T> clase) throws Exception {
        pulsa(grid.jbtnCapturar);
        return Formas.ventana(clase);
    }

    /** Presses the capture window's button and checks the grid shows the new count and total. */
    private void captura(Grid grid, AbstractButton boton, int filas, String importe) throws Exception {
        pulsa(boton);
        // On failure the message shows the dialog texts, which usually say why a row was refused.
        assertEquals(dialogos.textos(), filas, grid.table.getRowCount());
        assertEquals(importe, grid.jtxtImporte.getText());
        assertEquals(String.valueOf(filas), grid.jtxtNumeroRegistros.getText());
    }

    /**
     * Guardar como into the test's folder, with the given name or the one the save dialog
     * proposes; checks the summary, the emptied grid and that no error report showed. Returns the
     * path of the file written.
     */
    private String guarda(Grid grid, String nombre) throws Exception {
        // Snapshot used below to spot any Mensajes window opened by this save.
        List<Window> previas = Arrays.asList(Window.getWindows());
        if (nombre != null) {
            grid.archivo.setText(nombre);
        }
        // The folder is fresh for each test, so the single file found afterwards is the one just
        // saved.
        grid.pathArchivo.setText(tmp.getRoot().getPath());
        pulsa(grid.jbtnProcesar);
        File[] archivos = tmp.getRoot().listFiles();
        assertEquals(dialogos.textos(), 1, archivos.length);
        // The summary dialog must name that file after "Nombre del Archivo : ".
        assertTrue(dialogos.textos(), dialogos.textos().contains("Nombre del Archivo : " + archivos[0].getName()));
        // A successful save empties the grid and resets the total to "0".
        assertEquals(0, grid.table.getRowCount());
        assertEquals("0", grid.jtxtImporte.getText());
        for (Window w : Window.getWindows()) {
            // A new Mensajes window is taken as the error report the javadoc mentions, so any one
            // fails the test.
            assertFalse(dialogos.textos(), w instanceof Mensajes && !previas.contains(w));
        }
        return archivos[0].getPath();
    }

    /** A C5 detail paid to a Cheques account, header filled in on the first row. */
    private void llenaC5(LayoutC6 f, String importe) {
        f.jtxtNumeroCliente.setText("12345678");
        f.jtxtRazonSocial.setText("EMPRESA DE PRUEBA");
        f.jtxtDescripcionPago.setText("NOMINA");
        f.jtxtSucursalGlobal.setText("123");
        f.jtxtCuentaGlobal.setText("1234567");
        f.jtxtImporteIndividual.setText(importe);
        f.jcmbTipoCuentaIndividual.setSelectedItem("Cheques");
        f.jtxtSucursalIndividual.setText("45");
        f.jtxtCuentaIndividual.setText("7654321");
        f.jtxtReferenciaAlfa.setText("1");
        f.jcmbTipoPersona.setSelectedItem("Física");
        f.jtxtNombre.setText("JUAN PEREZ LOPEZ");
        f.jtxtDescripcionIndividual.setText("PAGO");
    }

    @Test
    public void c5AgregaYGuardaUnArchivoValido() throws Exception {
        // The number given to Grid is the same layout number later passed to LYtipoC: 3 for C5, 2
        // for C7 and 18 for C4.
        Grid grid = new Grid("NOMINA PAGOMATICO", HEADER_C5, 3);
        LayoutC6 f = agrega(grid, LayoutC6.class);
        llenaC5(f, "1500");
        captura(grid, f.jbtnAgregar, 1, "1500.00");
        Muestras.valido(new LYtipoC().validaRegistro(guarda(grid, "PAGOMATICO"), 3));
    }

    @Test
    public void c5ModificarCambiaElTotalYBorrarQuitaLaFila() throws Exception {
        Grid grid = new Grid("NOMINA PAGOMATICO", HEADER_C5, 3);
        LayoutC6 f = agrega(grid, LayoutC6.class);
        llenaC5(f, "1500");
        // The first row uses a card account, which needs the card number field; llenaC5 sets
        // Cheques again for the second row.
        f.jcmbTipoCuentaIndividual.setSelectedItem("Tarjeta");
        f.jtxtCuentaPlasticoIndividual.setText("4152313212345678");
        captura(grid, f.jbtnAgregar, 1, "1500.00");
        llenaC5(f, "200.5");
        // The total is 1500.00 + 200.50 = 1700.50.
        captura(grid, f.jbtnAgregar, 2, "1700.50");

        grid.table.setRowSelectionInterval(0, 0);
        // Actualizar reopens LayoutC6 with the selected row's values and the button relabelled.
        pulsa(grid.jbtnActualizar);
        f = Formas.ventana(LayoutC6.class);
        assertEquals("Actualizar Registro", f.jbtnAgregar.getText());
        assertEquals("1500.00", f.jtxtImporteIndividual.getText());
        f.jtxtImporteIndividual.setText("99.5");
        // Still 2 rows; the total becomes 99.50 + 200.50 = 300.00, while the other columns such as
        // Descripción stay unchanged.
        captura(grid, f.jbtnAgregar, 2, "300.00");
        assertEquals("99.50", grid.table.getValueAt(0, 0));
        assertEquals("PAGO", grid.table.getValueAt(0, 6));

        grid.table.setRowSelectionInterval(1, 1);
        // Deleting row 1 (200.50) leaves 99.50 and one record.
        pulsa(grid.jbtnBorrar);
        assertEquals(1, grid.table.getRowCount());
        assertEquals("99.50", grid.jtxtImporte.getText());
        assertEquals("1", grid.jtxtNumeroRegistros.getText());
    }

    @Test
    public void c7AgregaYGuardaUnArchivoValido() throws Exception {
        Grid grid = new Grid("NOMINA INTERBANCARIA", HEADER_C7, 2);
        LayoutC f = agrega(grid, LayoutC.class);
        CapturaLayoutCTest.llena(f);
        f.jtxtImporteAbonos.setText("1500");
        captura(grid, f.jbtnAgregar, 1, "1500.00");
        Muestras.valido(new LYtipoC().validaRegistro(guarda(grid, "INTERBANCARIA"), 2));
    }

    @Test
    public void c4AgregaYGuardaUnArchivoValido() throws Exception {
        Grid grid = new Grid("TEF COBROS", HEADER_C4, 18);
        LayoutC4 f = agrega(grid, LayoutC4.class);
        CapturaLayoutCTest.llena(f);
        f.importe.setText("250");
        captura(grid, f.buttonAgregar, 1, "250.00");
        Muestras.valido(new LYtipoC().validaRegistro(guarda(grid, "COBROS"), 18));
    }

    @Test
    public void d15AgregaYGuardaUnArchivoValido() throws Exception {
        // Headers and filling come from NominaD15Test; the grid must show a total of 1500.50.
        Grid grid = new Grid("NOMINA BANAMEX", NominaD15Test.BANAMEX_D15, 1);
        NominaD15 f = agrega(grid, NominaD15.class);
        NominaD15Test.llena(f);
        f.jtxtNombre.setText("JUAN");
        captura(grid, f.jbtnAgregar, 1, "1500.50");
        Muestras.valido(new LYtipoD().validaRegistro(guarda(grid, "D15")));
    }

    @Test
    public void domiciliacionAgregaYGuardaUnArchivoValido() throws Exception {
        Grid grid = new Grid("DOMICILIACION", domiciliacionTest.HEADER_DOMI, 16);
        domiciliacion f = agrega(grid, domiciliacion.class);
        domiciliacionTest.llena(f);
        captura(grid, f.buttonCapturar, 1, "1500.50");
        // Passing null keeps the name the save window proposes, which is checked next.
        String archivo = guarda(grid, null);
        // The expected name carries today's date as yyMMdd between fixed parts.
        assertEquals("DCB" + new SimpleDateFormat("yyMMdd").format(new Date()) + "00001234567801.dom", new File(archivo).getName());
        Muestras.valido(new LYtipoDomiciliacion().validaRegistro(archivo));
    }

    @Test
    public void referenciadasAgregaYGuardaUnArchivoValido() throws Exception {
        Grid grid = new Grid("ORDENES DE PAGO REFERENCIADAS", OP_REF, 17);
        OperacionesReferenciadas f = agrega(grid, OperacionesReferenciadas.class);
        f.noCliente.setText("12345678");
        f.razonSocial.setText("EMPRESA DE PRUEBA");
        f.des16.setText("PAGOS");
        f.noSucursal.setText("123");
        f.noCuentaCheques.setText("1234567");
        f.emisor.setText("12");
        f.importe.setText("1500");
        f.beneficiario.setText("JUAN PEREZ LOPEZ");
        f.referencia.setText("REF00000001");
        captura(grid, f.buttonCapturar, 1, "1500.00");
        f.importe.setText("9");
        f.referencia.setText("X");
        // Limpiar clears the detail fields, importe and referencia, but keeps the header fields
        // such as noCliente.
        f.buttonLimpiar.doClick();
        assertEquals("", f.importe.getText() + f.referencia.getText());
        assertEquals("12345678", f.noCliente.getText());
        // An expiry on the first day of next year is later than today.
        f.importe.setText("10");
        f.beneficiario.setText("MARIA GOMEZ");
        f.referencia.setText("REF00000002");
        f.diaCaducidad.setText("01");
        f.mesCaducidad.setText("01");
        f.anioCaducidad.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1));
        // Total 1500 + 10 = 1510.00 over two rows.
        captura(grid, f.buttonCapturar, 2, "1510.00");
        Muestras.valido(new LYtipoB().validaRegistro(guarda(grid, "REFERENCIADAS")));
    }

    @Test
    public void tarjetasAgregaYGuardaUnArchivoValido() throws Exception {
        // For cards, Capturar first opens MenuTarjetas; choosing De Pago and Aceptar then opens
        // TarjetaDePago.
        Grid grid = new Grid("ALTA DE TARJETAS", TarjetaDePagoTest.HEADERS, 0);
        pulsa(grid.jbtnCapturar);
        MenuTarjetas menu = Formas.ventana(MenuTarjetas.class);
        menu.jrdDePago.doClick();
        menu.jbtnAceptar.doClick();
        TarjetaDePago f = Formas.ventana(TarjetaDePago.class);
        TarjetaDePagoTest.llena(f);
        f.jtxtCP.setText("44100");
        // Card rows add no amount, so the total shown stays "0".
        captura(grid, f.jbtnAgregar, 1, "0");
        Muestras.valido(new LYtipoTarjetas().validaRegistro(guarda(grid, "TARJETAS")));
    }

    /** Presses Importar Archivo (answering its question) and imports the file through the import dialog. */
    private void importa(final Grid grid, File archivo) throws Exception {
        // SeleccionImportar is handed to deja before the press, because the test fills in and
        // presses that dialog itself while dialogos answers the question.
        dialogos.deja(SeleccionImportar.class);
        final AbstractButton importar = Formas.campo(grid, "jbtnImportar");
        // Pressed on a separate thread because the press does not return until the import dialog
        // is done; join then waits for the whole import before the asserts.
        Thread hilo = new Thread(new Runnable() {
            public void run() {
                importar.doClick();
            }
        });
        hilo.start();
        SeleccionImportar dlg = Formas.ventana(SeleccionImportar.class);
        dlg.jtxtArchivoImportar.setText(archivo.getPath());
        dlg.jbtnImportar.doClick();
        hilo.join();
    }

    /** Importing again replaces the rows; a file of another layout is refused and leaves the grid empty. */
    @Test
    public void importarLlenaConElMismoLayoutYRechazaOtro() throws Exception {
        Grid grid = new Grid("NOMINA PAGOMATICO", HEADER_C5, 3);
        File c5 = Muestras.escribe(tmp.getRoot(), "c5.txt", Muestras.c5());
        // Importing the same file twice still gives 2 rows and 1500.00 + 2500.50 = 4000.50, since
        // a new import replaces the rows.
        for (int i = 0; i < 2; i++) {
            importa(grid, c5);
            assertEquals(2, grid.table.getRowCount());
            assertEquals("2", grid.jtxtNumeroRegistros.getText());
            assertEquals("4000.50", grid.jtxtImporte.getText());
        }

        // A C7 file imported into a C5 grid is refused and leaves the grid cleared.
        importa(grid, Muestras.escribe(tmp.getRoot(), "c7.txt", Muestras.c7("0002")));
        assertTrue(dialogos.textos(), dialogos.textos().contains("Sólo se permite importar archivos del mismo tipo de Layout"));
        assertEquals(0, grid.table.getRowCount());
        assertEquals("0", grid.jtxtNumeroRegistros.getText());
        assertEquals("0", grid.jtxtImporte.getText());

        // An empty file is refused as not being in Banamex format.
        importa(grid, Muestras.escribe(tmp.getRoot(), "vacio.txt", new String[0]));
        assertTrue(dialogos.textos(), dialogos.textos().contains("El archivo no es de formato Banamex"));
    }
}
