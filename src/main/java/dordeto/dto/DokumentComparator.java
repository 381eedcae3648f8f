/*
 * Orders two documents for DokumentManager.sort by reading the sort column and the direction from
 * the shared context settings on every comparison, so a changed setting takes effect on the next
 * sort.
 */
package dordeto.dto;

import java.util.Comparator;

/** Vergleicht zwei Dokumente nach der Spalte der Einstellung Sortierung4 (auf- oder absteigend). */
final class DokumentComparator implements Comparator {

    private DokumentManager manager;

    DokumentComparator(DokumentManager manager) {
        this.manager = manager;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        DokumentDto d1 = (DokumentDto) o1;
        DokumentDto d2 = (DokumentDto) o2;
        // Columns 0 to 5 pick type, status, number (compared numerically), date, customer number
        // or first name; any other value leaves compare at 0.
        int spalte = manager.context.getSettings().getSortierung4();
        int compare = 0;
        if (spalte == 0) {
            compare = manager.context.compareText(d1.getDocArt(), d2.getDocArt());
        } else if (spalte == 1) {
            compare = manager.context.compareText(d1.getStatus(), d2.getStatus());
        } else if (spalte == 2) {
            compare = manager.context.compareNumeric(d1.getDocNummer(), d2.getDocNummer());
        } else if (spalte == 3) {
            compare = manager.context.compareDates(d1.getDatum(), d2.getDatum());
        } else if (spalte == 4) {
            compare = manager.context.compareText(d1.getKundennummer(), d2.getKundennummer());
        } else if (spalte == 5) {
            compare = manager.context.compareText(d1.getKundenName1(), d2.getKundenName1());
        }
        // A false flag negates the result, which reverses the helper's order.
        if (!manager.context.getSettings().isSortierung4r()) {
            compare = -compare;
        }
        return compare;
    }
}
