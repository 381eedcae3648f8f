/*
 * Presents and edits the sender-side data of one delivery: ten own-address lines, a logo choice
 * and a footer of up to four text columns. The constructor builds the Swing components and lets
 * refreshLists translate the labels and load the address, logo and footer names from the database.
 * It then copies the delivery's stored values into the fields, attaches the DeliveryPanel bindings
 * and finally switches on the combo item handlers. While listenersEnabled is false those handlers
 * ignore selection changes. Once it is on, picking a name clears the related fields and refills
 * them from the first database entry with exactly that name. The logo path lives in a plain field
 * beside the components, and applyToDelivery copies every field and that path into a LieferungDto.
 */
package dordeto.delivery;

import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.List;

import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import dordeto.AppContext;
import dordeto.ui.dictionary.AddressPanel;
import dordeto.ui.dictionary.FooterPanel;
import dordeto.ui.dictionary.LogoPanel;
import dordeto.ui.dictionary.SelectionDialog;
import dordeto.dto.FooterDto;
import dordeto.dto.LieferungDto;
import dordeto.dto.LogoDto;
import dordeto.dto.MeineAdresseDto;
import dordeto.fromTemplate.TmListeners;
import dordeto.util.ComboBoxUtil;

/**
 * Formularseite einer Lieferung mit eigener Adresse, Logo und Fußzeile.
 *
 * {@link #refreshLists()} setzt die Texte und füllt die Auswahl-Combos,
 * {@link #applyToDelivery} schreibt die Eingaben in die DTO zurück.
 */
public final class SenderDetailsPanel extends javax.swing.JPanel {

    /** The static page title */
    public static String panelTitle;

    /* The context to use */
    AppContext context;

    /**
     * Used only by fill(), which passes it to each TmListeners binding.
     */
    private DeliveryPanel template;

    /**
     * The delivery the form was loaded from; applyToDelivery writes into whichever LieferungDto it
     * receives, which need not be this one.
     */
    private LieferungDto delivery;

    /*
     * If set to false, the item listeners of the combo boxes ignore
     * selection changes.
     */
    boolean listenersEnabled = false;

    /**
     * Logo path kept outside the components and written back by applyToDelivery. It is "" until a
     * delivery or a logo selection sets it. It is "-1" when the first logo entry is selected and
     * no logo has its name. Otherwise it holds the path of the matching LogoDto.
     */
    String logoPath = "";

    /** Create a new panel and fill it from the given delivery. */
    public SenderDetailsPanel(AppContext context, DeliveryPanel template, LieferungDto delivery) {
        // The components must exist before anything below touches them; initComponents also
        // registers the combo handlers, and the three item handlers stay inert because
        // listenersEnabled starts false, while the column count's action handler is not gated by
        // the flag.
        initComponents();
        this.context = context;
        this.template = template;
        this.delivery = delivery;

        // Clears all fields and rebuilds the combo items. With a null delivery this is the whole
        // initial state, and logoPath stays "" even though the logo combo shows an entry, because
        // the logo item handler is still off.
        refreshLists();
        // fill data
        if (delivery != null) {
            // Selecting the stored address name cannot overwrite the lines below because the item
            // handler is still disabled. The stored lines therefore win even when they differ from
            // the database address of that name.
            ComboBoxUtil.setSelected(delivery.getMeineadrbez(), addressCombo);
            // Field N takes meineadr(N-1): addressLine1Field gets meineadr0 and addressLine10Field
            // gets meineadr9; applyToDelivery uses the same mapping in reverse.
            addressLine1Field.setText(delivery.getMeineadr0());
            addressLine2Field.setText(delivery.getMeineadr1());
            addressLine3Field.setText(delivery.getMeineadr2());
            addressLine4Field.setText(delivery.getMeineadr3());
            addressLine5Field.setText(delivery.getMeineadr4());
            addressLine6Field.setText(delivery.getMeineadr5());
            addressLine7Field.setText(delivery.getMeineadr6());
            addressLine8Field.setText(delivery.getMeineadr7());
            addressLine9Field.setText(delivery.getMeineadr8());
            addressLine10Field.setText(delivery.getMeineadr9());

            ComboBoxUtil.setSelected(delivery.getLogoname(), logoCombo);
            // Taken straight from the delivery rather than looked up by logo name, so a path that
            // matches no current logo survives until the user changes the logo selection.
            logoPath = delivery.getLogopfad();

            ComboBoxUtil.setSelected(delivery.getFooterbez(), footerCombo);
            // The column count is stored as text and matched against the items "4" to "1" that
            // refreshLists built.
            ComboBoxUtil.setSelected(delivery.getFootercolanz(), columnCountCombo);
            column1Area.setText(delivery.getFootercol1());
            column2Area.setText(delivery.getFootercol2());
            column3Area.setText(delivery.getFootercol3());
            column4Area.setText(delivery.getFootercol4());
        }
        // Bound only after the fields hold their loaded values, so none of the loading above
        // reaches the DeliveryPanel bindings; Swing listeners see only changes made after they are
        // added.
        fill();
        // From here on a combo selection replaces the related address lines, the logo path or the
        // footer columns.
        listenersEnabled = true;
    }

