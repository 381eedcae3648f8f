/*
 * Shows a modal Swing form for creating a new ArtikelDto or editing a given one, and stores the
 * result through the article DAO. The constructor builds the widgets, fills labels and combo lists
 * from appContext texts and DAO lists in populate, and then fillFromArtikel either proposes the
 * next free article number or copies the given article into the fields. Saving runs validateInput,
 * copies the field contents back through writeToArtikel, inserts or updates the DTO, passes it to
 * the MessageListener and hides the dialog. The timestamps createdDt and updatedDt and the
 * proposed nextNummer are kept between these steps. The stock fields are read-only and are only
 * shown and written back.
 */
package dordeto.artikel;

import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.ArtikelDto;
import dordeto.dto.DictArtikelKatDto;
import dordeto.dto.DictArtikelStatusDto;
import dordeto.dto.DictArtikelSubkatDto;
import dordeto.dto.EinheitDto;
import dordeto.dto.TmBetrag;
import dordeto.dto.validation.ValidationErrors;
import dordeto.fromTemplate.MessageListener;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.ui.dictionary.ArticleCategoryPanel;
import dordeto.ui.dictionary.ArticleStatusPanel;
import dordeto.ui.dictionary.SelectionDialog;
import dordeto.ui.dictionary.SubcategoryPanel;
import dordeto.util.ComboBoxUtil;
import dordeto.util.TableUtil;
import dordeto.settings.InvoiceUtil;

/**
 * Implements ValueHolder so that the TmListeners key bindings can drive it: isInitialized reports
 * whether construction has finished, and setValue receives the code that a binding sends.
 */
public final class ArtikelEditDialog extends javax.swing.JDialog implements ValueHolder {

	/**
	 * Receives the stored ArtikelDto once per successful save. It is never called on cancel, or
	 * when validateInput rejects the input.
	 */
	private MessageListener callback;

	/**
	 * Source of texts, settings, properties, the currency symbol and the DAOs. It is
	 * package-private, so code in dordeto.artikel can reach it.
	 */
	AppContext appContext;
	/**
	 * The article being edited, or null for a new one. save replaces null with the DTO it inserts,
	 * so any later save on the same dialog takes the update branch instead of inserting again.
	 */
	private ArtikelDto artikel;
	/**
	 * Creation timestamp. populate sets it to the current time, and fillFromArtikel replaces it
	 * with the article's own createdt when that is non-empty. writeToArtikel stores it, and
	 * nummerExists passes it along with each number it checks.
	 */
	private String createdDt;
	/**
	 * Number proposed for a new article, found in fillFromArtikel. It stays 0 when an existing
	 * article is edited, and save writes it to the num.artikel.nr property only after an insert.
	 */
	private int nextNummer;
	/**
	 * Used only for the update labels. writeToArtikel never reads it and works out the stored
	 * update time itself.
	 */
	private String updatedDt;
	/**
	 * Written to the DTO as lagerDelta on every save. No method here changes it, so each save
	 * writes the db form of a default TmBetrag.
	 */
	private TmBetrag lagerDelta = new TmBetrag();
	/**
	 * Stays false until the constructor has installed all key bindings. isInitialized reports it.
	 */
	private boolean ready = false;
	
    /**
     * Order matters here. initComponents must create the widgets before populate touches them.
     * populate must fill the combo boxes and set createdDt before fillFromArtikel selects entries
     * and checks numbers. ready is set last, so the dialog reports itself initialized only once
     * the bindings exist.
     */
    public ArtikelEditDialog(AppContext appContext,
            ArtikelDto artikel, MessageListener callback) {
        // The second argument makes the dialog modal over the application frame, so a caller's
        // setVisible(true) blocks until save or cancel hides it.
        super(appContext.getFrame(), true);

        // Builds every widget with placeholder texts and models, which populate then overwrites.
        initComponents();
        
        this.appContext = appContext;
        this.artikel = artikel;
        this.callback = callback;

        // Window setup and registration are handed to TableUtil before any data is loaded into the
        // fields.
        TableUtil.initWindow(this);
        TableUtil.registerWindow(this);

        // Resets all widgets to the blank state of a new article and loads the combo lists from
        // the database.
        populate();
        // Must run after populate, because it selects entries in the combo boxes filled there and
        // relies on createdDt already holding a timestamp.
        fillFromArtikel();

        // Each editable text field and umsatzsteuerCombo are bound with this dialog and the code
        // 10, the one value setValue acts on. The read-only anzahl and lager fields get no
        // binding.
        TmListeners.bindTextKeys(this, bezField, 10);
        TmListeners.bindTextKeys(this, nummerField, 10);
        TmListeners.bindTextKeys(this, barcodeField, 10);
        TmListeners.bindTextKeys(this, zus1Field, 10);
        TmListeners.bindTextKeys(this, zus2Field, 10);
        TmListeners.bindTextKeys(this, zus3Field, 10);
        TmListeners.bindTextKeys(this, mindestbestandField, 10);
        TmListeners.bindTextKeys(this, vk1Field, 10);
        TmListeners.bindTextKeys(this, vk2Field, 10);
        TmListeners.bindComboBoxKeys(this, umsatzsteuerCombo, 10);
        
        // Set only after all bindings above, so isInitialized stays false for the whole
        // constructor.
        ready = true;
    }

