package dordeto.ui.dictionary;

/**
 * Eine Einstellungsseite, aus der im SelectionDialog ein Eintrag gewaehlt werden kann.
 */
public interface SelectablePanel {

    /** Der erste markierte Eintrag oder null. */
    Object getSelectedItem();

    String getTitle();

    /** 0 = Seite, deren Eintrag uebernommen werden kann. */
    int getPanelType();

    void setAcceptListener(ActivationListener listener);

}
