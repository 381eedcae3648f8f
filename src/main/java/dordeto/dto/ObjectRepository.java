package dordeto.dto;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.validation.ValidationErrors;

public final class ObjectRepository {
    private List items = ListFactory.newList();

    public ObjectRepository(AppContext context) {
        if (!ValidationErrors.tableExists("OBJEKTE")) {
            try {
                ValidationErrors.getConnection().createStatement().executeUpdate(
                        "CREATE TABLE IF NOT EXISTS OBJEKTE(OBJ_ID VARCHAR PRIMARY KEY NOT NULL,OBJ_TYP VARCHAR,OBJ_CR VARCHAR,OBJ_UPD VARCHAR,OBJ_PARENT VARCHAR,OBJ_NR VARCHAR,FELD_1 VARCHAR,FELD_2 VARCHAR,FELD_3 VARCHAR,FELD_4 VARCHAR,FELD_5 VARCHAR,FELD_6 VARCHAR,FELD_7 VARCHAR,FELD_8 VARCHAR,FELD_9 VARCHAR,FELD_10 VARCHAR,FELD_11 VARCHAR,FELD_12 VARCHAR,FELD_13 VARCHAR,FELD_14 VARCHAR,FELD_15 VARCHAR,FELD_16 VARCHAR,FELD_17 VARCHAR,FELD_18 VARCHAR,FELD_19 VARCHAR,FELD_20 VARCHAR,FELD_21 VARCHAR,FELD_22 VARCHAR,FELD_23 VARCHAR,FELD_24 VARCHAR,FELD_25 VARCHAR,FELD_26 VARCHAR,FELD_27 VARCHAR,FELD_28 VARCHAR,FELD_29 VARCHAR,FELD_30 VARCHAR,FELD_31 VARCHAR,FELD_32 VARCHAR,FELD_33 VARCHAR,FELD_34 VARCHAR,FELD_35 VARCHAR,FELD_36 VARCHAR,FELD_37 VARCHAR,FELD_38 VARCHAR,FELD_39 VARCHAR,FELD_40 VARCHAR,FELD_41 VARCHAR,FELD_42 VARCHAR,FELD_43 VARCHAR,FELD_44 VARCHAR,FELD_45 VARCHAR,FELD_46 VARCHAR,FELD_47 VARCHAR,FELD_48 VARCHAR,FELD_49 VARCHAR,FELD_50 VARCHAR)");
                ValidationErrors.registerTable("OBJEKTE");
            } catch (SQLException e) {
                AppLog.error("Error in createTabelleIfNotExists: (OBJEKTE)\n" + e);
            }
        } else {
            selectFromDb();
        }
    }

