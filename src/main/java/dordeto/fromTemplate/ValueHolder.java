package dordeto.fromTemplate;

public interface ValueHolder {

    boolean isValid();

    void setValue(int value);
}
