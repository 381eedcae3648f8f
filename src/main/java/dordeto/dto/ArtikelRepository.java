/*
 * Keeps the articles in a list in memory, loaded and persisted through AppLog. The list is
 * re-sorted with ArtikelComparator after loading, adding and updating. Static helpers create or
 * read the DATEIEN table through the connection from ValidationErrors and map its rows to
 * FileEntry objects. calculate is a separate static routine. It builds tax input from an
 * AbrechnungDto, runs TaxCalculator, works out social insurance shares on wages limited to the
 * contribution caps, and writes every result back into the same AbrechnungDto as text.
 */
package dordeto.dto;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.validation.ValidationErrors;
import dordeto.forms.GermanState;
import dordeto.forms.est.CalculationResult;
import dordeto.forms.est.EstInput;
import dordeto.forms.est.rechner.TaxCalculator;
import dordeto.util.ComboBoxUtil;

public class ArtikelRepository {

    /**
     * Package-visible so that ArtikelComparator can read the sort settings and the comparison
     * helpers from it.
     */
    AppContext settings;
    /**
     * Sorted by the current criterion after construction, add and update. remove does not re-sort,
     * because taking out an element leaves the others in order.
     */
    private List<ArtikelDto> artikelList;
    
    
    public ArtikelRepository(AppContext settings) {
        this.settings = settings;
        AppLog.log("DATA048 Loading...");
        // The list is loaded once here. Later changes are made in memory and sent to AppLog one by
        // one.
        this.artikelList = AppLog.loadArtikel();
        sortArtikelList();
    }

    /**
     * Appends in memory, persists through AppLog, then re-sorts, so the new article moves to its
     * sorted place instead of staying at the end.
     */
    public final void add(ArtikelDto e) {
        this.artikelList.add(e);
        AppLog.insertArtikel(e);
        sortArtikelList();
    }

    /**
     * Expects e to be an article that is already in the list and was changed in place. The method
     * only persists it and re-sorts, because the changed field may be the sort key.
     */
    public final void update(ArtikelDto e) {
        AppLog.updateArtikel(e);
        sortArtikelList();
    }

    public final void remove(ArtikelDto e) {
        this.artikelList.remove(e);
        AppLog.deleteArtikel(e);
    }

    /**
     * Scans the list in sorted order and returns the first article whose Nummer equals the
     * argument, or null if none matches.
     */
    public final ArtikelDto findByNummer(String nummer) {
        ArtikelDto myA;
        for (Iterator iterator = this.artikelList.iterator(); iterator.hasNext();) {
            myA = (ArtikelDto) iterator.next();
            if (myA.getNummer().equals(nummer)) {
                return myA;
            }
        }
        return null;
    }

    public final ArtikelDto findByIdArtikel(String stringIdArtikel) {
        // Text that cannot be parsed becomes -1, so such input only finds an article whose id is
        // -1.
        int idArtikel = ComboBoxUtil.parseInt(stringIdArtikel, -1);
        ArtikelDto myA;
        for (Iterator iterator = this.artikelList.iterator(); iterator.hasNext();) {
            myA = (ArtikelDto) iterator.next();
            if (myA.getIdArtikel() == idArtikel) {
                return myA;
            }
        }
        return null;
    }

    public final List<ArtikelDto> getArtikelList() {
        // Returns the live list, not a copy. Changes made through it skip both AppLog persistence
        // and re-sorting.
        return this.artikelList;
    }

    // Namen, unter denen die Oberflaeche den Speicher anspricht
    public final List<ArtikelDto> getAll() { return getArtikelList(); }
    /**
     * Each alias forwards to the method above, so it has the same persistence and sorting
     * behaviour.
     */
    public final void insert(ArtikelDto e) { add(e); }
    public final void delete(ArtikelDto e) { remove(e); }
    public final void deleteArtikel(ArtikelDto e) { remove(e); }
    public final ArtikelDto findArtikel(String nummer) { return findByNummer(nummer); }
    public final ArtikelDto findById(String idArtikel) { return findByIdArtikel(idArtikel); }
    public final void sort() { sortArtikelList(); }

