package unnamed;

import java.nio.ByteBuffer;

/** The root table of emoji metadata; field 4 is the metadata version. */
public final class MetadataList extends FlatTable {
    public static MetadataList getRootAsMetadataList(ByteBuffer buffer) {
        MetadataList list = new MetadataList();
        // The buffer starts with the root table's offset from position. The table sits at position
        // plus that offset.
        list.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        return list;
    }

    public int version() {
        int offset = offset(4);
        // An absent field has offset 0 and reads as version 0.
        return offset != 0 ? buffer.getInt(offset + position) : 0;
    }
}
