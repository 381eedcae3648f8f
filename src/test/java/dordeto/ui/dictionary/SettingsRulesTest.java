/*
 * Checks the rules the settings pages enforce, each test on a fresh context in its own temporary
 * folder. An empty or repeated name is refused with a message, only one entry is standard and it
 * cannot be deleted, and a document status used by a document type is kept. A selection dialog
 * hands the stored object to its callback, numbering and currency values survive a restart, and
 * subcategory names only clash within the same category. Most tests queue dialog answers through
 * the add helper and compare the message texts it returns.
 */
package dordeto.ui.dictionary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.Dialoge;
import dordeto.DordeTo;
import dordeto.dto.DictArtikelKatDto;
import dordeto.dto.DokumentTypDto;

/** Die Regeln der Einstellungsseiten: Bezeichnung, Standardeintrag, Status in Gebrauch, Auswahl, Nummern, Felder. */
class SettingsRulesTest {

    @TempDir
    Path data;
    /**
     * Rebuilt before each test by start, after the data path points at that test's folder.
     */
    AppContext ctx;

    @BeforeEach
    void start() {
        DordeTo.dataPath = data.toString();
        ctx = new AppContext();
    }

    /** Hinzufuegen mit diesen Schritten; liefert die Texte der Meldungen. */
    private List<String> add(javax.swing.JPanel page, Dialoge.Schritt... steps) throws Exception {
        // The steps are queued before the ctx.getText(6) click raises the dialog. After await,
        // t.meldungen is returned so the caller can compare the texts shown while the steps ran.
        Dialoge.Antwort t = Dialoge.answer(steps);
        Dialoge.knopf(page, ctx.getText(6)).doClick();
        t.await();
        return t.meldungen;
    }

    /**
     * Wraps a step so it first ticks the first check box found in the dialog and then runs the
     * given step, saving the entry with that box selected.
     */
    private static Dialoge.Schritt tick(Dialoge.Schritt then) {
        return d -> {
            ((JCheckBox) find(d, JCheckBox.class)).setSelected(true);
            then.accept(d);
        };
    }

