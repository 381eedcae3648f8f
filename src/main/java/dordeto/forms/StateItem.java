/*
 * An entry for a state selection box that pairs a GermanState with its display name; toString
 * returns the name, which is what a combo box shows.
 */
package dordeto.forms;

/** Eintrag der Bundesland-Auswahl: Kennung und Name. */
public final class StateItem {

    private final GermanState state;
    private final String name;

    public StateItem(GermanState state, String name) {
        this.state = state;
        this.name = name;
    }

    public GermanState getState() {
        return state;
    }

    @Override
    public String toString() {
        return name;
    }
}
