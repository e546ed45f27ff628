/*
 * Collects whichever general header values are missing (client number, registration date, file
 * sequence), shows only those inputs, validates them and writes them into an EncabezadoTarjeta.
 * The constructor and Procesa both hide every input through capturaVisible, then re-show the ones
 * named in the datosGenerales set and record those names in datosValida. Guardar checks only the
 * names in datosValida, copies the visible inputs into the header, removes the three names from
 * the set, re-enables the parent frame and disposes. Salir re-enables the parent and closes
 * without touching the header or the set, which is the caller's own Set object held by reference.
 */
package cu.bassol.vista.convertir;

import cu.bassol.model.tarjetas.EncabezadoTarjeta;
import cu.bassol.utils.FixedLengthTextField;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.ValidaForma;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

/**
 * Window for one round of entering missing header data; the caller passes in the missing-field
 * names, the header to fill and the parent frame to re-enable when it closes.
 */
public class ConvierteDatosGeneralesTar extends javax.swing.JFrame {

    /**
     * Header that receives the typed values, and only after a Guardar with no validation errors.
     */
    private EncabezadoTarjeta registroTarjeta;
    /**
     * Names of missing fields, matched by exact string; any other string in the set is ignored by
     * every loop here.
     */
    private Set datosGenerales;
    /**
     * Names to validate on Guardar, in set iteration order; because it is filled from a Set, each
     * name appears at most once per fill.
     */
    private List datosValida = new ArrayList();
    /**
     * Parent window; both closing paths call setEnabled(true) on it.
     */
    private JFrame frame;

    public ConvierteDatosGeneralesTar(Set datosGenerales, EncabezadoTarjeta registroTarjeta, JFrame frame) {
        this.registroTarjeta = registroTarjeta;
        this.frame = frame;
        // The components are null until initComponents runs, so it must precede capturaVisible and
        // the setText calls below.
        initComponents();

        // Starts with every input hidden, so that the loop below leaves visible only the missing
        // fields.
        capturaVisible(false);

        this.datosGenerales = datosGenerales;
        Iterator it = datosGenerales.iterator();
        String faltantesGeneral = "";
        jtxtNumeroCliente.setText("");
        jtxtFechaPagoAnno.setText("");
        jtxtFechaPagoMes.setText("");
        jtxtFechaPagoDia.setText("");
        jtxtSecuencial.setText("");

        //Muestra solo los campos de los datos generales faltantes
        while (it.hasNext()) {
            // The cast expects every element to be a String; any other element type throws
            // ClassCastException here.
            faltantesGeneral = (String) it.next();

            // The three checks are independent ifs. Example: the set {"Fecha de Alta"} shows the
            // date label, both separators and the three two-character inputs, and leaves
            // datosValida as ["Fecha de Alta"].
            if (faltantesGeneral.equals("Número de Cliente")) {
                datosValida.add("Número de Cliente");
                jlblNumeroCliente.setVisible(true);
                jtxtNumeroCliente.setVisible(true);
            }
            if (faltantesGeneral.equals("Fecha de Alta")) {
                datosValida.add("Fecha de Alta");
                jlblFechaPago.setVisible(true);
                jtxtFechaPagoAnno.setVisible(true);
                jlblFechaSep1.setVisible(true);
                jtxtFechaPagoMes.setVisible(true);
                jlblFechaSep2.setVisible(true);
                jtxtFechaPagoDia.setVisible(true);
            }

            if (faltantesGeneral.equals("Secuencial del Archivo")) {
                datosValida.add("Secuencial del Archivo");
                jlblSecuencial.setVisible(true);
                jtxtSecuencial.setVisible(true);
            }
        }

    }

