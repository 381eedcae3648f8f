/*
 * Keeps an in-memory list of delivery positions, loaded once at construction, and mirrors each
 * insert, update and delete into the liefposition table through the connection from
 * ValidationErrors. Insert and update re-sort the list afterwards with
 * DeliveryPositionIdComparator, while delete leaves the order as it is. SQL failures are logged
 * and printed, and insert and update also report them through the application context.
 * getDeliveryPositions hands out the same list object that these methods change and sort.
 */
package dordeto.dto;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.validation.ValidationErrors;

/**
 * Loads, stores and provides the delivery positions (DATA054).
 */
public final class DeliveryPositionStore {

	/**
	 * Used only to show an error after a failed insert or update.
	 */
	AppContext app;
	
	/**
	 * Live list shared with callers of getDeliveryPositions; sort() reorders it in place after
	 * loading, insert and update.
	 */
	private List deliveryPositions;

	/**
	 * Constructor.
	 *
	 * @param app the application context
	 */
	public DeliveryPositionStore(AppContext app) {
		this.app = app;
		AppLog.log("DATA054 Loading...");
		this.deliveryPositions = BankdatenRepository.loadLiefpositionen();
		// Sorting right after loading puts the list in comparator order whatever order the
		// repository returned.
		sort();
	}
	
	/**
	 * Appends a delivery position and inserts it in the database.<p>
	 *
	 * @param liefposition the delivery position to insert
	 */
	public final void insert(LiefpositionDto liefposition) {
		// The position joins the list before the database write; if the write throws, the catch
		// removes it again, so the list ends as it was.
		this.deliveryPositions.add(liefposition);
    	PreparedStatement s;
    	try {
    		// RETURN_GENERATED_KEYS makes the key assigned by the database readable below; the
    		// twenty placeholders follow the column list in order.
    		s = ValidationErrors.getConnection().prepareStatement("INSERT INTO liefposition (idlieferung," +
    				"createdt,createtime,updatedt,updatetime,artikelid,artikelname,artikelnummer,nettobrutto,preis,faktor,einheit," +
    				"betrnetto,betrsatz,betrust,betrbrutto,erhalteninlager,lager_id,lagername,lagerort)" +
    				" values (?,?,?,?,?, ?,?,?,?,?, ?,?,?,?,?, ?,?,?,?,?)", PreparedStatement.RETURN_GENERATED_KEYS);
        	// Parameters bind by position, so index n must match the n-th column name above; only
        	// idlieferung is bound as an int, the rest as strings.
        	s.setInt(1, liefposition.getIdLieferung());
        	s.setString(2, liefposition.getCreatedt());
        	s.setString(3, liefposition.getCreatetime());
        	s.setString(4, liefposition.getUpdatedt());
        	s.setString(5, liefposition.getUpdatetime());
        	s.setString(6, liefposition.getArtikelid());
        	s.setString(7, liefposition.getArtikelname());
        	s.setString(8, liefposition.getArtikelnummer());
        	s.setString(9, liefposition.getNettobrutto());
        	s.setString(10, liefposition.getPreis());
        	s.setString(11, liefposition.getFaktor());
        	s.setString(12, liefposition.getEinheit());
        	s.setString(13, liefposition.getBetrNetto());
        	s.setString(14, liefposition.getBetrSatz());
        	s.setString(15, liefposition.getBetrUst());
        	s.setString(16, liefposition.getBetrBrutto());
        	s.setString(17, liefposition.getErhaltenInLager());
        	s.setString(18, liefposition.getLager_id());
        	s.setString(19, liefposition.getLagername());
        	s.setString(20, liefposition.getLagerort());
        	s.executeUpdate();
        	ResultSet keySet = s.getGeneratedKeys();
        	keySet.next();
        	// The first generated key becomes the position's id, which update and delete later
        	// pass as the ID_H2 value in their WHERE clause.
        	liefposition.setIdLiefposition(keySet.getInt(1));
		} catch (SQLException e) {
			this.deliveryPositions.remove(liefposition);
			AppLog.log("Error in insertInDb: " + e);
			System.out.println("Error in insertInDb: " + e);
			app.showError();
		}
		// Runs whether or not the insert succeeded.
		sort();
	}

