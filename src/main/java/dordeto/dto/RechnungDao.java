/*
 * Keeps every invoice from the RECHNUNGEN table, each with its rows from RECHNUNGSPOS, in an
 * in-memory list that the constructor loads once and sorts with RechnungComparator. Reading starts
 * only in loadRechnungen, which creates both tables on first use and otherwise reads all invoices,
 * then all positions, and attaches each position to the invoice whose ID_H2 equals its IDRechnung.
 * Rows are added only through insertRechnung, which stores the invoice, copies the generated key
 * into the DTO and then inserts each position under that key through insertPosition. All SQL goes
 * through the connection from ValidationErrors.getConnection(), and SQL errors are logged instead
 * of reaching callers.
 */
package dordeto.dto;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.validation.ValidationErrors;
import dordeto.util.ComboBoxUtil;

/**
 * Die Rechnungen (Tabelle RECHNUNGEN, ihre Positionen in RECHNUNGSPOS).
 */
public final class RechnungDao {

	AppContext context;

	/**
	 * Live cache of all invoices; it is re-sorted after construction and after each insert, and
	 * getAll hands out this same list.
	 */
	private List<RechnungDto> rechnungen;

	/**
	 * Loading runs before sorting, so the list is already in comparator order when the constructor
	 * returns; a database failure during loading leaves an empty or partial list rather than an
	 * exception.
	 */
	public RechnungDao(AppContext context) {
		this.context = context;
		AppLog.log("RECHNUNGEN Loading...");
		rechnungen = loadRechnungen();
		sort();
	}

