/*
 * Accumulates the paid and unpaid amounts of one named group. Each add replaces the running
 * TmBetrag, which starts as a new TmBetrag, with the result of plus. toList copies the groups out
 * of a map into a new list and sorts them by name with AppContext.compareStrings, so the map's
 * keys play no part in the order.
 */
package dordeto.chart;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dordeto.AppContext;
import dordeto.dto.TmBetrag;

/**
 * Bezahlte und nicht bezahlte Bruttobetraege einer Gruppe (Rechnungsbezeichnung oder Kunde) fuer die Balkendiagramme.
 */
public class AmountGroup {

    private final String name;
    private TmBetrag paid = new TmBetrag();
    private TmBetrag unpaid = new TmBetrag();

    public AmountGroup(String name) {
        this.name = name;
    }

    public void addPaid(TmBetrag betrag) {
        paid = paid.plus(betrag);
    }

    public void addUnpaid(TmBetrag betrag) {
        unpaid = unpaid.plus(betrag);
    }

    public String getName() {
        return name;
    }

    public TmBetrag getPaid() {
        return paid;
    }

    public TmBetrag getUnpaid() {
        return unpaid;
    }

    /** Die Gruppen, nach Namen sortiert. */
    public static List<AmountGroup> toList(Map<String, AmountGroup> map) {
        List<AmountGroup> list = new ArrayList<>(map.values());
        list.sort((a, b) -> AppContext.compareStrings(a.getName(), b.getName()));
        return list;
    }
}
