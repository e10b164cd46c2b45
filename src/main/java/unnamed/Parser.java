/*
 * Dispatches on kind to a message constructor that reads from the stream; parseFrom wraps raw
 * bytes with the empty extension registry and refuses a message whose required fields are unset.
 */
package unnamed;

/** Parses one message type from encoded input; kind picks the type (1 Config, 23 TypeArgument, 24 TypeMessage). */
public final class Parser {
    public final int kind;

    public Parser(int kind) {
        this.kind = kind;
    }

    public MessageLite parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        switch (kind) {
            case 1:
                return new Config(input);
            case 23:
                return new TypeArgument(input, registry);
            case 24:
                return new TypeMessage(input);
            default:
                // An unsupported kind fails only when parsing is attempted, not when the parser is
                // built.
                throw new IllegalStateException("No message type for parser kind " + kind);
        }
    }

    public MessageLite parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // parsePartialFrom does not check required fields, so the check follows.
        MessageLite message = parsePartialFrom(CodedInputStream.newInstance(data), ExtensionRegistryLite.EMPTY);
        if (!message.isInitialized()) {
            InvalidProtocolBufferException e = new InvalidProtocolBufferException("Message was missing required fields.");
            // Attaches what was read so a caller can inspect the partial message.
            e.unfinishedMessage = message;
            throw e;
        }
        return message;
    }
}
