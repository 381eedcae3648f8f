/*
 * Keeps the in-memory list of Kundenland entries, loaded once from the stored object DATA041. Only
 * sortAndSave writes it back, and it sorts the list by bezeichnung first. addLand and removeLand
 * change memory alone, while addLandIfAbsent adds and saves in one step. Three static methods
 * read, insert and delete VERTAEGEPOS rows through the connection from ValidationErrors, and each
 * one logs and swallows any SQLException.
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

public class KundenlandRegistry
{

    public KundenlandRegistry(AppContext app)
    {
        controller = app;
        AppLog.log("DATA041 loading...");
        try
        {
            laender = (List)DtoUtils.loadObject("DATA041");
        }
        catch(FileNotFoundException nf) {
        	// A missing stored file starts the registry with an empty list instead of failing.
        	laender = new ArrayList();
        }
    }

    public final void sortAndSave()
    {
        Collections.sort(laender, new KundenlandComparator(this));
        DtoUtils.saveObject("DATA041", laender);
    }

    public final void addLand(KundenlandDto pkb)
    {
        laender.add(pkb);
    }

    public final void removeLand(KundenlandDto pkb)
    {
        laender.remove(pkb);
    }

    /**
     * Returns the first entry whose bezeichnung equals the name exactly, case-sensitive; entries
     * with a null bezeichnung are skipped, and no match yields null.
     */
    public final KundenlandDto findLandByBezeichnung(String pkbname)
    {
        for(Iterator iterator = laender.iterator(); iterator.hasNext();)
        {
        	KundenlandDto k = (KundenlandDto)iterator.next();
            if(k.getBezeichnung() != null && k.getBezeichnung().equals(pkbname))
                return k;
        }

        return null;
    }

    public final List getLaender()
    {
        // Returns the field's list itself, so changes made by callers act on the registry's data.
        return laender;
    }

    public final void addLandIfAbsent(AppContext controller, String kkname, boolean isstandard)
    {
        // The name is trimmed and an empty result is ignored; a name matching an existing entry
        // when case is ignored also returns without change, so "abc" is not added when "ABC"
        // exists.
        kkname = kkname.trim();
        if(kkname.isEmpty())
            return;
        for(Iterator iterator = controller.getDataManager().getKundenlandRegistry().laender.iterator(); iterator.hasNext();)
        {
        	KundenlandDto k = (KundenlandDto)iterator.next();
            String kname = k.getBezeichnung();
            kname = kname.toUpperCase();
            if(kname.equals(kkname.toUpperCase()))
                return;
        }

        // When the new entry is to be the default, the standard flag is cleared on existing
        // entries before it is added.
        if(isstandard)
        {
            for(Iterator iterator1 = controller.getDataManager().getKundenlandRegistry().laender.iterator(); iterator1.hasNext();)
            {
            	KundenlandDto k = (KundenlandDto)iterator1.next();
                if(k.isStandard())
                    k.setStandard(false);
            }

        }
        KundenlandDto k = findLandByBezeichnung(kkname);
        if(k == null)
        {
            k = new KundenlandDto();
            k.setBezeichnung(kkname);
            k.setStandard(isstandard);
            addLand(k);
            // Adding triggers an immediate sort and save, unlike addLand alone.
            sortAndSave();
        }
    }

	/**
	 * Stores one row per call; amounts are written as their toString text and dates as given, and
	 * a failure is only logged, so the caller cannot tell whether the row exists.
	 */
	public static void insertVertragspos(VertragsposDto b)
	{
		PreparedStatement ps;
		try {
			ps = ValidationErrors.getConnection().prepareStatement(
				"INSERT INTO VERTAEGEPOS " + 
					"(IDVertrag,name,kennung,preis,einheit,faktor,summe,dtAb,dtBis)" + 
					" values (?,?,?,?,?,?,?,?,?)");
	        ps.setInt(1, b.getIdVertrag());
	        ps.setString(2, b.getRechpos().getName());
	        ps.setString(3, b.getRechpos().getKennung());
	        ps.setString(4, b.getRechpos().getPreis().toString());
	        ps.setString(5, b.getRechpos().getEinheit());
	        ps.setString(6, b.getRechpos().getFaktor().toString());
	        ps.setString(7, b.getRechpos().getSumme().toString());
	        ps.setString(8, b.getDtAb());		        
	        ps.setString(9, b.getDtBis());
	        ps.executeUpdate();
		} catch (SQLException ex) {		
			AppLog.log( "Error in insertInDb: " + ex );
			System.out.println( "Error in insertInDb: " + ex );
		}
	}

	/**
	 * Reads every row without a filter, rebuilding amounts with parseDbToTmbetrag_OhneException;
	 * if an SQLException occurs, rows read before it are still returned.
	 */
	public static List selectVertragspos()
	{
		Statement s;
        ResultSet res;
		List recs = new ArrayList();
		try {
			s = ValidationErrors.getConnection().createStatement();
	        res = s.executeQuery( "SELECT IDVertrag,name,kennung,preis,einheit," + 
		        		"faktor,summe,dtAb,dtBis FROM VERTAEGEPOS" );
	        while (res.next()) {
	        	VertragsposDto vp = new VertragsposDto();
	        	vp.setIdVertrag( res.getInt(1) );
	        	vp.getRechpos().setName( res.getString(2) );
	        	vp.getRechpos().setKennung( res.getString(3) );
	        	vp.getRechpos().setPreis( TmBetrag.parseDbToTmbetrag_OhneException( res.getString(4) ) );
	        	vp.getRechpos().setEinheit( res.getString(5) );
	        	vp.getRechpos().setFaktor( TmBetrag.parseDbToTmbetrag_OhneException( res.getString(6) ) );
	        	vp.getRechpos().setSumme( TmBetrag.parseDbToTmbetrag_OhneException( res.getString(7) ) );
	        	vp.setDtAb( res.getString(8) );
	        	vp.setDtBis( res.getString(9) );
	 				recs.add( vp );
	        }
		} catch (SQLException ex) {
			String error = "Error in selectFromDb: " + ex + 
					" tabNummer: VERTAEGEPOS";
			AppLog.log( error );
			System.out.println( error );
		}		
		return recs;
	}

	/**
	 * Removes all rows whose IDVertrag equals b, so every position of that id goes at once.
	 */
	public static void deleteVertragspos( int b )
	{
		PreparedStatement ps;
		try {
			ps = ValidationErrors.getConnection().
				prepareStatement( "DELETE FROM VERTAEGEPOS WHERE " + 
							"IDVertrag=?" );
	        ps.setInt( 1, b );
	        ps.executeUpdate();
		} catch (SQLException ex) {		
			AppLog.log( "Error in deleteInDb: " + ex );
			System.out.println( "Error in deleteInDb: " + ex );
		}
	}
	
    private List laender;
    AppContext controller;
}
