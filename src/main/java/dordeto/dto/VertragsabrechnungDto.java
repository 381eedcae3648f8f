/*
 * Holds one VertragsabrechnungDto record: the Vertrag it refers to by vertragsid, vertragsnummer
 * and vertragsart, the period ab to bis, netto and brutto as TmBetrag, the customer number and
 * name, a rechnungsnummer, and two status flags. Setters store values unchecked, and there is no
 * toString, so instances print in Object's default form.
 */
package dordeto.dto;

public class VertragsabrechnungDto
{
	/**
	 * Starts at -1 until setIdAbrechnung stores the database id.
	 */
	private int idAbrechnung = -1;
	private String nummer = "";
	/**
	 * The timestamp is kept as a string; nothing here creates or parses it.
	 */
	private String createTimestamp = "";
	private String vertragsid = "";
	private String vertragsnummer = "";
	private String vertragsart = "";
	/**
	 * ab and bis are unparsed strings; no check keeps ab before bis.
	 */
	private String ab = "";
	private String bis = "";
	/**
	 * Each instance gets its own new TmBetrag objects, so defaults are not shared; setNetto and
	 * setBrutto replace the reference without copying.
	 */
	private TmBetrag netto = new TmBetrag();
	private TmBetrag brutto = new TmBetrag();
	private String kundenNummer = "";
	private String kundenName = "";
	private String rechnungsnummer = "";
	/**
	 * Both flags start false and change only through their setters.
	 */
	private boolean mailVerschickt = false;
	private boolean sepaErstellt = false;
	
	
	public String getCreateTimestamp()
	{
		return createTimestamp;
	}
	public int getIdAbrechnung()
	{
		return idAbrechnung;
	}
	public void setIdAbrechnung(int idAbrechnung)
	{
		this.idAbrechnung = idAbrechnung;
	}
	public void setCreateTimestamp(String s)
	{
		createTimestamp = s;
	}
	public String getVertragsid()
	{
		return vertragsid;
	}
	public void setVertragsid(String vertragsid)
	{
		this.vertragsid = vertragsid;
	}
	public String getVertragsart()
	{
		return vertragsart;
	}
	public void setVertragsart(String vertragsart)
	{
		this.vertragsart = vertragsart;
	}
	public String getKundenNummer()
	{
		return kundenNummer;
	}
	public void setKundenNummer(String kundenNummer)
	{
		this.kundenNummer = kundenNummer;
	}
	public String getKundenName()
	{
		return kundenName;
	}
	public void setKundenName(String kundenName)
	{
		this.kundenName = kundenName;
	}
	public String getVertragsnummer()
	{
		return vertragsnummer;
	}
	public void setVertragsnummer(String vertragsnummer)
	{
		this.vertragsnummer = vertragsnummer;
	}
	public String getNummer()
	{
		return nummer;
	}
	public void setNummer(String nummer)
	{
		this.nummer = nummer;
	}
	public String getAb()
	{
		return ab;
	}
	public void setAb(String ab)
	{
		this.ab = ab;
	}
	public String getBis()
	{
		return bis;
	}
	public void setBis(String bis)
	{
		this.bis = bis;
	}
	public TmBetrag getNetto()
	{
		return netto;
	}
	public void setNetto(TmBetrag netto)
	{
		this.netto = netto;
	}
	public TmBetrag getBrutto()
	{
		return brutto;
	}
	public void setBrutto(TmBetrag brutto)
	{
		this.brutto = brutto;
	}
	public String getRechnungsnummer()
	{
		return rechnungsnummer;
	}
	public void setRechnungsnummer(String rechnungsnummer)
	{
		this.rechnungsnummer = rechnungsnummer;
	}
	public boolean isMailVerschickt()
	{
		return mailVerschickt;
	}
	public void setMailVerschickt(boolean mailVerschickt)
	{
		this.mailVerschickt = mailVerschickt;
	}
	public boolean isSepaErstellt()
	{
		return sepaErstellt;
	}
	public void setSepaErstellt(boolean sepaErstellt)
	{
		this.sepaErstellt = sepaErstellt;
	}
	
	
}
