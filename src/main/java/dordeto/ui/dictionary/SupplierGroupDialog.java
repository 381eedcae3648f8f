/*
 * Modal dialog that creates or updates a supplier group's name and standard flag in the
 * application's supplier group dictionary. The constructor fills the form from the given group and
 * decides between creating and updating. Save, from the button or from key 0 through setValue,
 * runs save. save rejects duplicate and empty names, copies the form into a new or existing group
 * and clears the standard flag on every other group when the saved one is standard. It then
 * persists the dictionary and passes the group to the callback before hiding. initialized turns
 * true only once the constructor has finished.
 */
package dordeto.ui.dictionary;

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
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import dordeto.AppContext;
import dordeto.dto.DictLieferantGruppeDto;
import dordeto.dto.validation.ValidationErrors;
import dordeto.fromTemplate.AboutDialog;
import dordeto.fromTemplate.MessageListener;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.ComboBoxUtil;

public final class SupplierGroupDialog extends JDialog implements ValueHolder {
    private AppContext app;
    private MessageListener callback;
    private DictLieferantGruppeDto group;
    /**
     * True when save must add a new group instead of changing group; the constructor sets it when
     * no group is given or standardEditable is true.
     */
    private boolean isNew = false;
    /**
     * When true, a given group serves as a template: save adds a new group, the duplicate check
     * also compares against the template itself, and the standard box stays enabled.
     */
    private final boolean standardEditable;
    /**
     * Reported by isInitialized; it stays false while the constructor is still building and
     * filling the form.
     */
    private boolean initialized = false;

    /**
     * app must not be null; the dialog is modal to app's frame, so setVisible(true) blocks until
     * save or Cancel hides the dialog.
     */
    public SupplierGroupDialog(AppContext app, DictLieferantGruppeDto group, boolean standardEditable, MessageListener callback) {
        super(app.getFrame(), true);
        this.app = app;
        this.group = group;
        this.standardEditable = standardEditable;
        this.callback = callback;
        initComponents();

        // Editing an existing group locks the name field and gives it the dialog's background so
        // it looks read-only; only the standard flag can still change.
        if (group == null || standardEditable) {
            isNew = true;
        } else {
            nameField.setEditable(false);
            nameField.setBackground(getBackground());
        }

        ComboBoxUtil.arrangeDialog(this);
        ComboBoxUtil.applyDialogStyle(this);

        setTitle( isNew ? app.getString(33) : app.getString(34));
        nameLabel.setText(app.getString(8) + ":");
        standardBox.setText(app.getString(116));

        saveButton.setText(app.getString(4));
        cancelButton.setText(app.getString(5));

        AboutDialog.setMaxLength(nameField, 40);               // max. 40 Zeichen
        // The very first group defaults to standard; when a group is given, this is overwritten
        // below by that group's own flag.
        if(this.app.getDictionaries().supplierGroups().getAll().isEmpty()) {
            standardBox.setSelected(true);
        }

        // Key 0 here is the same key that setValue turns into a save.
        TmListeners.bindTextKeys(this, nameField, 0);

        if (group != null) {
            nameField.setText(group.getBez());
            standardBox.setSelected(group.isStandard());
            // In plain edit mode the standard group's box is disabled, so its flag can only move
            // away when another group is saved as standard, which clears it here.
            if(group.isStandard() && !standardEditable) {
                standardBox.setEnabled(false);
            }
        }

        initialized = true;
    }

    /**
     * Writes the name and the standard flag from the form into the given group; it is used on a
     * fresh group when creating and on group itself when updating.
     */
    private void copyFromForm(DictLieferantGruppeDto group) {
        group.setBez(nameField.getText());
        group.setStandard(standardBox.isSelected());
    }

    @Override
    public final boolean isInitialized() {
        return initialized;
    }

    /**
     * Only key 0 maps to save; any other key is ignored.
     */
    @Override
    public final void setValue(int key) {
        if (key == 0) {
            save();
        }
    }

    /**
     * On any validation error this shows the errors and returns, leaving the dialog open and the
     * dictionary unchanged.
     */
    final void save() {
        ValidationErrors errors = new ValidationErrors();
        boolean valid = true;

        boolean found = false;
        // Duplicate names are found with case-sensitive equals. The group being edited is skipped,
        // so keeping its own name is allowed, but with standardEditable every entry counts:
        // copying a group named Metal without renaming it reports a duplicate.
        for (DictLieferantGruppeDto l : app.getDictionaries().supplierGroups().getAll()) {
            if (group != l || standardEditable) {
                if(l.getBez().equals(nameField.getText())) {
                    found = true;
                    break;
                }
            }
        }
        if(found) {
            errors.addError(app.getString(639));  // Bezeichnung existiert schon
        }
        // Both checks collect into the same errors object, so a duplicate message and a
        // missing-name message can appear together.
        if(nameField.getText().isEmpty()) {
            errors.addMissing(app.getString(8));
        }
        if(errors.hasErrors()) {
            errors.show(app);
            valid = false;
        }
        if(!valid) {
            return;
        }

        // Daten der Maske in Objekt kopieren
        if (isNew) { // neues erstellen
            // The new group is added to the dictionary before the standard sweep below, so the
            // sweep sees it and skips it by identity.
            DictLieferantGruppeDto l = new DictLieferantGruppeDto();
            copyFromForm(l);
            app.getDictionaries().supplierGroups().add(l);
            group = l;
        } else {                 // vorhandenes aktualisieren
            copyFromForm(group);
        }

        if(group.isStandard()) {
            // Standard-Flag von anderen Einträgen entfernen
            for (DictLieferantGruppeDto s : app.getDictionaries().supplierGroups().getAll()) {
                // The comparison is by identity, so only the saved instance keeps the flag: saving
                // B as standard while A is standard clears A.
                if (s != group && s.isStandard()) {
                    s.setStandard(false);
                }
            }
        }

        // Persisted after all in-memory changes, so the cleared flags of other groups are saved
        // together with the new or updated group.
        app.getDictionaries().supplierGroups().save();

        // The callback receives the instance that now sits in the dictionary list, before the
        // dialog hides.
        callback.onMessage(group);
        this.setVisible(false);
    }

    private JButton cancelButton;
    private JButton saveButton;
    private JPanel formPanel;
    private JLabel nameLabel;
    private JTextField nameField;
    private JCheckBox standardBox;

    /**
     * Builds the widgets with German default texts, which the constructor then replaces with
     * localized strings, and wires Save and Cancel to their listeners.
     */
    private void initComponents() {
        new ButtonGroup();
        new ButtonGroup();
        new ButtonGroup();
        cancelButton = new JButton();
        saveButton = new JButton();
        formPanel = new JPanel();
        nameLabel = new JLabel();
        nameField = new JTextField();
        standardBox = new JCheckBox();

        // Closing the window disposes the dialog without saving, while Cancel only hides it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Bezeichnung");

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png")));
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new DialogCancelListener2(this));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.setText("Speichern");
        saveButton.addActionListener(new DialogSaveListener2(this));

        formPanel.setBorder(BorderFactory.createTitledBorder(""));

        nameLabel.setText("Bezeichnung:");

        standardBox.setText("Standard");

        // The name label and field share one row, with the standard box below the field; the
        // flexible gap after the box lets the field widen with the dialog.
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
                                                .addComponent(standardBox)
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
                                .addComponent(standardBox)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Save and Cancel sit right-aligned below the form, pushed over by a flexible gap.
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

        // Sizes the dialog to the layout's preferred sizes before the constructor's arrangeDialog
        // and applyDialogStyle calls.
        pack();
    }
}
