/*
 * Swing panel that lists articles in a filterable table and offers a toolbar for creating,
 * opening, deleting, printing and exporting them. The constructor builds the widgets, swaps in
 * localized texts, builds an ArticleFilter and hands it to an ArticleTableModel over the article
 * store, then binds the filter text field, category combo and stock checkbox so that each change
 * calls setValue(1). That copies the three inputs into the shared filter and fires a data change,
 * so the table and the row-count label follow. The listener classes in this package hold the panel
 * and reach its package-private fields directly. Static helpers check article numbers for clashes
 * and recompute an article's stock totals from the stock entries.
 */
package dordeto.artikel;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import dordeto.AppContext;
import dordeto.dto.ArtikelDto;
import dordeto.dto.BestandDto;
import dordeto.dto.DictArtikelKatDto;
import dordeto.dto.DictArtikelStatusDto;
import dordeto.dto.TmBetrag;
import dordeto.fromTemplate.Resettable;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.settings.ComponentUtil;
import dordeto.settings.InvoiceUtil;
import dordeto.util.ComboBoxUtil;
import dordeto.util.TableUtil;

public final class ArticlePanel extends JPanel implements Resettable, ValueHolder {
	
	/**
	 * Static, so every panel instance shares it; each constructor call overwrites it with
	 * localized text 311.
	 */
	public static String		listTitle;
	/**Listener-Verweis*/
	ArtikelTabPanel		listener;
	/**Verweis auf den zentralen Kontext*/
	AppContext					context;
	/**Flag, ob Panel bereits initialisiert wurde*/
	private boolean	initialized		= false;
 	/**Model für Tabelle mit den Artikeln*/
 	ArticleTableModel	tableModel;
 	/**Filter*/
 	private ArticleFilter	filter;
	/**
	 * Widgets are created in initComponents; the package-private ones (table, filterText,
	 * filterLagerCheckBox) are read and reset directly by the listener classes.
	 */
	private JButton pdfButton;
	private JButton moveDownButton;
	private JButton refreshButton;
	private JButton copyButton;
	private JButton deleteButton;
	private JButton moveUpButton;
	private JButton printButton;
	private JButton exportButton;
	JCheckBox filterLagerCheckBox;
	private JComboBox filterCategoryCombo;
	private JButton editButton;
	private JButton einstellungenButton;
	private JButton newButton;
	private JLabel countLabel;
	JTable table;
	private JLabel categoryLabel;
	private JPanel layoutPanel;
	private JScrollPane tableScrollPane;
	JTextField filterText;
	private JLabel filterLabel;

	/**
	 * constructor
	 */
	public ArticlePanel(ArtikelTabPanel listener, AppContext context) {
		// Must come first, since every widget field is null until initComponents has run.
		initComponents();
		// context is assigned before loadCategories and the table model are built, because both
		// read data through it.
		this.listener			= listener;
		this.context			= context;
		newButton.setText(this.context.getText(33));
		editButton.setToolTipText(this.context.getText(34));
		deleteButton.setToolTipText(this.context.getText(7));
		refreshButton.setToolTipText(this.context.getText(546));
		printButton.setToolTipText(this.context.getText(348));
		exportButton.setToolTipText(this.context.getText(349));
		pdfButton.setToolTipText(this.context.getText(1395));
		einstellungenButton.setToolTipText(this.context.getText(174));
		filterLabel.setText(this.context.getText(165) + ":");
		filterText.setText("");
		categoryLabel.setText(this.context.getText(38) + ":");
		loadCategories();
		filterLagerCheckBox.setText(this.context.getText(1432));
		// Copy and move buttons keep their listeners but stay hidden.
		copyButton.setVisible(false);
		moveDownButton.setVisible(false);
		moveUpButton.setVisible(false);
		listTitle				= this.context.getText(311);
		// The filter must exist before the model, which receives it and shares it with setValue.
		filter					= new ArticleFilter();
		tableModel				= new ArticleTableModel(context, context.getData().getArtikel(), filter);
		table.setModel(tableModel);
		// Replaces the placeholder text set in initComponents.
		countLabel.setText("" + table.getRowCount());
		// Columns are configured only after setModel, because setting a model rebuilds the table's
		// columns.
		tableModel.configureColumns(table);
		TableUtil.setupTable(context, table);
		ComponentUtil.configureButton(context, einstellungenButton, 11);
		//Filterfelder lösen bei Änderung den Filter (Ereignis 1) aus
		TmListeners.bindTextComponent(this, filterText, 1);
		TmListeners.bindComboBox(this, filterCategoryCombo, 1);
		TmListeners.bindCheckBox(this, filterLagerCheckBox, 1);
		// Set last, so isInitialized reports true only once every widget and listener is wired.
		initialized = true;
	}

