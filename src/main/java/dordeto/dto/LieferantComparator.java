/*
 * Orders LieferantDto objects by one column, picked by an index and a direction read from the
 * settings of the owning LieferantManager's localizer. Both values are read again on every
 * comparison, so a changed setting applies on the next sort without building a new comparator.
 * Each column goes through the AppContext text or number comparison helper.
 */
package dordeto.dto;

import java.util.Comparator;

import dordeto.AppContext;

/**
 * Sort Lieferanten by the configured column
 */
final class LieferantComparator implements Comparator {

   /**
    * Owner whose localizer supplies the sort settings; it and its settings must be present before
    * compare runs, or compare throws a NullPointerException.
    */
   private LieferantManager outer;
   LieferantComparator(LieferantManager own) {
     outer = own;
   }

   /**
    * Casts both arguments to LieferantDto, so a list holding anything else throws
    * ClassCastException. Indices 0 and 7 compare as numbers, and Nummer is turned into a string
    * before that comparison; every other index compares text. An index outside 0..12 leaves result
    * at 0, so all entries count as equal and Collections.sort keeps their order.
    */
   public final int compare(Object o1, Object o2) {
      int result = 0;
      LieferantDto adr1 = (LieferantDto)o1;
      LieferantDto adr2 = (LieferantDto)o2;

      // Sortierung
      int sort  = outer.localizer.getSettings().getSortierung9();
      // False flips the sign at the end: a result of 1 (first entry larger) becomes -1, so the
      // larger entry sorts first.
      boolean ascending = outer.localizer.getSettings().isSortierung9r();

      // Nummer
      if (sort ==  0)
         result = AppContext.compareNumbers(adr1.getNummer()+"",
                                            adr2.getNummer()+"" );

      // Name
      else if (sort == 1)
         result = AppContext.compareText(adr1.getName1(),
                                         adr2.getName1());
      // Zusatz
      else if (sort == 2)
         result = AppContext.compareText(adr1.getName2(),
                                         adr2.getName2());
      // Zusatz2
      else if (sort == 3)
         result = AppContext.compareText(adr1.getName3(),
                                         adr2.getName3());
      // Lieferantenname
      else if (sort == 4)
         result = AppContext.compareText(adr1.getLieferantenname(),
                                         adr2.getLieferantenname());
      else if (sort == 5)
         result = AppContext.compareText(adr1.getLieferantengruppe(),
                                         adr2.getLieferantengruppe());
      else if (sort == 6)
         result = AppContext.compareText(adr1.getStatus(),
                                         adr2.getStatus());
      else if (sort == 7)
         result = AppContext.compareNumbers(adr1.getAdr_4(),
                                            adr2.getAdr_4()  );
      else if (sort == 8)
         result = AppContext.compareText(adr1.getAdr_5(),
                                         adr2.getAdr_5());
      else if (sort == 9)
         result = AppContext.compareText(adr1.getAdr_6(),
                                         adr2.getAdr_6());
      else if (sort == 10)
         result = AppContext.compareText(adr1.getAdr_7(),
                                         adr2.getAdr_7());
      else if (sort == 11)
         result = AppContext.compareText(adr1.getTel(),
                                         adr2.getTel());
      else if (sort == 12)
         result = AppContext.compareText(adr1.getMail(),
                                         adr2.getMail());


      // absteigend?
      if (!ascending)
         result = -result;
      return result;
   }
}
