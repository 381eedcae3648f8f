/*
 * A tab header showing the tab title next to an "x" button; pressing the button removes that
 * employee tab from the tabbed pane.
 */
package dordeto.forms;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import dordeto.AppContext;

/** Reiterkopf eines Mitarbeiters: Titel des Reiters und Knopf zum Schliessen. */
final class TabHeader extends JPanel implements ActionListener {

    private final JTabbedPane tabbedPane;
    private final EmployeeTab tab;

    TabHeader(AppContext settings, JTabbedPane _tabbedPane, EmployeeTab _tab) {
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        tabbedPane = _tabbedPane;
        tab = _tab;
        setOpaque(false);
        add(new JLabel() {
            @Override
            public String getText() {
                // The title is read from the pane each time the label asks for its text, so a
                // renamed tab shows the new title at once; after the tab is removed, the index is
                // -1 and the text is empty.
                int i = tabbedPane.indexOfComponent(tab);
                return i < 0 ? "" : tabbedPane.getTitleAt(i) + "  ";
            }
        });
        JButton close = new JButton("x");
        close.setToolTipText("Schließen");
        close.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
        close.setContentAreaFilled(false);
        close.addActionListener(this);
        add(close);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only removes the tab; nothing in the employee's form is saved or reset here.
        tabbedPane.remove(tab);
    }
}