    /**
     * Puts the dialog into the state of a blank new article: localized texts, freshly loaded combo
     * lists, current timestamps and empty text fields. fillFromArtikel runs afterwards and
     * overwrites whatever an existing article provides.
     */
    private void populate() {
        // The title depends only on whether an article was passed: text 33 when creating, text 34
        // when editing.
        if (this.artikel == null) {
            this.setTitle(appContext.getText(33));
        } else {
            this.setTitle(appContext.getText(34));
        }

        // buttons
        saveButton.setText(appContext.getText(4));
        cancelButton.setText(appContext.getText(5));

        // The cast holds because initComponents gives generalPanel a titled border. Giving that
        // panel another border type would make this line throw a ClassCastException.
        TitledBorder border = (TitledBorder) generalPanel.getBorder();
        border.setTitle(appContext.getText(791));

        // General panel
        bezLabel.setText(appContext.getText(8) + ":");
        nummerLabel.setText(appContext.getText(340) + ":");
        barcodeLabel.setText(appContext.getText(1314) + ":");
        createdLabel.setText(appContext.getText(879) + ":");
        updatedLabel.setText(appContext.getText(1385) + ":");

        kategorieLabel.setText(appContext.getText(38) + ":");
        subkategorieLabel.setText(appContext.getText(39) + ":");
        statusLabel.setText(appContext.getText(3) + ":");
        einheitLabel.setText(appContext.getText(278) + ":");

        kategorieButton.setText(appContext.getText(30));
        subkategorieButton.setText(appContext.getText(30));
        statusButton.setText(appContext.getText(30));
        einheitButton.setText(appContext.getText(30));

        // Umsatzsteuersaetze wie im Artikelreiter (ArtikelPanel)
        umsatzsteuerCombo.removeAllItems();
        // Each entry is the GUI form of a TmBetrag. fillFromArtikel converts a stored rate with
        // dbToGui before selecting it, so it is compared in the same form. The combo is editable,
        // so other values can be typed, and validateInput checks those.
        umsatzsteuerCombo.addItem(new TmBetrag(0L, 0).getTmbetragToGui(appContext));
        umsatzsteuerCombo.addItem(new TmBetrag(7L, 0).getTmbetragToGui(appContext));
        umsatzsteuerCombo.addItem(new TmBetrag(10L, 70).getTmbetragToGui(appContext));
        umsatzsteuerCombo.addItem(new TmBetrag(19L, 0).getTmbetragToGui(appContext));

        umsatzsteuerLabel.setText(appContext.getText(184) + ":");
        zus1Label.setText(appContext.getText(1387) + ":");
        zus2Label.setText(appContext.getText(1388) + ":");
        zus3Label.setText(appContext.getText(1389) + ":");

        mindestbestandLabel.setText(appContext.getText(1386) + ":");
        anzahlLabel.setText(appContext.getText(173) + ":");
        vk1Label.setText(appContext.getText(1390) + ":");
        vk2Label.setText(appContext.getText(1391) + ":");
        lagerEkLabel.setText(appContext.getText(1392) + ":");
        lagerVk1Label.setText(appContext.getText(1393) + ":");
        lagerVk2Label.setText(appContext.getText(1394) + ":");

        // One timestamp serves both values, so a new article shows identical created and updated
        // times.
        createdDt = InvoiceUtil.currentTimestamp();
        updatedDt = createdDt;

        // Date and time go into separate labels. The time uses the long time format from the
        // settings. fillFromArtikel repeats these four calls after it may have changed the
        // timestamps.
        createdDateLabel.setText(AppLog.formatDate(appContext,
                createdDt));
        createdTimeLabel.setText(AppLog.formatTime(
                appContext.getSettings().getFormatTmZeitLang(), createdDt));
        updatedDateLabel.setText(AppLog.formatDate(appContext,
                updatedDt));
        updatedTimeLabel.setText(AppLog.formatTime(
                appContext.getSettings().getFormatTmZeitLang(), updatedDt));

        // All five amount fields show the same currency symbol, taken from appContext.
        vk1UnitLabel.setText(appContext.getCurrencySymbol());
        vk2UnitLabel.setText(appContext.getCurrencySymbol());
        lagerVk1UnitLabel.setText(appContext.getCurrencySymbol());
        lagerVk2UnitLabel.setText(appContext.getCurrencySymbol());
        lagerEkUnitLabel.setText(appContext.getCurrencySymbol());

        // The read-only stock fields get the dialog's background colour instead of the text-field
        // default, which matches the non-editable, non-focusable state set in initComponents.
        lagerVk1Field.setBackground(getBackground());
        lagerVk2Field.setBackground(getBackground());
        lagerEkField.setBackground(getBackground());
        anzahlField.setBackground(getBackground());

        bezField.setText("");
        nummerField.setText("");
        bezField.setText("");
        // Categories come from the DAO in the order it returns them. The combo holds only bez
        // strings, so later lookups and the subcategory filter go by text.
        kategorieCombo.removeAllItems();
        List<DictArtikelKatDto> katList = appContext.getDb().getArtikelKatDao()
                .getCategories();
        // Once the categories are added, reloadSubkategorien fills the subcategory combo for the
        // category that is now selected. Swing's DefaultComboBoxModel selects the first item added
        // to an empty model, so with a non-empty list the first category drives this load. With an
        // empty list only subcategories with an empty kat match.
        for (DictArtikelKatDto k : katList) {
            kategorieCombo.addItem(k.getBez());
        } reloadSubkategorien();
        mindestbestandField.setText("");
        // Unlike einheitCombo, the status combo gets no blank entry, so with a non-empty status
        // list some status is always selected.
        statusCombo.removeAllItems();
        List<DictArtikelStatusDto> statusList = appContext
                .getDb().getArtikelStatusDao().getStatuses();
        for (DictArtikelStatusDto as : statusList) {
            statusCombo.addItem(as.getBez());
        }
        einheitCombo.removeAllItems();
        // The leading empty entry lets an article have no einheit. reloadSubkategorien adds the
        // same kind of blank first entry to subkategorieCombo.
        einheitCombo.addItem("");
        List<EinheitDto> elist = appContext.getDb().getEinheitDao()
                .getAll();
        for (EinheitDto e : elist) {
            einheitCombo.addItem(e.getEinheit());
        } setValue(1);

        // Every text field ends up empty here. For a new article, fillFromArtikel fills only
        // nummerField again.
        nummerField.setText("");
        barcodeField.setText("");
        vk1Field.setText("");
        vk2Field.setText("");
        lagerEkField.setText("");
        lagerVk1Field.setText("");
        lagerVk2Field.setText("");
        anzahlField.setText("");
        zus1Field.setText("");
        zus2Field.setText("");
        zus3Field.setText("");
    }

