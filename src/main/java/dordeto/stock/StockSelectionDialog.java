package dordeto.stock;

import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeModel;

import dordeto.AppContext;
import dordeto.bestand.BestandSplitDialog;
import dordeto.bestand.StockMergeDialog;
import dordeto.dto.BestandDto;
import dordeto.dto.LagerDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.ComboBoxUtil;
import dordeto.util.TableUtil;
import dordeto.tree.FilteredTreeModel;
import dordeto.tree.LagerTreeBuilder;
import dordeto.tree.LagerTreeNode;

/**
 * Dialog for selecting a stock item (Bestand) from a filtered stock list.
 *
 * <p>This dialog combines a tree view (for filtering by storage location) and a
 * stock table view. It allows the user to:</p>
 * <ul>
 * <li>Select one or more stock items</li>
 * <li>Split a single stock entry</li>
 * <li>Merge multiple compatible stock items</li>
 * <li>Filter by location and search text</li>
 * </ul>
 *
 * @see AppContext
 * @see BestandSplitDialog
 * @see StockMergeDialog
 */
public final class StockSelectionDialog extends JDialog implements ValueHolder {

    // ───────────────────────────────────────────────
    // Core dependencies
    // ───────────────────────────────────────────────

    /** Provides access to settings, database manager, frame, texts, etc. */
    AppContext app;

    /** Callback invoked when the user confirms stock selection. */
    private MessageListener callback;

    /** Indicates whether the dialog has been successfully initialized. */
    private boolean initialized = false;

    /** Builds and stores the hierarchical lager tree. */
    LagerTreeBuilder treeBuilder;

    /**
     * Stock table model.
     * Provides access to stock data and column configuration.
     */
    StockTableModel tableModel;
    /**
     * Filter model for stock items by storage location and search text.
     * Shared between table model and tree selection events.
     */
    StockFilter filter;
    /**
     * Cancel Button
     * Closes the dialog without returning a selection.
     */
    private JButton cancelButton;
    /**
     * Add Button
     * Confirms the current stock selection and closes the dialog.
     */
    private JButton addButton;
    /**
     * Panel holding the filter label, filter field and the split/merge buttons.
     */
    private JPanel filterPanel;
    /**
     * Filter input field for searching stock items.
     */
    JTextField filterField;
    /**
     * Filter label displayed next to the filter input field.
     */
    private JLabel filterLabel;
    /**
     * Refresh Button
     * Rebuilds the tree and resets the location filter.
     */
    private JButton refreshButton;
    /**
     * Split Button
     * Opens the split dialog for the selected stock item.
     */
    JButton splitButton;
    /**
     * Merge Button
     * Merges multiple selected stock items into one entry.
     */
    JButton mergeButton;
    /**
     * Table displaying stock items matching the active filter.
     */
    JTable stockTable;
    /**
     * Panel containing tree (left) and table (right).
     */
    private JPanel tablePanel;
    /**
     * Scroll pane wrapping the lager tree.
     */
    private JScrollPane treeScroll;
    /**
     * Tree displaying the storage location hierarchy.
     * Selecting a tree node applies the location filter.
     */
    JTree lagerTree;
    /**
     * Scroll pane wrapping the stock table.
     */
    private JScrollPane tableScroll;

