/*
 * Keeps LagerbewegungDto records in a list loaded from ArticleStatusStore and sorted with
 * LagerbewegungComparator, both right after loading and after each insert. Insert is the only
 * write path. It appends the record, writes all 22 fields into the lagerbewegung table and stores
 * the generated key as the record's id. getList returns the live list, so callers see new entries
 * without reloading.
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

public final class LagerbewegungManager {

    private List bewegungList;
    AppContext localizer;

    public LagerbewegungManager(AppContext lokalisierung) {
        this.localizer = lokalisierung;
        AppLog.log("DATA051 Loading...");
        bewegungList = ArticleStatusStore.loadAll();
        // Sorting at construction means the list is ordered before any caller first reads it.
        sortList();
    }

    public final void insert(LagerbewegungDto vertragslast) {
        // Appended before the write so the failure path below can remove it again.
        this.bewegungList.add(vertragslast);
        try {
            String sql = "INSERT INTO lagerbewegung (createdt,createtime,artikelid,artikelnummer,artikelname,gevoid,gevoname,lieferungid,lieferungnummer,rechnungid,rechnungnummer,anzahlalt,einheitalt,anzahlneu,einheitneu,lagerplatzalt,lagerplatz2alt,lagerplatzneu,lagerplatz2neu,lageridalt,lageridneu,differenz) "
                    + "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

            PreparedStatement pstmt = ValidationErrors.getConnection().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            // Parameters 1 to 22 follow the column list in the SQL string, each bound as a string,
            // counts and ids included; adding a column means changing the column list, the
            // placeholder count and this sequence together.
            pstmt.setString(1, vertragslast.getCreatedt());
            pstmt.setString(2, vertragslast.getCreatetime());
            pstmt.setString(3, vertragslast.getArtikelid());
            pstmt.setString(4, vertragslast.getArtikelnummer());
            pstmt.setString(5, vertragslast.getArtikelname());
            pstmt.setString(6, vertragslast.getGevoid());
            pstmt.setString(7, vertragslast.getGevoname());
            pstmt.setString(8, vertragslast.getLieferungId());
            pstmt.setString(9, vertragslast.getLieferungNummer());
            pstmt.setString(10, vertragslast.getRechnungId());
            pstmt.setString(11, vertragslast.getRechnungNummer());
            pstmt.setString(12, vertragslast.getAnzahlAlt());
            pstmt.setString(13, vertragslast.getEinheitAlt());
            pstmt.setString(14, vertragslast.getAnzahlNeu());
            pstmt.setString(15, vertragslast.getEinheitNeu());
            pstmt.setString(16, vertragslast.getLagerplatzAlt());
            pstmt.setString(17, vertragslast.getLagerplatz2Alt());
            pstmt.setString(18, vertragslast.getLagerplatzNeu());
            pstmt.setString(19, vertragslast.getLagerplatz2Neu());
            pstmt.setString(20, vertragslast.getLageridAlt());
            pstmt.setString(21, vertragslast.getLageridNeu());
            pstmt.setString(22, vertragslast.getDifferenz());

            pstmt.executeUpdate();
            ResultSet rs = pstmt.getGeneratedKeys();
            // One insert yields one generated row; its first column becomes the record's id.
            rs.next();
            vertragslast.setIdLagerbewegung(rs.getInt(1));

        } catch (SQLException ex) {
            // On SQLException the record leaves the list, the error is logged to AppLog and
            // standard output and shown through localizer.showError(); the sort below still runs.
            this.bewegungList.remove(vertragslast);
            AppLog.log("Error in insertInDb: " + ex);
            System.out.println("Error in insertInDb: " + ex);
            localizer.showError();
        }
        sortList();
    }

    public final List getList() {
        return bewegungList;
    }

    public final void sortList() {
        Collections.sort(bewegungList, new LagerbewegungComparator(this));
    }

    /**
     * sort and sortList do the same thing, and both are public.
     */
    public final void sort() {
        sortList();
    }

}
