/*
 * Keeps the money accounts in memory, loaded from the DATA011 object when constructed; add and
 * remove change only this list, and save sorts it by name and writes it whole.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;

/**
 * Laedt, speichert und liefert die Geldkonten (DATA011).
 */
public final class GeldkontoStore {

	private List items;
	AppContext app;

	public GeldkontoStore(AppContext app) {
		this.app = app;
		AppLog.log("DATA011 loading...");
		try {
			items = (List) DtoUtils.loadObject("DATA011");
		} catch (FileNotFoundException e) {
			// With no stored object yet, the store begins with an empty list.
			items = new ArrayList();
		}
	}

	public final List<GeldkontoDto> getAll() {
		return items;
	}

	public final void add(GeldkontoDto dto) {
		items.add(dto);
	}

	public final void remove(GeldkontoDto dto) {
		items.remove(dto);
	}

	/** Sortiert nach Name und speichert. */
	public final void save() {
		Collections.sort(items, (a, b) -> AppContext.compareStrings(((GeldkontoDto) a).getName(), ((GeldkontoDto) b).getName()));
		DtoUtils.saveObject("DATA011", items);
	}
}
