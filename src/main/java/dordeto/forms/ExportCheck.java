package dordeto.forms;

import dordeto.AppContext;
import dordeto.DordeTo;

/** Ob die Lohnabrechnung als PDF ausgegeben oder gedruckt werden darf. */
final class ExportCheck {

    private ExportCheck() {
    }

    static boolean isAllowed(AppContext ctx) {
        return !DordeTo.isExpired();
    }
}
