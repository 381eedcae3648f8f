/*
 * Lets the user view and edit the prefix and the last-issued number for seven kinds of numbering:
 * invoices, expenses, documents, customers, contracts, employees and articles. The constructor
 * builds one titled section per kind and replaces the built-in German captions with texts from the
 * AppContext. It then fills every field through loadValues and binds all fourteen text fields to
 * TmListeners with index 0, which setValue turns into enabling the save button.
 * saveButtonActionPerformed parses the fields and writes them back. The first five kinds go
 * through the EinstellungenDto taken from the context, while employee and article numbering are
 * read and written as plain context properties under string keys.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import dordeto.AppContext;
import dordeto.dto.EinstellungenDto;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;

/**
 * Passed as the ValueHolder argument to TmListeners.bindTextComponent for every field. The
 * ValueHolder methods overridden here are isInitialized and setValue, and they share the loaded
 * flag and the save button with the rest of the panel.
 */
public final class NumberingSettingsPanel extends JPanel implements ValueHolder {

    /**
     * Supplies localized texts by numeric index through getText, plus property access and
     * saveSettings. It is package-private so the static save handler can reach it through its
     * panel parameter.
     */
    AppContext context;
    /**
     * Taken from the context once in the constructor and never replaced. loadValues reads the
     * invoice, expense, document, customer and contract values from it, and the save handler
     * writes them back into this same object before calling context.saveSettings.
     */
    EinstellungenDto settings;
    /**
     * False until the constructor has finished, and false again for the whole time loadValues is
     * writing into the fields. isInitialized returns it unchanged.
     */
    private boolean loaded = false;
    /**
     * Starts disabled and is disabled again after each successful save. Only setValue with index 0
     * enables it.
     */
    JButton saveButton;
    private JLabel invoiceHintLabel;
    private JLabel customerHintLabel;
    private JLabel customerLastNumberLabel;
    private JLabel customerPrefixLabel;
    private JLabel invoicePrefixLabel;
    private JLabel documentPrefixLabel;
    private JLabel expenseHintLabel;
    private JLabel expensePrefixLabel;
    private JLabel contractHintLabel;
    private JLabel contractLastNumberLabel;
    private JLabel contractPrefixLabel;
    private JLabel employeeHintLabel;
    private JLabel employeeLastNumberLabel;
    private JLabel employeePrefixLabel;
    private JLabel articleHintLabel;
    private JLabel articleLastNumberLabel;
    private JLabel articlePrefixLabel;
    private JLabel documentLastNumberLabel;
    private JLabel invoiceLastNumberLabel;
    private JLabel expenseLastNumberLabel;
    private JLabel documentHintLabel;
    private JPanel documentPanel;
    private JPanel invoicePanel;
    private JPanel customerPanel;
    private JPanel expensePanel;
    private JPanel buttonPanel;
    private JPanel contractPanel;
    private JPanel employeePanel;
    private JPanel articlePanel;
    /**
     * The text fields are package-private, unlike the labels and panels, because
     * saveButtonActionPerformed reads them through the panel it receives. Number fields hold the
     * last-issued number as decimal text, and prefix fields hold free text.
     */
    JTextField documentNumberField;
    JTextField expensePrefixField;
    JTextField contractPrefixField;
    JTextField contractNumberField;
    JTextField employeePrefixField;
    JTextField employeeNumberField;
    JTextField articlePrefixField;
    JTextField articleNumberField;

