/*
 * Keeps AUSGEMP address entries in an in-memory list sorted by AusgempComparator, and mirrors each
 * add, update and delete to the database through the connection that ValidationErrors hands out.
 * The constructor loads the list through AusgabenAbrechnung and sorts it. Each write changes the
 * list and then runs its own SQL statement, and add and update sort the list again afterwards. Two
 * static methods do not touch the instance state: they create the lieferung table if it is
 * missing, or otherwise read all its rows into LieferungDto objects by column position.
 */
package dordeto.dto;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.abrechnung.ausgabe.AusgabenAbrechnung;

/**
 * Whoever builds this repository shares the list it returns from getAusgemps, so the list is the
 * single in-memory copy of the AUSGEMP rows for that instance.
 */
public class AusgempRepository {
    /**
     * Raw list of AusgempDto. add and update keep it sorted; delete removes by equals without
     * sorting, since removing one element leaves the rest in order.
     */
    private List ausgemps;
    /**
     * Used only to show an error to the user when an insert or update fails.
     */
    AppContext context;
    public AusgempRepository(AppContext context) {
        this.context = context;
        AppLog.log("DATA047 Loading...");
        // The list comes from AusgabenAbrechnung.ensureAusgempTable, which is expected to return a
        // mutable list, because add and delete change it in place.
        ausgemps = AusgabenAbrechnung.ensureAusgempTable();
        // Sorting here sets up the ordering that add and update keep.
        sort();
    }
    /**
     * Appends the entry, inserts it, and copies the database-generated ID_H2 back into the DTO, so
     * a later update or delete can address the row.
     */
    public final void add(AusgempDto ausgemp) {
        // The entry joins the list before the insert. On an SQLException it is removed again, so a
        // failed insert leaves the list as it was.
        ausgemps.add(ausgemp);
        {
            PreparedStatement pst;
            try {
                // RETURN_GENERATED_KEYS is needed so the auto-increment ID_H2 can be read after
                // executeUpdate.
                pst = dordeto.dto.validation.ValidationErrors.
                        getConnection()
                        .prepareStatement(
                                "INSERT INTO AUSGEMP (empfaenger1,empfaenger2,strasse,plz,ort,land) values (?,?,?,?,?,?)",
                                Statement.RETURN_GENERATED_KEYS);

                // The six parameters follow the column order in the INSERT text. Changing one side
                // without the other writes values into the wrong columns.
                pst.setString(1, ausgemp.getEmpfaenger1());
                pst.setString(2, ausgemp.getEmpfaenger2());
                pst.setString(3, ausgemp.getStrasse());
                pst.setString(4, ausgemp.getPlz());
                pst.setString(5, ausgemp.getOrt());
                pst.setString(6, ausgemp.getLand());

                // get auto increment key (ID_H2)
                pst.executeUpdate();
                ResultSet rs;
                rs = pst.getGeneratedKeys();
                // Exactly one row is inserted, so one generated-key row is expected. If none came
                // back, rs.getInt would throw an SQLException, and the catch would take the entry
                // out of the list.
                rs.next();
                // The key is read by position 1 as an int. update and delete later pass it back
                // with setLong.
                ausgemp.setId(rs.getInt(1));
            } catch (SQLException ex) {
                // Undoes the list append from the top of the method, so a failed insert leaves no
                // in-memory entry that lacks an id.
                ausgemps.remove(ausgemp);
                AppLog.log("Error in insertInDb: " + ex);
                System.out.println("Error in insertInDb: " + ex);
                context.showError();
            }
        }
        // Runs whether or not the insert succeeded. After a failure it simply sorts the unchanged
        // list again.
        sort();
    }

    /**
     * Writes the DTO's current field values to the row whose ID_H2 equals its id. An id that
     * matches no row updates nothing and raises no error.
     */
    public final void update(AusgempDto ausgemp) {
        {
            PreparedStatement pst;
            try {
                pst = dordeto.dto.validation.ValidationErrors.
                        getConnection().
                        prepareStatement(
                                "UPDATE AUSGEMP SET empfaenger1=?,empfaenger2=?,strasse=?,plz=?,ort=?,land=? WHERE ID_H2=?");

                pst.setString(1, ausgemp.getEmpfaenger1());
                pst.setString(2, ausgemp.getEmpfaenger2());
                pst.setString(3, ausgemp.getStrasse());
                pst.setString(4, ausgemp.getPlz());
                pst.setString(5, ausgemp.getOrt());
                pst.setString(6, ausgemp.getLand());
                // Parameter 7 fills the WHERE clause. The id must be the one set by add, or the
                // one loaded at construction, for the right row to change.
                pst.setLong(7, ausgemp.getId());
                pst.executeUpdate();
            } catch (SQLException ex) {
                AppLog.log("Error in insertInDb: " + ex);
                System.out.println("Error in insertInDb: " + ex);
                context.showError();
            }
        }
        // The edited fields may move the entry under AusgempComparator, so the list is sorted
        // again even if the SQL failed.
        sort();
    }

