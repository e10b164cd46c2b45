/*
 * Exception for an absent key. Its message is "Missing " followed by the key's string form.
 */
package unnamed;

public final class MissingFieldException extends UnsupportedOperationException {
    public final MissingKey field;

    public MissingFieldException(MissingKey missingKey) {
        this.field = missingKey;
    }

    @Override
    public final String getMessage() {
        // The message is built on each call, so a null key gives "Missing null".
        return "Missing " + field;
    }
}
