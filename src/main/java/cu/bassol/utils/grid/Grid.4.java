package cu.bassol.utils.grid;

import cu.bassol.io.formatos.FormatoD15;
import cu.bassol.io.formatos.GuardaFormatoB9;
import cu.bassol.io.formatos.GuardaFormatoC;
import cu.bassol.io.formatos.GuardaFormatoC4;
import cu.bassol.io.formatos.GuardaFormatoDomiciliacion;
import cu.bassol.io.formatos.GuardaFormatoTarjeta;
import cu.bassol.model.domiciliacion.Domiciliacion;
import cu.bassol.model.domiciliacion.EncabezadoDomiciliacion;
import cu.bassol.model.nomina.BaseFormatoC;
import cu.bassol.model.nomina.NominaBanamexD15;
import cu.bassol.model.nomina.RegistroDetalle;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistroTotal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.nomina.RegistrodeControlD15;
import cu.bassol.model.opreferenciadas.DatosGenerales;
import cu.bassol.model.opreferenciadas.OperacionesReferenciadasVO;
import cu.bassol.utils.ArchivosIO;
import cu.bassol.vista.tarjetas.general.GuardarArchivo;
import java.awt.event.ActionEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/**
 * Editing window for the rows of one output file. tipoLayout picks the format, and the header
 * objects below carry the values for the file being built until a successful save replaces them.
 */
public class Grid extends javax.swing.JFrame implements TableModelListener, WindowListener {
    
    DefaultTableModel model;
    /**
     * Holds the last cell read while copying the table. It belongs to the instance rather than to
     * the copy loop.
     */
    String values;
    /**
     * Selects the branch in jbtnProcesarActionPerformed: 0 cards, 1 D15 payroll, 2, 3, 4, 6 and 7
     * format C, 16 domiciliation, 17 referenced operations, 18 C4.
     */
    private int tipoLayout;
    /**
     * The chosen folder minus its last character, used only in the summary message.
     */
    private String ruta = null;
    /**
     * Control record for layouts 0, 2, 3, 4, 6 and 7. A new one replaces it after each successful
     * save in those layouts.
     */
    RegistrodeControl registroControl = new RegistrodeControl();
    /**
     * Global record for layouts 2 to 7, renewed together with registroControl.
     */
    RegistroGlobal registroGlobal = new RegistroGlobal();
    EncabezadoDomiciliacion encabezadoDomi = new EncabezadoDomiciliacion();
    RegistrodeControlD15 globalD15 = new RegistrodeControlD15();
    DatosGenerales opRefDatos = new DatosGenerales();
    public JTextField jtxtImporte;
    public JTextField jtxtNumeroRegistros;
    public JTable table;
    /**
     * The summary appends the extension to this name, so it is expected without one. It is cleared
     * after a successful save.
     */
    public JTextField archivo;
    /**
     * Folder for the output file. Its last character is trimmed for display in the summary.
     */
    public JTextField pathArchivo;
    
