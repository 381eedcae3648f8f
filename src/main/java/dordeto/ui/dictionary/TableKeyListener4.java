/*
 * Enter accepts through the VertragsartPanel's listener field when one is set; other keys, or a
 * null listener, are ignored.
 */
package dordeto.ui.dictionary;

final class TableKeyListener4 extends java.awt.event.KeyAdapter {
    private VertragsartPanel panel;

    TableKeyListener4(VertragsartPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void keyPressed(java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER && panel.listener != null) {
            panel.listener.accept();
        }
    }
}
