/*
 * Modal Swing form that either creates a new supplier or edits an existing LieferantDto, and then
 * hands the result to a MessageListener. The constructor first builds the widgets. initForm then
 * sets every text from appContext, resets all inputs, fills the group, status and country combos
 * from their DAOs and proposes a free supplier number. Only after that does the constructor copy
 * an edited supplier's values over those defaults. Saving can be triggered by the save button or
 * by the field bindings that end in setValue(10). It validates the name, copies the form into a
 * DTO through writeToDto, inserts or updates it through the supplier DAO, notifies the listener
 * and hides the dialog. The creation timestamp text serves as the record's identity when
 * isNumberTaken checks whether a number is already used.
 */
package dordeto.supplier;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.border.TitledBorder;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.ui.dictionary.SelectionDialog;
import dordeto.ui.dictionary.SupplierGroupPanel;
import dordeto.ui.dictionary.SupplierStatusPanel;
import dordeto.dto.DictLieferantGruppeDto;
import dordeto.dto.DictLieferantStatusDto;
import dordeto.dto.KundenlandDto;
import dordeto.dto.LieferantDto;
import dordeto.dto.validation.ValidationErrors;
import dordeto.fromTemplate.MessageListener;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.ComboBoxUtil;
import dordeto.util.TableUtil;

/**
 * Formular zum Erzeugen und Verändern von Lieferanten.
 */
public final class SupplierDialog extends javax.swing.JDialog implements ValueHolder {

    /**
     * Shared application context that supplies numbered texts, settings, properties and the
     * database DAOs. It is package-private, so other code in dordeto.supplier can read it
     * directly.
     */
    AppContext appContext;
    /**
     * Supplier being edited, or null when the dialog creates a new one. This null check chooses
     * the window title, decides whether loaded values overwrite the defaults and decides whether
     * save inserts or updates.
     */
    private LieferantDto supplier;
    /**
     * Creation timestamp text. initForm sets it to the current time, and for an edited supplier
     * the constructor replaces it with the stored value when that value is non-empty. writeToDto
     * stores it unchanged.
     */
    private String createdAt;
    /**
     * Update timestamp that is only used for display. It starts equal to createdAt, and when
     * editing it takes the stored value. writeToDto never reads it; it computes the stored update
     * stamp itself.
     */
    private String updatedAt;
    /**
     * Supplier number proposed by initForm. save compares the number field against it to decide
     * whether the counter property should advance.
     */
    private int nextNumber;
    /**
     * Listener that receives the inserted or updated DTO after each successful save. It is never
     * called on cancel or when validation fails.
     */
    private MessageListener callback;
    /**
     * Stays false until the constructor's last statement, so isInitialized reports false while the
     * fields are still being filled and the key bindings attached.
     */
    private boolean ready = false;
    /**
     * Konstruktor
     *
     * @param appContext Referenz auf AppContext
     * @param supplier zu bearbeitender Lieferant oder null für einen neuen Lieferanten
     * @param listener Referenz auf MessageListener
     */
    public SupplierDialog(AppContext appContext, LieferantDto supplier, MessageListener listener) {
        // The dialog is modal and owned by the application frame, so whoever calls
        // setVisible(true) waits until save or cancel hides the dialog again.
        super(appContext.getFrame(), true);
        // All widgets must exist before placement, registration and initForm touch them, so this
        // call has to come first.
        initComponents();

        TableUtil.placeDialog(this);
        TableUtil.registerDialog(this);

        // The context and supplier are assigned before initForm runs, because initForm reads both:
        // the supplier decides the title and the context supplies texts and database lists.
        this.appContext = appContext;
        this.supplier = supplier;
        this.callback = listener;

        // initForm resets every input to the new-supplier defaults and loads the combo items. The
        // edit branch below must run after it, so that loaded values overwrite those defaults and
        // can be matched against the filled combos.
        initForm();

        if (this.supplier != null) {
            // editieren
            if (!this.supplier.getCreatedt().isEmpty()) {
                this.createdAt = this.supplier.getCreatedt();
            }
            if (!this.supplier.getUpdatedt().isEmpty()) {
                this.updatedAt = this.supplier.getUpdatedt();
            }

            this.supplierNameField.setText(this.supplier.getLieferantenname());
            // The stored number replaces the proposed one, so nextNumber no longer matches the
            // field. save only uses nextNumber on the insert path, so editing never moves the
            // counter property.
            this.numberField.setText(this.supplier.getNummer());
            this.taxNumberField.setText(this.supplier.getSteuernummer());

            // Group and status are stored as display text, so they are reselected by text among
            // the items that initForm loaded from the group and status DAOs.
            ComboBoxUtil.selectItem(this.supplier.getLieferantengruppe(), this.groupComboBox);
            ComboBoxUtil.selectItem(this.supplier.getStatus(), this.statusComboBox);

            // The created and updated labels are formatted a second time here because the edit
            // stamps replaced the ones initForm displayed. The date uses the context's format and
            // the time uses the long time format from settings.
            this.createdDateLabel.setText(AppLog.formatDate(appContext, this.createdAt));
            this.createdTimeLabel.setText(AppLog.formatTime(appContext.getSettings().getFormatTmZeitLang(),
                    this.createdAt));

            this.updatedDateLabel.setText(AppLog.formatDate(appContext, this.updatedAt));
            this.updatedTimeLabel.setText(AppLog.formatTime(appContext.getSettings().getFormatTmZeitLang(),
                    this.updatedAt));

            // The stored salutation is matched against the blank entry and the two text entries
            // that initForm added to the combo.
            ComboBoxUtil.selectItem(this.supplier.getAnrede(), this.salutationComboBox);
            this.name1Field.setText(this.supplier.getName1());
            this.name2Field.setText(this.supplier.getName2());
            this.name3Field.setText(this.supplier.getName3());

            this.commentArea.setText(this.supplier.getKommentar());

            // Judging by the layout rows, adr_1 to adr_6 feed the recipient, c/o, street, zip,
            // city and region fields in that order. adr_7 holds the country as combo text.
            this.adr1Field.setText(this.supplier.getAdr_1());
            this.adr2Field.setText(this.supplier.getAdr_2());
            this.adr3Field.setText(this.supplier.getAdr_3());
            this.adr4Field.setText(this.supplier.getAdr_4());
            this.adr5Field.setText(this.supplier.getAdr_5());
            this.adr6Field.setText(this.supplier.getAdr_6());

            ComboBoxUtil.selectItem(this.supplier.getAdr_7(), this.countryComboBox);

            this.phoneField.setText(this.supplier.getTel());
            this.emailField.setText(this.supplier.getMail());
        }

        // Each binding receives this dialog and the value 10. setValue treats 10 as a save
        // request, so any of these bound fields can trigger save. The comment area and the group
        // and status combos get no binding.
        TmListeners.bindTextKeys(this, this.supplierNameField, 10);
        TmListeners.bindTextKeys(this, this.numberField, 10);
        TmListeners.bindTextKeys(this, this.taxNumberField, 10);

        TmListeners.bindComboBoxKeys(this, this.salutationComboBox, 10);
        TmListeners.bindTextKeys(this, this.name1Field, 10);
        TmListeners.bindTextKeys(this, this.name2Field, 10);
        TmListeners.bindTextKeys(this, this.name3Field, 10);

        TmListeners.bindTextKeys(this, this.adr1Field, 10);
        TmListeners.bindTextKeys(this, this.adr2Field, 10);
        TmListeners.bindTextKeys(this, this.adr3Field, 10);
        TmListeners.bindTextKeys(this, this.adr4Field, 10);
        TmListeners.bindTextKeys(this, this.adr5Field, 10);
        TmListeners.bindTextKeys(this, this.adr6Field, 10);
        TmListeners.bindComboBoxKeys(this, this.countryComboBox, 10);

        TmListeners.bindTextKeys(this, this.phoneField, 10);
        TmListeners.bindTextKeys(this, this.emailField, 10);

        // Only a new supplier starts with focus on the name field, which is the one field save
        // requires to be non-blank.
        if (supplier == null) {
            this.supplierNameField.requestFocus();
        }

        // Set last, so isInitialized returns true only after the form texts, values and bindings
        // are complete.
        this.ready = true;
    }

