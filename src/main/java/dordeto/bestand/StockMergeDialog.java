/*
 * Modal Swing dialog that shows a list of stock entries as one merged entry and lets the user
 * confirm or cancel the merge. The constructor builds the components, stores the context, the
 * entry list and the callback, replaces the labels with texts from the context and then fills the
 * fields. Article, location and unit come from the first entry, count and sum are totals over all
 * entries, and the price is derived from them. The fields are read-only, and on confirm
 * MergeListener parses their text back, so what is shown here is what gets stored.
 */
package dordeto.bestand;

import java.util.Iterator;
import java.util.List;

import javax.swing.border.TitledBorder;

import dordeto.AppContext;
import dordeto.dto.BestandDto;
import dordeto.dto.TmBetrag;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

/**
 * The caller shows the dialog with setVisible(true); because it is modal, that call blocks until a
 * button hides it or the window is closed.
 */
public final class StockMergeDialog extends javax.swing.JDialog {

    /** Creates new form StockMergeDialog */
    public StockMergeDialog(AppContext context_, List bestaende_, MessageListener callback_) {
        super(context_.getFrame(), true);
        // Components and listeners are created before the fields below are assigned; this works
        // because the listeners read bestaende, context and callback only when a button is
        // clicked.
        initComponents();

        bestaende = bestaende_;
        callback = callback_;
        context = context_;

        ComboBoxUtil.prepareDialog(this);
        ComboBoxUtil.finishDialog(this);
        
       // Maskentext-Ersetzungen
       setTitle                              (context.getText(1396));    
       ((TitledBorder) artikelPanel.               getBorder()).setTitle                  (context.getText(430));     
       // Together with the two lines above, every text set in initComponents is replaced by a text
       // looked up in the context by number, with a colon appended for field labels; the title and
       // the merge button share one text.
       artikelnummerLabel.                   setText                (context.getText(1397)+ ":");   
       artikelnameLabel.                   setText                 (context.getText(8)+ ":");    
       lagerplatzLabel.                   setText                 (context.getText(1403)+ ":");    
       anzahlLabel.                   setText                 (context.getText(173)+ ":");    
       preisLabel.                   setText                (context.getText(337)+ ":");   
       eurPreisLabel.                   setText                (context.getCurrency())  ;                   
       summeLabel.                   setText                (context.getText(703)+ ":");   
       eurSummeLabel.                   setText                (context.getCurrency());    
       cancelButton.                   setText                (context.getText(5));
       mergeButton.                setText                (context.getText(1396)); 

        // Hintergruende anpassen
        artikelnummerField.setBackground(getBackground());
        // With the line above, the read-only fields take the dialog's background so they read as
        // part of the form rather than as input boxes.
        artikelnameField.setBackground(getBackground());
        anzahlField.setBackground(getBackground());
        preisField.setBackground(getBackground());
        lagerplatzField.setBackground(getBackground());
        summeField.setBackground(getBackground());

        // Felder leeren
        artikelnummerField.setText("");
        // The fields are emptied first so that, when populateFields returns early on a null or
        // empty list, none of the texts from initComponents remain visible.
        artikelnameField.setText("");
        anzahlField.setText("");
        preisField.setText("");
        lagerplatzField.setText("");
        summeField.setText("");

        // The unit box starts on the empty unit; populateFields then sets it up with the first
        // entry's unit unless the list is null or empty.
        ComboBoxUtil.selectUnit("", unitComboBox);

        // Felder fuellen
        populateFields();
    }

