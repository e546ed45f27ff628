/*
 * Collects in one window the B9 general data that the caller's set names as missing. The
 * constructor builds every row, then shows only those whose name is in the set and records those
 * names in datosValida. Guardar checks only the shown inputs through UtilsGrid, copies them into
 * registroGeneral and removes the same names from the caller's set. Both the set and
 * registroGeneral belong to the caller and are changed in place, and the window closes only
 * through Guardar or Salir.
 */
package cu.bassol.vista.convertir;

import cu.bassol.model.opreferenciadas.DatosGenerales;
import cu.bassol.utils.FixedLengthTextField;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.grid.UtilsGrid;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;

/**
 * Window that asks only for the general data of an ORDENES DE PAGO REFERENCIADAS (B9) conversion
 * still missing from the mapping. Guardar writes them into registroGeneral and removes their names
 * from the caller's set.
 */
public class ConvierteDatosGeneralesB9 extends JFrame {

    /**
     * The caller's record; only the fields whose rows are shown get written, and the others keep
     * what they already held.
     */
    private DatosGenerales registroGeneral;
    /**
     * Caller-owned set of missing names; Guardar removes from it, so the caller sees the change
     * without any return value.
     */
    private Set datosGenerales;
    /**
     * The names from the set that this window handles, filled once by muestra in the constructor;
     * Guardar tests membership here rather than in the set.
     */
    private List datosValida = new ArrayList();

