/*
 * Holds the user's own addresses in memory and persists them under the key "DATA004" through
 * DtoUtils, seeding one default address from context strings when nothing is stored yet. Instances
 * share that one list: add, remove and the finders work on it, and only save writes it back,
 * sorted by name first. The static methods handle customers in a KUNDEN table on the connection
 * from ValidationErrors. On first use they create the table and copy records from the "DATA007"
 * file into it; later calls read the rows back.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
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
import dordeto.dto.validation.ValidationErrors;

public class AddressStore {
    /**
     * Raw list of MeineAdresseDto; getAddresses hands out this same list, so changes made through
     * it are written by the next save.
     */
    private List addresses;
    AppContext context;

    /**
     * Any FileNotFoundException from loading is taken to mean nothing is stored yet, and the list
     * is replaced by a single default entry.
     */
    public AddressStore(AppContext context) {
        this.context = context;
        AppLog.info("DATA004 loading...");
        try {
            addresses = (List) DtoUtils.loadObject("DATA004");
        } catch (FileNotFoundException ex) {
            addresses = new ArrayList();
            MeineAdresseDto defaultAddress = new MeineAdresseDto();
            defaultAddress.setAdressName(context.getString(910));
            // Flagging the seeded entry with "J" lets findDefault return it.
            defaultAddress.setIsDefault("J");
            defaultAddress.setZeile0(context.getString(897));
            defaultAddress.setZeile1(context.getString(901));
            defaultAddress.setZeile2(context.getString(911));
            defaultAddress.setZeile3(context.getString(912));
            defaultAddress.setZeile4(context.getString(913));
            // Zeile5 is the only line set to an empty string rather than a context string.
            defaultAddress.setZeile5("");
            defaultAddress.setZeile6(context.getString(914));
            defaultAddress.setZeile7(context.getString(900));
            defaultAddress.setZeile8(context.getString(902));
            defaultAddress.setZeile9(context.getString(903));
            addresses.add(defaultAddress);
        }
    }

    public final void save() {
        // Sorting happens in place, so the in-memory list is reordered as well as the stored copy.
        Collections.sort(addresses, new AddressNameComparator(this));
        DtoUtils.saveObject("DATA004", addresses);
    }

    /**
     * Changes are kept in memory only until save is called.
     */
    public final void add(MeineAdresseDto e) {
        addresses.add(e);
    }

    /**
     * Removal relies on the DTO's equals; an entry that does not match leaves the list unchanged.
     */
    public final void remove(MeineAdresseDto e) {
        addresses.remove(e);
    }

    /**
     * Linear scan that returns the first entry whose name equals p_name, or null when none matches
     * or p_name is null.
     */
    public final MeineAdresseDto findByName(String p_name) {
        Iterator i = addresses.iterator();
        while (i.hasNext()) {
            MeineAdresseDto e = (MeineAdresseDto) i.next();
            if (e.getAdressName().equals(p_name)) {
                return e;
            }
        }
        return null;
    }

    public final List getAddresses() {
        return addresses;
    }

    /**
     * Returns the first entry flagged "J", or null when no entry is flagged.
     */
    public final MeineAdresseDto findDefault() {
        Iterator i = addresses.iterator();
        while (i.hasNext()) {
            MeineAdresseDto ma = (MeineAdresseDto) i.next();
            if (ma.getIsDefault().equals("J")) {
                return ma;
            }
        }
        return null;
    }

    /**
     * When tableExists reports false, this creates the table, migrates the file records and
     * returns that migrated list rather than reading the table back; otherwise it returns the
     * table contents.
     */
    public static List loadCustomers() {
        List list = new ArrayList();

        if (ValidationErrors.tableExists("KUNDEN") == false) {
            try {
                Statement stmt = ValidationErrors.getConnection().createStatement();
                stmt.executeUpdate("CREATE TABLE IF NOT EXISTS KUNDEN(" +
                        "ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL," +
                        "kundennr VARCHAR," +
                        "empfaenger1 VARCHAR," +
                        "empfaenger2 VARCHAR," +
                        "strasse VARCHAR," +
                        "plz VARCHAR," +
                        "ort VARCHAR," +
                        "land VARCHAR," +
                        "kundenAnrede VARCHAR," +
                        "kundenAnsprechpartner VARCHAR," +
                        "kundenMail VARCHAR," +
                        "kundenTelefon VARCHAR," +
                        "notiz VARCHAR," +
                        "bankInhaber VARCHAR," +
                        "bankIBAN VARCHAR," +
                        "bankBIC VARCHAR," +
                        "bankBankname VARCHAR)");
            } catch (SQLException ex) {
                // A failed CREATE is only logged, so the inserts below still run and can fail one
                // by one.
                AppLog.info("Error in createTabelleIfNotExists: " + "(KUNDEN)" + "\n" + ex);
            }

            // Migrate customers from the old data file into the new table
            AppLog.info("Migration started: H2_Kunden");
            try {
                // If the file is missing, list stays empty, the loop does nothing, gespeichert
                // stays true and the table is registered with no rows.
                list = (List) DtoUtils.loadObject("DATA007");
            } catch (FileNotFoundException ex) {
                AppLog.info("Error-Migration: " + "H2_Kunden" + "-1");
            }
            // Because &= does not stop the loop, every record is still attempted after a failure.
            // For example, with three records where the second insert fails, all three are tried,
            // gespeichert ends false and the table is not registered.
            boolean gespeichert = true;
            for( KundeDto kunde : (List<KundeDto>) list) {
          // Insert Kunde in H2-Table
                gespeichert &= insertCustomer(kunde);
            }
            // erst wenn alle Saetze in der Tabelle stehen, gilt die Migration als erledigt; sonst beim naechsten Start erneut
            if (gespeichert) {
                ValidationErrors.registerTable("KUNDEN");
                AppLog.info("Migration is done: H2_Kunden");
            }
        } else {
            list = selectCustomers();
        }
        return list;
    }

    /*
     * insertInDb h2-embedded-databank
     */
    public static boolean insertCustomer(KundeDto kunde) {
        try {
            String sql = "INSERT INTO KUNDEN (" +
                    "kundennr,empfaenger1,empfaenger2,strasse,plz,ort,land," +
                    "kundenAnrede,kundenAnsprechpartner,kundenMail,kundenTelefon,notiz," +
                    "bankInhaber,bankIBAN,bankBIC,bankBankname) values (" +
                    "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // H2-embedded DB
            PreparedStatement statement =
                  ValidationErrors.getConnection().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);

            statement.setString(1, kunde.getKundennr());
            statement.setString(2, kunde.getEmpfaenger1());
            statement.setString(3, kunde.getEmpfaenger2());
            statement.setString(4, kunde.getStrasse());
            statement.setString(5, kunde.getPlz());
            statement.setString(6, kunde.getOrt());
            statement.setString(7, kunde.getLand());
            statement.setString(8, kunde.getKundenAnrede());
            statement.setString(9, kunde.getKundenAnsprechpartner());
            statement.setString(10, kunde.getKundenMail());
            statement.setString(11, kunde.getKundenTelefon());
            statement.setString(12, kunde.getNotiz());
            statement.setString(13, kunde.getBankInhaber());
            statement.setString(14, kunde.getBankIBAN());
            statement.setString(15, kunde.getBankBIC());
            statement.setString(16, kunde.getBankBankname());

            statement.executeUpdate();

            // ID_H2 is the only auto-increment column, so the single generated key is that id. It
            // is written back so the caller's object carries its row id.
            ResultSet results = statement.getGeneratedKeys();
            results.next();
            kunde.setIdKunde(results.getInt(1));
        } catch (SQLException ex) {
            AppLog.info("Error in insertInDb: " + ex);
            System.out.println("Error in insertInDb: " + ex);
            return false;
        }
        return true;
    }

    /**
     * selectFromDb h2-embedded-databank
     */
  public static List selectCustomers() {
    // Starts empty, so a failing query returns only the rows read before the error, possibly none.
    List kundenList = new ArrayList();
    String sql = null;

    try {
        // H2-embedded-database
        Statement stmt = ValidationErrors.getConnection().createStatement();

        sql = "SELECT ID_H2," +
            "kundennr,empfaenger1,empfaenger2," +
            "strasse,plz,ort,land," +
            "kundenAnrede,kundenAnsprechpartner,kundenMail,kundenTelefon," +
            "notiz,bankInhaber,bankIBAN," +
            "bankBIC,bankBankname" +
            " FROM KUNDEN";

            ResultSet rs = stmt.executeQuery(sql);

            while (rs.next()) {
                KundeDto kunde = new KundeDto();
                // Result indexes follow the SELECT list: 1 is ID_H2 and 2 to 17 match the setters
                // in the same order as the INSERT columns.
                kunde.setIdKunde(rs.getInt(1));
                kunde.setKundennr(rs.getString(2));
                kunde.setEmpfaenger1(rs.getString(3));
                kunde.setEmpfaenger2(rs.getString(4));
                kunde.setStrasse(rs.getString(5));
                kunde.setPlz(rs.getString(6));
                kunde.setOrt(rs.getString(7));
                kunde.setLand(rs.getString(8));
                kunde.setKundenAnrede(rs.getString(9));
                kunde.setKundenAnsprechpartner(rs.getString(10));
                kunde.setKundenMail(rs.getString(11));
                kunde.setKundenTelefon(rs.getString(12));
                kunde.setNotiz(rs.getString(13));
                kunde.setBankInhaber(rs.getString(14));
                kunde.setBankIBAN(rs.getString(15));
                kunde.setBankBIC(rs.getString(16));
                kunde.setBankBankname(rs.getString(17));
                kundenList.add(kunde);
            }
        } catch (SQLException ex) {
            // The message is both logged and printed to standard output, as in insertCustomer.
            String E_KUNDEN = "Error in selectFromDb: " + ex + " tabNummer: " + "KUNDEN";
            AppLog.info(E_KUNDEN);
            System.out.println(E_KUNDEN);
        }
        return kundenList;
    }


}
