/*
 * Main window of a desktop tool that creates, converts and checks fixed-format bank transfer
 * files, built as a JTabbedPane where tab clicks reset the other tabs' inputs and the Salir tab
 * asks to end the program. On the Crear tab, buttons reveal nested button panels, and each file
 * type opens one lazily built Grid that lives in a static field and is shown again on later
 * clicks. The Convertir tab takes a picked file through combo-box state (format, banking type,
 * sample lines) and validates those inputs with ValidaForma. It then either reads the control
 * record of a fixed-width file to choose LYtipoD or LYtipoC and open SeleccionLayout, or counts
 * the lines of a free-form text or .xls file and opens ConvierteFormatoLibre or
 * ConvierteFormatoExcel. The Validar path hands a chosen file to a shared ValidaArchivo, and
 * because combo handlers also fire on programmatic selections, the order of setSelectedIndex calls
 * decides which buttons end up enabled.
 */
package cu.bassol.controller;

import cu.bassol.model.convertir.ParametroFormatoLibre;
import cu.bassol.utils.ArchivosIO;
import cu.bassol.utils.Ayudas;
import cu.bassol.utils.FixedLengthTextField;
import cu.bassol.utils.Utils;
import cu.bassol.utils.ValidaArchivo;
import cu.bassol.utils.ValidaForma;
import cu.bassol.utils.grid.Grid;
import cu.bassol.utils.xmlbean.FilterTXT;
import cu.bassol.utils.xmlbean.LYtipoC;
import cu.bassol.utils.xmlbean.LYtipoD;
import cu.bassol.vista.ayuda.AyudaVisor;
import cu.bassol.vista.ayuda.AyudaVisorConvertir;
import cu.bassol.vista.convertir.ConvierteFormatoCSV;
import cu.bassol.vista.convertir.ConvierteFormatoExcel;
import cu.bassol.vista.convertir.ConvierteFormatoLibre;
import cu.bassol.vista.convertir.ReglasConversionLibre;
import cu.bassol.vista.convertir.RespuestaValidaLayout;
import cu.bassol.vista.convertir.SeleccionLayout;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.border.Border;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class MenuPrincipal extends javax.swing.JFrame implements WindowListener {

    /**
     * Created by a field initialiser, which runs before the constructor body, so the border
     * already exists when initComponents applies it; five Crear sub-option buttons share this one
     * Border instance, and jButton1 is left without it.
     */
    Border bored = BorderFactory.createRaisedBevelBorder();
    /**
     * One ValidaArchivo serves both the Validar and the Importar buttons; each handler passes its
     * path field, the tab index selected at click time, null and 0, so apart from the field, the
     * selected tab index is what tells the two calls apart.
     */
    ValidaArchivo forma = new ValidaArchivo();
    /**
     * Public holders for the last workbook opened by leeArchivo and the first sheet read from it
     * during a free-format .xls conversion; each such conversion overwrites both, and leeArchivo
     * resets workbook to null before trying, so a failed open never leaves an older workbook here.
     */
    public Sheet sheet = null;
    public Workbook workbook = null;
    /**
     * The Grid windows live in static fields and are created lazily: each Crear handler builds its
     * Grid on the first click and only calls setVisible(true) on later clicks, so one window per
     * file type exists for the whole run and is shared by every MenuPrincipal instance.
     */
    private static Grid gridData = null;
    private static Grid domiciliacion = null;
    private static Grid pensiones = null;
    private static Grid layout5 = null;
    private static Grid cuentas = null;
    private static Grid paylink = null;
    private static Grid layout7 = null;
    private static Grid pagosInter = null;
    private static Grid nominaD15 = null;
    private static Grid opreferenciadas = null;
    private static Grid gridCobrosC4 = null;
    /**
     * Converter windows opened by jbtnConvertirActionPerformed; that handler sets all three to
     * null before choosing a path, and jbtnBuscarConvertirActionPerformed clears convierteExcel
     * and convierteLibre after a file is picked.
     */
    private static ConvierteFormatoExcel convierteExcel = null;
    private static ConvierteFormatoLibre convierteLibre = null;
    private static ConvierteFormatoCSV convierteCSV = null;
    /**
     * Help dialogs are stored here but rebuilt on every help-button click; help is shared by the
     * Crear and Validar help buttons, so it holds whichever of the two was opened last.
     */
    private AyudaVisor help = null;
    private AyudaVisorConvertir helpC = null;
    private ReglasConversionLibre helpLibre = null;
    /**
     * Column titles for the referenced payment orders Grid opened by referenciadasActionPerformed;
     * the array order is the column order passed to Grid, five columns in all.
     */
    String[] opRef = {"Importe", "Beneficiario", "Tipo de Operación", "Referencia", "Fecha de Caducidad"};
    /**
     * Thirteen column titles for the nominaD15 Grid, handed over in this order by the handler that
     * builds that grid.
     */
    String[] banamexD15 = {"Método de Pago", "Tipo de Pago", "Importe", "IVA", "Tipo Cuenta Abono", "No. Cuenta Abono", "Referencia de Pago", "Beneficiario", "RFC", "Referencia 1", "Referencia 2", "Banco", "Plazo"};
    //Encabezados de Grids
    String[] headerDomi = {"Importe", "IVA", "Banco", "Tipo de Cuenta", "Número Cuenta", "Nombre Cliente", "Referencia del Servicio Emisor", "Titular Servicio", "Referencia Leyenda Emisor"};
    /**
     * Thirty-two column titles for the card sign-up Grid held in gridData; 'Fecha de Nacimiento'
     * appears twice, once among the employee fields and once in the beneficiary block that starts
     * at 'Datos Beneficiario', so titles are not unique within this array.
     */
    String[] headerLayoutTarjetas = {"Tipo de Producto", "Tipo Entrega", "Unidad Trabajo", "Tipo Persona", "Nombre Empleado", "CURP", "Lugar Nacimiento", "Fecha de Nacimiento", "Estado Civil", "Calle y Número", "Colonia", "Código Postal", "Tel. Domicilio", "Tel. Oficina", "Extensión", "E-mail", "Población/Delegación", "Estado", "Número de Tarjeta", "Forma de Pago", "Asignación Pago", "Sexo", "Nacionalidad", "Datos Beneficiario", "Nombre Beneficiario", "Parentesco del Beneficiario",
        "Fecha de Nacimiento", "Calle y Número Beneficiario", "Colonia Beneficiario", "Población/Delegación Beneficiario", "Código Postal Beneficiario", "Estado Beneficiario"};
    /**
     * Nine titles for the pensiones Grid; headerLayoutc7 and headerLayoutc12 list the same nine
     * fields in the same order, differing only in accent spelling, so a change to one of these
     * three sets leaves the other two as they were.
     */
    String[] headerLayoutc11 = {"Importe", "Tipo de Cuenta", "Número Cuenta", "Referencia Alfanumerica", "Tipo Persona", "Beneficiario", "Banco", "Referencia Numérica", "Plazo"};
    /**
     * Eight titles for the layout5 Grid opened by pagomaticoActionPerformed; the first seven match
     * headerLayoutc6 and only the eighth title differs.
     */
    String[] headerLayoutc5 = {"Importe", "Tipo de Cuenta", "Número Cuenta", "Referencia Numérica", "Tipo Persona", "Beneficiario", "Descripción", "Referencia Alfanumérica"};
    /**
     * Nine titles for the layout7 Grid built by nominaInterBancariaActionPerformed.
     */
    String[] headerLayoutc7 = {"Importe", "Tipo de Cuenta", "Número Cuenta", "Referencia Alfanumérica", "Tipo Persona", "Beneficiario", "Banco", "Referencia Númerica", "Plazo"};
    /**
     * Eight titles for the cuentas Grid built by archivoProveedoresActionPerformed.
     */
    String[] headerLayoutc6 = {"Importe", "Tipo de Cuenta", "Número Cuenta", "Referencia Numérica", "Tipo Persona", "Beneficiario", "Descripción", "Referencia o Instrucciones"};
    /**
     * Nine titles for the pagosInter Grid opened by jButton1ActionPerformed.
     */
    String[] headerLayoutc12 = {"Importe", "Tipo de Cuenta", "Número Cuenta", "Referencia Alfanumérica", "Tipo Persona", "Beneficiario", "Banco", "Referencia Numérica", "Plazo"};
    /**
     * Thirty titles for the paylink Grid; the array literal is spread over several source lines
     * only for layout, and Grid receives them as one flat list in this order.
     */
    String[] headerPaylink = {"Cuenta Cliente", "Fecha Transaccion", "Metodo Pago", "Referencia Transacción", "RFC", "Moneda", "Código Beneficiario", "Importe", "Detalle Transacción",
        "Tipo Cuenta Cliente", "Nombre Beneficiario", "Dirección Uno", "Dirección Dos", "Ciudad", "Código Estado", "Código Postal", "Teléfono", "Código Banco", "Agencia Banco", "Número Cuenta Beneficiario", "Tipo Cuenta",
        "Dirección Banco", "Nombre Localidad",
        "Número Sucursal",
        "Nombre Sucursal",
        "Fax Beneficiario",
        "Contacto Fax Beneficiario",
        "Depto Fax Beneficiario",
        "Email", "Importe Máximo"};
    /**
     * Six titles for the gridCobrosC4 Grid; unlike the other transfer layouts it names a 'Deudor'
     * instead of a beneficiary and has no account-type column.
     */
    String[] headerLayoutc4 = {"Importe", "Número Cuenta", "Referencia Numérica", "Deudor", "Descripción", "Referencia Alfanumérica"};
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton archivoPagosInter;
    /**
     * Generated component fields: all are public and assigned only inside initComponents, so they
     * are null until the constructor has called it, and any method touching them must run
     * afterwards.
     */
    public javax.swing.JButton archivoProveedores;
    public javax.swing.JButton archivoTefCobros;
    public javax.swing.JButton archivosDomiciliacion;
    public javax.swing.JButton archivosNomina;
    public javax.swing.JButton banamex;
    public javax.swing.JPanel cargoAbonos;
    public javax.swing.JButton cargoVariosAbonos;
    public javax.swing.JPanel convertir;
    public javax.swing.JPanel crear;
    public javax.swing.JPanel hijosInterbancario;
    public javax.swing.JPanel hijosNomina;
    public javax.swing.JPanel importar;
    public javax.swing.JButton jButton1;
    public javax.swing.JButton jButton2;
    public javax.swing.JButton jButton3;
    public javax.swing.JButton jButton4;
    public javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JLabel jLabel4;
    public javax.swing.JMenu jMenu1;
    public javax.swing.JMenu jMenu2;
    public javax.swing.JMenu jMenu3;
    public javax.swing.JMenu jMenu4;
    public javax.swing.JMenuBar jMenuBar1;
    public javax.swing.JMenuBar jMenuBar2;
    public javax.swing.JMenuBar jMenuBar3;
    public javax.swing.JMenuBar jMenuBar4;
    public javax.swing.JMenuBar jMenuBar5;
    public javax.swing.JMenuBar jMenuBar7;
    public javax.swing.JPanel jPanel1;
    public javax.swing.JPanel jPanel2;
    public javax.swing.JPanel jPanel3;
    public javax.swing.JPanel jPanel4;
    public javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JScrollPane jScrollPane2;
    public javax.swing.JTextArea jTextArea1;
    public javax.swing.JTextArea jTextArea2;
    public javax.swing.JButton jbtnBuscarConvertir;
    public javax.swing.JButton jbtnBuscarImportar;
    public javax.swing.JButton jbtnBuscarValidar;
    public javax.swing.JButton jbtnConvertir;
    public javax.swing.JButton jbtnImportar;
    public javax.swing.JButton jbtnPaylink;
    public javax.swing.JButton jbtnValidar;
    public javax.swing.JComboBox jcmbMuestra;
    public javax.swing.JComboBox jcmbTipoBanca;
    public javax.swing.JComboBox jcmbTipoFormato;
    public javax.swing.JFileChooser jfileArchivo;
    public javax.swing.JLabel jlblArchivo;
    public javax.swing.JLabel jlblArchivo1;
    public javax.swing.JLabel jlblArchivoImportar;
    public javax.swing.JLabel jlblFinales;
    public javax.swing.JLabel jlblFormato;
    public javax.swing.JLabel jlblIniciales;
    public javax.swing.JLabel jlblLineasArchivo;
    public javax.swing.JLabel jlblMensaje;
    public javax.swing.JLabel jlblMensajeImportado;
    public javax.swing.JLabel jlblMensajeImportar;
    public javax.swing.JLabel jlblMuestra;
    public javax.swing.JTextField jtxtArchivoConvertir;
    public javax.swing.JTextField jtxtArchivoImportar;
    public javax.swing.JTextField jtxtArchivoValidar;
    public javax.swing.JTextField jtxtFinales;
    public javax.swing.JTextField jtxtIniciales;
    public javax.swing.JTabbedPane menu;
    public javax.swing.JButton nominaInterBancaria;
    public javax.swing.JButton pagomatico;
    public javax.swing.JPanel panelPaylink;
    public javax.swing.JButton pensionesInterBancaria;
    public javax.swing.JButton referenciadas;
    public javax.swing.JButton tarjetas;
    public javax.swing.JPanel validaFormato;
    // End of variables declaration//GEN-END:variables

    /**
     * Creates new form MenuPrincipal
     */
    public MenuPrincipal(java.awt.Frame parent, boolean modal) {
        // Called before initComponents, so whatever Utils configures is already in place when the
        // first component is constructed.
        Utils.getInstance().lookAndFeel();
        initComponents();
        // Replaces the title that initComponents set, so this string is the one the user sees.
        setTitle("Convertidor de Archivos Banamex");
        // setIniciaValores selects index 0 on jcmbMuestra, which fires jcmbMuestraActionPerformed
        // and disables jbtnConvertir; the three explicit setEnabled(false) calls that follow keep
        // the Convertir tab locked until a file is picked.
        setMuestra(false);
        setIniciaValores();
        // The format and banking combos stay disabled until jbtnBuscarConvertirActionPerformed
        // enables jcmbTipoFormato after a file is chosen.
        jcmbTipoFormato.setEnabled(false);
        jcmbTipoBanca.setEnabled(false);
        jbtnConvertir.setEnabled(false);
        // The frame listens to its own window events; of the seven WindowListener methods only
        // windowClosed does any work.
        addWindowListener(this);
        // initComponents already centres a fixed 899 by 605 frame; this call runs after it and has
        // the final say on the position.
        Utils.getInstance().setWindowCentered(this);
        //paneles
        hijosNomina.setVisible(false);
        hijosInterbancario.setVisible(false);
        cargoAbonos.setVisible(false);
        // hideFramesMenu hides panelPaylink and, with it, the jbtnPaylink button inside it.
        hideFramesMenu();
        hideFramesMenuConvertir();
        ArchivosIO.CrearDirectorios();
        // Must follow initComponents, because it dereferences the button fields that
        // initComponents assigns.
        CambiaCcursores();

        // The two Acerca de text areas are display-only.
        jTextArea1.setEditable(false);
        jTextArea2.setEditable(false);
        // Toolkit.getImage with a plain path resolves it against the process working directory,
        // not the classpath; unlike the getResource images in initComponents, a missing file here
        // does not throw, and the frame simply ends up with no icon loaded.
        Image icono = Toolkit.getDefaultToolkit().getImage("./images/logo_banamex_com.jpg");
        setIconImage(icono);
        // Gives the first-level option buttons their light grey background; menuMouseClicked calls
        // it again on every tab click to clear any white highlight left by
        // archivosNominaActionPerformed or archivoPagosInterActionPerformed.
        setColorBotones();

    }

    /**
     * Puts the hand cursor on nine Crear buttons: five of the six sub-option buttons (all but
     * jButton1) plus archivosDomiciliacion, archivoProveedores, cargoVariosAbonos and
     * archivoTefCobros; archivosNomina, archivoPagosInter and referenciadas keep their default
     * cursor.
     */
    public void CambiaCcursores() {
        Cursor cursor;
        cursor = cursor = tarjetas.getCursor();
        tarjetas.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        cursor = archivosDomiciliacion.getCursor();
        archivosDomiciliacion.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        cursor = archivoProveedores.getCursor();
        archivoProveedores.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        cursor = banamex.getCursor();
        banamex.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        cursor = nominaInterBancaria.getCursor();
        nominaInterBancaria.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        cursor = pagomatico.getCursor();
        pagomatico.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        cursor = pensionesInterBancaria.getCursor();
        pensionesInterBancaria.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        cursor = cargoVariosAbonos.getCursor();
        cargoVariosAbonos.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        cursor = archivoTefCobros.getCursor();
        archivoTefCobros.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        cursor = archivoTefCobros.getCursor();
    }

    /**
     * RGB 240,240,240 is the unselected shade; archivosNominaActionPerformed and
     * archivoPagosInterActionPerformed switch one of these buttons to white to mark the open
     * sub-panel, and this method undoes that for all seven first-level buttons.
     */
    private void setColorBotones() {
        //Fondo Opcion 1
        archivoPagosInter.setBackground(new Color(240, 240, 240));
        archivosNomina.setBackground(new Color(240, 240, 240));
        archivoProveedores.setBackground(new Color(240, 240, 240));
        cargoVariosAbonos.setBackground(new Color(240, 240, 240));
        archivoTefCobros.setBackground(new Color(240, 240, 240));
        archivosDomiciliacion.setBackground(new Color(240, 240, 240));
        referenciadas.setBackground(new Color(240, 240, 240));
    }

    /**
     * Resets only the two buttons that open nested panels; the handlers that open a Grid directly
     * call it so neither parent stays highlighted, and they reset the matching foregrounds
     * themselves.
     */
    public void setColorMenus() {
        archivoPagosInter.setBackground(new Color(240, 240, 240));
        archivosNomina.setBackground(new Color(240, 240, 240));
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        jMenuBar2 = new javax.swing.JMenuBar();
        jMenu2 = new javax.swing.JMenu();
        jMenuBar3 = new javax.swing.JMenuBar();
        jMenu1 = new javax.swing.JMenu();
        jMenuBar4 = new javax.swing.JMenuBar();
        jMenu3 = new javax.swing.JMenu();
        jMenuBar5 = new javax.swing.JMenuBar();
        jMenu4 = new javax.swing.JMenu();
        // Only ever used as the parent component passed to showOpenDialog in
        // jbtnBuscarConvertirActionPerformed; the chooser actually shown is a new JFileChooser
        // built there.
        jfileArchivo = new javax.swing.JFileChooser();
        menu = new javax.swing.JTabbedPane();
        crear = new javax.swing.JPanel();
        panelPaylink = new javax.swing.JPanel();
        jbtnPaylink = new javax.swing.JButton();
        cargoVariosAbonos = new javax.swing.JButton();
        jPanel4 = new javax.swing.JPanel();
        cargoAbonos = new javax.swing.JPanel();
        archivosNomina = new javax.swing.JButton();
        archivoProveedores = new javax.swing.JButton();
        archivoPagosInter = new javax.swing.JButton();
        archivoTefCobros = new javax.swing.JButton();
        archivosDomiciliacion = new javax.swing.JButton();
        referenciadas = new javax.swing.JButton();
        hijosNomina = new javax.swing.JPanel();
        tarjetas = new javax.swing.JButton();
        banamex = new javax.swing.JButton();
        pagomatico = new javax.swing.JButton();
        hijosInterbancario = new javax.swing.JPanel();
        pensionesInterBancaria = new javax.swing.JButton();
        nominaInterBancaria = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        convertir = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jlblArchivo1 = new javax.swing.JLabel();
        jtxtArchivoConvertir = new javax.swing.JTextField();
        jlblFormato = new javax.swing.JLabel();
        jcmbTipoFormato = new javax.swing.JComboBox();
        jcmbTipoBanca = new javax.swing.JComboBox();
        jLabel2 = new javax.swing.JLabel();
        jlblMuestra = new javax.swing.JLabel();
        jcmbMuestra = new javax.swing.JComboBox();
        jlblFinales = new javax.swing.JLabel();
        jlblIniciales = new javax.swing.JLabel();
        jlblLineasArchivo = new javax.swing.JLabel();
        // Both line-count fields are FixedLengthTextField instances built with argument 2 rather
        // than plain JTextFields; jbtnConvertirActionPerformed later parses their text with
        // Integer.parseInt.
        jtxtIniciales = new FixedLengthTextField(2);
        jtxtFinales = new FixedLengthTextField(2);
        jbtnConvertir = new javax.swing.JButton();
        jbtnBuscarConvertir = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        validaFormato = new javax.swing.JPanel();
        jlblArchivo = new javax.swing.JLabel();
        jtxtArchivoValidar = new javax.swing.JTextField();
        jbtnBuscarValidar = new javax.swing.JButton();
        jbtnValidar = new javax.swing.JButton();
        jlblMensaje = new javax.swing.JLabel();
        jButton4 = new javax.swing.JButton();
        importar = new javax.swing.JPanel();
        jlblArchivoImportar = new javax.swing.JLabel();
        jtxtArchivoImportar = new javax.swing.JTextField();
        jbtnImportar = new javax.swing.JButton();
        jbtnBuscarImportar = new javax.swing.JButton();
        jlblMensajeImportar = new javax.swing.JLabel();
        jlblMensajeImportado = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTextArea2 = new javax.swing.JTextArea();
        jPanel2 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jMenuBar7 = new javax.swing.JMenuBar();

        jMenu2.setText("Menu");
        jMenuBar2.add(jMenu2);

        jMenu1.setText("Menu");
        jMenuBar3.add(jMenu1);

        jMenu3.setText("Menu");
        jMenuBar4.add(jMenu3);

        jMenu4.setText("Menu");
        jMenuBar5.add(jMenu4);

        jfileArchivo.setForeground(new java.awt.Color(0, 51, 153));

        // Closing the window with the title-bar button ends the JVM directly, without the
        // confirmation that Salir_Exit shows for the Salir tab.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Generador de Archivos de Banca Electr\u00f3nica Banamex");
        // The frame has a fixed size, so the absolute gaps and widths in the GroupLayouts below
        // are what the user sees.
        setResizable(false);

        menu.setForeground(new java.awt.Color(0, 51, 153));
        menu.setToolTipText("Validar Formatos Banamex");
        menu.setFont(new java.awt.Font("Tahoma", 1, 11));
        menu.setName("menu"); // NOI18N
        // Tab bookkeeping depends on mouse clicks rather than a selection listener, so it runs for
        // any click on the tabbed pane, including one on the tab already selected, and a tab
        // change made without the mouse does not run it.
        menu.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                menuMouseClicked(evt);
            }
        });

        crear.setToolTipText("");
        crear.setName("Crear"); // NOI18N

        // jbtnPaylink sits inside panelPaylink, which hideFramesMenu hides at construction and
        // again on every tab click.
        jbtnPaylink.setText("Paylink");
        jbtnPaylink.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnPaylinkActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout panelPaylinkLayout = new javax.swing.GroupLayout(panelPaylink);
        panelPaylink.setLayout(panelPaylinkLayout);
        panelPaylinkLayout.setHorizontalGroup(
            panelPaylinkLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelPaylinkLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jbtnPaylink)
            .addContainerGap(17, Short.MAX_VALUE))
            );
        panelPaylinkLayout.setVerticalGroup(
            panelPaylinkLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelPaylinkLayout.createSequentialGroup()
            .addGap(20, 20, 20)
            .addComponent(jbtnPaylink)
            .addContainerGap(57, Short.MAX_VALUE))
            );

        // Top-level Crear button; its handler reveals the cargoAbonos panel of six file-type
        // buttons.
        cargoVariosAbonos.setFont(new java.awt.Font("Tahoma", 1, 14));
        cargoVariosAbonos.setForeground(new java.awt.Color(0, 51, 153));
        cargoVariosAbonos.setText("Archivos con un cargo y varios abonos");
        cargoVariosAbonos.setToolTipText("Se utiliza para los servicios en los cuales el cliente solo ve un cargo reflejado en su estado de cuenta. \n");
        cargoVariosAbonos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cargoVariosAbonosActionPerformed(evt);
            }
        });

        // jPanel4 has no children; its 100-pixel vertical gap only takes up space in the crear
        // layout.
        javax.swing.GroupLayout jPanel4Layout = new javax.swing.GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
            );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
            );

        // This button opens the hijosNomina panel rather than a Grid, and its handler also
        // highlights it in white.
        archivosNomina.setFont(new java.awt.Font("Tahoma", 1, 14));
        archivosNomina.setForeground(new java.awt.Color(0, 51, 153));
        archivosNomina.setText("Archivos de Nómina");
        archivosNomina.setToolTipText("Archivos para Alta de Tarjetas, Dispersión de Nómina Banamex o TEF Pagomático");
        archivosNomina.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                archivosNominaActionPerformed(evt);
            }
        });

        archivoProveedores.setFont(new java.awt.Font("Tahoma", 1, 14));
        archivoProveedores.setForeground(new java.awt.Color(0, 51, 153));
        archivoProveedores.setText("Archivos de Pago a Proveedores");
        archivoProveedores.setToolTipText("Archivos de Dispersión de TEF Pago a Proveedores");
        archivoProveedores.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                archivoProveedoresActionPerformed(evt);
            }
        });

        archivoPagosInter.setFont(new java.awt.Font("Tahoma", 1, 14));
        archivoPagosInter.setForeground(new java.awt.Color(0, 51, 153));
        archivoPagosInter.setText("Archivos de Pagos Interbancarios");
        archivoPagosInter.setToolTipText("Archivos de Dispersión de Pagos Interbancarios\n");
        archivoPagosInter.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                archivoPagosInterActionPerformed(evt);
            }
        });

        archivoTefCobros.setFont(new java.awt.Font("Tahoma", 1, 14));
        archivoTefCobros.setForeground(new java.awt.Color(0, 51, 153));
        archivoTefCobros.setText("Archivos de TEF Cobros\n");
        archivoTefCobros.setToolTipText("Archivo de Dispersión de TEF Cobros (layout C-4)");
        archivoTefCobros.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                archivoTefCobrosActionPerformed(evt);
            }
        });

        archivosDomiciliacion.setFont(new java.awt.Font("Tahoma", 1, 14));
        archivosDomiciliacion.setForeground(new java.awt.Color(0, 51, 153));
        archivosDomiciliacion.setText("Archivos de Domiciliación");
        archivosDomiciliacion.setToolTipText("Archivo de Programación de Pagos Domiciliados ");
        archivosDomiciliacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                archivosDomiciliacionActionPerformed(evt);
            }
        });

        referenciadas.setFont(new java.awt.Font("Tahoma", 1, 14));
        referenciadas.setForeground(new java.awt.Color(0, 51, 153));
        referenciadas.setText("Ordenes de Pago Referenciadas");
        referenciadas.setToolTipText("Archivos de Dispersión de Órdenes de Pago Referenciadas");
        referenciadas.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        referenciadas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                referenciadasActionPerformed(evt);
            }
        });

        // Stacks the six file-type buttons vertically at a preferred width of 267 pixels; this
        // panel starts hidden and is shown by cargoVariosAbonos, archivosNomina and
        // archivoPagosInter.
        javax.swing.GroupLayout cargoAbonosLayout = new javax.swing.GroupLayout(cargoAbonos);
        cargoAbonos.setLayout(cargoAbonosLayout);
        cargoAbonosLayout.setHorizontalGroup(
            cargoAbonosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(cargoAbonosLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(cargoAbonosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(archivosDomiciliacion, javax.swing.GroupLayout.DEFAULT_SIZE, 267, Short.MAX_VALUE)
            .addComponent(archivosNomina, javax.swing.GroupLayout.DEFAULT_SIZE, 267, Short.MAX_VALUE)
            .addComponent(archivoProveedores, javax.swing.GroupLayout.DEFAULT_SIZE, 267, Short.MAX_VALUE)
            .addComponent(archivoPagosInter, javax.swing.GroupLayout.DEFAULT_SIZE, 267, Short.MAX_VALUE)
            .addComponent(archivoTefCobros, javax.swing.GroupLayout.DEFAULT_SIZE, 267, Short.MAX_VALUE)
            .addComponent(referenciadas, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 267, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addContainerGap())
            );
        cargoAbonosLayout.setVerticalGroup(
            cargoAbonosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(cargoAbonosLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(archivosNomina, javax.swing.GroupLayout.PREFERRED_SIZE, 35, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGap(4, 4, 4)
            .addComponent(archivoProveedores, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(archivoPagosInter, javax.swing.GroupLayout.PREFERRED_SIZE, 37, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(archivoTefCobros, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(archivosDomiciliacion, javax.swing.GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(referenciadas, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGap(14, 14, 14))
            );

        // The three payroll sub-options get a white background and the shared raised border, which
        // the first-level buttons do not.
        tarjetas.setBackground(new java.awt.Color(255, 255, 255));
        tarjetas.setFont(new java.awt.Font("Tahoma", 1, 14));
        tarjetas.setText("Alta de Tarjetas");
        tarjetas.setToolTipText("Archivos para Alta de Tarjetas D.Pago, Pagomático y Perfiles");
        tarjetas.setBorder(bored);
        tarjetas.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        tarjetas.setName("tarjetas"); // NOI18N
        tarjetas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tarjetasActionPerformed(evt);
            }
        });

        banamex.setBackground(new java.awt.Color(255, 255, 255));
        banamex.setFont(new java.awt.Font("Tahoma", 1, 14));
        banamex.setText("Dispersión de Nómina Banamex");
        banamex.setToolTipText("Archivo de Dispersión de Nómina Banamex (layout D15)");
        banamex.setBorder(bored);
        banamex.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        banamex.setName("banamex"); // NOI18N
        banamex.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                banamexActionPerformed(evt);
            }
        });

        pagomatico.setBackground(new java.awt.Color(255, 255, 255));
        pagomatico.setFont(new java.awt.Font("Tahoma", 1, 14));
        pagomatico.setText("Dispersión de TEF Pagomático");
        pagomatico.setToolTipText("Archivo de Dispersión de TEF Pagomático (layout C-5)");
        pagomatico.setBorder(bored);
        pagomatico.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        pagomatico.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pagomaticoActionPerformed(evt);
            }
        });

        // hijosNomina lists the three payroll sub-option buttons at 251 pixels wide, with tarjetas
        // on top.
        javax.swing.GroupLayout hijosNominaLayout = new javax.swing.GroupLayout(hijosNomina);
        hijosNomina.setLayout(hijosNominaLayout);
        hijosNominaLayout.setHorizontalGroup(
            hijosNominaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(hijosNominaLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(hijosNominaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(banamex, javax.swing.GroupLayout.PREFERRED_SIZE, 251, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(tarjetas, javax.swing.GroupLayout.PREFERRED_SIZE, 251, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(pagomatico, javax.swing.GroupLayout.PREFERRED_SIZE, 251, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addContainerGap())
            );
        hijosNominaLayout.setVerticalGroup(
            hijosNominaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(hijosNominaLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(tarjetas, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(banamex, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(pagomatico, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );

        pensionesInterBancaria.setBackground(new java.awt.Color(255, 255, 255));
        pensionesInterBancaria.setFont(new java.awt.Font("Tahoma", 1, 14));
        pensionesInterBancaria.setText("Dispersión de Pensiones Interbancarias");
        pensionesInterBancaria.setToolTipText("Archivo de Dispersión de Pensiones Interbancarias (layout C-11)");
        pensionesInterBancaria.setBorder(bored);
        pensionesInterBancaria.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        pensionesInterBancaria.setName("pensionesInterBancaria"); // NOI18N
        pensionesInterBancaria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pensionesInterBancariaActionPerformed(evt);
            }
        });

        nominaInterBancaria.setBackground(new java.awt.Color(255, 255, 255));
        nominaInterBancaria.setFont(new java.awt.Font("Tahoma", 1, 14));
        nominaInterBancaria.setText("Dispersión de Nómina Interbancaria\n");
        nominaInterBancaria.setToolTipText("Archivo de Dispersión de Nómina Interbancaria (layout C-7)\n");
        nominaInterBancaria.setBorder(bored);
        nominaInterBancaria.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        nominaInterBancaria.setName("nominaInterBancaria"); // NOI18N
        nominaInterBancaria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nominaInterBancariaActionPerformed(evt);
            }
        });

        // jButton1 opens the pagosInter Grid; unlike its two siblings in hijosInterbancario, it
        // has no name and no raised border.
        jButton1.setBackground(new java.awt.Color(255, 255, 255));
        jButton1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jButton1.setText("Dispersión de Pagos a Terceros Interbancarios");
        jButton1.setToolTipText("Archivo de Dispersión de Pensiones Interbancarias (layout C-12)");
        jButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout hijosInterbancarioLayout = new javax.swing.GroupLayout(hijosInterbancario);
        hijosInterbancario.setLayout(hijosInterbancarioLayout);
        hijosInterbancarioLayout.setHorizontalGroup(
            hijosInterbancarioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(hijosInterbancarioLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(hijosInterbancarioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(nominaInterBancaria, javax.swing.GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE)
            .addComponent(pensionesInterBancaria, javax.swing.GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE)
            .addComponent(jButton1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addContainerGap())
            );
        hijosInterbancarioLayout.setVerticalGroup(
            hijosInterbancarioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(hijosInterbancarioLayout.createSequentialGroup()
            .addGap(6, 6, 6)
            .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(nominaInterBancaria, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(pensionesInterBancaria, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );

        // getResource looks for signo.jpg at the classpath root; if it is absent, the URL is null
        // and building the ImageIcon fails, which aborts construction of the frame. The same image
        // is loaded for jButton3 and jButton4.
        jButton2.setBackground(new java.awt.Color(204, 204, 204));
        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/signo.jpg"))); // NOI18N
        jButton2.setToolTipText("Ayuda Opción Crear");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout crearLayout = new javax.swing.GroupLayout(crear);
        crear.setLayout(crearLayout);
        crearLayout.setHorizontalGroup(
            crearLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(crearLayout.createSequentialGroup()
            .addGroup(crearLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(crearLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(cargoVariosAbonos))
            .addGroup(crearLayout.createSequentialGroup()
            .addGap(57, 57, 57)
            .addComponent(cargoAbonos, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(crearLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(crearLayout.createSequentialGroup()
            .addGap(10, 10, 10)
            .addComponent(hijosInterbancario, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addComponent(hijosNomina, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
            .addGap(287, 287, 287)
            .addComponent(jPanel4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGap(1176, 1176, 1176)
            .addComponent(panelPaylink, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGap(84, 84, 84))
            .addGroup(crearLayout.createSequentialGroup()
            .addGap(793, 793, 793)
            .addComponent(jButton2)
            .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );
        crearLayout.setVerticalGroup(
            crearLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(crearLayout.createSequentialGroup()
            .addGroup(crearLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, crearLayout.createSequentialGroup()
            .addGap(67, 67, 67)
            .addComponent(panelPaylink, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, crearLayout.createSequentialGroup()
            .addGap(41, 41, 41)
            .addGroup(crearLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(crearLayout.createSequentialGroup()
            .addComponent(cargoVariosAbonos, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(cargoAbonos, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, crearLayout.createSequentialGroup()
            .addGap(113, 113, 113)
            .addComponent(hijosNomina, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(hijosInterbancario, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jButton2))
            );

        // Tabs are added in the order Crear, Convertir, Validar, Acerca de, Salir, giving indexes
        // 0 to 4; menuMouseClicked refers to tabs by index and validaTab reads the titles at
        // indexes 2 and 3, so inserting or reordering tabs shifts their behaviour.
        menu.addTab("Crear", crear);

        convertir.setToolTipText("");
        convertir.setName("convertir"); // NOI18N

        jlblArchivo1.setForeground(new java.awt.Color(0, 51, 153));
        jlblArchivo1.setText("Archivo Fuente");

        jtxtArchivoConvertir.setForeground(new java.awt.Color(0, 51, 153));
        jtxtArchivoConvertir.setAutoscrolls(false);
        // The path field is disabled, so it only ever holds what
        // jbtnBuscarConvertirActionPerformed writes there or the empty string that
        // menuMouseClicked sets.
        jtxtArchivoConvertir.setEnabled(false);

        jlblFormato.setForeground(new java.awt.Color(0, 51, 153));
        jlblFormato.setText("Tipo de Formato");

        jcmbTipoFormato.setForeground(new java.awt.Color(0, 51, 153));
        // Handlers switch on the selected index, not the text: 0 is the placeholder, 1 the
        // fixed-width format read by LYtipoD or LYtipoC, and 2 the free format.
        // jbtnBuscarConvertirActionPerformed and jcmbTipoBancaActionPerformed also match the text
        // 'Libre', so renaming that item changes their outcome.
        jcmbTipoFormato.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Selecciona", "Banamex", "Libre"}));
        jcmbTipoFormato.setToolTipText("");
        jcmbTipoFormato.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcmbTipoFormatoActionPerformed(evt);
            }
        });

        jcmbTipoBanca.setForeground(new java.awt.Color(0, 51, 153));
        jcmbTipoBanca.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Selecciona", "Local", "Internacional"}));
        // Index 1 ('Local') is selected before the action listener is added, so this initial
        // selection fires no handler.
        jcmbTipoBanca.setSelectedIndex(1);
        jcmbTipoBanca.setEnabled(false);
        jcmbTipoBanca.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcmbTipoBancaActionPerformed(evt);
            }
        });

        jLabel2.setForeground(new java.awt.Color(0, 51, 153));
        jLabel2.setText("Tipo de Banca");

        jlblMuestra.setForeground(new java.awt.Color(0, 51, 153));
        jlblMuestra.setText("Líneas de Muestra");

        jcmbMuestra.setForeground(new java.awt.Color(0, 51, 153));
        // The selected item text is later parsed with Integer.parseInt, so items 1 to 3 give
        // sample sizes equal to their index; the placeholder at index 0 disables jbtnConvertir in
        // jcmbMuestraActionPerformed.
        jcmbMuestra.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Selecciona", "1", "2", "3"}));
        jcmbMuestra.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcmbMuestraActionPerformed(evt);
            }
        });

        jlblFinales.setForeground(new java.awt.Color(0, 51, 153));
        jlblFinales.setText("Finales");

        jlblIniciales.setForeground(new java.awt.Color(0, 51, 153));
        jlblIniciales.setText("Iniciales");

        jlblLineasArchivo.setForeground(new java.awt.Color(0, 51, 153));
        jlblLineasArchivo.setText("Líneas a Discriminar");

        jtxtIniciales.setForeground(new java.awt.Color(0, 51, 153));

        jtxtFinales.setForeground(new java.awt.Color(0, 51, 153));

        jbtnConvertir.setForeground(new java.awt.Color(0, 51, 153));
        jbtnConvertir.setText("Convertir");
        jbtnConvertir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnConvertirActionPerformed(evt);
            }
        });

        // Buscar on this tab does more than fill the path: it also resets and presets the format,
        // banking and sample combos according to the file extension.
        jbtnBuscarConvertir.setForeground(new java.awt.Color(0, 51, 153));
        jbtnBuscarConvertir.setText("Buscar");
        jbtnBuscarConvertir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnBuscarConvertirActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
            .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jtxtArchivoConvertir, javax.swing.GroupLayout.PREFERRED_SIZE, 370, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(jPanel3Layout.createSequentialGroup()
            .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jcmbTipoFormato, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(jlblFormato))
            .addGap(35, 35, 35)
            .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel2)
            .addComponent(jcmbTipoBanca, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGap(29, 29, 29)
            .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
            .addGroup(jPanel3Layout.createSequentialGroup()
            .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jlblIniciales, javax.swing.GroupLayout.Alignment.TRAILING)
            .addComponent(jlblFinales, javax.swing.GroupLayout.Alignment.TRAILING))
            .addGap(4, 4, 4)
            .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
            .addComponent(jtxtFinales)
            .addComponent(jtxtIniciales, javax.swing.GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE)))
            .addComponent(jlblLineasArchivo))))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jbtnConvertir)
            .addComponent(jbtnBuscarConvertir)))
            .addGroup(jPanel3Layout.createSequentialGroup()
            .addGap(200, 200, 200)
            .addComponent(jlblMuestra)
            .addGap(18, 18, 18)
            .addComponent(jcmbMuestra, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(jPanel3Layout.createSequentialGroup()
            .addGap(10, 10, 10)
            .addComponent(jlblArchivo1)))
            .addContainerGap(151, Short.MAX_VALUE))
            );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jlblArchivo1)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(jtxtArchivoConvertir, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(jbtnBuscarConvertir))
            .addGap(18, 18, 18)
            .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(jlblFormato)
            .addComponent(jLabel2)
            .addComponent(jlblLineasArchivo))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
            .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(jtxtIniciales, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(jlblIniciales)
            .addComponent(jbtnConvertir))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(jlblFinales)
            .addComponent(jtxtFinales, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
            .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
            .addComponent(jcmbTipoBanca, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(jcmbTipoFormato, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
            .addGap(18, 18, 18)
            .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(jcmbMuestra, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(jlblMuestra))
            .addGap(39, 39, 39))
            );

        // Help button for the Convertir tab; it opens an AyudaVisorConvertir rather than the
        // AyudaVisor used by the other two help buttons.
        jButton3.setBackground(new java.awt.Color(204, 204, 204));
        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/signo.jpg"))); // NOI18N
        jButton3.setToolTipText("Ayuda Opción Convertir");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout convertirLayout = new javax.swing.GroupLayout(convertir);
        convertir.setLayout(convertirLayout);
        convertirLayout.setHorizontalGroup(
            convertirLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(convertirLayout.createSequentialGroup()
            .addGap(20, 20, 20)
            .addComponent(jPanel3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addContainerGap(224, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, convertirLayout.createSequentialGroup()
            .addContainerGap(793, Short.MAX_VALUE)
            .addComponent(jButton3))
            );
        convertirLayout.setVerticalGroup(
            convertirLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(convertirLayout.createSequentialGroup()
            .addGap(19, 19, 19)
            .addComponent(jPanel3, javax.swing.GroupLayout.PREFERRED_SIZE, 218, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 168, Short.MAX_VALUE)
            .addComponent(jButton3))
            );

        menu.addTab("Convertir", convertir);

        validaFormato.setToolTipText("Validación de Formatos Banamex");
        validaFormato.setName("validaFormato"); // NOI18N

        jlblArchivo.setForeground(new java.awt.Color(0, 51, 153));
        jlblArchivo.setText("Archivo a Validar");

        jtxtArchivoValidar.setForeground(new java.awt.Color(0, 51, 153));
        // Disabled path field; its text comes from buscarArchivo through validaTab and is cleared
        // after each validation and on clicks outside the Validar tab.
        jtxtArchivoValidar.setEnabled(false);

        jbtnBuscarValidar.setForeground(new java.awt.Color(0, 51, 153));
        jbtnBuscarValidar.setText("Buscar");
        jbtnBuscarValidar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnBuscarValidarActionPerformed(evt);
            }
        });

        jbtnValidar.setForeground(new java.awt.Color(0, 51, 153));
        jbtnValidar.setText("Validar Archivo");
        // Starts disabled; validaTab enables it after the file dialog closes, and
        // jbtnValidarActionPerformed disables it again after one run.
        jbtnValidar.setEnabled(false);
        jbtnValidar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnValidarActionPerformed(evt);
            }
        });

        jButton4.setBackground(new java.awt.Color(204, 204, 204));
        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/signo.jpg"))); // NOI18N
        jButton4.setToolTipText("Ayuda Opción Validar");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout validaFormatoLayout = new javax.swing.GroupLayout(validaFormato);
        validaFormato.setLayout(validaFormatoLayout);
        validaFormatoLayout.setHorizontalGroup(
            validaFormatoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(validaFormatoLayout.createSequentialGroup()
            .addGroup(validaFormatoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(validaFormatoLayout.createSequentialGroup()
            .addGap(24, 24, 24)
            .addGroup(validaFormatoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(validaFormatoLayout.createSequentialGroup()
            .addComponent(jtxtArchivoValidar, javax.swing.GroupLayout.PREFERRED_SIZE, 383, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jbtnBuscarValidar))
            .addComponent(jlblMensaje, javax.swing.GroupLayout.PREFERRED_SIZE, 700, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(jlblArchivo, javax.swing.GroupLayout.PREFERRED_SIZE, 164, javax.swing.GroupLayout.PREFERRED_SIZE)))
            .addGroup(validaFormatoLayout.createSequentialGroup()
            .addGap(202, 202, 202)
            .addComponent(jbtnValidar)))
            .addContainerGap(134, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, validaFormatoLayout.createSequentialGroup()
            .addContainerGap(793, Short.MAX_VALUE)
            .addComponent(jButton4))
            );
        validaFormatoLayout.setVerticalGroup(
            validaFormatoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(validaFormatoLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jlblArchivo)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(validaFormatoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(jbtnBuscarValidar)
            .addComponent(jtxtArchivoValidar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jbtnValidar)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jlblMensaje, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 296, Short.MAX_VALUE)
            .addComponent(jButton4))
            );

        menu.addTab("Validar", validaFormato);

        importar.setToolTipText("Importa Archivos formato Banamex");

        jlblArchivoImportar.setForeground(new java.awt.Color(0, 51, 153));
        jlblArchivoImportar.setText("Archivo a Importar");

        jtxtArchivoImportar.setForeground(new java.awt.Color(0, 51, 153));
        jtxtArchivoImportar.setEnabled(false);

        jbtnImportar.setForeground(new java.awt.Color(0, 51, 153));
        jbtnImportar.setText("Importar Archivo");
        // Starts disabled; validaTab enables it once the file dialog has been shown for the
        // 'Importar' title.
        jbtnImportar.setEnabled(false);
        jbtnImportar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnImportarActionPerformed(evt);
            }
        });

        jbtnBuscarImportar.setForeground(new java.awt.Color(0, 51, 153));
        jbtnBuscarImportar.setText("Buscar");
        jbtnBuscarImportar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnBuscarImportarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout importarLayout = new javax.swing.GroupLayout(importar);
        importar.setLayout(importarLayout);
        importarLayout.setHorizontalGroup(
            importarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(importarLayout.createSequentialGroup()
            .addGroup(importarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(importarLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(importarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jlblMensajeImportar, javax.swing.GroupLayout.PREFERRED_SIZE, 700, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(jlblMensajeImportado, javax.swing.GroupLayout.PREFERRED_SIZE, 700, javax.swing.GroupLayout.PREFERRED_SIZE)))
            .addGroup(importarLayout.createSequentialGroup()
            .addGap(22, 22, 22)
            .addGroup(importarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(importarLayout.createSequentialGroup()
            .addComponent(jtxtArchivoImportar, javax.swing.GroupLayout.PREFERRED_SIZE, 383, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jbtnBuscarImportar))
            .addGroup(importarLayout.createSequentialGroup()
            .addGap(178, 178, 178)
            .addComponent(jbtnImportar))
            .addComponent(jlblArchivoImportar, javax.swing.GroupLayout.PREFERRED_SIZE, 122, javax.swing.GroupLayout.PREFERRED_SIZE))))
            .addContainerGap(148, Short.MAX_VALUE))
            );
        importarLayout.setVerticalGroup(
            importarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(importarLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jlblArchivoImportar)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(importarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(jbtnBuscarImportar)
            .addComponent(jtxtArchivoImportar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jbtnImportar)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jlblMensajeImportar, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jlblMensajeImportado, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addContainerGap(311, Short.MAX_VALUE))
            );

        jLabel1.setFont(new java.awt.Font("Times New Roman", 1, 14));
        jLabel1.setForeground(new java.awt.Color(0, 51, 153));
        jLabel1.setText("Convertidor de Archivos  Banamex V.1.0.1");
        jLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);

        // Both text areas hold fixed welcome and notice texts; the constructor makes them
        // non-editable after initComponents fills them.
        jTextArea1.setColumns(20);
        jTextArea1.setFont(new java.awt.Font("Times New Roman", 0, 12));
        jTextArea1.setRows(5);
        jTextArea1.setText("Banamex le da la más cordial bienvenida al Convertidor de Archivos Banamex el cual  tiene como objetivo facilitarle el manejo\nde archivos para realizar sus transacciones a través de la Banca Electrónica de Banamex.\n\nCon esta herramienta usted podrá operar en BancaNet Empresarial y Digitem los siguientes servicios: \nPago de Nómina, Pago a Proveedores, Pagos Interbancarios, Órdenes de Pago y Domiciliación.\n\nCon el Convertidor de Archivos Banamex usted podrá:\n\nCREAR archivos a través de una pantalla de captura que le facilitará el proceso de incorporación\nde datos.\n\nCONVERTIR sus archivos en un formato determinado (txt o Excel) a un formato de la Banca Electrónica de Banamex,\npermitiéndole así optimizar sus tiempos.\n\nVALIDAR que los archivos que ya creó en alguno de sus sistemas cumplan con los requerimientos necesarios para poder ser\noperados a través de la Banca Electrónica de Banamex.\n\nEn Banamex mantenemos el compromiso de ofrecerle siempre el mejor servicio.\n\nPara mayor información sobre esta herramienta comuníquese a los siguientes teléfonos:\nÁrea Metropolitana y D.F. 5555-0100 y del Interior de la República al 01800 5550199.\n\n");
        jScrollPane1.setViewportView(jTextArea1);

        jTextArea2.setColumns(20);
        jTextArea2.setFont(new java.awt.Font("Times New Roman", 0, 12));
        jTextArea2.setRows(5);
        jTextArea2.setText("Este  programa se  encuentra protegido por las  leyes  que a su autor y a su titular patrimonial le corresponden, por lo que queda \nprohibida la  distribución  o  reproducción total o parcial de este programa, o de cualquiera de sus partes, así como la utilización \ndel mismo contraria a los  términos establecidos   en  su contenido, por  lo  que  el  uso  de  esta  herramienta, así   como  los  datos\ngenerados  por medio  de la  misma, serán  responsabilidad  exclusiva  de  quien  obtiene y  utiliza  esta herramienta,  liberando  a \n Banamex  de  cualquier  responsabilidad  derivada  del uso de la misma.");
        jScrollPane2.setViewportView(jTextArea2);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
            .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
            .addGap(109, 109, 109)
            .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 433, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(jPanel1Layout.createSequentialGroup()
            .addGap(19, 19, 19)
            .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 647, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 647, Short.MAX_VALUE))))
            .addContainerGap(192, Short.MAX_VALUE))
            );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 43, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 213, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 7, Short.MAX_VALUE)
            .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 131, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGap(35, 35, 35))
            );

        menu.addTab("Acerca de", jPanel1);

        // The Salir tab is an empty 858 by 446 panel; clicking it triggers the exit prompt in
        // menuMouseClicked.
        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 858, Short.MAX_VALUE)
            );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 446, Short.MAX_VALUE)
            );

        menu.addTab("Salir", jPanel2);

        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // The logo is loaded from the classpath root like the help icons, and a missing resource
        // makes the ImageIcon constructor fail.
        jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/logoBanamexMenu.jpg"))); // NOI18N
        jLabel4.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);

        // jMenuBar7 has no menus; installing it still reserves a menu bar strip at the top of the
        // frame.
        setJMenuBar(jMenuBar7);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(menu, javax.swing.GroupLayout.PREFERRED_SIZE, 863, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addContainerGap())
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
            .addContainerGap(873, Short.MAX_VALUE)
            .addComponent(jLabel4)
            .addContainerGap())
            );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGap(16, 16, 16)
            .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 57, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(menu, javax.swing.GroupLayout.PREFERRED_SIZE, 474, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addContainerGap(14, Short.MAX_VALUE))
            );

        menu.getAccessibleContext().setAccessibleName("Crear");
        java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 899 by 605 frame with integer division: on a 1920 by 1080 screen, x is (1920
        // - 899) / 2 = 510 and y is (1080 - 605) / 2 = 237. A screen smaller than the frame gives
        // negative coordinates.
        setBounds((screenSize.width - 899) / 2, (screenSize.height - 605) / 2, 899, 605);
    }//GEN-END:initComponents

    /**
     * On the first click, builds the nominaD15 Grid with the 13 titles declared for it and the
     * number 1; later clicks just show the same window again, with whatever it holds.
     */
    private void banamexActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_banamexActionPerformed
        if (nominaD15 == null) {

            nominaD15 = new Grid("NOMINA BANAMEX", banamexD15, 1);
            nominaD15.setVisible(true);
        } else {
            nominaD15.setVisible(true);
        }
    }//GEN-LAST:event_banamexActionPerformed

    /**
     * Card sign-up grid, created once with headerLayoutTarjetas and the number 0.
     */
    private void tarjetasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tarjetasActionPerformed

        if (gridData == null) {
            gridData = new Grid("ALTA DE TARJETAS", headerLayoutTarjetas, 0);

            // Hides the Grid's public jLabel1 and jtxtImporte for this grid only, and only at
            // creation; because the instance is reused, they stay hidden on every later showing.
            gridData.jLabel1.setVisible(false);
            gridData.jtxtImporte.setVisible(false);
            gridData.setVisible(true);
        } else {
            gridData.setVisible(true);
        }
    }//GEN-LAST:event_tarjetasActionPerformed

    /**
     * Called at construction and from every tab click.
     */
    private void hideFramesMenu() {
        panelPaylink.setVisible(false);

    }

    private void hideFramesMenuConvertir() {
    }

    /**
     * Asks for confirmation before ending the program; it is reached only by clicking the Salir
     * tab.
     */
    private void Salir_Exit() {
        int status = javax.swing.JOptionPane.showConfirmDialog(this, "Si sale de la aplicación se cerraran todas las ventanas abiertas", "Salir",
                javax.swing.JOptionPane.YES_NO_OPTION);
        // showConfirmDialog returns 0 (JOptionPane.YES_OPTION) for Yes; No returns 1 and closing
        // the dialog returns -1, and either one leaves the program running with the Salir tab
        // still selected.
        if (status == 0) {
            dispose();
            // dispose releases this frame first, then System.exit ends the JVM with status -1,
            // which also closes every other window, including the static Grids and converter
            // windows.
            System.exit(-1);

        }
    }

    /**
     * Runs on every click on the tabbed pane. It first restores the Crear button colours and hides
     * panelPaylink, then applies per-tab rules by selected index, and finally clears the path
     * field and action button of every file tab that is not the selected one.
     */
    private void menuMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_menuMouseClicked
        hideFramesMenuConvertir();
        hideFramesMenu();
        setColorBotones();
        // Index 4 is Salir; the prompt runs before the other resets, and if the user answers Yes
        // the remaining statements never run.
        if (menu.getSelectedIndex() == 4) {
            Salir_Exit();
        }
        // Any click while on Convertir, including a click on its own tab, locks the format combo
        // and resets the sample controls; the path text is kept because the != 1 block below is
        // skipped.
        if (menu.getSelectedIndex() == 1) {
            setMuestra(false);
            setIniciaValores();
            jcmbTipoFormato.setEnabled(false);

        }
        // Returning to Crear collapses all three nested button panels, so only cargoVariosAbonos
        // shows again.
        if (menu.getSelectedIndex() == 0) {
            cargoAbonos.setVisible(false);
            hijosNomina.setVisible(false);
            hijosInterbancario.setVisible(false);
        }

        //reset propiedades de los paneles
        //panel convertir
        if (menu.getSelectedIndex() != 1) {
            // Leaving Convertir clears it. Each setSelectedIndex below fires its combo's handler:
            // format index 0 disables the banking combo and selects its index 0, and banking index
            // 0 disables jbtnConvertir.
            jtxtArchivoConvertir.setText("");
            jbtnConvertir.setEnabled(false);
            jcmbTipoFormato.setSelectedIndex(0);
            jcmbTipoBanca.setSelectedIndex(0);
        }
        //panel validar
        if (menu.getSelectedIndex() != 2) {
            // Validation state is cleared whenever the selected tab is not Validar, so a path
            // picked there must be searched for again after visiting another tab.
            jtxtArchivoValidar.setText("");
            jbtnValidar.setEnabled(false);
        }
        //panel importar
        if (menu.getSelectedIndex() != 3) {
            // The same reset applies to the import path and button whenever index 3 is not
            // selected.
            jtxtArchivoImportar.setText("");
            jbtnImportar.setEnabled(false);

        }

    }//GEN-LAST:event_menuMouseClicked

    /**
     * Lazily built pensiones grid, using headerLayoutc11 and the number 4; the sub-panel that
     * holds this button stays visible after the grid opens.
     */
    private void pensionesInterBancariaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pensionesInterBancariaActionPerformed

        if (pensiones == null) {
            pensiones = new Grid("NOMINA PENSIONES INTERBANCARIAS", headerLayoutc11, 4);
            pensiones.setVisible(true);
        } else {
            pensiones.setVisible(true);
        }
    }//GEN-LAST:event_pensionesInterBancariaActionPerformed

    /**
     * pagomatico grid, built with headerLayoutc5 and the number 3 the first time and shown again
     * afterwards.
     */
    private void pagomaticoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pagomaticoActionPerformed
        if (layout5 == null) {
            layout5 = new Grid("NOMINA PAGOMATICO", headerLayoutc5, 3);
            layout5.setVisible(true);
        } else {
            layout5.setVisible(true);

        }
    }//GEN-LAST:event_pagomaticoActionPerformed

    /**
     * layout7 grid, built with headerLayoutc7 and the number 2, following the same build-once
     * pattern.
     */
    private void nominaInterBancariaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nominaInterBancariaActionPerformed

        if (layout7 == null) {
            layout7 = new Grid("NOMINA INTERBANCARIA", headerLayoutc7, 2);
            layout7.setVisible(true);
        } else {
            layout7.setVisible(true);

        }
    }//GEN-LAST:event_nominaInterBancariaActionPerformed

    /**
     * paylink grid with the 30 headerPaylink titles and the number 5, built once and shown again
     * later; its button lives in panelPaylink.
     */
    private void jbtnPaylinkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnPaylinkActionPerformed
        if (paylink == null) {
            paylink = new Grid("PAYLINK", headerPaylink, 5);

            paylink.setVisible(true);
        } else {
            paylink.setVisible(true);

        }
    }//GEN-LAST:event_jbtnPaylinkActionPerformed

    /**
     * Passes the literal tab title, so validaTab fills jtxtArchivoValidar and enables jbtnValidar.
     */
    private void jbtnBuscarValidarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnBuscarValidarActionPerformed
        validaTab("Validar");
    }//GEN-LAST:event_jbtnBuscarValidarActionPerformed

    /**
     * Picks the target field by comparing titleTab with the titles of the tabs at indexes 2 and 3,
     * not by the selected tab. The matching action button is enabled after buscarArchivo returns,
     * whether or not a file was chosen, so after a cancel it acts on whatever path the field
     * already held, possibly an empty one.
     */
    private void validaTab(String titleTab) {
        if (menu.getTitleAt(2).equals(titleTab)) {
            buscarArchivo(jtxtArchivoValidar);
            jbtnValidar.setEnabled(true);
        } else {
            if (menu.getTitleAt(3).equals(titleTab)) {
                buscarArchivo(jtxtArchivoImportar);
                jbtnImportar.setEnabled(true);
            } else {
                System.out.println("Tab no valido");
            }

        }

    }

    /**
     * Shows an open dialog limited to FilterTXT and, on approval, writes the chosen file's
     * absolute path into the given field. Cancel and dialog errors leave the field unchanged;
     * nothing is returned, so callers cannot tell whether a file was picked.
     */
    public void buscarArchivo(JTextField jtxtBuscarArchivo) {

        JFileChooser fc = new JFileChooser();
        //Cuadro de dialogo "Abrir"
        fc.setFileFilter(new FilterTXT());
        // Removing the accept-all filter leaves FilterTXT as the only filter offered in the
        // dialog.
        fc.setAcceptAllFileFilterUsed(false);
        //Abrimos el cuadro de dialogo
        int returnVal = fc.showOpenDialog(fc);
        // Si el usuario, pincha en aceptar
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            //Seleccionamos el fichero
            File file = fc.getSelectedFile();
            System.out.println("Archivo Seleccionado: " + file.getAbsolutePath() + ".");
            //Ecribe la ruta del fichero seleccionado en el campo de texto
            jtxtBuscarArchivo.setText(file.getAbsolutePath());

        } else if (returnVal == JFileChooser.CANCEL_OPTION) {
            System.out.println("Se canceló la selección");
        }

    }

    private void jbtnValidarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnValidarActionPerformed

        // Hands the path field itself to ValidaArchivo, along with the selected tab index (2 when
        // the click came from the Validar tab), null and 0.
        forma.validarArchivo(jtxtArchivoValidar, menu.getSelectedIndex(), null, 0);
        // After one validation the button is locked and the path cleared, so validating again
        // takes a fresh Buscar.
        jbtnValidar.setEnabled(false);
        jtxtArchivoValidar.setText("");
    }//GEN-LAST:event_jbtnValidarActionPerformed

    private void jbtnImportarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnImportarActionPerformed
        // Unlike the Validar handler, this leaves the path and button as they are after the call,
        // so the same file can be imported again.
        forma.validarArchivo(jtxtArchivoImportar, menu.getSelectedIndex(), null, 0);
    }//GEN-LAST:event_jbtnImportarActionPerformed

    private void jbtnBuscarImportarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnBuscarImportarActionPerformed
        // Hides the previous import result message before the new search.
        jlblMensajeImportado.setVisible(false);
        jlblMensajeImportado.setVisible(false);
        validaTab("Importar");
    }//GEN-LAST:event_jbtnBuscarImportarActionPerformed

    /**
     * Reacts both to user picks and to programmatic setSelectedIndex or setSelectedItem calls,
     * which makes it part of the cascades started from jbtnBuscarConvertirActionPerformed and
     * menuMouseClicked.
     */
    private void jcmbTipoFormatoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcmbTipoFormatoActionPerformed
        switch (jcmbTipoFormato.getSelectedIndex()) {
            case 0:
                setMuestra(false);
                jcmbTipoBanca.setEnabled(false);
                // Selecting banking index 0 here fires jcmbTipoBancaActionPerformed, which
                // disables jbtnConvertir again.
                jcmbTipoBanca.setSelectedIndex(0);
                jbtnConvertir.setEnabled(false);
                break;
            case 1:
                setMuestra(false);
                // The fixed-width format needs no sample settings, so Convertir is enabled
                // straight away.
                jbtnConvertir.setEnabled(true);
                break;
            case 2:
                // setMuestra(true) shows the sample label and combo; the line-discard fields stay
                // hidden, so the zeros written next are what the conversion uses.
                setMuestra(true);
                jtxtIniciales.setText("0");
                jtxtFinales.setText("0");
                jbtnConvertir.setEnabled(false);
                // Selecting index 3 fires jcmbMuestraActionPerformed, which enables jbtnConvertir
                // again, so the button ends enabled even though it was disabled just above, with
                // the sample size fixed at 3 and its combo locked.
                jcmbMuestra.setSelectedIndex(3);
                jcmbMuestra.setEnabled(false);
                break;
        }
    }//GEN-LAST:event_jcmbTipoFormatoActionPerformed

    /**
     * Validates the Convertir inputs, then branches on the format index and the banking index.
     * Fixed-width files are checked against a layout chosen from the control record and opened in
     * SeleccionLayout; free-format files are counted and opened in ConvierteFormatoExcel or
     * ConvierteFormatoLibre. Banking index 2 only shows an unavailability message, and every
     * failure ends in a dialog.
     */
    private void jbtnConvertirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnConvertirActionPerformed
        //1)Validar campos Agregar aca
        convierteExcel = null;
        convierteLibre = null;
        convierteCSV = null;
        Object[][] elementos = null;
        switch (jcmbTipoFormato.getSelectedIndex()) {
            case 0:
                // Each row pairs a component with a descriptor string for
                // ValidaForma.validaCampos; indexes 0 and 1 check the same three inputs: the path,
                // the format combo and the banking combo.
                elementos = new Object[][]{{jtxtArchivoConvertir, "Archivo a procesar::5"}, {jcmbTipoFormato, "Tipo de Formato:seleccion:1"}, {jcmbTipoBanca, "Tipo Banca:seleccion:1"}};
                break;
            case 1:
                elementos = new Object[][]{{jtxtArchivoConvertir, "Archivo a procesar::5"}, {jcmbTipoFormato, "Tipo de Formato:seleccion:1"}, {jcmbTipoBanca, "Tipo Banca:seleccion:1"}};
                break;
            case 2:


                // For the free format, the rules dialog is shown before any field is checked, so
                // it appears on every Convertir click even when validation then fails.
                helpLibre = new ReglasConversionLibre(this, true, Ayudas.AyudaFormatoLibre, " REGLAS FORMATO LIBRE");
                helpLibre.setVisible(true);
                // The free format adds the two line-count fields and the sample combo to the three
                // common checks.
                elementos = new Object[][]{{jtxtArchivoConvertir, "Archivo a procesar::5"}, {jcmbTipoFormato, "Tipo de Formato:seleccion:1"},
                    {jcmbTipoBanca, "Tipo Banca:seleccion:1"}, {jtxtIniciales, "Lineas Iniciales:numerico:1"},
                    {jtxtFinales, "Lineas Finales:numerico:1"}, {jcmbMuestra, "Numero de Registros de Muestras:seleccion:1"}};


                break;

        }
        ValidaForma valida = new ValidaForma();
        // When the returned object's getError() is true, the text from getMensaje() is shown in a
        // dialog and printed, and nothing is converted.
        cu.bassol.utils.Error validacion = valida.validaCampos(elementos);

        if (validacion.getError()) {
            JOptionPane.showMessageDialog(this, validacion.getMensaje());
            System.out.println("Hubo un error con la validacion \n" + validacion.getMensaje());
        } else {

            // Format index 0 has no case here, so after passing validation it does nothing.
            switch (jcmbTipoFormato.getSelectedIndex()) {
                case 1://Opcion Formato Banamex
                    switch (jcmbTipoBanca.getSelectedIndex()) {
                        case 1: {//inicia Opcion Local

                            try {
                                // Only the first line, the control record, is read through this
                                // reader; the layout classes below receive the path, not this
                                // reader.
                                FileInputStream fstream = new FileInputStream(jtxtArchivoConvertir.getText());
                                DataInputStream in = new DataInputStream(fstream);
                                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                                RespuestaValidaLayout respuestaXML = null;
                                String registroControl = br.readLine();
                                // Un archivo vacio se trata como uno sin formato valido
                                if (registroControl == null)
                                    registroControl = "";
                                // Registro de control: naturaleza en las posiciones 79-81, version de layout en 81-83

                                String naturaleza = registroControl.substring(79, 81);
                                // Both substrings need a first line of at least 83 characters. A
                                // shorter line, or an empty file turned into an empty string
                                // above, throws StringIndexOutOfBoundsException, which the catch
                                // below reports as a file not in the expected format.
                                String versionLayout = registroControl.substring(81, 83);
                                File file = new File(jtxtArchivoConvertir.getText());
                                // Splits the file name at dots; its first piece is later passed to
                                // SeleccionLayout. 'pagos.enero.txt' gives 'pagos', and 'datos'
                                // gives 'datos'.
                                StringTokenizer preArchivo = new StringTokenizer(file.getName(), ".");
                                System.out.println("naturaleza " + naturaleza);
                                // Maps the two nature characters to a number passed on to LYtipoC
                                // and SeleccionLayout: '05' gives 3, '06' gives 7, '07' gives 2,
                                // '11' gives 4, '12' gives 6, '15' gives 1, and anything else,
                                // such as '99', gives 0.
                                int tiponaturaleza = naturaleza.equals("05") ? 3 : naturaleza.equals("06") ? 7 : naturaleza.equals("07") ? 2 : naturaleza.equals("11") ? 4 : naturaleza.equals("12") ? 6 : naturaleza.equals("15") ? 1 : 0;
                                // Nature '15' (value 1) is the only one checked with LYtipoD;
                                // every other non-zero value goes through LYtipoC with its mapped
                                // number.
                                if (tiponaturaleza == 1) {

                                    LYtipoD layoutD15 = new LYtipoD();
                                    respuestaXML = layoutD15.validaRegistro(jtxtArchivoConvertir.getText());
                                    // A validation error from the layout stops here with its
                                    // message; SeleccionLayout opens only for a file that passed.
                                    if (respuestaXML.getErrorValida().getError()) {
                                        JOptionPane.showMessageDialog(this, respuestaXML.getErrorValida().getMensaje());
                                    } else {
                                        in.close();
                                        // The reader is closed before SeleccionLayout opens;
                                        // SeleccionLayout receives the mapped number, the
                                        // validation response and the file-name prefix.
                                        new SeleccionLayout(tiponaturaleza, respuestaXML, preArchivo.nextToken()).setVisible(true);

                                    }

                                } else {//Archivos Tipo C
                                    if (tiponaturaleza == 0) {
                                        // An unmapped nature code ends the conversion with a
                                        // message quoting the two characters that were read.
                                        JOptionPane.showMessageDialog(this, "No existe un Layout para el tipo de Naturaleza:  [" + naturaleza + "]");
                                    } else {

                                        LYtipoC layout = new LYtipoC();
                                        // LYtipoC is given the path and the mapped number; a file
                                        // with nature '07', for example, reaches it as 2.
                                        respuestaXML = layout.validaRegistro(jtxtArchivoConvertir.getText(), tiponaturaleza);
                                        if (respuestaXML.getErrorValida().getError()) {
                                            JOptionPane.showMessageDialog(this, respuestaXML.getErrorValida().getMensaje());
                                        } else {
                                            in.close();

                                            System.out.println(" Tipo Naturaleza " + tiponaturaleza);
                                            new SeleccionLayout(tiponaturaleza, respuestaXML, preArchivo.nextToken()).setVisible(true);

                                        }
                                    }
                                }

                            } catch (FileNotFoundException fe) {
                                // FileNotFoundException has to be caught before IOException, its
                                // superclass, or the later catch would make it unreachable and the
                                // code would not compile.
                                JOptionPane.showMessageDialog(this, "No existe ese archivo");
                            } catch (StringIndexOutOfBoundsException se) {
                                JOptionPane.showMessageDialog(this, "El archivo no es de formato Banamex");
                            } catch (IOException ioe) {
                                JOptionPane.showMessageDialog(this, "Error al leer el archivo");
                            }

                        }//Termina opcion local
                        break;
                        case 2://Opcion Internacional
                            // Banking index 2 passes validation but is not converted; only this
                            // message appears.
                            JOptionPane.showMessageDialog(this, "No esta disponible la opción de Banca Internacional");
                            break;
                    }//switch de Tipo banca
                    break;
                case 2://Tipo Libre
                    switch (jcmbTipoBanca.getSelectedIndex()) {
                        case 1: {


                            try {

                                // The stream is opened before the extension check, so a missing
                                // file raises FileNotFoundException on both the .xls and the text
                                // paths.
                                FileInputStream fstream = new FileInputStream(jtxtArchivoConvertir.getText());
                                File file = new File(jtxtArchivoConvertir.getText());
                                String extension = FilterTXT.getExtension(file);
                                // FilterTXT.getExtension decides the branch: only 'xls' takes the
                                // workbook path, and every other extension, 'txt' and 'csv'
                                // included, is counted as text lines.
                                if (extension.equals("xls")) {
                                    DataInputStream in = new DataInputStream(fstream);
                                    BufferedReader br = new BufferedReader(new InputStreamReader(in));
                                    int numeroLineas = 0;
                                    // readLine splits at line breaks: a file holding a, b and c on
                                    // three lines counts 3, and a trailing line break after c adds
                                    // nothing.
                                    while (br.readLine() != null) {
                                        numeroLineas++;
                                    }
                                    if (extension.equals("xls")) {

                                        try {
                                            // leeArchivo returns the workbook field. If opening
                                            // fails, that field is null. A null then makes
                                            // getSheet throw, and
                                            // the catch below reports the file as needing an older
                                            // Excel format.
                                            workbook = leeArchivo(jtxtArchivoConvertir.getText());                //Crear libro de trabajo
                                            // Only the first sheet of the workbook is read.
                                            sheet = workbook.getSheet(0);
                                            //Leer hoja Excel
                                            int countRows = sheet.getRows();
                                            // For a workbook, the first sheet's row count replaces
                                            // the raw line count taken from the binary file above.
                                            numeroLineas = countRows;
                                        } catch (Exception ex) {
                                            JOptionPane.showMessageDialog(this, "Verifica que tu archivo fuente este Guardado en la vesión 2000/97/XP de Excel");
                                        }

                                    }//if extension xls

                                    if (numeroLineas != 0) {
                                        // The discarded leading and trailing lines plus the sample
                                        // lines must fit in the file: with 2 initial, 1 final and
                                        // a sample of 3, a 6-line file passes and a 5-line file
                                        // gets the message below.
                                        if (Integer.parseInt(jtxtIniciales.getText()) + Integer.parseInt(jtxtFinales.getText()) + Integer.parseInt(jcmbMuestra.getSelectedItem().toString()) <= numeroLineas) {
                                            // ParametroFormatoLibre carries the path, banking
                                            // index, line counts and total line count to the
                                            // converter window.
                                            ParametroFormatoLibre parametros = new ParametroFormatoLibre();
                                            parametros.setFile(jtxtArchivoConvertir.getText());
                                            // Inside this case the banking index is always 1.
                                            parametros.setTipoBanca(jcmbTipoBanca.getSelectedIndex());
                                            parametros.setLineasIniciales(Integer.parseInt(jtxtIniciales.getText()));
                                            parametros.setLineasFinales(Integer.parseInt(jtxtFinales.getText()));
                                            parametros.setLineasMuestra(Integer.parseInt(jcmbMuestra.getSelectedItem().toString()));
                                            parametros.setLineasArchivo(numeroLineas);
                                             /************Inicia Archivo Excel************************/
                                            if (extension.equals("xls")) {
                                                // Opens the workbook converter; the else branch
                                                // disposes the window held in convierteExcel before
                                                // building a new one from the same parameters.
                                                if (convierteExcel == null) {
                                                    convierteExcel = new ConvierteFormatoExcel(parametros);
                                                    convierteExcel.setVisible(true);
                                                } else {
                                                    convierteExcel.dispose();
                                                    convierteExcel = null;
                                                    convierteExcel = new ConvierteFormatoExcel(parametros);
                                                    convierteExcel.setVisible(true);
                                                }
                                            }

                                        } else {
                                            JOptionPane.showMessageDialog(this, "El archivo contiene menos lineas que el total de lineas Iniciales, Finales y de Muestra");
                                        }
                                    } else {
                                        // Zero means an empty file or, on the workbook path, a
                                        // first sheet with no rows.
                                        JOptionPane.showMessageDialog(this, "El archivo no contiene datos");
                                    }

                                } else {//Txt Formato Libre


                                    // Text path, also taken for .csv and any other non-xls
                                    // extension: counts lines with a new reader over the stream
                                    // opened above.
                                    DataInputStream in = new DataInputStream(fstream);
                                    BufferedReader br = new BufferedReader(new InputStreamReader(in));

                                    int numeroLineas = 0;
                                    while (br.readLine() != null) {
                                        numeroLineas++;
                                    }

                                    if (numeroLineas != 0) {
                                        if (Integer.parseInt(jtxtIniciales.getText()) + Integer.parseInt(jtxtFinales.getText()) + Integer.parseInt(jcmbMuestra.getSelectedItem().toString()) <= numeroLineas) {
                                            ParametroFormatoLibre parametros = new ParametroFormatoLibre();
                                            parametros.setFile(jtxtArchivoConvertir.getText());
                                            parametros.setTipoBanca(jcmbTipoBanca.getSelectedIndex());
                                            parametros.setLineasIniciales(Integer.parseInt(jtxtIniciales.getText()));
                                            parametros.setLineasFinales(Integer.parseInt(jtxtFinales.getText()));
                                            parametros.setLineasMuestra(Integer.parseInt(jcmbMuestra.getSelectedItem().toString()));
                                            parametros.setLineasArchivo(numeroLineas);

                                            // Same open-or-replace step as on the workbook path,
                                            // using ConvierteFormatoLibre.
                                            if (convierteLibre == null) {
                                                convierteLibre = new ConvierteFormatoLibre(parametros);
                                                convierteLibre.setVisible(true);
                                            } else {
                                                convierteLibre.dispose();
                                                convierteLibre = null;
                                                convierteLibre = new ConvierteFormatoLibre(parametros);
                                                convierteLibre.setVisible(true);
                                            }
                                        } else {
                                            JOptionPane.showMessageDialog(this, "El archivo contiene menos lineas que el total de lineas Iniciales, Finales y de Muestra");
                                        }
                                    } else {
                                        JOptionPane.showMessageDialog(this, "El archivo no contiene datos");
                                    }
                                }//Else no es xls

                            } catch (FileNotFoundException fe) {
                                // Reached when the path does not name a file that can be opened
                                // for reading; other IOExceptions during line counting are caught
                                // with no message at all.
                                JOptionPane.showMessageDialog(this, "Ese campo ya se selecciono");

                            } catch (IOException io) {
                            }

                        }
                        break;
                        case 2:
                            // The free format with banking index 2 gets the same unavailability
                            // message.
                            JOptionPane.showMessageDialog(this, "No esta disponible la opción de Banca Internacional");
                            break;

                    }

                    break;

            }
        }
    }//GEN-LAST:event_jbtnConvertirActionPerformed
    /*
     * Metodo para acceder al archivo de Excel
     */

    public Workbook leeArchivo(String nameFile) {
        // Opens an .xls file with jxl and stores the result in the workbook field as well as
        // returning it.
        try {


            // Cleared first, so a failed open returns null rather than a workbook from an earlier
            // call.
            workbook = null;
            try {
                // jxl reads the older binary .xls format; a file it cannot parse raises
                // BiffException, which is only printed, and an unreadable file raises IOException,
                // which is printed too, leaving workbook null in both cases.
                workbook = Workbook.getWorkbook(new File(nameFile));

            } catch (BiffException e) {
                e.printStackTrace();
            } catch (IOException e) {
                System.out.println("Error al buscar el archivo " + e.getMessage());
                e.printStackTrace();
            }
        } catch (StringIndexOutOfBoundsException se) {
            JOptionPane.showMessageDialog(this, "El archivo no es de formato Banamex");
        }

        // The result is null on any failure, so callers must handle a missing workbook.
        return workbook;
    }

    /**
     * Picks the file to convert and presets the Convertir controls for its extension. Each
     * programmatic selection below also fires that combo's handler, so the final enabled states
     * come from the whole chain, not only from the explicit setEnabled calls.
     */
    private void jbtnBuscarConvertirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnBuscarConvertirActionPerformed
        JFileChooser fc = new JFileChooser();
        //Cuadro de dialogo "Abrir"
        fc.setFileFilter(new FilterTXT());
        // The dialog below is parented to jfileArchivo, the chooser built in initComponents, while
        // this new chooser supplies the filter and the selection.
        fc.setAcceptAllFileFilterUsed(false);
        //Abrimos el cuadro de dialogo
        int returnVal = fc.showOpenDialog(jfileArchivo);

        // Si el usuario, pincha en aceptar
        if (returnVal == JFileChooser.APPROVE_OPTION) {

            //Seleccionamos el fichero
            File file = fc.getSelectedFile();
            jtxtArchivoConvertir.setText(file.getAbsolutePath());
            // Format index 0 fires jcmbTipoFormatoActionPerformed, which disables the banking
            // combo and selects its index 0, disabling Convertir; the next line then selects
            // 'Local', whose handler enables Convertir again.
            jcmbTipoFormato.setSelectedIndex(0);
            jcmbTipoBanca.setSelectedIndex(1);
            // The format combo is unlocked for every extension here, and the xls and csv branches
            // lock it again.
            jcmbTipoFormato.setEnabled(true);
            String extension = FilterTXT.getExtension(file);
            // Drops the workbook and text converter references, so the next conversion starts from
            // new windows.
            convierteExcel = null;
            convierteLibre = null;
            if (extension.equals("xls")) {
                // Workbooks are forced to the free format, local banking and a sample of 3, and
                // then every combo is locked. Selecting 'Libre' runs the format handler's
                // free-format case, which itself selects sample index 3 and enables Convertir, so
                // the later explicit calls only confirm that state.
                jcmbTipoFormato.setSelectedItem("Libre");
                jcmbTipoFormato.setEnabled(false);
                jcmbTipoBanca.setSelectedItem("Local");
                jcmbTipoBanca.setEnabled(false);
                jcmbMuestra.setSelectedItem("3");
                jcmbMuestra.setEnabled(false);
                jbtnConvertir.setEnabled(true);
            } else if (extension.equals("txt")) {
                // Text files leave the format choice to the user; Convertir stays off until a
                // format or sample choice enables it.
                jbtnConvertir.setEnabled(false);
            } else if (extension.equals("csv")) {
                // CSV files get locked combos, an enabled Convertir and a notice that only
                // workbook and text files can be converted; the combos keep the values set above,
                // format index 0 and banking 'Local'.
                jcmbTipoFormato.setEnabled(false);
                jcmbTipoBanca.setEnabled(false);
                jcmbMuestra.setEnabled(false);
                jbtnConvertir.setEnabled(true);
                JOptionPane.showMessageDialog(this, "Solo puedes convertir Archivos en formato Excel y  Txt");
            }

        } else {
            // Any result other than approval, including dialog errors, leaves the controls
            // untouched.
            System.out.println("Se canceló la selección");
        }

    }//GEN-LAST:event_jbtnBuscarConvertirActionPerformed

    /**
     * Banking index 0 disables Convertir and index 1 enables it; the outcome for index 2 depends
     * on the format combo.
     */
    private void jcmbTipoBancaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcmbTipoBancaActionPerformed
        switch (jcmbTipoBanca.getSelectedIndex()) {
            case 0:
                jbtnConvertir.setEnabled(false);
                break;
            case 1:
                jbtnConvertir.setEnabled(true);
                break;
            case 2:
                // With the free format and banking index 2, Convertir is turned off and the sample
                // combo unlocked, so a sample size has to be chosen again before converting.
                if (jcmbTipoFormato.getSelectedItem().toString().equals("Libre") && jcmbTipoBanca.getSelectedIndex() != 0) {
                    jbtnConvertir.setEnabled(false);
                    jcmbMuestra.setEnabled(true);
                } else {
                    jbtnConvertir.setEnabled(true);
                }

                break;
        }
    }//GEN-LAST:event_jcmbTipoBancaActionPerformed

    private void jcmbMuestraActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcmbMuestraActionPerformed
        // Any real sample size enables Convertir and the placeholder disables it; this also runs
        // when code selects an index, as in jcmbTipoFormatoActionPerformed and setIniciaValores.
        switch (jcmbMuestra.getSelectedIndex()) {
            case 0:
                jbtnConvertir.setEnabled(false);
                break;
            case 1:
            case 2:
            case 3:
                jbtnConvertir.setEnabled(true);
                break;


        }
    }//GEN-LAST:event_jcmbMuestraActionPerformed

    /**
     * Opens the cargoAbonos panel, collapses both nested panels, and resets the two parent buttons
     * to the unselected grey background and blue text.
     */
    private void cargoVariosAbonosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cargoVariosAbonosActionPerformed
        archivosNomina.setBackground(new java.awt.Color(240, 240, 240));
        archivosNomina.setForeground(new java.awt.Color(0, 51, 153));

        //Fondo Opcion 1
        archivoPagosInter.setBackground(new java.awt.Color(240, 240, 240));
        archivoPagosInter.setForeground(new java.awt.Color(0, 51, 153));


        // Only the six-button panel is shown, so no sub-option stays visible from an earlier
        // choice.
        cargoAbonos.setVisible(true);
        hijosNomina.setVisible(false);
        hijosInterbancario.setVisible(false);
    }//GEN-LAST:event_cargoVariosAbonosActionPerformed

    /**
     * Shows the payroll sub-panel beside cargoAbonos and marks archivosNomina as selected with a
     * white background and black text, while archivoPagosInter goes back to the unselected look;
     * only one nested panel is visible at a time.
     */
    private void archivosNominaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_archivosNominaActionPerformed
        cargoAbonos.setVisible(true);
        hijosNomina.setVisible(true);
        hijosInterbancario.setVisible(false);
        //Fondo Opcion 1
        archivosNomina.setBackground(new java.awt.Color(255, 255, 255));
        archivosNomina.setForeground(new java.awt.Color(0, 0, 0));

        //Fondo Opcion 1
        archivoPagosInter.setBackground(new java.awt.Color(240, 240, 240));
        archivoPagosInter.setForeground(new java.awt.Color(0, 51, 153));

    }//GEN-LAST:event_archivosNominaActionPerformed

    /**
     * Opens the supplier payment Grid directly; before that, both nested panels are hidden and
     * both parent buttons restored to grey and blue, so no earlier highlight remains.
     */
    private void archivoProveedoresActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_archivoProveedoresActionPerformed
        hijosNomina.setVisible(false);
        hijosInterbancario.setVisible(false);
        archivoPagosInter.setForeground(new java.awt.Color(0, 51, 153));
        archivosNomina.setForeground(new java.awt.Color(0, 51, 153));
        this.setColorMenus();
        if (cuentas == null) {

            // Built once with headerLayoutc6 and the number 7, then shown again on later clicks.
            cuentas = new Grid("PAGO A PROVEEDORES", headerLayoutc6, 7);
            cuentas.setVisible(true);
        } else {
            cuentas.setVisible(true);

        }
    }//GEN-LAST:event_archivoProveedoresActionPerformed

    /**
     * Mirror of archivosNominaActionPerformed for the interbank sub-panel: it shows
     * hijosInterbancario, hides hijosNomina and moves the white highlight to archivoPagosInter.
     */
    private void archivoPagosInterActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_archivoPagosInterActionPerformed
        cargoAbonos.setVisible(true);
        hijosNomina.setVisible(false);
        hijosInterbancario.setVisible(true);
        //Fondo Opcion 1
        archivoPagosInter.setBackground(new java.awt.Color(255, 255, 255));
        archivosNomina.setBackground(new java.awt.Color(240, 240, 240));
        archivosNomina.setForeground(new java.awt.Color(0, 51, 153));
        archivoPagosInter.setForeground(new java.awt.Color(0, 0, 0));

    }//GEN-LAST:event_archivoPagosInterActionPerformed

    /**
     * pagosInter grid, built from headerLayoutc12 with the number 6 on the first click.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        if (pagosInter == null) {
            pagosInter = new Grid("PAGO A TERCEROS INTERBANCARIOS", headerLayoutc12, 6);
            pagosInter.setVisible(true);
        } else {
            pagosInter.setVisible(true);

        }
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Same reset of panels and highlights as the supplier handler, then the referenced orders
     * Grid, built once with opRef and the number 17.
     */
    private void referenciadasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_referenciadasActionPerformed
        hijosNomina.setVisible(false);
        hijosInterbancario.setVisible(false);
        archivoPagosInter.setForeground(new java.awt.Color(0, 51, 153));
        archivosNomina.setForeground(new java.awt.Color(0, 51, 153));
        this.setColorMenus();
        if (opreferenciadas == null) {
            opreferenciadas = new Grid("ORDENES DE PAGO REFERENCIADAS", opRef, 17);
            opreferenciadas.setVisible(true);
        } else {
            opreferenciadas.setVisible(true);
        }
    }//GEN-LAST:event_referenciadasActionPerformed

    /**
     * Domiciliation Grid from headerDomi (nine titles) with the number 16; the panel and colour
     * resets run first, as in the other direct-Grid handlers.
     */
    private void archivosDomiciliacionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_archivosDomiciliacionActionPerformed
        hijosNomina.setVisible(false);
        hijosInterbancario.setVisible(false);
        archivoPagosInter.setForeground(new java.awt.Color(0, 51, 153));
        archivosNomina.setForeground(new java.awt.Color(0, 51, 153));
        this.setColorMenus();
        if (domiciliacion == null) {
            domiciliacion = new Grid("DOMICILIACION", headerDomi, 16);
            domiciliacion.setVisible(true);
        } else {
            domiciliacion.setVisible(true);
        }
    }//GEN-LAST:event_archivosDomiciliacionActionPerformed

    /**
     * TEF collection Grid from headerLayoutc4 with the number 18, following the same
     * reset-then-build-once pattern.
     */
    private void archivoTefCobrosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_archivoTefCobrosActionPerformed
        hijosNomina.setVisible(false);
        hijosInterbancario.setVisible(false);
        archivoPagosInter.setForeground(new java.awt.Color(0, 51, 153));
        archivosNomina.setForeground(new java.awt.Color(0, 51, 153));
        this.setColorMenus();
        if (gridCobrosC4 == null) {
            gridCobrosC4 = new Grid("TEF COBROS", headerLayoutc4, 18);
            gridCobrosC4.setVisible(true);
        } else {
            gridCobrosC4.setVisible(true);
        }
    }//GEN-LAST:event_archivoTefCobrosActionPerformed

    /**
     * A new help dialog is built on every click from this frame, true, the Crear text from Ayudas
     * and a title; the previous instance in help is simply replaced.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        help = new AyudaVisor(this, true, Ayudas.AyudaCrear, " DESCRIPCION PROCESO CREAR");
        help.setVisible(true);
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Convertir help uses AyudaVisorConvertir and the Ayudas.AyudaConvertir text, held in its own
     * field helpC.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        helpC = new AyudaVisorConvertir(this, true, Ayudas.AyudaConvertir, " DESCRIPCION PROCESO CONVERTIR");
        helpC.setVisible(true);
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Validar help reuses the help field, so after this click it no longer refers to the Crear
     * help dialog.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        help = new AyudaVisor(this, true, Ayudas.AyudaValidar, " DESCRIPCION PROCESO VALIDAR");
        help.setVisible(true);
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Only the sample label and combo follow the argument. The line-discard label, both count
     * labels and both count fields are set hidden on every call whatever is passed, so their
     * values come from setIniciaValores or the format handler rather than from the user.
     */
    public void setMuestra(boolean visible) {

        jlblLineasArchivo.setVisible(visible);
        jlblIniciales.setVisible(false);
        jlblFinales.setVisible(false);
        jlblLineasArchivo.setVisible(false);
        jtxtIniciales.setVisible(false);
        jlblFinales.setVisible(false);
        jtxtFinales.setVisible(false);
        jlblMuestra.setVisible(visible);
        jcmbMuestra.setVisible(visible);
    }

    /**
     * Resets the free-format inputs to a blank sample choice and zero discarded lines at each end;
     * selecting index 0 fires jcmbMuestraActionPerformed, so jbtnConvertir is disabled as a side
     * effect.
     */
    public void setIniciaValores() {
        jcmbMuestra.setSelectedIndex(0);
        jtxtIniciales.setText("0");
        jtxtFinales.setText("0");
    }

    @Override
    public void windowActivated(WindowEvent e) {
    }

    @Override
    public void windowClosed(WindowEvent e) {
        // Disposes the frame when the closed event arrives; calling dispose on a window that is
        // already disposed is allowed.
        dispose();
    }

    /**
     * Left empty: the close itself is handled by the EXIT_ON_CLOSE default operation set in
     * initComponents, which ends the JVM without asking.
     */
    @Override
    public void windowClosing(WindowEvent e) {
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
    }

    @Override
    public void windowDeiconified(WindowEvent e) {
    }

    @Override
    public void windowIconified(WindowEvent e) {
    }

    @Override
    public void windowOpened(WindowEvent e) {
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
            }
        });
    }
}
