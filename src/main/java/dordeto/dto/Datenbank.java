package dordeto.dto;

import dordeto.AppContext;

/**
 * Der Datenzugriff des Programms: gibt die Speicher (Stores, Manager, Registries) unter den Namen
 * heraus, unter denen die Oberflaeche sie erfragt. Jeder Speicher wird beim ersten Zugriff geladen.
 */
public class Datenbank {

    private final AppContext app;

    public Datenbank(AppContext app) {
        this.app = app;
    }

    // ===== Bereich Einrichtung =====
    private AddressStore addressStore;
    private TextTemplateStore textTemplateStore;
    private PaymentMethodStore paymentMethodStore;
    private BankdatenRepository bankdaten;
    private FooterStore footerStore;

    /** Eigene Adressen (DATA004). */
    public AddressStore getOwnAddressManager() {
        if (addressStore == null) {
            addressStore = new AddressStore(app);
        }
        return addressStore;
    }

    public AddressStore getAdresseDao() {
        return getOwnAddressManager();
    }

    /** Textvorlagen (DATA008). */
    public TextTemplateStore getTextTemplateStore() {
        if (textTemplateStore == null) {
            textTemplateStore = new TextTemplateStore(app);
        }
        return textTemplateStore;
    }

    public TextTemplateStore getTextvorlageDao() {
        return getTextTemplateStore();
    }

    /** Zahlungsmethoden (DATA010). */
    public PaymentMethodStore getPaymentMethodStore() {
        if (paymentMethodStore == null) {
            paymentMethodStore = new PaymentMethodStore(app);
        }
        return paymentMethodStore;
    }

    /** Bankdaten (DATA005). */
    public BankdatenRepository getBankdaten() {
        if (bankdaten == null) {
            bankdaten = new BankdatenRepository(app);
        }
        return bankdaten;
    }

    /** Fusszeilen (DATA006). */
    public FooterStore getFooter() {
        if (footerStore == null) {
            footerStore = new FooterStore(app);
        }
        return footerStore;
    }

    public FooterStore getFooterDao() {
        return getFooter();
    }
    // ===== Ende Einrichtung =====

    // ===== Bereich Artikel =====
    // ===== Ende Artikel =====

    // ===== Bereich Lager =====
    private LagerManager lagerManager;
    private DatabaseManager bestandManager;

    /** Die Lagerplaetze (Tabelle lager). */
    public LagerManager getLagerDao() {
        if (lagerManager == null) {
            lagerManager = new LagerManager(app);
        }
        return lagerManager;
    }

    public LagerManager getLagerRepository() {
        return getLagerDao();
    }

    public LagerManager getLagerManager() {
        return getLagerDao();
    }

    /** Der Lagerbestand (Tabelle bestand). */
    public DatabaseManager getBestandDao() {
        if (bestandManager == null) {
            bestandManager = new DatabaseManager(app);
        }
        return bestandManager;
    }

    public DatabaseManager getBestand() {
        return getBestandDao();
    }

    public DatabaseManager getBestandRepository() {
        return getBestandDao();
    }

    public DatabaseManager getDatabaseManager() {
        return getBestandDao();
    }

    public DatabaseManager getStockDao() {
        return getBestandDao();
    }

    public DatabaseManager getStock() {
        return getBestandDao();
    }

    private ModuleRegistry moduleRegistry;

    /** Die Zusatzmodule (DATA028); beim Laden ist jedes inaktiv. */
    public ModuleRegistry getOptionDao() {
        if (moduleRegistry == null) {
            moduleRegistry = new ModuleRegistry();
        }
        return moduleRegistry;
    }

    /** Die gespeicherten Rechnungspositionen (Tabelle DICTRPOS). */
    public PositionList getInvoicePositionDao() {
        return getProducts();
    }
    // ===== Ende Lager =====

    // ===== Bereich Lagerbewegung =====
    private LagerbewegungManager lagerbewegungManager;

    /** Die Lagerbewegungen (Tabelle lagerbewegung). */
    public LagerbewegungManager getLagerbewegungen() {
        if (lagerbewegungManager == null) {
            lagerbewegungManager = new LagerbewegungManager(app);
        }
        return lagerbewegungManager;
    }

    public LagerbewegungManager getStockMovements() {
        return getLagerbewegungen();
    }
    // ===== Ende Lagerbewegung =====

