/*
 * Drives the NOMINA BANAMEX capture window NominaD15 through its add button against a fresh grid
 * and a fresh RegistrodeControlD15. It first clicks with the beneficiary's name missing and then
 * with two bad IVA values, and each refused click must leave the table empty and put its message
 * in the Dialogos texts. The last click, on a complete form, must add one formatted row and fill
 * the control record's header fields.
 */
package cu.bassol.vista.d15;

import static org.junit.Assert.*;

import cu.bassol.Dialogos;
import cu.bassol.model.nomina.RegistrodeControlD15;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class NominaD15Test {

    /** Fills the header and an interbank CLABE detail of 1500.50, all but the beneficiary's name. */
    public static void llena(NominaD15 d15) {
        d15.jtxtNumeroCliente.setText("12345678");
        d15.jtxtRazonSocial.setText("EMPRESA DE PRUEBA");
        d15.jtxtDescripcionPago.setText("NOMINA QUINCENAL");
        d15.jtxtNumeroSucursal.setText("123");
        d15.jtxtNumeroCuenta.setText("1234567");
        d15.metodoPago.setSelectedItem("Interbancario");
        d15.tipoPago.setSelectedItem("Nómina");
        d15.jtxtImporteAbonos.setText("1500.5");
        d15.jcmbTipoCuentaAbonos.setSelectedItem("CLABE");
        d15.noCuentaClabe.setText("002180012345678901");
        d15.refAlfaNumerica.setText("1234567");
        d15.jtxtPaterno.setText("PEREZ");
        d15.jtxtMaterno.setText("LOPEZ");
        d15.bancos.setSelectedItem("BBVA BANCOMER");
        d15.jcmbPlazo.setSelectedItem("24 Horas");
    }

    /** The headers MenuPrincipal gives the NOMINA BANAMEX grid. */
    public static final String[] BANAMEX_D15 = {"Método de Pago", "Tipo de Pago", "Importe", "IVA", "Tipo Cuenta Abono",
        "No. Cuenta Abono", "Referencia de Pago", "Beneficiario", "RFC", "Referencia 1", "Referencia 2", "Banco", "Plazo"};

    @Test
    public void capturaInterbancariaSinNombreYLuegoCompleta() {
        JTable table = new JTable(new DefaultTableModel(BANAMEX_D15, 0));
        RegistrodeControlD15 global = new RegistrodeControlD15();
        // The window writes rows into table and header values into global, so the assertions read
        // those two objects rather than the window's fields.
        NominaD15 d15 = new NominaD15(table, "NOMINA BANAMEX", 1, global);
        // The tests set this text before clicking; with "Guardar Registro" a valid click appends a
        // new row instead of editing a selected one.
        d15.jbtnAgregar.setText("Guardar Registro");
        llena(d15);
        Dialogos d = new Dialogos("OK", "Aceptar");

        d15.jbtnAgregar.doClick();
        assertEquals(0, table.getRowCount());
        assertTrue(d.textos(), d.textos().contains("Completa el campo : Nombre"));

        d15.jtxtNombre.setText("JUAN");
        // An IVA with a second dot or a pipe is refused with ValidaForma's message.
        for (String iva : new String[]{"1..5", "10|5"}) {
            d15.iva.setText(iva);
            d15.jbtnAgregar.doClick();
        }
        assertEquals(0, table.getRowCount());
        assertTrue(d.textos(), d.textos().contains("Sólo poner un punto decimal"));
        assertTrue(d.textos(), d.textos().contains("El formato con decimales esta mal"));

        // An empty IVA is accepted, and the row keeps it as "" in the IVA column.
        d15.iva.setText("");
        d15.jbtnAgregar.doClick();
        d.termina();
        assertEquals(1, table.getRowCount());
        // Traced values: "1500.5" gains two decimals as "1500.50"; the 18-digit CLABE is
        // left-padded to 20 characters, "002180012345678901" to "00002180012345678901"; name and
        // both surnames join as "JUAN,PEREZ/LOPEZ"; RFC and both references stay empty.
        assertEquals(Arrays.asList("Interbancario", "Nómina", "1500.50", "", "CLABE", "00002180012345678901", "1234567",
                "JUAN,PEREZ/LOPEZ", "", "", "", "BBVA BANCOMER", "24 Horas"), ((DefaultTableModel) table.getModel()).getDataVector().get(0));
        // The control date is today's date as yyMMdd, so the expected value formats the current
        // date the same way.
        assertEquals(new SimpleDateFormat("yyMMdd").format(new Date()), global.getFechaPagoControl());
        // The client number is left-padded to 12 digits: "12345678" becomes "000012345678".
        assertEquals("000012345678", global.getNumeroIdentificacionClienteControl());
        assertEquals("01", global.getSecuencialArchivoControl());
        // The account joins the branch padded to four digits with the seven-digit account: "0123"
        // + "1234567".
        assertEquals("01231234567", global.getNumeroCuentaControl());
        assertEquals("EMPRESA DE PRUEBA", global.getRazonSocialControl());
        assertEquals("NOMINA QUINCENAL", global.getDescripcionArchivoControl());
        d15.dispose();
    }
}
