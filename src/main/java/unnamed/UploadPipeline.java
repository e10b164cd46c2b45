package unnamed;

/**
 * The measurement's upload path, created last when the measurement starts.
 */
public final class UploadPipeline {
    public final AppMeasurementImpl measurement;

    /**
     * Holds only the measurement and has no initialize step.
     */
    public UploadPipeline(AppMeasurementImpl measurement) {
        this.measurement = measurement;
    }
}
