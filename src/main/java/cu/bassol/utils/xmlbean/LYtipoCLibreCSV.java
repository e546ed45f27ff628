package cu.bassol.utils.xmlbean;

import com.csvreader.CsvReader;

import cu.bassol.model.convertir.ExisteObligatorios;
import cu.bassol.model.convertir.ParametroFormatoLibre;
import cu.bassol.model.convertir.RegistroDetalleObligatorio;
import cu.bassol.model.nomina.BaseFormatoC;
import cu.bassol.model.nomina.RegistroDetalle;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.utils.UtilString;
import cu.bassol.vista.convertir.DatosGeneralesObligatorios;
import cu.bassol.vista.convertir.RespuestaValidaLayout;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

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
 * Clase para convertir un archivo CSV con formato Libre(layout) a formato
 * Banamex
 *
 */
public class LYtipoCLibreCSV {
    //Objeto para leer el archivo

    public CsvReader csvReader = null;
    /**
     * Assigned in the constructor; not read in the methods here.
     */
    private ArrayList columnasArchivo = new ArrayList();
    private ParametroFormatoLibre parametros = null;
    private RegistroDetalleObligatorio recDetalle = null;
    /**
     * Names of mandatory fields missing from the template, passed to the dialog.
     */
    private HashSet registros = new HashSet();

    /**
     * Set from tipo at the start of each validaRegistro call, and read by setObligatorios.
     */
    private int layout;

    /**
     * Constructor
     *
     * @param columnasArchivo lista de columnas
     * @param parametros parametros del layout
     */
    public LYtipoCLibreCSV(ArrayList columnasArchivo, ParametroFormatoLibre parametros) {
        // The list is stored as given, not copied.
        this.columnasArchivo = columnasArchivo;
        this.parametros = parametros;
    }

