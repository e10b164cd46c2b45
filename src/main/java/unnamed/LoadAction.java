package unnamed;

/**
 * Series page request to load (again) its chapters or its volumes.
 */
public final class LoadAction {
    public final LoadType type;

    public LoadAction(LoadType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints in data-class form, e.g. LoadAction(type=CH).
        return "LoadAction(type=" + type + ")";
    }
}
