/*
 * Lets the user pick a document type in a combo box and manage the template names stored on it,
 * shown in a list below. Adding, deleting and choosing the standard template each change the
 * selected DokumentTypDto, save the whole type store and redraw the list through showTemplates.
 * Picking another type in the combo box redraws the list too.
 */
package dordeto.ui.dictionary;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import dordeto.AppContext;
import dordeto.dto.DokumentTypDto;
import dordeto.dto.validation.ValidationErrors;

/**
 * Einstellungsseite 520: die Dokumentvorlagen je Dokumentart (DokumentTypDto.vorlagen); die Standardvorlage
 * (vorlageInitial) ist markiert und kann nicht geloescht werden.
 */
public final class DocumentTemplatePanel extends JPanel {

    private final AppContext app;
    private final JComboBox<DokumentTypDto> typeBox = new JComboBox<>();
    /**
     * Holds display strings in which the standard template carries a suffix, so names are read
     * back from the type by index rather than from this model.
     */
    private final DefaultListModel<String> templates = new DefaultListModel<>();
    private final JList<String> templateList = new JList<>(templates);

    public DocumentTemplatePanel(AppContext app, String selected) {
        this.app = app;
        JButton addButton = new JButton(app.getText(6), new ImageIcon(getClass().getResource("/add 24-24.png")));
        JButton deleteButton = new JButton(app.getText(7), new ImageIcon(getClass().getResource("/delete_24-24.png")));
        JButton standardButton = new JButton(app.getText(116));
        addButton.addActionListener(e -> addTemplate());
        deleteButton.addActionListener(e -> deleteTemplate());
        standardButton.addActionListener(e -> setStandard());
        typeBox.addActionListener(e -> showTemplates());
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(typeBox);
        top.add(addButton);
        top.add(deleteButton);
        top.add(standardButton);
        setLayout(new BorderLayout());
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(templateList), BorderLayout.CENTER);
        refresh();
    }

    /** Liest die Dokumentarten neu; die gewaehlte bleibt gewaehlt. */
    public final void refresh() {
        // removeAllItems clears the selection, so the chosen type is remembered and set again; it
        // is found only if the store hands out an equal object. With nothing chosen, the combo box
        // selects the first type it receives.
        Object chosen = typeBox.getSelectedItem();
        typeBox.removeAllItems();
        for (DokumentTypDto type : app.getData().getTypeStore().getAll()) {
            typeBox.addItem(type);
        }
        if (chosen != null) {
            typeBox.setSelectedItem(chosen);
        }
        showTemplates();
    }

    private DokumentTypDto type() {
        return (DokumentTypDto) typeBox.getSelectedItem();
    }

    private void showTemplates() {
        templates.clear();
        if (type() != null) {
            for (Object name : type().getVorlagen()) {
                // Entries are added in the order of getVorlagen, so list index i matches template
                // i; the standard one is shown with text 116 in parentheses.
                templates.addElement(name.equals(type().getVorlageInitial()) ? name + " (" + app.getText(116) + ")" : (String) name);
            }
        }
    }

    private String selectedTemplate() {
        int i = templateList.getSelectedIndex();
        return i < 0 ? null : (String) type().getVorlagen().get(i);
    }

    private void addTemplate() {
        if (type() == null) {
            return;
        }
        String name = JOptionPane.showInputDialog(this, app.getText(8) + ":", app.getText(33), JOptionPane.QUESTION_MESSAGE);
        // A cancelled input dialog returns null, and nothing changes.
        if (name == null) {
            return;
        }
        name = name.trim();
        ValidationErrors errors = new ValidationErrors();
        if (name.isEmpty()) {
            errors.addMissing(app.getText(8));
        } else if (type().hasVorlage(name)) {
            errors.addDuplicate(app.getText(639));
        }
        if (errors.hasErrors()) {
            errors.show(app);
            return;
        }
        type().addVorlage(name);
        // The first template a type gets becomes its standard at once.
        if (type().getVorlagen().size() == 1) {
            type().setVorlageInitial(name);
        }
        app.getData().getTypeStore().save();
        showTemplates();
    }

    private void deleteTemplate() {
        String name = selectedTemplate();
        if (name == null) {
            return;
        }
        // The standard template cannot be deleted; another one has to be made standard first.
        if (name.equals(type().getVorlageInitial())) {
            app.showStandardNotDeletable();
            return;
        }
        if (JOptionPane.showConfirmDialog(null, app.getText(364) + "\n" + name, app.getText(60), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            type().removeVorlage(name);
            app.getData().getTypeStore().save();
            showTemplates();
        }
    }

    private void setStandard() {
        String name = selectedTemplate();
        if (name != null) {
            type().setVorlageInitial(name);
            app.getData().getTypeStore().save();
            showTemplates();
        }
    }
}
