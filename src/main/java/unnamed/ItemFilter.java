/*
 * Predicate that decides whether a FilterItem is accepted.
 */
package unnamed;

public interface ItemFilter {
    boolean accepts(FilterItem item);
}
