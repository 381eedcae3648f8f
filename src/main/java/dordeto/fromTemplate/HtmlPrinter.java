/*
 * Turns a Swing table plus title, body text and optional footnote into one HTML string, and
 * renders such HTML into a PDF file for printing. buildHtmlDocument escapes the texts, converts
 * the table through tableToHtml and embeds the print stylesheet in the head. renderPdf writes the
 * HTML to a temp file, lays it out with the xhtmlrenderer ITextRenderer and writes a PDF beside
 * it, with PdfInfoCreationListener filling the document info. printHtml chains renderPdf with
 * DocumentExporter.print, and escapeHtml is the single encoder for every piece of text.
 */
package dordeto.fromTemplate;

import java.io.File;

import javax.swing.table.DefaultTableCellRenderer;

import dordeto.cache.DocumentExporter;
import dordeto.dto.DtoUtils;
import dordeto.util.ComboBoxUtil;

public final class HtmlPrinter
{
   // Print und Export als PDF

   /** CSS für allgemeine Stile. */
   public static String cssDefault = "@page {  margin: 15px; } @media all {   body,table,td{  font: small/1.5 \"Tahoma\", \"Bitstream Vera Sans\", Verdana, Helvetica, sans-serif; color: #666666; } table,td{ border: 1px solid #CCC;border-collapse: collapse;font: small/1.5 \"Tahoma\", \"Bitstream Vera Sans\", Verdana, Helvetica, sans-serif;color: #666666; } table{ border:1px solid #CCC;width:100%; } th{ color: #666; padding: 5px;border-left: 1px solid #CCC; } th{  background: #fafafb; border-top: 1px solid #CCC; text-align: left; font-weight: normal; } tr td{ padding: 5px;color: #666; } table a:link{ color: #666; } } ";

   /** CSS für den Druck. */
   private static String cssPrint = "@page {  margin: 15px; } @media all {   body,table,td{  font: small/1.5 \\\"Arial Unicode MS\\\"; color: #666666; } table,td{ border: 1px solid #CCC;border-collapse: collapse;font: small/1.5 ;color: #666666; } table{ border:1px solid #CCC;width:100%; } th{ color: #666; padding: 5px;border-left: 1px solid #CCC; } th{  background: #fafafb; border-top: 1px solid #CCC; text-align: center; font-weight: normal; } tr td{ padding: 5px;color: #666; } table a:link{ color: #666; } } ";

   /**
    * Inhalt einer Tabelle in HTML speichern.
    * @param table tabelle
    * @param sTitle Titel des Dokuments
    * @return HTML-Document mit Tabelle
    */
   public static String buildHtmlDocument(javax.swing.JTable table, String sTitle, String sBody, String sFootnote)
   {
      // sTitle and sBody must be non-null, since escapeHtml reads their length; only the footnote
      // may be null or empty, and then no footnote paragraph is emitted.
      String sEncTitle = escapeHtml(sTitle);
      String sEncTable = tableToHtml(table);
      String sEncBody = escapeHtml(sBody);
      String sEncFootnote = "";
      if (!(sFootnote == null) && !(sFootnote.isEmpty()))
      {
         sEncFootnote = "<p>" + escapeHtml(sFootnote) + "</p>";
      }
      // Element order in the result: stylesheet in the head, then the h1 title, the body
      // paragraph, the footnote paragraph, and the table last.
      String sReturn = ("<html>"
         + "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><style>"
         + cssPrint + "</style></head>"
         + "<body>"
         + "<h1>" + sEncTitle + "</h1>"
         + "<p>" + sEncBody + "</p>"
         + sEncFootnote);
         sReturn += sEncTable;
         sReturn += "</body></html>";
      return sReturn;
   } // buildHtmlDocument

   /**
    * HTML drucken.
    * Es wird eine temporäre PDF-Datei erzeugt und diese gedruckt.
    * @param sHtml
    * @param sTitle
    * @throws PrinterException
    */
   public static void printHtml(String sHtml,String sTitle) throws java.awt.print.PrinterException, java.io.FileNotFoundException
   {
      String toPrint = renderPdf(sHtml,sTitle);

      DocumentExporter.print(toPrint, "pdf to print");
   }

   /**
    * Rendert ein PDF aus einem HTML-String
    * @param sHtml 
    * @param sTitle 
    * @return Pfad der PDF-Datei
    */
   public static String renderPdf(String sHtml,String sTitle)
   {
      try {
         // Fixed file names in the "print" temp folder, so each call overwrites the toPrint.html
         // and toPrint.html.pdf of the previous one.
         String tmpDir = DtoUtils.getTempPath("print");

         String sHtmlFilename = tmpDir + File.separator + "toPrint.html";
         
         ComboBoxUtil.writeFile(sHtmlFilename, sHtml);
         // The renderer is given a file URL rather than the string, so it reads the HTML back from
         // the file just written.
         String sUrl = new File(sHtmlFilename).toURI().toURL().toString();
         String sPdfFilename = sHtmlFilename + ".pdf";
      
         java.io.OutputStream os = new java.io.FileOutputStream(sPdfFilename);
         
         org.xhtmlrenderer.pdf.ITextRenderer renderer = new org.xhtmlrenderer.pdf.ITextRenderer();
         org.xhtmlrenderer.pdf.ITextFontResolver fontResolver = renderer.getFontResolver();
         // the "false" parameter prevents the font from being embedded at all
         fontResolver.addFont("ARIALUNI.TTF", "Identity-H", false);

         // The listener puts the title and the other info entries into the PDF before it is
         // opened.
         PdfInfoCreationListener listener = new PdfInfoCreationListener(sTitle);

         renderer.setListener(listener);
         renderer.setDocument(sUrl);
         
         // layout() must run after setDocument and before createPDF, which writes the laid-out
         // pages to the stream.
         renderer.layout(); 
         renderer.createPDF(os);
         
         os.close();

         return sPdfFilename;
      } catch (Throwable ex) {
         // Any failure, checked or not, leaves unchanged and undeclared, so callers can receive
         // e.g. an IOException even though renderPdf declares none.
         throw sneakyThrow(ex);
      }
   }

