/*
 * Lets the user pick a delivery text template by name, edit its two text blocks, and write all
 * three values back into a LieferungDto. The constructor builds the components first, replaces
 * placeholder texts with AppContext texts, and fills the combo with the names of all stored
 * delivery texts. If a delivery is given, it then loads that delivery's saved values, and only
 * after that binds the combo and both text areas to the owner through TmListeners. chooseTemplate
 * opens a selection dialog whose callback overwrites the name and both blocks, and applyTemplateTo
 * copies the current field values into a delivery. A help toggle, a copy button and a parameter
 * table sit in a bottom panel that is hidden when construction ends.
 */
package dordeto.delivery;

import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

import dordeto.AppContext;
import dordeto.dto.DictLieferungTextDto;
import dordeto.dto.LieferungDto;
import dordeto.fromTemplate.TmListeners;
import dordeto.ui.dictionary.DeliveryTextPanel;
import dordeto.ui.dictionary.SelectionDialog;
import dordeto.util.ComboBoxUtil;

public final class DeliveryTemplatePanel extends JPanel {

    // Bezeichnung dieses Panels
    public static String caption;

    /**
     * Package-private, like copyParamsButton, paramPanel and paramTable, so other classes in
     * dordeto.delivery can reach it; supplies texts, the database and the selection hint.
     */
    AppContext messages;
    /**
     * Handed to TmListeners for the combo and both text areas.
     */
    private DeliveryPanel owner;
    /**
     * May be null; then the combo and both blocks keep the values set up before the null check.
     */
    private LieferungDto delivery;

    // GUI Variablen
    private JButton chooseButton;
    JButton copyParamsButton;
    private JComboBox templateCombo;
    private JLabel text1Label;
    private JLabel text2Label;
    private JLabel templateLabel;
    private JPanel text2Panel;
    private JPanel text1Panel;
    private JPanel textsPanel;
    private JPanel bottomPanel;
    JPanel paramPanel;
    private JScrollPane text1Scroll;
    private JScrollPane text2Scroll;
    private JScrollPane paramScroll;
    JTable paramTable;
    private JTextArea text1Area;
    private JTextArea text2Area;
    private JToggleButton helpToggle;

    public DeliveryTemplatePanel(AppContext messages, DeliveryPanel owner, LieferungDto delivery) {
        this.messages = messages;
        this.owner = owner;
        this.delivery = delivery;

        // Must run first, because every following line dereferences components created there.
        initComponents();

        // The caption is static, so each new panel overwrites the value shared by all instances.
        caption = this.messages.getText(1411);
        chooseButton.setText(this.messages.getText(1405));

        // These replace the placeholder texts set in initComponents; the help toggle and the copy
        // button keep theirs.
        templateLabel.setText(this.messages.getText(291) + ":");
        text1Label.setText(this.messages.getText(493) + ":");
        text2Label.setText(this.messages.getText(494) + ":");

        // Both blocks start empty, which is what remains when no delivery is given.
        text1Area.setText("");
        text2Area.setText("");

        // die Lieferungstexte der Einstellungen
        templateCombo.removeAllItems();
        // Removing all items first drops the four placeholder entries; the combo then lists each
        // stored delivery text name in the order getAll returns them.
        for (DictLieferungTextDto text : this.messages.getDatabase().deliveryTexts().getAll()) {
            templateCombo.addItem(text.getBez());
        }

        if (this.delivery != null) {
            // Values saved on the delivery take the place of the empty defaults.
            ComboBoxUtil.selectItem(this.delivery.getTextvorlagebez(), this.templateCombo);
            text1Area.setText(this.delivery.getTextvorlagetxt1());
            text2Area.setText(this.delivery.getTextvorlagetxt2());
        }

        // Alle Change-Elemente lauschen auf Änderungen
        TmListeners.bindComboBox(this.owner, this.templateCombo, 0);
        // These bindings and the combo binding are registered after the initial values are set, so
        // those assignments happen before any of these listeners exists.
        TmListeners.bindTextArea(this.owner, this.text1Area, 0);
        TmListeners.bindTextArea(this.owner, this.text2Area, 0);

        // Hides the help toggle, the copy button and the parameter table together, while the
        // template row and the text blocks stay visible.
        bottomPanel.setVisible(false);
    }

