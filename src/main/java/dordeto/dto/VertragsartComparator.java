/*
 * Orders VertragsartDto entries by Bezeichnung, with column and direction read from the
 * sortierung6 settings at each comparison; VertragsartManager sorts with it just before writing
 * DATA042.
 */
package dordeto.dto;

import java.util.Comparator;

//For comparison logic, see compare function below.
final class VertragsartComparator implements Comparator {

    private VertragsartManager owner;

    VertragsartComparator(VertragsartManager owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(final Object o1, final Object o2) {
        VertragsartDto p1 = (VertragsartDto) o1;
        VertragsartDto p2 = (VertragsartDto) o2;
        int comparisonResult = 0;
        final int column = owner.app.getSettings().getSortierung6();
        final boolean asc = owner.app.getSettings().isSortierung6r();
        // Only column 0 is compared; any other value yields 0 for every pair, so the stable
        // Collections.sort keeps the current order.
        if (column == 0) {
            comparisonResult = owner.app.compareStrings(p1.getBezeichnung(), p2.getBezeichnung());
        }
        
        if (!asc) {
            comparisonResult = -comparisonResult;//descending sort order
        }
        return comparisonResult;
    }
}
