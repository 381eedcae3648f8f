/*
 * Swing table model that shows the suppliers returned by LieferantManager.getList() that pass the
 * text in a shared FilterState, without caching anything. Every getRowCount and getSupplierAt call
 * rescans the list, so row i means the i-th matching supplier in list order, and callers must fire
 * a data change after the filter or list changes. getValueAt maps 11 columns to supplier fields,
 * getColumnName adds an arrow to the header whose sort key matches the sort settings, and
 * configureColumns gives those 11 columns scaled widths.
 */
package dordeto.supplier;

import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import lombok.SneakyThrows;
import dordeto.AppContext;
import dordeto.dto.LieferantDto;
import dordeto.dto.LieferantManager;

public final class SupplierTableModel extends AbstractTableModel
{
	/**
	 * Source of the scale and sort settings and of the header texts.
	 */
	private AppContext context;
	private LieferantManager supplierList;
	/**
	 * Shared with the dialog; its text is read on every match check, so a change takes effect at
	 * the next rescan.
	 */
	private FilterState filter;

    public SupplierTableModel(AppContext context, LieferantManager supplierList, FilterState filter)
    {
    	super();
    	this.context 				= context;
    	this.supplierList 			= supplierList;
    	this.filter                 = filter;
    }

    /**
     * Counts matching suppliers by a full pass over the list on each call; the list is cast to
     * List<LieferantDto> without a check.
     */
    public final int getRowCount()
    {
        int result 					= 0;
        for(LieferantDto data : (List<LieferantDto>) supplierList.getList())
        {
        	if(matchesFilter(data))
            {
                result++;
            }
        }
        return result;
    }

    /**
     * Fixed at 11, matching columns 0 to 10 in getValueAt and getColumnName and the 11 widths set
     * in configureColumns.
     */
    public final int getColumnCount()
    {
        return 11;
    }
	
    /**
     * Looks up the supplier by filtered row, scanning the list up to that row on every cell, and
     * returns "" when the row is out of range. Column 6 joins Adr_1 and Adr_2 with a space, so a
     * null part appears as the text null; columns beyond 10 return "unknown".
     */
    public final Object getValueAt(int row, int col)
    {
    	LieferantDto supplier 		= null;
    	try
    	{
    		supplier 				= getSupplierAt(row);
    	}
    	catch(Exception e)
    	{
    		return "";
    	}
    	
    	if(col == 0)
    	{
    		//Nummer
    		return supplier.getNummer();
    	}
    	else if(col == 1)
        {
            //Lieferantenname
            return supplier.getLieferantenname();
        }
        else if(col == 2)
        {
            //Gruppe
            return supplier.getLieferantengruppe();
        }
        else if(col == 3)
        {
            //Status
            return supplier.getStatus();
        }   
        else if(col == 4)
        {
            //Anrede
            return supplier.getAnrede();
        }
        else if(col == 5)
        {
            return supplier.getName1();
        }
        else if(col == 6)
        {
            //Adresse 1 und 2            
            return supplier.getAdr_1() + " " + supplier.getAdr_2();
        }
        else if(col == 7)
        {
            return supplier.getAdr_3();
        }
        else if(col == 8)
        {
            return supplier.getAdr_4();
        }
        else if(col == 9)
        {
            return supplier.getAdr_5();
        }
        else if(col == 10)
        {
            return supplier.getAdr_7();
    	}
    	else
    	{
    		return "unknown";	
    	}
    	    	    	
    }

    /**
     * Each column passes a sort key to decorateHeader, and the settings are read again on every
     * call: keys are 0, 4, 5, 6, 1, 7, 8 and 10 for columns 0, 1, 2, 3, 5, 8, 9 and 10, while
     * columns 4, 6 and 7 pass -1 and get an arrow only if the setting itself is -1. Example:
     * setting 4 with ascending true turns column 1's header into "↑ " plus text 1321.
     */
    public final String getColumnName(int col)
    {
    	int sortierung9;
    	boolean sortierung9r;
    	
    	// sortierung9 names the sort key and sortierung9r the direction, true giving the up arrow.
    	sortierung9         = context.getSettings().getSortierung9();
        sortierung9r        = context.getSettings().isSortierung9r();
    	
        if(col == 0)
        {
            //Lieferantennummer
            return decorateHeader(sortierung9, sortierung9r, 0, context.getText(340));
        }
        else if(col == 1)
        {
            //Lieferantname
            return decorateHeader(sortierung9, sortierung9r, 4, context.getText(1321));
        }
        else if(col == 2)
        {
            //Gruppe
            return decorateHeader(sortierung9, sortierung9r, 5, context.getText(1413));
        }        
        else if(col == 3)
        {
        	//Status
            return decorateHeader(sortierung9, sortierung9r, 6, context.getText(3));
        }
        else if(col == 4)
        {
            //Anrede
            return decorateHeader(sortierung9, sortierung9r, -1, context.getText(17));
        }
        else if(col == 5)
        {
            return decorateHeader(sortierung9, sortierung9r, 1, context.getText(18));
        }
        else if(col == 6)
        {
            //Adresse
            return decorateHeader(sortierung9, sortierung9r, -1, context.getText(536));        	
        }
        else if(col == 7)
        {
            return decorateHeader(sortierung9, sortierung9r, -1, context.getText(22));
        }
        else if(col == 8)
        {
            return decorateHeader(sortierung9, sortierung9r, 7, context.getText(23));
        }
        else if(col == 9)
        {
            return decorateHeader(sortierung9, sortierung9r, 8, context.getText(24));
        }
        else if(col == 10)
        {
            return decorateHeader(sortierung9, sortierung9r, 10, context.getText(25));
        }
        else if(col == 11)
        {
        	// Columns 11, 12 and any other index return an empty header.
        	return "";
        }
        else if(col == 12)
        {
        	return "";
    	}
        else
        {
        	return "";
        }
    }
    
