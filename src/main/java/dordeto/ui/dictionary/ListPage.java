/*
 * Backs a list settings page with a read-only, two-column table of name and standard marker whose
 * rows mirror entries() of the subclass's store. rows holds the entry objects in table order, so a
 * table row index picks its entry, and reload rebuilds both together. Add and edit open
 * EntryDialog with a callback that reloads and selects the saved entry; delete removes, saves and
 * reloads. Once setAcceptListener is given a listener, a double click or Enter accepts instead of
 * editing. The static read, write and type reach bean properties by name.
 */
package dordeto.ui.dictionary;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import dordeto.AppContext;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.TableUtil;

/**
 * Die gemeinsame Form der Einstellungsseiten ueber einer Liste (Adressen, Bankverbindungen, Fusszeilen ...):
 * Tabelle mit Bezeichnung und Standard, Hinzufuegen / Aendern / Loeschen wie auf den Woerterbuchseiten
 * (ArticleCategoryPanel). Im SelectionDialog waehlt ein Doppelklick oder Enter den Eintrag.
 * Die Eintraege sind Beans; ihre Eigenschaften werden ueber ihre Namen gelesen und geschrieben.
 */
abstract class ListPage extends JPanel implements SelectablePanel {

    final AppContext app;
    private final String titleKey;
    /** Eigenschaft mit der Bezeichnung. */
    final String nameProperty;
    /** Eigenschaft mit dem Standardkennzeichen (boolean oder "J"/"N"); null: die Liste kennt keinen Standard. */
    final String standardProperty;
    /** Weitere Eigenschaften im Bearbeitungsdialog; "*" am Ende: mehrzeilig, "?" am Ende: Ankreuzfeld. */
    final String[] fields;
    /** Die Texte (Nummern oder Schluessel) ihrer Beschriftungen. */
    final String[] labels;

    /**
     * Null on a normal page; setAcceptListener sets it when the page serves a selection dialog.
     */
    ActivationListener acceptListener;
    /**
     * Same order as the table model rows; updateButtons, editSelected, deleteSelected and
     * getSelectedItem index it with table row numbers, so they rely on view and model rows
     * matching.
     */
    final List<Object> rows = new ArrayList<>();
    final JTable table = new JTable();
    final JButton addButton = new JButton();
    final JButton editButton = new JButton();
    final JButton deleteButton = new JButton();

