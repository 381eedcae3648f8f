/*
 * Fills the PDF document info when the xhtmlrenderer ITextRenderer creates a PDF: the title given
 * to the constructor plus fixed creator, description and keywords entries.
 */
package dordeto.fromTemplate;

/**
 * Setzt die Dokumentinformationen beim Erzeugen einer PDF.
 * 
 */
public final class PdfInfoCreationListener extends org.xhtmlrenderer.pdf.DefaultPDFCreationListener
{
   private String title;
   
   /**
    * Nur den Titel setzen
    * */
   public PdfInfoCreationListener(String title)
   {
      super();
      this.title=title;
   }
   
   /**
    * @see org.xhtmlrenderer.pdf.DefaultPDFCreationListener
    */
   @Override
   public final void preOpen(org.xhtmlrenderer.pdf.ITextRenderer iTextRenderer)
   {
      // preOpen is called by the renderer before it opens the PDF document, so the viewer
      // preference and info entries written through its PdfWriter here end up in that document.
      iTextRenderer.getWriter().setViewerPreferences(131072);
      iTextRenderer.getWriter().getInfo().put(com.lowagie.text.pdf.PdfName.TITLE, new com.lowagie.text.pdf.PdfString(title));
      iTextRenderer.getWriter().getInfo().put(com.lowagie.text.pdf.PdfName.CREATOR, new com.lowagie.text.pdf.PdfString("de-billing.example"));
      iTextRenderer.getWriter().getInfo().put(com.lowagie.text.pdf.PdfName.DESC, new com.lowagie.text.pdf.PdfString("Generiert von De-Billing"));
      iTextRenderer.getWriter().getInfo().put(com.lowagie.text.pdf.PdfName.KEYWORDS, new com.lowagie.text.pdf.PdfString("rechnung"));
   } // preOpen
   
} // PdfInfoCreationListener
