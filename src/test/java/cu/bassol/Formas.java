package cu.bassol;

import java.awt.Window;
import java.lang.reflect.Field;

/**
 * Reaches the windows the program opens and the components a form keeps in its private fields, to
 * fill them as a user would.
 */
public class Formas {

    /** Waits for the newest showing window of the class. */
    public static <T extends Window> T ventana(Class<T> clase) throws InterruptedException {
        // Up to 150 tries 100 ms apart, about 15 seconds, before failing.
        for (int i = 0; i < 150; i++) {
            Window[] ws = Window.getWindows();
            // Scans backwards, so the last match in the array is taken as the newest.
            for (int j = ws.length - 1; j >= 0; j--) {
                if (clase.isInstance(ws[j]) && ws[j].isShowing()) {
                    return clase.cast(ws[j]);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("No se abrió " + clase.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    public static <T> T campo(Object forma, String nombre) throws Exception {
        // Walks up the superclasses. After Object, the NoSuchFieldException is rethrown.
        for (Class<?> c = forma.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nombre);
                // Needed because the forms keep their components in private fields.
                f.setAccessible(true);
                // The cast is unchecked. A wrong type only fails at the caller's assignment, with
                // a ClassCastException.
                return (T) f.get(forma);
            } catch (NoSuchFieldException e) {
                // A field the form inherits.
                if (c.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }
}
