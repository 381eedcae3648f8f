/*
 * Message listener that, for a BestandDto, calls owner.refreshBestand, then
 * ArticlePanel.updateStock with the article id as a string, then owner.recalcBestandTotals, in
 * that order.
 */
package dordeto.artikel;

import dordeto.dto.BestandDto;
import dordeto.fromTemplate.MessageListener;

final class StockItemRefreshHandler implements MessageListener {
        private ArtikelPanel owner;

        StockItemRefreshHandler(ArtikelPanel owner) {
            this.owner = owner;
        }

  @Override
  public final void onMessage(Object message) {
              BestandDto n = (BestandDto)message;
            owner.refreshBestand(n);
            ArticlePanel.updateStock(owner.context, n.getArtikelid() + "");
            owner.recalcBestandTotals();
            }
}
