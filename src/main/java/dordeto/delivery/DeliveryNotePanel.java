/*
 * Builds a delivery note from the "delivery" HTML template and shows it as a preview or turns it
 * into a PDF. The template's #...# and !...! markers are filled with data from the delivery, its
 * positions and a DeliveryNoteLayout settings object. The constructor localizes the Swing form,
 * copies the settings into the edit fields through refreshFields and binds each field to a numeric
 * id. Editing a field reaches setValue with that id, which writes the value back into settings and
 * calls refreshPreview. refreshPreview and createPdf both use fillCommonPlaceholders; they differ
 * only in which stylesheet template they inline and where the result goes: an XHTMLPanel on
 * screen, or an HTML file rendered to PDF for printing and saving.
 */
package dordeto.delivery;

import static dordeto.util.ComboBoxUtil.escapeHtml;

import java.awt.BorderLayout;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.border.TitledBorder;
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
import dordeto.RestrictionNotice;
import dordeto.dto.DtoUtils;
import dordeto.dto.LieferungDto;
import dordeto.dto.LiefpositionDto;
import dordeto.dto.LogoDto;
import dordeto.dto.TmBetrag;
import dordeto.fromTemplate.PdfInfoCreationListener;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.cache.DocumentExporter;
import dordeto.util.ComboBoxUtil;

/**
 * Panel für die Lieferscheinvorschau.
 */
public class DeliveryNotePanel extends javax.swing.JPanel implements ValueHolder {

    /**
     * Application context. It supplies localized texts by numeric id or key, the template,
     * position and logo stores, the data folder path, the options, the currency symbol, the
     * language and the large-text flag.
     */
    AppContext app;
    /**
     * Owning delivery panel. Its save() is called at the start of every preview refresh, before
     * any template work.
     */
    private DeliveryPanel controller;
    /**
     * The delivery being shown. Positions are matched to it by getIdLieferung, and its address,
     * number, date, logo, introductory text and footer fields fill the template.
     */
    LieferungDto delivery;
    /**
     * One renderer is reused for every preview. refreshPreview swaps its document and re-adds it
     * to pagePanel instead of creating a new panel, so its font size and other state carry over
     * between refreshes.
     */
    private XHTMLPanel htmlPanel = new org.xhtmlrenderer.simple.XHTMLPanel();
    /**
     * Set once the embedded-mode font enlargement has been applied. The two incrementFontSize
     * calls therefore run only on the first refresh, even though the same htmlPanel is shown again
     * after every settings change.
     */
    private boolean fontEnlarged = false;

    /**
     * Layout options: column labels, widths and visibility, salutations, title, sum labels and
     * envelope margins. refreshFields and the HTML builders read them. setValue, the check-box
     * handlers and resetButton write them.
     */
    DeliveryNoteLayout settings;
    /**
     * Guards refreshPreview and is returned by isInitialized. It stays false until the constructor
     * has filled and bound every field, and resetButton clears it again while it refills them, so
     * neither pass renders a preview.
     */
    boolean ready = false;

    /**
     * The order matters. initComponents must create the widgets before they are captioned,
     * settings must exist before refreshFields reads it, and ready is set last so that setup
     * renders nothing. The first render comes from the componentShown listener. The settings tabs
     * and the e-mail button start hidden; globalSettingsToggle shows the tabs.
     */
    public DeliveryNotePanel(AppContext app, DeliveryPanel controller, LieferungDto delivery) {
        initComponents();

        this.app = app;
        this.controller = controller;
        this.delivery = delivery;

        // Each panel builds its own layout object from the application context, and every edit in
        // this panel goes through this one instance.
        this.settings = new DeliveryNoteLayout(this.app);

        // schnelleres Scrollen in der Vorschau
        scrollPane.getVerticalScrollBar().setUnitIncrement(24);

        ((TitledBorder) displayPanel.getBorder()).setTitle(app.text(1434));
        // Replaces the fixed German captions written by initComponents with localized texts looked
        // up by id. The same id can appear in several places, for example as a check-box caption
        // and as a table-tab label.
        unitBox.setText(app.text(278));
        priceBox.setText(app.text(337));
        taxRateBox.setText(app.text(184));
        taxBox.setText(app.text(185));
        amountBox.setText(app.text(53));
        // The sum check boxes join two texts with ": ". The sum labels on the table tab further
        // down join the same pair of ids with a space and end in ":".
        sumNetBox.setText(app.text(703) + ": " + app.text(181));
        sumTaxBox.setText(app.text(703) + ": " + app.text(185));
        sumGrossBox.setText(app.text(703) + ": " + app.text(183));

        globalSettingsToggle.setText(app.text(1435));
        // Tab indexes 0, 1 and 2 follow the order in which initComponents adds the general,
        // distances and table tabs. Reordering the addTab calls would put these titles on the
        // wrong tabs.
        tabbedPane.setTitleAt(0, app.text(274));
        tabbedPane.setTitleAt(1, app.text(1436));
        tabbedPane.setTitleAt(2, app.text(1437));

        // tab "allgemein"
        designationLabel.setText(app.text(8) + ":");
        ((TitledBorder) salutationPanel.getBorder()).setTitle(app.text(1438) + ": !salutation!");
        // Text ids 13 and 12 caption the male and female salutation fields here.
        // fillDeliveryPlaceholders compares the same two texts with the customer's salutation, so
        // the choice among the three salutation settings follows the current language.
        salutationMrLabel.setText(app.text(13) + ":");
        salutationMsLabel.setText(app.text(12) + ":");
        salutationOtherLabel.setText(app.text(1439) + ":");
        resetButton.setText(app.text(1440));

        // tab "Abstände"
        ((TitledBorder) recipientPanel.getBorder()).setTitle(app.text(536));
        topLabel.setText(app.text(1348) + ":");
        leftLabel.setText(app.text(1349) + ":");
        bottomLabel.setText(app.text(1351) + ":");

        ((TitledBorder) labelsPanel.getBorder()).setTitle(app.text(1441));
        // Column captions 1 to 7 go with the description, factor, unit, price, VAT rate, VAT and
        // amount name fields that refreshFields fills in that order.
        col1Label.setText(app.text(597) + ":");
        col2Label.setText(app.text(598) + ":");
        col3Label.setText(app.text(599) + ":");
        col4Label.setText(app.text(600) + ":");
        col5Label.setText(app.text(601) + ":");
        col6Label.setText(app.text(602) + ":");
        col7Label.setText(app.text(603) + ":");

        sumNetLabel.setText(app.text(703) + " " + app.text(181) + ":");
        sumTaxLabel.setText(app.text(703) + " " + app.text(185) + ":");
        sumGrossLabel.setText(app.text(703) + " " + app.text(183) + ":");

        ((TitledBorder) widthPanel.getBorder()).setTitle(app.text(1442));
        // The width panel has seven row captions but only six editable fields. Row 1 shows the
        // description width read-only in widthPrefixLabel. Rows 2 to 7 hold widthCol1Field to
        // widthCol6Field.
        widthCol1Label.setText(app.text(597) + ":");
        widthCol2Label.setText(app.text(598) + ":");
        widthCol3Label.setText(app.text(599) + ":");
        widthCol4Label.setText(app.text(600) + ":");
        widthCol5Label.setText(app.text(601) + ":");
        widthCol6Label.setText(app.text(602) + ":");
        widthCol7Label.setText(app.text(603) + ":");

        // Tool-tips only; the buttons carry the icons set in initComponents.
        printButton.setToolTipText(app.text(561));
        pdfButton.setToolTipText(app.text(350));
        emailButton.setToolTipText(app.text(193));

        // Fills and binds the fields while ready is still false, so nothing the bindings trigger
        // can render during construction.
        refreshFields();

        tabbedPane.setVisible(false);
        emailButton.setVisible(false);

        ready = true;
    }

    /**
     * Trägt die Werte aus dem settings-Objekt in die Felder ein.
     */
    final void refreshFields() {
        // Copies every layout value into its field first and binds the fields to setValue ids
        // afterwards. It is called from the constructor and from resetButton, both times with
        // ready false. The name fields map in column order: col1 goes to the description label and
        // col7 to the amount label.
        col1NameField.setText(settings.getDescriptionLabel());
        col2NameField.setText(settings.getFactorLabel());
        col3NameField.setText(settings.getUnitLabel());
        col4NameField.setText(settings.getPriceLabel());
        col5NameField.setText(settings.getVatRateLabel());
        col6NameField.setText(settings.getVatLabel());
        col7NameField.setText(settings.getAmountLabel());

        // The title field shows getSlipTitleSpaced, while id 20 in setValue stores edits through
        // setSlipTitle. The heading in fillCommonPlaceholders also uses the spaced getter.
        designationField.setText(settings.getSlipTitleSpaced());
        mrField.setText(settings.getSalutationMale());
        msField.setText(settings.getSalutationFemale());
        otherField.setText(settings.getSalutationOther());

        sumNetNameField.setText(settings.getNetSumLabel());
        sumTaxNameField.setText(settings.getVatSumLabel());
        sumGrossNameField.setText(settings.getGrossSumLabel());

        // Widths are shown as plain integers. The description width sits in a label, not a field,
        // so it cannot be typed; setValue only re-reads it after another width changes. The field
        // names are shifted: widthCol1Field holds the factor width and widthCol6Field the amount
        // width.
        widthPrefixLabel.setText("" + settings.getDescriptionWidth());
        widthCol1Field.setText("" + settings.getFactorWidth());
        widthCol2Field.setText("" + settings.getUnitWidth());
        widthCol3Field.setText("" + settings.getPriceWidth());
        widthCol4Field.setText("" + settings.getVatRateWidth());
        widthCol5Field.setText("" + settings.getVatWidth());
        widthCol6Field.setText("" + settings.getAmountWidth());

        // Envelope margins are shown as integers. The distances tab marks them as px.
        topField.setText("" + settings.getEnvelopeTopMargin());
        leftField.setText("" + settings.getEnvelopeLeftMargin());
        bottomField.setText("" + settings.getEnvelopeBottomMargin());

        // Sichtbarkeit der Spalten
        unitBox.setSelected(settings.isUnitHeaderVisible());
        priceBox.setSelected(settings.isPriceHeaderVisible());
        taxRateBox.setSelected(settings.isVatRateHeaderVisible());
        taxBox.setSelected(settings.isVatHeaderVisible());
        amountBox.setSelected(settings.isAmountHeaderVisible());
        sumNetBox.setSelected(settings.isNetSumHeaderVisible());
        sumTaxBox.setSelected(settings.isVatSumHeaderVisible());
        sumGrossBox.setSelected(settings.isGrossSumHeaderVisible());

        // Listeners für die Eingabefelder
        TmListeners.bindTextComponent(this, col1NameField, 11);
        TmListeners.bindTextComponent(this, col2NameField, 12);
        TmListeners.bindTextComponent(this, col3NameField, 13);
        TmListeners.bindTextComponent(this, col4NameField, 14);
        TmListeners.bindTextComponent(this, col5NameField, 15);
        TmListeners.bindTextComponent(this, col6NameField, 16);
        TmListeners.bindTextComponent(this, col7NameField, 17);

        TmListeners.bindTextComponent(this, designationField, 20);
        TmListeners.bindTextComponent(this, mrField, 21);
        TmListeners.bindTextComponent(this, msField, 22);
        TmListeners.bindTextComponent(this, otherField, 23);

        TmListeners.bindTextComponent(this, sumNetNameField, 30);
        TmListeners.bindTextComponent(this, sumTaxNameField, 31);
        TmListeners.bindTextComponent(this, sumGrossNameField, 32);

        // The width fields get ids 41 to 46 in order. The description width has neither a field
        // nor an id.
        TmListeners.bindTextComponent(this, widthCol1Field, 41);
        TmListeners.bindTextComponent(this, widthCol2Field, 42);
        TmListeners.bindTextComponent(this, widthCol3Field, 43);
        TmListeners.bindTextComponent(this, widthCol4Field, 44);
        TmListeners.bindTextComponent(this, widthCol5Field, 45);
        TmListeners.bindTextComponent(this, widthCol6Field, 46);

        // The top, left and bottom envelope margins use ids 51 to 53.
        TmListeners.bindTextComponent(this, topField, 51);
        TmListeners.bindTextComponent(this, leftField, 52);
        TmListeners.bindTextComponent(this, bottomField, 53);
    }

