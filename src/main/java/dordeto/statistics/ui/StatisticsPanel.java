/*
 * Shows invoice statistics for the date range held by a ReportFilter: a table and pie chart of
 * gross totals per payment status, and two bar charts of paid against unpaid gross totals, one
 * grouped by invoice description and one by customer name. updateStatistics does all the work. It
 * returns early while the filter's start and end keys match the cached pair. Otherwise it clears
 * the table, scans every invoice from the repository, and swaps a newly built chart into each
 * placeholder panel. The table and context fields are package-visible so the print, CSV and PDF
 * listeners can read them.
 */
package dordeto.statistics.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.NumberFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardPieToolTipGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.title.LegendTitle;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.ui.RectangleEdge;

import dordeto.AppContext;
import dordeto.fromTemplate.Resettable;
import dordeto.AppLog;
import dordeto.chart.AmountGroup;
import dordeto.chart.ChartColors;
import dordeto.chart.StatusSum;
import dordeto.invoice.table.ReportFilter;
import dordeto.dto.RechnungDto;
import dordeto.dto.TmBetrag;

public class StatisticsPanel extends javax.swing.JPanel implements Resettable {

  /**
   * Source of both the date bounds used for filtering and the integer keys used for the cache
   * check.
   */
  private ReportFilter filter;
  /**
   * A value of -1 marks that nothing has been computed yet. The first updateStatistics call
   * therefore proceeds unless the filter reports -1 for both keys.
   */
  private int cachedStartKey = -1;
  private int cachedEndKey = -1;
  /**
   * Static, so every instance shares it; each constructor overwrites it with context text 200.
   */
  public static String title;
  /**
   * Package-visible because the export and print listeners read it through their panel reference.
   */
  AppContext context;

  public StatisticsPanel(ReportFilter filter, AppContext context) {
    // Must run first because it creates the table that initTableHeader changes. Context must be
    // assigned before initTableHeader, which reads header texts from it.
    initComponents();
    this.filter = filter;
    this.context = context;
    title = this.context.getText(200);
    initTableHeader();
  }

  @Override
  public final void refresh() {
    context.refreshViews();
  }

  @Override
  public final void reset() {
    context.reload();
  }

  /**
   * Forces the next updateStatistics call to rebuild even when the date range is unchanged, for
   * example after invoice data changes.
   */
  public final void invalidateCache() {
    cachedStartKey = -1;
    cachedEndKey = -1;
  }

