package cu.bassol;

import java.lang.reflect.Field;

/**
 * Reaches the components a form keeps in its private fields, to fill them as a user would.
 */
public class Formas {

    @SuppressWarnings("unchecked")
    public static <T> T campo(Object forma, String nombre) throws Exception {
        // A subclass window (e.g. GuardarArchivoConversion) keeps its components in the fields of its superclass.
        for (Class<?> c = forma.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nombre);
                f.setAccessible(true);
                return (T) f.get(forma);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }
}
