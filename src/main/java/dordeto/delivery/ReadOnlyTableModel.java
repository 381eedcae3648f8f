package dordeto.delivery;

import javax.swing.table.DefaultTableModel;

/**
 * The delivery panel contains the table to display the deliveries.
 * This class holds the definition of a read-only table model used
 * as the initial model of that table.
 * @see dordeto.delivery.DeliveryTableModel
 */
final class ReadOnlyTableModel extends DefaultTableModel {
    /**
     * Constructor for the read-only table (using the default type).
     * @see dordeto.delivery.LieferungPanel#LieferungPanel(dordeto.tabs.DeliveryPanel, dordeto.AppContext)
     */
    ReadOnlyTableModel(LieferungPanel panel, Object[][] data, Object[] columnNames) {
        // The panel argument is not stored. This model is in use only until the LieferungPanel
        // constructor swaps in DeliveryTableModel.
        super(data, columnNames);
    }

    /**
     * Flag array to mark a column as read-only or not. The array contains
     * <code>false</code> for <code>uneditable</code>.
     */
    private boolean[] editableColumns = {false};

    /**
     * @see javax.swing.table.TableModel#isCellEditable(int, int)
     */
    @Override
    public final boolean isCellEditable(int row, int column) {
        // One flag per column. The array has a single entry for the single column "Spalte 1", so
        // adding columns requires a longer array.
        return this.editableColumns[column];
    }
}
