/*
 * Orders ZeZeitkontoDto objects by bezeichnung through AppContext.compareStrings, for
 * ZeZeitkontoStore to sort before saving. Any other element type fails the cast.
 */
package dordeto.dto.ze;

import java.util.Comparator;

import dordeto.AppContext;

final class ZeZeitkontoNameComparator implements Comparator {

	private ZeZeitkontoStore owner;
	
	ZeZeitkontoNameComparator(ZeZeitkontoStore owner) {
		this.owner=owner;
	}
	
	@Override
	public final int compare(Object obj1,Object obj2) {
		ZeZeitkontoDto m1=(ZeZeitkontoDto)obj1;
		ZeZeitkontoDto m2=(ZeZeitkontoDto)obj2;
		return AppContext.compareStrings(m1.getBezeichnung(),m2.getBezeichnung());
	}
	
}
