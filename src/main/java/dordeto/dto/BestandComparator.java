/*
 * Compares two stock entries for sorting by one column, which is picked anew on each call from the
 * settings. The settings also give the direction, so changing them and sorting again changes the
 * order. Index 0 compares IDs and 1 compares article numbers, both as decimal strings with
 * compareNatural. Indexes 2 and 5 compare text. Indexes 3, 4 and 6 turn the stored strings into
 * TmBetrag amounts and compare them. An index outside 0–6 leaves the result at 0, so every pair
 * counts as equal.
 */
package dordeto.dto;

import java.util.Comparator;

final class BestandComparator implements Comparator {
	private DatabaseManager manager;

	BestandComparator (DatabaseManager manager) {
		this.manager = manager;
	}

	private int compareBySortierung(BestandDto rech1, BestandDto rech2) {
		int erg = 0;
		// Both settings are read on every comparison, so a sort sees whatever values they hold at
		// that moment.
		int sortIndex = manager.app.getSettings().getSortierung8();
		boolean vorne = manager.app.getSettings().isSortierung8r();
		
		if (sortIndex == 0) {
			// ID
			erg = manager.app.compareNatural("" + rech1.getIdBestand(), "" + rech2.getIdBestand());
		} else if (sortIndex == 1) {
			// ARTIKELNUMMER
			erg = manager.app.compareNatural(rech1.getArtikelnummer(), rech2.getArtikelnummer());
		} else if (sortIndex == 2) {
			// ARTIKELNAME
			erg = manager.app.compareText(rech1.getArtikelname(), rech2.getArtikelname());
		} else if (sortIndex == 3) {
			// FAKTOR
			try {
				TmBetrag b1 = TmBetrag.getDbToTmbetrag(rech1.getFaktor());					
				TmBetrag b2 = TmBetrag.getDbToTmbetrag(rech2.getFaktor());
				erg = manager.app.compareAmounts(b1, b2);
			} catch (Exception e) {
				// If either value cannot be turned into an amount, the pair counts as equal and
				// the direction flag is skipped.
				return 0;
			}
		} else if (sortIndex == 4) {
			// PREIS
			try {
				TmBetrag b1 = TmBetrag.getDbToTmbetrag(rech1.getPreis());					
				TmBetrag b2 = TmBetrag.getDbToTmbetrag(rech2.getPreis());
				erg = manager.app.compareAmounts(b1, b2);
			} catch (Exception e) {
				return 0;
			}
		} else if (sortIndex == 5) {
			// EINHEIT
			erg = manager.app.compareText(rech1.getEinheit(), rech2.getEinheit());		
		} else if (sortIndex == 6) {
			// SUMME
			try {
				TmBetrag b1 = TmBetrag.getDbToTmbetrag(rech1.getSumme());					
				TmBetrag b2 = TmBetrag.getDbToTmbetrag(rech2.getSumme());
				erg = manager.app.compareAmounts(b1, b2);
			} catch (Exception e) {
				return 0;
			}
		}

		// The result is negated when the flag is false, which reverses the order: a negative
		// result for 5 against 10 becomes positive, so 10 sorts first.
		if (! vorne) {
			erg = -erg;
		}
		return erg;
	}

	@Override
	public final int compare(Object object1, Object object2) {
		// The casts throw ClassCastException for anything that is not a BestandDto, so this
		// comparator only works on stock lists.
		BestandDto rech1 = (BestandDto) object1;
		BestandDto rech2 = (BestandDto) object2;
		return compareBySortierung(rech1, rech2);
	}
	
}