	/**
	 * Opens every selected row, one showArtikel("view", ...) call per row; nothing happens when no
	 * row is selected.
	 */
	final void viewSelected() {
		int[] rows	= table.getSelectedRows();
		if (rows.length > 0) {
			for (int i=0; i < rows.length; i++) {
				int row		= rows[i];
				try {
					ArtikelDto selectedArtikel	= tableModel.getArticle(row);
					listener.showArtikel("view", selectedArtikel);
				} catch (Exception e) {
					context.handleException(e);
				}
			}
		}
	}

	/**
	 * Standardwerte setzen.
	 * 
	 * @param article
	 */
	final void fillDefaults(ArtikelDto article) {
		//Standardwerte setzen
		String createdt	= InvoiceUtil.currentTimestamp();
		// Both timestamps get the same value, so a new article starts with equal creation and
		// update times.
		String updatedt	= createdt;
		article.setCreatedt(createdt);
		article.setUpdatedt(updatedt);
		// Default name is localized text 430 plus the number already set by the caller, so
		// setNummer must run before this method.
		article.setBez(context.getText(430) + " " + article.getNummer());
		article.setBes("");
		article.setDetbes("");
		// Takes the first category flagged as standard; if none is flagged, the category stays as
		// the new DTO had it.
		for (Object k : context.getData().getArtikelKategorien().getCategories()) {
			DictArtikelKatDto katDto	= (DictArtikelKatDto)k;
			if (katDto.isStandard()) {
				article.setKat(katDto.getBez());
				break;
			}
		}
		article.setSubkat("");
		article.setMindestbestandmenge("");
		article.setEinheit("");
		// Same rule as for the category: first standard status wins.
		for (Object k : context.getData().getArtikelStatus().getStatuses()) {
			DictArtikelStatusDto statusDto	= (DictArtikelStatusDto)k;
			if (statusDto.isStandard()) {
				article.setStatus(statusDto.getBez());
				break;
			}
		}
		article.setBarcode("");
		article.setVk1("");
		article.setVk2("");
		article.setLagerEK("");
		article.setLagerVK1("");
		article.setLagerVK2("");
		article.setLagerAnz("");
		article.setLagerDelta("");
		//Ust.-Satz übernehmen
		TmBetrag ustSatz	= new TmBetrag(19L);
		try {
			String standardUstSatz	= context.getSettings().getUstSatz();
			ustSatz					= TmBetrag.getDbToTmbetrag(standardUstSatz);
		} catch (Exception e) {
			//empty
		}
		article.setUmsatzsteuersatz(ustSatz.getTmbetragToDb());
		article.setZus1("");
		article.setZus2("");
		article.setZus3("");
	}
	
