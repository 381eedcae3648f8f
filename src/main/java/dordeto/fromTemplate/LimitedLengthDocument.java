/*
 * Plain text document that rejects any insert that would bring its length to maxLength or more, so
 * it holds at most maxLength - 1 characters.
 */
package dordeto.fromTemplate;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public final class LimitedLengthDocument extends PlainDocument {
	
	private int maxLength;
	


	public LimitedLengthDocument (int maxLength) {
		
		this.maxLength = maxLength;
	}

	
	
	public final void insertString (int offs, String str, AttributeSet a) throws BadLocationException {
		
		if (str.length() == 0) return;
		// The whole string is dropped, not truncated: with maxLength 10 and 8 characters present,
		// a 1-character insert succeeds (9 < 10) but a 2-character insert is ignored.
		if (getLength() + str.length() < maxLength) super.insertString (offs, str, a);
	}
}
