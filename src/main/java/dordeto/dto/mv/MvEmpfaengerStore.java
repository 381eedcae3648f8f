/*
 * Keeps the recipient list for one dispatch id. The list is loaded under a key built from that id.
 * It falls back to an empty list when the load throws FileNotFoundException. Additions stay in
 * memory until save writes the whole list back under the same key.
 */
package dordeto.dto.mv;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import dordeto.AppLog;
import dordeto.dto.DtoUtils;

public final class MvEmpfaengerStore {

	private String dataKey="";
	private List items = null;
	
	public MvEmpfaengerStore(String versandid) {
		
		// The key is fixed per instance, so versandid "7" gives DATA029_EMP7 for both the load
		// here and every later save.
		this.dataKey="DATA029_EMP"+versandid;
		
		AppLog.log(this.dataKey+" loading...");
		try {
			this.items=(List)DtoUtils.loadObject(this.dataKey);
		} catch (FileNotFoundException ex) {
			this.items=new ArrayList();
		}
		
	}
	
	public final void addEmpfaenger(MvEmpfaengerDto empfaenger) {
		this.items.add(empfaenger);
	}
	
	public final void save() {
		DtoUtils.saveObject(this.dataKey,this.items);
	}

	public final List getItems() {
		return items;
	}

	public final void setItems(List items) {
		this.items = items;
	}
	
}
