/*
 * Swing panel with one scrollable text area for a delivery's internal note. The constructor builds
 * the widgets, fills the area from the given LieferungDto or leaves it empty when the delivery is
 * null, then binds the area to the DeliveryPanel through TmListeners. saveTo copies the area's
 * text into a delivery.
 */
package dordeto.delivery;

import dordeto.AppContext;
import dordeto.dto.LieferungDto;
import dordeto.fromTemplate.TmListeners;

/**
 * Panel for the internal note of a delivery.
 */
public final class InternalNotePanel extends javax.swing.JPanel {

    /**
     * Creates new form InternalNotePanel
     */
    public InternalNotePanel(final AppContext texts,
            final DeliveryPanel formPanel,
            final LieferungDto delivery) {
        // initComponents must run before anything else here, because the lines below use noteArea.
        initComponents();
        this.texts = texts;
        this.form = formPanel;
        this.delivery = delivery;
        // title is static and reassigned by every construction, so all instances and readers see
        // the value set by the latest one.
        title = this.texts.getText(207);
        this.noteArea.setText("");
        if (this.delivery != null) {
            this.noteArea.setText(this.delivery.getInternenotiz());
        }
        // Binding happens after the note is loaded, so the setText calls above run before the
        // binding exists.
        TmListeners.bindTextArea(this.form, this.noteArea, 0);
    }

    /**
     * Writes the note of this panel into the given delivery.
     */
    public final void saveTo(final LieferungDto delivery) {
        // The target may be a different delivery from the one given to the constructor; any text,
        // including an empty one, overwrites its note.
        delivery.setInternenotiz(this.noteArea.getText());
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        scrollPane = new javax.swing.JScrollPane();
        noteArea = new javax.swing.JTextArea();

        // 20 columns and 5 rows only set the area's preferred size; the scroll pane's size comes
        // from the layout below.
        noteArea.setColumns(20);
        noteArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        noteArea.setRows(5);
        scrollPane.setViewportView(noteArea);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The scroll pane fills the panel inside container gaps, with preferred width 843 and
        // unbounded maximum, so it stretches with the panel.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 843, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Vertically the same, with preferred height 482.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 482, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    private javax.swing.JTextArea noteArea;
    private javax.swing.JScrollPane scrollPane;
    private AppContext texts;
    private DeliveryPanel form;
    private LieferungDto delivery;

    public static String title;
}
