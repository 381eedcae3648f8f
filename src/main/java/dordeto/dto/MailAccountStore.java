package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;

/**
 * Loads, stores and provides the mailaccounts (DATA017).
 */
public final class MailAccountStore {

	/**
	 * Package-visible so that MailAccountNameComparator can read it through owner.app.
	 */
	AppContext app;
	
	private List mailAccounts;

	/**
	 * Constructor.
	 *
	 * @param app the application context
	 */
	public MailAccountStore(AppContext app) {
		this.app = app;
		AppLog.log("DATA017 loading...");
	    try {
		    this.mailAccounts = (List) DtoUtils.loadObject("DATA017");
	    } catch (FileNotFoundException e) {
			// With no stored DATA017, the list starts with one blank MailkontoDto rather than
			// being empty. It is not written until save().
			MailkontoDto mailaccount = new MailkontoDto();
	    	this.mailAccounts = new ArrayList();
	    	this.mailAccounts.add(mailaccount);
	    }
	}
	
	/**
	 * Sorts the list of mail accounts by name and saves it to DATA017.<p>
	 */
	public final void save() {
		List list = this.mailAccounts;
		// The list is sorted only here, just before it is written.
		Collections.sort(list, new MailAccountNameComparator(this));
		DtoUtils.saveObject("DATA017", this.mailAccounts);
	}
	
	/**
	 * Returns the mail accounts list.<p>
	 *
	 * @return the mail accounts list
	 */
	public final List getMailAccounts() {
		return this.mailAccounts;
	}
	
} // class MailAccountStore
