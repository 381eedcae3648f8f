/*
 * Keeps the DictLieferungTextDto list stored under the key DATA062. The constructor loads it, and
 * addText/add and removeText/remove change only the in-memory list. save() sorts it by getBez()
 * and writes it back through DtoUtils, so nothing is persisted until save() is called.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;

public final class LieferungTextStore
{
    public LieferungTextStore(AppContext appcontext)
    {
        context = appcontext;
        AppLog.log("DATA062 loading...");
        try
        {
            texts = (List)DtoUtils.loadObject("DATA062");
        }
        catch(FileNotFoundException filenotfoundexception)
        {
            // With no DATA062 file yet, the store starts empty instead of failing.
            texts = new ArrayList();
        }
    }

    public final void addText(DictLieferungTextDto dictlieferungtext)
    {
        texts.add(dictlieferungtext);
    }

    public final void save()
    {
        Collections.sort(texts, new LieferungTextComparator(this));
        DtoUtils.saveObject("DATA062", texts);
    }

    public final List getTexts()
    {
        // Returns the same list object as getAll(), not a copy; save() sorts and writes whatever
        // callers have left in it.
        return texts;
    }

    public final void removeText(DictLieferungTextDto dictlieferungtext)
    {
        texts.remove(dictlieferungtext);
    }

    private List texts;
    AppContext context;

    /** Die Eintraege, typisiert fuer die Einstellungsseiten. */
    public final List<DictLieferungTextDto> getAll() {
        return texts;
    }

    public final void add(DictLieferungTextDto dto) {
        addText(dto);
    }

    public final void remove(DictLieferungTextDto dto) {
        removeText(dto);
    }
}
