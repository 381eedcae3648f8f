package dordeto;

import javax.swing.JOptionPane;

/**
 * Einrichtung eines Zusatzmoduls. Der Kauf laeuft ueber den Anbieter; dieser Programmteil hat keine
 * Verbindung dorthin: die Zahlung gilt als nicht erfolgt, es wird kein Modul aktiviert.
 */
public class InvoiceHelper {

    public static void openModuleSetup(AppContext ctx) {
        JOptionPane.showMessageDialog(ctx.getMainFrame(), ctx.getText(1465) + "\n" + ctx.getText(304), ctx.getText(60),
                JOptionPane.INFORMATION_MESSAGE);
    }
}
