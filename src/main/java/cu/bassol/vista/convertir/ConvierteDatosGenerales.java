/*
 * Shows a Swing form that asks only for the general control-record fields named in a set of
 * missing items, checks the entries and writes them into the caller's records. A constructor first
 * hides every row with capturaVisible(false). It then shows the label and input for each name it
 * recognizes and adds that name to datosValida. Pressing Guardar runs a ValidaForma rule for each
 * name in datosValida. If no rule fails, it copies the visible inputs into the D15 record
 * (tipoLayout 1) or into the control and global records (layouts 2, 3, 4, 6, 7 and 18), removes
 * the handled names from the caller's set, re-enables the parent frame and closes.
 */
package cu.bassol.vista.convertir;

import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.nomina.RegistrodeControlD15;
import cu.bassol.utils.FixedLengthTextField;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.ValidaForma;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;

/**
 * The form keeps references to the caller's record objects and set and changes them through their
 * setters and remove calls, so the caller sees every change on those same objects without any
 * return value.
 */
public class ConvierteDatosGenerales extends JFrame {

    /**
     * Target for layout 1. Only the D15 constructor and RealizaValidacion set it, so it stays null
     * when the form is built with the control-record constructor.
     */
    private RegistrodeControlD15 capturaGenerales;
    /**
     * Targets for the control-record layouts, set only by the second constructor. Guardar writes
     * the header fields here and the branch and account to capturaGlobal.
     */
    private RegistrodeControl capturaControl;
    private RegistroGlobal capturaGlobal;
    /**
     * Chooses the date label (first constructor only), the order of the date rules and which
     * records Guardar writes. Any value other than 1, 2, 3, 4, 6, 7 or 18 still validates, removes
     * the names and closes, but writes nothing.
     */
    private int tipoLayout;
    /**
     * The caller's own set of missing names, kept by reference. A successful Guardar removes the
     * eight known names from it, so the caller's set shrinks as well.
     */
    private Set datosGenerales;
    /**
     * Labels that need checking on save. Each call to RealizaValidacion clears this list and
     * fills it again.
     */
    private List datosValida = new ArrayList();
    /**
     * Parent window that both Salir and a successful Guardar re-enable. This class never disables
     * it.
     */
    private JFrame frame = null;

    /** Creates new form ConvierteDatosGenerales */
    public ConvierteDatosGenerales(Set datosvalida, RegistrodeControlD15 capturaGeneralesD15, 
	    int tipoLayout, JFrame laForma) {
	// Only the D15 target is set here, so capturaControl and capturaGlobal stay null. Guardar
	// reads them only for the layouts other than 1.
	this.capturaGenerales = capturaGeneralesD15;
	this.tipoLayout = tipoLayout;
	this.frame = laForma;
	// initComponents must run before capturaVisible and the loop, because both use the components
	// it creates.
	initComponents();
	// Hides every row first, so that only the rows named in the set become visible below.
	capturaVisible(false);
	this.datosGenerales = datosvalida;
	Iterator it = datosvalida.iterator();
	String faltantesGeneral = "";
	// Layout 1 relabels the date as year/month/day. The first box (jtxtFechaPagoDia) then holds
	// the year and the third box (jtxtFechaPagoAnio) holds the day. Other layouts keep the
	// DD/MM/AA text set in initComponents.
	if (tipoLayout == 1) {
	    jlblFechaPago.setText("Fecha de Pago (AA/MM/DD)");
	} else {
	    jlblFechaPago.setText("Fecha de Pago (DD/MM/AA)");
	}
	// Each name is matched by exact string equality, accents included. A name with no branch is
	// skipped and adds nothing to datosValida. Because the source is a Set, each name is added at
	// most once per pass. This loop has no branch for "Característica del Archivo", so the combo
	// row stays hidden in forms built this way.
	while (it.hasNext()) {
	    faltantesGeneral = (String) it.next();
	    if (faltantesGeneral.equals("N\u00famero de Cliente")) {
		datosValida.add("N\u00famero de Cliente");
		jlblNumeroCliente.setVisible(true);
		jtxtNumeroCliente.setVisible(true);
	    }
	    // The date row has six components, three boxes and two separator labels, and all six are
	    // shown together.
	    if (faltantesGeneral.equals("Fecha de Pago")) {
		datosValida.add("Fecha de Pago");
		jlblFechaPago.setVisible(true);
		jtxtFechaPagoDia.setVisible(true);
		jlblFechaSep1.setVisible(true);
		jtxtFechaPagoMes.setVisible(true);
		jlblFechaSep2.setVisible(true);
		jtxtFechaPagoAnio.setVisible(true);
	    }
	    if (faltantesGeneral.equals("Secuencial del Archivo")) {
		datosValida.add("Secuencial del Archivo");
		jlblSecuencial.setVisible(true);
		jtxtSecuencial.setVisible(true);
	    }
	    if (faltantesGeneral.equals("Raz\u00f3n Social")) {
		datosValida.add("Raz\u00f3n Social");
		jlblRazonSocial.setVisible(true);
		jtxtRazonSocial.setVisible(true);
	    }
	    if (faltantesGeneral.equals("Descripci\u00f3n del Archivo")) {
		datosValida.add("Descripci\u00f3n del Archivo");
		jlblDescripcion.setVisible(true);
		jtxtDescripcion.setVisible(true);
	    }
	    // The key is "Sucursal" while the label reads "Número Sucursal". The key strings and the
	    // label texts are separate, and only the keys have to match the names in the caller's set
	    // and in Guardar.
	    if (faltantesGeneral.equals("Sucursal")) {
		datosValida.add("Sucursal");
		jlblSucursal.setVisible(true);
		jtxtSucursal.setVisible(true);
	    }
	    if (faltantesGeneral.equals("N\u00famero Cuenta")) {
		datosValida.add("N\u00famero Cuenta");
		jlblCuenta.setVisible(true);
		jtxtCuenta.setVisible(true);
	    }
	}
    }

