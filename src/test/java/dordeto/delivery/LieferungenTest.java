/*
 * Drives the deliveries part of the warehouse tab through its Swing components. This covers the
 * list with its filters and delete, the editor with supplier choice, positions and barcode scan,
 * and taking a delivery into stock. Each test starts a full application in a temporary directory
 * through LagerTestHilfe and disposes the main frame afterwards. Modal dialogs are handled by
 * queuing answers or handlers with Dialoge.answer before the action that opens them. Private text
 * fields are filled through reflection.
 */
package dordeto.delivery;

import static dordeto.Dialoge.answer;
import static dordeto.Dialoge.finde;
import static dordeto.Dialoge.klick;
import static dordeto.Dialoge.option;
import static dordeto.Dialoge.wenn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.Dialoge;
import dordeto.LagerTestHilfe;
import dordeto.dto.ArtikelDto;
import dordeto.dto.LieferantDto;
import dordeto.dto.LieferungDto;
import dordeto.dto.TmBetrag;
import dordeto.fromTemplate.FormData;
import dordeto.fromTemplate.MessageListener;
import dordeto.supplier.SupplierSelectionDialog;
import dordeto.tree.WarehouseDialog;

/** Lieferungen im Reiter Lager: Liste, Editor mit Positionen und Strichcode, Aufnahme in den Bestand. */
class LieferungenTest {

    @TempDir
    Path dir;

    /**
     * Set anew before every test by start, so no state carries over between tests.
     */
    AppContext ctx;
    dordeto.tabs.DeliveryPanel tab;
    LieferungPanel list;

    @BeforeEach
    void start() {
        ctx = LagerTestHilfe.start(dir);
        tab = ctx.getMainFrame().getWarehouseTab().getDeliveryPanel();
        list = tab.getDeliveriesPanel();
    }

    /**
     * Disposing the main frame keeps one test's windows from remaining open during the next one.
     */
    @AfterEach
    void stop() {
        ctx.getMainFrame().dispose();
    }

