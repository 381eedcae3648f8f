/*
 * Handles the CSV button: on each click it passes the panel's context and table to
 * AppLog.exportCsv. The panel's fields are read at click time, not when the listener is built.
 */
package dordeto.invoice.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppLog;

final class CsvExportActionListener implements ActionListener
{
    private InvoiceOverviewPanel panel;

    CsvExportActionListener(InvoiceOverviewPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        String bericht =  panel.context.getText(200) + " " + AppLog.getTitleSuffix(panel.context);
        AppLog.exportCsv(panel.context, panel.table);
    }
}
