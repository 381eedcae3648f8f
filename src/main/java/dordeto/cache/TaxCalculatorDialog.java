/*
 * Modal dialog that converts an amount between net and gross using the VAT rate, then hands the
 * amount back to a MessageListener in the price type named by the settings. The constructor fills
 * in the rate, either from the settings or 19, and puts the given amount into the gross field when
 * the settings say BRUTTO, otherwise into the net field. It then binds the fields so that edits
 * call setValue with 1 (net or rate changed), 2 (gross changed) or 10 (apply). setValue recomputes
 * the other field and the tax, and clears the ready flag while it does so.
 */
package dordeto.cache;

import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import dordeto.AppContext;
import dordeto.dto.TmBetrag;
import dordeto.fromTemplate.MessageListener;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.ComboBoxUtil;

/**
 * <p>Netto-Brutto-Rechner: rechnet einen Betrag mit dem Umsatzsteuersatz um und gibt den Betrag
 * in der Preisart der Einstellungen (netto oder brutto) an den Aufrufer zurück.</p>
 *
 */
public final class TaxCalculatorDialog extends JDialog implements ValueHolder {

    private final AppContext app;
    private final MessageListener callback;
    private final boolean brutto;
    private boolean ready = false;

    final JTextField nettoField = new JTextField(10);
    final JTextField rateField = new JTextField(10);
    final JTextField taxField = new JTextField(10);
    final JTextField bruttoField = new JTextField(10);

    public TaxCalculatorDialog(final Frame owner, final MessageListener callback, final TmBetrag amount, final AppContext app) {
        super(owner, app.text(410), true);
        this.app = app;
        this.callback = callback;
        // Compared case-insensitively; any other value, including null, selects net mode.
        this.brutto = "BRUTTO".equalsIgnoreCase(app.getSettings().getPreisenart());

        JPanel form = new JPanel(new GridLayout(4, 2, 6, 6));
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        form.add(new JLabel(app.text(181) + ":"));
        form.add(nettoField);
        form.add(new JLabel(app.text(184) + ":"));
        form.add(rateField);
        form.add(new JLabel(app.text(185) + ":"));
        form.add(taxField);
        form.add(new JLabel(app.text(183) + ":"));
        form.add(bruttoField);
        taxField.setEditable(false);

        JButton applyButton = new JButton(app.text(421), new ImageIcon(getClass().getResource("/add 24-24.png")));
        applyButton.addActionListener(e -> setValue(10));
        JButton cancelButton = new JButton(app.text(5), new ImageIcon(getClass().getResource("/cancel_24.png")));
        cancelButton.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel();
        buttons.add(applyButton);
        buttons.add(cancelButton);
        getContentPane().add(form, java.awt.BorderLayout.CENTER);
        getContentPane().add(buttons, java.awt.BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        String rate = app.getSettings().getUstSatz();
        // A missing or empty rate setting falls back to 19; otherwise the stored rate is converted
        // to display form.
        rateField.setText(rate == null || rate.isEmpty() ? new TmBetrag(19).getTmbetragToGui(app) : TmBetrag.dbToGui(app, rate));
        (brutto ? bruttoField : nettoField).setText(amount.getTmbetragToGui(app));

        // 1 netto oder Steuersatz geändert, 2 brutto geändert, 10 übernehmen
        TmListeners.bindTextComponent(this, nettoField, 1);
        // In gross mode a rate change recomputes from the gross field, in net mode from the net
        // field, so the amount given by the caller stays fixed.
        TmListeners.bindTextComponent(this, rateField, brutto ? 2 : 1);
        TmListeners.bindTextComponent(this, bruttoField, 2);
        TmListeners.bindTextKeys(this, nettoField, 10);
        TmListeners.bindTextKeys(this, bruttoField, 10);

        pack();
        ComboBoxUtil.prepareDialog(this);
        // ready is set only here, so isInitialized reports false while the form is being built,
        // and the first calculation below runs on a complete form.
        ready = true;
        setValue(brutto ? 2 : 1);
    }

    @Override
    public final boolean isInitialized() {
        return ready;
    }

    @Override
    public final void setValue(final int type) {
        // Cleared while this method writes the fields, so isInitialized reports false during its
        // own updates; it is set again at the end even when parsing failed.
        ready = false;
        try {
            TmBetrag rate = TmBetrag.getGuiToTmbetrag(app, rateField.getText());
            if (type == 1) {
                TmBetrag netto = TmBetrag.getGuiToTmbetrag(app, nettoField.getText());
                TmBetrag sum = TmBetrag.getBrutto(rate, netto);
                bruttoField.setText(sum.getTmbetragToGui(app));
                // Tax is the gross amount minus the net amount, e.g. 119.00 gross and 100.00 net
                // give 19.00.
                taxField.setText(sum.minus(netto).getTmbetragToGui(app));
            } else if (type == 2) {
                TmBetrag sum = TmBetrag.getGuiToTmbetrag(app, bruttoField.getText());
                TmBetrag netto = TmBetrag.getNetto(rate, sum);
                nettoField.setText(netto.getTmbetragToGui(app));
                taxField.setText(sum.minus(netto).getTmbetragToGui(app));
            } else if (type == 10) {
                // Sends the value of the field that matches the configured price type, then hides
                // the dialog.
                callback.onMessage(TmBetrag.getGuiToTmbetrag(app, (brutto ? bruttoField : nettoField).getText()));
                setVisible(false);
            }
        } catch (Exception ex) {
            // unvollständige Eingabe: nichts rechnen
        }
        ready = true;
    }
}
