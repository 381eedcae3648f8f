package dordeto.artikel;

/**
 * Holds the id of the selected article.
 * An id equal to -1 means that no article is selected.
 */
public final class SelectedArticle
{
    /**
     * -1 is the starting value and means no article. The bestand model compares its decimal text
     * with stored ids.
     */
    private int	artikelId	= -1;

    /**
     * Returns the id of the selected article, or -1 if no article is selected.
     */
    public int getArtikelId()
    {
        return artikelId;
    }

    /**
     * Sets the id of the selected article; -1 means that no article is selected.
     */
    public void setArtikelId(final int artikelId)
    {
        this.artikelId = artikelId;

    }
}
