package unnamed;

/** Told when a TV detail screen is closed. */
public interface TvDetailListener {
    void onDetailClosed();
}
