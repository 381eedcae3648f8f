/*
 * Modal dialog that creates, copies or edits an article subcategory, meaning a name inside a
 * category. The constructor chooses the mode, fills the category box from the application data and
 * preselects a category. save() checks the input, writes it into a new or the existing DTO, stores
 * the subcategory collection, passes the DTO to the caller's callback and hides the dialog. The
 * button listeners and setValue(0) all lead into save().
 */
package dordeto.ui.dictionary;

import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import dordeto.AppContext;
import dordeto.dto.DictArtikelKatDto;
import dordeto.dto.DictArtikelSubkatDto;
import dordeto.dto.validation.ValidationErrors;
import dordeto.fromTemplate.AboutDialog;
import dordeto.fromTemplate.MessageListener;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.ComboBoxUtil;

public final class SubkatEditDialog extends JDialog implements ValueHolder {

	private JButton cancelButton;
	private JComboBox categoryBox;
	private JLabel categoryLabel;
	private JPanel formPanel;
	private JButton saveButton;
	private JTextField nameField;
	private JLabel nameLabel;
	private AppContext owner;
	private DictArtikelSubkatDto subkat;
	/**
	 * When true, an existing DTO is used only as a template: a new entry is created and the
	 * template itself counts in the duplicate check.
	 */
	private boolean forceEdit;
	/**
	 * True for new or copied entries; false means the passed DTO is edited in place and its name
	 * is read-only.
	 */
	private boolean creating;
	private MessageListener callback;
	/**
	 * Stays false until the constructor has finished, so isInitialized reports whether the fields
	 * and preselection are complete.
	 */
	private boolean initialized;

