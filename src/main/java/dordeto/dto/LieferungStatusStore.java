/*
 * Keeps the DictLieferungStatusDto list stored under the key DATA061 in memory. The constructor
 * loads it, and add and remove calls change only that list. save() sorts the list by getBez() and
 * writes all of it back through DtoUtils.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;

public final class LieferungStatusStore
{

	public final void addStatus(DictLieferungStatusDto dictlieferungstatus)
	{
		statuses.add(dictlieferungstatus);
	}

	public final void save()
	{
		// Sorts in place, so lists already handed out by getStatuses() or getAll() are reordered
		// too.
		Collections.sort(statuses, new LieferungStatusComparator(this));
		DtoUtils.saveObject("DATA061", statuses);
	}

	public final List getStatuses()
	{
		return statuses;
	}

	public final void removeStatus(DictLieferungStatusDto dictlieferungstatus)
	{
		statuses.remove(dictlieferungstatus);
	}

	private List statuses;
	AppContext context;

	public LieferungStatusStore(AppContext appcontext)
	{
		context = appcontext;
		AppLog.log("DATA061 loading...");
		try
		{
			statuses = (List)DtoUtils.loadObject("DATA061");
		}
		catch(FileNotFoundException filenotfoundexception)
		{
			// A missing DATA061 file gives an empty list instead of an error.
			statuses = new ArrayList();
		}
	}

    /** Die Eintraege, typisiert fuer die Einstellungsseiten. */
    public final List<DictLieferungStatusDto> getAll() {
        return statuses;
    }

    public final void add(DictLieferungStatusDto dto) {
        addStatus(dto);
    }
}
