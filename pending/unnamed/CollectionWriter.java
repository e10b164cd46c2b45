/*
 * Writes a collection by passing each element, in order, to one element writer, so the same
 * element writer serves both Iterables and arrays.
 */
package unnamed;

import java.lang.reflect.Array;

public final class CollectionWriter extends ItemMappers {

    public final ItemMappers elementWriter;
    public final int kind;

    public CollectionWriter(ItemMappers elementWriter, int kind) {
        this.kind = kind;
        this.elementWriter = elementWriter;
    }

    // Kind 0 writes each element of an Iterable, any other kind each element of an array
    @Override
    public final void writeValue(ValueSink output, Object value) {
        switch(this.kind) {
            case 0: {
                Iterable iterable = (Iterable)value;
                // A null value writes nothing, for either kind.
                if (iterable != null) {
                    // Null elements are passed to the element writer like any other.
                    for (Object element : iterable) {
                        this.elementWriter.writeValue(output, element);
                    }
                }

                return;
            }
            default:
                if (value != null) {
                    // Array.getLength and Array.get also work on primitive arrays, boxing each
                    // element; for example, an int[] {1, 2} writes Integer 1 and then Integer 2.
                    int length = Array.getLength(value);

                    for(int i = 0; i < length; ++i) {
                        this.elementWriter.writeValue(output, Array.get(value, i));
                    }
                }
        }
    }

}
