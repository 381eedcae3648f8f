/*
 * Derives asset depreciation, a monthly payroll settlement and filled-in letter texts. The expense
 * methods filter the stored expenses by a limit from the settings, sort them with
 * AusgabeComparator, and split each asset's net amount evenly over its useful-life months, grouped
 * by calendar year. berechneAbrechnung reads one settlement record, has EstCalculator compute the
 * income taxes, adds social contributions, levies and private subsidies, and writes every result
 * back into that same record as text. The placeholder methods replace !token! markers with invoice
 * or document fields, and the AUSGEMP helpers create or read a recipient table through the
 * ValidationErrors connection. The instance fields are plain holders and none of the static
 * methods reads them.
 */
package dordeto.abrechnung.ausgabe;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.AbrechnungDto;
import dordeto.dto.AusgabeDto;
import dordeto.dto.AusgempDto;
import dordeto.dto.DokumentDto;
import dordeto.dto.RechnungDto;
import dordeto.dto.TmBetrag;
import dordeto.dto.validation.ValidationErrors;
import dordeto.fromTemplate.TmObject;
import dordeto.forms.GermanState;
import dordeto.forms.est.CalculationResult;
import dordeto.forms.est.EstInput;
import dordeto.forms.est.rechner.EstCalculator;
import dordeto.settings.InvoiceUtil;
import dordeto.util.ComboBoxUtil;

public class AusgabenAbrechnung {

	private String firstLine = "";
	private String secondLine = "";
	private int count = 0;
	public static String hinweisAusgaben;
	public static String hinweisAbschreibung;
	public static String hinweisGeringwertig;
	public static String hinweisSammelposten;
	public static String hinweisBetriebsausgabe;
	public static String hinweisEst;
	public static String hinweisRechnung;

	/**
	 * Uses the first limit from the settings. getExpensesAboveLimit2 and everything built on it
	 * use the second limit.
	 */
	public static List<AusgabeDto> getExpensesAboveLimit1(AppContext c) {
		TmBetrag d = TmBetrag.parseDbToTmbetrag_OhneException(c.getSettings().getAusgabenBetr1());
		return filterExpenses(c, d);
	}

	public static List<AusgabeDto> getExpensesAboveLimit2(AppContext c) {
		return filterExpenses(c, getLimit2(c));
	}

	/**
	 * Loads every expense row and keeps only those whose Wirtschaftsgut is exactly "J" and whose
	 * net amount is not below the limit, so an amount equal to the limit is kept. With a limit of
	 * 800, a net of 800 stays and 799.99 is dropped.
	 */
	private static List<AusgabeDto> filterExpenses(AppContext c, TmBetrag limit) {
		List<AusgabeDto> b = new ArrayList<>();
		List<AusgabeDto> list = c.getDatenbank().getAusgabenTabelle().selectAll();
		for (AusgabeDto a : list) {
			if (a.getWirtschaftsgut().equals("J") && !a.getBetragNetto().istKleiner(limit)) {
				b.add(a);
			}
		}
		Collections.sort(b, new AusgabeComparator());
		return b;
	}

	public static TmBetrag getLimit2(AppContext c) {
		return TmBetrag.parseDbToTmbetrag_OhneException(c.getSettings().getAusgabenBetr2());
	}

	// Jahr der zuletzt gebuchten Ausgabe, ohne Ausgaben das aktuelle Jahr
	public static int lastBookingYear(AppContext c) {
		List<AusgabeDto> list = getExpensesAboveLimit2(c);
		if (list.isEmpty()) {
			return InvoiceUtil.getYear(AppLog.heute());
		}
		// Takes the last element of the sorted list, so the year returned depends on the order
		// AusgabeComparator produces.
		AusgabeDto ausgabe = list.get(list.size() - 1);
		Date date = InvoiceUtil.parseDate(ausgabe.getDatum());
		return InvoiceUtil.getYear(date);
	}

