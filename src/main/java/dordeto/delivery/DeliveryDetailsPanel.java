/*
 * Edits one delivery: the panel shows its general data, supplier address, net and gross totals and
 * a table of its positions, and writes the form back into a DTO with fillDelivery. The constructor
 * builds the components, then applyLabels sets captions, loads the combo box lists and writes
 * defaults (empty fields, today's date, the current timestamp). Only after that are the DTO's
 * values copied in, so this order must stay. Every input is bound to the parent DeliveryPanel with
 * code 0. Positions are changed through dialogs whose callbacks receive this panel, and adding or
 * deleting may call the parent with code 11.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.DictLieferungStatusDto;
import dordeto.dto.KundenlandDto;
import dordeto.dto.LieferantDto;
import dordeto.dto.LieferungDto;
import dordeto.dto.LieferungsartDto;
import dordeto.dto.LiefpositionDto;
import dordeto.dto.TmBetrag;
import dordeto.supplier.SupplierSelectionDialog;
import dordeto.ui.dictionary.DeliveryStatusPanel;
import dordeto.ui.dictionary.DeliveryTypePanel;
import dordeto.ui.dictionary.SelectionDialog;
import dordeto.fromTemplate.BarcodeDialog;
import dordeto.fromTemplate.TmListeners;
import dordeto.util.ComboBoxUtil;
import dordeto.util.TableUtil;

/**
 * The raw JComboBox fields and the unchecked casts of the lists from the data stores are what
 * these suppressions cover.
 */
@SuppressWarnings({"serial", "unchecked", "rawtypes"})
public final class DeliveryDetailsPanel extends JPanel {
    /** Caption loaded with the labels. */
    public static String sharedLabel;

    // Supplies the texts (text), settings, currency and the shared data stores (data) used by
    // every step of this panel.
    AppContext context;
    /** Owner. */
    DeliveryPanel parentListener;
    /** Current delivery DTO. */
    LieferungDto delivery;
    /** Table model. */
    DeliveryPositionTableModel positionModel;
    /** Selection holder. */
    private SelectionHolder positionCache;
    // Creation timestamp shown in the labels and written into the DTO by fillDelivery; it starts
    // as the time applyLabels ran and is replaced by the DTO's value when that is not empty.
    private String createdDate;
    // Only used for the update labels; fillDelivery works out the DTO's update time on its own.
    private String updatedDate;
    private JButton deliveryTypeButton;
    private JButton supplierButton;
    private JButton statusButton;
    private JButton scanButton;
    // Package-private like statusBox, positionTable and the model fields, so classes of this
    // package can reach it directly.
    JComboBox deliveryTypeBox;
    // Made editable in initComponents, so a country that is not in the list can be typed; its
    // selected value is stored as supplier address 7.
    private JComboBox countryBox;
    // Also editable; applyLabels gives it an empty first entry followed by two salutation texts.
    private JComboBox salutationBox;
    JComboBox statusBox;
    private JButton deleteButton;
    private JButton editButton;
    private JButton settingsButton;
    private JButton addButton;
    // Starts as the placeholder "[0]" and then shows the plain row count, set after each reload of
    // the table.
    private JLabel rowCountLabel;
    // Gets a placeholder model in initComponents that the constructor replaces with the delivery
    // position model.
    JTable positionTable;
    private JLabel nameLabel;
    private JLabel updatedDateLabel;
    private JLabel updatedTimeLabel;
    private JLabel bruttoHintLabel;
    private JLabel supplierNumberLabel;
    private JLabel supplierNameLabel;
    private JLabel streetLabel;
    private JLabel createdLabel;
    private JLabel lastUpdateLabel;
    private JLabel zipLabel;
    private JLabel countryLabel;
    private JLabel deliveryDateLabel;
    private JLabel contactLabel;
    private JLabel emailLabel;
    private JLabel phoneLabel;
    private JLabel cityLabel;
    private JLabel statusLabel;
    private JLabel nettoLabel;
    private JLabel bruttoLabel;
    private JLabel externalNumberLabel;
    private JLabel numberLabel;
    private JLabel nettoHintLabel;
    private JLabel createdDateLabel;
    private JLabel createdTimeLabel;
    private JPanel positionsPanel;
    private JPanel generalPanel;
    private JPanel sumPanel;
    private JPanel supplierPanel;
    private JScrollPane tableScroll;
    private JTextField deliveryDateField;
    private JTextField supplierAddr4Field;
    private JTextField supplierAddr5Field;
    private JTextField supplierNameField;
    private JTextField phoneField;
    private JTextField emailField;
    // Read-only; filled from the DTO, by recalcTotals, or cleared by applyLabels, and parsed back
    // by fillDelivery.
    private JTextField nettoField;
    private JTextField numberField;
    private JTextField bruttoField;
    private JTextField externalNumberField;
    // Not editable, so its value comes only from the DTO in the constructor or from showSupplier.
    private JTextField supplierNumberField;
    private JTextField supplierAddr1Field;
    private JTextField supplierAddr2Field;
    private JTextField supplierAddr3Field;

