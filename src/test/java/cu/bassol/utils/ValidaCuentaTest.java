/*
 * Checks that ValidaCuenta.isDigito accepts an 18-digit CLABE and rejects it when only its last
 * digit changes.
 */
package cu.bassol.utils;

import static org.junit.Assert.*;

import org.junit.Test;

public class ValidaCuentaTest {

    @Test
    public void digitoDeUnaClabe() {
        assertTrue(ValidaCuenta.isDigito("032180000118359719"));
        assertFalse(ValidaCuenta.isDigito("032180000118359718"));
    }
}
