package dordeto;

import javax.swing.JOptionPane;

/**
 * Hinweis, dass eine Funktion in dieser Version gesperrt ist (AppLog.isRestricted).
 */
public class RestrictionNotice {

    public static void show(AppContext ctx) {
        ctx.endBusy();
        JOptionPane.showMessageDialog(ctx.getMainFrame(), ctx.textByKey("restriktion.hinweis"), ctx.getText(60), JOptionPane.WARNING_MESSAGE);
    }
}
