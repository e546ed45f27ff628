/*
 * Shows a form for the domiciliation header fields that the caller reports as missing, checks what
 * the user types and copies it into the caller's header object. The caller passes a set of field
 * labels. The constructor shows a label and text field for each recognised label and records it in
 * datosValida. Pressing Guardar runs ValidaForma over exactly those fields. If every check passes,
 * it writes the visible fields into the EncabezadoDomiciliacion, removes the five labels from the
 * caller's set and closes the window. The header object and the label set are shared with the
 * caller and changed in place, so the caller sees both updates after the window closes.
 */
package cu.bassol.vista.convertir;

import cu.bassol.model.domiciliacion.EncabezadoDomiciliacion;
import cu.bassol.utils.FixedLengthTextField;
import cu.bassol.utils.UtilString;
import cu.bassol.utils.ValidaForma;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Window that holds the capture widgets and two pieces of shared state. Field visibility, set once
 * in the constructor, decides both which checks run and which header fields get written.
 */
public class ConvierteDatosGeneralesDom extends JFrame {

    /**
     * Header record supplied by the caller; only a successful Guardar writes into it, and only the
     * fields whose text boxes are visible.
     */
    private EncabezadoDomiciliacion registroDomiciliacion;
    /**
     * The caller's own set of missing-field labels, kept by reference. A successful save removes
     * the labels from it, which is how the caller learns that they were filled in. The set is
     * untyped, and each element is cast to String in the constructor.
     */
    private Set datosGenerales;
    /**
     * Labels recognised in the constructor, in the set's iteration order. Guardar walks this list
     * to choose its checks. Because the source is a Set, each label appears here at most once.
     */
    private List datosValida = new ArrayList() ;
    private JFrame frame;    
    private JButton jbtnGuardar;
    private JButton jbtnSalir;
    private JLabel jlblDatosGenerales;
    private JLabel jlblFechaPago;
    private JLabel jlblFechaSep1;
    private JLabel jlblFechaSep2;
    private JLabel jlblNumeroCliente;
    private JLabel jlblRFC;
    private JLabel jlblRazonSocial;
    private JLabel jlblSecuencial;
    private JTextField jtxtFechaPagoAnio;
    private JTextField jtxtFechaPagoDia;
    private JTextField jtxtFechaPagoMes;
    private JTextField jtxtNumeroCliente;
    private JTextField jtxtRFC;
    private JTextField jtxtRazonSocial;
    private JTextField jtxtSecuencial;

    /**
     * Order matters: initComponents must run first because every widget field is null until then.
     * capturaVisible(false) then hides all capture rows, and the loop turns back on only the rows
     * named in the set. With an empty set, every row stays hidden and datosValida stays empty.
     */
    public ConvierteDatosGeneralesDom(Set datosGenerales,
                                      EncabezadoDomiciliacion registroDomiciliacion,
                                      JFrame frame) {
        this.registroDomiciliacion = registroDomiciliacion;
        this.frame = frame;

        this.initComponents();
        this.capturaVisible(false);

        this.datosGenerales = datosGenerales;
        // A null element would throw NullPointerException at the equals call, and a non-String
        // element would throw ClassCastException at the cast. Labels that match none of the five
        // strings are ignored.
        Iterator it = datosGenerales.iterator();
        String faltantesGeneral = "";

        while (it.hasNext()) {
            faltantesGeneral = (String) it.next();
            // Matching is by exact string, accents included. The same five literals are used again
            // in jbtnGuardarActionPerformed and in the removals at the end of a save, so the
            // caller's labels must match them character for character.
            if (faltantesGeneral.equals("Número de Cliente")) {
                datosValida.add("Número de Cliente");
                this.jlblNumeroCliente.setVisible(true);
                this.jtxtNumeroCliente.setVisible(true);
            }
            // The date label reveals six widgets together: the day, month and year fields and both
            // "/" separators.
            if (faltantesGeneral.equals("Fecha Presentación")) {
                datosValida.add("Fecha Presentación");
                this.jlblFechaPago.setVisible(true);
                this.jtxtFechaPagoDia.setVisible(true);
                this.jlblFechaSep1.setVisible(true);
                this.jtxtFechaPagoMes.setVisible(true);
                this.jlblFechaSep2.setVisible(true);
                this.jtxtFechaPagoAnio.setVisible(true);
            }
            if (faltantesGeneral.equals("Secuencial")) {
                datosValida.add("Secuencial");
                this.jlblSecuencial.setVisible(true);
                this.jtxtSecuencial.setVisible(true);
            }

            if (faltantesGeneral.equals("Razón Social")) {
                datosValida.add("Razón Social");
                this.jlblRazonSocial.setVisible(true);
                this.jtxtRazonSocial.setVisible(true);
            }

            if (faltantesGeneral.equals("RFC")) {
                datosValida.add("RFC");
                this.jlblRFC.setVisible(true);
                this.jtxtRFC.setVisible(true);
            }

        }
    }

