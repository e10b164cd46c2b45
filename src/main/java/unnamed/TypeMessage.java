/*
 * Parses, sizes and writes the protobuf-lite encoding of a type. The stream constructor turns tags
 * into fields and keeps unrecognised bytes. getSerializedSize caches the byte count, and writeTo
 * emits the set fields and then the kept unknown bytes. newBuilder and toBuilder copy a message
 * into a TypeMessageBuilder.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A type in encoded class metadata: its class name index (field 6) and whether it is nullable
 * (field 3); bits 1 and 2 of bitField0 record which were set. Unknown fields are kept.
 */
public final class TypeMessage extends MessageLite {
    public static final TypeMessage DEFAULT_INSTANCE = new TypeMessage();
    public static final Parser PARSER = new Parser(24);
    public boolean nullable;
    public int className;
    public int bitField0;
    public UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;
    /**
     * A value of -1 means not yet computed; once it is set, later calls return the cached value.
     */
    private int memoizedSerializedSize = -1;

    public TypeMessage() {
    }

    public TypeMessage(CodedInputStream input) throws InvalidProtocolBufferException {
        OutputBuffer unknownOutput = new OutputBuffer();
        ByteSink unknownSink = ByteSink.newInstance(unknownOutput, 64);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A tag is the field number shifted left by three, joined with the wire type:
                    // 24 is field 3 as a varint, and 48 is field 6 as a varint.
                    case 24:
                        bitField0 |= 1;
                        nullable = input.readBool();
                        break;
                    case 48:
                        bitField0 |= 2;
                        className = input.readInt32();
                        break;
                    default:
                        // skipField copies the unknown field into unknownSink; false signals an
                        // end-group tag, which ends this message.
                        if (!input.skipField(tag, unknownSink)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly parsed message is attached so a caller catching the error can see what
            // was read.
            e.unfinishedMessage = this;
            throw e;
        } finally {
            // This runs in finally, so unknown fields read before a failure are still kept.
            try {
                unknownSink.flush();
            } catch (java.io.IOException ignored) {
                // The sink writes to memory and cannot fail.
            }
            unknownFields = unknownOutput.toUnknownFieldSet();
        }
    }

    public static TypeMessageBuilder newBuilder(TypeMessage prototype) {
        TypeMessageBuilder builder = new TypeMessageBuilder();
        builder.mergeFrom(prototype);
        return builder;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0 & 1) == 1) {
            // A bool always encodes as a single varint byte, so field 3 costs its tag plus one.
            size += ByteSink.computeTagSize(3) + 1;
        }
        if ((bitField0 & 2) == 2) {
            size += ByteSink.computeInt32FieldSize(6, className);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(ByteSink output) {
        getSerializedSize();
        if ((bitField0 & 1) == 1) {
            output.writeTag(3, 0);
            output.writeByte(nullable ? 1 : 0);
        }
        if ((bitField0 & 2) == 2) {
            output.writeInt32Field(6, className);
        }
        output.writeByteString(unknownFields);
    }

    @Override
    public AbstractMessageBuilder newBuilderForType() {
        return new TypeMessageBuilder();
    }

    @Override
    public AbstractMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public String toString() {
        return "Type{className=" + className + ", nullable=" + nullable + "}";
    }
}
