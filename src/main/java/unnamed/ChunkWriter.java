package unnamed;

/**
 * Writes `length` units of a source, starting at `offset`, to a byte sink; returns the new offset
 * in the source or 0 when the source keeps its own position.
 */
public interface ChunkWriter {
    /**
     * Returns 0, rather than offset plus length, when the source advances its own position.
     */
    int transfer(ByteSink sink, int length, Object source, int offset);
}
