/*
 * Reads one emoji entry out of a metadata list stored in flatbuffer table layout. getReader points
 * a per-thread reader at entry number index of the table's list, and getCodepointAt and toString
 * read fields from that reader through vtable offsets. The cached reader is shared per thread, so
 * every getReader call re-targets the same object. A reader therefore must not be held across
 * another getReader call on the same thread.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiMetadata {
    public static final ThreadLocal<EmojiItemReader> READER_CACHE = new ThreadLocal<EmojiItemReader>();
    
    public volatile int lazyCache = 0;
    
    public final EmojiMetadataSource table;
    
    public final int index;
    
    public EmojiMetadata(final EmojiMetadataSource table, final int index) {
        this.table = table;
        this.index = index;
    }
    
    /**
     * Looks up the vector field at vtable offset 16. The vector starts with its int length, and
     * its elements follow 4 bytes later. For n = 2 and a vector starting at byte 100, this reads
     * the int at 100 + 4 + 8 = 112. Returns 0 when the field is absent, and n is not checked
     * against the length.
     */
    public final int getCodepointAt(final int n) {
        final FlatTable reader = this.getReader();
        final int offset = reader.fieldOffset(16);
        if (offset != 0) {
            final ByteBuffer buffer = (ByteBuffer) reader.buffer;
            final int vectorField = offset + reader.position;
            return buffer.getInt(n * 4 + (buffer.getInt(vectorField) + vectorField + 4));
        }
        return 0;
    }

    // Points the thread's cached reader at this emoji's entry in the metadata list
    public final EmojiItemReader getReader() {
        final ThreadLocal<EmojiItemReader> readerCache = EmojiMetadata.READER_CACHE;
        EmojiItemReader reader = readerCache.get();
        if (reader == null) {
            reader = new EmojiItemReader();
            readerCache.set(reader);
        }
        // Entry positions are stored as relative offsets: the int at a slot is added to that
        // slot's own position. The target table's vtable lies at that position minus the int
        // stored there.
        final FlatTable list = (EmojiListReader) this.table.metadataList;
        final int listOffset = list.fieldOffset(6);
        if (listOffset != 0) {
            final int vectorField = listOffset + list.position;
            final int vectorStart = ((ByteBuffer) list.buffer).getInt(vectorField) + vectorField + 4;
            final int entry = this.index * 4 + vectorStart;
            final int itemPosition = ((ByteBuffer) list.buffer).getInt(entry) + entry;
            final ByteBuffer buffer = (ByteBuffer) list.buffer;
            reader.buffer = buffer;
            if (buffer != null) {
                reader.position = itemPosition;
                final int vtableStart = reader.vtableStart = itemPosition - buffer.getInt(itemPosition);
                reader.vtableSize = ((ByteBuffer) reader.buffer).getShort(vtableStart);
                return reader;
            }
            // A null buffer resets the reader's position, vtable start and vtable size to zero.
            reader.position = 0;
            reader.vtableStart = 0;
            reader.vtableSize = 0;
        }
        return reader;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("");
        final FlatTable reader = this.getReader();
        final int idOffset = reader.fieldOffset(4);
        int i = 0;
        // Prints the field at vtable offset 4 in hex, or 0 when that field is absent.
        sb.append(Integer.toHexString((idOffset != 0) ? ((ByteBuffer) reader.buffer).getInt(idOffset + reader.position) : 0));
        sb.append(", codepoints:");
        final FlatTable reader2 = this.getReader();
        final int codepointsOffset = reader2.fieldOffset(16);
        int count;
        if (codepointsOffset != 0) {
            final int vectorField = codepointsOffset + reader2.position;
            // Unlike in getCodepointAt, no 4 is added here, because the count is read from the
            // vector's length prefix itself.
            final int vectorStart = ((ByteBuffer) reader2.buffer).getInt(vectorField) + vectorField;
            count = ((ByteBuffer) reader2.buffer).getInt(vectorStart);
        } else {
            count = 0;
        }
        for (; i < count; i++) {
            sb.append(Integer.toHexString(this.getCodepointAt(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
