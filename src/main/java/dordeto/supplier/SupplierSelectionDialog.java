/*
 * Modal dialog that lists suppliers from the LieferantManager through a SupplierTableModel and
 * narrows them by the text in filterField. The field is bound under index 1 through TmListeners,
 * and setValue(1) copies its text into the FilterState object the model also holds, then refreshes
 * the table. Picking a row with the accept button, Enter or a double click runs openSelected,
 * which hides the dialog and passes the LieferantDto to the listener given at construction. The
 * toolbar opens SupplierDialog to add or edit, with SupplierChosenListener refreshing and
 * reselecting afterwards, and its third button deletes the selected suppliers after a yes/no
 * question.
 */
package dordeto.supplier;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;

import dordeto.AppContext;
import dordeto.dto.LieferantDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.TableUtil;

public final class SupplierSelectionDialog extends JDialog implements ValueHolder
{
    /**
     * Package-private so the static handlers below can reach texts, messages and the
     * LieferantManager through the dialog instance.
     */
    AppContext service;
    /**
     * Receives the chosen supplier from openSelected; cancelling or closing the dialog never calls
     * it.
     */
    private MessageListener listener;
    /**
     * Stays false until the constructor's last statement, so isInitialized reports false while
     * components, model and listeners are still being set up.
     */
    private boolean initialized = false;
    /**
     * Resolves table row indexes to LieferantDto objects for openSelected, editSupplier,
     * deleteSuppliers and selectSupplier.
     */
    SupplierTableModel tableModel;
    /**
     * The same instance is handed to the model, so setFilter here changes what the model counts
     * and returns without building a new model.
     */
    private FilterState filterState;

    /**
     * Creates new form SupplierSelectionDialog
     */
    public SupplierSelectionDialog(AppContext service, MessageListener listener) 
    {
        // Modal with the application frame as owner; the frame stays blocked until this dialog is
        // hidden or disposed.
        super(service.getFrame(), true);
        // Must run first: every component field is null until initComponents creates it, and the
        // following lines use them.
        initComponents();
        this.service = service;
        this.listener = listener;
        TableUtil.initDialog(this);
        TableUtil.centerDialog(this);        
        
        // Refresh the table
        filterState = new FilterState();
        // Replaces the placeholder DefaultTableModel from initComponents; its rows come from the
        // LieferantManager list filtered by filterState.
        tableModel = new SupplierTableModel(service, service.getServices().getLieferantManager(), filterState);
        supplierTable.setModel(tableModel);
        // Overwrites the "[0]" placeholder with the bare count of rows that pass the current
        // filter.
        countLabel.setText(supplierTable.getRowCount() + "");
        // Must follow setModel, because configureColumns sets widths by index on the column model
        // the table built for the new model's 11 columns.
        tableModel.configureColumns(supplierTable);
        TableUtil.applyTableSettings(service, supplierTable);
        
        setTitle(service.getText(1322));
        
        // Tooltips
        this.addButton.setToolTipText(service.getText(6));
        // Runs after initComponents, so this text replaces the tooltip set there on the same
        // button.
        this.editButton.setToolTipText(service.getText(34));
        this.exportButton.setToolTipText(service.getText(7));
        
        // Set labels
        TableUtil.applyTableSettings(service, this.supplierTable);
        
        this.acceptButton.setText(service.getText(406));        
        this.cancelButton.setText(service.getText(5));
        
        // Index 1 is the only index setValue acts on, which ties this field to the filter update.
        TmListeners.bindTextComponent(this, this.filterField, 1);
        
        // Registered after the model is in place, so the placeholder model's selection changes
        // never reach tableSelectionChanged.
        supplierTable.getSelectionModel().addListSelectionListener(
        		new SelectionChangeListener(this));
        
        filterField.requestFocus();
        
        this.initialized = true;
    }

    /**
     * Re-reads the whole supplier list through the model, updates the count and, for a non-null
     * argument, tries to select that supplier; setValue and deleteSuppliers pass null,
     * SupplierChosenListener passes the supplier it got back.
     */
    public final void refresh(LieferantDto selectSupplier)
    {        
        // Makes the table ask the model again for row count and values, so filter changes and
        // deletions become visible.
        tableModel.fireTableDataChanged();
        countLabel.setText(supplierTable.getRowCount() + "");
        if(selectSupplier != null)
        {
            selectSupplier(selectSupplier);
        }
    }

