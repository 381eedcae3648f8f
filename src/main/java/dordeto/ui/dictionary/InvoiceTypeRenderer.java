/*
 * Renders list cells like the default renderer and sets the list's tooltip to the name at the same
 * index in the list given to setNames.
 */
package dordeto.ui.dictionary;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Zeigt die Rechnungsarten in der Auswahlliste; der volle Name steht auch als Tooltip.
 */
final class InvoiceTypeRenderer extends DefaultListCellRenderer {

    private List<String> names = new ArrayList<>();

    InvoiceTypeRenderer(VertragsartDialog dialog) {
    }

    void setNames(List<String> names) {
        this.names = names;
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (index >= 0 && index < names.size()) {
            // The tooltip belongs to the whole list, so it ends up with the name of the last cell
            // rendered; an index outside names leaves it unchanged.
            list.setToolTipText(names.get(index));
        }
        return c;
    }
}
