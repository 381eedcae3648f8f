package dordeto.supplier;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.DordeTo;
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

        FilterState filter = new FilterState();
        SupplierTableModel model = new SupplierTableModel(ctx, store, filter);
        assertEquals(2, model.getRowCount());
        filter.setFilter("stahl");
        assertEquals(1, model.getRowCount());
        assertEquals("1002", model.getValueAt(0, 0));

        // neu aus der H2-Datenbank geladen
        assertEquals(2, new LieferantManager(ctx).getList().size());
    }
}
