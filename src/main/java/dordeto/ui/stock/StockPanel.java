/*
 * Shows stock entries in a table next to a tree of storage locations, and lets the user add, edit,
 * delete, combine and split entries and print or export the table. The storage tree is rebuilt
 * from the storage repository, with a count of stock entries in each storage's label. Picking a
 * single node pushes its id into the shared BestandFilter, which the BestandTableModel also
 * consults for the free-text term typed into filterTermField. After every change the table model
 * fires a data change and the row-count label is refreshed, and when a DTO is given that same
 * object is selected again. Edit and create dialogs report back through callback objects that
 * receive this panel.
 */
package dordeto.ui.stock;

import java.awt.Cursor;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.BestandDto;
import dordeto.dto.LagerDto;
import dordeto.fromTemplate.Resettable;
import dordeto.fromTemplate.ExportDialog;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.settings.ComponentUtil;
import dordeto.artikel.ArticlePanel;
import dordeto.bestand.BestandSplitDialog;
import dordeto.bestand.StockMergeDialog;
import dordeto.tree.FilteredTreeModel;
import dordeto.tree.LagerTreeBuilder;
import dordeto.tree.LagerTreeNode;
import dordeto.util.ComboBoxUtil;
import dordeto.util.TableUtil;

/**
 * Also acts as a Resettable that shows and clears a busy state, and as a ValueHolder whose
 * setValue feeds the filter text into the table.
 */
public final class StockPanel extends javax.swing.JPanel implements Resettable, ValueHolder {
    
    /**
     * Creates new form StockPanel
     */
    public StockPanel(AppContext app) {
        // Must run first, since every component field used below is created there and is null
        // before it.
        initComponents();
        this.app = app;
        // The filter is created before the table model because the model receives it and keeps
        // this same instance. Later calls to setSearchText and setLagerId therefore change what
        // the table shows without a new model.
        searchHandler = new BestandFilter();
        tableModel = new BestandTableModel(app,
                app.getRepositories().getBestandRepository(), 
                searchHandler);
        // Replaces the four-column placeholder model installed in initComponents.
        stockTable.setModel(tableModel);
        // Shows the plain row count, replacing the "[0]" text from initComponents;
        // refreshAfterChange keeps it current afterwards.
        rowCountLabel.setText(String.valueOf(stockTable.getRowCount()));
        
        // Column setup is applied once the real model is in place, and again in refreshTable after
        // each structure change.
        tableModel.configureColumns(stockTable);
        TableUtil.configure(app, stockTable);
        
        ((TitledBorder) storagePanel.getBorder()).setTitle(app.getText(1403));
        // Labels and tooltips are taken from app.getText by number, so the fixed texts set in
        // initComponents are replaced; the storage panel's border title is swapped the same way
        // just above.
        filterLabel.setText(app.getText(165)+":");
        addButton.setToolTipText(app.getText(6));
        editButton.setToolTipText(app.getText(34));
        deleteButton.setToolTipText(app.getText(7));
        
        addRowButton.setToolTipText(app.getText(6));
        editRowButton.setToolTipText(app.getText(34));
        deleteRowButton.setToolTipText(app.getText(7));
        
        printButton.setToolTipText(app.getText(348));
        exportButton.setToolTipText(app.getText(349));
        pdfButton.setToolTipText(app.getText(1395));
        
        combineButton.setToolTipText(app.getText(1396));
        mergeButton.setToolTipText(app.getText(1428));
        
        filterTermLabel.setText(app.getText(165)+":");
        // Starts with an empty term; the document binding is attached only further down, so this
        // does not trigger a filter pass.
        filterTermField.setText("");
        
        settingsButton.setToolTipText(app.getText(174));

        // Builds the tree and creates treeManager. Setting the tree's model fires a property
        // change into storageTreePropertyChange, which at this point already finds the filter and
        // table model assigned.
        reloadTree();
        
        ComponentUtil.register(app, settingsButton, 8);
        
        stockTable.getSelectionModel().addListSelectionListener(new SelectionChangeListener(this));
        // The number 1 passed here matches the only type handled in setValue, which copies this
        // field's text into the filter.
        TmListeners.bindTextComponent(this, filterTermField, 1);
        // Set last, so isInitialized reports true only once every step above has run.
        ready = true;
    }

