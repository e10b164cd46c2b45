package unnamed;

/** Anchor of the media session support code; its class loader unmarshals media bundles. */
public final class MediaSessionSupport {
    /**
     * Private and never called, so no instance exists. Only the class loader is used.
     */
    private MediaSessionSupport() {
    }
}
