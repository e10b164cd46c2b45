package unnamed;

/** A screen whose button runs its one action (ClickHandler2 kind 2). No screen of this build is one. */
public interface ActionFragment {
    /**
     * Runs the screen's one action; takes and returns nothing.
     */
    void performAction();
}