    /**
     * Rebuilds the storage tree from all storages in the repository and appends each storage's
     * entry count to its label, for example "Lager A (3)"; storages without entries keep their
     * plain name. Each call installs a new model, so the previous selection and expansion are
     * dropped and the tree is expanded again at the end.
     */
    final void reloadTree() {
        
        List<LagerTreeNode> nodes = new ArrayList<>(); 
        List<LagerDto> storages = app.getRepositories().getLagerRepository().findAll();
        
        for (LagerDto ld : storages) {
            String name = ld.getBez();
            // countItemsInLager reads the full stock list on each call, so this loop reads it once
            // per storage.
            int size = countItemsInLager(ld.getIdLager());
            if (size > 0) {
                name += " ("+size+")";
            }
           // The parent id is kept on the node; storageTreePropertyChange treats a parent id of -1
           // as a node that cannot be deleted.
           nodes.add(new LagerTreeNode(ld.getIdLager(), ld.getParentId(), name));
        }
        // Filter und Kontextmenue nur beim ersten Aufbau anmelden, sonst oeffnet jede Taste mehrere Dialoge
        if (treeManager == null) {
            treeManager = new LagerTreeBuilder();
            treeFilterField.getDocument().addDocumentListener(LagerTreeBuilder.filterListener(storageTree, treeFilterField));
            treeManager.install(storageTree, app);
        }
        // On later calls the block above is skipped and only the new node list is handed over
        // before the tree is rebuilt.
        treeManager.setNodes(nodes);
        FilteredTreeModel ftm = new FilteredTreeModel(new DefaultTreeModel(treeManager.buildTree()));
        // In Swing, setting a new model clears the tree's selection and expansion state and fires
        // a property change, which runs storageTreePropertyChange.
        storageTree.setModel(ftm);
        
        // Expansion is applied after the model is set, since the nodes of the new model start
        // collapsed.
        LagerTreeBuilder.expandAll(storageTree);
    }

    /**
     * Counts stock entries, not quantities, whose storage id resolves to idLager. An id that
     * cannot be resolved falls back to -1 and so matches no storage with a real id. Example: if
     * three entries resolve to storage ids 4, 4 and 9, storage 4 gets 2 and storage 5 gets 0.
     */
    private int countItemsInLager(int idLager) {
        int quantity = 0;
        List<BestandDto> items = app.getRepositories().getBestandRepository().findAll();
        for (BestandDto i : items) {
            int lager = ComboBoxUtil.toIdOrDefault(i.getLager_id(), -1);
            if (lager == idLager) {
                quantity++;
            }
        }
        return quantity;
    }

    /**
     * Opens the edit dialog only for exactly one selected row. With no selection it shows message
     * 785, with several rows it returns without a message, and if the model cannot supply the DTO
     * it shows the generic error.
     */
    final void editSelectedStock() {
        int[] rows = stockTable.getSelectedRows();
        if (rows.length == 0) {
            app.showMessage(app.getText(785));
            return;
        } else if (rows.length > 1) {
            return;
        }
        int row = rows[0];
        BestandDto stock;
        try {
            stock = tableModel.getDto(row);
        } catch (Exception e) {
            app.showError();
            return;
        }
        // Unit and storage values are read before the dialog opens. The callback therefore holds
        // the values from before editing, even if the dialog later assigns new ones to the DTO.
        String faktor = stock.getFaktor();
        String einheit = stock.getEinheit();
        String lager_id = stock.getLager_id();
        String lagername = stock.getLagername();
        String lagerort = stock.getLagerort();
        
        // The id of the node that resolveSelection returns for the tree is passed to the dialog,
        // alongside the DTO of the table row.
        LagerTreeNode lagerNode = treeManager.resolveSelection(storageTree);
        // The final false differs from the true passed in addRowButtonActionPerformed, where a new
        // entry is created and the DTO is null.
        BestandEditDialog ed = new BestandEditDialog(app, new ArticleUpdateCallback(this, faktor, einheit, lager_id, lagername, lagerort), stock, lagerNode.getId(), false);
        ed.setVisible(true);
    }
    
