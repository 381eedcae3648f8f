/*
 * Tests the invoice XML import end to end and then checks the imported invoices in the Swing
 * views. `importiere` writes three invoices through `DtoUtils` into a temporary data directory,
 * imports them, and hands the context on to a `MainWindow`. The tests find components by walking
 * the component tree in order, set filter ranges or text fields, refresh or click, and compare
 * table cells, counter labels, chart datasets and the totals line.
 */
package dordeto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Component;
import java.awt.Container;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.data.category.CategoryDataset;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.SAXException;

import dordeto.dto.DtoUtils;
import dordeto.dto.LieferantDto;
import dordeto.dto.RechnungDto;
import dordeto.dto.RechnungspositionDto;
import dordeto.dto.TmBetrag;
import dordeto.invoice.table.ReportFilter;
import dordeto.settings.XmlImporter;

/** Rechnungen aus dem XML-Import in der Rechnungsuebersicht, der Statistik und der Tabelle der Rechnungspositionen. */
class RechnungenTest {

    /**
     * Each test gets a fresh directory that `importiere` sets as the data path, so no invoices
     * carry over between tests.
     */
    @TempDir
    Path data;

    private MainWindow window;

    /**
     * Disposes the window after each test; tests without a window leave the field null.
     */
    @AfterEach
    void close() {
        if (window != null) {
            window.dispose();
        }
    }

    /**
     * Each invoice gets 19 % VAT and one position with quantity 1. The gross is derived from net,
     * e.g. 200 gives 238.00.
     */
    private static RechnungDto rechnung(String nr, String datum, String status, String kundennr, String kunde, String bezeichnung, long netto) {
        RechnungDto r = new RechnungDto();
        r.setRechnungsNummer(nr);
        r.setRechnungsDatum(datum);
        r.setRechnungsZahlungsstatus(status);
        r.setKundennummer(kundennr);
        r.setKundenName1(kunde);
        r.setRechnungsBezeichnung(bezeichnung);
        r.setBetragMwstSatz(new TmBetrag(19));
        r.setBetragBrutto(TmBetrag.getBrutto(new TmBetrag(19), new TmBetrag(netto)));
        RechnungspositionDto pos = new RechnungspositionDto();
        pos.setKennung("A-" + nr);
        pos.setName("Artikel " + nr);
        pos.setFaktor(new TmBetrag(1));
        pos.setPreis(new TmBetrag(netto));
        pos.setSumme(new TmBetrag(netto));
        r.getRechnungsPositionen().add(pos);
        return r;
    }

    /** Drei Rechnungen zweier Kunden, bezahlt und offen, als XML-Datei wie DtoUtils sie schreibt, importiert. */
    private AppContext importiere() throws Exception {
        // The data path must be set before the `AppContext` is created, so that storage lands in
        // the temporary directory.
        DordeTo.dataPath = data.toString();
        AppContext ctx = new AppContext();
        List<RechnungDto> list = new ArrayList<>(List.of(
                rechnung("1001", "2025-03-10", "bezahlt", "K-1", "Mueller GmbH", "Beratung", 100),
                rechnung("1002", "2025-04-02", "offen", "K-2", "Schulz KG", "Wartung", 200),
                rechnung("1003", "2025-05-15", "bezahlt", "K-2", "Schulz KG", "Beratung", 50)));
        DtoUtils.saveObject("import.xml", list);
        // The message confirms that all three objects in the list were counted as invoices.
        assertEquals("3 Rechnungen wurden importiert.", XmlImporter.importXml(ctx, data.resolve("import.xml").toString()));
        return ctx;
    }

