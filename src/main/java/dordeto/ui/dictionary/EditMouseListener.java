/*
 * Handles a double press on the Edit button: with an accept listener set it calls accept,
 * otherwise it opens the edit dialog the same way a click does.
 */
package dordeto.ui.dictionary;

final class EditMouseListener extends java.awt.event.MouseAdapter {
    private SupplierStatusPanel panel;

    EditMouseListener(SupplierStatusPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mousePressed(java.awt.event.MouseEvent evt) {
        if (evt != null && evt.getClickCount() == 2) {
            if (panel.listener != null) {
                panel.listener.accept();
            } else {
                panel.openEditDialog();
            }
        }
    }
}
