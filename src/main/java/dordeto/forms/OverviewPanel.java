/*
 * The employee list. refresh reads every item of the payslip store, keeps those typed as
 * employees, sorts them by name and rebuilds a read-only table, so table row i is
 * employees.get(i). "Neu" opens a tab with a blank DTO; "Öffnen" or a double-click opens the
 * selected employee. Deleting, after confirmation, removes the employee together with all of their
 * payslips. getPayslips filters the same store for one employee's payslips and is also used by
 * EmployeeTab.
 */
package dordeto.forms;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import dordeto.AppContext;
import dordeto.dto.AbrechnungDto;
import dordeto.dto.ObjectRepository;

/** Liste der Mitarbeiter (erster Reiter der Lohnabrechnung): anlegen, oeffnen, loeschen. */
public final class OverviewPanel extends JPanel {

    public static String title = "Mitarbeiter";

    private final AppContext settings;
    private final EmployeeTabbedPanel tabbedPanel;
    private List<AbrechnungDto> employees = new ArrayList<>();

    final DefaultTableModel model = new DefaultTableModel(new String[]{"Nachname", "Vorname", "Personalnummer"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            // Table cells are read-only; all editing happens in the employee tab.
            return false;
        }
    };
    final JTable table = new JTable(model);
    final JButton newButton = new JButton("Neu");
    final JButton openButton = new JButton("Öffnen");
    final JButton deleteButton = new JButton("Löschen");

    public OverviewPanel(AppContext _settings, EmployeeTabbedPanel _tabbedPanel) {
        super(new BorderLayout());
        settings = _settings;
        tabbedPanel = _tabbedPanel;

        // Single selection keeps getSelectedRow meaningful for the open and delete actions.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    openSelected();
                }
            }
        });
        newButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png")));
        newButton.addActionListener(e -> tabbedPanel.openEmployeeTab("new", new AbrechnungDto()));
        openButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png")));
        openButton.addActionListener(e -> openSelected());
        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png")));
        deleteButton.addActionListener(e -> deleteSelected());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(newButton);
        buttons.add(openButton);
        buttons.add(deleteButton);
        add(buttons, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        refresh();
    }

    private ObjectRepository store() {
        return settings.getDataStore().getPayslipStore();
    }

    /** Liest die Mitarbeiter neu ein, sortiert nach Nachname und Vorname. */
    public void refresh() {
        employees = new ArrayList<>();
        for (Object o : store().getItems()) {
            AbrechnungDto a = (AbrechnungDto) o;
            // The store holds both employees and payslips; this type check keeps only employees.
            if (AbrechnungDto.TYP_MITARBEITER.equals(a.getObjTyp())) {
                employees.add(a);
            }
        }
        // Sorts by "last, first" ignoring case, so "meier, Anna" comes before "Meier, Otto";
        // sorting happens before rows are added, which keeps row and list index equal.
        employees.sort((a, b) -> (a.getLastName() + ", " + a.getFirstName()).compareToIgnoreCase(b.getLastName() + ", " + b.getFirstName()));
        model.setRowCount(0);
        for (AbrechnungDto a : employees) {
            model.addRow(new Object[]{a.getLastName(), a.getFirstName(), a.getPersonalnummer()});
        }
    }

    /** Die Abrechnungen des Mitarbeiters, nach Jahr und Monat. */
    List<AbrechnungDto> getPayslips(AbrechnungDto employee) {
        List<AbrechnungDto> list = new ArrayList<>();
        for (Object o : store().getItems()) {
            AbrechnungDto a = (AbrechnungDto) o;
            // A payslip belongs to the employee whose object id equals its parent; an employee
            // without an id gets no payslips at all.
            if (AbrechnungDto.TYP_ABRECHNUNG.equals(a.getObjTyp()) && !employee.getObjId().isEmpty()
                    && employee.getObjId().equals(a.getObjParent())) {
                list.add(a);
            }
        }
        // The key is year followed by month, compared as text: "201912" sorts before "202001";
        // this relies on months being two-digit strings such as "03".
        list.sort((a, b) -> (a.getYear() + a.getName()).compareTo(b.getYear() + b.getName()));
        return list;
    }

    private void openSelected() {
        int row = table.getSelectedRow();
        if (row >= 0) {
            // The row index maps straight into employees, because refresh fills the table and the
            // list in the same order and the table has no row sorter.
            tabbedPanel.openEmployeeTab("edit", employees.get(row));
        }
    }

    private void deleteSelected() {
        int row = table.getSelectedRow();
        if (row < 0) {
            return;
        }
        AbrechnungDto employee = employees.get(row);
        if (JOptionPane.showConfirmDialog(this, "Mitarbeiter " + employee.getLastName() + " mit allen Abrechnungen löschen?",
                "Löschen", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        // Payslips are deleted before the employee; the employee's open tabs are closed before the
        // list is reloaded.
        for (AbrechnungDto p : getPayslips(employee)) {
            store().deleteInDb(p);
        }
        store().deleteInDb(employee);
        tabbedPanel.closeEmployeeTabs(employee);
        refresh();
    }
}
