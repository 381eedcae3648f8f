/*
 * Manages two separate record sets. A registry object holds the list of countries read from the
 * serialized object `DATA022`: callers add and remove entries, ask for the preselected country,
 * and save the list sorted by `LandComparator`. Static methods keep the contract statements in the
 * `VERTRAGSABR` table. `loadAll` creates the table and migrates the serialized `DATA044` records
 * the first time, and otherwise reads them through `select`. `insert` and `update` share the
 * column binding in `setFields`.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.validation.ValidationErrors;

public class LandRegistry
{
    public LandRegistry(AppContext controller)
    {
        // A missing `DATA022` file starts with an empty list instead of failing.
        this.controller = controller;
        AppLog.log("DATA022 loading...");
        try {
            laender = (List) DtoUtils.loadObject("DATA022");
        } catch (FileNotFoundException e) {
            laender = new ArrayList();
        }
    }

    /** Die Laender der Einstellungsseite 420 (DATA022). */
    public final List<LandDto> getAll() {
        // Returns the held list itself, so changes made through it show up in later calls and in
        // `save`.
        return laender;
    }

    /** Das vorausgewaehlte Land, sonst ein leeres. */
    public final LandDto getDefault() {
        // The first entry marked "J" wins; with none, a new empty `LandDto` is returned, never
        // null.
        for (LandDto land : getAll()) {
            if ("J".equals(land.getVorauswahl())) {
                return land;
            }
        }
        return new LandDto();
    }

    public final void add(LandDto dto) {
        laender.add(dto);
    }

    public final void remove(LandDto dto) {
        laender.remove(dto);
    }

    public final void save() {
        // Sorting happens before every save, so the stored order follows `LandComparator` and not
        // the insertion order.
        java.util.Collections.sort(laender, new LandComparator(this));
        DtoUtils.saveObject("DATA022", laender);
    }

	public static List loadAll() {
		List recs = new ArrayList();
		// Migration runs until the table is registered; after that, records come only from
		// `select`.
		if(ValidationErrors.isTableRegistered("VERTRAGSABR") == false)
    	{
    		try {
    			ValidationErrors.getConnection().createStatement().executeUpdate(
    					"CREATE TABLE IF NOT EXISTS VERTRAGSABR(" +
    					  "ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL," +
    					  "nummer VARCHAR," +
    					  "createTimestamp VARCHAR," +
    					  "vertragsid VARCHAR," +
    					  "vertragsnummer VARCHAR," +
    					  "vertragsart VARCHAR," +
    					  "ab VARCHAR," +
    					  "bis VARCHAR," +
    					  "netto VARCHAR," +
    					  "brutto VARCHAR," +
    					  "kundenNummer VARCHAR," +
    					  "kundenName VARCHAR," +
    					  "rechnungsnummer VARCHAR," +
    					  "mailVerschickt VARCHAR," +
    					  "sepaErstellt VARCHAR)"
    					);
    		} catch (SQLException ex) {
    			AppLog.log("Error in createTabelleIfNotExists: (VERTRAGSABR)\n" + ex );
    		}
    		// Migration der bisher verwendeten DTOs in eine Datenbanktabelle
    		AppLog.log( "Migration started: H2_Vertragsabr" );
    		try {
    			// The returned list is the file's records, each given its `ID_H2` by `insert`; a
    			// missing file leaves it empty, and the table is then registered without rows.
    			recs = (List)DtoUtils.loadObject("DATA044");
    		}
    		catch(FileNotFoundException nf) {
    			AppLog.log( "Error-Migration: H2_Vertragsabr-1" );
    		}
    		boolean gespeichert = true;
    		for(Iterator iter = recs.iterator(); iter.hasNext();) {
    			gespeichert &= insert((VertragsabrechnungDto)iter.next());
    		}
    		// erst wenn alle Saetze in der Tabelle stehen, gilt die Migration als erledigt; sonst beim naechsten Start erneut
    		if (gespeichert) {
    			ValidationErrors.registerTable("VERTRAGSABR");
    			AppLog.log( "Migration is done: H2_Vertragsabr" );
    		}
    	}
    	else
    	{
    		recs = select();
    	}
		return recs;
	}

	public static boolean insert(VertragsabrechnungDto v) {
		try {
			PreparedStatement ps = ValidationErrors.getConnection().prepareStatement(
			    "INSERT INTO VERTRAGSABR " +
				"(nummer,createTimestamp,vertragsid,vertragsnummer,vertragsart,ab,bis,netto,brutto," +
				"kundenNummer,kundenName,rechnungsnummer,mailVerschickt,sepaErstellt)" +
				" values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)", Statement.RETURN_GENERATED_KEYS);
			// Binds parameters 1 to 14 in column order; the insert relies on
			// `RETURN_GENERATED_KEYS` to read back the new `ID_H2`.
			setFields(ps, v);
	        ps.executeUpdate();
	        ResultSet generatedKeys = ps.getGeneratedKeys();
	        generatedKeys.next();
	        v.setIdAbrechnung( generatedKeys.getInt(1) );
		} catch (SQLException ex) {
			AppLog.log( "Error in insertInDb: " + ex );
			System.out.println( "Error in insertInDb: " + ex );
			return false;
		}
		return true;
	}

	public static boolean update(VertragsabrechnungDto v) {
		try {
			PreparedStatement ps = ValidationErrors.getConnection().prepareStatement(
				"UPDATE VERTRAGSABR SET " +
				"nummer=?,createTimestamp=?,vertragsid=?,vertragsnummer=?,vertragsart=?,ab=?,bis=?,netto=?,brutto=?," +
				"kundenNummer=?,kundenName=?,rechnungsnummer=?,mailVerschickt=?,sepaErstellt=?" +
				" WHERE ID_H2=?" );
			setFields(ps, v);
			// The key is parameter 15, after the 14 columns bound by `setFields`, so the two
			// statements must keep the same column order.
			ps.setInt( 15, v.getIdAbrechnung() );
			ps.executeUpdate();
		} catch (SQLException ex) {
			AppLog.log( "Error in updateInDb: " + ex );
			System.out.println( "Error in updateInDb: " + ex );
			return false;
		}
		return true;
	}

	private static void setFields(PreparedStatement ps, VertragsabrechnungDto v) throws SQLException {
		ps.setString(1, v.getNummer());
		ps.setString(2, v.getCreateTimestamp());
		ps.setString(3, v.getVertragsid());
		ps.setString(4, v.getVertragsnummer());
		ps.setString(5, v.getVertragsart());
		ps.setString(6, v.getAb());
		ps.setString(7, v.getBis());
		ps.setString(8, v.getNetto().toString());
		ps.setString(9, v.getBrutto().toString());
		ps.setString(10, v.getKundenNummer());
		ps.setString(11, v.getKundenName());
		ps.setString(12, v.getRechnungsnummer());
		// Booleans are stored as "1" or "0"; `select` treats anything other than "1" as false.
		ps.setString(13, v.isMailVerschickt() ? "1" : "0");
		ps.setString(14, v.isSepaErstellt() ? "1" : "0");
	}

	public static List select() {
		// On an SQL error the rows read so far are returned after logging.
		List recs = new ArrayList();
		try {
			Statement s = ValidationErrors.getConnection().createStatement();
	        ResultSet res = s.executeQuery( "SELECT ID_H2,nummer,createTimestamp,vertragsid,vertragsnummer," +
	        		"vertragsart,ab,bis,netto,brutto,kundenNummer,kundenName,rechnungsnummer," +
	        		"mailVerschickt,sepaErstellt FROM VERTRAGSABR" );
	        while (res.next()) {
	        	VertragsabrechnungDto v = new VertragsabrechnungDto();
	        	v.setIdAbrechnung( res.getInt(1) );
				v.setNummer( res.getString(2) );
				v.setCreateTimestamp( res.getString(3) );
				v.setVertragsid( res.getString(4) );
				v.setVertragsnummer( res.getString(5) );
				v.setVertragsart( res.getString(6) );
				v.setAb( res.getString(7) );
				v.setBis( res.getString(8) );
				v.setNetto( TmBetrag.parseDbToTmbetrag_OhneException( res.getString(9) ) );
				v.setBrutto( TmBetrag.parseDbToTmbetrag_OhneException( res.getString(10) ) );
				v.setKundenNummer( res.getString(11) );
				v.setKundenName( res.getString(12) );
				v.setRechnungsnummer( res.getString(13) );
				v.setMailVerschickt( "1".equals(res.getString(14)) );
				v.setSepaErstellt( "1".equals(res.getString(15)) );
				recs.add( v );
	        }
		} catch (SQLException ex) {
			String error = "Error in selectFromDb: " + ex + " tabNummer: VERTRAGSABR";
			AppLog.log( error );
			System.out.println( error );
		}
		return recs;
	}

    /**
     * Context passed to the constructor; only the registry instance holds it.
     */
    AppContext controller;
    /**
     * Raw list of `LandDto` shared by `getAll`, `add`, `remove`, `getDefault` and `save`.
     */
    private List laender;
}
