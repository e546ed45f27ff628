/*
 * Runs product two, the Tarjetas window, through the MenuTarjetas helpers of TarjetaDePagoTest. A
 * ten-character CURP must be refused with no row added, and the full CURP must add a row and fill
 * the Tarjeta model given to abre.
 */
package cu.bassol.vista.tarjetas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cu.bassol.Dialogos;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.tarjetas.Tarjeta;
import cu.bassol.model.tarjetas.TarjetaPago;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class TarjetasTest {

    @Test
    public void agregaElRenglonDelProductoDosDesdeMenuTarjetas() {
        JTable table = new JTable(new DefaultTableModel(TarjetaDePagoTest.HEADERS, 0));
        Tarjeta tarjeta = new Tarjeta();
        // Pressing jrdPagomatico makes abre return the Tarjetas window; the product-two fields
        // that llena leaves out are set next.
        Tarjetas f = (Tarjetas) TarjetaDePagoTest.abre(table, new RegistrodeControl(), new TarjetaPago(), tarjeta, MenuTarjetas.getInstance().jrdPagomatico);
        TarjetaDePagoTest.llena(f);
        f.jcmbTipoEntrega.setSelectedItem("Inmediata");
        f.jcmbTipoPersona.setSelectedItem("Física Nacional");
        // Only the first ten characters of a CURP, which the window must refuse with a message
        // mentioning "curp" before adding any row.
        f.jtxtCURP.setText("PELJ900615");
        f.jtxtLugarNacimiento.setText("JALISCO");
        f.jcmbEdoCivil.setSelectedItem("Casado(a)");
        f.jtxtTelefono.setText("5512345678");
        f.jcmbSexo.setSelectedItem("Masculino");
        f.jcmbNacionalidad.setSelectedItem("Mexicano");
        f.jcmbDatosBeneficiario.setSelectedItem("No se envían datos");
        Dialogos d = new Dialogos("OK", "Aceptar");
        f.jbtnAgregar.doClick();
        assertEquals(0, table.getRowCount());
        assertTrue(d.textos(), d.textos().contains("curp"));

        f.jtxtCURP.setText("PELJ900615HDFRRN09");
        f.jbtnAgregar.doClick();
        d.termina();
        f.dispose();
        assertEquals(1, table.getRowCount());
        // Column 0 is "2" for product two; the 18-character CURP goes to column 5 unchanged.
        assertEquals("2", table.getValueAt(0, 0));
        assertEquals("Inmediata", table.getValueAt(0, 1));
        assertEquals("PELJ900615HDFRRN09", table.getValueAt(0, 5));
        assertEquals("Casado(a)", table.getValueAt(0, 8));
        assertEquals("No se envían datos", table.getValueAt(0, 23));
        // With "No se envían datos" the beneficiary name column stays empty.
        assertEquals("", table.getValueAt(0, 24));
        // The Tarjeta passed to abre receives the CURP and person type as well as the row.
        assertEquals("PELJ900615HDFRRN09", tarjeta.getCurp());
        assertEquals("Física Nacional", tarjeta.getTipoPersona());
    }
}
