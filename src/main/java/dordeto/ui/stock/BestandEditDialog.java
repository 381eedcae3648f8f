/*
 * Edits one stock record in a modal Swing dialog: it shows an article, quantity, unit price, sum
 * and storage location, and hands a filled BestandDto to the caller's MessageListener on save. The
 * constructor first builds the widgets and labels them. It then resets them to empty values and
 * picks a storage location. Only after that does it copy an existing record over those defaults,
 * so the order of these calls matters. Quantity, price and sum are linked through setValue: edits
 * to quantity or price recompute the sum, edits to the sum recompute the price, and bound keys
 * save. Article and storage are chosen in separate chooser dialogs, each given a handler wrapping
 * this dialog.
 */
package dordeto.ui.stock;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.ArtikelDto;
import dordeto.dto.BestandDto;
import dordeto.dto.EinheitDto;
import dordeto.dto.LagerDto;
import dordeto.dto.TmBetrag;
import dordeto.dto.validation.ValidationErrors;
import dordeto.fromTemplate.MessageListener;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.artikel.ArtikelDialog;
import dordeto.tree.WarehouseDialog;
import dordeto.util.ComboBoxUtil;

/**
 * Passed as the ValueHolder to the TmListeners bindings in the constructor, which are given the
 * action codes that setValue dispatches.
 */
public final class BestandEditDialog extends JDialog implements ValueHolder {

    AppContext app;
    private MessageListener callback;
    /**
     * Record being edited, or null for a new one; save writes into this same object when it is
     * non-null, so the caller's instance is changed in place.
     */
    private BestandDto item;
    /**
     * Stays false until the constructor has filled and bound every field; isInitialized reports
     * it.
     */
    private boolean ready = false;

    /**
     * Timestamp strings for the record: initTexts sets both to the current time, and the
     * constructor replaces each with the record's own value when that is non-empty; save stores
     * createdAt as the creation time.
     */
    private String createdAt;
    private String updatedAt;

    /**
     * -1 means no article or no storage location chosen; validateInput refuses to save while
     * artikelId is still -1, and save writes both ids as decimal strings.
     */
    int artikelId = -1;
    int lagerId = -1;

    /**
     * Article number and name are captured from the record before the widgets exist, so initTexts
     * can put them into the read-only fields; they stay empty for a new record.
     */
    private String artikelNummer = "";
    private String artikelName = "";

