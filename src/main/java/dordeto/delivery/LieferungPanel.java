/*
 * Shows the stored deliveries in a table and lets the user filter, open, create, delete, print and
 * export them. The constructor first builds the widgets in initComponents, then swaps the
 * placeholder table model for a DeliveryTableModel over the database deliveries. That model
 * receives the same TemplateData instance that setValue later fills from the search field, the
 * supplier field and the check box. Listener classes in this package reach back into the panel
 * through its package-visible fields (context, table, searchField, supplierField) and call methods
 * such as viewSelected and refreshTable. New and viewed deliveries are handed to the owning
 * DeliveryPanel through openDelivery.
 */
package dordeto.delivery;

import java.awt.Cursor;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.DictLieferungStatusDto;
import dordeto.dto.DictLieferungTextDto;
import dordeto.dto.FooterDto;
import dordeto.dto.KundenlandDto;
import dordeto.dto.LieferungDto;
import dordeto.dto.LieferungsartDto;
import dordeto.dto.MeineAdresseDto;
import dordeto.fromTemplate.ExportDialog;
import dordeto.fromTemplate.Resettable;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.settings.ComponentUtil;
import dordeto.tabs.DeliveryPanel;
import dordeto.util.ComboBoxUtil;
import dordeto.util.TableUtil;

/**
 * As a Resettable, reset and refresh switch between the wait cursor and the default cursor. As a
 * ValueHolder, the panel reports whether construction has finished and takes filter updates
 * through setValue.
 */
public final class LieferungPanel extends JPanel implements Resettable, ValueHolder {
    /**
     * Owner that receives openDelivery calls, with "view" from viewSelected and "new" from
     * createNew.
     */
    private DeliveryPanel frame;
    /**
     * Package-visible so the export and PDF listeners can look up texts and pass the context to
     * export code.
     */
    AppContext context;
    /**
     * Stays false for the whole constructor, including the three binding calls, and becomes true
     * only as its last step; isInitialized reports it.
     */
    private boolean initialized = false;
    /**
     * Created once in the constructor and never replaced; filtering works by changing
     * searchCriteria and firing data-changed events on this model.
     */
    DeliveryTableModel tableModel;
    /**
     * The same instance was passed to the table model, so setValue changes it in place instead of
     * building a new criteria object.
     */
    private TemplateData searchCriteria;

    /**
     * Static, so every new panel overwrites it with the localized title and all instances share
     * the last value.
     */
    public static String title;

    public LieferungPanel(DeliveryPanel frame, AppContext context) {
        // Must run first: every widget field is null until initComponents creates it, and the
        // lines below use the table, the labels and the buttons.
        initComponents();
        this.frame = frame;
        this.context = context;
        searchCriteria = new TemplateData();
        tableModel = new DeliveryTableModel(context, context.getDb().lieferungen(), searchCriteria);
        // Replaces the one-column placeholder ReadOnlyTableModel set in initComponents.
        table.setModel(tableModel);
        // Read after setModel, so the label shows the row count of the delivery model instead of
        // the design-time placeholder text.
        countLabel.setText(table.getRowCount() + "");
        // Runs after setModel because it configures the columns of the model now installed on the
        // table.
        tableModel.configureColumns(table);

        TableUtil.setup(context, table);
        // Uses the same text id as the print, PDF and export actions for their captions.
        title = context.getText(1374);
        newButton.setText(context.getText(33));
        editButton.setToolTipText(context.getText(34));
        deleteButton.setToolTipText(context.getText(7));
        refreshButton.setToolTipText(context.getText(546));
        printButton.setToolTipText(context.getText(348));
        exportButton.setToolTipText(context.getText(349));
        pdfButton.setToolTipText(context.getText(1395));
        columnsButton.setToolTipText(context.getText(174));
        searchLabel.setText(context.getText(165) + ":");
        // Clears the design-time text set in initComponents; the supplier field below is cleared
        // for the same reason.
        searchField.setText("");
        supplierLabel.setText(context.getText(1408) + ":");
        supplierField.setText("");
        openOnlyCheckBox.setText(context.getText(168));
        // These three buttons are hidden but stay in the layout groups, so showing them again
        // needs no layout change.
        forwardButton.setVisible(false);
        copyButton.setVisible(false);
        backButton.setVisible(false);

        ComponentUtil.setupColumnsButton(context, columnsButton, 10);

        // Every binding passes 1, the only value setValue reacts to, so edits in any of the three
        // filter widgets reach the same filter path.
        TmListeners.bindTextComponent(this, searchField, 1);
        TmListeners.bindTextComponent(this, supplierField, 1);
        TmListeners.bindCheckBox(this, openOnlyCheckBox, 1);
        // Set last so that isInitialized is false during every step above.
        initialized = true;
    }

