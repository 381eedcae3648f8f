/*
 * Modal dialog that shows one contract type (VertragsartDto) and either updates it or adds a new
 * one to the application's contract-type list. The constructor builds the controls and decides the
 * mode. It then runs localize to set texts and defaults and to fill the invoice-type combo,
 * overwrites those defaults with the DTO's values, and finally marks itself initialized. save
 * checks the name for emptiness and duplicates, copies the controls into a DTO through saveToDto,
 * keeps a single standard entry, persists the list and hands the DTO to the callback. setValue(0)
 * from the ValueHolder side runs the same save.
 */
package dordeto.ui.dictionary;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.border.TitledBorder;

import dordeto.AppContext;
import dordeto.dto.RechnungsbezeichnungDto;
import dordeto.dto.VertragsartDto;
import dordeto.dto.validation.ValidationErrors;
import dordeto.fromTemplate.AboutDialog;
import dordeto.fromTemplate.MessageListener;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.ComboBoxUtil;

public final class VertragsartDialog extends JDialog implements ValueHolder {

    /**
     * Supplies the numbered texts, the main frame used as dialog owner, and the contract-type and
     * invoice-name lists that this dialog reads and writes.
     */
    AppContext context;
    /**
     * The entry the dialog was opened with, possibly null; after a save in creating mode it is
     * replaced by the newly added DTO before the standard cleanup and the callback use it.
     */
    private VertragsartDto contractType;
    /**
     * When true, a non-null entry is handled in creating mode: the fields are pre-filled from it,
     * but save adds a new DTO, and the duplicate-name check also compares against the given entry
     * itself.
     */
    private boolean editable;
    /**
     * Fixed once in the constructor: true when no entry was given or when editable is set. It
     * picks the window title in localize and decides whether save adds a new DTO or updates
     * contractType in place.
     */
    private boolean creating;
    /**
     * Receives the saved DTO from save just before the dialog hides.
     */
    private MessageListener callback;

    /**
     * False until the constructor has finished loading all values; reported through isInitialized.
     */
    private boolean initialized;

