/*
 * Shows every Vertragsart from the context's data manager in a multi-select table with a read-only
 * details area below it, and lets the user add, edit, copy or delete entries through dialogs.
 * Column 1 of each row holds the VertragsartDto itself, and selection, details, editing and
 * deletion all read it back from there. Selection changes reach tableSelectionChanged, which fills
 * the details and sets which buttons are enabled. Dialogs report back through AddCallback3 or
 * EditCallback3, which reload the table and reselect the result. initComponents must run before
 * refreshTexts, and the context must be set before any texts or rows are loaded.
 */
package dordeto.ui.dictionary;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.VertragsartDto;
import dordeto.util.TableUtil;

public final class VertragsartPanel extends JPanel implements SelectablePanel {

    /**
     * Static, so one title is shared by every instance of this panel; each refreshTexts call
     * overwrites it with the localized text that getTitle returns.
     */
    private static String title = "Vertragsarten";
    /**
     * Optional; when set, a double click on a table row or on the edit button calls its accept
     * instead of opening the edit dialog.
     */
    ActivationListener listener;
    AppContext context;

    /**
     * Erzeugt ein neues VertragsartPanel
     */
    public VertragsartPanel(AppContext context, String vertragsartSelected) {
        // The components must exist before refreshTexts touches them, and context must be assigned
        // before refreshTexts and reloadTable read texts and data.
        initComponents();
        this.context = context;
        refreshTexts();
        // Registered before the preselection below, so selecting a row there fires
        // tableSelectionChanged and fills the details and button states.
        table.getSelectionModel().addListSelectionListener(new SelectionChangeListener4(this));
        reloadTable();
        // A null or empty name skips preselection; otherwise the first entry whose Bezeichnung
        // matches exactly (case-sensitive) is passed to selectRow, and no match leaves nothing
        // selected.
        if (vertragsartSelected != null && !vertragsartSelected.isEmpty()) {
            for (VertragsartDto v : this.context.getDataManager().getVertragsartManager().getAll()) {
                if (v.getBezeichnung().equals(vertragsartSelected)) {
                    selectRow(v);
                    return;
                }
            }
        }
    }

    /**
     * Applies localized texts to the buttons, column headers and detail labels, then resets the
     * view to empty details and disabled edit, delete and copy buttons. Column 3's header joins
     * text 793 with text 278 in brackets, in the form "A (B)".
     */
    public void refreshTexts() {
        title = context.getText(717);
        addButton.setText(context.getText(6));
        editButton.setText(context.getText(34));
        deleteButton.setText(context.getText(7));
        copyButton.setToolTipText(context.getText(188));

        // table
        table.getColumnModel().getColumn(0).setHeaderValue(context.getText(3));
        table.getColumnModel().getColumn(1).setHeaderValue(context.getText(8));
        table.getColumnModel().getColumn(2).setHeaderValue(context.getText(793));
        table.getColumnModel().getColumn(3).setHeaderValue(context.getText(793) + " (" + context.getText(278) + ")");
        table.getColumnModel().getColumn(4).setHeaderValue(context.getText(178));

        // details
        TitledBorder titledBorder = (TitledBorder) detailsPanel.getBorder();
        // The cast relies on initComponents having given detailsPanel a titled border.
        titledBorder.setTitle(context.getText(624));
        typeLabel.setText(context.getText(714) + ":");
        standardCheckBox.setText(context.getText(116));
        durationLabel.setText(context.getText(793) + ":");
        billingTypeLabel.setText(context.getText(807) + ":");
        frequencyLabel.setText(context.getText(808) + ":");
        invoiceLabel.setText(context.getText(159) + ":");
        invoiceTypeLabel.setText(context.getText(178) + ":");
        paymentStatusLabel.setText(context.getText(200) + ":");
        emailLabel.setText(context.getText(15) + ":");
        sepaLabel.setText(context.getText(828) + ":");

        // other
        showDetails(null);
        // The details were just cleared, so the buttons that need a selected entry are disabled to
        // match; the read-only name field also takes the panel's background color.
        deleteButton.setEnabled(false);
        editButton.setEnabled(false);
        copyButton.setEnabled(false);
        nameField.setBackground(this.getBackground());

        TableUtil.configure(context, table);
    }

