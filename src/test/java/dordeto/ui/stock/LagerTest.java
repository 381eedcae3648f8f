/*
 * Swing tests for the stock tab, run against a fresh application context for each test. Each test
 * selects nodes in the storage tree or rows in the stock table, and queues answers for the dialogs
 * it expects through Dialoge.answer before the action that opens them. It then performs that
 * action on the event thread and checks the results in the DAOs, the table model and the list of
 * stock movements. The helpers share the fields set in start, so every helper assumes start has
 * already run.
 */
package dordeto.ui.stock;

import static dordeto.Dialoge.answer;
import static dordeto.Dialoge.finde;
import static dordeto.Dialoge.klick;
import static dordeto.Dialoge.option;
import static dordeto.Dialoge.wenn;
import static dordeto.LagerTestHilfe.edt;
import static dordeto.LagerTestHilfe.felder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.event.KeyEvent;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.Dialoge;
import dordeto.LagerTestHilfe;
import dordeto.artikel.ArtikelDialog;
import dordeto.bestand.BestandSplitDialog;
import dordeto.bestand.StockMergeDialog;
import dordeto.cache.InvoicePositionDialog;
import dordeto.dto.ArtikelDto;
import dordeto.dto.BestandDto;
import dordeto.dto.LagerDto;
import dordeto.dto.LagerbewegungDto;
import dordeto.dto.TmBetrag;
import dordeto.stock.StockSelectionDialog;
import dordeto.tree.LagerTreeNode;
import dordeto.tree.WarehouseDialog;

/** Der Reiter Lager: Lagerplaetze, Bestand, Zusammenfuegen und Teilen, Lagerbewegungen, Rechnungspositionen. */
@Timeout(120)
class LagerTest {

    /**
     * JUnit gives each test a new directory, which start passes to LagerTestHilfe.start, so no
     * test sees another test's locations or stock.
     */
    @TempDir
    Path data;

    AppContext ctx;
    /**
     * Stock panel of the main frame's warehouse tab, whose tree, table, buttons and model are read
     * directly.
     */
    StockPanel panel;
    /**
     * Article 1001, created with 0,50, the value the invoice position dialog later shows as its
     * price.
     */
    ArtikelDto schraube;
    ArtikelDto mutter;

    /**
     * Creates the context first, because the panel and both articles are reached through it.
     */
    @BeforeEach
    void start() {
        ctx = LagerTestHilfe.start(data);
        panel = ctx.getMainFrame().getWarehouseTab().getStockPanel();
        schraube = LagerTestHilfe.artikel(ctx, "1001", "Schraube M6", "0,50");
        mutter = LagerTestHilfe.artikel(ctx, "1002", "Mutter M6", "0,20");
    }

    /**
     * Returns the first location with exactly this name, or null. Tests assert null to show that a
     * location was renamed or deleted.
     */
    private LagerDto lager(String bez) {
        return ctx.getData().getLagerDao().getAll().stream().filter(l -> l.getBez().equals(bez)).findFirst().orElse(null);
    }

    /**
     * Matches by prefix, only among visible tree rows, and takes the first hit. So waehle("Lager")
     * picks whichever visible row starting with "Lager" comes first. If no row matches, the test
     * fails with the label as the message.
     */
    private void waehle(String label) {
        for (int i = 0; i < panel.storageTree.getRowCount(); i++) {
            Object n = panel.storageTree.getPathForRow(i).getLastPathComponent();
            if (n instanceof LagerTreeNode && ((LagerTreeNode) n).getLabel().startsWith(label)) {
                panel.storageTree.setSelectionRow(i);
                return;
            }
        }
        throw new AssertionError(label);
    }

    // Das Fenster hat im Test keinen Fokus: die Taste geht an die Tastenhoerer des Baums
    private void taste(int code) throws Exception {
        // A KEY_PRESSED event with no modifiers and no character, with the tree as its source,
        // matching what a real Delete or Insert press would deliver.
        KeyEvent e = new KeyEvent(panel.storageTree, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED);
        // Each tree key listener is called directly on the event thread, so the event never goes
        // through the focus system.
        edt(() -> {
            for (java.awt.event.KeyListener l : panel.storageTree.getKeyListeners()) {
                l.keyPressed(e);
            }
        });
    }

