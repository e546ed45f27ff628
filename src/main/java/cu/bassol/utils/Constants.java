/*
 * Holds shared constants for the rest of the program: the layout ids, the output folders, the line
 * ending, the window titles and the result codes for input-file validation. It has no methods or
 * state of its own. ArchivosIO.ifExistFile uses the layout ids as switch cases to pick a file
 * extension, and ArchivosIO.CrearDirectorios uses RUTA_OUTPUT as the folder it creates.
 */
package cu.bassol.utils;

public class Constants {
    // Menu
    public static final int EXIT = 0;

    public static final String Anio2000= "20";

    // Layouts y ventanas
    public static final int ALTA_TARJETAS = 0;
    public static final int NOMINA_BABAMEX_D_15 = 1;
    public static final int INTERBANCARIO_C_7 = 2;
    public static final int PAGOMATICO_C_5 = 3;
    public static final int PENSIONES_C_11 = 4;
    public static final int CUENTAS_BANAMEX_PAYLINK = 5;
    public static final int TERCEROS_INTERBANCARIA_C_12 = 6;
    public static final int TEF_C_6 = 7;
    public static final int PROG_CUENTAS_PROPIAS = 8;
    public static final int PROG_INTERBANCARIAS_CLABE = 9;
    public static final int PROG_ORDENES_PAGO = 10;
    public static final int PROG_PAGOS_LINEA = 11;
    public static final int PROG_PAGOS_TERCEROS = 12;
    public static final int TARJETA_TIPO_UNO = 13;
    public static final int TARJETA_TIPO_DOS = 14;
    public static final int TARJETA_TIPO_TRES = 15;
    public static final int DOMICILIACION = 16;
    public static final int OPERACIONES_REFERENCIADAS = 17;
    public static final int COBROS = 18;
	public static final int ARCHIVO_XML = 30;
    
    // Utils

    public static final int LEFT = 1;
    public static final int RIGTH = 2;

    /**
     * These output paths are absolute Windows paths that end in a backslash, because callers such
     * as ArchivosIO.ifExistFile append the file name straight to the path. CrearDirectorios uses
     * File.mkdir, which creates only the last folder, so C:\CBMX\archivos must already exist.
     */
    public static final String RUTA_OUTPUT = "C:\\CBMX\\archivos\\nomina\\";
	public static final String RUTA_OUTPUT_DOMICILIACION = "C:\\CBMX\\archivos\\domiciliacion\\";
	public static final String RUTA_OUTPUT_TARJETA = "C:\\CBMX\\archivos\\tarjeta\\";
	public static final String RUTA_OUTPUT_OP_REFERENCIADAS = "C:\\CBMX\\archivos\\referenciadas\\";
	public static final String RUTA_OUTPUT_COBROS = "C:\\CBMX\\archivos\\cobros\\";
   
    /**
     * CR followed by LF, the Windows line ending, written as an explicit string so that output
     * does not depend on the platform's line separator.
     */
    public static final String END_OF_LINE = "\r\n";
    
    // Nombres de la Ventanas
    public static final String TITLE_APLICACION = "CONVERTIDOR DE ARCHIVOS BANAMEX";
    
    public static final String TITLE_NOMINA_PAGOMATICO = "NOMINA PAGOMATICO";
    public static final String TITLE_NOMINA_INTERBANCARIA = "NOMINA INTERBANCARIA";
    public static final String TITLE_PENSIONES_INTERBANCARIAS = "NOMINA PENSIONES INTERBANCARIAS";
    public static final String TITLE_PAYLINK_CUENTAS = "PAYLINK";
    public static final String TITLE_TERCEROS_INTERBANCARIOS = "PAGO A TERCEROS INTERBANCARIOS";
    public static final String TITLE_TEF = "PAGO A PROVEEDORES";        
    
    public static final String TITLE_NOMINA_BANAMEX = "NOMINA BANAMEX";
    
    public static final String TITLE_TARJETA_TIPO_UNO = "TIPO DE PRODUCTO 1: TARJETA D.PAGO";
    public static final String TITLE_TARJETA_TIPO_DOS = "TIPO DE PRODUCTO 2: TARJETA PAGOMATICO";
    public static final String TITLE_TARJETA_TIPO_TRES = "TIPO DE PRODUCTO 3: TARJETA PERFIL EJECUTIVO";
    
    public static final String TITLE_DOMICILIACION = "DOMICILIACION";
    public static final String TITLE_ALTA_TARJETAS = "ALTA DE TARJETAS";
    public static final String TITLE_OPERACIONES_REFERNCIADAS = "ORDENES DE PAGO REFERENCIADAS";
    public static final String TITLE_COBROS_C4 = "TEF COBROS";
    
    
    
    // Validacion de Archivos de Entrada
    public static final int VALIDACION_ARCHIVO_OK =0;
    public static final int VALIDACION_ARCHIVO_ERROR_IO= 1;
    public static final int VALIDACION_ARCHIVO_ERROR_SUMAS= 2;
    public static final int VALIDACION_ARCHIVO_ERROR_VALIDACION= 3;
    
     
}
