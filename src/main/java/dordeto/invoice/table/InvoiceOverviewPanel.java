/*
 * Shows invoice totals for the date range of a ReportFilter. It has a table and a pie chart of
 * gross amounts per payment status, plus two bar charts of paid versus unpaid amounts, one per
 * invoice description and one per customer. The constructor lays out a two-row grid: the pie and
 * description chart on top, and the table with print, CSV and PDF buttons beside the customer
 * chart below. refresh2 rebuilds everything from the full invoice list in the context's store, but
 * only when the filter revision differs from the last one seen; markStale forces the next call
 * through. The button listeners read the package-visible context and table fields.
 */
package dordeto.invoice.table;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.ui.RectangleEdge;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.chart.AmountGroup;
import dordeto.chart.ChartColors;
import dordeto.chart.StatusSum;
import dordeto.dto.RechnungDto;
import dordeto.dto.TmBetrag;
import dordeto.fromTemplate.Resettable;

public class InvoiceOverviewPanel extends JPanel implements Resettable
{
    // ── Filter ────────────────────────────────────────────────────────────────
    private ReportFilter filter;

    // ── Context ───────────────────────────────────────────────────────────────
    AppContext context;

    // ── Filter revision of the last refresh (-1 = rebuild on next refresh) ────
    private int lastRevision = -1;

    /**
     * Report title, set from context text 200 in the constructor.
     */
    public static String title;

    // ═══════ Swing components ════════════════════════════════════════════════
    private JButton printButton;
    private JButton csvButton;
    private JButton pdfButton;
    /**
     * Shows the table's row count after each refresh, which is the number of distinct status
     * labels; it reads "[0]" until the first refresh.
     */
    private JLabel countLabel;
    /**
     * Top half of the panel's 2x1 grid: the pie chart on the left, with the description bar chart
     * taking the remaining width.
     */
    private JPanel chartRow;
    private JPanel tablePanel;
    /**
     * Bottom half of the grid: the table with its buttons on the left, with the customer bar chart
     * taking the remaining width.
     */
    private JPanel lowerRow;
    /**
     * The three chart holders start as empty GroupLayout placeholders; each refresh removes their
     * contents and swaps in a BorderLayout holding a new ChartPanel.
     */
    private JPanel pieChartPanel;
    private JPanel barChartPanel;
    private JPanel tableWrapper;
    private JPanel customerChartPanel;
    private JScrollPane tableScroll;
    /**
     * Package-visible so the print, CSV and PDF listeners can pass it on; its model is a
     * NonEditableTableModel, which refresh2 casts to DefaultTableModel.
     */
    JTable table;
    // ═════════════════════════════════════════════════════════════════════════

