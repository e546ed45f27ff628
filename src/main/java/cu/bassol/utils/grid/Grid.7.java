package cu.bassol.utils.grid;
import cu.bassol.model.domiciliacion.EncabezadoDomiciliacion;
import cu.bassol.model.nomina.RegistroDetalle;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.nomina.RegistrodeControlD15;
import cu.bassol.model.opreferenciadas.DatosGenerales;
import cu.bassol.model.paylink.PaylinkModel;
import cu.bassol.utils.UtilString;
import cu.bassol.vista.b9.OperacionesReferenciadas;
import cu.bassol.vista.d15.NominaD15;
import cu.bassol.vista.domiciliacion.domiciliacion;
import cu.bassol.vista.layoutc.LayoutC;
import cu.bassol.vista.layoutc.LayoutC4;
import cu.bassol.vista.layoutc.LayoutC6;
import cu.bassol.vista.paylink.PayLink;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/**
 * A JFrame holding a JTable of detail rows. llenaForma copies the selected row, together with the
 * stored header records, into the edit form that matches tipoLayout.
 */
public class Grid extends JFrame implements TableModelListener, WindowListener {
    int rowSelected;
    int rowIndex;
    int columnIndex;
    DefaultTableModel model;
    List<String> datos;
    String values;
    private int tipoLayout;
    RegistrodeControl registroControl = new RegistrodeControl();
    RegistroGlobal registroGlobal = new RegistroGlobal();
    RegistroDetalle registroDetalle = new RegistroDetalle();
    PaylinkModel paylinkModel = new PaylinkModel();
    EncabezadoDomiciliacion encabezadoDomi = new EncabezadoDomiciliacion();
    RegistrodeControlD15 globalD15 = new RegistrodeControlD15();
    DatosGenerales opRefDatos = new DatosGenerales();
    LayoutC6 layoutC = null;
    LayoutC6 nominaTef = null;
    LayoutC4 c4 = null;
    public JTable table;

