/*
 * Holds bank entries as a list that DtoUtils loads and saves under the key DATA005, and also
 * carries static loaders for the liefposition table. The constructor loads the list, or seeds one
 * default entry when no stored object is found. add and remove change only memory. sortAndSave
 * sorts by name with BankdatenComparator and then writes the whole list. The liefposition methods
 * are static and use the ValidationErrors connection instead of the stored list.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.validation.ValidationErrors;

public class BankdatenRepository {
    /**
     * When loadObject throws FileNotFoundException, the list starts with one entry flagged "J" as
     * default. Its name, recipient and bank come from context texts, and its Konto and Blz values
     * are fixed. This seed is not saved until sortAndSave runs.
     */
    public BankdatenRepository(AppContext context) {
      this.context=context;
      AppLog.log("DATA005 loading...");

      try {
        bankdaten = (List) DtoUtils.loadObject("DATA005");
      }
      catch (FileNotFoundException fnf) {
        bankdaten = new ArrayList();
        BankdatenDto b = new BankdatenDto();
        b.setName(context.getText(909));
        b.setIsDefault("J");
        b.setEmpfaenger(context.getText(102));
        b.setKonto("5550011");
        b.setBlz("110011");
        b.setBank(context.getText(139));
        bankdaten.add(b);
      }
    }

    /**
     * add and remove do not persist anything, so only this call writes changes. Sorting first
     * means the saved list is ordered by name.
     */
    public final void sortAndSave() {
      Collections.sort(bankdaten, new BankdatenComparator(this));
      DtoUtils.saveObject("DATA005", bankdaten);
    }

		public final void add(BankdatenDto b) { bankdaten.add(b); }
		public final void remove(BankdatenDto b) { bankdaten.remove(b); }

		/**
		 * Returns the first entry whose name equals n, skipping entries with a null name, or null
		 * when none matches. A null n never matches.
		 */
		public final BankdatenDto findByName(String n) {
      for (Iterator it = bankdaten.iterator(); it.hasNext();) {
        BankdatenDto b = (BankdatenDto) it.next();
        if (b.getName() != null && b.getName().equals(n))
          return b;
      }
      return null;
    }

    public final List getBankdaten() { return bankdaten; }
    /**
     * Returns the first entry in current list order whose getIsDefault is "J", or null. Unlike
     * findByName, it calls equals on the entry's value, so an entry with a null flag throws
     * NullPointerException.
     */
    public final BankdatenDto findDefault() {
      for (Iterator it = bankdaten.iterator(); it.hasNext();) {
        BankdatenDto b = (BankdatenDto) it.next();
        if (b.getIsDefault().equals("J"))
          return b;
      }
      return null;
    }


        // create table liefposition if missing, otherwise read all delivery positions
    public static List loadLiefpositionen() {
            List<LiefpositionDto> liefpositionen = new ArrayList<>();
            if (ValidationErrors.tableExists("liefposition") == false) {
                try {
                    // create table
                    Statement st;
                    st = ValidationErrors.
                            getConnection().
                            createStatement();
                    st.executeUpdate("CREATE TABLE IF NOT EXISTS liefposition(ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL"
                            + ",idlieferung INT"
                            + ",createdt VARCHAR"
                            + ",createtime VARCHAR"
                            + ",updatedt VARCHAR"
                            + ",updatetime VARCHAR"
                            + ",artikelid VARCHAR"
                            + ",artikelname VARCHAR"
                            + ",artikelnummer VARCHAR"
                            + ",nettobrutto VARCHAR"
                            + ",preis VARCHAR"
                            + ",faktor VARCHAR"
                            + ",einheit VARCHAR"
                            + ",betrnetto VARCHAR"
                            + ",betrsatz VARCHAR"
                            + ",betrust VARCHAR"
                            + ",betrbrutto VARCHAR"
                            + ",erhalteninlager VARCHAR"
                            + ",lager_id VARCHAR"
                            + ",lagername VARCHAR"
                            + ",lagerort VARCHAR"
                            + ")");
                    ValidationErrors.registerTable("liefposition");
                } catch (SQLException ex) {
                    AppLog.log("Error in createTabelleIfNotExists: (liefposition)" + ex);
                }

            } else {
                liefpositionen = queryLiefpositionen();
            }
            return liefpositionen;
        }

    // read table liefposition into a list
    public static List queryLiefpositionen() {
            List<LiefpositionDto> liefpositionen = new ArrayList<>();
            try {
                Statement st;
                st = ValidationErrors.
                        getConnection().
                        createStatement();

                ResultSet rs = st.executeQuery("SELECT ID_H2"
                        + ",idlieferung"
                        + ",createdt"
                        + ",createtime"
                        + ",updatedt"
                        + ",updatetime"
                        + ",artikelid"
                        + ",artikelname"
                        + ",artikelnummer"
                        + ",nettobrutto"
                        + ",preis"
                        + ",faktor"
                        + ",einheit"
                        + ",betrnetto"
                        + ",betrsatz"
                        + ",betrust"
                        + ",betrbrutto"
                        + ",erhalteninlager"
                        + ",lager_id"
                        + ",lagername"
                        + ",lagerort"
                        + " FROM liefposition");

                // Getter indexes follow the SELECT order: 1 ID_H2 and 2 idlieferung are ints, and
                // 3 to 21 are strings. A NULL idlieferung comes back as 0 from getInt.
                while (rs.next()) {
                    LiefpositionDto liefposition = new LiefpositionDto();
                    liefposition.setIdLiefposition(rs.getInt(1));
                    liefposition.setIdLieferung(rs.getInt(2));
                    liefposition.setCreatedt(rs.getString(3));
                    liefposition.setCreatetime(rs.getString(4));
                    liefposition.setUpdatedt(rs.getString(5));
                    liefposition.setUpdatetime(rs.getString(6));
                    liefposition.setArtikelid(rs.getString(7));
                    liefposition.setArtikelname(rs.getString(8));
                    liefposition.setArtikelnummer(rs.getString(9));
                    liefposition.setNettobrutto(rs.getString(10));
                    liefposition.setPreis(rs.getString(11));
                    liefposition.setFaktor(rs.getString(12));
                    liefposition.setEinheit(rs.getString(13));
                    liefposition.setBetrNetto(rs.getString(14));
                    liefposition.setBetrSatz(rs.getString(15));
                    liefposition.setBetrUst(rs.getString(16));
                    liefposition.setBetrBrutto(rs.getString(17));
                    liefposition.setErhaltenInLager(rs.getString(18));
                    liefposition.setLager_id(rs.getString(19));
                    liefposition.setLagername(rs.getString(20));
                    liefposition.setLagerort(rs.getString(21));
                    liefpositionen.add(liefposition);
                }
            } catch (SQLException ex) {
                // On an SQLException the positions read so far are still returned.
                AppLog.log("Error in selectFromDb: " + ex + " tabNummer: liefposition");
                System.out.println("Error in selectFromDb: " + ex + " tabNummer: liefposition");
            }

            return liefpositionen;
        }


/**
 * Bank entries loaded in the constructor. They are ordered by name only right after sortAndSave,
 * since add appends at the end.
 */
private List bankdaten;
AppContext context;
}
