package unnamed;

/** A request parameter under the name that the download and feedback services use: it is a RequestParam. */
public final class NameValue extends RequestParam {
    public NameValue(String name, String value) {
        // Adds nothing to RequestParam; only the type name differs for its callers.
        super(name, value);
    }
}