    /**
     * Depth-first search returning the first component of the given type, or null. It is used for
     * check boxes, text fields and combo boxes.
     */
    private static Object find(java.awt.Container c, Class<?> type) {
        for (java.awt.Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return child;
            }
            if (child instanceof java.awt.Container && find((java.awt.Container) child, type) != null) {
                return find((java.awt.Container) child, type);
            }
        }
        return null;
    }

    @Test
    void namesAreRequiredAndUniqueAndOnlyOneStandardWhichCannotBeDeleted() throws Exception {
        ArticleCategoryPanel page = new ArticleCategoryPanel(ctx, "");
        List<String> messages = new ArrayList<>();
        String save = ctx.getText(4);
        // An empty name is refused. The message is confirmed with OK and the dialog is left
        // through ctx.getText(5), so no entry is added.
        messages.addAll(add(page, Ui.typeAndClick("", save), Dialoge.option(JOptionPane.OK_OPTION), Dialoge.click(ctx.getText(5))));
        add(page, Ui.typeAndClick("Holz", save));
        // Metall is saved with the check box ticked. The later check expects Metall as the only
        // standard entry, so ticking must take the mark off any earlier entry.
        add(page, tick(Ui.typeAndClick("Metall", save)));
        // A second Holz is refused as a duplicate, again confirmed with OK and then cancelled.
        messages.addAll(add(page, Ui.typeAndClick("Holz", save), Dialoge.option(JOptionPane.OK_OPTION), Dialoge.click(ctx.getText(5))));

        // Exactly two messages are expected, in order: the one for the empty name, then the one
        // for the duplicate. Both are trimmed before comparing.
        assertEquals(List.of(ctx.getText(8), ctx.getText(639)), messages.stream().map(String::trim).toList());
        List<DictArtikelKatDto> all = ctx.getData().getArticleCategories().getAll();
        assertEquals(2, all.size());
        assertTrue(all.stream().filter(DictArtikelKatDto::isStandard).map(DictArtikelKatDto::getBez).toList().equals(List.of("Metall")));
        Ui.select(page, "Metall");
        // onTableClicked is called directly so the page updates its buttons for the selected row;
        // with the standard entry selected, delete must be disabled.
        page.onTableClicked(null);
        assertFalse(page.deleteButton.isEnabled());
    }

    @Test
    void aDocumentStatusInUseByADocumentTypeIsNotDeleted() throws Exception {
        StatusPanel statuses = new StatusPanel(ctx, null);
        add(statuses, Ui.typeAndClick("offen", ctx.getText(4)));
        add(statuses, Ui.typeAndClick("erledigt", ctx.getText(4)));
        // A document type listing offen among its statuses makes that status in use.
        DokumentTypDto type = new DokumentTypDto("Angebot", true);
        type.addStatus("offen");
        ctx.getData().getTypeStore().add(type);

        List<String> messages = new ArrayList<>();
        Ui.select(statuses, "offen");
        // Only an OK for a message is queued, no YES for a confirmation, because deleting offen is
        // expected to be refused.
        Dialoge.Antwort t = Dialoge.answer(Dialoge.option(JOptionPane.OK_OPTION));
        Dialoge.knopf(statuses, ctx.getText(7)).doClick();
        t.await();
        messages.addAll(t.meldungen);
        Ui.select(statuses, "erledigt");
        // erledigt is not used by any type, so its deletion is confirmed with YES.
        t = Dialoge.answer(Dialoge.option(JOptionPane.YES_OPTION));
        Dialoge.knopf(statuses, ctx.getText(7)).doClick();
        t.await();

        assertEquals(List.of(ctx.getText(698)), messages);
        // offen is still stored, and a new context sees exactly one status, so the deletion of
        // erledigt reached the data folder.
        assertEquals("offen", ctx.getData().getStatusStore().getAll().get(0).getStatus());
        assertEquals(1, new AppContext().getData().getStatusStore().getAll().size());
    }

    @Test
    void theSelectionDialogHandsTheChosenEntryToItsCaller() throws Exception {
        DictArtikelKatDto holz = new DictArtikelKatDto();
        holz.setBez("Holz");
        ctx.getData().getArticleCategories().add(holz);
        List<Object> chosen = new ArrayList<>();
        // The click on ctx.getText(406) is queued before the dialog is made visible.
        Dialoge.Antwort t = Dialoge.answer(Dialoge.click(ctx.getText(406)));
        SelectionDialog dialog = new SelectionDialog(ctx, new ArticleCategoryPanel(ctx, "Holz"), chosen::add);
        dialog.setVisible(true);
        t.await();
        // assertSame checks identity: the callback must receive the very object added to the
        // store.
        assertSame(holz, chosen.get(0));
    }

    @Test
    void numberingAndFieldPagesKeepTheirValuesAfterARestart() throws Exception {
        NumberingSettingsPanel numbering = new NumberingSettingsPanel(ctx);
        // loadValues fills the fields before two of them are overwritten.
        numbering.loadValues();
        numbering.articlePrefixField.setText("A-");
        numbering.articleNumberField.setText("500");
        Dialoge.Antwort t = Dialoge.answer(Dialoge.option(JOptionPane.OK_OPTION));
        // The save handler is called with the panel as its first argument, and its message is
        // answered with OK.
        NumberingSettingsPanel.saveButtonActionPerformed(numbering, null);
        t.await();

        CurrencyPanel currency = new CurrencyPanel(ctx);
        ((JTextField) find(currency, JTextField.class)).setText("CHF");
        ((JComboBox) find(currency, JComboBox.class)).setSelectedItem("BRUTTO");
        Dialoge.knopf(currency, ctx.getText(4)).doClick();

        AppContext restarted = new AppContext();
        // num.artikel.nr and num.artikel.pr are the property keys the numbering page wrote; a new
        // context reads them back.
        assertEquals("500", restarted.getProperty("num.artikel.nr"));
        assertEquals("A-", restarted.getProperty("num.artikel.pr"));
        assertEquals("CHF", restarted.getSettings().getWaehrung());
        assertEquals("BRUTTO", restarted.getSettings().getPreisenart());
    }

    @Test
    void documentTypesAreAddedRenamedAndDeletedButNotTheStandardType() throws Exception {
        DocumentTypePanel types = new DocumentTypePanel(ctx, null);
        // The type dialogs are answered through the look-and-feel OK label from UIManager, not
        // through a context text.
        String ok = javax.swing.UIManager.getString("OptionPane.okButtonText");
        for (String name : new String[] {"Angebot", "Auftrag"}) {
            Dialoge.Antwort t = Dialoge.answer(Ui.typeAndClick(name, ok));
            Dialoge.knopf(types, ctx.getText(6)).doClick();
            t.await();
        }
        Ui.select(types, "Auftrag");
        Dialoge.Antwort t = Dialoge.answer(Ui.typeAndClick("Bestellung", ok));
        Dialoge.knopf(types, ctx.getText(34)).doClick();
        t.await();
        Ui.select(types, "Angebot");
        // Angebot, added first, ends up as the standard type, so delete is disabled while it is
        // selected.
        assertFalse(Dialoge.knopf(types, ctx.getText(7)).isEnabled());
        Ui.select(types, "Bestellung");
        t = Dialoge.answer(Dialoge.option(JOptionPane.YES_OPTION));
        Dialoge.knopf(types, ctx.getText(7)).doClick();
        t.await();

        // After the restart only Angebot is left, because Auftrag was renamed to Bestellung and
        // that entry was deleted.
        List<DokumentTypDto> kept = new AppContext().getData().getTypeStore().getAll();
        assertEquals(List.of("Angebot"), kept.stream().map(DokumentTypDto::getBezeichnung).toList());
        assertTrue(kept.get(0).isStandard());
    }

    @Test
    void aSubcategoryNameIsUniqueWithinItsCategory() throws Exception {
        for (String name : new String[] {"Holz", "Metall"}) {
            DictArtikelKatDto kat = new DictArtikelKatDto();
            kat.setBez(name);
            ctx.getData().getArticleCategories().add(kat);
        }
        SubcategoryPanel page = new SubcategoryPanel(ctx, "", "");
        List<String> messages = new ArrayList<>();
        String save = ctx.getText(4);
        // The category chosen in the box scopes the uniqueness check for the next name.
        page.categoryBox.setSelectedItem("Holz");
        add(page, Ui.typeAndClick("Brett", save));
        // Brett a second time under Holz is refused with the duplicate message, then cancelled.
        messages.addAll(add(page, Ui.typeAndClick("Brett", save), Dialoge.option(JOptionPane.OK_OPTION), Dialoge.click(ctx.getText(5))));
        page.categoryBox.setSelectedItem("Metall");
        // Under Metall the same name Brett is accepted.
        add(page, Ui.typeAndClick("Brett", save));

        assertEquals(List.of(ctx.getText(639)), messages.stream().map(String::trim).toList());
        // The two stored subcategories belong to Holz and Metall; sorting makes the stored order
        // irrelevant.
        assertEquals(List.of("Holz", "Metall"), new AppContext().getData().getArtikelSubkategorien().getAll().stream()
                .map(dordeto.dto.DictArtikelSubkatDto::getKat).sorted().toList());
    }
}
