/*
 * Gathers static helpers for several parts of the application: a Swing language menu whose items
 * save the chosen language, an expense store in the AUSGABEN and AUSGABENBILDE tables with a
 * one-time import from a serialized list, parsing and formatting of dates, a payroll calculation
 * that fills an AbrechnungDto with taxes and social contributions, and placeholder replacement for
 * invoice and document templates. The seventeen language items live in static fields, so
 * buildLanguageMenu must run before clearLanguageSelection. Expenses are read through
 * loadAusgabenList, which creates and fills the tables on first use and otherwise reads the rows
 * back and attaches their page images. The payroll method reads text fields of the settlement,
 * gets wage tax from TaxCalculator and writes every result back as text.
 */
package dordeto.settings;

import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JOptionPane;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.AusgabeDto;
import dordeto.dto.BildDto;
import dordeto.dto.DokumentDto;
import dordeto.dto.DtoUtils;
import dordeto.dto.RechnungDto;
import dordeto.dto.TmBetrag;
import dordeto.dto.validation.ValidationErrors;
import dordeto.dto.AbrechnungDto;
import dordeto.forms.GermanState;
import dordeto.forms.tax.CalculationResult;
import dordeto.forms.tax.EstInput;
import dordeto.forms.tax.calculator.TaxCalculator;
import dordeto.fromTemplate.FormData;
import dordeto.util.ComboBoxUtil;

/**
 * Holds one instance member, the template entry list read by findValue, next to shared static
 * state; the static menu items are shared by every caller, so a second buildLanguageMenu call
 * replaces them and clearLanguageSelection then acts only on the newest set.
 */
public class InvoiceUtil {

    /**
     * Raw list expected to hold FormData objects; findValue casts each element, so any other
     * element type throws ClassCastException. It stays null until setTemplateEntries is called,
     * and findValue fails before that.
     */
    private List templateEntries;

    /**
     * Keeps a reference to the caller's list itself, so later changes the caller makes to that
     * list are seen by findValue.
     */
    public final void setTemplateEntries(AppContext ct, List _templateEntries) {
        this.templateEntries = _templateEntries;
    }

    /**
     * Linear scan that returns the value of the first entry whose name equals the argument
     * exactly, case included; later duplicates are never reached. With no match it returns an
     * empty string rather than null, so a missing entry looks the same as an empty value. Example:
     * entries a=1, b=2, a=3 give "1" for findValue("a").
     */
    public final String findValue(String name) {
        for (Object o : this.templateEntries) {
            FormData fd = (FormData) o;
            if (fd.getName().equals(name)) {
                return fd.getValue();
            }
        }
        return "";
    }

    /**
     * One check item per language, recreated on every buildLanguageMenu call;
     * clearLanguageSelection and the selection step at the end of that method read these fields,
     * so they are null until the menu has been built once.
     */
    static JCheckBoxMenuItem arabicItem;
    static JCheckBoxMenuItem germanItem;
    static JCheckBoxMenuItem englishItem;
    static JCheckBoxMenuItem spanishItem;
    static JCheckBoxMenuItem frenchItem;
    static JCheckBoxMenuItem italianItem;
    static JCheckBoxMenuItem hindiItem;
    static JCheckBoxMenuItem japaneseItem;
    static JCheckBoxMenuItem koreanItem;
    static JCheckBoxMenuItem polishItem;
    static JCheckBoxMenuItem portugueseItem;
    static JCheckBoxMenuItem russianItem;
    static JCheckBoxMenuItem chineseItem;
    static JCheckBoxMenuItem danishItem;
    static JCheckBoxMenuItem finnishItem;
    static JCheckBoxMenuItem norwegianItem;
    static JCheckBoxMenuItem swedishItem;

    public static String valueA;
    public static String valueB;
    public static String valueC;
    public static String valueD;
    public static String valueE;
    public static String valueF;
    public static String valueG;
    public static String valueH;
    public static String valueI;
    public static String valueJ;
    public static String valueK;
    public static String valueL;
    public static String valueM;
    public static String valueN;
    public static String valueO;




