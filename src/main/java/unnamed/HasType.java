/*
 * Gives implementers one getter that reports their ItemType.
 */
package unnamed;

public interface HasType {

    ItemType getType();

}
