/*
 * Message listener that casts each message to BestandDto and only calls refreshBestand on its
 * ArtikelPanel owner; stock and totals are not recalculated here.
 */
package dordeto.artikel;

import dordeto.dto.BestandDto;
import dordeto.fromTemplate.MessageListener;

final class StockItemApplyHandler implements MessageListener {
        private ArtikelPanel owner;

        StockItemApplyHandler(ArtikelPanel owner) {
            this.owner = owner;
        }

  @Override
  public final void onMessage(Object message) {
              BestandDto n = (BestandDto)message;
            owner.refreshBestand(n);
            }
}
