/*
 * Message listener that, for an EinheitDto message, passes its getEinheit text with the owner's
 * einheitCombo to ComboBoxUtil.selectOrAdd.
 */
package dordeto.artikel;

import dordeto.dto.EinheitDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

final class UnitSelectionHandler implements MessageListener {
        private ArtikelPanel owner;

        UnitSelectionHandler(ArtikelPanel owner) {
            this.owner = owner;
        }

  @Override
  public final void onMessage(Object message) {
              // Messages of any other type, and null, are ignored without notice.
              if (message instanceof EinheitDto) {
                EinheitDto n = (EinheitDto)message;
                ComboBoxUtil.selectOrAdd(n.getEinheit(), owner.einheitCombo);
              }
            }
}
