/*
 * Swing helpers shared by the grid and its capture windows. A capture window lays out its fields
 * with panel and checks them through valida. It then hands the row to guardaFila, which writes
 * into the table's DefaultTableModel. The grid itself is styled by setColorColumns and
 * setSizeColumns, and both act only on the columns present when they are called.
 */
package cu.bassol.utils.grid;

import cu.bassol.utils.StripedTableCellRenderer;
import cu.bassol.utils.ValidaForma;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * Lazy singleton holding Swing helpers of the grid and its capture windows; the unsynchronized
 * check relies on calls coming from the event dispatch thread.
 */
public class UtilsGrid {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static UtilsGrid instance = null;

    protected UtilsGrid() {
    }

    public static UtilsGrid getInstance() {
        if (instance == null) {
            instance = new UtilsGrid();
        }
        return instance;
    }

    /**
     * Installs the striped renderer, blue and white, in each column that exists at the time of the
     * call.
     */
    public void setColorColumns(JTable table) {
        int columnCount = table.getColumnCount();

        for (int i = 0; i < columnCount; i++) {
            StripedTableCellRenderer.installInColumn(table, i, Color.BLUE, Color.WHITE, null, null);
        }
    }

    /**
     * Layout 0 addresses columns up to index 31, so the table needs at least 32 columns or
     * getColumn throws. Each width set here has equal minimum, preferred and maximum values, which
     * keeps the user from resizing those columns.
     */
    public void setSizeColumns(JTable table, int tipoLayout) {
        TableColumnModel tcm = table.getColumnModel();
        int columnCount = table.getColumnCount();

        if (tipoLayout == 0) {
            for (int i = 0; i < 7; i++) {
                tcm.getColumn(i).setPreferredWidth(100);
                tcm.getColumn(i).setMinWidth(100);
                tcm.getColumn(i).setMaxWidth(100);
            }
            tcm.getColumn(7).setPreferredWidth(160);
            tcm.getColumn(7).setMinWidth(160);
            tcm.getColumn(7).setMaxWidth(160);

            for (int i = 8; i < 18; i++) {
                tcm.getColumn(i).setPreferredWidth(160);
                tcm.getColumn(i).setMinWidth(160);
                tcm.getColumn(i).setMaxWidth(160);
            }
            tcm.getColumn(18).setPreferredWidth(160);
            tcm.getColumn(18).setMinWidth(160);
            tcm.getColumn(18).setMaxWidth(160);
            for (int i = 20; i < 26; i++) {
                tcm.getColumn(i).setPreferredWidth(160);
                tcm.getColumn(i).setMinWidth(160);
                tcm.getColumn(i).setMaxWidth(160);
            }
            tcm.getColumn(26).setPreferredWidth(160);
            tcm.getColumn(26).setMinWidth(160);
            tcm.getColumn(26).setMaxWidth(160);
            tcm.getColumn(27).setPreferredWidth(160);
            tcm.getColumn(27).setMinWidth(160);
            tcm.getColumn(27).setMaxWidth(160);
            tcm.getColumn(28).setPreferredWidth(160);
            tcm.getColumn(28).setMinWidth(160);
            tcm.getColumn(28).setMaxWidth(160);
            tcm.getColumn(29).setPreferredWidth(200);
            tcm.getColumn(29).setMinWidth(200);
            tcm.getColumn(29).setMaxWidth(200);
            tcm.getColumn(30).setPreferredWidth(160);
            tcm.getColumn(30).setMinWidth(160);
            tcm.getColumn(30).setMaxWidth(160);
            tcm.getColumn(31).setPreferredWidth(200);
            tcm.getColumn(31).setMinWidth(200);
            tcm.getColumn(31).setMaxWidth(200);

            // With automatic resizing off, the fixed widths add up beyond the viewport, so the
            // table scrolls sideways instead of squeezing its columns.
            table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            table.setAutoscrolls(true);
        } else if (tipoLayout == 1) {
            // Only index 6 is acted on, so a table with fewer than 7 columns is left unchanged. A
            // tipoLayout other than 0 or 1 changes nothing.
            for (int i = 0; i < columnCount; i++) {
                if (i == 6) {
                    tcm.getColumn(6).setPreferredWidth(100);
                    table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
                }
            }
        }


    }

