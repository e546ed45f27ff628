/*
 * Turns cells of a comma-separated input file into one control record, one global record and a
 * series of detail records of the B9 layout. Each record is validated against its XMLBeans schema
 * type, and the accepted values are collected in an OperacionesReferenciadasVO. validaRegistro
 * drives the work with two mapping texts: one gives each general field's name with its row and
 * column, the other each detail field's name with a row range and column. Each cell is fetched
 * through getValorFilaColumna, which rebuilds a row-and-column map from the file named by the
 * parametros given to the constructor, so that file must be readable before validaRegistro runs.
 * Validation failures do not stop processing; their messages go into one buffer returned in a
 * RespuestaValidaLayout with the layout, except where a short cell ends the run early.
 */
package cu.bassol.utils.xmlbean;

import com.csvreader.CsvReader;

import cu.bassol.model.convertir.ParametroFormatoLibre;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.opreferenciadas.DatosGenerales;
import cu.bassol.model.opreferenciadas.OperacionesReferenciadasVO;
import cu.bassol.model.opreferenciadas.RegistroDetalleB9;
import cu.bassol.utils.UtilString;
import cu.bassol.vista.convertir.RespuestaValidaLayout;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import noNamespace.RegistroControlB9;
import noNamespace.RegistroControllayoutB9Document;
import noNamespace.RegistroDetallelayoutB9Document;
import noNamespace.RegistroGlobalB9;
import noNamespace.RegistroGloballayoutB9Document;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;

/**
 * Holds the input parameters and the reader opened on the input file; cell lookups always read the
 * file named by the constructor's parameters, so one instance serves one file.
 */
public class LYtipoBLibreCSV {
    /**
     * Set by leeArchivo, which both stores the reader here and returns it; validaRegistro reopens
     * it on each call.
     */
    public CsvReader csvReader = null;
    private ArrayList columnasArchivo= new ArrayList();
    /**
     * Source of the file path that setMap reads for every cell lookup; validaRegistro takes its
     * own parametros for the leading-line count and for leeArchivo, but cells always come from
     * this object's file.
     */
    private ParametroFormatoLibre parametros = null;
    
    
    /**
     * Keeps the given references as they are; nothing is read from the file until validaRegistro
     * or a lookup runs.
     */
    public LYtipoBLibreCSV(ArrayList columnasArchivo,ParametroFormatoLibre parametros){
        this.columnasArchivo=columnasArchivo;
        this.parametros = parametros;
    }
    
