/*
 * Builds a frame with a header panel and a detail panel. The constructor fills the header with
 * today's date and sequence 01; when the table already has rows, it reloads the header from
 * globalD15 and locks it instead. Guardar Registro checks the header plus the detail fields that
 * the chosen method and account type require, and hands the row to UtilsGrid.guardaFila. Only
 * after that succeeds does it copy the header into globalD15, lock it and clear the detail fields.
 * The method combo decides which account types, account fields, reference field and bank/term
 * combos are active.
 */
package cu.bassol.vista.d15;

import cu.bassol.model.nomina.RegistrodeControlD15;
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
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Capture window of the D15 payroll file (NOMINA BANAMEX). The header fields go into the caller's
 * RegistrodeControlD15, and each detail is one row of the caller's table, in the column order of
 * the grid: method, payment type, amount, IVA, account type, account, reference, beneficiary,
 * RFC, reference 1, reference 2, bank and term.
 */
public class NominaD15 extends JFrame {

    /**
     * Caller's table. Its row count decides at construction whether a header is reloaded, and
     * guardaFila adds or rewrites its rows.
     */
    private JTable table;
    /**
     * Always shows two decimals, e.g. 1234.5 becomes "1234.50"; the decimal separator follows the
     * default locale.
     */
    NumberFormat nf = new DecimalFormat("0.00");
    /**
     * Shared with the caller: every setter call here changes the caller's object, and the
     * constructor reads it back when the table has rows.
     */
    private RegistrodeControlD15 globalD15;

    public NominaD15(JTable table, String title, int tipoLayout, RegistrodeControlD15 globalD15) {
        super();
        this.table = table;
        this.globalD15 = globalD15;
        // Runs before any component is built.
        Utils.getInstance().lookAndFeel();
        initComponents();
        setTitle(title);
        // Shown only while editaHeader(true) has the header unlocked.
        jbtnActualizarHeader.setVisible(false);
        // The control date is YYMMDD, so the year field holds two digits.
        String hoy = Fecha.getInstance().fechaActual("yyMMdd");
        // Characters 0-1, 2-3 and 4-5 of the yyMMdd string are the year, month and day.
        jtxtAnioFechaPago.setText(hoy.substring(0, 2));
        jtxtMesFechaPago.setText(hoy.substring(2, 4));
        jtxtDiafechaPago.setText(hoy.substring(4, 6));
        jtxtSecuenciaArchivo.setText("01");
        // A non-empty table is taken to mean globalD15 already holds the header.
        // getFechaPagoControl must have at least 6 characters and getNumeroCuentaControl at least
        // 11, or substring throws StringIndexOutOfBoundsException.
        if (table.getRowCount() >= 1) {
            jtxtAnioFechaPago.setText(globalD15.getFechaPagoControl().substring(0, 2));
            jtxtMesFechaPago.setText(globalD15.getFechaPagoControl().substring(2, 4));
            jtxtDiafechaPago.setText(globalD15.getFechaPagoControl().substring(4, 6));
            jtxtRazonSocial.setText(globalD15.getRazonSocialControl());
            jtxtNumeroCliente.setText(globalD15.getNumeroIdentificacionClienteControl());
            jtxtSecuenciaArchivo.setText(globalD15.getSecuencialArchivoControl());
            jtxtDescripcionPago.setText(globalD15.getDescripcionArchivoControl());
            // The 11-character account splits into branch 0-3 and account 4-10, the reverse of the
            // join in setDatosGenerales.
            jtxtNumeroSucursal.setText(globalD15.getNumeroCuentaControl().substring(0, 4));
            jtxtNumeroCuenta.setText(globalD15.getNumeroCuentaControl().substring(4, 11));
            // Locks the header and enables Datos Generales.
            setEditable();
        } else {
            // With no rows the header stays open for the first capture, and Datos Generales stays
            // disabled until setEditable enables it.
            jbtnInformacion.setEnabled(false);
        }
    }

