/*
 * Builds a settings panel with twelve sort rows, each a combo box of translated sort keys plus an
 * ascending check box, and keeps those rows in step with the shared settings object. The
 * constructor creates the controls and replaces their placeholder texts and items with translated
 * strings. It then copies the stored choices into the controls through loadSettings, and only
 * after that registers each control pair under a number from 1 to 12. setValue takes that number,
 * writes the pair back into the settings, saves them and re-sorts the matching data collection,
 * and for most slots re-applies sorting and refreshes the list that shows it.
 */
package dordeto.ui.dictionary;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import dordeto.AppContext;
import dordeto.dto.EinstellungenDto;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;

/**
 * Slot N always pairs sortByN with ascendingN and with the settings accessors numbered N. The
 * numbering does not follow the on-screen order: rows 6 and 7 are drawn last, below rows 8 to 12.
 */
public final class SortSettingsPanel extends JPanel implements ValueHolder {

    /**
     * Supplies translations, the settings, the data collections and the main frame. It also
     * brackets every setValue call with beginUpdate and endUpdate.
     */
    private AppContext context;

    /**
     * Fetched once in the constructor. loadSettings and setValue read and write this instance
     * rather than calling context.getSettings() again.
     */
    private EinstellungenDto settings;

    // false while the controls are being filled from the settings
    private boolean loaded = false;

