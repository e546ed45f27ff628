/*
 * Tests the card capture windows opened through MenuTarjetas and shares HEADERS, abre and llena
 * with TarjetasTest. abre configures the MenuTarjetas singleton, presses a product radio and
 * Aceptar, and returns the CapturaTarjeta window then showing. The first test adds a product-one
 * row after a refused postal code; the second builds TarjetaDePago directly and checks that an
 * update rewrites each of the 32 columns once, in order.
 */
package cu.bassol.vista.tarjetas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cu.bassol.Dialogos;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.tarjetas.Tarjeta;
import cu.bassol.model.tarjetas.TarjetaPago;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class TarjetaDePagoTest {

    /** The headers MenuPrincipal gives the ALTA DE TARJETAS grid. */
    public static final String[] HEADERS = { "Tipo de Producto", "Tipo Entrega", "Unidad Trabajo", "Tipo Persona", "Nombre Empleado", "CURP", "Lugar Nacimiento", "Fecha de Nacimiento", "Estado Civil", "Calle y Número", "Colonia", "Código Postal", "Tel. Domicilio", "Tel. Oficina", "Extensión", "E-mail", "Población/Delegación", "Estado", "Número de Tarjeta", "Forma de Pago", "Asignación Pago", "Sexo", "Nacionalidad", "Datos Beneficiario", "Nombre Beneficiario", "Parentesco del Beneficiario",
        "Fecha de Nacimiento", "Calle y Número Beneficiario", "Colonia Beneficiario", "Población/Delegación Beneficiario", "Código Postal Beneficiario", "Estado Beneficiario" };

    /**
     * Computed from the current year so the birth date typed by llena is always thirty years back,
     * and the expected yyyyMMdd value is built from the same constant.
     */
    static final String ANIO_NACIMIENTO = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 30);

    /** The capture window MenuTarjetas opened for the product chosen by pressing the radio. */
    static CapturaTarjeta abre(JTable table, RegistrodeControl registro, TarjetaPago tarjetaPago, Tarjeta tarjeta, JRadioButton producto) {
        // MenuTarjetas is a single shared instance, so its parameters are set on every call before
        // the radio and Aceptar are pressed.
        MenuTarjetas menu = MenuTarjetas.getInstance();
        menu.setParameters(table, 0, tarjetaPago, tarjeta, registro);
        producto.doClick();
        menu.jbtnAceptar.doClick();
        // Returns the first showing CapturaTarjeta among all open windows; each test disposes the
        // window it gets, so a later call does not pick up an old one.
        for (Window w : Window.getWindows()) {
            if (w instanceof CapturaTarjeta && w.isShowing()) {
                return (CapturaTarjeta) w;
            }
        }
        throw new AssertionError("MenuTarjetas opened no capture window");
    }

    /** Fills the fields both products share, all valid. */
    public static void llena(CapturaTarjeta f) {
        f.jtxtNumeroCliente.setText("12345678");
        f.jtxtUnidadTrabajo.setText("77");
        f.jtxtNombreEmpleado.setText("JUAN");
        f.jtxtApellidoPaterno.setText("PEREZ");
        f.jtxtApellidoMaterno.setText("LOPEZ");
        f.jtxtDiaFechaNacimiento.setText("15");
        f.jtxtMesFechaNacimiento.setText("06");
        f.jtxtAnioFechaNacimiento.setText(ANIO_NACIMIENTO);
        f.jtxtCalleNumero.setText("REFORMA 10");
        f.jtxtColonia.setText("CENTRO");
        f.jtxtCP.setText("06600");
        f.jtxtPoblacionDelegacion.setText("CUAUHTEMOC");
        f.jcmbEstado.setSelectedItem("Jalisco");
        f.jtxtNumeroTarjeta.setText("5204123412341234");
        f.jcmbFormaPago.setSelectedItem("Por Renta Mensual");
        f.jcmbAsignacionPago.setSelectedItem("Empresa");
    }

    @Test
    public void agregaElRenglonDelProductoUnoDesdeMenuTarjetas() {
        JTable table = new JTable(new DefaultTableModel(HEADERS, 0));
        RegistrodeControl registro = new RegistrodeControl();
        TarjetaPago tarjetaPago = new TarjetaPago();
        TarjetaDePago f = (TarjetaDePago) abre(table, registro, tarjetaPago, new Tarjeta(), MenuTarjetas.getInstance().jrdDePago);
        llena(f);
        // A three-digit postal code must be refused with a message naming the field, and no row
        // added.
        f.jtxtCP.setText("066");
        Dialogos d = new Dialogos("OK", "Aceptar");
        f.jbtnAgregar.doClick();
        assertEquals(0, table.getRowCount());
        assertTrue(d.textos(), d.textos().contains("Código Postal"));

        f.jtxtCP.setText("06600");
        f.jbtnAgregar.doClick();
        d.termina();
        f.dispose();
        assertTrue(d.textos(), d.textos().contains("El registro se guardó con éxito"));
        assertEquals(1, table.getRowCount());
        // Column 0 holds the product number, "1" for this window; the name joins as
        // "JUAN,PEREZ/LOPEZ" and the birth date as year, month and day.
        assertEquals("1", table.getValueAt(0, 0));
        assertEquals("Física", table.getValueAt(0, 3));
        assertEquals("JUAN,PEREZ/LOPEZ", table.getValueAt(0, 4));
        assertEquals(ANIO_NACIMIENTO + "0615", table.getValueAt(0, 7));
        assertEquals("Jalisco", table.getValueAt(0, 17));
        // llena sets no nationality, yet column 22 holds "Mexicano" for product one.
        assertEquals("Mexicano", table.getValueAt(0, 22));
        assertEquals("", table.getValueAt(0, 31));
        // The TarjetaPago model receives the same joined name and the payment assignment written
        // to the row.
        assertEquals("JUAN,PEREZ/LOPEZ", tarjetaPago.getNombreEmpleado());
        assertEquals("Empresa", tarjetaPago.getAsignacionPago());
        // The control record gets the client number padded to 12 digits and a six-character date.
        assertEquals("000012345678", registro.getNumeroIdentificacionClienteControl());
        assertEquals(6, registro.getFechaPagoControl().length());
        assertFalse(f.jtxtNumeroCliente.isEditable());
    }

    @Test
    public void actualizaCadaColumnaUnaVezEnOrden() {
        // The model starts with one empty row, selected, so the "Actualizar Registro" click edits
        // it instead of adding a row.
        DefaultTableModel model = new DefaultTableModel(HEADERS, 1);
        JTable table = new JTable(model);
        table.setRowSelectionInterval(0, 0);
        final List<Integer> columnas = new ArrayList<Integer>();
        model.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                // UPDATE events record their column and any other type records -1, which would
                // break the 0 to 31 sequence.
                columnas.add(e.getType() == TableModelEvent.UPDATE ? e.getColumn() : -1);
            }
        });
        // Built directly rather than through abre, with fresh TarjetaPago and RegistrodeControl
        // objects.
        TarjetaDePago f = new TarjetaDePago(table, "TIPO DE PRODUCTO 1: TARJETA D.PAGO", 13, new TarjetaPago(), new RegistrodeControl());
        llena(f);
        f.jbtnAgregar.setText("Actualizar Registro");
        Dialogos d = new Dialogos("OK", "Aceptar");
        f.jbtnAgregar.doClick();
        d.termina();
        f.dispose();
        assertEquals(1, table.getRowCount());
        // 32 events, one per header column, each an UPDATE in column order.
        assertEquals(32, columnas.size());
        for (int c = 0; c < 32; c++) {
            assertEquals(c, columnas.get(c).intValue());
        }
        assertEquals("REFORMA 10", table.getValueAt(0, 9));
        assertFalse(f.isVisible());
    }
}
