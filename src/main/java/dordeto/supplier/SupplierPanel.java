/*
 * Shows the suppliers in a table filtered through a FilterState that the panel shares with its
 * SupplierTableModel. A toolbar creates, opens and deletes entries, and a label shows the row
 * count. Typing in the filter field reaches setValue with index 1, which stores the text in the
 * FilterState and refreshes the table. New and opened suppliers are edited in a SupplierDialog
 * that receives this panel; a saved supplier comes back through onMessage and is selected again by
 * refresh.
 */
package dordeto.supplier;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import dordeto.AppContext;
import dordeto.dto.LieferantDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.TableUtil;

/**
 * Liste der Lieferanten im Reiter "Lieferungen": Filter, Anlegen, Bearbeiten, Loeschen.
 */
public final class SupplierPanel extends JPanel implements ValueHolder, MessageListener
{
    private AppContext context;
    /**
     * Becomes true only as the last step of the constructor, so isInitialized reports false while
     * the panel is still being built.
     */
    private boolean initialized = false;
    private FilterState filterState = new FilterState();
    private SupplierTableModel tableModel;
    private JTable supplierTable = new JTable();
    private JTextField filterField = new JTextField(15);
    private JLabel countLabel = new JLabel();

    public SupplierPanel(AppContext context)
    {
        super(new BorderLayout());
        this.context = context;
        // The model and the panel hold the same FilterState object, so changing it here changes
        // which rows the model returns.
        tableModel = new SupplierTableModel(context, context.getServices().getLieferantManager(), filterState);
        supplierTable.setModel(tableModel);
        tableModel.configureColumns(supplierTable);
        TableUtil.configure(context, supplierTable);
        supplierTable.setRowHeight(20);
        supplierTable.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // Only a double click opens the dialog; a single click just selects the row.
                if (e.getClickCount() == 2) {
                    openSelected();
                }
            }
        });

        JButton newButton = new JButton(context.getText(33));
        newButton.addActionListener(new SelectAction(this));
        JButton editButton = new JButton(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
        editButton.setToolTipText(context.getText(34));
        editButton.addActionListener(new OpenSelectedAction(this));
        JButton deleteButton = new JButton(new ImageIcon(getClass().getResource("/delete_24-24.png")));
        deleteButton.setToolTipText(context.getText(7));
        deleteButton.addActionListener(e -> deleteSelected());

        JPanel toolbar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        toolbar.add(newButton);
        toolbar.add(editButton);
        toolbar.add(deleteButton);
        toolbar.add(new JLabel(context.getText(165) + ":"));
        toolbar.add(filterField);
        toolbar.add(countLabel);
        add(toolbar, BorderLayout.NORTH);
        add(new JScrollPane(supplierTable), BorderLayout.CENTER);

        // Index 1 ties the filter field to setValue; setValue ignores every other index.
        TmListeners.bindTextComponent(this, filterField, 1);
        countLabel.setText(supplierTable.getRowCount() + "");
        initialized = true;
    }

    /**
     * Static hooks that take the panel as an argument; this one opens the selected supplier.
     */
    static void openSelectedAction(SupplierPanel panel, ActionEvent e)
    {
        panel.openSelected();
    }

    /**
     * Opens the dialog with no supplier, unlike openSelected, which passes the selected one.
     */
    static void selectAction(SupplierPanel panel, ActionEvent e)
    {
        new SupplierDialog(panel.context, null, panel).setVisible(true);
    }

    final void openSelected()
    {
        int row = supplierTable.getSelectedRow();
        // With no row selected the index is -1 and only a message is shown.
        if (row < 0)
        {
            context.showMessage(context.getText(785));
            return;
        }
        new SupplierDialog(context, tableModel.getSupplierAt(row), this).setVisible(true);
    }

    final void deleteSelected()
    {
        int row = supplierTable.getSelectedRow();
        if (row < 0)
        {
            context.showMessage(context.getText(785));
            return;
        }
        LieferantDto supplier = tableModel.getSupplierAt(row);
        if (JOptionPane.showConfirmDialog(null, context.getText(342) + "\n" + supplier.getLieferantenname(),
                context.getText(60), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
        {
            context.getServices().getLieferantManager().delete(supplier);
            // After deleting, the table is refreshed with no row to select.
            refresh(null);
        }
    }

    // Gespeicherter Lieferant aus dem SupplierDialog
    @Override
    public final void onMessage(Object supplier)
    {
        refresh((LieferantDto) supplier);
    }

    public final void refresh(LieferantDto select)
    {
        tableModel.fireTableDataChanged();
        countLabel.setText(supplierTable.getRowCount() + "");
        // Rows are compared by reference, so the supplier is selected only if the model returns
        // that same object. With a null argument the loop is skipped and the table stays without a
        // selection after the data change.
        for (int i = 0; select != null && i < supplierTable.getRowCount(); i++)
        {
            if (tableModel.getSupplierAt(i) == select)
            {
                supplierTable.setRowSelectionInterval(i, i);
            }
        }
    }

    public final void applySorting()
    {
        // A structure change makes the JTable rebuild its columns from the model, which drops the
        // column settings, so configureColumns has to run again afterwards.
        tableModel.fireTableStructureChanged();
        tableModel.configureColumns(supplierTable);
    }

    @Override
    public final boolean isInitialized()
    {
        return initialized;
    }

    @Override
    public final void setValue(int index)
    {
        if (index == 1)
        {
            filterState.setFilter(filterField.getText());
            refresh(null);
        }
    }
}
