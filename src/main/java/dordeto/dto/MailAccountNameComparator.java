package dordeto.dto;

import java.util.Comparator;

/**
 * Comparator for {@link MailkontoDto} by {@link MailkontoDto#getName()}.<p>
 * based on {@link Comparator}
 *
 * @see MailAccountStore#save()
 */
final class MailAccountNameComparator implements Comparator {

	private MailAccountStore owner;
	
	/**
	 * Constructor.<p>
	 *
	 * @param owner see {@link #owner}
	 */
	MailAccountNameComparator(MailAccountStore owner) {
		this.owner = owner;
	}

	/**
	 * Compares the name (see {@link dordeto.dto.MailkontoDto#getName()}) of two mail accounts
	 * and returns an integer based on the result.<p>
	 * based on {@link Comparator#compare(Object, Object)}
	 * 
	 * @param o0 must be a MailkontoDto
	 * @param o1 must be a MailkontoDto
	 * @return negative number, zero or positive number, based on the comparison
	 */
	@Override
	public final int compare(Object o0, Object o1) {
		// The casts throw ClassCastException if the list holds anything other than MailkontoDto.
		MailkontoDto info0 = (MailkontoDto) o0;
		MailkontoDto info1 = (MailkontoDto) o1;
		
		// Mail accounts are ordered only by getName, through app.compareText.
		int ret = owner.app.compareText(info0.getName(), info1.getName());
		
		return ret;
	} // compare()
	
} // class MailAccountNameComparator
