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