    /**
     * Texte in allen GUI-Elementen einstellen.
     */
    private void initForm() {
        // Labels
        if (this.supplier == null) {
            // Text 33 titles the dialog for a new supplier and text 34 for editing. Both are
            // looked up by number in appContext.
            this.setTitle(this.appContext.getText(33));
        } else {
            this.setTitle(this.appContext.getText(34));
        }

        // Tab index 0 is the general tab and index 1 the contact tab, in the order initComponents
        // adds them.
        this.tabbedPane.setTitleAt(0, this.appContext.getText(274));
        this.tabbedPane.setTitleAt(1, this.appContext.getText(150));

        ((TitledBorder) this.masterDataPanel.getBorder()).setTitle(
                this.appContext.getText(791));
        // Each label gets its localized text plus a colon. Text 1409 is also used by save as the
        // error entry for a missing supplier name.
        this.supplierNameLabel.setText(this.appContext.getText(1409) + ":");
        this.numberLabel.setText(this.appContext.getText(340) + ":");
        this.taxNumberLabel.setText(this.appContext.getText(481) + ":");
        this.groupLabel.setText(this.appContext.getText(1413) + ":");
        this.statusLabel.setText(this.appContext.getText(3) + ":");
        this.createdLabel.setText(this.appContext.getText(879) + ":");
        this.updatedLabel.setText(this.appContext.getText(1385) + ":");
        // Both select buttons share text 30.
        this.selectGroupButton.setText(this.appContext.getText(30));
        this.selectStatusButton.setText(this.appContext.getText(30));

        ((TitledBorder) this.contactPanel.getBorder()).setTitle(this.appContext.getText(210));
        this.salutationLabel.setText(this.appContext.getText(17) + ":");
        this.nameLabel.setText(this.appContext.getText(18) + ":");
        this.firstNameLabel.setText(this.appContext.getText(19) + ":");
        this.additionalNameLabel.setText(this.appContext.getText(20) + ":");
        this.commentLabel.setText(this.appContext.getText(670) + ":");

        ((TitledBorder) this.addressPanel.getBorder()).setTitle(this.appContext.getText(281));
        this.recipientLabel.setText(this.appContext.getText(536) + ":");
        this.careOfLabel.setText(this.appContext.getText(21) + ":");
        this.streetLabel.setText(this.appContext.getText(22) + ":");
        this.zipLabel.setText(this.appContext.getText(23) + ":");
        this.cityLabel.setText(this.appContext.getText(24) + ":");
        this.regionLabel.setText(this.appContext.getText(1446) + ":");
        this.countryLabel.setText(this.appContext.getText(25) + ":");

        ((TitledBorder) this.phonePanel.getBorder()).setTitle(this.appContext.getText(150));
        this.phoneLabel.setText(this.appContext.getText(14) + ":");
        this.emailLabel.setText(this.appContext.getText(15) + ":");

        this.saveButton.setText(this.appContext.getText(4));
        this.cancelButton.setText(this.appContext.getText(5));

        // Texte und Comboboxen
        this.createdAt = AppLog.currentTimestamp();
        // Both stamps start at the same current timestamp. For a new supplier these are the values
        // shown and later written by writeToDto.
        this.updatedAt = this.createdAt;

        // Lieferantennummernvorschlag erstellen:
        this.supplierNameField.setText("");
        // The last used supplier number comes from the num.lieferant.nr property, with 1000 passed
        // as the second toInt argument. The first candidate is one above it, so a stored value of
        // 1005 gives 1006.
        this.nextNumber = ComboBoxUtil.toInt(this.appContext.getProperty("num.lieferant.nr"), 1000) + 1;
        // The candidate increases until no other supplier uses it: with 1006 and 1007 taken, the
        // loop stops at 1008. createdAt is a fresh stamp here, so only a supplier whose createdt
        // equals it would be ignored. Each candidate rescans the full supplier list.
        while (isNumberTaken(this.appContext, "" + this.nextNumber, createdAt)) {
            this.nextNumber++;
        }
        // Lieferantennummer finden. Ist die Nummer vergeben, wird sie erhöht
        // bis eine freie Nummer vorhanden ist
        this.numberField.setText("" + this.nextNumber);

        this.taxNumberField.setText("");

        // Removes the items that initComponents placed in these combos. Both lists are filled
        // again from the database further down.
        this.groupComboBox.removeAllItems();
        this.statusComboBox.removeAllItems();

        this.createdDateLabel.setText(AppLog.formatDate(appContext, this.createdAt));
        this.createdTimeLabel.setText(AppLog.formatTime(appContext.getSettings().getFormatTmZeitLang(),
                this.createdAt));

        this.updatedDateLabel.setText(AppLog.formatDate(appContext, this.updatedAt));
        this.updatedTimeLabel.setText(AppLog.formatTime(appContext.getSettings().getFormatTmZeitLang(),
                this.updatedAt));

        // Ansprechpartner
        this.salutationComboBox.removeAllItems();
        // The blank entry at index 0 lets a new supplier start without a salutation. The other two
        // entries are texts 13 and 12, and setSelectedIndex(0) selects the blank one.
        this.salutationComboBox.addItem("");
        this.salutationComboBox.addItem(this.appContext.getText(13));
        this.salutationComboBox.addItem(this.appContext.getText(12));
        this.salutationComboBox.setSelectedIndex(0);

        this.name1Field.setText("");
        this.name2Field.setText("");
        this.name3Field.setText("");

        this.commentArea.setText("");

        this.adr1Field.setText("");
        this.adr2Field.setText("");
        this.adr3Field.setText("");
        this.adr4Field.setText("");
        this.adr5Field.setText("");
        this.adr6Field.setText("");

        // Groups are added in DAO list order. s ends up as the name of the last entry flagged
        // standard, or stays empty when none is flagged, and that name is then selected.
        this.groupComboBox.removeAllItems();
        String s = "";
        List<DictLieferantGruppeDto> l = this.appContext.getDatabase().getSupplierGroupDao().getGruppen();
        for (DictLieferantGruppeDto dt : l) {
            this.groupComboBox.addItem(dt.getBez());
            if (dt.isStandard()) {
                s = dt.getBez();
            }
        }
        ComboBoxUtil.selectItem(s, this.groupComboBox);

        // Status entries follow the same rule as groups: s ends up as the name of the last
        // standard entry, or stays empty when no entry is flagged standard.
        this.statusComboBox.removeAllItems();
        s = "";
        List<DictLieferantStatusDto> st = this.appContext.getDatabase().getSupplierStatusDao().getStatuses();
        for (DictLieferantStatusDto dt : st) {
            this.statusComboBox.addItem(dt.getBez());
            if (dt.isStandard()) {
                s = dt.getBez();
            }
        }
        ComboBoxUtil.selectItem(s, this.statusComboBox);

        // Countries are listed by their designation. As with groups and statuses, the last entry
        // flagged standard becomes the preselection.
        this.countryComboBox.removeAllItems();
        s = "";
        List<KundenlandDto> l2 = this.appContext.getDatabase().getCountryDao().getLaender();
        for (KundenlandDto dt : l2) {
            this.countryComboBox.addItem(dt.getBezeichnung());
            if (dt.isStandard()) {
                s = dt.getBezeichnung();
            }
        }
        // When no country in the list is marked standard, the land registry's default supplies the
        // name to select.
        if (s.isEmpty()) {
            s = this.appContext.getDatabase().getLandRegistry().getDefault().getName();
        }
        ComboBoxUtil.selectItem(s, this.countryComboBox);

        this.phoneField.setText("");
        this.emailField.setText("");

    }

