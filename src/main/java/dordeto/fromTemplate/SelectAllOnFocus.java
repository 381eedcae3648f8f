/*
 * Selects the whole content of one text field each time it gains focus, so typing replaces the old
 * text; losing focus changes nothing.
 */
package dordeto.fromTemplate;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

final class SelectAllOnFocus implements FocusListener {

    private JTextField textField;

    SelectAllOnFocus(JTextField textField) {
        this.textField = textField;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        textField.selectAll();
    }

    @Override
    public final void focusLost(FocusEvent e) {
    }
}
