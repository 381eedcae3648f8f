/*
 * Modal dialog that edits up to five description and amount lines and their sum for one
 * AbrechnungDto. The constructor copies the dto into the fields, reading the amounts from one
 * semicolon-separated string, and registers the fields with TmListeners under codes 1 and 2. Those
 * are the two cases setValue handles: 1 saves, and 2 recomputes the read-only sum from the amount
 * fields. Saving validates, writes descriptions, amounts and sum back into the dto, asks the
 * owning PayslipPanel to calculate and, only if that succeeds, passes it the sum and hides the
 * dialog. Cancel and the Escape key only hide it.
 */
package dordeto.forms;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTextField;

import dordeto.AppContext;
import dordeto.dto.AbrechnungDto;
import dordeto.dto.TmBetrag;
import dordeto.dto.validation.ValidationErrors;
import dordeto.fromTemplate.AboutDialog;
import dordeto.fromTemplate.TmListeners;
import dordeto.fromTemplate.ValueHolder;

public final class DetailsDialog extends JDialog implements ValueHolder
{
	/**
	 * Static, so every dialog instance shares it; each constructor run sets it again to the same
	 * text before using it as the title.
	 */
	private static String dialogTitle;

	/**
	 * Reported by isInitialized; it stays false until the constructor has filled and bound every
	 * field, and nothing resets it afterwards.
	 */
	private boolean ready = false;
	
	private AppContext settings;
	private AbrechnungDto employee;
	/**
	 * Receives calculate and setGross after a successful save; the dto is written before calculate
	 * is called.
	 */
	private PayslipPanel parent;

    public DetailsDialog( AppContext _settings, AbrechnungDto _employee, PayslipPanel _parent ) 
    {
    	// Modal, with the application frame as owner, so setVisible(true) on this dialog blocks
    	// its caller until the dialog is hidden.
    	super( _settings.getFrame(), true );
    	// Must run first: it creates every field used below and ends with pack, which sets the
    	// size the centering step works from.
    	initComponents();
    	
    	{
    		settings = _settings;
    		employee = _employee;
    		parent = _parent;
    		
    		{
    			// Escape hides the dialog whenever its window has focus, the same as Cancel, and
    			// leaves the dto unchanged.
    			EscapeKeyListener ekl = new EscapeKeyListener( this );
    			javax.swing.KeyStroke ks = javax.swing.KeyStroke.getKeyStroke( 
    					java.awt.event.KeyEvent.VK_ESCAPE, 
    					0 );
    	        getRootPane().registerKeyboardAction( ekl, ks, JComponent.WHEN_IN_FOCUSED_WINDOW );
    		}
    		
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Dimension screenSize = toolkit.getScreenSize();
            // Centers on the screen using the packed size; for example, a 1920-pixel-wide screen
            // and a 600-pixel-wide dialog give x = (1920 - 600) / 2 = 660.
            setLocation( ( screenSize.width - this.getWidth()) / 2, 
            						( screenSize.height - this.getHeight()) / 2 );
    		
    		dialogTitle = "Details";
    		
    		this.setTitle( dialogTitle );
    		
    		// Replaces the placeholder texts that initComponents puts in every field, so any field
    		// the dto data does not overwrite below ends up empty.
    		description1Field.setText( "" );
    		description2Field.setText( "" );
    		description3Field.setText( "" );
    		description4Field.setText( "" );
    		description5Field.setText( "" );
    		amount1Field.setText( "" );
    		amount2Field.setText( "" );
    		amount3Field.setText( "" );
    		amount4Field.setText( "" );
    		amount5Field.setText( "" );
    		sumField.setText( "" );
    		
    		// The sum is never typed; it is loaded here and afterwards only rewritten by
    		// setValue(2).
    		AboutDialog.setFieldEditable( sumField, false );

    		description1Field.setText( employee.getDescription1() );
    		description2Field.setText( employee.getDescription2() );
    		description3Field.setText( employee.getDescription3() );
    		description4Field.setText( employee.getDescription4() );
    		description5Field.setText( employee.getDescription5() );
    		
    		// String.split drops trailing empty strings, so the closing E that saveEntries appends
    		// keeps empty amount slots: 5,00;;;;;E yields six parts, while 5,00;;;; would yield
    		// just one.
    		String[] am = employee.getAmounts().split( ";" );
    		
    		// Amounts are shown only when at least five parts exist; otherwise all five amount
    		// fields stay empty, as with an empty string, which splits into one part.
    		if( am.length > 4 )
    		{
    			amount1Field.setText( TmBetrag.dbToGui( settings, am[ 0 ] ));
    			amount2Field.setText( TmBetrag.dbToGui( settings, am[ 1 ] ));
    			amount3Field.setText( TmBetrag.dbToGui( settings, am[ 2 ] ));
    			amount4Field.setText( TmBetrag.dbToGui( settings, am[ 3 ] ));
    			amount5Field.setText( TmBetrag.dbToGui( settings, am[ 4 ] ));
    		}
    		
    		// The stored sum is shown as saved and is not recomputed from the amounts just loaded.
    		sumField.setText( TmBetrag.dbToGui( settings, employee.getSum() ));
    		
    		// Code 1 matches the save case of setValue; every description and amount field is
    		// registered with it.
    		TmListeners.bindTextKeys( this, description1Field, 1 );
    		TmListeners.bindTextKeys( this, description2Field, 1 );
    		TmListeners.bindTextKeys( this, description3Field, 1 );
    		TmListeners.bindTextKeys( this, description4Field, 1 );
    		TmListeners.bindTextKeys( this, description5Field, 1 );
    		TmListeners.bindTextKeys( this, amount1Field, 1 );
    		TmListeners.bindTextKeys( this, amount2Field, 1 );
    		TmListeners.bindTextKeys( this, amount3Field, 1 );
    		TmListeners.bindTextKeys( this, amount4Field, 1 );
    		TmListeners.bindTextKeys( this, amount5Field, 1 );
    		
    		// Code 2 matches the recompute case of setValue and is bound only to the five amount
    		// fields, so no description field is tied to the sum.
    		TmListeners.bindTextComponent( this, amount1Field, 2 );
    		TmListeners.bindTextComponent( this, amount2Field, 2 );
    		TmListeners.bindTextComponent( this, amount3Field, 2 );
    		TmListeners.bindTextComponent( this, amount4Field, 2 );
    		TmListeners.bindTextComponent( this, amount5Field, 2 );
    	}
    	
    	// Set last, so isInitialized reports true only once every field holds dto data and all
    	// bindings exist.
    	ready = true;
    }

