/*
 * Mouse listener that paints a button's border only while the pointer is over it and hides the
 * border again when the pointer leaves.
 */
package dordeto.artikel;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;

final class BorderHighlightListener extends MouseAdapter
{
	@Override
	public void mouseEntered(final MouseEvent e)
    {
        final Component component = e.getComponent();
        // The instanceof check lets the listener be attached to any component; components that are
        // not buttons are left unchanged.
        if (component instanceof AbstractButton)
        {
            final AbstractButton button = (AbstractButton) component;
            button.setBorderPainted(true);
        }
    }

    @Override
    public void mouseExited(final MouseEvent e)
    {
        final Component component = e.getComponent();
        if (component instanceof AbstractButton)
        {
            final AbstractButton button = (AbstractButton) component;
            button.setBorderPainted(false);
        }
    }

}
