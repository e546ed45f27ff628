/*
 * Lets the user map fields of a fixed-width text file onto one of several bank layouts and then
 * convert that file. The sample area shows the chosen lines of the file. The layout combo loads
 * the general and detail field combos and fills sets of required names. Agregar adds rows to two
 * tables that record each field's line and character positions. Convertir compares those sets with
 * what was mapped, then either opens a dialog for the missing general data or flattens the tables
 * to text with valores, passes them to a layout validator and shows the result in a shared Grid
 * window. Mappings can be saved to template files and loaded back.
 */
package cu.bassol.vista.convertir;

import cu.bassol.model.convertir.ParametroFormatoLibre;
import cu.bassol.model.convertir.RespuestaRango;
import cu.bassol.model.convertir.TiposTarjetas;
import cu.bassol.model.domiciliacion.EncabezadoDomiciliacion;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.nomina.RegistrodeControlD15;
import cu.bassol.model.opreferenciadas.DatosGenerales;
import cu.bassol.model.tarjetas.EncabezadoTarjeta;
import cu.bassol.utils.ArchivosIO;
import cu.bassol.utils.FixedLengthTextField;
import cu.bassol.utils.LimpiaForma;
import cu.bassol.utils.Mensajes;
import cu.bassol.utils.Utils;
import cu.bassol.utils.grid.Grid;
import cu.bassol.utils.grid.UtilsGrid;
import cu.bassol.utils.plantilla.MapaFormatoLibreTxt;
import cu.bassol.utils.plantilla.MapaFormatoLibreTxtTarjeta;
import cu.bassol.utils.plantilla.XMLTool;
import cu.bassol.utils.xmlbean.FilterXML;
import cu.bassol.utils.xmlbean.LYtipoBLibre;
import cu.bassol.utils.xmlbean.LYtipoCLibre;
import cu.bassol.utils.xmlbean.LYtipoDLibre;
import cu.bassol.utils.xmlbean.LYtipoDomiciliacionLibre;
import cu.bassol.utils.xmlbean.LYtipoTarjetasLibre;
import cu.bassol.vista.tarjetas.general.GuardarArchivo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * All mapping state lives in instance fields that every handler shares. The required-name sets
 * shrink as fields are captured and grow again when rows are deleted. The card layout keeps one
 * saved snapshot per card kind, and only the card being edited sits in the live detail table. The
 * protected members are the points a subclass can replace without touching the handlers:
 * leeMuestra, validaGeneral, validaDetalle, the valida* validators, the template readers and
 * writers, and the tables and inputs.
 */
public class ConvierteFormatoLibre extends JFrame {

    int resMensaje = 3;
    /**
     * Items of the layout combo. Their order matters because Convertir tests getSelectedIndex: 0
     * is the Selecciona placeholder and 9 is ALTA DE TARJETAS. The handlers derive the numeric
     * layout code from the item text, not from the index. Any item that is not matched there, ALTA
     * DE TARJETAS included, gets code 0, the card layout.
     */
    private String[] tiposLayout = {"Selecciona", "ORDENES DE PAGO REFERENCIADAS", "NOMINA PAGOMATICO", "PAGO A PROVEEDORES",
        "NOMINA INTERBANCARIA", "NOMINA PENSIONES INTERBANCARIAS", "PAGO A TERCEROS INTERBANCARIOS", "NOMINA BANAMEX", "DOMICILIACION",
        "ALTA DE TARJETAS"};
    /**
     * Each layout kind has field lists. The datosGeneral* and datosDetalle* arrays feed the two
     * field combos and, without their Selecciona placeholder, feed the required-name sets through
     * totalCampos. The datosNoObligatoris* arrays name detail fields that Convertir does not
     * report as missing. For this list and datosDetalleLayoutB, 9 general and 5 detail names
     * become required.
     */
    private String[] datosGeneralLayoutB = {"Selecciona", "Número de Cliente", "Fecha de Pago", "Secuencial del Archivo",
        "Descripción del Archivo", "Sucursal", "Número Cuenta", "Nombre de la Empresa", "Emisor", "Característica del Archivo"};
    private String[] datosDetalleLayoutB = {"Selecciona", "Importe", "Beneficiario", "Tipo Operacion", "Referencia", "Fecha Caducidad"};
    /**
     * Holds a name that does not appear in datosDetalleLayoutB, so removing it from detalle
     * removes nothing and every detail name of this layout stays required.
     */
    private String[] datosNoObligatorisLayoutB = {"Ninguno"};
    /**
     * Column headers of the result Grid for layout code 17. The header* arrays, headerDomi and
     * banamexD15 play the same part for the other codes, and their order has to match what
     * llenaGrid puts in each column.
     */
    String[] opRef = {"Importe", "Beneficiario", "Tipo de Operación", "Referencia", "Fecha de Caducidad"};
    private String[] datosGeneralLayoutC = {"Selecciona", "Número de Cliente", "Fecha de Pago", "Secuencial del Archivo", "Razón Social", "Descripción del Archivo",
        "Sucursal", "Número Cuenta", "Característica del Archivo"};
    /**
     * Detail list used with layout code 18, together with datosGeneralLayoutC. It has 6 names, and
     * only Deudor is optional.
     */
    private String[] datosDetalleLayoutC4 = {"Selecciona", "Importe", "Número Cuenta Detalle", "Referencia Numérica", "Deudor", "Descripción", "Referencia Alfanumérica"};
    private String[] datosNoObligatorisLayoutC4 = {"Deudor"};
    /**
     * Shared by codes 3 and 7. The two codes differ only in the optional list that totalCampos
     * receives: C5 for code 3, where Beneficiario is also optional, and C6 for code 7.
     */
    private String[] datosDetalleLayoutC5_6 = {"Selecciona", "Importe", "Tipo Cuenta", "Número Cuenta Detalle", "Referencia Numérica", "Beneficiario", "Descripción",
        "Referencia Alfanumérica o Instrucciones"};
    private String[] datosNoObligatorisLayoutC5 = {"Beneficiario", "Descripción", "Referencia Alfanumérica o Instrucciones"};
    private String[] datosNoObligatorisLayoutC6 = {"Descripción", "Referencia Alfanumérica o Instrucciones"};
    /**
     * Detail list shared by codes 2, 4 and 6, with the same optional list for all three. It has 8
     * names, and Beneficiario is the only optional one.
     */
    private String[] datosDetalleLayoutC7_11_12 = {"Selecciona", "Importe", "Tipo Cuenta", "Número Cuenta Detalle", "Referencia Alfanumérica", "Beneficiario",
        "Clave Banco", "Referencia Numérica", "Plazo"};
    private String[] datosNoObligatorisLayoutC7_11_12 = {"Beneficiario"};
    /**
     * Grid headers chosen in Convertir: c7 for code 2, c5 for 3, c11 for 4, c12 for 6, c6 for 7
     * and c4 for 18. Some lists contain Tipo Persona, which is not among the mappable detail
     * names, so the grid columns do not follow the combo lists one to one.
     */
    String[] headerLayoutc11 = {"Importe", "Tipo de Cuenta", "Número Cuenta", "Referencia Alfanumerica", "Tipo Persona", "Beneficiario", "Banco", "Referencia Numérica",
        "Plazo"};
    String[] headerLayoutc5 = {"Importe", "Tipo de Cuenta", "Número Cuenta", "Referencia Numérica", "Tipo Persona", "Beneficiario", "Descripción", "Referencia Alfanumérica"};
    String[] headerLayoutc7 = {"Importe", "Tipo de Cuenta", "Número Cuenta", "Referencia Alfanumérica", "Tipo Persona", "Beneficiario", "Banco", "Referencia Numérica",
        "Plazo"};
    String[] headerLayoutc6 = {"Importe", "Tipo de Cuenta", "Número Cuenta", "Referencia Numérica", "Tipo Persona", "Beneficiario", "Descripción", "Referencia o Instrucciones"};
    String[] headerLayoutc12 = {"Importe", "Tipo de Cuenta", "Número Cuenta", "Referencia Alfanumérica", "Tipo Persona", "Beneficiario", "Banco", "Referencia Numérica",
        "Plazo"};
    String[] headerLayoutc4 = {"Importe", "Número Cuenta", "Referencia Numérica", "Deudor", "Descripción", "Referencia Alfanumérica"};
    /**
     * General and detail lists for code 1. The detail list has 13 names, and four of them (IVA,
     * Referencia 1, Referencia 2 and RFC) are optional.
     */
    private String[] datosGeneralLayoutD15 = {"Selecciona", "Número de Cliente", "Fecha de Pago", "Secuencial del Archivo", "Razón Social",
        "Descripción del Archivo", "Sucursal", "Número Cuenta"};
    private String[] datosDetalleLayoutD15 = {"Selecciona", "Método de Pago", "Tipo Pago", "Importe", "IVA", "Tipo Cuenta", "Número Cuenta Detalle", "Referencia de Pago", "Beneficiario",
        "Referencia 1", "Referencia 2", "RFC", "Clave Banco", "Plazo"};
    private String[] datosNoObligatorisLayoutD15 = {"IVA", "Referencia 1", "Referencia 2", "RFC"};
    /**
     * Lists for code 16. IVA is the only optional name among its 9 detail names, and the general
     * list holds 5 names.
     */
    private String[] datosGeneralLayoutDomiciliacion = {"Selecciona", "Número de Cliente", "Fecha Presentación", "Secuencial", "Razón Social", "RFC"};
    private String[] datosDetalleLayoutDomiciliacion = {"Selecciona", "Importe", "Banco", "Tipo Cuenta", "Número Cuenta Detalle", "Nombre Cliente", "IVA",
        "Referencia del Servicio", "Titular Servicio", "Referencia Leyenda Emisor"};
    private String[] datosNoObligatorisLayoutDomiciliacion = {"IVA"};
    String[] headerDomi = {"Importe", "IVA", "Banco", "Tipo de Cuenta", "Número Cuenta", "Nombre Cliente", "Referencia del Servicio Emisor", "Titular Servicio",
        "Referencia Leyenda Emisor"};
    /**
     * Headers of the Grid that Convertir opens for code 1. It has 13 columns, the same count as
     * the mappable detail names of that code.
     */
    String[] banamexD15 = {"Método de Pago", "Tipo de Pago", "Importe", "IVA", "Tipo Cuenta Abono", "No. Cuenta Abono", "Referencia de Pago", "Beneficiario", "RFC",
        "Referencia 1", "Referencia 2", "Banco", "Plazo"};
    /**
     * Headers of the Grid for the card layout, code 0. Detail names differ between card kinds, so
     * one header list covers all three.
     */
    String[] headerLayoutTarjetas = {"Tipo de Producto", "Tipo Entrega", "Unidad Trabajo", "Tipo Persona", "Nombre Empleado", "CURP", "Lugar Nacimiento",
        "Fecha de Nacimiento", "Estado Civil", "Calle y Número", "Colonia", "Código Postal", "Tel. Domicilio", "Tel. Oficina", "Extensión", "E-mail",
        "Población/Delegación", "Estado", "Número de Tarjeta", "Forma de Pago", "Asignación Pago", "Sexo", "Nacionalidad", "Datos Beneficiario", "Nombre Beneficiario",
        "Parentesco del Beneficiario", "Fecha de Nacimiento", "Calle y Número Beneficiario", "Colonia Beneficiario", "Población/Delegación Beneficiario",
        "Código Postal Beneficiario", "Estado Beneficiario"};
    /**
     * Result windows, one per layout code. They are static, so every instance of this window
     * reuses the same Grid: the first successful conversion builds it, and later conversions
     * refill it with llenaGrid and show it again.
     */
    private static Grid tipoD15 = null;
    private static Grid tipoB = null;
    private static Grid tipoC4 = null;
    private static Grid tipoC5 = null;
    private static Grid tipoC6 = null;
    private static Grid tipoC7 = null;
    private static Grid tipoC11 = null;
    private static Grid tipoC12 = null;
    private static Grid tipoDomiciliacion = null;
    private static Grid tipoTarjetas = null;
    /**
     * General-data dialogs, one per layout family, also kept in static fields. Convertir sets the
     * four non-card dialogs to null before each run, so the switch that opens them always builds a
     * new one from the current sets. The card dialog is instead disposed and rebuilt.
     */
    private static ConvierteDatosGeneralesB9 datosGeneralesB9 = null;
    private static ConvierteDatosGenerales datosGeneralesD15 = null;
    private static ConvierteDatosGenerales datosGeneralesC = null;
    private static ConvierteDatosGeneralesDom datosGeneralesDom = null;
    private static ConvierteDatosGeneralesTar datosGeneralesTar = null;
    /**
     * Header records passed both to the general-data dialogs and to the validators.
     * RegistrodeControlD15 serves code 1, RegistrodeControl with RegistroGlobal the C codes,
     * DatosGenerales code 17, EncabezadoDomiciliacion code 16 and EncabezadoTarjeta the card
     * layout. For code 1, Convertir replaces datosGenerales with the record the dialog returns.
     */
    private RegistrodeControlD15 datosGenerales = new RegistrodeControlD15();
    private RegistrodeControl registroControl = new RegistrodeControl();
    private RegistroGlobal registroGlobal = new RegistroGlobal();
    private DatosGenerales registroGeneral = new DatosGenerales();
    private EncabezadoDomiciliacion registroDomicialion = new EncabezadoDomiciliacion();
    private EncabezadoTarjeta registroTarjeta = new EncabezadoTarjeta();
    /**
     * Two-step state of the Actualizar buttons. False means the next click unlocks the inputs.
     * True means the next click validates them and writes them into the selected row. Borrar and
     * Cancelar set it back to false.
     */
    private boolean activaGeneral = false;
    private boolean activaDetalle = false;
    /**
     * While false, the field-combo handlers do nothing. A table click turns it off before it puts
     * the row's field into the combo, so the inputs it has just filled are not cleared.
     * Actualizar, Borrar and Cancelar turn it back on.
     */
    private boolean activaComboGeneral = true;
    private boolean activaComboDetalle = true;
    /**
     * Saved card mappings. The card being edited is taken out of the list when its snapshot is
     * loaded back into the table. It is put in again when the user switches card, converts or
     * saves a card template.
     */
    private List TiposDeTarjetas = new ArrayList();
    /**
     * Required general names of the current layout. Convertir removes capturaGeneral from this set
     * in place and treats an empty result as all general data mapped. Borrar adds a deleted field
     * back.
     */
    private Set general = new HashSet();
    /**
     * Filled with the same names as general by totalCampos and emptied by LimpiaMapeo. Convertir
     * does not remove captured names from it.
     */
    private Set generalValida = new HashSet();
    /**
     * Required detail names. Convertir subtracts the captured names and the optional names and
     * then lists whatever remains as missing.
     */
    private Set detalle = new HashSet();
    /**
     * Optional detail names collected by totalCampos from the datosNoObligatoris* arrays.
     * Convertir removes these names from detalle.
     */
    private Set noObligatorio = new HashSet();
    /**
     * Names already in the general and detail tables. The field-combo handlers refuse any name
     * found here, so each field is mapped at most once.
     */
    private Set capturaGeneral = new HashSet();
    private Set capturaDetalle = new HashSet();
    /**
     * Per-card copies of capturaDetalle, taken when the user switches card. The live set can then
     * be cleared for the next card without touching the saved one.
     */
    private Set capturaDetallePasoUno = new HashSet();
    private Set capturaDetallePasoDos = new HashSet();
    private Set capturaDetallePasoTres = new HashSet();
    /**
     * Counts layout choices made through the combo handlers. From the second choice on, a change
     * asks for confirmation, because it discards the mapping. Template loading resets it to 0.
     */
    private int seleccionTipo;
    private int seleccionTarjeta;
    /**
     * Last accepted layout text. It is put back in the combo when the user refuses a layout
     * change.
     */
    private String valorCombo;
    private String valorComboTarjeta;
    /**
     * Numeric code of the chosen layout. It is the key of every layout switch here and is passed
     * to validaRango and to the validators. The possible values are 17, 18, 3, 7, 2, 4, 6, 1, 16,
     * or 0 for the card layout.
     */
    private int tipoLayout;
    /**
     * Card kind within the card layout: 13, 14 or 15 for the three products, and 0 while none is
     * chosen. A layout change sets it to 1 before the code 0 branch can set it to 0. Convertir
     * sets it to -1 for any layout but index 9, so only the card layout with no card chosen gets
     * the choose-a-card message.
     */
    private int tipoTarjeta;
    /**
     * Card kind whose rows the detail table holds, so a card switch knows where to save them.
     * Template loading resets it to 0.
     */
    private int tipoTarjetaAnt;
    /**
     * Shortest field width that validaDetalle accepts: 3 for an Importe with decimals, 1 without,
     * and 11 for Número Cuenta Detalle. Fields chosen later keep whichever value was set last.
     */
    private int limiteMinimo;
    /**
     * Also stored in templates as Decimales 1 on the Importe row and read back from them on load.
     */
    private boolean hasDecimal;// true decimales false sin decimales
    /**
     * Holds the source file and the counts of skipped and sample lines used by leeMuestra. It is
     * also passed to every validator.
     */
    protected ParametroFormatoLibre parametros;
    /**
     * Set when a field is chosen in the combo and cleared by Agregar. Repeated Agregar clicks
     * therefore add at most one row per choice.
     */
    private boolean seleccionGeneral;
    private boolean seleccionDetalle;
    /**
     * Saved mappings for card kinds 13, 14 and 15. cleanTarjetas sets them to null. The other
     * paths replace them with new objects rather than editing the stored ones.
     */
    private TiposTarjetas tarjetaUno = new TiposTarjetas();
    private TiposTarjetas tarjetaDos = new TiposTarjetas();
    private TiposTarjetas tarjetaTres = new TiposTarjetas();
    /**
     * Detached copies of each card's detail rows, made by AsignaModel. setMapeoTarjetas writes
     * card templates from these models, not from the live table.
     */
    private DefaultTableModel tarjetaUnoPaso = new DefaultTableModel();
    private DefaultTableModel tarjetaDosPaso = new DefaultTableModel();
    private DefaultTableModel tarjetaTresPaso = new DefaultTableModel();
    /**
     * Receive the template name and folder typed in the GuardarArchivo dialog. New text fields are
     * created on every save.
     */
    public JTextField archivo;
    public JTextField pathArchivo;
    /**
     * Result of the last validation. getErrorValida tells whether to show its message or to fill
     * the Grid with it.
     */
    private RespuestaValidaLayout respuestaXML;
    private Mensajes msj = null;
    /**
     * Set after a template load. The next mouse layout event sees it, skips the discard question
     * once and clears it.
     */
    private boolean fromPlantilla = false;

