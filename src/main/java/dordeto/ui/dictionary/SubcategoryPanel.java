/*
 * Swing panel that lists subcategories from app.dao().subkats() in a two-column table and lets the
 * user add, edit, copy, delete and refresh them. The helper classes in this package each hold a
 * reference to the panel and use its package-private fields (table, buttons, categoryBox, app,
 * listener, categoryFilter) directly. Rows are narrowed by a fixed category given at construction
 * and by the category combo box; dialogs report back through callbacks that call reloadTable and
 * then selectItem. When an activation listener is set, Enter and double clicks accept the
 * selection instead of opening the editor.
 */
package dordeto.ui.dictionary;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import dordeto.AppLog;
import dordeto.AppContext;
import dordeto.dto.DictArtikelKatDto;
import dordeto.dto.DictArtikelSubkatDto;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.ComboBoxUtil;
import dordeto.util.TableUtil;

/** Panel to maintain Subcategorys. */
public final class SubcategoryPanel extends JPanel implements ValueHolder, SelectablePanel {

	/**
	 * Static, so the title is shared by every instance and overwritten by whichever instance last
	 * ran updateTexts.
	 */
	private static String title;
	AppContext app;
	/**
	 * Set through setAcceptListener; when non-null, Enter and double clicks call its accept method
	 * instead of showDetails.
	 */
	ActivationListener listener;
	/**
	 * A non-empty value restricts rows to that category and hides the category controls.
	 */
	String categoryFilter = ""; // Show all subcategories by default.

	/**
	 * Becomes true only at the very end of the constructor, after the first load and selection.
	 */
	private boolean initialized = false;


	/** Constructor. */
	public SubcategoryPanel(AppContext app, String selectedDatasetName, String categoryFilter) {
		super();
		// Components must exist before anything touches them; app is assigned only afterwards, so
		// initComponents must not use it, while updateTexts needs it and runs after the
		// assignment.
		initComponents();
		this.app = app;
		// categoryFilter must not be null: it is tested with isEmpty below and in reloadTable.
		this.categoryFilter = categoryFilter;
		updateTexts();
		table.getSelectionModel().addListSelectionListener(new SelectionListener(this));

		// The key 1 given here is the one setValue reacts to by calling reloadTable.
		TmListeners.bindComboBox(this, categoryBox, 1);
		// Categories load before the first reloadTable because reloadTable reads the combo
		// selection; the initial items from initComponents would otherwise still be in the box.
		reloadCategories();

		// This first reload also clears the four initial rows that initComponents put into the
		// model.
		reloadTable();


		// With a fixed category the combo box is hidden but still filled, and its blank entry
		// leaves only the fixed filter in effect.
		if (!categoryFilter.isEmpty()) {
			this.categoryLabel.setVisible(false);
			this.categoryBox.setVisible(false);
		}
		// The name is looked up among all datasets, not only those shown; the first match by
		// getBez goes to selectItem, which selects nothing if that dataset was filtered out. For
		// example, fixed filter A and a name whose dataset has category B leave the selection
		// empty.
		if (selectedDatasetName != null && !selectedDatasetName.isEmpty()) {
			for (DictArtikelSubkatDto dataset : this.app.dao().subkats().getAll()) {
				if (dataset.getBez().equals(selectedDatasetName)) {
					selectItem(dataset);
					break;
				}
			}
		}
		this.initialized = true;
	}


	private JButton addButton;
	private JButton refreshButton;

	/**
	 * Package-private so the action and listener classes can enable, disable and read these
	 * components directly.
	 */
	JButton deleteButton;
	JButton copyButton;
	JButton editButton;
	JComboBox categoryBox;
	private JPanel toolbar;
	private JScrollPane tableScroll;
	JTable table;
	private JLabel categoryLabel;

