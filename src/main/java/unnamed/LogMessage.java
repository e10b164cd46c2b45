package unnamed;

/**
 * A message for the error log, with its level (0 a warning, 3 an error).
 */
public final class LogMessage {
    public final String message;
    public final int level;

    public LogMessage(String message, int level) {
        this.message = message;
        this.level = level;
    }

    @Override
    public String toString() {
        // Text only; the level is left out, so a warning and an error print alike.
        return this.message;
    }
}