    /**
     * Creates the panel.
     * 
     * @param AppContext
     *            application context
     * @param parent
     *            parent panel
     * @param del
     *            delivery data
     */
    public DeliveryDetailsPanel(AppContext AppContext, DeliveryPanel parent, LieferungDto del) {
        // Must run first, because every later step writes into components that initComponents
        // creates, replacing its placeholder texts.
        initComponents();

        // Store context
        this.context = AppContext;

        // Store references
        this.parentListener = parent;
        // Kept by reference: showSupplier writes the supplier name straight into this DTO, and the
        // position methods read its id at call time.
        this.delivery = del;

        // Prepare table
        this.positionCache = new SelectionHolder();
        // The holder gets this delivery's id before the model is created with it;
        // onPositionChanged sets the same index again after changes.
        this.positionCache.setIndex(del.getIdLieferung());
        // The model reads the shared delivery-position store of the context together with the
        // holder, and replaces the 4x4 placeholder model from initComponents.
        this.positionModel = new DeliveryPositionTableModel(this.context, this.context.data().liefpositionen(), this.positionCache);
        this.positionTable.setModel(this.positionModel);
        // Overwrites the "[0]" placeholder with the bare count, e.g. "3" for three rows.
        this.rowCountLabel.setText("" + this.positionTable.getRowCount());
        // Columns are configured after setModel, since by default a JTable rebuilds its columns
        // from each new model.
        this.positionModel.configureColumns(this.positionTable);

        // Configure generic table behavior
        TableUtil.configure(this.context, this.positionTable);

        // Fill labels, captions and tooltips
        applyLabels();

        // Show created date
        if (!del.getCreatedt().isEmpty()) {
            // Replaces the "now" default written by applyLabels only when the DTO has a creation
            // time; a new delivery with an empty value keeps the time the panel was built.
            this.createdDate = this.delivery.getCreatedt();
        }

        // Show updated date
        if (!this.delivery.getUpdatedt().isEmpty()) {
            // Same for the update time: an empty value keeps the default timestamp from
            // applyLabels.
            this.updatedDate = this.delivery.getUpdatedt();
        }

        // Update displayed dates
        this.createdDateLabel.setText(AppLog.formatDate(this.context, this.createdDate));
        // Date and time are formatted separately: the date through the context, the time with the
        // long time format from the settings.
        String sFormat = this.context.settings().getFormatTmZeitLang();
        this.createdTimeLabel.setText(AppLog.formatTime(sFormat, this.createdDate));

        // The update labels are formatted the same way from updatedDate.
        this.updatedDateLabel.setText(AppLog.formatDate(this.context, this.updatedDate));
        sFormat = this.context.settings().getFormatTmZeitLang();
        this.updatedTimeLabel.setText(AppLog.formatTime(sFormat, this.updatedDate));

        // Populate combo boxes
        ComboBoxUtil.selectValue(this.delivery.getLieferungsart(), this.deliveryTypeBox);
        // Text fields now receive the DTO's values, replacing the empty defaults that applyLabels
        // wrote.
        this.numberField.setText(this.delivery.getNummer());
        this.externalNumberField.setText(this.delivery.getExternenummer());
        // Selecting by value works only because applyLabels has already loaded the status names
        // into this box; the delivery type box above depends on it in the same way.
        ComboBoxUtil.selectValue(this.delivery.getStatus(), this.statusBox);
        // The stored date is converted for display; fillDelivery converts it back with parseDate.
        this.deliveryDateField.setText(AppLog.formatDate(this.context, this.delivery.getLieferdatum()));

        // Populate supplier fields
        this.supplierNumberField.setText(this.delivery.getLiefenrantennr());
        // In the layout, address 1 stands in the row captioned as the name, address 2 follows
        // alone, and address 3 carries the street caption.
        this.supplierAddr1Field.setText(this.delivery.getLiefenrantenadr1());
        this.supplierAddr2Field.setText(this.delivery.getLiefenrantenadr2());
        this.supplierAddr3Field.setText(this.delivery.getLiefenrantenadr3());
        // Address 4 is the narrow field beside the postal code caption, and address 5 follows the
        // city caption in the same row.
        this.supplierAddr4Field.setText(this.delivery.getLiefenrantenadr4());
        this.supplierAddr5Field.setText(this.delivery.getLiefenrantenadr5());
        // The country is kept in supplier address 7 and selected by its text in the country box.
        ComboBoxUtil.selectValue(this.delivery.getLiefenrantenadr7(), this.countryBox);
        ComboBoxUtil.selectValue(this.delivery.getLiefenrantenanrede(), this.salutationBox);
        // Name 1 goes into the field beside the salutation box, in the contact person row.
        this.supplierNameField.setText(this.delivery.getLiefenrantenname1());
        this.phoneField.setText(this.delivery.getLiefenrantentel());
        this.emailField.setText(this.delivery.getLiefenrantenmail());

        // Fill sums
        this.nettoField.setText(TmBetrag.dbToGui(this.context, this.delivery.getNetto()));
        // Both sums are converted from their stored form to display text; recalcTotals rewrites
        // them once positions change.
        this.bruttoField.setText(TmBetrag.dbToGui(this.context, this.delivery.getBrutto()));

        // Bind components

        // Bind the delivery type combo box
        TmListeners.bindComboBox(this.parentListener, this.deliveryTypeBox, 0);

        // Bind the status combo box
        TmListeners.bindComboBox(this.parentListener, this.statusBox, 0);

        // Delivery date text field
        TmListeners.bindTextComponent(this.parentListener, this.deliveryDateField, 0);

        // External number
        TmListeners.bindTextComponent(this.parentListener, this.externalNumberField, 0);

        // Number field
        TmListeners.bindTextComponent(this.parentListener, this.numberField, 0);

        // Supplier number
        TmListeners.bindTextComponent(this.parentListener, this.supplierNumberField, 0);

        // Supplier address 1
        TmListeners.bindTextComponent(this.parentListener, this.supplierAddr1Field, 0);

        // Supplier address 2
        TmListeners.bindTextComponent(this.parentListener, this.supplierAddr2Field, 0);

        // Supplier address 3
        TmListeners.bindTextComponent(this.parentListener, this.supplierAddr3Field, 0);

        // Supplier address 4
        TmListeners.bindTextComponent(this.parentListener, this.supplierAddr4Field, 0);

        // Supplier address 5
        TmListeners.bindTextComponent(this.parentListener, this.supplierAddr5Field, 0);

        // Bind combo box country
        TmListeners.bindComboBox(this.parentListener, this.countryBox, 0);

        // Bind combo box salutation
        TmListeners.bindComboBox(this.parentListener, this.salutationBox, 0);

        // Supplier name
        TmListeners.bindTextComponent(this.parentListener, this.supplierNameField, 0);

        // Phone
        TmListeners.bindTextComponent(this.parentListener, this.phoneField, 0);

        // eMail
        TmListeners.bindTextComponent(this.parentListener, this.emailField, 0);

        // Totals
        TmListeners.bindTextComponent(this.parentListener, this.nettoField, 0);
        // Binding comes after every field has its value, so the setText calls above happen before
        // these listeners exist. Every field and box, including the two read-only sum fields, is
        // bound to the parent with the same code 0.
        TmListeners.bindTextComponent(this.parentListener, this.bruttoField, 0);
    }

