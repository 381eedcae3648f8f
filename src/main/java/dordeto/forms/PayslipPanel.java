/*
 * Edits one payslip record in a Swing form and shows it next to the form as rendered HTML. The
 * constructor builds the layout, copies the payslip's stored strings into the controls, binds the
 * controls through TmListeners with numeric codes that setValue interprets, and renders the
 * preview. Saving copies the controls back into the same payslip object, runs the calculation
 * routine chosen by the payslip's year, stores the record and renders the preview again. The same
 * template, filled with employee and payslip values, also feeds PDF export and printing, which the
 * toolbar buttons reach through static handlers that take the panel as an argument.
 */
package dordeto.forms;

import com.lowagie.text.DocumentException;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xhtmlrenderer.pdf.ITextRenderer;
import org.xhtmlrenderer.simple.XHTMLPanel;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.abrechnung.ausgabe.AusgabenAbrechnung;
import dordeto.abrechnung.ausgabe.jahr2020.Calculator2020;
import dordeto.dto.AbrechnungDto;
import dordeto.dto.ArtikelRepository;
import dordeto.dto.Calculator2022;
import dordeto.dto.CalculatorDefault;
import dordeto.dto.DtoUtils;
import dordeto.dto.TmBetrag;
import dordeto.dto.validation.ValidationErrors;
import dordeto.fromTemplate.AboutDialog;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.ComboBoxUtil;
import dordeto.cache.DocumentExporter;
import dordeto.settings.InvoiceUtil;

/**
 * Implements ValueHolder through isInitialized and setValue. isInitialized reports false until the
 * constructor has filled and bound every control, and again for a moment while setValue clears one
 * of the two job check boxes itself.
 */
public class PayslipPanel extends javax.swing.JPanel implements ValueHolder {

    /**
     * Shows the filled payslip template. loadPreview replaces its document, and the constructor
     * and save put it into contentPanel, which is the viewport view of contentScroll.
     */
    private XHTMLPanel previewPanel = new XHTMLPanel();
    /**
     * Set to true only as the last step of the constructor, and cleared briefly inside setValue
     * for codes 101 and 102; isInitialized returns it unchanged.
     */
    private boolean initialized = false;

    /**
     * Holds statutoryRadio and privateRadio so that selecting one deselects the other. save and
     * updateRateFields test only statutoryRadio and treat every other state as private insurance.
     */
    private javax.swing.ButtonGroup kvTypeGroup;
    /**
     * Source of the data store, the message texts, the conversion of dates and amounts, and error
     * reporting for the methods below; loadPreview does nothing while it is null.
     */
    AppContext appContext;
    /**
     * Passed unchanged to template filling and to every year-specific calculation routine; the
     * print title also reads its date and name.
     */
    AbrechnungDto employee;
    /**
     * The record this panel edits. The constructor reads it into the controls, and save writes the
     * controls back into this same object before it is stored, so holders of the reference see the
     * edits.
     */
    AbrechnungDto payslip;

