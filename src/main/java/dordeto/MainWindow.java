/*
 * Builds the main frame: it registers itself with AppContext, creates the warehouse, settings,
 * payroll, invoice overview, statistics and invoice table tabs, and then a menu bar whose items
 * call the static handleAction methods through relay objects built with this window. refreshViews
 * is the central reload, run at construction, on every main tab switch, after an XML import and
 * through AppContext.refresh; it always reloads the warehouse subpanels but loads only the visible
 * one of the invoice views. The constructor order matters: tabs must exist before the menu,
 * because menu items read tab titles and the settings menu's items. Five tabs of other program
 * parts are represented by one do-nothing placeholder.
 */
package dordeto;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.ImageIcon;

import dordeto.fromTemplate.footnote.FootnoteStepFrame;
import dordeto.settings.BackupManager;
import dordeto.settings.XmlImporter;
import dordeto.util.ComboBoxUtil;

/**
 * Das Hauptfenster: die Reiter dieses Programmteils und das Menue mit seinen Befehlen.
 */
public class MainWindow extends JFrame {

    /**
     * The same context instance is passed to every panel built here.
     */
    final AppContext app;
    /**
     * Field initializers run before the constructor body, so the bar already exists when it is
     * added to the south edge.
     */
    final LoadingPanel loadingPanel = new LoadingPanel();
    private final JTabbedPane tabs = new JTabbedPane();
    private final JMenuBar menuBar = new JMenuBar();

    public MainWindow(AppContext app) {
        this.app = app;
        // Registered before any panel is built, so panels that show dialogs or call refresh
        // through the context already reach this window.
        AppContext.setMainFrame(this);
        setTitle("DordeTo V2.10.60");
        setIconImage(new ImageIcon(MainWindow.class.getResource("/Icon.png")).getImage());
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(tabs, BorderLayout.CENTER);
        getContentPane().add(loadingPanel, BorderLayout.SOUTH);
        // Must precede buildMenu: viewItem reads titles from the tabbed panes the views were added
        // to, and buildMenu walks the settings menu after SettingsPanel has received it.
        buildTabs();
        // Added after the tabs are built, so the selection changes fired while tabs are added do
        // not start refreshViews on half-built fields.
        tabs.addChangeListener(new StateRelay800(this));
        buildMenu();
        setJMenuBar(menuBar);
        setSize(1400, 900);
        setLocationRelativeTo(null);
        // First full load, once every field read by refreshViews is assigned.
        refreshViews();
        new LoadCompleteCallback(this).onMessage(null);
    }

