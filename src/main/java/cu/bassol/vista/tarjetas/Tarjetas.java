/*
 * Captures product 2 or 3 cards: origen 14 writes "2" in column 0, and any other value writes "3".
 * It adds fields for delivery, identity, contact and an insurance beneficiary. It extends the
 * shared validation list according to the person type and the beneficiary choice read at click
 * time, and fills the remaining columns of the 32. Each getDataText also copies columns 1 to 31
 * into the caller's Tarjeta bean, including the beneficiary columns when they are empty.
 */
package cu.bassol.vista.tarjetas;

import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.tarjetas.Tarjeta;
import cu.bassol.utils.Ayudas;
import cu.bassol.utils.FixedLengthTextField;
import cu.bassol.utils.grid.UtilsGrid;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Capture window of card products 2, PAGOMATICO (origen 14), and 3, PERFIL EJECUTIVO (origen 15).
 * Each row it adds or updates in the ALTA DE TARJETAS table has the product in column 0, and its
 * values go into the Tarjeta bean. Combo labels are those of EvalBanco's set methods, which
 * GuardaFormatoTarjeta's eval methods turn back into codes.
 */
public class Tarjetas extends CapturaTarjeta {

    /**
     * Read only when building column 0.
     */
    private int origen;
    private Tarjeta tarjeta;

    /**
     * Both products share this window and one help text, so origen alone tells them apart.
     */
    public Tarjetas(JTable table, String title, int origen, Tarjeta tarjeta, RegistrodeControl registro) {
        super(table, title, registro, Ayudas.AyudaTarjetasPagomatico);
        this.origen = origen;
        this.tarjeta = tarjeta;
        initComponents();
    }