    /**
     * Fills captions for GUI.
     */
    private void applyLabels() {
        // Cache shared caption
        sharedLabel = this.context.text(274);

        // General delivery information
        ((TitledBorder) this.generalPanel.getBorder()).setTitle(this.context.text(791));
        // All three choose buttons share caption 1405; their listeners were attached in
        // initComponents.
        this.deliveryTypeButton.setText(this.context.text(1405));
        this.supplierButton.setText(this.context.text(1405));
        this.statusButton.setText(this.context.text(1405));
        // nameLabel sits in the same baseline row as the delivery type box, see the general panel
        // layout.
        this.nameLabel.setText(this.context.text(1455) + ":");
        this.numberLabel.setText(this.context.text(340) + ":");
        this.externalNumberLabel.setText(this.context.text(1406) + ":");
        this.statusLabel.setText(this.context.text(3) + ":");
        this.deliveryDateLabel.setText(this.context.text(1407) + ":");
        // Captions for the two timestamp rows, whose date and time labels are filled further down.
        this.createdLabel.setText(this.context.text(879) + ":");
        this.lastUpdateLabel.setText(this.context.text(1385) + ":");

        // Supplier information
        ((TitledBorder) this.supplierPanel.getBorder()).setTitle(this.context.text(1321));
        // The supplier captions below match the rows of the supplier layout, not the address field
        // numbers one to one.
        this.supplierNumberLabel.setText(this.context.text(1408) + ":");
        this.supplierNameLabel.setText(this.context.text(1409) + ":");
        // Appears beside address 3, not address 1, in the vertical supplier layout.
        this.streetLabel.setText(this.context.text(22) + ":");
        // Labels the row of address 4 and address 5, next to the narrow address 4 field.
        this.zipLabel.setText(this.context.text(543) + ":");
        this.cityLabel.setText(this.context.text(24) + ":");
        this.countryLabel.setText(this.context.text(25) + ":");
        // Labels the row that holds the salutation box and the supplier name field.
        this.contactLabel.setText(this.context.text(210) + ":");
        this.emailLabel.setText(this.context.text(15) + ":");
        this.phoneLabel.setText(this.context.text(14) + ":");

        // Sums
        ((TitledBorder) this.sumPanel.getBorder()).setTitle(this.context.text(703));
        // Captions of the two read-only totals.
        this.nettoLabel.setText(this.context.text(181) + ":");
        this.bruttoLabel.setText(this.context.text(183) + ":");
        // The context's currency text stands to the right of both sum fields.
        this.nettoHintLabel.setText(this.context.currency());
        this.bruttoHintLabel.setText(this.context.currency());

        // Positions
        this.addButton.setToolTipText(this.context.text(6));
        // The position buttons show only icons, so their meaning is given by these tooltips.
        this.scanButton.setToolTipText(this.context.text(1315));
        this.deleteButton.setToolTipText(this.context.text(7));
        this.editButton.setToolTipText(this.context.text(34));
        this.settingsButton.setToolTipText(this.context.text(231));

        // Styling
        this.nettoField.setBackground(this.getBackground());
        // The read-only sum fields take the panel's background.
        this.bruttoField.setBackground(this.getBackground());
        ((TitledBorder) this.positionsPanel.getBorder()).setTitle(this.context.text(1375));

        // Initialize and display current date
        this.updatedDate = AppLog.currentTimestamp();
        this.createdDate = this.updatedDate;
        // These labels are written here and again by the constructor after it has taken the DTO's
        // dates.
        this.createdDateLabel.setText(AppLog.formatDate(this.context, this.createdDate));
        String sFormat = this.context.settings().getFormatTmZeitLang();
        this.createdTimeLabel.setText(AppLog.formatTime(sFormat, this.createdDate));
        this.updatedDateLabel.setText(AppLog.formatDate(this.context, this.updatedDate));
        sFormat = this.context.settings().getFormatTmZeitLang();
        this.updatedTimeLabel.setText(AppLog.formatTime(sFormat, this.updatedDate));

        // Populate combo boxes

        // Delivery type
        this.deliveryTypeBox.removeAllItems();
        // Each delivery type adds its description; the constructor later selects the DTO's value
        // among these items.
        for (LieferungsartDto lieferungsartDto : (List<LieferungsartDto>) this.context.data().lieferungsarten().getLieferungsarten()) {
            this.deliveryTypeBox.addItem(lieferungsartDto.getBez());
        }

        // Status
        this.statusBox.removeAllItems();
        // Statuses are loaded the same way, replacing the placeholder items from initComponents.
        for (DictLieferungStatusDto lieferungStatusDto : (List<DictLieferungStatusDto>) this.context.data().lieferungStatus()
                .getStatuses()) {
            // Only the description is added, so the box holds plain strings, and fillDelivery
            // stores the selected string.
            this.statusBox.addItem(lieferungStatusDto.getBez());
        }

        // Delivery date
        this.deliveryDateField.setText(AppLog.today(this.context));
        // Text fields are reset to empty, and the delivery date to today; for an existing delivery
        // the constructor overwrites them right after this method returns.
        this.externalNumberField.setText("");
        this.numberField.setText("");
        this.supplierNumberField.setText("");
        this.supplierAddr1Field.setText("");
        this.supplierAddr2Field.setText("");
        this.supplierAddr3Field.setText("");
        this.supplierAddr4Field.setText("");
        this.supplierAddr5Field.setText("");

        // Populate combo box country
        this.countryBox.removeAllItems();
        // Countries are listed by their description, which is also the value compared when the
        // constructor or showSupplier selects one.
        for (KundenlandDto kundenlandDto : (List<KundenlandDto>) this.context.data().kundenlaender().getLaender()) {
            this.countryBox.addItem(kundenlandDto.getBezeichnung());
        }

        // Populate combo box salutation
        this.salutationBox.removeAllItems();
        // An empty entry comes first, giving the salutation box a blank choice ahead of the two
        // salutation texts.
        this.salutationBox.addItem("");
        this.salutationBox.addItem(this.context.text(12));
        this.salutationBox.addItem(this.context.text(13));

        // Supplier name
        this.supplierNameField.setText("");

        // Phone
        this.phoneField.setText("");

        // eMail
        this.emailField.setText("");

        // Totals
        this.nettoField.setText("");
        // Totals start empty; the constructor refills them from the DTO.
        this.bruttoField.setText("");
    }

    /**
     * Writes the form values into the given delivery DTO.
     */
    public final void fillDelivery(LieferungDto lieferungDto) {
        // Set created date to dto
        lieferungDto.setCreatedt(this.createdDate);

        // Update updateDate
        if (lieferungDto.getUpdatedt().isEmpty()) {
            // Set initially
            lieferungDto.setUpdatedt(this.createdDate);
        } else {
            // Set current date
            lieferungDto.setUpdatedt(AppLog.currentTimestamp());
        }

        // Set delivery type
        lieferungDto.setLieferungsart(ComboBoxUtil
                .selectedValue(this.deliveryTypeBox));

        // Set delivery number
        lieferungDto.setNummer(this.numberField.getText());

        // Set external number
        lieferungDto.setExternenummer(this.externalNumberField.getText());

        // Set status
        lieferungDto.setStatus(ComboBoxUtil.selectedValue(this.statusBox));

        // Set delivery date
        String lieferdatum = AppLog.parseDate(this.context,
                this.deliveryDateField.getText());
        // A null from parseDate is stored as an empty delivery date, so this method never writes
        // null there.
        if (lieferdatum == null) {
            lieferungDto.setLieferdatum("");
        } else {
            // A parsed date is stored in the form parseDate returns, the reverse of the formatDate
            // call used for display.
            lieferungDto.setLieferdatum(lieferdatum);
        }

        // Set supplier number
        lieferungDto.setLiefenrantennr(this.supplierNumberField.getText());

        // Set supplier address 1
        lieferungDto.setLiefenrantenadr1(this.supplierAddr1Field.getText());

        // Set supplier address 2
        lieferungDto.setLiefenrantenadr2(this.supplierAddr2Field.getText());

        // Set supplier address 3
        lieferungDto.setLiefenrantenadr3(this.supplierAddr3Field.getText());

        // Set supplier address 4
        lieferungDto.setLiefenrantenadr4(this.supplierAddr4Field.getText());

        // Set supplier address 5
        lieferungDto.setLiefenrantenadr5(this.supplierAddr5Field.getText());

        // Set supplier country
        lieferungDto.setLiefenrantenadr7(ComboBoxUtil
                .selectedValue(this.countryBox));

        // Set supplier salutation
        lieferungDto.setLiefenrantenanrede(ComboBoxUtil
                .selectedValue(this.salutationBox));

        // Set supplier name
        lieferungDto.setLiefenrantenname1(this.supplierNameField.getText());

        // Set supplier phone
        lieferungDto.setLiefenrantentel(this.phoneField.getText());

        // Set supplier eMail
        lieferungDto.setLiefenrantenmail(this.emailField.getText());

        // Update totals
        lieferungDto.setNetto(TmBetrag.parseGuiToTmbetrag_OhneException(
                this.context, this.nettoField.getText()).getTmbetragToDb());
        // Both sums use the parser that does not throw, so unreadable text does not abort
        // fillDelivery; each result is then turned into storage form with getTmbetragToDb.
        lieferungDto.setBrutto(TmBetrag.parseGuiToTmbetrag_OhneException(
                this.context, this.bruttoField.getText()).getTmbetragToDb());
    }