    /**
     * Turns the table rows into the file format chosen by tipoLayout and writes it to the folder
     * picked in the save dialog. Every branch follows the same steps: collect the data, check
     * whether the file exists, ask before overwriting, save, then on success show a summary and
     * clear the form. Any exception on the way, including a bad cast, a short row or an empty
     * path, ends in the generic error dialog at the bottom.
     */
    private void jbtnProcesarActionPerformed(ActionEvent evt) {
        //asigna datos a los registros
        BaseFormatoC data = null;
        RegistrodeControl recControl = null;
        RegistroGlobal recGlobal = null;
        RegistroDetalle recDetalle = null;
        RegistroTotal recTotal = null;
        //variables de restauracion
        RegistrodeControl recControlBack = null;
        RegistroGlobal recGlobalBack = null;
        //lista de registros detalle para ser procesada
        ArrayList records = new ArrayList<RegistroDetalle>();
        //arreglo de campos
        String[][] campos = null;
        GuardaFormatoC saveFormato = null;
        try {
            //obtiene el modelo de la tabla
            model = (DefaultTableModel) table.getModel();
            // obtiene el numero de renglones de la tabla
            int numeroRegistros = model.getRowCount();
            //obtiene el numero de columnas de la tabla
            int numeroColumnas = model.getColumnCount();
            boolean resp=false;
            if (numeroRegistros > 0) {
                // Allocated only when there are rows. Layouts 2, 3, 4, 6 and 7 fill it from the
                // table. The others pass it to their getData methods with every cell still null.
                campos = new String[numeroRegistros][numeroColumnas];
            // layout 16: domiciliacion
            if (16 == tipoLayout) {
                // Layout 16 fills in the file name before the dialog opens, so the dialog starts
                // from the generated domiciliation name.
                archivo.setText(getNombreArchivoDomiciliacion());
            }
            // The switch reads archivo and pathArchivo after this call, so whatever the dialog
            // leaves in them decides the file name and folder. The dialog opens for every layout,
            // even those the switch ignores.
            GuardarArchivo dlg = new GuardarArchivo(new javax.swing.JFrame(), true, new Object(), archivo,pathArchivo);
            dlg.setVisible(true);
            switch (tipoLayout) {
                case 0:
                    //procesa formato de Tarjetas
                    if (archivo.getText() != null && archivo.getText().length() > 0) {
                        List recTarjetas = this.getDataTarjetas(table, campos);
                        boolean existe=ArchivosIO.ifExistFile(archivo.getText(), tipoLayout, pathArchivo.getText());
                        if(!existe){                        
                        GuardaFormatoTarjeta save = new GuardaFormatoTarjeta(recTarjetas, registroControl, archivo.getText(),pathArchivo.getText());
                        resp = save.guardarFormatoBanamex(0, 0);
                        ruta = pathArchivo.getText();
                        // Drops the last character of the chosen folder for the summary, e.g.
                        // "C:\datos\" is shown as "C:\datos". An empty path makes substring throw
                        // after the file has already been saved, so the user sees the generic
                        // error instead of the summary.
                        ruta=ruta.substring(0, ruta.length()-1);
                        //se limpian los datos para ser recolectados la recoleccion
                        campos = null;
                        records=null;
                        data=null;
                        // The summary always names a .txt file. Only domiciliation, layout 16,
                        // shows .dom.
                        String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                        if (resp) {
                            JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                            this.borrarFilas();
                            // validAfterSave is passed archivo's text, so it must run before that
                            // field is cleared on the next line.
                            this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                            archivo.setText("");
                            jtxtImporte.setText("0");
                            jtxtNumeroRegistros.setText("0");
                            // A fresh control record keeps this file's header values out of the
                            // next file built in the same window.
                            registroControl = new RegistrodeControl();
                        } else {
                            JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);

                        }
                        }else{
                            // Everything in this branch repeats the save block above. A change to
                            // one must be made in both.
                            int status=JOptionPane.showConfirmDialog(this,"Ya existe el archivo, Deseas sobre escribirlo?","",JOptionPane.YES_NO_OPTION);
                        // 0 is JOptionPane.YES_OPTION. Choosing No or closing the dialog both lead
                        // to the retry notice, and nothing is written.
                        if(status==0){
                            GuardaFormatoTarjeta save = new GuardaFormatoTarjeta(recTarjetas, registroControl, archivo.getText(),pathArchivo.getText());
                        resp = save.guardarFormatoBanamex(0, 0);
                        ruta = pathArchivo.getText();
                        ruta=ruta.substring(0, ruta.length()-1);
                        //se limpian los datos para ser recolectados la recoleccion
                        campos = null;
                        records=null;
                        data=null;
                        String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                        if (resp) {
                            JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                            this.borrarFilas();
                            this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                            archivo.setText("");
                            jtxtImporte.setText("0");
                            jtxtNumeroRegistros.setText("0");
                            registroControl = new RegistrodeControl();
                        } else {
                            JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);

                        }
                        }else{
                            JOptionPane.showMessageDialog(this, "Realiza de nuevo el Proceso \n", "Advertencia", JOptionPane.INFORMATION_MESSAGE);
                        }
                        }
                    }else{
                        System.out.println("No se eligio el nombre del Archivo");
                    }
                    break;
                case 1:
                    //procesa formato D15 para Nomina Banamex
                    if (archivo.getText() != null && archivo.getText().length() > 0) {
                        NominaBanamexD15 nomina = this.getDataNominaBanamex(table, campos);
                        boolean existe=ArchivosIO.ifExistFile(archivo.getText(), tipoLayout, pathArchivo.getText());
                        if(!existe){
                        FormatoD15 save = new FormatoD15(nomina, archivo.getText(),pathArchivo.getText());
                        resp = save.guardarFormatoBanamex(16, 0);
                        ruta = pathArchivo.getText();
                        ruta=ruta.substring(0, ruta.length()-1);
                        //se limpian los datos para ser recolectados la recoleccion
                        campos = null;
                        records=null;
                        data=null;
                        String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                        if (resp) {
                            JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                            // Layout 1 keeps its header in globalD15, so that is the object
                            // renewed after a successful save.
                            globalD15 = new RegistrodeControlD15();
                            this.borrarFilas();
                            this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                            archivo.setText("");
                            jtxtImporte.setText("0");
                            jtxtNumeroRegistros.setText("0");
                        } else {
                            JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                        }
                        }else{
                            int status=JOptionPane.showConfirmDialog(this,"Ya existe el archivo, Deseas sobre escribirlo?","",JOptionPane.YES_NO_OPTION);
                        if(status==0){
                            FormatoD15 save = new FormatoD15(nomina, archivo.getText(),pathArchivo.getText());
                        resp = save.guardarFormatoBanamex(16, 0);
                        ruta = pathArchivo.getText();
                        ruta=ruta.substring(0, ruta.length()-1);
                        //se limpian los datos para ser recolectados la recoleccion
                        campos = null;
                        records=null;
                        data=null;
                        String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                        if (resp) {
                            JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                            globalD15 = new RegistrodeControlD15();
                            this.borrarFilas();
                            this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                            archivo.setText("");
                            jtxtImporte.setText("0");
                            jtxtNumeroRegistros.setText("0");
                        } else {
                            JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                        }
                        }else{
                            JOptionPane.showMessageDialog(this, "Realiza de nuevo el Proceso \n", "Advertencia", JOptionPane.INFORMATION_MESSAGE);
                        }
                        }
                    }else{
                        System.out.println("No se eligio el nombre del Archivo");
                    }
                    break;
                case 2:
                case 4:
                case 6:
                    // With no file name, layouts 2, 4 and 6 do nothing and show nothing. Layouts
                    // 0, 1, 16, 17 and 18 print a console note instead.
                    if(archivo.getText()!=null && archivo.getText().length()>0){
                for (int i = 0; i < numeroRegistros; i++) {
                    //obtiene las columnas y los renglones
                    for (int j = 0; j < numeroColumnas; j++) {
                        // The cast assumes every cell holds a String. Any other cell type throws
                        // ClassCastException, caught below. Empty cells stay null in campos.
                        values = (String) model.getValueAt(i, j);
                        campos[i][j] = values;
                    }
                }
                //se toman el registro control y el global reales
                recControlBack = new RegistrodeControl();
                recGlobalBack = new RegistroGlobal();
                // recControl and recGlobal hold the objects already filled for this form, taken
                // before setInformacion receives the new empty pair. They are the same objects as
                // the fields, so the setters called on them below change registroControl and
                // registroGlobal too.
                recControl = registroControl;
                recGlobal = registroGlobal;
                //se reestablecen los objetos a vacios
                this.setInformacion(recControlBack, recGlobalBack);
                //registro total se resetea 
                recTotal = new RegistroTotal();
                // data is replaced on every pass, so only the object made for the last row reaches
                // the saver. It is never null after the loop, because this branch is only reached
                // with numeroRegistros of at least 1.
                for (int i = 0; i < numeroRegistros; i++) {
                    data = new BaseFormatoC();
                    recDetalle = new RegistroDetalle();
                    // These indexes need at least 9 table columns. With fewer, an
                    // ArrayIndexOutOfBoundsException is thrown and handled by the outer catch.
                    // Column 4 is never copied into the detail record.
                    recDetalle.setImporteAbono(campos[i][0]);
                    recDetalle.setTipoCuentaAbono(campos[i][1]);
                    recDetalle.setNoCuentaAbono(campos[i][2]);
                    recDetalle.setReferenciaAlfanumericaAbono(campos[i][3]);
                    recDetalle.setBeneficiarioAbono(campos[i][5]);
                    // Layouts 2, 4 and 6 always write empty instructions. Column 7 feeds the
                    // numeric reference instead.
                    recDetalle.setInstruccionesAbono(new String());
                    recDetalle.setClaveBancoAbono(campos[i][6]);
                    recDetalle.setReferenciaNumericaAbono(campos[i][7]);
                    recDetalle.setPlazoAbono(campos[i][8]);
                    // Runs after the row values are set, so any field it also sets ends up with
                    // its value rather than the table's.
                    this.asigaConstantesDetalleFormatoC(recDetalle);
                    records.add(recDetalle);
                }
                data.setRegistrosDetalle(records);
                // The control record is marked as type "1", layout version "C" and volume "0"
                // before asignaConstantesFormatoC runs with the same record.
                recControl.setTipoRegistroControl("1");
                recControl.setVersionLayoutControl("C");
                recControl.setVolumenControl("0");
                this.asignaConstantesFormatoC(recControl, recGlobal, recTotal, tipoLayout);
                data.setRecControl(recControl);
                data.setRecGlobal(recGlobal);
                data.setRecTotal(recTotal);
                boolean existe=ArchivosIO.ifExistFile(archivo.getText(), tipoLayout, pathArchivo.getText());
                //si no existe el archivo
                if(!existe){
                saveFormato = new GuardaFormatoC(data, archivo.getText(),pathArchivo.getText());
                resp = saveFormato.guardarFormatoBanamex(tipoLayout, 0);
                ruta = pathArchivo.getText();
                 ruta=ruta.substring(0, ruta.length()-1);
                //se limpian los datos para ser recolectados la recoleccion
                campos = null;
                records=null;
                data=null;
                //construye el mensaje
                String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                // muestra el resultado del archivo
                if (resp) {
                    JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                    this.borrarFilas();
                    /*Borra la información que aparece en los campos de texto*/
                    archivo.setText("");
                    jtxtImporte.setText("0");
                    jtxtNumeroRegistros.setText("0");
                    // Layouts 2 to 7 use both registroControl and registroGlobal, so both are
                    // renewed.
                    registroControl = new RegistrodeControl();
                    registroGlobal = new RegistroGlobal();
                }else {
                    JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                }
                }//si el archivo ya existe
                else{
                    //pregunta si desea recosntruir archivo el usuario
                    int status=JOptionPane.showConfirmDialog(this,"Ya existe el archivo, Deseas sobre escribirlo?","",JOptionPane.YES_NO_OPTION);
                    //si es si, se reconstruye el archivo
                    if(status==0){
                        saveFormato = new GuardaFormatoC(data, archivo.getText(),pathArchivo.getText());
                        resp = saveFormato.guardarFormatoBanamex(tipoLayout, 0);
                ruta = pathArchivo.getText();
                 ruta=ruta.substring(0, ruta.length()-1);
                //se limpian los datos para ser recolectados la recoleccion
                campos = null;
                records=null;
                data=null;
                //construye el mensaje
                String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                // muestra el resultado del archivo
                if (resp) {
                    JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                    this.borrarFilas();
                    /*Borra la información que aparece en los campos de texto*/
                    archivo.setText("");
                    jtxtImporte.setText("0");
                    jtxtNumeroRegistros.setText("0");
                    registroControl = new RegistrodeControl();
                    registroGlobal = new RegistroGlobal();
                }else {
                    JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                }
                    }else{//si dice no, se realiza el proceso nuevamente
                        JOptionPane.showMessageDialog(this, "Realiza de nuevo el Proceso \n", "Advertencia", JOptionPane.INFORMATION_MESSAGE);
                    }
                
                    
                }
                    }
                    break;
                case 3:
                case 7:
                    if (archivo.getText() != null && archivo.getText().length() > 0) {
                        recControlBack = new RegistrodeControl();
                        recGlobalBack = new RegistroGlobal();
                        recControl = registroControl;
                        recGlobal = registroGlobal;
                        this.setInformacion(recControlBack, recGlobalBack);
                        recTotal = new RegistroTotal();
                        //obtiene las columnas y los renglones
                        for (int i = 0; i < numeroRegistros; i++) {
                            for (int j = 0; j < numeroColumnas; j++) {
                                values = (String) model.getValueAt(i, j);
                                campos[i][j] = values;
                            }
                        }
                        // This loop matches the one for layouts 2, 4 and 6, except that columns 6
                        // and 7 feed the TEF description and the instructions. So at least 8
                        // columns are needed, and column 4 is again not read.
                        for (int i = 0; i < numeroRegistros; i++) {
                            data = new BaseFormatoC();
                            recDetalle = new RegistroDetalle();
                            recDetalle.setImporteAbono(campos[i][0]);
                            recDetalle.setTipoCuentaAbono(campos[i][1]);
                            recDetalle.setNoCuentaAbono(campos[i][2]);
                            recDetalle.setReferenciaAlfanumericaAbono(campos[i][3]);
                            recDetalle.setBeneficiarioAbono(campos[i][5]);
                            recDetalle.setDescripcionTefAbono(campos[i][6]);
                            recDetalle.setInstruccionesAbono(campos[i][7]);
                            //agrega constantes al registro de detalle
                            recDetalle.setClaveBancoAbono("     ");

                            recDetalle.setReferenciaNumericaAbono("       ");
                            recDetalle.setPlazoAbono("  ");
                            this.asigaConstantesDetalleFormatoC(recDetalle);
                            records.add(recDetalle);
                        }
                        data.setRegistrosDetalle(records);
                        recControl.setTipoRegistroControl("1");
                        recControl.setVersionLayoutControl("C");
                        recControl.setVolumenControl("0");
                        this.asignaConstantesFormatoC(recControl, recGlobal, recTotal, tipoLayout);
                        data.setRecControl(recControl);
                        data.setRecGlobal(recGlobal);
                        data.setRecTotal(recTotal);
                        boolean existe=ArchivosIO.ifExistFile(archivo.getText(), tipoLayout, pathArchivo.getText());
                        if(!existe){
                            saveFormato = new GuardaFormatoC(data, archivo.getText(),pathArchivo.getText());
                            resp = saveFormato.guardarFormatoBanamex(tipoLayout, 0);
                            ruta = pathArchivo.getText();
                             ruta=ruta.substring(0, ruta.length()-1);
                            //se limpian los datos para ser recolectados la recoleccion
                            campos = null;
                            records=null;
                            data=null;
                            //construye el mensaje
                            String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                            // muestra el resultado del archivo
                            if (resp) {
                                JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                this.borrarFilas();
                                this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                                /*Borra la información que aparece en los campos de texto*/
                                archivo.setText("");
                                jtxtImporte.setText("0");
                                jtxtNumeroRegistros.setText("0");
                                registroControl = new RegistrodeControl();
                                registroGlobal = new RegistroGlobal();
                            } else {
                                JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                            }
                        }else{
                            int status=JOptionPane.showConfirmDialog(this,"Ya existe el archivo, Deseas sobre escribirlo?","",JOptionPane.YES_NO_OPTION);
                            if(status==0){
                                saveFormato = new GuardaFormatoC(data, archivo.getText(),pathArchivo.getText());
                                resp = saveFormato.guardarFormatoBanamex(tipoLayout, 0);
                                ruta = pathArchivo.getText();
                                 ruta=ruta.substring(0, ruta.length()-1);
                                //se limpian los datos para ser recolectados la recoleccion
                                campos = null;
                                records=null;
                                data=null;
                                //construye el mensaje
                                String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                                // muestra el resultado del archivo
                                if (resp) {
                                    JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                    this.borrarFilas();
                                    this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                                    /*Borra la información que aparece en los campos de texto*/
                                    archivo.setText("");
                                    jtxtImporte.setText("0");
                                    jtxtNumeroRegistros.setText("0");
                                    registroControl = new RegistrodeControl();
                                    registroGlobal = new RegistroGlobal();
                                } else {
                                    JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                                }
                            }else{
                                JOptionPane.showMessageDialog(this, "Realiza de nuevo el Proceso \n", "Advertencia", JOptionPane.INFORMATION_MESSAGE);
                            }
                        }
                    }
                    break;
                case 16:
                    //procesa formato de Domiciliacion
                    if (archivo.getText() != null && archivo.getText().length() > 0) {
                        Domiciliacion domi=this.getDataDomiciliacion(table, campos);
                        boolean existe=ArchivosIO.ifExistFile(archivo.getText(), tipoLayout, pathArchivo.getText());
                        if(!existe){
                            GuardaFormatoDomiciliacion save = new GuardaFormatoDomiciliacion(domi, archivo.getText(),pathArchivo.getText());
                            resp = save.guardarFormatoBanamex(16, 0);
                            ruta = pathArchivo.getText();
                             ruta=ruta.substring(0, ruta.length()-1);
                            //se limpian los datos para ser recolectados la recoleccion
                            campos = null;
                            records=null;
                            data=null;
                            String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".dom" + "\n" + "Guardado en  " + ruta;
                            if (resp) {
                                JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                // Domiciliation keeps its header in encabezadoDomi, which is
                                // renewed only after a successful save.
                                encabezadoDomi = new EncabezadoDomiciliacion();
                                this.borrarFilas();
                                this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                                archivo.setText("");
                                jtxtImporte.setText("0");
                                jtxtNumeroRegistros.setText("0");
                            } else {
                                JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                            }
                        }else{
                            int status=JOptionPane.showConfirmDialog(this,"Ya existe el archivo, Deseas sobre escribirlo?","",JOptionPane.YES_NO_OPTION);
                            if(status==0){
                                GuardaFormatoDomiciliacion save = new GuardaFormatoDomiciliacion(domi, archivo.getText(),pathArchivo.getText());
                                resp = save.guardarFormatoBanamex(16, 0);
                                ruta = pathArchivo.getText();
                                 ruta=ruta.substring(0, ruta.length()-1);
                                //se limpian los datos para ser recolectados la recoleccion
                                campos = null;
                                records=null;
                                data=null;
                                String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".dom" + "\n" + "Guardado en  " + ruta;
                                if (resp) {
                                    JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                    encabezadoDomi = new EncabezadoDomiciliacion();
                                    this.borrarFilas();
                                    this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                                    archivo.setText("");
                                    jtxtImporte.setText("0");
                                    jtxtNumeroRegistros.setText("0");
                                } else {
                                    JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                                }
                            }else{
                                JOptionPane.showMessageDialog(this, "Realiza de nuevo el Proceso \n", "Advertencia", JOptionPane.INFORMATION_MESSAGE);
                            }
                        }
                    }
                    else{
                        System.out.println("No se eligio el nombre del Archivo");
                    }
                   break;
                   
                case 17:
                    // se procesa el formato operaciones referenciadas
                    if (archivo.getText() != null && archivo.getText().length() > 0) {
                        OperacionesReferenciadasVO opB9=this.getDataReferenciadas(table, campos);
                         boolean existe=ArchivosIO.ifExistFile(archivo.getText(), tipoLayout, pathArchivo.getText());
                         if(!existe){
                            GuardaFormatoB9 save = new GuardaFormatoB9(opB9, archivo.getText(),pathArchivo.getText());
                            resp = save.guardarFormatoBanamex(17, 0);
                             ruta = pathArchivo.getText();
                             ruta=ruta.substring(0, ruta.length()-1);
                            //se limpian los datos para ser recolectados la recoleccion
                            campos = null;
                            records=null;
                            data=null;
                            String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                            if (resp) {
                                JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                // Layout 17 keeps its general data in opRefDatos, renewed only
                                // after a successful save.
                                opRefDatos = new DatosGenerales();
                                this.borrarFilas();
                                this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                                archivo.setText("");
                                jtxtImporte.setText("0");
                                jtxtNumeroRegistros.setText("0");
                            } else {
                                JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                            }
                         }else{
                             int status=JOptionPane.showConfirmDialog(this,"Ya existe el archivo, Deseas sobre escribirlo?","",JOptionPane.YES_NO_OPTION);
                             if(status==0){
                                 GuardaFormatoB9 save = new GuardaFormatoB9(opB9, archivo.getText(),pathArchivo.getText());
                            resp = save.guardarFormatoBanamex(17, 0);
                             ruta = pathArchivo.getText();
                             ruta=ruta.substring(0, ruta.length()-1);
                            //se limpian los datos para ser recolectados la recoleccion
                            campos = null;
                            records=null;
                            data=null;
                            String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                            if (resp) {
                                JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                opRefDatos = new DatosGenerales();
                                this.borrarFilas();
                                this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                                archivo.setText("");
                                jtxtImporte.setText("0");
                                jtxtNumeroRegistros.setText("0");
                            } else {
                                JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                            }
                             }else{
                                 JOptionPane.showMessageDialog(this, "Realiza de nuevo el Proceso \n", "Advertencia", JOptionPane.INFORMATION_MESSAGE);
                             }
                         }
                    }
                    else{
                        System.out.println("No se eligio el nombre del Archivo");
                    }
                   break;
                   
                case 18:
                   if (archivo.getText() != null && archivo.getText().length() > 0) {
                        BaseFormatoC opC4=this.getTefCobros(table, campos);
                        boolean existe=ArchivosIO.ifExistFile(archivo.getText(), tipoLayout, pathArchivo.getText());
                        if(!existe){
                            GuardaFormatoC4 save = new GuardaFormatoC4(opC4, archivo.getText(),pathArchivo.getText());
                            resp = save.guardarFormatoBanamex(18, 0);
                            ruta = pathArchivo.getText();
                             ruta=ruta.substring(0, ruta.length()-1);
                            //se limpian los datos para ser recolectados la recoleccion
                            campos = null;
                            records=null;
                            data=null;
                            String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                            if (resp) {
                                JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                recControl = new RegistrodeControl();
                                recGlobal = new RegistroGlobal();
                                this.borrarFilas();
                                this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                                archivo.setText("");
                                jtxtImporte.setText("0");
                                jtxtNumeroRegistros.setText("0");
                            } else {
                                JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                            }
                        }
                        else{
                            int status=JOptionPane.showConfirmDialog(this,"Ya existe el archivo, Deseas sobre escribirlo?","",JOptionPane.YES_NO_OPTION);
                             if(status==0){
                                 GuardaFormatoC4 save = new GuardaFormatoC4(opC4, archivo.getText(),pathArchivo.getText());
                            resp = save.guardarFormatoBanamex(18, 0);
                            ruta = pathArchivo.getText();
                             ruta=ruta.substring(0, ruta.length()-1);
                            //se limpian los datos para ser recolectados la recoleccion
                            campos = null;
                            records=null;
                            data=null;
                            String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                            if (resp) {
                                JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                recControl = new RegistrodeControl();
                                recGlobal = new RegistroGlobal();
                                this.borrarFilas();
                                this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                                archivo.setText("");
                                jtxtImporte.setText("0");
                                jtxtNumeroRegistros.setText("0");
                            } else {
                                JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                            }
                             }else{
                                 JOptionPane.showMessageDialog(this, "Realiza de nuevo el Proceso \n", "Advertencia", JOptionPane.INFORMATION_MESSAGE);
                             }
                        }
                    }
                    else{
                        System.out.println("No se eligio el nombre del Archivo");
                    }
                   break;
                // Layouts without a case here, such as 5 or 8 to 15, produce no file and no
                // message, although the save dialog has already been shown.
                default:
                    break;
                
                
            }
            // limpia los campos para volver a inicializarlos
            campos = null;       
       
                    } else {
                // Runs when the table is empty. No dialog opens and nothing is written.
                JOptionPane.showMessageDialog(this, "No existen registros que procesar\n", "Error",JOptionPane.ERROR_MESSAGE);
                campos = null;

            }
        } catch (Exception ex) {
            // Also reached when a step fails after a file was written, so this message does not
            // mean nothing was saved.
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "Sucedio un error de Sistema reinicie e intente de nuevo\n", "Error", JOptionPane.ERROR_MESSAGE);            
        }
    }
}
