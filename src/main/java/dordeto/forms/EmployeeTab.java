/*
 * A Swing panel for one employee. A top bar picks and opens an existing payslip, or creates one
 * for a chosen month and year. An inner tab pane holds the master-data form as its first tab and
 * one PayslipPanel per opened payslip. The payslip list comes from OverviewPanel.getPayslips and
 * is refilled after the employee is saved and after a new payslip is stored. The combo entries are
 * built from that list in the same order, so a combo index picks the same element of payslips.
 */
package dordeto.forms;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.AbrechnungDto;

/** Reiter eines Mitarbeiters: Stammdaten und seine monatlichen Lohnabrechnungen. */
public final class EmployeeTab extends JPanel {

    private final AppContext settings;
    private final AbrechnungDto employee;
    private final OverviewPanel overviewPanel;
    private final EmployeeTabbedPanel tabbedPanel;

    final JTabbedPane tabs = new JTabbedPane();
    final JComboBox<String> payslipCombo = new JComboBox<>();
    final JComboBox<String> monthCombo = new JComboBox<>(new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"});
    final JTextField yearField = new JTextField(5);
    final JButton openButton = new JButton("Öffnen");
    final JButton newButton = new JButton("Neue Abrechnung");
    /**
     * Must stay in step with payslipCombo: fillPayslips rebuilds both together, and the open
     * button reads this list by the combo's selected index.
     */
    private List<AbrechnungDto> payslips = new ArrayList<>();

    public EmployeeTab(AppContext _settings, String mode, AbrechnungDto _employee, OverviewPanel _overviewPanel,
            EmployeeTabbedPanel _tabbedPanel) {
        super(new BorderLayout());
        settings = _settings;
        employee = _employee;
        overviewPanel = _overviewPanel;
        tabbedPanel = _tabbedPanel;

        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which matches the index of "01".."12" in monthCombo; in
        // March it is 2 and selects "03".
        monthCombo.setSelectedIndex(now.get(Calendar.MONTH));
        yearField.setText("" + now.get(Calendar.YEAR));
        // An index of -1, for example when the list is empty, becomes null, and openPayslip
        // ignores null.
        openButton.addActionListener(e -> openPayslip(payslipCombo.getSelectedIndex() < 0 ? null : payslips.get(payslipCombo.getSelectedIndex())));
        // The year is trimmed but not otherwise checked; createPayslip stores it as typed.
        newButton.addActionListener(e -> createPayslip((String) monthCombo.getSelectedItem(), yearField.getText().trim()));

        JPanel bar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        bar.add(new JLabel("Abrechnung:"));
        bar.add(payslipCombo);
        bar.add(openButton);
        bar.add(new JLabel("   Monat/Jahr:"));
        bar.add(monthCombo);
        bar.add(yearField);
        bar.add(newButton);
        add(bar, BorderLayout.NORTH);
        // The master-data tab always sits at index 0, which is why openPayslip starts its search
        // at 1.
        tabs.addTab("Stammdaten", new MainPanel(settings, this, employee));
        add(tabs, BorderLayout.CENTER);
        fillPayslips();
    }

    public AbrechnungDto getEmployee() {
        return employee;
    }

    /** Nach dem Speichern der Stammdaten: Reitertitel und Uebersicht nachziehen. */
    void employeeSaved() {
        tabbedPanel.refreshTabTitle(this, employee);
        overviewPanel.refresh();
        fillPayslips();
    }

    private void fillPayslips() {
        // The list reference is replaced, not edited, and the combo is cleared and rebuilt from
        // it.
        payslips = overviewPanel.getPayslips(employee);
        payslipCombo.removeAllItems();
        for (AbrechnungDto p : payslips) {
            payslipCombo.addItem(p.getName() + "/" + p.getYear());
        }
        // An employee counts as saved once it has an object id; until then both buttons stay
        // disabled, because payslips link to the employee through that id.
        boolean saved = !employee.getObjId().isEmpty();
        openButton.setEnabled(saved && !payslips.isEmpty());
        newButton.setEnabled(saved);
    }

    final void openPayslip(AbrechnungDto payslip) {
        if (payslip == null) {
            return;
        }
        // Matches the payslip object by identity; if that object already has a tab, that tab is
        // selected instead of adding a second one.
        for (int i = 1; i < tabs.getTabCount(); i++) {
            Component c = tabs.getComponentAt(i);
            if (c instanceof PayslipPanel && ((PayslipPanel) c).getPayslip() == payslip) {
                tabs.setSelectedIndex(i);
                return;
            }
        }
        PayslipPanel panel = new PayslipPanel(settings, this, employee, payslip);
        tabs.addTab(payslip.getName() + "/" + payslip.getYear(), panel);
        tabs.setSelectedIndex(tabs.getTabCount() - 1);
        // die Vorschau kennt ihre Breite erst nach dem ersten Zeichnen
        SwingUtilities.invokeLater(panel::revalidate);
    }

    /** Legt die Abrechnung des Monats an (mit den Daten der letzten Abrechnung) und oeffnet sie. */
    final void createPayslip(String month, String year) {
        // Month and year are compared as strings, so an existing payslip for "03"/"2019" is opened
        // rather than created twice.
        for (AbrechnungDto p : payslips) {
            if (p.getName().equals(month) && p.getYear().equals(year)) {
                openPayslip(p);
                return;
            }
        }
        AbrechnungDto p = new AbrechnungDto();
        p.setObjTyp(AbrechnungDto.TYP_ABRECHNUNG);
        p.setObjParent(employee.getObjId());
        p.setName(month);
        p.setYear(year);
        p.setDate(AppLog.today());
        p.setAddress(employee.getAddress());
        // These defaults apply to a first payslip; when an earlier payslip exists, the block below
        // overwrites them.
        p.setTaxClass("1");
        p.setChildAllowance("--");
        p.setChildless("0");
        p.setState(GermanState.BW.toString());
        p.setChurchTaxRate("0");
        p.setFlags(";;;");
        p.setU1U2Rates(";");
        p.setInsolvencyLevy("N");
        p.setStatutoryInsurance("J");
        if (!payslips.isEmpty()) {
            // payslips is sorted by year, then month, so this is the entry with the highest year
            // and month; its settings carry over to the new payslip.
            AbrechnungDto last = payslips.get(payslips.size() - 1);
            p.setCompanyAddress(last.getCompanyAddress());
            p.setGross(last.getGross());
            p.setGrossBreakdown(last.getGrossBreakdown());
            p.setDescription1(last.getDescription1());
            p.setDescription2(last.getDescription2());
            p.setDescription3(last.getDescription3());
            p.setDescription4(last.getDescription4());
            p.setDescription5(last.getDescription5());
            p.setTaxClass(last.getTaxClass());
            p.setChildAllowance(last.getChildAllowance());
            p.setChildless(last.getChildless());
            p.setState(last.getState());
            p.setChurchTaxRate(last.getChurchTaxRate());
            p.setFlags(last.getFlags());
            p.setInsurerName(last.getInsurerName());
            p.setU1U2Rates(last.getU1U2Rates());
            p.setInsolvencyLevy(last.getInsolvencyLevy());
            p.setStatutoryInsurance(last.getStatutoryInsurance());
            p.setKvRate(last.getKvRate());
            p.setSurcharge(last.getSurcharge());
            p.setKvContribution(last.getKvContribution());
            p.setPvContribution(last.getPvContribution());
        }
        // Saved before fillPayslips, so the new payslip appears in the refreshed list and combo.
        settings.getDataStore().getPayslipStore().save(p);
        fillPayslips();
        // The payslip is a new object, so openPayslip adds a tab and selects it; the cast on the
        // next line relies on that selection.
        openPayslip(p);
        ((PayslipPanel) tabs.getSelectedComponent()).setValue(0);
    }
}