    /**
     * Baut das angezeigte xhtml-Panel neu auf.
     *
     * Wird ausgelöst, wenn das Panel angezeigt wird oder sich eine
     * Einstellung ändert.
     */
    final void refreshPreview() {
        // Returns without saving or rendering until ready is set. setValue and the check-box
        // handlers call this method unconditionally, so this guard is what keeps construction and
        // reset from rendering.
        if (!ready) return;

        // Die aktuellen Bearbeitungen im Lieferschein-Dialog speichern
        controller.save();

        // Any failure while reading, filling or parsing the template is logged and shown in an
        // error dialog. The code after the catch still runs and re-adds htmlPanel with the
        // document it held before.
        try {
            // Vorlage holen
            String template = app.getData().getTemplates().getTemplate("delivery");

            // CSS für den Ausdruck entfernen
            String replaceA = template.replace("<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage.css\" media=\"print\"/>", "");

            // <style> einsetzen
            String replace = "<style>" + app.getData().getTemplates().getTemplate("delivery_screen") + "</style>";
            // String.replace matches the link tags character for character. A template that writes
            // them with different quoting, spacing or closing keeps its links and gets no inline
            // style. The print link is dropped, and the screen link becomes a <style> element
            // holding the "delivery_screen" template.
            String replaceB = replaceA.replace("<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage_html.css\" media=\"screen\"/>", replace);

            // Platzhalter im Vorlagentext auffüllen
        replaceB = fillCommonPlaceholders(replaceB);

            // Erzeuge das Anzeige-Dokument
            Document d = parseDocument(replaceB);
            // parseDocument needs well-formed XML, which is why every value fillCommonPlaceholders
            // inserts goes through escapeHtml. A parse error lands in the catch below.
            htmlPanel.setDocument(d, null);
        } catch (Exception ex) {
            Logger.getLogger(DeliveryNotePanel.class.getName()).log(Level.SEVERE, null, ex);
            // The message joins a general error text with the exception's toString, so the user
            // sees the exception class and its message.
            JOptionPane.showMessageDialog(this, app.textByKey("es_ist_ein_fehler_aufgetreten.") + "\n" + ex.toString(), app.textByKey("fehler"), JOptionPane.ERROR_MESSAGE);
        }

        // Replaces the GroupLayout that initComponents gave pagePanel with a BorderLayout, then
        // removes and re-adds htmlPanel so it fills the page area. setLayout runs on every
        // refresh, with the same result each time.
        pagePanel.setLayout(new BorderLayout());
        pagePanel.removeAll();
        pagePanel.add(htmlPanel);

        // im eingebetteten Modus die Schrift vergrößern
        XHTMLPanel panel = htmlPanel;
         // Applies two incrementFontSize steps, only in embedded mode and only once. Because
         // htmlPanel persists, repeating them would grow the text again on every settings change.
         if( AppContext.isEmbedded() && !fontEnlarged ) {
            panel.incrementFontSize();
            panel.incrementFontSize();
            fontEnlarged = true;
        }
        // repaint and updateUI queue a redraw, and paintAll draws the panel at once with its
        // current Graphics, so the new document appears without waiting for the event queue.
        pagePanel.repaint();
        pagePanel.updateUI();
        pagePanel.paintAll(pagePanel.getGraphics());
    }

