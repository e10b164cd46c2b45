/*
 * Builder for TypeArgument messages in the protobuf-lite style. newBuilder seeds default values
 * with no presence bits set. Setters and mergeFrom update bitField, and buildPartial copies every
 * field into a new TypeArgument whose bitField0 mirrors those bits. build adds an isInitialized
 * check, readFrom parses a message from a stream and merges it into this builder, and clone takes
 * a snapshot through buildPartial and merges it into a new builder.
 */
package unnamed;

/**
 * Builder for TypeArgument with three optional fields tracked by bitField: bit 1 type (the
 * projection), bit 2 value (the type), bit 4 version (the type id).
 */
public final class ProtoMessageBuilder extends AbstractMessageBuilder implements MessageBuilderInterface {
    public int bitField;
    public int version;
    public Projection type;
    public TypeMessage value;

    /**
     * A fresh builder holds the INV projection and the default TypeMessage with bitField 0, so
     * buildPartial on it yields flags 0.
     */
    public static ProtoMessageBuilder newBuilder() {
        ProtoMessageBuilder newBuilder = new ProtoMessageBuilder();
        newBuilder.type = Projection.INV;
        newBuilder.value = TypeMessage.DEFAULT_INSTANCE;
        return newBuilder;
    }

    @Override
    public final MessageResult build() {
        // buildPartial never fails; build alone rejects an uninitialized result by throwing.
        TypeArgument buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new MessageNotInitializedException();
    }

    @Override
    public final Object clone() {
        ProtoMessageBuilder newBuilder = newBuilder();
        // Only fields whose bits are set in the snapshot come across. A value stored without bit
        // 2, for example, stays at the default in the clone.
        newBuilder.mergeFrom(buildPartial());
        return newBuilder;
    }

    @Override
    public final AbstractMessageBuilder readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        TypeArgument partialMessage = null;
        TypeArgument parsedMessage;
        try {
            try {
                // getClass on PARSER throws a NullPointerException if the parser is null, before
                // any parsing starts.
                TypeArgument.PARSER.getClass();
                parsedMessage = new TypeArgument(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // Only parse errors carry a partial message. Other throwables leave partialMessage
                // null and are rethrown without merging anything.
                partialMessage = (TypeArgument) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            // keep whatever was read before the failure
            if (partialMessage != null) {
                mergeFrom(partialMessage);
            }
            throw th;
        }
        mergeFrom(parsedMessage);
        return this;
    }

    @Override
    public final AbstractMessageBuilder mergeFromMessage(MessageLite message) {
        mergeFrom((TypeArgument) message);
        return this;
    }

    public final TypeArgument buildPartial() {
        // flags starts at 1 and is cleared when bit 1 is absent. For example, bitField 6 gives 0,
        // then 2, then 6, and bitField 1 gives 1. The fields themselves are copied either way, and
        // only flags records which are present.
        int flags = 1;
        TypeArgument message = new TypeArgument(this);
        int fromBits = this.bitField;
        if ((fromBits & 1) != 1) {
            flags = 0;
        }
        message.projection = this.type;
        if ((fromBits & 2) == 2) {
            flags |= 2;
        }
        message.type = this.value;
        if ((fromBits & 4) == 4) {
            flags |= 4;
        }
        message.typeId = this.version;
        message.bitField0 = flags;
        return message;
    }

    public final void mergeFrom(TypeArgument other) {
        // An identity check against the shared default instance skips the merge entirely,
        // including its unknown fields.
        if (other == TypeArgument.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField0 & 1) == 1) {
            Projection otherType = other.projection;
            // getClass serves as a null check, so a null projection marked present throws before
            // bit 1 is set.
            otherType.getClass();
            this.bitField |= 1;
            this.type = otherType;
        }
        if ((other.bitField0 & 2) == 2) {
            TypeMessage otherValue = other.type;
            // A present, non-default value is merged field by field with the incoming one.
            // Otherwise the incoming message simply replaces it.
            if ((this.bitField & 2) == 2 && this.value != TypeMessage.DEFAULT_INSTANCE) {
                TypeMessageBuilder valueBuilder = TypeMessage.newBuilder(this.value);
                valueBuilder.mergeFrom(otherValue);
                this.value = valueBuilder.buildPartial();
            } else {
                this.value = otherValue;
            }
            this.bitField |= 2;
        }
        if ((other.bitField0 & 4) == 4) {
            int otherVersion = other.typeId;
            this.bitField |= 4;
            this.version = otherVersion;
        }
        // Unknown fields are appended, with this builder's fields first and the merged message's
        // after them.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }
}
