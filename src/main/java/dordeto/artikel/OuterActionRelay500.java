/*
 * Action listener that passes each event and the ArtikelPanel it was built with on to
 * ArtikelPanel.addButtonActionPerformed, adding nothing.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OuterActionRelay500 implements ActionListener {
        private ArtikelPanel owner;

        OuterActionRelay500(ArtikelPanel owner) {
            this.owner = owner;
        }

  @Override
  public final void actionPerformed(ActionEvent event) {
              ArtikelPanel.addButtonActionPerformed(owner, event);
            }
}