    /**
     * Methode schreibt die Daten aus dem Formular in das vorhandene Dtoobjekt.
     *
     * @param dto LieferantDto, in den die Daten geschrieben werden
     */
    private void writeToDto(LieferantDto dto) {
        // createdAt is written unconditionally, so an edited supplier keeps its loaded creation
        // stamp, or the initForm time if the loaded stamp was empty.
        dto.setCreatedt(this.createdAt);
        // An empty update stamp takes the creation stamp, so both stamps match on the first save.
        // A non-empty stamp is replaced by the current time on every save.
        if (dto.getUpdatedt().isEmpty()) {
            dto.setUpdatedt(this.createdAt);
        } else {
            dto.setUpdatedt(AppLog.currentTimestamp());
        }

        dto.setLieferantenname(this.supplierNameField.getText());
        dto.setNummer(this.numberField.getText());
        dto.setSteuernummer(this.taxNumberField.getText());

        // Combo values are stored as their displayed text rather than as ids, which is why the
        // constructor reselects them with selectItem by text.
        dto.setLieferantengruppe(ComboBoxUtil.getSelectedText(this.groupComboBox));
        dto.setStatus(ComboBoxUtil.getSelectedText(this.statusComboBox));

        dto.setAnrede(ComboBoxUtil.getSelectedText(this.salutationComboBox));
        dto.setName1(this.name1Field.getText());
        dto.setName2(this.name2Field.getText());
        dto.setName3(this.name3Field.getText());

        dto.setKommentar(this.commentArea.getText());

        dto.setAdr_1(this.adr1Field.getText());
        dto.setAdr_2(this.adr2Field.getText());
        dto.setAdr_3(this.adr3Field.getText());
        dto.setAdr_4(this.adr4Field.getText());
        dto.setAdr_5(this.adr5Field.getText());
        dto.setAdr_6(this.adr6Field.getText());
        // The country name from the combo goes into adr_7, the slot after the six address text
        // fields.
        dto.setAdr_7(ComboBoxUtil.getSelectedText(this.countryComboBox));

        dto.setTel(this.phoneField.getText());
        dto.setMail(this.emailField.getText());
    }

