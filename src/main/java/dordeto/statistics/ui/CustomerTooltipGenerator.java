/*
 * Supplies tooltips for the customer bar chart, using the hovered bar's category label.
 */
package dordeto.statistics.ui;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

final class CustomerTooltipGenerator implements CategoryToolTipGenerator {

  CustomerTooltipGenerator(StatisticsPanel panel) {
  }

  public final String generateToolTip(CategoryDataset dataset, int series, int category) {
    // The series index is ignored, so the paid and open bars of one customer show the same text.
    return dataset.getColumnKey(category).toString();
  }
}
