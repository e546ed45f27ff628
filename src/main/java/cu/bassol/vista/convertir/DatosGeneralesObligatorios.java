/*
 * Builds a dialog that shows only the combos whose names are in the given set. It fills the
 * account-type list from the layout number and, for layout 1, from the chosen payment method. On
 * Aceptar it checks the shown combos and writes their codes into a RegistroDetalleObligatorio. The
 * constructor must set visibility before it loads the account list, because cuentas() reads
 * whether the method combo is shown. The method combo's listener reloads that list on every
 * change, and the caller reads the result through getRecDetalle() after the dialog is disposed.
 */
package cu.bassol.vista.convertir;

import cu.bassol.model.convertir.RegistroDetalleObligatorio;
import cu.bassol.utils.EvalBanco;
import cu.bassol.utils.grid.UtilsGrid;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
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
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;

/**
 * Asks the free-format validators' missing detail values ("Método de Pago", "Tipo Pago", "Tipo
 * Cuenta"), one combo per name in the set, and returns them as the codes of the layout.
 */
public class DatosGeneralesObligatorios extends JDialog {

    /**
     * Layout number given by the caller. cuentas() switches on it, and the constructor also stores
     * it in recDetalle.
     */
    private int tipoLayout;
    /**
     * Created with the dialog and filled in place by Aceptar, so getRecDetalle returns the same
     * instance before and after.
     */
    private RegistroDetalleObligatorio recDetalle = new RegistroDetalleObligatorio();

