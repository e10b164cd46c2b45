package unnamed;

/**
 * Base of message builders: the unknown fields read so far, build, and merging from input or
 * from another message. A builder overrides one of each pair of merge methods; each falls back
 * on the other.
 */
public abstract class AbstractMessageBuilder implements Cloneable, MessageBuilderInterface {
    /**
     * Starts as the shared EMPTY set until fields are read.
     */
    public UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;

    public abstract MessageResult build();

    @Override
    public abstract Object clone();

    /**
     * A subclass overrides this or readFrom. Each default only calls the other.
     */
    public AbstractMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return readFrom(input, registry);
    }

    public AbstractMessageBuilder readFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return mergeFrom(input, registry);
    }

    /**
     * A subclass overrides this or mergeFromMessage. Each default only calls the other.
     */
    public AbstractMessageBuilder mergeFrom(MessageLite message) {
        return mergeFromMessage(message);
    }

    public AbstractMessageBuilder mergeFromMessage(MessageLite message) {
        return mergeFrom(message);
    }

    @Override
    public MessageResult getResult() {
        // Builds anew on every call.
        return build();
    }

    /** True when build would succeed. */
    @Override
    public boolean isComplete() {
        // Runs a whole build, so it costs as much as build. Exceptions other than
        // MessageNotInitializedException propagate.
        try {
            build();
            return true;
        } catch (MessageNotInitializedException e) {
            return false;
        }
    }
}
