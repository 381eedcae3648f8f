/*
 * Builds tooltips for the description bar chart: each tooltip is the hovered bar's column key,
 * which is the shortened description label.
 */
package dordeto.invoice.table;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

final class InvoiceTooltipGenerator implements CategoryToolTipGenerator
{
    InvoiceTooltipGenerator(InvoiceOverviewPanel panel) {}

    @Override
    public String generateToolTip(CategoryDataset dataset, int series, int category)
    {
        return dataset.getColumnKey(category).toString();
    }
}
