package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;

/**
 * Manages the list of vertragsart. Defines where they are persisted in the
 * file system and in what format. Provides the list of vertragsart for use
 * in the GUI.
 *
 */
public final class VertragsartManager {

    private List items;
    
    AppContext app;

    /**
     * Constructor loads the saved vertragsart from file.
     */
    public VertragsartManager(AppContext app) {
        super();
        this.app = app;
        
        AppLog.log("DATA042 loading...");
        try {
            // The file DATA042 must hold a List. A missing file starts an empty list.
            items = (List) DtoUtils.loadObject("DATA042");
        } catch (FileNotFoundException e) {
            items = new ArrayList<>();
        }
    }

    /**
     * Adds a vertragsart to the list.
     *
     * @param vertragsart vertragsart to be added
     */
    public final void addVertragsart(final VertragsartDto vertragsart) {
        // This changes only the in-memory list, which is persisted on save().
        items.add(vertragsart);
    }

    /**
     * Save list of vertragsart to the file system.
     */
    public final void save() {
        // Sorting just before writing fixes the file's order from the current settings and also
        // reorders the in-memory list.
        Collections.sort(items, new VertragsartComparator(this));
        DtoUtils.saveObject("DATA042", items);
    }

    public final List getItems() {
        return items;
    }
    
    public final void removeVertragsart(final VertragsartDto vertragsart) {
        items.remove(vertragsart);
    }
    

    /** Die Eintraege, typisiert fuer die Einstellungsseiten. */
    public final List<VertragsartDto> getAll() {
        // This returns the same list as getItems, typed for the settings pages.
        return items;
    }

    public final void add(VertragsartDto dto) {
        addVertragsart(dto);
    }
}
