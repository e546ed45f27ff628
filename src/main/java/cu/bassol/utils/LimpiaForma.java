/*
 * Resets Swing input components in place: text fields and text areas are emptied, checkboxes
 * cleared, combo boxes set to their first item, and any other object is skipped. The same array is
 * returned.
 */
package cu.bassol.utils;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class LimpiaForma {

    public Object[] limpiaCampos(Object[] elementos) {

        System.out.println("Elementos de la forma a Limpiar: " + elementos.length);        
        int i = 0;

        try {

            // The do-while reads elementos[0] before any bounds check, so an empty array throws
            // inside the try, as does a combo box with no items. The empty catch swallows the
            // exception, and any elements after the failing one are left unchanged.
            do {

            	if (elementos[i] instanceof JTextField) {                                
                    ((JTextField) elementos[i]).setText("");                                                    
                } 
                else if (elementos[i] instanceof JCheckBox) {                                
                             ((JCheckBox) elementos[i]).setSelected(false);
                } 
                else if (elementos[i] instanceof JComboBox) {
                    ((JComboBox) elementos[i]).setSelectedIndex(0);
                } 
                else if (elementos[i] instanceof JTextArea) {                                
                             ((JTextArea) elementos[i]).setText("");
                 } 
                                
                i++;
            } 
            while (i <= elementos.length - 1);
        }            
        catch(Exception ex) {           
        }
        return elementos;        
    }
}