    public ConvierteDatosGeneralesB9(Set datosGenerales, DatosGenerales registroGeneral, JFrame frame) {
        this.datosGenerales = datosGenerales;
        this.registroGeneral = registroGeneral;
        // initComponents must run before muestra, since muestra changes the visibility of
        // components that initComponents creates.
        initComponents();
        // The first argument is a key that must match, letter for letter, the name in the caller's
        // set and the string tested in jbtnGuardarActionPerformed; the label shown to the user is
        // separate, so "Sucursal" appears as "Número Sucursal". A name in the set that matches
        // none of these nine keys is never shown and stays in the set.
        muestra("Número de Cliente", jlblNumeroCliente, jtxtNumeroCliente);
        // The date row passes all five of its components so the two separators disappear together
        // with the three date fields.
        muestra("Fecha de Pago", jlblFechaPago, jtxtFechaPagoDia, jlblFechaSep1, jtxtFechaPagoMes, jlblFechaSep2, jtxtFechaPagoAnio);
        muestra("Secuencial del Archivo", jlblSecuencial, jtxtSecuencial);
        muestra("Nombre de la Empresa", jlblRazonSocial, jtxtRazonSocial);
        muestra("Descripción del Archivo", jlblDescripcion, jtxtDescripcion);
        muestra("Sucursal", jlblSucursal, jtxtSucursal);
        muestra("Número Cuenta", jlblCuenta, jtxtCuenta);
        muestra("Emisor", jlblEmisor, jtxtEmisor);
        muestra("Característica del Archivo", jlblCaracteristicas, jcmbCaracteristicas);
        // Packing after muestra sizes the window for the visible rows only, because GroupLayout by
        // default leaves no room for invisible components.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Shows a row only when its name is in the set, and remembers the name for Guardar.
     */
    private void muestra(String nombre, JComponent... componentes) {
        // If the set holds none of the known names, every row is hidden and datosValida stays
        // empty, so Guardar has no field to write.
        boolean falta = datosGenerales.contains(nombre);
        if (falta) {
            datosValida.add(nombre);
        }
        // A row's label and input are hidden together; hidden inputs keep their empty text and
        // Guardar never reads them.
        for (JComponent componente : componentes) {
            componente.setVisible(falta);
        }
    }

    private void initComponents() {
        jlblDatosGenerales = new JLabel();
        jlblNumeroCliente = new JLabel();
        // The lengths passed here are the most characters each input accepts; an insert that would
        // go past that length is refused whole with a beep.
        jtxtNumeroCliente = new FixedLengthTextField(12);
        jlblFechaPago = new JLabel();
        jtxtFechaPagoDia = new FixedLengthTextField(2);
        jlblFechaSep1 = new JLabel();
        jtxtFechaPagoMes = new FixedLengthTextField(2);
        jlblFechaSep2 = new JLabel();
        jtxtFechaPagoAnio = new FixedLengthTextField(4);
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
        jlblEmisor = new JLabel();
        jtxtEmisor = new FixedLengthTextField(2);
        jlblCaracteristicas = new JLabel();
        // Its items come from a fixed model set below; it has no length limit and its choice is
        // checked with the seleccion rule.
        jcmbCaracteristicas = new JComboBox();
        jbtnGuardar = new JButton();
        jbtnSalir = new JButton();

        // The close box is ignored, so the window goes away only through Guardar after a passing
        // check or through Salir.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        jlblDatosGenerales.setFont(new Font("Tahoma", 1, 11));
        jlblDatosGenerales.setForeground(new Color(0, 51, 153));
        jlblDatosGenerales.setText("DATOS GENERALES");

        jlblNumeroCliente.setForeground(new Color(0, 51, 153));
        jlblNumeroCliente.setText("Número de Cliente");
        jtxtNumeroCliente.setForeground(new Color(0, 51, 153));

        jlblFechaPago.setForeground(new Color(0, 51, 153));
        jlblFechaPago.setText("Fecha de Pago (DD/MM/AAAA)");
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
        jlblRazonSocial.setText("Nombre de la Empresa");
        jtxtRazonSocial.setForeground(new Color(0, 51, 153));

        jlblDescripcion.setForeground(new Color(0, 51, 153));
        jlblDescripcion.setText("Descripción del Archivo");
        jtxtDescripcion.setForeground(new Color(0, 51, 153));

        jlblSucursal.setForeground(new Color(0, 51, 153));
        jlblSucursal.setText("Número Sucursal");
        jtxtSucursal.setForeground(new Color(0, 51, 153));

        jlblCuenta.setForeground(new Color(0, 51, 153));
        jlblCuenta.setText("No. de Cuenta de Cheques");
        jtxtCuenta.setForeground(new Color(0, 51, 153));

        jlblEmisor.setForeground(new Color(0, 51, 153));
        jlblEmisor.setText("Emisor");
        jtxtEmisor.setForeground(new Color(0, 51, 153));

        jlblCaracteristicas.setForeground(new Color(0, 51, 153));
        jlblCaracteristicas.setText("Características del Archivo");
        jcmbCaracteristicas.setForeground(new Color(0, 51, 153));
        // Index 0 is the "Selecciona" prompt; Guardar turns the selected index into the saved
        // value, so the order of these items must not change.
        jcmbCaracteristicas.setModel(new DefaultComboBoxModel(new String[]{"Selecciona", "Modificable", "Sólo lectura"}));

        jbtnGuardar.setForeground(new Color(0, 51, 153));
        jbtnGuardar.setText("Guardar");
        jbtnGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnGuardarActionPerformed(evt);
            }
        });

        jbtnSalir.setForeground(new Color(0, 51, 153));
        jbtnSalir.setText("Salir");
        jbtnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Salir only disposes, so the caller's set and record stay exactly as they were.
                dispose();
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally the labels form one right-aligned column and the inputs a left-aligned
        // column beside it, with Guardar and Salir at the right below them. The pixel widths given
        // per input set only their display size; the FixedLengthTextField lengths limit typing.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(18, 18, 18)
                            .addComponent(jlblDatosGenerales))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(48, 48, 48)
                            .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                .addComponent(jlblNumeroCliente)
                                .addComponent(jlblFechaPago)
                                .addComponent(jlblSecuencial)
                                .addComponent(jlblRazonSocial)
                                .addComponent(jlblDescripcion)
                                .addComponent(jlblSucursal)
                                .addComponent(jlblCuenta)
                                .addComponent(jlblEmisor)
                                .addComponent(jlblCaracteristicas))
                            .addGap(18, 18, 18)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jtxtNumeroCliente, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(jtxtFechaPagoDia, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jlblFechaSep1)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jtxtFechaPagoMes, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jlblFechaSep2)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jtxtFechaPagoAnio, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                                .addComponent(jtxtSecuencial, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jtxtRazonSocial, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jtxtDescripcion, GroupLayout.PREFERRED_SIZE, 163, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jtxtSucursal, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jtxtCuenta, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jtxtEmisor, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jcmbCaracteristicas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                    .addContainerGap(30, Short.MAX_VALUE))
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jbtnGuardar)
                    .addGap(18, 18, 18)
                    .addComponent(jbtnSalir)
                    .addGap(22, 22, 22))
        );
        // Vertically each label and its input share one baseline row, and the date row holds all
        // five of its components.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jlblDatosGenerales)
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jlblNumeroCliente)
                        .addComponent(jtxtNumeroCliente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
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
                    .addPreferredGap(ComponentPlacement.RELATED)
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
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jlblCuenta)
                        .addComponent(jtxtCuenta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jlblEmisor)
                        .addComponent(jtxtEmisor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jlblCaracteristicas)
                        .addComponent(jcmbCaracteristicas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(26, 26, 26)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jbtnGuardar)
                        .addComponent(jbtnSalir))
                    .addContainerGap())
        );
    }

    /**
     * Checks the shown rows with the rules of the B9 capture form and saves only when all pass.
     */
    private void jbtnGuardarActionPerformed(ActionEvent evt) {
        // Each entry pairs a component with a "label:rule:number" text for UtilsGrid.valida; only
        // rows in datosValida are added, so hidden inputs are never checked.
        List elementos = new ArrayList();
        if (datosValida.contains("Número de Cliente")) {
            elementos.add(new Object[]{jtxtNumeroCliente, "Número de Cliente:numericoM0:1"});
        }
        if (datosValida.contains("Fecha de Pago")) {
            // The date is checked as three parts, each with its own rule, and it is saved only if
            // all three pass.
            elementos.add(new Object[]{jtxtFechaPagoDia, "Fecha de Pago Día:diaMA:2"});
            elementos.add(new Object[]{jtxtFechaPagoMes, "Fecha de Pago Mes:mesMA:2"});
            elementos.add(new Object[]{jtxtFechaPagoAnio, "Fecha de Pago Año:annoMA:4"});
        }
        if (datosValida.contains("Secuencial del Archivo")) {
            elementos.add(new Object[]{jtxtSecuencial, "Secuencial del Archivo:numericoM0:1"});
        }
        if (datosValida.contains("Nombre de la Empresa")) {
            elementos.add(new Object[]{jtxtRazonSocial, "Nombre de la Empresa:alfanumerico:1"});
        }
        if (datosValida.contains("Descripción del Archivo")) {
            elementos.add(new Object[]{jtxtDescripcion, "Descripción del Archivo:alfanumerico:1"});
        }
        if (datosValida.contains("Sucursal")) {
            elementos.add(new Object[]{jtxtSucursal, "No. Sucursal:numericoM0:1"});
        }
        if (datosValida.contains("Número Cuenta")) {
            elementos.add(new Object[]{jtxtCuenta, "No. Cuenta de Cheques:numericoM0:1"});
        }
        if (datosValida.contains("Emisor")) {
            elementos.add(new Object[]{jtxtEmisor, "Emisor:alfanumerico:1"});
        }
        if (datosValida.contains("Característica del Archivo")) {
            elementos.add(new Object[]{jcmbCaracteristicas, "Característica del Archivo:seleccion:0"});
        }
        // Every check runs before any write, so a failing field leaves registroGeneral and the set
        // untouched and the window open for correction.
        if (!UtilsGrid.getInstance().valida(this, (Object[][]) elementos.toArray(new Object[0][]))) {
            return;
        }
        if (datosValida.contains("Número de Cliente")) {
            // The client number goes through rellenaCeros with width 12, the same as its input's
            // limit.
            registroGeneral.setNumeroCliente(UtilString.rellenaCeros(jtxtNumeroCliente.getText(), 12, 1));
        }
        // The three parts are joined without separators, giving eight characters when each is
        // filled to its width of 2, 2 and 4.
        if (datosValida.contains("Fecha de Pago")) {
            // ddMMyyyy, as the B9 capture form keeps it and LYtipoBLibre checks it.
            registroGeneral.setFechaPago(jtxtFechaPagoDia.getText() + jtxtFechaPagoMes.getText() + jtxtFechaPagoAnio.getText());
        }
        if (datosValida.contains("Secuencial del Archivo")) {
            // The width here is 4 while the input takes at most 2 characters, so the saved value
            // is what rellenaCeros returns, not the raw field text.
            registroGeneral.setSecuencialArchivo(UtilString.rellenaCeros(jtxtSecuencial.getText(), 4, 1));
        }
        if (datosValida.contains("Nombre de la Empresa")) {
            // The company name, the description and the emisor are saved as typed, with no padding
            // to a width.
            registroGeneral.setRazonSocial(jtxtRazonSocial.getText());
        }
        if (datosValida.contains("Descripción del Archivo")) {
            registroGeneral.setDescripcionArchivo(jtxtDescripcion.getText());
        }
        if (datosValida.contains("Sucursal")) {
            // Branch and account go through rellenaCeros with the same widths as their inputs, 4
            // and 7.
            registroGeneral.setNoSucursal(UtilString.rellenaCeros(jtxtSucursal.getText(), 4, 1));
        }
        if (datosValida.contains("Número Cuenta")) {
            registroGeneral.setNoCuenta(UtilString.rellenaCeros(jtxtCuenta.getText(), 7, 1));
        }
        if (datosValida.contains("Emisor")) {
            registroGeneral.setEmisor(jtxtEmisor.getText());
        }
        // The subtraction is evaluated before the string concatenation, so index 2 gives 2 - 1 = 1
        // and then "1", and index 1 gives "0".
        if (datosValida.contains("Característica del Archivo")) {
            // "Modificable" is "0" and "Sólo lectura" is "1".
            registroGeneral.setCaracteristicasArchivo(jcmbCaracteristicas.getSelectedIndex() - 1 + "");
        }
        // Only the names this window showed are removed from the caller's set; any others stay
        // there.
        datosGenerales.removeAll(datosValida);
        // dispose comes before the message, so the reminder appears after the window has gone;
        // nothing here notifies the caller, and the user must press Convertir again.
        dispose();
        JOptionPane.showMessageDialog(this, "Debes de presionar nuevamente el botón Convertir para seguir con el proceso");
    }

    /**
     * These components are created in initComponents and are null until it runs.
     */
    private JButton jbtnGuardar;
    private JButton jbtnSalir;
    private JComboBox jcmbCaracteristicas;
    private JLabel jlblCaracteristicas;
    private JLabel jlblCuenta;
    private JLabel jlblDatosGenerales;
    private JLabel jlblDescripcion;
    private JLabel jlblEmisor;
    private JLabel jlblFechaPago;
    private JLabel jlblFechaSep1;
    private JLabel jlblFechaSep2;
    private JLabel jlblNumeroCliente;
    private JLabel jlblRazonSocial;
    private JLabel jlblSecuencial;
    private JLabel jlblSucursal;
    /**
     * Each of these holds a FixedLengthTextField built in initComponents and is declared by the
     * wider type.
     */
    private JTextField jtxtCuenta;
    private JTextField jtxtDescripcion;
    private JTextField jtxtEmisor;
    private JTextField jtxtFechaPagoAnio;
    private JTextField jtxtFechaPagoDia;
    private JTextField jtxtFechaPagoMes;
    private JTextField jtxtNumeroCliente;
    private JTextField jtxtRazonSocial;
    private JTextField jtxtSecuencial;
    private JTextField jtxtSucursal;
}