   /** Wirft die Exception unverändert weiter, ohne sie zu deklarieren. */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
   {
      // Type erasure makes this cast a no-op, so the original Throwable is thrown; the
      // RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
   

   /**
    * Java-Tabelle nach HTML konvertieren.
    */
   public static String tableToHtml(javax.swing.JTable table)
   {
      // Table
      final StringBuilder builder = new StringBuilder();
      final String sClass = "clTab";
      // Header row: one th per model column, read from the column model at the same index, so both
      // must list the same columns in the same order, and each header value must be a non-null
      // String.
      builder.append("<table class=\"" + sClass + "\"><tr>");
      for (int i=0;i < table.getModel().getColumnCount();i++)
      {
         String sCaption = (String) table.getColumnModel().getColumn(i).getHeaderValue();
         builder.append("<th >");
         builder.append(escapeHtml(sCaption));
         builder.append("</th>");
      }
      builder.append("</tr>");

      // Rows come from the model in model order, so sorting or filtering in the view does not
      // change the HTML.
      for (int rows=0;rows<table.getModel().getRowCount();rows++)
      {
         builder.append("<tr>");
         for (int i=0;i < table.getModel().getColumnCount();i++)
         {
            String sAlign = "";
            // getCellRenderer returns null when no renderer was set on the column, so those cells
            // get no align attribute; left and other alignments also get none.
            javax.swing.table.TableCellRenderer oC = table.getColumnModel().getColumn(i).getCellRenderer();
            if (oC instanceof DefaultTableCellRenderer)
            {
               int iOrientation = ((DefaultTableCellRenderer) oC).getHorizontalAlignment();
               if (iOrientation == javax.swing.SwingConstants.RIGHT)
               {
                  sAlign = " align=\"right\"";
               }
               else if (iOrientation == javax.swing.SwingConstants.CENTER)
               {
                  sAlign = " align=\"center\"";
               }
            }
            // Cell values must be Strings or null; a null value produces an empty td.
            String sCaption = (String) table.getModel().getValueAt(rows, i);

            builder.append("<td");
            builder.append(sAlign);
            builder.append(">");
            if (sCaption !=null)
            {
               // Fettschrift
               boolean bBold = false;
               // Cells marked bold with Swing HTML lose the markers and are wrapped in b again
               // after escaping, e.g. "<html><b>Sum</b></html>" becomes "<b>Sum</b>"; escaping
               // them would show the markers as text.
               if (sCaption.startsWith("<html><b>"))
               {
                  sCaption = sCaption.replace("<html><b>","");
                  sCaption = sCaption.replace("</b></html>","");
                  bBold = true;
               }

               // UTF8-Entities
               sCaption = escapeHtml(sCaption);

               if (bBold == true)
               {
                  sCaption = "<b>" + sCaption + "</b>";
               }

               builder.append(sCaption);
            }

            builder.append("</td>");
         }
         builder.append("</tr>");
      }
      builder.append("</table>");
      return builder.toString();
   } // tableToHtml

   /**
    * Special Characters verkodieren
    */
   private static String escapeHtml(String content)
   {
      // content must be non-null.
      StringBuffer buffer = new StringBuffer(content.length());
      boolean lastWasBlankChar = false;
      int len = content.length();
      char c;
      
      for (int i = 0; i < len; i++)
      {
         c = content.charAt(i);
         // Alternating a plain space and &#160; keeps runs of blanks from collapsing in HTML: "a
         // b" with three blanks becomes "a &#160; b".
         if (c == ' ')
         {
            // blanks have to be checked and might have to be replaced with non-breaking spaces
            if (lastWasBlankChar)
            {
               lastWasBlankChar = false;
               buffer.append("&#160;");
            }
            else
            {
               lastWasBlankChar = true;
               buffer.append(' ');
            }
         }
         else
         {
            lastWasBlankChar = false;
            //
            // HTML Special Chars
            if (c == '"')
            {
               buffer.append("&quot;");
            }
            else if (c == '&')
            {
               buffer.append("&amp;");
            }
            else if (c == '<')
            {
               buffer.append("&lt;");
            }
            else if (c == '>')
            {
               buffer.append("&gt;");
            }
            else if (c == '\t')
            {
               buffer.append("&#160;&#160;&#160;&#160;");
            }
            else if (c == '\n')
            {
               buffer.append("<br />");
            }
            //
            // Numerical Entities
            else
            {
               // Characters from 160 upward become decimal entities, e.g. é (233) becomes &#233;,
               // so the output holds only characters below 160.
               int ci = 0xffff & c;
               if (ci < 160 )
               {
                  // below 160: keep as is
                  buffer.append(c);
               }
               else
               {
                  // otherwise use a numerical entity
                  buffer.append("&#");
                  buffer.append(new Integer(ci).toString());
                  buffer.append(';');
               }
            }
         }
      }
      
      String sBody = buffer.toString();
      sBody = sBody.replaceAll("&nbsp;", " ");
      return sBody;
   } // escapeHtml
}
