/*
 * Holds a mutable int index that reads -1 until setIndex is first called.
 */
package dordeto.delivery;

public final class SelectionHolder {

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    private int index = -1;
}
