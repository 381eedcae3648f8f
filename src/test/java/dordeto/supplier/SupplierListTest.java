/*
 * Tests the supplier list at two levels: the store and table model, then the full form and list
 * panel. The filter test changes a FilterState that the model holds and reads the row count again.
 * The error test drops the table, so the update and the insert fail with a message and the store's
 * list keeps only the first supplier. The form test checks the number taken from the counter, the
 * rule that a name is required, choosing a group, editing and deleting. A freshly loaded
 * LieferantManager is used to confirm what actually reached the database.
 */
package dordeto.supplier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.Dialoge;
import dordeto.DordeTo;
import dordeto.LagerTestHilfe;
import dordeto.dto.DictLieferantGruppeDto;
import dordeto.dto.LieferantDto;
import dordeto.dto.LieferantManager;

class SupplierListTest {

    @TempDir
    Path tempDir;

    private static LieferantDto supplier(String nummer, String name) {
        LieferantDto dto = new LieferantDto();
        dto.setNummer(nummer);
        dto.setLieferantenname(name);
        return dto;
    }

    @Test
    void filterNarrowsTheListAndSuppliersStayStored() {
        DordeTo.dataPath = tempDir.toString();
        AppContext ctx = new AppContext();
        LieferantManager store = ctx.getData().getSupplierDao();
        store.insert(supplier("1001", "Holz Meier"));
        store.insert(supplier("1002", "Stahl Schulz"));

        // The model reads the same FilterState, so changing the filter changes its row count
        // without building a new model.
        FilterState filter = new FilterState();
        SupplierTableModel model = new SupplierTableModel(ctx, store, filter);
        assertEquals(2, model.getRowCount());
        filter.setFilter("stahl");
        assertEquals(1, model.getRowCount());
        // Column 0 holds the supplier number.
        assertEquals("1002", model.getValueAt(0, 0));

        // neu aus der H2-Datenbank geladen
        assertEquals(2, new LieferantManager(ctx).getList().size());
    }

    @Test
    void supplierTheDatabaseRejectsIsReportedAndNotListed() throws Exception {
        DordeTo.dataPath = tempDir.toString();
        AppContext ctx = new AppContext();
        LieferantManager store = ctx.getData().getSupplierDao();
        LieferantDto holz = supplier("1001", "Holz Meier");
        store.insert(holz);
        dordeto.dto.validation.ValidationErrors.getConnection().createStatement().execute("DROP TABLE lieferant");
        // One OK answer for each error message, from the update and from the insert.
        Dialoge.Antwort antwort = Dialoge.answer(Dialoge.option(JOptionPane.OK_OPTION), Dialoge.option(JOptionPane.OK_OPTION));
        holz.setLieferantenname("Holz Meier KG");
        store.update(holz);
        store.insert(supplier("1002", "Stahl Schulz"));
        antwort.await();
        assertEquals(List.of("Es ist ein Fehler aufgetreten.", "Es ist ein Fehler aufgetreten."), antwort.meldungen);
        // Only the supplier stored before the table was dropped stays in the list.
        assertEquals(List.of(holz), store.getList());
    }

    /**
     * Unlike the helper in the delivery tests, this one looks the field up on SupplierDialog
     * itself.
     */
    private static JTextField feld(SupplierDialog form, String name) throws ReflectiveOperationException {
        Field f = SupplierDialog.class.getDeclaredField(name);
        f.setAccessible(true);
        return (JTextField) f.get(form);
    }

    @Test
    void newSupplierNumberedNameRequiredGroupChosenEditedAndDeleted() throws Exception {
        AppContext ctx = LagerTestHilfe.start(tempDir);
        // With the counter at 1000 the form suggests 1001, and the counter reads 1001 after the
        // successful save.
        ctx.setProperty("num.lieferant.nr", "1000");
        SupplierPanel list = ctx.getMainFrame().getWarehouseTab().getSupplyTab().getSuppliersPanel();

        SupplierDialog form = new SupplierDialog(ctx, null, list);
        assertEquals("1001", feld(form, "numberField").getText());
        // Saving without a name shows a message, answered OK, and stores nothing.
        Dialoge.answer(Dialoge.option(JOptionPane.OK_OPTION));
        form.save(); // ohne Namen: Meldung, nichts gespeichert
        assertEquals(0, ctx.getData().getSuppliers().getList().size());

        // eine in der Auswahl neu angelegte Gruppe wird gewaehlt
        DictLieferantGruppeDto group = new DictLieferantGruppeDto();
        group.setBez("Metall");
        // The group is added to the group list and then handed to the form, the way the group
        // selection reports a newly created group.
        ctx.getData().getLieferantGruppen().getGruppen().add(group);
        new GroupNameSetter(form).onMessage(group);
        feld(form, "supplierNameField").setText("Schrauben Meier");
        form.save();
        assertEquals("1001", ctx.getProperty("num.lieferant.nr"));
        LieferantDto saved = (LieferantDto) ctx.getData().getSuppliers().getList().get(0);
        assertEquals("Metall", saved.getLieferantengruppe());

        SupplierDialog edit = new SupplierDialog(ctx, saved, list);
        feld(edit, "supplierNameField").setText("Schrauben Maier");
        edit.save();
        // A fresh manager reads the new name, so the edit reached the database.
        assertEquals("Schrauben Maier", ((LieferantDto) new LieferantManager(ctx).getList().get(0)).getLieferantenname());

        JTable table = Dialoge.finde(list, JTable.class, t -> true);
        table.setRowSelectionInterval(0, 0);
        // The confirmation must name the supplier, and the yes answer removes it from the
        // database.
        Dialoge.Antwort frage = Dialoge.answer(Dialoge.option(JOptionPane.YES_OPTION));
        list.deleteSelected();
        assertTrue(frage.meldungen.get(0).contains("Schrauben Maier"));
        assertEquals(0, new LieferantManager(ctx).getList().size());
        // This test starts the full application, and nothing else in the class disposes it.
        ctx.getMainFrame().dispose();
    }
}
