/*
 * Manages LieferantDto records in a list loaded from ArticleSubcategoryStore and kept in step with
 * the lieferant table. insert appends the record, writes its 24 fields and takes the generated key
 * as its id. update rewrites all 24 fields of the row whose ID_H2 matches that id, and delete
 * drops the record from both the list and the table. The list is sorted with LieferantComparator
 * at load and after insert and update. getList hands out that same live list.
 */
package dordeto.dto;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.validation.ValidationErrors;

public final class LieferantManager {

    private List lieferantList;
    AppContext localizer;

    public LieferantManager(AppContext lokalisierung) {
        this.localizer = lokalisierung;
        AppLog.log("DATA052 Loading...");

        lieferantList = ArticleSubcategoryStore.loadAll();
        // Sorting right after loading gives callers an ordered list from the start.
        sortList();
    }

    public final void insert(LieferantDto vertragslast) {
        // Appended before the write so that a failed insert can be taken back out of the list.
        this.lieferantList.add(vertragslast);
        try {
            String sql = "INSERT INTO lieferant (createdt,createtime,updatedt,updatetime,nummer,anrede,name1,name2,name3,lieferantenname,steuernummer,internenotiz,lieferantengruppe,status,kommentar,adr_1,adr_2,adr_3,adr_4,adr_5,adr_6,adr_7,tel,mail) "
                    + "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

            PreparedStatement pstmt = ValidationErrors.getConnection().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            // Parameters 1 to 24 follow the column order in the SQL string, and every field, dates
            // and times included, is bound as a string; the update below binds the same fields in
            // the same order.
            pstmt.setString(1, vertragslast.getCreatedt());
            pstmt.setString(2, vertragslast.getCreatetime());
            pstmt.setString(3, vertragslast.getUpdatedt());
            pstmt.setString(4, vertragslast.getUpdatetime());
            pstmt.setString(5, vertragslast.getNummer());
            pstmt.setString(6, vertragslast.getAnrede());
            pstmt.setString(7, vertragslast.getName1());
            pstmt.setString(8, vertragslast.getName2());
            pstmt.setString(9, vertragslast.getName3());
            pstmt.setString(10, vertragslast.getLieferantenname());
            pstmt.setString(11, vertragslast.getSteuernummer());
            pstmt.setString(12, vertragslast.getInternenotiz());
            pstmt.setString(13, vertragslast.getLieferantengruppe());
            pstmt.setString(14, vertragslast.getStatus());
            pstmt.setString(15, vertragslast.getKommentar());
            pstmt.setString(16, vertragslast.getAdr_1());
            pstmt.setString(17, vertragslast.getAdr_2());
            pstmt.setString(18, vertragslast.getAdr_3());
            pstmt.setString(19, vertragslast.getAdr_4());
            pstmt.setString(20, vertragslast.getAdr_5());
            pstmt.setString(21, vertragslast.getAdr_6());
            pstmt.setString(22, vertragslast.getAdr_7());
            pstmt.setString(23, vertragslast.getTel());
            pstmt.setString(24, vertragslast.getMail());

            pstmt.executeUpdate();
            ResultSet rs = pstmt.getGeneratedKeys();
            // One insert yields one generated row, and getInt(1) reads the new key from it.
            rs.next();
            vertragslast.setIdLieferant(rs.getInt(1));

        } catch (SQLException ex) {
            // On SQLException the record is removed again, the error goes to AppLog and standard
            // output and is shown through localizer.showError(); the list is re-sorted either way.
            this.lieferantList.remove(vertragslast);
            AppLog.log("Error in insertInDb: " + ex);
            System.out.println("Error in insertInDb: " + ex);
            localizer.showError();
        }
        sortList();
    }

    /**
     * Every column is set from the record, createdt and createtime included, so whatever the
     * record holds replaces the stored values; the list is not changed, only re-sorted.
     */
    public final void update(LieferantDto vertragslast) {

        try {
            String sql = "UPDATE lieferant SET "
                    + "createdt=?,createtime=?,updatedt=?,updatetime=?,nummer=?,anrede=?,name1=?,name2=?,name3=?,lieferantenname=?,steuernummer=?,internenotiz=?,lieferantengruppe=?,status=?,kommentar=?,adr_1=?,adr_2=?,adr_3=?,adr_4=?,adr_5=?,adr_6=?,adr_7=?,tel=?,mail=?"
                    + " WHERE ID_H2=?";

            PreparedStatement pstmt = ValidationErrors.getConnection().prepareStatement(sql);
            pstmt.setString(1, vertragslast.getCreatedt());
            pstmt.setString(2, vertragslast.getCreatetime());
            pstmt.setString(3, vertragslast.getUpdatedt());
            pstmt.setString(4, vertragslast.getUpdatetime());
            pstmt.setString(5, vertragslast.getNummer());
            pstmt.setString(6, vertragslast.getAnrede());
            pstmt.setString(7, vertragslast.getName1());
            pstmt.setString(8, vertragslast.getName2());
            pstmt.setString(9, vertragslast.getName3());
            pstmt.setString(10, vertragslast.getLieferantenname());
            pstmt.setString(11, vertragslast.getSteuernummer());
            pstmt.setString(12, vertragslast.getInternenotiz());
            pstmt.setString(13, vertragslast.getLieferantengruppe());
            pstmt.setString(14, vertragslast.getStatus());
            pstmt.setString(15, vertragslast.getKommentar());
            pstmt.setString(16, vertragslast.getAdr_1());
            pstmt.setString(17, vertragslast.getAdr_2());
            pstmt.setString(18, vertragslast.getAdr_3());
            pstmt.setString(19, vertragslast.getAdr_4());
            pstmt.setString(20, vertragslast.getAdr_5());
            pstmt.setString(21, vertragslast.getAdr_6());
            pstmt.setString(22, vertragslast.getAdr_7());
            pstmt.setString(23, vertragslast.getTel());
            pstmt.setString(24, vertragslast.getMail());
            // The id comes last because the WHERE placeholder follows the 24 SET placeholders,
            // making it parameter 25.
            pstmt.setInt(25, vertragslast.getIdLieferant());
            pstmt.executeUpdate();

        } catch (SQLException ex) {
            AppLog.log("Error in updateInDb: " + ex);
            System.out.println("Error in updateInDb: " + ex);
            localizer.showError();
        }
        sortList();
    }

    public final void delete(LieferantDto vertragslast) {
        // Removing one element keeps the rest in order, so no re-sort follows; a failed delete is
        // only logged and not shown through localizer.
        this.lieferantList.remove(vertragslast);
        try {

            String sql = "DELETE FROM lieferant WHERE ID_H2=?";

            PreparedStatement pstmt = ValidationErrors.getConnection().prepareStatement(sql);
            pstmt.setInt(1, vertragslast.getIdLieferant());
            pstmt.executeUpdate();

        } catch (SQLException ex) {
            AppLog.log("Error in deleteInDb: " + ex);
            System.out.println("Error in deleteInDb: " + ex);
        }
    }

    public final List getList() {
        return lieferantList;
    }

    public final void sort() {
        // Same as sortList, under a second public name.
        sortList();
    }

    public final void sortList() {
        // The comparator is built with this manager each time the list is sorted.
        Collections.sort(lieferantList, new LieferantComparator(this));
    }

}
