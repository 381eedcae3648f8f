package dordeto.delivery;

import dordeto.dto.ArtikelDto;
import dordeto.fromTemplate.MessageListener;

/**
 * a MessageListener for the return value from dialog article chooser
 */
final class ArticleChooserListener implements MessageListener {
  private LiefpositionDialog dialog;
  
  // constructor with parameters
  ArticleChooserListener(final LiefpositionDialog copy) {
    this.dialog = copy;
  }
  
  // this is the callback from the chooser dialog
  @Override
  public final void onMessage(Object anObject) {
    // The chooser delivers an ArtikelDto; any other message type fails here with a
    // ClassCastException.
    ArtikelDto myArtikelDto = (ArtikelDto) anObject;
    this.dialog.fillFromArticle(myArtikelDto);
    // The dialog is shown again only after its fields are filled from the chosen article.
    this.dialog.setVisible(true);
  }
}
