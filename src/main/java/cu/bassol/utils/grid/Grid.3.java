package cu.bassol.utils.grid;
import cu.bassol.utils.FixedLengthTextField;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Frame with a read-only table plus a record count and an "Importe" sum kept in step with the
 * table model. Each button delegates to its own handler method.
 */
public class Grid extends JFrame implements TableModelListener, WindowListener {

    /**
     * Two fixed decimals with no grouping, for example 1234.5 formats as "1234.50". DecimalFormat
     * rounds half-even, so 0.125 formats as "0.12".
     */
    NumberFormat nf = new DecimalFormat("0.00");
    String importe;
    double totalImporte;
    DefaultTableModel model;
    private String title;
    private String[] headers;
    public JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    public JButton jbtnActualizar;
    public JButton jbtnBorrar;
    public JButton jbtnCapturar;
    private JButton jbtnImportar;
    public JButton jbtnProcesar;
    public JButton jbtnSalir;
    public JTextField jtxtImportar;
    public JTextField jtxtImporte;
    public JTextField jtxtNumeroRegistros;
    public JTable table;
    /**
     * Column index used only by the UPDATE case. It advances by one per UPDATE event.
     */
    int count = 0;

    private class RowListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent event) {
            // Skips events fired while the selection is still moving, so outputSelection runs once
            // per finished change.
            if (event.getValueIsAdjusting()) {
                return;
            }

            outputSelection();
        }
    }

    private class ColumnListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent event) {
            if (event.getValueIsAdjusting()) {
                return;
            }
            
           outputSelection();
        }
    }

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        // No cell can be edited from the table itself, so the totals listener sees only changes
        // made through the model.
        table = new JTable() {

            @Override
            public boolean isCellEditable(int row, int col) {

                return false;
            }
        };

        jPanel1 = new JPanel();
        jbtnCapturar = new JButton();
        jbtnActualizar = new JButton();
        jbtnProcesar = new JButton();
        jbtnBorrar = new JButton();
        jbtnSalir = new JButton();
        jbtnImportar = new JButton();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        jtxtImporte = new FixedLengthTextField(19);
        jLabel2 = new JLabel();
        jtxtNumeroRegistros = new JTextField();
        jtxtImportar = new JTextField();

        setTitle(title);
        setExtendedState(MAXIMIZED_BOTH);

        // title and headers must be set before initComponents runs. The table starts with zero
        // rows and one column per header.
        table.setModel(new DefaultTableModel(new Object[][]{},headers));
        table.setEditingColumn(0);
        table.setEditingRow(0);
        table.setSelectionBackground(new Color(204, 204, 204));
        table.getTableHeader().setResizingAllowed(false);
        table.getTableHeader().setReorderingAllowed(false);
        table.getTableHeader().setForeground(new Color(0, 51, 153));
        ((DefaultTableCellRenderer) table.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.CENTER);
        table.getSelectionModel().addListSelectionListener(new RowListener());
        table.getColumnModel().getSelectionModel().addListSelectionListener(new ColumnListener());
        jScrollPane1.setViewportView(table);
        
        // Keeps the record count and the "Importe" total in step with the table contents
        table.getModel().addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {

                String columnName = null;
                String total = null;
                int firstRow = e.getFirstRow();
                int lastRow = e.getLastRow();
                int rowCount = table.getRowCount();
                int columnCount = table.getColumnCount();

                table.getSelectedRow();

                switch (e.getType()) {
                    // A delete rebuilds the total from scratch over the rows that remain. When no
                    // rows remain, the loop never runs and both fields keep their old text, which
                    // is why the delete button resets them itself.
                    case TableModelEvent.DELETE:
                        totalImporte = 0;
                        for (int i = 0; i < rowCount; i++) {
                            jtxtNumeroRegistros.setText(String.valueOf(rowCount));
                            for (int j = 0; j < columnCount; j++) {
                                columnName = table.getColumnName(j);
                                if (columnName.equals("Importe")) {
                                    model = (DefaultTableModel) table.getModel();
                                    // Importe cells must be String values that Double.parseDouble
                                    // accepts. Any other cell type or text throws inside the
                                    // listener.
                                    importe = (String) model.getValueAt(i, j);
                                    totalImporte = totalImporte + Double.parseDouble(importe);
                                    total = (nf.format(totalImporte));
                                    jtxtImporte.setText(String.valueOf((total)));
                                }
                            }
                        }
                        break;
                    case TableModelEvent.UPDATE:
                        // The column checked comes from count, not from the event, so each UPDATE
                        // event looks at the next column in turn. The total is rebuilt over all
                        // rows only when that column is named "Importe". With 5 columns, count
                        // runs 0,1,2,3,4,0 across successive updates.
                        columnName = table.getColumnName(count);
                        totalImporte = 0;
                         if(columnName.equals("Importe")){
                           for (int t = 0; t < rowCount; t++) {
                            jtxtNumeroRegistros.setText(String.valueOf(rowCount));
                            model = (DefaultTableModel) table.getModel();
                            importe = (String) model.getValueAt(t, count );
                            totalImporte = totalImporte + Double.parseDouble(importe);
                            total = (nf.format(totalImporte));
                            jtxtImporte.setText(String.valueOf((total)));
                            }
                        }
                             
                        // Wraps count back to 0 after the last column, so it stays a valid column
                        // index while the column count does not shrink.
                        if(count<(columnCount - 1)){count++;}
                        else{count = 0;}
                      

                        break;

                    case TableModelEvent.INSERT:
                        for (int i = firstRow; i <= lastRow; i++) {
                            jtxtNumeroRegistros.setText(String.valueOf(rowCount));
                            for (int j = 0; j < columnCount; j++) {
                                columnName = table.getColumnName(j);
                                if (columnName.equals("Importe")) {
                                    model = (DefaultTableModel) table.getModel();
                                    importe = (String) model.getValueAt(i, j);
                                    // INSERT adds each new row to the number read back from
                                    // jtxtImporte, not to totalImporte. The field must already
                                    // hold text that Double.parseDouble accepts. Because nf uses
                                    // the default locale's decimal separator, this read-back works
                                    // only when that separator is '.'. For example, "12.50" plus
                                    // "3" gives "15.50".
                                    totalImporte = Double.parseDouble(jtxtImporte.getText()) + Double.parseDouble(importe);
                                    total = (nf.format(totalImporte));
                                    jtxtImporte.setText(String.valueOf(total));
                                }
                            }
                        }
                        break;



                }

            }
        });


        jbtnCapturar.setForeground(new Color(0, 51, 153));
        jbtnCapturar.setMnemonic('A');
        jbtnCapturar.setText("Agregar Registro");
        jbtnCapturar.setToolTipText("Presenta la pantalla de Captura");
        jbtnCapturar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jbtnCapturarActionPerformed(evt);
            }
        });

       
        jbtnActualizar.setForeground(new Color(0, 51, 153));
        jbtnActualizar.setMnemonic('m');
        jbtnActualizar.setText("Modificar Registro");
        jbtnActualizar.setToolTipText("Te presenta la pantalla de Actualización");
        jbtnActualizar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jbtnActualizarActionPerformed(evt);
            }
        });

        jbtnProcesar.setForeground(new Color(0, 51, 153));
        jbtnProcesar.setMnemonic('g');
        jbtnProcesar.setText("Guardar como");
        jbtnProcesar.setToolTipText("Permite Guardar los registros en Formato Banamex");
        jbtnProcesar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jbtnProcesarActionPerformed(evt);
            }
        });

        jbtnBorrar.setForeground(new Color(0, 51, 153));
        jbtnBorrar.setMnemonic('b');
        jbtnBorrar.setText("Borrar");
        jbtnBorrar.setToolTipText("Borra el registro Seleccionado");
        jbtnBorrar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jbtnBorrarActionPerformed(evt);
            }
        });

        jbtnSalir.setForeground(new Color(0, 51, 153));
        jbtnSalir.setMnemonic('s');
        jbtnSalir.setText("Salir");
        jbtnSalir.setToolTipText("Te regresa al Menú Principal");
        // Moves focus from the last button back to Importar, the first in the row.
        jbtnSalir.setNextFocusableComponent(jbtnImportar);
        jbtnSalir.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jbtnSalirActionPerformed(evt);
            }
        });

        jbtnImportar.setForeground(new Color(0, 51, 153));
        jbtnImportar.setMnemonic('i');
        jbtnImportar.setText("Importar Archivo");
        jbtnImportar.setToolTipText("Presenta la pantalla para Importar un Archivo");
        jbtnImportar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jbtnImportarActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap().add(jbtnImportar).add(31, 31, 31).add(jbtnCapturar).add(26, 26, 26).add(jbtnActualizar).add(27, 27, 27).add(jbtnProcesar).add(26, 26, 26).add(jbtnBorrar).add(29, 29, 29).add(jbtnSalir).addContainerGap(-1, Short.MAX_VALUE)));
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap().add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(jbtnCapturar).add(jbtnActualizar).add(jbtnProcesar).add(jbtnBorrar).add(jbtnSalir).add(jbtnImportar)).addContainerGap(-1, Short.MAX_VALUE)));

        jLabel1.setForeground(new Color(0, 51, 153));
        jLabel1.setText("Importe:");

        jtxtImporte.setForeground(new Color(0, 51, 153));

        jLabel2.setForeground(new Color(0, 51, 153));
        jLabel2.setText("Número registros:");

        jtxtNumeroRegistros.setForeground(new Color(0, 51, 153));

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // The Importe field is laid out 65 pixels wide and the count field 49 pixels wide.
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().addContainerGap().add(jLabel1).addPreferredGap(LayoutStyle.RELATED).add(jtxtImporte, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE).add(55, 55, 55).add(jLabel2).addPreferredGap(LayoutStyle.RELATED).add(jtxtNumeroRegistros, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE).addContainerGap(170, Short.MAX_VALUE)));
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().add(19, 19, 19).add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel1).add(jtxtImporte, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jLabel2).add(jtxtNumeroRegistros, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(24, Short.MAX_VALUE)));

        jtxtImportar.setEditable(false);
        // The hidden field still takes part in the group layout below.
        jtxtImportar.setVisible(false);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(42, 42, 42).add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(324, Short.MAX_VALUE)).add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 910, Short.MAX_VALUE).add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap().add(jtxtImportar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(108, 108, 108).add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(60, 60, 60)));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, layout.createSequentialGroup().add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED).add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(29, 29, 29).add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(layout.createSequentialGroup().add(589, 589, 589).add(jtxtImportar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap()));

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers an 867x682 frame. On a 1920x1080 screen it is placed at x=526, y=199.
        setBounds((screenSize.width - 867) / 2, (screenSize.height - 682) / 2, 867, 682);
    }

    private void jbtnBorrarActionPerformed(ActionEvent evt) {
        int index;
        // Deletion needs at least one row and a selected row. getSelectedRow returns -1 when
        // nothing is selected.
        if (table.getRowCount() > 0) {
            int flag = table.getSelectedRow();
            if (flag >= 0) {
                int status = JOptionPane.showConfirmDialog(this, "Esta seguro que desea borrar el registro selecionado?", "", JOptionPane.YES_NO_OPTION);
                if (status == JOptionPane.YES_OPTION) {
                    model = (DefaultTableModel) table.getModel();
                    index = table.getSelectedRow();
                    // The selected view row is passed straight to the model as its index.
                    model.removeRow(index);
                    // removeRow has already fired the DELETE event by this point. The listener
                    // leaves the fields untouched for an empty table, so they are reset to "0"
                    // here.
                    if (table.getRowCount() == 0) {
                        jtxtImporte.setText("0");
                        jtxtNumeroRegistros.setText("0");
                    }
                }
            } else {
                ShowMensaje();
            }
        } else {
            JOptionPane.showMessageDialog(this, "No existen registros para borrar\n", "Error", 0);
        }
    }
}