    /**
     * Removes the entry from the list, then deletes its row by ID_H2.
     */
    public final void delete(AusgempDto ausgemp) {
        // List removal relies on AusgempDto equality and happens before the SQL. The catch below
        // does not add the entry back.
        ausgemps.remove(ausgemp);
        {
            try {
                PreparedStatement pst;
                pst = dordeto.dto.validation.ValidationErrors.
                        getConnection().
                        prepareStatement("DELETE FROM AUSGEMP WHERE ID_H2=?");
                pst.setLong(1, ausgemp.getId());
                // If no row has this id, nothing is deleted and no error is raised.
                pst.executeUpdate();
            } catch (SQLException ex) {
                // Unlike add and update, a failed delete is only logged. context.showError is not
                // called here.
                AppLog.log("Error in deleteInDb: " + ex);
                System.out.println("Error in deleteInDb: " + ex);
            }
        }
    }

    /**
     * Returns the repository's own list object rather than a copy. Changes made through it skip
     * the database and the sorting.
     */
    public final List getAusgemps() {
        return ausgemps;
    }
    
    
    
    /**
     * A new comparator is built on each call and given this repository.
     */
    private void sort() {
        Collections.sort(ausgemps, new AusgempComparator(this));
    }
    
    /**
     * Linear search that returns the first entry, in sorted order, whose empfaenger1 and strasse
     * both equal the arguments exactly, with case counted. It returns null if none match.
     */
    public final AusgempDto findByRecipientAndStreet(String recipient,String street) {
        for (Iterator it = ausgemps.iterator(); it.hasNext();) {
            AusgempDto ausgemp = (AusgempDto) it.next();
            // equals is called on the stored values. A stored null empfaenger1 or strasse throws a
            // NullPointerException, while null arguments simply fail to match.
            if (ausgemp.getEmpfaenger1().equals(recipient) && ausgemp.getStrasse().equals(street))
                return ausgemp;
        }
        return null;
    }
    
