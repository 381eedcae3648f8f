/*
 * Hands out one store object per kind of data, each built with the shared context on first request
 * and then kept in a private field for the life of this Datenbank. Many stores can be reached
 * under several method names. Each alias delegates to a single creating method, so all names
 * return the same instance and see the same state. Besides the stores, it reads the delivery-note
 * template and stylesheets from classpath resources and supplies the payslip template and
 * stylesheet names.
 */
package dordeto.dto;

import dordeto.AppContext;

/**
 * Der Datenzugriff des Programms: gibt die Speicher (Stores, Manager, Registries) unter den Namen
 * heraus, unter denen die Oberflaeche sie erfragt. Jeder Speicher wird beim ersten Zugriff geladen.
 */
public class Datenbank {

    /**
     * Passed to every store constructor except ModuleRegistry. It is fixed at construction, so all
     * stores of one Datenbank share it.
     */
    private final AppContext app;

    /**
     * Creates no store. Nothing is built until the first getter for a store runs.
     */
    public Datenbank(AppContext app) {
        this.app = app;
    }

    /**
     * Each field stays null until its creating getter runs, then keeps that one instance. Nothing
     * resets these fields, so no store is rebuilt while this object lives.
     */
    private AddressStore addressStore;
    private TextTemplateStore textTemplateStore;
    private PaymentMethodStore paymentMethodStore;
    private BankdatenRepository bankdaten;
    private FooterStore footerStore;

    /** Eigene Adressen (DATA004). */
    public AddressStore getOwnAddressManager() {
        // Check-then-create without synchronization. Exactly one instance per store holds when
        // first access comes from one thread at a time.
        if (addressStore == null) {
            addressStore = new AddressStore(app);
        }
        return addressStore;
    }

    /**
     * Alias. Returns the same AddressStore as getOwnAddressManager, meineAdressen and
     * getMyAddresses.
     */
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

    /**
     * Alias of getTextTemplateStore, returning the same instance.
     */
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

    /**
     * Same FooterStore as getFooter.
     */
    public FooterStore getFooterDao() {
        return getFooter();
    }

    private ArtikelRepository artikel;
    private UnitStore einheiten;

    public ArtikelRepository getArtikel() {
        // Created once. The five alias getters below all return this instance.
        if (artikel == null) {
            artikel = new ArtikelRepository(app);
        }
        return artikel;
    }

    /**
     * Every one of these five names returns the instance held in artikel.
     */
    public ArtikelRepository getArtikelStore() { return getArtikel(); }
    public ArtikelRepository getArtikelDao() { return getArtikel(); }
    public ArtikelRepository getArtikelService() { return getArtikel(); }
    public ArtikelRepository getArticleDao() { return getArtikel(); }
    public ArtikelRepository getArticles() { return getArtikel(); }

    public UnitStore getEinheiten() {
        // Created once. getEinheitDao, getEinheitTable and getUnitDao return it as well.
        if (einheiten == null) {
            einheiten = new UnitStore(app);
        }
        return einheiten;
    }

    public UnitStore getEinheitDao() { return getEinheiten(); }
    public UnitStore getEinheitTable() { return getEinheiten(); }
    public UnitStore getUnitDao() { return getEinheiten(); }

    // Kategorien, Status und Subkategorien der Artikel: die Speicher des Bereichs Woerterbuecher
    public ArticleCategoryStore getArtikelKategorien() { return getArticleCategoryStore(); }
    /**
     * These names create nothing themselves. They delegate to the dictionary-store methods further
     * down, so they share those fields.
     */
    public ArticleCategoryStore getArtikelKat() { return getArticleCategoryStore(); }
    public ArticleCategoryStore getArtikelKatDao() { return getArticleCategoryStore(); }
    public ArticleStatusStore getArtikelStatus() { return getArticleStatuses(); }
    public ArticleStatusStore getArtikelStatusDao() { return getArticleStatuses(); }
    public ArticleSubcategoryStore getArtikelSubkat() { return getArtikelSubkategorien(); }
    public ArticleSubcategoryStore getArtikelSubkatDao() { return getArtikelSubkategorien(); }

    private LagerManager lagerManager;
    /**
     * The stock data is kept in a DatabaseManager. Six getter names return this one instance.
     */
    private DatabaseManager bestandManager;