    /**
     * User asked to edit the current item.
     */
    final void editSelectedPosition() {
        // Row indices are handed to getPosition exactly as the table reports them.
        int[] selectedRows = this.positionTable.getSelectedRows();
        // With nothing selected, info text 785 is shown and nothing opens.
        if (selectedRows.length == 0) {
            this.context.showInfo(this.context.text(785));
            return;
        }

        // Edit only a single selected row
        if (selectedRows.length != 1) {
            // Two or more selected rows end the method without any message, so only a single row
            // can be edited.
            return;
        }

        // The one selected row.
        int row = selectedRows[0];

        // Get dto according to row
        LiefpositionDto LiefpositionDto;
        try {
            // A lookup that throws shows the generic error and stops before any dialog is created.
            LiefpositionDto = this.positionModel.getPosition(row);
        } catch (Exception ex) {
            this.context.showError();
            return;
        }

        // Open existing dto in table to be edited
        int delivery = this.delivery.getIdLieferung();
        // Opens the position dialog for an existing position with this delivery's id and false as
        // last argument; addPosition passes null and true instead. PositionAddCallback receives
        // this panel.
        LiefpositionDialog lpDialog = new LiefpositionDialog(
                this.context, new PositionAddCallback(this), LiefpositionDto,
                delivery, false);

        // Shown here.
        lpDialog.setVisible(true);
    }

    /**
     * Shows the given supplier.
     * 
     * @param selectedSupplier
     *            the supplier to show.
     */
    public final void showSupplier(LieferantDto selectedSupplier) {
        // Show properties
        this.supplierNumberField.setText(selectedSupplier.getNummer());
        // The supplier name goes straight into the held delivery DTO rather than a form field, and
        // fillDelivery does not write it, so it is carried only by that DTO.
        this.delivery.setLieferantenname(selectedSupplier.getLieferantenname());
        // The supplier's addresses 1 to 5 map one to one onto the five address fields, the same
        // slots fillDelivery stores back.
        this.supplierAddr1Field.setText(selectedSupplier.getAdr_1());
        this.supplierAddr2Field.setText(selectedSupplier.getAdr_2());
        this.supplierAddr3Field.setText(selectedSupplier.getAdr_3());
        this.supplierAddr4Field.setText(selectedSupplier.getAdr_4());
        this.supplierAddr5Field.setText(selectedSupplier.getAdr_5());
        // Country and salutation are selected by their text in the editable boxes.
        ComboBoxUtil.selectValue(selectedSupplier.getAdr_7(),
                this.countryBox);
        ComboBoxUtil.selectValue(selectedSupplier.getAnrede(),
                this.salutationBox);
        // Name 1, phone and mail fill the contact row and the two fields below it.
        this.supplierNameField.setText(selectedSupplier.getName1());
        this.phoneField.setText(selectedSupplier.getTel());
        this.emailField.setText(selectedSupplier.getMail());
    }

    /**
     * Opens the template dialog.
     */
    final void openTemplateDialog() {
        // Barcode dialog whose ArticleScanCallback receives this panel.
        BarcodeDialog templateDialog = new BarcodeDialog(this.context,
                new ArticleScanCallback(this));
        // Placed by its own positionWindow with 230 as argument, then shown.
        templateDialog.positionWindow(230);
        templateDialog.setVisible(true);
    }

    /**
     * Recalculate total values.
     */
    final void recalcTotals() {
        // Both sums start from a new TmBetrag and grow only through plus.
        TmBetrag netto = new TmBetrag();
        TmBetrag brutto = new TmBetrag();

        // Walks every position in the shared store and keeps those whose delivery id equals this
        // delivery's, e.g. netto 10.00 and 5.50 for this delivery give 15.50, while positions of
        // other deliveries are skipped.
        for (LiefpositionDto current : (List<LiefpositionDto>) this.context.data().liefpositionen().getDeliveryPositions()) {
            // Only positions of this delivery
            if (current.getIdLieferung() == this.delivery.getIdLieferung()) {
                // Each stored netto and brutto string is converted before it is added.
                try {
                    // Add Netto
                    netto = netto.plus(TmBetrag.getDbToTmbetrag(current.getBetrNetto()));

                    // Add Brutto
                    brutto = brutto.plus(TmBetrag.getDbToTmbetrag(current.getBetrBrutto()));
                } catch (Exception ex) {
                    // A position whose amount cannot be converted produces this error dialog.
                    JOptionPane.showMessageDialog(
                            this,
                            this.context.translate("es_ist_ein_fehler_aufgetreten."),
                            this.context.translate("fehler"),
                            JOptionPane.ERROR_MESSAGE);
                    // Returning here leaves both sum fields unchanged, so the panel keeps the
                    // previous totals instead of showing partial sums.
                    return;
                }
            }
        }
        // Only a fully converted sum reaches the display fields.
        this.nettoField.setText(netto.getTmbetragToGui(this.context));
        this.bruttoField.setText(brutto.getTmbetragToGui(this.context));
    }

    /**
     * Gets the delivery number.
     * 
     * @return The delivery number.
     */
    public final String getDeliveryNumber() {
        // Returns the field's current text, including edits not yet written to a DTO.
        return this.numberField.getText();
    }

    /**
     * Called when the position table data has been changed.
     */
    public final void onPositionChanged(LiefpositionDto LiefpositionDto) {
        // Reload positions of this delivery
        this.positionCache.setIndex(this.delivery.getIdLieferung());

        // Refresh table
        this.positionModel.fireTableDataChanged();
        // Read after fireTableDataChanged, so the count reflects the reloaded rows.
        this.rowCountLabel.setText("" + this.positionTable.getRowCount());

        // Select position if available
        if (LiefpositionDto != null) {
            // A null argument skips selection, as deletePositions uses after rows are removed.
            this.selectPosition(LiefpositionDto);
        }
    }

