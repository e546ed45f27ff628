package cu.bassol.utils.grid;

import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistroTotal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.tarjetas.Tarjeta;
import cu.bassol.model.tarjetas.TarjetaPago;
import cu.bassol.vista.tarjetas.TarjetaDePago;
import cu.bassol.vista.tarjetas.Tarjetas;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/**
 * Frame that holds the record table and copies a selected row into the card forms for editing.
 */
public class Grid extends javax.swing.JFrame implements TableModelListener, WindowListener {

    /**
     * These fields keep the state of the last llenaForma call and are overwritten on the next one.
     */
    int rowSelected, rowIndex, columnIndex;
    DefaultTableModel model;
    List<String> datos;
    String values;
    // ====================TARJETAS
    TarjetaPago tarjetaPago = new TarjetaPago();
    Tarjeta tarjeta = new Tarjeta();
    /**
     * llenaForma reads the client number, payment date and file sequence from this record, so they
     * must be set before a row is opened for editing.
     */
    RegistrodeControl registroControl = new RegistrodeControl();

    public javax.swing.JTable table;

    /**
     * Assigns the control, global and total record constants for the given layout.
     */
    private void asignaConstantesFormatoC(RegistrodeControl rec, RegistroGlobal global, RegistroTotal total, int incremento) {
        // Only incremento 7, 3, 2, 6 and 4 set anything; any other value leaves all three records
        // untouched. The cases differ only in the file nature code, and only case 7 also sets the
        // control record type.
        switch (incremento) {
            case 7:
                rec.setNaturalezaArchvioControl("06");
                rec.setTipoRegistroControl("1");
                global.setTipoRegistroGlobal("2");
                global.setTipoOperacionGlobal("1");
                global.setClaveMonedaGlobal("001");
                global.setTipoCuentaGlobal("01");
                total.setTipoRegistroTotales("4");
                total.setClaveMonedaTotales("001");
                break;

            case 3:
                rec.setNaturalezaArchvioControl("05");
                global.setClaveMonedaGlobal("001");
                global.setTipoCuentaGlobal("01");
                global.setTipoRegistroGlobal("2");
                global.setTipoOperacionGlobal("1");
                total.setTipoRegistroTotales("4");
                total.setClaveMonedaTotales("001");
                break;

            case 2:
                rec.setNaturalezaArchvioControl("07");
                global.setTipoRegistroGlobal("2");
                global.setTipoOperacionGlobal("1");
                global.setClaveMonedaGlobal("001");
                global.setTipoCuentaGlobal("01");
                total.setTipoRegistroTotales("4");
                total.setClaveMonedaTotales("001");
                break;

            case 6:
                rec.setNaturalezaArchvioControl("12");
                global.setTipoRegistroGlobal("2");
                global.setTipoOperacionGlobal("1");
                global.setClaveMonedaGlobal("001");
                global.setTipoCuentaGlobal("01");
                total.setTipoRegistroTotales("4");
                total.setClaveMonedaTotales("001");
                break;

            case 4:
                rec.setNaturalezaArchvioControl("11");
                global.setTipoRegistroGlobal("2");
                global.setTipoOperacionGlobal("1");
                global.setClaveMonedaGlobal("001");
                global.setTipoCuentaGlobal("01");
                total.setTipoRegistroTotales("4");
                total.setClaveMonedaTotales("001");
                break;

            default:
                break;
        }
    }

    /**
     * Removes all rows from the table.
     */
    public void borrarFilas() {
        // Rows are removed from the last index down so the indices still to be removed stay valid
        // after each removal. On an empty table filas is -1 and nothing is removed.
        int filas = table.getRowCount() - 1;

        if (filas >= 0) {
            model = (DefaultTableModel) table.getModel();
            for (int i = filas; i >= 0; i--) {
                model.removeRow(i);
            }
        }
    }

    /**
     * Walks the selected rows and columns of the table.
     */
    @SuppressWarnings("unused")
    public void outputSelection() {
        for (int i : table.getSelectedRows()) {
        }
        for (int i : table.getSelectedColumns()) {
        }

    }

