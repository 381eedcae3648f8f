/*
 * Tracks named modules loaded from storage key DATA028 and which of them are active in the current
 * run. Every loaded module is reset to inactive, so a module counts as active only after
 * activate() has been called with its name since startup. save() writes the list unsorted. The
 * status text is kept in memory only.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dordeto.AppLog;

/**
 * Loads, stores and provides the module registry modules (DATA028).
 */
public final class ModuleRegistry {

	private String storageKey = "DATA028";

	private List modules;

	private String statusText = "";

	/**
	 * Constructor. Loads the modules and marks all of them as inactive.<p>
	 */
	public ModuleRegistry() {
		AppLog.log(this.storageKey + " loading...");
		try {
			this.modules = (List) DtoUtils.loadObject(this.storageKey);
			// Loading clears the active flag of each saved module, so registration persists but
			// activation does not.
			for (Iterator i = this.modules.iterator(); i.hasNext();) {
				ModulDto module = (ModulDto) i.next();
				module.setAktiv("N");
			}
		} catch (FileNotFoundException e) {
		    this.modules = new ArrayList<>();
		}
	}
	
	public final boolean isRegistered(String name) {
		ModulDto info = findModule(name);
		if (info == null) {
			return false;
		}
		else {
			return true;
		}
	} // isRegistered()

	public final boolean isActive(String name) {
		ModulDto info = findModule(name);
		if (info == null) return false;
		else {
			// Only the exact flag "J" counts as active; unknown names return false.
			if (info.getAktiv().equals("J")) {
				return true;
			}
			else {
				return false;
			}
		}
	} // isActive()
	
	private ModulDto findModule(String name) {
		for (Iterator i = this.modules.iterator(); i.hasNext();) {
			ModulDto module = (ModulDto) i.next();
			if (module.getName() != null) {
				if (module.getName().equals(name)) {
					return module;
				}
			}
		}
		return null;
	} // findModule()
	
	public final void save() {
		DtoUtils.saveObject(this.storageKey, this.modules);
	} // save()
	
	/**
	 * Unknown names are appended as new active modules, and known ones are flagged active. Nothing
	 * is saved until save() is called.
	 */
	public final void activate(String name) {
		ModulDto info = findModule(name);
		if (info == null) {
			info = new ModulDto();
			info.setName(name);
			info.setAktiv("J");
			this.modules.add(info);
		}
		else {
			info.setAktiv("J");
		}
	} // activate()

	public final String getStatusText() {
		return this.statusText;
	}

	public final void setStatusText(String statusText) {
		this.statusText = statusText;
	}
	
} // class ModuleRegistry
