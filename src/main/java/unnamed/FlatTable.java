package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A table in a FlatBuffers buffer: its position and the offsets of its fields from the vtable. */
public class FlatTable {
    public ByteBuffer buffer;
    public int position;
    private int vtableStart;
    private int vtableSize;

    public void init(int position, ByteBuffer buffer) {
        // FlatBuffers data is little-endian; this also changes the order of the caller's buffer.
        this.buffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.position = position;
        // The table starts with a signed offset back to its vtable: a table at 100 holding 20 has
        // its vtable at 80.
        this.vtableStart = position - this.buffer.getInt(position);
        this.vtableSize = this.buffer.getShort(vtableStart);
    }

    /** The field's offset within the table, or 0 when the field is absent. */
    public int offset(int vtableOffset) {
        // Offsets past the vtable's size are fields the writer did not know, read as absent.
        return vtableOffset < vtableSize ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }
}