    private void buildTabs() {
        // Die Artikel sind ein Unterreiter des Lagers (stock/WarehouseTabPanel); Strg-S speichert,
        // Strg-W schliesst den dort gewaehlten Artikel (oder die gewaehlte Lieferung).
        javax.swing.JComponent root = getRootPane();
        // WHEN_IN_FOCUSED_WINDOW makes both shortcuts work wherever focus is in the window, and
        // they always act on the warehouse tab, even when another main tab is showing.
        root.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(javax.swing.KeyStroke.getKeyStroke("ctrl S"), "lager.save");
        root.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(javax.swing.KeyStroke.getKeyStroke("ctrl W"), "lager.close");
        // The actions look up the warehouse tab at key press time, so registering them before
        // warehouseTab is assigned is harmless.
        root.getActionMap().put("lager.save", new javax.swing.AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                getWarehouseTab().saveSelected();
            }
        });
        root.getActionMap().put("lager.close", new javax.swing.AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                getWarehouseTab().closeSelected();
            }
        });

        warehouseTab = new dordeto.stock.WarehouseTabPanel(app);
        tabs.addTab(dordeto.stock.WarehouseTabPanel.title, warehouseTab);

        // Lieferanten und Lieferungen sind ein Unterreiter des Lagers (stock/WarehouseTabPanel)

        settingsMenu.setText(app.text(258));
        settingsPanel = new dordeto.ui.dictionary.SettingsPanel(app, settingsMenu);
        tabs.addTab(app.text(258), settingsPanel);

        payrollPanel = new dordeto.forms.EmployeeTabbedPanel(app);
        tabs.addTab(dordeto.forms.EmployeeTabbedPanel.defaultTitle, payrollPanel);

        // Each report gets its own filter instance, so the overview and the statistics keep
        // separate period selections.
        dordeto.invoice.table.ReportFilter overviewFilter = new dordeto.invoice.table.ReportFilter(app);
        invoiceOverview = new dordeto.invoice.table.InvoiceOverviewPanel(overviewFilter, app);
        // The wrapping panel, not the report itself, is the tab component; refreshViews and the
        // view menu compare against these wrappers.
        overviewTab = filterTab(overviewFilter, invoiceOverview);
        tabs.addTab(app.textByKey("reiter.rechnungsuebersicht"), overviewTab);
        dordeto.invoice.table.ReportFilter statisticsFilter = new dordeto.invoice.table.ReportFilter(app);
        statisticsPanel = new dordeto.statistics.ui.StatisticsPanel(statisticsFilter, app);
        statisticsTab = filterTab(statisticsFilter, statisticsPanel);
        tabs.addTab(app.textByKey("reiter.statistik"), statisticsTab);
        invoiceTable = new dordeto.invoice.table.InvoiceTablePanel(app);
        tabs.addTab(app.getText(294), invoiceTable);
    }

    private JMenuItem item(JMenu menu, String key, ActionListener listener) {
        // A key missing from the text files shows the key itself as the label.
        JMenuItem item = new JMenuItem(app.textByKey(key));
        item.addActionListener(listener);
        menu.add(item);
        return item;
    }

    private void buildMenu() {
        JMenu file = new JMenu(app.textByKey("menu.datei"));
        item(file, "menu.backup", new ActionRelay900(this));
        item(file, "menu.xmlimport", new ActionRelay1000(this));
        file.addSeparator();
        item(file, "menu.beenden", new ActionRelay1100(this));
        menuBar.add(file);
        // The language menu exists only when DordeTo.languages is set.
        if (DordeTo.languages != null) {
            menuBar.add(dordeto.settings.InvoiceUtil.buildLanguageMenu(app, DordeTo.languages, new JMenu()));
        }

        JMenu lager = new JMenu(app.getText(1371));
        item(lager, "menu.lager.rechnungspositionen", e -> takeStockIntoInvoice());
        menuBar.add(lager);

        // Each item of the settings menu gets an extra listener that switches to the settings tab,
        // in addition to its own action.
        for (java.awt.Component c : settingsMenu.getMenuComponents()) {
            if (c instanceof JMenuItem) {
                ((JMenuItem) c).addActionListener(e -> tabs.setSelectedComponent(settingsPanel));
            }
        }
        menuBar.add(settingsMenu);

        JMenu view = new JMenu(app.textByKey("menu.ansicht"));
        // Each view item takes its label from the tab title of the view, so these panels must
        // already sit directly inside a tabbed pane.
        viewItem(view, getWarehouseTab().getStockPanel(), new ActionRelay3200(this));
        viewItem(view, getWarehouseTab().getSupplyTab(), new ActionRelay3300(this));
        viewItem(view, getWarehouseTab().getArticlesTab(), new ActionRelay3400(this));
        viewItem(view, getWarehouseTab().getStockMovementsPanel(), new ActionRelay3500(this));
        view.addSeparator();
        viewItem(view, payrollPanel, new ActionRelay3600(this));
        viewItem(view, overviewTab, new ActionRelay3700(this));
        viewItem(view, statisticsTab, new ActionRelay3800(this));
        viewItem(view, invoiceTable, new ActionRelay3900(this));
        viewItem(view, settingsPanel, new ActionRelay4000(this));
        menuBar.add(view);
        JMenu help = new JMenu(app.textByKey("menu.hilfe"));
        item(help, "menu.assistent", new ActionRelay2800(this));
        item(help, "menu.online", new ActionRelay2900(this));
        item(help, "menu.update", new ActionRelay3000(this));
        help.addSeparator();
        item(help, "menu.ueber", new ActionRelay3100(this));
        menuBar.add(help);
    }

    /** Menuepunkt, der den Reiter einer Ansicht zeigt; er traegt den Titel dieses Reiters. */
    private void viewItem(JMenu menu, Component view, ActionListener listener) {
        // The view's direct parent must be a JTabbedPane: another parent fails the cast, and a
        // view not yet added has a null parent.
        JTabbedPane pane = (JTabbedPane) view.getParent();
        JMenuItem item = new JMenuItem(pane.getTitleAt(pane.indexOfComponent(view)));
        item.addActionListener(listener);
        menu.add(item);
    }

    /** Waehlt den Reiter (und Unterreiter), in dem die Ansicht steht. */
    void showView(Component view) {
        // Walks up to the root and selects the child on the path in every tabbed pane it meets:
        // for the stock panel, the warehouse's inner pane selects it and the main pane selects the
        // warehouse tab; changing the main tab also fires refreshViews.
        for (Component c = view; c.getParent() != null; c = c.getParent()) {
            if (c.getParent() instanceof JTabbedPane) {
                ((JTabbedPane) c.getParent()).setSelectedComponent(c);
            }
        }
    }

    /** Laedt die Ansichten nach einer Aenderung der Daten neu. */
    public void refreshViews() {
        // Null checks are needed because the main window is registered before buildTabs, so a
        // refresh requested through the context during construction arrives with these fields
        // still unset.
        if (warehouseTab != null) {
            warehouseTab.getStockPanel().refreshAfterChange(null);
        }

        if (warehouseTab != null) {
            warehouseTab.getStockMovementsPanel().refreshData(null);
        }

        if (warehouseTab != null) {
            warehouseTab.getDeliveryPanel().refresh();
        }

        // Overview and statistics are marked stale on every refresh, but only the visible invoice
        // view is reloaded now; the others load when selected, since each tab switch calls this
        // method again.
        if (invoiceOverview != null) {
            invoiceOverview.markStale();
            statisticsPanel.invalidateCache();
            if (tabs.getSelectedComponent() == overviewTab) {
                invoiceOverview.refresh2();
            } else if (tabs.getSelectedComponent() == statisticsTab) {
                statisticsPanel.updateStatistics();
            } else if (tabs.getSelectedComponent() == invoiceTable) {
                invoiceTable.load();
            }
        }
    }

    // ---- Befehle des Menues ----

    /** Datensicherung in ein gewaehltes Verzeichnis. */
    static void handleAction900(MainWindow w, ActionEvent e) {
        // The chooser starts in the last backup directory; the chosen directory is saved before
        // the backup runs, so it is remembered even if the backup fails.
        JFileChooser chooser = new JFileChooser(w.app.getSettings().getVerzBackup());
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showSaveDialog(w) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        String dir = chooser.getSelectedFile().getAbsolutePath();
        w.app.getSettings().setVerzBackup(dir);
        w.app.saveSettings();
        String result = BackupManager.createBackup(w.app, dir, false);
        // A null result means the backup failed; any other result is shown below the success text.
        if (result != null) {
            w.app.showMessage(w.app.textByKey("menu.backup.ok") + "\n" + result);
        } else {
            w.app.showError(w.app.textByKey("menu.backup.fehler"));
        }
    }

    /** Import von Rechnungen aus einer XML-Datei. */
    static void handleAction1000(MainWindow w, ActionEvent e) {
        JFileChooser chooser = new JFileChooser(w.app.getSettings().getVerzRechnungenImport());
        if (chooser.showOpenDialog(w) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = chooser.getSelectedFile();
        // Remembers the file's parent directory, not the file, for the next import.
        w.app.getSettings().setVerzRechnungenImport(file.getParent());
        w.app.saveSettings();
        try {
            // The importer's returned text is shown as a message, and views are refreshed only
            // when no exception occurred; any exception becomes an error dialog with its message.
            w.app.showMessage(XmlImporter.importXml(w.app, ComboBoxUtil.normalizePath(file.getAbsolutePath())));
            w.refreshViews();
        } catch (Exception ex) {
            w.app.showError(w.app.textByKey("menu.xmlimport.fehler") + "\n" + ex.getMessage());
        }
    }

    static void handleAction1100(MainWindow w, ActionEvent e) {
        // Ends the JVM at once; nothing is saved here.
        System.exit(0);
    }

    /** Einrichtungsassistent erneut. */
    static void handleAction2800(MainWindow w, ActionEvent e) {
        new FootnoteStepFrame(w.app, false).setVisible(true);
    }

    /** Einstellungen online speichern (Adresse, Preisart, Textvorlage, Fusszeile). */
    static void handleAction2900(MainWindow w, ActionEvent e) {
        new dordeto.settings.SettingsDialog(w, w.app).setVisible(true);
    }

    /** Nach Updates suchen. */
    static void handleAction3000(MainWindow w, ActionEvent e) {
        dordeto.settings.UpdateCheck.check(w.app, w, true);
    }

    static void handleAction3100(MainWindow w, ActionEvent e) {
        // The same version string as the window title; both literals must change together.
        JOptionPane.showMessageDialog(w, "DordeTo V2.10.60", w.app.textByKey("menu.ueber"), JOptionPane.INFORMATION_MESSAGE);
    }

    static void handleAction3200(MainWindow w, ActionEvent e) {
        w.showView(w.getWarehouseTab().getStockPanel());
    }

    static void handleAction3300(MainWindow w, ActionEvent e) {
        w.showView(w.getWarehouseTab().getSupplyTab());
    }

    static void handleAction3400(MainWindow w, ActionEvent e) {
        w.showView(w.getWarehouseTab().getArticlesTab());
    }

    static void handleAction3500(MainWindow w, ActionEvent e) {
        w.showView(w.getWarehouseTab().getStockMovementsPanel());
    }

    static void handleAction3600(MainWindow w, ActionEvent e) {
        w.showView(w.payrollPanel);
    }

    static void handleAction3700(MainWindow w, ActionEvent e) {
        w.showView(w.overviewTab);
    }

    static void handleAction3800(MainWindow w, ActionEvent e) {
        w.showView(w.statisticsTab);
    }

    static void handleAction3900(MainWindow w, ActionEvent e) {
        w.showView(w.invoiceTable);
    }

    static void handleAction4000(MainWindow w, ActionEvent e) {
        w.showView(w.settingsPanel);
    }

    // 4100 bis 5200: Befehle der Programmteile, deren Bildschirme nicht zu diesem Teil gehoeren
    // (Rechnungsliste, Ausgaben, Dokumente, Kunden, USt-Voranmeldungen; siehe README).

    static void handleAction4100(MainWindow w, ActionEvent e) {
    }

    static void handleAction4200(MainWindow w, ActionEvent e) {
    }

    static void handleAction4300(MainWindow w, ActionEvent e) {
    }

    static void handleAction4400(MainWindow w, ActionEvent e) {
    }

    static void handleAction4500(MainWindow w, ActionEvent e) {
    }

    static void handleAction4600(MainWindow w, ActionEvent e) {
    }

    static void handleAction4700(MainWindow w, ActionEvent e) {
    }

    static void handleAction4800(MainWindow w, ActionEvent e) {
    }

    static void handleAction4900(MainWindow w, ActionEvent e) {
    }

    static void handleAction5000(MainWindow w, ActionEvent e) {
    }

    static void handleAction5100(MainWindow w, ActionEvent e) {
    }

    static void handleAction5200(MainWindow w, ActionEvent e) {
    }

    /** Wechsel des Hauptreiters: die gewaehlte Ansicht wird neu geladen. */
    static void handleStateChange800(MainWindow w, ChangeEvent e) {
        // Fires on every main tab switch, so each switch also reloads the warehouse subpanels.
        w.refreshViews();
    }

    /** Fortschrittsanzeige am unteren Rand, waehrend die Ansichten geladen werden. */
    static final class LoadingPanel extends JProgressBar {

        void reset() {
            setValue(0);
            setVisible(true);
        }

        /** Laeuft in der gegebenen Zeit (ms) voll und verschwindet dann. */
        void start(int millis) {
            // Each tick adds 10, so with the default maximum of 100 the bar fills in ten ticks:
            // start(2000) ticks every 200 ms for about 2000 ms; Math.max keeps the delay at 1 ms
            // or more when millis is below 10.
            Timer timer = new Timer(Math.max(1, millis / 10), null);
            timer.addActionListener(ev -> {
                // Continues from the current value, so reset should be called first to run the
                // full time; the Timer runs this on the event dispatch thread.
                setValue(getValue() + 10);
                if (getValue() >= getMaximum()) {
                    timer.stop();
                    setVisible(false);
                }
            });
            timer.start();
        }
    }

    // Sobald das Hauptfenster zum ersten Mal erscheint: Suche nach Updates, ausser mit update=no.
    {
        // Instance initializers run before the constructor body; windowOpened fires only the first
        // time the window is shown.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent e) {
                if (!DordeTo.skipUpdate) {
                    dordeto.settings.UpdateCheck.check(app, MainWindow.this, false);
                }
            }
        });
    }

    /** Der Reiter der Artikel (Liste und geoeffnete Artikel) im Reiter Lager. */
    public dordeto.artikel.ArtikelTabPanel getArticleTab() {
        return getWarehouseTab().getArticlePanel();
    }

    /** Zeigt einen Artikel in seinem Reiter an. */
    public void showArtikel(dordeto.dto.ArtikelDto dto) {
        // Selects the warehouse main tab first, which fires refreshViews, then lets the tab open
        // the article.
        tabs.setSelectedComponent(getWarehouseTab());
        getWarehouseTab().showArticle(dto);
    }

    private dordeto.stock.WarehouseTabPanel warehouseTab;

    /** Der Reiter Lager: Lagerbestand, Lieferanten und Lieferungen, Artikel, Lagerbewegungen. */
    public dordeto.stock.WarehouseTabPanel getWarehouseTab() {
        return warehouseTab;
    }

    /** Lagerbestand auswaehlen und als Rechnungspositionen uebernehmen (der Rechnungseditor ist nicht Teil dieses Programmteils). */
    void takeStockIntoInvoice() {
        // The selected stock lines go to a position dialog with a new empty position list;
        // refreshViews runs once setVisible returns, which for a modal dialog means after it is
        // closed.
        new dordeto.stock.StockSelectionDialog(app, selected -> {
            new dordeto.cache.InvoicePositionDialog(app, (java.util.List) selected, new dordeto.cache.PositionList(), "").setVisible(true);
            refreshViews();
        }).setVisible(true);
    }

    /** Oeffnet die Lieferung in ihrem Reiter im Reiter Lager. */
    public void showLieferung(dordeto.dto.LieferungDto dto) {
        tabs.setSelectedComponent(getWarehouseTab());
        getWarehouseTab().showDelivery(dto);
    }

    /**
     * Created by a field initializer, so buildTabs can set its text and hand it to SettingsPanel.
     */
    private final JMenu settingsMenu = new JMenu();
    private dordeto.ui.dictionary.SettingsPanel settingsPanel;

    public dordeto.ui.dictionary.SettingsPanel getSettingsPanel() {
        return settingsPanel;
    }

    private dordeto.forms.EmployeeTabbedPanel payrollPanel;

    public dordeto.forms.EmployeeTabbedPanel getPayrollPanel() {
        return payrollPanel;
    }

    /**
     * Package-private so the static handlers can reach them; refreshViews tells the visible
     * invoice view apart by comparing these with the selected tab.
     */
    javax.swing.JPanel overviewTab;
    javax.swing.JPanel statisticsTab;
    dordeto.invoice.table.InvoiceOverviewPanel invoiceOverview;
    dordeto.statistics.ui.StatisticsPanel statisticsPanel;
    dordeto.invoice.table.InvoiceTablePanel invoiceTable;
    /**
     * One shared placeholder instance, returned by all five getters below.
     */
    private final AbsentTab absentTab = new AbsentTab();

    /** Ein Reiter der Auswertungen: oben die Filterleiste des Zeitraums, darunter die Auswertung. */
    private static javax.swing.JPanel filterTab(dordeto.invoice.table.ReportFilter filter, javax.swing.JPanel report) {
        // Filter bar along the top edge, report filling the rest.
        javax.swing.JPanel panel = new javax.swing.JPanel(new BorderLayout());
        panel.add(filter, BorderLayout.NORTH);
        panel.add(report, BorderLayout.CENTER);
        return panel;
    }

    /** Zeigt eine Rechnung mit ihren Positionen in der Tabelle der Rechnungspositionen. */
    public void showRechnung(dordeto.dto.RechnungDto dto) {
        // invoiceTable is a direct child of the main tabs; a real selection change runs
        // refreshViews, which loads the table before showRechnung is called.
        tabs.setSelectedComponent(invoiceTable);
        invoiceTable.showRechnung(dto);
    }

    /**
     * Die Reiter Rechnungsliste, Ausgaben, Dokumente, Kunden und USt-Voranmeldungen gehoeren nicht zu diesem
     * Programmteil; an ihrer Stelle steht dieser Platzhalter, der nichts anzeigt.
     */
    public static final class AbsentTab {

        /**
         * Returns itself, so chained calls such as getInvoicesTab().getListPanel().refresh() all
         * end in methods that do nothing.
         */
        public AbsentTab getListPanel() {
            return this;
        }

        public void applySorting() {
        }

        public void refresh() {
        }
    }

    public AbsentTab getInvoicesTab() {
        return absentTab;
    }

    public AbsentTab getExpensesTab() {
        return absentTab;
    }

    public AbsentTab getDocumentsTab() {
        return absentTab;
    }

    public AbsentTab getCustomersTab() {
        return absentTab;
    }

    public AbsentTab getVatTab() {
        return absentTab;
    }
}