    @Override
    public final boolean isInitialized()
    {
    	return ready;
    }
    
    /**
     * Dispatches on the codes bound in the constructor; any other value does nothing.
     */
    @Override
    public final void setValue( int p )
    {
   		switch( p )
   		{
   		case 1:
   	   		saveEntries();
   	   		break;
   	   		
   		case 2:
   		{
   			// Adds up every non-empty amount field, starting from a new TmBetrag; empty fields are
   			// skipped, not parsed.
   			TmBetrag temp = new TmBetrag();
   			
    		if( amount1Field.getText().isEmpty() == false )
    		{
    			try
    			{
    				temp = temp.plus( TmBetrag.getGuiToTmbetrag( settings, amount1Field.getText() ));
    			}catch( Exception err )
    			{
    				// A field that cannot be parsed ends the recompute at once and leaves the sum
    				// field with its previous text; for example, 10,00 followed by unparsable text
    				// in the second field leaves the old sum showing.
    				return;
    			}
    		}
    		
    		if( amount2Field.getText().isEmpty() == false )
    		{
    			try
    			{
    				temp = temp.plus( TmBetrag.getGuiToTmbetrag( settings, amount2Field.getText() ));
    			}catch( Exception err )
    			{
    				return;
    			}
    		}
    		
    		if( amount3Field.getText().isEmpty() == false )
    		{
    			try
    			{
    				temp = temp.plus( TmBetrag.getGuiToTmbetrag( settings, amount3Field.getText() ));
    			}catch( Exception err )
    			{
    				return;
    			}
    		}
    		
    		if( amount4Field.getText().isEmpty() == false )
    		{
    			try
    			{
    				temp = temp.plus( TmBetrag.getGuiToTmbetrag( settings, amount4Field.getText() ));
    			}catch( Exception err )
    			{
    				return;
    			}
    		}
    		
    		if( amount5Field.getText().isEmpty() == false )
    		{
    			try
    			{
    				temp = temp.plus( TmBetrag.getGuiToTmbetrag( settings, amount5Field.getText() ));
    			}catch( Exception err )
    			{
    				return;
    			}
    		}
    		
    		// The total's toString form goes through the same dbToGui conversion the constructor
    		// applies to stored amounts; with 10,00 and 2,50 entered, the field shows their total
    		// in that display form.
    		sumField.setText( TmBetrag.dbToGui( settings, temp.toString() ));
    		break;
   		}
   		}
    }
    