    /** Füllt die Auswahl-Combos und setzt Standardwerte für Label-Texte. */
    private void refreshLists() {
        // Static, so the title is shared by all instances and holds the translation made by the
        // most recent refreshLists call of any instance.
        SenderDetailsPanel.panelTitle = context.translate(258);

        // Buttons:
        addressPickButton.setText(context.translate(1405));
        // All three pick buttons share one translation key.
        logoPickButton.setText(context.translate(1405));
        footerPickButton.setText(context.translate(1405));

        // Panel Eigene Adresse:
        ((TitledBorder) addressPanel.getBorder()).setTitle(context.translate(1444));
        // Each label gets its translated text plus a trailing colon.
        addressNameLabel.setText(context.translate(8) + ":");
        addressLine1Label.setText(context.translate(92) + ":");
        addressLine2Label.setText(context.translate(93) + ":");
        addressLine3Label.setText(context.translate(94) + ":");
        addressLine4Label.setText(context.translate(95) + ":");
        addressLine5Label.setText(context.translate(96) + ":");
        addressLine6Label.setText(context.translate(97) + ":");
        addressLine7Label.setText(context.translate(98) + ":");
        addressLine8Label.setText(context.translate(99) + ":");
        addressLine9Label.setText(context.translate(100) + ":");
        addressLine10Label.setText(context.translate(101) + ":");

        // Panel Logo:
        ((TitledBorder) logoPanel.getBorder()).setTitle(context.translate(286));

        // Panel Footer:
        ((TitledBorder) footerPanel.getBorder()).setTitle(context.translate(224));
        // Same translation key as the address name label.
        footerNameLabel.setText(context.translate(8) + ":");
        columnCountLabel.setText(context.translate(596) + ":");
        column1Label.setText(context.translate(597) + ":");
        column2Label.setText(context.translate(598) + ":");
        column3Label.setText(context.translate(599) + ":");
        column4Label.setText(context.translate(600) + ":");

        // Felder reinigen:
        // Textfelder:
        addressLine1Field.setText("");
        addressLine2Field.setText("");
        addressLine3Field.setText("");
        addressLine4Field.setText("");
        addressLine5Field.setText("");
        addressLine6Field.setText("");
        addressLine7Field.setText("");
        addressLine8Field.setText("");
        addressLine9Field.setText("");
        addressLine10Field.setText("");
        // Combos:
        columnCountCombo.removeAllItems();
        // Items go in from 4 down to 1. Adding to the emptied combo selects the first item, so the
        // count is 4 unless a delivery or footer selects another. The count combo's action handler
        // runs on such selection changes regardless of listenersEnabled.
        columnCountCombo.addItem("4");
        columnCountCombo.addItem("3");
        columnCountCombo.addItem("2");
        columnCountCombo.addItem("1");

        column1Area.setText("");
        column2Area.setText("");
        column3Area.setText("");
        column4Area.setText("");

        // Combos:
        addressCombo.removeAllItems();
        // Names are added in database order and an empty list leaves the combo empty. A duplicated
        // name appears twice, but the item handlers resolve a name only to its first match.
        List<MeineAdresseDto> myAddressenDtos = (List<MeineAdresseDto>) context.getDb().getMyAddresses().getAddresses();
        for (MeineAdresseDto ma : myAddressenDtos) {
            addressCombo.addItem(ma.getAdressName());

        }
        logoCombo.removeAllItems();
        // Only logo names go into the combo; the LogoDto paths are looked up again by name
        // whenever the selection changes.
        List<LogoDto> logos = (List<LogoDto>) context.getDb().getLogos().getLogos();
        for (LogoDto l : logos) {
            logoCombo.addItem(l.getName());

        }
        footerCombo.removeAllItems();
        // Footer names in database order; the columns are fetched again by name in
        // footerComboItemStateChanged.
        List<FooterDto> myFooter = context.getDb().getFooter().getAll();
        for (FooterDto f : myFooter) {
            footerCombo.addItem(f.getName());

        }

    }