	/** Initializes the GUI. */
	private void initComponents() {
		this.tableScroll = new javax.swing.JScrollPane();
		this.table = new javax.swing.JTable();
		this.toolbar = new javax.swing.JPanel();
		this.addButton = new javax.swing.JButton();
		this.deleteButton = new javax.swing.JButton();
		this.copyButton = new javax.swing.JButton();
		this.editButton = new javax.swing.JButton();
		this.categoryLabel = new javax.swing.JLabel();
		this.refreshButton = new javax.swing.JButton();
		this.categoryBox = new javax.swing.JComboBox<>();

		// Initial rows and header names only; reloadTable removes the rows and updateTexts
		// replaces the headers. SubcategoryTableModel keeps every cell read-only.
		this.table.setModel(new SubcategoryTableModel(this, new Object[][] { { null, null }, { "Default", null }, { null, null }, { null, null } }, new String[] { "Bezeichnung", "Standard" }));
		this.table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		this.table.setRowHeight(20);
		// Multiple selection lets DeleteAction remove several rows at once, while edit and copy
		// require exactly one.
		this.table.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		this.table.getTableHeader().setReorderingAllowed(false);
		// Mouse and key adapters add double-click and Enter handling on top of the selection
		// listener added in the constructor.
		this.table.addMouseListener(new TableMousePressAdapter(this));
		this.table.addKeyListener(new TableKeyAdapter(this));
		this.tableScroll.setViewportView(this.table);
		// Guards the width settings against a model without columns; the model set above has two.
		if (this.table.getColumnModel().getColumnCount() > 0) {
			this.table.getColumnModel().getColumn(0).setPreferredWidth(170);
			this.table.getColumnModel().getColumn(1).setPreferredWidth(170);
		}

		// Icons are loaded from the classpath root, so each named resource has to be present for
		// the panel to build.
		this.addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
		this.addButton.setText("Hinzufügen");
		this.addButton.addActionListener(new AddAction(this));

		this.deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
		this.deleteButton.addActionListener(new DeleteAction(this));

		this.copyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
		this.copyButton.setToolTipText("Duplizieren");
		this.copyButton.addActionListener(new CopyAction(this));

		this.editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
		// The edit button gets both a double-click handler and a normal action listener.
		this.editButton.addMouseListener(new EditMouseAdapter(this));
		this.editButton.addActionListener(new EditAction(this));

		this.categoryLabel.setText("Kategorie:");
		this.categoryLabel.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

		this.refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
		this.refreshButton.setFocusPainted(false);
		this.refreshButton.addActionListener(new ReloadListener(this));

		// Initial items, replaced by reloadCategories during construction.
		this.categoryBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		// Toolbar layout: the buttons in a row at 33 pixels wide, then the category label and
		// combo box, with free space at the right end.
		javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(this.toolbar);
		this.toolbar.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
				jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(this.addButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(this.editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(this.deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(this.copyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(this.refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(this.categoryLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(this.categoryBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);
		jPanel1Layout.setVerticalGroup(
				jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
								.addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
										.addComponent(this.refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGroup(jPanel1Layout.createSequentialGroup()
												.addGap(7, 7, 7)
												.addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(this.categoryLabel)
														.addComponent(this.categoryBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
								.addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
										.addComponent(this.addButton)
										.addComponent(this.deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addComponent(this.copyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addComponent(this.editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
						.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(this.toolbar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(this.tableScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 595, Short.MAX_VALUE)
						.addContainerGap())
				);
		// The toolbar is fixed at 54 pixels high and the table scroll pane takes the remaining
		// height.
		layout.setVerticalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addComponent(this.toolbar, javax.swing.GroupLayout.PREFERRED_SIZE, 54, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(this.tableScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
						.addContainerGap())
				);
	}




	// Update GUI by configuration:



	/** Applies the localized texts and disables the row buttons. */
	public void updateTexts() {
		// title is stored statically for getTitle; the other texts go straight onto the components
		// by text key.
		title = this.app.text(39);

		this.addButton.setText(this.app.text(6));
		this.editButton.setToolTipText(this.app.text(34));
		this.deleteButton.setToolTipText(this.app.text(7));
		this.copyButton.setToolTipText(this.app.text(188));
		this.refreshButton.setToolTipText(this.app.text(546));
		this.categoryLabel.setText(this.app.text(38) + ":");

		// Header values are set on the column model, so they replace the names given to the table
		// model in initComponents.
		this.table.getColumnModel().getColumn(0).setHeaderValue(this.app.text(8));
		this.table.getColumnModel().getColumn(1).setHeaderValue(this.app.text(38));

		// Buttons start disabled because no row is selected yet; SelectionListener and
		// TableMousePressAdapter enable them later. Calling this again while a row is selected
		// still leaves them disabled until the selection changes.
		this.deleteButton.setEnabled(false);
		this.editButton.setEnabled(false);
		this.copyButton.setEnabled(false);

		TableUtil.applyStyle(this.app, this.table);
	}

	public void reloadTable() {
		// The model is the SubcategoryTableModel from initComponents, which extends
		// DefaultTableModel, so the cast holds.
		final DefaultTableModel model = (DefaultTableModel) this.table.getModel();

		// Remove all table entries
		for (int rowCount = model.getRowCount() - 1; rowCount >= 0; rowCount--) {
			// Rows are removed from the last index down, so no removal shifts an index still to be
			// visited.
			model.removeRow(rowCount);
		}

		// Both filters must pass, the fixed categoryFilter and the combo selection, each skipped
		// when blank. For example, fixed filter A with the box on B shows nothing, while a blank
		// fixed filter with the box on B shows only category B.
		for (DictArtikelSubkatDto dataset : this.app.dao().subkats().getAll()) {
			if (!this.categoryFilter.isEmpty()) {
				if (!this.categoryFilter.equals(dataset.getKat())) {
					continue;
				}
			}
			final String selectedCategory = ComboBoxUtil.selectedText(this.categoryBox);
			if (!selectedCategory.isEmpty()) {
				if (!selectedCategory.equals(dataset.getKat())) {
					continue;
				}
			}

			// Column 0 holds the dataset object itself, which the table displays by its toString,
			// so selectItem, getSelectedItem and the actions can read it back; column 1 holds its
			// category.
			final Object[] row = new Object[2];
			row[0] = dataset;
			row[1] = dataset.getKat();
			model.addRow(row);
		}
	}

	public void selectItem(DictArtikelSubkatDto catToSelect) {
		// Scans every row and compares by reference, not equals, so only the very instance placed
		// by reloadTable matches.
		for (int i = 0; i < this.table.getRowCount(); i = i + 1) {
			// A cell in column 0 that is not a dataset logs an error and ends the scan.
			if (!(this.table.getValueAt(i, 0) instanceof DictArtikelSubkatDto)) {
				AppLog.error("Error. " + this.getClass() + ".setSelected is wrong.");
				break;
			}
			DictArtikelSubkatDto cat = (DictArtikelSubkatDto) this.table.getValueAt(i, 0);
			if (cat == catToSelect) {
				final ListSelectionModel selectionModel = this.table.getSelectionModel();
				// setSelectionInterval replaces the current selection, so the matched row becomes
				// the only selected one; scrolling brings it into view.
				selectionModel.setSelectionInterval(i, i);
				this.table.scrollRectToVisible(this.table.getCellRect(i, 0, true));
			}
		}
	}

	/** Opens the edit dialog for the single selected dataset. */
	void showDetails() {
		// Same category fallback as AddAction: a blank combo entry yields the fixed filter.
		String category = ComboBoxUtil.selectedText(this.categoryBox);
		if (category.isEmpty()) {
			category = this.categoryFilter; // Fall-back for this panel.
		}
		final int[] selectedRows = this.table.getSelectedRows();
		// Does nothing unless exactly one row is selected; the false flag and DetailCallback set
		// this call apart from CopyAction.
		if (selectedRows.length == 1) {
			DictArtikelSubkatDto cat = (DictArtikelSubkatDto) this.table.getValueAt(selectedRows[0], 0);
			final SubkatEditDialog dialog = new SubkatEditDialog(this.app, cat, false, category, new DetailCallback(this));
			dialog.setVisible(true);
		}
	}


	/** {@inheritDoc} */
	@Override
	public Object getSelectedItem() {
		// getSelectedRows is in ascending order, so with several rows selected the lowest one is
		// returned; null when nothing is selected.
		final int[] selectedRows = this.table.getSelectedRows();
		if (selectedRows.length > 0) {
			final int selectedRow = selectedRows[0];

			final DictArtikelSubkatDto ret = (DictArtikelSubkatDto) this.table.getValueAt(selectedRow, 0);
			return ret;
		}
		return null;
	}

	/** {@inheritDoc} */
	@Override
	public String getTitle() {
		return title;
	}

	/** {@inheritDoc} */
	@Override
	public int getPanelType() {
		return 0;
	}

	/** {@inheritDoc} */
	@Override
	public void setAcceptListener(ActivationListener listener) {
		this.listener = listener;
		// Focus goes to the table so Enter reaches TableKeyAdapter right away.
		this.table.requestFocus();
	}

	void reloadCategories() {
		// The blank first item stands for no category: reloadTable shows all rows for it, and
		// AddAction and showDetails fall back to categoryFilter. As the first item added to the
		// emptied box, it becomes the selected one.
		this.categoryBox.removeAllItems();
		this.categoryBox.addItem("");
		for (DictArtikelKatDto kat : this.app.dao().kats().getAll()) {
			this.categoryBox.addItem(kat.getBez());
		}
	}



	/** {@inheritDoc} */
	@Override
	public boolean isInitialized() {
		return this.initialized;
	}

	/** {@inheritDoc} */
	@Override
	public void setValue(int key) {
		// Only key 1, the one passed to TmListeners.bindComboBox, triggers a reload; other keys
		// are ignored.
		switch (key) {
		case 1:
			reloadTable();
			break;

		default:
			break;
		}
	}
}
