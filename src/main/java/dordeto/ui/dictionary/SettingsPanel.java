/*
 * Builds the settings screen, with a tree of numbered setting pages on the left, a content area in
 * the middle and a help panel on the right, and swaps the matching page into the content area when
 * a tree node is chosen. The constructor fills the tree through MenuBuilder, which also receives
 * the settings menu, and registers this panel as the tree's selection listener. A selection,
 * whether made by a click or by selectNode, reaches showPage through valueChanged. showPage
 * notifies the controller, skips a repeat of the current ID, and otherwise creates the page on
 * first use, updates it and shows it. Pages stay cached in fields until clearPages nulls the ones
 * it lists and resets the current ID.
 */
package dordeto.ui.dictionary;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.LayoutStyle;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import dordeto.AppContext;

/**
 * In dieser Klasse wird ein Panel für die Einstellungen mit Auswahlbaum erzeugt,
 * und auch alle Zeiger auf die Unterseiten stehen hier.
 */
public final class SettingsPanel extends JPanel implements TreeSelectionListener {

        /**
         * Referenz auf Programmkontext
         */
        private AppContext owner = null;
        /**
         * Titeltext des Menuepunkts
         */
        public static String windowTitle;
        /**
         * Verwaltungsklasse für den Baumaufbau
         */
        private MenuBuilder treeBuilder = null;
        /**
         * Root-Element der Liste
         */
        private SettingsTreeNode rootNode = null;
        /**
         * Referenz auf Einstellungsmenü von MenuBuilder
         */
        private JMenu menu = null;
        /**
         * Panel, in das die Inhalte eingefügt werden
         */
        private JPanel contentPanel;
        /**
         * Panel an der rechten Seite zur Kurzhilfe
         */
        private JPanel sidePanel;
        /**
         * Das Scrollpanel für den Baum
         */
        private JScrollPane treeScroll;
        /**
         * Der Baum mit den Einstellungsoptionen
         */
        private JTree tree;
        /**
         * Merkt, welche Seite zuletzt ausgewählt war
         */
        private int currentId = -1;
        /**
         * Einstellungsseiten
         */
        private NumberingSettingsPanel numberingPage = null;
        /**
         * These page fields follow the same pattern as numberingPage above: each stays null until
         * showPage first handles its ID, and the instance is then reused on later visits, so a
         * revisit only updates the page instead of rebuilding it.
         */
        private CountryPanel countryPage = null;
        private CountryListPanel countryListPage = null;
        private ContractTerminationPanel contractTerminationPage = null;
        private VertragsartPanel vertragsartPage = null;
        private InterfacePanel interfacePage = null;
        private BankdatenPanel bankdatenPage = null;
        private EmailAccountPanel emailAccountPage = null;
        private AddressPanel addressPage = null;
        private FooterPanel footerPage = null;
        private LogoPanel logoPage = null;
        private InvoiceCategoryPanel invoiceCategoryPage = null;
        private InvoiceTemplatePanel invoiceTemplatePage = null;
        private dordeto.panels.ArticleSettingsPanel articleSettingsPage = null;
        private InvoiceItemPanel invoiceItemPage = null;
        private TablePanel tablePage = null;
        private DiscountPanel discountPage = null;
        private InvoiceGeneralPanel invoiceGeneralPage = null;
        private PercentagePanel percentagePage = null;
        private ZahlungsmethodePanel zahlungsmethodePage = null;
        private ExpenseAccountPanel expenseAccountPage = null;
        private ExpenseCategoryPanel expenseCategoryPage = null;
        private ProductPanel productPage = null;
        private EmailTemplatePanel emailTemplatePage = null;
        private DocumentTypePanel documentTypePage = null;
        private FormatSettingsPanel formatSettingsPage = null;
        private SortSettingsPanel sortSettingsPage = null;
        private DocumentPanel documentPage = null;
        private DocumentTemplatePanel documentTemplatePage = null;
        private TaxSettingsPanel taxSettingsPage = null;
        private StatusPanel statusPage = null;
        private DocumentFeaturePanel documentFeaturePage = null;
        private CurrencyPanel currencyPage = null;
        private GeldkontoPanel geldkontoPage = null;
        private ArticleCategoryPanel articleCategoryPage = null;
        private SubcategoryPanel subcategoryPage = null;
        private ArticleStatusPanel articleStatusPage = null;
        private SupplierGroupPanel supplierGroupPage = null;
        private SupplierStatusPanel supplierStatusPage = null;
        private DeliveryTypePanel deliveryTypePage = null;
        private DeliveryStatusPanel deliveryStatusPage = null;
        private DeliveryTextPanel deliveryTextPage = null;
        /**
         * Unlike the pages, the help panel is created once in the constructor and placed in the
         * side panel; showPage blanks its text on every page switch, and only a few branches put
         * help text back.
         */
        private HelpPanel helpPanel = null;

