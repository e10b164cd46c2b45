package unnamed;

/**
 * Set by the reader from the device's memory class: true when the app gets 42 MB or less, so page
 * bitmaps are decoded at half size.
 */
public final class MemoryFlags {
    /**
     * volatile, so a write from the reader is seen right away by the threads decoding pages.
     */
    public static volatile boolean lowMemory = false;

    private MemoryFlags() {
    }
}