    /**
     * Creates new form ConvierteFormatoLibre
     */
    public ConvierteFormatoLibre(ParametroFormatoLibre parametros) {

        // The order matters: the components must exist before the tables are coloured and the
        // inputs disabled. Every input starts disabled and the edit buttons hidden until a layout
        // and a field are chosen.
        this.parametros = parametros;
        // Applied before initComponents, so the components are created under the selected look and
        // feel.
        Utils.getInstance().lookAndFeel();
        initComponents();
        UtilsGrid.getInstance().setColorColumns(jtblGeneral);
        UtilsGrid.getInstance().setColorColumns(jtblDetalle);
        editParametrosGeneral(false);
        editParametrosDetalle(false);
        setBotonesGeneral(false);
        setBotonesDetalle(false);
        setTipoTarjeta(false);
        // Runs last because it writes to the sample area that initComponents creates.
        leeMuestra();
    }

    /**
     * Shows the sample lines of the file. The Excel window (ConvierteFormatoExcel) reads them from
     * its sheet instead.
     */
    protected void leeMuestra() {
        // Reads lineasIniciales plus lineasMuestra lines and keeps only those after the skipped
        // ones. For example, with 2 initial lines and 3 sample lines it reads five lines and shows
        // the third to the fifth. Past the end of the file readLine returns null, and append
        // writes that as the text null.
        StringBuffer linea = new StringBuffer();

        try {

            // The text is set only after the loop finishes. A missing file or a read error
            // therefore leaves the sample area as it was and shows only a message.
            FileInputStream fstream = new FileInputStream(parametros.getFile());
            DataInputStream in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));

            for (int i = 0; i < parametros.getLineasIniciales() + parametros.getLineasMuestra(); i++) {
                String ln = br.readLine();
                if (i >= parametros.getLineasIniciales()) {
                    linea.append(ln).append("\n");
                }
            }

