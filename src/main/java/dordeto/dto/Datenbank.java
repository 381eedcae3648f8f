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
    private ArtikelRepository artikel;
    private UnitStore einheiten;

    public ArtikelRepository getArtikel() {
        if (artikel == null) {
            artikel = new ArtikelRepository(app);
        }
        return artikel;
    }

    public ArtikelRepository getArtikelStore() { return getArtikel(); }
    public ArtikelRepository getArtikelDao() { return getArtikel(); }
    public ArtikelRepository getArtikelService() { return getArtikel(); }
    public ArtikelRepository getArticleDao() { return getArtikel(); }
    public ArtikelRepository getArticles() { return getArtikel(); }

    public UnitStore getEinheiten() {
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
    public ArticleCategoryStore getArtikelKat() { return getArticleCategoryStore(); }
    public ArticleCategoryStore getArtikelKatDao() { return getArticleCategoryStore(); }
    public ArticleStatusStore getArtikelStatus() { return getArticleStatuses(); }
    public ArticleStatusStore getArtikelStatusDao() { return getArticleStatuses(); }
    public ArticleSubcategoryStore getArtikelSubkat() { return getArtikelSubkategorien(); }
    public ArticleSubcategoryStore getArtikelSubkatDao() { return getArtikelSubkategorien(); }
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
    // ===== Ende Woerterbuecher =====

    // ===== Bereich Lohnabrechnung =====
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
