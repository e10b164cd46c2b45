package unnamed;

/**
 * A measurement setting with its default; get() answers the override when one is set.
 */
public final class FlagValue {
    public final String name;
    public final Object defaultValue;
    /**
     * volatile, so set() on one thread is seen by get() on others.
     */
    private volatile Object override;

    public FlagValue(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The value, or fallback when given and no override is set, or else the default. */
    public final Object get(Object fallback) {
        Object value = override;
        if (value != null) {
            return value;
        }
        // A null override means unset, so set(null) restores the fallback or default.
        return fallback != null ? fallback : defaultValue;
    }

    public final void set(Object value) {
        this.override = value;
    }
}