    /**
     * Builds and lays out every control, then loads the payslip into them, then attaches the
     * TmListeners bindings, then renders the preview. The bindings are attached after the loading
     * calls, so all setText and setSelected calls during loading happen before any binding exists
     * on those controls.
     */
    public PayslipPanel(
            AppContext balanceContext,
            EmployeeTab employeeTab,
            AbrechnungDto employee,
            AbrechnungDto payslip) {

        // Every component is created before any is configured, because the layout groups below
        // refer to components that belong to different sections.
        kvTypeGroup = new javax.swing.ButtonGroup();
        taxDataPanel = new javax.swing.JPanel();
        taxClassLabel = new javax.swing.JLabel();
        taxClassCombo = new javax.swing.JComboBox<>();
        childAllowanceLabel = new javax.swing.JLabel();
        childAllowanceCombo = new javax.swing.JComboBox<>();
        childlessLabel = new javax.swing.JLabel();
        childlessCombo = new javax.swing.JComboBox<>();
        stateLabel = new javax.swing.JLabel();
        stateCombo = new javax.swing.JComboBox<>();
        churchTaxLabel = new javax.swing.JLabel();
        churchTaxCombo = new javax.swing.JComboBox<>();
        miniJobCheck = new javax.swing.JCheckBox();
        midijobCheck = new javax.swing.JCheckBox();
        pensionExemptCheck = new javax.swing.JCheckBox();
        healthInsurancePanel = new javax.swing.JPanel();
        insurerNameLabel = new javax.swing.JLabel();
        insurerNameField = new javax.swing.JTextField();
        u1RateLabel = new javax.swing.JLabel();
        u1RateField = new javax.swing.JTextField();
        u1PercentLabel = new javax.swing.JLabel();
        u2RateLabel = new javax.swing.JLabel();
        u2RateField = new javax.swing.JTextField();
        u2PercentLabel = new javax.swing.JLabel();
        insolvencyCheck = new javax.swing.JCheckBox();
        insuranceTypePanel = new javax.swing.JPanel();
        statutoryPanel = new javax.swing.JPanel();
        statutoryRadio = new javax.swing.JRadioButton();
        kvRateLabel = new javax.swing.JLabel();
        kvRateField = new javax.swing.JTextField();
        kvPercentLabel = new javax.swing.JLabel();
        surchargeLabel = new javax.swing.JLabel();
        surchargeField = new javax.swing.JTextField();
        surchargePercentLabel = new javax.swing.JLabel();
        privatePanel = new javax.swing.JPanel();
        privateRadio = new javax.swing.JRadioButton();
        kvContributionLabel = new javax.swing.JLabel();
        kvContributionField = new javax.swing.JTextField();
        pvContributionLabel = new javax.swing.JLabel();
        pvContributionField = new javax.swing.JTextField();
        placeholderPanel = new javax.swing.JPanel();
        placeholderLabel = new javax.swing.JLabel();
        buttonPanel = new javax.swing.JPanel();
        contentScroll = new javax.swing.JScrollPane();
        contentPanel = new javax.swing.JPanel();
        pdfButton = new javax.swing.JButton();
        refreshButton = new javax.swing.JButton();
        helpButton = new javax.swing.JButton();
        printButton = new javax.swing.JButton();
        wagePanel = new javax.swing.JPanel();
        grossLabel = new javax.swing.JLabel();
        netPayLabel = new javax.swing.JLabel();
        grossField = new javax.swing.JTextField();
        netPayField = new javax.swing.JTextField();
        detailsButton = new javax.swing.JButton();
        grossCurrencyLabel = new javax.swing.JLabel();
        netCurrencyLabel = new javax.swing.JLabel();
        dateLabel = new javax.swing.JLabel();
        dateField = new javax.swing.JTextField();
        addressTabs = new javax.swing.JTabbedPane();
        personalScroll = new javax.swing.JScrollPane();
        personalAddressArea = new javax.swing.JTextArea();
        companyScroll = new javax.swing.JScrollPane();
        companyAddressArea = new javax.swing.JTextArea();
        extraInfoPanel = new javax.swing.JPanel();
        extraInfoScroll = new javax.swing.JScrollPane();
        extraInfoArea = new javax.swing.JTextArea();

        // Tax data section: tax class, child allowances, childless, state and church tax rate as
        // combos, plus the three employment check boxes in a column of their own.
        taxDataPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Steuerdaten"));

        taxClassLabel.setText("Steuerklasse:");

        // Tax class items are the plain strings 1 to 6; loading selects one by comparing it as
        // text with the stored tax class, and save stores the selected text.
        taxClassCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1", "2", "3", "4", "5", "6"}));

        childAllowanceLabel.setText("Kinderfreibeträge:");

        // The allowance values use a decimal comma and start with --. save stores the selected
        // text unchanged, and loading hands the stored text to ComboBoxUtil.selectItem, so stored
        // values take the exact form of these strings.
        childAllowanceCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"--", "0,5", "1,0", "1,5", "2,0", "2,5", "3,0", "3,5", "4,0", "4,5", "5,0", "5,5", "6,0"}));

        childlessLabel.setText("Kinderlos:");

        // Only nein and ja are offered. save maps nein to 0 and anything else to 1; loading maps 0
        // to nein and every other stored value to ja.
        childlessCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"nein", "ja"}));

        stateLabel.setText("Bundesland:");

        // Eighteen visible rows leave room for all seventeen state entries added later in the
        // constructor; the four items set here are removed before those entries are added.
        stateCombo.setMaximumRowCount(18);
        stateCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        churchTaxLabel.setText("Kirchensteuersatz:");

        // These three items are removed and added again with the same texts later in the
        // constructor, before the stored rate is selected.
        churchTaxCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"0 %", "8 %", "9 %"}));

        midijobCheck.setText("Gleitzone");

        miniJobCheck.setText("Minijob");

        pensionExemptCheck.setText("RV-befreit");

        // Three columns: right-aligned labels, the combos, and the check boxes. The combo column
        // is a parallel group with resizable false, so the state combo, whose maximum is
        // Short.MAX_VALUE, stretches to exactly the width of the widest combo row above it.
        javax.swing.GroupLayout taxDataPanelLayout = new javax.swing.GroupLayout(taxDataPanel);
        taxDataPanel.setLayout(taxDataPanelLayout);
        taxDataPanelLayout.setHorizontalGroup(
                taxDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(taxDataPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(taxDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(stateLabel)
                                        .addComponent(childAllowanceLabel)
                                        .addComponent(taxClassLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(taxDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                        .addComponent(stateCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(taxDataPanelLayout.createSequentialGroup()
                                                .addComponent(childAllowanceCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(childlessLabel)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(childlessCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(taxDataPanelLayout.createSequentialGroup()
                                                .addComponent(taxClassCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(churchTaxLabel)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(churchTaxCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addGap(18, 18, 18)
                                .addGroup(taxDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(midijobCheck)
                                        .addComponent(miniJobCheck)
                                        .addComponent(pensionExemptCheck))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Each row puts a label, its combo and one check box on a common baseline; the last
        // container gap may grow, so extra height ends up below the rows.
        taxDataPanelLayout.setVerticalGroup(
                taxDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(taxDataPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(taxDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(taxClassLabel)
                                        .addComponent(taxClassCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(churchTaxLabel)
                                        .addComponent(churchTaxCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(midijobCheck))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(taxDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(childAllowanceLabel)
                                        .addComponent(childAllowanceCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(childlessCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(childlessLabel)
                                        .addComponent(miniJobCheck))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(taxDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(stateCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(stateLabel)
                                        .addComponent(pensionExemptCheck))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Health insurance section: insurer name, U1 and U2 rates, the insolvency levy, and below
        // them a row of three equal cells for statutory insurance, private insurance and
        // placeholderPanel.
        healthInsurancePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Krankenversicherung"));

        insurerNameLabel.setText("Name:");

        // The initial texts set on this section's fields are cleared and then replaced from the
        // payslip later in the constructor.
        insurerNameField.setText("jTextField5");

        u1RateLabel.setText("U1-Satz:");

        u1RateField.setText("jTextField6");

        u1PercentLabel.setText("%");

        u2RateLabel.setText("U2-Satz:");

        u2RateField.setText("jTextField7");

        u2PercentLabel.setText("%");

        insolvencyCheck.setText("Insolvenzumlage");

        // One row of three equal cells; the cells fill in the order they are added:
        // statutoryPanel, privatePanel, placeholderPanel.
        insuranceTypePanel.setLayout(new java.awt.GridLayout(1, 3));

        // Statutory starts selected, but the constructor selects a radio again from the payslip's
        // statutory flag, so this only holds until loading.
        kvTypeGroup.add(statutoryRadio);
        statutoryRadio.setSelected(true);
        statutoryRadio.setText("Gesetzlich");

        kvRateLabel.setText("KV-Satz:");

        kvRateField.setText("jTextField8");

        kvPercentLabel.setText("%");

        surchargeLabel.setText("Zusatz:");

        surchargeField.setText("jTextField4");

        surchargePercentLabel.setText("%");

        // The KV rate and surcharge fields keep a fixed width of 50 pixels, each followed by its
        // percent label; the trailing gap of at least 18 pixels takes up any extra cell width.
        javax.swing.GroupLayout statutoryPanelLayout = new javax.swing.GroupLayout(statutoryPanel);
        statutoryPanel.setLayout(statutoryPanelLayout);
        statutoryPanelLayout.setHorizontalGroup(
                statutoryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(statutoryPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(statutoryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(statutoryRadio)
                                        .addGroup(statutoryPanelLayout.createSequentialGroup()
                                                .addGroup(statutoryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                        .addComponent(surchargeLabel)
                                                        .addComponent(kvRateLabel))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addGroup(statutoryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(statutoryPanelLayout.createSequentialGroup()
                                                                .addComponent(kvRateField, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(kvPercentLabel))
                                                        .addGroup(statutoryPanelLayout.createSequentialGroup()
                                                                .addComponent(surchargeField, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(surchargePercentLabel)))))
                                .addContainerGap(18, Short.MAX_VALUE))
        );
        statutoryPanelLayout.setVerticalGroup(
                statutoryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(statutoryPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(statutoryRadio)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(statutoryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(kvRateLabel)
                                        .addComponent(kvRateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(kvPercentLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(statutoryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(surchargeLabel)
                                        .addComponent(surchargeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(surchargePercentLabel))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        insuranceTypePanel.add(statutoryPanel);

        // Adding privateRadio to the same group is what makes the two insurance types exclusive.
        kvTypeGroup.add(privateRadio);
        privateRadio.setText("Privat");

        kvContributionLabel.setText("KV-Beitrag:");

        kvContributionField.setText("jTextField9");

        pvContributionLabel.setText("PV-Beitrag:");

        pvContributionField.setText("jTextField10");

        // The two contribution fields share one column that can grow to the full cell width; the
        // PV field has a preferred width of 1 and so takes its width from the KV field in that
        // column.
        javax.swing.GroupLayout privatePanelLayout = new javax.swing.GroupLayout(privatePanel);
        privatePanel.setLayout(privatePanelLayout);
        privatePanelLayout.setHorizontalGroup(
                privatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(privatePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(privatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(privatePanelLayout.createSequentialGroup()
                                                .addGroup(privatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                        .addComponent(pvContributionLabel)
                                                        .addComponent(kvContributionLabel))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addGroup(privatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(kvContributionField, javax.swing.GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                                                        .addComponent(pvContributionField, javax.swing.GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)))
                                        .addComponent(privateRadio))
                                .addContainerGap())
        );
        privatePanelLayout.setVerticalGroup(
                privatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(privatePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(privateRadio)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(privatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(kvContributionLabel)
                                        .addComponent(kvContributionField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(privatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(pvContributionLabel)
                                        .addComponent(pvContributionField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        insuranceTypePanel.add(privatePanel);

        // This panel only fills the third grid cell; its label text is replaced by a single space
        // later in the constructor.
        placeholderLabel.setText("Platzhalter");

        javax.swing.GroupLayout placeholderPanelLayout = new javax.swing.GroupLayout(placeholderPanel);
        placeholderPanel.setLayout(placeholderPanelLayout);
        placeholderPanelLayout.setHorizontalGroup(
                placeholderPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(placeholderPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(placeholderLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE)
                                .addContainerGap())
        );
        // The gap below the label prefers 103 pixels and may grow, which sets the height of the
        // cell and so of the whole three-cell row.
        placeholderPanelLayout.setVerticalGroup(
                placeholderPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(placeholderPanelLayout.createSequentialGroup()
                                .addComponent(placeholderLabel)
                                .addGap(0, 103, Short.MAX_VALUE))
        );

        insuranceTypePanel.add(placeholderPanel);

        // Stacks the name row, the rate row and the three-cell insurance type panel. In the
        // vertical group the first container gap may grow, so when the section is taller than
        // needed the extra height sits above the rows.
        javax.swing.GroupLayout healthInsurancePanelLayout = new javax.swing.GroupLayout(healthInsurancePanel);
        healthInsurancePanel.setLayout(healthInsurancePanelLayout);
        healthInsurancePanelLayout.setHorizontalGroup(
                healthInsurancePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(healthInsurancePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(healthInsurancePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(healthInsurancePanelLayout.createSequentialGroup()
                                                .addGroup(healthInsurancePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                        .addComponent(u1RateLabel)
                                                        .addComponent(insurerNameLabel))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addGroup(healthInsurancePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(insurerNameField)
                                                        .addGroup(healthInsurancePanelLayout.createSequentialGroup()
                                                                .addComponent(u1RateField, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(u1PercentLabel)
                                                                .addGap(18, 18, 18)
                                                                .addComponent(u2RateLabel)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(u2RateField, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(u2PercentLabel)
                                                                .addGap(18, 18, 18)
                                                                .addComponent(insolvencyCheck)
                                                                .addGap(0, 0, Short.MAX_VALUE))))
                                        .addComponent(insuranceTypePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap())
        );
        healthInsurancePanelLayout.setVerticalGroup(
                healthInsurancePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(healthInsurancePanelLayout.createSequentialGroup()
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(healthInsurancePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(insurerNameLabel)
                                        .addComponent(insurerNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(healthInsurancePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(u1RateLabel)
                                        .addComponent(u1RateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(u1PercentLabel)
                                        .addComponent(u2RateLabel)
                                        .addComponent(u2RateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(u2PercentLabel)
                                        .addComponent(insolvencyCheck))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(insuranceTypePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // The preview never scrolls sideways, so content wider than the viewport can't be reached
        // by scrolling; the vertical bar is always shown, even when the page fits.
        contentScroll.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        contentScroll.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        // This GroupLayout only gives contentPanel a preferred size of 1234 by 799 pixels. The
        // constructor and save later replace it with a BorderLayout that holds just previewPanel.
        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 1234, Short.MAX_VALUE)
        );
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 799, Short.MAX_VALUE)
        );

        contentScroll.setViewportView(contentPanel);

        // Icons load from the classpath root; getResource returns null for a missing file, and the
        // ImageIcon constructor then throws, so building the panel needs all four image resources.
        pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("PDF erzeugen");
        // Each button gets its own forwarder object built with this panel; the static
        // ...ActionPerformed handlers below take the panel as their first argument.
        pdfButton.addActionListener(new PanelActionForwarderA(this));

        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.setToolTipText("Aktualisieren");
        refreshButton.addActionListener(new PanelActionForwarderB(this));

        helpButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/hilfe24.png"))); // NOI18N
        helpButton.setToolTipText("Hilfe");
        helpButton.addActionListener(new PanelActionForwarderC(this));

        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setToolTipText("Ausdrucken");
        printButton.addActionListener(new PanelActionForwarderD(this));

        // The button row sits above the preview scroll pane, which spans the full column width and
        // takes the remaining height, preferring 776 pixels.
        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
                buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(contentScroll)
                        .addGroup(buttonPanelLayout.createSequentialGroup()
                                .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(helpButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
        );
        buttonPanelLayout.setVerticalGroup(
                buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(buttonPanelLayout.createSequentialGroup()
                                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(helpButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(contentScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 776, Short.MAX_VALUE))
        );

        // Wage section: gross total with the Details button beside it, and the net pay below it.
        wagePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Lohn"));

        grossLabel.setText("Summe Brutto:");

        netPayLabel.setText("Auszahlungsbetrag:");

        // Amounts are aligned right like numbers; the texts of both fields are replaced from the
        // payslip through TmBetrag.dbToGui during loading.
        grossField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        grossField.setText("jTextField1");

        netPayField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        netPayField.setText("jTextField2");

        detailsButton.setText("Details");
        // Details opens DetailsDialog on this payslip through detailsButtonActionPerformed.
        detailsButton.addActionListener(new PanelActionForwarderE(this));

        grossCurrencyLabel.setText("EUR");

        netCurrencyLabel.setText("EUR");

        javax.swing.GroupLayout wagePanelLayout = new javax.swing.GroupLayout(wagePanel);
        wagePanel.setLayout(wagePanelLayout);
        wagePanelLayout.setHorizontalGroup(
                wagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(wagePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(wagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(netPayLabel)
                                        .addComponent(grossLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(wagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(wagePanelLayout.createSequentialGroup()
                                                .addComponent(grossField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(grossCurrencyLabel)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(detailsButton))
                                        .addGroup(wagePanelLayout.createSequentialGroup()
                                                .addComponent(netPayField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(netCurrencyLabel)))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        wagePanelLayout.setVerticalGroup(
                wagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(wagePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(wagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(grossLabel)
                                        .addComponent(grossField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(detailsButton)
                                        .addComponent(grossCurrencyLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(wagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(netPayLabel)
                                        .addComponent(netPayField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(netCurrencyLabel))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        dateLabel.setText("Datum:");

        dateField.setText("jTextField3");

        // Both address areas have three rows and twenty columns, and the text of each is replaced
        // from the payslip during loading.
        personalAddressArea.setColumns(20);
        personalAddressArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 13)); // NOI18N
        personalAddressArea.setRows(3);
        personalAddressArea.setText("Alex Müller\nSonnenplatz 1\n80000 Stadt");
        personalScroll.setViewportView(personalAddressArea);

        // The personal and company addresses each get their own tab, so only one of them is
        // visible at a time.
        addressTabs.addTab("Persönliche Daten", personalScroll);

        companyAddressArea.setColumns(20);
        companyAddressArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 13)); // NOI18N
        companyAddressArea.setRows(3);
        companyScroll.setViewportView(companyAddressArea);

        addressTabs.addTab("Firmenadresse", companyScroll);

        // Free text that save stores as the payslip's extra info.
        extraInfoPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Zusatzinformationen"));

        extraInfoArea.setColumns(20);
        extraInfoArea.setRows(5);
        extraInfoScroll.setViewportView(extraInfoArea);

        javax.swing.GroupLayout extraInfoPanelLayout = new javax.swing.GroupLayout(extraInfoPanel);
        extraInfoPanel.setLayout(extraInfoPanelLayout);
        extraInfoPanelLayout.setHorizontalGroup(
                extraInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(extraInfoPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(extraInfoScroll)
                                .addContainerGap())
        );
        // The scroll pane has a minimum height of 0 and may grow without limit, so this section
        // takes the vertical space left over in the form column.
        extraInfoPanelLayout.setVerticalGroup(
                extraInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(extraInfoPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(extraInfoScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The form column is a parallel group with resizable false, so every section stretches to
        // the width of the widest one; buttonPanel follows it on the right, with a gap of at least
        // 110 pixels after it.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(taxDataPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(wagePanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                                .addComponent(dateLabel)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(dateField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addComponent(addressTabs, javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(healthInsurancePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(extraInfoPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(110, Short.MAX_VALUE))
        );
        // The form column and buttonPanel start at the same top. In the column the order is date,
        // address tabs at 100 pixels, wage, tax data, health insurance and extra info, and only
        // extraInfoPanel stretches; buttonPanel stretches to the full height.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(dateLabel)
                                                        .addComponent(dateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(addressTabs, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(wagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(taxDataPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(healthInsurancePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(extraInfoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap())
        );

        // Assigned before any loading step, because the conversion calls and loadPreview below
        // read appContext.
        this.appContext = balanceContext;
        this.employee = employee;
        this.payslip = payslip;

        // Replaces the four initial items with StateItem entries, which is why stateCombo is
        // declared with Object. save stores the toString of the selected entry's state, and
        // indexOfState matches the stored text against the same form.
        stateCombo.removeAllItems();

        stateCombo.addItem(new StateItem(GermanState.BW, "Baden-Württemberg"));
        stateCombo.addItem(new StateItem(GermanState.BY, "Bayern"));
        stateCombo.addItem(new StateItem(GermanState.B1, "Berlin Ost"));
        stateCombo.addItem(new StateItem(GermanState.B2, "Berlin West"));
        stateCombo.addItem(new StateItem(GermanState.BB, "Brandenburg"));
        stateCombo.addItem(new StateItem(GermanState.HB, "Bremen"));
        stateCombo.addItem(new StateItem(GermanState.HH, "Hamburg"));
        stateCombo.addItem(new StateItem(GermanState.HE, "Hessen"));
        stateCombo.addItem(new StateItem(GermanState.MV, "Mecklenburg-Vorpommern"));
        stateCombo.addItem(new StateItem(GermanState.NI, "Niedersachsen"));
        stateCombo.addItem(new StateItem(GermanState.NW, "Nordrhein-Westfalen"));
        stateCombo.addItem(new StateItem(GermanState.RP, "Rheinland-Pfalz"));
        stateCombo.addItem(new StateItem(GermanState.SL, "Saarland"));
        stateCombo.addItem(new StateItem(GermanState.SN, "Sachsen"));
        stateCombo.addItem(new StateItem(GermanState.ST, "Sachsen-Anhalt"));
        stateCombo.addItem(new StateItem(GermanState.SH, "Schleswig-Holstein"));
        stateCombo.addItem(new StateItem(GermanState.TH, "Thüringen"));

        // All text fields are emptied first. The U1 and U2 fields stay empty when the stored rate
        // string holds fewer parts than they need.
        grossField.setText("");
        netPayField.setText("");
        dateField.setText("");

        // Net pay is made not editable; calculate writes it from the payslip after each successful
        // run.
        AboutDialog.setFieldEditable(netPayField, false);

        insurerNameField.setText("");
        u1RateField.setText("");
        u2RateField.setText("");

        kvRateField.setText("");
        surchargeField.setText("");

        kvContributionField.setText("");
        pvContributionField.setText("");

        placeholderLabel.setText(" ");

        // Each of the three texts ends in a space and a percent sign, so loading can append that
        // suffix to the stored rate: a stored 9 selects the item 9 %.
        churchTaxCombo.removeAllItems();
        churchTaxCombo.addItem("0 %");
        churchTaxCombo.addItem("8 %");
        churchTaxCombo.addItem("9 %");

        // The date and the amounts are converted from their stored form to display form through
        // appContext; save applies the reverse conversions dateGuiToDb and guiToDb.
        dateField.setText(AppLog.dateDbToGui(appContext, this.payslip.getDate()));
        grossField.setText(TmBetrag.dbToGui(appContext, this.payslip.getGross()));
        netPayField.setText(TmBetrag.dbToGui(appContext, this.payslip.getNetPay()));

        personalAddressArea.setText(this.payslip.getAddress());
        companyAddressArea.setText(this.payslip.getCompanyAddress());

        // Selection is by text. The church tax rate is stored without the percent sign, so the
        // suffix is appended before matching.
        ComboBoxUtil.selectItem(this.payslip.getTaxClass(), taxClassCombo);
        ComboBoxUtil.selectItem(this.payslip.getChildAllowance(), childAllowanceCombo);
        ComboBoxUtil.selectItem(this.payslip.getChurchTaxRate() + " %", churchTaxCombo);

        // The flags hold up to three positions separated by semicolons, in the order midijob,
        // minijob, pension exempt, each 1 when set. String.split drops trailing empty strings, so
        // 1;; yields just one element and an empty string yields one empty element; the length
        // checks below allow for both.
        String[] flags = this.payslip.getFlags().split(";");

        // Each position is read only if present; a missing position, or one that isn't exactly 1,
        // leaves its box unchecked.
        if (flags.length > 0) {

            if (flags[0].equals("1")) {
                midijobCheck.setSelected(true);
            }
        }

        if (flags.length > 1) {

            if (flags[1].equals("1")) {
                miniJobCheck.setSelected(true);
            }
        }

        if (flags.length > 2) {

            if (flags[2].equals("1")) {
                pensionExemptCheck.setSelected(true);
            }
        }

        // Only the exact string 0 counts as not childless; every other stored value selects ja.
        if (this.payslip.getChildless().equals("0")) {
            ComboBoxUtil.selectItem("nein", childlessCombo);
        } else {
            ComboBoxUtil.selectItem("ja", childlessCombo);
        }

        // indexOfState falls back to index 0, the first entry, when no item matches the stored
        // state.
        int stateIndex = indexOfState(this.payslip.getState());
        stateCombo.setSelectedIndex(stateIndex);

        insurerNameField.setText(this.payslip.getInsurerName());

        // Stored as U1;U2. For example, 2.5;0.5 fills both fields, while 2.5; splits to a single
        // element and leaves the U2 field empty.
        String[] u1u2 = this.payslip.getU1U2Rates().split(";");

        if (u1u2.length > 0) {
            u1RateField.setText(u1u2[0]);
        }

        if (u1u2.length > 1) {
            u2RateField.setText(u1u2[1]);
        }

        // J checks the box, and every other value clears it; save writes only J or N.
        if (this.payslip.getInsolvencyLevy().equals("J")) {
            insolvencyCheck.setSelected(true);
        } else {
            insolvencyCheck.setSelected(false);
        }

        // J selects statutory insurance, and every other value selects private.
        if (this.payslip.getStatutoryInsurance().equals("J")) {
            statutoryRadio.setSelected(true);
        } else {
            privateRadio.setSelected(true);
        }

        // Runs after the radio is set, so the statutory rate fields and the private contribution
        // fields are enabled to match the loaded choice.
        updateRateFields();

        // Rates and contributions are converted for display the same way as gross, through
        // TmBetrag.dbToGui.
        kvRateField.setText(TmBetrag.dbToGui(appContext, this.payslip.getKvRate()));
        surchargeField.setText(TmBetrag.dbToGui(appContext, this.payslip.getSurcharge()));

        kvContributionField.setText(TmBetrag.dbToGui(appContext, this.payslip.getKvContribution()));
        pvContributionField.setText(TmBetrag.dbToGui(appContext, this.payslip.getPvContribution()));

        extraInfoArea.setText(this.payslip.getExtraInfo());

        // Gross is bound with code 1 and the other controls with code 0; setValue saves for both
        // codes.
        TmListeners.bindTextComponent(this, grossField, 1);
        TmListeners.bindTextComponent(this, dateField, 0);
        TmListeners.bindTextArea(this, personalAddressArea, 0);
        TmListeners.bindTextArea(this, companyAddressArea, 0);
        TmListeners.bindComboBox(this, taxClassCombo, 0);
        TmListeners.bindComboBox(this, childAllowanceCombo, 0);
        TmListeners.bindComboBox(this, childlessCombo, 0);
        TmListeners.bindComboBox(this, stateCombo, 0);
        TmListeners.bindTextComponent(this, u1RateField, 0);
        TmListeners.bindTextComponent(this, u2RateField, 0);
        TmListeners.bindCheckBox(this, insolvencyCheck, 0);
        TmListeners.bindCheckBox(this, midijobCheck, 0);
        TmListeners.bindCheckBox(this, miniJobCheck, 0);
        TmListeners.bindCheckBox(this, pensionExemptCheck, 0);
        TmListeners.bindComboBox(this, stateCombo, 0);
        TmListeners.bindRadioButton(this, statutoryRadio, 0);
        TmListeners.bindRadioButton(this, privateRadio, 0);
        TmListeners.bindTextComponent(this, insurerNameField, 0);
        TmListeners.bindComboBox(this, churchTaxCombo, 0);
        TmListeners.bindTextComponent(this, kvRateField, 0);
        TmListeners.bindTextComponent(this, surchargeField, 0);
        TmListeners.bindTextComponent(this, kvContributionField, 0);
        TmListeners.bindTextComponent(this, pvContributionField, 0);
        TmListeners.bindTextArea(this, extraInfoArea, 0);

        // A second binding on each radio, with code 66, which setValue answers by enabling the
        // matching rate fields without saving.
        TmListeners.bindRadioButton(this, statutoryRadio, 66);
        TmListeners.bindRadioButton(this, privateRadio, 66);

        // Gleitzone schließt Minijob aus
        TmListeners.bindCheckBox(this, midijobCheck, 101);

        // Minijob schließt Midijob aus
        TmListeners.bindCheckBox(this, miniJobCheck, 102);

        // Renders the preview once the payslip values are in place. The preview panel then
        // replaces contentPanel's contents under a BorderLayout, so it fills the viewport.
        loadPreview();

        contentPanel.setLayout(new BorderLayout());
        contentPanel.removeAll();
        contentPanel.add(previewPanel);

        // Set last, so isInitialized reports true only once every control is loaded and bound.
        initialized = true;
    }

    /**
     * Writes every control into the payslip, recalculates, stores the record and renders the
     * preview again. It returns early, changing nothing, when validateInput fails. setValue calls
     * it for codes 0 and 1, and the refresh button goes through code 0.
     */
    private void save() {

        if (validateInput() == false) {
            return;
        }

        // Date and gross go through the reverse of the conversions used when loading.
        payslip.setDate(AppLog.dateGuiToDb(appContext, dateField.getText()));
        payslip.setGross(TmBetrag.guiToDb(appContext, grossField.getText()));

        // The raw display text is kept because the breakdown below parses it directly with
        // parseGuiToTmbetrag_OhneException.
        String newGrossMoneyAsString = grossField.getText();

        // Neue Bruttoaufteilung: Brutto abzüglich der gespeicherten Einzelbeträge
        try {
            // The breakdown is a semicolon list: field 0 is the gross left after subtracting
            // fields 1 to 4, and a final E is appended. Example: gross 3000 with stored parts 150,
            // empty, 50, empty sums to 200, so field 0 becomes 2800 and fields 1 to 4 are written
            // back unchanged. With fewer than five stored fields, or on any other exception here,
            // the stored breakdown stays as it was and save carries on.
            String taxAdjustments[] = payslip.getGrossBreakdown().split(";");

            TmBetrag now_Tax = new TmBetrag();

            // Empty parts are skipped so they add nothing to the sum; the same check repeats for
            // fields 2, 3 and 4.
            if (taxAdjustments[1].isEmpty() == false) {
                now_Tax = now_Tax.plus(TmBetrag.parseDbToTmbetrag_OhneException(taxAdjustments[1]));
            }

            if (taxAdjustments[2].isEmpty() == false) {
                now_Tax = now_Tax.plus(TmBetrag.parseDbToTmbetrag_OhneException(taxAdjustments[2]));
            }

            if (taxAdjustments[3].isEmpty() == false) {
                now_Tax = now_Tax.plus(TmBetrag.parseDbToTmbetrag_OhneException(taxAdjustments[3]));
            }

            if (taxAdjustments[4].isEmpty() == false) {
                now_Tax = now_Tax.plus(TmBetrag.parseDbToTmbetrag_OhneException(taxAdjustments[4]));
            }

            TmBetrag now_Gross = TmBetrag.parseGuiToTmbetrag_OhneException(appContext, newGrossMoneyAsString);

            // The subtraction uses TmBetrag's own arithmetic, so a sum of parts larger than the
            // gross gives a negative first field.
            TmBetrag now_adjustedGross = now_Gross.minus(now_Tax);

            String newTaxAdjustment = now_adjustedGross.toString()
                    + ";" + taxAdjustments[1]
                    + ";" + taxAdjustments[2]
                    + ";" + taxAdjustments[3]
                    + ";" + taxAdjustments[4]
                    + ";" + "E";

            payslip.setGrossBreakdown(newTaxAdjustment);

        } catch (Exception ee) {

        }

        // Net pay is read back from the field; after the calculation below, calculate shows the
        // payslip's net pay in the field again.
        payslip.setNetPay(TmBetrag.guiToDb(appContext, netPayField.getText()));
        payslip.setAddress(personalAddressArea.getText());
        payslip.setCompanyAddress(companyAddressArea.getText());

        payslip.setTaxClass(ComboBoxUtil.getSelectedText(taxClassCombo));
        payslip.setChildAllowance(ComboBoxUtil.getSelectedText(childAllowanceCombo));

        // A selected text such as 9 % is split at the percent sign and trimmed, giving 9, the form
        // that loading expects before it appends the suffix again.
        String taxSet = ComboBoxUtil.getSelectedText(churchTaxCombo);
        String[] taxSets = taxSet.split("%");
        String justTax = taxSets[0].trim();
        payslip.setChurchTaxRate(justTax);

        if (midijobCheck.isSelected()) {
            payslip.setFlags("1");
        } else {
            payslip.setFlags("");
        }

        // Rebuilt as three positions that each end in a semicolon, 1 when checked and empty
        // otherwise. Midijob plus pension exempt gives 1;;1;, which the constructor's split reads
        // back as 1, empty, 1.
        String flags_2022 = "";
        if (midijobCheck.isSelected()) {
            flags_2022 += "1;";
        } else {
            flags_2022 += ";";
        }

        if (miniJobCheck.isSelected()) {
            flags_2022 += "1;";
        } else {
            flags_2022 += ";";
        }

        if (pensionExemptCheck.isSelected()) {
            flags_2022 += "1;";
        } else {
            flags_2022 += ";";
        }

        payslip.setFlags(flags_2022);

        // Mirrors the loading rule: nein stores 0, and ja stores 1.
        if (ComboBoxUtil.getSelectedText(childlessCombo).equals("nein")) {
            payslip.setChildless("0");
        } else {
            payslip.setChildless("1");
        }

        // The cast holds because the constructor fills the combo only with StateItem entries; the
        // stored text is the toString of the entry's state, which indexOfState compares against on
        // the next load.
        payslip.setState(((StateItem) stateCombo.getSelectedItem()).getState().toString());

        payslip.setInsurerName(insurerNameField.getText());

        // Joined as U1;U2 even when a part is empty: an empty U2 field gives 2.5;, which the
        // constructor reads back with the U2 field left empty.
        String u1u2_adj = u1RateField.getText() + ";" + u2RateField.getText();
        payslip.setU1U2Rates(u1u2_adj);

        // J and N are the values the constructor tests for; only J counts as set on loading.
        if (insolvencyCheck.isSelected()) {
            payslip.setInsolvencyLevy("J");
        } else {
            payslip.setInsolvencyLevy("N");
        }

        // Stored as J for statutory and N for private, matching the loading rule.
        if (statutoryRadio.isSelected()) {
            payslip.setStatutoryInsurance("J");
        } else {
            payslip.setStatutoryInsurance("N");
        }

        // All four amount fields are stored whether or not they are enabled for the chosen
        // insurance type.
        payslip.setKvRate(TmBetrag.guiToDb(appContext, kvRateField.getText()));
        payslip.setKvContribution(TmBetrag.guiToDb(appContext, kvContributionField.getText()));
        payslip.setPvContribution(TmBetrag.guiToDb(appContext, pvContributionField.getText()));
        payslip.setSurcharge(TmBetrag.guiToDb(appContext, surchargeField.getText()));

        payslip.setExtraInfo(extraInfoArea.getText());

        // Runs after every field has been copied, so the calculation sees the edited payslip. Its
        // boolean result isn't checked, so the payslip is stored whether or not the calculation
        // succeeded.
        calculate();

        // Stores the same payslip object through the data store's payslip store.
        appContext.getDataStore().getPayslipStore().save(payslip);

        // Renders again so the preview shows the stored and calculated values; previewPanel is put
        // back into contentPanel under a new BorderLayout.
        loadPreview();

        contentPanel.setLayout(new BorderLayout());
        contentPanel.removeAll();
        contentPanel.add(previewPanel);
    }

    /**
     * Enables the KV rate and surcharge fields for statutory insurance and the KV and PV
     * contribution fields for private, so exactly one pair is enabled. It runs during loading and
     * for code 66.
     */
    private void updateRateFields() {

        boolean legal = statutoryRadio.isSelected();

        kvRateField.setEnabled(legal);
        surchargeField.setEnabled(legal);

        kvContributionField.setEnabled(!legal);
        pvContributionField.setEnabled(!legal);
    }

    /**
     * Shows the collected errors through appContext and returns false when the new
     * ValidationErrors instance reports any; otherwise it returns true. save and calculate both
     * stop when this returns false.
     */
    public final boolean validateInput() {

        ValidationErrors errors = new ValidationErrors();
        if (errors.hasErrors()) {
            errors.show(appContext);
            return false;
        }
        return true;
    }

    /**
     * Sets the gross field text directly; nothing here converts the value or writes it to the
     * payslip.
     */
    public final void setGross(String grossType) {

        grossField.setText(grossType);
    }

    /**
     * False until the constructor ends, and again while setValue clears a job check box for codes
     * 101 and 102.
     */
    @Override
    public final boolean isInitialized() {

        return initialized;
    }

    /**
     * Dispatches action codes: 0 and 1 save, 66 updates the enabled rate fields, 101 clears
     * minijob, 102 clears midijob. Any other value does nothing.
     */
    @Override
    public final void setValue(int value) {

        if (value == 0) {
            save();
            return;
        }

        if (value == 1) {
            save();
            return;
        }

        if (value == 66) {
            updateRateFields();
            return;
        }

        // Clears minijob whatever midijob's new state is. isInitialized reports false during this
        // change, which is the only way it can be told apart from a user edit.
        if (value == 101) {

            initialized = false;

            miniJobCheck.setSelected(false);

            initialized = true;
            return;
        }

        // The mirror of code 101: clears midijob when minijob changes. After either code runs, at
        // most one of the two boxes is checked.
        if (value == 102) {

            initialized = false;

            midijobCheck.setSelected(false);

            initialized = true;
            return;
        }
    }

    /**
     * Returns the object this panel edits itself, so the caller sees every later save.
     */
    public final AbrechnungDto getPayslip() {

        return payslip;
    }

    /**
     * Parses the filled template as XML into a DOM for XHTMLPanel, so the template has to be
     * well-formed XHTML. The text is encoded to UTF-8 bytes and read back through a UTF-8 reader,
     * so non-ASCII characters such as umlauts come through unchanged. The factory is
     * namespace-aware, so elements keep their namespace in the DOM.
     */
    private static Document parseHtml(String html) throws IOException, SAXException {

        final ByteArrayInputStream stream = new ByteArrayInputStream(html.getBytes("UTF-8"));
        final InputSource source;

        final DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        builderFactory.setNamespaceAware(true);

        DocumentBuilder builder = null;

        try {
            builder = builderFactory.newDocumentBuilder();
            AppLog.log("ParserConfigurationException: ok");

        } catch (ParserConfigurationException e) {
            AppLog.log("ParserConfigurationException: " + e.toString());

        }

        final InputStreamReader reader = new InputStreamReader(stream, "UTF-8");

        source = new InputSource(reader);
        source.setEncoding("UTF-8");

        // A malformed template makes parse throw SAXException, which loadPreview catches and
        // reports in a dialog.
        final Document document = builder.parse(source);

        stream.close();

        return document;
    }

    /**
     * Loads the template and the preview CSS from the data store, puts the CSS in place of the
     * #css# marker, lets AppLog.fillTemplate insert the employee and payslip values, parses the
     * result and hands it to previewPanel. On any exception it logs the HTML built so far and
     * shows an error dialog whose texts come from appContext by number; the previous preview stays
     * in place.
     */
    private void loadPreview() {

        if (appContext == null) {
            return;
        }

        String html = "";

        try {

            html = appContext.getDataStore().getPayslipTemplate();

            String css = appContext.getDataStore().getPreviewCss();

            html = html.replace("#css#", AppLog.loadCss(css));

            html = AppLog.fillTemplate(
                    this.appContext,
                    employee,
                    payslip,
                    html
            );

            // Erzeugen einer DOM-Repräsentation von HTML
            final Document document = parseHtml(html);

            previewPanel.setDocument(document, null);

        } catch (Exception e) {

            // The logged HTML is whatever the last completed step produced, so a parse failure
            // logs the fully filled template.
            AppLog.log("\n\n" + html);
            JOptionPane.showMessageDialog(
                    this,
                    appContext.getMessage(533) + "\n" + e.toString(),
                    appContext.getMessage(29),
                    JOptionPane.ERROR_MESSAGE
            );
        }
    }

    /**
     * Schreibt die Lohnabrechnung als HTML in ein temporäres Verzeichnis und erzeugt daraus ein PDF.
     *
     * @return Pfad der erzeugten PDF-Datei
     */
    final String exportPdf() throws IOException, DocumentException, URISyntaxException {

        // The HTML is always written under one fixed file name in the folder that
        // DtoUtils.getTempPath returns, and the PDF goes beside it as Lohnabrechnung.html.pdf,
        // which each export replaces.
        String tempDir = DtoUtils.getTempPath("Lohnabrechnung");
        String htmlPath = tempDir + File.separator + "Lohnabrechnung.html";

        String html = "";
        html = appContext.getDataStore().getPayslipTemplate();

        // Uses the PDF stylesheet instead of the preview stylesheet, so the printed and on-screen
        // styling can differ while both share one template.
        String css = appContext.getDataStore().getPdfCss();

        html = html.replace("#css#", AppLog.loadCss(css));

        html = AppLog.fillTemplate(
                appContext,
                employee,
                payslip,
                html
        );

        ComboBoxUtil.writeFile(htmlPath, html);

        // The renderer loads the document from the file URL, so relative references in the HTML
        // resolve against the temp folder.
        String htmlUrl = new File(htmlPath).toURI().toURL().toString();
        String pdfPath = htmlPath + ".pdf";

        OutputStream os = new FileOutputStream(pdfPath);
        // Rendering order: attach the metadata listener, set the document, lay it out, then
        // createPDF writes into the stream, which is closed before the path is returned.
        ITextRenderer renderer = new ITextRenderer();

        PdfMetadataListener metaDataListener = new PdfMetadataListener(
                this,
                appContext);

        renderer.setListener(metaDataListener);
        renderer.setDocument(htmlUrl);
        renderer.layout();
        renderer.createPDF(os);
        os.close();

        return pdfPath;
    }

    /**
     * Picks the calculation routine by the payslip's year string, from 2016 to 2022, each with its
     * own routine: 2020 goes to Calculator2020, and any other year, such as 2023, goes to
     * CalculatorDefault. Each routine gets the context, the employee and the payslip. Any
     * exception is reported through appContext and returns false, leaving the net pay field
     * unchanged.
     */
    public final boolean calculate() {

        if (validateInput() == false) {
            return false;
        }

        try {

            // 2016
            if (payslip.getYear().equals("2016")) {
                AppLog.calculate(appContext, employee, payslip);

                // 2017
            } else if (payslip.getYear().equals("2017")) {
                InvoiceUtil.calculateTaxStatement(
                        appContext,
                        employee,
                        payslip);

                // 2018
            } else if (payslip.getYear().equals("2018")) {
                ValidationErrors.calculate(appContext, employee, payslip);

                // 2019
            } else if (payslip.getYear().equals("2019")) {
                AusgabenAbrechnung.berechneAbrechnung(appContext, employee, payslip);

                // 2020
            } else if (payslip.getYear().equals("2020")) {
                Calculator2020.calculate(appContext, employee, payslip);

                // 2021
            } else if (payslip.getYear().equals("2021")) {
                ArtikelRepository.calculate(appContext, employee, payslip);

            } // 2022
            else if (payslip.getYear().equals("2022")) {
                Calculator2022.calculate(appContext, employee, payslip);

            } // Default
            else {
                CalculatorDefault.calculate(appContext, employee, payslip);
            }

        } catch (Exception e) {
            appContext.reportError();
            return false;
        }

        // Shown from the payslip, so the field follows whatever net pay the routine left in the
        // record.
        netPayField.setText(TmBetrag.dbToGui(appContext, this.payslip.getNetPay()));
        return true;
    }

    /**
     * A linear search that compares the toString of each entry's state with the stored text. It
     * returns 0, the first entry, when nothing matches, a null state included, since equals with
     * null is false.
     */
    private int indexOfState(String state) {

        for (int i = 0; i < stateCombo.getItemCount(); i++) {
            StateItem item = (StateItem) stateCombo.getItemAt(i);
            if (item.getState().toString().equals(state)) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Runs only when ExportCheck.isAllowed approves. It exports the PDF and, if the Desktop API is
     * supported, opens it with the system's default application. An IOException, DocumentException
     * or URISyntaxException from the export is logged at SEVERE without a dialog.
     */
    static void pdfButtonActionPerformed(PayslipPanel panel, ActionEvent event) {

        if (ExportCheck.isAllowed(panel.appContext)) {
            try {
                String pdfPath = panel.exportPdf();
                if (Desktop.isDesktopSupported()) {
                    try {
                        File file = new File(pdfPath);
                        Desktop.getDesktop().open(file);
                        return;
                    } catch (IOException e) {
                    }
                }
                return;
            } catch (IOException e) {
                Logger.getLogger(PayslipPanel.class.getName()).log(Level.SEVERE, null, e);
                return;
            } catch (DocumentException e) {
                Logger.getLogger(PayslipPanel.class.getName()).log(Level.SEVERE, null, e);
                return;
            } catch (URISyntaxException e) {
                Logger.getLogger(PayslipPanel.class.getName()).log(Level.SEVERE, null, e);
                return;
            }
        }
    }

    /**
     * Behaves like any control bound with code 0: it validates, saves, recalculates and renders
     * again.
     */
    static void refreshButtonActionPerformed(PayslipPanel panel, ActionEvent event) {

        panel.setValue(0);
    }

    /**
     * Opens the payslip tutorial page through AppContext.openUrl.
     */
    static void helpButtonActionPerformed(PayslipPanel panel, ActionEvent event) {

        AppContext.openUrl(panel.appContext, "http://docs.example/tutorial20_Lohnabrechnung.html");
    }

    /**
     * Runs only when ExportCheck.isAllowed approves. It exports a fresh PDF and hands it to
     * DocumentExporter.print with a title made of the payslip's name and year and the employee's
     * date and name. Any exception shows a short message and writes the error to the log.
     */
    static void printButtonActionPerformed(PayslipPanel panel, ActionEvent event) {

        if (ExportCheck.isAllowed(panel.appContext)) {
            try {
                DocumentExporter.print(panel.exportPdf(),
                        "Lohnabrechnung " + panel.payslip.getName() + "-" + panel.payslip.getYear()
                        + " f\u00fcr " + panel.employee.getDate() + " " + panel.employee.getName());
                return;
            } catch (Exception e) {
                panel.appContext.showMessage("Dokument konnte nicht ausgedruckt werden.");
                AppLog.log("Fehler beim Drucken: " + e);
                return;
            }
        }
    }

    /**
     * Opens DetailsDialog on this payslip, with the panel as its third argument, and makes it
     * visible.
     */
    static void detailsButtonActionPerformed(PayslipPanel panel, ActionEvent event) {

        DetailsDialog dialog = new DetailsDialog(panel.appContext, panel.payslip, panel);
        dialog.setVisible(true);
    }

    // Variables declaration - do not modify                     
    private javax.swing.JTabbedPane addressTabs;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JTextArea companyAddressArea;
    private javax.swing.JScrollPane companyScroll;
    private javax.swing.JComboBox<String> childAllowanceCombo;
    private javax.swing.JLabel childAllowanceLabel;
    private javax.swing.JComboBox<String> childlessCombo;
    private javax.swing.JLabel childlessLabel;
    /**
     * The viewport view of contentScroll; once built, it holds only previewPanel under a
     * BorderLayout.
     */
    private javax.swing.JPanel contentPanel;
    private javax.swing.JScrollPane contentScroll;
    private javax.swing.JComboBox<String> churchTaxCombo;
    private javax.swing.JLabel churchTaxLabel;
    private javax.swing.JLabel dateLabel;
    private javax.swing.JTextField dateField;
    private javax.swing.JButton detailsButton;
    private javax.swing.JTextArea extraInfoArea;
    private javax.swing.JPanel extraInfoPanel;
    private javax.swing.JScrollPane extraInfoScroll;
    /**
     * Bound with code 1; save parses its text both for the stored gross and for the first field of
     * the gross breakdown.
     */
    private javax.swing.JTextField grossField;
    private javax.swing.JLabel grossCurrencyLabel;
    private javax.swing.JLabel grossLabel;
    private javax.swing.JPanel healthInsurancePanel;
    private javax.swing.JButton helpButton;
    private javax.swing.JCheckBox insolvencyCheck;
    private javax.swing.JTextField insurerNameField;
    private javax.swing.JLabel insurerNameLabel;
    private javax.swing.JPanel insuranceTypePanel;
    private javax.swing.JTextField kvContributionField;
    private javax.swing.JLabel kvContributionLabel;
    private javax.swing.JTextField kvRateField;
    private javax.swing.JLabel kvPercentLabel;
    private javax.swing.JLabel kvRateLabel;
    /**
     * The first position of the flags string; codes 101 and 102 in setValue keep it and
     * miniJobCheck from both being checked after a change.
     */
    private javax.swing.JCheckBox midijobCheck;
    private javax.swing.JCheckBox miniJobCheck;
    private javax.swing.JCheckBox pensionExemptCheck;
    /**
     * Not editable; filled from the payslip's net pay during loading and after each successful
     * calculate.
     */
    private javax.swing.JTextField netPayField;
    private javax.swing.JLabel netCurrencyLabel;
    private javax.swing.JLabel netPayLabel;
    private javax.swing.JTextArea personalAddressArea;
    private javax.swing.JScrollPane personalScroll;
    private javax.swing.JButton pdfButton;
    private javax.swing.JPanel placeholderPanel;
    private javax.swing.JLabel placeholderLabel;
    private javax.swing.JTextField pvContributionField;
    private javax.swing.JLabel pvContributionLabel;
    private javax.swing.JRadioButton privateRadio;
    private javax.swing.JPanel privatePanel;
    private javax.swing.JButton printButton;
    private javax.swing.JButton refreshButton;
    private javax.swing.JRadioButton statutoryRadio;
    private javax.swing.JPanel statutoryPanel;
    /**
     * Declared with Object because it holds StateItem entries; save casts the selected item back
     * to StateItem.
     */
    private javax.swing.JComboBox<Object> stateCombo;
    private javax.swing.JLabel stateLabel;
    private javax.swing.JTextField surchargeField;
    private javax.swing.JLabel surchargeLabel;
    private javax.swing.JComboBox<String> taxClassCombo;
    private javax.swing.JLabel taxClassLabel;
    private javax.swing.JPanel taxDataPanel;
    private javax.swing.JLabel u1PercentLabel;
    private javax.swing.JLabel u2PercentLabel;
    private javax.swing.JLabel surchargePercentLabel;
    private javax.swing.JTextField u1RateField;
    private javax.swing.JTextField u2RateField;
    private javax.swing.JLabel u1RateLabel;
    private javax.swing.JLabel u2RateLabel;
    private javax.swing.JPanel wagePanel;
    // End of variables declaration                   

}
