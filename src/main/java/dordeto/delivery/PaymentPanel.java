/*
 * Swing panel for the payment part of a delivery. It has two radio buttons for the payment status,
 * each with a date field, combo boxes for account and payment method with pick buttons, and a
 * purpose text field. Construction runs in a fixed order: initComponents builds the widgets with
 * designer placeholders, and applyTexts sets labels, defaults and both combo lists from the data
 * stores. Values from a given LieferungDto then override those defaults, and only then are the
 * seven inputs bound to the DeliveryPanel through TmListeners. saveTo copies the widget state back
 * into a LieferungDto.
 */
package dordeto.delivery;

import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.GeldkontoDto;
import dordeto.dto.LieferungDto;
import dordeto.dto.ZahlungsmethodeDto;
import dordeto.fromTemplate.TmListeners;
import dordeto.util.ComboBoxUtil;

/**
 * Package-private fields let the radio and pick listeners of this package reach the widgets
 * directly.
 */
public final class PaymentPanel extends javax.swing.JPanel {

    /**
     * Creates new form PaymentPanel
     */
    public PaymentPanel(AppContext texts, DeliveryPanel formPanel,
            LieferungDto delivery) {
        // initComponents must run first, since applyTexts and the loading code below use every
        // widget it creates.
        initComponents();
        this.texts = texts;
        this.form = formPanel;
        this.delivery = delivery;
        // applyTexts also sets the defaults for a new delivery: paid radio selected, empty due
        // date, today's date as the paid date, empty purpose, and each combo box filled from its
        // store with the first entry selected.
        applyTexts();
        // With a null delivery those defaults remain; otherwise each input is overwritten from the
        // DTO.
        if (this.delivery != null) {
            // getZahlungsstatus must not return null here, because equals is called on it. A value
            // other than "J" or "N" matches neither branch, so the paid radio selected by
            // applyTexts stays selected.
            if (this.delivery.getZahlungsstatus().equals("J")) {
                this.paidRadio.setSelected(true);
            }
            if (this.delivery.getZahlungsstatus().equals("N")) {
                this.unpaidRadio.setSelected(true);
            }
            // Both dates are shown as text made by AppLog.formatDate; saveTo turns them back with
            // AppLog.parseDate, so the two calls must be changed together.
            this.dueDateField.setText(AppLog.formatDate(this.texts,
                    this.delivery.getZahlenbis()));
            this.paidDateField.setText(AppLog.formatDate(this.texts,
                    this.delivery.getBezahltam()));
            // The combo boxes hold names only (see applyTexts), so the account and method names
            // stored in the delivery are what ComboBoxUtil.select receives.
            ComboBoxUtil.select(this.delivery.getGeldkonto(),
                    this.geldkontoBox);
            ComboBoxUtil.select(this.delivery.getZahlungsmethode(),
                    this.zahlungsmethodeBox);
            this.purposeField.setText(this.delivery.getVerwendungszweck());
        }
        // Bindings are attached after every value is loaded, so none of the setText, setSelected
        // or select calls above run while a binding exists; each input is bound to the same
        // DeliveryPanel with the argument 0.
        TmListeners.bindRadioButton(this.form, this.paidRadio, 0);
        TmListeners.bindRadioButton(this.form, this.unpaidRadio, 0);
        TmListeners.bindTextComponent(this.form, this.dueDateField, 0);
        TmListeners.bindTextComponent(this.form, this.paidDateField, 0);
        TmListeners.bindComboBox(this.form, this.zahlungsmethodeBox, 0);
        TmListeners.bindComboBox(this.form, this.geldkontoBox, 0);
        TmListeners.bindTextComponent(this.form, this.purposeField, 0);
    }

