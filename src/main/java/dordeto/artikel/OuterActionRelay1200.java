/*
 * Action listener that hands each event and its ArtikelPanel owner to the static
 * ArtikelPanel.mergeSecondButtonActionPerformed, adding no logic of its own.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OuterActionRelay1200 implements ActionListener {
        private ArtikelPanel owner;

        OuterActionRelay1200(ArtikelPanel owner) {
            this.owner = owner;
        }

  @Override
  public final void actionPerformed(ActionEvent e) {
              ArtikelPanel.mergeSecondButtonActionPerformed(owner, e);
            }
}
