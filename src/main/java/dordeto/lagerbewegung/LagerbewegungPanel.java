/*
 * Shows the Lagerbewegung records from the application database in a table, with a text filter, a
 * period choice, and buttons to open, reset, print, export or save as PDF. The constructor builds
 * the widgets, then wraps the database list in LagerbewegungTableModel2 together with one
 * TextCountHolder that both keep. The filter field and the period combo are bound through
 * TmListeners with code 1, and setValue(1) copies their state into that holder, fires a data
 * change and updates the row-count label. Small listener classes forward button, mouse and key
 * events to the static on... methods, which act on the panel they receive.
 */
package dordeto.lagerbewegung;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.LagerbewegungDto;
import dordeto.fromTemplate.ExportDialog;
import dordeto.fromTemplate.Resettable;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.settings.ComponentUtil;
import dordeto.util.TableUtil;

public final class LagerbewegungPanel extends JPanel implements Resettable, ValueHolder {
    /**
     * Supplies the database, localized strings by number, wait state and error dialogs; it is
     * assigned only after initComponents, which never reads it.
     */
    AppContext app;

    /**
     * Turns true only at the very end of the constructor, after the TmListeners bindings exist, so
     * isInitialized reports false throughout construction.
     */
    private boolean initialized = false;
    /**
     * Table model over the database's movement list; refreshData fires data changes on it and
     * reloadTable fires structure changes.
     */
    private LagerbewegungTableModel2 movementModel;
    /**
     * Holds the filter text and period index; the model receives this instance, and setValue
     * writes into it in place instead of replacing it.
     */
    private TextCountHolder filter;

    /**
     * Creates new form LagerbewegungPanel
     */
    public LagerbewegungPanel(AppContext app) {
        // Must run first because it creates every widget and its listener objects that the rest of
        // the constructor configures; those listeners capture this panel before app is set.
        initComponents();

        this.app = app;

        // == table header
        filter = new TextCountHolder();
        // The holder is created just above because the model receives it at construction.
        movementModel = new LagerbewegungTableModel2(this.app, this.app.getDb().getLagerbewegungen(), filter);
        table.setModel(movementModel);
        // Shows the number of rows the table reports, e.g. "120" for 120 rows, replacing the text
        // set in initComponents.
        countLabel.setText(table.getRowCount() + "");
        // Comes after setModel because a new model makes the table rebuild its columns, which
        // would discard column settings made earlier.
        movementModel.configureColumns(table);

        // == buttons
        TableUtil.configureTable(app, table);
        zoomButton.setToolTipText(this.app.getString(161));
        refreshButton.setToolTipText(this.app.getString(546));
        printButton.setToolTipText(this.app.getString(348));
        exportButton.setToolTipText(this.app.getString(349));
        pdfButton.setToolTipText(this.app.getString(1395));
        columnsButton.setToolTipText(this.app.getString(174));

        // == labels and boxes
        filterLabel.setText(this.app.getString(165) + ":");
        filterField.setText("");

        periodLabel.setText(this.app.getString(1433) + ":");
        // Clears the one-item model from initComponents; afterwards index 0 is the entry for
        // string 202 and index 1 the entry for string 166, and setValue passes that index on as
        // the holder's count.
        periodCombo.removeAllItems();
        periodCombo.addItem(this.app.getString(202));
        periodCombo.addItem(this.app.getString(166));

        ComponentUtil.configureButton(this.app, columnsButton, 12);

        // === bindings - jtextfield-changed-values
        TmListeners.bindTextComponent(this, filterField, 1);
        // Both bindings use code 1, the only value setValue acts on.
        TmListeners.bindComboBox(this, periodCombo, 1);

        initialized = true;
    }

    /**
     * Opens a LagerbewegungDialog for exactly one selected row; with zero or several rows selected
     * it shows error string 786, and if the model throws while fetching the movement it shows a
     * generic failure and opens nothing.
     */
    final void openSelected() {
        int[] rows = table.getSelectedRows();
        if (rows.length != 1) {
            this.app.showError(this.app.getString(786));
            return;
        }

        int row = rows[0];
        LagerbewegungDto movement;
        try {
            movement = movementModel.getMovement(row);
        } catch (Exception ex) {
            this.app.showFailure();
            return;
        }

        LagerbewegungDialog dialog = new LagerbewegungDialog(this.app, movement);
        dialog.setVisible(true);
    }