	// Berechnet Restwert, Abschreibung und neuen Restwert eines Wirtschaftsguts für das angegebene Jahr
	public static TmObject depreciationForYear(int year, AusgabeDto e) {
		TmObject s = new TmObject(new TmBetrag(), new TmBetrag(), new TmBetrag());
		Date d1 = InvoiceUtil.parseDate(e.getDatum());
		TmBetrag brutto = e.getBetragNetto();
		int day = InvoiceUtil.getYear(InvoiceUtil.parseDate(e.getDatum()));
		int numberMonth = ComboBoxUtil.parseInt(e.getNutzdauer(), 0);
		if(numberMonth == 0) {
			return null;
		}
		if (day > year) {
			return null;
		}
		// Counting starts on the first of the purchase month, so that month counts as a full
		// month.
		Date d2 = AppLog.createDate("01", AppLog.getMonatString(d1), AppLog.getJahrString(d1));
		int m = 0;
		int a = day;
		TmBetrag m2 = new TmBetrag();
		TmBetrag restWert = brutto;
		for (int i = 0; i < numberMonth; i++) {
			int bd = InvoiceUtil.getYear(d2);
			// On a change of year, the m months counted for year a are charged as brutto * m /
			// numberMonth, and that year's triple is returned if it is the one asked for. m is
			// reset before m++ runs, so the first month of the new year counts as 1.
			if (bd != a) {
				TmBetrag abschreibung = brutto.multiplizieren(m).dividieren(numberMonth);
				m2 = restWert.minus(abschreibung);
				m = 0;
				if (year == a) {
					s.setObject1(restWert);
					s.setObject2(abschreibung);
					s.setObject3(m2);
					return s;
				}
				restWert = m2;
				a = bd;
			}
			m++;
			d2 = AppLog.addToDate(d2, Calendar.MONTH, 1);
		}
		// After the loop, the months of the last partial year are charged. The floor of new
		// TmBetrag(1L) is applied only here, not to the earlier years.
		TmBetrag abschreibung = brutto.multiplizieren(m).dividieren(numberMonth);
		m2 = restWert.minus(abschreibung);
		if (m2.istKleiner(new TmBetrag(1L))) {
			m2 = new TmBetrag(1L);
		}
		if (year == a) {
			s.setObject1(restWert);
			s.setObject2(abschreibung);
			s.setObject3(m2);
			return s;
		}
		// year lies after the last depreciation year, so the asset keeps the floor value and gets
		// no further depreciation.
		return new TmObject(new TmBetrag(1L), new TmBetrag(0L), new TmBetrag(1L));
	}

	// Berechnet die Gesamte Abschreibung des Kalenderjahr
	public static TmBetrag sumDepreciation(AppContext c, int year) {
		TmBetrag all = new TmBetrag();
		List<AusgabeDto> params = getExpensesAboveLimit2(c);
		for (AusgabeDto a : params) {
			TmObject d = depreciationForYear(year, a);
			if (d != null) {
				all = all.plus((TmBetrag) d.getObject2());
			}
		}
		return all;
	}

	public AusgabenAbrechnung() {
	}

	public AusgabenAbrechnung(String firstLine, String secondLine) {
		this.firstLine = firstLine;
		this.secondLine = secondLine;
	}

	public String getFirstLine() {
		return firstLine;
	}

	public void setFirstLine(String firstLine) {
		this.firstLine = firstLine;
	}

	public String getSecondLine() {
		return secondLine;
	}

	public void setSecondLine(String secondLine) {
		this.secondLine = secondLine;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	// Ausgaben Methoden

	public static List<AusgempDto> ensureAusgempTable() {
		List<AusgempDto> m = new ArrayList<>();
		if (!ValidationErrors.tableExists("AUSGEMP")) {
			try {
				ValidationErrors.getConnection().createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS AUSGEMP"
						+ "(ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL," + "empfaenger1 VARCHAR," + "empfaenger2 VARCHAR,"
						+ "strasse VARCHAR," + "plz VARCHAR," + "ort VARCHAR," + "land VARCHAR)");
				ValidationErrors.registerTable("AUSGEMP");
			} catch (SQLException e) {
				AppLog.log("Error in createTabelleIfNotExists: (AUSGEMP)\n" + e);
			}
		} else {
			m = selectAusgemp();
		}
		return m;
	}

	public static List<AusgempDto> selectAusgemp() {
		List<AusgempDto> m = new ArrayList<>();
		try {
			Statement s = ValidationErrors.getConnection().createStatement();
			// The getters below read columns by position, so they must follow the order of this
			// SELECT list.
			ResultSet rs = s
					.executeQuery(
							"SELECT ID_H2,empfaenger1,empfaenger2,"
							+ "strasse,plz,ort,land FROM AUSGEMP");
			while (rs.next()) {
				AusgempDto l = new AusgempDto();
				l.setId(rs.getInt(1));
				l.setEmpfaenger1(rs.getString(2));
				l.setEmpfaenger2(rs.getString(3));
				l.setStrasse(rs.getString(4));
				l.setPlz(rs.getString(5));
				l.setOrt(rs.getString(6));
				l.setLand(rs.getString(7));
				m.add(l);
			}
		} catch (SQLException ex) {
			// A failure is logged and also printed, and the rows read before it are still
			// returned.
			AppLog.log("Error in selectFromDb: " + ex + " tabNummer: " + "AUSGEMP");
			System.out.println("Error in selectFromDb: " + ex + " tabNummer: " + "AUSGEMP");

		}

		return m;
	}