    private void initComponents() {
        // Index 0 of each combo is the "Selecciona.." placeholder. Code that tests
        // getSelectedIndex depends on this order; for example, index 1 of jcmbDatosBeneficiario is
        // "Si se envían datos".
        jcmbTipoEntrega = new JComboBox(new String[] { "Selecciona..", "Inmediata", "Nominativa" });
        // elementos() compares "Física Menor de Edad" by exact text, so renaming that entry
        // changes which birth-date rules apply.
        jcmbTipoPersona = new JComboBox(new String[] { "Selecciona..", "Física Nacional", "Física Empresarial",
                "Física Menor de Edad", "Física Extranjera Radicada en el País",
                "Física Empresarial Extranjero Radicado en el País" });
        jtxtCURP = new FixedLengthTextField(18);
        jtxtLugarNacimiento = new FixedLengthTextField(20);
        jcmbEdoCivil = new JComboBox(new String[] { "Selecciona..", "Soltero(a)", "Casado(a)", "Viudo(a)",
                "Divorciado(a)", "Casado por Bienes separados", "Casado por Bienes Mancomunados", "Unión Libre" });
        jtxtTelefono = new FixedLengthTextField(10);
        jtxtTelefonoOficina = new FixedLengthTextField(10);
        jtxtExt = new FixedLengthTextField(6);
        jtxtEmail = new FixedLengthTextField(75);
        jcmbSexo = new JComboBox(new String[] { "Selecciona..", "Masculino", "Femenino" });
        jcmbNacionalidad = new JComboBox(new String[] { "Selecciona..", "Mexicano", "Extranjero", "Estadounidense" });
        jcmbDatosBeneficiario = new JComboBox(new String[] { "Selecciona..", "Si se envían datos", "No se envían datos" });
        jtxtNombreBeneficiario = new FixedLengthTextField(53);
        jtxtApellidoPaternoBeneficiario = new FixedLengthTextField(53);
        jtxtApellidoMaternoBeneficiario = new FixedLengthTextField(53);
        jcmbParentesco = new JComboBox(new String[] { "Selecciona..", "Titular", "Cónyuge", "Hijo(a)", "Padre/Madre",
                "Hermano(a)", "Abuelo(a)", "Nieto(a)", "Otra relación familiar" });
        jtxtDiaFechaNacimientoBeneficiario = new FixedLengthTextField(2);
        jtxtMesFechaNacimientoBeneficiario = new FixedLengthTextField(2);
        jtxtAnioFechaNacimientoBeneficiario = new FixedLengthTextField(4);
        jtxtCalleNumeroBeneficiario = new FixedLengthTextField(36);
        jtxtColoniaBeneficiario = new FixedLengthTextField(24);
        jtxtPoblacionDelegacionBeneficiario = new FixedLengthTextField(20);
        jtxtCPBeneficiario = new FixedLengthTextField(5);
        // Uses the same ESTADOS array as the employee's estado, so both combos offer the same
        // labels in the same order.
        jcmbEstadoBeneficiario = new JComboBox(ESTADOS);
        // Sections go to monta top to bottom: employee, address, card, beneficiary. The
        // beneficiary section is shown even when its data is not sent.
        monta(UtilsGrid.getInstance().panel("DATOS DEL EMPLEADO", new Object[][] {
                { "Tipo de Entrega", jcmbTipoEntrega, "Unidad de Trabajo", jtxtUnidadTrabajo, "Tipo de Persona", jcmbTipoPersona },
                { "Nombre", jtxtNombreEmpleado, "Apellido Paterno", jtxtApellidoPaterno, "Apellido Materno", jtxtApellidoMaterno },
                { "CURP", jtxtCURP, "Lugar de Nacimiento", jtxtLugarNacimiento,
                  "Fecha de Nacimiento (Día/Mes/Año)", jtxtDiaFechaNacimiento, jtxtMesFechaNacimiento, jtxtAnioFechaNacimiento },
                { "Estado Civil", jcmbEdoCivil, "Sexo", jcmbSexo, "Nacionalidad", jcmbNacionalidad } }),
            UtilsGrid.getInstance().panel("DOMICILIO", new Object[][] {
                { "Calle y Número", jtxtCalleNumero, "Colonia", jtxtColonia, "Código Postal", jtxtCP },
                { "Población o Delegación", jtxtPoblacionDelegacion, "Estado", jcmbEstado, "E-mail", jtxtEmail },
                { "Teléfono", jtxtTelefono, "Teléfono Oficina", jtxtTelefonoOficina, "Extensión", jtxtExt } }),
            UtilsGrid.getInstance().panel("TARJETA", new Object[][] {
                { "Número de Tarjeta", jtxtNumeroTarjeta, "Forma de Pago", jcmbFormaPago, "Asignación de Pago", jcmbAsignacionPago } }),
            UtilsGrid.getInstance().panel("BENEFICIARIO DEL SEGURO", new Object[][] {
                { "Datos del Beneficiario", jcmbDatosBeneficiario, "Parentesco", jcmbParentesco,
                  "Fecha de Nacimiento (Día/Mes/Año)", jtxtDiaFechaNacimientoBeneficiario, jtxtMesFechaNacimientoBeneficiario, jtxtAnioFechaNacimientoBeneficiario },
                { "Nombre", jtxtNombreBeneficiario, "Apellido Paterno", jtxtApellidoPaternoBeneficiario, "Apellido Materno", jtxtApellidoMaternoBeneficiario },
                { "Calle y Número", jtxtCalleNumeroBeneficiario, "Colonia", jtxtColoniaBeneficiario, "Código Postal", jtxtCPBeneficiario },
                { "Población o Delegación", jtxtPoblacionDelegacionBeneficiario, "Estado", jcmbEstadoBeneficiario } }));
    }

