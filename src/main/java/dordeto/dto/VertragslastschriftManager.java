/*
 * Keeps VertragslastschriftDto entries in a list loaded from LieferantGruppeRegistry and sorted by
 * VertragslastschriftComparator. insert and update hand persistence to LieferantGruppeRegistry.
 * delete runs its own DELETE on table VERTRAGSLAST through the connection from ValidationErrors.
 */
package dordeto.dto;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.validation.ValidationErrors;

public final class VertragslastschriftManager {

    private List lastschriftList;
    AppContext localizer;

    public VertragslastschriftManager(AppContext lokalisierung) {
        this.localizer = lokalisierung;
        AppLog.log("DATA045 Loading...");

        lastschriftList = LieferantGruppeRegistry.loadVertragslastschriften();
        sortList();
    }

    public final void insert(VertragslastschriftDto vertragslast) {
        // The entry is added to the list before the registry call, and the list is then re-sorted
        // by number.
        this.lastschriftList.add(vertragslast);
        LieferantGruppeRegistry.insertVertragslastschrift(vertragslast);
        sortList();
    }

    public final void update(VertragslastschriftDto vertragslast) {
        LieferantGruppeRegistry.updateVertragslastschrift(vertragslast);
        sortList();
    }

    public final void delete(VertragslastschriftDto vertragslast) {
        // The entry is removed from the list even if the DELETE fails. The row is picked by column
        // ID_H2 matching the DTO's ID.
        this.lastschriftList.remove(vertragslast);
        try {

            String sql = "DELETE FROM VERTRAGSLAST WHERE ID_H2=?";

            PreparedStatement pstmt = ValidationErrors.getConnection().prepareStatement(sql);
            pstmt.setInt(1, vertragslast.getIdLatschrift());
            pstmt.executeUpdate();

        } catch (SQLException ex) {
            AppLog.log("Error in deleteInDb: " + ex);
            System.out.println("Error in deleteInDb: " + ex);
        }
    }

    public final List getList() {
        return lastschriftList;
    }

    public final void sortList() {
        Collections.sort(lastschriftList, new VertragslastschriftComparator(this));
    }

}
