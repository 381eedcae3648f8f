/*
 * Orders article status DTOs by designation (getBez) using compareStrings on the owning store's
 * context; ArticleStatusStore.save passes it to Collections.sort.
 */
package dordeto.dto;

import java.util.Comparator;

final class ArticleStatusComparator implements Comparator {
    private ArticleStatusStore store;
    ArticleStatusComparator(ArticleStatusStore p_store) {
        this.store = p_store;
    }
    @Override
    public final int compare(Object p_object0, Object p_object1) {
        DictArtikelStatusDto stat1 = (DictArtikelStatusDto) p_object0;
        DictArtikelStatusDto stat2 = (DictArtikelStatusDto) p_object1;
        return store.bundle.compareStrings(stat1.getBez(), stat2.getBez());
    }
}
