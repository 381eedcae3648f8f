/*
 * Creates and reads the H2 table "bestand" that holds stock per article and storage location.
 * createBestandList asks ValidationErrors whether the table is registered. If it is not, the
 * method creates and registers the table and returns an empty list. If it is, the method returns
 * selectAll's rows. selectAll maps each row by column position onto a BestandDto. Every column
 * except ID_H2 is VARCHAR, so quantities, prices and factors come back as strings. SQL errors are
 * logged and never thrown, so callers always receive a list.
 */
package dordeto.module.bestand.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import dordeto.AppLog;
import dordeto.dto.BestandDto;
import dordeto.dto.validation.ValidationErrors;

/**
 * Legt die Tabelle bestand an und liest den Lagerbestand aus ihr (DATA049).
 */
public class BestandTabelle {

    /**
     * While the table is not yet registered the result is empty, even when CREATE finds an
     * existing table that already has rows; only the next call reads data.
     */
    public static List createBestandList() {
        List list = new ArrayList();

        if (ValidationErrors.tableExists("bestand") == false) {
            try {
                Statement stmt = ValidationErrors.getConnection().createStatement();

                // IF NOT EXISTS keeps this statement harmless when the table already exists in the
                // database but is missing from the registry; AUTO_INCREMENT(1,1) numbers rows from
                // 1 in steps of 1.
                stmt.executeUpdate("CREATE TABLE IF NOT EXISTS bestand("
                        + "ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL,"
                        + "createdt VARCHAR,"
                        + "createtime VARCHAR,"
                        + "updatedt VARCHAR,"
                        + "updatetime VARCHAR,"
                        + "artikelid VARCHAR,"
                        + "artikelname VARCHAR,"
                        + "artikelnummer VARCHAR,"
                        + "summe VARCHAR,"
                        + "preis VARCHAR,"
                        + "faktor VARCHAR,"
                        + "einheit VARCHAR,"
                        + "lager_id VARCHAR,"
                        + "lagername VARCHAR,"
                        + "lagerort VARCHAR)");

                // Registration comes only after a successful CREATE, so after a failure the next
                // call tries to create the table again.
                ValidationErrors.registerTable("bestand");
            } catch (SQLException ex) {
                // The failure is only logged, and the caller gets the empty list.
                AppLog.info("Error in createTabelleIfNotExists: " + "(bestand)" + "\n" + ex);
            }
        } else {
            list = selectAll();
        }
        return list;
    }

    /**
     * There is no ORDER BY, so the order of the rows is whatever the database returns.
     */
    public static List selectAll() {
        List list = new ArrayList();

        try {
            Statement stmt = ValidationErrors.getConnection().createStatement();
            // The column order here must match the indexes read below, from 1 for ID_H2 to 15 for
            // lagerort; adding a column means shifting both.
            ResultSet rs = stmt.executeQuery("SELECT ID_H2,createdt,createtime,updatedt,updatetime,artikelid,artikelname,"
                    + "artikelnummer,summe,preis,faktor,einheit,lager_id,lagername,lagerort FROM bestand");

            while (rs.next()) {
                BestandDto o = new BestandDto();
                o.setIdBestand(rs.getInt(1));
                o.setCreatedt(rs.getString(2));
                o.setCreatetime(rs.getString(3));
                o.setUpdatedt(rs.getString(4));
                o.setUpdatetime(rs.getString(5));
                o.setArtikelid(rs.getString(6));
                o.setArtikelname(rs.getString(7));
                o.setArtikelnummer(rs.getString(8));
                o.setSumme(rs.getString(9));
                o.setPreis(rs.getString(10));
                o.setFaktor(rs.getString(11));
                o.setEinheit(rs.getString(12));
                o.setLager_id(rs.getString(13));
                o.setLagername(rs.getString(14));
                o.setLagerort(rs.getString(15));
                list.add(o);
            }
        } catch (SQLException ex) {
            // If reading fails partway, the rows already mapped stay in the returned list.
            String E_bestand = "Error in selectFromDb: " + ex + " tabNummer: " + "bestand";
            AppLog.info(E_bestand);
            System.out.println(E_bestand);
        }
        return list;
    }
}
