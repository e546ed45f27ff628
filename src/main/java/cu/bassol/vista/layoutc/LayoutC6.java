/*
 * Builds the Banamex C capture form for layouts 3 and 7, validates a row with rules that depend on
 * the tipo de cuenta and tipo de persona combos, and captures it as eight columns. initComponents
 * passes the global branch and account and three form rows to CapturaNominaC.inicia.
 * agregaRegistro assembles the rule list and, once valida accepts it, hands getDataText's row and
 * the eleven row widgets to captura. getDataText folds sucursal, cuenta and tarjeta into one
 * account value, and for Orden de Pago alone it reshapes the beneficiary.
 */
package cu.bassol.vista.layoutc;

import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.utils.Ayudas;
import cu.bassol.utils.FixedLengthTextField;
import cu.bassol.utils.UtilString;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Capture window of the Banamex C layouts 3 (C5 NOMINA PAGOMATICO) and 7 (C6 PAGO A PROVEEDORES).
 * A row holds importe, tipo de cuenta, cuenta (20 digits), referencia numérica, tipo de persona,
 * beneficiario, descripción and referencia alfanumérica (instrucciones).
 */
public class LayoutC6 extends CapturaNominaC {

    public LayoutC6(JTable table, String title, int tipoLayout, RegistrodeControl registroControl, RegistroGlobal registroGlobal) {
        super(table, title, tipoLayout, registroControl, registroGlobal);
        initComponents();
    }

    private void initComponents() {
        jtxtSucursalGlobal = new FixedLengthTextField(4);
        jtxtCuentaGlobal = new FixedLengthTextField(7);
        jtxtImporteIndividual = new FixedLengthTextField(19);
        // Pago a Proveedores (7) also pays by Orden de Pago and to Moral persons (Ayudas, items 10 and 13).
        jcmbTipoCuentaIndividual = new JComboBox(tipoLayout == 7 ? new String[] {"Selecciona..", "Cheques", "Tarjeta", "Orden de Pago"}
            : new String[] {"Selecciona..", "Cheques", "Tarjeta"});
        jtxtSucursalIndividual = new FixedLengthTextField(4);
        jtxtCuentaIndividual = new FixedLengthTextField(7);
        jtxtCuentaPlasticoIndividual = new FixedLengthTextField(16);
        // Holds the Referencia Numérica. It is labelled and validated as numeric below.
        jtxtReferenciaAlfa = new FixedLengthTextField(10);
        jcmbTipoPersona = new JComboBox(tipoLayout == 7 ? new String[] {"Selecciona..", "Física", "Moral"} : new String[] {"Selecciona..", "Física"});
        jtxtNombre = new FixedLengthTextField(53);
        jtxtBeneficiario = new FixedLengthTextField(53);
        jtxtDescripcionIndividual = new FixedLengthTextField(24);
        jtxtInstruccionIndividual = new FixedLengthTextField(40);

        // Any layout number other than 3 gets the Pago a Proveedores help text.
        inicia(jtxtSucursalGlobal, jtxtCuentaGlobal, new Object[][] {
            {"Importe", jtxtImporteIndividual, "Tipo de Cuenta", jcmbTipoCuentaIndividual, "Sucursal", jtxtSucursalIndividual,
                "Cuenta", jtxtCuentaIndividual, "Tarjeta (16 dígitos)", jtxtCuentaPlasticoIndividual},
            {"Referencia Numérica", jtxtReferenciaAlfa, "Descripción", jtxtDescripcionIndividual,
                "Referencia Alfanumérica", jtxtInstruccionIndividual},
            {"Tipo de Persona", jcmbTipoPersona, "Beneficiario (Física)", jtxtNombre, "Razón Social (Moral)", jtxtBeneficiario}},
            tipoLayout == 3 ? Ayudas.AyudaTefPagomatico : Ayudas.AyudaPagoProveedores);
    }

