/*
 * A "Guardar como" dialog that edits a file name and a folder held in two text fields owned by the
 * caller. The constructor fills its own fields from the caller's fields and then clears the
 * caller's name field. Buscar replaces the folder text with a directory picked in a file chooser.
 * Aceptar trims both values, drops a trailing extension from the name, ends the folder with the
 * platform separator, writes both back to the caller's fields and sets operacion to 1. Cancelar
 * and the window's close button only dispose the dialog.
 */
package cu.bassol.vista.tarjetas.general;

import cu.bassol.utils.Constants;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;

/**
 * "Guardar como" dialog. Aceptar writes the name without extension into archivo and the folder,
 * ending with the separator, into pathArchivo. Leaving any other way leaves archivo empty, which
 * the callers read as cancelled.
 */
public class GuardarArchivo extends JDialog {

    /**
     * The caller's name field: its text seeds the dialog, it is cleared at construction, and it is
     * written again only by Aceptar.
     */
    private JTextField archivo;
    /**
     * The caller's folder field: written only by Aceptar, and when it is empty the dialog offers
     * Constants.RUTA_OUTPUT instead.
     */
    private JTextField pathArchivo;
    /**
     * Stays 0 unless Aceptar runs, which sets it to 1; no other value is ever assigned.
     */
    private int operacion = 0;

    public GuardarArchivo(Frame parent, boolean modal, Object obj, JTextField archivo, JTextField pathArchivo) {
        super(parent, modal);
        this.archivo = archivo;
        this.pathArchivo = pathArchivo;
        // Must run before the two setText calls below, because jtxtNombre and jtxtCarpeta are
        // still null until initComponents creates them.
        initComponents();
        jtxtNombre.setText(archivo.getText());
        jtxtCarpeta.setText(pathArchivo.getText().isEmpty() ? Constants.RUTA_OUTPUT : pathArchivo.getText());
        // Clearing now, after its text was copied, means the caller's field is already empty while
        // the dialog is open, not only once it closes.
        archivo.setText("");
    }

    /**
     * Returns 1 after Aceptar and 0 after Cancelar or closing the window.
     */
    public int getOperacion() {
        return operacion;
    }

    private void initComponents() {
        jlblTitulo = new JLabel();
        jlblNombre = new JLabel();
        jtxtNombre = new JTextField();
        jlblCarpeta = new JLabel();
        jtxtCarpeta = new JTextField();
        jbtnBuscar = new JButton();
        jbtnAceptar = new JButton();
        jbtnCancelar = new JButton();

        // Closing from the title bar disposes the dialog without touching the caller's fields, the
        // same as Cancelar.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Guardar como");

        jlblTitulo.setFont(new Font("Tahoma", 1, 11));
        jlblTitulo.setForeground(new Color(0, 51, 153));
        jlblTitulo.setText("GUARDAR ARCHIVO");

        jlblNombre.setForeground(new Color(0, 51, 153));
        jlblNombre.setText("Nombre del Archivo");

        jtxtNombre.setForeground(new Color(0, 51, 153));

        jlblCarpeta.setForeground(new Color(0, 51, 153));
        jlblCarpeta.setText("Carpeta");

        jtxtCarpeta.setForeground(new Color(0, 51, 153));

        jbtnBuscar.setForeground(new Color(0, 51, 153));
        jbtnBuscar.setText("Buscar");
        jbtnBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnBuscarActionPerformed(evt);
            }
        });

        jbtnAceptar.setForeground(new Color(0, 51, 153));
        jbtnAceptar.setText("Aceptar");
        jbtnAceptar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnAceptarActionPerformed(evt);
            }
        });

        jbtnCancelar.setForeground(new Color(0, 51, 153));
        jbtnCancelar.setText("Cancelar");
        jbtnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Only disposes: operacion stays 0 and the caller's name field keeps the empty
                // text set in the constructor.
                dispose();
            }
        });

        // Labels sit in a right-aligned column, both text fields have a fixed width of 300, Buscar
        // is to the right of the folder field, and Aceptar and Cancelar sit at the bottom right.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jlblTitulo)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(30, 30, 30)
                            .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                .addComponent(jlblNombre)
                                .addComponent(jlblCarpeta))
                            .addGap(18, 18, 18)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jtxtNombre, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jtxtCarpeta, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jbtnBuscar)))
                    .addContainerGap(18, Short.MAX_VALUE))
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jbtnAceptar)
                    .addGap(18, 18, 18)
                    .addComponent(jbtnCancelar)
                    .addGap(22, 22, 22))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jlblTitulo)
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jlblNombre)
                        .addComponent(jtxtNombre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jlblCarpeta)
                        .addComponent(jtxtCarpeta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jbtnBuscar))
                    .addGap(26, 26, 26)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jbtnAceptar)
                        .addComponent(jbtnCancelar))
                    .addContainerGap())
        );

        // pack comes first because centring on the screen with a null component uses the window's
        // final size.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Picks the folder; the name stays as typed.
     */
    private void jbtnBuscarActionPerformed(ActionEvent evt) {
        // The chooser opens at whatever folder text is currently typed.
        JFileChooser fc = new JFileChooser(jtxtCarpeta.getText());
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // If the chooser is cancelled, the folder text stays as it was.
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            // The absolute path has no trailing separator here; Aceptar adds it.
            jtxtCarpeta.setText(fc.getSelectedFile().getAbsolutePath());
        }
    }

    /**
     * The callers add the extension to the name and the name to the folder, so a typed extension
     * is dropped and the folder gets its closing separator.
     */
    private void jbtnAceptarActionPerformed(ActionEvent evt) {
        String nombre = jtxtNombre.getText().trim();
        String carpeta = jtxtCarpeta.getText().trim();
        // Only a dot after the first character counts, so "nomina.txt" becomes "nomina" and
        // "a.b.txt" becomes "a.b", while ".txt" is kept whole instead of becoming an empty name.
        if (nombre.lastIndexOf('.') > 0) {
            nombre = nombre.substring(0, nombre.lastIndexOf('.'));
        }
        // For example "C:\salida" becomes "C:\salida\" on Windows, and a folder that already ends
        // with the separator is not doubled; an empty folder becomes just the separator.
        if (!carpeta.endsWith(File.separator)) {
            carpeta = carpeta + File.separator;
        }
        // These are the only writes to the caller's fields after construction, so they hold a
        // result only when Aceptar is pressed.
        archivo.setText(nombre);
        pathArchivo.setText(carpeta);
        operacion = 1;
        dispose();
    }

    /**
     * The components below are created in initComponents, which the constructor calls.
     */
    private JButton jbtnAceptar;
    private JButton jbtnBuscar;
    private JButton jbtnCancelar;
    private JLabel jlblCarpeta;
    private JLabel jlblNombre;
    private JLabel jlblTitulo;
    private JTextField jtxtCarpeta;
    private JTextField jtxtNombre;
}
