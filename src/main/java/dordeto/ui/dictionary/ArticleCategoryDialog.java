/*
 * Modal dialog that creates, edits or duplicates an article category and writes it into the
 * database's category list. The constructor builds the form and picks new-entry or update mode
 * from whether a category was passed and from the duplicate flag. It then fills the fields from
 * that category. The save button and setValue(0) both run save. save checks the name, then adds a
 * fresh DTO or updates the given one in place. If the saved entry is standard, it clears the
 * standard flag on every other category. Finally it saves the list, passes the saved DTO to the
 * callback and hides the dialog. Cancel only hides it.
 */
package dordeto.ui.dictionary;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import dordeto.AppContext;
import dordeto.dto.DictArtikelKatDto;
import dordeto.dto.validation.ValidationErrors;
import dordeto.fromTemplate.AboutDialog;
import dordeto.fromTemplate.MessageListener;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.ComboBoxUtil;

public final class ArticleCategoryDialog extends JDialog implements ValueHolder {
	private AppContext app;
	/**
	 * Null when creating. When duplicating, this starts as the source entry and save points it at
	 * the newly added copy. When editing, it is the entry updated in place.
	 */
	private DictArtikelKatDto category;
	private boolean isDuplicate;
	/**
	 * True when no category was passed or when duplicating; save then adds a new DTO instead of
	 * updating category.
	 */
	private boolean isNew = false;
	/**
	 * Receives the saved DTO once save succeeds; it is never called on cancel or on failed checks.
	 */
	private MessageListener callback;
	/**
	 * Set only as the constructor's last step, so isInitialized reports true once the form is
	 * fully built and filled.
	 */
	private boolean saved = false;
	private JButton saveButton;
	private JButton cancelButton;
	private JCheckBox standardBox;
	private JLabel nameLabel;
	private JPanel formPanel;
	private JTextField nameField;

