/*
 * Drives the payroll part of the main window, an overview tab followed by one tab per employee,
 * each holding a master data form and payslip tabs. neuerMitarbeiter creates and saves an employee
 * through the buttons, and abrechnung picks a month and year and opens a new payslip tab. Private
 * inputs are reached by reflection through feld, and modal messages are answered in advance.
 * Results are checked in the overview table, the form fields, the preview HTML, the stored payslip
 * and an exported PDF.
 */
package dordeto.forms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Path;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xhtmlrenderer.simple.XHTMLPanel;

import dordeto.AppContext;
import dordeto.Dialoge;
import dordeto.DordeTo;
import dordeto.MainWindow;
import dordeto.dto.AbrechnungDto;

/** Die Lohnabrechnung im Hauptfenster: Mitarbeiter, Abrechnungen, Bruttoaufteilung, PDF. */
class PayrollTest {

    @TempDir
    Path data;
    AppContext ctx;
    MainWindow window;
    JTabbedPane tabs;
    OverviewPanel overview;

    @BeforeEach
    void start() {
        DordeTo.dataPath = data.toString();
        ctx = new AppContext();
        window = new MainWindow(ctx);
        // The first child of the payroll panel is the tab pane whose tab 0 is the overview, with
        // employee tabs after it.
        tabs = (JTabbedPane) window.getPayrollPanel().getComponent(0);
        overview = (OverviewPanel) tabs.getComponentAt(0);
    }

    @AfterEach
    void stop() {
        window.dispose();
    }

