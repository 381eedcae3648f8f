/*
 * Message listener that takes a DictArtikelKatDto and passes its getBez text, with the owner's
 * kategorieCombo, to ComboBoxUtil.selectOrAdd.
 */
package dordeto.artikel;

import dordeto.dto.DictArtikelKatDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

final class CategorySelectionHandler implements MessageListener {
        private ArtikelPanel owner;

        CategorySelectionHandler(ArtikelPanel owner) {
            this.owner = owner;
        }

  @Override
  public final void onMessage(Object message) {
              // No type test precedes the cast; a message of another type throws
              // ClassCastException.
              DictArtikelKatDto category = (DictArtikelKatDto) message;
            ComboBoxUtil.selectOrAdd(category.getBez(), owner.kategorieCombo);
            }
}
