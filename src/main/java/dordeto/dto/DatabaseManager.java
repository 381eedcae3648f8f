/*
 * Keeps the stock entries as a sorted in-memory list and writes each change through to the bestand
 * table over the connection from ValidationErrors. Document records are handled by static methods
 * that do not touch the list. On the first run, which is taken to be when the DOKUMENTEN table is
 * not yet known, they create the tables and move the stored documents into them. On later runs
 * they read the documents back and attach their line items. Database errors are logged and
 * printed, not thrown, so callers cannot tell that a write failed.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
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
import dordeto.module.bestand.data.BestandTabelle;
import dordeto.util.TableUtil;
import dordeto.util.ComboBoxUtil;

public class DatabaseManager {
	/**
	 * This is the live list that getBestandList hands out, and it is kept sorted by
	 * BestandComparator after loading, inserting and updating.
	 */
	private List bestandList;
	/**
	 * The comparator reads the sort settings through this context, and it is package-visible so
	 * that BestandComparator can reach it.
	 */
	AppContext app;
	
	public DatabaseManager (AppContext app) {
		this.app = app;
		AppLog.log("DATA049 Loading...");
		bestandList = BestandTabelle.createBestandList();
		// The list is sorted before it is first returned, so callers never see the load order.
		sortBestandList();
	}
	
	public final void insertBestand(BestandDto bestandDto) {
		// The entry joins the list before the SQL runs, so it stays in the list even when the
		// insert throws and the catch swallows the error.
		bestandList.add(bestandDto);

		// SQL
		try {
			// The fourteen parameters follow the column list in order. ID_H2 is left out, so the
			// database generates it and RETURN_GENERATED_KEYS hands it back.
			PreparedStatement pstmt = ValidationErrors.getConnection().prepareStatement("INSERT INTO bestand (createdt,createtime,updatedt,updatetime,artikelid,artikelname,artikelnummer,summe,preis,faktor,einheit,lager_id,lagername,lagerort) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)", Statement.RETURN_GENERATED_KEYS);
			pstmt.setString(1, bestandDto.getCreatedt());
			pstmt.setString(2, bestandDto.getCreatetime());
			pstmt.setString(3, bestandDto.getUpdatedt());
			pstmt.setString(4, bestandDto.getUpdatetime());
			pstmt.setString(5, bestandDto.getArtikelid());
			pstmt.setString(6, bestandDto.getArtikelname());			
			pstmt.setString(7, bestandDto.getArtikelnummer());		
			pstmt.setString(8, bestandDto.getSumme());		
			pstmt.setString(9, bestandDto.getPreis());		
			pstmt.setString(10, bestandDto.getFaktor());		
			pstmt.setString(11, bestandDto.getEinheit());		
			pstmt.setString(12, bestandDto.getLager_id());
			pstmt.setString(13, bestandDto.getLagername());
			pstmt.setString(14, bestandDto.getLagerort());
			
			pstmt.executeUpdate();
			// nach dem speichern die neue ID in ID_H2 merken
			ResultSet rs = pstmt.getGeneratedKeys();
			// Only one row is inserted, so the first generated key is the ID of this entry. It is
			// stored in the DTO so that later updates and deletes can find the row by ID_H2.
			rs.next();
			int idMax = rs.getInt(1);
			bestandDto.setIdBestand(idMax);
		} catch (SQLException e) {
			AppLog.log("Error in insertInDb: " + e);
			System.out.println("Error in insertInDb: " + e);
		}
	
		// Sorting runs after the ID is set, so sorting by ID (index 0) already places the new
		// entry correctly.
		sortBestandList();
	}

	/**
	 * Does not touch the list and relies on the caller having changed this same object, then
	 * re-sorts because the sort column may have changed.
	 */
	public final void updateBestand(BestandDto bestandDto) {
		// SQL
		try {
			PreparedStatement pstmt = ValidationErrors.getConnection().prepareStatement("UPDATE bestand SET createdt=?,createtime=?,updatedt=?,updatetime=?,artikelid=?,artikelname=?,artikelnummer=?,summe=?,preis=?,faktor=?,einheit=?,lager_id=?,lagername=?,lagerort=? WHERE ID_H2=?");
			pstmt.setString(1, bestandDto.getCreatedt());
			pstmt.setString(2, bestandDto.getCreatetime());
			pstmt.setString(3, bestandDto.getUpdatedt());
			pstmt.setString(4, bestandDto.getUpdatetime());
			pstmt.setString(5, bestandDto.getArtikelid());
			pstmt.setString(6, bestandDto.getArtikelname());			
			pstmt.setString(7, bestandDto.getArtikelnummer());
			pstmt.setString(8, bestandDto.getSumme());		
			pstmt.setString(9, bestandDto.getPreis());					
			pstmt.setString(10, bestandDto.getFaktor());					
			pstmt.setString(11, bestandDto.getEinheit());		
			pstmt.setString(12, bestandDto.getLager_id());
			pstmt.setString(13, bestandDto.getLagername());
			pstmt.setString(14, bestandDto.getLagerort());
			
			// The WHERE parameter is the ID_H2 key that was set on insert or at load, and the
			// other fourteen parameters match the order used in insertBestand.
			pstmt.setInt(15, bestandDto.getIdBestand());
			pstmt.executeUpdate();
		} catch (SQLException e) {
			AppLog.log("Error in updateInDb: " + e);
			System.out.println("Error in updateInDb: " + e);
		}
		
		sortBestandList();
	}

	public final void deleteBestand(BestandDto bestandDto) {
		// Removal uses BestandDto equality, and taking an entry out of a sorted list keeps it
		// sorted, so no re-sort follows. The SQL delete runs even if the entry was not in the
		// list.
		bestandList.remove(bestandDto);
		
		// SQL
		try {
			PreparedStatement pstmt = ValidationErrors.getConnection().prepareStatement("DELETE FROM bestand WHERE ID_H2=?");
			pstmt.setInt(1, bestandDto.getIdBestand());
			pstmt.executeUpdate();
		} catch (SQLException e) {
			AppLog.log("Error in deleteInDb: " + e);
			System.out.println("Error in deleteInDb: " + e);
		}
		
	}

	public final List<BestandDto> getBestandList() {
		// Returns the list itself, not a copy, so changes a caller makes skip both the database
		// and the re-sort.
		return bestandList;
	}

	public final void sortBestandList() {
		// Builds a new comparator on each call, which picks up the current sort settings.
		Collections.sort(bestandList, new BestandComparator (this));
	}

	// Namen, unter denen die Oberflaeche den Lagerbestand anspricht
	public final void insert(BestandDto bestandDto) {
		insertBestand(bestandDto);
	}

	public final void update(BestandDto bestandDto) {
		updateBestand(bestandDto);
	}

	public final void delete(BestandDto bestandDto) {
		deleteBestand(bestandDto);
	}

	public final List<BestandDto> getAll() {
		return getBestandList();
	}

	public final List<BestandDto> findAll() {
		return getBestandList();
	}

	public final void sort() {
		sortBestandList();
	}

	// DOKUMENTEN	
	public static List loadDokumente() {
		// Starts empty, so if the migration file is missing the method returns an empty list.
		List dokList = new ArrayList();		
		
		// A missing DOKUMENTEN table is the sign of a first run. This branch builds both tables
		// and migrates the documents, while the other branch only reads.
		if (!ValidationErrors.tableExists("DOKUMENTEN")) {
			// Each table is created in its own try, so a failure on DOKUMENTEN is logged and the
			// DOKUMENTENPOS step still runs.
			try {
				Statement createStmt = ValidationErrors.getConnection().createStatement();
				createStmt.executeUpdate("CREATE TABLE IF NOT EXISTS DOKUMENTEN(ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL,docArt VARCHAR,rechnungsart VARCHAR,status VARCHAR,docNummer VARCHAR,betreff VARCHAR,datum VARCHAR,logoName VARCHAR,logoPfad VARCHAR,internenotiz VARCHAR,rh VARCHAR,RHzeile0 VARCHAR,RHzeile1 VARCHAR,RHzeile2 VARCHAR,RHzeile3 VARCHAR,RHzeile4 VARCHAR,RHzeile5 VARCHAR,RHzeile6 VARCHAR,RHzeile7 VARCHAR,RHzeile8 VARCHAR,RHzeile9 VARCHAR,kundennummer VARCHAR,kundenName1 VARCHAR,kundenName2 VARCHAR,kundenStrasse VARCHAR,kundenPlz VARCHAR,kundenOrt VARCHAR,kundenLand VARCHAR,kundenAnrede VARCHAR,kundenAnsprechpartner VARCHAR,kundenMail VARCHAR,kundenTelefon VARCHAR,vorlage VARCHAR,vorlageText1 VARCHAR,vorlageText2 VARCHAR,betragNetto VARCHAR,betragMwstSatz VARCHAR,betragMwst VARCHAR,betragBrutto VARCHAR,footer VARCHAR,footerColAnz VARCHAR,footerCol1 VARCHAR,footerCol2 VARCHAR,footerCol3 VARCHAR,footerCol4 VARCHAR)");
				// The table is registered only after the CREATE succeeds, because an exception
				// skips this call.
				ValidationErrors.registerTable("DOKUMENTEN");
			} catch (SQLException e) {
				AppLog.log("Error in createTabelleIfNotExists: (DOKUMENTEN)\n" + e);
			}
			try {
				Statement createStmt = ValidationErrors.getConnection().createStatement();
				createStmt.executeUpdate("CREATE TABLE IF NOT EXISTS DOKUMENTENPOS(ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL,IDRechnung INT,name VARCHAR,kennung VARCHAR,preis VARCHAR,einheit VARCHAR,faktor VARCHAR,summe VARCHAR)");
				ValidationErrors.registerTable("DOKUMENTENPOS");
				// The index is on IDRechnung, the column that links each line item to the ID_H2 of
				// its document.
				createStmt.executeUpdate("CREATE INDEX IF NOT EXISTS IND_DOKUMENTENPOS ON DOKUMENTENPOS(IDRechnung)");
			} catch (SQLException e) {
				AppLog.log("Error in createTabelleIfNotExists: (DOKUMENTENPOS)\n" + e);
			}

			// MIGRATION Rechnungen
			AppLog.log("Migration started: H2_Dokumente");
			try {
				// The documents are read from the stored object named by this key, and any error
				// other than FileNotFoundException leaves this method.
				dokList = (List) DtoUtils.loadObject("DATA019");
			} catch (FileNotFoundException e) {
				AppLog.log("Error-Migration: H2_Dokumente-1");
			}
			// alle Dokumente nach H2 uebertragen
			for (Iterator iter = dokList.iterator(); iter.hasNext();) {
				DokumentDto dok = (DokumentDto) iter.next();
				// Each document is written with its line items and receives its new ID, so the
				// returned list holds the same objects, now carrying database keys.
				insertDokument(dok);
			}
			AppLog.log("Migration is done: H2_Dokumente");
		} 
		else {			
			// A document read here starts with whatever line-item list DokumentDto builds, and the
			// loop below fills it.
			dokList = selectDokumente();				

			// Positionen
			List posList = TableUtil.loadAllPositionen();						
			// Each line item looks through the documents for the one whose ID equals its
			// IDRechnung. With 100 items and 50 documents that is up to 5,000 checks. An item with
			// no match is dropped.
			for (Iterator iter = posList.iterator(); iter.hasNext();) {
				RechnungspositionDto pos = (RechnungspositionDto) iter.next();
				// passendes Dokument suchen
				for (Iterator iterator = dokList.iterator(); iterator.hasNext();) {
					DokumentDto dokument = (DokumentDto) iterator.next();
					if(pos.getIdRechnung() == dokument.getIdDokument()) {
						dokument.getRechnungsPositionen().add(pos);
						// Only the first matching document gets the item, so if two documents
						// shared an ID the second would get none.
						break;
					}
				}
			}

		}
		
		return dokList;
	}

	public static void insertDokument(DokumentDto dokument) {
		// SQL
		try {
			// There are forty-four parameters, one per column in the listed order. ID_H2 is
			// generated and read back below.
			PreparedStatement pstmt = ValidationErrors.getConnection().prepareStatement("INSERT INTO DOKUMENTEN (docArt,rechnungsart,status,docNummer,betreff,datum,logoName,logoPfad,internenotiz,rh,RHzeile0,RHzeile1,RHzeile2,RHzeile3,RHzeile4,RHzeile5,RHzeile6,RHzeile7,RHzeile8,RHzeile9,kundennummer,kundenName1,kundenName2,kundenStrasse,kundenPlz,kundenOrt,kundenLand,kundenAnrede,kundenAnsprechpartner,kundenMail,kundenTelefon,vorlage,vorlageText1,vorlageText2,betragNetto,betragMwstSatz,betragMwst,betragBrutto,footer,footerColAnz,footerCol1,footerCol2,footerCol3,footerCol4) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", Statement.RETURN_GENERATED_KEYS);
			pstmt.setString(1, dokument.getDocArt());
			pstmt.setString(2, dokument.getRechnungsart());
			pstmt.setString(3, dokument.getStatus());					
			pstmt.setString(4, dokument.getDocNummer());					
			pstmt.setString(5, dokument.getBetreff());		
			pstmt.setString(6, dokument.getDatum());					
			pstmt.setString(7, dokument.getLogoName());			
			pstmt.setString(8, dokument.getLogoPfad());			
			pstmt.setString(9, dokument.getInternenotiz());					
			pstmt.setString(10, dokument.getRh());					
			pstmt.setString(11, dokument.getRHzeile0());					
			pstmt.setString(12, dokument.getRHzeile1());					
			pstmt.setString(13, dokument.getRHzeile2());					
			pstmt.setString(14, dokument.getRHzeile3());					
			pstmt.setString(15, dokument.getRHzeile4());					
			pstmt.setString(16, dokument.getRHzeile5());					
			pstmt.setString(17, dokument.getRHzeile6());					
			pstmt.setString(18, dokument.getRHzeile7());					
			pstmt.setString(19, dokument.getRHzeile8());					
			pstmt.setString(20, dokument.getRHzeile9());					

			pstmt.setString(21, dokument.getKundennummer());					
			pstmt.setString(22, dokument.getKundenName1());					
			pstmt.setString(23, dokument.getKundenName2());					
			pstmt.setString(24, dokument.getKundenStrasse());					
			pstmt.setString(25, dokument.getKundenPlz());		
			pstmt.setString(26, dokument.getKundenOrt());					
			pstmt.setString(27, dokument.getKundenLand());
			pstmt.setString(28, dokument.getKundenAnrede());
			pstmt.setString(29, dokument.getKundenAnsprechpartner());
			pstmt.setString(30, dokument.getKundenMail());
			pstmt.setString(31, dokument.getKundenTelefon());

			pstmt.setString(32, dokument.getVorlage());
			pstmt.setString(33, dokument.getVorlageText1());
			pstmt.setString(34, dokument.getVorlageText2());
			// toString is called on the four amounts, so each must be non-null or a
			// NullPointerException escapes, since the catch only handles SQLException.
			pstmt.setString(35, dokument.getBetragNetto().toString());
			pstmt.setString(36, dokument.getBetragMwstSatz().toString());
			pstmt.setString(37, dokument.getBetragMwst().toString());
			pstmt.setString(38, dokument.getBetragBrutto().toString());
			
			pstmt.setString(39, dokument.getFooter());
			// The column count is an int and is stored as text, as every column in this table is
			// VARCHAR.
			pstmt.setString(40, dokument.getFooterColAnz() + "");
			pstmt.setString(41, dokument.getFooterCol1());
			pstmt.setString(42, dokument.getFooterCol2());
			pstmt.setString(43, dokument.getFooterCol3());
			pstmt.setString(44, dokument.getFooterCol4());

			pstmt.executeUpdate();

			// nach dem speichern die neue ID in ID_H2 merken
			ResultSet rs = pstmt.getGeneratedKeys();
			// The new key must be known before the line items are saved, because each item stores
			// it as IDRechnung.
			rs.next();
			int idMax = rs.getInt(1);
			dokument.setIdDokument(idMax);			
			
			
			// Positionen speichern
			for (Iterator iter = dokument.getRechnungsPositionen().iterator(); iter.hasNext();) {
				RechnungspositionDto pos = (RechnungspositionDto) iter.next();
				// Positionen DB
				pos.setIdRechnung(idMax);
				TableUtil.savePosition(pos);
			}
		} catch (SQLException e) {
			AppLog.log("Error in insertInDb: " + e);
			System.out.println("Error in insertInDb: " + e);
		}		
	}	
			
	public static List selectDokumente() {
		List ausgangsrechnungList = new ArrayList();
		try {

			Statement stmt = ValidationErrors.getConnection().createStatement();
			
			// ID_H2 comes first here, so every column index is one higher than its insert
			// parameter: betragNetto is parameter 35 on insert and column 36 here.
			ResultSet rs = stmt.executeQuery("SELECT ID_H2,docArt,rechnungsart,status,docNummer,betreff,datum,logoName,logoPfad,internenotiz,rh,RHzeile0,RHzeile1,RHzeile2,RHzeile3,RHzeile4,RHzeile5,RHzeile6,RHzeile7,RHzeile8,RHzeile9,kundennummer,kundenName1,kundenName2,kundenStrasse,kundenPlz,kundenOrt,kundenLand,kundenAnrede,kundenAnsprechpartner,kundenMail,kundenTelefon,vorlage,vorlageText1,vorlageText2,betragNetto,betragMwstSatz,betragMwst,betragBrutto,footer,footerColAnz,footerCol1,footerCol2,footerCol3,footerCol4 FROM DOKUMENTEN");
			while (rs.next()) {
				DokumentDto dokumentDto = new DokumentDto();
				// The generated key becomes the document ID that the line-item matching in
				// loadDokumente compares against.
				dokumentDto.setIdDokument(rs.getInt(1));				
				dokumentDto.setDocArt(rs.getString(2));				
				dokumentDto.setRechnungsart(rs.getString(3));				
				dokumentDto.setStatus(rs.getString(4));				
				dokumentDto.setDocNummer(rs.getString(5));				
				dokumentDto.setBetreff(rs.getString(6));				
				dokumentDto.setDatum(rs.getString(7));				

				dokumentDto.setLogoName(rs.getString(8));
				dokumentDto.setLogoPfad(rs.getString(9));
				dokumentDto.setInternenotiz(rs.getString(10));
				
				dokumentDto.setRh(rs.getString(11));
				dokumentDto.setRHzeile0(rs.getString(12));
				dokumentDto.setRHzeile1(rs.getString(13));
				dokumentDto.setRHzeile2(rs.getString(14));
				dokumentDto.setRHzeile3(rs.getString(15));
				dokumentDto.setRHzeile4(rs.getString(16));
				dokumentDto.setRHzeile5(rs.getString(17));
				dokumentDto.setRHzeile6(rs.getString(18));
				dokumentDto.setRHzeile7(rs.getString(19));
				dokumentDto.setRHzeile8(rs.getString(20));
				dokumentDto.setRHzeile9(rs.getString(21));

				dokumentDto.setKundennummer(rs.getString(22));
				dokumentDto.setKundenName1(rs.getString(23));
				dokumentDto.setKundenName2(rs.getString(24));
				dokumentDto.setKundenStrasse(rs.getString(25));
				dokumentDto.setKundenPlz(rs.getString(26));		
				dokumentDto.setKundenOrt(rs.getString(27));		
				dokumentDto.setKundenLand(rs.getString(28));				
				dokumentDto.setKundenAnrede(rs.getString(29));
				dokumentDto.setKundenAnsprechpartner(rs.getString(30));
				dokumentDto.setKundenMail(rs.getString(31));
				dokumentDto.setKundenTelefon(rs.getString(32));

				dokumentDto.setVorlage(rs.getString(33));
				dokumentDto.setVorlageText1(rs.getString(34));
				dokumentDto.setVorlageText2(rs.getString(35));
				// The amounts go through parseDbToTmbetrag_OhneException, the variant that, unlike
				// getDbToTmbetrag, declares no exception to catch here.
				dokumentDto.setBetragNetto(TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(36)));
				dokumentDto.setBetragMwstSatz(TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(37)));
				dokumentDto.setBetragMwst(TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(38)));
				dokumentDto.setBetragBrutto(TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(39)));
				
				dokumentDto.setFooter(rs.getString(40));
				// Passes 4 to parseWithDefault as the default for the stored footer column count.
				dokumentDto.setFooterColAnz(ComboBoxUtil.parseWithDefault(rs.getString(41),4));
				dokumentDto.setFooterCol1(rs.getString(42));
				dokumentDto.setFooterCol2(rs.getString(43));
				dokumentDto.setFooterCol3(rs.getString(44));
				dokumentDto.setFooterCol4(rs.getString(45));
				
				ausgangsrechnungList.add(dokumentDto);
			}
		} catch (SQLException e) {
			String msg = "Error in selectFromDb: " + e + " tabNummer: " + "DOKUMENTEN";
			AppLog.log(msg);
			System.out.println(msg);
			
		}
		// On an SQL error the list holds the rows read before the failure: an error after three
		// rows returns those three.
		return ausgangsrechnungList;		
	}
	
}
