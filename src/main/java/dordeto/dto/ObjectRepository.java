/*
 * Keeps AbrechnungDto records in the OBJEKTE table and mirrors the ones it has inserted in an
 * in-memory list. save stamps the update time, then calls updateInDb if the list already holds the
 * record. Otherwise it gives the record a fresh random id and a creation time equal to its update
 * time, then calls insertInDb. insertInDb and deleteInDb change the list before their SQL runs,
 * and only a failed insert undoes its list change. Every SQLException is caught, logged and
 * printed, not thrown, so callers cannot tell from the call whether the database changed.
 */
package dordeto.dto;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.UUID;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.validation.ValidationErrors;

/**
 * Holds no connection of its own: each method takes one from ValidationErrors.getConnection() and
 * prepares a new statement on every call.
 */
public final class ObjectRepository {
    /**
     * This list is the only record of what counts as already stored: save asks it, insertInDb adds
     * to it and deleteInDb removes from it. It starts fresh for each instance, so save treats any
     * record this instance has not inserted as new and overwrites its OBJ_ID.
     */
    private List items = ListFactory.newList();

    public ObjectRepository(AppContext context) {
    }

    /** Neuer Datensatz (bekommt OBJ_ID und OBJ_CR) oder Aenderung eines vorhandenen. */
    public final void save(AbrechnungDto abrechnung) {
        // Set before the branch, so both paths write the new time; on the insert path it is also
        // copied into OBJ_CR.
        abrechnung.setObjUpd(AppLog.currentTimestamp());
        // Membership is decided by List.contains, that is by AbrechnungDto's equals, not by
        // whether OBJ_ID is already set.
        if (items.contains(abrechnung)) {
            updateInDb(abrechnung);
            return;
        }
        // A random UUID string becomes the key, replacing any id the dto already carried.
        abrechnung.setObjId(UUID.randomUUID().toString());
        // A new record gets OBJ_CR equal to OBJ_UPD; the two columns differ only after a later
        // save takes the update branch.
        abrechnung.setObjCr(abrechnung.getObjUpd());
        insertInDb(abrechnung);
    }

