package dordeto.artikel;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import dordeto.AppContext;
import dordeto.dto.ArtikelDto;
import dordeto.fromTemplate.Resettable;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;

/**
 * Panel showing the article's note.
 */
public final class ArtikelNotePanel extends JPanel implements Resettable, ValueHolder
{
    /** Panel's title. */
    public static String	panelTitle;

    /** Application context. */
    private AppContext	app;

    /** Parent component. */
	private ArtikelEditPanel	parent;

    /** Article to be edited. */
    private ArtikelDto	article;

    /** Indicates if this panel has been initialized. */
    private boolean		initialized	= false;
    private JScrollPane scrollPane;
    private JTextArea textArea;

    /**
     * Creates an editor for an article's note.
     * 
     * @param app
     *            application context
     * @param parent
     *            parent component
     * @param article
     *            the article
     */
	public ArtikelNotePanel(final AppContext app, final ArtikelEditPanel parent, final ArtikelDto article)
    {
    	scrollPane = new JScrollPane();
    	textArea = new JTextArea();
    	textArea.setColumns(20);
    	// The text area uses the text field font, so the note matches the other input fields.
    	textArea.setFont(UIManager.getFont("TextField.font"));
    	// Line wrapping limits scrolling to the vertical direction.
    	textArea.setLineWrap(true);
    	textArea.setRows(5);
    	scrollPane.setViewportView(textArea);
    	GroupLayout groupLayout = new GroupLayout(this);
    	groupLayout.setHorizontalGroup(
    		groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    			.addGroup(groupLayout.createSequentialGroup()
    				.addContainerGap()
    				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 302, Short.MAX_VALUE)
    				.addContainerGap())
    	);
    	groupLayout.setVerticalGroup(
    		groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    			.addGroup(groupLayout.createSequentialGroup()
    				.addContainerGap()
    				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
    				.addContainerGap())
    	);
    	setLayout(groupLayout);
        this.app = app;
        this.parent = parent;
        // article must not be null, because its note text is read into the area below.
        this.article = article;

        // The title is static, so every new panel overwrites the value shared by all instances.
        panelTitle = this.app.getText(1402);

        /*
         * Initialize form.
         */
        textArea.setText("");

        /*
         * Initialize fields.
         */
        this.textArea.setText(this.article.getDetbes());

        /*
         * Register change handler.
         */
        TmListeners.bindTextArea(this.parent, this.textArea, 0);

        // Set last, so isInitialized is true only once the text and listener are in place.
        this.initialized = true;
    }

    /**
     * Applies the description from the text area to the article's data.
     * 
     * @param article
     *            the article
     */
    public void applyDescription(final ArtikelDto article)
    {
        // Writes to the article passed in, not to the one given to the constructor. The caller
        // chooses the target.
        article.setDetbes(this.textArea.getText());
    }

    @Override
    public boolean isInitialized()
    {
        return this.initialized;
    }

    /**
     * Does nothing. Edits in the text area are bound to the parent panel with type 0, so the
     * parent handles them.
     */
    @Override
    public void setValue(int type)
    {
        
    }
    
    @Override
    public void reset()
    {

    }

    @Override
    public void refresh()
    {

    }
}
