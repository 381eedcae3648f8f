package dordeto.delivery;

/**
 * selected delivery id holder
 */
public final class SelectedDeliveryHolder {
    /**
     * Defaults to 0; the position model reads it on every filter check, so a change takes effect
     * on the next row lookup.
     */
    private int selectedId;

    /**
     * the ID of the delivery whose positions are shown
     *
     * @return the id
     */
    public final int getSelectedId() {
        return this.selectedId;
    }

    /**
     * sets the ID of the delivery whose positions are shown
     *
     * @param id the id
     */
    public final void setSelectedId(int id) {
        this.selectedId = id;
    }
}
