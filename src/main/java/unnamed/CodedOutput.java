package unnamed;

/** Encoded size of an unsigned 32-bit varint value. */
public final class CodedOutput {
    private CodedOutput() {
    }

    public static int sizeOf(int value) {
        // Unsigned sizes: 300 needs two bytes, a negative value five.
        return VarintSizes.sizeOf(value);
    }
}
