/*
 * Lists the stored delivery types in a two-column read-only table and offers add, edit, delete and
 * copy through small listener classes that read its package-visible fields. reloadTable rebuilds
 * the rows from the database list with each dto itself in column 0, which the listeners cast back,
 * and selectRow finds a dto by reference after a dialog saves. Button states follow the selection:
 * edit and copy need exactly one row, and delete is off whenever a selected row is standard. When
 * an ActivationListener is set, double-click and Enter accept the selection instead of opening the
 * editor.
 */
package dordeto.ui.dictionary;

import java.awt.Rectangle;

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
import dordeto.dto.LieferungsartDto;
import dordeto.util.TableUtil;

public final class DeliveryTypePanel extends JPanel implements SelectablePanel {

    /**
     * Static, so all panels share the title last set by updateTexts; getTitle returns null before
     * any updateTexts call.
     */
    private static String title;

    /**
     * Read by the listener classes; it has to be set before updateTexts and reloadTable run.
     */
    AppContext context;
    /**
     * Set by setAcceptListener; when non-null, double-click and Enter call accept instead of
     * editing.
     */
    ActivationListener callback;

    private JButton addButton;

    JButton deleteButton;

    JButton copyButton;

    JButton editButton;

    private JPanel buttonPanel;

    private JScrollPane scrollPane;

    /**
     * Column 0 holds LieferungsartDto objects and column 1 the standard marker text.
     */
    JTable table;