    /**
     * Used for the control-record layouts. capturaGenerales stays null, so a form built this way
     * must not reach the layout 1 branch of Guardar. The date label keeps DD/MM/AA whatever
     * tipoLayout is, since this constructor never rewrites it.
     */
    public ConvierteDatosGenerales(Set datosvalida, RegistrodeControl registroControl,
	    RegistroGlobal registroGlobal, int tipoLayout, JFrame laForma) {
	this.capturaControl = registroControl;
	this.capturaGlobal = registroGlobal;
	this.tipoLayout = tipoLayout;
	this.frame = laForma;
	initComponents();
	capturaVisible(false);
	this.datosGenerales = datosvalida;
	Iterator it = datosvalida.iterator();
	String faltantesGeneral = "";
	while (it.hasNext()) {
	    faltantesGeneral = (String) it.next();
	    // Prints each missing name to standard output as it is processed.
	    System.out.println(" Faltantes " + faltantesGeneral);
	    if (faltantesGeneral.equals("N\u00famero de Cliente")) {
		datosValida.add("N\u00famero de Cliente");
		jlblNumeroCliente.setVisible(true);
		jtxtNumeroCliente.setVisible(true);
	    }
	    if (faltantesGeneral.equals("Fecha de Pago")) {
		datosValida.add("Fecha de Pago");
		jlblFechaPago.setVisible(true);
		jtxtFechaPagoDia.setVisible(true);
		jlblFechaSep1.setVisible(true);
		jtxtFechaPagoMes.setVisible(true);
		jlblFechaSep2.setVisible(true);
		jtxtFechaPagoAnio.setVisible(true);
	    }
	    if (faltantesGeneral.equals("Secuencial del Archivo")) {
		datosValida.add("Secuencial del Archivo");
		jlblSecuencial.setVisible(true);
		jtxtSecuencial.setVisible(true);
	    }
	    if (faltantesGeneral.equals("Raz\u00f3n Social")) {
		datosValida.add("Raz\u00f3n Social");
		jlblRazonSocial.setVisible(true);
		jtxtRazonSocial.setVisible(true);
	    }
	    if (faltantesGeneral.equals("Descripci\u00f3n del Archivo")) {
		datosValida.add("Descripci\u00f3n del Archivo");
		jlblDescripcion.setVisible(true);
		jtxtDescripcion.setVisible(true);
	    }
	    if (faltantesGeneral.equals("Sucursal")) {
		datosValida.add("Sucursal");
		jlblSucursal.setVisible(true);
		jtxtSucursal.setVisible(true);
	    }
	    if (faltantesGeneral.equals("N\u00famero Cuenta")) {
		datosValida.add("N\u00famero Cuenta");
		jlblCuenta.setVisible(true);
		jtxtCuenta.setVisible(true);
	    }
	    // Only this constructor and RealizaValidacion show the characteristics combo and add its
	    // name to datosValida.
	    if (faltantesGeneral.equals("Caracter\u00edstica del Archivo")) {
		datosValida.add("Caracter\u00edstica del Archivo");
		jlblCaracteristicas.setVisible(true);
		jcmbCaracteristicas.setVisible(true);
	    }
	}
    }

