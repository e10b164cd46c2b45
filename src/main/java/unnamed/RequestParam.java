package unnamed;

/**
 * One name/value pair of a request's form or query parameters.
 */
public class RequestParam {
    public final String name;
    public final String value;

    public RequestParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // Joins name and value as they are, with no encoding; a null part reads as "null".
        return this.name + "=" + this.value;
    }
}