    protected void agregaRegistro() {
        // Both combos have items and start on index 0, so this is "Selecciona.." until chosen and
        // the equals calls below have a value.
        Object tipoCuenta = jcmbTipoCuentaIndividual.getSelectedItem();
        List<Object[]> detalle = new ArrayList<Object[]>();
        detalle.add(new Object[] {jtxtImporteIndividual, "Importe:importeM0:1-16"});
        detalle.add(new Object[] {jcmbTipoCuentaIndividual, "Tipo de Cuenta:combo:0"});
        // Tarjeta checks the 16-digit card. Cheques and Orden de Pago check the sucursal instead,
        // and index 0 checks neither.
        if (tipoCuenta.equals("Tarjeta")) {
            detalle.add(new Object[] {jtxtCuentaPlasticoIndividual, "Tarjeta:numerico:16"});
        } else if (jcmbTipoCuentaIndividual.getSelectedIndex() > 0) {
            detalle.add(new Object[] {jtxtSucursalIndividual, "Sucursal:numericoM0:1"});
        }
        // Only Cheques also needs the account number, so Orden de Pago is checked on sucursal
        // alone.
        if (tipoCuenta.equals("Cheques")) {
            detalle.add(new Object[] {jtxtCuentaIndividual, "Cuenta:numericoM0:1"});
        }
        detalle.add(new Object[] {jtxtReferenciaAlfa, "Referencia Numérica:numerico:0"});
        detalle.add(new Object[] {jcmbTipoPersona, "Tipo de Persona:combo:0"});
        // Física checks the single name field and Moral the razón social, both under the label
        // Beneficiario.
        if (jcmbTipoPersona.getSelectedItem().equals("Física")) {
            detalle.add(new Object[] {jtxtNombre, "Beneficiario:alfabetico:1"});
        } else if (jcmbTipoPersona.getSelectedItem().equals("Moral")) {
            detalle.add(new Object[] {jtxtBeneficiario, "Beneficiario:alfabetico:1"});
        }
        detalle.add(new Object[] {jtxtDescripcionIndividual, "Descripción:alfanumerico:0"});
        detalle.add(new Object[] {jtxtInstruccionIndividual, "Referencia Alfanumérica:alfanumerico:0"});
        // The sucursal, cuenta and tarjeta fields all go to captura, whichever type was chosen.
        if (valida(detalle.toArray(new Object[0][]))) {
            captura(getDataText(), new Object[] {jtxtImporteIndividual, jcmbTipoCuentaIndividual, jtxtSucursalIndividual,
                jtxtCuentaIndividual, jtxtCuentaPlasticoIndividual, jtxtReferenciaAlfa, jcmbTipoPersona, jtxtNombre,
                jtxtBeneficiario, jtxtDescripcionIndividual, jtxtInstruccionIndividual});
        }
    }

    private Object[] getDataText() {
        String tipoCuenta = jcmbTipoCuentaIndividual.getSelectedItem().toString();
        String cuenta;
        // Cheques passes branch and account to cuentaCheques. Tarjeta brings the 16 card digits to
        // 20 with rellenaCeros. Orden de Pago, or any other value such as Selecciona.., uses the
        // sucursal with an empty account.
        if (tipoCuenta.equals("Cheques")) {
            cuenta = cuentaCheques(jtxtSucursalIndividual.getText(), jtxtCuentaIndividual.getText());
        } else if (tipoCuenta.equals("Tarjeta")) {
            cuenta = UtilString.rellenaCeros(jtxtCuentaPlasticoIndividual.getText().trim(), 20, 1);
        } else {
            cuenta = cuentaCheques(jtxtSucursalIndividual.getText(), "");
        }
        String tipoPersona = jcmbTipoPersona.getSelectedItem().toString();
        // Any persona other than Física takes the razón social text.
        String beneficiario = tipoPersona.equals("Física") ? jtxtNombre.getText().trim() : jtxtBeneficiario.getText().trim();
        if (tipoCuenta.equals("Orden de Pago")) {
            // An Orden de Pago names the beneficiary as NOMBRE,PATERNO/MATERNO (",RAZON SOCIAL/" for
            // Moral); Grid shows it back with spaces.
            String[] partes = beneficiario.split(" ", 3);
            // split with limit 3 keeps everything after the second space together. For example,
            // ANA MARIA RUIZ LOPEZ gives ANA,MARIA/RUIZ LOPEZ, a lone ANA gives ANA,/, and a
            // double space leaves an empty part, so ANA  RUIZ gives ANA,/RUIZ.
            beneficiario = tipoPersona.equals("Moral") ? "," + beneficiario + "/"
                : partes[0] + "," + (partes.length > 1 ? partes[1] : "") + "/" + (partes.length > 2 ? partes[2] : "");
        }
        // The order is importe, tipo de cuenta, cuenta, referencia numérica, tipo de persona,
        // beneficiario, descripción, referencia alfanumérica.
        return new Object[] {importe(jtxtImporteIndividual), tipoCuenta, cuenta, jtxtReferenciaAlfa.getText().trim(),
            tipoPersona, beneficiario, jtxtDescripcionIndividual.getText().trim(), jtxtInstruccionIndividual.getText().trim()};
    }

    // Variables declaration
    public JComboBox jcmbTipoCuentaIndividual;
    public JComboBox jcmbTipoPersona;
    public JTextField jtxtBeneficiario;
    public JTextField jtxtCuentaGlobal;
    public JTextField jtxtCuentaIndividual;
    public JTextField jtxtCuentaPlasticoIndividual;
    public JTextField jtxtDescripcionIndividual;
    public JTextField jtxtImporteIndividual;
    public JTextField jtxtInstruccionIndividual;
    public JTextField jtxtNombre;
    public JTextField jtxtReferenciaAlfa;
    public JTextField jtxtSucursalGlobal;
    public JTextField jtxtSucursalIndividual;
    // End of variables declaration
}
