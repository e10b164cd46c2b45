/*
 * Random-access List with one extra method, sliceFrom, returning another ChainedList for an int
 * argument.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ChainedList extends List, RandomAccess {
    ChainedList sliceFrom(int i);
}
