package unnamed;

/**
 * The state of a loader: started, abandoned or reset, whether its content changed while stopped,
 * and the background task loading it (and one being cancelled).
 */
public final class LoaderState {
    public Object listener;
    public boolean started;
    public boolean contentChanged;
    public boolean abandoned;
    /**
     * A new loader counts as reset until started. LoaderStore sets this again when the screen is
     * cleared.
     */
    public boolean reset = true;
    public Object task;
    public Object cancellingTask;

    @Override
    public String toString() {
        return "Loader{" + Integer.toHexString(System.identityHashCode(this)) + "}";
    }
}