    /**
     * Starts the application's wait state and shows a wait cursor over the table; refresh() undoes
     * both, so each reset needs a later refresh to restore the normal cursor.
     */
    @Override
    public final void reset() {
        app.startWait();
        table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    /**
     * Ends the wait state and restores the default table cursor that reset replaced.
     */
    @Override
    public final void refresh() {
        app.stopWait();
        table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public final boolean isInitialized() {
        return initialized;
    }

    /**
     * Acts only for io == 1: copies the filter text and the period index (0, 1, or -1 when nothing
     * is selected) into the shared holder, then redraws the table.
     */
    @Override
    public final void setValue(final int io) {
        if (io == 1) {
            filter.setText(filterField.getText());
            filter.setCount(periodCombo.getSelectedIndex());
            refreshData(null);
        }
    }

    /**
     * Fires a full data change so the table re-reads every row from the model, then sets the count
     * label; if the table now reports 35 rows, the label reads "35".
     */
    public final void refreshData(LagerbewegungDto aa) {
        // refresh table
        movementModel.fireTableDataChanged();
        countLabel.setText(table.getRowCount() + "");
    }

    public final void reloadTable() {
        // A structure change makes the table drop and recreate its columns from the model, losing
        // widths and renderers, so configureColumns must always follow it.
        movementModel.fireTableStructureChanged();

        // configure headers
        movementModel.configureColumns(table);
    }

    // Namen, unter denen die Sortier-Einstellungen die Tabelle neu aufbauen
    public final void applySorting() {
        reloadTable();
    }

    public final void refresh(LagerbewegungDto aa) {
        refreshData(aa);
    }

    /**
     * Opens an ExportDialog over the table in PDF mode, with string 1376 as header and this panel
     * passed as owner.
     */
    static void onPdf(LagerbewegungPanel owner, ActionEvent e) {
        String header = owner.app.getString(1376);
        ExportDialog dia = new ExportDialog(owner.app, owner.table, header, owner);
        dia.showPdf();
    }

    /**
     * Exports the table directly through AppLog.exportTable, without the ExportDialog that onPdf
     * and onPrint open.
     */
    static void onExport(LagerbewegungPanel owner, ActionEvent e) {
        String header = owner.app.getString(1376);
        String filename = header + " " + AppLog.logFileName(owner.app);
        AppLog.exportTable(owner.app, owner.table);
    }

    /**
     * Same as onPdf, but shows the ExportDialog in print mode.
     */
    static void onPrint(LagerbewegungPanel owner, ActionEvent e) {
        String header = owner.app.getString(1376);
        ExportDialog dia = new ExportDialog(owner.app, owner.table, header, owner);
        dia.showPrint();
    }

    static void onZoom(LagerbewegungPanel owner, ActionEvent e) {
        owner.openSelected();
    }

    /**
     * Restores the default view: empty filter text, the first period entry, then setValue(1) to
     * push both into the holder and redraw the table.
     */
    static void onRefresh(LagerbewegungPanel owner, ActionEvent e) {
        owner.filterField.setText("");
        owner.periodCombo.setSelectedIndex(0);
        owner.setValue(1);
    }

    static void onTableMousePressed(LagerbewegungPanel owner, MouseEvent e) {
        // a double click opens the selected movement
        if (e != null && e.getClickCount() == 2) {
            owner.openSelected();
        }
    }

    /**
     * Creates every widget, attaches its listener class and lays everything out with GroupLayout;
     * the constructor later overwrites the labels, tooltips and count text set here with localized
     * strings.
     */
    private void initComponents() {
        layoutPanel = new JPanel();
        periodCombo = new JComboBox<>();
        periodLabel = new JLabel();
        filterField = new JTextField();
        filterLabel = new JLabel();
        pdfButton = new JButton();
        exportButton = new JButton();
        printButton = new JButton();
        zoomButton = new JButton();
        columnsButton = new JButton();
        countLabel = new JLabel();
        refreshButton = new JButton();
        tableScroll = new JScrollPane();
        table = new JTable();

        periodCombo.setMaximumRowCount(20);
        periodCombo.setModel(new DefaultComboBoxModel<>(new String[] { "tmp" }));
        periodCombo.addActionListener(new LagerbewegungPeriodListener(this));

        periodLabel.setText("Zeitraum:");

        filterLabel.setText("Filterbegriff");
        filterLabel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        // Icons load from the classpath root; if an image is absent, getResource returns null and
        // the ImageIcon constructor throws.
        pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new LagerbewegungPdfAction(this));

        exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(new LagerbewegungExportAction(this));

        printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        // The group layout below fixes this button at 33 by 33, so these 57 by 33 sizes do not
        // decide its shown size.
        printButton.setMaximumSize(new Dimension(57, 33));
        printButton.setMinimumSize(new Dimension(57, 33));
        printButton.setPreferredSize(new Dimension(57, 33));
        printButton.addActionListener(new LagerbewegungPrintAction(this));

        zoomButton.setIcon(new ImageIcon(getClass().getResource("/zoom24-24.png")));
        zoomButton.setToolTipText("");
        zoomButton.addActionListener(new LagerbewegungZoomAction(this));

        columnsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
        columnsButton.setToolTipText("Columns setup");
        columnsButton.addActionListener(new LagerbewegungColumnsAction(this));

        countLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        countLabel.setText("[5.444]");

        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png")));
        refreshButton.setToolTipText("Show treaty");
        refreshButton.addActionListener(new LagerbewegungRefreshAction(this));

        // One-column read-only model, replaced by movementModel in the constructor.
        table.setModel(new LagerbewegungInitialTableModel(this, new Object[][] {}, new String[] { "Spalte 1" }));
        // With auto-resize off, columns keep their own widths, and the scroll pane scrolls
        // horizontally when they exceed its width.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        table.setRowHeight(20);
        table.addMouseListener(new LagerbewegungTableMouseAdapter(this));
        table.addKeyListener(new LagerbewegungKeyListener(this));
        tableScroll.setViewportView(table);

        GroupLayout layoutPanelLayout = new GroupLayout(layoutPanel);
        layoutPanel.setLayout(layoutPanelLayout);
        // One toolbar row of 33-pixel buttons, a 167-pixel filter field and a gap that grows
        // without limit, pushing the count label and columns button to the right edge; below it,
        // the scroll pane with preferred width 853 stretches with the panel.
        layoutPanelLayout.setHorizontalGroup(
            layoutPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layoutPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layoutPanelLayout.createSequentialGroup()
                        .addComponent(zoomButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(filterLabel)
                        .addGap(5, 5, 5)
                        .addComponent(filterField, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE)
                        .addGap(12, 12, 12)
                        .addComponent(periodLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(periodCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(countLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addGap(9, 9, 9)
                        .addComponent(columnsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                    .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 853, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Toolbar items share the top row, with labels dropped 10 pixels and the field and period
        // row 7 pixels to line up with the 33-pixel buttons; the scroll pane below starts at 185
        // high and takes all extra height.
        layoutPanelLayout.setVerticalGroup(
            layoutPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layoutPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoomButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layoutPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(filterLabel))
                    .addGroup(layoutPanelLayout.createSequentialGroup()
                        .addGap(7, 7, 7)
                        .addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layoutPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(countLabel))
                    .addComponent(columnsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layoutPanelLayout.createSequentialGroup()
                        .addGap(7, 7, 7)
                        .addGroup(layoutPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(periodLabel)
                            .addComponent(periodCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The panel holds only layoutPanel, which fills it in both directions.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(layoutPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(layoutPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    private JButton columnsButton;
    private JLabel countLabel;
    private JButton exportButton;
    /**
     * filterField, periodCombo and table are package-private, so other classes in this package can
     * reach them; the other widgets are private.
     */
    JTextField filterField;
    private JLabel filterLabel;
    private JPanel layoutPanel;
    JComboBox periodCombo;
    private JLabel periodLabel;
    private JButton pdfButton;
    private JButton printButton;
    private JButton refreshButton;
    JTable table;
    private JScrollPane tableScroll;
    private JButton zoomButton;
}
