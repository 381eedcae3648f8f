/*
 * Orders article categories by their designation (getBez) through compareStrings on the owning
 * store's context; ArticleCategoryStore.save sorts with it.
 */
package dordeto.dto;

import java.util.Comparator;

final class ArticleCategoryComparator implements Comparator {
    private ArticleCategoryStore store;

    ArticleCategoryComparator(ArticleCategoryStore store) {
        this.store = store;
    }

    @Override
    public final int compare(Object p_object0, Object p_object1) {
        DictArtikelKatDto cat1 = (DictArtikelKatDto) p_object0;
        DictArtikelKatDto cat2 = (DictArtikelKatDto) p_object1;
        return store.bundle.compareStrings(cat1.getBez(), cat2.getBez());
    }
}
