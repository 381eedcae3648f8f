/*
 * Holds two restart checks for settings pages. The first builds fifteen list pages, notes how many
 * rows each starts with, adds Eins and Zwei, edits Eins and deletes Zwei; after a restart it
 * expects exactly one row more than before. The second writes a marker into the first text field
 * of each of eight field pages, clicks save, and expects the same text back from a new context on
 * the same folder. Dialogs are answered through steps queued with Dialoge.answer before each
 * button click.
 */
package dordeto.ui.dictionary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.function.Function;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.Dialoge;
import dordeto.DordeTo;

/** Die Listenseiten der Einstellungen: zwei Eintraege anlegen, einen aendern, einen loeschen, Neustart. */
class ListPagesTest {

    @TempDir
    Path data;

    /**
     * The constructors take null, an empty string or no second argument, but each yields a
     * ListPage. Its rows, addButton, editButton and deleteButton are used directly by the test.
     */
    private static final List<Function<AppContext, ListPage>> PAGES = List.of(
            c -> new AddressPanel(c, null), c -> new BankdatenPanel(c, null), c -> new FooterPanel(c, null),
            c -> new LogoPanel(c, null), c -> new EmailTemplatePanel(c, null), c -> new CountryPanel(c, ""),
            c -> new ContractTerminationPanel(c), c -> new DiscountPanel(c), c -> new InvoiceCategoryPanel(c, null),
            c -> new DocumentPanel(c, null), c -> new GeldkontoPanel(c, null), c -> new ZahlungsmethodePanel(c, null),
            c -> new CountryListPanel(c, null), c -> new ExpenseAccountPanel(c), c -> new DeliveryStatusPanel(c, ""));

    @Test
    void eachListPageAddsEditsDeletesAndKeepsItsEntries() throws Exception {
        DordeTo.dataPath = data.toString();
        AppContext ctx = new AppContext();
        // Pages may start with entries of their own, so the check after the restart is relative to
        // this count.
        int[] before = new int[PAGES.size()];
        for (int i = 0; i < PAGES.size(); i++) {
            ListPage page = PAGES.get(i).apply(ctx);
            before[i] = page.rows.size();
            for (String name : new String[] {"Eins", "Zwei"}) {
                Dialoge.Antwort t = Dialoge.answer(Ui.typeAndClick(name, ctx.getText(4)));
                page.addButton.doClick();
                t.await();
            }
            Ui.select(page, "Eins");
            // The edit step only confirms with ctx.getText(4) and types nothing, so the row keeps
            // the name Eins that the later check looks for.
            Dialoge.Antwort t = Dialoge.answer(Dialoge.click(ctx.getText(4)));
            page.editButton.doClick();
            t.await();
            Ui.select(page, "Zwei");
            // The delete confirmation for Zwei is answered with YES.
            t = Dialoge.answer(Dialoge.option(JOptionPane.YES_OPTION));
            page.deleteButton.doClick();
            t.await();
        }
        AppContext restarted = new AppContext();
        for (int i = 0; i < PAGES.size(); i++) {
            ListPage page = PAGES.get(i).apply(restarted);
            String name = page.getClass().getSimpleName();
            // A page that started with 2 rows must now show 3: Eins kept and Zwei removed.
            assertEquals(before[i] + 1, page.rows.size(), name);
            assertTrue(Ui.select(page, "Eins") >= 0 && Ui.select(page, "Zwei") < 0, name);
        }
    }

    private static final List<Function<AppContext, FieldPage>> FIELD_PAGES = List.of(
            FormatSettingsPanel::new, TaxSettingsPanel::new, InterfacePanel::new, CurrencyPanel::new,
            PercentagePanel::new, InvoiceGeneralPanel::new, TablePanel::new, EmailAccountPanel::new);

    /**
     * Depth-first search in component order for the first JTextField; it returns null when the
     * container holds none. A nested container is only entered when something inside it matches,
     * so an earlier nested field wins over a later sibling field.
     */
    private static javax.swing.JTextField firstField(java.awt.Container c) {
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof javax.swing.JTextField) {
                return (javax.swing.JTextField) child;
            }
            if (child instanceof java.awt.Container && firstField((java.awt.Container) child) != null) {
                return firstField((java.awt.Container) child);
            }
        }
        return null;
    }

    @Test
    void eachFieldPageKeepsAChangedValueAfterARestart() {
        DordeTo.dataPath = data.toString();
        AppContext ctx = new AppContext();
        for (Function<AppContext, FieldPage> make : FIELD_PAGES) {
            FieldPage page = make.apply(ctx);
            // The marker carries the class name, so each page gets a different value and a mix-up
            // between pages would fail the check.
            firstField(page).setText("T-" + page.getClass().getSimpleName());
            // No Dialoge.answer is queued for this save click, unlike the list pages.
            Dialoge.knopf(page, ctx.getText(4)).doClick();
        }
        AppContext restarted = new AppContext();
        for (Function<AppContext, FieldPage> make : FIELD_PAGES) {
            FieldPage page = make.apply(restarted);
            // The new context builds each page again, and its first field must show the marker
            // written before the restart.
            assertEquals("T-" + page.getClass().getSimpleName(), firstField(page).getText());
        }
    }
}