    /**
     * Fills every marker shared by the screen and PDF paths and returns the changed template text.
     * Each value taken from the delivery or the settings passes through escapeHtml, so characters
     * such as & or < cannot break the XHTML parse. The steps run in a fixed order: font size,
     * logo, envelope margins, addresses, header texts, introductory texts, title, table header,
     * position rows, sum rows, footer.
     */
    private String fillCommonPlaceholders(String replace) {
        // bei großer Schrift die Stylesheet-Angaben anpassen
        if (app.isLargeText()) {
            // Only the exact text "font-size: 9pt;" is enlarged. A stylesheet that writes the size
            // in any other way keeps it.
            replace = replace.replace("font-size: 9pt;", "font-size: 16pt;");
        }

        String logoQualifiedFile = "";
        String embLibPrefix = "";

        if( AppContext.isEmbedded() ) {
            String osID = System.getProperty("java.library.path") + File.separator;
            embLibPrefix = "file:///" + osID.replace(" ", "%20");
        } else {
            // Outside embedded mode, AppContext is initialized here if that has not happened yet,
            // before any of its data is read below.
            if( ! AppContext.isInitialized() ) {
                AppContext.initialize();
            }
        }

        // Logo der Lieferung einsetzen
        if( delivery.getLogoname().isEmpty() ) {
            // Without a logo name, the whole background-image rule is removed, not just the
            // marker, so the CSS stays valid.
            replace = replace.replace("background-image:url(#logo#);", "");
        } else {
            String origLogoFileName = delivery.getLogopfad();

            // If a logo name is set but the path is null or empty, neither branch applies and the
            // marker stays in the template.
            if (origLogoFileName != null && !origLogoFileName.isEmpty()) {
                // The stored logo path is relative to the data folder.
                String logofname = app.getDataPath() + File.separator + origLogoFileName;

                File logoFile = new File(logofname);
                if (logoFile.exists()) {
                    String pathToLogoPng = logoFile.toString();

                    pathToLogoPng = pathToLogoPng.replace("\\", "//");
                    pathToLogoPng = pathToLogoPng.replace(" ", "%20");

                    logoQualifiedFile = "file:///" + pathToLogoPng;
                    
                    // Replaces every "#logo#" in the template with that URL.
                    replace = replace.replace("#logo#", logoQualifiedFile);
                } else {
                    // A missing file removes the rule as if no logo were set, so the renderer
                    // never gets a URL to a file that does not exist.
                    replace = replace.replace("background-image:url(#logo#);", "");
                }
            }
        }

        // Stylesheet-spezifische Daten
        replace = replace.replace("#umschalg_oben#", "" + settings.getEnvelopeTopMargin());
        // Envelope margins are inserted as bare integers, so any unit has to be written in the
        // template around the marker.
        replace = replace.replace("#umschalg_links#", "" + settings.getEnvelopeLeftMargin());
        replace = replace.replace("#umschalg_unten#", "" + settings.getEnvelopeBottomMargin());
        replace = replace.replace("#abs_klein#", escapeHtml(delivery.getMeineadr0() + " - " + delivery.getMeineadr1() + " - " + delivery.getMeineadr2()));

        String anschrift = escapeHtml(delivery.getLiefenrantenadr1());
        String lev2 = escapeHtml(delivery.getLiefenrantenadr2());
        if( ! lev2.isEmpty() ) {
            anschrift += "<br />" + lev2;
        }
        anschrift += "<br />" + escapeHtml(delivery.getLiefenrantenadr3());
        anschrift += "<br />" + escapeHtml(delivery.getLiefenrantenadr4()) + " " + escapeHtml(delivery.getLiefenrantenadr5());
        lev2 = escapeHtml(delivery.getLiefenrantenadr7());
        if( ! lev2.isEmpty() ) {
            anschrift += "<br />" + lev2 + "<br />";
        }
        
        replace = replace.replace("#kunden_addr#",  anschrift);
        replace = replace.replace("#addr_zeile0#", escapeHtml(delivery.getMeineadr0()));
        anschrift = escapeHtml(delivery.getMeineadr1());
        anschrift += "<br />" + escapeHtml(delivery.getMeineadr2());
        anschrift += "<br />" + escapeHtml(delivery.getMeineadr3());
        anschrift += "<br />" + escapeHtml(delivery.getMeineadr4());
        anschrift += "<br />" + escapeHtml(delivery.getMeineadr5());
        anschrift += "<br />" + escapeHtml(delivery.getMeineadr6());
        anschrift += "<br />" + escapeHtml(delivery.getMeineadr7());
        anschrift += "<br />" + escapeHtml(delivery.getMeineadr8());
        anschrift += "<br />" + escapeHtml(delivery.getMeineadr9());

        replace = replace.replace("#addr_zeilen1_9#",  anschrift);

        // feste Strings im Lieferlistenkopf (Vorlage "delivery")
        replace = replace.replace("#doc_nr_title#", app.text(340));
        // Header pairs: each title is a localized text and each value comes from the delivery,
        // escaped.
        replace = replace.replace("#doc_nr#", escapeHtml(delivery.getNummer()));
        replace = replace.replace("#kunden_nr_title#", app.text(1321));
        replace = replace.replace("#kunden_nr#", escapeHtml(delivery.getLiefenrantennr()));
        replace = replace.replace("#datum_title#", app.text(175));

        // The delivery date is formatted by AppLog.formatDate for the application before it is
        // escaped.
        replace = replace.replace("#doc_dt#", escapeHtml(AppLog.formatDate(app, delivery.getLieferdatum())));

        // Vortext-Platzhalter bearbeiten
        String vText1 = escapeHtml(delivery.getTextvorlagetxt1());
        // Both introductory texts are escaped first. Then their !...! placeholders are filled with
        // escaped values, and finally logo tags become <img> markup. The logo step comes last so
        // the tags it inserts are not escaped.
        String vText2 = escapeHtml(delivery.getTextvorlagetxt2());

        // Platzhalter in den Vortexten:
        vText1 = fillDeliveryPlaceholders(vText1, delivery);
        vText2 = fillDeliveryPlaceholders(vText2, delivery);

        // Logos in den Vortexten einsetzen
        vText1 = replaceLogos(vText1);
        vText2 = replaceLogos(vText2);
        
        // Text-Varianten einsetzen
        replace = replace.replace("#vorlage_text_1#", vText1);
        replace = replace.replace("#vorlage_text_2#", vText2);

        // Die Ueberschrift
        String docName = escapeHtml(settings.getSlipTitleSpaced());
        // In large-text mode the whole <h2>#doc_name#</h2> is replaced by the bare title, dropping
        // the heading style. This has to run before the general #doc_name# replacement, which
        // would otherwise fill the marker inside the h2 first. A template that writes the heading
        // differently keeps the h2.
        if (app.isLargeText()) {
            replace = replace.replace("<h2>#doc_name#</h2>", "" + docName);
        }
        replace = replace.replace("#doc_name#", docName);

        // Liefer-Listenkopf
        String rpHeader = "<th style=\"width:" + settings.getDescriptionWidth() + "%;border:thin solid black;\" align=\"center\">" + escapeHtml(settings.getDescriptionLabel()) + "</th>\n";
        // Table header: the description and factor columns always appear. Unit, price, VAT rate,
        // VAT and amount appear only when their visibility flag is set, each with its percentage
        // width from settings. The same flags choose the cells of every position row below, so the
        // header and the rows keep the same columns.
        rpHeader += "<th style=\"width:" + settings.getFactorWidth() + "%;border:thin solid black;\" align=\"center\">" + escapeHtml(settings.getFactorLabel()) + "</th>\n";
        if (settings.isUnitHeaderVisible()) {
            rpHeader += "<th style=\"width:" + settings.getUnitWidth() + "%;border:thin solid black;\" align=\"center\">" + escapeHtml(settings.getUnitLabel()) + "</th>\n";
        }
        if (settings.isPriceHeaderVisible()) {
            rpHeader += "<th style=\"width:" + settings.getPriceWidth() + "%;border:thin solid black;\" align=\"center\">" + escapeHtml(settings.getPriceLabel()) + "</th>\n";
        }
        if (settings.isVatRateHeaderVisible()) {
            rpHeader += "<th style=\"width:" + settings.getVatRateWidth() + "%;border:thin solid black;\" align=\"center\">" + escapeHtml(settings.getVatRateLabel()) + "</th>\n";
        }
        if (settings.isVatHeaderVisible()) {
            rpHeader += "<th style=\"width:" + settings.getVatWidth() + "%;border:thin solid black;\" align=\"center\">" + escapeHtml(settings.getVatLabel()) + "</th>\n";
        }
        if (settings.isAmountHeaderVisible()) {
            rpHeader += "<th style=\"width:" + settings.getAmountWidth() + "%;border:thin solid black;\" align=\"center\">" + escapeHtml(settings.getAmountLabel()) + "</th>\n";
        }
        replace = replace.replace("#rp_header#", rpHeader);

        // Positionen einfügen
        String lines = "";
        // Walks every delivery position in the data store and keeps only those whose delivery id
        // equals this delivery's. The unchecked cast expects the store to hold LiefpositionDto
        // items. Numbers go through TmBetrag.dbToGui; price, VAT and amount get the currency
        // symbol, and the rate gets a % sign.
        for (LiefpositionDto position : (List<LiefpositionDto>) app.getData().getPositions().getDeliveryPositions()) {
            if (position.getIdLieferung() != delivery.getIdLieferung()) {
                continue; // Das war irgendeine andere Lieferliste
            }
            lines += "<tr>\n";
            lines += "  <td align=\"left\">" + escapeHtml(position.getArtikelname()) + "</td>\n";
            lines += "  <td align=\"center\">" + escapeHtml(TmBetrag.dbToGui(app, position.getFaktor())) + "</td>\n";
            if (settings.isUnitHeaderVisible()) {
                lines += "  <td align=\"center\">" + escapeHtml(position.getEinheit()) + "</td>\n";
            }
            if (settings.isPriceHeaderVisible()) {
                lines += "  <td align=\"center\">" + escapeHtml(TmBetrag.dbToGui(app, position.getPreis())) + " " + escapeHtml(app.getCurrencySymbol()) + "</td>\n";
            }
            if (settings.isVatRateHeaderVisible()) {
                lines += "  <td align=\"center\">" + escapeHtml(TmBetrag.dbToGui(app, position.getBetrSatz())) + " %</td>\n";
            }
            if (settings.isVatHeaderVisible()) {
                lines += "  <td align=\"center\">" + escapeHtml(TmBetrag.dbToGui(app, position.getBetrUst())) + " " + escapeHtml(app.getCurrencySymbol()) + "</td>\n";
            }
            if (settings.isAmountHeaderVisible()) {
                lines += "  <td align=\"right\">" + escapeHtml(TmBetrag.dbToGui(app, position.getBetrNetto())) + " " + escapeHtml(app.getCurrencySymbol()) + "</td>\n";
            }
            lines += "</tr>\n";
        }

        // Summenzeilen
        if (settings.isNetSumHeaderVisible()) {
            lines += "<tr align=\"right\">\n";
            // The label cell spans countShownHeaders() + 1 columns and the value sits in one cell
            // after it. For example, if countShownHeaders() returns 4, the label spans 5 columns.
            // The VAT and gross rows use the same span.
            lines += "<td colspan=\"" + (settings.countShownHeaders() + 1) + "\" style=\"border-top: thin solid black;\">" + escapeHtml(settings.getNetSumLabel()) + "</td>\n";
            lines += "<td style=\"border-top: thin solid black;\">" + escapeHtml(TmBetrag.dbToGui(app, delivery.getNetto())) + " " + escapeHtml(app.getCurrencySymbol()) + "</td>\n";
            lines += "</tr>\n";
        }
        if (settings.isVatSumHeaderVisible()) {
            // Gesamtumsatzsteuer gruppiert nach Umsatzsteuersätzen
            List<VatGroup> groupList = new ArrayList<VatGroup>();
            // A second pass over the same positions builds one VatGroup per distinct rate, in
            // order of first appearance, adding up each position's VAT. Rates are compared with
            // istGleich. Example: rates 19, 7, 19 with VAT 1.90, 0.70, 3.80 give two rows: 19 with
            // 5.70 and 7 with 0.70.
            for (LiefpositionDto position : (List<LiefpositionDto>) app.getData().getPositions().getDeliveryPositions()) {
                if (position.getIdLieferung() != delivery.getIdLieferung()) {
                    continue;
                }
                TmBetrag tmRate = TmBetrag.parseDbToTmbetrag_OhneException(position.getBetrSatz());
                TmBetrag tmVat = TmBetrag.parseDbToTmbetrag_OhneException(position.getBetrUst());

                boolean ok = false;
                for (VatGroup vatGroup : groupList)
                    if (vatGroup.getRate().istGleich(tmRate)) {
                        // If the addition fails, the error is logged and the group keeps its
                        // previous sum. ok is still set, so no second group with the same rate is
                        // created.
                        try {
                            vatGroup.setSum(vatGroup.getSum().plus(tmVat));
                        } catch (Exception ex) {
                            Logger.getLogger(DeliveryNotePanel.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        ok = true;
                        break;
                    }
                // A rate seen for the first time starts a new group whose sum is this position's
                // VAT.
                if (!ok) {
                    VatGroup vatGroup = new VatGroup();
                    vatGroup.setRate(tmRate);
                    vatGroup.setSum(tmVat);
                    groupList.add(vatGroup);
                }
            }
            for (VatGroup vatGroup : groupList) {
                lines += "<tr align=\"right\">\n";
                // One row per group, in list order. The label cell holds the VAT sum label, a
                // space, the formatted rate and a % sign.
                lines += "<td colspan=\"" + (settings.countShownHeaders() + 1) + "\">" + escapeHtml(settings.getVatSumLabel()) + " " + vatGroup.getRate().getTmbetragToGui(app) + "%</td>\n";
                lines += "<td>" + vatGroup.getSum().getTmbetragToGui(app) + " " + escapeHtml(app.getCurrencySymbol()) + "</td>\n";
                lines += "</tr>\n";
            }
        }
        if (settings.isGrossSumHeaderVisible()) {
            // The gross label is bold, except in large-text mode, where the tags are left out.
            String l3 = "<b>";
            String l4 = "</b>";
            if (app.isLargeText()) {
                l3 = "";
                l4 = "";
            }
            lines += "<tr align=\"right\">\n";
            lines += "<td colspan=\"" + (settings.countShownHeaders() + 1) + "\">" + l3 + escapeHtml(settings.getGrossSumLabel()) + l4 + "</td>\n";
            lines += "<td>" + escapeHtml(TmBetrag.dbToGui(app, delivery.getBrutto())) + " " + escapeHtml(app.getCurrencySymbol()) + "</td>\n";
            lines += "</tr>\n";
        }

        // Listenzeilen einsetzen
        replace = replace.replace("#rp#", lines);
        
        // Footertext
        lines = "";
        // Two footer variants are built side by side. lines feeds #footer_scr# with percentage
        // widths, and htmlLine feeds #footer_pdf# with widths in inches.
        String htmlLine = "";
        // The column count comes from the delivery's footer setting, or 4 if it does not parse.
        // Widths: 1 gives 96 % / 7.6in, 2 gives 49 % / 3.8in, 3 gives 33 % / 2.8in, and any other
        // value 24 % / 1.9in. Example: 2 gives two floating divs of 49 % on screen and 3.8in in
        // the PDF.
        int footerSpaltenAnzahl = ComboBoxUtil.parseIntOrDefault(delivery.getFootercolanz(), 4);
        int bdw = 24;
        String inch = "1.9";
        if( footerSpaltenAnzahl == 1 ) {
            bdw = 96;
            inch = "7.6";
        } else if( footerSpaltenAnzahl == 2 ) {
            bdw = 49;
            inch = "3.8";
        } else if( footerSpaltenAnzahl == 3 ) {
            bdw = 33;
            inch = "2.8";
        }
        
        // The checks add up: a count of 3 emits columns 1, 2 and 3. A count above 4 emits four
        // columns at the default width, and 0 or less emits none, leaving both footer markers
        // empty.
        if( footerSpaltenAnzahl > 0 ) {
            lines += "<div style=\"float: left;width: " + bdw + "%;text-align:left;\">\n";
            lines += escapeHtml(delivery.getFootercol1() )+ "<br />\n";
            lines += "</div>\n";

            htmlLine += "<div style=\"float: left;width: " + inch + "in;text-align:left;\">\n";
            htmlLine += escapeHtml(delivery.getFootercol1()) + "<br />\n";
            htmlLine += "</div>\n";
        }
        if( footerSpaltenAnzahl > 1 ) {
            lines += "<div style=\"float: left;width: " + bdw + "%;text-align:left;\">\n";
            lines += escapeHtml(delivery.getFootercol2()) + "<br />\n";
            lines += "</div>\n";

            htmlLine += "<div style=\"float: left;width: " + inch + "in;text-align:left;\">\n";
            htmlLine += escapeHtml(delivery.getFootercol2()) + "<br />\n";
            htmlLine += "</div>\n";
        }
        if( footerSpaltenAnzahl > 2 ) {
            lines += "<div style=\"float: left;width: " + bdw + "%;text-align:left;\">\n";
            lines += escapeHtml(delivery.getFootercol3()) + "<br />\n";
            lines += "</div>\n";

            htmlLine += "<div style=\"float: left;width: " + inch + "in;text-align:left;\">\n";
            htmlLine += escapeHtml(delivery.getFootercol3()) + "<br />\n";
            htmlLine += "</div>\n";
        }
        if( footerSpaltenAnzahl > 3 ) {
            lines += "<div style=\"float: left;width: " + bdw + "%;text-align:left;\">\n";
            lines += escapeHtml(delivery.getFootercol4()) + "<br />\n";
            lines += "</div>\n";

            htmlLine += "<div style=\"float: left;width: " + inch + "in;text-align:left;\">\n";
            htmlLine += escapeHtml(delivery.getFootercol4()) + "<br />\n";
            htmlLine += "</div>\n";
        }

        // Einsetzen
        replace = replace.replace("#footer_scr#", lines);
        replace = replace.replace("#footer_pdf#", htmlLine);

        // Ausgabe
        return replace;
    }

    /**
     * Ersetzt die Platzhalter !logo:<name>! durch img-Tags mit dem Pfad des Logos.
     */
    private String replaceLogos(String replace) {
        // Replaces !logo:name! tags until findLogoTag finds no more. Every branch replaces all
        // copies of the current tag, either with an <img> pointing at a file URL or with nothing,
        // so each distinct tag is handled once and the loop ends. Example: "see !logo:Main!" with
        // a logo named "main" whose file exists gets an img tag; an unknown name just removes the
        // tag.
        String matchedTag = null;
        while ((matchedTag = findLogoTag(replace)) != null) {
            // Strips the 6-character prefix "!logo:" and the closing "!", so "!logo:Main!" gives
            // "Main".
            String logoName = matchedTag.substring(6, matchedTag.length() - 1);

            String logoFileName = null;
            // The first logo whose name matches, ignoring case, wins. Its stored path is relative
            // to the data folder.
            for (LogoDto logoDto : (List<LogoDto>) app.getData().getLogos().getLogos()) {
                if (!logoDto.getName().equalsIgnoreCase(logoName)) {
                    continue;
                }
                logoFileName = logoDto.getPfadDatabox();
                break;
            }

            if (logoFileName != null) {
                String origLogoFileName = app.getDataPath() + File.separator + logoFileName;

                File logoFile = new File(origLogoFileName);
                if (logoFile.exists()) {
                    String p = logoFile.toString();

                    // Uses the same file-URL conversion as the delivery logo: backslashes become
                    // "//" and spaces "%20".
                    String url = "file:///" + p.replace("\\", "//").replace(" ", "%20");

                    replace = replace.replace(matchedTag, "<img src=\"" + url + "\"></img>");
                } else {
                    // A known logo whose file is missing: the tag is dropped rather than pointing
                    // at nothing.
                    replace = replace.replace(matchedTag, "");
                }
            } else {
                // unbekanntes Logo: Platzhalter entfernen
                replace = replace.replace(matchedTag, "");
            }
        }
        return replace;
    }

    /**
     * Sucht den ersten Platzhalter der Form !logo:<name>!
     */
    private static String findLogoTag(String text) {
        // Finds the first "!logo:" and returns it with everything up to and including the next
        // "!". Example: in "Hi !logo:Main! x", start is 3, the rest is "Main! x", end is 4, and
        // the result is "!logo:Main!". With no closing "!" it returns null, which ends
        // replaceLogos and leaves the text as is. "!logo:!" gives an empty name.
        int start = text.indexOf("!logo:");
        if (start == -1) {
            return null;
        }

        text.substring(0, start + 6);
        String text2 = text.substring(start + 6);
        int end = text2.indexOf("!");
        if (end == -1) {
            return null;
        }
        String fname = text2.substring(0, end + 1);
        return "!logo:" + fname;
    }

    /**
     * Parses the filled template as namespace-aware XML from its UTF-8 bytes. Both the reader and
     * the InputSource declare UTF-8, so non-ASCII texts come through intact. A document that is
     * not well-formed raises SAXException to the caller.
     */
    private static Document parseDocument(String doc) throws IOException, SAXException {
        ByteArrayInputStream is = new ByteArrayInputStream(doc.getBytes("UTF-8"));

        //Setup parser
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        
        DocumentBuilder builder = null;
        try {
            builder = dbf.newDocumentBuilder();
            AppLog.debug("ParserConfigurationException: ok");
        } catch (ParserConfigurationException e) {
            AppLog.debug("ParserConfigurationException: " + e.toString());
        }
        InputStreamReader r = new InputStreamReader(is, "UTF-8");
        InputSource is2 = new InputSource(r);
        is2.setEncoding("UTF-8");

        Document doc2 = builder.parse(is2);
        is.close();

        return doc2;
    }

    /**
     * Erzeugt eine PDF-Datei
     *
     * @return liefert den Pfad der PDF-Datei zurück
     */
    final String createPdf() {
        // Writes the filled template to lieferschein.html in a temp folder and renders it to a PDF
        // beside it, returning that PDF's path, for example <temp>/lieferschein.html.pdf. Printing
        // and saving both call this. Any failure, checked or not, is rethrown unchecked through
        // rethrow, so callers see the original exception.
        try {
            String tempPath = DtoUtils.getTempPath("Lieferschein");

            // die Schrift liegt als ..//..//ARIALUNI.TTF neben den Daten (freie DejaVu Sans aus den Ressourcen)
            File font = new File(app.getDataPath(), "ARIALUNI.TTF");
            // The font file is copied from the class path only when it is missing, so later calls
            // find it in the data folder.
            if (!font.exists()) {
                java.nio.file.Files.copy(DeliveryNotePanel.class.getResourceAsStream("/ARIALUNI.TTF"), font.toPath());
            }

            // Liefer-Vorlage holen
            String template = app.getData().getTemplates().getTemplate("delivery");

            // CSS für den Ausdruck entfernen
            String replaceA = template.replace("<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage.css\" media=\"print\"/>", "");

            //
            // Style-tag einsetzen
            //
            String replace = "<style>" + app.getData().getTemplates().getTemplate("delivery_file") + "</style>";
            // Pfad zur Schriftdatei einsetzen
            replace = replace.replaceAll("#ARIALUNI#", "..//..//ARIALUNI.TTF");

            // Unlike the preview, the inline style comes from the "delivery_file" template. Its
            // #ARIALUNI# marker is set to a path that is relative to the HTML file written below.
            // replaceAll reads its first argument as a regular expression, which has no effect
            // here because the marker contains no special characters.
            String template2 = replaceA.replace("<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage_html.css\" media=\"screen\"/>", replace);

            // Platzhalter im Vorlagentext auffüllen
            template2 = fillCommonPlaceholders(template2);

            // bei russischer Sprache die h2-Tags entfernen
            if (app.getLanguage().equals("ru")) {
                // For language "ru" every h2 tag is removed, which leaves the title as plain text.
                // This runs after the placeholders are filled, so it also covers the title
                // heading.
                String replace1 = template2.replace("<h2>", "");
                template2 = replace1.replace("</h2>", "");
            }

            //
            // html-Datei schreiben
            //
            String htmlName = tempPath + File.separator + "lieferschein.html";
            // The HTML goes to disk because the renderer below loads it by URL, which also lets
            // relative resource paths resolve against the temp folder.
            ComboBoxUtil.writeText(htmlName, template2);

            // Verzeichnis für das Logo anlegen
            String vfd = tempPath + File.separator + "vorlagen";
            // Creating the vorlagen folder and copying the logo into it as Logo.png are best
            // effort: failures are logged through app.logException, and PDF creation goes on.
            try {
                File f = new File(vfd);
                f.mkdirs();
            } catch (Exception ex) {
                app.logException(ex);
            }

            // Logo-Datei suchen
            if (!delivery.getLogoname().isEmpty()) {
                String origLogoFileName = delivery.getLogopfad();
                String logofname = "";

                if (origLogoFileName != null && !origLogoFileName.isEmpty()) {
                    logofname = app.getDataPath() + File.separator + origLogoFileName;

                    // Logo kopieren
                    try {
                        // Copies the logo with a single FileChannel.transferTo call. The target is
                        // always named Logo.png, whatever type the source file is.
                        FileChannel src = new FileInputStream(new File(logofname)).getChannel();
                        FileChannel dest = new FileOutputStream(new File(vfd + File.separator + "Logo.png")).getChannel();
                        src.transferTo(0, src.size(), dest);
                        if (src != null) {
                            src.close();
                        }
                        if (dest != null) {
                            dest.close();
                        }
                    } catch (Exception ex) {
                        app.logException(ex);
                    }
                }
            }

            // The renderer gets the HTML file as a file: URL string.
            String path = new File(htmlName).toURI().toURL().toString();

            // The PDF name is the HTML name with ".pdf" appended.
            String pdfName = htmlName + ".pdf";

            // PDF-Erzeugung
            OutputStream os = new FileOutputStream(pdfName);
            ITextRenderer renderer = new ITextRenderer();
            // The listener gets text 997 plus the delivery number, the same string pdfButton
            // offers as the default file name.
            renderer.setListener(new PdfInfoCreationListener(app.text(997) + " " + delivery.getNummer()));

            renderer.setDocument(path);
            // layout must run after setDocument and before createPDF.
            renderer.layout();
            renderer.createPDF(os);

            // Closing the stream finishes the file on disk before its path is returned.
            os.close();

            // Ausgabe
            return pdfName;
        } catch (Throwable ex) {
            // throw rethrow(ex) compiles because rethrow is declared to return RuntimeException.
            // It never returns; it throws ex itself.
            throw rethrow(ex);
        }
    }

    /**
     * Reports the ready flag: false during construction and while resetButton refills the fields,
     * true otherwise.
     */
    @Override
    public final boolean isInitialized() {
        if (ready) {
            return true;
        }
        return false;
    }

    /**
     * Receives the id a field was bound with in refreshFields, copies that field's text into
     * settings, and re-renders. Label ids accept any text, including empty. Width ids 41–46 accept
     * integers from 1 to 90, and margin ids 51–53 accept any integer except -1. For rejected input
     * the method returns early: settings keep the old value and the preview is not refreshed.
     */
    @Override
    public final void setValue(int pId) {
        // Bezeichnungen der Spalten in der Hauptliste
        if (pId == 11) {
            settings.setDescriptionLabel(col1NameField.getText());
        }
        if (pId == 12) {
            settings.setFactorLabel(col2NameField.getText());
        }
        if (pId == 13) {
            settings.setUnitLabel(col3NameField.getText());
        }
        if (pId == 14) {
            settings.setPriceLabel(col4NameField.getText());
        }
        if (pId == 15) {
            settings.setVatRateLabel(col5NameField.getText());
        }
        if (pId == 16) {
            settings.setVatLabel(col6NameField.getText());
        }
        if (pId == 17) {
            settings.setAmountLabel(col7NameField.getText());
        }

        // Bezeichnung oben und die Platzhalter für die Anrede
        if (pId == 20) {
            settings.setSlipTitle(designationField.getText());
        }
        if (pId == 21) {
            settings.setSalutationMale(mrField.getText());
        }
        if (pId == 22) {
            settings.setSalutationFemale(msField.getText());
        }
        if (pId == 23) {
            settings.setSalutationOther(otherField.getText());
        }

        // Summenzeilen
        if (pId == 30) {
            settings.setNetSumLabel(sumNetNameField.getText());
        }
        if (pId == 31) {
            settings.setVatSumLabel(sumTaxNameField.getText());
        }
        if (pId == 32) {
            settings.setGrossSumLabel(sumGrossNameField.getText());
        }

        // Breiten der Spalten
        if (pId == 41) {
            // parseIntOrDefault gives -1 for text that is not a number, so "abc", "", "0" and "95"
            // are all rejected. "30" is stored as the factor width.
            int n = ComboBoxUtil.parseIntOrDefault(widthCol1Field.getText().trim(), -1);
            if (n <= 0 || n > 90) {
                return;
            }
            settings.setFactorWidth(n);
            // After any accepted width, the description width label is re-read from settings,
            // because it cannot be edited directly.
            widthPrefixLabel.setText("" + settings.getDescriptionWidth());
        }
        if (pId == 42) {
            int n = ComboBoxUtil.parseIntOrDefault(widthCol2Field.getText().trim(), -1);
            if (n <= 0 || n > 90) {
                return;
            }
            settings.setUnitWidth(n);
            widthPrefixLabel.setText("" + settings.getDescriptionWidth());
        }
        if (pId == 43) {
            int n = ComboBoxUtil.parseIntOrDefault(widthCol3Field.getText().trim(), -1);
            if (n <= 0 || n > 90) {
                return;
            }
            settings.setPriceWidth(n);
            widthPrefixLabel.setText("" + settings.getDescriptionWidth());
        }
        if (pId == 44) {
            int n = ComboBoxUtil.parseIntOrDefault(widthCol4Field.getText().trim(), -1);
            if (n <= 0 || n > 90) {
                return;
            }
            settings.setVatRateWidth(n);
            widthPrefixLabel.setText("" + settings.getDescriptionWidth());
        }
        if (pId == 45) {
            int n = ComboBoxUtil.parseIntOrDefault(widthCol5Field.getText().trim(), -1);
            if (n <= 0 || n > 90) {
                return;
            }
            settings.setVatWidth(n);
            widthPrefixLabel.setText("" + settings.getDescriptionWidth());
        }
        if (pId == 46) {
            int n = ComboBoxUtil.parseIntOrDefault(widthCol6Field.getText().trim(), -1);
            if (n <= 0 || n > 90) {
                return;
            }
            settings.setAmountWidth(n);
            widthPrefixLabel.setText("" + settings.getDescriptionWidth());
        }

        // Abstände des Empfängerfelds oben, links, unten
        if (pId == 51) {
            // Margins reuse -1 as the parse-failure marker, so a typed -1 is rejected like "abc",
            // while 0 or -5 are stored.
            int n = ComboBoxUtil.parseIntOrDefault(topField.getText().trim(), -1);
            if (n == -1) {
                return;
            }
            settings.setEnvelopeTopMargin(n);
        }
        if (pId == 52) {
            int n = ComboBoxUtil.parseIntOrDefault(leftField.getText().trim(), -1);
            if (n == -1) {
                return;
            }
            settings.setEnvelopeLeftMargin(n);
        }
        if (pId == 53) {
            int n = ComboBoxUtil.parseIntOrDefault(bottomField.getText().trim(), -1);
            if (n == -1) {
                return;
            }
            settings.setEnvelopeBottomMargin(n);
        }

        // Vorschau neu rendern
        refreshPreview();
    }

    private String fillDeliveryPlaceholders(String vText, LieferungDto delivery) {
        // Only looked up when the text uses !salutation!. The customer's salutation is compared
        // with texts 13 and 12 through AppContext.compareStrings; any other value, including an
        // empty one, takes the "other" setting.
        if (vText.contains("!salutation!")) {
            String dm = app.text(13);
            String df = app.text(12);
            if (AppContext.compareStrings(delivery.getLiefenrantenanrede(), dm) == 0) {
                vText = vText.replace("!salutation!", escapeHtml(settings.getSalutationMale()));
            } else if (AppContext.compareStrings(delivery.getLiefenrantenanrede(), df) == 0) {
                vText = vText.replace("!salutation!", escapeHtml(settings.getSalutationFemale()));
            } else {
                vText = vText.replace("!salutation!", escapeHtml(settings.getSalutationOther()));
            }
        }
        vText = vText.replace("!description!", escapeHtml(delivery.getLieferungsart()));
        vText = vText.replace("!date!", escapeHtml(AppLog.formatDate(app, delivery.getLieferdatum())));
        vText = vText.replace("!extnumber!", escapeHtml(delivery.getExternenummer()));
        vText = vText.replace("!number!", escapeHtml(delivery.getNummer()));
        vText = vText.replace("!topaydt!", escapeHtml(AppLog.formatDate(app, delivery.getZahlenbis())));
        vText = vText.replace("!paiddt!", escapeHtml(AppLog.formatDate(app, delivery.getBezahltam())));
        vText = vText.replace("!adr0!", escapeHtml(delivery.getMeineadrbez()));
        vText = vText.replace("!adr1!", escapeHtml(delivery.getMeineadr0()));
        vText = vText.replace("!adr2!", escapeHtml(delivery.getMeineadr1()));
        vText = vText.replace("!adr3!", escapeHtml(delivery.getMeineadr2()));
        vText = vText.replace("!adr4!", escapeHtml(delivery.getMeineadr3()));
        vText = vText.replace("!adr5!", escapeHtml(delivery.getMeineadr4()));
        vText = vText.replace("!adr6!", escapeHtml(delivery.getMeineadr5()));
        vText = vText.replace("!adr7!", escapeHtml(delivery.getMeineadr6()));
        vText = vText.replace("!adr8!", escapeHtml(delivery.getMeineadr7()));
        vText = vText.replace("!adr9!", escapeHtml(delivery.getMeineadr8()));
        vText = vText.replace("!adr10!", escapeHtml(delivery.getMeineadr9()));
        vText = vText.replace("!customer0!", escapeHtml(delivery.getLiefenrantennr()));
        vText = vText.replace("!customer1!", escapeHtml(delivery.getLiefenrantenadr1()));
        vText = vText.replace("!customer2!", escapeHtml(delivery.getLiefenrantenadr2()));
        vText = vText.replace("!customer3!", escapeHtml(delivery.getLiefenrantenadr3()));
        vText = vText.replace("!customer4!", escapeHtml(delivery.getLiefenrantenadr4()));
        vText = vText.replace("!customer5!", escapeHtml(delivery.getLiefenrantenadr5()));
        vText = vText.replace("!customer6!", escapeHtml(delivery.getLiefenrantenadr7()));
        vText = vText.replace("!customer7!", escapeHtml(delivery.getLiefenrantenanrede()));
        vText = vText.replace("!customer8!", escapeHtml(delivery.getLiefenrantenname1()));
        vText = vText.replace("!customer9!", escapeHtml(delivery.getLiefenrantenmail()));
        vText = vText.replace("!customer10!", escapeHtml(delivery.getLiefenrantentel()));
        // The sums use the same dbToGui formatting as the table, but without a currency symbol.
        vText = vText.replace("!sumnetto!", escapeHtml(TmBetrag.dbToGui(app, delivery.getNetto())));
        vText = vText.replace("!sumbrutto!", escapeHtml(TmBetrag.dbToGui(app, delivery.getBrutto())));

        vText = vText.replace("!paym!", escapeHtml(delivery.getZahlungsmethode()));
        vText = vText.replace("!bank5!", escapeHtml(delivery.getVerwendungszweck()));
        // !acc0! and !acc1! both take the money account value.
        vText = vText.replace("!acc0!", escapeHtml(delivery.getGeldkonto()));
        vText = vText.replace("!acc1!", escapeHtml(delivery.getGeldkonto()));

        return vText;
    }


    /**
     * Designer-built form. Print, PDF and e-mail buttons sit above the column check boxes, the
     * preview scroll area is in the middle, and on the right the settings toggle sits above three
     * tabs. Captions and sample texts set here are placeholders that the constructor and
     * refreshFields overwrite.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        previewPanel = new javax.swing.JPanel();
        scrollPane = new javax.swing.JScrollPane();
        pagePanel = new javax.swing.JPanel();
        toolbarPanel = new javax.swing.JPanel();
        printButton = new javax.swing.JButton();
        pdfButton = new javax.swing.JButton();
        displayPanel = new javax.swing.JPanel();
        unitBox = new javax.swing.JCheckBox();
        priceBox = new javax.swing.JCheckBox();
        taxRateBox = new javax.swing.JCheckBox();
        taxBox = new javax.swing.JCheckBox();
        amountBox = new javax.swing.JCheckBox();
        sumTaxBox = new javax.swing.JCheckBox();
        sumNetBox = new javax.swing.JCheckBox();
        sumGrossBox = new javax.swing.JCheckBox();
        emailButton = new javax.swing.JButton();
        globalSettingsToggle = new javax.swing.JToggleButton();
        tabbedPane = new javax.swing.JTabbedPane();
        generalPanel = new javax.swing.JPanel();
        designationLabel = new javax.swing.JLabel();
        designationField = new javax.swing.JTextField();
        resetButton = new javax.swing.JButton();
        salutationPanel = new javax.swing.JPanel();
        salutationMrLabel = new javax.swing.JLabel();
        salutationMsLabel = new javax.swing.JLabel();
        mrField = new javax.swing.JTextField();
        msField = new javax.swing.JTextField();
        salutationOtherLabel = new javax.swing.JLabel();
        otherField = new javax.swing.JTextField();
        distancesPanel = new javax.swing.JPanel();
        recipientPanel = new javax.swing.JPanel();
        topLabel = new javax.swing.JLabel();
        topField = new javax.swing.JTextField();
        leftLabel = new javax.swing.JLabel();
        leftField = new javax.swing.JTextField();
        bottomLabel = new javax.swing.JLabel();
        bottomField = new javax.swing.JTextField();
        pxTopLabel = new javax.swing.JLabel();
        pxLeftLabel = new javax.swing.JLabel();
        pxBottomLabel = new javax.swing.JLabel();
        tablePanel = new javax.swing.JPanel();
        labelsPanel = new javax.swing.JPanel();
        col1Label = new javax.swing.JLabel();
        col1NameField = new javax.swing.JTextField();
        col2Label = new javax.swing.JLabel();
        col3Label = new javax.swing.JLabel();
        col4Label = new javax.swing.JLabel();
        col5Label = new javax.swing.JLabel();
        col6Label = new javax.swing.JLabel();
        col7Label = new javax.swing.JLabel();
        col2NameField = new javax.swing.JTextField();
        col3NameField = new javax.swing.JTextField();
        col4NameField = new javax.swing.JTextField();
        col5NameField = new javax.swing.JTextField();
        col6NameField = new javax.swing.JTextField();
        col7NameField = new javax.swing.JTextField();
        sumNetLabel = new javax.swing.JLabel();
        sumTaxLabel = new javax.swing.JLabel();
        sumGrossLabel = new javax.swing.JLabel();
        sumNetNameField = new javax.swing.JTextField();
        sumTaxNameField = new javax.swing.JTextField();
        sumGrossNameField = new javax.swing.JTextField();
        widthPanel = new javax.swing.JPanel();
        widthCol1Label = new javax.swing.JLabel();
        widthCol2Label = new javax.swing.JLabel();
        widthCol3Label = new javax.swing.JLabel();
        widthCol4Label = new javax.swing.JLabel();
        widthCol5Label = new javax.swing.JLabel();
        widthCol6Label = new javax.swing.JLabel();
        widthCol7Label = new javax.swing.JLabel();
        widthCol1Field = new javax.swing.JTextField();
        widthPrefixLabel = new javax.swing.JLabel();
        widthCol2Field = new javax.swing.JTextField();
        widthCol3Field = new javax.swing.JTextField();
        widthCol4Field = new javax.swing.JTextField();
        widthCol5Field = new javax.swing.JTextField();
        widthCol6Field = new javax.swing.JTextField();
        percentLabel1 = new javax.swing.JLabel();
        percentLabel2 = new javax.swing.JLabel();
        percentLabel3 = new javax.swing.JLabel();
        percentLabel4 = new javax.swing.JLabel();
        percentLabel5 = new javax.swing.JLabel();
        percentLabel6 = new javax.swing.JLabel();
        percentLabel7 = new javax.swing.JLabel();

        // Each time the panel becomes visible it re-renders through formComponentShown. This is
        // where the first preview is drawn.
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                formComponentShown(evt);
            }
        });

        previewPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        previewPanel.setPreferredSize(new java.awt.Dimension(1100, 890));

        // There is no horizontal scroll bar, so the page is laid out to the viewport width and
        // only scrolls vertically. The constructor raises this bar's unit increment.
        scrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        // This layout only gives pagePanel its starting size; refreshPreview replaces it with a
        // BorderLayout holding htmlPanel.
        javax.swing.GroupLayout pagePanelLayout = new javax.swing.GroupLayout(pagePanel);
        pagePanel.setLayout(pagePanelLayout);
        pagePanelLayout.setHorizontalGroup(
            pagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 1073, Short.MAX_VALUE)
        );
        pagePanelLayout.setVerticalGroup(
            pagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 883, Short.MAX_VALUE)
        );

        scrollPane.setViewportView(pagePanel);

        javax.swing.GroupLayout previewPanelLayout = new javax.swing.GroupLayout(previewPanel);
        previewPanel.setLayout(previewPanelLayout);
        previewPanelLayout.setHorizontalGroup(
            previewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 1096, Short.MAX_VALUE)
        );
        previewPanelLayout.setVerticalGroup(
            previewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, javax.swing.GroupLayout.Alignment.TRAILING)
        );

        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        printButton.setMaximumSize(new java.awt.Dimension(57, 33));
        printButton.setMinimumSize(new java.awt.Dimension(57, 33));
        printButton.setPreferredSize(new java.awt.Dimension(57, 33));
        printButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printButtonActionPerformed(evt);
            }
        });

        pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pdfButtonActionPerformed(evt);
            }
        });

        displayPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Anzeigeparameter"));

        unitBox.setText("Einheit");
        unitBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                unitBoxActionPerformed(evt);
            }
        });

        priceBox.setText("Preis");
        priceBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                priceBoxActionPerformed(evt);
            }
        });

        taxRateBox.setText("USt-Satz");
        taxRateBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                taxRateBoxActionPerformed(evt);
            }
        });

        taxBox.setText("USt");
        taxBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                taxBoxActionPerformed(evt);
            }
        });

        amountBox.setText("Betrag");
        amountBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                amountBoxActionPerformed(evt);
            }
        });

        sumTaxBox.setText("Summe USt");
        sumTaxBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sumTaxBoxActionPerformed(evt);
            }
        });

        sumNetBox.setText("Summe Netto");
        sumNetBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sumNetBoxActionPerformed(evt);
            }
        });

        sumGrossBox.setText("Summe Brutto");
        sumGrossBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sumGrossBoxActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout displayPanelLayout = new javax.swing.GroupLayout(displayPanel);
        displayPanel.setLayout(displayPanelLayout);
        displayPanelLayout.setHorizontalGroup(
            displayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(displayPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(displayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(unitBox)
                    .addComponent(amountBox)
                    .addComponent(taxBox)
                    .addComponent(taxRateBox)
                    .addComponent(priceBox)
                    .addComponent(sumGrossBox)
                    .addComponent(sumTaxBox)
                    .addComponent(sumNetBox))
                )
        );
        displayPanelLayout.setVerticalGroup(
            displayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(displayPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(unitBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(priceBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(taxRateBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(taxBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(amountBox)
                .addGap(18, 18, 18)
                .addComponent(sumNetBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(sumTaxBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(sumGrossBox)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        emailButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Email_24.png"))); // NOI18N
        emailButton.setToolTipText("per E-Mail verschicken");
        emailButton.setFocusPainted(false);
        emailButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                emailButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout toolbarPanelLayout = new javax.swing.GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(toolbarPanelLayout);
        toolbarPanelLayout.setHorizontalGroup(
            toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(toolbarPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(displayPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(toolbarPanelLayout.createSequentialGroup()
                        .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(emailButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        toolbarPanelLayout.setVerticalGroup(
            toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(toolbarPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(emailButton, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(displayPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        globalSettingsToggle.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        globalSettingsToggle.setText("Globale Einstellungen");
        globalSettingsToggle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                globalSettingsToggleActionPerformed(evt);
            }
        });

        designationLabel.setText("Bezeichnung:");

        // Sample texts like this one are replaced in refreshFields before the panel is shown.
        designationField.setText("jTextField11");

        resetButton.setText("Alle Einstellungen zurücksetzen");
        resetButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                resetButtonActionPerformed(evt);
            }
        });

        salutationPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Parameter: !salutation!"));

        salutationMrLabel.setText("Herr:");

        salutationMsLabel.setText("Frau:");

        mrField.setText("jTextField12");

        msField.setText("jTextField13");

        salutationOtherLabel.setText("Andere:");

        otherField.setText("jTextField14");

        javax.swing.GroupLayout salutationPanelLayout = new javax.swing.GroupLayout(salutationPanel);
        salutationPanel.setLayout(salutationPanelLayout);
        salutationPanelLayout.setHorizontalGroup(
            salutationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(salutationPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(salutationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(salutationOtherLabel)
                    .addComponent(salutationMsLabel)
                    .addComponent(salutationMrLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(salutationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(mrField)
                    .addComponent(msField)
                    .addComponent(otherField))
                .addContainerGap())
        );
        salutationPanelLayout.setVerticalGroup(
            salutationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(salutationPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(salutationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(salutationMrLabel)
                    .addComponent(mrField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(salutationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(salutationMsLabel)
                    .addComponent(msField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(salutationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(salutationOtherLabel)
                    .addComponent(otherField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout generalPanelLayout = new javax.swing.GroupLayout(generalPanel);
        generalPanel.setLayout(generalPanelLayout);
        generalPanelLayout.setHorizontalGroup(
            generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(generalPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(salutationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(generalPanelLayout.createSequentialGroup()
                        .addComponent(designationLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(designationField))
                    .addGroup(generalPanelLayout.createSequentialGroup()
                        .addComponent(resetButton)
                        .addGap(0, 127, Short.MAX_VALUE)))
                .addContainerGap())
        );
        generalPanelLayout.setVerticalGroup(
            generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(generalPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(designationLabel)
                    .addComponent(designationField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(salutationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(resetButton)
                .addContainerGap(577, Short.MAX_VALUE))
        );

        // Tab index 0. The constructor retitles tabs by these indexes.
        tabbedPane.addTab("Allgemein", generalPanel);

        recipientPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Empfänger"));

        topLabel.setText("Abstand oben:");

        topField.setText("jTextField1");

        leftLabel.setText("Abstand links:");

        leftField.setText("jTextField2");

        bottomLabel.setText("Abstand unten:");

        bottomField.setText("jTextField3");

        pxTopLabel.setText("px");

        pxLeftLabel.setText("px");

        pxBottomLabel.setText("px");

        javax.swing.GroupLayout recipientPanelLayout = new javax.swing.GroupLayout(recipientPanel);
        recipientPanel.setLayout(recipientPanelLayout);
        recipientPanelLayout.setHorizontalGroup(
            recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(recipientPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(bottomLabel)
                    .addComponent(leftLabel)
                    .addComponent(topLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(topField, javax.swing.GroupLayout.DEFAULT_SIZE, 43, Short.MAX_VALUE)
                    .addComponent(leftField, javax.swing.GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                    .addComponent(bottomField, javax.swing.GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(pxTopLabel)
                    .addComponent(pxLeftLabel)
                    .addComponent(pxBottomLabel))
                .addContainerGap(161, Short.MAX_VALUE))
        );
        recipientPanelLayout.setVerticalGroup(
            recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(recipientPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(topLabel)
                    .addComponent(topField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pxTopLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(leftLabel)
                    .addComponent(leftField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pxLeftLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(bottomLabel)
                    .addComponent(bottomField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pxBottomLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout distancesPanelLayout = new javax.swing.GroupLayout(distancesPanel);
        distancesPanel.setLayout(distancesPanelLayout);
        distancesPanelLayout.setHorizontalGroup(
            distancesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(distancesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(recipientPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        distancesPanelLayout.setVerticalGroup(
            distancesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(distancesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(recipientPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(649, Short.MAX_VALUE))
        );

        // Tab index 1.
        tabbedPane.addTab("Abstände", distancesPanel);

        labelsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Abweichende Bezeichnungen"));

        col1Label.setText("Spalte 1:");

        col1NameField.setText("jTextField4");

        col2Label.setText("Spalte 2:");

        col3Label.setText("Spalte 3:");

        col4Label.setText("Spalte 4:");

        col5Label.setText("Spalte 5:");

        col6Label.setText("Spalte 6:");

        col7Label.setText("Spalte 7:");

        col2NameField.setText("jTextField5");

        col3NameField.setText("jTextField6");

        col4NameField.setText("jTextField7");

        col5NameField.setText("jTextField8");

        col6NameField.setText("jTextField9");

        col7NameField.setText("jTextField10");

        sumNetLabel.setText("Summe Netto:");

        sumTaxLabel.setText("Summe Ust:");

        sumGrossLabel.setText("Summe Brutto:");

        sumNetNameField.setText("jTextField15");

        sumTaxNameField.setText("jTextField16");

        sumGrossNameField.setText("jTextField17");

        javax.swing.GroupLayout labelsPanelLayout = new javax.swing.GroupLayout(labelsPanel);
        labelsPanel.setLayout(labelsPanelLayout);
        labelsPanelLayout.setHorizontalGroup(
            labelsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(labelsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(labelsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(sumGrossLabel)
                    .addComponent(sumTaxLabel)
                    .addComponent(sumNetLabel)
                    .addComponent(col7Label)
                    .addComponent(col6Label)
                    .addComponent(col5Label)
                    .addComponent(col4Label)
                    .addComponent(col3Label)
                    .addComponent(col2Label)
                    .addComponent(col1Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(labelsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(col1NameField)
                    .addComponent(col2NameField)
                    .addComponent(col3NameField)
                    .addComponent(col4NameField)
                    .addComponent(col5NameField)
                    .addComponent(col6NameField)
                    .addComponent(col7NameField, javax.swing.GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
                    .addComponent(sumNetNameField)
                    .addComponent(sumTaxNameField)
                    .addComponent(sumGrossNameField))
                .addContainerGap())
        );
        labelsPanelLayout.setVerticalGroup(
            labelsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(labelsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(labelsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(col1Label)
                    .addComponent(col1NameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(labelsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(col2Label)
                    .addComponent(col2NameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(labelsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(col3Label)
                    .addComponent(col3NameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(labelsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(col4Label)
                    .addComponent(col4NameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(labelsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(col5Label)
                    .addComponent(col5NameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(labelsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(col6Label)
                    .addComponent(col6NameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(labelsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(col7Label)
                    .addComponent(col7NameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(labelsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(sumNetLabel)
                    .addComponent(sumNetNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(labelsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(sumTaxLabel)
                    .addComponent(sumTaxNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(labelsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(sumGrossLabel)
                    .addComponent(sumGrossNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        widthPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Spaltenbreiten"));

        widthCol1Label.setText("Spalte 1:");

        widthCol2Label.setText("Spalte 2:");

        widthCol3Label.setText("Spalte 3:");

        widthCol4Label.setText("Spalte 4:");

        widthCol5Label.setText("Spalte 5:");

        widthCol6Label.setText("Spalte 6:");

        widthCol7Label.setText("Spalte 7:");

        widthCol1Field.setText("jTextField18");

        widthPrefixLabel.setText("jLabel28");

        widthCol2Field.setText("jTextField19");

        widthCol3Field.setText("jTextField20");

        widthCol4Field.setText("jTextField21");

        widthCol5Field.setText("jTextField22");

        widthCol6Field.setText("jTextField23");

        percentLabel1.setText("%");

        percentLabel2.setText("%");

        percentLabel3.setText("%");

        percentLabel4.setText("%");

        percentLabel5.setText("%");

        percentLabel6.setText("%");

        percentLabel7.setText("%");

        javax.swing.GroupLayout widthPanelLayout = new javax.swing.GroupLayout(widthPanel);
        widthPanel.setLayout(widthPanelLayout);
        widthPanelLayout.setHorizontalGroup(
            widthPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(widthPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(widthPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(widthCol7Label)
                    .addComponent(widthCol6Label)
                    .addComponent(widthCol5Label)
                    .addComponent(widthCol4Label)
                    .addComponent(widthCol3Label)
                    .addComponent(widthCol2Label)
                    .addComponent(widthCol1Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(widthPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(widthPanelLayout.createSequentialGroup()
                        .addComponent(widthPrefixLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(percentLabel1))
                    .addGroup(widthPanelLayout.createSequentialGroup()
                        .addGroup(widthPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                            .addComponent(widthCol6Field, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
                            .addComponent(widthCol5Field, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                            .addComponent(widthCol4Field, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                            .addComponent(widthCol3Field, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                            .addComponent(widthCol2Field, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                            .addComponent(widthCol1Field, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(widthPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(percentLabel2)
                            .addComponent(percentLabel3)
                            .addComponent(percentLabel4)
                            .addComponent(percentLabel5)
                            .addComponent(percentLabel6)
                            .addComponent(percentLabel7))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The rows pair captions with fields one place apart: caption 1 with widthPrefixLabel,
        // caption 2 with widthCol1Field, and so on up to caption 7 with widthCol6Field.
        widthPanelLayout.setVerticalGroup(
            widthPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(widthPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(widthPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(widthCol1Label)
                    .addComponent(widthPrefixLabel)
                    .addComponent(percentLabel1))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(widthPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(widthCol2Label)
                    .addComponent(widthCol1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(percentLabel2))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(widthPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(widthCol3Label)
                    .addComponent(widthCol2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(percentLabel3))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(widthPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(widthCol4Label)
                    .addComponent(widthCol3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(percentLabel4))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(widthPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(widthCol5Label)
                    .addComponent(widthCol4Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(percentLabel5))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(widthPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(widthCol6Label)
                    .addComponent(widthCol5Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(percentLabel6))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(widthPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(widthCol7Label)
                    .addComponent(widthCol6Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(percentLabel7))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout tablePanelLayout = new javax.swing.GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        tablePanelLayout.setHorizontalGroup(
            tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, tablePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(widthPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(labelsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        tablePanelLayout.setVerticalGroup(
            tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(tablePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(widthPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(198, Short.MAX_VALUE))
        );

        // Tab index 2.
        tabbedPane.addTab("Tabelle", tablePanel);

        // The toolbar, the preview and the settings column sit side by side. The settings column
        // holds the toggle above the tabs, which start hidden.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(toolbarPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(previewPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(tabbedPane)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(globalSettingsToggle)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolbarPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(previewPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 1024, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(globalSettingsToggle)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tabbedPane)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each column check box writes its flag to settings and re-renders. The flag decides both the
     * header cell and the matching cell of every position row in fillCommonPlaceholders.
     */
    void unitBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_unitBoxActionPerformed
        settings.setUnitHeaderVisible(unitBox.isSelected());
        refreshPreview();
    }//GEN-LAST:event_unitBoxActionPerformed

    void priceBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_priceBoxActionPerformed
        settings.setPriceHeaderVisible(priceBox.isSelected());
        refreshPreview();
    }//GEN-LAST:event_priceBoxActionPerformed

