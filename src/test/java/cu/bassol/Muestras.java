package cu.bassol;

import static org.junit.Assert.assertFalse;

import cu.bassol.vista.convertir.RespuestaValidaLayout;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Test data: bank files laid out field by field as the io.formatos writers write them, dated
 * tomorrow so that the date checks pass on any day.
 */
public class Muestras {

    /** Fails with the validator's report unless the file passed both its length and its field checks. */
    public static void valido(RespuestaValidaLayout r) {
        assertFalse(r.getErrorLongitud().getMensaje(), r.getErrorLongitud().getError());
        assertFalse(r.getErrorValida().getMensaje(), r.getErrorValida().getError());
    }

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

    /** Lines of a C7 (interbank) file paying to the given bank, with the names in Banamex form (NOMBRE,PATERNO/MATERNO). */
    public static String[] c7(String banco) {
        String[] l = c("07", banco, "00000000000001234567");
        l[2] = l[2].substring(0, 85) + pad("JUAN,PEREZ/LOPEZ", 55) + l[2].substring(140);
        l[3] = l[3].substring(0, 85) + pad("MARIA,GOMEZ/RUIZ", 55) + l[3].substring(140);
        return l;
    }

    /** Lines of a D15 (NOMINA BANAMEX) file with two details of 1500.00 and 2500.50 and the given RFC. */
    public static String[] d15(String rfc) {
        long total = 150000 + 250050;
        return new String[] {
            "1000012345678" + fecha("yyMMdd") + "0001" + pad("EMPRESA DE PRUEBA SA DE CV", 36) + pad("NOMINA QUINCENAL", 20) + "15" + "D" + "01",
            "21001" + ceros(total, 18) + "01" + "00000000001231234567" + ceros(2, 6),
            "30" + "001" + "01" + "001" + ceros(150000, 18) + "01" + "00000000001231234567" + ceros(1, 16) + pad("JUAN,PEREZ/LOPEZ", 55) + pad("REFERENCIA UNO 1", 35) + pad("", 105) + "0000" + "00" + pad(rfc, 14) + ceros(0, 8) + pad("", 130),
            "30" + "001" + "01" + "001" + ceros(250050, 18) + "01" + "00000000001237654321" + ceros(2, 16) + pad("MARIA,GOMEZ/RUIZ", 55) + pad("REFERENCIA UNO 2", 35) + pad("", 105) + "0000" + "00" + pad(rfc, 14) + ceros(0, 8) + pad("", 130),
            "4001" + ceros(2, 6) + ceros(total, 18) + "000001" + ceros(total, 18) };
    }

    /** Lines of a B9 (ORDENES DE PAGO REFERENCIADAS) file with one order of 1500.00. */
    public static String[] b9() {
        return new String[] {
            "1000012345678" + fecha("ddMMyyyy") + "0001" + pad("EMPRESA DE PRUEBA SA DE CV", 36) + pad("PAGOS", 20) + "09" + pad("", 40) + "B01",
            "21001" + ceros(150000, 18) + "01" + "0001" + "00000000001231234567" + pad("", 20),
            "307" + "0870" + pad("EMISOR", 16) + ceros(1500, 17) + ".00" + pad("", 34) + pad("JUAN PEREZ LOPEZ", 55) + pad("", 40) + "0002" + pad("", 6) + "001" + "1" + pad("REF0000001", 20) + pad("1", 10) + pad("2", 10) + fecha("ddMMyyyy") + pad("", 13) + ceros(0, 12) + "99" + pad("", 31) + ceros(0, 4),
            "4001" + ceros(1, 6) + ceros(150000, 18) + "000001" + ceros(150000, 18) };
    }

    /** Lines of a card request file with one product-1 card. */
    public static String[] tarjetas() {
        return new String[] {
            pad("1000012345678" + fecha("yyyyMMdd") + "0001" + ceros(1, 6), 491),
            pad("2" + "1" + "1" + ceros(1, 16) + "01" + pad("JUAN,PEREZ/LOPEZ", 55) + "19800101" + pad("CALLE 1", 36) + pad("CENTRO", 24) + "001000" + pad("CUAUHTEMOC", 20) + "01" + "4000000000000002" + "1" + "1" + "0001", 491) };
    }

    /** Lines of a direct debit file with one charge of 123.45 to a Banamex account. */
    public static String[] domiciliacion() {
        return new String[] {
            "01" + ceros(1, 7) + "30" + "002" + "E" + "2" + "1200001" + fecha("yyyyMMdd") + "01" + "00" + pad("", 25) + pad("EMPRESA DE PRUEBA SA DE CV", 40) + pad("AAA010101AAA", 18) + pad("", 182) + "000012345678" + "01" + pad("", 86),
            pad("02" + ceros(2, 7) + "30" + "01" + ceros(12345, 15) + ceros(0, 8) + ceros(0, 6) + pad("", 18) + "51" + ceros(0, 8) + "002" + "01" + "00000000001231234567" + pad("CLIENTE", 40) + pad("SERVICIO", 40) + pad("TITULAR", 40) + ceros(0, 15) + ceros(0, 7) + pad("LEYENDA", 40) + "00" + pad("", 21) + "00" + "00" + "0" + ceros(0, 6) + ceros(0, 8) + "00", 400),
            pad("09" + ceros(3, 7) + "30" + "1200001" + ceros(1, 7) + ceros(12345, 18), 400) };
    }

    /** Lines of a free-format C5 file: the general data on line 1, two details on lines 2-3, fields split by a space. */
    public static String[] libreC5() {
        return new String[] {
            "000012345678 " + fecha("ddMMyy") + " 0001 " + pad("EMPRESA DE PRUEBA SA DE CV", 36) + " " + pad("NOMINA QUINCENAL", 20) + " 0123 1234567 1",
            "000000150000 01 01231234567 0000001 JUAN PEREZ LOPEZ",
            "000000250050 01 01237654321 0000002 MARIA GOMEZ RUIZ" };
    }

    /** The same data in sheet 0 of an Excel 97 file, one field a cell, every cell text. */
    public static File libreC5Xls(File carpeta) throws Exception {
        String[][] celdas = {
            {"000012345678", fecha("ddMMyy"), "0001", "EMPRESA DE PRUEBA SA DE CV", "NOMINA QUINCENAL", "0123", "1234567", "1"},
            {"1500.00", "01", "01231234567", "0000001", "JUAN PEREZ LOPEZ"},
            {"2500.50", "01", "01237654321", "0000002", "MARIA GOMEZ RUIZ"}};
        return xls(carpeta, celdas);
    }

    /** The rows of text cells in sheet 0 of an Excel 97 file libre.xls. */
    public static File xls(File carpeta, String[][] celdas) throws Exception {
        File f = new File(carpeta, "libre.xls");
        WritableWorkbook libro = Workbook.createWorkbook(f);
        WritableSheet hoja = libro.createSheet("Hoja1", 0);
        for (int i = 0; i < celdas.length; i++) {
            for (int j = 0; j < celdas[i].length; j++) {
                hoja.addCell(new Label(j, i, celdas[i][j]));
            }
        }
        libro.write();
        libro.close();
        return f;
    }
}