    /**
     * Schreibt die Eingaben des Formulars in die Lieferung.
     *
     * @param sodr die zu füllende Lieferung
     */
    public final void applyToDelivery(LieferungDto sodr) {
        // Every value is read from the components at call time, so the DTO also reflects edits
        // made after a combo selection refilled the fields.
        sodr.setMeineadrbez(ComboBoxUtil.getSelected(addressCombo));
        sodr.setMeineadr0(addressLine1Field.getText());
        sodr.setMeineadr1(addressLine2Field.getText());
        sodr.setMeineadr2(addressLine3Field.getText());
        sodr.setMeineadr3(addressLine4Field.getText());
        sodr.setMeineadr4(addressLine5Field.getText());
        sodr.setMeineadr5(addressLine6Field.getText());
        sodr.setMeineadr6(addressLine7Field.getText());
        sodr.setMeineadr7(addressLine8Field.getText());
        sodr.setMeineadr8(addressLine9Field.getText());
        sodr.setMeineadr9(addressLine10Field.getText());

        sodr.setLogoname(ComboBoxUtil.getSelected(logoCombo));
        // The path comes from the logoPath field, not from the combo, so it is whatever the last
        // load or logo selection left there, "-1" included.
        sodr.setLogopfad(logoPath);

        sodr.setFooterbez(ComboBoxUtil.getSelected(footerCombo));
        // Written as the selected item text "1" to "4"; the four column texts below are written
        // regardless of that count, including those of greyed-out areas.
        sodr.setFootercolanz(ComboBoxUtil.getSelected(columnCountCombo));
        sodr.setFootercol1(column1Area.getText());
        sodr.setFootercol2(column2Area.getText());
        sodr.setFootercol3(column3Area.getText());
        sodr.setFootercol4(column4Area.getText());
    }

    /**
     * Füllt die Adressfelder aus der gewählten eigenen Adresse.
     *
     * @param myAddress die anzuzeigende Adresse
     */
    void showAddress(MeineAdresseDto myAddress) {
        // The flag is cleared while the combo is adjusted so that the address item handler, which
        // itself calls this method, does not run again from inside it. Afterwards the flag is true
        // whatever its value was before the call.
        listenersEnabled = false;
        ComboBoxUtil.selectOrAdd(myAddress.getAdressName(), addressCombo);
        listenersEnabled = true;
        addressLine1Field.setText(myAddress.getZeile0());
        addressLine2Field.setText(myAddress.getZeile1());
        addressLine3Field.setText(myAddress.getZeile2());
        addressLine4Field.setText(myAddress.getZeile3());
        addressLine5Field.setText(myAddress.getZeile4());
        addressLine6Field.setText(myAddress.getZeile5());
        addressLine7Field.setText(myAddress.getZeile6());
        addressLine8Field.setText(myAddress.getZeile7());
        addressLine9Field.setText(myAddress.getZeile8());
        addressLine10Field.setText(myAddress.getZeile9());
    }

    /**
     * Footer counterpart of showAddress: it selects or adds the footer name with the item handler
     * suppressed, then sets the column count and all four column texts from the FooterDto.
     */
    void showFooter(FooterDto footer) {
        listenersEnabled = false;
        ComboBoxUtil.selectOrAdd(footer.getName(), footerCombo);
        listenersEnabled = true;
        // The count becomes text through string concatenation so it can match the items "4" to
        // "1". A count of 2 targets "2", and a selection change of the count combo is what lets
        // its action handler grey out columns 3 and 4.
        ComboBoxUtil.setSelected("" + footer.getAnz(), columnCountCombo);
        column1Area.setText(footer.getCol1());
        column2Area.setText(footer.getCol2());
        column3Area.setText(footer.getCol3());
        column4Area.setText(footer.getCol4());
    }

