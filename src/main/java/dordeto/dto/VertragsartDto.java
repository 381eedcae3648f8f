/*
 * Describes a Vertragsart by its bezeichnung, a standard flag, a duration, and billing options
 * named like those in VertragDto. Every boolean starts true, dauerAnz starts as the string "1",
 * dauerEinheit as 2 and abrFreq as 0, while the text fields start empty.
 */
package dordeto.dto;

public class VertragsartDto
{
	private String bezeichnung = "";
	/**
	 * Nothing here keeps only one instance marked standard; each object has its own flag.
	 */
	private boolean standard = true;
	/**
	 * dauerAnz is held as text, not a number, so a non-numeric value can be set without error.
	 */
	private String dauerAnz = "1";
	private int dauerEinheit = 2;
	private boolean abrVorbeginn = true;
	private int abrFreq = 0;
	private boolean abrNeueRechnung = true;
	private String abrNeueRart = "";
	private String abrNeueZahlstatus = "";
	private boolean abrNeueMail = true;
	private boolean abrNeueLastschrift = true;


	public String getBezeichnung() { return bezeichnung; }
	public void setBezeichnung(String bezeichnung) { this.bezeichnung = bezeichnung; }

	public boolean isStandard()
	{
		return standard;
	}

	public void setStandard(boolean standard)
	{
		this.standard = standard;
	}

	public String getDauerAnz()
	{
		return dauerAnz;
	}

	public void setDauerAnz(String dauerAnz)
	{
		this.dauerAnz = dauerAnz;
	}

	public int getDauerEinheit()
	{
		return dauerEinheit;
	}

	public void setDauerEinheit(int dauerEinheit)
	{
		this.dauerEinheit = dauerEinheit;
	}

	public boolean isAbrVorbeginn()
	{
		return abrVorbeginn;
	}

	public void setAbrVorbeginn(boolean abrVorbeginn)
	{
		this.abrVorbeginn = abrVorbeginn;
	}

	public int getAbrFreq()
	{
		return abrFreq;
	}

	public void setAbrFreq(int abrFreq)
	{
		this.abrFreq = abrFreq;
	}


	public boolean isAbrNeueRechnung() {return abrNeueRechnung;}
	public void setAbrNeueRechnung(boolean v) {this.abrNeueRechnung = v;}

	public String getAbrNeueRart() {return abrNeueRart;}
	public void setAbrNeueRart(String v) {this.abrNeueRart = v;}

	public String getAbrNeueZahlstatus() {return abrNeueZahlstatus;}
	public void setAbrNeueZahlstatus(String v) {this.abrNeueZahlstatus = v;}

	public boolean isAbrNeueMail() {return abrNeueMail;}
	public void setAbrNeueMail(boolean v) {this.abrNeueMail = v;}

	public boolean isAbrNeueLastschrift() {return abrNeueLastschrift;}
	public void setAbrNeueLastschrift(boolean v) {this.abrNeueLastschrift = v;}


	
	/**
	 * Returns bezeichnung alone, so two types with the same bezeichnung print identically.
	 */
	public String toString()
	{
		return this.bezeichnung;
	}	
}
