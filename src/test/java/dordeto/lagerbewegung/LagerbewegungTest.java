/*
 * Exercises the stock movement list in the warehouse tab. The tests cover a database error on
 * insert, filtering by text and by period, opening one movement, and jumping from its dialog to
 * the article, the delivery or the invoice. The tests write movements through AppLog, refresh the
 * panel and drive the panel actions through LagerTestHilfe.edt. Dialogs are answered through
 * handlers queued with Dialoge beforehand. The timeout of 120 seconds makes a dialog left open
 * fail the test instead of blocking it.
 */
package dordeto.lagerbewegung;

import static dordeto.Dialoge.answer;
import static dordeto.Dialoge.finde;
import static dordeto.Dialoge.option;
import static dordeto.Dialoge.wenn;
import static dordeto.LagerTestHilfe.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.Dialoge;
import dordeto.LagerTestHilfe;
import dordeto.dto.ArtikelDto;
import dordeto.dto.LagerbewegungDto;
import dordeto.dto.LieferungDto;
import dordeto.dto.RechnungDto;

/** Die Lagerbewegungen: Liste mit Text- und Zeitraumfilter, Einzelansicht, Sprung zum Artikel. */
@Timeout(120)
class LagerbewegungTest {

    @TempDir
    Path data;

    @Test
    void bewegungDieDieDatenbankNichtAnnimmtMeldetDenFehlerUndFehltInDerListe() throws Exception {
        AppContext ctx = LagerTestHilfe.start(data);
        ArtikelDto schraube = LagerTestHilfe.artikel(ctx, "1001", "Schraube M6", "0,50");
        // Sets up the movement store while its table still exists, so only the insert meets the
        // dropped table.
        ctx.getData().getLagerbewegungen();
        dordeto.dto.validation.ValidationErrors.getConnection().createStatement().execute("DROP TABLE lagerbewegung");
        Dialoge.Antwort antwort = answer(option(JOptionPane.OK_OPTION));
        // The one failed insert brings one error message, and the list stays empty.
        AppLog.logBestandInsert(ctx, schraube.getIdArtikel() + "", "1001", "Schraube M6", "10,00", "Stück", "2", "Hauptlager", "");
        antwort.await();
        assertEquals(List.of("Es ist ein Fehler aufgetreten."), antwort.meldungen);
        assertEquals(0, ctx.getData().getLagerbewegungen().getList().size());
    }

    @Test
    void listeFilternAnsehenUndArtikelOeffnen() throws Exception {
        AppContext ctx = LagerTestHilfe.start(data);
        ArtikelDto schraube = LagerTestHilfe.artikel(ctx, "1001", "Schraube M6", "0,50");
        ArtikelDto mutter = LagerTestHilfe.artikel(ctx, "1002", "Mutter M6", "0,20");
        // This line, the change below and the next insert give three movements dated today.
        AppLog.logBestandInsert(ctx, schraube.getIdArtikel() + "", "1001", "Schraube M6", "10,00", "Stück", "2", "Hauptlager", "");
        AppLog.logBestandChange(ctx, schraube.getIdArtikel() + "", "1001", "Schraube M6", "10,00", "Stück", "7,00", "Stück", "2", "Hauptlager", "");
        AppLog.logBestandInsert(ctx, mutter.getIdArtikel() + "", "1002", "Mutter M6", "50,00", "Stück", "2", "Hauptlager", "");
        // A fourth movement, dated 20 days ago, lies outside the default period.
        LagerbewegungDto alt = new LagerbewegungDto();
        Calendar vor20Tagen = Calendar.getInstance();
        vor20Tagen.add(Calendar.DAY_OF_MONTH, -20);
        alt.setCreatedt(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(vor20Tagen.getTime()));
        alt.setArtikelnummer("1002");
        alt.setArtikelname("Mutter M6");
        ctx.getData().getLagerbewegungen().insert(alt);

        LagerbewegungPanel panel = ctx.getMainFrame().getWarehouseTab().getStockMovementsPanel();
        edt(() -> LagerbewegungPanel.onRefresh(panel, null));
        assertEquals(3, panel.table.getRowCount());
        // Period entry 1 is wide enough to include the movement from 20 days ago, so 4 rows show.
        edt(() -> panel.periodCombo.setSelectedIndex(1));
        assertEquals(4, panel.table.getRowCount());
        // "mutter" matches both movements of the nut, today's and the older one.
        edt(() -> panel.filterField.setText("mutter"));
        assertEquals(2, panel.table.getRowCount());
        edt(() -> panel.filterField.setText("nichts"));
        assertEquals(0, panel.table.getRowCount());
        // With no row left to open, openSelected shows a message, which is answered OK.
        answer(option(JOptionPane.OK_OPTION));
        edt(() -> panel.openSelected());

        edt(() -> LagerbewegungPanel.onRefresh(panel, null));
        edt(() -> panel.filterField.setText("1001"));
        panel.table.setRowSelectionInterval(0, 0);
        String[] gesehen = new String[1];
        // The handler records the movement shown and clicks the enabled button labelled with text
        // 1427. That click opens the article in a further tab, giving two tabs.
        answer(wenn(LagerbewegungDialog.class, d -> {
            gesehen[0] = d.bewegung.getArtikelname();
            finde(d, JButton.class, b -> b.isEnabled() && b.getText().equals(ctx.getText(1427))).doClick();
        }));
        edt(() -> panel.openSelected());
        assertEquals("Schraube M6", gesehen[0]);
        JTabbedPane artikelReiter = finde(ctx.getMainFrame().getWarehouseTab().getArticlesTab(), JTabbedPane.class, t -> true);
        assertEquals(2, artikelReiter.getTabCount());
    }

