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

    // Kategorien, Status und Subkategorien der Artikel
    private ArticleCategoryStore artikelKategorien;
    private ArticleStatusStore artikelStatus;
    private ArticleSubcategoryStore artikelSubkategorien;

    public ArticleCategoryStore getArtikelKategorien() {
        if (artikelKategorien == null) {
            artikelKategorien = new ArticleCategoryStore(app);
        }
        return artikelKategorien;
    }

    public ArticleCategoryStore getArtikelKat() { return getArtikelKategorien(); }
    public ArticleCategoryStore getArtikelKatDao() { return getArtikelKategorien(); }

    public ArticleStatusStore getArtikelStatus() {
        if (artikelStatus == null) {
            artikelStatus = new ArticleStatusStore(app);
        }
        return artikelStatus;
    }

    public ArticleStatusStore getArtikelStatusDao() { return getArtikelStatus(); }

    public ArticleSubcategoryStore getArtikelSubkategorien() {
        if (artikelSubkategorien == null) {
            artikelSubkategorien = new ArticleSubcategoryStore(app);
        }
        return artikelSubkategorien;
    }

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