    /**
     * The order is fixed: build the controls, translate them, fill the item lists, copy the stored
     * values in, bind the listeners, then mark the panel as loaded.
     */
    public SortSettingsPanel(AppContext appContext) {
        // Must come first because it creates every control field. Any line before it that touches
        // a label, combo or check box would fail on a null field.
        initComponents();
        
        context = appContext;
        settings = context.getSettings();

        ((TitledBorder) sortPanel.getBorder()).setTitle(context.translate(277));

        // Each label gets its translated text followed by a colon, overwriting the fixed German
        // text set in initComponents.
        invoicesLabel.setText(context.translate(57) + ":");
        productsLabel.setText(context.translate(332) + ":");
        expensesLabel.setText(context.translate(157) + ":");
        documentsLabel.setText(context.translate(59) + ":");
        customersLabel.setText(context.translate(55) + ":");
        stockLabel.setText(context.translate(1372) + ":");
        suppliersLabel.setText(context.translate(1322) + ":");
        deliveriesLabel.setText(context.translate(1374) + ":");
        articlesLabel.setText(context.translate(1375) + ":");
        stockMovementsLabel.setText(context.translate(1376) + ":");
        contractsLabel.setText(context.translate(306) + ":");
        vatLabel.setText(context.translate(333) + ":");

        // All twelve check boxes show the same translated text.
        ascending1.setText(context.translate(334));
        ascending2.setText(context.translate(334));
        ascending3.setText(context.translate(334));
        ascending4.setText(context.translate(334));
        ascending5.setText(context.translate(334));
        ascending6.setText(context.translate(334));
        ascending7.setText(context.translate(334));
        ascending8.setText(context.translate(334));
        ascending9.setText(context.translate(334));
        ascending10.setText(context.translate(334));
        ascending11.setText(context.translate(334));
        ascending12.setText(context.translate(334));

        // initComponents seeds every combo with four placeholder items. Without clearing them,
        // sortBy1 would hold 4 placeholders followed by its 10 real keys, a stored index of 0
        // would select a placeholder, and every real key would sit 4 positions later than the
        // settings expect.
        sortBy1.removeAllItems();
        sortBy2.removeAllItems();
        sortBy3.removeAllItems();
        sortBy4.removeAllItems();
        sortBy5.removeAllItems();
        sortBy6.removeAllItems();
        sortBy7.removeAllItems();
        sortBy8.removeAllItems();
        sortBy9.removeAllItems();
        sortBy10.removeAllItems();
        sortBy11.removeAllItems();
        sortBy12.removeAllItems();

        // The position of each addItem call is the value saved in the settings, because only
        // getSelectedIndex is stored. sortBy1 has 10 entries, so valid values are 0 to 9, and a
        // stored 3 selects translate(196). Inserting or reordering items here shifts the meaning
        // of every value already saved.
        sortBy1.addItem(context.translate(199));
        sortBy1.addItem(context.translate(177));
        sortBy1.addItem(context.translate(178));
        sortBy1.addItem(context.translate(196));
        sortBy1.addItem(context.translate(335));
        sortBy1.addItem(context.translate(180));
        sortBy1.addItem(context.translate(336));
        sortBy1.addItem(context.translate(23));
        sortBy1.addItem(context.translate(24));
        sortBy1.addItem(context.translate(25));

        // Each combo's list is independent, so slot 2 accepts only indices 0 to 3.
        sortBy2.addItem(context.translate(320));
        sortBy2.addItem(context.translate(337));
        sortBy2.addItem(context.translate(338));
        sortBy2.addItem(context.translate(278));

        sortBy3.addItem(context.translate(232));
        sortBy3.addItem(context.translate(175));
        sortBy3.addItem(context.translate(320));
        sortBy3.addItem(context.translate(25));
        sortBy3.addItem(context.translate(181));
        sortBy3.addItem(context.translate(183));
        sortBy3.addItem(context.translate(38));
        sortBy3.addItem(context.translate(226));

        sortBy4.addItem(context.translate(339));
        sortBy4.addItem(context.translate(3));
        sortBy4.addItem(context.translate(340));
        sortBy4.addItem(context.translate(175));
        sortBy4.addItem(context.translate(180));
        sortBy4.addItem(context.translate(336));

        // The same translation key can sit at different positions in different lists.
        // translate(180) is index 5 in sortBy1 but index 0 here, so a stored number means
        // something only together with its slot.
        sortBy5.addItem(context.translate(180));
        sortBy5.addItem(context.translate(336));
        sortBy5.addItem(context.translate(22));
        sortBy5.addItem(context.translate(23));
        sortBy5.addItem(context.translate(24));
        sortBy5.addItem(context.translate(25));
        sortBy5.addItem(context.translate(17));
        sortBy5.addItem(context.translate(210));
        sortBy5.addItem(context.translate(15));
        sortBy5.addItem(context.translate(14));

        sortBy6.addItem(context.translate(606));
        sortBy6.addItem(context.translate(719));
        sortBy6.addItem(context.translate(714));
        sortBy6.addItem(context.translate(725));
        sortBy6.addItem(context.translate(726));
        sortBy6.addItem(context.translate(727));
        sortBy6.addItem(context.translate(728));
        sortBy6.addItem(context.translate(729));
        sortBy6.addItem(context.translate(730));
        sortBy6.addItem(context.translate(180));
        sortBy6.addItem(context.translate(336));
        sortBy6.addItem(context.translate(23));

        // sortBy7 has a single entry. Only 0, or -1 for no selection, can be applied to it without
        // setSelectedIndex throwing.
        sortBy7.addItem(context.translate(341));

        sortBy8.addItem(context.translate(341));
        sortBy8.addItem(context.translate(1397));
        sortBy8.addItem(context.translate(430));
        sortBy8.addItem(context.translate(173));
        sortBy8.addItem(context.translate(337));
        sortBy8.addItem(context.translate(278));
        sortBy8.addItem(context.translate(703));

        sortBy9.addItem(context.translate(340));
        sortBy9.addItem(context.translate(18));
        sortBy9.addItem(context.translate(19));
        sortBy9.addItem(context.translate(20));
        sortBy9.addItem(context.translate(1409));
        sortBy9.addItem(context.translate(1413));
        sortBy9.addItem(context.translate(3));
        sortBy9.addItem(context.translate(23));
        sortBy9.addItem(context.translate(24));
        sortBy9.addItem(context.translate(1446));
        sortBy9.addItem(context.translate(25));
        sortBy9.addItem(context.translate(14));
        sortBy9.addItem(context.translate(15));

        // With 14 entries, sortBy10 has the longest list, accepting indices 0 to 13.
        sortBy10.addItem(context.translate(1407));
        sortBy10.addItem(context.translate(8));
        sortBy10.addItem(context.translate(340));
        sortBy10.addItem(context.translate(1406));
        sortBy10.addItem(context.translate(200));
        sortBy10.addItem(context.translate(1447));
        sortBy10.addItem(context.translate(176));
        sortBy10.addItem(context.translate(3));
        sortBy10.addItem(context.translate(1408));
        sortBy10.addItem(context.translate(1409));
        sortBy10.addItem(context.translate(220));
        sortBy10.addItem(context.translate(172));
        sortBy10.addItem(context.translate(128));
        sortBy10.addItem(context.translate(226));

        sortBy11.addItem(context.translate(340));
        sortBy11.addItem(context.translate(8));
        sortBy11.addItem(context.translate(38));
        sortBy11.addItem(context.translate(39));
        sortBy11.addItem(context.translate(173));
        sortBy11.addItem(context.translate(1392));
        sortBy11.addItem(context.translate(1390));
        sortBy11.addItem(context.translate(1393));
        sortBy11.addItem(context.translate(1391));
        sortBy11.addItem(context.translate(1394));
        sortBy11.addItem(context.translate(1386));
        sortBy11.addItem(context.translate(1414));
        sortBy11.addItem(context.translate(1387));

        sortBy12.addItem(context.translate(606));
        sortBy12.addItem(context.translate(1397));
        sortBy12.addItem(context.translate(430));
        sortBy12.addItem(context.translate(1415));
        sortBy12.addItem(context.translate(1373));
        sortBy12.addItem(context.translate(56));
        sortBy12.addItem(context.translate(1416));
        sortBy12.addItem(context.translate(1418));
        sortBy12.addItem(context.translate(1417));
        sortBy12.addItem(context.translate(1419));
        sortBy12.addItem(context.translate(1420));

        // Runs before any listener is bound, so the initial selections are applied while no
        // binding exists yet.
        loadSettings();

        // Each control is registered with the number of its slot, which is the same number
        // setValue branches on. Combo and check box share that number because setValue always
        // writes both of them together.
        TmListeners.bindComboBox(this, sortBy1, 1);
        TmListeners.bindCheckBox(this, ascending1, 1);
        TmListeners.bindComboBox(this, sortBy2, 2);
        TmListeners.bindCheckBox(this, ascending2, 2);
        TmListeners.bindComboBox(this, sortBy3, 3);
        TmListeners.bindCheckBox(this, ascending3, 3);
        TmListeners.bindComboBox(this, sortBy4, 4);
        TmListeners.bindCheckBox(this, ascending4, 4);
        TmListeners.bindComboBox(this, sortBy5, 5);
        TmListeners.bindCheckBox(this, ascending5, 5);
        TmListeners.bindComboBox(this, sortBy6, 6);
        TmListeners.bindCheckBox(this, ascending6, 6);
        TmListeners.bindComboBox(this, sortBy7, 7);
        TmListeners.bindCheckBox(this, ascending7, 7);
        TmListeners.bindComboBox(this, sortBy8, 8);
        TmListeners.bindCheckBox(this, ascending8, 8);
        TmListeners.bindComboBox(this, sortBy9, 9);
        TmListeners.bindCheckBox(this, ascending9, 9);
        TmListeners.bindComboBox(this, sortBy10, 10);
        TmListeners.bindCheckBox(this, ascending10, 10);
        TmListeners.bindComboBox(this, sortBy11, 11);
        TmListeners.bindCheckBox(this, ascending11, 11);
        TmListeners.bindComboBox(this, sortBy12, 12);
        TmListeners.bindCheckBox(this, ascending12, 12);

        // loadSettings has already left this true, but the flag is set again once all twelve pairs
        // are bound.
        loaded = true;
    }

