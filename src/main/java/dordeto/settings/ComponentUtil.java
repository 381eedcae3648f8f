package dordeto.settings;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import dordeto.AppContext;
import dordeto.ui.dictionary.SortSettingsPanel;

/**
 * Der Knopf "Spalten einrichten" der Listen: zeigt die Einstellungen der Sortierung
 * (Liste 8 Lagerbestand, 10 Lieferungen, 11 Artikel, 12 Lagerbewegungen), die beim Aendern gleich gelten.
 */
public final class ComponentUtil {

    public static void configureButton(AppContext ctx, JButton button, int list) {
        button.addActionListener(e -> {
            SortSettingsPanel panel = new SortSettingsPanel(ctx);
            panel.loadSettings();
            JOptionPane.showMessageDialog(ctx.getMainFrame(), panel, button.getToolTipText(), JOptionPane.PLAIN_MESSAGE);
        });
    }

    public static void register(AppContext ctx, JButton button, int list) {
        configureButton(ctx, button, list);
    }

    public static void setupColumnsButton(AppContext ctx, JButton button, int list) {
        configureButton(ctx, button, list);
    }
}
