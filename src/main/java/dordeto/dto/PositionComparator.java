/*
 * Orders RechnungspositionDto entries for PositionList.sort, reading the sort key and the
 * direction from the list's context settings on every single comparison.
 */
package dordeto.dto;

import java.util.Comparator;

import dordeto.AppContext;

final class PositionComparator implements Comparator
{
	private PositionList list;

	PositionComparator(PositionList list)
	{
		this.list = list;
	}

	public final int compare(Object o1, Object o2)
	{
		RechnungspositionDto p1 = (RechnungspositionDto) o1;
		RechnungspositionDto p2 = (RechnungspositionDto) o2;
		int compare = 0;
		// Key 0 compares name, 1 price, 2 kennung and 3 einheit; any other value leaves compare at
		// 0, so every pair ties.
		int sortierung = list.context.getEinstellungen().getSortierung2();
		boolean asc = list.context.getEinstellungen().isSortierung2r();

		if(sortierung == 0)
			compare = AppContext.compareText(p1.getName(), p2.getName());
		else if(sortierung == 1)
			compare = AppContext.compareBetrag(p1.getPreis(), p2.getPreis());
		else if(sortierung == 2)
			compare = AppContext.compareText(p1.getKennung(), p2.getKennung());
		else if(sortierung == 3)
			compare = AppContext.compareText(p1.getEinheit(), p2.getEinheit());

		// A false flag flips the sign, which reverses whichever order the chosen key gives.
		if(!asc) compare = -compare;
		return compare;
	}
}
