/*
 * Action listener that forwards each event, together with its ArtikelPanel owner, to
 * ArtikelPanel.subkategorieButtonActionPerformed and does nothing else.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OuterActionRelay1500 implements ActionListener {
        private ArtikelPanel owner;

        OuterActionRelay1500(ArtikelPanel owner) {
            this.owner = owner;
        }

  @Override
  public final void actionPerformed(ActionEvent e) {
              ArtikelPanel.subkategorieButtonActionPerformed(owner, e);
            }
}
