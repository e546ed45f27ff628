/*
 * Runs LYtipoC.validaRegistro on Muestras C files written to a temporary c.txt, passing layout 3
 * for C5 and 2 for C7, and checks the error flags and messages of the result. The bad variants are
 * built by splicing new values into the sample lines at fixed columns.
 */
package cu.bassol.utils.xmlbean;

import static org.junit.Assert.*;

import cu.bassol.Muestras;
import cu.bassol.vista.convertir.RespuestaValidaLayout;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LYtipoCTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private RespuestaValidaLayout valida(String[] lineas, int tipo) throws Exception {
        // Each call overwrites the same c.txt in this test's folder.
        File f = Muestras.escribe(tmp.getRoot(), "c.txt", lineas);
        return new LYtipoC().validaRegistro(f.getPath(), tipo);
    }

    @Test
    public void c5ValidoYTotalGlobalErroneo() throws Exception {
        RespuestaValidaLayout r = valida(Muestras.c5(), 3);
        Muestras.valido(r);
        // The two sample details are parsed into two detail records.
        assertEquals(2, r.getLayuoutC().getRegistrosDetalle().size());

        String[] mal = Muestras.c5();
        // The global amount becomes 400051, one cent above the 400050 sum of the details.
        mal[1] = "21001" + Muestras.ceros(400051, 18) + mal[1].substring(23);
        r = valida(mal, 3);
        assertTrue(r.getErrorValida().getError());
        assertTrue(r.getErrorValida().getMensaje(), r.getErrorValida().getMensaje().contains("El importe Global no corresponde"));
    }

    @Test
    public void lineaVaciaSeReportaSinRomperLaValidacion() throws Exception {
        // copyOf from five to six lines adds a null, which is replaced by "" so the file ends with
        // an empty sixth line, reported by its 1-based number.
        String[] lineas = java.util.Arrays.copyOf(Muestras.c5(), 6);
        lineas[5] = "";
        RespuestaValidaLayout r = valida(lineas, 3);
        assertTrue(r.getErrorValida().getError());
        assertTrue(r.getErrorValida().getMensaje(), r.getErrorValida().getMensaje().contains("Linea 6 No corresponde"));
    }

    @Test
    public void beneficiarioConSegmentoVacioOComaAlInicioSeReporta() throws Exception {
        for (String nombre : new String[]{"JUAN,,PEREZ/LOPEZ", ",EMPRESA SA/"}) {
            String[] lineas = Muestras.c7("0002");
            // Columns 85 to 139 are the 55-character beneficiary field, after the 5-char prefix,
            // 18-digit amount, 2-digit type, 20-digit account and 40-char reference.
            lineas[2] = lineas[2].substring(0, 85) + Muestras.pad(nombre, 55) + lineas[2].substring(140);
            RespuestaValidaLayout r = valida(lineas, 2);
            assertTrue(r.getErrorValida().getMensaje(), r.getErrorValida().getMensaje().contains("Formato Banamex"));
        }
        // Only slashes, or nothing, up to the next comma give no surname.
        for (String nombre : new String[]{"JUAN,//", ",,PEREZ/LOPEZ"}) {
            String[] lineas = Muestras.c7("0002");
            lineas[2] = lineas[2].substring(0, 85) + Muestras.pad(nombre, 55) + lineas[2].substring(140);
            RespuestaValidaLayout r = valida(lineas, 2);
            // The message quotes the whole padded 55-character field.
            assertTrue(r.getErrorValida().getMensaje(), r.getErrorValida().getMensaje().contains(Muestras.pad(nombre, 55) + " No es un Fomato válido del Beneficiario"));
        }
    }

    @Test
    public void c7BancoConocidoYDesconocido() throws Exception {
        RespuestaValidaLayout r = valida(Muestras.c7("0002"), 2);
        Muestras.valido(r);

        // 0999 is not accepted as a bank key, and the message names it.
        r = valida(Muestras.c7("0999"), 2);
        assertTrue(r.getErrorValida().getError());
        assertTrue(r.getErrorValida().getMensaje(), r.getErrorValida().getMensaje().contains("El valor de 0999 No es una Clave de Banco válida"));
    }
}