	/**
	 * Updates a delivery position.
	 *
	 * @param liefposition the delivery position to update
	 */
	public final void update(LiefpositionDto liefposition) {
		try {
    		// Only the table row is rewritten here; the list is not changed apart from the re-sort
    		// at the end.
    		PreparedStatement s = ValidationErrors.getConnection().prepareStatement("UPDATE liefposition SET " +
    				"idlieferung=?,createdt=?,createtime=?,updatedt=?,updatetime=?,artikelid=?,artikelname=?,artikelnummer=?,nettobrutto=?,preis=?,faktor=?,einheit=?,betrnetto=?,betrsatz=?,betrust=?,betrbrutto=?,erhalteninlager=?,lager_id=?,lagername=?,lagerort=?" +
    				" WHERE ID_H2=?");
        	s.setInt(1, liefposition.getIdLieferung());
        	s.setString(2, liefposition.getCreatedt());
        	s.setString(3, liefposition.getCreatetime());
        	s.setString(4, liefposition.getUpdatedt());
        	s.setString(5, liefposition.getUpdatetime());
        	s.setString(6, liefposition.getArtikelid());
        	s.setString(7, liefposition.getArtikelname());
        	s.setString(8, liefposition.getArtikelnummer());
        	s.setString(9, liefposition.getNettobrutto());
        	s.setString(10, liefposition.getPreis());
        	s.setString(11, liefposition.getFaktor());
        	s.setString(12, liefposition.getEinheit());
        	s.setString(13, liefposition.getBetrNetto());
        	s.setString(14, liefposition.getBetrSatz());
        	s.setString(15, liefposition.getBetrUst());
        	s.setString(16, liefposition.getBetrBrutto());
        	s.setString(17, liefposition.getErhaltenInLager());
        	s.setString(18, liefposition.getLager_id());
        	s.setString(19, liefposition.getLagername());
        	s.setString(20, liefposition.getLagerort());
        	// Parameter 21 fills WHERE ID_H2, using the id read back when the position was
        	// inserted.
        	s.setInt(21, liefposition.getIdLiefposition());
        	s.executeUpdate();
		} catch (SQLException e) {
			AppLog.log("Error in updateInDb: " + e);
			System.out.println("Error in updateInDb: " + e);
			app.showError();
		}
		sort();
	}

	/**
	 * Removes a delivery position from the list and from the database.<p>
	 *
	 * @param liefposition the delivery position to delete
	 */
	public final void delete(LiefpositionDto liefposition) {
		// Removed from the list before the database delete; if the delete throws, the position
		// stays out of the list and the error is only logged and printed.
		this.deliveryPositions.remove(liefposition);
        PreparedStatement s;
		try {
			s = ValidationErrors.getConnection().prepareStatement("DELETE FROM liefposition WHERE ID_H2=?");
	        s.setInt(1, liefposition.getIdLiefposition());
	        s.executeUpdate();
		} catch (SQLException e) {
			AppLog.log("Error in deleteInDb: " + e);
			System.out.println("Error in deleteInDb: " + e);
		}
	}
	
	/**
	 * Returns the delivery positions list.<p>
	 *
	 * @return the delivery positions list
	 */
	public final List getDeliveryPositions() {
		// Returns the internal list itself, not a copy, so changes made through it change the
		// store.
		return this.deliveryPositions;
	}
	
	/**
	 * Sorts the list of delivery positions by ID.<p>
	 */
	private void sort() {
		List list = this.deliveryPositions;
		// Sorts the shared list in place; the comparator is given this store.
		Collections.sort(list, new DeliveryPositionIdComparator(this));
	} // sort()
	
} // class DeliveryPositionStore
