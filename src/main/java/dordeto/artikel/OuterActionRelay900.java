/*
 * Action listener that passes each event and the ArtikelPanel it was built with on to
 * ArtikelPanel.exportButtonActionPerformed, adding nothing.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OuterActionRelay900 implements ActionListener {
        private ArtikelPanel owner;

        OuterActionRelay900(ArtikelPanel owner) {
            this.owner = owner;
        }

  @Override
  public final void actionPerformed(ActionEvent e) {
              ArtikelPanel.exportButtonActionPerformed(owner, e);
            }
}
