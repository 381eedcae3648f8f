package dordeto.artikel;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

/**
 * Label showing the current title of a {@link JTabbedPane}'s panel.
 * 
 * @see TabTitlePanel
 */
final class TabTitleLabel extends JLabel
{
    /** Component's enclosing tabbed pane */
    private JTabbedPane        tabbedPane;

    /** The tab component the label belongs to. */
    private TabTitlePanel    tabPanel;

    /**
     * Creates the label.
     * 
     * @param tabPanel
     *            the tab component the label belongs to
     * @param tabbedPane
     *            {@link JTabbedPane} instance the label belongs to
     */
    TabTitleLabel(final TabTitlePanel tabPanel, final JTabbedPane tabbedPane)
    {
        super();

        this.tabPanel = tabPanel;
        this.tabbedPane = tabbedPane;
    }

    /**
     * Returns the current tab title.
     * 
     * @return the tab's current title assigned to the owner's index in the tabbed panel
     */
    @Override
    public String getText()
    {
        if (tabbedPane == null)
        {
            // called by JLabel's constructor before the fields are set
            return super.getText();
        }
        // The title is read from the tabbed pane on every call, so a change through setTitleAt
        // shows without setting the label's text.
        final int tabIndex = tabbedPane.indexOfTabComponent(tabPanel);
        if (tabIndex != -1)
        {
            return tabbedPane.getTitleAt(tabIndex);
        }

        // Null while the panel is not a tab component of the pane.
        return null;
    }    
}
