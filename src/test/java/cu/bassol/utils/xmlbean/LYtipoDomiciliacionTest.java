/*
 * Validates a generated direct-debit sample with LYtipoDomiciliacion, then puts a letter in the
 * detail amount and expects the schema pattern error for ImporteOperacion.
 */
package cu.bassol.utils.xmlbean;

import static org.junit.Assert.*;

import cu.bassol.Muestras;
import cu.bassol.vista.convertir.RespuestaValidaLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LYtipoDomiciliacionTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private RespuestaValidaLayout valida(String[] lineas) throws Exception {
        return new LYtipoDomiciliacion().validaRegistro(Muestras.escribe(tmp.getRoot(), "domiciliacion.dom", lineas).getPath());
    }

    @Test
    public void domiciliacionValidaEImporteConLetra() throws Exception {
        RespuestaValidaLayout r = valida(Muestras.domiciliacion());
        Muestras.valido(r);

        String[] mal = Muestras.domiciliacion();
        // The amount takes indexes 13-27 of the detail line ("000000000012345"), so replacing
        // index 27 gives "00000000001234X", the value quoted in the expected message.
        mal[1] = mal[1].substring(0, 27) + "X" + mal[1].substring(28);
        r = valida(mal);
        assertTrue(r.getErrorValida().getError());
        assertTrue(r.getErrorValida().getMensaje(), r.getErrorValida().getMensaje().contains("'00000000001234X' does not match pattern for type of ImporteOperacion"));
    }
}
