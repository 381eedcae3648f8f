/*
 * Holds one mutable unit string, which starts empty instead of null.
 */
package dordeto.dto;

public class EinheitDto {
    private String einheit = "";

    public String getEinheit() {
        return einheit;
    }

    public void setEinheit( String einheit ) {
        this.einheit = einheit;
    }
}
