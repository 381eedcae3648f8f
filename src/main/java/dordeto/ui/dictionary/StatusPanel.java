/*
 * Panel listing all statuses in a read-only table, with the status object in the first column and
 * its standard flag as text in the second. Add and delete buttons sit above it, and a text area
 * below names the document types that use the selected status. refreshTable rebuilds the rows from
 * the status store and ends in updateUsage, which fills that text and sets the delete button.
 * Listeners in this package work on the package-private app, listener and table fields. Enter or a
 * double click in the table calls the ActivationListener given to setAcceptListener.
 */
package dordeto.ui.dictionary;

import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import dordeto.AppContext;
import dordeto.dto.DokumentStatusDto;
import dordeto.dto.DokumentTypDto;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.TableUtil;

@SuppressWarnings("serial")
public final class StatusPanel extends JPanel implements ValueHolder, SelectablePanel {

	/**
	 * Static, so each constructor overwrites it with language-pack text 3 for every StatusPanel,
	 * and getTitle returns that shared value.
	 */
	private static String title = "Status";

	/**
	 * Assigned after the layout is built but before the first refreshTable, which needs it to
	 * reach the status store and the texts.
	 */
	AppContext app;
	/**
	 * Stays null until setAcceptListener is called; the key and mouse adapters check for null
	 * before calling accept.
	 */
	ActivationListener listener;

	/** Flag zeigt an, ob das Panel fertig initialisiert ist. */
	private boolean initialized = false;

	private JButton addButton;
	private JButton deleteButton;
	private JPanel buttonPanel;
	private JPanel usagePanel;
	private JScrollPane tableScroll;
	private JScrollPane usageScroll;

	/**
	 * Column 0 holds the DokumentStatusDto objects themselves, which the listeners and
	 * StatusChosenCallback read back with getValueAt(row, 0).
	 */
	JTable table;
	private JTextArea usageText;

