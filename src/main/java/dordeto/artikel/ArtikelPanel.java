/*
 * Builds and runs a Swing form that edits one article and lists the stock entries stored for it.
 * The constructor creates the widgets, then applyTexts sets the localized texts, blanks every
 * field and fills the category, status, unit and tax-rate combos from the shared dictionaries;
 * only after that are the article's stored values loaded and the change listeners attached. Field
 * edits report kind 0 to the owning ArtikelEditPanel, and kinds 1 and 2 come back through setValue
 * to refresh the unit labels or recompute the stock totals. fillDto writes the form back into an
 * ArtikelDto, and validateInput checks it first. The stock table reads through BestandTableModel,
 * which is given a SelectedArticle holding this article's id; its toolbar buttons open the add,
 * edit, delete, merge, split, print and export actions, and refreshBestand re-reads the table
 * after each change.
 */
package dordeto.artikel;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.ArtikelDto;
import dordeto.dto.BestandDto;
import dordeto.dto.DictArtikelKatDto;
import dordeto.dto.DictArtikelStatusDto;
import dordeto.dto.DictArtikelSubkatDto;
import dordeto.dto.EinheitDto;
import dordeto.dto.TmBetrag;
import dordeto.dto.validation.ValidationErrors;
import dordeto.fromTemplate.Resettable;
import dordeto.fromTemplate.ExportDialog;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.settings.InvoiceUtil;
import dordeto.bestand.BestandSplitDialog;
import dordeto.bestand.StockMergeDialog;
import dordeto.ui.dictionary.ArticleCategoryPanel;
import dordeto.ui.dictionary.ArticleStatusPanel;
import dordeto.ui.dictionary.SelectionDialog;
import dordeto.ui.dictionary.SubcategoryPanel;
import dordeto.ui.dictionary.UnitPanel;
import dordeto.ui.stock.BestandEditDialog;
import dordeto.util.ComboBoxUtil;
import dordeto.util.TableUtil;

/**
 * As a Resettable the panel switches the wait cursor on in reset and off in refresh. As a
 * ValueHolder it answers isInitialized and dispatches the listener kinds in setValue.
 */
public final class ArtikelPanel extends JPanel implements Resettable, ValueHolder {
   /**
    * Stays false for the whole constructor and becomes true only in its last statement, so
    * isInitialized reports a half-built panel as not ready.
    */
   private boolean initialized = false;
   AppContext context;
   /**
    * Table model over the application's shared stock data. It receives bestandLoader, the object
    * that holds the article id for this panel.
    */
   BestandTableModel tableModel;
   /**
    * Holds the id of the edited article for the table model. refreshBestand sets it again before
    * each re-read, so an id the article gets after its first save is picked up.
    */
   private SelectedArticle bestandLoader;
   /**
    * Creation timestamp in stored form. applyTexts sets it to the current time, and the
    * constructor replaces it with the article's own value when that is non-empty. fillDto writes
    * it back, and validateInput passes it to the duplicate-number check.
    */
   private String createdDate;
   private String updatedDate;
   /**
    * Stock count minus minimum stock, as computed by the last recalcBestandTotals. Until the first
    * recalculation it holds a default TmBetrag, and fillDto stores whatever value it has at that
    * moment.
    */
   private TmBetrag lagerDelta = new TmBetrag();
   ArtikelEditPanel parentPanel;
   ArtikelDto artikel;
   /**
    * Static, so every ArtikelPanel shares this one value; each applyTexts call overwrites it with
    * text 274.
    */
   public static String titleText;

   public ArtikelPanel(AppContext context, ArtikelEditPanel parentPanel, ArtikelDto artikel) {
      // Every widget is created here, so this call must come before any line below that touches a
      // field; it does not need the context.
      this.initComponents();
      this.context = context;
      this.parentPanel = parentPanel;
      this.artikel = artikel;
      this.bestandLoader = new SelectedArticle();
      this.bestandLoader.setArtikelId(this.artikel.getIdArtikel());
      // The model reads the stock list from the context's data and receives bestandLoader, which
      // already holds this article's id.
      this.tableModel = new BestandTableModel(this.context, this.context.getData().getBestand(), this.bestandLoader);
      this.bestandtable1.setModel(this.tableModel);
      // Replaces the "[0]" placeholder with the bare row count of the freshly loaded table.
      this.rowCountLabel.setText(this.bestandtable1.getRowCount() + "");
      this.tableModel.configureColumns(this.bestandtable1);
      TableUtil.applyDefaults(this.context, this.bestandtable1);
      // applyTexts needs the context set above. It also clears every input, refills the combos and
      // resets both dates to now, so all article values below must be loaded after it or they
      // would be wiped.
      this.applyTexts();
      // An empty stored timestamp keeps the current time from applyTexts. For a new article with
      // an empty createdt, the labels show the time the panel was built, and fillDto later stores
      // that time.
      if(!this.artikel.getCreatedt().isEmpty()) {
         this.createdDate = this.artikel.getCreatedt();
      }

      if(!this.artikel.getUpdatedt().isEmpty()) {
         this.updatedDate = this.artikel.getUpdatedt();
      }

      // The date and time labels are set again here because applyTexts filled them before a stored
      // timestamp could replace the current one.
      this.createdDateLabel.setText(AppLog.formatStoredDate(this.context, this.createdDate));
      this.createdTimeLabel.setText(AppLog.formatWithPattern(this.context.getSettings().getFormatTmZeitLang(), this.createdDate));
      this.updatedDateLabel.setText(AppLog.formatStoredDate(this.context, this.updatedDate));
      this.updatedTimeLabel.setText(AppLog.formatWithPattern(this.context.getSettings().getFormatTmZeitLang(), this.updatedDate));
      this.bezField.setText(this.artikel.getBez());
      this.nummerField.setText(this.artikel.getNummer());
      this.barcodeField.setText(this.artikel.getBarcode());
      // The category is selected before the subcategory. The subcategory choices depend on the
      // selected category (see updateSubkategorien), and the category combo's action listener is
      // already attached in initComponents.
      ComboBoxUtil.setSelectedValue(this.artikel.getKat(), this.kategorieCombo);
      ComboBoxUtil.setSelectedValue(this.artikel.getSubkat(), this.subkategorieCombo);
      ComboBoxUtil.setSelectedValue(this.artikel.getStatus(), this.statusCombo);
      ComboBoxUtil.setSelectedValue(this.artikel.getEinheit(), this.einheitCombo);
      // Copies the unit just selected into the two unit labels. This has to be done by hand,
      // because the listener that does it on later unit changes is only attached further down.
      this.setValue(1);
      // The stored rate is converted to its GUI text so it can match one of the preset entries
      // that applyTexts built with getTmbetragToGui.
      ComboBoxUtil.setSelectedValue(TmBetrag.dbToGui(this.context, this.artikel.getUmsatzsteuersatz()), this.umsatzsteuerCombo);
      this.zusatzfeld1Field.setText(this.artikel.getZus1());
      this.zusatzfeld2Field.setText(this.artikel.getZus2());
      this.zusatzfeld3Field.setText(this.artikel.getZus3());
      this.mindestbestandField.setText(TmBetrag.dbToGui(this.context, this.artikel.getMindestbestandmenge()));
      this.vk1Field.setText(TmBetrag.dbToGui(this.context, this.artikel.getVk1()));
      this.vk2Field.setText(TmBetrag.dbToGui(this.context, this.artikel.getVk2()));
      this.lagerEkField.setText(TmBetrag.dbToGui(this.context, this.artikel.getLagerEK()));
      this.lagerVk1Field.setText(TmBetrag.dbToGui(this.context, this.artikel.getLagerVK1()));
      this.lagerVk2Field.setText(TmBetrag.dbToGui(this.context, this.artikel.getLagerVK2()));
      // The four stock fields show the stored values as they are. They are recomputed only when
      // recalcBestandTotals runs, which happens on a kind 2 change or after a delete.
      this.lagerAnzField.setText(TmBetrag.dbToGui(this.context, this.artikel.getLagerAnz()));
      this.beschreibungArea.setText(this.artikel.getBes());
      // Kind 0 bindings report edits to the owning editor panel. All of them are attached after
      // the values are loaded, so loading the form does not go through these listeners.
      TmListeners.bindTextComponent(this.parentPanel, this.bezField, 0);
      TmListeners.bindTextComponent(this.parentPanel, this.nummerField, 0);
      TmListeners.bindTextComponent(this.parentPanel, this.barcodeField, 0);
      TmListeners.bindComboBox(this.parentPanel, this.kategorieCombo, 0);
      TmListeners.bindComboBox(this.parentPanel, this.subkategorieCombo, 0);
      TmListeners.bindComboBox(this.parentPanel, this.statusCombo, 0);
      TmListeners.bindComboBox(this.parentPanel, this.einheitCombo, 0);
      TmListeners.bindComboBox(this.parentPanel, this.umsatzsteuerCombo, 0);
      TmListeners.bindTextComponent(this.parentPanel, this.zusatzfeld1Field, 0);
      TmListeners.bindTextComponent(this.parentPanel, this.zusatzfeld2Field, 0);
      TmListeners.bindTextComponent(this.parentPanel, this.zusatzfeld3Field, 0);
      TmListeners.bindTextComponent(this.parentPanel, this.mindestbestandField, 0);
      TmListeners.bindTextComponent(this.parentPanel, this.vk1Field, 0);
      TmListeners.bindTextComponent(this.parentPanel, this.vk2Field, 0);
      TmListeners.bindTextArea(this.parentPanel, this.beschreibungArea, 0);
      // These kinds match the branches of setValue: a unit change refreshes the unit labels (1),
      // and edits to either price or to the minimum stock recompute the stock totals (2). The unit
      // combo and these three fields are therefore bound twice, once to the parent and once to
      // this panel.
      TmListeners.bindComboBox(this, this.einheitCombo, 1);
      TmListeners.bindTextComponent(this, this.vk1Field, 2);
      TmListeners.bindTextComponent(this, this.vk2Field, 2);
      TmListeners.bindTextComponent(this, this.mindestbestandField, 2);
      // The selection listener gets this panel so it can reach the table and the merge buttons.
      this.bestandtable1.getSelectionModel().addListSelectionListener(new BestandSelectionListener(this));
      // Set only after all loading and binding are finished.
      this.initialized = true;
   }