    // ===== Bereich Lieferanten =====
    // ===== Ende Lieferanten =====

    // ===== Bereich Lieferungen =====
    // ===== Ende Lieferungen =====

    // ===== Bereich Woerterbuecher =====
    private ArticleCategoryStore articleCategories;
    private ArticleSubcategoryStore articleSubcategories;
    private ArticleStatusStore articleStatuses;
    private LieferantGruppeRegistry supplierGroups;
    private DictLieferantStatusStore supplierStatuses;
    private LieferungsartStore deliveryTypes;
    private LieferungStatusStore deliveryStatuses;
    private LieferungTextStore deliveryTexts;
    private VertragsartManager contractTypes;
    private VertragskuendgrManager terminationReasons;
    private DiscountStore discounts;
    private MailAccountStore mailAccounts;
    private MailTemplateStore mailTemplates;
    private KundenlandRegistry customerCountries;
    private LandRegistry countries;
    private EuerAusgabenKontoStore expenseAccounts;
    private LogoStore logos;
    private GeldkontoStore moneyAccounts;
    private RechnungsbezeichnungStore invoiceNames;
    private DokumentStatusStore documentStatuses;
    private DokumentTypStore documentTypes;

    public ArticleCategoryStore getArticleCategoryStore() {
        if (articleCategories == null) {
            articleCategories = new ArticleCategoryStore(app);
        }
        return articleCategories;
    }

    public ArticleCategoryStore getArticleCategories() {
        return getArticleCategoryStore();
    }

    public ArticleCategoryStore kats() {
        return getArticleCategoryStore();
    }

    public ArticleSubcategoryStore getArtikelSubkategorien() {
        if (articleSubcategories == null) {
            articleSubcategories = new ArticleSubcategoryStore(app);
        }
        return articleSubcategories;
    }

    public ArticleSubcategoryStore subkats() {
        return getArtikelSubkategorien();
    }

    public ArticleStatusStore getArticleStatuses() {
        if (articleStatuses == null) {
            articleStatuses = new ArticleStatusStore(app);
        }
        return articleStatuses;
    }

    public ArticleStatusStore articleStatuses() {
        return getArticleStatuses();
    }

    public LieferantGruppeRegistry getLieferantGruppen() {
        if (supplierGroups == null) {
            supplierGroups = new LieferantGruppeRegistry(app);
        }
        return supplierGroups;
    }

    public LieferantGruppeRegistry supplierGroups() {
        return getLieferantGruppen();
    }

    public DictLieferantStatusStore supplierStatuses() {
        if (supplierStatuses == null) {
            supplierStatuses = new DictLieferantStatusStore(app);
        }
        return supplierStatuses;
    }

    public LieferungsartStore deliveryTypes() {
        if (deliveryTypes == null) {
            deliveryTypes = new LieferungsartStore(app);
        }
        return deliveryTypes;
    }

    public LieferungStatusStore deliveryStatuses() {
        if (deliveryStatuses == null) {
            deliveryStatuses = new LieferungStatusStore(app);
        }
        return deliveryStatuses;
    }

    public LieferungTextStore deliveryTexts() {
        if (deliveryTexts == null) {
            deliveryTexts = new LieferungTextStore(app);
        }
        return deliveryTexts;
    }

    public LieferungTextStore getDeliveryTexts() {
        return deliveryTexts();
    }

    public VertragsartManager getVertragsartManager() {
        if (contractTypes == null) {
            contractTypes = new VertragsartManager(app);
        }
        return contractTypes;
    }

    public VertragsartManager getContractTypes() {
        return getVertragsartManager();
    }

    public VertragskuendgrManager getVertragskuendgrManager() {
        if (terminationReasons == null) {
            terminationReasons = new VertragskuendgrManager(app);
        }
        return terminationReasons;
    }

    public DiscountStore getDiscountStore() {
        if (discounts == null) {
            discounts = new DiscountStore(app);
        }
        return discounts;
    }

    public MailAccountStore getMailAccountStore() {
        if (mailAccounts == null) {
            mailAccounts = new MailAccountStore(app);
        }
        return mailAccounts;
    }

    public MailTemplateStore getMailTemplateStore() {
        if (mailTemplates == null) {
            mailTemplates = new MailTemplateStore(app);
        }
        return mailTemplates;
    }

    public KundenlandRegistry getKundenlandRegistry() {
        if (customerCountries == null) {
            customerCountries = new KundenlandRegistry(app);
        }
        return customerCountries;
    }

