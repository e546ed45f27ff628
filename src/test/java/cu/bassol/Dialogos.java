package cu.bassol;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Closes the modal dialogs the program shows while a test runs, as a user would, and keeps the
 * text each one showed. A daemon thread looks for a showing dialog and presses the first button
 * whose label is in the list of answers, or closes the dialog when none matches.
 */
public class Dialogos {

    private final List<String> textos = new ArrayList<String>();
    private final String[] respuestas;
    private final Thread hilo;
    private volatile boolean activo = true;
    /**
     * Read and written only on the event dispatch thread, inside atiende().
     */
    private Window visto;
    /**
     * Volatile because the test thread sets it while the event thread reads it.
     */
    private volatile Class<?> deja;

    public Dialogos(String... respuestas) {
        this.respuestas = respuestas;
        hilo = new Thread(new Runnable() {
            public void run() {
                while (activo) {
                    try {
                        // Polls every 150 ms.
                        Thread.sleep(150);
                        // The search runs on the event dispatch thread, and the loop waits for
                        // each round to finish before sleeping again.
                        SwingUtilities.invokeAndWait(new Runnable() {
                            public void run() {
                                atiende();
                            }
                        });
                    } catch (Exception e) {
                        // Any exception, whether an interrupt or a failure inside atiende(), ends
                        // the thread for good. Dialogs shown later then stay open.
                        return;
                    }
                }
            }
        });
        // A daemon thread, so a test that never calls termina() does not keep the JVM alive.
        hilo.setDaemon(true);
        hilo.start();
    }

    private void atiende() {
        // The thread may wake once more after termina(): it must not answer the next test's dialogs.
        if (!activo) {
            return;
        }
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal() && !w.getClass().equals(deja)) {
                // A dialog is answered one round after it shows, once its buttons are laid out.
                if (w != visto) {
                    visto = w;
                    return;
                }
                StringBuilder texto = new StringBuilder();
                junta(w, texto);
                synchronized (textos) {
                    textos.add(texto.toString());
                }
                llena(w);
                AbstractButton boton = null;
                // Answers are tried in list order, so the first matching answer wins, not the
                // first button in the dialog. With ("Aceptar", "OK"), Aceptar is preferred when
                // both are present.
                for (String r : respuestas) {
                    boton = boton != null ? boton : busca(w, r);
                }
                if (boton != null) {
                    boton.doClick();
                } else {
                    w.dispose();
                }
                // Only one dialog is handled per round. Others wait for later rounds.
                return;
            }
        }
    }

    /** Runs before a dialog is answered: a test overrides it to fill the dialog first. */
    protected void llena(Window dialogo) {
    }

    private static void junta(Component c, StringBuilder texto) {
        if (c instanceof JOptionPane) {
            // The message is an Object and is appended through its string form.
            texto.append(((JOptionPane) c).getMessage()).append('\n');
        } else if (c instanceof JTextComponent) {
            texto.append(((JTextComponent) c).getText()).append('\n');
        }
        if (c instanceof Container) {
            for (Component h : ((Container) c).getComponents()) {
                junta(h, texto);
            }
        }
    }

    private static AbstractButton busca(Component c, String etiqueta) {
        // Hidden buttons with a matching label are skipped.
        if (c instanceof AbstractButton && etiqueta.equals(((AbstractButton) c).getText()) && c.isShowing()) {
            return (AbstractButton) c;
        }
        if (c instanceof Container) {
            for (Component h : ((Container) c).getComponents()) {
                AbstractButton b = busca(h, etiqueta);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** Leaves the dialogs of this class alone, for the test to fill and press. */
    public void deja(Class<?> clase) {
        deja = clase;
    }

    /** The texts of the dialogs closed so far, joined. */
    public String textos() {
        synchronized (textos) {
            // Returns the list's string form, "[a, b]", or "[]" when no dialog was closed.
            return textos.toString();
        }
    }

    public void termina() {
        activo = false;
    }
}