    /**
     * Creates a new StockSelectionDialog.
     *
     * @param app      the application context (provides settings, database, texts)
     * @param callback callback invoked with the selected {@link BestandDto} objects
     */
    public StockSelectionDialog(final AppContext app, final MessageListener callback) {
        // Modal and owned by the app frame, so setVisible(true) blocks the caller until the dialog
        // is hidden.
        super(app.getFrame(), true);
        this.cancelButton = new JButton();
        this.addButton = new JButton();
        this.filterPanel = new JPanel();
        this.filterField = new JTextField();
        this.filterLabel = new JLabel();
        this.splitButton = new JButton();
        this.mergeButton = new JButton();
        this.tablePanel = new JPanel();
        this.treeScroll = new JScrollPane();
        this.lagerTree = new JTree();
        this.tableScroll = new JScrollPane();
        this.stockTable = new JTable();
        this.refreshButton = new JButton();

        // Only the window close button disposes; Cancel and confirm merely hide the dialog.
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // --- Button: Cancel ---
        this.cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png")));
        // These fixed labels are replaced by localized texts further down, but pack runs before
        // that, so sizes are computed from these.
        this.cancelButton.setText("Abbrechen");
        this.cancelButton.addActionListener(new CancelListener(this));

        // --- Button: Add ---
        this.addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/artikel24.png")));
        this.addButton.setText("Hinzufügen");
        this.addButton.addActionListener(new AddListener(this));

        // --- Filter field + labels + toolbar buttons ---
        this.filterField.setText("jTextField1");

        this.filterLabel.setText("Filterbegriff:");

        this.splitButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/zusammenfuegen2.png")));
        this.splitButton.setText("Teilen");
        this.splitButton.setEnabled(false);
        this.splitButton.addActionListener(new SplitListener(this));

        this.mergeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/zusammenfuegen1.png")));
        this.mergeButton.setText("Zusammenfügen");
        this.mergeButton.setEnabled(false);
        this.mergeButton.addActionListener(new MergeListener(this));

        // Layout definition
        final GroupLayout filterPanelLayout = new GroupLayout(this.filterPanel);
        this.filterPanel.setLayout(filterPanelLayout);
        filterPanelLayout.setHorizontalGroup(
                filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(filterPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(this.filterLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(this.filterField, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(this.mergeButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(this.splitButton)
                                .addContainerGap())
        );
        filterPanelLayout.setVerticalGroup(
                filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(filterPanelLayout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.filterLabel)
                                        .addComponent(this.filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.splitButton)
                                        .addComponent(this.mergeButton)))
        );

        // --- Tree configuration ---
        this.lagerTree.setRowHeight(18);
        this.lagerTree.addMouseListener(new TreeMouseListener(this));
        // Registered as a property listener, so it runs on every tree property change, including
        // the model swap in rebuildTree; it checks filter and treeBuilder for null because both
        // are assigned later.
        this.lagerTree.addPropertyChangeListener(new TreeSelectionListener2(this));

        this.treeScroll.setViewportView(this.lagerTree);

        // --- Table configuration ---
        this.stockTable.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        this.stockTable.setRowHeight(20);
        this.stockTable.addMouseListener(new TableMouseListener(this));

        this.tableScroll.setViewportView(this.stockTable);

        // Layout: [tree 285px | table fills rest]
        final GroupLayout tablePanelLayout = new GroupLayout(this.tablePanel);
        this.tablePanel.setLayout(tablePanelLayout);
        tablePanelLayout.setHorizontalGroup(
                tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(tablePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(this.treeScroll, GroupLayout.PREFERRED_SIZE, 285, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(this.tableScroll, GroupLayout.DEFAULT_SIZE, 637, Short.MAX_VALUE)
                                .addContainerGap())
        );
        tablePanelLayout.setVerticalGroup(
                tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(this.treeScroll, GroupLayout.DEFAULT_SIZE, 331, Short.MAX_VALUE)
                        .addComponent(this.tableScroll, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );

        // --- Button: Refresh ---
        this.refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png")));
        this.refreshButton.setText("Aktualisieren");
        this.refreshButton.addActionListener(new RefreshListener(this));

        // Root layout: filter panel on top, table panel center, buttons bottom-right
        final GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(this.filterPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(this.refreshButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(this.addButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(this.cancelButton)
                                .addContainerGap())
                        .addComponent(this.tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(this.filterPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(this.tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.cancelButton)
                                        .addComponent(this.addButton)
                                        .addComponent(this.refreshButton))
                                .addContainerGap())
        );

        // Packing before centering lets centerOnParent work with the final dialog size.
        this.pack();

        // Position & escape handling
        ComboBoxUtil.centerOnParent(this);
        ComboBoxUtil.closeOnEscape(this);

        // --- Initialize runtime data & populate UI ---

        this.app = app;
        this.callback = callback;
        this.filter = new StockFilter();
        // The model keeps no copy of the rows; it reads the stock list on every call, and shares
        // the filter object by reference with this dialog.
        this.tableModel = new StockTableModel(app, app.getServices().getDatabaseManager(), this.filter);
        this.stockTable.setModel(this.tableModel);
        // Must follow setModel, since the column model is rebuilt from the new model;
        // restoreLayout comes after so saved widths override the defaults.
        this.tableModel.configureColumns(this.stockTable);
        TableUtil.restoreLayout(app, this.stockTable);

        // Fill with localized texts
        this.setTitle(this.app.text(1462));
        this.filterLabel.setText(this.app.text(165) + ":");
        this.mergeButton.setText(this.app.text(1396));
        this.splitButton.setText(this.app.text(1428));
        this.refreshButton.setText(this.app.text(546));
        this.cancelButton.setText(this.app.text(5));
        this.addButton.setText(this.app.text(6));

        // Cleared before the field is bound, so the filter starts with its default empty search
        // text.
        this.filterField.setText("");
        // Needs app and filter, which are assigned just above.
        this.rebuildTree();

        // Bind filter field → notifies this dialog via ValueHolder (field 1)
        TmListeners.bindTextComponent(this, this.filterField, 1);

        // Track selection changes in the table to update button states
        this.stockTable.getSelectionModel().addListSelectionListener(new ButtonStateListener(this));

        // Focus the search field immediately
        this.filterField.requestFocus();

        // Set last, so isInitialized reports true only once every field and listener is in place.
        this.initialized = true;
    }

    /**
     * Rebuild the storage location tree from the storage location list.
     * <p>
     * A node with stock shows "&lt;location name&gt; (n)" where n is the current stock count.
     * </p>
     */
    final void rebuildTree() {
        final List<LagerTreeNode> nodes = new ArrayList<>();
        // One node per storage location, whether or not it holds stock.
        for (final LagerDto dto : this.app.getServices().getLagerManager().getLagerList()) {
            String name = dto.getBez();
            // countStock scans the whole stock list per location, so the cost grows with locations
            // times stock items.
            final int stockCount = this.countStock(dto.getIdLager());
            // A location with 3 items shows as "<name> (3)"; one with none shows its bare name.
            if (stockCount > 0) {
                // Append stock count for informative display
                name = name + " (" + stockCount + ")";
            }
            nodes.add(new LagerTreeNode(dto.getIdLager(), dto.getParentId(), name));
        }
        this.treeBuilder = new LagerTreeBuilder();
        this.treeBuilder.setNodes(nodes);
        // A fresh model replaces the old tree on every call, which also fires the tree property
        // listener and refreshes the table.
        final FilteredTreeModel model = new FilteredTreeModel(new DefaultTreeModel(this.treeBuilder.buildTree()));
        this.lagerTree.setModel(model);
        LagerTreeBuilder.expandAll(this.lagerTree);
    }

    /**
     * Count how many stock items are assigned to a specific storage location.
     *
     * @param lagerId the storage location ID to count items for
     * @return number of stock items in that location
     */
    private int countStock(final int lagerId) {
        int count = 0;
        for (BestandDto dto : this.app.getServices().getDatabaseManager().getBestandList()) {
            // The location id is text; a value that does not parse counts as -1 and matches only a
            // location whose id is -1.
            final int idLager = ComboBoxUtil.parseIntOrDefault(dto.getLager_id(), -1);
            if (idLager == lagerId) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Commit the current selection in the stock table and invoke the callback.
     * <p>
     * If nothing is selected an error is shown. Otherwise, all selected {@link BestandDto}
     * objects are passed to {@link #callback}.
     * </p>
     */
    final void confirmSelection() {
        final int[] indices = this.stockTable.getSelectedRows();
        // Nothing selected: the error is shown, the dialog stays open and the callback is not
        // called.
        if (indices.length == 0) {
            this.app.showError(this.app.text(785));
        } else {
            final List<BestandDto> selected = new ArrayList<>();
            for (int i = 0; i < indices.length; ++i) {
                final int idx = indices[i];
                BestandDto dto = null;
                // A single row that no longer maps to a filtered item aborts the whole
                // confirmation; the dialog stays open and nothing is returned.
                try {
                    dto = this.tableModel.getStock(idx);
                } catch (Exception ex) {
                    this.app.reportError();
                    return;
                }
                if (dto != null) {
                    selected.add(dto);
                }
            }
            // Hidden before the callback runs, so the modal block ends first.
            this.setVisible(false);

            // Receives a List of BestandDto in ascending row order, not a single item.
            callback.onMessage(selected);
        }
    }

    /**
     * Check whether the dialog has been successfully initialized.
     *
     * @return {@code true} once the constructor has finished
     */
    @Override
    public final boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Receive value updates from {@link TmListeners} (e.g., search field changes).
     *
     * @param dummy the field number (1 = filter text field)
     */
    @Override
    public final void setValue(final int dummy) {
        // Only field 1 is bound; other numbers are ignored.
        if (dummy == 1) {
            this.filter.setSearchText(this.filterField.getText());
            // Refreshes rows for the new search text; the refresh also clears the table selection,
            // which disables Split and Merge.
            this.selectStock(null);
        }
    }

    /**
     * Refresh the table and highlight a stock item in it.
     * <p>
     * Scrolls the table to make the item visible and sets the selection.
     * If {@code dto} is {@code null} only the table data is refreshed.
     * </p>
     *
     * @param dto the stock item to select, or {@code null}
     */
    public final void selectStock(final BestandDto dto) {
        // Firing a full data change drops the current selection before the match below is
        // searched.
        this.tableModel.fireTableDataChanged();
        if (dto != null && dto != null) {
            // Each getStock call rescans the stock list, so this search is quadratic in the number
            // of rows.
            for (int i = 0; i < this.stockTable.getRowCount(); ++i) {
                BestandDto testDto = null;
                try {
                    testDto = this.tableModel.getStock(i);
                } catch (Exception ignored) {
                    continue;
                }
                // Identity, not equality: dto must be the very object held in the stock list.
                if (dto == testDto) {
                    final ListSelectionModel sel = this.stockTable.getSelectionModel();
                    sel.setSelectionInterval(i, i);
                    this.stockTable.scrollRectToVisible(this.stockTable.getCellRect(i, 0, true));
                    return;
                }
            }
        }
    }
}
