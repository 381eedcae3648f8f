/*
 * Modal Swing dialog that creates or edits one position of a delivery. The user picks an article,
 * enters a quantity and a price, says whether that price is gross or net, chooses a tax rate, and
 * sees the net, tax and gross totals. The constructor builds three GroupLayout panels, resetForm
 * fills defaults and localized labels, and an existing LiefpositionDto, when one is given,
 * overwrites those defaults. setValue dispatches on an action code: 1 recomputes the three
 * read-only sum fields and 10 calls savePosition, which the button and Enter-key handlers also
 * call directly. savePosition validates the form, copies it into the DTO through copyToPosition,
 * inserts or updates the row, hides the dialog and passes the DTO to the callback.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.artikel.ArtikelDialog;
import dordeto.dto.ArtikelDto;
import dordeto.dto.EinheitDto;
import dordeto.dto.LiefpositionDto;
import dordeto.dto.TmBetrag;
import dordeto.dto.validation.ValidationErrors;
import dordeto.fromTemplate.MessageListener;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.ComboBoxUtil;

/**
 * Fulfils ValueHolder through the two overrides isInitialized and setValue. Every component field
 * is declared at the bottom of the class and created in the constructor before any layout code
 * uses it.
 */
public final class LiefpositionDialog extends JDialog implements ValueHolder {
    private AppContext app;
    private MessageListener callback;
    /**
     * Null means the dialog creates a new position. savePosition replaces null with a fresh DTO on
     * the first save, so a later save on the same dialog updates that row instead of inserting
     * another.
     */
    private LiefpositionDto position;
    /**
     * Written into every saved position by copyToPosition, tying the position to its delivery.
     */
    private int deliveryId;
    /**
     * Becomes true only at the end of the constructor, after the form is filled and every listener
     * is bound. isInitialized therefore reports false for the whole of construction.
     */
    private boolean initialized = false;
    /**
     * Set to the current timestamp by resetForm. It is replaced by the position's own creation
     * stamp when an existing position has a non-empty one. copyToPosition writes it as the
     * creation date and, for items without an update stamp, as the update date too.
     */
    private String createdDate;
    /**
     * -1 marks that no article has been chosen yet, and validateInput rejects a save while it
     * stays -1. fillFromArticle sets it, and so does loading an existing position.
     */
    private int articleId = -1;

