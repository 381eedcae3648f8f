package dordeto.stock;

import dordeto.artikel.ArticlePanel;
import dordeto.dto.BestandDto;
import dordeto.fromTemplate.MessageListener;

/**
 * Callback for StockMergeDialog.
 * Selects the resulting merged item in the stock table
 * and updates the stock display in ArticlePanel.
 */
final class StockPickCallback implements MessageListener {
    private StockSelectionDialog dialog;

    StockPickCallback(final StockSelectionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Called by the merge dialog.
     * Selects the resulting merged stock item and updates the UI.
     *
     * @param param the merged BestandDto
     */
    public final void onMessage(final Object param) {
        // The merge dialog must pass a BestandDto, otherwise this cast throws.
        final BestandDto dto = (BestandDto) param;
        // Selection matches by identity, so the item is highlighted only if it is the same object
        // as in the stock list.
        this.dialog.selectStock(dto);
        ArticlePanel.updateStock(this.dialog.app, String.valueOf(dto.getArtikelid()));
    }
}
