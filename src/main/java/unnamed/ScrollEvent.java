package unnamed;

import com.ixlator.android.vizmangalib.viewmodels.VolumeGridMessage;

/**
 * Tells the volume grid to scroll back to its top.
 */
public final class ScrollEvent extends VolumeGridMessage {
    /**
     * One shared instance; the event carries no data, so it serves every request.
     */
    public static final ScrollEvent INSTANCE = new ScrollEvent();

    private ScrollEvent() {
    }

    @Override
    public String toString() {
        return "ScrollEvent";
    }
}