	/**
	 * Creates new form StatusPanel
	 */
	public StatusPanel(AppContext app, String title) {
		buttonPanel = new JPanel();
		// Toolbar der Seite
		addButton = new JButton();
		deleteButton = new JButton();
		tableScroll = new JScrollPane();
		table = new JTable();
		usagePanel = new JPanel();
		usageScroll = new JScrollPane();
		usageText = new JTextArea();
		addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
		addButton.setText("Hinzufügen");
		addButton.addActionListener(new AddStatusListener(this));

		deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
		deleteButton.setText("Löschen");
		deleteButton.addActionListener(new DeleteStatusListener(this));

		GroupLayout jPanel1Layout = new GroupLayout(buttonPanel);
		buttonPanel.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel1Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(addButton)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(deleteButton)
				.addContainerGap(-1, Short.MAX_VALUE)
			)
		);
		jPanel1Layout.setVerticalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel1Layout.createSequentialGroup()
				.addContainerGap(-1, Short.MAX_VALUE)
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
				)
			)
		);

		// The four empty rows are cleared by the first refreshTable; the two column names fix the
		// column count used for the widths and headers below.
		table.setModel(new StatusTableModel3(this,
			new Object [][] {
				{null, null},
				{null, null},
				{null, null},
				{null, null}
			},
			new String [] {
				"Status", "Standard"
			}
		));
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setRowHeight(20);
		// Single selection means getSelectedRows returns at most one row. So updateUsage's
		// rows.length != 1 case is the empty selection, and delete handles one status at a time.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getTableHeader().setReorderingAllowed(false);
		table.addMouseListener(new StatusTableMouseAdapter(this));
		table.addKeyListener(new StatusTableKeyAdapter(this));
		tableScroll.setViewportView(table);
		if (table.getColumnModel().getColumnCount() > 0) {
			table.getColumnModel().getColumn(0).setPreferredWidth(300);
			table.getColumnModel().getColumn(1).setPreferredWidth(100);
		}

		usagePanel.setBorder(BorderFactory.createTitledBorder("Verwendung"));

		usageScroll.setBorder(null);
		usageText.setEditable(false);
		usageText.setBackground(UIManager.getDefaults().getColor("Panel.background"));
		usageText.setColumns(20);
		usageText.setFont(new java.awt.Font("Tahoma", 0, 13));
		usageText.setLineWrap(true);
		usageText.setRows(2);
		usageText.setWrapStyleWord(true);
		usageText.setBorder(null);
		usageScroll.setViewportView(usageText);

		GroupLayout jPanel2Layout = new GroupLayout(usagePanel);
		usagePanel.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel2Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(usageScroll)
				.addContainerGap()
			)
		);
		jPanel2Layout.setVerticalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(usageScroll, GroupLayout.DEFAULT_SIZE, 356, Short.MAX_VALUE)
				.addContainerGap()
			)
		);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
					.addComponent(usagePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 999, Short.MAX_VALUE)
				)
				.addContainerGap()
			)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 66, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(usagePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap()
			)
		);

		this.app = app;

		refreshTable();

		// Registered after the first refreshTable, so that fill does not reach it; later refreshes
		// that change the selection also call updateUsage through it.
		table.getSelectionModel().addListSelectionListener(new StatusSelectionListener2(this));

		// Anzuzeigenden Text mit Werten aus Sprachpaket fuellen
		StatusPanel.title = this.app.getText(3);
		table.getColumnModel().getColumn(0).setHeaderValue(app.getText(3));
		table.getColumnModel().getColumn(1).setHeaderValue(app.getText(116));
		addButton.setText(app.getText(6));
		deleteButton.setText(app.getText(7));
		((TitledBorder)usagePanel.getBorder()).setTitle(app.getText(700));
		TableUtil.setup(app, table);
		// Set last, so isInitialized turns true only after the table, listeners and texts are in
		// place.
		initialized = true;
	}

	/**
	 * Rebuilds all rows from the status store and selects the only row when there is exactly one.
	 * It then updates the usage text and the delete button.
	 */
	public final void refreshTable() {
		// Tabelle leeren
		DefaultTableModel dtm = (DefaultTableModel)table.getModel();
		int rows = dtm.getRowCount();
		// Removing from the last index down keeps every remaining index valid; counting upward
		// from 0 to the old count would run past the shrinking row count.
		for (int x=rows-1; x>=0; x--) {
			dtm.removeRow(x);
		}
		// Tabelle befuellen
		List<DokumentStatusDto> list = (List)app.getData().getStatusStore().getAll();
		Iterator<DokumentStatusDto> it = list.iterator();
		while (it.hasNext()) {
			DokumentStatusDto e = it.next();
			Object wrapper[] = new Object[2];
			wrapper[0] = e;
			// "J" shows text 679 and any other value shows text 680. updateUsage separately allows
			// delete only for "N", so a flag that is neither shows 680 but stays undeletable.
			if (e.getStandard().equals("J")) {
				wrapper[1] = app.getText(679);
			} else {
				wrapper[1] = app.getText(680);
			}
			dtm.addRow(wrapper);
		}

		// Es ist nur ein Eintrag in der Tabelle vorhanden? > direkt selektieren
		if (table.getRowCount() == 1) {
			table.getSelectionModel().setSelectionInterval(0, 0);
			table.scrollRectToVisible(table.getCellRect(0, 0, true));
		}

		// Die Verwendung anzeigen
		updateUsage();
	}

	/**
	 * Lists, one per line, the names of document types whose hasStatus matches the selected
	 * status's name. Delete is enabled only for one selected status flagged "N".
	 */
	final void updateUsage() {
		boolean enableDelete;

		// Verwendungsbeschreibung anpassen
		String desc;
		int rows[] = table.getSelectedRows();
		if (rows.length != 1) {
			desc = "";
			usageText.setText(desc);
			enableDelete = false;
		} else {
			// Alle Dokumenttypen suchen, die den Status verwenden
			DokumentStatusDto status = (DokumentStatusDto)table.getValueAt(rows[0], 0);
			desc = "";
			List<DokumentTypDto> types = (List)app.getData().getTypeStore().getAll();
			Iterator<DokumentTypDto> it = types.iterator();
			while (it.hasNext()) {
				DokumentTypDto e = it.next();
				boolean used = e.hasStatus(status.getStatus());
				if (used) {
					// Newlines go only between names: types A and C using the status give A,
					// newline, C.
					if (desc.isEmpty()) {
						desc = e.getBezeichnung();
					} else {
						desc += "\n" + e.getBezeichnung();
					}
				}
			}

			usageText.setText(desc);

			// Delete stays enabled when types use the status; DeleteStatusListener rejects that
			// case with an error message.
			enableDelete = status.getStandard().equals("N");
		}

		// Loeschen nur fuer einen einzelnen Nicht-Standard-Status erlauben
		deleteButton.setEnabled(enableDelete);
	}

	// Getter & Setter
	@Override
	public final Object getSelectedItem() {
		// Returns null unless exactly one row is selected, which under single selection means
		// nothing is selected.
		int rows[] = table.getSelectedRows();
		if (rows.length != 1) {
			return null;
		}
		DokumentStatusDto status = (DokumentStatusDto)table.getValueAt(rows[0], 0);
		return status;
	}

	@Override
	public final String getTitle() {
		return title;
	}
	@Override
	public final int getPanelType() {
		return 0;
	}
	@Override
	public final void setValue(int value) {
	}
	@Override
	public final void setAcceptListener(ActivationListener listener) {
		// A null listener makes the adapters ignore Enter and double clicks.
		this.listener = listener;
	}
	@Override
	public final boolean isInitialized() {
		return initialized;
	}
}
