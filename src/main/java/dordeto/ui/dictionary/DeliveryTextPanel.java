/*
 * Lists delivery texts from the application database in a two-column table and offers add, edit,
 * delete and duplicate actions on them. Add, edit and duplicate open a DeliveryTextDialog whose
 * result handler calls reloadTable and then selectItem, so the table is rebuilt from the database
 * and the affected entry is selected again. Selection and mouse listeners enable each button only
 * for a selection it can act on. When an activation listener is set, a double click or Enter
 * accepts the choice instead of editing it. Labels come from numbered application texts through
 * updateTexts.
 */
package dordeto.ui.dictionary;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.DictLieferungTextDto;
import dordeto.util.TableUtil;

/**
 * Verwaltung der Lieferungstexte.
 */
public final class DeliveryTextPanel extends JPanel implements SelectablePanel {

	/**
	 * Static, so all instances share it; each updateTexts call overwrites it, and getTitle returns
	 * the last value written.
	 */
	private static String title;
	AppContext app;
	/**
	 * Set by setAcceptListener; when it is non-null, a double click or Enter calls accept instead
	 * of opening the edit dialog.
	 */
	ActivationListener listener;

	public DeliveryTextPanel(AppContext aApp, String selectedName) {
		// The components must exist before updateTexts and the listener setup below;
		// initComponents does not use app, so app can be assigned after it.
		initComponents();
		this.app = aApp;
		updateTexts();
		table.getSelectionModel().addListSelectionListener(new TableSelectionListener2(this));
		reloadTable();
		// Selects the first database entry whose name equals selectedName; a null or empty name
		// leaves the selection empty, and a name with no match is ignored.
		if(selectedName != null && !selectedName.isEmpty()) {
			for(DictLieferungTextDto d : app.getDatabase().deliveryTexts().getAll()) {
				if(d.getBez().equals(selectedName)) {
					selectItem(d);
					break;
				}
			}
		}
	}
	
	public final void updateTexts() {
		title = app.getText(292);

		addButton.setText(app.getText(6));
		editButton.setText(app.getText(34));
		deleteButton.setText(app.getText(7));
		duplicateButton.setToolTipText(app.getText(188));
		table.getColumnModel().getColumn(0).setHeaderValue(app.getText(8));
		table.getColumnModel().getColumn(1).setHeaderValue(app.getText(116));
		// All three row actions start disabled; the selection listener enables them once rows are
		// chosen.
		deleteButton.setEnabled(false);
		editButton.setEnabled(false);
		duplicateButton.setEnabled(false);
		TableUtil.setupTable(app, table);
	}
	
	public final void reloadTable(){
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		// Rows are removed from the last index down so that the remaining indexes don't shift;
		// with three rows it removes 2, then 1, then 0. This also clears the placeholder rows
		// created in initComponents.
		for (int i = model.getRowCount() - 1; i >= 0; i--)
			model.removeRow(i);
		for(DictLieferungTextDto t : app.getDatabase().deliveryTexts().getAll()) {
			Object[] row = new Object[2];
			// The DTO itself is stored in column 0, so the cell shows its toString and the other
			// methods cast the cell back to the DTO.
			row[0] = t;
			// Column 1 shows text 1 only for the standard entry; all other rows stay blank.
			if(t.isStandard())
				row[1] = app.getText(1);
			else row[1] = "";
			model.addRow(row);
		}
	}
	
	/**
	 * Selektion ändern
	 */
	public final void selectItem(DictLieferungTextDto dto){
		// Matches by reference identity, so dto must be the same instance that reloadTable put
		// into the table; an equal but separate object selects nothing.
		for (int i = 0; i < table.getRowCount(); i++) {
			// Any cell in column 0 that isn't a DTO, such as a leftover placeholder row, stops the
			// search after logging an error.
			if (! (table.getValueAt(i, 0) instanceof DictLieferungTextDto)) {
				AppLog.error("Error. " + this.getClass() + ".setSelected is wrong.");
				return;
			}
			DictLieferungTextDto item = (DictLieferungTextDto) table.getValueAt(i, 0);
			if (item == dto) {
				ListSelectionModel selectionModel = table.getSelectionModel();
				// Replaces the whole selection with this one row and scrolls it into view.
				selectionModel.setSelectionInterval(i, i);
				table.scrollRectToVisible(table.getCellRect(i, 0, true));
			}
		}
	}

	final void editSelected() {
		int[] rows = table.getSelectedRows();
		// Editing needs exactly one selected row; with no rows or with several rows nothing
		// happens.
		if (rows.length == 1) {
			DictLieferungTextDto dto = (DictLieferungTextDto) table.getValueAt(rows[0], 0);
			// false marks this as an edit rather than a duplicate; EditResultHandler reloads the
			// table and reselects the result.
			DeliveryTextDialog dlg = new DeliveryTextDialog(app, dto, false, new EditResultHandler(this));
			dlg.setVisible(true); 
		}				
	}
	
