package unnamed;

/**
 * Told when the emoji data has loaded or failed to load.
 */
public abstract class InitCallback {
    /**
     * Both methods do nothing by default, so a subclass overrides only what it needs.
     */
    public void onInitialized() {
    }

    public void onFailed(Throwable throwable) {
    }
}
