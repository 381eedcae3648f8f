/*
 * Orders article subcategory DTOs by designation (getBez) through compareStrings on the owning
 * store's context; ArticleSubcategoryStore.save sorts with it before writing.
 */
package dordeto.dto;

import java.util.Comparator;

final class ArticleSubcategoryComparator implements Comparator {
    private ArticleSubcategoryStore store;
    ArticleSubcategoryComparator(ArticleSubcategoryStore p_store) {
        this.store = p_store;
    }
    @Override
    public final int compare(Object p_object1, Object p_object2) {
        DictArtikelSubkatDto subcat1 = (DictArtikelSubkatDto) p_object1;
        DictArtikelSubkatDto subcat2 = (DictArtikelSubkatDto) p_object2;
        return store.bundle.compareStrings(subcat1.getBez(), subcat2.getBez());
    }
}
