package unnamed;

/** Feature switches of the SDK; load() reads them once, prefetchFlag is the prefetch switch (off until loaded). */
public final class FeatureToggles {
    public static final FeatureToggles INSTANCE = new FeatureToggles();
    public static final Flag prefetchFlag = new Flag("prefetch");
    /**
     * Guarded by load's lock, so the properties are read only once.
     */
    private boolean loaded;

    /** One named switch. */
    public static final class Flag {
        public final String name;
        /**
         * Volatile, so a value set on one thread is seen on others.
         */
        private volatile boolean enabled;

        public Flag(String name) {
            this.name = name;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    private FeatureToggles() {
    }

    /** Reads the switches from the system properties "debug.sdk.<name>" once. */
    public synchronized void load() {
        // Later calls keep the first values, even if the property has changed since.
        if (loaded) {
            return;
        }
        loaded = true;
        // Only the text "true", in any case, turns the flag on. A missing property gives false.
        prefetchFlag.setEnabled(Boolean.parseBoolean(System.getProperty("debug.sdk." + prefetchFlag.name, "false")));
    }
}
