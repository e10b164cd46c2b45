package unnamed;

/**
 * A filter request bound to its handler, run when the caller chooses.
 */
public final class FilterCommand implements Runnable {
    public final FilterHandler handler;
    public final FilterRequest request;

    public FilterCommand(FilterHandler handler, FilterRequest request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final void run() {
        // Nothing happens until run; each run applies the same request again.
        handler.applyFilter(request);
    }
}
