/*
 * Receives an integer choice and reports whether it has been initialized.
 */
package dordeto.fromTemplate;

public interface ValueHolder {

    boolean isInitialized();

    void setValue(int value);
}