    /**
     * Walks the visible rows in order and selects the first whose supplier is the very same object
     * (==), not one with equal data; if it is filtered out or not found, the selection is left as
     * it was. Example: when the supplier is the third visible row, i is 2, rows 2 to 2 are
     * selected and the table scrolls that row into view.
     */
    private void selectSupplier(LieferantDto supplier)
    {
        LieferantDto tempSupplier;
        ListSelectionModel selectionModel;
        
        if(supplier == null)
        {
            return;
        }
        
        for(int i = 0; i < supplierTable.getRowCount(); i++)
        {
            try
            {
                // Each lookup rescans the list from the start, so the search costs grow with the
                // square of the row count; rows whose lookup fails are skipped.
                tempSupplier = tableModel.getSupplierAt(i);
            }
            catch(Exception exc)
            {
                continue;
            }
            if(supplier == tempSupplier)
            {
                // Select row
                selectionModel = supplierTable.getSelectionModel();
                selectionModel.setSelectionInterval(i, i);
                supplierTable.scrollRectToVisible(supplierTable.getCellRect(i, 0, true));
                return;
            }
        }
    }

    /**
     * Passes exactly one selected supplier to the listener; with no selection it shows text 785,
     * with more than one it returns silently, and a failed row lookup shows the generic error.
     */
    final void openSelected()
    {
        int[] selectedRows;
        int row;
        LieferantDto supplier;

            selectedRows = supplierTable.getSelectedRows();
            if(selectedRows.length == 0)
            {
                // Output
                service.showMessage(service.getText(785));
                return;
            }

            if(selectedRows.length != 1)
            {
                return;
            }

            row = selectedRows[0];
            try
            {
                supplier = tableModel.getSupplierAt(row);
            }
            catch(Exception exc)
            {
                service.showError();
                return;
            }

            // Set Supplier
            this.setVisible(false);
            listener.onMessage(supplier);
        }

	/**
	 * Part of ValueHolder; reflects the initialized flag set at the end of the constructor.
	 */
	@Override
	public final boolean isInitialized()
	{
		return initialized;
	}

	/**
	 * Only index 1 is handled: the current field text becomes the filter and the table refreshes
	 * without reselecting anything; other indexes are ignored. Example: typing "berl" makes the
	 * model keep only suppliers whose joined fields contain "BERL" after uppercasing.
	 */
	@Override
	public final void setValue(int index) 
	{
		if(index == 1)      
        {
            FilterState state = filterState;
            state.setFilter(filterField.getText());
            refresh(null);
        }
	}

    /**
     * Enables buttons by selection size and, for a real mouse event, opens on double click;
     * SelectionChangeListener passes null so only the buttons change. With 0 rows edit and delete
     * are off, with 1 both are on, with more than 1 only delete is on, matching editSupplier
     * needing exactly one row and deleteSuppliers taking many.
     */
    static void tableSelectionChanged(SupplierSelectionDialog dialog, MouseEvent evt)
    {
        int[] selectedRows;

        selectedRows = dialog.supplierTable.getSelectedRows();

        if(selectedRows.length == 0)
        {
        	dialog.editButton.setEnabled(false);
        	dialog.exportButton.setEnabled(false);
        }
        else if(selectedRows.length == 1)
        {
        	dialog.editButton.setEnabled(true);
        	dialog.exportButton.setEnabled(true);
        }
        else if(selectedRows.length > 1)
        {
        	dialog.editButton.setEnabled(false);
        	dialog.exportButton.setEnabled(true);
        }

        // A double click takes over the selected supplier
        if(evt != null)
        {
            // Called from mousePressed, so the second press of a double click has count 2 and
            // opens the row selected by the first press.
            if(evt.getClickCount() == 2)
            {
            	dialog.openSelected();
            }
        }
    }

    /**
     * Opens SupplierDialog with a null supplier; whatever it sends back goes to
     * SupplierChosenListener, which refreshes this table and selects that supplier.
     */
    static void addSupplier(SupplierSelectionDialog dialog, ActionEvent evt)
    {
        SupplierDialog form;
        form = new SupplierDialog(dialog.service, null, new SupplierChosenListener(dialog));
        form.setVisible(true);
    }