    /**
     * Validates a window's fields with ValidaForma and shows its message on error.
     */
    public boolean valida(Component forma, Object[][] elementos) {
        // Written fully qualified so it does not clash with java.lang.Error, which every Java file
        // imports implicitly.
        cu.bassol.utils.Error validacion = new ValidaForma().validaCampos(elementos);
        if (validacion.getError()) {
            JOptionPane.showMessageDialog(forma, validacion.getMensaje());
        }
        return !validacion.getError();
    }

    /**
     * Hands a capture window's row to the grid. With the button text "Actualizar Registro" it
     * rewrites the selected row, every column once and in column order (the grid's update
     * listener counts the events to find the "Importe" column), and hides the window. Any other
     * text adds the row and returns true.
     */
    public boolean guardaFila(JFrame forma, JTable table, Object[] data, String boton) {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        if (boton.equals("Actualizar Registro")) {
            for (int c = 0; c < data.length; c++) {
                // A row must be selected: getSelectedRow is read on each pass, and data.length
                // must not exceed the column count.
                model.setValueAt(data[c], table.getSelectedRow(), c);
            }
            JOptionPane.showMessageDialog(forma, "El registro se editó con éxito");
            forma.setVisible(false);
            // False tells the caller that an existing row was edited rather than a new one added.
            return false;
        }
        // The new row is appended at the end of the model; the window stays open for the next
        // entry.
        model.addRow(data);
        JOptionPane.showMessageDialog(forma, "El registro se guardó con éxito");
        return true;
    }

    /**
     * A titled panel of rows. In a row each String starts a cell: the label over the components
     * that follow it, side by side. Used by the capture windows, which stack these panels.
     */
    public JPanel panel(String titulo, Object[][] filas) {
        JPanel panel = new JPanel();
        panel.setBorder(BorderFactory.createTitledBorder(null, titulo, TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 11), new Color(0, 51, 153)));
        panel.setAlignmentX(Component.LEFT_ALIGNMENT);
        GroupLayout layout = new GroupLayout(panel);
        panel.setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
        // Horizontally each row is a sequence of cells, each cell being its label above its
        // components. Vertically a row places its cells side by side, each cell stacking its label
        // over one baseline-aligned line. For example, {"Importe", field, combo} puts the label
        // over the field and combo sharing a baseline.
        for (Object[] fila : filas) {
            GroupLayout.SequentialGroup renglon = layout.createSequentialGroup();
            GroupLayout.ParallelGroup alto = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
            GroupLayout.SequentialGroup campos = null;
            GroupLayout.ParallelGroup linea = null;
            for (Object elemento : fila) {
                // A String opens a new cell, so each row must start with one; otherwise campos is
                // still null and the first component throws NullPointerException.
                if (elemento instanceof String) {
                    JLabel etiqueta = new JLabel((String) elemento);
                    etiqueta.setForeground(new Color(0, 51, 153));
                    campos = layout.createSequentialGroup();
                    linea = layout.createParallelGroup(GroupLayout.Alignment.BASELINE);
                    renglon.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(etiqueta).addGroup(campos));
                    alto.addGroup(layout.createSequentialGroup().addComponent(etiqueta).addGroup(linea));
                } else {
                    // Any non-String element must be a JComponent or the cast throws
                    // ClassCastException.
                    JComponent componente = (JComponent) elemento;
                    componente.setForeground(new Color(0, 51, 153));
                    if (componente instanceof JTextField) {
                        // Long fields are shown narrower; FixedLengthTextField still caps what they hold.
                        int ancho = Math.min(componente.getPreferredSize().width, 260);
                        campos.addComponent(componente, ancho, ancho, ancho);
                    } else {
                        campos.addComponent(componente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
                    }
                    // Vertically every component is held at its preferred height.
                    linea.addComponent(componente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
                }
            }
            horizontal.addGroup(renglon);
            vertical.addGroup(alto);
        }
        layout.setHorizontalGroup(horizontal);
        layout.setVerticalGroup(vertical);
        // Stacked in a BoxLayout, the panels share the window's width.
        panel.setMaximumSize(new Dimension(Short.MAX_VALUE, panel.getPreferredSize().height));
        return panel;
    }
}
