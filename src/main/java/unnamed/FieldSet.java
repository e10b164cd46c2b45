/*
 * Holds a message's extension values in a TreeMap keyed by FieldDescriptor, so iteration follows
 * field number as FieldDescriptor.compareTo orders it. writeElement puts one value into a ByteSink
 * in the encoding of its FieldType; the caller writes any tag before it.
 */
package unnamed;

import java.util.TreeMap;

/**
 * The extension fields set on a proto message, by descriptor in number order, and the writing of
 * one field value in its type's wire format.
 */
public final class FieldSet {
    public static final FieldSet EMPTY = new FieldSet();

    /** Field values by descriptor; entries come in field number order. */
    public static final class Fields extends TreeMap<FieldDescriptor, Object> {
        @Override
        public SortedEntrySet entrySet() {
            // Every entrySet call wraps the map's sorted entry set in a new SortedEntrySet.
            return new SortedEntrySet(super.entrySet());
        }
    }

    public final Fields fields = new Fields();

    /** Writes one value without its tag. */
    public static void writeElement(ByteSink sink, FieldType type, Object value) {
        switch (type) {
            case DOUBLE:
                // Raw bits as 8 little-endian bytes, which matches wire type 1 in FieldType.
                sink.writeLittleEndian64(Double.doubleToRawLongBits((Double) value));
                return;
            case FLOAT:
                // Raw bits as 4 little-endian bytes, wire type 5.
                sink.writeLittleEndian32(Float.floatToRawIntBits((Float) value));
                return;
            case INT64:
            case UINT64:
                sink.writeVarint64NoTag((Long) value);
                return;
            case SINT64:
                long signed64 = (Long) value;
                // ZigZag maps signed values to unsigned ones so small negatives stay short: -1
                // gives (-2) ^ (-1) = 1, and 1 gives 2 ^ 0 = 2.
                sink.writeVarint64NoTag((signed64 << 1) ^ (signed64 >> 63));
                return;
            case FIXED64:
            case SFIXED64:
                sink.writeLittleEndian64((Long) value);
                return;
            case INT32:
                sink.writeInt32NoTag((Integer) value);
                return;
            case ENUM:
                // Either an Integer number or an Enum constant is accepted; for a constant its
                // ordinal is written.
                sink.writeInt32NoTag(value instanceof Integer ? (Integer) value : ((Enum<?>) value).ordinal());
                return;
            case UINT32:
                sink.writeVarint32NoTag((Integer) value);
                return;
            case SINT32:
                int signed32 = (Integer) value;
                // The 32-bit ZigZag: -2 gives (-4) ^ (-1) = 3.
                sink.writeVarint32NoTag((signed32 << 1) ^ (signed32 >> 31));
                return;
            case FIXED32:
            case SFIXED32:
                sink.writeLittleEndian32((Integer) value);
                return;
            case BOOL:
                sink.writeByte((Boolean) value ? 1 : 0);
                return;
            case STRING:
                byte[] utf8 = ((String) value).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                // The length prefix counts UTF-8 bytes, not chars: "é" is 1 char but 2 bytes, so
                // the prefix is 2.
                sink.writeVarint32NoTag(utf8.length);
                sink.writeBytes(utf8);
                return;
            case BYTES:
                byte[] bytes = (byte[]) value;
                sink.writeVarint32NoTag(bytes.length);
                sink.writeBytes(bytes);
                return;
            // A group's body is written directly, with no length prefix, since wire type 3 carries
            // none.
            case GROUP:
                ((MessageResult) value).writeTo(sink);
                return;
            // MESSAGE, the only type not listed above, is passed to writeMessageNoTag.
            default:
                sink.writeMessageNoTag((MessageResult) value);
        }
    }
}
