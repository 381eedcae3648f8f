package dordeto.settings;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Wartet auf die naechste Meldung (JOptionPane), schliesst sie und liefert ihren Text. */
final class MessageDialogs {

    private MessageDialogs() {
    }

    static String closeNext() throws Exception {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponentCount() > 0
                        && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    Object message = ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage();
                    SwingUtilities.invokeAndWait(w::dispose);
                    return String.valueOf(message);
                }
            }
        }
        return "";
    }
}
