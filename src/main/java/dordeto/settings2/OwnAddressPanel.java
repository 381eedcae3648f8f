/*
 * Builds a fixed-size, two-column Swing step. The left column shows a read-only sample address,
 * and the right column has ten editable address rows that become a new default own address when
 * save is called. The constructor creates and lays out every component, then stores the context
 * and calls applyLocalizedTexts. That method replaces the built-in German captions and sample
 * values with texts the context looks up by number, and refreshState repeats the call. save reads
 * the address list from the context's data manager to pick an unused name, clears the default flag
 * on the listed addresses, then adds the new entry and asks the manager to save. Four listener
 * objects are attached to single fields, and each is given this panel.
 */
package dordeto.settings2;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import dordeto.AppContext;
import dordeto.dto.MeineAdresseDto;
import dordeto.fromTemplate.footnote.FootnoteStepFrame;
import dordeto.fromTemplate.footnote.Step;

public final class OwnAddressPanel extends JPanel implements Step {

	/**
	 * Supplies the numbered texts through getText and the data manager that save uses. It is
	 * assigned only at the end of the constructor, so nothing that calls getText may run before
	 * that point.
	 */
	private AppContext context;

	/**
	 * These are the captions in front of the firm-data rows. Rows 8 to 10 are declared here and
	 * rows 1 to 7 further down, and applyLocalizedTexts overwrites all of their constructor texts.
	 */
	private JLabel firmRow8Label;
	private JLabel firmRow9Label;
	private JLabel firmRow10Label;
	/**
	 * These are the captions of the ten sample rows in the left column, with texts from the same
	 * keys as the matching firm rows.
	 */
	private JLabel exampleRow1Label;
	private JLabel exampleRow2Label;
	private JLabel exampleRow3Label;
	private JLabel exampleRow4Label;
	private JLabel exampleRow5Label;
	private JLabel exampleRow6Label;
	private JLabel exampleRow7Label;
	private JLabel exampleRow8Label;
	private JLabel exampleRow9Label;
	private JLabel exampleRow10Label;
	private JLabel firmRow1Label;
	private JLabel firmRow2Label;
	private JLabel firmRow3Label;
	private JLabel firmRow4Label;
	private JLabel firmRow5Label;
	private JLabel firmRow6Label;
	private JLabel firmRow7Label;
	/**
	 * The panels nest as follows: mainPanel holds exampleWrapper and firmDataWrapper, each wrapper
	 * holds a titled panel, and each titled panel holds a content panel with the label and field
	 * pairs.
	 */
	private JPanel firmDataContentPanel;
	private JPanel examplePanel;
	private JPanel exampleContentPanel;
	private JPanel firmDataPanel;
	private JPanel mainPanel;
	private JPanel firmDataWrapper;
	private JPanel exampleWrapper;
	/**
	 * The example fields are read-only sample values. The firm fields are the editable inputs
	 * whose texts save copies, in row order, into Zeile0 to Zeile9.
	 */
	private JTextField firmRow10Field;
	private JTextField firmNameField;
	private JTextField exampleWebsiteField;
	private JTextField exampleEmailField;
	private JTextField examplePhoneField;
	private JTextField exampleRow7Field;
	private JTextField exampleVatIdField;
	private JTextField exampleRow5Field;
	private JTextField exampleCountryField;
	private JTextField examplePostalCityField;
	private JTextField exampleStreetField;
	private JTextField firmFaxField;
	private JTextField exampleCompanyField;
	private JTextField firmPhoneField;
	private JTextField firmContactField;
	private JTextField firmRow6Field;
	private JTextField firmTaxNumberField;
	private JTextField firmRow4Field;
	private JTextField firmZipCityField;
	private JTextField firmStreetField;

	
	/**
	 * Creates every component first, because the GroupLayout definitions further down reference
	 * them all. It then sets the captions, builds the two columns and the outer layout, and only
	 * then stores the context and applies the localized texts.
	 */
	public OwnAddressPanel(AppContext context) {

        mainPanel = new JPanel();
        exampleWrapper = new JPanel();
        examplePanel = new JPanel();
        exampleContentPanel = new JPanel();
        exampleRow1Label = new JLabel();
        exampleRow2Label = new JLabel();
        exampleRow3Label = new JLabel();
        exampleRow4Label = new JLabel();
        exampleRow5Label = new JLabel();
        exampleRow6Label = new JLabel();
        exampleRow7Label = new JLabel();
        exampleRow8Label = new JLabel();
        exampleRow9Label = new JLabel();
        exampleRow10Label = new JLabel();
        exampleWebsiteField = new JTextField();
        exampleEmailField = new JTextField();
        examplePhoneField = new JTextField();
        exampleRow7Field = new JTextField();
        exampleVatIdField = new JTextField();
        exampleRow5Field = new JTextField();
        exampleCountryField = new JTextField();
        examplePostalCityField = new JTextField();
        exampleStreetField = new JTextField();
        exampleCompanyField = new JTextField();
        firmDataWrapper = new JPanel();
        firmDataPanel = new JPanel();
        firmDataContentPanel = new JPanel();
        firmRow1Label = new JLabel();
        firmRow2Label = new JLabel();
        firmRow3Label = new JLabel();
        firmRow4Label = new JLabel();
        firmRow5Label = new JLabel();
        firmRow6Label = new JLabel();
        firmRow7Label = new JLabel();
        firmRow8Label = new JLabel();
        firmRow9Label = new JLabel();
        firmFaxField = new JTextField();
        firmPhoneField = new JTextField();
        firmContactField = new JTextField();
        firmRow6Field = new JTextField();
        firmTaxNumberField = new JTextField();
        firmRow4Field = new JTextField();
        firmZipCityField = new JTextField();
        firmStreetField = new JTextField();
        firmNameField = new JTextField();
        firmRow10Label = new JLabel();
        firmRow10Field = new JTextField();

        // Minimum, maximum and preferred size are the same 710 by 400 pixels, so a layout manager
        // that honours these sizes cannot resize the step.
        setMaximumSize(new Dimension(710, 400));
        setMinimumSize(new Dimension(710, 400));
        setPreferredSize(new Dimension(710, 400));

        // One row with two columns gives both wrappers the same width. The first panel added goes
        // on the left and the second on the right.
        mainPanel.setLayout(new GridLayout(1, 2));

        // The title, the row captions and the sample texts set below are replaced by
        // applyLocalizedTexts when the constructor finishes. The border itself must stay a
        // TitledBorder, because that method casts it to one.
        examplePanel.setBorder(BorderFactory.createTitledBorder("Beispiel"));

        exampleRow1Label.setText("Zeile 1:");

        exampleRow2Label.setText("Zeile 2:");

        exampleRow3Label.setText("Zeile 3:");

        exampleRow4Label.setText("Zeile 4:");

        exampleRow5Label.setText("Zeile 5:");

        exampleRow6Label.setText("Zeile 6:");

        exampleRow7Label.setText("Zeile 7:");

        exampleRow8Label.setText("Zeile 8:");

        exampleRow9Label.setText("Zeile 9:");

        exampleRow10Label.setText("Zeile 10:");

        // The sample fields are made non-editable so they only show the layout of an address.
        // applyLocalizedTexts later gives them the panel's background colour.
        exampleWebsiteField.setEditable(false);
        exampleWebsiteField.setText("www.beispielfirma.example");
        
        exampleEmailField.setEditable(false);
        exampleEmailField.setText("info@beispielfirma.example");
        exampleEmailField.addActionListener(new EmailFieldListener(this));

        examplePhoneField.setEditable(false);
        examplePhoneField.setText("Telefon 0 (89) 555 55 55");

        // exampleRow7Field and exampleRow5Field never receive text here or in applyLocalizedTexts,
        // so those two sample rows stay blank.
        exampleRow7Field.setEditable(false);
        
        exampleVatIdField.setEditable(false);
        exampleVatIdField.setText("USt-Id: DE 111 111");

        exampleRow5Field.setEditable(false);
        // The listener attached to the blank sample row 5 holds this panel, like the other three
        // listeners.
        exampleRow5Field.addActionListener(new PlaceholderFieldListener(this));

        exampleCountryField.setEditable(false);
        exampleCountryField.setText("Deutschland");

        examplePostalCityField.setEditable(false);
        examplePostalCityField.setText("80333 München");

        exampleStreetField.setEditable(false);
        exampleStreetField.setText("Roselinestr. 128");

        exampleCompanyField.setEditable(false);
        exampleCompanyField.setText("Firma Mustermann Finanzen");

        // The horizontal layout has a right-aligned column of captions, a fixed 12-pixel gap, and
        // a field column. The company field has a preferred width of 233 and a maximum of
        // Short.MAX_VALUE, so the fields stretch to fill the column width.
        GroupLayout exampleContentLayout = new GroupLayout(exampleContentPanel);
        exampleContentPanel.setLayout(exampleContentLayout);
        exampleContentLayout.setHorizontalGroup(
            exampleContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(exampleContentLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(exampleContentLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(exampleRow8Label)
                    .addComponent(exampleRow7Label)
                    .addComponent(exampleRow6Label)
                    .addComponent(exampleRow5Label)
                    .addComponent(exampleRow4Label)
                    .addComponent(exampleRow3Label)
                    .addComponent(exampleRow2Label)
                    .addComponent(exampleRow1Label)
                    .addComponent(exampleRow9Label)
                    .addComponent(exampleRow10Label))
                .addGap(12, 12, 12)
                .addGroup(exampleContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(exampleCompanyField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                    .addComponent(exampleStreetField, GroupLayout.Alignment.TRAILING)
                    .addComponent(examplePostalCityField, GroupLayout.Alignment.TRAILING)
                    .addComponent(exampleCountryField, GroupLayout.Alignment.TRAILING)
                    .addComponent(exampleRow5Field, GroupLayout.Alignment.TRAILING)
                    .addComponent(exampleVatIdField, GroupLayout.Alignment.TRAILING)
                    .addComponent(exampleRow7Field)
                    .addComponent(examplePhoneField, GroupLayout.Alignment.TRAILING)
                    .addComponent(exampleEmailField)
                    .addComponent(exampleWebsiteField))
                .addContainerGap())
        );
        // Each row pairs one caption with one field on a shared baseline, in the order company,
        // street, postal/city, country, row 5, VAT id, row 7, phone, e-mail and website. Fields
        // keep their preferred height, and the final container gap can grow to Short.MAX_VALUE, so
        // any extra height collects below row 10.
        exampleContentLayout.setVerticalGroup(
            exampleContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(exampleContentLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(exampleContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(exampleRow1Label)
                    .addComponent(exampleCompanyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exampleContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(exampleRow2Label)
                    .addComponent(exampleStreetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exampleContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(exampleRow3Label)
                    .addComponent(examplePostalCityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exampleContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(exampleRow4Label)
                    .addComponent(exampleCountryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exampleContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(exampleRow5Label)
                    .addComponent(exampleRow5Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exampleContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(exampleRow6Label)
                    .addComponent(exampleVatIdField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exampleContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(exampleRow7Label)
                    .addComponent(exampleRow7Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exampleContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(exampleRow8Label)
                    .addComponent(examplePhoneField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exampleContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(exampleRow9Label)
                    .addComponent(exampleEmailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exampleContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(exampleRow10Label)
                    .addComponent(exampleWebsiteField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The titled panel lets the content panel fill its full width but keeps it at its
        // preferred height.
        GroupLayout examplePanelLayout = new GroupLayout(examplePanel);
        examplePanel.setLayout(examplePanelLayout);
        examplePanelLayout.setHorizontalGroup(
            examplePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(exampleContentPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        examplePanelLayout.setVerticalGroup(
            examplePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(exampleContentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // The wrapper puts container gaps on both sides and above the titled panel. Below it there
        // is a gap of at least 53 pixels that absorbs the remaining height.
        GroupLayout exampleWrapperLayout = new GroupLayout(exampleWrapper);
        exampleWrapper.setLayout(exampleWrapperLayout);
        exampleWrapperLayout.setHorizontalGroup(
            exampleWrapperLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(exampleWrapperLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(examplePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        exampleWrapperLayout.setVerticalGroup(
            exampleWrapperLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(exampleWrapperLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(examplePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(53, Short.MAX_VALUE))
        );

        // Added first, so the sample address occupies the left grid column.
        mainPanel.add(exampleWrapper);

        // Like the sample column, these captions and the default field texts are overwritten by
        // applyLocalizedTexts when the constructor ends.
        firmDataPanel.setBorder(BorderFactory.createTitledBorder("Bitte geben Sie Ihre Firmendaten an:"));

        firmRow1Label.setText("Zeile 1:");

        firmRow2Label.setText("Zeile 2:");

        firmRow3Label.setText("Zeile 3:");

        firmRow4Label.setText("Zeile 4:");

        firmRow5Label.setText("Zeile 5:");

        firmRow6Label.setText("Zeile 6:");

        firmRow7Label.setText("Zeile 7:");

        firmRow8Label.setText("Zeile 8:");

        firmRow9Label.setText("Zeile 9:");

        // Only seven firm fields get a starting text: name, street, zip/city, tax number, contact,
        // phone and fax. firmRow4Field, firmRow6Field and firmRow10Field start empty.
        firmFaxField.setText("Fax 0 (89) 111 11 12");

        firmPhoneField.setText("Telefon 0 (89) 111 11 11");

        firmContactField.setText("Ihre Kontaktdaten");

        firmTaxNumberField.setText("Ihre Steuernummer");
        // The tax-number listener receives this panel.
        firmTaxNumberField.addActionListener(new TaxNumberFieldListener(this));

        firmZipCityField.setText("Ihre PLZ/Ort");

        firmStreetField.setText("Ihre Straße/Hausnummer");

        firmNameField.setText("Ihr Firmenname/Name");
        // The company-name listener receives this panel.
        firmNameField.addActionListener(new CompanyNameFieldListener(this));

        firmRow10Label.setText("Zeile 10:");

        // Same two-column scheme as the sample side, with a 12-pixel gap. Rows 1 to 3 sit in a
        // nested group inside the caption column. firmStreetField sets the preferred width of 245,
        // and all fields can stretch to Short.MAX_VALUE.
        GroupLayout firmDataContentLayout = new GroupLayout(firmDataContentPanel);
        firmDataContentPanel.setLayout(firmDataContentLayout);
        firmDataContentLayout.setHorizontalGroup(
            firmDataContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(firmDataContentLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(firmDataContentLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(firmRow7Label)
                    .addComponent(firmRow6Label)
                    .addComponent(firmRow5Label)
                    .addComponent(firmRow4Label)
                    .addGroup(firmDataContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(firmRow1Label)
                        .addComponent(firmRow2Label, GroupLayout.Alignment.TRAILING)
                        .addComponent(firmRow3Label, GroupLayout.Alignment.TRAILING))
                    .addComponent(firmRow8Label)
                    .addComponent(firmRow9Label)
                    .addComponent(firmRow10Label))
                .addGap(12, 12, 12)
                .addGroup(firmDataContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(firmNameField, GroupLayout.Alignment.TRAILING)
                    .addComponent(firmStreetField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                    .addComponent(firmZipCityField, GroupLayout.Alignment.TRAILING)
                    .addComponent(firmRow4Field, GroupLayout.Alignment.TRAILING)
                    .addComponent(firmTaxNumberField, GroupLayout.Alignment.TRAILING)
                    .addComponent(firmRow6Field, GroupLayout.Alignment.TRAILING)
                    .addComponent(firmContactField)
                    .addComponent(firmPhoneField, GroupLayout.Alignment.TRAILING)
                    .addComponent(firmFaxField)
                    .addComponent(firmRow10Field))
                .addContainerGap())
        );
        // The top-to-bottom order is name, street, zip/city, row 4, tax number, row 6, contact,
        // phone, fax and row 10. This matches the order in which save maps the fields to Zeile0
        // through Zeile9, so reordering rows here should be matched in save.
        firmDataContentLayout.setVerticalGroup(
            firmDataContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(firmDataContentLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(firmDataContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(firmRow1Label)
                    .addComponent(firmNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(firmDataContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(firmRow2Label)
                    .addComponent(firmStreetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(firmDataContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(firmRow3Label)
                    .addComponent(firmZipCityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(firmDataContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(firmRow4Label)
                    .addComponent(firmRow4Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(firmDataContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(firmRow5Label)
                    .addComponent(firmTaxNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(firmDataContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(firmRow6Label)
                    .addComponent(firmRow6Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(firmDataContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(firmRow7Label)
                    .addComponent(firmContactField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(firmDataContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(firmRow8Label)
                    .addComponent(firmPhoneField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(firmDataContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(firmRow9Label)
                    .addComponent(firmFaxField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(firmDataContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(firmRow10Label)
                    .addComponent(firmRow10Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The firm content panel fills the titled panel horizontally and stays at its preferred
        // height.
        GroupLayout firmDataPanelLayout = new GroupLayout(firmDataPanel);
        firmDataPanel.setLayout(firmDataPanelLayout);
        firmDataPanelLayout.setHorizontalGroup(
            firmDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(firmDataContentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        firmDataPanelLayout.setVerticalGroup(
            firmDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(firmDataContentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // Unlike the sample wrapper, there is a container gap only on the right. The gap between
        // the two columns therefore comes only from the sample wrapper's right-hand gap. Below the
        // panel there is a gap of at least 53 pixels.
        GroupLayout firmDataWrapperLayout = new GroupLayout(firmDataWrapper);
        firmDataWrapper.setLayout(firmDataWrapperLayout);
        firmDataWrapperLayout.setHorizontalGroup(
            firmDataWrapperLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, firmDataWrapperLayout.createSequentialGroup()
                .addComponent(firmDataPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        firmDataWrapperLayout.setVerticalGroup(
            firmDataWrapperLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(firmDataWrapperLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(firmDataPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(53, Short.MAX_VALUE))
        );

        // Added second, so the firm-data input occupies the right grid column.
        mainPanel.add(firmDataWrapper);

        // mainPanel fills this panel in both directions, with a preferred height of 400 to match
        // the fixed size set above.
        GroupLayout panelLayout = new GroupLayout(this);
        this.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        
		// The context must be assigned before applyLocalizedTexts runs, because every text that
		// method sets comes from context.getText. Swapping these two lines would fail on the first
		// lookup.
		this.context = context;
		applyLocalizedTexts();
	}

	/**
	 * Calls applyLocalizedTexts again. Besides re-reading the captions, this resets name, street,
	 * zip/city, tax number, contact, phone and fax to their default texts, discarding anything
	 * typed into those seven fields. Rows 4, 6 and 10 keep their contents.
	 */
	@Override
	public void refreshState() {
		applyLocalizedTexts();
	}

	/**
	 * Creates one new address from the ten firm fields, names it uniquely, and makes it the
	 * default one.
	 */
	@Override
	public void save() {
	    // The base name is the text the context returns for key 153, and root keeps that
	    // unsuffixed value for building numbered variants.
	    String name = context.getText(153);
	    String root = name;
	    // The counter starts at 1, but the first suffix actually tried is 2, because i is
	    // incremented before a suffix is built.
	    int i = 1;
	    // Append a running number until the address name is unique
	    while(true){
	        // Each pass scans the whole address list and compares names with equals, so the match
	        // is exact and case-sensitive.
	        boolean adressExists = false;
	        for(MeineAdresseDto currAdresseDto : (List<MeineAdresseDto>) context.getDataManager().getOwnAddressManager().getAddresses())
	            if(currAdresseDto.getAdressName().equals(name))
	                adressExists = true;
            if(!adressExists) break;
	        // For example, if the list already holds the base name and "base (2)", the first pass
	        // finds the base name and tries "base (2)". The second pass finds that too and tries
	        // "base (3)". The third pass finds no match and exits the loop.
	        i++;
	        name = root + " (" + i + ")";
	    }

	    //Loesche isDefault bei allen anderen Adressen
	    for(MeineAdresseDto currAdresseDto : (List<MeineAdresseDto>) context.getDataManager().getOwnAddressManager().getAddresses())
	        if(currAdresseDto.getIsDefault().equals("J"))
	            currAdresseDto.setIsDefault("N");

        //Erzeuge Objekt
        MeineAdresseDto meineAdresseDto = new MeineAdresseDto();
        // The name chosen by the loop is stored unchanged.
        meineAdresseDto.setAdressName(name);
        // "J" marks the default address. The loop above has just set every "J" in the listed
        // addresses to "N", so among those the new entry is the one that carries "J".
        meineAdresseDto.setIsDefault("J");
        // Caption row n is written to Zeile(n-1): row 1 goes to Zeile0 and row 10 to Zeile9.
        // Whatever text the field holds is stored, including an untouched default text or an empty
        // string.
        meineAdresseDto.setZeile0(firmNameField.getText());
        meineAdresseDto.setZeile1(firmStreetField.getText());
        meineAdresseDto.setZeile2(firmZipCityField.getText());
        meineAdresseDto.setZeile3(firmRow4Field.getText());
        meineAdresseDto.setZeile4(firmTaxNumberField.getText());
        meineAdresseDto.setZeile5(firmRow6Field.getText());
        meineAdresseDto.setZeile6(firmContactField.getText());
        meineAdresseDto.setZeile7(firmPhoneField.getText());
        meineAdresseDto.setZeile8(firmFaxField.getText());
        meineAdresseDto.setZeile9(firmRow10Field.getText());

		//Speichern
		context.getDataManager().getOwnAddressManager().add(meineAdresseDto);
		// The new entry is handed to add before save is called, so it is part of what the manager
		// saves.
		context.getDataManager().getOwnAddressManager().save();
	}

	/**
	 * Sets every caption, the sample values and the firm default texts from context.getText. It
	 * runs once from the constructor and again from refreshState.
	 */
	private void applyLocalizedTexts() {
		// Giving the read-only sample fields the panel's own background makes them look like plain
		// text rather than input boxes.
		exampleCompanyField.setBackground(getBackground());
		exampleStreetField.setBackground(getBackground());
		examplePostalCityField.setBackground(getBackground());
		exampleCountryField.setBackground(getBackground());
		exampleRow5Field.setBackground(getBackground());
		exampleVatIdField.setBackground(getBackground());
		exampleRow7Field.setBackground(getBackground());
		examplePhoneField.setBackground(getBackground());
		exampleEmailField.setBackground(getBackground());
		exampleWebsiteField.setBackground(getBackground());

		((TitledBorder) examplePanel.getBorder()).setTitle(context.getText(90));
		((TitledBorder) firmDataPanel.getBorder()).setTitle(context.getText(91) + ":");
		// Each caption is the text for its key followed by a colon. Keys 92 to 101 serve both
		// columns, so sample row n and firm row n always carry the same caption.
		exampleRow1Label.setText(context.getText(92) + ":");
		exampleRow2Label.setText(context.getText(93) + ":");
		exampleRow3Label.setText(context.getText(94) + ":");
		exampleRow4Label.setText(context.getText(95) + ":");
		exampleRow5Label.setText(context.getText(96) + ":");
		exampleRow6Label.setText(context.getText(97) + ":");
		exampleRow7Label.setText(context.getText(98) + ":");
		exampleRow8Label.setText(context.getText(99) + ":");
		exampleRow9Label.setText(context.getText(100) + ":");
		exampleRow10Label.setText(context.getText(101) + ":");
		firmRow1Label.setText(context.getText(92) + ":");
		firmRow2Label.setText(context.getText(93) + ":");
		firmRow3Label.setText(context.getText(94) + ":");
		firmRow4Label.setText(context.getText(95) + ":");
		firmRow5Label.setText(context.getText(96) + ":");
		firmRow6Label.setText(context.getText(97) + ":");
		firmRow7Label.setText(context.getText(98) + ":");
		firmRow8Label.setText(context.getText(99) + ":");
		firmRow9Label.setText(context.getText(100) + ":");
		firmRow10Label.setText(context.getText(101) + ":");

		//Sample data
		exampleCompanyField.setText(context.getText(102));
		// Each sample field takes the text for one key. Rows 5 and 7 are skipped and stay empty.
		exampleStreetField.setText(context.getText(103));
		examplePostalCityField.setText(context.getText(104));
		exampleCountryField.setText(context.getText(105));
		exampleVatIdField.setText(context.getText(106));
		// Both phone lines take the key-14 text as a prefix, followed by a space and their own
		// number text: key 107 for the sample and key 114 for the firm default.
		examplePhoneField.setText(context.getText(14) + " " + context.getText(107));
		exampleEmailField.setText("info@" + context.getText(10));
		exampleWebsiteField.setText("www." + context.getText(10));

		//Default data
		firmNameField.setText(context.getText(109));
		// Each default text overwrites the field outright, whatever the user has typed there.
		// firmRow4Field, firmRow6Field and firmRow10Field are left alone.
		firmStreetField.setText(context.getText(110));
		firmZipCityField.setText(context.getText(111));
		firmTaxNumberField.setText(context.getText(112));
		firmContactField.setText(context.getText(113));
		firmPhoneField.setText(context.getText(14) + " " + context.getText(114));
		// The fax line is built like the phone line, but uses key 108 as the prefix and key 115 as
		// the number text.
		firmFaxField.setText(context.getText(108) + " " + context.getText(115));
	}

	/**
	 * The step is itself the panel, so the same instance is returned each time.
	 */
	@Override
	public JPanel getPanel() {
		return this;
	}

	/**
	 * The description is looked up on every call, so it follows the context's current texts.
	 */
	@Override
	public String getDescription() {
		return context.getText(85);
	}

	/**
	 * The frame passed in is neither stored nor used, so the panel keeps no reference to it.
	 */
	@Override
	public void attach(FootnoteStepFrame footnoteStepFrame) {
		//Nothing to do here...
	}
}
