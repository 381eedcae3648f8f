/*
 * Action listener that forwards each event, together with its ArtikelPanel owner, to
 * ArtikelPanel.editButtonActionPerformed and does nothing else.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OuterActionRelay600 implements ActionListener {
        private ArtikelPanel owner;

        OuterActionRelay600(ArtikelPanel owner) {
            this.owner = owner;
        }

  @Override
  public final void actionPerformed(ActionEvent e) {
              ArtikelPanel.editButtonActionPerformed(owner, e);
            }
}
