/*
 * Tests the DatosGeneralesObligatorios dialog that asks for detail data a mapping lacks. In the
 * first test, a free-format C conversion opens the dialog by itself, and a background thread picks
 * the account type and presses Aceptar. The answer must then reach every detail. In the second
 * test, the D15 dialog is built directly: the test leaves the payment method unset, then picks
 * each value and checks the codes the dialog returns.
 */
package cu.bassol.vista.convertir;

import static org.junit.Assert.*;

import cu.bassol.Dialogos;
import cu.bassol.Formas;
import cu.bassol.Muestras;
import cu.bassol.model.convertir.ParametroFormatoLibre;
import cu.bassol.model.convertir.RegistroDetalleObligatorio;
import cu.bassol.model.nomina.RegistroDetalle;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.utils.ValidaFormatoD15;
import cu.bassol.utils.xmlbean.LYtipoCLibre;

import java.awt.Window;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DatosGeneralesObligatoriosTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Answers the dialog, once it shows, with the given account type. */
    private static void eligeTipoCuenta(final String tipoCuenta) {
        // Polls on the Swing event thread every 150 ms until a showing DatosGeneralesObligatorios
        // appears, answers it once and stops; as a daemon thread it never keeps the JVM alive.
        Thread t = new Thread(() -> {
            // A one-element array, because the lambda run on the event thread cannot assign a
            // captured local variable.
            final boolean[] hecho = {false};
            while (!hecho[0]) {
                try {
                    Thread.sleep(150);
                    SwingUtilities.invokeAndWait(() -> {
                        for (Window w : Window.getWindows()) {
                            if (w instanceof DatosGeneralesObligatorios && w.isShowing()) {
                                try {
                                    Formas.<JComboBox>campo(w, "jcmbTipoCuenta").setSelectedItem(tipoCuenta);
                                    Formas.<JButton>campo(w, "jbtnAceptar").doClick();
                                } catch (Exception e) {
                                    // Wrapped because a Runnable cannot throw the checked
                                    // exception that Formas.campo declares.
                                    throw new RuntimeException(e);
                                }
                                hecho[0] = true;
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any failure, including interruption, ends the polling.
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    @Test(timeout = 30000)
    public void pagoAProveedoresSinTipoCuentaTomaLaRespuestaEnCadaDetalle() throws Exception {
        ParametroFormatoLibre parametros = new ParametroFormatoLibre();
        // Naturaleza "06" with no account type in the mapping, so the conversion has to ask for
        // it.
        parametros.setFile(Muestras.escribe(tmp.getRoot(), "libre.txt", Muestras.c("06", "0000", "00000000000001234567")).getPath());
        // The columns count from 1 against Muestras.c: the header has the client number at 2-13
        // and the date at 14-19, and column 124 is the final "1" of "C01"; the global line has the
        // branch at 26-29 and the account at 30-49.
        String general = "Número de Cliente,1,2-13\nFecha de Pago,1,14-19\nSecuencial del Archivo,1,20-23\nRazón Social,1,24-59\n"
                + "Descripción del Archivo,1,60-79\nCaracterística del Archivo,1,124-124\nSucursal,2,26-29\nNúmero Cuenta,2,30-49";
        String detalle = "Importe,3-4,6-23\nNúmero Cuenta Detalle,3-4,26-45\nBeneficiario,3-4,86-140";

        // Started before validaRegistro, which shows the modal dialog and blocks until it is
        // answered.
        eligeTipoCuenta("Orden de Pago");
        RespuestaValidaLayout r = new LYtipoCLibre().validaRegistro(parametros, general, detalle, new RegistrodeControl(), new RegistroGlobal(), 7, true);

        assertFalse(r.getErrorValida().getMensaje(), r.getErrorValida().getError());
        List detalles = r.getLayuoutC().getRegistrosDetalle();
        assertEquals(2, detalles.size());
        for (Object d : detalles) {
            // The answer "Orden de Pago" is stored as code "04" in every detail.
            assertEquals("04", ((RegistroDetalle) d).getTipoCuentaAbono());
        }
    }

    @Test
    public void d15PideCadaComboYDevuelveLosCodigos() throws Exception {
        // The dialog asks for the three named fields; the final 1 comes back from getTipoLayout.
        DatosGeneralesObligatorios dlg = new DatosGeneralesObligatorios(null, true,
                new HashSet(Arrays.asList("Método de Pago", "Tipo Pago", "Tipo Cuenta")), 1);
        JComboBox metodo = Formas.campo(dlg, "jcmbMetodoPago");
        JComboBox cuenta = Formas.campo(dlg, "jcmbTipoCuenta");
        JButton aceptar = Formas.campo(dlg, "jbtnAceptar");
        Dialogos d = new Dialogos("OK", "Aceptar");
        // With no payment method chosen, the dialog shows a message and stores nothing.
        aceptar.doClick();
        assertTrue(d.textos(), d.textos().contains("No ha seleccionado Método de Pago"));
        assertNull(dlg.getRecDetalle().getMetodoPago());

        metodo.setSelectedItem("Interbancario");
        // Choosing Interbancario leaves three entries in the account-type combo.
        assertEquals(3, cuenta.getItemCount());
        cuenta.setSelectedItem("CLABE");
        Formas.<JComboBox>campo(dlg, "jcmbTipoPago").setSelectedItem("Aguinaldo");
        aceptar.doClick();
        d.termina();

        RegistroDetalleObligatorio rec = dlg.getRecDetalle();
        // The chosen texts come back as codes: Interbancario as "002", Aguinaldo as "51" and CLABE
        // as "40".
        assertEquals("002", rec.getMetodoPago());
        assertTrue(new ValidaFormatoD15().validMetodoPagoD15(rec.getMetodoPago()));
        assertEquals("51", rec.getTipoPago());
        assertEquals("40", rec.getTipoCuenta());
        assertEquals(1, rec.getTipoLayout());
    }
}
