/*
 * Shows a small modal dialog owned by a Grid. Buscar opens a file chooser limited to FilterTXT and
 * puts the chosen absolute path into a read-only field. Importar hands that field, the grid and
 * the layout number to ValidaArchivoImportacion, then closes the dialog. The field can be filled
 * only through Buscar, so the path handed on is one the chooser returned, or empty. Salir and the
 * window's close button both dispose without importing.
 */
package cu.bassol.vista.convertir;

import cu.bassol.utils.ValidaArchivoImportacion;
import cu.bassol.utils.grid.Grid;
import cu.bassol.utils.xmlbean.FilterTXT;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Modal dialog of the grid's "Importar Archivo" button: the chosen file is validated and, when it
 * is of the grid's own layout, loaded into the grid.
 */
public class SeleccionImportar extends JDialog {

    /**
     * Owner of the dialog and target of the import; the window is also centred on it.
     */
    private Grid grid;
    /**
     * Passed unchanged to the validator together with the grid.
     */
    private int tipoLayout;

    public SeleccionImportar(Grid grid, int tipoLayout) {
        // The grid is the owner window, and true makes the dialog modal, so the grid is blocked
        // until the dialog closes.
        super(grid, true);
        this.grid = grid;
        this.tipoLayout = tipoLayout;
        initComponents();
    }

    private void initComponents() {
        jlblArchivoImportar = new JLabel();
        jtxtArchivoImportar = new JTextField();
        jbtnBuscar = new JButton();
        jbtnImportar = new JButton();
        jbtnSalir = new JButton();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Importar Archivo");
        setResizable(false);
        jlblArchivoImportar.setForeground(new Color(0, 51, 153));
        jlblArchivoImportar.setText("Archivo a Importar");
        jtxtArchivoImportar.setForeground(new Color(0, 51, 153));
        jtxtArchivoImportar.setEditable(false);
        jbtnBuscar.setForeground(new Color(0, 51, 153));
        jbtnBuscar.setText("Buscar");
        jbtnBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnBuscarActionPerformed(evt);
            }
        });
        jbtnImportar.setForeground(new Color(0, 51, 153));
        jbtnImportar.setText("Importar");
        jbtnImportar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnImportarActionPerformed(evt);
            }
        });
        jbtnSalir.setForeground(new Color(0, 51, 153));
        jbtnSalir.setText("Salir");
        jbtnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(22, 22, 22).add(layout.createParallelGroup(GroupLayout.LEADING).add(jlblArchivoImportar).add(layout.createSequentialGroup().add(jtxtArchivoImportar, GroupLayout.PREFERRED_SIZE, 383, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jbtnBuscar)).add(layout.createSequentialGroup().add(150, 150, 150).add(jbtnImportar).addPreferredGap(LayoutStyle.RELATED).add(jbtnSalir))).addContainerGap(22, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(jlblArchivoImportar).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jtxtArchivoImportar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jbtnBuscar)).add(18, 18, 18).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jbtnImportar).add(jbtnSalir)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // pack() comes before setLocationRelativeTo so the centring uses the final size.
        pack();
        setLocationRelativeTo(grid);
    }

    private void jbtnBuscarActionPerformed(ActionEvent evt) {
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new FilterTXT());
        // With the all-files option off, only FilterTXT's choice is offered in the chooser.
        fc.setAcceptAllFileFilterUsed(false);
        // On cancel the previous path stays in the field.
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            jtxtArchivoImportar.setText(fc.getSelectedFile().getAbsolutePath());
        }
    }

    private void jbtnImportarActionPerformed(ActionEvent evt) {
        // The text field itself is handed over, not its text. The dialog then disposes whatever
        // the validation decided, so importing another file means opening the dialog again.
        new ValidaArchivoImportacion().validarArchivoImportacion(jtxtArchivoImportar, 3, grid, tipoLayout);
        dispose();
    }

    // Variables declaration - do not modify
    private JButton jbtnBuscar;
    public JButton jbtnImportar;
    private JButton jbtnSalir;
    private JLabel jlblArchivoImportar;
    public JTextField jtxtArchivoImportar;
    // End of variables declaration
}
