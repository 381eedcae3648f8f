/*
 * Keeps the Lieferung records in an in-memory list that is loaded once at construction. Each
 * insert, update and delete is mirrored into the lieferung table through prepared statements on
 * the connection obtained from ValidationErrors. Construction, insert and update re-sort the list
 * with LieferungComparator by the column set in the context settings, while delete only removes
 * the entry. SQL errors are logged and printed, not rethrown. Callers get the live list from
 * getLieferungen, so changes they make to it do not reach the database.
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

public final class LieferungDao {
   
   /**
    * Package-visible so that LieferungComparator can read the sort settings through it.
    */
   AppContext context;
   
   /**
    * Raw list of LieferungDto, in the order of the current sort setting after each re-sort.
    */
   private List lieferungen;

   /**
    * load data
    */
   public LieferungDao(AppContext main) {
      // Must be assigned before sortLieferungen runs, because the comparator reads its settings
      // from this field.
      this.context = main;
      AppLog.log("DATA053 Loading...");
      // Insert and delete call add and remove on whatever list this returns, so it must accept
      // both operations.
      lieferungen = AusgempRepository.loadLieferungen();
      sortLieferungen();
   }

   // ---------------------------------------------------------------
   // add
   // ---------------------------------------------------------------
   
   public final void insertLieferung(LieferungDto dto) {
     // The entry joins the list before the SQL runs, so it stays in memory even when the insert
     // fails, with no id set by this method.
     lieferungen.add(dto);
     try {
         // The 56 placeholders match the 56 listed columns in order, and each setString below
         // binds one by its 1-based index, so a new column means changing the column list, the
         // placeholder count and the indices together. RETURN_GENERATED_KEYS lets the new row's
         // key be read back.
         PreparedStatement ps = ValidationErrors.getConnection().prepareStatement("INSERT INTO lieferung (createdt,createtime,updatedt,updatetime,lieferungsart,nummer,externenummer,lieferdatum,zahlungsstatus,zahlenbis,bezahltam,logoname,logopfad,meineadrbez,meineadr0,meineadr1,meineadr2,meineadr3,meineadr4,meineadr5,meineadr6,meineadr7,meineadr8,meineadr9,internenotiz,status,liefenrantennr,lieferantenname,liefenrantenadr1,liefenrantenadr2,liefenrantenadr3,liefenrantenadr4,liefenrantenadr5,liefenrantenadr6,liefenrantenadr7,liefenrantenanrede,liefenrantenname1,liefenrantenname2,liefenrantenname3,liefenrantentel,liefenrantenmail,textvorlagebez,textvorlagetxt1,textvorlagetxt2,netto,brutto,zahlungsmethode,verwendungszweck,geldkonto,footerbez,footercolanz,footercol1,footercol2,footercol3,footercol4,erhalteninlager) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",Statement.RETURN_GENERATED_KEYS);
         ps.setString(1,dto.getCreatedt());
         ps.setString(2,dto.getCreatetime());
         ps.setString(3,dto.getUpdatedt());
         ps.setString(4,dto.getUpdatetime());
         ps.setString(5,dto.getLieferungsart());
         ps.setString(6,dto.getNummer());
         ps.setString(7,dto.getExternenummer());
         ps.setString(8,dto.getLieferdatum());
         ps.setString(9,dto.getZahlungsstatus());
         ps.setString(10,dto.getZahlenbis());
         ps.setString(11,dto.getBezahltam());
         ps.setString(12,dto.getLogoname());
         ps.setString(13,dto.getLogopfad());
         ps.setString(14,dto.getMeineadrbez());
         ps.setString(15,dto.getMeineadr0());
         ps.setString(16,dto.getMeineadr1());
         ps.setString(17,dto.getMeineadr2());
         ps.setString(18,dto.getMeineadr3());
         ps.setString(19,dto.getMeineadr4());
         ps.setString(20,dto.getMeineadr5());
         ps.setString(21,dto.getMeineadr6());
         ps.setString(22,dto.getMeineadr7());
         ps.setString(23,dto.getMeineadr8());
         ps.setString(24,dto.getMeineadr9());
         ps.setString(25,dto.getInternenotiz());
         ps.setString(26,dto.getStatus());
         ps.setString(27,dto.getLiefenrantennr());
         ps.setString(28,dto.getLieferantenname());
         ps.setString(29,dto.getLiefenrantenadr1());
         ps.setString(30,dto.getLiefenrantenadr2());
         ps.setString(31,dto.getLiefenrantenadr3());
         ps.setString(32,dto.getLiefenrantenadr4());
         ps.setString(33,dto.getLiefenrantenadr5());
         ps.setString(34,dto.getLiefenrantenadr6());
         ps.setString(35,dto.getLiefenrantenadr7());
         ps.setString(36,dto.getLiefenrantenanrede());
         ps.setString(37,dto.getLiefenrantenname1());
         ps.setString(38,dto.getLiefenrantenname2());
         ps.setString(39,dto.getLiefenrantenname3());
         ps.setString(40,dto.getLiefenrantentel());
         ps.setString(41,dto.getLiefenrantenmail());
         ps.setString(42,dto.getTextvorlagebez());
         ps.setString(43,dto.getTextvorlagetxt1());
         ps.setString(44,dto.getTextvorlagetxt2());
         ps.setString(45,dto.getNetto());
         ps.setString(46,dto.getBrutto());
         ps.setString(47,dto.getZahlungsmethode());
         ps.setString(48,dto.getVerwendungszweck());
         ps.setString(49,dto.getGeldkonto());
         ps.setString(50,dto.getFooterbez());
         ps.setString(51,dto.getFootercolanz());
         ps.setString(52,dto.getFootercol1());
         ps.setString(53,dto.getFootercol2());
         ps.setString(54,dto.getFootercol3());
         ps.setString(55,dto.getFootercol4());
         ps.setString(56,dto.getErhaltenInLager());
         
         ps.executeUpdate();
         // The first generated-key column becomes the dto's id, which update and delete later
         // match against ID_H2.
         ResultSet rs = ps.getGeneratedKeys();
         // If no key row comes back, the following getInt throws an SQLException, which is caught
         // below and leaves the id unset.
         rs.next();
         dto.setIdLieferung(rs.getInt(1));
      }
      catch (SQLException sqle) {
         AppLog.log("Error in insertInDb: "+sqle);
         System.out.println("Error in insertInDb: "+sqle);
      }
      // Re-sorts so the new entry moves to its place under the current setting; this also runs
      // after a failed insert.
      sortLieferungen();
  }
   
   public final void updateLieferung(LieferungDto dto) {
      try {
         // Binds the same 56 columns in the same order as the insert, plus the id as parameter 57
         // for the WHERE clause. A dto whose id matches no ID_H2 updates nothing and raises no
         // error.
         PreparedStatement ps = ValidationErrors.getConnection().prepareStatement("UPDATE lieferung SET createdt=?,createtime=?,updatedt=?,updatetime=?,lieferungsart=?,nummer=?,externenummer=?,lieferdatum=?,zahlungsstatus=?,zahlenbis=?,bezahltam=?,logoname=?,logopfad=?,meineadrbez=?,meineadr0=?,meineadr1=?,meineadr2=?,meineadr3=?,meineadr4=?,meineadr5=?,meineadr6=?,meineadr7=?,meineadr8=?,meineadr9=?,internenotiz=?,status=?,liefenrantennr=?,lieferantenname=?,liefenrantenadr1=?,liefenrantenadr2=?,liefenrantenadr3=?,liefenrantenadr4=?,liefenrantenadr5=?,liefenrantenadr6=?,liefenrantenadr7=?,liefenrantenanrede=?,liefenrantenname1=?,liefenrantenname2=?,liefenrantenname3=?,liefenrantentel=?,liefenrantenmail=?,textvorlagebez=?,textvorlagetxt1=?,textvorlagetxt2=?,netto=?,brutto=?,zahlungsmethode=?,verwendungszweck=?,geldkonto=?,footerbez=?,footercolanz=?,footercol1=?,footercol2=?,footercol3=?,footercol4=?,erhalteninlager=? WHERE ID_H2=?");
         ps.setString(1,dto.getCreatedt());
         ps.setString(2,dto.getCreatetime());
         ps.setString(3,dto.getUpdatedt());
         ps.setString(4,dto.getUpdatetime());
         ps.setString(5,dto.getLieferungsart());
         ps.setString(6,dto.getNummer());
         ps.setString(7,dto.getExternenummer());
         ps.setString(8,dto.getLieferdatum());
         ps.setString(9,dto.getZahlungsstatus());
         ps.setString(10,dto.getZahlenbis());
         ps.setString(11,dto.getBezahltam());
         ps.setString(12,dto.getLogoname());
         ps.setString(13,dto.getLogopfad());
         ps.setString(14,dto.getMeineadrbez());
         ps.setString(15,dto.getMeineadr0());
         ps.setString(16,dto.getMeineadr1());
         ps.setString(17,dto.getMeineadr2());
         ps.setString(18,dto.getMeineadr3());
         ps.setString(19,dto.getMeineadr4());
         ps.setString(20,dto.getMeineadr5());
         ps.setString(21,dto.getMeineadr6());
         ps.setString(22,dto.getMeineadr7());
         ps.setString(23,dto.getMeineadr8());
         ps.setString(24,dto.getMeineadr9());
         ps.setString(25,dto.getInternenotiz());
         ps.setString(26,dto.getStatus());
         ps.setString(27,dto.getLiefenrantennr());
         ps.setString(28,dto.getLieferantenname());
         ps.setString(29,dto.getLiefenrantenadr1());
         ps.setString(30,dto.getLiefenrantenadr2());
         ps.setString(31,dto.getLiefenrantenadr3());
         ps.setString(32,dto.getLiefenrantenadr4());
         ps.setString(33,dto.getLiefenrantenadr5());
         ps.setString(34,dto.getLiefenrantenadr6());
         ps.setString(35,dto.getLiefenrantenadr7());
         ps.setString(36,dto.getLiefenrantenanrede());
         ps.setString(37,dto.getLiefenrantenname1());
         ps.setString(38,dto.getLiefenrantenname2());
         ps.setString(39,dto.getLiefenrantenname3());
         ps.setString(40,dto.getLiefenrantentel());
         ps.setString(41,dto.getLiefenrantenmail());
         ps.setString(42,dto.getTextvorlagebez());
         ps.setString(43,dto.getTextvorlagetxt1());
         ps.setString(44,dto.getTextvorlagetxt2());
         ps.setString(45,dto.getNetto());
         ps.setString(46,dto.getBrutto());
         ps.setString(47,dto.getZahlungsmethode());
         ps.setString(48,dto.getVerwendungszweck());
         ps.setString(49,dto.getGeldkonto());
         ps.setString(50,dto.getFooterbez());
         ps.setString(51,dto.getFootercolanz());
         ps.setString(52,dto.getFootercol1());
         ps.setString(53,dto.getFootercol2());
         ps.setString(54,dto.getFootercol3());
         ps.setString(55,dto.getFootercol4());
         ps.setString(56,dto.getErhaltenInLager());
         ps.setInt(57,dto.getIdLieferung());
         ps.executeUpdate();
      }
      catch (SQLException sqle) {
         AppLog.log("Error in updateInDb: "+sqle);
         System.out.println("Error in updateInDb: "+sqle);
      }
      // Re-sorts because an edited field may be the current sort column; list membership is not
      // changed here.
      sortLieferungen();
   }
   
   public final void deleteLieferung(LieferungDto dto) {
      // Removal relies on the dto's equals; no re-sort is needed because removing an entry keeps
      // the order of the rest.
      lieferungen.remove(dto);
      try {
         PreparedStatement ps = ValidationErrors.getConnection().prepareStatement("DELETE FROM lieferung WHERE ID_H2=?");
         // The row is matched by the id assigned when the entry was inserted.
         ps.setInt(1,dto.getIdLieferung());
         ps.executeUpdate();
      }
      catch (SQLException sqle) {
         AppLog.log("Error in deleteInDb: "+sqle);
         System.out.println("Error in deleteInDb: "+sqle);
      }
   } 
   
   /**
    * Linear scan that returns the first entry whose Nummer equals the argument. Entries with a
    * null Nummer are skipped, a null argument never matches, and null is returned when nothing is
    * found.
    */
   public final LieferungDto findLieferung(String nummer) {
      for (int i=0; i<lieferungen.size(); i++) {
         LieferungDto lieferung = (LieferungDto)lieferungen.get(i);
         if (lieferung.getNummer() != null &&
             lieferung.getNummer().equals(nummer))
            return lieferung;
      }
      return null;
   } 
   
   /**
    * Returns the live list, not a copy, so outside edits or sorts change this DAO's state
    * directly.
    */
   public final List getLieferungen() {
     return lieferungen;
   }
   
   public final void sort() {
     sortLieferungen();
   }

   public final void sortLieferungen() {
     // Builds a fresh comparator on each call; it reads the sort setting during every comparison.
     Collections.sort(lieferungen, new LieferungComparator(this));	
   }
}
