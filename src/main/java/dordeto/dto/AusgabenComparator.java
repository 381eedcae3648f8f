/*
 * Orders expenses for AusgabenTabelle by the column index held in setting Sortierung3. The setting
 * is read on every compare, so a changed setting takes effect at the next sort.
 */
package dordeto.dto;

import java.util.Comparator;

import dordeto.abrechnung.ausgabe.AusgabeComparator;

/** Vergleicht zwei Ausgaben nach der Spalte der Einstellung Sortierung3 (auf- oder absteigend). */
final class AusgabenComparator implements Comparator {

    private AusgabenTabelle tabelle;

    AusgabenComparator(AusgabenTabelle tabelle) {
        this.tabelle = tabelle;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        AusgabeDto a1 = (AusgabeDto) o1;
        AusgabeDto a2 = (AusgabeDto) o2;
        // Indexes 0 to 7 pick a field; any other index leaves compare at 0, so Collections.sort
        // keeps the current order.
        int spalte = tabelle.context.getSettings().getSortierung3();
        int compare = 0;
        if (spalte == 0) {
            compare = tabelle.context.compareText(a1.getQuitung(), a2.getQuitung());
        } else if (spalte == 1) {
            compare = new AusgabeComparator().compare(a1, a2);
        } else if (spalte == 2) {
            compare = tabelle.context.compareText(a1.getName(), a2.getName());
        } else if (spalte == 3) {
            compare = tabelle.context.compareText(a1.getLand(), a2.getLand());
        } else if (spalte == 4) {
            compare = tabelle.context.compareBetrag(a1.getBetragNetto(), a2.getBetragNetto());
        } else if (spalte == 5) {
            compare = tabelle.context.compareBetrag(a1.getBetragBrutto(), a2.getBetragBrutto());
        } else if (spalte == 6) {
            compare = tabelle.context.compareText(a1.getKategoryName(), a2.getKategoryName());
        } else if (spalte == 7) {
            compare = tabelle.context.compareText(a1.getGeldkonto(), a2.getGeldkonto());
        }
        // With isSortierung3r false the result is negated, e.g. a result of -1 becomes 1 and the
        // order is reversed.
        if (!tabelle.context.getSettings().isSortierung3r()) {
            compare = -compare;
        }
        return compare;
    }
}
