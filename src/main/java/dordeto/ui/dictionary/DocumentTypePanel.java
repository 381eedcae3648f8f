/*
 * Lists the document types from the type store in a table whose first column holds the
 * DokumentTypDto itself, with a standard marker and the statuses beside it. Add, copy and rename
 * ask for a name through askName, change the store, then save, reload and reselect the type
 * through saveAndSelect. Delete removes a non-standard type after confirmation. selectionChanged
 * enables the buttons for the current selection and turns a double click into a rename, while the
 * Delete key deletes.
 */
package dordeto.ui.dictionary;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import dordeto.AppContext;
import dordeto.dto.DokumentTypDto;
import dordeto.dto.validation.ValidationErrors;
import dordeto.util.TableUtil;

/**
 * Einstellungsseite 510: die Dokumentarten (DokumentTypDto) mit ihren Status. Eine Art wird angelegt,
 * dupliziert, umbenannt und geloescht; die Standardart kann nicht geloescht werden.
 */
public final class DocumentTypePanel extends JPanel {

	AppContext app;
	JTable table = new JTable();
	private JButton addButton = new JButton();
	private JButton copyButton = new JButton();
	private JButton renameButton = new JButton();
	private JButton deleteButton = new JButton();

	public DocumentTypePanel(AppContext app, String selected) {
		this.app = app;
		table.setModel(new DocumentTypeTableModel(this, new Object[0][], new Object[] { app.getText(8), app.getText(116), app.getText(3) }));
		TableUtil.configure(app, table);
		table.setRowHeight(20);
		table.getSelectionModel().addListSelectionListener(new TypeSelectionListener(this));
		table.addMouseListener(new TypeTableMouseAdapter(this));
		table.addKeyListener(new TypeTableKeyAdapter(this));

		addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
		copyButton.setIcon(new ImageIcon(getClass().getResource("/copy 24-24.png")));
		renameButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
		deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
		addButton.setText(app.getText(6));
		copyButton.setToolTipText(app.getText(188));
		renameButton.setText(app.getText(34));
		deleteButton.setText(app.getText(7));
		addButton.addActionListener(new AddTypeListener(this));
		copyButton.addActionListener(new TypeCopyActionListener(this));
		renameButton.addActionListener(new TypeRenameActionListener(this));
		deleteButton.addActionListener(new DeleteTypeListener(this));

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttonPanel.add(addButton);
		buttonPanel.add(renameButton);
		buttonPanel.add(deleteButton);
		buttonPanel.add(copyButton);
		setLayout(new BorderLayout());
		add(buttonPanel, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		refresh();
	}

	/** Liest die Dokumentarten neu in die Tabelle. */
	public final void refresh() {
		DocumentTypeTableModel model = (DocumentTypeTableModel) table.getModel();
		// Clearing the rows drops the selection, so selectionChanged(null) runs afterwards to
		// disable the buttons that need one.
		model.setRowCount(0);
		for (DokumentTypDto type : app.getData().getTypeStore().getAll()) {
			model.addRow(new Object[] { type, type.isStandard() ? app.getText(1) : "", type.getStatiAsString() });
		}
		selectionChanged(null);
	}

	private DokumentTypDto selectedType() {
		int[] rows = table.getSelectedRows();
		// Yields a type only when exactly one row is selected; with several rows selected, copy,
		// rename and delete all see null.
		return rows.length == 1 ? (DokumentTypDto) table.getValueAt(rows[0], 0) : null;
	}

	private void select(DokumentTypDto type) {
		for (int i = 0; i < table.getRowCount(); i++) {
			// Rows are matched by reference, so only the stored object itself is found.
			if (table.getValueAt(i, 0) == type) {
				table.getSelectionModel().setSelectionInterval(i, i);
				table.scrollRectToVisible(table.getCellRect(i, 0, true));
			}
		}
	}

	/** Fragt eine neue Bezeichnung ab: Pflicht, hoechstens 40 Zeichen, eindeutig; null bei Abbruch oder Fehler. */
	private String askName(String preset) {
		// The preset text fills the field, for example the current name when copying or renaming.
		String name = (String) JOptionPane.showInputDialog(this, app.getText(8) + ":", app.getText(303), JOptionPane.QUESTION_MESSAGE, null, null, preset);
		if (name == null) {
			return null;
		}
		name = name.trim();
		ValidationErrors errors = new ValidationErrors();
		if (name.isEmpty()) {
			errors.addMissing(app.getText(8));
		} else if (name.length() > 40) {
			errors.addInvalid(app.getText(8));
		}
		// Every stored type is checked, including the one being renamed, so renaming a type to its
		// current name is reported as a duplicate. A name of 41 characters after trimming counts
		// as invalid.
		for (DokumentTypDto type : app.getData().getTypeStore().getAll()) {
			if (type.getBezeichnung().equals(name)) {
				errors.addDuplicate(app.getText(639));
			}
		}
		if (errors.hasErrors()) {
			errors.show(app);
			return null;
		}
		return name;
	}

	private void saveAndSelect(DokumentTypDto type) {
		app.getData().getTypeStore().save();
		// refresh rebuilds the rows and clears the selection, so the type is selected again
		// afterwards.
		refresh();
		select(type);
	}

	void addType(ActionEvent e) {
		String name = askName("");
		if (name != null) {
			// The second argument is true only when the store holds no type yet, that is, for the
			// very first type.
			DokumentTypDto type = new DokumentTypDto(name, app.getData().getTypeStore().getAll().isEmpty());
			app.getData().getTypeStore().add(type);
			saveAndSelect(type);
		}
	}

	void copyType(ActionEvent e) {
		DokumentTypDto original = selectedType();
		// Without a single selected type, no dialog appears and nothing is copied.
		String name = original == null ? null : askName(original.getBezeichnung());
		if (name != null) {
			DokumentTypDto type = new DokumentTypDto(name, false);
			// The copy takes over statuses, templates, attributes, their initial values, the email
			// initial value and the invoice kind, but is created with false as its second
			// argument.
			type.getStati().addAll(original.getStati());
			type.setStatiInitial(original.getStatiInitial());
			type.getVorlagen().addAll(original.getVorlagen());
			type.setVorlageInitial(original.getVorlageInitial());
			type.getMerkmale().addAll(original.getMerkmale());
			type.setEmailInitial(original.getEmailInitial());
			type.setRechnungsart(original.getRechnungsart());
			app.getData().getTypeStore().add(type);
			saveAndSelect(type);
		}
	}

	void renameType(ActionEvent e) {
		DokumentTypDto type = selectedType();
		String name = type == null ? null : askName(type.getBezeichnung());
		if (name != null) {
			type.setBezeichnung(name);
			saveAndSelect(type);
		}
	}

	void deleteType(ActionEvent e) {
		DokumentTypDto type = selectedType();
		if (type == null) {
			return;
		}
		// The standard type is refused with a message, matching the disabled delete button.
		if (type.isStandard()) {
			app.showStandardNotDeletable();
			return;
		}
		if (JOptionPane.showConfirmDialog(null, app.getText(364) + "\n" + type, app.getText(60), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			app.getData().getTypeStore().remove(type);
			app.getData().getTypeStore().save();
			refresh();
		}
	}

	/** Knoepfe je nach Auswahl; ein Doppelklick benennt die Art um. */
	void selectionChanged(MouseEvent e) {
		DokumentTypDto type = selectedType();
		copyButton.setEnabled(type != null);
		renameButton.setEnabled(type != null);
		deleteButton.setEnabled(type != null && !type.isStandard());
		// A rename follows only when a mouse event with two clicks arrives while one type is
		// selected; calls with null only update the buttons.
		if (type != null && e != null && e.getClickCount() == 2) {
			renameType(null);
		}
	}

	void tableKeyPressed(KeyEvent e) {
		// Only the Delete key acts, and it goes through deleteType with its checks and
		// confirmation.
		if (e.getKeyCode() == KeyEvent.VK_DELETE) {
			deleteType(null);
		}
	}
}
