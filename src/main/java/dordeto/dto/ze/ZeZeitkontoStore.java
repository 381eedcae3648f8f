/*
 * Holds time-account definitions under the key DATA026. When the load throws
 * FileNotFoundException, it seeds two accounts, "U" and "K". Lookups scan the list by trimmed
 * nummer or bezeichnung and return the first match or null. save sorts the list by bezeichnung in
 * place, then writes it.
 */
package dordeto.dto.ze;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.DtoUtils;

public final class ZeZeitkontoStore {

	private List items;
	AppContext textProvider;
	
	public ZeZeitkontoStore(AppContext provider) {
		
		this.textProvider=provider;
		
		AppLog.log("DATA026 loading...");
		try {
			this.items=(List)DtoUtils.loadObject("DATA026");
		} catch (FileNotFoundException ex) {
			// Seed accounts take the bean defaults, so both are active and not fixed-price; they
			// exist only in memory until save is called.
			this.items=new ArrayList(); 
			ZeZeitkontoDto m=new ZeZeitkontoDto();
			m.setNummer("U");
			m.setBezeichnung("Urlaub");
			this.items.add(m);
			m=new ZeZeitkontoDto();
			m.setNummer("K");
			m.setBezeichnung("Krankheit");
			this.items.add(m);
		}
		
	}

	/**
	 * A null argument throws NullPointerException once an account with a non-null nummer is
	 * reached; with no match, the result is null.
	 */
	public final ZeZeitkontoDto findByNummer(String nummer) {
		for (Iterator i=this.items.iterator();i.hasNext();) {
			ZeZeitkontoDto dto=(ZeZeitkontoDto)i.next();
			if (dto.getNummer()!=null) {
				if (dto.getNummer().trim().equals(nummer.trim())) { return dto; }
			}
		}
		return null;
	}
	
	/**
	 * Matching is trimmed and case-sensitive, so " Urlaub " finds the seeded account but "urlaub"
	 * does not.
	 */
	public final ZeZeitkontoDto findByBezeichnung(String bezeichnung) {
		for (Iterator i=this.items.iterator();i.hasNext();) {
			ZeZeitkontoDto dto=(ZeZeitkontoDto)i.next();
			if (dto.getBezeichnung()!=null) {
				if (dto.getBezeichnung().trim().equals(bezeichnung.trim())) { return dto; }
			}
		}
		return null;
	}
	
	public final void add(ZeZeitkontoDto dto) {
		this.items.add(dto);
	}
	
	public final void save() {
		// Sorting is in place, so after save the list returned by getItems is ordered by
		// bezeichnung.
		Collections.sort(this.items,new ZeZeitkontoNameComparator(this));
		DtoUtils.saveObject("DATA026",this.items);
	}

	public final List getItems() {
		return items;
	}
	
	/**
	 * Removal relies on equals, which ZeZeitkontoDto does not override, so only the identical
	 * instance is removed.
	 */
	public final void remove(ZeZeitkontoDto dto) {
		this.items.remove(dto);
	}
	
}