    /**
     * Metodo para validar el registro
     *
     * @param parametros parametros del formato libre
     * @param datosGeneral datos generales del formato libre
     * @param datosDetalle datos del detalle del formato libre
     * @param datosControl datos del control
     * @param datosGlobal datos globales
     * @param tipo tipo de layout de pago
     * @param hasDecimal posee decimales
     * @return objeto RespuestaValidaLayout con la respuesta
     */
    public RespuestaValidaLayout validaRegistro(ParametroFormatoLibre parametros, String datosGeneral, 
                                                String datosDetalle, RegistrodeControl datosControl, 
                                                RegistroGlobal datosGlobal, int tipo, boolean hasDecimal) {

        // One Error object is shared by all stages; any stage that sets the flag leaves it set for
        // the final response.
        cu.bassol.utils.Error error = new cu.bassol.utils.Error();

        //USo un StringBuffer para ir guardando los mensajes
        StringBuffer mensajesError = new StringBuffer();

        //Objeto que contendra todos los registros
        BaseFormatoC formatoC = new BaseFormatoC();

        //Objeto que contendra los datos del Registro Detalle
        RegistroDetalle regDetalleC = null;

        List registrosDetalleC = new ArrayList();

        //Objeto que retornara la Respuesta
        RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();

        BufferedReader reader = null;

        //Objeto que contiene la lista de errores del xml
        XmlOptions validationOptions = new XmlOptions();

        //Objeto para determinar si existen registros obligatorios en la plantilla
        ExisteObligatorios flag = new ExisteObligatorios();
        
        /**
         * Asignacion del tipo de Layout
         */
        layout = tipo;
        
        /*
            Realizando toda las operaciones con respecto al XMl del Registro Control
         */
        RegistroControllayoutCDocument xmlRegistroControlLayout = null;//documento xmlbean

        xmlRegistroControlLayout = RegistroControllayoutCDocument.Factory.newInstance();

        RegistroControllayoutCDocument.RegistroControllayoutC layoutRegistroControlC = null;

        layoutRegistroControlC = xmlRegistroControlLayout.addNewRegistroControllayoutC();
         /*
            Realizando toda las operaciones con respecto al XMl del Registro Global
         */
        RegistroGloballayoutCDocument xmlRegistroGlobalLayout = null;//documento xmlbean

        xmlRegistroGlobalLayout = RegistroGloballayoutCDocument.Factory.newInstance();

        RegistroGloballayoutCDocument.RegistroGloballayoutC layoutRegistroGlobalC = null;

        layoutRegistroGlobalC = xmlRegistroGlobalLayout.addNewRegistroGloballayoutC();
        
        //leo el archivo
        
        csvReader = leeArchivo(parametros.getFile());

        String str;//Variable que almacena cada linea
        // The pass counter of the general section, starting after the initial lines.
        int numeroLinea = parametros.getLineasIniciales() + 1;//numero de linea del archivo a leer

        int rangoIniGeneral, rangoIniFinal;

        try {
            /*
             ****Barro el archivo CSV
             */
            //Adjunto el detalle del General
            reader = new BufferedReader(new StringReader(datosGeneral));

            //Obtengo los rangos iniciales, NumeroLineaInicial + 1
            rangoIniGeneral = parametros.getLineasIniciales() + 1;
            // Starts equal to the start row; the loop below only raises it.
            rangoIniFinal = parametros.getLineasIniciales() + 1;

            //obtengo el rango final leyendo el archivo general
            while ((str = reader.readLine()) != null) {
                String campo[] = str.split(",");//separo los datos por campos
                // Each line of datosGeneral is "name,row,column". The end of the range is the
                // largest row number plus the initial lines that differs from the start row. If no
                // row is larger, the end stays equal to the start.
                if(parametros.getLineasIniciales() + Integer.parseInt(campo[1]) != rangoIniGeneral){
                    //Si el rango final es menor que el valor del la linea
                    if(parametros.getLineasIniciales() + Integer.parseInt(campo[1]) > rangoIniFinal){
                        rangoIniFinal = parametros.getLineasIniciales() + Integer.parseInt(campo[1]);
                    }
                }
            }
            
            //inicializo la linea en cero
            int linea = 0;
            
            // Runs rangoIniFinal - rangoIniGeneral + 1 passes. For example, with 2 initial lines
            // and rows up to 3: the start is 3, i runs 2, 3 and 4, and numeroLinea goes 3, 4, 5.
            for (int i = rangoIniGeneral-1; i < rangoIniFinal; i++) {
                //Adjunto el detalle del General
                reader = new BufferedReader(new StringReader(datosGeneral));

                
                //variable que almacena la data de la celda X Y General
                String dataCelda = null;

                /*
                 ****Barro el detalle del General
                 */
                
                while ((str = reader.readLine()) != null) {

                    String campo[] = str.split(",");//separo los datos por campos
                    // A general field is taken only on the pass where numeroLinea equals initial
                    // lines plus the field's row number.
                    linea = parametros.getLineasIniciales() + Integer.parseInt(campo[1]);

                    // Only StringIndexOutOfBoundsException is caught here. A non-numeric row or
                    // column, or a line with fewer than three fields, propagates out of the
                    // method.
                    try {
                        //obtengo el valor de la celda X Y
                        dataCelda = getValorFilaColumna(campo[1], campo[2]);

                        //si es nulo asigno una cadena vacia
                        if (dataCelda == null) {
                            dataCelda = "";
                        }

                        /*
                        Verifico los datos del Registro Control
                         */
                        if (campo[0].equals("Número de Cliente") && linea == numeroLinea) {
                            datosControl.setNumeroIdentificacionClienteControl(dataCelda);
                        }
                        if (campo[0].equals("Fecha de Pago") && linea == numeroLinea) {
                            datosControl.setFechaPagoControl(dataCelda);
                        }
                        if (campo[0].equals("Secuencial del Archivo") && linea == numeroLinea) {
                            // Padded with zeros to 4 characters. The same padding is applied again
                            // when the control record is built.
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

                        /*
                        Verifico los datos del Registro Global
                         */
                        if (campo[0].equals("Sucursal") && linea == numeroLinea) {
                            datosGlobal.setNoSucursalGlobal(UtilString.rellenaCeros(dataCelda, 4, 1));
                        }
                        if (campo[0].equals("Número Cuenta") && linea == numeroLinea) {
                            datosGlobal.setNoCuentaGlobal(UtilString.rellenaCeros(dataCelda, 20, 1));
                        }
                        
                    } catch (StringIndexOutOfBoundsException se) {
                        error.setError(true);
                        error.setMensaje("Linea " + numeroLinea + " incompleta faltan datos");
                        respuestaXml.setErrorValida(error);
                        // This returns at once. Messages gathered so far in mensajesError are not
                        // copied to the response; only this message is.
                        return respuestaXml;
                    }
                }//fin barrer el archivo
                numeroLinea = numeroLinea + 1;
            }
            try {
                //Registro de control del xml
                RegistroControlC registroControl = null;//objeto que crear el xml registro control

                registroControl = layoutRegistroControlC.addNewRegistroControlC();

                registroControl.setTipoRegistroControl("1");
                // The fixed widths applied here (12, 4, 36, 20) are the lengths the control record
                // schema is validated against.
                registroControl.setNumeroCliente(UtilString.rellenaCeros(datosControl.getNumeroIdentificacionClienteControl(), 12, 1));
                registroControl.setFechaPago(datosControl.getFechaPagoControl());

                registroControl.setSecuencialArchivo(UtilString.rellenaCeros(datosControl.getSecuencialArchivoControl(), 4, 1));

                registroControl.setRazonSocial(UtilString.rellenaEspacios(datosControl.getNombreEmpresaControl(), 36, 2));

                registroControl.setDescripcion(UtilString.rellenaEspacios(datosControl.getDescripcionArchivoControl(), 20, 2));
                
                // The payment layout type selects the nature code. Any other type leaves the
                // nature unset, and schema validation then decides on it.
                switch (tipo) {
                    case 2:
                        registroControl.setNaturaleza("07");
                        break;
                    case 3:
                        registroControl.setNaturaleza("05");
                        break;
                    case 4:
                        registroControl.setNaturaleza("11");
                        break;
                    case 6:
                        registroControl.setNaturaleza("12");
                        break;
                    case 7:
                        registroControl.setNaturaleza("06");
                        break;
                    case 18:
                        registroControl.setNaturaleza("04");
                        break;
                }
                
                // The control instructions field is always 40 blanks.
                registroControl.setIntrucciones(UtilString.rellenaEspacios("", 40, 2));

                registroControl.setVersion("C");
                registroControl.setVolumen("0");
                registroControl.setCaracteristicas(datosControl.getCaracteristicasArchivoControl());

                System.out.println("Estructura del xml Registro Control: " + xmlRegistroControlLayout.xmlText());

                // The document is parsed again from its own text, so validation runs on the
                // serialized XML.
                RegistroControllayoutCDocument myDoc = RegistroControllayoutCDocument.Factory.parse(
                        xmlRegistroControlLayout.xmlText());

                //variable para almacenar los errores
                ArrayList validationErrors = new ArrayList();

                // Validation errors are collected in this list through the listener instead of
                // being thrown.
                validationOptions.setErrorListener(validationErrors);

                //obtengo la bandera de validar
                boolean isValid = myDoc.validate(validationOptions);

                //si es false es que hay errores en el xml
                if (!isValid) {
                    //Iterator para obtener todos los mensajes de error
                    Iterator iter = validationErrors.iterator();

                    while (iter.hasNext()) {
                        // numeroLinea here is the value left by the general loop, so every control
                        // and global message carries the same line number.
                        mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage() + "\n");
                    }

                    // The error flag is set but processing goes on, so every record's messages are
                    // gathered in one run.
                    error.setError(true);
                } else {
                    //si no hay error lo guardo
                    formatoC.setRecControl(datosControl);
                }

                /**
                 * Creo el Registro Global en xml
                 */
                RegistroGlobalC registroGlobal = null;

                registroGlobal = layoutRegistroGlobalC.addNewRegistroGlobalC();

                // Fixed values of the global record: type "2", operation "1", currency "001",
                // account type "01", and an 18-digit zero amount.
                registroGlobal.setTipoRegistroGlobal("2");
                registroGlobal.setTipoOperacion("1");
                registroGlobal.setMoneda("001");
                registroGlobal.setImporte("000000000000000000");
                registroGlobal.setTipoCuenta("01");
                registroGlobal.setSucursal(UtilString.rellenaCeros(datosGlobal.getNoSucursalGlobal(), 4, 1));

                registroGlobal.setCuenta(UtilString.rellenaCeros(datosGlobal.getNoCuentaGlobal(), 20, 1));

                registroGlobal.setEspacios(UtilString.rellenaEspacios("", 20, 2));

                // This log line says "Registro Control" but prints the global document.
                System.out.println("Estructura del xml Registro Control: " + xmlRegistroGlobalLayout.xmlText());

                RegistroGloballayoutCDocument myDocG = RegistroGloballayoutCDocument.Factory.parse(
                        xmlRegistroGlobalLayout.xmlText());

                //Objeto para almacenar las excepciones del xml
                validationErrors = new ArrayList();

                //le decimos al validador donde va a estar la lista de errores
                validationOptions.setErrorListener(validationErrors);

                isValid = myDocG.validate(validationOptions);

                //verifico si es correcto u no
                if (!isValid) {
                    //Obtengo todos los errores
                    Iterator iter = validationErrors.iterator();

                    //Recorro la lista y obtengo todos los mensajes
                    while (iter.hasNext()) {
                        mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage() + "\n");
                    }

                    error.setError(true);
                } else {
                    //Guardo el registro global
                    formatoC.setRecGlobal(datosGlobal);
                }

                //Adjunto el detalle al archivo
                reader = new BufferedReader(new StringReader(datosDetalle));

                
                String rangoDetalle[] = null;//array que contendra el rango 
                String columnaDetalle[] = null;//array que contendra la columna del rango
                int rangoColumna = 0;

                /*
                    *****Leo el detalle del archivo para obtener el rango inicial y final
                    *****referente a los registros del detalle
                    
                    Obtengo el rango y las columnas de x posicion del detalle
                 */
                while ((str = reader.readLine()) != null) {
                    String campo[] = str.split(",");//separo los datos por campos

                    // Each detail line is "name,start-end,column". Only the last line's range and
                    // column are kept after this loop.
                    rangoDetalle = campo[1].split("-");
                    //separo la columna por si tiene mas de una
                    columnaDetalle = campo[2].split(",");

                    //obtengo los rangos 
                    rangoIniGeneral = parametros.getLineasIniciales() + Integer.parseInt(rangoDetalle[0]) -1;
                    rangoIniFinal = parametros.getLineasIniciales() + Integer.parseInt(rangoDetalle[1]);
                    rangoColumna = Integer.parseInt(columnaDetalle[0]);
                }

                numeroLinea = 1;
                boolean bandera = false;
                // Checks whether the detail template maps a "Tipo Cuenta" column.
                flag = evaluaDetalle(datosDetalle);
                
                //si la plantilla no es la 18 debe verificar que existan los campos obligatorios
                if(layout != 18)
                {
                    if(!flag.isTipoCuenta())
                    {
                        // Opens a modal dialog to ask for the missing mandatory values. recDetalle
                        // is filled from it, and bandera marks that these defaults must be
                        // applied.
                        setObligatorios(flag);
                        bandera = true;
                    }
                }

                // A new XML document is created on each pass, so each detail record is validated
                // on its own.
                for (int i = rangoIniGeneral - 1; i < rangoIniFinal; i++) {
                    /**
                     * *Objeto que creara el xml Registro de Detalle
                     */
                    RegistroDetallelayoutCDocument xmlRegistroDetalleLayout = null;//documento xmlbean

                    xmlRegistroDetalleLayout = RegistroDetallelayoutCDocument.Factory.newInstance();

                    RegistroDetallelayoutCDocument.RegistroDetallelayoutC layoutRegistroDetalleC = null;

                    layoutRegistroDetalleC = xmlRegistroDetalleLayout.addNewRegistroDetallelayoutC();

                    
                    
                    //Adjunto el detalle al archivo
                    reader = new BufferedReader(new StringReader(datosDetalle));
                    
                    // The first pass only creates an empty document, which is discarded.
                    if (i >= rangoIniGeneral) {
                        numeroLinea = i + 1 - parametros.getLineasIniciales();
                        //Instancio el objeto cada vez que hago una nueva iteracion
                        regDetalleC = new RegistroDetalle();

                        while ((str = reader.readLine()) != null) {
                            String campo[] = str.split(",");//separo los datos por campos
                            rangoDetalle = campo[1].split("-");
                            columnaDetalle = campo[2].split(",");
                    
                            //variable que almacena la data de la celda X Y del detalle
                            String dataCeldaDetalle = null;

                            try {
                                //obtengo el valor de la celda X Y
                                dataCeldaDetalle = getValorFilaColumna(String.valueOf(Integer.parseInt(rangoDetalle[0]) + i - rangoIniGeneral), columnaDetalle[0]);

                                //si es nulo asigno una cadena vacia
                                if (dataCeldaDetalle == null) {
                                    dataCeldaDetalle = "";
                                }

                                switch (tipo) {
                                    case 2:
                                    case 4:
                                    case 6:
                                        if (bandera)
                                        {
                                            // The account type from the dialog is applied first. A
                                            // "Tipo Cuenta" column in the template, matched later,
                                            // replaces it.
                                            if(recDetalle.getTipoCuenta() != null)
                                            {
                                                regDetalleC.setTipoCuentaAbono(recDetalle.getTipoCuenta());
                                            }
                                        }
                                                
                                        /*
                                        Verifico los datos del Registro Detalle
                                        */
                                        if (regDetalleC.getPlazoAbono() == null) {
                                            regDetalleC.setPlazoAbono("00");
                                        }
                                        
                                        if (campo[0].equals("Importe")) {
                                            //al importe le quito el punto
                                            String importe = dataCeldaDetalle.replace(".", "");
                                            regDetalleC.setImporteAbono(importe);
                                        }
                                        if (campo[0].equals("Tipo Cuenta")) {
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
                                        if(campo[0].equals("Plazo"))
                                        {
                                            regDetalleC.setPlazoAbono(dataCeldaDetalle);
                                        }
                                        break;
                                        
                                    case 3:
                                    case 7:
                                        if (bandera)
                                        {
                                            if(recDetalle.getTipoCuenta() != null)
                                            {
                                                regDetalleC.setTipoCuentaAbono(recDetalle.getTipoCuenta());
                                                // Account type "04" forces the term to "00".
                                                if(recDetalle.getTipoCuenta().equalsIgnoreCase("04"))
                                                {
                                                    regDetalleC.setPlazoAbono("00");
                                                }
                                            }
                                        }
                                        
                                        if (campo[0].equals("Importe")) {
                                            //al importe le quito el punto
                                            String importe = dataCeldaDetalle.replace(".", "");
                                            regDetalleC.setImporteAbono(importe);
                                        }
                                        if (campo[0].equals("Tipo Cuenta")) {
                                            regDetalleC.setTipoCuentaAbono(dataCeldaDetalle);
                                            if(dataCeldaDetalle.equalsIgnoreCase("04"))
                                            {
                                                regDetalleC.setPlazoAbono("00");
                                            }
                                        }
                                        if (campo[0].equals("Número Cuenta Detalle")) {
                                            regDetalleC.setNoCuentaAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Referencia Numérica")) {
                                            // In layouts 3 and 7 the numeric reference is stored
                                            // in the alphanumeric reference field.
                                            regDetalleC.setReferenciaAlfanumericaAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Beneficiario")) {
                                            regDetalleC.setBeneficiarioAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Descripción")) {
                                            regDetalleC.setDescripcionTefAbono(dataCeldaDetalle);
                                        }
                                        // In layouts 3 and 7, instructions come from the combined
                                        // "Referencia Alfanumérica o Instrucciones" column.
                                        if (campo[0].equals("Referencia Alfanumérica o Instrucciones")) {
                                            regDetalleC.setInstruccionesAbono(dataCeldaDetalle);
                                        }
                                        break;
                                    case 18:
                                        if (campo[0].equals("Importe")) {
                                            //al importe le quito el punto
                                            String importe = dataCeldaDetalle.replace(".", "");
                                            regDetalleC.setImporteAbono(importe);
                                        }
                                        if (campo[0].equals("Número Cuenta Detalle")) {
                                            regDetalleC.setNoCuentaAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Referencia Numérica")) {
                                            regDetalleC.setReferenciaNumericaAbono(dataCeldaDetalle);
                                        }
                                        // In layout 18 the debtor's name goes into the beneficiary
                                        // field.
                                        if (campo[0].equals("Deudor")) {
                                            regDetalleC.setBeneficiarioAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Descripción")) {
                                            regDetalleC.setDescripcionTefAbono(dataCeldaDetalle);
                                        }
                                        if (campo[0].equals("Referencia Alfanumérica")) {
                                            regDetalleC.setReferenciaAlfanumericaAbono(dataCeldaDetalle);
                                        }
                                        // Layout 18 always uses account type "01", whatever the
                                        // template holds.
                                        regDetalleC.setTipoCuentaAbono("01");
                                        break;
                                }
                            } catch (StringIndexOutOfBoundsException se) {
                                error.setError(true);
                                error.setMensaje("Linea " + numeroLinea + " incompleta faltan datos " + se.getMessage());
                                respuestaXml.setErrorValida(error);
                                return respuestaXml;
                            }
                        }

                        /**
                         * Realizo el xml del Registro Detalle
                         */
                        try {
                            RegistroDetalleC registroDetalle = null;

                            registroDetalle = layoutRegistroDetalleC.addNewRegistroDetalleC();

                            registroDetalle.setTipoRegistroDetalle("3");
                            registroDetalle.setTipoOperacion("0");

                            // Each field left null gets a default in the XML and "" in the bean. A
                            // field that is present is padded to its fixed width.
                            if (regDetalleC.getClaveMonedaAbono() == null) {
                                registroDetalle.setMoneda("001");
                                regDetalleC.setClaveMonedaAbono("");
                            } else {
                                registroDetalle.setMoneda(regDetalleC.getClaveMonedaAbono());
                            }

                            if (regDetalleC.getImporteAbono() == null) {
                                registroDetalle.setImporte(UtilString.rellenaCeros("0", 18, 1));
                                // A missing amount becomes 18 zeros in the XML and "0.0" in the
                                // bean.
                                regDetalleC.setImporteAbono("0.0");
                            } else {
                                // The XML amount is the digit string without a point, padded to 18
                                // characters.
                                registroDetalle.setImporte(UtilString.rellenaCeros(regDetalleC.getImporteAbono(), 18, 1));

                                if (hasDecimal) {

                                    // With decimals, a point is put before the last two digits,
                                    // and the result is padded to 18. For example, "123456"
                                    // becomes "1234.56". A shorter amount is first padded with
                                    // zeros on the left to two characters.
                                    String importeDecimal = UtilString.rellenaCeros(regDetalleC.getImporteAbono(), 2, 1);
                                    regDetalleC.setImporteAbono(UtilString.rellenaCeros(importeDecimal.substring(0, (importeDecimal.length() - 2)) + "." + importeDecimal.substring((importeDecimal.length() - 2), importeDecimal.length()), 18, 1));

                                } else {
                                    // Without decimals, ".00" is appended. For example, "1234"
                                    // becomes "1234.00".
                                    regDetalleC.setImporteAbono(UtilString.rellenaCeros(regDetalleC.getImporteAbono() + ".00", 18, 1));
                                }

                            }

                            if (regDetalleC.getTipoCuentaAbono() == null) {
                                registroDetalle.setTipoCuenta("01");
                                regDetalleC.setTipoCuentaAbono("");
                            } else {
                                // The bean keeps the padded value, so the stored record matches
                                // what was validated.
                                regDetalleC.setTipoCuentaAbono(UtilString.rellenaCeros(regDetalleC.getTipoCuentaAbono(), 2, 1));
                                registroDetalle.setTipoCuenta(regDetalleC.getTipoCuentaAbono());
                            }

                            if (regDetalleC.getNoCuentaAbono() == null) {
                                registroDetalle.setNumeroCuenta(UtilString.rellenaCeros("0", 20, 1));
                                regDetalleC.setNoCuentaAbono("");
                            } else {
                                regDetalleC.setNoCuentaAbono(UtilString.rellenaCeros(regDetalleC.getNoCuentaAbono(), 20, 1));
                                registroDetalle.setNumeroCuenta(regDetalleC.getNoCuentaAbono());
                            }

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

                            if (regDetalleC.getReferenciaNumericaAbono() == null) {
                                registroDetalle.setReferenciaNumerica(UtilString.rellenaCeros("0", 7, 1));
                                regDetalleC.setReferenciaNumericaAbono("");
                            } else {
                                registroDetalle.setReferenciaNumerica(UtilString.rellenaCeros(regDetalleC.getReferenciaNumericaAbono(), 7, 1));
                            }

                            // The default bank key is "0000". A bank key that is present is padded
                            // to 4 digits.
                            if (regDetalleC.getClaveBancoAbono() == null) {
                                registroDetalle.setClaveBanco("0000");
                                regDetalleC.setClaveBancoAbono("");
                            } else {
                                regDetalleC.setClaveBancoAbono(UtilString.rellenaCeros(regDetalleC.getClaveBancoAbono(), 4, 1));
                                registroDetalle.setClaveBanco(regDetalleC.getClaveBancoAbono());
                            }
                            
                            // The term defaults to "00", and a present term is padded to 2 digits.
                            if (regDetalleC.getPlazoAbono() == null) {
                                registroDetalle.setPlazo("00");
                                regDetalleC.setPlazoAbono("");
                            } else {
                                regDetalleC.setPlazoAbono(UtilString.rellenaCeros(regDetalleC.getPlazoAbono(), 2, 1));
                                registroDetalle.setPlazo(regDetalleC.getPlazoAbono());
                            }

                            RegistroDetallelayoutCDocument myDocDet = RegistroDetallelayoutCDocument.Factory.parse(
                                    xmlRegistroDetalleLayout.xmlText());

                            validationErrors = new ArrayList();

                            validationOptions.setErrorListener(validationErrors);

                            isValid = myDocDet.validate(validationOptions);

                            if (!isValid) {
                                Iterator iter = validationErrors.iterator();
                                while (iter.hasNext()) {
                                    mensajesError.append("Linea: " + numeroLinea + " >> " + ((XmlValidationError) iter.next()).getMessage() + "\n");
                                }
                                error.setError(true);
                            } else {
                                // Only records that pass schema validation are added. Rejected
                                // records add their messages and set the error flag.
                                registrosDetalleC.add(regDetalleC);
                            }

                        } catch (XmlException xmle) {
                            error.setError(true);
                            // This handler covers the detail XML, although its message names the
                            // global record.
                            mensajesError.append("Error con el archivo xml Registro Global ");
                            System.out.println("Error en el archivo Registro Global " + xmle.getMessage());
                        }

                        System.out.println("Estructura del xml Registro Detalle: " + xmlRegistroDetalleLayout.xmlText());
                    }
                } //fin barrer el archivo

            } catch (XmlException xmle) {
                error.setError(true);
                mensajesError.append("Error con el archivo xml Registro Control ");
                System.out.println("Error en el archivo Registro Control " + xmle.getMessage());
            }

            // The valid detail records are stored even when an error was raised.
            formatoC.setRegistrosDetalle(registrosDetalleC);

        } catch (IOException e) {
            error.setError(true);
            mensajesError.append("Error con la lectura del Archivo");
            System.out.println("Error: " + e.getMessage());
        }

        //seteo el mensaje de error
        error.setMensaje(mensajesError.toString());

        //seteo el objeto de Error
        respuestaXml.setErrorValida(error);

        //seteo el objeto que almacena todo el xml
        respuestaXml.setLayuoutC(formatoC);

        // Only the count of accepted detail records is logged.
        System.out.println("Datos Detalle Origen  " + respuestaXml.getLayuoutC().getRegistrosDetalle().size());

        return respuestaXml;
    }