    /**
     * Public so the controls can be refilled from the settings object at any time. It copies
     * values one way only, from settings to controls, and saves nothing.
     */
    public final void loadSettings() {
        // setSelectedIndex and setSelected fire the controls' listeners when the value changes.
        // Keeping loaded false until the end makes isInitialized report false to any bound
        // listener during this refill.
        loaded = false;

        // JComboBox.setSelectedIndex throws IllegalArgumentException for anything below -1 or at
        // or past the item count. A stored 10 for sortBy1, whose list has ten entries, would stop
        // loadSettings here and leave loaded false.
        sortBy1.setSelectedIndex(settings.getSortierung1());
        sortBy2.setSelectedIndex(settings.getSortierung2());
        sortBy3.setSelectedIndex(settings.getSortierung3());
        sortBy4.setSelectedIndex(settings.getSortierung4());
        sortBy5.setSelectedIndex(settings.getSortierung5());
        sortBy6.setSelectedIndex(settings.getSortierung6());
        sortBy7.setSelectedIndex(settings.getSortierung7());
        sortBy8.setSelectedIndex(settings.getSortierung8());
        sortBy9.setSelectedIndex(settings.getSortierung9());
        sortBy10.setSelectedIndex(settings.getSortierung10());
        sortBy11.setSelectedIndex(settings.getSortierung11());
        sortBy12.setSelectedIndex(settings.getSortierung12());

        // Each check box takes the boolean from the matching numbered r accessor. Order does not
        // matter here because no control depends on another.
        ascending1.setSelected(settings.isSortierung1r());
        ascending2.setSelected(settings.isSortierung2r());
        ascending3.setSelected(settings.isSortierung3r());
        ascending4.setSelected(settings.isSortierung4r());
        ascending5.setSelected(settings.isSortierung5r());
        ascending6.setSelected(settings.isSortierung6r());
        ascending7.setSelected(settings.isSortierung7r());
        ascending8.setSelected(settings.isSortierung8r());
        ascending9.setSelected(settings.isSortierung9r());
        ascending10.setSelected(settings.isSortierung10r());
        ascending11.setSelected(settings.isSortierung11r());
        ascending12.setSelected(settings.isSortierung12r());

        loaded = true;
    }