    public final void sortArtikelList() {
        // A new comparator is built for each sort, and it reads the current sort settings during
        // every comparison.
        Collections.sort(this.artikelList, new ArtikelComparator(this));
    }

    
    /***************************************************************************/
    /*    DB-Anfragen                                                          */
    /***************************************************************************/
    /**
     * Legt die Dateientabelle an, falls sie noch nicht existiert, sonst werden ihre Einträge geladen.
     * @return Eine Liste mit Dateieinträgen, leer wenn die Tabelle neu angelegt wurde
     */
    public static List createTableAndLoad(){
        List<FileEntry> list = new ArrayList<>();
        
        // A missing table is created and registered with ValidationErrors, and an empty list is
        // returned. An existing table is read instead. A SQLException during creation is only
        // logged, and the empty list is still returned.
        if (!ValidationErrors.tableExists("DATEIEN")) {
            try {
                Statement stmt = ValidationErrors.getConnection().createStatement();
                String sqlCreateTab = "CREATE TABLE IF NOT EXISTS DATEIEN(ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL,"
                        + "fk VARCHAR,"
                        + "bezeichnung VARCHAR,"
                        + "pfad VARCHAR,"
                        + "datum VARCHAR"
                        + ")";
                stmt.executeUpdate(sqlCreateTab);
                ValidationErrors.registerTable("DATEIEN");
            } catch (SQLException sex) {
                AppLog.log("Error in createTabelleIfNotExists: (DATEIEN)\n" + sex);
            }

        }else{
            list = selectFromDb();
        }
        return list;
    }
    /** 
     * Liest alle Einträge der Dateientabelle
     * @return Eine Tabelle mit Dateieinträgen
     */
    public static List selectFromDb(){
        List<FileEntry> list = new ArrayList<>();
        
        try {
            Statement stmt = ValidationErrors.getConnection().createStatement();
            String selectSQL = "SELECT ID_H2,fk,bezeichnung,pfad,datum FROM DATEIEN";
            ResultSet res = stmt.executeQuery(selectSQL);
            // Columns are read by position, so the SELECT order must match the setters: 1 id, 2
            // fk, 3 bezeichnung, 4 pfad, 5 datum.
            while (res.next()) {
                FileEntry e = new FileEntry();
                e.setId(res.getInt(1));
                e.setFk(res.getString(2));
                e.setBezeichnung(res.getString(3));
                e.setPfad(res.getString(4));
                e.setDatum(res.getString(5));
                list.add(e);
            }
        } catch (SQLException sex) {
            // On an SQL error the rows already read stay in the list and are returned.
            AppLog.log("Error in selectFromDb: " + sex + " tabNummer: DATEIEN");
            System.out.println("Error in selectFromDb: " + sex + " tabNummer: DATEIEN");
        }
        return list;
    }

    
    
