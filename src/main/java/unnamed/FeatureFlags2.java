package unnamed;

/**
 * Crash-reporting features switched on by the settings: sending reports, ANR reports and build
 * ids.
 */
public final class FeatureFlags2 {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    /**
     * The values are fixed. A changed setting needs a new instance.
     */
    public FeatureFlags2(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