    /**
     * Obtener el dato X y Y de la fila columna
     *
     * @param intY numero de fila, empezando en 1
     * @param intX numero de columna, empezando en 1
     * @return valor de la celda o null si no existe
     */
    public String getValorFilaColumna(String intY, String intX) {

        // The whole file is read again on every cell lookup, so each call costs one full pass over
        // the file.
        HashMap map = setMap();
        String valor = null;

        // Converts the 1-based row and column to the 0-based indices used by setMap. For example,
        // row "3" and column "2" become y=2 and x=1, which gives the key "2,1".
        int y = (Integer.parseInt(intY) - 1);
        int x = (Integer.parseInt(intX) - 1);

        if (map.size() > 0) {
            if (map.containsKey(String.valueOf(y) + "," + String.valueOf(x))) {
                valor = (String) map.get(String.valueOf(y) + "," + String.valueOf(x));
            }
        } else {
            try {
                throw new Exception("El Map no contiene datos");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return valor;
    }

    public HashMap setMap() {
        String datos[] = null;
        Map map = new HashMap();
        String fName = parametros.getFile();
        String thisLine = null;

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(fName);
        } catch (FileNotFoundException e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            return (HashMap) map;
        }
        // The stream is closed once the file has been read.
        DataInputStream myInput = new DataInputStream(fis);
        try {
            int fila = 0;
            while ((thisLine = myInput.readLine()) != null) {
                // Splitting with a negative limit keeps empty fields, so an empty cell keeps its
                // column and later values stay in place.
                datos = thisLine.split(",", -1);
                if (thisLine.length() > 0) {
                    int columna = 0;
                    for (columna = 0; columna < datos.length; columna++) {
                        // The key is the row index, a comma and the column index, both as text. For
                        // example, row 0 and column 5 give "0,5". The lookup key in
                        // getValorFilaColumna must be built the same way.
                        map.put(String.valueOf(fila) + "," + String.valueOf(columna), datos[columna]);
                    }
                    // The row counter goes up once for each line that holds at least one value.
                    fila = fila + 1;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                myInput.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return (HashMap) map;
    }

    /**
     * Metodo para leer el archivo
     *
     * @param archivo nombre del achivo a leer
     * @return objeto CSVReader
     */
    public CsvReader leeArchivo(String archivo) {

        try {
            try {
                // The reader is kept in the field and also returned. If opening fails, the field
                // keeps its earlier value, which may be null.
                csvReader = new CsvReader(archivo, ',');
            } catch (IOException e) {
                System.out.println("Error al buscar el archivo " + e.getMessage());
                e.printStackTrace();
            }
        } catch (StringIndexOutOfBoundsException se) {
            // Shows a modal message and continues; the returned reader may be null.
            JOptionPane.showMessageDialog(null, "El archivo no es de formato Banamex");
            System.out.println("Error en: " + se.getMessage());
        }
        //retorno el lector del archivo
        return csvReader;
    }

    /**
     * Reports only whether some detail template line has a field name equal to "Tipo Cuenta",
     * ignoring case. Any read error leaves the flag false.
     */
    private ExisteObligatorios evaluaDetalle(String datosDetalle)
    {
        BufferedReader leer = new BufferedReader(new StringReader(datosDetalle));

        //variable que va a contener los datos del objeto
        String str = null;

        //campo de texto que contendra el nombre
        String registro[] = null;

        //este string va a contener el nombre del Campo
        String nombreCampo = null;

        //variable para almacenar que se encontro el campo
        boolean tc = false;
        
        ExisteObligatorios isExist = new ExisteObligatorios();

        try {
            while ((str = leer.readLine()) != null) {
                // Each template line must have at least one field; only the name before the first
                // comma is checked.
                registro = str.split(",");
                nombreCampo = registro[0];

                System.out.println("Campo " + nombreCampo);

                if (nombreCampo.equalsIgnoreCase("Tipo Cuenta")) {
                    tc = true;
                }
            }

        } catch (Exception ex) {
            System.out.println("Error leyendo Registro Detalle D15  ");
            ex.printStackTrace();
        }
        
        isExist.setTipoCuenta(tc);

        System.out.println("Valores bandera en LibreYC  " + tc);
        
        
        return isExist;
    }
    
    private void setObligatorios(ExisteObligatorios flag)
    {
        if(!flag.isTipoCuenta())
        {
            // registros is a set kept across calls, so the name is never added twice.
            registros.add("Tipo Cuenta");
        }
        
        // The dialog is modal and blocks until closed. layout is the value set by the last
        // validaRegistro call.
        DatosGeneralesObligatorios vista = new DatosGeneralesObligatorios(null, true, registros, layout);
        vista.setVisible(true);
        
        // Whatever the dialog returns becomes the default for detail records.
        recDetalle = vista.getRecDetalle();
    }

    public RegistroDetalleObligatorio getRecDetalle() {
        return recDetalle;
    }

    public void setRecDetalle(RegistroDetalleObligatorio recDetalle) {
        this.recDetalle = recDetalle;
    }
    
    
}
