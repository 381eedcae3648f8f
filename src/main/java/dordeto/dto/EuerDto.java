/*
 * Carries the figures of one yearly statement: the year, two date strings, several TmBetrag
 * amounts and the ausgaben list. It derives a display label and the year's bounding dates from
 * jahr alone.
 */
package dordeto.dto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import dordeto.AppLog;

public class EuerDto {
	private int jahr = 0;
	private String erstelltam = "";
	private String anfaDatum = "";
	/**
	 * Every amount starts as a fresh TmBetrag, so its getter returns an object rather than null
	 * until a setter replaces it.
	 */
	private TmBetrag saldo = new TmBetrag();

	private TmBetrag zeile14 = new TmBetrag();

	private TmBetrag zeile16 = new TmBetrag();
	private TmBetrag zeile17 = new TmBetrag();

	private List ausgaben = new ArrayList();

	public EuerDto() {

	}

	/**
	 * The year is appended as is, without padding; with the default jahr of 0 this yields "EÜR 0".
	 */
	public String ermittleZeitraumAsString() {
		return "EÜR " + getJahr();
	}

	public TmBetrag getSaldo() {
		return saldo;
	}

	public void setSaldo( TmBetrag saldo ) {
		this.saldo = saldo;
	}

	public String getAnfaDatum() {
		return anfaDatum;
	}

	public void setAnfaDatum( String anfaDatum ) {
		this.anfaDatum = anfaDatum;
	}

	public String getErstelltam() {
		return erstelltam;
	}

	public void setErstelltam( String erstelltam ) {
		this.erstelltam = erstelltam;
	}

	public int getJahr() {
		return jahr;
	}

	public void setJahr( int jahr ) {
		this.jahr = jahr;
	}

	public TmBetrag getZeile14() {
		return zeile14;
	}

	public void setZeile14( TmBetrag zeile14 ) {
		this.zeile14 = zeile14;
	}

	public TmBetrag getZeile16() {
		return zeile16;
	}

	public void setZeile16( TmBetrag zeile16 ) {
		this.zeile16 = zeile16;
	}

	public TmBetrag getZeile17() {
		return zeile17;
	}

	public void setZeile17( TmBetrag zeile17 ) {
		this.zeile17 = zeile17;
	}

	public List getAusgaben() {
		return ausgaben;
	}

	public void setAusgaben( List ausgaben ) {
		this.ausgaben = ausgaben;
	}

	/**
	 * Both bounds pass jahr as a string via +"" and leave the conversion to AppLog.toDate; this
	 * one passes "01" and "01", while ermittleDatumBis passes "31" and "12".
	 */
	public Date ermittleDatumAb() {
		return AppLog.toDate( "01", "01", jahr+ "" );
	}

	public Date ermittleDatumBis() {
		return AppLog.toDate( "31", "12", jahr+ "" );
	}
}