    /** Die Lagerplaetze (Tabelle lager). */
    public LagerManager getLagerDao() {
        // Created on first call. getLagerRepository and getLagerManager return the same object.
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
        // Created on first call. getBestand, getBestandRepository, getDatabaseManager, getStockDao
        // and getStock all return it.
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
        // The only store here built without the context.
        if (moduleRegistry == null) {
            moduleRegistry = new ModuleRegistry();
        }
        return moduleRegistry;
    }

    /** Die gespeicherten Rechnungspositionen (Tabelle DICTRPOS). */
    public PositionList getInvoicePositionDao() {
        // Returns the PositionList of getProducts. Positions added through either name appear
        // under both.
        return getProducts();
    }

    private LagerbewegungManager lagerbewegungManager;

    /** Die Lagerbewegungen (Tabelle lagerbewegung). */
    public LagerbewegungManager getLagerbewegungen() {
        // Created once. getStockMovements returns the same instance.
        if (lagerbewegungManager == null) {
            lagerbewegungManager = new LagerbewegungManager(app);
        }
        return lagerbewegungManager;
    }

    public LagerbewegungManager getStockMovements() {
        return getLagerbewegungen();
    }

    private LieferantManager lieferanten;

    public LieferantManager getLieferantManager() {
        // Created once. getSupplierDao and getSuppliers delegate here.
        if (lieferanten == null) {
            lieferanten = new LieferantManager(app);
        }
        return lieferanten;
    }

    public LieferantManager getSupplierDao() {
        return getLieferantManager();
    }

    public LieferantManager getSuppliers() {
        return getLieferantManager();
    }

    // Gruppen und Status der Lieferanten: die Speicher des Bereichs Woerterbuecher
    public LieferantGruppeRegistry getSupplierGroupDao() {
        // Delegates to getLieferantGruppen, which owns the supplierGroups field.
        return getLieferantGruppen();
    }

    public DictLieferantStatusStore getSupplierStatusDao() {
        // Calls the method supplierStatuses(), which creates the field of the same name on first
        // use.
        return supplierStatuses();
    }

    private LieferungDao lieferungen;
    private DeliveryPositionStore liefpositionen;

    public LieferungDao lieferungen() {
        // Created once. getLieferungDao, getLieferungService and getDeliveries all return it.
        if (lieferungen == null) {
            lieferungen = new LieferungDao(app);
        }
        return lieferungen;
    }

    public LieferungDao getLieferungDao() {
        return lieferungen();
    }

    public LieferungDao getLieferungService() {
        return lieferungen();
    }

    public LieferungDao getDeliveries() {
        return lieferungen();
    }

    public DeliveryPositionStore liefpositionen() {
        if (liefpositionen == null) {
            liefpositionen = new DeliveryPositionStore(app);
        }
        return liefpositionen;
    }

    /**
     * Returns the delivery position store. It is not the PositionList of getProducts and
     * getInvoicePositionDao.
     */
    public DeliveryPositionStore getPositions() {
        return liefpositionen();
    }

    public DeliveryPositionStore getLiefpositionTable() {
        return liefpositionen();
    }

    public DeliveryPositionStore getLiefpositionDao() {
        return liefpositionen();
    }

    // Arten, Status, Texte, Laender und Logos: die Speicher des Bereichs Woerterbuecher;
    // eigene Adressen: der Speicher des Bereichs Einrichtung
    public LieferungsartStore lieferungsarten() {
        // These dictionary aliases call the creating methods below and share their fields.
        return deliveryTypes();
    }

    public LieferungStatusStore lieferungStatus() {
        return deliveryStatuses();
    }

    public LieferungTextStore lieferungTexte() {
        return deliveryTexts();
    }

    public KundenlandRegistry kundenlaender() {
        // kundenlaender and getCountryDao return KundenlandRegistry. getLandRegistry is a separate
        // store with its own field.
        return getKundenlandRegistry();
    }

    public KundenlandRegistry getCountryDao() {
        return getKundenlandRegistry();
    }

    public LogoStore getLogos() {
        // getLogos and logos both return the single LogoStore from getLogoStore.
        return getLogoStore();
    }

    public LogoStore logos() {
        return getLogoStore();
    }

    public AddressStore meineAdressen() {
        return getOwnAddressManager();
    }

    public AddressStore getMyAddresses() {
        return getOwnAddressManager();
    }

    /** Die HTML-Vorlagen und Stylesheets des Lieferscheins liegen als Ressourcen unter /vorlagen. */
    public Datenbank getTemplates() {
        // Returns this object, so getTemplates().getTemplate(name) is the same call as
        // getTemplate(name).
        return this;
    }