    void taxRateBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_taxRateBoxActionPerformed
        settings.setVatRateHeaderVisible(taxRateBox.isSelected());
        refreshPreview();
    }//GEN-LAST:event_taxRateBoxActionPerformed

    void taxBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_taxBoxActionPerformed
        settings.setVatHeaderVisible(taxBox.isSelected());
        refreshPreview();
    }//GEN-LAST:event_taxBoxActionPerformed

    /**
     * The VAT sum flag switches the per-rate VAT rows built from VatGroup.
     */
    private void sumTaxBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_sumTaxBoxActionPerformed
        settings.setVatSumHeaderVisible(sumTaxBox.isSelected());
        refreshPreview();
    }//GEN-LAST:event_sumTaxBoxActionPerformed

    /**
     * Turning off the amount column also drops the amount cells in every position row.
     */
    private void amountBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_amountBoxActionPerformed
        settings.setAmountHeaderVisible(amountBox.isSelected());
        refreshPreview();
    }//GEN-LAST:event_amountBoxActionPerformed

    /**
     * The net sum flag switches the row showing the delivery's net total.
     */
    void sumNetBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_sumNetBoxActionPerformed
        settings.setNetSumHeaderVisible(sumNetBox.isSelected());
        refreshPreview();
    }//GEN-LAST:event_sumNetBoxActionPerformed

    /**
     * The gross sum flag switches the row showing the delivery's gross total.
     */
    void sumGrossBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_sumGrossBoxActionPerformed
        settings.setGrossSumHeaderVisible(sumGrossBox.isSelected());
        refreshPreview();
    }//GEN-LAST:event_sumGrossBoxActionPerformed

    /**
     * The constructor never calls refreshPreview, so the first render happens here.
     */
    void formComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_formComponentShown
        refreshPreview();
    }//GEN-LAST:event_formComponentShown

    private void resetButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_resetButtonActionPerformed
        // resetKeys runs on settings first, so that refreshFields then copies whatever values it
        // leaves into the fields.
        settings.resetKeys();
        // während des Neubefüllens keine Vorschau auslösen
        ready = false;
        refreshFields();
        ready = true;
        // A single render after all fields are refilled, instead of one per field.
        refreshPreview();
    }//GEN-LAST:event_resetButtonActionPerformed

    void printButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_printButtonActionPerformed
        // The wait cursor goes on before the restriction check and off after either branch. Print
        // errors are shown to the user. Because createPdf rethrows unchecked, checked exceptions
        // from it still reach this catch.
        app.showWaitCursor();
        if (AppLog.isRestricted(app)) {
            RestrictionNotice.show(app);
        } else {
            try {
                String pdfName = createPdf();
                String title = app.textByKey("lieferschein");
                DocumentExporter.print(pdfName, title);
            } catch (Exception ex) {
                app.showError(ex.toString());
            }
        }
        app.hideWaitCursor();
    }//GEN-LAST:event_printButtonActionPerformed

    void pdfButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pdfButtonActionPerformed
        // In restricted mode the notice is shown and nothing is saved. Here the check runs before
        // the wait cursor appears, so the early return needs no cleanup.
        if (AppLog.isRestricted(app)) {
            RestrictionNotice.show(app);
            return;
        }
        app.showWaitCursor();
        try {
            String defaultName = app.text(997) + " " + delivery.getNummer();
            String dir = app.getOptions().getVerzRechnungAlsPdf();
            // If chooseFile returns null, nothing is written.
            File file = AppLog.chooseFile(app, 1, 0, dir, defaultName, true, false, false);
            if (file != null) {
                String parent = file.getParent();
                // The chosen folder is stored in the options and saved, so the next dialog opens
                // there.
                if (parent != null) {
                    app.getOptions().setVerzRechnungAlsPdf(parent);
                    app.saveOptions();
                }
                String target = file.toString();
                // Outside embedded mode, ".pdf" is appended unless the name already ends with it,
                // ignoring case. Example: "note" becomes "note.pdf" and "Note.PDF" stays as it is.
                // A name of four characters or fewer always gets the suffix, so ".pdf" becomes
                // ".pdf.pdf".
                if (!AppContext.isEmbedded()) {
                    if (target.length() > 4) {
                        if (!target.substring(target.length() - 4).equalsIgnoreCase(".pdf")) {
                            target = target + ".pdf";
                        }
                    } else {
                        target = target + ".pdf";
                    }
                }
                // The PDF is built in the temp folder and then copied to the chosen target. Errors
                // are only logged; the user gets no message.
                String pdfName = createPdf();
                FileChannel src = new FileInputStream(new File(pdfName)).getChannel();
                FileChannel dest = new FileOutputStream(new File(target)).getChannel();
                src.transferTo(0, src.size(), dest);
                if (src != null) {
                    src.close();
                }
                if (dest != null) {
                    dest.close();
                }
            }
        } catch (Exception ex) {
            app.logException(ex);
        }
        app.hideWaitCursor();
    }//GEN-LAST:event_pdfButtonActionPerformed

    void emailButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_emailButtonActionPerformed
    }//GEN-LAST:event_emailButtonActionPerformed

    void globalSettingsToggleActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_globalSettingsToggleActionPerformed
        // Flips the visibility of the settings tabs. They start hidden, so the first press shows
        // them.
        if (tabbedPane.isVisible()) {
            tabbedPane.setVisible(false);
        } else {
            tabbedPane.setVisible(true);
        }
    }//GEN-LAST:event_globalSettingsToggleActionPerformed

    /** Umsatzsteuersatz und die Summe der Umsatzsteuer zu diesem Satz. */
    static final class VatGroup {
        /**
         * Rate and running VAT total for one rate. Both stay null until set, and
         * fillCommonPlaceholders sets both whenever it creates a group.
         */
        private TmBetrag rate;
        private TmBetrag sum;

        TmBetrag getRate() {
            return rate;
        }

        void setRate(TmBetrag rate) {
            this.rate = rate;
        }

        TmBetrag getSum() {
            return sum;
        }

        void setSum(TmBetrag sum) {
            this.sum = sum;
        }
    }

    // geprüfte Ausnahmen ungeprüft weiterreichen
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler does not require a
        // throws clause. The cast is erased at run time, and the original throwable is thrown
        // unchanged.
        throw (T) thrown;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    javax.swing.JCheckBox amountBox;
    private javax.swing.JTextField bottomField;
    private javax.swing.JLabel bottomLabel;
    private javax.swing.JLabel col1Label;
    private javax.swing.JTextField col1NameField;
    private javax.swing.JLabel col2Label;
    private javax.swing.JTextField col2NameField;
    private javax.swing.JLabel col3Label;
    private javax.swing.JTextField col3NameField;
    private javax.swing.JLabel col4Label;
    private javax.swing.JTextField col4NameField;
    private javax.swing.JLabel col5Label;
    private javax.swing.JTextField col5NameField;
    private javax.swing.JLabel col6Label;
    private javax.swing.JTextField col6NameField;
    private javax.swing.JLabel col7Label;
    private javax.swing.JTextField col7NameField;
    private javax.swing.JTextField designationField;
    private javax.swing.JLabel designationLabel;
    private javax.swing.JPanel displayPanel;
    private javax.swing.JPanel distancesPanel;
    private javax.swing.JButton emailButton;
    private javax.swing.JPanel generalPanel;
    private javax.swing.JToggleButton globalSettingsToggle;
    private javax.swing.JTextField leftField;
    private javax.swing.JLabel leftLabel;
    private javax.swing.JPanel labelsPanel;
    private javax.swing.JTextField mrField;
    private javax.swing.JTextField msField;
    /**
     * The check boxes and tabbedPane are package-private, unlike most generated fields, so code in
     * the same package can reach them.
     */
    javax.swing.JCheckBox taxBox;
    private javax.swing.JButton pdfButton;
    private javax.swing.JPanel pagePanel;
    private javax.swing.JLabel percentLabel1;
    private javax.swing.JLabel percentLabel2;
    private javax.swing.JLabel percentLabel3;
    private javax.swing.JLabel percentLabel4;
    private javax.swing.JLabel percentLabel5;
    private javax.swing.JLabel percentLabel6;
    private javax.swing.JLabel percentLabel7;
    javax.swing.JCheckBox priceBox;
    private javax.swing.JButton printButton;
    private javax.swing.JLabel pxBottomLabel;
    private javax.swing.JLabel pxLeftLabel;
    private javax.swing.JLabel pxTopLabel;
    private javax.swing.JPanel recipientPanel;
    private javax.swing.JButton resetButton;
    private javax.swing.JPanel salutationPanel;
    private javax.swing.JLabel salutationMrLabel;
    private javax.swing.JLabel salutationMsLabel;
    private javax.swing.JLabel salutationOtherLabel;
    private javax.swing.JTextField otherField;
    javax.swing.JCheckBox sumGrossBox;
    private javax.swing.JLabel sumGrossLabel;
    private javax.swing.JTextField sumGrossNameField;
    javax.swing.JCheckBox sumNetBox;
    private javax.swing.JLabel sumNetLabel;
    private javax.swing.JTextField sumNetNameField;
    javax.swing.JCheckBox sumTaxBox;
    private javax.swing.JLabel sumTaxLabel;
    private javax.swing.JTextField sumTaxNameField;
    private javax.swing.JPanel tablePanel;
    javax.swing.JCheckBox taxRateBox;
    private javax.swing.JLabel topLabel;
    private javax.swing.JTextField topField;
    private javax.swing.JPanel toolbarPanel;
    javax.swing.JCheckBox unitBox;
    private javax.swing.JTextField widthCol1Field;
    private javax.swing.JLabel widthCol1Label;
    private javax.swing.JTextField widthCol2Field;
    private javax.swing.JLabel widthCol2Label;
    private javax.swing.JTextField widthCol3Field;
    private javax.swing.JLabel widthCol3Label;
    private javax.swing.JTextField widthCol4Field;
    private javax.swing.JLabel widthCol4Label;
    private javax.swing.JTextField widthCol5Field;
    private javax.swing.JLabel widthCol5Label;
    private javax.swing.JTextField widthCol6Field;
    private javax.swing.JLabel widthCol6Label;
    private javax.swing.JLabel widthCol7Label;
    private javax.swing.JPanel widthPanel;
    private javax.swing.JLabel widthPrefixLabel;
    private javax.swing.JPanel previewPanel;
    private javax.swing.JScrollPane scrollPane;
    /**
     * Starts hidden and is shown or hidden by globalSettingsToggle; its three tabs are retitled by
     * index in the constructor.
     */
    JTabbedPane tabbedPane;
    // End of variables declaration//GEN-END:variables
}
