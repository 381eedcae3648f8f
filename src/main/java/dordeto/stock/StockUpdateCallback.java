package dordeto.stock;

import dordeto.dto.BestandDto;
import dordeto.fromTemplate.MessageListener;

/**
 * Callback for the split dialog.
 * Selects the stock item passed back by the split dialog in the table.
 */
final class StockUpdateCallback implements MessageListener {
    private StockSelectionDialog dialog;

    StockUpdateCallback(final StockSelectionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Called by the split dialog.
     * Selects the given stock item in the table.
     *
     * @param param the BestandDto to select
     */
    public final void onMessage(final Object param) {
        // The split dialog must pass a BestandDto; it is highlighted only if it is the same object
        // held in the stock list.
        final BestandDto dto = (BestandDto) param;
        this.dialog.selectStock(dto);
    }
}
