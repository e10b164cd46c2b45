package unnamed;

/** Hears view events; fromCache tells whether the data came from the local cache. */
public interface ViewEventListener {
    /**
     * When fromCache is true, the data may not yet match the server.
     */
    void onEvent(ViewEvent event, boolean fromCache);
}
