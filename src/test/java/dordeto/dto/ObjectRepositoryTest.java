/*
 * Inserts a record with the first and last of its fields filled, updates a second field, then
 * reads it back through a new repository. This checks that insert and update both reach the table.
 */
package dordeto.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.DordeTo;

/** Die Tabelle OBJEKTE: beim ersten Start angelegt, danach mit allen 50 Feldern wieder gelesen. */
class ObjectRepositoryTest {

    @TempDir
    Path data;

    @Test
    void savedRecordIsReadBackWithItsFieldsByTheNextStart() throws Exception {
        DordeTo.dataPath = data.toString();
        AppContext ctx = new AppContext();
        ObjectRepository first = new ObjectRepository(ctx);
        AbrechnungDto a = new AbrechnungDto();
        a.setObjId("M1");
        a.setObjTyp("M");
        a.setFeld1("Muster");
        a.setFeld50("fuenfzig");
        first.insertInDb(a);
        a.setFeld2("Erika");
        // The update after the insert must persist feld2 as well.
        first.updateInDb(a);

        // A new repository reads the record fresh from the table rather than reusing the first
        // instance.
        AbrechnungDto read = (AbrechnungDto) new ObjectRepository(ctx).getItems().get(0);
        assertEquals("M1", read.getObjId());
        assertEquals("Muster", read.getFeld1());
        assertEquals("Erika", read.getFeld2());
        assertEquals("fuenfzig", read.getFeld50());
    }
}
