package dordeto.dto;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.validation.ValidationErrors;

/**
 * Manages the list of vertraegeabrechnungen. Provides the list of vertraegeabrechnungen for use in the GUI.
 *
 */
public final class VertragsabrechnungManager {

    private List items;

    AppContext app;

    /**
     * Constructor loads the saved vertragsabrechnungen.
     */
    public VertragsabrechnungManager(AppContext app) {
        this.app = app;

        AppLog.log("DATA044 Loading...");
        items = LandRegistry.loadAll();
        this.sortItems();
    }

    /**
     * Add a vertragsabrechnung to the list.
     *
     * @param vertragsabrechnung Vertragsabrechnung to be added.
     */
    public final void addVertragsabrechnung(final VertragsabrechnungDto vertragsabrechnung) {
        items.add(vertragsabrechnung);
        if (!LandRegistry.insert(vertragsabrechnung)) {
            items.remove(vertragsabrechnung);
            app.showError();
        }
        this.sortItems();
    }

    /**
     * Writes the given vertragsabrechnung to the database and re-sorts the list.
     *
     * @param vertragsabrechnung Vertragsabrechnung to be written.
     */
    public final void removeVertragsabrechnung(final VertragsabrechnungDto vertragsabrechnung) {
        if (!LandRegistry.update(vertragsabrechnung)) {
            app.showError();
        }
        this.sortItems();
    } 
    
    public final void deleteVertragsabrechnung(final VertragsabrechnungDto vertrag) {
        items.remove(vertrag);
        try {
            PreparedStatement statement;
            statement = ValidationErrors.getConnection().prepareStatement("DELETE FROM VERTRAGSABR WHERE ID_H2=?");
            statement.setInt(1, vertrag.getIdAbrechnung());
            statement.executeUpdate();
        } catch (SQLException e) {
            AppLog.log("Error in deleteInDb: "+e.toString());
            System.out.println("Error in deleteInDb: "+e.toString());
        }
    }

    /**
     * Provide the list of vertragsabrechnungen to use in the GUI.
     *
     * @return list of vertragsabrechnungen to use in the GUI
     */
    public final List getItems() {
        return items;
    }
    
    // Sort list of vertraegeabrechnungen. For sorting logic, see compare function of VertragsabrechnungComparator.
    public final void sortItems() {
        Collections.sort(items, new VertragsabrechnungComparator(this));
    }
}
