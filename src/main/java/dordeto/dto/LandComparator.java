/*
 * Sorts LandDto entries by name, delegating to compareStrings on the controller of the
 * LandRegistry supplied at construction.
 */
package dordeto.dto;

import java.util.Comparator;

final class LandComparator
    implements Comparator
{

    public final int compare(Object obj, Object obj1)
    {
        LandDto pkb = (LandDto)obj;
        LandDto pkb1 = (LandDto)obj1;

        return owner.controller.compareStrings(pkb.getName(), pkb1.getName());

    }

    LandComparator(LandRegistry pkbregistry)
    {
        owner = pkbregistry;
    }

    private LandRegistry owner;
}
