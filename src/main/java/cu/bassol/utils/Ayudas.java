/*
 * Holds Spanish-language user guidance for a tool that creates, converts and validates bank
 * payment, direct-debit and card-registration files. The text lives in public static String fields
 * of a single class with no methods. Each field joins string literals with +, so its value is one
 * fixed string, set when the class initializes. Most texts are numbered walkthroughs of the
 * capture fields for one file type, and many repeat the rule that header data stays fixed from the
 * second record on. The rest explain the create, convert and validate options and the rules for
 * free-format source files.
 */
package cu.bassol.utils;

/**
 * The class has only static fields, so its texts are read without creating an instance. The
 * literals mix accented letters typed directly with Unicode escapes for ñ. The file must therefore
 * be compiled with the encoding it is saved in, or the directly typed accents will come out
 * garbled. Each value is a single constant string and must stay under the class-file limit of
 * 65535 bytes in its encoded form. That limit matters most for AyudaConvertir, the longest text
 * here.
 */
public class Ayudas {
    
    
    /**
     * Sixteen numbered items for a payroll file. Items 1 to 7 are header data that the text says
     * stays fixed after the second record. The payment date may run from today to 90 days ahead,
     * and the sequence is 01 to 99 with no repeats in a day. A Saturday run uses a description of
     * SA plus DDMMAA plus 12 reference characters, 2 + 6 + 12 = 20 characters. Payment type 01 is
     * allowed for all methods, and 51 to 59 only for in-bank accounts. Account lengths are branch
     * 1–4 and account up to 7 for checks, 16 for cards and 18 for CLABE.
     */
    public static String AyudaNominaD15 = 
"  1.- Número de Cliente: \n" +
"      Se debe capturar el Número de Cliente que le proporcionó\n" +
"      Banamex y que aparece  en su contrato de Nómina Banamex.\n" +
"      A partir  de la  captura del segundo registro, este dato\n" +
"      permanecerá fijo para el archivo que está capturando. \n" +
"\n" +
" 2.- Fecha de Pago: \n" +
"     La fecha de pago debe ser mayor o igual a la de hoy, y la fecha máxima \n" +
"     adelantada  puede  ser de 90 días. La fecha  que aparece  es la de hoy,\n" +
"     Si requiere que su archivo se aplique en Sábado, la fecha de pago debe \n" +
"     ser del siguiente día hábil. A partir de la captura del segundo registro,\n" +
"     este dato permanecerá fijo para el archivo que está capturando.\n" +
"\n" +
" 3.- Secuencial del Archivo: \n" +
"     Número consecutivo del archivo, puede ser entre 01 y 99. No deben repetirse \n" +
"     secuenciales en un mismo día. A partir de la captura  del segundo registro,\n" +
"     este dato permanecerá fijo para el archivo que está capturando.  Pero puede\n" +
"     modificarla si lo necesita.\n" +
"\n" +
" 4.- Razón Social: \n" +
"     Nombre o Razón  Social de  la empresa como aparece  en su contrato de Nómina\n" +
"     Banamex. A partir de la captura del segundo registro, este dato  permanecerá\n" +
"     fijo para el archivo que está capturando.\n" +
"\n" +
" 5.- Descripción del Archivo: \n" +
"     Descripción que identifique el pago a realizar. Si requiere que su archivo\n" +
"     se aplique en Sábado, debe agregar la siguiente descripción:\n" +
"     SADDMMAAXXXXXXXXXXXX      Donde: \n" +
"        SA \t        Sábado (OBLIGATORIO)\t\n" +
"        DDMMAA \tDía / Mes / Año del día (sábado) que se desee Aplicar\n" +
"                       el archivo (OBLIGATORIO) \n" +
"        XXXXXXXXXXXX   Espacio para referencia del cliente.\n" +
"      A partir  de la captura del segundo  registro, este dato permanecerá fijo\n" +
"      para el archivo que está capturando. \t\n" +
"\n" +
" 6.- Número de Sucursal: \n" +
"     Asegúrese de ingresar el número de la Sucursal Banamex  que maneja su cuenta,\n" +
"     de la cual se tomarán los fondos para cubrir el monto total del archivo. \n" +
"     A partir de la captura del segundo registro, este dato permanecerá fijo para\n" +
"     el archivo que está capturando. \n" +
"\n" +
" 7.- Número de Cuenta: \n" +
"     Asegúrese de ingresar el número de Cuenta correcto proporcionado por Banamex,\n" +
"     de la cual se tomarán los fondos para cubrir el monto total del archivo.\n" +
"     A partir de la captura del segundo registro, este dato permanecerá fijo para \n" +
"     el archivo que está capturando. \n" +
"\n" +
" 8.- Método de Pago:  Puede ser de 3 tipos: \n" +
"     Banamex = Pagos a Cuentas Banamex \n" +
"     Interbancario = Pagos a Cuentas en Otros Bancos \n" +
"     Orden de Pago = Orden de Pago en efectivo\n" +
"\n" +
" 9.- Tipo de Pago: \n" +
"     Asegúrese de ingresar una de las siguientes opciones: \n" +
"       Para Pagos Interbancarios y Ordenes de Pago \n" +
"          01 = Abono / Nómina\n" +
"       Para Pagos a Cuentas Banamex, los conceptos pueden ser:\n" +
"          01 = Abono / Nómina\t\n" +
"          51 = Abono / Aguinaldo\n" +
"          52 = Abono / Bono\n" +
"          53 = Abono / Gastos Médicos\t\n" +
"          54 = Abono / Pensión\n" +
"          55 = Abono / Reembolso de gastos\n" +
"          56 = Abono / Viáticos\n" +
"          57 = Abono / Gastos de representación\n" +
"          58 = Abono / Gasolina\n" +
"          59 = Abono / Liquidación de gastos de viaje \n" +
"\n" +
" 10.- Importe: \n" +
"      Asegúrese de que el importe ingresado esté compuesto únicamente por números.\n" +
"\n" +
" 11.- Tipo de Cuenta: \n" +
"      Asegúrese de ingresar el Tipo de Cuenta que corresponde al producto seleccionado. \n" +
"        01 Cheques, sólo válido para Pago Banamex.\t\n" +
"        03 Plásticos, válido para Pago Interbancario y Banamex. \n" +
"        04 Orden de Pago.\n" +
"        40 CLABE, para Pago Interbancario y Banamex.\n" +
"\n" +
" 12.- Sucursal / Número de Cuenta:\n" +
"      Verifique que el número de Sucursal y/o de Cuenta que digite sea el \n" +
"      proporcionado por su beneficiario.\n" +
"      La longitud de cada tipo de cuenta es variable, de acuerdo a lo siguiente: \n" +
"       Cheques = Sucursal de 1 a 4 dígitos, Cuenta de 7 máximo.\n" +
"       Tarjetas = 16 dígitos \n" +
"       CLABE = 18 dígitos \n" +
"       Orden de Pago = Sucursal de 1 a 4 dígitos \n" +
"\n" +
"13.- Referencia del Pago:\n" +
"     La Referencia puede ser: \n" +
"          Pago Banamex = 16 caracteres alfanuméricos \n" +
"          Pago Interbancarios = 7 caracteres numéricos \n" +
"          Orden de Pago = 16 caracteres alfanuméricos\t\n" +
"\n" +
" 14.- Clave de Banco:\n" +
"      Aplica para el Método de Pago Interbancario = Pagos a Cuentas en Otros Bancos .\n" +
"\n" +
" 15.- Plazo:\n" +
"      Aplica para el Método de Pago Interbancario = Pagos a Cuentas en Otros Bancos .\n" +
"      Las opciones son:\n" +
"            Mismo Día (00)\n" +
"            24 horas (24)\n" +
"      Para pagos Interbancarios Mismo Día la transmisión debe realizarse antes \n" +
"      de las 4:00PM. \n" +
"\n" +
" 16.- Beneficiario:\n" +
"      El nombre del Beneficiario es  obligatorio  cuando el  campo de Método de Pago\n" +
"      tiene el valor:\n" +
"           Interbancario = Pagos a Cuentas en Otros Bancos\n" +
"           Orden de Pago  = Orden de Pago en efectivo\n" +
"      Si el Beneficiario sólo tiene un apellido, este se digita en el campo Apellido\n" +
"      Paterno y el campo Apellido Materno se deja en blanco.\n" +
"      Los caracteres válidos para estos campos son:\t\n" +
"         a b c d e f g h i j k l m n o p q r s t u v w x y z \n" +
"         A B C D E F G H I J K L M N O P Q R S T U V W X Y Z @ \n" +
"      Cuando el campo de método de pago tiene el valor Banamex = Pagos a Cuentas \n" +
"      Banamex el campo de beneficiario es opcional.\n" +
"\n";
    
    
    /**
     * Twelve numbered items for a direct-debit file. The presentation date must be a banking
     * business day, from today up to one week ahead. Issuer name, RFC with homoclave and client
     * number stay fixed after the second record. Account types here are written 1, 3 and 40,
     * unlike the two-digit 01 and 03 used in the payment texts, with lengths of 16 for debit cards
     * and 18 for CLABE. The service holder may differ from the account holder. The issuer legend
     * is the text the payer sees on their statement.
     */
    public static String AyudaDomiciliacion = 
"1.- Fecha de Presentación: \n" +
"    Fecha del  día del proceso al  que corresponden los  archivos de entrada o salida.\n" +
"    Debe ser un día hábil Bancario, de acuerdo al calendario emitido por la CNBV. \n" +
"    Debe ser mayor o igual a la de hoy y la fecha máxima adelantada puede ser 1 semana.  \n" +
"    A partir  de la captura del   segundo registro, este dato permanecerá  fijo para el\n" +
"    archivo que está capturando. \n" +
"\n" +
"2.- Razón Social: \n" +
"    Nombre o Razón Social del emisor, como aparece en su contrato de Domiciliación.\n" +
"    A  partir de la captura  del segundo registro, este dato  permanecerá  fijo que\n" +
"    está capturando.\n" +
"\n" +
"3.- RFC: \n" +
"    RFC del Emisor con homoclave. \n" +
"    A partir de la captura del segundo registro, este dato permanecerá fijo que está\n" +
"    capturando. \n" +
"\n" +
"4.- Número de Cliente: \n" +
"    Se debe  capturar el  Número de Cliente de  Emisor que  proporcionó  Banamex \n" +
"    y  que aparece en el contrato de Domiciliación. A partir de la captura del \n" +
"    segundo registro, este dato permanecerá fijo para el archivo que está capturando. \n" +
"\n" +
"5.- Importe: \n" +
"    Es el monto de la transacción. Asegúrese de que el importe ingresado esté \n" +
"    compuesto únicamente por números.\n" +
"\n" +
"6.- Banco:\n" +
"    Es la Institución Bancaria que le maneja la cuenta al Cliente Usuario.\n" +
"\n" +
"7.- Tipo de Cuenta: \n" +
"    Categoría de la Cuenta a la que se efectuará el cargo correspondiente por \n" +
"    la Domiciliación.\n" +
"       1 Cheques \n" +
"       3 Tarjeta de Débito\n" +
"       40 CLABE\n" +
"\n" +
"8.- Sucursal / Número de Cuenta:\n" +
"    Número de cuenta bancaria en donde el Banco Presentador efectuará el cargo \n" +
"    correspondiente a las transacciones presentadas por el Emisor. \n" +
"    La longitud de cada tipo de cuenta es variable: \n" +
"      Cheques = Sucursal de 1 a 4 dígitos, Cuenta de 7 máximo. \n" +
"      Tarjetas de Débito = 16 dígitos\n" +
"      CLABE = 18 dígitos \n" +
"\n" +
"9.- Nombre del Cliente: \n" +
"    Nombre del titular de la cuenta a la que se efectúa el cargo.\n" +
"    Los caracteres válidos para estos campos son: \n" +
"       a b c d e f g h i j k l m n o p q r s t u v w x y z \n" +
"       A B C D E F G H I J K L M N O P Q R S T U V W X Y Z @ \n" +
"\n" +
"10.- Referencia del Servicio con el Emisor:\n" +
"     Número del usuario de acuerdo a los registros del Emisor.  \n" +
"     Ejemplo: Referencia, Número de Contrato, Número de Membresía, etc  \n" +
"\n" +
"11.- Titular Servicio:\n" +
"     Nombre del usuario de acuerdo a los registros del Emisor. Este puede ser\n" +
"     diferente al titular de la cuenta. \n" +
"\n" +
"12.- Referencia Leyenda Emisor: \n" +
"     Debe contener el texto introducido por el Emisor que explique el concepto \n" +
"     de la transacción. Así le aparece al pagador en su estado de cuenta.\n" +
"\n";
    
    
    /**
     * A short text for the create option: a title, a sentence on building or correcting files with
     * format and mandatory-data checks, then eight bulleted file kinds marked with the °
     * character. It ends on a footnote marked with an asterisk and, unlike the numbered field
     * texts, has no trailing newline.
     */
    public static String AyudaCrear = 
"Crear: \n\n" +
"Esta opción le permite construir, complementar o corregir archivos con todas las \n" +
"validaciones de formato y datos obligatorios que se utilizan para la Banca Electrónica\n" +
"de Banamex. \n\n" +

"Los archivos* que puede crear para BancaNet Empresarial, Digitem y TEF son:\n\n" +
"   ° Alta de tarjetas D.Pago, Pagomático y Perfiles\n" +
"   ° Pagos de Nómina Banamex\n" +
"   ° Pagos de Nómina TEF Pagomático\n" +
"   ° Pagos Interbancarios \n" +
"   ° Pagos TEF Cobros \n" +
"   ° Pagos a Proveedores, incluye Órdenes de Pago Tradicionales \n" +
"   ° Ordenes de Pago Referenciadas\n" +
"   ° Domiciliación de pagos \n\n" +

"*El uso de estos archivos dependerá del servicio que tenga contratado. \n" +
"Para mayor información consulte a su ejecutivo.";
    
    
    /**
     * The longest text: three capabilities (bank format to bank format, any txt or xls source to
     * bank format, and reusable templates), two warnings, then numbered steps 1 to 15 with nesting
     * as deep as 5.1.2.11. Its examples fix the meaning of the inputs. Discarding the title and
     * column headers means 2 initial lines, and discarding a totals row means 1 final line.
     * Positions 2–5 cover four characters, and a line range of 3–7 covers five lines. Sample lines
     * run from 1 to 3, and xls sources always show 3.
     */
    public static String AyudaConvertir = 
"Convertir: \n\n" +
"Esta opción le permite transformar un archivo en cualquier formato que el servicio de la\n" +
"Banca Electrónica de Banamex requiera.\n\n" +

"1.- Conversión de un archivo con formato Banamex a otro formato Banamex. \n" +
"Esta funcionalidad le permite cargar o importar cualquier archivo de la Banca Electrónica \n" +
"de Banamex y realizar los ajustes necesarios para generar un segundo archivo con otro \n" +
"formato válido de la Banca Electrónica de Banamex.\n\n" +

