/*
 * Drives the delivery note of a freshly created delivery through its HTML preview, its layout
 * settings and its PDF export. The helper lieferschein creates and saves a delivery through the
 * warehouse tab and inserts positions straight into the data layer. It then recalculates the
 * totals, sets a template text with placeholders and returns the note panel. vorschau re-renders
 * that panel and reads back only the text of the preview document. Each test runs on its own
 * temporary data directory and disposes the main frame afterwards.
 */
package dordeto.delivery;

import static dordeto.Dialoge.finde;
import static dordeto.delivery.LieferungenTest.feld;
import static dordeto.delivery.LieferungenTest.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xhtmlrenderer.simple.XHTMLPanel;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.Dialoge;
import dordeto.LagerTestHilfe;
import dordeto.dto.LieferungDto;
import dordeto.dto.LiefpositionDto;

/** Der Lieferschein einer Lieferung: Vorschau, Layout (global), PDF. */
class LieferscheinTest {

    /**
     * JUnit supplies a new directory for each test, so no test reads data written by another.
     */
    @TempDir
    Path dir;

    AppContext ctx;

    @BeforeEach
    void start() {
        ctx = LagerTestHilfe.start(dir);
    }

    @AfterEach
    void stop() {
        // Closes the Swing windows that LagerTestHilfe.start opened for this test.
        ctx.getMainFrame().dispose();
    }

    /**
     * Positions arrive as flat triples of article name, factor and amount, and the amount is
     * stored as both net and gross; a count that is not a multiple of three runs past the end of
     * the array.
     */
    private DeliveryNotePanel lieferschein(String... positionen) throws ReflectiveOperationException {
        dordeto.tabs.DeliveryPanel tab = ctx.getMainFrame().getWarehouseTab().getDeliveryPanel();
        tab.getDeliveriesPanel().createNew();
        // The new delivery opens in its own tab, so the selected component of the first
        // JTabbedPane under the delivery tab is its editor.
        DeliveryPanel p = (DeliveryPanel) finde(tab, JTabbedPane.class, t -> true).getSelectedComponent();
        LieferungDto l = p.getDelivery();
        // The delivery is saved before any position is inserted with its id.
        p.save();
        for (int i = 0; i < positionen.length; i += 3) {
            LiefpositionDto pos = new LiefpositionDto();
            pos.setIdLieferung(l.getIdLieferung());
            pos.setArtikelname(positionen[i]);
            pos.setFaktor(positionen[i + 1]);
            pos.setBetrNetto(positionen[i + 2]);
            pos.setBetrBrutto(positionen[i + 2]);
            ctx.getData().liefpositionen().insert(pos);
        }
        // The positions bypass the panel, so the totals are recalculated here; otherwise
        // !sumnetto! would not include them, for example 1.000,00 + 60,00 = 1.060,00.
        finde(p, DeliveryDetailsPanel.class, x -> true).recalcTotals();
        ((JTextArea) feld(finde(p, DeliveryTemplatePanel.class, x -> true), "text1Area")).setText("Lieferung vom !date!\nNetto !sumnetto!");
        return finde(p, DeliveryNotePanel.class, x -> true);
    }

    private static String vorschau(DeliveryNotePanel note) throws ReflectiveOperationException {
        // getTextContent drops all markup, so the assertions compare plain text only.
        note.refreshPreview();
        return ((XHTMLPanel) feld(note, "htmlPanel")).getDocument().getDocumentElement().getTextContent();
    }

    @Test
    void vorschauMitPositionenLayoutZuruecksetzenUndPdf() throws Exception {
        DeliveryNotePanel note = lieferschein("Schraube M6", "100,00", "1.000,00", "Duebel 8mm", "60,00", "60,00");
        String html = vorschau(note);
        assertTrue(html.contains("Schraube M6") && html.contains("Duebel 8mm"), html);
        // The !date! placeholder must render in the same format as AppLog.today.
        assertTrue(html.contains("Lieferung vom " + AppLog.today(ctx)), "Datum im Anzeigeformat");
        assertTrue(html.contains("Netto 1.060,00"), html);

        // Spaltenname und Rand gelten global und lassen sich zuruecksetzen
        text(note, "col2NameField", "Stueckzahl");
        text(note, "leftField", "150");
        // Reading the layout object straight after typing 150 shows that the field edit is written
        // through to it at once.
        DeliveryNoteLayout layout = feld(note, "settings");
        assertEquals(150, layout.getEnvelopeLeftMargin());
        assertTrue(vorschau(note).contains("Stueckzahl"));
        // ein Spaltenname mit "&" bleibt Text und bricht das XHTML nicht
        Dialoge.Antwort fehler = Dialoge.answer(Dialoge.option(JOptionPane.OK_OPTION), Dialoge.option(JOptionPane.OK_OPTION));
        text(note, "col1NameField", "Artikel & Text");
        assertTrue(vorschau(note).contains("Artikel & Text"), fehler.meldungen.toString());
        ((JButton) feld(note, "resetButton")).doClick();
        // After the reset the custom column name is gone and the envelope margin is back to 25.
        assertFalse(vorschau(note).contains("Stueckzahl"));
        assertEquals(25, layout.getEnvelopeLeftMargin());

        // createPdf returns a file path, and PDFBox extracts the text to find a position name.
        String pdf = note.createPdf();
        try (PDDocument doc = PDDocument.load(new File(pdf))) {
            assertTrue(new PDFTextStripper().getText(doc).contains("Duebel 8mm"));
        }
    }

    @Test
    void lieferscheinOhnePositionen() throws Exception {
        // Without positions, the preview has no article rows and the PDF file is still written
        // with content.
        DeliveryNotePanel note = lieferschein();
        assertFalse(vorschau(note).contains("Schraube"));
        assertTrue(new File(note.createPdf()).length() > 0);
    }
}
