/*
 * Orders BankdatenDto objects by getName through the repository's AppContext.compareStrings;
 * BankdatenRepository.sortAndSave uses it before writing the list.
 */
package dordeto.dto;

import java.util.Comparator;

import dordeto.AppContext;

final class BankdatenComparator implements Comparator {

		@Override
		public final int compare(Object obj0, Object obj1) {
		  BankdatenDto a = (BankdatenDto) obj0;
		  BankdatenDto b = (BankdatenDto) obj1;

			return context.compareStrings(a.getName(), b.getName());
		}

		BankdatenComparator(BankdatenRepository bu) {
		  context = bu.context;
		}
	  AppContext context;
}
