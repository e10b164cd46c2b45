package unnamed;

import java.io.ByteArrayOutputStream;

/** Base of the encoded messages: a built message that gives builders for its type. */
public abstract class MessageLite implements MessageResult {
    public abstract AbstractMessageBuilder newBuilderForType();

    public abstract AbstractMessageBuilder toBuilder();

    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream(getSerializedSize());
        // At least 1 byte, because an empty message has size 0.
        ByteSink sink = ByteSink.newInstance(out, Math.max(getSerializedSize(), 1));
        writeTo(sink);
        try {
            sink.flush();
        } catch (java.io.IOException e) {
            // A ByteArrayOutputStream does not throw IOException itself, so the exception is
            // rethrown unchecked.
            throw new IllegalStateException("Writing to a byte array failed", e);
        }
        return out.toByteArray();
    }
}