    /**
     * For a new article it only proposes a number. For an existing one it copies the timestamps,
     * texts, combo selections and stored amounts into the widgets, and converts each amount from
     * db form to GUI form with TmBetrag.dbToGui.
     */
    private void fillFromArtikel() {
        if (artikel == null) {
    
            // A missing prefix property becomes an empty string, so the proposed number is just
            // the counter digits.
            String nnPrefix = appContext.getProperty("num.artikel.pr");
            if (nnPrefix == null) nnPrefix = "";
           
            // Example: prefix A and a stored property of 1000 give nextNummer 1001 and the first
            // candidate A1001. 1000 is also passed to ComboBoxUtil.parseInt as its second
            // argument.
            int lastNum = ComboBoxUtil.parseInt(appContext.getProperty("num.artikel.nr"), 1000);
            nextNummer = lastNum + 1;
            // Tries one candidate after another until nummerExists returns false. For example, if
            // A1001 and A1002 exist, the field gets A1003. The property itself is not changed
            // here, only in save after a successful insert.
            while (nummerExists(nnPrefix + nextNummer)) {
                nextNummer++;
            }
            
            // Only the text is proposed. The user may overwrite it, and validateInput checks
            // whatever is in the field on save.
            nummerField.setText(nnPrefix + nextNummer);

            return;
        }

        // An empty stored createdt keeps the populate timestamp, so the labels and writeToArtikel
        // still get a creation time. The same fallback applies to updatedt below.
        if (!artikel.getCreatedt().isEmpty()) {
            createdDt = artikel.getCreatedt();
        }
        if (!artikel.getUpdatedt().isEmpty()) {
            updatedDt = artikel.getUpdatedt();
        }

        createdDateLabel.setText(AppLog.formatDate(appContext,
                createdDt));
        createdTimeLabel.setText(AppLog.formatTime(
                appContext.getSettings().getFormatTmZeitLang(), createdDt));
        updatedDateLabel.setText(AppLog.formatDate(appContext,
                updatedDt));
        updatedTimeLabel.setText(AppLog.formatTime(
                appContext.getSettings().getFormatTmZeitLang(), updatedDt));
        bezField.setText(artikel.getBez());
        nummerField.setText(artikel.getNummer());
        barcodeField.setText(artikel.getBarcode());

        // Selections match the text stored in the article against the strings loaded in populate.
        // kategorie is selected before subkategorie.
        ComboBoxUtil.select(artikel.getKat(), kategorieCombo);
        ComboBoxUtil.select(artikel.getSubkat(), subkategorieCombo);
        ComboBoxUtil.select(artikel.getStatus(), statusCombo);
        ComboBoxUtil.select(artikel.getEinheit(), einheitCombo);
        setValue(1);

        // The stored rate is converted to GUI form, the same form populate used to build the combo
        // entries, before it is selected.
        String value = TmBetrag.dbToGui(appContext,
                artikel.getUmsatzsteuersatz());
        ComboBoxUtil.select(value, umsatzsteuerCombo);

        zus1Field.setText(artikel.getZus1());
        zus2Field.setText(artikel.getZus2());
        zus3Field.setText(artikel.getZus3());

        // Each stored amount, including the read-only stock values, is shown in GUI form. These
        // texts are exactly what writeToArtikel parses back on save.
        String s = TmBetrag.dbToGui(appContext,
                artikel.getMindestbestandmenge());
        mindestbestandField.setText(s);
        s = TmBetrag.dbToGui(appContext, artikel.getVk1());
        vk1Field.setText(s);
        s = TmBetrag.dbToGui(appContext, artikel.getVk2());
        vk2Field.setText(s);
        s = TmBetrag.dbToGui(appContext, artikel.getLagerEK());
        lagerEkField.setText(s);
        s = TmBetrag.dbToGui(appContext, artikel.getLagerVK1());
        lagerVk1Field.setText(s);
        s = TmBetrag.dbToGui(appContext, artikel.getLagerVK2());
        lagerVk2Field.setText(s);
        s = TmBetrag.dbToGui(appContext, artikel.getLagerAnz());
        anzahlField.setText(s);
    }

    /**
     * Delegates to ArticlePanel.existsOtherArticle with the candidate number and this dialog's
     * createdDt. It is used both when proposing a number and as the first check in validateInput.
     */
    private boolean nummerExists(String number) {
        return ArticlePanel.existsOtherArticle(
                appContext, number, createdDt);
    }