    /**
     * Methode prüft, ob die angegeben Lieferantennummer bereits vergeben ist.
     *
     * @param appContext Referenz auf AppContext
     * @param number Lieferantennummer
     * @param createdAtText Text "createdt"
     * @return true, wenn die Nummer bereits von einem anderen Lieferanten benutzt wird
     */
    private static boolean isNumberTaken(AppContext appContext, String number,
            String createdAtText) {
        // Loads the whole supplier list from the DAO on every call and casts it unchecked to
        // List<LieferantDto>.
        for (LieferantDto s : (List<LieferantDto>) appContext.getDatabase().getSupplierDao().getList()) {
            // Numbers are compared with exact string equality, so "1006" and " 1006" count as
            // different numbers.
            if (s.getNummer().equals(number)) {
                // Lieferantennummer schon vorhanden
                if (!s.getCreatedt().equals(createdAtText)) {
                    // Lieferant nicht mit dem zu bearbeitenden Lieferanten
                    // identisch, also kann die Lieferantennummer
                    // nicht verwendet werden.
                    return true;
                }
            }
        }
        // Reached when no other supplier uses the number, including when the list is empty.
        return false;
    }

    /**
     * Klick auf Speichern-Button: Daten im Dto bereitstellen
     */
    final void save() {
        // passt alles?
        ValidationErrors errors = new ValidationErrors();
        // trim makes a name of only spaces count as missing.
        if (this.supplierNameField.getText().trim().isEmpty()) {
            errors.addError(this.appContext.getText(1409));
        }

        // On any error the messages are shown and the method returns. The dialog stays open with
        // its input intact, and no DTO is written or sent.
        if (errors.hasErrors()) {
            errors.show(this.appContext);
            return;
        }

        if (this.supplier == null) {
            // neuer Lieferant
            LieferantDto dto = new LieferantDto();
            // The new DTO receives every form value before the counter check and the insert.
            writeToDto(dto);
            // vorgeschlagene Nummer übernommen: als letzte Lieferantennummer merken
            if ((""+this.nextNumber).equals(this.numberField.getText())) {
                this.appContext.setProperty("num.lieferant.nr", "" + this.nextNumber);
            }

            // in Datenbank speichern
            this.appContext.getDatabase().getSupplierDao().insert(dto);

            // The listener receives the same DTO instance that was passed to insert, after insert
            // returns.
            this.callback.onMessage(dto);

            // Hiding ends the modal wait in the code that opened the dialog.
            this.setVisible(false);
            
        } else {
            // Lieferant ändern
            writeToDto(this.supplier);
            // The edited supplier object itself is overwritten by writeToDto and then passed to
            // update, so the caller's reference already holds the new values.
            this.appContext.getDatabase().getSupplierDao().update(this.supplier);

            // The callback gets the same instance that the constructor received.
            this.callback.onMessage(this.supplier);

            this.setVisible(false);
        }
    }