    /**
     * Looks the field up on the object's runtime class only, so a field inherited from a
     * superclass is not found and throws NoSuchFieldException.
     */
    @SuppressWarnings("unchecked")
    static <T> T feld(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /**
     * Only works for fields that hold a JTextField; any other type fails with a
     * ClassCastException.
     */
    static void text(Object o, String name, String text) throws ReflectiveOperationException {
        ((JTextField) feld(o, name)).setText(text);
    }

    /** "Anlegen": die neue Lieferung oeffnet sich in einem eigenen Reiter. */
    private DeliveryPanel neu() {
        // finde returns the first tabbed pane inside the delivery tab, and its selected tab is the
        // delivery just created.
        list.createNew();
        return (DeliveryPanel) finde(tab, JTabbedPane.class, t -> true).getSelectedComponent();
    }

    /**
     * The address line is the name plus " GmbH", so the test can see that the address is copied
     * into the delivery.
     */
    private static LieferantDto lieferant(String nummer, String name) {
        LieferantDto l = new LieferantDto();
        l.setNummer(nummer);
        l.setLieferantenname(name);
        l.setAdr_1(name + " GmbH");
        return l;
    }

    @Test
    void neueLieferungenNummerVorgabenFilterUndLoeschen() throws Exception {
        // With the counter at 1000 the first new delivery gets 1001 and the second gets 1002.
        ctx.setSetting("num.lieferung.nr", "1000");
        DeliveryPanel first = neu();
        LieferungDto a = first.getDelivery();
        assertEquals("1001", a.getNummer());
        assertEquals(ctx.getData().getOwnAddressManager().findDefault().getAdressName(), a.getMeineadrbez());
        assertEquals(ctx.getData().getFooter().findDefault().getName(), a.getFooterbez());
        ctx.getData().getSuppliers().insert(lieferant("6", "Stahl Schulz"));
        ctx.getData().getSuppliers().insert(lieferant("7", "Holz Berger"));
        // Lieferant in der Auswahl filtern und uebernehmen
        answer(wenn(SupplierSelectionDialog.class, w -> {
            // Typing "berger" leaves one matching supplier, so row 0 is the one wanted.
            finde(w, JTextField.class, f -> true).setText("berger");
            finde(w, JTable.class, t -> true).setRowSelectionInterval(0, 0);
            klick(w, ctx.getText(406));
        }));
        // Opens the selection dialog, which the handler queued above fills in and confirms.
        finde(first, DeliveryDetailsPanel.class, d -> true).chooseSupplier(null);
        assertTrue(first.save());
        assertEquals("7", a.getLiefenrantennr());
        assertEquals("Holz Berger GmbH", a.getLiefenrantenadr1());
        DeliveryPanel second = neu();
        assertEquals("1002", second.getDelivery().getNummer());
        assertTrue(second.save());

        assertEquals(2, list.table.getRowCount());
        // The search matches regardless of case, and column 4 shows the supplier name.
        list.searchField.setText("berger");
        assertEquals(1, list.table.getRowCount());
        assertEquals("Holz Berger", list.table.getValueAt(0, 4));
        list.searchField.setText("");
        // The supplier field filters by supplier number.
        list.supplierField.setText("7");
        assertEquals(1, list.table.getRowCount());
        list.supplierField.setText("");
        // Only the DTO is marked received; the checkbox then hides received deliveries, leaving
        // 1002.
        a.setErhaltenInLager("1");
        finde(list, JCheckBox.class, c -> true).doClick();
        assertEquals(1, list.table.getRowCount(), "nur die noch nicht erhaltene");
        assertEquals("1002", list.table.getValueAt(0, 1));

        list.table.setRowSelectionInterval(0, 0);
        // The delete asks for confirmation, answered yes, so one delivery remains.
        answer(option(JOptionPane.YES_OPTION));
        list.deleteSelected();
        assertEquals(1, ctx.getData().lieferungen().getLieferungen().size());
    }

    @Test
    void positionDieDieDatenbankNichtAnnimmtMeldetDenFehlerUndErscheintNicht() throws Exception {
        ArtikelDto schraube = LagerTestHilfe.artikel(ctx, "1", "Schraube M6", "0.50");
        DeliveryPanel p = neu();
        assertTrue(p.save());
        DeliveryDetailsPanel d = finde(p, DeliveryDetailsPanel.class, x -> true);
        LiefpositionDialog pos = new LiefpositionDialog(ctx, new PositionResultCallback(d), null, p.getDelivery().getIdLieferung(), false);
        pos.fillFromArticle(schraube);
        text(pos, "quantityField", "2");
        // Prices are entered with a decimal comma.
        text(pos, "priceField", "1,19");
        pos.savePosition();
        assertEquals(1, d.positionTable.getRowCount());

        dordeto.dto.validation.ValidationErrors.getConnection().createStatement().execute("DROP TABLE liefposition");
        Dialoge.Antwort antwort = answer(option(JOptionPane.OK_OPTION), option(JOptionPane.OK_OPTION));
        // Saving the same dialog again counts as a change to the position it already saved.
        pos.savePosition(); // Aenderung
        pos = new LiefpositionDialog(ctx, new PositionResultCallback(d), null, p.getDelivery().getIdLieferung(), false);
        pos.fillFromArticle(schraube);
        text(pos, "quantityField", "3");
        text(pos, "priceField", "1,19");
        pos.savePosition(); // neue Position
        antwort.await();
        assertEquals(List.of("Es ist ein Fehler aufgetreten.", "Es ist ein Fehler aufgetreten."), antwort.meldungen);
        assertEquals(1, d.positionTable.getRowCount());
    }

    @Test
    void positionenStrichcodeSummenUndAufnahmeInDenBestand() throws Exception {
        ArtikelDto schraube = LagerTestHilfe.artikel(ctx, "1", "Schraube M6", "0.50");
        ArtikelDto duebel = LagerTestHilfe.artikel(ctx, "2", "Duebel 8mm", "0.20");
        duebel.setBarcode("4002");
        schraube.setUmsatzsteuersatz("19.00");
        duebel.setUmsatzsteuersatz("19.00");
        DeliveryPanel p = neu();
        assertTrue(p.save());
        DeliveryDetailsPanel d = finde(p, DeliveryDetailsPanel.class, x -> true);

        // leere Anzahl: Meldung, keine Position
        LiefpositionDialog pos = new LiefpositionDialog(ctx, new PositionResultCallback(d), null, p.getDelivery().getIdLieferung(), false);
        pos.fillFromArticle(schraube);
        text(pos, "quantityField", "");
        // The price is gross: 100 at 11,90 gives 1.190,00 gross, which at 19 % is 1.000,00 net.
        text(pos, "priceField", "11,90");
        answer(option(JOptionPane.OK_OPTION));
        pos.savePosition();
        assertEquals(0, d.positionTable.getRowCount());
        text(pos, "quantityField", "100");
        pos.savePosition(); // brutto: 1.190,00, netto 1.000,00

        // Strichcode: unbekannt, dann der Duebel
        List<Object> meldungen = new ArrayList<>();
        // The unknown code 9999 adds no position; it sends a FormData carrying text 1318 to the
        // listener.
        new ArticleScanCallback(d).onMessage(List.of("9999", (MessageListener) meldungen::add));
        assertEquals(ctx.getText(1318), ((FormData) meldungen.get(0)).getMessage());
        // The known code opens the position dialog. The handler enters 50 at 1,19 gross and saves,
        // and the barcode dialog that opens again is hidden.
        answer(wenn(LiefpositionDialog.class, w -> {
            try {
                text(w, "quantityField", "50");
                text(w, "priceField", "1,19");
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
            w.savePosition();
        }), wenn(dordeto.fromTemplate.BarcodeDialog.class, w -> w.setVisible(false)));
        // im EDT: erst wenn Positions- und wieder geoeffneter Strichcode-Dialog zu sind, geht es weiter
        SwingUtilities.invokeAndWait(() -> new ArticleScanCallback(d).onMessage(List.of("4002", (MessageListener) meldungen::add)));
        assertEquals(2, d.positionTable.getRowCount());
        // 50 at 1,19 gross is 59,50 gross and 50,00 net. Added to the first position this gives
        // 1.050,00 net and 1.249,50 gross.
        assertEquals("1.050,00", TmBetrag.dbToGui(ctx, p.getDelivery().getNetto()));
        assertEquals("1.249,50", TmBetrag.dbToGui(ctx, p.getDelivery().getBrutto()));

        // Loeschen fragt mit dem Artikelnamen
        Dialoge.Antwort frage = answer(option(JOptionPane.NO_OPTION));
        d.positionTable.setRowSelectionInterval(1, 1);
        d.deletePositions(null);
        assertTrue(frage.meldungen.get(0).contains("Duebel 8mm"), frage.meldungen.toString());

        // alle Positionen nach "Regal 1"
        DeliveryDialog receive = new DeliveryDialog(ctx, p.getDelivery(), m -> { });
        // expandRow adds rows, and the first loop re-reads getRowCount on each pass, so nested
        // nodes get expanded too. The second loop then selects the row labelled "Regal 1".
        answer(wenn(WarehouseDialog.class, w -> {
            JTree tree = finde(w, JTree.class, x -> true);
            for (int i = 0; i < tree.getRowCount(); i++) {
                tree.expandRow(i);
            }
            for (int i = 0; i < tree.getRowCount(); i++) {
                if (tree.getPathForRow(i).getLastPathComponent().toString().equals("Regal 1")) {
                    tree.setSelectionRow(i);
                }
            }
            klick(w, ctx.getText(4));
        }));
        receive.nextDelivery(null);
        receive.editDelivery(null);
        // Both positions become stock entries, each with a stock movement, and the delivery is
        // marked received with "1".
        assertEquals(2, ctx.getData().getBestandDao().getAll().size());
        assertEquals("Regal 1", ctx.getData().getBestandDao().getAll().get(0).getLagername());
        assertEquals(2, ctx.getData().getLagerbewegungen().getList().size());
        assertEquals("1", p.getDelivery().getErhaltenInLager());
        // die Artikelliste zeigt den neuen Bestand sofort
        ArtikelDto gelistet = ctx.getData().getArtikel().getAll().stream().filter(a -> a.getIdArtikel() == schraube.getIdArtikel()).findFirst().get();
        assertEquals("100,00", TmBetrag.dbToGui(ctx, gelistet.getLagerAnz()));
    }
}
