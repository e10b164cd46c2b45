package unnamed;

/** A request parameter under the name that the account form and the chapter list request use: it is a RequestParam. */
public final class FormField extends RequestParam {
    /**
     * Name and value pass straight to RequestParam; this type adds nothing else.
     */
    public FormField(String name, String value) {
        super(name, value);
    }
}
