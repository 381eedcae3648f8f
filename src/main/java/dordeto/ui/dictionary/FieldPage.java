/*
 * Builds a settings form from two parallel arrays, property specifications and label keys, with
 * one editor row per entry, and binds the editors to a bean by property name through
 * ListPage.read, type and write. The constructor creates the editors in array order and then calls
 * reload. bean() and store() can be overridden, so a subclass picks its own bean and how it is
 * saved. save first converts all values and writes them only when every field converted, then
 * calls store().
 */
package dordeto.ui.dictionary;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import dordeto.AppContext;
import dordeto.dto.validation.ValidationErrors;

/**
 * Die gemeinsame Form der Einstellungsseiten ueber Feldern einer Bean (meist EinstellungenDto):
 * Titel, ein Eingabefeld je Eigenschaft und Speichern. "?" am Ende: Ankreuzfeld (boolean oder "J"/"N"),
 * "=A|B" am Ende: Auswahl unter diesen Werten. Seiten, deren Daten nicht in diesem Programmteil stehen,
 * zeigen nur ihren Titel.
 */
class FieldPage extends JPanel {

    final AppContext app;
    private final String[] fields;
    private final String[] labels;
    /**
     * Filled once in the constructor in field order; reload and save find the editor of fields[i]
     * at index i.
     */
    private final List<JComponent> editors = new ArrayList<>();

    FieldPage(AppContext app, String titleKey, String[] fields, String[] labels) {
        this.app = app;
        this.fields = fields;
        this.labels = labels;
        JLabel title = new JLabel(app.textByKey(titleKey));
        title.setFont(AppContext.getSubtitleFont());
        title.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        JPanel form = new JPanel(new GridBagLayout());
        for (int i = 0; i < fields.length; i++) {
            JComponent editor;
            // The suffix picks the editor: "zugfred?" gives a checkbox,
            // "neueRechnungZahlStatus=offen|bezahlt" a combo box with the items offen and bezahlt,
            // anything else a 30-column text field; the "?" check comes first.
            if (fields[i].endsWith("?")) {
                editor = new JCheckBox();
            } else if (fields[i].contains("=")) {
                // split takes a regular expression, so the bar is escaped; an unescaped | would
                // split between every character.
                editor = new JComboBox<>(fields[i].substring(fields[i].indexOf('=') + 1).split("\\|"));
            } else {
                editor = new JTextField(30);
            }
            editors.add(editor);
            GridBagConstraints c = new GridBagConstraints();
            c.insets = new Insets(4, 8, 4, 8);
            c.gridy = i;
            c.anchor = GridBagConstraints.WEST;
            form.add(new JLabel(app.textByKey(labels[i]) + ":"), c);
            c.gridx = 1;
            form.add(editor, c);
        }
        JPanel top = new JPanel(new BorderLayout());
        top.add(title, BorderLayout.NORTH);
        top.add(form, BorderLayout.WEST);
        // A page without fields gets only its title, with no save button.
        if (fields.length > 0) {
            JButton saveButton = new JButton(app.getText(4));
            saveButton.setIcon(new ImageIcon(getClass().getResource("/correct_24.png")));
            saveButton.addActionListener(e -> save());
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
            buttons.add(saveButton);
            top.add(buttons, BorderLayout.SOUTH);
        }
        setLayout(new BorderLayout());
        add(top, BorderLayout.NORTH);
        // bean() is first called here, before a subclass constructor body has run, so an override
        // may only use state that is already set, such as app.
        reload();
    }

    /** Die Bean, deren Felder die Seite zeigt. */
    Object bean() {
        return app.getSettings();
    }

    /** Speichert die Bean. */
    void store() {
        app.saveSettings();
    }

    /**
     * Strips the editor suffix to get the bean property: "zugfred?" gives zugfred,
     * "neueRechnungZahlStatus=offen|bezahlt" gives neueRechnungZahlStatus; a plain name stays as
     * it is.
     */
    private static String property(String field) {
        return field.replaceAll("[?]$|=.*$", "");
    }

    /** Liest die Werte der Bean in die Felder. */
    public void reload() {
        for (int i = 0; i < fields.length; i++) {
            Object value = ListPage.read(bean(), property(fields[i]));
            JComponent editor = editors.get(i);
            // A checkbox is ticked for Boolean.TRUE or "J", so boolean and J/N properties both
            // work; null or any other value leaves it clear, and null in a text field shows as
            // empty.
            if (editor instanceof JCheckBox) {
                ((JCheckBox) editor).setSelected(Boolean.TRUE.equals(value) || "J".equals(value));
            } else if (editor instanceof JComboBox) {
                ((JComboBox) editor).setSelectedItem(value);
            } else {
                ((JTextField) editor).setText(value == null ? "" : String.valueOf(value));
            }
        }
    }

    /**
     * Two passes: the first turns each editor's content into a value for its property and collects
     * conversion errors; the second writes only when there were none, so one bad field leaves the
     * bean untouched.
     */
    void save() {
        Object bean = bean();
        ValidationErrors ve = new ValidationErrors();
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < fields.length; i++) {
            Class<?> type = ListPage.type(bean, property(fields[i]));
            JComponent editor = editors.get(i);
            if (editor instanceof JCheckBox) {
                boolean on = ((JCheckBox) editor).isSelected();
                // Checkbox values go back in the property's own form: "J" or "N" for a String
                // property, otherwise a boolean.
                values.add(type == String.class ? (on ? "J" : "N") : on);
            } else if (editor instanceof JComboBox) {
                values.add(((JComboBox) editor).getSelectedItem());
            } else if (type == int.class) {
                try {
                    values.add(Integer.parseInt(((JTextField) editor).getText().trim()));
                } catch (NumberFormatException ex) {
                    // No value is added for this field, so values falls out of step with fields;
                    // the early return below keeps the write loop from running in that case.
                    ve.addInvalid(app.textByKey(labels[i]));
                }
            } else {
                values.add(((JTextField) editor).getText());
            }
        }
        if (ve.hasErrors()) {
            ve.showErrors(app);
            return;
        }
        // Reached only when every field converted, so values holds exactly one entry per field, in
        // field order.
        for (int i = 0; i < fields.length; i++) {
            ListPage.write(bean, property(fields[i]), values.get(i));
        }
        store();
    }
}
