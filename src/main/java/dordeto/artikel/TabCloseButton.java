package dordeto.artikel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Close button displayed in tab headers.
 */
final class TabCloseButton extends JButton implements ActionListener
{
    /** Tab associated with its close button. */
    private TabTitlePanel tab;

    /**
     * Creates a close button for the specified tab.
     * 
     * @param tab
     *            the tab the button belongs to
     */
    public TabCloseButton(final TabTitlePanel tab)
    {
        super();

        this.tab = tab;
        
        setPreferredSize(new Dimension(17, 17));
		setToolTipText(tab.app.getText(26) + " (Ctrl-W)");
		// The basic UI keeps the look and feel from restyling the button. The empty updateUI below
		// keeps it that way when the look and feel changes.
		setUI(new BasicButtonUI());
		setContentAreaFilled(false);
		setFocusable(false);
		setBorder(BorderFactory.createEtchedBorder());
		// The border stays hidden until the pointer enters, through the shared mouse listener.
		setBorderPainted(false);
		this.addMouseListener(TabTitlePanel.mouseListener);
		setRolloverEnabled(true);
		addActionListener(this);
    }

    /**
     * @see javax.swing.AbstractButton#updateUI()
     */
    @Override
    public void updateUI()
    {
        /*
         * We don't want to update UI for this button.
         */
    }

    @Override
    protected void paintComponent(final Graphics g)
    {
        super.paintComponent(g);
        // Drawing on a copy keeps the translate, stroke and color out of the caller's Graphics.
        // The copy is disposed at the end.
        final Graphics2D g2 = (Graphics2D) g.create();
        if (getModel().isPressed())
        {
            // A pressed button shifts the cross by one pixel, down and to the right.
            g2.translate(1, 1);
        }
        g2.setStroke(new BasicStroke(2));
        g2.setColor(Color.BLACK);
        if (getModel().isRollover())
        {
            g2.setColor(Color.GRAY);
        }
        // The cross is inset 6 pixels. At the preferred 17 by 17 size, each stroke runs from 6 to
        // 10.
        g2.drawLine(6, 6, getWidth() - 6 - 1, getHeight() - 6 - 1);
        g2.drawLine(getWidth() - 6 - 1, 6, 6, getHeight() - 6 - 1);
        g2.dispose();
    }

    /**
     * Removes the associated tab.
     * 
     * @param arg0
     *            action event
     */
	@Override
	public void actionPerformed(final ActionEvent arg0)
    {
		// -1 means the tab is no longer in the pane, and then nothing happens.
		final int tabIndex = tab.tabbedPane.indexOfTabComponent(tab);
        if (tabIndex != -1)
        {        	
        	/*
        	 * Save before close.
        	 */
        	if (tab.articlePanel.isSaveEnabled())
        	{
        		// Answering no closes without saving. A failed save keeps the tab open.
        		if (JOptionPane.showConfirmDialog(null,tab.app.getText(1401), tab.app.getText(60), JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION)
        		{
        			/*
        			 * Try to save.
        			 */
        			if (!tab.articlePanel.save())
        			{
        				/*
        				 * Failed save means no close.
        				 */
        				return;
        			}        		
        		}
        	}
        	
        	/*
        	 * Close since saved or answered no.
        	 */
        	tab.tabbedPane.remove(tabIndex);
        }
    }
}
