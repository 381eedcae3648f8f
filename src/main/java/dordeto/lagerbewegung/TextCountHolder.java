/*
 * Mutable pair of a text and a count, starting as an empty string and zero, with plain accessors.
 */
package dordeto.lagerbewegung;

public final class TextCountHolder {
	private String text = "";
	private int count = 0;

	public final String getText() {
		return text;
	}

	public final void setText(String text) {
		this.text = text;
	}

	public final int getCount() {
		return count;
	}

	public final void setCount(int count) {
		this.count = count;
	}
}