        /**
         * Konstruktor
         *
         * @param owner Referenz auf Programmkontext
         * @param menu Das Einstellungsmenü
         */
        public SettingsPanel(AppContext owner, JMenu menu) {

                super();

                // Initialisierung der Elemente
                this.treeScroll = new JScrollPane();
                this.tree = new JTree();
                this.contentPanel = new JPanel();
                this.sidePanel = new JPanel();

                // This string-based tree is set as the model first and is replaced further down by
                // the model rooted at rootNode; SettingsTreeRenderer and valueChanged cast to
                // SettingsItem and SettingsTreeNode, which these nodes with plain String user
                // objects are not, so this model must be gone before the tree is rendered or
                // selected.
                DefaultMutableTreeNode root = new DefaultMutableTreeNode("Einstellungen");

                // The same node variable is reused for each group: a fresh group node is created,
                // its children are added, and then the group is attached to root.
                DefaultMutableTreeNode node = new DefaultMutableTreeNode("Allgemein");

                node.add(new DefaultMutableTreeNode("Geldkonten"));
                node.add(new DefaultMutableTreeNode("Nummerierung"));
                root.add(node);

                node = new DefaultMutableTreeNode("Meine Daten");

                node.add(new DefaultMutableTreeNode("Adressen"));
                node.add(new DefaultMutableTreeNode("Bankverbindungen"));
                node.add(new DefaultMutableTreeNode("E-Mail Konto"));
                node.add(new DefaultMutableTreeNode("E-Mail Vorlagen"));
                node.add(new DefaultMutableTreeNode("Fu\u00dfzeilen"));
                node.add(new DefaultMutableTreeNode("Logos"));
                node.add(new DefaultMutableTreeNode("Rechnerische Angaben"));
                root.add(node);

                node = new DefaultMutableTreeNode("Rechnungen");

                node.add(new DefaultMutableTreeNode("Bezeichnungen"));
                node.add(new DefaultMutableTreeNode("Kunden"));
                node.add(new DefaultMutableTreeNode("Rechnungspositionen"));
                node.add(new DefaultMutableTreeNode("Spaltennamen"));
                node.add(new DefaultMutableTreeNode("Textvorlagen"));
                node.add(new DefaultMutableTreeNode("USt-Satz"));
                node.add(new DefaultMutableTreeNode("Zahlungsmethoden"));
                root.add(node);

                node = new DefaultMutableTreeNode("Ausgaben");

                node.add(new DefaultMutableTreeNode("Kategorien"));
                node.add(new DefaultMutableTreeNode("L\u00e4nder"));
                root.add(node);

                node = new DefaultMutableTreeNode("Dokumente");

                node.add(new DefaultMutableTreeNode("Arten"));
                node.add(new DefaultMutableTreeNode("Dokumentenvorlagen"));
                node.add(new DefaultMutableTreeNode("Status"));
                root.add(node);

                this.tree.setModel(new DefaultTreeModel(root));
                // A positive row height makes the tree use this fixed 20 pixel height for every
                // row instead of each renderer's preferred height.
                this.tree.setRowHeight(20);

                this.treeScroll.setViewportView(this.tree);

                // Equal minimum and maximum widths pin the width at 1100 while the height may
                // range from 0 to Short.MAX_VALUE (32767); in the outer horizontal group below,
                // the explicit 965 pixel sizes are used in place of these widths.
                this.contentPanel.setMaximumSize(new Dimension(1100, 32767));
                this.contentPanel.setMinimumSize(new Dimension(1100, 0));
                this.contentPanel.setPreferredSize(new Dimension(1100, 633));

                // This GroupLayout only holds an empty gap; showPage and clearPages both replace
                // it with a BorderLayout before the panel holds a page.
                GroupLayout contentPanelLayout = new GroupLayout(this.contentPanel);

                this.contentPanel.setLayout(contentPanelLayout);

                // Horizontally a stretchable gap of preferred width 0, vertically a gap of
                // preferred height 633 that matches the preferred size set above, so the empty
                // panel still claims its height in the outer layout.
                contentPanelLayout.setHorizontalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, Short.MAX_VALUE));

                contentPanelLayout.setVerticalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 633, Short.MAX_VALUE));

                // The etched border stays in place after the side panel switches to a BorderLayout
                // later in the constructor, so it frames the help panel.
                this.sidePanel.setBorder(BorderFactory.createEtchedBorder());

                GroupLayout sidePanelLayout = new GroupLayout(this.sidePanel);

                this.sidePanel.setLayout(sidePanelLayout);

                // These 23 by 629 stretchable gaps apply only until the side panel's layout is
                // replaced by a BorderLayout further down.
                sidePanelLayout.setHorizontalGroup(sidePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 23, Short.MAX_VALUE));

                sidePanelLayout.setVerticalGroup(sidePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 629, Short.MAX_VALUE));

                GroupLayout layout = new GroupLayout(this);

                this.setLayout(layout);

                // Left to right: the tree pane fixed at 254 pixels, a related gap, the content
                // panel fixed at 965 pixels, an unrelated gap, and the side panel, whose maximum
                // of Short.MAX_VALUE lets it take all remaining width.
                layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(this.treeScroll, GroupLayout.PREFERRED_SIZE, 254, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.contentPanel, GroupLayout.PREFERRED_SIZE, 965, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.sidePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

                // Vertically all three components share the same region in a parallel group; the
                // tree pane prefers 633 pixels, the other two use their own preferred heights, and
                // each may grow to Short.MAX_VALUE.
                layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.treeScroll, GroupLayout.DEFAULT_SIZE, 633, Short.MAX_VALUE).addComponent(this.sidePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

                // Füllen des Baums ================
                this.tree.setCellRenderer(new SettingsTreeRenderer(this));

                // Werte übernehmen
                this.owner = owner;
                this.menu = menu;
                // MenuBuilder receives this panel and the settings menu; every
                // addItemWithSeparator and addMenuItem call below goes through it, so it must
                // exist before the first group is added.
                this.treeBuilder = new MenuBuilder(this, this.menu);

                // Knoten
                this.rootNode = new SettingsTreeNode(0, owner.text(258), "16_16/einst16.png");

                // For rootNode the third constructor argument is an icon path, which
                // SettingsTreeNode keeps as its SettingsItem title for SettingsTreeRenderer to
                // load. Each group added here hangs under rootNode and is returned; the returned
                // node becomes the parent of the addMenuItem calls that follow until space is
                // reassigned. Group IDs are the hundreds 100 to 800, and neither they nor the root
                // ID 0 have a branch in showPage, so choosing a group node leaves the content area
                // empty.
                SettingsTreeNode space = this.treeBuilder.addItemWithSeparator(this.rootNode, 100, owner.text(274), "16_16/Folder_16.png");

                // The arguments are the parent group, the page ID that showPage and selectNode
                // match on, the label text and an icon path in the same form as the root's.
                this.treeBuilder.addMenuItem(space, 105, owner.text(275), "16_16/settings16.png");

                this.treeBuilder.addMenuItem(space, 110, owner.text(227), "16_16/geldkonten16.png");

                this.treeBuilder.addMenuItem(space, 120, owner.text(276), "16_16/nr_16.png");

                this.treeBuilder.addMenuItem(space, 130, owner.text(277), "16_16/sort16.png");

                this.treeBuilder.addMenuItem(space, 140, owner.text(279), "16_16/tag16.png");

                this.treeBuilder.addMenuItem(space, 150, owner.text(302), "16_16/laender_16.png");

                // ID 311 sits in the group 100 block although its number lies in the 300 range, so
                // the hundreds digit of an ID does not reliably name its tree group; showPage maps
                // 311 to InterfacePanel.
                this.treeBuilder.addMenuItem(space, 311, owner.text(478), "16_16/Interface16.png");
                // IDs 155 and 156 are added after 311, so the order in the tree follows the order
                // of the calls, not numeric order.
                this.treeBuilder.addMenuItem(space, 155, owner.text(717), "16_16/vertragsarten_16.png");
                this.treeBuilder.addMenuItem(space, 156, owner.text(718), "16_16/kuendigungsgrund_16.png");

                // Reassigning space starts the next group; later addMenuItem calls no longer touch
                // the previous one.
                space = this.treeBuilder.addItemWithSeparator(this.rootNode, 200, owner.text(280), "16_16/Folder_16.png");

                this.treeBuilder.addMenuItem(space, 210, owner.text(282), "16_16/address_16_16.png");

                this.treeBuilder.addMenuItem(space, 220, owner.text(283), "16_16/bankverbindungen_16_16.png");

                this.treeBuilder.addMenuItem(space, 230, owner.text(284), "16_16/E-mail_16.png");

                this.treeBuilder.addMenuItem(space, 240, owner.text(285), "16_16/E-mail-papier_16.png");

                this.treeBuilder.addMenuItem(space, 250, owner.text(225), "16_16/fusszeilen_16_16.png");

                this.treeBuilder.addMenuItem(space, 260, owner.text(287), "16_16/Logo_16.png");

                this.treeBuilder.addMenuItem(space, 270, owner.text(288), "16_16/money_16.png");

                // Group 300 lists its items out of numeric order (310, 315, 350, 330, 331, 332,
                // 340, 360, 370), and the tree shows them in that call order.
                space = this.treeBuilder.addItemWithSeparator(this.rootNode, 300, owner.text(57), "16_16/Folder_16.png");

                this.treeBuilder.addMenuItem(space, 310, owner.text(179), "16_16/Kategorien_16.png");

                this.treeBuilder.addMenuItem(space, 315, owner.text(290), "16_16/rechnungsvorlagen16.png");

                // ID 350 opens DocumentPanel and shares its label text 292 and icon with ID 520 in
                // the documents group, which opens DocumentTemplatePanel instead, so the two nodes
                // look the same and only their IDs tell them apart.
                this.treeBuilder.addMenuItem(space, 350, owner.text(292), "16_16/docu_16_16.png");

                this.treeBuilder.addMenuItem(space, 330, owner.text(294), "16_16/rechnungspositionen_16_16.png");

                this.treeBuilder.addMenuItem(space, 331, owner.text(295), "16_16/table16.png");

                this.treeBuilder.addMenuItem(space, 332, owner.text(298), "16_16/rabatte16.png");

                this.treeBuilder.addMenuItem(space, 340, owner.text(299), "16_16/allg_16_16.png");

                this.treeBuilder.addMenuItem(space, 360, owner.text(300), "16_16/percent_16.png");

                this.treeBuilder.addMenuItem(space, 370, owner.text(221), "16_16/zahlungsmethode_16_16.png");

                // Group 400 holds 410, the language-dependent 415, then 420 and 430.
                space = this.treeBuilder.addItemWithSeparator(this.rootNode, 400, owner.text(157), "16_16/Folder_16.png");

                this.treeBuilder.addMenuItem(space, 410, owner.text(301), "16_16/Kategorien_16.png");
                
                // The 415 node, whose page is ExpenseAccountPanel, is added only when getLanguage
                // returns exactly "de", and it uses a fixed label instead of a text lookup. For
                // any other language no node carries 415, so selectNode(415) finds nothing,
                // although showPage(415) would still build the page. A null language makes this
                // equals call throw NullPointerException.
                if(owner.getLanguage().equals("de")) {
                    this.treeBuilder.addMenuItem(space, 415, "\u00dcER Konten", "16_16/Kategorien_16.png");
                }

                // Text 302 and the same icon are reused here; ID 150 in the general group looks
                // identical but opens CountryPanel, while 420 opens CountryListPanel.
                this.treeBuilder.addMenuItem(space, 420, owner.text(302), "16_16/laender_16.png");
                
                this.treeBuilder.addMenuItem(space, 430, owner.text(233), "16_16/products16.png");

                space = this.treeBuilder.addItemWithSeparator(this.rootNode, 500, owner.text(59), "16_16/Folder_16.png");

                this.treeBuilder.addMenuItem(space, 510, owner.text(303), "16_16/dokumentart_16.png");

                this.treeBuilder.addMenuItem(space, 520, owner.text(292), "16_16/docu_16_16.png");

                this.treeBuilder.addMenuItem(space, 530, owner.text(3), "16_16/Status_16.png");

                // Groups 600, 700 and 800 reuse label texts from earlier groups (301 for 610, 295
                // for 710, 3 for 630, 720 and 820) together with their icons, so only the IDs
                // separate their pages in showPage.
                space = this.treeBuilder.addItemWithSeparator(this.rootNode, 600, owner.text(1375), "16_16/Folder_16.png");

                this.treeBuilder.addMenuItem(space, 610, owner.text(301), "16_16/Kategorien_16.png");

                this.treeBuilder.addMenuItem(space, 620, owner.text(1456), "16_16/Kategorien_16.png");

                this.treeBuilder.addMenuItem(space, 630, owner.text(3), "16_16/Status_16.png");
                
                space = this.treeBuilder.addItemWithSeparator(this.rootNode, 700, owner.text(1322), "16_16/Folder_16.png");
                
                this.treeBuilder.addMenuItem(space, 710, owner.text(295), "16_16/Kategorien_16.png");
                
                this.treeBuilder.addMenuItem(space, 720, owner.text(3), "16_16/Status_16.png");
                
                space = this.treeBuilder.addItemWithSeparator(this.rootNode, 800, owner.text(1374), "16_16/Folder_16.png");
                
                this.treeBuilder.addMenuItem(space, 810, owner.text(1457), "16_16/dokumentart_16.png");
                
                this.treeBuilder.addMenuItem(space, 820, owner.text(3), "16_16/Status_16.png");
                
                this.treeBuilder.addMenuItem(space, 830, owner.text(1411), "16_16/docu_16_16.png");
                
                // Baum erzeugen und zuweisen
                DefaultTreeModel treeModel = new DefaultTreeModel(this.rootNode);

                // The tree now shows the model rooted at rootNode, whose nodes
                // SettingsTreeRenderer, selectNode and valueChanged cast to SettingsItem and
                // SettingsTreeNode.
                this.tree.setModel(treeModel);
                // The listener is registered only after the final model is in place, so the string
                // model never produces selection events. showPage calls setText on helpPanel,
                // which is created a few lines further down; nothing in between changes the
                // selection, and that must stay so.
                this.tree.addTreeSelectionListener(this);

                // The side panel drops its GroupLayout for a BorderLayout so the help panel added
                // next fills it; after removeAll the help panel is its only child.
                this.sidePanel.setLayout(new BorderLayout());
                this.sidePanel.removeAll();

                // A single HelpPanel instance gets the application context; showPage later calls
                // setText, showInvoiceHelp, showMailHelp and showDefault on it.
                this.helpPanel = new HelpPanel(owner);

                this.sidePanel.add(this.helpPanel);
                // The repaint, updateUI and paintAll sequence matches the end of showPage; here
                // the panel is not yet displayable, so getGraphics returns null.
                this.sidePanel.repaint();
                this.sidePanel.updateUI();
                this.sidePanel.paintAll(this.sidePanel.getGraphics());
                // =================================

                for (int i = 0; i <= this.tree.getRowCount(); i++) {
                        // getRowCount is read again on each pass, and expanding a group inserts
                        // its children as rows right below it, so one pass expands every group.
                        // Example: the root and its 8 groups first give 9 rows; expanding the
                        // group 100 row adds its 9 children, the count rises to 18, and the loop
                        // walks through those leaves to the next group.
                        this.tree.expandRow(i);
                }

                // windowTitle is static, so all SettingsPanel instances share it and the panel
                // constructed last sets it; it holds the same text 258 as the root node's label.
                windowTitle = owner.text(258);
        }

        /**
         * Holt sich einen bestimmten Baumeintrag und markiert ihn; gleichzeitig
         * wird dieser nach oben gescrollt, damit er angezeigt wird.
         *
         * @param id Die ID des Eintrags, der ausgewählt werden soll
         */
        public final void selectNode(int id) {
                JTree tree = this.tree;
                // The cast holds for the rootNode model set in the constructor, whose root is a
                // SettingsTreeNode and so a DefaultMutableTreeNode.
                DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot(); // Root-Element

                // Erzeugung des Enumeration-Objekts ===============
                Enumeration elements = root.depthFirstEnumeration();
                TreePath path = null;
                SettingsTreeNode node = null;

                // depthFirstEnumeration visits children before their parent, so leaves are checked
                // before their group and the root last, and the loop stops at the first node whose
                // ID matches. Each node must be a SettingsTreeNode, or the cast throws
                // ClassCastException. If no node has the ID, path stays null and the method
                // changes nothing.
                while (elements.hasMoreElements()) { // Durchsuchen der Liste
                        node = (SettingsTreeNode) elements.nextElement();

                        if (node.getId() == id) {
                                // getPath returns the chain of nodes from the root down to this
                                // node, which TreePath needs for selecting and scrolling.
                                path = new TreePath(node.getPath());
                                break;
                        }

                }
                // =================================================

                if (path != null) { // Wenn Pfad ermittelt wurde
                        // A change of selection fires valueChanged on this panel, which calls
                        // showPage for the same ID.
                        tree.setSelectionPath(path);
                        // scrollPathToVisible also expands the parents on the path, so the node is
                        // shown even when its group was collapsed.
                        tree.scrollPathToVisible(path);
                        tree.repaint();
                }

        }

        /**
         * Zeigt eine bestimmte Einstellungsseite an. Wenn die Seite noch nicht
         * erzeugt ist, wird dies getan; anschließend wird sie mit Werten gefüllt.
         *
         * @param id ID der anzuzeigenden Seite
         */
        public final void showPage(int id) {

                // The controller is notified on every call, before the repeat check, so it also
                // runs when the page does not change; ShowPageListener can cause two calls for one
                // menu action, one through the selection event and one direct.
                this.owner.getController().beforePageChange();

                // Wenn aktuelle ID gleich neuer ist...
                if ((this.currentId != -1) && (this.currentId == id)) {
                        // Repeat guard: with 210 showing, showPage(210) returns here without
                        // reloading, while showPage(220) goes on. Because of the -1 test, no ID is
                        // skipped right after construction or clearPages, not even -1 itself,
                        // which then clears the content and shows nothing.
                        return;
                }

                // currentId is updated before any page is built, so if a page constructor or
                // update call throws, a later call with the same ID returns at the guard above.
                this.currentId = id;

                // Panel vorbereiten: BorderLayout und alten Inhalt entfernen
                this.contentPanel.setLayout(new BorderLayout());
                // Each switch empties the content panel first, and the BorderLayout lets the
                // single page added below fill the whole area; an ID without a branch, such as a
                // group ID, leaves it empty.
                this.contentPanel.removeAll();

                // Hilfetext löschen
                this.helpPanel.setText("");

                // Unterpanel anzeigen
                if (this.currentId == 210) { // Seite erzeugen, wenn noch nicht vorhanden

                        // A page is constructed only on its first visit and kept in its field;
                        // later visits skip construction and only run the update call that
                        // follows.
                        if (this.addressPage == null) {
                                this.addressPage = new AddressPanel(this.owner, null);
                        }

                        // Fülle die Seite mit Daten
                        this.addressPage.refresh();

                        // Seite einfügen
                        this.contentPanel.add(this.addressPage);
                } else if (this.currentId == 220) {

                        if (this.bankdatenPage == null) {
                                this.bankdatenPage = new BankdatenPanel(this.owner, null);
                        }

                        this.bankdatenPage.refresh();

                        this.contentPanel.add(this.bankdatenPage);
                } else if (this.currentId == 250) {

                        if (this.footerPage == null) {
                                this.footerPage = new FooterPanel(this.owner, null);
                        }

                        this.footerPage.refresh();

                        this.contentPanel.add(this.footerPage);
                } else if (this.currentId == 260) {

                        if (this.logoPage == null) {
                                this.logoPage = new LogoPanel(this.owner, null);
                        }

                        this.logoPage.refresh();

                        this.contentPanel.add(this.logoPage);
                } else if (this.currentId == 340) {

                        if (this.invoiceGeneralPage == null) {
                                this.invoiceGeneralPage = new InvoiceGeneralPanel(this.owner);
                        }

                        // The per-visit update method differs from page to page: reload here and
                        // for 320, 410, 415, 420, 270, 430 and 311, refresh for many others, and
                        // other names further down, so each branch must call the method of its own
                        // page.
                        this.invoiceGeneralPage.reload();

                        this.contentPanel.add(this.invoiceGeneralPage);
                } else if (this.currentId == 320) {

                        if (this.articleSettingsPage == null) {
                                // This page's class is referenced through the dordeto.panels
                                // package, while the other pages are named without qualification.
                                this.articleSettingsPage = new dordeto.panels.ArticleSettingsPanel(this.owner, null);
                        }

                        this.articleSettingsPage.reload();

                        this.contentPanel.add(this.articleSettingsPage);
                } else if (this.currentId == 330) {

                        if (this.invoiceItemPage == null) {
                                this.invoiceItemPage = new InvoiceItemPanel(this.owner);
                        }

                        this.invoiceItemPage.refresh();

                        this.contentPanel.add(this.invoiceItemPage);
                } else if (this.currentId == 350) {

                        if (this.documentPage == null) {
                                this.documentPage = new DocumentPanel(this.owner, null);
                        }

                        this.documentPage.refresh();

                        this.contentPanel.add(this.documentPage);

                        // After the help text was cleared above, only this branch (invoice help),
                        // 240 (mail help) and 510 (default help) put help text back.
                        this.helpPanel.showInvoiceHelp();
                } else if (this.currentId == 360) {

                        if (this.percentagePage == null) {
                                this.percentagePage = new PercentagePanel(this.owner);
                        }
                        // No update method is called for this page before it is added, unlike most
                        // branches, so a revisit shows it as it was left.
                        this.contentPanel.add(this.percentagePage);
                } else if (this.currentId == 370) {

                        if (this.zahlungsmethodePage == null) {
                                this.zahlungsmethodePage = new ZahlungsmethodePanel(this.owner, null);
                        }

                        this.zahlungsmethodePage.refresh();

                        this.contentPanel.add(this.zahlungsmethodePage);
                } else if (this.currentId == 410) {

                        if (this.expenseCategoryPage == null) {
                                this.expenseCategoryPage = new ExpenseCategoryPanel(this.owner, null);
                        }

                        this.expenseCategoryPage.reload();

                        this.contentPanel.add(this.expenseCategoryPage);
                } else if (this.currentId == 415) {

                        // ExpenseAccountPanel can be reached from the tree only when the
                        // constructor added the 415 node for the German language.
                        if (this.expenseAccountPage == null) {
                                this.expenseAccountPage = new ExpenseAccountPanel(this.owner);
                        }

                        this.expenseAccountPage.reload();

                        this.contentPanel.add(this.expenseAccountPage);
                } else if (this.currentId == 420) {

                        if (this.countryListPage == null) {
                                this.countryListPage = new CountryListPanel(this.owner, null);
                        }

                        this.countryListPage.reload();

                        this.contentPanel.add(this.countryListPage);
                } else if (this.currentId == 230) {

                        if (this.emailAccountPage == null) {
                                this.emailAccountPage = new EmailAccountPanel(this.owner);
                        }

                        // As with 360, this page is added without any update call, so it keeps the
                        // state it had on the previous visit.
                        this.contentPanel.add(this.emailAccountPage);
                } else if (this.currentId == 240) {

                        if (this.emailTemplatePage == null) {
                                this.emailTemplatePage = new EmailTemplatePanel(this.owner, null);
                        }

                        this.emailTemplatePage.refresh();

                        this.contentPanel.add(this.emailTemplatePage);

                        this.helpPanel.showMailHelp();
                } else if (this.currentId == 510) {

                        if (this.documentTypePage == null) {
                                this.documentTypePage = new DocumentTypePanel(this.owner, null);
                        }

                        this.documentTypePage.refresh();

                        this.contentPanel.add(this.documentTypePage);

                        this.helpPanel.showDefault();
                } else if (this.currentId == 120) {

                        if (this.numberingPage == null) {
                                this.numberingPage = new NumberingSettingsPanel(this.owner);
                        }

                        // This branch and the next ones use further update names: loadValues here,
                        // then loadSettings, refreshTable, refreshTexts, updateTexts and
                        // refreshLabels.
                        this.numberingPage.loadValues();

                        this.contentPanel.add(this.numberingPage);
                } else if (this.currentId == 130) {

                        if (this.sortSettingsPage == null) {
                                this.sortSettingsPage = new SortSettingsPanel(this.owner);
                        }

                        this.sortSettingsPage.loadSettings();

                        this.contentPanel.add(this.sortSettingsPage);
                } else if (this.currentId == 530) {

                        if (this.statusPage == null) {
                                this.statusPage = new StatusPanel(this.owner, null);
                        }

                        this.statusPage.refreshTable();

                        this.contentPanel.add(this.statusPage);
                } else if (this.currentId == 540) {

                        if (this.documentFeaturePage == null) {
                                this.documentFeaturePage = new DocumentFeaturePanel(this.owner, null);
                        }

                        this.documentFeaturePage.refresh();

                        this.contentPanel.add(this.documentFeaturePage);
                } else if (this.currentId == 520) {

                        if (this.documentTemplatePage == null) {
                                this.documentTemplatePage = new DocumentTemplatePanel(this.owner, null);
                        }

                        this.documentTemplatePage.refresh();

                        this.contentPanel.add(this.documentTemplatePage);
                } else if (this.currentId == 270) {

                        if (this.currencyPage == null) {
                                this.currencyPage = new CurrencyPanel(this.owner);
                        }

                        this.currencyPage.reload();

                        this.contentPanel.add(this.currencyPage);
                } else if (this.currentId == 110) { // Wenn Geldkonten-Ansicht gewünscht wird

                        if (this.geldkontoPage == null) {
                                this.geldkontoPage = new GeldkontoPanel(this.owner, null);
                        }

                        this.geldkontoPage.refresh();

                        this.contentPanel.add(this.geldkontoPage);
                } else if (this.currentId == 310) {

                        if (this.invoiceCategoryPage == null) {
                                this.invoiceCategoryPage = new InvoiceCategoryPanel(this.owner, null);
                        }

                        this.invoiceCategoryPage.refresh();

                        this.contentPanel.add(this.invoiceCategoryPage);
                } else if (this.currentId == 315) {

                        if (this.invoiceTemplatePage == null) {
                                this.invoiceTemplatePage = new InvoiceTemplatePanel(this.owner, null);
                        }

                        this.invoiceTemplatePage.refresh();

                        this.contentPanel.add(this.invoiceTemplatePage);
                } else if (this.currentId == 140) {

                        if (this.taxSettingsPage == null) {
                                this.taxSettingsPage = new TaxSettingsPanel(this.owner);
                        }
                        this.taxSettingsPage.refresh();

                        this.contentPanel.add(this.taxSettingsPage);
                } else if (this.currentId == 331) {

                        if (this.tablePage == null) {
                                this.tablePage = new TablePanel(this.owner);
                        }

                        this.tablePage.refresh();

                        this.contentPanel.add(this.tablePage);
                } else if (this.currentId == 332) {

                        if (this.discountPage == null) {
                                this.discountPage = new DiscountPanel(this.owner);
                        }

                        this.discountPage.refresh();
                        this.contentPanel.add(this.discountPage);
                } else if (this.currentId == 105) {

                        if (this.formatSettingsPage == null) {
                                this.formatSettingsPage = new FormatSettingsPanel(this.owner);
                        }

                        this.formatSettingsPage.refreshTexts();
                        this.contentPanel.add(this.formatSettingsPage);
                } else if (this.currentId == 430) {

                        if (this.productPage == null) {
                                this.productPage = new ProductPanel(this.owner);
                        }

                        this.productPage.reload();
                        this.contentPanel.add(this.productPage);
                } else if (this.currentId == 150) {

                        if (this.countryPage == null) {
                                this.countryPage = new CountryPanel(this.owner, "");
                        }

                        this.countryPage.refresh();

                        this.contentPanel.add(this.countryPage);
                } else if (this.currentId == 311) {

                        if (this.interfacePage == null) {
                                this.interfacePage = new InterfacePanel(this.owner);
                        }

                        this.interfacePage.reload();

                        this.contentPanel.add(this.interfacePage);
                } else if (this.currentId == 155) {

                        if (this.vertragsartPage == null) {
                                this.vertragsartPage = new VertragsartPanel(this.owner, "");
                        }

                        // This page gets two calls per visit: its table is reloaded first, then
                        // its texts are refreshed.
                        this.vertragsartPage.reloadTable();
                        this.vertragsartPage.refreshTexts();

                        this.contentPanel.add(this.vertragsartPage);
                } else if (this.currentId == 156) {

                        if (this.contractTerminationPage == null) {
                                this.contractTerminationPage = new ContractTerminationPanel(this.owner);
                        }

                        this.contractTerminationPage.refresh();

                        this.contentPanel.add(this.contractTerminationPage);
                } else if (this.currentId == 610) {

                        if (this.articleCategoryPage == null) {
                                // Pages in groups 600 to 800 are built with empty string arguments
                                // and, on each visit, only have their texts updated through
                                // refreshTexts, updateTexts or refreshLabels.
                                this.articleCategoryPage = new ArticleCategoryPanel(this.owner, "");
                        }

                        this.articleCategoryPage.refreshTexts();

                        this.contentPanel.add(this.articleCategoryPage);
                } else if (this.currentId == 620) {

                        if (this.subcategoryPage == null) {
                                this.subcategoryPage = new SubcategoryPanel(this.owner, "", "");
                        }

                        this.subcategoryPage.updateTexts();

                        this.contentPanel.add(this.subcategoryPage);
                } else if (this.currentId == 630) {

                        if (this.articleStatusPage == null) {
                                this.articleStatusPage = new ArticleStatusPanel(this.owner, "");
                        }

                        this.articleStatusPage.refreshTexts();
                        this.contentPanel.add(this.articleStatusPage);
                } else if (this.currentId == 710) {

                        if (this.supplierGroupPage == null) {
                                this.supplierGroupPage = new SupplierGroupPanel(this.owner, "");
                        }

                        this.supplierGroupPage.updateTexts();
                        this.contentPanel.add(this.supplierGroupPage);
                } else if (this.currentId == 720) {

                        if (this.supplierStatusPage == null) {
                                this.supplierStatusPage = new SupplierStatusPanel(this.owner, "");
                        }

                        this.supplierStatusPage.refreshTexts();
                        this.contentPanel.add(this.supplierStatusPage);
                } else if (this.currentId == 810) {

                        if (this.deliveryTypePage == null) {
                                this.deliveryTypePage = new DeliveryTypePanel(this.owner, "");
                        }

                        this.deliveryTypePage.updateTexts();
                        this.contentPanel.add(this.deliveryTypePage);
                } else if (this.currentId == 820) {

                        if (this.deliveryStatusPage == null) {
                                this.deliveryStatusPage = new DeliveryStatusPanel(this.owner, "");
                        }

                        this.deliveryStatusPage.refreshLabels();
                        this.contentPanel.add(this.deliveryStatusPage);
                } else if (this.currentId == 830) {

                        if (this.deliveryTextPage == null) {
                                this.deliveryTextPage = new DeliveryTextPanel(this.owner, "");
                        }

                        this.deliveryTextPage.updateTexts();
                        this.contentPanel.add(this.deliveryTextPage);
                }

                // repaint queues a paint, updateUI resets this panel's look and feel delegate, and
                // paintAll paints the panel and its new child right away through the panel's
                // current Graphics.
                this.contentPanel.repaint();
                this.contentPanel.updateUI();
                this.contentPanel.paintAll(this.contentPanel.getGraphics());
        }

        /**
         * Entfernt die Seiten und leert das Inhaltspanel.
         */
        public final void clearPages() {

                // With currentId back at -1, the next showPage call rebuilds whatever ID it gets,
                // even the one that was shown before.
                this.currentId = -1;

                // Dropping these references makes the next visit to each listed page construct a
                // new instance; countryListPage and taxSettingsPage are not in this list and keep
                // their cached instances.
                this.addressPage = null;
                this.bankdatenPage = null;
                this.footerPage = null;
                this.logoPage = null;
                this.invoiceGeneralPage = null;
                this.invoiceTemplatePage = null;
                this.articleSettingsPage = null;
                this.invoiceItemPage = null;
                this.documentPage = null;
                this.percentagePage = null;
                this.zahlungsmethodePage = null;
                this.expenseCategoryPage = null;
                this.expenseAccountPage = null;
                this.productPage = null;
                this.emailAccountPage = null;
                this.emailTemplatePage = null;
                this.documentTypePage = null;
                this.numberingPage = null;
                this.statusPage = null;
                this.documentFeaturePage = null;
                this.currencyPage = null;
                this.geldkontoPage = null;
                this.invoiceCategoryPage = null;
                this.sortSettingsPage = null;
                this.tablePage = null;
                this.discountPage = null;
                this.formatSettingsPage = null;
                this.countryPage = null;
                this.interfacePage = null;
                this.vertragsartPage = null;
                this.contractTerminationPage = null;
                this.articleCategoryPage = null;
                this.subcategoryPage = null;
                this.articleStatusPage = null;
                this.supplierGroupPage = null;
                this.supplierStatusPage = null;
                this.deliveryTypePage = null;
                this.deliveryStatusPage = null;
                this.deliveryTextPage = null;

                // Panel reinigen
                this.contentPanel.setLayout(new BorderLayout());
                // The content panel is emptied with the same BorderLayout setup that showPage uses
                // before adding a page.
                this.contentPanel.removeAll();

        }

        /**
         * Wenn in der Baumliste ein Element angeklickt wurde, wird der passende Dialog
         * angezeigt.
         *
         * @param e Das TreeSelectionEvent
         */
        @Override
        public final void valueChanged(TreeSelectionEvent e) {
                // getLastSelectedPathComponent returns null when the selection is cleared, which
                // the check below handles; any other node must be a SettingsTreeNode for this
                // cast.
                SettingsTreeNode node = (SettingsTreeNode) this.tree.getLastSelectedPathComponent();

                if (node == null) {
                        return;
                }

                // The ID comes from the node's SettingsItem user object rather than from
                // SettingsTreeNode.getId; both hold the same value because SettingsTreeNode passes
                // its id into the SettingsItem it wraps.
                this.showPage(((SettingsItem) node.getUserObject()).getId());
        }

}
