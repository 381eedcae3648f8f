/*
 * Orders DictLieferungStatusDto entries by getBez() via AppContext.compareStrings;
 * LieferungStatusStore.save() builds one to sort its list before writing.
 */
package dordeto.dto;

import java.util.Comparator;

import dordeto.AppContext;

final class LieferungStatusComparator
		implements Comparator

{

	@Override
	public final int compare(Object o, Object o1)
	{
		// Both casts throw ClassCastException unless each compared object is a
		// DictLieferungStatusDto.
		DictLieferungStatusDto dictlieferungstatus = (DictLieferungStatusDto)o;
		DictLieferungStatusDto dictlieferungstatus1 = (DictLieferungStatusDto)o1;
		return AppContext.compareStrings(dictlieferungstatus.getBez(), dictlieferungstatus1.getBez());
	}

	final private LieferungStatusStore owner;

	LieferungStatusComparator(LieferungStatusStore lieferungstatusstore1)
	{
		owner = lieferungstatusstore1;
	}
}
