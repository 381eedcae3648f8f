/*
 * Orders RechnungDto objects by the column chosen in the setting Sortierung1, and reverses the
 * result when Sortierung1r is false. Both settings are read again on every comparison.
 */
package dordeto.dto;

import java.util.Comparator;

import dordeto.AppContext;

/**
 * Sortiert die Rechnungen nach der eingestellten Spalte (Einstellungen, Sortierung 1).
 */
final class RechnungComparator implements Comparator {

	/**
	 * Gives access to the DAO's context, from which the settings are read.
	 */
	private RechnungDao outer;

	RechnungComparator(RechnungDao own) {
		outer = own;
	}

	private int compareRechnungen(RechnungDto dto1, RechnungDto dto2) {
		// Stays 0 for any sort value outside 0 to 8, so all invoices then compare equal.
		int result = 0;

		// Sortierung
		int sort = outer.context.getSettings().getSortierung1();
		// False means descending, so a result of -1 becomes 1.
		boolean ascending = outer.context.getSettings().isSortierung1r();

		// Rechnungsdatum
		if (sort == 0) result = AppContext.compareDates(dto1.getRechnungsDatum(), dto2.getRechnungsDatum());

		// Rechnungsnummer
		else if (sort == 1) result = AppContext.compareNumbers(dto1.getRechnungsNummer(), dto2.getRechnungsNummer());

		// Rechnungsart, Rechnungsbezeichnung
		else if (sort == 2 || sort == 3) result = AppContext.compareText(dto1.getRechnungsBezeichnung(), dto2.getRechnungsBezeichnung());

		// Rechnungsbetrag
		else if (sort == 4) result = AppContext.compareAmounts(dto1.getBetragBrutto(), dto2.getBetragBrutto());

		// Kundennummer
		else if (sort == 5) result = AppContext.compareNumbers(dto1.getKundennummer(), dto2.getKundennummer());

		// Kundenname
		else if (sort == 6) result = AppContext.compareText(dto1.getKundenName1(), dto2.getKundenName1());

		// PLZ
		else if (sort == 7) result = AppContext.compareText(dto1.getKundenPlz(), dto2.getKundenPlz());

		// Ort
		else if (sort == 8) result = AppContext.compareText(dto1.getKundenOrt(), dto2.getKundenOrt());

		// absteigend?
		if (!ascending) result = -result;
		return result;
	}

	public final int compare(Object o1, Object o2) {
		// Casts without a check, so an element that is not a RechnungDto throws
		// ClassCastException.
		return compareRechnungen((RechnungDto) o1, (RechnungDto) o2);
	}
}