    /**
     * Fills the given menu and returns that same instance. Each item gets its native name plus a
     * translated caption, every one of the seventeen items gets a listener, but only items whose
     * code is in languages are added. At the end exactly one item is checked, chosen from the
     * stored language.
     */
    public static JMenu buildLanguageMenu(AppContext ct, List languages, JMenu m) {

        m.setText(ct.getMessage(84));

        // New items on each call, so listeners attached in an earlier build are not carried over
        // to the new items.
        arabicItem = new JCheckBoxMenuItem();
        germanItem = new JCheckBoxMenuItem();
        englishItem = new JCheckBoxMenuItem();
        spanishItem = new JCheckBoxMenuItem();
        frenchItem = new JCheckBoxMenuItem();
        italianItem = new JCheckBoxMenuItem();

        hindiItem = new JCheckBoxMenuItem();
        japaneseItem = new JCheckBoxMenuItem();
        koreanItem = new JCheckBoxMenuItem();
        polishItem = new JCheckBoxMenuItem();
        portugueseItem = new JCheckBoxMenuItem();
        russianItem = new JCheckBoxMenuItem();
        chineseItem = new JCheckBoxMenuItem();
        danishItem = new JCheckBoxMenuItem();
        finnishItem = new JCheckBoxMenuItem();
        norwegianItem = new JCheckBoxMenuItem();
        swedishItem = new JCheckBoxMenuItem();

        // Labels are the language names written in that language, so the user can find their own
        // language whatever the current interface language is.
        arabicItem.setText("العربية");
        germanItem.setText("Deutsch");
        englishItem.setText("English");
        spanishItem.setText("Español");
        frenchItem.setText("Français");
        italianItem.setText("Italiano");

        hindiItem.setText("हिंदी");
        japaneseItem.setText("日本語");
        koreanItem.setText("한국어");
        polishItem.setText("Polski");
        portugueseItem.setText("Português");
        russianItem.setText("Русский");
        chineseItem.setText("中文");
        danishItem.setText("Dansk");
        finnishItem.setText("Suomi");
        norwegianItem.setText("Norsk");
        swedishItem.setText("Svenska");

        // Arabic is the only item whose caption goes before the name; the bracketed caption is
        // wrapped between two directional control characters so it lines up with the right-to-left
        // name, while all other items append the caption after the name.
        var ar = arabicItem.getText();
        String msgEN70 = ct.getMessage(70);
        msgEN70 = " (" + msgEN70+") ";
        String msgEN70b = new StringBuilder().append((char) 8235).append(msgEN70).append((char) 8236).toString(); //right to left
        ar = msgEN70b + ar;
        arabicItem.setText(ar);
        // Same pattern for each remaining item: read the native label back, append " (" + its own
        // message + ") " and store it, trailing space included. Example: the German item becomes
        // "Deutsch (" + message 71 + ") ".
        String db = germanItem.getText();
        String msgEN = ct.getMessage(71);
        msgEN = " (" + msgEN+ ") ";
        db = db + msgEN;
        germanItem.setText(db);
        String eb = englishItem.getText();
        msgEN = ct.getMessage(72);
        msgEN = " (" + msgEN+ ") ";
        eb = eb + msgEN;
        englishItem.setText(eb);
        String sb = spanishItem.getText();
        msgEN = ct.getMessage(73);
        msgEN = " (" + msgEN+ ") ";
        sb = sb + msgEN;
        spanishItem.setText(sb);
        String fb = frenchItem.getText();
        msgEN = ct.getMessage(74);
        msgEN = " (" + msgEN + ") ";
        fb = fb + msgEN;
        frenchItem.setText(fb);
        String itb = italianItem.getText();
        msgEN = ct.getMessage(75);
        msgEN = " (" + msgEN + ") ";
        itb = itb + msgEN;
        italianItem.setText(itb);

        var hi = hindiItem.getText();
        String msgEN76 = ct.getMessage(76);
        msgEN76 = " (" + msgEN76+ ") ";
        hi = hi + msgEN76;
        hindiItem.setText(hi);
         var ja = japaneseItem.getText();
        String msgEN77 = ct.getMessage(77);
        msgEN77 = " (" + msgEN77+ ") ";
        ja = ja + msgEN77;
        japaneseItem.setText(ja);
        var ko = koreanItem.getText();
        String msgEN78 = ct.getMessage(78);
        msgEN78 = " (" + msgEN78+ ") ";
        ko = ko + msgEN78;
        koreanItem.setText(ko);

        var pl = polishItem.getText();
        String msgEN79 = ct.getMessage(79);
        msgEN79 = " (" + msgEN79+ ") ";
        pl = pl + msgEN79;
        polishItem.setText(pl);

        var pt = portugueseItem.getText();
        String msgEN80 = ct.getMessage(80);
        msgEN80 = " (" + msgEN80+ ") ";
        pt = pt + msgEN80;
        portugueseItem.setText(pt);

        var ru = russianItem.getText();
        String msgEN81 = ct.getMessage(81);
        msgEN81 = " (" + msgEN81+ ") ";
        ru = ru + msgEN81;
        russianItem.setText(ru);

        var zh = chineseItem.getText();
        String msgEN82 = ct.getMessage(82);
        msgEN82 = " (" + msgEN82+ ") ";
        zh = zh + msgEN82;
        chineseItem.setText(zh);

        var da = danishItem.getText();
        String msgEN1334 = ct.getMessage(1334);
        msgEN1334 = " (" + msgEN1334+ ") ";
        da = da + msgEN1334;
        danishItem.setText(da);

        var fi = finnishItem.getText();
        String msgEN1335 = ct.getMessage(1335);
        msgEN1335 = " (" + msgEN1335+ ") ";
        fi = fi + msgEN1335;
        finnishItem.setText(fi);

        var nor = norwegianItem.getText();
        String msgEN1336 = ct.getMessage(1336);
        msgEN1336 = " (" + msgEN1336+ ") ";
        nor = nor + msgEN1336;
        norwegianItem.setText(nor);

        var sv = swedishItem.getText();
        String msgEN1337 = ct.getMessage(1337);
        msgEN1337 = " (" + msgEN1337+ ") ";
        sv = sv + msgEN1337;
        swedishItem.setText(sv);

        // The listener is attached before the membership test, so an item carries a listener even
        // when it never appears in the menu. The order of these add calls fixes the menu order,
        // Arabic first and Swedish last.
        arabicItem.addActionListener(new ArabicLanguageListener(ct));
        if (containsLanguage(languages, "ar")) {
            m.add(arabicItem);
        }
        germanItem.addActionListener(new GermanLanguageListener(ct));
        if (containsLanguage(languages, "de")) {
            m.add(germanItem);
        }
        englishItem.addActionListener(new EnglishLanguageListener(ct));
        if (containsLanguage(languages, "en")) {
            m.add(englishItem);
        }
        spanishItem.addActionListener(new SpanishLanguageListener(ct));
        if (containsLanguage(languages, "es")) {
            m.add(spanishItem);
        }
        frenchItem.addActionListener(new FrenchLanguageListener(ct));
        if (containsLanguage(languages, "fr")) {
            m.add(frenchItem);
        }
        italianItem.addActionListener(new ItalianLanguageListener(ct));
        if (containsLanguage(languages, "it")) {
            m.add(italianItem);
        }
        hindiItem.addActionListener(new HindiLanguageListener(ct));
        if (containsLanguage(languages, "hi")) {
            m.add(hindiItem);
        }

        japaneseItem.addActionListener(new JapaneseLanguageListener(ct));
        if (containsLanguage(languages, "ja")) {
            m.add(japaneseItem);
        }
        koreanItem.addActionListener(new KoreanLanguageListener(ct));
        if (containsLanguage(languages, "ko")) {
            m.add(koreanItem);
        }

        polishItem.addActionListener(new PolishLanguageListener(ct));
        if (containsLanguage(languages, "pl")) {
            m.add(polishItem);
        }
        portugueseItem.addActionListener(new PortugueseLanguageListener(ct));
        if (containsLanguage(languages, "pt")) {
            m.add(portugueseItem);
        }
        russianItem.addActionListener(new RussianLanguageListener(ct));
        if (containsLanguage(languages, "ru")) {
            m.add(russianItem);
        }
        chineseItem.addActionListener(new ChineseLanguageListener(ct));
        if (containsLanguage(languages, "zh")) {
            m.add(chineseItem);
        }

        danishItem.addActionListener(new DanishLanguageListener(ct));
        // Codes must match exactly what languages and ct.getLanguage() hold: Danish is looked up
        // as "dk" and Swedish as "se", so an entry "da" or "sv" would not show these items.
        if (containsLanguage(languages, "dk")) {
            m.add(danishItem);
        }
        finnishItem.addActionListener(new FinnishLanguageListener(ct));
        if (containsLanguage(languages, "fi")) {
            m.add(finnishItem);
        }
        norwegianItem.addActionListener(new NorwegianLanguageListener(ct));
        if (containsLanguage(languages, "no")) {
            m.add(norwegianItem);
        }
        swedishItem.addActionListener(new SwedishLanguageListener(ct));
        if (containsLanguage(languages, "se")) {
            m.add(swedishItem);
        }

        // All check marks are cleared first, so after the branch below exactly one item is
        // checked.
        InvoiceUtil.clearLanguageSelection();
        // The stored language may name an item that was not added to the menu; that item is still
        // checked, it is just not visible.
        String sprache = ct.getLanguage();
        if (sprache != null) {
            if (sprache.equals("de")) {
                InvoiceUtil.germanItem.setSelected(true);
            } else if (sprache.equals("en")) {
                InvoiceUtil.englishItem.setSelected(true);
            } else if (sprache.equals("ru")) {
                InvoiceUtil.russianItem.setSelected(true);
            }  else if (sprache.equals("fr")) {
                InvoiceUtil.frenchItem.setSelected(true);
            } else if (sprache.equals("es")) {
                InvoiceUtil.spanishItem.setSelected(true);
            } else if (sprache.equals("pt")) {
                InvoiceUtil.portugueseItem.setSelected(true);
            } else if (sprache.equals("it")) {
                InvoiceUtil.italianItem.setSelected(true);
            } else if (sprache.equals("pl")) {
                InvoiceUtil.polishItem.setSelected(true);
            }
            
             else if (sprache.equals("zh")) {
                InvoiceUtil.chineseItem.setSelected(true);
            } 
             else if (sprache.equals("hi")) {
                InvoiceUtil.hindiItem.setSelected(true);
            } 
             else if (sprache.equals("ar")) {
                InvoiceUtil.arabicItem.setSelected(true);
            } 
             else if (sprache.equals("ja")) {
                InvoiceUtil.japaneseItem.setSelected(true);
            } 
             else if (sprache.equals("ko")) {
                InvoiceUtil.koreanItem.setSelected(true);
            } 
             else if (sprache.equals("dk")) {
                InvoiceUtil.danishItem.setSelected(true);
            } 
             else if (sprache.equals("fi")) {
                InvoiceUtil.finnishItem.setSelected(true);
            } 
             else if (sprache.equals("no")) {
                InvoiceUtil.norwegianItem.setSelected(true);
            } 
             else if (sprache.equals("se")) {
                InvoiceUtil.swedishItem.setSelected(true);
            } 
             else {
                // Any code not listed above falls back to English, as a null language does below.
                // Example: "sv" checks the English item.
                InvoiceUtil.englishItem.setSelected(true);
            }
        } else {
            InvoiceUtil.englishItem.setSelected(true);
        }

        return m;
    }