    /**
     * Calls outputSelection once the row selection settles.
     */
    private class RowListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent event) {
            // Selection events fire repeatedly while the user drags; waiting for the final event
            // runs outputSelection once per settled change.
            if (event.getValueIsAdjusting()) {
                return;
            }
            outputSelection();
        }
    }

    /**
     * Calls outputSelection once the column selection settles.
     */
    private class ColumnListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent event) {
            // Same rule as the row listener: only the final, settled column selection is handled.
            if (event.getValueIsAdjusting()) {
                return;
            }
            outputSelection();
        }
    }
    /**
     * This method message alert.
     */

    public void ShowMensajeNoExist() {
        JOptionPane.showMessageDialog(this,
                "No existen registros para modificar\n",
                "Error",
                JOptionPane.ERROR_MESSAGE);
    }

    /**
     * This method message alert.
     */
    private void ShowMensaje() {
        JOptionPane.showMessageDialog(this, "Debe seleccionar una fila");

    }

    /*
     * This method fills the form.
     */
    public void llenaForma(Object obj, int origen) {
        // origen 13 expects a TarjetaDePago and origen 14 or 15 a Tarjetas; obj must match, or the
        // cast throws ClassCastException. Any other origen does nothing.
        switch (origen) {
            case 13: // TARJETAS DE PAGO
                TarjetaDePago tarjetaP = (TarjetaDePago) obj;
                rowSelected = table.getSelectedRow();
                // A new list per call, so no cells from the previous row are carried over.
                datos = new ArrayList<String>();

                if (rowSelected >= 0) {
                    rowIndex = table.getSelectedRow();
                    columnIndex = table.getColumnCount();
                    model = (DefaultTableModel) table.getModel();

                    for (int j = 0; j < columnIndex; j++) {
                        // Every cell of the row must be a String or null; any other type throws
                        // ClassCastException.
                        values = (String) model.getValueAt(rowIndex, j);
                        datos.add(values);

                    }
                    // The list is empty only when the table has no columns, and then tarjetaPago
                    // keeps its previous values. Otherwise the row needs at least 23 columns,
                    // since index 22 is read.
                    if (!datos.isEmpty()) {
                        // Only these columns are used for the payment card; they sit at the same
                        // positions as in the full card layout read under origen 14 and 15.
                        tarjetaPago.setUnidadTrabajo(datos.get(2));
                        tarjetaPago.setTipoPersona(datos.get(3));
                        tarjetaPago.setNombreEmpleado(datos.get(4));
                        tarjetaPago.setFechaNacimiento(datos.get(7));
                        tarjetaPago.setCalleNumero(datos.get(9));
                        tarjetaPago.setColonia(datos.get(10));
                        tarjetaPago.setCodigoPostal(datos.get(11));
                        tarjetaPago.setPoblacionDel(datos.get(16));
                        tarjetaPago.setEstado(datos.get(17));
                        tarjetaPago.setNumeroTarjeta(datos.get(18));
                        tarjetaPago.setFormaPago(datos.get(19));
                        tarjetaPago.setAsignacionPago(datos.get(20));
                        tarjetaPago.setNacionalidad(datos.get(22));

                    }

                    tarjetaP.jtxtNumeroCliente.setText(registroControl.getNumeroIdentificacionClienteControl());// No. deCliente
                    // The payment date is split into three two-character parts, so it must be at
                    // least 6 characters long. Example: "123456" gives "12", "34" and "56".
                    tarjetaP.jtxtAnioFechaPago.setText(registroControl.getFechaPagoControl()
                            .substring(0, 2)); // F PAGO
                    tarjetaP.jtxtMesFechaPago.setText(registroControl.getFechaPagoControl()
                            .substring(2, 4)); // F PAGO
                    tarjetaP.jtxtDiaFechaPago.setText(registroControl.getFechaPagoControl()
                            .substring(4, 6)); // F PAGO
                    tarjetaP.jtxtSecuenciaArchivo.setText(registroControl.getSecuencialArchivoControl()); // Secuencial
                    // DE
                    // Arhivo
                    tarjetaP.jtxtUnidadTrabajo.setText(tarjetaPago.getUnidadTrabajo());// Uunidad de Trabajo
                    tarjetaP.jtxtTipoPersona.setText(tarjetaPago.getTipoPersona());// Tipo de Persona
                    // The name is stored as given name, a comma, then surnames separated by "/".
                    // Example: "N,P/M" gives name "N", paternal "P" and maternal "M".
                    String[] nombreBDB = tarjetaPago.getNombreEmpleado().split(",");// NombreBDB Emppleado
                    // A blank part before the comma clears all three fields, even if surnames
                    // follow.
                    if (nombreBDB[0].trim().equals("")) {
                        tarjetaP.jtxtNombreEmpleado.setText("");// Nombre
                        tarjetaP.jtxtApellidoPaterno.setText("");// Paterno
                        tarjetaP.jtxtApellidoMaterno.setText("");// Materno
                    } else {
                        tarjetaP.jtxtNombreEmpleado.setText(nombreBDB[0]);// nombre Palabra 1
                        // When the part before the comma is not blank, the name must contain a
                        // comma, because element 1 is read.
                        String[] nombreBDBPost = nombreBDB[1].split("/");// Apellidos separados por "/"
                        // With three or more surnames none of these branches runs, and both
                        // surname fields keep whatever text they already had.
                        if (nombreBDBPost.length == 0) {
                            tarjetaP.jtxtApellidoPaterno.setText("");// Paterno
                            tarjetaP.jtxtApellidoMaterno.setText("");// Materno
                        } else if (nombreBDBPost.length == 1) {
                            tarjetaP.jtxtApellidoPaterno.setText(nombreBDBPost[0]);// Paterno
                            tarjetaP.jtxtApellidoMaterno.setText("");// Materno
                        } else if (nombreBDBPost.length == 2) {
                            tarjetaP.jtxtApellidoPaterno.setText(nombreBDBPost[0]);// Paterno
                            tarjetaP.jtxtApellidoMaterno.setText(nombreBDBPost[1]);// materno
                        }
                    }

                    // tratamiento para nacimiento
                    String fechaNacimiento = tarjetaPago.getFechaNacimiento();
                    // The birth date must be non-null; an empty string blanks the three fields.
                    // Otherwise it must be at least 8 characters, split as 4-2-2: "12345678" gives
                    // "1234", "56" and "78".
                    if (fechaNacimiento.equals("")) { // No hay fecha de nacimiento
                        tarjetaP.jtxtAnioFechaNacimiento.setText("");// F nacimiento
                        tarjetaP.jtxtMesFechaNacimiento.setText("");// F nacimiento
                        tarjetaP.jtxtDiaFechaNacimiento.setText("");// F nacimiento

                    } else {
                        tarjetaP.jtxtAnioFechaNacimiento.setText(fechaNacimiento.substring(0, 4));// F nacimiento
                        tarjetaP.jtxtMesFechaNacimiento.setText(fechaNacimiento.substring(4, 6));// F nacimiento
                        tarjetaP.jtxtDiaFechaNacimiento.setText(fechaNacimiento.substring(6, 8));// F nacimiento
                    }

                    // tratamiento para nacimiento

                    tarjetaP.jtxtCalleNumero.setText(tarjetaPago.getCalleNumero());// Calle y numero
                    tarjetaP.jtxtColonia.setText(tarjetaPago.getColonia());// Colonia
                    tarjetaP.jtxtCP.setText(tarjetaPago.getCodigoPostal());// CP
                    tarjetaP.jtxtPoblacionDelegacion.setText(tarjetaPago.getPoblacionDel());// Poblacion y delegacion
                    tarjetaP.jcmbEstado.setSelectedItem(tarjetaPago.getEstado());// Estado
                    tarjetaP.jtxtNumeroTarjeta.setText(tarjetaPago.getNumeroTarjeta());// Numero de tarjeta
                    tarjetaP.jcmbFormaPago.setSelectedItem(tarjetaPago.getFormaPago());// Forma de pago
                    tarjetaP.jcmbAsignacionPago.setSelectedItem(tarjetaPago.getAsignacionPago());// Asignacion de pago
                    tarjetaP.jtxtNacionalidad.setText(tarjetaPago.getNacionalidad());// Nacionalidad

                    // The changed caption marks the form as editing an existing row, not adding a
                    // new one.
                    tarjetaP.jbtnAgregar.setText("Actualizar Registro");
                    tarjetaP.setVisible(true);

                } else {
                    JOptionPane.showMessageDialog(this, "Debe seleccionar una fila");
                    // With no row selected the form is hidden and none of its fields are changed.
                    tarjetaP.setVisible(false);

                }
                break;
            case 15:
            case 14: // TARJETAS
                // Origen 14 and 15 share this branch and fill the same form.
                Tarjetas tarjetasF = (Tarjetas) obj;
                rowSelected = table.getSelectedRow();
                datos = new ArrayList<String>();
                if (rowSelected >= 0) {
                    rowIndex = table.getSelectedRow();
                    columnIndex = table.getColumnCount();
                    model = (DefaultTableModel) table.getModel();

                    for (int j = 0; j < columnIndex; j++) {
                        values = (String) model.getValueAt(rowIndex, j);
                        datos.add(values);
                    }

                    // Here the row needs at least 32 columns, since indices 1 to 31 are read;
                    // column 0 is not used.
                    if (!datos.isEmpty()) {
                        tarjeta.setTipoEntrega(datos.get(1)); // Tipo de Entrega
                        tarjeta.setUnidadTrabajo(datos.get(2)); // Uunidad de Trabajo
                        tarjeta.setTipoPersona(datos.get(3)); // Tipo de Persona
                        tarjeta.setNombreEmpleado(datos.get(4)); // Nombre de Emppleado
                        tarjeta.setCurp(datos.get(5)); // CURP
                        tarjeta.setLugarNacimiento(datos.get(6)); // Lugar nacimiento
                        tarjeta.setFechaNacimiento(datos.get(7)); // F nacimiento
                        tarjeta.setEdoCivil(datos.get(8)); // Edo. Civil
                        tarjeta.setCalleNumero(datos.get(9)); // Calle y numero
                        tarjeta.setColonia(datos.get(10)); // Colonia
                        tarjeta.setCp(datos.get(11)); // CP
                        tarjeta.setTelefono(datos.get(12)); // Telefono
                        tarjeta.setTelefonoOficina(datos.get(13)); // Telefono Oficina
                        tarjeta.setExt(datos.get(14)); // Ext.
                        tarjeta.setEmail(datos.get(15)); // Email
                        tarjeta.setPoblacionDelegacion(datos.get(16)); // Poblacion y delegacion
                        tarjeta.setEstado(datos.get(17)); // Estado
                        tarjeta.setNumeroTarjeta(datos.get(18)); // Numero de tarjeta
                        tarjeta.setFormaPago(datos.get(19)); // Forma de pago
                        tarjeta.setAsignacionPago(datos.get(20)); // Asignacion de pago
                        tarjeta.setSexo(datos.get(21));
                        tarjeta.setNacionalidad(datos.get(22)); // Nacionalidad
                        tarjeta.setDatosBeneficiario(datos.get(23)); // Beneficiario del seguro
                        tarjeta.setNombreBeneficiario(datos.get(24)); // Nombre de Beneficiario
                        tarjeta.setParentesco(datos.get(25)); // Parentesco
                        tarjeta.setFechaNacimientoBeneficiario(datos.get(26)); // F nacimiento de Beneficiario
                        tarjeta.setCalleNumeroBeneficiario(datos.get(27)); // Calle y numero Beneficario
                        tarjeta.setColoniaBeneficiario(datos.get(28)); // Colonia Beneficiario
                        tarjeta.setPoblacionDelegacionBeneficiario(datos.get(29)); // Poblacion Delegacion Beneficiario
                        tarjeta.setCpBeneficiario(datos.get(30)); // CP Beneficiario
                        tarjeta.setEstadoBeneficiario(datos.get(31)); // Estado Beneficiario
                    }
                    tarjetasF.jtxtNumeroCliente.setText(registroControl.getNumeroIdentificacionClienteControl());// No.
                    // de Cliente
                    String fechaPago = registroControl.getFechaPagoControl();
                    System.out.println(" Fecha de Pago " + fechaPago.length() + fechaPago);
                    // Same 2-2-2 split of the payment date as for the payment card; a date shorter
                    // than 6 characters throws.
                    tarjetasF.jtxtAnioFechaPago.setText(fechaPago.substring(0, 2));// F PAGO
                    tarjetasF.jtxtMesFechaPago.setText(fechaPago.substring(2, 4));// F PAGO
                    tarjetasF.jtxtDiaFechaPago.setText(fechaPago.substring(4, 6));// F PAGO
                    tarjetasF.jtxtSecuenciaArchivo.setText(registroControl.getSecuencialArchivoControl()); // Secuencial
                    // DE
                    // Arhivo
                    // Terminan de Asignar las que salen del Registro de Control
                    tarjetasF.jcmbTipoEntrega.setSelectedItem(tarjeta.getTipoEntrega());// Tipo de Entrega
                    tarjetasF.jtxtUnidadTrabajo.setText(tarjeta.getUnidadTrabajo());// Uunidad de Trabajo
                    tarjetasF.jcmbTipoPersona.setSelectedItem(tarjeta.getTipoPersona());// Tipo de Persona
                    // Same name layout as the payment card: given name, comma, surnames separated
                    // by "/".
                    String[] nombreBDB = tarjeta.getNombreEmpleado().split(",");// NombreBDB Emppleado
                    if (nombreBDB[0].trim().equals("")) {
                        tarjetasF.jtxtNombreEmpleado.setText("");// Nombre
                        tarjetasF.jtxtApellidoPaterno.setText("");// Paterno
                        tarjetasF.jtxtApellidoMaterno.setText("");// Materno
                    } else {
                        tarjetasF.jtxtNombreEmpleado.setText(nombreBDB[0]);// nombre Palabra 1
                        // A comma is required here as well when the given-name part is not blank.
                        String[] nombreBDBPost = nombreBDB[1].split("/");// Apellidos separados por "/"
                        // Three or more surnames leave both surname fields unchanged.
                        if (nombreBDBPost.length == 0) {
                            tarjetasF.jtxtApellidoPaterno.setText("");// Paterno
                            tarjetasF.jtxtApellidoMaterno.setText("");// Materno
                        } else if (nombreBDBPost.length == 1) {
                            tarjetasF.jtxtApellidoPaterno.setText(nombreBDBPost[0]);// Paterno
                            tarjetasF.jtxtApellidoMaterno.setText("");// Materno
                        } else if (nombreBDBPost.length == 2) {
                            tarjetasF.jtxtApellidoPaterno.setText(nombreBDBPost[0]);// Paterno
                            tarjetasF.jtxtApellidoMaterno.setText(nombreBDBPost[1]);// materno
                        }
                    }
                    tarjetasF.jtxtCURP.setText(tarjeta.getCurp());// CURP
                    tarjetasF.jtxtLugarNacimiento.setText(tarjeta.getLugarNacimiento());// Lugar nacimiento
                    // tratamiento para nacimiento
                    String fechaNacimiento = tarjeta.getFechaNacimiento();
                    // Same 4-2-2 birth date split; a null date throws on equals, and an empty one
                    // blanks the fields.
                    if (fechaNacimiento.equals("")) { // No hay fecha de nacimiento
                        tarjetasF.jtxtAnioFechaNacimiento.setText("");// F nacimiento
                        tarjetasF.jtxtMesFechaNacimiento.setText("");// F nacimiento
                        tarjetasF.jtxtDiaFechaNacimiento.setText("");// F nacimiento

                    } else {
                        tarjetasF.jtxtAnioFechaNacimiento.setText(fechaNacimiento.substring(0, 4));// F nacimiento
                        tarjetasF.jtxtMesFechaNacimiento.setText(fechaNacimiento.substring(4, 6));// F nacimiento
                        tarjetasF.jtxtDiaFechaNacimiento.setText(fechaNacimiento.substring(6, 8));// F nacimiento
                    }
                    // tratamiento para nacimiento
                    tarjetasF.jcmbEdoCivil.setSelectedItem(tarjeta.getEdoCivil());// Edo Civil
                    tarjetasF.jtxtCalleNumero.setText(tarjeta.getCalleNumero());// Calle y numero
                    tarjetasF.jtxtColonia.setText(tarjeta.getColonia());// Colonia
                    tarjetasF.jtxtCP.setText(tarjeta.getCp());// CP
                    tarjetasF.jtxtTelefono.setText(tarjeta.getTelefono());// Telefono
                    tarjetasF.jtxtTelefonoOficina.setText(tarjeta.getTelefonoOficina());// Telefono oficina
                    tarjetasF.jtxtExt.setText(tarjeta.getExt());// Ext
                    tarjetasF.jtxtEmail.setText(tarjeta.getEmail());// Email
                    tarjetasF.jtxtPoblacionDelegacion.setText(tarjeta.getPoblacionDelegacion());// Poblacion y
                    // delegacion
                    tarjetasF.jcmbEstado.setSelectedItem(tarjeta.getEstado());// Estado
                    tarjetasF.jtxtNumeroTarjeta.setText(tarjeta.getNumeroTarjeta());// Numero de tarjeta
                    tarjetasF.jcmbFormaPago.setSelectedItem(tarjeta.getFormaPago());// Forma de pago
                    tarjetasF.jcmbAsignacionPago.setSelectedItem(tarjeta.getAsignacionPago());// Asignacion de
                    // pago
                    tarjetasF.jcmbSexo.setSelectedItem(tarjeta.getSexo()); // Sexo
                    tarjetasF.jcmbNacionalidad.setSelectedItem(tarjeta.getNacionalidad());// Nacionalidad

                    tarjetasF.jcmbDatosBeneficiario.setSelectedItem(tarjeta.getDatosBeneficiario());// Beneficiario
                    // del
                    // seguro

                    String[] nombreBDBBen = tarjeta.getNombreBeneficiario().split(",");// Diferencia entre primer
                    // nombre y apellidos
                    if (nombreBDBBen[0].trim().equals("")) {
                        tarjetasF.jtxtNombreBeneficiario.setText("");// Nombre Beneficiario
                        tarjetasF.jtxtApellidoPaternoBeneficiario.setText("");// Paterno
                        tarjetasF.jtxtApellidoMaternoBeneficiario.setText("");// Materno
                    } else {
                        tarjetasF.jtxtNombreBeneficiario.setText(nombreBDBBen[0]);// nombre palabra 1 de beneficiario
                        // A comma must follow a non-blank beneficiary given name, since element 1
                        // is read.
                        String[] nombreBDBBenPost = nombreBDBBen[1].split("/");// Apellido Paterno y Materno
                        // Three or more beneficiary surnames leave both surname fields unchanged.
                        if (nombreBDBBenPost.length == 0) {
                            tarjetasF.jtxtApellidoPaternoBeneficiario.setText("");// Paterno
                            tarjetasF.jtxtApellidoMaternoBeneficiario.setText("");// Materno

                        } else if (nombreBDBBenPost.length == 1) {
                            tarjetasF.jtxtApellidoPaternoBeneficiario.setText(nombreBDBBenPost[0]);// Paterno
                            tarjetasF.jtxtApellidoMaternoBeneficiario.setText("");// Materno
                        } else if (nombreBDBBenPost.length == 2) {
                            tarjetasF.jtxtApellidoPaternoBeneficiario.setText(nombreBDBBenPost[0]);// Paterno
                            tarjetasF.jtxtApellidoMaternoBeneficiario.setText(nombreBDBBenPost[1]);// materno
                        }
                    }
                    // A blank relationship selects the combo's first entry. A null relationship
                    // throws on trim.
                    if (tarjeta.getParentesco().trim().equals("")) {
                        tarjetasF.jcmbParentesco.setSelectedIndex(0);
                    } else {
                        tarjetasF.jcmbParentesco.setSelectedItem(tarjeta.getParentesco()
                                .toString());
                    }

                    // Unlike the employee birth date, null is checked first here, so a missing
                    // beneficiary date blanks the fields instead of throwing.
                    if ((tarjeta.getFechaNacimientoBeneficiario() != null && !tarjeta.getFechaNacimientoBeneficiario().equals(""))) {
                        String fechaNacimientoBeneficiario = tarjeta.getFechaNacimientoBeneficiario();
                        // The beneficiary date uses the same 4-2-2 split and must be at least 8
                        // characters long.
                        tarjetasF.jtxtAnioFechaNacimientoBeneficiario.setText(fechaNacimientoBeneficiario.substring(0, 4));// F
                        // nacimiento
                        // Beneficiario
                        tarjetasF.jtxtMesFechaNacimientoBeneficiario.setText(fechaNacimientoBeneficiario.substring(4, 6));// F
                        // nacimiento
                        // Beneficiario
                        tarjetasF.jtxtDiaFechaNacimientoBeneficiario.setText(fechaNacimientoBeneficiario.substring(6, 8));// F
                        // nacimiento
                        // Beneficiario
                    } else { // La fecha de nacimiento es Nula o No tiene datos
                        tarjetasF.jtxtAnioFechaNacimientoBeneficiario.setText("");
                        tarjetasF.jtxtMesFechaNacimientoBeneficiario.setText("");
                        tarjetasF.jtxtDiaFechaNacimientoBeneficiario.setText("");
                    }

                    tarjetasF.jtxtCalleNumeroBeneficiario.setText(tarjeta.getCalleNumeroBeneficiario());// Calle
                    // y
                    // numero
                    // Beneficario

                    tarjetasF.jtxtColoniaBeneficiario.setText(tarjeta.getColoniaBeneficiario());// Colonia
                    // Beneficiario
                    tarjetasF.jtxtPoblacionDelegacionBeneficiario.setText(tarjeta.getPoblacionDelegacionBeneficiario());// Poblacion
                    // Delegacion
                    // Beneficiario
                    tarjetasF.jtxtCPBeneficiario.setText(tarjeta.getCpBeneficiario());// CP Beneficiario
                    // A null state is turned into an empty string so the trim below does not
                    // throw; the record itself is changed.
                    if (tarjeta.getEstadoBeneficiario() == null) {
                        tarjeta.setEstadoBeneficiario("");
                    }
                    if (tarjeta.getEstadoBeneficiario().trim().equals("")) {
                        tarjetasF.jcmbEstadoBeneficiario.setSelectedItem(0);
                    } else {
                        tarjetasF.jcmbEstadoBeneficiario.setSelectedItem(tarjeta.getEstadoBeneficiario()
                                .toString());
                    }

                    tarjetasF.jcmbEstadoBeneficiario.setSelectedItem(tarjeta.getEstadoBeneficiario());// Estado
                    // Beneficario
                    tarjetasF.jbtnAgregar.setText("Actualizar Registro");

                    // Focus is requested on the client number before the form is shown, so that
                    // field is the one focused when it opens.
                    tarjetasF.jtxtNumeroCliente.requestFocus();
                    tarjetasF.setVisible(true);
                } else {
                    JOptionPane.showMessageDialog(this, "Debe seleccionar una fila");
                    // As with the payment card, no selected row hides the form and leaves its
                    // fields as they were.
                    tarjetasF.setVisible(false);
                }
                break;
        }
    }

}// End of Class
