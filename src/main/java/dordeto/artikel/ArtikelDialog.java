/*
 * Modal dialog that lists articles from the database's article store, narrowed by a search text,
 * and lets the user add, edit or delete articles and pick one. Typing in the filter field reaches
 * setValue(1), which copies the text into the shared SearchFilter and calls refreshTable, so the
 * model re-reads its rows and the count label is updated. Table selection changes enable or
 * disable the edit and delete buttons. Enter, a double click or the accept button run
 * confirmSelection, which hides the dialog and hands the chosen ArtikelDto to the selection
 * callback. The static handlers take the dialog as their first argument so separate listener
 * classes can delegate to them.
 */
package dordeto.artikel;

import java.awt.Cursor;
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
import javax.swing.WindowConstants;

import dordeto.AppContext;
import dordeto.dto.ArtikelDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.TableUtil;

/**
 * Dialog for selecting an article.
 */
public final class ArtikelDialog extends JDialog implements ValueHolder
{
    /** Application context. */
    AppContext                app;

    /** Article selection handler to be invoked on completion. */
    private MessageListener     selectionCallback;

    /** Indicates if this panel has been initialized. */
    private boolean             initialized    	= false;

    /** Table model. */
    ArtikelTableModel         	tableModel;
    /**
     * Search criteria shared with tableModel; setValue changes its text and refreshTable makes the
     * model apply it.
     */
    private SearchFilter		filter;
    private JButton acceptButton;
    JButton deleteButton;
    JButton cancelButton;
    private JButton addButton;
    private JButton editButton;
    private JLabel countLabel;
    JTable table;
    private JPanel contentPanel;
    private JPanel buttonPanel;
    private JPanel toolbarPanel;
    private JScrollPane scrollPane;
    private JTextField filterField;
    private JLabel filterLabel;

    /**
     * Creates the dialog.
     * 
     * @param app
     *            the application's context
     * @param selectionCallback
     *            the article selection handler
     */

