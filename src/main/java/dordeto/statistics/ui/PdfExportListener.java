/*
 * Handles the PDF button: each click builds a new ExportDialog over the panel's table, passing
 * context text 200 and the panel, and opens it in PDF mode.
 */
package dordeto.statistics.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.fromTemplate.ExportDialog;

final class PdfExportListener implements ActionListener {

  private StatisticsPanel panel;

  PdfExportListener(StatisticsPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    ExportDialog dialog = new ExportDialog(panel.context, panel.table,
        panel.context.getText(200), panel);
    dialog.showPdf();
  }
}