    /**
     * A minor's birth date is checked for 14 to 18 years, any other for 18 or more; the
     * beneficiary is checked only when its data is sent.
     */
    List<Object[]> elementos() {
        // Read on each click. For example, choosing "Física Menor de Edad" gives "TarjetasMenor",
        // so the date is checked with diaNacimientoTarjetasMenor and its month and year rules.
        List<Object[]> elementos = elementos(jcmbTipoPersona.getSelectedItem().equals("Física Menor de Edad") ? "TarjetasMenor" : "Tarjetas");
        // Appended after the header and shared rows, so those are checked first.
        elementos.addAll(Arrays.asList(new Object[][] {
                { jcmbTipoEntrega, "Tipo de Entrega:combo:0" },
                { jcmbTipoPersona, "Tipo de Persona:combo:0" },
                { jtxtCURP, "CURP:curp:1" },
                { jtxtLugarNacimiento, "Lugar de Nacimiento:alfanumerico:1" },
                { jcmbEdoCivil, "Estado Civil:combo:0" },
                { jtxtTelefono, "Teléfono:numerico:10" },
                { jtxtTelefonoOficina, "Teléfono Oficina:numerico:0" },
                { jtxtExt, "Extensión:numerico:0" },
                { jtxtEmail, "E-mail:email:0" },
                { jcmbSexo, "Sexo:combo:0" },
                { jcmbNacionalidad, "Nacionalidad:combo:0" },
                { jcmbDatosBeneficiario, "Datos del Beneficiario:combo:0" } }));
        // Index 1 is "Si se envían datos". With the placeholder or "No se envían datos" selected,
        // no beneficiary field is validated, whatever it holds.
        if (jcmbDatosBeneficiario.getSelectedIndex() == 1) {
            elementos.addAll(Arrays.asList(new Object[][] {
                    { jtxtNombreBeneficiario, "Nombre del Beneficiario:nombre:1-55" },
                    { jtxtApellidoPaternoBeneficiario, "Apellido Paterno del Beneficiario:paterno:1-55" },
                    { jtxtApellidoMaternoBeneficiario, "Apellido Materno del Beneficiario:materno:0-55" },
                    { jcmbParentesco, "Parentesco:combo:0" },
                    { jtxtDiaFechaNacimientoBeneficiario, "Fecha de Nacimiento del Beneficiario:diaNacimientoBeneficiarioPagomatico:2" },
                    { jtxtMesFechaNacimientoBeneficiario, "Fecha de Nacimiento del Beneficiario:mesNacimientoBeneficiarioPagomatico:2" },
                    { jtxtAnioFechaNacimientoBeneficiario, "Fecha de Nacimiento del Beneficiario:annoNacimientoBeneficiarioPagomatico:4" },
                    { jtxtCalleNumeroBeneficiario, "Calle y Número del Beneficiario:alfanumerico:1" },
                    { jtxtColoniaBeneficiario, "Colonia del Beneficiario:alfanumerico:1" },
                    { jtxtPoblacionDelegacionBeneficiario, "Población o Delegación del Beneficiario:alfanumerico:1" },
                    { jtxtCPBeneficiario, "Código Postal del Beneficiario:numerico:5" },
                    { jcmbEstadoBeneficiario, "Estado del Beneficiario:combo:0" } }));
        }
        return elementos;
    }

    /** Without beneficiary data, columns 24 to 31 stay "", as the file leaves them out. */
    String[] getDataText() {
        // Starts from the shared columns. This override fills 0, 1, 3, 5, 6, 8, 12 to 15 and 21 to
        // 23, and 24 to 31 only with beneficiary data.
        String[] fila = super.getDataText();
        // For example, origen 15 gives "3"; only 14 gives "2".
        fila[0] = origen == 14 ? "2" : "3";
        fila[1] = jcmbTipoEntrega.getSelectedItem().toString();
        fila[3] = jcmbTipoPersona.getSelectedItem().toString();
        fila[5] = jtxtCURP.getText().trim();
        fila[6] = jtxtLugarNacimiento.getText().trim();
        fila[8] = jcmbEdoCivil.getSelectedItem().toString();
        fila[12] = jtxtTelefono.getText().trim();
        fila[13] = jtxtTelefonoOficina.getText().trim();
        fila[14] = jtxtExt.getText().trim();
        fila[15] = jtxtEmail.getText().trim();
        fila[21] = jcmbSexo.getSelectedItem().toString();
        fila[22] = jcmbNacionalidad.getSelectedItem().toString();
        fila[23] = jcmbDatosBeneficiario.getSelectedItem().toString();
        // Same index test as elementos(), so beneficiary columns are written only when those
        // fields were validated.
        if (jcmbDatosBeneficiario.getSelectedIndex() == 1) {
            // Uses the shared nombre and fecha helpers, so the beneficiary's values have the same
            // shape as the employee's: nombre,paterno/materno and YYYYMMDD.
            fila[24] = nombre(jtxtNombreBeneficiario, jtxtApellidoPaternoBeneficiario, jtxtApellidoMaternoBeneficiario);
            fila[25] = jcmbParentesco.getSelectedItem().toString();
            // The order differs from the employee's: here the town is column 29 and the postal
            // code 30, while the employee has the postal code at 11 and the town at 16.
            fila[26] = fecha(jtxtAnioFechaNacimientoBeneficiario, jtxtMesFechaNacimientoBeneficiario, jtxtDiaFechaNacimientoBeneficiario);
            fila[27] = jtxtCalleNumeroBeneficiario.getText().trim();
            fila[28] = jtxtColoniaBeneficiario.getText().trim();
            fila[29] = jtxtPoblacionDelegacionBeneficiario.getText().trim();
            fila[30] = jtxtCPBeneficiario.getText().trim();
            fila[31] = jcmbEstadoBeneficiario.getSelectedItem().toString();
        }
        // The bean is set from the finished row, not from the fields, so it gets the trimmed and
        // joined values. Column 0 is not copied.
        tarjeta.setTipoEntrega(fila[1]);
        tarjeta.setUnidadTrabajo(fila[2]);
        tarjeta.setTipoPersona(fila[3]);
        tarjeta.setNombreEmpleado(fila[4]);
        tarjeta.setCurp(fila[5]);
        tarjeta.setLugarNacimiento(fila[6]);
        tarjeta.setFechaNacimiento(fila[7]);
        tarjeta.setEdoCivil(fila[8]);
        tarjeta.setCalleNumero(fila[9]);
        tarjeta.setColonia(fila[10]);
        tarjeta.setCp(fila[11]);
        tarjeta.setTelefono(fila[12]);
        tarjeta.setTelefonoOficina(fila[13]);
        tarjeta.setExt(fila[14]);
        tarjeta.setEmail(fila[15]);
        tarjeta.setPoblacionDelegacion(fila[16]);
        tarjeta.setEstado(fila[17]);
        tarjeta.setNumeroTarjeta(fila[18]);
        tarjeta.setFormaPago(fila[19]);
        tarjeta.setAsignacionPago(fila[20]);
        tarjeta.setSexo(fila[21]);
        tarjeta.setNacionalidad(fila[22]);
        tarjeta.setDatosBeneficiario(fila[23]);
        // Without beneficiary data these receive "" from the row, which clears anything an earlier
        // row left in the bean.
        tarjeta.setNombreBeneficiario(fila[24]);
        tarjeta.setParentesco(fila[25]);
        tarjeta.setFechaNacimientoBeneficiario(fila[26]);
        tarjeta.setCalleNumeroBeneficiario(fila[27]);
        tarjeta.setColoniaBeneficiario(fila[28]);
        tarjeta.setPoblacionDelegacionBeneficiario(fila[29]);
        tarjeta.setCpBeneficiario(fila[30]);
        tarjeta.setEstadoBeneficiario(fila[31]);
        return fila;
    }

