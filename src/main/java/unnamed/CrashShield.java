package unnamed;

/**
 * The crash guard under the name the billing helper calls it by; hands on to CrashGuard.
 */
public final class CrashShield {
    private CrashShield() {
    }

    /**
     * Same answer as CrashGuard, since both use one set.
     */
    public static boolean isObjectCrashing(Object o) {
        return CrashGuard.isObjectCrashing(o);
    }

    public static void handleThrowable(Object o, Throwable throwable) {
        CrashGuard.handleThrowable(o, throwable);
    }
}