    public DeliveryTypePanel(AppContext context, String initialSelectedItem) {
        scrollPane = new JScrollPane();
        table = new JTable();
        buttonPanel = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        copyButton = new JButton();
        editButton = new JButton();

        // The initial rows are removed by reloadTable later in the constructor; only the two
        // column names shape the model.
        table.setModel(new ReadOnlyTableModel(this,
            new Object[][] {
                {null, null},
                {"Default", null},
                {null, null},
                {null, null}
            },
            new String[] {
                "Bezeichnung", "Standard"
            }
        ));
        // Auto-resize is off so the preferred widths below hold, and wider content scrolls
        // horizontally.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        // Multiple selection feeds the batch delete, while edit and copy act only on a single row.
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        table.addMouseListener(new TableMouseAdapter2(this));
        table.addKeyListener(new TableKeyAdapter3(this));
        scrollPane.setViewportView(table);
        // The guard skips the width setup if the model has no columns.
        if (table.getColumnModel().getColumnCount() > 0) {
            table.getColumnModel().getColumn(0).setPreferredWidth(270);
            table.getColumnModel().getColumn(1).setPreferredWidth(80);
        }

        addButton.setIcon(new ImageIcon(this.getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Hinzuf\u00fcgen");
        addButton.addActionListener(new AddButtonListener4(this));

        deleteButton.setIcon(new ImageIcon(this.getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setText("L\u00f6schen");
        deleteButton.addActionListener(new DeleteButtonListener4(this));

        copyButton.setIcon(new ImageIcon(this.getClass().getResource("/copy 24-24.png"))); // NOI18N
        copyButton.setToolTipText("Duplizieren");
        copyButton.addActionListener(new DuplicateButtonListener(this));

        editButton.setIcon(new ImageIcon(this.getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setText("\u00c4ndern");
        // Double-clicks on the Edit button go to EditButtonMouseAdapter, separately from its
        // action.
        editButton.addMouseListener(new EditButtonMouseAdapter(this));
        editButton.addActionListener(new EditButtonListener3(this));

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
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
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 389, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The context is assigned only after the layout; updateTexts, reloadTable and the initial
        // selection below all read it.
        this.context = context;
        updateTexts();

        // Keeps button states in step with keyboard and programmatic selection changes, not only
        // with mouse presses.
        table.getSelectionModel().addListSelectionListener(new SelectionChangeListener3(this));

        this.reloadTable();

        // Preselects the first entry whose name equals initialSelectedItem exactly; a null, empty
        // or unmatched name leaves nothing selected.
        if (initialSelectedItem != null && !initialSelectedItem.isEmpty()) {
            for (LieferungsartDto item : this.context.database().deliveryTypes().all()) {
                if (item.getBez().equals(initialSelectedItem)) {
                    this.selectRow(item);
                    return;
                }
            }
        }
    }

    /**
     * Besides the texts, this disables edit, delete and copy, which stay off until the next
     * selection change re-enables them.
     */
    public void updateTexts() {
        title = context.text(1455);
        addButton.setText(context.text(6));
        editButton.setText(context.text(34));
        deleteButton.setText(context.text(7));
        copyButton.setToolTipText(context.text(188));

        // Spalten-Header
        table.getColumnModel().getColumn(0).setHeaderValue(context.text(8));
        table.getColumnModel().getColumn(1).setHeaderValue(context.text(116));

        deleteButton.setEnabled(false);
        editButton.setEnabled(false);
        copyButton.setEnabled(false);
        TableUtil.prepare(context, table);
    }

    /**
     * Removes rows from the end so the remaining indices don't shift; e.g. with 4 rows it removes
     * 3, 2, 1, then 0. Any selection goes with the removed rows.
     */
    public void reloadTable() {
        DefaultTableModel tm = (DefaultTableModel) table.getModel();
        for (int i = tm.getRowCount() - 1; i >= 0; i--) {
            tm.removeRow(i);
        }

        // One row per stored entry, in list order; column 1 shows text 1 for standard entries and
        // is empty otherwise.
        for (LieferungsartDto item : context.database().deliveryTypes().all()) {
            Object[] row = new Object[2];
            row[0] = item;
            if (item.isStandard()) {
                row[1] = context.text(1);
            } else {
                row[1] = "";
            }
            tm.addRow(row);
        }
    }

    /**
     * Matches by reference, not by name, so the dto must be the instance held in the table; a
     * match replaces the selection with that row and scrolls it into view, and the loop keeps
     * going after it.
     */
    public void selectRow(LieferungsartDto item) {
        for (int i = 0; i < table.getRowCount(); i++) {
            Object value = table.getValueAt(i, 0);
            if (value instanceof LieferungsartDto) {
                LieferungsartDto lieferungsartDto = (LieferungsartDto) value;
                if (lieferungsartDto == item) {
                    ListSelectionModel m = table.getSelectionModel();
                    m.setSelectionInterval(i, i);

                    // scroll the view
                    Rectangle rect = table.getCellRect(i, 0, true);
                    table.scrollRectToVisible(rect);
                }
            } else {
                // A row whose column 0 isn't a dto, such as a null cell, logs an error and ends
                // the search.
                AppLog.error("Error. " + this.getClass() + ".setSelected is wrong.");
                return;
            }
        }
    }

    /**
     * Opens the editor only for exactly one selected row; allowStandardChange false puts the
     * dialog in edit mode with the name locked.
     */
    final void editSelected() {
        int[] rows = table.getSelectedRows();
        if (rows.length == 1) {
            LieferungsartDto item = (LieferungsartDto) table.getValueAt(rows[0], 0);

            DeliveryTypeDialog dialog = new DeliveryTypeDialog(context, item, false, new DoubleClickEditCallback(this));
            dialog.setVisible(true);
        }
    }

    /**
     * Returns the dto of the first selected row, or null when nothing is selected.
     */
    @Override
    public Object getSelectedItem() {
        int[] rows = table.getSelectedRows();
        if (rows.length > 0) {
            int selectedIndex = rows[0];
            return (LieferungsartDto) table.getValueAt(selectedIndex, 0);
        } else {
            return null;
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getPanelType() {
        return 0;
    }

    /**
     * Storing the listener switches double-click and Enter to accept; focus moves to the table so
     * its key listener receives Enter.
     */
    @Override
    public void setAcceptListener(ActivationListener listener) {
        this.callback = listener;
        table.requestFocus();
    }

}
