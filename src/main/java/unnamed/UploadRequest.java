package unnamed;

/** A request to upload the events of a delivery context now. */
public final class UploadRequest {
    /**
     * Its backend name and priority pick the events to upload.
     */
    public final DeliveryContext context;

    public UploadRequest(DeliveryContext context) {
        this.context = context;
    }
}