    /**
     * Sets the localized strings, looked up by numeric key from the AppContext, resets the inputs
     * to new-delivery defaults and refills both combo boxes, replacing every designer placeholder
     * set in initComponents.
     */
    private void applyTexts() {
        // title is static, so each new PaymentPanel overwrites the value seen by all instances and
        // by any reader of PaymentPanel.title.
        title = texts.getText(1410);
        // Both pick buttons use the same text key.
        this.geldkontoButton.setText(this.texts.getText(1405));
        this.zahlungsmethodeButton.setText(this.texts.getText(1405));
        ((TitledBorder) this.statusPanel.getBorder()).setTitle(
                this.texts.getText(200));
        // The radio labels get a trailing colon because each is followed by its date field in the
        // status row.
        this.paidRadio.setText(this.texts.getText(176) + ":");
        this.unpaidRadio.setText(this.texts.getText(1443) + ":");
        ((TitledBorder) this.geldkontoPanel.getBorder()).setTitle(
                this.texts.getText(226));
        ((TitledBorder) this.zahlungsmethodePanel.getBorder()).setTitle(
                this.texts.getText(128));
        ((TitledBorder) this.bankPanel.getBorder()).setTitle(
                this.texts.getText(222));
        this.purposeLabel.setText(this.texts.getText(223) + ":");
        // Through paymentStatusGroup, selecting the paid radio clears the unpaid one.
        this.paidRadio.setSelected(true);
        this.dueDateField.setText("");
        // AppLog.today gives the default paid date already as text.
        this.paidDateField.setText(AppLog.today(this.texts));
        // removeAllItems drops the four placeholder items, and names are then added in the order
        // getAll returns them. Because DefaultComboBoxModel selects the first element added to an
        // empty model, the first account becomes the selection; with an empty store the box stays
        // empty and has no selection.
        this.geldkontoBox.removeAllItems();
        for (GeldkontoDto geldkontoDto : this.texts.getDataAccess().getGeldkontoStore()
                .getAll()) {
            this.geldkontoBox.addItem(geldkontoDto.getName());
        }
        // Example: a store returning methods A, B and C leaves the box with exactly A, B and C,
        // with A selected until the constructor applies the delivery's method.
        this.zahlungsmethodeBox.removeAllItems();
        for (ZahlungsmethodeDto zahlungsmethodeDto : (List<ZahlungsmethodeDto>) this.texts.getDataAccess()
                .getPaymentMethodStore().getAll()) {
            this.zahlungsmethodeBox.addItem(zahlungsmethodeDto.getName());
        }
        // Clears the purpose field's placeholder text.
        this.purposeField.setText("");
    }

