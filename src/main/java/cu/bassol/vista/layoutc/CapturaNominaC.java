/*
 * Creates the header widgets and capture button common to LayoutC and LayoutC6 in the constructor,
 * before any subclass code runs, and keeps the layout number the subclasses branch on. Each
 * subclass then calls the four-argument inicia with its own branch and account fields, row layout
 * and help text, and that call forwards everything to CapturaLayoutC.inicia.
 */
package cu.bassol.vista.layoutc;

import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.utils.FixedLengthTextField;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * What LayoutC and LayoutC6 share: the layout number, the capture button and the header fields
 * that Grid names alike in both.
 */
public abstract class CapturaNominaC extends CapturaLayoutC {

    /**
     * Read by the subclasses' initComponents, which runs only after this constructor has set it.
     */
    protected int tipoLayout;

    /**
     * The numbers are the lengths given to each FixedLengthTextField, and the combo offers the two
     * characteristics labels.
     */
    protected CapturaNominaC(JTable table, String title, int tipoLayout, RegistrodeControl registroControl, RegistroGlobal registroGlobal) {
        super(table, title, registroControl, registroGlobal);
        this.tipoLayout = tipoLayout;
        jtxtNumeroCliente = new FixedLengthTextField(12);
        jtxtDiafechaPago = new FixedLengthTextField(2);
        jtxtMesFechaPago = new FixedLengthTextField(2);
        jtxtAnioFechaPago = new FixedLengthTextField(2);
        jtxtSecuenciaArchivo = new FixedLengthTextField(2);
        jtxtRazonSocial = new FixedLengthTextField(36);
        jtxtDescripcionPago = new FixedLengthTextField(20);
        jcmbCaracteristicas = new JComboBox(new String[] {"Modificable", "Solo Lectura"});
        jbtnAgregar = new JButton();
    }

    /** CapturaLayoutC.inicia with these header fields and the given branch and account fields. */
    protected void inicia(JTextField sucursal, JTextField cuenta, Object[][] abonos, String ayuda) {
        // The header array always holds nine fields in this order, with the subclass's sucursal
        // and cuenta last.
        inicia(new JTextField[] {jtxtNumeroCliente, jtxtDiafechaPago, jtxtMesFechaPago, jtxtAnioFechaPago,
            jtxtSecuenciaArchivo, jtxtRazonSocial, jtxtDescripcionPago, sucursal, cuenta}, jcmbCaracteristicas, jbtnAgregar, abonos, ayuda);
    }

    // Variables declaration
    public JButton jbtnAgregar;
    public JComboBox jcmbCaracteristicas;
    public JTextField jtxtAnioFechaPago;
    public JTextField jtxtDescripcionPago;
    public JTextField jtxtDiafechaPago;
    public JTextField jtxtMesFechaPago;
    public JTextField jtxtNumeroCliente;
    public JTextField jtxtRazonSocial;
    public JTextField jtxtSecuenciaArchivo;
    // End of variables declaration
}
