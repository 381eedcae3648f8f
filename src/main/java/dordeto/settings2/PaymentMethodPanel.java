/*
 * Builds one setup step that asks for a default payment method, with two read-only examples next
 * to an editable name field and bank-data checkbox. The constructor creates the Swing components,
 * stores the context, then fills every visible text from context.getText, so the German literals
 * in initComponents are replaced before the panel is shown. refreshState reruns the same text
 * filling. save reads the entered name and appends a counter until no stored payment method has
 * that name. It then clears the default flag on the listed entries, and adds and saves a new
 * default entry through the context's payment-method store.
 */
package dordeto.settings2;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import dordeto.AppContext;
import dordeto.dto.ZahlungsmethodeDto;
import dordeto.fromTemplate.ValueHolder;
import dordeto.fromTemplate.footnote.FootnoteStepFrame;
import dordeto.fromTemplate.footnote.Step;

/**
 * Acts as a Step that hands itself out through getPanel, and as a ValueHolder whose setValue does
 * nothing.
 */
public final class PaymentMethodPanel extends JPanel implements Step, ValueHolder {

    /**
     * Source of localized texts and of the database; it is set once in the constructor, after
     * initComponents, which does not read it.
     */
    private AppContext context;
    /**
     * Becomes true only as the constructor's last step, after all components exist and their texts
     * are set; isInitialized reports it.
     */
    private boolean initialized = false;

    public PaymentMethodPanel(AppContext context) {
        initComponents();
        this.context = context;
        // Must run after both initComponents and the context assignment, because it dereferences
        // the component fields and the context; moving it earlier would throw a
        // NullPointerException.
        updateTexts();

        initialized = true;
    }
    
    /**
     * Overwrites every border caption, label, checkbox text and field text with strings from the
     * context, so the literals set in initComponents only last until this first runs. All three
     * labels share text 128 with a colon appended, and all three checkboxes share text 130. It
     * also resets defaultField to text 132, so calling it through refreshState replaces whatever
     * the user typed there.
     */
    private void updateTexts() {
        ((TitledBorder) example1Box.getBorder()).setTitle(context.getText(125));
        ((TitledBorder) example2Box.getBorder()).setTitle(context.getText(126));
        ((TitledBorder) defaultBorderPanel.getBorder()).setTitle(context.getText(127)+":");

        example1Label.setText(context.getText(128) + ":");
        example2Label.setText(context.getText(128) + ":");
        defaultLabel.setText(context.getText(128) + ":");

        transferBankDataCheck.setText(context.getText(130));
        defaultBankDataCheck.setText(context.getText(130));
        debitBankDataCheck.setText(context.getText(130));

        example1Field.setText(context.getText(129));
        example2Field.setText(context.getText(131));
        defaultField.setText(context.getText(132));
    }

    @Override
    public final String getDescription() {
        return context.getText(87);
    }

    @Override
    public final void refreshState() {
        updateTexts();
    }

    @Override
    public final JPanel getPanel() {
        return this;
    }

    @Override
    public final void attach(FootnoteStepFrame stepFrame) {
        //not used here
    }

