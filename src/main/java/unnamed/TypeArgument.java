/*
 * A protobuf-lite message with three optional fields: a Projection (field 1), a nested TypeMessage
 * (field 2) and an int typeId (field 3). Bits 1, 2 and 4 of bitField0 mark which fields are
 * present. The parsing constructor reads the wire format, keeps unrecognised data as unknown
 * fields, and attaches the partial message to any parse error. writeTo and getSerializedSize emit
 * and measure only the fields whose bit is set, plus the unknown bytes. The initialization check
 * and the serialized size are computed once and cached.
 */
package unnamed;

import java.io.IOException;

public final class TypeArgument extends MessageLite {
    /**
     * The shared default has every field at its default and no presence bit set.
     */
    public static final TypeArgument DEFAULT_INSTANCE;
    /**
     * The parser builds instances from a stream.
     */
    public static final Parser PARSER = new Parser(23);
    public Projection projection;
    public TypeMessage type;
    public int typeId;
    public int bitField0;
    /**
     * -1 means not computed yet, 0 means not initialized, and 1 means initialized.
     */
    public byte memoizedIsInitialized = (byte)-1;
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSerializedSize = -1;
    public final UnknownFieldSet unknownFields;

    static {
        TypeArgument defaultInstance = new TypeArgument();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.projection = Projection.INV;
        defaultInstance.type = TypeMessage.DEFAULT_INSTANCE;
        defaultInstance.typeId = 0;
    }

    public TypeArgument() {
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    /**
     * Fields start at the same defaults as the shared instance, and each field read sets its
     * presence bit.
     */
    public TypeArgument(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.projection = Projection.INV;
        this.type = TypeMessage.DEFAULT_INSTANCE;
        this.typeId = 0;
        // Tags and data this parser does not recognise are copied into this buffer and become
        // unknownFields.
        OutputBuffer unknownFieldsOutput = new OutputBuffer();
        ByteSink unknownFieldsSink = ByteSink.newInstance(unknownFieldsOutput, 1);
        boolean done = false;

        while(!done) {
            try {
                try {
                    // A tag is the field number shifted left by 3, combined with the wire type.
                    // Tag 0 marks the end of the input.
                    int tag = input.readTag();
                    int value;
                    Projection projectionValue;
                    if (tag != 0) {
                        TypeMessage message;
                        // Tag 8 is field 1 as a varint, 18 is field 2 length-delimited, and 24 is
                        // field 3 as a varint.
                        if (tag != 8) {
                            if (tag != 18) {
                                if (tag != 24) {
                                    // Any other tag is skipped into the unknown sink. A false
                                    // result also ends the loop.
                                    if (!input.skipField(tag, unknownFieldsSink)) {
                                        done = true;
                                    }
                                } else {
                                    this.bitField0 |= 4;
                                    this.typeId = input.readInt32();
                                }
                            } else {
                                TypeMessageBuilder subBuilder = null;
                                // If field 2 appeared before, the new message is merged into the
                                // earlier one instead of replacing it.
                                if ((this.bitField0 & 2) == 2) {
                                    message = this.type;
                                    subBuilder = TypeMessage.newBuilder(message);
                                }

                                message = (TypeMessage)input.readMessage(TypeMessage.PARSER, extensionRegistry);
                                this.type = message;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(message);
                                    this.type = subBuilder.buildPartial();
                                }

                                this.bitField0 |= 2;
                            }
                        } else {
                            // Projection numbers map as follows: 0 is IN, 1 is OUT, 2 is INV and 3
                            // is STAR.
                            value = input.readInt32();
                            if (value != 0) {
                                if (value != 1) {
                                    if (value != 2) {
                                        if (value != 3) {
                                            projectionValue = null;
                                        } else {
                                            projectionValue = Projection.STAR;
                                        }
                                    } else {
                                        projectionValue = Projection.INV;
                                    }
                                } else {
                                    projectionValue = Projection.OUT;
                                }
                            } else {
                                projectionValue = Projection.IN;
                            }

                            // unrecognised projection numbers are kept as unknown fields
                            if (projectionValue == null) {
                                // Writing the tag and the value again keeps the field intact for
                                // re-serialising.
                                unknownFieldsSink.writeVarint32NoTag(tag);
                                unknownFieldsSink.writeVarint32NoTag(value);
                            } else {
                                this.bitField0 |= 1;
                                this.projection = projectionValue;
                            }
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly built message is attached so that callers can inspect what was
                    // read before the failure.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e) {
                    // Other I/O errors are rewrapped, so callers only ever see
                    // InvalidProtocolBufferException, with this message attached.
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                    wrapped.unfinishedMessage = this;
                    throw wrapped;
                }
            } catch (Throwable failure) {
                // On any failure, unknownFields is still assigned before the exception leaves, so
                // the object is never left without one.
                try {
                    unknownFieldsSink.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toUnknownFieldSet();
                }

                throw failure;
            }
        }

        // On a normal end, the buffered unknown bytes become the unknown field set.
        try {
            unknownFieldsSink.flush();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = unknownFieldsOutput.toUnknownFieldSet();
        }
    }

    /**
     * Only unknownFields is taken from the builder here.
     */
    public TypeArgument(ProtoMessageBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        } else if (initialized == 0) {
            return false;
        } else {
            // Only the nested type can make this message uninitialized, and only when field 2 is
            // present.
            if ((this.bitField0 & 2) == 2 && !this.type.isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }
    }

    @Override
    public final AbstractMessageBuilder newBuilderForType() {
        return ProtoMessageBuilder.newBuilder();
    }

    @Override
    public final void writeTo(ByteSink output) {
        // Computing the size first fills the cached sizes, including the nested message's, before
        // anything is written.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32Field(1, this.projection.number);
        }

        if ((this.bitField0 & 2) == 2) {
            output.writeMessageField(2, this.type);
        }

        if ((this.bitField0 & 4) == 4) {
            output.writeUInt32Field(3, this.typeId);
        }

        // Unknown fields are written back after the known ones.
        output.writeByteString(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        // The cached size is reused. Nothing here resets it if a field changes later.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                // Each present field adds its tag and value size. For example, a field-3 value of
                // 5 costs one tag byte and one value byte.
                size = ByteSink.computeInt32FieldSize(1, this.projection.number);
            }

            int sizeWithType = size;
            if ((this.bitField0 & 2) == 2) {
                sizeWithType = size + ByteSink.computeMessageFieldSize(2, this.type);
            }

            int totalSize = sizeWithType;
            if ((this.bitField0 & 4) == 4) {
                totalSize = sizeWithType + ByteSink.computeUInt32FieldSize(3, this.typeId);
            }

            // Unknown bytes count toward the total, matching what writeTo emits.
            totalSize += this.unknownFields.size();
            this.memoizedSerializedSize = totalSize;
            return totalSize;
        }
    }

    /**
     * The new builder starts from a copy of this message's fields, merged in through mergeFrom.
     */
    @Override
    public final AbstractMessageBuilder toBuilder() {
        ProtoMessageBuilder builder = ProtoMessageBuilder.newBuilder();
        builder.mergeFrom(this);
        return builder;
    }
}
