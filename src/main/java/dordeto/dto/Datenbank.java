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
    private LieferantManager lieferanten;
    private LieferantGruppeRegistry lieferantGruppen;
    private DictLieferantStatusStore lieferantStatus;

    public LieferantManager getLieferantManager() {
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

    public LieferantGruppeRegistry getLieferantGruppen() {
        if (lieferantGruppen == null) {
            lieferantGruppen = new LieferantGruppeRegistry(app);
        }
        return lieferantGruppen;
    }

    public LieferantGruppeRegistry getSupplierGroupDao() {
        return getLieferantGruppen();
    }

    public LieferantGruppeRegistry supplierGroups() {
        return getLieferantGruppen();
    }

    public DictLieferantStatusStore supplierStatuses() {
        if (lieferantStatus == null) {
            lieferantStatus = new DictLieferantStatusStore(app);
        }
        return lieferantStatus;
    }

    public DictLieferantStatusStore getSupplierStatusDao() {
        return supplierStatuses();
    }
    // ===== Ende Lieferanten =====

    // ===== Bereich Lieferungen =====
    private LieferungDao lieferungen;
    private DeliveryPositionStore liefpositionen;
    private LieferungsartStore lieferungsarten;
    private LieferungStatusStore lieferungStatus;
    private LieferungTextStore lieferungTexte;

    public LieferungDao lieferungen() {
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

    public DeliveryPositionStore getPositions() {
        return liefpositionen();
    }

    public DeliveryPositionStore getLiefpositionTable() {
        return liefpositionen();
    }

    public DeliveryPositionStore getLiefpositionDao() {
        return liefpositionen();
    }

    public LieferungsartStore lieferungsarten() {
        if (lieferungsarten == null) {
            lieferungsarten = new LieferungsartStore(app);
        }
        return lieferungsarten;
    }

    public LieferungsartStore deliveryTypes() {
        return lieferungsarten();
    }

    public LieferungStatusStore lieferungStatus() {
        if (lieferungStatus == null) {
            lieferungStatus = new LieferungStatusStore(app);
        }
        return lieferungStatus;
    }

    public LieferungStatusStore deliveryStatuses() {
        return lieferungStatus();
    }

    public LieferungTextStore lieferungTexte() {
        if (lieferungTexte == null) {
            lieferungTexte = new LieferungTextStore(app);
        }
        return lieferungTexte;
    }

    public LieferungTextStore deliveryTexts() {
        return lieferungTexte();
    }

    public LieferungTextStore getDeliveryTexts() {
        return lieferungTexte();
    }

    private KundenlandRegistry kundenlaender;
    private LogoStore logos;

    public KundenlandRegistry getKundenlandRegistry() {
        if (kundenlaender == null) {
            kundenlaender = new KundenlandRegistry(app);
        }
        return kundenlaender;
    }

    public KundenlandRegistry kundenlaender() {
        return getKundenlandRegistry();
    }

    public KundenlandRegistry getCountryDao() {
        return getKundenlandRegistry();
    }

    public LogoStore getLogos() {
        if (logos == null) {
            logos = new LogoStore(app);
        }
        return logos;
    }

    public LogoStore logos() {
        return getLogos();
    }

    private AddressStore meineAdressen;

    public AddressStore meineAdressen() {
        if (meineAdressen == null) {
            meineAdressen = new AddressStore(app);
        }
        return meineAdressen;
    }

    public AddressStore getMyAddresses() {
        return meineAdressen();
    }

    /** Die HTML-Vorlagen und Stylesheets des Lieferscheins liegen als Ressourcen unter /vorlagen. */
    public Datenbank getTemplates() {
        return this;
    }

    public String getTemplate(String name) throws java.io.IOException {
        java.io.InputStream in = Datenbank.class.getResourceAsStream("/vorlagen/" + name + (name.equals("delivery") ? ".html" : ".css"));
        try (in) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
    // ===== Ende Lieferungen =====

    // ===== Bereich Woerterbuecher =====
    // ===== Ende Woerterbuecher =====

    // ===== Bereich Lohnabrechnung =====
    // ===== Ende Lohnabrechnung =====

    // ===== Bereich Rechnungen =====
    // ===== Ende Rechnungen =====

    // ===== Bereich Weitere =====
    // ===== Ende Weitere =====
}
