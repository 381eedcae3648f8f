/*
 * Describes a document type: a name, a "J"/"N" standard flag, three string lists (stati, vorlagen,
 * merkmale) with add, remove, case-insensitive lookup and comma-joining, initial values for
 * status, vorlage and email, and a rechnungsart. toString returns the name, so the object prints
 * as its bezeichnung.
 */
package dordeto.dto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dordeto.AppLog;

public class DokumentTypDto
{
	private String bezeichnung = "";
	private String standart = "N";
	private List stati = new ArrayList();
	private String statiInitial = "";
	private List vorlagen = new ArrayList();
	private String vorlageInitial = "";
	private List merkmale = new ArrayList();
	private String emailInitial = "";
	private String rechnungsart = "";
	
	public DokumentTypDto() {
	}
	
	public String toString()
	{
		return getBezeichnung();
	}
	
	/**
	 * Writes a fixed message through AppLog.log, then sets the name; standart stays "N" unless
	 * alstandard is true.
	 */
	public DokumentTypDto(String name, boolean alstandard) {
		AppLog.log(" Punkt 20");
		bezeichnung = name;
		if (alstandard)
			standart = "J";
	}
	
	/**
	 * Joins the statuses with ", " and treats an empty result as meaning no element has been added
	 * yet: ["offen", "bezahlt"] gives "offen, bezahlt", an empty list gives "", and ["", "a"]
	 * gives "a" because the empty first entry leaves s empty. Each element is cast to String, so
	 * any other type throws ClassCastException.
	 */
	public String getStatiAsString()
	{
		String s = "";
		
		for (Iterator iter = stati.iterator(); iter.hasNext();)
		{
			String status = ( String ) iter.next();
			
			if (s.isEmpty())
				s = status;
			else
				s += ", " + status;
		}
		
		return (s);
	}

	/**
	 * Joins merkmale the same way, so this list must also hold Strings.
	 */
	public String getMerkmaleAsString()
	{
		String s = "";
		
		for (Iterator iter = merkmale.iterator(); iter.hasNext();)
		{
			String zeile = ( String ) iter.next();
			
			if (s.isEmpty())
				s = zeile;
			else
				s += ", " + zeile;
		}
		
		return (s);
	}
	
	
	/**
	 * Calls equalsIgnoreCase on each element, so a null argument yields false while a null element
	 * throws NullPointerException. The remove methods compare exactly, so removeStatus("OFFEN")
	 * leaves "offen" in the list.
	 */
	public boolean hasStatus(String string) {
		for (Iterator iter = stati.iterator(); iter.hasNext();)
		{
			String zeile = ( String ) iter.next();
			if (zeile.equalsIgnoreCase(string))
				return (true);
		}
		
		return (false);
	}

	public boolean hasVorlage(String string) {
		for (Iterator iter = vorlagen.iterator(); iter.hasNext();)
		{
			String zeile = ( String ) iter.next();
			if (zeile.equalsIgnoreCase(string))
				return (true);
		}
		
		return (false);
	}

	public boolean hasMerkmal(String string) {
		for (Iterator iter = merkmale.iterator(); iter.hasNext();)
		{
			String zeile = ( String ) iter.next();
			if (zeile.equalsIgnoreCase(string))
				return (true);
		}
		
		return (false);
	}

	public void removeStatus(String string) {
		stati.remove(string);
	}

	public void addStatus(String string) {
		stati.add(string);
	}

	public void removeVorlage(String string) {
		vorlagen.remove(string);
	}

	public void addVorlage(String string) {
		vorlagen.add(string);
	}

	public void removeMerkmal(String string) {
		merkmale.remove(string);
	}

	public void addMerkmal(String string) {
		merkmale.add(string);
	}

	/**
	 * Both "J" and "j" count as standard; any other value of standart does not.
	 */
	public boolean isStandard() {
		return (standart.equalsIgnoreCase("J"));
	}

	public String getBezeichnung() {
		return bezeichnung;
	}
	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}
	public String getStandart() {
		return standart;
	}
	public void setStandart(String standart) {
		this.standart = standart;
	}
	public List getMerkmale() {
		return merkmale;
	}
	public void setMerkmale(List merkmale) {
		this.merkmale = merkmale;
	}
	public List getStati() {
		return stati;
	}
	public void setStati(List stati) {
		this.stati = stati;
	}

	public String getStatiInitial() {
		return statiInitial;
	}

	public void setStatiInitial(String statiInitial) {
		this.statiInitial = statiInitial;
	}

	public String getVorlageInitial() {
		return vorlageInitial;
	}

	public void setVorlageInitial(String vorlageInitial) {
		this.vorlageInitial = vorlageInitial;
	}

	public List getVorlagen() {
		return vorlagen;
	}

	public void setVorlagen(List vorlagen) {
		this.vorlagen = vorlagen;
	}

	public String getEmailInitial() {
		return emailInitial;
	}

	public void setEmailInitial(String emailInitial) {
		this.emailInitial = emailInitial;
	}

	public String getRechnungsart() {
		return rechnungsart;
	}

	public void setRechnungsart(String rechnungsart) {
		this.rechnungsart = rechnungsart;
	}
}
