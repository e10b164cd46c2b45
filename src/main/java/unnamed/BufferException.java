package unnamed;

/** Writing ran out of space in a fixed buffer; code tells where. */
public final class BufferException extends RuntimeException {
    public final int code;

    /**
     * This exception is unchecked, so it passes through writers that do not declare it.
     */
    public BufferException(String message, int code) {
        super(message);
        this.code = code;
    }
}
