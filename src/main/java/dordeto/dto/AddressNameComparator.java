/*
 * Sorts address DTOs by address name, delegating the string comparison to compareStrings on the
 * owning store's context; AddressStore.save sorts with it before writing.
 */
package dordeto.dto;

import java.util.Comparator;

/**
 * Orders addresses by their name.
 */
final class AddressNameComparator implements Comparator {
    private AddressStore store;

    AddressNameComparator(AddressStore store) {
        this.store = store;
    }

    @Override
    public final int compare(Object p_object0, Object p_object1) {
        MeineAdresseDto e1 = (MeineAdresseDto) p_object0;
        MeineAdresseDto e2 = (MeineAdresseDto) p_object1;
        return store.context.compareStrings(e1.getAdressName(), e2.getAdressName());
    }
}