    /**
     * Creates all widgets with design-time texts (most overwritten later by the constructor),
     * loads button icons from the classpath root, attaches one listener object per button, and
     * arranges everything with two GroupLayouts.
     */
    private void initComponents() {
        contentPanel = new JPanel();
        supplierLabel = new JLabel();
        searchField = new JTextField();
        searchLabel = new JLabel();
        pdfButton = new JButton();
        exportButton = new JButton();
        printButton = new JButton();
        deleteButton = new JButton();
        copyButton = new JButton();
        editButton = new JButton();
        newButton = new JButton();
        columnsButton = new JButton();
        countLabel = new JLabel();
        forwardButton = new JButton();
        backButton = new JButton();
        refreshButton = new JButton();
        tableScroll = new JScrollPane();
        table = new JTable();
        supplierField = new JTextField();
        openOnlyCheckBox = new JCheckBox();

        supplierLabel.setText("Lieferantennummer:");

        searchLabel.setText("Filterbegriff");
        searchLabel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        // Each listener gets this panel; the PDF listener opens an ExportDialog on the table and
        // calls showPdf.
        pdfButton.addActionListener(new PdfButtonListener(this));

        exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);
        // The export listener passes the context and the table to AppLog.exportTable.
        exportButton.addActionListener(new ExportListener(this));

        printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        // The fixed 57x33 sizes are overridden in the horizontal layout, which pins this button to
        // a width of 33 like the other icon buttons.
        printButton.setMaximumSize(new Dimension(57, 33));
        printButton.setMinimumSize(new Dimension(57, 33));
        printButton.setPreferredSize(new Dimension(57, 33));
        printButton.addActionListener(new SubmitActionListener(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
        deleteButton.setToolTipText("Exportieren");
        deleteButton.addActionListener(new CancelActionListener(this));

        copyButton.setIcon(new ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
        copyButton.setToolTipText("");
        copyButton.addActionListener(new ClearActionListener(this));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("Show treaty");
        editButton.addActionListener(new RefreshActionListener(this));

        newButton.setText("Anlegen");
        newButton.addActionListener(new ExportActionListener(this));

        columnsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        columnsButton.setToolTipText("Columns setup");
        columnsButton.addActionListener(new ResetActionListener(this));

        countLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        countLabel.setText("[5.444]");

        forwardButton.setIcon(new ImageIcon(getClass().getResource("/arrow_orange_16.png"))); // NOI18N
        forwardButton.setToolTipText("");
        forwardButton.addActionListener(new CloseActionListener(this));

        backButton.setIcon(new ImageIcon(getClass().getResource("/arrow_orange_16.png"))); // NOI18N
        backButton.setToolTipText("");
        // The listener for the back button has an empty action method.
        backButton.addActionListener(new ArrowButtonListener(this));

        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.setToolTipText("Show treaty");
        // Clears the search and supplier fields and refreshes the table; the check box and
        // searchCriteria are left unchanged by this listener itself.
        refreshButton.addActionListener(new RefreshListener(this));

        // Placeholder with no rows and one uneditable column; the constructor replaces it with the
        // delivery model.
        table.setModel(new ReadOnlyTableModel(this,
                new Object [][] {},
                new String [] {
                        "Spalte 1"
                }
        )
        );
        // With auto-resize off, columns keep their configured widths and the scroll pane shows a
        // horizontal scroll bar when they exceed the viewport.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        table.setRowHeight(20);
        // A press with a click count of 2 opens the selected rows via viewSelected; the key
        // listener added next has empty handlers.
        table.addMouseListener(new TableDoubleClickListener(this));
        table.addKeyListener(new TableKeyListener(this));
        tableScroll.setViewportView(table);

        supplierField.setText("jTextField2");

        openOnlyCheckBox.setText("Offen");

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // One toolbar row sits above the table scroll pane; the flexible gap (at least 282, at
        // most Short.MAX_VALUE) before the count label absorbs extra width, pushing the count
        // label and columns button to the right edge.
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(contentPanelLayout.createSequentialGroup()
                                                .addComponent(newButton)
                                                .addGap(7, 7, 7)
                                                .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addGap(7, 7, 7)
                                                .addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(forwardButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addGap(7, 7, 7)
                                                .addComponent(backButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addGap(7, 7, 7)
                                                .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addGap(7, 7, 7)
                                                .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(searchLabel)
                                                .addGap(5, 5, 5)
                                                .addComponent(searchField, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE)
                                                .addGap(12, 12, 12)
                                                .addComponent(supplierLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(supplierField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(openOnlyCheckBox)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 282, Short.MAX_VALUE)
                                                .addComponent(countLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                                .addGap(9, 9, 9)
                                                .addComponent(columnsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(tableScroll))
                                .addContainerGap())
        );
        // Toolbar items share one top-aligned row, with small top gaps (10, 7 and 6) to line up
        // labels and fields against the 33-pixel buttons; the table scroll pane takes all
        // remaining height, preferring 320.
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(forwardButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(backButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(newButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(contentPanelLayout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(searchLabel))
                                        .addGroup(contentPanelLayout.createSequentialGroup()
                                                .addGap(7, 7, 7)
                                                .addComponent(searchField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(contentPanelLayout.createSequentialGroup()
                                                .addGap(6, 6, 6)
                                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(supplierLabel)
                                                        .addComponent(supplierField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(openOnlyCheckBox)))
                                        .addGroup(contentPanelLayout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(countLabel))
                                        .addComponent(columnsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE)
                                .addContainerGap())
        );

        // The content panel fills this panel in both directions.
        GroupLayout thisLayout = new GroupLayout(this);
        this.setLayout(thisLayout);
        thisLayout.setHorizontalGroup(
                thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        thisLayout.setVerticalGroup(
                thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    /**
     * Opens each selected row in view mode, one openDelivery call per row. A failure on one row
     * goes to handleException and the loop continues with the next row.
     */
    final void viewSelected() {
        int[] matrix;
        // With no selected rows nothing happens.
        if ((matrix = table.getSelectedRows()).length > 0) {
            for (int i = 0; i < matrix.length; ++i) {
                int i1 = matrix[i];

                try {
                    // The selected index goes straight from the table to the model without
                    // conversion.
                    LieferungDto dto = tableModel.getDeliveryAt(i1);
                    this.frame.openDelivery("view", dto);
                } catch (Exception exception) {
                    context.handleException(exception);
                }
            }
        }
    }

    /**
     * Starts one past the stored counter and skips every number already used. Example: with the
     * setting at "1005" and 1006 already taken, the loop tests 1006, moves on and stops at 1007.
     * The setting is passed to ComboBoxUtil.toInt with 1000 as its second argument.
     */
    public final void createNew() {
        LieferungDto dto = new LieferungDto();
        int i;
        // next free number after the last stored one
        for (i = ComboBoxUtil.toInt(context.getSetting("num.lieferung.nr"), 1000) + 1; isNumberUsed(context, i + "", ""); ++i) {
        }
        // Saved before the editor opens, so the next createNew starts its search after this
        // number.
        context.setSetting("num.lieferung.nr", i + "");
        dto.setNummer(i + "");
        // Defaults are filled before openDelivery so the editor receives a fully populated DTO.
        fillDefaults(dto);
        frame.openDelivery("new", dto);
    }

    /**
     * For delivery types, statuses and text templates the first entry flagged standard wins,
     * because each loop breaks. The country loop has no break, so the last standard country wins.
     * The address, logo and footer defaults are used without null checks.
     */
    private void fillDefaults(LieferungDto lieferungDto) {
        lieferungDto.setLieferdatum(AppLog.today());

        for (LieferungsartDto lieferungsartDto : (List<LieferungsartDto>) context.getDb().lieferungsarten().getLieferungsarten()) {
            if (lieferungsartDto.isStandard()) {
                lieferungDto.setLieferungsart(lieferungsartDto.getBez());
                break;
            }
        }

        for (DictLieferungStatusDto dictLieferungStatusDto : (List<DictLieferungStatusDto>) context.getDb().lieferungStatus().getStatuses()) {
            if (dictLieferungStatusDto.isStandard()) {
                lieferungDto.setStatus(dictLieferungStatusDto.getBez());
                break;
            }
        }

        for (DictLieferungTextDto dictLieferungTextDto : (List<DictLieferungTextDto>) context.getDb().lieferungTexte().getTexts()) {
            if (dictLieferungTextDto.isStandard()) {
                lieferungDto.setTextvorlagebez(dictLieferungTextDto.getBez());
                lieferungDto.setTextvorlagetxt1(dictLieferungTextDto.getTxt1());
                lieferungDto.setTextvorlagetxt2(dictLieferungTextDto.getTxt2());
                break;
            }
        }

        String cntry = "";
        for (KundenlandDto kundenlandDto : (List<KundenlandDto>) context.getDb().kundenlaender().getLaender()) {
            if (kundenlandDto.isStandard()) {
                cntry = kundenlandDto.getBezeichnung();
            }
        }

        // Also reached when the standard country exists but has an empty name; the land registry
        // default is then used.
        if (cntry.isEmpty()) {
            cntry = context.getDb().getLandRegistry().getDefault().getName();
        }
        lieferungDto.setLiefenrantenadr7(cntry);

        lieferungDto.setGeldkonto(context.getConfig().getGeldkontoAusgabeDefault());
        // findDefault is called twice; the payment method stays unset when it returns null.
        if (context.getDb().getPaymentMethodStore().findDefault() != null) {
            lieferungDto.setZahlungsmethode(context.getDb().getPaymentMethodStore().findDefault().getName());
        }

        MeineAdresseDto meineAdresseDto = context.getDb().meineAdressen().findDefault();
        lieferungDto.setMeineadrbez(meineAdresseDto.getAdressName());
        lieferungDto.setMeineadr0(meineAdresseDto.getZeile0());
        lieferungDto.setMeineadr1(meineAdresseDto.getZeile1());
        lieferungDto.setMeineadr2(meineAdresseDto.getZeile2());
        lieferungDto.setMeineadr3(meineAdresseDto.getZeile3());
        lieferungDto.setMeineadr4(meineAdresseDto.getZeile4());
        lieferungDto.setMeineadr5(meineAdresseDto.getZeile5());
        lieferungDto.setMeineadr6(meineAdresseDto.getZeile6());
        lieferungDto.setMeineadr7(meineAdresseDto.getZeile7());
        lieferungDto.setMeineadr8(meineAdresseDto.getZeile8());
        lieferungDto.setMeineadr9(meineAdresseDto.getZeile9());

        // findDefault is likewise called once for the name and once for the path.
        lieferungDto.setLogoname(context.getDb().logos().findDefault().getName());
        lieferungDto.setLogopfad(context.getDb().logos().findDefault().getPfadDatabox());

        FooterDto footerDto = context.getDb().getFooter().findDefault();
        lieferungDto.setFooterbez(footerDto.getName());
        // The footer column count is stored as a string, for example 3 becomes "3".
        lieferungDto.setFootercolanz(footerDto.getAnz() + "");
        lieferungDto.setFootercol1(footerDto.getCol1());
        lieferungDto.setFootercol2(footerDto.getCol2());
        lieferungDto.setFootercol3(footerDto.getCol3());
        lieferungDto.setFootercol4(footerDto.getCol4());
    }

    /**
     * Linear scan over all deliveries. A number counts as used when some delivery has it and that
     * delivery's creation stamp differs from createdAt; createNew passes an empty stamp.
     */
    private static boolean isNumberUsed(AppContext context, String number, String createdAt) {
        for (LieferungDto deliveryDto : (List<LieferungDto>) context.getDb().lieferungen().getLieferungen()) {
            // Eine andere Lieferung (anderer Erstellzeitpunkt) hat bereits diese Nummer
            if (deliveryDto.getNummer().equals(number) && !deliveryDto.getCreatedt().equals(createdAt)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same dialog and title text as the PDF button, but calls showPrint.
     */
    final void printTable() {
        String s = context.getText(1374);
        (new ExportDialog(context, table, s, this)).showPrint();
    }

    /**
     * Collects every selected delivery before asking, so one confirmation covers the whole
     * selection.
     */
    final void deleteSelected() {
        int[] selectedRows;
        // With no selection only a message is shown and nothing is deleted.
        if ((selectedRows = table.getSelectedRows()).length == 0) {
            context.showMessage(context.getText(785));
            return;
        }
        List<LieferungDto> toDelete = new ArrayList<>();
        String numbers = "";
        for (int i = 0; i < selectedRows.length; i++) {
            int i1 = selectedRows[i];
            LieferungDto dto;
            try {
                // If any row lookup throws, an error is shown and the method returns before the
                // dialog, so nothing is deleted.
                dto = tableModel.getDeliveryAt(i1);
            } catch (Exception exception) {
                context.showError();
                return;
            }
            // Null results are skipped, so they are neither listed nor deleted.
            if (dto != null) {
                toDelete.add(dto);
                numbers = numbers + "\n" + dto.getNummer();
            }
        }
        String question = context.getText(364);
        // Each number appears on its own line; for example, deliveries 1001 and 1002 give the
        // question, an empty line, then "1001" and "1002". A null parent centers the dialog on the
        // screen.
        if (JOptionPane.showConfirmDialog(null, question + "\n" + numbers, context.getText(60), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            // Deletion runs only after a YES answer; closing the dialog or choosing NO leaves the
            // data unchanged.
            for (LieferungDto dto : toDelete) {
                context.getDb().lieferungen().deleteLieferung(dto);
            }
            // Refreshes once after all deletions instead of once per row.
            refreshTable(null);
        }
    }

    /**
     * The table got its own cursor in initComponents, so the app-wide wait cursor is also set on
     * the table for it to show there.
     */
    @Override
    public final void reset() {
        context.showWaitCursor();
        table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    /**
     * Undoes reset on both the application and the table.
     */
    @Override
    public final void refresh() {
        context.showDefaultCursor();
        table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public final boolean isInitialized() {
        return initialized;
    }

    /**
     * Only 1 is handled; every other value is ignored. The search text goes to the title, the
     * supplier text to the body and the check box to the active flag, then the table is refreshed.
     */
    @Override
    public final void setValue(int n) {
        if (n == 1) {
            searchCriteria.setTitle(searchField.getText());
            searchCriteria.setBody(supplierField.getText());
            searchCriteria.setActive(openOnlyCheckBox.isSelected());
            refreshTable(null);
        }
    }

    /**
     * The argument is not used. The count is read after the data-changed event, so it reflects the
     * rows the model now reports.
     */
    public final void refreshTable(LieferungDto lieferungDto) {
        tableModel.fireTableDataChanged();
        countLabel.setText(table.getRowCount() + "");
    }

    /**
     * A structure change rebuilds the table's columns, so configureColumns must run afterwards or
     * the column setup would be lost.
     */
    public final void rebuildTable() {
        tableModel.fireTableStructureChanged();
        tableModel.configureColumns(table);
    }

    /**
     * Only delegates to refreshTable with the same argument.
     */
    public final void refresh(LieferungDto lieferungDto) {
        refreshTable(lieferungDto);
    }

    /**
     * Only rebuilds the table structure and column setup.
     */
    public final void applySorting() {
        rebuildTable();
    }

    /**
     * Widget fields created in initComponents. searchField, supplierField and table are
     * package-visible because the refresh, export and PDF listeners use them directly.
     */
    private JPanel contentPanel;
    private JScrollPane tableScroll;
    JTextField searchField;
    private JLabel supplierLabel;
    JTextField supplierField;
    private JLabel searchLabel;
    private JButton pdfButton;
    private JCheckBox openOnlyCheckBox;
    JTable table;
    private JButton refreshButton;
    private JButton backButton;
    private JButton forwardButton;
    private JLabel countLabel;
    private JButton columnsButton;
    private JButton newButton;
    private JButton editButton;
    private JButton copyButton;
    private JButton deleteButton;
    private JButton exportButton;
    private JButton printButton;

}