    /**
     * Reuses the form with a new D15 record. The rows are shown again from the same set, and
     * datosValida is rebuilt from it.
     */
    public void RealizaValidacion(RegistrodeControlD15 capturaGeneralesD15) {
	this.capturaGenerales = capturaGeneralesD15;
	// Clearing first keeps names from an earlier pass out of the list, so Guardar checks only the
	// names of the current set.
	datosValida.clear();
	// Rows that an earlier pass showed are hidden again before the set is replayed.
	capturaVisible(false);
	// Iterates the stored set. A previous successful Guardar may already have removed all eight
	// known names from it; then no row is shown and datosValida stays empty.
	Iterator it = datosGenerales.iterator();
	String faltantesGeneral = "";
	while (it.hasNext()) {
	    faltantesGeneral = (String) it.next();
	    if (faltantesGeneral.equals("N\u00famero de Cliente")) {
		datosValida.add("N\u00famero de Cliente");
		jlblNumeroCliente.setVisible(true);
		jtxtNumeroCliente.setVisible(true);
	    }
	    if (faltantesGeneral.equals("Fecha de Pago")) {
		datosValida.add("Fecha de Pago");
		jlblFechaPago.setVisible(true);
		jtxtFechaPagoDia.setVisible(true);
		jlblFechaSep1.setVisible(true);
		jtxtFechaPagoMes.setVisible(true);
		jlblFechaSep2.setVisible(true);
		jtxtFechaPagoAnio.setVisible(true);
	    }
	    if (faltantesGeneral.equals("Secuencial del Archivo")) {
		datosValida.add("Secuencial del Archivo");
		jlblSecuencial.setVisible(true);
		jtxtSecuencial.setVisible(true);
	    }
	    if (faltantesGeneral.equals("Raz\u00f3n Social")) {
		datosValida.add("Raz\u00f3n Social");
		jlblRazonSocial.setVisible(true);
		jtxtRazonSocial.setVisible(true);
	    }
	    if (faltantesGeneral.equals("Descripci\u00f3n del Archivo")) {
		datosValida.add("Descripci\u00f3n del Archivo");
		jlblDescripcion.setVisible(true);
		jtxtDescripcion.setVisible(true);
	    }
	    if (faltantesGeneral.equals("Sucursal")) {
		datosValida.add("Sucursal");
		jlblSucursal.setVisible(true);
		jtxtSucursal.setVisible(true);
	    }
	    if (faltantesGeneral.equals("N\u00famero Cuenta")) {
		datosValida.add("N\u00famero Cuenta");
		jlblCuenta.setVisible(true);
		jtxtCuenta.setVisible(true);
	    }
	    if (faltantesGeneral.equals("Caracter\u00edstica del Archivo")) {
		datosValida.add("Caracter\u00edstica del Archivo");
		jlblCaracteristicas.setVisible(true);
		jcmbCaracteristicas.setVisible(true);
	    }
	}
    }

    /**
     * Shows or hides the label and input of every capture row at once. The header label and the
     * two buttons are not touched.
     */
    public void capturaVisible(boolean valor) {
	jlblNumeroCliente.setVisible(valor);
	jtxtNumeroCliente.setVisible(valor);
	jlblFechaPago.setVisible(valor);
	jtxtFechaPagoDia.setVisible(valor);
	jlblFechaSep1.setVisible(valor);
	jtxtFechaPagoMes.setVisible(valor);
	jlblFechaSep2.setVisible(valor);
	jtxtFechaPagoAnio.setVisible(valor);
	jlblSecuencial.setVisible(valor);
	jtxtSecuencial.setVisible(valor);
	jlblRazonSocial.setVisible(valor);
	jtxtRazonSocial.setVisible(valor);
	jlblDescripcion.setVisible(valor);
	jtxtDescripcion.setVisible(valor);
	jlblSucursal.setVisible(valor);
	jtxtSucursal.setVisible(valor);
	jlblCuenta.setVisible(valor);
	jtxtCuenta.setVisible(valor);
	jlblCaracteristicas.setVisible(valor);
	jcmbCaracteristicas.setVisible(valor);
    }

