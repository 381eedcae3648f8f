/*
 * Walks a list of stock rows one at a time and turns each into an invoice position. The
 * constructor builds and localizes the form, registers the factor, price, amount and price-type
 * controls with TmListeners under codes that match the branches of setValue, and shows entry 0.
 * Edits to those controls recompute the dependent field in setValue. savePosition validates the
 * form, adds a RechnungspositionDto to the database, reduces or deletes the stock row, logs the
 * movement, hands the position to the collector and advances index. When the list is exhausted it
 * hides the dialog. The ready flag, returned by isInitialized, is false while the form fields are
 * being rewritten.
 */
package dordeto.cache;

import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import dordeto.AppLog;
import dordeto.AppContext;
import dordeto.InvoiceHelper;
import dordeto.dto.ArtikelDto;
import dordeto.dto.BestandDto;
import dordeto.dto.EinheitDto;
import dordeto.dto.RechnungspositionDto;
import dordeto.dto.TmBetrag;
import dordeto.fromTemplate.AboutDialog;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.ComboBoxUtil;
import dordeto.util.TableUtil;

/**
 * <p>Diase Klasse repräsentiert den Dialog, in dem eine Rechnungsposition
 * bearbeitet wird.</p>
 *
 */
public final class InvoicePositionDialog extends JDialog implements ValueHolder {

    /**
     * Referenz auf den Controller.
     */
    AppContext app;

    /**
     * Liste mit Bestandsdaten.
     */
    private List positions;

    /**
     * Liste mit fertigen Rechnungspositionen.
     */
    private PositionList collector;

    /**
     * Rechnungsnummer.
     */
    private String invoiceNumber;

    /**
     * Gibt an, ob Eingaben verarbeitet werden.
     */
    private boolean ready = false;

    /**
     * Index der aktuellen Position.
     */
    private int index = -1;

    /**
     * Preis VK1.
     */
    private TmBetrag priceVk1 = null;

    /**
     * Preis VK2.
     */
    private TmBetrag priceVk2 = null;

    /**
     * <p>Schaltfläche zum Ausführen der Aktion.</p>
     */
    private JButton applyButton;

    /**
     * <p>Schaltfläche zum Abbrechen der Aktion.</p>
     */
    private JButton cancelButton;

    /**
     * <p>Schaltfläche zum Berechnen des Preises.</p>
     */
    private JButton taxButton;

    /**
     * <p>Auswahlbox mit Einheiten.</p>
     */
    private JComboBox unitCombo;

    /**
     * Combo box with article price types.
     */
    private JComboBox priceTypeCombo;

    /**
     * Label for position.
     */
    private JLabel positionLabel;

    /**
     * Label for item no.
     */
    private JLabel articleNumberLabel;

    /**
     * Label for item name.
     */
    private JLabel articleNameLabel;

    /**
     * Label for available stock.
     */
    private JLabel stockAvailableLabel;

    /**
     * Label for factor.
     */
    private JLabel factorLabel;

    /**
     * Label for price.
     */
    private JLabel priceLabel;

    /**
     * Label for amount.
     */
    private JLabel amountLabel;

    /**
     * Label for currency.
     */
    private JLabel currencyLabel;

    /**
     * Label for currency.
     */
    private JLabel currencyLabel2;

    /**
     * Label for item id.
     */
    private JLabel identifierLabel;

    /**
     * Label for store.
     */
    private JLabel storageLabel;

    /**
     * Label for store details.
     */
    private JLabel storageDetailLabel;

    /**
     * Panel with form fields.
     */
    private JPanel formPanel;

    /**
     * Scrollpane for item name.
     */
    private JScrollPane nameScrollPane;

    /**
     * Scrollpane fpr location.
     */
    private JScrollPane locationScrollPane;

    /**
     * Textarea for item name. 
     */
    private JTextArea nameArea;

    /**
     * Textarea for location.
     */
    private JTextArea locationArea;

    /**
     * Textfield for item id.
     */
    private JTextField identifierField;

    /**
     * <p>Textfeld f&uuml;r den Fakt&ouml;r.</p>
     */
    JTextField factorField;

    /**
     * <p>Textfeld f&uuml;r den Preis.</p>
     */
    JTextField priceField;

    /**
     * <p>Textfeld f&uuml;r den Summe.</p>
     */
    JTextField amountField;

