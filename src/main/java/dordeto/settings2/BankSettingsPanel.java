/*
 * Wizard step in which the user enters a bank connection that is stored as a new default entry.
 * The constructor builds the Swing form and then replaces its built-in German placeholder texts
 * with numbered texts from the AppContext; refreshState repeats that replacement. The left half
 * shows a read-only example connection. The right half shows a note and four empty fields, and
 * save turns their contents into a BankdatenDto. save picks a name not yet used among the stored
 * entries, moves the "J" default flag to the new entry and calls sortAndSave on the data manager's
 * bank data.
 */
package dordeto.settings2;

import java.util.List;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import dordeto.AppContext;
import dordeto.dto.BankdatenDto;
import dordeto.fromTemplate.ValueHolder;
import dordeto.fromTemplate.footnote.FootnoteStepFrame;
import dordeto.fromTemplate.footnote.Step;

/**
 * Schritt des Einstellungen-Wizards zur Eingabe der Bankdaten.
 */
public final class BankSettingsPanel extends javax.swing.JPanel implements Step,
    ValueHolder {

    /**
     * Source of every displayed text and of the data manager used by save; it is assigned after
     * initComponents but before applyTexts, which dereferences it.
     */
    private AppContext context;
    
    /**
     * Stays false until the constructor's last statement, so isInitialized reports false while the
     * texts are still being applied during construction.
     */
    private boolean initialized = false;
    
    /**
     * Erstellt ein neues BankSettingsPanel.
     * @param context Kontext mit den Texten und den gespeicherten Daten
     */
    public BankSettingsPanel (AppContext context) {
        // The components must exist before applyTexts writes into them, and context must be set
        // before applyTexts reads from it, so these three calls have to run in this order.
        initComponents();
        this.context = context;
        applyTexts();
        // Set last, so the panel reports itself ready only once every text has been applied.
        initialized = true;
    }
    
    /**
     * Diese Methode setzt alle Texte in der korrekten Sprache
     */
    private void applyTexts() {
        ((TitledBorder)this.exampleBorderPanel.getBorder()).setTitle(
                this.context.getText(90));
        // Keys 133 to 136 label the example rows here and the preview rows again below, so both
        // columns always show the same captions; the colon is appended in code rather than taken
        // from the text.
        this.exampleHolderLabel.setText(this.context.getText(133) + ":");
        this.exampleIbanLabel.setText(this.context.getText(134) + ":");
        this.exampleBicLabel.setText(this.context.getText(135) + ":");
        this.exampleBankLabel.setText(this.context.getText(136) + ":");
        // The example values are looked up as texts too, so the sample connection on the left
        // follows the same language as its labels.
        this.exampleHolderField.setText(this.context.getText(102));
        this.exampleIbanField.setText(this.context.getText(137));
        this.exampleBicField.setText(this.context.getText(138));
        this.exampleBankField.setText(this.context.getText(139));
        // Overwrites the note text built into initComponents.
        this.noteArea.setText(this.context.getText(140));
        // Only the captions of the input area are set; the four preview fields are never written
        // here, so a refreshState call keeps whatever the user has typed.
        this.previewHolderLabel.setText(this.context.getText(133)+ ":");
        this.previewIbanLabel.setText(this.context.getText(134) + ":");
        this.previewBicLabel.setText(this.context.getText(135) + ":");
        this.previewBankLabel.setText(this.context.getText(136) + ":");
    }
    
    /* Liefert die Beschreibung dieses Schrittes.
     */
    @Override
    public final String getDescription() {
        // Read from the context on every call rather than cached, so it reflects whatever text the
        // context returns at that moment.
        return this.context.getText(88);
    }
    
    /* Setzt alle Texte neu.
     */
    @Override
    public final void refreshState() {
        // Reuses the constructor's text setup; it rewrites captions, example values and the note,
        // and leaves the entered bank data untouched.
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
    
    /* Speichert die eingegebenen Bankdaten als neue Standard-Konfiguration
     * unter einem noch nicht vergebenen Namen.
     */
    @Override
    public final void save() {
        // name is the current candidate, while saveString keeps the unsuffixed base text (key 153)
        // to which every numeric suffix is appended.
        String name, saveString;
        name = saveString = this.context.getText(153);
        boolean equalName = true;
        int nameIndex = 1;
        // Each rename restarts the scan from the top of the list, because the new candidate may
        // collide with an entry already passed. Example with base "B" and stored names "B (2)" and
        // "B": the first pass hits "B", so nameIndex becomes 2 and the candidate is "B (2)". The
        // second pass hits "B (2)", giving "B (3)". The third pass finds nothing and the loop
        // ends. With an empty list, or no match, the base text is used unchanged.
        while (equalName) {
            equalName = false;
            for (BankdatenDto dto : (List<BankdatenDto>) this.context.getDataManager().getBankdaten().getBankdaten()) {
                if (dto.getName().equals(name)) {
                    // nameIndex starts at 1 and is incremented before use, so the first suffix is
                    // " (2)", never " (1)".
                    nameIndex++;
                    name = saveString + " (" + nameIndex + ")";
                    equalName = true;
                    // break leaves only the for loop; equalName is now true, so the while loop
                    // scans the whole list again with the new candidate.
                    break;
                }
            }
        }
        
        // Clears the flag on every listed entry before the new entry is created, so no listed
        // entry keeps "J" and the new entry is the only one added with it; running this after the
        // add would clear the new entry as well.
        for (BankdatenDto dto : (List<BankdatenDto>) this.context.getDataManager().getBankdaten().getBankdaten()) {
            // Only the exact value "J" is compared; any other flag value is left as it is.
            if (dto.getIsDefault().equals("J")) {
                dto.setIsDefault("N");
            }
        }
        BankdatenDto bankDto = new BankdatenDto();
        bankDto.setName(name);
        bankDto.setIsDefault("J");
        // The holder field goes to Empfaenger, the IBAN field to Konto, the BIC field to Blz and
        // the bank-name field to Bank; the texts are stored exactly as typed, with no check in
        // this method.
        bankDto.setEmpfaenger(this.previewHolderField.getText());
        bankDto.setKonto(this.previewIbanField.getText());
        bankDto.setBlz(this.previewBicField.getText());
        bankDto.setBank(this.previewBankField.getText());
        // The add happens only after the unique name and the flag reset are settled; sortAndSave
        // is then called on the same bank data, so the changed flags of older entries are handed
        // over together with the new one.
        this.context.getDataManager().getBankdaten().add(bankDto);
        
        this.context.getDataManager().getBankdaten().sortAndSave();
    }
    
    /* Liefert true, sobald das Panel fertig initialisiert ist.
     */
    @Override
    public final boolean isInitialized() {
        return (initialized);
    }
    
    /* Hier ist nichts zu tun.
     */ 
    @Override
    public final void setValue(int value) {}
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Every component is created before any layout is built; these are the fields that
        // applyTexts and save refer to later.
        mainPanel = new javax.swing.JPanel();
        leftWrapper = new javax.swing.JPanel();
        exampleBorderPanel = new javax.swing.JPanel();
        exampleContentPanel = new javax.swing.JPanel();
        exampleHolderLabel = new javax.swing.JLabel();
        exampleIbanLabel = new javax.swing.JLabel();
        exampleBicLabel = new javax.swing.JLabel();
        exampleBicField = new javax.swing.JTextField();
        exampleIbanField = new javax.swing.JTextField();
        exampleHolderField = new javax.swing.JTextField();
        exampleBankLabel = new javax.swing.JLabel();
        exampleBankField = new javax.swing.JTextField();
        rightWrapper = new javax.swing.JPanel();
        rightPanel = new javax.swing.JPanel();
        noteScroll = new javax.swing.JScrollPane();
        noteArea = new javax.swing.JTextArea();
        previewPanel = new javax.swing.JPanel();
        previewHolderLabel = new javax.swing.JLabel();
        previewHolderField = new javax.swing.JTextField();
        previewIbanField = new javax.swing.JTextField();
        previewIbanLabel = new javax.swing.JLabel();
        previewBicLabel = new javax.swing.JLabel();
        previewBicField = new javax.swing.JTextField();
        previewBankField = new javax.swing.JTextField();
        previewBankLabel = new javax.swing.JLabel();

        // Only the preferred size is fixed here, so the panel can still grow or shrink with its
        // container.
        this.setPreferredSize(new java.awt.Dimension(710, 400));

        // One row of two equal columns: leftWrapper with the example goes on the left and
        // rightWrapper with the note and input on the right, added in that order further down.
        mainPanel.setLayout(new java.awt.GridLayout(1, 2));

        // The literal title and the sample texts below are placeholders that applyTexts overwrites
        // in the constructor; this border must remain a TitledBorder because applyTexts casts it
        // to one.
        exampleBorderPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Beispiel"));

        exampleHolderLabel.setText("Kontoinhaber:");

        exampleIbanLabel.setText("IBAN:");

        exampleBicLabel.setText("BIC:");

        // The example fields are read-only, so input is possible only in the preview fields on the
        // right.
        exampleBicField.setEditable(false);
        exampleBicField.setText("MMXMUCM");

        exampleIbanField.setEditable(false);
        exampleIbanField.setText("DE 28 7015 0000 0000 5644 33");

        exampleHolderField.setEditable(false);
        exampleHolderField.setText("Firma Mustermann Finanzen");

        exampleBankLabel.setText("Bankname:");

        exampleBankField.setEditable(false);
        exampleBankField.setText("Sonnenbank");

        // Labels are right-aligned in one column and values left-aligned in a second, separated by
        // an unrelated gap; the IBAN field's preferred width of 228 sets the value column's width,
        // and the fields may stretch beyond it.
        javax.swing.GroupLayout exampleContentPanelLayout = new javax.swing.GroupLayout(exampleContentPanel);
        exampleContentPanel.setLayout(exampleContentPanelLayout);
        exampleContentPanelLayout.setHorizontalGroup(
            exampleContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(exampleContentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(exampleContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(exampleBicLabel)
                    .addComponent(exampleIbanLabel)
                    .addComponent(exampleHolderLabel)
                    .addComponent(exampleBankLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(exampleContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(exampleBicField, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(exampleHolderField, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(exampleIbanField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                    .addComponent(exampleBankField))
                .addContainerGap())
        );
        // A fixed 42-pixel gap above the first row and a flexible gap of at least 135 below keep
        // the four rows near the top when the panel grows taller.
        exampleContentPanelLayout.setVerticalGroup(
            exampleContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(exampleContentPanelLayout.createSequentialGroup()
                .addGap(42, 42, 42)
                .addGroup(exampleContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(exampleHolderLabel)
                    .addComponent(exampleHolderField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exampleContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(exampleIbanLabel)
                    .addComponent(exampleIbanField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exampleContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(exampleBicLabel)
                    .addComponent(exampleBicField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exampleContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(exampleBankLabel)
                    .addComponent(exampleBankField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(135, Short.MAX_VALUE))
        );

        // The content fills the titled panel horizontally and starts 36 pixels below its top edge,
        // leaving room for the border title.
        javax.swing.GroupLayout exampleBorderPanelLayout = new javax.swing.GroupLayout(exampleBorderPanel);
        exampleBorderPanel.setLayout(exampleBorderPanelLayout);
        exampleBorderPanelLayout.setHorizontalGroup(
            exampleBorderPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(exampleContentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        exampleBorderPanelLayout.setVerticalGroup(
            exampleBorderPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(exampleBorderPanelLayout.createSequentialGroup()
                .addGap(36, 36, 36)
                .addComponent(exampleContentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Wraps the titled panel in container gaps on every side so it does not touch the edges of
        // its grid cell.
        javax.swing.GroupLayout leftWrapperLayout = new javax.swing.GroupLayout(leftWrapper);
        leftWrapper.setLayout(leftWrapperLayout);
        leftWrapperLayout.setHorizontalGroup(
            leftWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(leftWrapperLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(exampleBorderPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        leftWrapperLayout.setVerticalGroup(
            leftWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(leftWrapperLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(exampleBorderPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Added first, so it takes the left grid cell.
        mainPanel.add(leftWrapper);

        // The note is styled like a label: the scroll pane has no border, and the area is
        // read-only, uses the panel background and text-field font, and wraps at word boundaries.
        noteScroll.setBorder(null);

        noteArea.setEditable(false);
        noteArea.setBackground(javax.swing.UIManager.getDefaults().getColor("Panel.background"));
        noteArea.setColumns(20);
        noteArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        noteArea.setLineWrap(true);
        noteArea.setRows(3);
        // Placeholder that applyTexts replaces with text 140.
        noteArea.setText("Bitte geben Sie eine Bankverbindung an, die auf Ihren Rechnungen gedruckt werden soll. ");
        noteArea.setWrapStyleWord(true);
        noteArea.setBorder(null);
        noteScroll.setViewportView(noteArea);

        // Only the preview labels receive text; the preview fields get none and stay editable by
        // default, so they start empty and hold the user's input.
        previewHolderLabel.setText("Kontoinhaber:");

        previewIbanLabel.setText("IBAN:");

        previewBicLabel.setText("BIC:");

        previewBankLabel.setText("Bankname:");

        // Uses the same two-column arrangement as the example, but with a fixed 12-pixel gap, and
        // the holder label is leading-aligned while the other three labels are trailing-aligned.
        javax.swing.GroupLayout previewPanelLayout = new javax.swing.GroupLayout(previewPanel);
        previewPanel.setLayout(previewPanelLayout);
        previewPanelLayout.setHorizontalGroup(
            previewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(previewPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(previewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(previewHolderLabel)
                    .addComponent(previewIbanLabel, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(previewBicLabel, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(previewBankLabel, javax.swing.GroupLayout.Alignment.TRAILING))
                .addGap(12, 12, 12)
                .addGroup(previewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(previewBicField)
                    .addComponent(previewHolderField)
                    .addComponent(previewIbanField, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(previewBankField))
                .addContainerGap())
        );
        // Rows start after a container gap, and a flexible gap of at least 117 below pushes them
        // toward the top.
        previewPanelLayout.setVerticalGroup(
            previewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(previewPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(previewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(previewHolderLabel)
                    .addComponent(previewHolderField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(previewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(previewIbanLabel)
                    .addComponent(previewIbanField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(previewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(previewBicLabel)
                    .addComponent(previewBicField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(previewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(previewBankLabel)
                    .addComponent(previewBankField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(117, Short.MAX_VALUE))
        );

        // The note spans the width inside container gaps with a preferred width of 344, while the
        // preview panel spans the full width without gaps.
        javax.swing.GroupLayout rightPanelLayout = new javax.swing.GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        rightPanelLayout.setHorizontalGroup(
            rightPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(noteScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 344, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(previewPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The note's scroll pane is fixed at 63 pixels high; the preview panel takes all remaining
        // height.
        rightPanelLayout.setVerticalGroup(
            rightPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(noteScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 63, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(previewPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Horizontally only the trailing side gets a container gap; vertically there are gaps
        // above and below.
        javax.swing.GroupLayout rightWrapperLayout = new javax.swing.GroupLayout(rightWrapper);
        rightWrapper.setLayout(rightWrapperLayout);
        rightWrapperLayout.setHorizontalGroup(
            rightWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, rightWrapperLayout.createSequentialGroup()
                .addComponent(rightPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        rightWrapperLayout.setVerticalGroup(
            rightWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(rightWrapperLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(rightPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Added second, so it takes the right grid cell.
        mainPanel.add(rightWrapper);

        // mainPanel fills the full width; vertically its minimum is its preferred size, it prefers
        // 400 pixels and it may grow without limit.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 400, Short.MAX_VALUE)
        );
    }
    
    // Variables declaration
    private javax.swing.JTextField exampleBankField;
    private javax.swing.JLabel exampleBankLabel;
    /**
     * applyTexts casts this panel's border to TitledBorder, so initComponents must keep giving it
     * a titled border or construction fails with a ClassCastException.
     */
    private javax.swing.JPanel exampleBorderPanel;
    private javax.swing.JTextField exampleBicField;
    private javax.swing.JLabel exampleBicLabel;
    private javax.swing.JPanel exampleContentPanel;
    private javax.swing.JTextField exampleHolderField;
    private javax.swing.JLabel exampleHolderLabel;
    private javax.swing.JTextField exampleIbanField;
    private javax.swing.JLabel exampleIbanLabel;
    private javax.swing.JPanel leftWrapper;
    private javax.swing.JPanel mainPanel;
    /**
     * Read-only text area whose content is the note set by applyTexts.
     */
    private javax.swing.JTextArea noteArea;
    private javax.swing.JScrollPane noteScroll;
    private javax.swing.JPanel previewPanel;
    /**
     * The four preview fields are read by save and written by nothing in this class, so their
     * content is purely what the user entered.
     */
    private javax.swing.JTextField previewBankField;
    private javax.swing.JLabel previewBankLabel;
    private javax.swing.JTextField previewBicField;
    private javax.swing.JLabel previewBicLabel;
    private javax.swing.JTextField previewHolderField;
    private javax.swing.JLabel previewHolderLabel;
    private javax.swing.JTextField previewIbanField;
    private javax.swing.JLabel previewIbanLabel;
    private javax.swing.JPanel rightPanel;
    private javax.swing.JPanel rightWrapper;
    // End of variables declaration
    
}
