/*
 * Modal Swing dialog that creates or edits one delivery text record: a name, a standard flag and
 * two free text blocks. The constructor builds the layout, chooses between creating and editing,
 * replaces the built-in German captions with texts from the application context, and fills the
 * form from the given record. Saving starts from SaveListener2 or from setValue(0) and runs
 * through save(). save() checks the name, writes the form into a new or the existing record, keeps
 * a single standard record, persists the collection, notifies the callback and hides the dialog.
 */
package dordeto.ui.dictionary;

import java.awt.Container;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import dordeto.AppContext;
import dordeto.dto.DictLieferungTextDto;
import dordeto.dto.validation.ValidationErrors;
import dordeto.fromTemplate.AboutDialog;
import dordeto.fromTemplate.MessageListener;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.ComboBoxUtil;

public final class DeliveryTextDialog extends JDialog implements ValueHolder {
	private AppContext app;
	/**
	 * Record shown in the form; null means a new one is entered, and after a save that creates a
	 * record it points to that new record.
	 */
	private DictLieferungTextDto deliveryText;
	/**
	 * Together with deliveryText, decides the mode: false with a record means edit in place; true
	 * means save builds a new record even when one is given.
	 */
	private boolean editable;
	private boolean creating = false;
	/**
	 * Receives the saved record after every successful save.
	 */
	private MessageListener callback;
	/**
	 * Set only as the constructor's last step and reported by isInitialized().
	 */
	private boolean initialized = false;
	private JButton saveButton;
	private JButton cancelButton;
	private JCheckBox standardBox;
	private JLabel nameLabel;
	private JLabel text1Label;
	private JLabel text2Label;
	private JPanel formPanel;
	private JScrollPane text1Scroll;
	private JScrollPane text2Scroll;
	private JTextArea text1Area;
	private JTextArea text2Area;
	private JTextField nameField;

