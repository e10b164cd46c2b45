/*
 * Abstract list base adding RandomAccess and MutableListMarker to BaseMutableList; declares
 * nothing itself.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ReadOnlyList extends BaseMutableList implements RandomAccess, MutableListMarker {
}