    /**
     * Textfeld for store.
     */
    private JTextField storageField;

    /**
     * <p>Textfeld f&uuml;r die Artikelnummer.</p>
     */
    private JTextField articleNumberField;

    /**
     * <p>Textfeld f&uuml;r den Artikelname.</p>
     */
    private JTextField articleNameField;

    /**
     * <p>Textfeld f&uuml;r den im Lager vorhandenen Menge.</p>
     */
    private JTextField stockField;

    /**
     * <p>Textfeld f&uuml;r die Ursprungseinheit.</p>
     */
    private JTextField unitField;

    /**
     * <p>Konstruktor des Dialogs.</p>
     * @param app App
     * @param positions List
     * @param collector PositionList
     * @param invoiceNumber String
     */
    public InvoicePositionDialog(final AppContext app,
            final List positions, final PositionList collector,
            final String invoiceNumber) {

        // Passing true makes the dialog modal, so showing it blocks the owner window until it is
        // hidden; the owner comes from app, which therefore must not be null.
        super(app.getOwner(), true);

        // Must come first: the TableUtil calls, loadTexts and showPosition all work on the
        // components created here.
        initComponents();

        TableUtil.initDialog(this);
        TableUtil.applyDefaults(this);

        // Assigned before loadTexts and showPosition, which both dereference app; the TableUtil
        // calls above are passed only the dialog.
        this.app = app;

        this.positions = positions;

        this.collector = collector;

        this.invoiceNumber = invoiceNumber;

        // language translation of the text
        loadTexts();

        // listeners: 1 factor, 2 price, 3 amount, 4 price type, 10 save
        TmListeners.bindTextComponent(this, this.factorField, 1);
        // Each code must match a branch of setValue; a code without a branch there only clears and
        // restores ready. The bindings come after loadTexts, so the combo item changes made there
        // happen before the combos are bound.
        TmListeners.bindTextComponent(this, this.priceField, 2);
        TmListeners.bindTextComponent(this, this.amountField, 3);
        TmListeners.bindComboBox(this, this.priceTypeCombo, 4);

        // Code 10 is the save branch of setValue, which calls savePosition, the same method the
        // apply button reaches through ApplySaveListener.
        TmListeners.bindTextKeys(this, this.factorField, 10);
        TmListeners.bindTextKeys(this, this.priceField, 10);
        TmListeners.bindTextKeys(this, this.amountField, 10);
        TmListeners.bindTextKeys(this, this.identifierField, 10);
        TmListeners.bindComboBoxKeys(this, this.unitCombo, 10);

        // first article is loaded
        this.index = 0;

        // Requires a non-empty positions list, because showPosition calls positions.get(0), which
        // throws for an empty list.
        this.showPosition();
    }

    /**
     * <p>Diese Methode initialisiert die GUI-Komponenten.</p>
     */
    private void initComponents() { // <editor-fold defaultstate="collapsed" desc="Generated Code">
        //GEN-BEGIN:initComponents

        applyButton = new JButton();
        cancelButton = new JButton();
        formPanel = new JPanel();
        storageLabel = new JLabel();
        storageDetailLabel = new JLabel();
        storageField = new JTextField();
        locationScrollPane = new JScrollPane();
        locationArea = new JTextArea();
        articleNumberField = new JTextField();
        articleNumberLabel = new JLabel();
        articleNameLabel = new JLabel();
        articleNameField = new JTextField();
        positionLabel = new JLabel();
        nameScrollPane = new JScrollPane();
        nameArea = new JTextArea();
        identifierField = new JTextField();
        identifierLabel = new JLabel();
        stockAvailableLabel = new JLabel();
        stockField = new JTextField();
        factorLabel = new JLabel();
        factorField = new JTextField();
        unitCombo = new JComboBox<>();
        unitField = new JTextField();
        priceField = new JTextField();
        currencyLabel = new JLabel();
        priceTypeCombo = new JComboBox<>();
        priceLabel = new JLabel();
        amountField = new JTextField();
        currencyLabel2 = new JLabel();
        taxButton = new JButton();
        amountLabel = new JLabel();

        // Closing the window disposes the dialog, whereas the cancel button and a finished run
        // only hide it with setVisible(false).
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Rechnungsposition ändern");

        // getResource returns null when the image is not on the classpath, and the ImageIcon URL
        // constructor then throws, so the dialog cannot be built without both icons.
        applyButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
        applyButton.setText("Übernehmen");
        applyButton.addActionListener(new ApplySaveListener(this));

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png")));
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelActionListener(this));

