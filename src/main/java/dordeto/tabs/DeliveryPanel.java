/*
 * Holds a tabbed pane whose first two tabs are the delivery list and the supplier list; every
 * further tab is a dordeto.delivery.DeliveryPanel showing one delivery. openDelivery adds or
 * reselects those detail tabs. Each detail tab gets a header with a close button that routes
 * through closeSelectedTab, which asks before discarding unsaved changes. refresh reloads only the
 * two fixed lists.
 */
package dordeto.tabs;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import dordeto.AppContext;
import dordeto.delivery.LieferungPanel;
import dordeto.dto.LieferungDto;
import dordeto.supplier.SupplierPanel;

/**
 * Reiter "Lieferungen" des Lagers: die Liste der Lieferungen, die Liste der Lieferanten
 * und je ein schliessbarer Reiter fuer jede geoeffnete Lieferung.
 */
public final class DeliveryPanel extends JPanel {
	/**
	 * Static, so it is shared by all instances and set by each constructor to text 1374.
	 */
	public static String title;
	private AppContext app;
	private LieferungPanel listTab;									// Liste aller Lieferungen
	private SupplierPanel suppliersTab;								// Liste aller Lieferanten
	private JTabbedPane tabbedPane = new JTabbedPane();

	public DeliveryPanel(AppContext app) {
		GroupLayout groupLayout = new GroupLayout(this);
		setLayout(groupLayout);
		// Both groups stretch the tabbed pane to fill the panel, starting from 400 by 300.
		groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(Alignment.LEADING).addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE));
		groupLayout.setVerticalGroup(groupLayout.createParallelGroup(Alignment.LEADING).addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE));

		this.app = app;
		// The list tab receives this panel, and each detail panel later receives the list tab.
		listTab = new LieferungPanel(this, this.app);
		tabbedPane.addTab(LieferungPanel.title, listTab);
		suppliersTab = new SupplierPanel(this.app);
		tabbedPane.addTab(this.app.getText(1322), suppliersTab);
		title = this.app.getText(1374);
	}

	// "new" oeffnet immer einen neuen Reiter; sonst wird ein schon offener Reiter derselben Lieferung gewaehlt
	public final void openDelivery(String command, LieferungDto delivery) {
		if (!command.equals("new")) {
			// The search starts at index 2 to skip the two fixed tabs and casts every later tab.
			// Deliveries are matched by reference, so an equal but distinct object opens a second
			// tab.
			for (int i = 2; i < tabbedPane.getTabCount(); i++) {
				if (((dordeto.delivery.DeliveryPanel) tabbedPane.getComponentAt(i)).getDelivery() == delivery) {
					tabbedPane.setSelectedIndex(i);
					return;
				}
			}
		}
		dordeto.delivery.DeliveryPanel panel = new dordeto.delivery.DeliveryPanel(app, command, delivery, listTab);
		tabbedPane.addTab(app.getText(1373) + " " + panel.getDetailsTitle(), panel);
		// The new tab is the last one, so its header and the selection both use tabCount - 1.
		tabbedPane.setTabComponentAt(tabbedPane.getTabCount() - 1, createTabHeader(panel));
		tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
	}

	// Reiterkopf mit Titel und Schliessen-Knopf
	private JPanel createTabHeader(final dordeto.delivery.DeliveryPanel panel) {
		JPanel header = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		header.setOpaque(false);
		// The label text is computed once here and does not follow later changes of
		// getDetailsTitle.
		JLabel label = new JLabel(app.getText(1373) + " " + panel.getDetailsTitle());
		label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
		header.add(label);
		JButton close = new JButton("\u00d7");
		close.setToolTipText(app.getText(26));
		close.setBorder(BorderFactory.createEmptyBorder());
		close.setContentAreaFilled(false);
		close.setFocusable(false);
		close.addActionListener(e -> {
			// Selecting the tab first makes closeSelectedTab act on this panel rather than on
			// whichever tab was showing.
			tabbedPane.setSelectedComponent(panel);
			closeSelectedTab();
		});
		header.add(close);
		return header;
	}

	public final LieferungPanel getDeliveriesPanel() {
		return listTab;
	}

	public final SupplierPanel getSuppliersPanel() {
		return suppliersTab;
	}

	public final void refresh() {
		listTab.refreshTable(null);
		suppliersTab.refresh(null);
	}

	public final void saveSelectedTab() {
		// Does nothing when one of the two list tabs is selected.
		if (tabbedPane.getSelectedComponent() instanceof dordeto.delivery.DeliveryPanel) {
			((dordeto.delivery.DeliveryPanel) tabbedPane.getSelectedComponent()).save();
		}
	}

	// Fragt bei ungespeicherten Aenderungen nach und schliesst dann den gewaehlten Lieferungsreiter
	public final void closeSelectedTab() {
		if (tabbedPane.getSelectedComponent() instanceof dordeto.delivery.DeliveryPanel) {
			dordeto.delivery.DeliveryPanel panel = (dordeto.delivery.DeliveryPanel) tabbedPane.getSelectedComponent();
			// Answering yes saves first and keeps the tab open if save returns false; answering no
			// closes the tab without saving.
			if (panel.isSaveEnabled()) {
				String s = app.textByKey("lieferung.geaendert").replace("&1", panel.getDetailsTitle());
				int i = JOptionPane.showConfirmDialog(null, s, app.getText(60), JOptionPane.YES_NO_OPTION);
				if (i == JOptionPane.YES_OPTION && panel.save() == false) return;
			}
			tabbedPane.remove(panel);
		}
	}
}
