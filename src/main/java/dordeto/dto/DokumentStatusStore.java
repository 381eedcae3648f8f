/*
 * Keeps the document statuses in memory. They are loaded from the DATA020 object at construction,
 * and add and remove change only the in-memory list. save sorts the list by name and writes it
 * back as a whole, so changes are lost if save is never called.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;

/**
 * Laedt, speichert und liefert die Status der Dokumente (DATA020).
 */
public final class DokumentStatusStore {

	private List items;
	AppContext app;

	public DokumentStatusStore(AppContext app) {
		this.app = app;
		AppLog.log("DATA020 loading...");
		try {
			items = (List) DtoUtils.loadObject("DATA020");
		} catch (FileNotFoundException e) {
			items = new ArrayList();
		}
	}

	public final List<DokumentStatusDto> getAll() {
		return items;
	}

	public final void add(DokumentStatusDto dto) {
		items.add(dto);
	}

	public final void remove(DokumentStatusDto dto) {
		items.remove(dto);
	}

	/** Sortiert nach Name und speichert. */
	public final void save() {
		Collections.sort(items, (a, b) -> AppContext.compareStrings(((DokumentStatusDto) a).getStatus(), ((DokumentStatusDto) b).getStatus()));
		DtoUtils.saveObject("DATA020", items);
	}


	/** Der Status mit diesem Namen oder null. */
	public final DokumentStatusDto findByStatus(String status) {
		for (DokumentStatusDto dto : getAll()) {
			// The match is exact and case-sensitive, and the first hit wins.
			if (dto.getStatus().equals(status)) {
				return dto;
			}
		}
		return null;
	}
}