    /**
     * Builds and lays out every component; the texts and combo items set here are placeholders
     * that the constructor partly replaces.
     */
    private void initComponents() {
        templateLabel = new JLabel();
        templateCombo = new JComboBox<>();
        chooseButton = new JButton();
        textsPanel = new JPanel();
        text1Panel = new JPanel();
        text1Label = new JLabel();
        text1Scroll = new JScrollPane();
        text1Area = new JTextArea();
        text2Panel = new JPanel();
        text2Label = new JLabel();
        text2Scroll = new JScrollPane();
        text2Area = new JTextArea();
        bottomPanel = new JPanel();
        helpToggle = new JToggleButton();
        copyParamsButton = new JButton();
        paramPanel = new JPanel();
        paramScroll = new JScrollPane();
        paramTable = new JTable();

        templateLabel.setText("Textvorlage:");

        templateCombo.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        templateCombo.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
            }
        });
        templateCombo.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
            }
        });

        chooseButton.setText("ausw\u00e4hlen...");
        chooseButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chooseTemplate();
            }
        });

        // Two rows and one column, so the two text blocks share the height equally.
        textsPanel.setLayout(new GridLayout(2, 1));

        text1Label.setText("Textblock 1:");

        // Line wrap keeps text within the width, and the 20 columns and 5 rows only shape the
        // area's preferred size inside its scroll pane.
        text1Area.setColumns(20);
        // Takes the look-and-feel's text field font instead of the text area default.
        text1Area.setFont(UIManager.getFont("TextField.font"));
        text1Area.setLineWrap(true);
        text1Area.setRows(5);
        text1Scroll.setViewportView(text1Area);

        GroupLayout text1Layout = new GroupLayout(text1Panel);
        text1Panel.setLayout(text1Layout);
        // The label stays at the left with a flexible gap after it, while the scroll pane grows
        // from a preferred 944 pixels to any width.
        text1Layout.setHorizontalGroup(text1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(text1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(text1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(text1Layout.createSequentialGroup()
                                        .addComponent(text1Label)
                                        .addGap(0, 0, Short.MAX_VALUE))
                                .addComponent(text1Scroll, GroupLayout.DEFAULT_SIZE, 944, Short.MAX_VALUE))
                        .addContainerGap()));
        // The label comes first and the scroll pane below it grows from a preferred 126 pixels to
        // fill the rest of the height.
        text1Layout.setVerticalGroup(text1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(text1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(text1Label)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(text1Scroll, GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE)
                        .addContainerGap()));

        textsPanel.add(text1Panel);

        text2Label.setText("Textblock 2:");

        // Set up exactly like the first block, so the two halves match.
        text2Area.setColumns(20);
        text2Area.setFont(UIManager.getFont("TextField.font"));
        text2Area.setLineWrap(true);
        text2Area.setRows(5);
        text2Scroll.setViewportView(text2Area);

        GroupLayout text2Layout = new GroupLayout(text2Panel);
        text2Panel.setLayout(text2Layout);
        // Same layout structure as the first block, including the 944 and 126 pixel preferred
        // sizes.
        text2Layout.setHorizontalGroup(text2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(text2Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(text2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(text2Layout.createSequentialGroup()
                                        .addComponent(text2Label)
                                        .addGap(0, 0, Short.MAX_VALUE))
                                .addComponent(text2Scroll, GroupLayout.DEFAULT_SIZE, 944, Short.MAX_VALUE))
                        .addContainerGap()));
        text2Layout.setVerticalGroup(text2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(text2Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(text2Label)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(text2Scroll, GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE)
                        .addContainerGap()));

        textsPanel.add(text2Panel);

        helpToggle.setText("Hilfe");
        helpToggle.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                helpToggleActionPerformed(evt);
            }
        });

        copyParamsButton.setText("Parameter kopieren");
        copyParamsButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                copyParamsButtonActionPerformed(evt);
            }
        });

        // Four rows of null cells under the two headers "Parameter" and "Bedeutung".
        paramTable.setModel(new DefaultTableModel(
                new Object[][]{
                        {null, null},
                        {null, null},
                        {null, null},
                        {null, null}
                },
                new String[]{
                        "Parameter", "Bedeutung"
                }) {
            // One flag per column, and both are false, so no cell can be edited in place.
            private boolean[] canEdit = new boolean[]{false, false};

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                // Indexed by column only, so the row never affects whether a cell can be edited.
                return canEdit[columnIndex];
            }
        });
        // With auto-resize off, the 130 and 250 pixel widths set below are kept and the scroll
        // pane scrolls sideways when needed.
        paramTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // At most one row can be selected, which fits the copy action's one-row rule.
        paramTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        paramTable.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                paramTableMousePressed(evt);
            }
        });
        paramScroll.setViewportView(paramTable);
        // The guard skips the widths when there are no columns; the model set above provides two.
        if (paramTable.getColumnModel().getColumnCount() > 0) {
            paramTable.getColumnModel().getColumn(0).setPreferredWidth(130);
            paramTable.getColumnModel().getColumn(1).setPreferredWidth(250);
        }

        GroupLayout paramLayout = new GroupLayout(paramPanel);
        paramPanel.setLayout(paramLayout);
        paramLayout.setHorizontalGroup(paramLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(paramScroll, GroupLayout.DEFAULT_SIZE, 464, Short.MAX_VALUE));
        // Vertically the minimum equals the preferred height of 0, so the scroll pane takes only
        // the height left over and may shrink to nothing.
        paramLayout.setVerticalGroup(paramLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(paramScroll, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE));

        GroupLayout bottomLayout = new GroupLayout(bottomPanel);
        bottomPanel.setLayout(bottomLayout);
        // The two buttons sit in one row, and the parameter panel below them stretches across the
        // full width.
        bottomLayout.setHorizontalGroup(bottomLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(bottomLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(bottomLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(paramPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(bottomLayout.createSequentialGroup()
                                        .addComponent(helpToggle)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(copyParamsButton)
                                        .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap()));
        // The buttons align on their text baseline, and the parameter panel below them takes any
        // remaining height.
        bottomLayout.setVerticalGroup(bottomLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(bottomLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(bottomLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(helpToggle)
                                .addComponent(copyParamsButton))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(paramPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap()));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally the text blocks are fixed at 968 pixels and the combo at 725, while the
        // bottom panel to their right takes any remaining width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(textsPanel, GroupLayout.PREFERRED_SIZE, 968, GroupLayout.PREFERRED_SIZE)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(templateLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(templateCombo, GroupLayout.PREFERRED_SIZE, 725, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(chooseButton)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bottomPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // Vertically the bottom panel runs parallel to the whole left column, so it spans the full
        // height beside the template row and the text blocks.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(templateLabel)
                                .addComponent(templateCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(chooseButton))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(textsPanel, GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE))
                .addComponent(bottomPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }

    // blendet die Parametertabelle samt Kopier-Button ein bzw. aus
    private void helpToggleActionPerformed(ActionEvent evt) {
        // The copy button follows the parameter panel's current state, so after each click both
        // are shown or both are hidden.
        if (paramPanel.isVisible()) {
            paramPanel.setVisible(false);
            copyParamsButton.setVisible(false);
            return;
        }
        paramPanel.setVisible(true);
        copyParamsButton.setVisible(true);
    }

    // kopiert den gewählten Parameter in die Zwischenablage
    private void copyParamsButtonActionPerformed(ActionEvent evt) {
        // With single selection this array holds zero or one entry, and zero leads to the
        // selection hint.
        int[] selectedRows = paramTable.getSelectedRows();
        if (selectedRows.length == 1) {
            int row = selectedRows[0];
            // Only column 0, the parameter name, is copied, with surrounding blanks trimmed.
            String param = paramTable.getValueAt(row, 0).toString().trim();
            // A null owner means no lostOwnership notification when other content later replaces
            // the clipboard.
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(param), null);
            return;
        }
        messages.showSelectionHint();
    }

    private void paramTableMousePressed(MouseEvent evt) {
        // Enables the copy button as soon as any row is selected; nothing in this method disables
        // it again.
        if (paramTable.getSelectedRows().length > 0) {
            copyParamsButton.setEnabled(true);
        }
    }

    // Lieferungstext auswaehlen: Name und beide Textbloecke uebernehmen
    private void chooseTemplate() {
        // The dialog's panel starts from the combo's current text, and the callback receives the
        // chosen entry, which must be a DictLieferungTextDto or the cast fails.
        new SelectionDialog(messages, new DeliveryTextPanel(messages, ComboBoxUtil.getSelectedText(templateCombo)), chosen -> {
            DictLieferungTextDto text = (DictLieferungTextDto) chosen;
            // The chosen name is passed to selectOrAdd for the combo, and both blocks are then
            // replaced by the entry's texts, so earlier edits in them are overwritten.
            ComboBoxUtil.selectOrAdd(text.getBez(), templateCombo);
            text1Area.setText(text.getTxt1());
            text2Area.setText(text.getTxt2());
        }).setVisible(true);
    }

    public final void applyTemplateTo(LieferungDto obj) {
        // Copies the combo text and both blocks into obj and overwrites its previous template
        // fields; obj must not be null.
        obj.setTextvorlagebez(ComboBoxUtil.getSelectedItemText(this.templateCombo));
        obj.setTextvorlagetxt1(this.text1Area.getText());
        obj.setTextvorlagetxt2(this.text2Area.getText());
    }
}