    /** Registriert die Änderungs-Listener der Lieferungsseite an allen Eingabefeldern. */
    private void fill() {

        // add the listeners for all assigned components
        TmListeners.bindComboBox(template, logoCombo, 0);
        TmListeners.bindComboBox(template, addressCombo, 0);
        TmListeners.bindTextComponent(template, addressLine1Field, 0);
        TmListeners.bindTextComponent(template, addressLine2Field, 0);
        TmListeners.bindTextComponent(template, addressLine3Field, 0);
        TmListeners.bindTextComponent(template, addressLine4Field, 0);
        TmListeners.bindTextComponent(template, addressLine5Field, 0);
        TmListeners.bindTextComponent(template, addressLine6Field, 0);
        TmListeners.bindTextComponent(template, addressLine7Field, 0);
        TmListeners.bindTextComponent(template, addressLine8Field, 0);
        TmListeners.bindTextComponent(template, addressLine9Field, 0);
        TmListeners.bindTextComponent(template, addressLine10Field, 0);

        // The footer combos and column areas are bound the same way as the address fields;
        // logoPath is not a component and has no binding of its own, only logoCombo does.
        TmListeners.bindComboBox(template, footerCombo, 0);
        TmListeners.bindComboBox(template, columnCountCombo, 0);
        TmListeners.bindTextArea(template, column1Area, 0);
        TmListeners.bindTextArea(template, column2Area, 0);
        TmListeners.bindTextArea(template, column3Area, 0);
        TmListeners.bindTextArea(template, column4Area, 0);

    }

    /** Übernimmt die Zeilen der in der Combo gewählten eigenen Adresse. */
    void addressComboItemStateChanged(ItemEvent evt) {
        // Runs for every ItemEvent. Swing delivers one for the deselected and one for the selected
        // entry, and both runs end the same way because only the current selection is read.
        if (listenersEnabled) {
            // The lines are cleared first, so a name with no database match leaves all ten lines
            // empty instead of showing the previous address.
            addressLine1Field.setText("");
            addressLine2Field.setText("");
            addressLine3Field.setText("");
            addressLine4Field.setText("");
            addressLine5Field.setText("");
            addressLine6Field.setText("");
            addressLine7Field.setText("");
            addressLine8Field.setText("");
            addressLine9Field.setText("");
            addressLine10Field.setText("");
            String name = ComboBoxUtil.getSelected(addressCombo);
            for (MeineAdresseDto myAddress : (List<MeineAdresseDto>) context.getDb().getMyAddresses().getAddresses()) {
                // Exact, case-sensitive match; with duplicate names the first address in database
                // order is shown and the loop stops.
                if (myAddress.getAdressName().equals(name)) {
                    showAddress(myAddress);
                    return;
                }
            }
        }
    }

    /**
     * Opens a SelectionDialog showing an AddressPanel for the combo's current text, together with
     * an AddressCallback that holds this panel; the logo and footer buttons follow the same
     * pattern.
     */
    void addressPickButtonActionPerformed(ActionEvent evt) {
        new SelectionDialog(context, new AddressPanel(context, ComboBoxUtil.getSelectedText(addressCombo)),
                new AddressCallback(this)).setVisible(true);
    }

    /** Übernimmt den Pfad des gewählten Logos; der erste Eintrag steht für "kein Logo". */
    void logoComboItemStateChanged(ItemEvent evt) {
        if (listenersEnabled) {
            // Index 0 first sets "-1"; the name lookup below still runs and replaces that value
            // when a logo with the selected name exists.
            if (logoCombo.getSelectedIndex() == 0) {
                logoPath = "-1";
            }
            // When no logo has the selected name and the index is not 0, logoPath keeps its
            // previous value.
            String name = ComboBoxUtil.getSelected(logoCombo);
            for (LogoDto logo : (List<LogoDto>) context.getDb().getLogos().getLogos()) {
                if (logo.getName().equals(name)) {
                    // The first logo whose name matches supplies its getPfadDatabox value, and the
                    // return ends the search there.
                    logoPath = logo.getPfadDatabox();
                    return;
                }
            }
        }
    }

    void logoPickButtonActionPerformed(ActionEvent evt) {
        // Only the combo text goes to the LogoPanel; the current logoPath is not passed to the
        // dialog.
        new SelectionDialog(context, new LogoPanel(context, ComboBoxUtil.getSelectedText(logoCombo)),
                new LogoCallback(this)).setVisible(true);
    }

    /** Übernimmt Spaltenanzahl und Spalten der in der Combo gewählten Fußzeile. */
    void footerComboItemStateChanged(ItemEvent evt) {
        if (listenersEnabled) {
            // The count combo is handed an empty string and the columns are cleared before the
            // lookup, so a footer name without a match leaves all four columns empty.
            ComboBoxUtil.setSelected("", columnCountCombo);
            column1Area.setText("");
            column2Area.setText("");
            column3Area.setText("");
            column4Area.setText("");
            String name = ComboBoxUtil.getSelected(footerCombo);
            for (FooterDto footer : (List<FooterDto>) context.getDb().getFooter().getAll()) {
                // The first footer with exactly the selected name is shown; showFooter then
                // selects its column count and texts.
                if (footer.getName().equals(name)) {
                    showFooter(footer);
                    return;
                }
            }
        }
    }

