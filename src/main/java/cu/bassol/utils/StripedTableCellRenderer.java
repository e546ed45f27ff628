/*
 * Colours the rows of one table column in alternating stripes by letting another renderer draw
 * each cell and then overriding its colours. installInColumn wraps whatever renderer the column
 * has at that moment, and getTableCellRendererComponent then runs for each cell painted.
 */
package cu.bassol.utils;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Wraps a column's renderer to colour its rows in stripes: even rows with one pair of colours,
 * odd rows with the other (null keeps the table's own). Selected or focused cells keep their look.
 */
public class StripedTableCellRenderer implements TableCellRenderer {

    private TableCellRenderer target;
    private Color evenBack;
    private Color evenFore;
    private Color oddBack;
    private Color oddFore;

    public StripedTableCellRenderer(TableCellRenderer target, Color evenBack, Color evenFore, Color oddBack, Color oddFore) {
        this.target = target;
        this.evenBack = evenBack;
        this.evenFore = evenFore;
        this.oddBack = oddBack;
        this.oddFore = oddFore;
    }

    /**
     * The column's own renderer is null when it relies on the table default, which painting
     * handles. Wrapping twice nests one wrapper in another, and the outer one sets colours last.
     */
    public static void installInColumn(JTable table, int columnIndex, Color evenBack, Color evenFore, Color oddBack, Color oddFore) {
        TableColumn column = table.getColumnModel().getColumn(columnIndex);
        column.setCellRenderer(new StripedTableCellRenderer(column.getCellRenderer(), evenBack, evenFore, oddBack, oddFore));
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // A null target means the table default for the column's class is looked up on every call.
        TableCellRenderer renderer = target != null ? target : table.getDefaultRenderer(table.getColumnClass(column));
        Component c = renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (!isSelected && !hasFocus) {
            boolean even = row % 2 == 0;
            Color back = even ? evenBack : oddBack;
            Color fore = even ? evenFore : oddFore;
            // Both colours are set on every unselected cell, falling back to the table's, because
            // renderer components are usually reused across cells and a colour from the previous
            // row would otherwise remain.
            c.setBackground(back != null ? back : table.getBackground());
            c.setForeground(fore != null ? fore : table.getForeground());
        }
        return c;
    }
}
