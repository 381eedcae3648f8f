/*
 * Handles the print button: opens an ExportDialog on the panel's table, titled with context text
 * 200, and calls showPrint on each click.
 */
package dordeto.invoice.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.fromTemplate.ExportDialog;

final class PrintActionListener implements ActionListener
{
    private InvoiceOverviewPanel panel;

    PrintActionListener(InvoiceOverviewPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        ExportDialog exportDialog = new ExportDialog(panel.context, panel.table, panel.context.getText(200), panel);
        exportDialog.showPrint();
    }
}
