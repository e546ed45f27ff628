package cu.bassol.vista.layoutc;

import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.utils.Fecha;
import cu.bassol.utils.LimpiaForma;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.Utils;
import cu.bassol.utils.grid.UtilsGrid;
import cu.bassol.vista.ayuda.AyudaVisor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * What the capture windows of the C layouts share: the file header ("Datos Generales"), kept in the
 * caller's RegistrodeControl and RegistroGlobal, and the capture of one detail row into the
 * caller's table, whose model must be a DefaultTableModel.
 */
public abstract class CapturaLayoutC extends JFrame {

    protected JTable table;
    protected RegistrodeControl registroControl;
    protected RegistroGlobal registroGlobal;
    /**
     * Two decimals: "1500" becomes "1500.00".
     */
    NumberFormat nf = new DecimalFormat("0.00");

    /**
     * Cliente, día, mes, año (two digits: the date is kept as DDMMYY), secuencial, empresa,
     * descripción, sucursal and cuenta, in the order of DESCRIPTORES.
     */
    private JTextField[] header;
    /**
     * DESCRIPTORES[i] validates header[i]. The header array must hold exactly these nine fields in
     * this order. The year is two digits here.
     */
    private static final String[] DESCRIPTORES = {"No. Cliente:numericoM0:1", "Fecha de Pago Día:diaMA:2",
        "Fecha de Pago Mes:mesMA:2", "Fecha de Pago Año:annoMA:2", "Secuencial del Archivo:numericoM0:1",
        "Nombre de la Empresa:alfanumerico:1", "Descripción del Archivo:alfanumerico:1",
        "No. Sucursal:numericoM0:1", "No. Cuenta de Cheques:numericoM0:1"};
    private JComboBox caracteristicas;
    private JButton agregar;
    private String ayuda;
    public JButton jbtnInformacion;
    private JButton jbtnActualizarHeader;
    private JButton jbtnSalir;

    protected CapturaLayoutC(JTable table, String title, RegistrodeControl registroControl, RegistroGlobal registroGlobal) {
        super();
        this.table = table;
        this.registroControl = registroControl;
        this.registroGlobal = registroGlobal;
        Utils.getInstance().lookAndFeel();
        setTitle(title);
    }

    /** Validates the form and, when it is right, adds or rewrites the row (see captura). */
    protected abstract void agregaRegistro();