    public LiefpositionDialog(AppContext _app, MessageListener _callback, LiefpositionDto _position, int _deliveryId, boolean openChooser) {
        // The true argument makes the dialog modal over the application's main frame.
        super(_app.getMainFrame(), true);
        this.app = _app;
        this.callback = _callback;
        this.position = _position;
        this.deliveryId = _deliveryId;
        this.typeGroup = new ButtonGroup();
        this.cancelButton = new JButton();
        this.saveButton = new JButton();
        this.articlePanel = new JPanel();
        this.numberLabel = new JLabel();
        this.numberField = new JTextField();
        this.nameLabel = new JLabel();
        this.nameField = new JTextField();
        this.pickArticleButton = new JButton();
        this.pricePanel = new JPanel();
        this.quantityLabel = new JLabel();
        this.quantityField = new JTextField();
        this.priceLabel = new JLabel();
        this.priceField = new JTextField();
        this.currencyLabel = new JLabel();
        this.typeLabel = new JLabel();
        this.bruttoRadio = new JRadioButton();
        this.nettoRadio = new JRadioButton();
        this.unitBox = new JComboBox<String>();
        this.sumPanel = new JPanel();
        this.nettoLabel = new JLabel();
        this.taxRateLabel = new JLabel();
        this.taxLabel = new JLabel();
        this.nettoField = new JTextField();
        this.taxUnitLabel = new JLabel();
        this.taxField = new JTextField();
        this.nettoUnitLabel = new JLabel();
        this.bruttoLabel = new JLabel();
        this.bruttoField = new JTextField();
        this.bruttoUnitLabel = new JLabel();
        this.percentLabel = new JLabel();
        this.taxRateBox = new JComboBox<String>();
        // Closing the window disposes it. The cancel handler and savePosition only hide it with
        // setVisible(false).
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png")));
        this.cancelButton.setText("Abbrechen");
        this.cancelButton.addActionListener(new DialogActionListener(this));
        this.saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
        this.saveButton.setText("Speichern");
        this.saveButton.addActionListener(new DialogSecondActionListener(this));
        this.articlePanel.setBorder(BorderFactory.createTitledBorder("Artikel"));
        this.numberLabel.setText("Nummer:");
        this.numberField.setEditable(false);
        // The placeholder texts set in this constructor are overwritten by resetForm, and for
        // existing positions by the loading block further down.
        this.numberField.setText("jTextField2");
        this.numberField.setFocusable(false);
        this.nameLabel.setText("Name:");
        this.nameField.setEditable(false);
        this.nameField.setText("jTextField3");
        this.nameField.setFocusable(false);
        this.pickArticleButton.setText("ausw\u00e4hlen...");
        this.pickArticleButton.addActionListener(new DialogThirdActionListener(this));
        GroupLayout articlePanelLayout = new GroupLayout(this.articlePanel);
        this.articlePanel.setLayout(articlePanelLayout);
        articlePanelLayout.setHorizontalGroup(articlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, articlePanelLayout.createSequentialGroup().addContainerGap().addGroup(articlePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.nameLabel).addComponent(this.numberLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(articlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(articlePanelLayout.createSequentialGroup().addComponent(this.numberField, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.pickArticleButton).addGap(0, 46, Short.MAX_VALUE)).addComponent(this.nameField)).addContainerGap()));
        articlePanelLayout.setVerticalGroup(articlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(articlePanelLayout.createSequentialGroup().addContainerGap().addGroup(articlePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.numberLabel).addComponent(this.numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.pickArticleButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(articlePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.nameLabel).addComponent(this.nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        this.pricePanel.setBorder(BorderFactory.createTitledBorder("Preis"));
        this.quantityLabel.setText("Anzahl:");
        this.quantityField.setText("jTextField1");
        this.quantityField.addKeyListener(new DialogKeyAdapter(this));
        this.priceLabel.setText("Preis:");
        this.priceField.setText("jTextField4");
        this.priceField.addKeyListener(new DialogSecondKeyAdapter(this));
        // This and the other literal currency labels are replaced by app.getCurrency() in
        // resetForm.
        this.currencyLabel.setText("RUB");
        this.typeLabel.setText("Typ:");
        this.typeGroup.add(this.bruttoRadio);
        this.bruttoRadio.setSelected(true);
        this.bruttoRadio.setText("Brutto");
        this.typeGroup.add(this.nettoRadio);
        this.nettoRadio.setText("Netto");
        // The unit box accepts typed values but cannot take focus. Its entries come from the unit
        // table in resetForm.
        this.unitBox.setEditable(true);
        this.unitBox.setFocusable(false);
        GroupLayout pricePanelLayout = new GroupLayout(this.pricePanel);
        this.pricePanel.setLayout(pricePanelLayout);
        pricePanelLayout.setHorizontalGroup(pricePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(pricePanelLayout.createSequentialGroup().addContainerGap().addGroup(pricePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.typeLabel).addComponent(this.priceLabel).addComponent(this.quantityLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(pricePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(pricePanelLayout.createSequentialGroup().addGroup(pricePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(this.quantityField, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE).addComponent(this.priceField)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(pricePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.currencyLabel).addComponent(this.unitBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGroup(pricePanelLayout.createSequentialGroup().addComponent(this.bruttoRadio).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.nettoRadio))).addContainerGap(40, Short.MAX_VALUE)));
        pricePanelLayout.setVerticalGroup(pricePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(pricePanelLayout.createSequentialGroup().addContainerGap().addGroup(pricePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.quantityLabel).addComponent(this.quantityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.unitBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(pricePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.priceLabel).addComponent(this.priceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.currencyLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(pricePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.typeLabel).addComponent(this.bruttoRadio).addComponent(this.nettoRadio)).addContainerGap(13, Short.MAX_VALUE)));
        this.sumPanel.setBorder(BorderFactory.createTitledBorder("Summe"));
        this.nettoLabel.setText("Netto:");
        this.taxRateLabel.setText("Umsatzsteuersatz:");
        this.taxLabel.setText("Umsatzsteuer:");
        this.nettoField.setEditable(false);
        this.nettoField.setText("jTextField5");
        this.nettoField.setFocusable(false);
        this.taxUnitLabel.setText("RUB");
        this.taxField.setEditable(false);
        this.taxField.setText("jTextField6");
        this.taxField.setFocusable(false);
        this.nettoUnitLabel.setText("RUB");
        this.bruttoLabel.setText("Brutto:");
        this.bruttoField.setEditable(false);
        this.bruttoField.setText("jTextField7");
        this.bruttoField.setFocusable(false);
        this.bruttoUnitLabel.setText("RUB");
        this.percentLabel.setText("%");
        this.taxRateBox.setEditable(true);
        // Editable, so a rate outside the preset list can be typed. validateInput and setValue
        // read the box through ComboBoxUtil.getSelectedText.
        this.taxRateBox.setMaximumRowCount(16);
        this.taxRateBox.addKeyListener(new DialogThirdKeyAdapter(this));
        GroupLayout sumPanelLayout = new GroupLayout(this.sumPanel);
        this.sumPanel.setLayout(sumPanelLayout);
        sumPanelLayout.setHorizontalGroup(sumPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(sumPanelLayout.createSequentialGroup().addContainerGap().addGroup(sumPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.bruttoLabel).addComponent(this.taxLabel).addComponent(this.taxRateLabel).addComponent(this.nettoLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(sumPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(sumPanelLayout.createSequentialGroup().addGroup(sumPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(this.bruttoField, GroupLayout.Alignment.LEADING).addComponent(this.taxField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 99, Short.MAX_VALUE).addComponent(this.taxRateBox, GroupLayout.Alignment.LEADING, 0, 1, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(sumPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.percentLabel).addComponent(this.nettoUnitLabel).addComponent(this.bruttoUnitLabel))).addGroup(sumPanelLayout.createSequentialGroup().addComponent(this.nettoField, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.taxUnitLabel))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        sumPanelLayout.setVerticalGroup(sumPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(sumPanelLayout.createSequentialGroup().addContainerGap().addGroup(sumPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.nettoLabel).addComponent(this.nettoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.taxUnitLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(sumPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.taxRateLabel).addComponent(this.taxRateBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.percentLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(sumPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.taxLabel).addComponent(this.taxField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.nettoUnitLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(sumPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.bruttoLabel).addComponent(this.bruttoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.bruttoUnitLabel)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.articlePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.pricePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(this.saveButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.cancelButton)).addComponent(this.sumPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.articlePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.pricePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.sumPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.cancelButton).addComponent(this.saveButton)).addContainerGap()));
        // pack sizes the dialog from the layouts just built. The ComboBoxUtil calls and resetForm
        // follow, so they act on a laid-out dialog.
        pack();
        ComboBoxUtil.prepareDialog(this);
        ComboBoxUtil.configureDialog(this);
        // Must run before an existing position is loaded: it fills the unit and tax rate boxes,
        // and the selectItem calls below need those entries to be present.
        resetForm();
        if (_position != null) {
            // The resetForm timestamp is kept only when the stored creation date is empty.
            // Otherwise the existing creation date is preserved through later saves.
            if (!this.position.getCreatedt().isEmpty()) {
                this.createdDate = this.position.getCreatedt();
            }
            if (!this.position.getUpdatedt().isEmpty()) {
                this.position.getUpdatedt();
            }
            // The -1 default matches the no-article marker that validateInput rejects.
            this.articleId = ComboBoxUtil.parseIntOrDefault(this.position.getArtikelid(), -1);
            this.numberField.setText(this.position.getArtikelnummer());
            this.nameField.setText(this.position.getArtikelname());
            this.quantityField.setText(TmBetrag.dbToGui(this.app, this.position.getFaktor()));
            ComboBoxUtil.selectItem(this.position.getEinheit(), this.unitBox);
            this.priceField.setText(TmBetrag.dbToGui(this.app, this.position.getPreis()));
            // "0" selects net and "1" selects gross. Any other stored value leaves the choice
            // resetForm made from the lieferung.add.bruttoNetto property.
            if (this.position.getNettobrutto().equals("0")) {
                this.nettoRadio.setSelected(true);
            }
            if (this.position.getNettobrutto().equals("1")) {
                this.bruttoRadio.setSelected(true);
            }
            // Stored sums are shown as they are, not recomputed, so the dialog opens with the
            // totals saved last time.
            this.nettoField.setText(TmBetrag.dbToGui(this.app, this.position.getBetrNetto()));
            ComboBoxUtil.selectItem(TmBetrag.dbToGui(this.app, this.position.getBetrSatz()), this.taxRateBox);
            this.taxField.setText(TmBetrag.dbToGui(this.app, this.position.getBetrUst()));
            this.bruttoField.setText(TmBetrag.dbToGui(this.app, this.position.getBetrBrutto()));
        }
        // The codes passed to these bindings, 1 and 10, are exactly the two action codes setValue
        // accepts. Any other code would reach its UnsupportedOperationException. They are bound
        // after the form is filled.
        TmListeners.bindTextComponent(this, this.priceField, 1);
        TmListeners.bindTextComponent(this, this.quantityField, 1);
        TmListeners.bindComboBox(this, this.taxRateBox, 1);
        TmListeners.bindRadioButton(this, this.bruttoRadio, 1);
        TmListeners.bindRadioButton(this, this.nettoRadio, 1);
        TmListeners.bindTextKeys(this, this.quantityField, 10);
        TmListeners.bindTextKeys(this, this.priceField, 10);
        TmListeners.bindComboBoxKeys(this, this.taxRateBox, 10);
        TmListeners.bindComboBoxKeys(this, this.unitBox, 10);
        this.initialized = true;
        // When requested, the article chooser opens from within the constructor, before the caller
        // makes this dialog visible.
        if (openChooser) {
            showArticleChooser();
        }
    }

    /**
     * Opens an ArtikelDialog with an ArticleChooserListener that holds a reference to this dialog.
     * No field of this dialog changes here.
     */
    final void showArticleChooser() {
        ArtikelDialog aDial2;
        ArticleChooserListener _callback = new ArticleChooserListener(this);
        aDial2 = new ArtikelDialog(this.app, _callback);
        aDial2.setVisible(true);
    }

    /**
     * Copies the chosen article's number, name, id and unit into the form. It converts the
     * article's stored tax rate from database format to display text and selects it. It then
     * focuses and selects the quantity text so typing replaces it, and calls setValue(1) so the
     * sums match the new tax rate at once.
     */
    public final void fillFromArticle(ArtikelDto _artikel) {
        this.numberField.setText(_artikel.getNummer());
        this.nameField.setText(_artikel.getBez());
        this.articleId = _artikel.getIdArtikel();
        ComboBoxUtil.selectItem(_artikel.getEinheit(), this.unitBox);
        // The article's rate is stored in database form and the box holds display strings, so it
        // is converted before selecting.
        TmBetrag price2 = TmBetrag.parseDbToTmbetrag_OhneException(_artikel.getUmsatzsteuersatz());
        ComboBoxUtil.selectItem(price2.getTmbetragToGui(this.app), this.taxRateBox);
        this.quantityField.requestFocus();
        this.quantityField.selectAll();
        setValue(1);
    }

    /**
     * Puts the form into its default state for a new position and sets every caption from
     * app.getText. The constructor overwrites parts of this state afterwards when editing an
     * existing position.
     */
    private void resetForm() {
        // The window title text differs between creating a position and editing one.
        if (this.position == null) {
            setTitle(this.app.getText(33));
        } else {
            setTitle(this.app.getText(34));
        }
        this.createdDate = AppLog.getTimestamp();
        this.nameField.setText("");
        this.numberField.setText("");
        this.priceField.setText("");
        // A new position starts with a quantity of 1 and an empty price.
        this.quantityField.setText("1");
        this.unitBox.removeAllItems();
        // The blank first entry lets a position be saved without a unit.
        this.unitBox.addItem("");
        for (EinheitDto _e : this.app.getDatabase().getEinheitTable().getAll()) {
            this.unitBox.addItem(_e.getEinheit());
        }
        // The same placeholder is written by setValue when a calculation fails.
        this.nettoField.setText("--,--");
        this.taxField.setText("--,--");
        this.bruttoField.setText("--,--");
        ((TitledBorder) this.articlePanel.getBorder()).setTitle(this.app.getText(430));
        this.numberLabel.setText(this.app.getText(340) + ":");
        this.nameLabel.setText(this.app.getText(8) + ":");
        this.pickArticleButton.setText(this.app.getText(1405));
        ((TitledBorder) this.pricePanel.getBorder()).setTitle(this.app.getText(337));
        this.quantityLabel.setText(this.app.getText(173) + ":");
        this.priceLabel.setText(this.app.getText(337) + ":");
        this.typeLabel.setText(this.app.getText(35) + ":");
        this.currencyLabel.setText(this.app.getCurrency());
        this.bruttoRadio.setText(this.app.getText(183));
        this.nettoRadio.setText(this.app.getText(181));
        ((TitledBorder) this.sumPanel.getBorder()).setTitle(this.app.getText(703));
        this.nettoLabel.setText(this.app.getText(181) + ":");
        this.taxRateLabel.setText(this.app.getText(184) + ":");
        this.taxLabel.setText(this.app.getText(185) + ":");
        this.bruttoLabel.setText(this.app.getText(183) + ":");
        this.taxUnitLabel.setText(this.app.getCurrency());
        this.nettoUnitLabel.setText(this.app.getCurrency());
        this.bruttoUnitLabel.setText(this.app.getCurrency());
        this.taxRateBox.removeAllItems();
        // Four preset rates, each converted to display text in the application's format, so they
        // compare equal with the strings that selectItem and getSelectedText use.
        this.taxRateBox.addItem(new TmBetrag(0L, 0).getTmbetragToGui(this.app));
        this.taxRateBox.addItem(new TmBetrag(7L, 0).getTmbetragToGui(this.app));
        this.taxRateBox.addItem(new TmBetrag(10L, 70).getTmbetragToGui(this.app));
        this.taxRateBox.addItem(new TmBetrag(19L, 0).getTmbetragToGui(this.app));
        // Fallback if the configured rate cannot be converted. Any exception from getDbToTmbetrag
        // is ignored, and the rate from TmBetrag(19L) is preselected instead.
        TmBetrag price2 = new TmBetrag(19L);
        try {
            price2 = TmBetrag.getDbToTmbetrag(this.app.getSettings().getUstSatz());
        } catch (Exception e) {
        }
        ComboBoxUtil.selectItem(price2.getTmbetragToGui(this.app), this.taxRateBox);
        this.saveButton.setText(this.app.getText(4));
        this.cancelButton.setText(this.app.getText(5));
        // Gross is the default. The property check below switches to net only when the property
        // holds exactly "N", which savePosition stores after a net save.
        this.bruttoRadio.setSelected(true);
        if (this.app.getProperty("lieferung.add.bruttoNetto") != null && this.app.getProperty("lieferung.add.bruttoNetto").equals("N")) {
            this.nettoRadio.setSelected(true);
        }
    }

    /**
     * Writes the whole form into the given DTO. The three sums are read back from the read-only
     * display fields, so they are whatever setValue(1) last wrote there. Amounts are parsed from
     * display format and stored in database format with getTmbetragToDb.
     */
    private void copyToPosition(LiefpositionDto _item) {
        _item.setIdLieferung(this.deliveryId);
        _item.setCreatedt(this.createdDate);
        // An item with no update stamp receives the creation stamp, so both dates match on first
        // save. Every later save gets the current time.
        if (_item.getUpdatedt().isEmpty()) {
            _item.setUpdatedt(this.createdDate);
        } else {
            _item.setUpdatedt(AppLog.getTimestamp());
        }
        // Stored as text. After validateInput has passed, it is the id of a chosen article, not
        // -1.
        _item.setArtikelid("" + this.articleId);
        _item.setArtikelnummer(this.numberField.getText());
        _item.setArtikelname(this.nameField.getText());
        _item.setFaktor(TmBetrag.parseGuiToTmbetrag_OhneException(this.app, this.quantityField.getText()).getTmbetragToDb());
        _item.setEinheit(ComboBoxUtil.getSelectedText(this.unitBox));
        _item.setPreis(TmBetrag.parseGuiToTmbetrag_OhneException(this.app, this.priceField.getText()).getTmbetragToDb());
        // Because the two radios share typeGroup, only one is selected, so exactly one of "0"
        // (net) or "1" (gross) is written.
        if (this.nettoRadio.isSelected()) {
            _item.setNettobrutto("0");
        }
        if (this.bruttoRadio.isSelected()) {
            _item.setNettobrutto("1");
        }
        _item.setBetrNetto(TmBetrag.parseGuiToTmbetrag_OhneException(this.app, this.nettoField.getText()).getTmbetragToDb());
        TmBetrag tmbetrag = TmBetrag.parseGuiToTmbetrag_OhneException(this.app, ComboBoxUtil.getSelectedText(this.taxRateBox).trim());
        _item.setBetrSatz(tmbetrag.getTmbetragToDb());
        _item.setBetrUst(TmBetrag.parseGuiToTmbetrag_OhneException(this.app, this.taxField.getText()).getTmbetragToDb());
        _item.setBetrBrutto(TmBetrag.parseGuiToTmbetrag_OhneException(this.app, this.bruttoField.getText()).getTmbetragToDb());
    }

    /**
     * Collects every problem into one ValidationErrors object instead of stopping at the first
     * one. If any were found, it shows them together and returns false, and savePosition then
     * aborts with the dialog still open. Each amount check treats a parse exception the same way
     * as an out-of-range value.
     */
    private boolean validateInput() {
        ValidationErrors _ve = new ValidationErrors();
        // No article chosen yet, since -1 is the value the field starts with.
        if (this.articleId == -1) {
            _ve.addRequired(this.app.getText(430));
        }
        try {
            TmBetrag _number = TmBetrag.getGuiToTmbetrag(this.app, this.quantityField.getText());
            TmBetrag _zero = new TmBetrag();
            // Quantity must pass istGroesse against a default-constructed TmBetrag, so zero is
            // rejected along with negative values. The other amounts below are only flagged when
            // istKleiner holds, so zero is accepted for them.
            if (!(_number.istGroesse(_zero))) {
                _ve.addInvalid(this.app.getText(173));
            }
        } catch (Exception _num) {
            _ve.addInvalid(this.app.getText(173));
        }
        try {
            TmBetrag _number = TmBetrag.getGuiToTmbetrag(this.app, this.priceField.getText());
            TmBetrag _zero = new TmBetrag();
            if (_number.istKleiner(_zero)) {
                _ve.addInvalid(this.app.getText(337));
            }
        } catch (Exception _num) {
            _ve.addInvalid(this.app.getText(337));
        }
        try {
            // The computed sums are checked too, because they come from the display fields and may
            // still hold the placeholder text after a failed calculation.
            TmBetrag _number = TmBetrag.getGuiToTmbetrag(this.app, this.nettoField.getText());
            TmBetrag _zero = new TmBetrag();
            if (_number.istKleiner(_zero)) {
                _ve.addInvalid(this.app.getText(181));
            }
        } catch (Exception _num) {
            _ve.addInvalid(this.app.getText(181));
        }
        try {
            TmBetrag _number = TmBetrag.getGuiToTmbetrag(this.app, ComboBoxUtil.getSelectedText(this.taxRateBox));
            TmBetrag _zero = new TmBetrag();
            if (_number.istKleiner(_zero)) {
                _ve.addInvalid(this.app.getText(184));
            }
        } catch (Exception _num) {
            _ve.addInvalid(this.app.getText(184));
        }
        try {
            TmBetrag _number = TmBetrag.getGuiToTmbetrag(this.app, this.taxField.getText());
            TmBetrag _zero = new TmBetrag();
            if (_number.istKleiner(_zero)) {
                _ve.addInvalid(this.app.getText(185));
            }
        } catch (Exception _num) {
            _ve.addInvalid(this.app.getText(185));
        }
        try {
            TmBetrag _number = TmBetrag.getGuiToTmbetrag(this.app, this.bruttoField.getText());
            TmBetrag _zero = new TmBetrag();
            if (_number.istKleiner(_zero)) {
                _ve.addInvalid(this.app.getText(183));
            }
        } catch (Exception _num) {
            _ve.addInvalid(this.app.getText(183));
        }
        if (this.nameField.getText().trim().isEmpty()) {
        }
        if (this.numberField.getText().trim().isEmpty()) {
        }
        if (this.priceField.getText().trim().isEmpty()) {
        }
        if (this.quantityField.getText().trim().isEmpty()) {
        }
        if (this.nettoField.getText().trim().isEmpty()) {
        }
        if (this.taxField.getText().trim().isEmpty()) {
        }
        if (this.bruttoField.getText().trim().isEmpty()) {
        }
        if (_ve.hasErrors()) {
            _ve.show(this.app);
            return false;
        }
        return true;
    }

    /**
     * Reports whether construction has finished. See the initialized field for when it becomes
     * true.
     */
    @Override
    public final boolean isInitialized() {
        return this.initialized ? true : false;
    }

    // 1: recalculate the sums, 10: save the position
    @Override
    public final void setValue(int _action) {
        // Recomputes the three sums from quantity, price and tax rate. In gross mode the price
        // includes tax. Example: quantity 2, price 11,90, rate 19 gives gross 23,80, divisor 119,
        // net 23,80 × 100 / 119 = 20,00 and tax 3,80.
        if (_action == 1) {
            try {
                TmBetrag quantity = TmBetrag.parseGuiToTmbetrag_OhneException(this.app, this.quantityField.getText());
                TmBetrag price = TmBetrag.parseGuiToTmbetrag_OhneException(this.app, this.priceField.getText());
                TmBetrag tax = TmBetrag.parseGuiToTmbetrag_OhneException(this.app, ComboBoxUtil.getSelectedText(this.taxRateBox));
                TmBetrag _netto;
                TmBetrag _brutto;
                TmBetrag _tax;
                if (this.bruttoRadio.isSelected()) {
                    _brutto = quantity.multiplizieren(price);
                    // Adds 100 to the rate to get the gross share as a percentage.
                    TmBetrag _percentTax = tax.plus(new TmBetrag(100L));
                    _netto = _brutto.multiplizieren(100L).dividieren(_percentTax);
                    _tax = _brutto.minus(_netto);
                } else {
                    // In net mode the price excludes tax. Example: quantity 2, price 10,00, rate
                    // 19 gives net 20,00, tax 20,00 × 19 / 100 = 3,80 and gross 23,80.
                    _netto = quantity.multiplizieren(price);
                    _tax = _netto.multiplizieren(tax).dividieren(100L);
                    _brutto = _netto.plus(_tax);
                }
                this.nettoField.setText(_netto.getTmbetragToGui(this.app));
                this.taxField.setText(_tax.getTmbetragToGui(this.app));
                this.bruttoField.setText(_brutto.getTmbetragToGui(this.app));
            } catch (Exception pe) {
                this.nettoField.setText("--,--");
                this.taxField.setText("--,--");
                this.bruttoField.setText("--,--");
            }
        } else if (_action == 10) {
            savePosition();
        } else {
            // Only action codes 1 and 10 are handled. Any other code throws.
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }

    /**
     * Runs validation first and returns with nothing saved if it fails. On success it remembers
     * the gross or net choice for the next new position, writes the DTO, hides the dialog and
     * notifies the callback with the saved DTO.
     */
    final void savePosition() {
        if (!(validateInput())) {
            return;
        }
        // In net mode the property is set to "N" whenever it is not already "N". In gross mode it
        // is cleared to an empty string only when it currently holds "N". resetForm reads this
        // property to preselect the mode.
        if (this.nettoRadio.isSelected()) {
            if (this.app.getProperty("lieferung.add.bruttoNetto") == null) {
                this.app.setProperty("lieferung.add.bruttoNetto", "N");
            } else if (!this.app.getProperty("lieferung.add.bruttoNetto").equals("N")) {
                this.app.setProperty("lieferung.add.bruttoNetto", "N");
            }
        } else if (this.app.getProperty("lieferung.add.bruttoNetto") != null && this.app.getProperty("lieferung.add.bruttoNetto").equals("N")) {
            this.app.setProperty("lieferung.add.bruttoNetto", "");
        }
        // A null position means the dialog was opened for a new position, so a fresh DTO is
        // inserted. Otherwise the loaded DTO is overwritten in place and updated.
        if (this.position == null) {
            this.position = new LiefpositionDto();
            copyToPosition(this.position);
            this.app.getDatabase().getLiefpositionTable().insert(this.position);
        } else {
            copyToPosition(this.position);
            this.app.getDatabase().getLiefpositionTable().update(this.position);
        }
        // The dialog is hidden before the callback runs, and the callback receives the same DTO
        // object that was inserted or updated.
        setVisible(false);
        this.callback.onMessage(this.position);
    }

    /**
     * Hides the dialog without saving and without notifying the callback.
     */
    static void cancelButtonActionPerformed(LiefpositionDialog dialog, ActionEvent event) {
        dialog.setVisible(false);
    }

    /**
     * Same path as setValue(10): validation comes first, and an invalid form keeps the dialog
     * open.
     */
    static void saveButtonActionPerformed(LiefpositionDialog dialog, ActionEvent event) {
        dialog.savePosition();
    }

    /**
     * Opens the article chooser again, so the article of an existing position can be replaced.
     */
    static void pickArticleButtonActionPerformed(LiefpositionDialog dialog, ActionEvent event) {
        dialog.showArticleChooser();
    }

    // Enter saves the position
    static void quantityFieldKeyPressed(LiefpositionDialog dialog, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            dialog.savePosition();
        }
    }

    /**
     * Enter in the price field saves through the same validated path as the quantity field.
     */
    static void priceFieldKeyPressed(LiefpositionDialog dialog, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            dialog.savePosition();
        }
    }

    /**
     * Enter in the tax rate box also saves. Any other key does nothing here.
     */
    static void taxRateBoxKeyPressed(LiefpositionDialog dialog, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            dialog.savePosition();
        }
    }

    /**
     * Holds both type radios, so selecting one clears the other.
     */
    private ButtonGroup typeGroup;

    private JButton cancelButton;
    private JButton saveButton;
    private JButton pickArticleButton;
    /**
     * Holds display-format rate strings: the four presets plus any typed value.
     */
    private JComboBox taxRateBox;
    private JComboBox unitBox;
    private JLabel numberLabel;
    private JLabel taxLabel;
    private JLabel taxUnitLabel;
    private JLabel nettoUnitLabel;
    private JLabel bruttoLabel;
    private JLabel bruttoUnitLabel;
    private JLabel percentLabel;
    private JLabel nameLabel;
    private JLabel quantityLabel;
    private JLabel priceLabel;
    private JLabel currencyLabel;
    private JLabel typeLabel;
    private JLabel nettoLabel;
    private JLabel taxRateLabel;
    private JPanel pricePanel;
    private JPanel sumPanel;
    private JPanel articlePanel;
    private JRadioButton bruttoRadio;
    private JRadioButton nettoRadio;
    private JTextField quantityField;
    private JTextField numberField;
    private JTextField nameField;
    private JTextField priceField;
    private JTextField nettoField;
    private JTextField taxField;
    private JTextField bruttoField;

}
