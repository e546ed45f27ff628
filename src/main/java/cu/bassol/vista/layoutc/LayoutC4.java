/*
 * Builds the TEF cobros capture form directly on CapturaLayoutC with its own header widgets,
 * validates a row with a fixed rule list, and captures it as six columns. initComponents creates
 * every widget and passes the header, the characteristics combo, the button and two form rows to
 * inicia. agregaRegistro checks all seven row fields and, once they pass, hands the built row and
 * those widgets to captura. The characteristics getter and setter work on the combo's label text.
 */
package cu.bassol.vista.layoutc;

import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.utils.Ayudas;
import cu.bassol.utils.FixedLengthTextField;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Capture window of layout 18 (C4 TEF COBROS). A row holds importe, cuenta de cheques (20 digits),
 * referencia numérica, deudor, descripción del abono and referencia alfanumérica.
 */
public class LayoutC4 extends CapturaLayoutC {

    public LayoutC4(JTable table, RegistrodeControl registroControl, RegistroGlobal registroGlobal) {
        // The title is fixed and, unlike the CapturaNominaC windows, no layout number is kept.
        super(table, "TEF COBROS", registroControl, registroGlobal);
        initComponents();
    }

    private void initComponents() {
        noCliente = new FixedLengthTextField(12);
        diaPago = new FixedLengthTextField(2);
        mesPago = new FixedLengthTextField(2);
        anioPago = new FixedLengthTextField(2);
        secuencial = new FixedLengthTextField(2);
        razonSocial = new FixedLengthTextField(36);
        descripcionArchivo = new FixedLengthTextField(20);
        noSucursal = new FixedLengthTextField(4);
        noCuentaCheques = new FixedLengthTextField(7);
        caracteristicasArchivo = new JComboBox(new String[] {"Modificable", "Solo Lectura"});
        importe = new FixedLengthTextField(19);
        sucursalAbono = new FixedLengthTextField(4);
        chequesAbono = new FixedLengthTextField(7);
        referenciaNumerica = new FixedLengthTextField(10);
        deudor = new FixedLengthTextField(55);
        descripcionAbono = new FixedLengthTextField(24);
        referenciaAlfanumerica = new FixedLengthTextField(40);
        buttonAgregar = new JButton();

        // The nine header fields follow the order CapturaNominaC uses: client, day, month, year,
        // sequence, razón social, description, branch, account.
        inicia(new JTextField[] {noCliente, diaPago, mesPago, anioPago, secuencial, razonSocial, descripcionArchivo,
            noSucursal, noCuentaCheques}, caracteristicasArchivo, buttonAgregar, new Object[][] {
                {"Importe", importe, "Sucursal", sucursalAbono, "Cuenta de Cheques", chequesAbono,
                    "Referencia Numérica", referenciaNumerica},
                {"Deudor", deudor, "Descripción del Abono", descripcionAbono, "Referencia Alfanumérica", referenciaAlfanumerica}},
            Ayudas.AyudaTefCobros);
    }

    protected void agregaRegistro() {
        // There are seven widgets but six columns, because the sucursal and cheques fields merge
        // into one cuenta column.
        Object[] detalle = {importe, sucursalAbono, chequesAbono, referenciaNumerica, deudor, descripcionAbono, referenciaAlfanumerica};
        // No rule depends on a combo, so every field is checked on every capture.
        if (valida(new Object[][] {
                {importe, "Importe:importeM0:1-16"},
                {sucursalAbono, "Sucursal:numericoM0:1"},
                {chequesAbono, "Cuenta de Cheques:numericoM0:1"},
                {referenciaNumerica, "Referencia Numérica:numerico:1"},
                {deudor, "Deudor:alfabetico:1"},
                {descripcionAbono, "Descripción del Abono:alfanumerico:1"},
                {referenciaAlfanumerica, "Referencia Alfanumérica:alfanumerico:1"}})) {
            // cuentaCheques builds the single account value from the raw branch and account text.
            // The other columns are trimmed.
            captura(new Object[] {importe(importe), cuentaCheques(sucursalAbono.getText(), chequesAbono.getText()),
                referenciaNumerica.getText().trim(), deudor.getText().trim(), descripcionAbono.getText().trim(),
                referenciaAlfanumerica.getText().trim()}, detalle);
        }
    }

    /** TEF cobros keeps the label; Grid's getTefCobros turns "Solo Lectura" into "1". */
    protected String getCaracteristicas() {
        return caracteristicasArchivo.getSelectedItem().toString();
    }

    protected void setCaracteristicas(String valor) {
        // The combo is not editable, so a value outside Modificable and Solo Lectura leaves the
        // selection unchanged.
        caracteristicasArchivo.setSelectedItem(valor);
    }

    // Variables declaration
    public JTextField anioPago;
    public JButton buttonAgregar;
    public JComboBox caracteristicasArchivo;
    public JTextField chequesAbono;
    public JTextField descripcionAbono;
    public JTextField descripcionArchivo;
    public JTextField deudor;
    public JTextField diaPago;
    public JTextField importe;
    public JTextField mesPago;
    public JTextField noCliente;
    public JTextField noCuentaCheques;
    public JTextField noSucursal;
    public JTextField razonSocial;
    public JTextField referenciaAlfanumerica;
    public JTextField referenciaNumerica;
    public JTextField secuencial;
    public JTextField sucursalAbono;
    // End of variables declaration
}