   /**
    * Sets every localized text and resets the form to an empty state with freshly filled combos.
    * The constructor depends on this reset: it runs this method first and then overwrites fields
    * with article data.
    */
   private void applyTexts() {
      // Written to the static field, so the value is visible to every instance and to code that
      // reads ArtikelPanel.titleText.
      titleText = this.context.getText(274);
      ((TitledBorder)this.allgemeinPanel.getBorder()).setTitle(this.context.getText(791));
      // Labels get their dictionary text with a trailing colon. The four "select" buttons below
      // all share text 30.
      this.bezLabel.setText(this.context.getText(8) + ":");
      this.nummerLabel.setText(this.context.getText(340) + ":");
      this.barcodeLabel.setText(this.context.getText(1314) + ":");
      this.createdtLabel.setText(this.context.getText(879) + ":");
      this.lastUpdateLabel.setText(this.context.getText(1385) + ":");
      this.kategorieLabel.setText(this.context.getText(38) + ":");
      this.subkategorieLabel.setText(this.context.getText(39) + ":");
      this.statusLabel.setText(this.context.getText(3) + ":");
      this.einheitLabel.setText(this.context.getText(278) + ":");
      this.kategorieButton.setText(this.context.getText(30));
      this.subkategorieButton.setText(this.context.getText(30));
      this.statusButton.setText(this.context.getText(30));
      this.einheitButton.setText(this.context.getText(30));
      this.umsatzsteuerLabel.setText(this.context.getText(184) + ":");
      this.zusatzfeld1Label.setText(this.context.getText(1387) + ":");
      this.zusatzfeld2Label.setText(this.context.getText(1388) + ":");
      this.zusatzfeld3Label.setText(this.context.getText(1389) + ":");
      this.mindestbestandLabel.setText(this.context.getText(1386) + ":");
      this.anzahlLabel.setText(this.context.getText(173) + ":");
      this.vk1Label.setText(this.context.getText(1390) + ":");
      this.vk2Label.setText(this.context.getText(1391) + ":");
      this.lagerEkLabel.setText(this.context.getText(1392) + ":");
      this.lagerVk1Label.setText(this.context.getText(1393) + ":");
      this.lagerVk2Label.setText(this.context.getText(1394) + ":");
      ((TitledBorder)this.beschreibungPanel.getBorder()).setTitle(this.context.getText(40));
      ((TitledBorder)this.bestandPanel.getBorder()).setTitle(this.context.getText(1372));
      this.printButton.setToolTipText(this.context.getText(348));
      this.exportButton.setToolTipText(this.context.getText(349));
      this.pdfButton.setToolTipText(this.context.getText(1395));
      this.mergeFirstButton.setToolTipText(this.context.getText(1396));
      // Both dates start at the current time. The constructor afterwards swaps in any non-empty
      // stored timestamps and sets the labels again.
      this.createdDate = InvoiceUtil.currentTimestamp();
      this.updatedDate = this.createdDate;
      this.createdDateLabel.setText(AppLog.formatStoredDate(this.context, this.createdDate));
      this.createdTimeLabel.setText(AppLog.formatWithPattern(this.context.getSettings().getFormatTmZeitLang(), this.createdDate));
      this.updatedDateLabel.setText(AppLog.formatStoredDate(this.context, this.updatedDate));
      this.updatedTimeLabel.setText(AppLog.formatWithPattern(this.context.getSettings().getFormatTmZeitLang(), this.updatedDate));
      // All five money fields show the same currency text from the context.
      this.vk1CurrencyLabel.setText(this.context.getCurrency());
      this.vk2CurrencyLabel.setText(this.context.getCurrency());
      this.lagerVk1CurrencyLabel.setText(this.context.getCurrency());
      this.lagerVk2CurrencyLabel.setText(this.context.getCurrency());
      this.lagerEkCurrencyLabel.setText(this.context.getCurrency());
      this.addButton.setToolTipText(this.context.getText(6));
      this.deleteButton.setToolTipText(this.context.getText(7));
      this.editButton.setToolTipText(this.context.getText(34));
      this.mergeFirstButton.setToolTipText(this.context.getText(1396));
      this.mergeSecondButton.setToolTipText(this.context.getText(1428));
      this.settingsButton.setToolTipText(this.context.getText(258));
      // The read-only stock fields take the panel background, which sets them apart from the
      // editable fields.
      this.lagerVk1Field.setBackground(this.getBackground());
      this.lagerVk2Field.setBackground(this.getBackground());
      this.lagerEkField.setBackground(this.getBackground());
      this.lagerAnzField.setBackground(this.getBackground());
      this.bezField.setText("");
      this.nummerField.setText("");
      this.bezField.setText("");
      this.beschreibungArea.setText("");
      // The category combo is filled in dictionary order with no empty entry. Adding to an empty
      // DefaultComboBoxModel selects the first element, so the first category (if any) ends up
      // selected.
      this.kategorieCombo.removeAllItems();
      Iterator iterator = this.context.getData().getArtikelKat().getCategories().iterator();

      while(iterator.hasNext()) {
         DictArtikelKatDto kat;
         this.kategorieCombo.addItem((kat = (DictArtikelKatDto)iterator.next()).getBez());
      }

      // Must run after the category combo is filled, because it lists only the subcategories of
      // the category selected at that point. With an empty category dictionary the index is -1,
      // and the empty category is used.
      this.updateSubkategorien();
      this.mindestbestandField.setText("");
      // Status also gets no empty entry, so with a non-empty dictionary its first status is
      // selected by default.
      this.statusCombo.removeAllItems();
      iterator = this.context.getData().getArtikelStatus().getStatuses().iterator();

      while(iterator.hasNext()) {
         DictArtikelStatusDto status;
         this.statusCombo.addItem((status = (DictArtikelStatusDto)iterator.next()).getBez());
      }

      // The unit combo starts with an empty entry, so an article may have no unit. Being added
      // first, that entry becomes the selection, and setValue(1) below therefore clears both unit
      // labels.
      this.einheitCombo.removeAllItems();
      this.einheitCombo.addItem("");
      iterator = this.context.getData().getEinheiten().getList().iterator();

      while(iterator.hasNext()) {
         EinheitDto einheit;
         this.einheitCombo.addItem((einheit = (EinheitDto)iterator.next()).getEinheit());
      }

      this.setValue(1);
      // Four preset tax rates built from TmBetrag values and formatted for display. The combo was
      // made editable in initComponents, so other rates can be typed in as well.
      this.umsatzsteuerCombo.removeAllItems();
      this.umsatzsteuerCombo.addItem((new TmBetrag(0L, 0)).getTmbetragToGui(this.context));
      this.umsatzsteuerCombo.addItem((new TmBetrag(7L, 0)).getTmbetragToGui(this.context));
      this.umsatzsteuerCombo.addItem((new TmBetrag(10L, 70)).getTmbetragToGui(this.context));
      this.umsatzsteuerCombo.addItem((new TmBetrag(19L, 0)).getTmbetragToGui(this.context));
      this.nummerField.setText("");
      this.barcodeField.setText("");
      this.vk1Field.setText("");
      this.vk2Field.setText("");
      this.lagerEkField.setText("");
      this.lagerVk1Field.setText("");
      this.lagerVk2Field.setText("");
      this.lagerAnzField.setText("");
      this.zusatzfeld1Field.setText("");
      this.zusatzfeld2Field.setText("");
      this.zusatzfeld3Field.setText("");
   }

