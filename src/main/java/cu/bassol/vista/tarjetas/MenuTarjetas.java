/*
 * Shows a small fixed-size frame where the user picks one of three card types with radio buttons
 * and then opens the matching card-entry window. A caller gets the single shared instance through
 * getInstance, then passes the table, the card beans and the control record with setParameters,
 * which also shows the frame. Choosing a radio button enables Aceptar. Pressing it builds a
 * TarjetaDePago or Tarjetas window, pre-fills and locks its client, date and sequence fields when
 * the control record already has a client number, then hides and disposes this frame. The three
 * product windows are held in static fields shared by every caller.
 */
package cu.bassol.vista.tarjetas;

import cu.bassol.model.nomina.RegistrodeControl;
import cu.bassol.model.tarjetas.Tarjeta;
import cu.bassol.model.tarjetas.TarjetaPago;
import cu.bassol.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class MenuTarjetas extends JFrame {

	/**
	 * Single shared instance, created lazily by getInstance. It stays referenced after dispose, so
	 * the next getInstance call shows the same frame again.
	 */
	private static MenuTarjetas menuTarjetas = null;
	/**
	 * Last window opened for the D. PAGO choice. Aceptar replaces it on every use.
	 */
	private static TarjetaDePago tarjetaDePago = null;
	/**
	 * Last windows opened for the PAGOMÁTICO and PERFIL EJECUTIVO choices. Both are Tarjetas and
	 * differ only in the title and product code they are built with.
	 */
	private static Tarjetas tarjetaDos = null, tarjetaTres = null;
	private TarjetaPago tarjetaPagoBean = null;
	private Tarjeta tarjetaBean = null;
	/**
	 * Control record that Aceptar reads to decide whether client, payment date and file sequence
	 * are typed by the user or copied in. It must be set through setParameters before Aceptar is
	 * pressed, because the handler dereferences it without a check.
	 */
	private RegistrodeControl registro = null;
	private JTable table;
	/**
	 * Product code set by the caller, then overwritten with 13, 14 or 15 by Aceptar according to
	 * the window it opens.
	 */
	private int tipoLayout;
	/**
	 * Action command strings attached to the three radio buttons, one per product type.
	 */
	static String tipoUno = "tipoUno";
	static String tipoDos = "tipoDos";
	static String tipoTres = "tipoTres";

	/**
	 * Private, so apart from main, instances come only through getInstance. The look and feel is
	 * applied before the components are built so they use it.
	 */
	private MenuTarjetas() {
		Utils.getInstance().lookAndFeel();
		initComponents();
	}

	/**
	 * Creates the frame on the first call without showing it; later calls make the existing frame
	 * visible again. Callers are expected to follow with setParameters, which is what shows the
	 * frame the first time.
	 */
	public static MenuTarjetas getInstance() {
		if (menuTarjetas == null) {
			menuTarjetas = new MenuTarjetas();
		} else {
			menuTarjetas.setVisible(true);
		}
		return menuTarjetas;
	}

	/**
	 * Stores the data that Aceptar later passes to the product windows, and shows the frame. The
	 * radio selection and the enabled state of Aceptar are left as they were, so a reshown frame
	 * keeps the previous choice.
	 */
	public void setParameters(JTable table, int tipoLayout,
			TarjetaPago bean, Tarjeta tarjetaBean,
			RegistrodeControl registro) {
		this.table = table;
		this.tarjetaPagoBean = bean;
		this.tarjetaBean = tarjetaBean;
		this.registro = registro;
		setVisible(true);
		this.tipoLayout = tipoLayout;
	}

	/**
	 * Builds the three grouped radio buttons, the label and the two buttons, lays them out with
	 * GroupLayout, and centres the frame on screen.
	 */
	private void initComponents() {
		buttonGroup = new ButtonGroup();
		jbtnAceptar = new JButton();
		jbtnCancelar = new JButton();
		jrdDePago = new JRadioButton();
		jrdPagomatico = new JRadioButton();
		jrdPerfilEjecutivo = new JRadioButton();
		jLabel1 = new JLabel();

		setTitle("ALTA DE TARJETAS");
		setResizable(false);

		jbtnAceptar.setForeground(new Color(0, 51, 153));
		jbtnAceptar.setMnemonic('a');
		jbtnAceptar.setText("Aceptar");
		// Disabled until one of the radio buttons fires its listener, so on a fresh frame Aceptar
		// cannot run with nothing selected. Only this method disables it.
		jbtnAceptar.setEnabled(false);
		jbtnAceptar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jbtnAceptarActionPerformed(evt);
			}
		});

		jbtnCancelar.setForeground(new Color(0, 51, 153));
		jbtnCancelar.setMnemonic('c');
		jbtnCancelar.setText("Cancelar");
		jbtnCancelar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jbtnCancelarActionPerformed(evt);
			}
		});

		// Putting all three buttons in the same ButtonGroup makes the choice exclusive, so at most
		// one branch in Aceptar applies.
		buttonGroup.add(jrdDePago);
		jrdDePago.setFont(new Font("Arial Unicode MS", 0, 11));
		jrdDePago.setForeground(new Color(0, 51, 153));
		jrdDePago.setText("D. PAGO");
		jrdDePago.setToolTipText("Tipo de Tarjeta D.PAGO");
		jrdDePago.setActionCommand(tipoUno);
		jrdDePago.setHorizontalAlignment(SwingConstants.LEFT);
		jrdDePago.setHorizontalTextPosition(SwingConstants.RIGHT);
		jrdDePago.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jrdDePagoActionPerformed(evt);
			}
		});

		buttonGroup.add(jrdPagomatico);
		jrdPagomatico.setFont(new Font("Arial Unicode MS", 0, 11));
		jrdPagomatico.setForeground(new Color(0, 51, 153));
		jrdPagomatico.setText("PAGOMÁTICO");
		jrdPagomatico.setToolTipText("Tipo de Tarjeta PAGOMÁTICO");
		jrdPagomatico.setActionCommand(tipoDos);
		jrdPagomatico.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jrdPagomaticoActionPerformed(evt);
			}
		});

		buttonGroup.add(jrdPerfilEjecutivo);
		jrdPerfilEjecutivo.setFont(new Font("Arial Unicode MS", 0, 11));
		jrdPerfilEjecutivo.setForeground(new Color(0, 51, 153));
		jrdPerfilEjecutivo.setText("PERFIL EJECUTIVO");
		jrdPerfilEjecutivo
				.setToolTipText("Tipo de Tarjeta PERFIL EJECUTIVO");
		jrdPerfilEjecutivo.setActionCommand(tipoTres);
		jrdPerfilEjecutivo
				.addActionListener(new ActionListener() {
					public void actionPerformed(
							ActionEvent evt) {
						jrdPerfilEjecutivoActionPerformed(evt);
					}
				});

		jLabel1.setFont(new Font("Tahoma", 1, 11));
		jLabel1.setForeground(new Color(0, 51, 153));
		jLabel1.setText("TARJETAS:");

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout
				.setHorizontalGroup(layout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								layout
										.createSequentialGroup()
										.addGroup(
												layout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																layout
																		.createSequentialGroup()
																		.addGap(
																				22,
																				22,
																				22)
																		.addComponent(
																				jLabel1))
														.addGroup(
																layout
																		.createSequentialGroup()
																		.addGap(
																				70,
																				70,
																				70)
																		.addGroup(
																				layout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addComponent(
																								jrdDePago,
																								GroupLayout.PREFERRED_SIZE,
																								221,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jrdPagomatico,
																								GroupLayout.DEFAULT_SIZE,
																								221,
																								Short.MAX_VALUE)
																						.addComponent(
																								jrdPerfilEjecutivo,
																								GroupLayout.PREFERRED_SIZE,
																								214,
																								GroupLayout.PREFERRED_SIZE)
																						.addGroup(
																								layout
																										.createSequentialGroup()
																										.addComponent(
																												jbtnAceptar)
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED,
																												41,
																												Short.MAX_VALUE)
																										.addComponent(
																												jbtnCancelar)
																										.addGap(
																												34,
																												34,
																												34)))))
										.addContainerGap(
												28,
												Short.MAX_VALUE)));
		// Forces the three radio buttons to share one width so their labels line up.
		layout.linkSize(SwingConstants.HORIZONTAL,
				new Component[] { jrdDePago, jrdPagomatico,
						jrdPerfilEjecutivo });
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addGap(38, 38, 38)
						.addComponent(jLabel1).addGap(18, 18, 18)
						.addComponent(jrdDePago).addPreferredGap(
								LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(jrdPagomatico).addPreferredGap(
								LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(jrdPerfilEjecutivo).addGap(31, 31,
								31).addGroup(
								layout
										.createParallelGroup(
												GroupLayout.Alignment.BASELINE)
										.addComponent(jbtnAceptar)
										.addComponent(jbtnCancelar))
						.addContainerGap(32, Short.MAX_VALUE)));

		// Centres a fixed 335 by 267 frame. On a 1366 by 768 screen the origin is (1366 - 335) / 2
		// = 515 and (768 - 267) / 2 = 250.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((screenSize.width - 335) / 2,
				(screenSize.height - 267) / 2, 335, 267);
	}

	/**
	 * Hides and releases the frame. The static instance remains, so getInstance can show it again.
	 */
	private void jbtnCancelarActionPerformed(ActionEvent evt) {
		setVisible(false);
		dispose();
	}

	/**
	 * Opens the card window for the selected radio button, then closes this frame; with none
	 * selected it only closes. D. PAGO builds a TarjetaDePago with the TarjetaPago bean, and the
	 * other two build Tarjetas with the Tarjeta bean.
	 */
	private void jbtnAceptarActionPerformed(ActionEvent evt) {
		if (jrdDePago.isSelected()) {
			// Clearing the static reference first means the check below always passes, so a new
			// window is built on every press.
			tarjetaDePago = null;
			if (tarjetaDePago == null) {
				tarjetaDePago = new TarjetaDePago(table,
						"TIPO DE PRODUCTO 1: TARJETA D.PAGO", 13,
						tarjetaPagoBean, registro);
				// A null client number in the control record means the user types the client
				// number and file sequence. Otherwise these values and the payment date are copied
				// from the record and locked.
				if (registro
						.getNumeroIdentificacionClienteControl() == null) {
					tarjetaDePago.jtxtNumeroCliente.setEditable(true);
					tarjetaDePago.jtxtNumeroCliente.requestFocus();
					tarjetaDePago.jtxtSecuenciaArchivo
							.setEditable(true);
				} else {
					tarjetaDePago.jtxtNumeroCliente
							.setText(registro
									.getNumeroIdentificacionClienteControl());
					tarjetaDePago.jtxtNumeroCliente
							.setEditable(false);
					// The payment date string is split by position into two-character year, month
					// and day, so it must hold at least six characters. For example, ABCDEF gives
					// AB, CD and EF. A shorter value throws StringIndexOutOfBoundsException.
					tarjetaDePago.jtxtAnioFechaPago.setText(registro
							.getFechaPagoControl().substring(0, 2));
					tarjetaDePago.jtxtMesFechaPago.setText(registro
							.getFechaPagoControl().substring(2, 4));
					tarjetaDePago.jtxtDiaFechaPago.setText(registro
							.getFechaPagoControl().substring(4, 6));
					tarjetaDePago.jtxtSecuenciaArchivo
							.setText(registro
									.getSecuencialArchivoControl());
					tarjetaDePago.jtxtSecuenciaArchivo
							.setEditable(false);
					tarjetaDePago.jtxtDiaFechaPago
							.setEditable(false);
					tarjetaDePago.jtxtMesFechaPago
							.setEditable(false);
					tarjetaDePago.jtxtAnioFechaPago
							.setEditable(false);
				}
				// Prepares the window for adding a new record: the add button is relabelled and
				// the update button is hidden.
				tarjetaDePago.jbtnAgregar.setText("Agregar Registro");
				tarjetaDePago.jbtnActualizar.setVisible(false);
				tarjetaDePago.setVisible(true);
				// Records the product code the window was built with, matching the 13 passed to
				// the constructor.
				tipoLayout = 13;
			}
			tarjetaDePago.setVisible(true);
		} else if (jrdPagomatico.isSelected()) {
			tarjetaDos = null;
			if (tarjetaDos == null) {
				tarjetaDos = new Tarjetas(table,
						"TIPO DE PRODUCTO 2: TARJETA PAGOMATICO", 14,
						tarjetaBean, registro);
				if (registro
						.getNumeroIdentificacionClienteControl() == null) {
					tarjetaDos.jtxtNumeroCliente.setEditable(true);
					tarjetaDos.jtxtNumeroCliente.requestFocus();
					tarjetaDos.jtxtSecuenciaArchivo.setEditable(true);
				} else {
					tarjetaDos.jtxtNumeroCliente.setText(registro
							.getNumeroIdentificacionClienteControl());
					tarjetaDos.jtxtNumeroCliente.setEditable(false);
					tarjetaDos.jtxtAnioFechaPago.setText(registro
							.getFechaPagoControl().substring(0, 2));
					tarjetaDos.jtxtMesFechaPago.setText(registro
							.getFechaPagoControl().substring(2, 4));
					tarjetaDos.jtxtDiaFechaPago.setText(registro
							.getFechaPagoControl().substring(4, 6));
					tarjetaDos.jtxtSecuenciaArchivo.setText(registro
							.getSecuencialArchivoControl());
					tarjetaDos.jtxtSecuenciaArchivo.setEditable(false);
					// With the shared fields already filled, focus goes straight to the delivery
					// type combo box.
					tarjetaDos.jcmbTipoEntrega.requestFocus();
					tarjetaDos.jtxtDiaFechaPago.setEditable(false);
					tarjetaDos.jtxtMesFechaPago.setEditable(false);
					tarjetaDos.jtxtAnioFechaPago.setEditable(false);
				}
				tarjetaDos.jbtnAgregar.setText("Agregar Registro");
				tarjetaDos.jbtnActualizar.setVisible(false);
				tarjetaDos.setVisible(true);
				// Product code 14, as passed to the Tarjetas constructor above.
				tipoLayout = 14;
			}
			tarjetaDos.setVisible(true);
		} else if (jrdPerfilEjecutivo.isSelected()) {
			tarjetaTres = null;
			if (tarjetaTres == null) {
				tarjetaTres = new Tarjetas(
						table,
						"TIPO DE PRODUCTO 3: TARJETA PERFIL EJECUTIVO",
						15, tarjetaBean, registro);
				if (registro
						.getNumeroIdentificacionClienteControl() == null) {
					tarjetaTres.jtxtNumeroCliente.setEditable(true);
					tarjetaTres.jtxtNumeroCliente.requestFocus();
					tarjetaTres.jtxtSecuenciaArchivo.setEditable(true);
				} else {
					tarjetaTres.jtxtNumeroCliente.setText(registro
							.getNumeroIdentificacionClienteControl());
					tarjetaTres.jtxtNumeroCliente.setEditable(false);
					tarjetaTres.jtxtAnioFechaPago.setText(registro
							.getFechaPagoControl().substring(0, 2));
					tarjetaTres.jtxtMesFechaPago.setText(registro
							.getFechaPagoControl().substring(2, 4));
					tarjetaTres.jtxtDiaFechaPago.setText(registro
							.getFechaPagoControl().substring(4, 6));
					tarjetaTres.jtxtSecuenciaArchivo.setText(registro
							.getSecuencialArchivoControl());
					tarjetaTres.jtxtSecuenciaArchivo.setEditable(false);
					tarjetaTres.jcmbTipoEntrega.requestFocus();
					tarjetaTres.jtxtDiaFechaPago.setEditable(false);
					tarjetaTres.jtxtMesFechaPago.setEditable(false);
					tarjetaTres.jtxtAnioFechaPago.setEditable(false);
				}
				tarjetaTres.jbtnAgregar.setText("Agregar Registro");
				tarjetaTres.jbtnActualizar.setVisible(false);
				tarjetaTres.setVisible(true);
				// Product code 15, as passed to the Tarjetas constructor above.
				tipoLayout = 15;
			}
			tarjetaTres.setVisible(true);
		}
		// Runs after every branch, so the menu closes once the product window is shown.
		setVisible(false);
		dispose();
	}

	/**
	 * Each radio handler only enables Aceptar. The actual choice is read with isSelected when
	 * Aceptar is pressed.
	 */
	private void jrdDePagoActionPerformed(ActionEvent evt) {
		jbtnAceptar.setEnabled(true);
	}

	private void jrdPagomaticoActionPerformed(ActionEvent evt) {
		jbtnAceptar.setEnabled(true);
	}

	private void jrdPerfilEjecutivoActionPerformed(ActionEvent evt) {
		jbtnAceptar.setEnabled(true);
	}

	/**
	 * Launches on the event dispatch thread. It builds its own instance, not the one held by
	 * getInstance, and shows it without calling setParameters.
	 */
	public static void main(String args[]) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				new MenuTarjetas().setVisible(true);
			}
		});
	}

	public ButtonGroup buttonGroup;

	private JLabel jLabel1;

	public JButton jbtnAceptar;
	public JButton jbtnCancelar;
	public JRadioButton jrdDePago;
	public JRadioButton jrdPagomatico;
	public JRadioButton jrdPerfilEjecutivo;

}