    /**
     * Methode gibt erst true zurück, wenn alle Texte eingestellt sind.
     *
     * @return wenn false, dann Listener nicht benutzen
     */
    @Override
    public final boolean isInitialized() {
        // Stays false until the constructor completes.
        return this.ready;
    }

    /**
     * Wird von den gebundenen Eingabefeldern aufgerufen; beim Wert 10 wird gespeichert.
     *
     * @param value übergebener Wert
     */
    @Override
    public final void setValue(int value) {
        // Any value other than 10 is ignored, so only 10 leads to save.
        if (value == 10) {
            save();
        }
    }

    /**
     * Auswahldialog für die Lieferantengruppe öffnen.
     */
    void selectGroupButtonActionPerformed(ActionEvent evt) {
        // The selection panel opens with the group currently shown in the combo preselected.
        // GroupNameSetter is given this dialog. The selection dialog is modal-free from this
        // method's view: no reference to it is kept.
        new SelectionDialog(this.appContext,
                new SupplierGroupPanel(this.appContext, ComboBoxUtil.getSelectedText(this.groupComboBox)),
                new GroupNameSetter(this)).setVisible(true);
    }

    /**
     * Auswahldialog für den Lieferantenstatus öffnen.
     */
    void selectStatusButtonActionPerformed(ActionEvent evt) {
        // Works the same way as the group selection, but with the status combo's current text and
        // a StatusNameSetter bound to this dialog.
        new SelectionDialog(this.appContext,
                new SupplierStatusPanel(this.appContext, ComboBoxUtil.getSelectedText(this.statusComboBox)),
                new StatusNameSetter(this)).setVisible(true);
    }

    /**
     * Hides the dialog without saving or calling the callback, and the edited supplier DTO is left
     * unchanged.
     */
    void cancelButtonActionPerformed(ActionEvent evt) {
        this.setVisible(false);
    }

    void saveButtonActionPerformed(ActionEvent evt) {
        // Uses the same save path as the field bindings, so validation and the insert or update
        // behave identically.
        save();
    }


    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT
     * modify this code. The content of this method is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // The order in which components are created does not affect placement; the GroupLayout
        // groups further down decide it.
        tabbedPane = new javax.swing.JTabbedPane();
        mainPanel = new javax.swing.JPanel();
        masterDataPanel = new javax.swing.JPanel();
        taxNumberLabel = new javax.swing.JLabel();
        taxNumberField = new javax.swing.JTextField();
        groupLabel = new javax.swing.JLabel();
        numberLabel = new javax.swing.JLabel();
        numberField = new javax.swing.JTextField();
        createdLabel = new javax.swing.JLabel();
        createdDateLabel = new javax.swing.JLabel();
        createdTimeLabel = new javax.swing.JLabel();
        updatedLabel = new javax.swing.JLabel();
        updatedDateLabel = new javax.swing.JLabel();
        updatedTimeLabel = new javax.swing.JLabel();
        supplierNameLabel = new javax.swing.JLabel();
        supplierNameField = new javax.swing.JTextField();
        groupComboBox = new javax.swing.JComboBox<>();
        selectGroupButton = new javax.swing.JButton();
        statusComboBox = new javax.swing.JComboBox<>();
        selectStatusButton = new javax.swing.JButton();
        statusLabel = new javax.swing.JLabel();
        contactPanel = new javax.swing.JPanel();
        additionalNameLabel = new javax.swing.JLabel();
        name3Field = new javax.swing.JTextField();
        name2Field = new javax.swing.JTextField();
        firstNameLabel = new javax.swing.JLabel();
        nameLabel = new javax.swing.JLabel();
        name1Field = new javax.swing.JTextField();
        salutationComboBox = new javax.swing.JComboBox<>();
        salutationLabel = new javax.swing.JLabel();
        commentLabel = new javax.swing.JLabel();
        commentScrollPane = new javax.swing.JScrollPane();
        commentArea = new javax.swing.JTextArea();
        addressesPanel = new javax.swing.JPanel();
        addressPanel = new javax.swing.JPanel();
        recipientLabel = new javax.swing.JLabel();
        adr1Field = new javax.swing.JTextField();
        careOfLabel = new javax.swing.JLabel();
        adr2Field = new javax.swing.JTextField();
        streetLabel = new javax.swing.JLabel();
        zipLabel = new javax.swing.JLabel();
        adr3Field = new javax.swing.JTextField();
        adr4Field = new javax.swing.JTextField();
        cityLabel = new javax.swing.JLabel();
        adr5Field = new javax.swing.JTextField();
        regionLabel = new javax.swing.JLabel();
        adr6Field = new javax.swing.JTextField();
        countryLabel = new javax.swing.JLabel();
        countryComboBox = new javax.swing.JComboBox<>();
        phonePanel = new javax.swing.JPanel();
        phoneLabel = new javax.swing.JLabel();
        phoneField = new javax.swing.JTextField();
        emailLabel = new javax.swing.JLabel();
        emailField = new javax.swing.JTextField();
        cancelButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();

