/*
 * Edits one article in a tabbed panel: a save button sits above three tabs (form, notes,
 * deliveries), and all three share this panel and the same ArtikelDto. Tabs report changes through
 * setValue, which enables the button or saves. save() validates the form tab, copies the form and
 * description into the DTO, then inserts or updates it through the server's article service. After
 * that it refreshes the listener's rows and disables the button. In "new" mode the button starts
 * enabled, and the first successful save switches the mode to "edit".
 */
package dordeto.artikel;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;

import dordeto.AppContext;
import dordeto.dto.ArtikelDto;
import dordeto.fromTemplate.ValueHolder;

public final class ArtikelEditPanel 
	extends JPanel
	implements ValueHolder {

	private AppContext app;
	/**
	 * Only "new" is tested; any other value takes the update path, and a null mode fails at the
	 * equals call in the constructor.
	 */
	private String mode = "";
	private ArtikelDto artikel;
	private ArticlePanel listener;

	private ArtikelPanel formTab;
	private ArtikelNotePanel priceTab;
	private LieferungTab deliveryTab;

	private boolean initialized = false;
	private JButton saveButton;
	private JTabbedPane tabs = new JTabbedPane();

	
	public ArtikelEditPanel(AppContext app, String mode, ArtikelDto artikel, ArticlePanel listener) {
		this.saveButton = new JButton();
		this.saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
		this.saveButton.setText("Speichern");
		// Stays disabled until a tab calls setValue(0), except in "new" mode, which enables it
		// below.
		this.saveButton.setEnabled(false);
		this.saveButton.addActionListener(new SaveActionListener(this));
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The save button sits alone in a row above the tabs, and the tabs stretch both ways
		// (preferred 929 by 411).
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(tabs, GroupLayout.DEFAULT_SIZE, 929, Short.MAX_VALUE)
					.addGroup(
							layout.createSequentialGroup()
							.addContainerGap()
							.addComponent(this.saveButton)
							.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							));
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(GroupLayout.Alignment.TRAILING, 
							layout.createSequentialGroup()
							.addContainerGap()
							.addComponent(this.saveButton)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(tabs, GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE)
							));

		this.app = app;
		this.mode = mode;
		this.artikel = artikel;
		this.listener = listener;

		// Overwrites the literal text set above with localized text 4.
		saveButton.setText(app.getText(4));
		saveButton.setToolTipText("Ctrl-S");
		
		if (this.mode.equals("new")) {
			this.saveButton.setEnabled(true);
		}
		
		// Built after artikel is assigned because each tab receives it, so all three tabs work on
		// one DTO instance.
		formTab = new ArtikelPanel(app, this, this.artikel);
		tabs.add(ArtikelPanel.titleText, formTab);
		
		priceTab = new ArtikelNotePanel(app, this, this.artikel);
		tabs.add(ArtikelNotePanel.panelTitle, priceTab);
		
		deliveryTab = new LieferungTab(app, this, this.artikel);
		// LieferungTab.title is static and set in LieferungTab's constructor, so it holds the
		// localized title only once the tab above has been built.
		tabs.add(LieferungTab.title, deliveryTab);
		

		this.initialized = true;

	}


	/**
	 * Only the form and notes tabs write into the DTO; the delivery tab contributes nothing.
	 */
	private void applyArticle(ArtikelDto artikel) {
		this.formTab.fillDto(artikel);
		this.priceTab.applyDescription(artikel);
	}


	public final ArtikelDto getArtikel() {
		return artikel;
	}


	@Override
	public final boolean isInitialized() {
		return this.initialized;
	}


	/*
	 * 0: Daten wurden geändert, Speichern freigeben.
	 * 1: Speichern.
	 */
	@Override
	public final void setValue(int value) {
		if (value == 0) {
			saveButton.setEnabled(true);
		} else if (value == 1) {
			save();
		}
	}

	public final boolean isSaveEnabled() {
		return saveButton.isEnabled();
	}


	/**
	 * Returns false without contacting the server when validation fails, leaving the button as it
	 * was. If insert or update throws, endWait still runs, the exception propagates, and mode and
	 * button stay unchanged.
	 */
	public final boolean save() {
		boolean rc = false;
		
		boolean valid = formTab.validateInput();

		if (valid) {
			app.beginWait();
			try {
				if (this.mode.equals("new")) {
					applyArticle(this.artikel);
					app.getServer().getArtikelService().insert(artikel);
					// After a successful insert, later saves update the same article instead of
					// inserting it again.
					mode = "edit";

				} else {
					applyArticle(this.artikel);
					app.getServer().getArtikelService().update(this.artikel);

				}
			
				listener.refreshRows(null);
				saveButton.setEnabled(false);
			
				rc = true;
			} finally {
				app.endWait();
			}
		}
		return rc;
		
		
	}


	/**
	 * The title is the article number shown in the form tab.
	 */
	public final String getTitle() {
		return formTab.getNummer();
	}

	

}