    @SuppressWarnings("unchecked")
    static <T> T feld(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    private EmployeeTab neuerMitarbeiter(String nachname, String vorname) {
        overview.newButton.doClick();
        EmployeeTab tab = (EmployeeTab) tabs.getSelectedComponent();
        // Tab 0 of an employee tab is the master data form.
        MainPanel form = (MainPanel) tab.tabs.getComponentAt(0);
        form.lastNameField.setText(nachname);
        form.firstNameField.setText(vorname);
        form.birthDateField.setText("15.03.1990");
        form.saveButton.doClick();
        return tab;
    }

    private PayslipPanel abrechnung(EmployeeTab tab, String monat, String jahr) {
        tab.monthCombo.setSelectedItem(monat);
        tab.yearField.setText(jahr);
        tab.newButton.doClick();
        return (PayslipPanel) tab.tabs.getSelectedComponent();
    }

    @Test
    void employeesAreAddedEditedAndDeletedWithTheirTabs() throws Exception {
        EmployeeTab muster = neuerMitarbeiter("Muster", "Max");
        neuerMitarbeiter("Beispiel", "Erika");
        // The first employee's tab sits at index 1 after the overview, titled "last name, first
        // name".
        assertEquals("Muster, Max", tabs.getTitleAt(1));

        MainPanel form = (MainPanel) muster.tabs.getComponentAt(0);
        form.firstNameField.setText("Moritz");
        form.saveButton.doClick();
        assertEquals("Muster, Moritz", tabs.getTitleAt(1));
        // Column 1 of the overview row holds the first name.
        assertEquals("Moritz", overview.model.getValueAt(1, 1));

        // Selects Muster, confirms the prompt with YES and deletes; that employee's tab closes
        // too, leaving the overview and Beispiel.
        overview.table.setRowSelectionInterval(1, 1);
        Dialoge.answer(Dialoge.option(JOptionPane.YES_OPTION));
        overview.deleteButton.doClick();
        assertEquals(2, tabs.getTabCount());
        assertEquals("Beispiel, Erika", tabs.getTitleAt(1));

        // nach einem neuen Start aus der Datenbank
        window.dispose();
        // A new context reads from the database, so only the remaining employee is listed.
        window = new MainWindow(new AppContext());
        overview = (OverviewPanel) ((JTabbedPane) window.getPayrollPanel().getComponent(0)).getComponentAt(0);
        assertEquals(1, overview.model.getRowCount());
        assertEquals("Beispiel", overview.model.getValueAt(0, 0));
    }

    @Test
    void payslipsOf2019And2022ComputeNetPayAndPreview() throws Exception {
        EmployeeTab tab = neuerMitarbeiter("Muster", "Max");
        // Health insurance rate, surcharge and 9% church tax are set before the gross amount, and
        // a gross of 3.000,00 must then give a net pay of 1.924,67 in the field and in the
        // preview.
        PayslipPanel p2019 = abrechnung(tab, "03", "2019");
        ((javax.swing.JTextField) feld(p2019, "kvRateField")).setText("14,60");
        ((javax.swing.JTextField) feld(p2019, "surchargeField")).setText("1,00");
        ((javax.swing.JComboBox<?>) feld(p2019, "churchTaxCombo")).setSelectedItem("9 %");
        p2019.setGross("3.000,00");
        assertEquals("1.924,67", ((javax.swing.JTextField) feld(p2019, "netPayField")).getText());
        XHTMLPanel vorschau = feld(p2019, "previewPanel");
        assertTrue(vorschau.getDocument().getDocumentElement().getTextContent().contains("1.924,67"));

        // 2022 uebernimmt die Daten der letzten Abrechnung; Sachsen, Steuerklasse 3, privat versichert
        PayslipPanel p2022 = abrechnung(tab, "06", "2022");
        // The new payslip starts with the data of the latest one, including its gross of 3.000,00.
        AbrechnungDto a = p2022.getPayslip();
        assertEquals("3.000,00", a.getGross());
        ((javax.swing.JComboBox<?>) feld(p2022, "taxClassCombo")).setSelectedItem("3");
        ((javax.swing.JComboBox<?>) feld(p2022, "stateCombo")).setSelectedIndex(13);
        ((javax.swing.JRadioButton) feld(p2022, "privateRadio")).doClick();
        ((javax.swing.JTextField) feld(p2022, "kvContributionField")).setText("400,00");
        ((javax.swing.JTextField) feld(p2022, "pvContributionField")).setText("60,00");
        // The state at index 13 of the combo is stored as SN.
        assertEquals("SN", a.getState());
        // With private insurance, the subsidy is half of each contribution, 400,00 / 2 = 200,00
        // and 60,00 / 2 = 30,00, totalling 230,00, stored joined by semicolons.
        assertEquals("200,00;30,00;230,00", a.getZuschuss());
        // The net pay field must show the value stored on the payslip.
        assertEquals(a.getNetPay(), ((javax.swing.JTextField) feld(p2022, "netPayField")).getText());
        vorschau = feld(p2022, "previewPanel");
        assertTrue(vorschau.getDocument().getDocumentElement().getTextContent().contains("Lohnabrechnung 06/2022"));
    }

    @Test
    void detailsDialogRefusesAnAmountWithoutDescriptionAndSetsTheGross() throws Exception {
        PayslipPanel panel = abrechnung(neuerMitarbeiter("Muster", "Max"), "03", "2019");
        // The dialog edits the gross breakdown of the payslip and writes the sum back to the
        // panel.
        DetailsDialog dialog = new DetailsDialog(ctx, panel.getPayslip(), panel);
        dialog.amount1Field.setText("2.800,00");
        ((javax.swing.JTextField) feld(dialog, "amount2Field")).setText("250,00");
        ((javax.swing.JTextField) feld(dialog, "description2Field")).setText("Zulage");
        Dialoge.Antwort meldung = Dialoge.answer(Dialoge.option(JOptionPane.OK_OPTION));
        dialog.saveEntries();
        // Amount 1 has no description, so saving is refused: the message names row 1 and even the
        // complete second row is not stored.
        assertTrue(meldung.meldungen.get(0).contains("Zeile 1"));
        assertEquals("", panel.getPayslip().getDescription2());

        ((javax.swing.JTextField) feld(dialog, "description1Field")).setText("Grundgehalt");
        // With both descriptions present, 2.800,00 + 250,00 = 3.050,00 goes to the gross field;
        // the breakdown keeps amounts by position with empty slots and a trailing E.
        dialog.saveEntries();
        assertEquals("3.050,00", ((javax.swing.JTextField) feld(panel, "grossField")).getText());
        assertEquals("2.800,00;250,00;;;;E", panel.getPayslip().getGrossBreakdown());
        dialog.dispose();
    }

    @Test
    void pdfOfThePayslipCarriesItsTitle() throws Exception {
        PayslipPanel panel = abrechnung(neuerMitarbeiter("Muster", "Max"), "03", "2019");
        panel.setGross("3.000,00");
        // exportPdf returns the file path, and the PDF must carry the title in its metadata and
        // the month in its text.
        File pdf = new File(panel.exportPdf());
        try (PDDocument doc = PDDocument.load(pdf)) {
            assertEquals("Lohnabrechnung", doc.getDocumentInformation().getTitle());
            assertFalse(new org.apache.pdfbox.text.PDFTextStripper().getText(doc).indexOf("Lohnabrechnung 03/2019") < 0);
        }
    }
}
