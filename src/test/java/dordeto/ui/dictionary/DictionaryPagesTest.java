/*
 * Runs each of eight dictionary pages through adding, copying under a new name, editing and
 * deleting, all against a temporary data folder. It then builds a fresh AppContext on the same
 * folder and checks that each page shows what was left. Dialogs raised by the buttons are answered
 * by steps handed to Dialoge.answer before the click, and rows are found and selected through the
 * Ui helpers.
 */
package dordeto.ui.dictionary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.function.Function;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.Dialoge;
import dordeto.DordeTo;

/** Die Woerterbuchseiten: hinzufuegen, aendern, duplizieren, loeschen; nach einem Neustart ist der Stand da. */
class DictionaryPagesTest {

    @TempDir
    Path data;

    /**
     * Each factory builds one page on a given context, so the same list serves both the first
     * context and the restarted one.
     */
    private static final List<Function<AppContext, JPanel>> PAGES = List.of(
            c -> new ArticleCategoryPanel(c, ""), c -> new ArticleStatusPanel(c, ""),
            c -> new SupplierGroupPanel(c, ""), c -> new SupplierStatusPanel(c, ""),
            c -> new DeliveryTypePanel(c, ""), c -> new DeliveryStatusPanel(c, ""),
            c -> new DeliveryTextPanel(c, ""), c -> new VertragsartPanel(c, ""));

    private static void add(AppContext ctx, JPanel page, String name) throws Exception {
        // The step types the name into the dialog's first editable field and clicks the button
        // labelled ctx.getText(4). It is queued before the page's ctx.getText(6) click that raises
        // the dialog, and await follows the click.
        Dialoge.Antwort t = Dialoge.answer(Ui.typeAndClick(name, ctx.getText(4)));
        Dialoge.knopf(page, ctx.getText(6)).doClick();
        t.await();
    }

    /** Die Bezeichnung in der Zeile, die als Standard markiert ist. */
    private static String standard(AppContext ctx, JPanel page) {
        // Scans every cell for either marker text, ctx.getText(1) or ctx.getText(116), and returns
        // the other of the first two columns in that row. A marker in column 0 yields column 1,
        // and a marker in column 2 yields column 0. If several rows match, the last one wins; if
        // none match, the result is null.
        javax.swing.JTable t = Ui.table(page);
        String found = null;
        for (int row = 0; row < t.getRowCount(); row++) {
            for (int col = 0; col < t.getColumnCount(); col++) {
                Object v = t.getValueAt(row, col);
                if (ctx.getText(1).equals(v) || ctx.getText(116).equals(v)) {
                    found = String.valueOf(t.getValueAt(row, col == 0 ? 1 : 0));
                }
            }
        }
        return found;
    }

    @Test
    void eachDictionaryAddsEditsCopiesAndDeletesAndKeepsItsEntries() throws Exception {
        // The data path is set before the AppContext is created, so both contexts read and write
        // the temporary folder.
        DordeTo.dataPath = data.toString();
        AppContext ctx = new AppContext();
        for (Function<AppContext, JPanel> make : PAGES) {
            JPanel page = make.apply(ctx);
            add(ctx, page, "Eins");
            add(ctx, page, "Zwei");
            assertEquals(2, Ui.table(page).getRowCount(), page.getClass().getSimpleName());
            // Eins was added first and is expected to be the row carrying the standard marker.
            assertEquals("Eins", standard(ctx, page), page.getClass().getSimpleName());

            Ui.select(page, "Zwei");
            Dialoge.Antwort t = Dialoge.answer(Ui.typeAndClick("Drei", ctx.getText(4)));
            (Dialoge.knopf(page, ctx.getText(188)) != null ? Dialoge.knopf(page, ctx.getText(188)) : Dialoge.knopf(page, ctx.getText(6))).doClick();
            t.await();
            Ui.select(page, "Drei");
            // The edit step only clicks ctx.getText(4) without typing, so the row keeps the name
            // Drei.
            t = Dialoge.answer(Dialoge.click(ctx.getText(4)));
            Dialoge.knopf(page, ctx.getText(34)).doClick();
            t.await();
            assertEquals(3, Ui.table(page).getRowCount(), page.getClass().getSimpleName());

            Ui.select(page, "Zwei");
            // The delete confirmation is answered with YES.
            t = Dialoge.answer(Dialoge.option(JOptionPane.YES_OPTION));
            Dialoge.knopf(page, ctx.getText(7)).doClick();
            t.await();
        }
        // A second context on the same folder stands for a restart and must load what the first
        // one saved.
        AppContext restarted = new AppContext();
        for (Function<AppContext, JPanel> make : PAGES) {
            JPanel page = make.apply(restarted);
            assertEquals(2, Ui.table(page).getRowCount(), page.getClass().getSimpleName());
            // Eins and Drei survive, while Zwei must be gone; select returns -1 for a text it
            // cannot find.
            assertTrue(Ui.select(page, "Eins") >= 0 && Ui.select(page, "Drei") >= 0 && Ui.select(page, "Zwei") < 0);
        }
    }
}
