/*
 * Orders LieferungsartDto objects by their Bez text through AppContext.compareText, always
 * ascending and independent of any settings; LieferungsartStore sorts with it just before saving.
 */
package dordeto.dto;

import java.util.Comparator;

import dordeto.AppContext;

/**
 * Sort Lieferungsarten by Bez
 */
final class LieferungsartComparator implements Comparator {

   private LieferungsartStore outer;
   LieferungsartComparator(LieferungsartStore own) {
     outer = own;
   }

   public final int compare(Object o1, Object o2) {
      int result = 0;
      LieferungsartDto adr1 = (LieferungsartDto)o1;
      LieferungsartDto adr2 = (LieferungsartDto)o2;
      result = AppContext.compareText(adr1.getBez(),adr2.getBez());
      return result;
   }
}