    public ArtikelDialog(final AppContext app, final MessageListener selectionCallback)
    {
        // The dialog is modal and owned by the application frame, so app must not be null here
        // even though the app field is only assigned after pack.
        super(app.getFrame(), true);
        contentPanel = new JPanel();
        toolbarPanel = new JPanel();
        addButton = new JButton();
        editButton = new JButton();
        deleteButton = new JButton();
        filterLabel = new JLabel();
        filterField = new JTextField();
        countLabel = new JLabel();
        scrollPane = new JScrollPane();
        table = new JTable();
        buttonPanel = new JPanel();
        acceptButton = new JButton();
        cancelButton = new JButton();
    
        // Closing through the window decoration disposes the dialog, whereas the cancel and
        // confirm paths only hide it.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    
        // The leading slash makes getResource look the icon up from the classpath root.
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); 
        addButton.addActionListener(new ArtikelAddAction(this));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); 
        editButton.addActionListener(new ArtikelEditAction(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); 
        // This tooltip and the ones for add and edit are replaced near the end of the constructor
        // by localized texts from app.getText.
        deleteButton.setToolTipText("Als pdf-Datei speichern");
        deleteButton.setFocusPainted(false);
        deleteButton.addActionListener(new ArtikelDeleteAction(this));

        filterLabel.setText("Filterbegriff");
        filterLabel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        // "[0]" is shown only until the real model is installed, after which the label holds the
        // plain row count without brackets.
        countLabel.setText("[0]");
        countLabel.setFocusable(false);
        // The three buttons are fixed at 33 pixels wide and the filter field at 167. The
        // stretchable gap before countLabel pushes the count to the right edge.
        GroupLayout toolbarPanelLayout = new GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(toolbarPanelLayout);
        toolbarPanelLayout.setHorizontalGroup(
            toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(toolbarPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(filterLabel)
                    .addGap(5, 5, 5)
                    .addComponent(filterField, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(countLabel)
                    .addContainerGap())
        );
        // Vertically the filter label is shifted down by 10 pixels and the field with the count by
        // 7 pixels relative to the 33-pixel buttons.
        toolbarPanelLayout.setVerticalGroup(
            toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(toolbarPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addGroup(toolbarPanelLayout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(filterLabel))
                        .addGroup(toolbarPanelLayout.createSequentialGroup()
                            .addGap(7, 7, 7)
                            .addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(countLabel)))
                        .addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    
        scrollPane.setFocusable(false);
        // This two-column model with fixed rows only fills the table until the ArtikelTableModel
        // replaces it after pack.
        table.setModel(new ArtikelInitialTableModel(this,
        	new Object[][] {
        		{null, null},
        		{"Default", null},
        		{null, null},
        		{null, null},
        	},
        	new String[] {
        		"Artikelnummer", "Bezeichnung"
        	}
        ));
        // Auto-resize is off, so the column widths set by resizeColumns are kept and a wide table
        // scrolls horizontally instead of squeezing its columns.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        // Single selection is configured here, yet the selection and delete handlers still treat
        // zero, one and several selected rows separately.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        table.addMouseListener(new ArtikelTableMouseAdapter(this));
        table.addKeyListener(new ArtikelTableKeyAdapter(this));
        scrollPane.setViewportView(table);

        // The toolbar spans the full width at a fixed height of 53 pixels, while the scroll pane
        // takes all remaining space in both directions.
        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(contentPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 472, Short.MAX_VALUE)
                    .addContainerGap())
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                    .addComponent(toolbarPanel, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 346, Short.MAX_VALUE))
        );
    
        acceptButton.setIcon(new ImageIcon(getClass().getResource("/correct_24.png"))); 
        acceptButton.setText("Eintrag übernehmen");
        acceptButton.addActionListener(new ArtikelRefreshAction(this));

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); 
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new ArtikelExportAction(this));

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(acceptButton)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(cancelButton)
                    .addContainerGap(179, Short.MAX_VALUE))
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(acceptButton)
                        .addComponent(cancelButton))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Only the content panel grows vertically; the button panel keeps its preferred height at
        // the bottom.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                    .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // pack sizes the window from the preferred sizes above before TableUtil adjusts the
        // dimensions and applies the scale.
        pack();
        this.app = app;
        this.selectionCallback = selectionCallback;

        /*
         * Adjust dimensions of dialog.
         */
        TableUtil.adjustSize(this);

        /*
         * Apply the current scale to the dialog.
         */
        TableUtil.applyScale(this);

        /*
         * Initialize model.
         */
        this.filter = new SearchFilter();
        // The model reads the article store through the same filter instance that setValue later
        // updates, so no new model is needed when the search text changes.
        this.tableModel = new ArtikelTableModel(this.app, this.app.getDatabase().getArtikelStore(), filter);
        this.table.setModel(this.tableModel);
        // The count is taken from the table after the model is installed, so it is the number of
        // visible, filtered rows.
        this.countLabel.setText(""+this.table.getRowCount());
        // Column widths are set only after setModel, because installing a model rebuilds the
        // table's columns and would discard widths set earlier.
        this.tableModel.resizeColumns(this.table);

        /*
         * Configure table.
         */
        TableUtil.configureTable(this.app, this.table);
        
        // All visible texts come from app.getText by numeric id, so the dialog follows the
        // application's language.
        this.setTitle(this.app.getText(1375));
        this.addButton.setToolTipText(this.app.getText(6));
        this.editButton.setToolTipText(this.app.getText(34));
        this.deleteButton.setToolTipText(this.app.getText(7));
        
        this.filterLabel.setText(this.app.getText(165)+":");
        this.filterField.setText("");
        TableUtil.configureTable(this.app, this.table);
        this.acceptButton.setText(this.app.getText(406));
        this.cancelButton.setText(this.app.getText(5));

        /*
         * Register change handler for the filter field.
         */
        TmListeners.bindTextComponent(this, this.filterField, 1);
        
    	/*
    	 * Register selection change listener.
    	 */
        this.table.getSelectionModel().addListSelectionListener(new SelectionForwarder(this));

        this.filterField.requestFocus();
        
        // The flag is set last, so isInitialized reports false for anything that calls back into
        // the dialog while the constructor is still running.
        this.initialized = true;

    }

    /**
     * @param selectedArtikel
     *            the selected article
     */
    public void refreshTable(final ArtikelDto selectedArtikel)
    {
        /*
         * Refresh table.
         */
        this.tableModel.fireTableDataChanged();
        // fireTableDataChanged makes the table re-query the model, so the count reflects the
        // current filter; if three articles match, the label reads "3". A full data change also
        // clears the table selection, which is why the given article is selected again afterwards.
        this.countLabel.setText(""+this.table.getRowCount());

        /*
         * Select currently selected article in table.
         */
        if (selectedArtikel != null)
        {
            // setValue and deleteButtonPressed pass null, so after filtering or deleting no row
            // stays selected.
            selectRow(selectedArtikel);
        }
    }    
    
    /**
     * @param article
     *            the article that is to be selected
     */
    private void selectRow(final ArtikelDto article)
    {
        if (article == null)
        {
            return;
        }

        for (int i = 0; i < this.table.getRowCount(); i++)
        {
            ArtikelDto data = null;
            try
            {
                data = this.tableModel.getVisibleArtikel(i);
            }
            catch (final Exception e)
            {
                // A row whose lookup fails is skipped instead of ending the search.
                continue;
            }

            // Matches by identity, so only the very same ArtikelDto instance held by the model is
            // found; an equal copy with the same data is not selected.
            if (article == data)
            {
                /*
                 * Select row.
                 */
                final ListSelectionModel listSelectionModel = this.table.getSelectionModel();
                // Selecting the interval i..i replaces any previous selection and triggers the
                // SelectionForwarder, which updates the buttons.
                listSelectionModel.setSelectionInterval(i, i);

                /*
                 * Scroll to row.
                 */                
                this.table.scrollRectToVisible(this.table.getCellRect(i, 0, true));

                // Stops at the first matching row.
                return;
            }
        }

    }    

    /**
     * Calls the article selection handler.
     */
    void confirmSelection()
    {
    	/*
    	 * Get selected items.
    	 */
    	final int[] selectedIndices = this.table.getSelectedRows();
    	
        /*
         * Nothing selected.
         */
        if (selectedIndices.length == 0)
        {
        	// With nothing selected a message is shown, and the next check then returns, since
        	// zero is also not exactly one.
        	this.app.showMessage(this.app.getText(785));
        }
        
        /*
         * Non-singular selection.
         */
        if (selectedIndices.length != 1)
        {
        	// Several selected rows end here silently; two rows give length 2 and nothing is
        	// confirmed.
        	return;
        }
        
        /*
         * Try to get the selected article.
         */
        ArtikelDto article;
        final int selectedIndex = selectedIndices[0];
        try
        {
            // Only after a successful lookup is the dialog hidden (not disposed) and the article
            // passed to selectionCallback.onMessage.
            article = this.tableModel.getVisibleArtikel(selectedIndex);
        }
        catch (final Exception e)
        {
            // On a failed lookup an error is shown and the dialog stays open without calling the
            // callback.
            this.app.showError();
            return;
        }
        
        /*
         * Hide dialog.
         */
        this.setVisible(false);
        
        /*
         * Apply the selected article.
         */
        this.selectionCallback.onMessage(article);
    }
    
    @Override
    public boolean isInitialized()
    {
        return this.initialized;
    }

    /**
     * Refreshes the table with the most current search data.
     * 
     * {@inheritDoc}
     */
    @Override
    public void setValue(int type)
    {
        // Type 1 is the id the filter field was bound with in the constructor; any other type is
        // ignored.
        if (type == 1)
        {
        	// The text is stored as it stands, including an empty string, before the model is
        	// refreshed.
        	this.filter.setSearchText(this.filterField.getText());

            /*
             * Refresh table.
             */
            this.refreshTable(null);
        }
    }    

    /**
     * Updates the buttons depending on the selection and confirms the selection on a double click.
     */
    static void tableSelectionChanged(final ArtikelDialog dialog, final MouseEvent event)
    {
    	/*
    	 * Get selected items.
    	 */
    	final int[] selectedIndices = dialog.table.getSelectedRows();
    	
    	/*
    	 * Nothing selected.
    	 */
        if (selectedIndices.length == 0)
        {
        	// With zero rows selected, neither edit nor delete has a target.
        	dialog.editButton.setEnabled(false);
        	dialog.deleteButton.setEnabled(false);
        }
        else if (selectedIndices.length == 1)
        {
        	// With exactly one row selected, both edit and delete apply.
        	dialog.editButton.setEnabled(true);
        	dialog.deleteButton.setEnabled(true);
        }
        else if (selectedIndices.length > 1)
        {
        	// Delete works on all selected rows but edit handles only one, so three selected rows
        	// give edit off and delete on.
        	dialog.editButton.setEnabled(false);
        	dialog.deleteButton.setEnabled(true);
        }

        // SelectionForwarder passes null, so confirmation here only happens for a mouse event with
        // exactly two clicks.
        if (event != null && event.getClickCount() == 2)
        {
        	dialog.confirmSelection();
        }
    }

    /**
     * Opens the editor for a new article.
     */
    static void addButtonPressed(final ArtikelDialog dialog, final ActionEvent event)
    {
        // A null article is passed to the editor for a new entry, together with a callback that
        // receives this dialog.
        final ArtikelEditDialog editor = new ArtikelEditDialog(dialog.app, null, new ArtikelAddCallback(dialog));
        editor.setVisible(true);
    }

    /**
     * Opens the editor for the selected article.
     */
    static void editButtonPressed(final ArtikelDialog dialog, final ActionEvent event)
    {
        // With zero or several rows selected the button does nothing.
        final int[] selectedIndices = dialog.table.getSelectedRows();
        if (selectedIndices.length == 1)
        {
            final int selectedIndex = selectedIndices[0];
            ArtikelDto article;
            try
            {
                article = dialog.tableModel.getVisibleArtikel(selectedIndex);
            }
            catch (final Exception e)
            {
                dialog.app.showError();
                return;
            }
            // The editor gets the article instance returned by the model, not a copy made here.
            final ArtikelEditDialog editor = new ArtikelEditDialog(dialog.app, article, new ArtikelEditCallback(dialog));
            editor.setVisible(true);
        }
    }

    /**
     * Deletes the selected articles after confirmation.
     */
    static void deleteButtonPressed(final ArtikelDialog dialog, final ActionEvent event)
    {
        // All selected articles are looked up before any is deleted, because deleting would shift
        // the visible row indices, and a failed lookup aborts before anything is removed.
        final int[] selectedIndices = dialog.table.getSelectedRows();
        final List<ArtikelDto> articles = new ArrayList<>();
        String names = "";
        for (int i = 0; i < selectedIndices.length; i++)
        {
            final int selectedIndex = selectedIndices[i];
            ArtikelDto article;
            try
            {
                article = dialog.tableModel.getVisibleArtikel(selectedIndex);
            }
            catch (final Exception e)
            {
                dialog.app.showError();
                return;
            }
            articles.add(article);
            // Each name is preceded by a newline, so two articles "A" and "B" give "\nA\nB" below
            // the question text.
            names = names + "\n" + article.getBez();
        }

        // Only a YES answer deletes. With nothing selected the question still appears with an
        // empty list, and YES then only refreshes the table.
        if (JOptionPane.showConfirmDialog(null, dialog.app.getText(342) + "\n" + names, dialog.app.getText(60), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
        {
            for (final ArtikelDto article : articles)
            {
                // Each article is deleted on its own through the article store, in selection
                // order.
                dialog.app.getDatabase().getArtikelStore().deleteArtikel(article);
            }
            // Refreshes without reselection, since the deleted rows are gone.
            dialog.refreshTable(null);
        }
    }

    /**
     * Confirms the selection when Enter is pressed.
     */
    static void tableKeyPressed(final ArtikelDialog dialog, final KeyEvent event)
    {
        if (event.getKeyCode() == KeyEvent.VK_ENTER)
        {
            dialog.confirmSelection();
        }
    }

    /**
     * Takes the same path as Enter and a double click.
     */
    static void acceptButtonPressed(final ArtikelDialog dialog, final ActionEvent event)
    {
        dialog.confirmSelection();
    }

    static void cancelButtonPressed(final ArtikelDialog dialog, final ActionEvent event)
    {
        // Cancel only hides the dialog; the selection callback is not called and the dialog is not
        // disposed, so it can be shown again with its state intact.
        dialog.setVisible(false);
    }
    
}
