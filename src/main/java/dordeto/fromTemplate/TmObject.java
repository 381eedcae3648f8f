/*
 * Holds three untyped, related values, set at construction or one at a time, so callers must cast
 * what the getters return. The no-argument constructor leaves all three null.
 */
package dordeto.fromTemplate;

/** Drei zusammengehoerige Werte, z.B. Restwert, Abschreibung und neuer Restwert (TmBetrag) */
public class TmObject {

	private Object object1;
	private Object object2;
	private Object object3;

	public TmObject() {
	}

	public TmObject(Object object1, Object object2, Object object3) {
		this.object1 = object1;
		this.object2 = object2;
		this.object3 = object3;
	}

	public Object getObject1() {
		return object1;
	}
	public void setObject1(Object object1) {
		this.object1 = object1;
	}
	public Object getObject2() {
		return object2;
	}
	public void setObject2(Object object2) {
		this.object2 = object2;
	}
	public Object getObject3() {
		return object3;
	}
	public void setObject3(Object object3) {
		this.object3 = object3;
	}
}