 "Ejemplo: De Nómina Banamex a TEF Pagomático.\n\n"+

  "Es MUY IMPORTANTE que considere lo siguiente:\n" +
  "Nota Importante 1 :\n\n" +

  "a).- En este ejemplo específico, el archivo Nómina Banamex, ''Método de Pago Banamex'', puede\n"+
  "contener caracteres alfabéticos en el campo ''Referencia de Pago'' y que este dato pasará al \n"+
  "campo ''Referencia Numérica'' en el nuevo archivo TEF Pagomático el cual es un dato obligatorio\n"+
  "y que sólo acepta caracteres numéricos. Para evitar que los pagos del nuevo archivo ,\n"+
  "TEF Pagomático que se encuentren en esta situación sean rechazados por la Banca Electrónica,\n"+
  "Banamex es NECESARIO que cambie todos los caracteres alfabéticos por números, a través \n"+
  "de la  ''Importación'' que se encuentra en la opción ''Crear'' del menú principal.\n\n" +

  "b).- Si la fecha del archivo fuente es inferior a la del día en que se hará la Conversión, se debe \n"+
  "actualizar dicha fecha a través de la opción ''CREAR'', ''Importar Archivo'', ''Modificar Registro'', \n" +
  "''Datos Generales''.\n\n" +

  "Nota Importante 2 :\n\n" +