    /**
     * Shows or hides the label and inputs of all three fields together; the heading and both
     * buttons are never affected.
     */
    public void capturaVisible(boolean visible) {
        jlblNumeroCliente.setVisible(visible);
        jtxtNumeroCliente.setVisible(visible);


        jlblFechaPago.setVisible(visible);
        jtxtFechaPagoAnno.setVisible(visible);
        jlblFechaSep1.setVisible(visible);
        jtxtFechaPagoMes.setVisible(visible);
        jlblFechaSep2.setVisible(visible);
        jtxtFechaPagoDia.setVisible(visible);

        jlblSecuencial.setVisible(visible);
        jtxtSecuencial.setVisible(visible);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jlblDatosGenerales = new javax.swing.JLabel();
        jlblNumeroCliente = new javax.swing.JLabel();
        jtxtNumeroCliente = new FixedLengthTextField(12);
        jlblFechaPago = new javax.swing.JLabel();
        jtxtFechaPagoAnno = new FixedLengthTextField(2);
        jlblFechaSep1 = new javax.swing.JLabel();
        jtxtFechaPagoMes = new FixedLengthTextField(2);
        jlblFechaSep2 = new javax.swing.JLabel();
        jtxtFechaPagoDia = new FixedLengthTextField(2);
        jlblSecuencial = new javax.swing.JLabel();
        jtxtSecuencial = new FixedLengthTextField(2);
        jbtnGuardar = new javax.swing.JButton();
        jbtnSalir = new javax.swing.JButton();

        // Closing the window from its title bar does nothing. Only Salir or a successful Guardar
        // closes it, and both re-enable the parent frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

        // Style 1 is Font.BOLD, so the heading is bold 11-point Tahoma.
        jlblDatosGenerales.setFont(new java.awt.Font("Tahoma", 1, 11));
        jlblDatosGenerales.setForeground(new java.awt.Color(0, 51, 153));
        jlblDatosGenerales.setText("DATOS GENERALES");

        jlblNumeroCliente.setForeground(new java.awt.Color(0, 51, 153));
        jlblNumeroCliente.setText("Número de Cliente");

        jtxtNumeroCliente.setForeground(new java.awt.Color(0, 51, 153));

        jlblFechaPago.setForeground(new java.awt.Color(0, 51, 153));
        jlblFechaPago.setText("Fecha de Alta (AA/MM/DD)");

        jtxtFechaPagoAnno.setForeground(new java.awt.Color(0, 51, 153));

        jlblFechaSep1.setForeground(new java.awt.Color(0, 51, 153));
        jlblFechaSep1.setText("/");

        jtxtFechaPagoMes.setForeground(new java.awt.Color(0, 51, 153));

        jlblFechaSep2.setForeground(new java.awt.Color(0, 51, 153));
        jlblFechaSep2.setText("/");

        jtxtFechaPagoDia.setForeground(new java.awt.Color(0, 51, 153));

        jlblSecuencial.setForeground(new java.awt.Color(0, 51, 153));
        jlblSecuencial.setText("Secuencial del Archivo");

        jtxtSecuencial.setForeground(new java.awt.Color(0, 51, 153));

        jbtnGuardar.setForeground(new java.awt.Color(0, 51, 153));
        jbtnGuardar.setText("Guardar");
        // Each button listener only forwards to its handler method below.
        jbtnGuardar.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnGuardarActionPerformed(evt);
            }
        });

        jbtnSalir.setForeground(new java.awt.Color(0, 51, 153));
        jbtnSalir.setText("Salir");
        jbtnSalir.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnSalirActionPerformed(evt);
            }
        });

        // Labels sit right-aligned in one column and inputs left-aligned in the next, with the
        // date split into year, month and day inputs and their separators, and the buttons
        // right-aligned at the bottom. GroupLayout honors visibility by default, so hidden
        // components take no space.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(18, 18, 18).addComponent(jlblDatosGenerales)).addGroup(layout.createSequentialGroup().addGap(48, 48, 48).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jlblNumeroCliente).addComponent(jlblSecuencial).addComponent(jlblFechaPago)).addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jtxtNumeroCliente, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(jtxtSecuencial, GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addComponent(jtxtFechaPagoAnno, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jlblFechaSep1))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jtxtFechaPagoMes, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jlblFechaSep2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jtxtFechaPagoDia, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))))).addContainerGap(253, Short.MAX_VALUE)).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap(355, Short.MAX_VALUE).addComponent(jbtnGuardar, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(jbtnSalir, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(36, 36, 36)));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(jlblDatosGenerales).addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jlblNumeroCliente).addComponent(jtxtNumeroCliente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jtxtFechaPagoAnno, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jlblFechaSep1).addComponent(jtxtFechaPagoMes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jlblFechaSep2).addComponent(jlblFechaPago).addComponent(jtxtFechaPagoDia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jlblSecuencial).addComponent(jtxtSecuencial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(26, 26, 26).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jbtnGuardar).addComponent(jbtnSalir)).addGap(22, 22, 22)));
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers a 585 by 224 window with integer division; on a 1920 by 1080 screen x = (1920 -
        // 585) / 2 = 667 and y = (1080 - 224) / 2 = 428.
        setBounds((screenSize.width - 585) / 2, (screenSize.height - 224) / 2, 585, 224);
    }// </editor-fold>//GEN-END:initComponents

