/*
 * Writes a generated B9 sample to a temporary file and checks that LYtipoB accepts it. It then
 * moves one detail date before the payment date and expects a rejection, and checks that
 * ValidaOrdenesPagoReferenciadas counts days across the end of a month.
 */
package cu.bassol.utils.xmlbean;

import static org.junit.Assert.*;

import cu.bassol.Muestras;
import cu.bassol.utils.ValidaOrdenesPagoReferenciadas;
import cu.bassol.vista.convertir.RespuestaValidaLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LYtipoBTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private RespuestaValidaLayout valida(String[] lineas) throws Exception {
        // Each call writes over b9.txt in the same temporary folder, so the second validation
        // reads the altered lines.
        return new LYtipoB().validaRegistro(Muestras.escribe(tmp.getRoot(), "b9.txt", lineas).getPath());
    }

    @Test
    public void b9ValidoYCaducidadAntesDelPago() throws Exception {
        RespuestaValidaLayout r = valida(Muestras.b9());
        Muestras.valido(r);

        String[] mal = Muestras.b9();
        // Columns 226-233 of the detail line hold the ddMMyyyy date that Muestras.b9 sets to
        // tomorrow; 01012000 falls before tomorrow's payment date.
        mal[2] = mal[2].substring(0, 226) + "01012000" + mal[2].substring(234);
        r = valida(mal);
        assertTrue(r.getErrorValida().getError());
        assertTrue(r.getErrorValida().getMensaje(), r.getErrorValida().getMensaje().contains("La Fecha 01012000 No es válida para la Fecha de Pago"));
    }

    /** Days are counted across the end of a month: 31 January to 1 February is one day. */
    @Test
    public void caducidadAlDiaSiguienteDeUnFinDeMes() {
        assertTrue(ValidaOrdenesPagoReferenciadas.validFechaPagoFechaCaducidad("31012027", "01022027"));
    }
}
