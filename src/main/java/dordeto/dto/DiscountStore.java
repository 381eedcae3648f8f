package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;

/**
 * Loads, stores and provides the discounts (DATA039).
 */
public final class DiscountStore {

	AppContext app;
					
	private List discounts;

	/**
	 * Constructor.<p>
	 *
	 * @param app the application context
	 */
	public DiscountStore(AppContext app) {
		this.app = app;
		AppLog.log("DATA039 loading...");
	    try {
	    	// A FileNotFoundException from loading means nothing is stored yet.
	    	this.discounts = (List) DtoUtils.loadObject("DATA039");
	    } catch (FileNotFoundException e) {
	    	// The empty list is not written to disk until save() is called.
	    	this.discounts = new ArrayList<>();
	    }
	}

	/**
	 * Appends a discount to the list.<p>
	 *
	 * @param discount the discount to add
	 */
	public final void add(RabattDto discount) {
		// add and remove change only the in-memory list. Nothing is persisted until save().
		this.discounts.add(discount);
	}
	
	/**
	 * Sorts the list of discounts by description and saves it to DATA039.<p>
	 */
	public final void save() {
		List list = this.discounts;
		// Sorting happens only on save, so between saves the list is in insertion order.
		Collections.sort(list, new DiscountDescriptionComparator(this));
		DtoUtils.saveObject("DATA039", this.discounts);
	}
	
	/**
	 * Returns the discounts list.<p>
	 *
	 * @return the discounts list
	 */
	public final List getDiscounts() {
		return this.discounts;
	}
	
	/**
	 * Removes a discount from the discounts list.<p>
	 *
	 * @param discount the discount to remove
	 */
	public final void remove(RabattDto discount) {
		this.discounts.remove(discount);
	}
	
} // class DiscountStore