    /**
     * Sets visibility on all fourteen capture widgets, the seven labels and seven text fields, but
     * not on the title or the two buttons. Visibility is also read back when saving to decide
     * which header fields to write, so it acts as state, not only display.
     */
    public void capturaVisible(boolean visible) {
        this.jlblNumeroCliente.setVisible(visible);
        this.jtxtNumeroCliente.setVisible(visible);
        this.jlblFechaPago.setVisible(visible);
        this.jtxtFechaPagoDia.setVisible(visible);
        this.jlblFechaSep1.setVisible(visible);
        this.jtxtFechaPagoMes.setVisible(visible);
        this.jlblFechaSep2.setVisible(visible);
        this.jtxtFechaPagoAnio.setVisible(visible);
        this.jlblSecuencial.setVisible(visible);
        this.jtxtSecuencial.setVisible(visible);
        this.jlblRazonSocial.setVisible(visible);
        this.jtxtRazonSocial.setVisible(visible);
        this.jlblRFC.setVisible(visible);
        this.jtxtRFC.setVisible(visible);
    }

    /**
     * Builds and styles every widget, wires the buttons and lays out the window. The text fields
     * are FixedLengthTextField instances with length arguments of 12 for the client number, 2, 2
     * and 4 for day, month and year, 2 for the sequential, 40 for the business name and 13 for the
     * RFC.
     */
    private void initComponents() {
        jlblDatosGenerales = new JLabel();
        jlblNumeroCliente = new JLabel();
        jtxtNumeroCliente = new FixedLengthTextField(12);
        jlblFechaPago = new JLabel();
        jtxtFechaPagoDia = new FixedLengthTextField(2);
        jlblFechaSep1 = new JLabel();
        jtxtFechaPagoMes = new FixedLengthTextField(2);
        jlblFechaSep2 = new JLabel();
        jtxtFechaPagoAnio = new FixedLengthTextField(4);
        jlblSecuencial = new JLabel();
        jtxtSecuencial = new FixedLengthTextField(2);
        jlblRazonSocial = new JLabel();
        jtxtRazonSocial = new FixedLengthTextField(40);
        jlblRFC = new JLabel();
        jtxtRFC = new FixedLengthTextField(13);
        jbtnGuardar = new JButton();
        jbtnSalir = new JButton();

        // The window's close box does nothing, so the window can only be closed by Salir or by a
        // successful Guardar.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

        jlblDatosGenerales.setFont(new java.awt.Font("Tahoma", 1, 11));
        jlblDatosGenerales.setForeground(new java.awt.Color(0, 51, 153));
        jlblDatosGenerales.setText("DATOS GENERALES");

        jlblNumeroCliente.setForeground(new java.awt.Color(0, 51, 153));
        jlblNumeroCliente.setText("Número de Cliente");

        jtxtNumeroCliente.setForeground(new java.awt.Color(0, 51, 153));

        jlblFechaPago.setForeground(new java.awt.Color(0, 51, 153));
        jlblFechaPago.setText("Fecha de Presentacion (AAAA/MM/DD)");

        jtxtFechaPagoDia.setForeground(new java.awt.Color(0, 51, 153));

        jlblFechaSep1.setForeground(new java.awt.Color(0, 51, 153));
        jlblFechaSep1.setText("/");

        jtxtFechaPagoMes.setForeground(new java.awt.Color(0, 51, 153));

        jlblFechaSep2.setForeground(new java.awt.Color(0, 51, 153));
        jlblFechaSep2.setText("/");

        jtxtFechaPagoAnio.setForeground(new java.awt.Color(0, 51, 153));

        jlblSecuencial.setForeground(new java.awt.Color(0, 51, 153));
        jlblSecuencial.setText("Secuencial");

        jtxtSecuencial.setForeground(new java.awt.Color(0, 51, 153));

        jlblRazonSocial.setForeground(new java.awt.Color(0, 51, 153));
        jlblRazonSocial.setText("Razón Social");

        jtxtRazonSocial.setForeground(new java.awt.Color(0, 51, 153));

        jlblRFC.setForeground(new java.awt.Color(0, 51, 153));
        jlblRFC.setText("RFC");

        jtxtRFC.setForeground(new java.awt.Color(0, 51, 153));

        jbtnGuardar.setForeground(new java.awt.Color(0, 51, 153));
        jbtnGuardar.setText("Guardar");
        // Each listener only forwards to a private handler method, so the handling logic stays
        // outside the anonymous classes.
        jbtnGuardar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jbtnGuardarActionPerformed(evt);
            }
        }
                                     );

        jbtnSalir.setForeground(new java.awt.Color(0, 51, 153));
        jbtnSalir.setText("Salir");
        jbtnSalir.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jbtnSalirActionPerformed(evt);
            }
        }
                                   );

        // Horizontal layout: a right-aligned column of labels and a left-aligned column of fields,
        // with the buttons in a separate trailing row. The date row is built year, separator,
        // month, separator, day, matching the AAAA/MM/DD order in its label. GroupLayout by
        // default leaves out invisible components, so hidden fields take no width.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                          .addGap(18, 18, 18)
                                          .addComponent(jlblDatosGenerales))
                                .addGroup(layout.createSequentialGroup()
                                          .addGap(48, 48, 48)
                                          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                    .addComponent(jlblNumeroCliente)
                                                    .addComponent(jlblSecuencial)
                                                    .addComponent(jlblRazonSocial)
                                                    .addComponent(jlblRFC)
                                                    .addComponent(jlblFechaPago))
                                          .addGap(18, 18, 18)
                                          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(jtxtNumeroCliente, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(jtxtRazonSocial, GroupLayout.DEFAULT_SIZE, 307, Short.MAX_VALUE)
                                                    .addGroup(layout.createSequentialGroup()
                                                              .addGroup(layout.createParallelGroup(
                GroupLayout.Alignment.TRAILING,
                false)
                                                                        .addComponent(jtxtSecuencial,
                GroupLayout.Alignment.LEADING)
                                                                        .addGroup(GroupLayout.Alignment.LEADING,
                layout.createSequentialGroup()
                                      .addComponent(jtxtFechaPagoAnio,
                                                    GroupLayout.PREFERRED_SIZE,
                                                    40,
                                                    GroupLayout.PREFERRED_SIZE)
                                      .addPreferredGap(
                LayoutStyle.ComponentPlacement.RELATED)
                                      .addComponent(jlblFechaSep1)))
                                                              .addPreferredGap(
            LayoutStyle.ComponentPlacement.RELATED)
                                                              .addComponent(jtxtFechaPagoMes,
                                                                            GroupLayout.PREFERRED_SIZE, 20,
                                                                            GroupLayout.PREFERRED_SIZE)
                                                              .addPreferredGap(
            LayoutStyle.ComponentPlacement.RELATED)
                                                              .addComponent(jlblFechaSep2)
                                                              .addPreferredGap(
            LayoutStyle.ComponentPlacement.RELATED)
                                                              .addComponent(jtxtFechaPagoDia,
                                                                            GroupLayout.PREFERRED_SIZE, 21,
                                                                            GroupLayout.PREFERRED_SIZE))
                                                    .addComponent(jtxtRFC, GroupLayout.PREFERRED_SIZE, 163, GroupLayout.PREFERRED_SIZE))))
                      .addContainerGap())
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                      .addContainerGap(365, Short.MAX_VALUE)
                      .addComponent(jbtnGuardar, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(jbtnSalir, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                      .addGap(38, 38, 38))
        );
        // Vertical layout: the title, then the client, date, sequential, business name and RFC
        // rows, each aligned on its text baseline, then a 35-pixel gap before the buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                      .addContainerGap()
                      .addComponent(jlblDatosGenerales)
                      .addGap(18, 18, 18)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jlblNumeroCliente)
                                .addComponent(jtxtNumeroCliente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jlblFechaSep1)
                                .addComponent(jtxtFechaPagoMes,
                                              GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jlblFechaSep2)
                                .addComponent(jlblFechaPago)
                                .addComponent(jtxtFechaPagoAnio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jtxtFechaPagoDia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jlblSecuencial)
                                .addComponent(jtxtSecuencial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jlblRazonSocial)
                                .addComponent(jtxtRazonSocial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jlblRFC)
                                .addComponent(jtxtRFC, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                      .addGap(35, 35, 35)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jbtnGuardar)
                                .addComponent(jbtnSalir))
                      .addContainerGap())
        );

        // Centres a fixed 585 by 277 window using integer division. On a 1920 by 1080 screen, x =
        // (1920 - 585) / 2 = 667 and y = (1080 - 277) / 2 = 401.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 585) / 2, (screenSize.height - 277) / 2, 585, 277);
    }
    /**
     * Closes without touching the header object or the set, so the caller's set still holds every
     * label it passed in.
     */
    private void jbtnSalirActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    /**
     * Runs one ValidaForma check per label in datosValida. It concatenates all their messages in
     * list order and ORs their error flags, so a single failing field blocks the whole save. Only
     * on success does it update the header and the set and close the window.
     */
    private void jbtnGuardarActionPerformed(ActionEvent evt) {
        ValidaForma valida = new ValidaForma();
        cu.bassol.utils.Error validacion = null;
        StringBuffer validamsg = new StringBuffer();
        Iterator it = datosValida.iterator();
        String dato = null;
        boolean hasError = false;

        while (it.hasNext()) {
            dato = (String) it.next();
            System.out.println(dato);
            if (dato.equals("Número de Cliente")) {
                // Each row pairs a text field with a descriptor string that ValidaForma
                // interprets; the meaning of the descriptor is defined by that class.
                validacion =
                        valida.validaCampos(new Object[][]{{this.jtxtNumeroCliente,
                                                             "Numero Cliente:numericoM0:1"
                        }
                        });
                // The message is appended whatever the outcome, so the combined text holds what
                // every check returned, not only the failures.
                validamsg.append(validacion.getMensaje());

                if (validacion.getError()) {
                    hasError = true;
                }
            }


            if (dato.equals("Fecha Presentación")) {
                // The three date parts are checked together in a single call, so they produce one
                // result and one message.
                validacion =
                        valida.validaCampos(new Object[][]{{this.jtxtFechaPagoDia,
                                                             "Fecha de Pago:diaMA:2"
                        },{
                                this.jtxtFechaPagoMes,
                                                             "Fecha de Pago:mesMA:2"
                        },{  this.jtxtFechaPagoAnio,
                                                             "Fecha de Pago:annoMA:4"
                        }
                        });
                validamsg.append(validacion.getMensaje());

                if (validacion.getError()) {
                    hasError = true;
                }
            }

            if (dato.equals("Secuencial")) {
                validacion =
                        valida.validaCampos(new Object[][]{{this.jtxtSecuencial,
                                                             "Secuencial:numericoM0:1"
                        }
                        });
                validamsg.append(validacion.getMensaje());

                if (validacion.getError()) {
                    hasError = true;
                }
            }

            if (dato.equals("Razón Social")) {
                validacion =
                        valida.validaCampos(new Object[][]{{this.jtxtRazonSocial,
                                                             "Razón Social:alfanumerico:1"
                        }
                        });
                validamsg.append(validacion.getMensaje());

                if (validacion.getError()) {
                    hasError = true;
                }
            }

            if (dato.equals("RFC")) {
                // The RFC field's descriptor is checked the same way as the others, and its result
                // is folded into the same message buffer and error flag.
                validacion =
                        valida.validaCampos(new Object[][]{{this.jtxtRFC,
                                                             "RFC:rfc:12"
                        }
                        });
                validamsg.append(validacion.getMensaje());

                if (validacion.getError()) {
                    hasError = true;
                }
            }

        }

        // validacion holds only the result of the last check that ran. Here its message is
        // replaced by all the collected messages and its error flag by the combined flag. If
        // datosValida is empty, no check ran, validacion is still null and hasError alone decides.
        if (validacion != null) {
            validacion.setMensaje(validamsg.toString());
            validacion.setError(hasError);
        }

        // validacion cannot be null here, because hasError is only set right after validacion is
        // assigned. On error, the window stays open with its text intact so the user can correct
        // it and press Guardar again.
        if (hasError) {
            JOptionPane.showMessageDialog(this, validacion.getMensaje());
        } else {

            //Actualizar Objeto

            if (this.jtxtNumeroCliente.isVisible())
                registroDomiciliacion.setNumeroClienteEncabezado(this.jtxtNumeroCliente.getText());
            
            // The date is stored as year, month and day joined with no separators. With the fields
            // filled to 4, 2 and 2 characters, that gives an 8-character string.
            if (this.jtxtFechaPagoAnio.isVisible())
                registroDomiciliacion.setFechaPresentacionEncabezado(this.jtxtFechaPagoAnio.getText() + this.jtxtFechaPagoMes.getText() + this.jtxtFechaPagoDia.getText());
            
            // Only the sequential value goes through UtilString.rellenaCeros, called with 2 and 1,
            // before it is stored. The other fields are stored exactly as typed.
            if (this.jtxtSecuencial.isVisible())
                registroDomiciliacion.setSecuencialArchivo(UtilString.rellenaCeros(this.jtxtSecuencial.getText(), 2, 1));
            
            if (this.jtxtRazonSocial.isVisible())
                registroDomiciliacion.setRazonSocialEmisorEncabezado(this.jtxtRazonSocial.getText());
            
            if (this.jtxtRFC.isVisible())
                registroDomiciliacion.setRfcEmisorEncabezado(this.jtxtRFC.getText());

            //Actualiza set
            datosGenerales.remove("Número de Cliente");
            // All five labels are removed whether or not they were shown; removing a label the set
            // does not contain leaves the set unchanged. After this, the caller's set holds only
            // labels this form does not handle.
            datosGenerales.remove("Fecha Presentación");
            datosGenerales.remove("Secuencial");
            datosGenerales.remove("Razón Social");
            datosGenerales.remove("RFC");


            //Dispose
            this.dispose();

            // The form is disposed first, so the notice appears with the form already closed. It
            // tells the user to press Convertir again so that the caller re-reads the updated
            // header and set.
            JOptionPane.showMessageDialog(this, "Debes de presionar nuevamente el botón Convertir para seguir con el proceso");
        }
    }


    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
            }
        });
    }
}
