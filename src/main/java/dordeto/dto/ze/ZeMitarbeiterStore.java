/*
 * Holds employee records under the key DATA025. When the load throws FileNotFoundException, it
 * seeds one record with number "001" and the provider's text 887 as its name. Lookups scan by
 * trimmed number or name, and save sorts the list by name in place before writing it.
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

public final class ZeMitarbeiterStore {

	private List items;
	AppContext textProvider;
	
	public ZeMitarbeiterStore(AppContext provider) {
		
		this.textProvider=provider;
		
		AppLog.log("DATA025 loading...");
		try {
			this.items=(List)DtoUtils.loadObject("DATA025");
		} catch (FileNotFoundException ex) {
			// The seed record lives only in memory until save is called, so it is not persisted if
			// the store is discarded unsaved.
			this.items=new ArrayList(); 
			ZeMitarbeiterDto m=new ZeMitarbeiterDto();
			m.setPersonalNummer("001");
			m.setName(provider.getText(887));
			this.items.add(m);
		}
		
	}

	/**
	 * Returns the first match's name, or an empty string rather than null when nothing matches,
	 * unlike findByNummer, which returns null.
	 */
	public final String getNameByNummer(String personalnummer) {
		for (Iterator i=this.items.iterator();i.hasNext();) {
			ZeMitarbeiterDto dto=(ZeMitarbeiterDto)i.next();
			if (dto.getPersonalNummer()!=null) {
				if (dto.getPersonalNummer().trim().equals(personalnummer.trim())) { return dto.getName(); }
			}
		}
		return "";
	}
	
	public final ZeMitarbeiterDto findByNummer(String personalnummer) {
		for (Iterator i=this.items.iterator();i.hasNext();) {
			ZeMitarbeiterDto dto=(ZeMitarbeiterDto)i.next();
			if (dto.getPersonalNummer()!=null) {
				if (dto.getPersonalNummer().trim().equals(personalnummer.trim())) { return dto; }
			}
		}
		return null;
	}
	
	/**
	 * Comparison is trimmed and case-sensitive; with duplicate names, the first in list order
	 * wins, which after a save is name order.
	 */
	public final ZeMitarbeiterDto findByName(String name) {
		for (Iterator i=this.items.iterator();i.hasNext();) {
			ZeMitarbeiterDto dto=(ZeMitarbeiterDto)i.next();
			if (dto.getName()!=null) {
				if (dto.getName().trim().equals(name.trim())) { return dto; }
			}
		}
		return null;
	}
	
	public final void add(ZeMitarbeiterDto dto) {
		this.items.add(dto);
	}
	
	/**
	 * Sorting is in place, so after save any caller holding the list from getItems sees it
	 * reordered by name.
	 */
	public final void save() {
		Collections.sort(this.items,new ZeMitarbeiterNameComparator(this));
		DtoUtils.saveObject("DATA025",this.items);
	}

	public final List getItems() {
		return items;
	}
	
	public final void remove(ZeMitarbeiterDto dto) {
		this.items.remove(dto);
	}
	
}
