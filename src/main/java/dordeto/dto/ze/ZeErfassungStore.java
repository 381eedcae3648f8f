/*
 * Holds time-entry records under the fixed key DATA027, starting with an empty list when the load
 * throws FileNotFoundException. Records are found by trimmed id, added or removed in memory, and
 * written back as a whole only when save is called.
 */
package dordeto.dto.ze;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.DtoUtils;

public final class ZeErfassungStore {

	private List items;
	
	public ZeErfassungStore(AppContext provider) {
		
		AppLog.log("DATA027 loading...");
		try {
			// The same key literal is used again in save; both must match or saved data will not
			// be reloaded.
			this.items=(List)DtoUtils.loadObject("DATA027");
		} catch (FileNotFoundException ex) {
			this.items=new ArrayList();
		}
		
	}
	
	/**
	 * Returns the first record whose trimmed id equals the trimmed argument, or null. A null
	 * argument throws NullPointerException once a record with a non-null id is reached.
	 */
	public final ZeErfassungDto findById(String id) {
		for (Iterator i=this.items.iterator();i.hasNext();) {
			ZeErfassungDto dto=(ZeErfassungDto)i.next();
			if (dto.getId()!=null) {
				if (dto.getId().trim().equals(id.trim())) { return dto; }
			}
		}
		return null;
	}
	
	public final void add(ZeErfassungDto dto) {
		this.items.add(dto);
	}
	
	public final void save() {
		DtoUtils.saveObject("DATA027",this.items);
	}

	public final List getItems() {
		return items;
	}
	
	/**
	 * Removal relies on equals, which ZeErfassungDto does not override, so only the identical
	 * instance is removed.
	 */
	public final void remove(ZeErfassungDto dto) {
		this.items.remove(dto);
	}
	
}
