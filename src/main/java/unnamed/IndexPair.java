/*
 * Immutable pair of int values, both fixed when the constructor runs.
 */
package unnamed;

public final class IndexPair  {

    public final int first;
    public final int second;

    public IndexPair(final int first,
                     final int second,
                     final DatabaseTask task) {

        this.first = first;
        this.second = second;

    }
}