	/**
	 * Computes one monthly payroll settlement from abrechnungsDatenSatzdto and stores all amounts
	 * and rate labels back into it. p supplies the name for the log and is passed to the
	 * care-insurance surcharge check. The monthly gross drives every figure.
	 */
	public static void berechneAbrechnung(AppContext c, AbrechnungDto p, AbrechnungDto abrechnungsDatenSatzdto){
		AppLog.log("[ESt19] Abrechnung " + abrechnungsDatenSatzdto.getJahr() + "-" + abrechnungsDatenSatzdto.getMonat()
				+ " f\u00fcr " + p.getBezeichnung() + " " + p.getNachname());

		TmBetrag abrechnungsBetrag = TmBetrag.parseDbToTmbetrag_OhneException(abrechnungsDatenSatzdto.getBrutto());

		// Korrekturvektor: Berechnungsverfahren (0, 1 oder 2) und Pauschalschalter
		String[] korrekturvektor_Werte = abrechnungsDatenSatzdto.getKorrekturvektor().split(";");
		// The second field overrides the first, so "1;1;0" gives switch 2. Missing fields leave 0.
		// An empty string splits into one empty element, which is not "1".
		int korrekturSchalter = 0;
		if (korrekturvektor_Werte.length > 0) {
			if (korrekturvektor_Werte[0].equals("1" )) {
				korrekturSchalter = 1;
			}
		}
		if (korrekturvektor_Werte.length > 1) {
			if (korrekturvektor_Werte[1].equals("1" )) {
			   korrekturSchalter = 2;
			}
		}
		// The flat-rate switch only affects the pension contributions further down.
		int pauschalSchalter = 0;
		if (korrekturvektor_Werte.length > 2) {
			if (korrekturvektor_Werte[2].equals("1" )) {
			   pauschalSchalter =1;
			}
		}

		EstInput estInput = new EstInput();

		// Any value other than exactly "J", including "j", counts as not liable. The same test
		// sets privatVersichertFlag and selects the private-subsidy branch below.
		if (abrechnungsDatenSatzdto.getKvPflichtig().equals("J")) {
			estInput.rentenversicherungsFlag = 0;
		} else {
			estInput.rentenversicherungsFlag = 1;
		}
		if (abrechnungsDatenSatzdto.getBundesland().equals("SN")) {
			estInput.sachsenFlag = 1;
		} else {
			estInput.sachsenFlag = 0;
		}
		estInput.kvZusatzbeitragssatz = TmBetrag.parseDbToTmbetrag_OhneException(abrechnungsDatenSatzdto.getKvZusatzbeitrag()).toDouble();
		estInput.zeitraum = 2;
		// The yearly wage is the monthly gross times 12. A monthly 3000,00 gives 36000,00 before
		// toCent.
		estInput.jahresarbeitslohn = abrechnungsBetrag.multiplizieren(12L).toCent();
		estInput.arbeitslohn = abrechnungsBetrag.toCent();
		estInput.versorgungsbezug = 0L;
		estInput.sonstigeBezuege = 0L;
		estInput.entschaedigungen = 0L;
		estInput.alterFlag = 0;
		estInput.versorgungsbezugJahr = 0L;
		// 1 is passed as the fallback when the tax class text does not parse.
		estInput.steuerklasse = ComboBoxUtil.parseInt(abrechnungsDatenSatzdto.getSteuerklasse(), 1);

		estInput.kinderfreibetraege = TmBetrag.parseGuiToTmbetrag_OhneException(c, abrechnungsDatenSatzdto.getKinderfreibetraege());

		if (abrechnungsDatenSatzdto.getKvPflichtig().equals("J")) {
			estInput.privatVersichertFlag = 0;
		} else {
			estInput.privatVersichertFlag = 1;
		}

		estInput.privateBeitraege = TmBetrag.parseGuiToTmbetrag_OhneException(c, abrechnungsDatenSatzdto.getPrivatKvBeitrag());

		estInput.faktor = 1.0;

		// Kirchensteuersatz in Prozent, 0 bedeutet keine Kirchensteuer
		TmBetrag kirchensteuerBasisSoli = TmBetrag.parseGuiToTmbetrag_OhneException(c, abrechnungsDatenSatzdto.getKirchensteuerSatz());

		// Church tax is switched on whenever the entered rate is not equal to a zero amount.
		if (kirchensteuerBasisSoli.istGleich(new TmBetrag())) {
			estInput.kirchensteuerFlag = 0;
		} else {
			estInput.kirchensteuerFlag = 1;
		}

		estInput.versorgungsbeginn = 0;
		estInput.sterbegeld = 0L;
		estInput.kapitalauszahlung = 0L;
		estInput.mehrjaehrigeBezuege = 0L;
		estInput.jahresfreibetrag = 0L;
		estInput.jahreshinzurechnung = 0L;
		estInput.zeitraumFreibetrag = 0L;
		estInput.zeitraumHinzurechnung = 0L;
		estInput.sonstigeEntschaedigungen = 0L;
		estInput.versorgungsbezugMonat = 0L;
		estInput.versorgungsbezugSonstige = 0L;

		EstCalculator eintragung = new EstCalculator(c,estInput);
		CalculationResult result = eintragung.berechne();

		TmBetrag u1 = new TmBetrag();
		TmBetrag u2 = new TmBetrag();
		TmBetrag b = new TmBetrag();
		TmBetrag grundFreibetrag = new TmBetrag();
		// For switches 0 and 1, taxes are wage tax plus solidarity surcharge plus church tax,
		// which is the calculator's church-tax basis times the rate / 100. For example, a basis of
		// 200,00 at rate 9 gives 18,00. For switch 2 the three single taxes stay zero, and the
		// total is a flat 2% of gross, so 520,00 gives 10,40.
		if (korrekturSchalter == 0 || korrekturSchalter == 1) {
			u1 = TmBetrag.CentToTmBetrag("" + result.lohnsteuer);
			u2 = TmBetrag.CentToTmBetrag("" + result.soli);
			TmBetrag tmBetragSt = TmBetrag.CentStringToTmBetrag(result.kirchensteuerBasis);
			b = tmBetragSt.multiplizieren(kirchensteuerBasisSoli).dividieren(100L);
			grundFreibetrag = u2.plus(b).plus(u1);
		} else {
			if (korrekturSchalter == 2) {
				grundFreibetrag = abrechnungsBetrag.multiplizieren(0.02);
			}
		}

		// Bemessungsgrundlage für Kranken- und Pflegeversicherung, nach oben begrenzt
		TmBetrag bemBetrag = abrechnungsBetrag.clone();
		// The cap replaces only amounts strictly greater than it. bemBetrag is used for health and
		// care insurance, and bemBetragGkv for pension, unemployment and the levies.
		TmBetrag bemGrenze = new TmBetrag(4537L, 50);
		if (bemBetrag.istGroesse(bemGrenze)) {
			bemBetrag = bemGrenze.clone();
		}
		// Bemessungsgrundlage für die übrigen Beiträge, Grenze abhängig vom Bundesland
		TmBetrag bemBetragGkv = abrechnungsBetrag.clone();
		new TmBetrag();
		TmBetrag gkv;
		// Only these six GermanState values get the lower cap. Every other or unknown value gets
		// 6700.
		if(abrechnungsDatenSatzdto.getBundesland().equals(GermanState.B1.toString())||abrechnungsDatenSatzdto.getBundesland().equals(GermanState.BB.toString()) ||
				abrechnungsDatenSatzdto.getBundesland().equals(GermanState.MV.toString())||abrechnungsDatenSatzdto.getBundesland().equals(GermanState.SN.toString()) ||
				abrechnungsDatenSatzdto.getBundesland().equals(GermanState.ST.toString())||abrechnungsDatenSatzdto.getBundesland().equals(GermanState.TH.toString())
				) {
			gkv=new TmBetrag(6150L,0);
		} else {
			gkv=new TmBetrag(6700L,0);
		}
		if (bemBetragGkv.istGroesse(gkv)) {
			bemBetragGkv = gkv.clone();
		}
		TmBetrag korrekturBetrag = new TmBetrag();
		// Only switch 1 computes this amount, as a linear formula of gross clamped at zero. Gross
		// 1000 gives 1041.394375 before parseDouble, and gross 150 gives a negative value, so it
		// becomes 0. For switches 0 and 2 it stays zero.
		if (korrekturSchalter == 1) {
			korrekturBetrag = TmBetrag.parseDouble(abrechnungsBetrag.toDouble() * 1.2759625 - 234.568125);
			if (korrekturBetrag.istKleiner( new TmBetrag())) {
				korrekturBetrag = new TmBetrag();
			}
		}

		TmBetrag kvArbeitnehmer = new TmBetrag();
		TmBetrag kvArbeitgeber = new TmBetrag();
		String kvSatzAn = "";
		String kvSatzAg = "";
		TmBetrag kvZusatz = new TmBetrag();
		TmBetrag pvArbeitnehmer = new TmBetrag();
		TmBetrag pvArbeitgeber = new TmBetrag();
		String pvSatzAn = "";
		String pvSatzAg = "";
		TmBetrag kvZuschuss = new TmBetrag();
		TmBetrag pvZuschuss = new TmBetrag();
		TmBetrag zuschuesse = new TmBetrag();

		if (abrechnungsDatenSatzdto.getKvPflichtig().equals("J")) {
			TmBetrag kvSatz = TmBetrag.parseGuiToTmbetrag_OhneException(c, abrechnungsDatenSatzdto.getKvBeitragssatz());
			// Switch 0 splits the rate evenly, so base 4000 at 14,6 gives 292,00 each. Switch 1
			// charges the full rate on korrekturBetrag, gives the employer its normal half on the
			// capped base and leaves the remainder to the employee. Switch 2 charges only the
			// employer a flat 13%.
			if (korrekturSchalter == 0) {
				kvArbeitnehmer = bemBetrag.multiplizieren(kvSatz).dividieren(2L).dividieren(100L);
				kvArbeitgeber = kvArbeitnehmer.clone();
				kvSatzAn = kvSatz.dividieren(2L).toString();
				kvSatzAg = kvSatz.dividieren(2L).toString();
			} else if (korrekturSchalter == 1) {
				TmBetrag kvGesamt = korrekturBetrag.multiplizieren(kvSatz).dividieren(100L);
				kvArbeitgeber = bemBetrag.multiplizieren(kvSatz).dividieren(2L).dividieren(100L);
				kvArbeitnehmer = kvGesamt.minus(kvArbeitgeber);
				kvSatzAn = "-";
				kvSatzAg = kvSatz.dividieren(2L).toString();
			} else if (korrekturSchalter == 2) {
				kvArbeitnehmer = new TmBetrag();
				kvArbeitgeber = bemBetrag.multiplizieren(13L).dividieren(100L);
				kvSatzAn = "0,00";
				kvSatzAg = "13,00";
			}
			TmBetrag zusatzSatz = TmBetrag.parseGuiToTmbetrag_OhneException(c, abrechnungsDatenSatzdto.getKvZusatzbeitrag());
			// The additional contribution is computed at its full rate, and half of it is later
			// added to each side's total. Base 4000 at 1,7 gives 68,00, so 34,00 each. Switch 2
			// leaves it at zero.
			if (korrekturSchalter == 0) {
				kvZusatz = bemBetrag.multiplizieren(zusatzSatz).dividieren(100L);
			} else if (korrekturSchalter == 1) {
				kvZusatz = korrekturBetrag.multiplizieren(zusatzSatz).dividieren(100L);
			}
			// The four care branches depend on whether the state is exactly "SN" and on the
			// surcharge. The surcharge needs PvZuschlag other than "0" and a true result from
			// istZuschlagPflichtig, which is called only when the string test passes. Switch 2
			// leaves care contributions at zero in every branch.
			if (!abrechnungsDatenSatzdto.getBundesland().equals("SN")) {
				if (!abrechnungsDatenSatzdto.getPvZuschlag().equals("0") && AppLog.istZuschlagPflichtig(p, abrechnungsDatenSatzdto)) {
					if (korrekturSchalter == 0) {
						pvArbeitnehmer = bemBetrag.multiplizieren(0.01775);
						pvArbeitgeber = bemBetrag.multiplizieren(0.01525);
						pvSatzAn = "1,775";
						pvSatzAg = "1,525";
					} else if (korrekturSchalter == 1) {
						TmBetrag pvGesamt = korrekturBetrag.multiplizieren(0.033);
						pvArbeitgeber = bemBetrag.multiplizieren(0.01525);
						pvArbeitnehmer = pvGesamt.minus(pvArbeitgeber);
						pvSatzAn = "-";
						pvSatzAg = "1,525";
					}
				} else if (korrekturSchalter == 0) {
					pvArbeitnehmer = bemBetrag.multiplizieren(0.01525);
					pvArbeitgeber = bemBetrag.multiplizieren(0.01525);
					pvSatzAn = "1,525";
					pvSatzAg = "1,525";
				} else if (korrekturSchalter == 1) {
					// Under switch 1 the total care rate is applied to korrekturBetrag, and the
					// employee gets what remains after the employer's regular share.
					TmBetrag pvGesamt = korrekturBetrag.multiplizieren(0.01525).multiplizieren(2L);
					pvArbeitgeber = bemBetrag.multiplizieren(0.01525);
					pvArbeitnehmer = pvGesamt.minus(pvArbeitgeber);
					pvSatzAn = "-";
					pvSatzAg = "1,525";
				}
			} else if (!abrechnungsDatenSatzdto.getPvZuschlag().equals("0") && AppLog.istZuschlagPflichtig(p, abrechnungsDatenSatzdto)) {
				if (korrekturSchalter == 0) {
					pvArbeitnehmer = bemBetrag.multiplizieren(0.02275);
					pvArbeitgeber = bemBetrag.multiplizieren(0.01025);
					pvSatzAn = "2,275";
					pvSatzAg = "1,025";
				} else if (korrekturSchalter == 1) {
					TmBetrag pvGesamt = korrekturBetrag.multiplizieren(0.033);
					pvArbeitgeber = bemBetrag.multiplizieren(0.01025);
					pvArbeitnehmer = pvGesamt.minus(pvArbeitgeber);
					pvSatzAn = "-";
					pvSatzAg = "1,025";
				}
			} else if (korrekturSchalter == 0) {
				// For example, base 4000 without the surcharge gives an employee share of 81,00
				// and an employer share of 41,00.
				pvArbeitnehmer = bemBetrag.multiplizieren(0.02025);
				pvArbeitgeber = bemBetrag.multiplizieren(0.01025);
				pvSatzAn = "2,025";
				pvSatzAg = "1,025";
			} else if (korrekturSchalter == 1) {
				TmBetrag pvGesamt = korrekturBetrag.multiplizieren(0.0305);
				pvArbeitgeber = bemBetrag.multiplizieren(0.01025);
				pvArbeitnehmer = pvGesamt.minus(pvArbeitgeber);
				pvSatzAn = "-";
				pvSatzAg = "1,025";
			}
		} else {
			// Zuschüsse zur privaten Kranken- und Pflegeversicherung, höchstens die Hälfte des Beitrags
			kvZuschuss = bemBetrag.multiplizieren(0.073);
			TmBetrag privatKvBeitrag = TmBetrag.parseGuiToTmbetrag_OhneException(c, abrechnungsDatenSatzdto.getPrivatKvBeitrag());
			TmBetrag kvZuschussGrenze = privatKvBeitrag.dividieren(2L);
			if (kvZuschuss.istGroesse(kvZuschussGrenze)) {
				kvZuschuss = kvZuschussGrenze.clone();
			}
			if (!abrechnungsDatenSatzdto.getBundesland().equals("SN")) {
				pvZuschuss = bemBetrag.multiplizieren(0.01275);
			} else {
				pvZuschuss = bemBetrag.multiplizieren(0.00775);
			}
			TmBetrag privatPvBeitrag = TmBetrag.parseGuiToTmbetrag_OhneException(c, abrechnungsDatenSatzdto.getPrivatPvBeitrag());
			TmBetrag pvZuschussGrenze = privatPvBeitrag.dividieren(2L);
			if (pvZuschuss.istGroesse(pvZuschussGrenze)) {
				pvZuschuss = pvZuschussGrenze.clone();
			}
			zuschuesse = kvZuschuss.plus(pvZuschuss);
		}

		TmBetrag rvArbeitnehmer = new TmBetrag();
		TmBetrag rvArbeitgeber = new TmBetrag();
		String rvSatzAn = "-";
		String rvSatzAg = "-";
		// Pension uses the state-dependent base. With switch 0 or 1 and the flat-rate switch on,
		// both shares stay zero and the labels stay "-". Switch 1 keeps "-" labels in every case.
		if ( korrekturSchalter == 0 && pauschalSchalter == 0) {
			rvArbeitnehmer = bemBetragGkv.multiplizieren(0.093);
			rvArbeitgeber = bemBetragGkv.multiplizieren(0.093);
			rvSatzAn = "9,30";
			rvSatzAg = "9,30";
		} else if (korrekturSchalter == 1 && pauschalSchalter == 0) {
			TmBetrag rvGesamt = korrekturBetrag.multiplizieren(0.093).multiplizieren(2L);
			rvArbeitgeber = bemBetragGkv.multiplizieren(0.093);
			rvArbeitnehmer = rvGesamt.minus(rvArbeitgeber);
		} else if (korrekturSchalter == 2) {
			rvArbeitgeber = bemBetragGkv.multiplizieren(0.15);
			rvSatzAg = "15,00";
			if (pauschalSchalter == 0) {
				rvArbeitnehmer = bemBetragGkv.multiplizieren(0.036);
				rvSatzAn = "3,60";
			}
		}

		TmBetrag alvArbeitnehmer = new TmBetrag();
		TmBetrag alvArbeitgeber = new TmBetrag();
		String alvSatzAn = "-";
		String alvSatzAg = "-";
		// Switch 2 leaves unemployment contributions at zero. Switch 1 uses the same remainder
		// rule as pension.
		if (korrekturSchalter == 0) {
			alvArbeitnehmer = bemBetragGkv.multiplizieren(0.0125);
			alvArbeitgeber = bemBetragGkv.multiplizieren(0.0125);
			alvSatzAn = "1,25";
			alvSatzAg = "1,25";
		} else if (korrekturSchalter == 1) {
			TmBetrag alvGesamt = korrekturBetrag.multiplizieren(0.0125).multiplizieren(2L);
			alvArbeitgeber = bemBetragGkv.multiplizieren(0.0125);
			alvArbeitnehmer = alvGesamt.minus(alvArbeitgeber);
		}
		TmBetrag aekgs = new TmBetrag();
		// Only the employee's half of the additional health contribution is counted here. The
		// employer half goes into auf_auszahlung.
		aekgs = pvArbeitnehmer.plus(alvArbeitnehmer).plus(rvArbeitnehmer).plus(kvArbeitnehmer).plus(kvZusatz.dividieren(2L));
		// Umlagesätze, durch ";" getrennt
		String arbeitnehmerGes = abrechnungsDatenSatzdto.getUmlagesaetze();
		String[] amsChars = arbeitnehmerGes.split(";");
		TmBetrag gvb = new TmBetrag();
		// The first and second fields are percentages applied to bemBetragGkv, so a rate of 2 on a
		// base of 5000 gives 100. Missing fields give zero.
		if (amsChars.length > 0) {
			gvb = TmBetrag.parseDbToTmbetrag_OhneException(amsChars[0]);
		}
		TmBetrag gva = bemBetragGkv.multiplizieren(gvb).dividieren(100L);
		TmBetrag pvb = new TmBetrag();
		if (amsChars.length > 1) {
			pvb = TmBetrag.parseDbToTmbetrag_OhneException(amsChars[1]);
		}
		TmBetrag pva = bemBetragGkv.multiplizieren(pvb).dividieren(100L);
		TmBetrag uvbges = new TmBetrag(0L, 12);
		TmBetrag uvagn = new TmBetrag();
		// The insolvency levy applies only when the flag is exactly "J", and it uses the same
		// percent-of-base form.
		if (abrechnungsDatenSatzdto.getInsolvenzgeldumlage().equals("J") ) {
			uvagn = bemBetragGkv.multiplizieren(uvbges).dividieren(100L);
		}
		// Abzüge des Arbeitnehmers: Steuern und Sozialabgaben
		TmBetrag aekvg = grundFreibetrag.plus(aekgs);
		// Net is gross minus all taxes and employee contributions.
		TmBetrag auf_netto = abrechnungsBetrag.minus(aekvg);

		// Private subsidies are added to the payout but not to the stored net. Gross 4000,
		// deductions 1200 and subsidies 300 give a net of 2800 and a payout of 3100.
		TmBetrag rve = zuschuesse.clone();
		TmBetrag auf_netto_rente=  auf_netto.plus(rve);

		// Summe Arbeitgeber
		TmBetrag auf_auszahlung = pvArbeitgeber.plus(alvArbeitgeber).plus(rvArbeitgeber).plus(kvArbeitgeber).plus(kvZusatz.dividieren(2L)).plus(gva).plus(pva).plus(uvagn);
		// Multi-value results are joined with ";". Insurance fields hold employee amount;employer
		// amount;employee label;employer label. Umlagen holds both levy amounts, and
		// PrivatZuschuesse holds health;care;sum.
		abrechnungsDatenSatzdto.setNetto(auf_netto.toString());
		abrechnungsDatenSatzdto.setAbzuegeGesamt(aekvg.toString());
		abrechnungsDatenSatzdto.setKvZusatzbeitragBetrag(kvZusatz.toString());
		abrechnungsDatenSatzdto.setUmlagen(gva.toString()+";"+pva.toString());
		abrechnungsDatenSatzdto.setInsolvenzgeldumlageBetrag(uvagn.toString());
		abrechnungsDatenSatzdto.setArbeitgeberGesamt(auf_auszahlung.toString());
		abrechnungsDatenSatzdto.setPrivatZuschuesse(kvZuschuss.toString()+";"+pvZuschuss.toString()+";"+zuschuesse);

		// For switch 2 this holds the flat 2% while Lohnsteuer, Soli and Kirchensteuer stay zero.
		abrechnungsDatenSatzdto.setSteuernGesamt(grundFreibetrag.toString());
		abrechnungsDatenSatzdto.setSozialabgabenGesamt(aekgs.toString());
		abrechnungsDatenSatzdto.setPflegeversicherung(pvArbeitnehmer.toString()+";"+pvArbeitgeber.toString()+";"+pvSatzAn+";"+pvSatzAg);
		abrechnungsDatenSatzdto.setArbeitslosenversicherung(alvArbeitnehmer.toString()+";"+alvArbeitgeber.toString()+";"+alvSatzAn+";"+alvSatzAg);
		abrechnungsDatenSatzdto.setRentenversicherung(rvArbeitnehmer.toString()+";"+rvArbeitgeber.toString()+";"+rvSatzAn+";"+rvSatzAg);
		abrechnungsDatenSatzdto.setKrankenversicherung(kvArbeitnehmer.toString()+";"+kvArbeitgeber.toString()+";"+kvSatzAn+";"+kvSatzAg);
		abrechnungsDatenSatzdto.setSoli(u2.toString());
		abrechnungsDatenSatzdto.setKirchensteuer(b.toString());
		abrechnungsDatenSatzdto.setLohnsteuer(u1.toString());

		abrechnungsDatenSatzdto.setZuschussGesamt(rve.toString());

		abrechnungsDatenSatzdto.setAuszahlung(auf_netto_rente.toString());
		abrechnungsDatenSatzdto.setKorrekturBetrag(korrekturBetrag.toString());

	}