private void jbtnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnSalirActionPerformed
    // The parent frame is re-enabled here, in case it was disabled while this window was open.
    frame.setEnabled(true);
    // Any typed values are discarded; the header and the missing-field set stay as they were.
    setVisible(false);
    dispose();
}//GEN-LAST:event_jbtnSalirActionPerformed

/**
 * Validates every field listed in datosValida, joins all of their messages into one, and saves
 * only when none of the checks failed.
 */
private void jbtnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnGuardarActionPerformed
    ValidaForma valida = new ValidaForma();
    cu.bassol.utils.Error validacion = null;
    StringBuffer validamsg = new StringBuffer();
    Iterator it = datosValida.iterator();
    String dato = null;
    // Collects errors across the checks, so a single failing field is enough to block the save.
    boolean hasError = false;
    while(it.hasNext()){
        dato = (String)it.next();
        if(dato.equals("Número de Cliente")){
            // Each check passes an array of input and descriptor-string pairs to ValidaForma, and
            // its message is appended in datosValida order.
            validacion = valida.validaCampos(new Object[][]{
                        {jtxtNumeroCliente, "Número Cliente:numericoM0:1"}
                    });
            validamsg.append(validacion.getMensaje());
            if(validacion.getError()){
                hasError = true;
            }
        }
        if(dato.equals("Fecha de Alta")){
            // The date parts are passed in day, month, year order as one validation call.
            validacion = valida.validaCampos(new Object[][]{
                        {jtxtFechaPagoDia, "Fecha de Alta:diaMA:2"},
                        {jtxtFechaPagoMes, "Fecha de Alta:mesMA:2"},
                        {jtxtFechaPagoAnno, "Fecha de Alta:annoMA:2"}
                    });
            validamsg.append(validacion.getMensaje());
            if(validacion.getError()){
                hasError = true;
            }
        }
        if(dato.equals("Secuencial del Archivo")){
            validacion = valida.validaCampos(new Object[][]{
                        {jtxtSecuencial, "Secuencial del Archivo:numericoM0:1"}
                    });
            validamsg.append(validacion.getMensaje());
            if(validacion.getError()){
                hasError = true;
            }
        }
    }
    // The last validation result is reused to carry the combined message and the combined error
    // flag. If no check ran, validacion is still null and hasError alone decides.
    if(validacion != null){
        validacion.setMensaje(validamsg.toString());
        validacion.setError(hasError);
    }
    // hasError is only ever set after a validation has run, so validacion cannot be null inside
    // this branch. The window stays open so the user can correct the input.
    if(hasError){
        JOptionPane.showMessageDialog(this, validacion.getMensaje());
    }
    else{
        // Uses visibility rather than datosValida to pick which values to copy; the two agree
        // because the same loop sets both.
        if(jtxtNumeroCliente.isVisible()){
            getRegistroTarjeta().setNumeroClienteEncabezado(jtxtNumeroCliente.getText());
        }
        if(jtxtFechaPagoAnno.isVisible()){
            // Builds an eight-character year-month-day string by prefixing "20"; typed 24, 03, 07
            // gives "20240307".
            getRegistroTarjeta().setFechaAltaEncabezado("20" +jtxtFechaPagoAnno.getText()+jtxtFechaPagoMes.getText()+jtxtFechaPagoDia.getText());
        }
        if(jtxtSecuencial.isVisible()){
            // The typed sequence passes through UtilString.rellenaCeros with arguments 4 and 1
            // before it is stored.
            getRegistroTarjeta().setSecuencialArchivo(UtilString.rellenaCeros(jtxtSecuencial.getText(), 4, 1));
        }
        // All three names are removed whatever was shown; removing a name that is not in the set
        // leaves the set unchanged. This tells the holder of the set that these fields are no
        // longer missing.
        getDatosGenerales().remove("Número de Cliente");
        getDatosGenerales().remove("Fecha de Alta");
        getDatosGenerales().remove("Secuencial del Archivo");
        
        // The parent is re-enabled before this window is disposed.
        frame.setEnabled(true);
        this.dispose();
        // The conversion does not resume from here; the message tells the user to press Convertir
        // again.
        JOptionPane.showMessageDialog(this, "Debes de presionar nuevamente el botón Convertir para seguir con el proceso");
    }
}//GEN-LAST:event_jbtnGuardarActionPerformed

    /**
     * Rebuilds the visible inputs and datosValida from the current datosGenerales so the same
     * window can be reused. It mirrors the constructor's loop, so a new field must be added to
     * both. Text already typed is kept.
     */
    public void Procesa() {
        capturaVisible(false);
        // Without this clear the names would pile up across calls and the same field would be
        // validated, with its message repeated, once per call.
        datosValida.clear();

        Iterator it = datosGenerales.iterator();
        String faltantesGeneral = "";

        while (it.hasNext()) {
            faltantesGeneral = (String) it.next();

            if (faltantesGeneral.equals("Número de Cliente")) {
                datosValida.add("Número de Cliente");
                jlblNumeroCliente.setVisible(true);
                jtxtNumeroCliente.setVisible(true);
            }
            if (faltantesGeneral.equals("Fecha de Alta")) {
                datosValida.add("Fecha de Alta");
                jlblFechaPago.setVisible(true);
                jtxtFechaPagoAnno.setVisible(true);
                jlblFechaSep1.setVisible(true);
                jtxtFechaPagoMes.setVisible(true);
                jlblFechaSep2.setVisible(true);
                jtxtFechaPagoDia.setVisible(true);
            }
            if (faltantesGeneral.equals("Secuencial del Archivo")) {
                datosValida.add("Secuencial del Archivo");
                jlblSecuencial.setVisible(true);
                jtxtSecuencial.setVisible(true);
            }
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
            }
        });
    }// Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jbtnGuardar;
    private javax.swing.JButton jbtnSalir;
    private javax.swing.JLabel jlblDatosGenerales;
    private javax.swing.JLabel jlblFechaPago;
    private javax.swing.JLabel jlblFechaSep1;
    private javax.swing.JLabel jlblFechaSep2;
    private javax.swing.JLabel jlblNumeroCliente;
    private javax.swing.JLabel jlblSecuencial;
    /**
     * The inputs are created as FixedLengthTextField but declared as JTextField, so that class is
     * a JTextField subtype.
     */
    private javax.swing.JTextField jtxtFechaPagoAnno;
    private javax.swing.JTextField jtxtFechaPagoDia;
    private javax.swing.JTextField jtxtFechaPagoMes;
    private javax.swing.JTextField jtxtNumeroCliente;
    private javax.swing.JTextField jtxtSecuencial;
    // End of variables declaration//GEN-END:variables

    public Set getDatosGenerales() {
        // Returns the same set object that Guardar removes names from, so the caller sees those
        // removals.
        return datosGenerales;
    }

    /**
     * Replacing the set does not change which inputs are shown; Procesa must be called afterwards
     * to match them.
     */
    public void setDatosGenerales(Set datosGenerales) {
        this.datosGenerales = datosGenerales;
    }

    public EncabezadoTarjeta getRegistroTarjeta() {
        return registroTarjeta;
    }

    /**
     * Returns the header it assigns, so the call can be used as an expression.
     */
    public EncabezadoTarjeta setRegistroTarjeta(EncabezadoTarjeta registroTarjeta) {
        return this.registroTarjeta = registroTarjeta;
    }
}
