/*
 * Sorts expense records by the date InvoiceUtil.parseDate reads from getDatum, oldest first;
 * records whose date comes back null sort before all dated ones.
 */
package dordeto.abrechnung.ausgabe;

import java.util.Comparator;
import java.util.Date;

import dordeto.dto.AusgabeDto;
import dordeto.settings.InvoiceUtil;

/** Ordnet Ausgaben nach ihrem Datum (tt.mm.jjjj), die aelteste zuerst. */
public final class AusgabeComparator implements Comparator<AusgabeDto> {

	@Override
	public final int compare(AusgabeDto a, AusgabeDto b) {
		Date d1 = InvoiceUtil.parseDate(a.getDatum());
		Date d2 = InvoiceUtil.parseDate(b.getDatum());
		if (d1 == null || d2 == null) {
			// Two undated records compare as equal.
			return d1 == null ? (d2 == null ? 0 : -1) : 1;
		}
		return d1.compareTo(d2);
	}
}
