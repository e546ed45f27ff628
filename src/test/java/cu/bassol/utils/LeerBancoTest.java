/*
 * Checks that the interbank bank names and the direct-debit bank list that LeerBanco returns both
 * end with SCOTIABANK, so the last entry of each list is not dropped.
 */
package cu.bassol.utils;

import static org.junit.Assert.*;

import org.junit.Test;

public class LeerBancoTest {

    @Test
    public void listasDeBancosIncluyenElUltimo() {
        LeerBanco bancos = new LeerBanco();
        String[] inter = bancos.getListaBancosInterNombres();
        assertEquals("SCOTIABANK", inter[inter.length - 1]);
        String[] domi = bancos.getListaBancosDomi();
        assertEquals("SCOTIABANK", domi[domi.length - 1]);
    }
}
