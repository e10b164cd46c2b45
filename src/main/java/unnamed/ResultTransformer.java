package unnamed;

/** Copies part of a byte array: length bytes from fromIndex. */
public interface ResultTransformer {
    /**
     * Example: fromIndex 2 and length 3 on five bytes take the bytes at 2, 3 and 4.
     */
    byte[] copyRange(byte[] bytes, int fromIndex, int length);
}
