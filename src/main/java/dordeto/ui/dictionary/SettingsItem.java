package dordeto.ui.dictionary;

/**
 * Diese Klasse dient als Datenhalter und repräsentiert technisch ein
 * Menüelement.
 */
public class SettingsItem {

    /**
     * ID zu Identifikation
     */
    private int id = -1;
    /**
     * Pfad des Icons
     */
    private String title = "";

    /**
     * Konstruktor
     *
     * @param id ID zu Identifikation
     * @param command Angezeigter Text (wird nicht gespeichert)
     * @param title Pfad des Icons
     */
    public SettingsItem(int id, String command, String title) {
        super();
        this.id = id;
        // The command text is dropped. Title gets the third argument, which SettingsTreeRenderer
        // loads as an icon path, not as display text.
        this.title = title;
    }

    /**
     * Liefert Eigenschaft id zurück; diese enthält die ID des Menueitems.
     *
     * @return int
     */
    public final int getId() {
        return this.id;
    }

    /**
     * Liefert den Pfad des Icons
     *
     * @return String
     */
    public final String getTitle() {
        return this.title;
    }

}
