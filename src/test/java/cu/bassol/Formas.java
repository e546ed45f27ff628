package cu.bassol;

import java.lang.reflect.Field;

/**
 * Reaches the components a form keeps in its private fields, to fill them as a user would.
 */
public class Formas {

    @SuppressWarnings("unchecked")
    public static <T> T campo(Object forma, String nombre) throws Exception {
        for (Class<?> c = forma.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nombre);
                f.setAccessible(true);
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
