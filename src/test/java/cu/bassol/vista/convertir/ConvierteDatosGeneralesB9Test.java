/*
 * Drives the ConvierteDatosGeneralesB9 form through its private fields. The test passes the names
 * of three missing general fields, fills only part of them and presses Guardar, and a Dialogos
 * thread answers and records the messages that appear. The first press is rejected without
 * changing anything; the second, with the date filled, stores exactly the requested values and
 * empties the set of missing fields.
 */
package cu.bassol.vista.convertir;

import static org.junit.Assert.*;

import cu.bassol.Dialogos;
import cu.bassol.Formas;
import cu.bassol.Muestras;
import cu.bassol.model.opreferenciadas.DatosGenerales;
import cu.bassol.utils.ValidaOrdenesPagoReferenciadas;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Test;

public class ConvierteDatosGeneralesB9Test {

    @Test
    public void guardarLlenaSoloLoPedidoYLoQuitaDelConjunto() throws Exception {
        // The names in this set decide which inputs the form asks for; Guardar removes them once
        // every one is stored.
        Set faltan = new HashSet(Arrays.asList("Número de Cliente", "Fecha de Pago", "Característica del Archivo"));
        DatosGenerales datos = new DatosGenerales();
        ConvierteDatosGeneralesB9 forma = new ConvierteDatosGeneralesB9(faltan, datos, null);
        // Emisor is not in the set, so its field is hidden.
        assertFalse(Formas.<JTextField>campo(forma, "jtxtEmisor").isVisible());
        Formas.<JTextField>campo(forma, "jtxtNumeroCliente").setText("12345");
        Formas.<JComboBox>campo(forma, "jcmbCaracteristicas").setSelectedIndex(2);
        JButton guardar = Formas.campo(forma, "jbtnGuardar");

        // The daemon thread must already be running before the click, because each message is a
        // modal dialog that blocks until someone answers it.
        Dialogos d = new Dialogos("OK", "Aceptar");
        guardar.doClick();
        assertTrue(d.textos(), d.textos().contains("Fecha de Pago"));
        // A rejected save removes nothing from the set and writes nothing to datos.
        assertEquals(3, faltan.size());
        assertNull(datos.getNumeroCliente());

        // Tomorrow's day, month and year, so the payment-date check passes whatever day the test
        // runs.
        Formas.<JTextField>campo(forma, "jtxtFechaPagoDia").setText(Muestras.fecha("dd"));
        Formas.<JTextField>campo(forma, "jtxtFechaPagoMes").setText(Muestras.fecha("MM"));
        Formas.<JTextField>campo(forma, "jtxtFechaPagoAnio").setText(Muestras.fecha("yyyy"));
        guardar.doClick();
        d.termina();
        assertTrue(d.textos(), d.textos().contains("presionar nuevamente el botón Convertir"));

        // The typed "12345" is stored padded with zeros to 12 digits.
        assertEquals("000000012345", datos.getNumeroCliente());
        assertEquals(Muestras.fecha("ddMMyyyy"), datos.getFechaPago());
        assertTrue(ValidaOrdenesPagoReferenciadas.validFechaPago(datos.getFechaPago()));
        // Index 2 of the characteristics combo is stored as the code "1".
        assertEquals("1", datos.getCaracteristicasArchivo());
        // Fields whose names were not in the set stay null.
        assertNull(datos.getEmisor());
        assertNull(datos.getRazonSocial());
        assertTrue(faltan.isEmpty());
    }
}
