package unnamed;

/**
 * SDK features that are switched on separately. On-device event processing is off unless turned
 * on.
 */
public enum FeatureType {
    OnDeviceEventProcessing,
    OnDevicePostInstallEventProcessing;

    /**
     * One switch per constant, shared app-wide. It is false until set.
     */
    private volatile boolean enabled;

    public static boolean isEnabled(FeatureType feature) {
        return feature.enabled;
    }

    public static void setEnabled(FeatureType feature, boolean enabled) {
        // The field is volatile, so other threads see the change on their next read.
        feature.enabled = enabled;
    }
}