	public SubkatEditDialog(AppContext app, DictArtikelSubkatDto dict, boolean forceEdit, String copyKat, MessageListener callback) {
		super(app.getFrame(), true);
		owner = app;
		subkat = dict;
		this.forceEdit = forceEdit;
		this.callback = callback;

		ButtonGroup buttonGroup1;
		ButtonGroup buttonGroup2;
		ButtonGroup buttonGroup3;

		initialized = false;
		creating = false;
		buttonGroup1 = new ButtonGroup();
		buttonGroup2 = new ButtonGroup();
		buttonGroup3 = new ButtonGroup();
		cancelButton = new JButton();
		saveButton = new JButton();
		formPanel = new JPanel();
		categoryLabel = new JLabel();
		categoryBox = new JComboBox();
		nameLabel = new JLabel();
		nameField = new JTextField();

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Bezeichnung");

		cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
		cancelButton.setText("Abbrechen");
		cancelButton.addActionListener(new CancelListener(this));

		saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
		saveButton.setText("Speichern");
		saveButton.addActionListener(new SaveListener(this));

		formPanel.setBorder(BorderFactory.createTitledBorder(""));

		categoryLabel.setText("Kategorie:");

		// These placeholder items are thrown away when loadCategories refills the box.
		categoryBox.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		nameLabel.setText("Bezeichnung:");

		GroupLayout formPanelLayout = new GroupLayout(formPanel);
		formPanel.setLayout(formPanelLayout);
		formPanelLayout.setHorizontalGroup(
				formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(formPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(nameLabel)
								.addComponent(categoryLabel))
								.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addComponent(categoryBox, 0, 331, Short.MAX_VALUE)
										.addComponent(nameField))
										.addContainerGap())
				);
		formPanelLayout.setVerticalGroup(
				formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(formPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(categoryLabel)
								.addComponent(categoryBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(nameLabel)
										.addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(layout.createSequentialGroup()
										.addGap(0, 202, Short.MAX_VALUE)
										.addComponent(saveButton)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(cancelButton))
										.addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
										.addContainerGap())
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(cancelButton)
								.addComponent(saveButton))
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		pack();

		// A null DTO or forced edit creates; otherwise only the category can change, and the name
		// field is greyed to match the dialog background.
		if (subkat == null || (subkat != null && forceEdit)) {
			creating = true;
		} else {
			creating = false;
			nameField.setEditable(false);
			nameField.setBackground(this.getBackground());
		}

		ComboBoxUtil.prepareDialog(this);
		ComboBoxUtil.registerDialog(this);

		// The localized texts replace the German literals set during layout, so the literals only
		// show before this point.
		if (creating)
			setTitle(owner.getText(33));
		else
			setTitle(owner.getText(34));
		categoryLabel.setText(owner.getText(38) + ":");
		nameLabel.setText(owner.getText(8) + ":");
		saveButton.setText(owner.getText(4));
		cancelButton.setText(owner.getText(5));


		// Caps the name at 40 characters.
		AboutDialog.setMaxLength(nameField, 40);
		TmListeners.bindTextKeys(this, nameField, 0);
		loadCategories();
		// copyKat is read with isEmpty, so callers pass an empty string, not null, when no
		// category is preset.
		ComboBoxUtil.selectItem(copyKat, categoryBox);
		// a preset category cannot be changed
		if (!copyKat.isEmpty()) {
			categoryBox.setEnabled(false);
		}
		// Running after the copyKat selection means an existing DTO's category wins, e.g. copyKat
		// "A" with a DTO in "B" leaves "B" selected.
		if (subkat != null) {
			ComboBoxUtil.selectItem(subkat.getKat(), categoryBox);
			nameField.setText(subkat.getBez());
		}
		
		initialized = true;
	}

	@Override
	public final boolean isInitialized() {
		return initialized;
	}

	/**
	 * Only the value 0 triggers a save; any other value is ignored.
	 */
	@Override
	public final void setValue(int val) {
		if (val == 0) {
			save();
		}
	}

	/**
	 * Copies the selected category text and the raw name text into the DTO without trimming.
	 */
	private void fillDto(DictArtikelSubkatDto dto) {
		String bez;
		bez = ComboBoxUtil.getSelectedText(categoryBox);
		dto.setKat(bez);
		bez = nameField.getText();
		dto.setBez(bez);
	}

	/**
	 * Rebuilds the combo box from the category names in the stored order, removing the
	 * placeholders.
	 */
	private void loadCategories() {
		categoryBox.removeAllItems();
		for (DictArtikelKatDto kat : owner.getData().getArticleCategories().getAll()) {
			categoryBox.addItem(kat.getBez());
		}
	}

	/**
	 * Collects every problem first and shows them together, so one message can list a missing
	 * category, a duplicate and a missing name. On any error it returns and the dialog stays open
	 * with the input intact.
	 */
	final void save() {
		boolean valid;

		valid = true;
		ValidationErrors errors = new ValidationErrors();

		if (ComboBoxUtil.getSelectedText(categoryBox).isEmpty()) {
			errors.addMissing(owner.getText(38));
		}
		boolean foundDuplicate = false;
		for (DictArtikelSubkatDto subcat : owner.getData().getArtikelSubkategorien().getAll()) {
			// The entry being edited is skipped by identity so saving it unchanged is not a
			// duplicate; in copy mode it is compared, so copying "Screws" in "Metal" without
			// changing either value is rejected.
			if (subkat == subcat && !forceEdit) {
				continue;
			}
			// The match needs both name and category to be equal, with case-sensitive comparison;
			// the same name in another category is allowed.
			if (subcat.getBez().equals(nameField.getText()) &&
					subcat.getKat().equals(ComboBoxUtil.getSelectedText(categoryBox))) {
				foundDuplicate = true;
				break;
			}
		}
		if (foundDuplicate) {
			errors.addError(owner.getText(639));
		}
		if (nameField.getText().isEmpty()) {
			errors.addMissing(owner.getText(8));
		}
		if (errors.hasErrors()) {
			errors.show(owner);
			valid = false;
		}
		if (!valid) {
			return;
		}
		// In copy mode a fresh DTO is built even though subkat held the template, so the template
		// stays unchanged and subkat then points to the new entry.
		if (creating) {
			subkat = new DictArtikelSubkatDto();
			fillDto(subkat);
			owner.getData().getArtikelSubkategorien().add(subkat);
		} else {
			fillDto(subkat);
		}
		// The whole collection is saved before the callback, so the receiver sees the stored state
		// and gets the new or edited DTO as the message.
		owner.getData().getArtikelSubkategorien().save();
		callback.onMessage(subkat);
		setVisible(false);
	}

}
