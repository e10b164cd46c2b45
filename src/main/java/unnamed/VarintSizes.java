package unnamed;

/** Bytes an int takes as an unsigned varint (1 to 5). */
public final class VarintSizes {
    private VarintSizes() {
    }

    /**
     * Seven bits per byte: 127 takes 1 byte, 128 takes 2.
     */
    public static int sizeOf(int value) {
        return ByteSink.computeVarintSize(value);
    }
}
