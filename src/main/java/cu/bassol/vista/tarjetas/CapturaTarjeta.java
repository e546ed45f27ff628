/*
 * Builds the Swing window that captures one card holder at a time into a caller's JTable, and
 * keeps the file header in a shared RegistrodeControl. The constructor creates every shared field
 * and button and seeds the payment date with today's date. A subclass then creates its own fields
 * and calls monta to lay out the window. On Agregar, the form is checked with the subclass's
 * elementos(), the header is copied into the registro unless the window is in update mode, and the
 * subclass's getDataText builds the row handed to UtilsGrid.guardaFila. Datos Generales and
 * Actualizar let the header be edited and saved on its own, with Agregar disabled meanwhile.
 */
package cu.bassol.vista.tarjetas;

import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.utils.Fecha;
import cu.bassol.utils.FixedLengthTextField;
import cu.bassol.utils.LimpiaForma;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.Utils;
import cu.bassol.utils.grid.UtilsGrid;
import cu.bassol.vista.ayuda.AyudaVisor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * What the card capture windows TarjetaDePago and Tarjetas share: the file header kept in the
 * caller's RegistrodeControl (payment date as YYMMDD), the fields of both products, the buttons,
 * and the add or update of one 32-column row of the caller's table.
 */
public abstract class CapturaTarjeta extends JFrame {

    /**
     * The labels EvalBanco.setEstado produces and GuardaFormatoTarjeta.evalEstado accepts, codes
     * 01 to 32 in order.
     */
    static final String[] ESTADOS = { "Selecciona..", "Distrito Federal", "Aguascalientes", "Baja California",
            "Baja California Sur", "Campeche", "Coahuila", "Colima", "Chiapas", "Chihuahua", "Durango", "Guanajuato",
            "Guerrero", "Hidalgo", "Jalisco", "Estado de México", "Michoacán", "Morelos", "Nayarit", "Nuevo León",
            "Oaxaca", "Puebla", "Querétaro", "Quintana Roo", "San Luis Potosí", "Sinaloa", "Sonora", "Tabasco",
            "Tamaulipas", "Tlaxcala", "Veracruz", "Yucatán", "Zacatecas" };

    /**
     * The caller's table. Its row count at construction decides whether Datos Generales starts
     * enabled.
     */
    private JTable table;
    /**
     * Header bean shared with the caller. Only guardaEncabezado writes it, and nothing here reads
     * it back.
     */
    private RegistrodeControl registro;