    /**
     * Rebuilds every row from the manager's current list, so it must run after any change to that
     * list before the table shows the change. Per row: column 0 is text 116 (the same text as the
     * standard check box) or empty, column 1 the DTO, column 2 the duration count, column 3 the
     * unit text from durationUnitText, and column 4 getAbrNeueRart.
     */
    public void reloadTable() {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Rows are removed from the last index down, so each removal never shifts an index still
        // waiting to be removed.
        for (int j = model.getRowCount() - 1; j >= 0; j--) {
            model.removeRow(j);
        }
        List<VertragsartDto> vertragsartList = context.getDataManager().getVertragsartManager().getAll();
        Object[] data;
        for (VertragsartDto v : vertragsartList) {
            data = new Object[9];
            if (v.isStandard()) {
                data[0] = context.getText(116);
            } else {
                data[0] = "";
            }
            // The DTO itself, not its name, goes into this cell, because selectRow,
            // getSelectedItem and the button handlers cast column 1 back to VertragsartDto.
            data[1] = v;
            data[2] = v.getDauerAnz();
            data[3] = durationUnitText(v.getDauerEinheit());
            data[4] = v.getAbrNeueRart();
            model.addRow(data);
        }
    }

    /**
     * Selektiert eine vorgegebene Vertragsart in der Ansicht
     *
     * @param Vertragsart
     */
    public void selectRow(VertragsartDto Vertragsart) {
        for (int i = 0; i < table.getRowCount(); i++) {
            if (!(table.getValueAt(i, 1) instanceof VertragsartDto)) {
                AppLog.error("Error. PanelEinstellungenVertragsarten.setSelected is wrong.");
                return;
            }
            VertragsartDto ort = (VertragsartDto) table.getValueAt(i, 1);
            if (ort == Vertragsart) {
                ListSelectionModel sm = table.getSelectionModel();
                // This replaces any previous selection with the single row, which fires the
                // selection listener and so refreshes the details and buttons.
                sm.setSelectionInterval(i, i);
                // The rectangle of the row's first cell, spacing included, is handed up so the
                // enclosing scroll pane brings that row into view.
                table.scrollRectToVisible(table.getCellRect(i, 0, true));
            }
        }
    }

    /**
     * Acts only when exactly one row is selected; zero or several selected rows do nothing.
     * EditCallback3 reloads and reselects once the dialog reports back.
     */
    void openEditDialog() {
        int[] selectionModel = table.getSelectedRows();
        if (selectionModel.length == 1) {
            VertragsartDto vertragsart = (VertragsartDto) table.getValueAt(selectionModel[0], 1);
            new VertragsartDialog(context, vertragsart, false, new EditCallback3(this)).setVisible(true);
        }
    }