    /**
     * Selects the given position.
     * 
     * @param LiefpositionDto
     *            the position to select.
     */
    private void selectPosition(LiefpositionDto LiefpositionDto) {
        // Null is accepted and ignored.
        if (LiefpositionDto == null) {
            return;
        }

        LiefpositionDto current;
        // Scans rows from the top and stops at the first match.
        for (int n = 0; n < this.positionTable.getRowCount(); n++) {
            try {
                // Each row's DTO comes from the model.
                current = this.positionModel.getPosition(n);
            } catch (Exception ex) {
                // Rows whose lookup throws are skipped rather than ending the search.
                continue;
            }
            // Select row 'n'
            if (LiefpositionDto == current) {
                // The match is by object identity (==), so the DTO passed in must be the very
                // instance the model returns, not an equal copy.
                ListSelectionModel selectionModel = this.positionTable
                        .getSelectionModel();
                // Selecting a one-row interval replaces any previous selection.
                selectionModel.setSelectionInterval(n, n);
                // Scrolls so that the first cell of the selected row is visible.
                this.positionTable.scrollRectToVisible(this.positionTable
                        .getCellRect(n, 0, true));
                // Done after the first identical instance.
                return;
            }
        }
    }

    /**
     * Opens the chooser for the delivery type.
     */
    void chooseDeliveryType(ActionEvent evt) {
        // Takes an ActionEvent it does not use; like the other handlers below, it is
        // package-private, so classes of this package can call it. The dialog panel starts from
        // the type currently selected, and LieferungsartCallback receives this panel.
        SelectionDialog dialog = new SelectionDialog(this.context,
                new DeliveryTypePanel(this.context, ComboBoxUtil.selectedValue(this.deliveryTypeBox)),
                new LieferungsartCallback(this));
        // Shown right after construction.
        dialog.setVisible(true);
    }

    /**
     * Opens the chooser for the delivery status.
     */
    void chooseStatus(ActionEvent evt) {
        // Same pattern as chooseDeliveryType, with the selected status passed to the status panel.
        SelectionDialog dialog = new SelectionDialog(this.context,
                new DeliveryStatusPanel(this.context, ComboBoxUtil.selectedValue(this.statusBox)),
                new StatusCallback(this));
        // Shown right after construction.
        dialog.setVisible(true);
    }

    /**
     * Opens the supplier chooser.
     */
    void chooseSupplier(ActionEvent evt) {
        // Supplier chooser whose SupplierCallback receives this panel; showSupplier is the public
        // method that copies a LieferantDto into the form.
        SupplierSelectionDialog dialog = new SupplierSelectionDialog(this.context,
                new SupplierCallback(this));
        // Shown right after construction.
        dialog.setVisible(true);
    }

    /**
     * Edits the position on double click.
     */
    void positionTableClicked(MouseEvent evt) {
        // Only a double click edits; single clicks just select, and a null event is ignored.
        if (evt != null && evt.getClickCount() == 2) {
            // Goes through the same checks as the edit button: exactly one row must be selected.
            this.editSelectedPosition();
        }
    }

    /**
     * Opens the dialog for a new position.
     */
    void addPosition(ActionEvent evt) {
        // Delivery without id: let the parent handle it first
        if (this.delivery.getIdLieferung() == -1) {
            // A delivery whose id is still -1 first calls the parent with code 11.
            this.parentListener.setValue(11);
        }
        // The id is checked again after the parent's call, so the position dialog is created only
        // if the held delivery now has an id other than -1.
        if (this.delivery.getIdLieferung() != -1) {
            // A new position: null instead of a DTO and true as last argument, with
            // PositionResultCallback receiving this panel.
            new LiefpositionDialog(this.context, new PositionResultCallback(this),
                    null, this.delivery.getIdLieferung(), true);
        }
    }

    /**
     * Edits the selected position.
     */
    void editPosition(ActionEvent evt) {
        // Shares editSelectedPosition with the double click.
        this.editSelectedPosition();
    }

