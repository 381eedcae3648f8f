/*
 * Orders stock movement entries by a column index and a direction flag, both read from the shared
 * settings on every comparison. Changing those settings therefore changes the next sort without
 * rebuilding the comparator. Text, numeric-text and amount columns each go through the matching
 * AppContext compare method.
 */
package dordeto.dto;

import java.util.Comparator;

final class LagerbewegungComparator implements Comparator {

    private LagerbewegungManager manager;

    LagerbewegungComparator(LagerbewegungManager man) {
        this.manager = man;
    }

    private int compareByColumn(LagerbewegungDto x1, LagerbewegungDto x2) {

        int compare = 0;
        // Column index 0 to 10 picks the field. Any other value leaves compare at 0, so every pair
        // ties and the stable Collections.sort keeps the existing order.
        int sotierspalte = manager.localizer.getSettings().getSortierung12();
        boolean absteigend = manager.localizer.getSettings().isSortierung12r();

        if (sotierspalte == 0) {
            compare = manager.localizer.compareNumeric(x1.getIdLagerbewegung() + "", x2.getIdLagerbewegung() + "");
        } else if (sotierspalte == 1) {
            compare = manager.localizer.compareNumeric(x1.getArtikelnummer(), x2.getArtikelnummer());
        } else if (sotierspalte == 2) {
            compare = manager.localizer.compareText(x1.getArtikelname(), x2.getArtikelname());
        } else if (sotierspalte == 3) {
            compare = manager.localizer.compareText(x1.getGevoname(), x2.getGevoname());
        } else if (sotierspalte == 4) {
            compare = manager.localizer.compareNumeric(x1.getLieferungNummer(), x2.getLieferungNummer());
        } else if (sotierspalte == 5) {
            compare = manager.localizer.compareNumeric(x1.getRechnungNummer(), x2.getRechnungNummer());
        } else if (sotierspalte == 6) {
            try {
                // Quantities are stored as text and parsed to TmBetrag. If either one fails to
                // parse, the pair counts as equal and the method returns 0 at once, skipping the
                // flip below.
                TmBetrag x1val = TmBetrag.getDbToTmbetrag(x1.getAnzahlAlt());
                TmBetrag x2val = TmBetrag.getDbToTmbetrag(x2.getAnzahlAlt());
                compare = manager.localizer.compareBetrag(x1val, x2val);
            } catch (Exception ex) {
                return 0;
            }
        } else if (sotierspalte == 7) {
            compare = manager.localizer.compareText(x1.getEinheitAlt(), x2.getEinheitAlt());
        } else if (sotierspalte == 8) {
            try {
                TmBetrag x1val = TmBetrag.getDbToTmbetrag(x1.getAnzahlNeu());
                TmBetrag x2val = TmBetrag.getDbToTmbetrag(x2.getAnzahlNeu());
                compare = manager.localizer.compareBetrag(x1val, x2val);
            } catch (Exception ex) {
                return 0;
            }
        } else if (sotierspalte == 9) {
            compare = manager.localizer.compareText(x1.getEinheitNeu(), x2.getEinheitNeu());
        } else if (sotierspalte == 10) {
            compare = manager.localizer.compareText(x1.getLagerplatzAlt(), x2.getLagerplatzAlt());
        }
        // When the flag is false the result is negated: for column 2, a compareText result of -1
        // becomes 1, so the first entry sorts after the second.
        if (!absteigend) {
            compare = -compare;
        }

        return compare;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        LagerbewegungDto x1 = (LagerbewegungDto) o1;
        LagerbewegungDto x2 = (LagerbewegungDto) o2;

        int compare = compareByColumn(x1, x2);

        return compare;
    }
}
