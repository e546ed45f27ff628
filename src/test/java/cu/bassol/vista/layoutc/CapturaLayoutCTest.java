/*
 * Exercises the LayoutC, LayoutC6 and LayoutC4 capture windows through their add buttons, checking
 * the rows they append to a JTable and what they write into the shared RegistrodeControl and
 * RegistroGlobal. Every test must store its window in ventana, since cierra disposes it after each
 * test and ends the dialog handling; layoutC does this for LayoutC windows. Refused clicks are
 * checked by an unchanged row count plus the expected message in the Dialogos texts.
 */
package cu.bassol.vista.layoutc;

import static org.junit.Assert.*;

import cu.bassol.Dialogos;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Test;

/** The grids' tables have the headers MenuPrincipal gives them. */
public class CapturaLayoutCTest {

    /**
     * JUnit builds a new test instance for each test, so control, global and dialogos start fresh
     * in every one.
     */
    private final RegistrodeControl control = new RegistrodeControl();
    private final RegistroGlobal global = new RegistroGlobal();
    private final Dialogos dialogos = new Dialogos("OK", "Aceptar");
    private CapturaLayoutC ventana;

    /**
     * Relies on every test having assigned ventana; otherwise dispose throws a
     * NullPointerException. A test that opens two windows disposes the first one itself.
     */
    @After
    public void cierra() {
        dialogos.termina();
        ventana.dispose();
    }

    private JTable tabla(String... headers) {
        return new JTable(new DefaultTableModel(headers, 0));
    }

    /**
     * Reads row 0 only, so call it after a row has been added; on an empty table getValueAt
     * throws.
     */
    private List<Object> fila(JTable t) {
        List<Object> fila = new ArrayList<Object>();
        for (int c = 0; c < t.getColumnCount(); c++) {
            fila.add(t.getValueAt(0, c));
        }
        return fila;
    }

    /** With the amount empty the button adds no row and shows ValidaForma's message; with it, adds the row. */
    private void agregaSinYConImporte(JTable t, JButton boton, JTextField importe, String valor) {
        boton.doClick();
        assertEquals(0, t.getRowCount());
        assertTrue(dialogos.textos(), dialogos.textos().contains("Completa el campo : Importe"));
        importe.setText(valor);
        boton.doClick();
    }

    /**
     * tipoLayout goes straight to the constructor; the window is registered in ventana before
     * filling so cierra can dispose it even if a later step fails.
     */
    private LayoutC layoutC(JTable t, int tipoLayout) {
        LayoutC f = new LayoutC(t, "NOMINA INTERBANCARIA", tipoLayout, control, global);
        ventana = f;
        f.jbtnAgregar.setText("Guardar Registro");
        llena(f);
        return f;
    }

    /** Fills the header and a Física CLABE detail, all but the amount. */
    public static void llena(LayoutC f) {
        f.jtxtNumeroCliente.setText("12345678");
        f.jtxtRazonSocial.setText("EMPRESA DE PRUEBA");
        f.jtxtDescripcionPago.setText("NOMINA");
        f.jtxtNumeroSucursal.setText("123");
        f.jtxtNumeroCuenta.setText("1234567");
        f.jcmbTipoCuentaAbonos.setSelectedItem("CLABE");
        f.jtxtNumeroCuentaAbonosCLABE.setText("002180012345678901");
        f.jtxtReferenciaAlfaNum.setText("REF1");
        f.jcmbTipoPersona.setSelectedItem("Física");
        f.jtxtNombre.setText("JUAN");
        f.jtxtPaterno.setText("PEREZ");
        f.jtxtMaterno.setText("LOPEZ");
        f.jcmbClave.setSelectedItem("BANAMEX");
        f.jtxtReferenciaNum.setText("1");
        f.jcmbPlazo.setSelectedItem("Mismo Día");
    }

    @Test
    public void layoutCSinImporteNoAgregaYLuegoAgregaLaFilaYElHeader() {
        JTable t = tabla("Importe", "Tipo de Cuenta", "Número Cuenta", "Referencia Alfanumérica", "Tipo Persona", "Beneficiario", "Banco", "Referencia Númerica", "Plazo");
        LayoutC f = layoutC(t, 2);
        agregaSinYConImporte(t, f.jbtnAgregar, f.jtxtImporteAbonos, "1500");
        // "1500" gains two decimals as "1500.00"; the 18-digit CLABE is left-padded to 20
        // characters; "JUAN", "PEREZ" and "LOPEZ" join as "JUAN,PEREZ/LOPEZ".
        assertEquals(Arrays.asList("1500.00", "CLABE", "00002180012345678901", "REF1", "Física", "JUAN,PEREZ/LOPEZ", "BANAMEX", "1", "Mismo Día"), fila(t));
        // In this layout the client number is stored as typed, not padded, and the date is ddMMyy.
        assertEquals("12345678", control.getNumeroIdentificacionClienteControl());
        assertEquals(new SimpleDateFormat("ddMMyy").format(new Date()), control.getFechaPagoControl());
        assertEquals("01", control.getSecuencialArchivoControl());
        // With layout 2 the file characteristics are "0" and the payment instructions empty; the
        // global record keeps the header account unpadded.
        assertEquals("0", control.getCaracteristicasArchivoControl());
        assertEquals("", control.getInstruccionesOrdenesPagoControl());
        assertEquals("1234567", global.getNoCuentaGlobal());
        assertTrue(dialogos.textos().contains("El registro se guardó con éxito"));
        // After a successful save the amount field is cleared for the next detail while the client
        // number is locked.
        assertEquals("", f.jtxtImporteAbonos.getText());
        assertFalse(f.jtxtNumeroCliente.isEditable());
    }