  "Para Convertir un archivo de Pagos a Terceros Interbancarios o de Pago a Proveedores,\n"+
  "a un archivo de Nómina Banamex o Pagomático o Nómina/Pensiones Interbancarias, es NECESARIO\n"+
  "ELIMINAR LOS BENEFICIARIOS PERSONAS MORALES\n\n"+



"2.- Conversión de un archivo con cualquier formato a un formato Banamex\n"+
"Esta funcionalidad le permite cargar o importar cualquier archivo (txt y Excel ) para generar un\n" +
"archivo con formato Banamex.  Una vez cargado el archivo usted lo podrá leer y comparar la información \n" +
"contenida en el archivo fuente con la requerida para generar el archivo con formato Banamex.\n\n" +

"3.- Generar plantillas\n"+
"Cuando realice el mapeo de un archivo podrá generar una plantilla que utilizará posteriormente sin"+
"necesidad de repetir el proceso.\n\n" +

"PASOS A SEGUIR : \n" +
"Ayuda para Convertir un archivo con un formato determinado a otro con formato Banamex:\n" +
"   1.Dé clic en ''Buscar'' para seleccionar el archivo Origen que desea convertir.\n" +
"   2.Busque el archivo que necesita Convertir, en la ruta correspondiente.\n" +
"   3.Seleccione el archivo dando doble clic, o seleccione el archivo y de clic en ''Abrir''.\n" +
"   4.Si el archivo a Convertir tiene el formato txt, elija del cuadro ''Tipo de Formato'' si \n" +
"     es formato Banamex o Libre.\n" +
"Si el archivo a Convertir tiene el formato xls , en automático lo toma como formato Libre.\n\n"+

"Archivo Origen con formato Banamex:\n" +
"5.Si el archivo es Banamex, dé clic en “Convertir” y su archivo será validado.\n"+
"  5.1.Si el archivo es incorrecto, aparecerá un mensaje con el error específico\n" +
"  5.1.1.Identifique el error a corregir y dé clic en “Aceptar”\n" +
"  5.1.2.Realice los cambios requeridos en su archivo, de acuerdo a lo siguiente:\n\n" +

"    5.1.2.1.En el menú principal seleccione “Crear”.\n" +
"    5.1.2.2.De clic en la opción “Archivos con un cargo y varios abonos” y seleccione el \n" +
"            servicio que corresponda al archivo Origen y de clic.\n" +
"    5.1.2.3.Dé clic en “Importar Archivo”.\n" +
"    5.1.2.4.Dé clic en “Buscar” para seleccionar el archivo origen que desea cambiar.\n" +
"    5.1.2.5.Busque el archivo que necesita cambiar, en la ruta correspondiente.\n" +
"    5.1.2.6.Seleccione el archivo dando doble clic, o seleccione el archivo y de clic en “Abrir”\n" +
"    5.1.2.7.Dé clic en “Importar Archivo” y acepte la validación.\n" +
"    5.1.2.8.Seleccione cualquier registro y seleccione “Modificar Registro”.\n" +
"    5.1.2.9.Realice las correcciones necesarias a su archivo.\n" +
"    5.1.2.10.“Actualice” y dé clic en “Salir”\n" +
"    5.1.2.11.“Guarde cómo” con el nombre y en la ruta que usted determine y dé clic en ”Salir”.\n\n" +

"  5.1.3.Repita desde el punto 1.\n\n" +

" 5.2.Si el archivo es válido, se muestra: Tipo de Formato de su archivo a Convertir y las\n" +
"     posibles alternativas de Salida por cada una de ellas. Es importante elegir siempre \n" +
"     una opción, en las opciones habilitadas y mostradas, de lo contrario se corre el \n" +
"     riesgo de NO generar el archivo de algunos pagos.\n\n" +

" 5.3.Seleccione el o los tipos de archivos en los que “Se puede convertir” su archivo original.\n" +
"     Le recordamos que estos ya fueron agrupados automáticamente por cada uno de los diferentes\n" +
"     tipos de pago que contiene su archivo.\n\n" +

" 5.4.Dé clic en ''Guardar Como''.\n" +
" 5.5.Ponga el nuevo nombre del archivo con el cuál usted lo identificará.\n" +
" 5.6.Dé clic en ''seleccionar''.\n" +
" 5.7.Elija la ruta de salida, donde usted quiere que el sistema le guarde el o los archivos.\n" +
" 5.8.Dé clic en ''guardar''. \n" +
" 5.9.Dé clic en ''aceptar'' para continuar o clic en ''cancelar'' para regresar a la pantalla anterior.\n\n" +

" 5.10.Se muestra un resumen con el (los) nombre(s) del(os) archivo(s) creado(s) y la ruta donde\n" +
"      fueron guardados. Es MUY IMPORTANTE verificar que los secuenciales de los archivos no se \n" +
"      dupliquen, porque al momento de subirlo a BancaNet o Digitem serían rechazados por tener \n" +
"      secuenciales duplicados. Si esto ocurre, repita el paso 5.1.2.\n\n" +

" 5.11.Dé clic en ''aceptar''.\n" +
" 5.12.Ya se crearon los archivos, ahora ya podrá tomar los archivos en la ruta que usted eligió,\n" +
"      para que pueden ser Importados a BancaNet o Digitem.\n\n" +

"Archivo origen con formato Libre (diferente a Banamex):\n"+
"6.Si es Libre, se habilitan las opciones de Líneas a Discriminar (Iniciales y Finales) y Líneas de \n" +
"  Muestra (solamente si el archivo origen tiene formato xls, las líneas de muestra son 3 por \n" +
"  default).\n\n"+

"  6.1.Las Líneas a Discriminar Iniciales se refiere a la cantidad de renglones que desea eliminar al\n"+
"      inicio de su archivo origen, por no contener información útil para el nuevo archivo (empezando \n"+
"      por el renglón 1). Ejemplo: Puede discriminar el título del documento y títulos de las columnas.\n"+
"      En este caso tendría que anotar 2 para eliminar estos dos primeros renglones. Si no tienes renglones\n"+
"      que eliminar el valor a colocar es 0.\n\n" +

"  6.2.Las Líneas a Discriminar Finales se refiere a la cantidad de renglones que desea eliminar al final del\n"+
"      archivo, empezando por el último renglón. Esto se debe a que contiene valores que no son indispensables\n"+
"      para la creación de su nuevo archivo. Ejemplo: la línea de totales del documento. Tendría que poner 1 \n"+
"      para eliminar el último renglón. Si no tienes renglones que eliminar el valor a colocar es 0.\n\n" +

"  6.3.Las Líneas de Muestra son el número de líneas de su archivo origen, que usted podrá ver como muestra, al \n" +
"      momento de realizar el proceso de conversión, que le permitirá ir eligiendo los datos solicitados para su \n" +
"      nuevo archivo. Puede elegir de 1 a 3 líneas de muestra. Para archivos xls siempre se mostrarán 3 \n" +
"      líneas del archivo origen.\n\n"+

"7.Una vez elegidos los datos anteriores, dé clic en “Convertir”.\n" +
"8.Se despliega otra pantalla que muestra lo siguiente:\n"+
"  8.1.Registros Muestra, es el número de las líneas elegidas de su archivo origen.\n"+
"  8.2.Tipo de Layout, es el tipo de archivo que se quiere obtener como resultado de la conversión.\n"+
"  8.3.Los Campos a Mapear contiene los Datos Generales de su nuevo archivo y los Datos de Detalle.\n\n" +

"9.Si el archivo origen tiene uno o más de los Datos Generales, se elige primero una de las opciones \n"+
"  habilitadas ejemplo: Número de cliente, posteriormente se indica en qué línea del archivo origen se\n"+
"  encuentra, colocando un carácter numérico en el cuadro de línea, así como la columna (si se trata de\n"+
"  un archivo xls) o las posiciones en la que se encuentran los datos (si es un archivo txt), \n"+
"  dentro de los cuadros de Posiciones ejemplo: Si se ponen los valores 2 – 5, se interpreta que el dato\n"+
"  valido a considerar, se encuentra en la posición o carácter 2, 3, 4 y 5 \n\n" +

"10.Una vez mapeados los Datos Generales del archivo origen, o en caso de que no tenga ningún Dato General,\n"+
"   se requisitan los Datos del Detalle, seleccionando cada uno de los campos  indicando en qué líneas del\n"+
"   archivo origen se encuentra cada dato, colocando un valor numérico en los cuadros de rangos de línea \n"+
"   ejemplo: Si se ponen los valores 3 – 7, se interpreta que el dato valido a considerar, se encuentra en\n"+
"   la línea 3, 4, 5, 6 y 7. Así como la columna ( si se trata de un archivo xls ) o las posiciones en \n"+
"   la que se encuentran los datos (si es un archivo txt), colocando un valor numérico dentro de los cuadros \n"+
"   de Posiciones ejemplo: Si se ponen los valores 2 – 4, se interpreta que el dato valido a considerar, se\n"+
"   encuentra en la posición o carácter 2, 3 y 4. Dé clic en “Agregar” para guardar cada uno de los datos \n"+
"   seleccionados en caso de existir más de un valor.\n\n"+

"11.Una vez registrados todos los datos Generales y de Detalle, se da clic en el botón “Convertir”. Si faltó \n"+
"   algún Dato General, aparece un cuadro preguntándole si desea capturar los datos faltantes. Debe elegir \n"+
"   “Sí” para que se despliegue la pantalla de captura para los Datos Generales faltantes. Si elige “No” lo \n"+
"   regresa a la pantalla anterior.\n\n"+

"12.Una vez capturados los Datos faltantes dé clic en Guardar.\n" +
"13.Regresa a la pantalla anterior y vuelve a dar clic en el botón “Convertir”. Si faltara algún Dato \n"+
"   de Detalle obligatorio, aparece un cuadro que indica el o los datos faltantes, especificando la \n"+
"   leyenda “!!Es necesario que los capture para cada registro, de lo contrario, el archivo que pueda\n"+
"   generar tendrá estos faltantes¡¡” da clic en “aceptar”.\n\n" +

"14.Se despliega la pantalla con el detalle de todos los pagos registrados del nuevo archivo.\n" +
"15.Se sigue el proceso de “Guardar”.";

    
    
    
    
    /**
     * Text for the validate option, covering three checks. The first is completeness: all
     * mandatory data must be present. The second is correctness: field length and composition,
     * such as numeric or alphanumeric. The third is full conformance of a bank-format file. For
     * the first two, the text says a file cannot be created until the check passes, yet it can
     * still be saved so work can continue. A failed format check is sent back to the
     * create-import-modify path for correction.
     */
    public static String AyudaValidar = 
"Validar: \n\n" +
"Podrá comprobar que un archivo creado en cualquiera de sus sistemas cumple con \n" +
"las características requeridas por la Banca Electrónica de Banamex y en caso de\n" +
"detectar errores se lo indicará para que pueda corregirlos en esta herramienta o \n" +
"en su sistema fuente.\n\n" +

"Las validaciones que le ofrece son:\n"+
"Validación de datos completos en un archivo\n"+
"Verifica que toda la información obligatoria del servicio se encuentre en el \n"+
"archivo. No permite la creación de un archivo a menos de que estén todos los \n"+
"datos  obligatorios, pero  si  permitirá  guardar el  archivo para continuar \n"+
"trabajando.\n\n" +

"Validación de datos correctos de un archivo\n"+
"Algunos datos en el archivo se pueden validar de acuerdo a parámetros establecidos,\n"+
"como la longitud de sus campos o su composición (numérico, alfanumérico, etc.). No \n"+
"se permitirá la creación de un archivo a menos que se validen todos los datos de \n"+
"acuerdo a las especificaciones del formato, pero si permitirá guardar el archivo \n"+
"para continuar trabajando.\n\n"+

"Validación del formato de un archivo Banamex\n"+
"Verifica que  un  archivo   determinado  con formato Banamex cumpla con todas las \n"+
"características correspondientes. En caso de ser valido enviará una confirmación \n"+
"en pantalla. Si no lo es, se indicarán los errores y usted deberá corregir los \n"+
"datos en pantalla, mediante la opción ''CREAR'', ''Importar Archivo'', \n"+
"''Modificar Registro''.\n" ;

    
    
    
    /**
     * Sixteen items for the AyudaTefPagomatico file type. The date may run up to one year less one
     * day ahead. A Saturday run needs the next business day when operating same day, or two
     * business days later when scheduled. The file characteristic is 0 for editable after upload
     * and 1 for read-only. Account types are 01 and 03 only, and the only allowed person type is
     * natural. Numeric references are 10 digits, descriptions 24 characters and alphanumeric
     * references 40 characters. Letters, digits and @ are the only allowed characters.
     */
    public static String AyudaTefPagomatico = 
"1.- Número de Cliente: \n" +
"    Se debe capturar el Número de Cliente que le proporcionó Banamex y que aparece\n" +
"    en su contrato de TEF Pagomático. A partir de la  captura del segundo registro,\n" +
"    este dato permanecerá fijo para el archivo que está capturando.\n" +
"\n" +
"2.- Fecha de Pago:\n" +
"    La fecha de pago debe ser mayor o igual a la de hoy, y la fecha máxima  adelantada\n" +
"    puede ser de 1 a\u00f1o menos 1 día. La  fecha  que  aparece  es la  de hoy, pero puede\n" +
"    modificarla  si lo necesita. Si  requiere  que su  archivo se  aplique en  Sábado,\n" +
"    la fecha de pago debe ser del siguiente día hábil, si opera mismo día, o de dos días\n" +
"    hábiles posteriores si opera en forma programada.\n" +
"    A partir de la captura  del segundo registro, este  dato permanecerá  fijo para el\n" +
"    archivo que está capturando. \n" +
"\n" +
"3.- Secuencial del Archivo: \n" +
"    Número consecutivo del archivo, puede ser entre 01 y 99. No deben repetirse secuenciales\n" +
"    en un mismo día. A partir de la captura del segundo registro, este dato permanecerá fijo\n" +
"    para el archivo que está capturando.\n" +
"\n" +
"4.- Razón Social: \n" +
"    Nombre o Razón Social de la empresa como aparece en su contrato de TEF Pagomático.\n" +
"    A partir de la captura del segundo registro, este dato  permanecerá  fijo que está\n" +
"    capturando.\n" +
"\n" +
"5.- Descripción del Archivo: \n" +
"    Descripción que identifique el pago a realizar.Si requiere que su archivo se aplique\n" +
"    en Sábado, debe agregar la siguiente descripción:\t\n" +
"    SADDMMAAXXXXXXXXXXXX \n" +
"    Donde:\n" +
"       SA \t Sábado (OBLIGATORIO)\n" +
"       DDMMAA   Día/Mes/Año del día (sábado) que se desee Aplicar el archivo (OBLIGATORIO)\n" +
"       XXXXXXXXXXXX    Espacio para referencia del cliente. \n" +
"    A partir de la captura del segundo registro, este dato permanecerá fijo para el archivo\n" +
"    que está capturando.\n" +
"\n" +
"6.- Número de Sucursal:\n" +
"    Asegúrese de ingresar el número de la Sucursal Banamex que maneja su cuenta, de la\n" +
"    cual se tomarán los fondos para cubrir el monto total del archivo.\n" +
"    A partir de  la  captura del segundo registro, este dato permanecerá fijo para el\n" +
"    archivo que está capturando.\n" +
"\n" +
"7.- Número de Cuenta: \n" +
"    Asegúrese de ingresar  el número de  Cuenta  correcto  proporcionado por Banamex, de la\n" +
"    cual se tomarán los fondos para cubrir el monto total del archivo.\n" +
"    A partir de la captura del segundo registro, este dato permanecerá fijo para el archivo    que está capturando. \n" +
"\n" +
"8.- Características del Archivo: \n" +
"    Puede ser de 2 tipos:\n" +
"       0 = Modificable.\n" +
"           Una vez cargado el archivo en BancaNet Empresarial, puede ser editado.\n" +
"       1 = Solo Lectura. \n" +
"           Una vez cargado el archivo en BancaNet Empresarial, no puede ser editado.\n" +
"\n" +
"9.- Importe: \n" +
"    Asegúrese de que el importe ingresado esté compuesto únicamente por números.\n" +
"\n" +
"10.- Tipo de Cuenta: \n" +
"     Asegúrese de ingresar el Tipo de Cuenta que corresponde al producto seleccionado.\n" +
"       01 Cheques\n" +
"       03 Tarjeta\n" +
"\n" +
"11.- Sucursal / Número de Cuenta: \n" +
"    Verifique que el número de Sucursal y/o de Cuenta que digite sea el proporcionado por\n" +
"    su beneficiario. La longitud  de  cada tipo de  cuenta es  variable, de  acuerdo a lo\n" +
"    siguiente:\n" +
"      Cheques = Sucursal de 1 a 4 dígitos, Cuenta de 7 máximo.\t\n" +
"      Tarjetas = 16 dígitos.\n" +
"\n" +
"12.- Referencia Numérica: \n" +
"     Referencia de 10 caracteres numéricos.\n" +
"\n" +
"13.- Tipo de Persona: \n" +
"     Para TEF Pagomático el único tipo de persona válido es Física.\n" +
"\n" +
"14.- Beneficiario:\n" +
"     Si el Beneficiario sólo tiene un apellido, este se digita en el campo Apellido Paterno\n" +
"     y el campo Apellido Materno se deja en blanco.\n" +
"     Los caracteres válidos para estos campos son:\n" +
"        a b c d e f g h i j k l m n o p q r s t u v w x y z\n" +
"        A B C D E F G H I J K L M N O P Q R S T U V W X Y Z @\n" +
"\n" +
"15.- Descripción:\n" +
"     Descripción de 24 caracteres. Únicamente puede ingresar los siguientes caracteres válidos:\n" +
"     a b c d e f g h i j k l m n o p q r s t u v w x y z\n" +
"     A B C D E F G H I J K L M N O P Q R S T U V W X Y Z\n" +
"     0 1 2 3 4 5 6 7 8 9 @ \n" +
"\n" +
"16.- Referencia Alfanumérica:\n" +
"     Referencia de 40 caracteres. Únicamente puede ingresar los siguientes caracteres válidos:\n" +
"     a b c d e f g h i j k l m n o p q r s t u v w x y z \n" +
"     A B C D E F G H I J K L M N O P Q R S T U V W X Y Z \n" +
"     0 1 2 3 4 5 6 7 8 9 @ \n" +
"\n" ;
    
    
    