    public String getTemplate(String name) throws java.io.IOException {
        // Only "delivery" maps to /vorlagen/delivery.html. Any other name, for example "print",
        // maps to /vorlagen/print.css. name must not be null, because equals is called on it.
        java.io.InputStream in = Datenbank.class.getResourceAsStream("/vorlagen/" + name + (name.equals("delivery") ? ".html" : ".css"));
        // try-with-resources on the existing variable closes the stream after reading, also when
        // reading throws. The IOException passes to the caller.
        try (in) {
            // Decodes the whole resource as UTF-8. Resources saved in another encoding would give
            // wrong characters.
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * Backing fields for the dictionary and setup stores. Each is created by exactly one method
     * below, and every alias above delegates to that method.
     */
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
        // Created once. getArticleCategories, kats and the Artikel aliases above return it.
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
        // Created once. subkats, getArtikelSubkat and getArtikelSubkatDao return the same
        // instance.
        if (articleSubcategories == null) {
            articleSubcategories = new ArticleSubcategoryStore(app);
        }
        return articleSubcategories;
    }

    public ArticleSubcategoryStore subkats() {
        return getArtikelSubkategorien();
    }

    public ArticleStatusStore getArticleStatuses() {
        // Created once. articleStatuses, getArtikelStatus and getArtikelStatusDao delegate here.
        if (articleStatuses == null) {
            articleStatuses = new ArticleStatusStore(app);
        }
        return articleStatuses;
    }

    public ArticleStatusStore articleStatuses() {
        return getArticleStatuses();
    }

    public LieferantGruppeRegistry getLieferantGruppen() {
        // Created once. supplierGroups and getSupplierGroupDao return it.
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
        // Created once. lieferungsarten returns the same store.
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
        // Created once. getDeliveryTexts and lieferungTexte delegate here.
        if (deliveryTexts == null) {
            deliveryTexts = new LieferungTextStore(app);
        }
        return deliveryTexts;
    }

    public LieferungTextStore getDeliveryTexts() {
        return deliveryTexts();
    }

    public VertragsartManager getVertragsartManager() {
        // Created once. getContractTypes returns the same instance.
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
        // A store of its own, independent of the KundenlandRegistry.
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
     * Holds both employees and payslips, the rows described by AbrechnungDto.
     */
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
        // Passes the file name to AppLog.loadCss on every call and returns its result unchanged.
        // Unlike the stores, nothing is cached here.
        return dordeto.AppLog.loadCss("lohnabrechnung.html");
    }

    /** Stylesheet der Vorschau. */
    public String getPreviewCss() {
        // Returns only a file name, not stylesheet content.
        return "lohnabrechnung_vorschau.css";
    }

    /** Stylesheet des PDF. */
    public String getPdfCss() {
        // Like getPreviewCss, a file name only.
        return "lohnabrechnung_pdf.css";
    }

    private RechnungDao rechnungDao;

    /** Die Rechnungen: ein Speicher unter allen Namen, unter denen die Oberflaeche ihn erfragt. */
    public RechnungDao getInvoiceStore() {
        // Created once. getInvoiceRepository, getInvoiceDao, getInvoices and getRechnungDao all
        // return it.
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

    private VertragManager vertraege;
    private KundeManager kunden;
    private UmstManager umst;
    private PositionList produkte;
    private AusgabenTabelle ausgaben;
    private DokumentManager dokumente;

    public VertragManager getContracts() {
        // The same create-once pattern, written on one line.
        if (vertraege == null) vertraege = new VertragManager(app);
        return vertraege;
    }

    public KundeManager getCustomers() {
        if (kunden == null) kunden = new KundeManager(app);
        return kunden;
    }

    public PositionList getProducts() {
        // Shared with getInvoicePositionDao, which returns this same list.
        if (produkte == null) produkte = new PositionList(app);
        return produkte;
    }

    public AusgabenTabelle getAusgabenTabelle() {
        // Created once. getExpenses returns the same table.
        if (ausgaben == null) ausgaben = new AusgabenTabelle(app);
        return ausgaben;
    }

    public AusgabenTabelle getExpenses() {
        return getAusgabenTabelle();
    }

    public DokumentManager getDocuments() {
        if (dokumente == null) dokumente = new DokumentManager(app);
        return dokumente;
    }

    public UmstManager getVatReturns() {
        // Created once, on the first call.
        if (umst == null) umst = new UmstManager(app);
        return umst;
    }
}
