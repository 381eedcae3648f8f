/*
 * Holds one money account name, which starts as an empty string.
 */
package dordeto.dto;

public class GeldkontoDto {

	private String name = "";

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
