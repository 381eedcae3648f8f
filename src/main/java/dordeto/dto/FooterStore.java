package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;

/**
 * Laedt, speichert und liefert die Fusszeilen (DATA006).
 */
public final class FooterStore {

	private List items;
	AppContext app;

	public FooterStore(AppContext app) {
		this.app = app;
		AppLog.log("DATA006 loading...");
		try {
			items = (List) DtoUtils.loadObject("DATA006");
		} catch (FileNotFoundException e) {
			items = new ArrayList();
		}
	}

	public final List<FooterDto> getAll() {
		return items;
	}

	public final void add(FooterDto dto) {
		items.add(dto);
	}

	public final void remove(FooterDto dto) {
		items.remove(dto);
	}

	/** Sortiert nach Name und speichert. */
	public final void save() {
		Collections.sort(items, (a, b) -> AppContext.compareStrings(((FooterDto) a).getName(), ((FooterDto) b).getName()));
		DtoUtils.saveObject("DATA006", items);
	}

	/** Der Standardeintrag oder null. */
	public final FooterDto getStandard() {
		for (FooterDto dto : getAll()) {
			if ("J".equals(dto.getIsDefault())) {
				return dto;
			}
		}
		return null;
	}
}
