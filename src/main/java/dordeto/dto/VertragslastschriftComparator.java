/*
 * Orders VertragslastschriftDto entries by their number field alone, negating the manager's
 * compareNumeric result; unlike the other comparators, it reads no sort settings.
 */
package dordeto.dto;

import java.util.Comparator;

final class VertragslastschriftComparator implements Comparator {

    private VertragslastschriftManager manager;

    VertragslastschriftComparator(VertragslastschriftManager man) {
        this.manager = man;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        VertragslastschriftDto x1 = (VertragslastschriftDto) o1;
        VertragslastschriftDto x2 = (VertragslastschriftDto) o2;
        return -manager.localizer.compareNumeric(x1.getNummer(), x2.getNummer());
    }
}
