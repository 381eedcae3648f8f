/*
 * Sorts KundenlandDto entries by bezeichnung using the string comparison of the registry's
 * AppContext; the registry passes itself in when it sorts.
 */
package dordeto.dto;

import java.util.Comparator;

final class KundenlandComparator
    implements Comparator
{

    public final int compare(Object obj, Object obj1)
    {
        KundenlandDto pkb = (KundenlandDto)obj;
        KundenlandDto pkb1 = (KundenlandDto)obj1;

        return owner.controller.compareStrings(pkb.getBezeichnung(), pkb1.getBezeichnung());

    }

    KundenlandComparator(KundenlandRegistry pkbregistry)
    {
        owner = pkbregistry;
    }

    private KundenlandRegistry owner;
}
