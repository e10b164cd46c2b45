package unnamed;

/** An on/off switch and who is told when it changes. */
public final class ToggleState {
    public boolean enabled;
    /**
     * Stored as Object; the constructor only ever passes a ToggleListener.
     */
    public final Object listener;

    public ToggleState(boolean enabled, ToggleListener listener) {
        this.enabled = enabled;
        this.listener = listener;
    }
}
