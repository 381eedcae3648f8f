/*
 * Builds the warehouse screen as one tabbed pane holding a stock panel, a delivery panel, an
 * article panel and a stock-movement panel, each built with the shared AppContext. The GroupLayout
 * lets the tab pane fill the whole panel. Other code switches tabs through the show methods, and
 * the save and close actions are passed on to whichever tab is selected. After construction the
 * static title holds the screen's caption.
 */
package dordeto.stock;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import dordeto.AppContext;
import dordeto.dto.ArtikelDto;
import dordeto.dto.LieferungDto;
import dordeto.artikel.ArtikelTabPanel;
import dordeto.lagerbewegung.LagerbewegungPanel;
import dordeto.ui.stock.StockPanel;
import dordeto.tabs.DeliveryPanel;

public final class WarehouseTabPanel extends JPanel{

	private AppContext context;
	
	private dordeto.ui.stock.StockPanel stockPanel;
	
	private dordeto.tabs.DeliveryPanel deliveryPanel;
	
	/**
	 * Static, so each new instance overwrites it with the caption it reads from the context at the
	 * end of its constructor.
	 */
	public static String title;
	
	private dordeto.artikel.ArtikelTabPanel articlePanel;
	
	/**
	 * Holds the stock-movement panel, which is the fourth tab even though the field name says
	 * third.
	 */
	private dordeto.lagerbewegung.LagerbewegungPanel thirdPanel;
	
	private JTabbedPane tabs = new JTabbedPane();
	
	/**
	 * The tab order follows the add calls: stock, deliveries, articles, stock movements. Tab
	 * captions come from context text ids or from the child panels' own titles.
	 */
	public WarehouseTabPanel(AppContext context) {
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// A minimum of DEFAULT_SIZE and a maximum of Short.MAX_VALUE let the tabs stretch with the
		// panel, with 400 by 300 as the preferred size.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(tabs, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(tabs, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE));

		this.context = context;
		{
			stockPanel = new dordeto.ui.stock.StockPanel(this.context);
			tabs.add(this.context.getText(1372),stockPanel);
		}
		{
			deliveryPanel = new dordeto.tabs.DeliveryPanel(this.context);
			tabs.add(deliveryPanel.title,deliveryPanel);
		}
		{
			articlePanel = new dordeto.artikel.ArtikelTabPanel(this.context);
			tabs.add(articlePanel.title,articlePanel);
		}
		{
			thirdPanel = new dordeto.lagerbewegung.LagerbewegungPanel(this.context);
			tabs.add(this.context.getText(1376),thirdPanel);
							
		}
		
		// Set last, so the title is only available after a WarehouseTabPanel has been constructed.
		title = this.context.getText(1371);
	}
	
	public ArtikelTabPanel getArticlePanel() {
		return articlePanel;
	}
	
	/**
	 * Selects the tab first and then reloads the delivery panel's data.
	 */
	public void showDeliveries() {
		tabs.setSelectedComponent(deliveryPanel);
		deliveryPanel.refresh();
	}
	
	/**
	 * Only the delivery and article tabs take the save action; with the stock or movement tab
	 * selected, nothing happens.
	 */
	public void saveSelected() {
		if(tabs.getSelectedComponent()==deliveryPanel) {
			deliveryPanel.saveSelectedTab();
		} else if(tabs.getSelectedComponent()==articlePanel) {
			articlePanel.saveSelectedTab();
		}
	}
	public void closeSelected() {
		if(tabs.getSelectedComponent()==deliveryPanel) {
			deliveryPanel.closeSelectedTab();
		} 
		// This is a second, independent check rather than an else branch, so the selected
		// component is read again after the delivery branch has run.
		if(tabs.getSelectedComponent()==articlePanel) {
			articlePanel.closeSelectedTab();
		}
	}

	public final StockPanel getStockPanel() {
		return stockPanel;
	}

	public final DeliveryPanel getDeliveryPanel() {
		return deliveryPanel;
	}

	public final LagerbewegungPanel getThirdPanel() {
		return thirdPanel;
	}

	// Namen, unter denen die Sortier-Einstellungen die Reiter ansprechen
	public final DeliveryPanel getSupplyTab() {
		return deliveryPanel;
	}

	public final ArtikelTabPanel getArticlesTab() {
		return articlePanel;
	}

	public final LagerbewegungPanel getStockMovementsPanel() {
		return thirdPanel;
	}
	
	/**
	 * The article tab is brought to the front before the article is opened in "view" mode.
	 */
	public void showArticle(ArtikelDto dto) {
		 this.tabs.setSelectedComponent(articlePanel);
		 this.articlePanel.showArtikel("view",dto);
	}
	
	public void showDelivery(LieferungDto dto) {
		 this.tabs.setSelectedComponent(deliveryPanel);
		 this.deliveryPanel.openDelivery("view",dto);
	}
}
