/*
 * Running total of amounts under one name: add replaces the sum with sum.plus(betrag). toList
 * copies the map's values into a new list and sorts it by name with AppContext.compareStrings,
 * ignoring the map keys.
 */
package dordeto.chart;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dordeto.AppContext;
import dordeto.dto.TmBetrag;

/**
 * Summe der Bruttobetraege eines Zahlungsstatus (Tabelle und Tortendiagramm der Auswertungen).
 */
public class StatusSum {

    private final String name;
    private TmBetrag sum = new TmBetrag();

    public StatusSum(String name) {
        this.name = name;
    }

    public void add(TmBetrag betrag) {
        sum = sum.plus(betrag);
    }

    public String getName() {
        return name;
    }

    public TmBetrag getSum() {
        return sum;
    }

    /** Die Summen, nach Namen sortiert. */
    public static List<StatusSum> toList(Map<String, StatusSum> map) {
        List<StatusSum> list = new ArrayList<>(map.values());
        list.sort((a, b) -> AppContext.compareStrings(a.getName(), b.getName()));
        return list;
    }
}