    @Test
    public void actualizarEscribeCadaColumnaUnaVezEnOrden() {
        JTable t = tabla("Importe", "Tipo de Cuenta", "Número Cuenta", "Referencia Alfanumérica", "Tipo Persona", "Beneficiario", "Banco", "Referencia Numérica", "Plazo");
        LayoutC f = layoutC(t, 6);
        // The first click saves a row; the listener is attached only afterwards, so just the
        // update's events are recorded.
        f.jtxtImporteAbonos.setText("1");
        f.jbtnAgregar.doClick();
        // The update edits the selected row, so row 0 is selected and the button text switched
        // before the second click.
        t.setRowSelectionInterval(0, 0);
        f.jbtnAgregar.setText("Actualizar Registro");
        f.jtxtImporteAbonos.setText("20.5");
        f.jcmbTipoCuentaAbonos.setSelectedItem("Tarjeta de Débito");
        f.jtxtNumeroCuentaAbonosTarjeta.setText("4152313212345678");
        f.jcmbTipoPersona.setSelectedItem("Moral");
        f.jtxtBeneficiario.setText("EMPRESA SA");
        f.jtxtReferenciaAlfaNum.setText("REF2");
        f.jcmbClave.setSelectedItem("SANTANDER");
        f.jcmbPlazo.setSelectedItem("24 Horas");
        final List<Integer> columnas = new ArrayList<Integer>();
        t.getModel().addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                // UPDATE events record their column and any other event type records -1, so an
                // insert or removal during the update would break the expected sequence.
                columnas.add(e.getType() == TableModelEvent.UPDATE ? e.getColumn() : -1);
            }
        });
        f.jbtnAgregar.doClick();
        // Exactly nine UPDATE events for columns 0 to 8 in order: each column written once, none
        // repeated.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8), columnas);
        // "20.5" becomes "20.50"; the 16-digit card pads to 20 characters as
        // "00004152313212345678"; for a Moral person the company name sits between the comma and
        // slash, ",EMPRESA SA/"; the numeric reference "1" from llena comes out empty.
        assertEquals(Arrays.asList("20.50", "Tarjeta de Débito", "00004152313212345678", "REF2", "Moral", ",EMPRESA SA/", "SANTANDER", "", "24 Horas"), fila(t));
        assertTrue(dialogos.textos().contains("El registro se editó con éxito"));
    }

    @Test
    public void layoutC6OrdenDePagoSinImporteNoAgregaYLuegoAgregaLaFila() {
        JTable t = tabla("Importe", "Tipo de Cuenta", "Número Cuenta", "Referencia Numérica", "Tipo Persona", "Beneficiario", "Descripción", "Referencia o Instrucciones");
        LayoutC6 f = new LayoutC6(t, "PAGO A PROVEEDORES", 7, control, global);
        ventana = f;
        f.jbtnAgregar.setText("Guardar Registro");
        f.jtxtNumeroCliente.setText("12345678");
        f.jtxtRazonSocial.setText("EMPRESA DE PRUEBA");
        f.jtxtDescripcionPago.setText("PROVEEDORES");
        f.jtxtSucursalGlobal.setText("123");
        f.jtxtCuentaGlobal.setText("1234567");
        // "Solo Lectura" on LayoutC6 is stored in the control as "1", as the assertion after the
        // save checks.
        f.jcmbCaracteristicas.setSelectedItem("Solo Lectura");
        f.jcmbTipoCuentaIndividual.setSelectedItem("Orden de Pago");
        f.jtxtSucursalIndividual.setText("45");
        f.jtxtReferenciaAlfa.setText("123");
        f.jcmbTipoPersona.setSelectedItem("Física");
        // The whole name goes in one field; the row splits it on spaces into "JUAN,PEREZ/LOPEZ".
        f.jtxtNombre.setText("JUAN PEREZ LOPEZ");
        f.jtxtDescripcionIndividual.setText("PAGO");
        agregaSinYConImporte(t, f.jbtnAgregar, f.jtxtImporteIndividual, "99.9");
        // With "Orden de Pago" only the branch is given: "45" pads to "0045", the empty account to
        // seven zeros, giving "00450000000", which is left-padded to 20 characters.
        assertEquals(Arrays.asList("99.90", "Orden de Pago", "00000000000450000000", "123", "Física", "JUAN,PEREZ/LOPEZ", "PAGO", ""), fila(t));
        assertEquals("1", control.getCaracteristicasArchivoControl());
        assertEquals("", control.getInstruccionesOrdenesPagoControl());
        // The global record keeps the header branch "123" unpadded.
        assertEquals("123", global.getNoSucursalGlobal());
    }

    @Test
    public void layoutC4SinImporteNoAgregaYLuegoAgregaLaFila() {
        JTable t = tabla("Importe", "Número Cuenta", "Referencia Numérica", "Deudor", "Descripción", "Referencia Alfanumérica");
        LayoutC4 f = new LayoutC4(t, control, global);
        ventana = f;
        f.buttonAgregar.setText("Guardar Registro");
        llena(f);
        agregaSinYConImporte(t, f.buttonAgregar, f.importe, "250");
        // Branch "45" and cheques account "7654321" give "00457654321", left-padded to 20
        // characters; "250" becomes "250.00".
        assertEquals(Arrays.asList("250.00", "00000000000457654321", "10", "MARIA GOMEZ", "COBRO", "FACTURA 1"), fila(t));
        // LayoutC4 stores the characteristics as the combo text "Solo Lectura", where LayoutC6
        // stored "1" for the same choice.
        assertEquals("Solo Lectura", control.getCaracteristicasArchivoControl());
    }

    /** Amounts with no digits, a second dot or a pipe are refused with ValidaForma's message instead of failing the button. */
    @Test
    public void importeMalFormadoNoAgregaFila() {
        JTable t = tabla("Importe", "Tipo de Cuenta", "Número Cuenta", "Referencia Alfanumérica", "Tipo Persona", "Beneficiario", "Banco", "Referencia Númerica", "Plazo");
        LayoutC f = layoutC(t, 2);
        // Three bad amounts in a row, each click refused; the check below expects the
        // decimal-point message exactly twice across the three.
        for (String importe : new String[]{".", "1..5", "15|00"}) {
            f.jtxtImporteAbonos.setText(importe);
            f.jbtnAgregar.doClick();
        }
        assertEquals(0, t.getRowCount());
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of occurrences even when the message ends the text.
        assertEquals(dialogos.textos(), 2, dialogos.textos().split("Sólo poner un punto decimal", -1).length - 1);
        assertTrue(dialogos.textos(), dialogos.textos().contains("El formato con decimales esta mal"));
    }

    /** The references the validator requires: C7's alphanumeric and C4's numeric one. */
    @Test
    public void referenciaVaciaNoAgregaFila() {
        JTable t = tabla("Importe", "Tipo de Cuenta", "Número Cuenta", "Referencia Alfanumérica", "Tipo Persona", "Beneficiario", "Banco", "Referencia Númerica", "Plazo");
        LayoutC c7 = layoutC(t, 2);
        c7.jtxtImporteAbonos.setText("1");
        // With layout 2 an empty alphanumeric reference must stop the save.
        c7.jtxtReferenciaAlfaNum.setText("");
        c7.jbtnAgregar.doClick();
        // The first window is disposed here because ventana is about to point at the second, and
        // cierra disposes only ventana.
        c7.dispose();
        JTable t4 = tabla("Importe", "Número Cuenta", "Referencia Numérica", "Deudor", "Descripción", "Referencia Alfanumérica");
        LayoutC4 c4 = new LayoutC4(t4, control, global);
        ventana = c4;
        c4.buttonAgregar.setText("Guardar Registro");
        llena(c4);
        c4.importe.setText("1");
        c4.referenciaNumerica.setText("");
        c4.buttonAgregar.doClick();
        // Summing both row counts asserts that neither window added a row.
        assertEquals(0, t.getRowCount() + t4.getRowCount());
        assertTrue(dialogos.textos(), dialogos.textos().contains("Completa el campo : Referencia Alfanumérica"));
        assertTrue(dialogos.textos(), dialogos.textos().contains("Completa el campo : Referencia Numérica"));
    }

    /** Fills the header (read-only file) and a detail, all but the amount. */
    public static void llena(LayoutC4 f) {
        f.noCliente.setText("12345678");
        f.razonSocial.setText("EMPRESA DE PRUEBA");
        f.descripcionArchivo.setText("COBROS");
        f.noSucursal.setText("123");
        f.noCuentaCheques.setText("1234567");
        f.caracteristicasArchivo.setSelectedItem("Solo Lectura");
        f.sucursalAbono.setText("45");
        f.chequesAbono.setText("7654321");
        f.referenciaNumerica.setText("10");
        f.deudor.setText("MARIA GOMEZ");
        f.descripcionAbono.setText("COBRO");
        f.referenciaAlfanumerica.setText("FACTURA 1");
    }
}
