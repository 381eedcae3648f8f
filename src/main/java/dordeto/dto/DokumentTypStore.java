/*
 * Holds the document types loaded from the DATA021 object at construction; add and remove change
 * only the in-memory list, and save sorts it by description and writes it back whole.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;

/**
 * Laedt, speichert und liefert die Dokumentarten (DATA021).
 */
public final class DokumentTypStore {

	private List items;
	AppContext app;

	public DokumentTypStore(AppContext app) {
		this.app = app;
		AppLog.log("DATA021 loading...");
		try {
			items = (List) DtoUtils.loadObject("DATA021");
		} catch (FileNotFoundException e) {
			items = new ArrayList();
		}
	}

	/**
	 * Returns the live list itself, not a copy.
	 */
	public final List<DokumentTypDto> getAll() {
		return items;
	}

	public final void add(DokumentTypDto dto) {
		items.add(dto);
	}

	public final void remove(DokumentTypDto dto) {
		items.remove(dto);
	}

	/** Sortiert nach Name und speichert. */
	public final void save() {
		Collections.sort(items, (a, b) -> AppContext.compareStrings(((DokumentTypDto) a).getBezeichnung(), ((DokumentTypDto) b).getBezeichnung()));
		DtoUtils.saveObject("DATA021", items);
	}

}