  public final void updateStatistics() {
    // Both keys must match the cached pair to skip. A change in either the start key or the end
    // key alone triggers a full rebuild.
    if ((cachedStartKey == filter.getStartKey()) && (cachedEndKey == filter.getEndKey())) {
      return;
    }
    // The keys are stored before the try block. If the rebuild then throws, the same range is not
    // retried until the keys change or invalidateCache is called.
    cachedStartKey = filter.getStartKey();
    cachedEndKey = filter.getEndKey();
    try {
      Date startDate = filter.getStartDate();
      Date endDate = filter.getEndDate();

      // Also removes the four empty placeholder rows that initComponents puts in the model.
      removeExistingTableRows();

      DefaultTableModel tableModel = (DefaultTableModel) table.getModel();

      // Aggregate total per zahlungsstatus
      Map<String, StatusSum> statusMap = new HashMap<>();

      // First of five passes over the invoice list per rebuild: this one, two in
      // collectInvoiceTotals and two in collectCustomerTotals.
      for (RechnungDto invoice : context.getDatabase().getInvoiceRepository().getInvoices()) {
        String invoiceDate = invoice.getRechnungsDatum();
        Date date = AppLog.parseDbDate(invoiceDate);

        // Invoices whose date string does not parse to a Date are left out of every statistic.
        if (date == null) continue;
        // before and after are strict comparisons, so invoices dated exactly on either bound are
        // included.
        if ((date.before(startDate)) || (date.after(endDate))) continue;

        // Default text for any status not matched below, including bezahlt. The comparisons are
        // exact and case-sensitive, so a value such as Offen also falls through to this default.
        String status = context.getText(573);
        if (invoice.getRechnungsZahlungsstatus().equals("offen")) {
          status = context.getText(583);
        } else if (invoice.getRechnungsZahlungsstatus().equals("storniert")) {
          status = context.getText(584);
        } else if (invoice.getRechnungsZahlungsstatus().equals("Umtausch")) {
          status = context.getText(170);
        }

        // Cloned so that setZeichen changes only this copy, not the amount held by the invoice.
        TmBetrag brutto = invoice.getBetragBrutto().clone();
        brutto.setZeichen(1);

        // Groups by display text, so raw statuses that map to the same text share one entry.
        // Example: two offen invoices of 100 and 50 give one entry whose sum is 150.
        StatusSum entry = statusMap.get(status);
        if (entry == null) {
          entry = new StatusSum(status);
          entry.add(brutto);
          statusMap.put(status, entry);
        } else {
          entry.add(brutto);
        }
      }

      // A single list feeds both the pie and the table, so each table row matches a slice.
      List<StatusSum> entries = StatusSum.toList(statusMap);

      // Build pie dataset
      DefaultPieDataset pieDataset = new DefaultPieDataset();

      for (StatusSum entry : entries) {
        double dVal = entry.getSum().toDouble();   // TmBetrag::toDouble

        String key = entry.getName();
        // A name longer than 35 characters is cut to its first 32 plus three dots. Example: a
        // 40-character name becomes 35 characters.
        if (key.length() > 35) {
          key = key.substring(0, 32) + "...";
        }
        // Checked after truncation. Truncation only applies to names over 35 characters, so only a
        // name that was already empty gets the substitute text 579.
        if (key.isEmpty()) {
          key = context.getText(579);
        }

        pieDataset.setValue(key, dVal);

        String[] row = new String[2];
        // The leading spaces pad the cell text away from the grid line.
        row[0] = " " + key;
        row[1] = " " + entry.getSum().getTmbetragToGui(context) + " "
            + context.getCurrency();
        tableModel.addRow(row);
      }
      // Shows the number of status groups, which is the row count, and replaces the initial [0].
      totalLabel.setText(String.valueOf(table.getRowCount()));

      // The flags request a legend and tooltips but no URLs.
      JFreeChart chart = ChartFactory.createPieChart(context
          .getText(547), pieDataset, true, true, false);
      ChartPanel chartPanel = new ChartPanel(chart);

      LegendTitle legend = chart.getLegend();
      legend.setPosition(RectangleEdge.LEFT);

      PiePlot pie = (PiePlot) chart.getPlot();
      pie.setLabelLinksVisible(false);
      pie.setOutlineVisible(false);
      // Slice labels are switched off; names reach the user through the left-hand legend and
      // through tooltips.
      pie.setLabelGenerator(null);
      // {0} is the slice key and {2} the percentage, so a tooltip reads like offen (25%). The
      // absolute value {1} is not shown.
      pie.setToolTipGenerator(new StandardPieToolTipGenerator("{0} ({2})",
          NumberFormat.getNumberInstance(), NumberFormat.getPercentInstance()));

      // The generated GroupLayout is replaced by BorderLayout so the single chart fills the panel.
      // The layout and repaint calls make the new chart appear without waiting for the next layout
      // pass.
      pieChartPanel.removeAll();
      pieChartPanel.setLayout(new BorderLayout());
      pieChartPanel.add(chartPanel);
      pieChartPanel.repaint();
      pieChartPanel.updateUI();
      pieChartPanel.paintAll(pieChartPanel.getGraphics());

      // Invoice-specific chart
      buildInvoiceChart();
      // Both bar charts read the filter's dates again, so they cover the same range as the table
      // and pie.
      buildCustomerChart();
    } catch (Exception ex) {
      // Any failure is logged and the panel keeps whatever was built before it, for example a
      // filled table with old charts.
      Logger.getLogger(StatisticsPanel.class.getName()).log(Level.SEVERE, null, ex);
    }
  }

