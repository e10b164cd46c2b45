/*
 * Reads and writes a protobuf-lite message. The stream constructor sets fields and bitField as
 * tags arrive, gathers repeated strings in local lists and copies unrecognised input into a byte
 * sink. getSerializedSize counts the single fields whose bit is set, each list entry and the kept
 * unknown bytes, and caches the total. writeTo computes that size and then emits the fields in
 * ascending field number, followed by the unknown bytes.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A config message: version (field 1), count (2), title (3, text), status (4), items (5, repeated
 * text) and extras (6, repeated text). Bits 1, 2, 4 and 8 of bitField record which single fields
 * were set. Unknown fields are kept.
 */
public final class Config extends MessageLite {
    public static final Config DEFAULT_INSTANCE = new Config();
    public static final Parser PARSER = new Parser(1);
    public int version;
    public int count;
    public Object title = "";
    public ConfigStatus status = ConfigStatus.NONE;
    public List items = Collections.EMPTY_LIST;
    public List extras = Collections.EMPTY_LIST;
    public int bitField;
    public UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;
    /**
     * Minus one means not yet computed; the cache is never reset, so changing a field after the
     * first size call would leave the cached size stale.
     */
    private int memoizedSerializedSize = -1;

    private Config() {
    }

    /**
     * Only the unknown fields come from the builder; every other field keeps its default here.
     */
    public Config(ConfigBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    public Config(CodedInputStream input) throws InvalidProtocolBufferException {
        OutputBuffer unknownOutput = new OutputBuffer();
        ByteSink unknownSink = ByteSink.newInstance(unknownOutput, 64);
        ArrayList readItems = null;
        ArrayList readExtras = null;
        try {
            boolean done = false;
            while (!done) {
                // Each tag is the field number shifted left three bits plus the wire type: 8 and
                // 16 are fields 1 and 2 as varints, 26 is field 3 length-delimited (3<<3|2), 32 is
                // field 4 as a varint, and 42 and 50 are fields 5 and 6 length-delimited; tag 0
                // ends the input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        bitField |= 1;
                        version = input.readInt32();
                        break;
                    case 16:
                        bitField |= 2;
                        count = input.readInt32();
                        break;
                    case 26:
                        bitField |= 4;
                        title = input.readString();
                        break;
                    case 32: {
                        int number = input.readEnum();
                        ConfigStatus value = ConfigStatus.forNumber(number);
                        // An enum number that ConfigStatus does not know is kept, not dropped: its
                        // tag and raw number go to the unknown fields, and status and its bit stay
                        // unset.
                        if (value == null) {
                            unknownSink.writeVarint32NoTag(tag);
                            unknownSink.writeVarint32NoTag(number);
                        } else {
                            bitField |= 8;
                            status = value;
                        }
                        break;
                    }
                    case 42:
                        // The list is created on its first entry, so a message without items keeps
                        // the shared empty list.
                        if (readItems == null) {
                            readItems = new ArrayList();
                        }
                        readItems.add(input.readString());
                        break;
                    case 50:
                        if (readExtras == null) {
                            readExtras = new ArrayList();
                        }
                        readExtras.add(input.readString());
                        break;
                    default:
                        // Unrecognised tags are copied into the unknown-field sink; a false result
                        // from skipField also ends parsing.
                        if (!input.skipField(tag, unknownSink)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly read message goes with the exception, so a caller can see what was read
            // before the error.
            e.unfinishedMessage = this;
            throw e;
        } finally {
            // The finally block runs on success and on failure, so the lists (made read-only) and
            // the unknown bytes read so far are stored even when parsing throws.
            if (readItems != null) {
                items = Collections.unmodifiableList(readItems);
            }
            if (readExtras != null) {
                extras = Collections.unmodifiableList(readExtras);
            }
            try {
                unknownSink.flush();
            } catch (java.io.IOException ignored) {
                // The sink writes to memory and cannot fail.
            }
            // The flush above moves any bytes still buffered in the sink into unknownOutput before
            // it is turned into the unknown-field set.
            unknownFields = unknownOutput.toUnknownFieldSet();
        }
    }

    /** No field is required, so every config is complete. */
    @Override
    public boolean isInitialized() {
        return true;
    }

    public void checkInitialized() {
        if (!isInitialized()) {
            throw new MessageNotInitializedException();
        }
    }

    private static int stringSize(Object value) {
        // The length prefix counts UTF-8 bytes, not chars; e.g. a two-char string whose chars each
        // encode to 2 bytes takes 1 byte of length varint plus 4.
        int length = String.valueOf(value).getBytes(StandardCharsets.UTF_8).length;
        return ByteSink.computeVarintSize(length) + length;
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // A single field counts only when its bit is set, so a field that was never set adds
        // nothing, while a set field adds its size even when its value is zero.
        if ((bitField & 1) == 1) {
            size += ByteSink.computeInt32FieldSize(1, version);
        }
        if ((bitField & 2) == 2) {
            size += ByteSink.computeInt32FieldSize(2, count);
        }
        if ((bitField & 4) == 4) {
            size += ByteSink.computeTagSize(3) + stringSize(title);
        }
        if ((bitField & 8) == 8) {
            // The status goes on the wire as its enum number, sized like an int32.
            size += ByteSink.computeInt32FieldSize(4, status.number);
        }
        for (Object item : items) {
            size += ByteSink.computeTagSize(5) + stringSize(item);
        }
        for (Object extra : extras) {
            size += ByteSink.computeTagSize(6) + stringSize(extra);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    private static void writeString(ByteSink output, int field, Object value) {
        byte[] bytes = String.valueOf(value).getBytes(StandardCharsets.UTF_8);
        output.writeTag(field, 2);
        output.writeVarint32NoTag(bytes.length);
        output.writeBytes(bytes);
    }

    @Override
    public void writeTo(ByteSink output) {
        // This fills memoizedSerializedSize; the writes below follow the same order as the sizes
        // summed there, in ascending field number and then the unknown bytes.
        getSerializedSize();
        if ((bitField & 1) == 1) {
            output.writeInt32Field(1, version);
        }
        if ((bitField & 2) == 2) {
            output.writeInt32Field(2, count);
        }
        if ((bitField & 4) == 4) {
            writeString(output, 3, title);
        }
        if ((bitField & 8) == 8) {
            output.writeInt32Field(4, status.number);
        }
        for (Object item : items) {
            writeString(output, 5, item);
        }
        for (Object extra : extras) {
            writeString(output, 6, extra);
        }
        // The unknown fields kept from parsing are written back last, so a read-and-write round
        // trip keeps fields this class does not know.
        output.writeByteString(unknownFields);
    }

    @Override
    public AbstractMessageBuilder newBuilderForType() {
        return ConfigBuilder.create();
    }

    @Override
    public AbstractMessageBuilder toBuilder() {
        // toBuilder starts from a fresh builder and merges this message's fields into it.
        ConfigBuilder builder = ConfigBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }
}