	/**
	 * Es wird geprüft, ob ein anderer Artikel bereits diese Nummer hat.
	 * 
	 * @param context
	 * @param nummer
	 * @param createdt
	 * @return true, wenn ein anderer Artikel diese Nummer bereits hat
	 */
	public static boolean existsOtherArticle(AppContext context, String nummer, String createdt) {
		// Returns true if any stored article has this number but a different creation timestamp,
		// which keeps an article from clashing with itself while being edited. With createdt "" as
		// CreateListener passes it, any article holding the number counts as another one.
		for (ArtikelDto ar : context.getData().getArtikel().getAll()) {
			ArtikelDto articleDto	= ar;
			if (articleDto.getNummer().equals(nummer)) {
				if (!articleDto.getCreatedt().equals(createdt)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final void reset() {
		// Shows the wait cursor on the application and the table; refresh restores the default
		// cursor on both, so the two calls are used as a pair.
		context.setWaitCursor();
		table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	}

	@Override
	public final void refresh() {
		context.setDefaultCursor();
		table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	@Override
	public final boolean isInitialized() {
		return initialized;
	}

	@Override
	public final void setValue(int event) {
		// Only event 1, the code used by the filter bindings and RefreshListener, is handled;
		// other codes are ignored.
		if (event == 1) {
			filter.setFilterText(filterText.getText());
			filter.setCategory(ComboBoxUtil.selectedValue(filterCategoryCombo));
			filter.setOnlyInStock(filterLagerCheckBox.isSelected());
			// Applies the new filter values by redrawing the rows.
			refreshRows(null);
		}
	}

	/**
	 * row aktualisieren.
	 */
	public final void refreshRows(ArtikelDto article) {
		// The table re-reads its rows from the model, and the count label then shows how many rows
		// the table has.
		tableModel.fireTableDataChanged();
		countLabel.setText("" + table.getRowCount());
	}

	/**
	 * Lagerstatistik aktualisieren
	 * 
	 * @param context
	 * @param artikelnummer
	 */
	public static void updateStock(AppContext context, String artikelnummer) {
		TmBetrag sumAnz			= new TmBetrag();
		TmBetrag sumMen;
		TmBetrag sumEK			= new TmBetrag();
		TmBetrag sumVK1			= new TmBetrag();
		TmBetrag sumVK2			= new TmBetrag();
		ArtikelDto articleDto	= null;
		//Artikel suchen
		int articleId			= ComboBoxUtil.toInt(artikelnummer, -1);
		// An unparseable number (parse fallback -1) shows an error; an id that matches no article
		// returns quietly below.
		if (articleId == -1) {
			context.showError();
			return;
		}
		for (ArtikelDto dto : context.getData().getArtikel().getAll()) {
			if (dto.getIdArtikel() == articleId) {
				articleDto			= dto;
				break;
			}
		}
		if (articleDto == null) {
			return;
		}
		//Preise holen
		TmBetrag vk1			= TmBetrag.parseDbToTmbetrag_OhneException(articleDto.getVk1());
		TmBetrag vk2			= TmBetrag.parseDbToTmbetrag_OhneException(articleDto.getVk2());
		//Summenrechnung
		for (Object b : context.getData().getBestand().getBestandList()) {
			BestandDto bestandDto	= (BestandDto)b;
			if (bestandDto.getArtikelid().equals(artikelnummer)) {
				TmBetrag anz		= TmBetrag.parseDbToTmbetrag_OhneException(bestandDto.getFaktor());
				TmBetrag ek			= TmBetrag.parseDbToTmbetrag_OhneException(bestandDto.getSumme());
				try {
					sumAnz			= sumAnz.plus(anz);
					sumEK			= sumEK.plus(ek);
				} catch (Exception e) {
					context.showError();
					return;
				}
			}
		}
		//VK rechnen
		try {
			// Sales values are unit price times total quantity, so with vk1 2.50 and quantity 7
			// the stored VK1 value is 17.50.
			sumVK1		= vk1.multiplizieren(sumAnz);
			sumVK2		= vk2.multiplizieren(sumAnz);
		} catch (Exception e) {
			context.showError();
			return;
		}
		articleDto.setLagerAnz(sumAnz.getTmbetragToDb());
		articleDto.setLagerEK(sumEK.getTmbetragToDb());
		articleDto.setLagerVK1(sumVK1.getTmbetragToDb());
		articleDto.setLagerVK2(sumVK2.getTmbetragToDb());
        //Differenz
		sumMen					= TmBetrag.parseDbToTmbetrag_OhneException(articleDto.getMindestbestandmenge());
        try {
            TmBetrag delta		= sumAnz.minus(sumMen);
            articleDto.setLagerDelta(delta.getTmbetragToDb());
        } catch (Exception e) {
        }
        //Änderungen speichern
		context.getData().getArtikel().update(articleDto);
		context.getMainFrame().getArticleTab().getListTab().refreshRows(null);
	}
	

	/**
	 * Tabelle neu einrichten
	 */
	public final void reloadTable() {
		// A structure change makes the table rebuild its columns, so configureColumns must run
		// again afterwards to restore column setup.
		tableModel.fireTableStructureChanged();
		tableModel.configureColumns(table);
	}

	public final void applySorting() {
		reloadTable();
	}

	public final void refresh(ArtikelDto article) {
		refreshRows(article);
	}
	
	final void loadCategories() {
		// Rebuilds the list from the category store; the leading empty item lets the combo show no
		// category.
		filterCategoryCombo.removeAllItems();
		filterCategoryCombo.addItem("");
		for (Object dto : context.getData().getArtikelKategorien().getCategories()) {
			DictArtikelKatDto katDto	= (DictArtikelKatDto)dto;
			filterCategoryCombo.addItem(katDto.getBez());
		}
	}

	/**
	 * initialisiert die GUI
	 */
	private void initComponents() {
		layoutPanel = new JPanel();
		filterCategoryCombo = new JComboBox();
		categoryLabel = new JLabel();
		filterText = new JTextField();
		filterLabel = new JLabel();
		pdfButton = new JButton();
		exportButton = new JButton();
		printButton = new JButton();
		deleteButton = new JButton();
		copyButton = new JButton();
		editButton = new JButton();
		newButton = new JButton();
		einstellungenButton = new JButton();
		countLabel = new JLabel();
		moveUpButton = new JButton();
		moveDownButton = new JButton();
		refreshButton = new JButton();
		tableScrollPane = new JScrollPane();
		table = new JTable();
		filterLagerCheckBox = new JCheckBox();

		// The items set here are placeholders; the constructor replaces them through
		// loadCategories.
		filterCategoryCombo.setMaximumRowCount(20);
		filterCategoryCombo.setModel(new DefaultComboBoxModel<>(new String[] { " ", "created", "renewed", "signed", "changed", "locked/deleted" }));
		filterCategoryCombo.addActionListener(new CategoryChangeListener(this));

		categoryLabel.setText("Kategorie:");

		filterLabel.setText("Filterbegriff");
		filterLabel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
		pdfButton.setToolTipText("Als pdf-Datei speichern");
		pdfButton.setFocusPainted(false);
		pdfButton.addActionListener(new PdfExportListener(this));

		exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
		exportButton.setToolTipText("Exportieren");
		exportButton.setFocusPainted(false);
		exportButton.addActionListener(new ExportListener(this));

		printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
		printButton.setToolTipText("Drucken");
		printButton.setFocusPainted(false);
		printButton.setMaximumSize(new Dimension(57, 33));
		printButton.setMinimumSize(new Dimension(57, 33));
		printButton.setPreferredSize(new Dimension(57, 33));
		printButton.addActionListener(new PrintListener(this));

		deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
		deleteButton.setToolTipText("Exportieren");
		deleteButton.addActionListener(new DeleteListener(this));

		copyButton.setIcon(new ImageIcon(getClass().getResource("/copy 24-24.png")));
		copyButton.setToolTipText("");
		copyButton.addActionListener(new CopyListener(this));

		editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
		editButton.setToolTipText("Show treaty");
		editButton.addActionListener(new EditListener(this));

		newButton.setText("Anlegen");
		newButton.addActionListener(new CreateListener(this));

		einstellungenButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
		einstellungenButton.setToolTipText("Columns setup");
		einstellungenButton.addActionListener(new ParentActionListener(this));

		countLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		countLabel.setText("[5.444]");

		moveUpButton.setIcon(new ImageIcon(getClass().getResource("/arrow_orange_16.png")));
		moveUpButton.setToolTipText("");
		moveUpButton.addActionListener(new MoveUpListener(this));

		moveDownButton.setIcon(new ImageIcon(getClass().getResource("/arrow_orange_16.png")));
		moveDownButton.setToolTipText("");
		moveDownButton.addActionListener(new MoveDownListener(this));

		refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png")));
		refreshButton.setToolTipText("Show treaty");
		refreshButton.addActionListener(new RefreshListener(this));

		// Placeholder model; the constructor replaces it with the ArticleTableModel.
		table.setModel(new NonEditableTableModel(this,new Object[][] {},new String[] { "Spalte 1" }));
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		table.setRowHeight(20);
		table.addMouseListener(new TableDoubleClickListener(this));
		table.addKeyListener(new TableKeyListener(this));
		tableScrollPane.setViewportView(table);

		filterLagerCheckBox.setText("Negative Differenz");

		GroupLayout layoutPanelLayout = new GroupLayout(layoutPanel);
		layoutPanel.setLayout(layoutPanelLayout);
		// One toolbar row above the table; the flexible gap before countLabel pushes the count and
		// settings button to the right edge.
		layoutPanelLayout.setHorizontalGroup(
			layoutPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layoutPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layoutPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layoutPanelLayout.createSequentialGroup()
						.addComponent(newButton)
						.addGap(7, 7, 7)
						.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addGap(7, 7, 7)
						.addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(moveUpButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addGap(7, 7, 7)
						.addComponent(moveDownButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addGap(7, 7, 7)
						.addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addGap(7, 7, 7)
						.addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(filterLabel)
						.addGap(5, 5, 5)
						.addComponent(filterText, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE)
						.addGap(12, 12, 12)
						.addComponent(categoryLabel)
						.addGap(5, 5, 5)
						.addComponent(filterCategoryCombo, GroupLayout.PREFERRED_SIZE, 196, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(filterLagerCheckBox)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 150, Short.MAX_VALUE)
						.addComponent(countLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
						.addGap(9, 9, 9)
						.addComponent(einstellungenButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
					.addComponent(tableScrollPane))
				.addContainerGap())
		);
		// Small top gaps line the labels and text field up with the 33-pixel buttons; the table
		// takes the remaining height and grows with the panel.
		layoutPanelLayout.setVerticalGroup(
			layoutPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layoutPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layoutPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(moveUpButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(moveDownButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(newButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addGroup(layoutPanelLayout.createSequentialGroup()
						.addGap(10, 10, 10)
						.addComponent(filterLabel))
					.addGroup(layoutPanelLayout.createSequentialGroup()
						.addGap(7, 7, 7)
						.addComponent(filterText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addGroup(layoutPanelLayout.createSequentialGroup()
						.addGap(10, 10, 10)
						.addComponent(categoryLabel))
					.addGroup(layoutPanelLayout.createSequentialGroup()
						.addGap(6, 6, 6)
						.addGroup(layoutPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(filterCategoryCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addComponent(filterLagerCheckBox)))
					.addGroup(layoutPanelLayout.createSequentialGroup()
						.addGap(10, 10, 10)
						.addComponent(countLabel))
					.addComponent(einstellungenButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 216, Short.MAX_VALUE)
				.addContainerGap())
		);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(layoutPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(layoutPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
	}

}
