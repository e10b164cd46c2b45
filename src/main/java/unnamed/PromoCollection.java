/*
 * Adds no members of its own to the raw Iterable it extends.
 */
package unnamed;

public interface PromoCollection extends Iterable {
}
