package unnamed;

/**
 * A request to filter a list by a text query and a type.
 */
public final class FilterRequest {
    /**
     * Both fields are fixed at construction; another filter needs a new request.
     */
    public final String query;
    public final String type;

    public FilterRequest(String query, String type) {
        this.query = query;
        this.type = type;
    }
}
