/*
 * Drives the article screens of the stock tab through their listeners, static action handlers and
 * scripted dialog answers. It covers creating, numbering, saving, filtering, deleting and
 * exporting articles in the list, and editing one in its own tab with the pick lists. It also
 * covers the article picker dialog with its callback and the deliveries of an article. start()
 * seeds categories, a subcategory, statuses and units before the MainWindow is built, and stop()
 * disposes it. Dialoge.answer supplies the replies for the dialogs the next action opens, so it is
 * called before that action.
 */
package dordeto.artikel;

import static dordeto.Dialoge.answer;
import static dordeto.Dialoge.chooseFile;
import static dordeto.Dialoge.finde;
import static dordeto.Dialoge.option;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.Dialoge;
import dordeto.DordeTo;
import dordeto.MainWindow;
import dordeto.dto.ArtikelDto;
import dordeto.dto.DictArtikelKatDto;
import dordeto.dto.DictArtikelStatusDto;
import dordeto.dto.DictArtikelSubkatDto;
import dordeto.dto.LieferungDto;
import dordeto.dto.LiefpositionDto;

/** Die Artikel im Reiter Lager: Liste, Artikelreiter mit Auswahllisten, Artikelauswahl und Artikeldialog. */
class ArtikelTest {

    @TempDir
    Path data;

    AppContext ctx;
    MainWindow window;
    ArticlePanel list;

    @BeforeEach
    void start() {
        // Set before the AppContext so that all dictionaries and articles are stored in the temp
        // directory.
        DordeTo.dataPath = data.toString();
        ctx = new AppContext();
        // Werkzeug is the standard category and aktiv the standard status, and a newly created
        // article takes both over.
        kategorie("Werkzeug", true);
        kategorie("Elektro", false);
        DictArtikelSubkatDto kabel = new DictArtikelSubkatDto();
        kabel.setBez("Kabel");
        kabel.setKat("Elektro");
        ctx.getData().getArtikelSubkat().add(kabel);
        ctx.getData().getArtikelSubkat().save();
        for (String bez : new String[] {"aktiv", "gesperrt"}) {
            DictArtikelStatusDto status = new DictArtikelStatusDto();
            status.setBez(bez);
            status.setStandard(bez.equals("aktiv"));
            ctx.getData().getArtikelStatus().add(status);
        }
        ctx.getData().getArtikelStatus().save();
        ctx.getData().getEinheiten().saveUnit("Stk.");
        ctx.getData().getEinheiten().saveUnit("kg");
        ctx.getData().getEinheiten().saveUnit("kg");
        // Built only after the dictionaries are saved, so the window starts with them.
        window = new MainWindow(ctx);
        list = window.getArticleTab().getListTab();
    }

    @AfterEach
    void stop() {
        window.dispose();
    }

    /**
     * Saves the whole category list at once, so a category added during a test is visible to a
     * selection dialog opened afterwards.
     */
    private void kategorie(String bez, boolean standard) {
        DictArtikelKatDto kat = new DictArtikelKatDto();
        kat.setBez(bez);
        kat.setStandard(standard);
        ctx.getData().getArtikelKat().add(kat);
        ctx.getData().getArtikelKat().save();
    }

    /** "Anlegen" in der Artikelliste: der neue Artikel oeffnet sich in einem eigenen Reiter. */
    private ArtikelEditPanel anlegen() {
        // A null event is enough; the new article becomes the selected tab of the first tabbed
        // pane under the article tab.
        new CreateListener(list).actionPerformed(null);
        return (ArtikelEditPanel) find(window.getArticleTab(), JTabbedPane.class).getSelectedComponent();
    }

    private static <T extends java.awt.Component> T find(java.awt.Component c, Class<T> type) {
        // Returns the first component of the type anywhere below c, as the filter accepts every
        // component.
        return finde((java.awt.Container) c, type, x -> true);
    }

    /** Ein privates Feld eines Formulars (Textfelder). */
    static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField only sees fields declared by the object's own class.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Waehlt im SelectionDialog die Zeile mit dem Text und uebernimmt sie. */
    private static Dialoge.Schritt pick(String text) {
        // Selects the row whose first column equals the text (with several matches the last wins),
        // then accepts; with no match it accepts without changing the selection.
        return w -> {
            JTable table = find(w, JTable.class);
            for (int i = 0; i < table.getRowCount(); i++) {
                if (text.equals(String.valueOf(table.getValueAt(i, 0)))) {
                    table.setRowSelectionInterval(i, i);
                }
            }
            ((dordeto.ui.dictionary.SelectionDialog) w).accept();
        };
    }