	public DeliveryTextDialog(AppContext appContext, DictLieferungTextDto deliveryText, boolean editable, MessageListener callback) {
		// Owned by the application frame and modal, so the caller blocks until the dialog is
		// hidden.
		super(appContext.getFrame(), true);
		this.app = appContext;
		this.deliveryText = deliveryText;
		this.editable = editable;
		this.callback = callback;
		ButtonGroup buttonGroup1 = new ButtonGroup();
		ButtonGroup buttonGroup2 = new ButtonGroup();
		ButtonGroup buttonGroup3 = new ButtonGroup();
		cancelButton = new JButton();
		saveButton = new JButton();
		formPanel = new JPanel();
		nameLabel = new JLabel();
		nameField = new JTextField();
		standardBox = new JCheckBox();
		text1Scroll = new JScrollPane();
		text1Area = new JTextArea();
		text2Scroll = new JScrollPane();
		text2Area = new JTextArea();
		text1Label = new JLabel();
		text2Label = new JLabel();

		//======== this ========
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// This title and the German captions below serve only the layout pass in pack(); they are
		// replaced with localized texts once the mode is known.
		setTitle("Bezeichnung");
		Container contentPane = getContentPane();

		//---- cancelButton ----
		cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png")));
		cancelButton.setText("Abbrechen");
		cancelButton.addActionListener(new CancelListener2(this));

		//---- saveButton ----
		saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
		saveButton.setText("Speichern");
		saveButton.addActionListener(new SaveListener2(this));

		//======== formPanel ========
		{
			formPanel.setBorder(BorderFactory.createTitledBorder(""));

			//---- nameLabel ----
			nameLabel.setText("Bezeichnung:");

			//---- standardBox ----
			standardBox.setText("Standard");

			//======== text1Scroll ========
			{

				//---- text1Area ----
				text1Area.setColumns(20);
				text1Area.setRows(5);
				text1Scroll.setViewportView(text1Area);
			}

			//======== text2Scroll ========
			{

				//---- text2Area ----
				text2Area.setColumns(20);
				text2Area.setRows(5);
				text2Scroll.setViewportView(text2Area);
			}

			//---- text1Label ----
			text1Label.setText("Textblock 1:");

			//---- text2Label ----
			text2Label.setText("Textblock 2:");

			// Two columns: right-aligned labels, then the fields, with the standard checkbox below
			// the name field and held at its own width by a stretchable gap.
			GroupLayout formPanelLayout = new GroupLayout(formPanel);
			formPanel.setLayout(formPanelLayout);
			formPanelLayout.setHorizontalGroup(
				formPanelLayout.createParallelGroup()
					.addGroup(formPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
							.addComponent(nameLabel)
							.addComponent(text1Label)
							.addComponent(text2Label))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(formPanelLayout.createParallelGroup()
							.addComponent(nameField)
							.addComponent(text1Scroll)
							.addGroup(formPanelLayout.createSequentialGroup()
								.addComponent(standardBox)
								.addGap(0, 0, Short.MAX_VALUE))
							.addComponent(text2Scroll))
						.addContainerGap())
			);
			// Both text areas get a fixed height of 150 pixels, and each label lines up with the
			// top of its area.
			formPanelLayout.setVerticalGroup(
				formPanelLayout.createParallelGroup()
					.addGroup(formPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(nameLabel)
							.addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(standardBox)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(formPanelLayout.createParallelGroup()
							.addComponent(text1Scroll, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
							.addComponent(text1Label))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(formPanelLayout.createParallelGroup()
							.addComponent(text2Scroll, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
							.addComponent(text2Label))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);
		}

		GroupLayout contentPaneLayout = new GroupLayout(contentPane);
		contentPane.setLayout(contentPaneLayout);
		contentPaneLayout.setHorizontalGroup(
			contentPaneLayout.createParallelGroup()
				.addGroup(contentPaneLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(contentPaneLayout.createParallelGroup()
						.addGroup(contentPaneLayout.createSequentialGroup()
							.addGap(0, 448, Short.MAX_VALUE)
							.addComponent(saveButton)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(cancelButton))
						.addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addContainerGap())
		);
		contentPaneLayout.setVerticalGroup(
			contentPaneLayout.createParallelGroup()
				.addGroup(contentPaneLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(cancelButton)
						.addComponent(saveButton))
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		pack();
		// A record with editable false is edited in place with a read-only name. Every other case
		// creates, for example a null record, or a given record with editable true, which only
		// prefills the form.
		if (deliveryText != null && !editable) {
			creating = false;
			nameField.setEditable(false);
			nameField.setBackground(getBackground());
		} else {
			creating = true;
		}
		ComboBoxUtil.installKeyHandling(this);
		ComboBoxUtil.installAutoComplete(this);
		// The title is picked after the mode so that it matches creating or editing.
		if (creating) setTitle(app.getText(33)); else setTitle(app.getText(34));
		nameLabel.setText(app.getText(8) + ":");
		standardBox.setText(app.getText(116));
		text1Label.setText(app.getText(493) + ":");
		text2Label.setText(app.getText(494) + ":");
		saveButton.setText(app.getText(4));
		cancelButton.setText(app.getText(5));
		AboutDialog.setMaxLength(nameField, 40);
		// If no delivery text exists yet, the first one is offered as the standard; a given
		// record's own flag overrides this below.
		if (app.getData().getDeliveryTexts().getAll().isEmpty()) standardBox.setSelected(true);
		TmListeners.bindTextKeys(this, nameField, 0);
		if (this.deliveryText != null) {
			nameField.setText(this.deliveryText.getBez());
			standardBox.setSelected(this.deliveryText.isStandard());
			// The standard record, opened in edit mode, cannot be unmarked here; the standard
			// changes only when another record is saved as the standard.
			if (this.deliveryText.isStandard() && !this.editable) standardBox.setEnabled(false);
			text1Area.setText(this.deliveryText.getTxt1());
			text2Area.setText(this.deliveryText.getTxt2());
		}
		initialized = true;
	}

	/**
	 * Copies all four form values into the given record and is used both for a new record and for
	 * the one being edited.
	 */
	private void fillDto(DictLieferungTextDto dto) {
		dto.setBez(nameField.getText());
		dto.setStandard(standardBox.isSelected());
		dto.setTxt1(text1Area.getText());
		dto.setTxt2(text2Area.getText());
	}

	@Override
	public final boolean isInitialized() {
		return initialized;
	}

	/**
	 * Only 0 triggers a save; any other value does nothing.
	 */
	@Override
	public final void setValue(int i) {
		if(i==0) save();
	}

	/**
	 * Runs every check before changing any data, so a rejected input leaves the collection and the
	 * callback untouched.
	 */
	final void save() {
		boolean valid;
		ValidationErrors validationErrors = new ValidationErrors();
		// the name must be unique among all delivery texts
		boolean doubleBez = false;
		for (DictLieferungTextDto dto : app.getData().getDeliveryTexts().getAll())
			if ((deliveryText != dto || editable) && dto.getBez().equals(nameField.getText())) {
				doubleBez = true;
				break;
			}
		if (doubleBez) validationErrors.addError(app.getText(639));
		// A duplicate and an empty name are collected together and shown in one message.
		if (nameField.getText().isEmpty()) validationErrors.addMissingField(app.getText(8));
		if (validationErrors.hasErrors()) {
			validationErrors.showErrors(app);
			valid = false;
		} else valid = true;
		// On invalid input the dialog stays open so the user can correct it.
		if (!valid) return;
		if (creating) {
			DictLieferungTextDto dto = new DictLieferungTextDto();
			fillDto(dto);
			app.getData().getDeliveryTexts().add(dto);
			// Pointing at the new record lets the standard cleanup, the callback and a later save
			// all see the stored object.
			deliveryText = dto;
		} else {
			// Writes straight into the record held by the collection, so the change is in memory
			// even before the store call below.
			fillDto(deliveryText);
		}
		// only one delivery text may be the standard
		if (deliveryText.isStandard())
			for (DictLieferungTextDto dto : app.getData().getDeliveryTexts().getAll())
				if (dto != deliveryText && dto.isStandard())
					dto.setStandard(false);
		// Persists the whole collection, including any standard flags that were cleared on other
		// records above.
		app.getData().getDeliveryTexts().save();
		callback.onMessage(deliveryText);
		// Hides the dialog instead of disposing it, matching the cancel path.
		setVisible(false);
	}

}