    /**
     * Writes the payment data of this panel into the given delivery.
     */
    public final void saveTo(final LieferungDto delivery) {
        // The two radios share paymentStatusGroup, so at most one branch runs; if neither is
        // selected, the delivery keeps its previous status.
        if (this.paidRadio.isSelected()) {
            delivery.setZahlungsstatus("J");
        }
        if (this.unpaidRadio.isSelected()) {
            delivery.setZahlungsstatus("N");
        }
        // Both date fields are parsed whichever radio is selected; after UnpaidRadioListener has
        // cleared the paid date field, parseDate receives an empty string for it.
        delivery.setZahlenbis(AppLog.parseDate(this.texts, this.dueDateField.getText()));
        delivery.setBezahltam(AppLog.parseDate(this.texts, this.paidDateField.getText()));
        // Account and method are stored as the selected names, which are the same names that
        // applyTexts put into the boxes.
        delivery.setGeldkonto(ComboBoxUtil.getSelected(this.geldkontoBox));
        delivery.setZahlungsmethode(ComboBoxUtil.getSelected(this.zahlungsmethodeBox));
        delivery.setVerwendungszweck(this.purposeField.getText());
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Widgets are created first and configured below; every text and model set in this method
        // is a placeholder that applyTexts replaces.
        paymentStatusGroup = new ButtonGroup();
        statusPanel = new javax.swing.JPanel();
        paidRadio = new JRadioButton();
        unpaidRadio = new JRadioButton();
        paidDateField = new JTextField();
        dueDateField = new JTextField();
        geldkontoPanel = new JPanel();
        geldkontoBox = new JComboBox();
        geldkontoButton = new JButton();
        zahlungsmethodePanel = new JPanel();
        zahlungsmethodeBox = new JComboBox();
        zahlungsmethodeButton = new JButton();
        bankPanel = new JPanel();
        purposeLabel = new JLabel();
        purposeField = new JTextField();

        // applyTexts casts each section border to TitledBorder to set its localized title, so
        // these borders must stay titled borders.
        statusPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Zahlungsstatus"));

        // Adding both radios to one ButtonGroup makes them mutually exclusive.
        paymentStatusGroup.add(paidRadio);
        paidRadio.setSelected(true);
        paidRadio.setText("Bezahlt am:");
        // PaidRadioListener moves focus to paidDateField when the paid option is chosen.
        paidRadio.addActionListener(new PaidRadioListener(this));

        paymentStatusGroup.add(unpaidRadio);
        unpaidRadio.setText("Nicht bezahlt, zu zahlen bis:");
        // UnpaidRadioListener clears paidDateField and focuses dueDateField when the unpaid option
        // is chosen.
        unpaidRadio.addActionListener(new UnpaidRadioListener(this));

        paidDateField.setText("jTextField2");

        dueDateField.setText("jTextField4");

        javax.swing.GroupLayout statusPanelLayout = new javax.swing.GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        // Each status row is a radio button followed by its date field at a fixed width, 84 for
        // the paid date and 87 for the due date; the trailing gap has a preferred size of 211 and
        // may grow.
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(statusPanelLayout.createSequentialGroup()
                        .addComponent(paidRadio)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(paidDateField, javax.swing.GroupLayout.PREFERRED_SIZE, 84, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(statusPanelLayout.createSequentialGroup()
                        .addComponent(unpaidRadio)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dueDateField, javax.swing.GroupLayout.PREFERRED_SIZE, 87, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(211, Short.MAX_VALUE))
        );
        // Each row aligns the radio label and field on their text baseline; the final gap takes up
        // any extra height.
        statusPanelLayout.setVerticalGroup(
            statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(paidRadio)
                    .addComponent(paidDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(unpaidRadio)
                    .addComponent(dueDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        geldkontoPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Geldkonto"));

        geldkontoBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        geldkontoBox.addItemListener(new GeldkontoSelectionListener(this));

        geldkontoButton.setText("auswählen...");
        // GeldkontoPickListener opens a selection dialog whose callback writes the picked account
        // back into geldkontoBox.
        geldkontoButton.addActionListener(new GeldkontoPickListener(this));

        javax.swing.GroupLayout geldkontoPanelLayout = new javax.swing.GroupLayout(geldkontoPanel);
        geldkontoPanel.setLayout(geldkontoPanelLayout);
        // The combo box has minimum width 0 and unbounded maximum width, so it takes the spare
        // width while the button keeps its preferred size.
        geldkontoPanelLayout.setHorizontalGroup(
            geldkontoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(geldkontoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(geldkontoBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(geldkontoButton)
                .addContainerGap())
        );
        geldkontoPanelLayout.setVerticalGroup(
            geldkontoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(geldkontoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(geldkontoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(geldkontoBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(geldkontoButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        zahlungsmethodePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Zahlungsmethode"));

        zahlungsmethodeBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        zahlungsmethodeBox.addItemListener(new ZahlungsmethodeSelectionListener(this));

        zahlungsmethodeButton.setText("auswählen...");
        // ZahlungsmethodePickListener opens a selection dialog whose callback writes the picked
        // method back into zahlungsmethodeBox.
        zahlungsmethodeButton.addActionListener(new ZahlungsmethodePickListener(this));

        javax.swing.GroupLayout zahlungsmethodePanelLayout = new javax.swing.GroupLayout(zahlungsmethodePanel);
        zahlungsmethodePanel.setLayout(zahlungsmethodePanelLayout);
        // Same arrangement as the account panel: the combo box stretches and the button keeps its
        // preferred width.
        zahlungsmethodePanelLayout.setHorizontalGroup(
            zahlungsmethodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(zahlungsmethodePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(zahlungsmethodeBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(zahlungsmethodeButton)
                .addContainerGap())
        );
        zahlungsmethodePanelLayout.setVerticalGroup(
            zahlungsmethodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(zahlungsmethodePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(zahlungsmethodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(zahlungsmethodeBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zahlungsmethodeButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        bankPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Bankdaten"));

        purposeLabel.setText("Verwendungszweck:");

        purposeField.setText("jTextField7");

        javax.swing.GroupLayout bankPanelLayout = new javax.swing.GroupLayout(bankPanel);
        bankPanel.setLayout(bankPanelLayout);
        // An UNRELATED gap separates the label from the field, and the field fills the rest of the
        // row.
        bankPanelLayout.setHorizontalGroup(
            bankPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(bankPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(purposeLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(purposeField)
                .addContainerGap())
        );
        bankPanelLayout.setVerticalGroup(
            bankPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(bankPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(bankPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(purposeLabel)
                    .addComponent(purposeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The four section panels sit in a non-resizable parallel group with unbounded maximum
        // widths, so each is stretched to the width of the widest one; the trailing gap has a
        // preferred size of 147 and may grow.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(statusPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(geldkontoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(zahlungsmethodePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(bankPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(147, Short.MAX_VALUE))
        );
        // The sections keep their preferred heights and are stacked as status, account, method and
        // bank; the last gap has a preferred size of 46 and takes any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(statusPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(geldkontoPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(zahlungsmethodePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bankPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(46, Short.MAX_VALUE))
        );
    }

    private JPanel bankPanel;
    /**
     * Package-private so that UnpaidRadioListener can focus it.
     */
    JTextField dueDateField;
    /**
     * Package-private because GeldkontoPickListener reads its text and GeldkontoPickCallback
     * changes its selection.
     */
    JComboBox geldkontoBox;
    private JButton geldkontoButton;
    private JPanel geldkontoPanel;
    /**
     * Package-private because PaidRadioListener focuses it and UnpaidRadioListener clears it.
     */
    JTextField paidDateField;
    private JRadioButton paidRadio;
    private ButtonGroup paymentStatusGroup;
    private JTextField purposeField;
    private JLabel purposeLabel;
    private JPanel statusPanel;
    private JRadioButton unpaidRadio;
    /**
     * Package-private because ZahlungsmethodePickListener reads its text and
     * ZahlungsmethodePickCallback changes its selection.
     */
    JComboBox zahlungsmethodeBox;
    private JButton zahlungsmethodeButton;
    private JPanel zahlungsmethodePanel;
    /**
     * Package-private so that the pick listeners can pass the AppContext on to their dialogs.
     */
    AppContext texts;
    /**
     * Every input is bound to this DeliveryPanel through TmListeners.
     */
    private DeliveryPanel form;
    /**
     * Read only in the constructor, to load the initial values.
     */
    private LieferungDto delivery;

    public static String title;
}