    /**
     * The order of steps matters. Components and layouts come first, then context and settings are
     * assigned, captions are localized and loadValues fills the fields. Only after that are the
     * TmListeners bindings added, so the setText calls of the first load run before any binding
     * exists.
     */
    public NumberingSettingsPanel(AppContext context) {
        new ButtonGroup();
        documentPanel = new JPanel();
        documentLastNumberLabel = new JLabel();
        documentNumberField = new JTextField();
        documentHintLabel = new JLabel();
        documentPrefixField = new JTextField();
        documentPrefixLabel = new JLabel();
        invoicePanel = new JPanel();
        invoiceLastNumberLabel = new JLabel();
        invoiceNumberField = new JTextField();
        invoiceHintLabel = new JLabel();
        invoicePrefixField = new JTextField();
        invoicePrefixLabel = new JLabel();
        customerPanel = new JPanel();
        customerHintLabel = new JLabel();
        customerLastNumberLabel = new JLabel();
        customerPrefixLabel = new JLabel();
        customerPrefixField = new JTextField();
        customerNumberField = new JTextField();
        expensePanel = new JPanel();
        expenseLastNumberLabel = new JLabel();
        expenseNumberField = new JTextField();
        expenseHintLabel = new JLabel();
        expensePrefixField = new JTextField();
        expensePrefixLabel = new JLabel();
        buttonPanel = new JPanel();
        saveButton = new JButton();
        contractPanel = new JPanel();
        contractHintLabel = new JLabel();
        contractLastNumberLabel = new JLabel();
        contractPrefixLabel = new JLabel();
        contractPrefixField = new JTextField();
        contractNumberField = new JTextField();
        employeePanel = new JPanel();
        employeeHintLabel = new JLabel();
        employeeLastNumberLabel = new JLabel();
        employeePrefixLabel = new JLabel();
        employeePrefixField = new JTextField();
        employeeNumberField = new JTextField();
        articlePanel = new JPanel();
        articleHintLabel = new JLabel();
        articleLastNumberLabel = new JLabel();
        articlePrefixLabel = new JLabel();
        articlePrefixField = new JTextField();
        articleNumberField = new JTextField();
        // Section captions set here are overwritten from context.getText later in this
        // constructor, and the "jTextFieldN" texts are overwritten by loadValues. What the user
        // finally sees therefore comes from those later calls.
        documentPanel.setBorder(BorderFactory.createTitledBorder("Dokumentennummer"));
        documentLastNumberLabel.setText("Zuletzt vergebene Nummer:");
        documentNumberField.setText("jTextField1");
        documentHintLabel.setText("Bei einem neuen Dokument wird die nächste freie Nummer vergeben (zuletzt vergebene + 1).");
        documentPrefixField.setText("jTextField9");
        documentPrefixLabel.setText("Präfix:");
        // Every section repeats one GroupLayout pattern. The hint label sits on top across the
        // full width, followed by a prefix row and a last-number row. The two labels share a
        // right-aligned column, and the two fields share a column to their right.
        GroupLayout documentPanelLayout = new GroupLayout(documentPanel);
        documentPanel.setLayout(documentPanelLayout);
        // The field column is a parallel group created with resizable false, so it keeps its
        // preferred width, which comes mainly from the prefix field's preferred 132 pixels. The
        // number field follows that width. The trailing container gap of at least 115 here (110
        // for employees, default elsewhere) absorbs the extra width.
        documentPanelLayout.setHorizontalGroup(documentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(documentPanelLayout.createSequentialGroup().addContainerGap().addGroup(documentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(documentHintLabel).addGroup(documentPanelLayout.createSequentialGroup().addGroup(documentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(documentLastNumberLabel).addComponent(documentPrefixLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(documentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(documentPrefixField, GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE).addComponent(documentNumberField)))).addContainerGap(115, Short.MAX_VALUE)));
        // Vertically, each label and its field are aligned on their text baseline, and each field
        // is held at its preferred height. An unrelated gap separates the hint from the first row,
        // and a related gap separates the two rows.
        documentPanelLayout.setVerticalGroup(documentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(documentPanelLayout.createSequentialGroup().addContainerGap().addComponent(documentHintLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(documentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(documentPrefixLabel).addComponent(documentPrefixField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(documentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(documentLastNumberLabel).addComponent(documentNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        invoicePanel.setBorder(BorderFactory.createTitledBorder("Rechnungsnummer"));
        invoiceLastNumberLabel.setText("Zuletzt vergebene Nummer:");
        invoiceNumberField.setText("jTextField2");
        invoiceHintLabel.setText("Bei einer neuen Rechnung wird die nächste freie Nummer vergeben (zuletzt vergebene + 1).");
        invoicePrefixField.setText("jTextField8");
        invoicePrefixLabel.setText("Präfix:");
        GroupLayout invoicePanelLayout = new GroupLayout(invoicePanel);
        invoicePanel.setLayout(invoicePanelLayout);
        invoicePanelLayout.setHorizontalGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(invoicePanelLayout.createSequentialGroup().addContainerGap().addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(invoiceHintLabel).addGroup(invoicePanelLayout.createSequentialGroup().addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(invoiceLastNumberLabel).addComponent(invoicePrefixLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(invoicePrefixField, GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE).addComponent(invoiceNumberField)))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        invoicePanelLayout.setVerticalGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(invoicePanelLayout.createSequentialGroup().addContainerGap().addComponent(invoiceHintLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(invoicePrefixLabel).addComponent(invoicePrefixField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(invoiceLastNumberLabel).addComponent(invoiceNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        customerPanel.setBorder(BorderFactory.createTitledBorder("Kundennummer"));
        customerHintLabel.setText("Bei einem neuen Kunden wird die nächste freie Nummer vergeben (zuletzt vergebene + 1).");
        customerLastNumberLabel.setText("Zuletzt vergebene Nummer:");
        customerPrefixLabel.setText("Präfix:");
        customerPrefixField.setText("jTextField6");
        customerNumberField.setText("jTextField7");
        GroupLayout customerPanelLayout = new GroupLayout(customerPanel);
        customerPanel.setLayout(customerPanelLayout);
        customerPanelLayout.setHorizontalGroup(customerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(customerPanelLayout.createSequentialGroup().addContainerGap().addGroup(customerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(customerHintLabel).addGroup(customerPanelLayout.createSequentialGroup().addGroup(customerPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(customerLastNumberLabel).addComponent(customerPrefixLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(customerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(customerPrefixField, GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE).addComponent(customerNumberField)))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        customerPanelLayout.setVerticalGroup(customerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(customerPanelLayout.createSequentialGroup().addContainerGap().addComponent(customerHintLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(customerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(customerPrefixLabel).addComponent(customerPrefixField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(customerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(customerLastNumberLabel).addComponent(customerNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        expensePanel.setBorder(BorderFactory.createTitledBorder("Ausgabennummer"));
        expenseLastNumberLabel.setText("Zuletzt vergebene Nummer:");
        expenseNumberField.setText("jTextField3");
        expenseHintLabel.setText("Bei einer neuen Ausgabe wird die nächste freie Nummer vergeben (zuletzt vergebene + 1).");
        expensePrefixField.setText("jTextField10");
        expensePrefixLabel.setText("Präfix:");
        GroupLayout expensePanelLayout = new GroupLayout(expensePanel);
        expensePanel.setLayout(expensePanelLayout);
        expensePanelLayout.setHorizontalGroup(expensePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(expensePanelLayout.createSequentialGroup().addContainerGap().addGroup(expensePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(expenseHintLabel).addGroup(expensePanelLayout.createSequentialGroup().addGroup(expensePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(expenseLastNumberLabel).addComponent(expensePrefixLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(expensePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(expensePrefixField, GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE).addComponent(expenseNumberField)))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        expensePanelLayout.setVerticalGroup(expensePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(expensePanelLayout.createSequentialGroup().addContainerGap().addComponent(expenseHintLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(expensePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(expensePrefixLabel).addComponent(expensePrefixField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(expensePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(expenseLastNumberLabel).addComponent(expenseNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // The icon image is looked up at the classpath root through this class's resource lookup.
        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.setText("Speichern");
        saveButton.setEnabled(false);
        // The listener is given this panel so that the save logic can read the fields and context
        // from it.
        saveButton.addActionListener(new SaveButtonListener3(this));
        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(buttonPanelLayout.createSequentialGroup().addContainerGap().addComponent(saveButton).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        buttonPanelLayout.setVerticalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(buttonPanelLayout.createSequentialGroup().addContainerGap().addComponent(saveButton).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        contractPanel.setBorder(BorderFactory.createTitledBorder("Vertragsnummer"));
        contractHintLabel.setText("Bei einem neuen Vertrag wird die nächste freie Nummer vergeben (zuletzt vergebene + 1).");
        contractLastNumberLabel.setText("Zuletzt vergebene Nummer:");
        contractPrefixLabel.setText("Präfix:");
        contractPrefixField.setText("jTextField11");
        contractNumberField.setText("jTextField12");
        GroupLayout contractPanelLayout = new GroupLayout(contractPanel);
        contractPanel.setLayout(contractPanelLayout);
        contractPanelLayout.setHorizontalGroup(contractPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(contractPanelLayout.createSequentialGroup().addContainerGap().addGroup(contractPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(contractHintLabel).addGroup(contractPanelLayout.createSequentialGroup().addGroup(contractPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(contractLastNumberLabel).addComponent(contractPrefixLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(contractPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(contractPrefixField, GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE).addComponent(contractNumberField)))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        contractPanelLayout.setVerticalGroup(contractPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(contractPanelLayout.createSequentialGroup().addContainerGap().addComponent(contractHintLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(contractPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(contractPrefixLabel).addComponent(contractPrefixField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(contractPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(contractLastNumberLabel).addComponent(contractNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        employeePanel.setBorder(BorderFactory.createTitledBorder("Mitarbeiternummer"));
        employeeHintLabel.setText("Bei einem neuen Mitarbeiter wird die nächste freie Nummer vergeben (zuletzt vergebene + 1).");
        employeeLastNumberLabel.setText("Zuletzt vergebene Nummer:");
        employeePrefixLabel.setText("Präfix:");
        employeePrefixField.setText("jTextField13");
        employeeNumberField.setText("jTextField14");
        GroupLayout employeePanelLayout = new GroupLayout(employeePanel);
        employeePanel.setLayout(employeePanelLayout);
        employeePanelLayout.setHorizontalGroup(employeePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(employeePanelLayout.createSequentialGroup().addContainerGap().addGroup(employeePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(employeeHintLabel).addGroup(employeePanelLayout.createSequentialGroup().addGroup(employeePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(employeeLastNumberLabel).addComponent(employeePrefixLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(employeePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(employeePrefixField, GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE).addComponent(employeeNumberField)))).addContainerGap(110, Short.MAX_VALUE)));
        employeePanelLayout.setVerticalGroup(employeePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(employeePanelLayout.createSequentialGroup().addContainerGap().addComponent(employeeHintLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(employeePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(employeePrefixLabel).addComponent(employeePrefixField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(employeePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(employeeLastNumberLabel).addComponent(employeeNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // Unlike the other sections, the article fields get no initial text here; loadValues is
        // the first place that sets them.
        articlePanel.setBorder(BorderFactory.createTitledBorder("Artikelnummer"));
        articleHintLabel.setText("Bei einem neuen Artikel wird die nächste freie Nummer vergeben (zuletzt vergebene + 1).");
        articleLastNumberLabel.setText("Zuletzt vergebene Nummer:");
        articlePrefixLabel.setText("Präfix:");
        GroupLayout articlePanelLayout = new GroupLayout(articlePanel);
        articlePanel.setLayout(articlePanelLayout);
        articlePanelLayout.setHorizontalGroup(articlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(articlePanelLayout.createSequentialGroup().addContainerGap().addGroup(articlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(articleHintLabel).addGroup(articlePanelLayout.createSequentialGroup().addGroup(articlePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(articleLastNumberLabel).addComponent(articlePrefixLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(articlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(articlePrefixField, GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE).addComponent(articleNumberField)))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        articlePanelLayout.setVerticalGroup(articlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(articlePanelLayout.createSequentialGroup().addContainerGap().addComponent(articleHintLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(articlePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(articlePrefixLabel).addComponent(articlePrefixField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(articlePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(articleLastNumberLabel).addComponent(articleNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // The outer layout places the button strip on top and the seven sections below it, each
        // stretched to the full width.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The button panel spans the full width with no leading gap, while the sections are
        // indented by a container gap on the left and share a closing gap on the right.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(invoicePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(customerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(expensePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(documentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(contractPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(employeePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(articlePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))).addContainerGap()));
        // Top to bottom, the order is: button strip at a fixed height of 53, then invoice,
        // expense, document, customer, contract, employee and article. A final gap of at least 29
        // can grow to take leftover height.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(invoicePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(expensePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(documentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(customerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(contractPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(employeePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(articlePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(29, Short.MAX_VALUE)));
        // The context must be set before any getText call and before loadValues. Settings is read
        // from it here once and then shared by every later load and save.
        this.context = context;
        settings = context.getSettings();
        // The numbers passed to getText are text indexes in the context. Every prefix label uses
        // 324 and every last-number label uses 325, with ":" appended here rather than in the
        // text.
        saveButton.setText(this.context.getText(4));
        ((TitledBorder) invoicePanel.getBorder()).setTitle(this.context.getText(177));
        invoiceHintLabel.setText(this.context.getText(326));
        invoicePrefixLabel.setText(this.context.getText(324) + ":");
        invoiceLastNumberLabel.setText(this.context.getText(325) + ":");
        ((TitledBorder) expensePanel.getBorder()).setTitle(this.context.getText(322));
        expenseHintLabel.setText(this.context.getText(328));
        expensePrefixLabel.setText(this.context.getText(324) + ":");
        expenseLastNumberLabel.setText(this.context.getText(325) + ":");
        ((TitledBorder) documentPanel.getBorder()).setTitle(this.context.getText(323));
        documentHintLabel.setText(this.context.getText(329));
        documentPrefixLabel.setText(this.context.getText(324) + ":");
        documentLastNumberLabel.setText(this.context.getText(325) + ":");
        ((TitledBorder) customerPanel.getBorder()).setTitle(this.context.getText(180));
        customerHintLabel.setText(this.context.getText(327));
        customerPrefixLabel.setText(this.context.getText(324) + ":");
        customerLastNumberLabel.setText(this.context.getText(325) + ":");
        ((TitledBorder) contractPanel.getBorder()).setTitle(this.context.getText(719));
        contractHintLabel.setText(this.context.getText(720));
        contractPrefixLabel.setText(this.context.getText(324) + ":");
        contractLastNumberLabel.setText(this.context.getText(325) + ":");
        ((TitledBorder) employeePanel.getBorder()).setTitle(this.context.getText(1399));
        employeeHintLabel.setText(this.context.getText(1400));
        employeePrefixLabel.setText(this.context.getText(324) + ":");
        employeeLastNumberLabel.setText(this.context.getText(325) + ":");
        ((TitledBorder) articlePanel.getBorder()).setTitle(this.context.getText(1397));
        articleHintLabel.setText(this.context.getText(1398));
        articlePrefixLabel.setText(this.context.getText(324) + ":");
        articleLastNumberLabel.setText(this.context.getText(325) + ":");
        // Disabled again after localization, so the panel always opens with nothing pending to
        // save.
        saveButton.setEnabled(false);
        // Fills the fields while no bindings exist yet, so this first load cannot reach setValue.
        loadValues();
        // All fourteen fields are bound with the same index 0, and 0 is the only case setValue
        // acts on, so each binding can only enable the one save button.
        TmListeners.bindTextComponent(this, documentNumberField, 0);
        TmListeners.bindTextComponent(this, invoiceNumberField, 0);
        TmListeners.bindTextComponent(this, expenseNumberField, 0);
        TmListeners.bindTextComponent(this, customerPrefixField, 0);
        TmListeners.bindTextComponent(this, customerNumberField, 0);
        TmListeners.bindTextComponent(this, invoicePrefixField, 0);
        TmListeners.bindTextComponent(this, documentPrefixField, 0);
        TmListeners.bindTextComponent(this, expensePrefixField, 0);
        TmListeners.bindTextComponent(this, contractPrefixField, 0);
        TmListeners.bindTextComponent(this, contractNumberField, 0);
        TmListeners.bindTextComponent(this, employeePrefixField, 0);
        TmListeners.bindTextComponent(this, employeeNumberField, 0);
        TmListeners.bindTextComponent(this, articlePrefixField, 0);
        TmListeners.bindTextComponent(this, articleNumberField, 0);
        // The panel is marked ready only after every binding has been added.
        loaded = true;
    }

    /**
     * The rest of the text fields, also package-private so that the save handler can read them.
     */
    JTextField invoiceNumberField;
    JTextField expenseNumberField;
    JTextField customerPrefixField;
    JTextField customerNumberField;
    JTextField invoicePrefixField;
    JTextField documentPrefixField;

    /**
     * Copies stored values into all fourteen fields. It is public and can run again after
     * construction, and it does not change the save button's state. Clearing loaded first and
     * setting it last means isInitialized reports false during every setText call here.
     */
    public final void loadValues() {
        loaded = false;
        // Each settings getter takes the context. Each of the five settings-based kinds is read as
        // a prefix string plus an int last number.
        int lastRechnungsNr = settings.getLastRechnungsNr(context);
        invoicePrefixField.setText(settings.getPraefixRechnung(context));
        // The int is written as decimal text, so 1042 becomes "1042". The five settings-based
        // number fields therefore always get text, unlike the employee and article fields, which
        // can end up empty.
        invoiceNumberField.setText(new StringBuilder().append(lastRechnungsNr).toString());
        expensePrefixField.setText(settings.getPraefixAusgaben(context));
        int lastAusgabenNr = settings.getLastAusgabenNr(context);
        expenseNumberField.setText(new StringBuilder().append(lastAusgabenNr).toString());
        documentPrefixField.setText(settings.getPraefixDokument(context));
        int lastDokumentNr = settings.getLastDokumentNr(context);
        documentNumberField.setText(new StringBuilder().append(lastDokumentNr).toString());
        customerPrefixField.setText(settings.getPraefixKunden(context));
        // Customers use the MaxKundenNr getter and setter pair, but the value is shown in the same
        // last-number row as the other kinds.
        int maxKundenNr = settings.getMaxKundenNr(context);
        customerNumberField.setText(new StringBuilder().append(maxKundenNr).toString());
        contractPrefixField.setText(settings.getPraefixVertrag(context));
        int lastVertragNr = settings.getLastVertragNr(context);
        contractNumberField.setText(new StringBuilder().append(lastVertragNr).toString());
        // Employee and article values come from context properties under these keys. A null result
        // is shown as an empty field through nullToEmpty rather than being passed to setText.
        String employeePrefix = nullToEmpty(context.getProperty("lohnkonto.ma.pr"));
        employeePrefixField.setText(employeePrefix);
        String employeeNumber = nullToEmpty(context.getProperty("lohnkonto.ma.nr"));
        employeeNumberField.setText(employeeNumber);
        String articlePrefix = nullToEmpty(context.getProperty("num.artikel.pr"));
        articlePrefixField.setText(articlePrefix);
        String articleNumber = nullToEmpty(context.getProperty("num.artikel.nr"));
        articleNumberField.setText(articleNumber);
        loaded = true;
    }

    /**
     * Turns null into an empty string and returns any other value unchanged, including blank or
     * whitespace-only strings.
     */
    private static String nullToEmpty(final String value) {
        if (value == null) return "";

        return value;
    }

    // True once the fields hold the stored values; edits made while loading are not reported as changes.
    @Override
    public final boolean isInitialized() {
        return loaded;
    }

    /**
     * Index 0 enables the save button; any other index falls through the switch with no effect.
     * Nothing in this method disables the button again.
     */
    @Override
    public final void setValue(final int statusMessageIndex) {
        switch (statusMessageIndex) {
            case 0:
                saveButton.setEnabled(true);
                break;
        }
    }

    /**
     * Reads the fields in a fixed order and writes each value right after reading it. It then
     * persists the settings object with saveSettings and finally stores the employee and article
     * values as properties. Any exception thrown in the block ends in the error dialog, and the
     * save button is left enabled so the user can correct the input and try again.
     */
    static void saveButtonActionPerformed(NumberingSettingsPanel panel, ActionEvent event) {
        try {
            // Spaces around the number are trimmed before parsing, so " 1042 " saves 1042. Empty
            // text, letters, or a value beyond int range throw NumberFormatException and jump to
            // the catch. Setters already called before the throw stay applied to the settings
            // object, and saveSettings is not reached.
            int lastRechnungsNr = Integer.parseInt(panel.invoiceNumberField.getText().trim());
            panel.settings.setLastRechnungsNr(panel.context, lastRechnungsNr);
            // Prefixes are stored exactly as typed, including any leading or trailing spaces.
            String invoicePrefix = panel.invoicePrefixField.getText();
            panel.settings.setPraefixRechnung(panel.context, invoicePrefix);
            int lastAusgabenNr = Integer.parseInt(panel.expenseNumberField.getText().trim());
            panel.settings.setLastAusgabenNr(panel.context, lastAusgabenNr);
            String expensePrefix = panel.expensePrefixField.getText();
            panel.settings.setPraefixAusgaben(panel.context, expensePrefix);
            int lastDokumentNr = Integer.parseInt(panel.documentNumberField.getText().trim());
            panel.settings.setLastDokumentNr(panel.context, lastDokumentNr);
            String documentPrefix = panel.documentPrefixField.getText();
            panel.settings.setPraefixDokument(panel.context, documentPrefix);
            // For customers and contracts both fields are read before either setter runs, so an
            // invalid customer number leaves both customer values in the settings object
            // untouched.
            int maxKundenNr = Integer.parseInt(panel.customerNumberField.getText().trim());
            String customerPrefix = panel.customerPrefixField.getText();
            panel.settings.setMaxKundenNr(panel.context, maxKundenNr);
            panel.settings.setPraefixKunden(panel.context, customerPrefix);
            int lastVertragNr = Integer.parseInt(panel.contractNumberField.getText().trim());
            String contractPrefix = panel.contractPrefixField.getText();
            panel.settings.setLastVertragNr(panel.context, lastVertragNr);
            panel.settings.setPraefixVertrag(panel.context, contractPrefix);
            // Persists the settings object after all five settings-based kinds have been set. The
            // employee and article properties below are set only after this call returns without
            // throwing.
            panel.context.saveSettings();
            String employeePrefix = panel.employeePrefixField.getText();
            // Employee and article numbers are trimmed but never parsed, so any text is stored
            // as-is; for example, "007 " is stored as "007" and "abc" is accepted.
            String employeeNumber = panel.employeeNumberField.getText().trim();
            panel.context.setProperty("lohnkonto.ma.pr", employeePrefix);
            panel.context.setProperty("lohnkonto.ma.nr", employeeNumber);
            String articlePrefix = panel.articlePrefixField.getText();
            String articleNumber = panel.articleNumberField.getText().trim();
            panel.context.setProperty("num.artikel.pr", articlePrefix);
            panel.context.setProperty("num.artikel.nr", articleNumber);
            // Disabled only when every step has succeeded; a later setValue(0) enables it again.
            panel.saveButton.setEnabled(false);
            // The success message shows text 330 with title 60 from the context, in a modal dialog
            // over this panel.
            JOptionPane.showMessageDialog(panel, panel.context.getText(330), panel.context.getText(60), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception e) {
            // Every exception from the block lands here, so the user sees one generic error text
            // (331, title 29) whichever field or step failed.
            JOptionPane.showMessageDialog(panel, panel.context.getText(331), panel.context.getText(29), JOptionPane.ERROR_MESSAGE);
        }
    }
}
