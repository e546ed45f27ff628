package cu.bassol;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Test data: bank files laid out field by field as the io.formatos writers write them, dated
 * tomorrow so that the date checks pass on any day.
 */
public class Muestras {

    public static String fecha(String patron) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        return new SimpleDateFormat(patron).format(c.getTime());
    }

    public static String pad(String s, int n) {
        StringBuilder b = new StringBuilder(s);
        while (b.length() < n) {
            b.append(' ');
        }
        return b.toString();
    }

    public static String ceros(long v, int n) {
        return String.format("%0" + n + "d", v);
    }

    /** Lines of a C file of the given naturaleza with two details of 1500.00 and 2500.50. */
    public static String[] c(String naturaleza, String banco, String cuentaGlobal) {
        long total = 150000 + 250050;
        return new String[] {
            "1000012345678" + fecha("ddMMyy") + "0001" + pad("EMPRESA DE PRUEBA SA DE CV", 36) + pad("NOMINA QUINCENAL", 20) + naturaleza + pad("", 40) + "C01",
            "21001" + ceros(total, 18) + "01" + "0123" + cuentaGlobal + pad("", 20),
            "30001" + ceros(150000, 18) + "01" + "00000000001231234567" + pad("REF0000001", 40) + pad("JUAN PEREZ LOPEZ", 55) + pad("", 40) + pad("PAGO NOMINA", 24) + banco + "0000001" + "00",
            "30001" + ceros(250050, 18) + "01" + "00000000001237654321" + pad("REF0000002", 40) + pad("MARIA GOMEZ RUIZ", 55) + pad("", 40) + pad("PAGO NOMINA", 24) + banco + "0000002" + "00",
            "4001" + ceros(2, 6) + ceros(total, 18) + "000001" + ceros(total, 18) };
    }

    /** A valid C5 (NOMINA PAGOMATICO) file. */
    public static String[] c5() {
        return c("05", "0000", "00000000000001234567");
    }

    public static File escribe(File carpeta, String nombre, String[] lineas) throws IOException {
        File f = new File(carpeta, nombre);
        FileWriter w = new FileWriter(f);
        for (String l : lineas) {
            w.write(l + "\r\n");
        }
        w.close();
        return f;
    }
}
