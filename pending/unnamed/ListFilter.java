/*
 * Base for value transforms that keep a read-only view of an element list and pass the earlier
 * value to the subclass's filter. apply and applyWith ignore their second argument, and ignore
 * always returns null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ListFilter implements ValueTransform {
    public final List items;

    public ListFilter(ElementList items) {
        // unmodifiableList wraps rather than copies, so later changes to the passed list still
        // show here.
        this.items = Collections.unmodifiableList(items);
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ListFilter filter = (ListFilter) o;
        return this.items.equals(filter.items);
    }

    public final int hashCode() {
        // Mixing in the class hash keeps two subclasses with equal lists apart.
        return this.items.hashCode() + getClass().hashCode() * 31;
    }

    @Override
    public final ProtoValue apply(ProtoValue previous, ProtoValue composite) {
        return this.filter(previous);
    }

    @Override
    public final ProtoValue applyWith(ProtoValue filtered, TimePoint next) {
        return this.filter(filtered);
    }

    public abstract ProtoValue filter(ProtoValue value);

    @Override
    public final ProtoValue ignore(ProtoValue previouslyMapped) {
        return null;
    }
}