    /****************************************************************************/
    /********** Abrechnung calculate */
    /****************************************************************************/
    /**
     * Berechnet die Abrechnung
     * @param context -
     * @param stammdaten -
     * @param abrechnung -
     */
    public static void calculate(AppContext context, AbrechnungDto stammdaten, AbrechnungDto abrechnung) {
        // stammdaten is used only in this log line and in the PV surcharge check. Every result is
        // written into abrechnung, and nothing is returned.
        AppLog.log("[ESt21] Abrechnung " + abrechnung.getNachname() + "-" + abrechnung.getPersonalnummer() + " für " + stammdaten.getVorname() + " " + stammdaten.getNachname());

        TmBetrag lohnRoh = TmBetrag.parseDbToTmbetrag_OhneException(abrechnung.getBrutto());

        // Flags "x;y;z" aus der Abrechnung
        int pauschal = 0;
        // Flags are read by position. "1;0;1" gives pauschal 1 and kant 1. "1;1" gives pauschal 2,
        // because the second check overwrites the first.
        String daten[] = abrechnung.getPauschalierung().split(";");
        if (daten.length > 0 && daten[0].equals("1")) {
            pauschal = 1;
        }
        if (daten.length > 1 && daten[1].equals("1")) {
            pauschal = 2;
        }
        int kant = 0;
        if (daten.length > 2 && daten[2].equals("1")) {
            kant = 1;
        }

        EstInput estIn = new EstInput();
        
        // Both exemption flags follow svPflicht: "J" marks the employee as insured, and any other
        // value as exempt.
        if (abrechnung.getSvPflicht().equals("J")) {
            estIn.rentenversicherungFrei = 0;
        } else {
            estIn.rentenversicherungFrei = 1;
        }

        if (abrechnung.getBundesland().equals("SN")) {
            estIn.sachsen = 1;
        } else {
            estIn.sachsen = 0;
        }

        estIn.kvZusatzbeitragSatz = TmBetrag.parseDbToTmbetrag_OhneException(abrechnung.getZusatzbeitragSatz()).toDouble();

        estIn.versicherungsart = 2;

        // The monthly gross is scaled to a year for the tax table, so a monthly 2000 becomes an
        // annual 24000 before conversion to cents.
        estIn.jahresbruttoCent = lohnRoh.multiplizieren(12L).toCent();
        estIn.monatsbruttoCent = lohnRoh.toCent();

        estIn.sonstigeBezuege = 0L;

        estIn.jahresfreibetrag = 0L;
        estIn.jahreshinzurechnung = 0L;
        estIn.vorjahr = 0;
        estIn.vorjahresbetrag = 0L;
        // An unparsable tax class falls back to class 1.
        estIn.steuerklasse = ComboBoxUtil.parseInt(abrechnung.getSteuerklasse(), 1);
        estIn.freibetrag = TmBetrag.parseGuiToTmbetrag_OhneException(context, abrechnung.getFreibetrag());

        if (abrechnung.getSvPflicht().equals("J")) {
            estIn.krankenversicherungFrei = 0;
        } else {
            estIn.krankenversicherungFrei = 1;
        }
        
        estIn.kvBeitrag = TmBetrag.parseGuiToTmbetrag_OhneException(context, abrechnung.getKvBeitrag());

        estIn.faktor = 1.0;

        TmBetrag myStrK = TmBetrag.parseGuiToTmbetrag_OhneException(context, abrechnung.getKirchensteuerSatz());
        // Church tax applies only when the entered rate differs from a new TmBetrag(). The rate is
        // also kept in myStrK for the church tax amount below.
        if (myStrK.istGleich(new TmBetrag())) {
            estIn.kirchensteuerpflichtig = 0;
        } else {
            estIn.kirchensteuerpflichtig = 1;
        }
        estIn.sonderfall = 0;

        estIn.versorgungsbezug = 0L;
        estIn.versorgungsbezugJahr = 0L;
        estIn.sterbegeld = 0L;
        estIn.sonstigeVersorgung = 0L;
        estIn.entschaedigung = 0L;
        estIn.kapitalauszahlung = 0L;
        estIn.mehrjaehrigeVerguetung = 0L;
        estIn.mehrjaehrigeVersorgung = 0L;
        estIn.vermoegensbeteiligung = 0L;
        estIn.zusaetzlicheBezuege = 0L;

        CalculationResult res;
        TaxCalculator rechner = new TaxCalculator(context, estIn);
        res = rechner.berechne();

        //**************** Die Berechnung für Lohnsteuer, Soli und Kirche
        TmBetrag ldst = new TmBetrag();
        TmBetrag sc = new TmBetrag();
        TmBetrag kirch = new TmBetrag();
        TmBetrag steuer = new TmBetrag();

        // Cases 0 and 1 take wage tax and solidarity surcharge from the calculator. Church tax is
        // the calculator's assessment base times the rate over 100. In case 2 those three stay at
        // their initial values and only the total is set.
        if (pauschal == 0 || pauschal == 1) {

            ldst = TmBetrag.CentToTmBetrag(res.lohnsteuer + "");
            sc = TmBetrag.CentToTmBetrag(res.solidaritaetszuschlag + "");
            kirch = TmBetrag.CentStringToTmBetrag(res.kirchensteuerBemessung).multiplizieren(myStrK).dividieren(100L);

            steuer = sc.plus(kirch).plus(ldst);

        } else if (pauschal == 2) {

            // The flat tax is 2 percent of gross, so a gross of 500 gives 10.
            steuer = lohnRoh.multiplizieren(0.02);
        }

        //***** Lohn begrenzt auf die BBG für KV/PV
        TmBetrag lohnBBG = lohnRoh.clone();
        // The annual cap is divided by 12. Any gross above the result is cut down to it for KV and
        // PV, while smaller wages pass unchanged.
        TmBetrag kvbbg = new TmBetrag(58050L).dividieren(12L);
        if (lohnBBG.istGroesse(kvbbg)) {
            lohnBBG = kvbbg.clone();
        }

        //***** Lohn begrenzt auf die BBG für RV/AV (Ost oder West)
        TmBetrag lohnBBG2 = lohnRoh.clone();
        TmBetrag rvbbg;
        String bundesland = abrechnung.getBundesland();
        // Only these six state codes count as east. Every other value, including unknown codes,
        // takes the higher western cap.
        boolean istOst = bundesland.equals(GermanState.B1.toString())
                || bundesland.equals(GermanState.BB.toString())
                || bundesland.equals(GermanState.MV.toString())
                || bundesland.equals(GermanState.SN.toString())
                || bundesland.equals(GermanState.ST.toString())
                || bundesland.equals(GermanState.TH.toString());
        if (!istOst) {
            rvbbg = new TmBetrag(85200L).dividieren(12L);
            
        } else {
            rvbbg = new TmBetrag(80400L).dividieren(12L);
        }
        if (lohnBBG2.istGroesse(rvbbg)) {
            lohnBBG2 = rvbbg.clone();
        }

        // Bemessungsgrundlage bei pauschal == 1, nicht negativ
        TmBetrag uebergangsEntgelt = new TmBetrag();
        // Used only when pauschal is 1, otherwise it stays at its initial value. At a gross of 450
        // the formula gives 337.905 before parseDouble. A negative result is clamped to a new
        // TmBetrag().
        if (pauschal == 1) {
            uebergangsEntgelt = TmBetrag.parseDouble(337.90500000000003
                    + 1.1318764705882352 * (lohnRoh.toDouble() - 450.0));
            if (uebergangsEntgelt.istKleiner(new TmBetrag())) {
                uebergangsEntgelt = new TmBetrag();
            }
        }

        //***********************************************************/
        //                Die Berechnung der Grundbeträge
        //***********************************************************/
        TmBetrag kvAn = new TmBetrag();
        TmBetrag kvAg = new TmBetrag();
        String kvAnstr = "";
        String kvAgstr = "";
        TmBetrag zusatzbeitrag = new TmBetrag();
        TmBetrag pvAn = new TmBetrag();
        TmBetrag pvAg = new TmBetrag();
        String pvAnstr = "";
        String pvAgstr = "";
        TmBetrag kvZuschuss = new TmBetrag();
        TmBetrag pvZuschuss = new TmBetrag();
        TmBetrag zuschussSumme = new TmBetrag();
        // Insured employees pay KV and PV shares. For everyone else the else branch works out
        // employer subsidies instead.
        if (abrechnung.getSvPflicht().equals("J")) {
            // Krankenversicherung
            TmBetrag kvSatz = TmBetrag.parseGuiToTmbetrag_OhneException(context, abrechnung.getKvSatz());
            if (pauschal == 0) {
                // The rate is split evenly. kvSatz 14,6 on a capped wage of 3000 gives 3000 × 14.6
                // / 2 / 100 = 219 for each side.
                kvAn = lohnBBG.multiplizieren(kvSatz).dividieren(2L).dividieren(100L);
                kvAg = kvAn.clone();
                kvAnstr = kvSatz.dividieren(2L).toString();
                kvAgstr = kvSatz.dividieren(2L).toString();
            } else if (pauschal == 1) {
                // The employer pays half the rate on the capped full wage. The employee pays what
                // is left of the total, which is based on uebergangsEntgelt.
                TmBetrag kvGesamt = uebergangsEntgelt.multiplizieren(kvSatz).dividieren(100L);
                kvAg = lohnBBG.multiplizieren(kvSatz).dividieren(2L).dividieren(100L);
                kvAn = kvGesamt.minus(kvAg);
                kvAnstr = "-";
                kvAgstr = kvSatz.dividieren(2L).toString();
            } else if (pauschal == 2) {
                kvAn = new TmBetrag();
                // The employer pays a flat 13 percent of the capped wage, and the employee pays
                // nothing.
                kvAg = lohnBBG.multiplizieren(13L).dividieren(100L);
                kvAnstr = "0,00";
                kvAgstr = "13,00";
            }
            TmBetrag zusatzSatz = TmBetrag.parseGuiToTmbetrag_OhneException(context, abrechnung.getZusatzbeitragSatz());
            if (pauschal == 0) {
                // In case 2 the additional contribution stays at its initial value.
                zusatzbeitrag = lohnBBG.multiplizieren(zusatzSatz).dividieren(100L);
            } else if (pauschal == 1) {
                zusatzbeitrag = uebergangsEntgelt.multiplizieren(zusatzSatz).dividieren(100L);
            }
            // Half of the additional contribution is added to the employer share here. The
            // employee half is added only in arvAn, never to kvAn.
            kvAg = kvAg.plus(zusatzbeitrag.dividieren(2L));

            // Pflegeversicherung, Sachsen mit eigenen Sätzen
            if (!abrechnung.getBundesland().equals("SN")) {
                // The surcharge rates apply when kinderlos is not "0" and AppLog confirms the
                // obligation. In case 2 no branch matches, so both PV shares stay at their initial
                // values.
                if (!abrechnung.getKinderlos().equals("0") && AppLog.istPvZuschlagPflichtig(stammdaten, abrechnung)) {
                    if (pauschal == 0) {
                        pvAn = lohnBBG.multiplizieren(0.01775);
                        pvAg = lohnBBG.multiplizieren(0.01525);
                        pvAnstr = "1,775";
                        pvAgstr = "1,525";
                    } else if (pauschal == 1) {
                        TmBetrag pvGesamt = uebergangsEntgelt.multiplizieren(0.033);
                        pvAg = lohnBBG.multiplizieren(0.01525);
                        pvAn = pvGesamt.minus(pvAg);
                        pvAnstr = "-";
                        pvAgstr = "1,525";
                    }
                } else if (pauschal == 0) {
                    pvAn = lohnBBG.multiplizieren(0.01525);
                    pvAg = lohnBBG.multiplizieren(0.01525);
                    pvAnstr = "1,525";
                    pvAgstr = "1,525";
                } else if (pauschal == 1) {
                    // Twice 1,525 percent is a total of 3,05 percent, the same total that the
                    // Saxony branch below applies directly.
                    TmBetrag pvGesamt = uebergangsEntgelt.multiplizieren(0.01525).multiplizieren(2L);
                    pvAg = lohnBBG.multiplizieren(0.01525);
                    pvAn = pvGesamt.minus(pvAg);
                    pvAnstr = "-";
                    pvAgstr = "1,525";
                }
            } else if (!abrechnung.getKinderlos().equals("0") && AppLog.istPvZuschlagPflichtig(stammdaten, abrechnung)) {
                if (pauschal == 0) {
                    pvAn = lohnBBG.multiplizieren(0.02275);
                    pvAg = lohnBBG.multiplizieren(0.01025);
                    pvAnstr = "2,275";
                    pvAgstr = "1,025";
                } else if (pauschal == 1) {
                    TmBetrag pvGesamt = uebergangsEntgelt.multiplizieren(0.033);
                    pvAg = lohnBBG.multiplizieren(0.01025);
                    pvAn = pvGesamt.minus(pvAg);
                    pvAnstr = "-";
                    pvAgstr = "1,025";
                }
            } else if (pauschal == 0) {
                pvAn = lohnBBG.multiplizieren(0.02025);
                pvAg = lohnBBG.multiplizieren(0.01025);
                pvAnstr = "2,025";
                pvAgstr = "1,025";
            } else if (pauschal == 1) {
                TmBetrag pvGesamt = uebergangsEntgelt.multiplizieren(0.0305);
                pvAg = lohnBBG.multiplizieren(0.01025);
                pvAn = pvGesamt.minus(pvAg);
                pvAnstr = "-";
                pvAgstr = "1,025";
            }
        } else {
            // Zuschüsse zu KV/PV, jeweils höchstens die Hälfte des Beitrags
            kvZuschuss = lohnBBG.multiplizieren(0.073);
            TmBetrag kvHoechstHalb = TmBetrag.parseGuiToTmbetrag_OhneException(context, abrechnung.getKvBeitrag()).dividieren(2L);
            if (kvZuschuss.istGroesse(kvHoechstHalb)) {
                kvZuschuss = kvHoechstHalb.clone();
            }
            if (!abrechnung.getBundesland().equals("SN")) {
                pvZuschuss = lohnBBG.multiplizieren(0.01275);
            } else {
                pvZuschuss = lohnBBG.multiplizieren(0.00775);
            }
            TmBetrag pvHoechstHalb = TmBetrag.parseGuiToTmbetrag_OhneException(context, abrechnung.getPvBeitrag()).dividieren(2L);
            if (pvZuschuss.istGroesse(pvHoechstHalb)) {
                pvZuschuss = pvHoechstHalb.clone();
            }
            zuschussSumme = kvZuschuss.plus(pvZuschuss);
        }

        // Rentenversicherung
        TmBetrag svAn = new TmBetrag();
        TmBetrag svAg = new TmBetrag();
        String svAnstr = "-";
        String svAgstr = "-";
        // RV is computed whatever svPflicht is. With kant set in case 0 or 1, both shares stay at
        // their initial values.
        if (pauschal == 0 && kant == 0) {
            svAn = lohnBBG2.multiplizieren(0.093);
            svAg = lohnBBG2.multiplizieren(0.093);
            svAnstr = "9,30";
            svAgstr = "9,30";
        } else if (pauschal == 1 && kant == 0) {
            // Case 1 splits the total of 18,6 percent on uebergangsEntgelt the same way as KV, so
            // the rate strings stay "-".
            TmBetrag rvGesamt = uebergangsEntgelt.multiplizieren(0.093).multiplizieren(2L);
            svAg = lohnBBG2.multiplizieren(0.093);
            svAn = rvGesamt.minus(svAg);
        } else if (pauschal == 2) {
            // In case 2 the employer always pays 15 percent. The employee's 3,6 percent applies
            // only without kant.
            svAg = lohnBBG2.multiplizieren(0.15);
            svAgstr = "15,00";
            
            if (kant == 0) {
                svAn = lohnBBG2.multiplizieren(0.036);
                svAnstr = "3,60";
            }
        }
        // Arbeitslosenversicherung
        TmBetrag ivAn = new TmBetrag();
        TmBetrag ivAg = new TmBetrag();
        String ivAnstr = "-";
        String ivAgstr = "-";
        // Unemployment insurance applies only to cases 0 and 1, and case 2 leaves both shares at
        // their initial values.
        if (pauschal == 0) {
            ivAn = lohnBBG2.multiplizieren(0.012);
            ivAg = lohnBBG2.multiplizieren(0.012);
            ivAnstr = "1,20";
            ivAgstr = "1,20";
        } else if (pauschal == 1) {
            TmBetrag ivGesamt = uebergangsEntgelt.multiplizieren(0.012).multiplizieren(2L);
            ivAg = lohnBBG2.multiplizieren(0.012);
            ivAn = ivGesamt.minus(ivAg);
        }

        // Summe der Arbeitnehmeranteile
        TmBetrag arvAn = pvAn.plus(ivAn).plus(svAn).plus(kvAn).plus(zusatzbeitrag.dividieren(2L));

        // Umlagesätze "an;ag" in Prozent
        String[] gw400 = abrechnung.getUmlageSaetze().split(";");
        TmBetrag w4an = new TmBetrag();

        if (gw400.length > 0) {
            w4an = TmBetrag.parseDbToTmbetrag_OhneException(gw400[0]);
        }
        w4an = lohnBBG2.multiplizieren(w4an).dividieren(100L);

        TmBetrag w4ag = new TmBetrag();
        if (gw400.length > 1) {
            w4ag = TmBetrag.parseDbToTmbetrag_OhneException(gw400[1]);
        }
        w4ag = lohnBBG2.multiplizieren(w4ag).dividieren(100L);

        TmBetrag inst = new TmBetrag(0L, 12);
        TmBetrag sendum = new TmBetrag();
        // Charged on the RV/AV-capped wage only when the flag is "J", otherwise sendum keeps its
        // initial value.
        if (abrechnung.getInsolvenzumlagePflicht().equals("J")) {
            sendum = lohnBBG2.multiplizieren(inst).dividieren(100L);
        }
        //************************************************************************    

        TmBetrag abzuege = steuer.plus(arvAn);
        // Net is gross minus taxes and employee shares. The payout then adds the subsidies, which
        // exist only for employees who are not insured.
        TmBetrag nettoZY = lohnRoh.minus(abzuege);
        TmBetrag zuschuss = zuschussSumme.clone();
        TmBetrag auszahlung = nettoZY.plus(zuschuss);
        
        // The employer total includes both levy amounts and the insolvency levy, besides the
        // employer insurance shares.
        TmBetrag agvRv = pvAg.plus(ivAg).plus(svAg).plus(kvAg).plus(w4an).plus(w4ag).plus(sendum);

        abrechnung.setNetto(nettoZY.toString()); //Netto = Lohn - Steuern - Arbeitnehmeranteile
        abrechnung.setAbzuege(abzuege.toString());
        abrechnung.setZusatzbeitrag(zusatzbeitrag.toString());
        abrechnung.setUmlagen(w4an.toString() + ";" + w4ag.toString());
        abrechnung.setInsolvenzgeld(sendum.toString());
        abrechnung.setArbeitgeberanteil(agvRv.toString());
        
        // Stored as "kv;pv;sum". The sum is joined through its implicit string conversion.
        abrechnung.setZuschuesse(kvZuschuss.toString() + ";" + pvZuschuss.toString() + ";" + zuschussSumme);

        abrechnung.setSteuern(steuer.toString());
        abrechnung.setSvArbeitnehmer(arvAn.toString());
        
        // Each insurance field is stored as "employee;employer;employee rate;employer rate". The
        // rates are "-" wherever a case did not set them.
        abrechnung.setPflegeversicherung(pvAn.toString() + ";" + pvAg.toString() + ";" + pvAnstr + ";" + pvAgstr);
        
        abrechnung.setArbeitslosenversicherung(ivAn.toString() + ";" + ivAg.toString() + ";" + ivAnstr + ";" + ivAgstr);
        abrechnung.setRentenversicherung(svAn.toString() + ";" + svAg.toString() + ";" + svAnstr + ";" + svAgstr);

        abrechnung.setKrankenversicherung(kvAn.toString() + ";" + kvAg.toString() + ";" + kvAnstr + ";" + kvAgstr);
        abrechnung.setSolidaritaetszuschlag(sc.toString());
        abrechnung.setKirchensteuer(kirch.toString());
        abrechnung.setLohnsteuer(ldst.toString());

        abrechnung.setZuschussGesamt(zuschuss.toString());
        abrechnung.setAuszahlung(auszahlung.toString());
        abrechnung.setUebergangsEntgelt(uebergangsEntgelt.toString());
    }

    /** Ein Eintrag der Tabelle DATEIEN. */
    public static class FileEntry {
        /**
         * Every text field starts as an empty string and id as 0 until selectFromDb sets them from
         * a row.
         */
        private int id;
        private String fk = "";
        private String bezeichnung = "";
        private String pfad = "";
        private String datum = "";

        public void setId(int id) { this.id = id; }
        public void setFk(String fk) { this.fk = fk; }
        public void setBezeichnung(String bezeichnung) { this.bezeichnung = bezeichnung; }
        public void setPfad(String pfad) { this.pfad = pfad; }
        public void setDatum(String datum) { this.datum = datum; }
    }
}
