/*
 * Declares one operation that attaches another Chainable to this one.
 */
package unnamed;

public interface Chainable {
    void attach(Chainable other);
}