    /**
     * Clears every input and resets the combo to index 0, the "Selecciona" entry. Visibility and
     * datosValida are left unchanged.
     */
    public void iniciaValores() {
	jtxtNumeroCliente.setText("");
	jtxtFechaPagoDia.setText("");
	jtxtFechaPagoMes.setText("");
	jtxtFechaPagoAnio.setText("");
	jtxtSecuencial.setText("");
	jtxtRazonSocial.setText("");
	jtxtDescripcion.setText("");
	jtxtSucursal.setText("");
	jtxtCuenta.setText("");
	jcmbCaracteristicas.setSelectedIndex(0);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jlblDatosGenerales = new JLabel();
        jlblNumeroCliente = new JLabel();
        // The widths given here line up with Guardar for layout 1: Sucursal (4) and Cuenta (7) get
        // the same widths that are later passed to UtilString.rellenaCeros.
        jtxtNumeroCliente = new FixedLengthTextField(12);
        jlblFechaPago = new JLabel();
        jtxtFechaPagoDia = new FixedLengthTextField(2);
        jlblFechaSep1 = new JLabel();
        jtxtFechaPagoMes = new FixedLengthTextField(2);
        jlblFechaSep2 = new JLabel();
        jtxtFechaPagoAnio = new FixedLengthTextField(2);
        jlblSecuencial = new JLabel();
        jtxtSecuencial = new FixedLengthTextField(2);
        jlblRazonSocial = new JLabel();
        jtxtRazonSocial = new FixedLengthTextField(36);
        jlblDescripcion = new JLabel();
        jtxtDescripcion = new FixedLengthTextField(20);
        jlblSucursal = new JLabel();
        jtxtSucursal = new FixedLengthTextField(4);
        jlblCuenta = new JLabel();
        jtxtCuenta = new FixedLengthTextField(7);
        jlblCaracteristicas = new JLabel();
        jcmbCaracteristicas = new JComboBox<>();
        jbtnGuardar = new JButton();
        jbtnSalir = new JButton();

        // The window's close button does nothing, so Salir and a successful Guardar are the only
        // ways out, and both re-enable the parent frame.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        jlblDatosGenerales.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jlblDatosGenerales.setForeground(new Color(0, 51, 153));
        jlblDatosGenerales.setText("DATOS GENERALES");

        jlblNumeroCliente.setForeground(new Color(0, 51, 153));
        jlblNumeroCliente.setText("N\u00famero de Cliente");

        jtxtNumeroCliente.setForeground(new Color(0, 51, 153));

        jlblFechaPago.setForeground(new Color(0, 51, 153));
        // Default label text. The D15 constructor overwrites it when tipoLayout is 1.
        jlblFechaPago.setText("Fecha de Pago (DD/MM/AA)");

        jtxtFechaPagoDia.setForeground(new Color(0, 51, 153));

        jlblFechaSep1.setForeground(new Color(0, 51, 153));
        jlblFechaSep1.setText("/");

        jtxtFechaPagoMes.setForeground(new Color(0, 51, 153));

        jlblFechaSep2.setForeground(new Color(0, 51, 153));
        jlblFechaSep2.setText("/");

        jtxtFechaPagoAnio.setForeground(new Color(0, 51, 153));

        jlblSecuencial.setForeground(new Color(0, 51, 153));
        jlblSecuencial.setText("Secuencial del Archivo");

        jtxtSecuencial.setForeground(new Color(0, 51, 153));

        jlblRazonSocial.setForeground(new Color(0, 51, 153));
        jlblRazonSocial.setText("Raz\u00f3n Social");

        jtxtRazonSocial.setForeground(new Color(0, 51, 153));

        jlblDescripcion.setForeground(new Color(0, 51, 153));
        jlblDescripcion.setText("Descripci\u00f3n del Archivo");

        jtxtDescripcion.setForeground(new Color(0, 51, 153));

        jlblSucursal.setForeground(new Color(0, 51, 153));
        jlblSucursal.setText("N\u00famero Sucursal");

        jtxtSucursal.setForeground(new Color(0, 51, 153));

        jlblCuenta.setForeground(new Color(0, 51, 153));
        jlblCuenta.setText("No. de Cuenta de Cheques");

        jtxtCuenta.setForeground(new Color(0, 51, 153));

        jlblCaracteristicas.setForeground(new Color(0, 51, 153));
        jlblCaracteristicas.setText("Caracter\u00edsticas del Archivo");

        jcmbCaracteristicas.setForeground(new Color(0, 51, 153));
        // Index 0 is a prompt entry. Guardar stores the selected index minus one, so Modificable
        // becomes "0" and Sólo lectura becomes "1".
        jcmbCaracteristicas.setModel(new DefaultComboBoxModel<>(new String[] { "Selecciona", "Modificable", "S\u00f3lo lectura" }));

        jbtnGuardar.setForeground(new Color(0, 51, 153));
        jbtnGuardar.setText("Guardar");
        // Both listeners only forward the event to the private handlers further down.
        jbtnGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnGuardarActionPerformed(evt);
            }
        });

        jbtnSalir.setForeground(new Color(0, 51, 153));
        jbtnSalir.setText("Salir");
        jbtnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnSalirActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the labels share one column aligned on their trailing edge and the inputs
        // share one leading-aligned column to their right. The three date boxes and two separators
        // are chained in one row, and the two buttons sit at the bottom right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(18, 18, 18)
                            .addComponent(jlblDatosGenerales))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(62, 62, 62)
                            .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                .addComponent(jlblNumeroCliente)
                                .addComponent(jlblFechaPago)
                                .addComponent(jlblSecuencial)
                                .addComponent(jlblRazonSocial)
                                .addComponent(jlblDescripcion)
                                .addComponent(jlblSucursal)
                                .addComponent(jlblCuenta)
                                .addComponent(jlblCaracteristicas))
                            .addGap(18, 18, 18)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jcmbCaracteristicas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jtxtNumeroCliente, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jtxtRazonSocial, GroupLayout.DEFAULT_SIZE, 345, Short.MAX_VALUE)
                                .addComponent(jtxtDescripcion, GroupLayout.PREFERRED_SIZE, 163, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jtxtSucursal, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jtxtCuenta, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                                .addGroup(layout.createSequentialGroup()
                                    .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                                        .addComponent(jtxtSecuencial, Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                            .addComponent(jtxtFechaPagoDia, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(ComponentPlacement.RELATED)
                                            .addComponent(jlblFechaSep1)))
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jtxtFechaPagoMes, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jlblFechaSep2)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jtxtFechaPagoAnio, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)))))
                    .addContainerGap())
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap(369, Short.MAX_VALUE)
                    .addComponent(jbtnGuardar, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(jbtnSalir, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addGap(22, 22, 22))
        );
        // Vertically, each label and its input share one baseline row, in the same order as the
        // rows in the horizontal group, with the buttons last.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(43, 43, 43)
                    .addComponent(jlblDatosGenerales)
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jlblNumeroCliente)
                        .addComponent(jtxtNumeroCliente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jlblFechaPago)
                        .addComponent(jtxtFechaPagoDia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jlblFechaSep1)
                        .addComponent(jtxtFechaPagoMes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jlblFechaSep2)
                        .addComponent(jtxtFechaPagoAnio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jlblSecuencial)
                        .addComponent(jtxtSecuencial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jlblRazonSocial)
                        .addComponent(jtxtRazonSocial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jlblDescripcion)
                        .addComponent(jtxtDescripcion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jlblSucursal)
                        .addComponent(jtxtSucursal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jlblCuenta)
                        .addComponent(jtxtCuenta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jlblCaracteristicas)
                        .addComponent(jcmbCaracteristicas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED, 16, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jbtnGuardar)
                        .addComponent(jbtnSalir))
                    .addContainerGap())
        );

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the 585 by 383 window on the screen. On a 1920 by 1080 screen it starts at x =
        // (1920 - 585) / 2 = 667 and y = (1080 - 383) / 2 = 348.
        setBounds((screenSize.width-585)/2, (screenSize.height-383)/2, 585, 383);
    }

    /**
     * Discards the entries without touching any record or the caller's set, so the same names are
     * still in the set afterwards.
     */
    private void jbtnSalirActionPerformed(ActionEvent evt) {
 	frame.setEnabled(true);
 	setVisible(false);
 	dispose();
    }

    /**
     * Checks every shown field against its rule. It then either reports all failures together in
     * one dialog, or writes the values and closes the form.
     */
    private void jbtnGuardarActionPerformed(ActionEvent evt) {
	ValidaForma valida = new ValidaForma();
	cu.bassol.utils.Error validacion = null;
	// Messages from every rule call are appended here, so a single dialog can list all failures at
	// once.
	StringBuffer validamsg = new StringBuffer();
	Iterator it = datosValida.iterator();
	String dato = null;
	// validacion is overwritten by each rule call, so this flag keeps an earlier failure from
	// being lost when a later field passes.
	boolean hasError = false;
	while (it.hasNext()) {
	    dato = (String) it.next();
	    // Prints each name to standard output before it is checked.
	    System.out.println(dato);
	    if (dato.equals("N\u00famero de Cliente")) {
		validacion = valida.validaCampos(new Object[][]{{jtxtNumeroCliente,
			    "N\u00famero Cliente:numericoM0:1"
			}
		    });
		validamsg.append(validacion.getMensaje());
		if (validacion.getError()) {
		    hasError = true;
		}
	    }
	    // In layout 1 the first box holds the year and the third holds the day, as the label
	    // shows. The day rule therefore goes to jtxtFechaPagoAnio and the year rule to
	    // jtxtFechaPagoDia, while the month rule stays on the middle box.
	    if (tipoLayout == 1) {
		if(dato.equals("Fecha de Pago")){
		    validacion = valida.validaCampos(new Object[][]{{jtxtFechaPagoAnio,
				"Fecha de Pago:diaMA:2"
			    }, {jtxtFechaPagoMes, "Fecha de Pago:mesMA:2"},
			{jtxtFechaPagoDia, "Fecha de Pago:annoMA:2"}
		    });
		    validamsg.append(validacion.getMensaje());
		    if (validacion.getError()) {
			hasError = true;
		    }
		}
	    } else {
		if(dato.equals("Fecha de Pago")){
		    validacion = valida.validaCampos(new Object[][]{{jtxtFechaPagoDia,
				"Fecha de Pago:diaMA:2"
			    }, {jtxtFechaPagoMes, "Fecha de Pago:mesMA:2"},
			{jtxtFechaPagoAnio, "Fecha de Pago:annoMA:2"}
		    });
		    validamsg.append(validacion.getMensaje());
		    if (validacion.getError()) {
			hasError = true;
		    }
		}
	    }
	    if (dato.equals("Secuencial del Archivo")) {
		validacion = valida.validaCampos(new Object[][]{{jtxtSecuencial,
			    "Secuencial del Archivo:numericoM0:1"
			}
		    });
		validamsg.append(validacion.getMensaje());
		if (validacion.getError()) {
		    hasError = true;
		}
	    }
	    if (dato.equals("Raz\u00f3n Social")) {
		validacion = valida.validaCampos(new Object[][]{{jtxtRazonSocial,
			    "Raz\u00f3n Social:alfanumerico:1"
			}
		    });
		validamsg.append(validacion.getMensaje());
		if (validacion.getError()) {
		    hasError = true;
		}
	    }
	    if (dato.equals("Descripci\u00f3n del Archivo")) {
		validacion = valida.validaCampos(new Object[][]{{jtxtDescripcion,
			    "Descripci\u00f3n del Archivo:alfanumerico:1"
			}
		    });
		validamsg.append(validacion.getMensaje());
		if (validacion.getError()) {
		    hasError = true;
		}
	    }
	    if (dato.equals("Sucursal")) {
		validacion = valida.validaCampos(new Object[][]{{jtxtSucursal,
			    "N\u00famero Sucursal Global:numericoM0:1"
			}
		    });
		validamsg.append(validacion.getMensaje());
		if (validacion.getError()) {
		    hasError = true;
		}
	    }
	    if (dato.equals("N\u00famero Cuenta")) {
		validacion = valida.validaCampos(new Object[][]{{jtxtCuenta,
			    "N\u00famero Cuenta Global:numericoM0:2"
			}
		    });
		validamsg.append(validacion.getMensaje());
		if (validacion.getError()) {
		    hasError = true;
		}
	    }
	    if (dato.equals("Caracter\u00edstica del Archivo")) {
		validacion = valida.validaCampos(new Object[][]{{jcmbCaracteristicas,
			    "Caracter\u00edsticas del Archivo:seleccion:0"
			}
		    });
		validamsg.append(validacion.getMensaje());
		if (validacion.getError()) {
		    hasError = true;
		}
	    }
	}
	// If datosValida is empty, validacion is still null here, so hasError alone decides the
	// outcome.
	if (validacion != null) {
	    // The last result object receives the joined messages and the combined flag, so the dialog
	    // below shows every failure and not only the last one.
	    validacion.setMensaje(validamsg.toString());
	    validacion.setError(hasError);
	}
	if (hasError) {
	    // On any failure nothing is written, the caller's set is unchanged and the form stays open
	    // for correction.
	    JOptionPane.showMessageDialog(this, validacion.getMensaje());
	} else {
	    switch (tipoLayout) {
		case 1:
		    // Each write is guarded by visibility, which follows the same names as datosValida.
		    // Only the fields the user was asked for overwrite the record.
		    if (jtxtNumeroCliente.isVisible()) {
			getCapturaGenerales().setNumeroIdentificacionClienteControl(jtxtNumeroCliente.getText());
		    }
		    if (jtxtFechaPagoDia.isVisible()) {
			// The three boxes are joined exactly as typed. With DD/MM/AA input 15, 03, 24 this
			// gives "150324". In layout 1 the same boxes hold the year first, so 24, 03, 15 gives
			// "240315".
			getCapturaGenerales().setFechaPagoControl(jtxtFechaPagoDia.getText() + jtxtFechaPagoMes.getText() + jtxtFechaPagoAnio.getText());
		    }
		    if (jtxtSecuencial.isVisible()) {
			// The sequence number is passed through UtilString.rellenaCeros with width 4 before it
			// is stored.
			getCapturaGenerales().setSecuencialArchivoControl(UtilString.rellenaCeros(jtxtSecuencial.getText(), 4, 1));
		    }
		    if (jtxtRazonSocial.isVisible()) {
			getCapturaGenerales().setRazonSocialControl(jtxtRazonSocial.getText());
		    }
		    if (jtxtDescripcion.isVisible()) {
			getCapturaGenerales().setDescripcionArchivoControl(jtxtDescripcion.getText());
		    }
		    // Branch and account are stored together as one account value, and only when both rows
		    // are shown. If just one of the two names was missing, neither value is written in
		    // this layout.
		    if (jtxtSucursal.isVisible() && jtxtCuenta.isVisible()) {
			// Each part is trimmed, then passed to rellenaCeros with widths 4 and 7, and the two
			// results are concatenated with the branch first.
			String tmpSucursal = UtilString.rellenaCeros(jtxtSucursal.getText().trim(), 4, 1);
			String tmpCuenta = UtilString.rellenaCeros(jtxtCuenta.getText().trim(), 7, 1);
			getCapturaGenerales().setNumeroCuentaControl(tmpSucursal + tmpCuenta);
		    }
		    break;
		// These layouts write to capturaControl and capturaGlobal, which only the second
		// constructor sets.
		case 2:
		case 3:
		case 4:
		case 6:
		case 7:
		case 18:
		    if (jtxtNumeroCliente.isVisible()) {
			capturaControl.setNumeroIdentificacionClienteControl(jtxtNumeroCliente.getText());
		    }
		    if (jtxtFechaPagoDia.isVisible()) {
			capturaControl.setFechaPagoControl(jtxtFechaPagoDia.getText() + jtxtFechaPagoMes.getText() + jtxtFechaPagoAnio.getText());
		    }
		    if (jtxtSecuencial.isVisible()) {
			capturaControl.setSecuencialArchivoControl(UtilString.rellenaCeros(jtxtSecuencial.getText(), 4, 1));
		    }
		    if (jtxtRazonSocial.isVisible()) {
			// In these layouts the Razón Social text is stored through setNombreEmpresaControl.
			capturaControl.setNombreEmpresaControl(jtxtRazonSocial.getText());
		    }
		    if (jtxtDescripcion.isVisible()) {
			capturaControl.setDescripcionArchivoControl(jtxtDescripcion.getText());
		    }
		    if (jcmbCaracteristicas.isVisible()) {
			// Stores the selected index minus one as text. Selecciona (index 0) would give "-1",
			// Modificable gives "0" and Sólo lectura gives "1".
			capturaControl.setCaracteristicasArchivoControl(jcmbCaracteristicas.getSelectedIndex() - 1 + "");
		    }
		    // Cleared on every successful save in these layouts, whatever rows were shown.
		    capturaControl.setInstruccionesOrdenesPagoControl("");
		    if (jtxtSucursal.isVisible()) {
			// Unlike layout 1, branch and account go to separate fields of capturaGlobal, and each
			// is written when its own row is shown. The branch is stored as typed. The account
			// goes through rellenaCeros with width 20.
			capturaGlobal.setNoSucursalGlobal(jtxtSucursal.getText());
		    }
		    if (jtxtCuenta.isVisible()) {
			capturaGlobal.setNoCuentaGlobal(UtilString.rellenaCeros(jtxtCuenta.getText(), 20, 1));
		    }
		    break;
		default:
		    break;
	    }
	    // All eight known names are removed from the caller's set, even names that were never in
	    // it. A later RealizaValidacion, or the caller itself, then treats them as supplied.
	    datosGenerales.remove("N\u00famero de Cliente");
	    datosGenerales.remove("Fecha de Pago");
	    datosGenerales.remove("Secuencial del Archivo");
	    datosGenerales.remove("Raz\u00f3n Social");
	    datosGenerales.remove("Descripci\u00f3n del Archivo");
	    datosGenerales.remove("Sucursal");
	    datosGenerales.remove("N\u00famero Cuenta");
	    datosGenerales.remove("Caracter\u00edstica del Archivo");
	    // Re-enables the parent and closes before the notice, so the message appears after the
	    // form is gone.
	    frame.setEnabled(true);
	    setVisible(false);
	    dispose();
	    // Tells the user, in Spanish, to press the Convertir button again to continue the process.
	    JOptionPane.showMessageDialog(this, "Debes de presionar nuevamente el bot\u00f3n Convertir para seguir con el proceso");
	}
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
	EventQueue.invokeLater(new Runnable() {

	    public void run() {
	    }
	});
    }

    private JButton jbtnGuardar;
    private JButton jbtnSalir;
    /**
     * Raw JComboBox holding the three strings set in initComponents.
     */
    private JComboBox jcmbCaracteristicas;
    private JLabel jlblCaracteristicas;
    private JLabel jlblCuenta;
    private JLabel jlblDatosGenerales;
    private JLabel jlblDescripcion;
    private JLabel jlblFechaPago;
    private JLabel jlblFechaSep1;
    private JLabel jlblFechaSep2;
    private JLabel jlblNumeroCliente;
    private JLabel jlblRazonSocial;
    private JLabel jlblSecuencial;
    private JLabel jlblSucursal;
    /**
     * Declared as JTextField but created as FixedLengthTextField in initComponents.
     */
    private JTextField jtxtCuenta;
    private JTextField jtxtDescripcion;
    private JTextField jtxtFechaPagoAnio;
    private JTextField jtxtFechaPagoDia;
    private JTextField jtxtFechaPagoMes;
    private JTextField jtxtNumeroCliente;
    private JTextField jtxtRazonSocial;
    private JTextField jtxtSecuencial;
    private JTextField jtxtSucursal;

    /**
     * @return the capturaGenerales
     */
    public RegistrodeControlD15 getCapturaGenerales() {
	// Returns the D15 record that layout 1 writes to. It is null when the form was built with the
	// control-record constructor and never given a record through RealizaValidacion.
	return capturaGenerales;
    }
}