            jtxtRegistroMuestra.setText(linea.toString());

        } catch (FileNotFoundException fe) {
            JOptionPane.showMessageDialog(this, "No existe ese archivo");
        } catch (StringIndexOutOfBoundsException se) {
            JOptionPane.showMessageDialog(this, "El archivo no es de formato Banamex");
        } catch (IOException ioe) {
            JOptionPane.showMessageDialog(this, "Error al leer el archivo");
        }
    }

    /**
     * Borrar, Actualizar and Cancelar act on a row chosen from the table. A row click shows them,
     * and LimpiaMapeo and the combo handlers hide them.
     */
    public void setBotonesGeneral(boolean visible) {
        jbtnBorrarGeneral.setVisible(visible);
        jbtnActualizarGeneral.setVisible(visible);
        jbtnCancelarGeneral.setVisible(visible);
    }

    public void setBotonesDetalle(boolean visible) {
        jbtnBorrarDetalle.setVisible(visible);
        jbtnActualizarDetalle.setVisible(visible);
        jbtnCancelarDetalle.setVisible(visible);
    }

    /**
     * Shows the card label and combo only for the card layout. Every layout change hides them
     * first.
     */
    public void setTipoTarjeta(boolean visible) {
        jlblTarjetas.setVisible(visible);
        jcmbTarjetas.setVisible(visible);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated form. The handlers below depend on the column order of both tables and on the
        // item order of the card combo set here.
        jlblRegistroMuestra = new JLabel();
        jlblTipoLayout = new JLabel();
        jcmbTipoLayout = new JComboBox<>();
        jlblCampos = new JLabel();
        jlblDatosGenerales = new JLabel();
        jcmbDatosGenerales = new JComboBox<>();
        jlblDatosDetalle = new JLabel();
        jcmbDatosDetalle = new JComboBox<>();
        jScrollPane3 = new JScrollPane();
        jtxtRegistroMuestra = new JTextArea();
        jlblLinea = new JLabel();
        // Line and position inputs are FixedLengthTextField instances built with 3. validaGeneral
        // and validaDetalle parse their text as integers once UtilsGrid has accepted it.
        jtxtLinea = new FixedLengthTextField(3);
        jlblPosicionGeneral = new JLabel();
        jtxtPosicionGeneral1 = new FixedLengthTextField(3);
        jLabel3 = new JLabel();
        jtxtPosicionGeneral2 = new FixedLengthTextField(3);
        jbtnAgregarGeneral = new JButton();
        jbtnBorrarGeneral = new JButton();
        jbtnActualizarGeneral = new JButton();
        jlblRangosLinea = new JLabel();
        jtxtRangosLinea1 = new FixedLengthTextField(3);
        jLabel5 = new JLabel();
        jtxtRangosLinea2 = new FixedLengthTextField(3);
        jlblPosicionDetalle = new JLabel();
        jtxtPosicionDetalle1 = new FixedLengthTextField(3);
        jLabel7 = new JLabel();
        jtxtPosicionDetalle2 = new FixedLengthTextField(3);
        jbtnAgregarDetalle = new JButton();
        jbtnBorrarDetalle = new JButton();
        jbtnActualizarDetalle = new JButton();
        jbtnConvertir = new JButton();
        jbtnSalir = new JButton();
        jScrollPane1 = new JScrollPane();
        // Cells cannot be edited in place, so every change to a mapping row goes through the text
        // fields and the Actualizar buttons, which validate it first.
        jtblGeneral = new JTable() {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        };
        jScrollPane2 = new JScrollPane();
        jtblDetalle = new JTable() {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        };
        jlblTarjetas = new JLabel();
        jcmbTarjetas = new JComboBox<>();
        jbtnCargarPlantilla = new JButton();
        jbtnGuardarPlantilla = new JButton();
        jbtnCancelarGeneral = new JButton();
        jbtnCancelarDetalle = new JButton();

        // The window cannot be resized, so the fixed bounds set at the end of this method stay as
        // they are.
        setTitle("CONVIERTE FORMATO LIBRE TXT");
        setResizable(false);

        jlblRegistroMuestra.setForeground(new Color(0, 51, 153));
        jlblRegistroMuestra.setText("Registros de Muestra");

        jlblTipoLayout.setForeground(new Color(0, 51, 153));
        jlblTipoLayout.setText("Tipo de Layout");

        jcmbTipoLayout.setForeground(new Color(0, 51, 153));
        jcmbTipoLayout.setModel(new DefaultComboBoxModel<>(tiposLayout));
        // The mouse handler is empty. Layout choices are handled by the action handler for mouse
        // picks and by the key handler for Enter.
        jcmbTipoLayout.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jcmbTipoLayoutMouseClicked(evt);
            }
        });
        jcmbTipoLayout.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jcmbTipoLayoutActionPerformed(evt);
            }
        });
        jcmbTipoLayout.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jcmbTipoLayoutKeyPressed(evt);
            }
        });

        jlblCampos.setForeground(new Color(0, 51, 153));
        jlblCampos.setText("Campos a Mapear");

        jlblDatosGenerales.setForeground(new Color(0, 51, 153));
        jlblDatosGenerales.setText("Datos Generales");

        jcmbDatosGenerales.setForeground(new Color(0, 51, 153));
        // Every selection change fires this, including setSelectedItem and setSelectedIndex calls
        // made by the other handlers.
        jcmbDatosGenerales.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jcmbDatosGeneralesActionPerformed(evt);
            }
        });
        jcmbDatosGenerales.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jcmbDatosGeneralesMouseClicked(evt);
            }
        });

        jlblDatosDetalle.setForeground(new Color(0, 51, 153));
        jlblDatosDetalle.setText("Datos del Detalle");

        jcmbDatosDetalle.setForeground(new Color(0, 51, 153));
        jcmbDatosDetalle.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jcmbDatosDetalleActionPerformed(evt);
            }
        });

        jScrollPane3.setForeground(new Color(0, 51, 153));

        jtxtRegistroMuestra.setColumns(20);
        jtxtRegistroMuestra.setFont(new Font("Tahoma", 0, 9));
        jtxtRegistroMuestra.setRows(5);
        // Disabled, so the sample text cannot be edited.
        jtxtRegistroMuestra.setEnabled(false);
        jScrollPane3.setViewportView(jtxtRegistroMuestra);

        jlblLinea.setForeground(new Color(0, 51, 153));
        jlblLinea.setText("Línea");

        jtxtLinea.setForeground(new Color(0, 51, 153));

        jlblPosicionGeneral.setForeground(new Color(0, 51, 153));
        jlblPosicionGeneral.setText("Posiciones");

        jtxtPosicionGeneral1.setForeground(new Color(0, 51, 153));

        jLabel3.setForeground(new Color(0, 51, 153));
        jLabel3.setText("-");

        jtxtPosicionGeneral2.setForeground(new Color(0, 51, 153));

        jbtnAgregarGeneral.setForeground(new Color(0, 51, 153));
        jbtnAgregarGeneral.setText("Agregar");
        jbtnAgregarGeneral.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnAgregarGeneralActionPerformed(evt);
            }
        });

        jbtnBorrarGeneral.setForeground(new Color(0, 51, 153));
        jbtnBorrarGeneral.setText("Borrar");
        jbtnBorrarGeneral.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnBorrarGeneralActionPerformed(evt);
            }
        });

        jbtnActualizarGeneral.setForeground(new Color(0, 51, 153));
        jbtnActualizarGeneral.setText("Actualizar");
        jbtnActualizarGeneral.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnActualizarGeneralActionPerformed(evt);
            }
        });

        jlblRangosLinea.setForeground(new Color(0, 51, 153));
        jlblRangosLinea.setText("Rango de Lineas");

        jtxtRangosLinea1.setForeground(new Color(0, 51, 153));

        jLabel5.setForeground(new Color(0, 51, 153));
        jLabel5.setText("-");

        jtxtRangosLinea2.setForeground(new Color(0, 51, 153));

        jlblPosicionDetalle.setForeground(new Color(0, 51, 153));
        jlblPosicionDetalle.setText("Posiciones");

        jtxtPosicionDetalle1.setForeground(new Color(0, 51, 153));

        jLabel7.setForeground(new Color(0, 51, 153));
        jLabel7.setText("-");

        jtxtPosicionDetalle2.setForeground(new Color(0, 51, 153));

        jbtnAgregarDetalle.setForeground(new Color(0, 51, 153));
        jbtnAgregarDetalle.setText("Agregar");
        jbtnAgregarDetalle.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnAgregarDetalleActionPerformed(evt);
            }
        });

        jbtnBorrarDetalle.setForeground(new Color(0, 51, 153));
        jbtnBorrarDetalle.setText("Borrar");
        jbtnBorrarDetalle.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnBorrarDetalleActionPerformed(evt);
            }
        });

        jbtnActualizarDetalle.setForeground(new Color(0, 51, 153));
        jbtnActualizarDetalle.setText("Actualizar");
        jbtnActualizarDetalle.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnActualizarDetalleActionPerformed(evt);
            }
        });

        jbtnConvertir.setForeground(new Color(0, 51, 153));
        jbtnConvertir.setText("Convertir");
        jbtnConvertir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnConvertirActionPerformed(evt);
            }
        });

        jbtnSalir.setForeground(new Color(0, 51, 153));
        jbtnSalir.setText("Salir");
        jbtnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnSalirActionPerformed(evt);
            }
        });

        jScrollPane1.setForeground(new Color(0, 51, 153));

        jtblGeneral.setFont(new Font("Tahoma", 0, 9));
        // The column order Campo, Línea, Posición Inicial, Posición Final is what valores,
        // setMapeo, getMapeo, the row click and Actualizar index by position.
        jtblGeneral.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "Campo", "Línea", "Posición Inicial", "Posición Final"
                }
        ));
        // Header resizing and reordering are off for the general table. The detail table keeps the
        // Swing defaults. The handlers read the model by index, and reordering columns on screen
        // does not change that.
        jtblGeneral.getTableHeader().setResizingAllowed(false);
        jtblGeneral.getTableHeader().setReorderingAllowed(false);
        jtblGeneral.getTableHeader().setForeground(new Color(0, 51, 153));
        TableColumn column = jtblGeneral.getColumnModel().getColumn(0);
        column.setPreferredWidth(150);
        column = jtblGeneral.getColumnModel().getColumn(1);
        column.setPreferredWidth(50);
        column = jtblGeneral.getColumnModel().getColumn(2);
        column.setPreferredWidth(70);
        column = jtblGeneral.getColumnModel().getColumn(3);
        column.setPreferredWidth(70);
        jtblGeneral.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jtblGeneralMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jtblGeneral);

        jScrollPane2.setForeground(new Color(0, 51, 153));

        jtblDetalle.setFont(new Font("Tahoma", 0, 9));
        // Detail rows have five columns: the field, the first and last line of the shared record
        // range, and the start and end positions.
        jtblDetalle.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "Campo", "Línea Inicial", "Línea Final", "Posición Inicial", "Posición Final"
                }
        ));
        jtblDetalle.getTableHeader().setForeground(new Color(0, 51, 153));
        jtblDetalle.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jtblDetalleMouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(jtblDetalle);

        jlblTarjetas.setForeground(new Color(0, 51, 153));
        jlblTarjetas.setText("Tipos de Tarjetas");

        jcmbTarjetas.setForeground(new Color(0, 51, 153));
        // The item order gives indexes 1 to 3, which CargarPlantilla and verificaTarjetas turn
        // into card codes 13 to 15 and card numbers 1 to 3.
        jcmbTarjetas.setModel(new DefaultComboBoxModel<>(new String[]{"Selecciona", "TIPO DE PRODUCTO 1: TARJETA D.PAGO", "TIPO DE PRODUCTO 2: TARJETA PAGOMATICO", "TIPO DE PRODUCTO 3: TARJETA PERFIL EJECUTIVO"}));
        jcmbTarjetas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jcmbTarjetasActionPerformed(evt);
            }
        });

        jbtnCargarPlantilla.setForeground(new Color(0, 51, 153));
        jbtnCargarPlantilla.setText("Carga Plantilla");
        jbtnCargarPlantilla.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnCargarPlantillaActionPerformed(evt);
            }
        });

        jbtnGuardarPlantilla.setForeground(new Color(0, 51, 153));
        jbtnGuardarPlantilla.setText("Guarda Plantilla");
        jbtnGuardarPlantilla.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnGuardarPlantillaActionPerformed(evt);
            }
        });

        jbtnCancelarGeneral.setForeground(new Color(0, 51, 153));
        jbtnCancelarGeneral.setMnemonic('C');
        jbtnCancelarGeneral.setText("Cancelar");
        jbtnCancelarGeneral.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnCancelarGeneralActionPerformed(evt);
            }
        });

        jbtnCancelarDetalle.setForeground(new Color(0, 51, 153));
        jbtnCancelarDetalle.setMnemonic('C');
        jbtnCancelarDetalle.setText("Cancelar");
        jbtnCancelarDetalle.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnCancelarDetalleActionPerformed(evt);
            }
        });

        // GroupLayout places the general inputs and table on the left and the detail inputs, card
        // combo and table on the right, with the template and Convertir buttons below them.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addGroup(layout.createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(jlblRegistroMuestra)
                                                .addComponent(jlblTipoLayout)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(24, 24, 24)
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addComponent(jbtnGuardarPlantilla)
                                                                        .addGap(18, 18, 18)
                                                                        .addComponent(jbtnCargarPlantilla)
                                                                        .addGap(18, 18, 18)
                                                                        .addComponent(jbtnConvertir)
                                                                        .addGap(18, 18, 18)
                                                                        .addComponent(jbtnSalir, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                                                                        .addGap(11, 11, 11))
                                                                .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                                .addComponent(jcmbDatosGenerales, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(jlblDatosGenerales)
                                                                                .addGroup(layout.createSequentialGroup()
                                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                                .addComponent(jlblLinea)
                                                                                                .addComponent(jlblPosicionGeneral))
                                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                                                .addComponent(jtxtLinea, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
                                                                                                .addComponent(jtxtPosicionGeneral1, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE))
                                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                        .addComponent(jLabel3)
                                                                                        .addGap(2, 2, 2)
                                                                                        .addComponent(jtxtPosicionGeneral2, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                                                                        .addGap(25, 25, 25)
                                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                                                .addComponent(jbtnAgregarGeneral, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                                                                                                .addComponent(jbtnBorrarGeneral, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                                                        .addGap(12, 12, 12)
                                                                                        .addComponent(jbtnActualizarGeneral)
                                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                        .addComponent(jbtnCancelarGeneral, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                                                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 408, GroupLayout.PREFERRED_SIZE))
                                                                        .addGap(72, 72, 72)
                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                                .addComponent(jcmbDatosDetalle, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(jlblDatosDetalle)
                                                                                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 418, GroupLayout.PREFERRED_SIZE)
                                                                                .addGroup(layout.createSequentialGroup()
                                                                                        .addComponent(jlblTarjetas)
                                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                        .addComponent(jcmbTarjetas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                                                .addGroup(layout.createSequentialGroup()
                                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                                .addComponent(jlblRangosLinea)
                                                                                                .addComponent(jlblPosicionDetalle))
                                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                                                .addComponent(jtxtPosicionDetalle1, 0, 30, Short.MAX_VALUE)
                                                                                                .addComponent(jtxtRangosLinea1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                                                .addComponent(jLabel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                                .addComponent(jLabel5))
                                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                                                .addComponent(jtxtPosicionDetalle2, 0, 30, Short.MAX_VALUE)
                                                                                                .addComponent(jtxtRangosLinea2, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                                                .addComponent(jbtnAgregarDetalle, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                                                                                                .addComponent(jbtnBorrarDetalle, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                        .addComponent(jbtnActualizarDetalle)
                                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                        .addComponent(jbtnCancelarDetalle, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                                                        .addGap(3, 3, 3))))
                                                .addComponent(jlblCampos)))
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(32, 32, 32)
                                        .addComponent(jcmbTipoLayout, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(34, 34, 34)
                                        .addComponent(jScrollPane3)))
                        .addContainerGap(43, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jlblRegistroMuestra)
                        .addGap(26, 26, 26)
                        .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(jlblTipoLayout)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jcmbTipoLayout, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(11, 11, 11)
                                        .addComponent(jlblCampos)
                                        .addGap(10, 10, 10)
                                        .addComponent(jlblDatosGenerales)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jcmbDatosGenerales, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(jlblLinea)
                                                .addComponent(jtxtLinea, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(jtxtPosicionGeneral1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jlblPosicionGeneral)
                                                .addComponent(jtxtPosicionGeneral2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jLabel3)
                                                .addComponent(jbtnAgregarGeneral))
                                        .addGap(4, 4, 4))
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(jlblTarjetas)
                                                .addComponent(jcmbTarjetas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addGap(18, 18, 18)
                                        .addComponent(jlblDatosDetalle)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jcmbDatosDetalle, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(jlblRangosLinea)
                                                .addComponent(jtxtRangosLinea1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jLabel5)
                                                .addComponent(jtxtRangosLinea2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(jlblPosicionDetalle)
                                                .addComponent(jtxtPosicionDetalle1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jLabel7)
                                                .addComponent(jtxtPosicionDetalle2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jbtnAgregarDetalle))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jbtnBorrarGeneral)
                                        .addComponent(jbtnActualizarGeneral)
                                        .addComponent(jbtnCancelarGeneral))
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jbtnBorrarDetalle)
                                        .addComponent(jbtnActualizarDetalle, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jbtnCancelarDetalle)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                                .addComponent(jScrollPane2, 0, 0, Short.MAX_VALUE))
                        .addGap(63, 63, 63)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jbtnSalir)
                                .addComponent(jbtnConvertir, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jbtnCargarPlantilla)
                                .addComponent(jbtnGuardarPlantilla))
                        .addGap(46, 46, 46))
        );

        // Centres the fixed 994 by 641 window. On a 1920 by 1080 screen it sits at 463, 219.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 994) / 2, (screenSize.height - 641) / 2, 994, 641);
    }// </editor-fold>//GEN-END:initComponents

    private void jcmbTipoLayoutActionPerformed(ActionEvent evt) {
        // A template load leaves fromPlantilla set. The first event afterwards records that in
        // origen, so seleccionTipo is forced back to 1 below and the layout is taken without the
        // discard question.
        boolean origen = false;
        if (fromPlantilla) {
            seleccionTipo = 1;
            origen = true;
            fromPlantilla = false;
        }
        // 16 is the value of InputEvent.BUTTON1_MASK. Only action events whose modifiers equal it
        // go through this path, and any other action event changes nothing here.
        if (evt.getModifiers() == 16 && !fromPlantilla) {
            setTipoTarjeta(false);
            // 1 marks a layout that is not the card layout. Only the code 0 branch lowers it to 0.
            tipoTarjeta = 1;
            String[] vacio = {};
            // The first choice raises the counter to 1 and takes the else branch, which only loads
            // lists. Later choices reach 2 or more and ask first.
            seleccionTipo++;
            if (origen) {
                seleccionTipo = 1;
            }
            if (seleccionTipo > 1) {
                // JOptionPane returns 0 for YES. Any other answer puts the previous text back in
                // the combo.
                int status = JOptionPane.showConfirmDialog(this, "¿ Esta seguro de cambiar el Tipo de Layout se perderá el mapeo que ya este?\n", "", JOptionPane.YES_NO_OPTION);
                if (status == 0) {
                    // After an accepted change, resMensaje goes back to 3 so that the next
                    // Convertir asks its question again.
                    resMensaje = 3;
                    fromPlantilla = false;
                    valorCombo = jcmbTipoLayout.getSelectedItem().toString();
                    jcmbTarjetas.setVisible(false);
                    // Choosing Selecciona clears the mapping and empties both field combos.
                    if (jcmbTipoLayout.getSelectedItem().equals("Selecciona")) {
                        LimpiaMapeo();
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(vacio));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(vacio));
                    } else {
                        // LimpiaMapeo empties the required and captured sets before totalCampos
                        // refills them, so names from the old layout do not stay behind.
                        LimpiaMapeo();
                        switch (jcmbTipoLayout.getSelectedIndex()) {
                            case 0:
                                editParametrosGeneral(false);
                                editParametrosDetalle(false);
                                break;
                            default:
                                // The item text picks the code. The == test compares references,
                                // and it matches here because the combo holds the same String
                                // objects as the literals in tiposLayout. For example, NOMINA
                                // PAGOMATICO gives 3 and ALTA DE TARJETAS falls through to 0.
                                tipoLayout = jcmbTipoLayout.getSelectedItem() == "ORDENES DE PAGO REFERENCIADAS" ? 17
                                        : jcmbTipoLayout.getSelectedItem() == "TEF COBROS" ? 18
                                        : jcmbTipoLayout.getSelectedItem() == "NOMINA PAGOMATICO" ? 3
                                        : jcmbTipoLayout.getSelectedItem() == "PAGO A PROVEEDORES" ? 7
                                        : jcmbTipoLayout.getSelectedItem() == "NOMINA INTERBANCARIA" ? 2
                                        : jcmbTipoLayout.getSelectedItem() == "NOMINA PENSIONES INTERBANCARIAS" ? 4
                                        : jcmbTipoLayout.getSelectedItem() == "PAGO A TERCEROS INTERBANCARIOS" ? 6
                                        : jcmbTipoLayout.getSelectedItem() == "NOMINA BANAMEX" ? 1
                                        : jcmbTipoLayout.getSelectedItem() == "DOMICILIACION" ? 16 : 0;
                                switch (tipoLayout) {
                                    // Card layout: only general fields are listed now. The detail
                                    // list and the required sets come later, when a card is picked
                                    // in jcmbTarjetasActionPerformed.
                                    case 0:
                                        tipoTarjeta = 0;
                                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutTarjetas));
                                        setTipoTarjeta(true);
                                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(vacio));
                                        break;
                                    // Code 1 has its own general and detail lists and four
                                    // optional detail names.
                                    case 1:
                                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutD15));
                                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutD15));
                                        totalCampos(datosGeneralLayoutD15, datosDetalleLayoutD15, datosNoObligatorisLayoutD15);
                                        break;
                                    // Codes 2, 4 and 6 fall through to one branch with the same
                                    // lists.
                                    case 2:
                                        ;
                                    case 4:
                                        ;
                                    case 6:
                                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutC));
                                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutC7_11_12));
                                        totalCampos(datosGeneralLayoutC, datosDetalleLayoutC7_11_12, datosNoObligatorisLayoutC7_11_12);
                                        break;
                                    // Codes 3 and 7 share their lists and differ only in the
                                    // optional names passed to totalCampos.
                                    case 3:
                                        ;
                                    case 7:
                                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutC));
                                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutC5_6));
                                        if (tipoLayout == 3) {
                                            totalCampos(datosGeneralLayoutC, datosDetalleLayoutC5_6, datosNoObligatorisLayoutC5);
                                        } else {
                                            totalCampos(datosGeneralLayoutC, datosDetalleLayoutC5_6, datosNoObligatorisLayoutC6);
                                        }
                                        break;
                                    case 16:
                                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutDomiciliacion));
                                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutDomiciliacion));
                                        totalCampos(datosGeneralLayoutDomiciliacion, datosDetalleLayoutDomiciliacion, datosNoObligatorisLayoutDomiciliacion);
                                        break;
                                    case 17:
                                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutB));
                                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutB));
                                        totalCampos(datosGeneralLayoutB, datosDetalleLayoutB, datosNoObligatorisLayoutB);
                                        break;
                                    case 18:
                                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutC));
                                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutC4));
                                        totalCampos(datosGeneralLayoutC, datosDetalleLayoutC4, datosNoObligatorisLayoutC4);
                                        break;
                                }
                                break;
                        }

                    }
                } else {
                    // Restores the previous layout text after a NO. That selection fires this
                    // handler again.
                    jcmbTipoLayout.setSelectedItem(valorCombo);
                }
            } else {
                // First choice since construction or since a template load. There is no mapping to
                // lose, so the lists load without asking and without LimpiaMapeo.
                valorCombo = jcmbTipoLayout.getSelectedItem().toString();
                tipoLayout = jcmbTipoLayout.getSelectedItem() == "ORDENES DE PAGO REFERENCIADAS" ? 17
                        : jcmbTipoLayout.getSelectedItem() == "TEF COBROS" ? 18
                        : jcmbTipoLayout.getSelectedItem() == "NOMINA PAGOMATICO" ? 3
                        : jcmbTipoLayout.getSelectedItem() == "PAGO A PROVEEDORES" ? 7
                        : jcmbTipoLayout.getSelectedItem() == "NOMINA INTERBANCARIA" ? 2
                        : jcmbTipoLayout.getSelectedItem() == "NOMINA PENSIONES INTERBANCARIAS" ? 4
                        : jcmbTipoLayout.getSelectedItem() == "PAGO A TERCEROS INTERBANCARIOS" ? 6
                        : jcmbTipoLayout.getSelectedItem() == "NOMINA BANAMEX" ? 1
                        : jcmbTipoLayout.getSelectedItem() == "DOMICILIACION" ? 16 : 0;
                switch (tipoLayout) {
                    case 0:
                        tipoTarjeta = 0;
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutTarjetas));
                        setTipoTarjeta(true);
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(vacio));
                        break;
                    case 1:
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutD15));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutD15));
                        totalCampos(datosGeneralLayoutD15, datosDetalleLayoutD15, datosNoObligatorisLayoutD15);
                        break;
                    case 2:
                        ;
                    case 4:
                        ;
                    case 6:
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutC));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutC7_11_12));
                        totalCampos(datosGeneralLayoutC, datosDetalleLayoutC7_11_12, datosNoObligatorisLayoutC7_11_12);
                        break;
                    case 3:
                        ;
                    case 7:
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutC));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutC5_6));
                        if (tipoLayout == 3) {
                            totalCampos(datosGeneralLayoutC, datosDetalleLayoutC5_6, datosNoObligatorisLayoutC5);
                        } else {
                            totalCampos(datosGeneralLayoutC, datosDetalleLayoutC5_6, datosNoObligatorisLayoutC6);
                        }
                        break;
                    case 16:
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutDomiciliacion));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutDomiciliacion));
                        totalCampos(datosGeneralLayoutDomiciliacion, datosDetalleLayoutDomiciliacion, datosNoObligatorisLayoutDomiciliacion);
                        break;
                    case 17:
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutB));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutB));
                        totalCampos(datosGeneralLayoutB, datosDetalleLayoutB, datosNoObligatorisLayoutB);
                        break;
                    case 18:
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutC));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutC4));
                        totalCampos(datosGeneralLayoutC, datosDetalleLayoutC4, datosNoObligatorisLayoutC4);
                        break;
                }
            }
        }
    }

    /**
     * Adds the names from three lists to general, generalValida, detalle and noObligatorio,
     * skipping the Selecciona placeholder. Because these are sets, a name given twice counts once.
     * The method only adds and never removes, so callers that switch layout call LimpiaMapeo
     * first. For example, layout C with detail list C4 gives 8 general names, 6 detail names and
     * Deudor as the only optional name.
     */
    public void totalCampos(String[] arregloGeneral, String[] arregloDetalle, String[] arregloNoObligatorios) {
        String valor = null;
        for (int i = 0; i < arregloGeneral.length; i++) {
            valor = arregloGeneral[i];
            if (!valor.equals("Selecciona")) {
                general.add(valor);
                generalValida.add(valor);
            }
        }
        for (int i = 0; i < arregloDetalle.length; i++) {
            valor = arregloDetalle[i];
            if (!valor.equals("Selecciona")) {
                detalle.add(valor);
            }
        }
        for (int i = 0; i < arregloNoObligatorios.length; i++) {
            valor = arregloNoObligatorios[i];
            noObligatorio.add(valor);
        }
    }

    /**
     * Returns the form to the no-mapping state. It clears the inputs, hides the row buttons, locks
     * editing while leaving both field combos enabled, empties the required and captured name sets
     * and removes every table row.
     */
    public void LimpiaMapeo() {
        LimpiaForma lf = new LimpiaForma();
        lf.limpiaCampos(new Object[]{jtxtLinea, jtxtPosicionGeneral1, jtxtPosicionGeneral2, jtxtRangosLinea1, jtxtRangosLinea2, jtxtPosicionDetalle1, jtxtPosicionDetalle2});
        setBotonesGeneral(false);
        setBotonesDetalle(false);
        editParametrosGeneral(false);
        editParametrosDetalle(false);
        jcmbDatosDetalle.setEnabled(true);
        jcmbDatosGenerales.setEnabled(true);

        detalle.clear();
        general.clear();
        generalValida.clear();
        capturaGeneral.clear();
        capturaDetalle.clear();
        borrarFilasGeneral();
        borrarFilasDetalle();
        // The seleccion flags end as true, so the first Agregar after a field choice can add its
        // row.
        seleccionGeneral = true;
        seleccionDetalle = true;
    }

    private void jcmbDatosGeneralesActionPerformed(ActionEvent evt) {
        // Runs on every selection change unless a row click has turned activaComboGeneral off. A
        // new field clears the inputs and unlocks them only if the field is not in capturaGeneral.
        // A field that is already mapped shows a message and stays locked.
        if (activaComboGeneral) {
            LimpiaForma lf = new LimpiaForma();
            setBotonesGeneral(false);
            if (jcmbDatosGenerales.getSelectedItem().equals("Selecciona")) {
                lf.limpiaCampos(new Object[]{jtxtLinea, jtxtPosicionGeneral1, jtxtPosicionGeneral2});
                editParametrosGeneral(false);
            } else {
                lf.limpiaCampos(new Object[]{jtxtLinea, jtxtPosicionGeneral1, jtxtPosicionGeneral2});
                seleccionGeneral = true;
                editParametrosGeneral(false);
                if (!capturaGeneral.contains(jcmbDatosGenerales.getSelectedItem().toString())) {
                    editParametrosGeneral(true);
                } else {
                    editParametrosGeneral(false);
                    JOptionPane.showMessageDialog(this, "Ese campo ya se seleccionó");
                }
            }
        }
    }

    /**
     * Locks or unlocks the line and position inputs and Agregar together. Actualizar unlocks them
     * and then relocks Agregar.
     */
    private void editParametrosGeneral(boolean edit) {
        jtxtLinea.setEnabled(edit);
        jtxtPosicionGeneral1.setEnabled(edit);
        jtxtPosicionGeneral2.setEnabled(edit);
        jbtnAgregarGeneral.setEnabled(edit);
    }

    private void jcmbDatosDetalleActionPerformed(ActionEvent evt) {
        // Same rules as the general combo handler, plus two special fields that set limiteMinimo
        // before the inputs open.
        if (activaComboDetalle) {
            LimpiaForma lf = new LimpiaForma();
            setBotonesDetalle(false);
            if (jcmbDatosDetalle.getSelectedItem().equals("Selecciona")) {
                lf.limpiaCampos(new Object[]{jtxtPosicionDetalle1, jtxtPosicionDetalle2});
                editParametrosDetalle(false);
            } else {
                // Especial para saber si el importe tiene decimales o no.
                if (jcmbDatosDetalle.getSelectedItem().equals("Importe")) {
                    // YES, which returns 0, lets a decimal amount be as short as 3 positions. NO
                    // allows 1. The question is asked each time Importe is chosen, and the answer
                    // also decides hasDecimal for Convertir and for saved templates.
                    int status = JOptionPane.showConfirmDialog(this, "¿ El importe incluye digitos decimales", "",
                            JOptionPane.YES_NO_OPTION);
                    if (status == 0) {
                        limiteMinimo = 3;
                        hasDecimal = true;
                    } else {
                        limiteMinimo = 1;
                        hasDecimal = false;
                    }
                }
                // Especial para tener la cuenta de 11 dig.
                if (jcmbDatosDetalle.getSelectedItem().equals("Número Cuenta Detalle")) {
                    // The value stays until another Importe or account choice changes it, so
                    // fields chosen afterwards are also checked against 11.
                    limiteMinimo = 11;
                }

                lf.limpiaCampos(new Object[]{jtxtPosicionDetalle1, jtxtPosicionDetalle2});
                seleccionDetalle = true;
                editParametrosDetalle(false);
                if (!capturaDetalle.contains(jcmbDatosDetalle.getSelectedItem().toString())) {
                    editParametrosDetalle(true);
                    DefaultTableModel model = (DefaultTableModel) jtblDetalle.getModel();
                    // Once a detail row exists the line range is locked again, because every
                    // detail row shares one range. Actualizar rewrites that range on all rows at
                    // once.
                    if (model.getRowCount() > 0) {
                        jtxtRangosLinea1.setEnabled(false);
                        jtxtRangosLinea2.setEnabled(false);
                    }
                } else {
                    editParametrosDetalle(false);
                    JOptionPane.showMessageDialog(this, "Ese campo ya se selecciono");
                }
            }
        }
    }

    /**
     * The range fields share the lock with the position fields. Callers that want only the
     * positions open relock the range after this call.
     */
    private void editParametrosDetalle(boolean edit) {
        jtxtRangosLinea1.setEnabled(edit);
        jtxtRangosLinea2.setEnabled(edit);
        jtxtPosicionDetalle1.setEnabled(edit);
        jtxtPosicionDetalle2.setEnabled(edit);
        jbtnAgregarDetalle.setEnabled(edit);
    }

    private void jbtnAgregarGeneralActionPerformed(ActionEvent evt) {
        // Adds one row per field choice. validaGeneral must pass, and seleccionGeneral, set by the
        // combo handler, stops a repeat click from adding a second row. The field goes into
        // capturaGeneral, so choosing it again is refused.
        if (validaGeneral("Numero de Línea", "dato")) {
            if (seleccionGeneral) {
                seleccionGeneral = false;
                capturaGeneral.add(jcmbDatosGenerales.getSelectedItem().toString());
                DefaultTableModel model = (DefaultTableModel) jtblGeneral.getModel();
                // A model with fewer columns (the Excel window's) drops the values past its last one.
                model.addRow(new Object[]{jcmbDatosGenerales.getSelectedItem().toString(), jtxtLinea.getText(), jtxtPosicionGeneral1.getText(), jtxtPosicionGeneral2.getText()});
                editParametrosGeneral(false);
                LimpiaForma lf = new LimpiaForma();
                lf.limpiaCampos(new Object[]{jtxtLinea, jtxtPosicionGeneral1, jtxtPosicionGeneral2});
            }
        }
    }

    /**
     * Checks the line and positions of a general field, showing why when they do not pass. The
     * Excel window overrides it, because a column has no width to check.
     */
    protected boolean validaGeneral(String linea, String dato) {
        // Each pair gives UtilsGrid.valida a field and a spec string that starts with the label to
        // show. When it fails this method returns false without a message of its own. The integer
        // parsing below only runs after it passes.
        if (!UtilsGrid.getInstance().valida(this, new Object[][]{{jtxtLinea, linea + ":numericoM0:1"}, {jtxtPosicionGeneral1, "Rango de Posiciones:rango1:1"},
            {jtxtPosicionGeneral2, "Rango de Posiciones:rango2:1"}})) {
            return false;
        }
        // validaRango checks the positions against the limit for this layout code and field. When
        // isRangoValido returns true, the message below reports getRango as the maximum width and
        // the row is refused.
        RespuestaRango respRango = Utils.getInstance().validaRango(tipoLayout, jcmbDatosGenerales.getSelectedItem().toString(),
                Integer.parseInt(jtxtPosicionGeneral1.getText()), Integer.parseInt(jtxtPosicionGeneral2.getText()));

        if (respRango.isRangoValido()) {
            JOptionPane.showMessageDialog(this, "El rango del " + dato + ": " + jcmbDatosGenerales.getSelectedItem().toString() + " No puede ser mayor a " + respRango.getRango()
                    + " posiciones");
            return false;
        }
        return true;
    }

    private void jbtnAgregarDetalleActionPerformed(ActionEvent evt) {
        // Same one-row-per-choice rule as the general Agregar. After the first row the range
        // fields keep their text but are locked, so later fields reuse the same line range.
        if (validaDetalle("dato")) {
            if (seleccionDetalle) {
                seleccionDetalle = false;
                capturaDetalle.add(jcmbDatosDetalle.getSelectedItem().toString());
                DefaultTableModel model = (DefaultTableModel) jtblDetalle.getModel();
                model.addRow(new Object[]{jcmbDatosDetalle.getSelectedItem().toString(), jtxtRangosLinea1.getText(), jtxtRangosLinea2.getText(), jtxtPosicionDetalle1.getText(),
                    jtxtPosicionDetalle2.getText()});
                editParametrosDetalle(false);
                LimpiaForma lf = new LimpiaForma();
                lf.limpiaCampos(new Object[]{jtxtPosicionDetalle1, jtxtPosicionDetalle2});
                // Relocks the range after editParametrosDetalle(false). The range text is not
                // cleared, because limpiaCampos was given only the two position fields.
                jtxtRangosLinea1.setEnabled(false);
                jtxtRangosLinea2.setEnabled(false);
            }
        }
    }

    /**
     * Checks the line range and positions of a detail field, as validaGeneral does.
     */
    protected boolean validaDetalle(String dato) {
        // The line range is checked before the positions. Both pairs must pass UtilsGrid.valida
        // before any text is parsed.
        if (!UtilsGrid.getInstance().valida(this, new Object[][]{{jtxtRangosLinea1, "Rango de Registros:rango1:1"}, {jtxtRangosLinea2, "Rango de Registros:rango2:1"},
            {jtxtPosicionDetalle1, "Rango de Posiciones:rango1:1"}, {jtxtPosicionDetalle2, "Rango de Posiciones:rango2:1"}})) {
            return false;
        }
        RespuestaRango respRango = Utils.getInstance().validaRango(tipoLayout, jcmbDatosDetalle.getSelectedItem().toString(),
                Integer.parseInt(jtxtPosicionDetalle1.getText()), Integer.parseInt(jtxtPosicionDetalle2.getText()));
        // validaRangoMinimo takes limiteMinimo, set by the last Importe or account choice. A true
        // result means the width is below that minimum, and the row is refused.
        boolean respRangoMinimo = Utils.getInstance().validaRangoMinimo(limiteMinimo, jcmbDatosDetalle.getSelectedItem().toString(),
                Integer.parseInt(jtxtPosicionDetalle1.getText()), Integer.parseInt(jtxtPosicionDetalle2.getText()));
        if (respRango.isRangoValido()) {
            JOptionPane.showMessageDialog(this, "El rango del " + dato + ": " + jcmbDatosDetalle.getSelectedItem().toString() + " No puede ser mayor a " + respRango.getRango()
                    + " posiciones");
            return false;
        }
        if (respRangoMinimo) {
            JOptionPane.showMessageDialog(this, "El rango del " + dato + ": " + jcmbDatosDetalle.getSelectedItem().toString() + " No puede ser menor a " + limiteMinimo
                    + " posiciones");
            return false;
        }
        return true;
    }

    private void jbtnConvertirActionPerformed(ActionEvent evt) {
        // resMensaje is 3 when the user has not yet been asked. JOptionPane returns 0 for YES, 1
        // for NO and -1 when the dialog is closed. A NO, or closing the dialog, cancels this click
        // and resets to 3 so the question is asked again. A YES
        // is remembered, so later clicks skip the prompt until a layout change or template load
        // resets it to 3.
        if (resMensaje == 3) {
            resMensaje = JOptionPane.showConfirmDialog(null, "Se eliminará toda información importada previamente ¿Deseas continuar?",
                    "Confirmación", JOptionPane.YES_NO_OPTION);
        }
        if (resMensaje != 0) {
            resMensaje = 3;
        } else {
            // These four dialogs are dropped on every accepted click, so the switch below always
            // builds them anew from the current sets and records.
            datosGeneralesD15 = null;
            datosGeneralesC = null;
            datosGeneralesDom = null;
            datosGeneralesB9 = null;
            // Every layout but index 9 gets -1, so the card check below stops only the card layout
            // while no card is chosen.
            if (jcmbTipoLayout.getSelectedIndex() != 9) {
                tipoTarjeta = -1;
            }
            // Index 0 is Selecciona. Without a layout nothing is checked.
            if (jcmbTipoLayout.getSelectedIndex() != 0) {
                if (tipoTarjeta == 0) {
                    if (jcmbTipoLayout.getSelectedIndex() == 9) {
                        JOptionPane.showMessageDialog(this, "Debes escoger un tipo de Tarjeta ");
                    }
                } else {
                    // Removes the captured names from general in place, so what is left is the
                    // general data still missing. For example, layout B with only Número de
                    // Cliente and Fecha de Pago mapped leaves 7 names, and the general-data dialog
                    // opens for them instead of converting.
                    general.removeAll(capturaGeneral);
                    if (general.size() == 0) {
                        // Conversion needs at least one mapped detail field.
                        if (capturaDetalle.size() > 0) {
                            // detalle is also reduced in place. The names that remain are
                            // reported, but they do not stop the conversion.
                            detalle.removeAll(capturaDetalle);
                            detalle.removeAll(noObligatorio);
                            // Validaciones para el tipo de Layout
                            // Validación para el total de campos en Detalle
                            Iterator it = detalle.iterator();
                            StringBuffer faltantesDetalle = new StringBuffer();

                            if (detalle.size() > 0) {
                                faltantesDetalle.append("En el mapeo faltan los  siguientes campos obligatorios para el Detalle \n\n");
                                while (it.hasNext()) {
                                    faltantesDetalle.append(" - " + it.next() + "\n");
                                }
                                faltantesDetalle.append("\n !! Es necesario que los capture para cada registro de lo contrario\n"
                                        + "el archivo que puedan generar tendrá estos Faltantes !!");
                                JOptionPane.showMessageDialog(this, faltantesDetalle.toString());
                            }
                            // Flattens both tables for the validators. For example, a general row
                            // Fecha de Pago, 1, 5, 12 becomes Fecha de Pago,1,5-12, and a detail
                            // row Importe, 3, 50, 10, 24 becomes Importe,3-50,10-24, each followed
                            // by a line break.
                            String valuesGenerales = valores(jtblGeneral, ",,-"), valuesDetalle = valores(jtblDetalle, ",-,-");

                            switch (tipoLayout) {
                                case 0:
                                    // Card layout: the live detail table becomes the entry of the
                                    // current card kind before validation, so validaTarjetas sees
                                    // every card's mapping, including the one being edited.
                                    switch (tipoTarjeta) {
                                        case 13:
                                            if (tarjetaUno == null) {
                                                tarjetaUno = new TiposTarjetas();
                                            }
                                            tarjetaUno.setTipoTarjeta(tipoTarjeta);
                                            tarjetaUno.setDatosGenerales(capturaGeneral);
                                            tarjetaUno.setDatosDetalles(capturaDetalle);
                                            tarjetaUno.setModeloTarjeta((DefaultTableModel) jtblDetalle.getModel());
                                            // Removing and then adding keeps a single entry for
                                            // the card object and moves it to the end of the list.
                                            if (TiposDeTarjetas.contains(tarjetaUno)) {
                                                TiposDeTarjetas.remove(tarjetaUno);
                                                TiposDeTarjetas.add(tarjetaUno);
                                            } else {
                                                TiposDeTarjetas.add(tarjetaUno);
                                            }
                                            break;
                                        case 14:
                                            if (tarjetaDos == null) {
                                                tarjetaDos = new TiposTarjetas();
                                            }
                                            tarjetaDos.setTipoTarjeta(tipoTarjeta);
                                            tarjetaDos.setDatosGenerales(capturaGeneral);
                                            tarjetaDos.setDatosDetalles(capturaDetalle);
                                            tarjetaDos.setModeloTarjeta((DefaultTableModel) jtblDetalle.getModel());
                                            if (TiposDeTarjetas.contains(tarjetaDos)) {
                                                TiposDeTarjetas.remove(tarjetaDos);
                                                TiposDeTarjetas.add(tarjetaDos);
                                            } else {
                                                TiposDeTarjetas.add(tarjetaDos);
                                            }
                                            break;
                                        case 15:
                                            if (tarjetaTres == null) {
                                                tarjetaTres = new TiposTarjetas();
                                            }
                                            tarjetaTres.setTipoTarjeta(tipoTarjeta);
                                            tarjetaTres.setDatosGenerales(capturaGeneral);
                                            tarjetaTres.setDatosDetalles(capturaDetalle);
                                            tarjetaTres.setModeloTarjeta((DefaultTableModel) jtblDetalle.getModel());
                                            if (TiposDeTarjetas.contains(tarjetaTres)) {
                                                TiposDeTarjetas.remove(tarjetaTres);
                                                TiposDeTarjetas.add(tarjetaTres);
                                            } else {
                                                TiposDeTarjetas.add(tarjetaTres);
                                            }
                                            break;
                                    }
                                    // The card validator receives only the general text. Each
                                    // card's detail positions travel in TiposDeTarjetas.
                                    respuestaXML = validaTarjetas(parametros, valuesGenerales, TiposDeTarjetas, registroTarjeta);
                                    // On error the phrases type of and element in are cut from the
                                    // message, which is then shown in a modal Mensajes. On success
                                    // the layout's static Grid is built once, refilled on later
                                    // runs and shown. Every branch below follows this same
                                    // pattern.
                                    if (respuestaXML.getErrorValida().getError()) {
                                        String mensaje = respuestaXML.getErrorValida().getMensaje();
                                        String cadenaUno = replace(mensaje, "type of", "");
                                        String cadenaDos = replace(cadenaUno, "element in", "");
                                        respuestaXML.getErrorValida().setMensaje(cadenaDos);
                                        msj = new Mensajes(this, true, respuestaXML.getErrorValida().getMensaje());
                                        msj.setVisible(true);
                                    } else {
                                        if (tipoTarjetas == null) {
                                            tipoTarjetas = new Grid(jcmbTipoLayout.getSelectedItem().toString(), headerLayoutTarjetas, 1);
                                            tipoTarjetas.llenaGrid(tipoLayout, respuestaXML, 3);
                                            tipoTarjetas.setSource(true);
                                            tipoTarjetas.setVisible(true);
                                        } else {
                                            tipoTarjetas.llenaGrid(tipoLayout, respuestaXML, 3);
                                            tipoTarjetas.setSource(true);
                                            tipoTarjetas.setVisible(true);
                                        }
                                    }
                                    break;
                                case 1:
                                    System.out.println(datosGenerales.toString());
                                    // datosGenerales may be the record handed back by the
                                    // general-data dialog of this code.
                                    respuestaXML = validaD15(parametros, valuesGenerales, valuesDetalle, datosGenerales);
                                    if (respuestaXML.getErrorValida().getError()) {
                                        String mensaje = respuestaXML.getErrorValida().getMensaje();
                                        String cadenaUno = replace(mensaje, "type of", "");
                                        String cadenaDos = replace(cadenaUno, "element in", "");
                                        respuestaXML.getErrorValida().setMensaje(cadenaDos);
                                        msj = new Mensajes(this, true, respuestaXML.getErrorValida().getMensaje());
                                        msj.setVisible(true);
                                    } else {
                                        // This grid gets a fixed title and layout code 1 rather
                                        // than the combo text.
                                        if (tipoD15 == null) {
                                            tipoD15 = new Grid("NOMINA BANAMEX", banamexD15, 1);
                                            tipoD15.llenaGrid(1, respuestaXML, 3);
                                            tipoD15.setSource(true);
                                            tipoD15.setVisible(true);
                                        } else {
                                            tipoD15.llenaGrid(1, respuestaXML, 3);
                                            tipoD15.setSource(true);
                                            tipoD15.setVisible(true);
                                        }
                                    }
                                    break;
                                // Codes 2, 3, 4, 6, 7 and 18 all go through validaC with
                                // tipoLayout and hasDecimal. They differ only in which static Grid
                                // and header list show the result.
                                case 2:
                                    respuestaXML = validaC(parametros, valuesGenerales, valuesDetalle, registroControl, registroGlobal, tipoLayout, hasDecimal);
                                    if (respuestaXML.getErrorValida().getError()) {
                                        String mensaje = respuestaXML.getErrorValida().getMensaje();
                                        String cadenaUno = replace(mensaje, "type of", "");
                                        String cadenaDos = replace(cadenaUno, "element in", "");
                                        respuestaXML.getErrorValida().setMensaje(cadenaDos);
                                        msj = new Mensajes(this, true, respuestaXML.getErrorValida().getMensaje());
                                        msj.setVisible(true);
                                    } else {
                                        if (tipoC7 == null) {
                                            tipoC7 = new Grid(jcmbTipoLayout.getSelectedItem().toString(), headerLayoutc7, 1);
                                            tipoC7.llenaGrid(tipoLayout, respuestaXML, 3);
                                            tipoC7.setSource(true);
                                            tipoC7.setVisible(true);
                                        } else {
                                            tipoC7.llenaGrid(tipoLayout, respuestaXML, 3);
                                            tipoC7.setSource(true);
                                            tipoC7.setVisible(true);
                                        }
                                    }
                                    break;
                                case 3:
                                    respuestaXML = validaC(parametros, valuesGenerales, valuesDetalle, registroControl, registroGlobal, tipoLayout, hasDecimal);
                                    if (respuestaXML.getErrorValida().getError()) {
                                        String mensaje = respuestaXML.getErrorValida().getMensaje();
                                        String cadenaUno = replace(mensaje, "type of", "");
                                        String cadenaDos = replace(cadenaUno, "element in", "");
                                        respuestaXML.getErrorValida().setMensaje(cadenaDos);
                                        msj = new Mensajes(this, true, respuestaXML.getErrorValida().getMensaje());
                                        msj.setVisible(true);
                                    } else {
                                        if (tipoC5 == null) {
                                            tipoC5 = new Grid(jcmbTipoLayout.getSelectedItem().toString(), headerLayoutc5, 1);
                                            tipoC5.llenaGrid(tipoLayout, respuestaXML, 3);
                                            tipoC5.setSource(true);
                                            tipoC5.setVisible(true);
                                        } else {
                                            tipoC5.llenaGrid(tipoLayout, respuestaXML, 3);
                                            tipoC5.setSource(true);
                                            tipoC5.setVisible(true);
                                        }
                                    }
                                    break;
                                case 4:
                                    respuestaXML = validaC(parametros, valuesGenerales, valuesDetalle, registroControl, registroGlobal, tipoLayout, hasDecimal);
                                    if (respuestaXML.getErrorValida().getError()) {
                                        String mensaje = respuestaXML.getErrorValida().getMensaje();
                                        String cadenaUno = replace(mensaje, "type of", "");
                                        String cadenaDos = replace(cadenaUno, "element in", "");
                                        respuestaXML.getErrorValida().setMensaje(cadenaDos);
                                        msj = new Mensajes(this, true, respuestaXML.getErrorValida().getMensaje());
                                        msj.setVisible(true);
                                    } else {
                                        if (tipoC11 == null) {
                                            tipoC11 = new Grid(jcmbTipoLayout.getSelectedItem().toString(), headerLayoutc11, 1);
                                            tipoC11.llenaGrid(tipoLayout, respuestaXML, 3);
                                            tipoC11.setSource(true);
                                            tipoC11.setVisible(true);
                                        } else {
                                            tipoC11.llenaGrid(tipoLayout, respuestaXML, 3);
                                            tipoC11.setSource(true);
                                            tipoC11.setVisible(true);
                                        }
                                    }
                                    break;
                                case 6:
                                    respuestaXML = validaC(parametros, valuesGenerales, valuesDetalle, registroControl, registroGlobal, tipoLayout, hasDecimal);
                                    if (respuestaXML.getErrorValida().getError()) {
                                        String mensaje = respuestaXML.getErrorValida().getMensaje();
                                        String cadenaUno = replace(mensaje, "type of", "");
                                        String cadenaDos = replace(cadenaUno, "element in", "");
                                        respuestaXML.getErrorValida().setMensaje(cadenaDos);
                                        msj = new Mensajes(this, true, respuestaXML.getErrorValida().getMensaje());
                                        msj.setVisible(true);
                                    } else {
                                        if (tipoC12 == null) {
                                            tipoC12 = new Grid(jcmbTipoLayout.getSelectedItem().toString(), headerLayoutc12, 1);
                                            tipoC12.llenaGrid(tipoLayout, respuestaXML, 3);
                                            tipoC12.setSource(true);
                                            tipoC12.setVisible(true);
                                        } else {
                                            tipoC12.llenaGrid(tipoLayout, respuestaXML, 3);
                                            tipoC12.setSource(true);
                                            tipoC12.setVisible(true);
                                        }
                                    }
                                    break;
                                case 7:
                                    respuestaXML = validaC(parametros, valuesGenerales, valuesDetalle, registroControl, registroGlobal, tipoLayout, hasDecimal);
                                    if (respuestaXML.getErrorValida().getError()) {
                                        String mensaje = respuestaXML.getErrorValida().getMensaje();
                                        String cadenaUno = replace(mensaje, "type of", "");
                                        String cadenaDos = replace(cadenaUno, "element in", "");
                                        respuestaXML.getErrorValida().setMensaje(cadenaDos);
                                        msj = new Mensajes(this, true, respuestaXML.getErrorValida().getMensaje());
                                        msj.setVisible(true);
                                    } else {
                                        if (tipoC6 == null) {
                                            tipoC6 = new Grid(jcmbTipoLayout.getSelectedItem().toString(), headerLayoutc6, 1);
                                            tipoC6.llenaGrid(tipoLayout, respuestaXML, 3);
                                            tipoC6.setSource(true);
                                            tipoC6.setVisible(true);
                                        } else {
                                            tipoC6.llenaGrid(tipoLayout, respuestaXML, 3);
                                            tipoC6.setSource(true);
                                            tipoC6.setVisible(true);
                                        }
                                    }
                                    break;
                                // Code 16 validates with the domiciliation header record and the
                                // decimal choice, and shows its result with headerDomi.
                                case 16:
                                    respuestaXML = validaDomiciliacion(parametros, valuesGenerales, valuesDetalle, registroDomicialion, hasDecimal);
                                    if (respuestaXML.getErrorValida().getError()) {
                                        String mensaje = respuestaXML.getErrorValida().getMensaje();
                                        String cadenaUno = replace(mensaje, "type of", "");
                                        String cadenaDos = replace(cadenaUno, "element in", "");
                                        respuestaXML.getErrorValida().setMensaje(cadenaDos);
                                        msj = new Mensajes(this, true, respuestaXML.getErrorValida().getMensaje());
                                        msj.setVisible(true);
                                    } else {
                                        if (tipoDomiciliacion == null) {
                                            tipoDomiciliacion = new Grid(jcmbTipoLayout.getSelectedItem().toString(), headerDomi, 1);
                                            tipoDomiciliacion.llenaGrid(tipoLayout, respuestaXML, 3);
                                            tipoDomiciliacion.setSource(true);
                                            tipoDomiciliacion.setVisible(true);
                                        } else {
                                            tipoDomiciliacion.llenaGrid(tipoLayout, respuestaXML, 3);
                                            tipoDomiciliacion.setSource(true);
                                            tipoDomiciliacion.setVisible(true);
                                        }
                                    }
                                    break;
                                // Code 17 validates with DatosGenerales and the decimal choice,
                                // and shows its result with opRef.
                                case 17:
                                    respuestaXML = validaB(parametros, valuesGenerales, valuesDetalle, registroGeneral, hasDecimal);
                                    if (respuestaXML.getErrorValida().getError()) {
                                        String mensaje = respuestaXML.getErrorValida().getMensaje();
                                        String cadenaUno = replace(mensaje, "type of", "");
                                        String cadenaDos = replace(cadenaUno, "element in", "");
                                        respuestaXML.getErrorValida().setMensaje(cadenaDos);
                                        msj = new Mensajes(this, true, respuestaXML.getErrorValida().getMensaje());
                                        msj.setVisible(true);
                                    } else {
                                        if (tipoB == null) {
                                            tipoB = new Grid(jcmbTipoLayout.getSelectedItem().toString(), opRef, 1);
                                            tipoB.llenaGrid(tipoLayout, respuestaXML, 3);
                                            tipoB.setSource(true);
                                            tipoB.setVisible(true);
                                        } else {
                                            tipoB.llenaGrid(tipoLayout, respuestaXML, 3);
                                            tipoB.setSource(true);
                                            tipoB.setVisible(true);
                                        }
                                    }
                                    break;
                                case 18:
                                    respuestaXML = validaC(parametros, valuesGenerales, valuesDetalle, registroControl, registroGlobal, tipoLayout, hasDecimal);
                                    if (respuestaXML.getErrorValida().getError()) {
                                        String mensaje = respuestaXML.getErrorValida().getMensaje();
                                        String cadenaUno = replace(mensaje, "type of", "");
                                        String cadenaDos = replace(cadenaUno, "element in", "");
                                        respuestaXML.getErrorValida().setMensaje(cadenaDos);
                                        msj = new Mensajes(this, true, respuestaXML.getErrorValida().getMensaje());
                                        msj.setVisible(true);
                                    } else {
                                        if (tipoC4 == null) {
                                            tipoC4 = new Grid(jcmbTipoLayout.getSelectedItem().toString(), headerLayoutc4, 1);
                                            tipoC4.llenaGrid(tipoLayout, respuestaXML, 3);
                                            tipoC4.setSource(true);
                                            tipoC4.setVisible(true);
                                        } else {
                                            tipoC4.llenaGrid(tipoLayout, respuestaXML, 3);
                                            tipoC4.setSource(true);
                                            tipoC4.setVisible(true);
                                        }
                                    }
                                    break;
                            }
                        } else {
                            // Reached when all general data is mapped but no detail field has been
                            // added.
                            JOptionPane.showMessageDialog(this, "Por lo menos debes tener el mapeo de 1 campo de Detalle ");
                        }
                    } else {
                        // Campos General son menor a los que tiene el tipo de
                        // Layout
                        // Los muestra y te envia a que los proporciones
                        Iterator it = general.iterator();
                        StringBuffer faltantesGeneral = new StringBuffer();
                        String cadena;
                        while (it.hasNext()) {
                            cadena = (String) it.next();
                            faltantesGeneral.append(cadena + "\n");
                        }
                        int status = 0;
                        if (status == 0) {
                            // Opens the general-data dialog of the layout family and passes it the
                            // set of names still missing. The dialog fills the shared header
                            // record that the validators receive on a later Convertir.
                            switch (tipoLayout) {
                                case 0:
                                    // The card dialog is rebuilt on each call, and an existing one
                                    // is disposed first.
                                    if (datosGeneralesTar == null) {
                                        datosGeneralesTar = new ConvierteDatosGeneralesTar(general, registroTarjeta, this);
                                        datosGeneralesTar.setVisible(true);
                                    } else {
                                        datosGeneralesTar.dispose();
                                        datosGeneralesTar = null;
                                        datosGeneralesTar = new ConvierteDatosGeneralesTar(general, registroTarjeta, this);
                                        datosGeneralesTar.setVisible(true);
                                    }
                                    break;
                                case 1:
                                    // This dialog is null here after the reset at the top of the
                                    // handler, so it is always built, and its record is taken back
                                    // into datosGenerales.
                                    if (datosGeneralesD15 == null) {
                                        datosGeneralesD15 = new ConvierteDatosGenerales(general, datosGenerales, tipoLayout, this);
                                        datosGenerales = datosGeneralesD15.getCapturaGenerales();
                                        datosGeneralesD15.setVisible(true);
                                    } else {
                                        datosGeneralesD15.RealizaValidacion(datosGenerales);
                                        datosGeneralesD15.setVisible(true);
                                    }
                                    break;
                                // All C codes share one dialog class, which receives the code
                                // along with both records.
                                case 2:
                                    ;
                                case 3:
                                    ;
                                case 4:
                                    ;
                                case 6:
                                    ;
                                case 7:
                                    ;
                                case 18:
                                    if (datosGeneralesC == null) {
                                        datosGeneralesC = new ConvierteDatosGenerales(general, registroControl, registroGlobal, tipoLayout, this);
                                        datosGeneralesC.setVisible(true);
                                    } else {
                                        System.out.println(" Cuando ya esta el objeto ");
                                        datosGeneralesC.setVisible(true);
                                    }
                                    break;
                                // Also null after the reset, so it is built with the domiciliation
                                // header record.
                                case 16:
                                    if (datosGeneralesDom == null) {
                                        datosGeneralesDom = new ConvierteDatosGeneralesDom(general, registroDomicialion, this);
                                        datosGeneralesDom.setVisible(true);
                                    } else {
                                        datosGeneralesDom.setVisible(true);
                                    }
                                    break;
                                // Also null after the reset, so it is built with the
                                // DatosGenerales record.
                                case 17:
                                    if (datosGeneralesB9 == null) {
                                        datosGeneralesB9 = new ConvierteDatosGeneralesB9(general, registroGeneral, this);
                                        datosGeneralesB9.setVisible(true);
                                    } else {
                                        datosGeneralesB9.setVisible(true);
                                    }
                                    break;
                            }
                        }
                    }
                }
            } else {
                JOptionPane.showMessageDialog(this, "No se ha seleccionado ningún Tipo de Layout");
            }
        }
    }

    /**
     * The validators of the Convertir button, one per layout kind; the Excel window calls the
     * *LibreExcel ones.
     */
    protected RespuestaValidaLayout validaTarjetas(ParametroFormatoLibre p, String generales, List tarjetas, EncabezadoTarjeta encabezado) {
        // Each validator builds a new validator object per call and keeps no state here between
        // conversions.
        return new LYtipoTarjetasLibre().validaRegistro(p, generales, tarjetas, encabezado);
    }

    protected RespuestaValidaLayout validaD15(ParametroFormatoLibre p, String generales, String detalle, RegistrodeControlD15 control) {
        return new LYtipoDLibre().validaRegistro(p, generales, detalle, control);
    }

    protected RespuestaValidaLayout validaC(ParametroFormatoLibre p, String generales, String detalle, RegistrodeControl control, RegistroGlobal global, int tipo,
            boolean decimales) {
        return new LYtipoCLibre().validaRegistro(p, generales, detalle, control, global, tipo, decimales);
    }

    protected RespuestaValidaLayout validaDomiciliacion(ParametroFormatoLibre p, String generales, String detalle, EncabezadoDomiciliacion encabezado,
            boolean decimales) {
        return new LYtipoDomiciliacionLibre().validaRegistro(p, generales, detalle, encabezado, decimales);
    }

    protected RespuestaValidaLayout validaB(ParametroFormatoLibre p, String generales, String detalle, DatosGenerales datos, boolean decimales) {
        return new LYtipoBLibre().validaRegistro(p, generales, detalle, datos, decimales);
    }

    /**
     * Each cell is followed by its separator and the last cell of a row by a line break. The
     * Excel window's tables end at a single column, so their rows come out "field,line,column"
     * and "field,lineStart-lineEnd,column", as the *LibreExcel validators read them.
     */
    private static String valores(JTable tabla, String separadores) {
        // Separator j is the character placed after column j, and the last column is followed by a
        // line break. With ",,-", a general row reads field,line,start-end. An empty table gives
        // an empty string.
        DefaultTableModel model = (DefaultTableModel) tabla.getModel();
        String valores = "";
        for (int i = 0; i < model.getRowCount(); i++) {
            for (int j = 0; j < model.getColumnCount(); j++) {
                valores += model.getValueAt(i, j) + (j < model.getColumnCount() - 1 ? separadores.substring(j, j + 1) : "\n");
            }
        }
        return valores;
    }

    private void jbtnSalirActionPerformed(ActionEvent evt) {
        // Disposes only this window. The static Grids and dialogs stay available to the next
        // instance.
        this.dispose();
    }

    /**
     * Empty handler. Selection logic for this combo lives in its action handler.
     */
    private void jcmbDatosGeneralesMouseClicked(MouseEvent evt) {
    }

    private void jtblGeneralMouseClicked(MouseEvent evt) {
        // Aqui se coloca en el combo y campos de texto lo seleccionado
        setBotonesGeneral(true);
        // Copies the selected row into the combo and inputs for Actualizar or Borrar.
        // activaComboGeneral goes false first, so the combo handler does not clear the inputs that
        // are about to be filled, and the combo is locked so the row's field cannot be swapped.
        String values = null;
        List<String> datos = new ArrayList<>();
        // A click that selects no row leaves the buttons shown but fills nothing.
        if (jtblGeneral.getSelectedRow() >= 0) {
            int rowIndex = jtblGeneral.getSelectedRow(), columnIndex = jtblGeneral.getColumnCount();
            DefaultTableModel model = (DefaultTableModel) jtblGeneral.getModel();
            for (int i = 0; i < columnIndex; i++) {
                // The cells are Strings because rows are built from text fields or from template
                // strings.
                values = (String) model.getValueAt(rowIndex, i);
                datos.add(values);
            }
            if (!datos.isEmpty()) {
                activaComboGeneral = false;
                jcmbDatosGenerales.setSelectedItem(datos.get(0));
                jcmbDatosGenerales.setEnabled(false);
                jtxtLinea.setText(datos.get(1));
                jtxtPosicionGeneral1.setText(datos.get(2));
                // The Excel window's rows end at their one column.
                if (datos.size() > 3) {
                    jtxtPosicionGeneral2.setText(datos.get(3));
                }
            }
        }
    }

    private void jtblDetalleMouseClicked(MouseEvent evt) {
        // Aqui se coloca en el combo y campos de texto lo seleccionado
        setBotonesDetalle(true);
        // Same as the general row click, with the two range columns going to the range inputs.
        String values = null;
        List<String> datos = new ArrayList<>();
        if (jtblDetalle.getSelectedRow() >= 0) {
            int rowIndex = jtblDetalle.getSelectedRow(), columnIndex = jtblDetalle.getColumnCount();
            DefaultTableModel model = (DefaultTableModel) jtblDetalle.getModel();
            for (int i = 0; i < columnIndex; i++) {
                values = (String) model.getValueAt(rowIndex, i);
                datos.add(values);
            }
            if (!datos.isEmpty()) {
                activaComboDetalle = false;
                jcmbDatosDetalle.setSelectedItem(datos.get(0));
                jcmbDatosDetalle.setEnabled(false);
                jtxtRangosLinea1.setText(datos.get(1));
                jtxtRangosLinea2.setText(datos.get(2));
                jtxtPosicionDetalle1.setText(datos.get(3));
                // A model with four columns leaves the end-position input untouched.
                if (datos.size() > 4) {
                    jtxtPosicionDetalle2.setText(datos.get(4));
                }
            }
        }
    }

    private void jbtnActualizarGeneralActionPerformed(ActionEvent evt) {
        // The first click unlocks the inputs for the row loaded by the table click and locks
        // Agregar and the combo. The second click validates the inputs and writes them into the
        // selected row.
        if (!activaGeneral) {
            activaGeneral = true;
            editParametrosGeneral(true);
            jtxtLinea.requestFocus();
            jbtnAgregarGeneral.setEnabled(false);
            jcmbDatosGenerales.setEnabled(false);
        } else {
            if (validaGeneral("Número de Línea", "campo")) {
                DefaultTableModel model = (DefaultTableModel) jtblGeneral.getModel();
                int rowIndex = jtblGeneral.getSelectedRow();
                // Column 0, the field name, is not rewritten. The combo was locked, so the field
                // cannot have changed.
                model.setValueAt(jtxtLinea.getText(), rowIndex, 1);
                model.setValueAt(jtxtPosicionGeneral1.getText(), rowIndex, 2);
                if (model.getColumnCount() > 3) {
                    model.setValueAt(jtxtPosicionGeneral2.getText(), rowIndex, 3);
                }
                JOptionPane.showMessageDialog(this, "El registro se editó con éxito");
                activaComboGeneral = true;
                // activaComboGeneral is already true, so this selection runs the combo handler,
                // which clears and locks the inputs.
                jcmbDatosGenerales.setSelectedIndex(0);
                jcmbDatosGenerales.setEnabled(true);
                editParametrosGeneral(false);
                activaGeneral = false;
            }
        }
    }

    private void jbtnBorrarGeneralActionPerformed(ActionEvent evt) {
        // Needs at least one row and a selected row, and asks before deleting.
        if (jtblGeneral.getRowCount() > 0) {
            int flag = jtblGeneral.getSelectedRow();
            if (flag >= 0) {
                int status = JOptionPane.showConfirmDialog(this, "Está seguro que desea borrar el registro selecionado?", "", JOptionPane.YES_NO_OPTION);
                if (status == 0) {
                    DefaultTableModel model = (DefaultTableModel) jtblGeneral.getModel();
                    int index = jtblGeneral.getSelectedRow();
                    model.removeRow(index);
                    // The name moved back is read from the combo, which the row click set to the
                    // row's field. Borrar therefore relies on that click having loaded the same
                    // row.
                    capturaGeneral.remove(jcmbDatosGenerales.getSelectedItem().toString());
                    // Adding the name back to general makes Convertir count it as missing again.
                    general.add(jcmbDatosGenerales.getSelectedItem().toString());
                    LimpiaForma lf = new LimpiaForma();
                    activaComboGeneral = true;
                    activaGeneral = false;
                    lf.limpiaCampos(new Object[]{jcmbDatosGenerales, jtxtLinea, jtxtPosicionGeneral1, jtxtPosicionGeneral2});
                    jcmbDatosGenerales.setEnabled(true);
                }
            } else {
                JOptionPane.showMessageDialog(this, "Debe seleccionar una fila");
            }
        } else {
            JOptionPane.showMessageDialog(this, "No existen registros que procesar\n", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void jbtnActualizarDetalleActionPerformed(ActionEvent evt) {
        // Same two-click flow as the general Actualizar, starting with focus on the range.
        if (!activaDetalle) {
            activaDetalle = true;
            editParametrosDetalle(true);
            jtxtRangosLinea1.requestFocus();
            jbtnAgregarDetalle.setEnabled(false);
            jcmbDatosDetalle.setEnabled(false);
        } else {
            if (validaDetalle("campo")) {
                DefaultTableModel model = (DefaultTableModel) jtblDetalle.getModel();
                int rowIndex = jtblDetalle.getSelectedRow();
                model.setValueAt(jtxtRangosLinea1.getText(), rowIndex, 1);
                model.setValueAt(jtxtRangosLinea2.getText(), rowIndex, 2);
                model.setValueAt(jtxtPosicionDetalle1.getText(), rowIndex, 3);
                if (model.getColumnCount() > 4) {
                    model.setValueAt(jtxtPosicionDetalle2.getText(), rowIndex, 4);
                }
                JOptionPane.showMessageDialog(this, "El registro se editó con éxito");
                activaComboDetalle = true;
                // Selecting index 0 runs the combo handler, which clears only the two position
                // fields. The range fields keep the new values for the loop below.
                jcmbDatosDetalle.setSelectedIndex(0);
                jcmbDatosDetalle.setEnabled(true);
                editParametrosDetalle(false);
                activaDetalle = false;
                // Writes the new range into every row, which keeps the rule that all detail fields
                // share one line range. For example, changing the range to 3 to 60 on one row sets
                // Línea Inicial 3 and Línea Final 60 on all rows.
                int filas = model.getRowCount();
                for (int i = 0; i < filas; i++) {
                    model.setValueAt(jtxtRangosLinea1.getText(), i, 1);
                    model.setValueAt(jtxtRangosLinea2.getText(), i, 2);
                }
            }
        }
    }

    private void jbtnBorrarDetalleActionPerformed(ActionEvent evt) {
        if (jtblDetalle.getRowCount() > 0) {
            int flag = jtblDetalle.getSelectedRow();
            if (flag >= 0) {
                int status = JOptionPane.showConfirmDialog(this, "Está seguro que desea borrar el registro selecionado?", "", JOptionPane.YES_NO_OPTION);
                if (status == 0) {
                    DefaultTableModel model = (DefaultTableModel) jtblDetalle.getModel();
                    int index = jtblDetalle.getSelectedRow();
                    model.removeRow(index);
                    // As in the general Borrar, the combo's field goes back to detalle so that
                    // Convertir reports it as missing.
                    capturaDetalle.remove(jcmbDatosDetalle.getSelectedItem().toString());
                    detalle.add(jcmbDatosDetalle.getSelectedItem().toString());
                    LimpiaForma lf = new LimpiaForma();
                    activaComboDetalle = true;
                    activaDetalle = false;
                    lf.limpiaCampos(new Object[]{jcmbDatosDetalle, jtxtRangosLinea1, jtxtRangosLinea2, jtxtPosicionDetalle1, jtxtPosicionDetalle2});
                    jcmbDatosDetalle.setEnabled(true);
                }
            } else {
                JOptionPane.showMessageDialog(this, "Debe seleccionar una fila");
            }
        } else {
            JOptionPane.showMessageDialog(this, "No existen registros que procesar\n", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void jcmbTarjetasActionPerformed(ActionEvent evt) {
        // Maps the card text to a code by reference, as with the layout combo: product 1 gives 13,
        // product 2 gives 14, product 3 gives 15, and anything else gives 0.
        tipoTarjeta = jcmbTarjetas.getSelectedItem() == "TIPO DE PRODUCTO 1: TARJETA D.PAGO" ? 13
                : jcmbTarjetas.getSelectedItem() == "TIPO DE PRODUCTO 2: TARJETA PAGOMATICO" ? 14
                : jcmbTarjetas.getSelectedItem() == "TIPO DE PRODUCTO 3: TARJETA PERFIL EJECUTIVO" ? 15 : 0;
        // Rows in the detail table belong to tipoTarjetaAnt, the card shown before this change, so
        // they are saved before the new card is loaded.
        if (jtblDetalle.getRowCount() > 0) {
            // Code 0 matches no case, so rows shown while no card was chosen are not saved.
            switch (tipoTarjetaAnt) {
                case 13:
                    TiposDeTarjetas.remove(tarjetaUno);
                    // A fresh entry and a fresh model. AsignaModel copies the rows into the new
                    // model, so clearing the table afterwards leaves the saved copy intact.
                    tarjetaUno = new TiposTarjetas();
                    tarjetaUnoPaso = new DefaultTableModel();
                    tarjetaUno.setTipoTarjeta(tipoTarjetaAnt);
                    tarjetaUno.setDatosGenerales(capturaGeneral);
                    // capturaDetalle is copied into the card's own set, because the live set is
                    // cleared for the next card.
                    capturaDetallePasoUno.clear();
                    AsignaSet(capturaDetalle, capturaDetallePasoUno);
                    tarjetaUno.setDatosDetalles(capturaDetallePasoUno);
                    AsignaModel((DefaultTableModel) jtblDetalle.getModel(), tarjetaUnoPaso);
                    tarjetaUno.setModeloTarjeta(tarjetaUnoPaso);
                    TiposDeTarjetas.add(tarjetaUno);
                    // Empties the table for the next card.
                    borrarFilasDetalle();
                    break;
                case 14:
                    TiposDeTarjetas.remove(tarjetaDos);
                    tarjetaDos = new TiposTarjetas();
                    tarjetaDosPaso = new DefaultTableModel();
                    tarjetaDos.setTipoTarjeta(tipoTarjetaAnt);
                    tarjetaDos.setDatosGenerales(capturaGeneral);
                    capturaDetallePasoDos.clear();
                    AsignaSet(capturaDetalle, capturaDetallePasoDos);
                    tarjetaDos.setDatosDetalles(capturaDetallePasoDos);
                    AsignaModel((DefaultTableModel) jtblDetalle.getModel(), tarjetaDosPaso);
                    tarjetaDos.setModeloTarjeta(tarjetaDosPaso);
                    TiposDeTarjetas.add(tarjetaDos);
                    borrarFilasDetalle();
                    break;
                case 15:
                    TiposDeTarjetas.remove(tarjetaTres);
                    tarjetaTres = new TiposTarjetas();
                    tarjetaTresPaso = new DefaultTableModel();
                    tarjetaTres.setTipoTarjeta(tipoTarjetaAnt);
                    tarjetaTres.setDatosGenerales(capturaGeneral);
                    capturaDetallePasoTres.clear();
                    AsignaSet(capturaDetalle, capturaDetallePasoTres);
                    tarjetaTres.setDatosDetalles(capturaDetallePasoTres);
                    AsignaModel((DefaultTableModel) jtblDetalle.getModel(), tarjetaTresPaso);
                    tarjetaTres.setModeloTarjeta(tarjetaTresPaso);
                    TiposDeTarjetas.add(tarjetaTres);
                    borrarFilasDetalle();
                    break;
            }

            // Loads the newly chosen card. Selecciona only empties the detail combo.
            switch (tipoTarjeta) {
                case 0:
                    String[] vacio = {};
                    jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(vacio));
                    break;
                case 13:
                    // A card seen before is restored. Its saved model becomes the table's model,
                    // its captured names return to capturaDetalle, and its entry leaves the list,
                    // becoming the live mapping until the next switch or save puts it back.
                    if (TiposDeTarjetas.contains(tarjetaUno)) {
                        jtblDetalle.setModel(tarjetaUno.getModeloTarjeta());
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutTarjetaUno));
                        capturaDetalle.clear();
                        AsignaSet(tarjetaUno.getDatosDetalles(), capturaDetalle);
                        totalCampos(datosGeneralLayoutTarjetas, datosDetalleLayoutTarjetaUno, datosNoObligatorisLayoutTarjetaUno);
                        TiposDeTarjetas.remove(tarjetaUno);
                    } else {
                        // A card with no saved entry starts with no captured detail names and an
                        // empty detail table.
                        capturaDetalle.clear();
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutTarjetaUno));
                        totalCampos(datosGeneralLayoutTarjetas, datosDetalleLayoutTarjetaUno, datosNoObligatorisLayoutTarjetaUno);
                    }
                    break;
                case 14:
                    if (TiposDeTarjetas.contains(tarjetaDos)) {
                        jtblDetalle.setModel(tarjetaDos.getModeloTarjeta());
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutTarjetaDosTres));
                        capturaDetalle.clear();
                        AsignaSet(tarjetaDos.getDatosDetalles(), capturaDetalle);
                        totalCampos(datosGeneralLayoutTarjetas, datosDetalleLayoutTarjetaDosTres, datosNoObligatorisLayoutTarjetaDosTres);
                        TiposDeTarjetas.remove(tarjetaDos);
                    } else {
                        capturaDetalle.clear();
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutTarjetaDosTres));
                        totalCampos(datosGeneralLayoutTarjetas, datosDetalleLayoutTarjetaDosTres, datosNoObligatorisLayoutTarjetaDosTres);
                    }
                    break;
                case 15:
                    if (TiposDeTarjetas.contains(tarjetaTres)) {
                        jtblDetalle.setModel(tarjetaTres.getModeloTarjeta());
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutTarjetaDosTres));
                        capturaDetalle.clear();
                        AsignaSet(tarjetaTres.getDatosDetalles(), capturaDetalle);
                        totalCampos(datosGeneralLayoutTarjetas, datosDetalleLayoutTarjetaDosTres, datosNoObligatorisLayoutTarjetaDosTres);
                        TiposDeTarjetas.remove(tarjetaTres);
                    } else {
                        capturaDetalle.clear();
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutTarjetaDosTres));
                        totalCampos(datosGeneralLayoutTarjetas, datosDetalleLayoutTarjetaDosTres, datosNoObligatorisLayoutTarjetaDosTres);
                    }
                    break;
            }
            // The new card is now the one whose rows the table holds.
            tipoTarjetaAnt = tipoTarjeta;
        } else {
            // With an empty table there is nothing to save, so only the new card is loaded.
            tipoTarjetaAnt = tipoTarjeta;
            switch (tipoTarjeta) {
                case 0:
                    String[] vacio = {};
                    jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(vacio));
                    break;
                case 13:
                    System.out.println("Aqui esta la tarjeta Uno");
                    if (TiposDeTarjetas.contains(tarjetaUno)) {
                        jtblDetalle.setModel(tarjetaUno.getModeloTarjeta());
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutTarjetaUno));
                        capturaDetalle.clear();
                        AsignaSet(tarjetaUno.getDatosDetalles(), capturaDetalle);
                        totalCampos(datosGeneralLayoutTarjetas, datosDetalleLayoutTarjetaUno, datosNoObligatorisLayoutTarjetaUno);
                        TiposDeTarjetas.remove(tarjetaUno);
                    } else {
                        capturaDetalle.clear();
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutTarjetaUno));
                        totalCampos(datosGeneralLayoutTarjetas, datosDetalleLayoutTarjetaUno, datosNoObligatorisLayoutTarjetaUno);
                    }
                    break;
                case 14:
                    if (TiposDeTarjetas.contains(tarjetaDos)) {
                        jtblDetalle.setModel(tarjetaDos.getModeloTarjeta());
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutTarjetaDosTres));
                        capturaDetalle.clear();
                        AsignaSet(tarjetaDos.getDatosDetalles(), capturaDetalle);
                        totalCampos(datosGeneralLayoutTarjetas, datosDetalleLayoutTarjetaDosTres, datosNoObligatorisLayoutTarjetaDosTres);
                        TiposDeTarjetas.remove(tarjetaDos);
                    } else {
                        capturaDetalle.clear();
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutTarjetaDosTres));
                        totalCampos(datosGeneralLayoutTarjetas, datosDetalleLayoutTarjetaDosTres, datosNoObligatorisLayoutTarjetaDosTres);
                    }
                    break;
                case 15:
                    if (TiposDeTarjetas.contains(tarjetaTres)) {
                        jtblDetalle.setModel(tarjetaTres.getModeloTarjeta());
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutTarjetaDosTres));
                        capturaDetalle.clear();
                        AsignaSet(tarjetaTres.getDatosDetalles(), capturaDetalle);
                        totalCampos(datosGeneralLayoutTarjetas, datosDetalleLayoutTarjetaDosTres, datosNoObligatorisLayoutTarjetaDosTres);
                        TiposDeTarjetas.remove(tarjetaTres);
                    } else {
                        capturaDetalle.clear();
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutTarjetaDosTres));
                        totalCampos(datosGeneralLayoutTarjetas, datosDetalleLayoutTarjetaDosTres, datosNoObligatorisLayoutTarjetaDosTres);
                    }
                    break;
            }
        }

    }

    private void jcmbTipoLayoutKeyPressed(KeyEvent evt) {
        // 10 is KeyEvent.VK_ENTER. Enter runs the same counting, confirmation and list loading as
        // a mouse pick, but it leaves resMensaje and fromPlantilla unchanged.
        if (evt.getKeyCode() == 10) {
            setTipoTarjeta(false);
            tipoTarjeta = 1;
            String[] vacio = {};
            seleccionTipo++;
            if (seleccionTipo > 1) {
                int status = JOptionPane.showConfirmDialog(this, "¿ Está seguro de cambiar el Tipo de Layout se perderá el mapeo que ya este?\n",
                        "", JOptionPane.YES_NO_OPTION);
                if (status == 0) {
                    valorCombo = jcmbTipoLayout.getSelectedItem().toString();
                    if (jcmbTipoLayout.getSelectedItem().equals("Selecciona")) {
                        LimpiaMapeo();
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(vacio));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(vacio));
                    } else {
                        LimpiaMapeo();
                        switch (jcmbTipoLayout.getSelectedIndex()) {
                            case 0:
                                editParametrosGeneral(false);
                                editParametrosDetalle(false);
                                break;
                            default:
                                tipoLayout = jcmbTipoLayout.getSelectedItem() == "ORDENES DE PAGO REFERENCIADAS" ? 17
                                        : jcmbTipoLayout.getSelectedItem() == "TEF COBROS" ? 18
                                        : jcmbTipoLayout.getSelectedItem() == "NOMINA PAGOMATICO" ? 3
                                        : jcmbTipoLayout.getSelectedItem() == "PAGO A PROVEEDORES" ? 7
                                        : jcmbTipoLayout.getSelectedItem() == "NOMINA INTERBANCARIA" ? 2
                                        : jcmbTipoLayout.getSelectedItem() == "NOMINA PENSIONES INTERBANCARIAS" ? 4
                                        : jcmbTipoLayout.getSelectedItem() == "PAGO A TERCEROS INTERBANCARIOS" ? 6
                                        : jcmbTipoLayout.getSelectedItem() == "NOMINA BANAMEX" ? 1
                                        : jcmbTipoLayout.getSelectedItem() == "DOMICILIACION" ? 16 : 0;
                                switch (tipoLayout) {
                                    case 0:
                                        tipoTarjeta = 0;
                                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutTarjetas));
                                        setTipoTarjeta(true);
                                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(vacio));
                                        break;
                                    case 1:
                                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutD15));
                                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutD15));
                                        totalCampos(datosGeneralLayoutD15, datosDetalleLayoutD15, datosNoObligatorisLayoutD15);
                                        break;
                                    case 2:
                                        ;
                                    case 4:
                                        ;
                                    case 6:
                                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutC));
                                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutC7_11_12));
                                        totalCampos(datosGeneralLayoutC, datosDetalleLayoutC7_11_12, datosNoObligatorisLayoutC7_11_12);
                                        break;
                                    case 3:
                                        ;
                                    case 7:
                                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutC));
                                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutC5_6));
                                        if (tipoLayout == 3) {
                                            totalCampos(datosGeneralLayoutC, datosDetalleLayoutC5_6, datosNoObligatorisLayoutC5);
                                        } else {
                                            totalCampos(datosGeneralLayoutC, datosDetalleLayoutC5_6, datosNoObligatorisLayoutC6);
                                        }
                                        break;
                                    case 16:
                                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutDomiciliacion));
                                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutDomiciliacion));
                                        totalCampos(datosGeneralLayoutDomiciliacion, datosDetalleLayoutDomiciliacion, datosNoObligatorisLayoutDomiciliacion);
                                        break;
                                    case 17:
                                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutB));
                                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutB));
                                        totalCampos(datosGeneralLayoutB, datosDetalleLayoutB, datosNoObligatorisLayoutB);
                                        break;
                                    case 18:
                                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutC));
                                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutC4));
                                        totalCampos(datosGeneralLayoutC, datosDetalleLayoutC4, datosNoObligatorisLayoutC4);
                                        break;
                                }
                                break;
                        }

                    }
                } else {
                    jcmbTipoLayout.setSelectedItem(valorCombo);
                }
            } else {
                // First choice by keyboard. The lists load without asking and without LimpiaMapeo.
                valorCombo = jcmbTipoLayout.getSelectedItem().toString();
                tipoLayout = jcmbTipoLayout.getSelectedItem() == "ORDENES DE PAGO REFERENCIADAS" ? 17
                        : jcmbTipoLayout.getSelectedItem() == "TEF COBROS" ? 18
                        : jcmbTipoLayout.getSelectedItem() == "NOMINA PAGOMATICO" ? 3
                        : jcmbTipoLayout.getSelectedItem() == "PAGO A PROVEEDORES" ? 7
                        : jcmbTipoLayout.getSelectedItem() == "NOMINA INTERBANCARIA" ? 2
                        : jcmbTipoLayout.getSelectedItem() == "NOMINA PENSIONES INTERBANCARIAS" ? 4
                        : jcmbTipoLayout.getSelectedItem() == "PAGO A TERCEROS INTERBANCARIOS" ? 6
                        : jcmbTipoLayout.getSelectedItem() == "NOMINA BANAMEX" ? 1
                        : jcmbTipoLayout.getSelectedItem() == "DOMICILIACION" ? 16 : 0;
                switch (tipoLayout) {
                    case 0:
                        tipoTarjeta = 0;
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutTarjetas));
                        setTipoTarjeta(true);
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(vacio));
                        break;
                    case 1:
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutD15));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutD15));
                        totalCampos(datosGeneralLayoutD15, datosDetalleLayoutD15, datosNoObligatorisLayoutD15);
                        break;
                    case 2:
                        ;
                    case 4:
                        ;
                    case 6:
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutC));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutC7_11_12));
                        totalCampos(datosGeneralLayoutC, datosDetalleLayoutC7_11_12, datosNoObligatorisLayoutC7_11_12);
                        break;
                    case 3:
                        ;
                    case 7:
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutC));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutC5_6));
                        if (tipoLayout == 3) {
                            totalCampos(datosGeneralLayoutC, datosDetalleLayoutC5_6, datosNoObligatorisLayoutC5);
                        } else {
                            totalCampos(datosGeneralLayoutC, datosDetalleLayoutC5_6, datosNoObligatorisLayoutC6);
                        }
                        break;
                    case 16:
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutDomiciliacion));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutDomiciliacion));
                        totalCampos(datosGeneralLayoutDomiciliacion, datosDetalleLayoutDomiciliacion, datosNoObligatorisLayoutDomiciliacion);
                        break;
                    case 17:
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutB));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutB));
                        totalCampos(datosGeneralLayoutB, datosDetalleLayoutB, datosNoObligatorisLayoutB);
                        break;
                    case 18:
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutC));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutC4));
                        totalCampos(datosGeneralLayoutC, datosDetalleLayoutC4, datosNoObligatorisLayoutC4);
                        break;
                }
            }
        }
    }

    /**
     * Empty handler. Mouse picks reach the action handler instead.
     */
    private void jcmbTipoLayoutMouseClicked(MouseEvent evt) {
    }

    private void jbtnGuardarPlantillaActionPerformed(ActionEvent evt) {
        // The test uses the tables' on-screen heights, not their row counts.
        if (jtblGeneral.getSize().height > 0 && jtblDetalle.getSize().height > 0) {
            archivo = new JTextField();
            pathArchivo = new JTextField();
            // The dialog receives the two fresh text fields, and the code reads them as soon as
            // setVisible returns. An empty name or folder ends the save without a message.
            new GuardarArchivo(new JFrame(), true, new Object(), archivo, pathArchivo).setVisible(true);
            if (!archivo.getText().isEmpty() && !pathArchivo.getText().isEmpty()) {
                // ifExistFile receives the name, 30 and the folder. A true result leads to the
                // overwrite question below.
                boolean existe = ArchivosIO.ifExistFile(archivo.getText(), 30, pathArchivo.getText());
                if (!existe) {
                    // For the card layout, verificaTarjetas first stores the live table as the
                    // current card's snapshot, because setMapeoTarjetas reads only the snapshots.
                    // The path joins folder and name with a backslash, so plantillas and nomina
                    // give plantillas\nomina.
                    if (jcmbTipoLayout.getSelectedItem().toString().equals("ALTA DE TARJETAS")) {
                        verificaTarjetas();
                        setMapeoTarjetas(pathArchivo.getText() + "\\" + archivo.getText());
                    } else {
                        setMapeo(pathArchivo.getText() + "\\" + archivo.getText());
                    }
                } else {
                    // Only YES overwrites the file. Any other answer asks the user to start again.
                    int status = JOptionPane.showConfirmDialog(this, "Ya existe el archivo, Deseas sobre escribirlo?", "", JOptionPane.YES_NO_OPTION);
                    if (status == 0) {
                        try {
                            if (jcmbTipoLayout.getSelectedItem().toString().equals("ALTA DE TARJETAS")) {
                                verificaTarjetas();
                                setMapeoTarjetas(pathArchivo.getText() + "\\" + archivo.getText());
                            } else {
                                setMapeo(pathArchivo.getText() + "\\" + archivo.getText());
                            }
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(this, "Error a Crear la Plantilla", "", JOptionPane.ERROR_MESSAGE);
                        }
                    } else {
                        JOptionPane.showMessageDialog(this, "Realiza de nuevo el Proceso \n", "Advertencia", JOptionPane.INFORMATION_MESSAGE);
                    }
                }
            }
        } else {
            JOptionPane.showMessageDialog(this, "Tiene que configurar por lo menos un Dato General y uno de Detalle para poder Generar la Plantilla");
        }
    }

    private void jbtnCargarPlantillaActionPerformed(ActionEvent evt) {
        // Loading over an existing mapping asks first. Either way the mapping is cleared and the
        // selection counters reset before the template is loaded.
        if ((jtblGeneral.getSize().height <= 0 && jtblDetalle.getSize().height <= 0)
                || JOptionPane.showConfirmDialog(this, "¿ Está seguro de cargar la Plantilla se van a borrar los datos que lleva configurados ?\n", "",
                        JOptionPane.YES_NO_OPTION) == 0) {
            resMensaje = 3;
            seleccionTipo = 0;
            tipoTarjetaAnt = 0;
            LimpiaMapeo();
            CargarPlantilla();
            // When the load leaves capturaDetalle empty, the first column of the detail table is
            // taken as the captured names.
            if (capturaDetalle.size() == 0) {
                DefaultTableModel tmp = (DefaultTableModel) jtblDetalle.getModel();
                for (int i = 0; i < jtblDetalle.getRowCount(); i++) {
                    capturaDetalle.add(tmp.getValueAt(i, 0));
                }
            }
            // Read by the next mouse layout event, which then skips the discard question once.
            fromPlantilla = true;
        }
    }

    private void jbtnCancelarGeneralActionPerformed(ActionEvent evt) {
        // Drops the row being edited. The inputs are cleared, the combo goes back to Selecciona,
        // and the inputs and Agregar reopen.
        setBotonesGeneral(false);
        jtxtLinea.setText("");
        jtxtPosicionGeneral1.setText("");
        jtxtPosicionGeneral2.setText("");
        // The combo is reset before activaComboGeneral is turned on again, so after a row click
        // its handler does not run. Either way the inputs end enabled.
        jcmbDatosGenerales.setSelectedIndex(0);
        activaComboGeneral = true;
        activaGeneral = false;
        jcmbDatosGenerales.setEnabled(true);
        jtxtLinea.setEnabled(true);
        jtxtPosicionGeneral1.setEnabled(true);
        jtxtPosicionGeneral2.setEnabled(true);
        jbtnAgregarGeneral.setEnabled(true);
    }

    private void jbtnCancelarDetalleActionPerformed(ActionEvent evt) {
        // The range fields are reopened but not cleared, so the shared line range stays available
        // for the next detail field.
        setBotonesDetalle(false);
        jtxtRangosLinea1.setEnabled(true);
        jtxtRangosLinea2.setEnabled(true);
        jcmbDatosDetalle.setSelectedIndex(0);
        activaComboDetalle = true;
        activaDetalle = false;
        jcmbDatosDetalle.setEnabled(true);
        jtxtPosicionDetalle1.setText("");
        jtxtPosicionDetalle2.setText("");
        jtxtPosicionDetalle1.setEnabled(true);
        jtxtPosicionDetalle2.setEnabled(true);
        jbtnAgregarDetalle.setEnabled(true);
    }

    public void CargarPlantilla() {
        // Lets the user pick a template through the FilterXML filter only. getFile decides which
        // reader to use: a plain template fills both tables through getMapeo, and anything else is
        // read as a card template.
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new FilterXML());
        fc.setAcceptAllFileFilterUsed(false);
        int returnVal = fc.showOpenDialog(fc);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            if (!getFile(file.getAbsolutePath())) {
                getMapeo(file.getAbsolutePath());
            } else {
                getMapeoTarjetas(file.getAbsolutePath());
                // Runs after getMapeoTarjetas, whose setCombosPlantilla call set tipoTarjeta to 0.
                // The card combo index then sets the detail list and the code: 1 gives 13, 2 gives
                // 14 and 3 gives 15.
                if (jcmbTarjetas.getSelectedIndex() == 1) {
                    jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutTarjetaUno));
                    tipoTarjeta = 13;
                }
                if (jcmbTarjetas.getSelectedIndex() == 2 || jcmbTarjetas.getSelectedIndex() == 3) {
                    jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutTarjetaDosTres));
                    if (jcmbTarjetas.getSelectedIndex() == 2) {
                        tipoTarjeta = 14;
                    } else {
                        tipoTarjeta = 15;
                    }
                }

            }
        } else if (returnVal == JFileChooser.CANCEL_OPTION) {
            // Cancelling only prints to the console. The mapping cleared by the caller stays
            // empty.
            System.out.println("Se canceló la selección");
        }
    }

    public void borrarFilasGeneral() {
        // Removes rows from the last to the first, so each index is still valid when it is used.
        // An empty table is left alone.
        int flag = jtblGeneral.getRowCount() - 1;
        System.out.println("flag: " + flag);
        if (flag >= 0) {
            DefaultTableModel model = (DefaultTableModel) jtblGeneral.getModel();
            for (int i = flag; i >= 0; i--) {
                model.removeRow(i);
            }
        }
    }

    public void borrarFilasDetalle() {
        // Same backward removal for the detail table, acting on whatever model the table currently
        // holds.
        int flag = jtblDetalle.getRowCount() - 1;
        if (flag >= 0) {
            DefaultTableModel model = (DefaultTableModel) jtblDetalle.getModel();
            for (int i = flag; i >= 0; i--) {
                model.removeRow(i);
            }
        }
    }

    /**
     * Copies the detail columns (five here, four in the Excel window) row by row into modelPaso,
     * replacing its headers and row count. modelPaso then keeps the values after the source table
     * is cleared.
     */
    public void AsignaModel(DefaultTableModel modelCaptura, DefaultTableModel modelPaso) {
        int flag = modelCaptura.getRowCount();
        Object[] columnas = new Object[modelCaptura.getColumnCount()];
        for (int j = 0; j < columnas.length; j++) {
            columnas[j] = modelCaptura.getColumnName(j);
        }
        modelPaso.setColumnIdentifiers(columnas);
        // setNumRows runs first so that every row exists before setValueAt writes into it.
        modelPaso.setNumRows(flag);
        for (int i = 0; i < flag; i++) {
            for (int j = 0; j < columnas.length; j++) {
                modelPaso.setValueAt(modelCaptura.getValueAt(i, j), i, j);
            }
        }
    }

    public void AsignaSet(Set setCaptura, Set setPaso) {
        // Adds every element of setCaptura to setPaso without clearing setPaso first. Callers
        // clear it when they need an exact copy.
        Iterator itSet = setCaptura.iterator();
        while (itSet.hasNext()) {
            setPaso.add(itSet.next());
        }
    }

    /**
     * Replaces every literal occurrence of pattern in str.
     *
     * @param str
     * @param pattern
     * @param replace
     * @return
     */
    static String replace(String str, String pattern, String replace) {
        int s = 0;
        int e = 0;
        StringBuffer result = new StringBuffer();

        // Scans from s, appending the text before each match followed by replace, and resumes
        // after the match, so matches never overlap. For example, replacing type of with nothing
        // in a type of b gives a  b, with two spaces.
        while ((e = str.indexOf(pattern, s)) >= 0) {
            result.append(str.substring(s, e));
            result.append(replace);
            s = e + pattern.length();
        }
        // Appends whatever follows the last match, or the whole string when there is no match.
        result.append(str.substring(s));
        return result.toString();
    }

    public static void main(String args[]) {
        // Starts the window on the event dispatch thread, with no parameters.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                new ConvierteFormatoLibre(null).setVisible(true);
            }
        });
    }
    /**
     * Card field lists: one general list for all cards, a detail list for product 1 (code 13) with
     * 14 names, and a shared list for products 2 and 3. These are instance field initialisers, so
     * they are set before the constructor body runs even though they are declared here.
     */
    private String[] datosGeneralLayoutTarjetas = {"Selecciona", "Número de Cliente", "Fecha de Alta", "Secuencial del Archivo"};
    private String[] datosDetalleLayoutTarjetaUno
            = {"Selecciona", "Unidad Trabajo", "Tipo Persona", "Nombre Empleado", "Fecha de Nacimiento", "Calle y Número", "Colonia", "Código Postal", "Población/Delegación",
                "Estado", "Número de Tarjeta", "Forma de Pago", "Asignación Pago", "Sexo", "Nacionalidad"};
    /**
     * Nacionalidad is the only detail name of product 1 that Convertir does not report as missing.
     */
    private String[] datosNoObligatorisLayoutTarjetaUno = {"Nacionalidad"};
    private String[] datosDetalleLayoutTarjetaDosTres
            = {"Selecciona", "Tipo Entrega", "Unidad Trabajo", "Tipo Persona", "Nombre Empleado", "CURP", "Lugar Nacimiento", "Fecha de Nacimiento", "Estado Civil",
                "Calle y Número", "Colonia", "Código Postal", "Lada + Tel. Domicilio", "Lada + Tel. Oficina", "Extensión", "E-mail", "Población/Delegación", "Estado", "Número de Tarjeta",
                "Forma de Pago", "Asignación Pago", "Sexo", "Nacionalidad", "Datos Beneficiario", "Nombre Beneficiario", "Parentesco del Beneficiario", "Fecha de Nacimiento Beneficiario",
                "Calle y Número Beneficiario", "Colonia Beneficiario", "Población/Delegación Beneficiario", "Código Postal Beneficiario", "Estado Beneficiario"};
    /**
     * The contact fields and CURP are the optional detail names of products 2 and 3.
     */
    private String[] datosNoObligatorisLayoutTarjetaDosTres = {"CURP", "Lada + Tel. Domicilio", "Lada + Tel. Oficina", "Extensión", "E-mail"};

    /**
     * The template files. The Excel window writes and reads them through XMLTool's Excel methods.
     */
    protected void escribePlantilla(String rutaArchivo, ArrayList records) throws Exception {
        // The plain and card templates use separate XMLTool methods. getFile tells them apart by
        // trying leePlantilla first.
        XMLTool.CreateTxt(rutaArchivo, records);
    }

    protected List leePlantilla(String rutaArchivo) throws Exception {
        return XMLTool.ReadTxt(rutaArchivo);
    }

    protected void escribePlantillaTarjetas(String rutaArchivo, ArrayList records) throws Exception {
        XMLTool.CreateTxtTarjetas(rutaArchivo, records);
    }

    protected List leePlantillaTarjetas(String rutaArchivo) throws Exception {
        return XMLTool.ReadTxtTarjetas(rutaArchivo);
    }

    private void setMapeo(String rutaArchivo) {
        MapaFormatoLibreTxt rec = null;
        ArrayList records = new ArrayList();
        // Builds one record per general row with tipoRegistro 1. lineaFinal is 0 because a general
        // field sits on a single line.
        if (jtblGeneral.getRowCount() > 0) {
            DefaultTableModel model = (DefaultTableModel) jtblGeneral.getModel();
            for (int i = 0; i < jtblGeneral.getRowCount(); i++) {
                rec = new MapaFormatoLibreTxt();
                String campo = (String) model.getValueAt(i, 0);
                String linea = (String) model.getValueAt(i, 1);
                String pi = (String) model.getValueAt(i, 2);
                // The last column: in the Excel window it is Columna, the same as pi.
                String pf = (String) model.getValueAt(i, model.getColumnCount() - 1);

                rec.setNombreCampo(campo);
                rec.setLineaInicial(linea);
                rec.setLineaFinal("0");
                rec.setPosInicial(pi);
                rec.setPosFinal(pf);
                rec.setTipoRegistro("1");//empresa
                rec.setTipoLayout(jcmbTipoLayout.getSelectedItem().toString());
                records.add(rec);
            }
        }
        // Builds one record per detail row with tipoRegistro 2. Decimales is 1 only on the Importe
        // row when hasDecimal is set, and getMapeo reads it back.
        if (jtblDetalle.getRowCount() > 0) {
            DefaultTableModel model = (DefaultTableModel) jtblDetalle.getModel();
            for (int i = 0; i < jtblDetalle.getRowCount(); i++) {
                rec = new MapaFormatoLibreTxt();
                String campo = (String) model.getValueAt(i, 0);
                String lineai = (String) model.getValueAt(i, 1);
                String lineaf = (String) model.getValueAt(i, 2);
                String pi = (String) model.getValueAt(i, 3);
                String pf = (String) model.getValueAt(i, model.getColumnCount() - 1);
                rec.setNombreCampo(campo);
                rec.setLineaInicial(lineai);
                rec.setLineaFinal(lineaf);
                rec.setPosInicial(pi);
                rec.setPosFinal(pf);
                rec.setTipoRegistro("2");//registro
                rec.setTipoLayout(jcmbTipoLayout.getSelectedItem().toString());
                if (campo.equalsIgnoreCase("Importe") && hasDecimal == true) {
                    rec.setDecimales("1");
                } else {
                    rec.setDecimales("0");
                }
                records.add(rec);
            }
        }
        // Writes only when there is at least one row. The success message shows the path with .xml
        // appended.
        if (records.size() > 0) {
            try {
                escribePlantilla(rutaArchivo, records);
                JOptionPane.showMessageDialog(this, "Resumen : \nNombre :" + rutaArchivo + ".xml", "Plantilla Creada", JOptionPane.INFORMATION_MESSAGE);
            } catch (Exception ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this, "No se puede generar la plantilla", "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    private boolean getFile(String rutaArchivo) {
        // Tells card templates from plain ones by trying the plain reader. It returns false when
        // leePlantilla returns records and the first one casts to MapaFormatoLibreTxt, and true
        // when that cast or the read throws. An empty list makes get(0) throw, so it also counts
        // as a card template.
        boolean isTarjetas = false;
        try {
            List records = leePlantilla(rutaArchivo);
            MapaFormatoLibreTxt rec = (MapaFormatoLibreTxt) records.get(0);
            if (!rec.getTipoLayout().equals(0)) {
                isTarjetas = false;
            }
        } catch (java.lang.ClassCastException ex) {
            isTarjetas = true;
        } catch (Exception ex) {
            isTarjetas = true;
        }
        System.out.println("El valor del Archivo es  --> " + isTarjetas);
        return isTarjetas;
    }

    private void getMapeo(String rutaArchivo) {
        MapaFormatoLibreTxt rec = null;
        DefaultTableModel modelGeneral = (DefaultTableModel) jtblGeneral.getModel();
        DefaultTableModel modelDetalle = (DefaultTableModel) jtblDetalle.getModel();
        Object[] data = null;
        try {
            // Each record sets the layout combo from its stored text. It then goes to the general
            // table when tipoRegistro is 1 and to the detail table otherwise, and its name is
            // added to the matching captured set.
            List<MapaFormatoLibreTxt> records = leePlantilla(rutaArchivo);
            if (records != null) {
                if (records.size() > 0) {
                    for (int i = 0; i < records.size(); i++) {
                        rec = records.get(i);
                        this.jcmbTipoLayout.setSelectedItem(rec.getTipoLayout());
                        if (rec.getTipoRegistro().equals("1")) {
                            data = new Object[]{rec.getNombreCampo(), rec.getLineaInicial(), rec.getPosInicial(), rec.getPosFinal()};
                            modelGeneral.addRow(data);
                            capturaGeneral.add(rec.getNombreCampo());
                        } else {
                            data = new Object[]{rec.getNombreCampo(), rec.getLineaInicial(), rec.getLineaFinal(), rec.getPosInicial(), rec.getPosFinal()};
                            // An Importe record with Decimales 1 restores the decimal choice that
                            // was made when the template was saved.
                            if (rec.getNombreCampo().equalsIgnoreCase("Importe") && rec.getDecimales().equalsIgnoreCase("1")) {
                                hasDecimal = true;
                            }
                            modelDetalle.addRow(data);
                            capturaDetalle.add(rec.getNombreCampo());
                        }
                    }
                    //Se Seleccionan todos los Campos 
                    setCombosPlantilla();
                } else {
                    JOptionPane.showMessageDialog(this, "El archivo no tiene registros", "Error", JOptionPane.ERROR_MESSAGE);
                }
            } else {
                JOptionPane.showMessageDialog(this, "El archivo no tiene registros", "Error", JOptionPane.ERROR_MESSAGE);
            }
        } catch (java.lang.ClassCastException ex) {
            JOptionPane.showMessageDialog(this, "La plantilla no corresponde con el tipo de formato", "Error", JOptionPane.ERROR_MESSAGE);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, "No se puede leer la plantila", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void setMapeoTarjetas(String rutaArchivo) {
        MapaFormatoLibreTxtTarjeta rec = null;
        ArrayList records = new ArrayList();
        // General rows carry tipoTarjeta 0. Each card's rows come from its snapshot model and
        // carry 1, 2 or 3 for codes 13, 14 and 15.
        if (jtblGeneral.getRowCount() > 0) {
            DefaultTableModel model = (DefaultTableModel) jtblGeneral.getModel();
            for (int i = 0; i < jtblGeneral.getRowCount(); i++) {
                rec = new MapaFormatoLibreTxtTarjeta();
                String campo = (String) model.getValueAt(i, 0);
                String linea = (String) model.getValueAt(i, 1);
                String pi = (String) model.getValueAt(i, 2);
                String pf = (String) model.getValueAt(i, model.getColumnCount() - 1);

                rec.setNombreCampo(campo);
                rec.setLineaInicial(linea);
                rec.setLineaFinal("0");
                rec.setPosInicial(pi);
                rec.setPosFinal(pf);
                rec.setTipoRegistro("1");//empresa
                rec.setTipoTarjeta("0");
                rec.setTipoLayout(jcmbTipoLayout.getSelectedItem().toString());
                records.add(rec);
            }
        }
        // A card whose snapshot has no rows adds nothing, even when the card object exists.
        if (tarjetaUno != null) {
            if (tarjetaUnoPaso.getRowCount() > 0) {
                for (int i = 0; i < tarjetaUnoPaso.getRowCount(); i++) {
                    rec = new MapaFormatoLibreTxtTarjeta();
                    String campo = (String) tarjetaUnoPaso.getValueAt(i, 0);
                    String lineai = (String) tarjetaUnoPaso.getValueAt(i, 1);
                    String lineaf = (String) tarjetaUnoPaso.getValueAt(i, 2);
                    String pi = (String) tarjetaUnoPaso.getValueAt(i, 3);
                    String pf = (String) tarjetaUnoPaso.getValueAt(i, tarjetaUnoPaso.getColumnCount() - 1);

                    rec.setNombreCampo(campo);
                    rec.setLineaInicial(lineai);
                    rec.setLineaFinal(lineaf);
                    rec.setPosInicial(pi);
                    rec.setPosFinal(pf);
                    rec.setTipoRegistro("2");//registro
                    rec.setTipoTarjeta("1");
                    rec.setTipoLayout(jcmbTipoLayout.getSelectedItem().toString());
                    if (campo.equalsIgnoreCase("Importe") && hasDecimal == true) {
                        rec.setDecimales("1");
                    } else {
                        rec.setDecimales("0");
                    }
                    records.add(rec);

                }

            }
        }
        if (tarjetaDos != null) {
            if (tarjetaDosPaso.getRowCount() > 0) {
                for (int i = 0; i < tarjetaDosPaso.getRowCount(); i++) {
                    rec = new MapaFormatoLibreTxtTarjeta();
                    String campo = (String) tarjetaDosPaso.getValueAt(i, 0);
                    String lineai = (String) tarjetaDosPaso.getValueAt(i, 1);
                    String lineaf = (String) tarjetaDosPaso.getValueAt(i, 2);
                    String pi = (String) tarjetaDosPaso.getValueAt(i, 3);
                    String pf = (String) tarjetaDosPaso.getValueAt(i, tarjetaDosPaso.getColumnCount() - 1);

                    rec.setNombreCampo(campo);
                    rec.setLineaInicial(lineai);
                    rec.setLineaFinal(lineaf);
                    rec.setPosInicial(pi);
                    rec.setPosFinal(pf);
                    rec.setTipoRegistro("2");//registro
                    rec.setTipoTarjeta("2");
                    rec.setTipoLayout(jcmbTipoLayout.getSelectedItem().toString());
                    if (campo.equalsIgnoreCase("Importe") && hasDecimal == true) {
                        rec.setDecimales("1");
                    } else {
                        rec.setDecimales("0");
                    }
                    records.add(rec);

                }
            }
        }
        if (tarjetaTres != null) {
            if (tarjetaTresPaso.getRowCount() > 0) {
                for (int i = 0; i < tarjetaTresPaso.getRowCount(); i++) {
                    rec = new MapaFormatoLibreTxtTarjeta();
                    String campo = (String) tarjetaTresPaso.getValueAt(i, 0);
                    String lineai = (String) tarjetaTresPaso.getValueAt(i, 1);
                    String lineaf = (String) tarjetaTresPaso.getValueAt(i, 2);
                    String pi = (String) tarjetaTresPaso.getValueAt(i, 3);
                    String pf = (String) tarjetaTresPaso.getValueAt(i, tarjetaTresPaso.getColumnCount() - 1);

                    rec.setNombreCampo(campo);
                    rec.setLineaInicial(lineai);
                    rec.setLineaFinal(lineaf);
                    rec.setPosInicial(pi);
                    rec.setPosFinal(pf);
                    rec.setTipoRegistro("2");//registro
                    rec.setTipoTarjeta("3");
                    rec.setTipoLayout(jcmbTipoLayout.getSelectedItem().toString());

                    if (campo.equalsIgnoreCase("Importe") && hasDecimal == true) {
                        rec.setDecimales("1");
                    } else {
                        rec.setDecimales("0");
                    }

                    records.add(rec);

                }
            }
        }

        if (records.size() > 0) {
            try {
                escribePlantillaTarjetas(rutaArchivo, records);
                JOptionPane.showMessageDialog(this, "Resumen : \nNombre :" + rutaArchivo + ".xml", "Plantilla Creada", JOptionPane.INFORMATION_MESSAGE);
            } catch (Exception ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this, "No se puede generar la plantilla", "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    private void getMapeoTarjetas(String rutaArchivo) {
        // Drops all saved cards before reading, so the template replaces them.
        cleanTarjetas();
        MapaFormatoLibreTxtTarjeta rec = null;
        DefaultTableModel modelGeneral = (DefaultTableModel) jtblGeneral.getModel();
        DefaultTableModel modelDetalle = (DefaultTableModel) jtblDetalle.getModel();
        // tmp and modelDetalle are the same object, the detail table's current model.
        DefaultTableModel tmp = (DefaultTableModel) jtblDetalle.getModel();
        Object[] data = null;
        String itemSeleccionado = "";
        try {
            List<MapaFormatoLibreTxtTarjeta> records = leePlantillaTarjetas(rutaArchivo);
            // First pass: general rows go straight into the table, and detail rows are only
            // counted per card kind.
            int uno = 0, dos = 0, tres = 0;
            if (records != null) {
                if (records.size() > 0) {
                    for (int i = 0; i < records.size(); i++) {
                        rec = records.get(i);
                        this.jcmbTipoLayout.setSelectedItem(rec.getTipoLayout());
                        if (rec.getTipoRegistro().equals("1")) {
                            data = new Object[]{rec.getNombreCampo(), rec.getLineaInicial(), rec.getPosInicial(), rec.getPosFinal()};
                            modelGeneral.addRow(data);
                            capturaGeneral.add(rec.getNombreCampo());
                        } else {
                            // tipoTarjeta is trimmed and parsed. A value outside 1 to 3 is not
                            // counted, and text that is not a number ends the load in the general
                            // catch.
                            switch (Integer.parseInt(rec.getTipoTarjeta().trim())) {
                                case 1:
                                    uno++;
                                    break;
                                case 2:
                                    dos++;
                                    break;
                                case 3:
                                    tres++;
                                    break;
                            }
                        }
                    }
                    // Second pass for card 1. Rows are added to the table, and the card's snapshot
                    // is rebuilt after each row, so after the loop it holds all of them.
                    // capturaDetalle is a new set, so the next card's names do not go into this
                    // card's set.
                    if (uno > 0) {
                        rec = null;
                        data = null;
                        capturaDetalle = new HashSet();
                        for (int i = 0; i < records.size(); i++) {
                            rec = records.get(i);
                            if (rec.getTipoRegistro().trim().equals("2") && rec.getTipoTarjeta().trim().equals("1")) {
                                data = new Object[]{rec.getNombreCampo(), rec.getLineaInicial(), rec.getLineaFinal(), rec.getPosInicial(), rec.getPosFinal()};
                                if (rec.getNombreCampo().equalsIgnoreCase("Importe") && rec.getDecimales().equalsIgnoreCase("1")) {
                                    hasDecimal = true;
                                }
                                tmp.addRow(data);
                                capturaDetalle.add(rec.getNombreCampo());
                                TiposDeTarjetas.remove(tarjetaUno);
                                tarjetaUno = new TiposTarjetas();
                                tarjetaUno.setTipoTarjeta(13);
                                tarjetaUno.setDatosGenerales(capturaGeneral);
                                tarjetaUno.setDatosDetalles(capturaDetalle);
                                AsignaModel(tmp, tarjetaUnoPaso);
                                tarjetaUno.setModeloTarjeta(tarjetaUnoPaso);
                                TiposDeTarjetas.add(tarjetaUno);
                                itemSeleccionado = "TIPO DE PRODUCTO 1: TARJETA D.PAGO";
                                // The range fields take the lines of the last record, since the
                                // rows of one card share a range.
                                jtxtRangosLinea1.setText(rec.getLineaInicial());
                                jtxtRangosLinea2.setText(rec.getLineaFinal());
                            }
                        }
                    }
                    // The table is emptied before card 2, so each card's snapshot holds only its
                    // own rows.
                    if (dos > 0) {
                        int flag = tmp.getRowCount() - 1;
                        if (flag >= 0) {
                            for (int i = flag; i >= 0; i--) {
                                tmp.removeRow(i);
                            }
                        }
                        rec = null;
                        data = null;
                        capturaDetalle = new HashSet();
                        for (int i = 0; i < records.size(); i++) {
                            rec = records.get(i);
                            if (rec.getTipoRegistro().trim().equals("2") && rec.getTipoTarjeta().trim().equals("2")) {
                                data = new Object[]{rec.getNombreCampo(), rec.getLineaInicial(), rec.getLineaFinal(), rec.getPosInicial(), rec.getPosFinal()};
                                if (rec.getNombreCampo().equalsIgnoreCase("Importe") && rec.getDecimales().equalsIgnoreCase("1")) {
                                    hasDecimal = true;
                                }
                                tmp.addRow(data);
                                capturaDetalle.add(rec.getNombreCampo());
                                TiposDeTarjetas.remove(tarjetaDos);
                                tarjetaDos = new TiposTarjetas();
                                tarjetaDos.setTipoTarjeta(14);
                                tarjetaDos.setDatosGenerales(capturaGeneral);
                                tarjetaDos.setDatosDetalles(capturaDetalle);
                                AsignaModel(tmp, tarjetaDosPaso);
                                tarjetaDos.setModeloTarjeta(tarjetaDosPaso);
                                TiposDeTarjetas.add(tarjetaDos);
                                itemSeleccionado = "TIPO DE PRODUCTO 2: TARJETA PAGOMATICO";
                                jtxtRangosLinea1.setText(rec.getLineaInicial());
                                jtxtRangosLinea2.setText(rec.getLineaFinal());
                            }
                        }
                    }
                    // Card 3 follows the same clear-and-rebuild steps with code 15.
                    if (tres > 0) {
                        int flag = tmp.getRowCount() - 1;
                        if (flag >= 0) {
                            for (int i = flag; i >= 0; i--) {
                                tmp.removeRow(i);
                            }
                        }
                        rec = null;
                        data = null;
                        capturaDetalle = new HashSet();
                        for (int i = 0; i < records.size(); i++) {
                            rec = records.get(i);
                            if (rec.getTipoRegistro().trim().equals("2") && rec.getTipoTarjeta().trim().equals("3")) {
                                data = new Object[]{rec.getNombreCampo(), rec.getLineaInicial(), rec.getLineaFinal(), rec.getPosInicial(), rec.getPosFinal()};
                                if (rec.getNombreCampo().equalsIgnoreCase("Importe") && rec.getDecimales().equalsIgnoreCase("1")) {
                                    hasDecimal = true;
                                }
                                tmp.addRow(data);
                                capturaDetalle.add(rec.getNombreCampo());
                                TiposDeTarjetas.remove(tarjetaTres);
                                tarjetaTres = new TiposTarjetas();
                                tarjetaTres.setTipoTarjeta(15);
                                tarjetaTres.setDatosGenerales(capturaGeneral);
                                tarjetaTres.setDatosDetalles(capturaDetalle);
                                AsignaModel(tmp, tarjetaTresPaso);
                                tarjetaTres.setModeloTarjeta(tarjetaTresPaso);
                                TiposDeTarjetas.add(tarjetaTres);
                                itemSeleccionado = "TIPO DE PRODUCTO 3: TARJETA PERFIL EJECUTIVO";
                                jtxtRangosLinea1.setText(rec.getLineaInicial());
                                jtxtRangosLinea2.setText(rec.getLineaFinal());
                            }
                        }
                    }
                    // The table ends up holding the rows of the last card read, and the card combo
                    // is set to that card. When the selection changes, this runs
                    // jcmbTarjetasActionPerformed.
                    if (tmp.getRowCount() > 0) {
                        AsignaModel(tmp, modelDetalle);
                        this.jcmbTarjetas.setSelectedItem(itemSeleccionado);
                    }
                    //Se Seleccionan todos los Campos 
                    setCombosPlantilla();
                } else {
                    JOptionPane.showMessageDialog(this, "El archivo no tiene registros", "Error", JOptionPane.ERROR_MESSAGE);
                }
            } else {
                JOptionPane.showMessageDialog(this, "El archivo esta corrupto", "Error", JOptionPane.ERROR_MESSAGE);
            }
        } catch (java.lang.ClassCastException exc) {
            exc.printStackTrace();
            JOptionPane.showMessageDialog(this, "La plantilla no corresponde con el tipo de formato", "Error", JOptionPane.ERROR_MESSAGE);
        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "No se puede leer la plantila", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void setCombosPlantilla() {
        // Loads the field lists and required sets for the layout now shown in the combo, as a
        // layout choice would. LimpiaMapeo emptied them before the load.
        String[] vacio = {};
        switch (jcmbTipoLayout.getSelectedIndex()) {
            case 0:
                editParametrosGeneral(false);
                editParametrosDetalle(false);
                break;
            default:
                tipoLayout = jcmbTipoLayout.getSelectedItem() == "ORDENES DE PAGO REFERENCIADAS" ? 17
                        : jcmbTipoLayout.getSelectedItem() == "NOMINA PAGOMATICO" ? 3
                        : jcmbTipoLayout.getSelectedItem() == "PAGO A PROVEEDORES" ? 7
                        : jcmbTipoLayout.getSelectedItem() == "NOMINA INTERBANCARIA" ? 2
                        : jcmbTipoLayout.getSelectedItem() == "NOMINA PENSIONES INTERBANCARIAS" ? 4
                        : jcmbTipoLayout.getSelectedItem() == "PAGO A TERCEROS INTERBANCARIOS" ? 6
                        : jcmbTipoLayout.getSelectedItem() == "NOMINA BANAMEX" ? 1
                        : jcmbTipoLayout.getSelectedItem() == "DOMICILIACION" ? 16 : 0;
                switch (tipoLayout) {
                    // Card layout: sets tipoTarjeta to 0, which CargarPlantilla then replaces
                    // using the card combo.
                    case 0:
                        tipoTarjeta = 0;
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutTarjetas));
                        setTipoTarjeta(true);
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(vacio));
                        break;
                    case 1:
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutD15));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutD15));
                        totalCampos(datosGeneralLayoutD15, datosDetalleLayoutD15, datosNoObligatorisLayoutD15);
                        break;
                    case 2:
                        ;
                    case 4:
                        ;
                    case 6:
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutC));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutC7_11_12));
                        totalCampos(datosGeneralLayoutC, datosDetalleLayoutC7_11_12, datosNoObligatorisLayoutC7_11_12);
                        break;
                    case 3:
                        ;
                    case 7:
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutC));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutC5_6));
                        if (tipoLayout == 3) {
                            totalCampos(datosGeneralLayoutC, datosDetalleLayoutC5_6, datosNoObligatorisLayoutC5);
                        } else {
                            totalCampos(datosGeneralLayoutC, datosDetalleLayoutC5_6, datosNoObligatorisLayoutC6);
                        }
                        break;
                    case 16:
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutDomiciliacion));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutDomiciliacion));
                        totalCampos(datosGeneralLayoutDomiciliacion, datosDetalleLayoutDomiciliacion, datosNoObligatorisLayoutDomiciliacion);
                        break;
                    case 17:
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutB));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutB));
                        totalCampos(datosGeneralLayoutB, datosDetalleLayoutB, datosNoObligatorisLayoutB);
                        break;
                    case 18:
                        jcmbDatosGenerales.setModel(new DefaultComboBoxModel<>(datosGeneralLayoutC));
                        jcmbDatosDetalle.setModel(new DefaultComboBoxModel<>(datosDetalleLayoutC4));
                        totalCampos(datosGeneralLayoutC, datosDetalleLayoutC4, datosNoObligatorisLayoutC4);
                        break;
                }
                break;
        }
    }

    private void cleanTarjetas() {
        // Forgets all saved cards and gives each card a fresh, empty snapshot model.
        TiposDeTarjetas.clear();
        tarjetaUno = null;
        tarjetaDos = null;
        tarjetaTres = null;
        tarjetaUnoPaso = new DefaultTableModel();
        tarjetaDosPaso = new DefaultTableModel();
        tarjetaTresPaso = new DefaultTableModel();
    }

    private void verificaTarjetas() {
        // Saves the live detail table as the snapshot of the card chosen in the card combo (index
        // 1 to 3), replacing its previous list entry. The entry keeps the live model, while the
        // Paso model receives a copy that setMapeoTarjetas reads. Index 0 does nothing.
        switch (jcmbTarjetas.getSelectedIndex()) {
            case 1:
                TiposDeTarjetas.remove(tarjetaUno);
                tarjetaUno = new TiposTarjetas();
                tarjetaUno.setTipoTarjeta(tipoTarjeta);
                tarjetaUno.setDatosGenerales(capturaGeneral);
                tarjetaUno.setDatosDetalles(capturaDetalle);
                tarjetaUno.setModeloTarjeta((DefaultTableModel) jtblDetalle.getModel());
                AsignaModel((DefaultTableModel) jtblDetalle.getModel(), tarjetaUnoPaso);
                TiposDeTarjetas.add(tarjetaUno);
                break;
            case 2:
                TiposDeTarjetas.remove(tarjetaDos);
                tarjetaDos = new TiposTarjetas();
                tarjetaDos.setTipoTarjeta(tipoTarjeta);
                tarjetaDos.setDatosGenerales(capturaGeneral);
                tarjetaDos.setDatosDetalles(capturaDetalle);
                tarjetaDos.setModeloTarjeta((DefaultTableModel) jtblDetalle.getModel());
                AsignaModel((DefaultTableModel) jtblDetalle.getModel(), tarjetaDosPaso);
                TiposDeTarjetas.add(tarjetaDos);
                break;
            case 3:
                TiposDeTarjetas.remove(tarjetaTres);
                tarjetaTres = new TiposTarjetas();
                tarjetaTres.setTipoTarjeta(tipoTarjeta);
                tarjetaTres.setDatosGenerales(capturaGeneral);
                tarjetaTres.setDatosDetalles(capturaDetalle);
                tarjetaTres.setModeloTarjeta((DefaultTableModel) jtblDetalle.getModel());
                AsignaModel((DefaultTableModel) jtblDetalle.getModel(), tarjetaTresPaso);
                TiposDeTarjetas.add(tarjetaTres);
                break;
        }
    }
    // Declaracion de Variavbles
    protected JLabel jLabel3;
    private JLabel jLabel5;
    protected JLabel jLabel7;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JButton jbtnActualizarDetalle;
    private JButton jbtnActualizarGeneral;
    private JButton jbtnAgregarDetalle;
    private JButton jbtnAgregarGeneral;
    private JButton jbtnBorrarDetalle;
    private JButton jbtnBorrarGeneral;
    private JButton jbtnCancelarDetalle;
    private JButton jbtnCancelarGeneral;
    private JButton jbtnCargarPlantilla;
    private JButton jbtnConvertir;
    private JButton jbtnGuardarPlantilla;
    private JButton jbtnSalir;
    /**
     * Raw JComboBox types. Selected items are read through toString or compared with String
     * literals.
     */
    private JComboBox jcmbDatosDetalle;
    private JComboBox jcmbDatosGenerales;
    private JComboBox jcmbTarjetas;
    private JComboBox jcmbTipoLayout;
    private JLabel jlblCampos;
    private JLabel jlblDatosDetalle;
    private JLabel jlblDatosGenerales;
    private JLabel jlblLinea;
    protected JLabel jlblPosicionDetalle;
    protected JLabel jlblPosicionGeneral;
    private JLabel jlblRangosLinea;
    private JLabel jlblRegistroMuestra;
    private JLabel jlblTarjetas;
    private JLabel jlblTipoLayout;
    /**
     * Protected so that a subclass can use them. The handlers here address their columns by
     * position.
     */
    protected JTable jtblDetalle;
    protected JTable jtblGeneral;
    protected JTextField jtxtLinea;
    protected JTextField jtxtPosicionDetalle1;
    protected JTextField jtxtPosicionDetalle2;
    protected JTextField jtxtPosicionGeneral1;
    protected JTextField jtxtPosicionGeneral2;
    /**
     * The range inputs hold the line range shared by all detail rows and are locked once the first
     * detail row exists.
     */
    protected JTextField jtxtRangosLinea1;
    protected JTextField jtxtRangosLinea2;
    /**
     * Filled once by leeMuestra in the constructor.
     */
    protected JTextArea jtxtRegistroMuestra;
}