    @Override
    public final boolean isInitialized() {
        return loaded;
    }

    @Override
    public final void setValue(int i) {
        // Opens an update bracket on the context that the last line of this method closes. Every
        // branch runs inside it.
        context.beginUpdate();

        // Each branch follows the same order: store the index and the flag, save the settings,
        // sort the data collection, then re-apply sorting on the panel and refresh it. Sorting
        // comes after the store, so sort() can pick up the values just written.
        if (i == 1) {
            settings.setSortierung1(sortBy1.getSelectedIndex());
            settings.setSortierung1r(ascending1.isSelected());
            context.saveSettings();
            context.getData().getInvoices().sort();
            context.getMainFrame().getInvoicesTab().getListPanel().applySorting();
            context.getMainFrame().getInvoicesTab().getListPanel().refresh();
        } else if (i == 2) {
            settings.setSortierung2(sortBy2.getSelectedIndex());
            settings.setSortierung2r(ascending2.isSelected());
            context.saveSettings();
            // For products only the data collection is re-sorted. No panel is told to re-apply
            // sorting or refresh in this branch.
            context.getData().getProducts().sort();
        } else if (i == 3) {
            settings.setSortierung3(sortBy3.getSelectedIndex());
            settings.setSortierung3r(ascending3.isSelected());
            context.saveSettings();
            context.getData().getExpenses().sort();
            // For expenses the tab object itself re-applies sorting and refreshes, without going
            // through a list panel.
            context.getMainFrame().getExpensesTab().applySorting();
            context.getMainFrame().getExpensesTab().refresh();
        } else if (i == 4) {
            settings.setSortierung4(sortBy4.getSelectedIndex());
            settings.setSortierung4r(ascending4.isSelected());
            context.saveSettings();
            context.getData().getDocuments().sort();
            context.getMainFrame().getDocumentsTab().getListPanel().applySorting();
            context.getMainFrame().getDocumentsTab().getListPanel().refresh();
        } else if (i == 5) {
            settings.setSortierung5(sortBy5.getSelectedIndex());
            settings.setSortierung5r(ascending5.isSelected());
            context.saveSettings();
            context.getData().getCustomers().sort();
            // Customers get a refresh but no applySorting call, unlike invoices and documents.
            context.getMainFrame().getCustomersTab().refresh();
        } else if (i == 6) {
            settings.setSortierung6(sortBy6.getSelectedIndex());
            settings.setSortierung6r(ascending6.isSelected());
            context.saveSettings();
            // Contracts, like products, are only re-sorted in the data collection.
            context.getData().getContracts().sort();
        } else if (i == 7) {
            settings.setSortierung7(sortBy7.getSelectedIndex());
            settings.setSortierung7r(ascending7.isSelected());
            context.saveSettings();
            context.getData().getVatReturns().sort();
            context.getMainFrame().getVatTab().getListPanel().applySorting();
            context.getMainFrame().getVatTab().getListPanel().refresh();
        } else if (i == 8) {
            settings.setSortierung8(sortBy8.getSelectedIndex());
            settings.setSortierung8r(ascending8.isSelected());
            context.saveSettings();
            context.getData().getStock().sort();
            context.getMainFrame().getWarehouseTab().getStockPanel().applySorting();
            // The warehouse panels take an argument to refresh, and each of these calls passes
            // null.
            context.getMainFrame().getWarehouseTab().getStockPanel().refresh(null);
        } else if (i == 9) {
            settings.setSortierung9(sortBy9.getSelectedIndex());
            settings.setSortierung9r(ascending9.isSelected());
            context.saveSettings();
            context.getData().getSuppliers().sort();
            // Suppliers and deliveries are reached through the supply tab nested inside the
            // warehouse tab.
            context.getMainFrame().getWarehouseTab().getSupplyTab().getSuppliersPanel().applySorting();
            context.getMainFrame().getWarehouseTab().getSupplyTab().getSuppliersPanel().refresh(null);
        } else if (i == 10) {
            settings.setSortierung10(sortBy10.getSelectedIndex());
            settings.setSortierung10r(ascending10.isSelected());
            context.saveSettings();
            context.getData().getDeliveries().sort();
            context.getMainFrame().getWarehouseTab().getSupplyTab().getDeliveriesPanel().applySorting();
            context.getMainFrame().getWarehouseTab().getSupplyTab().getDeliveriesPanel().refresh(null);
        } else if (i == 11) {
            settings.setSortierung11(sortBy11.getSelectedIndex());
            settings.setSortierung11r(ascending11.isSelected());
            context.saveSettings();
            context.getData().getArticles().sort();
            context.getMainFrame().getWarehouseTab().getArticlesTab().getArticlesPanel().applySorting();
            context.getMainFrame().getWarehouseTab().getArticlesTab().getArticlesPanel().refresh(null);
        } else if (i == 12) {
            settings.setSortierung12(sortBy12.getSelectedIndex());
            settings.setSortierung12r(ascending12.isSelected());
            context.saveSettings();
            context.getData().getStockMovements().sort();
            context.getMainFrame().getWarehouseTab().getStockMovementsPanel().applySorting();
            context.getMainFrame().getWarehouseTab().getStockMovementsPanel().refresh(null);
        }

        // Closes the bracket opened at the start of this method. It also runs when no branch
        // matched.
        context.endUpdate();
    }