  /**
   * Builds the bar chart of paid and open gross totals per invoice description. The first pass
   * fills paid totals from bezahlt invoices; the second fills open totals from every other status
   * in the range.
   */
  private void buildInvoiceChart() {
    Map<String, AmountGroup> groupMap = new HashMap<>();
    Date startDate = filter.getStartDate();
    Date endDate = filter.getEndDate();

    collectInvoiceTotals(groupMap, startDate, endDate, 0, true);
    collectInvoiceTotals(groupMap, startDate, endDate, 1, false);

    List<AmountGroup> groups = AmountGroup.toList(groupMap);
    DefaultCategoryDataset dataset = new DefaultCategoryDataset();
    // The paid series is added first, so it becomes series 0 and gets ChartColors.primary; open
    // becomes series 1 with ChartColors.secondary.
    String paidLabel = context.getText(167);
    for (AmountGroup group : groups) {
      double paidValue = group.getPaid().toDouble();
      String categoryLabel = group.getName();
      // Same 35-character truncation and empty-name substitution as the status table, so the axis
      // labels follow the same rules.
      if (categoryLabel.length() > 35) {
        categoryLabel = categoryLabel.substring(0, 32) + "...";
      }
      if (categoryLabel.isEmpty()) {
        categoryLabel = context.getText(579);
      }
      // The series label is the row key and the description is the column key, so each description
      // gets a pair of bars.
      dataset.addValue(paidValue, paidLabel, categoryLabel);
    }
    String openLabel = context.getText(304);
    for (AmountGroup group : groups) {
      double openValue = group.getUnpaid().toDouble();
      String categoryLabel = group.getName();
      if (categoryLabel.length() > 35) {
        categoryLabel = categoryLabel.substring(0, 32) + "...";
      }
      if (categoryLabel.isEmpty()) {
        categoryLabel = context.getText(579);
      }
      dataset.addValue(openValue, openLabel, categoryLabel);
    }

    // Both axis labels are empty; the legend names the two series.
    JFreeChart chart = ChartFactory.createBarChart(context
        .getText(585), "", "", dataset, PlotOrientation.VERTICAL, true,
        true, false);
    ChartPanel chartPanel = new ChartPanel(chart);
    // The preferred size is reported to the layout of the panel that holds the chart.
    chartPanel.setPreferredSize(new Dimension(300, 263));
    CategoryPlot cPlot = (CategoryPlot) chart.getPlot();
    BarRenderer renderer = (BarRenderer) cPlot.getRenderer();
    renderer.setSeriesPaint(0, ChartColors.primary);
    renderer.setSeriesPaint(1, ChartColors.secondary);
    // A zero item margin places the paid and open bars of one category side by side without a gap.
    renderer.setItemMargin(0);
    renderer.setToolTipGenerator(new InvoiceTooltipGenerator(
        this));

    invoiceChartPanel.removeAll();
    invoiceChartPanel.setLayout(new BorderLayout());
    invoiceChartPanel.add(chartPanel);
    invoiceChartPanel.repaint();
    invoiceChartPanel.updateUI();
    invoiceChartPanel.paintAll(invoiceChartPanel.getGraphics());
  }

  /**
   * Same as buildInvoiceChart, but groups by the customer name from getKundenName1, uses title
   * text 586, and fills the lower right panel.
   */
  private void buildCustomerChart() {
    Map<String, AmountGroup> groupMap = new HashMap<>();
    Date startDate = filter.getStartDate();
    Date endDate = filter.getEndDate();

    collectCustomerTotals(groupMap, startDate, endDate, 0, true);
    collectCustomerTotals(groupMap, startDate, endDate, 1, false);

    List<AmountGroup> groups = AmountGroup.toList(groupMap);
    DefaultCategoryDataset dataset = new DefaultCategoryDataset();
    String paidLabel = context.getText(167);
    for (AmountGroup group : groups) {
      double paidValue = group.getPaid().toDouble();
      String categoryLabel = group.getName();
      if (categoryLabel.length() > 35) {
        categoryLabel = categoryLabel.substring(0, 32) + "...";
      }
      if (categoryLabel.isEmpty()) {
        categoryLabel = context.getText(579);
      }
      dataset.addValue(paidValue, paidLabel, categoryLabel);
    }
    String openLabel = context.getText(304);
    for (AmountGroup group : groups) {
      double openValue = group.getUnpaid().toDouble();
      String categoryLabel = group.getName();
      if (categoryLabel.length() > 35) {
        categoryLabel = categoryLabel.substring(0, 32) + "...";
      }
      if (categoryLabel.isEmpty()) {
        categoryLabel = context.getText(579);
      }
      dataset.addValue(openValue, openLabel, categoryLabel);
    }

    JFreeChart chart = ChartFactory.createBarChart(context
        .getText(586), "", "", dataset, PlotOrientation.VERTICAL, true,
        true, false);
    ChartPanel chartPanel = new ChartPanel(chart);
    chartPanel.setPreferredSize(new Dimension(300, 263));
    CategoryPlot cPlot = (CategoryPlot) chart.getPlot();
    BarRenderer renderer = (BarRenderer) cPlot.getRenderer();
    renderer.setSeriesPaint(0, ChartColors.primary);
    renderer.setSeriesPaint(1, ChartColors.secondary);
    renderer.setItemMargin(0);
    renderer.setToolTipGenerator(new CustomerTooltipGenerator(
        this));

    customerChartPanel.removeAll();
    customerChartPanel.setLayout(new BorderLayout());
    customerChartPanel.add(chartPanel);
    customerChartPanel.repaint();
    customerChartPanel.updateUI();
    customerChartPanel.paintAll(customerChartPanel.getGraphics());
  }