        // Closing through the window frame disposes the dialog, while save and cancel only hide
        // it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // initForm replaces this border title and every other label, tab and button text set in
        // this method with texts from appContext, so wording changes belong there.
        masterDataPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Stammdaten"));

        taxNumberLabel.setText("Steuernummer:");

        // initForm overwrites the initial text of this and every other text field in the form.
        taxNumberField.setText("jTextField4");

        groupLabel.setText("Lieferantengruppe:");

        numberLabel.setText("Nummer:");

        numberField.setText("jTextField6");

        createdLabel.setText("createdt:");

        createdDateLabel.setText("jLabel9");

        createdTimeLabel.setText("jLabel10");

        updatedLabel.setText("updatedt:");

        updatedDateLabel.setText("jLabel12");

        updatedTimeLabel.setText("jLabel13");

        supplierNameLabel.setText("Lieferantenname:");

        supplierNameField.setText("jTextField7");

        // initForm removes these initial combo items before it adds the database entries.
        groupComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        selectGroupButton.setText("auswählen...");
        // The group button's action goes to a FormSaveAction built with this dialog. The handler
        // methods below are package-private, so code in this package can call them.
        selectGroupButton.addActionListener(new dordeto.supplier.FormSaveAction(this));

        statusComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        selectStatusButton.setText("auswählen...");
        // The status button's action goes to a FormCancelAction built with this dialog.
        selectStatusButton.addActionListener(new dordeto.supplier.FormCancelAction(this));

        statusLabel.setText("Status:");

