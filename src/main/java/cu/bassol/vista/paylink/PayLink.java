/*
 * Builds a 32-cell form of PayLink payment data, turns it into one table row and saves that row
 * into the caller's table through UtilsGrid. initComponents lays the cells out in a four-column
 * GroupLayout grid and wires the two buttons. Agregar checks only the amount, calls getDataText
 * for the row, and lets UtilsGrid.guardaFila add or rewrite the row according to the button's
 * text. After a successful save every input is cleared, ready for the next row.
 */
package cu.bassol.vista.paylink;

import cu.bassol.utils.FixedLengthTextField;
import cu.bassol.utils.LimpiaForma;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.Utils;
import cu.bassol.utils.grid.UtilsGrid;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Capture window of a PayLink row. There is no header and no writer: each capture is one row of
 * the caller's table, in the column order Grid.llenaForma reads back. No list of the three combos
 * exists in the program, so they take the typed text.
 */
public class PayLink extends JFrame {

    /**
     * This is the caller's table, set once in the constructor, and guardaFila writes rows into it.
     */
    private JTable table;
    /**
     * Formats the amount with exactly two decimals and no grouping. For example, 1234.5 gives
     * 1234.50 and 7 gives 7.00. The decimal separator comes from the default locale.
     */
    NumberFormat nf = new DecimalFormat("0.00");

    public PayLink(JTable table, String title, int tipoLayout) {
        super();
        this.table = table;
        // This runs before initComponents, so every widget is created after whatever look and feel
        // it sets.
        Utils.getInstance().lookAndFeel();
        initComponents();
        setTitle(title);
    }

