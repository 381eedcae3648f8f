/*
 * Holds the list of dispatch records under the fixed key DATA029, starting empty when the load
 * throws FileNotFoundException. Records are found by trimmed id, added or removed in memory, and
 * persisted only when save is called.
 */
package dordeto.dto.mv;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dordeto.AppLog;
import dordeto.dto.DtoUtils;

public final class MvVersandStore {

	private String dataKey="DATA029";
	private List items;
	
	public MvVersandStore() {
		AppLog.log(this.dataKey+" loading...");
		try {
			this.items=(List)DtoUtils.loadObject(this.dataKey);
		} catch (FileNotFoundException ex) {
			this.items=new ArrayList();
		}
	}

	/**
	 * Linear scan comparing trimmed ids, so " 7" matches a record stored as "7". Returns the first
	 * match, or null when none matches. A null argument throws NullPointerException once a record
	 * with a non-null id is reached.
	 */
	public final MvVersandDto findById(String id) {
		for (Iterator i=this.items.iterator();i.hasNext();) {
			MvVersandDto m=(MvVersandDto)i.next();
			if (m.getId()!=null) {
				if (m.getId().trim().equals(id.trim())) { return m; }
			}
		}
		return null;
	}
	
	public final void addVersand(MvVersandDto versand) {
		this.items.add(versand);
	}
	
	public final void save() {
		DtoUtils.saveObject(this.dataKey,this.items);
	}

	public final List getItems() {
		return this.items;
	}
	
	/**
	 * List.remove uses equals, which MvVersandDto does not override, so only the identical
	 * instance is removed.
	 */
	public final void removeVersand(MvVersandDto dto) {
		this.items.remove(dto);
	}
	
}
