package unnamed;

/**
 * Records when the last upload ran and how many events it carried.
 */
public final class UploadRecorder {
    public final AppMeasurementImpl measurement;
    public boolean initialized;
    public long lastUploadMillis;
    /**
     * Stays 0 until the first upload is recorded.
     */
    public int lastUploadCount;

    public UploadRecorder(AppMeasurementImpl measurement) {
        this.measurement = measurement;
    }

    public final void initialize() {
        this.initialized = true;
        measurement.componentsInitialized++;
    }

    public final void recordUpload(int count) {
        // Wall-clock time, so it jumps if the device clock is changed.
        this.lastUploadMillis = System.currentTimeMillis();
        this.lastUploadCount = count;
    }
}
