package unnamed;

/** The encoded fields a parser did not know, kept so they are written out again unchanged. */
public final class UnknownFieldSet extends ByteBlock {
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(new byte[0]);

    public UnknownFieldSet(byte[] bytes) {
        super(bytes);
    }

    /** These fields followed by the other ones. */
    public UnknownFieldSet concat(UnknownFieldSet other) {
        // If either side is empty, the other set itself is returned without copying; two empty
        // sets give this.
        if (other.size() == 0) {
            return this;
        }
        if (size() == 0) {
            return other;
        }
        // Example: 3 bytes here and 4 in other give a new 7-byte set, with this set's bytes first.
        byte[] joined = new byte[size() + other.size()];
        copyTo(0, joined, 0, size());
        other.copyTo(0, joined, size(), other.size());
        return new UnknownFieldSet(joined);
    }
}