    // Wartezustand anzeigen
    @Override
    public final void reset() {
        // Paired with refresh(): the busy state is shown through the app, and the wait cursor is
        // set only on the table, not on the whole panel.
        app.showBusy();
        stockTable.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    // Wartezustand beenden
    @Override
    public final void refresh() {
        // Undoes reset(); without this call the table keeps the wait cursor.
        app.hideBusy();
        stockTable.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    
    /**
     * A structure change makes the JTable rebuild its columns from the model when it creates
     * columns automatically. That can drop column widths and order, so configureColumns is applied
     * again right after.
     */
    public final void refreshTable() {
        tableModel.fireTableStructureChanged();
        tableModel.configureColumns(stockTable);
    }

    // Namen, unter denen die Sortier-Einstellungen die Tabelle neu aufbauen
    public final void applySorting() {
        // Sorting changes take effect through the same column rebuild as refreshTable.
        refreshTable();
    }

    /**
     * Overload of the no-argument refresh(). This one redraws the table and selects the given
     * entry again; it does not clear the busy state.
     */
    public final void refresh(BestandDto ld) {
        refreshAfterChange(ld);
    }
    
    /**
     * @return true, sobald das Panel vollständig aufgebaut ist
     */
    @Override
    public final boolean isInitialized() {
        return ready;
    }
    
    @Override
    public final void setValue(int type) {
        // Only type 1 is handled. It copies the filter field's text into the shared filter and
        // redraws the table with no row to select; other types are ignored.
        if (type == 1) {
            searchHandler.setSearchText(filterTermField.getText());
            refreshAfterChange(null);
        }
    }
    
    /**
     * In Swing a data change clears the table's selection, so selectRow runs after it to restore
     * the given entry. The row count is read after the change so that it reflects the current
     * rows.
     */
    public final void refreshAfterChange(BestandDto ld) {
        tableModel.fireTableDataChanged();
        rowCountLabel.setText(String.valueOf(stockTable.getRowCount()));
        if (ld != null) {
            selectRow(ld);
        }
    }
    
    /**
     * Searches the table rows for the very same object (==, not equals), so a copy with equal
     * content is not found and nothing is selected. Rows whose DTO cannot be read are skipped. On
     * the first match the row becomes the single selection and is scrolled into view.
     */
    private void selectRow(BestandDto toSelect) {
        if (toSelect == null) {
            return;
        }
        for (int i=0; i<stockTable.getRowCount(); i++) {
            BestandDto b;
            try {
                b = tableModel.getDto(i);
            } catch (Exception e) {
                continue;
            }
            if (toSelect == b) {
                ListSelectionModel selectionModel = stockTable.getSelectionModel();
                selectionModel.setSelectionInterval(i, i);
                stockTable.scrollRectToVisible(stockTable.getCellRect(i, 0, true));
                return;
            }
        }
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        storagePanel = new javax.swing.JPanel();
        treeScrollPane = new javax.swing.JScrollPane();
        storageTree = new javax.swing.JTree();
        filterLabel = new javax.swing.JLabel();
        treeFilterField = new javax.swing.JTextField();
        addButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        refreshButton = new javax.swing.JButton();
        tablePanel = new javax.swing.JPanel();
        tableScrollPane = new javax.swing.JScrollPane();
        stockTable = new javax.swing.JTable();
        addRowButton = new javax.swing.JButton();
        editRowButton = new javax.swing.JButton();
        deleteRowButton = new javax.swing.JButton();
        rowCountLabel = new javax.swing.JLabel();
        settingsButton = new javax.swing.JButton();
        printButton = new javax.swing.JButton();
        exportButton = new javax.swing.JButton();
        pdfButton = new javax.swing.JButton();
        combineButton = new javax.swing.JButton();
        mergeButton = new javax.swing.JButton();
        filterTermLabel = new javax.swing.JLabel();
        filterTermField = new javax.swing.JTextField();

        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                formComponentShown(evt);
            }
        });

        storagePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Lagerplatz"));

        storageTree.setRowHeight(18);
        storageTree.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                treeMouseClicked(evt);
            }
        });
        // Tree property changes, including changes of the lead selection path and replacement of
        // the model, are routed to storageTreePropertyChange; this is how a tree selection reaches
        // the table filter.
        storageTree.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                storageTreePropertyChange(evt);
            }
        });
        treeScrollPane.setViewportView(storageTree);

        filterLabel.setText("Filter:");

        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editButtonActionPerformed(evt);
            }
        });

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                refreshButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout storagePanelLayout = new javax.swing.GroupLayout(storagePanel);
        storagePanel.setLayout(storagePanelLayout);
        storagePanelLayout.setHorizontalGroup(
            storagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(storagePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(storagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(treeScrollPane)
                    .addGroup(storagePanelLayout.createSequentialGroup()
                        .addComponent(filterLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(treeFilterField, javax.swing.GroupLayout.PREFERRED_SIZE, 126, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 111, Short.MAX_VALUE)
                        .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        storagePanelLayout.setVerticalGroup(
            storagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, storagePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(storagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(storagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(storagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(filterLabel)
                        .addComponent(treeFilterField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(treeScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 334, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Placeholder data only; the constructor replaces this model with the BestandTableModel as
        // soon as this method returns.
        stockTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        stockTable.setRowHeight(20);
        // A double press on the table opens the edit dialog through stockTableMousePressed.
        stockTable.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                stockTableMousePressed(evt);
            }
        });
        tableScrollPane.setViewportView(stockTable);

        addRowButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addRowButton.setToolTipText("");
        addRowButton.setName(""); // NOI18N
        addRowButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addRowButtonActionPerformed(evt);
            }
        });

        editRowButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editRowButton.setToolTipText("");
        editRowButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editRowButtonActionPerformed(evt);
            }
        });

        deleteRowButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteRowButton.setToolTipText("");
        deleteRowButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteRowButtonActionPerformed(evt);
            }
        });

        rowCountLabel.setText("[0]");

        settingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsButton.setToolTipText("");
        settingsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                settingsButtonTableActionPerformed(evt);
            }
        });

        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        printButton.setMaximumSize(new java.awt.Dimension(57, 33));
        printButton.setMinimumSize(new java.awt.Dimension(57, 33));
        printButton.setPreferredSize(new java.awt.Dimension(57, 33));
        printButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printButtonActionPerformed(evt);
            }
        });

        exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exportButtonActionPerformed(evt);
            }
        });

        pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pdfButtonActionPerformed(evt);
            }
        });

        combineButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/zusammenfuegen1.png"))); // NOI18N
        // Combine and merge start disabled. Their fields are package-visible, like the tree
        // buttons and the table, so classes in this package that receive this panel can reach
        // them.
        combineButton.setEnabled(false);
        combineButton.setMaximumSize(new java.awt.Dimension(33, 33));
        combineButton.setMinimumSize(new java.awt.Dimension(33, 33));
        combineButton.setPreferredSize(new java.awt.Dimension(33, 33));
        combineButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                combineButtonActionPerformed(evt);
            }
        });

        mergeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/zusammenfuegen2.png"))); // NOI18N
        mergeButton.setToolTipText("Als pdf-Datei speichern");
        mergeButton.setEnabled(false);
        mergeButton.setFocusPainted(false);
        mergeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mergeButtonActionPerformed(evt);
            }
        });

        filterTermLabel.setText("Filterbegriff");
        filterTermLabel.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        javax.swing.GroupLayout tablePanelLayout = new javax.swing.GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        tablePanelLayout.setHorizontalGroup(
            tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(tablePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(tableScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 694, Short.MAX_VALUE)
                    .addGroup(tablePanelLayout.createSequentialGroup()
                        .addComponent(addRowButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteRowButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editRowButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(combineButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mergeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(filterTermLabel)
                        .addGap(5, 5, 5)
                        .addComponent(filterTermField, javax.swing.GroupLayout.PREFERRED_SIZE, 167, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(rowCountLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        tablePanelLayout.setVerticalGroup(
            tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, tablePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(addRowButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(deleteRowButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(rowCountLabel, javax.swing.GroupLayout.Alignment.TRAILING)
                        .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(combineButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(editRowButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(mergeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(tablePanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(filterTermLabel))
                    .addGroup(tablePanelLayout.createSequentialGroup()
                        .addGap(7, 7, 7)
                        .addComponent(filterTermField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(tableScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 385, Short.MAX_VALUE)
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(storagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(tablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(storagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(tablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Rebuilds the tree first, then sets the filter's storage id to -1. That overrides any id the
     * property-change handler took up while the new model was installed, and only then is the
     * table redrawn.
     */
    void refreshButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_refreshButtonActionPerformed
        reloadTree();
        searchHandler.setLagerId(-1);
        refreshAfterChange(null);
    }//GEN-LAST:event_refreshButtonActionPerformed

    private void treeMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_treeMouseClicked
        evt.getClickCount();
    }//GEN-LAST:event_treeMouseClicked

    void stockTableMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_stockTableMousePressed
        // Only a double press opens the editor, while single presses are left to the table's own
        // selection handling. A null event is ignored.
        if (evt != null && evt.getClickCount() == 2) {
            editSelectedStock();
        }
    }//GEN-LAST:event_stockTableMousePressed

    private void addRowButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_addRowButtonActionPerformed
        // The new entry uses the storage id of the current tree node. The dialog gets no DTO and
        // the creation flag true, and StockCreatedCallback receives this panel.
        LagerTreeNode n = treeManager.resolveSelection(storageTree);
        new BestandEditDialog(app, new StockCreatedCallback(this), null, n.getId(), true);
    }//GEN-LAST:event_addRowButtonActionPerformed

    private void editRowButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_editRowButtonActionPerformed
        editSelectedStock();
    }//GEN-LAST:event_editRowButtonActionPerformed

    /**
     * Deletes all selected rows after a single confirmation. DTOs are collected first, so if any
     * row cannot be read the whole action stops with an error and nothing is deleted. Rows whose
     * DTO is null are skipped and not listed.
     */
    private void deleteRowButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteRowButtonActionPerformed
        int[] rows = stockTable.getSelectedRows();
        if (rows.length == 0) {
            app.showMessage(app.getText(785));
            return;
        }
        List<BestandDto> toDelete = new ArrayList<>();
        // Each name gets a line break in front. Example: for articles "A" and "B" the dialog text
        // is message 364, a line break, then "\nA\nB", which leaves an empty line before one name
        // per line.
        String names = "";
        for (int i = 0; i < rows.length; i++) {
            int row = rows[i];
            BestandDto b;
            try {
                b = tableModel.getDto(row);
            } catch (Exception e) {
                app.showError();
                return;
            }
            if (b != null) {
                toDelete.add(b);
                names = names + "\n" + b.getArtikelname();
            }
        }
        String question = app.getText(364);
        if (JOptionPane.showConfirmDialog(null, question + "\n" + names, app.getText(60), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            for (BestandDto b : toDelete) {
                // The article id is resolved before the delete and falls back to -1. It is passed
                // to ArticlePanel.updateStock as a string, with one call per deleted entry.
                int artikelId = ComboBoxUtil.toIdOrDefault(b.getArtikelid(), -1);
                app.getRepositories().getBestandRepository().delete(b);
                // The log entry is written after deletion, from the values the DTO still holds.
                AppLog.logBestandDeleted(app, b.getArtikelid(), b.getArtikelnummer(), b.getArtikelname(), b.getFaktor(),
                        b.getEinheit(), b.getLager_id(), b.getLagername(), b.getLagerort());
                ArticlePanel.updateStock(app, String.valueOf(artikelId));
            }
            // The table is redrawn once after the loop, not once per entry; answering No leaves
            // the table untouched.
            refreshAfterChange(null);
        }
    }//GEN-LAST:event_deleteRowButtonActionPerformed

    private void formComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_formComponentShown
    }//GEN-LAST:event_formComponentShown

    /**
     * The three tree buttons act on the tree through treeManager, and the null check covers clicks
     * while it is still unassigned.
     */
    void addButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_addButtonActionPerformed
        if (treeManager != null) {
            treeManager.addEntry();
        }
    }//GEN-LAST:event_addButtonActionPerformed

    void editButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_editButtonActionPerformed
        if (treeManager != null) {
            treeManager.editEntry();
        }
    }//GEN-LAST:event_editButtonActionPerformed

    void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
        if (treeManager != null) {
            treeManager.deleteEntry();
        }
    }//GEN-LAST:event_deleteButtonActionPerformed

    private void settingsButtonTableActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_settingsButtonTableActionPerformed
    }//GEN-LAST:event_settingsButtonTableActionPerformed

    private void pdfButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pdfButtonActionPerformed
        // Print and PDF build a new ExportDialog from the current table on every click, with title
        // 1372 and this panel; only the final call differs.
        String title = app.getText(1372);
        ExportDialog report = new ExportDialog(app, stockTable, title, this);
        report.showPdf();
    }//GEN-LAST:event_pdfButtonActionPerformed

    private void printButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_printButtonActionPerformed
        String title = app.getText(1372);
        ExportDialog report = new ExportDialog(app, stockTable, title, this);
        report.showPrint();
    }//GEN-LAST:event_printButtonActionPerformed

    private void exportButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exportButtonActionPerformed
        String title = app.getText(1372);
        String exportTitle = title + " " + AppLog.getTitleSuffix(app);
        // Export passes the table itself straight to AppLog.exportTable.
        AppLog.exportTable(app, stockTable);
    }//GEN-LAST:event_exportButtonActionPerformed

    private void combineButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_combineButtonActionPerformed
        // Needs at least two selected rows; with fewer the click does nothing. All DTOs are read
        // before the dialog opens, and a single unreadable row cancels the action with an error.
        int[] rows = stockTable.getSelectedRows();
        if (rows.length >= 2) {
            List<BestandDto> selected = new ArrayList<>();
            try {
                for (int i = 0; i < rows.length; i++) {
                    selected.add(tableModel.getDto(rows[i]));
                }
            } catch (Exception e) {
                app.showError();
                return;
            }
            StockMergeDialog scd = new StockMergeDialog(app, selected, new StockCombineCallback(this));
            scd.setVisible(true);
        }
    }//GEN-LAST:event_combineButtonActionPerformed

    private void mergeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mergeButtonActionPerformed
        // Needs exactly one selected row, for which it opens BestandSplitDialog; any other
        // selection count does nothing.
        int[] rows = stockTable.getSelectedRows();
        if (rows.length == 1) {
            BestandDto b;
            try {
                b = tableModel.getDto(rows[0]);
            } catch (Exception e) {
                app.showError();
                return;
            }
            BestandSplitDialog smd = new BestandSplitDialog(app, b, new StockMergeCallback(this));
            smd.setVisible(true);
        }
    }//GEN-LAST:event_mergeButtonActionPerformed

    /**
     * Runs for every property change of the tree, not only selection changes, and each call
     * redraws the table. With exactly one node selected, the three tree buttons and the builder's
     * actions are enabled, except delete for a node whose parent id is -1. With no node or several
     * nodes selected, all are disabled.
     */
    void storageTreePropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_storageTreePropertyChange
        TreePath[] paths = storageTree.getSelectionPaths();
        if (paths != null && paths.length == 1) {
            deleteButton.setEnabled(true);
            addButton.setEnabled(true);
            editButton.setEnabled(true);
            if (treeManager != null) {
                treeManager.enableDelete();
                treeManager.enableAddEdit();
            }
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) paths[0].getLastPathComponent();
            // Knoten ohne Elternknoten kann nicht gelöscht werden
            if (node instanceof LagerTreeNode && ((LagerTreeNode) node).getParentId() == -1) {
                deleteButton.setEnabled(false);
                if (treeManager != null) {
                    treeManager.disableDelete();
                }
            }
        } else {
            deleteButton.setEnabled(false);
            addButton.setEnabled(false);
            editButton.setEnabled(false);
            if (treeManager != null) {
                treeManager.disableDelete();
                treeManager.disableAddEdit();
            }
        }
        // Guards calls that arrive while searchHandler is still unassigned; in that case neither
        // the filter nor the table is touched.
        if (searchHandler != null) {
            TreePath[] selection = storageTree.getSelectionPaths();
            if (selection != null && selection.length == 1) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) selection[0].getLastPathComponent();
                if (node instanceof LagerTreeNode) {
                    // Example: selecting a node with id 7 sets the filter's storage id to 7 before
                    // the redraw. With no node or several nodes selected, the previous storage id
                    // stays in effect.
                    searchHandler.setLagerId(((LagerTreeNode) node).getId());
                }
            }
            refreshAfterChange(null);
        }
    }//GEN-LAST:event_storageTreePropertyChange


    // <editor-fold defaultstate="collapsed" desc="Variables">
    javax.swing.JButton addButton;
    private javax.swing.JButton addRowButton;
    javax.swing.JButton combineButton;
    javax.swing.JButton deleteButton;
    private javax.swing.JButton deleteRowButton;
    javax.swing.JButton editButton;
    private javax.swing.JButton editRowButton;
    private javax.swing.JButton exportButton;
    private javax.swing.JLabel filterLabel;
    private javax.swing.JLabel filterTermLabel;
    private javax.swing.JTextField filterTermField;
    javax.swing.JButton mergeButton;
    private javax.swing.JButton pdfButton;
    private javax.swing.JButton printButton;
    private javax.swing.JLabel rowCountLabel;
    private javax.swing.JButton refreshButton;
    private javax.swing.JButton settingsButton;
    private javax.swing.JPanel storagePanel;
    /**
     * Package-visible, like the table, so classes in this package that receive this panel can read
     * the tree selection.
     */
    javax.swing.JTree storageTree;
    javax.swing.JTable stockTable;
    private javax.swing.JPanel tablePanel;
    private javax.swing.JTextField treeFilterField;
    private javax.swing.JScrollPane tableScrollPane;
    private javax.swing.JScrollPane treeScrollPane;
    /**
     * Supplies texts, repositories, messages and the busy state to every handler in this panel.
     */
    AppContext app;
    /**
     * Null until the first reloadTree, then created once and reused; the event handlers check it
     * because tree events can arrive before that.
     */
    LagerTreeBuilder treeManager;
    // End of variables declaration//GEN-END:variables
    private boolean ready = false;
    /**
     * Backs stockTable and reads the shared filter. Its getDto maps a row index to that row's DTO
     * and may throw, so every caller catches the failure.
     */
    BestandTableModel tableModel;
    /**
     * Shared with tableModel; it holds the storage id taken from the tree and the text from
     * filterTermField.
     */
    BestandFilter searchHandler;
    // </editor-fold>
}