    /**
     * registros is tested with contains for the exact strings "Método de Pago", "Tipo Pago" and
     * "Tipo Cuenta"; other elements are ignored, and an empty set hides all three combos.
     */
    public DatosGeneralesObligatorios(Frame parent, boolean modal, Set registros, int tipoLayout) {
        super(parent, modal);
        this.tipoLayout = tipoLayout;
        recDetalle.setTipoLayout(tipoLayout);
        initComponents();
        // Visibility is set before pack(), and GroupLayout skips invisible components by default,
        // so the packed dialog holds only the rows that are asked.
        jlblMetodoPago.setVisible(registros.contains("Método de Pago"));
        jcmbMetodoPago.setVisible(registros.contains("Método de Pago"));
        jlblTipoPago.setVisible(registros.contains("Tipo Pago"));
        jcmbTipoPago.setVisible(registros.contains("Tipo Pago"));
        jlblTipoCuenta.setVisible(registros.contains("Tipo Cuenta"));
        jcmbTipoCuenta.setVisible(registros.contains("Tipo Cuenta"));
        // Must come after the visibility calls, because cuentas() checks
        // jcmbMetodoPago.isVisible(). Until this line the account combo has an empty model.
        jcmbTipoCuenta.setModel(new DefaultComboBoxModel(cuentas()));
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * The account types each layout accepts. In D15 they follow the chosen payment method.
     */
    private String[] cuentas() {
        switch (tipoLayout) {
            case 1:
                // A hidden method combo counts as index 0. For example, layout 1 with only Tipo
                // Cuenta asked lands in default and offers Cheques, Tarjeta, CLABE and Orden de
                // Pago, while a shown method at index 2 gives the interbank list.
                switch (jcmbMetodoPago.isVisible() ? jcmbMetodoPago.getSelectedIndex() : 0) {
                    case 1:
                        return EvalBanco.getCuentasBanamexD15();
                    case 2:
                        return EvalBanco.getCuentasInterBancario15();
                    case 3:
                        return EvalBanco.getCuentasOrdenPagoD15();
                    default:
                        return new String[]{"Selecciona..", "Cheques", "Tarjeta", "CLABE", "Orden de Pago"};
                }
            case 3:
                return new String[]{"Selecciona..", "Cheques", "Tarjeta"};
            case 7:
                return new String[]{"Selecciona..", "Cheques", "Tarjeta", "Orden de Pago"};
            // Any layout other than 1, 3 and 7 falls here, including numbers no case names.
            default:
                return new String[]{"Selecciona..", "Cheques", "Tarjeta", "CLABE"};
        }
    }

    /**
     * Never null: the values not asked stay null.
     */
    public RegistroDetalleObligatorio getRecDetalle() {
        // When the dialog is modal, setVisible(true) returns only after Aceptar disposes it, so a
        // caller that reads this afterwards sees the stored codes.
        return recDetalle;
    }

    private void initComponents() {
        jlblTitulo = new JLabel();
        jlblMetodoPago = new JLabel();
        jcmbMetodoPago = new JComboBox();
        jlblTipoPago = new JLabel();
        jcmbTipoPago = new JComboBox();
        jlblTipoCuenta = new JLabel();
        jcmbTipoCuenta = new JComboBox();
        jbtnAceptar = new JButton();

        // The values apply to every detail record, so the only way out is Aceptar.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        // Style 1 is Font.BOLD.
        jlblTitulo.setFont(new Font("Tahoma", 1, 11));
        jlblTitulo.setForeground(new Color(0, 51, 153));
        jlblTitulo.setText("DATOS OBLIGATORIOS DEL DETALLE");

        jlblMetodoPago.setForeground(new Color(0, 51, 153));
        jlblMetodoPago.setText("Método de Pago");

        jcmbMetodoPago.setForeground(new Color(0, 51, 153));
        // The index order must match the cases in cuentas(): 0 is the placeholder, 1 Banamex, 2
        // Interbancario, 3 Orden de Pago.
        jcmbMetodoPago.setModel(new DefaultComboBoxModel(new String[]{"Selecciona..", "Banamex", "Interbancario", "Orden de Pago"}));
        // Each method change rebuilds the account model, and a new DefaultComboBoxModel selects
        // its first item, so an account type chosen earlier is dropped.
        jcmbMetodoPago.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jcmbTipoCuenta.setModel(new DefaultComboBoxModel(cuentas()));
            }
        });

        jlblTipoPago.setForeground(new Color(0, 51, 153));
        jlblTipoPago.setText("Tipo Pago");

        jcmbTipoPago.setForeground(new Color(0, 51, 153));
        // Same Tipo Pago list the D15 capture window uses; getTipoPagoD15 in Aceptar maps the
        // selected text back to a code.
        jcmbTipoPago.setModel(new DefaultComboBoxModel(EvalBanco.getListaTipoPagoD15()));

        jlblTipoCuenta.setForeground(new Color(0, 51, 153));
        jlblTipoCuenta.setText("Tipo Cuenta");

        jcmbTipoCuenta.setForeground(new Color(0, 51, 153));

        jbtnAceptar.setForeground(new Color(0, 51, 153));
        jbtnAceptar.setText("Aceptar");
        jbtnAceptar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnAceptarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Labels share one right-aligned column, the three combos share a 220-pixel column, and
        // Aceptar sits 30 pixels from the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jlblTitulo)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(30, 30, 30)
                            .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                .addComponent(jlblMetodoPago)
                                .addComponent(jlblTipoPago)
                                .addComponent(jlblTipoCuenta))
                            .addGap(18, 18, 18)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jcmbMetodoPago, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jcmbTipoPago, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jcmbTipoCuenta, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE))))
                    .addContainerGap(30, Short.MAX_VALUE))
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jbtnAceptar, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addGap(30, 30, 30))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jlblTitulo)
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jlblMetodoPago)
                        .addComponent(jcmbMetodoPago, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jlblTipoPago)
                        .addComponent(jcmbTipoPago, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jlblTipoCuenta)
                        .addComponent(jcmbTipoCuenta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(26, 26, 26)
                    .addComponent(jbtnAceptar)
                    .addContainerGap())
        );
    }

    /**
     * Every shown combo needs a choice; only the shown names are written.
     */
    private void jbtnAceptarActionPerformed(ActionEvent evt) {
        // Raw list of {component, descriptor} pairs, one per shown combo. Each descriptor is a
        // label, a check kind and a third field joined by colons, in the form UtilsGrid.valida
        // takes.
        List elementos = new ArrayList();
        if (jcmbMetodoPago.isVisible()) {
            elementos.add(new Object[]{jcmbMetodoPago, "Método de Pago:seleccion:1"});
        }
        if (jcmbTipoPago.isVisible()) {
            elementos.add(new Object[]{jcmbTipoPago, "Tipo Pago:seleccion:1"});
        }
        if (jcmbTipoCuenta.isVisible()) {
            elementos.add(new Object[]{jcmbTipoCuenta, "Tipo Cuenta:seleccion:1"});
        }
        // The list's toArray returns the Object[][] it was given, so the cast holds. When the
        // check fails the method returns, the dialog stays open and recDetalle is untouched.
        if (!UtilsGrid.getInstance().valida(this, (Object[][]) elementos.toArray(new Object[0][]))) {
            return;
        }
        if (jcmbMetodoPago.isVisible()) {
            // EvalBanco turns the selected text into the stored code; all three conversions use
            // the D15 mappings whatever tipoLayout is.
            recDetalle.setMetodoPago(EvalBanco.getMetodoPagoD15(jcmbMetodoPago.getSelectedItem().toString()));
        }
        if (jcmbTipoPago.isVisible()) {
            recDetalle.setTipoPago(EvalBanco.getTipoPagoD15(jcmbTipoPago.getSelectedItem().toString()));
        }
        if (jcmbTipoCuenta.isVisible()) {
            recDetalle.setTipoCuenta(EvalBanco.getTipoCuentaAbonoD15(jcmbTipoCuenta.getSelectedItem().toString()));
        }
        // Runs only after every shown value is stored, so a caller blocked on a modal show gets a
        // complete record.
        dispose();
    }

    private JButton jbtnAceptar;
    private JComboBox jcmbMetodoPago;
    private JComboBox jcmbTipoCuenta;
    private JComboBox jcmbTipoPago;
    private JLabel jlblMetodoPago;
    private JLabel jlblTipoCuenta;
    private JLabel jlblTipoPago;
    private JLabel jlblTitulo;
}
