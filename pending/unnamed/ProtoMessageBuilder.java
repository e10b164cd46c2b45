package unnamed;

/**
 * Builder for ProtoMessage with three optional fields tracked by bitField: bit 1 type, bit 2
 * value, bit 4 version.
 */
public final class ProtoMessageBuilder extends AbstractMessageBuilder implements MessageBuilderInterface {
    public int bitField;
    public int version;
    public ProjectionKind type;
    public ValueMessage value;

    public static ProtoMessageBuilder newBuilder() {
        ProtoMessageBuilder newBuilder = new ProtoMessageBuilder();
        // Defaults used when a field is never set; they do not set the presence bits.
        newBuilder.type = ProjectionKind.INV;
        newBuilder.value = ValueMessage.DEFAULT_INSTANCE;
        return newBuilder;
    }

    @Override
    public final MessageResult build() {
        ProtoMessage buildPartial = buildPartial();
        // build refuses a message that fails isInitialized, while buildPartial never checks.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new MessageNotInitializedException();
    }

    @Override
    public final Object clone() {
        ProtoMessageBuilder newBuilder = newBuilder();
        // Clone copies through a built message, so only fields whose presence bit is set carry
        // over.
        newBuilder.mergeFrom(buildPartial());
        return newBuilder;
    }

    @Override
    public final AbstractMessageBuilder readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        ProtoMessage partialMessage = null;
        ProtoMessage parsedMessage;
        try {
            try {
                ProtoMessage.PARSER.getClass();
                parsedMessage = new ProtoMessage(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // A parse failure may carry the partly read message; it is merged before
                // rethrowing so fields read so far are kept.
                partialMessage = (ProtoMessage) e.a;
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
    public final AbstractMessageBuilder mergeFromMessage(LiteMessage message) {
        mergeFrom((ProtoMessage) message);
        return this;
    }

    public final ProtoMessage buildPartial() {
        int flags = 1;
        ProtoMessage message = new ProtoMessage(this);
        // The presence bits are copied into the message, so a field left at its default but never
        // set still reads as absent.
        int fromBits = this.bitField;
        if ((fromBits & 1) != 1) {
            flags = 0;
        }
        message.type = this.type;
        if ((fromBits & 2) == 2) {
            flags |= 2;
        }
        message.value = this.value;
        if ((fromBits & 4) == 4) {
            flags |= 4;
        }
        message.version = this.version;
        message.bitField = flags;
        return message;
    }

    public final void mergeFrom(ProtoMessage other) {
        // Merging the default instance changes nothing, including unknown fields.
        if (other == ProtoMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField & 1) == 1) {
            ProjectionKind otherType = other.type;
            // Throws on a null type before the bit is set, so the builder never holds a present
            // but null type.
            otherType.getClass();
            this.bitField |= 1;
            this.type = otherType;
        }
        if ((other.bitField & 2) == 2) {
            ValueMessage otherValue = other.value;
            // A value already set to something other than the default is merged field by field;
            // otherwise the incoming value replaces it.
            if ((this.bitField & 2) == 2 && this.value != ValueMessage.DEFAULT_INSTANCE) {
                ValueMessageBuilder valueBuilder = ValueMessage.newBuilder(this.value);
                valueBuilder.mergeFrom(otherValue);
                this.value = valueBuilder.buildPartial();
            } else {
                this.value = otherValue;
            }
            this.bitField |= 2;
        }
        if ((other.bitField & 4) == 4) {
            int otherVersion = other.version;
            this.bitField |= 4;
            this.version = otherVersion;
        }
        // Unknown fields accumulate from every merged message.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }
}
