package unnamed;

/**
 * An app event that cannot be logged: its name or a parameter name breaks the naming rules.
 */
public final class InvalidEventException extends Exception {
    public InvalidEventException(String message) {
        // A checked exception, so code that logs events must handle it or declare it.
        super(message);
    }
}
