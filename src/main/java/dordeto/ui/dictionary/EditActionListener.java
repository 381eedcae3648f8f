/*
 * Forwards a click on the Edit button to the panel's openEditDialog, which acts only when exactly
 * one row is selected.
 */
package dordeto.ui.dictionary;

final class EditActionListener implements java.awt.event.ActionListener {
    private SupplierStatusPanel panel;

    EditActionListener(SupplierStatusPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        panel.openEditDialog();
    }
}
