package unnamed;

/**
 * Which store sells the memberships; 0 is the app store the app was installed from.
 */
public final class SubscriptionConfig {
    /**
     * A plain static, so a change applies to every later reader in the process.
     */
    public static int mode = 0;

    private SubscriptionConfig() {
    }
}