    public LandRegistry getLandRegistry() {
        if (countries == null) {
            countries = new LandRegistry(app);
        }
        return countries;
    }

    public EuerAusgabenKontoStore getEuerAusgabenKontoStore() {
        if (expenseAccounts == null) {
            expenseAccounts = new EuerAusgabenKontoStore(app);
        }
        return expenseAccounts;
    }

    public LogoStore getLogoStore() {
        if (logos == null) {
            logos = new LogoStore(app);
        }
        return logos;
    }

    public GeldkontoStore getGeldkontoStore() {
        if (moneyAccounts == null) {
            moneyAccounts = new GeldkontoStore(app);
        }
        return moneyAccounts;
    }

    public RechnungsbezeichnungStore getInvoiceNames() {
        if (invoiceNames == null) {
            invoiceNames = new RechnungsbezeichnungStore(app);
        }
        return invoiceNames;
    }

    public DokumentStatusStore getStatusStore() {
        if (documentStatuses == null) {
            documentStatuses = new DokumentStatusStore(app);
        }
        return documentStatuses;
    }

    public DokumentTypStore getTypeStore() {
        if (documentTypes == null) {
            documentTypes = new DokumentTypStore(app);
        }
        return documentTypes;
    }

    /**
     * Die Liste der Dokumente gehoert nicht zu diesem Programmteil: ihre Sortierung
     * wird in den Einstellungen gespeichert (SortSettingsPanel), sortiert wird hier nichts.
     */
    public static final class AbsentList {
        public void sort() {
        }
    }

    private final AbsentList absentList = new AbsentList();

    public AbsentList getDocuments() {
        return absentList;
    }
    // ===== Ende Woerterbuecher =====

    // ===== Bereich Lohnabrechnung =====
    private ObjectRepository payslipStore;

    /** Mitarbeiter und Lohnabrechnungen (Tabelle OBJEKTE). */
    public ObjectRepository getPayslipStore() {
        if (payslipStore == null) {
            payslipStore = new ObjectRepository(app);
        }
        return payslipStore;
    }

    /** Vorlage der Lohnabrechnung (XHTML); "#css#" steht fuer das Stylesheet. */
    public String getPayslipTemplate() {
        return dordeto.AppLog.loadCss("lohnabrechnung.html");
    }

    /** Stylesheet der Vorschau. */
    public String getPreviewCss() {
        return "lohnabrechnung_vorschau.css";
    }

    /** Stylesheet des PDF. */
    public String getPdfCss() {
        return "lohnabrechnung_pdf.css";
    }
    // ===== Ende Lohnabrechnung =====

    // ===== Bereich Rechnungen =====
    private RechnungDao rechnungDao;

    /** Die Rechnungen: ein Speicher unter allen Namen, unter denen die Oberflaeche ihn erfragt. */
    public RechnungDao getInvoiceStore() {
        if (rechnungDao == null) {
            rechnungDao = new RechnungDao(app);
        }
        return rechnungDao;
    }

    public RechnungDao getInvoiceRepository() {
        return getInvoiceStore();
    }

    public RechnungDao getInvoiceDao() {
        return getInvoiceStore();
    }

    public RechnungDao getInvoices() {
        return getInvoiceStore();
    }

    public RechnungDao getRechnungDao() {
        return getInvoiceStore();
    }
    // ===== Ende Rechnungen =====

    // ===== Bereich Weitere =====
    private VertragManager vertraege;
    private ViewContext kunden;
    private UmstManager umst;
    private PositionList produkte;
    private AusgabenTabelle ausgaben;

    public VertragManager getContracts() {
        if (vertraege == null) vertraege = new VertragManager(app);
        return vertraege;
    }

    public ViewContext getCustomers() {
        if (kunden == null) kunden = new ViewContext(app);
        return kunden;
    }

    public PositionList getProducts() {
        if (produkte == null) produkte = new PositionList(app);
        return produkte;
    }

    public AusgabenTabelle getAusgabenTabelle() {
        if (ausgaben == null) ausgaben = new AusgabenTabelle(app);
        return ausgaben;
    }

    public AusgabenTabelle getExpenses() {
        return getAusgabenTabelle();
    }

    public UmstManager getVatReturns() {
        if (umst == null) umst = new UmstManager(app);
        return umst;
    }
    // ===== Ende Weitere =====
}