	/**
	 * The DTO joins the in-memory list before any SQL runs and stays there whatever the database
	 * outcome. On success its idRechnung and each position's ids hold generated keys: for example,
	 * a new row with ID_H2 12 sets idRechnung to 12 and gives every position IDRechnung 12.
	 */
	public final void insertRechnung(RechnungDto dto) {
		rechnungen.add(dto);
		try {
			// RETURN_GENERATED_KEYS lets getGeneratedKeys below report the new ID_H2. Placeholders
			// 1 to 49 follow the column list in order, so adding a column means changing the list,
			// the count of question marks, this setter block and the SELECT in loadRechnungen
			// together.
			PreparedStatement pstmt = ValidationErrors.getConnection().prepareStatement("INSERT INTO RECHNUNGEN (rechnungsNummer,rechnungsBezeichnung,rechnungsDatum,rechnungsLeistungAb,rechnungsLeistungBis,rechnungsZahlenBis,rechnungsZahlungsstatus,rechnungsBezahltam,rechnungsInternenotiz,logoName,logoPfad,rh,RHzeile0,RHzeile1,RHzeile2,RHzeile3,RHzeile4,RHzeile5,RHzeile6,RHzeile7,RHzeile8,RHzeile9,kundennummer,kundenName1,kundenName2,kundenStrasse,kundenPlz,kundenOrt,kundenLand,kundenAnrede,kundenAnsprechpartner,kundenMail,kundenTelefon,zahlungsmethode,bankdatenInhaber,bankdatenKonto,bankdatenBlz,bankdatenBank,verwendungszweck,betragNetto,betragMwstSatz,betragMwst,betragBrutto,footer,footerColAnz,footerCol1,footerCol2,footerCol3,footerCol4) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", Statement.RETURN_GENERATED_KEYS);
			pstmt.setString(1, dto.getRechnungsNummer());
			pstmt.setString(2, dto.getRechnungsBezeichnung());
			pstmt.setString(3, dto.getRechnungsDatum());
			pstmt.setString(4, dto.getRechnungsLeistungAb());
			pstmt.setString(5, dto.getRechnungsLeistungBis());
			pstmt.setString(6, dto.getRechnungsZahlenBis());
			pstmt.setString(7, dto.getRechnungsZahlungsstatus());
			pstmt.setString(8, dto.getRechnungsBezahltam());
			pstmt.setString(9, dto.getRechnungsInternenotiz());
			pstmt.setString(10, dto.getLogoName());
			pstmt.setString(11, dto.getLogoPfad());
			pstmt.setString(12, dto.getRh());
			pstmt.setString(13, dto.getRHzeile0());
			pstmt.setString(14, dto.getRHzeile1());
			pstmt.setString(15, dto.getRHzeile2());
			pstmt.setString(16, dto.getRHzeile3());
			pstmt.setString(17, dto.getRHzeile4());
			pstmt.setString(18, dto.getRHzeile5());
			pstmt.setString(19, dto.getRHzeile6());
			pstmt.setString(20, dto.getRHzeile7());
			pstmt.setString(21, dto.getRHzeile8());
			pstmt.setString(22, dto.getRHzeile9());
			pstmt.setString(23, dto.getKundennummer());
			pstmt.setString(24, dto.getKundenName1());
			pstmt.setString(25, dto.getKundenName2());
			pstmt.setString(26, dto.getKundenStrasse());
			pstmt.setString(27, dto.getKundenPlz());
			pstmt.setString(28, dto.getKundenOrt());
			pstmt.setString(29, dto.getKundenLand());
			pstmt.setString(30, dto.getKundenAnrede());
			pstmt.setString(31, dto.getKundenAnsprechpartner());
			pstmt.setString(32, dto.getKundenMail());
			pstmt.setString(33, dto.getKundenTelefon());
			pstmt.setString(34, dto.getZahlungsmethode());
			pstmt.setString(35, dto.getBankdatenInhaber());
			pstmt.setString(36, dto.getBankdatenKonto());
			pstmt.setString(37, dto.getBankdatenBlz());
			pstmt.setString(38, dto.getBankdatenBank());
			pstmt.setString(39, dto.getVerwendungszweck());
			// Amounts are stored as the text of TmBetrag.toString and turned back into TmBetrag by
			// parseDbToTmbetrag_OhneException when loading, so both sides must agree on that text
			// form.
			pstmt.setString(40, dto.getBetragNetto().toString());
			pstmt.setString(41, dto.getBetragMwstSatz().toString());
			pstmt.setString(42, dto.getBetragMwst().toString());
			pstmt.setString(43, dto.getBetragBrutto().toString());
			pstmt.setString(44, dto.getFooter());
			// The int column count is stored as text by string concatenation, so 4 becomes "4".
			pstmt.setString(45, dto.getFooterColAnz() + "");
			pstmt.setString(46, dto.getFooterCol1());
			pstmt.setString(47, dto.getFooterCol2());
			pstmt.setString(48, dto.getFooterCol3());
			pstmt.setString(49, dto.getFooterCol4());

			pstmt.executeUpdate();
			// nach dem speichern die neue ID in ID_H2 merken
			ResultSet rs = pstmt.getGeneratedKeys();
			// A single-row insert yields one generated key, read from the first column of the key
			// result set.
			rs.next();
			int idMax = rs.getInt(1);
			dto.setIdRechnung(idMax);

			// Positionen speichern
			for (Iterator iter = dto.getRechnungsPositionen().iterator(); iter.hasNext();) {
				// Each position is tied to the invoice by setting its idRechnung before
				// insertPosition writes it; if one insert throws, the remaining positions are
				// skipped and the exception lands in the catch below.
				RechnungspositionDto pos = (RechnungspositionDto) iter.next();
				pos.setIdRechnung(idMax);
				insertPosition(pos);
			}
		} catch (SQLException e) {
			// SQL errors go to AppLog and standard output and are not rethrown, so the method
			// returns normally either way.
			AppLog.log("Error in insertInDb: " + e);
			System.out.println("Error in insertInDb: " + e);
		}
		// Sorting runs on every path, including after a logged error, so the new DTO takes its
		// comparator position in the list.
		sort();
	}

	/**
	 * Linear scan in the current sort order that returns the first invoice whose rechnungsNummer
	 * equals the argument, or null when none matches; with duplicate numbers, the one earlier in
	 * sort order wins.
	 */
	public final RechnungDto findRechnung(String nummer) {
		for (RechnungDto dto : rechnungen) {
			if (dto.getRechnungsNummer().equals(nummer)) {
				return dto;
			}
		}
		return null;
	}

