package dordeto.dto;

import java.util.Comparator;

/**
 * Comparator for {@link LiefpositionDto} by {@link LiefpositionDto#getIdLiefposition()}.<p>
 * based on {@link Comparator}
 *
 * @see DeliveryPositionStore#sort()
 */
final class DeliveryPositionIdComparator implements Comparator {

	private DeliveryPositionStore owner;
	
	/**
	 * Constructor.<p>
	 *
	 * @param owner see {@link #owner}
	 */
	DeliveryPositionIdComparator(DeliveryPositionStore owner) {
		this.owner = owner;
	}

	/**
	 * Compares the ID (see {@link dordeto.dto.LiefpositionDto#getIdLiefposition()})
	 * of two delivery positions as strings and returns an integer based on the result.<p>
	 * based on {@link Comparator#compare(Object, Object)}
	 * 
	 * @param o0 must be a LiefpositionDto
	 * @param o1 must be a LiefpositionDto
	 * @return negative number, zero or positive number, based on the comparison
	 */
	@Override
	public final int compare(Object o0, Object o1) {
		// The casts throw ClassCastException if the sorted list holds anything other than
		// LiefpositionDto.
		LiefpositionDto info0 = (LiefpositionDto) o0;
		LiefpositionDto info1 = (LiefpositionDto) o1;
		
		// The int IDs are turned into strings with + "" because compareNumeric is called with
		// string arguments here.
		int ret = owner.app.compareNumeric(info0.getIdLiefposition() + "", info1.getIdLiefposition() + "");
		
		return ret;
	} // compare()

} // class DeliveryPositionIdComparator
