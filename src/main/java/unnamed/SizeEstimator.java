package unnamed;

/** Encoded sizes of int fields: as int32 (negative values take 10 bytes) and as zigzag sint32. */
public final class SizeEstimator {
    private SizeEstimator() {
    }

    public static int sizeOf(int value) {
        return value >= 0 ? VarintSizes.sizeOf(value) : 10;
    }

    public static int wideSizeOf(int value) {
        // Zigzag maps -1 to 1 and 1 to 2, so small negatives stay short.
        return VarintSizes.sizeOf((value << 1) ^ (value >> 31));
    }
}