    /**
     * ayuda is kept only for the Ayuda button's listener. Subclasses create their own fields after
     * this returns, so nothing here may touch them, and the layout waits for the subclass's call
     * to monta.
     */
    CapturaTarjeta(JTable table, String title, RegistrodeControl registro, final String ayuda) {
        this.table = table;
        this.registro = registro;
        Utils.getInstance().lookAndFeel();
        setTitle(title);
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setResizable(false);

        // The widths given here match the padding in guardaEncabezado: 12 for the client number, 2
        // each for payment day, month, year and the sequence.
        jtxtNumeroCliente = new FixedLengthTextField(12);
        jtxtDiaFechaPago = new FixedLengthTextField(2);
        jtxtMesFechaPago = new FixedLengthTextField(2);
        jtxtAnioFechaPago = new FixedLengthTextField(2);
        jtxtSecuenciaArchivo = new FixedLengthTextField(2);
        jtxtUnidadTrabajo = new FixedLengthTextField(16);
        jtxtNombreEmpleado = new FixedLengthTextField(53);
        jtxtApellidoPaterno = new FixedLengthTextField(53);
        jtxtApellidoMaterno = new FixedLengthTextField(53);
        jtxtDiaFechaNacimiento = new FixedLengthTextField(2);
        jtxtMesFechaNacimiento = new FixedLengthTextField(2);
        jtxtAnioFechaNacimiento = new FixedLengthTextField(4);
        jtxtCalleNumero = new FixedLengthTextField(36);
        jtxtColonia = new FixedLengthTextField(24);
        jtxtCP = new FixedLengthTextField(5);
        jtxtPoblacionDelegacion = new FixedLengthTextField(20);
        jcmbEstado = new JComboBox(ESTADOS);
        jtxtNumeroTarjeta = new FixedLengthTextField(16);
        jcmbFormaPago = new JComboBox(new String[] { "Selecciona..", "Por Renta Mensual", "Por Transaccion" });
        jcmbAsignacionPago = new JComboBox(new String[] { "Selecciona..", "Empleado", "Empresa" });

        jbtnAgregar = new JButton("Agregar Registro");
        jbtnAgregar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnAgregarActionPerformed(evt);
            }
        });
        jbtnActualizar = new JButton("Actualizar");
        jbtnActualizar.setToolTipText("Actualiza la Información de Datos Generales");
        // Hidden until Datos Generales is pressed, and it is then the only way back to capture,
        // because Agregar stays disabled until it succeeds.
        jbtnActualizar.setVisible(false);
        jbtnActualizar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnActualizarActionPerformed(evt);
            }
        });
        jbtnInformacion = new JButton("Datos Generales");
        jbtnInformacion.setToolTipText("Edición de Datos Generales");
        // The header can be edited apart from a capture only once a row exists.
        jbtnInformacion.setEnabled(table.getRowCount() >= 1);
        jbtnInformacion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnInformacionActionPerformed(evt);
            }
        });
        jbtnSalir = new JButton("Salir");
        jbtnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Disposes only this window. The caller's table, registro and bean keep whatever
                // was already saved into them.
                dispose();
            }
        });
        jbtnAyuda = new JButton("Ayuda");
        jbtnAyuda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Opens a new AyudaVisor on each press, titled with this window's current title.
                new AyudaVisor(CapturaTarjeta.this, true, ayuda, " AYUDA PARA " + getTitle()).setVisible(true);
            }
        });

        // The three fields are filled by position in the yyMMdd string, so the pattern and the
        // substring offsets must change together.
        String hoy = Fecha.getInstance().fechaActual("yyMMdd");
        jtxtAnioFechaPago.setText(hoy.substring(0, 2));
        jtxtMesFechaPago.setText(hoy.substring(2, 4));
        jtxtDiaFechaPago.setText(hoy.substring(4, 6));
        // The sequence starts at "01" in every new window, and nothing here increments it.
        jtxtSecuenciaArchivo.setText("01");
    }

    /** Validation rows of the whole form, in the order ValidaForma needs them. */
    abstract List<Object[]> elementos();

    /** Validation rows of the header. */
    private Object[][] encabezado() {
        // The same rows check the header alone in jbtnActualizarActionPerformed and open the full
        // list built by elementos(String), so a change here affects both.
        return new Object[][] {
                { jtxtNumeroCliente, "No. Cliente:numericoM0:1" },
                { jtxtDiaFechaPago, "Fecha de Pago Día:diaMA:2" },
                { jtxtMesFechaPago, "Fecha de Pago Mes:mesMA:2" },
                { jtxtAnioFechaPago, "Fecha de Pago Año:annoMA:2" },
                { jtxtSecuenciaArchivo, "Secuencial del Archivo:numericoM0:1" } };
    }

    /**
     * Header and shared rows; nacimiento names the ValidaForma family of the birth date
     * ("Pago", "Tarjetas" or "TarjetasMenor").
     */
    List<Object[]> elementos(String nacimiento) {
        // Wrapped in an ArrayList because the list from Arrays.asList is fixed-size, and both this
        // method and Tarjetas append to the result.
        List<Object[]> elementos = new ArrayList<Object[]>(Arrays.asList(encabezado()));
        // The birth-date rules are named by suffixing nacimiento. For example, "Tarjetas" gives
        // diaNacimientoTarjetas, so the argument must match a rule family the validator knows.
        elementos.addAll(Arrays.asList(new Object[][] {
                { jtxtUnidadTrabajo, "Unidad de Trabajo:numericoM0:1" },
                { jtxtNombreEmpleado, "Nombre:nombre:1-55" },
                { jtxtApellidoPaterno, "Apellido Paterno:paterno:1-55" },
                { jtxtApellidoMaterno, "Apellido Materno:materno:0-55" },
                { jtxtDiaFechaNacimiento, "Fecha de Nacimiento:diaNacimiento" + nacimiento + ":2" },
                { jtxtMesFechaNacimiento, "Fecha de Nacimiento:mesNacimiento" + nacimiento + ":2" },
                { jtxtAnioFechaNacimiento, "Fecha de Nacimiento:annoNacimiento" + nacimiento + ":4" },
                { jtxtCalleNumero, "Calle y Número:alfanumerico:1" },
                { jtxtColonia, "Colonia:alfanumerico:1" },
                { jtxtCP, "Código Postal:numerico:5" },
                { jtxtPoblacionDelegacion, "Población o Delegación:alfanumerico:1" },
                { jcmbEstado, "Estado:combo:0" },
                { jtxtNumeroTarjeta, "Número de Tarjeta:numerico:16" },
                { jcmbFormaPago, "Forma de Pago:combo:0" },
                { jcmbAsignacionPago, "Asignación de Pago:combo:0" } }));
        return elementos;
    }

    /** The 32 cells of the row with the shared columns filled; the others are "". */
    String[] getDataText() {
        // Columns no one fills stay "" rather than null, so every cell is a String. For example,
        // TarjetaDePago leaves 1, 5, 6, 8, 12 to 15, 21 and 23 to 31 empty.
        String[] fila = new String[32];
        Arrays.fill(fila, "");
        fila[2] = jtxtUnidadTrabajo.getText().trim();
        fila[4] = nombre(jtxtNombreEmpleado, jtxtApellidoPaterno, jtxtApellidoMaterno);
        fila[7] = fecha(jtxtAnioFechaNacimiento, jtxtMesFechaNacimiento, jtxtDiaFechaNacimiento);
        fila[9] = jtxtCalleNumero.getText().trim();
        fila[10] = jtxtColonia.getText().trim();
        fila[11] = jtxtCP.getText().trim();
        fila[16] = jtxtPoblacionDelegacion.getText().trim();
        // The row keeps the combo's label, not its index, for example "Jalisco" rather than 14.
        fila[17] = jcmbEstado.getSelectedItem().toString();
        fila[18] = jtxtNumeroTarjeta.getText().trim();
        fila[19] = jcmbFormaPago.getSelectedItem().toString();
        fila[20] = jcmbAsignacionPago.getSelectedItem().toString();
        return fila;
    }

    /** Detail fields cleared after an add. */
    List<Object> camposDetalle() {
        // A fresh modifiable list on each call, so Tarjetas can append its own fields. The header
        // fields are not in it, so they survive an add.
        return new ArrayList<Object>(Arrays.asList(new Object[] { jtxtUnidadTrabajo, jtxtNombreEmpleado,
                jtxtApellidoPaterno, jtxtApellidoMaterno, jtxtDiaFechaNacimiento, jtxtMesFechaNacimiento,
                jtxtAnioFechaNacimiento, jtxtCalleNumero, jtxtColonia, jtxtCP, jtxtPoblacionDelegacion, jcmbEstado,
                jtxtNumeroTarjeta, jcmbFormaPago, jcmbAsignacionPago }));
    }

    /** Name as the card file keeps it: nombre,paterno/materno. */
    static String nombre(JTextField nombre, JTextField paterno, JTextField materno) {
        // For example, "A", "B" and an empty maternal name give "A,B/". The slash stays even when
        // the maternal name is empty.
        return nombre.getText().trim() + "," + paterno.getText().trim() + "/" + materno.getText().trim();
    }

    /** Date as YYYYMMDD. */
    static String fecha(JTextField anio, JTextField mes, JTextField dia) {
        // The parts are joined year, month, day after rellenaCeros with widths 4, 2 and 2, which
        // gives the YYYYMMDD layout from fields shown as day, month, year.
        return UtilString.rellenaCeros(anio.getText().trim(), 4, 1) + UtilString.rellenaCeros(mes.getText().trim(), 2, 1)
                + UtilString.rellenaCeros(dia.getText().trim(), 2, 1);
    }

    /**
     * Adds a row unless the button reads "Actualizar Registro"; then it rewrites every column of
     * the selected row once, in column order, as the Grid's UPDATE listener counts them.
     */
    private void jbtnAgregarActionPerformed(ActionEvent evt) {
        // elementos() is the subclass's and is built at click time, so the rules follow the
        // current combo choices. Nothing is stored when the check fails.
        if (!UtilsGrid.getInstance().valida(this, elementos().toArray(new Object[0][]))) {
            return;
        }
        // The mode is read from the button's text, so whatever sets update mode must use exactly
        // "Actualizar Registro". In that mode the header in the registro is left as it was.
        if (!jbtnAgregar.getText().equals("Actualizar Registro")) {
            guardaEncabezado();
        }
        // getDataText runs before guardaFila, so the subclass's bean is already overwritten even
        // when guardaFila returns false.
        if (UtilsGrid.getInstance().guardaFila(this, table, getDataText(), jbtnAgregar.getText())) {
            // Locking the header after a saved row keeps later rows under the same header. Datos
            // Generales is the way to change it.
            setEditableHeader(false);
            // Only the detail fields are cleared, so the next holder is captured under the same
            // client, date and sequence.
            new LimpiaForma().limpiaCampos(camposDetalle().toArray());
            // A row now exists, so the header may be edited on its own from here on.
            jbtnInformacion.setEnabled(true);
        }
    }

    /**
     * Runs before each add outside update mode and on each valid Actualizar, so the registro holds
     * the last header that passed validation.
     */
    private void guardaEncabezado() {
        registro.setNumeroIdentificacionClienteControl(UtilString.rellenaCeros(jtxtNumeroCliente.getText().trim(), 12, 1));
        // The date is stored year first as YYMMDD, although the fields are laid out day, month,
        // year.
        registro.setFechaPagoControl(UtilString.rellenaCeros(jtxtAnioFechaPago.getText().trim(), 2, 1)
                + UtilString.rellenaCeros(jtxtMesFechaPago.getText().trim(), 2, 1)
                + UtilString.rellenaCeros(jtxtDiaFechaPago.getText().trim(), 2, 1));
        registro.setSecuencialArchivoControl(UtilString.rellenaCeros(jtxtSecuenciaArchivo.getText().trim(), 2, 1));
    }

    private void setEditableHeader(boolean editable) {
        jtxtNumeroCliente.setEditable(editable);
        jtxtDiaFechaPago.setEditable(editable);
        jtxtMesFechaPago.setEditable(editable);
        jtxtAnioFechaPago.setEditable(editable);
        jtxtSecuenciaArchivo.setEditable(editable);
    }

    /** Unlocks the header; capture waits until Actualizar saves it. */
    private void jbtnInformacionActionPerformed(ActionEvent evt) {
        setEditableHeader(true);
        jtxtNumeroCliente.requestFocus();
        // Agregar is off while the header is open, so no row can be saved under a header that has
        // not been validated and stored.
        jbtnAgregar.setEnabled(false);
        jbtnInformacion.setEnabled(false);
        jbtnActualizar.setVisible(true);
    }

    private void jbtnActualizarActionPerformed(ActionEvent evt) {
        // Only the header rows are checked here, so detail fields may be empty or invalid at this
        // point.
        if (!UtilsGrid.getInstance().valida(this, encabezado())) {
            return;
        }
        guardaEncabezado();
        // Locks the header again. The next add copies it from the fields once more, which writes
        // the same values.
        setEditableHeader(false);
        jbtnAgregar.setEnabled(true);
        jbtnInformacion.setEnabled(true);
        jbtnActualizar.setVisible(false);
    }

    /** Stacks the header, the given sections and the buttons at one width, and centres the window. */
    void monta(JPanel... secciones) {
        // BoxLayout on Y_AXIS stacks the panels top to bottom in the order they are added. monta
        // must run once, after the subclass has created every component it passes in.
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
        // Datos Generales and Actualizar sit in the header panel, beside the fields they unlock
        // and save.
        getContentPane().add(UtilsGrid.getInstance().panel("DATOS GENERALES", new Object[][] { { "Número de Cliente", jtxtNumeroCliente,
                "Fecha de Pago (Día/Mes/Año)", jtxtDiaFechaPago, jtxtMesFechaPago, jtxtAnioFechaPago,
                "Secuencial del Archivo", jtxtSecuenciaArchivo, " ", jbtnInformacion, " ", jbtnActualizar } }));
        for (JPanel seccion : secciones) {
            getContentPane().add(seccion);
        }
        JPanel botones = new JPanel();
        // BoxLayout places each child by its alignmentX, so this value decides where the button
        // row sits against the sections above it.
        botones.setAlignmentX(Component.LEFT_ALIGNMENT);
        botones.add(jbtnAgregar);
        botones.add(jbtnSalir);
        botones.add(jbtnAyuda);
        getContentPane().add(botones);
        // pack sizes the window to its content, and setLocationRelativeTo(null) centres it on
        // screen. The window is not resizable, so this size is final.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Every field below is created in the constructor, before any listener can fire.
     */
    public JTextField jtxtNumeroCliente;
    public JTextField jtxtDiaFechaPago;
    public JTextField jtxtMesFechaPago;
    public JTextField jtxtAnioFechaPago;
    public JTextField jtxtSecuenciaArchivo;
    public JTextField jtxtUnidadTrabajo;
    public JTextField jtxtNombreEmpleado;
    public JTextField jtxtApellidoPaterno;
    public JTextField jtxtApellidoMaterno;
    public JTextField jtxtDiaFechaNacimiento;
    public JTextField jtxtMesFechaNacimiento;
    public JTextField jtxtAnioFechaNacimiento;
    public JTextField jtxtCalleNumero;
    public JTextField jtxtColonia;
    public JTextField jtxtCP;
    public JTextField jtxtPoblacionDelegacion;
    public JComboBox jcmbEstado;
    public JTextField jtxtNumeroTarjeta;
    public JComboBox jcmbFormaPago;
    public JComboBox jcmbAsignacionPago;
    public JButton jbtnAgregar;
    public JButton jbtnActualizar;
    public JButton jbtnInformacion;
    public JButton jbtnSalir;
    public JButton jbtnAyuda;
}