    /**
     * Exact, case-sensitive comparison, so "DE" does not match "de". Every element must be a
     * String or the cast throws. An empty list gives false for every code, leaving the menu with
     * no items.
     */
    private static boolean containsLanguage(List languages, String select) {
        for (Object o : languages) {
            String s = (String) o;
            if (s.equals(select)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs the static items to exist; calling it before buildLanguageMenu throws
     * NullPointerException. Unchecks all seventeen items, whether or not they are in the menu.
     */
    static void clearLanguageSelection() {
        InvoiceUtil.arabicItem.setSelected(false);
        InvoiceUtil.germanItem.setSelected(false);
        InvoiceUtil.englishItem.setSelected(false);
        InvoiceUtil.spanishItem.setSelected(false);
        InvoiceUtil.frenchItem.setSelected(false);
        InvoiceUtil.italianItem.setSelected(false);
        InvoiceUtil.hindiItem.setSelected(false);
        InvoiceUtil.japaneseItem.setSelected(false);
        InvoiceUtil.koreanItem.setSelected(false);
        InvoiceUtil.polishItem.setSelected(false);
        InvoiceUtil.portugueseItem.setSelected(false);
        InvoiceUtil.russianItem.setSelected(false);
        InvoiceUtil.chineseItem.setSelected(false);
        InvoiceUtil.danishItem.setSelected(false);
        InvoiceUtil.finnishItem.setSelected(false);
        InvoiceUtil.norwegianItem.setSelected(false);
        InvoiceUtil.swedishItem.setSelected(false);
    }

    /**
     * Saves the new code in the settings before showing the notice, so the choice is stored even
     * if the dialog is just closed. The dialog joins message 68 from getMessage and the same
     * message fetched for the chosen language with a blank line, under message 60 as title. Check
     * marks are not changed here.
     */
    static void changeLanguage(AppContext ct, String lang) {
        ct.getSettings().setLang(lang);
        ct.saveSettings();
        String title = ct.getMessage(60);
        String message = ct.getMessage(68);
        String messageInLang = ct.getMessageForLanguage("68", lang);
        JOptionPane.showMessageDialog(ct.getFrame(), message + "\n\n" + messageInLang, title, JOptionPane.INFORMATION_MESSAGE);
    }


    /**
     * Entry point for expenses. When ValidationErrors.tableExists reports no AUSGABEN table, it
     * creates both tables and the index, then imports the list stored under DATA012 by inserting
     * each element, and returns that imported list with ids set. Otherwise it makes sure the
     * extnummer column exists and returns all rows with their images. SQL errors are logged and
     * not thrown, so the caller may get a partial or empty list.
     */
    static public List loadAusgabenList() {
        List list = new ArrayList();
        var tabName = "AUSGABEN";
        // The DDL below also says IF NOT EXISTS, so it does not fail when the table is already in
        // the database; registerTable is called only after a statement succeeds.
        if (!ValidationErrors.tableExists(tabName)) {
            // Every business column is VARCHAR, so amounts, the VAT rate and the manuell flag are
            // stored as text and parsed back in selectAusgaben. This column list, the insert
            // column list and the select column list must stay in the same order.
            String sql = "CREATE TABLE IF NOT EXISTS AUSGABEN(ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL,"
                    + "quitung VARCHAR,datum VARCHAR,name VARCHAR,land VARCHAR,betragNetto VARCHAR,mwstSatz VARCHAR,"
                    + "betragMwst VARCHAR,betragBrutto VARCHAR,kategoryId VARCHAR,kategoryName VARCHAR,wirtschaftsgut VARCHAR,"
                    + "nutzdauer VARCHAR,geldkonto VARCHAR,manuell VARCHAR,seitenanzahl VARCHAR,empName1 VARCHAR,empName2 VARCHAR,empStr VARCHAR,"
                    + "empPlz VARCHAR,empOrt VARCHAR,empLand VARCHAR,empNotiz VARCHAR,extnummer VARCHAR)";
            try {
                Connection c = ValidationErrors.getConnection();
                Statement st = c.createStatement();
                st.executeUpdate(sql);
                // A failure here is logged and the method still goes on to the image table and the
                // import.
                ValidationErrors.registerTable(tabName);
            } catch (SQLException e) {
                String message = "Error in createTabelleIfNotExists: (" + tabName + ")" + "\n" + e;
                AppLog.log(message);
            }

            // Images point to their expense through IDAusgabe; the index below serves lookups by
            // that id.
            tabName = "AUSGABENBILDE";
            sql = "CREATE TABLE IF NOT EXISTS AUSGABENBILDE(ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL,"
                    + "IDAusgabe INT,bezeichnung VARCHAR,pfad VARCHAR,groesse VARCHAR)";
            try {
                Connection c = ValidationErrors.getConnection();
                Statement st = c.createStatement();
                st.executeUpdate(sql);
                ValidationErrors.registerTable(tabName);

                // Runs on the same statement after the table was created; if CREATE TABLE throws,
                // the index step is skipped because control jumps to the catch.
                String sqlNew = "CREATE INDEX IF NOT EXISTS IND_AUSGABENBILDE ON AUSGABENBILDE(IDAusgabe)";
                st.executeUpdate(sqlNew);

            } catch (SQLException e) {
                String message = "Error in createTabelleIfNotExists: (" + tabName + ")" + "\n" + e;
                AppLog.log(message);
            }

            {
                // The import runs every time this branch runs, whether or not table creation
                // succeeded.
                AppLog.log("Migration started: H2_Ausgaben");
                try {
                    // loadObject is expected to return a List of AusgabeDto; a missing file gives
                    // an empty list and a logged error, so a new installation starts with no
                    // expenses.
                    List list2 = (List) DtoUtils.loadObject("DATA012");
                    list = list2;
                } catch (FileNotFoundException e) {
                    list = new ArrayList();
                    String message = "Error-Migration: H2_Ausgaben" + "-1";
                    AppLog.log(message);
                }

                // Each insert writes the expense and its images and gives the DTO its new key, so
                // the returned objects carry database ids.
                for (Object o : list) {
                    AusgabeDto a = (AusgabeDto) o;
                    insertAusgabe(a);
                }
                AppLog.log("Migration is done: H2_Ausgaben");
            }

        } else {
            // Tables without extnummer get it added in place, so the select below, which names
            // that column, can run.
            if (!hasColumn("extnummer")) {
                String nameAndType = "extnummer VARCHAR";
                try {
                    Connection c = ValidationErrors.getConnection();
                    Statement st = c.createStatement();
                    st.executeUpdate("ALTER TABLE AUSGABEN ADD " + nameAndType);
                    ValidationErrors.registerTable("AUSGABEN");
                } catch (SQLException e) {
                    String message = "Error in addColumn: (" + "AUSGABEN" + ")" + "\n" + e;
                    AppLog.log(message);
                }
            }

            //Nicht ueber include/joint ..
            list = selectAusgaben();
            // Images are joined in memory: each image goes to the first expense with the same id,
            // then the inner loop stops. Images whose id matches no expense are left out of the
            // result. Example: images with ids 3, 3, 5 and expenses 3 and 4 give expense 3 two
            // pages, expense 4 none, and the id 5 image is not returned.
            List bList = ValidationErrors.selectBilder();
            for (Object o : bList) {
                BildDto b = (BildDto) o;
                for (Object z : list) {
                    AusgabeDto a = (AusgabeDto) z;
                    if (b.getIdAusgabe() == a.getIdAusgabe()) {
                        a.getSeiten().add(b);
                        break;
                    }
                }
            }
        }

        return list;

    }

    /**
     * Probes by selecting the column from AUSGABEN; any SQLException, including one unrelated to
     * the column, is reported as a missing column. The loop only walks through the rows and keeps
     * nothing.
     */
    private static boolean hasColumn(String colName) {
        boolean erg = true;
        try {
            Connection c = ValidationErrors.getConnection();
            Statement st = c.createStatement();
            var q = "SELECT " + colName + " FROM AUSGABEN";
            ResultSet rs = st.executeQuery(q);
            while (rs.next()) {

            }
        } catch (SQLException e) {
            erg = false;
        }
        return erg;
    }

    /**
     * Writes one expense, then its page images. The 23 placeholders follow the column list order;
     * the three amounts go in through toString, so they must be non-null, the VAT rate through
     * string concatenation and manuell as "1" or "0". The generated key becomes the DTO's id and
     * is copied into each BildDto before ValidationErrors.insertBild, so images are always written
     * after their parent row. SQL failures are logged and printed, and the DTO then keeps its old
     * id.
     */
    public static void insertAusgabe(AusgabeDto a) {
        try {
            Connection c = ValidationErrors.getConnection();
            String insertSQL = "INSERT INTO AUSGABEN (quitung,datum,name,land,betragNetto,mwstSatz,betragMwst,betragBrutto,"
                    + "kategoryId,kategoryName,wirtschaftsgut,nutzdauer,geldkonto,"
                    + "manuell,seitenanzahl,empName1,empName2,empStr,empPlz,empOrt,empLand,empNotiz,extnummer) "
                    + "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

            PreparedStatement preparedStatement = c.prepareStatement(insertSQL, PreparedStatement.RETURN_GENERATED_KEYS);

            preparedStatement.setString(1, a.getQuitung());

            preparedStatement.setString(2, a.getDatum());
            preparedStatement.setString(3, a.getName());
            preparedStatement.setString(4, a.getLand());
            preparedStatement.setString(5, a.getBetragNetto().toString());
            preparedStatement.setString(6, a.getMwstSatz() + "");
            preparedStatement.setString(7, a.getBetragMwst().toString());
            preparedStatement.setString(8, a.getBetragBrutto().toString());

            preparedStatement.setString(9, a.getKategoryId());
            preparedStatement.setString(10, a.getKategoryName());
            preparedStatement.setString(11, a.getWirtschaftsgut());
            preparedStatement.setString(12, a.getNutzdauer());
            preparedStatement.setString(13, a.getGeldkonto());

            if (a.isManuell()) {
                preparedStatement.setString(14, "1");
            } else {
                preparedStatement.setString(14, "0");
            }
            preparedStatement.setString(15, a.getSeitenanzahl());

            preparedStatement.setString(16, a.getEmpName1());
            preparedStatement.setString(17, a.getEmpName2());
            preparedStatement.setString(18, a.getEmpStr());
            preparedStatement.setString(19, a.getEmpPlz());
            preparedStatement.setString(20, a.getEmpOrt());
            preparedStatement.setString(21, a.getEmpLand());
            preparedStatement.setString(22, a.getEmpNotiz());
            preparedStatement.setString(23, a.getExtnummer());

            preparedStatement.executeUpdate();

            ResultSet rs = preparedStatement.getGeneratedKeys();

            // Reads the first generated key row and takes its first column as the new id.
            rs.next();
            int newID = rs.getInt(1);

            a.setIdAusgabe(newID);
            for (Object o : a.getSeiten()) {
                BildDto b = (BildDto) o;
                b.setIdAusgabe(newID);
                ValidationErrors.insertBild(b);
            }

        } catch (SQLException e) {
            String message = "Error in insertInDb: " + e;
            AppLog.log(message);
            System.out.println(message);
        }

    }

    /**
     * Reads all rows into new DTOs; result indexes are one higher than the insert placeholders
     * because ID_H2 comes first. Amounts use the non-throwing parser and the VAT rate
     * ComboBoxUtil.parseInt with default 0. On an SQL error the rows read so far are returned.
     */
    static public List selectAusgaben() {
        List list = new ArrayList();
        {
            try {
                Connection c = ValidationErrors.getConnection();
                Statement st = c.createStatement();
                String sql = "SELECT ID_H2,quitung,datum,name,land,"
                        + "betragNetto,mwstSatz,betragMwst,betragBrutto,"
                        + "kategoryId,kategoryName,wirtschaftsgut,nutzdauer,geldkonto,"
                        + "manuell,seitenanzahl,empName1,empName2,empStr,empPlz,empOrt,empLand,empNotiz,extnummer "
                        + "FROM AUSGABEN";
                ResultSet rs = st.executeQuery(sql);
                while (rs.next()) {
                    AusgabeDto a = new AusgabeDto();
                    a.setIdAusgabe(rs.getInt(1));
                    a.setQuitung(rs.getString(2));

                    a.setDatum(rs.getString(3));
                    a.setName(rs.getString(4));
                    a.setLand(rs.getString(5));
                    a.setBetragNetto(TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(6)));

                    a.setMwstSatz(ComboBoxUtil.parseInt(rs.getString(7), 0));
                    a.setBetragMwst(TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(8)));
                    a.setBetragBrutto(TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(9)));

                    a.setKategoryId(rs.getString(10));
                    a.setKategoryName(rs.getString(11));
                    a.setWirtschaftsgut(rs.getString(12));
                    a.setNutzdauer(rs.getString(13));
                    a.setGeldkonto(rs.getString(14));
                    // Only the exact text "1" marks a manual entry; any other value reads as
                    // false, matching how insertAusgabe writes the flag.
                    if (rs.getString(15).equals("1")) {
                        a.setManuell(true);
                    } else {
                        a.setManuell(false);
                    }
                    a.setSeitenanzahl(rs.getString(16));

                    a.setEmpName1(rs.getString(17));
                    a.setEmpName2(rs.getString(18));
                    a.setEmpStr(rs.getString(19));
                    a.setEmpPlz(rs.getString(20));
                    a.setEmpOrt(rs.getString(21));
                    a.setEmpLand(rs.getString(22));
                    a.setEmpNotiz(rs.getString(23));
                    a.setExtnummer(rs.getString(24));

                    list.add(a);

                }
            } catch (SQLException e) {
                String message = "Error in selectFromDb: " + e + " tabNummer: " + "AUSGABEN";
                AppLog.log(message);
                System.out.println(message);
            }
        }

        return list;
    }

