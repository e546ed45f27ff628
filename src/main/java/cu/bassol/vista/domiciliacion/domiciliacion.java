/*
 * Captures the header and detail records of a direct-debit file in one Swing window. The header
 * fields go into the caller's encabezado through setDatosGenerales, and each detail row goes into
 * the caller's table through UtilsGrid.guardaFila. The constructor fills in today's date, and when
 * the table already has rows it reloads the saved header and locks it. Header edits unlock with
 * "Datos Generales" and are saved by "Actualizar" after getHeader validates them. Capture
 * validates getElementos, builds the row with getDataText, then writes the header and clears only
 * the detail fields.
 */
package cu.bassol.vista.domiciliacion;

import cu.bassol.model.domiciliacion.EncabezadoDomiciliacion;
import cu.bassol.utils.Ayudas;
import cu.bassol.utils.EvalBanco;
import cu.bassol.utils.Fecha;
import cu.bassol.utils.FixedLengthTextField;
import cu.bassol.utils.LimpiaForma;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.Utils;
import cu.bassol.utils.grid.UtilsGrid;
import cu.bassol.vista.ayuda.AyudaVisor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Capture window of the direct debit file (DOMICILIACION). The header fields go into the caller's
 * EncabezadoDomiciliacion, and each detail is one row of the caller's table: amount, IVA, bank,
 * account type, account, client name, service reference, service holder and legend.
 */
public class domiciliacion extends JFrame {

    private JTable table;
    /**
     * Formats amounts with exactly two decimals, e.g. "1500" becomes "1500.00" and "16.5" becomes
     * "16.50"; a DecimalFormat built from a pattern takes the default locale's decimal separator.
     */
    NumberFormat nf = new DecimalFormat("0.00");
    /**
     * Owned by the caller and shared by every row of the file: the constructor reads it when rows
     * exist, and setDatosGenerales writes it back.
     */
    private EncabezadoDomiciliacion encabezado;

    public domiciliacion(JTable table, String title, EncabezadoDomiciliacion encabezado) {
        super();
        this.table = table;
        this.encabezado = encabezado;
        Utils.getInstance().lookAndFeel();
        initComponents();
        setTitle(title);
        // Stays hidden until "Datos Generales" unlocks the header; editaHeader shows and hides it.
        buttonActualizarHeader.setVisible(false);
        // The presentation date is YYYYMMDD.
        String hoy = Fecha.getInstance().fechaActual("yyyyMMdd");
        // Takes year, month and day at offsets 0-4, 4-6 and 6-8 of the eight-character date.
        anioPresentacion.setText(hoy.substring(0, 4));
        mesPresentacion.setText(hoy.substring(4, 6));
        diaPresentacion.setText(hoy.substring(6, 8));
        secuencial.setText("01");
        // Rows already exist, so the header was saved with the first row; its stored date replaces
        // today's and must hold at least eight characters for these substrings. The header is then
        // locked so that new rows share it.
        if (table.getRowCount() >= 1) {
            anioPresentacion.setText(encabezado.getFechaPresentacionEncabezado().substring(0, 4));
            mesPresentacion.setText(encabezado.getFechaPresentacionEncabezado().substring(4, 6));
            diaPresentacion.setText(encabezado.getFechaPresentacionEncabezado().substring(6, 8));
            razonSocial.setText(encabezado.getRazonSocialEmisorEncabezado().trim());
            rfc.setText(encabezado.getRfcEmisorEncabezado().trim());
            noCliente.setText(encabezado.getNumeroClienteEncabezado());
            secuencial.setText(encabezado.getSecuencialArchivo());
            EditableCampos();
        } else {
            // With an empty table there is no saved header to edit, so the header stays open and
            // the first "Guardar Registro" stores it.
            buttonInformacion.setEnabled(false);
        }
    }

