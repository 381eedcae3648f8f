/*
 * Action listener bound to an ArtikelPanel whose actionPerformed only copies the owner into a
 * local variable, so events have no effect here.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OuterActionNoOpListener implements ActionListener {
        private ArtikelPanel owner;

        OuterActionNoOpListener(ArtikelPanel owner) {
            this.owner = owner;
        }

  @Override
  public final void actionPerformed(ActionEvent e) {
              ArtikelPanel x = owner;
            }
}
