/*
 * Shows a modal dialog that loads the stored sender address, price type, invoice text blocks and
 * footer columns into editable fields. On request, it sends all of these as one HTTP GET query to
 * a web service, together with a freshly generated four-part code that it then shows to the user.
 * The constructor builds every widget through initComponents, sizes and places the window, and
 * only then fills the fields from appContext and its DAOs, so initComponents must run first.
 * saveOnlineButtonActionPerformed reads the fields at click time, brackets the request with
 * appContext.beginBusy and endBusy, and reports success or failure in a message box. The cancel
 * and help handlers only hide the dialog or open a help page.
 */
package dordeto.settings;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.SecureRandom;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.EinstellungenDto;
import dordeto.dto.FooterDto;
import dordeto.dto.MeineAdresseDto;
import dordeto.dto.TextvorlageDto;

/**
 * Final JDialog subclass; the serial warning is suppressed because JDialog is Serializable and
 * this class declares no serialVersionUID.
 */
@SuppressWarnings("serial")
public final class SettingsDialog extends JDialog {

    /**
     * One generator shared by every call to generateAccessCode across all dialog instances; it is
     * a SecureRandom rather than java.util.Random, so its output is a cryptographically strong
     * random sequence.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Groups the net and gross radio buttons so that selecting one deselects the other; because
     * net is preselected in initComponents, exactly one of the two is always selected.
     */
    private ButtonGroup priceTypeGroup;
    private JButton cancelButton;
    private JButton saveOnlineButton;
    private JButton helpButton;
    /**
     * Static row captions, set once in initComponents and never changed afterwards.
     */
    private JLabel addressLine1Label;
    private JLabel addressLine10Label;
    private JLabel textBlock1Label;
    private JLabel textBlock2Label;
    private JLabel footerColumn1Label;
    private JLabel footerColumn2Label;
    private JLabel footerColumn3Label;
    private JLabel footerColumn4Label;
    private JLabel pricesLabel;
    private JLabel addressLine2Label;
    private JLabel addressLine3Label;
    private JLabel addressLine4Label;
    private JLabel addressLine5Label;
    private JLabel addressLine6Label;
    private JLabel addressLine7Label;
    private JLabel addressLine8Label;
    private JLabel addressLine9Label;
    /**
     * The four titled sections of the content pane: address, invoice template, price type and
     * footer.
     */
    private JPanel addressPanel;
    private JPanel invoiceTemplatePanel;
    private JPanel calculationPanel;
    private JPanel footerPanel;
    /**
     * Package-visible. Its selection alone decides the price code sent online: "N" when selected,
     * "B" otherwise.
     */
    JRadioButton netPriceButton;
    private JRadioButton grossPriceButton;
    /**
     * Each scroll pane wraps exactly one text area; the layouts add only the scroll panes.
     */
    private JScrollPane footerColumn1Scroll;
    private JScrollPane footerColumn2Scroll;
    private JScrollPane footerColumn3Scroll;
    private JScrollPane footerColumn4Scroll;
    private JScrollPane textBlock1Scroll;
    private JScrollPane textBlock2Scroll;
    /**
     * The four footer columns, filled from the default footer and sent as col1 to col4.
     */
    JTextArea footerColumn1Area;
    JTextArea footerColumn2Area;
    JTextArea footerColumn3Area;
    JTextArea footerColumn4Area;
    /**
     * The two invoice text blocks, filled from the default text template and sent as txt1 and
     * txt2.
     */
    JTextArea textBlock1Area;
    JTextArea textBlock2Area;
    /**
     * Ten package-visible address fields. Field N receives getZeile(N-1) and is sent as zN; for
     * example, addressLine1Field gets getZeile0 and travels as z1.
     */
    JTextField addressLine1Field;
    JTextField addressLine10Field;
    JTextField addressLine2Field;
    JTextField addressLine3Field;
    JTextField addressLine4Field;
    JTextField addressLine5Field;
    JTextField addressLine6Field;
    JTextField addressLine7Field;
    JTextField addressLine8Field;
    JTextField addressLine9Field;
    /**
     * Null until the constructor assigns it after initComponents, so no widget setup may use it.
     */
    AppContext appContext;