        // Two columns: right-aligned labels, then inputs. The number field is fixed at 152 pixels,
        // and the group and status combos stretch with their select buttons to their right.
        javax.swing.GroupLayout masterDataPanelLayout = new javax.swing.GroupLayout(masterDataPanel);
        masterDataPanel.setLayout(masterDataPanelLayout);
        masterDataPanelLayout.setHorizontalGroup(
            masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(masterDataPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(updatedLabel)
                    .addComponent(groupLabel)
                    .addComponent(supplierNameLabel)
                    .addComponent(createdLabel)
                    .addComponent(numberLabel)
                    .addComponent(taxNumberLabel)
                    .addComponent(statusLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(supplierNameField)
                    .addComponent(taxNumberField)
                    .addGroup(masterDataPanelLayout.createSequentialGroup()
                        .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(masterDataPanelLayout.createSequentialGroup()
                                .addComponent(createdDateLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(createdTimeLabel))
                            .addGroup(masterDataPanelLayout.createSequentialGroup()
                                .addComponent(updatedDateLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(updatedTimeLabel)))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, masterDataPanelLayout.createSequentialGroup()
                        .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(statusComboBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(groupComboBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(selectGroupButton, javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(selectStatusButton, javax.swing.GroupLayout.Alignment.TRAILING))))
                .addContainerGap())
        );
        // Rows line up on the text baseline in the order name, number, tax number, group, status,
        // created, updated. Extra height goes to the bottom gap.
        masterDataPanelLayout.setVerticalGroup(
            masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, masterDataPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(supplierNameLabel)
                    .addComponent(supplierNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(numberLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(taxNumberLabel)
                    .addComponent(taxNumberField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(groupLabel)
                    .addComponent(groupComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectGroupButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(statusComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectStatusButton)
                    .addComponent(statusLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(createdDateLabel)
                    .addComponent(createdTimeLabel)
                    .addComponent(createdLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(updatedTimeLabel)
                    .addComponent(updatedDateLabel)
                    .addComponent(updatedLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // initForm replaces this title with text 210.
        contactPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Ansprechpartner"));

        additionalNameLabel.setText("Zusatzname:");

        name3Field.setText("jTextField3");

        name2Field.setText("jTextField2");

        firstNameLabel.setText("Vorname:");

        nameLabel.setText("Name:");

        name1Field.setText("jTextField1");

        // Editable, so a salutation other than the preset entries can be typed in.
        salutationComboBox.setEditable(true);
        salutationComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        salutationLabel.setText("Anrede:");

        commentLabel.setText("Kommentar:");

        // 20 columns and 5 rows set the preferred size. Line wrap avoids horizontal scrolling, and
        // the text field font keeps the comment looking like the single-line inputs.
        commentArea.setColumns(20);
        commentArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        commentArea.setLineWrap(true);
        commentArea.setRows(5);
        commentScrollPane.setViewportView(commentArea);

        javax.swing.GroupLayout contactPanelLayout = new javax.swing.GroupLayout(contactPanel);
        contactPanel.setLayout(contactPanelLayout);
        // The salutation combo is fixed at 200 pixels. The name fields and the comment pane
        // stretch, with a 19-pixel gap on the right.
        contactPanelLayout.setHorizontalGroup(
            contactPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contactPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contactPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(commentLabel)
                    .addComponent(salutationLabel)
                    .addGroup(contactPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(additionalNameLabel)
                        .addComponent(firstNameLabel, javax.swing.GroupLayout.Alignment.TRAILING)
                        .addComponent(nameLabel, javax.swing.GroupLayout.Alignment.TRAILING)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(contactPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(name1Field)
                    .addComponent(name2Field)
                    .addComponent(name3Field)
                    .addGroup(contactPanelLayout.createSequentialGroup()
                        .addComponent(salutationComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(commentScrollPane))
                .addGap(19, 19, 19))
        );
        // Only the comment scroll pane grows vertically, starting from a preferred height of 150,
        // so extra dialog height goes to the comment.
        contactPanelLayout.setVerticalGroup(
            contactPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contactPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contactPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(salutationLabel)
                    .addComponent(salutationComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contactPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(name1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contactPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(firstNameLabel)
                    .addComponent(name2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contactPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(additionalNameLabel)
                    .addComponent(name3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contactPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(contactPanelLayout.createSequentialGroup()
                        .addComponent(commentLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(commentScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                .addContainerGap())
        );

        // The master data panel sits above the contact panel, and both stretch to the full width.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(contactPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(masterDataPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The master data panel keeps its preferred height, while the contact panel takes any
        // remaining height.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(masterDataPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(contactPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Added first, so this is tab index 0 in initForm.
        tabbedPane.addTab("Allgemein", mainPanel);

        addressPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Adresse"));

        recipientLabel.setText("Empfänger1:");

        adr1Field.setText("jTextField5");

        careOfLabel.setText("c/o:");

        adr2Field.setText("jTextField8");

        streetLabel.setText("Straße:");

        zipLabel.setText("PLZ:");

        adr3Field.setText("jTextField9");

        adr4Field.setText("jTextField10");

        cityLabel.setText("Ort:");

        adr5Field.setText("jTextField11");

        regionLabel.setText("Region:");

        adr6Field.setText("jTextField12");

        countryLabel.setText("Land:");

        // Editable, so a country that is not in the database list can still be typed.
        countryComboBox.setEditable(true);
        countryComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        javax.swing.GroupLayout addressPanelLayout = new javax.swing.GroupLayout(addressPanel);
        addressPanel.setLayout(addressPanelLayout);
        // The zip field is fixed at 100 pixels and shares its row with the city label and field.
        // The city field prefers 248 pixels and grows.
        addressPanelLayout.setHorizontalGroup(
            addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(addressPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(countryLabel)
                    .addComponent(regionLabel)
                    .addComponent(zipLabel)
                    .addComponent(streetLabel)
                    .addComponent(careOfLabel)
                    .addComponent(recipientLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(adr1Field)
                    .addComponent(adr2Field)
                    .addComponent(adr3Field)
                    .addGroup(addressPanelLayout.createSequentialGroup()
                        .addComponent(adr4Field, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(cityLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(adr5Field, javax.swing.GroupLayout.DEFAULT_SIZE, 248, Short.MAX_VALUE))
                    .addComponent(adr6Field)
                    .addComponent(countryComboBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Zip and city share one row. The other address rows each hold a single label and input.
        addressPanelLayout.setVerticalGroup(
            addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(addressPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(recipientLabel)
                    .addComponent(adr1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(careOfLabel)
                    .addComponent(adr2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(streetLabel)
                    .addComponent(adr3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(zipLabel)
                    .addComponent(adr4Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityLabel)
                    .addComponent(adr5Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(regionLabel)
                    .addComponent(adr6Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(countryLabel)
                    .addComponent(countryComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // initForm replaces this title with text 150, the same text used for the second tab.
        phonePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Adresse"));

        phoneLabel.setText("Telefon:");

        phoneField.setText("jTextField13");

        emailLabel.setText("E-Mail:");

        emailField.setText("jTextField14");

        // Phone and e-mail rows use the same label-and-input column pattern as the address panel.
        javax.swing.GroupLayout phonePanelLayout = new javax.swing.GroupLayout(phonePanel);
        phonePanel.setLayout(phonePanelLayout);
        phonePanelLayout.setHorizontalGroup(
            phonePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(phonePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(phonePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(emailLabel)
                    .addComponent(phoneLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(phonePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(phoneField)
                    .addComponent(emailField))
                .addContainerGap())
        );
        phonePanelLayout.setVerticalGroup(
            phonePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(phonePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(phonePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(phoneLabel)
                    .addComponent(phoneField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(phonePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(emailLabel)
                    .addComponent(emailField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The address panel sits above the phone panel, and both stretch horizontally.
        javax.swing.GroupLayout addressesPanelLayout = new javax.swing.GroupLayout(addressesPanel);
        addressesPanel.setLayout(addressesPanelLayout);
        addressesPanelLayout.setHorizontalGroup(
            addressesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(addressesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(addressesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(addressPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(phonePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The bottom gap prefers 251 pixels and can grow, which keeps both panels at the top of
        // the tab.
        addressesPanelLayout.setVerticalGroup(
            addressesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(addressesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(addressPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(phonePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(251, Short.MAX_VALUE))
        );

        // Added second, so this is tab index 1 in initForm.
        tabbedPane.addTab("Kontaktdaten", addressesPanel);

        // getResource looks the icon up at the classpath root, so the image file must be packaged
        // there. The save icon's file name contains spaces.
        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        // The cancel button's action goes to a FormOpenAction built with this dialog.
        cancelButton.addActionListener(new dordeto.supplier.FormOpenAction(this));

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        // The save button's action goes to a FormDeleteAction built with this dialog.
        saveButton.addActionListener(new dordeto.supplier.FormDeleteAction(this));

        // Save and cancel are right-aligned in a row below the tabbed pane, which prefers 552
        // pixels in width and grows.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(saveButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton))
                    .addComponent(tabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 552, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The tabbed pane takes all vertical space above the button row.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(tabbedPane)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap())
        );

        // pack sizes the dialog from the preferred sizes. The constructor only places it through
        // TableUtil after this returns.
        pack();
    }// </editor-fold>


    // Variablendeklaration - nicht modifizieren
    private javax.swing.JTextField adr1Field;
    /**
     * adr1Field to adr6Field are written in this order to adr_1 to adr_6 by writeToDto.
     */
    private javax.swing.JTextField adr2Field;
    private javax.swing.JTextField adr3Field;
    private javax.swing.JTextField adr4Field;
    private javax.swing.JTextField adr5Field;
    private javax.swing.JTextField adr6Field;
    private javax.swing.JPanel addressPanel;
    private javax.swing.JPanel addressesPanel;
    private javax.swing.JLabel additionalNameLabel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel careOfLabel;
    private javax.swing.JLabel cityLabel;
    private javax.swing.JLabel commentLabel;
    private javax.swing.JScrollPane commentScrollPane;
    /**
     * Multi-line input whose full text, including line breaks, is stored as the comment.
     */
    private javax.swing.JTextArea commentArea;
    private javax.swing.JPanel contactPanel;
    private javax.swing.JLabel countryLabel;
    /**
     * Holds country names as strings. writeToDto saves the selected name, not an id.
     */
    private javax.swing.JComboBox<String> countryComboBox;
    private javax.swing.JLabel createdDateLabel;
    private javax.swing.JLabel createdLabel;
    private javax.swing.JLabel createdTimeLabel;
    private javax.swing.JTextField emailField;
    private javax.swing.JLabel emailLabel;
    private javax.swing.JLabel firstNameLabel;
    /**
     * Package-private, unlike most widgets here, so code in dordeto.supplier can reach the group
     * combo directly.
     */
    javax.swing.JComboBox<String> groupComboBox;
    private javax.swing.JLabel groupLabel;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel masterDataPanel;
    private javax.swing.JTextField name1Field;
    private javax.swing.JTextField name2Field;
    private javax.swing.JTextField name3Field;
    private javax.swing.JLabel nameLabel;
    /**
     * Free-text supplier number. save compares it with nextNumber only as a string.
     */
    private javax.swing.JTextField numberField;
    private javax.swing.JLabel numberLabel;
    private javax.swing.JPanel phonePanel;
    private javax.swing.JTextField phoneField;
    private javax.swing.JLabel phoneLabel;
    private javax.swing.JLabel recipientLabel;
    private javax.swing.JLabel regionLabel;
    private javax.swing.JButton saveButton;
    /**
     * Its entries are the blank text plus texts 13 and 12, added by initForm.
     */
    private javax.swing.JComboBox<String> salutationComboBox;
    private javax.swing.JLabel salutationLabel;
    /**
     * Package-private like groupComboBox, so code in this package can reach the status combo
     * directly.
     */
    javax.swing.JComboBox<String> statusComboBox;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JLabel streetLabel;
    private javax.swing.JTabbedPane tabbedPane;
    private javax.swing.JTextField taxNumberField;
    private javax.swing.JLabel taxNumberLabel;
    private javax.swing.JButton selectGroupButton;
    private javax.swing.JButton selectStatusButton;
    private javax.swing.JTextField supplierNameField;
    private javax.swing.JLabel supplierNameLabel;
    private javax.swing.JLabel updatedDateLabel;
    private javax.swing.JLabel updatedLabel;
    private javax.swing.JLabel updatedTimeLabel;
    private javax.swing.JLabel zipLabel;
    // Ende der Variablendeklaration
}
