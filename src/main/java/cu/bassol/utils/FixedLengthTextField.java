package cu.bassol.utils;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field that holds at most the given number of characters: a longer insert is refused with a beep.
 */
public class FixedLengthTextField extends JTextField {

    /**
     * length is both the character cap and the column count that sizes the field.
     */
    public FixedLengthTextField(final int length) {
        super(new PlainDocument() {
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
                // A null insert is ignored, not passed on.
                if (str == null) {
                    return;
                }
                // The whole insert is refused, not cut: pasting 5 characters into a 2-wide field
                // that is empty adds none.
                if (getLength() + str.length() > length) {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
                super.insertString(offs, str, a);
            }
        }, null, length);
    }
}