    /**
     * Uses Calendar.getInstance() with the default time zone, the same as parseDate, so a date
     * built there gives back the year that was typed.
     */
    public static int getYear(Date daten) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(daten);
        int erg = cal.get(Calendar.YEAR);
        return erg;
    }

    /**
     * Accepts only day.month.year text: three dot-separated parts, day and month one or two
     * characters, year exactly four, year from 1900 to 2300. Returns midnight in the default time
     * zone, or null for any rejected input instead of throwing.
     */
    public static Date parseDate(String strDate) {
        if (strDate == null) {
            return null;
        }

        String[] temp;

        // split takes a regular expression, so the dot is escaped. Example: "1.2.2020" gives "1",
        // "2" and "2020".
        temp = strDate.split("\\.");

        if (temp.length != 3) {
            return null;
        }
        String t0 = temp[0];
        String t1 = temp[1];
        String t2 = temp[2];
        // Only lengths are checked here; non-numeric text is rejected by parseInt below and an
        // impossible day or month by the roll-over check at the end.
        if (t0.length() > 2 || t1.length() > 2 || t2.length() != 4 || t0.length() == 0 || t1.length() == 0) {
            return null;
        }

        int day, month, year;

        try {
            day = Integer.parseInt(t0);
            // Calendar months start at zero, so "03" becomes 2.
            month = Integer.parseInt(t1) - 1;
            year = Integer.parseInt(t2);
        } catch (NumberFormatException e) {
            return null;
        }

        if (year < 1900 || year > 2300) {
            return null;
        }

        // Calendar is lenient by default, so an out-of-range day or month rolls over into the next
        // month instead of failing; the check below catches that.
        Calendar cal = Calendar.getInstance();

        cal.set(year, month, day, 0, 0, 0);

        cal.set(Calendar.MILLISECOND, 0);

        Date date = cal.getTime();

        //Mon Feb 30 10:10:10 CET 2020 //-> 02.03.2020
        SimpleDateFormat format1 = new SimpleDateFormat("dd");
        // Formats the result back and compares it with the input. Example: "31.04.2021" rolls over
        // to 1 May, dd is "01", 1 differs from 31 and null is returned; "29.02.2021" rolls to 1
        // March the same way.
        String dd = format1.format(date);
        SimpleDateFormat format2 = new SimpleDateFormat("MM");
        String mm = format2.format(date);

        try {
            int dItem = Integer.parseInt(dd);
            int mItem = Integer.parseInt(mm) - 1;
            if (dItem != day || mItem != month) {
                return null;
            }
        } catch (Exception e) {

        }
        return date;
    }

    /**
     * Writes the same layout parseDate reads: a date from parseDate("5.3.2020") prints as
     * "05.03.2020", which parses back to the same date.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat format1 = new SimpleDateFormat("dd.MM.yyyy");
        String erg = format1.format(date);
        return erg;
    }

    /**
     * The pattern is read by SimpleDateFormat with the default locale; an invalid pattern throws
     * IllegalArgumentException.
     */
    public static String formatDateWithPattern(Date date, String pattern) {
        SimpleDateFormat format1 = new SimpleDateFormat(pattern);
        String erg = format1.format(date);
        return erg;
    }

    /**
     * Parses the input with the configured format, then accepts it only if the input's digits
     * equal the digits of the parsed date laid out in that format's order. This rejects lenient
     * roll-over and input that the parser read only in part. A year below 100 becomes 2000 plus
     * that year and the date is rebuilt through AppLog.buildDate; other years outside 1900 to 2300
     * give null.
     */
    public static Date normalizeDate(AppContext ct, String usDate) {
        var formatStr = ct.getDateFormat();
        DateFormat formatter = new SimpleDateFormat(formatStr);
        Date date;
        try {
            date = formatter.parse(usDate);
        } catch (ParseException e) {
            return null;
        }

        String t0 = AppLog.dayOf(date);
        String t1 = AppLog.monthOf(date);
        String t2 = AppLog.yearOf(date);
        // The dd.MM.yyyy layout from formatDate is the fallback order for configured formats not
        // listed below.
        var slice = formatDate(date);

        // Only the order of day, month and year matters, since digitsOnly strips separators; the
        // three day-first formats therefore share one order.
        if (ct.getDateFormat().equals("dd.MM.yyyy")) {
            slice = t0 + t1 + t2;
        } else if (ct.getDateFormat().equals("dd-MM-yyyy")) {
            slice = t0 + t1 + t2;
        } else if (ct.getDateFormat().equals("dd/MM/yyyy")) {
            slice = t0 + t1 + t2;
        } else if (ct.getDateFormat().equals("MM/dd/yyyy")) {
            slice = t1 + t0 + t2;
        } else if (ct.getDateFormat().equals("yyyy-MM-dd")) {
            slice = t2 + t1 + t0;
        }

        // Example with dd.MM.yyyy: "31.04.2021" parses leniently to 1 May 2021, whose digits give
        // "15221" while the input gives "314221", so null is returned.
        String ergSlice = digitsOnly(slice);
        String igSlice = digitsOnly(usDate);
        if (!ergSlice.equals(igSlice)) {
            return null;
        }

        Date origDate = date;

        int year = getYear(date);
        // Example: a parsed year of 21 becomes 2021 and the date is rebuilt from the same day and
        // month.
        if (year < 100) {
            year = 2000 + year;
            return AppLog.buildDate(AppLog.dayOf(date) + "", AppLog.monthOf(date) + "", year + "");
        }
        if (year < 1900 || year > 2300) {
            return null;
        }

        return date;
    }

    /**
     * Keeps the characters 1 to 9 and drops everything else, 0 included. Example: "05.03.2020"
     * gives "5322". Since zeros vanish on both sides of the comparison, padding such as "5"
     * against "05" never causes a mismatch.
     */
    private static String digitsOnly(String s) {
        String ergStr = "";
        for (int i = 0; i < s.length(); i++) {
            String j = s.substring(i, i + 1);
            if (j.equals("1") || j.equals("2") || j.equals("3") || j.equals("4") || j.equals("5")
                    || j.equals("6") || j.equals("7") || j.equals("8") || j.equals("9")) {
                ergStr = ergStr + j;
            }
        }
        return ergStr;
    }

    /**
     * Computes one payroll settlement and writes the results into ab; pe gives the name for the
     * log line and is passed to AppLog.isZuschlagPflichtig. The text fields read from ab must be
     * non-null. beschaeftigungsart selects mode 0 (no flag), 1 (first flag) or 2 (second flag,
     * which wins over the first), and a third flag, toJoint, removes pension contributions. Modes
     * 0 and 1 take tax from TaxCalculator, mode 2 uses a flat rate on gross.
     */
    public static void calculateTaxStatement(AppContext ct, AbrechnungDto pe, AbrechnungDto ab) {
        AppLog.log("[ESt17] Abrechnung " + ab.getName() + "-" + ab.getNummer() + " für " + pe.getVorname() + " " + pe.getName());

        TmBetrag brutto = TmBetrag.parseDbToTmbetrag_OhneException(ab.getBrutto());

        int summeTmbetrag = 0;
        String zusammen = ab.getBeschaeftigungsart();
        // Example: "1;0;1" gives mode 1 with toJoint 1, "1;1" gives mode 2, and "" splits into one
        // empty part and gives mode 0.
        String[] summen = zusammen.split(";");
        if (summen.length > 0) {
            var b0 = summen[0];
            if (b0.equals("1")) {
                summeTmbetrag = 1;
            }
        }

        if (summen.length > 1) {
            var b1 = summen[1];
            if (b1.equals("1")) {
                summeTmbetrag = 2;
            }
        }

        int toJoint = 0;
        if (summen.length > 2) {
            var b2 = summen[2];
            if (b2.equals("1")) {
                toJoint = 1;
            }
        }

        // Input for TaxCalculator: fields not taken from ab are zero, factor is 1.0 and payPeriod
        // is fixed at 2.
        EstInput eingabe = new EstInput();

        // Only the exact value "J" counts as statutory insurance, for health here and for pension
        // below; anything else, lowercase "j" included, is treated as private.
        if (ab.getGesetzlichVersichert().equals("J")) {
            eingabe.healthInsuranceType = 0;
        } else {
            eingabe.healthInsuranceType = 1;
        }

        if (ab.getBundesland().equals("SN")) {
            eingabe.saxony = 1;
        } else {
            eingabe.saxony = 0;
        }

        // The additional rate goes to the calculator as a double from the database-format parser,
        // while the contribution below parses the same field with the GUI parser.
        eingabe.additionalContributionRate = TmBetrag.parseDbToTmbetrag_OhneException(ab.getKvZusatzbeitrag()).toDouble();
        eingabe.payPeriod = 2;

        // Gross is taken per period and multiplied by twelve for the annual wage, both in cents.
        // Example: 3000,00 gives wage 300000 and annualWage 3600000.
        eingabe.annualWage = brutto.multiplizieren(12L).toCent();
        eingabe.wage = brutto.toCent();

        eingabe.annualAllowance = 0;
        eingabe.periodAllowance = 0;
        eingabe.periodAddition = 0;

        eingabe.ageRelief = 0;

        eingabe.otherPayments = 0;

        // Tax class falls back to 1 when the text is not a number.
        eingabe.taxClass = ComboBoxUtil.parseInt(ab.getSteuerklasse(), 1);

        TmBetrag kFreibetrag = TmBetrag.parseGuiToTmbetrag_OhneException(ct, ab.getKinderfreibetraege());
        eingabe.childAllowances = kFreibetrag;
        if (ab.getGesetzlichVersichert().equals("J")) {
            eingabe.pensionInsuranceType = 0;
        } else {
            eingabe.pensionInsuranceType = 1;
        }
        TmBetrag frei1 = TmBetrag.parseGuiToTmbetrag_OhneException(ct, ab.getPkvBeitrag());
        eingabe.privatePremium = frei1;

        eingabe.factor = 1.0;

        // The flag only records whether the rate is zero; the rate itself is applied later to the
        // calculator's church tax base.
        TmBetrag kz0 = TmBetrag.parseGuiToTmbetrag_OhneException(ct, ab.getKirchensteuerSatz());
        if (kz0.istGleich(new TmBetrag())) {
            eingabe.churchTax = 0;
        } else {
            eingabe.churchTax = 1;
        }
        eingabe.pensionStartYear = 0;

        eingabe.pensionPayments = 0;

        eingabe.annualAddition = 0;
        eingabe.severancePay = 0;
        eingabe.deathBenefit = 0;

        eingabe.multiYearPay = 0;

        eingabe.capitalPayments = 0;
        eingabe.pensionPaymentsMonthly = 0;
        eingabe.specialPensionPayments = 0;
        eingabe.multiYearPensionPayments = 0;
        eingabe.compensationPayments = 0;
        TaxCalculator els = new TaxCalculator(ct, eingabe);
        CalculationResult cr = els.calculate();

        TmBetrag cSoli = new TmBetrag();
        TmBetrag cLohnsteuer = new TmBetrag();
        TmBetrag cKirchensteuer = new TmBetrag();

        TmBetrag cSteuern = new TmBetrag();

        // Modes 0 and 1 use calculator results in cents; church tax is base times rate divided by
        // 100, so a base of 200,00 at rate 9 gives 18,00. Mode 2 leaves wage tax, church tax and
        // surcharge at zero and sets only the total.
        if (summeTmbetrag == 0 || summeTmbetrag == 1) {
            cSoli = TmBetrag.CentToTmBetrag(cr.solidaritySurcharge + "");
            cLohnsteuer = TmBetrag.CentToTmBetrag(cr.incomeTax + "");
            cKirchensteuer = TmBetrag.CentStringToTmBetrag(cr.churchTaxBase);
            cKirchensteuer = cKirchensteuer.multiplizieren(kz0).dividieren(100L);
            cSteuern = cLohnsteuer.plus(cKirchensteuer).plus(cSoli);
        } else if (summeTmbetrag == 2) {
            // flat tax rate
            cSteuern = brutto.multiplizieren(0.02);
        }

        // Gross capped at 4350,00, the base for health and care contributions and the employer
        // subsidies; the work is done on a copy so brutto stays as read. Example: 6000,00 becomes
        // 4350,00, 3000,00 stays.
        TmBetrag monatsgehalt = brutto.clone();

        TmBetrag kvGrenze = new TmBetrag(4350L, 0);

        if (monatsgehalt.istGroesse(kvGrenze)) {
            monatsgehalt = kvGrenze.clone();
        }

        // Gross capped at 5700,00 for the states listed below or 6350,00 for all others, the base
        // for pension, unemployment and the levies. Example: 6000,00 becomes 5700,00 in BB and
        // stays 6000,00 in an unlisted state.
        TmBetrag monatsgehalt0 = brutto.clone();

        TmBetrag beitraege5 = new TmBetrag();
        // Compared with the GermanState names using equals, so ab must hold exactly those codes,
        // case included.
        String bundesland = ab.getBundesland();
        // these states use the lower contribution ceiling
        if (bundesland.equals(GermanState.B1.toString())) {
            beitraege5 = new TmBetrag(5700L, 0);
        } else if (bundesland.equals(GermanState.BB.toString())) {
            beitraege5 = new TmBetrag(5700L, 0);
        } else if (bundesland.equals(GermanState.MV.toString())) {
            beitraege5 = new TmBetrag(5700L, 0);
        } else if (bundesland.equals(GermanState.SN.toString())) {
            beitraege5 = new TmBetrag(5700L, 0);
        } else if (bundesland.equals(GermanState.ST.toString())) {
            beitraege5 = new TmBetrag(5700L, 0);
        } else if (bundesland.equals(GermanState.TH.toString())) {
            beitraege5 = new TmBetrag(5700L, 0);
        } else {
            beitraege5 = new TmBetrag(6350L, 0);
        }
        if (monatsgehalt0.istGroesse(beitraege5)) {
            monatsgehalt0 = beitraege5.clone();
        }

        // reduced contribution base, never below zero
        TmBetrag bemessungsentgelt = new TmBetrag();
        // Only mode 1 gets the reduced base. Example: gross 1000,00 gives 1000 × 1.2802375 −
        // 238.201875 = 1042.035625, about 1042,04; gross 150,00 gives a negative value, which is
        // raised to 0. In modes 0 and 2 the base stays zero.
        if (summeTmbetrag == 1) {
            bemessungsentgelt = TmBetrag.parseDouble(brutto.toDouble() * 1.2802375 - 238.201875);
            if (bemessungsentgelt.istKleiner(new TmBetrag())) {
                bemessungsentgelt = new TmBetrag();
            }
        }

        TmBetrag kvArbeitnehmer = new TmBetrag();
        TmBetrag kvArbeitgeber = new TmBetrag();
        String kvSatzArbeitnehmer = "";
        String kvSatzArbeitgeber = "";
        TmBetrag zusatzbeitrag = new TmBetrag();
        TmBetrag pvArbeitnehmer = new TmBetrag();
        TmBetrag pvArbeitgeber = new TmBetrag();
        String pvSatzArbeitnehmer = "";
        String pvSatzArbeitgeber = "";
        TmBetrag zuschussKv = new TmBetrag();
        TmBetrag zuschussPv = new TmBetrag();
        TmBetrag zuschussSumme = new TmBetrag();

        // The statutory branch computes health, additional and care shares; the private branch
        // below computes only employer subsidies and leaves those shares at zero.
        if (ab.getGesetzlichVersichert().equals("J")) {
            TmBetrag kvSatz = TmBetrag.parseGuiToTmbetrag_OhneException(ct, ab.getKvSatz());
            if (summeTmbetrag == 0) {
                // Each side pays half the rate on the capped gross. Example: 3000,00 at rate 14,6
                // gives 219,00 each, and the rate text is half of 14,6.
                kvArbeitnehmer = monatsgehalt.multiplizieren(kvSatz).dividieren(2L).dividieren(100L);
                kvArbeitgeber = kvArbeitnehmer.clone();
                kvSatzArbeitnehmer = kvSatz.dividieren(2L).toString();
                kvSatzArbeitgeber = kvSatz.dividieren(2L).toString();
            } else if (summeTmbetrag == 1) {
                // The employer pays half the rate on the capped gross, the employee pays what is
                // left of the full rate on the reduced base. Example: base 1042,04, gross 1000,00,
                // rate 14,6 give a total of about 152,14, employer 73,00, employee about 79,14.
                TmBetrag kvGesamt = bemessungsentgelt.multiplizieren(kvSatz).dividieren(100L);
                kvArbeitgeber = monatsgehalt.multiplizieren(kvSatz).dividieren(2L).dividieren(100L);
                kvArbeitnehmer = kvGesamt.minus(kvArbeitgeber);
                kvSatzArbeitnehmer = "-";
                kvSatzArbeitgeber = kvSatz.dividieren(2L).toString();
            } else if (summeTmbetrag == 2) {
                kvArbeitnehmer = new TmBetrag();
                // In mode 2 the employer alone pays 13 percent of the capped gross.
                kvArbeitgeber = monatsgehalt.multiplizieren(13L).dividieren(100L);
                kvSatzArbeitnehmer = "0,00";
                kvSatzArbeitgeber = "13,00";
            }

            TmBetrag zusatzSatz = TmBetrag.parseGuiToTmbetrag_OhneException(ct, ab.getKvZusatzbeitrag());

            // The additional contribution is charged in full to the employee: it goes into
            // sozialabgaben and not into employer cost. It stays zero in mode 2.
            if (summeTmbetrag == 0) {
                zusatzbeitrag = monatsgehalt.multiplizieren(zusatzSatz).dividieren(100L);
            } else if (summeTmbetrag == 1) {
                zusatzbeitrag = bemessungsentgelt.multiplizieren(zusatzSatz).dividieren(100L);
            }

            // Care rates depend on whether the state is SN and whether the surcharge applies,
            // which needs kinderlos other than "0" and a true isZuschlagPflichtig. The surcharge
            // raises only the employee rate. Mode 2 leaves both shares zero in every branch.
            if (!ab.getBundesland().equals("SN")) {
                if (!ab.getKinderlos().equals("0") && AppLog.isZuschlagPflichtig(pe, ab)) {
                    if (summeTmbetrag == 0) {
                        // Example: capped gross 3000,00 gives employee 45,75 and employer 38,25.
                        pvArbeitnehmer = monatsgehalt.multiplizieren(0.01525);
                        pvArbeitgeber = monatsgehalt.multiplizieren(0.01275);
                        pvSatzArbeitnehmer = "1,525";
                        pvSatzArbeitgeber = "1,275";
                    } else if (summeTmbetrag == 1) {
                        // As with health, the total is charged on the reduced base and the
                        // employee pays what remains after the employer share on the capped gross.
                        TmBetrag pvGesamt = bemessungsentgelt.multiplizieren(0.027999999999999997);
                        pvArbeitgeber = monatsgehalt.multiplizieren(0.01275);
                        pvArbeitnehmer = pvGesamt.minus(pvArbeitgeber);
                        pvSatzArbeitnehmer = "-";
                        pvSatzArbeitgeber = "1,275";
                    }
                } else if (summeTmbetrag == 0) {
                    // Without the surcharge both sides pay the same rate; 3000,00 gives 38,25
                    // each.
                    pvArbeitnehmer = monatsgehalt.multiplizieren(0.01275);
                    pvArbeitgeber = monatsgehalt.multiplizieren(0.01275);
                    pvSatzArbeitnehmer = "1,275";
                    pvSatzArbeitgeber = "1,275";
                } else if (summeTmbetrag == 1) {
                    // The total rate is the one-side rate doubled, applied to the reduced base.
                    TmBetrag pvGesamt = bemessungsentgelt.multiplizieren(0.01275).multiplizieren(2L);
                    pvArbeitgeber = monatsgehalt.multiplizieren(0.01275);
                    pvArbeitnehmer = pvGesamt.minus(pvArbeitgeber);
                    pvSatzArbeitnehmer = "-";
                    pvSatzArbeitgeber = "1,275";
                }
            } else if (!ab.getKinderlos().equals("0") && AppLog.isZuschlagPflichtig(pe, ab)) {
                // In SN the employer share is lower and the employee share higher, with and
                // without the surcharge.
                if (summeTmbetrag == 0) {
                    pvArbeitnehmer = monatsgehalt.multiplizieren(0.02025);
                    pvArbeitgeber = monatsgehalt.multiplizieren(0.00775);
                    pvSatzArbeitnehmer = "2,025";
                    pvSatzArbeitgeber = "0,775";
                } else if (summeTmbetrag == 1) {
                    TmBetrag pvGesamt = bemessungsentgelt.multiplizieren(0.028);
                    pvArbeitgeber = monatsgehalt.multiplizieren(0.00775);
                    pvArbeitnehmer = pvGesamt.minus(pvArbeitgeber);
                    pvSatzArbeitnehmer = "-";
                    pvSatzArbeitgeber = "0,775";
                }
            } else if (summeTmbetrag == 0) {
                pvArbeitnehmer = monatsgehalt.multiplizieren(0.01775);
                pvArbeitgeber = monatsgehalt.multiplizieren(0.00775);
                pvSatzArbeitnehmer = "1,775";
                pvSatzArbeitgeber = "0,775";
            } else if (summeTmbetrag == 1) {
                TmBetrag pvGesamt = bemessungsentgelt.multiplizieren(0.0255);
                pvArbeitgeber = monatsgehalt.multiplizieren(0.00775);
                pvArbeitnehmer = pvGesamt.minus(pvArbeitgeber);
                pvSatzArbeitnehmer = "-";
                pvSatzArbeitgeber = "0,775";
            }
        } else {
            // employer subsidy, capped at half of the private premium
            zuschussKv = monatsgehalt.multiplizieren(0.073);

            TmBetrag pkvBeitrag = TmBetrag.parseGuiToTmbetrag_OhneException(ct, ab.getPkvBeitrag());
            TmBetrag pkvHaelfte = pkvBeitrag.dividieren(2L);

            if (zuschussKv.istGroesse(pkvHaelfte)) {
                zuschussKv = pkvHaelfte.clone();
            }

            // The care subsidy uses the employer care rate of the matching state branch, capped
            // below at half the private care premium.
            if (!ab.getBundesland().equals("SN")) {
                zuschussPv = monatsgehalt.multiplizieren(0.01275);
            } else {
                zuschussPv = monatsgehalt.multiplizieren(0.00775);
            }

            TmBetrag ppvBeitrag = TmBetrag.parseGuiToTmbetrag_OhneException(ct, ab.getPpvBeitrag());
            TmBetrag ppvHaelfte = ppvBeitrag.dividieren(2L);

            if (zuschussPv.istGroesse(ppvHaelfte)) {
                zuschussPv = ppvHaelfte.clone();
            }

            // The subsidy total is added to the payout but not to the employer cost total.
            zuschussSumme = zuschussKv.plus(zuschussPv);

        }

        TmBetrag rvArbeitnehmer = new TmBetrag();
        TmBetrag rvArbeitgeber = new TmBetrag();
        String rvSatzArbeitnehmer = "-";
        String rvSatzArbeitgeber = "-";
        // toJoint 1 removes pension contributions entirely in modes 0 and 1 and only the employee
        // part in mode 2. The rate texts stay "-" in mode 1.
        if (summeTmbetrag == 0 && toJoint == 0) {
            rvArbeitnehmer = monatsgehalt0.multiplizieren(0.0935);
            rvArbeitgeber = monatsgehalt0.multiplizieren(0.0935);
            rvSatzArbeitnehmer = "9,35";
            rvSatzArbeitgeber = "9,35";
        } else if (summeTmbetrag == 1 && toJoint == 0) {
            // Example: base 1042,04 and capped gross 1000,00 give a total of about 194,86,
            // employer 93,50, employee about 101,36.
            TmBetrag rvGesamt = bemessungsentgelt.multiplizieren(0.0935).multiplizieren(2L);
            rvArbeitgeber = monatsgehalt0.multiplizieren(0.0935);
            rvArbeitnehmer = rvGesamt.minus(rvArbeitgeber);
        } else if (summeTmbetrag == 2) {
            // In mode 2 the employer pays 15 percent and the employee 3,7 percent unless toJoint
            // is set.
            rvArbeitgeber = monatsgehalt0.multiplizieren(0.15);
            rvSatzArbeitgeber = "15,00";
            if (toJoint == 0) {
                rvArbeitnehmer = monatsgehalt0.multiplizieren(0.037);
                rvSatzArbeitnehmer = "3,70";
            }
        }

        TmBetrag avArbeitnehmer = new TmBetrag();
        TmBetrag avArbeitgeber = new TmBetrag();
        String avSatzArbeitnehmer = "-";
        String avSatzArbeitgeber = "-";
        // Mode 0 charges 1,5 percent of the capped gross on each side, 45,00 each for 3000,00;
        // mode 1 splits like pension; mode 2 has none.
        if (summeTmbetrag == 0) {
            avArbeitnehmer = monatsgehalt0.multiplizieren(0.015);
            avArbeitgeber = monatsgehalt0.multiplizieren(0.015);
            avSatzArbeitnehmer = "1,50";
            avSatzArbeitgeber = "1,50";
        } else if (summeTmbetrag == 1) {
            TmBetrag avGesamt = bemessungsentgelt.multiplizieren(0.015).multiplizieren(2L);
            avArbeitgeber = monatsgehalt0.multiplizieren(0.015);
            avArbeitnehmer = avGesamt.minus(avArbeitgeber);
        }

        // Employee deductions are the four employee shares plus the additional contribution.
        TmBetrag sozialabgaben = pvArbeitnehmer.plus(avArbeitnehmer).plus(rvArbeitnehmer).plus(kvArbeitnehmer).plus(zusatzbeitrag);

        // Umlagen holds up to two percentage rates separated by ";", each applied to the second
        // capped gross; missing entries count as zero. Example: rates of 1.6 and 0.5 percent on
        // 3000,00 give 48,00 and 15,00.
        String[] arbeitgeber = ab.getUmlagen().split(";");
        TmBetrag mja = new TmBetrag();
        if (arbeitgeber.length > 0) {
            mja = TmBetrag.parseDbToTmbetrag_OhneException(arbeitgeber[0]);
        }
        TmBetrag arbeitgeberEintrag4 = monatsgehalt0.multiplizieren(mja).dividieren(100L);
        TmBetrag mjb = new TmBetrag();
        if (arbeitgeber.length > 1) {
            mjb = TmBetrag.parseDbToTmbetrag_OhneException(arbeitgeber[1]);
        }
        TmBetrag cGehalt6 = monatsgehalt0.multiplizieren(mjb).dividieren(100L);

        TmBetrag zw = new TmBetrag(0L, 12);

        TmBetrag weihnachtsgeld = new TmBetrag();

        // The third levy applies only when UmlagePflicht is exactly "J", using rate zw on the
        // second capped gross.
        if (ab.getUmlagePflicht().equals("J")) {
            weihnachtsgeld = monatsgehalt0.multiplizieren(zw).dividieren(100L);
        }

        // Net pay is gross minus taxes and employee deductions. Example: gross 3000,00, taxes
        // 300,00 and deductions 600,00 give 2100,00; a subsidy of 250,00 then raises the payout to
        // 2350,00.
        TmBetrag cSummeAbzuege = cSteuern.plus(sozialabgaben);

        TmBetrag cAuszahlung1 = brutto.minus(cSummeAbzuege);

        TmBetrag cZuschuss = zuschussSumme.clone();

        TmBetrag cZusaetzlich = cAuszahlung1.plus(cZuschuss);

        // Employer cost is the four employer shares plus the three levies; it does not include
        // gross pay or the subsidy.
        TmBetrag cSumme2 = pvArbeitgeber.plus(avArbeitgeber).plus(rvArbeitgeber).plus(kvArbeitgeber).plus(arbeitgeberEintrag4).plus(cGehalt6).plus(weihnachtsgeld);

        // Results are stored as text. The grouped insurance fields are joined with ";" in the
        // order employee amount, employer amount, employee rate, employer rate, and zuschuss holds
        // health subsidy, care subsidy and their sum; code that splits these relies on that order.
        ab.setNetto(cAuszahlung1.toString());
        ab.setAbzuege(cSummeAbzuege.toString());
        ab.setZusatzbeitrag(zusatzbeitrag.toString());
        ab.setUmlagenBetraege(arbeitgeberEintrag4.toString() + ";" + cGehalt6.toString());
        ab.setUmlageBetrag(weihnachtsgeld.toString());
        ab.setArbeitgeberKosten(cSumme2.toString());
        ab.setZuschuss(zuschussKv.toString() + ";" + zuschussPv.toString() + ";" + zuschussSumme);
        ab.setSteuern(cSteuern.toString());
        ab.setSozialabgaben(sozialabgaben.toString());
        ab.setPflegeversicherung(pvArbeitnehmer.toString() + ";" + pvArbeitgeber.toString() + ";" + pvSatzArbeitnehmer + ";" + pvSatzArbeitgeber);
        ab.setArbeitslosenversicherung(avArbeitnehmer.toString() + ";" + avArbeitgeber.toString() + ";" + avSatzArbeitnehmer + ";" + avSatzArbeitgeber);
        ab.setRentenversicherung(rvArbeitnehmer.toString() + ";" + rvArbeitgeber.toString() + ";" + rvSatzArbeitnehmer + ";" + rvSatzArbeitgeber);
        ab.setKrankenversicherung(kvArbeitnehmer.toString() + ";" + kvArbeitgeber.toString() + ";" + kvSatzArbeitnehmer + ";" + kvSatzArbeitgeber);
        ab.setLohnsteuer(cLohnsteuer.toString());
        ab.setKirchensteuer(cKirchensteuer.toString());
        ab.setSolidaritaetszuschlag(cSoli.toString());

        ab.setZuschussGesamt(cZuschuss.toString());
        ab.setAuszahlung(cZusaetzlich.toString());
        ab.setBemessungsentgelt(bemessungsentgelt.toString());
    }

    /**
     * A single S sets only a minimum width, so 7 ms prints as ".7" and 250 ms as ".250"; the time
     * is local time.
     */
    public static String currentTimestamp() {
        Date d = new Date();
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
        String erg = format1.format(d);
        return erg;
    }

    /**
     * Swaps each !token! for a field of rechnung. String.replace changes every occurrence
     * literally and the steps run in order, so a value inserted earlier that contains a later
     * token is replaced as well. Every value must be non-null, since String.replace throws
     * NullPointerException otherwise. Example: "Invoice !number!" with number R-1 becomes "Invoice
     * R-1".
     */
    public static String replaceInvoicePlaceholders(AppContext ct, RechnungDto rechnung, String content) {
        String neuerHtmlText = content;
        neuerHtmlText = neuerHtmlText.replace("!salutation!", salutation(ct, rechnung.getKundenAnrede(), rechnung.getKundenAnsprechpartner(), rechnung.getKundenAnsprechpartner_html()));
        neuerHtmlText = neuerHtmlText.replace("!payment!", rechnung.getZahlungsmethode());
        neuerHtmlText = neuerHtmlText.replace("!bankdata.owner!", rechnung.getBankdatenInhaber_html());
        // The account and IBAN tokens get the same value, as do the blz and bic tokens below.
        neuerHtmlText = neuerHtmlText.replace("!bankdata.account!", rechnung.getBankdatenKonto());
        neuerHtmlText = neuerHtmlText.replace("!bankdata.iban!", rechnung.getBankdatenKonto());
        neuerHtmlText = neuerHtmlText.replace("!bankdata.blz!", rechnung.getBankdatenBlz());
        neuerHtmlText = neuerHtmlText.replace("!bankdata.bic!", rechnung.getBankdatenBlz());
        neuerHtmlText = neuerHtmlText.replace("!bankdata.bank!", rechnung.getBankdatenBank());
        neuerHtmlText = neuerHtmlText.replace("!purpose!", rechnung.getVerwendungszweck_html());
        neuerHtmlText = neuerHtmlText.replace("!amount.brutto!", rechnung.getBetragBrutto().getTmbetragToGui(ct));
        neuerHtmlText = neuerHtmlText.replace("!period!", AppLog.formatDateForGui(ct, rechnung.getRechnungsZahlenBis()));
        neuerHtmlText = neuerHtmlText.replace("!number!", rechnung.getRechnungsNummer());
        neuerHtmlText = neuerHtmlText.replace("!date!", AppLog.formatDateForGui(ct, rechnung.getRechnungsDatum()));
        neuerHtmlText = neuerHtmlText.replace("!from!", rechnung.getRechnungsLeistungAb());
        neuerHtmlText = neuerHtmlText.replace("!to!", rechnung.getRechnungsLeistungBis());
        neuerHtmlText = neuerHtmlText.replace("!status!", rechnung.getRechnungsZahlungsstatus());
        neuerHtmlText = neuerHtmlText.replace("!paiddate!", AppLog.formatDateForGui(ct, rechnung.getRechnungsBezahltam()));
        neuerHtmlText = neuerHtmlText.replace("!client_no!", rechnung.getKundennummer());
        neuerHtmlText = neuerHtmlText.replace("!name!", rechnung.getRechnungsBezeichnung());
        neuerHtmlText = neuerHtmlText.replace("!note!", rechnung.getRechnungsInternenotiz());
        return neuerHtmlText;
    }

    /**
     * A smaller token set for documents, under the same replacement rules as for invoices.
     */
    public static String replaceDocumentPlaceholders(AppContext ct, DokumentDto doc, String content) {
        String neuerDocText = content;
        neuerDocText = neuerDocText.replace("!salutation!", salutation(ct, doc.getKundenAnrede(), doc.getKundenAnsprechpartner(), doc.getKundenAnsprechpartner_html()));
        neuerDocText = neuerDocText.replace("!amount.brutto!", doc.getBetragBrutto().getTmbetragToGui(ct));
        neuerDocText = neuerDocText.replace("!number!", doc.getDocNummer());
        neuerDocText = neuerDocText.replace("!date!", AppLog.formatDateForGui(ct, doc.getDatum()));
        neuerDocText = neuerDocText.replace("!doc_type!", doc.getDocArt());
        neuerDocText = neuerDocText.replace("!note!", doc.getInternenotiz());
        neuerDocText = neuerDocText.replace("!client_no!", doc.getKundennummer());
        return neuerDocText;
    }

    /**
     * Gives the Ms. form when salutationVal matches message 12 ignoring case, the Mr. form for
     * message 13, each only with a non-blank contact name, and the generic form otherwise. The
     * blank test uses the plain name while the output uses the HTML name. salutationVal and
     * contactname must be non-null.
     */
    private static String salutation(AppContext ct, String salutationVal, String contactname, String contactname_html) {
        String erg = "Dear Sir/Madam";
        if (salutationVal.equalsIgnoreCase(ct.getMessage(12)) && !contactname.trim().isEmpty()) {
            erg = "Dear Ms. " + contactname_html;
        } else if (salutationVal.equalsIgnoreCase(ct.getMessage(13)) && !contactname.trim().isEmpty()) {
            erg = "Dear Mr. " + contactname_html;
        }
        return erg;
    }

}