	/**
	 * Returns the cached list itself, not a copy, so changes made by callers affect the cache and
	 * later sorts.
	 */
	public final List<RechnungDto> getAll() {
		return rechnungen;
	}

	/**
	 * Alias for getAll that returns the same list.
	 */
	public final List<RechnungDto> getInvoices() {
		return getAll();
	}

	/**
	 * Re-sorts the cached list in place with a fresh RechnungComparator; it runs after
	 * construction and after each insert.
	 */
	public final void sort() {
		Collections.sort(rechnungen, new RechnungComparator(this));
	}

	/**
	 * Static and free of instance state, it builds a fresh list from the database; the tableExists
	 * check on RECHNUNGEN alone decides whether both tables get created.
	 */
	static List<RechnungDto> loadRechnungen() {
		if (!ValidationErrors.tableExists("RECHNUNGEN")) {
			try {
				Statement createStmt = ValidationErrors.getConnection().createStatement();
				// IF NOT EXISTS keeps these statements harmless when the tables already exist in
				// the database but ValidationErrors does not report them.
				createStmt.executeUpdate("CREATE TABLE IF NOT EXISTS RECHNUNGEN(ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL,rechnungsNummer VARCHAR,rechnungsBezeichnung VARCHAR,rechnungsDatum VARCHAR,rechnungsLeistungAb VARCHAR,rechnungsLeistungBis VARCHAR,rechnungsZahlenBis VARCHAR,rechnungsZahlungsstatus VARCHAR,rechnungsBezahltam VARCHAR,rechnungsInternenotiz VARCHAR,logoName VARCHAR,logoPfad VARCHAR,rh VARCHAR,RHzeile0 VARCHAR,RHzeile1 VARCHAR,RHzeile2 VARCHAR,RHzeile3 VARCHAR,RHzeile4 VARCHAR,RHzeile5 VARCHAR,RHzeile6 VARCHAR,RHzeile7 VARCHAR,RHzeile8 VARCHAR,RHzeile9 VARCHAR,kundennummer VARCHAR,kundenName1 VARCHAR,kundenName2 VARCHAR,kundenStrasse VARCHAR,kundenPlz VARCHAR,kundenOrt VARCHAR,kundenLand VARCHAR,kundenAnrede VARCHAR,kundenAnsprechpartner VARCHAR,kundenMail VARCHAR,kundenTelefon VARCHAR,zahlungsmethode VARCHAR,bankdatenInhaber VARCHAR,bankdatenKonto VARCHAR,bankdatenBlz VARCHAR,bankdatenBank VARCHAR,verwendungszweck VARCHAR,betragNetto VARCHAR,betragMwstSatz VARCHAR,betragMwst VARCHAR,betragBrutto VARCHAR,footer VARCHAR,footerColAnz VARCHAR,footerCol1 VARCHAR,footerCol2 VARCHAR,footerCol3 VARCHAR,footerCol4 VARCHAR)");
				createStmt.executeUpdate("CREATE TABLE IF NOT EXISTS RECHNUNGSPOS(ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL,IDRechnung INT,name VARCHAR,kennung VARCHAR,preis VARCHAR,einheit VARCHAR,faktor VARCHAR,summe VARCHAR)");
				// The index covers IDRechnung, the column that links positions to their invoice.
				createStmt.executeUpdate("CREATE INDEX IF NOT EXISTS IND_RECHNUNGSPOS ON RECHNUNGSPOS(IDRechnung)");
				// Registration comes after the three statements, so a failure in any of them skips
				// it.
				ValidationErrors.registerTable("RECHNUNGEN");
			} catch (SQLException e) {
				AppLog.log("Error in createTabelleIfNotExists: (RECHNUNGEN)\n" + e);
			}
			// A freshly created table has no rows, so the empty list is returned without querying;
			// the same happens when creation failed.
			return new ArrayList<>();
		}

		List<RechnungDto> list = new ArrayList<>();
		try {
			Statement stmt = ValidationErrors.getConnection().createStatement();
			// Result columns sit one place later than the insert placeholders because ID_H2 comes
			// first: for example, betragNetto is placeholder 40 on insert but column 41 here.
			ResultSet rs = stmt.executeQuery("SELECT ID_H2,rechnungsNummer,rechnungsBezeichnung,rechnungsDatum,rechnungsLeistungAb,rechnungsLeistungBis,rechnungsZahlenBis,rechnungsZahlungsstatus,rechnungsBezahltam,rechnungsInternenotiz,logoName,logoPfad,rh,RHzeile0,RHzeile1,RHzeile2,RHzeile3,RHzeile4,RHzeile5,RHzeile6,RHzeile7,RHzeile8,RHzeile9,kundennummer,kundenName1,kundenName2,kundenStrasse,kundenPlz,kundenOrt,kundenLand,kundenAnrede,kundenAnsprechpartner,kundenMail,kundenTelefon,zahlungsmethode,bankdatenInhaber,bankdatenKonto,bankdatenBlz,bankdatenBank,verwendungszweck,betragNetto,betragMwstSatz,betragMwst,betragBrutto,footer,footerColAnz,footerCol1,footerCol2,footerCol3,footerCol4 FROM RECHNUNGEN");
			while (rs.next()) {
				RechnungDto dto = new RechnungDto();
				// ID_H2 becomes idRechnung, the key the positions are matched on below.
				dto.setIdRechnung(rs.getInt(1));
				// getString yields null for SQL NULL, so loaded DTOs can hold null in fields whose
				// defaults are empty strings.
				dto.setRechnungsNummer(rs.getString(2));
				dto.setRechnungsBezeichnung(rs.getString(3));
				dto.setRechnungsDatum(rs.getString(4));
				dto.setRechnungsLeistungAb(rs.getString(5));
				dto.setRechnungsLeistungBis(rs.getString(6));
				dto.setRechnungsZahlenBis(rs.getString(7));
				dto.setRechnungsZahlungsstatus(rs.getString(8));
				dto.setRechnungsBezahltam(rs.getString(9));
				dto.setRechnungsInternenotiz(rs.getString(10));
				dto.setLogoName(rs.getString(11));
				dto.setLogoPfad(rs.getString(12));
				dto.setRh(rs.getString(13));
				dto.setRHzeile0(rs.getString(14));
				dto.setRHzeile1(rs.getString(15));
				dto.setRHzeile2(rs.getString(16));
				dto.setRHzeile3(rs.getString(17));
				dto.setRHzeile4(rs.getString(18));
				dto.setRHzeile5(rs.getString(19));
				dto.setRHzeile6(rs.getString(20));
				dto.setRHzeile7(rs.getString(21));
				dto.setRHzeile8(rs.getString(22));
				dto.setRHzeile9(rs.getString(23));
				dto.setKundennummer(rs.getString(24));
				dto.setKundenName1(rs.getString(25));
				dto.setKundenName2(rs.getString(26));
				dto.setKundenStrasse(rs.getString(27));
				dto.setKundenPlz(rs.getString(28));
				dto.setKundenOrt(rs.getString(29));
				dto.setKundenLand(rs.getString(30));
				dto.setKundenAnrede(rs.getString(31));
				dto.setKundenAnsprechpartner(rs.getString(32));
				dto.setKundenMail(rs.getString(33));
				dto.setKundenTelefon(rs.getString(34));
				dto.setZahlungsmethode(rs.getString(35));
				dto.setBankdatenInhaber(rs.getString(36));
				dto.setBankdatenKonto(rs.getString(37));
				dto.setBankdatenBlz(rs.getString(38));
				dto.setBankdatenBank(rs.getString(39));
				dto.setVerwendungszweck(rs.getString(40));
				dto.setBetragNetto(TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(41)));
				dto.setBetragMwstSatz(TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(42)));
				dto.setBetragMwst(TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(43)));
				dto.setBetragBrutto(TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(44)));
				dto.setFooter(rs.getString(45));
				// The stored column count is parsed back to an int with 4 passed as the fallback,
				// the same value RechnungDto starts with.
				dto.setFooterColAnz(ComboBoxUtil.parseWithDefault(rs.getString(46), 4));
				dto.setFooterCol1(rs.getString(47));
				dto.setFooterCol2(rs.getString(48));
				dto.setFooterCol3(rs.getString(49));
				dto.setFooterCol4(rs.getString(50));
				list.add(dto);
			}
		} catch (SQLException e) {
			// On an error the rows read so far are kept and loading goes on to the positions.
			String msg = "Error in selectFromDb: " + e + " tabNummer: " + "RECHNUNGEN";
			AppLog.log(msg);
			System.out.println(msg);
		}

		// Positionen
		List posList = selectPositionen();
		// Each position goes to the first invoice with the same id, and a position whose
		// IDRechnung matches no loaded invoice is dropped. Positions reach their invoice in the
		// order the SELECT, which has no ORDER BY, returns them. The nested loop costs positions
		// times invoices comparisons.
		for (Iterator iter = posList.iterator(); iter.hasNext();) {
			RechnungspositionDto pos = (RechnungspositionDto) iter.next();
			for (RechnungDto dto : list) {
				if (pos.getIdRechnung() == dto.getIdRechnung()) {
					dto.getRechnungsPositionen().add(pos);
					break;
				}
			}
		}
		return list;
	}

	/**
	 * Writes one position under pos.getIdRechnung(), which must already hold the parent invoice
	 * key, then stores the generated ID_H2 in the position's id; SQLException propagates to
	 * insertRechnung.
	 */
	private static void insertPosition(RechnungspositionDto pos) throws SQLException {
		PreparedStatement pstmt = ValidationErrors.getConnection().prepareStatement("INSERT INTO RECHNUNGSPOS (IDRechnung,name,kennung,preis,einheit,faktor,summe) values (?,?,?,?,?,?,?)", Statement.RETURN_GENERATED_KEYS);
		pstmt.setInt(1, pos.getIdRechnung());
		pstmt.setString(2, pos.getName());
		pstmt.setString(3, pos.getKennung());
		// Preis, faktor and summe are saved as TmBetrag text, matching how selectPositionen parses
		// them back.
		pstmt.setString(4, pos.getPreis().toString());
		pstmt.setString(5, pos.getEinheit());
		pstmt.setString(6, pos.getFaktor().toString());
		pstmt.setString(7, pos.getSumme().toString());
		pstmt.executeUpdate();
		ResultSet rs = pstmt.getGeneratedKeys();
		rs.next();
		pos.setId(rs.getInt(1));
	}

	/**
	 * Reads every RECHNUNGSPOS row with no filter; loadRechnungen then hands them out to the
	 * invoices.
	 */
	private static List selectPositionen() {
		List list = new ArrayList();
		try {
			Statement stmt = ValidationErrors.getConnection().createStatement();
			ResultSet rs = stmt.executeQuery("SELECT ID_H2,IDRechnung,name,kennung,preis,einheit,faktor,summe FROM RECHNUNGSPOS");
			while (rs.next()) {
				RechnungspositionDto pos = new RechnungspositionDto();
				pos.setId(rs.getInt(1));
				pos.setIdRechnung(rs.getInt(2));
				pos.setName(rs.getString(3));
				pos.setKennung(rs.getString(4));
				pos.setPreis(TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(5)));
				pos.setEinheit(rs.getString(6));
				pos.setFaktor(TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(7)));
				pos.setSumme(TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(8)));
				list.add(pos);
			}
		} catch (SQLException e) {
			// On an error the positions read so far are returned, which is an empty list when the
			// query itself fails.
			AppLog.log("Error in selectFromDb: " + e + " tabNummer: RECHNUNGSPOS");
		}
		return list;
	}
}