    /**
     * Sixteen items for supplier payments. They share the header rules above, with the date
     * allowed up to one year ahead. They differ in three ways: account type 04 adds cash orders,
     * which need only a branch of 1 to 4 digits; person type may be natural or legal; and the
     * one-surname rule for beneficiaries applies only to natural persons. The description limit is
     * 24 characters, the alphanumeric reference 40, and the numeric reference 10 digits.
     */
    public static String AyudaPagoProveedores = 
"1.- Número de Cliente:\n" +
"    Se debe capturar el Número de Cliente que le proporcionó Banamex y que  aparece en su\n" +
"    contrato de TEF Pago a Proveedores. A partir de la captura del segundo registro, este\n" +
"    dato permanecerá fijo para el archivo que está capturando. \n" +
"\n" +
"2.- Fecha de Pago: \n" +
"    La fecha de pago debe ser mayor o igual a la de hoy, y la fecha máxima adelantada\n" +
"    puede ser de 1 a\u00f1o. La fecha que aparece es la de hoy, pero  puede modificarla si\n" +
"    lo necesita. A  partir de  la captura del segundo registro, este dato permanecerá\n" +
"    fijo para el archivo que está capturando. \n" +
"\n" +
"3.- Secuencial del Archivo:\n" +
"    Número  consecutivo del  archivo, puede ser  entre 01  y 99. No deben repetirse\n" +
"    secuenciales en un mismo día. A partir de la captura del segundo registro, este\n" +
"    dato permanecerá fijo para el archivo que está capturando. \n" +
"\n" +
"4.- Razón Social:\n" +
"    Nombre o Razón Social  de la empresa  como aparece  en su contrato de TEF Pago a\n" +
"    Proveedores. A partir de la  captura del segundo registro, este dato permanecerá\n" +
"    fijo que está capturando.\n" +
"\n" +
"5.- Descripción del Archivo: \n" +
"    Descripción que identifique el pago a realizar. A partir de la captura del segundo\n" +
"    registro, este dato permanecerá fijo para el archivo que está capturando. \n" +
"\n" +
"6.- Número de Sucursal:\n" +
"    Asegúrese de ingresar el número de la Sucursal Banamex que maneja su cuenta,\n" +
"    de la cual se tomarán los fondos para cubrir el monto total del archivo.\n" +
"    A partir de  la  captura del  segundo registro, este dato permanecerá fijo para el\n" +
"    archivo que está capturando. \n" +
"\n" +
"7.- Número de Cuenta:\n" +
"    Asegúrese de  ingresar  el  número de Cuenta correcto proporcionado por Banamex,\n" +
"    de la cual se tomarán los fondos para cubrir el monto total del archivo.\n" +
"    A partir de la captura del segundo registro, este dato permanecerá fijo para el\n" +
"    archivo que está capturando.\n" +
"\n" +
"8.- Características del Archivo: \n" +
"    Puede ser de 2 tipos:\n" +
"       0 = Modificable.\n" +
"           Una vez cargado el archivo en BancaNet Empresarial, puede ser editado.\n" +
"       1 = Sólo Lectura. \n" +
"           Una vez cargado el archivo en BancaNet Empresarial, no puede ser editado.\n" +
"\n" +
"9.- Importe: \n" +
"    Asegúrese de que el importe ingresado esté compuesto únicamente por números.\n" +
"\n" +
"10.- Tipo de Cuenta: \n" +
"     Asegúrese de ingresar el Tipo de Cuenta que corresponde al producto seleccionado.\n" +
"       01 Cheques\n" +
"       03 Tarjeta\n" +
"       04 Orden de Pago\n" +
"\n" +
"11.- Sucursal / Número de Cuenta: \n" +
"     Verifique que el número de Sucursal y/o de Cuenta que digite sea el proporcionado \n" +
"     por su beneficiario. La  longitud de  cada tipo de cuenta es variable, de acuerdo \n" +
"     a lo siguiente:\n" +
"       Cheques = Sucursal de 1 a 4 dígitos, Cuenta de 7 máximo.\n" +
"       Tarjetas = 16 dígitos.\n" +
"       Orden de Pago = Sucursal de 1 a 4 dígitos.\n" +
"\n" +
"12.- Referencia Numérica:\n" +
"     Referencia de 10 caracteres numéricos. \n" +
"\n" +
"13.- Tipo de Persona:\n" +
"     Puede ser de 2 tipos:\n" +
"       - Física.\n" +
"       - Moral.\n" +
"\n" +
"14.- Beneficiario: \n" +
"     Si el Beneficiario es Persona Física y sólo tiene un apellido, este se digita\n" +
"     en el campo Apellido  Paterno y el campo  Apellido Materno se deja en blanco.\n" +
"     Los caracteres válidos para estos campos son:\n" +
"      a b c d e f g h i j k l m n o p q r s t u v w x y z\n" +
"      A B C D E F G H I J K L M N O P Q R S T U V W X Y Z @\n" +
"\n" +
"15.- Descripción: \n" +
"     Descripción de 24 caracteres alfanuméricos. Únicamente puede ingresar\n" +
"     los siguientes caracteres válidos:\n" +
"      a b c d e f g h i j k l m n o p q r s t u v w x y z \n" +
"      A B C D E F G H I J K L M N O P Q R S T U V W X Y Z 0 1 2 3 4 5 6 7 8 9 @\n" +
"\n" +
"16.- Referencia Alfanumérica: \n" +
"     Referencia de 40 caracteres. Únicamente puede ingresar los siguientes\n" +
"     caracteres válidos:\n" +
"      a b c d e f g h i j k l m n o p q r s t u v w x y z\n" +
"      A B C D E F G H I J K L M N O P Q R S T U V W X Y Z 0 1 2 3 4 5 6 7 8 9 @\n" ;
    
    
    
    
    /**
     * Seventeen items for interbank third-party payments. Here account type 01 means CLABE (18
     * digits) and 03 means debit card (16 digits), so 01 does not carry the checks meaning it has
     * in other texts. This file type uses a 7-digit numeric reference, a destination bank key, and
     * a term of 00 for same day or 24 for next day. The text puts the cutoff for same-day
     * transmission at 4:00 PM.
     */
    public static String AyudaTercerosInterbancario = 
"1.- Número de Cliente: \n" +
"    Se debe capturar el Número de  Cliente que le  proporcionó Banamex y que aparece\n" +
"    en su contrato de TEF Pago a Terceros Interbancarios. A partir de la captura del\n" +
"    segundo registro, este dato permanecerá fijo para el archivo que está capturando.\n" +
"\n" +
"2.- Fecha de Pago:\n" +
"     La fecha de pago debe ser mayor o igual a la de hoy, y la fecha máxima adelantada\n" +
"     puede ser de 1 a\u00f1o. La  fecha que aparece es la de hoy, pero puede modificarla si\n" +
"     lo necesita. A  partir de la captura del segundo  registro, este dato permanecerá\n" +
"     fijo para el archivo que está capturando.\n" +
"\n" +
"3.- Secuencial del Archivo:\n" +
"    Número consecutivo del archivo,  puede ser  entre 01  y 99.  No deben repetirse\n" +
"    secuenciales en un mismo día. A partir de la captura del segundo registro, este\n" +
"    dato permanecerá fijo para el archivo que está capturando.\n" +
"\n" +
"4.- Razón Social:\n" +
"    Nombre o Razón Social de la  empresa como aparece en su contrato de TEF Pago\n" +
"    a Terceros Interbancarios. A partir de la captura del segundo registro, este\n" +
"    dato permanecerá fijo que está capturando.\n" +
"\n" +
"5.- Descripción del Archivo:\n" +
"    Descripción que identifique el pago a realizar. A partir de la captura del segundo\n" +
"    registro, este dato permanecerá fijo para el archivo que está capturando.\n" +
"\n" +
"6.- Número de Sucursal:\n" +
"    Asegúrese de ingresar el número de la Sucursal Banamex que maneja su cuenta,\n" +
"    de la cual se tomarán  los fondos  para cubrir el monto total del archivo. A\n" +
"    partir de la captura del segundo registro, este dato permanecerá fijo para el\n" +
"    archivo que está capturando.\n" +
"\n" +
"7.- Número de Cuenta: \n" +
"    Asegúrese de ingresar el número de Cuenta correcto proporcionado por Banamex,\n" +
"    de la cual se tomarán los fondos para cubrir el monto total del archivo. \n" +
"    A partir  de la captura del  segundo registro, este dato permanecerá fijo para\n" +
"    el archivo que está capturando.\n" +
"\n" +
"8.- Características del Archivo:\n" +
"    Puede ser de 2 tipos: \n" +
"       0 = Modificable.\n" +
"          Una vez cargado el archivo en BancaNet Empresarial, puede ser editado.\n" +
"       1 = Solo Lectura. \n" +
"          Una vez cargado el archivo en BancaNet Empresarial, no puede ser editado.\n" +
"\n" +
"9.- Importe: \n" +
"    Asegúrese de que el importe ingresado esté compuesto únicamente por números.\n" +
"\n" +
"10.- Tipo de Cuenta: \n" +
"     Asegúrese de ingresar el Tipo de Cuenta que corresponde al producto seleccionado.\n" +
"       01 CLABE\n" +
"       03 Tarjeta de Débito\n" +
"\n" +
"11.- Número de Cuenta: \n" +
"     Verifique que el  número de  Cuenta que digite  sea el  proporcionado  por su\n" +
"     beneficiario. La longitud de cada tipo de cuenta es variable, de acuerdo a lo\n" +
"     siguiente: \n" +
"       CLABE = 18 dígitos.\n" +
"       Tarjetas de Débito = 16 dígitos.\n" +
"\n" +
"12.- Referencia Alfanumérica:\n" +
"     Referencia de 40 caracteres. Únicamente puede ingresar los siguientes \n" +
"     caracteres válidos:\n" +
"        a b c d e f g h i j k l m n o p q r s t u v w x y z\n" +
"        A B C D E F G H I J K L M N O P Q R S T U V W X Y Z \n" +
"        0 1 2 3 4 5 6 7 8 9 @\n" +
"\n" +
"13.- Tipo de Persona:\n" +
"     Puede ser de 2 tipos:\n" +
"       - Física.\n" +
"       - Moral.\n" +
"\n" +
"14.- Beneficiario: \n" +
"     Si el Beneficiario es Persona Física y sólo tiene  un apellido, este se\n" +
"     digita en el campo Apellido Paterno y el campo Apellido Materno se deja\n" +
"     en blanco. Los caracteres válidos para estos campos son:\n" +
"        a b c d e f g h i j k l m n o p q r s t u v w x y z\n" +
"        A B C D E F G H I J K L M N O P Q R S T U V W X Y Z @\n" +
"\n" +
"15.- Clave de Banco: \n" +
"      Seleccione el banco destino del pago.\n" +
"\n" +
"16.- Referencia Numérica: \n" +
"     Referencia de 7 caracteres numéricos.\n" +
"\n" +
"17.- Plazo:     Las opciones son:\n" +
"        Mismo Día (00)\n" +
"        24 horas (24)\n" +
"     Para pagos Interbancarios Mismo Día la transmisión debe realizarse antes\n" +
"     de las 4:00PM.\n" ;
    
    
    /**
     * Seventeen items in the same order as AyudaTercerosInterbancario, with the same account
     * types, lengths, 7-digit reference and 00 or 24 term. It differs in naming two contracts in
     * the header items and in allowing only natural persons. Item 15 follows item 14 with no blank
     * line between them, unlike the other item breaks in this text.
     */
    public static String AyudaNominaInterbancaria = 
"1.- Número de Cliente: \n" +
"    Se debe capturar el Número de Cliente que le proporcionó Banamex y que aparece\n" +
"    en su contrato de TEF Pagomático / TEF Pago a Terceros Interbancarios.\n" +
"    A partir de la captura del segundo registro, este dato permanecerá fijo para el\n" +
"    archivo que está capturando.\n" +
"\n" +
"2.- Fecha de Pago: \n" +
"    La fecha de pago debe ser mayor o igual a la de hoy, y la fecha máxima adelantada\n" +
"    puede ser de 1 a\u00f1o. La fecha que aparece es la de hoy, pero  puede modificarla si\n" +
"    lo necesita. A partir de la captura del segundo registro,  este dato  permanecerá\n" +
"    fijo para el archivo que está capturando.\n" +
"\n" +
"3.- Secuencial del Archivo: \n" +
"    Número consecutivo del archivo, puede ser entre 01 y 99. No deben repetirse\n" +
"    secuenciales en un mismo día. A  partir de la captura del segundo registro,\n" +
"    este dato permanecerá fijo para el archivo que está capturando.\n" +
"\n" +
"4.- Razón Social: \n" +
"    Nombre o Razón Social  de la empresa como  aparece en  su contrato de TEF Pagomático\n" +
"    y/o TEF Pago a Terceros Interbancarios. A partir de la captura del segundo registro,\n" +
"    este dato permanecerá fijo que está capturando.\n" +
"\n" +
"5.- Descripción del Archivo:\n" +
"    Descripción que identifique el pago a realizar. A partir de la captura del segundo\n" +
"    registro, este dato permanecerá fijo para el archivo que está capturando.\n" +
"\n" +
"6.- Número de Sucursal: \n" +
"    Asegúrese de ingresar el número de la Sucursal Banamex que maneja su cuenta,\n" +
"    de la cual se tomarán los fondos para cubrir el monto total del archivo.\n" +
"    A partir de la captura del segundo registro, este dato permanecerá fijo para\n" +
"    el archivo que está capturando.\n" +
"\n" +
"7.- Número de Cuenta: \n" +
"    Asegúrese de ingresar el número de Cuenta correcto proporcionado por Banamex,\n" +
"    de la cual se tomarán los fondos para cubrir el monto total del archivo.\n" +
"    A partir de la captura del segundo registro, este  dato permanecerá fijo para\n" +
"    el archivo que está capturando.\n" +
"\n" +
"8.- Características del Archivo: \n" +
"    Puede ser de 2 tipos:\n" +
"      0 = Modificable.\n" +
"          Una vez cargado el archivo en BancaNet Empresarial, puede ser editado.\n" +
"      1 = Solo Lectura.\n" +
"          Una vez cargado el archivo en BancaNet Empresarial, no puede ser editado.\n" +
"\n" +
"9.- Importe: \n" +
"    Asegúrese de que el importe ingresado esté compuesto únicamente por números.\n" +
"\n" +
"10.- Tipo de Cuenta: \n" +
"     Asegúrese de ingresar el Tipo de Cuenta que corresponde al producto seleccionado.\n" +
"       01 CLABE\n" +
"       03 Tarjeta de Débito\n" +
"\n" +
"11.-  Número de Cuenta: \n" +
"      Verifique  que el número  de Cuenta que digite sea el proporcionado por su\n" +
"      beneficiario. La longitud de cada tipo de cuenta es variable, de acuerdo a\n" +
"      lo siguiente:\n" +
"           CLABE = 18 dígitos.\n" +
"           Tarjetas de Débito = 16 dígitos.\n" +
"\n" +
"12.- Referencia Alfanumérica:\n" +
"     Referencia de 40 caracteres. Únicamente puede ingresar los siguientes \n" +
"     caracteres válidos: \n" +
"        a b c d e f g h i j k l m n o p q r s t u v w x y z\n" +
"        A B C D E F G H I J K L M N O P Q R S T U V W X Y Z\n" +
"        0 1 2 3 4 5 6 7 8 9 @\n" +
"\n" +
"13.- Tipo de Persona: \n" +
"     Para TEF Nómina Interbancaria el único tipo de persona válido es Física.\n" +
"\n" +
"14.- Beneficiario:\n" +
"     Si el Beneficiario  sólo tiene un apellido, este se digita en el campo\n" +
"     Apellido Paterno y el  campo  Apellido  Materno se deja en blanco. Los\n" +
"     caracteres válidos para estos campos son:\n" +
"       a b c d e f g h i j k l m n o p q r s t u v w x y z \n" +
"       A B C D E F G H I J K L M N O P Q R S T U V W X Y Z @\n" +
"15.- Clave de Banco: \n" +
"      Seleccione el banco destino del pago.\n" +
"\n" +
"16.- Referencia Numérica: \n" +
"     Referencia de 7 caracteres numéricos.\n" +
"\n" +
"17.- Plazo:     Las opciones son:\n" +
"        Mismo Día (00)\n" +
"        24 horas (24)\n" +
"     Para pagos Interbancarios Mismo Día la transmisión debe realizarse antes\n" +
"     de las 4:00PM.\n" ;
    
    
    
    
    /**
     * Nearly the same text as AyudaNominaInterbancaria, differing mostly in where some lines wrap;
     * item 13 names the same payroll service in both. Because the interbank rules (account types
     * 01 and 03, lengths 18 and 16, 7-digit reference, 00 or 24 term) are copied across three
     * fields, a change to any of them has to be made in each copy to keep the guidance consistent.
     */
    public static String AyudaPensionInterbancario = 
"1.- Número de Cliente: \n" +
"    Se debe capturar el Número de Cliente que le proporcionó Banamex y que aparece\n" +
"    en su contrato de TEF Pagomático / TEF Pago a Terceros Interbancarios.\n" +
"    A partir de la captura del segundo registro, este dato permanecerá fijo para el\n" +
"    archivo que está capturando.\n" +
"\n" +
"2.- Fecha de Pago: \n" +
"    La fecha de pago debe ser mayor o igual a la de hoy, y la fecha   máxima\n" +
"    adelantada puede  ser de  1 a\u00f1o. La fecha que aparece es la de hoy, pero\n" +
"    puede modificarla si lo necesita.\n" +
"    A partir de la captura del segundo registro, este dato permanecerá  fijo\n" +
"    para el archivo que está capturando.\n" +
"\n" +
"3.- Secuencial del Archivo: \n" +
"    Número consecutivo del archivo, puede ser entre 01 y 99. No deben repetirse\n" +
"    secuenciales en un mismo día. A  partir de la captura del segundo registro,\n" +
"    este dato permanecerá fijo para el archivo que está capturando.\n" +
"\n" +
"4.- Razón Social: \n" +
"    Nombre o Razón Social de la empresa como aparece en su contrato de TEF Pagomático\n" +
"    / TEF Pago a Terceros Interbancarios. \n" +
"    A partir de la captura del segundo registro, este dato permanecerá fijo que está\n" +
"    capturando.\n" +
"\n" +
"5.- Descripción del Archivo:\n" +
"    Descripción que identifique el pago a realizar. A partir de la captura del segundo\n" +
"    registro, este dato permanecerá fijo para el archivo que está capturando.\n" +
"\n" +
"6.- Número de Sucursal:\n" +
"    Asegúrese de ingresar el número de la Sucursal Banamex que maneja su cuenta,\n" +
"    de la cual se tomarán los fondos para cubrir el monto total del archivo.\n" +
"    A partir de la captura del segundo registro, este dato permanecerá fijo para\n" +
"    el archivo que está capturando.\n" +
"\n" +
"7.- Número de Cuenta:\n" +
"    Asegúrese de ingresar el número de Cuenta  correcto  proporcionado por Banamex,\n" +
"    de la cual se tomarán los fondos para cubrir el monto total del archivo.\n" +
"    A partir de la captura del segundo registro, este dato permanecerá fijo para el\n" +
"    archivo que está capturando.\n" +
"\n" +
"8.- Características del Archivo: \n" +
"    Puede ser de 2 tipos:\n" +
"       0 = Modificable.\n" +
"           Una vez cargado el archivo en BancaNet Empresarial, puede ser editado.\n" +
"       1 = Sólo Lectura.\n" +
"           Una vez cargado el archivo en BancaNet Empresarial, no puede ser editado.\n" +
"\n" +
"9.- Importe: \n" +
"    Asegúrese de que el importe ingresado esté compuesto únicamente por números.\n" +
"\n" +
"10.- Tipo de Cuenta:\n" +
"    Asegúrese de ingresar el Tipo de Cuenta que corresponde al producto seleccionado.\n" +
"       01 CLABE\n" +
"       03 Tarjeta de Débito\n" +
"\n" +
"11.-  Número de Cuenta: \n" +
"      Verifique que el número de Cuenta que digite  sea el  proporcionado por su\n" +
"      beneficiario. La longitud de cada tipo de cuenta es variable, de acuerdo a\n" +
"      lo siguiente:\n" +
"           CLABE = 18 dígitos.\n" +
"           Tarjetas de Débito = 16 dígitos.\n" +
"\n" +
"12.- Referencia Alfanumérica:\n" +
"     Referencia de 40 caracteres. Únicamente puede ingresar los siguientes \n" +
"     caracteres válidos: \n" +
"        a b c d e f g h i j k l m n o p q r s t u v w x y z\n" +
"        A B C D E F G H I J K L M N O P Q R S T U V W X Y Z\n" +
"        0 1 2 3 4 5 6 7 8 9 @\n" +
"\n" +
"13.- Tipo de Persona: \n" +
"     Para TEF Nómina Interbancaria el único tipo de persona válido es Física.\n" +
"\n" +
"14.- Beneficiario:\n" +
"     Si el Beneficiario sólo tiene un apellido, este  se digita en el campo\n" +
"     Apellido Paterno y el  campo  Apellido  Materno se deja en blanco. Los\n" +
"     caracteres válidos para estos campos son:\n" +
"       a b c d e f g h i j k l m n o p q r s t u v w x y z \n" +
"       A B C D E F G H I J K L M N O P Q R S T U V W X Y Z @\n" +
"15.- Clave de Banco: \n" +
"      Seleccione el banco destino del pago.\n" +
"\n" +
"16.- Referencia Numérica: \n" +
"     Referencia de 7 caracteres numéricos.\n" +
"\n" +
"17.- Plazo:     Las opciones son:\n" +
"        Mismo Día (00)\n" +
"        24 horas (24)\n" +
"     Para pagos Interbancarios Mismo Día la transmisión debe realizarse antes\n" +
"     de las 4:00PM.\n" ;
    
    
    
