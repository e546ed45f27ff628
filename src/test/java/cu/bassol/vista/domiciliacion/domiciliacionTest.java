/*
 * Drives the domiciliación capture window through its add button with an EncabezadoDomiciliacion
 * header. A click with a short RFC must add no row and show the RFC message, and a click after
 * correcting it must add one formatted row and fill the header.
 */
package cu.bassol.vista.domiciliacion;

import static org.junit.Assert.*;

import cu.bassol.Dialogos;
import cu.bassol.model.domiciliacion.EncabezadoDomiciliacion;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class domiciliacionTest {

    /** Fills the header and a charge of 1500.50 to a Banamex cheques account. */
    public static void llena(domiciliacion dom) {
        dom.razonSocial.setText("EMPRESA DE PRUEBA");
        dom.rfc.setText("ABC010101AB1");
        dom.noCliente.setText("12345678");
        dom.jTextField1.setText("1500.5");
        dom.bancos.setSelectedItem("BANAMEX");
        dom.tipoCuenta.setSelectedItem("Cuenta de Cheques");
        dom.noSucursal.setText("123");
        dom.noCuentaCheques.setText("1234567");
        dom.nombreCliente.setText("JUAN PEREZ");
        dom.referenciaEmisor.setText("CONTRATO 123");
        dom.titularServicio.setText("JUAN PEREZ");
        dom.leyendaEmisor.setText("PAGO SERVICIO");
    }

    /** The headers MenuPrincipal gives the DOMICILIACION grid. */
    public static final String[] HEADER_DOMI = {"Importe", "IVA", "Banco", "Tipo de Cuenta", "Número Cuenta", "Nombre Cliente",
        "Referencia del Servicio Emisor", "Titular Servicio", "Referencia Leyenda Emisor"};

    @Test
    public void capturaConRfcMalYLuegoCorregido() {
        JTable table = new JTable(new DefaultTableModel(HEADER_DOMI, 0));
        EncabezadoDomiciliacion encabezado = new EncabezadoDomiciliacion();
        domiciliacion dom = new domiciliacion(table, "DOMICILIACION", encabezado);
        dom.buttonCapturar.setText("Guardar Registro");
        llena(dom);
        // Replaces the valid RFC from llena with seven characters, the case the window must refuse
        // before any row is written.
        dom.rfc.setText("ABC0101");
        Dialogos d = new Dialogos("OK", "Aceptar");

        // Dialogos was created just before, so the RFC message checked next comes from this click.
        dom.buttonCapturar.doClick();
        assertEquals(0, table.getRowCount());
        assertTrue(d.textos(), d.textos().contains("El formato del rfc esta incorrecto"));

        dom.rfc.setText("ABC010101AB1");
        dom.buttonCapturar.doClick();
        d.termina();
        assertEquals(1, table.getRowCount());
        // "1500.5" is stored as "1500.50", and the account column joins branch "123" padded to
        // "0123" with "1234567" into "01231234567".
        assertEquals(Arrays.asList("1500.50", "", "BANAMEX", "Cuenta de Cheques", "01231234567", "JUAN PEREZ", "CONTRATO 123",
                "JUAN PEREZ", "PAGO SERVICIO"), ((DefaultTableModel) table.getModel()).getDataVector().get(0));
        // The header date is today's date as yyyyMMdd, with a four-digit year.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), encabezado.getFechaPresentacionEncabezado());
        assertEquals("EMPRESA DE PRUEBA", encabezado.getRazonSocialEmisorEncabezado());
        assertEquals("ABC010101AB1", encabezado.getRfcEmisorEncabezado());
        // The client number is left-padded to 12 digits, "12345678" to "000012345678", and the
        // file sequence is "01".
        assertEquals("000012345678", encabezado.getNumeroClienteEncabezado());
        assertEquals("01", encabezado.getSecuencialArchivo());
        dom.dispose();
    }
}