    /**
     * A storageId of -1 makes selectStorage fall back to the top-level location;
     * openArticleSelection opens the article chooser as the very last step.
     */
    public BestandEditDialog(AppContext app, MessageListener callback, BestandDto item, int storageId, boolean openArticleSelection) {
        super(app.getFrame(), true);
        this.app = app;
        this.callback = callback;
        this.item = item;

        if (item != null) {
            // Converted this early because initTexts, called below, already needs the article
            // data; -1 is passed as the fallback for toInt.
            this.artikelId = ComboBoxUtil.toInt(item.getArtikelid(), -1);
            this.artikelNummer = item.getArtikelnummer();
            this.artikelName = item.getArtikelname();
        }

        // Must run first: initTexts, selectStorage and the prefill below all write into the
        // widgets created here.
        initComponents();

        ComboBoxUtil.prepareDialog(this);
        ComboBoxUtil.arrangeDialog(this);

        // initTexts blanks quantity, price and sum and sets both timestamps to now, which is why
        // the record's values are copied only after it.
        initTexts();

        // Runs before the prefill, so for an existing record the lagerId, storage name and path
        // set here are then replaced by the record's own values.
        selectStorage(storageId);

        // Each timestamp keeps the current time from initTexts unless the record carries a
        // non-empty one; for example an empty updatedt leaves updatedAt equal to the fresh time
        // set in initTexts.
        if (item != null) {
            if (!item.getCreatedt().isEmpty()) {
                createdAt = item.getCreatedt();
            }
            if (!item.getUpdatedt().isEmpty()) {
                updatedAt = item.getUpdatedt();
            }
            createdField.setText(AppLog.formatDate(app, createdAt));
            createdTimeField.setText(AppLog.formatTime(app.getSettings().getFormatTmZeitLang(), createdAt));
            updatedTimeField.setText(AppLog.formatDate(app, updatedAt));
            updatedField.setText(AppLog.formatTime(app.getSettings().getFormatTmZeitLang(), updatedAt));

            // lagerId from the record replaces whatever selectStorage chose above.
            artikelId = ComboBoxUtil.toInt(item.getArtikelid(), -1);

            lagerId = ComboBoxUtil.toInt(item.getLager_id(), -1);

            nameField.setText(item.getArtikelname());
            numberField.setText(item.getArtikelnummer());
            // Amounts are held in database form on the DTO and turned into the display format by
            // TmBetrag.dbToGui.
            sumField.setText(TmBetrag.dbToGui(app, item.getSumme()));
            priceField.setText(TmBetrag.dbToGui(app, item.getPreis()));
            quantityField.setText(TmBetrag.dbToGui(app, item.getFaktor()));
            // Selects the record's unit in the list that initTexts has just filled.
            ComboBoxUtil.selectItem(item.getEinheit(), unitComboBox);
            storageField.setText(item.getLagername());
            storageTextArea.setText(item.getLagerort());
        }

        // 1 = recalculate the sum, 2 = recalculate the price, 10 = save
        TmListeners.bindTextComponent(this, quantityField, 1);
        TmListeners.bindTextComponent(this, priceField, 1);
        TmListeners.bindTextComponent(this, sumField, 2);

        // Binds the save code 10 to keys on all three amount fields and the unit box, in addition
        // to the Enter listeners that initComponents adds to quantity and price.
        TmListeners.bindTextKeys(this, quantityField, 10);
        TmListeners.bindTextKeys(this, priceField, 10);
        TmListeners.bindTextKeys(this, sumField, 10);
        TmListeners.bindComboBoxKeys(this, unitComboBox, 10);

        // With an article already known, the chooser button is hidden, so an existing record or
        // preset article cannot be swapped in this dialog.
        if (artikelId != -1) {
            selectArticleButton.setVisible(false);
        }
        quantityField.requestFocus();
        // Set only now, after all fields are filled and every listener is bound.
        ready = true;
        // The chooser opens last so that an article it returns lands in fully prepared fields.
        if (openArticleSelection) {
            selectArticle();
        }
    }

    /**
     * Opens ArtikelDialog with an ArtikelSelectionHandler wrapping this dialog; called from the
     * chooser button and, when requested, at the end of the constructor.
     */
    final void selectArticle() {
        ArtikelDialog articleDialog = new ArtikelDialog(app, new ArtikelSelectionHandler(this));
        articleDialog.setVisible(true);
    }

    /**
     * For a given id, shows that location's name and its full path from the top-level location;
     * for -1, picks the first location whose parentId is -1 and shows only its name. The DAO list
     * is read once per stream here and again on every level of buildStoragePath.
     */
    private void selectStorage(int storageId) {
        if (storageId != -1) {
            this.lagerId = storageId;
            // An id that is not in the list leaves the name field empty.
            storageField.setText(app.getDatabase().getLagerDao().getAll()
                    .stream()
                    .filter((t) -> t.getIdLager() == storageId)
                    .map(LagerDto::getBez)
                    .findFirst()
                    .orElse(""));
            // The path starts at the first location with parentId -1; e.g. root Hall, child Rack
            // A, grandchild Shelf 2, and the id of Shelf 2 give Hall→Rack A→Shelf 2.
            LagerDto root = app.getDatabase().getLagerDao().getAll().stream()
                    .filter(t -> t.getParentId() == -1)
                    .findFirst()
                    .orElse(null);
            String path = root.getBez() + buildStoragePath(root.getIdLager(), storageId);
            storageTextArea.setText(path);
        } else {
            app.getDatabase().getLagerDao().getAll().stream()
                    .filter(t -> t.getParentId() == -1)
                    .findFirst().ifPresent(t -> {
                        this.lagerId = t.getIdLager();
                        storageField.setText(t.getBez());
                    });
        }
    }