    /**
     * Fourteen items for a collection file. Unlike the payment texts, the company branch and
     * account here receive the funds instead of supplying them. The debtor's account is described
     * only as a branch of 1 to 4 digits with a checks account of up to 7. The debtor's first name
     * and both surnames are entered separated by single spaces. The numeric reference is 10 digits
     * and the alphanumeric reference 40 characters.
     */
    public static String AyudaTefCobros = 
"1.- Número de Cliente: \n" +
"    Se debe capturar el Número de Cliente que le proporcionó Banamex y que aparece\n" +
"    en su contrato de Nómina Banamex. A partir de la captura del segundo registro,\n" +
"    este dato permanecerá fijo. \n" +
"\n" +
"2.- Fecha de Pago: \n" +
"    La fecha de pago debe ser mayor o igual a la de hoy, y la fecha   máxima\n" +
"    adelantada puede  ser de  1 a\u00f1o. La fecha que aparece es la de hoy, pero\n" +
"    puede modificarla si lo necesita.\n" +
"    A partir de la captura del segundo registro, este dato permanecerá  fijo\n" +
"    para el archivo que está capturando.\n" +
"\n" +
"3.- Secuencial del Archivo: \n" +
"    Número consecutivo del archivo, puede ser entre 01 y 99. No deben repetirse\n" +
"    secuenciales en un mismo día. A  partir de la captura del segundo registro,\n" +
"    este dato permanecerá fijo para el archivo que está capturando.\n" +
"\n" +
"4.- Razón Social: \n" +
"    Nombre o Razón Social de la empresa como aparece en su contrato de TEF Pagomático\n" +
"    / TEF Pago a Terceros Interbancarios. \n" +
"    A partir de la captura del segundo registro, este dato permanecerá fijo que está\n" +
"    capturando.\n" +
"\n" +
"5.- Descripción del Archivo:\n" +
"    Descripción que identifique el pago a realizar. A partir de la captura del segundo\n" +
"    registro, este dato permanecerá fijo para el archivo que está capturando.\n" +
"\n" +
"6.- Características del Archivo: \n" +
"    Puede ser de 2 tipos:\n" +
"       0 = Modificable.\n" +
"           Una vez cargado el archivo en BancaNet Empresarial, puede ser editado.\n" +
"       1 = Solo Lectura.\n" +
"           Una vez cargado el archivo en BancaNet Empresarial, no puede ser editado.\n" +
"\n" +
"7.- Número de Sucursal:\n" +
"    Asegúrese de ingresar el número de la Sucursal Banamex que maneja su cuenta,\n" +
"    en la cual se depositarán los fondos por el monto total del archivo.\n" +
"    A partir de la captura del segundo registro, este dato permanecerá fijo para\n" +
"    el archivo que está capturando.\n" +
"\n" +
"8.- Número de Cuenta:\n" +
"    Asegúrese de ingresar el número de Cuenta  correcto  proporcionado por Banamex,\n" +
"    en la cual se depositarán los fondos por el monto total del archivo.\n" +
"    A partir de la captura del segundo registro, este dato permanecerá fijo para el\n" +
"    archivo que está capturando.\n" +
"\n" +
"9.- Importe: \n" +
"    Asegúrese de que el importe ingresado esté compuesto únicamente por números.\n" +
"\n" +
"10.- Sucursal / Número de Cuenta:\n" +
"     Verifique que el número de Sucursal y/o de Cuenta que digite sea el proporcionado \n" +
"     por su deudor. La  longitud es la siguiente:\n" +
"       Sucursal  = 1 a 4 dígitos       Cuenta de Cheques = 7 máximo.\n" +
"\n" +
"11.- Referencia Numérica: \n" +
"     Referencia de 10 caracteres numéricos.\n" +
"\n" +
"12.- Deuduor:\n" +
"     Se tiene que digitar el Nombre  Apellido Paterno y  Apellido  Materno separados\n" +
"     por un espacio en blanco del titular de la cuenta de donde se realizara el cargo.\n" +
"     Los caracteres válidos para estos campos son:\n" +
"       a b c d e f g h i j k l m n o p q r s t u v w x y z \n" +
"       A B C D E F G H I J K L M N O P Q R S T U V W X Y Z @\n" +
"\n" +
"13.- Descripción del Abono:\n" +
"     Descripción que identifique el pago a realizar.\n" +
"\n" +
"14.- Referencia Alfanumérica:\n" +
"     Referencia de 40 caracteres. Únicamente puede ingresar los siguientes \n" +
"     caracteres válidos: \n" +
"        a b c d e f g h i j k l m n o p q r s t u v w x y z\n" +
"        A B C D E F G H I J K L M N O P Q R S T U V W X Y Z\n" +
"        0 1 2 3 4 5 6 7 8 9 @\n" +
"\n" ;
    
    
    
    
    /**
     * Twenty-four items for card registration. Delivery types are 1, 2 and 3. For type 1 the 16
     * card digits are entered; for types 2 and 3, 16 zeros are entered because the bank assigns
     * the number. Person types 01, 03, 07 and 16 need an age over 18, and 05 needs an age from 14
     * to under 18. Phones are 10 digits and extensions at most 6. The beneficiary flag 0 makes the
     * remaining beneficiary items mandatory, and 1 requires none of them.
     */
    public static String AyudaTarjetasPagomatico = 
"1.- Número de Cliente: \n" +
"    Se debe capturar el Número de Cliente que le proporcionó Banamex y que aparece\n" +
"    en su contrato de Nómina Banamex. A partir de la captura del segundo registro,\n" +
"    este dato permanecerá fijo. \n" +
"\n" +
"2.- Fecha de Alta:\n" +
"    Es la fecha en que usted transmitirá su archivo. La fecha que aparece es la de\n" +
"    hoy, pero si la transmisión la realizará otro día, es necesario que capture la\n" +
"    fecha que corresponda, ya que en caso de discrepancia su archivo será rechazado.\n" +
"    A partir de la captura del segundo registro, este dato permanecerá fijo. \n" +
"\n" +
"3.- Secuencial del Archivo:\n" +
"    Número consecutivo del archivo, puede ser entre 01 y 99. No deben repetirse\n" +
"    secuenciales en un mismo día. A partir de la captura del segundo  registro,\n" +
"    este dato permanecerá fijo.\n" +
"\n" +
"4.- Tipo de Entrega:\n" +
"     Es la forma en que usted desea recibir la Tarjeta. Las opciones son:\n" +
"       1 = Inmediata\n" +
"       2 = Express\n" +
"       3 = Nominativa.\n" +
"\n" +
"5.- Unidad de Trabajo:\n" +
"    Es el Número que le proporcionó Banamex y que está ligado a su Número de cliente\n" +
"    en la base de datos del banco.\n" +
"\n" +
"6.- Tipo de Persona:\n" +
"    Las opciones a elegir son:\n" +
"       01 = Física Nacional\n" +
"       03 = Física Empresarial\n" +
"       05 = Física Menor de Edad\n" +
"       07 = Física Extranjera Radicada en el País\n" +
"       16 = Física Empresarial, Extranjero Radicado en el País\n" +
"\n" +
"7.- Nombre del Empleado: \n" +
"    Es importante  que el  nombre se digite tal y como aparece en  la credencial de\n" +
"    elector o documento de identificación oficial del empleado. Si el empleado sólo\n" +
"    tiene un apellido, este se digita en el campo Apellido Paterno y el campo Apellido\n" +
"    Materno se deja en blanco.\t Los caracteres válidos para estos campos son:\n" +
"      a b c d e f g h i j k l m n o p q r s t u v w x y z\n" +
"      A B C D E F G H I J K L M N O P Q R S T U V W X Y Z @\n" +
"\n" +
"8.- Lugar de Nacimiento:\n" +
"    Los caracteres válidos para este campo son los siguientes:\n" +
"        a b c d e f g h i j k l m n o p q r s t u v w x y z\n" +
"        A B C D E F G H I J K L M N O P Q R S T U V W X Y Z \n" +
"        0 1 2 3 4 5 6 7 8 9 @ \n" +
"\n" +
"9.-  Fecha de Nacimiento Empleado: \n" +
"     Dependiendo del Tipo de Persona, debe ser mayor a 18 a\u00f1os o mayor a 14 a\u00f1os,\n" +
"     de acuerdo a lo siguiente: \n" +
"       •  Mayor a 18 a\u00f1os, si el Tipo de Persona es: \n" +
"           01 = Física Nacional\n" +
"           03 = Física Empresarial\n" +
"           07 = Física Extranjera Radicada en el País\n" +
"           16 = Física Empresarial, Extranjero Radicado en el País\n" +
"       • Mayor a 14 a\u00f1os y menor de 18 a\u00f1os, si el Tipo de Persona es: \n" +
"           05 = Física Menor de Edad\n" +
"\n" +
"10.- Estado Civil:\n" +
"     Las opciones son:\t\n" +
"       1 Soltero(a)\n" +
"       2 Casado(a)\n" +
"       3 Viudo(a)\n" +
"       4 Divorciado(a)\t\n" +
"       5 Casado por Bienes Separados \n" +
"       6 Casado por Bienes Mancomunados \n" +
"       7 Unión Libre\n" +
"\n" +
"11.- Domicilio (Calle y Número / Colonia / Población o Delegación / Estado): \n" +
"    Asegúrese de que el Domicilio esté completo y  sea el correcto, ya que su solicitud\n" +
"    puede ser rechazada si falta algún dato. Recuerde que únicamente puede ingresar los\n" +
"    siguientes caracteres válidos:\n" +
"       a b c d e f g h i j k l m n o p q r s t u v w x y z \n" +
"       A B C D E F G H I J K L M N O P Q R S T U V W X Y Z \n" +
"       0 1 2 3 4 5 6 7 8 9 @ \n" +
"\n" +
"12.- Estado:\n" +
"     Asegúrese de que el Estado que seleccione sea el que corresponda al domicilio y \n" +
"     al Código Postal del empleado, ya que su solicitud puede ser rechazada si no hay\n" +
"     concordancia entre estos datos. Elija el estado de la lista que se despliega.\n" +
"\n" +
"13.- Código Postal (C. P.) : El Código Postal que capture debe ser correcto, es\n" +
"     decir, tiene que corresponder  a  la Colonia y Estado, ya que su solicitud\n" +
"     puede ser rechazada si no hay coincidencia.\n" +
"\n" +
"14.- Clave Larga Distancia / Teléfono : \n" +
"     Asegúrese de que el Teléfono ingresado (Clave de Larga Distancia y Teléfono)\n" +
"     esté compuesto por 10 números, omita cualquier carácter diferente. \n" +
"\n" +
"15- Clave Larga Distancia Of. / Teléfono Of. / Ext:\n" +
"     Asegúrese de que el Teléfono ingresado (Clave de Larga Distancia Of. y Teléfono Of.)\n" +
"     esté compuesto por 10 números, omita cualquier carácter diferente.\n" +
"     Asegúrese de que la Extensión ingresada este compuesta por 6 números máximo.\n" +
"     Si no ingresa algún Teléfono de Oficina este campo deberá permanecer vacío. \n" +
"\n" +
"16- Número de Tarjeta: \n" +
"     Cuando el campo tipo de entrega sea  1  Entrega  Inmediata se  deben colocar los\n" +
"     16 dígitos de la tarjeta asignada. Verifique que el Número ingresado corresponda\n" +
"     al Tipo de Producto que requiere.\n" +
"     Cuando el tipo de entrega sea 2 Entrega Express ó 3 Entrega Nominativa se deben de\n" +
"     capturar 16 ceros ya que con estos tipos de entrega el banco asigna el número de la\n" +
"     tarjeta.\n" +
"\n" +
"17- Forma de Pago:\n" +
"     Es la forma en que se pagarán las comisiones que se generen por el uso de \n" +
"     la Tarjeta. Las opciones son:\n" +
"        1 = Por Renta Mensual\n" +
"        2 = Por Transacción \n" +
"\n" +
"18.- Asignación de Pago: \n" +
"     Determina quién absorbe la comisiones que genera el uso de la Tarjeta. \n" +
"     Las opciones son:\n" +
"       0 = Empleado\n" +
"       1 = Empresa \n" +
"\n" +
"19.- Sexo: Los valores posibles son: \n" +
"   1 = Masculino\n" +
"   2 = Femenino \n" +
"\n" +
"20- Nacionalidad:\n" +
"     Los valores posibles son:\n" +
"       0001 = Mexicano\n" +
"       0002 = Extranjero No Estadounidense\n" +
"       0003 = Estadounidense\n" +
"\n" +
"21.- Datos del Beneficiario: \n" +
"     Los valores posibles son:\t\n" +
"       0 Sí se envían datos al Beneficiario\n" +
"       1 No se envían datos al Beneficiario\n" +
"     Si se selecciona el valor 0, se requieren forzosamente los demás datos de esta sección.\n" +
"     Si se selecciona el valor 1, no se requiere ninguno de los otros datos\n" +
"\n" +
"22.- Nombre del Beneficiario:\n" +
"     Es importante que el nombre se digite tal y como aparece en la credencial de\n" +
"     elector o documento de identificación oficial del beneficiario.\n" +
"     Si el beneficiario sólo tiene un apellido, este se digita en el campo Apellido\n" +
"     Paterno y el campo Apellido Materno se deja en blanco.\n" +
"     Los caracteres válidos para estos campos son:\n" +
"       a b c d e f g h i j k l m n o p q r s t u v w x y z\n" +
"       A B C D E F G H I J K L M N O P Q R S T U V W X Y Z @\n" +
"\n" +
"23.- Parentesco:\n" +
"     Los valores posibles son:\t\n" +
"       1 = Titular\n" +
"       2 = Cónyuge\n" +
"       3 = Hijo(a)\n" +
"       4 = Padre / Madre\n" +
"       5 = Hermano(a)\n" +
"       6 = Abuelo(a)\n" +
"       7 = Nieto(a)\n" +
"       9 = Otra relación Familiar \n" +
"\n" +
"24.- Fecha de Nacimiento: \n" +
"     Verifique que el Beneficiario sea mayor de edad. La fecha la deberá capturar\n" +
"     utilizando únicamente números. \n" ;
    
    
    
