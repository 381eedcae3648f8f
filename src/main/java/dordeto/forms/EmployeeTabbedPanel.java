/*
 * Hosts a tabbed pane whose first tab is the overview panel and whose other tabs each edit one
 * AbrechnungDto. Opening in mode new always adds a tab; any other mode first looks for a tab that
 * already holds the same dto object and selects it instead. Titles are built from the dto's names,
 * and refresh and close find their tabs by component or by dto identity.
 */
package dordeto.forms;

import java.awt.Component;

import javax.swing.JPanel;

import dordeto.AppContext;
import dordeto.dto.AbrechnungDto;

public final class EmployeeTabbedPanel extends JPanel {
	
	/**
	 * Static and set on every construction, so all instances share the last value.
	 */
	public static String defaultTitle;
	private AppContext settings;
	private OverviewPanel overviewPanel;
	
    public EmployeeTabbedPanel( AppContext _settings ) 
    {
        initComponents();
        
        settings = _settings;
        
        // Added before any employee tab, so it takes index 0, which the loops below skip by
        // starting at 1.
        overviewPanel = new OverviewPanel( settings, this );
        
        tabbedPane.add( OverviewPanel.title, overviewPanel );
        
        defaultTitle = "Lohnabrechnungen";
    }
    
    public final void openEmployeeTab( String creatingMode, 
    		AbrechnungDto employee )
    {
    	String title = buildTabTitle( employee );
    	
    	if( creatingMode.equals( "new" ))
    	{
    		addEmployeeTab( title, creatingMode, employee );
    		return;
    	}
    	else
    	{
        	boolean hasTab = false;

        	for( int i = 1; i < tabbedPane.getTabCount(); i++ )
        	{
            	Component panel = tabbedPane.getComponentAt( i );
            	
            	if( panel instanceof EmployeeTab == false ) continue;
            	
    			AbrechnungDto comparedEmployee = 
    					((EmployeeTab)tabbedPane.getComponentAt( i )).getEmployee();
    			
    			// Reference comparison: a different dto object with equal content gets its own
    			// tab.
    			if( employee == comparedEmployee )
    			{
    				tabbedPane.setSelectedIndex( i );
    				hasTab = true;
    				break;
    			}
        	}
        	
        	if( hasTab == false )
        	{
        		addEmployeeTab( title, creatingMode, employee );
        	}
    	}
    }
    
    private void addEmployeeTab( String title, String mode, AbrechnungDto employee )
    {
		EmployeeTab panel = new EmployeeTab( settings, mode, employee, 
				overviewPanel, this );
		tabbedPane.addTab( title, panel );
		
		// Replaces the plain title with a TabHeader for the tab just added, which sits at the last
		// index.
		tabbedPane.setTabComponentAt( tabbedPane.getTabCount() - 1, 
				new TabHeader( settings, tabbedPane, panel ));
		
		tabbedPane.setSelectedIndex( tabbedPane.getTabCount() - 1 );
    }
    
    public final void refreshTabTitle( Component component, AbrechnungDto employee )
    {
    	String title = buildTabTitle( employee );
    	
    	for( int i = 1; i < tabbedPane.getTabCount(); i++ )
    	{
        	Component comp = tabbedPane.getComponentAt( i );
        	
        	// Only the tab whose component is the given one is retitled; if none matches, nothing
        	// changes.
        	if( comp != component ) continue;

        	tabbedPane.setTitleAt( i, title );
        	
        	tabbedPane.revalidate();
        	tabbedPane.repaint();
        	tabbedPane.updateUI();
        	
        	break;
    	}
    }
    
    /**
     * Last name Mustermann and first name Max give Mustermann, Max; an empty first name gives just
     * Mustermann; an empty last name gives Neuer Mitarbeiter whatever the first name is.
     */
    private static String buildTabTitle( AbrechnungDto employee )
    {
    	String title;
    	
    	if( employee.getLastName().isEmpty() )
    	{
    		title = "Neuer Mitarbeiter";
    	}
    	else
    	{
    		title = employee.getLastName();
    		
    		if( employee.getFirstName().isEmpty() == false )
    		{
    			title +=", ";
    			title +=employee.getFirstName();
    		}
    	}
    	
    	return title;
    }
    
    public final void closeEmployeeTabs( AbrechnungDto employee )
    {
		for( int i = 0; i < tabbedPane.getTabCount(); i++ )
		{
			Component component = tabbedPane.getComponentAt( i );
			
			if( component == overviewPanel ) continue;
			
			if( component instanceof EmployeeTab == false ) continue;
			
			EmployeeTab employeeTab = 
					(EmployeeTab)tabbedPane.getComponentAt( i );
			
			// Tabs are matched by dto reference, not by content.
			if( employeeTab.getEmployee() != employee ) continue;
			
			tabbedPane.remove( i );
			
		}
    }

    /**
     * Builds only the tab pane, which fills the panel in both directions from a preferred 400 by
     * 300 size.
     */
    private void initComponents() {

        tabbedPane = new javax.swing.JTabbedPane();

        javax.swing.GroupLayout panelLayout = new javax.swing.GroupLayout(this);
        this.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
    }                       

    private javax.swing.JTabbedPane tabbedPane;
}
