package unnamed;

/**
 * A call to a web service that knows how to read its answer.
 */
public interface ServiceCall {
    /** Reads the body of the raw answer; throws when the answer cannot be read. */
    ResultHolder parseResponse(HttpResponse raw) throws Exception;
}
