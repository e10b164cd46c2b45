package unnamed;

/** A request parameter under the name that the log-in and password-reset requests use: it is a RequestParam. */
public final class FormParam extends RequestParam {
    /**
     * Same as FormField: name and value go unchanged to RequestParam.
     */
    public FormParam(String name, String value) {
        super(name, value);
    }
}
