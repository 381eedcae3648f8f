package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;

/**
 * Laedt, speichert und liefert die Zahlungsmethoden (DATA011).
 */
public final class ZahlungsmethodeStore {

	private List items;
	AppContext app;

	public ZahlungsmethodeStore(AppContext app) {
		this.app = app;
		AppLog.log("DATA011 loading...");
		try {
			items = (List) DtoUtils.loadObject("DATA011");
		} catch (FileNotFoundException e) {
			items = new ArrayList();
		}
	}

	public final List<ZahlungsmethodeDto> getAll() {
		return items;
	}

	public final void add(ZahlungsmethodeDto dto) {
		items.add(dto);
	}

	public final void remove(ZahlungsmethodeDto dto) {
		items.remove(dto);
	}

	/** Sortiert nach Name und speichert. */
	public final void save() {
		Collections.sort(items, (a, b) -> AppContext.compareStrings(((ZahlungsmethodeDto) a).getName(), ((ZahlungsmethodeDto) b).getName()));
		DtoUtils.saveObject("DATA011", items);
	}

	/** Der Standardeintrag oder null. */
	public final ZahlungsmethodeDto getStandard() {
		for (ZahlungsmethodeDto dto : getAll()) {
			if ("J".equals(dto.getIsDefault())) {
				return dto;
			}
		}
		return null;
	}
}
