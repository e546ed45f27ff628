/*
 * Reads the first sheet of an Excel workbook whose cell positions are described by text mappings,
 * and turns it into a fixed-format payment file of type C: one control record, one global record
 * and one detail record per row in a row range. validaRegistro drives the whole flow. It loads the
 * workbook through leeArchivo and copies header cells into the caller's control and global
 * objects. It then builds each record as an XMLBeans document, parses its text back, validates it
 * against the schema and collects every problem into one message. Rows that pass come back inside
 * a BaseFormatoC and errors in a cu.bassol.utils.Error, both wrapped in a RespuestaValidaLayout.
 * Mapping lines are comma-separated: field label first, then the row (a "start-end" range for
 * details), then the column, both counted from 1.
 */
package cu.bassol.utils.xmlbean;

import cu.bassol.model.convertir.ExisteObligatorios;
import cu.bassol.model.convertir.ParametroFormatoLibre;
import cu.bassol.model.convertir.RegistroDetalleObligatorio;
import cu.bassol.model.nomina.BaseFormatoC;
import cu.bassol.model.nomina.RegistroDetalle;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.ValidaNominaC5yC6;
import cu.bassol.vista.convertir.DatosGeneralesObligatorios;
import cu.bassol.vista.convertir.RespuestaValidaLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import noNamespace.RegistroControlC;
import noNamespace.RegistroControllayoutCDocument;
import noNamespace.RegistroDetalleC;
import noNamespace.RegistroDetallelayoutCDocument;
import noNamespace.RegistroGlobalC;
import noNamespace.RegistroGloballayoutCDocument;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;

/**
 * One instance carries state from validaRegistro into its helpers: the sheet, the layout code, the
 * general mappings read by getLinea and the values typed into the mandatory-data dialog.
 * camposGenerales and registros are only ever added to, so a reused instance keeps the mappings
 * and field names of earlier calls.
 */
public class LYtipoCLibreExcel {

    /**
     * Set by validaRegistro to sheet 0 of the workbook; every cell read in this class comes from
     * it.
     */
    public Sheet sheet = null;
    /**
     * Assigned by leeArchivo, which leaves it null when the file cannot be read.
     */
    public Workbook workbook = null;
    public String data = null;
    /**
     * Values typed into the mandatory-data dialog; the detail loop reads them only when the dialog
     * was shown, which is what bandera records.
     */
    private RegistroDetalleObligatorio recDetalle = null;
    /**
     * Labels of fields the user must supply by hand; being a set, repeated calls add "Tipo Cuenta"
     * only once.
     */
    private HashSet registros = new HashSet();
    /**
     * Layout code copied from the tipo argument; it selects the detail validations and is passed
     * to the dialog.
     */
    private int layout;
    /**
     * Each entry is one general mapping line split on commas (label, row, column); getLinea
     * searches it to report the row of a failing field.
     */
    ArrayList camposGenerales = new ArrayList();
    

