/*
 * Immutable pair of an integer index and a float weight, both fixed at construction.
 */
package unnamed;

public final class IndexedFloat {
    public final int index;
    public final float weight;

    public IndexedFloat(int index, float weight) {
        this.index = index;
        this.weight = weight;
    }
}