    /**
     * Builds and validates the three record kinds in order: control and global from datosGeneral,
     * then one detail record per row of the detail range from datosDetalle. Fields start from
     * datosGenerales and are overwritten by any cell the mapping names, so a field absent from the
     * mapping keeps the value passed in. hasDecimal tells whether the last two digits of the
     * amount cell are cents.
     */
    public RespuestaValidaLayout validaRegistro(ParametroFormatoLibre parametros,String datosGeneral,String datosDetalle,DatosGenerales datosGenerales, boolean hasDecimal) {
        cu.bassol.utils.Error error = new cu.bassol.utils.Error();
        StringBuffer mensajesError = new StringBuffer();
        RespuestaValidaLayout respuestaXml = new RespuestaValidaLayout();
        RegistroControllayoutB9Document xmlRegistroControl = null;
        BufferedReader reader = null;
        XmlOptions validationOptions = new XmlOptions();
            

        xmlRegistroControl = RegistroControllayoutB9Document.Factory.newInstance();
        RegistroControllayoutB9Document.RegistroControllayoutB9 layoutRegistroControlB9 = null;
        layoutRegistroControlB9 = xmlRegistroControl.addNewRegistroControllayoutB9();
            
            
        RegistroGloballayoutB9Document xmlRegistroGlobal = null;
        xmlRegistroGlobal = RegistroGloballayoutB9Document.Factory.newInstance();
        RegistroGloballayoutB9Document.RegistroGloballayoutB9 layoutRegistroGlobalB9 = null;
        layoutRegistroGlobalB9 = xmlRegistroGlobal.addNewRegistroGloballayoutB9();
        
        
        OperacionesReferenciadasVO formatoB9 = new OperacionesReferenciadasVO();
        RegistrodeControl datosControl = new RegistrodeControl();
        RegistroGlobal datosGlobal = new RegistroGlobal();
        RegistroDetalleB9 regDetalleB = null;
        List registrosDetalleB = new ArrayList();

            
        // Defaults from the caller; the general-data loop below replaces only the fields whose
        // names appear in datosGeneral.
        datosControl.setNumeroIdentificacionClienteControl(datosGenerales.getNumeroCliente());
        datosControl.setFechaPagoControl(datosGenerales.getFechaPago());
        datosControl.setSecuencialArchivoControl(datosGenerales.getSecuencialArchivo());
        datosControl.setNombreEmpresaControl(datosGenerales.getRazonSocial());
        datosControl.setDescripcionArchivoControl(datosGenerales.getDescripcionArchivo());
        datosControl.setCaracteristicasArchivoControl(datosGenerales.getCaracteristicasArchivo());
        datosControl.setEmisor(datosGenerales.getEmisor());
        datosGlobal.setNoSucursalGlobal(datosGenerales.getNoSucursal());
        datosGlobal.setNoCuentaGlobal(datosGenerales.getNoCuenta());
        
        // Opens a reader on the argument's file through leeArchivo; the cell values below are
        // taken from setMap instead.
        csvReader = this.leeArchivo(parametros.getFile());

        // numeroLinea is the absolute row, leading lines included, that the current pass of the
        // general loop accepts; after the loop it also labels the control and global error
        // messages.
        int numeroLinea= parametros.getLineasIniciales()+1;
        String linea = "";
        
        try{
            reader = new BufferedReader(new StringReader(datosGeneral));
            int rangoIniGeneral = parametros.getLineasIniciales() +1;
            int rangoIniFinal = parametros.getLineasIniciales()+1;
            while ((linea=reader.readLine())!=null) {
                String[] campo = linea.split(",");
                // Each general-data line is "name,row,column". Only rows other than the first data
                // row raise the upper bound, so with 2 leading lines and rows 3 and 5 the loop
                // runs from index 2 to 6.
                int filaCampo = parametros.getLineasIniciales()+Integer.parseInt(campo[1]);
                if ((filaCampo!= rangoIniGeneral) && filaCampo >rangoIniFinal){
                    rangoIniFinal = filaCampo;
                }
            }
            // Each pass rereads the whole mapping and fetches every mapped cell, but a field is
            // stored only in the pass whose numeroLinea equals its row plus the leading lines.
            // With 2 leading lines, a field at row 1 is stored in the first pass (numeroLinea 3)
            // and a field at row 3 in the third (numeroLinea 5).
            int linea_actual =0;
            for (int i = rangoIniGeneral-1; i < rangoIniFinal; i++){
                reader = new BufferedReader(new StringReader(datosGeneral));
                String dataCelda=null;
                while ((linea=reader.readLine())!=null) {
                    String[] campo = linea.split(",");
                    linea_actual =parametros.getLineasIniciales()+Integer.parseInt(campo[1]);
                    try{                        
                        // The row goes to the lookup as written in the mapping, without the
                        // leading-line offset, and each call rebuilds the cell map from the file,
                        // so every mapped field costs one full read per pass.
                        dataCelda = this.getValorFilaColumna(campo[1],campo[2]);
                        // A cell missing from the map, or a map left empty by an unreadable file,
                        // comes back null and is stored as an empty string.
                        if(dataCelda == null){
                            dataCelda="";
                        }
                        // Names are compared exactly, accents and case included, so a mapping line
                        // spelled any other way is read but ignored. Secuencial, Emisor, Sucursal
                        // and Número Cuenta are passed through rellenaCeros with widths 4, 20, 4
                        // and 20; the other fields are stored as read.
                        if (campo[0].equals("Número de Cliente") && (linea_actual ==numeroLinea)){
                            datosControl.setNumeroIdentificacionClienteControl(dataCelda);
                        }if (campo[0].equals("Fecha de Pago")&& (linea_actual ==numeroLinea)){
                            datosControl.setFechaPagoControl(dataCelda);
                        }if (campo[0].equals("Secuencial del Archivo")&& (linea_actual ==numeroLinea)){
                            datosControl.setSecuencialArchivoControl(UtilString.rellenaCeros(dataCelda, 4, 1));
                        }if (campo[0].equals("Nombre de la Empresa")&& (linea_actual ==numeroLinea)){
                            datosControl.setNombreEmpresaControl(dataCelda);
                        }if (campo[0].equals("Descripción del Archivo")&& (linea_actual ==numeroLinea)){
                            datosControl.setDescripcionArchivoControl(dataCelda);
                        }if (campo[0].equals("Característica del Archivo")&& (linea_actual ==numeroLinea)){
                            datosControl.setCaracteristicasArchivoControl(dataCelda);
                        }if (campo[0].equals("Emisor")&& (linea_actual ==numeroLinea)){
                            datosControl.setEmisor(UtilString.rellenaCeros(dataCelda, 20, 1));
                        }if (campo[0].equals("Sucursal")&& (linea_actual ==numeroLinea)){
                            datosGlobal.setNoSucursalGlobal(UtilString.rellenaCeros(dataCelda, 4, 1));
                        }if (campo[0].equals("Número Cuenta")&& (linea_actual ==numeroLinea)){
                            datosGlobal.setNoCuentaGlobal(UtilString.rellenaCeros(dataCelda, 20, 1));
                        }
                    }catch (StringIndexOutOfBoundsException se){
                        // A StringIndexOutOfBoundsException while fetching or padding a cell ends
                        // the whole validation at once: only this message is returned and no
                        // layout is attached to the response.
                        error.setError(true);
                        error.setMensaje("Linea "+numeroLinea+" incompleta faltan datos");
                        respuestaXml.setErrorValida(error);
                        return respuestaXml;
                    }
               }  
            // Advances once per pass, after all mapping lines, so after the loop it equals
            // rangoIniFinal plus one.
            numeroLinea++;
            }
          } catch (IOException ex) {}
        // Any exception not caught inside this block, such as a non-numeric row in datosDetalle,
        // lands in the final catch; records already accepted stay in formatoB9 but the detail list
        // is not attached.
        try{
            RegistroControlB9 registroControl = null;
            registroControl = layoutRegistroControlB9.addNewRegistroControlB9();
            registroControl.setTipoRegistroControl("1");
            // Control values are fitted to fixed widths only in the XML: client number 12,
            // sequence 4, company name 36 and description 20; the values kept in datosControl are
            // left as they were.
            registroControl.setNumeroCliente(UtilString.rellenaCeros(datosControl.getNumeroIdentificacionClienteControl(), 12, 1));
            registroControl.setFechaPago(datosControl.getFechaPagoControl());
            registroControl.setSecuencialArchivo(UtilString.rellenaCeros(datosControl.getSecuencialArchivoControl(), 4, 1));
            registroControl.setRazonSocial(UtilString.rellenaEspacios(datosControl.getNombreEmpresaControl(), 36, 2));
            registroControl.setDescripcion(UtilString.rellenaEspacios(datosControl.getDescripcionArchivoControl(), 20, 2));
            registroControl.setNaturaleza("09");
            registroControl.setFiller(UtilString.rellenaEspacios("", 40, 2));
            registroControl.setVersion("B");
            registroControl.setVolumen("0");
            registroControl.setCaracteristicas(datosControl.getCaracteristicasArchivoControl());
            // Validation runs on a document parsed back from the built document's XML text, and
            // each XmlValidationError is collected through the list set as error listener.
            RegistroControllayoutB9Document myDoc = RegistroControllayoutB9Document.Factory.parse(xmlRegistroControl.xmlText());
             ArrayList validationErrors = new ArrayList();
            validationOptions.setErrorListener(validationErrors);
            boolean isValid = myDoc.validate(validationOptions);
            // A failed record only flags the error and adds its messages, so every record's errors
            // are reported together; only a valid control record is copied into the result.
            if (isValid == false) {
                Iterator iter = validationErrors.iterator();
                while (iter.hasNext()) {
                    mensajesError.append("Linea: "+numeroLinea+" >> "+((XmlValidationError) iter.next()).getMessage() + "\n");
                }
                error.setError(true);
            }else{
                formatoB9.setRecControl(datosControl);
            }

                
                
            RegistroGlobalB9 registroGlobal = null;
            registroGlobal = layoutRegistroGlobalB9.addNewRegistroGlobalB9();
            registroGlobal.setTipoRegistroGlobal("2");
            registroGlobal.setTipoOperacion("1");
            registroGlobal.setMoneda("001");
            // The global record carries fixed values, an all-zero amount included; only branch and
            // account come from the data, fitted to widths 4 and 20.
            registroGlobal.setImporte("000000000000000000");
            registroGlobal.setTipoCuenta("01");
            registroGlobal.setSucursal(UtilString.rellenaCeros(datosGlobal.getNoSucursalGlobal(),4, 1));
            registroGlobal.setCuenta(UtilString.rellenaCeros(datosGlobal.getNoCuentaGlobal(), 20, 1));
            registroGlobal.setFiller(UtilString.rellenaEspacios("", 20, 2));
            
            RegistroGloballayoutB9Document myDocG = RegistroGloballayoutB9Document.Factory.parse(xmlRegistroGlobal.xmlText());
            validationErrors = new ArrayList();
            validationOptions.setErrorListener(validationErrors);
            isValid = myDocG.validate(validationOptions);
            if (isValid == false) {
                Iterator iter = validationErrors.iterator();
                while (iter.hasNext()) {
                    mensajesError.append("Linea: "+numeroLinea+" >> "+((XmlValidationError) iter.next()).getMessage() + "\n");
                }
                error.setError(true);
            }else{
                formatoB9.setRecGlobal(datosGlobal);
            }
            
            // The detail mapping is read twice: first to fix the row range, then once per row to
            // fetch every field.
            reader = new BufferedReader(new StringReader(datosDetalle));
            String[] rangoDetalle = null;
            String[] columnaDetalle = null;
            int rangoIniGeneral = 0;
            int rangoIniFinal = 0;
            int rangoColumna = 0;

            // Each detail line is "name,firstRow-lastRow,column". Only the last line read decides
            // the row range and column; with 2 leading lines and range "1-10" the loop runs from
            // index 2 to 11.
            while ((linea=reader.readLine())!=null) {
                String[] campo = linea.split(",");  
                String[] range = campo[1].split("-");
                rangoDetalle = range;
                String[] col =  campo[2].split(",");
                columnaDetalle = col;
                rangoIniGeneral = parametros.getLineasIniciales() + Integer.parseInt(rangoDetalle[0]);
                rangoIniFinal = parametros.getLineasIniciales() + Integer.parseInt(rangoDetalle[1]);
                rangoColumna = Integer.parseInt(columnaDetalle[0]);
            }
            numeroLinea =1;
            // With an empty datosDetalle both bounds stay 0, so the loop still runs once with i at
            // -1 and builds a detail record from defaults alone.
            for (int i = rangoIniGeneral-1; i < rangoIniFinal; i++){
                RegistroDetallelayoutB9Document xmlRegistroDetalle = null;
                xmlRegistroDetalle = RegistroDetallelayoutB9Document.Factory.newInstance();
                RegistroDetallelayoutB9Document.RegistroDetallelayoutB9 layoutRegistroDetalleB9 = null;
                layoutRegistroDetalleB9 = xmlRegistroDetalle.addNewRegistroDetallelayoutB9();
                reader = new BufferedReader(new StringReader(datosDetalle));
                // A fresh value object per row; a field stays null only when its name is missing
                // from the mapping, since an empty cell is stored as an empty string.
                regDetalleB = new RegistroDetalleB9();
                while ((linea=reader.readLine())!=null) {
                    String[] campo = linea.split(",");  
                    String[] range = campo[1].split("-");
                    rangoDetalle = range;
                    String[] col =  campo[2].split(",");
                    columnaDetalle = col;
                    String dataCeldaDetalle=null;
                    // With 2 leading lines and a last range of 1-10, rangoIniGeneral is 3; in the
                    // pass with i at 4, a field whose own range starts at 5 reads row 5 + 4 - 3 +
                    // 1 = 7, and one starting at 1 reads row 3.
                    try{
                        // Every pass reads the row of the current pass, counted from the first row
                        // of each range.
                        dataCeldaDetalle = this.getValorFilaColumna(String.valueOf(Integer.parseInt(rangoDetalle[0]) + i - rangoIniGeneral + 1),columnaDetalle[0]);
                        if(dataCeldaDetalle == null){
                            dataCeldaDetalle="";
                        }

                        if (campo[0].equals("Importe")){
                            // Dots are removed, so a cell such as 123.45 becomes 12345; how the
                            // digits are read back depends on hasDecimal below.
                            String importe= dataCeldaDetalle.replace(".", "");
                            regDetalleB.setImporteDetalle(importe);
                        }
                        if (campo[0].equals("Beneficiario")){
                            regDetalleB.setBeneficiarioDetalle(dataCeldaDetalle);
                        }
                        if (campo[0].equals("Tipo Operacion")){
                            regDetalleB.setTipoOperacionDetalle(dataCeldaDetalle);
                        }
                        if (campo[0].equals("Referencia")){
                            regDetalleB.setReferenciaDetalle(dataCeldaDetalle);
                        }
                        if (campo[0].equals("Fecha Caducidad")){
                            regDetalleB.setFechaCaducidadDetalle(dataCeldaDetalle);
                        }

                    }catch (StringIndexOutOfBoundsException se){
                        // This message uses the pass index i rather than a file row, and the early
                        // return again leaves the layout off the response.
                        error.setError(true);
                        error.setMensaje("Linea "+i+" incompleta faltan datos "+se.getMessage());
                        respuestaXml.setErrorValida(error);
                        return respuestaXml;
                    }
                }
                try{
                    noNamespace.RegistroDetalleB9 registroDetalle = null;
                    registroDetalle = layoutRegistroDetalleB9.addNewRegistroDetalleB9();

                    registroDetalle.setTipoRegistroDetalle("3");
                    registroDetalle.setTipoOperacionDetalle("07");
                    // The detail operation type is fixed at 07 in both the XML and the value
                    // object, replacing any Tipo Operacion cell read above.
                    regDetalleB.setTipoOperacionDetalle("07");
                    registroDetalle.setSucursal("0870");
                    registroDetalle.setTipoOperacion("01");
                    // The emitter comes from the control data, either the caller's value or the
                    // cell passed through rellenaCeros at width 20, and is fitted to 16 for the
                    // detail record.
                    registroDetalle.setEmisor(UtilString.rellenaEspacios(datosControl.getEmisor(), 16, 2));
                    regDetalleB.setEmisorDetalle(datosControl.getEmisor());
                    // Null only when the mapping has no Importe line; the XML then gets
                    // rellenaCeros of 0 at width 17 plus .00, and the value object holds 0.0.
                    if (regDetalleB.getImporteDetalle() == null){
                        registroDetalle.setImporte(UtilString.rellenaCeros("0", 17, 1)+".00");
                        regDetalleB.setImporteDetalle("0.0");
                    }else{
                        if(hasDecimal){
                            // With cents the last two digits are split off: "12345" becomes
                            // "123.45", then it is zero-padded to 18 characters. A string shorter
                            // than three characters is first padded with zeros.
                            regDetalleB.setImporteDetalle(UtilString.rellenaCeros(regDetalleB.getImporteDetalle(), 3, 1));
                            regDetalleB.setImporteDetalle(UtilString.rellenaCeros(regDetalleB.getImporteDetalle().substring(0,regDetalleB.getImporteDetalle().length()-2)+"."+regDetalleB.getImporteDetalle().substring(regDetalleB.getImporteDetalle().length()-2,regDetalleB.getImporteDetalle().length()),18 , 1));
                            // The XML amount is fitted to width 20, while the value object keeps
                            // the width-18 form built above.
                            registroDetalle.setImporte(UtilString.rellenaCeros(regDetalleB.getImporteDetalle(), 20, 1));
                        }else{
                            // Whole digits get a ".00" suffix.
                            registroDetalle.setImporte(UtilString.rellenaCeros(regDetalleB.getImporteDetalle(), 17, 1)+".00");
                            // Here the XML gets the digits at width 17 followed by .00, and the
                            // value object gets digits and .00 together fitted to width 18; for
                            // 500 both carry 500.00 at the end.
                            regDetalleB.setImporteDetalle(UtilString.rellenaCeros(regDetalleB.getImporteDetalle()+".00", 18, 1));
                        }
                    }
                    registroDetalle.setFillerUno(UtilString.rellenaEspacios("", 34, 2));
                    // Beneficiary, reference and expiry date follow one pattern: with no mapping
                    // line the XML field is all blanks or zeros and the value object holds an
                    // empty string; otherwise the cell is fitted to 55 or 20, and the date is
                    // passed as read.
                    if (regDetalleB.getBeneficiarioDetalle() == null){
                        registroDetalle.setBeneficiario(UtilString.rellenaEspacios("", 55, 2));
                        regDetalleB.setBeneficiarioDetalle("");
                    }else
                        registroDetalle.setBeneficiario(UtilString.rellenaEspacios(regDetalleB.getBeneficiarioDetalle(), 55, 2));
                    registroDetalle.setFillerDos(UtilString.rellenaEspacios("", 40, 2));
                    registroDetalle.setBanco("0002");
                    registroDetalle.setFillerTres(UtilString.rellenaEspacios("", 6, 2));
                    registroDetalle.setMoneda("001");
                    // This replaces the 01 set a few lines above, so the record's TipoOperacion
                    // ends as 1.
                    registroDetalle.setTipoOperacion("1");
                    if (regDetalleB.getReferenciaDetalle() == null){
                        registroDetalle.setReferencia(UtilString.rellenaEspacios("", 20, 2));
                        regDetalleB.setReferenciaDetalle("");
                    }else{
                        registroDetalle.setReferencia(UtilString.rellenaEspacios(regDetalleB.getReferenciaDetalle(), 20, 2));
                    }
                    registroDetalle.setExclusivoBanamexUno(UtilString.rellenaEspacios("1", 10, 2));
                    registroDetalle.setExclusivoBanamexDos(UtilString.rellenaEspacios("2", 10, 2));
                    if (regDetalleB.getFechaCaducidadDetalle() == null){
                        registroDetalle.setFechaCaducidad(UtilString.rellenaCeros("0",8,1));
                        regDetalleB.setFechaCaducidadDetalle("");
                    }else{
                        registroDetalle.setFechaCaducidad(regDetalleB.getFechaCaducidadDetalle());
                    }
                    registroDetalle.setFillerCuatro(UtilString.rellenaEspacios("", 13, 2));
                    registroDetalle.setCerosUno(UtilString.rellenaCeros("0", 12, 1));
                    registroDetalle.setStatus("99");
                    registroDetalle.setFillerCinco(UtilString.rellenaEspacios("", 31, 2));
                    registroDetalle.setCerosDos(UtilString.rellenaCeros("0", 4, 1));

                    
                    // Each detail row is validated on its own; a valid row's value object joins
                    // registrosDetalleB, and an invalid one only adds messages labelled with the
                    // pass index i.
                    RegistroDetallelayoutB9Document myDocDet = RegistroDetallelayoutB9Document.Factory.parse(xmlRegistroDetalle.xmlText());
                    validationErrors = new ArrayList();
                    validationOptions.setErrorListener(validationErrors);
                    isValid = myDocDet.validate(validationOptions);
                    if (isValid == false) {
                        Iterator iter = validationErrors.iterator();
                        while (iter.hasNext()) {
                            mensajesError.append("Linea: "+i+" >> "+((XmlValidationError) iter.next()).getMessage() + "\n");
                        }
                        error.setError(true);
                    }else{
                        registrosDetalleB.add(regDetalleB);
                    }


                }catch(XmlException xmle){
                    // A parse failure affects only this row; the loop goes on with the next.
                    error.setError(true);
                    mensajesError.append("Error con el archivo xml Registro Global ");
                }
            }
            // The list is attached only when every row pass finishes without an exception escaping
            // to the outer catch.
            formatoB9.setRegistrosDetalle(registrosDetalleB);
        }catch(Exception xmle){
           // Reached by any other exception from the block, including NumberFormatException or
           // ArrayIndexOutOfBoundsException from a malformed mapping line; the message is added
           // and the method still returns the partly filled layout.
           error.setError(true);
           mensajesError.append("Error con el archivo xml Registro Control ");
        }



        // On this path the response always carries the accumulated messages and the layout,
        // whether or not error was flagged, so callers must check the error object before using
        // the layout.
        error.setMensaje(mensajesError.toString());
        respuestaXml.setErrorValida(error);
        respuestaXml.setLayoutB9(formatoB9);

        return respuestaXml;
    }
    