    /**
     * Builds a unique name from defaultField, clears the "J" flag on the entries getAll returns,
     * then adds the new entry flagged "J" and asks the store to save.
     */
    @Override
    public final void save() {
        //new payment method
        //check if name already exists. If yes, add counter
        String baseName = defaultField.getText();
        String zVName = baseName;

        // The counter starts at 1, so the first clash yields the suffix (2). For example, with X
        // and X (2) stored, X matches, then X (2) matches, and X (3) is used.
        int i = 1;
        boolean exists;
        // Each pass rescans the whole store for the current candidate. The loop ends on the first
        // candidate that no entry matches, so with an empty store the entered name is taken
        // unchanged.
        do {
            exists = false;
            for (ZahlungsmethodeDto dto : (List<ZahlungsmethodeDto>) context.getDatabase().getPaymentMethodStore().getAll()) {
                if (dto.getName().equals(zVName)) {
                    exists = true;
                    break;
                }
            }
            if (exists) {
                i++;
                // The suffix is always built from the base name and not from the previous
                // candidate, so names never nest like X (2) (3).
                zVName = baseName + " (" + i + ")";
            }
        } while (exists);

        //update old default payment method
        List<ZahlungsmethodeDto> list = (List<ZahlungsmethodeDto>) context.getDatabase().getPaymentMethodStore().getAll();
        for (ZahlungsmethodeDto dto : list) {
            // Only entries whose flag is exactly "J" change; any other value is left as it is.
            if (dto.getIsDefault().equals("J")) {
                dto.setIsDefault("N");
            }
        }

        ZahlungsmethodeDto dto = new ZahlungsmethodeDto();

        dto.setName(zVName);
        // The new entry takes over the default flag cleared above.
        dto.setIsDefault("J");

        // Only the editable checkbox on the right is read; the two example checkboxes are disabled
        // and save never looks at them.
        if (defaultBankDataCheck.isSelected()) {
            dto.setIsMitBankdaten("J");
        } else {
            dto.setIsMitBankdaten("N");
        }

        // save follows add, so the store already holds the new entry when it is asked to save.
        context.getDatabase().getPaymentMethodStore().add(dto);
        context.getDatabase().getPaymentMethodStore().save();
    }

    @Override
    public final boolean isInitialized() {
        return initialized;
    }

    @Override
    public final void setValue(int percentage) {
        //not used here
    }

    /**
     * gridPanel holds examplesPanel on the left and defaultWrapPanel on the right; example1Box and
     * example2Box sit in examplesPanel, and defaultBox is nested in defaultBorderPanel inside
     * defaultWrapPanel.
     */
    private JPanel gridPanel;
    private JPanel examplesPanel;
    private JPanel example1Box;
    private JLabel example1Label;
    private JTextField example1Field;
    /**
     * Together with debitBankDataCheck, this shows the example state: checked here, unchecked
     * there, and both disabled.
     */
    private JCheckBox transferBankDataCheck;
    private JPanel example2Box;
    private JLabel example2Label;
    private JTextField example2Field;
    private JCheckBox debitBankDataCheck;
    private JPanel defaultWrapPanel;
    private JPanel defaultBorderPanel;
    private JPanel defaultBox;
    private JLabel defaultLabel;
    private JTextField defaultField;
    /**
     * Along with defaultField, the only input save reads.
     */
    private JCheckBox defaultBankDataCheck;
    
