/*
 * Swing window that holds one table of records for a numeric layout code and writes that table to
 * a fixed-format text file. Rows arrive from two places: capture forms opened by the add button,
 * which receive this table and the shared header objects, and llenaGrid, which loads a parsed
 * import result. The edit button copies the selected row back into a form through llenaForma.
 * jbtnProcesarActionPerformed copies every cell into a string matrix, lets a per-layout helper
 * build header, global, detail and total objects, and passes them to a GuardaFormato writer; for
 * most layouts it then checks the written file with validAfterSave. A table-model listener keeps
 * the record count and the Importe total in step with the rows.
 */
package cu.bassol.utils.grid;
import cu.bassol.io.formatos.FormatoD15;
import cu.bassol.io.formatos.GuardaFormatoB9;
import cu.bassol.io.formatos.GuardaFormatoC;
import cu.bassol.io.formatos.GuardaFormatoC4;
import cu.bassol.io.formatos.GuardaFormatoDomiciliacion;
import cu.bassol.io.formatos.GuardaFormatoTarjeta;
import cu.bassol.model.domiciliacion.DetalleDomiciliacion;
import cu.bassol.model.domiciliacion.Domiciliacion;
import cu.bassol.model.domiciliacion.EncabezadoDomiciliacion;
import cu.bassol.model.nomina.BaseFormatoC;
import cu.bassol.model.nomina.NominaBanamexD15;
import cu.bassol.model.nomina.RegistroDetalle;
import cu.bassol.model.nomina.RegistroDetalleD15;
import cu.bassol.model.nomina.RegistroGlobal;
import cu.bassol.model.nomina.RegistroTotal;
import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.nomina.RegistrodeControlD15;
import cu.bassol.model.opreferenciadas.DatosGenerales;
import cu.bassol.model.opreferenciadas.OperacionesReferenciadasVO;
import cu.bassol.model.opreferenciadas.RegistroDetalleB9;
import cu.bassol.model.paylink.PaylinkModel;
import cu.bassol.model.tarjetas.EncabezadoTarjeta;
import cu.bassol.model.tarjetas.Tarjeta;
import cu.bassol.model.tarjetas.TarjetaPago;
import cu.bassol.utils.ArchivosIO;
import cu.bassol.utils.EvalBanco;
import cu.bassol.utils.FixedLengthTextField;
import cu.bassol.utils.Mensajes;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.Utils;
import cu.bassol.utils.xmlbean.LYtipoB;
import cu.bassol.utils.xmlbean.LYtipoC;
import cu.bassol.utils.xmlbean.LYtipoD;
import cu.bassol.utils.xmlbean.LYtipoDomiciliacion;
import cu.bassol.utils.xmlbean.LYtipoTarjetas;
import cu.bassol.vista.b9.OperacionesReferenciadas;
import cu.bassol.vista.convertir.RespuestaValidaLayout;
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
import cu.bassol.vista.tarjetas.general.GuardarArchivo;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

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
 * Frame for one batch of records. The record count and the Importe total are kept by the anonymous
 * listener registered in initComponents, not by this class's own tableChanged, and the
 * WindowListener methods matter only for windowClosed.
 */
public class Grid extends JFrame implements TableModelListener, WindowListener {

    /**
     * Two-decimal pattern used for the Importe total and for every imported amount; for example
     * 1500 formats as "1500.00" and 25.5 as "25.50".
     */
    NumberFormat nf = new DecimalFormat("0.00");
    String importe;
    int count = 0;
    /**
     * Running sum of the Importe column: rebuilt from zero on row deletion and increased by the
     * new rows' amounts on insertion.
     */
    double totalImporte;
    /**
     * Index of the selected row, or -1 when nothing is selected, as read by the edit handlers and
     * llenaForma.
     */
    int rowSelected;
    int rowIndex;
    /**
     * Despite its name, llenaForma stores the table's column count here and uses it as the loop
     * bound when copying a row.
     */
    int columnIndex;
    /**
     * The table's DefaultTableModel, read again from table before each use so every method works
     * on the model the table currently shows.
     */
    DefaultTableModel model;
    /**
     * Cells of the selected row in column order, rebuilt by every llenaForma branch before the
     * form fields are filled.
     */
    List<String> datos;
    /**
     * Scratch holder for one cell while a row is copied into datos or into the campos matrix; the
     * cast to String assumes every cell holds text.
     */
    String values;
    String tipoTarjeta;
    int tipo;

    /**
     * Row array built by llenaGrid; a new array is created for each record before addRow, so rows
     * already added do not share it.
     */
    Object[] data = null;
    private String title;
    private String[] headers;
    /**
     * Layout code that chooses the branch in every switch of this class; the three-argument
     * constructor sets it and llenaGrid replaces it when an import is loaded.
     */
    private int tipoLayout;
    /**
     * Detail records of the last import, taken from the parsed layout and walked by llenaGrid to
     * build table rows.
     */
    private List registros;
    private boolean source = false;
    /**
     * Save folder shown in the summary message: pathArchivo's text without its last character.
     */
    private String ruta = null;
    /**
     * Header and detail objects below are shared by reference with the capture and edit forms, so
     * values a form writes into them are the ones jbtnProcesarActionPerformed later reads when it
     * builds the file.
     */
    TarjetaPago tarjetaPago = new TarjetaPago();
    Tarjeta tarjeta = new Tarjeta();
    /**
     * Header (control) record for the layout C family, layout 18 and the card layout; llenaGrid
     * replaces it with the imported header, and save or exit replace it with a fresh instance.
     */
    RegistrodeControl registroControl = new RegistrodeControl();
    RegistroGlobal registroGlobal = new RegistroGlobal();
    /**
     * Scratch detail record for the layout C edit path: llenaForma copies the selected row into it
     * and then reads it back into the form.
     */
    RegistroDetalle registroDetalle = new RegistroDetalle();
    /**
     * Scratch model for layout 5: llenaForma copies the selected row's thirty cells into it before
     * filling the form.
     */
    PaylinkModel paylinkModel = new PaylinkModel();
    EncabezadoDomiciliacion encabezadoDomi = new EncabezadoDomiciliacion();
    DetalleDomiciliacion detalleDomi = new DetalleDomiciliacion();
    /**
     * Header for layout 1 (NominaD15 forms); getDataNominaBanamex reads its description, client
     * number, date, sequence, company name and account when saving.
     */
    RegistrodeControlD15 globalD15 = new RegistrodeControlD15();
    EncabezadoTarjeta encabezadoTarjeta = new EncabezadoTarjeta();
    /**
     * Scratch detail for layout 17 while llenaGrid converts imported rows.
     */
    RegistroDetalleB9 registroDetalleB9 = new RegistroDetalleB9();
    private List registroGlobalTarjetas;
    /**
     * General data for layout 17 (OperacionesReferenciadas); filled by the capture form or by
     * llenaGrid, read by getDataReferenciadas.
     */
    DatosGenerales opRefDatos = new DatosGenerales();

    /**
     * Last capture or edit form opened per layout; kept so closeVentanaCaptura can dispose it when
     * the user leaves the grid. Each new click overwrites the field, so only the latest form is
     * reachable from here.
     */
    NominaD15 nominaBanamex = null;
    LayoutC6 layoutC = null;
    LayoutC6 nominaTef = null;
    LayoutC nominaInter = null;
    LayoutC nominaPensiones = null;
    LayoutC nominaTerceros = null;
    domiciliacion dom = null;
    OperacionesReferenciadas opref = null;
    LayoutC4 c4 = null;
    
    /**
     * Creates new form Grid
     */
    public Grid(String title, String[] headers, int tipoLayout) {
        // title and headers must be stored before initComponents, which reads them to set the
        // frame title and the table columns.
        this.title = title;
        this.headers = headers;
        this.tipoLayout = tipoLayout;
        initComponents();
        // Registers this frame as its own window listener, so windowClosed disposes it.
        this.addWindowListener(this);
        // Both totals start at "0" and are read-only; the insert handler parses jtxtImporte's
        // text, so it must stay a number.
        this.jtxtImporte.setText("0");
        this.jtxtImporte.setEditable(false);
        this.jtxtNumeroRegistros.setText("0");
        this.jtxtNumeroRegistros.setEditable(false);
        // Runs after tipoLayout is assigned, so the column widths match the layout being captured.
        UtilsGrid.getInstance().setSizeColumns(table, tipoLayout);
        UtilsGrid.getInstance().setColorColumns(table);
        Utils.getInstance().lookAndFeel();
        // archivo and pathArchivo are created outside the layout and never added to the window;
        // they only carry the file name and folder chosen in GuardarArchivo back to the save
        // handler.
        this.archivo = new JTextField();
        this.archivo.setVisible(false);
        this.pathArchivo = new JTextField();
    }

    /**
     * Constructor without a layout code: tipoLayout keeps its default 0 until llenaGrid assigns
     * one.
     */
    public Grid(String title, String[] headers) {
        this.title = title;
        this.headers = headers;
        initComponents();
        this.addWindowListener(this);
        this.jtxtImporte.setText("0");
        this.jtxtImporte.setEditable(false);
        this.jtxtNumeroRegistros.setText("0");
        this.jtxtNumeroRegistros.setEditable(false);
        // Sizes columns with tipoLayout still 0 in this constructor; llenaGrid sizes them again
        // for the real layout.
        UtilsGrid.getInstance().setSizeColumns(table, tipoLayout);
        UtilsGrid.getInstance().setColorColumns(table);
        Utils.getInstance().lookAndFeel();
        this.archivo = new JTextField();
        this.archivo.setVisible(false);
        this.pathArchivo = new JTextField();
    }