    /**
     * Deletes the selected positions after confirmation.
     */
    void deletePositions(ActionEvent evt) {
        // Same empty-selection rule and message as editing.
        int[] selectedRows = this.positionTable.getSelectedRows();
        if (selectedRows.length == 0) {
            this.context.showInfo(this.context.text(785));
            return;
        }

        // Positions are collected first and deleted only after the confirmation.
        List<LiefpositionDto> positions = new ArrayList<>();
        // Accumulates the article names shown in the confirmation dialog.
        String positionList = "";
        for (int i = 0; i < selectedRows.length; i++) {
            int row = selectedRows[i];
            LiefpositionDto position;
            try {
                // Rows are read through the model as the table reports them.
                position = this.positionModel.getPosition(row);
            } catch (Exception ex) {
                // A failed lookup aborts before the question is asked, so nothing is deleted.
                this.context.showError();
                return;
            }
            // A null position is neither listed nor deleted.
            if (position != null) {
                positions.add(position);
                // Each name goes on its own line: positions named A and B append a newline, A, a
                // newline and B below the question.
                positionList = positionList + "\n" + position.getArtikelname();
            }
        }

        // Question text 364, followed by the list of names.
        String question = this.context.text(364);
        // The dialog has no parent component and offers Yes and No; any answer other than Yes,
        // including closing it, keeps all positions.
        if (JOptionPane.showConfirmDialog(null, question + "\n" + positionList,
                this.context.text(60), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            // Each collected position is removed from the shared position store.
            for (LiefpositionDto position : positions) {
                // The store itself is changed, so the model sees the removal at the next reload.
                this.context.data().liefpositionen().delete(position);
            }
            // Totals are recomputed from the remaining positions first, then the parent is called
            // with code 11, and the table is reloaded with no selection.
            this.recalcTotals();
            // Same code 11 that addPosition uses for a delivery without an id.
            this.parentListener.setValue(11);
            // Reloads the table and updates the row count.
            this.onPositionChanged(null);
        }
    }

    /**
     * Opens the template dialog.
     */
    void openTemplate(ActionEvent evt) {
        // Shares openTemplateDialog with other callers in the package.
        this.openTemplateDialog();
    }

        // Builds the four titled panels and their GroupLayouts with placeholder texts, items and
        // models; applyLabels and the constructor replace all of these afterwards.
        private void initComponents() {

        // Every component is created before any layout refers to it.
        generalPanel = new JPanel();
        nameLabel = new JLabel();
        numberLabel = new JLabel();
        numberField = new JTextField();
        deliveryTypeBox = new JComboBox<String>();
        deliveryTypeButton = new JButton();
        externalNumberLabel = new JLabel();
        externalNumberField = new JTextField();
        deliveryDateLabel = new JLabel();
        deliveryDateField = new JTextField();
        createdDateLabel = new JLabel();
        createdTimeLabel = new JLabel();
        updatedDateLabel = new JLabel();
        updatedTimeLabel = new JLabel();
        createdLabel = new JLabel();
        lastUpdateLabel = new JLabel();
        statusBox = new JComboBox<String>();
        statusLabel = new JLabel();
        statusButton = new JButton();
        supplierPanel = new JPanel();
        supplierNumberLabel = new JLabel();
        supplierNumberField = new JTextField();
        supplierButton = new JButton();
        supplierNameLabel = new JLabel();
        supplierAddr1Field = new JTextField();
        supplierAddr2Field = new JTextField();
        supplierAddr3Field = new JTextField();
        streetLabel = new JLabel();
        supplierAddr4Field = new JTextField();
        supplierAddr5Field = new JTextField();
        countryBox = new JComboBox<String>();
        zipLabel = new JLabel();
        countryLabel = new JLabel();
        salutationBox = new JComboBox<String>();
        contactLabel = new JLabel();
        supplierNameField = new JTextField();
        phoneField = new JTextField();
        emailField = new JTextField();
        emailLabel = new JLabel();
        phoneLabel = new JLabel();
        cityLabel = new JLabel();
        sumPanel = new JPanel();
        nettoLabel = new JLabel();
        bruttoLabel = new JLabel();
        nettoField = new JTextField();
        bruttoField = new JTextField();
        nettoHintLabel = new JLabel();
        bruttoHintLabel = new JLabel();
        positionsPanel = new JPanel();
        tableScroll = new JScrollPane();
        positionTable = new JTable();
        addButton = new JButton();
        editButton = new JButton();
        deleteButton = new JButton();
        rowCountLabel = new JLabel();
        settingsButton = new JButton();
        scanButton = new JButton();

        // applyLabels casts this border to TitledBorder to change its title, so the border must
        // stay a titled one; the same holds for the other three panels.
        generalPanel.setBorder(BorderFactory.createTitledBorder("Allgemeine Information"));

        nameLabel.setText("Bezeichnung:");
        numberLabel.setText("Nummer:");
        // Placeholder texts like this one are overwritten by applyLabels or the constructor.
        numberField.setText("jTextField3");
        // Placeholder items, removed by removeAllItems in applyLabels.
        deliveryTypeBox.setModel(new DefaultComboBoxModel<String>(
                new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        deliveryTypeButton.setText("auswählen...");
        // The listener is constructed with this panel as its only argument, like every listener
        // attached below.
        deliveryTypeButton.addActionListener(new DetailsActionListener(this));
        externalNumberLabel.setText("Externe Nummer:");
        externalNumberField.setText("jTextField5");
        deliveryDateLabel.setText("Lieferungsdatum:");
        deliveryDateField.setText("jTextField1");
        createdDateLabel.setText("jLabel8");
        createdTimeLabel.setText("jLabel9");
        updatedDateLabel.setText("jLabel10");
        updatedTimeLabel.setText("jLabel11");
        createdLabel.setText("Createdt:");
        lastUpdateLabel.setText("Last Update:");
        statusBox.setModel(new DefaultComboBoxModel<String>(new String[] {
                "Item 1", "Item 2", "Item 3", "Item 4" }));
        statusLabel.setText("Status:");
        statusButton.setText("auswählen...");
        // The status button gets a listener built with this panel.
        statusButton.addActionListener(new AddPositionListener(this));

        // General panel: captions right-aligned in one column, inputs in a second column that
        // stretches.
        GroupLayout generalPanelLayout = new GroupLayout(generalPanel);
        generalPanel.setLayout(generalPanelLayout);
        // Horizontally: a 13 px gap, the caption column, then rows for the type box and button,
        // the date and timestamp labels with a stretchable filler, the 133 px number field
        // followed by the external number, and the status box with its button.
        generalPanelLayout
                .setHorizontalGroup(generalPanelLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                generalPanelLayout
                                        .createSequentialGroup()
                                        .addGap(13, 13, 13)
                                        .addGroup(
                                                generalPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.TRAILING)
                                                        .addComponent(
                                                                deliveryDateLabel)
                                                        .addComponent(
                                                                numberLabel)
                                                        .addComponent(
                                                                nameLabel)
                                                        .addComponent(
                                                                createdLabel)
                                                        .addComponent(
                                                                lastUpdateLabel)
                                                        .addComponent(statusLabel))
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(
                                                generalPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.LEADING)
                                                        .addGroup(
                                                                generalPanelLayout
                                                                        .createSequentialGroup()
                                                                        .addComponent(
                                                                                deliveryTypeBox,
                                                                                0,
                                                                                -1,
                                                                                Short.MAX_VALUE)
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                deliveryTypeButton))
                                        .addGroup(
                                                generalPanelLayout
                                                        .createSequentialGroup()
                                                        .addGroup(
                                                                generalPanelLayout
                                                                        .createParallelGroup(
                                                                                GroupLayout.Alignment.LEADING)
                                                                        .addGroup(
                                                                                generalPanelLayout
                                                                                        .createSequentialGroup()
                                                                                        .addComponent(
                                                                                                updatedDateLabel)
                                                                                        .addPreferredGap(
                                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                                        .addComponent(
                                                                                                updatedTimeLabel))
                                                                        .addComponent(
                                                                                deliveryDateField,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                92,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .addGroup(
                                                                                generalPanelLayout
                                                                                        .createSequentialGroup()
                                                                                        .addComponent(
                                                                                                createdDateLabel)
                                                                                        .addPreferredGap(
                                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                                        .addComponent(
                                                                                                createdTimeLabel)))
                                                        .addGap(0, 0,
                                                                Short.MAX_VALUE))
                                        .addGroup(
                                                generalPanelLayout
                                                        .createSequentialGroup()
                                                        .addComponent(
                                                                numberField,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                133,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(
                                                                LayoutStyle.ComponentPlacement.UNRELATED)
                                                        .addComponent(
                                                                externalNumberLabel)
                                                        .addPreferredGap(
                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(
                                                                externalNumberField))
                                        .addGroup(
                                                generalPanelLayout
                                                        .createSequentialGroup()
                                                        .addComponent(
                                                                statusBox,
                                                                0,
                                                                -1,
                                                                Short.MAX_VALUE)
                                                        .addPreferredGap(
                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(
                                                                statusButton)))
                        .addContainerGap()));
        // Vertically, from the top: type row, an 8 px gap, number and external number row, status,
        // delivery date, created and last update; the closing container gap takes any extra
        // height.
        generalPanelLayout
                .setVerticalGroup(generalPanelLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                GroupLayout.Alignment.TRAILING,
                                generalPanelLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                generalPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(nameLabel)
                                                        .addComponent(
                                                                deliveryTypeBox,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                deliveryTypeButton))
                                        .addGap(8, 8, 8)
                                        .addGroup(
                                                generalPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(
                                                                numberLabel)
                                                        .addComponent(
                                                                numberField,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                externalNumberLabel)
                                                        .addComponent(
                                                                externalNumberField,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                generalPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(statusBox,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                statusLabel)
                                                        .addComponent(
                                                                statusButton))
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                generalPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(
                                                                deliveryDateLabel)
                                                        .addComponent(
                                                                deliveryDateField,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                generalPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(
                                                                createdDateLabel)
                                                        .addComponent(
                                                                createdTimeLabel)
                                                        .addComponent(
                                                                createdLabel))
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                generalPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(
                                                                updatedDateLabel)
                                                        .addComponent(
                                                                updatedTimeLabel)
                                                        .addComponent(
                                                                lastUpdateLabel))
                                        .addContainerGap(
                                                GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)));

        // Title replaced by applyLabels.
        supplierPanel.setBorder(BorderFactory.createTitledBorder("Lieferant"));

        supplierNumberLabel.setText("Lieferantennummer:");
        // Read-only, so the supplier number changes only through showSupplier or the DTO.
        supplierNumberField.setEditable(false);
        supplierNumberField.setText("jTextField6");
        supplierButton.setText("auswählen...");
        // The choose button gets a listener built with this panel.
        supplierButton.addActionListener(new EditActionListener(this));
        supplierNameLabel.setText("Name:");
        supplierAddr1Field.setText("jTextField7");
        supplierAddr2Field.setText("jTextField8");
        supplierAddr3Field.setText("jTextField9");
        streetLabel.setText("Straße, Hausnummer:");
        supplierAddr4Field.setText("jTextField10");
        supplierAddr5Field.setText("jTextField11");
        // Editable, so free text can be entered as the country.
        countryBox.setEditable(true);
        countryBox.setModel(new DefaultComboBoxModel<String>(new String[] {
                "Item 1", "Item 2", "Item 3", "Item 4" }));
        zipLabel.setText("Postleitzahl:");
        countryLabel.setText("Land:");
        // Also editable.
        salutationBox.setEditable(true);
        salutationBox.setModel(new DefaultComboBoxModel<String>(new String[] {"Item 1", "Item 2", "Item 3", "Item 4"}));
        contactLabel.setText("Ansprechpartner:");
        supplierNameField.setText("jTextField12");
        phoneField.setText("jTextField13");
        emailField.setText("jTextField14");
        emailLabel.setText("E-Mail:");
        phoneLabel.setText("Telefon:");
        cityLabel.setText("Ort:");

        // Supplier panel: same two-column pattern as the general panel.
        GroupLayout supplierPanelLayout = new GroupLayout(supplierPanel);
        supplierPanel.setLayout(supplierPanelLayout);
        // Horizontally: the number field is 88 px wide beside its button, address 4 is 85 px
        // followed by the city caption and a stretching address 5, and the salutation box keeps
        // its preferred width next to a name field that prefers 245 px and stretches.
        supplierPanelLayout
                .setHorizontalGroup(supplierPanelLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                supplierPanelLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                supplierPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.TRAILING)
                                                        .addComponent(
                                                                supplierNameLabel)
                                                        .addComponent(
                                                                supplierNumberLabel)
                                                        .addComponent(
                                                                streetLabel)
                                                        .addComponent(zipLabel)
                                                        .addComponent(
                                                                countryLabel)
                                                        .addComponent(
                                                                contactLabel)
                                                        .addComponent(emailLabel)
                                                        .addComponent(
                                                                phoneLabel))
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                supplierPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.LEADING)
                                                        .addComponent(
                                                                supplierAddr1Field)
                                                        .addComponent(
                                                                supplierAddr2Field)
                                                        .addComponent(
                                                                supplierAddr3Field)
                                                        .addComponent(
                                                                countryBox, 0,
                                                                -1,
                                                                Short.MAX_VALUE)
                                                        .addGroup(
                                                                supplierPanelLayout
                                                                        .createSequentialGroup()
                                                                        .addComponent(
                                                                                salutationBox,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                -1,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                supplierNameField,
                                                                                -1,
                                                                                245,
                                                                                Short.MAX_VALUE))
                                                        .addComponent(
                                                                phoneField)
                                                        .addComponent(emailField)
                                                        .addGroup(
                                                                supplierPanelLayout
                                                                        .createSequentialGroup()
                                                                        .addComponent(
                                                                                supplierNumberField,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                88,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                supplierButton)
                                                                        .addGap(0,
                                                                                0,
                                                                                Short.MAX_VALUE))
                                                        .addGroup(
                                                                supplierPanelLayout
                                                                        .createSequentialGroup()
                                                                        .addComponent(
                                                                                supplierAddr4Field,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                85,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                cityLabel)
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                supplierAddr5Field)))
                                        .addContainerGap()));
        // Vertically: number row, an 18 px gap, address 1 with the name caption, address 2 alone,
        // address 3 with the street caption, addresses 4 and 5 with postal code and city, country,
        // another 18 px gap, then salutation and name, e-mail and phone.
        supplierPanelLayout
                .setVerticalGroup(supplierPanelLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                supplierPanelLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                supplierPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(
                                                                supplierNumberLabel)
                                                        .addComponent(
                                                                supplierNumberField,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                supplierButton))
                                        .addGap(18, 18, 18)
                                        .addGroup(
                                                supplierPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(
                                                                supplierNameLabel)
                                                        .addComponent(
                                                                supplierAddr1Field,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(
                                                supplierAddr2Field,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                supplierPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(
                                                                supplierAddr3Field,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(streetLabel))
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                supplierPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(
                                                                supplierAddr4Field,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                supplierAddr5Field,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(zipLabel)
                                                        .addComponent(cityLabel))
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                supplierPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(
                                                                countryBox,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                countryLabel))
                                        .addGap(18, 18, 18)
                                        .addGroup(
                                                supplierPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(
                                                                salutationBox,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                supplierNameField,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                contactLabel))
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                supplierPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(
                                                                emailField,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(emailLabel))
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                supplierPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(
                                                                phoneField,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(phoneLabel))
                                        .addContainerGap(
                                                GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)));

        // Title replaced by applyLabels.
        sumPanel.setBorder(BorderFactory.createTitledBorder("Summe"));

        nettoLabel.setText("Netto:");
        bruttoLabel.setText("Brutto:");

        // Both sums are read-only and right-aligned, as they come only from the DTO or
        // recalcTotals.
        nettoField.setEditable(false);
        nettoField.setHorizontalAlignment(SwingConstants.RIGHT);
        nettoField.setText("jTextField2");
        bruttoField.setEditable(false);
        bruttoField.setHorizontalAlignment(SwingConstants.RIGHT);
        bruttoField.setText("jTextField4");
        nettoHintLabel.setText("jLabel7");
        bruttoHintLabel.setText("jLabel12");

        // Sum panel: captions, fields and currency hints in three columns.
        GroupLayout sumPanelLayout = new GroupLayout(sumPanel);
        sumPanel.setLayout(sumPanelLayout);
        // The field column is a non-resizable parallel group with netto preferring 100 px, so both
        // sum fields share that column's width.
        sumPanelLayout
                .setHorizontalGroup(sumPanelLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                sumPanelLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                sumPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.TRAILING)
                                                        .addComponent(
                                                                bruttoLabel)
                                                        .addComponent(
                                                                nettoLabel))
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(
                                                sumPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.LEADING,
                                                                false)
                                                        .addComponent(
                                                                nettoField,
                                                                -1, 100,
                                                                Short.MAX_VALUE)
                                                        .addComponent(bruttoField))
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                sumPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.LEADING)
                                                        .addComponent(
                                                                nettoHintLabel)
                                                        .addComponent(
                                                                bruttoHintLabel))
                                        .addContainerGap(
                                                GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)));
        // Vertically: the netto row aligned on the baseline, then the brutto row, whose field and
        // hint form a nested baseline group.
        sumPanelLayout
                .setVerticalGroup(sumPanelLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                sumPanelLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                sumPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(nettoLabel)
                                                        .addComponent(
                                                                nettoField,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                nettoHintLabel))
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                sumPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.LEADING)
                                                        .addComponent(
                                                                bruttoLabel)
                                                        .addGroup(
                                                                sumPanelLayout
                                                                        .createParallelGroup(
                                                                                GroupLayout.Alignment.BASELINE)
                                                                        .addComponent(
                                                                                bruttoField,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(
                                                                                bruttoHintLabel)))
                                        .addContainerGap(
                                                GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)));

        // Title replaced by applyLabels.
        positionsPanel.setBorder(BorderFactory.createTitledBorder("Artikeln"));

        // 4x4 placeholder model, replaced in the constructor by the delivery position model.
        positionTable
                .setModel(new DefaultTableModel(
                        new Object[][] { { null, null, null, null },
                                { null, null, null, null },
                                { null, null, null, null },
                                { null, null, null, null } },
                        new String[] { "Title 1", "Title 2", "Title 3",
                                "Title 4" }));
        // Fixed row height of 20 px.
        positionTable.setRowHeight(20);
        // The mouse listener gets this panel; positionTableClicked reacts only to double clicks.
        positionTable.addMouseListener(new MousePressListener(this));
        tableScroll.setViewportView(positionTable);

        // Icons are loaded from the classpath root; getResource returns null for a missing file,
        // and ImageIcon then fails when given null.
        addButton.setIcon(new ImageIcon(
                getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setToolTipText("");
        addButton.setName(""); // NOI18N
        // A listener built with this panel.
        addButton.addActionListener(new DeleteActionListener(this));

        editButton.setIcon(new ImageIcon(
                getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("");
        // A listener built with this panel.
        editButton.addActionListener(new ReloadActionListener(this));

        deleteButton.setIcon(new ImageIcon(
                getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setToolTipText("");
        // A listener built with this panel.
        deleteButton.addActionListener(new CompanyChooseListener(this));

        // Replaced by the row count in the constructor.
        rowCountLabel.setText("[0]");

        settingsButton.setIcon(new ImageIcon(
                getClass().getResource("/einst24.png"))); // NOI18N
        settingsButton.setToolTipText("");
        // A listener built with this panel.
        settingsButton.addActionListener(new PlaceholderCompanyListener(this));

        scanButton.setIcon(new ImageIcon(
                getClass().getResource("/scancode24.png"))); // NOI18N
        // A listener built with this panel.
        scanButton.addActionListener(new CompanySaveListener(this));

        // Positions panel: a button row above the table.
        GroupLayout positionsPanelLayout = new GroupLayout(positionsPanel);
        positionsPanel.setLayout(positionsPanelLayout);
        // Horizontally: the table prefers 296 px and stretches; the row holds add, scan, delete
        // and edit at 33 px each, then a flexible gap that pushes the row count and the 33 px
        // settings button to the right.
        positionsPanelLayout
                .setHorizontalGroup(positionsPanelLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                positionsPanelLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                positionsPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.LEADING)
                                                        .addComponent(
                                                                tableScroll,
                                                                -1,
                                                                296,
                                                                Short.MAX_VALUE)
                                                        .addGroup(
                                                                positionsPanelLayout
                                                                        .createSequentialGroup()
                                                                        .addComponent(
                                                                                addButton,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                33,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                scanButton,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                33,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                deleteButton,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                33,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                editButton,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                33,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED,
                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                Short.MAX_VALUE)
                                                                        .addComponent(
                                                                                rowCountLabel)
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.UNRELATED)
                                                                        .addComponent(
                                                                                settingsButton,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                33,
                                                                                GroupLayout.PREFERRED_SIZE)))
                                        .addContainerGap()));
        // Vertically: the button row (scan sits in its own branch, also top-aligned), an unrelated
        // gap, then the table, which prefers 503 px and takes all extra height.
        positionsPanelLayout
                .setVerticalGroup(positionsPanelLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                GroupLayout.Alignment.TRAILING,
                                positionsPanelLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                positionsPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.LEADING)
                                                        .addGroup(
                                                                positionsPanelLayout
                                                                        .createParallelGroup(
                                                                                GroupLayout.Alignment.LEADING)
                                                                        .addComponent(
                                                                                addButton,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                33,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(
                                                                                editButton,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                33,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(
                                                                                deleteButton,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                33,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(
                                                                                settingsButton,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                33,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(
                                                                                rowCountLabel,
                                                                                GroupLayout.Alignment.TRAILING))
                                                        .addComponent(
                                                                scanButton,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                33,
                                                                GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(tableScroll,
                                                GroupLayout.DEFAULT_SIZE, 503,
                                                Short.MAX_VALUE)
                                        .addContainerGap()));

        // Outer layout: general and supplier panels on the left, sums and positions on the right.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The left column is a non-resizable parallel group, so it stays at its preferred width
        // and both left panels stretch to that same width, while the right column takes the
        // remaining width.
        layout.setHorizontalGroup(layout
                .createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        GroupLayout.Alignment.TRAILING,
                        layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(
                                        layout.createParallelGroup(
                                                GroupLayout.Alignment.LEADING,
                                                false)
                                                .addComponent(supplierPanel,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        Short.MAX_VALUE)
                                                .addComponent(generalPanel,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        Short.MAX_VALUE))
                                .addPreferredGap(
                                        LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(
                                        layout.createParallelGroup(
                                                GroupLayout.Alignment.LEADING)
                                                .addComponent(sumPanel,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        Short.MAX_VALUE)
                                                .addComponent(positionsPanel,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        Short.MAX_VALUE))
                                .addContainerGap()));
        // Vertically: on the right, the sum panel keeps its preferred height and the positions
        // panel fills the rest; on the left, the general and supplier panels keep preferred
        // heights above a filler gap.
        layout.setVerticalGroup(layout.createParallelGroup(
                GroupLayout.Alignment.LEADING).addGroup(
                layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                                layout.createParallelGroup(
                                        GroupLayout.Alignment.LEADING)
                                        .addGroup(
                                                layout.createSequentialGroup()
                                                        .addComponent(
                                                                sumPanel,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(
                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(
                                                                positionsPanel,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                Short.MAX_VALUE)
                                                        .addContainerGap())
                                        .addGroup(
                                                layout.createSequentialGroup()
                                                        .addComponent(
                                                                generalPanel,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(
                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(
                                                                supplierPanel,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addGap(0, 0,
                                                                Short.MAX_VALUE)))));
    }

}