    /**
     * Creates and lays out all controls with fixed German texts and placeholder items. The
     * constructor overwrites all of them afterwards, so nothing set here reaches the user except
     * sizes and layout.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        javax.swing.ButtonGroup buttonGroup1 = new javax.swing.ButtonGroup();

        sortPanel = new JPanel();
        invoicesLabel = new JLabel();
        productsLabel = new JLabel();
        expensesLabel = new JLabel();
        documentsLabel = new JLabel();
        customersLabel = new JLabel();
        sortBy1 = new JComboBox<String>();
        sortBy2 = new JComboBox<String>();
        sortBy3 = new JComboBox<String>();
        sortBy4 = new JComboBox<String>();
        sortBy5 = new JComboBox<String>();
        ascending1 = new JCheckBox();
        ascending2 = new JCheckBox();
        ascending3 = new JCheckBox();
        ascending4 = new JCheckBox();
        ascending5 = new JCheckBox();
        stockLabel = new JLabel();
        suppliersLabel = new JLabel();
        deliveriesLabel = new JLabel();
        articlesLabel = new JLabel();
        stockMovementsLabel = new JLabel();
        sortBy9 = new JComboBox<String>();
        sortBy8 = new JComboBox<String>();
        sortBy10 = new JComboBox<String>();
        sortBy11 = new JComboBox<String>();
        sortBy12 = new JComboBox<String>();
        ascending8 = new JCheckBox();
        ascending9 = new JCheckBox();
        ascending10 = new JCheckBox();
        ascending11 = new JCheckBox();
        ascending12 = new JCheckBox();
        contractsLabel = new JLabel();
        vatLabel = new JLabel();
        sortBy6 = new JComboBox<String>();
        sortBy7 = new JComboBox<String>();
        ascending6 = new JCheckBox();
        ascending7 = new JCheckBox();

        // The titled border created here is what the constructor casts to TitledBorder to set the
        // translated title.
        sortPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Sortierung"));

        invoicesLabel.setText("Rechnungen:");

        productsLabel.setText("Produkte / Leistungen:");

        expensesLabel.setText("Ausgaben:");

        documentsLabel.setText("Dokumente:");

        customersLabel.setText("Kunden:");

        // Rows 1 to 7 allow up to 24 visible items in the popup before it scrolls.
        sortBy1.setMaximumRowCount(24);
        // Placeholder model, cleared by removeAllItems in the constructor before the real keys are
        // added.
        sortBy1.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        sortBy2.setMaximumRowCount(24);
        sortBy2.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        sortBy3.setMaximumRowCount(24);
        sortBy3.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        sortBy4.setMaximumRowCount(24);
        sortBy4.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        sortBy5.setMaximumRowCount(24);
        sortBy5.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        ascending1.setText("aufsteigend");

        ascending2.setText("aufsteigend");

        ascending3.setText("aufsteigend");

        ascending4.setText("aufsteigend");

        ascending5.setText("aufsteigend");

        stockLabel.setText("Lagerbestand:");

        suppliersLabel.setText("Lieferanten:");

        deliveriesLabel.setText("Lieferungen:");

        articlesLabel.setText("Artikel:");

        stockMovementsLabel.setText("Lagerbewegungen:");

        // Rows 8 to 12 keep the JComboBox default of 8 visible rows. sortBy9, sortBy10, sortBy11
        // and sortBy12 hold 13, 14, 13 and 11 entries, so their popups scroll.
        sortBy9.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        sortBy8.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        sortBy10.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        sortBy11.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        sortBy12.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        ascending8.setText("aufsteigend");

        ascending9.setText("aufsteigend");

        ascending10.setText("aufsteigend");

        ascending11.setText("aufsteigend");

        ascending12.setText("aufsteigend");

        contractsLabel.setText("Verträge:");

        vatLabel.setText("USt-Voranmeldungen:");

        sortBy6.setMaximumRowCount(24);
        sortBy6.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        sortBy7.setMaximumRowCount(24);
        sortBy7.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        ascending6.setText("aufsteigend");

        ascending7.setText("aufsteigend");

        // The inner panel uses three columns: labels aligned right, combos, and check boxes
        // aligned left.
        javax.swing.GroupLayout sortPanelLayout = new javax.swing.GroupLayout(sortPanel);
        sortPanel.setLayout(sortPanelLayout);
        // The combo column's group is created with resizable set to false and each combo's maximum
        // is Short.MAX_VALUE, so all combos stretch to one shared width. sortBy5 contributes a
        // preferred width of 108 to that width. A 15-pixel gap precedes the labels, and the
        // trailing container gap prefers 144 pixels but can grow.
        sortPanelLayout.setHorizontalGroup(
            sortPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(sortPanelLayout.createSequentialGroup()
                .addGap(15, 15, 15)
                .addGroup(sortPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(vatLabel)
                    .addComponent(contractsLabel)
                    .addComponent(stockMovementsLabel)
                    .addComponent(articlesLabel)
                    .addComponent(deliveriesLabel)
                    .addComponent(suppliersLabel)
                    .addComponent(stockLabel)
                    .addComponent(customersLabel)
                    .addComponent(documentsLabel)
                    .addComponent(expensesLabel)
                    .addComponent(productsLabel)
                    .addComponent(invoicesLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(sortPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(sortBy12, javax.swing.GroupLayout.Alignment.LEADING, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(sortBy11, javax.swing.GroupLayout.Alignment.LEADING, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(sortBy10, javax.swing.GroupLayout.Alignment.LEADING, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(sortBy9, javax.swing.GroupLayout.Alignment.LEADING, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(sortBy8, javax.swing.GroupLayout.Alignment.LEADING, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(sortBy5, javax.swing.GroupLayout.Alignment.LEADING, 0, 108, Short.MAX_VALUE)
                    .addComponent(sortBy4, javax.swing.GroupLayout.Alignment.LEADING, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(sortBy3, javax.swing.GroupLayout.Alignment.LEADING, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(sortBy2, javax.swing.GroupLayout.Alignment.LEADING, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(sortBy1, javax.swing.GroupLayout.Alignment.LEADING, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(sortBy6, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(sortBy7, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(sortPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ascending1)
                    .addComponent(ascending2)
                    .addComponent(ascending3)
                    .addComponent(ascending4)
                    .addComponent(ascending5)
                    .addComponent(ascending8)
                    .addComponent(ascending9)
                    .addComponent(ascending10)
                    .addComponent(ascending11)
                    .addComponent(ascending12)
                    .addComponent(ascending6)
                    .addComponent(ascending7))
                .addContainerGap(144, Short.MAX_VALUE))
        );
        // Each row aligns label, combo and check box on their baseline, and combos stay at their
        // preferred height. Rows run 1 to 5, then 8 to 12, then 6 and 7.
        sortPanelLayout.setVerticalGroup(
            sortPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(sortPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(sortPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(invoicesLabel)
                    .addComponent(sortBy1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ascending1))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sortPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(productsLabel)
                    .addComponent(sortBy2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ascending2))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sortPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(expensesLabel)
                    .addComponent(sortBy3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ascending3))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sortPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(documentsLabel)
                    .addComponent(sortBy4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ascending4))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sortPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(customersLabel)
                    .addComponent(sortBy5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ascending5))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sortPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stockLabel)
                    .addComponent(sortBy8, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ascending8))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sortPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(suppliersLabel)
                    .addComponent(sortBy9, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ascending9))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sortPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(deliveriesLabel)
                    .addComponent(sortBy10, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ascending10))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sortPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(articlesLabel)
                    .addComponent(sortBy11, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ascending11))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sortPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stockMovementsLabel)
                    .addComponent(sortBy12, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ascending12))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sortPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(contractsLabel)
                    .addComponent(sortBy6, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ascending6))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sortPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(vatLabel)
                    .addComponent(sortBy7, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ascending7))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The outer layout lets sortPanel fill the width between the container gaps.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(sortPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Vertically sortPanel keeps its preferred height, and the gap below it prefers 46 pixels
        // and can grow to take the remaining space.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(sortPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(46, Short.MAX_VALUE))
        );
    }//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JCheckBox ascending1;
    /**
     * One check box per slot, always read and written together with the combo of the same number.
     */
    private JCheckBox ascending10;
    private JCheckBox ascending11;
    private JCheckBox ascending12;
    private JCheckBox ascending2;
    private JCheckBox ascending3;
    private JCheckBox ascending4;
    private JCheckBox ascending5;
    private JCheckBox ascending6;
    private JCheckBox ascending7;
    private JCheckBox ascending8;
    private JCheckBox ascending9;
    /**
     * Declared with the raw type although created as JComboBox<String>. The code only sets and
     * reads indices on these fields, never items.
     */
    private JComboBox sortBy1;
    private JComboBox sortBy10;
    private JComboBox sortBy11;
    private JComboBox sortBy12;
    private JComboBox sortBy2;
    private JComboBox sortBy3;
    private JComboBox sortBy4;
    private JComboBox sortBy5;
    private JComboBox sortBy6;
    private JComboBox sortBy7;
    private JComboBox sortBy8;
    private JComboBox sortBy9;
    /**
     * Label texts are set twice, first in German by initComponents and then translated by the
     * constructor.
     */
    private JLabel invoicesLabel;
    private JLabel deliveriesLabel;
    private JLabel articlesLabel;
    private JLabel stockMovementsLabel;
    private JLabel productsLabel;
    private JLabel expensesLabel;
    private JLabel documentsLabel;
    private JLabel customersLabel;
    private JLabel contractsLabel;
    private JLabel vatLabel;
    private JLabel stockLabel;
    private JLabel suppliersLabel;
    /**
     * Carries the titled border that frames all twelve rows.
     */
    private JPanel sortPanel;
    // End of variables declaration//GEN-END:variables

}
