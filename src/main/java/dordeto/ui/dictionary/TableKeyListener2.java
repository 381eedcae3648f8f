/*
 * Accepts the current selection when Enter is pressed, but only while an accept listener is set;
 * otherwise the key is left to the table.
 */
package dordeto.ui.dictionary;

final class TableKeyListener2 extends java.awt.event.KeyAdapter {
    private SupplierStatusPanel panel;

    TableKeyListener2(SupplierStatusPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void keyPressed(java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER && panel.listener != null) {
            panel.listener.accept();
        }
    }
}
