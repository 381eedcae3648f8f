/*
 * Keeps an in-memory list of supplier-group DTOs that is read from and written to the serialized
 * store key "DATA058", and also persists direct-debit records in the database table VERTRAGSLAST.
 * The group list is loaded once in the constructor and changed through add and remove. It is
 * written back only by sortAndSave or save, which sort it first. loadVertragslastschriften uses
 * the table registration in ValidationErrors as its marker: until the table is registered it
 * migrates the old serialized list "DATA045" into the table, and afterwards it selects from the
 * table. Insert, select and update use the same column order and store every field as a string.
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

public class LieferantGruppeRegistry
{

    public LieferantGruppeRegistry(AppContext app)
    {
        controller = app;
        AppLog.log("DATA058 loading...");
        try
        {
            // A missing file yields an empty list, so the first run starts with no groups.
            gruppen = (List)DtoUtils.loadObject("DATA058");
        }
        catch(FileNotFoundException nf) {
        	gruppen = new ArrayList();
        }

    }

    /**
     * Changes only the in-memory list; nothing is stored until sortAndSave runs.
     */
    public final void addGruppe(DictLieferantGruppeDto p)
    {
        gruppen.add(p);
    }

    public final void sortAndSave()
    {
        // Sorts the shared list in place, so a list obtained earlier from getGruppen shows the new
        // order too; it is then saved under the key the constructor reads.
        Collections.sort(gruppen, new LieferantGruppeComparator(this));
        DtoUtils.saveObject("DATA058", gruppen);
    }

    public final List getGruppen()
    {
        // Returns the live list, so changes made through it are also written by the next
        // sortAndSave.
        return gruppen;
    }

    public final void removeGruppe(DictLieferantGruppeDto p)
    {
        // List.remove matches by equals and drops only the first matching entry; an absent entry
        // leaves the list unchanged.
        gruppen.remove(p);
    }

	public static List loadVertragslastschriften() {
		List recs = new ArrayList();
		// Until the table is registered, every call repeats table creation and the migration
		// below.
		if(ValidationErrors.isTableRegistered("VERTRAGSLAST") == false)
    	{    		
    		try {
    			// IF NOT EXISTS makes a repeated run harmless here; an SQLException is only logged
    			// and the code carries on.
    			ValidationErrors.getConnection().createStatement().executeUpdate(
    					"CREATE TABLE IF NOT EXISTS VERTRAGSLAST(" +    			        		
    					  "ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL," +
    					  "nummer VARCHAR," +
    					  "createTimestamp VARCHAR," +
    					  "vertragsnummer VARCHAR," +
    					  "abrechnungsnummer VARCHAR," +
    					  "rechnungsnummer VARCHAR," +
    					  "mandant VARCHAR," +
    					  "inhaber VARCHAR," +
    					  "iban VARCHAR," +
    					  "bic VARCHAR," +
    					  "bank VARCHAR," +
    					  "betrag VARCHAR," +
    					  "waehrung VARCHAR," +
    					  "sequenz VARCHAR," +
    					  "dtSignatur VARCHAR," +
    					  "verwendungszweck VARCHAR," +
    					  "generiert VARCHAR," +
    					  "dateiName VARCHAR)"
    					);
    		} catch (SQLException ex) {
    			AppLog.log("Error in createTabelleIfNotExists: (VERTRAGSLAST)\n" + ex );
    		}
    		// Migration der bisher verwendeten DTOs in eine Datenbanktabelle
    		AppLog.log( "Migration started: H2_Vertraglast" );
    		try {
    			// If the old file is missing, recs stays empty, the loop does nothing, gespeichert
    			// stays true and the table is registered with no rows.
    			recs = (List)DtoUtils.loadObject("DATA045");
    		}
    		catch(FileNotFoundException nf) {
    			AppLog.log( "Error-Migration: H2_Vertraglast-1" );
    		}
    		boolean gespeichert = true;
    		for(Iterator iter = recs.iterator(); iter.hasNext();) {
    			VertragslastschriftDto v = (VertragslastschriftDto)iter.next();
    			// The non-short-circuit &= keeps inserting after a failure, and the result is true
    			// only if every insert succeeds; for three records where the second fails, true &
    			// false & true = false.
    			gespeichert &= insertVertragslastschrift(v);
    		}
    		// erst wenn alle Saetze in der Tabelle stehen, gilt die Migration als erledigt; sonst beim naechsten Start erneut
    		if (gespeichert) {
    			ValidationErrors.registerTable("VERTRAGSLAST");
    			AppLog.log( "Migration is done: H2_Vertraglast" );
    		}
    	}
    	else
    	{
    		// After the migration, records come from the table, and their IDs come from ID_H2.
    		recs = selectVertragslastschriften();
    	}
		// On the migration path this is the list read from the old file, and each record whose
		// insert succeeded now carries its generated key.
		return recs;
	}

	public static boolean insertVertragslastschrift(VertragslastschriftDto v) {
		PreparedStatement ps;
		try {
			// RETURN_GENERATED_KEYS lets the auto-increment ID_H2 be read back, because
			// updateVertragslastschrift needs it for its WHERE clause.
			ps = ValidationErrors.getConnection().prepareStatement(
			    "INSERT INTO VERTRAGSLAST " + 
				"(nummer,createTimestamp,vertragsnummer,abrechnungsnummer,rechnungsnummer," +
				"mandant,inhaber,iban,bic,bank,betrag,waehrung,sequenz," +
				"dtSignatur,verwendungszweck,generiert,dateiName)" + 
				" values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", Statement.RETURN_GENERATED_KEYS);
	        ps.setString(1, v.getNummer() );
	        ps.setString(2, v.getCreateTimestamp());
	        ps.setString(3, v.getVertragsnummer());
	        ps.setString(4, v.getAbrechnungsnummer());		        
	        ps.setString(5, v.getRechnungsnummer());
	        ps.setString(6, v.getMandant());
	        ps.setString(7, v.getInhaber());
	        ps.setString(8, v.getIban());
	        ps.setString(9, v.getBic());
	        ps.setString(10, v.getBank());
	        // The amount is stored through toString and read back by
	        // parseDbToTmbetrag_OhneException, so both formats must agree; a null amount throws a
	        // NullPointerException, which is not caught here.
	        ps.setString(11, v.getBetrag().toString());
	        ps.setString(12, v.getWaehrung());
	        ps.setString(13, v.getSequenz());
	        ps.setString(14, v.getDtSignatur());
	        ps.setString(15, v.getVerwendungszweck());
	        if(v.isGeneriert()) 
	        	ps.setString(16, "1");
	        else
	        	ps.setString(16, "0");
	        ps.setString(17, v.getDateiName());
	        ps.executeUpdate();
	        ResultSet generatedKeys = ps.getGeneratedKeys();
	        generatedKeys.next();
	        // Takes the first generated key; any SQLException above makes the method return false
	        // instead of throwing.
	        v.setIdLatschrift( generatedKeys.getInt(1) );
		} catch (SQLException ex) {		
			AppLog.log( "Error in insertInDb: " + ex );
			System.out.println( "Error in insertInDb: " + ex );
			return false;
		}
		return true;
	}

	public static List selectVertragslastschriften() {
		Statement s;
        ResultSet res;
		List recs = new ArrayList();
		try {
			s = ValidationErrors.getConnection().createStatement();
	        res = s.executeQuery( "SELECT ID_H2,nummer,createTimestamp,vertragsnummer," +
	        		"abrechnungsnummer,rechnungsnummer,mandant,inhaber,iban,bic,bank," +
	        		"betrag,waehrung,sequenz,dtSignatur,verwendungszweck,generiert,dateiName FROM VERTRAGSLAST" );
	        while (res.next()) {
	        	VertragslastschriftDto ve = new VertragslastschriftDto();
	        	// Indices follow the SELECT list, which starts with ID_H2 at 1.
	        	ve.setIdLatschrift( res.getInt(1) ); 
				ve.setNummer( res.getString(2));
				ve.setCreateTimestamp( res.getString(3));
				ve.setVertragsnummer( res.getString(4));
				ve.setAbrechnungsnummer( res.getString(5));
				ve.setRechnungsnummer( res.getString(6));
				ve.setMandant( res.getString(7));
				ve.setInhaber( res.getString(8));
				ve.setIban( res.getString(9));
				ve.setBic( res.getString(10));
				ve.setBank( res.getString(11));
				ve.setBetrag( TmBetrag.parseDbToTmbetrag_OhneException( res.getString(12) ) );
				ve.setWaehrung( res.getString(13));
				ve.setSequenz( res.getString(14));
				ve.setDtSignatur( res.getString(15));
				ve.setVerwendungszweck( res.getString(16));
				// Any value other than "1" reads as false; a NULL column makes getString return
				// null, and equals then throws.
				if(res.getString(17).equals( "1" ))
					ve.setGeneriert( true );
				else
					ve.setGeneriert( false );
				ve.setDateiName( res.getString(18));
				recs.add( ve );
	        }
		} catch (SQLException ex) {
			// Rows already read stay in recs, so after an error the caller can receive a partial
			// list.
			String error = "Error in selectFromDb: " + ex + 
					" tabNummer: VERTRAGSLAST";
			AppLog.log( error );
			System.out.println( error );
		}		
		return recs;
	}

	public static void updateVertragslastschrift(VertragslastschriftDto v) {
		PreparedStatement ps;
		try {
			ps = ValidationErrors.getConnection().prepareStatement(
				"UPDATE VERTRAGSLAST SET " + 
				"nummer=?,createTimestamp=?,vertragsnummer=?,abrechnungsnummer=?,rechnungsnummer=?," +
				"mandant=?,inhaber=?,iban=?,bic=?,bank=?,betrag=?,waehrung=?,sequenz=?," +
				"dtSignatur=?,verwendungszweck=?,generiert=?,dateiName=?" + 
				" WHERE ID_H2=?" );
			ps.setString(1, v.getNummer() );
			ps.setString(2, v.getCreateTimestamp());
			ps.setString(3, v.getVertragsnummer());
			ps.setString(4, v.getAbrechnungsnummer());
			ps.setString(5, v.getRechnungsnummer());
			ps.setString(6, v.getMandant());
			ps.setString(7, v.getInhaber());
			ps.setString(8, v.getIban());
			ps.setString(9, v.getBic());
			ps.setString(10, v.getBank());
			ps.setString(11, v.getBetrag().toString());
			ps.setString(12, v.getWaehrung());
			ps.setString(13, v.getSequenz());
			ps.setString(14, v.getDtSignatur());
			ps.setString(15, v.getVerwendungszweck());
			if(v.isGeneriert()) 
				ps.setString(16, "1");
			else
				ps.setString(16, "0");	
			ps.setString(17, v.getDateiName());
			// The key is bound last to match the WHERE placeholder after the 17 column values; if
			// no row has this ID, nothing changes and no error is raised.
			ps.setInt( 18, v.getIdLatschrift() );
			ps.executeUpdate();
		} catch (SQLException ex) {		
			// Failures are only logged, so callers get no signal that the update failed.
			AppLog.log( "Error in insertInDb: " + ex );
			System.out.println( "Error in insertInDb: " + ex );
		}
	}
	
	/**
	 * The raw group list that every group method shares, assigned once in the constructor.
	 */
	private List gruppen;
    AppContext controller;

    /** Die Eintraege, typisiert fuer die Einstellungsseiten. */
    public final List<DictLieferantGruppeDto> getAll() {
        // The same live list as getGruppen, returned through an unchecked conversion to the typed
        // view.
        return gruppen;
    }

    public final void add(DictLieferantGruppeDto p) {
        addGruppe(p);
    }

    public final void remove(DictLieferantGruppeDto p) {
        removeGruppe(p);
    }

    /**
     * Goes through sortAndSave, so saving always sorts the list first.
     */
    public final void save() {
        sortAndSave();
    }
}
