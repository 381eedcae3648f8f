/*
 * Describes a named attribute whose type is one of four string constants and which keeps a list of
 * string values; type starts as TYP_TEXT, and the is* checks and getTypAsText compare type against
 * those constants.
 */
package dordeto.dto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DokumentMerkmalDto
{
	private String name = "";
	private String type = DokumentMerkmalDto.TYP_TEXT;
	private List listenWerte = new ArrayList();

    public final static String TYP_TEXT = "text";
    public final static String TYP_LISTE = "liste";
    public final static String TYP_DATUM = "datum";
    public final static String TYP_FLAG = "flag";   // booleanisch (Ja/Nein)
	
	public String getTypAsText() {
		if (type.equals(TYP_TEXT))
			return ("Text");
		if (type.equals(TYP_LISTE))
			return ("Liste mit Werten");
		if (type.equals(TYP_DATUM))
			return ("Datum");
		if (type.equals(TYP_FLAG))
			return ("Flag (Ja/Nein)");

		return ("unbekannt");
	}

	/**
	 * Matches ignoring case, so "ROT" finds "rot", whereas removeListenWert uses exact List.remove
	 * and would leave "rot" in place. A null argument throws NullPointerException.
	 */
	public boolean hasWert(String string) {
		for (Iterator iter = listenWerte.iterator(); iter.hasNext();)
		{
			String zeile = ( String ) iter.next();
			if (string.equalsIgnoreCase(zeile))
				return (true);
		}
		
		return (false);
	}

	/**
	 * Duplicates are allowed; removeListenWert drops only the first equal entry.
	 */
	public void addListenWert(String string) {
		listenWerte.add(string);
	}

	public void removeListenWert(String string) {
		listenWerte.remove(string);
	}
	
	public void setTypText()
	{
		type = TYP_TEXT;
	}
	
	public void setTypListe()
	{
		type = TYP_LISTE;
	}

	public void setTypDatum()
	{
		type = TYP_DATUM;
	}

	public void setTypFlag()
	{
		type = TYP_FLAG;
	}

	public boolean isText()
	{
		return (type.equals(DokumentMerkmalDto.TYP_TEXT));
	}
	
	public boolean isListe()
	{
		return (type.equals(DokumentMerkmalDto.TYP_LISTE));
	}

	public boolean isDatum()
	{
		return (type.equals(DokumentMerkmalDto.TYP_DATUM));
	}

	public boolean isFlag()
	{
		return (type.equals(DokumentMerkmalDto.TYP_FLAG));
	}

	public List getListenWerte() {
		return listenWerte;
	}

	public void setListenWerte(List listenWerte) {
		this.listenWerte = listenWerte;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	/**
	 * Accepts any string; for a value outside the four constants, every is* check returns false
	 * and getTypAsText returns "unbekannt".
	 */
	public void setType(String type) {
		this.type = type;
	}
	
}
