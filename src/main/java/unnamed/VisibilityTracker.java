package unnamed;

/** Follows whether something is visible, as a switch whose listener hears each change. */
public final class VisibilityTracker {
    /**
     * Held as Object; callers cast it back to ToggleState to use it.
     */
    public final Object state;

    public VisibilityTracker(ToggleState state) {
        this.state = state;
    }
}
