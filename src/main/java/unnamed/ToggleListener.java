package unnamed;

/** Told when a switch turns on or off. */
public interface ToggleListener {
    /**
     * enabled is the state after the change.
     */
    void onToggled(boolean enabled);
}
