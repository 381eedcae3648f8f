/*
 * Swing panel that hosts the article tabs: a fixed list tab at index 0 and one closable edit tab
 * per opened article. showArtikel either selects an existing edit tab or creates one through
 * addArtikelTab. saveSelectedTab and closeSelectedTab act only on the selected tab and ignore the
 * list tab. Every edit panel receives the list tab, so both share the same article list view.
 */
package dordeto.artikel;

import java.awt.Component;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import dordeto.AppContext;
import dordeto.cache.ArtikelCache;
import dordeto.dto.ArtikelDto;
import dordeto.util.ComboBoxUtil;

/**
 * Dieses Panel enthält das JTabbedPane das dann Artikel anzeigt.
 */
public final class ArtikelTabPanel extends JPanel {
	/**
	 * Static, so every instance shares it; each constructor call overwrites it with text 1375.
	 */
	public static String title;
	private AppContext app;
	private ArticlePanel listTab; 										// Liste aller Artikel
	private JTabbedPane tabbedPane = new JTabbedPane();
	
	public ArtikelTabPanel(AppContext app) {
		// Both groups stretch the tabbed pane up to Short.MAX_VALUE, so it fills the whole panel.
		GroupLayout groupLayout = new GroupLayout(this);
		setLayout(groupLayout);
		groupLayout.setHorizontalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
		);
		groupLayout.setVerticalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
		);
		
		this.app = app;
		// The list tab must be added first: setIconAt(0) and the loop in showArtikel that starts
		// at 1 both rely on it sitting at index 0.
		listTab = new ArticlePanel(this, this.app);
		tabbedPane.addTab(ArticlePanel.listTitle, listTab);
		tabbedPane.setIconAt(0, ComboBoxUtil.loadIcon("16_16/artikel16.png"));
		title = this.app.getText(1375);
	}
		
	// "new" always opens a new tab; otherwise an already open tab for the same article is selected
	public final void showArtikel(String command, ArtikelDto artikel) {
		// The cache is reloaded before any tab is opened or selected.
		ArtikelCache.reload();
    	// An empty number gives text 1379; otherwise text 430 is joined to the number by a space,
    	// e.g. number "4711" gives "<text430> 4711".
    	String title = artikel.getNummer().isEmpty() ? app.getText(1379) : app.getText(430) + " " + artikel.getNummer();
    	if(command.equals("new")) {
    		addArtikelTab(title, command, artikel);
    		return;
    	}

		boolean artikelFound = false;
		for(int i=1; i<tabbedPane.getTabCount(); i++) {
    		Component comp = tabbedPane.getComponentAt(i);
    		// Matching uses object identity, so a different ArtikelDto with the same content opens
    		// a second tab.
    		if(comp instanceof ArtikelEditPanel && artikel == ((ArtikelEditPanel)tabbedPane.getComponentAt(i)).getArtikel()) {
    			tabbedPane.setSelectedIndex(i);
    			artikelFound = true;
    			break;
    		}
    	}
		
		if(artikelFound==false) addArtikelTab(title, command, artikel);
	}
	
	private void addArtikelTab(String title, String command, ArtikelDto artikel) {
		ArtikelEditPanel articlePanel = new ArtikelEditPanel(app, command, artikel, listTab);
		tabbedPane.addTab(title, articlePanel);
		// A TabTitlePanel replaces the plain tab title; it goes at the last index, which is the
		// tab just added.
		tabbedPane.setTabComponentAt(tabbedPane.getTabCount()-1, new TabTitlePanel(app, tabbedPane, articlePanel));
		tabbedPane.setSelectedIndex(tabbedPane.getTabCount()-1);
	}
	
	public final ArticlePanel getListTab() {
		return listTab;
	}

	/**
	 * Alias for getListTab; both return the same panel.
	 */
	public final ArticlePanel getArticlesPanel() {
		return getListTab();
	}
	
	public final void saveSelectedTab() {
		// The list tab has nothing to save.
		if(tabbedPane.getSelectedComponent()==listTab) return;
		if(tabbedPane.getSelectedComponent() instanceof ArtikelEditPanel) {
			ArtikelEditPanel articlePanel = (ArtikelEditPanel) tabbedPane.getSelectedComponent();
			articlePanel.save();
		}
	}
	
	// Asks whether to save pending changes, then closes the selected article tab
	public final void closeSelectedTab() {
		if(tabbedPane.getSelectedComponent()==listTab) return;
		if(tabbedPane.getSelectedComponent() instanceof ArtikelEditPanel) {
			ArtikelEditPanel articlePanel = (ArtikelEditPanel) tabbedPane.getSelectedComponent();
			if(articlePanel.isSaveEnabled()) {
				// In text 519 the placeholder "&1" is replaced by the panel title.
				String s = app.getText(519);
			    s = s.replace("&1", articlePanel.getTitle());
			    int i = JOptionPane.showConfirmDialog(null, s, app.getText(60), JOptionPane.YES_NO_OPTION);
			    // If the user answers yes and the save fails, the tab stays open. If the user
			    // answers no, the tab closes and the changes are lost.
			    if(i==JOptionPane.YES_OPTION && articlePanel.save()==false) return;
			}
			tabbedPane.remove(tabbedPane.getSelectedIndex());
		}
	}
}
