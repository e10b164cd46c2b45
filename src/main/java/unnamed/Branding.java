package unnamed;

/**
 * The entries of a branding configuration: top-level entries and the subentries nested in them.
 */
public final class Branding {
    /**
     * This class only holds the nested entry types and is never instantiated.
     */
    private Branding() {
    }

    /** One named value of the configuration. */
    public static class Entry {
        public final String key;
        public final Object value;

        public Entry(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    /** An entry nested in another entry. */
    public static final class Subentry extends Entry {
        /**
         * The key of the enclosing entry; a subentry is identified by parentKey together with key.
         */
        public final String parentKey;

        public Subentry(String parentKey, String key, Object value) {
            super(key, value);
            this.parentKey = parentKey;
        }
    }
}
