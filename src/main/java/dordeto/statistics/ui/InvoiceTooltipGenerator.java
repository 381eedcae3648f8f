/*
 * Supplies tooltips for the invoice bar chart, using the hovered bar's category label.
 */
package dordeto.statistics.ui;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

final class InvoiceTooltipGenerator implements CategoryToolTipGenerator {

  InvoiceTooltipGenerator(StatisticsPanel panel) {
  }

  public final String generateToolTip(CategoryDataset dataset, int series, int category) {
    // The series index is ignored, so the paid and open bars of one description show the same
    // text.
    return dataset.getColumnKey(category).toString();
  }
}
