/*
 * Message listener that takes a DictArtikelStatusDto and passes its getBez text, with the owner's
 * statusCombo, to ComboBoxUtil.selectOrAdd.
 */
package dordeto.artikel;

import dordeto.dto.DictArtikelStatusDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

final class StatusSelectionHandler implements MessageListener {
        private ArtikelPanel owner;

        StatusSelectionHandler(ArtikelPanel owner) {
            this.owner = owner;
        }

  @Override
  public final void onMessage(Object message) {
              // No type test precedes the cast; a message of another type throws
              // ClassCastException.
              DictArtikelStatusDto status = (DictArtikelStatusDto) message;
            ComboBoxUtil.selectOrAdd(status.getBez(), owner.statusCombo);
            }
}
