/*
 * Lets the user divide one stock record into two quantities that must add up to the original
 * amount, then stores the first part as a new record and keeps the second in the original. The
 * constructor fills read-only article and storage fields from the given BestandDto, prefills the
 * first quantity with the whole amount and binds both quantity fields to setValue through
 * TmListeners. Editing one quantity makes setValue write the remainder into the other field. split
 * checks both parts, inserts the new record, updates the original, writes two stock movement
 * entries, hides the dialog and passes the updated original to the callback. The original DTO is
 * changed in place, so the caller sees the new amounts through the same object.
 */
package dordeto.bestand;

import javax.swing.UIManager;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.BestandDto;
import dordeto.dto.TmBetrag;
import dordeto.fromTemplate.MessageListener;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.ComboBoxUtil;

/**
 * Dialog zum Teilen eines Bestands in zwei Datensätze.
 */
public final class BestandSplitDialog extends javax.swing.JDialog implements ValueHolder {

    /**
     * Shared services used for translations, number parsing and formatting, database access and
     * error display.
     */
    private AppContext context = null;
    /**
     * Record being split; split overwrites its amount and sum before the update, so this same
     * object is the one handed to the callback.
     */
    private BestandDto bestand = null;
    /**
     * Receives the updated original record after a successful split; it is not called when
     * validation fails or when the dialog is cancelled.
     */
    private MessageListener callback = null;
    /**
     * Amount of the record as it was when the dialog opened, in database format. split changes the
     * record's own amount before logging, and the second movement entry needs this old value.
     */
    private String faktor = "";
    /**
     * Becomes true only at the very end of the constructor, after all fields are filled and
     * listeners are bound; isInitialized reports it to the ValueHolder side.
     */
    private boolean initialized = false;

    /**
     * Requires a non-null context and bestand; the dialog is modal over the application frame, and
     * initComponents must run first because every step below works on the components it creates.
     */
    public BestandSplitDialog(final AppContext context, final BestandDto bestand, MessageListener callback) {
        super(context.getFrame(), true);
        initComponents();

        this.context = context;
        this.bestand = bestand;
        this.callback = callback;
        this.faktor = bestand.getFaktor();

        // Label's und Titel übersetzen.
        ComboBoxUtil.applyDialogDefaults(this);
        ComboBoxUtil.applyDialogStyle(this);
        // Title and split button share translation key 1428; the quantity labels share key 173.
        this.setTitle(context.translate(1428));
        ((javax.swing.border.TitledBorder) this.artikelPanel.getBorder()).setTitle(context.translate(430));
        this.artikelnummerLabel.setText(context.translate(1397) + ":");
        this.artikelnameLabel.setText(context.translate(8) + ":");
        this.lagerplatzLabel.setText(context.translate(1403) + ":");
        this.lagerplatzDetailsLabel.setText(context.translate(1412) + ":");
        this.firstAnzahlLabel.setText(context.translate(173) + ":");
        this.secondAnzahlLabel.setText(context.translate(173) + ":");
        // The read-only fields take the dialog background so they stand apart from the two
        // editable quantity fields.
        this.artikelnummerField.setBackground(this.getBackground());
        this.artikelnameField.setBackground(this.getBackground());
        this.lagerplatzField.setBackground(this.getBackground());
        this.lagerDetailsArea.setBackground(this.getBackground());
        this.cancelButton.setText(context.translate(5));
        this.splitButton.setText(context.translate(1428));

        // Bearbeitungsmaske mit Daten füllen
        this.artikelnummerField.setText(this.bestand.getArtikelnummer());
        this.artikelnameField.setText(this.bestand.getArtikelname());
        this.lagerplatzField.setText(this.bestand.getLagername());
        this.lagerDetailsArea.setText(this.bestand.getLagerort());
        // The first part starts with the whole amount, converted from database to display format,
        // and the second starts empty, so the user types the quantity that stays in the original
        // record and setValue fills the first field with the rest.
        this.firstAnzahlField.setText(TmBetrag.dbToGui(this.context, this.bestand.getFaktor()));
        this.secondAnzahlField.setText("");
        // Both unit combos show the record's unit; they are disabled in initComponents and split
        // copies the original unit, so both parts keep the same unit.
        ComboBoxUtil.setupEinheitCombo(bestand.getEinheit(), this.firstUnitCombo);
        ComboBoxUtil.setupEinheitCombo(bestand.getEinheit(), this.secondUnitCombo);

        // The codes passed here match the cases of setValue: 1 and 2 recompute the other field
        // after a change of the first or second quantity, 0 runs split.
        TmListeners.bindTextComponent(this, this.firstAnzahlField, 1);
        TmListeners.bindTextComponent(this, this.secondAnzahlField, 2);
        TmListeners.bindTextKeys(this, firstAnzahlField, 0);
        TmListeners.bindTextKeys(this, secondAnzahlField, 0);

        // Focus starts in the empty second field, the quantity that stays with the original
        // record.
        this.secondAnzahlField.requestFocus();
        this.initialized = true;
    }

