/*
 * Contract for a resettable holder reporting a size, element type and current value.
 */
package unnamed;

public interface ValueHolder {
    void reset();

    int size();

    Class getElementType();

    Object get();
}
