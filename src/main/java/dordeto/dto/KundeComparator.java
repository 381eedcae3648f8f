/*
 * Orders KundeDto records by the column and direction held in the settings, which it reaches
 * through the owning KundeManager. Each call reads getSortierung5 to pick one of ten fields and
 * compares them numerically or as strings through the context's helpers. It then negates the
 * result when isSortierung5r is false.
 */
package dordeto.dto;

import java.util.Comparator;

final class KundeComparator
    implements Comparator
{

    public final int compare(Object obj, Object obj1)
    {
        // Both arguments must be KundeDto; anything else throws ClassCastException here.
        KundeDto kunde = (KundeDto)obj;
        KundeDto kunde1 = (KundeDto)obj1;
        KundeDto kunde2 = kunde;
        KundeDto kunde3 = kunde1;
        int result = 0;
        // Settings are read on every compare, so a change takes effect on the next sort without
        // building a new comparator; values outside 0 to 9 match no branch and leave result 0, so
        // every pair compares equal.
        int sortierung5 = owner.context.getSettings().getSortierung5();
        

        boolean sortierung5Ascending = owner.context.getSettings().isSortierung5r();
        if(sortierung5 == 0) // kundennr
        {
            result = owner.context.compareNumbers(kunde2.getKundennr(), kunde3.getKundennr());
        }
        else if(sortierung5 == 1) // name
        {
            result = owner.context.compareStrings(kunde2.getEmpfaenger1(), kunde3.getEmpfaenger1());
        }
        else if(sortierung5 == 2) // street
        {
            result = owner.context.compareStrings(kunde2.getStrasse(), kunde3.getStrasse());
        }
        else if(sortierung5 == 3) // plz
        {
           
            result = owner.context.compareNumbers(kunde2.getPlz(), kunde3.getPlz());
        }
        else if(sortierung5 == 4) // ort
        {
            result = owner.context.compareStrings(kunde2.getOrt(), kunde3.getOrt());
        }
        else if(sortierung5 == 5) // land
        {
            result = owner.context.compareStrings(kunde2.getLand(), kunde3.getLand());
        }
        else if(sortierung5 == 6) // anrede
        {
            result = owner.context.compareStrings(kunde2.getKundenAnrede(), kunde3.getKundenAnrede());            
        }
        else if(sortierung5 == 7) // ansprechpartner
        {
            result = owner.context.compareStrings(kunde2.getKundenAnsprechpartner(), kunde3.getKundenAnsprechpartner());            
        }
        else if(sortierung5 == 8) // kundenmail
        {
            result = owner.context.compareStrings(kunde2.getKundenMail(), kunde3.getKundenMail());            
        }
        else if(sortierung5 == 9) // telefon
        {
            result = owner.context.compareStrings(kunde2.getKundenTelefon(), kunde3.getKundenTelefon());            
        }
        // Negating flips the order: a result of 3 becomes -3, so the two records swap places.
        if(sortierung5Ascending == false)
        {
            result = -result;
        }
        return result;
    }

    KundeComparator(KundeManager manager)
    {
        owner = manager;
    }

    private KundeManager owner;
}
