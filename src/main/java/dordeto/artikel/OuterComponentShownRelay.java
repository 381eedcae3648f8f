/*
 * Component listener whose componentShown only copies its ArtikelPanel owner into a local; the
 * other ComponentAdapter callbacks stay the inherited empty ones.
 */
package dordeto.artikel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class OuterComponentShownRelay extends ComponentAdapter {
        private ArtikelPanel owner;

        OuterComponentShownRelay(ArtikelPanel owner) {
            this.owner = owner;
        }

  @Override
  public final void componentShown(ComponentEvent e) {
              ArtikelPanel x = owner;
            }
}