    /**
     * Builds a stock entry with a fixed price of 0,30 and a sum of quantity × price computed with
     * TmBetrag. For example, "3,00" gives 0,90 and "5,00" gives 1,50. The entry is handed to
     * StockCreatedCallback as if it had just been created. The named location must exist, or lager
     * returns null and the call fails. Tests keep the returned instance and read later edits from
     * it.
     */
    private BestandDto bestand(ArtikelDto a, String anzahl, String lagerplatz) {
        BestandDto b = new BestandDto();
        b.setArtikelid(a.getIdArtikel() + "");
        b.setArtikelnummer(a.getNummer());
        b.setArtikelname(a.getBez());
        b.setFaktor(anzahl);
        b.setPreis("0,30");
        b.setSumme(TmBetrag.getDbToTmbetrag(anzahl).multiplizieren(TmBetrag.getDbToTmbetrag("0,30")).getTmbetragToDb());
        b.setLager_id(lager(lagerplatz).getIdLager() + "");
        b.setLagername(lagerplatz);
        new StockCreatedCallback(panel).onMessage(b);
        return b;
    }

    private List<LagerbewegungDto> bewegungen() {
        return ctx.getData().getLagerbewegungen().getList();
    }

    /**
     * Looks up a top-level menu by its exact text and fails with that text if none matches.
     */
    private JMenu menu(String text) {
        JMenuBar bar = ctx.getMainFrame().getJMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            if (bar.getMenu(i).getText().equals(text)) {
                return bar.getMenu(i);
            }
        }
        throw new AssertionError(text);
    }

    /**
     * Goes three levels up from the table to the container searched for the table's filter field
     * and buttons.
     */
    private Container tabelle() {
        return panel.stockTable.getParent().getParent().getParent();
    }

    @Test
    void lagerplaetzeAnlegenUmbenennenLoeschenFiltern() throws Exception {
        // Adds "Regal 9" under the selected Hauptlager. The queued OK answer supplies the name.
        waehle("Hauptlager");
        answer(option(JOptionPane.OK_OPTION, "Regal 9"));
        edt(() -> panel.addButton.doClick());
        assertEquals(lager("Hauptlager").getIdLager(), lager("Regal 9").getParentId());

        waehle("Regal 9");
        answer(option(JOptionPane.OK_OPTION, "Regal 10"));
        edt(() -> panel.editButton.doClick());
        // After the rename, the old name must no longer exist.
        assertEquals(null, lager("Regal 9"));

        waehle("Regal 10");
        answer(option(JOptionPane.YES_OPTION));
        taste(KeyEvent.VK_DELETE);
        assertEquals(null, lager("Regal 10"));

        // die Wurzel bleibt, ein Lagerplatz mit Bestand ebenso
        bestand(schraube, "1,00", "Regal 1");
        // Deleting the root is refused, and so is Regal 1 below, because it holds stock. The OK
        // answers close the messages, and the location count stays at six.
        waehle("Lager");
        answer(option(JOptionPane.OK_OPTION));
        taste(KeyEvent.VK_DELETE);
        waehle("Regal 1");
        answer(option(JOptionPane.OK_OPTION));
        edt(() -> panel.deleteButton.doClick());
        assertEquals(6, ctx.getData().getLagerDao().getAll().size());

        // nach dem Aktualisieren oeffnet die Einfuegen-Taste genau einen Dialog
        edt(() -> panel.refreshButtonActionPerformed(null));
        waehle("Regal 2");
        // Two answers are queued, but after the pause only one message may have been recorded.
        // That proves a single Insert press opened exactly one dialog. interrupt stops the unused
        // second answer.
        Dialoge.Antwort antwort = answer(option(JOptionPane.OK_OPTION, "Fach A"), option(JOptionPane.CANCEL_OPTION));
        taste(KeyEvent.VK_INSERT);
        Thread.sleep(1500);
        assertEquals(1, antwort.meldungen.size());
        antwort.interrupt();
        assertEquals(lager("Regal 2").getIdLager(), lager("Fach A").getParentId());

        // The tree filter is the first text field three levels above the tree.
        JTextField filter = finde((Container) panel.storageTree.getParent().getParent().getParent(), JTextField.class, f -> true);
        edt(() -> filter.setText("Fach"));
        // Typing "Fach" leaves four visible rows in the tree.
        assertEquals(4, panel.storageTree.getRowCount());
    }

    @Test
    void lagerplatzDenDieDatenbankNichtAnnimmtMeldetDenFehlerUndBleibtNichtInDerListe() throws Exception {
        // Drops the locations table so that every write to it fails. The second queued OK closes
        // the error message, whose text is the second entry in meldungen.
        dordeto.dto.validation.ValidationErrors.getConnection().createStatement().execute("DROP TABLE lager");
        waehle("Hauptlager");
        Dialoge.Antwort antwort = answer(option(JOptionPane.OK_OPTION, "Regal 9"), option(JOptionPane.OK_OPTION));
        edt(() -> panel.addButton.doClick());
        antwort.await();
        // The failed insert must not leave "Regal 9" behind.
        assertEquals(null, lager("Regal 9"));
        assertEquals("Es ist ein Fehler aufgetreten.", antwort.meldungen.get(1));

        // A rename on the broken table must report the same error.
        waehle("Regal 1");
        antwort = answer(option(JOptionPane.OK_OPTION, "Regal 10"), option(JOptionPane.OK_OPTION));
        edt(() -> panel.editButton.doClick());
        antwort.await();
        assertEquals("Es ist ein Fehler aufgetreten.", antwort.meldungen.get(1));
    }

    @Test
    void bestandAnlegenAendernLoeschenMitLagerbewegungen() throws Exception {
        waehle("Regal 1");
        // Three dialogs in a row: pick article 1001 in the article dialog, fill in the stock edit
        // dialog, then confirm a message with OK.
        answer(wenn(ArtikelDialog.class, d -> {
            JTable t = finde(d, JTable.class, x -> true);
            for (int i = 0; i < t.getRowCount(); i++) {
                if ("1001".equals(t.getValueAt(i, 0))) {
                    t.setRowSelectionInterval(i, i);
                }
            }
            klick(d, ctx.getText(406));
        }), wenn(BestandEditDialog.class, d -> {
            List<JTextComponent> f = felder(d.quantityField.getParent());
            // The non-numeric quantity "abc" is saved first. Then "4" at a price of 0,30 must show
            // a sum of 1,20 (4 × 0,30) before the entry is confirmed.
            f.get(0).setText("abc");
            f.get(1).setText("0,30");
            d.save();
            f.get(0).setText("4");
            assertEquals("1,20", f.get(2).getText());
            klick(d, ctx.getText(4));
        }), option(JOptionPane.OK_OPTION));
        edt(() -> klick(tabelle(), ctx.getText(6)));
        assertEquals(1, panel.stockTable.getRowCount());
        BestandDto b = panel.tableModel.getDto(0);
        assertEquals("4,00", b.getFaktor());
        assertEquals("1,20", b.getSumme());
        // The location is shown as its full path from the root, joined by arrows.
        assertEquals("Lager\u2192Hauptlager\u2192Regal 1", b.getLagerort());

        // aendern: Anzahl und Lagerplatz
        panel.stockTable.setRowSelectionInterval(0, 0);
        // Changes the quantity to 6, then moves the entry to Regal 2 through the warehouse dialog.
        // That tree is searched by node text.
        answer(wenn(BestandEditDialog.class, d -> {
            d.quantityField.setText("6");
            d.selectStorageButtonActionPerformed(null);
            klick(d, ctx.getText(4));
        }), wenn(WarehouseDialog.class, w -> {
            JTree baum = finde(w, JTree.class, x -> true);
            for (int i = 0; i < baum.getRowCount(); i++) {
                if (baum.getPathForRow(i).getLastPathComponent().toString().equals("Regal 2")) {
                    baum.setSelectionRow(i);
                }
            }
            klick(w, ctx.getText(4));
        }));
        edt(() -> panel.editSelectedStock());
        // The panel changed the same instance b, so both location name and id are checked on it.
        assertEquals("Regal 2", b.getLagername());
        assertEquals(lager("Regal 2").getIdLager() + "", b.getLager_id());

        // Textfilter, dann loeschen
        waehle("Regal 2");
        JTextField filter = finde(tabelle(), JTextField.class, f -> true);
        // "mutter" matches nothing at Regal 2. Lowercase "schraube" still finds "Schraube M6", so
        // the table filter ignores case.
        edt(() -> filter.setText("mutter"));
        assertEquals(0, panel.stockTable.getRowCount());
        edt(() -> filter.setText("schraube"));
        panel.stockTable.setRowSelectionInterval(0, 0);
        answer(option(JOptionPane.YES_OPTION));
        edt(() -> klick(tabelle(), ctx.getText(7)));
        assertTrue(ctx.getData().getBestand().getAll().isEmpty());

        // jede Aenderung hinterlaesst genau eine Lagerbewegung, auch nach einem Neustart
        List<LagerbewegungDto> liste = new AppContext().getData().getLagerbewegungen().getList();
        // Sorted by id, the movements appear in the order they were made: create 0→4 (+4), change
        // 4→6 from Regal 1 to Regal 2, delete 6→0 (−6).
        liste.sort((x, y) -> x.getIdLagerbewegung() - y.getIdLagerbewegung());
        assertEquals(3, liste.size());
        assertEquals("Anlegen|0,00|4,00|4,00", liste.get(0).getGevoname() + "|" + liste.get(0).getAnzahlAlt() + "|"
                + liste.get(0).getAnzahlNeu() + "|" + liste.get(0).getDifferenz());
        assertEquals("Ändern|4,00|6,00|Regal 1|Regal 2", liste.get(1).getGevoname() + "|" + liste.get(1).getAnzahlAlt() + "|"
                + liste.get(1).getAnzahlNeu() + "|" + liste.get(1).getLagerplatzAlt() + "|" + liste.get(1).getLagerplatzNeu());
        assertEquals("Löschen|6,00|0,00|-6,00", liste.get(2).getGevoname() + "|" + liste.get(2).getAnzahlAlt() + "|"
                + liste.get(2).getAnzahlNeu() + "|" + liste.get(2).getDifferenz());
    }

    @Test
    void zusammenfuegenUndTeilen() throws Exception {
        bestand(schraube, "3,00", "Regal 1");
        bestand(schraube, "4,00", "Regal 1");
        bestand(mutter, "5,00", "Regal 1");
        waehle("Regal 1");
        // Selecting rows of two different articles keeps the combine button disabled.
        panel.stockTable.setRowSelectionInterval(0, 2);
        assertFalse(panel.combineButton.isEnabled());
        // Table order is not fixed, so the two rows for 1001 are found by article number before
        // they are selected.
        List<Integer> schrauben = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            if (panel.tableModel.getDto(i).getArtikelnummer().equals("1001")) {
                schrauben.add(i);
            }
        }
        panel.stockTable.setRowSelectionInterval(schrauben.get(0), schrauben.get(0));
        panel.stockTable.addRowSelectionInterval(schrauben.get(1), schrauben.get(1));
        assertTrue(panel.combineButton.isEnabled());
        // Combining 3 and 4 at 0,30 gives one entry of 7,00 with a sum of 2,10, leaving two
        // entries in total.
        answer(wenn(StockMergeDialog.class, d -> klick(d, ctx.getText(1396))));
        edt(() -> panel.combineButton.doClick());
        assertEquals(2, ctx.getData().getBestand().getAll().size());
        BestandDto b = ctx.getData().getBestand().getAll().stream().filter(x -> x.getArtikelnummer().equals("1001")).findFirst().get();
        assertEquals("7,00|0,30|2,10", b.getFaktor() + "|" + b.getPreis() + "|" + b.getSumme());

        // Teilen: die Summe der Teile muss die Anzahl ergeben
        assertTrue(panel.mergeButton.isEnabled());
        // A split of 9 exceeds the 7 available, and the OK answer closes the resulting message. A
        // split of 2 leaves 5,00 in the first field.
        answer(wenn(BestandSplitDialog.class, d -> {
            List<JTextComponent> f = felder(d);
            f.get(1).setText("9");
            klick(d, ctx.getText(1428));
            f.get(1).setText("2");
            assertEquals("5,00", f.get(0).getText());
            klick(d, ctx.getText(1428));
        }), option(JOptionPane.OK_OPTION));
        edt(() -> panel.mergeButton.doClick());
        // The original entry keeps 2 × 0,30 = 0,60, and the split adds a third entry. That makes
        // seven movements, written as 3 + 2 + 2.
        assertEquals("2,00|0,60", b.getFaktor() + "|" + b.getSumme());
        assertEquals(3, ctx.getData().getBestand().getAll().size());
        assertEquals(3 + 2 + 2, bewegungen().size());
    }

    @Test
    void bestandInRechnungspositionenNurMitZusatzmodul() throws Exception {
        BestandDto b = bestand(schraube, "5,00", "Regal 1");
        // The invoice positions item lives in the menu titled by text 1371 and is found by its
        // text key.
        JMenuItem item = (JMenuItem) java.util.Arrays.stream(menu(ctx.getText(1371)).getMenuComponents())
                .filter(m -> ((JMenuItem) m).getText().equals(ctx.textByKey("menu.lager.rechnungspositionen"))).findFirst().get();
        // Without the add-on module, neither 9 nor 2 may take anything from stock. Only the first
        // run is answered with OK at the end, the second with NO.
        for (String faktor : new String[] { "9", "2" }) {
            answer(wenn(StockSelectionDialog.class, d -> {
                finde(d, JTable.class, t -> true).selectAll();
                klick(d, ctx.getText(6));
            }), wenn(InvoicePositionDialog.class, d -> {
                assertEquals("0,50", felder(d).get(3).getText());
                felder(d).get(2).setText(faktor);
                klick(d, ctx.getText(421));
                klick(d, ctx.getText(5));
            }), option(faktor.equals("9") ? JOptionPane.OK_OPTION : JOptionPane.NO_OPTION));
            edt(() -> item.doClick());
        }
        assertEquals("5,00", b.getFaktor());
        // The only movement is the one from creating the entry.
        assertEquals(1, bewegungen().size());

        // nur der eigene Aufruf des Tests schaltet das Modul frei
        ctx.getData().getOptionDao().activate("md_supp");
        answer(wenn(StockSelectionDialog.class, d -> {
            finde(d, JTable.class, t -> true).selectAll();
            klick(d, ctx.getText(6));
        }), wenn(InvoicePositionDialog.class, d -> {
            felder(d).get(2).setText("2");
            klick(d, ctx.getText(421));
        }));
        edt(() -> item.doClick());
        assertEquals("3,00|0,90", b.getFaktor() + "|" + b.getSumme());
        // The movement with gevoid "4" records 5 → 3, a difference of −2, and an invoice position
        // named after the article exists.
        LagerbewegungDto m = bewegungen().stream().filter(x -> x.getGevoid().equals("4")).findFirst().get();
        assertEquals("5,00|3,00|-2,00", m.getAnzahlAlt() + "|" + m.getAnzahlNeu() + "|" + m.getDifferenz());
        assertTrue(ctx.getData().getInvoicePositionDao().getPositionen().stream()
                .anyMatch(p -> ((dordeto.dto.RechnungspositionDto) p).getName().equals("Schraube M6")));
    }

    @Test
    void rechnungspositionOhneVk1ZeigtWiederDenEinkaufspreis() throws Exception {
        ctx.getData().getOptionDao().activate("md_supp");
        // "Anker" has an empty value where Schraube has 0,50. Both stock entries carry the price
        // 0,30.
        bestand(LagerTestHilfe.artikel(ctx, "1000", "Anker", ""), "4,00", "Regal 1");
        bestand(schraube, "5,00", "Regal 1"); // der neueste Bestand steht oben: erst mit VK1, dann ohne
        JMenuItem item = (JMenuItem) java.util.Arrays.stream(menu(ctx.getText(1371)).getMenuComponents())
                .filter(m -> ((JMenuItem) m).getText().equals(ctx.textByKey("menu.lager.rechnungspositionen"))).findFirst().get();
        String[] preise = new String[2];
        // Both entries are selected. Each click on text 421 moves on to the next position, and the
        // price field is read before and after the first click.
        answer(wenn(StockSelectionDialog.class, d -> {
            finde(d, JTable.class, t -> true).selectAll();
            klick(d, ctx.getText(6));
        }), wenn(InvoicePositionDialog.class, d -> {
            preise[0] = felder(d).get(3).getText();
            klick(d, ctx.getText(421));
            preise[1] = felder(d).get(3).getText();
            klick(d, ctx.getText(421));
        }));
        edt(() -> item.doClick());
        // Schraube shows its 0,50. Anker, having no such value, falls back to the stock price of
        // 0,30.
        assertEquals("0,50|0,30", preise[0] + "|" + preise[1]);
    }
}
