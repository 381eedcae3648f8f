/*
 * Holds a year number and two strings with plain getters and setters, without validation or other
 * logic.
 */
package dordeto.dto;

public class UmstDto{

//VARIABLEN
private int jahr=0;
/**
 * Both strings start as "" rather than null, so their getters return a non-null value unless a
 * setter stores null.
 */
private String erstelltam="";
private String anfaDatum="";
//----------------------------------------------------------------------------
 public String getAnfaDatum(){
return anfaDatum;
}
//----------------------------------------------------------------------------
 public void setAnfaDatum(String anfaDatum){
	this.anfaDatum = anfaDatum;
}
//----------------------------------------------------------------------------
public String getErstelltam(){
	return erstelltam;
}
//----------------------------------------------------------------------------
public void setErstelltam(String erstelltam) {
	this.erstelltam = erstelltam;
	}
//----------------------------------------------------------------------------
 public int getJahr(){
return jahr;
}
//----------------------------------------------------------------------------
 public void setJahr(int jahr){
	 this.jahr = jahr;
	}
//----------------------------------------------------------------------------

}