    private void initComponents() {
        alfa7 = new JLabel("7 dígitos");
        // These lengths match the widths setDatosGenerales pads to: 12 for the client, 2 for each
        // date part and the sequence, and 4 and 7 for branch and account.
        jtxtNumeroCliente = new FixedLengthTextField(12);
        jtxtDiafechaPago = new FixedLengthTextField(2);
        jtxtMesFechaPago = new FixedLengthTextField(2);
        jtxtAnioFechaPago = new FixedLengthTextField(2);
        jtxtSecuenciaArchivo = new FixedLengthTextField(2);
        jtxtRazonSocial = new FixedLengthTextField(36);
        jtxtDescripcionPago = new FixedLengthTextField(20);
        jtxtNumeroSucursal = new FixedLengthTextField(4);
        jtxtNumeroCuenta = new FixedLengthTextField(7);
        jbtnActualizarHeader = new JButton();
        jbtnInformacion = new JButton();
        metodoPago = new JComboBox();
        tipoPago = new JComboBox();
        jtxtImporteAbonos = new FixedLengthTextField(19);
        iva = new FixedLengthTextField(19);
        jcmbTipoCuentaAbonos = new JComboBox();
        jtxtNumeroSucursalAbonos = new FixedLengthTextField(4);
        jtxtNumeroCuentaAbonos = new FixedLengthTextField(7);
        noCuentaDebito = new FixedLengthTextField(16);
        noCuentaClabe = new FixedLengthTextField(18);
        sucursalPago = new FixedLengthTextField(4);
        jtxtReferenciaAlfaNum = new FixedLengthTextField(16);
        refAlfaNumerica = new FixedLengthTextField(7);
        rfc = new FixedLengthTextField(13);
        jtxtNombre = new FixedLengthTextField(18);
        jtxtPaterno = new FixedLengthTextField(18);
        jtxtMaterno = new FixedLengthTextField(17);
        referencia1 = new FixedLengthTextField(35);
        referencia2 = new FixedLengthTextField(35);
        bancos = new JComboBox();
        jcmbPlazo = new JComboBox();
        jbtnAgregar = new JButton();
        jbtnSalir = new JButton();
        jbtnAyuda = new JButton();

        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setResizable(false);

        // Hidden until Interbancario is chosen; metodoPagoActionPerformed toggles it.
        alfa7.setVisible(false);

        jbtnActualizarHeader.setText("Actualizar");
        jbtnActualizarHeader.setToolTipText("Actualiza la Información de Datos Generales");
        jbtnActualizarHeader.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Checks only the header descriptors, so Actualizar works with the detail fields
                // empty. On success the header is saved to globalD15 and locked again.
                if (UtilsGrid.getInstance().valida(NominaD15.this, getHeader())) {
                    setDatosGenerales();
                    setEditable();
                }
            }
        });

        jbtnInformacion.setText("Datos Generales");
        jbtnInformacion.setToolTipText("Edición de Datos Generales");
        jbtnInformacion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                editaHeader(true);
            }
        });

        // Indexes 1, 2 and 3 are the methods Grid.llenaForma reads back.
        metodoPago.setModel(new DefaultComboBoxModel(new String[]{"Selecciona..", "Banamex", "Interbancario", "Orden de Pago"}));
        metodoPago.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                metodoPagoActionPerformed(evt);
            }
        });
        tipoPago.setModel(new DefaultComboBoxModel(EvalBanco.getListaTipoPagoD15()));
        // Placeholder only; the call to metodoPagoActionPerformed below replaces it.
        jcmbTipoCuentaAbonos.setModel(new DefaultComboBoxModel(new String[]{"Selecciona.."}));
        jcmbTipoCuentaAbonos.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                habilitaCuenta();
            }
        });
        // Selecciona.. goes first, at index 0, ahead of the interbank bank names.
        bancos.addItem("Selecciona..");
        for (String banco : EvalBanco.getListBancosInterBancario()) {
            bancos.addItem(banco);
        }
        jcmbPlazo.setModel(new DefaultComboBoxModel(EvalBanco.getListPlazos()));
        // Runs once after every combo has its model; the event is null because the handler never
        // reads it. At index 0 the account list holds only Selecciona.., so all account fields,
        // the bank and the term start disabled and the alphanumeric reference starts enabled.
        metodoPagoActionPerformed(null);

        jbtnAgregar.setText("Guardar Registro");
        jbtnAgregar.setToolTipText("Agrega o Actualiza Registro");
        jbtnAgregar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnAgregarActionPerformed(evt);
            }
        });

        jbtnSalir.setText("Salir");
        jbtnSalir.setToolTipText("Regresa a la pantalla Anterior");
        jbtnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });

        // The image must be on the classpath root: getResource returns null when it is missing,
        // and the ImageIcon constructor then throws.
        jbtnAyuda.setIcon(new ImageIcon(getClass().getResource("/signo.jpg"))); // NOI18N
        jbtnAyuda.setToolTipText("Ayuda para la Captura de la Pantalla");
        jbtnAyuda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                new AyudaVisor(NominaD15.this, true, Ayudas.AyudaNominaD15, " AYUDA PARA NOMINA BANAMEX").setVisible(true);
            }
        });

        // Stacks the header panel above the detail panel.
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
        getContentPane().add(UtilsGrid.getInstance().panel("DATOS GENERALES", new Object[][]{
            {"Número de Cliente", jtxtNumeroCliente, "Fecha de Pago (Día / Mes / Año)", jtxtDiafechaPago, jtxtMesFechaPago,
                jtxtAnioFechaPago, "Secuencial del Archivo", jtxtSecuenciaArchivo},
            {"Razón Social", jtxtRazonSocial, "Descripción del Archivo", jtxtDescripcionPago},
            {"Sucursal", jtxtNumeroSucursal, "Cuenta de Cheques", jtxtNumeroCuenta, "", jbtnActualizarHeader, jbtnInformacion}}));
        // The grouping here is only visual; the column order of a saved row is fixed by
        // getDataText.
        getContentPane().add(UtilsGrid.getInstance().panel("REGISTRO DE ABONOS INDIVIDUALES", new Object[][]{
            {"Método de Pago", metodoPago, "Tipo de Pago", tipoPago, "Importe", jtxtImporteAbonos, "IVA", iva},
            {"Tipo de Cuenta", jcmbTipoCuentaAbonos, "Sucursal", jtxtNumeroSucursalAbonos, "Cuenta", jtxtNumeroCuentaAbonos},
            {"Tarjeta", noCuentaDebito, "CLABE", noCuentaClabe, "Sucursal de Pago", sucursalPago},
            {"Referencia de Pago", jtxtReferenciaAlfaNum, "Referencia Interbancaria", refAlfaNumerica, alfa7, "RFC", rfc},
            {"Nombre", jtxtNombre, "Apellido Paterno", jtxtPaterno, "Apellido Materno", jtxtMaterno},
            {"Referencia 1", referencia1, "Referencia 2", referencia2},
            {"Banco / Plazo", bancos, jcmbPlazo},
            {"", jbtnAyuda, jbtnAgregar, jbtnSalir}}));
        pack();
    }

    /**
     * Reloads the account types of the chosen method at once, so that a caller selecting the
     * method and then the account type finds the right list. Only Interbancario takes the
     * 7-digit reference, the bank and the term.
     */
    private void metodoPagoActionPerformed(ActionEvent evt) {
        // Index 0 keeps only the placeholder, which matches none of the types habilitaCuenta
        // tests.
        String[] cuentas = {"Selecciona.."};
        if (metodoPago.getSelectedIndex() == 1) {
            cuentas = EvalBanco.getCuentasBanamexD15();
        } else if (metodoPago.getSelectedIndex() == 2) {
            cuentas = EvalBanco.getCuentasInterBancario15();
        } else if (metodoPago.getSelectedIndex() == 3) {
            cuentas = EvalBanco.getCuentasOrdenPagoD15();
        }
        // A DefaultComboBoxModel built from a non-empty array selects its first item.
        // habilitaCuenta is then called directly below, so the account fields follow the new
        // selection.
        jcmbTipoCuentaAbonos.setModel(new DefaultComboBoxModel(cuentas));
        boolean inter = metodoPago.getSelectedIndex() == 2;
        alfa7.setVisible(inter);
        refAlfaNumerica.setEnabled(inter);
        // The two reference fields are exclusive: Interbancario takes the 7-digit one, and every
        // other index takes the alphanumeric one.
        jtxtReferenciaAlfaNum.setEnabled(!inter);
        bancos.setEnabled(inter);
        jcmbPlazo.setEnabled(inter);
        habilitaCuenta();
    }

    /**
     * Enables only the account fields of the selected account type.
     */
    private void habilitaCuenta() {
        // Tarjeta is matched with startsWith, so any type whose text begins with Tarjeta enables
        // the card field; Selecciona.. enables none of them.
        String tipo = jcmbTipoCuentaAbonos.getSelectedItem().toString();
        jtxtNumeroSucursalAbonos.setEnabled(tipo.equals("Cheques"));
        jtxtNumeroCuentaAbonos.setEnabled(tipo.equals("Cheques"));
        noCuentaDebito.setEnabled(tipo.startsWith("Tarjeta"));
        noCuentaClabe.setEnabled(tipo.equals("CLABE"));
        sucursalPago.setEnabled(tipo.equals("Orden de Pago"));
    }

    private Object[][] getHeader() {
        // Each pair is a component and a descriptor of label, check kind and a third field
        // separated by colons, as UtilsGrid.valida takes them. A fresh array is built on every
        // call.
        return new Object[][]{
            {jtxtNumeroCliente, "No. Cliente:numericoM0:1"},
            {jtxtDiafechaPago, "Fecha de Pago Día:diaMA:2"},
            {jtxtMesFechaPago, "Fecha de Pago Mes:mesMA:2"},
            {jtxtAnioFechaPago, "Fecha de Pago Año:annoMA:2"},
            {jtxtSecuenciaArchivo, "Secuencial del Archivo:numericoM0:1"},
            {jtxtDescripcionPago, "Descripción del Archivo:alfanumerico:1"},
            {jtxtNumeroSucursal, "No. Sucursal:numericoM0:1"},
            {jtxtNumeroCuenta, "No. Cuenta de Cheques:numericoM0:1"},
            {jtxtRazonSocial, "Razón Social:alfanumerico:1"}};
    }

    /**
     * Header and detail descriptors. The account fields checked are those of the selected account
     * type, and the beneficiary is mandatory except for Banamex payments (Ayudas item 16).
     */
    private Object[][] getElementos() {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and add
        // on it would throw UnsupportedOperationException.
        List<Object[]> elementos = new ArrayList<Object[]>(Arrays.asList(getHeader()));
        elementos.add(new Object[]{metodoPago, "Método de Pago:combo:0"});
        elementos.add(new Object[]{tipoPago, "Tipo de Pago:combo:0"});
        elementos.add(new Object[]{jtxtImporteAbonos, "Importe:importeM0:1-16"});
        elementos.add(new Object[]{iva, "IVA:decimal:0-16"});
        elementos.add(new Object[]{jcmbTipoCuentaAbonos, "Tipo de Cuenta:combo:0"});
        // Only the selected type's fields are added. With Selecciona.. none are, and only the Tipo
        // de Cuenta combo entry above concerns that case.
        String tipo = jcmbTipoCuentaAbonos.getSelectedItem().toString();
        if (tipo.equals("Cheques")) {
            elementos.add(new Object[]{jtxtNumeroSucursalAbonos, "Sucursal:numerico:1"});
            elementos.add(new Object[]{jtxtNumeroCuentaAbonos, "No. Cuenta:numerico:1"});
        } else if (tipo.startsWith("Tarjeta")) {
            elementos.add(new Object[]{noCuentaDebito, "No. Tarjeta:numerico:16"});
        } else if (tipo.equals("CLABE")) {
            elementos.add(new Object[]{noCuentaClabe, "CLABE:numerico:18"});
        } else if (tipo.equals("Orden de Pago")) {
            elementos.add(new Object[]{sucursalPago, "Sucursal de Pago:numerico:1"});
        }
        boolean inter = metodoPago.getSelectedIndex() == 2;
        if (inter) {
            // Interbancario checks the 7-digit numeric reference and skips the alphanumeric one,
            // matching the field getDataText saves.
            elementos.add(new Object[]{refAlfaNumerica, "Referencia de Pago:numerico:7"});
        } else {
            elementos.add(new Object[]{jtxtReferenciaAlfaNum, "Referencia de Pago:alfanumerico:1"});
        }
        elementos.add(new Object[]{rfc, "RFC:rfc:0"});
        // Third field of the descriptor. For Banamex (index 1), name and paternal surname get
        // "0-55", e.g. "Nombre:nombre:0-55"; for any other index they get "1-55". Materno is
        // "0-55" for every method.
        String minimo = metodoPago.getSelectedIndex() == 1 ? "0" : "1";
        elementos.add(new Object[]{jtxtNombre, "Nombre:nombre:" + minimo + "-55"});
        elementos.add(new Object[]{jtxtPaterno, "Apellido Paterno:paterno:" + minimo + "-55"});
        elementos.add(new Object[]{jtxtMaterno, "Apellido Materno:materno:0-55"});
        if (inter) {
            // Bank and term are checked only for Interbancario, the only method whose row keeps
            // them.
            elementos.add(new Object[]{bancos, "Banco:combo:0"});
            elementos.add(new Object[]{jcmbPlazo, "Plazo:combo:0"});
        }
        return elementos.toArray(new Object[0][]);
    }

    /**
     * Writes the header fields into globalD15: the payment date as YYMMDD and the account as the
     * 4-digit branch followed by the 7-digit account.
     */
    private void setDatosGenerales() {
        // Year, month and day are joined in that order, so the constructor's substring(0,2), (2,4)
        // and (4,6) read them back.
        globalD15.setFechaPagoControl(UtilString.rellenaCeros(jtxtAnioFechaPago.getText().trim(), 2, 1)
                + UtilString.rellenaCeros(jtxtMesFechaPago.getText().trim(), 2, 1)
                + UtilString.rellenaCeros(jtxtDiafechaPago.getText().trim(), 2, 1));
        globalD15.setRazonSocialControl(jtxtRazonSocial.getText().trim());
        // Padded with width 12, the same length the client field allows.
        globalD15.setNumeroIdentificacionClienteControl(UtilString.rellenaCeros(jtxtNumeroCliente.getText().trim(), 12, 1));
        globalD15.setSecuencialArchivoControl(UtilString.rellenaCeros(jtxtSecuenciaArchivo.getText().trim(), 2, 1));
        globalD15.setDescripcionArchivoControl(jtxtDescripcionPago.getText().trim());
        // The 4-character branch followed by the 7-character account gives the 11 characters the
        // constructor splits at index 4.
        globalD15.setNumeroCuentaControl(UtilString.rellenaCeros(jtxtNumeroSucursal.getText().trim(), 4, 1)
                + UtilString.rellenaCeros(jtxtNumeroCuenta.getText().trim(), 7, 1));
    }

    /**
     * The row in the grid's column order. The account is kept 20 wide as Grid.llenaForma reads
     * it back; an Orden de Pago keeps only its branch, at positions 9 to 12.
     */
    public Object[] getDataText() {
        // Same selected-type text getElementos checked, so the account saved is the one that was
        // checked.
        String tipo = jcmbTipoCuentaAbonos.getSelectedItem().toString();
        String cuenta;
        if (tipo.equals("Cheques")) {
            // Branch and account are each padded and joined to 11 characters, then padded again to
            // 20.
            cuenta = UtilString.rellenaCeros(UtilString.rellenaCeros(jtxtNumeroSucursalAbonos.getText().trim(), 4, 1)
                    + UtilString.rellenaCeros(jtxtNumeroCuentaAbonos.getText().trim(), 7, 1), 20, 1);
        } else if (tipo.equals("Orden de Pago")) {
            // Nine zeros, the 4-character branch and seven zeros make 20 characters.
            cuenta = "000000000" + UtilString.rellenaCeros(sucursalPago.getText().trim(), 4, 1) + "0000000";
        } else if (tipo.equals("CLABE")) {
            cuenta = UtilString.rellenaCeros(noCuentaClabe.getText().trim(), 20, 1);
        } else {
            // Every other type, including those starting with Tarjeta, takes the card field.
            cuenta = UtilString.rellenaCeros(noCuentaDebito.getText().trim(), 20, 1);
        }
        boolean inter = metodoPago.getSelectedIndex() == 2;
        String nombre = jtxtNombre.getText().trim();
        String paterno = jtxtPaterno.getText().trim();
        String materno = jtxtMaterno.getText().trim();
        // Joined as nombre,paterno/materno. For example, A, B and C give "A,B/C", and A and B with
        // no materno give "A,B/". All three empty give "", not ",/".
        String beneficiario = (nombre + paterno + materno).length() == 0 ? "" : nombre + "," + paterno + "/" + materno;
        // An empty IVA stays "" rather than "0.00"; otherwise "16" becomes "16.00".
        String impuesto = iva.getText().trim().length() == 0 ? "" : nf.format(Double.parseDouble(iva.getText().trim()));
        // The amount must parse as a double, or parseDouble throws NumberFormatException. Bank and
        // term are blank unless the method is Interbancario.
        return new Object[]{
            metodoPago.getSelectedItem().toString(),
            tipoPago.getSelectedItem().toString(),
            nf.format(Double.parseDouble(jtxtImporteAbonos.getText().trim())),
            impuesto,
            tipo,
            cuenta,
            inter ? refAlfaNumerica.getText().trim() : jtxtReferenciaAlfaNum.getText().trim(),
            beneficiario,
            rfc.getText().trim(),
            referencia1.getText().trim(),
            referencia2.getText().trim(),
            inter ? bancos.getSelectedItem().toString() : "",
            inter ? jcmbPlazo.getSelectedItem().toString() : ""};
    }

    /**
     * Adds a row ("Guardar Registro"), writing the header into globalD15, or rewrites the
     * selected one ("Actualizar Registro").
     */
    private void jbtnAgregarActionPerformed(ActionEvent evt) {
        // && short-circuits, so getDataText, which parses the amount, runs only after valida
        // succeeds. The header is saved only once guardaFila reports the row stored, and the
        // button text tells guardaFila whether to add or rewrite.
        if (UtilsGrid.getInstance().valida(this, getElementos())
                && UtilsGrid.getInstance().guardaFila(this, table, getDataText(), jbtnAgregar.getText())) {
            // Comes after the row is stored, so a rejected row leaves globalD15 unchanged.
            setDatosGenerales();
            setEditable();
            // Only detail fields are listed; the header keeps its values for the next row.
            new LimpiaForma().limpiaCampos(new Object[]{metodoPago, tipoPago, jtxtImporteAbonos, iva, jtxtNumeroSucursalAbonos,
                jtxtNumeroCuentaAbonos, noCuentaDebito, noCuentaClabe, sucursalPago, jtxtReferenciaAlfaNum, refAlfaNumerica, rfc,
                jtxtNombre, jtxtPaterno, jtxtMaterno, referencia1, referencia2, bancos, jcmbPlazo});
        }
    }

    /**
     * Unlocks the header for "Datos Generales", with capture disabled until "Actualizar" saves
     * it, or locks it again in capture mode.
     */
    private void editaHeader(boolean editable) {
        // The nine header fields that getHeader checks.
        for (JTextField campo : new JTextField[]{jtxtNumeroCliente, jtxtDiafechaPago, jtxtMesFechaPago, jtxtAnioFechaPago,
            jtxtSecuenciaArchivo, jtxtRazonSocial, jtxtDescripcionPago, jtxtNumeroSucursal, jtxtNumeroCuenta}) {
            campo.setEditable(editable);
        }
        // Saving a row is blocked while the header is open, so a row cannot be stored next to an
        // unsaved header.
        jbtnAgregar.setEnabled(!editable);
        jbtnInformacion.setEnabled(!editable);
        jbtnActualizarHeader.setVisible(editable);
    }

    /**
     * Locks the header fields, which every row of the file shares, and enables "Datos Generales".
     */
    public void setEditable() {
        editaHeader(false);
    }

    /**
     * Enables Datos Generales without changing whether the header fields are editable.
     */
    public void setBotonInformacion() {
        jbtnInformacion.setEnabled(true);
    }

    // Variables declaration - do not modify
    public JLabel alfa7;
    public JComboBox bancos;
    public JTextField iva;
    public JButton jbtnActualizarHeader;
    public JButton jbtnAgregar;
    public JButton jbtnAyuda;
    public JButton jbtnInformacion;
    public JButton jbtnSalir;
    public JComboBox jcmbPlazo;
    public JComboBox jcmbTipoCuentaAbonos;
    public JTextField jtxtAnioFechaPago;
    public JTextField jtxtDescripcionPago;
    public JTextField jtxtDiafechaPago;
    public JTextField jtxtImporteAbonos;
    public JTextField jtxtMaterno;
    public JTextField jtxtMesFechaPago;
    public JTextField jtxtNombre;
    public JTextField jtxtNumeroCliente;
    public JTextField jtxtNumeroCuenta;
    public JTextField jtxtNumeroCuentaAbonos;
    public JTextField jtxtNumeroSucursal;
    public JTextField jtxtNumeroSucursalAbonos;
    public JTextField jtxtPaterno;
    public JTextField jtxtRazonSocial;
    public JTextField jtxtReferenciaAlfaNum;
    public JTextField jtxtSecuenciaArchivo;
    public JComboBox metodoPago;
    public JTextField noCuentaClabe;
    public JTextField noCuentaDebito;
    public JTextField referencia1;
    public JTextField referencia2;
    public JTextField refAlfaNumerica;
    public JTextField rfc;
    public JTextField sucursalPago;
    public JComboBox tipoPago;
    // End of variables declaration
}
