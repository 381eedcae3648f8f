/*
 * Panel that lists supplier statuses from the application dictionary in a two-column table and
 * offers add, edit, delete and copy through listener classes that each receive this panel.
 * reloadTable rebuilds the rows from the dictionary, and the dialog callbacks then call selectRow
 * to highlight the saved entry. Button enablement follows the selection through
 * TableSelectionListener and TableMouseListener2. When an accept listener is set, a double-click
 * or Enter calls accept instead of editing, so the panel can also serve as a chooser.
 */
package dordeto.ui.dictionary;

import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.DictLieferantStatusDto;
import dordeto.util.TableUtil;

public final class SupplierStatusPanel extends JPanel implements SelectablePanel {
    /**
     * Read directly by the listener classes in this package for dictionaries and texts.
     */
    AppContext app;
    /**
     * Static, so refreshTexts on any instance changes the title that every instance returns.
     */
    private static String title;
    /**
     * Null until setAcceptListener is called; once set, a double-click and Enter accept the
     * selection instead of opening the edit dialog.
     */
    ActivationListener listener;

    /**
     * initComponents must run first because refreshTexts and reloadTable use the table and
     * buttons, and app must be set before refreshTexts reads strings from it. A non-empty
     * selectedName preselects the first status whose name equals it exactly; with no match nothing
     * is selected.
     */
    public SupplierStatusPanel(AppContext app, String selectedName) {
        initComponents();

        this.app = app;
        refreshTexts();

        // Registered before the preselection below, so selectRow's selection change also updates
        // the buttons.
        table.getSelectionModel().addListSelectionListener(new TableSelectionListener(this));

        reloadTable();
        if(selectedName != null &&  !selectedName.isEmpty()) {
            for(DictLieferantStatusDto s : app.getDictionaries().supplierStatuses().getAll()) {
                if(s.getBez().equals(selectedName)) {
                    selectRow(s);
                    return;
                }
            }
        }
    }

    /**
     * Resets all texts from app and also disables edit, delete and copy, so they stay off until
     * the selection changes, then reapplies TableUtil's table configuration.
     */
    public final void refreshTexts() {
        title = app.getString(3);

        addButton.setText(app.getString(6));
        editButton.setText(app.getString(34));
        deleteButton.setText(app.getString(7));
        copyButton.setToolTipText(app.getString(188));

        table.getColumnModel().getColumn(0).setHeaderValue(app.getString(8));
        table.getColumnModel().getColumn(1).setHeaderValue(app.getString(116));

        deleteButton.setEnabled(false);
        editButton.setEnabled(false);
        copyButton.setEnabled(false);

        TableUtil.configure(app, table);
    }

    /**
     * Rows are removed from the last index down so each remaining index stays valid; this also
     * discards the placeholder rows set in initComponents. Column 0 holds the status object, which
     * the table shows through its toString, and column 1 holds the text for key 1 for standard
     * entries or an empty string.
     */
    public final void reloadTable() {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        for(int i=model.getRowCount()-1; i>=0; i--) {
            model.removeRow(i);
        }

        for(DictLieferantStatusDto s : app.getDictionaries().supplierStatuses().getAll()) {
            Object[] objects = new Object[2];
            objects[0] = s;
            objects[1] = s.isStandard() ? app.getString(1) : "";
            model.addRow(objects);
        }
    }

