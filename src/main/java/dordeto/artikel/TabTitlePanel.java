/*
 * Tab header component: a transparent row with a TabTitleLabel and a TabCloseButton, both built
 * with a reference to this panel. Spacing comes only from empty borders, because the FlowLayout
 * has zero gaps. A null tabbed pane is rejected before any field is set.
 */
package dordeto.artikel;

import java.awt.FlowLayout;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import dordeto.AppContext;

public final class TabTitlePanel extends JPanel {
    AppContext app;
    final JTabbedPane tabbedPane;
    ArtikelEditPanel articlePanel;
	/**
	 * A single BorderHighlightListener, created when the class loads and shared by every
	 * TabTitlePanel.
	 */
	final static MouseListener mouseListener = new BorderHighlightListener();
	
    public TabTitlePanel(AppContext app, final JTabbedPane tabbedPane, ArtikelEditPanel articlePanel) {
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        // Checked first, so the label, which receives the pane, is never built with null.
        if (tabbedPane == null) {
            throw new NullPointerException("TabbedPane is null");
        }
        this.app = app;
        this.tabbedPane = tabbedPane;
        this.articlePanel = articlePanel;
        // Not opaque, so the tab's own background shows behind the label and button.
        setOpaque(false);
        
        JLabel label = new TabTitleLabel(this, tabbedPane);

        add(label);
        //add more space after the label
        label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
        
        add(new TabCloseButton(this));
        
        //add more space to the top of the component
        setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
    }

}
