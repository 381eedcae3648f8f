/*
 * Message listener that writes a received BestandDto back through the BestandDao and logs the
 * change. It then refreshes the owner, updates stock for the article, recalculates totals and sets
 * the parent panel's value to 1; other messages show an error dialog.
 */
package dordeto.artikel;

import javax.swing.JOptionPane;

import dordeto.AppLog;
import dordeto.dto.BestandDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

final class StockItemUpdateHandler implements MessageListener {
        /**
         * The five strings are fixed when the handler is built and reach only logBestandUpdate,
         * never the update itself, so the log records them as given at construction whatever the
         * message holds.
         */
        private String category;
        private String unit;
        private String supplier;
        private String location;
        private String note;
        private ArtikelPanel owner;

        StockItemUpdateHandler(ArtikelPanel owner,
                               String category,
                               String unit,
                               String supplier,
                               String location,
                               String note) {
            this.owner = owner;
            this.category = category;
            this.unit = unit;
            this.supplier = supplier;
            this.location = location;
            this.note = note;
        }

  @Override
  public final void onMessage(Object message) {
              if (message instanceof BestandDto) {
                BestandDto n = (BestandDto)message;
                // Read before the update; the parseInt result, with -1 as its fallback argument,
                // is turned back into text for updateStock, so a fallback result sends "-1".
                int before = ComboBoxUtil.parseInt(n.getArtikelid(), -1);

                owner.context.getDatabase().getBestandDao().update(n);
                AppLog.logBestandUpdate(owner.context,
                  n.getArtikelid(),
                  n.getArtikelnummer(),
                  n.getArtikelname(),
                  category,
                  unit,
                  n.getFaktor(),
                  n.getEinheit(),
                  supplier,
                  location,
                  note,
                  n.getLager_id(),
                  n.getLagername(),
                  n.getLagerort()
                );
                owner.refreshBestand(n);
                ArticlePanel.updateStock(owner.context, before + "");
                owner.recalcBestandTotals();
                owner.parentPanel.setValue(1);
              } else {
                // Shown over the application frame with fixed text and title.
                JOptionPane.showMessageDialog(
                  owner.context.getFrame(),
                  "Error.",
                  "Fehler",
                  JOptionPane.ERROR_MESSAGE);
              }
            }
}
