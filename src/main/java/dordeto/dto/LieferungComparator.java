/*
 * Orders LieferungDto objects by one of fourteen columns, chosen by an index and a direction that
 * are read from the owning LieferungDao's context settings on each comparison. Dates, numbers,
 * text and money amounts each go through their own AppContext comparison helper. LieferungDao
 * builds a new instance of this comparator for every sort and hands it to Collections.sort, so the
 * order always follows what the settings hold at that moment.
 */
package dordeto.dto;

import java.util.Comparator;

import dordeto.AppContext;

/**
 * Sort Lieferungen by the configured column
 */
final class LieferungComparator implements Comparator {

   /**
    * Owning DAO; its package-visible context field is where the sort index and direction come
    * from.
    */
   private LieferungDao outer;
   LieferungComparator(LieferungDao own) {
     outer = own;
   }

   /**
    * Index 0..13 picks the column; any other index leaves result at 0, so entries count as equal.
    * For example, index 5 compares the zahlenbis dates and index 8 compares Liefenrantennr as
    * numbers.
    */
   private int compareLieferungen(LieferungDto dto1,LieferungDto dto2) {
  	  int result = 0;
 
  	  // Sortierung
  	  int sort  = outer.context.getSettings().getSortierung10();
  	  boolean ascending = outer.context.getSettings().isSortierung10r();
  	  
  	  // Datum
  	  if (sort ==  0) result = AppContext.compareDates(dto1.getLieferdatum(),
  			                                  dto2.getLieferdatum());
      
      // Lieferungsart
      else if (sort ==  1) result = AppContext.compareText(dto1.getLieferungsart(),
                                                    dto2.getLieferungsart());
      
      // Nummer
      else if (sort ==  2) result = AppContext.compareNumbers(dto1.getNummer(),
                                                    dto2.getNummer());
      
      // Externe Nummer
      else if (sort ==  3) result = AppContext.compareNumbers(dto1.getExternenummer(),
                                                    dto2.getExternenummer());
      
      // Zahstatus
      else if (sort ==  4) result = AppContext.compareText(dto1.getZahlungsstatus(),
                                                    dto2.getZahlungsstatus());
      
      // zahbis
      else if (sort ==  5) result = AppContext.compareDates(dto1.getZahlenbis(),
                                                    dto2.getZahlenbis());
      
      // bezahltam
      else if (sort ==  6) result = AppContext.compareDates(dto1.getBezahltam(),
                                                    dto2.getBezahltam());
      
      // Status
      else if (sort ==  7) result = AppContext.compareText(dto1.getStatus(),
                                                    dto2.getStatus());
      
      // Lieferantennr
      else if (sort ==  8) result = AppContext.compareNumbers(dto1.getLiefenrantennr(),
                                                    dto2.getLiefenrantennr());
      
      // Lieferantenname
      else if (sort ==  9) result = AppContext.compareText(dto1.getLieferantenname(),
                                                    dto2.getLieferantenname());
      
      // Netto
      else if (sort == 10) {
         // Netto is held as a string and converted to TmBetrag before comparing; if conversion or
         // comparison throws anything, the pair counts as equal.
         try {
        	 TmBetrag netto1 = TmBetrag.getDbToTmbetrag(dto1.getNetto());
        	 TmBetrag netto2 = TmBetrag.getDbToTmbetrag(dto2.getNetto());
        	 result = AppContext.compareAmounts(netto1,netto2);
         } catch (Exception e) {
        	 // Returning here skips the descending flip, which would leave 0 unchanged anyway.
        	 return 0;
         }
      }
      
      // Brutto
      else if (sort == 11) {
         // Same handling as netto: a brutto value that fails to convert makes the two entries
         // compare as equal.
         try {
        	 TmBetrag brutto1 = TmBetrag.getDbToTmbetrag(dto1.getBrutto());
        	 TmBetrag brutto2 = TmBetrag.getDbToTmbetrag(dto2.getBrutto());
        	 result = AppContext.compareAmounts(brutto1,brutto2);
         } catch (Exception e) {
        	 return 0;
         }
      }
      
      // Zahlungsmethode
      else if (sort == 12) result = AppContext.compareText(dto1.getZahlungsmethode(),
                                                    dto2.getZahlungsmethode());

      // Geldkonto
      else if (sort == 13) result = AppContext.compareText(dto1.getGeldkonto(),
                                                    dto2.getGeldkonto());
      
      // absteigend?
      if (!ascending) result = -result;
      return result;
   }
   
   /**
    * Entry point used by Collections.sort; every list element must be a LieferungDto, or the cast
    * throws ClassCastException.
    */
   public final int compare(Object o1, Object o2) {
     return compareLieferungen((LieferungDto)o1,(LieferungDto)o2);
   }
}
