package cu.bassol.utils.grid;
import cu.bassol.model.domiciliacion.EncabezadoDomiciliacion;
import cu.bassol.model.nomina.RegistroDetalle;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.nomina.RegistrodeControlD15;
import cu.bassol.model.opreferenciadas.DatosGenerales;
import cu.bassol.model.tarjetas.EncabezadoTarjeta;
import cu.bassol.model.tarjetas.Tarjeta;
import cu.bassol.model.tarjetas.TarjetaPago;
import cu.bassol.vista.b9.OperacionesReferenciadas;
import cu.bassol.vista.convertir.SeleccionImportar;
import cu.bassol.vista.d15.NominaD15;
import cu.bassol.vista.domiciliacion.domiciliacion;
import cu.bassol.vista.layoutc.LayoutC;
import cu.bassol.vista.layoutc.LayoutC4;
import cu.bassol.vista.layoutc.LayoutC6;
import cu.bassol.vista.paylink.PayLink;
import cu.bassol.vista.tarjetas.MenuTarjetas;
import cu.bassol.vista.tarjetas.TarjetaDePago;
import cu.bassol.vista.tarjetas.Tarjetas;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.WindowListener;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/**
 * Single grid window reused by every layout. tipoLayout decides which capture form the Capture and
 * Update buttons open, which layout the import dialog receives and which capture window closes on
 * exit.
 */
public class Grid extends JFrame implements TableModelListener, WindowListener {

    /**
     * Working state for the update path, overwritten on every Update click. It holds the last
     * selected row and the card type read from it.
     */
    int rowSelected;
    DefaultTableModel model;

    String tipoTarjeta;
    int tipo;

    /**
     * Header and control objects are passed by reference to every capture form opened from this
     * grid, so all of them share one instance. Exit replaces them with fresh instances so the next
     * session does not reuse old totals or header data.
     */
    TarjetaPago tarjetaPago = new TarjetaPago();
    Tarjeta tarjeta = new Tarjeta();
    RegistrodeControl registroControl = new RegistrodeControl();
    RegistroGlobal registroGlobal = new RegistroGlobal();
    EncabezadoDomiciliacion encabezadoDomi = new EncabezadoDomiciliacion();
    RegistrodeControlD15 globalD15 = new RegistrodeControlD15();
    EncabezadoTarjeta encabezadoTarjeta = new EncabezadoTarjeta();
    DatosGenerales opRefDatos = new DatosGenerales();


    /**
     * Each capture or update creates a new form instance and overwrites the matching field. These
     * fields hold only the most recently opened form of each kind.
     */
    NominaD15 nominaBanamex = null;
    LayoutC6 layoutC = null;
    LayoutC6 nominaTef = null;
    LayoutC nominaInter = null;
    LayoutC nominaPensiones = null;
    LayoutC nominaTerceros = null;

    /**
     * Leaving clears everything: header objects, rows, file name and totals. With rows present it
     * asks first. With an empty table it clears without asking and skips borrarFilas.
     */
    private void jbtnSalirActionPerformed(ActionEvent evt) {
        if (this.table.getRowCount() > 0) {
            // optionType 0 is YES_NO_OPTION and a result of 0 is YES_OPTION. Choosing No or
            // closing the dialog keeps the rows and leaves the window open.
            int status = (JOptionPane.showConfirmDialog(this, "Si sale de la pantalla se borraran todos los registros!!", "", 0));
            if (status == 0) {
                // Header objects are reset before closeVentanaCaptura, so the closing window
                // already sees the fresh instances through the fields.
                registroControl = new RegistrodeControl();
                registroGlobal = new RegistroGlobal();
                opRefDatos = new DatosGenerales();
                encabezadoDomi = new EncabezadoDomiciliacion();
                globalD15 = new RegistrodeControlD15();
                tarjetaPago = new TarjetaPago();
                tarjeta = new Tarjeta();
                encabezadoTarjeta = new EncabezadoTarjeta();
                borrarFilas();
                this.archivo.setText("");
                // Totals go back to "0", not to an empty string, matching the state of a grid with
                // no rows.
                this.jtxtImporte.setText("0");
                this.jtxtNumeroRegistros.setText("0");
                this.setVisible(false);
                this.closeVentanaCaptura(tipoLayout);
            }
        } else {
            registroControl = new RegistrodeControl();
            registroGlobal = new RegistroGlobal();
            opRefDatos = new DatosGenerales();
            encabezadoDomi = new EncabezadoDomiciliacion();
            globalD15 = new RegistrodeControlD15();
            tarjetaPago = new TarjetaPago();
            tarjeta = new Tarjeta();
            encabezadoTarjeta = new EncabezadoTarjeta();
            this.jtxtImporte.setText("0");
            this.jtxtNumeroRegistros.setText("0");
            this.archivo.setText("");
            this.setVisible(false);
            this.closeVentanaCaptura(tipoLayout);
        }
    }

