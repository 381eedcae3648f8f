/*
 * Modal dialog that creates or edits one article status entry, which has a name and a standard
 * flag. The constructor builds the widgets, chooses between create and edit mode, sets localized
 * captions and fills the fields from the passed status. save() is reached from the save button or
 * from setValue(0). It checks the name against every entry in the article status list, writes the
 * fields into a new or the existing DTO, and clears the standard flag on every other entry. It
 * then persists the list, hands the saved DTO to the callback and hides the dialog.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import dordeto.dto.DictArtikelStatusDto;
import dordeto.dto.validation.ValidationErrors;
import dordeto.fromTemplate.AboutDialog;
import dordeto.fromTemplate.MessageListener;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.ComboBoxUtil;

public final class ArticleStatusDialog extends JDialog implements ValueHolder {
    private AppContext context;
    /**
     * The entry being edited, or null when a new one is to be created; after a successful save in
     * create mode it is replaced by the newly added DTO.
     */
    private DictArtikelStatusDto status;
    /**
     * When true, the dialog runs in create mode even if a status is passed, the standard box stays
     * enabled, and the duplicate check also counts the passed entry itself.
     */
    private boolean canChangeStandard;
    /**
     * Set in the constructor: false only when a status is passed and canChangeStandard is false.
     */
    private boolean creating = false;
    private MessageListener callback;
    /**
     * Becomes true as the last constructor step, and isInitialized reports it.
     */
    private boolean initialized = false;
    private JButton saveButton;
    private JButton cancelButton;
    private JCheckBox standardCheckBox;
    private JLabel nameLabel;
    private JPanel formPanel;
    private JTextField nameField;

    public ArticleStatusDialog(AppContext appContext, DictArtikelStatusDto dAArtikelstatus, boolean canChangeStandard, final MessageListener callback) {
        // Modal, with the application frame as owner, so a caller's setVisible(true) blocks until
        // save or cancel hides the dialog.
        super(appContext.getFrame(), true);

        this.context = appContext;
        this.status = dAArtikelstatus;
        this.canChangeStandard = canChangeStandard;
        this.callback = callback;

        // Must run before the listeners and captions below, because it creates the buttons and
        // fields they use.
        initComponents();

        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Only hides the dialog; nothing is written and the callback is not called.
                ArticleStatusDialog.this.setVisible(false);
            }
        });

        saveButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                save();
            }
        });

        // Example: an existing status with canChangeStandard false gives edit mode with a
        // read-only name; a null status, or any status with canChangeStandard true, gives create
        // mode, so save() adds a new entry.
        if (dAArtikelstatus != null && !canChangeStandard) {
            this.creating = false;
            nameField.setEditable(false);
            // Gives the read-only field the dialog's background so it looks inactive.
            nameField.setBackground(getBackground());
        } else {
            this.creating = true;
        }

        ComboBoxUtil.setupWindow(this);
        ComboBoxUtil.registerWindow(this);
        final ArticleStatusDialog dialog = this;
        // Captions from the context replace the defaults set in initComponents, and the title
        // depends on the mode chosen above.
        if (creating) {
            dialog.setTitle(dialog.context.getText(33));
        } else {
            dialog.setTitle(dialog.context.getText(34));
        }
        dialog.nameLabel.setText(dialog.context.getText(8) + ":");
        dialog.standardCheckBox.setText(dialog.context.getText(116));
        dialog.saveButton.setText(dialog.context.getText(4));
        dialog.cancelButton.setText(dialog.context.getText(5));
        // The name field is given a limit of 40.
        AboutDialog.setMaxLength(dialog.nameField, 40);

        // Standard
        if (context.getData().articleStatuses().getAll().isEmpty()) {
            // With no article statuses yet, the first entry is proposed as standard; when a status
            // is passed, its own flag is applied below and overrides this.
            standardCheckBox.setSelected(true);
        }

        // Registers the name field with tag 0, the same tag that setValue maps to save().
        TmListeners.bindTextKeys(this, nameField, 0);

        final ArticleStatusDialog target = this;
        if (status != null) {
            target.nameField.setText(target.status.getBez());
            target.standardCheckBox.setSelected(target.status.isStandard());
            // A standard entry cannot lose its flag here unless canChangeStandard is true, because
            // the box is disabled.
            if (target.status.isStandard() && !target.canChangeStandard) {
                target.standardCheckBox.setEnabled(false);
            }
        }

        initialized = true;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        ButtonGroup delSaveButtonGroup = new ButtonGroup();
        ButtonGroup skontoTypButtonGroup = new ButtonGroup();
        ButtonGroup skontoButtonGroup = new ButtonGroup();
        cancelButton = new JButton();
        saveButton = new JButton();
        formPanel = new JPanel();
        nameLabel = new JLabel();
        nameField = new JTextField();
        standardCheckBox = new JCheckBox();

        // Closing the window disposes the dialog, while the buttons only hide it.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle("Bezeichnung");

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");

        formPanel.setBorder(BorderFactory.createTitledBorder(""));

        nameLabel.setText("Bezeichnung:");

        standardCheckBox.setText("Standard");

        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        // The stretchable gap after the checkbox keeps it at the left, under the name field.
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
        // The stretchable gap before saveButton pushes both buttons to the right edge.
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

        // Sizes the dialog to the preferred sizes of this layout.
        pack();
    }// </editor-fold>

    /**
     * Overwrites the DTO's name and standard flag with the current field and checkbox values.
     */
    private void fillDto(DictArtikelStatusDto status) {
        status.setBez(nameField.getText());
        status.setStandard(standardCheckBox.isSelected());
    }

    @Override
    public final boolean isInitialized() {
        return initialized;
    }

    @Override
    public final void setValue(int tag) {
        // Only tag 0 triggers a save; any other tag is ignored.
        if (tag == 0) {
            save();
        }
    }

    void save() {
        final ArticleStatusDialog dialog = this;
        ValidationErrors errors = new ValidationErrors();
        boolean nameExists = false;
        for (DictArtikelStatusDto state : context.getData().articleStatuses().getAll()) {
            // The passed entry is skipped only when canChangeStandard is false, so an edit there
            // may keep its own name. Example: editing A and leaving A finds no clash; with
            // canChangeStandard true the same entry is compared and A is reported as existing.
            if (status != state || canChangeStandard) {
                // Exact, case-sensitive comparison; the loop stops at the first match.
                if (state.getBez().equals(dialog.nameField.getText())) {
                    nameExists = true;
                    break;
                }
            }
        }
        if (nameExists) {
            errors.addMessage(dialog.context.getText(639));
        }
        // Only a zero-length name counts as missing, so a name of spaces passes.
        if (dialog.nameField.getText().isEmpty()) {
            errors.addRequired(dialog.context.getText(8));
        }
        // All collected errors are shown together, and nothing is changed or saved.
        if (errors.hasErrors()) {
            errors.show(dialog.context);
            return;
        }
        // In create mode a fresh DTO is added to the list and becomes status, so the standard loop
        // and the callback below use it.
        if (creating) {
            DictArtikelStatusDto newStatus = new DictArtikelStatusDto();
            fillDto(newStatus);
            context.getData().articleStatuses().add(newStatus);
            status = newStatus;
        } else {
            // In edit mode the passed DTO is changed in place.
            fillDto(status);
        }
        // The new entry is already in the list here, so the loop meets it and skips it by
        // identity; the saved entry ends up as the only standard one.
        if (status.isStandard()) {
            // alle anderen Einträge sind nicht mehr Standard
            for (DictArtikelStatusDto articlestatus : context.getData().articleStatuses().getAll()) {
                if (articlestatus != status && articlestatus.isStandard()) {
                    articlestatus.setStandard(false);
                }
            }
        }
        // Persists the whole list, including the flags cleared above, before the callback runs.
        context.getData().articleStatuses().save();
        // The callback receives the saved DTO, whether new or edited.
        callback.onMessage(status);
        dialog.setVisible(false);
    }
}
