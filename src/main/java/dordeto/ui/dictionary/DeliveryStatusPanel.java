/*
 * A ListPage for delivery statuses kept in the database's deliveryStatuses collection. Adding and
 * editing open a DeliveryStatusDialog, which gets the callback from savedCallback; the remaining
 * hooks read, add, remove and save through that collection.
 */
package dordeto.ui.dictionary;

import java.util.List;

import dordeto.AppContext;
import dordeto.dto.DictLieferungStatusDto;

/**
 * Einstellungsseite 820 und Auswahl: Status der Lieferungen (DictLieferungStatusDto, DATA061),
 * bearbeitet im DeliveryStatusDialog.
 */
public final class DeliveryStatusPanel extends ListPage {

    public DeliveryStatusPanel(AppContext app, String selected) {
        super(app, "3", "bez", "standard", new String[0], new String[0]);
        selectName(selected);
    }

    public void refreshLabels() {
        reload();
    }

    @Override
    void addEntry() {
        // Passing null gives the dialog no status to start from.
        new DeliveryStatusDialog(app, null, false, savedCallback()).setVisible(true);
    }

    @Override
    void editSelected() {
        // The selected item is read first, but the dialog opens only when exactly one row is
        // selected; with none or several selected, nothing happens.
        Object status = getSelectedItem();
        if (table.getSelectedRowCount() == 1) {
            new DeliveryStatusDialog(app, (DictLieferungStatusDto) status, false, savedCallback()).setVisible(true);
        }
    }

    @Override
    List entries() {
        return app.getDatabase().deliveryStatuses().getAll();
    }

    @Override
    Object newEntry() {
        return new DictLieferungStatusDto();
    }

    @Override
    void add(Object entry) {
        app.getDatabase().deliveryStatuses().add((DictLieferungStatusDto) entry);
    }

    @Override
    void remove(Object entry) {
        app.getDatabase().deliveryStatuses().removeStatus((DictLieferungStatusDto) entry);
    }

    @Override
    void save() {
        app.getDatabase().deliveryStatuses().save();
    }
}
