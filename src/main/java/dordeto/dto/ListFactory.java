/*
 * Builds a list of AbrechnungDto objects from the OBJEKTE table through the connection from
 * ValidationErrors. When the table is not known yet, newList creates it with an auto-increment
 * key, six object columns and fifty generic text fields, registers it and returns an empty list.
 * Otherwise it reads every row in ID_H2 order and copies each column into a new object.
 */
package dordeto.dto;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import dordeto.AppLog;
import dordeto.dto.validation.ValidationErrors;

/**
 * Legt die Tabelle OBJEKTE (Mitarbeiter und Lohnabrechnungen, siehe ObjectRepository) an, falls sie fehlt,
 * sonst werden ihre Eintraege geladen.
 */
public final class ListFactory {

	public static List newList() {
		List list = new ArrayList();
		// A failed check leads only to creation; rows are not read in that same call, so a call
		// that creates the table yields an empty list even if the table already held rows.
		if (!ValidationErrors.tableExists("OBJEKTE")) {
			try {
				Statement stmt = ValidationErrors.getConnection().createStatement();
				stmt.executeUpdate("CREATE TABLE IF NOT EXISTS OBJEKTE(ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL,"
						+ "OBJ_ID VARCHAR,OBJ_TYP VARCHAR,OBJ_CR VARCHAR,OBJ_UPD VARCHAR,OBJ_PARENT VARCHAR,OBJ_NR VARCHAR,"
						+ "FELD_1 VARCHAR,FELD_2 VARCHAR,FELD_3 VARCHAR,FELD_4 VARCHAR,FELD_5 VARCHAR,FELD_6 VARCHAR,FELD_7 VARCHAR,FELD_8 VARCHAR,FELD_9 VARCHAR,FELD_10 VARCHAR,FELD_11 VARCHAR,FELD_12 VARCHAR,FELD_13 VARCHAR,FELD_14 VARCHAR,FELD_15 VARCHAR,FELD_16 VARCHAR,FELD_17 VARCHAR,FELD_18 VARCHAR,FELD_19 VARCHAR,FELD_20 VARCHAR,FELD_21 VARCHAR,FELD_22 VARCHAR,FELD_23 VARCHAR,FELD_24 VARCHAR,FELD_25 VARCHAR,FELD_26 VARCHAR,FELD_27 VARCHAR,FELD_28 VARCHAR,FELD_29 VARCHAR,FELD_30 VARCHAR,FELD_31 VARCHAR,FELD_32 VARCHAR,FELD_33 VARCHAR,FELD_34 VARCHAR,FELD_35 VARCHAR,FELD_36 VARCHAR,FELD_37 VARCHAR,FELD_38 VARCHAR,FELD_39 VARCHAR,FELD_40 VARCHAR,FELD_41 VARCHAR,FELD_42 VARCHAR,FELD_43 VARCHAR,FELD_44 VARCHAR,FELD_45 VARCHAR,FELD_46 VARCHAR,FELD_47 VARCHAR,FELD_48 VARCHAR,FELD_49 VARCHAR,FELD_50 VARCHAR)");
				// Registered only when the create succeeded, so after an SQL error the next call
				// tries the create again.
				ValidationErrors.registerTable("OBJEKTE");
			} catch (SQLException e) {
				AppLog.log("Error in createTabelleIfNotExists: (OBJEKTE)\n" + e);
			}
			// Returns the empty list even if creation failed, so callers cannot tell the two cases
			// apart by the result.
			return list;
		}
		try {
			Statement stmt = ValidationErrors.getConnection().createStatement();
			// The select lists OBJ_ID to OBJ_NR as columns 1 to 6 and FELD_1 to FELD_50 as columns
			// 7 to 56, leaving out ID_H2; ORDER BY ID_H2 returns rows in ascending key order.
			ResultSet rs = stmt.executeQuery("SELECT OBJ_ID,OBJ_TYP,OBJ_CR,OBJ_UPD,OBJ_PARENT,OBJ_NR,"
					+ "FELD_1,FELD_2,FELD_3,FELD_4,FELD_5,FELD_6,FELD_7,FELD_8,FELD_9,FELD_10,FELD_11,FELD_12,FELD_13,FELD_14,FELD_15,FELD_16,FELD_17,FELD_18,FELD_19,FELD_20,FELD_21,FELD_22,FELD_23,FELD_24,FELD_25,FELD_26,FELD_27,FELD_28,FELD_29,FELD_30,FELD_31,FELD_32,FELD_33,FELD_34,FELD_35,FELD_36,FELD_37,FELD_38,FELD_39,FELD_40,FELD_41,FELD_42,FELD_43,FELD_44,FELD_45,FELD_46,FELD_47,FELD_48,FELD_49,FELD_50 FROM OBJEKTE ORDER BY ID_H2");
			while (rs.next()) {
				AbrechnungDto a = new AbrechnungDto();
				a.setObjId(rs.getString(1));
				a.setObjTyp(rs.getString(2));
				a.setObjCr(rs.getString(3));
				a.setObjUpd(rs.getString(4));
				a.setObjParent(rs.getString(5));
				a.setObjNr(rs.getString(6));
				// FELD_n sits at column n + 6, for example FELD_1 at 7 and FELD_50 at 56; moving a
				// column in the select shifts every index after it.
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
				list.add(a);
			}
		} catch (SQLException e) {
			// On an SQL error the rows read so far stay in the list and are returned; the error is
			// only logged.
			AppLog.log("Error in selectFromDb: " + e + " tabNummer: OBJEKTE");
		}
		return list;
	}
}