  /**
   * Adds gross amounts from invoices in the range to groups keyed by description. paidOnly selects
   * bezahlt invoices or all others; columnIndex 0 adds to paid and anything else to unpaid.
   * Callers pair 0 with true and 1 with false, and share one map. Example: for description
   * Service, a bezahlt invoice of 100 and an offen one of 40 give paid 100 and unpaid 40.
   * Storniert invoices are not bezahlt, so they count as unpaid.
   */
  private void collectInvoiceTotals(Map<String, AmountGroup> groupMap, Date startDate, Date endDate, int columnIndex, boolean paidOnly) {
    for (RechnungDto invoice : context.getDatabase().getInvoiceRepository().getInvoices()) {
      String invoiceDate = invoice.getRechnungsDatum();
      Date date = AppLog.parseDbDate(invoiceDate);

      if (date == null) continue;
      // Uses the same date rules as updateStatistics, so all three views cover the same invoices.
      if ((date.before(startDate)) || (date.after(endDate))) continue;

      if (paidOnly) {
        if (!invoice.getRechnungsZahlungsstatus().equals("bezahlt")) continue;
      } else {
        if (invoice.getRechnungsZahlungsstatus().equals("bezahlt")) continue;
      }

      String groupKey = invoice.getRechnungsBezeichnung();
      // Cloned so the sign change affects only the amount added to the group.
      TmBetrag brutto = invoice.getBetragBrutto().clone();
      brutto.setZeichen(1);

      // The first invoice with a given key creates its group; later ones add to it in the same
      // bucket.
      AmountGroup entry = groupMap.get(groupKey);
      if (entry == null) {
        entry = new AmountGroup(groupKey);
        if (columnIndex == 0) {
          entry.addPaid(brutto);
        } else {
          entry.addUnpaid(brutto);
        }
        groupMap.put(groupKey, entry);
      } else {
        if (columnIndex == 0) {
          entry.addPaid(brutto);
        } else {
          entry.addUnpaid(brutto);
        }
      }
    }
  }

  /**
   * Same as collectInvoiceTotals, but groups by customer name. Two customers with the same name
   * share one group.
   */
  private void collectCustomerTotals(Map<String, AmountGroup> groupMap, Date startDate, Date endDate, int columnIndex, boolean paidOnly) {
    for (RechnungDto invoice : context.getDatabase().getInvoiceRepository().getInvoices()) {
      String invoiceDate = invoice.getRechnungsDatum();
      Date date = AppLog.parseDbDate(invoiceDate);

      if (date == null) continue;
      if ((date.before(startDate)) || (date.after(endDate))) continue;

      if (paidOnly) {
        if (!invoice.getRechnungsZahlungsstatus().equals("bezahlt")) continue;
      } else {
        if (invoice.getRechnungsZahlungsstatus().equals("bezahlt")) continue;
      }

      String groupKey = invoice.getKundenName1();
      TmBetrag brutto = invoice.getBetragBrutto().clone();
      brutto.setZeichen(1);

      AmountGroup entry = groupMap.get(groupKey);
      if (entry == null) {
        entry = new AmountGroup(groupKey);
        if (columnIndex == 0) {
          entry.addPaid(brutto);
        } else {
          entry.addUnpaid(brutto);
        }
        groupMap.put(groupKey, entry);
      } else {
        if (columnIndex == 0) {
          entry.addPaid(brutto);
        } else {
          entry.addUnpaid(brutto);
        }
      }
    }
  }