    /**
     * Writes the dto's current values as they are. Called directly, without save, it assigns no id
     * and no timestamps.
     */
    public final void insertInDb(AbrechnungDto abrechnung) {
        // Added before the SQL runs; the catch removes it again if the insert fails, which
        // restores the list.
        items.add(abrechnung);
        AbrechnungDto dto = abrechnung;
        try {
            PreparedStatement statement;
            (statement =
                    ValidationErrors
                    .getConnection().prepareStatement(
                            "INSERT INTO OBJEKTE (OBJ_ID,OBJ_TYP,OBJ_CR,OBJ_UPD,OBJ_PARENT,OBJ_NR,FELD_1,FELD_2,FELD_3,FELD_4,FELD_5,FELD_6,FELD_7,FELD_8,FELD_9,FELD_10,FELD_11,FELD_12,FELD_13,FELD_14,FELD_15,FELD_16,FELD_17,FELD_18,FELD_19,FELD_20,FELD_21,FELD_22,FELD_23,FELD_24,FELD_25,FELD_26,FELD_27,FELD_28,FELD_29,FELD_30,FELD_31,FELD_32,FELD_33,FELD_34,FELD_35,FELD_36,FELD_37,FELD_38,FELD_39,FELD_40,FELD_41,FELD_42,FELD_43,FELD_44,FELD_45,FELD_46,FELD_47,FELD_48,FELD_49,FELD_50) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                            Statement.RETURN_GENERATED_KEYS
                    )
            ).setString(1, dto.getObjId());
            // Indexes follow the column list: 1 to 6 are the OBJ_ columns, and FELD_n goes to
            // index n + 6, so FELD_1 is at 7 and FELD_50 at 56.
            statement.setString(2, dto.getObjTyp());
            statement.setString(3, dto.getObjCr());
            statement.setString(4, dto.getObjUpd());
            statement.setString(5, dto.getObjParent());
            statement.setString(6, dto.getObjNr());
            statement.setString(7, dto.getFeld1());
            statement.setString(8, dto.getFeld2());
            statement.setString(9, dto.getFeld3());
            statement.setString(10, dto.getFeld4());
            statement.setString(11, dto.getFeld5());
            statement.setString(12, dto.getFeld6());
            statement.setString(13, dto.getFeld7());
            statement.setString(14, dto.getFeld8());
            statement.setString(15, dto.getFeld9());
            statement.setString(16, dto.getFeld10());
            statement.setString(17, dto.getFeld11());
            statement.setString(18, dto.getFeld12());
            statement.setString(19, dto.getFeld13());
            statement.setString(20, dto.getFeld14());
            statement.setString(21, dto.getFeld15());
            statement.setString(22, dto.getFeld16());
            statement.setString(23, dto.getFeld17());
            statement.setString(24, dto.getFeld18());
            statement.setString(25, dto.getFeld19());
            statement.setString(26, dto.getFeld20());
            statement.setString(27, dto.getFeld21());
            statement.setString(28, dto.getFeld22());
            statement.setString(29, dto.getFeld23());
            statement.setString(30, dto.getFeld24());
            statement.setString(31, dto.getFeld25());
            statement.setString(32, dto.getFeld26());
            statement.setString(33, dto.getFeld27());
            statement.setString(34, dto.getFeld28());
            statement.setString(35, dto.getFeld29());
            statement.setString(36, dto.getFeld30());
            statement.setString(37, dto.getFeld31());
            statement.setString(38, dto.getFeld32());
            statement.setString(39, dto.getFeld33());
            statement.setString(40, dto.getFeld34());
            statement.setString(41, dto.getFeld35());
            statement.setString(42, dto.getFeld36());
            statement.setString(43, dto.getFeld37());
            statement.setString(44, dto.getFeld38());
            statement.setString(45, dto.getFeld39());
            statement.setString(46, dto.getFeld40());
            statement.setString(47, dto.getFeld41());
            statement.setString(48, dto.getFeld42());
            statement.setString(49, dto.getFeld43());
            statement.setString(50, dto.getFeld44());
            statement.setString(51, dto.getFeld45());
            statement.setString(52, dto.getFeld46());
            statement.setString(53, dto.getFeld47());
            statement.setString(54, dto.getFeld48());
            statement.setString(55, dto.getFeld49());
            statement.setString(56, dto.getFeld50());
            statement.executeUpdate();
        } catch (SQLException e) {
            // Undoes the add above, so a later save of the same record takes the insert path again
            // and draws a new id.
            items.remove(abrechnung);
            AppLog.error("Error in insertInDb: " + e);
            System.out.println("Error in insertInDb: " + e);
        }
    }

