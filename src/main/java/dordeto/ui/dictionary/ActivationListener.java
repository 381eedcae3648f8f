package dordeto.ui.dictionary;

/**
 * Wird benachrichtigt, wenn auf einer Seite ein Eintrag gewaehlt wurde
 * (Doppelklick oder Enter), z.B. vom SelectionDialog.
 */
public interface ActivationListener {

    void accept();

}