    /**
     * Metodo para el procesamiento de archivos con formato libre excel.
     * @param parametros
     * @param datosGeneral
     * @param datosDetalle
     * @param datosControl
     * @param datosGlobal
     * @param tipo
     * @param hasDecimal
     * @return RespuestaValidaLayout
     */
    public RespuestaValidaLayout validaRegistro(ParametroFormatoLibre parametros, String datosGeneral, String datosDetalle, RegistrodeControl datosControl, RegistroGlobal datosGlobal, int tipo, boolean hasDecimal) {
        // Shared error holder. Validation steps set its flag and append text to mensajesError, and
        // the joined text becomes its message only at the end. The early-return paths instead
        // overwrite the message with one line and return at once, dropping anything appended so
        // far.
        cu.bassol.utils.Error error = new cu.bassol.utils.Error();
        StringBuffer mensajesError = new StringBuffer();//Concatena los mensajes de error
        BaseFormatoC formatoC = new BaseFormatoC();//Clase que almacena todas la informacion
        RegistroDetalle regDetalleC = null;
        List<RegistroDetalle> registrosDetalleC = new ArrayList<RegistroDetalle>();
        //Clase que almacena toda la informacion con sus erroresXML
        RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();

        BufferedReader reader = null;
        // Reused for every schema validation. Each check installs a fresh error list before
        // calling validate, so the messages of one record do not leak into the next.
        XmlOptions validationOptions = new XmlOptions();
        ExisteObligatorios flag = new ExisteObligatorios();
        
        // Must be set before setObligatorios runs, because that method hands it to the dialog.
        this.layout = tipo;

        //RegistroControlC
        RegistroControllayoutCDocument xmlRegistroControlLayout = null;
        // Empty control and global documents are created up front; their records are added later,
        // inside the validation block.
        xmlRegistroControlLayout = RegistroControllayoutCDocument.Factory.newInstance();
        RegistroControllayoutCDocument.RegistroControllayoutC layoutRegistroControlC = null;
        layoutRegistroControlC = xmlRegistroControlLayout.addNewRegistroControllayoutC();

        //RegistroGlobalC
        RegistroGloballayoutCDocument xmlRegistroGlobalLayout = null;
        xmlRegistroGlobalLayout = RegistroGloballayoutCDocument.Factory.newInstance();
        RegistroGloballayoutCDocument.RegistroGloballayoutC layoutRegistroGlobalC = null;
        layoutRegistroGlobalC = xmlRegistroGlobalLayout.addNewRegistroGloballayoutC();

        // leeArchivo returns null on any read failure, and the method then stops with a single
        // message before any mapping is parsed.
        workbook = this.leeArchivo(parametros.getFile());
        if (workbook == null) {
            error.setError(true);
            error.setMensaje("Error con la lectura del Archivo");
            respuestaXml.setErrorValida(error);
            return respuestaXml;
        }
        // Only the first sheet is read; numeroFilas bounds the detail row loop below.
        sheet = workbook.getSheet(0);
        int numeroFilas = sheet.getRows();

        int rangoIniFinal = 0;
        int rangoIniGeneral = 0;
        int numeroLinea = 1;

        try {
            // datosGeneral holds one mapping per line; a line with fewer than three comma parts
            // fails with ArrayIndexOutOfBoundsException once the second pass reaches it.
            reader = new BufferedReader(new StringReader(datosGeneral));
            // Both bounds are shifted by one to match the 1-based rows used in the mappings. For
            // example, 2 initial lines make rangoIniGeneral 3.
            rangoIniGeneral = parametros.getLineasIniciales() + 1;//Linea inicial campos generales
            rangoIniFinal = parametros.getLineasFinales() + 1;//Linea final detalles 


            String str;
            // First pass: rangoIniFinal rises to the largest row that differs from
            // rangoIniGeneral. Example: with LineasFinales 0 and rows 3, 5 and 4, and
            // rangoIniGeneral 3, the result is 5. The detail section recomputes both bounds from
            // each detail mapping, so these values are kept only when datosDetalle has no lines.
            while ((str = reader.readLine()) != null) {
                String[] campo = str.split(",");
                if (Integer.parseInt(campo[1]) != rangoIniGeneral) {
                    if (Integer.parseInt(campo[1]) > rangoIniFinal) {
                        rangoIniFinal = Integer.parseInt(campo[1]);//Encuentro el maximo para el primer detalle
                    }
                }
            }

            int linea = 0;
            // A new reader is needed because the first pass exhausted the previous one. Each
            // mapping is stored for getLinea, and its cell is copied into the caller's
            // datosControl or datosGlobal by exact label.
            reader = new BufferedReader(new StringReader(datosGeneral));
            while ((str = reader.readLine()) != null) {
                String[] campo = str.split(",");
                linea = Integer.parseInt(campo[1]);
                numeroLinea = Integer.parseInt(campo[1]);
                camposGenerales.add(campo);

                try {
                    // jxl takes the column first, then the row, both 0-based, hence the two
                    // minus-one shifts. A mapping with row 2 and column 3 reads sheet cell C2.
                    Cell dataCell = sheet.getCell(Integer.parseInt(campo[2]) - 1, Integer.parseInt(campo[1]) - 1);
                    String dataCelda = dataCell.getContents();
                    // Guarded so the label comparisons below never handle null.
                    if (dataCelda == null) {
                        dataCelda = "";
                    }

                    // Labels must match exactly, accents included. A label that matches none of
                    // these is kept in camposGenerales but otherwise ignored. linea and
                    // numeroLinea are both taken from the row part of the same line, so the second
                    // half of each test holds on every line.
                    if (campo[0].equals("Número de Cliente") && linea == numeroLinea) {
                        datosControl.setNumeroIdentificacionClienteControl(dataCelda);
                    }
                    if (campo[0].equals("Fecha de Pago") && linea == numeroLinea) {
                        datosControl.setFechaPagoControl(dataCelda);
                    }
                    if (campo[0].equals("Secuencial del Archivo") && linea == numeroLinea) {
                        // The sequence number here, and the branch and account number below, go
                        // through UtilString.rellenaCeros with 4, 4 and 20, the same sizes used
                        // for those fields when the control and global records are built.
                        datosControl.setSecuencialArchivoControl(UtilString.rellenaCeros(dataCelda, 4, 1));

                    }
                    if (campo[0].equals("Razón Social") && linea == numeroLinea) {
                        datosControl.setNombreEmpresaControl(dataCelda);
                    }
                    if (campo[0].equals("Descripción del Archivo") && linea == numeroLinea) {
                        datosControl.setDescripcionArchivoControl(dataCelda);
                    }
                    if (campo[0].equals("Característica del Archivo") && linea == numeroLinea) {
                        datosControl.setCaracteristicasArchivoControl(dataCelda);
                    }
                    if (campo[0].equals("Sucursal") && linea == numeroLinea) {
                        datosGlobal.setNoSucursalGlobal(UtilString.rellenaCeros(dataCelda, 4, 1));

                    }
                    if (campo[0].equals("Número Cuenta") && linea == numeroLinea) {
                        datosGlobal.setNoCuentaGlobal(UtilString.rellenaCeros(dataCelda, 20, 1));
                    }

                } catch (StringIndexOutOfBoundsException se) {
                    // Any of these exceptions ends validation at the first bad mapping line. The
                    // response then carries only the error and no format data.
                    se.printStackTrace();
                    error.setError(true);
                    error.setMensaje("Linea >>" + numeroLinea + " incompleta faltan datos en el campo" + campo[0]);
                    respuestaXml.setErrorValida(error);
                    return respuestaXml;

                } catch (ArrayIndexOutOfBoundsException tama) {
                    // Raised, for example, by a mapping line with fewer than three comma parts.
                    error.setError(true);
                    error.setMensaje("Las Lineas especificadas son mayores a las que contiene el archivo ");
                    respuestaXml.setErrorValida(error);
                    return respuestaXml;
                } catch (NumberFormatException ne) {
                    // Raised when the row or column part of the mapping is not an integer.
                    error.setError(true);
                    error.setMensaje("Linea >> " + (numeroLinea) + " No se puede convertir a numero el dato leido");
                    respuestaXml.setErrorValida(error);
                    return respuestaXml;
                }
            }

            //Inicia validaciones
            try {
                //Procesamiento registro control C
                RegistroControlC registroControl = null;
                // The control record is built from the values just copied. Its record type is
                // always "1". Client number, sequence, company name and description go through the
                // padding helpers with fixed sizes 12, 4, 36 and 20.
                registroControl = layoutRegistroControlC.addNewRegistroControlC();
                registroControl.setTipoRegistroControl("1");
                registroControl.setNumeroCliente(UtilString.rellenaCeros(datosControl.getNumeroIdentificacionClienteControl(), 12, 1));
                registroControl.setFechaPago(datosControl.getFechaPagoControl());
                registroControl.setSecuencialArchivo(UtilString.rellenaCeros(datosControl.getSecuencialArchivoControl(), 4, 1));
                registroControl.setRazonSocial(UtilString.rellenaEspacios(datosControl.getNombreEmpresaControl(), 36, 2));
                registroControl.setDescripcion(UtilString.rellenaEspacios(datosControl.getDescripcionArchivoControl(), 20, 2));
                
                // Maps the layout code to the nature value: 3 gives 05, 7 gives 06, 6 gives 12, 4
                // gives 11, 2 gives 07 and 18 gives 04. Any other code leaves the nature unset and
                // the record goes to schema validation without it.
                switch (tipo) {
                    case 3:
                        registroControl.setNaturaleza("05");
                        break;
                    case 7:
                        registroControl.setNaturaleza("06");
                        break;
                    case 6:
                        registroControl.setNaturaleza("12");
                        break;
                    case 4:
                        registroControl.setNaturaleza("11");
                        break;
                    case 2:
                        registroControl.setNaturaleza("07");
                        break;
                    case 18:
                        registroControl.setNaturaleza("04");
                        break;
                }

                registroControl.setIntrucciones(UtilString.rellenaEspacios("", 40, 2));
                registroControl.setVersion("C");
                registroControl.setVolumen("0");
                registroControl.setCaracteristicas(datosControl.getCaracteristicasArchivoControl());

                //Validaciones de campo 
                if (!ValidaNominaC5yC6.validFechaPago(registroControl.getFechaPago().substring(2, 4), registroControl.getFechaPago().substring(0, 2), registroControl.getFechaPago().substring(4, 6))) {
                    // The test above splits the payment date at characters 0-2, 2-4 and 4-6 and
                    // passes them in the order 2-4, 0-2, 4-6. A date shorter than six characters
                    // throws StringIndexOutOfBoundsException, which skips every later record and
                    // is reported by the last catch of this block. getLinea supplies the mapped
                    // row for the message.
                    mensajesError.append("Linea:" + getLinea("Fecha de Pago") + ">> La Fecha " + registroControl.getFechaPago() + " No es válida \n");
                    error.setError(true);
                }

                // Field checks only append messages and set the flag, so every failing control
                // field is reported, not just the first.
                if (!ValidaNominaC5yC6.validCliente(registroControl.getNumeroCliente())) {
                    mensajesError.append("Linea:" + getLinea("Número de Cliente") + ">> El Número de Cliente " + registroControl.getNumeroCliente() + " No es válido \n");
                    error.setError(true);
                }

                if (!ValidaNominaC5yC6.validEspacios(registroControl.getRazonSocial())) {
                    mensajesError.append("Linea: " + getLinea("Razón Social") + " >> La Razón Social es obligatoria \n");
                    error.setError(true);
                }

                if (!ValidaNominaC5yC6.validEspacios(registroControl.getDescripcion())) {
                    mensajesError.append("Linea: " + getLinea("Descripción del Archivo") + " >> La Descripción es obligatoria \n");
                    error.setError(true);
                }

                //Objeto tipo xml Validar el registroControlType 
                RegistroControllayoutCDocument myDoc = RegistroControllayoutCDocument.Factory.parse(xmlRegistroControlLayout.xmlText());

                // The document was serialised and parsed back just above, so validation runs on
                // its text form. A parse failure raises XmlException, which the catch near the end
                // of the block handles.
                ArrayList validationErrors = new ArrayList();
                validationOptions.setErrorListener(validationErrors);
                boolean isValid = myDoc.validate(validationOptions);
                if (!isValid) {
                    Iterator iter = validationErrors.iterator();
                    while (iter.hasNext()) {
                        // Schema messages carry numeroLinea, which here still holds the row of the
                        // last general mapping, not the row of the failing field.
                        mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage() + "\n");
                    }
                    error.setError(true);
                } else {
                    // Only a control record that passes the schema is stored in formatoC, with its
                    // instructions set to empty first.
                    datosControl.setInstruccionesOrdenesPagoControl("");
                    formatoC.setRecControl(datosControl);//Carga el registro Control al Vo
                }

                //Procesamiento registro Global 
                RegistroGlobalC registroGlobal = null;
                // The global record uses fixed values except for branch and account, and its
                // amount is 18 zeros. The sizes 4 and 20 repeat the padding done when the cells
                // were read.
                registroGlobal = layoutRegistroGlobalC.addNewRegistroGlobalC();
                registroGlobal.setTipoRegistroGlobal("2");
                registroGlobal.setTipoOperacion("1");
                registroGlobal.setMoneda("001");
                registroGlobal.setImporte("000000000000000000");
                registroGlobal.setTipoCuenta("01");
                registroGlobal.setSucursal(UtilString.rellenaCeros(datosGlobal.getNoSucursalGlobal(), 4, 1));
                registroGlobal.setCuenta(UtilString.rellenaCeros(datosGlobal.getNoCuentaGlobal(), 20, 1));
                registroGlobal.setEspacios(UtilString.rellenaEspacios("", 20, 2));


                //Objeto tipo xml Validar el registroGlobalType 
                RegistroGloballayoutCDocument myDocG = RegistroGloballayoutCDocument.Factory.parse(xmlRegistroGlobalLayout.xmlText());

                // A fresh list replaces the one used for the control record, so its messages are
                // not appended a second time.
                validationErrors = new ArrayList();
                validationOptions.setErrorListener(validationErrors);
                isValid = myDocG.validate(validationOptions);
                if (!isValid) {
                    Iterator iter = validationErrors.iterator();
                    while (iter.hasNext()) {
                        mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage() + "\n");
                    }
                    error.setError(true);
                } else {
                    // As with the control record, datosGlobal reaches formatoC only when valid,
                    // yet the detail rows are processed either way.
                    formatoC.setRecGlobal(datosGlobal);//Carga el registro Global al Vo
                }

                //Inicio proceso Registro Detalle
                reader = new BufferedReader(new StringReader(datosDetalle));
                String[] rangoDetalle = null;
                String[] columnaDetalle = null;
                int rangoColumna = 0;
                // Reads every detail mapping, but only the bounds of the last line survive the
                // loop, so every detail field is read from the same rows. With LineasIniciales 0
                // and range "5-40" the start is 5. With LineasIniciales 3 it is 3+5-1 = 7. The end
                // is the range end minus LineasFinales, so 2 final lines give 38.
                while ((str = reader.readLine()) != null) {
                    String[] campo = str.split(",");
                    rangoDetalle = campo[1].split("-");
                    // campo was already split on commas, so this split yields the column as its
                    // only element.
                    columnaDetalle = campo[2].split(",");
                    if (parametros.getLineasIniciales() == 0) {
                        rangoIniGeneral = parametros.getLineasIniciales() + Integer.parseInt(rangoDetalle[0]);//Linea inicial detalle
                    } else {
                        rangoIniGeneral = (parametros.getLineasIniciales() + Integer.parseInt(rangoDetalle[0]) - 1);//Linea inicial detalle
                    }
                    rangoIniFinal = (Integer.parseInt(rangoDetalle[1])) - parametros.getLineasFinales();//Linea Final detalle
                    rangoColumna = Integer.parseInt(columnaDetalle[0]);//Columna donde comienzan los valores
                }
                boolean bandera = false;

                //Valida campos Obligatorios segun el tipo de layout
                flag = evaluaDetalle(datosDetalle);
                if (!(layout == 18) && !flag.isTipoCuenta()) {
                    this.setObligatorios(flag);
                    bandera = true;
                }

                //Este ciclo itera todas las lineas que contengan los valores especificados 
                for (int i = 1; i <= numeroFilas; i++) {
                    //objeto que guarda los campos de cada detalle Layout Detalles registroDetalleC 
                    RegistroDetallelayoutCDocument xmlRegistroDetalleLayout = null;
                    // i runs over 1-based sheet rows, up to and including numeroFilas. Every row
                    // gets its own empty detail document, even rows outside the detail range,
                    // which are then skipped.
                    xmlRegistroDetalleLayout = RegistroDetallelayoutCDocument.Factory.newInstance();
                    RegistroDetallelayoutCDocument.RegistroDetallelayoutC layoutRegistroDetalleC = null;
                    layoutRegistroDetalleC = xmlRegistroDetalleLayout.addNewRegistroDetallelayoutC();

                    // A new reader on datosDetalle is needed for each row, because the inner loop
                    // consumes it.
                    reader = new BufferedReader(new StringReader(datosDetalle));

                    // Only rows between the computed bounds are read. For example, bounds 7 and 38
                    // on a 50-row sheet give at most 32 detail records.
                    if (i >= rangoIniGeneral && i <= rangoIniFinal) {
                        // A fresh value object per row, filled field by field as each mapping line
                        // is read.
                        regDetalleC = new RegistroDetalle();
                        while ((str = reader.readLine()) != null) {
                            String[] campo = str.split(",");
                            rangoDetalle = campo[1].split("-");
                            columnaDetalle = campo[2].split(",");

                            try {
                                //Al vo regDetalleC
                                Cell dataCellDetalle = sheet.getCell(Integer.parseInt(columnaDetalle[0]) - 1, i-1);
                                // The cell comes from the mapping's column and the current row i;
                                // the mapping's own row range plays no part here.
                                String dataCeldaDetalle = dataCellDetalle.getContents();

                                // Each layout code maps labels to different value-object fields.
                                // Codes other than 2, 3, 4, 6, 7 and 18 copy nothing, so such rows
                                // keep only the defaults applied further down.
                                switch (tipo) {
                                    case 2:
                                    case 4:
                                    case 6:
                                        // The type entered in the dialog is applied again on every
                                        // mapping line. When a "Tipo Cuenta" column is mapped,
                                        // bandera is false and the cell value is used instead.
                                        if (bandera && recDetalle.getTipoCuenta() != null) {
                                            regDetalleC.setTipoCuentaAbono(recDetalle.getTipoCuenta());
                                        }
                                        // Plazo starts at "00" once per row. A mapped
                                        // "Plazo" column overrides it when that field is
                                        // reached.
                                        if (regDetalleC.getPlazoAbono() == null) {
                                            regDetalleC.setPlazoAbono("00");
                                        }

                                        // Amounts are stored as digits without the point, and a
                                        // single decimal gets a trailing zero first. So "12.5"
                                        // becomes "12.50" and then "1250", "12" has no point and
                                        // stays "12", and "12.345" becomes "12345". A point at
                                        // position 0, as in ".5", is not padded and yields "5".
                                        if (campo[0].equals("Importe")) {
                                            int posPunto = dataCeldaDetalle.indexOf(".");
                                            if (posPunto > 0) {
                                                String tmp = dataCeldaDetalle.substring(posPunto + 1);
                                                if (tmp.length() < 2) {
                                                    dataCeldaDetalle += "0";
                                                }
                                            }
                                            String importe = dataCeldaDetalle.replace(".", "");
                                            regDetalleC.setImporteAbono(importe);
                                        }
                                        if (campo[0].equals("Tipo Cuenta")) {
                                            // A mapped account type replaces any value set earlier
                                            // for this row.
                                            regDetalleC.setTipoCuentaAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Número Cuenta Detalle")) {
                                            regDetalleC.setNoCuentaAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Referencia Numérica")) {
                                            regDetalleC.setReferenciaNumericaAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Beneficiario")) {
                                            regDetalleC.setBeneficiarioAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Descripción")) {
                                            regDetalleC.setDescripcionTefAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Instrucciones")) {
                                            regDetalleC.setInstruccionesAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Referencia Alfanumérica")) {
                                            regDetalleC.setReferenciaAlfanumericaAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Clave Banco")) {
                                            regDetalleC.setClaveBancoAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Plazo")) {
                                            regDetalleC.setPlazoAbono(dataCeldaDetalle);
                                        }

                                        break;

                                    // Layouts 3 and 7 differ from 2, 4 and 6. A type of "04",
                                    // whether from the dialog or the sheet, forces the term to
                                    // "00". The numeric-reference column is stored as the
                                    // alphanumeric reference, and instructions come from a
                                    // combined label. No other term default is set here, so other
                                    // rows get the term default further down.
                                    case 3:
                                    case 7:
                                        if (bandera && recDetalle.getTipoCuenta() != null) {
                                            regDetalleC.setTipoCuentaAbono(recDetalle.getTipoCuenta());

                                            if (recDetalle.getTipoCuenta().equalsIgnoreCase("04")) {
                                                regDetalleC.setPlazoAbono("00");
                                            }
                                        }
                                        
                                        if (campo[0].equals("Importe")) {
                                            int posPunto = dataCeldaDetalle.indexOf(".");
                                            if (posPunto > 0) {
                                                String tmp = dataCeldaDetalle.substring(posPunto + 1);
                                                if (tmp.length() < 2) {
                                                    dataCeldaDetalle += "0";
                                                }
                                            }
                                            String importe = dataCeldaDetalle.replace(".", "");
                                            regDetalleC.setImporteAbono(importe);
                                        }
                                        if (campo[0].equals("Tipo Cuenta")) {
                                            regDetalleC.setTipoCuentaAbono(dataCeldaDetalle);
                                            if (dataCeldaDetalle.equalsIgnoreCase("04")) {
                                                regDetalleC.setPlazoAbono("00");
                                            }
                                        }
                                        if (campo[0].equals("Número Cuenta Detalle")) {
                                            regDetalleC.setNoCuentaAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Referencia Numérica")) {
                                            // This value is later checked as the numeric reference
                                            // for layouts 3 and 7.
                                            regDetalleC.setReferenciaAlfanumericaAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Beneficiario")) {
                                            regDetalleC.setBeneficiarioAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Descripción")) {
                                            regDetalleC.setDescripcionTefAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Referencia Alfanumérica o Instrucciones")) {
                                            regDetalleC.setInstruccionesAbono(dataCeldaDetalle);
                                        }
                                        break;
                                    // Layout 18 removes the point without padding the decimals, so
                                    // "12.5" becomes "125". The beneficiary comes from the
                                    // "Deudor" column.
                                    case 18:
                                        if (campo[0].equals("Importe")) {
                                            String importe = dataCeldaDetalle.replace(".", "");
                                            regDetalleC.setImporteAbono(importe);
                                        }
                                        if (campo[0].equals("Número Cuenta Detalle")) {
                                            regDetalleC.setNoCuentaAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Referencia Numérica")) {
                                            regDetalleC.setReferenciaNumericaAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Deudor")) {
                                            regDetalleC.setBeneficiarioAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Descripción")) {
                                            regDetalleC.setDescripcionTefAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Referencia Alfanumérica")) {
                                            regDetalleC.setReferenciaAlfanumericaAbono(dataCeldaDetalle);
                                        }
                                        // Runs for every mapping line, so the account type of a
                                        // layout-18 row is always "01".
                                        regDetalleC.setTipoCuentaAbono("01");
                                }
                            } catch (StringIndexOutOfBoundsException se) {
                                // A bad column or an out-of-range cell stops the whole validation
                                // at row i. The response carries no format data, so detail records
                                // gathered so far are dropped.
                                se.printStackTrace();
                                error.setError(true);
                                error.setMensaje("Linea >> " + (i) + " incompleta faltan datos en el campo " + campo[0]);
                                respuestaXml.setErrorValida(error);
                                return respuestaXml;
                            } catch (ArrayIndexOutOfBoundsException ex) {
                                error.setError(true);
                                error.setMensaje("Linea >> " + (i) + " la linea o coluna  especificadas no existe o no contiene valores válidos ");
                                respuestaXml.setErrorValida(error);
                                ex.printStackTrace();
                                return respuestaXml;
                            }
                        }//Fin While interno

                        // Builds the XML detail from the value object. When a field is null, the
                        // XML gets a default of the required shape and the value object gets an
                        // empty string, except the amount, which gets "0.0".
                        try {
                            //Carga los datos recolectados en el Xml y valida Procesamiento registro Detalle C
                            RegistroDetalleC registroDetalle = null;
                            registroDetalle = layoutRegistroDetalleC.addNewRegistroDetalleC();
                            registroDetalle.setTipoRegistroDetalle("3");
                            registroDetalle.setTipoOperacion("0");
                            // The currency key is not read from the sheet; when it is null the XML
                            // uses "001".
                            if (regDetalleC.getClaveMonedaAbono() == null) {
                                registroDetalle.setMoneda("001");
                                regDetalleC.setClaveMonedaAbono("");
                            } else {
                                registroDetalle.setMoneda(regDetalleC.getClaveMonedaAbono());
                            }


                            // A row without an "Importe" mapping gets an all-zero amount in the
                            // XML.
                            if (regDetalleC.getImporteAbono() == null) {
                                registroDetalle.setImporte(UtilString.rellenaCeros("0", 18, 1));
                                regDetalleC.setImporteAbono("0.0");
                            } else {
                                registroDetalle.setImporte(UtilString.rellenaCeros(regDetalleC.getImporteAbono(), 18, 1));
                                // The XML keeps the padded digit string while the value object
                                // gets a decimal string. With hasDecimal the last two digits
                                // become decimals, so "1250" becomes "12.50" before padding.
                                // Without it ".00" is appended, giving "1250.00". With hasDecimal,
                                // an amount under two characters, such as an empty cell, makes
                                // substring throw StringIndexOutOfBoundsException, and validation
                                // ends with an incomplete-line message.
                                if (hasDecimal) {
                                    regDetalleC.setImporteAbono(UtilString.rellenaCeros((regDetalleC.getImporteAbono().substring(0,
                                            (regDetalleC.getImporteAbono().length() - 2)) + "." + regDetalleC.getImporteAbono().substring(
                                            regDetalleC.getImporteAbono().length() - 2, regDetalleC.getImporteAbono().length())), 18, 1));

                                } else {
                                    regDetalleC.setImporteAbono(UtilString.rellenaCeros(regDetalleC.getImporteAbono() + ".00", 18, 1));
                                }
                            }

                            // Account type defaults to "01" in the XML only; a given type is
                            // padded and the same text goes to both objects.
                            if (regDetalleC.getTipoCuentaAbono() == null) {
                                registroDetalle.setTipoCuenta("01");
                                regDetalleC.setTipoCuentaAbono("");
                            } else {
                                regDetalleC.setTipoCuentaAbono(UtilString.rellenaCeros(regDetalleC.getTipoCuentaAbono(), 2, 1));
                                registroDetalle.setTipoCuenta(regDetalleC.getTipoCuentaAbono());
                            }

                            // The account number uses the size 20 also used for the global
                            // account.
                            if (regDetalleC.getNoCuentaAbono() == null) {
                                registroDetalle.setNumeroCuenta(UtilString.rellenaCeros("0", 20, 1));
                                regDetalleC.setNoCuentaAbono("");
                            } else {
                                regDetalleC.setNoCuentaAbono(UtilString.rellenaCeros(regDetalleC.getNoCuentaAbono(), 20, 1));
                                registroDetalle.setNumeroCuenta(regDetalleC.getNoCuentaAbono());
                            }

                            // The text fields are padded with spaces. For these four fields the
                            // value object keeps its unpadded text.
                            if (regDetalleC.getReferenciaAlfanumericaAbono() == null) {
                                registroDetalle.setReferenciaAlfanumerica(UtilString.rellenaEspacios("", 40, 2));
                                regDetalleC.setReferenciaAlfanumericaAbono("");
                            } else {
                                registroDetalle.setReferenciaAlfanumerica(UtilString.rellenaEspacios(regDetalleC.getReferenciaAlfanumericaAbono(), 40, 2));
                            }

                            if (regDetalleC.getBeneficiarioAbono() == null) {
                                registroDetalle.setBeneficiario(UtilString.rellenaEspacios("", 55, 2));
                                regDetalleC.setBeneficiarioAbono("");
                            } else {
                                registroDetalle.setBeneficiario(UtilString.rellenaEspacios(regDetalleC.getBeneficiarioAbono(), 55, 2));
                            }

                            if (regDetalleC.getInstruccionesAbono() == null) {
                                registroDetalle.setIntrucciones(UtilString.rellenaEspacios("", 40, 2));
                                regDetalleC.setInstruccionesAbono("");
                            } else {
                                registroDetalle.setIntrucciones(UtilString.rellenaEspacios(regDetalleC.getInstruccionesAbono(), 40, 2));
                            }

                            if (regDetalleC.getDescripcionTefAbono() == null) {
                                registroDetalle.setDescripcionTEF(UtilString.rellenaEspacios("", 24, 2));
                                regDetalleC.setDescripcionTefAbono("");
                            } else {
                                registroDetalle.setDescripcionTEF(UtilString.rellenaEspacios(regDetalleC.getDescripcionTefAbono(), 24, 2));
                            }
                            // Validaciones de campos por tipo de Layout

                            if (!(layout == 3) && !(layout == 7)) {
                                // For layouts other than 3 and 7, the numeric reference comes from
                                // its own field and is trimmed before padding to 7.
                                if (regDetalleC.getReferenciaNumericaAbono() == null) {
                                    registroDetalle.setReferenciaNumerica(UtilString.rellenaCeros("0", 7, 1));
                                    regDetalleC.setReferenciaNumericaAbono("");
                                } else {
                                    registroDetalle.setReferenciaNumerica(UtilString.rellenaCeros((regDetalleC.getReferenciaNumericaAbono()).trim(), 7, 1));
                                }
                            } else {
                                // Layouts 3 and 7 take the numeric reference from the alphanumeric
                                // field, where their mapping stored it, and its trimmed length
                                // decides the value. Over 10 characters appends an error and puts
                                // the fixed value below in the XML. From 8 to 10 it puts "1"
                                // through rellenaCeros with 7. Up to 7 it puts the trimmed text
                                // through rellenaCeros with 7, so "12345" goes in while "12345678"
                                // is replaced.
                                if (regDetalleC.getReferenciaAlfanumericaAbono() == null) {
                                    registroDetalle.setReferenciaNumerica(UtilString.rellenaCeros("0", 7, 1));
                                    regDetalleC.setReferenciaNumericaAbono("");
                                } else {
                                    if ((regDetalleC.getReferenciaAlfanumericaAbono()).trim().length() > 10) {
                                        mensajesError.append("Linea: " + (i) + " >>  La referencia Numérica debe ser máximo de longitud 10 " + "\n");
                                        error.setError(true);
                                        registroDetalle.setReferenciaNumerica("1234567");
                                    } else {
                                        if ((regDetalleC.getReferenciaAlfanumericaAbono()).trim().length() <= 7) {
                                            registroDetalle.setReferenciaNumerica(UtilString.rellenaCeros((regDetalleC.getReferenciaAlfanumericaAbono()).trim(), 7, 1));
                                        } else {
                                            registroDetalle.setReferenciaNumerica(UtilString.rellenaCeros("1", 7, 1));
                                        }
                                    }
                                }
                                // Layout 7 also checks the account type with validTipoCuentaC6.
                                // For type "04", a beneficiary with a comma after its first
                                // character is checked by UtilString's name-format test.
                                if (layout == 7) {
                                    if (!ValidaNominaC5yC6.validTipoCuentaC6(registroDetalle.getTipoCuenta())) {
                                        mensajesError.append("Linea: " + i + " >> El valor de " + registroDetalle.getTipoCuenta() + " No es un Tipo de Cuenta válido \n");
                                        error.setError(true);
                                    }
                                   
                                    if (registroDetalle.getTipoCuenta().equals("04") && (registroDetalle.getBeneficiario().indexOf(",") > 0)) {
                                        if (!UtilString.validNombreFormatoBanamex(registroDetalle.getBeneficiario())) {
                                            mensajesError.append("Linea: " + i + " >> El Nombre del Beneficiario no tiene Formato Banamex \n");
                                            error.setError(true);
                                        }
                                    }

                                }
                            }

                            //Continua asignacion de campos en el Xml
                            if (regDetalleC.getClaveBancoAbono() == null) {
                                // Bank key defaults to "0000" and term to "00" in the XML when
                                // absent; a term already set to "00" by a layout branch is padded
                                // like any other value.
                                registroDetalle.setClaveBanco("0000");
                                regDetalleC.setClaveBancoAbono("");
                            } else {
                                regDetalleC.setClaveBancoAbono(UtilString.rellenaCeros(regDetalleC.getClaveBancoAbono(), 4, 1));
                                registroDetalle.setClaveBanco(regDetalleC.getClaveBancoAbono());
                            }

                            if (regDetalleC.getPlazoAbono() == null) {
                                registroDetalle.setPlazo("00");
                                regDetalleC.setPlazoAbono("");
                            } else {
                                regDetalleC.setPlazoAbono(UtilString.rellenaCeros(regDetalleC.getPlazoAbono(), 2, 1));
                                registroDetalle.setPlazo(regDetalleC.getPlazoAbono());
                            }
                            //Valida el objeto Xml contra el esquema
                            RegistroDetallelayoutCDocument myDocDet = RegistroDetallelayoutCDocument.Factory.parse(xmlRegistroDetalleLayout.xmlText());
                            // Detail validation mirrors the control check, with messages tagged
                            // with sheet row i. Only the value object of a valid row is added to
                            // registrosDetalleC.
                            validationErrors = new ArrayList();
                            validationOptions.setErrorListener(validationErrors);
                            isValid = myDocDet.validate(validationOptions);
                            if (!isValid) {
                                Iterator iter = validationErrors.iterator();
                                while (iter.hasNext()) {
                                    mensajesError.append("Linea: " + i + " >> " + ((XmlValidationError) iter.next()).getMessage() + "\n");
                                }
                                error.setError(true);
                            } else {
                                registrosDetalleC.add(regDetalleC);//Envia los registrosDetalle al Vo
                            }
                        } catch (XmlException xmle) {
                            // A detail document that cannot be parsed back marks the error and
                            // moves on to the next row. The exceptions below end the whole
                            // validation instead.
                            error.setError(true);
                            mensajesError.append("Error con el archivo xml Registro Global ");
                        } catch (StringIndexOutOfBoundsException se) {
                            se.printStackTrace();
                            error.setError(true);
                            error.setMensaje("Linea >>" + (i) + " incompleta faltan datos " + se.getMessage());
                            respuestaXml.setErrorValida(error);
                            return respuestaXml;
                        } catch (ArrayIndexOutOfBoundsException tama) {
                            error.setError(true);
                            error.setMensaje("Las Lineas especificadas son mayores a las que contiene el archivo ");
                            respuestaXml.setErrorValida(error);
                            tama.printStackTrace();
                            return respuestaXml;
                        } catch (NumberFormatException ne) {
                            error.setError(true);
                            error.setMensaje("Linea >> " + (i) + " No se puede convertir a numero el dato leido");
                            respuestaXml.setErrorValida(error);
                            return respuestaXml;
                        }
                    }
                    numeroLinea++;
                }//Fin for lineas del archivo
            } catch (XmlException xmle) {
                // Reached on an XmlException from parsing the control or global document, or a
                // StringIndexOutOfBoundsException such as a short payment date. Either one skips
                // the remaining records, but the collected messages are still returned along with
                // whatever formatoC holds.
                error.setError(true);
                mensajesError.append("Error con el archivo xml Registro Control ");
            } catch (StringIndexOutOfBoundsException ex) {
                error.setError(true);
                mensajesError.append("Alguno de los datos a leer tiene menos longitid de la necesaria verifique su mapeo de Campos");
            }
            // Runs after the detail loop or after the two catches above, so the list holds the
            // rows validated before any interruption.
            formatoC.setRegistrosDetalle(registrosDetalleC);
        } catch (IOException xmle) {
            // Handles the IOException declared by BufferedReader.readLine.
            error.setError(true);
            mensajesError.append("Error con el archivo xml Registro Control ");
        }



        // All accumulated messages become the error text. The format data is returned even when
        // the error flag is set, so callers must check the flag.
        error.setMensaje(mensajesError.toString());
        respuestaXml.setErrorValida(error);//Errores al vo
        respuestaXml.setLayuoutC(formatoC);//Vo Formato C        
        return respuestaXml;
    }

    /**
     * Inicializa el objeto archivo
     * @param archivo
     */
    public Workbook leeArchivo(String archivo) {
        // Resets the shared field first, so a failed read never returns an earlier workbook. A
        // BiffException or IOException is printed and null returned. A
        // StringIndexOutOfBoundsException shows a dialog instead, and null is returned there too.
        workbook = null;
        try {
            workbook = Workbook.getWorkbook(new File(archivo));
        } catch (BiffException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch(StringIndexOutOfBoundsException se) {
            JOptionPane.showMessageDialog(null, "El archivo no es de formato Banamex");
        }

        return workbook;
    }

    public RegistroDetalleObligatorio getRecDetalle() {
        return recDetalle;
    }

    /**
     * Lets a caller supply the mandatory values; setObligatorios replaces them with the dialog
     * result.
     */
    public void setRecDetalle(RegistroDetalleObligatorio recDetalle) {
        this.recDetalle = recDetalle;
    }

    /**
     * Metodo que evalua si el campo Tipo de cuenta es de tipo obligatorio.
     * Se necesita por las validaciones generadas contra los tipos de layout.
     * @param datosDetalle
     * @return
     */
    private ExisteObligatorios evaluaDetalle(String datosDetalle) {
        // Scans the detail mapping lines for a label equal to "Tipo Cuenta", ignoring case. Any
        // exception is printed and the result is built from the lines scanned so far.
        BufferedReader leer = new BufferedReader(new StringReader(datosDetalle));
        String str = null;
        String[] registro = null;
        String nombreCampo = null;
        boolean tc = false;
        ExisteObligatorios isExist = new ExisteObligatorios();
        try {
            while ((str = leer.readLine()) != null) {
                registro = str.split(",");
                nombreCampo = registro[0];
                if (nombreCampo.equalsIgnoreCase("Tipo Cuenta")) {
                    tc = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Only the account-type flag is set on the returned object.
        isExist.setTipoCuenta(tc);
        return isExist;
    }

    /**
     * Muestra una vista de JDialog para pedir datos obligatorios.
     * @param flag
     */
    private void setObligatorios(ExisteObligatorios flag) {
        // validaRegistro checks the same flag before calling, so in that flow "Tipo Cuenta" is
        // always added; the set keeps it unique.
        if (!flag.isTipoCuenta()) {
            registros.add("Tipo Cuenta");
        }

        // The dialog receives the field names and the layout code, and its getRecDetalle result
        // replaces recDetalle once setVisible returns.
        DatosGeneralesObligatorios vista = new DatosGeneralesObligatorios(null, true, registros, this.layout);
        vista.setVisible(true);
        recDetalle = vista.getRecDetalle();
    }

    /**
     * Obtiene la linea que corresponde al campo.
     * @param nombreCampo
     * @return
     */
    private String getLinea(String nombreCampo) {
        // Returns the row part of the last general mapping whose label matches exactly, or an
        // empty string when none does, which leaves the row blank in the error message.
        String linea = "";

        for (int i = 0; i < camposGenerales.size(); i++) {
            String[] campos = (String[]) camposGenerales.get(i);
            if (campos[0].equals(nombreCampo)) {
                linea = campos[1];
            }
        }
        return linea;
    }
}
