/*
 * Immutable pair of an arbitrary value and an int index.
 */
package unnamed;

public final class ValueIndexPair
{
    public final Object value;
    public final int index;
    
    public ValueIndexPair(final Object value, final int index) {
        this.value = value;
        this.index = index;
    }
}
