package dordeto.abrechnung.ausgabe;

import java.util.Comparator;
import java.util.Date;

import dordeto.dto.AusgabeDto;
import dordeto.settings.InvoiceUtil;

/** Ausgaben nach Datum, ungueltige Daten zuerst. */
final class AusgabeComparator implements Comparator<AusgabeDto> {

  @Override
  public final int compare(AusgabeDto a, AusgabeDto b) {
    Date d0 = InvoiceUtil.parseDate(a.getDatum());
    Date d1 = InvoiceUtil.parseDate(b.getDatum());
    if (d0 == null || d1 == null) {
      return d0 == null ? (d1 == null ? 0 : -1) : 1;
    }
    return d0.compareTo(d1);
  }
}