    private static void text(Object form, String field, String text) throws ReflectiveOperationException {
        ((JTextField) field(form, field)).setText(text);
    }

    /**
     * Rethrows reflection failures unchecked so the dialog-step lambdas below can call it.
     */
    private static void setText(Object form, String field, String text) {
        try {
            text(form, field, text);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Test
    void newArticlesAreNumberedSavedFilteredAndDeleted() throws Exception {
        // With the counter at 8 the next article gets number 9, and saving the second article
        // raises it to 10.
        ctx.setProperty("num.artikel.nr", "8");
        ArtikelEditPanel first = anlegen();
        assertEquals("9", first.getArtikel().getNummer());
        assertEquals("Werkzeug", first.getArtikel().getKat());
        assertEquals("aktiv", first.getArtikel().getStatus());
        assertTrue(first.save());
        ArtikelEditPanel second = anlegen();
        ArtikelPanel form = find(second, ArtikelPanel.class);
        text(form, "bezField", "Kabeltrommel");
        text(form, "mindestbestandField", "5");
        // A minimum stock of 5 with no stock puts this article below its minimum for the stock
        // filter later.
        form.kategorieCombo.setSelectedItem("Elektro");
        assertTrue(second.save());
        assertEquals("10", ctx.getProperty("num.artikel.nr"));
        // Nummern werden als Zahlen sortiert (absteigend: 10 vor 9)
        assertEquals("10", list.table.getValueAt(0, 0));

        // The text filter ignores case: "kabel" matches only Kabeltrommel.
        list.filterText.setText("kabel");
        assertEquals(1, list.table.getRowCount());
        list.filterText.setText("");
        // The category filter Werkzeug leaves article 9; the empty item clears it again.
        find(list, JComboBox.class).setSelectedItem("Werkzeug");
        assertEquals("9", list.table.getValueAt(0, 0));
        assertEquals(1, list.table.getRowCount());
        find(list, JComboBox.class).setSelectedItem("");
        list.filterLagerCheckBox.doClick();
        assertEquals(1, list.table.getRowCount(), "die Kabeltrommel liegt 5 unter dem Mindestbestand");
        // After a refresh both articles are listed again.
        new RefreshListener(list).actionPerformed(null);
        assertEquals(2, list.table.getRowCount());

        // Row 1 is article 9, since the table sorts 10 before 9; YES confirms the deletion.
        list.table.setRowSelectionInterval(1, 1);
        answer(option(JOptionPane.YES_OPTION));
        new DeleteListener(list).actionPerformed(null);
        assertEquals(1, list.table.getRowCount());
        List<ArtikelDto> stored = AppLog.loadArtikel();
        assertEquals(1, stored.size());
        assertEquals("Kabeltrommel", stored.get(0).getBez());
        assertEquals("Elektro", stored.get(0).getKat());
        // The stored article keeps the minimum stock read from the form.
        assertEquals(second.getArtikel().getMindestbestandmenge(), stored.get(0).getMindestbestandmenge());
    }

    @Test
    void articleTabPicksFromTheListsSavesWithCtrlSAndAsksBeforeClosing() throws Exception {
        ArtikelEditPanel tab = anlegen();
        ArtikelPanel form = find(tab, ArtikelPanel.class);
        form.kategorieCombo.setSelectedItem("Elektro");
        // After Elektro is chosen, the subcategory list holds two entries.
        assertEquals(2, form.subkategorieCombo.getItemCount(), "auch die erste Kategorie zeigt ihre Subkategorien");
        // Garten is added after the form was built; the selection dialog must still offer it, and
        // the form then selects it.
        kategorie("Garten", false);
        answer(pick("Garten"));
        ArtikelPanel.kategorieButtonActionPerformed(form, null);
        assertEquals("Garten", form.kategorieCombo.getSelectedItem(), "ein in der Auswahl neu angelegter Eintrag");
        answer(pick("Elektro"));
        ArtikelPanel.kategorieButtonActionPerformed(form, null);
        answer(pick("Kabel"));
        ArtikelPanel.subkategorieButtonActionPerformed(form, null);
        // Status, subcategory and unit are picked the same way; each answer serves the dialog of
        // the call that follows it.
        answer(pick("gesperrt"));
        ArtikelPanel.statusButtonActionPerformed(form, null);
        answer(pick("kg"));
        ArtikelPanel.einheitButtonActionPerformed(form, null);
        find(find(tab, ArtikelNotePanel.class), JTextArea.class).setText("Notiz");
        assertTrue(tab.isSaveEnabled());

        find(window.getWarehouseTab(), JTabbedPane.class).setSelectedComponent(window.getArticleTab());
        // lager.save is bound on the root pane; with the article tab selected in the warehouse
        // tab, it saves the open article and clears its save state.
        window.getRootPane().getActionMap().get("lager.save").actionPerformed(null);
        ArtikelDto saved = AppLog.loadArtikel().get(0);
        assertEquals("Elektro|Kabel|gesperrt|kg|Notiz",
                saved.getKat() + "|" + saved.getSubkat() + "|" + saved.getStatus() + "|" + saved.getEinheit() + "|" + saved.getDetbes());
        assertFalse(tab.isSaveEnabled());

        JTabbedPane tabs = find(window.getArticleTab(), JTabbedPane.class);
        text(form, "bezField", "");
        // YES tries to save, which fails without a name; OK closes the message, and the tab stays
        // open.
        answer(option(JOptionPane.YES_OPTION), option(JOptionPane.OK_OPTION));
        // Tab 0 is the list and tab 1 the open article.
        find(tabs.getTabComponentAt(1), TabCloseButton.class).doClick();
        assertEquals(2, tabs.getTabCount(), "ohne Bezeichnung wird nicht gespeichert und nicht geschlossen");
        // NO closes without saving, so the stored name is unchanged.
        answer(option(JOptionPane.NO_OPTION));
        find(tabs.getTabComponentAt(1), TabCloseButton.class).doClick();
        assertEquals(1, tabs.getTabCount());
        assertEquals(saved.getBez(), AppLog.loadArtikel().get(0).getBez());
    }

    @Test
    void articlePickerAddsEditsSearchesDeletesAndHandsBackTheChoice() throws Exception {
        ArtikelDto[] chosen = new ArtikelDto[1];
        // The callback receives the article handed back by the picker.
        ArtikelDialog picker = new ArtikelDialog(ctx, message -> chosen[0] = (ArtikelDto) message);
        int[] ohneBezeichnung = new int[1];
        // Saving without a name stores nothing, which the count records; with a name the second
        // save succeeds, and OK answers the next dialog.
        answer(w -> {
            ArtikelEditDialog editor = (ArtikelEditDialog) w;
            editor.save();
            ohneBezeichnung[0] = ctx.getData().getArtikel().getAll().size();
            setText(editor, "bezField", "Bohrmaschine");
            editor.save();
        }, option(JOptionPane.OK_OPTION));
        ArtikelDialog.addButtonPressed(picker, null);
        int[] subkategorien = new int[1];
        answer(w -> {
            ArtikelEditDialog editor = (ArtikelEditDialog) w;
            editor.kategorieCombo.setSelectedItem("Elektro");
            subkategorien[0] = editor.subkategorieCombo.getItemCount();
            setText(editor, "bezField", "Kabeltrommel");
            editor.save();
        });
        ArtikelDialog.addButtonPressed(picker, null);
        assertEquals(0, ohneBezeichnung[0], "ohne Bezeichnung wird nicht gespeichert");
        assertEquals(2, subkategorien[0], "auch die erste Kategorie zeigt ihre Subkategorien");
        assertEquals(2, picker.table.getRowCount());
        // After two new articles the counter reads 1002.
        assertEquals("1002", ctx.getProperty("num.artikel.nr"));
        // No stored article may have 19,99 as its VAT rate.
        assertTrue(AppLog.loadArtikel().stream().noneMatch(a -> "19,99".equals(dordeto.dto.TmBetrag.dbToGui(ctx, a.getUmsatzsteuersatz()))),
                "der Platzhalter 19,99 ist kein Steuersatz");

        picker.table.setRowSelectionInterval(0, 0);
        // Row 0 is Kabeltrommel; the model maps the view row to its article.
        ArtikelDto kabel = picker.tableModel.getVisibleArtikel(0);
        answer(w -> {
            setText(w, "vk1Field", "12,50");
            ((ArtikelEditDialog) w).save();
        });
        ArtikelDialog.editButtonPressed(picker, null);
        // The stored VK1 must equal the edited article's value and not be empty.
        assertEquals(kabel.getVk1(), AppLog.loadArtikel().stream().filter(a -> a.getIdArtikel() == kabel.getIdArtikel()).findFirst().get().getVk1());
        assertNotEquals("", kabel.getVk1());

        answer(option(JOptionPane.YES_OPTION));
        // Deletes the selected Kabeltrommel; afterwards nothing is selected, so edit is disabled
        // but cancel is not.
        ArtikelDialog.deleteButtonPressed(picker, null);
        assertEquals(1, AppLog.loadArtikel().size());
        assertFalse(((javax.swing.JButton) field(picker, "editButton")).isEnabled());
        assertTrue(picker.cancelButton.isEnabled(), "Abbrechen bleibt auch ohne Auswahl bedienbar");

        ((JTextField) field(picker, "filterField")).setText("kabel");
        // The filter applies as soon as the text changes: Kabeltrommel is gone, and "bohr" leaves
        // the Bohrmaschine.
        assertEquals(0, picker.table.getRowCount());
        ((JTextField) field(picker, "filterField")).setText("bohr");
        picker.table.setRowSelectionInterval(0, 0);
        // Enter in the table hands the selected article to the callback.
        ArtikelDialog.tableKeyPressed(picker, new java.awt.event.KeyEvent(picker.table, 0, 0, 0, java.awt.event.KeyEvent.VK_ENTER, '\n'));
        assertEquals("Bohrmaschine", chosen[0].getBez());
    }

    @Test
    void articleListGoesToCsv() throws Exception {
        assertTrue(anlegen().save());
        File csv = data.resolve("artikel.csv").toFile();
        // The file chooser is answered with this file before the export opens it.
        answer(chooseFile(csv));
        new ExportListener(list).actionPerformed(null);
        String content = Files.readString(csv.toPath());
        assertTrue(content.contains("\"" + AppLog.loadArtikel().get(0).getBez() + "\""), content);
        // The export of the single article is two lines long, with the name written in quotes.
        assertEquals(2, content.trim().split("\n").length);
    }

    @Test
    void articleTabListsTheDeliveriesOfTheArticleAndOpensOne() throws Exception {
        ArtikelEditPanel tab = anlegen();
        assertTrue(tab.save());
        LieferungDto lieferung = new LieferungDto();
        lieferung.setNummer("L-7");
        // The delivery is inserted first so that it has the id the position refers to.
        ctx.getData().getLieferungDao().insertLieferung(lieferung);
        LiefpositionDto position = new LiefpositionDto();
        position.setIdLieferung(lieferung.getIdLieferung());
        // The position stores the article id as text.
        position.setArtikelid(tab.getArtikel().getIdArtikel() + "");
        ctx.getData().getLiefpositionDao().insert(position);
        // A second delivery without positions must not appear in the article's list.
        ctx.getData().getLieferungDao().insertLieferung(new LieferungDto());

        LieferungTab deliveries = find(tab, LieferungTab.class);
        new DeliveryRefreshListener(deliveries).actionPerformed(null);
        assertEquals(1, deliveries.table.getRowCount());
        assertEquals("L-7", deliveries.table.getValueAt(0, 1));
        File csv = data.resolve("lieferungen.csv").toFile();
        answer(chooseFile(csv));
        new DeliveryExportListener(deliveries).actionPerformed(null);
        assertTrue(Files.readString(csv.toPath()).contains("\"L-7\""));

        deliveries.table.setRowSelectionInterval(0, 0);
        // Viewing the selected delivery switches the warehouse tab to the delivery panel.
        new DeliveryViewListener(deliveries).actionPerformed(null);
        assertEquals(window.getWarehouseTab().getDeliveryPanel(), find(window.getWarehouseTab(), JTabbedPane.class).getSelectedComponent());
    }
}