    // Fills the given form with the selected table row, according to the layout type.
    public void llenaForma(Object object) {

        // Handled values are 1, 2/4/6, 3/7, 5, 16, 17 and 18. Any other value leaves the form
        // untouched.
        switch (tipoLayout) {
            case 1:
                NominaD15 d15 = (NominaD15) object;
                // getSelectedRow returns -1 when nothing is selected. The same index is then used
                // as a model row, so the view and model row order must match.
                rowSelected = table.getSelectedRow();
                datos = new ArrayList<>();
                if (rowSelected >= 0) {

                    rowIndex = table.getSelectedRow();

                    columnIndex = table.getColumnCount();
                    model = (DefaultTableModel) table.getModel();

                    for (int i = 0; i < columnIndex; i++) {

                        // Every cell must hold a String or null, otherwise this cast throws
                        // ClassCastException.
                        values = (String) model.getValueAt(rowIndex, i);
                        datos.add(values);
                    }
                } else {
                    // The break leaves the whole switch, so no header or detail field is written.
                    JOptionPane.showMessageDialog(this, "Debe seleccionar una fila");
                    d15.setVisible(false);
                    break;
                }
                if (!datos.isEmpty()) {
                    String cuenta;
                    // The D15 control date is read as YYMMDD, for example "250131" gives year
                    // "25", month "01" and day "31". The layout C and C4 control dates below are
                    // read as DDMMYY instead.
                    NominaD15.jtxtAnioFechaPago.setText(globalD15.getFechaPagoControl().substring(0, 2));
                    d15.jtxtMesFechaPago.setText(globalD15.getFechaPagoControl().substring(2, 4));
                    d15.jtxtDiafechaPago.setText(globalD15.getFechaPagoControl().substring(4, 6));
                    d15.jtxtRazonSocial.setText(globalD15.getRazonSocialControl());
                    d15.jtxtNumeroCliente.setText(UtilString.rellenaCeros(globalD15.getNumeroIdentificacionClienteControl(), 12, 1));
                    d15.jtxtSecuenciaArchivo.setText(globalD15.getSecuencialArchivoControl());
                    d15.jtxtDescripcionPago.setText(globalD15.getDescripcionArchivoControl());
                    // The control account needs at least 11 characters. The first 4 are the branch
                    // and the next 7 are the account, so "01234567890" gives branch "0123" and
                    // account "4567890".
                    d15.jtxtNumeroCuenta.setText(globalD15.getNumeroCuentaControl().substring(4, 11));
                    d15.jtxtNumeroSucursal.setText(globalD15.getNumeroCuentaControl().substring(0, 4));
                    // D15 column order: 0 payment method, 1 payment type, 2 amount, 3 IVA, 4
                    // account type, 5 account, 6 alphanumeric reference, 7 beneficiary, 8 RFC, 9
                    // and 10 references, 11 bank, 12 term. The table needs at least 13 columns.
                    d15.metodoPago.setSelectedItem(datos.get(0));
                    d15.tipoPago.setSelectedItem(datos.get(1));
                    d15.jtxtImporteAbonos.setText(datos.get(2));
                    // An IVA of exactly "0.00" is shown as an empty field. Any other text, such as
                    // "0", is copied as it is.
                    if (datos.get(3).equals("0.00")) {
                        d15.iva.setText("");
                    } else {
                        d15.iva.setText(datos.get(3));
                    }
                    // Both indexes are read back after setSelectedItem. If the cell text matches
                    // no combo entry, a non-editable JComboBox keeps its previous selection, so
                    // the index can still belong to an earlier row.
                    int metPay = d15.metodoPago.getSelectedIndex();
                    d15.jcmbTipoCuentaAbonos.setSelectedItem(datos.get(4));
                    int cuounType = d15.jcmbTipoCuentaAbonos.getSelectedIndex();
                    // Only indexes 1 to 3 fill an account field. Index 0 or an unmatched method
                    // leaves every account field as it was.
                    switch (metPay) {
                        case 1:
                            if (cuounType == 1) {
                                // A 20-character value is the padded form. Characters 9 to 19 hold
                                // a 4-digit branch followed by a 7-digit account. A shorter value
                                // must already start with those 11 characters.
                                if (datos.get(5).length() == 20) {
                                    cuenta = datos.get(5).substring(9, 20);
                                    d15.jtxtNumeroSucursalAbonos.setText(cuenta.substring(0, 4));
                                    d15.jtxtNumeroCuentaAbonos.setText(cuenta.substring(4, 11));
                                } else {
                                    d15.jtxtNumeroSucursalAbonos.setText(datos.get(5).substring(0, 4));
                                    d15.jtxtNumeroCuentaAbonos.setText(datos.get(5).substring(4, 11));
                                }
                            }
                            if (cuounType == 2) {
                                if (datos.get(5).length() == 20) {
                                    // A 20-character value keeps its last 16 characters (from 4 to
                                    // 20), and the CLABE branch below keeps its last 18 (from 2 to
                                    // 20). Other lengths are copied as they are.
                                    cuenta = datos.get(5).substring(4, 20);
                                    d15.noCuentaDebito.setText(cuenta);
                                } else {
                                    d15.noCuentaDebito.setText(datos.get(5));
                                }
                            }
                            if (cuounType == 3) {
                                if (datos.get(5).length() == 20) {
                                    cuenta = datos.get(5).substring(2, 20);
                                    d15.noCuentaClabe.setText(cuenta);
                                } else {
                                    d15.noCuentaClabe.setText(datos.get(5));
                                }
                            }
                            break;

                        case 2:
                            if (cuounType == 1) {
                                if (datos.get(5).length() == 20) {
                                    cuenta = datos.get(5).substring(4, 20);
                                    d15.noCuentaDebito.setText(cuenta);
                                } else {
                                    d15.noCuentaDebito.setText(datos.get(5));
                                }
                            }
                            if (cuounType == 2) {
                                if (datos.get(5).length() == 20) {
                                    cuenta = datos.get(5).substring(2, 20);
                                    d15.noCuentaClabe.setText(cuenta);
                                } else {
                                    d15.noCuentaClabe.setText(datos.get(5));
                                }
                            }
                            break;

                        case 3:
                            if (cuounType == 1) {
                                if (datos.get(5).length() == 20) {
                                    // For this payment method only the 4-character branch at
                                    // positions 9 to 12 is shown.
                                    cuenta = datos.get(5).substring(9, 13);
                                    d15.sucursalPago.setText(cuenta);
                                } else {
                                    d15.sucursalPago.setText(datos.get(5));
                                }
                            }
                            break;
                    }
                    // Payment method index 2 uses refAlfaNumerica and shows alfa7. Every other
                    // method writes the reference to jtxtReferenciaAlfaNum.
                    if (metPay == 2) {
                        d15.alfa7.setVisible(true);
                        d15.refAlfaNumerica.setEnabled(true);
                        d15.refAlfaNumerica.setText(datos.get(6).trim());
                    } else {
                        d15.jtxtReferenciaAlfaNum.setEnabled(true);
                        d15.jtxtReferenciaAlfaNum.setText(datos.get(6).trim());
                    }
                    // The beneficiary is stored as "Nombre,Paterno/Materno", for example
                    // "JUAN,PEREZ/LOPEZ". At least one character must follow the comma, because
                    // split drops trailing empty strings and nombre[1] would not exist.
                    String tmpBene = datos.get(7).trim();
                    if (UtilString.buscaCaracter(tmpBene, ",")) {
                        String[] nombre = tmpBene.split(",");
                        String[] apellido = nombre[1].split("/");
                        d15.jtxtNombre.setText(nombre[0]);
                        if (apellido[0] != null) {
                            d15.jtxtPaterno.setText(apellido[0]);
                        } else {
                            d15.jtxtPaterno.setText("");
                        }
                        // The maternal surname is filled only when a slash follows the paternal
                        // one. Otherwise it is cleared.
                        if (apellido.length > 1) {
                            if (apellido[1] != null) {
                                d15.jtxtMaterno.setText(apellido[1]);
                            } else {
                                d15.jtxtMaterno.setText("");
                            }
                        } else {
                            d15.jtxtMaterno.setText("");
                        }
                    } else {
                        d15.jtxtNombre.setText(tmpBene);
                        d15.jtxtPaterno.setText("");
                        d15.jtxtMaterno.setText("");
                    }
                    d15.rfc.setText(datos.get(8));
                    d15.referencia1.setText(datos.get(9));
                    d15.referencia2.setText(datos.get(10));
                    d15.bancos.setSelectedItem(datos.get(11));
                    d15.jcmbPlazo.setSelectedItem(datos.get(12));
                    d15.setBotonInformacion();
                    d15.setVisible(true);

                }
                break;
            case 2:
            case 4:
            case 6: {
                // This local shadows the layoutC field, which this method never reads.
                LayoutC layoutC = (LayoutC) object;
                rowSelected = table.getSelectedRow();
                datos = new ArrayList<>();
                if (rowSelected >= 0) {

                    rowIndex = table.getSelectedRow();
                    columnIndex = table.getColumnCount();
                    model = (DefaultTableModel) table.getModel();

                    for (int i = 0; i < columnIndex; i++) {
                        values = (String) model.getValueAt(rowIndex, i);

                        datos.add(values);
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Debe seleccionar una fila");
                    layoutC.setVisible(false);
                    break;
                }
                if (!datos.isEmpty()) {
                    // The row is copied into the registroDetalle field, which outlives this call.
                    // If the table has no columns, the previous row's values stay in it and are
                    // shown on the form.
                    this.registroDetalle.setImporteAbono(datos.get(0));
                    this.registroDetalle.setTipoCuentaAbono(datos.get(1));
                    this.registroDetalle.setNoCuentaAbono(datos.get(2));
                    this.registroDetalle.setReferenciaAlfanumericaAbono(datos.get(3));
                    this.registroDetalle.setTipoPersona(datos.get(4));
                    this.registroDetalle.setBeneficiarioAbono(datos.get(5));
                    this.registroDetalle.setClaveBancoAbono(datos.get(6));
                    this.registroDetalle.setReferenciaNumericaAbono(datos.get(7));
                    this.registroDetalle.setPlazoAbono(datos.get(8));
                }
                String fecha, fechaDD, fechaMM, fechaAA;
                layoutC.jtxtNumeroCliente.setText(this.registroControl.getNumeroIdentificacionClienteControl());
                // Layout C stores the payment date as DDMMYY, for example "310125" gives day "31",
                // month "01" and year "25".
                fecha = this.registroControl.getFechaPagoControl();
                fechaDD = fecha.substring(0, 2);
                fechaMM = fecha.substring(2, 4);
                fechaAA = fecha.substring(4, 6);
                layoutC.jtxtDiafechaPago.setText(fechaDD);
                layoutC.jtxtMesFechaPago.setText(fechaMM);
                layoutC.jtxtAnioFechaPago.setText(fechaAA);
                layoutC.jtxtSecuenciaArchivo.setText(this.registroControl.getSecuencialArchivoControl());
                layoutC.jtxtRazonSocial.setText(this.registroControl.getNombreEmpresaControl());
                layoutC.jtxtDescripcionPago.setText(this.registroControl.getDescripcionArchivoControl());

                layoutC.jtxtNumeroSucursal.setText(this.registroGlobal.getNoSucursalGlobal());
                layoutC.jtxtNumeroCuenta.setText(this.registroGlobal.getNoCuentaGlobal());
                layoutC.setEditable(false);

                layoutC.jtxtImporteAbonos.setText(this.registroDetalle.getImporteAbono());
                layoutC.jcmbTipoCuentaAbonos.setSelectedItem(this.registroDetalle.getTipoCuentaAbono());
                if (this.registroDetalle.getTipoCuentaAbono() != null) {
                    // The stored account must be 20 characters. For CLABE the last 18 are kept
                    // (from 2 to 20); for any other type characters 4 to 19 give 16 digits. An
                    // empty account leaves the field untouched.
                    if (this.registroDetalle.getTipoCuentaAbono().equals("CLABE")) {

                        if (!this.registroDetalle.getNoCuentaAbono().equals("")) {
                            layoutC.jtxtNumeroCuentaAbonosCLABE.setText(this.registroDetalle.getNoCuentaAbono().substring(2, 20));
                        }
                    } else if (!this.registroDetalle.getNoCuentaAbono().equals("")) {
                        layoutC.jtxtNumeroCuentaAbonosTarjeta.setText(this.registroDetalle.getNoCuentaAbono().substring(4, 20));
                    }
                }
                layoutC.jtxtReferenciaAlfaNum.setText(this.registroDetalle.getReferenciaAlfanumericaAbono());
                layoutC.jcmbTipoPersona.setSelectedItem(this.registroDetalle.getTipoPersona());
                // Only the exact text "Física", with its accent, takes the split-name path. Any
                // other value uses the single beneficiary field, and a null value throws.
                if (this.registroDetalle.getTipoPersona().equals("Física")) {

                    if (this.registroDetalle.getBeneficiarioAbono().trim().equals("")) {
                        layoutC.jtxtNombre.setText("");
                        layoutC.jtxtPaterno.setText("");
                        layoutC.jtxtMaterno.setText("");
                    } else if (UtilString.buscaCaracter(this.registroDetalle.getBeneficiarioAbono().trim(), ",")) {
                        String[] nombrePre = this.registroDetalle.getBeneficiarioAbono().trim().split(",");
                        // "JUAN,/" means no surnames. For "JUAN,PEREZ" with no slash, only the
                        // paternal field is set and the maternal field keeps its earlier text.
                        if (!nombrePre[1].equals("/")) {
                            String[] nombrePos = nombrePre[1].split("/");
                            layoutC.jtxtNombre.setText(nombrePre[0]);
                            if (nombrePos.length > 1) {
                                layoutC.jtxtPaterno.setText(nombrePos[0]);
                                layoutC.jtxtMaterno.setText(nombrePos[1]);
                            } else {
                                layoutC.jtxtPaterno.setText(nombrePos[0]);
                            }
                        } else {
                            layoutC.jtxtNombre.setText(nombrePre[0]);
                            layoutC.jtxtPaterno.setText("");
                            layoutC.jtxtMaterno.setText("");
                        }

                    } else {
                        layoutC.jtxtNombre.setText(this.registroDetalle.getBeneficiarioAbono().trim());
                        layoutC.jtxtPaterno.setText("");
                        layoutC.jtxtMaterno.setText("");
                    }
                } else {
                    if (this.registroDetalle.getBeneficiarioAbono().trim().equals("")) {
                        layoutC.jtxtBeneficiario.setText("");
                    } else {
                        // This branch expects the form ",RAZON SOCIAL/..." and shows the text
                        // between the comma and the first slash. Without a comma,
                        // razonSocialPre[1] does not exist.
                        String[] razonSocialPre = this.registroDetalle.getBeneficiarioAbono().split(",");
                        String[] razonSocialPos = razonSocialPre[1].split("/");
                        layoutC.jtxtBeneficiario.setText(razonSocialPos[0]);
                    }
                }

                layoutC.jcmbClave.setSelectedItem(this.registroDetalle.getClaveBancoAbono());
                layoutC.jtxtReferenciaNum.setText(this.registroDetalle.getReferenciaNumericaAbono());
                layoutC.jcmbPlazo.setSelectedItem(this.registroDetalle.getPlazoAbono());

                // The button label switches the form into update mode for the row just loaded.
                layoutC.jbtnAgregar.setText("Actualizar Registro");
                layoutC.jbtnInformacion.setEnabled(true);
                layoutC.setVisible(true);
                break;
            }
            case 3:
            case 7:
                // Only this layout catches failures. A short account or date string, a non-String
                // cell or a null persona type all end in the "verifique su archivo fuente" dialog
                // instead of propagating.
                try {
                    LayoutC6 nominaTef = (LayoutC6) object;
                    rowSelected = table.getSelectedRow();
                    datos = new ArrayList<>();
                    if (rowSelected >= 0) {

                        rowIndex = table.getSelectedRow();
                        columnIndex = table.getColumnCount();
                        model = (DefaultTableModel) table.getModel();

                        for (int i = 0; i < columnIndex; i++) {
                            values = (String) model.getValueAt(rowIndex, i);

                            datos.add(values);
                        }
                    } else {
                        JOptionPane.showMessageDialog(this, "Debe seleccionar una fila");
                        nominaTef.setVisible(false);
                        break;
                    }
                    if (!datos.isEmpty()) {
                        this.registroDetalle.setImporteAbono(datos.get(0));
                        this.registroDetalle.setTipoCuentaAbono(datos.get(1));
                        this.registroDetalle.setNoCuentaAbono(datos.get(2));
                        this.registroDetalle.setReferenciaAlfanumericaAbono(datos.get(3));
                        this.registroDetalle.setTipoPersona(datos.get(4));
                        this.registroDetalle.setBeneficiarioAbono(datos.get(5));
                        this.registroDetalle.setDescripcionTefAbono(datos.get(6));
                        this.registroDetalle.setInstruccionesAbono(datos.get(7));
                        // A null account type is turned into "" so the equals calls in the persona
                        // branches below cannot throw. After this step the null check that follows
                        // is true for every row read from the table.
                        if (this.registroDetalle.getTipoCuentaAbono() == null) {
                            this.registroDetalle.setTipoCuentaAbono("");
                        }
                    }
                    String fecha, fechaDD, fechaMM, fechaAA;

                    nominaTef.jtxtNumeroCliente.setText(this.registroControl.getNumeroIdentificacionClienteControl());
                    fecha = this.registroControl.getFechaPagoControl();
                    fechaDD = fecha.substring(0, 2);
                    fechaMM = fecha.substring(2, 4);
                    fechaAA = fecha.substring(4, 6);
                    nominaTef.jtxtDiafechaPago.setText(fechaDD);
                    nominaTef.jtxtMesFechaPago.setText(fechaMM);
                    nominaTef.jtxtAnioFechaPago.setText(fechaAA);
                    nominaTef.jtxtSecuenciaArchivo.setText(this.registroControl.getSecuencialArchivoControl());
                    nominaTef.jtxtRazonSocial.setText(this.registroControl.getNombreEmpresaControl());
                    nominaTef.jtxtDescripcionPago.setText(this.registroControl.getDescripcionArchivoControl());

                    nominaTef.jtxtSucursalGlobal.setText(this.registroGlobal.getNoSucursalGlobal());
                    nominaTef.jtxtCuentaGlobal.setText(this.registroGlobal.getNoCuentaGlobal());
                    nominaTef.setEditable(false);

                    nominaTef.jtxtImporteIndividual.setText(this.registroDetalle.getImporteAbono());
                    nominaTef.jcmbTipoCuentaIndividual.setSelectedItem(this.registroDetalle.getTipoCuentaAbono());
                    if (this.registroDetalle.getTipoCuentaAbono() != null) {
                        // A Cheques account is 20 characters: positions 9 to 12 hold the branch
                        // and 13 to 19 the 7-digit account. Tarjeta keeps positions 4 to 19, and
                        // Orden de Pago shows only the branch.
                        if (this.registroDetalle.getTipoCuentaAbono().equals("Cheques")) {
                            nominaTef.jtxtDescripcionIndividual.setText(this.registroDetalle.getDescripcionTefAbono());
                            if (!this.registroDetalle.getNoCuentaAbono().equals("")) {
                                nominaTef.jtxtSucursalIndividual.setText(this.registroDetalle.getNoCuentaAbono().substring(9, 13));
                                nominaTef.jtxtCuentaIndividual.setText(this.registroDetalle.getNoCuentaAbono().substring(13, 20));
                            }
                        } else if (this.registroDetalle.getTipoCuentaAbono().equals("Tarjeta")) {
                            if (!this.registroDetalle.getNoCuentaAbono().equals("")) {
                                nominaTef.jtxtCuentaPlasticoIndividual.setText(this.registroDetalle.getNoCuentaAbono().substring(4, 20));
                            }
                        } else if (this.registroDetalle.getTipoCuentaAbono().equals("Orden de Pago")) {
                            if (!this.registroDetalle.getNoCuentaAbono().equals("")) {
                                nominaTef.jtxtSucursalIndividual.setText(this.registroDetalle.getNoCuentaAbono().substring(9, 13));
                            }
                        }
                    }
                    nominaTef.jtxtReferenciaAlfa.setText(this.registroDetalle.getReferenciaAlfanumericaAbono().trim());
                    nominaTef.jcmbTipoPersona.setSelectedItem(this.registroDetalle.getTipoPersona());
                    if (this.registroDetalle.getTipoPersona().equals("Física")) {
                        if (this.registroDetalle.getBeneficiarioAbono().trim().equals("")) {
                            nominaTef.jtxtNombre.setText("");
                        } else {
                            if (this.registroDetalle.getTipoCuentaAbono().equals("Orden de Pago")) {
                                // For Orden de Pago the separators are turned into spaces, so
                                // "JUAN,PEREZ/LOPEZ" shows as "JUAN PEREZ LOPEZ". Both characters
                                // are literals in the replaceAll regex.
                                String tmp = this.registroDetalle.getBeneficiarioAbono().replaceAll(",", " ");
                                tmp = tmp.replaceAll("/", " ");
                                nominaTef.jtxtNombre.setText(tmp);
                            } else {
                                nominaTef.jtxtNombre.setText(this.registroDetalle.getBeneficiarioAbono());
                            }
                        }
                    } else {
                        if (this.registroDetalle.getBeneficiarioAbono().trim().equals("")) {
                            nominaTef.jtxtBeneficiario.setText("");
                        } else {
                            if (this.registroDetalle.getTipoCuentaAbono().equals("Orden de Pago")) {
                                String tmp = this.registroDetalle.getBeneficiarioAbono().replaceAll(",", " ");
                                tmp = tmp.replaceAll("/", " ");
                                nominaTef.jtxtBeneficiario.setText(tmp);
                            } else {
                                nominaTef.jtxtBeneficiario.setText(this.registroDetalle.getBeneficiarioAbono());
                            }
                        }
                    }
                    nominaTef.jtxtInstruccionIndividual.setText(this.registroDetalle.getInstruccionesAbono());
                    nominaTef.jbtnAgregar.setText("Actualizar Registro");
                    nominaTef.jbtnInformacion.setEnabled(true);
                    nominaTef.setVisible(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    JOptionPane.showMessageDialog(this, "Existe un problema con su archivo fuente verifiquelo por favor", "Error", JOptionPane.ERROR_MESSAGE);
                }
                break;
            case 5:
                PayLink paylink = (PayLink) object;
                rowSelected = table.getSelectedRow();
                datos = new ArrayList<>();
                if (rowSelected >= 0) {

                    rowIndex = table.getSelectedRow();
                    columnIndex = table.getColumnCount();
                    model = (DefaultTableModel) table.getModel();

                    for (int i = 0; i < columnIndex; i++) {
                        values = (String) model.getValueAt(rowIndex, i);

                        datos.add(values);
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Debe seleccionar una fila");
                    paylink.setVisible(false);
                    break;
                }
                if (!datos.isEmpty()) {
                    // The row goes into the paylinkModel field first and the form is filled from
                    // it. With an empty row, the previous row's data is shown.
                    this.paylinkModel.setCuentaCliente(datos.get(0));
                    this.paylinkModel.setFechaTransaccion(datos.get(1));
                    this.paylinkModel.setMetodoPago(datos.get(2));
                    this.paylinkModel.setReferenciaCliente(datos.get(3));
                    this.paylinkModel.setRfc(datos.get(4));
                    this.paylinkModel.setMoneda(datos.get(5));
                    this.paylinkModel.setCodigoBeneficiario(datos.get(6));
                    this.paylinkModel.setImporte(datos.get(7));
                    this.paylinkModel.setDetalleTransaccion(datos.get(8));
                    this.paylinkModel.setTipoCuentaCLiente(datos.get(9));
                    this.paylinkModel.setNombreBeneficiario(datos.get(10));
                    this.paylinkModel.setDireccionUno(datos.get(11));
                    this.paylinkModel.setDireccionDos(datos.get(12));
                    this.paylinkModel.setCiudad(datos.get(13));
                    this.paylinkModel.setCodigoEstado(datos.get(14));
                    this.paylinkModel.setCodigoPostal(datos.get(15));
                    this.paylinkModel.setNumeroTelefonico(datos.get(16));
                    this.paylinkModel.setCodigoBanco(datos.get(17));
                    this.paylinkModel.setAgenciaBanco(datos.get(18));
                    this.paylinkModel.setNumeroCuentaBeneficiario(datos.get(19));
                    this.paylinkModel.setTipoCuenta(datos.get(20));
                    this.paylinkModel.setDireccionBanco(datos.get(21));
                    this.paylinkModel.setNombreLocalidad(datos.get(22));
                    this.paylinkModel.setNumeroSucursal(datos.get(23));
                    this.paylinkModel.setNombreSucursal(datos.get(24));
                    this.paylinkModel.setFaxBeneficiario(datos.get(25));
                    this.paylinkModel.setContactoFaxBeneficiario(datos.get(26));
                    this.paylinkModel.setDeptoFaxBeneficiario(datos.get(27));
                    this.paylinkModel.setEmail(datos.get(28));
                    this.paylinkModel.setImporteMaximo(datos.get(29));
                }
                paylink.jtxtCuentaCliente.setText(this.paylinkModel.getCuentaCliente());
                // PayLink transaction dates are DDMMYY and need at least 6 characters. PayLink
                // rows need 30 columns, in the setter order above.
                String fechaTransaccion = this.paylinkModel.getFechaTransaccion();
                paylink.jtxtFechaTransaccionDia.setText(fechaTransaccion.substring(0, 2));
                paylink.jtxtFechaTransaccionMes.setText(fechaTransaccion.substring(2, 4));
                paylink.jtxtFechaTransaccionAnio.setText(fechaTransaccion.substring(4, 6));
                paylink.jcmbMetodoPago.setSelectedItem(this.paylinkModel.getMetodoPago());
                paylink.jtxtReferenciaCliente.setText(this.paylinkModel.getReferenciaCliente());
                paylink.jtxtRFC.setText(this.paylinkModel.getRfc());
                paylink.jtxtMoneda.setText(this.paylinkModel.getMoneda());
                paylink.jtxtCodigoBeneficiario.setText(this.paylinkModel.getCodigoBeneficiario());
                paylink.jtxtImporte.setText(this.paylinkModel.getImporte());
                paylink.jtxtAreaDetallesTransaccion.setText(this.paylinkModel.getDetalleTransaccion());
                paylink.jcmbTipoCuentaCLiente.setSelectedItem(this.paylinkModel.getTipoCuentaCLiente());
                paylink.jtxtNombreBeneficiario.setText(this.paylinkModel.getNombreBeneficiario());
                paylink.jtxtDireccionUno.setText(this.paylinkModel.getDireccionUno());
                paylink.jtxtDireccionDos.setText(this.paylinkModel.getDireccionDos());
                paylink.jtxtCiudad.setText(this.paylinkModel.getCiudad());
                paylink.jtxtCodigoEstado.setText(this.paylinkModel.getCodigoEstado());
                paylink.jtxtCodigoPostal.setText(this.paylinkModel.getCodigoPostal());
                paylink.jtxtTelefono.setText(this.paylinkModel.getNumeroTelefonico());
                paylink.jtxtCodigoBanco.setText(this.paylinkModel.getCodigoBanco());
                paylink.jtxtAgenciaBanco.setText(this.paylinkModel.getAgenciaBanco());
                paylink.jtxtNumeroCuentaBeneficiario.setText(this.paylinkModel.getNumeroCuentaBeneficiario());
                paylink.jcmbTipoCuentaBeneficiario.setSelectedItem(this.paylinkModel.getTipoCuenta());
                paylink.jtxtDireccionBanco.setText(this.paylinkModel.getDireccionBanco());
                paylink.jtxtNombreLocalidad.setText(this.paylinkModel.getNombreLocalidad());
                paylink.jtxtNumeroSucursal.setText(this.paylinkModel.getNumeroSucursal());
                paylink.jtxtNombreSucursal.setText(this.paylinkModel.getNombreSucursal());
                paylink.jtxtFaxBeneficiario.setText(this.paylinkModel.getFaxBeneficiario());
                paylink.jtxtContactoFaxBeneficiario.setText(this.paylinkModel.getContactoFaxBeneficiario());
                paylink.jtxtDeptoFaxBeneficiario.setText(this.paylinkModel.getDeptoFaxBeneficiario());
                paylink.jtxtEmail.setText(this.paylinkModel.getEmail());
                paylink.jtxtImporteMaximo.setText(this.paylinkModel.getImporteMaximo());

                paylink.setVisible(true);
                break;
            case 16:
                domiciliacion domi = (domiciliacion) object;
                rowSelected = table.getSelectedRow();
                datos = new ArrayList<>();
                if (rowSelected >= 0) {

                    rowIndex = table.getSelectedRow();
                    columnIndex = table.getColumnCount();
                    model = (DefaultTableModel) table.getModel();

                    for (int i = 0; i < columnIndex; i++) {
                        values = (String) model.getValueAt(rowIndex, i);

                        datos.add(values);
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Debe seleccionar una fila");
                    domi.setVisible(false);
                    break;
                }
                if (!datos.isEmpty()) {
                    // The presentation date is YYYYMMDD, for example "20250131" gives year "2025",
                    // month "01" and day "31".
                    domi.anioPresentacion.setText(this.encabezadoDomi.getFechaPresentacionEncabezado().substring(0, 4));
                    domi.mesPresentacion.setText(this.encabezadoDomi.getFechaPresentacionEncabezado().substring(4, 6));
                    domi.diaPresentacion.setText(this.encabezadoDomi.getFechaPresentacionEncabezado().substring(6, 8));
                    domi.razonSocial.setText(this.encabezadoDomi.getRazonSocialEmisorEncabezado());// Razon Social de la cabecera de la operacion
                    // RFC values of 13 or more characters are cut to 13. Shorter ones are cut to
                    // 12, so an RFC under 12 characters throws StringIndexOutOfBoundsException.
                    if (this.encabezadoDomi.getRfcEmisorEncabezado().length() >= 13) {
                        domi.rfc.setText(this.encabezadoDomi.getRfcEmisorEncabezado().substring(0, 13));// Rfc de la cabecera de la operacion
                    } else {
                        domi.rfc.setText(this.encabezadoDomi.getRfcEmisorEncabezado().substring(0, 12));// Rfc de la cabecera de la operacion

                    }
                    domi.noCliente.setText(this.encabezadoDomi.getNumeroClienteEncabezado());// Numero de cliente de la cabecera de la operacion
                    domi.secuencial.setText(this.encabezadoDomi.getSecuencialArchivo());

                    domi.jTextField1.setText(datos.get(0));
                    if (datos.get(1).equals("0.00")) {
                        domi.iva.setText("");
                    } else {
                        domi.iva.setText(datos.get(1));
                    }

                    domi.bancos.setSelectedItem(datos.get(2));
                    // Any account type containing "CLABE" selects the combo entry "CLABE (CCC)",
                    // whose label differs from the table text. A null cell selects the first
                    // entry.
                    if (datos.get(3) != null) {
                        if (datos.get(3).contains("CLABE")) {
                            domi.tipoCuenta.setSelectedItem("CLABE (CCC)");
                        } else {
                            domi.tipoCuenta.setSelectedItem(datos.get(3));
                        }
                    } else {
                        domi.tipoCuenta.setSelectedIndex(0);
                    }
                    // The account-type index means different things by bank. Bank index 2 lists
                    // cheques (1), debit (2) and CLABE (3); every other bank lists debit (1) and
                    // CLABE (2).
                    int banco = domi.bancos.getSelectedIndex();
                    if (banco == 2) {
                        if (domi.tipoCuenta.getSelectedIndex() == 1) {
                            // The cheques value must start with a 4-character branch and a
                            // 7-character account, so it needs at least 11 characters. Debit
                            // values need at least 16.
                            domi.noSucursal.setText(datos.get(4).substring(0, 4));

                            domi.noCuentaCheques.setText(datos.get(4).substring(4, 11));
                        }

                        if (domi.tipoCuenta.getSelectedIndex() == 2) {
                            domi.noCuentaDebito.setText(datos.get(4).substring(0, 16));

                        }

                        if (domi.tipoCuenta.getSelectedIndex() == 3) {
                            if (datos.get(4).length() == 20) {
                                domi.noCuentaClabe.setText(datos.get(4).substring(2, 20));
                            } else {
                                domi.noCuentaClabe.setText(datos.get(4));
                            }
                        }
                    } else {
                        if (domi.tipoCuenta.getSelectedIndex() == 1) {
                            domi.noCuentaDebito.setText(datos.get(4).substring(0, 16));
                        }

                        if (domi.tipoCuenta.getSelectedIndex() == 2) {
                            if (datos.get(4).length() == 20) {
                                domi.noCuentaClabe.setText(datos.get(4).substring(2, 20));
                            } else {
                                domi.noCuentaClabe.setText(datos.get(4));
                            }
                        }
                    }
                    domi.nombreCliente.setText(datos.get(5));
                    domi.referenciaEmisor.setText(datos.get(6));
                    domi.titularServicio.setText(datos.get(7));
                    domi.leyendaEmisor.setText(datos.get(8));
                    // Domiciliación and referenced-operation forms are shown only when the row had
                    // data. The layout C, TEF and PayLink forms are shown even when it did not.
                    domi.setVisible(true);
                }
                break;
            case 17:
                OperacionesReferenciadas op = (OperacionesReferenciadas) object;
                rowSelected = table.getSelectedRow();
                datos = new ArrayList<>();
                if (rowSelected >= 0) {

                    rowIndex = table.getSelectedRow();
                    columnIndex = table.getColumnCount();
                    model = (DefaultTableModel) table.getModel();

                    for (int i = 0; i < columnIndex; i++) {
                        values = (String) model.getValueAt(rowIndex, i);

                        datos.add(values);
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Debe seleccionar una fila");
                    op.setVisible(false);
                    break;
                }
                if (!datos.isEmpty()) {
                    // The referenced-operations date is DDMMYYYY, for example "31012025" gives day
                    // "31", month "01" and year "2025".
                    op.anioPago.setText(this.opRefDatos.getFechaPago().substring(4, 8));
                    op.mesPago.setText(this.opRefDatos.getFechaPago().substring(2, 4));
                    op.diaPago.setText(this.opRefDatos.getFechaPago().substring(0, 2));
                    op.razonSocial.setText(this.opRefDatos.getRazonSocial());
                    op.caracteristicaArchivo.setSelectedItem(this.opRefDatos.getCaracteristicasArchivo());
                    op.noCliente.setText(this.opRefDatos.getNumeroCliente());
                    op.secuencial.setText(this.opRefDatos.getSecuencialArchivo());
                    op.emisor.setText(this.opRefDatos.getEmisor());
                    op.noSucursal.setText(this.opRefDatos.getNoSucursal());
                    op.noCuentaCheques.setText(this.opRefDatos.getNoCuenta());
                    // Only the exact text "Mismo Día" uses des16. Any other value, null excepted
                    // (it throws), is shown as "Día Siguiente" with des20.
                    if (this.opRefDatos.getAplicacionArchivo().equals("Mismo Día")) {
                        op.tipoAplicacion.setSelectedItem("Mismo Día");
                        op.des16.setText(this.opRefDatos.getDescripcionArchivo());
                        op.des16.setEditable(false);
                    } else {
                        op.tipoAplicacion.setSelectedItem("Día Siguiente");
                        op.des20.setText(this.opRefDatos.getDescripcionArchivo());
                        op.des20.setEditable(false);
                    }

                    op.importe.setText(datos.get(0));
                    op.beneficiario.setText(datos.get(1));
                    op.tipoOperacion.setSelectedItem(datos.get(2));
                    op.referencia.setText(datos.get(3));
                    String fecha, fechaDD, fechaMM, fechaAA;
                    fecha = datos.get(4);
                    // The expiry date is optional and, when present, also DDMMYYYY. An empty cell
                    // leaves the expiry fields unchanged.
                    if (!fecha.equals("")) {
                        fechaDD = fecha.substring(0, 2);
                        fechaMM = fecha.substring(2, 4);
                        fechaAA = fecha.substring(4, 8);
                        op.anioCaducidad.setText(fechaAA);
                        op.mesCaducidad.setText(fechaMM);
                        op.diaCaducidad.setText(fechaDD);
                    }
                    op.setVisible(true);
                }
                break;
            case 18:
                LayoutC4 c4 = (LayoutC4) object;
                rowSelected = table.getSelectedRow();
                datos = new ArrayList<>();
                if (rowSelected >= 0) {

                    rowIndex = table.getSelectedRow();
                    columnIndex = table.getColumnCount();
                    model = (DefaultTableModel) table.getModel();

                    for (int i = 0; i < columnIndex; i++) {
                        values = (String) model.getValueAt(rowIndex, i);

                        datos.add(values);
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Debe seleccionar una fila");
                    c4.setVisible(false);
                    break;
                }
                if (!datos.isEmpty()) {
                    c4.noCliente.setText(this.registroControl.getNumeroIdentificacionClienteControl());
                    c4.diaPago.setText(this.registroControl.getFechaPagoControl().substring(0, 2));
                    c4.mesPago.setText(this.registroControl.getFechaPagoControl().substring(2, 4));
                    c4.anioPago.setText(this.registroControl.getFechaPagoControl().substring(4, 6));
                    c4.secuencial.setText(this.registroControl.getSecuencialArchivoControl());
                    c4.razonSocial.setText(this.registroControl.getNombreEmpresaControl());
                    c4.descripcionArchivo.setText(this.registroControl.getDescripcionArchivoControl());
                    c4.caracteristicasArchivo.setSelectedItem(this.registroControl.getCaracteristicasArchivoControl());
                    c4.noSucursal.setText(this.registroGlobal.getNoSucursalGlobal());
                    c4.noCuentaCheques.setText(this.registroGlobal.getNoCuentaGlobal());
                    c4.importe.setText(datos.get(0));
                    // The detail account is 20 characters: positions 9 to 12 are the branch and 13
                    // to 19 the cheques account. An empty value leaves both fields unchanged.
                    String CuentaCompletaDetalle = datos.get(1);
                    if (!CuentaCompletaDetalle.equals("")) {
                        c4.sucursalAbono.setText(CuentaCompletaDetalle.substring(9, 13));
                        c4.chequesAbono.setText(CuentaCompletaDetalle.substring(13, 20));
                    }
                    // Both references are trimmed, but the debtor and the description are copied
                    // untrimmed.
                    c4.referenciaNumerica.setText(datos.get(2).trim());
                    c4.deudor.setText(datos.get(3));
                    c4.descripcionAbono.setText(datos.get(4));
                    c4.referenciaAlfanumerica.setText(datos.get(5).trim());
                    c4.setVisible(true);
                }
                break;
        }
    }
}
