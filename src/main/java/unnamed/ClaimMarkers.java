package unnamed;

/**
 * The marker a task's call slot holds while one suspension has claimed it.
 */
public final class ClaimMarkers {
    /**
     * One shared instance, so a slot holding it can be recognised by identity.
     */
    public static final Object claimed = new StateSentinel("REUSABLE_CLAIMED", 0);

    private ClaimMarkers() {
    }
}