    /**
     * Prefixes the up arrow when the column is the sort column and the order is ascending, the
     * down arrow when descending, and returns the text unchanged otherwise.
     */
    private static String decorateHeader(int sortColumn, boolean ascending, int column, String text)
    {
    	String result;    	
    	
    	result = text;
    	
    	if(sortColumn == column && ascending == true)
    	{
    		result = "\u2191 " + result;
    	}
    	else if(sortColumn == column && ascending == false)
    	{
    		result = "\u2193 " + result;
    	}
    	
    	return result;
    }

    @SneakyThrows
    public final LieferantDto getSupplierAt(int row)
    {
        int count;
        count = 0;
        for(LieferantDto supplier : (List<LieferantDto>) supplierList.getList())
        {
        	if(matchesFilter(supplier))
            {
                if(count == row)
                {
                    return supplier;
                }                
                count++;
            }                
        }
        throw new Exception("IndexOutOfBound!");
    }

    /**
     * An empty filter lets every supplier through. Otherwise 20 fields are joined with "#" after
     * each, uppercased, and tested for containing the trimmed, uppercased filter, e.g. " müller "
     * becomes "MÜLLER". Null fields appear as the text null; a filter of spaces passes the empty
     * check, trims to "", and so still matches every supplier.
     */
    private boolean matchesFilter(LieferantDto supplier)
    {
        String filterstring = "", currentstring = "";
        boolean result = true;
        
        if(!filter.getFilter().isEmpty())
        {
            currentstring = 
            		                supplier.getNummer() + "#" +
                                    supplier.getAnrede()+ "#" +
                                    supplier.getName1()+ "#" +
                                    supplier.getName2()+ "#" +
                                    supplier.getName3() + "#" +                                     
                                    supplier.getLieferantenname() + "#" +
                                    supplier.getSteuernummer() + "#" +
                                    supplier.getLieferantengruppe() + "#" +
                                    supplier.getInternenotiz() + "#" +
                                    supplier.getStatus() + "#" +
                                    supplier.getKommentar()+ "#" +                                    
                                    supplier.getAdr_1()+ "#" +
                                    supplier.getAdr_2()+ "#" +
                                    supplier.getAdr_3()+ "#" +
                                    supplier.getAdr_4()+ "#" +
                                    supplier.getAdr_5()+ "#" +
                                    supplier.getAdr_6()+ "#" +
                                    supplier.getAdr_7()+ "#" +
                                    supplier.getTel() + "#" +
                                    supplier.getMail()+ "#";
            
            currentstring = currentstring.toUpperCase();
            filterstring = filter.getFilter().trim().toUpperCase();
            
            if(currentstring.contains(filterstring) == true){
            	result = true;
            }
            else{
            	result = false;
            }                
            
        }
        return result;
    }

    /**
     * Sets preferred widths in order of columns 0 to 10 as base pixels times the settings scale,
     * rounded; the table needs at least 11 columns or getColumn fails. Example: scale 1.25 turns
     * 75 into 93.75, rounded to 94, and 200 into 250.
     */
    public final void configureColumns(JTable supplierTable)
    {
        int w;
        TableColumnModel cm;
        double scale;

        //Scale besorgen
        scale 					= context.getSettings().getScale().toDouble();

        //Spaltenbreiten setzen
        w 						= 0;
        // w is the running column index, raised by one after each width so the widths follow the
        // column order of getValueAt.
        cm 						= supplierTable.getColumnModel();

        //Lieferantennummer
        cm.getColumn(w).setPreferredWidth((int) Math.round(scale * 75));
        w = w + 1;

        //Lieferantenname
        cm.getColumn(w).setPreferredWidth((int) Math.round(scale * 200));
        w = w + 1;

        //Gruppe
        cm.getColumn(w).setPreferredWidth((int) Math.round(scale * 140));
        w = w + 1;

        //Status
        cm.getColumn(w).setPreferredWidth((int) Math.round(scale * 100));
        w = w + 1;

        //Anrede
        cm.getColumn(w).setPreferredWidth((int) Math.round(scale * 100));
        w = w + 1;

        cm.getColumn(w).setPreferredWidth((int) Math.round(scale * 100));
        w = w + 1;

        //Adresse
        cm.getColumn(w).setPreferredWidth((int) Math.round(scale * 150));
        w = w + 1;

        cm.getColumn(w).setPreferredWidth((int) Math.round(scale * 200));
        w = w + 1;

        cm.getColumn(w).setPreferredWidth((int) Math.round(scale * 75));
        w = w + 1;

        cm.getColumn(w).setPreferredWidth((int) Math.round(scale * 150));
        w = w + 1;

        cm.getColumn(w).setPreferredWidth((int) Math.round(scale * 120));
        w = w + 1;

        //Apply columns
        supplierTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Sets the same column model the widths were written to, so the columns and their widths
        // stay as configured.
        supplierTable.setColumnModel(cm);
    }
}
