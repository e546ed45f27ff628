/*
 * Builds the interbank C capture form, checks one row against rules chosen from the current combo
 * selections, and turns the row into nine table columns. initComponents passes the branch and
 * account fields and five rows of labelled widgets to CapturaNominaC.inicia. agregaRegistro builds
 * the rule list and, if valida accepts it, hands getDataText's row and the widgets to captura. The
 * tipo de cuenta and tipo de persona selections decide both which fields are checked and which are
 * read into the row.
 */
package cu.bassol.vista.layoutc;

import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.utils.Ayudas;
import cu.bassol.utils.EvalBanco;
import cu.bassol.utils.FixedLengthTextField;
import cu.bassol.utils.UtilString;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Capture window of the interbank C layouts 2 (C7 NOMINA INTERBANCARIA), 4 (C11 NOMINA PENSIONES
 * INTERBANCARIAS) and 6 (C12 PAGO A TERCEROS INTERBANCARIOS). A row holds importe, tipo de cuenta,
 * cuenta (20 digits), referencia alfanumérica, tipo de persona, beneficiario in the Banamex form
 * (NOMBRE,PATERNO/MATERNO or ,RAZON SOCIAL/), banco, referencia numérica and plazo.
 */
public class LayoutC extends CapturaNominaC {

    public LayoutC(JTable table, String title, int tipoLayout, RegistrodeControl registroControl, RegistroGlobal registroGlobal) {
        super(table, title, tipoLayout, registroControl, registroGlobal);
        initComponents();
    }

    private void initComponents() {
        jtxtNumeroSucursal = new FixedLengthTextField(4);
        jtxtNumeroCuenta = new FixedLengthTextField(7);
        jtxtImporteAbonos = new FixedLengthTextField(19);
        // agregaRegistro compares these items with "CLABE" and treats index 0 as no choice made.
        jcmbTipoCuentaAbonos = new JComboBox(EvalBanco.getCuentasInterBancario15());
        jtxtNumeroCuentaAbonosCLABE = new FixedLengthTextField(18);
        jtxtNumeroCuentaAbonosTarjeta = new FixedLengthTextField(16);
        jtxtReferenciaAlfaNum = new FixedLengthTextField(40);
        // Only Pago a Terceros (6) takes Moral persons (Ayudas, item 13).
        jcmbTipoPersona = new JComboBox(tipoLayout == 6 ? new String[] {"Selecciona..", "Física", "Moral"} : new String[] {"Selecciona..", "Física"});
        jtxtNombre = new FixedLengthTextField(53);
        jtxtPaterno = new FixedLengthTextField(53);
        jtxtMaterno = new FixedLengthTextField(53);
        jtxtBeneficiario = new FixedLengthTextField(53);
        // The bank catalogue has no "Selecciona.." entry, which ValidaForma needs at index 0.
        jcmbClave = new JComboBox(EvalBanco.getListBancos());
        // Inserting at index 0 shifts every bank down by one, and selecting it makes a fresh form
        // start with no bank chosen.
        jcmbClave.insertItemAt("Selecciona..", 0);
        jcmbClave.setSelectedIndex(0);
        jtxtReferenciaNum = new FixedLengthTextField(7);
        jcmbPlazo = new JComboBox(EvalBanco.getListPlazos());

        // Each inner array is one form row of label and widget pairs. Any layout number other than
        // 2 or 4 gets the terceros help text.
        inicia(jtxtNumeroSucursal, jtxtNumeroCuenta, new Object[][] {
            {"Importe", jtxtImporteAbonos, "Tipo de Cuenta", jcmbTipoCuentaAbonos,
                "Cuenta CLABE (18 dígitos)", jtxtNumeroCuentaAbonosCLABE, "Tarjeta de Débito (16 dígitos)", jtxtNumeroCuentaAbonosTarjeta},
            {"Referencia Alfanumérica", jtxtReferenciaAlfaNum, "Referencia Numérica", jtxtReferenciaNum},
            {"Tipo de Persona", jcmbTipoPersona, "Nombre (Física)", jtxtNombre, "Apellido Paterno", jtxtPaterno,
                "Apellido Materno", jtxtMaterno},
            {"Razón Social (Moral)", jtxtBeneficiario},
            {"Banco", jcmbClave, "Plazo", jcmbPlazo}},
            tipoLayout == 2 ? Ayudas.AyudaNominaInterbancaria
                : tipoLayout == 4 ? Ayudas.AyudaPensionInterbancario : Ayudas.AyudaTercerosInterbancario);
    }