    /**
     * Writes every column except OBJ_ID and finds the row by OBJ_ID; the list is not touched. If
     * no row has that id, the UPDATE changes nothing and raises no error.
     */
    public final void updateInDb(AbrechnungDto abrechnung) {
        AbrechnungDto dto = abrechnung;
        try {
            PreparedStatement statement;
            (statement =
                    ValidationErrors
                    .getConnection().prepareStatement(
                            "UPDATE OBJEKTE SET OBJ_TYP=?,OBJ_CR=?,OBJ_UPD=?,OBJ_PARENT=?,OBJ_NR=?,FELD_1=?,FELD_2=?,FELD_3=?,FELD_4=?,FELD_5=?,FELD_6=?,FELD_7=?,FELD_8=?,FELD_9=?,FELD_10=?,FELD_11=?,FELD_12=?,FELD_13=?,FELD_14=?,FELD_15=?,FELD_16=?,FELD_17=?,FELD_18=?,FELD_19=?,FELD_20=?,FELD_21=?,FELD_22=?,FELD_23=?,FELD_24=?,FELD_25=?,FELD_26=?,FELD_27=?,FELD_28=?,FELD_29=?,FELD_30=?,FELD_31=?,FELD_32=?,FELD_33=?,FELD_34=?,FELD_35=?,FELD_36=?,FELD_37=?,FELD_38=?,FELD_39=?,FELD_40=?,FELD_41=?,FELD_42=?,FELD_43=?,FELD_44=?,FELD_45=?,FELD_46=?,FELD_47=?,FELD_48=?,FELD_49=?,FELD_50=? WHERE OBJ_ID=?"
                    )
            ).setString(1, dto.getObjTyp());
            // Here FELD_n is bound at index n + 5 (FELD_1 at 6, FELD_50 at 55), one lower than in
            // insertInDb, because OBJ_ID moves to the last index.
            statement.setString(2, dto.getObjCr());
            statement.setString(3, dto.getObjUpd());
            statement.setString(4, dto.getObjParent());
            statement.setString(5, dto.getObjNr());
            statement.setString(6, dto.getFeld1());
            statement.setString(7, dto.getFeld2());
            statement.setString(8, dto.getFeld3());
            statement.setString(9, dto.getFeld4());
            statement.setString(10, dto.getFeld5());
            statement.setString(11, dto.getFeld6());
            statement.setString(12, dto.getFeld7());
            statement.setString(13, dto.getFeld8());
            statement.setString(14, dto.getFeld9());
            statement.setString(15, dto.getFeld10());
            statement.setString(16, dto.getFeld11());
            statement.setString(17, dto.getFeld12());
            statement.setString(18, dto.getFeld13());
            statement.setString(19, dto.getFeld14());
            statement.setString(20, dto.getFeld15());
            statement.setString(21, dto.getFeld16());
            statement.setString(22, dto.getFeld17());
            statement.setString(23, dto.getFeld18());
            statement.setString(24, dto.getFeld19());
            statement.setString(25, dto.getFeld20());
            statement.setString(26, dto.getFeld21());
            statement.setString(27, dto.getFeld22());
            statement.setString(28, dto.getFeld23());
            statement.setString(29, dto.getFeld24());
            statement.setString(30, dto.getFeld25());
            statement.setString(31, dto.getFeld26());
            statement.setString(32, dto.getFeld27());
            statement.setString(33, dto.getFeld28());
            statement.setString(34, dto.getFeld29());
            statement.setString(35, dto.getFeld30());
            statement.setString(36, dto.getFeld31());
            statement.setString(37, dto.getFeld32());
            statement.setString(38, dto.getFeld33());
            statement.setString(39, dto.getFeld34());
            statement.setString(40, dto.getFeld35());
            statement.setString(41, dto.getFeld36());
            statement.setString(42, dto.getFeld37());
            statement.setString(43, dto.getFeld38());
            statement.setString(44, dto.getFeld39());
            statement.setString(45, dto.getFeld40());
            statement.setString(46, dto.getFeld41());
            statement.setString(47, dto.getFeld42());
            statement.setString(48, dto.getFeld43());
            statement.setString(49, dto.getFeld44());
            statement.setString(50, dto.getFeld45());
            statement.setString(51, dto.getFeld46());
            statement.setString(52, dto.getFeld47());
            statement.setString(53, dto.getFeld48());
            statement.setString(54, dto.getFeld49());
            statement.setString(55, dto.getFeld50());
            // Index 56 fills the WHERE clause, so OBJ_ID must still hold the id the row was
            // inserted with.
            statement.setString(56, dto.getObjId());
            statement.executeUpdate();
        } catch (SQLException e) {
            AppLog.error("Error in insertInDb: " + e);
            System.out.println("Error in insertInDb: " + e);
        }
    }

    /**
     * Removes the record from the list before deleting its row. If the DELETE fails, the row stays
     * but the list no longer holds the record, so a later save inserts it again under a new id.
     */
    public final void deleteInDb(AbrechnungDto abrechnung) {
        items.remove(abrechnung);
        AbrechnungDto dto = abrechnung;
        try {
            PreparedStatement statement;
            (statement = ValidationErrors
                    .getConnection().prepareStatement(
                            "DELETE FROM OBJEKTE WHERE OBJ_ID=?"
                    )
            ).setString(1, dto.getObjId());
            statement.executeUpdate();
        } catch (SQLException e) {
            AppLog.error("Error in deleteInDb: " + e);
            System.out.println("Error in deleteInDb: " + e);
        }

    }

    /**
     * Returns the field itself, not a copy, so adding to or removing from the result changes which
     * records save treats as stored.
     */
    public final List getItems() {
        return items;
    }
}