    private void selectFromDb() {
        try {
            ResultSet rs = ValidationErrors.getConnection().createStatement().executeQuery(
                    "SELECT OBJ_ID,OBJ_TYP,OBJ_CR,OBJ_UPD,OBJ_PARENT,OBJ_NR,FELD_1,FELD_2,FELD_3,FELD_4,FELD_5,FELD_6,FELD_7,FELD_8,FELD_9,FELD_10,FELD_11,FELD_12,FELD_13,FELD_14,FELD_15,FELD_16,FELD_17,FELD_18,FELD_19,FELD_20,FELD_21,FELD_22,FELD_23,FELD_24,FELD_25,FELD_26,FELD_27,FELD_28,FELD_29,FELD_30,FELD_31,FELD_32,FELD_33,FELD_34,FELD_35,FELD_36,FELD_37,FELD_38,FELD_39,FELD_40,FELD_41,FELD_42,FELD_43,FELD_44,FELD_45,FELD_46,FELD_47,FELD_48,FELD_49,FELD_50 FROM OBJEKTE");
            while (rs.next()) {
                AbrechnungDto a = new AbrechnungDto();
                a.setObjId(rs.getString(1));
                a.setObjTyp(rs.getString(2));
                a.setObjCr(rs.getString(3));
                a.setObjUpd(rs.getString(4));
                a.setObjParent(rs.getString(5));
                a.setObjNr(rs.getString(6));
                a.setFeld1(rs.getString(7));
                a.setFeld2(rs.getString(8));
                a.setFeld3(rs.getString(9));
                a.setFeld4(rs.getString(10));
                a.setFeld5(rs.getString(11));
                a.setFeld6(rs.getString(12));
                a.setFeld7(rs.getString(13));
                a.setFeld8(rs.getString(14));
                a.setFeld9(rs.getString(15));
                a.setFeld10(rs.getString(16));
                a.setFeld11(rs.getString(17));
                a.setFeld12(rs.getString(18));
                a.setFeld13(rs.getString(19));
                a.setFeld14(rs.getString(20));
                a.setFeld15(rs.getString(21));
                a.setFeld16(rs.getString(22));
                a.setFeld17(rs.getString(23));
                a.setFeld18(rs.getString(24));
                a.setFeld19(rs.getString(25));
                a.setFeld20(rs.getString(26));
                a.setFeld21(rs.getString(27));
                a.setFeld22(rs.getString(28));
                a.setFeld23(rs.getString(29));
                a.setFeld24(rs.getString(30));
                a.setFeld25(rs.getString(31));
                a.setFeld26(rs.getString(32));
                a.setFeld27(rs.getString(33));
                a.setFeld28(rs.getString(34));
                a.setFeld29(rs.getString(35));
                a.setFeld30(rs.getString(36));
                a.setFeld31(rs.getString(37));
                a.setFeld32(rs.getString(38));
                a.setFeld33(rs.getString(39));
                a.setFeld34(rs.getString(40));
                a.setFeld35(rs.getString(41));
                a.setFeld36(rs.getString(42));
                a.setFeld37(rs.getString(43));
                a.setFeld38(rs.getString(44));
                a.setFeld39(rs.getString(45));
                a.setFeld40(rs.getString(46));
                a.setFeld41(rs.getString(47));
                a.setFeld42(rs.getString(48));
                a.setFeld43(rs.getString(49));
                a.setFeld44(rs.getString(50));
                a.setFeld45(rs.getString(51));
                a.setFeld46(rs.getString(52));
                a.setFeld47(rs.getString(53));
                a.setFeld48(rs.getString(54));
                a.setFeld49(rs.getString(55));
                a.setFeld50(rs.getString(56));
                items.add(a);
            }
        } catch (SQLException e) {
            AppLog.error("Error in selectFromDb: " + e + " tabNummer: OBJEKTE");
        }
    }

    /** Neuer Datensatz (bekommt OBJ_ID und OBJ_CR) oder Aenderung eines vorhandenen. */
    public final void save(AbrechnungDto abrechnung) {
        abrechnung.setObjUpd(AppLog.currentTimestamp());
        if (items.contains(abrechnung)) {
            updateInDb(abrechnung);
            return;
        }
        abrechnung.setObjId(UUID.randomUUID().toString());
        abrechnung.setObjCr(abrechnung.getObjUpd());
        insertInDb(abrechnung);
    }

    public final void insertInDb(AbrechnungDto abrechnung) {
        items.add(abrechnung);
        AbrechnungDto dto = abrechnung;
        try {
            PreparedStatement statement;
            // 1 = Statement.RETURN_GENERATED_KEYS
            (statement =
                    ValidationErrors
                    .getConnection().prepareStatement(
                            "INSERT INTO OBJEKTE (OBJ_ID,OBJ_TYP,OBJ_CR,OBJ_UPD,OBJ_PARENT,OBJ_NR,FELD_1,FELD_2,FELD_3,FELD_4,FELD_5,FELD_6,FELD_7,FELD_8,FELD_9,FELD_10,FELD_11,FELD_12,FELD_13,FELD_14,FELD_15,FELD_16,FELD_17,FELD_18,FELD_19,FELD_20,FELD_21,FELD_22,FELD_23,FELD_24,FELD_25,FELD_26,FELD_27,FELD_28,FELD_29,FELD_30,FELD_31,FELD_32,FELD_33,FELD_34,FELD_35,FELD_36,FELD_37,FELD_38,FELD_39,FELD_40,FELD_41,FELD_42,FELD_43,FELD_44,FELD_45,FELD_46,FELD_47,FELD_48,FELD_49,FELD_50) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                            1
                    )
            ).setString(1, dto.getObjId());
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
            AppLog.error("Error in insertInDb: " + e);
            System.out.println("Error in insertInDb: " + e);
        }
    }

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
            statement.setString(56, dto.getObjId());
            statement.executeUpdate();
        } catch (SQLException e) {
            AppLog.error("Error in insertInDb: " + e);
            System.out.println("Error in insertInDb: " + e);
        }
    }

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

    public final List getItems() {
        return items;
    }
}
