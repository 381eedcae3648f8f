package dordeto.dto;

import java.util.Comparator;

/**
 * Comparator for {@link MailvorlageDto} by {@link MailvorlageDto#getName()}.<p>
 * based on {@link Comparator}
 *
 * @see MailTemplateStore#save()
 */
final class MailTemplateNameComparator implements Comparator {

	/**
	 * Used only to reach owner.app for the text comparison.
	 */
	private MailTemplateStore owner;
	
	/**
	 * Constructor.<p>
	 *
	 * @param owner see {@link #owner}
	 */
	MailTemplateNameComparator(MailTemplateStore owner) {
		this.owner = owner;
	}

	/**
	 * Compares the name (see {@link dordeto.dto.MailvorlageDto#getName()}) of two mail templates
	 * and returns an integer based on the result.<p>
	 * based on {@link Comparator#compare(Object, Object)}
	 * 
	 * @param o0 must be a MailvorlageDto
	 * @param o1 must be a MailvorlageDto
	 * @return negative number, zero or positive number, based on the comparison
	 */
	@Override
	public final int compare(Object o0, Object o1) {
		// The casts throw ClassCastException if the list holds anything other than MailvorlageDto.
		MailvorlageDto info0 = (MailvorlageDto) o0;
		MailvorlageDto info1 = (MailvorlageDto) o1;
		
		// Templates are ordered only by getName. This sets the order in which DATA018 is stored.
		int ret = owner.app.compareText(info0.getName(), info1.getName());
		
		return ret;
	} // compare()
	
} // class MailTemplateNameComparator
