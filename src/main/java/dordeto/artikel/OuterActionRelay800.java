/*
 * Action listener that forwards each event, together with its ArtikelPanel owner, to
 * ArtikelPanel.printButtonActionPerformed and does nothing else.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OuterActionRelay800 implements ActionListener {
        private ArtikelPanel owner;

        OuterActionRelay800(ArtikelPanel owner) {
            this.owner = owner;
        }

  @Override
  public final void actionPerformed(ActionEvent e) {
              ArtikelPanel.printButtonActionPerformed(owner, e);
            }
}