    /**
     * Copies the dialog state into the given DTO and overwrites every field it sets. Amounts are
     * parsed from GUI text and stored in db form. save calls it only after validateInput has
     * accepted the editable amounts. The non-editable stock fields are not validated and hold the
     * text that fillFromArtikel or populate put there.
     */
    private void writeToArtikel(ArtikelDto artikel) {
        artikel.setCreatedt(createdDt);

        // When updatedt is empty, both stamps become createdDt. Otherwise the update time is taken
        // fresh here, so the stored time of an edited article is the save moment, not the time
        // shown in the dialog.
        if (artikel.getUpdatedt().isEmpty()) {
            artikel.setUpdatedt(createdDt);
        } else {
            artikel.setUpdatedt(InvoiceUtil.currentTimestamp());
        }

        // Text fields are copied exactly as typed, without trimming, although bez and nummer were
        // validated on their trimmed text.
        artikel.setBez(bezField.getText());
        artikel.setKat(ComboBoxUtil.getSelected(kategorieCombo));
        artikel.setSubkat(ComboBoxUtil.getSelected(subkategorieCombo));
        // Empty mindestbestand text still goes through the parser. vk1 and vk2 below instead store
        // an empty string for empty input.
        TmBetrag tmb = TmBetrag.parseGuiToTmbetrag_OhneException(
                appContext, mindestbestandField.getText());
        artikel.setMindestbestandmenge(tmb.getTmbetragToDb());
        artikel.setEinheit(ComboBoxUtil.getSelected(einheitCombo));

        // The selected combo text is trimmed before parsing, the same trimmed value that
        // validateInput checked.
        tmb = TmBetrag.parseGuiToTmbetrag_OhneException(
                appContext, ComboBoxUtil.getSelected(umsatzsteuerCombo).trim());
        String x = tmb.getTmbetragToDb();
        artikel.setUmsatzsteuersatz(x);
        artikel.setZus1(zus1Field.getText());
        artikel.setZus2(zus2Field.getText());
        artikel.setZus3(zus3Field.getText());
        artikel.setNummer(nummerField.getText());
        artikel.setStatus(ComboBoxUtil.getSelected(statusCombo));
        artikel.setBarcode(barcodeField.getText());

        // An empty price is stored as an empty string rather than as the db form of a parsed
        // amount. A non-empty price was already checked with getGuiToTmbetrag in validateInput.
        if (vk1Field.getText().isEmpty()) {
            artikel.setVk1("");
        } else {
            tmb = TmBetrag.parseGuiToTmbetrag_OhneException(
                    appContext, vk1Field.getText());
            x = tmb.getTmbetragToDb();
            artikel.setVk1(x);
        }

        if (vk2Field.getText().isEmpty()) {
            artikel.setVk2("");
        } else {
            tmb = TmBetrag.parseGuiToTmbetrag_OhneException(
                    appContext, vk2Field.getText());
            x = tmb.getTmbetragToDb();
            artikel.setVk2(x);
        }

        // The stock values are parsed from the read-only fields. That is the text fillFromArtikel
        // put there, or the empty text populate left for a new article.
        tmb = TmBetrag.parseGuiToTmbetrag_OhneException(
                appContext, lagerEkField.getText());
        x = tmb.getTmbetragToDb();
        artikel.setLagerEK(x);
        tmb = TmBetrag.parseGuiToTmbetrag_OhneException(
                appContext, lagerVk1Field.getText());
        x = tmb.getTmbetragToDb();
        artikel.setLagerVK1(x);
        tmb = TmBetrag.parseGuiToTmbetrag_OhneException(
                appContext, lagerVk2Field.getText());
        x = tmb.getTmbetragToDb();
        artikel.setLagerVK2(x);

        // The value set here is overwritten by the next block whenever anzahlField is empty, as it
        // always is for a new article.
        tmb = TmBetrag.parseGuiToTmbetrag_OhneException(
                appContext, anzahlField.getText());
        artikel.setLagerAnz(tmb.getTmbetragToDb());

        // without a stock count the stock values are initialized with zero
        if (anzahlField.getText().isEmpty()) {
            tmb = new TmBetrag();
            String g = tmb.getTmbetragToDb();
            artikel.setLagerAnz(g);
            artikel.setLagerEK(g);
            artikel.setLagerVK1(g);
            artikel.setLagerVK2(g);
        }
        // Written independently of the stock-count branch above, so every save sets lagerDelta.
        artikel.setLagerDelta(lagerDelta.getTmbetragToDb());
    }

