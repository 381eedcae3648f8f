/*
 * Settings page and picker for the user's own addresses, built on ListPage. Each entry has the
 * name property adressName, the default flag isDefault and ten text lines zeile0 to zeile9. wire
 * attaches listeners whose static handlers send the three buttons to addEntry, editSelected and
 * deleteSelected. Table events go to updateButtons and then tableClicked. Storage calls go to the
 * AddressStore taken from the app data.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import dordeto.AppContext;
import dordeto.dto.AddressStore;
import dordeto.dto.MeineAdresseDto;
import dordeto.fromTemplate.MessageListener;

/**
 * Einstellungsseite 210 und Auswahl: die eigenen Adressen (MeineAdresseDto, DATA004), zehn Zeilen je Adresse.
 */
public final class AddressPanel extends ListPage {

    public AddressPanel(AppContext app, String selected) {
        // The label array must have one key per field in the same order, because EntryDialog reads
        // labels[i] for fields[i].
        super(app, "282", "adressName", "isDefault",
                new String[] {"zeile0", "zeile1", "zeile2", "zeile3", "zeile4", "zeile5", "zeile6", "zeile7", "zeile8", "zeile9"},
                new String[] {"92", "93", "94", "95", "96", "97", "98", "99", "100", "101"});
        selectName(selected);
    }

    @Override
    void wire() {
        table.getSelectionModel().addListSelectionListener(new SelectionListener2(this));
        table.addMouseListener(new PressAdapter2(this));
        addButton.addActionListener(new FirstActionListener(this));
        editButton.addActionListener(new SecondActionListener(this));
        deleteButton.addActionListener(new ThirdActionListener(this));
    }

    @Override
    MessageListener savedCallback() {
        return new RefreshListener2(this);
    }

    static void handleFirstAction(AddressPanel query, ActionEvent e) {
        query.addEntry();
    }

    static void handleSecondAction(AddressPanel query, ActionEvent e) {
        query.editSelected();
    }

    static void handleThirdAction(AddressPanel query, ActionEvent e) {
        query.deleteSelected();
    }

    /**
     * The buttons are refreshed before tableClicked handles the click, so both see the same
     * selection.
     */
    static void handleSelection(AddressPanel query, MouseEvent e) {
        query.updateButtons();
        query.tableClicked(e);
    }

    void onDataChanged() {
        reload();
    }

    /**
     * The store is fetched from the app data on each call and never cached.
     */
    private AddressStore store() {
        return app.getData().getOwnAddressManager();
    }

    @Override
    List entries() {
        return store().getAddresses();
    }

    @Override
    Object newEntry() {
        return new MeineAdresseDto();
    }

    /**
     * The cast expects the objects that newEntry creates; any other type fails with a
     * ClassCastException.
     */
    @Override
    void add(Object entry) {
        store().add((MeineAdresseDto) entry);
    }

    @Override
    void remove(Object entry) {
        store().remove((MeineAdresseDto) entry);
    }

    @Override
    void save() {
        store().save();
    }
}
