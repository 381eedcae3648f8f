/*
 * Holds the accounts loaded from the DATA023 object at construction; add and remove work only on
 * the in-memory list, which save sorts by description and writes back in full.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;

/**
 * Laedt, speichert und liefert die Konten der Einnahmen-Ueberschuss-Rechnung (DATA023).
 */
public final class EuerAusgabenKontoStore {

	private List items;
	AppContext app;

	public EuerAusgabenKontoStore(AppContext app) {
		this.app = app;
		AppLog.log("DATA023 loading...");
		try {
			items = (List) DtoUtils.loadObject("DATA023");
		} catch (FileNotFoundException e) {
			// A missing stored object gives an empty list instead of an error.
			items = new ArrayList();
		}
	}

	public final List<EuerAusgabenKontoDto> getAll() {
		return items;
	}

	public final void add(EuerAusgabenKontoDto dto) {
		items.add(dto);
	}

	public final void remove(EuerAusgabenKontoDto dto) {
		items.remove(dto);
	}

	/** Sortiert nach Name und speichert. */
	public final void save() {
		// Because the list is sorted before writing, the stored list is in description order after
		// every save.
		Collections.sort(items, (a, b) -> AppContext.compareStrings(((EuerAusgabenKontoDto) a).getBezeichnung(), ((EuerAusgabenKontoDto) b).getBezeichnung()));
		DtoUtils.saveObject("DATA023", items);
	}
}
