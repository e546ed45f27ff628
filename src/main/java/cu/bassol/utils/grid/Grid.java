package cu.bassol.utils.grid;
import cu.bassol.model.domiciliacion.DetalleDomiciliacion;
import cu.bassol.model.domiciliacion.EncabezadoDomiciliacion;
import cu.bassol.model.nomina.RegistroDetalle;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.nomina.RegistrodeControlD15;
import cu.bassol.model.opreferenciadas.DatosGenerales;
import cu.bassol.model.opreferenciadas.RegistroDetalleB9;
import cu.bassol.model.paylink.PaylinkModel;
import cu.bassol.model.tarjetas.EncabezadoTarjeta;
import cu.bassol.model.tarjetas.Tarjeta;
import cu.bassol.model.tarjetas.TarjetaPago;
import cu.bassol.utils.Utils;
import cu.bassol.vista.b9.OperacionesReferenciadas;
import cu.bassol.vista.d15.NominaD15;
import cu.bassol.vista.domiciliacion.domiciliacion;
import cu.bassol.vista.layoutc.LayoutC;
import cu.bassol.vista.layoutc.LayoutC4;
import cu.bassol.vista.layoutc.LayoutC6;
import java.awt.event.WindowListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/**
 * Frame that lists a layout's records in a table, with running totals for amount and record count.
 * It implements both listener interfaces, and each constructor registers it for its own window
 * events.
 */
public class Grid extends JFrame implements TableModelListener, WindowListener {

    /**
     * Always two decimals with no grouping, e.g. 1234.5 gives "1234.50". The decimal separator
     * follows the default locale, so it may be a comma.
     */
    NumberFormat nf = new DecimalFormat("0.00");
    String importe;
    int count = 0;
    double totalImporte;
    int rowSelected;
    int rowIndex;
    int columnIndex;
    DefaultTableModel model;
    List<String> datos;
    String values;
    String tipoTarjeta;
    int tipo;

    Object[] data = null;
    private String title;
    private String[] headers;
    private int tipoLayout;
    private List registros;
    private boolean source = false;
    private String ruta = null;
    TarjetaPago tarjetaPago = new TarjetaPago();
    Tarjeta tarjeta = new Tarjeta();
    RegistrodeControl registroControl = new RegistrodeControl();
    RegistroGlobal registroGlobal = new RegistroGlobal();
    RegistroDetalle registroDetalle = new RegistroDetalle();
    PaylinkModel paylinkModel = new PaylinkModel();
    EncabezadoDomiciliacion encabezadoDomi = new EncabezadoDomiciliacion();
    DetalleDomiciliacion detalleDomi = new DetalleDomiciliacion();
    RegistrodeControlD15 globalD15 = new RegistrodeControlD15();
    EncabezadoTarjeta encabezadoTarjeta = new EncabezadoTarjeta();
    RegistroDetalleB9 registroDetalleB9 = new RegistroDetalleB9();
    private List registroGlobalTarjetas;
    DatosGenerales opRefDatos = new DatosGenerales();

    NominaD15 nominaBanamex = null;
    LayoutC6 layoutC = null;
    LayoutC6 nominaTef = null;
    LayoutC nominaInter = null;
    LayoutC nominaPensiones = null;
    LayoutC nominaTerceros = null;
    domiciliacion dom = null;
    OperacionesReferenciadas opref = null;
    LayoutC4 c4 = null;
    
    /**
     * Creates new form Grid
     */
    public Grid(String title, String[] headers, int tipoLayout) {
        this.title = title;
        this.headers = headers;
        this.tipoLayout = tipoLayout;
        initComponents();
        // Needed because this class implements WindowListener itself; without this call its window
        // callbacks never run.
        this.addWindowListener(this);
        // Totals start at "0" and are read-only, so the user cannot type over them; only code
        // updates them.
        this.jtxtImporte.setText("0");
        this.jtxtImporte.setEditable(false);
        this.jtxtNumeroRegistros.setText("0");
        this.jtxtNumeroRegistros.setEditable(false);
        // The column widths depend on the layout type, so tipoLayout must be assigned before this
        // call.
        UtilsGrid.getInstance().setSizeColumns(table, tipoLayout);
        UtilsGrid.getInstance().setColorColumns(table);
        Utils.getInstance().lookAndFeel();
        // archivo and pathArchivo are assigned only after initComponents. Only archivo is hidden;
        // pathArchivo is left visible.
        this.archivo = new JTextField();
        this.archivo.setVisible(false);
        this.pathArchivo = new JTextField();
    }

    /**
     * This constructor never assigns tipoLayout, so it keeps its default of 0.
     */
    public Grid(String title, String[] headers) {
        this.title = title;
        this.headers = headers;
        initComponents();
        this.addWindowListener(this);
        this.jtxtImporte.setText("0");
        this.jtxtImporte.setEditable(false);
        this.jtxtNumeroRegistros.setText("0");
        this.jtxtNumeroRegistros.setEditable(false);
        // This call receives tipoLayout as 0, so the widths are whatever setSizeColumns gives for
        // type 0.
        UtilsGrid.getInstance().setSizeColumns(table, tipoLayout);
        UtilsGrid.getInstance().setColorColumns(table);
        Utils.getInstance().lookAndFeel();
        this.archivo = new JTextField();
        this.archivo.setVisible(false);
        this.pathArchivo = new JTextField();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JButton jbtnActualizar;
    public javax.swing.JButton jbtnBorrar;
    public javax.swing.JButton jbtnCapturar;
    private javax.swing.JButton jbtnImportar;
    public javax.swing.JButton jbtnProcesar;
    public javax.swing.JButton jbtnSalir;
    public javax.swing.JTextField jtxtImportar;
    public javax.swing.JTextField jtxtImporte;
    public javax.swing.JTextField jtxtNumeroRegistros;
    public javax.swing.JTable table;
    public javax.swing.JTextField archivo;
    public javax.swing.JTextField pathArchivo;
    // End of variables declaration//GEN-END:variables
}
