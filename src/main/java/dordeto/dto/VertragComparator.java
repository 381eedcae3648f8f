/*
 * Orders contract entries by one of twelve columns chosen through settings read on each call, then
 * applies a direction flag. IDs, numbers and postcodes are compared as numeric text. Four fields
 * are compared as dates. Net and gross amounts are compared after parsing to TmBetrag, and the
 * remaining columns as text.
 */
package dordeto.dto;

import java.util.Comparator;

final class VertragComparator implements Comparator {

    private VertragManager manager;

    VertragComparator(VertragManager man) {
        this.manager = man;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        VertragDto x1 = (VertragDto) o1;
        VertragDto x2 = (VertragDto) o2;

        int compare = 0;
        // Indexes 0 to 11 select a field. Any other value keeps compare at 0, so every pair ties
        // and the sort leaves the order as it was.
        int sotierspalte = manager.localizer.getSettings().getSortierung6();
        boolean absteigend = manager.localizer.getSettings().isSortierung6r();

        if (sotierspalte == 0) {
            compare = manager.localizer.compareNumeric(x1.getId(), x2.getId());
        } else if (sotierspalte == 1) {
            compare = manager.localizer.compareNumeric(x1.getNummer(), x2.getNummer());
        } else if (sotierspalte == 2) {
            compare = manager.localizer.compareText(x1.getVertragsart(), x2.getVertragsart());
        } else if (sotierspalte == 3) {
            compare = manager.localizer.compareDate(x1.getDtBeginn(), x2.getDtBeginn());
        } else if (sotierspalte == 4) {
            compare = manager.localizer.compareDate(x1.getDtKuendZum(), x2.getDtKuendZum());
        } else if (sotierspalte == 5) {
            compare = manager.localizer.compareDate(x1.getDtLast(), x2.getDtLast());
        } else if (sotierspalte == 6) {
            compare = manager.localizer.compareDate(x1.getDtNext(), x2.getDtNext());
        } else if (sotierspalte == 7) {
            // The no-exception parser is used here, so an unparsable amount reaches compareBetrag
            // as whatever that parser returns instead of aborting the comparison.
            TmBetrag x1val = TmBetrag.parseDbToTmbetrag_OhneException(x1.getBetragNetto());
            TmBetrag x2val = TmBetrag.parseDbToTmbetrag_OhneException(x2.getBetragNetto());
            compare = manager.localizer.compareBetrag(x1val, x2val);
        } else if (sotierspalte == 8) {
            TmBetrag x1val = TmBetrag.parseDbToTmbetrag_OhneException(x1.getBetragBrutto());
            TmBetrag x2val = TmBetrag.parseDbToTmbetrag_OhneException(x2.getBetragBrutto());
            compare = manager.localizer.compareBetrag(x1val, x2val);
        } else if (sotierspalte == 9) {
            compare = manager.localizer.compareText(x1.getKundenNr(), x2.getKundenNr());
        } else if (sotierspalte == 10) {
            compare = manager.localizer.compareText(x1.getKundenEmp1(), x2.getKundenEmp1());
        } else if (sotierspalte == 11) {
            compare = manager.localizer.compareNumeric(x1.getKundenPlz(), x2.getKundenPlz());
        }
        // A false flag negates the result: with column 3, if compareDate returns -1 for the pair,
        // this method returns 1 and the first contract sorts after the second.
        if (!absteigend) {
            compare = -compare;
        }

        return compare;
    }
}
