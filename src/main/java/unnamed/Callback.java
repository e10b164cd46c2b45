/*
 * Callback pair: onResult receives an Object value, and onDone takes no arguments.
 */
package unnamed;

public interface Callback {
    void onDone();

    void onResult(Object value);
}
