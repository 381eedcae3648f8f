/*
 * Keeps the status entries in one in-memory list, loaded through DtoUtils under the key DATA059.
 * Callers add and remove entries freely, and save sorts the list with LieferantStatusComparator
 * and writes it back whole under the same key.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;

public final class DictLieferantStatusStore
{
  private List statuses;
  AppContext app;

  public DictLieferantStatusStore(AppContext app)
  {
    this.app = app;
    AppLog.log("DATA059 loading...");
    try
    {
      // Only FileNotFoundException is caught here, and in that case the store starts with an empty
      // list.
      this.statuses = ((List)DtoUtils.loadObject("DATA059"));
    }
    catch (FileNotFoundException e)
    {
      // no saved data yet: start with an empty list
      this.statuses = new ArrayList();
    }
  }

  public final void add(DictLieferantStatusDto dto)
  {
    this.statuses.add(dto);
  }

  public final void save()
  {
    // Sorts the live list in place, so callers already holding it see the new order after save.
    Collections.sort(this.statuses, new LieferantStatusComparator(this));
    DtoUtils.saveObject("DATA059", this.statuses);
  }

  public final List getStatuses()
  {
    return this.statuses;
  }

  public final void remove(DictLieferantStatusDto dto) {
    this.statuses.remove(dto);
  }

    /** Die Eintraege, typisiert fuer die Einstellungsseiten. */
    public final List<DictLieferantStatusDto> getAll() {
        // Returns the same unchecked list object as getStatuses, so edits made through either one
        // are what save writes.
        return statuses;
    }
}
