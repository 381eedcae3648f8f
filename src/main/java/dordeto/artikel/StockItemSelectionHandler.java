/*
 * Message listener that inserts a received BestandDto through the database's BestandDao and logs
 * the insert with its fields. It then calls refreshBestand, ArticlePanel.updateStock and
 * recalcBestandTotals and sets the parent panel's value to 1; any other message shows an error
 * dialog.
 */
package dordeto.artikel;

import javax.swing.JOptionPane;

import dordeto.AppLog;
import dordeto.dto.BestandDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

final class StockItemSelectionHandler implements MessageListener {
        private ArtikelPanel owner;

        StockItemSelectionHandler(ArtikelPanel owner) {
            this.owner = owner;
        }

  @Override
  public final void onMessage(Object message) {
              if (message instanceof BestandDto) {
                BestandDto n = (BestandDto)message;
                // The article id is read as an int before the insert, with -1 handed to parseInt
                // as fallback; when that fallback is returned, updateStock below receives "-1".
                int before = ComboBoxUtil.parseInt(n.getArtikelid(), -1);

                owner.context.getDatabase().getBestandDao().insert(n);
                AppLog.logBestandInsert(owner.context,
                  n.getArtikelid(),
                  n.getArtikelnummer(),
                  n.getArtikelname(),
                  n.getFaktor(),
                  n.getEinheit(),
                  n.getLager_id(),
                  n.getLagername(),
                  n.getLagerort()
                );
                owner.refreshBestand(n);
                ArticlePanel.updateStock(owner.context, before + "");
                owner.recalcBestandTotals();
                owner.parentPanel.setValue(1);
              } else {
                JOptionPane.showMessageDialog(
                  owner.context.getFrame(),
                  "Error.",
                  "Fehler",
                  JOptionPane.ERROR_MESSAGE);
              }
            }
}