    /**
     * Every lookup below (default address, settings, default template, default footer) is
     * dereferenced without a null check, so each must return an object.
     */
    public SettingsDialog(Frame parent, AppContext appContext) {
        // true makes the dialog modal, so a caller's setVisible(true) blocks until the dialog is
        // hidden or disposed.
        super(parent, true);
        Toolkit kit = Toolkit.getDefaultToolkit();
        // The screen size from the default toolkit feeds both the dialog height here and the
        // horizontal centring further down.
        Dimension d = kit.getScreenSize();

        // The width is fixed at 856 and the height is 50 pixels less than the screen. pack()
        // honours an explicit preferred size, so on a screen 1080 pixels high the dialog ends up
        // 856 x 1030, whatever the layouts would prefer.
        this.setPreferredSize(new Dimension(856, d.height - 50));

        // Must come before everything that follows: it creates every field filled below and calls
        // pack(), which is what gives getWidth() a real value.
        initComponents();

        // Close with Esc
        CloseListener lst = new CloseListener(this);
        // Escape with no modifier keys.
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // WHEN_IN_FOCUSED_WINDOW makes the stroke fire whichever component inside the dialog
        // currently has focus, including the text areas.
        this.getRootPane().registerKeyboardAction(lst, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Assigned only now, after the widgets exist, so the loading steps below can use it.
        this.appContext = appContext;

        // Adresse
        MeineAdresseDto adresse = this.appContext.getDatabase().getAdresseDao().findDefault();
        this.addressLine1Field.setText(adresse.getZeile0());
        this.addressLine2Field.setText(adresse.getZeile1());
        this.addressLine3Field.setText(adresse.getZeile2());
        this.addressLine4Field.setText(adresse.getZeile3());
        this.addressLine5Field.setText(adresse.getZeile4());
        this.addressLine6Field.setText(adresse.getZeile5());
        this.addressLine7Field.setText(adresse.getZeile6());
        this.addressLine8Field.setText(adresse.getZeile7());
        this.addressLine9Field.setText(adresse.getZeile8());
        this.addressLine10Field.setText(adresse.getZeile9());

        // Preisart
        EinstellungenDto preisart = this.appContext.getEinstellungen();
        // This is an exact, case-sensitive comparison. Only "NETTO" selects net, and any other
        // value, such as "netto" or "BRUTTO", selects gross; a null price type would throw here.
        // The explicit selection overrides the net default from initComponents.
        if (preisart.getPreisenart().equals("NETTO"))
            this.netPriceButton.setSelected(true);
        else
            this.grossPriceButton.setSelected(true);

        // Textvorlage
        TextvorlageDto textblock = this.appContext.getDatabase().getTextvorlageDao().getDefaultTemplate();
        // Text blocks 1 and 2 come from the default text template.
        this.textBlock1Area.setText(textblock.getText1());
        this.textBlock2Area.setText(textblock.getText2());

        // Footer
        FooterDto footer = this.appContext.getDatabase().getFooterDao().findDefault();
        // Each of the four footer columns of the default footer goes into its own text area, in
        // order.
        this.footerColumn1Area.setText(footer.getCol1());
        this.footerColumn2Area.setText(footer.getCol2());
        this.footerColumn3Area.setText(footer.getCol3());
        this.footerColumn4Area.setText(footer.getCol4());

        // This is already the packed width, 856, because pack() ran inside initComponents with the
        // preferred size set earlier.
        int dialogWidth = this.getWidth();
        // Centring on the toolkit screen; for example, a screen 1920 pixels wide gives (1920 -
        // 856) / 2 = 532.
        int xCenterPos = (d.width - dialogWidth) / 2;

        // With several screens, the centre comes from the first screen device's own width instead
        // of the toolkit screen size.
        if (AppContext.isMultiScreen()) {
            GraphicsEnvironment ge =
                    GraphicsEnvironment.getLocalGraphicsEnvironment();

            GraphicsDevice[] gs = ge.getScreenDevices();

            // If the device array is empty, setLocation is not called and the dialog keeps its
            // default position.
            if (gs.length > 0) {
                // Only the width of gs[0] is used, not its x offset, so the dialog is centred as
                // if that screen began at x = 0; a width of 2560 gives (2560 - 856) / 2 = 852.
                int width = gs[0].getDefaultConfiguration().getBounds().width;
                int center = (width - this.getWidth()) / 2;

                // y = 0 puts the top edge at the top of the screen, which together with the height
                // 50 pixels short of the screen keeps the whole dialog visible vertically.
                this.setLocation(center, 0);
            }
        } else
            this.setLocation(xCenterPos, 0);
    }

    /**
     * Creates all components first, because the layout builders reference every one of them. It
     * then sets the static texts, wires the buttons, gives each panel and the content pane its own
     * GroupLayout, and finally packs.
     */
    private void initComponents() {
        this.priceTypeGroup = new ButtonGroup();
        this.addressPanel = new JPanel();
        this.addressLine2Field = new JTextField();
        this.addressLine3Field = new JTextField();
        this.addressLine1Field = new JTextField();
        this.addressLine1Label = new JLabel();
        this.addressLine2Label = new JLabel();
        this.addressLine3Label = new JLabel();
        this.addressLine4Field = new JTextField();
        this.addressLine5Field = new JTextField();
        this.addressLine6Field = new JTextField();
        this.addressLine7Field = new JTextField();
        this.addressLine8Field = new JTextField();
        this.addressLine9Field = new JTextField();
        this.addressLine10Field = new JTextField();
        this.addressLine4Label = new JLabel();
        this.addressLine5Label = new JLabel();
        this.addressLine6Label = new JLabel();
        this.addressLine7Label = new JLabel();
        this.addressLine8Label = new JLabel();
        this.addressLine9Label = new JLabel();
        this.addressLine10Label = new JLabel();
        this.invoiceTemplatePanel = new JPanel();
        this.textBlock1Label = new JLabel();
        this.textBlock1Scroll = new JScrollPane();
        this.textBlock1Area = new JTextArea();
        this.textBlock2Label = new JLabel();
        this.textBlock2Scroll = new JScrollPane();
        this.textBlock2Area = new JTextArea();
        this.calculationPanel = new JPanel();
        this.netPriceButton = new JRadioButton();
        this.grossPriceButton = new JRadioButton();
        this.pricesLabel = new JLabel();
        this.footerPanel = new JPanel();
        this.footerColumn1Scroll = new JScrollPane();
        this.footerColumn1Area = new JTextArea();
        this.footerColumn2Scroll = new JScrollPane();
        this.footerColumn2Area = new JTextArea();
        this.footerColumn3Scroll = new JScrollPane();
        this.footerColumn3Area = new JTextArea();
        this.footerColumn4Scroll = new JScrollPane();
        this.footerColumn4Area = new JTextArea();
        this.footerColumn1Label = new JLabel();
        this.footerColumn2Label = new JLabel();
        this.footerColumn3Label = new JLabel();
        this.footerColumn4Label = new JLabel();
        this.saveOnlineButton = new JButton();
        this.cancelButton = new JButton();
        this.helpButton = new JButton();

        // Closing through the window frame disposes the dialog, whereas the cancel handler only
        // hides it.
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The title is fixed here and not changed later.
        this.setTitle("Einstellungen senden");

        this.addressPanel.setBorder(BorderFactory.createTitledBorder("Adressdaten"));

        // The constructor overwrites all ten field texts with the stored address lines after this
        // method returns.
        this.addressLine2Field.setText("jTextField2");

        this.addressLine3Field.setText("jTextField3");

        this.addressLine1Field.setText("jTextField1");

        // Caption numbering is one-based, matching the field names and the z1 to z10 query
        // parameters.
        this.addressLine1Label.setText("Zeile 1:");

        this.addressLine2Label.setText("Zeile 2:");

        this.addressLine3Label.setText("Zeile 3:");

        this.addressLine4Field.setText("jTextField4");

        this.addressLine5Field.setText("jTextField5");

        this.addressLine6Field.setText("jTextField6");

        this.addressLine7Field.setText("jTextField7");

        this.addressLine8Field.setText("jTextField8");

        this.addressLine9Field.setText("jTextField9");

        this.addressLine10Field.setText("jTextField10");

        this.addressLine4Label.setText("Zeile 4:");

        this.addressLine5Label.setText("Zeile 5:");

        this.addressLine6Label.setText("Zeile 6:");

        this.addressLine7Label.setText("Zeile 7:");

        this.addressLine8Label.setText("Zeile 8:");

        this.addressLine9Label.setText("Zeile 9:");

        this.addressLine10Label.setText("Zeile 10:");

        // The address panel has a caption column and a field column, with one row per address
        // line.
        GroupLayout addressPanelLayout = new GroupLayout(this.addressPanel);
        this.addressPanel.setLayout(addressPanelLayout);
        addressPanelLayout.setHorizontalGroup(
                addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                addressPanelLayout.createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                addressPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addComponent(this.addressLine1Label)
                                                        .addComponent(this.addressLine2Label)
                                                        .addComponent(this.addressLine3Label)
                                                        .addComponent(this.addressLine4Label)
                                                        .addComponent(this.addressLine5Label)
                                                        .addComponent(this.addressLine6Label)
                                                        .addComponent(this.addressLine7Label)
                                                        .addComponent(this.addressLine8Label)
                                                        .addComponent(this.addressLine9Label)
                                                        .addComponent(this.addressLine10Label))
                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                        .addGroup(
                                                addressPanelLayout
                                                        .createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                        .addComponent(this.addressLine6Field, GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.addressLine1Field, GroupLayout.Alignment.LEADING,
                                                                GroupLayout.DEFAULT_SIZE, 322, Short.MAX_VALUE)
                                                        .addComponent(this.addressLine2Field, GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.addressLine3Field, GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.addressLine4Field, GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.addressLine5Field, GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.addressLine7Field, GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.addressLine8Field, GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.addressLine9Field, GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.addressLine10Field, GroupLayout.Alignment.LEADING))
                                        .addContainerGap(
                                                GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)));
        // Vertically, ten rows are separated by RELATED gaps. The first row aligns caption and
        // field on their trailing edge, and the others on the text baseline. Fields are held at
        // their preferred height, and the closing gap up to Short.MAX_VALUE absorbs extra height,
        // so the rows stay at the top of the panel.
        addressPanelLayout.setVerticalGroup(
                addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                addressPanelLayout.createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                addressPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addComponent(this.addressLine1Label)
                                                        .addComponent(this.addressLine1Field, GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(
                                                addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(this.addressLine2Field, GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.addressLine2Label))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(
                                                addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(this.addressLine3Field, GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.addressLine3Label))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(
                                                addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(this.addressLine4Field, GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.addressLine4Label))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(
                                                addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(this.addressLine5Field, GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.addressLine5Label))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(
                                                addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(this.addressLine6Field, GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.addressLine6Label))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(
                                                addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(this.addressLine7Field, GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.addressLine7Label))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(
                                                addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(this.addressLine8Field, GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.addressLine8Label))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(
                                                addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(this.addressLine9Field, GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.addressLine9Label))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(
                                                addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(this.addressLine10Field, GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.addressLine10Label))
                                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // The invoice template panel holds the two text blocks.
        this.invoiceTemplatePanel.setBorder(BorderFactory.createTitledBorder("Rechnungsvorlage"));

        this.textBlock1Label.setText("Textblock 1:");

        // Twenty columns by five rows set the area's preferred size, which the scroll pane adopts
        // for its viewport. Style 0 is Font.PLAIN, at 13 points.
        this.textBlock1Area.setColumns(20);
        this.textBlock1Area.setFont(new Font("Tahoma", 0, 13));
        this.textBlock1Area.setRows(5);
        // The area is displayed through its scroll pane, and only the scroll pane is placed in the
        // layout below.
        this.textBlock1Scroll.setViewportView(this.textBlock1Area);

        this.textBlock2Label.setText("Textblock 2:");

        this.textBlock2Area.setColumns(20);
        this.textBlock2Area.setFont(new Font("Tahoma", 0, 13));
        this.textBlock2Area.setRows(5);
        this.textBlock2Scroll.setViewportView(this.textBlock2Area);

        // The captions form a left column and the two scroll panes share a second column. Each
        // pane prefers 714 pixels and grows with the panel up to Short.MAX_VALUE.
        GroupLayout invoiceTemplatePanelLayout = new GroupLayout(this.invoiceTemplatePanel);
        this.invoiceTemplatePanel.setLayout(invoiceTemplatePanelLayout);
        invoiceTemplatePanelLayout.setHorizontalGroup(
                invoiceTemplatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                invoiceTemplatePanelLayout.createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                invoiceTemplatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.textBlock1Label)
                                                        .addComponent(this.textBlock2Label))
                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                        .addGroup(
                                                invoiceTemplatePanelLayout
                                                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.textBlock2Scroll, GroupLayout.DEFAULT_SIZE, 714,
                                                                Short.MAX_VALUE)
                                                        .addComponent(this.textBlock1Scroll, GroupLayout.DEFAULT_SIZE, 714,
                                                                Short.MAX_VALUE)).addContainerGap()));
        // Vertically, each scroll pane is held at its preferred height of five rows, so this panel
        // does not grow; extra height goes to the closing gap.
        invoiceTemplatePanelLayout.setVerticalGroup(
                invoiceTemplatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        invoiceTemplatePanelLayout
                                .createSequentialGroup().addContainerGap()
                                .addGroup(
                                        invoiceTemplatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(this.textBlock1Scroll, GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(this.textBlock1Label))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(
                                        invoiceTemplatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(this.textBlock2Label)
                                                .addComponent(this.textBlock2Scroll, GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // The calculation panel holds only the net/gross choice.
        this.calculationPanel.setBorder(BorderFactory.createTitledBorder("Rechnerische Angaben"));

        // Both radio buttons join the same group. Preselecting net guarantees a selection from the
        // start, which the save handler relies on when it treats "not net" as gross.
        this.priceTypeGroup.add(this.netPriceButton);
        this.netPriceButton.setSelected(true);
        this.netPriceButton.setText("Netto-Preise");

        this.priceTypeGroup.add(this.grossPriceButton);
        this.grossPriceButton.setText("Brutto-Preise");

        // The caption above the radio buttons states that the choice applies to all prices stored
        // in the product catalogue.
        this.pricesLabel.setText("Alle im Produktkatalog gespeicherten Preise sind:");

        // The caption is on top and the two radio buttons are indented a further 10 pixels below
        // it. The trailing gap prefers 99 pixels, which widens this panel's preferred size.
        GroupLayout calculationPanelLayout = new GroupLayout(this.calculationPanel);
        this.calculationPanel.setLayout(calculationPanelLayout);
        calculationPanelLayout.setHorizontalGroup(
                calculationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                calculationPanelLayout.createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                calculationPanelLayout
                                                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.pricesLabel)
                                                        .addGroup(
                                                                calculationPanelLayout.createSequentialGroup()
                                                                        .addGap(10, 10, 10)
                                                                        .addGroup(
                                                                                calculationPanelLayout
                                                                                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                        .addComponent(this.grossPriceButton)
                                                                                        .addComponent(this.netPriceButton)))).addContainerGap(99,
                                                Short.MAX_VALUE)));
        // Net sits above gross, with an UNRELATED gap after the caption and a RELATED gap between
        // the buttons. The bottom gap prefers 221 pixels, which adds to this panel's preferred
        // height.
        calculationPanelLayout.setVerticalGroup(
                calculationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                calculationPanelLayout.createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(this.pricesLabel)
                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                        .addComponent(this.netPriceButton)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(this.grossPriceButton)
                                        .addContainerGap(221, Short.MAX_VALUE)));

        // The footer panel holds four columns of free text.
        this.footerPanel.setBorder(BorderFactory.createTitledBorder("Fußzeile"));

        // The same 20 x 5 plain-font text area setup as the text blocks, repeated for each of the
        // four footer columns.
        this.footerColumn1Area.setColumns(20);
        this.footerColumn1Area.setFont(new Font("Tahoma", 0, 13));
        this.footerColumn1Area.setRows(5);
        this.footerColumn1Scroll.setViewportView(this.footerColumn1Area);

        this.footerColumn2Area.setColumns(20);
        this.footerColumn2Area.setFont(new Font("Tahoma", 0, 13));
        this.footerColumn2Area.setRows(5);
        this.footerColumn2Scroll.setViewportView(this.footerColumn2Area);

        this.footerColumn3Area.setColumns(20);
        this.footerColumn3Area.setFont(new Font("Tahoma", 0, 13));
        this.footerColumn3Area.setRows(5);
        this.footerColumn3Scroll.setViewportView(this.footerColumn3Area);

        this.footerColumn4Area.setColumns(20);
        this.footerColumn4Area.setFont(new Font("Tahoma", 0, 13));
        this.footerColumn4Area.setRows(5);
        this.footerColumn4Scroll.setViewportView(this.footerColumn4Area);

        // Column captions are one-based, matching col1 to col4 in the query.
        this.footerColumn1Label.setText("Spalte 1");

        this.footerColumn2Label.setText("Spalte 2");

        this.footerColumn3Label.setText("Spalte 3");

        this.footerColumn4Label.setText("Spalte 4");

        // Four columns sit side by side, each with a caption above a scroll pane. Columns 1 to 3
        // are fixed at 200, 191 and 186 pixels, a fixed 7-pixel gap separates columns 3 and 4, and
        // only column 4 (preferred 198) grows with extra width.
        GroupLayout footerPanelLayout = new GroupLayout(this.footerPanel);
        this.footerPanel.setLayout(footerPanelLayout);
        footerPanelLayout.setHorizontalGroup(
                footerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                footerPanelLayout.createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                footerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.footerColumn1Scroll, GroupLayout.PREFERRED_SIZE, 200,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.footerColumn1Label))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(
                                                footerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.footerColumn2Scroll, GroupLayout.PREFERRED_SIZE, 191,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.footerColumn2Label))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(
                                                footerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.footerColumn3Scroll, GroupLayout.PREFERRED_SIZE, 186,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.footerColumn3Label)).addGap(7, 7, 7)
                                        .addGroup(
                                                footerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.footerColumn4Label)
                                                        .addComponent(this.footerColumn4Scroll, GroupLayout.DEFAULT_SIZE, 198,
                                                                Short.MAX_VALUE)).addContainerGap()));
        // Vertically, all four captions share a baseline row. The scroll panes prefer 103 pixels
        // and all grow to the same height because they sit in one parallel group.
        footerPanelLayout.setVerticalGroup(
                footerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                GroupLayout.Alignment.TRAILING,
                                footerPanelLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                footerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(this.footerColumn1Label)
                                                        .addComponent(this.footerColumn2Label)
                                                        .addComponent(this.footerColumn3Label)
                                                        .addComponent(this.footerColumn4Label))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(
                                                footerPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addComponent(this.footerColumn1Scroll, GroupLayout.DEFAULT_SIZE, 103,
                                                                Short.MAX_VALUE)
                                                        .addComponent(this.footerColumn2Scroll, GroupLayout.DEFAULT_SIZE, 103,
                                                                Short.MAX_VALUE)
                                                        .addComponent(this.footerColumn3Scroll, GroupLayout.DEFAULT_SIZE, 103,
                                                                Short.MAX_VALUE)
                                                        .addComponent(this.footerColumn4Scroll, GroupLayout.DEFAULT_SIZE, 103,
                                                                Short.MAX_VALUE)).addContainerGap()));

        // Icons are loaded from the classpath root. A missing resource makes getResource return
        // null, and the ImageIcon constructor then fails, so the dialog cannot be built.
        this.saveOnlineButton.setIcon(new ImageIcon(this.getClass().getResource("/export_24.png"))); // NOI18N
        this.saveOnlineButton.setText("Angegebene Einstellungen online speichern");
        // Each button gets its own listener object constructed with this dialog.
        this.saveOnlineButton.addActionListener(new DelegateListenerOne(this));

        this.cancelButton.setIcon(new ImageIcon(this.getClass().getResource("/cancel_24.png"))); // NOI18N
        this.cancelButton.setText("Abbrechen (Esc)");
        this.cancelButton.addActionListener(new DelegateListenerTwo(this));

        // The help button carries a tooltip in addition to its text and icon.
        this.helpButton.setIcon(new ImageIcon(this.getClass().getResource("/hilfe24.png"))); // NOI18N
        this.helpButton.setText("Hilfe");
        this.helpButton.setToolTipText("Online Hilfe aufrufen");
        this.helpButton.addActionListener(new DelegateListenerThree(this));

        // In the content pane, the address and calculation panels sit side by side at the top.
        // Below them come the template panel, then the footer panel, and finally the button row.
        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        // All panels span the full width; the address panel keeps its preferred width and the
        // calculation panel takes the rest. The button row has no LEADING override inside the
        // TRAILING group, so it is pushed to the right edge in the order help, cancel, save.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        GroupLayout.Alignment.TRAILING,
                        layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(
                                        layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addComponent(this.footerPanel, GroupLayout.Alignment.LEADING,
                                                        GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(this.invoiceTemplatePanel, GroupLayout.Alignment.LEADING,
                                                        GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addGroup(
                                                        GroupLayout.Alignment.LEADING,
                                                        layout.createSequentialGroup()
                                                                .addComponent(this.addressPanel, GroupLayout.PREFERRED_SIZE,
                                                                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(this.calculationPanel, GroupLayout.DEFAULT_SIZE,
                                                                        GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addGroup(
                                                        layout.createSequentialGroup()
                                                                .addComponent(this.helpButton)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(this.cancelButton)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(this.saveOnlineButton))).addContainerGap()));
        // The address and calculation panels share a non-resizable parallel group, so both get the
        // larger of their preferred heights. The template panel stays at its preferred height and
        // the footer panel takes any remaining height. Cancel and save share a baseline, while
        // help is top-aligned in the same row.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                layout.createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(this.addressPanel, GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(this.calculationPanel, GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(this.invoiceTemplatePanel, GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(this.footerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(
                                                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(
                                                                layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                        .addComponent(this.cancelButton)
                                                                        .addComponent(this.saveOnlineButton))
                                                        .addComponent(this.helpButton)).addContainerGap()));

        // pack() sizes the dialog to its preferred size, which the constructor fixed before
        // calling this method; that fixed value, not the layouts' own preference, determines the
        // final size.
        this.pack();
    }

    /**
     * nextInt(899) yields 0 to 898, so adding 101 gives a result from 101 to 999 inclusive; a draw
     * of 336, for example, gives 437. Each call draws independently, so equal parts within one
     * code are possible.
     */
    static String generateAccessCode() {
        // Zwischen 101 und 999 wählen.
        int ret = 101 + RANDOM.nextInt(899);

        // String concatenation turns the int into decimal text; no padding is needed because the
        // smallest value already has three digits.
        return "" + ret;
    }

    // Sends the entered settings to the web service and shows the retrieval code
    void saveOnlineButtonActionPerformed(ActionEvent evt) {
        // Busy state starts before any work. The catch branch and the normal end each call endBusy
        // exactly once, before their message box appears.
        this.appContext.beginBusy();
        // Four independent three-digit parts are joined by hyphens, for example "437-102-999-250".
        // The same string is sent as the code parameter and shown in the confirmation, so the two
        // always match.
        String code = generateAccessCode() + "-" + generateAccessCode() + "-" + generateAccessCode() + "-"
                + generateAccessCode();
        // The price type code is "B" unless the net button is selected. Since the button group
        // always has one selection, "B" means gross is selected.
        String preisart = "B";
        if (this.netPriceButton.isSelected()) {
            preisart = "N";
        }
        // Building the query, connecting and reading the reply all sit in one try, so an encoding
        // error, a malformed address or a failed connection all take the same error path.
        try {
            // The script name is appended directly to the base from getServiceUrl, so that base
            // must end with a slash, as the fallback does. Every name and value is percent-encoded
            // as UTF-8 in the fixed order code, z1 to z10, preisart, txt1, txt2, col1 to col4;
            // spaces become "+" and line breaks in the text areas become %0A.
            String address = this.appContext.getServiceUrl("dordeto.webservice.url", "https://billing-app.example/web-services/")
                    + "save_einstellungen.php?"
                    + URLEncoder.encode("code", "UTF-8") + "=" + URLEncoder.encode(code, "UTF-8")
                    + "&" + URLEncoder.encode("z1", "UTF-8") + "="
                    + URLEncoder.encode(this.addressLine1Field.getText(), "UTF-8")
                    + "&" + URLEncoder.encode("z2", "UTF-8") + "="
                    + URLEncoder.encode(this.addressLine2Field.getText(), "UTF-8")
                    + "&" + URLEncoder.encode("z3", "UTF-8") + "="
                    + URLEncoder.encode(this.addressLine3Field.getText(), "UTF-8")
                    + "&" + URLEncoder.encode("z4", "UTF-8") + "="
                    + URLEncoder.encode(this.addressLine4Field.getText(), "UTF-8")
                    + "&" + URLEncoder.encode("z5", "UTF-8") + "="
                    + URLEncoder.encode(this.addressLine5Field.getText(), "UTF-8")
                    + "&" + URLEncoder.encode("z6", "UTF-8") + "="
                    + URLEncoder.encode(this.addressLine6Field.getText(), "UTF-8")
                    + "&" + URLEncoder.encode("z7", "UTF-8") + "="
                    + URLEncoder.encode(this.addressLine7Field.getText(), "UTF-8")
                    + "&" + URLEncoder.encode("z8", "UTF-8") + "="
                    + URLEncoder.encode(this.addressLine8Field.getText(), "UTF-8")
                    + "&" + URLEncoder.encode("z9", "UTF-8") + "="
                    + URLEncoder.encode(this.addressLine9Field.getText(), "UTF-8")
                    + "&" + URLEncoder.encode("z10", "UTF-8") + "="
                    + URLEncoder.encode(this.addressLine10Field.getText(), "UTF-8")
                    + "&" + URLEncoder.encode("preisart", "UTF-8") + "=" + URLEncoder.encode(preisart, "UTF-8")
                    + "&" + URLEncoder.encode("txt1", "UTF-8") + "="
                    + URLEncoder.encode(this.textBlock1Area.getText(), "UTF-8")
                    + "&" + URLEncoder.encode("txt2", "UTF-8") + "="
                    + URLEncoder.encode(this.textBlock2Area.getText(), "UTF-8")
                    + "&" + URLEncoder.encode("col1", "UTF-8") + "="
                    + URLEncoder.encode(this.footerColumn1Area.getText(), "UTF-8")
                    + "&" + URLEncoder.encode("col2", "UTF-8") + "="
                    + URLEncoder.encode(this.footerColumn2Area.getText(), "UTF-8")
                    + "&" + URLEncoder.encode("col3", "UTF-8") + "="
                    + URLEncoder.encode(this.footerColumn3Area.getText(), "UTF-8")
                    + "&" + URLEncoder.encode("col4", "UTF-8") + "="
                    + URLEncoder.encode(this.footerColumn4Area.getText(), "UTF-8");
            // openConnection does not yet contact the server. The request goes out as a GET when
            // getInputStream is called on the next line, since nothing is ever written to the
            // connection.
            URLConnection connection = new URL(address).openConnection();
            // The reply is decoded with the platform default charset, which does not matter
            // because its content is never inspected.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            // Draining the reply to its end lets the request complete. Only a thrown exception
            // counts as failure, so any reply that can be read counts as success.
            while (reader.readLine() != null) {
                // response is not evaluated
            }
            // Reached only when the whole reply was read without an exception.
            reader.close();
        } catch (Exception e) {
            // endBusy runs before the modal error box so the busy state does not persist while the
            // user reads the message.
            this.appContext.endBusy();
            // The log entry receives the exception's toString, meaning its class and message,
            // without a stack trace.
            AppLog.error("Die Einstellungen konnten nicht online gesendet werden.\n" + e);
            // The user sees a generic message without exception details; the title text comes from
            // appContext.getText.
            JOptionPane.showMessageDialog(this, "Die Einstellungen konnten nicht gespeichert werden.",
                    this.appContext.getText(29), JOptionPane.ERROR_MESSAGE);
            // Returning early keeps the success message below from appearing after a failure.
            return;
        }
        // Only reached when the request and the full reply read succeeded.
        this.appContext.endBusy();
        // The confirmation shows the code that was sent with the request. This method neither
        // stores nor logs the code, so the message box is the only place it appears.
        JOptionPane.showMessageDialog(this,
                "Ihre Einstellungen sind gespeichert. Sie k\u00f6nnen diese innerhalb der n\u00e4chsten 24 Stunden auf Ihrem Mobiltelefon abrufen.\n\nAbruf-Code: "
                        + code,
                this.appContext.getText(60), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Hides the dialog rather than disposing it; either way, the caller's modal setVisible(true)
     * call returns.
     */
    void cancelButtonActionPerformed(ActionEvent evt) {
        this.setVisible(false);
    }

    /**
     * Opens the fixed help page through AppContext.openUrl with this dialog's context; the event
     * argument is unused, as in the other handlers.
     */
    void helpButtonActionPerformed(ActionEvent evt) {
        AppContext.openUrl(this.appContext, "http://billing-app.example/tutorial14_Einstellungen_online_speichern.html?");
    }
}
