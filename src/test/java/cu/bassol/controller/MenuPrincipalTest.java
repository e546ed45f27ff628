/*
 * Drives MenuPrincipal end to end on the Swing event queue, as a user would. Each test builds the
 * window with nuevo, or finds it behind the splash, and then uses helpers that select a tab, pick
 * a file in the chooser opened by a Buscar button, press the action button and collect the dialog
 * texts. Sample files from Muestras are written into the TemporaryFolder, which convierte also
 * gives as the save folder, so a converted file can go straight back into valida. The helpers
 * share the field m, so nuevo must run before valida or convierte, and every window is disposed
 * after each test.
 */
package cu.bassol.controller;

import static org.junit.Assert.*;

import cu.bassol.Dialogos;
import cu.bassol.Formas;
import cu.bassol.Muestras;
import cu.bassol.utils.Ayudas;
import cu.bassol.utils.GifAnimado;
import cu.bassol.utils.grid.Grid;
import cu.bassol.vista.convertir.SeleccionLayout;
import cu.bassol.vista.tarjetas.general.GuardarArchivo;
import cu.bassol.vista.tarjetas.general.GuardarArchivoConversion;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs of the main window, driven through its tabs as a user would, choosers and dialogs included.
 */
public class MenuPrincipalTest {

    /**
     * A fresh folder for each test, used both for the input samples and as the output folder of
     * conversions.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by nuevo, or taken from the splash's window in the first test; every helper reads its
     * tabs, fields and buttons.
     */
    private MenuPrincipal m;

