/*
 * Modal dialog that shows all stored LagerDto records as a tree and hands the chosen node to a
 * caller-supplied MessageListener. The constructor builds the widgets and layout and wires each
 * button and the tree to its own listener class. It then calls populateTree, which loads the
 * records, wraps the built tree in a FilteredTreeModel, hooks up the filter field and installs the
 * builder on the JTree. The listener classes reach back into the package-private fields. Save or a
 * double click runs confirmSelection, while cancel only hides the dialog.
 */
package dordeto.tree;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.LayoutStyle;
import javax.swing.tree.DefaultTreeModel;

import dordeto.AppContext;
import dordeto.dto.LagerDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

public final class WarehouseDialog extends JDialog {
    private AppContext app;
    /**
     * Receives the node from confirmSelection, once for each confirmation, with whatever
     * resolveSelection returns.
     */
    private MessageListener selectionHandler;
    /**
     * Assigned in populateTree, so it is null while the constructor runs up to that call, which is
     * why the listeners check it for null.
     */
    LagerTreeBuilder tree;
    private JButton cancelButton;
    private JButton saveButton;
    /**
     * The three action buttons are package-private so TreeSelectionListener2 can enable or disable
     * them as the selection changes.
     */
    JButton deleteButton;
    JButton addButton;
    JButton editButton;
    private JLabel filterLabel;
    private JPanel buttonPanel;
    private JScrollPane treeScrollPane;
    private JTextField filterField;
    /**
     * Package-private so the listeners can read its selection, and its model becomes a
     * FilteredTreeModel in populateTree.
     */
    JTree treeView;

    public WarehouseDialog(AppContext app, MessageListener selectionHandler) {
        // Passing true makes the dialog modal over the application frame, so setVisible(true)
        // blocks the caller until the dialog is hidden.
        super(app.getFrame(), true);
        this.app = app;
        this.selectionHandler = selectionHandler;
        cancelButton = new JButton();
        this.saveButton = new JButton();
        this.treeScrollPane = new JScrollPane();
        this.treeView = new JTree();
        this.buttonPanel = new JPanel();
        this.filterLabel = new JLabel();
        this.filterField = new JTextField();
        this.addButton = new JButton();
        this.editButton = new JButton();
        this.deleteButton = new JButton();
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.cancelButton.setIcon(new ImageIcon(this.getClass().getResource("/cancel_24.png")));
        // This literal is replaced by app.getMessage(5) at the end of the constructor, and the
        // save text is replaced the same way.
        this.cancelButton.setText("Abbrechen");
        this.cancelButton.addActionListener(new CancelButtonListener(this));
        this.saveButton.setIcon(new ImageIcon(this.getClass().getResource("/save 24-24.png")));
        this.saveButton.setText("Speichern");
        this.saveButton.addActionListener(new SaveButtonListener(this));
        this.treeView.setRowHeight(18);
        this.treeView.addMouseListener(new TreeMouseListener(this));
        // The selection is tracked through the JTree's property changes, and
        // TreeSelectionListener2 rereads the selection paths on each change.
        this.treeView.addPropertyChangeListener(new TreeSelectionListener2(this));
        this.treeScrollPane.setViewportView(this.treeView);
        this.filterLabel.setText("Filter:");
        this.addButton.setIcon(new ImageIcon(this.getClass().getResource("/add 24-24.png")));
        this.addButton.addActionListener(new AddButtonListener(this));
        this.editButton.setIcon(new ImageIcon(this.getClass().getResource("/Edit 24-24.png")));
        this.editButton.addActionListener(new EditButtonListener(this));
        this.deleteButton.setIcon(new ImageIcon(this.getClass().getResource("/delete_24-24.png")));
        this.deleteButton.addActionListener(new DeleteButtonListener(this));
        GroupLayout buttonPanelLayout = new GroupLayout(this.buttonPanel);
        this.buttonPanel.setLayout(buttonPanelLayout);
        // Left to right: the filter label, a field 126 pixels wide, then add, edit and delete at
        // 32 pixels each, followed by trailing space that stretches.
        buttonPanelLayout.setHorizontalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(buttonPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.filterLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.filterField, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.addButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.editButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE).addContainerGap(106, Short.MAX_VALUE)));
        buttonPanelLayout.setVerticalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(buttonPanelLayout.createSequentialGroup().addContainerGap().addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.filterLabel)).addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE).addComponent(this.editButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE).addComponent(this.addButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        GroupLayout contentLayout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(contentLayout);
        // The button panel spans the full width, the tree fills the width below it, and save and
        // cancel sit at the right under the tree.
        contentLayout.setHorizontalGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(GroupLayout.Alignment.TRAILING, contentLayout.createSequentialGroup().addContainerGap().addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.treeScrollPane, GroupLayout.Alignment.TRAILING).addGroup(GroupLayout.Alignment.TRAILING, contentLayout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(this.saveButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.cancelButton))).addContainerGap()));
        contentLayout.setVerticalGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(contentLayout.createSequentialGroup().addComponent(this.buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.treeScrollPane, GroupLayout.DEFAULT_SIZE, 206, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.cancelButton).addComponent(this.saveButton)).addContainerGap()));
        // pack computes the preferred sizes first, then setSize overrides them with a width of
        // 1000 and the screen height minus 100, for example 980 on a 1080-pixel-high screen.
        this.pack();
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        this.setSize(new Dimension(1000, screenSize.height - 100));
        ComboBoxUtil.initDialog(this);
        ComboBoxUtil.registerShortcuts(this);
        this.populateTree();
        // Localized texts from app.getMessage replace the literal button texts set above and
        // supply the window title.
        this.saveButton.setText(app.getMessage(4));
        this.cancelButton.setText(app.getMessage(5));
        this.setTitle(app.getMessage(1403));
    }

    /**
     * Turns each stored LagerDto into a LagerTreeNode that carries its id, parent id and name, and
     * lets LagerTreeBuilder link these nodes into a tree.
     */
    private void populateTree() {
        this.filterLabel.setText(this.app.getMessage(165) + ":");
        this.addButton.setToolTipText(this.app.getMessage(6));
        this.editButton.setToolTipText(this.app.getMessage(34));
        this.deleteButton.setToolTipText(this.app.getMessage(7));
        List<LagerTreeNode> lagerNodes = new ArrayList<>();
        for (LagerDto dto : app.getDatabase().getLagerDao().findAll()) {
            lagerNodes.add(new LagerTreeNode(dto.getIdLager(), dto.getParentId(), dto.getBez()));
        }
        this.tree = new LagerTreeBuilder();
        this.tree.setNodes(lagerNodes);
        this.treeView.getCellRenderer();
        // The built root goes into a DefaultTreeModel wrapped by FilteredTreeModel, and
        // WarehousePopupMenu.deleteEntry casts the tree model to FilteredTreeModel, so this
        // wrapper must stay.
        FilteredTreeModel filteredModel = new FilteredTreeModel(new DefaultTreeModel(this.tree.buildTree()));
        this.treeView.setModel(filteredModel);
        this.filterField.getDocument().addDocumentListener(LagerTreeBuilder.filterListener(this.treeView, this.filterField));
        this.tree.install(this.treeView, this.app);
        LagerTreeBuilder.expandAll(this.treeView);
    }

    /**
     * Shared by the save button and a double click on the tree, it calls the handler before hiding
     * the dialog, passing the node resolveSelection returns for the current selection.
     */
    void confirmSelection() {
        LagerTreeNode node = this.tree.resolveSelection(this.treeView);
        this.selectionHandler.onMessage(node);
        this.setVisible(false);
    }
}
