package unnamed;

/**
 * The state of a call that waits to be resumed.
 */
public final class ActiveMarker {
    /**
     * One shared sentinel; compare by identity, not by its name.
     */
    public static final Object value = new StateSentinel("ACTIVE", 0);

    private ActiveMarker() {
    }
}