    /**
     * Row selection listener that hands each completed selection change to outputSelection.
     */
    private class RowListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent event) {
            // Events with getValueIsAdjusting true come in a burst while the user drags the
            // selection; returning here handles only the final one.
            if (event.getValueIsAdjusting()) {
                return;
            }

            outputSelection();
        }
    }

    /**
     * Same handling as RowListener, attached to the column model's selection so column changes are
     * reported too.
     */
    private class ColumnListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent event) {
            if (event.getValueIsAdjusting()) {
                return;
            }
            
           outputSelection();
        }
    }

    /**
     * Builds the table, the six buttons and the totals panel, attaches the listeners that keep the
     * totals current, and centers the frame.
     */
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        // Anonymous JTable whose cells cannot be edited in place; every change goes through a
        // capture or edit form, which keeps the table and the shared header objects consistent.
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
        // The frame opens maximized; the setBounds call at the end gives the size and position for
        // the normal state.
        setExtendedState(MAXIMIZED_BOTH);

        // Empty model whose column names come from headers; the total listener finds the amount
        // column by the exact header name "Importe".
        table.setModel(new DefaultTableModel(new Object[][]{},headers));
        table.setEditingColumn(0);
        table.setEditingRow(0);
        table.setSelectionBackground(new Color(204, 204, 204));
        // Column resizing and reordering are disabled; with no reordering, a view column index
        // equals its model index, which the total listener relies on when it pairs
        // table.getColumnName(j) with model.getValueAt(i, j).
        table.getTableHeader().setResizingAllowed(false);
        table.getTableHeader().setReorderingAllowed(false);
        table.getTableHeader().setForeground(new Color(0, 51, 153));
        ((DefaultTableCellRenderer) table.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.CENTER);
        // Row and column selection listeners are attached to different selection models, one on
        // the table and one on its column model.
        table.getSelectionModel().addListSelectionListener(new RowListener());
        table.getColumnModel().getSelectionModel().addListSelectionListener(new ColumnListener());
        jScrollPane1.setViewportView(table);
        
        // Keeps the record count and the "Importe" total in step with the table contents
        table.getModel().addTableModelListener(new TableModelListener() {
            // Handles DELETE and INSERT by recomputing or adding to the total from every column
            // whose header is "Importe", and shows the row count next to it.
            public void tableChanged(TableModelEvent e) {

                String columnName = null;
                String total = null;
                // firstRow and lastRow bound the inserted range; DefaultTableModel.addRow fires
                // one insert per row, so in practice both are the new row's index.
                int firstRow = e.getFirstRow();
                int lastRow = e.getLastRow();
                int rowCount = table.getRowCount();
                int columnCount = table.getColumnCount();

                table.getSelectedRow();

                switch (e.getType()) {
                    // After a delete the removed amount is gone from the model, so the total is
                    // rebuilt from zero by summing every remaining row instead of subtracting.
                    case TableModelEvent.DELETE:
                        totalImporte = 0;
                        // When the last row is removed rowCount is 0 and this loop body never
                        // runs, so neither field is touched here; callers such as
                        // jbtnBorrarActionPerformed and the save branches reset both to "0"
                        // themselves.
                        for (int i = 0; i < rowCount; i++) {
                            jtxtNumeroRegistros.setText(String.valueOf(rowCount));
                            for (int j = 0; j < columnCount; j++) {
                                columnName = table.getColumnName(j);
                                // Only the column headed "Importe" counts; a layout without that
                                // header never changes the total.
                                if (columnName.equals("Importe")) {
                                    model = (DefaultTableModel) table.getModel();
                                    importe = (String) model.getValueAt(i, j);
                                    // Each Importe cell must hold a string Double.parseDouble
                                    // accepts; a blank or non-numeric amount throws out of this
                                    // listener.
                                    totalImporte = totalImporte + Double.parseDouble(importe);
                                    // Example: remaining amounts "100.00" and "25.5" give 125.5,
                                    // shown as "125.50".
                                    total = (nf.format(totalImporte));
                                    jtxtImporte.setText(String.valueOf((total)));
                                }
                            }
                        }
                        break;
                    case TableModelEvent.UPDATE:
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
                             
                        if(count<(columnCount - 1)){count++;}
                        else{count = 0;}
                      

                        break;

                    // Insert adds only the new rows' amounts to the value already shown instead of
                    // summing the whole table.
                    case TableModelEvent.INSERT:
                        for (int i = firstRow; i <= lastRow; i++) {
                            jtxtNumeroRegistros.setText(String.valueOf(rowCount));
                            for (int j = 0; j < columnCount; j++) {
                                columnName = table.getColumnName(j);
                                if (columnName.equals("Importe")) {
                                    model = (DefaultTableModel) table.getModel();
                                    importe = (String) model.getValueAt(i, j);
                                    // Reads the current total back from the text field; with
                                    // "100.00" shown and a new row of "25.5" the result is 125.5,
                                    // shown as "125.50". This is why the field starts as "0"
                                    // rather than blank.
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
        // Each button only forwards its event to the matching handler method below; the mnemonic
        // letters set above give the keyboard shortcuts.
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
        // Tab focus moves from Salir back to Importar, closing the focus cycle over the button
        // row.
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

        // Button bar built with org.jdesktop.layout.GroupLayout: the six buttons in one row in the
        // order Importar, Agregar, Modificar, Guardar como, Borrar, Salir, with fixed gaps between
        // them.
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
        // Totals panel: the amount field is 65 pixels wide and the count field 49, each after its
        // label.
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().addContainerGap().add(jLabel1).addPreferredGap(LayoutStyle.RELATED).add(jtxtImporte, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE).add(55, 55, 55).add(jLabel2).addPreferredGap(LayoutStyle.RELATED).add(jtxtNumeroRegistros, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE).addContainerGap(170, Short.MAX_VALUE)));
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().add(19, 19, 19).add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel1).add(jtxtImporte, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jLabel2).add(jtxtNumeroRegistros, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(24, Short.MAX_VALUE)));

        // jtxtImportar is placed in the layout but kept hidden and read-only.
        jtxtImportar.setEditable(false);
        jtxtImportar.setVisible(false);

        // Main layout: table on top and filling the width, totals panel below it, button bar at
        // the bottom.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(42, 42, 42).add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(324, Short.MAX_VALUE)).add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 910, Short.MAX_VALUE).add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap().add(jtxtImportar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(108, 108, 108).add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(60, 60, 60)));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, layout.createSequentialGroup().add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED).add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(29, 29, 29).add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(layout.createSequentialGroup().add(589, 589, 589).add(jtxtImportar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap()));

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers an 867×682 frame; on a 1920×1080 screen x = (1920 - 867) / 2 = 526 and y = (1080
        // - 682) / 2 = 199.
        setBounds((screenSize.width - 867) / 2, (screenSize.height - 682) / 2, 867, 682);
    }

    /**
     * Removes the selected row after confirmation. Each case gives its own message: empty table,
     * no selection, or a No answer that changes nothing.
     */
    private void jbtnBorrarActionPerformed(ActionEvent evt) {
        int index;
        if (table.getRowCount() > 0) {
            // getSelectedRow returns -1 when no row is selected, which routes to the "Debe
            // seleccionar una fila" message.
            int flag = table.getSelectedRow();
            if (flag >= 0) {
                int status = JOptionPane.showConfirmDialog(this, "Esta seguro que desea borrar el registro selecionado?", "", JOptionPane.YES_NO_OPTION);
                if (status == JOptionPane.YES_OPTION) {
                    model = (DefaultTableModel) table.getModel();
                    index = table.getSelectedRow();
                    // removeRow fires a DELETE event, and the listener rebuilds the total and the
                    // count from the rows that remain.
                    model.removeRow(index);
                    // The delete listener does nothing when no rows remain, so both totals are
                    // reset to "0" here explicitly.
                    if (table.getRowCount() == 0) {
                        jtxtImporte.setText("0");
                        jtxtNumeroRegistros.setText("0");
                    }
                }
            } else {
                ShowMensaje();
            }
        } else {
            // Message type 0 is JOptionPane.ERROR_MESSAGE.
            JOptionPane.showMessageDialog(this, "No existen registros para borrar\n", "Error", 0);
        }
    }

    /**
     * Saves the table as a file for the current layout. Flow: size a string matrix to the table,
     * show GuardarArchivo to get a name and folder, build the layout's data objects, ask before
     * overwriting an existing file, call the writer, show a summary, and on success clear the grid
     * and reset the shared header. Any exception along the way ends in the generic error dialog at
     * the bottom.
     */
    private void jbtnProcesarActionPerformed(ActionEvent evt) {
        //asigna datos a los registros
        BaseFormatoC data = null;
        RegistrodeControl recControl = null;
        RegistroGlobal recGlobal = null;
        RegistroDetalle recDetalle = null;
        RegistroTotal recTotal = null;
        //variables de restauracion
        RegistrodeControl recControlBack = null;
        RegistroGlobal recGlobalBack = null;
        //lista de registros detalle para ser procesada
        ArrayList records = new ArrayList<RegistroDetalle>();
        //arreglo de campos
        String[][] campos = null;
        GuardaFormatoC saveFormato = null;
        try {
            //obtiene el modelo de la tabla
            model = (DefaultTableModel) table.getModel();
            // obtiene el numero de renglones de la tabla
            int numeroRegistros = model.getRowCount();
            //obtiene el numero de columnas de la tabla
            int numeroColumnas = model.getColumnCount();
            // Writer result; true means the writer reported the file as written and drives the
            // success branch of each case.
            boolean resp=false;
            // With no rows nothing is built and the "No existen registros" message is shown
            // instead.
            if (numeroRegistros > 0) {
                // One string per cell, rows by columns; the helper methods fill it from the model,
                // and cells that are null in the table stay null here.
                campos = new String[numeroRegistros][numeroColumnas];
            // layout 16: domiciliacion
            if (16 == tipoLayout) {
                // The domiciliation file name is derived from the header before the dialog opens,
                // so GuardarArchivo receives archivo already filled.
                archivo.setText(getNombreArchivoDomiciliacion());
            }
            // GuardarArchivo gets the hidden archivo and pathArchivo fields; the code reads both
            // right after setVisible(true), so it relies on that call returning only after the
            // dialog has written them.
            GuardarArchivo dlg = new GuardarArchivo(new javax.swing.JFrame(), true, new Object(), archivo,pathArchivo);
            dlg.setVisible(true);
            // Each case checks that a name was chosen, builds the layout's data, checks whether
            // the file exists, and writes it directly or after an overwrite confirmation; the two
            // write paths within a case run the same steps.
            switch (tipoLayout) {
                // Layout 0: card records, written by GuardaFormatoTarjeta with the shared
                // registroControl as header.
                case 0:
                    //procesa formato de Tarjetas
                    if (archivo.getText() != null && archivo.getText().length() > 0) {
                        // getDataTarjetas fills campos from the table and returns one Tarjeta per
                        // row whose first column is product type 1, 2 or 3.
                        List recTarjetas = this.getDataTarjetas(table, campos);
                        // The existence check uses the name, the layout code and the folder, so
                        // the layout decides which file name is checked.
                        boolean existe=ArchivosIO.ifExistFile(archivo.getText(), tipoLayout, pathArchivo.getText());
                        if(!existe){                        
                        GuardaFormatoTarjeta save = new GuardaFormatoTarjeta(recTarjetas, registroControl, archivo.getText(),pathArchivo.getText());
                        // The two integer arguments are passed as the writer expects; the boolean
                        // result decides between the summary and the error dialog.
                        resp = save.guardarFormatoBanamex(0, 0);
                        ruta = pathArchivo.getText();
                        // Drops the last character of the folder, for display only; the writers
                        // and validAfterSave receive the full text because they join folder and
                        // name directly. An empty folder makes substring(0, -1) throw, which lands
                        // in the generic error dialog.
                        ruta=ruta.substring(0, ruta.length()-1);
                        //se limpian los datos para ser recolectados la recoleccion
                        campos = null;
                        records=null;
                        data=null;
                        // Summary names the file with ".txt", matching the extension
                        // validAfterSave uses for layout 0.
                        String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                        if (resp) {
                            JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                            // borrarFilas fires a delete per row and the listener leaves the
                            // fields untouched once the table is empty, so the totals are set to
                            // "0" explicitly a few lines below.
                            this.borrarFilas();
                            // Validation must run before archivo is cleared on the next line,
                            // because it builds the file path from that name.
                            this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                            archivo.setText("");
                            jtxtImporte.setText("0");
                            jtxtNumeroRegistros.setText("0");
                            // A new header object is created so the next batch starts blank; forms
                            // opened earlier still hold the old instance.
                            registroControl = new RegistrodeControl();
                        } else {
                            JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);

                        }
                        }else{
                            // An existing file is replaced only on Yes (status 0); No shows the
                            // "Realiza de nuevo el Proceso" notice and writes nothing.
                            int status=JOptionPane.showConfirmDialog(this,"Ya existe el archivo, Deseas sobre escribirlo?","",JOptionPane.YES_NO_OPTION);
                        if(status==0){
                            // Overwrite path: the same writer call and clean-up as the branch
                            // above.
                            GuardaFormatoTarjeta save = new GuardaFormatoTarjeta(recTarjetas, registroControl, archivo.getText(),pathArchivo.getText());
                        resp = save.guardarFormatoBanamex(0, 0);
                        ruta = pathArchivo.getText();
                        ruta=ruta.substring(0, ruta.length()-1);
                        //se limpian los datos para ser recolectados la recoleccion
                        campos = null;
                        records=null;
                        data=null;
                        String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                        if (resp) {
                            JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                            this.borrarFilas();
                            this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                            archivo.setText("");
                            jtxtImporte.setText("0");
                            jtxtNumeroRegistros.setText("0");
                            registroControl = new RegistrodeControl();
                        } else {
                            JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);

                        }
                        }else{
                            // Answering No leaves the table and the header untouched, so the user
                            // can pick another name and save again.
                            JOptionPane.showMessageDialog(this, "Realiza de nuevo el Proceso \n", "Advertencia", JOptionPane.INFORMATION_MESSAGE);
                        }
                        }
                    }else{
                        System.out.println("No se eligio el nombre del Archivo");
                    }
                    break;
                // Layout 1: payroll D15, built from globalD15 and the rows, written by FormatoD15.
                case 1:
                    //procesa formato D15 para Nomina Banamex
                    if (archivo.getText() != null && archivo.getText().length() > 0) {
                        // getDataNominaBanamex pads and codes the header and every detail row; it
                        // fills campos as a side effect.
                        NominaBanamexD15 nomina = this.getDataNominaBanamex(table, campos);
                        boolean existe=ArchivosIO.ifExistFile(archivo.getText(), tipoLayout, pathArchivo.getText());
                        if(!existe){
                        FormatoD15 save = new FormatoD15(nomina, archivo.getText(),pathArchivo.getText());
                        // The layout 1 writer is called with 16 as its first argument, as shown.
                        resp = save.guardarFormatoBanamex(16, 0);
                        ruta = pathArchivo.getText();
                        ruta=ruta.substring(0, ruta.length()-1);
                        //se limpian los datos para ser recolectados la recoleccion
                        campos = null;
                        records=null;
                        data=null;
                        String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                        if (resp) {
                            JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                            // A fresh D15 header replaces the used one after a successful save, so
                            // the next capture starts empty.
                            globalD15 = new RegistrodeControlD15();
                            this.borrarFilas();
                            this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                            archivo.setText("");
                            jtxtImporte.setText("0");
                            jtxtNumeroRegistros.setText("0");
                        } else {
                            JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                        }
                        }else{
                            // Overwrite path for layout 1, same steps as above.
                            int status=JOptionPane.showConfirmDialog(this,"Ya existe el archivo, Deseas sobre escribirlo?","",JOptionPane.YES_NO_OPTION);
                        if(status==0){
                            FormatoD15 save = new FormatoD15(nomina, archivo.getText(),pathArchivo.getText());
                        resp = save.guardarFormatoBanamex(16, 0);
                        ruta = pathArchivo.getText();
                        ruta=ruta.substring(0, ruta.length()-1);
                        //se limpian los datos para ser recolectados la recoleccion
                        campos = null;
                        records=null;
                        data=null;
                        String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                        if (resp) {
                            JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                            globalD15 = new RegistrodeControlD15();
                            this.borrarFilas();
                            this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                            archivo.setText("");
                            jtxtImporte.setText("0");
                            jtxtNumeroRegistros.setText("0");
                        } else {
                            JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                        }
                        }else{
                            JOptionPane.showMessageDialog(this, "Realiza de nuevo el Proceso \n", "Advertencia", JOptionPane.INFORMATION_MESSAGE);
                        }
                        }
                    }else{
                        System.out.println("No se eligio el nombre del Archivo");
                    }
                    break;
                // Layouts 2, 4 and 6 share one detail shape; their header codes differ only
                // through asignaConstantesFormatoC.
                case 2:
                case 4:
                case 6:
                    // This name check wraps the whole case; an empty name skips building and
                    // writing and prints nothing.
                    if(archivo.getText()!=null && archivo.getText().length()>0){
                // Copies every cell into campos; the cast assumes all cells hold Strings.
                for (int i = 0; i < numeroRegistros; i++) {
                    //obtiene las columnas y los renglones
                    for (int j = 0; j < numeroColumnas; j++) {
                        values = (String) model.getValueAt(i, j);
                        campos[i][j] = values;
                    }
                }
                //se toman el registro control y el global reales
                recControlBack = new RegistrodeControl();
                recGlobalBack = new RegistroGlobal();
                // recControl and recGlobal are the shared registroControl and registroGlobal
                // objects themselves, so the constants set below are written into the header the
                // capture forms also hold.
                recControl = registroControl;
                recGlobal = registroGlobal;
                //se reestablecen los objetos a vacios
                this.setInformacion(recControlBack, recGlobalBack);
                //registro total se resetea 
                recTotal = new RegistroTotal();
                for (int i = 0; i < numeroRegistros; i++) {
                    // A new BaseFormatoC is made on every pass and only the last one is used
                    // below; with at least one row it is never null there.
                    data = new BaseFormatoC();
                    recDetalle = new RegistroDetalle();
                    // Column order for layouts 2, 4 and 6: 0 amount, 1 account type, 2 account, 3
                    // alphanumeric reference, 5 beneficiary, 6 bank, 7 numeric reference, 8 term;
                    // column 4 holds the person type and is not copied.
                    recDetalle.setImporteAbono(campos[i][0]);
                    recDetalle.setTipoCuentaAbono(campos[i][1]);
                    recDetalle.setNoCuentaAbono(campos[i][2]);
                    recDetalle.setReferenciaAlfanumericaAbono(campos[i][3]);
                    recDetalle.setBeneficiarioAbono(campos[i][5]);
                    // Instructions are left empty for these layouts.
                    recDetalle.setInstruccionesAbono(new String());
                    recDetalle.setClaveBancoAbono(campos[i][6]);
                    recDetalle.setReferenciaNumericaAbono(campos[i][7]);
                    recDetalle.setPlazoAbono(campos[i][8]);
                    // Adds the fixed detail codes shared by every layout C detail.
                    this.asigaConstantesDetalleFormatoC(recDetalle);
                    records.add(recDetalle);
                }
                // The list of every row's detail is attached to the last BaseFormatoC built in the
                // loop.
                data.setRegistrosDetalle(records);
                // Fixed control-record codes, set on the shared header before the per-layout ones.
                recControl.setTipoRegistroControl("1");
                recControl.setVersionLayoutControl("C");
                recControl.setVolumenControl("0");
                // The layout code picks the control-record code in asignaConstantesFormatoC; 2, 4
                // and 6 each get a different one.
                this.asignaConstantesFormatoC(recControl, recGlobal, recTotal, tipoLayout);
                data.setRecControl(recControl);
                data.setRecGlobal(recGlobal);
                data.setRecTotal(recTotal);
                // Same existence check as the other layouts; the writer receives tipoLayout so it
                // can tell 2, 4 and 6 apart.
                boolean existe=ArchivosIO.ifExistFile(archivo.getText(), tipoLayout, pathArchivo.getText());
                //si no existe el archivo
                if(!existe){
                saveFormato = new GuardaFormatoC(data, archivo.getText(),pathArchivo.getText());
                // The writer gets the layout code as its first argument for layouts 2, 4 and 6.
                resp = saveFormato.guardarFormatoBanamex(tipoLayout, 0);
                ruta = pathArchivo.getText();
                 ruta=ruta.substring(0, ruta.length()-1);
                //se limpian los datos para ser recolectados la recoleccion
                campos = null;
                records=null;
                data=null;
                //construye el mensaje
                String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                // muestra el resultado del archivo
                if (resp) {
                    JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                    // Unlike most other layouts, this case does not call validAfterSave after a
                    // successful save.
                    this.borrarFilas();
                    /*Borra la información que aparece en los campos de texto*/
                    archivo.setText("");
                    jtxtImporte.setText("0");
                    jtxtNumeroRegistros.setText("0");
                    // Both shared header objects are replaced, so the next capture form starts
                    // from blank records.
                    registroControl = new RegistrodeControl();
                    registroGlobal = new RegistroGlobal();
                }else {
                    JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                }
                }//si el archivo ya existe
                else{
                    //pregunta si desea recosntruir archivo el usuario
                    int status=JOptionPane.showConfirmDialog(this,"Ya existe el archivo, Deseas sobre escribirlo?","",JOptionPane.YES_NO_OPTION);
                    //si es si, se reconstruye el archivo
                    if(status==0){
                        saveFormato = new GuardaFormatoC(data, archivo.getText(),pathArchivo.getText());
                        resp = saveFormato.guardarFormatoBanamex(tipoLayout, 0);
                ruta = pathArchivo.getText();
                 ruta=ruta.substring(0, ruta.length()-1);
                //se limpian los datos para ser recolectados la recoleccion
                campos = null;
                records=null;
                data=null;
                //construye el mensaje
                String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                // muestra el resultado del archivo
                if (resp) {
                    JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                    this.borrarFilas();
                    /*Borra la información que aparece en los campos de texto*/
                    archivo.setText("");
                    jtxtImporte.setText("0");
                    jtxtNumeroRegistros.setText("0");
                    registroControl = new RegistrodeControl();
                    registroGlobal = new RegistroGlobal();
                }else {
                    JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                }
                    }else{//si dice no, se realiza el proceso nuevamente
                        // No rebuilds nothing; the table and the header stay as they were.
                        JOptionPane.showMessageDialog(this, "Realiza de nuevo el Proceso \n", "Advertencia", JOptionPane.INFORMATION_MESSAGE);
                    }
                
                    
                }
                    }
                    break;
                // Layouts 3 and 7 carry a transfer description and instructions instead of bank,
                // numeric reference and term.
                case 3:
                case 7:
                    if (archivo.getText() != null && archivo.getText().length() > 0) {
                        // Same header handling as layouts 2, 4 and 6: recControl and recGlobal
                        // refer to the shared objects.
                        recControlBack = new RegistrodeControl();
                        recGlobalBack = new RegistroGlobal();
                        recControl = registroControl;
                        recGlobal = registroGlobal;
                        this.setInformacion(recControlBack, recGlobalBack);
                        recTotal = new RegistroTotal();
                        //obtiene las columnas y los renglones
                        for (int i = 0; i < numeroRegistros; i++) {
                            for (int j = 0; j < numeroColumnas; j++) {
                                values = (String) model.getValueAt(i, j);
                                campos[i][j] = values;
                            }
                        }
                        for (int i = 0; i < numeroRegistros; i++) {
                            data = new BaseFormatoC();
                            recDetalle = new RegistroDetalle();
                            recDetalle.setImporteAbono(campos[i][0]);
                            recDetalle.setTipoCuentaAbono(campos[i][1]);
                            recDetalle.setNoCuentaAbono(campos[i][2]);
                            recDetalle.setReferenciaAlfanumericaAbono(campos[i][3]);
                            // Column order for layouts 3 and 7: 0 amount, 1 account type, 2
                            // account, 3 alphanumeric reference, 5 beneficiary, 6 description, 7
                            // instructions; column 4 (person type) is skipped.
                            recDetalle.setBeneficiarioAbono(campos[i][5]);
                            recDetalle.setDescripcionTefAbono(campos[i][6]);
                            recDetalle.setInstruccionesAbono(campos[i][7]);
                            //agrega constantes al registro de detalle
                            recDetalle.setClaveBancoAbono("     ");

                            recDetalle.setReferenciaNumericaAbono("       ");
                            recDetalle.setPlazoAbono("  ");
                            // Same fixed detail codes as the other layout C rows.
                            this.asigaConstantesDetalleFormatoC(recDetalle);
                            records.add(recDetalle);
                        }
                        // The detail list goes on the BaseFormatoC built in the last loop pass.
                        data.setRegistrosDetalle(records);
                        recControl.setTipoRegistroControl("1");
                        recControl.setVersionLayoutControl("C");
                        recControl.setVolumenControl("0");
                        // Layouts 3 and 7 get their control-record codes from
                        // asignaConstantesFormatoC.
                        this.asignaConstantesFormatoC(recControl, recGlobal, recTotal, tipoLayout);
                        data.setRecControl(recControl);
                        data.setRecGlobal(recGlobal);
                        data.setRecTotal(recTotal);
                        // Same write and overwrite flow as above, this time followed by
                        // validAfterSave on success.
                        boolean existe=ArchivosIO.ifExistFile(archivo.getText(), tipoLayout, pathArchivo.getText());
                        if(!existe){
                            saveFormato = new GuardaFormatoC(data, archivo.getText(),pathArchivo.getText());
                            resp = saveFormato.guardarFormatoBanamex(tipoLayout, 0);
                            ruta = pathArchivo.getText();
                             ruta=ruta.substring(0, ruta.length()-1);
                            //se limpian los datos para ser recolectados la recoleccion
                            campos = null;
                            records=null;
                            data=null;
                            //construye el mensaje
                            String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                            // muestra el resultado del archivo
                            if (resp) {
                                JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                this.borrarFilas();
                                // Validation reads the file through archivo, so it runs before the
                                // name is cleared.
                                this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                                /*Borra la información que aparece en los campos de texto*/
                                archivo.setText("");
                                jtxtImporte.setText("0");
                                jtxtNumeroRegistros.setText("0");
                                registroControl = new RegistrodeControl();
                                registroGlobal = new RegistroGlobal();
                            } else {
                                JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                            }
                        }else{
                            // Overwrite path for layouts 3 and 7.
                            int status=JOptionPane.showConfirmDialog(this,"Ya existe el archivo, Deseas sobre escribirlo?","",JOptionPane.YES_NO_OPTION);
                            if(status==0){
                                saveFormato = new GuardaFormatoC(data, archivo.getText(),pathArchivo.getText());
                                resp = saveFormato.guardarFormatoBanamex(tipoLayout, 0);
                                ruta = pathArchivo.getText();
                                 ruta=ruta.substring(0, ruta.length()-1);
                                //se limpian los datos para ser recolectados la recoleccion
                                campos = null;
                                records=null;
                                data=null;
                                //construye el mensaje
                                String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                                // muestra el resultado del archivo
                                if (resp) {
                                    JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                    this.borrarFilas();
                                    this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                                    /*Borra la información que aparece en los campos de texto*/
                                    archivo.setText("");
                                    jtxtImporte.setText("0");
                                    jtxtNumeroRegistros.setText("0");
                                    registroControl = new RegistrodeControl();
                                    registroGlobal = new RegistroGlobal();
                                } else {
                                    JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                                }
                            }else{
                                JOptionPane.showMessageDialog(this, "Realiza de nuevo el Proceso \n", "Advertencia", JOptionPane.INFORMATION_MESSAGE);
                            }
                        }
                    }
                    break;
                // Layout 16: direct-debit records written by GuardaFormatoDomiciliacion; the name
                // was pre-filled before the dialog opened.
                case 16:
                    //procesa formato de Domiciliacion
                    if (archivo.getText() != null && archivo.getText().length() > 0) {
                        // getDataDomiciliacion copies the header from encabezadoDomi and builds
                        // one detail per row.
                        Domiciliacion domi=this.getDataDomiciliacion(table, campos);
                        boolean existe=ArchivosIO.ifExistFile(archivo.getText(), tipoLayout, pathArchivo.getText());
                        if(!existe){
                            // The layout 16 writer is given 16 as its first argument.
                            GuardaFormatoDomiciliacion save = new GuardaFormatoDomiciliacion(domi, archivo.getText(),pathArchivo.getText());
                            resp = save.guardarFormatoBanamex(16, 0);
                            ruta = pathArchivo.getText();
                             ruta=ruta.substring(0, ruta.length()-1);
                            //se limpian los datos para ser recolectados la recoleccion
                            campos = null;
                            records=null;
                            data=null;
                            // Layout 16 files use ".dom", the same extension validAfterSave looks
                            // for with this layout.
                            String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".dom" + "\n" + "Guardado en  " + ruta;
                            if (resp) {
                                JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                // The direct-debit header is replaced so the next capture or file
                                // name starts blank.
                                encabezadoDomi = new EncabezadoDomiciliacion();
                                this.borrarFilas();
                                this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                                archivo.setText("");
                                jtxtImporte.setText("0");
                                jtxtNumeroRegistros.setText("0");
                            } else {
                                JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                            }
                        }else{
                            // Overwrite path for layout 16.
                            int status=JOptionPane.showConfirmDialog(this,"Ya existe el archivo, Deseas sobre escribirlo?","",JOptionPane.YES_NO_OPTION);
                            if(status==0){
                                GuardaFormatoDomiciliacion save = new GuardaFormatoDomiciliacion(domi, archivo.getText(),pathArchivo.getText());
                                resp = save.guardarFormatoBanamex(16, 0);
                                ruta = pathArchivo.getText();
                                 ruta=ruta.substring(0, ruta.length()-1);
                                //se limpian los datos para ser recolectados la recoleccion
                                campos = null;
                                records=null;
                                data=null;
                                String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".dom" + "\n" + "Guardado en  " + ruta;
                                if (resp) {
                                    JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                    encabezadoDomi = new EncabezadoDomiciliacion();
                                    this.borrarFilas();
                                    this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                                    archivo.setText("");
                                    jtxtImporte.setText("0");
                                    jtxtNumeroRegistros.setText("0");
                                } else {
                                    JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                                }
                            }else{
                                JOptionPane.showMessageDialog(this, "Realiza de nuevo el Proceso \n", "Advertencia", JOptionPane.INFORMATION_MESSAGE);
                            }
                        }
                    }
                    else{
                        System.out.println("No se eligio el nombre del Archivo");
                    }
                   break;
                   
                // Layout 17: referenced payment orders, built from opRefDatos and the rows,
                // written by GuardaFormatoB9.
                case 17:
                    // se procesa el formato operaciones referenciadas
                    if (archivo.getText() != null && archivo.getText().length() > 0) {
                        // getDataReferenciadas turns the form labels back into the codes written
                        // to the file.
                        OperacionesReferenciadasVO opB9=this.getDataReferenciadas(table, campos);
                         boolean existe=ArchivosIO.ifExistFile(archivo.getText(), tipoLayout, pathArchivo.getText());
                         if(!existe){
                            GuardaFormatoB9 save = new GuardaFormatoB9(opB9, archivo.getText(),pathArchivo.getText());
                            resp = save.guardarFormatoBanamex(17, 0);
                             ruta = pathArchivo.getText();
                             ruta=ruta.substring(0, ruta.length()-1);
                            //se limpian los datos para ser recolectados la recoleccion
                            campos = null;
                            records=null;
                            data=null;
                            String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                            if (resp) {
                                JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                // Fresh general data for the next batch of layout 17 orders.
                                opRefDatos = new DatosGenerales();
                                this.borrarFilas();
                                this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                                archivo.setText("");
                                jtxtImporte.setText("0");
                                jtxtNumeroRegistros.setText("0");
                            } else {
                                JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                            }
                         }else{
                             int status=JOptionPane.showConfirmDialog(this,"Ya existe el archivo, Deseas sobre escribirlo?","",JOptionPane.YES_NO_OPTION);
                             if(status==0){
                                 GuardaFormatoB9 save = new GuardaFormatoB9(opB9, archivo.getText(),pathArchivo.getText());
                            resp = save.guardarFormatoBanamex(17, 0);
                             ruta = pathArchivo.getText();
                             ruta=ruta.substring(0, ruta.length()-1);
                            //se limpian los datos para ser recolectados la recoleccion
                            campos = null;
                            records=null;
                            data=null;
                            String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                            if (resp) {
                                JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                opRefDatos = new DatosGenerales();
                                this.borrarFilas();
                                this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                                archivo.setText("");
                                jtxtImporte.setText("0");
                                jtxtNumeroRegistros.setText("0");
                            } else {
                                JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                            }
                             }else{
                                 JOptionPane.showMessageDialog(this, "Realiza de nuevo el Proceso \n", "Advertencia", JOptionPane.INFORMATION_MESSAGE);
                             }
                         }
                    }
                    else{
                        System.out.println("No se eligio el nombre del Archivo");
                    }
                   break;
                   
                // Layout 18: collection transfers built by getTefCobros from the shared
                // registroControl and registroGlobal, written by GuardaFormatoC4.
                case 18:
                   if (archivo.getText() != null && archivo.getText().length() > 0) {
                        // getTefCobros copies the shared header into a new BaseFormatoC, so the
                        // shared objects are not modified while building.
                        BaseFormatoC opC4=this.getTefCobros(table, campos);
                        boolean existe=ArchivosIO.ifExistFile(archivo.getText(), tipoLayout, pathArchivo.getText());
                        if(!existe){
                            // Same write and overwrite flow as the other layouts, using the layout
                            // C4 writer.
                            GuardaFormatoC4 save = new GuardaFormatoC4(opC4, archivo.getText(),pathArchivo.getText());
                            resp = save.guardarFormatoBanamex(18, 0);
                            ruta = pathArchivo.getText();
                             ruta=ruta.substring(0, ruta.length()-1);
                            //se limpian los datos para ser recolectados la recoleccion
                            campos = null;
                            records=null;
                            data=null;
                            String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                            if (resp) {
                                JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                recControl = new RegistrodeControl();
                                recGlobal = new RegistroGlobal();
                                this.borrarFilas();
                                this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                                archivo.setText("");
                                jtxtImporte.setText("0");
                                jtxtNumeroRegistros.setText("0");
                            } else {
                                JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                            }
                        }
                        else{
                            int status=JOptionPane.showConfirmDialog(this,"Ya existe el archivo, Deseas sobre escribirlo?","",JOptionPane.YES_NO_OPTION);
                             if(status==0){
                                 GuardaFormatoC4 save = new GuardaFormatoC4(opC4, archivo.getText(),pathArchivo.getText());
                            resp = save.guardarFormatoBanamex(18, 0);
                            ruta = pathArchivo.getText();
                             ruta=ruta.substring(0, ruta.length()-1);
                            //se limpian los datos para ser recolectados la recoleccion
                            campos = null;
                            records=null;
                            data=null;
                            String re = "Resumen : \nNombre del Archivo : " + archivo.getText() + ".txt" + "\n" + "Guardado en  " + ruta;
                            if (resp) {
                                JOptionPane.showMessageDialog(this, re, "Archivo Procesado", JOptionPane.INFORMATION_MESSAGE);
                                recControl = new RegistrodeControl();
                                recGlobal = new RegistroGlobal();
                                this.borrarFilas();
                                this.validAfterSave(archivo.getText() ,tipoLayout, pathArchivo.getText());
                                archivo.setText("");
                                jtxtImporte.setText("0");
                                jtxtNumeroRegistros.setText("0");
                            } else {
                                JOptionPane.showMessageDialog(this, "El archivo  no ha sido procesado \n", "Error", JOptionPane.ERROR_MESSAGE);
                            }
                             }else{
                                 JOptionPane.showMessageDialog(this, "Realiza de nuevo el Proceso \n", "Advertencia", JOptionPane.INFORMATION_MESSAGE);
                             }
                        }
                    }
                    else{
                        System.out.println("No se eligio el nombre del Archivo");
                    }
                   break;
                // Layout 5 and any other code end here: the save dialog has been shown but nothing
                // is written.
                default:
                    break;
                
                
            }
            // limpia los campos para volver a inicializarlos
            campos = null;       
       
                    } else {
                // With an empty table the save dialog is not shown at all.
                JOptionPane.showMessageDialog(this, "No existen registros que procesar\n", "Error",JOptionPane.ERROR_MESSAGE);
                campos = null;

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "Sucedio un error de Sistema reinicie e intente de nuevo\n", "Error", JOptionPane.ERROR_MESSAGE);            
        }
    }

    /**
     * Leaves the grid: after confirmation when rows exist, directly when empty. Either way every
     * shared header object is replaced, the totals and file name are cleared, the frame is hidden
     * and the open capture form is disposed.
     */
    private void jbtnSalirActionPerformed(ActionEvent evt) {
        if (this.table.getRowCount() > 0) {
            // Option type 0 is YES_NO_OPTION and a return of 0 means Yes; answering No keeps the
            // grid and its rows.
            int status = (JOptionPane.showConfirmDialog(this, "Si sale de la pantalla se borraran todos los registros!!", "", 0));
            if (status == 0) {
                // Fresh header objects for every layout, so reopening a capture form after leaving
                // starts from blank data.
                registroControl = new RegistrodeControl();
                registroGlobal = new RegistroGlobal();
                opRefDatos = new DatosGenerales();
                encabezadoDomi = new EncabezadoDomiciliacion();
                globalD15 = new RegistrodeControlD15();
                tarjetaPago = new TarjetaPago();
                tarjeta = new Tarjeta();
                encabezadoTarjeta = new EncabezadoTarjeta();
                // Rows are deleted before the totals are set to "0", because each deletion
                // triggers the listener and it does not clear the fields when the last row goes.
                borrarFilas();
                this.archivo.setText("");
                this.jtxtImporte.setText("0");
                this.jtxtNumeroRegistros.setText("0");
                // The frame is hidden, not disposed; windowClosed, which calls dispose, is not
                // triggered by hiding.
                this.setVisible(false);
                // Disposes the capture form this layout opened, if any.
                this.closeVentanaCaptura(tipoLayout);
            }
        } else {
            // Empty-table path: the same resets without asking.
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
     * Opens the capture form for the current layout, handing it this table and the shared header
     * objects held by this grid.
     */
    private void jbtnCapturarActionPerformed(ActionEvent evt) {
        // Runs the form creation on the event queue after the current button event has finished.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                switch (tipoLayout) {
                    case 0: {
                        // Layout 0 is handled by the MenuTarjetas singleton, which is given the
                        // table, the layout code and the shared card and header objects instead of
                        // a new form.
                        MenuTarjetas.getInstance().setParameters(table, tipoLayout, tarjetaPago, tarjeta, registroControl);
                        tipoLayout = 0;
                        break;
                    }
                    case 1: {
                        // A new D15 form on each click, given globalD15 so the header typed there
                        // is the one used when saving.
                        nominaBanamex = new NominaD15(table, "NOMINA BANAMEX", 1, globalD15);
                        nominaBanamex.jbtnAgregar.setText("Guardar Registro");
                        nominaBanamex.setAlwaysOnTop(false);
                        nominaBanamex.setLocationRelativeTo(null);
                        nominaBanamex.setVisible(true);
                        break;
                    }
                    case 2: {
                        // LayoutC forms for layouts 2, 4 and 6 receive the shared registroControl
                        // and registroGlobal; the title and code choose which variant the form
                        // shows.
                        nominaInter = new LayoutC(table, "NOMINA INTERBANCARIA", 2, registroControl, registroGlobal);
                        nominaInter.jbtnAgregar.setText("Guardar Registro");
                        // The information button is disabled in capture mode; llenaForma enables
                        // it on the edit path.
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
                        // The layout 5 form is kept only in a local variable, so
                        // closeVentanaCaptura has nothing to dispose for that layout.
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
                        // The direct-debit form gets encabezadoDomi, the header later read by
                        // getNombreArchivoDomiciliacion and getDataDomiciliacion.
                        dom = new domiciliacion(table, "DOMICILIACION", encabezadoDomi);
                        dom.buttonCapturar.setText("Guardar Registro");
                        dom.setAlwaysOnTop(false);
                        dom.setLocationRelativeTo(null);
                        dom.setVisible(true);
                        break;
                    }
                    case 17: {
                        // The referenced-orders form gets opRefDatos, which getDataReferenciadas
                        // reads when saving.
                        opref = new OperacionesReferenciadas(table, opRefDatos, "ORDENES DE PAGO REFERENCIADAS");
                        opref.buttonCapturar.setText("Guardar Registro");
                        opref.setAlwaysOnTop(false);
                        opref.setLocationRelativeTo(null);
                        opref.setVisible(true);
                        break;
                    }
                    case 18: {
                        // The LayoutC4 form gets the shared control and global records that
                        // getTefCobros reads.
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
     * Opens the edit form for the selected row. Layouts 0, 1, 17 and 18 check for a selected row
     * here; the other layouts leave that check to llenaForma, which hides the form and shows a
     * message when no row is selected.
     */
    private void jbtnActualizarActionPerformed(ActionEvent evt) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                switch (tipoLayout) {
                    case 0: {
                        if (table.getRowCount() > 0) {
                            rowSelected = table.getSelectedRow();
                            if (rowSelected >= 0) {
                                model = (DefaultTableModel) table.getModel();
                                // Column 0 of a card row holds the product type as text.
                                tipoTarjeta = (String) model.getValueAt(rowSelected, 0);

                                // A non-numeric product type throws NumberFormatException inside
                                // this runnable, where nothing catches it; types other than 1, 2
                                // and 3 open no form.
                                tipo = Integer.parseInt(tipoTarjeta);
                                switch (tipo) {
                                    case 1: {
                                        // Product type 1 opens the TarjetaDePago form with origin
                                        // code 13, which llenaForma uses to pick its branch.
                                        TarjetaDePago tarjetaTipoUno = new TarjetaDePago(table, "TIPO DE PRODUCTO 1: TARJETA D.PAGO", 13, tarjetaPago, registroControl);
                                        // Client number, payment date and file sequence come from
                                        // the shared header, so they are locked while a single row
                                        // is edited.
                                        tarjetaTipoUno.jtxtNumeroCliente.setEditable(false);
                                        tarjetaTipoUno.jtxtAnioFechaPago.setEditable(false);
                                        tarjetaTipoUno.jtxtMesFechaPago.setEditable(false);
                                        tarjetaTipoUno.jtxtDiaFechaPago.setEditable(false);
                                        tarjetaTipoUno.jtxtSecuenciaArchivo.setEditable(false);
                                        tarjetaTipoUno.jtxtUnidadTrabajo.requestFocus();
                                        tarjetaTipoUno.jbtnInformacion.setEnabled(true);
                                        // Fills the form from the selected row and makes it
                                        // visible; the two-argument overload is the one for card
                                        // forms.
                                        llenaForma(tarjetaTipoUno, 13);
                                        break;
                                    }
                                    case 2: {
                                        // Types 2 and 3 share the Tarjetas form class and differ
                                        // in title and origin code (14 and 15).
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
                            // The selection check happens here for layout 1, before the form is
                            // created.
                            rowSelected = table.getSelectedRow();
                            if (rowSelected >= 0) {
                                // The edit form for layout 1 is a new NominaD15 over the same
                                // globalD15 header.
                                nominaBanamex = new NominaD15(table, "NOMINA BANAMEX", 1, globalD15);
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
                            // For layouts 2, 3, 4, 6 and 7 the form is created without checking
                            // the selection; llenaForma hides it again if no row is selected.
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
                        // Layout 5 skips the row-count check; llenaForma still refuses when no row
                        // is selected.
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
                            // EditableCampos is called on the direct-debit form before it is
                            // filled and shown.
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
                                opref.setEditable();
                                opref.buttonCapturar.setText("Actualizar Registro");
                                opref.setLocationRelativeTo(null);
                                opref.setAlwaysOnTop(false);
                                // The referenced-orders form is made visible before llenaForma
                                // fills it.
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
                                // The layout 18 edit form is shown first and filled afterwards by
                                // llenaForma.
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

    /**
     * Importing replaces everything in the grid, so existing rows are deleted only after the user
     * confirms.
     */
    private void jbtnImportarActionPerformed(ActionEvent evt) {
        if (this.table.getRowCount() > 0) {
            // Option type 0 gives Yes/No buttons; only Yes (0) clears the table and opens the
            // import selector.
            int status = (JOptionPane.showConfirmDialog(this, "Se borrarán todos los registros que están actualmente, ¿ Deseas sobre continuar ?", "", 0));
            if (status == 0) {
                // Totals are reset by hand after the rows are removed, because the delete listener
                // leaves them as they are once the table is empty.
                borrarFilas();
                jtxtImporte.setText("0");
                jtxtNumeroRegistros.setText("0");
                // SeleccionImportar receives this grid and the current layout code.
                new SeleccionImportar(this, this.tipoLayout).setVisible(true);
            }
        } else {
            new SeleccionImportar(this, this.tipoLayout).setVisible(true);
        }
    }

    /*
     * Constantes para sobreescribir los datos que solicita un layout C6
     */
    private void asigaConstantesDetalleFormatoC(RegistroDetalle detalle) {
        // Sets three fixed codes on a layout C detail; both layout C branches of
        // jbtnProcesarActionPerformed pass every detail record through here.
        detalle.setTipoRegistroAbono("3");
        detalle.setTipoOperacionAbono("0");
        detalle.setClaveMonedaAbono("001");
    }

    /**
     * Assigns the control, global and total record constants for the given layout.
     */
    private void asignaConstantesFormatoC(RegistrodeControl rec, RegistroGlobal global, RegistroTotal total, int incremento) {
        // The layout code selects the control-record code; the global and total codes are the same
        // in each listed case, and layout 7 also sets the control record type. Any other code, 18
        // for example, leaves the three objects unchanged.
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
        // filas is the index of the last row, -1 for an empty table, in which case nothing is
        // removed.
        int filas = table.getRowCount() - 1;

        if (filas >= 0) {
            model = (DefaultTableModel) table.getModel();
            // Rows are removed from the end so the indices still to be removed do not shift; each
            // removal fires a delete event to the total listener.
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
        // Card-form variant: origen 13 means a TarjetaDePago and 14 or 15 a Tarjetas, and obj must
        // be of that type or the cast throws. Other origin codes do nothing.
        switch (origen) {
            case 13: // TARJETAS DE PAGO
                TarjetaDePago tarjetaP = (TarjetaDePago) obj;
                // With no selected row the form is hidden again and a message is shown instead.
                rowSelected = table.getSelectedRow();
                datos = new ArrayList<String>();

                if (rowSelected >= 0) {
                    rowIndex = table.getSelectedRow();
                    columnIndex = table.getColumnCount();
                    model = (DefaultTableModel) table.getModel();

                    // Copies every cell of the selected row, in column order, into datos.
                    for (int j = 0; j < columnIndex; j++) {
                        values = (String) model.getValueAt(rowIndex, j);
                        datos.add(values);

                    }
                    // Any table with columns yields a non-empty list here.
                    if (!datos.isEmpty()) {
                        // Product type 1 uses only some of the 32 card columns: 2, 3, 4, 7, 9, 10,
                        // 11 and 16 to 20 and 22.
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

                    // Client number, payment date and sequence come from the shared header, not
                    // from the row.
                    tarjetaP.jtxtNumeroCliente.setText(registroControl.getNumeroIdentificacionClienteControl());// No. deCliente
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
                    // Employee names are stored as "first,paternal/maternal", so splitting on the
                    // comma separates the first name from the surnames.
                    String[] nombreBDB = tarjetaPago.getNombreEmpleado().split(",");// NombreBDB Emppleado
                    // A blank first part clears all three name fields.
                    if (nombreBDB[0].trim().equals("")) {
                        tarjetaP.jtxtNombreEmpleado.setText("");// Nombre
                        tarjetaP.jtxtApellidoPaterno.setText("");// Paterno
                        tarjetaP.jtxtApellidoMaterno.setText("");// Materno
                    } else {
                        tarjetaP.jtxtNombreEmpleado.setText(nombreBDB[0]);// nombre Palabra 1
                        // Reading index 1 requires a comma in the stored name; without one this
                        // line throws ArrayIndexOutOfBoundsException.
                        String[] nombreBDBPost = nombreBDB[1].split("/");// Apellidos separados por "/"
                        // Examples: "A,/" gives no parts and clears both surnames, "A,B/" gives
                        // only the paternal "B", "A,B/C" gives "B" and "C"; three or more parts
                        // leave both fields unchanged.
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
                    // A birth date is either empty or eight characters, year first: characters 0-3
                    // year, 4-5 month, 6-7 day.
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
                    // Combo values are selected by their stored label, so the labels in the row
                    // must match the combo items exactly.
                    tarjetaP.jcmbEstado.setSelectedItem(tarjetaPago.getEstado());// Estado
                    tarjetaP.jtxtNumeroTarjeta.setText(tarjetaPago.getNumeroTarjeta());// Numero de tarjeta
                    tarjetaP.jcmbFormaPago.setSelectedItem(tarjetaPago.getFormaPago());// Forma de pago
                    tarjetaP.jcmbAsignacionPago.setSelectedItem(tarjetaPago.getAsignacionPago());// Asignacion de pago
                    tarjetaP.jtxtNacionalidad.setText(tarjetaPago.getNacionalidad());// Nacionalidad

                    // Relabels the form's add button so the user sees an update instead of a new
                    // record.
                    tarjetaP.jbtnAgregar.setText("Actualizar Registro");
                    tarjetaP.setVisible(true);

                } else {
                    // No selected row: warns and keeps the form hidden.
                    JOptionPane.showMessageDialog(this, "Debe seleccionar una fila");
                    tarjetaP.setVisible(false);

                }
                break;
            // Tarjetas forms for product types 2 and 3 share one branch; they read every card
            // column from 1 to 31.
            case 15:
            case 14: // TARJETAS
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

                    if (!datos.isEmpty()) {
                        // Column indices follow the row order llenaGrid builds for cards and
                        // getDataTarjetas reads when saving.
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
                    // Same header fields as the type 1 branch.
                    tarjetasF.jtxtNumeroCliente.setText(registroControl.getNumeroIdentificacionClienteControl());// No.
                    // de Cliente
                    String fechaPago = registroControl.getFechaPagoControl();
                    // Prints the length and value of the payment date to the console before it is
                    // split.
                    System.out.println(" Fecha de Pago " + fechaPago.length() + fechaPago);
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
                    // Employee name split as in the type 1 branch; a value without a comma throws
                    // on the next split.
                    String[] nombreBDB = tarjeta.getNombreEmpleado().split(",");// NombreBDB Emppleado
                    if (nombreBDB[0].trim().equals("")) {
                        tarjetasF.jtxtNombreEmpleado.setText("");// Nombre
                        tarjetasF.jtxtApellidoPaterno.setText("");// Paterno
                        tarjetasF.jtxtApellidoMaterno.setText("");// Materno
                    } else {
                        tarjetasF.jtxtNombreEmpleado.setText(nombreBDB[0]);// nombre Palabra 1
                        String[] nombreBDBPost = nombreBDB[1].split("/");// Apellidos separados por "/"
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
                    // CURP and birthplace are copied as stored.
                    tarjetasF.jtxtCURP.setText(tarjeta.getCurp());// CURP
                    tarjetasF.jtxtLugarNacimiento.setText(tarjeta.getLugarNacimiento());// Lugar nacimiento
                    // tratamiento para nacimiento
                    String fechaNacimiento = tarjeta.getFechaNacimiento();
                    // Birth date empty or eight characters, year first, as in the type 1 branch.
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
                        // Beneficiary names use the same "first,paternal/maternal" form; a blank
                        // first part clears all three beneficiary fields.
                        tarjetasF.jtxtNombreBeneficiario.setText("");// Nombre Beneficiario
                        tarjetasF.jtxtApellidoPaternoBeneficiario.setText("");// Paterno
                        tarjetasF.jtxtApellidoMaternoBeneficiario.setText("");// Materno
                    } else {
                        tarjetasF.jtxtNombreBeneficiario.setText(nombreBDBBen[0]);// nombre palabra 1 de beneficiario
                        // Surname parts for the beneficiary: zero, one or two parts as in the
                        // employee name; more parts leave the fields as they were.
                        String[] nombreBDBBenPost = nombreBDBBen[1].split("/");// Apellido Paterno y Materno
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
                    // A blank relationship selects the combo's first item.
                    if (tarjeta.getParentesco().trim().equals("")) {
                        tarjetasF.jcmbParentesco.setSelectedIndex(0);
                    } else {
                        tarjetasF.jcmbParentesco.setSelectedItem(tarjeta.getParentesco()
                                .toString());
                    }

                    // The beneficiary birth date is checked for null as well as empty before the
                    // three date fields are filled.
                    if ((tarjeta.getFechaNacimientoBeneficiario() != null && !tarjeta.getFechaNacimientoBeneficiario().equals(""))) {
                        String fechaNacimientoBeneficiario = tarjeta.getFechaNacimientoBeneficiario();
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
                    // A null state is turned into "" so the trim on the next line does not throw.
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

                    // Focus starts on the client number field.
                    tarjetasF.jtxtNumeroCliente.requestFocus();
                    tarjetasF.setVisible(true);
                } else {
                    JOptionPane.showMessageDialog(this, "Debe seleccionar una fila");
                    tarjetasF.setVisible(false);
                }
                break;
        }
    }

    // Fills the given form with the selected table row, according to the layout type.
    public void llenaForma(Object object) {

        // Single-form variant: the branch is chosen from tipoLayout, so object must be the form
        // type that layout uses (NominaD15, LayoutC, LayoutC6, PayLink, domiciliacion,
        // OperacionesReferenciadas or LayoutC4) or the cast fails.
        switch (tipoLayout) {
            case 1:
                // Layout 1: header fields come from globalD15, detail fields from the 13 columns
                // of the selected row.
                NominaD15 d15 = (NominaD15) object;
                rowSelected = table.getSelectedRow();
                // Each branch copies the selected row into datos first, then fills the form from
                // datos and from the shared header object.
                datos = new ArrayList<>();
                // Without a selected row the message is shown, the form is hidden and the branch
                // ends through break.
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
                    d15.setVisible(false);
                    break;
                }
                // datos is non-empty whenever the table has columns, so the form is filled and
                // shown.
                if (!datos.isEmpty()) {
                    String cuenta;
                    // The D15 payment date is split into two-character year, month and day fields
                    // from positions 0, 2 and 4.
                    d15.jtxtAnioFechaPago.setText(globalD15.getFechaPagoControl().substring(0, 2));
                    d15.jtxtMesFechaPago.setText(globalD15.getFechaPagoControl().substring(2, 4));
                    d15.jtxtDiafechaPago.setText(globalD15.getFechaPagoControl().substring(4, 6));
                    d15.jtxtRazonSocial.setText(globalD15.getRazonSocialControl());
                    // The client number is shown after UtilString.rellenaCeros with width 12.
                    d15.jtxtNumeroCliente.setText(UtilString.rellenaCeros(globalD15.getNumeroIdentificacionClienteControl(), 12, 1));
                    d15.jtxtSecuenciaArchivo.setText(globalD15.getSecuencialArchivoControl());
                    d15.jtxtDescripcionPago.setText(globalD15.getDescripcionArchivoControl());
                    // The header account holds 11 characters: the first 4 go to the branch field
                    // and the next 7 to the account field, the same 11 characters llenaGrid keeps
                    // when it cuts a 20-character account at position 9.
                    d15.jtxtNumeroCuenta.setText(globalD15.getNumeroCuentaControl().substring(4, 11));
                    d15.jtxtNumeroSucursal.setText(globalD15.getNumeroCuentaControl().substring(0, 4));
                    // Columns 0 and 1 hold the method and payment-type labels, selected in the
                    // combos by value.
                    d15.metodoPago.setSelectedItem(datos.get(0));
                    d15.tipoPago.setSelectedItem(datos.get(1));
                    d15.jtxtImporteAbonos.setText(datos.get(2));
                    // An IVA of "0.00" is shown as an empty field.
                    if (datos.get(3).equals("0.00")) {
                        d15.iva.setText("");
                    } else {
                        d15.iva.setText(datos.get(3));
                    }
                    // The method and the account type are compared below by their combo index, not
                    // by text, so the index values depend on the order of the form's combo items.
                    int metPay = d15.metodoPago.getSelectedIndex();
                    d15.jcmbTipoCuentaAbonos.setSelectedItem(datos.get(4));
                    int cuounType = d15.jcmbTipoCuentaAbonos.getSelectedIndex();
                    // For each method index the stored account text is cut according to the
                    // account-type index.
                    switch (metPay) {
                        case 1:
                            if (cuounType == 1) {
                                // A 20-character account keeps characters 9 to 19 (11 characters),
                                // split into a 4-character branch and a 7-character account;
                                // shorter text is split directly at 4 and 11.
                                if (datos.get(5).length() == 20) {
                                    cuenta = datos.get(5).substring(9, 20);
                                    d15.jtxtNumeroSucursalAbonos.setText(cuenta.substring(0, 4));
                                    d15.jtxtNumeroCuentaAbonos.setText(cuenta.substring(4, 11));
                                } else {
                                    // Non-20-character text is taken as branch followed by
                                    // account, so it needs at least 11 characters or substring
                                    // throws.
                                    d15.jtxtNumeroSucursalAbonos.setText(datos.get(5).substring(0, 4));
                                    d15.jtxtNumeroCuentaAbonos.setText(datos.get(5).substring(4, 11));
                                }
                            }
                            if (cuounType == 2) {
                                if (datos.get(5).length() == 20) {
                                    // Debit cards: from a 20-character value the first 4
                                    // characters are dropped, leaving the 16-character card
                                    // number.
                                    cuenta = datos.get(5).substring(4, 20);
                                    d15.noCuentaDebito.setText(cuenta);
                                } else {
                                    d15.noCuentaDebito.setText(datos.get(5));
                                }
                            }
                            if (cuounType == 3) {
                                if (datos.get(5).length() == 20) {
                                    // CLABE: from a 20-character value the first 2 characters are
                                    // dropped, leaving 18.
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
                                    // Method index 3 shows only a branch, characters 9 to 12 of a
                                    // 20-character value, the place where getDataNominaBanamex
                                    // puts it.
                                    cuenta = datos.get(5).substring(9, 13);
                                    d15.sucursalPago.setText(cuenta);
                                } else {
                                    d15.sucursalPago.setText(datos.get(5));
                                }
                            }
                            break;
                    }
                    // Method index 2 enables and fills a separate reference field; the other
                    // methods use jtxtReferenciaAlfaNum.
                    if (metPay == 2) {
                        d15.alfa7.setVisible(true);
                        d15.refAlfaNumerica.setEnabled(true);
                        d15.refAlfaNumerica.setText(datos.get(6).trim());
                    } else {
                        d15.jtxtReferenciaAlfaNum.setEnabled(true);
                        d15.jtxtReferenciaAlfaNum.setText(datos.get(6).trim());
                    }
                    // The beneficiary is split into name fields only when UtilString.buscaCaracter
                    // reports a comma in it; otherwise the whole text goes into the first-name
                    // field.
                    String tmpBene = datos.get(7).trim();
                    if (UtilString.buscaCaracter(tmpBene, ",")) {
                        String[] nombre = tmpBene.split(",");
                        // Example: "A,B/C" fills first name A, paternal B and maternal C; "A,B"
                        // fills A and B and clears the maternal field.
                        String[] apellido = nombre[1].split("/");
                        d15.jtxtNombre.setText(nombre[0]);
                        if (apellido[0] != null) {
                            d15.jtxtPaterno.setText(apellido[0]);
                        } else {
                            d15.jtxtPaterno.setText("");
                        }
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
                    // Columns 8 to 12: RFC, two references, bank label and term label.
                    d15.rfc.setText(datos.get(8));
                    d15.referencia1.setText(datos.get(9));
                    d15.referencia2.setText(datos.get(10));
                    d15.bancos.setSelectedItem(datos.get(11));
                    d15.jcmbPlazo.setSelectedItem(datos.get(12));
                    // The form sets its own information button before it is shown.
                    d15.setBotonInformacion();
                    d15.setVisible(true);

                }
                break;
            // Layouts 2, 4 and 6 share the LayoutC form and the nine-column row.
            case 2:
            case 4:
            case 6: {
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
                // The row is copied into the shared registroDetalle and the form is then filled
                // from that object.
                if (!datos.isEmpty()) {
                    // Column 4 holds the person type, which the save path skips but the edit form
                    // shows.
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
                // This header date is read as day, month and year from positions 0, 2 and 4, two
                // characters each.
                layoutC.jtxtNumeroCliente.setText(this.registroControl.getNumeroIdentificacionClienteControl());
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

                // Branch and account come from the shared global record, which llenaGrid reduces
                // to the last 7 account characters for imports.
                layoutC.jtxtNumeroSucursal.setText(this.registroGlobal.getNoSucursalGlobal());
                layoutC.jtxtNumeroCuenta.setText(this.registroGlobal.getNoCuentaGlobal());
                layoutC.setEditable(false);

                // The form then moves from header fields to the selected detail row.
                layoutC.jtxtImporteAbonos.setText(this.registroDetalle.getImporteAbono());
                layoutC.jcmbTipoCuentaAbonos.setSelectedItem(this.registroDetalle.getTipoCuentaAbono());
                if (this.registroDetalle.getTipoCuentaAbono() != null) {
                    // Only the labels "CLABE" and anything else are told apart; an empty account
                    // is left out instead of cut.
                    if (this.registroDetalle.getTipoCuentaAbono().equals("CLABE")) {

                        if (!this.registroDetalle.getNoCuentaAbono().equals("")) {
                            // A 20-character CLABE value shows characters 2 to 19, i.e. 18
                            // characters.
                            layoutC.jtxtNumeroCuentaAbonosCLABE.setText(this.registroDetalle.getNoCuentaAbono().substring(2, 20));
                        }
                    } else if (!this.registroDetalle.getNoCuentaAbono().equals("")) {
                        // Any other account type shows characters 4 to 19, the 16-character card
                        // number.
                        layoutC.jtxtNumeroCuentaAbonosTarjeta.setText(this.registroDetalle.getNoCuentaAbono().substring(4, 20));
                    }
                }
                // The person type selects which name fields are filled below.
                layoutC.jtxtReferenciaAlfaNum.setText(this.registroDetalle.getReferenciaAlfanumericaAbono());
                layoutC.jcmbTipoPersona.setSelectedItem(this.registroDetalle.getTipoPersona());
                // "Física" beneficiaries are split into name and surnames; other types go into a
                // single beneficiary field.
                if (this.registroDetalle.getTipoPersona().equals("Física")) {

                    if (this.registroDetalle.getBeneficiarioAbono().trim().equals("")) {
                        layoutC.jtxtNombre.setText("");
                        layoutC.jtxtPaterno.setText("");
                        layoutC.jtxtMaterno.setText("");
                    } else if (UtilString.buscaCaracter(this.registroDetalle.getBeneficiarioAbono().trim(), ",")) {
                        String[] nombrePre = this.registroDetalle.getBeneficiarioAbono().trim().split(",");
                        // A second part of exactly "/" means no surnames: "A,/" fills first name A
                        // and clears both surnames.
                        if (!nombrePre[1].equals("/")) {
                            String[] nombrePos = nombrePre[1].split("/");
                            layoutC.jtxtNombre.setText(nombrePre[0]);
                            // "A,B/C" fills B and C; "A,B" fills only the paternal field and
                            // leaves the maternal field as it was.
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
                        // Other person types: "X,Y/Z" shows the part between the comma and the
                        // slash, Y; a value without a comma throws on index 1.
                        String[] razonSocialPre = this.registroDetalle.getBeneficiarioAbono().split(",");
                        String[] razonSocialPos = razonSocialPre[1].split("/");
                        layoutC.jtxtBeneficiario.setText(razonSocialPos[0]);
                    }
                }

                // Columns 6 to 8: bank label, numeric reference and term label, selected or shown
                // as stored.
                layoutC.jcmbClave.setSelectedItem(this.registroDetalle.getClaveBancoAbono());
                layoutC.jtxtReferenciaNum.setText(this.registroDetalle.getReferenciaNumericaAbono());
                layoutC.jcmbPlazo.setSelectedItem(this.registroDetalle.getPlazoAbono());

                layoutC.jbtnAgregar.setText("Actualizar Registro");
                // The information button, disabled in capture mode, is enabled when editing.
                layoutC.jbtnInformacion.setEnabled(true);
                layoutC.setVisible(true);
                break;
            }
            // Layouts 3 and 7 share the LayoutC6 form and the eight-column row; any error while
            // filling it is reported as a problem with the source file.
            case 3:
            case 7:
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
                        // Columns 0 to 7: amount, account type, account, alphanumeric reference,
                        // person type, beneficiary, description and instructions.
                        this.registroDetalle.setImporteAbono(datos.get(0));
                        this.registroDetalle.setTipoCuentaAbono(datos.get(1));
                        this.registroDetalle.setNoCuentaAbono(datos.get(2));
                        this.registroDetalle.setReferenciaAlfanumericaAbono(datos.get(3));
                        this.registroDetalle.setTipoPersona(datos.get(4));
                        this.registroDetalle.setBeneficiarioAbono(datos.get(5));
                        this.registroDetalle.setDescripcionTefAbono(datos.get(6));
                        this.registroDetalle.setInstruccionesAbono(datos.get(7));
                        // A null account type is replaced with "" so the equals checks below do
                        // not throw.
                        if (this.registroDetalle.getTipoCuentaAbono() == null) {
                            this.registroDetalle.setTipoCuentaAbono("");
                        }
                    }
                    String fecha, fechaDD, fechaMM, fechaAA;

                    nominaTef.jtxtNumeroCliente.setText(this.registroControl.getNumeroIdentificacionClienteControl());
                    // Header date read as day, month and year two characters each, as in the
                    // layout C branch.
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
                    // The account label decides how the stored 20-character account is cut.
                    nominaTef.jcmbTipoCuentaIndividual.setSelectedItem(this.registroDetalle.getTipoCuentaAbono());
                    if (this.registroDetalle.getTipoCuentaAbono() != null) {
                        nominaTef.jtxtDescripcionIndividual.setText(this.registroDetalle.getDescripcionTefAbono());
                        // "Cheques": characters 9 to 12 are the branch and 13 to 19 the
                        // 7-character account.
                        if (this.registroDetalle.getTipoCuentaAbono().equals("Cheques")) {
                            if (!this.registroDetalle.getNoCuentaAbono().equals("")) {
                                nominaTef.jtxtSucursalIndividual.setText(this.registroDetalle.getNoCuentaAbono().substring(9, 13));
                                nominaTef.jtxtCuentaIndividual.setText(this.registroDetalle.getNoCuentaAbono().substring(13, 20));
                            }
                        } else if (this.registroDetalle.getTipoCuentaAbono().equals("Tarjeta")) {
                            if (!this.registroDetalle.getNoCuentaAbono().equals("")) {
                                // "Tarjeta": characters 4 to 19, the 16-character card number.
                                nominaTef.jtxtCuentaPlasticoIndividual.setText(this.registroDetalle.getNoCuentaAbono().substring(4, 20));
                            }
                        } else if (this.registroDetalle.getTipoCuentaAbono().equals("Orden de Pago")) {
                            if (!this.registroDetalle.getNoCuentaAbono().equals("")) {
                                // "Orden de Pago": only the branch, characters 9 to 12.
                                nominaTef.jtxtSucursalIndividual.setText(this.registroDetalle.getNoCuentaAbono().substring(9, 13));
                            }
                        }
                    }
                    // The stored reference is trimmed before it is shown.
                    nominaTef.jtxtReferenciaAlfa.setText(this.registroDetalle.getReferenciaAlfanumericaAbono().trim());
                    nominaTef.jcmbTipoPersona.setSelectedItem(this.registroDetalle.getTipoPersona());
                    // Person type "Física" fills the name field, any other type the beneficiary
                    // field.
                    if (this.registroDetalle.getTipoPersona().equals("Física")) {
                        if (this.registroDetalle.getBeneficiarioAbono().trim().equals("")) {
                            nominaTef.jtxtNombre.setText("");
                        } else {
                            // For "Orden de Pago" commas and slashes become spaces, so "A,B/C" is
                            // shown as "A B C"; other account types show the stored text
                            // unchanged.
                            if (this.registroDetalle.getTipoCuentaAbono().equals("Orden de Pago")) {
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
                    // Instructions are shown as stored, then the form is switched to update mode.
                    nominaTef.jtxtInstruccionIndividual.setText(this.registroDetalle.getInstruccionesAbono());
                    nominaTef.jbtnAgregar.setText("Actualizar Registro");
                    nominaTef.jbtnInformacion.setEnabled(true);
                    nominaTef.setVisible(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    JOptionPane.showMessageDialog(this, "Existe un problema con su archivo fuente verifiquelo por favor", "Error", JOptionPane.ERROR_MESSAGE);
                }
                break;
            // Layout 5: the thirty cells of the row are copied into paylinkModel and then into the
            // form fields.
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
                // Column order 0 to 29 matches the setters below one to one.
                if (!datos.isEmpty()) {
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
                String fechaTransaccion = this.paylinkModel.getFechaTransaccion();
                // The transaction date is split as day, month and year from positions 0, 2 and 4;
                // a value shorter than 6 characters throws.
                paylink.jtxtFechaTransaccionDia.setText(fechaTransaccion.substring(0, 2));
                paylink.jtxtFechaTransaccionMes.setText(fechaTransaccion.substring(2, 4));
                paylink.jtxtFechaTransaccionAnio.setText(fechaTransaccion.substring(4, 6));
                // Combos are selected by the stored labels.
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

                // The form is shown only once every field has been set.
                paylink.setVisible(true);
                break;
            // Layout 16: header fields come from encabezadoDomi, detail fields from the nine
            // columns of the row.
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
                    // The presentation date is eight characters, year first: characters 0-3 year,
                    // 4-5 month, 6-7 day.
                    domi.anioPresentacion.setText(this.encabezadoDomi.getFechaPresentacionEncabezado().substring(0, 4));
                    domi.mesPresentacion.setText(this.encabezadoDomi.getFechaPresentacionEncabezado().substring(4, 6));
                    domi.diaPresentacion.setText(this.encabezadoDomi.getFechaPresentacionEncabezado().substring(6, 8));
                    domi.razonSocial.setText(this.encabezadoDomi.getRazonSocialEmisorEncabezado());// Razon Social de la cabecera de la operacion
                    // The RFC shows 13 characters when there are at least 13 and otherwise the
                    // first 12, so a value shorter than 12 throws.
                    if (this.encabezadoDomi.getRfcEmisorEncabezado().length() >= 13) {
                        domi.rfc.setText(this.encabezadoDomi.getRfcEmisorEncabezado().substring(0, 13));// Rfc de la cabecera de la operacion
                    } else {
                        domi.rfc.setText(this.encabezadoDomi.getRfcEmisorEncabezado().substring(0, 12));// Rfc de la cabecera de la operacion

                    }
                    domi.noCliente.setText(this.encabezadoDomi.getNumeroClienteEncabezado());// Numero de cliente de la cabecera de la operacion
                    domi.secuencial.setText(this.encabezadoDomi.getSecuencialArchivo());

                    // Columns: 0 amount, 1 IVA, 2 bank, 3 account type, 4 account, 5 client name,
                    // 6 issuer reference, 7 service holder, 8 legend.
                    domi.jTextField1.setText(datos.get(0));
                    // An IVA of "0.00" is shown as an empty field, the same way llenaGrid blanks
                    // it on import.
                    if (datos.get(1).equals("0.00")) {
                        domi.iva.setText("");
                    } else {
                        domi.iva.setText(datos.get(1));
                    }

                    domi.bancos.setSelectedItem(datos.get(2));
                    // Any stored type containing "CLABE" selects the combo item "CLABE (CCC)"; a
                    // null type selects the first item.
                    if (datos.get(3) != null) {
                        if (datos.get(3).contains("CLABE")) {
                            domi.tipoCuenta.setSelectedItem("CLABE (CCC)");
                        } else {
                            domi.tipoCuenta.setSelectedItem(datos.get(3));
                        }
                    } else {
                        domi.tipoCuenta.setSelectedIndex(0);
                    }
                    // The account fields depend on the bank's and the type's combo indices, so
                    // both follow the item order in the form.
                    int banco = domi.bancos.getSelectedIndex();
                    if (banco == 2) {
                        if (domi.tipoCuenta.getSelectedIndex() == 1) {
                            // For bank index 2 and type index 1 the account holds 11 characters,
                            // branch 0-3 and account 4-10, which is what llenaGrid leaves after
                            // removing the first 9 characters of a 20-character value.
                            domi.noSucursal.setText(datos.get(4).substring(0, 4));

                            domi.noCuentaCheques.setText(datos.get(4).substring(4, 11));
                        }

                        if (domi.tipoCuenta.getSelectedIndex() == 2) {
                            // Debit cards show the first 16 characters, the length llenaGrid
                            // leaves after removing 4 characters from a 20-character value.
                            domi.noCuentaDebito.setText(datos.get(4).substring(0, 16));

                        }

                        if (domi.tipoCuenta.getSelectedIndex() == 3) {
                            // CLABE: a 20-character value shows characters 2 to 19, anything else
                            // is shown whole.
                            if (datos.get(4).length() == 20) {
                                domi.noCuentaClabe.setText(datos.get(4).substring(2, 20));
                            } else {
                                domi.noCuentaClabe.setText(datos.get(4));
                            }
                        }
                    } else {
                        // For other banks the type indices shift: index 1 is debit and index 2 is
                        // CLABE.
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
                    // Columns 5 to 8 are plain text copied into the form.
                    domi.nombreCliente.setText(datos.get(5));
                    domi.referenciaEmisor.setText(datos.get(6));
                    domi.titularServicio.setText(datos.get(7));
                    domi.leyendaEmisor.setText(datos.get(8));
                    domi.setVisible(true);
                }
                break;
            // Layout 17: header fields come from opRefDatos, detail fields from the five columns
            // of the row.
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
                    // This payment date is day-month-year with a four-digit year: characters 0-1
                    // day, 2-3 month, 4-7 year.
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
                    // "Mismo Día" puts the description in des16 and any other value in des20; both
                    // are locked once filled. When llenaGrid imports a "Mismo Día" file it drops
                    // the 4-character prefix from the 20-character description, leaving 16.
                    if (this.opRefDatos.getAplicacionArchivo().equals("Mismo Día")) {
                        op.tipoAplicacion.setSelectedItem("Mismo Día");
                        op.des16.setText(this.opRefDatos.getDescripcionArchivo());
                        op.des16.setEditable(false);
                    } else {
                        op.tipoAplicacion.setSelectedItem("Día Siguiente");
                        op.des20.setText(this.opRefDatos.getDescripcionArchivo());
                        op.des20.setEditable(false);
                    }

                    // Columns: 0 amount, 1 beneficiary, 2 operation label, 3 reference, 4 expiry
                    // date.
                    op.importe.setText(datos.get(0));
                    op.beneficiario.setText(datos.get(1));
                    op.tipoOperacion.setSelectedItem(datos.get(2));
                    op.referencia.setText(datos.get(3));
                    String fecha, fechaDD, fechaMM, fechaAA;
                    // The expiry date uses the same day-month-four-digit-year order as the payment
                    // date.
                    fecha = datos.get(4);
                    // An empty expiry date leaves the three date fields as they were.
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
            // Layout 18: header fields from the shared control and global records, detail from the
            // six columns of the row.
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
                    // Payment date read as day, month and year two characters each.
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
                    // Column 1 is the 20-character account: characters 9 to 12 go to the branch
                    // field and 13 to 19 to the checking account field; an empty value leaves both
                    // as they were.
                    String CuentaCompletaDetalle = datos.get(1);
                    if (!CuentaCompletaDetalle.equals("")) {
                        c4.sucursalAbono.setText(CuentaCompletaDetalle.substring(9, 13));
                        c4.chequesAbono.setText(CuentaCompletaDetalle.substring(13, 20));
                    }
                    // Column 2 goes to the numeric reference field and column 5 to the
                    // alphanumeric one; both are trimmed.
                    c4.referenciaNumerica.setText(datos.get(2).trim());
                    c4.deudor.setText(datos.get(3));
                    c4.descripcionAbono.setText(datos.get(4));
                    c4.referenciaAlfanumerica.setText(datos.get(5).trim());
                    c4.setVisible(true);
                }
                break;
        }
    }

	/**
	 * Builds the direct-debit file model: the header is copied field by field from encabezadoDomi
	 * and each table row becomes one DetalleDomiciliacion with fixed filler values.
	 */
	private Domiciliacion getDataDomiciliacion(JTable table, String campos[][]) {
		// unir el encaberzado con el detalle recorriendo uno por uno
		JTable tabla = table;
		// Details are collected in table order, so the file lists them in the order shown in the
		// grid.
		ArrayList<DetalleDomiciliacion> detalles = new ArrayList<DetalleDomiciliacion>();
		model = (DefaultTableModel) table.getModel();
		for (int i = 0; i < model.getRowCount(); i++) {
			for (int j = 0; j < model.getColumnCount(); j++) {
				values = (String) model.getValueAt(i, j);
				// Null cells are not copied, so the matching campos entries stay null.
				if (values != null) {
					campos[i][j] = values;
				}
			}
		}
		// The header object comes from the new Domiciliacion, so encabezadoDomi itself is copied,
		// not shared.
		Domiciliacion domi = new Domiciliacion();
		DetalleDomiciliacion detalle = null;
		// encabezado
		domi.getEncabezado().setNumeroBloqueEncabezado(encabezadoDomi.getNumeroBloqueEncabezado());
		// Six header fields are copied from the shared header.
		domi.getEncabezado().setFechaPresentacionEncabezado(encabezadoDomi.getFechaPresentacionEncabezado());
		domi.getEncabezado().setRazonSocialEmisorEncabezado(encabezadoDomi.getRazonSocialEmisorEncabezado());
		domi.getEncabezado().setRfcEmisorEncabezado(encabezadoDomi.getRfcEmisorEncabezado());
		domi.getEncabezado().setNumeroClienteEncabezado(encabezadoDomi.getNumeroClienteEncabezado());
		domi.getEncabezado().setSecuencialArchivo(encabezadoDomi.getSecuencialArchivo());
		// detalle
		for (int i = 0; i < model.getRowCount(); i++) {
			detalle = new DetalleDomiciliacion();
			// Columns 0 and 1 are the amount and the IVA as typed; the IVA is copied even when
			// null.
			detalle.setImporteOperacionDetalle(campos[i][0]);
			detalle.setImporteIvaOpercionDetalle(campos[i][1]);
			// The bank column goes through EvalBanco.getBancoDomi, while llenaGrid passes imported
			// bank values through EvalBanco.setBancoDomi.
			detalle.setBancoReceptorClienteDetalle(EvalBanco
					.getBancoDomi(campos[i][2]));
			// Columns 3 to 5 hold the account type, account and client name.
			detalle.setTipoCuentaClienteDetalle(campos[i][3]);
			detalle.setNumeroCuentaClienteDetalle(campos[i][4]);
			detalle.setNombreClienteDetalle(campos[i][5]);
			// Fields with no column get fixed zero-filled values: numeric reference, check digit,
			// cut number, authorization, original sequence and payment indicator.
			detalle.setReferenciaNumericaEmisorDetalle("0000000");
			detalle.setReferenciaServicioEmisorDetalle(campos[i][6]);
			detalle.setNombreTitularServicio(campos[i][7]);
			detalle.setReferenciaLeyendaEmisorDetalle(campos[i][8]);
			detalle.setDigitoVerificadorDetalle("00");
			detalle.setNumeroCorteDetalle("00");
			detalle.setAutorizacionBancoDetalle("000000");
			detalle.setSecuencialArchivoOriginalDetalle("00");
			detalle.setIndicadorPagoDetalle("0");
			// Application, due and settlement dates all take the header's presentation date.
			detalle.setFechaAplicacionDetalle(encabezadoDomi.getFechaPresentacionEncabezado());
			detalle.setFechaVencimientoDetalle(encabezadoDomi.getFechaPresentacionEncabezado());
			detalle.setFechaLiquidacionDetalle(encabezadoDomi.getFechaPresentacionEncabezado());
			detalles.add(detalle);
		}
		// The detail list replaces whatever the new Domiciliacion held.
		domi.setDetalles(detalles);
		return domi;
	}
	
	/**
	 * Builds one Tarjeta per row from the 32-column card row; the product type in column 0 decides
	 * which columns are read.
	 */
	private List getDataTarjetas(JTable table, String campos[][]) {
		// Raw list typed as List; every element added is a Tarjeta.
		List registrosDetalle = new ArrayList();
		model = (DefaultTableModel) table.getModel();
		// Copies the table into campos, skipping null cells.
		for (int i = 0; i < model.getRowCount(); i++) {
			for (int j = 0; j < model.getColumnCount(); j++) {
				values = (String) model.getValueAt(i, j);
				if (values != null) {
					campos[i][j] =  values;
				}
			}
		}
		// Rows whose product type is not 1, 2 or 3 add nothing, so the returned list can be
		// shorter than the table.
		Tarjeta detalle = null;
		for (int i = 0; i < model.getRowCount(); i++) {
			// new Integer parses column 0; a non-numeric or null value throws, and
			// jbtnProcesarActionPerformed turns that into its generic error.
			if (new Integer(campos[i][0])==1) {
				detalle = new Tarjeta();
				// Product type 1 copies a subset: unit, person type, trimmed name, birth date,
				// address, postal code, town, state, card number, payment form and assignment,
				// nationality.
				detalle.setTipoProducto(campos[i][0]);
				detalle.setUnidadTrabajo(campos[i][2]);
				detalle.setTipoPersona(campos[i][3]);
				// Only the type 1 name is trimmed; types 2 and 3 trim the beneficiary name
				// instead.
				detalle.setNombreEmpleado(campos[i][4].trim());
				detalle.setFechaNacimiento(campos[i][7]);
				detalle.setCalleNumero(campos[i][9]);
				detalle.setColonia(campos[i][10]);
				detalle.setCp(campos[i][11]);
				detalle.setPoblacionDelegacion(campos[i][16]);
				detalle.setEstado(campos[i][17]);
				detalle.setNumeroTarjeta(campos[i][18]);
				detalle.setFormaPago(campos[i][19]);
				detalle.setAsignacionPago(campos[i][20]);
				detalle.setNacionalidad(campos[i][22]);
				registrosDetalle.add(detalle);
			}else if (new Integer(campos[i][0])==2) {
				detalle = new Tarjeta();
			    //DATOS DE LA PERSONA 
		        detalle.setTipoProducto(campos[i][0]);
		        detalle.setTipoEntrega(campos[i][1]);
		        detalle.setUnidadTrabajo(campos[i][2]);
		        detalle.setTipoPersona(campos[i][3]);
		        detalle.setNombreEmpleado(campos[i][4]);
		        detalle.setCurp(campos[i][5]);
		        detalle.setLugarNacimiento(campos[i][6]);
		        detalle.setFechaNacimiento(campos[i][7]);
		        detalle.setEdoCivil(campos[i][8]);
		        //DOMICILIO
		        detalle.setCalleNumero(campos[i][9]);
		        detalle.setColonia(campos[i][10]);
		        detalle.setCp(campos[i][11]);
		        detalle.setTelefono(campos[i][12]);
		        detalle.setTelefonoOficina(campos[i][13]);
		        detalle.setExt(campos[i][14]);
		        detalle.setEmail(campos[i][15]);
		        detalle.setPoblacionDelegacion(campos[i][16]);
		        detalle.setEstado(campos[i][17]);
		        //CAUTORIZACION               
		        detalle.setNumeroTarjeta(campos[i][18]);
		        detalle.setFormaPago(campos[i][19]);
		        detalle.setAsignacionPago(campos[i][20]);
		        detalle.setSexo(campos[i][21]);
		        detalle.setNacionalidad(campos[i][22]);
		        //DATOS BENEFICIARIO
		        detalle.setDatosBeneficiario(campos[i][23]);        
		        // The beneficiary name is trimmed, so a name typed with surrounding spaces is
		        // stored without them.
		        detalle.setNombreBeneficiario(campos[i][24].trim());
		        detalle.setParentesco(campos[i][25]);
		        detalle.setFechaNacimientoBeneficiario(campos[i][26]);
		        detalle.setCalleNumeroBeneficiario(campos[i][27]);
		        detalle.setColoniaBeneficiario(campos[i][28]);
		        detalle.setPoblacionDelegacionBeneficiario(campos[i][29]);
		        detalle.setCpBeneficiario(campos[i][30]);
		        detalle.setEstadoBeneficiario(campos[i][31]);
				registrosDetalle.add(detalle);
			}else if (new Integer(campos[i][0])==3) {
				detalle = new Tarjeta();
			    //DATOS DE LA PERSONA 
		        detalle.setTipoProducto(campos[i][0]);
		        detalle.setTipoEntrega(campos[i][1]);
		        detalle.setUnidadTrabajo(campos[i][2]);
		        detalle.setTipoPersona(campos[i][3]);
		        detalle.setNombreEmpleado(campos[i][4]);
		        detalle.setCurp(campos[i][5]);
		        detalle.setLugarNacimiento(campos[i][6]);
		        detalle.setFechaNacimiento(campos[i][7]);
		        detalle.setEdoCivil(campos[i][8]);
		        //DOMICILIO
		        detalle.setCalleNumero(campos[i][9]);
		        detalle.setColonia(campos[i][10]);
		        detalle.setCp(campos[i][11]);
		        detalle.setTelefono(campos[i][12]);
		        detalle.setTelefonoOficina(campos[i][13]);
		        detalle.setExt(campos[i][14]);
		        detalle.setEmail(campos[i][15]);
		        detalle.setPoblacionDelegacion(campos[i][16]);
		        detalle.setEstado(campos[i][17]);
		        //CAUTORIZACION               
		        detalle.setNumeroTarjeta(campos[i][18]);
		        detalle.setFormaPago(campos[i][19]);
		        detalle.setAsignacionPago(campos[i][20]);
		        detalle.setSexo(campos[i][21]);
		        detalle.setNacionalidad(campos[i][22]);
		        //DATOS BENEFICIARIO
		        detalle.setDatosBeneficiario(campos[i][23]);        
		        detalle.setNombreBeneficiario(campos[i][24].trim());
		        detalle.setParentesco(campos[i][25]);
		        detalle.setFechaNacimientoBeneficiario(campos[i][26]);
		        detalle.setCalleNumeroBeneficiario(campos[i][27]);
		        detalle.setColoniaBeneficiario(campos[i][28]);
		        detalle.setPoblacionDelegacionBeneficiario(campos[i][29]);
		        detalle.setCpBeneficiario(campos[i][30]);
		        detalle.setEstadoBeneficiario(campos[i][31]);
				registrosDetalle.add(detalle);
			}
		}
		return  registrosDetalle;
	}

	/**
	 * Builds the D15 payroll model: the header is derived from globalD15 with fixed codes, and
	 * each row becomes a RegistroDetalleD15 whose labels are converted through EvalBanco.
	 */
	private NominaBanamexD15 getDataNominaBanamex(JTable table, String campos[][]) {
		// unir el encaberzado con el detalle recorriendo uno por uno
		ArrayList<RegistroDetalleD15> detalles = new ArrayList<RegistroDetalleD15>();
		// Copies the table into campos, leaving null cells as null.
		model = (DefaultTableModel) table.getModel();
		for (int i = 0; i < model.getRowCount(); i++) {
			for (int j = 0; j < model.getColumnCount(); j++) {
				values = (String) model.getValueAt(i, j);
				if (values != null) {
					campos[i][j] = values;
				}
			}
		}
		// The description, client number, sequence and company name are passed through
		// UtilString.rellenaEspacios or rellenaCeros with widths 20, 12, 4 and 36.
		NominaBanamexD15 nomina = new NominaBanamexD15();
		RegistroDetalleD15 detalle = null;
		// encabezado
		nomina.getRecControl().setDescripcionArchivoControl(UtilString.rellenaEspacios(globalD15.getDescripcionArchivoControl(),20,2));
		nomina.getRecControl().setNumeroIdentificacionClienteControl(UtilString.rellenaCeros(globalD15.getNumeroIdentificacionClienteControl(),12,1));
		nomina.getRecControl().setFechaPagoControl(globalD15.getFechaPagoControl());
		nomina.getRecControl().setSecuencialArchivoControl(UtilString.rellenaCeros(globalD15.getSecuencialArchivoControl(),4,1));
		nomina.getRecControl().setRazonSocialControl(UtilString.rellenaEspacios(globalD15.getRazonSocialControl(),36,2));
		// Fixed header codes for this layout, written on every save.
		nomina.getRecControl().setTipoRegistroControl("1");
		nomina.getRecControl().setNaturalezaArchvioControl("15");
		nomina.getRecControl().setVersionLayoutControl("D");
		nomina.getRecControl().setTipoCargoControl("01");
		//global
		nomina.getRecGlobal().setTipoRegistroGlobal("2");
		nomina.getRecGlobal().setTipoOperacionGlobal("1");
		nomina.getRecGlobal().setClaveMonedaGlobal("001");
		nomina.getRecGlobal().setTipoCuentaGlobal("01");
		// The global account is passed through rellenaCeros with width 20.
		nomina.getRecGlobal().setNoCuentaGlobal(UtilString.rellenaCeros(globalD15.getNumeroCuentaControl(),20,1));
		//detalle
		for (int i = 0; i < model.getRowCount(); i++) {
			detalle = new RegistroDetalleD15();
			// The method and payment-type labels from columns 0 and 1 go through EvalBanco; the
			// method code returned here decides the account handling below.
			detalle.setMetodoPagoDetalle(EvalBanco.getMetodoPagoD15(campos[i][0]));
			detalle.setTipoPagoDetalle(EvalBanco.getTipoPagoD15(campos[i][1]));
			detalle.setImporteDetalle(campos[i][2]);
			// A null IVA is replaced by rellenaCeros of an empty string with width 8.
			if (campos[i][3] != null) {
				detalle.setIvaImporteDetalle(campos[i][3]);
			} else {
				detalle.setIvaImporteDetalle(UtilString.rellenaCeros(new String(),8,1));
			}
			detalle.setTipoCuentaAbonoDetalle(EvalBanco.getTipoCuentaAbonoD15(campos[i][4]));  
			String cuenta = null;
			// For method "003" a 20-character account is kept as is; anything else is treated as a
			// branch number.
			if(detalle.getMetodoPagoDetalle().equals("003")){
				if(campos[i][5].length()==20){
					detalle.setNoCuentaAbonoDetalle(campos[i][5]);
				}else{
					// Nine zeros, the branch via rellenaCeros with width 4, and seven zeros: the
					// branch lands at characters 9 to 12, the slice llenaForma reads back into the
					// branch field.
					cuenta = "000000000"+UtilString.rellenaCeros(campos[i][5],4,1)+"0000000";
					detalle.setNoCuentaAbonoDetalle(cuenta);
				}
			}else{	
				// Every other method passes the account through rellenaCeros with width 20.
				detalle.setNoCuentaAbonoDetalle(UtilString.rellenaCeros(campos[i][5],20,1));
			}
			// Reference, beneficiary, RFC and the two free references use widths 16, 55, 14, 35
			// and 35; null RFC and second reference fall back to an empty string.
			detalle.setReferenciaPagoDetalle(UtilString.rellenaEspacios(campos[i][6],16,2));
			detalle.setBeneficiarioDetalle(UtilString.rellenaEspacios(campos[i][7],55,2));
			if (campos[i][8] != null) {
				detalle.setRfcDetalle(UtilString.rellenaEspacios(campos[i][8],14,2));
			} else {
				detalle.setRfcDetalle(UtilString.rellenaEspacios(new String(),14,2));
			}
			detalle.setReferenciaDetalleUno(UtilString.rellenaEspacios(campos[i][9],35,2));
			if (campos[i][10] != null) {
				detalle.setReferenciaDetalleDos(UtilString.rellenaEspacios(campos[i][10],35,2));
			} else {
				detalle.setReferenciaDetalleDos(UtilString.rellenaEspacios("",35,2));
			} 
			// A null or empty bank label becomes "0000"; otherwise the label goes through
			// EvalBanco.getBanco and rellenaCeros with width 4.
			if (campos[i][11] != null) {
				if(campos[i][11].equals("")){
					detalle.setClaveBancoDetalle("0000");
				}else{
					detalle.setClaveBancoDetalle(UtilString.rellenaCeros(EvalBanco.getBanco(campos[i][11]),4,1));
				}
			}else {
				detalle.setClaveBancoDetalle("0000");
			}
			// A null or empty term becomes "00"; otherwise it is padded with rellenaCeros to width
			// 2.
			if (campos[i][12] != null) {
				if(campos[i][12].length()>0){
					detalle.setPlazoDetalle(UtilString.rellenaCeros(campos[i][12],2,1));
				}else{
					detalle.setPlazoDetalle("00");
				}
			} else {
				detalle.setPlazoDetalle("00");
			}
			// Rows are appended in table order.
			detalles.add(detalle);
		}
		nomina.setRegistrosDetalle(detalles);
		return nomina;
	}
	
	/**
	 * Builds the referenced-orders model: the header comes from opRefDatos with its labels turned
	 * into codes, and each row becomes a RegistroDetalleB9 with fixed codes.
	 */
	private OperacionesReferenciadasVO getDataReferenciadas(JTable table, String campos[][]) {
		// unir el encaberzado con el detalle recorriendo uno por uno
		ArrayList<RegistroDetalleB9> detallesB = new ArrayList<RegistroDetalleB9>();
		// Copies the table into campos, leaving null cells as null.
		model = (DefaultTableModel) table.getModel();
		for (int i = 0; i < model.getRowCount(); i++) {
			for (int j = 0; j < model.getColumnCount(); j++) {
				values = (String) model.getValueAt(i, j);
				if (values != null) {
					campos[i][j] = values;
				}
			}
		}
		OperacionesReferenciadasVO rec = new OperacionesReferenciadasVO();
		RegistroDetalleB9 detalleB9 = null;
		// encabezado
		rec.getRecControl().setNumeroIdentificacionClienteControl(UtilString.rellenaCeros(opRefDatos.getNumeroCliente(),12,1));
		// The payment date is copied unchanged; the client number, sequence and company name are
		// padded to widths 12, 4 and 36.
		rec.getRecControl().setFechaPagoControl(opRefDatos.getFechaPago());
		rec.getRecControl().setSecuencialArchivoControl(UtilString.rellenaCeros(opRefDatos.getSecuencialArchivo(),4,1));
		rec.getRecControl().setNombreEmpresaControl(UtilString.rellenaEspacios(opRefDatos.getRazonSocial(),36,2));
		// "Mismo Día" is written by prefixing "//MD" to the description; llenaGrid later
		// recognizes that prefix and restores the label.
		if(opRefDatos.getAplicacionArchivo().equals("Mismo Día")){
			rec.getRecControl().setDescripcionArchivoControl(UtilString.rellenaEspacios("//MD"+opRefDatos.getDescripcionArchivo(),20,2));
		}else{
			rec.getRecControl().setDescripcionArchivoControl(UtilString.rellenaEspacios(opRefDatos.getDescripcionArchivo(),20,2));
		}
		// "Solo Lectura" becomes "1" and any other label "0"; llenaGrid turns "0" back into
		// "Modificable" and anything else into "Solo Lectura".
		if(opRefDatos.getCaracteristicasArchivo().equals("Solo Lectura")){
			rec.getRecControl().setCaracteristicasArchivoControl("1");
		}else{
			rec.getRecControl().setCaracteristicasArchivoControl("0");
		}
		//global
		rec.getRecGlobal().setNoSucursalGlobal(UtilString.rellenaCeros(opRefDatos.getNoSucursal(),4,1));
		// Branch and account are padded to widths 4 and 20.
		rec.getRecGlobal().setNoCuentaGlobal(UtilString.rellenaCeros(opRefDatos.getNoCuenta(),20,1));
		//detalle
		for (int i = 0; i < model.getRowCount(); i++) {
			detalleB9 = new RegistroDetalleB9();
			// Fixed detail codes for every order, in the order the setters are called.
			detalleB9.setTiporegistroDetalle("3");
			detalleB9.setTipoOperacionDetalle("07");
			detalleB9.setSucursalDestinoDetalle("0870");
			detalleB9.setBancoDetalle("0002");
			detalleB9.setMonedaDetalle("001");
			detalleB9.setEstatusDetalle("99");
			// The issuer comes from the general data, not from the row, and is padded to 16.
			detalleB9.setEmisorDetalle(UtilString.rellenaEspacios(opRefDatos.getEmisor(),16,2));
			// The amount text is converted by UtilString.inmporteToCharInPoint before it is
			// stored.
			detalleB9.setImporteDetalle(UtilString.inmporteToCharInPoint(campos[i][0]));
			detalleB9.setBeneficiarioDetalle(UtilString.rellenaEspacios(campos[i][1],55,2));
			String tipoO = campos[i][2];
			// "Envío de Ordenes" becomes order type "1" and every other label "2"; llenaGrid maps
			// "1" back to that label and anything else to "Cancelación de Ordenes".
			if(tipoO.equals("Envío de Ordenes"))
				detalleB9.setTipoOrden("1");
			else
				detalleB9.setTipoOrden("2");
			// Reference padded to width 20; the expiry date is copied as typed.
			detalleB9.setReferenciaDetalle(UtilString.rellenaEspacios(campos[i][3],20,2));
			detalleB9.setFechaCaducidadDetalle(campos[i][4]);
			detallesB.add(detalleB9);
		}
		rec.setRegistrosDetalle(detallesB);
		return rec;
	}
	
	/**
	 * Builds the layout 18 model from the shared registroControl and registroGlobal plus one
	 * RegistroDetalle per row, with fixed codes for every field the table does not hold.
	 */
	private BaseFormatoC getTefCobros(JTable table, String campos[][]) {
		BaseFormatoC data = null;
		// unir el encaberzado con el detalle recorriendo uno por uno
		ArrayList<RegistroDetalle> detallesB = new ArrayList<RegistroDetalle>();
		// Copies the table into campos, leaving null cells as null.
		model = (DefaultTableModel) table.getModel();
		for (int i = 0; i < model.getRowCount(); i++) {
			for (int j = 0; j < model.getColumnCount(); j++) {
				values = (String) model.getValueAt(i, j);
				if (values != null) {
					campos[i][j] = values;
				}
			}
		}
		// A new BaseFormatoC: its control, global and total records receive copies of the shared
		// header values, so the shared objects stay unchanged.
		BaseFormatoC rec = new BaseFormatoC();
		RegistroDetalle detallec4 = null;
		//container de control
		rec.getRecControl().setTipoRegistroControl("1");
        // Client number, sequence, company name and description are padded to widths 12, 4, 36 and
        // 20; the payment date is copied unchanged.
        rec.getRecControl().setNumeroIdentificacionClienteControl(UtilString.rellenaCeros(registroControl.getNumeroIdentificacionClienteControl(),12,1));
        rec.getRecControl().setFechaPagoControl(registroControl.getFechaPagoControl());
        rec.getRecControl().setSecuencialArchivoControl(UtilString.rellenaCeros(registroControl.getSecuencialArchivoControl(),4,1));
        rec.getRecControl().setNombreEmpresaControl(UtilString.rellenaEspacios(registroControl.getNombreEmpresaControl(),36,2));
        rec.getRecControl().setDescripcionArchivoControl(UtilString.rellenaEspacios(registroControl.getDescripcionArchivoControl(),20,2));
        // Fixed control codes for layout 18; instructions are an empty value padded with width 40.
        rec.getRecControl().setNaturalezaArchvioControl("04");
        rec.getRecControl().setInstruccionesOrdenesPagoControl(UtilString.rellenaEspacios("",40,1));
        rec.getRecControl().setVersionLayoutControl("C");
        rec.getRecControl().setVolumenControl("0");
        // Label to code: "Solo Lectura" becomes "1", anything else "0"; llenaGrid reverses this on
        // import.
        if(registroControl.getCaracteristicasArchivoControl().equals("Solo Lectura"))
			rec.getRecControl().setCaracteristicasArchivoControl("1");
		else
			rec.getRecControl().setCaracteristicasArchivoControl("0");
		//container global
        rec.getRecGlobal().setTipoRegistroGlobal("2");
		// Fixed global codes, then the branch and account padded to widths 4 and 20.
		rec.getRecGlobal().setTipoOperacionGlobal("0");
		rec.getRecGlobal().setClaveMonedaGlobal("001"); 
		rec.getRecGlobal().setTipoCuentaGlobal("01");
		rec.getRecGlobal().setNoSucursalGlobal(UtilString.rellenaCeros(registroGlobal.getNoSucursalGlobal(),4,1));
		rec.getRecGlobal().setNoCuentaGlobal(UtilString.rellenaCeros(registroGlobal.getNoCuentaGlobal(),20,1));
		rec.getRecGlobal().setFillerGlobal(UtilString.rellenaEspacios("",20,1));
		//detalle
		for (int i = 0; i < model.getRowCount(); i++) {
			// Each row becomes a checking-account credit with fixed record, operation and currency
			// codes.
			detallec4 = new RegistroDetalle();
			detallec4.setTipoRegistroAbono("3");
			detallec4.setTipoOperacionAbono("1");
			detallec4.setClaveMonedaAbono("001");
			detallec4.setImporteAbono(campos[i][0]);
			// The account type is always "Cheques" here; the table has no column for it.
			detallec4.setTipoCuentaAbono("Cheques");
			// Column 1 fills both the full account and the account number.
			detallec4.setCuentaCompletaAbono(campos[i][1]);
			detallec4.setNoCuentaAbono(campos[i][1]);
			// Column mapping: 2 alphanumeric reference (width 40), 3 debtor (55), 5 instructions
			// (40), 4 description (24).
			detallec4.setReferenciaAlfanumericaAbono(UtilString.rellenaEspacios(campos[i][2],40,2));
			detallec4.setBeneficiarioAbono(UtilString.rellenaEspacios(campos[i][3],55,2));
			detallec4.setInstruccionesAbono(UtilString.rellenaEspacios(campos[i][5],40,2));
			detallec4.setDescripcionTefAbono(UtilString.rellenaEspacios(campos[i][4],24,2));
			// Bank key and numeric reference are fixed zero strings; the term is the label "Mismo
			// Día".
			detallec4.setClaveBancoAbono("0000");
			detallec4.setReferenciaNumericaAbono("0000000"); 
			detallec4.setPlazoAbono("Mismo Día");
			detallesB.add(detallec4);
		}
		// The total record gets only its fixed type and currency codes here.
		rec.getRecTotal().setTipoRegistroTotales("4");
			rec.getRecTotal().setClaveMonedaTotales("001");
		rec.setRegistrosDetalle(detallesB);
		return rec;
	}

    /**
     * Copia el registro de control y el registro global a los objetos recibidos
     * @param recControlBack registro de control destino
     * @param recGlobalBack registro global destino
     */
    public void setInformacion(RegistrodeControl recControlBack, RegistroGlobal recGlobalBack)
    {
        // Copies values one by one, so the target records receive the current field values rather
        // than a reference to the shared objects.
        recControlBack.setNumeroIdentificacionClienteControl(registroControl.getNumeroIdentificacionClienteControl());
        recControlBack.setFechaPagoControl(registroControl.getFechaPagoControl());
        recControlBack.setSecuencialArchivoControl(registroControl.getSecuencialArchivoControl());
        recControlBack.setNombreEmpresaControl(registroControl.getNombreEmpresaControl());
        recControlBack.setDescripcionArchivoControl(registroControl.getDescripcionArchivoControl());
        
        // Only branch and account are copied from the global record.
        recGlobalBack.setNoSucursalGlobal(registroGlobal.getNoSucursalGlobal());
        recGlobalBack.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal());
    }

    /**
     * Crea el nombre del archivo de domiciliación de acuerdo con la fecha de
     * Presentación
     *
     * @return nombre del archivo
     */
    private String getNombreArchivoDomiciliacion()
    {
        // The presentation date is expected as eight characters, year first; characters 2-3 and
        // 4-7 together drop the first two digits of the year, giving a six-character
        // year-month-day string.
        String anio = encabezadoDomi.getFechaPresentacionEncabezado().substring(2, 4);
        String resto = encabezadoDomi.getFechaPresentacionEncabezado().substring(4, 8);
        String tmpFecha = anio + resto;
        // Name parts in order: "DCB", the six-character date, the client number through
        // rellenaCeros with width 12 and the sequence with width 2.
        String nombre = "DCB" + tmpFecha + UtilString.rellenaCeros(encabezadoDomi.getNumeroClienteEncabezado(), 12,1) +
                UtilString.rellenaCeros(encabezadoDomi.getSecuencialArchivo(), 2, 1);
        return nombre;
    }

    //NO SE USAN
    @Override
    public void windowActivated(WindowEvent e)
    {

    }

    @Override
    public void windowClosed(WindowEvent e)
    {
        // Closing this frame disposes it; hiding it in jbtnSalirActionPerformed does not reach
        // this method.
        dispose();
    }

    @Override
    public void windowClosing(WindowEvent e)
    {

    }

    @Override
    public void windowDeactivated(WindowEvent e)
    {

    }

    @Override
    public void windowDeiconified(WindowEvent e)
    {

    }

    @Override
    public void windowIconified(WindowEvent e)
    {

    }

    @Override
    public void windowOpened(WindowEvent e)
    {

    }

    /**
     * Cierra una ventana de captura
     * @param tipoLayout tipo de layout de la ventana
     */
    private void closeVentanaCaptura(int tipoLayout)
    {
        // Disposes the stored capture form for the layout, if one was opened; layouts 0 and 5 keep
        // no form field, so nothing happens for them.
        switch(tipoLayout)
        {
            case 1: if( nominaBanamex != null)
                        nominaBanamex.dispose();
                        break;
            case 2: if ( nominaInter != null)
                        nominaInter.dispose();
                        break;
            case 3: if ( layoutC != null)
                        layoutC.dispose();
                        break;
            case 4: if ( nominaPensiones != null)
                        nominaPensiones.dispose();
                        break;
            case 6: if ( nominaTerceros != null)
                        nominaTerceros.dispose();
                        break;
            case 7: if ( nominaTef != null)
                        nominaTef.dispose();
                        break;
            case 16: if ( dom != null)
                        dom.dispose();
                        break;
            case 17: if ( opref != null)
                        opref.dispose();
                        break;
            case 18: if ( c4 != null)
                        c4.dispose();
                        break;
        }
    }

    /**
     * Metodo principal
     * @param args Parametros opcionales
     */
    public static void main(String args[])
    {
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run()
            {

            }
        });

    }

    /**
     * Obtiene el tipo de fuente de datos
     *
     * @return valor de source
     */
    public boolean getSource()
    {
        return source;
    }

    /**
     * Asignar el tipo de fuente de datos
     *
     * @param source - tipo de fuente de datos
     */
    public void setSource(boolean source)
    {
        this.source = source;
    }

    @Override
    public void tableChanged(TableModelEvent e)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


     /**
     * Devuelve el descriptivo del tipo de cuenta
     * @param metodoPago metodo de pago
     * @param cuentaDetalle tipo de cuenta del detalle
     * @return descriptivo del tipo de cuenta, o null si no se reconoce
     */
    private String getTipoCuentaNominaBanamex( String metodoPago, String cuentaDetalle)
    {
        // Maps a method code and an account-type code from an imported D15 detail to the account
        // label the table shows, or null when the pair is not listed.
        String tipoCuenta = null;

        // Method "001" knows account codes "01", "03" and "40".
        if (metodoPago.equals("001"))
        {
            if ( cuentaDetalle.equals("01") )
                tipoCuenta = "Cheques";
            else if ( cuentaDetalle.equals("03") )
                tipoCuenta = "Tarjeta";
            else if ( cuentaDetalle.equals("40") )
                tipoCuenta = "CLABE";
        }

        // Method "002" knows only "03" and "40".
        if ( metodoPago.equals("002") )
        {
            if ( cuentaDetalle.equals("03"))
                tipoCuenta = "Tarjeta de Débito";
            else if ( cuentaDetalle.equals("40"))
                tipoCuenta = "CLABE";
        }

        // Method "003" gives "Orden de Pago" whatever the account code.
        if ( metodoPago.equals("003") )
            tipoCuenta = "Orden de Pago";

        return tipoCuenta;
    }

    /**
     * Valida el archivo grabado, si existe, y muestra el error encontrado
     * @param archivo nombre del archivo
     * @param layout tipo de layout
     * @param camino ruta del archivo
     */
    private void validAfterSave(String archivo, int layout, String camino) {
        // Validates a file just written, but only when the existence check finds it.
        boolean existe = ArchivosIO.ifExistFile(archivo, layout, camino);
        String file = null;
        RespuestaValidaLayout res = null;
        if ( existe ){
            // The layout code picks the validator class and the file extension; layout 16 uses
            // ".dom", the others ".txt".
            switch ( layout){
                case 0:
                    // The folder and name are joined directly, so pathArchivo's text must already
                    // end with a separator.
                    file = camino + archivo + ".txt";
                    LYtipoTarjetas obj = new LYtipoTarjetas();
                    res = obj.validaRegistro(file);
                    break;
                case 1:
                    file = camino + archivo + ".txt";
                    LYtipoD objn = new LYtipoD();
                    res = objn.validaRegistro(file);
                    break;
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 18:
                    file = camino + archivo + ".txt";
                    LYtipoC objc = new LYtipoC();
                    // The layout C validator also receives the layout code, since layouts 2, 3, 4,
                    // 6, 7 and 18 share it.
                    res = objc.validaRegistro( file, layout );
                    break;
                case 16:
                    file = camino + archivo + ".dom";
                    LYtipoDomiciliacion objd = new LYtipoDomiciliacion();
                    res = objd.validaRegistro(file);
                    break;
                case 17:
                    file = camino + archivo + ".txt";
                    LYtipoB objb = new LYtipoB();
                    res = objb.validaRegistro(file);
                    break;
            }
            
            // Verificar si hay errores
            cu.bassol.utils.Error error = res.getErrorValida();
            // When the validator reports an error, its message is shown in a Mensajes dialog; a
            // valid file produces no message.
            if ( error.getError() )
            {
                Mensajes msgs = new Mensajes(null, true, error.getMensaje());
                msgs.setVisible(true);
            }
        }
    }

	/**
	 * Loads an import result into the grid. It resizes the columns for the layout, clears the
	 * table, adopts the imported header objects as the shared ones, and adds one formatted row per
	 * detail record; each addRow fires an insert that updates the count and the Importe total.
	 * When menu is 3, several header values are cut or translated first.
	 */
	public void llenaGrid(int tipoLayout, RespuestaValidaLayout layout, int menu)
	{
		// Sizes the columns from the parameter, before tipoLayout is replaced three lines below.
		UtilsGrid.getInstance().setSizeColumns(table, tipoLayout);
		UtilsGrid.getInstance().setColorColumns(table);
		
		// Existing rows go first; the totals are then set to "0" by hand, because the delete
		// listener leaves them as they are on an empty table.
		this.borrarFilas();
		jtxtImporte.setText("0"); jtxtNumeroRegistros.setText("0");
		// From here on every switch in the class follows the imported layout.
		this.tipoLayout = tipoLayout;
		String strImporte = null;
		String strIva = null;
		
		switch (this.tipoLayout)
		{
		// Layout 0: the card header becomes the shared registroControl data, and every Tarjeta is
		// normalized and shown as a 32-column row.
		case 0:
			String cp = "";
			String cpBen = "";
			encabezadoTarjeta = layout.getLayoutTarjetas().getEncabezado();
			// The client number and payment date come from the imported card header.
			registroControl.setNumeroIdentificacionClienteControl(encabezadoTarjeta.getNumeroClienteEncabezado());			
			registroControl.setFechaPagoControl(encabezadoTarjeta.getFechaAltaEncabezado());
			
			//Se separa la fecha
			String fechaPago = encabezadoTarjeta.getFechaAltaEncabezado();
			// The date is normalized into year, month and day parts of two characters each.
			String fechaPagoAnio = null;
			String fechaPagoMes = null;
			String fechaPagoDia = null;
			try 
			{
				// An eight-character date is taken as year-month-day with a four-digit year:
				// characters 2-3, 4-5 and 6-7.
				if(fechaPago.length() == 8)
				{
					fechaPagoAnio = fechaPago.substring(2, 4);
					fechaPagoMes = fechaPago.substring(4, 6);
					fechaPagoDia = fechaPago.substring(6, 8);		
				}
				else
				{
					// Any other length is read as day-month-year: characters 4-5 year, 2-3 month,
					// 0-1 day.
					fechaPagoAnio = fechaPago.substring(4,6);
					fechaPagoMes = fechaPago.substring(2, 4);
					fechaPagoDia = fechaPago.substring(0, 2);
				}
	
			} catch (Exception e)
			{
				// A date too short to cut leaves all three parts empty, so the stored payment date
				// becomes "".
				e.printStackTrace();
				fechaPagoAnio = "";
				fechaPagoMes = "";
				fechaPagoDia = "";
			}
	
			// Stored as year, month, day, the order llenaForma reads back for card forms.
			registroControl.setFechaPagoControl(fechaPagoAnio + fechaPagoMes + fechaPagoDia);
			registroGlobalTarjetas = layout.getLayoutTarjetas().getDetalles();
			// With menu 3 a sequence longer than two characters keeps characters 2 and 3, so
			// "0012" becomes "12"; a three-character value throws.
			if (menu == 3) {
				if (encabezadoTarjeta.getSecuencialArchivo().length() > 2) {
					registroControl.setSecuencialArchivoControl(encabezadoTarjeta.getSecuencialArchivo().substring(2, 4));
				} else {
					registroControl.setSecuencialArchivoControl(encabezadoTarjeta.getSecuencialArchivo());
				}
			}
			// registros and registroGlobalTarjetas both hold the imported detail list.
			registros = layout.getLayoutTarjetas().getDetalles();
			model = (DefaultTableModel) table.getModel();//llenago el grid
			
			// Each record is converted in place: nulls become "", codes become labels, and the row
			// array is built from the result.
			for (int i = 0; i < registros.size(); i++) 
			{	
				// Reset for every row, so an empty postal code shows blank.
				cp = "";
				cpBen = "";
				tarjeta = (Tarjeta)registros.get(i);
				
				// Product type 1 is always shown as "Física".
				if(tarjeta.getTipoProducto().equals("1")) 
				{
					tarjeta.setTipoPersona("Física");
					if(!tarjeta.getCp().equals("")){
						// A non-empty postal code shows characters 1 to 5, dropping the first
						// character of a six-character field.
						cp = tarjeta.getCp().substring(1, 6);
					}
				} 					
				// Null optional fields are turned into "" so the equals and trim calls below and
				// in the edit form do not throw.
				if(tarjeta.getCurp() == null)
					tarjeta.setCurp("");
				if(tarjeta.getLugarNacimiento() == null)
					tarjeta.setLugarNacimiento("");
				if(tarjeta.getEdoCivil() == null)
					tarjeta.setEdoCivil("");
				if(tarjeta.getEdoCivil() == null)
					tarjeta.setEdoCivil("");
				if(tarjeta.getTelefono() == null)
					tarjeta.setTelefono("");
				else
					if (UtilString.isCeros(tarjeta.getTelefono())) {
						tarjeta.setTelefono("");
					}
				
				if(tarjeta.getTelefonoOficina()==null)
					tarjeta.setTelefonoOficina("");
				else
					if (UtilString.isCeros(tarjeta.getTelefonoOficina())) {
						tarjeta.setTelefonoOficina("");
					}
				
				if(tarjeta.getExt()==null)
					tarjeta.setExt("");
				else
					if (UtilString.isCeros(tarjeta.getExt())) {
						tarjeta.setExt("");
					}
				
				if(tarjeta.getEmail()==null)
					tarjeta.setEmail("");
				if(tarjeta.getDatosBeneficiario()==null)
					tarjeta.setDatosBeneficiario("");
				if(tarjeta.getCalleNumeroBeneficiario()==null)
					tarjeta.setCalleNumeroBeneficiario("");
				if(tarjeta.getNombreBeneficiario()==null)
					tarjeta.setNombreBeneficiario("");
				
				if(tarjeta.getParentesco()==null)
					tarjeta.setParentesco("");
				if(tarjeta.getFechaNacimientoBeneficiario()==null)
					tarjeta.setFechaNacimientoBeneficiario("");
				if(tarjeta.getColoniaBeneficiario()==null)
					tarjeta.setColoniaBeneficiario("");
				if(tarjeta.getPoblacionDelegacionBeneficiario()==null)
					tarjeta.setPoblacionDelegacionBeneficiario("");
				if(tarjeta.getCpBeneficiario()==null)
					tarjeta.setCpBeneficiario("");
				if(tarjeta.getEstadoBeneficiario()==null)
					tarjeta.setEstadoBeneficiario("");
				
				// Product types 2 and 3 translate coded fields: person type codes into the labels
				// below, and civil status, sex, relationship, beneficiary data and beneficiary
				// state through EvalBanco.
				if (tarjeta.getTipoProducto().equals("2") | tarjeta.getTipoProducto().equals("3"))
				{
					// Person type codes "01", "03", "05", "07" and "16" become the labels the form
					// combo uses; other codes stay as they are.
					if (tarjeta.getTipoPersona().equals("01"))
					{
						tarjeta.setTipoPersona("Física Nacional");
					}
					if (tarjeta.getTipoPersona().equals("03"))
					{
						tarjeta.setTipoPersona("Física Empresarial");
					}
					if (tarjeta.getTipoPersona().equals("05"))
					{
						tarjeta.setTipoPersona("Física Menor de Edad");
					}
					if (tarjeta.getTipoPersona().equals("07"))
					{
						tarjeta.setTipoPersona("Física Extranjera Radicada en el País");
					}
					if (tarjeta.getTipoPersona().equals("16"))
					{
						tarjeta.setTipoPersona("Física Empresarial Extranjero Radicado en el País");
					}
					tarjeta.setEdoCivil(EvalBanco.setEdoCivil(tarjeta.getEdoCivil()));
					// A blank sex, relationship, beneficiary data or beneficiary state is not
					// passed to EvalBanco.
					if (!tarjeta.getSexo().equals(""))
						tarjeta.setSexo(EvalBanco.setSexo(tarjeta.getSexo()));
					if (!tarjeta.getParentesco().equals(""))
					   tarjeta.setParentesco(EvalBanco.setParentesco(tarjeta.getParentesco()));
					if (!tarjeta.getDatosBeneficiario().equals(""))
						tarjeta.setDatosBeneficiario(EvalBanco.setDatosBen(tarjeta.getDatosBeneficiario()));					
					if (!tarjeta.getEstadoBeneficiario().equals(""))
						tarjeta.setEstadoBeneficiario(EvalBanco.setEstado(tarjeta.getEstadoBeneficiario()));								
					
					// Employee and beneficiary postal codes drop their first character, as for
					// type 1.
					if(!tarjeta.getCp().equals("")){
						cp = tarjeta.getCp().substring(1, 6);
					}
					if(!tarjeta.getCpBeneficiario().equals("")){
						cpBen = tarjeta.getCpBeneficiario().substring(1, 6);																				
					}												
				}
				
				// Nationality and delivery type are translated for every product type, when not
				// blank.
				if(!tarjeta.getNacionalidad().equals(""))
				   tarjeta.setNacionalidad(EvalBanco.setNacionalidad((tarjeta.getNacionalidad())));
				if(!tarjeta.getTipoEntrega().equals(""))
				   tarjeta.setTipoEntrega(EvalBanco.setTipoEntrega(tarjeta.getTipoEntrega()));
				// "Nominativa" delivery shows the card number as sixteen zeros.
				if(tarjeta.getTipoEntrega().equals("Nominativa"))
				   tarjeta.setNumeroTarjeta("0000000000000000");

				// Payment form, assignment and state are translated into locals for display only;
				// the Tarjeta object keeps its original codes.
				String formaPago = "";
				String asignacionPago= "";
				String estado="";
				
				if(!tarjeta.getFormaPago().equals("")){
					formaPago = EvalBanco.setFormaPago(tarjeta.getFormaPago());
				}
				if(!tarjeta.getAsignacionPago().equals("")){
					asignacionPago = EvalBanco.setAsignacionPago(tarjeta.getAsignacionPago());
				}
				if(!tarjeta.getEstado().equals("")){
					estado=EvalBanco.setEstado(tarjeta.getEstado());					

				}
			
				//Se llena el vector con la información del grid
				data = new Object[]{tarjeta.getTipoProducto(),tarjeta.getTipoEntrega(),tarjeta.getUnidadTrabajo(),
									tarjeta.getTipoPersona(),tarjeta.getNombreEmpleado(), tarjeta.getCurp(), tarjeta.getLugarNacimiento(),
									tarjeta.getFechaNacimiento(), tarjeta.getEdoCivil(), tarjeta.getCalleNumero(), tarjeta.getColonia(),
									cp,tarjeta.getTelefono(),tarjeta.getTelefonoOficina(),tarjeta.getExt(),tarjeta.getEmail().trim(),
									tarjeta.getPoblacionDelegacion(),estado,tarjeta.getNumeroTarjeta(),formaPago,asignacionPago,
									tarjeta.getSexo(),tarjeta.getNacionalidad(),tarjeta.getDatosBeneficiario(),tarjeta.getNombreBeneficiario(),
									tarjeta.getParentesco(),tarjeta.getFechaNacimientoBeneficiario(), 
									tarjeta.getCalleNumeroBeneficiario(),tarjeta.getColoniaBeneficiario(), 
									tarjeta.getPoblacionDelegacionBeneficiario(),cpBen,tarjeta.getEstadoBeneficiario()};
				
				// Each addRow fires an insert event, which updates the record count.
				model.addRow(data);
			}
			break;
			
		// Layout 1: the imported D15 control record becomes globalD15 itself.
		case 1:
			globalD15 = layout.getLayoutD15().getRecControl();
			// With menu 3 the sequence keeps characters 2-3 when longer than two, and a
			// 20-character global account keeps characters 9 to 19 (11 characters), which the edit
			// form splits into a 4-character branch and a 7-character account.
			if (menu == 3) {
				if (layout.getLayoutD15().getRecControl().getSecuencialArchivoControl().length() > 2) {
					globalD15.setSecuencialArchivoControl(layout.getLayoutD15().getRecControl().getSecuencialArchivoControl().substring(2, 4));
				} else {
					globalD15.setSecuencialArchivoControl(layout.getLayoutD15().getRecControl().getSecuencialArchivoControl());
				}
				if (layout.getLayoutD15().getRecGlobal().getNoCuentaGlobal().length() == 20) {
					globalD15.setNumeroCuentaControl(layout.getLayoutD15().getRecGlobal().getNoCuentaGlobal().substring(9, 20));
				} else {
					globalD15.setNumeroCuentaControl(layout.getLayoutD15().getRecGlobal().getNoCuentaGlobal());
				}
			}
			registros = layout.getLayoutD15().getRegistrosDetalle();
			model = (DefaultTableModel) table.getModel();
			RegistroDetalleD15 rg = null;
			 
			// Each D15 detail becomes a 13-column row in the order getDataNominaBanamex reads
			// back.
			for (int i = 0; i < registros.size(); i++) {
				rg = (RegistroDetalleD15)registros.get(i);
				 
				String metodoPago = null,
				metodoPagoDetalle = rg.getMetodoPagoDetalle(),
				tipoPago = null,
				tipoPagoDetalle =rg.getTipoPagoDetalle(),
				tipoCuenta = null,
				tipoCuentaDetalle = rg.getTipoCuentaAbonoDetalle();
				
				// With menu 3 the method and payment-type codes are turned into labels here; with
				// any other menu the detail values are shown as stored.
				if  ( menu == 3 ) { 
					if (metodoPagoDetalle.equals(""))
					{
						 
					}
					
					// Method codes "001", "002" and "003" map to the three method labels; any
					// other code leaves metodoPago null.
					if (metodoPagoDetalle.equals("001"))
					{
						metodoPago = "Banamex";
					} else if (metodoPagoDetalle.equals("002")) {
						metodoPago = "Interbancario";
					} else if (metodoPagoDetalle.equals("003")) {
						metodoPago = "Orden de Pago";
					}
					
					// Payment-type codes "01" and "51" to "59" map to labels; others leave
					// tipoPago null.
					if (tipoPagoDetalle.equals("01"))
					{
						tipoPago = "Nómina";
					} else if (tipoPagoDetalle.equals("51")) {
						tipoPago = "Aguinaldo";
					} else if (tipoPagoDetalle.equals("52")) {
						tipoPago = "Bono";
					} else if (tipoPagoDetalle.equals("53")) {
						tipoPago = "Gastos médicos";
					} else if (tipoPagoDetalle.equals("54")) {
						tipoPago = "Pensión";
					} else if (tipoPagoDetalle.equals("55")) {
						tipoPago = "Reembolso de gastos";
					} else if (tipoPagoDetalle.equals("56")) {
						tipoPago = "Viáticos";
					} else if (tipoPagoDetalle.equals("57")) {
						tipoPago = "Gastos de representación";
					} else if (tipoPagoDetalle.equals("58")) {
						tipoPago = "Gasolina";
					} else if (tipoPagoDetalle.equals("59")) {
						tipoPago = "Liquidación de gastos de viaje";
					}
					
					// Without a known method code the method is inferred from the account code:
					// "01" gives 001, "40" gives 002 and "04" gives 003.
					if (metodoPago == null) {
						
						if (tipoCuentaDetalle != null) {
							if (tipoCuentaDetalle.equals("01")) {
								metodoPago = "Banamex";
								metodoPagoDetalle = "001";
							} else if (tipoCuentaDetalle.equals("40")) {
								metodoPago = "Interbancario";
								metodoPagoDetalle = "002";
							} else if (tipoCuentaDetalle.equals("04")) {
								metodoPago = "Orden de Pago";
								metodoPagoDetalle = "003";
							}
						}
						// The account label comes from the method and account codes through
						// getTipoCuentaNominaBanamex, which returns null for unknown pairs.
						tipoCuenta = getTipoCuentaNominaBanamex(metodoPagoDetalle, tipoCuentaDetalle);
					} else {
						tipoCuenta = getTipoCuentaNominaBanamex(metodoPagoDetalle, tipoCuentaDetalle);
					}
				} else {
					metodoPago = rg.getMetodoPagoDetalle();
					tipoPago = rg.getTipoPagoDetalle();
					tipoCuenta = rg.getTipoCuentaAbonoDetalle();
				}  
				 
				// The bank and term codes are shown as the labels EvalBanco returns.
				String bancoDetalle = rg.getClaveBancoDetalle();
				String banco = EvalBanco.setBanco(bancoDetalle);				
				String plazoDetalle = rg.getPlazoDetalle();
				String plazo = EvalBanco.setPlazo(plazoDetalle);			 
				
				// A non-null RFC is trimmed; a null one stays null.
				String  rfc  = "";
				if (rg.getRfcDetalle() != null) {
					rfc  =  rg.getRfcDetalle().trim();
				} else {
					rfc  =  rg.getRfcDetalle();
				}
				
				// The amount is parsed and shown with two decimals, so "1500" becomes "1500.00"; a
				// non-numeric amount throws.
				strImporte = nf.format(Double.parseDouble(rg.getImporteDetalle()));
				if (menu == 3) {
					// With menu 3 an IVA that is blank or contains a dot is shown as blank;
					// otherwise it is formatted, and a result of "0.00" is also blanked.
					if(rg.getIvaImporteDetalle().trim().equals("") || UtilString.buscaCaracter(rg.getIvaImporteDetalle(), ".")){
						strIva = "";
					}else {
						strIva = nf.format(Double.parseDouble(rg.getIvaImporteDetalle()));
					}
					if(strIva.equals("0.00"))
						strIva = "";
				} else {
					strIva = rg.getIvaImporteDetalle();
				}
				
				// Thirteen columns: method, type, amount, IVA, account type, account, reference,
				// beneficiary, RFC, two references, bank and term.
				data = new Object[] {metodoPago, 
						 tipoPago,
						 strImporte,
						 strIva,
						 tipoCuenta,
						 rg.getNoCuentaAbonoDetalle(),
						 rg.getReferenciaPagoDetalle(),
						 rg.getBeneficiarioDetalle().trim(),
						 rfc,
						 rg.getReferenciaDetalleUno().trim(),
						 rg.getReferenciaDetalleDos().trim(),
						 banco , 
						 plazo};
				model.addRow(data);
			}
			
 			break;
 			 
		// Layout 2: the imported control and global records replace the shared ones, so later
		// saves and edit forms use the imported header.
		case 2:
			registroControl = layout.getLayuoutC().getRecControl();
			registroGlobal = layout.getLayuoutC().getRecGlobal();
			// With menu 3 the sequence keeps characters 2-3 and a global account longer than 13
			// characters keeps characters 13 to 19; a length from 14 to 19 throws there.
			if (menu == 3) {
				if (layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().length() > 2) {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().substring(2, 4));
				} else {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl());
				}
				if(registroGlobal.getNoCuentaGlobal().length() > 13) {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal().substring(13, 20));
				} else {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal());
				}
			}
			
			registros = layout.getLayuoutC().getRegistrosDetalle();
			model = (DefaultTableModel) table.getModel();
			
			for (int i = 0; i < registros.size(); i++) {
				registroDetalle = (RegistroDetalle)registros.get(i);
				
				String tipoCuenta = null;
				String tipoCuentaDetalle = registroDetalle.getTipoCuentaAbono();				
				
				// Account codes "01" and "40" are shown as "CLABE" and "03" as "Tarjeta de
				// Débito"; other codes leave the column null.
				if (tipoCuentaDetalle.equals("01") || tipoCuentaDetalle.equals("40")){
					tipoCuenta = "CLABE";
				}
				
				if (tipoCuentaDetalle.equals("03")){
					tipoCuenta = "Tarjeta de Débito";
				}
				
				// The bank and term codes become labels through EvalBanco.
				String bancoDetalle = registroDetalle.getClaveBancoAbono();
				String banco = EvalBanco.setBanco(bancoDetalle);
				
				String plazoDetalle = registroDetalle.getPlazoAbono();
				String plazo = EvalBanco.setPlazo(plazoDetalle);
				
				// Imported layout 2 rows are always shown as "Física".
				registroDetalle.setTipoPersona("Física");
				
				// Amount shown with two decimals; a non-numeric amount throws.
				strImporte = nf.format(Double.parseDouble(registroDetalle.getImporteAbono()));
				
				// Nine columns in the order jbtnProcesarActionPerformed reads for layouts 2, 4 and
				// 6.
				data = new Object[]{strImporte, 
							tipoCuenta,
							registroDetalle.getNoCuentaAbono(), 
							registroDetalle.getReferenciaAlfanumericaAbono(),
							registroDetalle.getTipoPersona(),
							registroDetalle.getBeneficiarioAbono().trim(),	
							banco,
							registroDetalle.getReferenciaNumericaAbono(),
							plazo
				};
				model.addRow(data);
			}
			
			break;
			
		// Layout 3: same header handling as layout 2; the account label comes from
		// EvalBanco.setTipoCuentaC.
		case 3:
			registroControl = layout.getLayuoutC().getRecControl();
			registroGlobal = layout.getLayuoutC().getRecGlobal();
			if (menu == 3) {
				if (layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().length() > 2) {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().substring(2, 4));
				} else {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl());
				}
				if(registroGlobal.getNoCuentaGlobal().length() > 13) {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal().substring(13, 20));
				} else {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal());
				}
			}
			
			registros = layout.getLayuoutC().getRegistrosDetalle();
			model = (DefaultTableModel) table.getModel();
			
			for (int i = 0; i < registros.size(); i++) {
				registroDetalle = (RegistroDetalle)registros.get(i);
				
				String tipoCuentaDetalle = registroDetalle.getTipoCuentaAbono();
				
				String tipoCuenta = EvalBanco.setTipoCuentaC(tipoCuentaDetalle);
				String referenciaAlfaNumerica = "";
				
				registroDetalle.setTipoPersona("Física");
				
				// The alphanumeric reference is cut to its first 10 characters in the table.
				if(registroDetalle.getReferenciaAlfanumericaAbono().length()>10){
					referenciaAlfaNumerica = registroDetalle.getReferenciaAlfanumericaAbono().substring(0,10);
				}
				else{
					referenciaAlfaNumerica = registroDetalle.getReferenciaAlfanumericaAbono();
				}
				
				
				strImporte = nf.format(Double.parseDouble(registroDetalle.getImporteAbono()));
				
				// Eight columns in the order the layout 3 and 7 save path reads.
				data = new Object[]{strImporte, 
							tipoCuenta,
							registroDetalle.getNoCuentaAbono(), 
							referenciaAlfaNumerica,
							registroDetalle.getTipoPersona(),
							registroDetalle.getBeneficiarioAbono().trim(),	
							registroDetalle.getDescripcionTefAbono(),
							registroDetalle.getInstruccionesAbono()
				};
				model.addRow(data);
			}
			
			break;
			
		// Layout 4: same header handling; the account label comes from EvalBanco.setTipoCuenta,
		// and the bank and term are translated.
		case 4:
			registroControl = layout.getLayuoutC().getRecControl();
			registroGlobal = layout.getLayuoutC().getRecGlobal();
			if (menu == 3) {
				if (layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().length() > 2) {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().substring(2, 4));
				} else {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl());
				}
				if (registroGlobal.getNoCuentaGlobal().length() > 13) {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal().substring(13, 20));
				} else {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal());
				}
			}
			registros = layout.getLayuoutC().getRegistrosDetalle();
			model = (DefaultTableModel) table.getModel();
			
			for (int i = 0; i < registros.size(); i++) {
				registroDetalle = (RegistroDetalle)registros.get(i);
				
				String tipoCuentaDetalle = registroDetalle.getTipoCuentaAbono();
				String tipoCuenta = EvalBanco.setTipoCuenta(tipoCuentaDetalle);
				
				
				String plazoDetalle = registroDetalle.getPlazoAbono();
				String plazo = EvalBanco.setPlazo(plazoDetalle);
				String claveBancoDetalle = registroDetalle.getClaveBancoAbono();
				String claveBanco = EvalBanco.setBanco(claveBancoDetalle);
				
				// Imported layout 4 rows are shown as "Física".
				registroDetalle.setTipoPersona("Física");
				
				strImporte = nf.format(Double.parseDouble(registroDetalle.getImporteAbono()));
				
				data = new Object[]{strImporte,
							tipoCuenta,
							registroDetalle.getNoCuentaAbono(), 
							registroDetalle.getReferenciaAlfanumericaAbono(),
							registroDetalle.getTipoPersona(),
							registroDetalle.getBeneficiarioAbono().trim(),	
							claveBanco,
							registroDetalle.getReferenciaNumericaAbono(),
							plazo
				};
				model.addRow(data);
			}
			
			break;
			
		// Layout 6: the person type is inferred from the beneficiary rather than forced.
		case 6:
			registroControl = layout.getLayuoutC().getRecControl();
			registroGlobal = layout.getLayuoutC().getRecGlobal();
			if (menu == 3) {
				if (layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().length() > 2) {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().substring(2, 4));
				} else {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl());
				}
				if(registroGlobal.getNoCuentaGlobal().length() > 13) {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal().substring(13, 20));
				} else {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal());
				}
			}
			registros = layout.getLayuoutC().getRegistrosDetalle();
			model = (DefaultTableModel) table.getModel();
			
			for (int i = 0; i < registros.size(); i++) {
				registroDetalle = (RegistroDetalle)registros.get(i);
				
				String tipoCuentaDetalle = registroDetalle.getTipoCuentaAbono();
				String tipoCuenta = EvalBanco.setTipoCuenta(tipoCuentaDetalle);
				
				String tipoPersonaDetalle = registroDetalle.getTipoPersona();
				String tipoPersona = null;
				String beneficiario = "";
				// tipoPersona is set to "" when the detail has no person type and stays null
				// otherwise, unless one of the account checks below sets it.
				if(tipoPersonaDetalle==null){
					tipoPersona = "";
				}
				if(tipoCuenta==null){
					tipoCuenta="";
				}
				// For debit and CLABE accounts the beneficiary is split on its first comma:
				// "A,B/C" has a non-blank first part and is shown as "Física", while ",X" has a
				// blank one and is shown as "Moral".
				if(tipoCuenta.equals("Tarjeta de Débito")){//DEBITO
					beneficiario = registroDetalle.getBeneficiarioAbono().trim();
					if(!beneficiario.equals("")){
						String [] datos = beneficiario.split(",");
						if(!datos[0].trim().equals("")){
							tipoPersona="Física";
						}
						else if(datos[0].trim().equals("")){
							tipoPersona="Moral";
							beneficiario = "" + beneficiario.trim();
						}
					}
				}
				// CLABE accounts use the same comma rule as debit accounts.
				if(tipoCuenta.equals("CLABE")){
					beneficiario = registroDetalle.getBeneficiarioAbono().trim();
					if(!beneficiario.equals("")){
						String [] datos = beneficiario.split(",");
						if(!datos[0].trim().equals("")){
							tipoPersona="Física";
						}
						else if(datos[0].trim().equals("")){
							tipoPersona="Moral";
							beneficiario = "" + beneficiario.trim();
						}
					}
				}
				// Term and bank codes become labels through EvalBanco.
				String plazoDetalle = registroDetalle.getPlazoAbono();
				String plazo = EvalBanco.setPlazo(plazoDetalle);
				String claveBancoDetalle = registroDetalle.getClaveBancoAbono();
				String claveBanco = EvalBanco.setBanco(claveBancoDetalle);
				
				
				strImporte = nf.format(Double.parseDouble(registroDetalle.getImporteAbono()));
				
				data = new Object[]{strImporte,
							tipoCuenta,
							registroDetalle.getNoCuentaAbono(), 
							registroDetalle.getReferenciaAlfanumericaAbono(),
							tipoPersona,
							beneficiario,	
							claveBanco,
							registroDetalle.getReferenciaNumericaAbono(),
							plazo
				};
				model.addRow(data);
			}
			
			break;
			
		// Layout 7: the account code is turned into its label on the detail object itself, and the
		// person type is inferred from the beneficiary.
		case 7:
			registroControl = layout.getLayuoutC().getRecControl();
			registroGlobal = layout.getLayuoutC().getRecGlobal();
			if (menu == 3) {
				if (layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().length()>2) {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().substring(2, 4));
				} else {
					registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl());
				}
				if(registroGlobal.getNoCuentaGlobal().length()>13){
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal().substring(13, 20));					
				}else{
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal());					
				}
			}
			registros = layout.getLayuoutC().getRegistrosDetalle();
			model = (DefaultTableModel) table.getModel();
			
			for (int i = 0; i < registros.size(); i++) {
				registroDetalle = (RegistroDetalle)registros.get(i);
				String tipoPersonaDetalle = registroDetalle.getTipoPersona();
				String tipoPersona =null;
				if(tipoPersonaDetalle==null){
					tipoPersona="";
				}
				String tipoCuentaDetalle = registroDetalle.getTipoCuentaAbono();
				String beneficiario = "";
				
				// "03" becomes "Tarjeta", "01" "Cheques" and "04" "Orden de Pago"; these are the
				// labels the layout 7 edit form checks when cutting the account.
				if(tipoCuentaDetalle.equals("03")){
					registroDetalle.setTipoCuentaAbono("Tarjeta");
					beneficiario = registroDetalle.getBeneficiarioAbono().trim();
					if(!beneficiario.equals("")){
						String [] datos = beneficiario.split(",");
						if(!datos[0].trim().equals("")){
							tipoPersona="Física";
						}
						else if(datos[0].trim().equals("")){
							tipoPersona="Moral";
							// A beneficiary without a first name gets a leading space, so ",X" is
							// shown as " ,X".
							beneficiario = " " + beneficiario;
						}
					}
				}
				else if(tipoCuentaDetalle.equals("01")){
					// Checking accounts use the same comma rule for the person type.
					registroDetalle.setTipoCuentaAbono("Cheques");
					beneficiario = registroDetalle.getBeneficiarioAbono().trim();
					if(!beneficiario.equals("")){
						String [] datos = beneficiario.split(",");
						if(!datos[0].trim().equals("")){
							tipoPersona="Física";
						}
						else if(datos[0].trim().equals("")){
							tipoPersona="Moral";
							beneficiario = " " + beneficiario;
						}
					}
				}
				else if(tipoCuentaDetalle.equals("04")){
					
					// Payment-order accounts use the same comma rule.
					registroDetalle.setTipoCuentaAbono("Orden de Pago");
					beneficiario = registroDetalle.getBeneficiarioAbono().trim();
					if(!beneficiario.equals("")){
		
						String [] datos = beneficiario.split(",");
						if(!datos[0].trim().equals("")){
							tipoPersona="Física";
						}
						else if(datos[0].trim().equals("")){
							tipoPersona="Moral";
							beneficiario = " " + beneficiario;

							

						}

					}
				}
				
				strImporte = nf.format(Double.parseDouble(registroDetalle.getImporteAbono()));
				
				data = new Object[]{strImporte, 
							registroDetalle.getTipoCuentaAbono(),
							registroDetalle.getNoCuentaAbono(), 
							registroDetalle.getReferenciaAlfanumericaAbono(),
							tipoPersona,
							beneficiario,	
							registroDetalle.getDescripcionTefAbono(),
							registroDetalle.getInstruccionesAbono()
				};
				model.addRow(data);
			}
			
			break;
			
		// Layout 16: the imported header becomes encabezadoDomi; each detail's bank and account
		// type are translated and its account trimmed for display.
		case 16:
			encabezadoDomi = layout.getLayoutDomiciliacion().getEncabezado();
			if (menu == 3) {
				encabezadoDomi.setSecuencialArchivo(layout.getLayoutDomiciliacion().getEncabezado().getSecuencialArchivo());
				encabezadoDomi.setSentidoEncabezado(layout.getLayoutDomiciliacion().getEncabezado().getSentidoEncabezado());
				encabezadoDomi.setRfcEmisorEncabezado(layout.getLayoutDomiciliacion().getEncabezado().getRfcEmisorEncabezado());
			}
			// Detail records are converted in place before their values are placed in the row.
			registros = layout.getLayoutDomiciliacion().getDetalles();
			model = (DefaultTableModel) table.getModel();
			
			for (int i = 0; i < registros.size(); i++) {
				detalleDomi = (DetalleDomiciliacion)registros.get(i);
				// The original account-type code is saved before the next line replaces it with a
				// label, because the account slicing below depends on the code.
				String aux = detalleDomi.getTipoCuentaClienteDetalle();
				detalleDomi.setBancoReceptorClienteDetalle(EvalBanco.setBancoDomi(detalleDomi.getBancoReceptorClienteDetalle()));
				detalleDomi.setTipoCuentaClienteDetalle(EvalBanco.setTipoCuentaDomi(detalleDomi.getTipoCuentaClienteDetalle()));
				String cuenta = "";
				try{
					// Code "03" drops the first 4 characters (a 20-character value leaves 16),
					// "01" drops the first 9 (leaves 11), "40" keeps the whole value.
					if(aux.equals("03")){
						cuenta = detalleDomi.getNumeroCuentaClienteDetalle().substring(4);
						System.out.println(cuenta);
					}
					if(aux.equals("01")){
						System.out.println(" Cheques " + detalleDomi.getNumeroCuentaClienteDetalle()+"Longi "+detalleDomi.getNumeroCuentaClienteDetalle().length());
						// Any exception while cutting, such as a too-short account, is ignored and
						// leaves the account column empty.
						cuenta = detalleDomi.getNumeroCuentaClienteDetalle().substring(9);
					}
					if(aux.equals("40")){
						cuenta = detalleDomi.getNumeroCuentaClienteDetalle();
					}
				}catch(Exception e){
					
				}
				// Amount shown with two decimals; an empty IVA or one that formats to "0.00" is
				// shown blank.
				strImporte = nf.format(Double.parseDouble(detalleDomi.getImporteOperacionDetalle()));

				if(!detalleDomi.getImporteIvaOpercionDetalle().equals("")){
				   strIva = nf.format(Double.parseDouble(detalleDomi.getImporteIvaOpercionDetalle()));
				}else{
				   strIva = "";
				}
				if(strIva.equals("0.00"))
					strIva = "";
				
				data = new Object[]{
							strImporte,
							strIva,
							detalleDomi.getBancoReceptorClienteDetalle(),
							detalleDomi.getTipoCuentaClienteDetalle(),
							cuenta,
							detalleDomi.getNombreClienteDetalle(),
							detalleDomi.getReferenciaServicioEmisorDetalle(),
							detalleDomi.getNombreTitularServicio(),
							detalleDomi.getReferenciaLeyendaEmisorDetalle()
				};
				// Nine columns in the order getDataDomiciliacion reads back.
				model.addRow(data);
				detalleDomi =null;
			}
			
			break;	
			
		// Layout 17: the imported control and global records replace the shared ones; with menu 3
		// they are also copied into opRefDatos for the edit form.
		case 17:
			registroControl = layout.getLayoutB9().getRecControl();
			registroGlobal = layout.getLayoutB9().getRecGlobal();
			// Sequence and account are cut as in the layout C family when menu is 3.
			if (menu == 3) {
				if (layout.getLayoutB9().getRecControl().getSecuencialArchivoControl().length() > 2) {
					registroControl.setSecuencialArchivoControl(layout.getLayoutB9().getRecControl().getSecuencialArchivoControl().substring(2, 4));
				} else {
					registroControl.setSecuencialArchivoControl(layout.getLayoutB9().getRecControl().getSecuencialArchivoControl());
				}
				if (registroGlobal.getNoCuentaGlobal().length() > 13) {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal().substring(13, 20));
				} else {
					registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal());
				}				
				

				//======================= DATOS GENERALES =====================================//
				opRefDatos.setFechaPago(registroControl.getFechaPagoControl());// FECHA
				// Header fields are copied into the general data the referenced-orders form and
				// getDataReferenciadas use.
				opRefDatos.setRazonSocial(registroControl.getNombreEmpresaControl());// RAZON SOCIAL
				opRefDatos.setCaracteristicasArchivo(registroControl.getCaracteristicasArchivoControl());// CARACTERISTICAS
				opRefDatos.setNumeroCliente(registroControl.getNumeroIdentificacionClienteControl());// NUMERO CLIENTE
				opRefDatos.setSecuencialArchivo(registroControl.getSecuencialArchivoControl());// SECUENCIAL
				// A description starting with "//MD" marks "Mismo Día": the prefix is removed by
				// keeping characters 4 to 19, which needs 20 characters. Any other description
				// means "Día Siguiente".
				if(registroControl.getDescripcionArchivoControl().length()>=4){
					if( registroControl.getDescripcionArchivoControl().substring(0, 4).equals("//MD")){
						opRefDatos.setDescripcionArchivo(registroControl.getDescripcionArchivoControl().substring(4, 20));// DESCRIPCION
						opRefDatos.setAplicacionArchivo("Mismo Día");// APLICACION ARCHIVO
					}else{
						opRefDatos.setDescripcionArchivo(registroControl.getDescripcionArchivoControl());// DESCRIPCION
						opRefDatos.setAplicacionArchivo("Día Siguiente");// APLICACION ARCHIVO
					}
				}else{
					if(registroControl.getDescripcionArchivoControl().equals("//MD")){
						opRefDatos.setDescripcionArchivo(registroControl.getDescripcionArchivoControl());// DESCRIPCION
						opRefDatos.setAplicacionArchivo("Mismo Día");// APLICACION ARCHIVO	
					}else{
						opRefDatos.setDescripcionArchivo(registroControl.getDescripcionArchivoControl());// DESCRIPCION
						opRefDatos.setAplicacionArchivo("Día Siguiente");// APLICACION ARCHIVO						
					}
				}
				// Branch and account come from the already cut global record.
				opRefDatos.setNoSucursal(registroGlobal.getNoSucursalGlobal());// SUCURSAL
				opRefDatos.setNoCuenta(registroGlobal.getNoCuentaGlobal());// CUENTA
				opRefDatos.setEmisor(registroControl.getEmisor()); //EMISOR
				  
				// File characteristic "0" becomes "Modificable" and any other value "Solo
				// Lectura", the reverse of getDataReferenciadas.
				if(opRefDatos.getCaracteristicasArchivo().equals("0")){// CARACTERISTICAS
					opRefDatos.setCaracteristicasArchivo("Modificable");
				}
				else{
					opRefDatos.setCaracteristicasArchivo("Solo Lectura");
				}
			}
			registros = layout.getLayoutB9().getRegistrosDetalle();
			model = (DefaultTableModel) table.getModel();
			
			// Each order becomes a five-column row.
			for (int i = 0; i < registros.size(); i++) {
				registroDetalleB9 = (RegistroDetalleB9)registros.get(i);
				
				// Order type "1" is shown as "Envío de Ordenes" and any other as "Cancelación de
				// Ordenes"; the label is stored in the detail's operation field.
				if(registroDetalleB9.getTipoOrden().equals("1")){
					registroDetalleB9.setTipoOperacionDetalle("Envío de Ordenes");					
				}else{
					registroDetalleB9.setTipoOperacionDetalle("Cancelación de Ordenes");
				}
				// When the header carries no issuer, the trimmed issuer of the first detail with
				// one fills it.
				if(opRefDatos.getEmisor()==null || opRefDatos.getEmisor().equals("")){
					opRefDatos.setEmisor(registroDetalleB9.getEmisorDetalle().trim());//Emisor Detalle
				}
				// Amount shown with two decimals.
				strImporte = nf.format(Double.parseDouble(registroDetalleB9.getImporteDetalle()));
				
				data = new Object[]{strImporte,
						registroDetalleB9.getBeneficiarioDetalle(),
						registroDetalleB9.getTipoOperacionDetalle(),
						registroDetalleB9.getReferenciaDetalle(),
						registroDetalleB9.getFechaCaducidadDetalle()
				};
				model.addRow(data);
			}
			
			break;
		// Layout 18: the imported control and global records replace the shared ones.
		case 18:
			registroControl = layout.getLayuoutC().getRecControl();
			registroGlobal = layout.getLayuoutC().getRecGlobal();
			if (menu == 3) {
				// With menu 3 the sequence and account are cut without a length check, so the
				// sequence needs at least 4 characters and the account 20.
				registroControl.setSecuencialArchivoControl(layout.getLayuoutC().getRecControl().getSecuencialArchivoControl().substring(2, 4));
				registroGlobal.setNoCuentaGlobal(registroGlobal.getNoCuentaGlobal().substring(13, 20));
				// Characteristic "0" becomes "Modificable" and anything else "Solo Lectura", the
				// labels getTefCobros turns back into codes.
				if(registroControl.getCaracteristicasArchivoControl().equals("0")){
					registroControl.setCaracteristicasArchivoControl("Modificable");
				}
				else{
					registroControl.setCaracteristicasArchivoControl("Solo Lectura");
				}
			}
			registros = layout.getLayuoutC().getRegistrosDetalle();
			model = (DefaultTableModel) table.getModel();
			
			for (int i = 0; i < registros.size(); i++) {
				registroDetalle = (RegistroDetalle)registros.get(i);
				strImporte = nf.format(Double.parseDouble(registroDetalle.getImporteAbono()));
				
				// Six columns in the order getTefCobros reads: amount, account, reference, debtor,
				// trimmed description and instructions.
				data = new Object[]{strImporte, 
							registroDetalle.getNoCuentaAbono(),
							registroDetalle.getReferenciaAlfanumericaAbono(), 
							registroDetalle.getBeneficiarioAbono(),
							registroDetalle.getDescripcionTefAbono().trim(),	
							registroDetalle.getInstruccionesAbono()
				};
				model.addRow(data);
			}
			
			break;
		}
	}

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JButton jbtnActualizar;
    public javax.swing.JButton jbtnBorrar;
    public javax.swing.JButton jbtnCapturar;
    private javax.swing.JButton jbtnImportar;
    public javax.swing.JButton jbtnProcesar;
    public javax.swing.JButton jbtnSalir;
    /**
     * Kept hidden and read-only in the layout.
     */
    public javax.swing.JTextField jtxtImportar;
    public javax.swing.JTextField jtxtImporte;
    public javax.swing.JTextField jtxtNumeroRegistros;
    /**
     * Public so the capture and edit forms that receive it can add and change rows.
     */
    public javax.swing.JTable table;
    /**
     * Hidden field that carries the chosen file name between GuardarArchivo, the writers and
     * validAfterSave.
     */
    public javax.swing.JTextField archivo;
    /**
     * Hidden field holding the chosen folder; it is joined to the name with no separator, so it is
     * expected to end with one.
     */
    public javax.swing.JTextField pathArchivo;
    // End of variables declaration//GEN-END:variables
}
