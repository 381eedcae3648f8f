/*
 * Sorts DictLieferantGruppeDto entries by bez using the owning registry's AppContext string
 * comparison; each call casts both arguments, so any other element type throws ClassCastException.
 */
package dordeto.dto;

import java.util.Comparator;

import dordeto.AppContext;

final class LieferantGruppeComparator
    implements Comparator
{

    public final int compare(Object obj, Object obj1)
    {
        DictLieferantGruppeDto p1 = (DictLieferantGruppeDto)obj;
        DictLieferantGruppeDto p2 = (DictLieferantGruppeDto)obj1;
        int result = 0;
        AppContext c = owner.controller;

		result = c.compareStrings(p1.getBez(), p2.getBez());
		return result;
    }

    LieferantGruppeComparator(LieferantGruppeRegistry pkbregistry)
    {
        owner = pkbregistry;
    }

    private LieferantGruppeRegistry owner;
}