    // create table lieferung if missing, otherwise read all deliveries
    public static List loadLieferungen() {
        // Stays empty on the branch that creates the table, because a newly created table has no
        // rows to read.
        List<LieferungDto> lieferungen = new ArrayList<>();
        // The check goes through ValidationErrors.tableExists, not through the database metadata,
        // so the table is created only when that method reports it as missing.
        if(dordeto.dto.validation.ValidationErrors.tableExists("lieferung") == false) { 
            try {
                // create table
                Statement st;
                st = dordeto.dto.validation.ValidationErrors.
                        getConnection().
                        createStatement();
                // Defines 57 columns: ID_H2, which starts at 1 and rises by 1, plus 56 VARCHAR
                // fields. queryLieferungen reads these same columns in this order, so a new column
                // must be added in both places.
                st.executeUpdate("CREATE TABLE IF NOT EXISTS lieferung(ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL"
                                + ",createdt           VARCHAR"
                                + ",createtime         VARCHAR"
                                + ",updatedt           VARCHAR"
                                + ",updatetime         VARCHAR"
                                + ",lieferungsart                VARCHAR"
                                + ",nummer             VARCHAR"
                                + ",externenummer      VARCHAR"
                                + ",lieferdatum        VARCHAR"
                                + ",zahlungsstatus     VARCHAR"
                                + ",zahlenbis          VARCHAR"
                                + ",bezahltam          VARCHAR"
                                + ",logoname           VARCHAR"
                                + ",logopfad           VARCHAR"
                                + ",meineadrbez        VARCHAR"
                                + ",meineadr0          VARCHAR"
                                + ",meineadr1          VARCHAR"
                                + ",meineadr2          VARCHAR"
                                + ",meineadr3          VARCHAR"
                                + ",meineadr4          VARCHAR"
                                + ",meineadr5          VARCHAR"
                                + ",meineadr6          VARCHAR"
                                + ",meineadr7          VARCHAR"
                                + ",meineadr8          VARCHAR"
                                + ",meineadr9          VARCHAR"
                                + ",internenotiz       VARCHAR"
                                + ",status             VARCHAR"
                                + ",liefenrantennr     VARCHAR"
                                + ",lieferantenname    VARCHAR"
                                + ",liefenrantenadr1   VARCHAR"
                                + ",liefenrantenadr2   VARCHAR"
                                + ",liefenrantenadr3   VARCHAR"
                                + ",liefenrantenadr4   VARCHAR"
                                + ",liefenrantenadr5   VARCHAR"
                                + ",liefenrantenadr6   VARCHAR"
                                + ",liefenrantenadr7   VARCHAR"
                                + ",liefenrantenanrede VARCHAR"
                                + ",liefenrantenname1  VARCHAR"
                                + ",liefenrantenname2  VARCHAR"
                                + ",liefenrantenname3  VARCHAR"
                                + ",liefenrantentel    VARCHAR"
                                + ",liefenrantenmail   VARCHAR"
                                + ",textvorlagebez     VARCHAR"
                                + ",textvorlagetxt1    VARCHAR"
                                + ",textvorlagetxt2    VARCHAR"
                                + ",netto              VARCHAR"
                                + ",brutto             VARCHAR"
                                + ",zahlungsmethode    VARCHAR"
                                + ",verwendungszweck   VARCHAR"
                                + ",geldkonto          VARCHAR"
                                + ",footerbez          VARCHAR"
                                + ",footercolanz       VARCHAR"
                                + ",footercol1         VARCHAR"
                                + ",footercol2         VARCHAR"
                                + ",footercol3         VARCHAR"
                                + ",footercol4         VARCHAR"
                                + ",erhalteninlager    VARCHAR"
                                + ")");
                // Tells ValidationErrors that the table now exists, presumably so a later
                // tableExists call takes the query branch.
                dordeto.dto.validation.ValidationErrors.registerTable("lieferung");
            } catch (SQLException ex) {
                AppLog.log("Error in createTabelleIfNotExists: (lieferung)" + ex);
            }
            
        } else {
            // Any read error is handled inside queryLieferungen, so this branch always returns a
            // list, possibly empty.
            lieferungen = queryLieferungen();
        }
        // If the CREATE fails, only a log entry is written and the empty list is still returned.
        return lieferungen;
    }