    /**
     * Validates the two quantities, then writes both records and the movement log; it is reached
     * from the split button and from setValue(0). Nothing is stored unless first plus second
     * equals the stored amount exactly and both are greater than a freshly constructed TmBetrag.
     * Example: amount 10, price 2.50, inputs 4 and 6: the new record gets amount 4 and sum 10.00,
     * the original keeps amount 6 with sum 15.00.
     */
    final void split() {
        TmBetrag firstObj;
        TmBetrag secondObj;
        TmBetrag firstSumme;
        TmBetrag secondSumme;
        try {
            // The stored amount and price are parsed with the non-throwing variant; any exception
            // from reading the typed inputs or from the arithmetic ends in the catch below.
            TmBetrag oldFaktor = TmBetrag.parseDbToTmbetrag_OhneException(bestand.getFaktor());
            TmBetrag preisObj = TmBetrag.parseDbToTmbetrag_OhneException(bestand.getPreis());
            firstObj = TmBetrag.getGuiToTmbetrag(context, this.firstAnzahlField.getText());
            secondObj = TmBetrag.getGuiToTmbetrag(context, this.secondAnzahlField.getText());
            // Each sum is that part's quantity times the unchanged unit price, so each record's
            // total matches its own amount.
            firstSumme = firstObj.multiplizieren(preisObj);
            secondSumme = secondObj.multiplizieren(preisObj);
            final TmBetrag addedFaktor = firstObj.plus(secondObj);
            // Rejects parts that are not greater than a new TmBetrag and any pair whose total
            // differs from the original, for example 10 split as 4 + 5 or as 10 + 0. The thrown
            // Exception only routes these cases into the same error path as unreadable input.
            if (!firstObj.istGroesse(new TmBetrag())
                    || !secondObj.istGroesse(new TmBetrag())
                    || !addedFaktor.istGleich(oldFaktor)) {
                throw new Exception();
            }
        } catch (Exception ex) {
            // On any failure the input error is shown, the dialog stays open with the typed
            // values, and no record or log entry is written.
            context.showInputError();
            return;
        }

        // Neuen Datensatz vollständig erzeugen
        final BestandDto oBe2 = new BestandDto();
        oBe2.setCreatedt(this.bestand.getCreatedt());
        oBe2.setUpdatedt(this.bestand.getUpdatedt());
        oBe2.setArtikelid(this.bestand.getArtikelid());
        oBe2.setArtikelnummer(this.bestand.getArtikelnummer());
        oBe2.setArtikelname(this.bestand.getArtikelname());
        oBe2.setFaktor(firstObj.getTmbetragToDb());
        oBe2.setEinheit(this.bestand.getEinheit());
        oBe2.setPreis(this.bestand.getPreis());
        oBe2.setSumme(firstSumme.getTmbetragToDb());
        oBe2.setLager_id(this.bestand.getLager_id());
        oBe2.setLagername(this.bestand.getLagername());
        oBe2.setLagerort(this.bestand.getLagerort());
        // The insert runs before the update of the original, so if it throws, the original has not
        // yet been reduced.
        context.getDatabase().getBestandDao().insert(oBe2);

        // Original-Datensatz aktualisieren
        this.bestand.setFaktor(secondObj.getTmbetragToDb());
        this.bestand.setSumme(secondSumme.getTmbetragToDb());
        context.getDatabase().getBestandDao().update(this.bestand);

        // Lagerbewegungssätze speichern
        AppLog.logLagerbewegung(context, this.bestand.getArtikelid(), this.bestand.getArtikelnummer(), this.bestand.getArtikelname(), "0,00", this.bestand.getEinheit(), oBe2.getFaktor(), this.bestand.getEinheit(), this.bestand.getLager_id(), this.bestand.getLagername(), this.bestand.getLagerort());
        AppLog.logLagerbewegung(context, this.bestand.getArtikelid(), this.bestand.getArtikelnummer(), this.bestand.getArtikelname(), this.faktor, this.bestand.getEinheit(), this.bestand.getFaktor(), this.bestand.getEinheit(), this.bestand.getLager_id(), this.bestand.getLagername(), this.bestand.getLagerort());

        // Dialog schließen und Aufrufer benachrichtigen
        this.setVisible(false);
        callback.onMessage(this.bestand);
    }

