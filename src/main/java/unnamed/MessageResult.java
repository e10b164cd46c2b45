package unnamed;

/** A built message: it can say whether it is complete, its encoded size, and write itself. */
public interface MessageResult {
    /**
     * False while a required field is missing.
     */
    boolean isInitialized();

    int getSerializedSize();

    void writeTo(ByteSink output);
}
