package unnamed;

import java.io.ByteArrayOutputStream;

/** Collects the bytes of unknown fields while a message is parsed. */
public final class OutputBuffer extends ByteArrayOutputStream {
    public UnknownFieldSet toUnknownFieldSet() {
        // An empty buffer gives the shared EMPTY set rather than a new one.
        return size() == 0 ? UnknownFieldSet.EMPTY : new UnknownFieldSet(toByteArray());
    }
}
