/*
 * Wraps one grund string, empty by default, which toString returns unchanged.
 */
package dordeto.dto;

public class VertragskuendgrDto
{
	private String grund = "";

	public String getGrund() { return grund; }
	public void setGrund(String grund) { this.grund = grund; }

	public String toString()
	{
		return this.grund;
	}
}
