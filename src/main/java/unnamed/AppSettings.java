package unnamed;

/**
 * Settings the app gets from its settings service: until when they hold, the session settings,
 * feature flags and the on-demand upload rate and backoff. prefetchEnabled comes from the flags.
 */
public final class AppSettings {
    public final long expiresAtMillis;
    public final Object session;
    public final Object flags;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;
    /**
     * Not final: set from the flags after construction, and false until then.
     */
    public boolean prefetchEnabled;

    public AppSettings(long expiresAtMillis, Object session, Object flags, double onDemandUploadRatePerMinute,
            double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.session = session;
        this.flags = flags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }

    public boolean isExpired(long nowMillis) {
        // Strictly less than: at exactly expiresAtMillis the settings still hold.
        return expiresAtMillis < nowMillis;
    }
}
