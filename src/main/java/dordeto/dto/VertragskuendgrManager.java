package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;

/**
 * Manages the list of Vertragskuendgr. Defines where they are persisted in the
 * file system and in what format. Provides the list of Vertragskuendgr for use
 * in the GUI.
 *
 */
public final class VertragskuendgrManager {

    private List items;

    AppContext app;

    /**
     * Constructor loads the saved vertragskuendgr from file.
     */
    public VertragskuendgrManager(AppContext app) {
        super();
        this.app = app;
        
        AppLog.log("DATA043 loading...");
        try {
            // The file DATA043 must hold a List. A missing file starts an empty list.
            items = (List) DtoUtils.loadObject("DATA043");
        } catch (FileNotFoundException e) {
            items = new ArrayList<>();
        }
    }

    /**
     * Returns the first entry whose Grund exactly equals grund, case-sensitive. Entries with a
     * null Grund never match. Returns null if nothing matches.
     */
    public final VertragskuendgrDto findByGrund(final String grund) {
        VertragskuendgrDto v;
        for (Object o : items) {
            v = (VertragskuendgrDto) o;
            if (v.getGrund() != null && v.getGrund().equals(grund)) {
                return v;
            }
        }
        return null;
    }

    /**
     * Adds a vertragskuendgr to the list.
     *
     * @param vertragskuendgr vertragskuendgr to be added
     */
    public final void addVertragskuendgr(final VertragskuendgrDto vertragskuendgr) {
        // This changes memory only until save() writes DATA043.
        items.add(vertragskuendgr);
    }

    /**
     * Save list of vertragskuendgr to the file system.
     */
    public final void save() {
        // The list is sorted in place before writing, so the file follows the sort settings at
        // save time.
        Collections.sort(items, new VertragskuendgrComparator(this));
        DtoUtils.saveObject("DATA043", items);
    }

    public final List getItems() {
        return items;
    }

    public final void removeVertragskuendgr(final VertragskuendgrDto vertragskuendgr) {
        // The entry is removed from memory only. The file still holds it until save().
        items.remove(vertragskuendgr);
    }

}
