/*
 * Mouse listener that reacts on press, not on click, forwarding the event and its ArtikelPanel
 * owner to ArtikelPanel.bestandTableMouseClicked.
 */
package dordeto.artikel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class OuterMousePressedRelay extends MouseAdapter {
        private ArtikelPanel owner;

        OuterMousePressedRelay(ArtikelPanel owner) {
            this.owner = owner;
        }

  @Override
  public final void mousePressed(MouseEvent e) {
              ArtikelPanel.bestandTableMouseClicked(owner, e);
            }
}
