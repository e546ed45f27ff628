/*
 * Captures product 1 cards. It adds two read-only fields, lays out the employee, address and card
 * sections, and completes the shared row with product code "1", the person type and the
 * nationality. Each call of getDataText also copies the row's filled columns into the caller's
 * TarjetaPago bean, so the bean holds the last row built.
 */
package cu.bassol.vista.tarjetas;

import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.tarjetas.TarjetaPago;
import cu.bassol.utils.Ayudas;
import cu.bassol.utils.grid.UtilsGrid;

import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Capture window of card product 1, TARJETA D.PAGO (origen 13). Each row it adds or updates in
 * the ALTA DE TARJETAS table has "1" in column 0, and its values go into the TarjetaPago bean.
 */
public class TarjetaDePago extends CapturaTarjeta {

    /**
     * Caller's bean, overwritten on every getDataText call, including one whose row guardaFila
     * then rejects.
     */
    private TarjetaPago tarjetaPago;

    /**
     * initComponents runs after super, because monta needs the two fields created there and the
     * shared fields created by the superclass constructor.
     */
    public TarjetaDePago(JTable table, String title, int origen, TarjetaPago tarjetaPago, RegistrodeControl registro) {
        super(table, title, registro, Ayudas.AyudaTarjetaDPago);
        this.tarjetaPago = tarjetaPago;
        initComponents();
    }

    private void initComponents() {
        // Product 1 is always a "Física" person of nationality "Mexicano" (AyudaTarjetaDPago 6, 14).
        jtxtTipoPersona = new JTextField("Física");
        jtxtTipoPersona.setEditable(false);
        jtxtNacionalidad = new JTextField("Mexicano");
        jtxtNacionalidad.setEditable(false);
        monta(UtilsGrid.getInstance().panel("DATOS DEL EMPLEADO", new Object[][] {
                { "Unidad de Trabajo", jtxtUnidadTrabajo, "Tipo de Persona", jtxtTipoPersona, "Nacionalidad", jtxtNacionalidad },
                { "Nombre", jtxtNombreEmpleado, "Apellido Paterno", jtxtApellidoPaterno, "Apellido Materno", jtxtApellidoMaterno },
                { "Fecha de Nacimiento (Día/Mes/Año)", jtxtDiaFechaNacimiento, jtxtMesFechaNacimiento, jtxtAnioFechaNacimiento } }),
            UtilsGrid.getInstance().panel("DOMICILIO", new Object[][] {
                { "Calle y Número", jtxtCalleNumero, "Colonia", jtxtColonia, "Código Postal", jtxtCP },
                { "Población o Delegación", jtxtPoblacionDelegacion, "Estado", jcmbEstado } }),
            UtilsGrid.getInstance().panel("TARJETA", new Object[][] {
                { "Número de Tarjeta", jtxtNumeroTarjeta, "Forma de Pago", jcmbFormaPago, "Asignación de Pago", jcmbAsignacionPago } }));
    }

    List<Object[]> elementos() {
        // "Pago" selects the diaNacimientoPago, mesNacimientoPago and annoNacimientoPago rules.
        return elementos("Pago");
    }

    String[] getDataText() {
        String[] fila = super.getDataText();
        // Columns 3 and 22 come from the fixed fields here, whereas Tarjetas fills them from
        // combos.
        fila[0] = "1";
        fila[3] = jtxtTipoPersona.getText();
        fila[22] = jtxtNacionalidad.getText();
        // The bean takes the finished row values, so the name arrives as nombre,paterno/materno
        // and the birth date as YYYYMMDD. Column 0 is not copied.
        tarjetaPago.setUnidadTrabajo(fila[2]);
        tarjetaPago.setTipoPersona(fila[3]);
        tarjetaPago.setNombreEmpleado(fila[4]);
        tarjetaPago.setFechaNacimiento(fila[7]);
        tarjetaPago.setCalleNumero(fila[9]);
        tarjetaPago.setColonia(fila[10]);
        tarjetaPago.setCodigoPostal(fila[11]);
        tarjetaPago.setPoblacionDel(fila[16]);
        tarjetaPago.setEstado(fila[17]);
        tarjetaPago.setNumeroTarjeta(fila[18]);
        tarjetaPago.setFormaPago(fila[19]);
        tarjetaPago.setAsignacionPago(fila[20]);
        tarjetaPago.setNacionalidad(fila[22]);
        return fila;
    }

    public JTextField jtxtTipoPersona;
    public JTextField jtxtNacionalidad;
}