    /**
     * Builds the components and their GroupLayouts; the texts set here are placeholders that the
     * constructor replaces with translations and record data. Closing the window disposes the
     * dialog, while cancel and a successful split only hide it.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cancelButton = new javax.swing.JButton();
        splitButton = new javax.swing.JButton();
        artikelPanel = new javax.swing.JPanel();
        artikelnummerLabel = new javax.swing.JLabel();
        artikelnameLabel = new javax.swing.JLabel();
        artikelnummerField = new javax.swing.JTextField();
        artikelnameField = new javax.swing.JTextField();
        lagerplatzLabel = new javax.swing.JLabel();
        lagerplatzField = new javax.swing.JTextField();
        lagerplatzDetailsLabel = new javax.swing.JLabel();
        detailScroll = new javax.swing.JScrollPane();
        lagerDetailsArea = new javax.swing.JTextArea();
        splitPanel = new javax.swing.JPanel();
        firstAnzahlLabel = new javax.swing.JLabel();
        firstAnzahlField = new javax.swing.JTextField();
        firstUnitCombo = new javax.swing.JComboBox();
        secondAnzahlLabel = new javax.swing.JLabel();
        secondAnzahlField = new javax.swing.JTextField();
        secondUnitCombo = new javax.swing.JComboBox();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        splitButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/zusammenfuegen2.png"))); // NOI18N
        splitButton.setText("Teilen");
        splitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                splitButtonActionPerformed(evt);
            }
        });

        artikelPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Artikel"));

        artikelnummerLabel.setText("Artikelnummer:");

        artikelnameLabel.setText("Artikelname:");

        // Article number, name and place are read-only; only the two quantities can be typed.
        artikelnummerField.setEditable(false);
        artikelnummerField.setText("jTextField1");

        artikelnameField.setEditable(false);
        artikelnameField.setText("jTextField2");

        lagerplatzLabel.setText("Lagerplatz:");

        lagerplatzField.setEditable(false);
        lagerplatzField.setText("jTextField5");

        lagerplatzDetailsLabel.setText("Lagerplatz-Details:");

        // The details area is read-only and uses the text field font so its four rows match the
        // other fields.
        lagerDetailsArea.setEditable(false);
        lagerDetailsArea.setColumns(20);
        lagerDetailsArea.setFont(UIManager.getFont("TextField.font"));
        lagerDetailsArea.setRows(4);
        detailScroll.setViewportView(lagerDetailsArea);

        // Labels sit right-aligned in one column and fields left-aligned in the next; the article
        // number field is held at 135 pixels, while name, place and details stretch with the
        // panel.
        javax.swing.GroupLayout artikelPanelLayout = new javax.swing.GroupLayout(artikelPanel);
        artikelPanel.setLayout(artikelPanelLayout);
        artikelPanelLayout.setHorizontalGroup(
            artikelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(artikelPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(artikelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(lagerplatzDetailsLabel)
                    .addComponent(lagerplatzLabel)
                    .addComponent(artikelnameLabel)
                    .addComponent(artikelnummerLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(artikelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(artikelnameField)
                    .addComponent(lagerplatzField)
                    .addGroup(artikelPanelLayout.createSequentialGroup()
                        .addComponent(artikelnummerField, javax.swing.GroupLayout.PREFERRED_SIZE, 135, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(detailScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Label and field rows align on their baseline; only the details scroll pane grows
        // vertically, from 93 pixels up.
        artikelPanelLayout.setVerticalGroup(
            artikelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(artikelPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(artikelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(artikelnummerLabel)
                    .addComponent(artikelnummerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(artikelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(artikelnameLabel)
                    .addComponent(artikelnameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(artikelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lagerplatzLabel)
                    .addComponent(lagerplatzField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(artikelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(artikelPanelLayout.createSequentialGroup()
                        .addComponent(lagerplatzDetailsLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(detailScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE))
                .addContainerGap())
        );

        splitPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

        firstAnzahlLabel.setText("Anzahl:");

        firstAnzahlField.setText("jTextField3");

        // Placeholder items; the constructor passes this combo to setupEinheitCombo with the
        // record's unit, and the combo stays disabled.
        firstUnitCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        firstUnitCombo.setEnabled(false);

        secondAnzahlLabel.setText("Anzahl:");

        secondAnzahlField.setText("jTextField4");

        secondUnitCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        secondUnitCombo.setEnabled(false);

        // The two quantity rows share one label column; each quantity field is fixed at 90 pixels
        // with its unit combo beside it.
        javax.swing.GroupLayout splitPanelLayout = new javax.swing.GroupLayout(splitPanel);
        splitPanel.setLayout(splitPanelLayout);
        splitPanelLayout.setHorizontalGroup(
            splitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(splitPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(splitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(secondAnzahlLabel)
                    .addComponent(firstAnzahlLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(splitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(splitPanelLayout.createSequentialGroup()
                        .addComponent(firstAnzahlField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(firstUnitCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(splitPanelLayout.createSequentialGroup()
                        .addComponent(secondAnzahlField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(secondUnitCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        splitPanelLayout.setVerticalGroup(
            splitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(splitPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(splitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(firstAnzahlLabel)
                    .addComponent(firstAnzahlField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstUnitCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(splitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(secondAnzahlLabel)
                    .addComponent(secondAnzahlField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondUnitCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The buttons sit at the right edge below the two panels, split before cancel; both panels
        // stretch horizontally.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(splitButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton))
                    .addComponent(artikelPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(splitPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(artikelPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(splitPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(splitButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Cancel only hides the dialog; no record is changed and the callback is not called.
     */
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        this.setVisible(false);
    }//GEN-LAST:event_cancelButtonActionPerformed

    /**
     * Same path as setValue(0); the dialog stays open if validation fails.
     */
    private void splitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_splitButtonActionPerformed
        split();
    }//GEN-LAST:event_splitButtonActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel artikelPanel;
    private javax.swing.JLabel artikelnameLabel;
    private javax.swing.JTextField artikelnameField;
    private javax.swing.JLabel artikelnummerLabel;
    private javax.swing.JTextField artikelnummerField;
    private javax.swing.JButton cancelButton;
    private javax.swing.JScrollPane detailScroll;
    private javax.swing.JLabel firstAnzahlLabel;
    private javax.swing.JTextField firstAnzahlField;
    private javax.swing.JComboBox firstUnitCombo;
    private javax.swing.JTextArea lagerDetailsArea;
    private javax.swing.JLabel lagerplatzDetailsLabel;
    private javax.swing.JTextField lagerplatzField;
    private javax.swing.JLabel lagerplatzLabel;
    private javax.swing.JLabel secondAnzahlLabel;
    private javax.swing.JTextField secondAnzahlField;
    private javax.swing.JComboBox secondUnitCombo;
    private javax.swing.JButton splitButton;
    private javax.swing.JPanel splitPanel;
    // End of variables declaration//GEN-END:variables

    @Override
    public boolean isInitialized() {
        // Returns the flag set at the end of the constructor; it is false while the components are
        // still being filled.
        return this.initialized;
    }

    /**
     * 0: Teilen ausführen, 1: erste Anzahl geändert, 2: zweite Anzahl geändert.
     * Bei einer Änderung erhält das andere Feld die Restmenge (mindestens 0).
     */
    @Override
    public void setValue(int sign) {
        // Cases 1 and 2 compute the original amount minus the typed quantity and write it into the
        // other field, replacing a negative result with a new TmBetrag. Example: amount 10 and 4
        // in the first field give 6 in the second; 12 gives -2, which is replaced, and split then
        // rejects the pair. Unreadable input is swallowed and the other field keeps its text; any
        // other sign value does nothing.
        if (sign == 0) {
            this.split();
        } else if (sign == 1) {
            try {
                TmBetrag originalMenge = TmBetrag.parseDbToTmbetrag_OhneException(bestand.getFaktor());
                TmBetrag inputMenge = TmBetrag.getGuiToTmbetrag(context, this.firstAnzahlField.getText());
                TmBetrag diff = originalMenge.minus(inputMenge);
                if (diff.istKleiner(new TmBetrag())) {
                    diff = new TmBetrag();
                }
                this.secondAnzahlField.setText(diff.getTmbetragToGui(context));
            } catch (Exception e) {
            }
        } else if (sign == 2) {
            // Mirror of case 1 with the two fields swapped.
            try {
                TmBetrag originalMenge = TmBetrag.parseDbToTmbetrag_OhneException(bestand.getFaktor());
                TmBetrag inputMenge = TmBetrag.getGuiToTmbetrag(context, this.secondAnzahlField.getText());
                TmBetrag diff = originalMenge.minus(inputMenge);
                if (diff.istKleiner(new TmBetrag())) {
                    diff = new TmBetrag();
                }
                this.firstAnzahlField.setText(diff.getTmbetragToGui(context));
            } catch (Exception e) {
            }
        }
    }
}
