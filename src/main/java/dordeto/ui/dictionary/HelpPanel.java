/*
 * Shows one read-only, word-wrapped help text in a scroll pane. Each show method loads a text by
 * key from the application, and setText replaces the whole content; the general hint is shown at
 * construction.
 */
package dordeto.ui.dictionary;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import dordeto.AppContext;

/**
 * Die Kurzhilfe rechts neben den Einstellungsseiten.
 */
public final class HelpPanel extends JPanel {

    private final AppContext app;
    private final JTextArea textArea = new JTextArea();

    public HelpPanel(AppContext app) {
        this.app = app;
        setLayout(new BorderLayout());
        textArea.setEditable(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        // Uses the panel's background, so the read-only text blends into the panel.
        textArea.setBackground(getBackground());
        add(new JScrollPane(textArea), BorderLayout.CENTER);
        showDefault();
    }

    public void setText(String text) {
        textArea.setText(text);
        // Moving the caret to 0 scrolls the pane back to the top for each new text.
        textArea.setCaretPosition(0);
    }

    /** Allgemeiner Hinweis zu den Einstellungsseiten. */
    public void showDefault() {
        setText(app.textByKey("hilfe.einstellungen"));
    }

    /** Platzhalter der Textvorlagen von Rechnungen. */
    public void showInvoiceHelp() {
        setText(app.textByKey("hilfe.textvorlagen"));
    }

    /** Platzhalter der E-Mail-Vorlagen. */
    public void showMailHelp() {
        setText(app.textByKey("hilfe.emailvorlagen"));
    }
}