    @Test
    void lieferungUndRechnungDerBewegungOeffnen() throws Exception {
        AppContext ctx = LagerTestHilfe.start(data);
        LieferungDto lieferung = new LieferungDto();
        lieferung.setNummer("L-7");
        ctx.getDatabase().getLieferungDao().insertLieferung(lieferung);
        RechnungDto rechnung = new RechnungDto();
        rechnung.setRechnungsNummer("R-9");
        rechnung.setRechnungsDatum(AppLog.today());
        ctx.getDatabase().getRechnungDao().insertRechnung(rechnung);
        AppLog.logStockMovement(ctx, "1", "1001", "Schraube M6", "R-9", "5,00", "", "3,00", "", "2", "Hauptlager", "");
        LagerbewegungDto bewegung = (LagerbewegungDto) ctx.getData().getLagerbewegungen().getList().get(0);
        bewegung.setLieferungNummer("L-7");

        LagerbewegungPanel panel = ctx.getMainFrame().getWarehouseTab().getStockMovementsPanel();
        edt(() -> LagerbewegungPanel.onRefresh(panel, null));
        for (int knopf = 1; knopf <= 2; knopf++) {
            int k = knopf;
            panel.table.setRowSelectionInterval(0, 0);
            answer(wenn(LagerbewegungDialog.class, d -> {
                java.util.List<JButton> oeffnen = new java.util.ArrayList<>();
                // add always returns true, so the predicate always returns false. finde therefore
                // keeps searching while every matching button is collected.
                finde(d, JButton.class, b -> b.getText().equals(ctx.getText(1427)) && !oeffnen.add(b));
                // Buttons are sorted from top to bottom by their position inside the dialog, so
                // index k picks the k-th button counted from 0.
                oeffnen.sort(java.util.Comparator.comparingInt(b -> javax.swing.SwingUtilities.convertPoint(b, 0, 0, d).y));
                oeffnen.get(k).doClick();
            }));
            edt(() -> panel.openSelected());
        }
        JTabbedPane lagerReiter = finde(ctx.getMainFrame().getWarehouseTab(), JTabbedPane.class, t -> true);
        // After the last click the warehouse tab shows its supply tab, and the main tab titled
        // with text 294 is selected.
        assertEquals(ctx.getMainFrame().getWarehouseTab().getSupplyTab(), lagerReiter.getSelectedComponent());
        JTabbedPane hauptReiter = finde(ctx.getMainFrame().getContentPane(), JTabbedPane.class, t -> true);
        assertEquals(ctx.getText(294), hauptReiter.getTitleAt(hauptReiter.getSelectedIndex()));
    }
}
