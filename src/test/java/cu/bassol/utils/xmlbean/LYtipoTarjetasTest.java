/*
 * Validates a generated card-request sample with LYtipoTarjetas, then puts a leading space in the
 * postal code and expects the schema pattern error for CodigoPostal.
 */
package cu.bassol.utils.xmlbean;

import static org.junit.Assert.*;

import cu.bassol.Muestras;
import cu.bassol.vista.convertir.RespuestaValidaLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LYtipoTarjetasTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private RespuestaValidaLayout valida(String[] lineas) throws Exception {
        return new LYtipoTarjetas().validaRegistro(Muestras.escribe(tmp.getRoot(), "tarjetas.txt", lineas).getPath());
    }

    @Test
    public void productoUnoValidoYCodigoPostalConEspacio() throws Exception {
        RespuestaValidaLayout r = valida(Muestras.tarjetas());
        Muestras.valido(r);

        String[] mal = Muestras.tarjetas();
        // Indexes 144-149 of the detail line hold the postal code "001000"; it is replaced by "
        // 01000", which keeps the line's length.
        mal[1] = mal[1].substring(0, 144) + " 01000" + mal[1].substring(150);
        r = valida(mal);
        assertTrue(r.getErrorValida().getError());
        assertTrue(r.getErrorValida().getMensaje(), r.getErrorValida().getMensaje().contains("' 01000' does not match pattern for type of CodigoPostal"));
    }
}
