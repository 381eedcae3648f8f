/*
 * Holds LagerDto records in one in-memory list and mirrors each insert, update and delete into the
 * lager table through the connection from ValidationErrors.getConnection(). The constructor loads
 * the list from ArticleCategoryStore. When nothing comes back, it seeds a small tree of localized
 * entries through insert, which writes each row and copies the generated key back into the record.
 * Insert and update re-sort the list with LagerIdComparator afterwards. Every getter hands out
 * that same live list, so callers see changes at once.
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

public final class LagerManager {

    /**
     * Raw list of LagerDto elements, returned as-is by every getter, so outside code can change
     * the manager's state through it.
     */
    private List lagerList;
    AppContext localizer;

    public LagerManager(AppContext lokalisierung) {
        this.localizer = lokalisierung;
        AppLog.log("DATA050 Loading...");

        lagerList = ArticleCategoryStore.loadAll();
        // Seeding runs only when loading returned no records; an existing tree is left alone.
        if (lagerList.isEmpty()) {
            LagerDto categoryRoot = new LagerDto();
            categoryRoot.setParentId(-1);
            categoryRoot.setBez(localizer.getText(1371));
            insert(categoryRoot);

            // insert has already written the generated key into categoryRoot, so the id is read
            // only after that call; each child below likewise reads its parent's id after the
            // parent's insert.
            int rootId = categoryRoot.getIdLager();

            LagerDto cat1 = new LagerDto();
            cat1.setParentId(rootId);
            cat1.setBez(localizer.getText(1380));
            insert(cat1);

            LagerDto cat2 = new LagerDto();
            cat2.setParentId(rootId);
            cat2.setBez(localizer.getText(1381));
            insert(cat2);

            LagerDto cat21 = new LagerDto();
            cat21.setParentId(cat1.getIdLager());
            cat21.setBez(localizer.getText(1382));
            insert(cat21);

            LagerDto cat22 = new LagerDto();
            cat22.setParentId(cat1.getIdLager());
            cat22.setBez(localizer.getText(1383));
            insert(cat22);

            LagerDto cat23 = new LagerDto();
            cat23.setParentId(cat1.getIdLager());
            cat23.setBez(localizer.getText(1384));
            insert(cat23);
        }
    }

    /**
     * The record joins the list before the write so that a failed write can take it out again; on
     * success its id becomes the first generated key.
     */
    public final void insert(LagerDto vertragslast) {
        this.lagerList.add(vertragslast);
        try {
            String sql = "INSERT INTO lager (parentid,bez) "
                    + "values (?,?)";

            PreparedStatement pstmt = ValidationErrors.getConnection().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            pstmt.setInt(1, vertragslast.getParentId());
            pstmt.setString(2, vertragslast.getBez());

            pstmt.executeUpdate();
            ResultSet rs = pstmt.getGeneratedKeys();
            // The single-row insert yields one generated row; next() moves onto it and getInt(1)
            // reads the new key.
            rs.next();
            vertragslast.setIdLager(rs.getInt(1));

        } catch (SQLException ex) {
            // On SQLException the record is dropped from the list, the error goes to AppLog and
            // standard output, and localizer.showError() reports it; the list is still re-sorted
            // below.
            this.lagerList.remove(vertragslast);
            AppLog.log("Error in insertInDb: " + ex);
            System.out.println("Error in insertInDb: " + ex);
            localizer.showError();
        }
        sortList();
    }

    /**
     * Writes parentid and bez for the row whose ID_H2 equals the record's id; the list is not
     * changed, only re-sorted afterwards.
     */
    public final void update(LagerDto vertragslast) {

        try {
            String sql = "UPDATE lager SET parentid=?,bez=?"
                    + " WHERE ID_H2=?";

            PreparedStatement pstmt = ValidationErrors.getConnection().prepareStatement(sql);
            pstmt.setInt(1, vertragslast.getParentId());
            pstmt.setString(2, vertragslast.getBez());
            pstmt.setInt(3, vertragslast.getIdLager());
            pstmt.executeUpdate();

        } catch (SQLException ex) {
            AppLog.log("Error in insertInDb: " + ex);
            System.out.println("Error in insertInDb: " + ex);
            localizer.showError();
        }
        sortList();
    }

    public final void delete(LagerDto vertragslast) {
        // Removing one element leaves the rest in order, so delete needs no re-sort; a failed
        // delete is logged but not shown to the user.
        this.lagerList.remove(vertragslast);
        try {

            String sql = "DELETE FROM lager WHERE ID_H2=?";

            PreparedStatement pstmt = ValidationErrors.getConnection().prepareStatement(sql);
            pstmt.setInt(1, vertragslast.getIdLager());
            pstmt.executeUpdate();

        } catch (SQLException ex) {
            AppLog.log("Error in deleteInDb: " + ex);
            System.out.println("Error in deleteInDb: " + ex);
        }
    }

    public final List getLager() {
        return lagerList;
    }

    // Namen, unter denen die Oberflaeche die Lagerplaetze anspricht
    public final List<LagerDto> findAll() {
        // Each of these aliases returns the same list object as getLager, unchecked as
        // List<LagerDto>.
        return getLager();
    }

    public final List<LagerDto> getAll() {
        return getLager();
    }

    public final List<LagerDto> getLagerList() {
        return getLager();
    }

    public final void save(LagerDto lager) {
        // Same path as insert: list first, then the row, then the generated id.
        insert(lager);
    }

    private void sortList() {
        // The comparator is built with this manager on every sort.
        Collections.sort(lagerList, new LagerIdComparator(this));
    }

}
