/*
 * Table model for the two-column statistics table that blocks user edits by looking each column up
 * in a fixed flag array.
 */
package dordeto.statistics.ui;

import javax.swing.table.DefaultTableModel;

final class ColumnEditTableModel extends DefaultTableModel {

  /**
   * Indexed by model column; both entries are false, so cells in columns 0 and 1 cannot be edited.
   */
  private boolean[] editableColumns;

  ColumnEditTableModel(StatisticsPanel statPanel, Object[][] data, Object[] cols) {
    super(data, cols);
    this.editableColumns = new boolean[]{false, false};
  }

  @Override
  public final boolean isCellEditable(int row, int column) {
    return this.editableColumns[column];
  }
}