    /**
     * A shorter card-registration text. It fixes person type to natural national and nationality
     * to the default, so those become notes instead of choices. The card-number item repeats the
     * rule of 16 digits for immediate delivery and 16 zeros for express or named delivery. The
     * birth-date rule compares the date against the day the file is sent.
     */
    public static String AyudaTarjetaDPago = 
"1.- Número de Cliente: \n" +
"    Se debe capturar el Número de Cliente que le proporcionó Banamex y que aparece\n" +
"    en su contrato de Nómina Banamex. A partir de la captura del segundo registro,\n" +
"    este dato permanecerá fijo.\n" +
"\n" +
"2.- Fecha de Alta: \n" +
"    Es la fecha en que usted transmitirá su archivo. La fecha que aparece es la de hoy\n" +
"    pero si la transmisión la realiza   otro día, es necesario  que  capture  la fecha\n" +
"    que corresponda, ya que en caso de discrepancia su archivo será rechazado.\n" +
"    A partir de la captura del segundo registro, este dato permanecerá fijo.\n" +
"\n" +
"3.- Secuencial del Archivo:\n" +
"    Número consecutivo del archivo, puede ser entre 01 y 99. No deben repetirse secuenciales\n" +
"    en un mismo día. A partir de la captura del segundo registro, este dato permanecerá fijo.\n" +
"\n" +
"5.- Unidad de Trabajo: \n" +
"    Es el Número que le proporcionó Banamex y que está ligado a su Número de cliente\n" +
"    en la base de datos del banco.\n" +
"\n" +
"6.- Tipo de Persona:\n" +
"    (El tipo de persona) siempre es Física Nacional, para la tarjeta D.PAGO.\t\n" +
"\n" +
"7.- Nombre del Empleado:\n" +
"    Es importante que el nombre se digite tal y como aparece en la credencial de \n" +
"    elector o  documento  de identificación oficial del empleado. Si el empleado \n" +
"    sólo tiene un apellido, este se digita en el campo Apellido Paterno y el campo\n" +
"    Apellido Materno se deja en blanco.\n" +
"    Los caracteres válidos para estos campos son:\n" +
"      a b c d e f g h i j k l m n o p q r s t u v w x y z\n" +
"      A B C D E F G H I J K L M N O P Q R S T U V W X Y Z @\n" +
"\n" +
"8.- Fecha de nacimiento:\n" +
"    Debe ser mayor a un día a partir del día en que se esta enviando el archivo.\n" +
"\n" +
"9.-  Domicilio (Calle y Número / Colonia / Población o Delegación / Estado):\n" +
"     Asegúrese de que el Domicilio esté completo y sea el correcto, ya que su \n" +
"     solicitud puede ser rechazada si falta algún dato. Recuerde que únicamente\n" +
"     puede ingresar los siguientes caracteres válidos:\n" +
"       a b c d e f g h i j k l m n o p q r s t u v w x y z\n" +
"       A B C D E F G H I J K L M N O P Q R S T U V W X Y Z\n" +
"       0 1 2 3 4 5 6 7 8 9 @ \n" +
"\n" +
"10.-  Código Postal (C. P.) :\n" +
"     El Código Postal que capture debe ser correcto, es decir, tiene que corresponder\n" +
"     a la Colonia y Estado, ya que su solicitud puede ser rechazada si no hay coincidencia.\n" +
"\n" +
"11.- Número de Tarjeta: \n" +
"     Cuando el campo tipo de entrega sea 1 Entrega Inmediata se  deben colocar  los 16 dígitos\n" +
"     de la tarjeta asignada. Verifique que el Número ingresado corresponda al Tipo de Producto\n" +
"     que requiere.\n" +
"     Cuando  el  tipo de  entrega  sea 2  Entrega Express ó 3  Entrega  Nominativa se  deben de\n" +
"     capturar 16 ceros ya que con estos tipos de entrega el banco asigna el número de la tarjeta.\n" +
"\n" +
"12.- Forma de Pago: \n" +
"     Es la forma en que se pagarán las comisiones que se generen por el uso de la Tarjeta.\n" +
"     Las opciones son:\n" +
"       1 = Por Renta Mensual\n" +
"       2 = Por Transacción \n" +
"\n" +
"13.- Asignación de Pago:\n" +
"     Determina quién absorbe la comisiones que genera el uso de la Tarjeta.\n" +
"     Las opciones son:\n" +
"       0 = Empleado\n" +
"       1 = Empresa\n" +
"\n" +
"14.- Nacionalidad: \n" +
"     Mexicano por default.\n" ;
    
    
    /**
     * Fifteen items for referenced payment orders. Application is either the same day or the next
     * day after transmission. The issuer key comes from the service contract, and each record is
     * either a send or a cancel. References take 11 to 20 characters, with any character allowed
     * except Ñ. The expiry date must fall after the transmission day and at most one year out. It
     * marks when an uncollected order is removed automatically.
     */
    public static String AyudaOrdenesPagoRerefenciadas = 
" 1.- Número de Cliente : \n" +
"     Se debe capturar el Número de Cliente que le proporcionó Banamex y que aparece \n" +
"     en su contrato de TEF Pago a Proveedores. A partir de la captura del segundo \n" +
"     registro, este dato permanecerá fijo para el archivo que está capturando. \n" +
"\n" +
"2.- Fecha de Pago  : \n" +
"    Debe ser mayor o igual a la del día en que se captura la información. A partir de la \n" +
"    captura del segundo registro, este dato permanecerá  fijo  para  el archivo que esta \n" +
"    capturando.\n" +
"\n" +
"3.- Secuencial del Archivo:\n" +
"    Número consecutivo del archivo, puede ser entre 01 y 99. No deben repetirse secuenciales\n" +
"    en un mismo día. A partir de la captura del segundo registro, este dato permanecerá fijo.\n" +
"\n" +
"4.- Aplicación : \n" +
"    Elija la fecha de aplicación. Mismo Día. Las órdenes de Pago \n" +
"    estaran disponibles en las sucursales Banamex el mismo día de la transmisión. Día \n" +
"    Siguiente. Las órdenes de Pago estarán disponibles en las sucursales Banamex al día\n" +
"    siguiente de la transmisión.\n" +
"\n" +
"5.- Descripción del Archivo: \n" +
"    Es la descripción del pago que se va a realizar. A partir de la  \n" +
"    captura del segundo registro, este dato permanecerá fijo para el \n" +
"    archivo que esta capturando.\n" +
"\n" +
"6.- Característica del Archivo: \n" +
"    Existen 2 tipos \n" +
"        O= Modificable. Una vez cargado el archivo en BancaNet Empresarial puede ser editado. \n" +
"        1= Sólo Lectura. Una vez cargado el archivo en BancaNet Empresarial no puede ser editado.\n" +
"\n" +
"7.- Sucursal: \n" +
"    Asegúrese de ingresar el número de la Sucursal Banamex que maneja su cuenta,\n" +
"    de la cual se tomarán los fondos para cubrir el monto total del archivo. A partir \n" +
"    de la captura del segundo registro, este dato permanecerá fijo para el archivo que\n" +
"    está capturando.\n" +
"\n" +
"8.- Cuenta de Cheques: \n" +
"    Asegúrese de ingresar el número de Cuenta correcto proporcionado por Banamex, de la cual\n" +
"    se tomarán los fondos para cubrir el monto de cada una de las operaciones contenidas\n" +
"    en el archivo. A partir de la captura del segundo registro, este dato permanecerá fijo\n" +
"    para el archivo que está capturando. \n" +
"\n" +
"9.- Emisor: \n" +
"    Es la clave de emisor que su ejecutivo le proporcionó para el servicio \n" +
"    de Ordenes de Pago Referenciadas. \n" +
"\n" +
"10.- Nombre de la Empresa: \n" +
"     Nombre o Razón Social de la empresa como aparece en su contrato \n" +
"    de TEF Pago a Proveedores. A partir de la captura del segundo registro,\n" +
"    este dato permanecerá fijo para el archivo que esta capturando.\n" +
"\n" +
"11.-Importe:\n" +
"    Asegúrese de que el importe ingresado esté compuesto únicamente por números\n" +
"\n" +
"12.-Beneficiario:\n" +
"     Si el Beneficiario sólo tiene un apellido, este se digita en el campo \n" +
"     Apellido Paterno y el campo Apellido Materno se deja en blanco.\n" +
"     Los caracteres válidos para estos campos son:\n" +
"        a b c d e f g h i j k l m n o p q r s t u v w x y z\n" +
"        A B C D E F G H I J K L M N O P Q R S T U V W X Y Z @\n" +
"\n" +
"13.-Tipo de Operación: \n" +
"    Existen dos opciones. \n" +
"        - Envío de Ordenes \n" +
"        - Cancelación de Ordenes \n" +
"\n" +
"14.-Referencia: \n" +
"    Capture mínimo 11 caracteres alfanuméricos y máximo 20. \n" +
"    Podrá ingresar todos los caracteres, excepto la Ñ. \n" +
"\n" +
"15.-Fecha de Caducidad: \n" +
"    Fecha del día en que se eliminará la operación  en forma automática en caso \n" +
"    de no ser cobrada antes por su beneficiario. Debe ser mayor a la del día en \n" +
"    que se transmite el archivo y la fecha máxima puede ser de 1 año.\n" ;
    