    /**
     * Does nothing unless exactly one row is selected; the selected LieferantDto is handed to
     * SupplierDialog, and SupplierChosenListener refreshes and reselects after it reports back.
     */
    static void editSupplier(SupplierSelectionDialog dialog, ActionEvent evt)
    {
        int[] selectedRows;
        int row;
        LieferantDto supplier;
        SupplierDialog form;

        selectedRows = dialog.supplierTable.getSelectedRows();
        if(selectedRows.length == 1)
        {
            row = selectedRows[0];
            try
            {
                supplier = dialog.tableModel.getSupplierAt(row);
            }
            catch(Exception exc)
            {
                dialog.service.showError();
                return;
            }
            form = new SupplierDialog(dialog.service, supplier, new SupplierChosenListener(dialog));
            form.setVisible(true);
        }
    }

    /**
     * Collects every selected supplier before asking, so a failed row lookup shows the error and
     * deletes nothing. The question shows text 342 and each name on its own line, e.g. "\nA\nB"
     * for two rows; only YES deletes each supplier through the LieferantManager and refreshes
     * without reselection.
     */
    static void deleteSuppliers(SupplierSelectionDialog dialog, ActionEvent evt)
    {
        int[] selectedRows;
        List<LieferantDto> suppliers = new ArrayList<>();
        String names = "";
        LieferantDto supplier;

        selectedRows = dialog.supplierTable.getSelectedRows();
        for(int i = 0; i < selectedRows.length; i++)
        {
            int row = selectedRows[i];
            try
            {
                supplier = dialog.tableModel.getSupplierAt(row);
            }
            catch(Exception exc)
            {
                dialog.service.showError();
                return;
            }
            suppliers.add(supplier);
            names = names + "\n" + supplier.getLieferantenname();
        }

        // Ask for confirmation before deleting
        if(JOptionPane.showConfirmDialog(null, dialog.service.getText(342) + "\n" + names,
                dialog.service.getText(60), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
        {
            for(LieferantDto selected : suppliers)
            {
                dialog.service.getServices().getLieferantManager().delete(selected);
            }
            dialog.refresh(null);
        }
    }

    /**
     * Enter opens the selected row; key listeners run before the table's own Enter binding, so the
     * row read is the one selected before the key press.
     */
    static void tableKeyPressed(SupplierSelectionDialog dialog, KeyEvent evt)
    {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            dialog.openSelected();
        }
    }

    /**
     * Accept button path; same checks and messages as Enter and double click, since all three end
     * in openSelected.
     */
    static void acceptSelection(SupplierSelectionDialog dialog, ActionEvent evt)
    {
        dialog.openSelected();
    }

    /**
     * Only hides the dialog, so the listener is not called and the dialog keeps its state for a
     * later show.
     */
    static void cancelSelection(SupplierSelectionDialog dialog, ActionEvent evt)
    {
        dialog.setVisible(false);
    }

    /**
     * Creates all components, wires buttons and table events to the static handlers, and lays out
     * the toolbar, table and button rows; the constructor relies on every field being set here.
     */
    private void initComponents() 
    {

        tablePanel = new JPanel();
        toolbarPanel = new JPanel();
        addButton = new JButton();
        editButton = new JButton();
        exportButton = new JButton();
        filterLabel = new JLabel();
        filterField = new JTextField();
        countLabel = new JLabel();
        scrollPane = new JScrollPane();
        supplierTable = new JTable();
        buttonPanel = new JPanel();
        acceptButton = new JButton();
        cancelButton = new JButton();

        // Closing the window disposes the dialog, unlike the cancel button, which only hides it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Icons load from the classpath root; if a resource is missing getResource returns null
        // and creating the ImageIcon fails, so the dialog cannot be built.
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.addActionListener(e -> addSupplier(this, e));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.addActionListener(e -> editSupplier(this, e));

        exportButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        // Replaced by service text 7 in the constructor, which runs after initComponents.
        exportButton.setToolTipText("Als pdf-Datei speichern");
        exportButton.setFocusPainted(false);
        // This button deletes the selected suppliers; tableSelectionChanged enables it for one or
        // more selected rows.
        exportButton.addActionListener(e -> deleteSuppliers(this, e));

        filterLabel.setText("Filterbegriff");
        filterLabel.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        // Shown only until the constructor writes the real row count.
        countLabel.setText("[0]");
        countLabel.setFocusable(false);

        GroupLayout layout = new GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(layout);
        // Toolbar row: three 33-pixel buttons, the filter label, a 5-pixel gap, a 167-pixel filter
        // field, then a stretching gap that pushes the count label to the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(filterLabel).addGap(5, 5, 5).addComponent(filterField, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(countLabel).addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addComponent(filterLabel)).addGroup(layout.createSequentialGroup().addGap(7, 7, 7).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(countLabel))).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        scrollPane.setFocusable(false);

        // Placeholder model with two columns; the constructor swaps in SupplierTableModel before
        // the dialog is shown.
        supplierTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null},
                {"Default", null},
                {null, null},
                {null, null}
            },
            new String [] {
                "Lieferantennu", "Bezeichnung"
            }
        ));
        // With auto-resize off, the preferred widths set by configureColumns are kept and a
        // horizontal scrollbar appears when they exceed the view.
        supplierTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        supplierTable.setRowHeight(20);
        // Limits selection to one row while this selection model is in place, so getSelectedRows
        // then returns at most one index.
        supplierTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        supplierTable.getTableHeader().setReorderingAllowed(false);
        // Mouse presses also re-run the button update that the selection listener does, and carry
        // the click count for double-click opening.
        supplierTable.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                tableSelectionChanged(SupplierSelectionDialog.this, e);
            }
        });
        supplierTable.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                tableKeyPressed(SupplierSelectionDialog.this, e);
            }
        });
        scrollPane.setViewportView(supplierTable);

        // Table area: toolbar fixed at 53 pixels high above a scroll pane that takes the remaining
        // width and height.
        GroupLayout layout1 = new GroupLayout(tablePanel);
        tablePanel.setLayout(layout1);
        layout1.setHorizontalGroup(
            layout1.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(layout1.createSequentialGroup().addContainerGap().addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 472, Short.MAX_VALUE).addContainerGap())
        );
        layout1.setVerticalGroup(
            layout1.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout1.createSequentialGroup().addComponent(toolbarPanel, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 346, Short.MAX_VALUE))
        );

        acceptButton.setIcon(new ImageIcon(getClass().getResource("/correct_24.png"))); // NOI18N
        acceptButton.setText("Eintrag \u00fcbernehmen");
        acceptButton.addActionListener(e -> acceptSelection(this, e));

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(e -> cancelSelection(this, e));

        GroupLayout layout2 = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(layout2);
        layout2.setHorizontalGroup(
            layout2.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout2.createSequentialGroup().addContainerGap().addComponent(acceptButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton).addContainerGap(179, Short.MAX_VALUE))
        );
        layout2.setVerticalGroup(
            layout2.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout2.createSequentialGroup().addContainerGap().addGroup(layout2.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(acceptButton).addComponent(cancelButton)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The table area stretches with the window while the accept and cancel row stays at its
        // preferred height at the bottom.
        GroupLayout layout3 = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout3);
        layout3.setHorizontalGroup(
            layout3.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout3.setVerticalGroup(
            layout3.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout3.createSequentialGroup().addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // Sizes the dialog to the components' preferred sizes before TableUtil centers it in the
        // constructor.
        pack();
    }

    // Variables declaration - do not modify                     
    private JButton acceptButton;
    private JPanel buttonPanel;
    /**
     * Package-private components are used by the static handlers here; tableSelectionChanged
     * toggles editButton and exportButton.
     */
    JButton cancelButton;
    private JLabel countLabel;
    JButton editButton;
    JButton exportButton;
    private JTextField filterField;
    private JLabel filterLabel;
    private JButton addButton;
    private JScrollPane scrollPane;
    /**
     * Package-private so SupplierChosenListener can focus it after a supplier is saved.
     */
    JTable supplierTable;
    private JPanel tablePanel;
    private JPanel toolbarPanel;
    // End of variables declaration                   
}
