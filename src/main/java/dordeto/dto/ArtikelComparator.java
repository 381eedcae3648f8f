/*
 * Sorts ArtikelDto objects by one of thirteen fields. The repository's settings choose the field
 * and the direction, and they are read again on every comparison. ArtikelRepository creates the
 * comparator and passes itself in. compare casts both arguments and hands them to compareByField.
 * That method picks the field, compares it with the settings' text, alphanumeric or amount
 * comparison, and negates the result for descending order.
 */
package dordeto.dto;

import java.util.Comparator;

import dordeto.AppContext;

/** 
 * Vergleicht jeweils 2 Artikel nach dem aktuellen Sortierkriterium.
 * Kann sowohl in ASC, als auch in DESC sortieren
 */
final class ArtikelComparator implements Comparator {
    /**
     * The criterion and the direction are read on every call, so a settings change takes effect at
     * the next sort. An index outside 0 to 12 leaves the result at 0. Every pair then counts as
     * equal, and Collections.sort, which is stable, keeps the existing order.
     */
    private int compareByField(ArtikelDto d, ArtikelDto d1) {
        int myCompare = 0;
        int i = repository.settings.getEinstellungen().getSortierung11();
        boolean ascending = repository.settings.getEinstellungen().isSortierung11r();        

           if(i == 0){ //sort by nummer
               
               // Nummer is turned into text and compared alphanumerically, not as a plain number.
               myCompare = repository.settings.compareAlphanumeric(d.getNummer() + "", d1. getNummer() + "");
        } else if (i == 1 ){ //sort by bez
               
               myCompare = repository.settings.compareText(d.getBez(), d1.getBez());
        }else if (i == 2 ){ //sort by kat
               
               myCompare = repository.settings.compareText(d.getKat(), d1.getKat());
        }else if (i == 3 ){ //sort by subkat
               
               myCompare = repository.settings.compareText(d.getSubkat(), d1.getSubkat());
            
        } else if (i == 4){ //LagerAnz
            
               try{
               // Amount fields are parsed from their stored form into TmBetrag before comparing.
               // If either value fails to parse, the method returns 0 at once, so the pair counts
               // as equal and the direction flag is never applied.
               myCompare = repository.settings.compareBetrag(
                   TmBetrag.getDbToTmbetrag(d.getLagerAnz()),
                   TmBetrag.getDbToTmbetrag(d1.getLagerAnz()));
               } catch(Exception ex ){return 0;
               }
        } else if (i == 5){ //LagerEK
               
               try{
               myCompare = repository.settings.compareBetrag(
                   TmBetrag.getDbToTmbetrag(d.getLagerEK()),
                   TmBetrag.getDbToTmbetrag(d1.getLagerEK()));
               } catch(Exception ex ){return 0;
               }
        } else if (i == 6){ //Vk1
               try{
               myCompare = repository.settings.compareBetrag(
                   TmBetrag.getDbToTmbetrag(d.getVk1()),
                   TmBetrag.getDbToTmbetrag(d1.getVk1()));
               } catch(Exception ex ){return 0;
               }
        } else if (i == 7){ 
               try{
               myCompare = repository.settings.compareBetrag(
                   TmBetrag.getDbToTmbetrag(d.getLagerVK1()),
                   TmBetrag.getDbToTmbetrag(d1.getLagerVK1()));
               } catch(Exception ex ){return 0;
               }
        } else if (i == 8){
               try{
               myCompare = repository.settings.compareBetrag(
                   TmBetrag.getDbToTmbetrag(d.getVk2()),
                   TmBetrag.getDbToTmbetrag(d1.getVk2()));
               } catch(Exception ex ){return 0;
               }
        } else if (i == 9){
               try{
               myCompare = repository.settings.compareBetrag(
                   TmBetrag.getDbToTmbetrag(d.getLagerVK2()),
                   TmBetrag.getDbToTmbetrag(d1.getLagerVK2()));
               } catch(Exception ex ){return 0;
               }
        } else if (i == 10){
               try{
               myCompare = repository.settings.compareBetrag(
                   TmBetrag.getDbToTmbetrag(d.getMindestbestandmenge()),
                   TmBetrag.getDbToTmbetrag(d1.getMindestbestandmenge()));
               } catch(Exception ex ){return 0;
               }
        } else if (i == 11){
               try{
               myCompare = repository.settings.compareBetrag(
                   TmBetrag.getDbToTmbetrag(d.getLagerDelta()),
                   TmBetrag.getDbToTmbetrag(d1.getLagerDelta()));
               } catch(Exception ex ){return 0;
               }
        } else if (i == 12){
               // Zus1 is compared alphanumerically like Nummer, but it is passed on without
               // conversion.
               myCompare = repository.settings.compareAlphanumeric(d.getZus1(), d1. getZus1());
        }
         

        // For descending order the sign is flipped, so a result of -1 (d before d1) becomes 1 (d
        // after d1).
        if(!ascending ) { myCompare = - myCompare;}
        return myCompare;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        // Both arguments must be ArtikelDto, since any other type makes the cast throw
        // ClassCastException.
        return compareByField((ArtikelDto)obj, (ArtikelDto)obj1);
    }

    ArtikelComparator(ArtikelRepository n) {
        super();
        repository = n;
    }

    /**
     * Used only for its settings field, which holds the sort index, the direction flag and the
     * comparison helpers.
     */
    private ArtikelRepository repository;
    
}
