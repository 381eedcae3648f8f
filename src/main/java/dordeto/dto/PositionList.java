/*
 * Holds the RechnungspositionDto entries loaded through CalculatorDefault and keeps them matched
 * with the DICTRPOS table and in PositionComparator order. Add, update and delete change the list
 * and the database together, and add and update re-sort the whole list afterwards. Lookups scan
 * the list linearly.
 */
package dordeto.dto;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.validation.ValidationErrors;

public final class PositionList
{
	private List positionen; 
	/**
	 * Package-visible so PositionComparator can read the sort settings through it.
	 */
	AppContext context;

	
	public PositionList(AppContext context)
	{
		this.context = context;

		AppLog.log("DATA002 Loading...");

		positionen = CalculatorDefault.loadPositionen();

		this.sort();
	}

	public final void add(RechnungspositionDto r)
	{
		positionen.add(r);
		CalculatorDefault.insertInDb(r);
		this.sort();
	}

	/**
	 * Writes the given object's fields to its row and re-sorts, since an edited name, price,
	 * kennung or einheit may move it; the list itself is not searched here.
	 */
	public final void update(RechnungspositionDto r)
	{
		this.updateInDb(r);
		this.sort();
	}

	private void updateInDb(RechnungspositionDto r)
	{
		try
		{
			PreparedStatement p = ValidationErrors.getConnection().prepareStatement("UPDATE DICTRPOS SET " +
			     "name=?,kennung=?,preis=?,einheit=?,faktor=?,summe=? WHERE ID_H2=?");
			p.setString(1, r.getName());
			p.setString(2, r.getKennung());
			p.setString(3, r.getPreis().toString());
			p.setString(4, r.getEinheit());
			p.setString(5, r.getFaktor().toString());
			p.setString(6, r.getSumme().toString());
			p.setInt(7, r.getId());
			p.executeUpdate();
		}
		catch(SQLException e)
		{
			AppLog.log("Error in insertInDb: "+e);
			System.out.println("Error in insertInDb: "+e);
		}
	}

	/**
	 * No re-sort follows, since removing one element leaves the rest in order.
	 */
	public final void delete(RechnungspositionDto r)
	{
		positionen.remove(r);
		deleteInDb(r);
	}

	private void deleteInDb(RechnungspositionDto r)
	{
		try
		{
			PreparedStatement p = ValidationErrors.getConnection().prepareStatement("DELETE FROM DICTRPOS WHERE ID_H2=?");
			p.setInt(1, r.getId());
			p.executeUpdate();
		}
		catch(SQLException e)
		{
			AppLog.log("Error in deleteInDb: "+e);
			System.out.println("Error in deleteInDb: "+e);
		}
	}

	public final RechnungspositionDto findByKennung(String kennung)
	{
		Iterator i = positionen.iterator();
		RechnungspositionDto r;
		while(i.hasNext())
		{
			r = (RechnungspositionDto) i.next();
			// Entries with a null name are skipped; the first match wins, and null means none
			// matched.
			if(r.getName() != null && r.getKennung().equals(kennung))
				return r;
		}
		return null;
	}

	public final List search(String s)
	{
		List l = new ArrayList();
	
		Iterator i = positionen.iterator();
		RechnungspositionDto r;
		String search;
		while(i.hasNext())
		{
			r = (RechnungspositionDto) i.next();
			// E.g. kennung "ab1", name "Tee" and price text "2.50" give "AB1#TEE#2.50", so the
			// query "1#t" matches across the separator and an empty query matches every entry.
			search = r.getKennung().toUpperCase()+"#"+r.getName().toUpperCase()+"#"+r.getPreis().toString();
			if(search.contains(s.toUpperCase()))
				l.add(r);
		}
		return l;
	}

	/**
	 * Returns the live list, so changes made through it skip the database and the sort.
	 */
	public final List getPositionen()
	{
		return positionen;
	}

	public final void sort()
	{
		Collections.sort(positionen, new PositionComparator(this));
	}
}
