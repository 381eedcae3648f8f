/*
 * Orders DictLieferungTextDto entries by getBez() via AppContext.compareStrings;
 * LieferungTextStore.save() uses it to sort before saving.
 */
package dordeto.dto;

import java.util.Comparator;

import dordeto.AppContext;

final class LieferungTextComparator
    implements Comparator
{
    LieferungTextComparator(LieferungTextStore lieferungtextstore1)
    {
        owner = lieferungtextstore1;
    }

    @Override
    public final int compare(Object o, Object o1)
    {
        // Both casts throw ClassCastException unless each compared object is a
        // DictLieferungTextDto.
        DictLieferungTextDto dictlieferungtext = (DictLieferungTextDto)o;
        DictLieferungTextDto dictlieferungtext1 = (DictLieferungTextDto)o1;
        return AppContext.compareStrings(dictlieferungtext.getBez(), dictlieferungtext1.getBez());
    }

    private final LieferungTextStore owner;
}
