package dordeto.panels;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import dordeto.AppContext;

/**
 * Einstellungsseite 320 (Artikel der Rechnungen) ohne Knoten im Baum; ihre Daten gehoeren nicht zu diesem
 * Programmteil, die Seite zeigt ihren Titel.
 */
public final class ArticleSettingsPanel extends JPanel {

    public ArticleSettingsPanel(AppContext app, String selected) {
        JLabel title = new JLabel(app.getText(1375));
        title.setFont(AppContext.getSubtitleFont());
        title.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        setLayout(new BorderLayout());
        add(title, BorderLayout.NORTH);
    }

    public void reload() {
    }
}
