/*
 * Holds one mutable filter string, starting empty, that the supplier selection dialog writes and
 * its table model reads.
 */
package dordeto.supplier;

public final class FilterState
{
    private String filter = "";
    
    public final String getFilter()
    {
        return filter;
    }
    
    public final void setFilter(String filter)
    {
        this.filter = filter;
    }
}
