package unnamed;

/**
 * Outcome of comparing the tables found in a database with the expected schema; the message
 * names the expected and found table when they differ.
 */
public final class ValidationResult {
    public final String expectedFoundMsg;
    public final int flags;
    public final boolean isValid;

    /**
     * The values are kept as given; nothing checks that the message agrees with isValid.
     */
    public ValidationResult(String expectedFoundMsg, int flags, boolean isValid) {
        this.expectedFoundMsg = expectedFoundMsg;
        this.flags = flags;
        this.isValid = isValid;
    }
}
