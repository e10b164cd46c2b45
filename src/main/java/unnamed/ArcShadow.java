package unnamed;

/** The shadow of an arc. */
public final class ArcShadow {
    /**
     * The arc whose bounds and angles this shadow follows.
     */
    public final ArcOperation arc;

    public ArcShadow(ArcOperation arc) {
        this.arc = arc;
    }
}
