/*
 * Orders AusgempDto objects by getEmpfaenger1 through the repository's AppContext; any element
 * that is not an AusgempDto makes the cast throw ClassCastException.
 */
package dordeto.dto;

import java.util.Comparator;

import dordeto.AppContext;

final class AusgempComparator implements Comparator {

  @Override
  public final int compare(Object obj0, Object obj1) {
    AusgempDto a = (AusgempDto) obj0;
    AusgempDto b = (AusgempDto) obj1;

    return context.compareStringsNullSafe(
        a.getEmpfaenger1(),
        b.getEmpfaenger1()
    );

  }

  AusgempComparator(AusgempRepository au) {
    context = au.context;
  }
  AppContext context;
}
