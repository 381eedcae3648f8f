/*
 * The master-data form for one employee: last name, first name, staff number, birth date and
 * address, filled from the AbrechnungDto by showEmployee. Saving first checks the birth date. It
 * then copies the trimmed fields back into the same DTO, marks it as an employee record, stores it
 * through the payslip store, and calls EmployeeTab.employeeSaved. That call refreshes the tab
 * title, the overview and the payslip list. Cancelling only reloads the fields from the DTO.
 */
package dordeto.forms;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.AbrechnungDto;
import dordeto.dto.validation.ValidationErrors;

/** Stammdaten eines Mitarbeiters mit Speichern und Abbrechen. */
final class MainPanel extends JPanel {

    private final AppContext settings;
    private final EmployeeTab employeeTab;
    private final AbrechnungDto employee;

    final JTextField lastNameField = new JTextField(25);
    final JTextField firstNameField = new JTextField(25);
    final JTextField numberField = new JTextField(10);
    final JTextField birthDateField = new JTextField(10);
    final JTextArea addressArea = new JTextArea(5, 25);
    final JButton saveButton = new JButton("Speichern");
    final JButton cancelButton = new JButton("Abbrechen");

    MainPanel(AppContext _settings, EmployeeTab _employeeTab, AbrechnungDto _employee) {
        super(new BorderLayout());
        settings = _settings;
        employeeTab = _employeeTab;
        employee = _employee;

        JPanel form = new JPanel(new GridBagLayout());
        addRow(form, 0, "Nachname:", lastNameField);
        addRow(form, 1, "Vorname:", firstNameField);
        addRow(form, 2, "Personalnummer:", numberField);
        addRow(form, 3, "Geburtsdatum:", birthDateField);
        addRow(form, 4, "Anschrift:", new JScrollPane(addressArea));

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.addActionListener(new ViewSaveForwarder(this));
        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png")));
        cancelButton.addActionListener(new ViewCancelForwarder(this));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(saveButton);
        buttons.add(cancelButton);

        add(form, BorderLayout.NORTH);
        add(buttons, BorderLayout.CENTER);
        showEmployee();
    }

    /**
     * The label goes in column 0, anchored top-left, and the field in column 1, stretched
     * horizontally; one constraints object is reused for both, which works because GridBagLayout
     * copies it on add.
     */
    private static void addRow(JPanel form, int row, String label, java.awt.Component field) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.insets = new Insets(3, 5, 3, 5);
        c.anchor = GridBagConstraints.NORTHWEST;
        form.add(new JLabel(label), c);
        c.gridx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        form.add(field, c);
    }

    private void showEmployee() {
        lastNameField.setText(employee.getLastName());
        firstNameField.setText(employee.getFirstName());
        numberField.setText(employee.getPersonalnummer());
        // The stored date is converted to display form through AppLog, the reverse of the
        // dateGuiToDb call used when saving.
        birthDateField.setText(AppLog.dateDbToGui(settings, employee.getGeburtsdatum()));
        addressArea.setText(employee.getAddress());
    }

    // Speichern
    final void buttonPressedA(ActionEvent e) {
        String birthDate = AppLog.dateGuiToDb(settings, birthDateField.getText());
        // An empty result from a non-empty field means the text could not be read as a date; an
        // empty field is allowed and stores an empty birth date.
        if (!birthDateField.getText().trim().isEmpty() && birthDate.isEmpty()) {
            ValidationErrors errors = new ValidationErrors();
            errors.addInvalid("Geburtsdatum");
            errors.show(settings);
            return;
        }
        // Nothing is written to the DTO when the date check fails, because that branch returns
        // first.
        employee.setLastName(lastNameField.getText().trim());
        employee.setFirstName(firstNameField.getText().trim());
        employee.setPersonalnummer(numberField.getText().trim());
        employee.setGeburtsdatum(birthDate);
        // The address is not trimmed, so its line breaks and spacing are kept.
        employee.setAddress(addressArea.getText());
        // Setting the type on every save is what lets a new employee show up in
        // OverviewPanel.refresh, which keeps only this type.
        employee.setObjTyp(AbrechnungDto.TYP_MITARBEITER);
        settings.getDataStore().getPayslipStore().save(employee);
        // Runs after the store call; its fillPayslips enables the payslip buttons only if the DTO
        // now has an object id.
        employeeTab.employeeSaved();
    }

    // Abbrechen: die gespeicherten Daten wieder anzeigen
    final void buttonPressedB(ActionEvent e) {
        showEmployee();
    }
}