    /**
     * The true flag makes the dialog modal over the main frame, so setVisible(true) blocks the
     * caller until save or cancel hides it. All controls are created first, because the mode
     * decision and the value copy below both touch them.
     */
    public VertragsartDialog(AppContext context, VertragsartDto contractType, boolean editable, MessageListener callback) {
        super(context.getMainFrame(), true);

        this.creating = false;
        this.initialized = false;

        this.context = context;
        this.contractType = contractType;
        this.editable = editable;
        this.callback = callback;

        // component setup
        {
            // Texts and combo items set in this block are German defaults; localize replaces all
            // of these texts and the items of both combos right afterwards, so any wording change
            // belongs in localize.
            abrechnungGroup = new javax.swing.ButtonGroup();
            frequencyGroup = new javax.swing.ButtonGroup();
            paymentStatusGroup = new javax.swing.ButtonGroup();
            cancelButton = new javax.swing.JButton();
            saveButton = new javax.swing.JButton();
            generalPanel = new javax.swing.JPanel();
            contractTypeLabel = new javax.swing.JLabel();
            nameField = new javax.swing.JTextField();
            standardCheckBox = new javax.swing.JCheckBox();
            durationField = new javax.swing.JTextField();
            durationUnitCombo = new javax.swing.JComboBox();
            durationLabel = new javax.swing.JLabel();
            billingTypePanel = new javax.swing.JPanel();
            inAdvanceRadio = new javax.swing.JRadioButton();
            afterExpiryRadio = new javax.swing.JRadioButton();
            frequencyPanel = new javax.swing.JPanel();
            totalRadio = new javax.swing.JRadioButton();
            monthlyRadio = new javax.swing.JRadioButton();
            quarterlyRadio = new javax.swing.JRadioButton();
            halfYearlyRadio = new javax.swing.JRadioButton();
            yearlyRadio = new javax.swing.JRadioButton();
            newInvoicePanel = new javax.swing.JPanel();
            newInvoiceCheckBox = new javax.swing.JCheckBox();
            invoiceTypeLabel = new javax.swing.JLabel();
            invoiceTypeCombo = new javax.swing.JComboBox();
            selectInvoiceButton = new javax.swing.JButton();
            sepaCheckBox = new javax.swing.JCheckBox();
            mailCheckBox = new javax.swing.JCheckBox();
            paymentStatusLabel = new javax.swing.JLabel();
            paidRadio = new javax.swing.JRadioButton();
            openRadio = new javax.swing.JRadioButton();
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setTitle("Bezeichnung");
            cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png")));
            cancelButton.setText("Abbrechen");
            cancelButton.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    cancelButtonActionPerformed(evt);
                }

            });
            saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png")));
            saveButton.setText("Speichern");
            saveButton.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    saveButtonActionPerformed(evt);
                }

            });
            generalPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Allgemein"));
            contractTypeLabel.setText("Vertragsart:");
            standardCheckBox.setText("Standard");
            durationField.setText("jTextField2");
            durationUnitCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
            durationLabel.setText("Dauer:");
            javax.swing.GroupLayout generalPanelLayout = new javax.swing.GroupLayout(generalPanel);
            generalPanel.setLayout(generalPanelLayout);
            generalPanelLayout.setHorizontalGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(generalPanelLayout.createSequentialGroup().addContainerGap().addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(contractTypeLabel).addComponent(durationLabel)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(nameField).addGroup(generalPanelLayout.createSequentialGroup().addComponent(standardCheckBox).addGap(0, 0, Short.MAX_VALUE)).addGroup(generalPanelLayout.createSequentialGroup().addComponent(durationField, javax.swing.GroupLayout.PREFERRED_SIZE, 41, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(durationUnitCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).addContainerGap()));
            generalPanelLayout.setVerticalGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(generalPanelLayout.createSequentialGroup().addContainerGap().addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(contractTypeLabel).addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addComponent(standardCheckBox).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(durationField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(durationUnitCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(durationLabel)).addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
            billingTypePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Abbrechnungsart"));
            abrechnungGroup.add(inAdvanceRadio);
            // The radio and checkbox selections made in this block (before start, total amount,
            // new invoice, e-mail, direct debit, paid) are what a new entry gets when no DTO is
            // given. localize leaves them untouched.
            inAdvanceRadio.setSelected(true);
            inAdvanceRadio.setText("Abbrechnung vor Beginn");
            abrechnungGroup.add(afterExpiryRadio);
            afterExpiryRadio.setText("Abbrechnung nach dem Ablauf");
            javax.swing.GroupLayout billingTypePanelLayout = new javax.swing.GroupLayout(billingTypePanel);
            billingTypePanel.setLayout(billingTypePanelLayout);
            billingTypePanelLayout.setHorizontalGroup(billingTypePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(billingTypePanelLayout.createSequentialGroup().addContainerGap().addGroup(billingTypePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(inAdvanceRadio).addComponent(afterExpiryRadio)).addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
            billingTypePanelLayout.setVerticalGroup(billingTypePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(billingTypePanelLayout.createSequentialGroup().addContainerGap().addComponent(inAdvanceRadio).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(afterExpiryRadio).addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
            frequencyPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Zahlungsfrequenz"));
            frequencyGroup.add(totalRadio);
            totalRadio.setSelected(true);
            totalRadio.setText("Gesamtbetrag");
            frequencyGroup.add(monthlyRadio);
            monthlyRadio.setText("monatlich");
            frequencyGroup.add(quarterlyRadio);
            quarterlyRadio.setText("vierteljährlich");
            frequencyGroup.add(halfYearlyRadio);
            halfYearlyRadio.setText("halbjährlich");
            frequencyGroup.add(yearlyRadio);
            yearlyRadio.setText("jährlich");
            javax.swing.GroupLayout frequencyPanelLayout = new javax.swing.GroupLayout(frequencyPanel);
            frequencyPanel.setLayout(frequencyPanelLayout);
            frequencyPanelLayout.setHorizontalGroup(frequencyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(frequencyPanelLayout.createSequentialGroup().addContainerGap().addGroup(frequencyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(totalRadio).addComponent(monthlyRadio).addComponent(quarterlyRadio).addComponent(halfYearlyRadio).addComponent(yearlyRadio)).addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
            frequencyPanelLayout.setVerticalGroup(frequencyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(frequencyPanelLayout.createSequentialGroup().addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(totalRadio).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(monthlyRadio).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(quarterlyRadio).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(halfYearlyRadio).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(yearlyRadio)));
            newInvoicePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Bei jeder neuen Abbrechnung"));
            newInvoiceCheckBox.setSelected(true);
            newInvoiceCheckBox.setText("Eine neue Rechnung erstellen");
            invoiceTypeLabel.setText("Rechnungsart:");
            invoiceTypeCombo.setMaximumRowCount(20);
            invoiceTypeCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
            selectInvoiceButton.setText("auswählen...");
            selectInvoiceButton.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    selectInvoiceButtonActionPerformed(evt);
                }

            });
            sepaCheckBox.setSelected(true);
            sepaCheckBox.setText("Eine neue SEPA-Lastschriftaufforderung erstellen");
            mailCheckBox.setSelected(true);
            mailCheckBox.setText("Eine neue Rechnung per E-Mail versenden");
            paymentStatusLabel.setText("Zahlungsstatus:");
            paymentStatusGroup.add(paidRadio);
            paidRadio.setSelected(true);
            paidRadio.setText("Bezahlt");
            paymentStatusGroup.add(openRadio);
            openRadio.setText("Offen");
            javax.swing.GroupLayout newInvoicePanelLayout = new javax.swing.GroupLayout(newInvoicePanel);
            newInvoicePanel.setLayout(newInvoicePanelLayout);
            newInvoicePanelLayout.setHorizontalGroup(newInvoicePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(newInvoicePanelLayout.createSequentialGroup().addContainerGap().addGroup(newInvoicePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(newInvoiceCheckBox).addComponent(sepaCheckBox).addComponent(mailCheckBox).addGroup(newInvoicePanelLayout.createSequentialGroup().addGap(24, 24, 24).addGroup(newInvoicePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(paymentStatusLabel).addComponent(invoiceTypeLabel)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(newInvoicePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(newInvoicePanelLayout.createSequentialGroup().addComponent(invoiceTypeCombo, 0, 179, Short.MAX_VALUE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(selectInvoiceButton)).addGroup(newInvoicePanelLayout.createSequentialGroup().addComponent(paidRadio).addGap(18, 18, 18).addComponent(openRadio).addGap(0, 0, Short.MAX_VALUE))))).addContainerGap()));
            newInvoicePanelLayout.setVerticalGroup(newInvoicePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(newInvoicePanelLayout.createSequentialGroup().addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(newInvoiceCheckBox).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(newInvoicePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(invoiceTypeLabel).addComponent(invoiceTypeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(selectInvoiceButton)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(newInvoicePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(paymentStatusLabel).addComponent(paidRadio).addComponent(openRadio)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addComponent(mailCheckBox).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addComponent(sepaCheckBox)));
            javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
            getContentPane().setLayout(layout);
            layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(saveButton).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton)).addComponent(generalPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(billingTypePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(frequencyPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(newInvoicePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
            layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(generalPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(billingTypePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(frequencyPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(newInvoicePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(cancelButton).addComponent(saveButton)).addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
            pack();
        }

        // A given entry with editable false is updated in place and its name is locked; every
        // other combination counts as creating. For example, (dto, false) edits dto, (dto, true)
        // saves a pre-filled new entry, and (null, either) creates an entry from the defaults.
        if (contractType != null && !editable) {
            this.creating = false;
            nameField.setEditable(false);
            // Matching the dialog background makes the read-only name field look inactive.
            nameField.setBackground(getBackground());
        } else {
            this.creating = true;
        }

        ComboBoxUtil.initDialog(this);
        ComboBoxUtil.registerDialog(this);

        // localize must follow the mode decision, because the title depends on creating. It must
        // also precede the value copy below, because it resets the duration to 1, the unit to
        // index 2, the standard box and the invoice-type selection. Run later, it would wipe the
        // loaded values.
        localize();

        TmListeners.bindTextKeys(this, nameField, 0);

        // With no entry, the localize defaults and the selections from the setup block stay as
        // they are.
        if (contractType != null) {
            nameField.setText(contractType.getBezeichnung());
            standardCheckBox.setSelected(contractType.isStandard());
            // A standard entry opened non-editable cannot drop its standard flag here; the flag is
            // only cleared when another entry is saved as standard.
            if (contractType.isStandard() && !editable) {
                standardCheckBox.setEnabled(false);
            }
            durationField.setText(contractType.getDauerAnz());
            // The stored unit is used directly as an index into the four units that localize
            // added, so it must lie between -1 and 3; JComboBox rejects anything outside that
            // range with an IllegalArgumentException.
            durationUnitCombo.setSelectedIndex(contractType.getDauerEinheit());
            if (contractType.isAbrVorbeginn()) {
                inAdvanceRadio.setSelected(true);
            } else {
                afterExpiryRadio.setSelected(true);
            }
            // 0 = total amount, 1 = monthly, 2 = quarterly, 3 = half-yearly, 4 = yearly
            int frequency = contractType.getAbrFreq();
            // A value outside 0 to 4 matches no branch, so the total-amount radio preselected in
            // the setup block stays on. For example, a stored 7 is shown as total and written back
            // as 0 on the next save.
            if (frequency == 0) {
                totalRadio.setSelected(true);
            } else if (frequency == 1) {
                monthlyRadio.setSelected(true);
            } else if (frequency == 2) {
                quarterlyRadio.setSelected(true);
            } else if (frequency == 3) {
                halfYearlyRadio.setSelected(true);
            } else if (frequency == 4) {
                yearlyRadio.setSelected(true);
            }
            newInvoiceCheckBox.setSelected(contractType.isAbrNeueRechnung());
            // This runs after localize, so the entry's stored invoice type replaces the standard
            // invoice type that localize preselected.
            ComboBoxUtil.selectItem(contractType.getAbrNeueRart(), invoiceTypeCombo);
            // payment status "1" = open, anything else = paid
            if (contractType.getAbrNeueZahlstatus() != null && contractType.getAbrNeueZahlstatus().equals("1")) {
                openRadio.setSelected(true);
            } else {
                paidRadio.setSelected(true);
            }
            mailCheckBox.setSelected(contractType.isAbrNeueMail());
            sepaCheckBox.setSelected(contractType.isAbrNeueLastschrift());

        }

        // Set last, after every control holds its loaded value, so isInitialized reports false
        // during all of the setup above.
        this.initialized = true;

    }

    /**
     * Sets all visible texts from numbered context texts and also resets several values: duration
     * 1, unit index 2, the standard box, and the invoice-type combo's contents and selection. It
     * is called from the constructor before an entry's values are applied, so those values win.
     */
    private void localize() {
        if (creating) {
            setTitle(context.getText(715));
        } else {
            setTitle(context.getText(716));
        }
        ((TitledBorder) generalPanel.getBorder()).setTitle(context.getText(274));
        contractTypeLabel.setText(context.getText(714) + ":");
        standardCheckBox.setText(context.getText(116));
        durationLabel.setText(context.getText(793) + ":");
        // Default duration for a new entry; replaced by the entry's value when one is given.
        durationField.setText("1");
        durationUnitCombo.removeAllItems();
        durationUnitCombo.addItem(context.getText(795));
        durationUnitCombo.addItem(context.getText(796));
        durationUnitCombo.addItem(context.getText(515));
        durationUnitCombo.addItem(context.getText(797));
        // Index 2 is the third of the four units added just above and becomes the default unit.
        durationUnitCombo.setSelectedIndex(2);

        ((TitledBorder) billingTypePanel.getBorder()).setTitle(context.getText(807));
        inAdvanceRadio.setText(context.getText(812));
        afterExpiryRadio.setText(context.getText(813));
        ((TitledBorder) frequencyPanel.getBorder()).setTitle(context.getText(808));
        totalRadio.setText(context.getText(814));
        monthlyRadio.setText(context.getText(815));
        quarterlyRadio.setText(context.getText(816));
        halfYearlyRadio.setText(context.getText(817));
        yearlyRadio.setText(context.getText(818));
        ((TitledBorder) newInvoicePanel.getBorder()).setTitle(context.getText(809));
        newInvoiceCheckBox.setText(context.getText(819));
        invoiceTypeLabel.setText(context.getText(178) + ":");
        paymentStatusLabel.setText(context.getText(200) + ":");
        paidRadio.setText(context.getText(167));
        openRadio.setText(context.getText(168));
        selectInvoiceButton.setText(context.getText(30));
        mailCheckBox.setText(context.getText(820));
        sepaCheckBox.setText(context.getText(821));

        saveButton.setText(context.getText(4));
        cancelButton.setText(context.getText(5));

        AboutDialog.setMaxLength(nameField, 40);

        // The box starts checked only while no contract type exists yet, so the first one created
        // becomes the standard by default; later ones start unchecked.
        standardCheckBox.setSelected(context.getData().getContractTypes().getAll().isEmpty());

        InvoiceTypeRenderer renderer = new InvoiceTypeRenderer(this);
        // The names are collected in the same order as the combo items, and after the loop the
        // same ordered list is handed to the renderer through setNames.
        List<String> bezeichnungen = new ArrayList<>();
        invoiceTypeCombo.setRenderer(renderer);
        invoiceTypeCombo.removeAllItems();
        RechnungsbezeichnungDto rechnungsDto = null;
        // If several invoice names are marked standard, the last one wins, because each match
        // overwrites rechnungsDto: with A, B (standard) and C (standard), C is selected. If none
        // is standard, the first added item stays selected, since DefaultComboBoxModel selects its
        // first element when it is added to an empty model.
        for (RechnungsbezeichnungDto dto : context.getData().getInvoiceNames().getAll()) {
            invoiceTypeCombo.addItem(dto.getBezeichnung());
            bezeichnungen.add(dto.getBezeichnung());
            if (dto.isStandard()) {
                rechnungsDto = dto;
            }
        }
        renderer.setNames(bezeichnungen);
        if (rechnungsDto != null) {
            ComboBoxUtil.selectItem(rechnungsDto.getBezeichnung(), invoiceTypeCombo);
        }
    }

    /**
     * Reverse of the loading code in the constructor: each control is written back to the field it
     * was read from, with the same encodings (unit as combo index, frequency 0 to 4, payment
     * status as text). The duration is copied as the raw field text, without parsing.
     */
    private void saveToDto(VertragsartDto dto) {
        dto.setBezeichnung(nameField.getText());
        dto.setStandard(standardCheckBox.isSelected());
        dto.setDauerAnz(durationField.getText());
        dto.setDauerEinheit(durationUnitCombo.getSelectedIndex());
        if (inAdvanceRadio.isSelected()) {
            dto.setAbrVorbeginn(true);
        } else {
            dto.setAbrVorbeginn(false);
        }
        if (totalRadio.isSelected()) {
            dto.setAbrFreq(0);
        } else if (monthlyRadio.isSelected()) {
            dto.setAbrFreq(1);
        } else if (quarterlyRadio.isSelected()) {
            dto.setAbrFreq(2);
        } else if (halfYearlyRadio.isSelected()) {
            dto.setAbrFreq(3);
        } else if (yearlyRadio.isSelected()) {
            dto.setAbrFreq(4);
        }
        dto.setAbrNeueRechnung(newInvoiceCheckBox.isSelected());
        // An empty combo, which happens when no invoice names exist, stores an empty string
        // instead of asking ComboBoxUtil for a selection that is not there.
        if (invoiceTypeCombo.getItemCount() > 0) {
            dto.setAbrNeueRart(ComboBoxUtil.getSelectedText(invoiceTypeCombo));
        } else {
            dto.setAbrNeueRart("");
        }
        // Paid is written as "0" and open as "1", the one value the constructor maps back to the
        // open radio.
        if (paidRadio.isSelected()) {
            dto.setAbrNeueZahlstatus("0");
        } else {
            dto.setAbrNeueZahlstatus("1");
        }
        dto.setAbrNeueMail(mailCheckBox.isSelected());
        dto.setAbrNeueLastschrift(sepaCheckBox.isSelected());
    }

    /**
     * Validates first and returns with the dialog still open when any check fails. Only a passing
     * name leads to the DTO being written, the list persisted, the callback notified and the
     * dialog hidden. It is reached from the save button and from setValue(0).
     */
    final void save() {
        boolean result = true;
        ValidationErrors errors = new ValidationErrors();

        boolean found = false;
        // Looks for an entry with exactly the same name (case-sensitive String.equals). The entry
        // the dialog was opened with is skipped, by identity, only when editable is false, so
        // saving it with its locked, unchanged name does not count as a duplicate. Example: the
        // list holds "Miete"; opening that entry non-editable and saving passes, while opening it
        // with editable true and keeping the name reports text 639.
        for (VertragsartDto dto : context.getData().getContractTypes().getAll()) {
            if (contractType != dto || editable) {
                if (dto.getBezeichnung().equals(nameField.getText())) {
                    found = true;
                    break;
                }
            }
        }
        if (found) {
            errors.addError(context.getText(639));
        }
        // All failures are collected in one ValidationErrors object and shown together in a single
        // call below, so a duplicate and an empty name can be reported at once.
        if (nameField.getText().isEmpty()) {
            errors.addRequiredField(context.getText(714));
        }
        if (errors.hasErrors()) {
            errors.show(context);
            result = false;
        }
        if (result == false) {
            return;
        }

        // In creating mode the new DTO is added to the list and then becomes contractType, so the
        // standard cleanup and the callback below refer to it. Otherwise the given DTO is changed
        // in place and no entry is added.
        if (creating) {
            // create a new entry
            VertragsartDto dto = new VertragsartDto();
            saveToDto(dto);
            context.getData().getContractTypes().add(dto);
            contractType = dto;
        } else {
            saveToDto(contractType);
        }
        // only one contract type may be the standard
        if (contractType.isStandard()) {
            // Entries are compared by identity, so the saved entry keeps its flag and every other
            // standard entry is cleared. Example: A is standard and B is saved with the box
            // checked; the loop clears A and B is left as the only standard. Saving with the box
            // unchecked leaves the others alone, so the list can end up with no standard.
            for (VertragsartDto dto : context.getData().getContractTypes().getAll()) {
                if (dto != contractType && dto.isStandard()) {
                    dto.setStandard(false);
                }
            }
        }

        // Persisted once, after the edited entry and any cleared standard flags are all in memory,
        // so a single save writes them together.
        context.getData().getContractTypes().save();

        callback.onMessage(contractType);

        // The dialog is hidden rather than disposed once the callback has run.
        setVisible(false);
    }

    /**
     * Hides the dialog without calling saveToDto, so neither the given DTO nor the stored list is
     * changed.
     */
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {

        setVisible(false);
    }

    /**
     * Opens a selection dialog whose invoice-category panel starts from the current combo text;
     * the choice is reported through an InvoiceTypeSelectionListener that holds this dialog.
     */
    private void selectInvoiceButtonActionPerformed(java.awt.event.ActionEvent evt) {

        SelectionDialog dialog = new SelectionDialog(context, new InvoiceCategoryPanel(context, ComboBoxUtil.getSelectedText(invoiceTypeCombo)), new InvoiceTypeSelectionListener(this));
        dialog.setVisible(true);
    }

    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {
        save();
    }

    private javax.swing.ButtonGroup abrechnungGroup;

    private javax.swing.JCheckBox standardCheckBox;

    private javax.swing.JTextField durationField;

    private javax.swing.JRadioButton paidRadio;
    private javax.swing.JRadioButton openRadio;
    private javax.swing.ButtonGroup frequencyGroup;
    private javax.swing.ButtonGroup paymentStatusGroup;
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton saveButton;
    private javax.swing.JLabel contractTypeLabel;
    private javax.swing.JTextField nameField;
    private javax.swing.JButton selectInvoiceButton;
    private javax.swing.JLabel invoiceTypeLabel;
    private javax.swing.JLabel paymentStatusLabel;
    private javax.swing.JLabel durationLabel;
    private javax.swing.JPanel frequencyPanel;
    private javax.swing.JPanel generalPanel;
    private javax.swing.JPanel billingTypePanel;
    private javax.swing.JPanel newInvoicePanel;
    private javax.swing.JCheckBox mailCheckBox;
    private javax.swing.JCheckBox newInvoiceCheckBox;
    private javax.swing.JCheckBox sepaCheckBox;
    private javax.swing.JRadioButton inAdvanceRadio;
    private javax.swing.JRadioButton afterExpiryRadio;
    private javax.swing.JRadioButton totalRadio;
    private javax.swing.JRadioButton monthlyRadio;
    private javax.swing.JRadioButton quarterlyRadio;
    private javax.swing.JRadioButton halfYearlyRadio;
    private javax.swing.JRadioButton yearlyRadio;
    javax.swing.JComboBox invoiceTypeCombo;
    javax.swing.JComboBox durationUnitCombo;

    /**
     * Only button index 0 triggers save, with the same validation as the save button; any other
     * index does nothing and leaves the dialog open.
     */
    @Override
    public void setValue(int buttonIndex) {
        if (buttonIndex == 0) {
            save();
        }
    }

    /**
     * False while the constructor is still setting up controls and values, true afterwards.
     */
    @Override
    public boolean isInitialized() {
        return initialized;
    }

}
