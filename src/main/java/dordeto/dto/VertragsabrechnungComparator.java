/*
 * Orders VertragsabrechnungDto entries by their Nummer in descending order, using the number
 * comparison of the owning manager's AppContext; VertragsabrechnungManager applies it after
 * loading, adding and updating entries.
 */
package dordeto.dto;

import java.util.Comparator;

//For comparison logic, see compare function below.
final class VertragsabrechnungComparator implements Comparator {

    private VertragsabrechnungManager vertragsabrechnungManager;

    VertragsabrechnungComparator(VertragsabrechnungManager vertragsManager) {
        this.vertragsabrechnungManager = vertragsManager;
    }

    @Override
    public final int compare(final Object o1, final Object o2) {
        VertragsabrechnungDto p1 = (VertragsabrechnungDto) o1;
        VertragsabrechnungDto p2 = (VertragsabrechnungDto) o2;
        int comparisonResult = 0;
        comparisonResult = vertragsabrechnungManager.app.compareNumbers(p1.getNummer(), p2.getNummer());
        // The negation reverses compareNumbers, so whichever Nummer it ranks first ends up last.
        comparisonResult = -comparisonResult;//descending sort order
        return comparisonResult;
    }
}
