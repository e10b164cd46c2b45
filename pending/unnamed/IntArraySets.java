/*
 * Static access point that returns a set of int arrays from IntArraySetFactory.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySets {
    public static Set<int[]> getIntArraySet() {
        return IntArraySetFactory.create();
    }
}
