/*
 * Fixed set of country constants, each holding a label that getLabel returns trimmed.
 */
package dordeto.dto.country;

public enum Country {

	LEER(""),
	DEUTSCHLAND("Deutschland"),
	OESTERREICH("Österreich"),
	SCHWEIZ("Schweiz");
	
	private final String label;
	
	private Country(String label) { this.label = label; }
	
	public final String getLabel() { return label.trim(); }
}
