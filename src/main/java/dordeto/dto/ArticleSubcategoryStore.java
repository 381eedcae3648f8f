/*
 * Holds article subcategory DTOs loaded from data object DATA056. add and remove change only the
 * in-memory list, and save sorts it by designation and writes it back. Static helpers separately
 * manage the lieferant table through the ValidationErrors connection. loadAll creates and
 * registers the table when it is not registered, returning an empty list on that call; otherwise
 * it delegates to selectAll, which maps each row to a LieferantDto. The key ID_H2 is an integer
 * and the other 24 columns are strings.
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

public class ArticleSubcategoryStore {
    private List subcategories;
    /**
     * Package-visible for ArticleSubcategoryComparator.
     */
    AppContext bundle;
    public ArticleSubcategoryStore(AppContext pBundle) {
        this.bundle = pBundle;
        AppLog.info("DATA056 loading...");
        try {
            subcategories = (List) DtoUtils.loadObject("DATA056");
        }
        catch (FileNotFoundException ex) {
            // A missing file means no subcategories yet, so start empty.
            subcategories = new ArrayList();
        }
    }
    public final void add(DictArtikelSubkatDto p_subcat) {
        subcategories.add(p_subcat);
    }
    public final void save() {
        // Sorting also reorders the live list that callers of getSubcategories hold.
        Collections.sort(subcategories, new ArticleSubcategoryComparator(this));
        DtoUtils.saveObject("DATA056", subcategories);
    }
    public final void remove(DictArtikelSubkatDto p_subcat) {
        subcategories.remove(p_subcat);
    }
    public final List getSubcategories() {
        return subcategories;
    }

    public static List loadAll() {
        List list = new ArrayList();

        // Table not registered: create it, and since there is nothing to read yet, return the
        // empty list.
        if (ValidationErrors.tableExists("lieferant") == false) {
            try {
                // H2
                Statement stmt = ValidationErrors.getConnection().createStatement();

                // IF NOT EXISTS leaves an existing table in the database untouched even when it is
                // not registered yet.
                stmt.executeUpdate(
                        "CREATE TABLE IF NOT EXISTS lieferant("
                                + "ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL,"
                                + "createdt               VARCHAR,"
                                + "createtime             VARCHAR,"
                                + "updatedt               VARCHAR,"
                                + "updatetime             VARCHAR,"
                                + "nummer                 VARCHAR,"
                                + "anrede                 VARCHAR,"
                                + "name1                  VARCHAR,"
                                + "name2                  VARCHAR,"
                                + "name3                  VARCHAR,"
                                + "lieferantenname        VARCHAR,"
                                + "steuernummer           VARCHAR,"
                                + "internenotiz           VARCHAR,"
                                + "lieferantengruppe      VARCHAR,"
                                + "status                 VARCHAR,"
                                + "kommentar              VARCHAR,"
                                + "adr_1                  VARCHAR,"
                                + "adr_2                  VARCHAR,"
                                + "adr_3                  VARCHAR,"
                                + "adr_4                  VARCHAR,"
                                + "adr_5                  VARCHAR,"
                                + "adr_6                  VARCHAR,"
                                + "adr_7                  VARCHAR,"
                                + "tel                    VARCHAR,"
                                + "mail                   VARCHAR)");

                ValidationErrors.registerTable("lieferant");
            } catch (SQLException ex) {
                // The failure is only logged; the caller still gets an empty list.
                AppLog.info("Error in createTabelleIfNotExists: " +
                        "(lieferant)" + ex);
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
            // H2
            Statement stmt = ValidationErrors.getConnection().createStatement();

            sql = "SELECT ID_H2,createdt,createtime,updatedt,updatetime,nummer,"
                    + "anrede,name1,name2,name3,lieferantenname," +
                    "steuernummer,internenotiz,lieferantengruppe,"
                    + "status,kommentar,adr_1,adr_2,adr_3," +
                    "adr_4,adr_5,adr_6,adr_7,tel,mail FROM lieferant";

            ResultSet rs = stmt.executeQuery(sql);

            // Index 1 is ID_H2 read as an int; 2 to 25 follow the SELECT list, for example index
            // 17 is adr_1 and index 25 is mail.
            while (rs.next()) {
                LieferantDto o = new LieferantDto();
                o.setIdLieferant(rs.getInt(1));
                o.setCreatedt(rs.getString(2));
                o.setCreatetime(rs.getString(3));
                o.setUpdatedt(rs.getString(4));
                o.setUpdatetime(rs.getString(5));
                o.setNummer(rs.getString(6));
                o.setAnrede(rs.getString(7));
                o.setName1(rs.getString(8));
                o.setName2(rs.getString(9));
                o.setName3(rs.getString(10));
                o.setLieferantenname(rs.getString(11));
                o.setSteuernummer(rs.getString(12));
                o.setInternenotiz(rs.getString(13));
                o.setLieferantengruppe(rs.getString(14));
                o.setStatus(rs.getString(15));
                o.setKommentar(rs.getString(16));
                o.setAdr_1(rs.getString(17));
                o.setAdr_2(rs.getString(18));
                o.setAdr_3(rs.getString(19));
                o.setAdr_4(rs.getString(20));
                o.setAdr_5(rs.getString(21));
                o.setAdr_6(rs.getString(22));
                o.setAdr_7(rs.getString(23));
                o.setTel(rs.getString(24));
                o.setMail(rs.getString(25));
        list.add(o);
      }
    }
    catch (SQLException ex) {
      // Rows read before the error are still returned.
      String E_lieferant = "Error in selectFromDb: " + ex + " tabNummer: " + "lieferant";
      AppLog.info(E_lieferant);
      System.out.println(E_lieferant);
    }
    return list;
  }

    /** Die Eintraege, typisiert fuer die Einstellungsseiten. */
    public final List<DictArtikelSubkatDto> getAll() {
        // Same list as getSubcategories under a generic type; no copy is made.
        return subcategories;
    }
}