    @After
    public void cierra() {
        // Disposes every window, splash and dialogs included, so that no window from one test is
        // still open in the next.
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    private static void cerrada(Window w) throws InterruptedException {
        // Polls for up to 150 × 100 ms, about 15 seconds, because the window is closed later on
        // the event queue and not by the calling thread.
        for (int i = 0; i < 150 && w.isDisplayable(); i++) {
            Thread.sleep(100);
        }
        assertFalse(w.isDisplayable());
    }

    private static Component busca(Container c, Class<?> tipo) {
        for (Component h : c.getComponents()) {
            // Depth first: a child of the wanted type is returned at once; otherwise a container
            // child is searched before its next sibling. Null means no match anywhere below c.
            Component r = tipo.isInstance(h) ? h : h instanceof Container ? busca((Container) h, tipo) : null;
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** Presses the button later and picks the file in the chooser it opens. */
    private static void buscar(final AbstractButton boton, final File archivo) throws Exception {
        // invokeLater, because the press opens a modal chooser that would block the test thread
        // until the chooser closed.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                boton.doClick();
            }
        });
        // The chooser is not a window of its own, so it is dug out of the JDialog that holds it.
        final JFileChooser fc = (JFileChooser) busca(Formas.ventana(JDialog.class), JFileChooser.class);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // approveSelection closes the chooser as if Open had been pressed with this file
                // selected.
                fc.setSelectedFile(archivo);
                fc.approveSelection();
            }
        });
        // Lets the button's handler finish after the chooser closes.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    private void nuevo() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Built on the event thread, modal, with a fresh JFrame as its owner.
                m = new MenuPrincipal(new JFrame(), true);
            }
        });
    }

    /** Validates the file in the Validar tab and returns the texts of the dialogs it showed. */
    private String valida(File archivo) throws Exception {
        // Index 2 is the Validar tab, following the tab order checked in the splash test.
        m.menu.setSelectedIndex(2);
        buscar(m.jbtnBuscarValidar, archivo);
        assertEquals(archivo.getAbsolutePath(), m.jtxtArchivoValidar.getText());
        Dialogos d = new Dialogos("OK", "Aceptar");
        // The press runs on the test thread while d answers its dialogs; afterwards the tab must
        // be reset, with the button disabled and the path cleared.
        m.jbtnValidar.doClick();
        d.termina();
        assertFalse(m.jbtnValidar.isEnabled());
        assertEquals("", m.jtxtArchivoValidar.getText());
        return d.textos();
    }

    /** Converts the file to the layout chosen in the given combo of SeleccionLayout, saving into the temporary folder. */
    private String convierte(File archivo, String combo, String destino, Class<? extends GuardarArchivo> guardar) throws Exception {
        // Index 1 is the Convertir tab; Convertir only becomes enabled once a file and the Banamex
        // format are chosen.
        m.menu.setSelectedIndex(1);
        buscar(m.jbtnBuscarConvertir, archivo);
        m.jcmbTipoFormato.setSelectedItem("Banamex");
        assertTrue(m.jbtnConvertir.isEnabled());
        Dialogos d = new Dialogos("OK");
        m.jbtnConvertir.doClick();
        d.termina();
        // The conversion press itself must show no dialog; it only opens SeleccionLayout.
        assertEquals("[]", d.textos());
        SeleccionLayout s = Formas.ventana(SeleccionLayout.class);
        Formas.<JComboBox>campo(s, combo).setSelectedItem(destino);
        final JButton guardarComo = Formas.campo(s, "jButton1");
        // Guardar como opens the save window, so it is pressed later to keep the test thread free
        // to fill in that window's folder.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                guardarComo.doClick();
            }
        });
        Formas.<JTextField>campo(Formas.ventana(guardar), "jtxtCarpeta").setText(tmp.getRoot().getPath());
        d = new Dialogos("Aceptar", "OK");
        // SeleccionLayout closes once the save is done; only then are the dialog texts complete,
        // including the summary with the file name.
        cerrada(s);
        d.termina();
        return d.textos();
    }

    @Test
    public void arrancaConSplashYCrearAbreElGridConSusEncabezados() throws Exception {
        // The splash's main opens MenuPrincipal as well, and the test finds both windows.
        GifAnimado.main(new String[0]);
        GifAnimado splash = Formas.ventana(GifAnimado.class);
        m = Formas.ventana(MenuPrincipal.class);
        List<String> tabs = new ArrayList<String>();
        for (int i = 0; i < m.menu.getTabCount(); i++) {
            tabs.add(m.menu.getTitleAt(i));
        }
        // These tab indexes are the ones the helpers use: 1 Convertir, 2 Validar, 4 Salir.
        assertEquals(Arrays.asList("Crear", "Convertir", "Validar", "Acerca de", "Salir"), tabs);
        // The splash shows the main window again on each repaint until its second tick disposes it.
        cerrada(splash);

        // Nómina reveals its submenu; Pagomático then shows the grid kept in the field layout5.
        m.archivosNomina.doClick();
        assertTrue(m.hijosNomina.isVisible());
        m.pagomatico.doClick();
        Grid grid = Formas.campo(m, "layout5");
        assertTrue(grid.isShowing());
        assertEquals("NOMINA PAGOMATICO", grid.getTitle());
        List<String> columnas = new ArrayList<String>();
        for (int i = 0; i < grid.table.getColumnCount(); i++) {
            columnas.add(grid.table.getColumnName(i));
        }
        assertEquals(Arrays.asList("Importe", "Tipo de Cuenta", "Número Cuenta", "Referencia Numérica", "Tipo Persona", "Beneficiario",
                "Descripción", "Referencia Alfanumérica"), columnas);
    }

    @Test
    public void validarC5ValidoYConTotalErroneo() throws Exception {
        nuevo();
        String textos = valida(Muestras.escribe(tmp.getRoot(), "c5.txt", Muestras.c5()));
        assertTrue(textos, textos.contains("El Archivo de tipo NOMINA PAGOMATICO es válido"));

        String[] mal = Muestras.c5();
        // Replaces only the 18-digit global amount, columns 5 to 22, with 400051, one cent above
        // the detail sum 150000 + 250050 = 400050.
        mal[1] = "21001" + Muestras.ceros(400051, 18) + mal[1].substring(23);
        textos = valida(Muestras.escribe(tmp.getRoot(), "mal.txt", mal));
        assertTrue(textos, textos.contains("El importe Global no corresponde"));
        assertFalse(textos, textos.contains("es válido"));
    }

    @Test
    public void convertirC5APagoAProveedoresEscribeUnC6Valido() throws Exception {
        nuevo();
        // The file is written to the temporary folder under the chosen layout's name, and the save
        // summary must name it.
        String textos = convierte(Muestras.escribe(tmp.getRoot(), "c5.txt", Muestras.c5()), "jcmbTipoLayout", "PAGO A PROVEEDORES", GuardarArchivo.class);
        assertTrue(textos, textos.contains("PAGO A PROVEEDORES.txt"));
        textos = valida(new File(tmp.getRoot(), "PAGO A PROVEEDORES.txt"));
        assertTrue(textos, textos.contains("El Archivo de tipo PAGO A PROVEEDORES es válido"));
    }

    @Test
    public void convertirUnArchivoVacioAvisaQueNoEsBanamex() throws Exception {
        nuevo();
        m.menu.setSelectedIndex(1);
        // A file with no lines at all.
        buscar(m.jbtnBuscarConvertir, Muestras.escribe(tmp.getRoot(), "vacio.txt", new String[0]));
        m.jcmbTipoFormato.setSelectedItem("Banamex");
        Dialogos d = new Dialogos("OK");
        m.jbtnConvertir.doClick();
        d.termina();
        assertTrue(d.textos(), d.textos().contains("El archivo no es de formato Banamex"));
    }

    @Test
    public void convertirD15SeparaLosPagosBanamexEnUnC5() throws Exception {
        nuevo();
        // The output name is the input's base name plus a suffix, here d15_C5.txt; the summary
        // names its full path.
        String textos = convierte(Muestras.escribe(tmp.getRoot(), "d15.txt", Muestras.d15("")), "jcmbBanamex", "NOMINA PAGOMATICO", GuardarArchivoConversion.class);
        File c5 = new File(tmp.getRoot(), "d15_C5.txt");
        assertTrue(textos, textos.contains(c5.getPath()));
        textos = valida(c5);
        assertTrue(textos, textos.contains("El Archivo de tipo NOMINA PAGOMATICO es válido"));
    }

    @Test
    public void convertirD15InterbancarioPasaLaClabeATipo01YAvisaDeUnaReferenciaNoNumerica() throws Exception {
        nuevo();
        String[] d15 = Muestras.d15("");
        // In each D15 detail this rewrites columns 2-4, 28-29, 30-49, 50 (the first digit of the
        // 16-digit numeric reference) and 261-264.
        for (int i = 2; i < 4; i++) {
            // Interbank method 002, a CLABE (type 40) and bank 030; only the first payment reference is not numeric.
            d15[i] = d15[i].substring(0, 2) + "002" + d15[i].substring(5, 28) + "40" + "00030180000000000011" + (i == 2 ? "A" : "0")
                    + d15[i].substring(51, 261) + "0030" + d15[i].substring(265);
        }
        String textos = convierte(Muestras.escribe(tmp.getRoot(), "d15.txt", d15), "jcmbInterbancario", "NOMINA INTERBANCARIA", GuardarArchivoConversion.class);
        assertTrue(textos, textos.contains("Contiene en la Referencia Númerica"));
        // Lines are split on CRLF or LF; c7[2] is the first detail, and columns 23-24 follow
        // "30001" and the 18-digit amount, so they hold the account type, changed from 40 to 01.
        String[] c7 = new String(java.nio.file.Files.readAllBytes(new File(tmp.getRoot(), "d15_C7.txt").toPath()), "ISO-8859-1").split("\r?\n");
        assertEquals("01", c7[2].substring(23, 25));
    }

    @Test
    public void ayudasMuestranSuTextoYSalirPreguntaAntesDeCerrar() throws Exception {
        nuevo();
        Dialogos d = new Dialogos("Aceptar");
        // The help buttons of the Crear, Convertir and Validar tabs; each dialog must show the
        // matching Ayudas text.
        m.jButton2.doClick();
        m.jButton3.doClick();
        m.jButton4.doClick();
        d.termina();
        assertTrue(d.textos().contains(Ayudas.AyudaCrear));
        assertTrue(d.textos().contains(Ayudas.AyudaConvertir));
        assertTrue(d.textos().contains(Ayudas.AyudaValidar));

        // Only "No" is ever pressed: "Yes" would end the test JVM through System.exit.
        d = new Dialogos("No");
        m.menu.setSelectedIndex(4);
        Rectangle tab = m.menu.getBoundsAt(4);
        // Selecting the tab alone is not enough here: a synthetic single click is dispatched 5
        // pixels inside the tab's bounds.
        m.menu.dispatchEvent(new MouseEvent(m.menu, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, tab.x + 5, tab.y + 5, 1, false));
        d.termina();
        assertTrue(d.textos(), d.textos().contains("Si sale de la aplicación se cerraran todas las ventanas abiertas"));
        // Answering No leaves the main window showing.
        assertTrue(m.isShowing());
    }
}
