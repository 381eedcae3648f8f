package dordeto.dto;

import java.util.ArrayList;
import java.util.List;

import dordeto.AppContext;

/**
 * Die Umsatzsteuer-Voranmeldungen (UmstDto). Sortierung7 kennt nur die Reihenfolge der Eingabe.
 */
public final class UmstManager {

    private List voranmeldungen = new ArrayList();
    AppContext context;

    public UmstManager(AppContext context) {
        this.context = context;
    }

    public final List getVoranmeldungen() {
        return voranmeldungen;
    }

    /** Reihenfolge der Eingabe: die Liste bleibt, wie sie ist. */
    public final void sort() {
    }
}