    /**
     * Lays the window out: the header, then the detail rows and the buttons. Writes today's date and
     * secuencial "01"; when the table already has rows, loads the header from registroControl and
     * registroGlobal and locks it.
     */
    protected void inicia(JTextField[] header, JComboBox caracteristicas, JButton agregar, Object[][] abonos, String ayuda) {
        this.header = header;
        this.caracteristicas = caracteristicas;
        this.agregar = agregar;
        this.ayuda = ayuda;
        jbtnInformacion = new JButton("Datos Generales");
        jbtnActualizarHeader = new JButton("Actualizar");
        jbtnSalir = new JButton("Salir");
        JButton botonAyuda = new JButton("Ayuda");
        // One listener serves all five buttons, and botonActionPerformed dispatches on the event
        // source.
        ActionListener acciones = new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                botonActionPerformed(evt);
            }
        };
        agregar.addActionListener(acciones);
        jbtnInformacion.addActionListener(acciones);
        jbtnActualizarHeader.addActionListener(acciones);
        jbtnSalir.addActionListener(acciones);
        botonAyuda.addActionListener(acciones);

        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
        getContentPane().add(UtilsGrid.getInstance().panel("DATOS GENERALES", new Object[][] {
            {"Número de Cliente", header[0], "Fecha de Pago (DD MM AA)", header[1], header[2], header[3],
                "Secuencial del Archivo", header[4]},
            {"Nombre de la Empresa", header[5], "Descripción del Archivo", header[6]},
            {"Sucursal", header[7], "Cuenta de Cheques", header[8], "Características del Archivo", caracteristicas},
            {"", jbtnInformacion, jbtnActualizarHeader}}));
        // The detail rows are copied with one extra row for the buttons, so the caller's array is
        // left unchanged.
        Object[][] filas = Arrays.copyOf(abonos, abonos.length + 1);
        filas[abonos.length] = new Object[] {"", agregar, jbtnSalir, botonAyuda};
        getContentPane().add(UtilsGrid.getInstance().panel("REGISTRO DE ABONOS INDIVIDUALES", filas));
        jbtnActualizarHeader.setVisible(false);

        // The date is DDMMYY, so header[3] holds a two-digit year.
        String hoy = Fecha.getInstance().fechaActual("ddMMyy");
        header[1].setText(hoy.substring(0, 2));
        header[2].setText(hoy.substring(2, 4));
        header[3].setText(hoy.substring(4, 6));
        header[4].setText("01");
        if (table.getRowCount() >= 1) {
            // The stored date must have at least 6 characters, in the DDMMYY order guardaHeader
            // writes.
            String fecha = registroControl.getFechaPagoControl();
            header[0].setText(registroControl.getNumeroIdentificacionClienteControl());
            header[1].setText(fecha.substring(0, 2));
            header[2].setText(fecha.substring(2, 4));
            header[3].setText(fecha.substring(4, 6));
            header[4].setText(registroControl.getSecuencialArchivoControl());
            header[5].setText(registroControl.getNombreEmpresaControl());
            header[6].setText(registroControl.getDescripcionArchivoControl());
            header[7].setText(registroGlobal.getNoSucursalGlobal());
            header[8].setText(registroGlobal.getNoCuentaGlobal());
            setCaracteristicas(registroControl.getCaracteristicasArchivoControl());
            setEditable(false);
            jbtnInformacion.setEnabled(true);
        } else {
            jbtnInformacion.setEnabled(false);
        }
        pack();
    }

    private void botonActionPerformed(ActionEvent evt) {
        Object boton = evt.getSource();
        if (boton == agregar) {
            agregaRegistro();
        } else if (boton == jbtnInformacion) {
            setEditable(true);
            agregar.setEnabled(false);
            jbtnInformacion.setEnabled(false);
            jbtnActualizarHeader.setVisible(true);
        } else if (boton == jbtnActualizarHeader) {
            // An empty detail array means only the header is validated.
            if (valida(new Object[0][])) {
                guardaHeader();
                setEditable(false);
                agregar.setEnabled(true);
                jbtnInformacion.setEnabled(true);
                jbtnActualizarHeader.setVisible(false);
            }
        } else if (boton == jbtnSalir) {
            dispose();
        } else {
            // Any other source is the help button.
            new AyudaVisor(this, true, ayuda, " AYUDA PARA " + getTitle()).setVisible(true);
        }
    }

    /** Locks (false) or unlocks (true) the header. */
    public void setEditable(boolean b) {
        for (JTextField campo : header) {
            campo.setEditable(b);
        }
        caracteristicas.setEnabled(b);
    }

    /**
     * Validates the header and the given detail descriptors ({component, "Etiqueta:tipo:min[-max]"})
     * with ValidaForma, and shows its message when something is wrong.
     */
    protected boolean valida(Object[][] detalle) {
        Object[][] elementos = new Object[header.length + detalle.length][];
        for (int i = 0; i < header.length; i++) {
            elementos[i] = new Object[] {header[i], DESCRIPTORES[i]};
        }
        // The header descriptors come first and the detail descriptors follow them.
        System.arraycopy(detalle, 0, elementos, header.length, detalle.length);
        return UtilsGrid.getInstance().valida(this, elementos);
    }

    /**
     * With the button text "Guardar Registro", writes the header and adds the row, then locks the
     * header and clears the detail fields. Otherwise rewrites the selected row. Every column is set
     * once, in column order: the Grid's listener counts the update events to find the "Importe"
     * column.
     */
    protected void captura(Object[] fila, Object[] detalle) {
        // Only a new row rewrites the header. Rewriting a row leaves registroControl as it is.
        if (agregar.getText().equals("Guardar Registro")) {
            guardaHeader();
        }
        if (UtilsGrid.getInstance().guardaFila(this, table, fila, agregar.getText())) {
            setEditable(false);
            new LimpiaForma().limpiaCampos(detalle);
            jbtnInformacion.setEnabled(true);
        }
    }

    /** Writes the header into the caller's objects, where Grid's Procesar reads it. */
    private void guardaHeader() {
        registroControl.setNumeroIdentificacionClienteControl(header[0].getText().trim());
        // The parts are joined as typed, without trimming or padding. The validation minimum of 2
        // for each part keeps the result at 6 characters, e.g. "DD" + "MM" + "YY".
        registroControl.setFechaPagoControl(header[1].getText() + header[2].getText() + header[3].getText());
        registroControl.setSecuencialArchivoControl(UtilString.rellenaCeros(header[4].getText().trim(), 2, 1));
        registroControl.setNombreEmpresaControl(header[5].getText().trim());
        registroControl.setDescripcionArchivoControl(header[6].getText().trim());
        registroControl.setCaracteristicasArchivoControl(getCaracteristicas());
        // The payment instructions are always stored empty.
        registroControl.setInstruccionesOrdenesPagoControl("");
        registroGlobal.setNoSucursalGlobal(header[7].getText().trim());
        registroGlobal.setNoCuentaGlobal(header[8].getText().trim());
    }

    /** The characteristic as a C file holds it: "0" Modificable, "1" Solo Lectura. */
    protected String getCaracteristicas() {
        // This depends on the combo listing Modificable at index 0 and Solo Lectura at index 1.
        return String.valueOf(caracteristicas.getSelectedIndex());
    }

    protected void setCaracteristicas(String valor) {
        // Any value other than "1", null included, selects Modificable.
        caracteristicas.setSelectedIndex("1".equals(valor) ? 1 : 0);
    }

    /** The "Importe" cell, e.g. "1500" gives "1500.00". */
    protected String importe(JTextField campo) {
        // parseDouble throws on blank or non-numeric text, so call this only after valida has
        // passed.
        return nf.format(Double.parseDouble(campo.getText().trim()));
    }

    /** A Banamex cheques account of 20: nine zeros, the branch (4) and the account (7). */
    protected String cuentaCheques(String sucursal, String cuenta) {
        // 9 + 4 + 7 = 20 characters.
        return "000000000" + UtilString.rellenaCeros(sucursal.trim(), 4, 1) + UtilString.rellenaCeros(cuenta.trim(), 7, 1);
    }
}