    /**
     * Matches by identity, so status must be the very instance stored in the table, which comes
     * from the dictionary list; an equal copy is not selected. Each matching row is selected and
     * scrolled into view. A row that does not hold a status object, such as the null or String
     * placeholders before the first reload, logs an error and stops the search.
     */
    public final void selectRow(DictLieferantStatusDto status) {

        for (int row = 0; row < table.getRowCount(); row++) {
            if (!(table.getValueAt(row, 0) instanceof DictLieferantStatusDto)) {
                AppLog.error("Error. " + getClass() + ".setSelected is wrong.");
                return;
            }
            DictLieferantStatusDto s = (DictLieferantStatusDto) table.getValueAt(row, 0);
            if (s == status) {
                ListSelectionModel selectionModel = table.getSelectionModel();
                selectionModel.setSelectionInterval(row, row);
                table.scrollRectToVisible(table.getCellRect(row, 0, true));
            }
        }
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final int getPanelType() {
        return 0;
    }

    /**
     * Focus moves to the table so that Enter, handled by TableKeyListener2, can accept the
     * selection at once.
     */
    @Override
    public final void setAcceptListener(ActivationListener listener) {
        this.listener = listener;
        table.requestFocus();
    }

    /**
     * Returns the status in the first selected row, or null when nothing is selected; with several
     * rows selected only the lowest index counts.
     */
    @Override
    public final Object getSelectedItem() {
        int[] selectedRows = table.getSelectedRows();

        if (selectedRows.length > 0) {
            int selectedRow = selectedRows[0];
            return (DictLieferantStatusDto) table.getValueAt(selectedRow, 0);
        }
        return null;
    }

    /**
     * Acts only when exactly one row is selected; the dialog receives the status, false, and
     * StatusEditCallback2, which reloads the table and reselects the entry after saving.
     */
    final void openEditDialog() {
        int[] selectedRows = table.getSelectedRows();

        if (selectedRows.length == 1) {
            DictLieferantStatusDto status = (DictLieferantStatusDto) table.getValueAt(selectedRows[0], 0);
            SupplierStatusDialog dialog = new SupplierStatusDialog(app, status, false, new StatusEditCallback2(this));
            dialog.setVisible(true);
        }
    }

    /**
     * Package-visible so the selection and mouse listeners can enable or disable these widgets.
     */
    JButton deleteButton;
    JButton copyButton;
    JTable table;
    JButton editButton;

    private JButton addButton;
    private JScrollPane scrollPane;
    private JPanel buttonPanel;

    private void initComponents() {
        scrollPane = new JScrollPane();
        table = new JTable();
        buttonPanel = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        copyButton = new JButton();
        editButton = new JButton();

        // Initial placeholder rows; reloadTable clears them before listing the real statuses.
        table.setModel(new StatusTableModel2(this, new Object[][]{{null, null}, {"Default", null}, {null, null}, {null, null}}, new String[]{"Bezeichnung", "Standard"}));
        // With auto-resize off, the columns keep the preferred widths set below, and the scroll
        // pane scrolls horizontally when needed.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        // Multiple selection lets delete act on several rows at once, while edit and copy need
        // exactly one row.
        table.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        // The mouse listener updates button states and handles double-clicks; the key listener
        // handles Enter.
        table.addMouseListener(new TableMouseListener2(this));
        table.addKeyListener(new TableKeyListener2(this));

        scrollPane.setViewportView(table);
        if (table.getColumnModel().getColumnCount() > 0) {
            table.getColumnModel().getColumn(0).setPreferredWidth(270);
            table.getColumnModel().getColumn(1).setPreferredWidth(80);
        }

        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
        addButton.setText("Hinzufügen");
        addButton.addActionListener(new AddActionListener(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
        deleteButton.setText("Löschen");
        deleteButton.addActionListener(new DeleteActionListener(this));

        copyButton.setIcon(new ImageIcon(getClass().getResource("/copy 24-24.png")));
        copyButton.setToolTipText("Duplizieren");
        copyButton.addActionListener(new CopyActionListener(this));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
        editButton.setText("Ändern");
        // The edit button has a mouse listener for double presses in addition to its action
        // listener.
        editButton.addMouseListener(new EditMouseListener(this));
        editButton.addActionListener(new EditActionListener(this));


        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // The buttons sit in one row from left to right; the copy button, which shows only an icon
        // and a tooltip, is fixed at 33 pixels wide.
        buttonPanelLayout.setHorizontalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(buttonPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(addButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(editButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(deleteButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        buttonPanelLayout.setVerticalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(buttonPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(addButton)
                                        .addComponent(deleteButton)
                                        .addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(editButton))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );


        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 914, Short.MAX_VALUE)
                                .addContainerGap())
        );
        // The button bar is fixed at 54 pixels high at the top, and the scroll pane takes the
        // remaining height and grows with the panel.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 389, Short.MAX_VALUE)
                                .addContainerGap())
        );
    }
}
