package unnamed;

/**
 * A parsed answer of a service call: the raw response and the body read from it.
 */
public final class ResultHolder {
    public final HttpResponse raw;
    public final Object body;

    /**
     * Both are kept as given; body is typed only as Object, so readers cast it.
     */
    public ResultHolder(HttpResponse raw, Object body) {
        this.raw = raw;
        this.body = body;
    }
}
