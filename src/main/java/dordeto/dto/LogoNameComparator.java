package dordeto.dto;

import java.util.Comparator;

import dordeto.AppContext;

/**
 * Sort Logos by Name
 */
final class LogoNameComparator implements Comparator {

   private LogoStore outer;
   LogoNameComparator(LogoStore own) {
     outer = own;
   }

   public final int compare(Object o1, Object o2) {
      LogoDto logo1 = (LogoDto)o1;
      LogoDto logo2 = (LogoDto)o2;
      return AppContext.compareText(logo1.getName(), logo2.getName());
   }
}
