/*
 * Returns the value field of the given ValueHolder.
 */
package unnamed;

import java.util.function.Function;

public final class FieldSelector implements Function
{
    @Override
    public final Object apply(final Object o) {
        return ((ValueHolder)o).value;
    }
}
