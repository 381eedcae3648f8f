/*
 * Shows invoice line items in a Swing panel, with a two-row filter bar above, a read-only table in
 * the middle and a net, tax and gross totals label below. load reads the filter fields, rejects
 * unparseable dates, builds an InvoiceFilter and lets InvoiceTableLoader fill the table and return
 * the totals. The filter controls share one OwnerActionListener, and onAction reloads the table.
 * showRechnung rewrites the filters for one invoice, calls load and then selects that invoice's
 * rows.
 */
package dordeto.invoice.table;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.RechnungDto;

/**
 * Tabelle der Rechnungspositionen: Filter (Zeitraum, Kunde, Artikel, nur bezahlte), die Positionen mit Netto,
 * Umsatzsteuer und Brutto und darunter ihre Summen.
 */
public class InvoiceTablePanel extends JPanel {

    /**
     * Supplies the numbered texts, date format, currency and error display used throughout the
     * panel.
     */
    final AppContext context;
    private final JTextField startField = new JTextField(8);
    private final JTextField endField = new JTextField(8);
    private final JTextField customerNumberField = new JTextField(8);
    private final JTextField customerNameField = new JTextField(10);
    private final JTextField itemCodeField = new JTextField(8);
    private final JTextField itemNameField = new JTextField(10);
    private final JCheckBox paidOnlyBox = new JCheckBox();
    private final JLabel totalsLabel = new JLabel(" ");
    final JTable table = new JTable();

    public InvoiceTablePanel(AppContext context) {
        this.context = context;
        setLayout(new BorderLayout());
        setBackground(new Color(255, 255, 255));

        // The initial range runs from 1 January to 31 December of the current year, written in the
        // configured date format so that load can parse it back.
        String year = AppLog.yearOf(new Date());
        SimpleDateFormat format = new SimpleDateFormat(context.getDateFormat());
        startField.setText(format.format(AppLog.buildDate("1", "1", year)));
        endField.setText(format.format(AppLog.buildDate("31", "12", year)));
        paidOnlyBox.setText(context.getText(167));
        JButton loadButton = new JButton(context.getText(546));

        // One listener instance serves Enter in all six text fields, the checkbox and the button.
        OwnerActionListener listener = new OwnerActionListener(this);
        for (JTextField field : new JTextField[] {startField, endField, customerNumberField, customerNameField, itemCodeField, itemNameField}) {
            field.addActionListener(listener);
        }
        paidOnlyBox.addActionListener(listener);
        loadButton.addActionListener(listener);

        JPanel row1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        row1.add(new JLabel(context.getText(1433)));
        row1.add(startField);
        row1.add(new JLabel("-"));
        row1.add(endField);
        row1.add(paidOnlyBox);
        row1.add(loadButton);
        JPanel row2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        row2.add(new JLabel(context.getText(180)));
        row2.add(customerNumberField);
        row2.add(new JLabel(context.getText(336)));
        row2.add(customerNameField);
        row2.add(new JLabel(context.getText(338)));
        row2.add(itemCodeField);
        row2.add(new JLabel(context.getText(430)));
        row2.add(itemNameField);
        JPanel filterPanel = new JPanel(new GridLayout(2, 1));
        filterPanel.add(row1);
        filterPanel.add(row2);
        add(filterPanel, BorderLayout.NORTH);

        // These are header text numbers in column order. showRechnung reads the invoice number
        // from index 2 (text 177), so inserting or moving entries here shifts that lookup.
        int[] columns = {180, 336, 177, 199, 176, 338, 8, 420, 337, 181, 184, 185, 183};
        String[] names = new String[columns.length];
        for (int i = 0; i < columns.length; i++) {
            names[i] = context.getText(columns[i]);
        }
        table.setModel(new DefaultTableModel(names, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        // A fixed column order keeps view column 2 equal to model column 2, which the getValueAt
        // lookup in showRechnung depends on.
        table.getTableHeader().setReorderingAllowed(false);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(totalsLabel, BorderLayout.SOUTH);
    }

    /** Aktualisieren-Knopf, Enter in einem Filterfeld und "nur bezahlte": die Tabelle neu laden. */
    static void onAction(InvoiceTablePanel owner, ActionEvent evt) {
        // The event is ignored, and every action simply reloads.
        owner.load();
    }

    /** Uebernimmt die Filterfelder und laedt die Positionen und ihre Summen. */
    public final void load() {
        // Both dates pass through parseDate and then parseDbDate. A null from either means
        // unparseable input, so an error is shown and the table keeps its previous rows.
        Date start = AppLog.parseDbDate(AppLog.parseDate(context, startField.getText()));
        Date end = AppLog.parseDbDate(AppLog.parseDate(context, endField.getText()));
        if (start == null || end == null) {
            context.showError(context.textByKey("filter.datum.ungueltig"));
            return;
        }
        InvoiceFilter filter = new InvoiceFilter();
        filter.setStartDate(start);
        filter.setEndDate(end);
        filter.setCustomerNumber(customerNumberField.getText().trim());
        filter.setCustomerName(customerNameField.getText().trim());
        filter.setItemCode(itemCodeField.getText().trim());
        filter.setItemName(itemNameField.getText().trim());
        filter.setPaidOnly(paidOnlyBox.isSelected());
        // The loader fills the table and returns the sums shown in the footer.
        InvoiceTotals totals = new InvoiceTableLoader(context, filter).populateTable(table);
        String currency = " " + context.getCurrency();
        // Each sum is formatted for the GUI via getTmbetragToGui and followed by the currency,
        // with five spaces between the three parts.
        totalsLabel.setText(" " + context.getText(181) + ": " + totals.getNetto().getTmbetragToGui(context) + currency
                + "     " + context.getText(185) + ": " + totals.getUst().getTmbetragToGui(context) + currency
                + "     " + context.getText(183) + ": " + totals.getBrutto().getTmbetragToGui(context) + currency);
    }

    /** Zeigt die Positionen einer Rechnung: Zeitraum ihr Datum, Filter ihre Kundennummer; ihre Zeilen sind markiert. */
    public final void showRechnung(RechnungDto rechnung) {
        // Start and end both become the invoice date, so the range covers that single day. The
        // other filters are reset so that only the customer number narrows the result.
        String date = AppLog.toGuiDate(context, rechnung.getRechnungsDatum());
        startField.setText(date);
        endField.setText(date);
        customerNumberField.setText(rechnung.getKundennummer());
        customerNameField.setText("");
        itemCodeField.setText("");
        itemNameField.setText("");
        paidOnlyBox.setSelected(false);
        load();
        // Clearing first drops rows selected before the reload. addRowSelectionInterval then adds
        // every row whose column 2 equals the invoice number, so several matching line items all
        // end up selected.
        table.clearSelection();
        for (int row = 0; row < table.getRowCount(); row++) {
            if (rechnung.getRechnungsNummer().equals(table.getValueAt(row, 2))) {
                table.addRowSelectionInterval(row, row);
            }
        }
    }
}