    /**
     * Returns true only when every check passes. A duplicate number is reported on its own and
     * ends validation at once. All other problems are collected in ValidationErrors and shown
     * together, so the user sees missing and invalid fields in one message.
     */
    private boolean validateInput() {
        ValidationErrors errors = new ValidationErrors();

        // Example: a number for which nummerExists is true shows message 540 with title 29 and
        // returns before any other field is checked, even blank ones.
        if (nummerExists(nummerField.getText())) {
            JOptionPane.showMessageDialog(null, appContext
                    .getText(540), appContext.getText(29),
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }

        // Whitespace-only bez or nummer counts as missing. Both checks always run, so both fields
        // can be reported together.
        if (bezField.getText().trim().isEmpty()) {
            errors.addMissing(appContext.getText(8));
        } if (nummerField.getText().trim().isEmpty()) {
            errors.addMissing(appContext.getText(1397));
        }

        // The combo's current text is checked twice: blank text is reported as missing, and the
        // parse attempt below can add an invalid entry for the same field.
        String x = ComboBoxUtil.getSelected(umsatzsteuerCombo);
        if (x.trim().isEmpty()) {
            errors.addMissing(appContext.getText(184));
        }

        // Only whether getGuiToTmbetrag throws matters here. Its result is discarded, and
        // writeToArtikel parses the text again.
        try {
            TmBetrag.getGuiToTmbetrag(
                    appContext, x.trim());
        } catch (Exception e) {
            errors.addInvalid(appContext.getText(184));
        }

        // Optional field: empty text skips the parse, but whitespace is not trimmed and is passed
        // to the parser. vk1 and vk2 below follow the same rule.
        String mindValue = mindestbestandField.getText();
        if (!mindValue.isEmpty()) {
            try {
                TmBetrag.getGuiToTmbetrag(appContext, mindValue);
            } catch (Exception e) {
                errors.addInvalid(appContext.getText(1386));
            }
        }

        String value = vk1Field.getText();
        if (!value.isEmpty()) {
            try {
                TmBetrag.getGuiToTmbetrag(appContext, value);
            } catch (Exception e) {
                errors.addInvalid(appContext.getText(1390));
            }
        }
        value = vk2Field.getText();
        if (!value.isEmpty()) {
            try {
                TmBetrag.getGuiToTmbetrag(appContext, value);
            } catch (Exception e) {
                errors.addInvalid(appContext.getText(1391));
            }
        }

        // All collected messages are shown at once before returning false. save then returns
        // without writing anything, and the dialog stays open for corrections.
        if (errors.hasErrors()) {
            errors.show(appContext);
            return false;
        }

        return true;
    }

    /**
     * Rebuilds subkategorieCombo for the currently selected category: a leading empty entry, then
     * each subcategory whose kat equals that category's bez. It is package-private and final, so
     * other code in dordeto.artikel can call it when the category changes.
     */
    final void reloadSubkategorien() {
        int idx = kategorieCombo.getSelectedIndex();
        String katbez;
        // With no selection, katbez stays empty, so only subcategories stored with an empty kat
        // are listed after the blank entry.
        if (idx < 0) {
            katbez = "";
        } else {
            katbez = ComboBoxUtil.getSelected(kategorieCombo);
        }
        // Clearing first means repeated calls never pile up entries from earlier categories.
        subkategorieCombo.removeAllItems();
        subkategorieCombo.addItem("");
        List<DictArtikelSubkatDto> subkatList = appContext
                .getDb().getArtikelSubkatDao()
                .getSubcategories();
        // The full subcategory list is loaded on every call and filtered here by exact,
        // case-sensitive string equality with katbez.
        for (DictArtikelSubkatDto a : subkatList) {
            if (a.getKat().equals(katbez)) {
                subkategorieCombo.addItem(a.getBez());
            }
        }
    }

    /**
     * Returns false while the constructor is still running and true afterwards.
     */
    @Override
    public final boolean isInitialized() {
        return ready;
    }

    /**
     * Only the value 10 has an effect. Any other value, such as the 1 passed from populate and
     * fillFromArtikel, is ignored.
     */
    @Override
    public final void setValue(int value) {
        // 10 is the code the key bindings from the constructor send to save
        if (value == 10) {
            save();
        }
    }

    /**
     * Validates the input, writes the fields into the DTO, stores it, hands it to callback and
     * hides the dialog. If validation fails, nothing is written and the dialog stays visible.
     */
    final void save() {
        if (!validateInput()) {
            return;
        }

        // New article: the DTO is created here and kept in the artikel field, and writeToArtikel
        // fills it before the insert.
        if (artikel == null) {
            artikel = new ArtikelDto();
            writeToArtikel(artikel);
            appContext.getDb()
                    .getArtikelDao().insert(artikel);

            // The stored counter comes from nextNummer, not from the text in nummerField. The
            // check skips the write if nextNummer was never set.
            if (nextNummer != 0) {
                appContext.setProperty(
                        "num.artikel.nr", nextNummer + "");
            }
        } else {
            // Existing article: the DTO passed to the constructor is changed in place and then
            // updated. The caller's reference therefore holds the new values even before callback
            // runs.
            writeToArtikel(artikel);
            appContext.getDb()
                    .getArtikelDao().update(artikel);
        }

        // Runs after the database call has returned, with the same DTO object that was stored.
        callback.onMessage(artikel);

        // Hides the dialog but does not dispose it. Closing through the window frame disposes it,
        // because of DISPOSE_ON_CLOSE.
        this.setVisible(false);
    }

    /**
     * Hides the dialog without calling writeToArtikel, so neither the DTO nor the database
     * changes.
     */
    void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        this.setVisible(false);
    }

    /**
     * Opens a SelectionDialog around an ArticleCategoryPanel that is given the current category
     * text. The chosen value comes back through a BezFieldUpdater built with this dialog.
     */
    void kategorieButtonActionPerformed(java.awt.event.ActionEvent evt) {
        new SelectionDialog(appContext,
                new ArticleCategoryPanel(appContext, ComboBoxUtil.getSelected(kategorieCombo)),
                new BezFieldUpdater(this)).setVisible(true);
    }

    /**
     * Passes both the current subcategory text and the selected category's text to the
     * SubcategoryPanel. The result returns through DictArtikelSubkatCallback.
     */
    void subkategorieButtonActionPerformed(java.awt.event.ActionEvent evt) {
        String katbez = ComboBoxUtil.getSelected(kategorieCombo);
        new SelectionDialog(appContext,
                new SubcategoryPanel(appContext, ComboBoxUtil.getSelected(subkategorieCombo), katbez),
                new DictArtikelSubkatCallback(this)).setVisible(true);
    }

