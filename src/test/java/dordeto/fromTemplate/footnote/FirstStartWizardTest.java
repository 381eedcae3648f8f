/*
 * Runs the first-start wizard end to end on the Swing event thread. A fresh data directory gives a
 * context with a start count of 1, and the wizard built with true lists five step descriptions.
 * Five clicks on the button whose listener is a FinishListener close it and leave the main window
 * visible. A second AppContext then reads back a start count of 2, the four stored defaults and
 * one payment method.
 */
package dordeto.fromTemplate.footnote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.DordeTo;
import dordeto.MainWindow;
import dordeto.dto.Datenbank;

/** Der Einrichtungsassistent beim ersten Start: fuenf Schritte, Fertig speichert alle und oeffnet das Hauptfenster. */
class FirstStartWizardTest {

    @TempDir
    Path data;

    @Test
    void firstStartRunsTheFiveStepsAndFinishSavesThemAndShowsTheMainWindow() throws Exception {
        DordeTo.dataPath = data.toString();
        AppContext ctx = new AppContext();
        assertEquals(1, ctx.getSettings().getUsage().getStats().getStarts());
        MainWindow main = new MainWindow(ctx);
        // A one-element array lets the lambda running on the event thread hand the frame back to
        // the test thread.
        FootnoteStepFrame[] wizard = new FootnoteStepFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            wizard[0] = new FootnoteStepFrame(ctx, true);
            wizard[0].setVisible(true);
        });
        // Descriptions must match texts 85 to 89 in this order, so the panel order matters.
        assertEquals(Arrays.asList(ctx.getText(85), ctx.getText(86), ctx.getText(87), ctx.getText(88), ctx.getText(89)),
                wizard[0].panels.stream().map(Step::getDescription).collect(Collectors.toList()));
        JButton next = finishButton(wizard[0]);
        // The same button is clicked each time, and only after the fifth click do the checks below
        // run.
        for (int i = 0; i < 5; i++) {
            SwingUtilities.invokeAndWait(next::doClick);
        }
        assertFalse(wizard[0].isVisible());
        assertTrue(main.isVisible());
        SwingUtilities.invokeAndWait(main::dispose);

        AppContext restart = new AppContext();
        assertEquals(2, restart.getSettings().getUsage().getStats().getStarts());
        Datenbank db = restart.getData();
        List<String> defaults = Arrays.asList(db.getOwnAddressManager().findDefault().getAdressName(),
                db.getTextTemplateStore().getDefaultTemplate().getName(), db.getBankdaten().findDefault().getName(),
                db.getFooter().findDefault().getName());
        assertEquals(Arrays.asList("Ersteinrichtung", "Ersteinrichtung", "Ersteinrichtung", "Ersteinrichtung"), defaults);
        assertEquals(1, db.getPaymentMethodStore().getAll().size());
    }

    /**
     * Depth-first search for the first button whose first action listener is a FinishListener,
     * returning null when none exists. A matching subtree is searched twice, once to test and once
     * to return the result.
     */
    private static JButton finishButton(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JButton && ((JButton) child).getActionListeners()[0] instanceof FinishListener) {
                return (JButton) child;
            }
            if (child instanceof Container && finishButton((Container) child) != null) {
                return finishButton((Container) child);
            }
        }
        return null;
    }
}