    public InvoiceOverviewPanel(ReportFilter filter, AppContext context)
    {
        // ── Build the form ──
        chartRow = new JPanel();
        pieChartPanel = new JPanel();
        barChartPanel = new JPanel();
        lowerRow = new JPanel();
        tableWrapper = new JPanel();
        tablePanel = new JPanel();
        countLabel = new JLabel();
        tableScroll = new JScrollPane();
        table = new JTable();
        printButton = new JButton();
        csvButton = new JButton();
        pdfButton = new JButton();
        customerChartPanel = new JPanel();

        this.setBackground(new Color(255, 255, 255));
        // Two equal rows: chartRow is added first and sits on top, and lowerRow is added second.
        this.setLayout(new GridLayout(2, 1));

        chartRow.setBackground(new Color(255, 255, 255));

        pieChartPanel.setBackground(new Color(255, 255, 255));

        // The placeholder gap gives the empty pie holder a 425x156 preferred size that can
        // stretch, until refresh2 replaces this layout.
        GroupLayout pieChartPanelLayout = new GroupLayout(pieChartPanel);
        pieChartPanel.setLayout(pieChartPanelLayout);
        pieChartPanelLayout.setHorizontalGroup(
            pieChartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 425, Short.MAX_VALUE)
        );
        pieChartPanelLayout.setVerticalGroup(
            pieChartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 156, Short.MAX_VALUE)
        );

        barChartPanel.setBackground(new Color(255, 255, 255));

        GroupLayout barChartPanelLayout = new GroupLayout(barChartPanel);
        barChartPanel.setLayout(barChartPanelLayout);
        // The bar holder's placeholder is 476 wide and 0 high, and it grows in both directions.
        barChartPanelLayout.setHorizontalGroup(
            barChartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 476, Short.MAX_VALUE)
        );
        barChartPanelLayout.setVerticalGroup(
            barChartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
        );

        GroupLayout chartRowLayout = new GroupLayout(chartRow);
        chartRow.setLayout(chartRowLayout);
        // The pie holder is held at its preferred width, while the bar holder absorbs all extra
        // width; both stretch to the row's full height.
        chartRowLayout.setHorizontalGroup(
            chartRowLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(chartRowLayout.createSequentialGroup()
                        .addComponent(pieChartPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(barChartPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        chartRowLayout.setVerticalGroup(
            chartRowLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(pieChartPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(barChartPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        this.add(chartRow);

        lowerRow.setBackground(new Color(255, 255, 255));

        tableWrapper.setBackground(new Color(255, 255, 255));

        tablePanel.setBorder(BorderFactory.createTitledBorder(""));

        countLabel.setText("[0]");

        // Four empty rows are shown until the first refresh2 removes them. The German column names
        // set here are replaced on screen by context texts at the end of the constructor.
        table.setModel(new NonEditableTableModel(
            this,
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
        table.getTableHeader().setReorderingAllowed(false);
        tableScroll.setViewportView(table);

        // Icons load from the classpath root. Each listener receives this panel before filter and
        // context are assigned, which works because they read panel.context and panel.table only
        // when clicked.
        printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
        printButton.setToolTipText("Tabelle ausdrucken");
        printButton.setFocusPainted(false);
        // The layout below passes 33 as the preferred size with PREFERRED_SIZE as minimum and
        // maximum, so each button is 33 pixels wide and high despite these 57x33 sizes.
        printButton.setMaximumSize(new Dimension(57, 33));
        printButton.setMinimumSize(new Dimension(57, 33));
        printButton.setPreferredSize(new Dimension(57, 33));
        printButton.addActionListener(new PrintActionListener(this));

        csvButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
        csvButton.setToolTipText("Tabelle in CSV-Format exportieren");
        csvButton.setFocusPainted(false);
        csvButton.addActionListener(new CsvExportActionListener(this));

        pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
        pdfButton.setToolTipText("Speichern in PDF-Format");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new PdfExportActionListener(this));

        GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        // Horizontally, the scroll pane spans the panel. Under it, the three buttons sit left with
        // 7-pixel gaps, and a stretchable gap pushes countLabel to the right edge.
        tablePanelLayout.setHorizontalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(tablePanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(tableScroll, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE)
                                .addGroup(GroupLayout.Alignment.TRAILING, tablePanelLayout.createSequentialGroup()
                                        .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addGap(7, 7, 7)
                                        .addComponent(csvButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addGap(7, 7, 7)
                                        .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(countLabel)))
                        .addContainerGap())
        );
        // Vertically, the button row comes first, trailing-aligned with countLabel, and the table
        // below takes all extra height.
        tablePanelLayout.setVerticalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, tablePanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(tablePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(csvButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(countLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
                        .addContainerGap())
        );

        GroupLayout tableWrapperLayout = new GroupLayout(tableWrapper);
        tableWrapper.setLayout(tableWrapperLayout);
        // tableWrapper only adds the standard container gaps around the titled tablePanel on all
        // four sides.
        tableWrapperLayout.setHorizontalGroup(
            tableWrapperLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(tableWrapperLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
        );
        tableWrapperLayout.setVerticalGroup(
            tableWrapperLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(tableWrapperLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
        );

        customerChartPanel.setBackground(new Color(255, 255, 255));

        GroupLayout customerChartPanelLayout = new GroupLayout(customerChartPanel);
        customerChartPanel.setLayout(customerChartPanelLayout);
        customerChartPanelLayout.setHorizontalGroup(
            customerChartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 476, Short.MAX_VALUE)
        );
        customerChartPanelLayout.setVerticalGroup(
            customerChartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
        );

        GroupLayout lowerRowLayout = new GroupLayout(lowerRow);
        lowerRow.setLayout(lowerRowLayout);
        // The table side keeps its preferred width, and the customer chart holder fills the rest
        // of the lower row.
        lowerRowLayout.setHorizontalGroup(
            lowerRowLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(lowerRowLayout.createSequentialGroup()
                        .addComponent(tableWrapper, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(customerChartPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        lowerRowLayout.setVerticalGroup(
            lowerRowLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(tableWrapper, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(customerChartPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        this.add(lowerRow);

        // filter and context are assigned only after the form is built, so nothing above may use
        // them; the title and header lookups below need context.
        this.filter = filter;
        this.context = context;

        // title is static, so each constructed panel overwrites it for all instances; it holds the
        // same text as the first column header.
        title = this.context.getText(200);
        // Tabellen-Spalten-Header aus context
        table.getColumnModel().getColumn(0).setHeaderValue(this.context.getText(200));
        // The headers are changed on the column model only; the model's own column names stay
        // "Zahlungsstatus" and "Summe".
        table.getColumnModel().getColumn(1).setHeaderValue(this.context.getText(703));
    }

    /**
     * Rebuilds the table and all charts for the current filter range, unless the
     * filter revision is unchanged since the last call. Fills the table and a pie
     * chart grouped by payment status, then rebuilds the two bar charts.
     */
    public final void refresh2()
    {
        if(lastRevision == filter.getRevision()) return;
        // The revision is stored before the try block, so a refresh that throws is not retried
        // until the filter revision changes or markStale runs.
        lastRevision = filter.getRevision();

        try{
            Date lo = filter.getStartDate();
            Date hi = filter.getEndDate();

            // Rows are removed from the highest index down, so the remaining indices stay valid as
            // the model shrinks; on the first run this clears the four placeholder rows.
            int len = table.getModel().getRowCount();
            for(int i = len-1; i >= 0; i--)
                ((DefaultTableModel) table.getModel()).removeRow(i);

            // The cast holds because NonEditableTableModel extends DefaultTableModel.
            DefaultTableModel model = ((DefaultTableModel)table.getModel());

            // ─ Tabelle + Pie-Chart: Zahlungsstatus-Verteilung ───────────────────────
            Map<String, StatusSum> statusMap = new HashMap<>();
            // Every invoice in the store is loaded, and the date range is applied in the loop
            // below.
            List<RechnungDto> allInvoices = context.getDatabase().getInvoiceStore().getAll();
            for(RechnungDto i : allInvoices)
            {
                // An invoice whose date AppLog.parseDbDate turns into null is left out of all
                // totals.
                Date rDate = AppLog.parseDbDate(i.getRechnungsDatum());
                if(rDate == null) continue;
                // Both bounds are inclusive: an invoice dated exactly lo or hi is neither before
                // lo nor after hi, so it is counted.
                if(rDate.before(lo) || rDate.after(hi)) continue;

                // Three raw status values get their own context text. Every other value, "bezahlt"
                // included, falls into the text-573 bucket, so several raw statuses can share one
                // row.
                String status = context.getText(573); // default for all other statuses
                if(i.getRechnungsZahlungsstatus().equals("offen")) status = context.getText(583);
                else if(i.getRechnungsZahlungsstatus().equals("storniert")) status = context.getText(584);
                else if(i.getRechnungsZahlungsstatus().equals("Umtausch")) status = context.getText(170);

                // setZeichen(1) is applied to each amount before it is summed, the same step used
                // in both accumulate methods.
                TmBetrag brutto = i.getBetragBrutto().clone();
                brutto.setZeichen(1);

                // The first invoice of a status creates its bucket holding that amount, and later
                // invoices add to it, so each status label yields one bucket.
                StatusSum sSum = statusMap.get(status);
                if(sSum == null)
                {
                    sSum = new StatusSum(status);
                    sSum.add(brutto);
                    statusMap.put(status, sSum);
                } else
                    sSum.add(brutto);
            }

            List<StatusSum> statusSums = StatusSum.toList(statusMap);

            DefaultPieDataset pieDataset = new DefaultPieDataset();
            // One pass builds both the pie slice and the table row for each bucket, so the chart
            // and the table show the same labels in the same order.
            for(StatusSum s : statusSums)
            {
                double sum = s.getSum().toDouble();
                String k = s.getName();
                // Labels over 35 characters are cut to 32 plus "...", 35 in total; e.g. a
                // 40-character label keeps its first 32. An empty label becomes context text 579.
                if(k.length() > 35) k = k.substring(0, 32) + "...";
                if(k.isEmpty()) k = this.context.getText(579);
                pieDataset.setValue(k, sum);

                String[] content = new String[2];
                content[0] = " " + k;
                content[1] = " " + s.getSum().getTmbetragToGui(this.context) + " " + this.context.getCurrency();
                model.addRow(content);

            }
            countLabel.setText(String.valueOf(table.getRowCount()));

            // Title is text 547, and legend and tooltips are on, URLs off.
            JFreeChart pieChart = ChartFactory.createPieChart(context.getText(547), pieDataset, true, true, false);
            final ChartPanel pieChartPanel_tmp = new ChartPanel(pieChart);

            org.jfree.chart.title.LegendTitle legend = pieChart.getLegend();
            legend.setPosition(RectangleEdge.LEFT);

            PiePlot plot = (PiePlot) pieChart.getPlot();
            plot.setLabelLinksVisible(false);
            plot.setOutlineVisible(false);
            // Slices carry no labels; the legend on the left and the tooltip give the names
            // instead.
            plot.setLabelGenerator(null);
            // In the tooltip, {0} is the slice key and {2} its share of the pie total as a
            // percent; e.g. 25 out of a total 100 shows the key followed by "(25%)".
            plot.setToolTipGenerator(new org.jfree.chart.labels.StandardPieToolTipGenerator(
                    "{0} ({2})", java.text.NumberFormat.getNumberInstance(),
                    java.text.NumberFormat.getPercentInstance()));

            // The placeholder content and layout are dropped and replaced by a BorderLayout so the
            // new ChartPanel fills the holder; the three calls after add force an immediate
            // redraw.
            pieChartPanel.removeAll();
            pieChartPanel.setLayout(new java.awt.BorderLayout());
            pieChartPanel.add(pieChartPanel_tmp);
            pieChartPanel.repaint();
            pieChartPanel.updateUI();
            pieChartPanel.paintAll(pieChartPanel.getGraphics());

            // ─ Bar chart: paid vs. unpaid amounts per invoice description ───────────
            updateDescriptionChart();

            // ─ Bar chart: paid vs. unpaid amounts per customer ──────────────────────
            updateCustomerChart();
        } catch(Exception ex){
            // Any exception from the loop or the chart updates is logged at SEVERE and not
            // rethrown. Whatever was rebuilt before the failure stays on screen, e.g. a cleared
            // table.
            Logger.getLogger(InvoiceOverviewPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /** Marks this panel stale so the next refresh2() rebuilds it. */
    public final void markStale() { lastRevision = -1; }

    /**
     * Builds the description bar chart from two passes over the invoices: paid invoices fill a
     * group's paid amount and all others its unpaid amount, so one description can show both bars.
     */
    private void updateDescriptionChart()
    {
        Map<String, AmountGroup> descSumsMap = new HashMap<>();
        Date lo = filter.getStartDate();
        Date hi = filter.getEndDate();
        // Both passes share one map, so a description found in either pass ends up as a single
        // group.
        accumulateByDescription(descSumsMap, lo, hi, 0, true);
        accumulateByDescription(descSumsMap, lo, hi, 1, false);
        List<AmountGroup> descSums = AmountGroup.toList(descSumsMap);

        // Paid values for every group are added before any unpaid value, so the text-167 key
        // becomes series 0 and the text-304 key series 1, which the series paints below depend on.
        DefaultCategoryDataset barDataset = new DefaultCategoryDataset();
        String einnahmenKey = context.getText(167);
        for(AmountGroup dg : descSums)
        {
            double sum = dg.getPaid().toDouble();
            String k = dg.getName();
            // This uses the same 35-character shortening and text-579 fallback for empty names as
            // the pie.
            if(k.length() > 35) k = k.substring(0, 32) + "...";
            if(k.isEmpty()) k = context.getText(579);
            barDataset.addValue(sum, einnahmenKey, k);
        }
        String ausgabenKey = context.getText(304);
        for(AmountGroup dg : descSums)
        {
            double sum = dg.getUnpaid().toDouble();
            String k = dg.getName();
            if(k.length() > 35) k = k.substring(0, 32) + "...";
            if(k.isEmpty()) k = context.getText(579);
            barDataset.addValue(sum, ausgabenKey, k);
        }

        // Title is text 585, with blank axis labels, vertical bars, legend and tooltips on, and no
        // URLs.
        JFreeChart barChart = ChartFactory.createBarChart(context.getText(585), "", "", barDataset, PlotOrientation.VERTICAL, true, true, false);
        ChartPanel barChartPanel_tmp = new ChartPanel(barChart);
        barChartPanel_tmp.setPreferredSize(new java.awt.Dimension(300, 263));

        CategoryPlot plot = (CategoryPlot) barChart.getPlot();
        BarRenderer barRenderer = (BarRenderer) plot.getRenderer();
        barRenderer.setSeriesPaint(0, ChartColors.primary);
        barRenderer.setSeriesPaint(1, ChartColors.secondary);
        // A zero item margin makes the paid and unpaid bars of one category touch.
        barRenderer.setItemMargin(0.0);
        barRenderer.setToolTipGenerator(new InvoiceTooltipGenerator(this));

        // The holder is replaced the same way as the pie holder in refresh2.
        barChartPanel.removeAll();
        barChartPanel.setLayout(new java.awt.BorderLayout());
        barChartPanel.add(barChartPanel_tmp);
        barChartPanel.repaint();
        barChartPanel.updateUI();
        barChartPanel.paintAll(barChartPanel.getGraphics());
    }

    /**
     * Built like updateDescriptionChart, but grouped by getKundenName1, titled with text 586, and
     * shown beside the table in the lower row.
     */
    private void updateCustomerChart()
    {
        Map<String, AmountGroup> custSumsMap = new HashMap<>();
        Date lo = filter.getStartDate();
        Date hi = filter.getEndDate();
        // The paid pass runs first, both passes share the map, and each customer gets one group.
        accumulateByCustomer(custSumsMap, lo, hi, 0, true);
        accumulateByCustomer(custSumsMap, lo, hi, 1, false);
        List<AmountGroup> custSums = AmountGroup.toList(custSumsMap);

        DefaultCategoryDataset custDataset = new DefaultCategoryDataset();
        // Adding all paid values first makes the text-167 key series 0, matching the primary paint
        // below.
        String einnahmenKey = context.getText(167);
        for(AmountGroup cg : custSums)
        {
            double sum = cg.getPaid().toDouble();
            String k = cg.getName();
            if(k.length() > 35) k = k.substring(0, 32) + "...";
            if(k.isEmpty()) k = context.getText(579);
            custDataset.addValue(sum, einnahmenKey, k);
        }
        String ausgabenKey = context.getText(304);
        for(AmountGroup cg : custSums)
        {
            double sum = cg.getUnpaid().toDouble();
            String k = cg.getName();
            if(k.length() > 35) k = k.substring(0, 32) + "...";
            if(k.isEmpty()) k = context.getText(579);
            custDataset.addValue(sum, ausgabenKey, k);
        }

        JFreeChart custChart = ChartFactory.createBarChart(context.getText(586), "", "", custDataset, PlotOrientation.VERTICAL, true, true, false);
        ChartPanel custChartPanel_tmp = new ChartPanel(custChart);
        custChartPanel_tmp.setPreferredSize(new java.awt.Dimension(300, 263));

        CategoryPlot custPlot = (CategoryPlot) custChart.getPlot();
        BarRenderer custRenderer = (BarRenderer) custPlot.getRenderer();
        custRenderer.setSeriesPaint(0, ChartColors.primary);
        custRenderer.setSeriesPaint(1, ChartColors.secondary);
        custRenderer.setItemMargin(0.0);
        // Tooltips show the shortened customer label of the hovered category.
        custRenderer.setToolTipGenerator(new CustomerTooltipGenerator(this));

        customerChartPanel.removeAll();
        customerChartPanel.setLayout(new java.awt.BorderLayout());
        customerChartPanel.add(custChartPanel_tmp);
        customerChartPanel.repaint();
        customerChartPanel.updateUI();
        customerChartPanel.paintAll(customerChartPanel.getGraphics());
    }

    /**
     * Groups invoices by description into AmountGroup buckets.
     * @param index 0 = add to the paid amount, otherwise to the unpaid amount
     * @param isIncome true = only paid invoices, false = only invoices not paid
     */
    private void accumulateByDescription(Map<String, AmountGroup> map,
                                         Date lo, Date hi, int index, boolean isIncome)
    {
        // Each call reloads the full invoice list, so one refresh2 reads it five times: once for
        // the status table and twice for each bar chart.
        List<RechnungDto> allInvoices = context.getDatabase().getInvoiceStore().getAll();
        for(RechnungDto i : allInvoices)
        {
            Date rDate = AppLog.parseDbDate(i.getRechnungsDatum());
            if(rDate == null) continue;
            if(rDate.before(lo) || rDate.after(hi)) continue;
            // With isIncome true, only status "bezahlt" passes; with false, every other status
            // passes. The two calls from updateDescriptionChart therefore split the invoices
            // without overlap.
            if(isIncome && !i.getRechnungsZahlungsstatus().equals("bezahlt")) continue;
            if(!isIncome && i.getRechnungsZahlungsstatus().equals("bezahlt")) continue;

            // Groups are keyed by the unshortened description; shortening happens only when the
            // dataset is built.
            String description = i.getRechnungsBezeichnung();
            TmBetrag brutto = i.getBetragBrutto().clone();
            brutto.setZeichen(1);

            // index chooses the amount field independently of isIncome; the caller pairs 0 with
            // true and 1 with false.
            AmountGroup g = map.get(description);
            if(g == null)
            {
                g = new AmountGroup(description);
                if(index == 0) g.addPaid(brutto); else g.addUnpaid(brutto);
                map.put(description, g);
            } else
            {
                if(index == 0) g.addPaid(brutto); else g.addUnpaid(brutto);
            }
        }
    }

    /**
     * Groups invoices by customer name into AmountGroup buckets.
     * @param index 0 = add to the paid amount, otherwise to the unpaid amount
     * @param isIncome true = only paid invoices, false = only invoices not paid
     */
    private void accumulateByCustomer(Map<String, AmountGroup> map,
                                      Date lo, Date hi, int index, boolean isIncome)
    {
        // This filters exactly as accumulateByDescription does, by date range and then by paid or
        // not-paid status.
        List<RechnungDto> allInvoices = context.getDatabase().getInvoiceStore().getAll();
        for(RechnungDto i : allInvoices)
        {
            Date rDate = AppLog.parseDbDate(i.getRechnungsDatum());
            if(rDate == null) continue;
            if(rDate.before(lo) || rDate.after(hi)) continue;
            if(isIncome && !i.getRechnungsZahlungsstatus().equals("bezahlt")) continue;
            if(!isIncome && i.getRechnungsZahlungsstatus().equals("bezahlt")) continue;

            // Groups are keyed by the unshortened getKundenName1 value.
            String name = i.getKundenName1();
            TmBetrag brutto = i.getBetragBrutto().clone();
            brutto.setZeichen(1);

            // As in accumulateByDescription, the first invoice of a customer creates the group and
            // later ones add to it.
            AmountGroup g = map.get(name);
            if(g == null)
            {
                g = new AmountGroup(name);
                if(index == 0) g.addPaid(brutto); else g.addUnpaid(brutto);
                map.put(name, g);
            } else
            {
                if(index == 0) g.addPaid(brutto); else g.addUnpaid(brutto);
            }
        }
    }

    @Override
    public final void reset()
    {
        // Only forwards to the context; lastRevision and the panel's contents are left as they
        // are.
        context.reset();
    }

    @Override
    public final void refresh()
    {
        // Forwards to context.refresh(); this panel's own rebuild is done by refresh2, and only
        // when the filter revision has changed.
        context.refresh();
    }


}