    /**
     * Creates all components with German fallback texts and wires the nested GroupLayouts. It must
     * run before anything touches the component fields, since each starts out null.
     */
    private void initComponents() {
        gridPanel = new JPanel();
        examplesPanel = new JPanel();
        example1Box = new JPanel();
        example1Label = new JLabel();
        example1Field = new JTextField();
        transferBankDataCheck = new JCheckBox();
        example2Box = new JPanel();
        example2Label = new JLabel();
        example2Field = new JTextField();
        debitBankDataCheck = new JCheckBox();
        defaultWrapPanel = new JPanel();
        defaultBorderPanel = new JPanel();
        defaultBox = new JPanel();
        defaultLabel = new JLabel();
        defaultField = new JTextField();
        defaultBankDataCheck = new JCheckBox();

        // The preferred size is 710 by 400, the same as the text template step in this package.
        this.setPreferredSize(new Dimension(710, 400));

        // One row and two columns, so GridLayout gives examplesPanel and defaultWrapPanel equal
        // widths, in the order they are added below.
        gridPanel.setLayout(new GridLayout(1, 2));

        example1Box.setBorder(BorderFactory.createTitledBorder("Beispiel 1"));

        example1Label.setText("Zahlungsmethode:");

        // The example fields are read-only and the example checkboxes are disabled, so the left
        // column only illustrates. Example 1 shows bank data as required and example 2 shows it as
        // not required.
        example1Field.setEditable(false);
        example1Field.setText("\u00dcberweisung auf Konto1");

        transferBankDataCheck.setSelected(true);
        transferBankDataCheck.setText("Bankdaten notwendig");
        transferBankDataCheck.setEnabled(false);

        GroupLayout layout = new GroupLayout(example1Box);
        example1Box.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(example1Field, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 276, Short.MAX_VALUE)
                    .addComponent(example1Label)
                    .addComponent(transferBankDataCheck))
                .addGap(31, 31, 31))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(example1Label)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(example1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(transferBankDataCheck)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        example2Box.setBorder(BorderFactory.createTitledBorder("Beispiel 2"));

        example2Label.setText("Zahlungsmethode:");

        example2Field.setEditable(false);
        example2Field.setText("Lastschriftverfahren");

        debitBankDataCheck.setText("Bankdaten notwendig");
        debitBankDataCheck.setEnabled(false);

        GroupLayout layout1 = new GroupLayout(example2Box);
        example2Box.setLayout(layout1);
        layout1.setHorizontalGroup(
            layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout1.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(debitBankDataCheck)
                    .addComponent(example2Label)
                    .addComponent(example2Field, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout1.setVerticalGroup(
            layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout1.createSequentialGroup()
                .addContainerGap()
                .addComponent(example2Label)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(example2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(debitBankDataCheck)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout2 = new GroupLayout(examplesPanel);
        examplesPanel.setLayout(layout2);
        layout2.setHorizontalGroup(
            layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout2.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(example1Box, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(example2Box, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The trailing container gap of at least 128 keeps both example boxes at their preferred
        // heights near the top, while leftover height collects below them.
        layout2.setVerticalGroup(
            layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout2.createSequentialGroup()
                .addContainerGap()
                .addComponent(example1Box, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(example2Box, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(128, Short.MAX_VALUE))
        );

        // Added first, so it fills the left grid cell.
        gridPanel.add(examplesPanel);

        defaultBorderPanel.setBorder(BorderFactory.createTitledBorder("Bitte geben Sie Ihre Standard-Zahlungsmethode:"));

        defaultLabel.setText("Zahlungsmethode:");

        // Fallback until updateTexts sets text 132. The field stays editable, and its content at
        // save time becomes the base of the new payment method's name.
        defaultField.setText("\u00dcberweisung");

        // Starts checked, so saving without touching it stores the new entry with its bank-data
        // flag set to "J".
        defaultBankDataCheck.setSelected(true);
        defaultBankDataCheck.setText("Bankdaten notwendig");

        GroupLayout layout3 = new GroupLayout(defaultBox);
        defaultBox.setLayout(layout3);
        layout3.setHorizontalGroup(
            layout3.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout3.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout3.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(defaultBankDataCheck)
                    .addComponent(defaultField, GroupLayout.DEFAULT_SIZE, 307, Short.MAX_VALUE)
                    .addComponent(defaultLabel))
                .addContainerGap())
        );
        layout3.setVerticalGroup(
            layout3.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout3.createSequentialGroup()
                .addContainerGap()
                .addComponent(defaultLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(defaultField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(defaultBankDataCheck)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout4 = new GroupLayout(defaultBorderPanel);
        defaultBorderPanel.setLayout(layout4);
        layout4.setHorizontalGroup(
            layout4.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(defaultBox, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // A fixed 62-pixel gap pushes defaultBox down from the border caption, and at least 67
        // pixels remain below it.
        layout4.setVerticalGroup(
            layout4.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout4.createSequentialGroup()
                .addGap(62, 62, 62)
                .addComponent(defaultBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(67, Short.MAX_VALUE))
        );

        GroupLayout layout5 = new GroupLayout(defaultWrapPanel);
        defaultWrapPanel.setLayout(layout5);
        layout5.setHorizontalGroup(
            layout5.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout5.createSequentialGroup()
                .addComponent(defaultBorderPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout5.setVerticalGroup(
            layout5.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout5.createSequentialGroup()
                .addContainerGap()
                .addComponent(defaultBorderPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(132, Short.MAX_VALUE))
        );

        // Added second, so it fills the right grid cell.
        gridPanel.add(defaultWrapPanel);

        // gridPanel stretches in both directions, so the two columns grow with this panel.
        GroupLayout layout6 = new GroupLayout(this);
        this.setLayout(layout6);
        layout6.setHorizontalGroup(
            layout6.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(gridPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout6.setVerticalGroup(
            layout6.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(gridPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }
}
