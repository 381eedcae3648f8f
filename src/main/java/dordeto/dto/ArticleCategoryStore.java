/*
 * Holds article category DTOs loaded from data object DATA055; add and remove touch only memory,
 * and save sorts by designation and writes the list back. Static helpers separately manage the
 * lager table over the ValidationErrors connection. loadAll creates the table when it is not
 * registered and returns an empty list on that call; otherwise selectAll reads every row into a
 * LagerDto.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.validation.ValidationErrors;

public class ArticleCategoryStore {
    private List categories;
    /**
     * Package-visible so ArticleCategoryComparator can call compareStrings.
     */
    AppContext bundle;

    public ArticleCategoryStore(AppContext p_bundle) {
        this.bundle = p_bundle;
        AppLog.info("DATA055 loading...");
        try {
            categories = (List) DtoUtils.loadObject("DATA055");
        } catch (FileNotFoundException ex) {
            // A missing file just means there are no categories yet, so start empty.
            categories = new ArrayList();
        }
    }

    public final void add(DictArtikelKatDto p_category) {
        categories.add(p_category);
    }

    public final void save() {
        Collections.sort(categories, new ArticleCategoryComparator(this));
        DtoUtils.saveObject("DATA055", categories);
    }

    public final void remove(DictArtikelKatDto p_category) {
        categories.remove(p_category);
    }

    public final List getCategories() {
        return categories;
    }

    public static List loadAll() {
        List list = new ArrayList();

        // When the table is created on this call, nothing is read and the caller gets an empty
        // list.
        if (ValidationErrors.tableExists("lager") == false) {
            try {
                Statement stmt = ValidationErrors.getConnection().createStatement();

                stmt.executeUpdate("CREATE TABLE IF NOT EXISTS lager("
                        +"ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL,"
                        +"parentid int,"
                        +"bez VARCHAR)");

                ValidationErrors.registerTable("lager");
            } catch (SQLException ex) {
                AppLog.info("Error in createTabelleIfNotExists: " + "(lager)" + "\n" + ex);
            }
        } else {
            list = selectAll();
        }
        return list;
    }

    public static List selectAll() {
        List list = new ArrayList();
        String sql = null;

        try {
            Statement stmt = ValidationErrors.getConnection().createStatement();
            sql = "SELECT ID_H2,parentid,bez FROM lager";
            ResultSet rs = stmt.executeQuery(sql);

            // Columns map by index: 1 is ID_H2, 2 parentid, 3 bez. A NULL parentid comes back as 0
            // from getInt.
            while (rs.next()) {
                LagerDto o = new LagerDto();
                o.setIdLager(rs.getInt(1));
                o.setParentId(rs.getInt(2));
                o.setBez(rs.getString(3));
                list.add(o);
            }
        } catch (SQLException ex) {
            String E_lager = "Error in selectFromDb: " + ex + " tabNummer: " + "lager";
            AppLog.info(E_lager);
            System.out.println(E_lager);
        }
        return list;
    }

    /** Die Eintraege, typisiert fuer die Einstellungsseiten. */
    public final List<DictArtikelKatDto> getAll() {
        // Same list object as getCategories under a generic type; no copy is made.
        return categories;
    }
}
