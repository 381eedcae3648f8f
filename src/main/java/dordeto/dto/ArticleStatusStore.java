/*
 * Holds article status DTOs from data object DATA057, sorted by designation and written back only
 * when save is called. Static helpers handle the lagerbewegung table separately over the
 * ValidationErrors connection. loadAll creates and registers the table when it is not registered,
 * returning an empty list that call; otherwise selectAll reads every row into a LagerbewegungDto.
 * Every column except the ID_H2 key is VARCHAR, so quantities and IDs come back as strings.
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

public class ArticleStatusStore {
    private List statuses;
    /**
     * Package-visible for ArticleStatusComparator.
     */
    AppContext bundle;
    public ArticleStatusStore(AppContext p_bundle) {
        this.bundle = p_bundle;
        AppLog.info("DATA057 loading...");
        try {
            statuses = (List) DtoUtils.loadObject("DATA057");
        }
        catch (FileNotFoundException ex) {
            // No file yet means no statuses; the list starts empty.
            statuses = new ArrayList();
        }
    }
    public final void add(DictArtikelStatusDto p_status) {
        statuses.add(p_status);
    }
    public final void save() {
        // Sorts the live list in place before writing it.
        Collections.sort(statuses, new ArticleStatusComparator(this));
        DtoUtils.saveObject("DATA057", statuses);
    }
    public final void remove(DictArtikelStatusDto p_status) {
        statuses.remove(p_status);
    }
    public final List getStatuses() {
        return statuses;
    }


    public static List loadAll() {
    List list = new ArrayList();

    // Table not registered: create it and register it, and return the still empty list.
    if(ValidationErrors.tableExists("lagerbewegung") == false) {
      try {
        Statement stmt = ValidationErrors.getConnection().createStatement();

        stmt.executeUpdate(
            "CREATE TABLE IF NOT EXISTS lagerbewegung("
            + "ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL,"
            + "createdt VARCHAR,"
            + "createtime VARCHAR,"
            + "artikelid VARCHAR,"
            + "artikelnummer VARCHAR,"
            + "artikelname VARCHAR,"
            + "gevoid VARCHAR,"
            + "gevoname VARCHAR,"
            + "lieferungid VARCHAR,"
            + "lieferungnummer VARCHAR,"
            + "rechnungid VARCHAR,"
            + "rechnungnummer VARCHAR,"
            + "anzahlalt VARCHAR,"
            + "einheitalt VARCHAR,"
            + "anzahlneu VARCHAR,"
            + "einheitneu VARCHAR,"
            + "lagerplatzalt VARCHAR,"
            + "lagerplatz2alt VARCHAR,"
            + "lagerplatzneu VARCHAR,"
            + "lagerplatz2neu VARCHAR,"
            + "lageridalt VARCHAR,"
            + "lageridneu VARCHAR,"
            + "differenz VARCHAR)");

        // Reached only if the CREATE succeeded; a failure is logged and an empty list is returned.
        ValidationErrors.registerTable("lagerbewegung");
      }
      catch (SQLException ex) {
        AppLog.info("Error in createTabelleIfNotExists: " +
            "(lagerbewegung)" + ex);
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

        sql = "SELECT ID_H2,createdt,createtime,artikelid,artikelnummer,artikelname," +
            "gevoid,gevoname,lieferungid,lieferungnummer,rechnungid," +
            "rechnungnummer,anzahlalt,einheitalt," +
            "anzahlneu,einheitneu,lagerplatzalt," +
            "lagerplatz2alt,lagerplatzneu,lagerplatz2neu," +
            "lageridalt,lageridneu,differenz" +
            " FROM lagerbewegung";

          ResultSet rs = stmt.executeQuery(sql);

        // Indexes follow the SELECT list: 1 is ID_H2 and 2 to 23 are the string columns in order.
        // A new column means updating the CREATE, the SELECT and this mapping together.
        while (rs.next()) {
            LagerbewegungDto o = new LagerbewegungDto();
            o.setIdLagerbewegung(rs.getInt(1));
            o.setCreatedt(rs.getString(2));
            o.setCreatetime(rs.getString(3));
            o.setArtikelid(rs.getString(4));
            o.setArtikelnummer(rs.getString(5));
            o.setArtikelname(rs.getString(6));
            o.setGevoid(rs.getString(7));
            o.setGevoname(rs.getString(8));
            o.setLieferungId(rs.getString(9));
            o.setLieferungNummer(rs.getString(10));
            o.setRechnungId(rs.getString(11));
            o.setRechnungNummer(rs.getString(12));
            o.setAnzahlAlt(rs.getString(13));
            o.setEinheitAlt(rs.getString(14));
            o.setAnzahlNeu(rs.getString(15));
            o.setEinheitNeu(rs.getString(16));
            o.setLagerplatzAlt(rs.getString(17));
            o.setLagerplatz2Alt(rs.getString(18));
            o.setLagerplatzNeu(rs.getString(19));
            o.setLagerplatz2Neu(rs.getString(20));
            o.setLageridAlt(rs.getString(21));
            o.setLageridNeu(rs.getString(22));
            o.setDifferenz(rs.getString(23));
            list.add(o);
        }
      }
      catch (SQLException ex) {
        // Rows read before the error stay in the returned list.
        String E_lagerbewegung = "Error in selectFromDb: " + ex + " tabNummer: " + "lagerbewegung";
        AppLog.info(E_lagerbewegung);
        System.out.println(E_lagerbewegung);
      }
      return list;
    }
    
    /** Die Eintraege, typisiert fuer die Einstellungsseiten. */
    public final List<DictArtikelStatusDto> getAll() {
        // Same list as getStatuses under a generic type; no copy is made.
        return statuses;
    }
}
