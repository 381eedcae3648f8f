/*
 * Settings page and picker for payment methods on ListPage. Each entry has the name property name,
 * the default flag isDefault and one checkbox field. Storage calls go to the PaymentMethodStore in
 * the app data.
 */
package dordeto.ui.dictionary;

import java.util.List;

import dordeto.AppContext;
import dordeto.dto.ZahlungsmethodeDto;
import dordeto.dto.PaymentMethodStore;

/**
 * Einstellungsseite 370 und Auswahl: Zahlungsmethoden (ZahlungsmethodeDto).
 */
public final class ZahlungsmethodePanel extends ListPage {

    public ZahlungsmethodePanel(AppContext app, String selected) {
        // The trailing ? makes EntryDialog show isMitBankdaten as a checkbox, saved as "J"/"N" or
        // as a Boolean depending on the property type.
        super(app, "221", "name", "isDefault", new String[] {"isMitBankdaten?"}, new String[] {"130"});
        selectName(selected);
    }

    private PaymentMethodStore store() {
        return app.getData().getPaymentMethodStore();
    }

    @Override
    List entries() {
        return store().getAll();
    }

    @Override
    Object newEntry() {
        return new ZahlungsmethodeDto();
    }

    @Override
    void add(Object entry) {
        store().add((ZahlungsmethodeDto) entry);
    }

    @Override
    void remove(Object entry) {
        store().remove((ZahlungsmethodeDto) entry);
    }

    @Override
    void save() {
        store().save();
    }
}
