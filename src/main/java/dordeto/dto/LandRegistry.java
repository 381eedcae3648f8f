package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;

/**
 * Laedt, speichert und liefert die Laender (DATA022).
 */
public final class LandRegistry {

	private List laender;
	AppContext controller;

	public LandRegistry(AppContext controller) {
		this.controller = controller;
		AppLog.log("DATA022 loading...");
		try {
			laender = (List) DtoUtils.loadObject("DATA022");
		} catch (FileNotFoundException e) {
			laender = new ArrayList();
		}
	}

	public final List<LandDto> getAll() {
		return laender;
	}

	public final void add(LandDto dto) {
		laender.add(dto);
	}

	public final void remove(LandDto dto) {
		laender.remove(dto);
	}

	public final void save() {
		Collections.sort(laender, new LandComparator(this));
		DtoUtils.saveObject("DATA022", laender);
	}
}
