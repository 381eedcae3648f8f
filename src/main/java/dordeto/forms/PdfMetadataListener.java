/*
 * Hooks into xhtmlrenderer's PDF creation before the document opens, sets a viewer preference and
 * fills the PDF info dictionary. Title, subject, description and keywords get a fixed text, the
 * author is empty, and the creator comes from the settings.
 */
package dordeto.forms;

import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfString;

import org.xhtmlrenderer.pdf.DefaultPDFCreationListener;
import org.xhtmlrenderer.pdf.ITextRenderer;

import dordeto.AppContext;

public final class PdfMetadataListener extends DefaultPDFCreationListener
{
	private AppContext settings;
	
    public PdfMetadataListener
    ( 
    		PayslipPanel _panel, 
    		AppContext _settings 
    )
    {
    	settings = _settings;
    }

	@Override
    public final void preOpen( ITextRenderer iTextRenderer ) 
	{
		iTextRenderer.getWriter().setViewerPreferences( 131072 );
		iTextRenderer.getWriter().getInfo().put( PdfName.TITLE, new PdfString( "Lohnabrechnung" ) );
		iTextRenderer.getWriter().getInfo().put( PdfName.AUTHOR, new PdfString( "" ) );
		iTextRenderer.getWriter().getInfo().put( PdfName.SUBJECT, new PdfString( "Lohnabrechnung" ) );
		// The creator text is read from the settings each time a PDF is created, not when the
		// listener is built.
		iTextRenderer.getWriter().getInfo().put( PdfName.CREATOR, new PdfString( settings.getString( 10 )));
		iTextRenderer.getWriter().getInfo().put( PdfName.DESC, new PdfString( "Lohnabrechnung" ) );
		iTextRenderer.getWriter().getInfo().put( PdfName.KEYWORDS, new PdfString( "Lohnabrechnung" ) );
    }
}