    private void initComponents() {
        // The widths match the padding used later, e.g. 12 for noCliente in setDatosGenerales, and
        // 4 and 7 for branch and cheque account in getDataText.
        diaPresentacion = new FixedLengthTextField(2);
        mesPresentacion = new FixedLengthTextField(2);
        anioPresentacion = new FixedLengthTextField(4);
        razonSocial = new FixedLengthTextField(40);
        rfc = new FixedLengthTextField(13);
        noCliente = new FixedLengthTextField(12);
        secuencial = new FixedLengthTextField(2);
        buttonActualizarHeader = new JButton();
        buttonInformacion = new JButton();
        jTextField1 = new FixedLengthTextField(16);
        iva = new FixedLengthTextField(16);
        bancos = new JComboBox();
        tipoCuenta = new JComboBox();
        noSucursal = new FixedLengthTextField(4);
        noCuentaCheques = new FixedLengthTextField(7);
        noCuentaDebito = new FixedLengthTextField(16);
        noCuentaClabe = new FixedLengthTextField(18);
        nombreCliente = new FixedLengthTextField(40);
        referenciaEmisor = new FixedLengthTextField(40);
        titularServicio = new FixedLengthTextField(40);
        leyendaEmisor = new FixedLengthTextField(40);
        buttonCapturar = new JButton();
        buttonSalir = new JButton();
        botonAyuda = new JButton();

        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setResizable(false);

        buttonActualizarHeader.setText("Actualizar");
        buttonActualizarHeader.setToolTipText("Actualiza la Información de Datos Generales");
        buttonActualizarHeader.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Only the header descriptors are validated here, so the detail fields may be
                // empty while the header is updated.
                if (UtilsGrid.getInstance().valida(domiciliacion.this, getHeader())) {
                    setDatosGenerales();
                    EditableCampos();
                }
            }
        });

        buttonInformacion.setText("Datos Generales");
        buttonInformacion.setToolTipText("Edición de Datos Generales");
        buttonInformacion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                editaHeader(true);
            }
        });

        // The placeholder stays at index 0, ahead of the banks from EvalBanco, and takes the
        // non-Banamex branch in bancosActionPerformed.
        bancos.addItem("Selecciona..");
        for (String banco : EvalBanco.getListBancosDomi()) {
            bancos.addItem(banco);
        }
        bancos.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bancosActionPerformed(evt);
            }
        });
        tipoCuenta.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                habilitaCuenta();
            }
        });
        // Fills tipoCuenta before the window is shown, so habilitaCuenta and getElementos find a
        // selected type from the start; the event argument is not used, so null is accepted.
        bancosActionPerformed(null);

        buttonCapturar.setText("Guardar Registro");
        buttonCapturar.setToolTipText("Agrega o Actualiza Registro");
        buttonCapturar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCapturarActionPerformed(evt);
            }
        });

        buttonSalir.setText("Salir");
        buttonSalir.setToolTipText("Regresa a la pantalla Anterior");
        buttonSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });

        botonAyuda.setIcon(new ImageIcon(getClass().getResource("/signo.jpg"))); // NOI18N
        botonAyuda.setToolTipText("Ayuda para la Captura de la Pantalla");
        botonAyuda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The help dialog is opened as modal (true) on top of this window.
                new AyudaVisor(domiciliacion.this, true, Ayudas.AyudaDomiciliacion, " AYUDA PARA DOMICILIACION").setVisible(true);
            }
        });

        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
        getContentPane().add(UtilsGrid.getInstance().panel("DATOS GENERALES", new Object[][]{
            {"Fecha de Presentación (Día / Mes / Año)", diaPresentacion, mesPresentacion, anioPresentacion,
                "Número de Cliente", noCliente, "Secuencial del Archivo", secuencial},
            {"Razón Social", razonSocial, "RFC", rfc, "", buttonActualizarHeader, buttonInformacion}}));
        getContentPane().add(UtilsGrid.getInstance().panel("REGISTRO DE CARGOS INDIVIDUALES", new Object[][]{
            {"Importe", jTextField1, "IVA", iva, "Banco", bancos, "Tipo de Cuenta", tipoCuenta},
            {"Sucursal", noSucursal, "Cuenta de Cheques", noCuentaCheques, "Tarjeta de Débito", noCuentaDebito, "CLABE", noCuentaClabe},
            {"Nombre del Cliente", nombreCliente, "Referencia del Servicio", referenciaEmisor},
            {"Titular Servicio", titularServicio, "Referencia Leyenda Emisor", leyendaEmisor},
            {"", botonAyuda, buttonCapturar, buttonSalir}}));
        pack();
    }

    /**
     * Reloads the account types of the chosen bank at once: Banamex takes cheques, debit card and
     * CLABE, every other bank debit card and CLABE.
     */
    private void bancosActionPerformed(ActionEvent evt) {
        // The comparison is an exact string match against the selected item, so it must equal the
        // Banamex name in EvalBanco's list.
        if ("BANAMEX".equals(bancos.getSelectedItem())) {
            tipoCuenta.setModel(new DefaultComboBoxModel(EvalBanco.getCuentasParaBanamexDomi()));
        } else {
            tipoCuenta.setModel(new DefaultComboBoxModel(EvalBanco.getCuentasParaOtroBancoDomi()));
        }
        // A DefaultComboBoxModel built from an array selects its first item, so the enabled
        // account fields are refreshed for that type.
        habilitaCuenta();
    }

    /**
     * Enables only the account fields of the selected account type.
     */
    private void habilitaCuenta() {
        // These labels must match EvalBanco's account type strings exactly; any other text
        // disables all four account fields.
        String tipo = tipoCuenta.getSelectedItem().toString();
        // A cheque account needs both the branch and the account number, so both fields follow the
        // same test.
        noSucursal.setEnabled(tipo.equals("Cuenta de Cheques"));
        noCuentaCheques.setEnabled(tipo.equals("Cuenta de Cheques"));
        noCuentaDebito.setEnabled(tipo.equals("Tarjeta de Débito"));
        noCuentaClabe.setEnabled(tipo.equals("CLABE (CCC)"));
    }

    /**
     * Each pair is {component, "Etiqueta:tipo:min[-max]"} for UtilsGrid.valida; e.g. the year must
     * have at least 4 characters, while RFC and Razón Social need only 1.
     */
    private Object[][] getHeader() {
        return new Object[][]{
            {diaPresentacion, "Fecha de Presentación Día:diaMA:2"},
            {mesPresentacion, "Fecha de Presentación Mes:mesMA:2"},
            {anioPresentacion, "Fecha de Presentación Año:annoMA:4"},
            {razonSocial, "Razón Social:alfanumerico:1"},
            {rfc, "RFC:rfc:1"},
            {noCliente, "No. Cliente:numericoM0:1"},
            {secuencial, "Secuencial del Archivo:numericoM0:1"}};
    }

    /**
     * Header and detail descriptors; the account fields checked are those of the selected type.
     */
    private Object[][] getElementos() {
        // Copies the header descriptors into a growable list so that the detail descriptors can be
        // appended; the header is checked again on every capture because the capture saves it too.
        List<Object[]> elementos = new ArrayList<Object[]>(Arrays.asList(getHeader()));
        // The importe takes 1 to 13 characters; IVA has a minimum of 0, so it may stay empty,
        // which getDataText handles.
        elementos.add(new Object[]{jTextField1, "Importe:importeM0:1-13"});
        elementos.add(new Object[]{iva, "IVA:decimal:0-13"});
        elementos.add(new Object[]{bancos, "Banco:combo:0"});
        elementos.add(new Object[]{tipoCuenta, "Tipo de Cuenta:combo:0"});
        // Only the account fields of the chosen type are validated; the fields of the other types
        // are ignored, just as getDataText ignores them.
        String tipo = tipoCuenta.getSelectedItem().toString();
        if (tipo.equals("Cuenta de Cheques")) {
            elementos.add(new Object[]{noSucursal, "Sucursal:numerico:1"});
            elementos.add(new Object[]{noCuentaCheques, "Cuenta de Cheques:numerico:1"});
        } else if (tipo.equals("Tarjeta de Débito")) {
            elementos.add(new Object[]{noCuentaDebito, "Tarjeta de Débito:numerico:16"});
        } else if (tipo.equals("CLABE (CCC)")) {
            elementos.add(new Object[]{noCuentaClabe, "CLABE:numerico:18"});
        }
        elementos.add(new Object[]{nombreCliente, "Nombre del Cliente:alfabetico:1"});
        elementos.add(new Object[]{referenciaEmisor, "Referencia del Servicio:alfanumerico:1"});
        elementos.add(new Object[]{titularServicio, "Titular Servicio:alfabetico:1"});
        elementos.add(new Object[]{leyendaEmisor, "Referencia Leyenda Emisor:alfanumerico:1"});
        return elementos.toArray(new Object[0][]);
    }

    /**
     * Writes the header fields into the caller's encabezado, the presentation date as YYYYMMDD.
     */
    private void setDatosGenerales() {
        // Joins year (4), month (2) and day (2) into eight characters in this order, because the
        // constructor reads them back at offsets 0-4, 4-6 and 6-8.
        encabezado.setFechaPresentacionEncabezado(UtilString.rellenaCeros(anioPresentacion.getText().trim(), 4, 1)
                + UtilString.rellenaCeros(mesPresentacion.getText().trim(), 2, 1)
                + UtilString.rellenaCeros(diaPresentacion.getText().trim(), 2, 1));
        encabezado.setRazonSocialEmisorEncabezado(razonSocial.getText().trim());
        encabezado.setRfcEmisorEncabezado(rfc.getText().trim());
        // Padded to 12, the same width as the noCliente field.
        encabezado.setNumeroClienteEncabezado(UtilString.rellenaCeros(noCliente.getText().trim(), 12, 1));
        encabezado.setSecuencialArchivo(UtilString.rellenaCeros(secuencial.getText().trim(), 2, 1));
    }

    /**
     * The row in the grid's column order. A cheque account is the 4-digit branch followed by the
     * 7-digit account, as Grid.llenaForma reads it back.
     */
    public Object[] getDataText() {
        // The type picks the account text; anything other than cheques or debit card falls to the
        // CLABE field.
        String tipo = tipoCuenta.getSelectedItem().toString();
        String cuenta;
        if (tipo.equals("Cuenta de Cheques")) {
            // The branch is padded to 4 and the account to 7, giving an 11-character value that
            // splits back at offset 4.
            cuenta = UtilString.rellenaCeros(noSucursal.getText().trim(), 4, 1) + UtilString.rellenaCeros(noCuentaCheques.getText().trim(), 7, 1);
        } else if (tipo.equals("Tarjeta de Débito")) {
            cuenta = noCuentaDebito.getText().trim();
        } else {
            cuenta = noCuentaClabe.getText().trim();
        }
        // An empty IVA stays "" rather than "0.00", since Double.parseDouble would throw on empty
        // text; otherwise it is formatted like the importe, e.g. "16" becomes "16.00".
        String impuesto = iva.getText().trim().length() == 0 ? "" : nf.format(Double.parseDouble(iva.getText().trim()));
        // The values must stay in the table's column order: importe, IVA, bank, account type,
        // account, client, reference, holder, legend.
        return new Object[]{
            nf.format(Double.parseDouble(jTextField1.getText().trim())),
            impuesto,
            bancos.getSelectedItem().toString(),
            tipo,
            cuenta,
            nombreCliente.getText().trim(),
            referenciaEmisor.getText().trim(),
            titularServicio.getText().trim(),
            leyendaEmisor.getText().trim()};
    }

    /**
     * Adds a row ("Guardar Registro"), writing the header into the encabezado, or rewrites the
     * selected one ("Actualizar Registro").
     */
    private void buttonCapturarActionPerformed(ActionEvent evt) {
        // The && means getDataText, which parses the importe, runs only after validation has
        // passed.
        if (UtilsGrid.getInstance().valida(this, getElementos())
                && UtilsGrid.getInstance().guardaFila(this, table, getDataText(), buttonCapturar.getText())) {
            // The header is written only once the row is accepted, then locked so that every later
            // row carries the same header.
            setDatosGenerales();
            EditableCampos();
            // The header fields are left out of this list, so they keep their values for the next
            // record.
            new LimpiaForma().limpiaCampos(new Object[]{jTextField1, iva, bancos, tipoCuenta, noSucursal, noCuentaCheques,
                noCuentaDebito, noCuentaClabe, nombreCliente, referenciaEmisor, titularServicio, leyendaEmisor});
        }
    }

    /**
     * Unlocks the header for "Datos Generales", with capture disabled until "Actualizar" saves
     * it, or locks it again in capture mode.
     */
    private void editaHeader(boolean editable) {
        // Only the seven header text fields change editability; the detail fields are not touched.
        for (JTextField campo : new JTextField[]{diaPresentacion, mesPresentacion, anioPresentacion, razonSocial, rfc, noCliente, secuencial}) {
            campo.setEditable(editable);
        }
        // Capturing rows and editing the header exclude each other: while the header is open,
        // "Guardar Registro" is disabled.
        buttonCapturar.setEnabled(!editable);
        buttonInformacion.setEnabled(!editable);
        buttonActualizarHeader.setVisible(editable);
    }

    /**
     * Locks the header fields, which every row of the file shares, and enables "Datos Generales".
     */
    public void EditableCampos() {
        // Public, so code holding this window can lock the header as well as the window's own
        // handlers.
        editaHeader(false);
    }

    // Variables declaration - do not modify
    public JTextField anioPresentacion;
    public JComboBox bancos;
    public JButton botonAyuda;
    public JButton buttonActualizarHeader;
    public JButton buttonCapturar;
    public JButton buttonInformacion;
    public JButton buttonSalir;
    public JTextField diaPresentacion;
    public JTextField iva;
    /**
     * jTextField1 holds the importe; getDataText formats it into the first column and getElementos
     * validates it as 1 to 13 characters.
     */
    public JTextField jTextField1;
    public JTextField leyendaEmisor;
    public JTextField mesPresentacion;
    public JTextField noCliente;
    public JTextField noCuentaCheques;
    public JTextField noCuentaClabe;
    public JTextField noCuentaDebito;
    public JTextField nombreCliente;
    public JTextField noSucursal;
    public JTextField razonSocial;
    public JTextField referenciaEmisor;
    public JTextField rfc;
    public JTextField secuencial;
    public JComboBox tipoCuenta;
    public JTextField titularServicio;
    // End of variables declaration
}