    /**
     * Takes a 1-based row and column as strings and returns the raw cell text, or null when no
     * such cell exists. Each call rebuilds the full map from the file, so repeated lookups reread
     * it every time.
     */
    public String getValorFilaColumna(String intY,String intX){               
        HashMap map = setMap();
        String valor= null;
        // Row 1, column 2 becomes key 0,1, matching the keys built by setMap; a non-numeric
        // argument throws NumberFormatException to the caller.
        int y= Integer.parseInt(intY)-1;
        int x= Integer.parseInt(intX)-1;
        
        
        // An empty map, from a missing or empty file, only prints the stack trace of a locally
        // created exception; the method still returns null, which callers treat as an empty cell.
        if (map.size() > 0){
            
            if(map.containsKey(String.valueOf(y)+","+String.valueOf(x))){            
                valor= (String) map.get(String.valueOf(y)+","+String.valueOf(x));                
            }
        }else{
            try{
                throw new Exception("El Map no contiene datos");
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return valor;
    }

    /**
     * Every cell of the input file is keyed by 0-based row and column. Splitting on commas keeps
     * empty cells but does not handle quotes.
     */
    public HashMap setMap(){
        String[] datos=null;
        // A new map is built on every call, so no cell data is kept between lookups.
        Map map = new HashMap();
        String fName = parametros.getFile();
        String thisLine = null;
        FileInputStream fis = null;
        // When the file is missing, a stack trace is printed and the map comes back empty.
        try{fis= new FileInputStream(fName); } catch (FileNotFoundException e) {e.printStackTrace(); return (HashMap)map;}
        // DataInputStream.readLine turns each byte into one character with no charset decoding.
        DataInputStream myInput = new DataInputStream(fis);
        try{
        int fila=0;
        while ((thisLine = myInput.readLine()) != null) {
            // The limit -1 keeps trailing empty cells: a,,b, gives four cells, a, empty, b and
            // empty, at columns 0 to 3.
            datos= thisLine.split(",", -1);
            if(thisLine.length() > 0){
               // The for loop takes every cell of the line at once.
               for(int columna=0 ; columna<datos.length ;columna++){
                // row and column are separated so keys such as 1,11 and 11,1 stay distinct
                map.put(String.valueOf(fila)+","+String.valueOf(columna), datos[columna]);
               }
               // The row counter advances only for non-empty lines, so blank lines are
               // skipped and do not shift row numbers.
               fila++;
            }
            
        }
        }catch (IOException e) {
        e.printStackTrace();
        }finally{
            // Closing the DataInputStream also closes the FileInputStream beneath it.
            if (fis != null){
                try{
                    myInput.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
        
        // A read error partway leaves the rows already read in the returned map.
        return (HashMap) map;
    }
    
      /**
       * Opens a CsvReader with a comma delimiter on the named file, stores it in csvReader and
       * returns it. If opening fails with an IOException, the trace is printed and the field's
       * earlier value is returned, which is null on a new instance.
       */
      public CsvReader leeArchivo(String archivo){
        try{
            try{
                csvReader = new CsvReader(archivo,',');
            }catch (IOException e){
                e.printStackTrace();
            }
        }catch (StringIndexOutOfBoundsException se){
            // A StringIndexOutOfBoundsException shows a modal dialog, which needs a display, and
            // the method then returns the field as well.
            JOptionPane.showMessageDialog(null,"El archivo no es de formato Banamex");
        }
        return csvReader;
    
    
    } 
    
    
}
