/*
 * Provides a setup step that collects two free texts and stores them as Text1 and Text2 of a new
 * default text template. The constructor builds the Swing components, stores the context and then
 * fills the info text, labels and both text areas from context.getText, replacing the German
 * literals from initComponents. refreshState repeats that filling. save takes its base name from
 * text 153 and appends a counter until no stored template has that name. It then clears the
 * default flag on the listed templates and adds and saves the new one.
 */
package dordeto.settings2;

import java.awt.Dimension;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import dordeto.AppContext;
import dordeto.dto.TextvorlageDto;
import dordeto.fromTemplate.ValueHolder;
import dordeto.fromTemplate.footnote.FootnoteStepFrame;
import dordeto.fromTemplate.footnote.Step;

public final class TextTemplatePanel extends JPanel implements Step, ValueHolder {

    private AppContext context;
    private boolean initialized = false;

    public TextTemplatePanel(AppContext context) {
        initComponents();
        this.context = context;
        // Needs the components from initComponents and the context set just before; called
        // earlier, it would dereference null fields.
        updateTexts();

        initialized = true;
    }
    
    /**
     * Each text area gets two or three localized strings joined by line breaks: a blank line after
     * the first string, and in the second area a single break before the last one. Running it
     * again through refreshState overwrites any edits in both areas.
     */
    private void updateTexts() {
        infoArea.setText(context.getText(117));
        firstTextLabel.setText(context.getText(118) + ":");

        String text = context.getText(119) + "\n\n" + context.getText(120);
        firstText.setText(text);

        secondTextLabel.setText(context.getText(121) + ":");

        text = context.getText(122) + "\n\n" + context.getText(123) + "\n" + context.getText(124);
        secondText.setText(text);
    }

    @Override
    public final String getDescription() {
        return context.getText(86);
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

    @Override
    public final void save() {
        //create new text template
        //check if name already exists. If yes, add counter
        String baseName = context.getText(153);
        String textVorlageName = baseName;

        // Starting at 1, the first clash yields the suffix (2). With N and N (2) stored, the loop
        // tries N, then N (2), and settles on N (3).
        int i = 1;
        boolean exists;
        do {
            exists = false;
            // Every pass rescans all templates, so an empty store accepts the base name at once.
            for (TextvorlageDto dto : (List<TextvorlageDto>) context.getDatabase().getTextTemplateStore().getTemplates()) {
                if (dto.getName().equals(textVorlageName)) {
                    exists = true;
                    break;
                }
            }
            if (exists) {
                i++;
                textVorlageName = baseName + " (" + i + ")";
            }
        } while (exists);

        //update old default text template
        List<TextvorlageDto> list = (List<TextvorlageDto>) context.getDatabase().getTextTemplateStore().getTemplates();
        for (TextvorlageDto dto : list) {
            if (dto.getIsDefault().equals("J")) {
                dto.setIsDefault("N");
            }
        }

        TextvorlageDto dto = new TextvorlageDto();

        dto.setName(textVorlageName);
        dto.setIsDefault("J");
        // The current contents of both areas are stored, including edits made after updateTexts
        // filled them.
        dto.setText1(firstText.getText());
        dto.setText2(secondText.getText());

        // saveTemplates follows addTemplate, so the store holds the new template when it is asked
        // to save.
        context.getDatabase().getTextTemplateStore().addTemplate(dto);
        context.getDatabase().getTextTemplateStore().saveTemplates();
    }

    @Override
    public final boolean isInitialized() {
        return initialized;
    }

    @Override
    public final void setValue(int percentage) {
        //not used here
    }

    private JScrollPane infoScroll;
    private JTextArea infoArea;
    private JLabel firstTextLabel;
    private JScrollPane firstTextScroll;
    private JTextArea firstText;
    private JLabel secondTextLabel;
    private JScrollPane secondTextScroll;
    private JTextArea secondText;
    
    /**
     * Creates the components with German fallback texts and stacks them top to bottom: info text,
     * then the first label and area, then the second label and area.
     */
    private void initComponents() {
        infoScroll = new JScrollPane();
        infoArea = new JTextArea();
        firstTextLabel = new JLabel();
        firstTextScroll = new JScrollPane();
        firstText = new JTextArea();
        secondTextLabel = new JLabel();
        secondTextScroll = new JScrollPane();
        secondText = new JTextArea();

        this.setPreferredSize(new Dimension(710, 400));

        infoScroll.setBorder(null);

        // Read-only, borderless, panel-coloured and word-wrapped, so the info area looks like a
        // multi-line label that wraps to the panel width.
        infoArea.setEditable(false);
        infoArea.setBackground(UIManager.getDefaults().getColor("Panel.background"));
        infoArea.setColumns(20);
        infoArea.setFont(UIManager.getFont("TextField.font"));
        infoArea.setLineWrap(true);
        infoArea.setRows(1);
        infoArea.setText("Bitte geben Sie zwei Texte ein, die jeder Rechnung hinzugef\u00fcgt werden. ");
        infoArea.setWrapStyleWord(true);
        infoArea.setBorder(null);
        infoScroll.setViewportView(infoArea);

        firstTextLabel.setText("Der erste Text wird am Anfang der Rechnung gedruckt:");

        firstText.setColumns(20);
        firstText.setFont(UIManager.getFont("TextField.font"));
        firstText.setRows(5);
        // Fallback content; updateTexts replaces it in the constructor.
        firstText.setText("Sehr geehrte Damen und Herren,\n\nanbei erhalten Sie eine Rechnung f\u00fcr unsere Dienstleistungen.");
        firstTextScroll.setViewportView(firstText);

        secondTextLabel.setText("Der zweite Text wird am Ende der Rechnung gedruckt:");

        secondText.setColumns(20);
        secondText.setFont(UIManager.getFont("TextField.font"));
        secondText.setRows(5);
        secondText.setText("Bitte \u00fcberweisen Sie den Betrag innerhalb von 14 Tagen auf unser Konto.\n\nMit freundlichen Gr\u00fc\u00dfen,\nErika Beispielfrau");
        secondTextScroll.setViewportView(secondText);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(secondTextScroll, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 688, Short.MAX_VALUE)
                    .addComponent(firstTextScroll, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 688, Short.MAX_VALUE)
                    .addComponent(infoScroll, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 688, Short.MAX_VALUE)
                    .addComponent(firstTextLabel, GroupLayout.Alignment.LEADING)
                    .addComponent(secondTextLabel, GroupLayout.Alignment.LEADING))
                .addGap(10, 10, 10))
        );
        // Only the second area grows vertically (preferred 140, unbounded maximum), while the
        // first area stays fixed at 146.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(infoScroll, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(firstTextLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(firstTextScroll, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(secondTextLabel)
                .addGap(11, 11, 11)
                .addComponent(secondTextScroll, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                .addGap(19, 19, 19))
        );
    }
}
