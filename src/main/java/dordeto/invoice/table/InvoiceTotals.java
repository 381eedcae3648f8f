/*
 * Holds the net, tax and gross sums that InvoiceTableLoader accumulates over the rows it adds;
 * each starts as a new TmBetrag and the loader replaces it through the setters.
 */
package dordeto.invoice.table;

import dordeto.dto.TmBetrag;

/**
 * Totals of the result table.
 */
public final class InvoiceTotals {

    private TmBetrag netto;
    private TmBetrag ust;
    private TmBetrag brutto;

    public InvoiceTotals() {
        this.netto = new TmBetrag();
        this.ust = new TmBetrag();
        this.brutto = new TmBetrag();
    }

    public final TmBetrag getBrutto() {
        return brutto;
    }

    public final void setBrutto(TmBetrag bruttoParam) {
        this.brutto = bruttoParam;
    }

    public final TmBetrag getUst() {
        return ust;
    }

    public final void setUst(TmBetrag ustParam) {
        this.ust = ustParam;
    }

    public final TmBetrag getNetto() {
        return netto;
    }

    public final void setNetto(TmBetrag nettoParam) {
        this.netto = nettoParam;
    }
}
