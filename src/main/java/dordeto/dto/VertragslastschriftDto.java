/*
 * Holds one VertragslastschriftDto record as plain fields: the vertragsnummer, abrechnungsnummer
 * and rechnungsnummer it refers to, mandant and bank account data, a TmBetrag with waehrung,
 * sequenz and dtSignatur, a verwendungszweck, and the generiert flag with dateiName. Links to
 * other records are number strings, not object references, so nothing here checks that they exist.
 * Setters store values as given.
 */
package dordeto.dto;

public class VertragslastschriftDto
{
	/**
	 * Starts at -1 until setIdLatschrift stores the database id; nummer is a separate string.
	 */
	private int idLatschrift = -1;
	private String nummer = "";
	/**
	 * The timestamp and dtSignatur are unparsed strings with empty defaults.
	 */
	private String createTimestamp = "";
	private String vertragsnummer = "";
	private String abrechnungsnummer = "";
	private String rechnungsnummer = "";
	private String mandant = "";
	private String inhaber = "";
	/**
	 * iban, bic and bank are stored as given; no format or checksum test happens here.
	 */
	private String iban = "";
	private String bic = "";
	private String bank = "";
	/**
	 * Each instance gets its own TmBetrag, and setBetrag replaces it without copying, so the
	 * caller's object is shared afterwards.
	 */
	private TmBetrag betrag = new TmBetrag();
	/**
	 * waehrung and sequenz are free strings, with no set of allowed values checked here.
	 */
	private String waehrung = "";
	private String sequenz = "";
	private String dtSignatur = "";
	private String verwendungszweck = "";
	private boolean generiert = false;			// true, wenn die SEPA-Lastschriftdatei schon erzeugt wurde
	private String dateiName = "";				// wenn vorhanden, nach Erzeugung gefüllt

	public String getNummer()
	{
		return nummer;
	}

	public void setNummer(String nummer)
	{
		this.nummer = nummer;
	}

	public String getCreateTimestamp()
	{
		return createTimestamp;
	}

	public void setCreateTimestamp(String createTimestamp)
	{
		this.createTimestamp = createTimestamp;
	}

	public int getIdLatschrift()
	{
		return idLatschrift;
	}

	public void setIdLatschrift(int idLatschrift)
	{
		this.idLatschrift = idLatschrift;
	}

	public String getVertragsnummer()
	{
		return vertragsnummer;
	}
	public void setVertragsnummer(String vertragsnummer)
	{
		this.vertragsnummer = vertragsnummer;
	}
	public String getAbrechnungsnummer()
	{
		return abrechnungsnummer;
	}
	public void setAbrechnungsnummer(String abrechnungsnummer)
	{
		this.abrechnungsnummer = abrechnungsnummer;
	}
	public String getRechnungsnummer()
	{
		return rechnungsnummer;
	}
	public void setRechnungsnummer(String rechnungsnummer)
	{
		this.rechnungsnummer = rechnungsnummer;
	}
	public String getMandant()
	{
		return mandant;
	}
	public void setMandant(String mandant)
	{
		this.mandant = mandant;
	}
	public String getInhaber()
	{
		return inhaber;
	}
	public void setInhaber(String inhaber)
	{
		this.inhaber = inhaber;
	}
	public String getIban()
	{
		return iban;
	}
	public void setIban(String iban)
	{
		this.iban = iban;
	}
	public String getBic()
	{
		return bic;
	}
	public void setBic(String bic)
	{
		this.bic = bic;
	}
	public String getBank()
	{
		return bank;
	}
	public void setBank(String bank)
	{
		this.bank = bank;
	}
	public TmBetrag getBetrag()
	{
		return betrag;
	}
	public void setBetrag(TmBetrag betrag)
	{
		this.betrag = betrag;
	}
	public String getWaehrung()
	{
		return waehrung;
	}
	public void setWaehrung(String waehrung)
	{
		this.waehrung = waehrung;
	}
	public String getSequenz()
	{
		return sequenz;
	}
	public void setSequenz(String sequenz)
	{
		this.sequenz = sequenz;
	}
	public String getDtSignatur()
	{
		return dtSignatur;
	}
	public void setDtSignatur(String dtSignatur)
	{
		this.dtSignatur = dtSignatur;
	}
	public String getVerwendungszweck()
	{
		return verwendungszweck;
	}
	public void setVerwendungszweck(String verwendungszweck)
	{
		this.verwendungszweck = verwendungszweck;
	}
	public boolean isGeneriert()
	{
		return generiert;
	}
	/**
	 * Does not fill or clear dateiName; the two fields are set separately.
	 */
	public void setGeneriert(boolean generiert)
	{
		this.generiert = generiert;
	}
	public String getDateiName()
	{
		return dateiName;
	}
	public void setDateiName(String dateiName)
	{
		this.dateiName = dateiName;
	}	
}