    /**
     * Validates all five lines first and changes nothing while any error remains; only then does
     * it write the dto, run the parent's calculation and hide the dialog.
     */
    final void saveEntries()
    {
		ValidationErrors errors = new ValidationErrors();
		// Only the first amount is checked without the trailing true flag that amounts two to five
		// receive.
		errors.checkAmount( settings, amount1Field, "Betrag" );
		errors.checkAmount( settings, amount2Field, "Betrag", true );
		errors.checkAmount( settings, amount3Field, "Betrag", true );
		errors.checkAmount( settings, amount4Field, "Betrag", true );
		errors.checkAmount( settings, amount5Field, "Betrag", true );

		// The first line always needs a description; trim makes a text of only spaces count as
		// missing.
		if( description1Field.getText().trim().isEmpty() )
		{
			errors.addError( "Zeile 1" );
		}
        
        // Lines two to five need a description only when their amount is filled; the amount test
        // does not trim, so an amount of only spaces still demands a description.
        if( amount2Field.getText().isEmpty() == false && 
        		description2Field.getText().trim().isEmpty() )
        {
			errors.addError( "Zeile 2" );
        }
        
        if( amount3Field.getText().isEmpty() == false && 
        		description3Field.getText().trim().isEmpty() )
        {
			errors.addError( "Zeile 3" );
        }
        
        if( amount4Field.getText().isEmpty() == false && 
        		description4Field.getText().trim().isEmpty() )
        {
			errors.addError( "Zeile 4" );
        }
        
        if( amount5Field.getText().isEmpty() == false && 
        		description5Field.getText().trim().isEmpty() )
        {
			errors.addError( "Zeile 5" );
        }
        
		// Any error stops the save here, before the dto is touched.
		boolean result = shouldProceed( errors );
		
		if( result == false ) return;
    	
    	// Descriptions are stored as typed, without the trim used in the checks.
    	employee.setDescription1( description1Field.getText() );
    	employee.setDescription2( description2Field.getText() );
    	employee.setDescription3( description3Field.getText() );
    	employee.setDescription4( description4Field.getText() );
    	employee.setDescription5( description5Field.getText() );
    	
    	// Stored form: five converted amounts, each followed by a semicolon, then E; the
    	// constructor needs at least five parts from this string to show the amounts.
    	String amounts = 
        	TmBetrag.guiToDb( settings, amount1Field.getText() ) + ";" +
        	TmBetrag.guiToDb( settings, amount2Field.getText() ) + ";" +
        	TmBetrag.guiToDb( settings, amount3Field.getText() ) + ";" +
        	TmBetrag.guiToDb( settings, amount4Field.getText() ) + ";" +
        	TmBetrag.guiToDb( settings, amount5Field.getText() ) + ";" +
        	"E";
    	
    	employee.setAmounts( amounts );
    	// The sum is taken from the displayed sum field rather than added up again here.
    	employee.setSum( TmBetrag.guiToDb( settings, sumField.getText() ));
    	
        // Runs after the dto holds the new values; if calculate reports false, the dialog stays
        // open but the dto keeps what was written above.
        result = parent.calculate();
		
		if( result == false ) return;
		
        // Passes the sum in its display form, exactly as shown in the field.
        parent.setGross( sumField.getText() );
        
        // Hidden, not disposed, so this dialog object and its field contents remain.
        this.setVisible( false );
    }
    
    // Shows the collected errors, if any; saving only continues without errors
    private boolean shouldProceed( ValidationErrors errors )
    {
		boolean result = true;
		
		if( errors.hasErrors() == true )
		{
			errors.showErrors( settings );
			result = false;
		}
		
		return result;
    }

    /**
     * Builds the components and layouts; the jTextFieldN texts are placeholders the constructor
     * clears, and the closing pack gives the size the constructor centers on.
     */
    private void initComponents() 
    {

        incomePanel = new javax.swing.JPanel();
        description1Field = new javax.swing.JTextField();
        description2Field = new javax.swing.JTextField();
        description3Field = new javax.swing.JTextField();
        description4Field = new javax.swing.JTextField();
        description5Field = new javax.swing.JTextField();
        amount1Field = new javax.swing.JTextField();
        amount2Field = new javax.swing.JTextField();
        amount3Field = new javax.swing.JTextField();
        amount4Field = new javax.swing.JTextField();
        amount5Field = new javax.swing.JTextField();
        eurLabel1 = new javax.swing.JLabel();
        eurLabel2 = new javax.swing.JLabel();
        eurLabel3 = new javax.swing.JLabel();
        eurLabel4 = new javax.swing.JLabel();
        eurLabel5 = new javax.swing.JLabel();
        eurLabel6 = new javax.swing.JLabel();
        sumField = new javax.swing.JTextField();
        sumLabel = new javax.swing.JLabel();
        cancelButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();

        // The window's close button disposes the dialog, whereas Cancel, Escape and a successful
        // save only hide it.
        setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE 
        		);

        incomePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Einkommen"));

        description1Field.setText("jTextField1");

        description2Field.setText("jTextField2");

        description3Field.setText("jTextField3");

        description4Field.setText("jTextField4");

        description5Field.setText("jTextField5");

        amount1Field.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        amount1Field.setText("jTextField6");
        // Only the first amount field gets the listener that clears a 0,00 value; the listener
        // reads amount1Field only when focus arrives, so it can be attached before the constructor
        // body runs.
        amount1Field.addFocusListener( new AmountFocusListener( this ));

        amount2Field.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        amount2Field.setText("jTextField7");

        amount3Field.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        amount3Field.setText("jTextField8");

        amount4Field.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        amount4Field.setText("jTextField9");

        amount5Field.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        amount5Field.setText("jTextField10");

        eurLabel1.setText("EUR");

        eurLabel2.setText("EUR");

        eurLabel3.setText("EUR");

        eurLabel4.setText("EUR");

        eurLabel5.setText("EUR");

        eurLabel6.setText("EUR");

        sumField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        sumField.setText("jTextField11");

        sumLabel.setText("Summe:");

        javax.swing.GroupLayout incomePanelLayout = new javax.swing.GroupLayout(incomePanel);
        incomePanel.setLayout(incomePanelLayout);
        // Three columns: descriptions with the sum label right-aligned beneath them, amount fields
        // with the sum field, and the EUR labels.
        incomePanelLayout.setHorizontalGroup(
            incomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(incomePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(incomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(incomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(description1Field, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                        .addComponent(description2Field)
                        .addComponent(description3Field)
                        .addComponent(description4Field)
                        .addComponent(description5Field))
                    .addComponent(sumLabel, javax.swing.GroupLayout.Alignment.TRAILING))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(incomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(amount1Field)
                    .addComponent(amount2Field)
                    .addComponent(amount3Field)
                    .addComponent(amount4Field)
                    .addComponent(amount5Field, javax.swing.GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
                    .addComponent(sumField))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(incomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(eurLabel1)
                    .addComponent(eurLabel2)
                    .addComponent(eurLabel3)
                    .addComponent(eurLabel4)
                    .addComponent(eurLabel5)
                    .addComponent(eurLabel6))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Six rows, each on a shared baseline: five description, amount and EUR rows, then the sum
        // row.
        incomePanelLayout.setVerticalGroup(
            incomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(incomePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(incomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(description1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(amount1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(eurLabel1))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(incomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(description2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(amount2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(eurLabel2))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(incomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(description3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(amount3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(eurLabel3))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(incomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(description4Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(amount4Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(eurLabel4))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(incomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(description5Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(amount5Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(eurLabel5))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(incomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(eurLabel6)
                    .addComponent(sumField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(sumLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Icon images are loaded from the root of the classpath.
        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png")));
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.setText("Speichern");
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The buttons sit right-aligned below the income panel, save before cancel.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(incomePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 326, Short.MAX_VALUE)
                        .addComponent(saveButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(incomePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }                                 


    /**
     * Hides without writing anything to the dto; edits stay in the fields.
     */
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {                                             
        this.setVisible( false );
    }                                            

    /**
     * Takes the same path as setValue(1).
     */
    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {                                           
    	saveEntries();
    }                                          

    /**
     * Package-private, unlike the other fields, because AmountFocusListener reads and clears it
     * directly.
     */
    JTextField amount1Field;
    private javax.swing.JButton cancelButton;
    private javax.swing.JTextField description1Field;
    private javax.swing.JTextField description2Field;
    private javax.swing.JTextField description3Field;
    private javax.swing.JTextField description4Field;
    private javax.swing.JTextField description5Field;
    private javax.swing.JLabel eurLabel1;
    private javax.swing.JLabel eurLabel2;
    private javax.swing.JLabel eurLabel3;
    private javax.swing.JLabel eurLabel4;
    private javax.swing.JLabel eurLabel5;
    private javax.swing.JLabel eurLabel6;
    private javax.swing.JTextField amount2Field;
    private javax.swing.JTextField amount3Field;
    private javax.swing.JTextField amount4Field;
    private javax.swing.JTextField amount5Field;
    private javax.swing.JPanel incomePanel;
    private javax.swing.JButton saveButton;
    private javax.swing.JTextField sumField;
    private javax.swing.JLabel sumLabel;
}