   /**
    * Copies the form into the given DTO without validating it. The parse calls used here do not
    * throw, so invalid text passes silently; call validateInput first. The DTO's current updatedt
    * is read before it is overwritten.
    */
   public final void fillDto(ArtikelDto dto) {
      dto.setCreatedt(this.createdDate);
      // An empty updatedt marks a record that has never been saved, so both timestamps get the
      // creation time. Otherwise the record is stamped with now. For example, a DTO holding an
      // older updatedt leaves with the current time, while a new one leaves with updatedt equal to
      // createdt.
      if(dto.getUpdatedt().isEmpty()) {
         dto.setUpdatedt(this.createdDate);
      } else {
         dto.setUpdatedt(InvoiceUtil.currentTimestamp());
      }

      dto.setBez(this.bezField.getText());
      dto.setBes(this.beschreibungArea.getText());
      dto.setKat(ComboBoxUtil.getSelectedValue(this.kategorieCombo));
      dto.setSubkat(ComboBoxUtil.getSelectedValue(this.subkategorieCombo));
      // The minimum stock is always stored, even when the field is empty; in that case the value
      // is whatever the non-throwing parse returns for empty text.
      dto.setMindestbestandmenge(TmBetrag.parseGuiToTmbetrag_OhneException(this.context, this.mindestbestandField.getText()).getTmbetragToDb());
      dto.setEinheit(ComboBoxUtil.getSelectedValue(this.einheitCombo));
      // The rate text is trimmed before parsing, the same way validateInput trims it, so spaces
      // around a typed rate do not matter.
      TmBetrag steuersatz = TmBetrag.parseGuiToTmbetrag_OhneException(this.context, ComboBoxUtil.getSelectedValue(this.umsatzsteuerCombo).trim());
      dto.setUmsatzsteuersatz(steuersatz.getTmbetragToDb());
      dto.setZus1(this.zusatzfeld1Field.getText());
      dto.setZus2(this.zusatzfeld2Field.getText());
      dto.setZus3(this.zusatzfeld3Field.getText());
      dto.setNummer(this.nummerField.getText());
      dto.setStatus(ComboBoxUtil.getSelectedValue(this.statusCombo));
      dto.setBarcode(this.barcodeField.getText());
      // An empty price is stored as an empty string rather than as a parsed amount. This keeps "no
      // price" apart from a price of zero.
      if(this.vk1Field.getText().isEmpty()) {
         dto.setVk1("");
      } else {
         dto.setVk1(TmBetrag.parseGuiToTmbetrag_OhneException(this.context, this.vk1Field.getText()).getTmbetragToDb());
      }

      if(this.vk2Field.getText().isEmpty()) {
         dto.setVk2("");
      } else {
         dto.setVk2(TmBetrag.parseGuiToTmbetrag_OhneException(this.context, this.vk2Field.getText()).getTmbetragToDb());
      }

      // The four stock values are taken from the read-only fields, which hold either the loaded
      // values or the results of the last recalcBestandTotals.
      dto.setLagerEK(TmBetrag.parseGuiToTmbetrag_OhneException(this.context, this.lagerEkField.getText()).getTmbetragToDb());
      dto.setLagerVK1(TmBetrag.parseGuiToTmbetrag_OhneException(this.context, this.lagerVk1Field.getText()).getTmbetragToDb());
      dto.setLagerVK2(TmBetrag.parseGuiToTmbetrag_OhneException(this.context, this.lagerVk2Field.getText()).getTmbetragToDb());
      dto.setLagerAnz(TmBetrag.parseGuiToTmbetrag_OhneException(this.context, this.lagerAnzField.getText()).getTmbetragToDb());
      // An empty count field overrides the four values parsed just above: all of them are replaced
      // by a default TmBetrag, so this check has to stay after those lines.
      if(this.lagerAnzField.getText().isEmpty()) {
         dto.setLagerAnz((new TmBetrag()).getTmbetragToDb());
         dto.setLagerEK((new TmBetrag()).getTmbetragToDb());
         dto.setLagerVK1((new TmBetrag()).getTmbetragToDb());
         dto.setLagerVK2((new TmBetrag()).getTmbetragToDb());
      }

      // Stores the count-minus-minimum difference from the last recalculation. It is not
      // recomputed here, so edits made after that recalculation are not reflected.
      dto.setLagerDelta(this.lagerDelta.getTmbetragToDb());
   }

