package cu.bassol;

import java.lang.reflect.Field;

/**
 * Reaches the components a form keeps in its private fields, to fill them as a user would.
 */
public class Formas {

    @SuppressWarnings("unchecked")
    public static <T> T campo(Object forma, String nombre) throws Exception {
        Field f = forma.getClass().getDeclaredField(nombre);
        f.setAccessible(true);
        return (T) f.get(forma);
    }
}
