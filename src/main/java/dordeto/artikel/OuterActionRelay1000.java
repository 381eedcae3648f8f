/*
 * Action listener that forwards each event, together with the ArtikelPanel it was built with, to
 * ArtikelPanel.pdfButtonActionPerformed and does nothing else.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OuterActionRelay1000 implements ActionListener {
        private ArtikelPanel owner;

        OuterActionRelay1000(ArtikelPanel owner) {
            this.owner = owner;
        }

  @Override
  public final void actionPerformed(ActionEvent e) {
              ArtikelPanel.pdfButtonActionPerformed(owner, e);
            }
}
