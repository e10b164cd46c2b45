package unnamed;

import java.util.Collection;

/** Holds a collection of values (null when there are none). */
public interface CollectionHolder {
    /**
     * Null, not an empty collection, when there are no values; check before iterating.
     */
    Collection getValues();
}