    /**
     * Same pattern as the category button: the panel gets the current status text, and
     * DictArtikelStatusCallback receives the result.
     */
    void statusButtonActionPerformed(java.awt.event.ActionEvent evt) {
        new SelectionDialog(appContext,
                new ArticleStatusPanel(appContext, ComboBoxUtil.getSelected(statusCombo)),
                new DictArtikelStatusCallback(this)).setVisible(true);
    }

    /**
     * Creates every widget, sets placeholder texts, models, icons and listeners, and lays
     * everything out with GroupLayout. populate replaces most texts and every combo model set
     * here. percentLabel, mindestbestandUnitLabel and anzahlUnitLabel keep the texts they get
     * here.
     */
    private void initComponents() {

        generalPanel = new javax.swing.JPanel();
        bezLabel = new javax.swing.JLabel();
        bezField = new javax.swing.JTextField();
        nummerLabel = new javax.swing.JLabel();
        nummerField = new javax.swing.JTextField();
        createdLabel = new javax.swing.JLabel();
        createdDateLabel = new javax.swing.JLabel();
        createdTimeLabel = new javax.swing.JLabel();
        updatedLabel = new javax.swing.JLabel();
        updatedDateLabel = new javax.swing.JLabel();
        updatedTimeLabel = new javax.swing.JLabel();
        kategorieLabel = new javax.swing.JLabel();
        kategorieCombo = new javax.swing.JComboBox<>();
        kategorieButton = new javax.swing.JButton();
        subkategorieLabel = new javax.swing.JLabel();
        subkategorieCombo = new javax.swing.JComboBox<>();
        subkategorieButton = new javax.swing.JButton();
        statusLabel = new javax.swing.JLabel();
        statusCombo = new javax.swing.JComboBox<>();
        statusButton = new javax.swing.JButton();
        einheitCombo = new javax.swing.JComboBox<>();
        barcodeLabel = new javax.swing.JLabel();
        barcodeField = new javax.swing.JTextField();
        einheitLabel = new javax.swing.JLabel();
        einheitButton = new javax.swing.JButton();
        umsatzsteuerCombo = new javax.swing.JComboBox<>();
        umsatzsteuerLabel = new javax.swing.JLabel();
        percentLabel = new javax.swing.JLabel();
        zus1Label = new javax.swing.JLabel();
        zus2Label = new javax.swing.JLabel();
        zus3Label = new javax.swing.JLabel();
        zus1Field = new javax.swing.JTextField();
        zus2Field = new javax.swing.JTextField();
        zus3Field = new javax.swing.JTextField();
        mindestbestandLabel = new javax.swing.JLabel();
        mindestbestandField = new javax.swing.JTextField();
        mindestbestandUnitLabel = new javax.swing.JLabel();
        anzahlLabel = new javax.swing.JLabel();
        anzahlField = new javax.swing.JTextField();
        anzahlUnitLabel = new javax.swing.JLabel();
        vk1Label = new javax.swing.JLabel();
        vk1Field = new javax.swing.JTextField();
        vk1UnitLabel = new javax.swing.JLabel();
        vk2Label = new javax.swing.JLabel();
        vk2Field = new javax.swing.JTextField();
        vk2UnitLabel = new javax.swing.JLabel();
        lagerEkUnitLabel = new javax.swing.JLabel();
        lagerEkField = new javax.swing.JTextField();
        lagerEkLabel = new javax.swing.JLabel();
        lagerVk1Label = new javax.swing.JLabel();
        lagerVk1Field = new javax.swing.JTextField();
        lagerVk1UnitLabel = new javax.swing.JLabel();
        lagerVk2Label = new javax.swing.JLabel();
        lagerVk2Field = new javax.swing.JTextField();
        lagerVk2UnitLabel = new javax.swing.JLabel();
        cancelButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();

        // Closing through the frame disposes the dialog, whereas save and
        // cancelButtonActionPerformed only hide it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // The button icons are loaded from the classpath root under these resource names.
        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        // Each button and kategorieCombo get a listener object from dordeto.artikel that is
        // constructed with this dialog.
        saveButton.addActionListener(new dordeto.artikel.DictArtikelCreateAction(this));

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new dordeto.artikel.DictArtikelUpdateAction(this));

        generalPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Allgemeine Information"));

        bezLabel.setText("Artikelbezeichnung:");

        bezField.setText("jTextField1");
        bezField.addComponentListener(new dordeto.artikel.DictArtikelShownListener(this));

        nummerLabel.setText("Artikelnummer:");

        nummerField.setText("jTextField3");

        createdLabel.setText("Createdt:");

        createdDateLabel.setText("jLabel8");

        createdTimeLabel.setText("jLabel9");

        updatedLabel.setText("Last Update:");

        updatedDateLabel.setText("jLabel10");

        updatedTimeLabel.setText("jLabel11");

        kategorieLabel.setText("Kategorie:");

        // kategorieCombo has an action listener. Swing fires action events on selection changes,
        // so the item changes in populate and the selection in fillFromArtikel can trigger it
        // while isInitialized is still false.
        kategorieCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        kategorieCombo.addActionListener(new dordeto.artikel.DictArtikelDeleteAction(this));

        kategorieButton.setText("auswählen...");
        kategorieButton.addActionListener(new dordeto.artikel.DictArtikelRefreshAction(this));

        subkategorieLabel.setText("Subkategorie:");

        subkategorieCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        subkategorieButton.setText("auswählen...");
        subkategorieButton.addActionListener(new dordeto.artikel.DictArtikelPrintAction(this));

        statusLabel.setText("Status:");

        statusCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        statusButton.setText("auswählen...");
        statusButton.addActionListener(new dordeto.artikel.DictArtikelExportAction(this));

        einheitCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        barcodeLabel.setText("Barcode:");

        barcodeField.setText("jTextField4");

        einheitLabel.setText("Einheit:");

        einheitButton.setText("auswählen...");
        einheitButton.addActionListener(new ArtikelActionListener(this));

        // Editable, so the user may type a rate that is not in the list. validateInput parses
        // whatever text is there.
        umsatzsteuerCombo.setEditable(true);
        umsatzsteuerCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "19,99" }));

        umsatzsteuerLabel.setText("Umsatzsteuersatz:");

        percentLabel.setText("%");

        zus1Label.setText("Zusatzfeld 1:");

        zus2Label.setText("Zusatzfeld 2:");

        zus3Label.setText("Zusatzfeld 3:");

        zus1Field.setText("jTextField11");

        zus2Field.setText("jTextField12");

        zus3Field.setText("jTextField13");

        mindestbestandLabel.setText("Mindestbestandmenge:");
        mindestbestandLabel.setToolTipText("");

        mindestbestandField.setText("jTextField2");

        mindestbestandUnitLabel.setText("St.");

        anzahlLabel.setText("Anzahl:");

        // anzahl and the three lager fields are neither editable nor focusable. Their values come
        // only from fillFromArtikel and go back to the DTO through writeToArtikel.
        anzahlField.setEditable(false);
        anzahlField.setText("jTextField10");
        anzahlField.setFocusable(false);

        anzahlUnitLabel.setText("St.");

        vk1Label.setText("Verkaufspreis 1:");

        vk1Field.setText("jTextField5");

        vk1UnitLabel.setText("jLabel19");

        vk2Label.setText("Verkaufspreis 2:");

        vk2Field.setText("jTextField6");

        vk2UnitLabel.setText("jLabel20");

        lagerEkUnitLabel.setText("jLabel25");

        lagerEkField.setEditable(false);
        lagerEkField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        lagerEkField.setText("jTextField9");
        lagerEkField.setFocusable(false);

        lagerEkLabel.setText("Lagewert EK:");

        lagerVk1Label.setText("Lagewert VK1:");

        lagerVk1Field.setEditable(false);
        lagerVk1Field.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        lagerVk1Field.setText("jTextField7");
        lagerVk1Field.setFocusable(false);

        lagerVk1UnitLabel.setText("jLabel21");

        lagerVk2Label.setText("Lagewert VK2:");

        lagerVk2Field.setEditable(false);
        lagerVk2Field.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        lagerVk2Field.setText("jTextField8");
        lagerVk2Field.setFocusable(false);

        lagerVk2UnitLabel.setText("jLabel22");

        // In the horizontal group, the row labels sit in a right-aligned column with the inputs in
        // a second column. barcodeLabel shares the nummer row, and the lager labels, fields and
        // units sit at the right end of the anzahl, vk1 and vk2 rows.
        javax.swing.GroupLayout generalPanelLayout = new javax.swing.GroupLayout(generalPanel);
        generalPanel.setLayout(generalPanelLayout);
        generalPanelLayout.setHorizontalGroup(
            generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(generalPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(vk2Label)
                    .addComponent(vk1Label)
                    .addComponent(anzahlLabel)
                    .addComponent(mindestbestandLabel)
                    .addComponent(statusLabel)
                    .addComponent(subkategorieLabel)
                    .addComponent(kategorieLabel)
                    .addComponent(updatedLabel)
                    .addComponent(createdLabel)
                    .addComponent(nummerLabel)
                    .addComponent(bezLabel)
                    .addComponent(einheitLabel)
                    .addComponent(umsatzsteuerLabel)
                    .addComponent(zus1Label)
                    .addComponent(zus2Label)
                    .addComponent(zus3Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, generalPanelLayout.createSequentialGroup()
                        .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(statusCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(subkategorieCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(kategorieCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(kategorieButton, javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(subkategorieButton, javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(statusButton, javax.swing.GroupLayout.Alignment.TRAILING)))
                    .addGroup(generalPanelLayout.createSequentialGroup()
                        .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, 133, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(barcodeLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(barcodeField))
                    .addComponent(bezField)
                    .addComponent(zus1Field)
                    .addComponent(zus2Field)
                    .addComponent(zus3Field)
                    .addGroup(generalPanelLayout.createSequentialGroup()
                        .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(generalPanelLayout.createSequentialGroup()
                                .addComponent(createdDateLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(createdTimeLabel))
                            .addGroup(generalPanelLayout.createSequentialGroup()
                                .addComponent(updatedDateLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(updatedTimeLabel))
                            .addGroup(generalPanelLayout.createSequentialGroup()
                                .addComponent(einheitCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(einheitButton))
                            .addGroup(generalPanelLayout.createSequentialGroup()
                                .addComponent(umsatzsteuerCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(percentLabel))
                            .addGroup(generalPanelLayout.createSequentialGroup()
                                .addComponent(mindestbestandField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(mindestbestandUnitLabel)))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(generalPanelLayout.createSequentialGroup()
                        .addComponent(anzahlField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(anzahlUnitLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lagerEkLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lagerEkField, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lagerEkUnitLabel))
                    .addGroup(generalPanelLayout.createSequentialGroup()
                        .addComponent(vk1Field, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(vk1UnitLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 91, Short.MAX_VALUE)
                        .addComponent(lagerVk1Label)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lagerVk1Field, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lagerVk1UnitLabel))
                    .addGroup(generalPanelLayout.createSequentialGroup()
                        .addComponent(vk2Field, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(vk2UnitLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lagerVk2Label)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lagerVk2Field, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lagerVk2UnitLabel)))
                .addContainerGap())
        );
        // Rows stack top to bottom: bez, nummer with barcode, created, updated, kategorie,
        // subkategorie, status, einheit, umsatzsteuer, zus1 to zus3, mindestbestand, then three
        // rows that pair anzahl, vk1 and vk2 with the lager values. Each row is aligned on its
        // baseline.
        generalPanelLayout.setVerticalGroup(
            generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(generalPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(bezLabel)
                    .addComponent(bezField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nummerLabel)
                    .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(barcodeLabel)
                    .addComponent(barcodeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(createdLabel)
                    .addComponent(createdDateLabel)
                    .addComponent(createdTimeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(updatedLabel)
                    .addComponent(updatedDateLabel)
                    .addComponent(updatedTimeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(kategorieLabel)
                    .addComponent(kategorieCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(kategorieButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(subkategorieLabel)
                    .addComponent(subkategorieCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(subkategorieButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(statusLabel)
                    .addComponent(statusCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(einheitLabel)
                    .addComponent(einheitButton)
                    .addComponent(einheitCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(umsatzsteuerLabel)
                    .addComponent(umsatzsteuerCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(percentLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(zus1Label)
                    .addComponent(zus1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(zus2Label)
                    .addComponent(zus2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(zus3Label)
                    .addComponent(zus3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(mindestbestandLabel)
                    .addComponent(mindestbestandField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mindestbestandUnitLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(lagerEkUnitLabel)
                        .addComponent(lagerEkField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(lagerEkLabel))
                    .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(anzahlLabel)
                        .addComponent(anzahlField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(anzahlUnitLabel)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(lagerVk1UnitLabel)
                        .addComponent(lagerVk1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(lagerVk1Label))
                    .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(vk1Label)
                        .addComponent(vk1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(vk1UnitLabel)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(lagerVk2UnitLabel)
                        .addComponent(lagerVk2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(lagerVk2Label))
                    .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(vk2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(vk2UnitLabel))
                    .addComponent(vk2Label))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The content pane holds generalPanel above a right-aligned row with saveButton followed
        // by cancelButton.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(generalPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(saveButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(generalPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog while the placeholder texts are still in place. populate changes the
        // texts afterwards and does not call pack.
        pack();
    }


    /**
     * Every widget field below is created in initComponents and is null until that has run, which
     * is why the constructor calls it first.
     */
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton einheitButton;
    private javax.swing.JButton kategorieButton;
    private javax.swing.JButton saveButton;
    private javax.swing.JButton statusButton;
    private javax.swing.JButton subkategorieButton;
    private javax.swing.JComboBox<String> einheitCombo;
    /**
     * kategorieCombo, statusCombo and subkategorieCombo are package-private, unlike the other
     * widgets, so code in dordeto.artikel can read or change them.
     */
    javax.swing.JComboBox<String> kategorieCombo;
    javax.swing.JComboBox<String> statusCombo;
    javax.swing.JComboBox<String> subkategorieCombo;
    private javax.swing.JComboBox<String> umsatzsteuerCombo;
    private javax.swing.JLabel anzahlLabel;
    private javax.swing.JLabel anzahlUnitLabel;
    private javax.swing.JLabel bezLabel;
    private javax.swing.JLabel barcodeLabel;
    private javax.swing.JLabel createdDateLabel;
    private javax.swing.JLabel createdTimeLabel;
    private javax.swing.JLabel createdLabel;
    private javax.swing.JLabel lagerEkUnitLabel;
    private javax.swing.JLabel lagerEkLabel;
    private javax.swing.JLabel lagerVk1Label;
    private javax.swing.JLabel lagerVk1UnitLabel;
    private javax.swing.JLabel lagerVk2Label;
    private javax.swing.JLabel lagerVk2UnitLabel;
    private javax.swing.JLabel einheitLabel;
    private javax.swing.JLabel mindestbestandLabel;
    private javax.swing.JLabel mindestbestandUnitLabel;
    private javax.swing.JLabel kategorieLabel;
    private javax.swing.JLabel nummerLabel;
    private javax.swing.JLabel percentLabel;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JLabel subkategorieLabel;
    private javax.swing.JLabel umsatzsteuerLabel;
    private javax.swing.JLabel updatedDateLabel;
    private javax.swing.JLabel updatedTimeLabel;
    private javax.swing.JLabel updatedLabel;
    private javax.swing.JLabel vk1Label;
    private javax.swing.JLabel vk1UnitLabel;
    private javax.swing.JLabel vk2Label;
    private javax.swing.JLabel vk2UnitLabel;
    private javax.swing.JLabel zus1Label;
    private javax.swing.JLabel zus2Label;
    private javax.swing.JLabel zus3Label;
    private javax.swing.JPanel generalPanel;
    private javax.swing.JTextField bezField;
    private javax.swing.JTextField anzahlField;
    private javax.swing.JTextField barcodeField;
    private javax.swing.JTextField lagerEkField;
    private javax.swing.JTextField lagerVk1Field;
    private javax.swing.JTextField lagerVk2Field;
    private javax.swing.JTextField mindestbestandField;
    private javax.swing.JTextField nummerField;
    private javax.swing.JTextField vk1Field;
    private javax.swing.JTextField vk2Field;
    private javax.swing.JTextField zus1Field;
    private javax.swing.JTextField zus2Field;
    private javax.swing.JTextField zus3Field;
}