    @Override
    public Object getSelectedItem() {
        int[] selectionModel = table.getSelectedRows();
        if (selectionModel.length > 0) {
            int row = selectionModel[0];
            VertragsartDto vertragsart = (VertragsartDto) table.getValueAt(row, 1);
            return vertragsart;
        } else {
            return null;
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getPanelType() {
        return 0;
    }

    @Override
    public void setAcceptListener(ActivationListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the read-only detail fields from one entry, or blanks them all and unchecks the
     * standard box for null. Invoice, e-mail and direct-debit flags each show text 1 when set and
     * text 2 otherwise, and advance billing shows text 812 or text 813.
     */
    void showDetails(VertragsartDto vertragsart) {
        if (vertragsart == null) {
            nameField.setText("");
            standardCheckBox.setSelected(false);
            durationField.setText("");
            durationUnitField.setText("");
            advanceBillingField.setText("");
            frequencyField.setText("");
            newInvoiceField.setText("");
            billingTypeField.setText("");
            paymentStatusField.setText("");
            emailField.setText("");
            directDebitField.setText("");
        } else {
            nameField.setText(vertragsart.getBezeichnung());
            standardCheckBox.setSelected(vertragsart.isStandard());
            durationField.setText(vertragsart.getDauerAnz());
            durationUnitField.setText(durationUnitText(vertragsart.getDauerEinheit()));
            advanceBillingField.setText(vertragsart.isAbrVorbeginn()
                    ? context.getText(812)
                    : context.getText(813));
            // Frequency codes 0 to 4 map in order to texts 814 to 818, so zf = 2 shows text 816;
            // any other value leaves the field empty.
            int zf = vertragsart.getAbrFreq();
            frequencyField.setText(zf == 0
                    ? context.getText(814)
                    : zf == 1
                    ? context.getText(815)
                    : zf == 2
                    ? context.getText(816)
                    : zf == 3
                    ? context.getText(817)
                    : zf == 4 ? context.getText(818) : "");
            newInvoiceField.setText(vertragsart.isAbrNeueRechnung() ? context.getText(1) : context.getText(2));
            billingTypeField.setText(vertragsart.getAbrNeueRart());
            // A status of "0" or an empty string shows text 167; any other value shows text 168.
            paymentStatusField.setText(vertragsart.getAbrNeueZahlstatus().equals("0") || vertragsart.getAbrNeueZahlstatus().isEmpty()
                    ? context.getText(167)
                    : context.getText(168));
            emailField.setText(vertragsart.isAbrNeueMail() ? context.getText(1) : context.getText(2));
            directDebitField.setText(vertragsart.isAbrNeueLastschrift() ? context.getText(1) : context.getText(2));
        }
    }

    /**
     * Maps a unit code to its text: 0 gives text 795, 1 gives 796, 2 gives 515 and 3 gives 797,
     * while any other code, such as 4 or -1, gives an empty string. The table column and the
     * details field both use it, so they always show the same wording.
     */
    private String durationUnitText(int unit) {
        if (unit == 0) {
            return context.getText(795);
        } else if (unit == 1) {
            return context.getText(796);
        } else if (unit == 2) {
            return context.getText(515);
        } else if (unit == 3) {
            return context.getText(797);
        } else {
            return "";
        }
    }

    /**
     * Recomputes the details and button states from the current selection. When a mouse event
     * reports a double click, it either calls the listener's accept or opens the edit dialog. A
     * null event, as sent by SelectionChangeListener4, only refreshes the state.
     */
    void tableSelectionChanged(MouseEvent evt) {
        // Cleared first, so an empty or multiple selection leaves no stale details from the
        // previously shown row.
        showDetails(null);

        int[] selectionModel = table.getSelectedRows();
        if (selectionModel.length == 0) {
            editButton.setEnabled(false);
            deleteButton.setEnabled(false);
            copyButton.setEnabled(false);
        } else if (selectionModel.length == 1) {
            editButton.setEnabled(true);
            deleteButton.setEnabled(true);
            copyButton.setEnabled(true);
            VertragsartDto Vertragsart = (VertragsartDto) table.getValueAt(selectionModel[0], 1);
            showDetails(Vertragsart);
        } else {
            // With several rows selected only delete applies, since openEditDialog and the copy
            // handler both act on exactly one row.
            editButton.setEnabled(false);
            deleteButton.setEnabled(true);
            copyButton.setEnabled(false);
        }
        // Runs after the count rules above and can override them: any standard entry in the
        // selection disables delete. For example, two rows with one standard leave edit, copy and
        // delete all disabled.
        for (int sel : selectionModel) {
            VertragsartDto Vertragsart;
            Vertragsart = (VertragsartDto) table.getValueAt(sel, 1);
            if (Vertragsart.isStandard()) {
                deleteButton.setEnabled(false);
                break;
            }
        }

        // On a double click, a set listener takes the choice and the edit dialog is skipped;
        // without a listener the edit dialog opens for a single selected row.
        if (evt != null && evt.getClickCount() == 2) {
            if (listener != null) {
                listener.accept();
                return;
            }
            openEditDialog();
        }
    }

    /**
     * Opens the dialog with no entry; AddCallback3 then reloads the table and selects the entry it
     * returns.
     */
    void addButtonActionPerformed(ActionEvent evt) {
        new VertragsartDialog(context, null, false, new AddCallback3(this)).setVisible(true);
    }

    /**
     * Collects the selected entries, asks for confirmation with their names listed, then removes
     * each entry from the manager and saves once. The standard check runs inside the collecting
     * loop, so a standard entry anywhere in the selection shows the warning and nothing is
     * deleted, including entries collected before it.
     */
    void deleteButtonActionPerformed(ActionEvent evt) {
        int[] selectionModel = table.getSelectedRows();
        List<VertragsartDto> toDelete = new ArrayList<>();
        String names = "";
        for (int sel : selectionModel) {
            VertragsartDto vertragsart = (VertragsartDto) table.getValueAt(sel, 1);
            toDelete.add(vertragsart);
            // String concatenation uses each DTO's toString, giving one name per line after the
            // prompt text.
            names = names + "\n" + vertragsart;
            if (vertragsart.isStandard()) {
                // a standard entry in the selection aborts the deletion
                context.showStandardDeleteWarning();
                return;
            }
        }
        // The dialog has no parent component; any answer other than yes, closing the dialog
        // included, deletes nothing.
        int answer = JOptionPane.showConfirmDialog(null, context.getText(364) + "\n" + names, context.getText(60), JOptionPane.YES_NO_OPTION);
        if (answer == JOptionPane.YES_OPTION) {
            for (VertragsartDto vertragsart : toDelete) {
                context.getDataManager().getVertragsartManager().removeVertragsart(vertragsart);
            }
            // Saving follows all removals; if it throws, the exception's text is shown in an error
            // dialog, yet the table is still reloaded from the manager's state after the removals.
            try {
                context.getDataManager().getVertragsartManager().save();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, String.valueOf(e), context.getText(60), JOptionPane.ERROR_MESSAGE);
            }
            reloadTable();
        }
    }

    /**
     * With exactly one row selected, opens the dialog on that entry with true as the third
     * argument, where edit passes false. It uses AddCallback3, so the result is reloaded and
     * selected like a new entry.
     */
    void copyButtonActionPerformed(ActionEvent evt) {
        int[] selectionModel = table.getSelectedRows();
        if (selectionModel.length == 1) {
            VertragsartDto vertragsart = (VertragsartDto) table.getValueAt(selectionModel[0], 1);
            new VertragsartDialog(context, vertragsart, true, new AddCallback3(this)).setVisible(true);
        }
    }

    /**
     * Only a double click acts: it calls the listener's accept when one is set and otherwise opens
     * the edit dialog, matching a double click in the table.
     */
    void editButtonMouseClicked(MouseEvent evt) {
        if (evt != null && evt.getClickCount() == 2) {
            if (listener != null) {
                listener.accept();
                return;
            }
            openEditDialog();
        }
    }

    void editButtonActionPerformed(ActionEvent evt) {
        openEditDialog();
    }

    /**
     * Builds and lays out all components with placeholder texts. refreshTexts later replaces the
     * labels, and its showDetails(null) call clears placeholder field values such as
     * "jTextField1".
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        tableScroll = new JScrollPane();
        table = new JTable();
        buttonPanel = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        copyButton = new JButton();
        editButton = new JButton();
        detailsPanel = new JPanel();
        typePanel = new JPanel();
        typeLabel = new JLabel();
        nameField = new JTextField();
        standardCheckBox = new JCheckBox();
        durationField = new JTextField();
        durationUnitField = new JTextField();
        durationLabel = new JLabel();
        billingTypeLabel = new JLabel();
        frequencyLabel = new JLabel();
        advanceBillingField = new JTextField();
        frequencyField = new JTextField();
        invoicePanel = new JPanel();
        invoiceLabel = new JLabel();
        invoiceTypeLabel = new JLabel();
        paymentStatusLabel = new JLabel();
        emailLabel = new JLabel();
        sepaLabel = new JLabel();
        newInvoiceField = new JTextField();
        billingTypeField = new JTextField();
        paymentStatusField = new JTextField();
        emailField = new JTextField();
        directDebitField = new JTextField();

        // The four placeholder rows are discarded by the first reloadTable. The model must be a
        // DefaultTableModel, since reloadTable casts to it, and must keep five columns, since
        // refreshTexts and the width settings below address indices 0 to 4.
        table.setModel(new VertragsartTableModel(
            this,
            new Object [][] {
                {null, null, null, null, null},
                {null, "Default", null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null}
            },
            new String [] {
                "Standard", "Bezeichnung", "Dauer", "Dauer (Einheit)", "Rechnungsart"
            }
        ));
        // With auto-resize off the columns keep the preferred widths set below, and the scroll
        // pane scrolls horizontally when the table is wider than the view.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        // Multiple intervals allow several rows to be deleted at once; edit and copy still act
        // only when exactly one row is selected.
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        table.addMouseListener(new TableMouseListener5(this));
        table.addKeyListener(new TableKeyListener4(this));
        tableScroll.setViewportView(table);
        // With the five columns above, the preferred widths add up to 95 + 270 + 80 + 120 + 300 =
        // 865 pixels.
        if (table.getColumnModel().getColumnCount() > 0) {
            table.getColumnModel().getColumn(0).setPreferredWidth(95);
            table.getColumnModel().getColumn(1).setPreferredWidth(270);
            table.getColumnModel().getColumn(2).setPreferredWidth(80);
            table.getColumnModel().getColumn(3).setPreferredWidth(120);
            table.getColumnModel().getColumn(4).setPreferredWidth(300);
        }

        // Icons load from the classpath root; the button texts set here are placeholders that
        // refreshTexts replaces.
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Hinzufügen");
        addButton.addActionListener(new AddButtonListener5(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setText("Löschen");
        deleteButton.addActionListener(new DeleteButtonListener5(this));

        // The copy button shows only an icon and a tooltip, which is why refreshTexts localizes
        // its tooltip rather than its text.
        copyButton.setIcon(new ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
        copyButton.setToolTipText("Duplizieren");
        copyButton.addActionListener(new CopyButtonListener2(this));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setText("Ändern");
        // The edit button gets two listeners, one for mouse events and one for action events.
        editButton.addMouseListener(new EditButtonMouseListener2(this));
        editButton.addActionListener(new EditButtonListener4(this));

        // Buttons run left to right as add, edit, delete, copy, with copy fixed at 33 pixels; the
        // trailing gap absorbs any extra width.
        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(addButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(editButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(addButton)
                    .addComponent(deleteButton)
                    .addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(editButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The title set here is a placeholder; refreshTexts casts this border back to TitledBorder
        // and sets the localized title.
        detailsPanel.setBorder(BorderFactory.createTitledBorder("Details"));
        // One row with two columns, so GridLayout gives typePanel (added first, on the left) and
        // invoicePanel (on the right) equal widths.
        detailsPanel.setLayout(new GridLayout(1, 2));

        typeLabel.setText("Vertragsart:");

        // All detail fields are read-only and only display the selected entry.
        nameField.setEditable(false);
        nameField.setText("jTextField1");

        standardCheckBox.setText("Standard");
        // Disabled, so the check box only displays the standard flag and cannot be toggled.
        standardCheckBox.setEnabled(false);

        durationField.setEditable(false);
        durationField.setText("jTextField2");

        durationUnitField.setEditable(false);
        durationUnitField.setText("jTextField3");

        durationLabel.setText("Dauer:");

        billingTypeLabel.setText("Abrechnungsart:");

        frequencyLabel.setText("Zahlungsfrequenz:");

        advanceBillingField.setEditable(false);
        advanceBillingField.setText("jTextField4");

        frequencyField.setEditable(false);
        frequencyField.setText("jTextField5");

        GroupLayout typePanelLayout = new GroupLayout(typePanel);
        typePanel.setLayout(typePanelLayout);
        // Labels sit right-aligned in one column and fields in a second; the duration count is
        // fixed at 41 pixels next to a unit field that starts at 340 and stretches.
        typePanelLayout.setHorizontalGroup(
            typePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(typePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(typePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(frequencyLabel)
                    .addComponent(billingTypeLabel)
                    .addComponent(typeLabel)
                    .addComponent(durationLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(typePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(nameField)
                    .addGroup(typePanelLayout.createSequentialGroup()
                        .addComponent(durationField, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(durationUnitField, GroupLayout.DEFAULT_SIZE, 340, Short.MAX_VALUE))
                    .addComponent(advanceBillingField)
                    .addGroup(typePanelLayout.createSequentialGroup()
                        .addComponent(standardCheckBox)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(frequencyField))
                )
        );
        typePanelLayout.setVerticalGroup(
            typePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(typePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(typePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(typeLabel)
                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(standardCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(typePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(durationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(durationUnitField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(durationLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(typePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(billingTypeLabel)
                    .addComponent(advanceBillingField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(typePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(frequencyLabel)
                    .addComponent(frequencyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        detailsPanel.add(typePanel);

        invoiceLabel.setText("Rechnung erstellen:");

        invoiceTypeLabel.setText("Rechnungsart:");

        paymentStatusLabel.setText("Zahlungsstatus:");

        emailLabel.setText("E-Mail Versand:");

        sepaLabel.setText("SEPA erstellen:");

        newInvoiceField.setEditable(false);
        newInvoiceField.setText("jTextField6");

        billingTypeField.setEditable(false);
        billingTypeField.setText("jTextField7");

        paymentStatusField.setEditable(false);
        paymentStatusField.setText("jTextField8");

        emailField.setEditable(false);
        emailField.setText("jTextField9");

        directDebitField.setEditable(false);
        directDebitField.setText("jTextField10");

        GroupLayout invoicePanelLayout = new GroupLayout(invoicePanel);
        invoicePanel.setLayout(invoicePanelLayout);
        // The invoice, payment status, e-mail and direct-debit fields are fixed at 80 pixels,
        // while the billing type field spans the full field column.
        invoicePanelLayout.setHorizontalGroup(
            invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(invoicePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(sepaLabel)
                    .addComponent(emailLabel)
                    .addComponent(paymentStatusLabel)
                    .addComponent(invoiceTypeLabel)
                    .addComponent(invoiceLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(billingTypeField)
                    .addGroup(invoicePanelLayout.createSequentialGroup()
                        .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(paymentStatusField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(emailField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(directDebitField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(newInvoiceField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 288, Short.MAX_VALUE)))
                .addContainerGap())
        );
        invoicePanelLayout.setVerticalGroup(
            invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(invoicePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(invoiceLabel)
                    .addComponent(newInvoiceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(invoiceTypeLabel)
                    .addComponent(billingTypeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(paymentStatusLabel)
                    .addComponent(paymentStatusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(emailLabel)
                    .addComponent(emailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(sepaLabel)
                    .addComponent(directDebitField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        detailsPanel.add(invoicePanel);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The table and details both start at 1049 pixels wide and stretch with the panel, and the
        // button bar spans the full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 1049, Short.MAX_VALUE)
                    .addComponent(detailsPanel, GroupLayout.DEFAULT_SIZE, 1049, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically the button bar is fixed at 54 pixels and the details at 181, so only the
        // table, starting at 306, takes any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 306, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(detailsPanel, GroupLayout.PREFERRED_SIZE, 181, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JTextField advanceBillingField;
    private JButton addButton;
    private JLabel billingTypeLabel;
    private JTextField billingTypeField;
    private JPanel buttonPanel;
    JButton copyButton;
    private JTextField directDebitField;
    private JTextField durationField;
    private JLabel durationLabel;
    private JTextField durationUnitField;
    JButton deleteButton;
    private JLabel emailLabel;
    private JTextField emailField;
    private JPanel detailsPanel;
    JButton editButton;
    private JLabel frequencyLabel;
    private JTextField frequencyField;
    private JLabel invoiceLabel;
    private JPanel invoicePanel;
    private JLabel invoiceTypeLabel;
    private JTextField nameField;
    private JTextField newInvoiceField;
    private JTextField paymentStatusField;
    private JLabel paymentStatusLabel;
    private JLabel sepaLabel;
    private JCheckBox standardCheckBox;
    /**
     * Package-private, like the edit, delete and copy buttons, so other classes in this package
     * can reach it directly.
     */
    JTable table;
    private JScrollPane tableScroll;
    private JLabel typeLabel;
    private JPanel typePanel;
    // End of variables declaration//GEN-END:variables
}