    private void initComponents() {
        jtxtCuentaCliente = new JTextField();
        jtxtFechaTransaccionDia = new FixedLengthTextField(2);
        jtxtFechaTransaccionMes = new FixedLengthTextField(2);
        jtxtFechaTransaccionAnio = new FixedLengthTextField(2);
        jtxtReferenciaCliente = new JTextField();
        jtxtRFC = new JTextField();
        jtxtMoneda = new JTextField();
        jtxtCodigoBeneficiario = new JTextField();
        jtxtImporte = new JTextField();
        jtxtNombreBeneficiario = new JTextField();
        jtxtDireccionUno = new JTextField();
        jtxtDireccionDos = new JTextField();
        jtxtCiudad = new JTextField();
        jtxtCodigoEstado = new JTextField();
        jtxtCodigoPostal = new JTextField();
        jtxtTelefono = new JTextField();
        jtxtCodigoBanco = new JTextField();
        jtxtAgenciaBanco = new JTextField();
        jtxtNumeroCuentaBeneficiario = new JTextField();
        jtxtDireccionBanco = new JTextField();
        jtxtNombreLocalidad = new JTextField();
        jtxtNumeroSucursal = new JTextField();
        jtxtNombreSucursal = new JTextField();
        jtxtFaxBeneficiario = new JTextField();
        jtxtContactoFaxBeneficiario = new JTextField();
        jtxtDeptoFaxBeneficiario = new JTextField();
        jtxtEmail = new JTextField();
        jtxtImporteMaximo = new JTextField();
        // The area is 3 rows by 20 columns with wrapping, and it sits inside a JScrollPane in the
        // last grid cell.
        jtxtAreaDetallesTransaccion = new JTextArea(3, 20);
        jtxtAreaDetallesTransaccion.setLineWrap(true);
        jcmbMetodoPago = new JComboBox();
        jcmbTipoCuentaCLiente = new JComboBox();
        jcmbTipoCuentaBeneficiario = new JComboBox();
        jbtnAgregar = new JButton();
        jbtnSalir = new JButton();

        // Closing disposes only this window, so the caller's table stays as it is.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setResizable(false);

        // The single empty item makes the first selection "" rather than null, so getDataText's
        // toString works on an untouched form.
        for (JComboBox combo : new JComboBox[]{jcmbMetodoPago, jcmbTipoCuentaCLiente, jcmbTipoCuentaBeneficiario}) {
            combo.setModel(new DefaultComboBoxModel(new String[]{""}));
            combo.setEditable(true);
        }

        // Grid sets "Guardar Registro" to capture and leaves this text when it fills the form to
        // update the selected row.
        jbtnAgregar.setText("Actualizar Registro");
        jbtnAgregar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnAgregarActionPerformed(evt);
            }
        });

        jbtnSalir.setText("Salir");
        // Salir disposes without saving, so unsaved input is lost.
        jbtnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });

        // Four label-over-field columns, filled row by row.
        Object[][] celdas = {
            {"Cuenta Cliente", jtxtCuentaCliente}, {"Tipo Cuenta Cliente", jcmbTipoCuentaCLiente},
            {"Método de Pago", jcmbMetodoPago}, {"Referencia Cliente", jtxtReferenciaCliente},
            {"Fecha Transacción Día", jtxtFechaTransaccionDia}, {"Mes", jtxtFechaTransaccionMes},
            {"Año", jtxtFechaTransaccionAnio}, {"Moneda", jtxtMoneda},
            {"RFC", jtxtRFC}, {"Código Beneficiario", jtxtCodigoBeneficiario},
            {"Importe", jtxtImporte}, {"Importe Máximo", jtxtImporteMaximo},
            {"Nombre Beneficiario", jtxtNombreBeneficiario}, {"Dirección Uno", jtxtDireccionUno},
            {"Dirección Dos", jtxtDireccionDos}, {"Ciudad", jtxtCiudad},
            {"Código Estado", jtxtCodigoEstado}, {"Código Postal", jtxtCodigoPostal},
            {"Teléfono", jtxtTelefono}, {"Email", jtxtEmail},
            {"Código Banco", jtxtCodigoBanco}, {"Agencia Banco", jtxtAgenciaBanco},
            {"Número Cuenta Beneficiario", jtxtNumeroCuentaBeneficiario}, {"Tipo Cuenta Beneficiario", jcmbTipoCuentaBeneficiario},
            {"Dirección Banco", jtxtDireccionBanco}, {"Nombre Localidad", jtxtNombreLocalidad},
            {"Número Sucursal", jtxtNumeroSucursal}, {"Nombre Sucursal", jtxtNombreSucursal},
            {"Fax Beneficiario", jtxtFaxBeneficiario}, {"Contacto Fax Beneficiario", jtxtContactoFaxBeneficiario},
            {"Depto Fax Beneficiario", jtxtDeptoFaxBeneficiario}, {"Detalle Transacción", new JScrollPane(jtxtAreaDetallesTransaccion)}};
        // Labels are indexed like celdas, so the layout loops pair etiquetas[i] with celdas[i][1].
        JLabel[] etiquetas = new JLabel[celdas.length];
        for (int i = 0; i < celdas.length; i++) {
            etiquetas[i] = new JLabel((String) celdas[i][0]);
            etiquetas[i].setForeground(new Color(0, 51, 153));
        }

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        GroupLayout.SequentialGroup columnas = layout.createSequentialGroup();
        // Column c takes cells c, c+4, c+8 and so on, so cell i lands in column i % 4 and row i /
        // 4. For example, Importe at index 10 sits in column 2 of row 2, counting from 0. Each
        // widget is fixed at 190 pixels wide.
        for (int c = 0; c < 4; c++) {
            GroupLayout.ParallelGroup columna = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
            for (int i = c; i < celdas.length; i += 4) {
                columna.addComponent(etiquetas[i]).addComponent((JComponent) celdas[i][1], GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE);
            }
            columnas.addGroup(columna);
        }
        GroupLayout.SequentialGroup filas = layout.createSequentialGroup();
        // Each row stacks four labels over four fields. The inner loop reads cells i to i+3, so
        // celdas.length must stay a multiple of 4 (now 32, eight rows) or the last row indexes
        // past the array.
        for (int i = 0; i < celdas.length; i += 4) {
            GroupLayout.ParallelGroup fila = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
            GroupLayout.ParallelGroup campos = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
            for (int c = i; c < i + 4; c++) {
                fila.addComponent(etiquetas[c]);
                campos.addComponent((JComponent) celdas[c][1], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
            }
            filas.addGroup(fila).addGroup(campos);
        }
        // The button pair is centred under the four columns, 60 pixels apart.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addGroup(columnas)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jbtnAgregar)
                .addGap(60, 60, 60)
                .addComponent(jbtnSalir)));
        // The buttons sit 24 pixels below the last row of fields and are aligned on their
        // baselines.
        layout.setVerticalGroup(filas
            .addGap(24, 24, 24)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jbtnAgregar)
                .addComponent(jbtnSalir)));

        // The frame is sized once from the preferred sizes and, being non-resizable, keeps that
        // size.
        pack();
    }

    /**
     * The row in the grid's column order; the transaction date is DDMMYY and the amount, in the
     * column the grid totals, is written with two decimals.
     */
    public Object[] getDataText() {
        // The order differs from the on-screen grid: cuenta cliente, fecha, método de pago,
        // referencia, RFC, moneda, código beneficiario, importe, detalle, tipo cuenta cliente,
        // then beneficiary and bank data, and email and importe máximo last. Reordering here
        // changes what Grid.llenaForma reads back. Double.parseDouble throws on an amount that is
        // not a number.
        return new Object[]{
            jtxtCuentaCliente.getText().trim(),
            UtilString.rellenaCeros(jtxtFechaTransaccionDia.getText().trim(), 2, 1)
                + UtilString.rellenaCeros(jtxtFechaTransaccionMes.getText().trim(), 2, 1)
                + UtilString.rellenaCeros(jtxtFechaTransaccionAnio.getText().trim(), 2, 1),
            jcmbMetodoPago.getSelectedItem().toString(),
            jtxtReferenciaCliente.getText().trim(),
            jtxtRFC.getText().trim(),
            jtxtMoneda.getText().trim(),
            jtxtCodigoBeneficiario.getText().trim(),
            nf.format(Double.parseDouble(jtxtImporte.getText().trim())),
            jtxtAreaDetallesTransaccion.getText().trim(),
            jcmbTipoCuentaCLiente.getSelectedItem().toString(),
            jtxtNombreBeneficiario.getText().trim(),
            jtxtDireccionUno.getText().trim(),
            jtxtDireccionDos.getText().trim(),
            jtxtCiudad.getText().trim(),
            jtxtCodigoEstado.getText().trim(),
            jtxtCodigoPostal.getText().trim(),
            jtxtTelefono.getText().trim(),
            jtxtCodigoBanco.getText().trim(),
            jtxtAgenciaBanco.getText().trim(),
            jtxtNumeroCuentaBeneficiario.getText().trim(),
            jcmbTipoCuentaBeneficiario.getSelectedItem().toString(),
            jtxtDireccionBanco.getText().trim(),
            jtxtNombreLocalidad.getText().trim(),
            jtxtNumeroSucursal.getText().trim(),
            jtxtNombreSucursal.getText().trim(),
            jtxtFaxBeneficiario.getText().trim(),
            jtxtContactoFaxBeneficiario.getText().trim(),
            jtxtDeptoFaxBeneficiario.getText().trim(),
            jtxtEmail.getText().trim(),
            jtxtImporteMaximo.getText().trim()};
    }

    /**
     * Adds a row or rewrites the selected one; only the amount, which the grid totals, is checked.
     */
    private void jbtnAgregarActionPerformed(ActionEvent evt) {
        // Because of &&, getDataText, and with it parseDouble, runs only after the amount passes.
        // guardaFila receives the button's text as its mode, and only a true result goes on.
        if (UtilsGrid.getInstance().valida(this, new Object[][]{{jtxtImporte, "Importe:importeM0:1-16"}})
                && UtilsGrid.getInstance().guardaFila(this, table, getDataText(), jbtnAgregar.getText())) {
            // The form is cleared only after a successful save, so a rejected save keeps what was
            // typed. The list covers all 28 text fields, the text area and the three combos.
            new LimpiaForma().limpiaCampos(new Object[]{jtxtCuentaCliente, jtxtFechaTransaccionDia, jtxtFechaTransaccionMes,
                jtxtFechaTransaccionAnio, jtxtReferenciaCliente, jtxtRFC, jtxtMoneda, jtxtCodigoBeneficiario, jtxtImporte,
                jtxtNombreBeneficiario, jtxtDireccionUno, jtxtDireccionDos, jtxtCiudad, jtxtCodigoEstado, jtxtCodigoPostal,
                jtxtTelefono, jtxtCodigoBanco, jtxtAgenciaBanco, jtxtNumeroCuentaBeneficiario, jtxtDireccionBanco,
                jtxtNombreLocalidad, jtxtNumeroSucursal, jtxtNombreSucursal, jtxtFaxBeneficiario, jtxtContactoFaxBeneficiario,
                jtxtDeptoFaxBeneficiario, jtxtEmail, jtxtImporteMaximo, jtxtAreaDetallesTransaccion, jcmbMetodoPago,
                jcmbTipoCuentaCLiente, jcmbTipoCuentaBeneficiario});
        }
    }

    // Variables declaration - do not modify
    public JButton jbtnAgregar;
    public JButton jbtnSalir;
    public JComboBox jcmbMetodoPago;
    public JComboBox jcmbTipoCuentaBeneficiario;
    public JComboBox jcmbTipoCuentaCLiente;
    public JTextArea jtxtAreaDetallesTransaccion;
    public JTextField jtxtAgenciaBanco;
    public JTextField jtxtCiudad;
    public JTextField jtxtCodigoBanco;
    public JTextField jtxtCodigoBeneficiario;
    public JTextField jtxtCodigoEstado;
    public JTextField jtxtCodigoPostal;
    public JTextField jtxtContactoFaxBeneficiario;
    public JTextField jtxtCuentaCliente;
    public JTextField jtxtDeptoFaxBeneficiario;
    public JTextField jtxtDireccionBanco;
    public JTextField jtxtDireccionDos;
    public JTextField jtxtDireccionUno;
    public JTextField jtxtEmail;
    public JTextField jtxtFaxBeneficiario;
    public JTextField jtxtFechaTransaccionAnio;
    public JTextField jtxtFechaTransaccionDia;
    public JTextField jtxtFechaTransaccionMes;
    public JTextField jtxtImporte;
    public JTextField jtxtImporteMaximo;
    public JTextField jtxtMoneda;
    public JTextField jtxtNombreBeneficiario;
    public JTextField jtxtNombreLocalidad;
    public JTextField jtxtNombreSucursal;
    public JTextField jtxtNumeroCuentaBeneficiario;
    public JTextField jtxtNumeroSucursal;
    public JTextField jtxtReferenciaCliente;
    public JTextField jtxtRFC;
    public JTextField jtxtTelefono;
    // End of variables declaration
}