    /**
     * Depth-first search below id for storageId, returning the chain of names each prefixed by an
     * arrow, or an empty string when storageId is not in this subtree. Passing the root's own id
     * as storageId yields an empty string, so the shown path is then just the root's name.
     */
    private String buildStoragePath(int id, int storageId) {
        for (LagerDto l : app.getDatabase().getLagerDao().getAll()) {
            if (l.getParentId() == id) {
                if (l.getIdLager() == storageId) {
                    return "→" + l.getBez();
                } else {
                    String subPath = buildStoragePath(l.getIdLager(), storageId);
                    // An empty subPath means the target lies in another branch, so the loop moves
                    // on to the next child.
                    if (!subPath.isEmpty()) {
                        return "→" + l.getBez() + subPath;
                    }
                }
            }

        }
        return "";
    }

    /**
     * Sets the title, panel titles and labels from the app's text table, then resets every value
     * field: timestamps to now, article fields to the values captured in the constructor, amounts
     * to empty, and the unit list to a fresh copy from the database.
     */
    private void initTexts() {
        // The title differs between a new record (item null) and an existing one.
        if (item == null) {
            setTitle(app.getText(33));
        } else {
            setTitle(app.getText(34));
        }
        // Both timestamps start as the same current time; for a new record they stay that way
        // until save.
        createdAt = AppLog.currentTimestamp();
        updatedAt = createdAt;
        createdField.setText(AppLog.formatDate(app, createdAt));
        createdTimeField.setText(AppLog.formatTime(app.getSettings().getFormatTmZeitLang(), createdAt));
        updatedTimeField.setText(AppLog.formatDate(app, updatedAt));
        updatedField.setText(AppLog.formatTime(app.getSettings().getFormatTmZeitLang(), updatedAt));
        ((TitledBorder) masterDataPanel.getBorder()).setTitle(app.getText(791));
        createdLabel.setText(app.getText(879) + ":");
        updatedLabel.setText(app.getText(1385) + ":");
        ((TitledBorder) articlePanel.getBorder()).setTitle(app.getText(430));
        numberLabel.setText(app.getText(340) + ":");
        nameLabel.setText(app.getText(8) + ":");
        ((TitledBorder) pricePanel.getBorder()).setTitle("");
        quantityLabel.setText(app.getText(173) + ":");
        priceLabel.setText(app.getText(337) + ":");
        sumLabel.setText(app.getText(703) + ":");
        priceCurrencyLabel.setText(app.getCurrency());
        sumCurrencyLabel.setText(app.getCurrency());
        ((TitledBorder) storagePanel.getBorder()).setTitle(app.getText(1403));
        selectStorageButton.setText(app.getText(1405));
        selectArticleButton.setText(app.getText(1405));
        saveButton.setText(app.getText(4));
        cancelButton.setText(app.getText(5));
        // Read-only fields take the dialog's background so they look unlike the editable amount
        // fields.
        createdField.setBackground(getBackground());
        createdTimeField.setBackground(getBackground());
        updatedTimeField.setBackground(getBackground());
        updatedField.setBackground(getBackground());
        numberField.setBackground(getBackground());
        nameField.setBackground(getBackground());
        storageField.setBackground(getBackground());
        storageTextArea.setBackground(getBackground());

        nameField.setText(artikelName);
        numberField.setText(artikelNummer);
        sumField.setText("");
        priceField.setText("");
        quantityField.setText("");

        // Cleared first so a repeated call does not duplicate entries; the leading empty entry
        // lets the unit stay unset, and units follow in the DAO's order.
        unitComboBox.removeAllItems();
        unitComboBox.addItem("");
        for (EinheitDto einheit : app.getDatabase().getEinheitDao().getAll()) {
            unitComboBox.addItem(einheit.getEinheit());
        }
    }