    void footerPickButtonActionPerformed(ActionEvent evt) {
        new SelectionDialog(context, new FooterPanel(context, ComboBoxUtil.getSelectedText(footerCombo)),
                new FooterCallback(this)).setVisible(true);
    }

    /** Sperrt die Spalten-Textfelder, die über die gewählte Spaltenanzahl hinausgehen. */
    void columnCountComboActionPerformed(ActionEvent evt) {
        // Column 1 is never touched, so it stays editable for every count. Each branch sets all
        // three of columns 2 to 4, so the result does not depend on the count chosen before.
        int count = ComboBoxUtil.toInt(ComboBoxUtil.getSelected(columnCountCombo), 4);
        // Disabled areas are also made non-editable and painted in the system control colour;
        // their text is kept and is still written by applyToDelivery.
        if (count == 1) {
            column2Area.setEnabled(false);
            column3Area.setEnabled(false);
            column4Area.setEnabled(false);
            column2Area.setEditable(false);
            column3Area.setEditable(false);
            column4Area.setEditable(false);
            column2Area.setBackground(SystemColor.control);
            column3Area.setBackground(SystemColor.control);
            column4Area.setBackground(SystemColor.control);
            return;
        }
        // With a count of 2, column 2 is white and editable while columns 3 and 4 are greyed out.
        if (count == 2) {
            column2Area.setEnabled(true);
            column3Area.setEnabled(false);
            column4Area.setEnabled(false);
            column2Area.setEditable(true);
            column3Area.setEditable(false);
            column4Area.setEditable(false);
            column2Area.setBackground(SystemColor.WHITE);
            column3Area.setBackground(SystemColor.control);
            column4Area.setBackground(SystemColor.control);
            return;
        }
        // With a count of 3, only column 4 is greyed out.
        if (count == 3) {
            column2Area.setEnabled(true);
            column3Area.setEnabled(true);
            column4Area.setEnabled(false);
            column2Area.setEditable(true);
            column3Area.setEditable(true);
            column4Area.setEditable(false);
            column2Area.setBackground(SystemColor.WHITE);
            column3Area.setBackground(SystemColor.WHITE);
            column4Area.setBackground(SystemColor.control);
            return;
        }
        // A count of 4 re-enables all columns; any other value matches no branch and leaves the
        // previous state unchanged.
        if (count == 4) {
            column2Area.setEnabled(true);
            column3Area.setEnabled(true);
            column4Area.setEnabled(true);
            column2Area.setEditable(true);
            column3Area.setEditable(true);
            column4Area.setEditable(true);
            column2Area.setBackground(SystemColor.WHITE);
            column3Area.setBackground(SystemColor.WHITE);
            column4Area.setBackground(SystemColor.WHITE);
        }
    }

