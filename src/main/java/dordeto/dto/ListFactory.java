package dordeto.dto;

import java.util.ArrayList;
import java.util.List;

/** Legt die Listen der Speicher an. */
public final class ListFactory {

    private ListFactory() {
    }

    public static List newList() {
        return new ArrayList();
    }
}
