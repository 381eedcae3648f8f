/*
 * Shows the article categories from the data store in a two-column table and lets the user add,
 * edit, duplicate and delete them through ArticleCategoryDialog. Small listener classes route
 * table clicks, key presses, selection changes and button events back into the package-private
 * handlers here, and each dialog is given a SelectCallback for this panel. The edit, delete and
 * duplicate buttons follow the current selection, and standard categories are kept from deletion.
 * When a selection dialog sets an accept listener, double-click and Enter choose the selected
 * category instead of opening it for editing.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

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

import java.util.ArrayList;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.DictArtikelKatDto;
import dordeto.util.TableUtil;

public final class ArticleCategoryPanel extends JPanel implements SelectablePanel {
	/**
	 * Static, so every instance shares one title: whatever the most recent refreshTexts call
	 * translated.
	 */
	private static String title;
	AppContext context;
	ActivationListener acceptListener;

	private JButton addButton;
	JButton deleteButton;
	JButton duplicateButton;
	JButton editButton;
	private JPanel buttonPanel;
	private JScrollPane scrollPane;
	JTable table;
	
	public ArticleCategoryPanel(AppContext context, String itemToSearch) {
		scrollPane = new JScrollPane();
		table = new JTable();
		buttonPanel = new JPanel();
		addButton = new JButton();
		deleteButton = new JButton();
		duplicateButton = new JButton();
		editButton = new JButton();

		// These placeholder rows and headers are temporary: reloadRows removes the rows and
		// refreshTexts replaces both header texts before the panel is shown.
		table.setModel(new CategoryTableModel(
				this,
				new Object[][]{
					{null, null},
					{"Default", null},
					{null, null},
					{null, null}
				},
				new String[][]{{"Bezeichnung", "Standard"}}[0]
			) 
		);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setRowHeight(20);
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.getTableHeader().setReorderingAllowed(false);
		table.addMouseListener(new TableMouseListener(this));
		table.addKeyListener(new TableKeyListener(this));
		scrollPane.setViewportView(table);
		if (table.getColumnModel().getColumnCount() > 0) {
			table.getColumnModel().getColumn(0).setPreferredWidth(270);
			table.getColumnModel().getColumn(1).setPreferredWidth(80);
		}

		addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
		addButton.setText("Hinzufügen");
		addButton.addActionListener(new CategoryAddListener(this));

		deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
		deleteButton.setText("Löschen");
		deleteButton.addActionListener(new CategoryDeleteListener(this));

		// The duplicate button shows only an icon and a tooltip; the layout below fixes its width
		// at 33.
		duplicateButton.setIcon(new ImageIcon(getClass().getResource("/copy 24-24.png")));
		duplicateButton.setToolTipText("Duplizieren");
		duplicateButton.addActionListener(new CategoryCopyListener(this));

		editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
		editButton.setText("Ändern");
		editButton.addMouseListener(new CategoryEditMouseListener(this));
		editButton.addActionListener(new CategoryEditListener(this));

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
				.addComponent(duplicateButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			)
		);
		buttonPanelLayout.setVerticalGroup(
			buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(buttonPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(addButton)
					.addComponent(deleteButton)
					.addComponent(duplicateButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(editButton)
				)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			)
		);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 515, Short.MAX_VALUE)
				.addContainerGap()
			)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 389, Short.MAX_VALUE)
				.addContainerGap()
			)
		);
		
		// context must be assigned before refreshTexts and reloadRows, because both read it.
		this.context = context;
		refreshTexts();
		table.getSelectionModel().addListSelectionListener(new SelectionChangeListener(this));
		reloadRows();
		// For a non-empty search text, the first category whose Bez equals it exactly is selected
		// and scrolled to. Later matches are ignored, and with no match nothing is selected.
		if (itemToSearch != null && !itemToSearch.isEmpty()) {
			for (DictArtikelKatDto category : context.getDataStore().getArticleCategoryStore().getAll()) {
				if (category.getBez().equals(itemToSearch)) {
					selectCategory(category);
					return;
				}
			}
		}
	}
	
	/**
	 * Besides translating texts, this switches edit, delete and duplicate off, so after a call
	 * they stay disabled until onTableClicked recomputes them from the selection.
	 */
	public final void refreshTexts() {
		title = context.translate(301);
		addButton.setText(context.translate(6));
		editButton.setText(context.translate(34));
		deleteButton.setText(context.translate(7));
		duplicateButton.setToolTipText(context.translate(188));
		table.getColumnModel().getColumn(0).setHeaderValue(context.translate(8));
		table.getColumnModel().getColumn(1).setHeaderValue(context.translate(116));
		deleteButton.setEnabled(false);
		editButton.setEnabled(false);
		duplicateButton.setEnabled(false);
		TableUtil.applySettings(context, table);
	}
	
	/**
	 * Rebuilds the table from the store's current list. Rows are removed from the last index down
	 * so that each removeRow index is still valid.
	 */
	public final void reloadRows() {
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		for (int i = model.getRowCount() - 1; i >= 0; i--) model.removeRow(i);
		for (DictArtikelKatDto category : context.getDataStore().getArticleCategoryStore().getAll()) {
			Object[] row = new Object[2];
			// Column 0 holds the DTO itself, so the table renders its toString and other methods
			// can cast cells back to DictArtikelKatDto.
			row[0] = category;
			// Column 1 shows the translated marker only for standard categories and an empty
			// string for all others.
			if (category.isStandard()) row[1] = context.translate(1);
			else  row[1] = "";
			model.addRow(row);
		}
	}

	/**
	 * Matches by identity, so aItem must be the same instance the store returned; an equal copy
	 * finds no row. A non-DTO cell in column 0 logs an error and ends the search. A match replaces
	 * the selection with that one row and scrolls to it; without a match the selection is left as
	 * it was.
	 */
	public final void selectCategory(DictArtikelKatDto aItem) {
		for (int i = 0; i < table.getRowCount(); i++) {
			if (!(table.getValueAt(i, 0) instanceof DictArtikelKatDto)) {
				AppLog.error("Error. " + getClass() + ".setSelected is wrong.");
				return;
			}
			DictArtikelKatDto fromTable = (DictArtikelKatDto) table.getValueAt(i, 0);
			if (fromTable == aItem) {
				ListSelectionModel selectionModel = table.getSelectionModel();
				selectionModel.setSelectionInterval(i, i);
				table.scrollRectToVisible(table.getCellRect(i, 0, true));
			}
		}
	}
	
	/**
	 * Acts only when exactly one row is selected, and opens the dialog on that category with the
	 * copy flag false.
	 */
	final void editSelected() {
		int[] selected = table.getSelectedRows();
		if (selected.length != 1) return;
		DictArtikelKatDto category = (DictArtikelKatDto) table.getValueAt(selected[0], 0);
		ArticleCategoryDialog categoryDialog = new ArticleCategoryDialog(context, category, false, new SelectCallback(this));
		categoryDialog.setVisible(true);
	}

	@Override
	public final Object getSelectedItem() {
		// getSelectedRows lists indices in ascending order, so with several rows selected the
		// topmost category is returned. Returns null when nothing is selected.
		int[] selected = table.getSelectedRows();
		if (selected.length > 0) {
			int j = selected[0];
			DictArtikelKatDto result = (DictArtikelKatDto) table.getValueAt(j, 0);
			return result;
		}
		return null;
	}

	@Override
	public final String getTitle() {
		return title;
	}

	@Override
	public final int getPanelType() {
		// SelectionDialog.accept hands a selection back only for panel type 0.
		return 0;
	}

	@Override
	public final void setAcceptListener(ActivationListener aActivationListener) {
		this.acceptListener = aActivationListener;
		// Focus goes to the table so that Enter presses reach onKeyPressed without a click first.
		table.requestFocus();
	}

	/**
	 * Example: with one ordinary and one standard row selected, edit and duplicate go off because
	 * two rows are selected, and the loop below switches delete off because of the standard row.
	 */
	void onTableClicked(MouseEvent event) {
		int[] selected = table.getSelectedRows();
		if (selected.length == 0) {
			editButton.setEnabled(false);
			deleteButton.setEnabled(false);
			duplicateButton.setEnabled(false);
		} else if (selected.length == 1) {
			editButton.setEnabled(true);
			deleteButton.setEnabled(true);
			duplicateButton.setEnabled(true);
		} else {
			editButton.setEnabled(false);
			deleteButton.setEnabled(true);
			duplicateButton.setEnabled(false);
		}
		// standard categories cannot be deleted
		for (int i = 0; i < selected.length; i++) {
			DictArtikelKatDto category = (DictArtikelKatDto) table.getValueAt(selected[i], 0);
			if (category.isStandard()) {
				deleteButton.setEnabled(false);
				break;
			}
		}
		// A null event only updates the buttons. On a double-click an accept listener takes
		// precedence and chooses the row; without one the row opens for editing, which needs
		// exactly one selected row.
		if (event != null && event.getClickCount() == 2) {
			if (acceptListener != null) {
				acceptListener.accept();
				return;
			}
			editSelected();
		}
	}

	void onKeyPressed(KeyEvent event) {
		// Enter acts only when an accept listener is set; otherwise key presses are ignored.
		if (event.getKeyCode() == KeyEvent.VK_ENTER && acceptListener != null) {
			acceptListener.accept();
		}
	}

	void addCategory(ActionEvent event) {
		// Opens the dialog with no category and the copy flag false.
		ArticleCategoryDialog categoryDialog = new ArticleCategoryDialog(context, null, false, new SelectCallback(this));
		categoryDialog.setVisible(true);
	}

	/**
	 * Deletion is all-or-nothing: if any selected row is a standard category, the user is told and
	 * nothing is removed, including the ordinary rows. Otherwise the confirmation lists each
	 * category's toString on its own line.
	 */
	void deleteSelected(ActionEvent event) {
		int[] selected = table.getSelectedRows();
		List<DictArtikelKatDto> toDelete = new ArrayList<>();
		String names = "";
		for (int i = 0; i < selected.length; i++) {
			DictArtikelKatDto category = (DictArtikelKatDto) table.getValueAt(selected[i], 0);
			toDelete.add(category);
			names = names + "\n" + category;
			if (category.isStandard()) {
				context.showStandardNotDeletable();
				return;
			}
		}
		// With an empty selection the confirmation still appears with no names, and Yes removes
		// nothing.
		int answer = JOptionPane.showConfirmDialog(null, context.translate(364) + "\n" + names, context.translate(60), JOptionPane.YES_NO_OPTION);
		if (answer == JOptionPane.YES_OPTION) {
			for (DictArtikelKatDto category : toDelete) {
				context.getDataStore().getArticleCategoryStore().remove(category);
			}
			// Save runs once, after all removals. If it fails, the error is logged and shown, but
			// the rows are still reloaded from the store as it now stands.
			try {
				context.getDataStore().getArticleCategoryStore().save();
			} catch (Exception e) {
				AppLog.error("Error. " + getClass() + ".deleteSelected could not save: " + e);
				JOptionPane.showMessageDialog(null, String.valueOf(e), context.translate(60), JOptionPane.ERROR_MESSAGE);
			}
			reloadRows();
		}
	}

	void duplicateSelected(ActionEvent event) {
		int[] selected = table.getSelectedRows();
		if (selected.length != 1) return;
		DictArtikelKatDto category = (DictArtikelKatDto) table.getValueAt(selected[0], 0);
		// Same as editSelected, but passes the copy flag true.
		ArticleCategoryDialog categoryDialog = new ArticleCategoryDialog(context, category, true, new SelectCallback(this));
		categoryDialog.setVisible(true);
	}

	/**
	 * Handles presses on the edit button: a double-click acts like double-clicking a table row,
	 * calling the accept listener first and otherwise opening the row for editing.
	 */
	void onEditButtonPressed(MouseEvent event) {
		if (event != null && event.getClickCount() == 2) {
			if (acceptListener != null) {
				acceptListener.accept();
				return;
			}
			editSelected();
		}
	}

	void onEditButtonAction(ActionEvent event) {
		editSelected();
	}
	
}