    /**
     * Depth-first search in component order, so `get(0)` and other indices depend on the layout
     * order of the view.
     */
    private static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    private static String[][] rows(JTable table, int... columns) {
        String[][] rows = new String[table.getRowCount()][columns.length];
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < columns.length; c++) {
                // Cells are compared as trimmed strings, so padding in the rendered value does not
                // matter.
                rows[r][c] = String.valueOf(table.getValueAt(r, columns[c])).trim();
            }
        }
        return rows;
    }

    /** Der Text eines Zaehlers der Ansicht. */
    private static String label(Object panel, String name) throws ReflectiveOperationException {
        // Reads a private counter label of the view through reflection, by field name.
        java.lang.reflect.Field f = panel.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return ((JLabel) f.get(panel)).getText();
    }

    private void show(Component tab) {
        // Selects the tab in the first tabbed pane and refreshes, so the views recompute with the
        // current filters.
        all(window.getContentPane(), JTabbedPane.class).get(0).setSelectedComponent(tab);
        window.refreshViews();
    }

    private String gui(AppContext ctx, long euro, int cent) {
        // Builds the amount exactly as the views show it: the formatted amount, a space, and the
        // currency.
        return new TmBetrag(euro, cent).getTmbetragToGui(ctx) + " " + ctx.getCurrency();
    }

    @Test
    void importKeepsTheInvoicesWithTheirPositions() throws Exception {
        importiere();
        // A new context reloads from storage, so this checks persistence rather than the in-memory
        // state. The newest invoice, 1003, is expected first.
        List<RechnungDto> reloaded = new AppContext().getDatabase().getInvoiceRepository().getInvoices();
        assertEquals(3, reloaded.size());
        assertEquals("1003", reloaded.get(0).getRechnungsNummer());
        RechnungDto r = new AppContext().getDatabase().getRechnungDao().findRechnung("1002");
        assertEquals("238,00", r.getBetragBrutto().toString());
        assertEquals("A-1002", ((RechnungspositionDto) r.getRechnungsPositionen().get(0)).getKennung());
    }

    @Test
    void importRejectsFilesItCannotRead() throws Exception {
        DordeTo.dataPath = data.toString();
        AppContext ctx = new AppContext();
        // Plain text is not XML, so the import must throw before anything is stored.
        Files.writeString(data.resolve("kein.xml"), "Rechnung 1001");
        assertThrows(Exception.class, () -> XmlImporter.importXml(ctx, data.resolve("kein.xml").toString()));
        // The missing file fails at the first `FileInputStream`, with `FileNotFoundException`.
        assertThrows(FileNotFoundException.class, () -> XmlImporter.importXml(ctx, data.resolve("fehlt.xml").toString()));
        // eine Datei mit anderen Objekten als Rechnungen legt der Import nicht an
        DtoUtils.saveObject("lieferanten.xml", new ArrayList<>(List.of(new LieferantDto())));
        // `LieferantDto` is not an allowed class, so the check throws `SAXException` before
        // decoding starts.
        assertThrows(SAXException.class, () -> XmlImporter.importXml(ctx, data.resolve("lieferanten.xml").toString()));
        assertEquals(0, ctx.getDatabase().getInvoiceStore().getAll().size());
    }

    @Test
    void overviewShowsThePeriodByStatusDescriptionAndCustomer() throws Exception {
        AppContext ctx = importiere();
        window = new MainWindow(ctx);
        ReportFilter filter = all(window.overviewTab, ReportFilter.class).get(0);
        filter.setRange(AppLog.toDate("1", "1", "2025"), AppLog.toDate("31", "12", "2025"));
        show(window.overviewTab);

        JTable table = all(window.invoiceOverview, JTable.class).get(0);
        // Paid is 119.00 + 59.50 = 178.50 (invoices 1001 and 1003); open is 238.00 (invoice 1002).
        assertArrayEquals(new String[][] {{"Bezahlt", gui(ctx, 178, 50)}, {"Offen", gui(ctx, 238, 0)}}, rows(table, 0, 1));
        assertEquals("2", label(window.invoiceOverview, "countLabel"));
        List<ChartPanel> charts = all(window.invoiceOverview, ChartPanel.class);
        assertEquals(3, charts.size());
        CategoryPlot customers = (CategoryPlot) charts.get(2).getChart().getPlot();
        CategoryDataset values = customers.getDataset();
        // Schulz KG has 59.50 paid from invoice 1003 and 238.00 unpaid from invoice 1002.
        assertEquals(59.5, values.getValue("Bezahlt", "Schulz KG").doubleValue(), 0.001);
        assertEquals(238.0, values.getValue("Nicht bezahlt", "Schulz KG").doubleValue(), 0.001);
        assertEquals("Schulz KG", customers.getRenderer().getToolTipGenerator(0, 1).generateToolTip(values, 0, 1));

        // A range without invoices must empty the table and reset the counter after `refresh`.
        filter.setRange(AppLog.toDate("1", "1", "2030"), AppLog.toDate("31", "12", "2030"));
        ctx.refresh();
        assertEquals(0, table.getRowCount());
        assertEquals("0", label(window.invoiceOverview, "countLabel"));
    }

    @Test
    void statisticsShowTheSamePeriodFigures() throws Exception {
        AppContext ctx = importiere();
        window = new MainWindow(ctx);
        // April 2025 contains only invoice 1002, which is open, with 238.00 gross.
        all(window.statisticsTab, ReportFilter.class).get(0).setRange(AppLog.toDate("1", "4", "2025"), AppLog.toDate("30", "4", "2025"));
        show(window.statisticsTab);

        JTable table = all(window.statisticsPanel, JTable.class).get(0);
        assertArrayEquals(new String[][] {{"Offen", gui(ctx, 238, 0)}}, rows(table, 0, 1));
        assertEquals("1", label(window.statisticsPanel, "totalLabel"));
    }

    @Test
    void positionTableFiltersByCustomerAndPaidAndSumsUp() throws Exception {
        AppContext ctx = importiere();
        window = new MainWindow(ctx);
        List<JTextField> fields = all(window.invoiceTable, JTextField.class);
        fields.get(0).setText("01.01.2025");
        fields.get(1).setText("31.12.2025");
        // Fields 0 and 1 are the date range and field 3 the customer filter; the lowercase
        // "schulz" expects a case-insensitive match.
        fields.get(3).setText("schulz");
        all(window.invoiceTable, JCheckBox.class).get(0).setSelected(true);
        all(window.invoiceTable, JButton.class).get(0).doClick();

        JTable table = all(window.invoiceTable, JTable.class).get(0);
        // Only 1003 is both from Schulz KG and paid; columns 2, 3 and 5 show number, date and
        // position code.
        assertArrayEquals(new String[][] {{"1003", "15.05.2025", "A-1003"}}, rows(table, 2, 3, 5));
        String totals = all(window.invoiceTable, JLabel.class).stream().map(JLabel::getText).filter(t -> t.contains("Brutto")).findFirst().get();
        // Totals for the single row: net 50.00, VAT 19 % = 9.50, gross 59.50.
        assertEquals(" Netto: " + gui(ctx, 50, 0) + "     Umsatzsteuer: " + gui(ctx, 9, 50) + "     Brutto: " + gui(ctx, 59, 50), totals);
    }

    @Test
    void showRechnungMarksThePositionsOfTheInvoice() throws Exception {
        AppContext ctx = importiere();
        window = new MainWindow(ctx);
        // Showing invoice 1002 must select exactly its one position row in the positions table.
        window.showRechnung(ctx.getDatabase().getRechnungDao().findRechnung("1002"));

        JTable table = all(window.invoiceTable, JTable.class).get(0);
        assertEquals(1, table.getSelectedRowCount());
        assertEquals("1002", table.getValueAt(table.getSelectedRow(), 2));
    }
}