    /**
     * Collects every problem into one ValidationErrors, shows them together and returns false, or
     * returns true when there are none. An article, sum, price and quantity are required. Quantity
     * is also rejected unless istGroesse holds against a new TmBetrag. Price is rejected when
     * istKleiner holds against one.
     */
    private boolean validateInput() {
        ValidationErrors errors = new ValidationErrors();
        if (artikelId == -1) {
            errors.addMissing(app.getText(430));
        }
        if (nameField.getText().trim().isEmpty()) {
        }
        if (numberField.getText().trim().isEmpty()) {
        }
        if (sumField.getText().trim().isEmpty()) {
            errors.addMissing(app.getText(703));
        }
        if (priceField.getText().trim().isEmpty()) {
            errors.addMissing(app.getText(337));
        }
        if (quantityField.getText().trim().isEmpty()) {
            errors.addMissing(app.getText(173));
        }
        if (storageField.getText().trim().isEmpty()) {
        }
        if (storageTextArea.getText().trim().isEmpty()) {
        }
        // Quantity text that TmBetrag cannot parse is reported the same way as an out-of-range
        // value, so both end up as one invalid-quantity entry.
        try {
            TmBetrag guiMenge = TmBetrag.getGuiToTmbetrag(app, quantityField.getText());
            if (!guiMenge.istGroesse(new TmBetrag())) {
                errors.addInvalid(app.getText(173));
            }
        } catch (Exception ex) {
            errors.addInvalid(app.getText(173));
        }
        // The price check mirrors the quantity check, with a parse failure again counted as
        // invalid.
        try {
            TmBetrag guiPreis = TmBetrag.getGuiToTmbetrag(app, priceField.getText());
            if (guiPreis.istKleiner(new TmBetrag())) {
                errors.addInvalid(app.getText(337));
            }
        } catch (Exception ex) {
            errors.addInvalid(app.getText(337));
        }

        // Nothing is shown when no error was added.
        if (errors.hasErrors()) {
            errors.show(app);
            return false;
        }
        return true;
    }

