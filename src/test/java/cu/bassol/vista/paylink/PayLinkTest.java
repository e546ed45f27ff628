/*
 * Checks that a PayLink save writes its thirty fields into one grid row in the column order of the
 * PAYLINK headers. Each field gets "c" plus the index of the column it should land in, so the
 * expected row can be built by a loop; only the date and amount columns are expected to come out
 * reformatted by the window.
 */
package cu.bassol.vista.paylink;

import static org.junit.Assert.*;

import cu.bassol.Dialogos;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class PayLinkTest {

    /** The headers MenuPrincipal gives the PAYLINK grid. */
    private static final String[] HEADER_PAYLINK = {"Cuenta Cliente", "Fecha Transaccion", "Metodo Pago", "Referencia Transacción",
        "RFC", "Moneda", "Código Beneficiario", "Importe", "Detalle Transacción", "Tipo Cuenta Cliente", "Nombre Beneficiario",
        "Dirección Uno", "Dirección Dos", "Ciudad", "Código Estado", "Código Postal", "Teléfono", "Código Banco", "Agencia Banco",
        "Número Cuenta Beneficiario", "Tipo Cuenta", "Dirección Banco", "Nombre Localidad", "Número Sucursal", "Nombre Sucursal",
        "Fax Beneficiario", "Contacto Fax Beneficiario", "Depto Fax Beneficiario", "Email", "Importe Máximo"};

    @Test
    public void capturaEnElOrdenQueGridLeeDeVuelta() {
        JTable table = new JTable(new DefaultTableModel(HEADER_PAYLINK, 0));
        PayLink p = new PayLink(table, "PAYLINK", 5);
        p.jbtnAgregar.setText("Guardar Registro");
        // Tags name their target column: "c0" belongs in column 0, "c3" in column 3, and so on.
        p.jtxtCuentaCliente.setText("c0");
        // Day, month and year are typed separately; the row joins them as ddMMyy with the day
        // padded to two digits: "5", "03", "27" give "050327".
        p.jtxtFechaTransaccionDia.setText("5");
        p.jtxtFechaTransaccionMes.setText("03");
        p.jtxtFechaTransaccionAnio.setText("27");
        p.jcmbMetodoPago.setSelectedItem("c2");
        p.jtxtReferenciaCliente.setText("c3");
        p.jtxtRFC.setText("c4");
        p.jtxtMoneda.setText("c5");
        p.jtxtCodigoBeneficiario.setText("c6");
        // Column 7 holds the amount, which gains two decimals: "1500.5" becomes "1500.50".
        p.jtxtImporte.setText("1500.5");
        p.jtxtAreaDetallesTransaccion.setText("c8");
        p.jcmbTipoCuentaCLiente.setSelectedItem("c9");
        p.jtxtNombreBeneficiario.setText("c10");
        p.jtxtDireccionUno.setText("c11");
        p.jtxtDireccionDos.setText("c12");
        p.jtxtCiudad.setText("c13");
        p.jtxtCodigoEstado.setText("c14");
        p.jtxtCodigoPostal.setText("c15");
        p.jtxtTelefono.setText("c16");
        p.jtxtCodigoBanco.setText("c17");
        p.jtxtAgenciaBanco.setText("c18");
        p.jtxtNumeroCuentaBeneficiario.setText("c19");
        p.jcmbTipoCuentaBeneficiario.setSelectedItem("c20");
        p.jtxtDireccionBanco.setText("c21");
        p.jtxtNombreLocalidad.setText("c22");
        p.jtxtNumeroSucursal.setText("c23");
        p.jtxtNombreSucursal.setText("c24");
        p.jtxtFaxBeneficiario.setText("c25");
        p.jtxtContactoFaxBeneficiario.setText("c26");
        p.jtxtDeptoFaxBeneficiario.setText("c27");
        p.jtxtEmail.setText("c28");
        p.jtxtImporteMaximo.setText("c29");
        // Created after the form is filled and before the click, so the save's dialog falls within
        // it.
        Dialogos d = new Dialogos("OK", "Aceptar");
        p.jbtnAgregar.doClick();
        d.termina();

        assertEquals(1, table.getRowCount());
        List<Object> esperada = new ArrayList<Object>();
        for (int c = 0; c < 30; c++) {
            // Column 1 expects the joined date and column 7 the formatted amount; every other
            // column expects its own tag unchanged.
            esperada.add(c == 1 ? "050327" : c == 7 ? "1500.50" : "c" + c);
        }
        // Compares the whole data vector of row 0, so an extra, missing or swapped column fails
        // the test.
        assertEquals(esperada, ((DefaultTableModel) table.getModel()).getDataVector().get(0));
        p.dispose();
    }
}
