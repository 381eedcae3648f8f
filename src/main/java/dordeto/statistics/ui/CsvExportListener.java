/*
 * Handles the CSV button: each click passes the panel's context and its current table to
 * AppLog.exportTable, so the rows shown at that moment are exported.
 */
package dordeto.statistics.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppLog;

final class CsvExportListener implements ActionListener {

  private StatisticsPanel panel;

  CsvExportListener(StatisticsPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    StringBuilder builder = new StringBuilder();
    builder.append(panel.context.getText(200)).append(" ").append(AppLog.getFileName(panel.context));
    AppLog.exportTable(panel.context, panel.table);
  }
}