    /**
     * False while the constructor is still running, true once it has finished.
     */
    @Override
    public final boolean isInitialized() {
        if (ready == true) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches the action codes bound in the constructor. Code 1 sets sum = quantity × price,
     * e.g. 3 and 2.50 give 7.50. Code 2 sets price = sum ÷ quantity, e.g. 10.00 and 4 give 2.50.
     * Code 10 saves, and any other code throws UnsupportedOperationException.
     */
    @Override
    public final void setValue(int action) {
        if (action == 1) {
            // If either field cannot be parsed, the exception is swallowed and the sum keeps its
            // old text, so half-typed input raises no message.
            try {
                TmBetrag menge = TmBetrag.getGuiToTmbetrag(app, quantityField.getText());
                TmBetrag betrag = TmBetrag.getGuiToTmbetrag(app, priceField.getText());
                TmBetrag result = menge.multiplizieren(betrag);
                sumField.setText(result.getTmbetragToGui(app));
            } catch (Exception ex) {
            }
        } else if (action == 2) {
            // Any exception from parsing or dividing leaves the price text as it was.
            try {
                TmBetrag menge = TmBetrag.getGuiToTmbetrag(app, quantityField.getText());
                TmBetrag betrag = TmBetrag.getGuiToTmbetrag(app, sumField.getText());
                TmBetrag result = betrag.dividieren(menge);
                priceField.setText(result.getTmbetragToGui(app));
            } catch (Exception ex) {
            }
        } else if (action == 10) {
            save();
        } else {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }

    /**
     * Sets the article from outside without opening the chooser, selecting the unit by its text.
     * Unlike the constructor it does not hide the chooser button, and it does not recompute the
     * sum.
     */
    public final void setArticle(int articleId, String articleNumber, String articleName, String uom) {
        this.artikelId = articleId;
        this.numberField.setText(articleNumber);
        this.nameField.setText(articleName);
        ComboBoxUtil.selectItem(uom, unitComboBox);
    }

    // Takes over the article picked in the article dialog.
    void onArticleSelected(ArtikelDto dto) {
        numberField.setText(dto.getNummer());
        nameField.setText(dto.getBez());
        artikelId = dto.getIdArtikel();
        ComboBoxUtil.selectItem(dto.getEinheit(), unitComboBox);
        // Focus and selection move to the quantity so the user can type over it at once.
        quantityField.requestFocus();
        quantityField.selectAll();
        setVisible(true);
        // Recomputes the sum from the current quantity and price.
        setValue(1);
    }

    /**
     * Stops on failed validation and leaves the dialog open so the user can correct the input.
     * Otherwise fills the record, hands it to the callback and hides the dialog.
     */
    final void save() {
        if (!validateInput()) {
            return;
        }
        BestandDto s;
        // A new record gets a fresh DTO; an existing one is updated in place, so the caller's
        // object already holds the changes when the callback runs.
        if (item == null) {
            s = new BestandDto();
        } else {
            s = item;
        }

        s.setCreatedt(createdAt);
        // A record without an update time takes the creation time, so both match on its first
        // save; otherwise the update time becomes the current time.
        if (s.getUpdatedt().isEmpty()) {
            s.setUpdatedt(createdAt);
        } else {
            s.setUpdatedt(AppLog.currentTimestamp());
        }

        // Ids go to the DTO as strings; an artikelId of 42 is stored as "42".
        s.setArtikelid(artikelId + "");
        s.setLager_id(lagerId + "");
        s.setArtikelname(nameField.getText());
        s.setArtikelnummer(numberField.getText());
        // The stored sum is recomputed as quantity × price rather than read from the sum field;
        // e.g. 4 and 2.50 store 10.00. If parsing fails, the error is reported and the three
        // amounts are left as they were, while the remaining fields and the callback still go
        // ahead.
        try {
            TmBetrag menge = TmBetrag.getGuiToTmbetrag(app, quantityField.getText());
            TmBetrag betrag = TmBetrag.getGuiToTmbetrag(app, priceField.getText());
            TmBetrag summe = menge.multiplizieren(betrag);
            s.setFaktor(menge.getTmbetragToDb());
            s.setPreis(betrag.getTmbetragToDb());
            s.setSumme(summe.getTmbetragToDb());
        } catch (Exception ex) {
            app.reportError();
        }
        // The unit is stored as the combo box text read through ComboBoxUtil.getSelectedText.
        s.setEinheit(ComboBoxUtil.getSelectedText(unitComboBox));
        s.setLagername(storageField.getText());
        s.setLagerort(storageTextArea.getText());

        // The callback receives the DTO before the dialog is hidden; the dialog is hidden here,
        // not disposed.
        callback.onMessage(s);
        this.setVisible(false);
    }

    /**
     * Widgets created by initComponents; the ones without private are visible to the whole
     * package.
     */
    private JButton cancelButton;
    private JButton saveButton;
    private JLabel createdLabel;
    private JTextField createdField;
    private JTextField createdTimeField;
    private JLabel updatedLabel;
    private JTextField updatedField;
    private JTextField updatedTimeField;
    private JPanel articlePanel;
    private JLabel numberLabel;
    JTextField numberField;
    private JLabel nameLabel;
    JTextField nameField;
    private JButton selectArticleButton;
    private JPanel pricePanel;
    private JLabel quantityLabel;
    JTextField quantityField;
    private JLabel priceLabel;
    private JTextField priceField;
    private JLabel priceCurrencyLabel;
    JComboBox unitComboBox;
    private JLabel sumLabel;
    private JTextField sumField;
    private JLabel sumCurrencyLabel;
    private JPanel storagePanel;
    JTextField storageField;
    private JButton selectStorageButton;
    private JScrollPane storageScrollPane;
    JTextArea storageTextArea;
    private JPanel masterDataPanel;

    /**
     * Creates the widgets with placeholder texts that initTexts replaces, wires the buttons and
     * Enter listeners, and lays out four titled panels top to bottom (master data, article, price,
     * storage) with save and cancel aligned right below them.
     */
    private void initComponents() {

        new javax.swing.ButtonGroup();
        cancelButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        articlePanel = new javax.swing.JPanel();
        numberLabel = new javax.swing.JLabel();
        numberField = new javax.swing.JTextField();
        nameLabel = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();
        selectArticleButton = new javax.swing.JButton();
        pricePanel = new javax.swing.JPanel();
        quantityLabel = new javax.swing.JLabel();
        quantityField = new javax.swing.JTextField();
        priceLabel = new javax.swing.JLabel();
        priceField = new javax.swing.JTextField();
        priceCurrencyLabel = new javax.swing.JLabel();
        unitComboBox = new javax.swing.JComboBox<>();
        sumLabel = new javax.swing.JLabel();
        sumField = new javax.swing.JTextField();
        sumCurrencyLabel = new javax.swing.JLabel();
        storagePanel = new javax.swing.JPanel();
        storageField = new javax.swing.JTextField();
        selectStorageButton = new javax.swing.JButton();
        storageScrollPane = new javax.swing.JScrollPane();
        storageTextArea = new javax.swing.JTextArea();
        masterDataPanel = new javax.swing.JPanel();
        createdLabel = new javax.swing.JLabel();
        updatedLabel = new javax.swing.JLabel();
        createdField = new javax.swing.JTextField();
        createdTimeField = new javax.swing.JTextField();
        updatedTimeField = new javax.swing.JTextField();
        updatedField = new javax.swing.JTextField();

        // Closing the window disposes it, while save and cancel only hide it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        articlePanel.setBorder(BorderFactory.createTitledBorder("Artikel"));

        numberLabel.setText("Nummer:");

        // Article number, name and storage fields are read-only and unfocusable; they change only
        // through the chooser dialogs or the record.
        numberField.setEditable(false);
        numberField.setText("jTextField2");
        numberField.setFocusable(false);

        nameLabel.setText("Name:");

        nameField.setEditable(false);
        nameField.setText("jTextField3");
        nameField.setFocusable(false);

        selectArticleButton.setText("auswählen...");
        selectArticleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectArticleButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout articlePanelLayout = new javax.swing.GroupLayout(articlePanel);
        articlePanel.setLayout(articlePanelLayout);
        articlePanelLayout.setHorizontalGroup(
            articlePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, articlePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(articlePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(nameLabel)
                    .addComponent(numberLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(articlePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(articlePanelLayout.createSequentialGroup()
                        .addComponent(numberField)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(selectArticleButton))
                    .addComponent(nameField))
                .addContainerGap())
        );
        articlePanelLayout.setVerticalGroup(
            articlePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(articlePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(articlePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(numberLabel)
                    .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectArticleButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(articlePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pricePanel.setBorder(BorderFactory.createTitledBorder("Preis"));

        quantityLabel.setText("Anzahl:");

        quantityField.setText("jTextField1");
        // The listener reacts on keyPressed and forwards to a method that saves only on Enter.
        quantityField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                quantityFieldKeyReleased(evt);
            }
        });

        priceLabel.setText("Preis:");

        priceField.setText("jTextField4");
        priceField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                priceFieldKeyReleased(evt);
            }
        });

        priceCurrencyLabel.setText("RUB");

        // The unit box accepts typed text but never takes focus, so keyboard navigation skips it.
        unitComboBox.setEditable(true);
        unitComboBox.setFocusable(false);

        sumLabel.setText("Summe:");

        // The sum field gets no Enter listener here; its save key comes from the TmListeners
        // binding in the constructor.
        sumField.setText("jTextField8");

        sumCurrencyLabel.setText("RUB");

        javax.swing.GroupLayout pricePanelLayout = new javax.swing.GroupLayout(pricePanel);
        pricePanel.setLayout(pricePanelLayout);
        pricePanelLayout.setHorizontalGroup(
            pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pricePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(sumLabel)
                    .addComponent(priceLabel)
                    .addComponent(quantityLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(quantityField, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                    .addComponent(priceField, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                    .addComponent(sumField, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(priceCurrencyLabel)
                    .addComponent(unitComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(sumCurrencyLabel))
                .addContainerGap(84, Short.MAX_VALUE))
        );
        pricePanelLayout.setVerticalGroup(
            pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pricePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(quantityLabel)
                    .addComponent(quantityField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(unitComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(priceLabel)
                    .addComponent(priceField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(priceCurrencyLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(sumLabel)
                    .addComponent(sumField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(sumCurrencyLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        storagePanel.setBorder(BorderFactory.createTitledBorder("Lagerplatz"));

        storageField.setEditable(false);
        storageField.setText("jTextField5");
        storageField.setFocusable(false);

        selectStorageButton.setText("auswählen...");
        selectStorageButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectStorageButtonActionPerformed(evt);
            }
        });

        // The storage path area is three rows high with line wrap, so a long chain of location
        // names wraps instead of scrolling sideways.
        storageScrollPane.setBackground(java.awt.SystemColor.controlShadow);

        storageTextArea.setEditable(false);
        storageTextArea.setBackground(java.awt.SystemColor.control);
        storageTextArea.setColumns(20);
        storageTextArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        storageTextArea.setLineWrap(true);
        storageTextArea.setRows(3);
        storageTextArea.setFocusable(false);
        storageScrollPane.setViewportView(storageTextArea);

        javax.swing.GroupLayout storagePanelLayout = new javax.swing.GroupLayout(storagePanel);
        storagePanel.setLayout(storagePanelLayout);
        storagePanelLayout.setHorizontalGroup(
            storagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, storagePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(storagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(storageScrollPane)
                    .addGroup(storagePanelLayout.createSequentialGroup()
                        .addComponent(storageField)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(selectStorageButton)))
                .addContainerGap())
        );
        storagePanelLayout.setVerticalGroup(
            storagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(storagePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(storagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(storageField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectStorageButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(storageScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
                .addContainerGap())
        );

        masterDataPanel.setBorder(BorderFactory.createTitledBorder("Stammdaten"));

        createdLabel.setText("createdt:");

        updatedLabel.setText("updatedt:");

        createdField.setEditable(false);
        createdField.setText("jTextField6");

        createdTimeField.setEditable(false);
        createdTimeField.setText("jTextField7");

        updatedTimeField.setEditable(false);
        updatedTimeField.setText("jTextField9");

        updatedField.setEditable(false);
        updatedField.setText("jTextField10");

        javax.swing.GroupLayout masterDataPanelLayout = new javax.swing.GroupLayout(masterDataPanel);
        masterDataPanel.setLayout(masterDataPanelLayout);
        masterDataPanelLayout.setHorizontalGroup(
            masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(masterDataPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(updatedLabel)
                    .addComponent(createdLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(createdField, javax.swing.GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE)
                    .addComponent(updatedTimeField))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(createdTimeField, javax.swing.GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE)
                    .addComponent(updatedField, javax.swing.GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        masterDataPanelLayout.setVerticalGroup(
            masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(masterDataPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(createdLabel)
                    .addComponent(createdField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createdTimeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(updatedLabel)
                    .addComponent(updatedTimeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(updatedField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // In the vertical layout only the storage panel may grow; the other panels stay at their
        // preferred height.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(articlePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(pricePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(saveButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton))
                    .addComponent(storagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(masterDataPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(masterDataPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(articlePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pricePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(storagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap())
        );

        // Sizes the dialog to the preferred sizes of its panels.
        pack();
    }

    void selectArticleButtonActionPerformed(java.awt.event.ActionEvent evt) {
        selectArticle();
    }

    /**
     * Opens WarehouseDialog with a DetailFillHandler wrapping this dialog.
     */
    void selectStorageButtonActionPerformed(java.awt.event.ActionEvent evt) {
        WarehouseDialog storageDialog = new WarehouseDialog(app, new DetailFillHandler(this));
        storageDialog.setVisible(true);
    }

    /**
     * Same path as the Enter listeners and the key code 10 bindings.
     */
    void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {
        save();
    }

    /**
     * Hides without calling the callback, so nothing is saved and item keeps its previous values.
     */
    void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        this.setVisible(false);
    }

    /**
     * Registered on keyPressed despite its name; any key other than Enter is ignored.
     */
    void quantityFieldKeyReleased(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            save();
        }
    }

    /**
     * Same Enter handling as for the quantity field.
     */
    void priceFieldKeyReleased(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            save();
        }
    }

}
