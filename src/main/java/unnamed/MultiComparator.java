package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/**
 * Orders by the first selector's value, then the next one's for ties, and so on; values compare
 * as Comparable and null comes first.
 */
public final class MultiComparator implements Comparator<Object> {
    public final Function1[] selectors;
    public final int kind;

    public MultiComparator(Function1[] selectors, int kind) {
        this.selectors = selectors;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        // Selectors are tried in array order. An empty array makes every pair compare equal.
        for (Function1 selector : selectors) {
            Comparable first = (Comparable) selector.invoke(a);
            Comparable second = (Comparable) selector.invoke(b);
            int result;
            // This identity check also covers two nulls, so they tie and the next selector
            // decides.
            if (first == second) {
                result = 0;
            } else if (first == null) {
                result = -1;
            } else if (second == null) {
                result = 1;
            } else {
                // One selector's values must be comparable with each other, or compareTo may throw
                // ClassCastException.
                result = first.compareTo(second);
            }
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