	@Override
	public final Object getSelectedItem() {
		// only the first selected item
		int[] rows = table.getSelectedRows();
		// Returns null when nothing is selected.
		if (rows.length > 0) {
			DictLieferungTextDto d = (DictLieferungTextDto) table.getValueAt(rows[0], 0);
			return d;
		} else
			return null;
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
	public final void setAcceptListener(ActivationListener a) {
		listener = a;
		// Moves focus to the table so that Enter reaches TableKeyAdapter2 straight away.
		table.requestFocus();
	}

	final void addItem() {
		// A null DTO asks the dialog for a new entry; AddResultHandler then reloads the table and
		// selects that entry.
		DeliveryTextDialog dlg = new DeliveryTextDialog(app, null, false, new AddResultHandler(this));
		dlg.setVisible(true);
	}

	final void deleteSelected() {
		int[] rows = table.getSelectedRows();
		List<DictLieferungTextDto> list = new ArrayList<>();
		String s = "";
		// Builds the confirmation text with one line per entry; for rows A and C, s becomes a
		// newline, A, a newline, then C.
		for (int i = 0; i < rows.length; i++) {
			DictLieferungTextDto d = (DictLieferungTextDto) table.getValueAt(rows[i], 0);
			list.add(d);
			s = s + "\n" + d;
			// Standard-Eintrag darf nicht gelöscht werden
			if (d.isStandard()) {
				// Stops the whole deletion before any confirmation, even when other selected rows
				// could be deleted.
				app.showStandardNotDeletable();
				return;
			}
		}
		// Only YES deletes; NO or closing the dialog leaves the database unchanged.
		if (JOptionPane.showConfirmDialog(null, app.getText(364) + "\n" + s, app.getText(60), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			for (DictLieferungTextDto d : list) {
				app.getDatabase().deliveryTexts().remove(d);
			}
			try {
				// Persists all removals with a single save after the loop.
				app.getDatabase().deliveryTexts().save();
			} catch (Exception e) {
				// A failed save is reported with the exception text, but the table is still
				// reloaded afterwards.
				JOptionPane.showMessageDialog(null, String.valueOf(e), app.getText(60), JOptionPane.ERROR_MESSAGE);
			}
			reloadTable();
		}
	}

	final void duplicateSelected() {
		int[] rows = table.getSelectedRows();
		// Only a single row can be duplicated; true selects duplicate mode, and
		// DuplicateResultHandler receives the result.
		if (rows.length == 1) {
			DictLieferungTextDto dto = (DictLieferungTextDto) table.getValueAt(rows[0], 0);
			DeliveryTextDialog dlg = new DeliveryTextDialog(app, dto, true, new DuplicateResultHandler(this));
			dlg.setVisible(true);
		}
	}

	final void editButtonMouseClicked(MouseEvent evt) {
		// Reacts only to double clicks; a null event is ignored.
		if (evt != null && evt.getClickCount() == 2) {
			if (listener != null) {
				listener.accept();
				return;
			}
			editSelected();
		}
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 * WARNING: Do NOT modify this code. The content of this method is
	 * always regenerated by the Form Editor.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {//GEN-BEGIN:initComponents

		scrollPane = new JScrollPane();
		table = new JTable();
		buttonPanel = new JPanel();
		addButton = new JButton();
		deleteButton = new JButton();
		duplicateButton = new JButton();
		editButton = new JButton();

		// The placeholder rows and German headers are temporary, because reloadTable clears the
		// rows and updateTexts replaces the headers.
		table.setModel(new TextTableModel(this, new Object[][] { { null, null }, { "Default", null }, { null, null }, { null, null } }, new String[] {
				"Bezeichnung", "Standard" }));
		// Auto-resize is off so that the preferred widths below are kept and a wide table scrolls
		// sideways.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setRowHeight(20);
		table.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.getTableHeader().setReorderingAllowed(false);
		table.addMouseListener(new TableMouseAdapter(this));
		table.addKeyListener(new TableKeyAdapter2(this));
		scrollPane.setViewportView(table);
		if (table.getColumnModel().getColumnCount() > 0) {
			table.getColumnModel().getColumn(0).setPreferredWidth(270);
			table.getColumnModel().getColumn(1).setPreferredWidth(80);
		}

		addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
		addButton.setText("Hinzufügen");
		addButton.addActionListener(new AddListener(this));

		deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
		deleteButton.setText("Löschen");
		deleteButton.addActionListener(new DeleteListener(this));

		duplicateButton.setIcon(new ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
		duplicateButton.setToolTipText("Duplizieren");
		duplicateButton.addActionListener(new EditListener(this));

		editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
		editButton.setText("Ändern");
		editButton.addMouseListener(new TableMouseListener3(this));
		editButton.addActionListener(new CopyListener(this));

		GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
		buttonPanel.setLayout(buttonPanelLayout);
		// Buttons sit in one row in the order add, edit, delete, then the icon-only duplicate
		// button at a fixed 33 pixels, with the remaining width left empty on the right.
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
				.addComponent(duplicateButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		buttonPanelLayout.setVerticalGroup(
			buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(buttonPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(addButton)
					.addComponent(deleteButton)
					.addComponent(duplicateButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(editButton))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		GroupLayout layGroup = new GroupLayout(this);
		this.setLayout(layGroup);
		// The button strip spans the full width at 54 pixels high, and the scroll pane takes the
		// rest and grows with the panel from a starting size of 914 by 389.
		layGroup.setHorizontalGroup(
			layGroup.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(layGroup.createSequentialGroup()
				.addContainerGap()
				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 914, Short.MAX_VALUE)
				.addContainerGap())
		);
		layGroup.setVerticalGroup(
			layGroup.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layGroup.createSequentialGroup()
				.addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 389, Short.MAX_VALUE)
				.addContainerGap())
		);
	}// </editor-fold>//GEN-END:initComponents


	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JButton addButton;
	JButton deleteButton;
	JButton duplicateButton;
	JButton editButton;
	private JPanel buttonPanel;
	private JScrollPane scrollPane;
	JTable table;
	// End of variables declaration//GEN-END:variables

	
}
