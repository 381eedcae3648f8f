/*
 * Fills a Swing table with one row per invoice position that passes an InvoiceFilter, and returns
 * the summed net, tax and gross of those rows. populateTable first clears the table's
 * DefaultTableModel, then takes every record from the invoice DAO and keeps the invoices whose
 * date, customer and payment status match in matchingInvoices. A second pass filters each kept
 * invoice's positions by item code and name. For each remaining position it derives net and gross
 * according to the price-mode setting, gets the tax from those two, adds a row and adds the
 * amounts to the totals. The filter is read on every call, so changes made to it apply on the next
 * call.
 */
package dordeto.invoice.table;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.RechnungDto;
import dordeto.dto.RechnungspositionDto;
import dordeto.dto.TmBetrag;

/**
 * Loads invoice rows in GUI table.
 */
public final class InvoiceTableLoader {
    private AppContext context;
    private InvoiceFilter filter;
    /**
     * Rebuilt on every populateTable call; also keeps objects that are not RechnungDto, which the
     * second pass then skips.
     */
    private List matchingInvoices;

    public InvoiceTableLoader(AppContext contextParam, InvoiceFilter filterParam) {
        this.context = contextParam;
        this.filter = filterParam;
    }

    public final InvoiceTotals populateTable(JTable table) {
        InvoiceTotals results = new InvoiceTotals();
        // The table must use a DefaultTableModel, otherwise this cast throws ClassCastException.
        DefaultTableModel tableModel = (DefaultTableModel) table.getModel();
        // Removing from the last row down keeps the indices of the rows not yet removed from
        // shifting.
        for (int iRow = tableModel.getRowCount() - 1; iRow >= 0; iRow--) {
            tableModel.removeRow(iRow);
        }

        List liste = new ArrayList();

        liste.addAll(context.getDataManager().getInvoiceDao().getAll());
        matchingInvoices = new ArrayList();

        for (Object thisObject : liste) {
            boolean doAdd = true;
            if (thisObject instanceof RechnungDto) {
                RechnungDto rechnungDto = (RechnungDto) thisObject;
                String paymentDate = rechnungDto.getRechnungsDatum();
                if (paymentDate.equals("14.09.2014")) {
                }
                if (!paymentDate.isEmpty()) {
                    Date invoiceDate = AppLog.parseDbDate(paymentDate);
                    // Start and end are inclusive because before and after are strict; the checks
                    // below run in order, and the first that fails excludes the invoice.
                    if (invoiceDate.before(filter.getStartDate()) || invoiceDate.after(filter.getEndDate())) {
                        doAdd = false;
                    } else if (!filter.getCustomerNumber().isEmpty()
                            && !rechnungDto.getKundennummer().toUpperCase().contains(filter.getCustomerNumber().toUpperCase())) {
                        // Case-insensitive substring match, so a filter of "k1" matches customer
                        // number "AK100".
                        doAdd = false;
                    } else if (!filter.getCustomerName().isEmpty()
                            && !rechnungDto.getKundenName1().toUpperCase().contains(filter.getCustomerName().toUpperCase())) {
                        doAdd = false;
                    } else if (filter.isPaidOnly() && !rechnungDto.getRechnungsZahlungsstatus().equalsIgnoreCase(
                            "bezahlt")) {
                        // Paid-only keeps just invoices whose status equals "bezahlt", ignoring
                        // case.
                        doAdd = false;
                    }
                } else {
                    // Invoices with an empty date are always excluded, whatever the other
                    // criteria.
                    doAdd = false;
                }
            }

            if (doAdd) {
                matchingInvoices.add(thisObject);
            }
        }

        context.getSettings().getWaehrungZeichen();

        for (Object thisObject : matchingInvoices) {
            if (thisObject instanceof RechnungDto) {

                RechnungDto rechnungDto = (RechnungDto) thisObject;
                // The positions list is cast unchecked; an element that is not a
                // RechnungspositionDto throws ClassCastException here.
                for (RechnungspositionDto rechnungspositionDto : (List<RechnungspositionDto>) rechnungDto
                        .getRechnungsPositionen()) {

                    boolean doAdd = true;
                    // Item filters apply per position, so one invoice can add some of its
                    // positions and leave out others.
                    if (!filter.getItemCode().isEmpty()
                            && !rechnungspositionDto.getKennung().toUpperCase().contains(
                                    filter.getItemCode().toUpperCase())) {
                        doAdd = false;
                    } else if (!filter.getItemName().isEmpty()
                            && !rechnungspositionDto.getName().toUpperCase().contains(
                                    filter.getItemName().toUpperCase())) {
                        doAdd = false;
                    }

                    if (doAdd) {

                        TmBetrag mwstSatz = rechnungDto.getBetragMwstSatz();
                        TmBetrag mwstSatzSumme = rechnungspositionDto.getSumme();

                        TmBetrag gesamtBrutto = new TmBetrag();
                        TmBetrag gesamtNetto = new TmBetrag();
                        TmBetrag gesamtUst = new TmBetrag();

                        // In "NETTO" mode the position sum is taken as net and gross is derived
                        // with the invoice's rate; any other setting treats the sum as gross and
                        // derives net.
                        if (context.getSettings().getPreisenart().equals("NETTO")) {
                            gesamtNetto = mwstSatzSumme;
                            gesamtBrutto = TmBetrag.getBrutto(mwstSatz, gesamtNetto);
                        } else {
                            gesamtBrutto = mwstSatzSumme;
                            gesamtNetto = TmBetrag.getNetto(mwstSatz, gesamtBrutto);
                        }
                        // Tax is computed in both modes from the final net and gross, so the tax
                        // shown always matches the two amounts next to it.
                        gesamtUst = TmBetrag.getUst(gesamtNetto, gesamtBrutto);

                        // The array order must match the table's columns: customer number, name,
                        // invoice number, invoice date, paid date, item code, item name, factor,
                        // price, net, rate with " %", tax, gross.
                        tableModel.addRow(new String[]{rechnungDto.getKundennummer(),
                                rechnungDto.getKundenName1(), rechnungDto.getRechnungsNummer(),
                                AppLog.toGuiDate(context, rechnungDto.getRechnungsDatum()),
                                AppLog.toGuiDate(context, rechnungDto.getRechnungsBezahltam()),
                                rechnungspositionDto.getKennung(), rechnungspositionDto.getName(),
                                rechnungspositionDto.getFaktor().getTmbetragToGui(context),
                                rechnungspositionDto.getPreis().getTmbetragToGui(context),
                                gesamtNetto.getTmbetragToGui(context),
                                mwstSatz.getTmbetragToGui(context) + " %",
                                gesamtUst.getTmbetragToGui(context), gesamtBrutto.getTmbetragToGui(context)});

                        // Each total is replaced by the result of plus, so the totals cover
                        // exactly the rows added in this call.
                        results.setNetto(results.getNetto().plus(gesamtNetto));
                        results.setUst(results.getUst().plus(gesamtUst));
                        results.setBrutto(results.getBrutto().plus(gesamtBrutto));
                    }
                }
            }
        }
        // With no matching positions this returns the fresh totals created at the start.
        return results;
    }
}
