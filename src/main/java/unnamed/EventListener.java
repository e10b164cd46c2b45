package unnamed;

/** Hears a result message with a code telling what kind of event it was. */
public interface EventListener {
    void onEvent(MessageResult result, int code);
}
