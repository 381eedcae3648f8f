/*
 * Action listener that hands each event and its ArtikelPanel owner to the static
 * ArtikelPanel.deleteButtonActionPerformed, adding no logic of its own.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OuterActionRelay700 implements ActionListener {
        private ArtikelPanel owner;

        OuterActionRelay700(ArtikelPanel owner) {
            this.owner = owner;
        }

  @Override
  public final void actionPerformed(ActionEvent e) {
              ArtikelPanel.deleteButtonActionPerformed(owner, e);
            }
}
