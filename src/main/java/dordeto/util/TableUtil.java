/*
 * Static JTable helpers: basic table settings, right-aligned renderers for amount columns, dialog
 * placement that forwards to ComboBoxUtil.prepareDialog, and direct JDBC access to the
 * DOKUMENTENPOS table. Most methods are aliases that forward to configure(AppContext, JTable),
 * alignRight or placeDialog. loadAllPositionen and savePosition map rows to and from
 * RechnungspositionDto, keeping prices, factors and sums as text in the database and converting
 * them through TmBetrag. Both report SQL errors through AppLog instead of throwing.
 */
package dordeto.util;

import java.awt.Window;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import dordeto.AppContext;

/**
 * Hilfsfunktionen fuer Tabellen und ihre Dialoge.
 */
public class TableUtil {

    // ---- Grundeinstellungen einer Tabelle ----

    public static void configure(AppContext ctx, JTable table) {
        // Columns keep their order, since dragging headers is turned off.
        table.getTableHeader().setReorderingAllowed(false);
        // The table stretches to the viewport height, so empty space below the rows still belongs
        // to the table.
        table.setFillsViewportHeight(true);
    }

    /**
     * Aliases of configure follow.
     */
    public static void setupTable(AppContext ctx, JTable table) {
        configure(ctx, table);
    }

    public static void configureTable(AppContext ctx, JTable table) {
        configure(ctx, table);
    }

    public static void setup(AppContext ctx, JTable table) {
        configure(ctx, table);
    }

    public static void applyDefaults(AppContext ctx, JTable table) {
        configure(ctx, table);
    }

    public static void applySettings(AppContext ctx, JTable table) {
        configure(ctx, table);
    }

    public static void applyStyle(AppContext ctx, JTable table) {
        configure(ctx, table);
    }

    public static void applyTableSettings(AppContext ctx, JTable table) {
        configure(ctx, table);
    }

    public static void prepare(AppContext ctx, JTable table) {
        configure(ctx, table);
    }

    public static void initTable(AppContext ctx, JTable table) {
        configure(ctx, table);
    }

    public static void restoreLayout(AppContext ctx, JTable table) {
        configure(ctx, table);
    }

    // ---- rechtsbuendige Spalten (Betraege, Mengen) ----

    public static void alignRight(JTable table, int column) {
        // A new renderer is created on each call and replaces any renderer the column had; column
        // must exist in the column model, otherwise getColumn throws.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.RIGHT);
        table.getColumnModel().getColumn(column).setCellRenderer(renderer);
    }

    public static void formatAmountColumn(JTable table, int column) {
        alignRight(table, column);
    }

    public static void setColumnOption(JTable table, int column) {
        alignRight(table, column);
    }

    /**
     * This overload of configure is chosen by its (JTable, int) parameters and only right-aligns
     * one column.
     */
    public static void configure(JTable table, int column) {
        alignRight(table, column);
    }

    // ---- Dialoge: mittig zum Elternfenster, ESC schliesst ----

    public static void placeDialog(Window dialog) {
        // The dialog helpers below delegate here, and this in turn delegates to
        // ComboBoxUtil.prepareDialog.
        ComboBoxUtil.prepareDialog(dialog);
    }

    public static void adjustSize(Window dialog) {
        placeDialog(dialog);
    }

    public static void applyScale(Window dialog) {
        placeDialog(dialog);
    }

    public static void applyDefaults(Window dialog) {
        placeDialog(dialog);
    }

    public static void centerDialog(Window dialog) {
        placeDialog(dialog);
    }

    public static void initDialog(Window dialog) {
        placeDialog(dialog);
    }

    public static void initWindow(Window dialog) {
        placeDialog(dialog);
    }

    public static void prepareDialog(Window dialog) {
        placeDialog(dialog);
    }

    public static void registerDialog(Window dialog) {
        placeDialog(dialog);
    }

    public static void registerWindow(Window dialog) {
        placeDialog(dialog);
    }

    /** Alle Positionen der Dokumente (Tabelle DOKUMENTENPOS). */
    public static java.util.List loadAllPositionen() {
        // A raw list of RechnungspositionDto objects; on error it holds the rows read so far,
        // possibly none.
        java.util.List list = new java.util.ArrayList();
        try {
            // The connection comes from ValidationErrors.getConnection, and every row of every
            // document is read, with no filter or order.
            java.sql.ResultSet rs = dordeto.dto.validation.ValidationErrors.getConnection().createStatement().executeQuery(
                    "SELECT ID_H2,IDRechnung,name,kennung,preis,einheit,faktor,summe FROM DOKUMENTENPOS");
            while (rs.next()) {
                dordeto.dto.RechnungspositionDto pos = new dordeto.dto.RechnungspositionDto();
                pos.setId(rs.getInt(1));
                pos.setIdRechnung(rs.getInt(2));
                pos.setName(rs.getString(3));
                pos.setKennung(rs.getString(4));
                // Amounts are stored as text and parsed by the non-throwing TmBetrag parser.
                pos.setPreis(dordeto.dto.TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(5)));
                pos.setEinheit(rs.getString(6));
                pos.setFaktor(dordeto.dto.TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(7)));
                pos.setSumme(dordeto.dto.TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(8)));
                list.add(pos);
            }
        } catch (java.sql.SQLException e) {
            // SQL errors are logged, and the partial list is returned instead of throwing.
            dordeto.AppLog.log("Error in selectFromDb: " + e + " tabNummer: DOKUMENTENPOS");
        }
        return list;
    }

    /** Speichert eine Position eines Dokuments (Tabelle DOKUMENTENPOS). */
    public static void savePosition(dordeto.dto.RechnungspositionDto pos) {
        try {
            // ID_H2 is left out of the insert and requested back as a generated key.
            java.sql.PreparedStatement ps = dordeto.dto.validation.ValidationErrors.getConnection().prepareStatement(
                    "INSERT INTO DOKUMENTENPOS (IDRechnung,name,kennung,preis,einheit,faktor,summe) values (?,?,?,?,?,?,?)",
                    java.sql.Statement.RETURN_GENERATED_KEYS);
            ps.setInt(1, pos.getIdRechnung());
            ps.setString(2, pos.getName());
            ps.setString(3, pos.getKennung());
            // Amounts are written as their toString text, the form that loadAllPositionen reads
            // back; price, factor and sum must not be null.
            ps.setString(4, pos.getPreis().toString());
            ps.setString(5, pos.getEinheit());
            ps.setString(6, pos.getFaktor().toString());
            ps.setString(7, pos.getSumme().toString());
            ps.executeUpdate();
            java.sql.ResultSet rs = ps.getGeneratedKeys();
            // The generated key is copied into pos, so after a successful call pos carries its
            // database id.
            rs.next();
            pos.setId(rs.getInt(1));
        } catch (java.sql.SQLException e) {
            // On failure the error is logged, and pos keeps its previous id.
            dordeto.AppLog.log("Error in insertInDb: " + e);
        }
    }
}
