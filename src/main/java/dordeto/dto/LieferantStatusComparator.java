/*
 * Orders DictLieferantStatusDto entries by their getBez() text, leaving the string comparison
 * itself to AppContext.compareStrings.
 */
package dordeto.dto;

import java.util.Comparator;

import dordeto.AppContext;

final class LieferantStatusComparator
		implements Comparator

{

	@Override
	public final int compare(Object o, Object o1)
	{
		// Both casts throw ClassCastException unless each compared object is a
		// DictLieferantStatusDto.
		DictLieferantStatusDto dictlieferantstatus = (DictLieferantStatusDto)o;
		DictLieferantStatusDto dictlieferantstatus1 = (DictLieferantStatusDto)o1;
		return AppContext.compareStrings(dictlieferantstatus.getBez(), dictlieferantstatus1.getBez());
	}

	final private DictLieferantStatusStore owner;

	LieferantStatusComparator(DictLieferantStatusStore dictlieferantstatusstore1)
	{
		owner = dictlieferantstatusstore1;
	}
}
