/*
 * Lets the user choose the target layout for a parsed payment file, then converts the file and
 * either writes the result as one or more text files or opens an editing grid. The constructor
 * stores the origin code, builds the widgets (the target list depends on that code), and then
 * shows either three per-category panels for origin 1 or a single target list for the other
 * origins. Pressing Guardar Como runs ConvierteLayout and stamps fixed control, global and total
 * values through asignaConstantesFormatoC. It then fills one shared BaseFormatoC and hands it to
 * GuardaFormatoC. Two static grids are shared by every instance of the frame and are reused once
 * they have been created.
 */
package cu.bassol.vista.convertir;

import cu.bassol.io.formatos.GuardaFormatoC;
import cu.bassol.model.nomina.BaseFormatoC;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistroTotal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.utils.ArchivosIO;
import cu.bassol.utils.grid.Grid;
import cu.bassol.vista.tarjetas.general.GuardarArchivo;
import cu.bassol.vista.tarjetas.general.GuardarArchivoConversion;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class SeleccionLayout extends JFrame {

    /**
     * Static, so one grid per target is shared by every SeleccionLayout instance; each is created
     * on its first use and afterwards only refilled and shown again.
     */
    private static Grid nominaD15 = null;
    private static Grid tipoB9 = null;
    private static Grid tipoC6 = null;
    /**
     * Parsed input file; only its D15 part is read directly (origin 1), otherwise it is passed as
     * a whole to ConvierteLayout when saving.
     */
    private RespuestaValidaLayout layout;
    /**
     * Origin layout code; it selects the window title, the list placed in jcmbTipoLayout and the
     * branch taken by the save handler. It must be set before initComponents runs, because that
     * method switches on it.
     */
    private int tipoOrigen;
    /**
     * Default file name offered by the save dialog on the origin-1 path; the other origins replace
     * it with the target name.
     */
    private String archivo;
    /**
     * Chosen folder with its last character removed, kept only to show in the summary message.
     */
    private String camino;
    
    private String[] tiposLayoutB9 = {"Selecciona", "PAGO A PROVEEDORES"};
    /**
     * Each list starts with the placeholder "Selecciona" at index 0, which the save handler treats
     * as no choice. The other entries must be these same string literals, because tipoDestino is
     * matched against literals by reference.
     */
    private String[] tiposLayoutC5 = {"Selecciona", "PAGO A PROVEEDORES", "NOMINA BANAMEX"};
    private String[] tiposLayoutC6 = {"Selecciona", "ORDENES DE PAGO REFERENCIADAS", "NOMINA PAGOMATICO", "NOMINA BANAMEX"};
    private String[] tiposLayoutC7 = {"Selecciona", "NOMINA PENSIONES INTERBANCARIAS", "PAGO A TERCEROS INTERBANCARIOS", "NOMINA BANAMEX"};
    private String[] tiposLayoutC11 = {"Selecciona", "NOMINA INTERBANCARIA", "PAGO A TERCEROS INTERBANCARIOS", "NOMINA BANAMEX"};
    private String[] tiposLayoutC12 = {"Selecciona", "NOMINA INTERBANCARIA", "NOMINA PENSIONES INTERBANCARIAS", "NOMINA BANAMEX"};

    /**
     * Field initializers, including the lists above, run before this body, so initComponents can
     * already pick a list. Origin 1 expects layout.getLayoutD15() to be non-null.
     */
    public SeleccionLayout(int tipo, RespuestaValidaLayout layout, String archivo) {
        this.tipoOrigen = tipo;
        this.layout = layout;
        this.archivo = archivo;
        
        System.out.println("Cosntructor " + tipo);
        
        initComponents();
        
        // Both panels start hidden inside initComponents; exactly one arrangement is revealed
        // below, depending on the origin.
        jlblTituloFormato.setVisible(true);
        jpnlTipoLayout.setVisible(false);
        
        // Maps the origin code to its display name; any code not listed (for example 5 or 17)
        // gives an empty title.
        String title = (tipo == 3) ? "NOMINA PAGOMATICO" : (tipo == 7) ? "PAGO A PROVEEDORES" : (tipo == 2) ? "NOMINA INTERBANCARIA" : (tipo == 4) ? "NOMINA PENSIONES INTERBANCARIAS" : (tipo == 6) ? "PAGO A TERCEROS INTERBANCARIOS" : (tipo == 1) ? "NOMINA BANAMEX" : "";
        jlblTituloFormato.setText(title);

        // Origin 1 holds three record categories. Each panel is shown only when its category has
        // at least one record; for example, 12 Banamex, 0 interbancario and 3 orden de pago
        // records shows only the first and third panels. The shared target list stays hidden.
        if (tipo == 1) {
            
            jLabel1.setText("Banamex " + layout.getLayoutD15().getRegistrosDetalleBanamex().size() + " Registros");
            jLabel2.setText("Interbancario " + layout.getLayoutD15().getRegistrosDetalleInterbancario().size() + " Registros");
            jLabel3.setText("Orde de Pago " + layout.getLayoutD15().getRegistrosDetalleOrdenPago().size() + " Registros");
            
            if (layout.getLayoutD15().getRegistrosDetalleBanamex().size() > 0) {
                jpnlBanamex.setVisible(true);
            }
            if (layout.getLayoutD15().getRegistrosDetalleInterbancario().size() > 0) {
                jpnlInterbancario.setVisible(true);
            }
            if (layout.getLayoutD15().getRegistrosDetalleOrdenPago().size() > 0) {
                jpnlOrdenPago.setVisible(true);
            }
            
        } else {
            // Every other origin uses the single target list, which initComponents has already
            // filled for codes 2, 3, 4, 6 and 7.
            jpnlTipoLayout.setVisible(true);
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        jlblTipoFormato = new JLabel();
        jlblTituloFormato = new JLabel();
        jlblConvertirA = new JLabel();
        jpnlBanamex = new JPanel();
        jLabel1 = new JLabel();
        jcmbBanamex = new JComboBox();
        jpnlInterbancario = new JPanel();
        jLabel2 = new JLabel();
        jcmbInterbancario = new JComboBox();
        jpnlOrdenPago = new JPanel();
        jLabel3 = new JLabel();
        jcmbOrdenPago = new JComboBox();
        jpnlTipoLayout = new JPanel();
        jLabel4 = new JLabel();
        jcmbTipoLayout = new JComboBox();
        jPanel1 = new JPanel();
        jbtnSalir = new JButton();
        jButton1 = new JButton();
        // The window keeps the fixed 942 x 281 size set at the end of this method.
        setResizable(false);        
        jlblTipoFormato.setForeground(new Color(0, 51, 153));
        jlblTipoFormato.setText("Tipo de Formato");
        jlblTituloFormato.setForeground(new Color(0, 51, 153));
        jlblTituloFormato.setHorizontalAlignment(SwingConstants.LEFT);
        jlblConvertirA.setForeground(new Color(0, 51, 153));
        jlblConvertirA.setText("Se puede convertir");
        // Starts hidden; the constructor shows it only for origin 1 with Banamex records.
        jpnlBanamex.setVisible(false);
        jLabel1.setForeground(new Color(0, 51, 153));
        jLabel1.setText("Banamex");
        jcmbBanamex.setForeground(new Color(0, 51, 153));
        // Index 1 becomes layout 3 with suffix "C5", and index 2 becomes layout 7 with suffix
        // "PT", in the save handler.
        jcmbBanamex.setModel(new DefaultComboBoxModel(new String[] {"Selecciona", "NOMINA PAGOMATICO", "PAGO A TERCEROS" }));
        // The same pattern is used for each of the four option panels: a label stacked over its
        // combo, with fixed gaps around them.
        GroupLayout jpnlBanamexLayout = new GroupLayout(jpnlBanamex);
        jpnlBanamex.setLayout(jpnlBanamexLayout);
        jpnlBanamexLayout.setHorizontalGroup(
            jpnlBanamexLayout.createParallelGroup(GroupLayout.LEADING).add(jpnlBanamexLayout.createSequentialGroup().addContainerGap().add(jpnlBanamexLayout.createParallelGroup(GroupLayout.LEADING).add(jpnlBanamexLayout.createSequentialGroup().add(jLabel1, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE).add(126, 126, 126)).add(jpnlBanamexLayout.createSequentialGroup().add(jcmbBanamex, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(37, Short.MAX_VALUE)))));
        jpnlBanamexLayout.setVerticalGroup(
            jpnlBanamexLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, jpnlBanamexLayout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(jLabel1).addPreferredGap(LayoutStyle.RELATED).add(jcmbBanamex, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(50, 50, 50))
        );
        // Starts hidden; shown only for origin 1 with interbancario records.
        jpnlInterbancario.setVisible(false);
        jLabel2.setForeground(new Color(0, 51, 153));
        jLabel2.setText("Interbancario");
        jcmbInterbancario.setForeground(new Color(0, 51, 153));
        // Indexes 1, 2 and 3 become layouts 2, 4 and 6 with suffixes "C7", "C11" and "C12" when
        // saving, so the order of these entries matters.
        jcmbInterbancario.setModel(new DefaultComboBoxModel(new String[] {"Selecciona", "NOMINA INTERBANCARIA", "NOMINA PENSIONES INTERBANCARIAS", "PAGO A TERCEROS INTERBANCARIOS" }));
        jcmbInterbancario.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                jcmbInterbancarioActionPerformed(e);
            }
        });


        GroupLayout jpnlInterbancarioLayout = new GroupLayout(jpnlInterbancario);
        jpnlInterbancario.setLayout(jpnlInterbancarioLayout);
        jpnlInterbancarioLayout.setHorizontalGroup(
                jpnlInterbancarioLayout.createParallelGroup(GroupLayout.LEADING).add(jpnlInterbancarioLayout.createSequentialGroup().addContainerGap().add(jpnlInterbancarioLayout.createParallelGroup(GroupLayout.LEADING).add(jLabel2).add(jcmbInterbancario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(20, Short.MAX_VALUE))
                );
        jpnlInterbancarioLayout.setVerticalGroup(
                jpnlInterbancarioLayout.createParallelGroup(GroupLayout.LEADING).add(jpnlInterbancarioLayout.createSequentialGroup().addContainerGap().add(jLabel2).addPreferredGap(LayoutStyle.RELATED).add(jcmbInterbancario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(50, Short.MAX_VALUE))
                );
        // Starts hidden; shown only for origin 1 with orden de pago records.
        jpnlOrdenPago.setVisible(false);
        jLabel3.setForeground(new Color(0, 51, 153));
        jLabel3.setText("Orden de Pago");
        jcmbOrdenPago.setForeground(new Color(0, 51, 153));
        // Only index 1 is a conversion; it becomes layout 7 with suffix "OP".
        jcmbOrdenPago.setModel(new DefaultComboBoxModel(new String[] {"Selecciona", "TRADICIONALES C-6" }));
        jcmbOrdenPago.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                jcmbOrdenPagoActionPerformed(e);
            }
        });
        GroupLayout jpnlOrdenPagoLayout = new GroupLayout(jpnlOrdenPago);
        jpnlOrdenPago.setLayout(jpnlOrdenPagoLayout);
        jpnlOrdenPagoLayout.setHorizontalGroup(
                jpnlOrdenPagoLayout.createParallelGroup(GroupLayout.LEADING).add(jpnlOrdenPagoLayout.createSequentialGroup().addContainerGap().add(jpnlOrdenPagoLayout.createParallelGroup(GroupLayout.LEADING).add(jLabel3).add(jcmbOrdenPago, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(53, Short.MAX_VALUE))
                );
        jpnlOrdenPagoLayout.setVerticalGroup(
                jpnlOrdenPagoLayout.createParallelGroup(GroupLayout.LEADING).add(jpnlOrdenPagoLayout.createSequentialGroup().addContainerGap().add(jLabel3).addPreferredGap(LayoutStyle.RELATED).add(jcmbOrdenPago, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(47, Short.MAX_VALUE))
                );
        jLabel4.setForeground(new Color(0, 51, 153));
        jLabel4.setText("Tipo layout");
        jcmbTipoLayout.setForeground(new Color(0, 51, 153));
        // Fills the target list from tipoOrigen. Origin 1, 17 and any unlisted code keep the empty
        // default model, so the list's selected item is null and its index is -1.
        switch (tipoOrigen) {
            case 2:
                jcmbTipoLayout.setModel(new DefaultComboBoxModel(tiposLayoutC7));
                break;
            case 3:
                jcmbTipoLayout.setModel(new DefaultComboBoxModel(tiposLayoutC5));
                break;
            case 4:
                jcmbTipoLayout.setModel(new DefaultComboBoxModel(tiposLayoutC11));
                break;
            case 6:
                jcmbTipoLayout.setModel(new DefaultComboBoxModel(tiposLayoutC12));
                break;
            case 7:
                jcmbTipoLayout.setModel(new DefaultComboBoxModel(tiposLayoutC6));
                break;
            // The notice appears while the frame is still being built and before it is shown;
            // origin 17 also has no branch in the save handler, so Guardar Como does nothing for
            // it.
            case 17:
                JOptionPane.showMessageDialog(this, "No hay conversiones para el formato B-9", "Advertencia", JOptionPane.INFORMATION_MESSAGE);
                break;
            default:
                break;
        }
        jcmbTipoLayout.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                jcmbTipoLayoutActionPerformed(e);
            }
        });

        GroupLayout jpnlTipoLayoutLayout = new GroupLayout(jpnlTipoLayout);
        jpnlTipoLayout.setLayout(jpnlTipoLayoutLayout);
        jpnlTipoLayoutLayout.setHorizontalGroup(
                jpnlTipoLayoutLayout.createParallelGroup(GroupLayout.LEADING).add(jpnlTipoLayoutLayout.createSequentialGroup().addContainerGap().add(jpnlTipoLayoutLayout.createParallelGroup(GroupLayout.LEADING).add(jcmbTipoLayout, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jLabel4)).addContainerGap(92, Short.MAX_VALUE))
                );
        jpnlTipoLayoutLayout.setVerticalGroup(
                jpnlTipoLayoutLayout.createParallelGroup(GroupLayout.LEADING).add(jpnlTipoLayoutLayout.createSequentialGroup().addContainerGap().add(jLabel4).addPreferredGap(LayoutStyle.RELATED).add(jcmbTipoLayout, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(42, Short.MAX_VALUE))
                );
        jbtnSalir.setForeground(new Color(0, 51, 153));
        jbtnSalir.setText("Salir");
        jbtnSalir.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                jbtnSalirActionPerformed(e);
            }
        });
        jButton1.setForeground(new Color(0, 51, 153));
        jButton1.setText("Guardar Como");
        jButton1.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                jButton1ActionPerformed(e);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup().addContainerGap(13, Short.MAX_VALUE).add(jButton1).add(18, 18, 18).add(jbtnSalir, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(jButton1).add(jbtnSalir)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
        // Main layout: the format title row, then the "Se puede convertir" label, then the four
        // option panels in one horizontal row, then the button panel.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(46, 46, 46).add(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(10, 10, 10).add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(jlblConvertirA).add(layout.createSequentialGroup().add(jlblTipoFormato, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jlblTituloFormato, GroupLayout.PREFERRED_SIZE, 392, GroupLayout.PREFERRED_SIZE)).add(layout.createSequentialGroup().add(jpnlBanamex, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jpnlInterbancario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(18, 18, 18).add(jpnlOrdenPago, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jpnlTipoLayout, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap(79, Short.MAX_VALUE))
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(21, 21, 21).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jlblTipoFormato).add(jlblTituloFormato, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)).add(26, 26, 26).add(jlblConvertirA).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.LEADING).add(jpnlBanamex, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jpnlInterbancario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jpnlOrdenPago, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jpnlTipoLayout, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(17, Short.MAX_VALUE))
                );
        // Centres the window; on a 1920 x 1080 screen x = (1920 - 942) / 2 = 489 and y = (1080 -
        // 281) / 2 = 399 after integer division.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 942) / 2, (screenSize.height - 281) / 2, 942, 281);
    }

    /**
     * Save handler. It derives the target code from the shared list, then takes one of two paths.
     * Origin 1 can write up to three files, one per selected category. Origins 2, 3, 4, 6 and 7
     * either write one file or, for targets 1 and 17, open a grid for manual completion.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {

        int tipoDestino = 0;

        ConvierteLayout convierte = new ConvierteLayout();
        
        RespuestaValidaLayout layoutSalida = null;

        String sufijo = "";
        String prefijo = "";
        // Used as an in/out value: the dialog receives the default name here, and the handler
        // reads the user's final name from it after the dialog closes.
        JTextField archivoTxt = new JTextField();
        archivoTxt.setText(archivo);
        
        GuardaFormatoC saveFormato = null;
        // A single instance is reused for every file written in this call; each write replaces all
        // four parts before GuardaFormatoC is built.
        BaseFormatoC data = new BaseFormatoC();
        String archivoC = null;
        
        // Also filled by the save dialog; its text is concatenated directly with the file name, so
        // the folder text must already end with a separator.
        JTextField pathArchivo = new JTextField();
        boolean respArchivo = true;
        // Compares by reference (==), which matches only because the combo models hold these same
        // interned literals. With nothing matched (placeholder, or null for the empty origin-1
        // list) the code stays 0. Example: "NOMINA INTERBANCARIA" gives 2.
        tipoDestino = (jcmbTipoLayout.getSelectedItem() == "ORDENES DE PAGO REFERENCIADAS") ? 17 : (jcmbTipoLayout.getSelectedItem() == "NOMINA PAGOMATICO") ? 3 : (jcmbTipoLayout.getSelectedItem() == "PAGO A PROVEEDORES") ? 7 : (jcmbTipoLayout.getSelectedItem() == "NOMINA INTERBANCARIA") ? 2 : (jcmbTipoLayout.getSelectedItem() == "NOMINA PENSIONES INTERBANCARIAS") ? 4 : (jcmbTipoLayout.getSelectedItem() == "PAGO A TERCEROS INTERBANCARIOS") ? 6 : (jcmbTipoLayout.getSelectedItem() == "NOMINA BANAMEX") ? 1 : tipoDestino;
        // The suffix is the selected entry's text itself, or "" when nothing matched; the
        // single-file path uses it as the default file name.
        sufijo = (jcmbTipoLayout.getSelectedItem() == "ORDENES DE PAGO REFERENCIADAS") ? "ORDENES DE PAGO REFERENCIADAS" : (jcmbTipoLayout.getSelectedItem() == "NOMINA PAGOMATICO") ? "NOMINA PAGOMATICO" : (jcmbTipoLayout.getSelectedItem() == "PAGO A PROVEEDORES") ? "PAGO A PROVEEDORES" : (jcmbTipoLayout.getSelectedItem() == "NOMINA INTERBANCARIA") ? "NOMINA INTERBANCARIA" : (jcmbTipoLayout.getSelectedItem() == "NOMINA PENSIONES INTERBANCARIAS") ? "NOMINA PENSIONES INTERBANCARIAS" : (jcmbTipoLayout.getSelectedItem() == "PAGO A TERCEROS INTERBANCARIOS") ? "PAGO A TERCEROS INTERBANCARIOS" : (jcmbTipoLayout.getSelectedItem() == "NOMINA BANAMEX") ? "NOMINA BANAMEX" : sufijo;
     
        // Codes 5 and 17, and any other unlisted origin, fall through without action.
        switch (tipoOrigen) {
            case 1:
                int tipoLayoutBanamex = 0;
                int tipoLayoutInter = 0;
                int tipoLayoutOrden = 0;

                int seleccionoBanamex = 0;
                int seleccionoInter = 0;
                int seleccionoOrden = 0;
                StringBuffer msgFaltantes = new StringBuffer();
                
                String archivoBanamex = "";
                String archivoInter = "";
                String archivoOrden = "";
                String sufijoBanamex = "";
                String sufijoInter = "";
                String sufijoOrden = "";
                
                boolean respBanamex = true;
                boolean respInter = true;
                boolean respOrden = true;
                // Converts once, before any choice is checked. For this origin the shared list has
                // no model, so tipoDestino is 0 here and the output is split into three category
                // lists.
                layoutSalida = convierte.convierteFormatos(layout, tipoOrigen, tipoDestino);
                int registrosBanamex = layoutSalida.getLayuoutC().getRegistrosDetalleBanamex().size();
                int registrosInter = layoutSalida.getLayuoutC().getRegistrosDetalleInterbancario().size();
                int registrosOrden = layoutSalida.getLayuoutC().getRegistrosDetalleOrdenPago().size();

                // A category's combo is read only when that category has records; otherwise its
                // flags stay 0 and no file is written for it, whatever is shown.
                if (registrosBanamex > 0) {
                    switch (jcmbBanamex.getSelectedIndex()) {
                        case 0:
                            seleccionoBanamex = 0;
                            break;
                        case 1:
                            tipoLayoutBanamex = 3;
                            sufijoBanamex = "C5";
                            seleccionoBanamex = 1;
                            break;
                        case 2:
                            tipoLayoutBanamex = 7;
                            sufijoBanamex = "PT";
                            seleccionoBanamex = 1;
                            break;
                        default:
                            break;
                    }
                }
                
                if (registrosInter > 0) {
                    switch (jcmbInterbancario.getSelectedIndex()) {
                        case 0:
                            seleccionoInter = 0;
                            break;
                        case 1:
                            tipoLayoutInter = 2;
                            sufijoInter = "C7";
                            seleccionoInter = 1;
                            break;
                        case 2:
                            tipoLayoutInter = 4;
                            sufijoInter = "C11";
                            seleccionoInter = 1;
                            break;
                        case 3:
                            tipoLayoutInter = 6;
                            sufijoInter = "C12";
                            seleccionoInter = 1;
                            break;
                        default:
                            break;
                    }
                }
                
                if (registrosOrden > 0) {
                    switch (jcmbOrdenPago.getSelectedIndex()) {
                        case 0:
                            seleccionoOrden = 0;
                            break;
                        case 1:
                            tipoLayoutOrden = 7;
                            sufijoOrden = "OP";
                            seleccionoOrden = 1;
                            break;
                        default:
                            break;
                    }
                }

                System.out.println("tipos " + seleccionoBanamex + " - " + seleccionoInter + " - " + seleccionoOrden);
                // Ends with a message, and without opening the save dialog, when no category with
                // records has a real choice.
                if ((seleccionoBanamex <= 0) && (seleccionoInter <= 0) && (seleccionoOrden <= 0)) {
                    JOptionPane.showMessageDialog(this, "No selecciono ningun tipo Conversion");
                } else {
                    // The handler reads getOperacion and the two text fields right after
                    // setVisible returns, so it depends on this dialog blocking until the user
                    // closes it.
                    GuardarArchivoConversion guardaCon = new GuardarArchivoConversion(new javax.swing.JFrame(), true, new Object(), archivoTxt, pathArchivo);
                    guardaCon.setVisible(true);

                    if (guardaCon.getOperacion() == 1) {
                        // With folder "/out/" and name "pagos", the prefix is "/out/pagos_", and a
                        // Banamex file saved as C5 becomes "/out/pagos_C5.txt".
                        prefijo = pathArchivo.getText() + archivoTxt.getText() + "_";
                                    
                        camino = pathArchivo.getText();
                        // Drops the final character (the trailing separator) for display only; an
                        // empty folder text would throw StringIndexOutOfBoundsException here.
                        camino = camino.substring(0, camino.length() - 1);

                        // Records present but left on "Selecciona" are not written; their count is
                        // added to the summary instead.
                        if ((tipoLayoutBanamex == 0) && (registrosBanamex > 0)) {
                            msgFaltantes.append("\n No se procesaron un total de Registros Tipo Banamex de: ").append(registrosBanamex);
                        } else if (seleccionoBanamex > 0) {
                            // The control, global and total records are the same objects for all
                            // three categories. Each write therefore re-stamps them with its own
                            // layout's constants immediately before saving, and the order of these
                            // steps must stay as it is.
                            asignaConstantesFormatoC(layoutSalida.getLayuoutC().getRecControl(), layoutSalida.getLayuoutC().getRecGlobal(), layoutSalida.getLayuoutC().getRecTotal(), tipoLayoutBanamex);
                            data.setRecControl(layoutSalida.getLayuoutC().getRecControl());
                            data.setRecGlobal(layoutSalida.getLayuoutC().getRecGlobal());
                            data.setRegistrosDetalle(layoutSalida.getLayuoutC().getRegistrosDetalleBanamex());
                            data.setRecTotal(layoutSalida.getLayuoutC().getRecTotal());
                            archivoBanamex = prefijo + sufijoBanamex + ".txt" ;
                            saveFormato = new GuardaFormatoC(data, archivoBanamex, pathArchivo.getText());
                            // The result defaults to true, so a category that is skipped never
                            // turns the overall outcome into an error.
                            respBanamex = saveFormato.guardarFormatoBanamex(tipoLayoutBanamex, 1);
                        }
                        

                        if ((tipoLayoutInter == 0) && (registrosInter > 0)) {
                            msgFaltantes.append("\n No se procesaron un total de Registros Tipo Interbancarios de: ").append(registrosInter);
                        } else if (seleccionoInter > 0) {
                            // Warns when the converter's reference-number flag is set, naming the
                            // file about to be written; the file is still written.
                            if (layoutSalida.isReferenciaNumerica()) {
                                JOptionPane.showMessageDialog(this, "El archivo" + prefijo + sufijoInter + ".txt\nContiene en la Referencia Númerica \nCaracteres diferentes de Numeros");
                            }
                            asignaConstantesFormatoC(layoutSalida.getLayuoutC().getRecControl(), layoutSalida.getLayuoutC().getRecGlobal(), layoutSalida.getLayuoutC().getRecTotal(), tipoLayoutInter);
                            data.setRecControl(layoutSalida.getLayuoutC().getRecControl());
                            data.setRecGlobal(layoutSalida.getLayuoutC().getRecGlobal());
                            data.setRegistrosDetalle(layoutSalida.getLayuoutC().getRegistrosDetalleInterbancario());
                            data.setRecTotal(layoutSalida.getLayuoutC().getRecTotal());
                            archivoInter = prefijo + sufijoInter + ".txt" ;
                            saveFormato = new GuardaFormatoC(data, archivoInter, pathArchivo.getText());
                            respInter = saveFormato.guardarFormatoBanamex(tipoLayoutInter, 1);

                        }
                        
                        if ((tipoLayoutOrden == 0) && (registrosOrden > 0)) {
                            msgFaltantes.append("\n No se procesaron un total de Registros Tipo Orden de Pago de: ").append(registrosOrden);
                        } else if (seleccionoOrden > 0) {
                            asignaConstantesFormatoC(layoutSalida.getLayuoutC().getRecControl(), layoutSalida.getLayuoutC().getRecGlobal(), layoutSalida.getLayuoutC().getRecTotal(), tipoLayoutOrden);
                            data.setRecControl(layoutSalida.getLayuoutC().getRecControl());
                            data.setRecGlobal(layoutSalida.getLayuoutC().getRecGlobal());
                            data.setRegistrosDetalle(layoutSalida.getLayuoutC().getRegistrosDetalleOrdenPago());
                            data.setRecTotal(layoutSalida.getLayuoutC().getRecTotal());
                            archivoOrden = prefijo + sufijoOrden + ".txt" ;
                            saveFormato = new GuardaFormatoC(data, archivoOrden, pathArchivo.getText());
                            respOrden = saveFormato.guardarFormatoBanamex(tipoLayoutOrden, 1);
                        }
                        
                        // Succeeds only if every attempted write succeeded. Skipped categories
                        // show as blank lines among the names, and the frame closes only on
                        // success.
                        if (respBanamex && respInter && respOrden) {
                            JOptionPane.showMessageDialog(null, "Resumen : \n" 
                                + "Nombre del Archivo(s) : \n" + archivoBanamex + "\n" + archivoInter + "\n" + archivoOrden + "\n" 
                                + "Guardado en  " + camino
                                + "\n" + msgFaltantes
                                + "\n El Número de Secuencial es probable que ya haya sido transmitido en la misma fecha por la Banca Electónica."
                                ,"Archivo Procesado" ,JOptionPane.INFORMATION_MESSAGE);
                            this.dispose();
                        } else {
                            JOptionPane.showMessageDialog(null, "No se pudo crear algun archivo de Salida \n", "Error", JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
            break;
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
                // Index 0 is the placeholder; an empty model gives -1, which also passes this
                // check, although then tipoDestino is 0 and the generic file branch runs.
                if (jcmbTipoLayout.getSelectedIndex() != 0) {
                    if (tipoDestino != 1) {
                        // Targets 1 and 17 cannot be saved directly; they go to grids for manual
                        // data entry. Every other target is written straight to a file.
                        if (tipoDestino != 17) {
                            // The default name is capped at 24 characters: "NOMINA PENSIONES
                            // INTERBANCARIAS" (31) becomes "NOMINA PENSIONES INTERBA", while a
                            // name of exactly 24 characters is kept whole.
                            if (sufijo.length() > 23) {
                                archivoTxt.setText(sufijo.substring(0, 24));
                            } else {
                                archivoTxt.setText(sufijo);
                            }

                            GuardarArchivo guarda = new GuardarArchivo(new javax.swing.JFrame(), true, new Object(), archivoTxt, pathArchivo);
                            guarda.setVisible(true);
                            if (guarda.getOperacion() == 1) {
                                prefijo = pathArchivo.getText() + archivoTxt.getText();
                                
                                camino = pathArchivo.getText();
                                camino = camino.substring(0, camino.length() - 1);

                                // Conversion runs only after the user has confirmed the dialog, so
                                // cancelling costs nothing.
                                layoutSalida = convierte.convierteFormatos(layout, tipoOrigen, tipoDestino);
                                asignaConstantesFormatoC(layoutSalida.getLayuoutC().getRecControl(), layoutSalida.getLayuoutC().getRecGlobal(), layoutSalida.getLayuoutC().getRecTotal(), tipoDestino);
                                data.setRecControl(layoutSalida.getLayuoutC().getRecControl());
                                data.setRecGlobal(layoutSalida.getLayuoutC().getRecGlobal());
                                data.setRegistrosDetalle(layoutSalida.getLayuoutC().getRegistrosDetalle());
                                data.setRecTotal(layoutSalida.getLayuoutC().getRecTotal());
                                archivoC = prefijo + ".txt";
                                String archivoAux = archivoTxt.getText();
                                // The existence check takes the bare name without ".txt", the
                                // target code and the folder; its result decides between writing
                                // directly and asking first.
                                boolean existe = ArchivosIO.ifExistFile(archivoAux, tipoDestino, pathArchivo.getText());
                                if (!existe) {
                                    saveFormato = new GuardaFormatoC(data, archivoC, pathArchivo.getText());
                                    respArchivo = saveFormato.guardarFormatoBanamex(tipoDestino, 1);

                                    if (respArchivo) {
                                        JOptionPane.showMessageDialog(this, "Resumen : \n" 
                                            + "Nombre del Archivo(s) : \n" + archivoAux + ".txt\n" 
                                            + "Guardado en  " + camino + "\n"
                                            + "\n El Número de Secuencial es probable que ya haya sido transmitido en la misma fecha por la Banca Electónica."
                                            ,"Archivo Procesado" ,JOptionPane.INFORMATION_MESSAGE);
                                        this.dispose();
                                    } else {
                                        JOptionPane.showMessageDialog(this, "No se pudo crear algun archivo de Salida \n", "Error", JOptionPane.ERROR_MESSAGE);
                                    }
                                } else {
                                    int status = JOptionPane.showConfirmDialog(this, "Ya existe el archivo, Deseas sobre escribirlo?", "", JOptionPane.YES_NO_OPTION);
                                    // 0 is JOptionPane.YES_OPTION; any other answer leaves the
                                    // existing file untouched.
                                    if (status == 0) {
                                        saveFormato = new GuardaFormatoC(data, archivoC, pathArchivo.getText());
                                        respArchivo = saveFormato.guardarFormatoBanamex(tipoDestino, 1);
                                        String ruta = pathArchivo.getText();
                                        // Same display trim as camino, with the same requirement
                                        // for a non-empty folder text.
                                        ruta = ruta.substring(0, ruta.length() - 1);
                                        if (respArchivo) {
                                            JOptionPane.showMessageDialog(this, "Resumen : \n" 
                                                + "Nombre del Archivo : " + archivoAux + ".txt\n" 
                                                + "Guardado en  " + ruta
                                                , "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                        } else {
                                            JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                                        }
                                    } else {
                                        JOptionPane.showMessageDialog(this, "Realiza de nuevo el Proceso \n", "Advertencia", JOptionPane.INFORMATION_MESSAGE);
                                    }
                                }
                            }
                        } else {
                            layoutSalida = convierte.convierteFormatos(layout, tipoOrigen, tipoDestino);
                            JOptionPane.showMessageDialog(this, "Faltan algunos datos que necesita capturar para poder ser transmitido por la Banca Electrónica Banamex\n El Número de Secuencial es probable que ya haya sido transmitido en la misma fecha por la Banca Electónica.", "Conversión", JOptionPane.INFORMATION_MESSAGE);
                            // Column headings for the referenced payment-order grid.
                            String[] opRef = {"Importe", "Beneficiario", "Tipo de Operación", "Referencia", "Fecha de Caducidad"};
                            // Created on first use, then refilled with the new conversion on later
                            // calls; in both cases this frame closes after the grid is shown.
                            if (tipoB9 == null) {
                                tipoB9 = new Grid("ORDENES DE PAGO REFERENCIADAS", opRef, 1);
                                tipoB9.llenaGrid(17, layoutSalida, 3);
                                tipoB9.setSource(true);
                                tipoB9.setVisible(true);
                                dispose();//cierra la ventana actual
                            } else {
                                tipoB9.llenaGrid(17, layoutSalida, 3);
                                tipoB9.setSource(true);
                                tipoB9.setVisible(true);
                                dispose();
                            }
                        }
                    } else {
                        layoutSalida = convierte.convierteFormatos(layout, tipoOrigen, tipoDestino);
                        JOptionPane.showMessageDialog(this, "Faltan algunos datos que necesita capturar o modificar para poder ser transmitido por la Banca Electrónica Banamex\n El Número de Secuencial es probable que ya haya sido transmitido en la misma fecha por la Banca Electónica.", "Conversión", JOptionPane.INFORMATION_MESSAGE);
                        // Column headings for the D15 payroll grid, in display order.
                        String[] banamexD15 = {"Método de Pago", "Tipo de Pago", "Importe", "IVA", "Tipo Cuenta Abono", "No. Cuenta Abono", "Referencia Alfanumérica", "Beneficiario", "RFC", "Referencia 1", "Referencia 2", "Banco", "Plazo"};
                        // Same lazy creation and refill as the B9 grid, but filled for target 1.
                        if (nominaD15 == null) {
                            nominaD15 = new Grid("NOMINA BANAMEX", banamexD15, 1);
                            nominaD15.llenaGrid(1, layoutSalida, 0);
                            nominaD15.setSource(true);
                            nominaD15.setVisible(true);
                            dispose();//cierra la ventana actual
                        } else {
                            nominaD15.llenaGrid(1, layoutSalida, 0);
                            nominaD15.setSource(true);
                            nominaD15.setVisible(true);
                            dispose();
                        }
                    }
                } else {
                    // Shown when the target list is still on its placeholder.
                    JOptionPane.showMessageDialog(this, "No selecciono ningun tipo Conversion");
                }
                break;
        }
    }

    /**
     * Empty: the interbancario choice is read by index only when Guardar Como is pressed.
     */
    private void jcmbInterbancarioActionPerformed(ActionEvent evt) {
    }

    /**
     * Empty: the orden de pago choice is also read only when saving.
     */
    private void jcmbOrdenPagoActionPerformed(ActionEvent evt) {
    }

    /**
     * Empty: tipoDestino and sufijo are derived from the selection inside the save handler.
     */
    private void jcmbTipoLayoutActionPerformed(ActionEvent evt) {
    }

    /**
     * Hides the frame, then releases its native resources; nothing is converted or saved.
     */
    private void jbtnSalirActionPerformed(ActionEvent evt) {
        this.setVisible(false);
        dispose();//cierra la ventana actual
    }

    /**
     * Writes fixed field values for the given target layout into the shared header and total
     * records, mutating them in place. Layouts 2, 3, 4, 6 and 7 each set the control record's
     * two-digit code ("07", "05", "11", "12", "06" respectively). They also set the same global
     * values ("2", "1", "001", "01") and the same total values ("4", "001"). Any other code,
     * including 0, 1 or 17, leaves all three records unchanged.
     */
    private void asignaConstantesFormatoC(RegistrodeControl rec, RegistroGlobal global, RegistroTotal total, int layout) {
        switch (layout) {
            case 2:
                rec.setNaturalezaArchvioControl("07");
                global.setTipoRegistroGlobal("2");
                global.setTipoOperacionGlobal("1");
                global.setClaveMonedaGlobal("001");
                global.setTipoCuentaGlobal("01");
                total.setTipoRegistroTotales("4");
                total.setClaveMonedaTotales("001");
                break;
            case 3:
                rec.setNaturalezaArchvioControl("05");
                global.setClaveMonedaGlobal("001");
                global.setTipoCuentaGlobal("01");
                global.setTipoRegistroGlobal("2");
                global.setTipoOperacionGlobal("1");
                total.setTipoRegistroTotales("4");
                total.setClaveMonedaTotales("001");
                break;
            case 4:
                rec.setNaturalezaArchvioControl("11");
                global.setTipoRegistroGlobal("2");
                global.setTipoOperacionGlobal("1");
                global.setClaveMonedaGlobal("001");
                global.setTipoCuentaGlobal("01");
                total.setTipoRegistroTotales("4");
                total.setClaveMonedaTotales("001");
                break;
            case 6:
                rec.setNaturalezaArchvioControl("12");
                global.setTipoRegistroGlobal("2");
                global.setTipoOperacionGlobal("1");
                global.setClaveMonedaGlobal("001");
                global.setTipoCuentaGlobal("01");
                total.setTipoRegistroTotales("4");
                total.setClaveMonedaTotales("001");
                break;
            // Layout 7 is the only case that also sets the control record's type field.
            case 7:
                rec.setNaturalezaArchvioControl("06");
                rec.setTipoRegistroControl("1");
                global.setTipoRegistroGlobal("2");
                global.setTipoOperacionGlobal("1");
                global.setClaveMonedaGlobal("001");
                global.setTipoCuentaGlobal("01");
                total.setTipoRegistroTotales("4");
                total.setClaveMonedaTotales("001");
                break;
        }
    }

    /**
     * Opens the frame with code 5 and no layout. No title or target list matches code 5, and the
     * save handler ignores it, so the null layout is never dereferenced.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new SeleccionLayout(5, null, "").setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JButton jbtnSalir;
    /**
     * The three category combos below are read by index, not text, in the save handler.
     */
    private JComboBox jcmbBanamex;
    private JComboBox jcmbInterbancario;
    private JComboBox jcmbOrdenPago;
    private JComboBox jcmbTipoLayout;
    private JLabel jlblConvertirA;
    private JLabel jlblTipoFormato;
    private JLabel jlblTituloFormato;
    /**
     * The three category panels and the target-list panel are hidden in initComponents and
     * revealed by the constructor according to the origin.
     */
    private JPanel jpnlBanamex;
    private JPanel jpnlInterbancario;
    private JPanel jpnlOrdenPago;
    private JPanel jpnlTipoLayout;
    // End of variables declaration
}
