/*
 * Modal form for creating, copying or editing one delivery type, with a name field and a standard
 * check box. The constructor picks the mode from item and allowStandardChange: a null item, or
 * allowStandardChange true, means a new dto is created (prefilled from item when copying), while
 * an item with allowStandardChange false is edited in place with its name locked. save validates
 * the name and writes the fields into a new or existing dto. When the saved entry is standard,
 * save clears the flag on the other entries. It then persists the list, hands the dto to the
 * callback and hides the dialog. The buttons reach save and hide through SaveButtonListener2 and
 * CancelButtonListener2.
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
import dordeto.dto.LieferungsartDto;
import dordeto.dto.validation.ValidationErrors;
import dordeto.fromTemplate.AboutDialog;
import dordeto.fromTemplate.MessageListener;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.ComboBoxUtil;

public final class DeliveryTypeDialog extends JDialog implements ValueHolder {

    private AppContext context;

    /**
     * Entry being edited or copied, or null for a plain add; after a new entry is saved it points
     * to the added dto.
     */
    private LieferungsartDto item;
    /**
     * True in the copy flow: it keeps the name editable and the check box enabled, and keeps the
     * source entry in the duplicate-name check.
     */
    private boolean allowStandardChange;
    /**
     * True when save must add a new dto rather than update item.
     */
    private boolean isNew = false;

    /**
     * Receives the saved dto from save, which calls it without a null check, so it must be
     * non-null.
     */
    private MessageListener callback;

    /**
     * Set only as the last step of the constructor and reported by isInitialized.
     */
    private boolean initialized = false;

    private JButton saveButton;

    private JButton cancelButton;

    private JCheckBox standardCheckBox;

    private JLabel nameLabel;

    private JPanel formPanel;

    private JTextField nameField;

    public DeliveryTypeDialog(
        AppContext context,
        LieferungsartDto item,
        boolean allowStandardChange,
        MessageListener callback
    ) {
        // A modal dialog over the context frame, so setVisible(true) blocks the caller until the
        // dialog is hidden.
        super(context.frame(), true);

        this.context = context;
        this.item = item;
        this.allowStandardChange = allowStandardChange;
        this.callback = callback;

        ButtonGroup yesNoButtonGroup = new ButtonGroup();
        ButtonGroup yesNoButtonGroup1 = new ButtonGroup();
        ButtonGroup chargeButtonGroup = new ButtonGroup();

        cancelButton = new JButton();
        saveButton = new JButton();
        formPanel = new JPanel();
        nameLabel = new JLabel();
        nameField = new JTextField();
        standardCheckBox = new JCheckBox();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Bezeichnung");

        cancelButton.setIcon(new ImageIcon(this.getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelButtonListener2(this));

        saveButton.setIcon(new ImageIcon(this.getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new SaveButtonListener2(this));

        formPanel.setBorder(BorderFactory.createTitledBorder(""));

        nameLabel.setText("Bezeichnung:");

        standardCheckBox.setText("Standard");

        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(nameLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(nameField)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(standardCheckBox)
                        .addGap(0, 252, Short.MAX_VALUE)))
                .addContainerGap())
        );
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(standardCheckBox)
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
                        .addGap(0, 204, Short.MAX_VALUE)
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

        // Sizes the dialog from the layouts using the literal texts, before they are replaced
        // below.
        pack();

        // An existing item with allowStandardChange false is edited, with its name read-only and
        // painted in the dialog background; every other combination (null item, or copying with
        // true) creates a new entry.
        if (item != null && !allowStandardChange) {
            isNew = false;
            nameField.setEditable(false);
            nameField.setBackground(this.getBackground());
        } else {
            isNew = true;
        }

        ComboBoxUtil.configure(this);
        ComboBoxUtil.finish(this);

        // Title text 33 for new entries, text 34 for edits.
        if (isNew) {
            this.setTitle(this.context.text(33));
        } else {
            this.setTitle(this.context.text(34));
        }

        // The literal labels set earlier are replaced here by context.text lookups.
        nameLabel.setText(this.context.text(8) + ":");
        standardCheckBox.setText(this.context.text(116));
        saveButton.setText(this.context.text(4));
        cancelButton.setText(this.context.text(5));

        AboutDialog.setMaxLength(nameField, 40);

        // With no delivery types stored yet, the first entry starts checked as standard; a
        // non-null item below overrides this.
        if (this.context.database().deliveryTypes().all().isEmpty()) {
            standardCheckBox.setSelected(true);
        }

        // Passes 0, the value for which setValue calls save.
        TmListeners.bindTextKeys(this, nameField, 0);

        // Prefills from item in both edit and copy mode; a standard entry being edited can't be
        // unchecked because the check box is disabled.
        if (this.item != null) {
            nameField.setText(this.item.getBez());
            standardCheckBox.setSelected(this.item.isStandard());
            if (this.item.isStandard() && !allowStandardChange) {
                standardCheckBox.setEnabled(false);
            }
        }

        this.initialized = true;
    }

    /** Copy fields to dto */
    private void applyFieldsTo(LieferungsartDto dto) {
        // Copies the name text exactly as typed, untrimmed, together with the check box state; no
        // other dto field is written.
        dto.setBez(nameField.getText());
        dto.setStandard(standardCheckBox.isSelected());
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void setValue(int value) {
        // Only 0 triggers save; any other value is ignored.
        if (value == 0) {
            save();
        }
    }

    /** Daten validieren und speichern. */
    void save() {

        // Collects all problems first so they are shown together in one report.
        ValidationErrors errors = new ValidationErrors();

        // Names are compared exactly, so case matters. When editing, the entry itself is skipped,
        // so keeping its own name passes. When adding, item is null and every entry counts. When
        // copying, allowStandardChange brings the source back in, so a copy left as "Post" next to
        // the original "Post" reports text 639.
        boolean duplicateFound = false;
        for (LieferungsartDto liefArt : context.database().deliveryTypes().all()) {
            if (item != liefArt || allowStandardChange) {
                if (liefArt.getBez().equals(nameField.getText())) {
                    duplicateFound = true;
                    break;
                }
            }
        }
        if (duplicateFound) {
            errors.addError(context.text(639));
        }

        // An empty name adds a required-field error for text 8; a name made only of spaces passes
        // this check.
        if (nameField.getText().isEmpty()) {
            errors.addRequired(context.text(8));
        }

        boolean ok;
        // On errors they are shown, and the dialog stays open with the input kept.
        if (errors.hasErrors()) {
            errors.show(context);
            ok = false;
        } else {
            ok = true;
        }
        if (!ok) {
            return;
        }

        // The new dto is added to the list before saving, and item then points to it so the
        // standard pass and the callback use the new entry.
        if (isNew) {
            LieferungsartDto dto = new LieferungsartDto();
            this.applyFieldsTo(dto);
            context.database().deliveryTypes().add(dto);
            this.item = dto;

        } else {
            this.applyFieldsTo(item);
        }
        // Makes the saved entry the only standard one by clearing the flag on every other entry,
        // compared by reference.
        if (item.isStandard()) {
            for (LieferungsartDto liefart : context.database().deliveryTypes().all()) {
                if (liefart != item && liefart.isStandard()) {
                    liefart.setStandard(false);
                }
            }
        }
        // Persists all changes, including the cleared flags, in one call; if it throws, the
        // callback and hide below are skipped.
        context.database().deliveryTypes().save();

        // The callback gets the new or edited dto so the panel can reselect it after reloading.
        callback.onMessage(item);

        // Hiding ends the modal setVisible(true) in the listener that opened the dialog.
        this.setVisible(false);
    }

}