    /**
     * Only 0 to 7 and 16 to 18 have branches in the capture and update switches. Any other value
     * makes both buttons do nothing.
     */
    private int tipoLayout;

    LayoutC4 c4 = null;

    /**
     * The form is built through invokeLater, so it runs on the event dispatch thread after the
     * current click finishes. Each form receives this grid's table.
     */
    private void jbtnCapturarActionPerformed(ActionEvent evt) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                switch (tipoLayout) {
                    case 0: {
                        // Card layouts go through the MenuTarjetas single instance instead of a
                        // new window. It receives the table, the layout and the shared card and
                        // control objects.
                        MenuTarjetas.getInstance().setParameters(table, tipoLayout, tarjetaPago, tarjeta, registroControl);
                        tipoLayout = 0;
                        break;
                    }
                    case 1: {
                        nominaBanamex = new NominaD15(table, "NOMINA BANAMEX", 1, globalD15);
                        // The same form classes serve both capture and update. Only the button
                        // label, "Guardar Registro" here and "Actualizar Registro" in update,
                        // tells the two modes apart.
                        nominaBanamex.jbtnAgregar.setText("Guardar Registro");
                        nominaBanamex.setAlwaysOnTop(false);
                        nominaBanamex.setLocationRelativeTo(null);
                        nominaBanamex.setVisible(true);
                        break;
                    }
                    case 2: {
                        nominaInter = new LayoutC(table, "NOMINA INTERBANCARIA", 2, registroControl, registroGlobal);
                        nominaInter.jbtnAgregar.setText("Guardar Registro");
                        nominaInter.jbtnInformacion.setEnabled(false);
                        nominaInter.setAlwaysOnTop(false);
                        nominaInter.setLocationRelativeTo(null);
                        nominaInter.setVisible(true);
                        break;
                    }
                    case 3: {
                        layoutC = new LayoutC6(table, "NOMINA PAGOMATICO", 3, registroControl, registroGlobal);
                        layoutC.jbtnAgregar.setText("Guardar Registro");
                        layoutC.jbtnInformacion.setEnabled(false);
                        layoutC.setAlwaysOnTop(false);
                        layoutC.setLocationRelativeTo(null);
                        layoutC.setVisible(true);
                        break;
                    }
                    case 4: {
                        nominaPensiones = new LayoutC(table, "NOMINA PENSIONES INTERBANCARIAS", 4, registroControl, registroGlobal);
                        nominaPensiones.jbtnAgregar.setText("Guardar Registro");
                        nominaPensiones.jbtnInformacion.setEnabled(false);
                        nominaPensiones.setAlwaysOnTop(false);
                        nominaPensiones.setLocationRelativeTo(null);
                        nominaPensiones.setVisible(true);
                        break;
                    }
                    case 5: {
                        PayLink paylink = new PayLink(table, "PAYLINK", 5);
                        paylink.jbtnAgregar.setText("Guardar Registro");
                        paylink.setAlwaysOnTop(false);
                        paylink.setLocationRelativeTo(null);
                        paylink.setVisible(true);
                        break;
                    }
                    case 6: {
                        nominaTerceros = new LayoutC(table, "PAGO A TERCEROS INTERBANCARIOS", 6, registroControl, registroGlobal);
                        nominaTerceros.jbtnAgregar.setText("Guardar Registro");
                        nominaTerceros.jbtnInformacion.setEnabled(false);
                        nominaTerceros.setAlwaysOnTop(false);
                        nominaTerceros.setLocationRelativeTo(null);
                        nominaTerceros.setVisible(true);
                        break;
                    }
                    case 7: {
                        nominaTef = new LayoutC6(table, "PAGO A PROVEEDORES", 7, registroControl, registroGlobal);
                        nominaTef.jbtnAgregar.setText("Guardar Registro");
                        nominaTef.jbtnInformacion.setEnabled(false);
                        nominaTef.setAlwaysOnTop(false);
                        nominaTef.setLocationRelativeTo(null);
                        nominaTef.setVisible(true);
                        break;
                    }
                    case 16: {
                        dom = new domiciliacion(table, "DOMICILIACION", encabezadoDomi);
                        dom.buttonCapturar.setText("Guardar Registro");
                        dom.setAlwaysOnTop(false);
                        dom.setLocationRelativeTo(null);
                        dom.setVisible(true);
                        break;
                    }
                    case 17: {
                        opref = new OperacionesReferenciadas(table, opRefDatos, "ORDENES DE PAGO REFERENCIADAS");
                        opref.buttonCapturar.setText("Guardar Registro");
                        opref.setAlwaysOnTop(false);
                        opref.setLocationRelativeTo(null);
                        opref.setVisible(true);
                        break;
                    }
                    case 18: {
                        c4 = new LayoutC4(table, registroControl, registroGlobal);
                        c4.buttonAgregar.setText("Guardar Registro");
                        c4.setAlwaysOnTop(false);
                        c4.setLocationRelativeTo(null);
                        c4.setVisible(true);
                        break;
                    }
                }

            }
        });
    }

    /**
     * Update edits an existing row. Where a branch checks for a selection, ShowMensaje reports
     * that no row is selected and ShowMensajeNoExist reports an empty table.
     */
    private void jbtnActualizarActionPerformed(ActionEvent evt) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                switch (tipoLayout) {
                    case 0: {
                        if (table.getRowCount() > 0) {
                            // getSelectedRow returns -1 when nothing is selected, hence the >= 0
                            // test.
                            rowSelected = table.getSelectedRow();
                            if (rowSelected >= 0) {
                                model = (DefaultTableModel) table.getModel();
                                // Column 0 must hold the card product type as a numeric String. A
                                // non-String value fails the cast, and non-digit text makes
                                // parseInt throw NumberFormatException. A parsed type other than
                                // 1, 2 or 3 opens no form.
                                tipoTarjeta = (String) model.getValueAt(rowSelected, 0);

                                tipo = Integer.parseInt(tipoTarjeta);
                                switch (tipo) {
                                    case 1: {
                                        // Form ids 13, 14 and 15 match product types 1, 2 and 3.
                                        // The same id goes to both the constructor and llenaForma,
                                        // so the two must change together.
                                        TarjetaDePago tarjetaTipoUno = new TarjetaDePago(table, "TIPO DE PRODUCTO 1: TARJETA D.PAGO", 13, tarjetaPago, registroControl);
                                        // In update mode the header-level fields (client number,
                                        // payment date, file sequence) are read-only. Only the
                                        // record's own fields stay editable.
                                        tarjetaTipoUno.jtxtNumeroCliente.setEditable(false);
                                        tarjetaTipoUno.jtxtAnioFechaPago.setEditable(false);
                                        tarjetaTipoUno.jtxtMesFechaPago.setEditable(false);
                                        tarjetaTipoUno.jtxtDiaFechaPago.setEditable(false);
                                        tarjetaTipoUno.jtxtSecuenciaArchivo.setEditable(false);
                                        tarjetaTipoUno.jtxtUnidadTrabajo.requestFocus();
                                        tarjetaTipoUno.jbtnInformacion.setEnabled(true);
                                        llenaForma(tarjetaTipoUno, 13);
                                        break;
                                    }
                                    case 2: {
                                        Tarjetas tarjetaTipoDos = new Tarjetas(table, "TIPO DE PRODUCTO 2: TARJETA PAGOMATICO", 14, tarjeta, registroControl);
                                        tarjetaTipoDos.jtxtNumeroCliente.setEditable(false);
                                        tarjetaTipoDos.jtxtAnioFechaPago.setEditable(false);
                                        tarjetaTipoDos.jtxtMesFechaPago.setEditable(false);
                                        tarjetaTipoDos.jtxtDiaFechaPago.setEditable(false);
                                        tarjetaTipoDos.jtxtSecuenciaArchivo.setEditable(false);
                                        tarjetaTipoDos.jcmbTipoEntrega.requestFocus();
                                        tarjetaTipoDos.jbtnInformacion.setEnabled(true);
                                        llenaForma(tarjetaTipoDos, 14);
                                        break;
                                    }
                                    case 3: {
                                        Tarjetas tarjetaTipoTres = new Tarjetas(table, "TIPO DE PRODUCTO 3: TARJETA PERFIL EJECUTIVO", 15, tarjeta, registroControl);
                                        tarjetaTipoTres.jtxtNumeroCliente.setEditable(false);
                                        tarjetaTipoTres.jtxtAnioFechaPago.setEditable(false);
                                        tarjetaTipoTres.jtxtMesFechaPago.setEditable(false);
                                        tarjetaTipoTres.jtxtDiaFechaPago.setEditable(false);
                                        tarjetaTipoTres.jtxtSecuenciaArchivo.setEditable(false);
                                        tarjetaTipoTres.jcmbTipoEntrega.requestFocus();
                                        tarjetaTipoTres.jbtnInformacion.setEnabled(true);
                                        llenaForma(tarjetaTipoTres, 15);
                                        break;
                                    }
                                }
                            } else {
                                ShowMensaje();
                            }
                        } else {
                            ShowMensajeNoExist();
                        }
                        break;
                    }
                    case 1: {
                        if (table.getRowCount() > 0) {
                            rowSelected = table.getSelectedRow();
                            if (rowSelected >= 0) {
                                nominaBanamex = new NominaD15(table, "NOMINA BANAMEX", 1, globalD15);
                                // The form is made editable and shown before llenaForma fills it
                                // from the selected row.
                                nominaBanamex.setEditable();
                                nominaBanamex.jbtnAgregar.setText("Actualizar Registro");
                                nominaBanamex.setAlwaysOnTop(false);
                                nominaBanamex.setLocationRelativeTo(null);
                                nominaBanamex.setVisible(true);
                                llenaForma(nominaBanamex);
                            } else {
                                ShowMensaje();
                            }
                        } else {
                            ShowMensajeNoExist();
                        }
                        break;
                    }
                    case 2: {
                        if (table.getRowCount() > 0) {
                            nominaInter = new LayoutC(table, "NOMINA INTERBANCARIA", 2, registroControl, registroGlobal);
                            nominaInter.setAlwaysOnTop(false);
                            nominaInter.setLocationRelativeTo(null);
                            llenaForma(nominaInter);
                        } else {
                            ShowMensajeNoExist();
                        }
                        break;
                    }
                    case 3: {
                        if (table.getRowCount() > 0) {
                            layoutC = new LayoutC6(table, "NOMINA PAGOMATICO", 3, registroControl, registroGlobal);
                            layoutC.setAlwaysOnTop(false);
                            layoutC.setLocationRelativeTo(null);
                            llenaForma(layoutC);
                        } else {
                            ShowMensajeNoExist();
                        }
                        break;
                    }
                    case 4: {
                        if (table.getRowCount() > 0) {
                            nominaPensiones = new LayoutC(table, "NOMINA PENSIONES INTERBANCARIAS", 4, registroControl, registroGlobal);
                            nominaPensiones.setAlwaysOnTop(false);
                            nominaPensiones.setLocationRelativeTo(null);
                            llenaForma(nominaPensiones);
                        } else {
                            ShowMensajeNoExist();
                        }
                        break;
                    }
                    case 5: {
                        PayLink paylink = new PayLink(table, "PAYLINK", 5);
                        llenaForma(paylink);
                        break;
                    }
                    case 6: {
                        if (table.getRowCount() > 0) {
                            nominaTerceros = new LayoutC(table, "PAGO A TERCEROS INTERBANCARIOS", 6, registroControl, registroGlobal);
                            nominaTerceros.setAlwaysOnTop(false);
                            nominaTerceros.setLocationRelativeTo(null);
                            llenaForma(nominaTerceros);
                        } else {
                            ShowMensajeNoExist();
                        }
                        break;
                    }
                    case 7: {
                        if (table.getRowCount() > 0) {
                            nominaTef = new LayoutC6(table, "PAGO A PROVEEDORES", 7, registroControl, registroGlobal);
                            nominaTef.setAlwaysOnTop(false);
                            nominaTef.setLocationRelativeTo(null);
                            llenaForma(nominaTef);
                        } else {
                            ShowMensajeNoExist();
                        }
                        break;
                    }
                    case 16: {
                        if (table.getRowCount() > 0) {
                            dom = new domiciliacion(table, "DOMICILIACION", encabezadoDomi);
                            dom.buttonCapturar.setText("Actualizar Registro");
                            // Unlike capture, update switches the domiciliation form's fields to
                            // editable before it is filled.
                            dom.EditableCampos();
                            dom.setAlwaysOnTop(false);
                            dom.setLocationRelativeTo(null);
                            llenaForma(dom);
                        } else {
                            ShowMensajeNoExist();

                        }
                        break;
                    }
                    case 17: {
                        if (table.getRowCount() > 0) {
                            rowSelected = table.getSelectedRow();
                            if (rowSelected >= 0) {
                                opref = new OperacionesReferenciadas(table, opRefDatos, "ORDENES DE PAGO REFERENCIADAS");
                                // Editable mode is set before the form is shown and filled, same
                                // order as the other update branches.
                                opref.setEditable();
                                opref.buttonCapturar.setText("Actualizar Registro");
                                opref.setLocationRelativeTo(null);
                                opref.setAlwaysOnTop(false);
                                opref.setVisible(true);
                                llenaForma(opref);
                            } else {
                                ShowMensaje();
                            }
                        } else {
                            ShowMensajeNoExist();
                        }
                        break;
                    }
                    case 18: {
                        if (table.getRowCount() > 0) {
                            rowSelected = table.getSelectedRow();
                            if (rowSelected >= 0) {
                                c4 = new LayoutC4(table, registroControl, registroGlobal);
                                c4.buttonAgregar.setText("Actualizar Registro");
                                c4.setAlwaysOnTop(false);
                                c4.setLocationRelativeTo(null);
                                c4.setVisible(true);
                                llenaForma(c4);
                            } else {
                                ShowMensaje();
                            }
                        } else {
                            ShowMensajeNoExist();

                        }
                        break;
                    }
                }
            }
        });

    }

    domiciliacion dom = null;
    OperacionesReferenciadas opref = null;

    private void jbtnImportarActionPerformed(ActionEvent evt) {
        if (this.table.getRowCount() > 0) {
            // Same YES_NO convention: 0 means Yes. On Yes the current rows are deleted before the
            // import dialog opens. On No nothing is deleted or imported.
            int status = (JOptionPane.showConfirmDialog(this, "Se borrarán todos los registros que están actualmente, ¿ Deseas sobre continuar ?", "", 0));
            if (status == 0) {
                borrarFilas();
                new SeleccionImportar(this, this.tipoLayout).setVisible(true);
            }
        } else {
            // An empty table has nothing to lose, so the import dialog opens without asking.
            new SeleccionImportar(this, this.tipoLayout).setVisible(true);
        }
    }

    /*
     * Constantes para sobreescribir los datos que solicita un layout C6
     */
    private void asigaConstantesDetalleFormatoC(RegistroDetalle detalle) {
        // These values overwrite whatever the detail already held for the record type, operation
        // type and currency fields. Every other field of the detail is left as it was.
        detalle.setTipoRegistroAbono("3");
        detalle.setTipoOperacionAbono("0");
        detalle.setClaveMonedaAbono("001");
    }

    public JTextField jtxtImporte;
    public JTextField jtxtNumeroRegistros;
    public JTable table;
    public JTextField archivo;
}
