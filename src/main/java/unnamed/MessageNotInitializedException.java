package unnamed;

/** A message was built while one of its required fields was missing. */
public final class MessageNotInitializedException extends RuntimeException {
    public MessageNotInitializedException() {
        // Unchecked, so code that builds messages can throw it without declaring it.
        super("Message was missing required fields.");
    }
}
