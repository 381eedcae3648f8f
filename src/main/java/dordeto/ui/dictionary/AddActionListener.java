/*
 * Opens the supplier status dialog with no status, for a new entry, and passes StatusAddCallback2
 * so that the panel's table reloads and selects the result.
 */
package dordeto.ui.dictionary;

final class AddActionListener implements java.awt.event.ActionListener {
    private SupplierStatusPanel panel;

    AddActionListener(SupplierStatusPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        SupplierStatusDialog dialog = new SupplierStatusDialog(panel.app, null, false, new StatusAddCallback2(panel));
        dialog.setVisible(true);
    }
}
