/*
 * Table panel that lists the supplier groups from the application data, with toolbar buttons to
 * add, edit, delete and duplicate them. Each dialog it opens gets a callback that reloads the rows
 * and reselects the affected group. Selection changes switch the buttons on and off, and standard
 * groups cannot be deleted. Once an accept listener is set through setAcceptListener, a double
 * click or Enter passes the choice to that listener instead of opening the editor. The title is
 * held in a static field shared by all instances and rewritten by updateTexts.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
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
import dordeto.dto.DictLieferantGruppeDto;
import dordeto.util.TableUtil;

public final class SupplierGroupPanel extends JPanel implements SelectablePanel {
	/**
	 * Static, so the most recent updateTexts call on any instance sets the title every instance
	 * returns.
	 */
	private static String panelTitle;

	AppContext app;
	/**
	 * Null unless setAcceptListener was called; it decides whether a double click edits or
	 * accepts.
	 */
	ActivationListener resultListener;

	/**
	 * The selected name, if it is neither null nor empty, preselects the first group whose name
	 * equals it exactly.
	 */
	public SupplierGroupPanel(AppContext appContext, String selected) {
		scrollPane = new JScrollPane();
		table = new JTable();
		toolbarPanel = new JPanel();
		addButton = new JButton();
		deleteButton = new JButton();
		copyButton = new JButton();
		editButton = new JButton();

		// These placeholder rows are cleared by reloadRows before the panel is shown.
		table.setModel(new EditableColumnsModel(this, new Object[][] { { null, null }, { "Default", null }, { null, null }, { null, null }, },
				new String[] { "Bezeichnung", "Standard", }));

		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setRowHeight(20);
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.getTableHeader().setReorderingAllowed(false);

		table.addMouseListener(new PressAdapter(this));
		table.addKeyListener(new KeyPressAdapter(this));

		scrollPane.setViewportView(table);
		if (table.getColumnModel().getColumnCount() > 0) {
			table.getColumnModel().getColumn(0).setPreferredWidth(270); // Bezeichnung
			table.getColumnModel().getColumn(1).setPreferredWidth(80); // standard
		}

		addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
		addButton.setText("Hinzufügen");
		addButton.addActionListener(new AddButtonListener2(this));

		deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
		deleteButton.setText("Löschen");
		deleteButton.addActionListener(new DeleteButtonListener2(this));

		copyButton.setIcon(new ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
		copyButton.setToolTipText("Duplizieren");
		copyButton.addActionListener(new EditButtonListener(this));

		editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
		editButton.setText("Ändern");
		editButton.addMouseListener(new DoubleClickAdapter(this));
		editButton.addActionListener(new EditRowListener(this));

		GroupLayout panel1Layout = new GroupLayout(toolbarPanel);
		toolbarPanel.setLayout(panel1Layout);
		panel1Layout.setHorizontalGroup(
				panel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel1Layout.createSequentialGroup()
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
		panel1Layout.setVerticalGroup(
				panel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel1Layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(addButton)
								.addComponent(deleteButton)
								.addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
								.addComponent(editButton))
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 914, Short.MAX_VALUE)
						.addContainerGap())
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addComponent(toolbarPanel, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 389, Short.MAX_VALUE)
						.addContainerGap())
				);

		// app must be set before updateTexts and reloadRows, which both read texts and data
		// through it.
		app = appContext;
		updateTexts();
		table.getSelectionModel().addListSelectionListener(new GroupSelectionListener(this));
		reloadRows();
		if (selected != null && !selected.isEmpty()) {
			for (DictLieferantGruppeDto gd : app.getData().getLieferantGruppen().getAll()) {
				if (gd.getBez().equals(selected)) {
					selectGroup(gd);
					break;
				}
			}
		}
	}

	/**
	 * Resets edit, delete and copy to disabled even when rows are selected; the next selection
	 * change re-enables them. The table must have both columns, because the headers are accessed
	 * at indexes 0 and 1.
	 */
	public final void updateTexts() {
		panelTitle = app.getText(295);
		addButton.setText(app.getText(6));
		editButton.setText(app.getText(34));
		deleteButton.setText(app.getText(7));
		copyButton.setToolTipText(app.getText(188));
		table.getColumnModel().getColumn(0).setHeaderValue(app.getText(8));
		table.getColumnModel().getColumn(1).setHeaderValue(app.getText(116));
		deleteButton.setEnabled(false);
		editButton.setEnabled(false);
		copyButton.setEnabled(false);
		TableUtil.setupTable(app, table);
	}

	/**
	 * Removing from the last row down keeps the remaining indexes valid, e.g. with 3 rows it
	 * removes 2, 1, 0. Column 0 holds the DTO itself, which later casts depend on. Column 1 shows
	 * text 1 only for standard groups.
	 */
	public final void reloadRows() {
		int count;
		DefaultTableModel defaultModel;

		defaultModel = (DefaultTableModel) table.getModel();
		count = defaultModel.getRowCount();
		for (int i = count - 1; i >= 0; i--) {
			defaultModel.removeRow(i);
		}
		for (DictLieferantGruppeDto slg : app.getData().getLieferantGruppen().getAll()) {
			Object[] rows;
			rows = new Object[2];
			rows[0] = slg;
			if (slg.isStandard()) {
				rows[1] = app.getText(1);
			} else {
				rows[1] = "";
			}
			defaultModel.addRow(rows);
		}
	}

	/**
	 * Matches by identity, so the DTO must be the same instance the data list returned. The
	 * selection replaces any previous one and the row is scrolled into view; a non-DTO cell in
	 * column 0 logs an error and stops the search.
	 */
	public final void selectGroup(DictLieferantGruppeDto dto) {
		for (int row = 0; row < table.getRowCount(); row++) {
			if (table.getValueAt(row, 0) instanceof DictLieferantGruppeDto) {
				DictLieferantGruppeDto item = (DictLieferantGruppeDto) table.getValueAt(row, 0);
				if (item == dto) {
					ListSelectionModel model = table.getSelectionModel();
					model.setSelectionInterval(row, row);
					table.scrollRectToVisible(table.getCellRect(row, 0, true));
				}
			} else {
				AppLog.logError("Error. " + getClass() + ".setSelected is wrong.");
				return;
			}
		}
	}

	/**
	 * Does nothing unless exactly one row is selected; the dialog edits the group directly,
	 * without forced-edit mode.
	 */
	final void editSelected() {
		int[] selectedRows;
		selectedRows = table.getSelectedRows();
		if (selectedRows.length == 1) {
			DictLieferantGruppeDto slg = (DictLieferantGruppeDto) table.getValueAt(selectedRows[0], 0);
			SupplierGroupDialog dlg = new SupplierGroupDialog(app, slg, false, new GroupEditedCallback(this));
			dlg.setVisible(true);
		}
	}

	/**
	 * With several rows selected, only the first in index order is returned; with none, null is
	 * returned.
	 */
	@Override
	public final Object getSelectedItem() {
		final int[] selectedRows = table.getSelectedRows();
		if (selectedRows.length > 0) {
			return (DictLieferantGruppeDto) table.getValueAt(selectedRows[0], 0);
		}
		return null;
	}

	private JButton addButton;
	JButton deleteButton;
	JButton copyButton;
	JButton editButton;
	private JPanel toolbarPanel;
	private JScrollPane scrollPane;
	JTable table;

	@Override
	public final String getTitle() {
		return panelTitle;
	}

	@Override
	public final int getPanelType() {
		return 0;
	}

	@Override
	public final void setAcceptListener(ActivationListener l) {
		resultListener = l;
		table.requestFocus();
	}

	// updates the button states; a double click opens the selected group
	void selectionChanged(MouseEvent e) {
		// Example: selecting two rows where one is a standard group leaves edit and copy disabled
		// by the count and delete disabled by the loop below. Calls from the selection listener
		// pass a null event and never reach the double-click branch.
		int[] selectedRows;
		selectedRows = table.getSelectedRows();
		if (selectedRows.length == 0) {
			editButton.setEnabled(false);
			deleteButton.setEnabled(false);
			copyButton.setEnabled(false);
		} else if (selectedRows.length == 1) {
			editButton.setEnabled(true);
			deleteButton.setEnabled(true);
			copyButton.setEnabled(true);
		} else if (selectedRows.length > 1) {
			editButton.setEnabled(false);
			deleteButton.setEnabled(true);
			copyButton.setEnabled(false);
		}
		// standard groups cannot be deleted
		for (int i = 0; i < selectedRows.length; i++) {
			DictLieferantGruppeDto sg;
			sg = (DictLieferantGruppeDto) table.getValueAt(selectedRows[i], 0);
			if (sg.isStandard()) {
				deleteButton.setEnabled(false);
				break;
			}
		}
		if (e != null && e.getClickCount() == 2) {
			if (resultListener != null) {
				resultListener.accept();
			} else {
				editSelected();
			}
		}
	}

	void tableKeyPressed(KeyEvent e) {
		// Enter is ignored while no accept listener is set.
		if (e.getKeyCode() == KeyEvent.VK_ENTER && resultListener != null) {
			resultListener.accept();
		}
	}

	void addButtonPressed(ActionEvent e) {
		SupplierGroupDialog dlg = new SupplierGroupDialog(app, null, false, new GroupSavedCallback(this));
		dlg.setVisible(true);
	}

	/**
	 * Aborts with a warning before any confirmation if any selected group is standard. Otherwise
	 * the confirmation lists each name on its own line, removes all selected groups and saves
	 * once. A save failure is logged and shown, and the rows are reloaded in either case.
	 */
	void deleteButtonPressed(ActionEvent e) {
		int[] selectedRows = table.getSelectedRows();
		List<DictLieferantGruppeDto> list = new ArrayList<>();
		String names = "";
		for (int i = 0; i < selectedRows.length; i++) {
			DictLieferantGruppeDto sg = (DictLieferantGruppeDto) table.getValueAt(selectedRows[i], 0);
			list.add(sg);
			names = names + "\n" + sg;
			if (sg.isStandard()) {
				app.showStandardEntryWarning();
				return;
			}
		}
		int answer = JOptionPane.showConfirmDialog(null, app.getText(364) + "\n" + names, app.getText(60), JOptionPane.YES_NO_OPTION);
		if (answer == JOptionPane.YES_OPTION) {
			for (DictLieferantGruppeDto dto : list) {
				app.getData().getLieferantGruppen().remove(dto);
			}
			try {
				app.getData().getLieferantGruppen().save();
			} catch (Exception ex) {
				AppLog.logError("Error. " + getClass() + ".deleteButtonPressed: " + ex);
				JOptionPane.showMessageDialog(null, ex.toString(), getTitle(), JOptionPane.ERROR_MESSAGE);
			}
			reloadRows();
		}
	}

	/**
	 * Opens the dialog in forced-edit mode with the single selected group as template; with zero
	 * or several rows selected it does nothing.
	 */
	void copyButtonPressed(ActionEvent e) {
		int[] selectedRows;
		selectedRows = table.getSelectedRows();
		if (selectedRows.length == 1) {
			DictLieferantGruppeDto slg = (DictLieferantGruppeDto) table.getValueAt(selectedRows[0], 0);
			SupplierGroupDialog dlg = new SupplierGroupDialog(app, slg, true, new GroupSelectionCallback(this));
			dlg.setVisible(true);
		}
	}

	/**
	 * Applies the same double-click rule to presses on the edit button as selectionChanged does
	 * for the table.
	 */
	void editButtonMousePressed(MouseEvent e) {
		if (e != null && e.getClickCount() == 2) {
			if (resultListener != null) {
				resultListener.accept();
			} else {
				editSelected();
			}
		}
	}

	void editButtonPressed(ActionEvent e) {
		editSelected();
	}

}
