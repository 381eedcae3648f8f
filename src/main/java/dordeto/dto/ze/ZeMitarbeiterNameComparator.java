/*
 * Orders ZeMitarbeiterDto objects by name through AppContext.compareStrings, for
 * ZeMitarbeiterStore to sort its list before saving. Any other element type fails the cast.
 */
package dordeto.dto.ze;

import java.util.Comparator;

import dordeto.AppContext;

final class ZeMitarbeiterNameComparator implements Comparator {

	private ZeMitarbeiterStore owner;
	
	ZeMitarbeiterNameComparator(ZeMitarbeiterStore owner) {
		this.owner=owner;
	}
	
	@Override
	public final int compare(Object obj1,Object obj2) {
		ZeMitarbeiterDto m1=(ZeMitarbeiterDto)obj1;
		ZeMitarbeiterDto m2=(ZeMitarbeiterDto)obj2;
		return AppContext.compareStrings(m1.getName(),m2.getName());
	}
	
}