	/**
	 * Dialog einmalig aufbauen:<br>
	 * - neue Kategorie anlegen<br>
	 * - bestehende Kategorie aendern<br>
	 * - Kategorie duplizieren
	 */
	public ArticleCategoryDialog(AppContext app, DictArtikelKatDto category,
			boolean isDuplicate, MessageListener callback) {
		// Modal and owned by the main frame, so the caller's setVisible(true) blocks until save or
		// cancel hides the dialog.
		super(app.getMainFrame(), true);
		this.app = app;
		this.category = category;
		this.isDuplicate = isDuplicate;
		this.callback = callback;

		new ButtonGroup();
		new ButtonGroup();
		new ButtonGroup();
		cancelButton = new JButton();
		saveButton = new JButton();
		formPanel = new JPanel();
		nameLabel = new JLabel();
		nameField = new JTextField();
		standardBox = new JCheckBox();

		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setTitle("Bezeichnung");
		cancelButton.setIcon(new ImageIcon(getClass().
											   getResource("/cancel_24.png"))); // NOI18N
		cancelButton.setText("Abbrechen");
		cancelButton.addActionListener(new DialogCancelListener(this));
		saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
		saveButton.setText("Speichern");
		saveButton.addActionListener(new DialogSaveListener(this));

		formPanel.setBorder(BorderFactory.createTitledBorder(""));

		nameLabel.setText("Bezeichnung:");
		standardBox.setText("Standard");

		GroupLayout layout1 = new GroupLayout(formPanel);
		formPanel.setLayout(layout1);
		layout1.setHorizontalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING).
									   addGroup(layout1.createSequentialGroup().
												addContainerGap().
												addComponent(nameLabel).
												addPreferredGap(LayoutStyle.ComponentPlacement.
																UNRELATED).
												addGroup(layout1.createParallelGroup(GroupLayout.Alignment.
																					 LEADING).
														 addComponent(nameField).
														 addGroup(layout1.createSequentialGroup().
																  addComponent(standardBox).
																  addGap(0, 252, Short.MAX_VALUE))).
												addContainerGap()));
		layout1.setVerticalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING).
									 addGroup(layout1.createSequentialGroup().
											  addContainerGap().
											  addGroup(layout1.createParallelGroup(GroupLayout.Alignment.
																				   BASELINE).
													   addComponent(nameLabel).
													   addComponent(nameField,
																	GroupLayout.PREFERRED_SIZE,
																	GroupLayout.DEFAULT_SIZE,
																	GroupLayout.PREFERRED_SIZE)).
											  addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
											  addComponent(standardBox).
											  addContainerGap(GroupLayout.DEFAULT_SIZE,
															  Short.MAX_VALUE)));

		GroupLayout layout2 = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout2);
		// The stretchable gap (min 0, preferred 204, unbounded max) pushes the save and cancel
		// buttons to the right edge below the form.
		layout2.setHorizontalGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING).
									   addGroup(layout2.createSequentialGroup().
												addContainerGap().
												addGroup(layout2.createParallelGroup(GroupLayout.Alignment.
																					 LEADING).
														 addGroup(layout2.createSequentialGroup().
																  addGap(0, 204, Short.MAX_VALUE).
																  addComponent(saveButton).
																  addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
																  addComponent(cancelButton)).
														 addComponent(formPanel, GroupLayout.DEFAULT_SIZE,
																	  GroupLayout.DEFAULT_SIZE,
																	  Short.MAX_VALUE)).
												addContainerGap()));
		layout2.setVerticalGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING).
									 addGroup(layout2.createSequentialGroup().
											  addContainerGap().
											  addComponent(formPanel, GroupLayout.PREFERRED_SIZE,
														   GroupLayout.DEFAULT_SIZE,
														   GroupLayout.PREFERRED_SIZE).
											  addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
													  addGroup(layout2.createParallelGroup(GroupLayout.Alignment.
								BASELINE).
												addComponent(cancelButton).
												addComponent(saveButton)).
											  addContainerGap(GroupLayout.DEFAULT_SIZE,
															  Short.MAX_VALUE)));

		pack();

		// ohne uebergebene Kategorie oder beim Duplizieren wird ein neuer Eintrag angelegt
		if (category != null && !isDuplicate) {
			// In update mode the name is fixed, so an edit can only change the standard flag.
			isNew = false;
			nameField.setEditable(false);
			nameField.setBackground(getBackground());
		} else {
			isNew = true;
		}

		ComboBoxUtil.initDialog(this);
		ComboBoxUtil.initDialogKeys(this);

		// diverse Beschriftungen ...
		if (isNew) {
			// The title and every label are replaced by texts from the app, overriding the German
			// defaults set above.
			setTitle(app.getText(33));
		} else {
			setTitle(app.getText(34));
		}
		nameLabel.setText(app.getText(8) + ":");
		standardBox.setText(app.getText(116));
		saveButton.setText(app.getText(4));
		cancelButton.setText(app.getText(5));

		AboutDialog.setMaxLength(nameField, 40);

		// der erste Eintrag wird Standard
		if (app.getDatabase().getArticleCategories().getAll().isEmpty()) {
			// When the list is still empty, the first category is preselected as standard.
			standardBox.setSelected(true);
		}

		TmListeners.bindTextKeys(this, nameField, 0);

		// jetzt Daten aus uebergebenen DTO holen und in die Felder setzen
		if (this.category != null) {
			nameField.setText(this.category.getBez());
			standardBox.setSelected(this.category.isStandard());
			// The current standard can't be unticked while editing, which keeps one standard in
			// place. A duplicate of it may still be unticked.
			if (this.category.isStandard() && !isDuplicate) {
				standardBox.setEnabled(false); // jetzt Standardbox Auswahl sperren
			}
		}
		saved = true;
	}

	/**
	 * Daten in das uebergebene DTO uebertragen
	 */
	private void fillDto(DictArtikelKatDto dto) {
		// Copies the name text and the standard tick into the DTO; it checks nothing itself, so
		// save validates first.
		dto.setBez(nameField.getText());
		dto.setStandard(standardBox.isSelected());
	}

	/**
	 * ValueHolder
	 */
	@Override
	public boolean isInitialized() {
		return saved;
	}

	@Override
	public void setValue(int command) {
		// Only command 0 triggers save; any other command is ignored.
		if (command == 0) {
			save();
		}
	}

	void save() { // package private
		// alle Felder pruefen
		ValidationErrors ve = new ValidationErrors();
		boolean ok = true;

		// Bezeichnung darf nicht doppelt vorkommen
		boolean exist = false;

		// The name must not match any other category. Example: editing "Obst" and keeping the name
		// skips the entry itself, so no error. Duplicating "Obst" without renaming does not skip
		// the source, so "Obst" is reported as a duplicate.
		for (DictArtikelKatDto cat : app.getDatabase().
				 getArticleCategories().getAll()) {
			if (category == cat && !isDuplicate) {
				continue;
			}
			// String.equals is exact and case-sensitive, so "obst" and "Obst" count as different
			// names.
			if (cat.getBez().equals(nameField.getText())) {
				exist = true;
				break;
			}
		}

		if (exist) {
			ve.add(app.getText(639));
		}

		// Both checks run before errors are shown, so a duplicate and an empty name can be
		// reported together.
		if (nameField.getText().isEmpty()) {
			ve.addMissing(app.getText(8));
		}

		if (ve.hasErrors()) {
			ve.showErrors(app);
			ok = false;
		}

		// Returning here leaves the dialog open with the user's input, nothing written and no
		// callback.
		if (!ok) {
			return;
		}

		// alle Daten einsammeln...
		if (isNew) { // Neuer Eintrag
			// A new DTO is filled and added; category then refers to it, so the standard pass and
			// the callback below use the new entry.
			DictArtikelKatDto dto = new DictArtikelKatDto();
			fillDto(dto);
			app.getDatabase().getArticleCategories().add(dto);
			category = dto;
		} else { // Update
			// Updating writes straight into the DTO held by the list, so no add is needed.
			fillDto(category);
		}

		// ... bevor wir evtl. ein Standardfeld entfernen
		if (category.isStandard()) {
			// Runs after adding or updating so that the saved entry ends up as the only standard;
			// it is skipped by identity, and all others are reset.
			for (DictArtikelKatDto cat : app.getDatabase().
					 getArticleCategories().
					 getAll()) {
				if (cat == category) {
					continue;
				}
				if (cat.isStandard()) {
					cat.setStandard(false);
				}
			}
		}
		// jetzt speichern
		app.getDatabase().getArticleCategories().save();
		callback.onMessage(category);
		// Hiding the dialog releases the modal wait of whoever opened it.
		setVisible(false);
	}
}
