package dordeto.invoice.table;

import java.awt.Color;
import java.awt.FlowLayout;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import dordeto.AppContext;
import dordeto.AppLog;

/**
 * Zeitraum einer Auswertung (von - bis) mit seiner Filterleiste. Jede Aenderung des Zeitraums
 * erhoeht die Revision; die Auswertungen bauen sich nur nach einer Aenderung neu auf.
 */
public class ReportFilter extends JPanel {

    private final AppContext context;
    private final JTextField startField = new JTextField(10);
    private final JTextField endField = new JTextField(10);
    private Date startDate;
    private Date endDate;
    private int revision;

    /** Die Filterleiste; der Zeitraum ist zu Beginn das laufende Jahr. */
    public ReportFilter(AppContext context) {
        this.context = context;
        setLayout(new FlowLayout(FlowLayout.LEFT));
        setBackground(new Color(255, 255, 255));
        String year = AppLog.yearOf(new Date());
        setRange(AppLog.buildDate("1", "1", year), AppLog.buildDate("31", "12", year));

        JButton applyButton = new JButton(context.getText(546));
        applyButton.addActionListener(e -> apply());
        startField.addActionListener(e -> apply());
        endField.addActionListener(e -> apply());
        add(new JLabel(context.getText(1433)));
        add(startField);
        add(new JLabel("-"));
        add(endField);
        add(applyButton);
    }

    /** Setzt den Zeitraum und zeigt ihn in der Filterleiste. */
    public final void setRange(Date start, Date end) {
        startDate = start;
        endDate = end;
        revision++;
        SimpleDateFormat format = new SimpleDateFormat(context.getDateFormat());
        startField.setText(format.format(start));
        endField.setText(format.format(end));
    }

    /** Uebernimmt den eingegebenen Zeitraum und laedt die Ansichten neu. */
    final void apply() {
        Date start = AppLog.parseDbDate(AppLog.parseDate(context, startField.getText()));
        Date end = AppLog.parseDbDate(AppLog.parseDate(context, endField.getText()));
        if (start == null || end == null) {
            context.showError(context.textByKey("filter.datum.ungueltig"));
            return;
        }
        setRange(start, end);
        context.refresh();
    }

    public final Date getStartDate() {
        return startDate;
    }

    public final Date getEndDate() {
        return endDate;
    }

    public final int getRevision() {
        return revision;
    }

    /** Der Beginn als Zahl jjjjmmtt. */
    public final int getStartKey() {
        return key(startDate);
    }

    /** Das Ende als Zahl jjjjmmtt. */
    public final int getEndKey() {
        return key(endDate);
    }

    private static int key(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR) * 10000 + (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DAY_OF_MONTH);
    }
}
