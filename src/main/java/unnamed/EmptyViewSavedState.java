package unnamed;

/**
 * The saved state of a view that saved nothing of its own.
 */
public final class EmptyViewSavedState extends ViewSavedState2 {
    /**
     * Saves nothing of its own beyond what its superclass keeps.
     */
    public EmptyViewSavedState() {
        super();
    }
}
