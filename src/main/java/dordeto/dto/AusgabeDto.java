/*
 * Holds one expense: receipt number, date, payee and country, amounts as TmBetrag objects, an int
 * VAT rate, category, money account, recipient address fields (emp*) and an untyped list of pages.
 * Each instance creates its own TmBetrag objects and starts its strings empty, so getters give
 * zero amounts and "" until set.
 */
package dordeto.dto;

import java.util.ArrayList;
import java.util.List;

public class AusgabeDto {

	/**
	 * 0 is the id of a new expense object.
	 */
	private int idAusgabe = 0;
	private String quitung = "";
	private String datum = "";
	private String name = "";
	private String land = "";
	/**
	 * Net, VAT and gross amounts are stored separately; nothing in this class keeps them
	 * consistent with mwstSatz.
	 */
	private TmBetrag betragNetto = new TmBetrag();
	/**
	 * Whole-number VAT rate, 0 by default.
	 */
	private int mwstSatz = 0;
	private TmBetrag betragMwst = new TmBetrag();
	private TmBetrag betragBrutto = new TmBetrag();
	private String kategoryId = "";
	private String kategoryName = "";
	private String wirtschaftsgut = "";
	private String nutzdauer = "";
	private String geldkonto = "";
	/**
	 * Boolean flag with default false; nothing here ties it to another field.
	 */
	private boolean manuell = false;
	/**
	 * The page count is text and is not derived from seiten, so the two can differ.
	 */
	private String seitenanzahl = "";
	private String empName1 = "";
	private String empName2 = "";
	private String empStr = "";
	private String empPlz = "";
	private String empOrt = "";
	private String empLand = "";
	private String empNotiz = "";
	private String extnummer = "";
	/**
	 * Untyped list; getSeiten returns and setSeiten stores this very list object, so changes made
	 * through either reference are seen by the expense.
	 */
	private List seiten = new ArrayList();

	public int getIdAusgabe() {
		return idAusgabe;
	}
	public void setIdAusgabe(int idAusgabe) {
		this.idAusgabe = idAusgabe;
	}
	public String getQuitung() {
		return quitung;
	}
	public void setQuitung(String quitung) {
		this.quitung = quitung;
	}
	public String getDatum() {
		return datum;
	}
	public void setDatum(String datum) {
		this.datum = datum;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLand() {
		return land;
	}
	public void setLand(String land) {
		this.land = land;
	}
	public TmBetrag getBetragNetto() {
		return betragNetto;
	}
	public void setBetragNetto(TmBetrag betragNetto) {
		this.betragNetto = betragNetto;
	}
	public int getMwstSatz() {
		return mwstSatz;
	}
	public void setMwstSatz(int mwstSatz) {
		this.mwstSatz = mwstSatz;
	}
	public TmBetrag getBetragMwst() {
		return betragMwst;
	}
	public void setBetragMwst(TmBetrag betragMwst) {
		this.betragMwst = betragMwst;
	}
	public TmBetrag getBetragBrutto() {
		return betragBrutto;
	}
	public void setBetragBrutto(TmBetrag betragBrutto) {
		this.betragBrutto = betragBrutto;
	}
	public String getKategoryId() {
		return kategoryId;
	}
	public void setKategoryId(String kategoryId) {
		this.kategoryId = kategoryId;
	}
	public String getKategoryName() {
		return kategoryName;
	}
	public void setKategoryName(String kategoryName) {
		this.kategoryName = kategoryName;
	}
	public String getWirtschaftsgut() {
		return wirtschaftsgut;
	}
	public void setWirtschaftsgut(String wirtschaftsgut) {
		this.wirtschaftsgut = wirtschaftsgut;
	}
	public String getNutzdauer() {
		return nutzdauer;
	}
	public void setNutzdauer(String nutzdauer) {
		this.nutzdauer = nutzdauer;
	}
	public String getGeldkonto() {
		return geldkonto;
	}
	public void setGeldkonto(String geldkonto) {
		this.geldkonto = geldkonto;
	}
	public boolean isManuell() {
		return manuell;
	}
	public void setManuell(boolean manuell) {
		this.manuell = manuell;
	}
	public String getSeitenanzahl() {
		return seitenanzahl;
	}
	public void setSeitenanzahl(String seitenanzahl) {
		this.seitenanzahl = seitenanzahl;
	}
	public String getEmpName1() {
		return empName1;
	}
	public void setEmpName1(String empName1) {
		this.empName1 = empName1;
	}
	public String getEmpName2() {
		return empName2;
	}
	public void setEmpName2(String empName2) {
		this.empName2 = empName2;
	}
	public String getEmpStr() {
		return empStr;
	}
	public void setEmpStr(String empStr) {
		this.empStr = empStr;
	}
	public String getEmpPlz() {
		return empPlz;
	}
	public void setEmpPlz(String empPlz) {
		this.empPlz = empPlz;
	}
	public String getEmpOrt() {
		return empOrt;
	}
	public void setEmpOrt(String empOrt) {
		this.empOrt = empOrt;
	}
	public String getEmpLand() {
		return empLand;
	}
	public void setEmpLand(String empLand) {
		this.empLand = empLand;
	}
	public String getEmpNotiz() {
		return empNotiz;
	}
	public void setEmpNotiz(String empNotiz) {
		this.empNotiz = empNotiz;
	}
	public String getExtnummer() {
		return extnummer;
	}
	public void setExtnummer(String extnummer) {
		this.extnummer = extnummer;
	}
	public List getSeiten() {
		return seiten;
	}
	public void setSeiten(List seiten) {
		this.seiten = seiten;
	}
}