	/**
	 * Each String.replace swaps every occurrence of a token in the whole text, so a value inserted
	 * earlier is scanned again by later replacements. A null field value makes String.replace
	 * throw a NullPointerException.
	 */
	public static String replaceRechnungPlaceholders(AppContext c, RechnungDto rechnung, String text) {
		text = text.replace("!anrede!",
				buildAnrede(rechnung.getKundenAnrede(), rechnung.getKundenAnsprechpartner(),
						rechnung.getKundenAnsprechpartner_html()));
		text = text.replace("!zahlungsmethode!", rechnung.getZahlungsmethode());
		text = text.replace("!bankdaten.inhaber!", rechnung.getBankdatenInhaber_html());

		// The IBAN token is filled from the same field as the account token, and the BIC token
		// from the same field as the bank-code token.
		text = text.replace("!bankdaten.konto!", rechnung.getBankdatenKonto());
		text = text.replace("!bankdaten.iban!", rechnung.getBankdatenKonto());
		text = text.replace("!bankdaten.blz!", rechnung.getBankdatenBlz());
		text = text.replace("!bankdaten.bic!", rechnung.getBankdatenBlz());
		text = text.replace("!bankdaten.bank!", rechnung.getBankdatenBank());
		text = text.replace("!verwendungszweck!", rechnung.getVerwendungszweck_html());

		// Amounts and dates are formatted for display through the context, not inserted raw.
		text = text.replace("!betrag.brutto!", rechnung.getBetragBrutto().getTmbetragToGui(c));

		text = text.replace("!zahlungsfrist!", AppLog.formatDatum(c, rechnung.getRechnungsZahlenBis()));

		text = text.replace("!rechnungsNummer!", rechnung.getRechnungsNummer());
		// Short and long tokens are aliases for the same value, so templates may use either.
		text = text.replace("!nummer!", rechnung.getRechnungsNummer());

		text = text.replace("!rechnungsDatum!", AppLog.formatDatum(c, rechnung.getRechnungsDatum()));
		text = text.replace("!datum!", AppLog.formatDatum(c, rechnung.getRechnungsDatum()));

		text = text.replace("!rechnungsLeistungAb!", rechnung.getRechnungsLeistungAb());
		text = text.replace("!rechnungsLeistungBis!", rechnung.getRechnungsLeistungBis());

		text = text.replace("!rechnungsZahlungsstatus!", rechnung.getRechnungsZahlungsstatus());
		text = text.replace("!status!", rechnung.getRechnungsZahlungsstatus());

		text = text.replace("!rechnungsBezahltam!", AppLog.formatDatum(c, rechnung.getRechnungsBezahltam()));

		text = text.replace("!kunden_nr!", rechnung.getKundennummer());

		text = text.replace("!bezeichnung!", rechnung.getRechnungsBezeichnung());

		text = text.replace("!int_notiz!", rechnung.getRechnungsInternenotiz());

		return text;
	}