    // read table lieferung into a list
    public static List queryLieferungen() {
        // Rows are appended as they are read, so an SQLException in the middle leaves the list
        // holding the rows read before it.
        List<LieferungDto> lieferungen = new ArrayList<>();
        try {
            Statement st;
            st = dordeto.dto.validation.ValidationErrors.
                    getConnection().
                    createStatement();
            // The select list must match the getter positions in the loop. For example, netto is
            // the 46th name here and is read with rs.getString(46).
            ResultSet rs = st.executeQuery("SELECT ID_H2"
                    + ",createdt"
                    + ",createtime"
                    + ",updatedt"
                    + ",updatetime"
                    + ",lieferungsart"
                    + ",nummer"
                    + ",externenummer"
                    + ",lieferdatum"
                    + ",zahlungsstatus"
                    + ",zahlenbis"
                    + ",bezahltam"
                    + ",logoname"
                    + ",logopfad"
                    + ",meineadrbez"
                    + ",meineadr0"
                    + ",meineadr1"
                    + ",meineadr2"
                    + ",meineadr3"
                    + ",meineadr4"
                    + ",meineadr5"
                    + ",meineadr6"
                    + ",meineadr7"
                    + ",meineadr8"
                    + ",meineadr9"
                    + ",internenotiz"
                    + ",status"
                    + ",liefenrantennr"
                    + ",lieferantenname"
                    + ",liefenrantenadr1"
                    + ",liefenrantenadr2"
                    + ",liefenrantenadr3"
                    + ",liefenrantenadr4"
                    + ",liefenrantenadr5"
                    + ",liefenrantenadr6"
                    + ",liefenrantenadr7"
                    + ",liefenrantenanrede"
                    + ",liefenrantenname1"
                    + ",liefenrantenname2"
                    + ",liefenrantenname3"
                    + ",liefenrantentel"
                    + ",liefenrantenmail"
                    + ",textvorlagebez"
                    + ",textvorlagetxt1"
                    + ",textvorlagetxt2"
                    + ",netto"
                    + ",brutto"
                    + ",zahlungsmethode"
                    + ",verwendungszweck"
                    + ",geldkonto"
                    + ",footerbez"
                    + ",footercolanz"
                    + ",footercol1"
                    + ",footercol2"
                    + ",footercol3"
                    + ",footercol4"
                    + ",erhalteninlager"
                    + " FROM lieferung");
            
            // Row order is whatever the database returns, because the query has no ORDER BY.
            while (rs.next()) {
                LieferungDto lieferung = new LieferungDto();
                // Column 1 is the integer key ID_H2. Columns 2 to 57 are read as strings, and SQL
                // NULLs arrive as null.
                lieferung.setIdLieferung(rs.getInt(1));
                lieferung.setCreatedt(rs.getString(2));
                lieferung.setCreatetime(rs.getString(3));
                lieferung.setUpdatedt(rs.getString(4));
                lieferung.setUpdatetime(rs.getString(5));
                lieferung.setLieferungsart(rs.getString(6));
                lieferung.setNummer(rs.getString(7));
                lieferung.setExternenummer(rs.getString(8));
                lieferung.setLieferdatum(rs.getString(9));
                lieferung.setZahlungsstatus(rs.getString(10));
                lieferung.setZahlenbis(rs.getString(11));
                lieferung.setBezahltam(rs.getString(12));
                lieferung.setLogoname(rs.getString(13));
                lieferung.setLogopfad(rs.getString(14));
                lieferung.setMeineadrbez(rs.getString(15));
                lieferung.setMeineadr0(rs.getString(16));
                lieferung.setMeineadr1(rs.getString(17));
                lieferung.setMeineadr2(rs.getString(18));
                lieferung.setMeineadr3(rs.getString(19));
                lieferung.setMeineadr4(rs.getString(20));
                lieferung.setMeineadr5(rs.getString(21));
                lieferung.setMeineadr6(rs.getString(22));
                lieferung.setMeineadr7(rs.getString(23));
                lieferung.setMeineadr8(rs.getString(24));
                lieferung.setMeineadr9(rs.getString(25));
                lieferung.setInternenotiz(rs.getString(26));
                lieferung.setStatus(rs.getString(27));
                lieferung.setLiefenrantennr(rs.getString(28));
                lieferung.setLieferantenname(rs.getString(29));
                lieferung.setLiefenrantenadr1(rs.getString(30));
                lieferung.setLiefenrantenadr2(rs.getString(31));
                lieferung.setLiefenrantenadr3(rs.getString(32));
                lieferung.setLiefenrantenadr4(rs.getString(33));
                lieferung.setLiefenrantenadr5(rs.getString(34));
                lieferung.setLiefenrantenadr6(rs.getString(35));
                lieferung.setLiefenrantenadr7(rs.getString(36));
                lieferung.setLiefenrantenanrede(rs.getString(37));
                lieferung.setLiefenrantenname1(rs.getString(38));
                lieferung.setLiefenrantenname2(rs.getString(39));
                lieferung.setLiefenrantenname3(rs.getString(40));
                lieferung.setLiefenrantentel(rs.getString(41));
                lieferung.setLiefenrantenmail(rs.getString(42));
                lieferung.setTextvorlagebez(rs.getString(43));
                lieferung.setTextvorlagetxt1(rs.getString(44));
                lieferung.setTextvorlagetxt2(rs.getString(45));
                lieferung.setNetto(rs.getString(46));
                lieferung.setBrutto(rs.getString(47));
                lieferung.setZahlungsmethode(rs.getString(48));
                lieferung.setVerwendungszweck(rs.getString(49));
                lieferung.setGeldkonto(rs.getString(50));
                lieferung.setFooterbez(rs.getString(51));
                lieferung.setFootercolanz(rs.getString(52));
                lieferung.setFootercol1(rs.getString(53));
                lieferung.setFootercol2(rs.getString(54));
                lieferung.setFootercol3(rs.getString(55));
                lieferung.setFootercol4(rs.getString(56));
                // Position 57, erhalteninlager, is the last column. The loop reads every selected
                // column exactly once.
                lieferung.setErhaltenInLager(rs.getString(57));
                lieferungen.add(lieferung);
            }
        } catch (SQLException ex) {
            // The log line includes the table name, so a read failure can be traced to lieferung.
            AppLog.log("Error in selectFromDb: " + ex + " tabNummer: lieferung");
            System.out.println("Error in selectFromDb: " + ex + " tabNummer: lieferung");
        }
        
        // Returns an empty list when the table has no rows or the first read fails, and never
        // null.
        return lieferungen;
    }   

}