    ListPage(AppContext app, String titleKey, String nameProperty, String standardProperty, String[] fields, String[] labels) {
        this.app = app;
        this.titleKey = titleKey;
        this.nameProperty = nameProperty;
        this.standardProperty = standardProperty;
        this.fields = fields;
        this.labels = labels;

        // No cell is editable; changes go only through the entry dialog.
        table.setModel(new DefaultTableModel(new Object[0][], new Object[] { app.getText(8), app.getText(116) }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        TableUtil.configure(app, table);
        table.setRowHeight(20);
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
        addButton.setText(app.getText(6));
        editButton.setText(app.getText(34));
        deleteButton.setText(app.getText(7));
        wire();

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttonPanel.add(addButton);
        buttonPanel.add(editButton);
        buttonPanel.add(deleteButton);
        setLayout(new BorderLayout());
        add(buttonPanel, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        // Calls entries() during construction, before a subclass constructor body runs, so
        // overrides may only use app and the fields set above.
        reload();
    }

    /** Verbindet Knoepfe und Tabelle mit den Handlern der Seite. */
    void wire() {
        table.getSelectionModel().addListSelectionListener(e -> updateButtons());
        addButton.addActionListener(e -> addEntry());
        editButton.addActionListener(e -> editSelected());
        deleteButton.addActionListener(e -> deleteSelected());
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                tableClicked(e);
            }
        });
        table.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter only accepts when an accept listener is set; on a normal page it does
                // nothing here.
                if (e.getKeyCode() == KeyEvent.VK_ENTER && acceptListener != null) {
                    acceptListener.accept();
                }
            }
        });
    }

    /** Die Eintraege des Speichers. */
    abstract List entries();

    abstract Object newEntry();

    abstract void add(Object entry);

    abstract void remove(Object entry);

    /** Sortiert und speichert den Speicher. */
    abstract void save();

    /** Liest die Eintraege neu in die Tabelle. */
    public void reload() {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.setRowCount(0);
        rows.clear();
        for (Object entry : entries()) {
            rows.add(entry);
            // The second column shows app text 1 for a standard entry and stays empty otherwise.
            model.addRow(new Object[] { read(entry, nameProperty), isStandard(entry) ? app.getText(1) : "" });
        }
        // Clearing the model drops the selection, so the buttons are updated to match.
        updateButtons();
    }

    public void refresh() {
        reload();
    }

    boolean isStandard(Object entry) {
        // Without a standard property no entry is standard, so none is protected from deletion.
        if (standardProperty == null) {
            return false;
        }
        Object value = read(entry, standardProperty);
        // Works for boolean and J/N properties; null, false, "N" and any other string count as not
        // standard.
        return Boolean.TRUE.equals(value) || "J".equals(value);
    }

    void select(Object entry) {
        // indexOf uses equals, so among equal entries the first is selected; an entry not in rows
        // leaves the selection unchanged.
        int i = rows.indexOf(entry);
        if (i >= 0) {
            table.getSelectionModel().setSelectionInterval(i, i);
            table.scrollRectToVisible(table.getCellRect(i, 0, true));
        }
    }

    /** Markiert den Eintrag mit dieser Bezeichnung (Vorauswahl im SelectionDialog). */
    void selectName(String name) {
        for (Object entry : rows) {
            // A null name matches nothing; only the first entry with that name is selected.
            if (name != null && name.equals(read(entry, nameProperty))) {
                select(entry);
                return;
            }
        }
    }

    void updateButtons() {
        int[] selected = table.getSelectedRows();
        // Edit needs exactly one selected row; delete needs at least one, and none of them
        // standard. Example: two rows selected, one of them standard, enables neither button.
        editButton.setEnabled(selected.length == 1);
        boolean deletable = selected.length > 0;
        for (int i : selected) {
            if (isStandard(rows.get(i))) {
                deletable = false;
            }
        }
        deleteButton.setEnabled(deletable);
    }

    void tableClicked(MouseEvent e) {
        // Null events are ignored; only a double click acts, accepting when a listener is set and
        // editing otherwise.
        if (e != null && e.getClickCount() == 2) {
            if (acceptListener != null) {
                acceptListener.accept();
                return;
            }
            editSelected();
        }
    }

    /** Nach dem Speichern im Bearbeitungsdialog: Tabelle neu lesen und den Eintrag markieren. */
    MessageListener savedCallback() {
        // The callback receives the saved entry; reloading first puts it into rows, so select can
        // find it.
        return entry -> {
            reload();
            select(entry);
        };
    }

    void addEntry() {
        new EntryDialog(this, null, savedCallback()).setVisible(true);
    }

    void editSelected() {
        int[] selected = table.getSelectedRows();
        // With no row or several rows selected nothing opens.
        if (selected.length == 1) {
            new EntryDialog(this, rows.get(selected[0]), savedCallback()).setVisible(true);
        }
    }

    void deleteSelected() {
        int[] selected = table.getSelectedRows();
        List<Object> toDelete = new ArrayList<>();
        String names = "";
        // A standard entry anywhere in the selection cancels the whole delete after a message, so
        // nothing is removed.
        for (int i : selected) {
            Object entry = rows.get(i);
            if (isStandard(entry)) {
                app.showStandardNotDeletable();
                return;
            }
            toDelete.add(entry);
            names = names + "\n" + read(entry, nameProperty);
        }
        if (toDelete.isEmpty()) {
            return;
        }
        // Removal, save and reload run only on Yes; No or closing the dialog leaves the store
        // unchanged.
        if (JOptionPane.showConfirmDialog(null, app.getText(364) + "\n" + names, app.getText(60), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            for (Object entry : toDelete) {
                remove(entry);
            }
            // save runs once after all removals, then reload rebuilds the table from the store.
            save();
            reload();
        }
    }

    @Override
    public Object getSelectedItem() {
        int[] selected = table.getSelectedRows();
        // getSelectedRows is in ascending order, so with several rows the topmost one's entry is
        // returned.
        return selected.length > 0 ? rows.get(selected[0]) : null;
    }

    @Override
    public String getTitle() {
        return app.textByKey(titleKey);
    }

    @Override
    public int getPanelType() {
        return 0;
    }

    @Override
    public void setAcceptListener(ActivationListener listener) {
        this.acceptListener = listener;
        // Focus moves to the table so that Enter reaches its key listener at once.
        table.requestFocus();
    }

    // ---- Bean-Eigenschaften ueber ihren Namen ----

    static Object read(Object bean, String property) {
        try {
            // Calls the JavaBeans getter, e.g. "bezeichnung" calls getBezeichnung, or an is-getter
            // for a boolean; any failure, including a missing property, is rethrown as
            // IllegalArgumentException carrying the property name.
            return new PropertyDescriptor(property, bean.getClass()).getReadMethod().invoke(bean);
        } catch (Exception ex) {
            throw new IllegalArgumentException(property, ex);
        }
    }

    static void write(Object bean, String property, Object value) {
        try {
            // Calls the setter; the value must fit its parameter, so an int property needs an
            // Integer, not a String.
            new PropertyDescriptor(property, bean.getClass()).getWriteMethod().invoke(bean, value);
        } catch (Exception ex) {
            throw new IllegalArgumentException(property, ex);
        }
    }

    static Class<?> type(Object bean, String property) {
        try {
            // Returns the declared type, e.g. int.class for a primitive int property;
            // FieldPage.save uses it to choose the conversion.
            return new PropertyDescriptor(property, bean.getClass()).getPropertyType();
        } catch (Exception ex) {
            throw new IllegalArgumentException(property, ex);
        }
    }
}
