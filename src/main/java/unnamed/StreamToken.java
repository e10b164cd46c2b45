package unnamed;

/** The resume token of the write stream. */
public final class StreamToken {
    public final byte[] bytes;

    public StreamToken(byte[] bytes) {
        // The array is held as given, so changes to it change the token.
        this.bytes = bytes;
    }
}
