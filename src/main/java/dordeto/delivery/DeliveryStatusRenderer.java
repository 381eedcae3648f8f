/*
 * Renders the receipt-status cell of the delivery table as a coloured icon plus its text;
 * DeliveryTableModel.configureColumns installs it on column 10. Icons are loaded once in the
 * constructor. Every call reuses one JLabel, copies the table's selection or normal colours onto
 * it, and picks the icon by comparing the cell text with the context's texts 1 and 1426.
 */
package dordeto.delivery;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import dordeto.AppContext;

/**
 * a label with a status icon for the stock receipt column
 */
public final class DeliveryStatusRenderer extends DefaultTableCellRenderer {
  private AppContext context;
  private ImageIcon pendingIcon;
  private ImageIcon doneIcon;
  private ImageIcon unknownIcon;
  /**
   * One shared label is returned for every cell, so each call must reset its text, colours and
   * icon.
   */
  private JLabel renderer;

  public DeliveryStatusRenderer(AppContext ctx) {
    super();

    this.renderer = new JLabel();
    new ImageIcon(getClass().getResource("/zoom5.png"));
    this.pendingIcon = new ImageIcon(getClass().getResource("/circle_yellow20-14.png"));
    this.doneIcon = new ImageIcon(getClass().getResource("/circle_green20-14.png"));
    this.unknownIcon = new ImageIcon(getClass().getResource("/circle_grey20-14.png"));
    new ImageIcon(getClass().getResource("/circle_red20-14.png"));

    this.context = ctx;
  }

  @Override
  public final Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
                                                 final boolean hasFocus, final int row, final int column) {
    // get the value of column 10
    String status = "";

    // Any non-String value, including null, is shown as empty text with the grey icon.
    if (value instanceof String) {
      status = (String) value;
    }
    this.renderer.setText(status);
    // A JLabel is not opaque by default, so the background colours set below would not be painted
    // without this.
    this.renderer.setOpaque(true);
    if (isSelected) {
      this.renderer.setBackground(table.getSelectionBackground());
      this.renderer.setForeground(table.getSelectionForeground());
    } else {
      this.renderer.setBackground(table.getBackground());
      this.renderer.setForeground(table.getForeground());
    }
    // select the right icon: green, yellow or grey
    if (!status.isEmpty()) {
      // These are the same texts DeliveryTableModel returns for stored values "1" and "2", so "1"
      // gives green, "2" yellow, and anything else grey.
      if (status.equals(this.context.text(1))) {
        this.renderer.setIcon(this.doneIcon);
      } else if (status.equals(this.context.text(1426))) {
        this.renderer.setIcon(this.pendingIcon);
      } else {
        this.renderer.setIcon(this.unknownIcon);
      }
    } else { // this is empty
      this.renderer.setIcon(this.unknownIcon);
    }

    return this.renderer;
  }
}
