/*
 * Modal dialog that creates or edits one entry of a ListPage, reading and writing bean properties
 * by name through ListPage.read and ListPage.write. The constructor builds one row for the name
 * and one row per page field. A trailing ? in the field name gives a checkbox, a trailing * gives
 * a text area, and any other field gets a text field. An optional standard checkbox follows. save
 * first checks every input and collects the values, and writes nothing until all checks pass. It
 * then adds a new entry, keeps at most one standard entry, saves the page and passes the entry to
 * the callback.
 */
package dordeto.ui.dictionary;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import dordeto.dto.validation.ValidationErrors;
import dordeto.fromTemplate.AboutDialog;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

/**
 * Bearbeitet einen Eintrag einer ListPage, nach den Regeln der Woerterbuchdialoge (ArticleCategoryDialog):
 * die Bezeichnung ist Pflicht, eindeutig und hoechstens 40 Zeichen lang und wird beim Aendern nicht
 * umbenannt; nur ein Eintrag ist Standard; der erste Eintrag wird Standard.
 */
final class EntryDialog extends JDialog {

    private final ListPage page;
    private final Object entry;
    private final MessageListener callback;
    private final JTextField nameField = new JTextField(30);
    private final JCheckBox standardBox = new JCheckBox();
    /**
     * Holds one editor per page.fields index in the same order, because save pairs editors.get(i)
     * with fields[i].
     */
    private final List<JComponent> editors = new ArrayList<>();

    EntryDialog(ListPage page, Object entry, MessageListener callback) {
        super(page.app.getFrame(), true);
        this.page = page;
        this.entry = entry;
        this.callback = callback;
        // For a new entry, this fresh object only supplies the defaults shown; save creates
        // another one with newEntry.
        Object shown = entry != null ? entry : page.newEntry();
        setTitle(page.app.getText(entry == null ? 33 : 34));

        JPanel form = new JPanel(new GridBagLayout());
        AboutDialog.setMaxLength(nameField, 40);
        nameField.setText(Objects.toString(ListPage.read(shown, page.nameProperty), ""));
        addRow(form, 0, page.app.getText(8), nameField);
        for (int i = 0; i < page.fields.length; i++) {
            String field = page.fields[i];
            // Strips one trailing marker, so "isMitBankdaten?" becomes the property
            // isMitBankdaten.
            String property = field.replaceAll("[*?]$", "");
            Object value = ListPage.read(shown, property);
            value = value == null ? "" : value;
            JComponent editor;
            if (field.endsWith("?")) {
                // Ticked only for Boolean.TRUE or the string "J"; "N", "" or any other value
                // leaves it unticked.
                editor = new JCheckBox("", Boolean.TRUE.equals(value) || "J".equals(value));
            } else if (field.endsWith("*")) {
                editor = new JTextArea(String.valueOf(value), 8, 40);
            } else {
                editor = new JTextField(String.valueOf(value), 30);
            }
            editors.add(editor);
            // Row 0 is the name, so field i goes in row i + 1; a text area is wrapped in a scroll
            // pane.
            addRow(form, i + 1, page.app.textByKey(page.labels[i]), editor instanceof JTextArea ? new JScrollPane(editor) : editor);
        }
        if (page.standardProperty != null) {
            standardBox.setText(page.app.getText(116));
            // A new entry is preset as standard only when the page has no entries yet, which makes
            // the first entry the standard.
            standardBox.setSelected(entry != null ? page.isStandard(entry) : page.entries().isEmpty());
            // The current standard cannot be unticked here; it moves only when another entry is
            // saved as standard.
            standardBox.setEnabled(entry == null || !page.isStandard(entry));
            addRow(form, page.fields.length + 1, "", standardBox);
        }
        if (entry != null) {
            nameField.setEditable(false);
            nameField.setBackground(getBackground());
        }

        JButton saveButton = new JButton(page.app.getText(4));
        JButton cancelButton = new JButton(page.app.getText(5));
        saveButton.addActionListener(e -> save());
        cancelButton.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(saveButton);
        pack();
        ComboBoxUtil.prepareDialog(this);
    }

    /**
     * An empty label shows no colon; the editor sits in the next column, fills it horizontally and
     * takes the extra width.
     */
    private static void addRow(JPanel form, int row, String label, JComponent editor) {
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(4, 8, 4, 8);
        c.gridy = row;
        c.anchor = GridBagConstraints.NORTHWEST;
        form.add(new JLabel(label.isEmpty() ? "" : label + ":"), c);
        c.gridx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1;
        form.add(editor, c);
    }

    void save() {
        String name = nameField.getText().trim();
        ValidationErrors ve = new ValidationErrors();
        if (name.isEmpty()) {
            ve.addMissing(page.app.getText(8));
        }
        // Other entries are compared by identity, so the edited entry never counts as its own
        // duplicate; the break reports a duplicate once.
        for (Object other : page.entries()) {
            if (other != entry && name.equals(ListPage.read(other, page.nameProperty))) {
                ve.addDuplicate(page.app.getText(639));
                break;
            }
        }
        // A new target exists from here on but is added to the page only after validation passes.
        Object target = entry != null ? entry : page.newEntry();
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < page.fields.length; i++) {
            String property = page.fields[i].replaceAll("[*?]$", "");
            JComponent editor = editors.get(i);
            Class<?> type = ListPage.type(target, property);
            if (editor instanceof JCheckBox) {
                boolean on = ((JCheckBox) editor).isSelected();
                // A checkbox is stored as "J"/"N" when the property is a String and as a Boolean
                // otherwise.
                values.add(type == String.class ? (on ? "J" : "N") : on);
            } else if (type == int.class) {
                try {
                    // Surrounding spaces are trimmed, so " 12 " gives 12; "abc" adds an error and
                    // no value, and that error ends save before values is read by index.
                    values.add(Integer.parseInt(((JTextComponent) editor).getText().trim()));
                } catch (NumberFormatException ex) {
                    ve.addInvalid(page.app.textByKey(page.labels[i]));
                }
            } else {
                values.add(((JTextComponent) editor).getText());
            }
        }
        // On any error the dialog stays open and the entry is unchanged.
        if (ve.hasErrors()) {
            ve.showErrors(page.app);
            return;
        }

        // The trimmed name is written, matching what the duplicate check compared.
        ListPage.write(target, page.nameProperty, name);
        for (int i = 0; i < page.fields.length; i++) {
            ListPage.write(target, page.fields[i].replaceAll("[*?]$", ""), values.get(i));
        }
        if (entry == null) {
            page.add(target);
        }
        if (page.standardProperty != null) {
            boolean standard = standardBox.isSelected();
            for (Object other : page.entries()) {
                // Ticking standard on the target clears every other entry; leaving it unticked
                // keeps the other flags. Example: A is standard and B is saved with the box
                // ticked, so B is on and A is off; with the box unticked, A stays on and B is off.
                boolean on = other == target ? standard : standard ? false : page.isStandard(other);
                // The property type is checked per entry, so String flags get "J"/"N" and boolean
                // flags get true/false.
                boolean isString = ListPage.type(other, page.standardProperty) == String.class;
                ListPage.write(other, page.standardProperty, isString ? (on ? "J" : "N") : (Object) on);
            }
        }
        // All flags are written before the single save, and the callback receives the saved object
        // before the dialog hides.
        page.save();
        callback.onMessage(target);
        setVisible(false);
    }
}
