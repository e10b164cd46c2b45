/*
 * Collects fields from one or more TypeMessages. mergeFrom copies only the fields whose bit is set
 * in the source, so a later merge overwrites an earlier one field by field and appends its unknown
 * bytes. buildPartial copies the current fields and bits into a new TypeMessage.
 */
package unnamed;

/** Builds a TypeMessage; set fields are tracked in bitField. */
public final class TypeMessageBuilder extends AbstractMessageBuilder {
    public int bitField;
    public boolean nullable;
    public int className;

    public void mergeFrom(TypeMessage other) {
        // The default instance has no fields set, so merging it would change nothing.
        if (other == TypeMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField0 & 1) == 1) {
            bitField |= 1;
            nullable = other.nullable;
        }
        if ((other.bitField0 & 2) == 2) {
            bitField |= 2;
            className = other.className;
        }
        unknownFields = unknownFields.concat(other.unknownFields);
    }

    @Override
    public AbstractMessageBuilder mergeFromMessage(MessageLite message) {
        // Any message that is not a TypeMessage fails here with a ClassCastException.
        mergeFrom((TypeMessage) message);
        return this;
    }

    @Override
    public AbstractMessageBuilder readFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        mergeFrom(new TypeMessage(input));
        return this;
    }

    public TypeMessage buildPartial() {
        TypeMessage message = new TypeMessage();
        message.nullable = nullable;
        message.className = className;
        message.bitField0 = bitField;
        message.unknownFields = unknownFields;
        return message;
    }

    @Override
    public MessageResult build() {
        return buildPartial();
    }

    @Override
    public Object clone() {
        TypeMessageBuilder copy = new TypeMessageBuilder();
        // The copy is rebuilt through buildPartial, so it has the same fields, bits and unknown
        // bytes.
        copy.mergeFrom(buildPartial());
        return copy;
    }
}
