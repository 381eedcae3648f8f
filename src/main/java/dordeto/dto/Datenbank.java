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
    // ===== Ende Einrichtung =====

    // ===== Bereich Artikel =====
    // ===== Ende Artikel =====

    // ===== Bereich Lager =====
    // ===== Ende Lager =====

    // ===== Bereich Lagerbewegung =====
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
    private BankdatenRepository bankData;
    private AddressStore ownAddresses;
    private FooterStore footers;
    private LogoStore logos;
    private GeldkontoStore moneyAccounts;
    private ZahlungsmethodeStore paymentMethods;
    private RechnungsbezeichnungStore invoiceNames;
    private TextTemplateStore textTemplates;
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

    public BankdatenRepository getBankdatenRepository() {
        if (bankData == null) {
            bankData = new BankdatenRepository(app);
        }
        return bankData;
    }

    public AddressStore getAddressStore() {
        if (ownAddresses == null) {
            ownAddresses = new AddressStore(app);
        }
        return ownAddresses;
    }

    public FooterStore getFooterStore() {
        if (footers == null) {
            footers = new FooterStore(app);
        }
        return footers;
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

    public ZahlungsmethodeStore getZahlungsmethodeStore() {
        if (paymentMethods == null) {
            paymentMethods = new ZahlungsmethodeStore(app);
        }
        return paymentMethods;
    }

    public RechnungsbezeichnungStore getInvoiceNames() {
        if (invoiceNames == null) {
            invoiceNames = new RechnungsbezeichnungStore(app);
        }
        return invoiceNames;
    }

    public TextTemplateStore getTextTemplates() {
        if (textTemplates == null) {
            textTemplates = new TextTemplateStore(app);
        }
        return textTemplates;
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
    // ===== Ende Woerterbuecher =====

    // ===== Bereich Lohnabrechnung =====
    // ===== Ende Lohnabrechnung =====

    // ===== Bereich Rechnungen =====
    // ===== Ende Rechnungen =====

    // ===== Bereich Weitere =====
    private VertragManager vertraege;
    private ViewContext kunden;
    private UmstManager umst;

    public VertragManager getContracts() {
        if (vertraege == null) vertraege = new VertragManager(app);
        return vertraege;
    }

    public ViewContext getCustomers() {
        if (kunden == null) kunden = new ViewContext(app);
        return kunden;
    }

    public UmstManager getVatReturns() {
        if (umst == null) umst = new UmstManager(app);
        return umst;
    }
    // ===== Ende Weitere =====
}