    List<Object> camposDetalle() {
        // Adds this window's fields to the shared list so an add clears them too. The beneficiary
        // fields are cleared whether or not they were sent.
        List<Object> campos = super.camposDetalle();
        campos.addAll(Arrays.asList(new Object[] { jcmbTipoEntrega, jcmbTipoPersona, jtxtCURP, jtxtLugarNacimiento,
                jcmbEdoCivil, jtxtTelefono, jtxtTelefonoOficina, jtxtExt, jtxtEmail, jcmbSexo, jcmbNacionalidad,
                jcmbDatosBeneficiario, jtxtNombreBeneficiario, jtxtApellidoPaternoBeneficiario,
                jtxtApellidoMaternoBeneficiario, jcmbParentesco, jtxtDiaFechaNacimientoBeneficiario,
                jtxtMesFechaNacimientoBeneficiario, jtxtAnioFechaNacimientoBeneficiario, jtxtCalleNumeroBeneficiario,
                jtxtColoniaBeneficiario, jtxtPoblacionDelegacionBeneficiario, jtxtCPBeneficiario, jcmbEstadoBeneficiario }));
        return campos;
    }

    /**
     * Created in initComponents, which runs after the superclass constructor, so the superclass
     * constructor must not use any of them.
     */
    public JComboBox jcmbTipoEntrega;
    public JComboBox jcmbTipoPersona;
    public JTextField jtxtCURP;
    public JTextField jtxtLugarNacimiento;
    public JComboBox jcmbEdoCivil;
    public JTextField jtxtTelefono;
    public JTextField jtxtTelefonoOficina;
    public JTextField jtxtExt;
    public JTextField jtxtEmail;
    public JComboBox jcmbSexo;
    public JComboBox jcmbNacionalidad;
    public JComboBox jcmbDatosBeneficiario;
    public JTextField jtxtNombreBeneficiario;
    public JTextField jtxtApellidoPaternoBeneficiario;
    public JTextField jtxtApellidoMaternoBeneficiario;
    public JComboBox jcmbParentesco;
    public JTextField jtxtAnioFechaNacimientoBeneficiario;
    public JTextField jtxtMesFechaNacimientoBeneficiario;
    public JTextField jtxtDiaFechaNacimientoBeneficiario;
    public JTextField jtxtCalleNumeroBeneficiario;
    public JTextField jtxtColoniaBeneficiario;
    public JTextField jtxtPoblacionDelegacionBeneficiario;
    public JTextField jtxtCPBeneficiario;
    public JComboBox jcmbEstadoBeneficiario;
}
