/*
 * Wizard step for the invoice footer, which holds up to four columns of company data in four
 * side-by-side text areas. The constructor builds the form, fills the caption and the four areas
 * with template texts from the AppContext, preselects "4" and passes the column count box with
 * value 0 to TmListeners.bindComboBox. setValue reacts only to 0 and limits editing to as many
 * areas as the selected count. save stores that count and all four area texts as a new FooterDto
 * under a name not yet used, clears "J" from the stored entries and calls save on the footer data.
 */
package dordeto.settings2;

import java.util.List;

import javax.swing.JPanel;

import dordeto.AppContext;
import dordeto.dto.FooterDto;
import dordeto.fromTemplate.AboutDialog;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.fromTemplate.footnote.FootnoteStepFrame;
import dordeto.fromTemplate.footnote.Step;
import dordeto.util.ComboBoxUtil;

/**
 * Schritt des Einstellungen-Wizards zur Bearbeitung der Fußzeile der
 * Rechnung, die spaltenweise Firmendaten enthält.
 */
public final class FooterSettingsPanel extends javax.swing.JPanel implements
    Step, ValueHolder {
    
    /**
     * Supplies every displayed text and the data manager used by save; it is assigned after
     * initComponents and before applyTexts reads it.
     */
    private AppContext context;
    
    /**
     * Becomes true only after the texts, the preselection and the binding are done.
     */
    private boolean initialized = false;
    
    /**
     * Erstellt ein neues FooterSettingsPanel.
     * @param context Kontext mit den Texten und den gespeicherten Daten
     */
    public FooterSettingsPanel (AppContext context) {
        // Components first, then context, then texts, because applyTexts needs both; the
        // preselection and the binding follow once the areas are filled.
        initComponents();
        this.context = context;
        this.applyTexts();
        // The box starts on "4", and because the text areas are editable by default, all four
        // columns start out editable.
        ComboBoxUtil.selectItem("4", this.columnCountBox);
        // The value 0 passed here is the only value setValue reacts to.
        TmListeners.bindComboBox(this, this.columnCountBox, 0);
        this.initialized = true;
    }
    
    /**
     * Diese Methode setzt alle Texte in der korrekten Sprache
     */
    private void applyTexts() {
        // Keys 141 and 142 caption the count selection and the instruction line above the columns.
        this.columnCountLabel.setText(this.context.getText(141) + ":");
        this.footnoteArea.setText(
                this.context.getText(142) + ":");
        // Each column is a heading followed by ":", with further lines joined by "\n"; the result
        // is a template that the user edits in place.
        String company = this.context.getText(16) + ":";
        company += "\n" + this.context.getText(143);
        company += "\n" + this.context.getText(144);
        company += "\n" + this.context.getText(145);
        this.companyArea.setText(company);
        String address = this.context.getText(146) + ":";
        address += "\n" + this.context.getText(147);
        address += "\n" + this.context.getText(148);
        address += "\n" + this.context.getText(149);
        address += "\n" + this.context.getText(105);
        this.addressArea.setText(address);
        String contact = this.context.getText(150) + ":";
        contact += "\n" + this.context.getText(14) + " "
                + this.context.getText(114);
        contact += "\n" + this.context.getText(108) + " "
                + this.context.getText(115);
        // The trailing "\n" puts the web line on its own row, because the next statement appends
        // without a line break.
        contact += "\n" + this.context.getText(15) + "\n";
        contact += this.context.getText(151) + ": www.";
        this.contactArea.setText(contact);
        // The bank column reuses keys 134 to 136, the same keys the bank settings step uses for
        // its IBAN, BIC and bank-name captions.
        String bank = this.context.getText(152) + ":";
        bank += "\n" + this.context.getText(124);
        bank += "\n" + this.context.getText(134) + ":";
        bank += "\n" + this.context.getText(135) + ":";
        bank += "\n" + this.context.getText(136) + ":";
        // refreshState also calls this method, so a refresh replaces anything typed into the four
        // areas with these templates.
        this.bankArea.setText(bank);
    }
    
    /* Liefert die Beschreibung dieses Schrittes.
     */
    @Override
    public final String getDescription() {
        // Looked up on every call, like the other texts of this step.
        return this.context.getText(89);
    }
    
    /* Setzt alle Texte neu.
     */
    @Override
    public final void refreshState() {
        applyTexts();
    }
    
    
    /* Liefert dieses Panel.
     */
    @Override
    public final JPanel getPanel() {
        return this;
    }
    
    /* Hier ist nichts zu tun.
     */
    @Override
    public final void attach(FootnoteStepFrame stepFrame) {}
    
    /* Speichert die Spalten der Fußzeile als neue Standard-Konfiguration
     * unter einem noch nicht vergebenen Namen.
     */
    @Override
    public final void save() {
        String name, saveString;
        // Uses the same naming scheme as the bank step: base text 153 with suffixes " (2)", " (3)"
        // and so on, each rename rescanning the list from the start. Example: if only the base
        // name is stored, one match yields "… (2)" and the next scan finds no match.
        name = saveString = this.context.getText(153);
        boolean equalName = true;
        int nameIndex = 1;
        while (equalName)
        {
            equalName = false;
            for (FooterDto dto : (List<FooterDto>) this.context.getDataManager().getFooter().getAll()) {
                if (dto.getName().equals(name)) {
                    nameIndex++;
                    name = saveString + " (" + nameIndex + ")";
                    equalName = true;
                    break;
                }
            }
        }
        
        // The flag is cleared before the new entry is added; otherwise the new entry, flagged "J"
        // below, would be reset as well. Values other than "J" are left untouched.
        for (FooterDto dto : (List<FooterDto>) this.context.getDataManager().getFooter().getAll()) {
            if (dto.getIsDefault().equals("J")) {
                dto.setIsDefault("N");
            }
        }
        FooterDto footerDto = new FooterDto();
        footerDto.setName(name);
        footerDto.setIsDefault("J");
        // The count comes from the combo box through ComboBoxUtil.toInt, with 4 as the second
        // argument; all four column texts are stored regardless of that count, including areas
        // that setValue made read-only.
        footerDto.setAnz(ComboBoxUtil.toInt(
                ComboBoxUtil.getSelectedText(this.columnCountBox), 4));
        footerDto.setCol1(this.companyArea.getText());
        footerDto.setCol2(this.addressArea.getText());
        footerDto.setCol3(this.contactArea.getText());
        footerDto.setCol4(this.bankArea.getText());
        this.context.getDataManager().getFooter().add(footerDto);
        
        // Only save is called here, unlike the bank step, which calls sortAndSave.
        this.context.getDataManager().getFooter().save();
    }
    
    /* Liefert true, sobald das Panel fertig initialisiert ist.
     */
    @Override
    public final boolean isInitialized() {
        if (this.initialized) return true;
        else return false;
    }
    
    /* Passt die Spaltenfelder an die gewählte Spaltenanzahl an.
     */
    @Override
    public final void setValue(int value) {
        // Only 0 is handled; any other value leaves the areas as they are.
        if (value == 0) {
            int anz = ComboBoxUtil.toInt(
                    ComboBoxUtil.getSelectedText(this.columnCountBox), 4);
            // All four areas are switched to editable first, so lowering and then raising the
            // count turns areas back on; the branches below then disable the columns beyond the
            // count.
            AboutDialog.setAreaEditable(this.companyArea, true);
            AboutDialog.setAreaEditable(this.addressArea, true);
            AboutDialog.setAreaEditable(this.contactArea, true);
            AboutDialog.setAreaEditable(this.bankArea, true);
            // Example: with count 2, company and address stay editable while contact and bank do
            // not; count 4, or any value other than 1 to 3, skips every branch and leaves all four
            // editable.
            if (anz == 1) {
                AboutDialog.setAreaEditable(this.addressArea,
                        false);
                AboutDialog.setAreaEditable(this.contactArea,
                        false);
                AboutDialog.setAreaEditable(this.bankArea, false);
            }
            else if (anz == 2) {
                AboutDialog.setAreaEditable(this.contactArea,
                        false);
                AboutDialog.setAreaEditable(this.bankArea, false);
            }
            else if (anz == 3) {
                AboutDialog.setAreaEditable(this.bankArea, false);
            }
        }
    }
    
    // This method is called from within the constructor to
    // initialize the form

    private void initComponents() {

        contentPanel = new javax.swing.JPanel();
        footnoteScroll = new javax.swing.JScrollPane();
        footnoteArea = new javax.swing.JTextArea();
        columnsPanel = new javax.swing.JPanel();
        companyScroll = new javax.swing.JScrollPane();
        companyArea = new javax.swing.JTextArea();
        addressScroll = new javax.swing.JScrollPane();
        addressArea = new javax.swing.JTextArea();
        contactScroll = new javax.swing.JScrollPane();
        contactArea = new javax.swing.JTextArea();
        bankScroll = new javax.swing.JScrollPane();
        bankArea = new javax.swing.JTextArea();
        columnCountLabel = new javax.swing.JLabel();
        columnCountBox = new javax.swing.JComboBox<String>();

        // Minimum, maximum and preferred size are all 710 by 400, pinning the step at that size
        // for layouts that honour these hints.
        this.setMaximumSize(new java.awt.Dimension(710, 400));
        this.setMinimumSize(new java.awt.Dimension(710, 400));
        this.setPreferredSize(new java.awt.Dimension(710, 400));

        // The instruction is styled like a label: no border, read-only, panel background,
        // text-field font and word wrapping.
        footnoteScroll.setBorder(null);

        footnoteArea.setEditable(false);
        footnoteArea.setBackground(javax.swing.UIManager.getDefaults().getColor("Panel.background"));
        footnoteArea.setColumns(20);
        footnoteArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        footnoteArea.setLineWrap(true);
        footnoteArea.setRows(2);
        // Placeholder that applyTexts replaces with text 142.
        footnoteArea.setText("Bitte geben Sie Ihre Fußnote an:");
        footnoteArea.setWrapStyleWord(true);
        footnoteArea.setBorder(null);
        footnoteScroll.setViewportView(footnoteArea);

        // One row of four equal cells; all four areas stay visible whatever count is chosen, and
        // only their editability changes.
        columnsPanel.setLayout(new java.awt.GridLayout(1, 4));

        // Each column area gets minimal row and column hints, tab size 1 and the text-field font;
        // the same settings repeat for the other three areas.
        companyArea.setColumns(1);
        companyArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        companyArea.setRows(1);
        companyArea.setTabSize(1);
        // Placeholder template that applyTexts replaces in the constructor.
        companyArea.setText("Firma:\nFirmenname\nGeschäftsführer\nHRB-");
        companyArea.setAutoscrolls(false);
        companyScroll.setViewportView(companyArea);

        columnsPanel.add(companyScroll);

        addressArea.setColumns(1);
        addressArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        addressArea.setRows(1);
        addressArea.setTabSize(1);
        addressArea.setText("Anschrift:\nBriefkastenname\nStraße Hausnummer\nPLZ Ort\nDeutschland");
        addressArea.setAutoscrolls(false);
        addressScroll.setViewportView(addressArea);

        columnsPanel.add(addressScroll);

        contactArea.setColumns(1);
        contactArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        contactArea.setRows(1);
        contactArea.setTabSize(1);
        contactArea.setText("Kontakt:\nTelefon: +49 ()\nFax: +49 ()\nE-Mail:\nWeb: www.");
        contactArea.setAutoscrolls(false);
        contactScroll.setViewportView(contactArea);

        columnsPanel.add(contactScroll);

        bankArea.setColumns(1);
        bankArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        bankArea.setRows(1);
        bankArea.setTabSize(1);
        bankArea.setText("Bankverbindung:\nMax Mustermann\nIBAN:\nBIC:\nBank:");
        bankArea.setAutoscrolls(false);
        bankScroll.setViewportView(bankArea);

        columnsPanel.add(bankScroll);

        columnCountLabel.setText("Bitte geben Sie die Anzahl der Spalten in Ihrer Fußzeile an:");

        // The choices "1" to "4" cover exactly the counts that setValue distinguishes.
        columnCountBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "1", "2", "3", "4" }));

        // The count row sits on top, the instruction below it and then the columns panel, fixed at
        // 141 pixels high; a flexible gap of at least 131 below keeps them at the top.
        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(columnsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(footnoteScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 702, Short.MAX_VALUE)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addComponent(columnCountLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(columnCountBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(columnCountLabel)
                    .addComponent(columnCountBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(footnoteScroll, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(columnsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 141, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(131, Short.MAX_VALUE))
        );

        // contentPanel fills this panel inside container gaps on all sides.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

    }

    
    // Variables declaration
    private javax.swing.JTextArea addressArea;
    private javax.swing.JScrollPane addressScroll;
    private javax.swing.JTextArea bankArea;
    private javax.swing.JScrollPane bankScroll;
    private javax.swing.JLabel columnCountLabel;
    /**
     * Read by save and setValue; its selected text decides the stored column count and how many
     * areas are editable.
     */
    private javax.swing.JComboBox<String> columnCountBox;
    private javax.swing.JPanel contentPanel;
    /**
     * The first column; save stores it as col1 and setValue keeps it editable for every count.
     */
    private javax.swing.JTextArea companyArea;
    private javax.swing.JScrollPane companyScroll;
    private javax.swing.JTextArea contactArea;
    private javax.swing.JScrollPane contactScroll;
    private javax.swing.JPanel columnsPanel;
    private javax.swing.JTextArea footnoteArea;
    private javax.swing.JScrollPane footnoteScroll;
}