        // Label and button texts set in this method are replaced by loadTexts, and field contents
        // are replaced by showPosition for each entry.
        storageLabel.setText("Lager:");

        storageDetailLabel.setText("Lager Detail:");

        storageField.setEditable(false);
        storageField.setText("jTextField5");

        locationArea.setEditable(false);
        locationArea.setColumns(20);
        locationArea.setRows(3);
        locationScrollPane.setViewportView(locationArea);

        articleNumberField.setEditable(false);
        articleNumberField.setText("jTextField6");

        articleNumberLabel.setText("Artikelnummer:");

        articleNameLabel.setText("Artikelname:");

        articleNameField.setEditable(false);
        articleNameField.setText("jTextField7");

        positionLabel.setText("Rechnungsposition:");

        nameArea.setColumns(20);
        nameArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 13)); // NOI18N
        nameArea.setLineWrap(true);
        nameArea.setRows(2);
        nameArea.setWrapStyleWord(true);
        nameScrollPane.setViewportView(nameArea);

        identifierField.setText("jTextField1");

        identifierLabel.setText("Kennung:");

        stockAvailableLabel.setText("Im Lager vorhanden:");

        stockField.setEditable(false);
        stockField.setText("jTextField8");

        factorLabel.setText("Faktor:");

        factorField.setText("jTextField2");
        factorField.addFocusListener(new FactorFocusListener(this));
        factorField.addKeyListener(new FactorKeyListener(this));

        // Editable, so a unit that is not in the list can be typed; savePosition reads it through
        // ComboBoxUtil.getSelected and passes it to saveUnit.
        unitCombo.setEditable(true);
        // These items are discarded by loadTexts, which refills the combo with an empty entry
        // followed by the units from the unit DAO.
        unitCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        unitField.setEditable(false);
        unitField.setText("jTextField9");

        priceField.setText("26.566,99");
        priceField.addFocusListener(new PriceFocusListener(this));
        priceField.addKeyListener(new PriceKeyListener(this));

        currencyLabel.setText("€");

        priceTypeCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Preis EK", "Preis VK1", "Preis VK2" }));

        priceLabel.setText("Preis:");

        amountField.setText("jTextField4");
        amountField.addFocusListener(new AmountFocusListener(this));
        amountField.addKeyListener(new AmountKeyListener(this));

        currencyLabel2.setText("€");

        taxButton.setText("Steuerrechner");
        taxButton.setToolTipText("Netto-Brutto Rechner");
        taxButton.addActionListener(new TaxCalculatorListener(this));

        amountLabel.setText("Betrag:");

        // Horizontally, all labels form one right-aligned column and the inputs a second column.
        // Stock and factor share a narrow column ahead of the unit field and the unit combo. Price
        // and amount are fixed at 78 pixels, each followed by its currency label.
        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(factorLabel)
                    .addComponent(stockAvailableLabel)
                    .addComponent(positionLabel)
                    .addComponent(storageDetailLabel)
                    .addComponent(storageLabel)
                    .addComponent(articleNumberLabel)
                    .addComponent(articleNameLabel)
                    .addComponent(identifierLabel)
                    .addComponent(priceLabel)
                    .addComponent(amountLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(identifierField)
                    .addComponent(locationScrollPane)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(stockField, GroupLayout.Alignment.LEADING)
                            .addComponent(factorField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 78, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(unitCombo, 0, 244, Short.MAX_VALUE)
                            .addComponent(unitField)))
                    .addComponent(nameScrollPane)
                    .addComponent(storageField)
                    .addComponent(articleNumberField)
                    .addComponent(articleNameField)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addComponent(amountField, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(currencyLabel2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(taxButton))
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addComponent(priceField, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(currencyLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(priceTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertically, each label sits on the baseline of its input in the same top-to-bottom
        // order, and the name area is held at 60 pixels high.
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(storageLabel)
                    .addComponent(storageField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(storageDetailLabel)
                    .addComponent(locationScrollPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(articleNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(articleNumberLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(articleNameLabel)
                    .addComponent(articleNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(positionLabel)
                    .addComponent(nameScrollPane, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(identifierField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(identifierLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(stockAvailableLabel)
                    .addComponent(stockField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(unitField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(factorLabel)
                    .addComponent(factorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(unitCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(priceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currencyLabel)
                    .addComponent(priceTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(priceLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currencyLabel2)
                    .addComponent(taxButton)
                    .addComponent(amountLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The content pane stacks the form panel above a right-aligned row holding the apply and
        // cancel buttons, both 33 pixels high.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(applyButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(applyButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog from the layouts' preferred sizes as they stand now, before loadTexts
        // replaces the texts.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * <p>This method sets up all necessary language translations for this
     * application. It is called during constructing the instance.</p>
     */
    private void loadTexts() {

        // Each label gets the localized text for a numeric key from app.text with a colon
        // appended, while the buttons and the tooltip get the text unchanged.
        this.storageLabel.setText(this.app.text(1403) + ":");
        this.storageDetailLabel.setText(this.app.text(1412) + ":");
        this.articleNumberLabel.setText(this.app.text(1397) + ":");
        this.articleNameLabel.setText(this.app.text(430) + ":");

        this.positionLabel.setText(this.app.text(293) + ":");
        this.identifierLabel.setText(this.app.text(338) + ":");
        this.stockAvailableLabel.setText(this.app.text(1463) + ":");
        this.factorLabel.setText(this.app.text(420) + ":");
        this.priceLabel.setText(this.app.text(337) + ":");
        this.amountLabel.setText(this.app.text(53) + ":");

        this.taxButton.setText(this.app.text(409));
        this.taxButton.setToolTipText(this.app.text(410));

        this.applyButton.setText(this.app.text(421));
        this.cancelButton.setText(this.app.text(5));

        // Both currency labels show the same symbol from the settings, one beside the price field
        // and one beside the amount field.
        this.currencyLabel.setText(this.app.getSettings().getWaehrungZeichen());
        this.currencyLabel2.setText(this.app.getSettings().getWaehrungZeichen());

        // Index order matters: setValue(4) treats index 0 as the stock row's own price, 1 as
        // priceVk1 and 2 as priceVk2. Adding or reordering entries here shifts which price each
        // index selects.
        this.priceTypeCombo.removeAllItems();
        this.priceTypeCombo.addItem(this.app.text(1392));
        this.priceTypeCombo.addItem(this.app.text(1390));
        this.priceTypeCombo.addItem(this.app.text(1391));

        // form fields which are not editable
        AboutDialog.setFieldEditable(storageField, false);
        // The identifier field and the name area stay editable; they are the two text inputs whose
        // values go straight into the invoice position.
        AboutDialog.setFieldEditable(articleNumberField, false);
        AboutDialog.setFieldEditable(articleNameField, false);
        AboutDialog.setFieldEditable(stockField, false);
        AboutDialog.setFieldEditable(unitField, false);
        AboutDialog.setAreaEditable(locationArea, false);
        TmListeners.addEnterKeyListener(nameArea);

        // units
        this.unitCombo.removeAllItems();
        // The empty first entry comes before all stored units, so the unit list never starts
        // directly with a stored unit.
        this.unitCombo.addItem("");

        List measurements = this.app.getDaos().getUnitDao().findAll();

        for (Object measurement : measurements) {
            // The raw list is cast element by element; any element that is not an EinheitDto
            // throws ClassCastException while the dialog is still being constructed.
            this.unitCombo.addItem(((EinheitDto) measurement).getEinheit());
        }
    }

    /**
     * <p>Diese Methode zeigt die gespeicherten Daten der ausgew&auml;hlten
     * Position an.</p>
     */
    private void showPosition() {

        // Cleared so that isInitialized reports false while the fields are rewritten. setValue(4)
        // further down already sets it to true when it returns, so it is true from that call
        // onwards.
        this.ready = false;

        // index must lie between 0 and size-1. The constructor sets 0, and savePosition checks
        // index < size before calling this.
        BestandDto bestand = (BestandDto) positions.get(index);

        // Example: index 2 in a list of 5 gives the suffix " (3/5)" after the localized title.
        int current = this.index + 1;
        int total = this.positions.size();

        String title = " (" + current + "/" + total + ")";
        this.setTitle(this.app.text(1462) + title);

        storageField.setText(bestand.getLagername());
        locationArea.setText(bestand.getLagerort());
        articleNumberField.setText(bestand.getArtikelnummer());
        articleNameField.setText(bestand.getArtikelname());
        nameArea.setText(bestand.getArtikelname());
        identifierField.setText(bestand.getArtikelnummer());

        // The stock field and the factor field both start from the same stored quantity. Saving
        // without editing the factor offers the whole stock, and savePosition compares the two
        // with istGleich to choose between deleting and reducing the stock row.
        String stock = TmBetrag.dbToGui(this.app, bestand.getFaktor());

        stockField.setText(stock);
        unitField.setText(bestand.getEinheit());
        factorField.setText(TmBetrag.dbToGui(this.app, bestand.getFaktor()));

        // Selecting the stock row's unit makes unitCombo and unitField agree at first.
        // savePosition compares them to decide whether the quantity check runs and whether the
        // stock row is deleted.
        ComboBoxUtil.selectItem(bestand.getEinheit(), unitCombo);

        // get current prices
        this.priceVk1 = new TmBetrag();
        // Both VK prices are reset for each entry, so no price from the previous article is
        // carried over; an empty VK string leaves the fresh TmBetrag in place.
        this.priceVk2 = new TmBetrag();
        // Index 0, the stock row's own price, is the default. It moves to 1 only when the article
        // has a non-empty VK1 that parses.
        this.priceTypeCombo.setSelectedIndex(0);

        // When findById returns null, the VK lookup is skipped and index 0 stays selected.
        ArtikelDto article = this.app.getDaos().getArticleDao().findById(bestand.getArtikelid());

        if (article != null) {
            // A parse failure shows a generic error but does not stop the display. A VK1 that
            // fails to parse leaves index 0 selected, and a VK2 that fails keeps the VK1 already
            // read.
            try {
                if (!article.getVk1().isEmpty()) {
                    this.priceVk1 = TmBetrag.getDbToTmbetrag(article.getVk1());
                    this.priceTypeCombo.setSelectedIndex(1);
                }

                if (!article.getVk2().isEmpty()) {
                    this.priceVk2 = TmBetrag.getDbToTmbetrag(article.getVk2());
                }
            } catch (Exception e) {
                this.app.showError();
            }
        }

        // apply the selected price type
        this.setValue(4);

        // Focus goes to the factor field, where FactorFocusListener selects the prefilled
        // quantity.
        this.factorField.requestFocus();

        this.ready = true;
    }

    /**
     * <p>Diese Methode spechert die eigegebenen Positionsdaten.</p>
     */
    final void savePosition() {

        // Reads the current stock row again. index is advanced only at the very end, after a
        // complete save.
        BestandDto bestand = (BestandDto) this.positions.get(this.index);

        TmBetrag stock = null; // current stock
        TmBetrag dbPrice = null; // database price

        TmBetrag factor = null; // sold or factor
        TmBetrag price = null; // price from the price field

        TmBetrag amount = null;

        try {
            // All five values are parsed before any check; one unparsable field shows a single
            // message and returns with nothing saved and the same entry still shown. stock is
            // parsed back from the read-only stock field that showPosition filled from the stock
            // row.
            stock = TmBetrag.getGuiToTmbetrag(this.app, this.stockField.getText());
            // dbPrice is the stock row's own stored price and is used only to recompute the row's
            // total after a partial sale, whatever price is typed for the invoice.
            dbPrice = TmBetrag.getDbToTmbetrag(bestand.getPreis());

            factor = TmBetrag.getGuiToTmbetrag(this.app, this.factorField.getText());
            price = TmBetrag.getGuiToTmbetrag(this.app, this.priceField.getText());

            amount = TmBetrag.getGuiToTmbetrag(this.app, this.amountField.getText());

        } catch (Exception e) {
            this.app.showMessage(this.app.text(444));
            return;
        }

        // with unchanged unit the factor may not exceed the stock
        if (this.unitField.getText().equals(ComboBoxUtil.getSelected(this.unitCombo))
                && factor.istGroesse(stock)) {

            // Reached only while the combo still shows the stock row's unit; with another unit
            // selected, the factor is not checked against the stock.
            this.app.showMessage(this.app.text(1464));
            return;
        }

        // check content of item name
        String name = this.nameArea.getText();

        // Only an empty name is rejected; a name made of blanks passes, because String.isEmpty
        // checks length only.
        if (name.isEmpty()) {

            this.app.showMessage(this.app.text(417));
            return;
        }

        // saving requires the md_supp option
        if (!this.app.getDaos().getOptionDao().isActive("md_supp")) {

            // A null parent centres the confirmation on the screen rather than over this dialog.
            int decision = JOptionPane.showConfirmDialog(null,
                    this.app.text(1465)
                    + "\n"
                    + this.app.text(1340),
                    this.app.text(60),
                    JOptionPane.YES_NO_OPTION);

            if (decision == JOptionPane.YES_OPTION) {

                InvoiceHelper.openModuleSetup(this.app);
            }

            // Both answers return without saving, so once the option is active the user must press
            // apply again.
            return;
        }

        // Name and identifier come from the editable fields, not from the stock row, so edits to
        // them affect only the invoice position.
        RechnungspositionDto newPosition = new RechnungspositionDto();

        newPosition.setName(this.nameArea.getText());
        newPosition.setKennung(this.identifierField.getText());
        newPosition.setFaktor(factor);
        // The unit is the combo's current text, which may have been typed freely because the combo
        // is editable.
        newPosition.setEinheit(ComboBoxUtil.getSelected(this.unitCombo));
        newPosition.setPreis(price);
        newPosition.setSumme(amount);

        // save current position in database
        this.app.getDaos().getInvoicePositionDao().add(newPosition);

        // adjust stock data
        if (stock.istGleich(factor)
                || !bestand.getEinheit().equals(ComboBoxUtil.getSelected(this.unitCombo))) {

            // Runs when stock.istGleich(factor) holds or when the unit was changed; in the unit
            // case the whole stock row is removed regardless of the factor entered.
            this.app.getDaos().getStockDao().delete(bestand);

            // Logs the row's previous quantity as the old value and the fixed string "0,00" as the
            // new one, both in the row's unit and tagged with the invoice number.
            AppLog.logStockMovement(this.app, bestand.getArtikelid(), bestand.getArtikelnummer(),
                    bestand.getArtikelname(),
                    this.invoiceNumber,
                    bestand.getFaktor(), bestand.getEinheit(),
                    "0,00", bestand.getEinheit(),
                    bestand.getLager_id(), bestand.getLagername(), bestand.getLagerort());

        } else {
            // update stock
            TmBetrag newStock = null;
            TmBetrag newTotal = null;

            try {
                // Example: stock 10, factor 4 and stored price 2,50 give newStock 6 and newTotal
                // 15,00, which are written back in database format.
                newStock = stock.minus(factor);
                newTotal = newStock.multiplizieren(dbPrice);
            } catch (Exception e) {

                this.app.showError();
                return;
            }

            // The old quantity is captured before setFaktor overwrites it, so the log can show the
            // change, for example from 10 to 6.
            String oldStock = bestand.getFaktor();
            bestand.setFaktor(newStock.getTmbetragToDb());
            bestand.setSumme(newTotal.getTmbetragToDb());

            this.app.getDaos().getStockDao().update(bestand);

            AppLog.logStockMovement(this.app, bestand.getArtikelid(), bestand.getArtikelnummer(),
                    bestand.getArtikelname(),
                    this.invoiceNumber,
                    oldStock, bestand.getEinheit(),
                    newStock.getTmbetragToDb(), bestand.getEinheit(),
                    bestand.getLager_id(), bestand.getLagername(), bestand.getLagerort());
        }

        // Runs on each successful save, including when the unit is unchanged or is the empty
        // entry.
        this.app.getDaos().getUnitDao().saveUnit(ComboBoxUtil.getSelected(this.unitCombo));

        // The collector receives a position only after its database insert and the stock
        // adjustment have both run.
        this.collector.addPosition(newPosition);

        // An early return above leaves index and the form unchanged, so the user can correct the
        // same entry and try again.
        this.index = this.index + 1;

        // After the last entry the dialog is hidden, not disposed; because it is modal, hiding it
        // lets the setVisible(true) call that showed it return.
        if (this.index < this.positions.size()) {

            // load next article
            this.showPosition();

        } else {
            // wrap up editing process
            this.setVisible(false);
        }
    }

    /**
     * <p>Diese Methode &ouml;ffnet den Steuerrechner mit dem aktuellen
     * Betrag.</p>
     */
    final void showTaxCalculator() {

        // Starts from a fresh TmBetrag, so the calculator still opens when the amount field cannot
        // be parsed.
        TmBetrag amount = new TmBetrag();

        try {
            amount = TmBetrag.getGuiToTmbetrag(this.app, this.amountField.getText());
        } catch (Exception e) {
            // illegal input can not be converted
        }

        // The calculator is owned by the application's owner window, not by this dialog.
        // AmountSelectionCallback writes the TmBetrag it receives back into amountField and moves
        // focus there.
        TaxCalculatorDialog calculator = new TaxCalculatorDialog(this.app.getOwner(),
                new AmountSelectionCallback(this), amount, this.app);
        calculator.setVisible(true);
    }

    /**
     *
     * @return boolean
     */
    @Override
    public final boolean isInitialized() {

        // False until the first entry has been filled in by the constructor, and false again while
        // showPosition or setValue rewrites the form fields.
        return this.ready;
    }

    /**
     * <p>Diese Methode berechnet aufgrund der &uuml;bergebenen Art den
     * Rechenbetrag und zeigt diesen an.</p>
     * @param type int
     */
    @Override
    public final void setValue(final int type) {

        // Cleared so that the field writes below happen while isInitialized reports false;
        // restored at the end for known and unknown types alike.
        this.ready = false;

        if (type == 1) { // factor
            // Any parse or arithmetic failure is swallowed without a message and leaves
            // amountField as it was.
            try {
                // Types 1 and 2 compute the same thing, amount = factor × price; for example,
                // factor 3 and price 2,50 give 7,50.
                TmBetrag factor = TmBetrag.getGuiToTmbetrag(this.app, this.factorField.getText());
                TmBetrag price = TmBetrag.getGuiToTmbetrag(this.app, this.priceField.getText());

                TmBetrag amount = factor.multiplizieren(price);

                this.amountField.setText(amount.getTmbetragToGui(this.app));

            } catch (Exception e) {
                // illegal input can not be converted
            }

        } else if (type == 2) { // price
            // Like type 1, a price edit recomputes only the amount and never the factor.
            try {
                TmBetrag factor = TmBetrag.getGuiToTmbetrag(this.app, this.factorField.getText());
                TmBetrag price = TmBetrag.getGuiToTmbetrag(this.app, this.priceField.getText());

                TmBetrag amount = factor.multiplizieren(price);

                this.amountField.setText(amount.getTmbetragToGui(this.app));

            } catch (Exception e) {
                // illegal input can not be converted
            }

        } else if (type == 3) { // amount
            try {
                // Type 3 works backwards, factor = amount ÷ price; for example, amount 10,00 and
                // price 2,50 give factor 4. If dividieren throws, the factor field keeps its text.
                TmBetrag price = TmBetrag.getGuiToTmbetrag(this.app, this.priceField.getText());
                TmBetrag amount = TmBetrag.getGuiToTmbetrag(this.app, this.amountField.getText());

                TmBetrag factor = amount.dividieren(price);

                this.factorField.setText(factor.getTmbetragToGui(this.app));

            } catch (Exception e) {
                // illegal input can not be converted
            }

        } else if (type == 4) { // price type
            try {
                TmBetrag factor = TmBetrag.getGuiToTmbetrag(this.app, this.factorField.getText());
                // The stock row's stored price is used for index 0; indexes 1 and 2 replace it
                // with the VK prices that showPosition loaded.
                TmBetrag price = TmBetrag.getDbToTmbetrag(
                        ((BestandDto) this.positions.get(this.index)).getPreis());

                // Any other index, including -1 when nothing is selected, keeps the stock row's
                // price.
                if (this.priceTypeCombo.getSelectedIndex() == 1) {
                    price = this.priceVk1;
                } else if (this.priceTypeCombo.getSelectedIndex() == 2) {
                    price = this.priceVk2;
                }

                // The factor is parsed before anything is written, so a bad factor leaves both the
                // price and the amount unchanged; a good factor writes the chosen price first and
                // then the amount.
                this.priceField.setText(price.getTmbetragToGui(this.app));

                TmBetrag amount = factor.multiplizieren(price);

                this.amountField.setText(amount.getTmbetragToGui(this.app));

            } catch (Exception e) {
                // illegal input can not be converted
            }

        } else if (type == 10) { // save

            // Saving this way runs while ready is false. savePosition may call showPosition, which
            // sets ready to true again before this method does.
            this.savePosition();
        }

        this.ready = true;
    }
}
