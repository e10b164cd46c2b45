package unnamed;

/** Bytes an int takes as an unsigned varint (1 to 5). */
public final class VarintSizes {
    private VarintSizes() {
    }

    public static int sizeOf(int value) {
        if ((value & (~0 << 7)) == 0) {
            return 1;
        }
        if ((value & (~0 << 14)) == 0) {
            return 2;
        }
        if ((value & (~0 << 21)) == 0) {
            return 3;
        }
        if ((value & (~0 << 28)) == 0) {
            return 4;
        }
        return 5;
    }
}