    /**
     * The rule list is rebuilt on each call, so a change to either combo changes which fields must
     * pass.
     */
    protected void agregaRegistro() {
        List<Object[]> detalle = new ArrayList<Object[]>();
        detalle.add(new Object[] {jtxtImporteAbonos, "Importe:importeM0:1-16"});
        detalle.add(new Object[] {jcmbTipoCuentaAbonos, "Tipo de Cuenta:combo:0"});
        // CLABE checks the 18-digit field. Any other selection past index 0 checks the 16-digit
        // card field. With nothing chosen, only the combo rule is added for the account.
        if ("CLABE".equals(jcmbTipoCuentaAbonos.getSelectedItem())) {
            detalle.add(new Object[] {jtxtNumeroCuentaAbonosCLABE, "Cuenta CLABE:numerico:18"});
        } else if (jcmbTipoCuentaAbonos.getSelectedIndex() > 0) {
            detalle.add(new Object[] {jtxtNumeroCuentaAbonosTarjeta, "Tarjeta de Débito:numerico:16"});
        }
        detalle.add(new Object[] {jtxtReferenciaAlfaNum, "Referencia Alfanumérica:alfanumerico:1"});
        detalle.add(new Object[] {jcmbTipoPersona, "Tipo de Persona:combo:0"});
        // Física checks the three name fields and Moral only the razón social. With no selection,
        // no name field is checked.
        if ("Física".equals(jcmbTipoPersona.getSelectedItem())) {
            detalle.add(new Object[] {jtxtNombre, "Nombre:nombre:1-55"});
            detalle.add(new Object[] {jtxtPaterno, "Apellido Paterno:paterno:1-55"});
            detalle.add(new Object[] {jtxtMaterno, "Apellido Materno:materno:0-55"});
        } else if ("Moral".equals(jcmbTipoPersona.getSelectedItem())) {
            detalle.add(new Object[] {jtxtBeneficiario, "Beneficiario:alfabetico:1"});
        }
        detalle.add(new Object[] {jcmbClave, "Banco:combo:0"});
        detalle.add(new Object[] {jtxtReferenciaNum, "Referencia Numérica:numerico:0"});
        detalle.add(new Object[] {jcmbPlazo, "Plazo:combo:0"});
        // captura runs only when valida returns true for the whole list.
        if (valida(detalle.toArray(new Object[0][]))) {
            // Every row widget is passed here, including account and name fields that were neither
            // checked nor read for this row.
            captura(getDataText(), new Object[] {jtxtImporteAbonos, jcmbTipoCuentaAbonos, jtxtNumeroCuentaAbonosCLABE,
                jtxtNumeroCuentaAbonosTarjeta, jtxtReferenciaAlfaNum, jcmbTipoPersona, jtxtNombre, jtxtPaterno,
                jtxtMaterno, jtxtBeneficiario, jcmbClave, jtxtReferenciaNum, jcmbPlazo});
        }
    }

    private Object[] getDataText() {
        String tipoCuenta = jcmbTipoCuentaAbonos.getSelectedItem().toString();
        // Any type other than CLABE reads the card field.
        String cuenta = tipoCuenta.equals("CLABE") ? jtxtNumeroCuentaAbonosCLABE.getText() : jtxtNumeroCuentaAbonosTarjeta.getText();
        String tipoPersona = jcmbTipoPersona.getSelectedItem().toString();
        // For example, Nombre ANA, Paterno RUIZ and an empty Materno give ANA,RUIZ/, and a razón
        // social SERVICIOS gives ,SERVICIOS/. Any persona other than Física, even Selecciona..,
        // takes the razón social form.
        String beneficiario = tipoPersona.equals("Física")
            ? jtxtNombre.getText().trim() + "," + jtxtPaterno.getText().trim() + "/" + jtxtMaterno.getText().trim()
            : "," + jtxtBeneficiario.getText().trim() + "/";
        // rellenaCeros brings the account to 20 digits. The order is importe, tipo de cuenta,
        // cuenta, referencia alfanumérica, tipo de persona, beneficiario, banco, referencia
        // numérica, plazo, so the alphanumeric reference comes before the numeric one.
        return new Object[] {importe(jtxtImporteAbonos), tipoCuenta, UtilString.rellenaCeros(cuenta.trim(), 20, 1),
            jtxtReferenciaAlfaNum.getText().trim(), tipoPersona, beneficiario, jcmbClave.getSelectedItem().toString(),
            jtxtReferenciaNum.getText().trim(), jcmbPlazo.getSelectedItem().toString()};
    }

    // Variables declaration
    public JComboBox jcmbClave;
    public JComboBox jcmbPlazo;
    public JComboBox jcmbTipoCuentaAbonos;
    public JComboBox jcmbTipoPersona;
    public JTextField jtxtBeneficiario;
    public JTextField jtxtImporteAbonos;
    public JTextField jtxtMaterno;
    public JTextField jtxtNombre;
    public JTextField jtxtNumeroCuenta;
    public JTextField jtxtNumeroCuentaAbonosCLABE;
    public JTextField jtxtNumeroCuentaAbonosTarjeta;
    public JTextField jtxtNumeroSucursal;
    public JTextField jtxtPaterno;
    public JTextField jtxtReferenciaAlfaNum;
    public JTextField jtxtReferenciaNum;
    // End of variables declaration
}
