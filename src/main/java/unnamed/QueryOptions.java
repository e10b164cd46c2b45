/*
 * Value key for a query: two option sets with the same path, filter text, ordering text and limit
 * are equal and hash alike, so they can key maps and sets.
 */
package unnamed;

/** What a query asks for: the collection path, its filters and ordering as text, and a limit (-1 for none). */
public final class QueryOptions {
    public final String path;
    public final String filters;
    public final String orderBy;
    public final long limit;

    public QueryOptions(String path, String filters, String orderBy, long limit) {
        this.path = path;
        this.filters = filters;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QueryOptions)) {
            return false;
        }
        QueryOptions other = (QueryOptions) o;
        // The path is compared directly, while filters and orderBy go through Checks.areEqual,
        // matching hashCode, which lets either be null.
        return limit == other.limit && path.equals(other.path) && Checks.areEqual(filters, other.filters) && Checks.areEqual(orderBy, other.orderBy);
    }

    @Override
    public int hashCode() {
        int h = path.hashCode();
        h = h * 31 + (filters == null ? 0 : filters.hashCode());
        h = h * 31 + (orderBy == null ? 0 : orderBy.hashCode());
        // The long limit is folded into an int by xoring its high and low halves; for the no-limit
        // value -1 the halves cancel and add 0.
        return h * 31 + (int) (limit ^ (limit >>> 32));
    }
}