	/**
	 * Fills the number and date tokens used by invoices with document values, so an invoice-style
	 * template also fills here. Tokens not handled here, such as bank data, stay in the text
	 * unchanged.
	 */
	public static String replaceDokumentPlaceholders(AppContext c, DokumentDto dok, String text) {
		text = text.replace("!anrede!", buildAnrede(dok.getKundenAnrede(), dok.getKundenAnsprechpartner(),
				dok.getKundenAnsprechpartner_html()));
		text = text.replace("!betrag.brutto!", dok.getBetragBrutto().getTmbetragToGui(c));

		text = text.replace("!rechnungsNummer!", dok.getDocNummer());
		text = text.replace("!rechnungsDatum!", AppLog.formatDatum(c, dok.getDatum()));

		text = text.replace("!nummer!", dok.getDocNummer());
		text = text.replace("!datum!", AppLog.formatDatum(c, dok.getDatum()));

		text = text.replace("!dok_art!", dok.getDocArt());
		text = text.replace("!int_notiz!", dok.getInternenotiz());
		text = text.replace("!kunden_nr!", dok.getKundennummer());

		return text;
	}

	/**
	 * The "Frau" or "Herr" test ignores case, and the contact is checked on the trimmed plain name
	 * while the HTML form is inserted. A blank contact or any other salutation gives the generic
	 * greeting, so "herr" with "  " falls back to it. A null anrede makes equalsIgnoreCase fail
	 * with a NullPointerException.
	 */
	private static String buildAnrede(String anrede, String ansprechpartner, String ansprechpartner_html) {
		String anredeName = "Sehr geehrte Damen und Herren";
		if (anrede.equalsIgnoreCase("Frau") && !ansprechpartner.trim().isEmpty()) {
			anredeName = "Sehr geehrte Frau " + ansprechpartner_html;
		} else if (anrede.equalsIgnoreCase("Herr") && !ansprechpartner.trim().isEmpty()) {
			anredeName = "Sehr geehrter Herr " + ansprechpartner_html;
		}
		return anredeName;
	}

}
