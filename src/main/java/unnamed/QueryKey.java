/*
 * Immutable key built from query options, an expanded flag and three ViewCache objects, with
 * equality and hashing over all five, so equal inputs map to the same key in a hash map.
 */
package unnamed;

public final class QueryKey
{
    public final QueryOptions options;
    public final boolean expanded;
    public final ViewCache primary;
    public final ViewCache secondary;
    public final ViewCache tertiary;
    
    public QueryKey(final QueryOptions options, final boolean expanded, final ViewCache primary, final ViewCache secondary, final ViewCache tertiary) {
        this.options = options;
        this.expanded = expanded;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes rather than using instanceof; a null argument or an object of any
        // other class is never equal.
        if (o != null && QueryKey.class == o.getClass()) {
            final QueryKey obj = (QueryKey)o;
            if (this.expanded != obj.expanded) {
                return false;
            }
            // All four object fields are dereferenced without null checks, so a QueryKey with a
            // null field throws NullPointerException here and in hashCode.
            if (!this.options.equals(obj.options)) {
                return false;
            }
            if (!this.primary.equals(obj.primary)) {
                return false;
            }
            if (!this.secondary.equals(obj.secondary)) {
                return false;
            }
            return this.tertiary.equals(obj.tertiary);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Computes tertiary + 31*(secondary + 31*(primary + 31*(31*options + e))), where e is 1
        // when expanded and 0 otherwise. The ViewCache terms hash their key fields. Example: if
        // every hash is 0 and expanded is true, this gives 31*31*31 = 29791.
        return this.tertiary.key.hashCode() + (this.secondary.key.hashCode() + (this.primary.key.hashCode() + (this.options.hashCode() * 31 + (this.expanded ? 1 : 0)) * 31) * 31) * 31;
    }
}
