/*
 * Checks LYtipoD.validaRegistro against D15 text files written into the per-test temporary folder:
 * a well-formed file, a malformed RFC, a detail line one character short, and beneficiary names
 * with empty segments. Each case edits the sample lines and runs them through valida, then reads
 * the parsed records or the error objects from the response.
 */
package cu.bassol.utils.xmlbean;

import static org.junit.Assert.*;

import cu.bassol.Muestras;
import cu.bassol.vista.convertir.RespuestaValidaLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LYtipoDTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private RespuestaValidaLayout valida(String[] lineas) throws Exception {
        // Writes the lines as d15.txt in the rule's folder and validates by path, so every call in
        // a test uses the same file name.
        return new LYtipoD().validaRegistro(Muestras.escribe(tmp.getRoot(), "d15.txt", lineas).getPath());
    }

    @Test
    public void d15ConRfcValidoYErroresDeRfcYLongitud() throws Exception {
        RespuestaValidaLayout r = valida(Muestras.d15("PEJL800101AB1"));
        Muestras.valido(r);
        // A valid sample yields two detail records in the parsed D15 layout.
        assertEquals(2, r.getLayoutD15().getRegistrosDetalle().size());

        r = valida(Muestras.d15("PEJL8001"));
        assertTrue(r.getErrorValida().getMensaje(), r.getErrorValida().getMensaje().contains("Linea: 3 >> El RFC no tiene formato válido"));

        String[] corta = Muestras.d15("PEJL800101AB1");
        corta[2] = corta[2].substring(0, 418);
        r = valida(corta);
        assertTrue(r.getErrorLongitud().getError());
        assertTrue(r.getErrorLongitud().getMensaje(), r.getErrorLongitud().getMensaje().contains("Linea 3 >> contiene menos de 419 posiciones"));
    }

    @Test
    public void beneficiarioConSegmentoVacioSeReporta() throws Exception {
        String[] lineas = Muestras.d15("PEJL800101AB1");
        lineas[2] = lineas[2].substring(0, 66) + Muestras.pad("JUAN,,PEREZ/LOPEZ", 55) + lineas[2].substring(121);
        RespuestaValidaLayout r = valida(lineas);
        assertTrue(r.getErrorValida().getMensaje(), r.getErrorValida().getMensaje().contains("Formato Banamex"));
        // Only slashes, or nothing, up to the next comma give no surname.
        for (String nombre : new String[]{"JUAN,//", ",,PEREZ/LOPEZ"}) {
            lineas[2] = lineas[2].substring(0, 66) + Muestras.pad(nombre, 55) + lineas[2].substring(121);
            r = valida(lineas);
            assertTrue(r.getErrorValida().getMensaje(), r.getErrorValida().getMensaje().contains(Muestras.pad(nombre, 55) + " No es un Fomato válido del Beneficiario"));
        }
    }
}