    /**
     * Must run after bestaende and context are assigned. Article, name, location and unit come
     * from the first entry only; count and sum are added up over every entry including the first,
     * and the price is recomputed from these totals, so the prices stored in the entries are never
     * read.
     */
    private void populateFields() {
        // A null or empty list shows the context's error message and leaves every field as the
        // constructor emptied it.
        if (bestaende == null || bestaende.isEmpty()) {
            context.showErrorMessage();
            return;
        }

        // The raw list is cast without a check, so an element that is not a BestandDto throws
        // ClassCastException.
        BestandDto quellBestand = (BestandDto) bestaende.get(0);

        // Artikel und Lagerplatz
        artikelnummerField.setText(quellBestand.getArtikelnummer());
        artikelnameField.setText(quellBestand.getArtikelname());
        lagerplatzField.setText(quellBestand.getLagername());

        // Einheit
        ComboBoxUtil.setupEinheitCombo(quellBestand.getEinheit(), unitComboBox);

        // Mengen und Preise
        TmBetrag anzahl_ = new TmBetrag();
        TmBetrag preis_ = new TmBetrag();
        TmBetrag summe_ = new TmBetrag();

        // A failure in this block shows the error message but does not stop the method: the fields
        // then show the totals as far as they were reached, because each total is only replaced
        // after plus returns.
        try {
            final Iterator iterator = bestaende.iterator();
            while (iterator.hasNext()) {
                final BestandDto bestand_ = (BestandDto) iterator.next();
                final TmBetrag anzahlLoop = TmBetrag.getDbToTmbetrag(bestand_.getFaktor());
                final TmBetrag summeLoop = TmBetrag.getDbToTmbetrag(bestand_.getSumme());

                // Anzahl und Summe addieren
                anzahl_ = anzahl_.plus(anzahlLoop);
                summe_ = summe_.plus(summeLoop);
            }

            // Preis berechnen
            if (anzahl_.istGroesse(new TmBetrag())) {
                preis_ = summe_.dividieren(anzahl_);
            }
        } catch (Exception ex) {
            context.showErrorMessage();
        }

        // MergeListener parses exactly these strings back through the same context, so this
        // formatting and that parsing must stay compatible.
        anzahlField.setText(anzahl_.getTmbetragToGui(context));
        preisField.setText(preis_.getTmbetragToGui(context));
        summeField.setText(summe_.getTmbetragToGui(context));
    }

   
    /**
     * Package-private so that MergeListener can reach the database through it.
     */
    AppContext context;
    /**
     * Raw list of BestandDto; index 0 is the entry that survives a merge, every other one is
     * deleted by MergeListener.
     */
    List bestaende;
    /**
     * Receives the surviving entry from MergeListener after the dialog is hidden; it is not called
     * on cancel.
     */
    MessageListener callback;

    private javax.swing.JPanel artikelPanel;
    private javax.swing.JLabel artikelnummerLabel;
    private javax.swing.JTextField artikelnummerField;
    private javax.swing.JLabel artikelnameLabel;
    private javax.swing.JTextField artikelnameField;
    private javax.swing.JLabel lagerplatzLabel;
    private javax.swing.JTextField lagerplatzField;
    private javax.swing.JPanel betragPanel;
    private javax.swing.JLabel anzahlLabel;
    /**
     * The three amount fields are package-private because MergeListener reads their text when the
     * merge is confirmed.
     */
    javax.swing.JTextField anzahlField;
    /**
     * Disabled and shows only the first entry's unit; MergeListener does not read it.
     */
    private javax.swing.JComboBox unitComboBox;
    private javax.swing.JLabel preisLabel;
    javax.swing.JTextField preisField;
    private javax.swing.JLabel eurPreisLabel;
    private javax.swing.JLabel summeLabel;
    javax.swing.JTextField summeField;
    private javax.swing.JLabel eurSummeLabel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton mergeButton;

