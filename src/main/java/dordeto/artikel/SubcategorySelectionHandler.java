/*
 * Message listener that takes a DictArtikelSubkatDto and passes its getBez text, with the owner's
 * subkategorieCombo, to ComboBoxUtil.selectOrAdd.
 */
package dordeto.artikel;

import dordeto.dto.DictArtikelSubkatDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

final class SubcategorySelectionHandler implements MessageListener {
        private ArtikelPanel owner;

        SubcategorySelectionHandler(ArtikelPanel owner) {
            this.owner = owner;
        }

  @Override
  public final void onMessage(Object message) {
              // No type test precedes the cast; a message of another type throws
              // ClassCastException.
              DictArtikelSubkatDto subcategory = (DictArtikelSubkatDto) message;
            ComboBoxUtil.selectOrAdd(subcategory.getBez(), owner.subkategorieCombo);
            }
}
