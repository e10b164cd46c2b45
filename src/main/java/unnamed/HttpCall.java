package unnamed;

/**
 * One HTTP request in flight.
 */
public final class HttpCall {
    /**
     * The method name, such as GET or POST.
     */
    public final String method;
    public final String url;

    public HttpCall(String method, String url) {
        this.method = method;
        this.url = url;
    }
}
