/*
 * Orders VertragskuendgrDto entries by Grund, sharing the sortierung6 column and direction
 * settings with VertragsartComparator; VertragskuendgrManager sorts with it before writing
 * DATA043.
 */
package dordeto.dto;

import java.util.Comparator;

//For comparison logic, see compare function below.
final class VertragskuendgrComparator implements Comparator {

    private VertragskuendgrManager owner;

    VertragskuendgrComparator(VertragskuendgrManager owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(final Object o1, final Object o2) {
        VertragskuendgrDto p1 = (VertragskuendgrDto) o1;
        VertragskuendgrDto p2 = (VertragskuendgrDto) o2;
        int comparisonResult = 0;
        final int column = owner.app.getSettings().getSortierung6();
        final boolean asc = owner.app.getSettings().isSortierung6r();
        // For a column other than 0, every pair compares equal and the list keeps its order; when
        // isSortierung6r is false, the result is negated.
        if (column == 0) {
            comparisonResult = owner.app.compareStrings(p1.getGrund(), p2.getGrund());
        }

        if (!asc) {
            comparisonResult = -comparisonResult;//descending sort order
        }
        return comparisonResult;
    }
}
