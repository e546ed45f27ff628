/*
 * Builds a fixed-size dialog entirely in its constructor: the text goes into a non-editable
 * monospaced area inside a scroll pane, and either the Aceptar button or the close box disposes
 * it. Mensajes and AyudaVisorConvertir reuse this constructor.
 */
package cu.bassol.vista.ayuda;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Modal window that shows a help text, as written, in a read-only scrolling area, with one button
 * that closes it.
 */
public class AyudaVisor extends javax.swing.JDialog {

    protected JTextArea jtxtTexto = new JTextArea();
    protected JButton jbtnAceptar = new JButton("Aceptar");

    public AyudaVisor(java.awt.Frame parent, boolean modal, String texto, String titulo) {
        super(parent, modal);
        setTitle(titulo);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        jtxtTexto.setText(texto);
        jtxtTexto.setEditable(false);
        jtxtTexto.setFont(new Font("Monospaced", Font.PLAIN, 12));
        // Puts the caret at the start so the scroll view opens at the first line.
        jtxtTexto.setCaretPosition(0);
        jbtnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        JPanel botones = new JPanel();
        botones.add(jbtnAceptar);
        getContentPane().add(new JScrollPane(jtxtTexto), BorderLayout.CENTER);
        getContentPane().add(botones, BorderLayout.SOUTH);
        // The size is set before centring because setLocationRelativeTo uses the current size;
        // AyudaVisorConvertir resizes and centres again for the same reason.
        setSize(700, 450);
        setLocationRelativeTo(parent);
    }
}
