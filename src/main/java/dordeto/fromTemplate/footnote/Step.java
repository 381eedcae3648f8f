/*
 * A page of the step frame: attach runs before refreshState, and save runs only on finish.
 */
package dordeto.fromTemplate.footnote;

import javax.swing.JPanel;

public interface Step {

    String getDescription();

    void refreshState();

    JPanel getPanel();

    void attach(FootnoteStepFrame frame);

    void save();
}
