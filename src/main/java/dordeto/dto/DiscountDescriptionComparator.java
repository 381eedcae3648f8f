package dordeto.dto;

import java.util.Comparator;

/**
 * Comparator for {@link RabattDto} by {@link RabattDto#getBezeichnung()}.<p>
 * based on {@link Comparator}
 *
 * @see DiscountStore#save()
 */
final class DiscountDescriptionComparator implements Comparator {

	/**
	 * Used only to reach owner.app for the text comparison.
	 */
	private DiscountStore owner;
	
	/**
	 * Constructor.<p>
	 *
	 * @param owner see {@link #owner}
	 */
	DiscountDescriptionComparator(DiscountStore owner) {
		this.owner = owner;
	}

	/**
	 * Compares the description (see {@link dordeto.dto.RabattDto#getBezeichnung()})
	 * of two discounts and returns an integer based on the result.<p>
	 * based on {@link Comparator#compare(Object, Object)}
	 * 
	 * @param o0 must be a RabattDto
	 * @param o1 must be a RabattDto
	 * @return negative number, zero or positive number, based on the comparison
	 */
	@Override
	public final int compare(Object o0, Object o1) {
		// The casts throw ClassCastException if the list holds anything other than RabattDto.
		RabattDto info0 = (RabattDto) o0;
		RabattDto info1 = (RabattDto) o1;
		// Discounts are ordered only by getBezeichnung. Equal descriptions keep their order
		// because the sort is stable.
		int ret = owner.app.compareText(info0.getBezeichnung(), info1.getBezeichnung());
		return ret;
	}

} // class DiscountDescriptionComparator
