/*
 * Holds one form status message as string flags and text, passed in through the constructors and
 * read back only through getters.
 */
package dordeto.fromTemplate;

/**
 * Nachricht an ein Formular: Statusmeldung (Eingabe leeren, Text, rot markieren, danach ausblenden;
 * "1" = ja) oder ein benannter Wert einer Vorlage.
 */
public class FormData {

    private String clearInput;
    private String message;
    private String markRed;
    /**
     * Stays "0" when the three-argument constructor is used; only the four-argument constructor
     * replaces it, and flags use "1" for yes.
     */
    private String hideAfter = "0";
    private String name;
    private String value;

    public FormData(String clearInput, String message, String markRed) {
        this.clearInput = clearInput;
        this.message = message;
        this.markRed = markRed;
    }

    public FormData(String clearInput, String message, String markRed, String hideAfter) {
        this(clearInput, message, markRed);
        this.hideAfter = hideAfter;
    }

    public String getClearInput() {
        return clearInput;
    }

    public String getMessage() {
        return message;
    }

    public String getMarkRed() {
        return markRed;
    }

    public String getHideAfter() {
        return hideAfter;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