    /**
     * Rules for free-format source files. Dates are ddmmaa with no separators. A checks branch and
     * account become one 11-digit column, each part zero-padded: branch 12 and account 3456 give
     * 00120003456. A cash order keeps zeros for the account: branch 12 gives 00120000000. Without
     * a term column, interbank payments default to same day. Without a method column, account type
     * 01 maps to method 01, 04 to 03 and 40 to 02, while 03 needs a method per record. Amounts
     * always carry decimals: 150 is written 150.00.
     */
    public static String AyudaFormatoLibre=
"Le recordamos que en el uso del formato libre las reglas a seguir son:\n\n" +

"1.-  Cualquier información o columna con fecha deberá llevar el formato: ddmmaa.\n"+
"       Este no deberá tener guiones ni diagonales\n\n" +

"2.- Si utiliza cuentas  de cheques  con dos campos: sucursal y cuenta, el archivo\n"+
"      con formato libre deberá tener una columna con un solo dato unido, es decir\n"+
"      una columna con 11 dígitos (4 de sucursal y 7 de cuenta) concatenados:\n"+
"              SSSSCCCCCCC\n"+
"              Llene con ceros a la izquierda para completar su cuenta o sucursal.\n\n"+

"    Para el caso de Órdenes de Pago Tradicionales, se utiliza el mismo formato, pero\n"+
"    los espacios para el número de cuenta estarán en ceros, de la siguiente forma:\n"+
"              SSSS0000000 \n"+
"              Llene con ceros a la izquierda para completar la sucursal.\n\n"+

"3.- En los servicios donde se quiera enviar Pagos Interbancarios, el plazo deberá\n"+
"     de  especificarse  en  una columna  independiente. En  caso de no tenerla, los \n"+
"     pagos se podrán como Mismo Día por default.\n\n" +

"4.- Para los servicios de TEF COBROS, TEF PAGOMATICO, PAGO A PROVEEDORES,\n"+
"     NOMINA INTERBANCARIA, PENSIONES INTERBANCARIOS, PAGO A TERCEROS\n"+
"     INTERBANCARIOS Y NOMINA BANAMEX.\n"+
"    Se requiere especificar el “Tipo de cuenta” a utilizar por registro, en caso de no \n"+
"    incluirlo, usted deberá especificar un tipo de cuenta que será utilizado en todos\n"+
"    los registros del archivo.\n\n" +

"5.- Para el servicio de NOMINA BANAMEX, deberá especificar por cada registro en\n"+
"      una columna el código de:\n" +
"         Método de Pago:  \n" +
"           001: Pago a cuenta Banamex\n"+
"           002: Pago Interbancario\n"+
"           003 Orden de Pago\n"+
"        Tipo de Pago:  \n"+
"          01: Abono / Nómina\n"+
"          51: Abono /Aguinaldo… etc.\n"+
"        Revise la ayuda en el menú de Captura de Nómina Banamex, en el tipo de Pago)\n"+
"        En caso de no hacerlo, usted deberá especificar un método de pago y un tipo\n"+
"        de pago que será utilizado en todos los registros del archivo.\n\n"+

"    Si se tiene solamente el dato de tipo de cuenta en el archivo origen, se reemplazará \n"+
"    por default el Método de Pago, de acuerdo a lo siguiente: \n\n" +

"    TIPO DE CUENTA                 METODO DE PAGO POR DEFAULT \n"+
"     01 Cheques                    01 Banamex \n"+
"     03 Tarjeta o Plástico         Capturar posteriormente el método de pago por cada registro \n"+
"     04 Orden de Pago              03 Orden de Pago\n"+
"     40 Pago Interbancario         02 Pago Interbancario\n\n"+

"6.- Para el servicio de ORDENES DE PAGO REFERENCIADAS, usted deberá capturar el\n"+
"    tipo de operación para cada registro (1: Envío, 2:Cancelación). En caso de \n"+
"    no hacerlo,  los pagos se pondrán con el código de envío por default.\n\n"+

"7.- Para convertir a archivos de Pagos Interbancarios (Nómina C-07, Pensiones C-11\n"+
"    o Pagos a terceros C-12), así como Pagos a Terceros C-06 (Ordenes de Pago),asi\n"+
"    como Nómina Banamex D-15 , el nombre del beneficiario en el archivo origen     (txt o xls) debe estar con el  siguiente formato:\n\n" +

"      Nombre,Apellido Paterno/Apellido Materno \n\n"+

"8.- El campo de importe siempre debe llevar decimales, aún cuando los centavos sean\n"+
"    cero, y al seleccionar el Importe en la sección '' Datos del Detalle '' en el \n"+
"    cuadro que pregunta '' ¿El importe incluye digitos de decimales '' dar clic en\n"+
"   '' Sí '' \n\n" +

"   Es importate mencionar que estos deberán de estar formateados como texto en excel\n"+
"   y no deben de contener ningún carácter especial, excepto el punto decimal ''.''\n\n"+

"   En general es necesario que en todos los campos a utilizar en el archivo en Excel\n"+
"   esten con formato de Texto, para evitar cualquier tipo de problema posterior a la\n"+
"   conversión.\n\n" +

"Observe estas reglas para evitar que su archivo sea rechazado.\n\n";
}
