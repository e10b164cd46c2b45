/*
 * Encodes single protocol buffer field values and holds a dq4 store of fields that can be frozen.
 * writeField is static and uses no instance state: it writes a tag, then the value in the encoding
 * picked by the FieldType ordinal, and calls c(output) on group and message values. makeImmutable
 * wraps the store's c and f maps in unmodifiable form and then sets immutable, so once it has
 * completed, later calls return at once. The int constructor yields an already frozen empty
 * instance. equals and hashCode depend on the store alone.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldMap {

    public static final int DEFAULT_FLAGS = 0;
    /**
     * Becomes true only as the last step of makeImmutable and is never reset in this class; a true
     * value makes later makeImmutable calls return at once.
     */
    public boolean immutable;
    /**
     * The reference is final, but makeImmutable replaces the store's c and f maps with
     * unmodifiable ones, so the store's contents can change form after construction.
     */
    public final dq4 fieldsMap;

    static {
        // Class initialisation builds one immutable instance through the int constructor and keeps
        // no reference to it.
        new FieldMap(0);
    }

    /**
     * Mutable instance: immutable starts false, and the store is created with 16, so fields can
     * still change until makeImmutable runs.
     */
    public FieldMap() {
        this.fieldsMap = new dq4(16);
    }

    /**
     * The store is created with 0 whatever starterCapacity is, and the instance is frozen before
     * the constructor returns; the second makeImmutable call stops at the immutable check.
     */
    public FieldMap(final int starterCapacity) {
        final dq4 fieldsMap = new dq4(0);
        this.fieldsMap = fieldsMap;
        makeImmutable();
        makeImmutable();
    }

    /**
     * Writes the tag for number, then object in the encoding chosen by type. object must be the
     * boxed type its case casts to, for example an Integer for ordinal 4, or a ClassCastException
     * is thrown after the tag has already been written.
     */
    public static void writeField(final CodedOutput output, final FieldType type, final int number, final Object object) throws IOException {
        // Groups are delimited by tags rather than by a length: wire type 3 opens the group and
        // wire type 4 closes it around the body written by c.
        if (type == FieldType.GROUP) {
            final n0 message = (n0) object;
            output.writeTag(number, 3);
            message.c(output);
            output.writeTag(number, 4);
        } else {
            output.writeTag(number, type.wireType);
            // Each case writes the value in the wire encoding of the field type with that ordinal.
            switch (type.ordinal()) {
                case 0: {
                    // Raw bits keep NaN payloads unchanged instead of collapsing them to one
                    // canonical NaN.
                    final double doubleValue = (Double) object;
                    output.writeFixed64(Double.doubleToRawLongBits(doubleValue));
                    break;
                }
                case 1: {
                    final float floatValue = (Float) object;
                    output.writeFixed32(Float.floatToRawIntBits(floatValue));
                    break;
                }
                case 2: {
                    final long int64Value = (Long) object;
                    output.writeUInt64(int64Value);
                    break;
                }
                case 3: {
                    // Ordinals 2 and 3 are encoded identically here.
                    final long uint64Value = (Long) object;
                    output.writeUInt64(uint64Value);
                    break;
                }
                case 4: {
                    final int int32Value = (Integer) object;
                    output.writeInt32(int32Value);
                    break;
                }
                case 5: {
                    final long fixed64Value = (Long) object;
                    output.writeFixed64(fixed64Value);
                    break;
                }
                case 6: {
                    final int fixed32Value = (Integer) object;
                    output.writeFixed32(fixed32Value);
                    break;
                }
                case 7: {
                    final boolean boolValue = (Boolean) object;
                    // true is written as the single byte 1, false as 0.
                    output.writeByte((byte) (boolValue ? 1 : 0));
                    break;
                }
                case 8: {
                    // A ByteString goes through writeBytes; anything else must be a String, or the
                    // cast fails.
                    if (object instanceof ByteString) {
                        final ByteString byteString2 = (ByteString) object;
                        output.writeBytes(byteString2);
                        break;
                    }
                    final String stringValue = (String) object;
                    output.writeString(stringValue);
                    break;
                }
                case 9: {
                    // Only the body is written; unlike the GROUP branch above, no start and end
                    // tags are added around it.
                    final n0 groupValue = (n0) object;
                    groupValue.c(output);
                    break;
                }
                case 10: {
                    final n0 messageValue = (n0) object;
                    // getClass on a null output throws NullPointerException before a() is called.
                    output.getClass();
                    final int computedMessageSizeForOutput = messageValue.a();
                    // The int returned by a() is written as an unsigned varint ahead of the body.
                    output.writeUInt32(computedMessageSizeForOutput);
                    messageValue.c(output);
                    break;
                }
                case 11: {
                    if (object instanceof ByteString) {
                        final ByteString byteString = (ByteString) object;
                        output.writeBytes(byteString);
                        break;
                    }
                    // A raw array is length-prefixed: a 3-byte array writes the varint 3, then its
                    // 3 bytes.
                    final byte[] byteArray = (byte[]) object;
                    final int byteArrayLength = byteArray.length;
                    output.writeUInt32(byteArrayLength);
                    output.writeRaw(byteArray, 0, byteArrayLength);
                    break;
                }
                case 12: {
                    final int uint32Value = (Integer) object;
                    output.writeUInt32(uint32Value);
                    break;
                }
                case 13: {
                    final int intEnumValue = (Integer) object;
                    output.writeInt32(intEnumValue);
                    break;
                }
                case 14: {
                    final int sfixed32Value = (Integer) object;
                    output.writeFixed32(sfixed32Value);
                    break;
                }
                case 15: {
                    final long sfixed64Value = (Long) object;
                    output.writeFixed64(sfixed64Value);
                    break;
                }
                case 16: {
                    final int sint32Value = (Integer) object;
                    // ZigZag mapping keeps small negatives short: -1 becomes (-2) ^ (-1) = 1 and 1
                    // becomes 2 ^ 0 = 2, so 0, -1, 1, -2 map to 0, 1, 2, 3.
                    final int zigzagEncodingOutput = sint32Value << 1 ^ sint32Value >> 31;
                    output.writeUInt32(zigzagEncodingOutput);
                    break;
                }
                case 17: {
                    final long sint64Value = (Long) object;
                    // Same mapping on 64 bits with an arithmetic shift of 63: -2 becomes (-4) ^
                    // (-1) = 3.
                    final long zigzagEncodingOutput2 = sint64Value << 1 ^ sint64Value >> 63;
                    output.writeUInt64(zigzagEncodingOutput2);
                    break;
                }
                // An ordinal above 17 writes only the tag, with no value after it.
                default: {
                    break;
                }
            }

        }
    }

    /**
     * Freezes the store once. When the store's d is false, any element in b or any entry from d()
     * stops the method: getClass on its key throws NullPointerException for a null key, otherwise
     * ClassCastException is thrown. Only an empty store gets its maps wrapped and d set to true.
     * immutable is set last, so a call that throws leaves it false.
     */
    public final void makeImmutable() {
        if (this.immutable) {
            return;
        }
        final dq4 fieldsMap = this.fieldsMap;
        if (!fieldsMap.d) {
            if (fieldsMap.b.size() > 0) {
                final Map.Entry firstEntry = fieldsMap.c(0);
                final Object key = firstEntry.getKey();
                key.getClass();
                throw new ClassCastException();
            }
            final Iterator entries = fieldsMap.d().iterator();
            if (entries.hasNext()) {
                final Map.Entry next = (Map.Entry)entries.next();
                final Object key = next.getKey();
                key.getClass();
                throw new ClassCastException();
            }
        }
        if (!fieldsMap.d) {
            // Empty maps are swapped for the shared Collections.EMPTY_MAP, others for an
            // unmodifiable view over the same map.
            fieldsMap.c = fieldsMap.c.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fieldsMap.c);
            fieldsMap.f = fieldsMap.f.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fieldsMap.f);
            fieldsMap.d = true;
        }
        this.immutable = true;
    }

    /**
     * Returns a new mutable FieldMap only when the store has no element in b and no entry in d().
     * Otherwise the first entry decides the failure: a null key calls getValue and then throw null
     * raises NullPointerException, and any other key throws ClassCastException.
     */
    @Override
    public final Object clone() {
        final FieldMap clone = new FieldMap();
        final dq4 fieldsMap = this.fieldsMap;
        final boolean empty = fieldsMap.b.size() <= 0;
        final Iterator iterator2;
        Map.Entry entry;
        if (empty) {
            iterator2 = fieldsMap.d().iterator();
            if (iterator2.hasNext()) {
                entry = (Map.Entry)iterator2.next();
                final Object key = entry.getKey();
                if (key == null) {
                    entry.getValue();
                    throw null;
                }
                throw new ClassCastException();
            }
            // An empty store yields an empty mutable copy, even when the source was immutable.
            return clone;
        }
        entry = fieldsMap.c(0);
        final Object key = entry.getKey();
        if (key == null) {
            entry.getValue();
            throw null;
        }
        throw new ClassCastException();
    }

    /**
     * Equal when the other object is a FieldMap whose store equals this one; the immutable flag is
     * not compared, so a frozen map and a mutable map with equal stores are equal.
     */
    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FieldMap)) {
            return false;
        }
        final FieldMap fieldMap = (FieldMap) object;
        return this.fieldsMap.equals(fieldMap.fieldsMap);
    }

    /**
     * Consistent with equals, since both rely only on the store.
     */
    @Override
    public final int hashCode() {
        return this.fieldsMap.hashCode();
    }
}
