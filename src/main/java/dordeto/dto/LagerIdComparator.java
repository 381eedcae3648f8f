/*
 * Orders LagerDto entries by their numeric ID, turning each ID into text for the manager's
 * compareNumeric and negating the result, so the order is the reverse of what compareNumeric
 * gives.
 */
package dordeto.dto;

import java.util.Comparator;

final class LagerIdComparator implements Comparator {

    private LagerManager manager;

    LagerIdComparator(LagerManager man) {
        this.manager = man;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        LagerDto x1 = (LagerDto) o1;
        LagerDto x2 = (LagerDto) o2;

        int compare = 0;

        compare = manager.localizer.compareNumeric(x1.getIdLager() + "", x2.getIdLager() + "");

        return -compare;
    }
}