  private void removeExistingTableRows() {
    DefaultTableModel tableModel = (DefaultTableModel) table.getModel();
    int rowCount = tableModel.getRowCount();
    // Rows are removed from last to first, so each removal leaves the indices of the remaining
    // rows unchanged.
    for (int i = rowCount - 1; i >= 0; i--) {
      tableModel.removeRow(i);
    }
  }

  private void initTableHeader() {
    // Replaces the fixed German headers set in initComponents with context texts 200 and 703.
    table.getColumnModel().getColumn(0).setHeaderValue(context.getText(200));
    table.getColumnModel().getColumn(1).setHeaderValue(context.getText(703));
  }

  @SuppressWarnings("unchecked")
  private void initComponents() {

    topPanel = new javax.swing.JPanel();
    pieChartPanel = new javax.swing.JPanel();
    invoiceChartPanel = new javax.swing.JPanel();
    chartsPanel = new javax.swing.JPanel();
    tableWrapper = new javax.swing.JPanel();
    tablePanel = new javax.swing.JPanel();
    totalLabel = new javax.swing.JLabel();
    tableScrollPane = new javax.swing.JScrollPane();
    table = new javax.swing.JTable();
    printButton = new javax.swing.JButton();
    csvButton = new javax.swing.JButton();
    pdfButton = new javax.swing.JButton();
    customerChartPanel = new javax.swing.JPanel();

    setBackground(new java.awt.Color(255, 255, 255));
    // GridLayout gives the top and bottom rows equal height.
    setLayout(new java.awt.GridLayout(2, 1));

    topPanel.setBackground(new java.awt.Color(255, 255, 255));

    pieChartPanel.setBackground(new java.awt.Color(255, 255, 255));

    javax.swing.GroupLayout pieChartPanelLayout = new javax.swing.GroupLayout(pieChartPanel);
    pieChartPanel.setLayout(pieChartPanelLayout);
    // Preferred width 425 and height 240 for the empty pie area; the maximum lets it grow.
    pieChartPanelLayout.setHorizontalGroup(
        pieChartPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 425, Short.MAX_VALUE)
    );
    pieChartPanelLayout.setVerticalGroup(
        pieChartPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 240, Short.MAX_VALUE)
    );

    invoiceChartPanel.setBackground(new java.awt.Color(255, 255, 255));

    javax.swing.GroupLayout invoiceChartPanelLayout = new javax.swing.GroupLayout(invoiceChartPanel);
    invoiceChartPanel.setLayout(invoiceChartPanelLayout);
    invoiceChartPanelLayout.setHorizontalGroup(
        invoiceChartPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 528, Short.MAX_VALUE)
    );
    // A preferred height of 0 leaves the height to topPanel, which stretches both charts
    // vertically.
    invoiceChartPanelLayout.setVerticalGroup(
        invoiceChartPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
    );

    javax.swing.GroupLayout topPanelLayout = new javax.swing.GroupLayout(topPanel);
    topPanel.setLayout(topPanelLayout);
    // The pie panel keeps its preferred width and the invoice chart takes the remaining width.
    topPanelLayout.setHorizontalGroup(
        topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(topPanelLayout.createSequentialGroup()
                .addComponent(pieChartPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(invoiceChartPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    topPanelLayout.setVerticalGroup(
        topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(pieChartPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(invoiceChartPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );

    add(topPanel);

    chartsPanel.setBackground(new java.awt.Color(255, 255, 255));

    tableWrapper.setBackground(new java.awt.Color(255, 255, 255));

    tablePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

    totalLabel.setText("[0]");

    // Four empty rows and German headers act only as initial content; the model blocks edits.
    table.setModel(new dordeto.statistics.ui.ColumnEditTableModel(this,
        new Object[][] {
                {null, null},
                {null, null},
                {null, null},
                {null, null}
        },
        new String[] {
            "Zahlungsstatus", "Summe"
        }
    ));
    table.setRowHeight(20);
    // Column reordering is off so the view keeps the status column first and the sum column
    // second.
    table.getTableHeader().setReorderingAllowed(false);
    tableScrollPane.setViewportView(table);

    printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png")));
    printButton.setToolTipText("Tabelle ausdrucken");
    printButton.setFocusPainted(false);
    // The layout below fixes each button at 33 pixels wide and high, and that overrides these
    // sizes.
    printButton.setMaximumSize(new java.awt.Dimension(57, 33));
    printButton.setMinimumSize(new java.awt.Dimension(57, 33));
    printButton.setPreferredSize(new java.awt.Dimension(57, 33));
    // Each listener gets this panel so it can read the table and context when clicked.
    printButton.addActionListener(new PrintActionListener(this));

    csvButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png")));
    csvButton.setToolTipText("Tabelle in CSV-Format exportieren");
    csvButton.setFocusPainted(false);
    csvButton.addActionListener(new CsvExportListener(this));

    pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png")));
    pdfButton.setToolTipText("Speichern in PDF-Format");
    pdfButton.setFocusPainted(false);
    pdfButton.addActionListener(new PdfExportListener(this));

    javax.swing.GroupLayout tablePanelLayout = new javax.swing.GroupLayout(tablePanel);
    tablePanel.setLayout(tablePanelLayout);
    // The buttons sit at the left with 7-pixel gaps, and a flexible gap pushes totalLabel to the
    // right edge. The scroll pane prefers 373 pixels and may grow.
    tablePanelLayout.setHorizontalGroup(
        tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(tablePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(tableScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, tablePanelLayout.createSequentialGroup()
                        .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(csvButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(totalLabel)))
                .addContainerGap())
    );
    // The button row sits above the table, whose scroll pane prefers 143 pixels of height and
    // takes any extra height.
    tablePanelLayout.setVerticalGroup(
        tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, tablePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(csvButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE)
                .addContainerGap())
    );

    javax.swing.GroupLayout tableWrapperLayout = new javax.swing.GroupLayout(tableWrapper);
    tableWrapper.setLayout(tableWrapperLayout);
    // Container gaps leave a margin around the titled table panel on every side.
    tableWrapperLayout.setHorizontalGroup(
        tableWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(tableWrapperLayout.createSequentialGroup().addContainerGap().addComponent(tablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap())
    );
    tableWrapperLayout.setVerticalGroup(
        tableWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(tableWrapperLayout.createSequentialGroup().addContainerGap().addComponent(tablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap())
    );

    customerChartPanel.setBackground(new java.awt.Color(255, 255, 255));

    javax.swing.GroupLayout customerChartPanelLayout = new javax.swing.GroupLayout(customerChartPanel);
    customerChartPanel.setLayout(customerChartPanelLayout);
    customerChartPanelLayout.setHorizontalGroup(
        customerChartPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 528, Short.MAX_VALUE)
    );
    customerChartPanelLayout.setVerticalGroup(
        customerChartPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
    );

    javax.swing.GroupLayout chartsPanelLayout = new javax.swing.GroupLayout(chartsPanel);
    chartsPanel.setLayout(chartsPanelLayout);
    // The table block keeps its preferred width and the customer chart fills the rest of the
    // bottom row.
    chartsPanelLayout.setHorizontalGroup(
        chartsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(chartsPanelLayout.createSequentialGroup()
                .addComponent(tableWrapper, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(customerChartPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    chartsPanelLayout.setVerticalGroup(
        chartsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(tableWrapper, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(customerChartPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );

    add(chartsPanel);
  }

  private javax.swing.JPanel chartsPanel;
  private javax.swing.JPanel customerChartPanel;
  private javax.swing.JButton csvButton;
  private javax.swing.JPanel invoiceChartPanel;
  private javax.swing.JButton pdfButton;
  private javax.swing.JPanel pieChartPanel;
  private javax.swing.JButton printButton;
  /**
   * Package-visible so the export and print listeners can pass it on; only the status table is
   * kept here.
   */
  javax.swing.JTable table;
  private javax.swing.JPanel tablePanel;
  private javax.swing.JScrollPane tableScrollPane;
  private javax.swing.JPanel tableWrapper;
  private javax.swing.JLabel totalLabel;
  private javax.swing.JPanel topPanel;
}