    /**
     * Builds the components and their GroupLayouts; the constructor later replaces these texts,
     * except the empty title of the betragPanel border.
     */
    private void initComponents()
    {

        artikelPanel = new javax.swing.JPanel();
        artikelnummerLabel = new javax.swing.JLabel();
        artikelnameLabel = new javax.swing.JLabel();
        artikelnummerField = new javax.swing.JTextField();
        artikelnameField = new javax.swing.JTextField();
        lagerplatzLabel = new javax.swing.JLabel();
        lagerplatzField = new javax.swing.JTextField();
        betragPanel = new javax.swing.JPanel();
        anzahlLabel = new javax.swing.JLabel();
        anzahlField = new javax.swing.JTextField();
        unitComboBox = new javax.swing.JComboBox<>();
        preisLabel = new javax.swing.JLabel();
        preisField = new javax.swing.JTextField();
        eurPreisLabel = new javax.swing.JLabel();
        summeLabel = new javax.swing.JLabel();
        summeField = new javax.swing.JTextField();
        eurSummeLabel = new javax.swing.JLabel();
        cancelButton = new javax.swing.JButton();
        mergeButton = new javax.swing.JButton();

        // Closing the window disposes the dialog, while both buttons only hide it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        artikelPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Artikel"));

        artikelnummerLabel.setText("Artikelnummer:");

        artikelnameLabel.setText("Artikelname:");

        // Every display field is made read-only, so a merge can only store the values computed in
        // populateFields.
        artikelnummerField.setEditable(false);
        artikelnummerField.setText("jTextField1");

        artikelnameField.setEditable(false);
        artikelnameField.setText("jTextField2");

        lagerplatzLabel.setText("Lagerplatz:");

        lagerplatzField.setEditable(false);
        lagerplatzField.setText("jTextField5");

        // Labels sit in a right-aligned column after a 30 pixel gap and the fields fill the column
        // to their right; the article number field keeps a preferred width of 135, while a gap
        // that stretches from 0 takes the rest of its row.
        javax.swing.GroupLayout artikelPanelLayout = new javax.swing.GroupLayout(artikelPanel);
        artikelPanel.setLayout(artikelPanelLayout);
        artikelPanelLayout.setHorizontalGroup(
            artikelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(artikelPanelLayout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addGroup(artikelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(lagerplatzLabel)
                    .addComponent(artikelnameLabel)
                    .addComponent(artikelnummerLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(artikelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(artikelnameField)
                    .addComponent(lagerplatzField)
                    .addGroup(artikelPanelLayout.createSequentialGroup()
                        .addComponent(artikelnummerField, javax.swing.GroupLayout.PREFERRED_SIZE, 135, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 188, Short.MAX_VALUE)))
                .addContainerGap())
        );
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
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        betragPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

        anzahlLabel.setText("Anzahl:");

        anzahlField.setEditable(false);
        anzahlField.setText("jTextField3");

        unitComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        unitComboBox.setEnabled(false);

        preisLabel.setText("Preis:");

        preisField.setEditable(false);
        preisField.setText("jTextField4");

        eurPreisLabel.setText("EUR");

        summeLabel.setText("Summe:");

        summeField.setEditable(false);
        summeField.setText("jTextField6");

        eurSummeLabel.setText("EUR");

        javax.swing.GroupLayout betragPanelLayout = new javax.swing.GroupLayout(betragPanel);
        betragPanel.setLayout(betragPanelLayout);
        // The amount fields share one column whose group is created with resizable false and whose
        // count field has a preferred width of 90; the unit box and currency labels follow in a
        // third column.
        betragPanelLayout.setHorizontalGroup(
            betragPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(betragPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(betragPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(summeLabel)
                    .addComponent(preisLabel)
                    .addComponent(anzahlLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(betragPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(anzahlField, javax.swing.GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
                    .addComponent(preisField)
                    .addComponent(summeField))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(betragPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(unitComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(eurPreisLabel)
                    .addComponent(eurSummeLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        betragPanelLayout.setVerticalGroup(
            betragPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(betragPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(betragPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(anzahlLabel)
                    .addComponent(anzahlField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(unitComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(betragPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(preisLabel)
                    .addComponent(preisField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(eurPreisLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(betragPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(summeLabel)
                    .addComponent(summeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(eurSummeLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Both icons are loaded from the classpath root; if a resource is absent, getResource
        // returns null and constructing the ImageIcon fails.
        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        // Cancel only hides the dialog; no entry is touched.
        cancelButton.addActionListener(new CancelListener2(this));

        mergeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/zusammenfuegen1.png"))); // NOI18N
        mergeButton.setText("Zusammenfügen");
        // Merge writes to the database, logs every change and then calls the callback.
        mergeButton.addActionListener(new MergeListener(this));

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(mainPanelLayout);
        // The merge button comes before the cancel button, and both are pushed to the right edge
        // by a gap that can grow without limit.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(artikelPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(betragPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(mergeButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );
        // Vertically the article panel comes first, then the amounts panel, then the button row.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(artikelPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(betragPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(mergeButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog from the texts set in this method; the constructor replaces those texts
        // afterwards without packing again.
        pack();
    }
}