    /**
     * Creates all components with placeholder texts and items, wires the combo and button
     * handlers, and stacks the address and logo sections on the left with the footer section to
     * their right. The texts and combo items set here are replaced by refreshLists during
     * construction.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Components are created before any property or layout call refers to them.
        addressPanel = new javax.swing.JPanel();
        addressNameLabel = new javax.swing.JLabel();
        addressCombo = new javax.swing.JComboBox<>();
        addressPickButton = new javax.swing.JButton();
        addressLine1Label = new javax.swing.JLabel();
        addressLine2Label = new javax.swing.JLabel();
        addressLine3Label = new javax.swing.JLabel();
        addressLine4Label = new javax.swing.JLabel();
        addressLine5Label = new javax.swing.JLabel();
        addressLine6Label = new javax.swing.JLabel();
        addressLine7Label = new javax.swing.JLabel();
        addressLine8Label = new javax.swing.JLabel();
        addressLine9Label = new javax.swing.JLabel();
        addressLine10Label = new javax.swing.JLabel();
        addressLine1Field = new javax.swing.JTextField();
        addressLine2Field = new javax.swing.JTextField();
        addressLine3Field = new javax.swing.JTextField();
        addressLine4Field = new javax.swing.JTextField();
        addressLine5Field = new javax.swing.JTextField();
        addressLine6Field = new javax.swing.JTextField();
        addressLine7Field = new javax.swing.JTextField();
        addressLine8Field = new javax.swing.JTextField();
        addressLine9Field = new javax.swing.JTextField();
        addressLine10Field = new javax.swing.JTextField();
        logoPanel = new javax.swing.JPanel();
        logoCombo = new javax.swing.JComboBox<>();
        logoPickButton = new javax.swing.JButton();
        footerPanel = new javax.swing.JPanel();
        footerNameLabel = new javax.swing.JLabel();
        footerCombo = new javax.swing.JComboBox<>();
        footerPickButton = new javax.swing.JButton();
        columnCountLabel = new javax.swing.JLabel();
        columnCountCombo = new javax.swing.JComboBox<>();
        column1Label = new javax.swing.JLabel();
        column1Scroll = new javax.swing.JScrollPane();
        column1Area = new javax.swing.JTextArea();
        column2Scroll = new javax.swing.JScrollPane();
        column2Area = new javax.swing.JTextArea();
        column3Scroll = new javax.swing.JScrollPane();
        column3Area = new javax.swing.JTextArea();
        column4Scroll = new javax.swing.JScrollPane();
        column4Area = new javax.swing.JTextArea();
        column2Label = new javax.swing.JLabel();
        column3Label = new javax.swing.JLabel();
        column4Label = new javax.swing.JLabel();

        // This German title is only a default that refreshLists replaces with a translation; the
        // border must stay a TitledBorder because refreshLists casts it to that type.
        addressPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Eigene Adresse"));

        addressNameLabel.setText("Bezeichnung:");

        // Placeholder items; refreshLists removes them before adding the database names.
        addressCombo.setModel(new javax.swing.DefaultComboBoxModel<>( new String[] { "Item 1", "Item 2", "Item 3", "Item 4" } ));
        // The address, logo and footer combos react through ItemListeners, whose handlers check
        // listenersEnabled.
        addressCombo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                addressComboItemStateChanged(evt);
            }
        });

        addressPickButton.setText("auswählen...");
        addressPickButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addressPickButtonActionPerformed(evt);
            }
        });

        addressLine1Label.setText("Zeile 1:");

        addressLine2Label.setText("Zeile 2:");

        addressLine3Label.setText("Zeile 3:");

        addressLine4Label.setText("Zeile 4:");

        addressLine5Label.setText("Zeile 5:");

        addressLine6Label.setText("Zeile 6:");

        addressLine7Label.setText("Zeile 7:");

        addressLine8Label.setText("Zeile 8:");

        addressLine9Label.setText("Zeile 9:");

        addressLine10Label.setText("Zeile 10:");

        // Placeholder text, cleared by refreshLists before any delivery values are set.
        addressLine1Field.setText("jTextField1");

        addressLine2Field.setText("jTextField2");

        addressLine3Field.setText("jTextField3");

        addressLine4Field.setText("jTextField4");

        addressLine5Field.setText("jTextField5");

        addressLine6Field.setText("jTextField6");

        addressLine7Field.setText("jTextField7");

        addressLine8Field.setText("jTextField8");

        addressLine9Field.setText("jTextField9");

        addressLine10Field.setText("jTextField10");

        javax.swing.GroupLayout addressPanelLayout = new javax.swing.GroupLayout(addressPanel);
        addressPanel.setLayout(addressPanelLayout);
        // The labels share one right-aligned column and the fields share one stretching
        // left-aligned column. The address combo has a preferred width of 357, followed by the
        // pick button.
        addressPanelLayout.setHorizontalGroup(
            addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(addressPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(addressLine10Label)
                    .addComponent(addressLine9Label)
                    .addComponent(addressLine8Label)
                    .addComponent(addressLine7Label)
                    .addComponent(addressLine6Label)
                    .addComponent(addressLine5Label)
                    .addComponent(addressLine4Label)
                    .addComponent(addressLine3Label)
                    .addComponent(addressLine2Label)
                    .addComponent(addressLine1Label)
                    .addComponent(addressNameLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(addressPanelLayout.createSequentialGroup()
                        .addComponent(addressCombo, 0, 357, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(addressPickButton))
                    .addComponent(addressLine2Field)
                    .addComponent(addressLine1Field, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(addressLine4Field)
                    .addComponent(addressLine3Field, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(addressLine6Field)
                    .addComponent(addressLine5Field, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(addressLine8Field)
                    .addComponent(addressLine7Field, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(addressLine10Field)
                    .addComponent(addressLine9Field, javax.swing.GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        // One baseline-aligned row per label and field pair, starting with the name row; spare
        // height collects below the last line.
        addressPanelLayout.setVerticalGroup(
            addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(addressPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addressNameLabel)
                    .addComponent(addressCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(addressPickButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addressLine1Label)
                    .addComponent(addressLine1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addressLine2Label)
                    .addComponent(addressLine2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addressLine3Label)
                    .addComponent(addressLine3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addressLine4Label)
                    .addComponent(addressLine4Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addressLine5Label)
                    .addComponent(addressLine5Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addressLine6Label)
                    .addComponent(addressLine6Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addressLine7Label)
                    .addComponent(addressLine7Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addressLine8Label)
                    .addComponent(addressLine8Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addressLine9Label)
                    .addComponent(addressLine9Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addressLine10Label)
                    .addComponent(addressLine10Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        logoPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Logo"));

        logoCombo.setModel(new javax.swing.DefaultComboBoxModel<>( new String[] { "Item 1", "Item 2", "Item 3", "Item 4" } ));
        logoCombo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                logoComboItemStateChanged(evt);
            }
        });
        logoCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // the selection is evaluated in the item listener
            }
        });

        logoPickButton.setText("auswählen...");
        logoPickButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                logoPickButtonActionPerformed(evt);
            }
        });

        // The logo combo takes all spare width and the pick button keeps its preferred size at the
        // right.
        javax.swing.GroupLayout logoPanelLayout = new javax.swing.GroupLayout(logoPanel);
        logoPanel.setLayout(logoPanelLayout);
        logoPanelLayout.setHorizontalGroup(
            logoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(logoCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(logoPickButton)
                .addContainerGap())
        );
        logoPanelLayout.setVerticalGroup(
            logoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(logoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(logoCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(logoPickButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Also a TitledBorder that refreshLists casts and retitles.
        footerPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Fußzeile"));

        footerNameLabel.setText("Bezeichnung:");

        footerCombo.setModel(new javax.swing.DefaultComboBoxModel<>( new String[] { "Item 1", "Item 2", "Item 3", "Item 4" } ));
        footerCombo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                footerComboItemStateChanged(evt);
            }
        });

        footerPickButton.setText("auswählen...");
        footerPickButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                footerPickButtonActionPerformed(evt);
            }
        });

        columnCountLabel.setText("Spaltenanzahl:");

        // The same four counts in the same order that refreshLists adds again. Unlike the other
        // combos this one uses an ActionListener, so its handler is not gated by listenersEnabled.
        columnCountCombo.setModel(new javax.swing.DefaultComboBoxModel<>( new String[] { "4", "3", "2", "1" } ));
        columnCountCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                columnCountComboActionPerformed(evt);
            }
        });

        column1Label.setText("Spalte 1:");

        column1Area.setColumns(20);
        // The areas borrow the text-field font so the multi-line columns match the single-line
        // address fields; each is 20 columns by 5 rows with word wrapping.
        column1Area.setFont(UIManager.getFont("TextField.font"));
        column1Area.setLineWrap(true);
        column1Area.setRows(5);
        column1Area.setWrapStyleWord(true);
        // Each area sits in its own scroll pane, and the layout sizes the scroll pane, not the
        // area.
        column1Scroll.setViewportView(column1Area);

        column2Area.setColumns(20);
        column2Area.setFont(UIManager.getFont("TextField.font"));
        column2Area.setLineWrap(true);
        column2Area.setRows(5);
        column2Area.setWrapStyleWord(true);
        column2Scroll.setViewportView(column2Area);

        column3Area.setColumns(20);
        column3Area.setFont(UIManager.getFont("TextField.font"));
        column3Area.setLineWrap(true);
        column3Area.setRows(5);
        column3Area.setWrapStyleWord(true);
        column3Scroll.setViewportView(column3Area);

        column4Area.setColumns(20);
        column4Area.setFont(UIManager.getFont("TextField.font"));
        column4Area.setLineWrap(true);
        column4Area.setRows(5);
        column4Area.setWrapStyleWord(true);
        column4Scroll.setViewportView(column4Area);

        column2Label.setText("Spalte 2:");

        column3Label.setText("Spalte 3:");

        column4Label.setText("Spalte 4:");

        javax.swing.GroupLayout footerPanelLayout = new javax.swing.GroupLayout(footerPanel);
        footerPanel.setLayout(footerPanelLayout);
        // The column scroll panes are fixed at 231 pixels wide. The gap after them, preferred at
        // 238 and unbounded, takes up extra width on their row, while the footer combo stretches
        // on its own row.
        footerPanelLayout.setHorizontalGroup(
            footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(footerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(column1Label)
                    .addComponent(columnCountLabel)
                    .addComponent(footerNameLabel)
                    .addComponent(column2Label)
                    .addComponent(column3Label)
                    .addComponent(column4Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(footerPanelLayout.createSequentialGroup()
                        .addComponent(footerCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(footerPickButton))
                    .addGroup(footerPanelLayout.createSequentialGroup()
                        .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(column4Scroll, javax.swing.GroupLayout.PREFERRED_SIZE, 231, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(column3Scroll, javax.swing.GroupLayout.PREFERRED_SIZE, 231, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(column2Scroll, javax.swing.GroupLayout.PREFERRED_SIZE, 231, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(columnCountCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(column1Scroll, javax.swing.GroupLayout.PREFERRED_SIZE, 231, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 238, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Each column row is 121 pixels tall, and its label and scroll pane are top-aligned rather
        // than baseline-aligned.
        footerPanelLayout.setVerticalGroup(
            footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(footerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(footerNameLabel)
                    .addComponent(footerCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(footerPickButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(columnCountLabel)
                    .addComponent(columnCountCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(column1Label)
                    .addComponent(column1Scroll, javax.swing.GroupLayout.PREFERRED_SIZE, 121, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(column2Scroll, javax.swing.GroupLayout.PREFERRED_SIZE, 121, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(column2Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(column3Scroll, javax.swing.GroupLayout.PREFERRED_SIZE, 121, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(column3Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(column4Scroll, javax.swing.GroupLayout.PREFERRED_SIZE, 121, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(column4Label))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The address and logo panels share a non-resizable parallel group, so both take the same
        // width; the footer section keeps its preferred size to their right.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(logoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(addressPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(footerPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(60, Short.MAX_VALUE))
        );
        // Vertically the footer section runs alongside the address panel, which is stacked above
        // the logo panel. Trailing gaps of 60 horizontally and 78 vertically absorb extra space.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(footerPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(addressPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(logoPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(78, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:variables
    javax.swing.JComboBox<String> addressCombo;
    /**
     * Labels, panels, buttons and scroll panes are private, while the combos, address fields and
     * column areas are package-private.
     */
    private javax.swing.JLabel addressLine1Label;
    javax.swing.JTextField addressLine10Field;
    private javax.swing.JLabel addressLine10Label;
    javax.swing.JTextField addressLine1Field;
    javax.swing.JTextField addressLine2Field;
    private javax.swing.JLabel addressLine2Label;
    javax.swing.JTextField addressLine3Field;
    private javax.swing.JLabel addressLine3Label;
    javax.swing.JTextField addressLine4Field;
    private javax.swing.JLabel addressLine4Label;
    javax.swing.JTextField addressLine5Field;
    private javax.swing.JLabel addressLine5Label;
    javax.swing.JTextField addressLine6Field;
    private javax.swing.JLabel addressLine6Label;
    javax.swing.JTextField addressLine7Field;
    private javax.swing.JLabel addressLine7Label;
    javax.swing.JTextField addressLine8Field;
    private javax.swing.JLabel addressLine8Label;
    javax.swing.JTextField addressLine9Field;
    private javax.swing.JLabel addressLine9Label;
    private javax.swing.JLabel addressNameLabel;
    private javax.swing.JPanel addressPanel;
    private javax.swing.JButton addressPickButton;
    javax.swing.JTextArea column1Area;
    private javax.swing.JLabel column1Label;
    private javax.swing.JScrollPane column1Scroll;
    javax.swing.JTextArea column2Area;
    private javax.swing.JLabel column2Label;
    private javax.swing.JScrollPane column2Scroll;
    javax.swing.JTextArea column3Area;
    private javax.swing.JLabel column3Label;
    private javax.swing.JScrollPane column3Scroll;
    javax.swing.JTextArea column4Area;
    private javax.swing.JLabel column4Label;
    private javax.swing.JScrollPane column4Scroll;
    /**
     * Holds the texts "4" to "1"; the count travels to and from the delivery as that text.
     */
    javax.swing.JComboBox<String> columnCountCombo;
    private javax.swing.JLabel columnCountLabel;
    javax.swing.JComboBox<String> footerCombo;
    private javax.swing.JLabel footerNameLabel;
    private javax.swing.JPanel footerPanel;
    private javax.swing.JButton footerPickButton;
    /**
     * Its selection is the only one also mirrored in a separate field, logoPath, and that field
     * rather than the combo supplies the path that applyToDelivery writes.
     */
    javax.swing.JComboBox<String> logoCombo;
    private javax.swing.JPanel logoPanel;
    private javax.swing.JButton logoPickButton;
    // End of variables declaration//GEN-END:variables
    // </editor-fold>
}
