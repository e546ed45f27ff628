package cu.bassol.utils.xmlbean;

import static org.junit.Assert.*;

import cu.bassol.Dialogos;
import cu.bassol.Muestras;
import cu.bassol.model.convertir.ParametroFormatoLibre;
import cu.bassol.model.nomina.RegistrodeControlD15;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LYtipoDLibreTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static ParametroFormatoLibre parametros(File archivo) {
        ParametroFormatoLibre p = new ParametroFormatoLibre();
        p.setFile(archivo.getPath());
        return p;
    }

    /** The general data that the window's dialog asks for when they are not mapped. */
    private static RegistrodeControlD15 control() {
        RegistrodeControlD15 c = new RegistrodeControlD15();
        c.setNumeroIdentificacionClienteControl("000012345678");
        c.setFechaPagoControl(Muestras.fecha("yyMMdd"));
        c.setSecuencialArchivoControl("0001");
        c.setRazonSocialControl("EMPRESA DE PRUEBA SA DE CV");
        c.setDescripcionArchivoControl("NOMINA QUINCENAL");
        return c;
    }

    /** The branch and account form one control account whichever is mapped first, also on the window's second conversion. */
    @Test(timeout = 60000)
    public void sucursalYCuentaEnCualquierOrden() throws Exception {
        // Closes the dialog that asks for the payment method and types, which are not mapped.
        Dialogos d = new Dialogos();
        String cuenta = "00000000001231234567";
        RegistrodeControlD15 control = control();
        ParametroFormatoLibre txt = parametros(Muestras.escribe(tmp.getRoot(), "d15.txt", new String[] {"0123 1234567", "000000150000"}));
        new LYtipoDLibre().validaRegistro(txt, "Número Cuenta,1,6-12\nSucursal,1,1-4", "Importe,2-2,1-12", control);
        assertEquals(cuenta, control.getNumeroCuentaControl());
        new LYtipoDLibre().validaRegistro(txt, "Sucursal,1,1-4\nNúmero Cuenta,1,6-12", "Importe,2-2,1-12", control);
        assertEquals(cuenta, control.getNumeroCuentaControl());

        control = control();
        new LYtipoDLibreExcel().validaRegistro(parametros(Muestras.libreC5Xls(tmp.getRoot())), "Número Cuenta,1,7\nSucursal,1,6", "Importe,2-3,1", control);
        assertEquals(cuenta, control.getNumeroCuentaControl());
        d.termina();
    }
}
