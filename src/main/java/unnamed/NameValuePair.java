package unnamed;

/** A request parameter under the name the older services use: it is a RequestParam. */
public final class NameValuePair extends RequestParam {
    public NameValuePair(String name, String value) {
        // Adds nothing to RequestParam; only the type name differs for its callers.
        super(name, value);
    }
}