   /**
    * Returns true only when every check passes. Failures are shown to the user here, so callers
    * only need to stop on false.
    */
   public final boolean validateInput() {
      ValidationErrors errors = new ValidationErrors();
      String text;
      // The duplicate-number check runs first and ends the method on its own: when it fails, only
      // its message is shown and the field checks below do not run. The creation timestamp is
      // passed along with the number.
      if(ArticlePanel.existsOtherArticle(this.context, (text = this.nummerField.getText()), this.createdDate)) {
         // A null parent makes JOptionPane use its default frame instead of this panel.
         JOptionPane.showMessageDialog(null, this.context.getText(540), this.context.getText(29), JOptionPane.ERROR_MESSAGE);
         return false;
      } else {
         // The text is trimmed, so a name made only of spaces counts as missing. The same rule
         // applies to the number and to the tax rate.
         if(this.bezField.getText().trim().isEmpty()) {
            errors.addMissing(this.context.getText(8));
         }

         if(this.nummerField.getText().trim().isEmpty()) {
            errors.addMissing(this.context.getText(1397));
         }

         String value;
         // The selected rate text is kept in value and is parsed again right below.
         if((value = ComboBoxUtil.getSelectedValue(this.umsatzsteuerCombo)).trim().isEmpty()) {
            errors.addMissing(this.context.getText(184));
         }

         // The rate is parsed even after a missing-rate error has been recorded; any exception
         // from the parser is recorded as an invalid rate.
         try {
            TmBetrag.getGuiToTmbetrag(this.context, value.trim());
         } catch (Exception e) {
            errors.addInvalid(this.context.getText(184));
         }

         // The minimum stock and both prices are optional. They are parsed only when non-empty,
         // and they are not trimmed, so text made only of spaces goes to the parser.
         if(!(text = this.mindestbestandField.getText()).isEmpty()) {
            try {
               TmBetrag.getGuiToTmbetrag(this.context, text);
            } catch (Exception e) {
               errors.addInvalid(this.context.getText(1386));
            }
         }

         if(!(value = this.vk1Field.getText()).isEmpty()) {
            try {
               TmBetrag.getGuiToTmbetrag(this.context, value);
            } catch (Exception e) {
               errors.addInvalid(this.context.getText(1390));
            }
         }

         if(!(value = this.vk2Field.getText()).isEmpty()) {
            try {
               TmBetrag.getGuiToTmbetrag(this.context, value);
            } catch (Exception e) {
               errors.addInvalid(this.context.getText(1391));
            }
         }

         // All missing and invalid entries found so far are reported together in one show call.
         if(errors.hasErrors()) {
            errors.show(this.context);
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Opens the stock edit dialog for exactly one selected row. The article form must pass
    * validateInput first, even though only a stock entry is edited. With no selection an info
    * message appears; with two or more rows selected nothing happens.
    */
   final void editSelectedBestand() {
      if(this.validateInput()) {
         int[] selectedRows = this.bestandtable1.getSelectedRows();
         if(selectedRows.length == 0) {
            this.context.showInfo(this.context.getText(785));
         } else if(selectedRows.length == 1) {
            int row = selectedRows[0];

            BestandDto bestand;
            try {
               // Any failure to read the row from the model is shown as an unexpected error, and
               // no dialog opens.
               bestand = this.tableModel.getRow(row);
            } catch (Exception e) {
               this.context.showUnexpectedError();
               return;
            }

            // The entry's factor, unit and storage fields are read out before the dialog opens.
            // The handler receives these values as they were, while the dialog edits the entry
            // itself.
            String faktor = bestand.getFaktor();
            String einheit = bestand.getEinheit();
            String lagerId = bestand.getLager_id();
            String lagername = bestand.getLagername();
            String lagerort = bestand.getLagerort();
            StockItemUpdateHandler handler = new StockItemUpdateHandler(this, faktor, einheit, lagerId, lagername, lagerort);
            BestandEditDialog dialog;
            (dialog = new BestandEditDialog(this.context, handler, bestand, -1, false)).setVisible(true);
         }

      }
   }

   /**
    * Widgets created in initComponents. Their texts are replaced later by applyTexts and by the
    * constructor.
    */
   private JButton kategorieButton;
   private JButton pdfButton;
   private JButton subkategorieButton;
   private JButton einheitButton;
   private JButton statusButton;
   private JButton printButton;
   private JButton exportButton;
   /**
    * These combos, the merge buttons and the table are package-private, unlike most widgets here,
    * so other classes in dordeto.artikel can reach them.
    */
   JComboBox kategorieCombo;
   JComboBox statusCombo;
   JComboBox subkategorieCombo;
   JComboBox einheitCombo;
   private JComboBox umsatzsteuerCombo;
   JButton mergeSecondButton;
   JButton mergeFirstButton;
   private JButton deleteButton;
   private JButton editButton;
   private JButton settingsButton;
   private JButton addButton;
   private JLabel rowCountLabel;
   JTable bestandtable1;
   private JLabel barcodeLabel;
   private JLabel bezLabel;
   private JLabel umsatzsteuerLabel;
   private JLabel umsatzsteuerUnitLabel;
   private JLabel einheitLabel;
   private JLabel zusatzfeld2Label;
   private JLabel vk2Label;
   private JLabel mindestbestandLabel;
   private JLabel vk1Label;
   private JLabel zusatzfeld1Label;
   private JLabel lagerEkLabel;
   private JLabel zusatzfeld3Label;
   private JLabel nummerLabel;
   private JLabel createdDateLabel;
   private JLabel createdTimeLabel;
   private JLabel vk1CurrencyLabel;
   private JLabel vk2CurrencyLabel;
   private JLabel lagerEkCurrencyLabel;
   private JLabel lagerVk1CurrencyLabel;
   private JLabel lagerVk2CurrencyLabel;
   private JLabel updatedDateLabel;
   private JLabel updatedTimeLabel;
   private JLabel lagerVk1Label;
   private JLabel lagerVk2Label;
   private JLabel mindestUnitLabel;
   private JLabel anzahlUnitLabel;
   private JLabel anzahlLabel;
   private JLabel createdtLabel;
   private JLabel lastUpdateLabel;
   private JLabel kategorieLabel;
   private JLabel subkategorieLabel;
   private JLabel statusLabel;
   private JPanel bestandPanel;
   private JPanel mainPanel;
   private JPanel allgemeinPanel;
   private JPanel beschreibungPanel;
   private JScrollPane beschreibungScroll;
   private JScrollPane tableScroll;
   private JTextArea beschreibungArea;
   private JTextField bezField;
   private JTextField lagerAnzField;
   private JTextField zusatzfeld1Field;
   private JTextField zusatzfeld2Field;
   private JTextField zusatzfeld3Field;
   private JTextField mindestbestandField;
   private JTextField nummerField;
   private JTextField barcodeField;
   private JTextField vk1Field;
   private JTextField vk2Field;
   private JTextField lagerVk1Field;
   private JTextField lagerVk2Field;
   private JTextField lagerEkField;

   /**
    * Creates every widget with placeholder texts and wires each button, the category combo, the
    * table and the name field to its listener object. The placeholders are later replaced by
    * applyTexts and the constructor. Finally it nests three GroupLayouts: the stock panel, the
    * general and description panels inside mainPanel, and this panel holding mainPanel and the
    * stock panel side by side.
    */
   private void initComponents() {
      this.bestandPanel = new JPanel();
      this.tableScroll = new JScrollPane();
      this.bestandtable1 = new JTable();
      this.addButton = new JButton();
      this.editButton = new JButton();
      this.deleteButton = new JButton();
      this.rowCountLabel = new JLabel();
      this.settingsButton = new JButton();
      this.printButton = new JButton();
      this.exportButton = new JButton();
      this.pdfButton = new JButton();
      this.mergeFirstButton = new JButton();
      this.mergeSecondButton = new JButton();
      this.mainPanel = new JPanel();
      this.allgemeinPanel = new JPanel();
      this.bezLabel = new JLabel();
      this.bezField = new JTextField();
      this.nummerLabel = new JLabel();
      this.nummerField = new JTextField();
      this.createdtLabel = new JLabel();
      this.createdDateLabel = new JLabel();
      this.createdTimeLabel = new JLabel();
      this.lastUpdateLabel = new JLabel();
      this.updatedDateLabel = new JLabel();
      this.updatedTimeLabel = new JLabel();
      this.kategorieLabel = new JLabel();
      this.kategorieCombo = new JComboBox();
      this.kategorieButton = new JButton();
      this.subkategorieLabel = new JLabel();
      this.subkategorieCombo = new JComboBox();
      this.subkategorieButton = new JButton();
      this.statusLabel = new JLabel();
      this.statusCombo = new JComboBox();
      this.statusButton = new JButton();
      this.einheitCombo = new JComboBox();
      this.barcodeLabel = new JLabel();
      this.barcodeField = new JTextField();
      this.einheitLabel = new JLabel();
      this.einheitButton = new JButton();
      this.umsatzsteuerCombo = new JComboBox();
      this.umsatzsteuerLabel = new JLabel();
      this.umsatzsteuerUnitLabel = new JLabel();
      this.zusatzfeld1Label = new JLabel();
      this.zusatzfeld2Label = new JLabel();
      this.zusatzfeld3Label = new JLabel();
      this.zusatzfeld1Field = new JTextField();
      this.zusatzfeld2Field = new JTextField();
      this.zusatzfeld3Field = new JTextField();
      this.mindestbestandLabel = new JLabel();
      this.mindestbestandField = new JTextField();
      this.mindestUnitLabel = new JLabel();
      this.anzahlLabel = new JLabel();
      this.lagerAnzField = new JTextField();
      this.anzahlUnitLabel = new JLabel();
      this.vk1Label = new JLabel();
      this.vk1Field = new JTextField();
      this.vk1CurrencyLabel = new JLabel();
      this.vk2Label = new JLabel();
      this.vk2Field = new JTextField();
      this.vk2CurrencyLabel = new JLabel();
      this.lagerEkCurrencyLabel = new JLabel();
      this.lagerEkField = new JTextField();
      this.lagerEkLabel = new JLabel();
      this.lagerVk1Label = new JLabel();
      this.lagerVk1Field = new JTextField();
      this.lagerVk1CurrencyLabel = new JLabel();
      this.lagerVk2Label = new JLabel();
      this.lagerVk2Field = new JTextField();
      this.lagerVk2CurrencyLabel = new JLabel();
      this.beschreibungPanel = new JPanel();
      this.beschreibungScroll = new JScrollPane();
      this.beschreibungArea = new JTextArea();
      // The German border titles are placeholders; applyTexts replaces them with dictionary texts.
      this.bestandPanel.setBorder(BorderFactory.createTitledBorder("Lagerbestand"));
      // A 4x4 placeholder model that the constructor replaces with BestandTableModel.
      this.bestandtable1.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
      this.bestandtable1.setRowHeight(20);
      // Mouse events on the table go through this relay; the static bestandTableMouseClicked acts
      // only on double clicks.
      this.bestandtable1.addMouseListener(new OuterMousePressedRelay(this));
      this.tableScroll.setViewportView(this.bestandtable1);
      // Icons are loaded from the root of the classpath by resource name.
      this.addButton.setIcon(new ImageIcon(this.getClass().getResource("/add 24-24.png")));
      this.addButton.setToolTipText("");
      this.addButton.setName("");
      this.addButton.addActionListener(new OuterActionRelay500(this));
      this.editButton.setIcon(new ImageIcon(this.getClass().getResource("/Edit 24-24.png")));
      this.editButton.setToolTipText("");
      this.editButton.addActionListener(new OuterActionRelay600(this));
      this.deleteButton.setIcon(new ImageIcon(this.getClass().getResource("/delete_24-24.png")));
      this.deleteButton.setToolTipText("");
      this.deleteButton.addActionListener(new OuterActionRelay700(this));
      this.rowCountLabel.setText("[0]");
      this.settingsButton.setIcon(new ImageIcon(this.getClass().getResource("/einst24.png")));
      this.settingsButton.setToolTipText("");
      // The settings button gets its own listener class rather than a relay to a static handler of
      // this panel.
      this.settingsButton.addActionListener(new OuterActionNoOpListener(this));
      this.printButton.setIcon(new ImageIcon(this.getClass().getResource("/print 24-24.png")));
      this.printButton.setToolTipText("Drucken");
      this.printButton.setFocusPainted(false);
      this.printButton.setMaximumSize(new Dimension(57, 33));
      this.printButton.setMinimumSize(new Dimension(57, 33));
      this.printButton.setPreferredSize(new Dimension(57, 33));
      this.printButton.addActionListener(new OuterActionRelay800(this));
      this.exportButton.setIcon(new ImageIcon(this.getClass().getResource("/export_24.png")));
      this.exportButton.setToolTipText("Exportieren");
      this.exportButton.setFocusPainted(false);
      this.exportButton.addActionListener(new OuterActionRelay900(this));
      this.pdfButton.setIcon(new ImageIcon(this.getClass().getResource("/pdf_24.png")));
      this.pdfButton.setToolTipText("Als pdf-Datei speichern");
      this.pdfButton.setFocusPainted(false);
      this.pdfButton.addActionListener(new OuterActionRelay1000(this));
      this.mergeFirstButton.setIcon(new ImageIcon(this.getClass().getResource("/zusammenfuegen1.png")));
      // Both merge buttons start disabled. They are also the only toolbar buttons with fixed 33x33
      // sizes.
      this.mergeFirstButton.setEnabled(false);
      this.mergeFirstButton.setMaximumSize(new Dimension(33, 33));
      this.mergeFirstButton.setMinimumSize(new Dimension(33, 33));
      this.mergeFirstButton.setPreferredSize(new Dimension(33, 33));
      // The first merge button uses BestandTabActionListener instead of an OuterActionRelay.
      this.mergeFirstButton.addActionListener(new BestandTabActionListener(this));
      this.mergeSecondButton.setIcon(new ImageIcon(this.getClass().getResource("/zusammenfuegen2.png")));
      this.mergeSecondButton.setEnabled(false);
      this.mergeSecondButton.setMaximumSize(new Dimension(33, 33));
      this.mergeSecondButton.setMinimumSize(new Dimension(33, 33));
      this.mergeSecondButton.setPreferredSize(new Dimension(33, 33));
      this.mergeSecondButton.addActionListener(new OuterActionRelay1200(this));
      // Stock panel layout: one toolbar row above the table. The flexible 57-pixel gap pushes the
      // row count and the settings button to the right edge.
      GroupLayout bestandLayout = new GroupLayout(this.bestandPanel);
      this.bestandPanel.setLayout(bestandLayout);
      bestandLayout.setHorizontalGroup(bestandLayout.createParallelGroup(Alignment.LEADING).addGroup(bestandLayout.createSequentialGroup().addContainerGap().addGroup(bestandLayout.createParallelGroup(Alignment.LEADING).addComponent(this.tableScroll, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE).addGroup(bestandLayout.createSequentialGroup().addComponent(this.addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addGap(7, 7, 7).addComponent(this.exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addGap(7, 7, 7).addComponent(this.pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.mergeFirstButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.mergeSecondButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED, 57, Short.MAX_VALUE).addComponent(this.rowCountLabel).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
      // Vertically the toolbar sits above the table. The table starts at a preferred height of 524
      // and takes any extra space.
      bestandLayout.setVerticalGroup(bestandLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, bestandLayout.createSequentialGroup().addContainerGap().addGroup(bestandLayout.createParallelGroup(Alignment.LEADING).addGroup(bestandLayout.createParallelGroup(Alignment.LEADING).addComponent(this.addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addComponent(this.deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addComponent(this.settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addComponent(this.rowCountLabel, Alignment.TRAILING).addGroup(bestandLayout.createParallelGroup(Alignment.TRAILING).addGroup(bestandLayout.createParallelGroup(Alignment.LEADING).addComponent(this.printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addComponent(this.exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addComponent(this.pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)).addComponent(this.editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))).addComponent(this.mergeFirstButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.mergeSecondButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.tableScroll, GroupLayout.DEFAULT_SIZE, 524, Short.MAX_VALUE).addContainerGap()));
      this.allgemeinPanel.setBorder(BorderFactory.createTitledBorder("Allgemeine Information"));
      this.bezLabel.setText("Artikelbezeichnung:");
      this.bezField.setText("jTextField1");
      // A component listener watches the name field through its own relay.
      this.bezField.addComponentListener(new OuterComponentShownRelay(this));
      this.nummerLabel.setText("Artikelnummer:");
      this.nummerField.setText("jTextField3");
      this.createdtLabel.setText("Createdt:");
      this.createdDateLabel.setText("jLabel8");
      this.createdTimeLabel.setText("jLabel9");
      this.lastUpdateLabel.setText("Last Update:");
      this.updatedDateLabel.setText("jLabel10");
      this.updatedTimeLabel.setText("jLabel11");
      this.kategorieLabel.setText("Kategorie:");
      this.kategorieCombo.setModel(new DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
      // The category combo is the only combo with an action listener here, since the subcategory
      // list depends on it.
      this.kategorieCombo.addActionListener(new OuterActionRelay1300(this));
      this.kategorieButton.setText("auswählen...");
      this.kategorieButton.addActionListener(new OuterActionRelay1400(this));
      this.subkategorieLabel.setText("Subkategorie:");
      this.subkategorieCombo.setModel(new DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
      this.subkategorieButton.setText("auswählen...");
      this.subkategorieButton.addActionListener(new OuterActionRelay1500(this));
      this.statusLabel.setText("Status:");
      this.statusCombo.setModel(new DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
      this.statusButton.setText("auswählen...");
      this.statusButton.addActionListener(new OuterActionRelay1600(this));
      this.einheitCombo.setModel(new DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
      this.barcodeLabel.setText("Barcode:");
      this.barcodeField.setText("jTextField4");
      this.einheitLabel.setText("Einheit:");
      this.einheitButton.setText("auswählen...");
      this.einheitButton.addActionListener(new OuterActionRelay1700(this));
      // The tax rate combo is editable, so typed rates are read through
      // ComboBoxUtil.getSelectedValue just like chosen ones. The "19,99" entry is a placeholder
      // cleared in applyTexts.
      this.umsatzsteuerCombo.setEditable(true);
      this.umsatzsteuerCombo.setModel(new DefaultComboBoxModel(new String[]{"19,99"}));
      this.umsatzsteuerLabel.setText("Umsatzsteuersatz:");
      this.umsatzsteuerUnitLabel.setText("%");
      this.zusatzfeld1Label.setText("Zusatzfeld 1:");
      this.zusatzfeld2Label.setText("Zusatzfeld 2:");
      this.zusatzfeld3Label.setText("Zusatzfeld 3:");
      this.zusatzfeld1Field.setText("jTextField11");
      this.zusatzfeld2Field.setText("jTextField12");
      this.zusatzfeld3Field.setText("jTextField13");
      this.mindestbestandLabel.setText("Mindestbestandmenge:");
      this.mindestbestandLabel.setToolTipText("");
      this.mindestbestandField.setText("jTextField2");
      this.mindestUnitLabel.setText("St.");
      this.anzahlLabel.setText("Anzahl:");
      // Count and stock values are neither editable nor focusable; they are filled only from
      // stored data or by recalcBestandTotals.
      this.lagerAnzField.setEditable(false);
      this.lagerAnzField.setText("jTextField10");
      this.lagerAnzField.setFocusable(false);
      this.anzahlUnitLabel.setText("St.");
      this.vk1Label.setText("Verkaufspreis 1:");
      this.vk1Field.setText("jTextField5");
      this.vk1CurrencyLabel.setText("jLabel19");
      this.vk2Label.setText("Verkaufspreis 2:");
      this.vk2Field.setText("jTextField6");
      this.vk2CurrencyLabel.setText("jLabel20");
      this.lagerEkCurrencyLabel.setText("jLabel25");
      this.lagerEkField.setEditable(false);
      this.lagerEkField.setHorizontalAlignment(JTextField.RIGHT);
      this.lagerEkField.setText("jTextField9");
      this.lagerEkField.setFocusable(false);
      this.lagerEkLabel.setText("Lagewert EK:");
      this.lagerVk1Label.setText("Lagewert VK1:");
      this.lagerVk1Field.setEditable(false);
      this.lagerVk1Field.setHorizontalAlignment(JTextField.RIGHT);
      this.lagerVk1Field.setText("jTextField7");
      this.lagerVk1Field.setFocusable(false);
      this.lagerVk1CurrencyLabel.setText("jLabel21");
      this.lagerVk2Label.setText("Lagewert VK2:");
      this.lagerVk2Field.setEditable(false);
      this.lagerVk2Field.setHorizontalAlignment(JTextField.RIGHT);
      this.lagerVk2Field.setText("jTextField8");
      this.lagerVk2Field.setFocusable(false);
      this.lagerVk2CurrencyLabel.setText("jLabel22");
      // General panel layout: right-aligned labels in one column and inputs in the next. The stock
      // value fields share rows with the count and the two prices, pushed apart by flexible gaps.
      GroupLayout allgemeinLayout = new GroupLayout(this.allgemeinPanel);
      this.allgemeinPanel.setLayout(allgemeinLayout);
      allgemeinLayout.setHorizontalGroup(allgemeinLayout.createParallelGroup(Alignment.LEADING).addGroup(allgemeinLayout.createSequentialGroup().addContainerGap().addGroup(allgemeinLayout.createParallelGroup(Alignment.TRAILING).addComponent(this.vk2Label).addComponent(this.vk1Label).addComponent(this.anzahlLabel).addComponent(this.mindestbestandLabel).addComponent(this.statusLabel).addComponent(this.subkategorieLabel).addComponent(this.kategorieLabel).addComponent(this.lastUpdateLabel).addComponent(this.createdtLabel).addComponent(this.nummerLabel).addComponent(this.bezLabel).addComponent(this.einheitLabel).addComponent(this.umsatzsteuerLabel).addComponent(this.zusatzfeld1Label).addComponent(this.zusatzfeld2Label).addComponent(this.zusatzfeld3Label)).addPreferredGap(ComponentPlacement.UNRELATED).addGroup(allgemeinLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, allgemeinLayout.createSequentialGroup().addGroup(allgemeinLayout.createParallelGroup(Alignment.TRAILING).addComponent(this.statusCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.subkategorieCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.kategorieCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(allgemeinLayout.createParallelGroup(Alignment.LEADING).addComponent(this.kategorieButton, Alignment.TRAILING).addComponent(this.subkategorieButton, Alignment.TRAILING).addComponent(this.statusButton, Alignment.TRAILING))).addGroup(allgemeinLayout.createSequentialGroup().addComponent(this.nummerField, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(this.barcodeLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.barcodeField)).addComponent(this.bezField).addComponent(this.zusatzfeld1Field).addComponent(this.zusatzfeld2Field).addComponent(this.zusatzfeld3Field).addGroup(allgemeinLayout.createSequentialGroup().addGroup(allgemeinLayout.createParallelGroup(Alignment.LEADING).addGroup(allgemeinLayout.createSequentialGroup().addComponent(this.createdDateLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.createdTimeLabel)).addGroup(allgemeinLayout.createSequentialGroup().addComponent(this.updatedDateLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.updatedTimeLabel)).addGroup(allgemeinLayout.createSequentialGroup().addComponent(this.einheitCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.einheitButton)).addGroup(allgemeinLayout.createSequentialGroup().addComponent(this.umsatzsteuerCombo, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.umsatzsteuerUnitLabel)).addGroup(allgemeinLayout.createSequentialGroup().addComponent(this.mindestbestandField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.mindestUnitLabel))).addGap(0, 0, Short.MAX_VALUE)).addGroup(allgemeinLayout.createSequentialGroup().addComponent(this.lagerAnzField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.anzahlUnitLabel).addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.lagerEkLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.lagerEkField, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.lagerEkCurrencyLabel)).addGroup(allgemeinLayout.createSequentialGroup().addComponent(this.vk1Field, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.vk1CurrencyLabel).addPreferredGap(ComponentPlacement.RELATED, 83, Short.MAX_VALUE).addComponent(this.lagerVk1Label).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.lagerVk1Field, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.lagerVk1CurrencyLabel)).addGroup(allgemeinLayout.createSequentialGroup().addComponent(this.vk2Field, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.vk2CurrencyLabel).addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.lagerVk2Label).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.lagerVk2Field, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.lagerVk2CurrencyLabel))).addContainerGap()));
      allgemeinLayout.setVerticalGroup(allgemeinLayout.createParallelGroup(Alignment.LEADING).addGroup(allgemeinLayout.createSequentialGroup().addContainerGap().addGroup(allgemeinLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.bezLabel).addComponent(this.bezField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(allgemeinLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.nummerLabel).addComponent(this.nummerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.barcodeLabel).addComponent(this.barcodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(allgemeinLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.createdtLabel).addComponent(this.createdDateLabel).addComponent(this.createdTimeLabel)).addPreferredGap(ComponentPlacement.RELATED).addGroup(allgemeinLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.lastUpdateLabel).addComponent(this.updatedDateLabel).addComponent(this.updatedTimeLabel)).addPreferredGap(ComponentPlacement.RELATED).addGroup(allgemeinLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.kategorieLabel).addComponent(this.kategorieCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.kategorieButton)).addPreferredGap(ComponentPlacement.RELATED).addGroup(allgemeinLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.subkategorieLabel).addComponent(this.subkategorieCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.subkategorieButton)).addPreferredGap(ComponentPlacement.RELATED).addGroup(allgemeinLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.statusLabel).addComponent(this.statusCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.statusButton)).addPreferredGap(ComponentPlacement.RELATED).addGroup(allgemeinLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.einheitLabel).addComponent(this.einheitButton).addComponent(this.einheitCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(allgemeinLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.umsatzsteuerLabel).addComponent(this.umsatzsteuerCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.umsatzsteuerUnitLabel)).addPreferredGap(ComponentPlacement.RELATED).addGroup(allgemeinLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.zusatzfeld1Label).addComponent(this.zusatzfeld1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(allgemeinLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.zusatzfeld2Label).addComponent(this.zusatzfeld2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(allgemeinLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.zusatzfeld3Label).addComponent(this.zusatzfeld3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(allgemeinLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.mindestbestandLabel).addComponent(this.mindestbestandField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.mindestUnitLabel)).addPreferredGap(ComponentPlacement.RELATED).addGroup(allgemeinLayout.createParallelGroup(Alignment.LEADING).addGroup(allgemeinLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.lagerEkCurrencyLabel).addComponent(this.lagerEkField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.lagerEkLabel)).addGroup(allgemeinLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.anzahlLabel).addComponent(this.lagerAnzField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.anzahlUnitLabel))).addPreferredGap(ComponentPlacement.RELATED).addGroup(allgemeinLayout.createParallelGroup(Alignment.LEADING).addGroup(allgemeinLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.lagerVk1CurrencyLabel).addComponent(this.lagerVk1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.lagerVk1Label)).addGroup(allgemeinLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.vk1Label).addComponent(this.vk1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.vk1CurrencyLabel))).addPreferredGap(ComponentPlacement.RELATED).addGroup(allgemeinLayout.createParallelGroup(Alignment.LEADING).addGroup(allgemeinLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.lagerVk2CurrencyLabel).addComponent(this.lagerVk2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.lagerVk2Label)).addGroup(allgemeinLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.vk2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.vk2CurrencyLabel).addComponent(this.vk2Label))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
      this.beschreibungPanel.setBorder(BorderFactory.createTitledBorder("Beschreibung"));
      // The description panel has a preferred size, and its scroll area may shrink to zero height.
      this.beschreibungPanel.setPreferredSize(new Dimension(668, 141));
      this.beschreibungArea.setColumns(20);
      this.beschreibungArea.setFont(UIManager.getFont("TextField.font"));
      // Line wrap keeps long descriptions inside the width of the scroll pane.
      this.beschreibungArea.setLineWrap(true);
      this.beschreibungArea.setRows(3);
      this.beschreibungScroll.setViewportView(this.beschreibungArea);
      GroupLayout beschreibungLayout = new GroupLayout(this.beschreibungPanel);
      this.beschreibungPanel.setLayout(beschreibungLayout);
      beschreibungLayout.setHorizontalGroup(beschreibungLayout.createParallelGroup(Alignment.LEADING).addGroup(beschreibungLayout.createSequentialGroup().addContainerGap().addComponent(this.beschreibungScroll).addContainerGap()));
      beschreibungLayout.setVerticalGroup(beschreibungLayout.createParallelGroup(Alignment.LEADING).addGroup(beschreibungLayout.createSequentialGroup().addContainerGap().addComponent(this.beschreibungScroll, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE).addContainerGap()));
      // mainPanel stacks the general panel above the description. This panel then places mainPanel
      // at its preferred width on the left and lets the stock panel take the remaining width.
      GroupLayout mainLayout = new GroupLayout(this.mainPanel);
      this.mainPanel.setLayout(mainLayout);
      mainLayout.setHorizontalGroup(mainLayout.createParallelGroup(Alignment.LEADING).addGroup(mainLayout.createSequentialGroup().addContainerGap().addGroup(mainLayout.createParallelGroup(Alignment.TRAILING, false).addComponent(this.beschreibungPanel, GroupLayout.DEFAULT_SIZE, 621, Short.MAX_VALUE).addComponent(this.allgemeinPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
      mainLayout.setVerticalGroup(mainLayout.createParallelGroup(Alignment.LEADING).addGroup(mainLayout.createSequentialGroup().addContainerGap().addComponent(this.allgemeinPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.beschreibungPanel, GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE).addContainerGap()));
      GroupLayout panelLayout = new GroupLayout(this);
      this.setLayout(panelLayout);
      panelLayout.setHorizontalGroup(panelLayout.createParallelGroup(Alignment.LEADING).addGroup(panelLayout.createSequentialGroup().addComponent(this.mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.bestandPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
      panelLayout.setVerticalGroup(panelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(panelLayout.createSequentialGroup().addContainerGap().addComponent(this.bestandPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
   }

   /**
    * Rebuilds the subcategory choices for the category now selected. Only subcategories whose
    * category text equals that selection are added, in dictionary order.
    */
   final void updateSubkategorien() {
      String kategorie = "";
      // without a selection only subcategories without a category are listed
      if(this.kategorieCombo.getSelectedIndex() < 0) {
         kategorie = "";
      } else {
         kategorie = ComboBoxUtil.getSelectedValue(this.kategorieCombo);
      }

      this.subkategorieCombo.removeAllItems();
      // An empty first entry allows "no subcategory". For example, with category "A" selected and
      // subcategories X (category A) and Y (category B), the list becomes "", X.
      this.subkategorieCombo.addItem("");
      Iterator iterator = this.context.getData().getArtikelSubkat().getSubcategories().iterator();

      while(iterator.hasNext()) {
         DictArtikelSubkatDto subkat;
         // Matching uses exact string equality, so a subcategory is listed only when its stored
         // category text matches the combo text character for character.
         if((subkat = (DictArtikelSubkatDto)iterator.next()).getKat().equals(kategorie)) {
            this.subkategorieCombo.addItem(subkat.getBez());
         }
      }

   }

   /**
    * Returns the number as currently typed, which may differ from the article's stored number.
    */
   public final String getNummer() {
      return this.nummerField.getText();
   }

   /**
    * Reports whether the constructor has completed.
    */
   @Override
   public final boolean isInitialized() {
      return this.initialized?true:false;
   }

   /**
    * Dispatch point for the listener kinds bound in the constructor: kind 1 copies the selected
    * unit into the minimum-stock and count labels, kind 2 recomputes the stock totals. Any other
    * kind, such as 0, does nothing.
    */
   @Override
   public final void setValue(int kind) {
      if(kind == 1) {
         String einheit = ComboBoxUtil.getSelectedValue(this.einheitCombo);
         this.mindestUnitLabel.setText(einheit);
         this.anzahlUnitLabel.setText(einheit);
      } else if(kind == 2) {
         this.recalcBestandTotals();
      }

   }

   /**
    * Recomputes count and stock values from all stock entries of this article and shows them in
    * the four read-only fields. It also stores count minus minimum stock in lagerDelta, which
    * fillDto saves. Prices are read from the current field texts, not from the stored article.
    */
   final void recalcBestandTotals() {
      TmBetrag anzahl = new TmBetrag();
      // Prices are parsed without exceptions, so an empty or invalid price field gives whatever
      // amount that parse returns and does not stop the calculation.
      TmBetrag vk1 = TmBetrag.parseGuiToTmbetrag_OhneException(this.context, this.vk1Field.getText());
      TmBetrag vk2 = TmBetrag.parseGuiToTmbetrag_OhneException(this.context, this.vk2Field.getText());
      TmBetrag summeEk = new TmBetrag();
      Iterator iterator = this.context.getData().getBestand().getBestandList().iterator();

      while(iterator.hasNext()) {
         BestandDto bestand;
         // Stock entries keep the article id as text, so the numeric id is turned into a string
         // before comparing. Entries of other articles are skipped.
         if((bestand = (BestandDto)iterator.next()).getArtikelid().equals(this.artikel.getIdArtikel() + "")) {
            TmBetrag faktor = TmBetrag.parseDbToTmbetrag_OhneException(bestand.getFaktor());
            // The EK value is the sum of the stored per-entry sums, not a price times a count. For
            // example, entries with factors 3 and 2 and sums 30 and 20 give a count of 5 and an EK
            // value of 50.
            TmBetrag summe = TmBetrag.parseDbToTmbetrag_OhneException(bestand.getSumme());

            try {
               anzahl = anzahl.plus(faktor);
               summeEk = summeEk.plus(summe);
            } catch (Exception e) {
               // An arithmetic failure aborts the method before any field is written, so all four
               // fields keep their previous values.
               this.context.showUnexpectedError();
               return;
            }
         }
      }

      TmBetrag lagerVk1;
      TmBetrag lagerVk2;
      try {
         // The VK values are price times total count. For example, a count of 5 and a VK1 price of
         // 4 give a VK1 stock value of 20.
         lagerVk1 = vk1.multiplizieren(anzahl);
         lagerVk2 = vk2.multiplizieren(anzahl);
      } catch (Exception e) {
         this.context.showUnexpectedError();
         return;
      }

      this.lagerAnzField.setText(anzahl.getTmbetragToGui(this.context));
      this.lagerEkField.setText(summeEk.getTmbetragToGui(this.context));
      this.lagerVk1Field.setText(lagerVk1.getTmbetragToGui(this.context));
      this.lagerVk2Field.setText(lagerVk2.getTmbetragToGui(this.context));
      // The minimum stock is read from the field as it is now, not from the stored article.
      TmBetrag mindestbestand = TmBetrag.parseGuiToTmbetrag_OhneException(this.context, this.mindestbestandField.getText());

      try {
         // For example, a count of 5 and a minimum of 8 give a delta of -3. If the subtraction
         // fails, lagerDelta keeps its previous value.
         this.lagerDelta = anzahl.minus(mindestbestand);
      } catch (Exception e) {
      }
   }

   /**
    * Switches both the application and the stock table to the wait cursor; refresh switches them
    * back.
    */
   @Override
   public final void reset() {
      this.context.showWaitCursor();
      this.bestandtable1.setCursor(new Cursor(Cursor.WAIT_CURSOR));
   }

   /**
    * Counterpart of reset: restores the default cursor on the application and on the table.
    */
   @Override
   public final void refresh() {
      this.context.showDefaultCursor();
      this.bestandtable1.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }

   /**
    * Re-reads the table after a stock change and selects the given entry if it is still listed.
    * Pass null to skip the selection.
    */
   public final void refreshBestand(BestandDto bestand) {
      // The id is set again because the article may have been saved and received its id after the
      // loader was created.
      this.bestandLoader.setArtikelId(this.artikel.getIdArtikel());
      this.tableModel.fireTableDataChanged();
      // The count is read after the data-changed event, so it reflects the reloaded rows.
      this.rowCountLabel.setText(this.bestandtable1.getRowCount() + "");
      if(bestand != null) {
         this.selectBestandRow(bestand);
      }

   }

   /**
    * Selects and scrolls to the first row whose entry is the very same object as the given one. An
    * equal copy with the same values does not match, because rows are compared by reference.
    */
   private void selectBestandRow(BestandDto bestand) {
      if(bestand == null) {
         return;
      }

      int row = 0;

      while(row < this.bestandtable1.getRowCount()) {
         BestandDto rowBestand;
         try {
            rowBestand = this.tableModel.getRow(row);
         } catch (Exception e) {
            // A row the model cannot return is skipped rather than ending the search.
            ++row;
            continue;
         }

         if(bestand == rowBestand) {
            ListSelectionModel selectionModel;
            (selectionModel = this.bestandtable1.getSelectionModel()).setSelectionInterval(row, row);
            this.bestandtable1.scrollRectToVisible(this.bestandtable1.getCellRect(row, 0, true));
            break;
         }

         ++row;
      }

   }

   /**
    * Only double clicks open the editor; single clicks just change the selection.
    */
   static void bestandTableMouseClicked(ArtikelPanel panel, MouseEvent event) {
      if(event != null && event.getClickCount() == 2) {
         panel.editSelectedBestand();
      }
   }

   /**
    * Opens the dialog for a new stock entry of this article. When the article still has no id
    * after the parent's save attempt, nothing opens.
    */
   static void addButtonActionPerformed(ArtikelPanel panel, ActionEvent event) {
      // an unsaved article is saved first so that it gets an id
      if(panel.artikel.getIdArtikel() == -1) {
         panel.parentPanel.setValue(1);
      }

      if(panel.artikel.getIdArtikel() != -1) {
         BestandEditDialog dialog;
         (dialog = new BestandEditDialog(panel.context, new StockItemSelectionHandler(panel), null, -1, false)).setArticle(panel.artikel.getIdArtikel(), panel.artikel.getNummer(), panel.artikel.getBez(), panel.artikel.getEinheit());
         dialog.setVisible(true);
      }
   }

   /**
    * Same path as a double click: validation, exactly one selected row, then the edit dialog.
    */
   static void editButtonActionPerformed(ArtikelPanel panel, ActionEvent event) {
      panel.editSelectedBestand();
   }

   /**
    * Deletes the selected stock entries after the form passes validateInput and the user confirms.
    * It then updates the stock, the totals, the parent and the table, in that order.
    */
   static void deleteButtonActionPerformed(ArtikelPanel panel, ActionEvent event) {
      if(panel.validateInput()) {
         int[] selectedRows;
         if((selectedRows = panel.bestandtable1.getSelectedRows()).length == 0) {
            panel.context.showInfo(panel.context.getText(785));
            return;
         }

         // All rows are collected before anything is deleted. A row that cannot be read aborts the
         // whole action with an unexpected error, so either the complete selection is offered for
         // deletion or nothing is.
         List<BestandDto> toDelete = new ArrayList<>();
         String faktoren = "";
         for(int i = 0; i < selectedRows.length; i++) {
            int row = selectedRows[i];
            BestandDto bestand;
            try {
               bestand = panel.tableModel.getRow(row);
            } catch (Exception e) {
               panel.context.showUnexpectedError();
               return;
            }

            if(bestand != null) {
               toDelete.add(bestand);
               // Each factor goes on its own line of the question. For example, factors 3 and 5
               // give question text, a newline, then "\n3\n5".
               faktoren = faktoren + "\n" + bestand.getFaktor();
            }
         }

         String question = panel.context.getText(364);
         if(JOptionPane.showConfirmDialog(null, question + "\n" + faktoren, panel.context.getText(60), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            // Each entry is removed from the shared stock data and logged with its article and
            // storage details.
            for(BestandDto bestand : toDelete) {
               panel.context.getData().getBestand().deleteBestand(bestand);
               AppLog.logBestandDeleted(panel.context, bestand.getArtikelid(), bestand.getArtikelnummer(), bestand.getArtikelname(), bestand.getFaktor(), bestand.getEinheit(), bestand.getLager_id(), bestand.getLagername(), bestand.getLagerort());
            }

            // Totals are recomputed only after all deletions, so they count just the remaining
            // entries. The table is then reloaded with no row selected.
            ArticlePanel.updateStock(panel.context, panel.artikel.getIdArtikel() + "");
            panel.recalcBestandTotals();
            panel.parentPanel.setValue(1);
            panel.refreshBestand((BestandDto)null);
         }
      }
   }

   /**
    * Print preview of the stock table under the "lagerbestand" title. The panel itself is passed
    * along, which as a Resettable offers reset and refresh for the wait cursor.
    */
   static void printButtonActionPerformed(ArtikelPanel panel, ActionEvent event) {
      String title = panel.context.getTitle("lagerbestand");
      ExportDialog report;
      (report = new ExportDialog(panel.context, panel.bestandtable1, title, panel)).showPrint();
   }

   /**
    * Exports the stock table through AppLog. The title text built here is not passed to the
    * export.
    */
   static void exportButtonActionPerformed(ArtikelPanel panel, ActionEvent event) {
      String title = panel.context.getTitle("lagerbestand");
      new StringBuilder().append(title).append(" ").append(AppLog.currentDateText(panel.context));
      AppLog.exportTable(panel.context, panel.bestandtable1);
   }

   /**
    * Same as printing, but the dialog is opened in PDF mode.
    */
   static void pdfButtonActionPerformed(ArtikelPanel panel, ActionEvent event) {
      String title = panel.context.getTitle("lagerbestand");
      ExportDialog report;
      (report = new ExportDialog(panel.context, panel.bestandtable1, title, panel)).showPdf();
   }

   /**
    * Merging needs at least two selected rows; with fewer the button does nothing. Every selected
    * entry is read before the dialog opens, so a single unreadable row cancels the whole merge.
    */
   static void mergeFirstButtonActionPerformed(ArtikelPanel panel, ActionEvent event) {
      int[] selectedRows;
      if((selectedRows = panel.bestandtable1.getSelectedRows()).length >= 2) {
         List selected = new ArrayList();
         try {
            for(int i = 0; i < selectedRows.length; i++) {
               selected.add(panel.tableModel.getRow(selectedRows[i]));
            }
         } catch (Exception e) {
            panel.context.showUnexpectedError();
            return;
         }

         StockMergeDialog dialog;
         (dialog = new StockMergeDialog(panel.context, selected, new StockItemRefreshHandler(panel))).setVisible(true);
      }
   }

   /**
    * Opens the split dialog for exactly one selected entry; any other selection count does
    * nothing.
    */
   static void mergeSecondButtonActionPerformed(ArtikelPanel panel, ActionEvent event) {
      int[] selectedRows;
      if((selectedRows = panel.bestandtable1.getSelectedRows()).length == 1) {
         BestandDto bestand;
         try {
            bestand = panel.tableModel.getRow(selectedRows[0]);
         } catch (Exception e) {
            panel.context.showUnexpectedError();
            return;
         }

         BestandSplitDialog dialog;
         (dialog = new BestandSplitDialog(panel.context, bestand, new StockItemApplyHandler(panel))).setVisible(true);
      }
   }

   /**
    * A category change rebuilds the subcategory list, so the previous subcategory choice is
    * dropped when it does not belong to the new category.
    */
   static void kategorieComboActionPerformed(ArtikelPanel panel, ActionEvent event) {
      panel.updateSubkategorien();
   }

   /**
    * Opens the category dictionary with the current category preselected; the handler gets this
    * panel to apply the choice.
    */
   static void kategorieButtonActionPerformed(ArtikelPanel panel, ActionEvent event) {
      SelectionDialog dialog;
      (dialog = new SelectionDialog(panel.context, new ArticleCategoryPanel(panel.context, ComboBoxUtil.getSelectedValue(panel.kategorieCombo)), new CategorySelectionHandler(panel))).setVisible(true);
   }

   /**
    * The subcategory dictionary receives both the current subcategory and the current category.
    */
   static void subkategorieButtonActionPerformed(ArtikelPanel panel, ActionEvent event) {
      String kategorie = ComboBoxUtil.getSelectedValue(panel.kategorieCombo);
      SelectionDialog dialog;
      (dialog = new SelectionDialog(panel.context, new SubcategoryPanel(panel.context, ComboBoxUtil.getSelectedValue(panel.subkategorieCombo), kategorie), new SubcategorySelectionHandler(panel))).setVisible(true);
   }

   /**
    * Opens the status dictionary with the current status preselected.
    */
   static void statusButtonActionPerformed(ArtikelPanel panel, ActionEvent event) {
      SelectionDialog dialog;
      (dialog = new SelectionDialog(panel.context, new ArticleStatusPanel(panel.context, ComboBoxUtil.getSelectedValue(panel.statusCombo)), new StatusSelectionHandler(panel))).setVisible(true);
   }

   /**
    * The unit dictionary is opened without the current unit.
    */
   static void einheitButtonActionPerformed(ArtikelPanel panel, ActionEvent event) {
      SelectionDialog dialog;
      (dialog = new SelectionDialog(panel.context, new UnitPanel(panel.context), new UnitSelectionHandler(panel))).setVisible(true);
   }
}
