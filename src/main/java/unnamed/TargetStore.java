package unnamed;

import android.util.SparseArray;

import java.nio.ByteBuffer;

/** The targets table: one row per listened query with its last listen sequence number. */
public final class TargetStore {
    public final SqlitePersistence persistence;
    public long targetCount;
    public long highestSequenceNumber;

    public TargetStore(SqlitePersistence persistence) {
        this.persistence = persistence;
    }

    /** The last listen sequence number stored at the start of a target record. */
    public Long decode(byte[] targetProto) {
        // The first 8 bytes, read big-endian as ByteBuffer does by default. Shorter records give
        // 0.
        return targetProto.length >= 8 ? ByteBuffer.wrap(targetProto).getLong() : 0L;
    }

    /** Removes a target and its document references. */
    public void removeTarget(int targetId, SparseArray targetsById) {
        persistence.execute("DELETE FROM target_documents WHERE target_id = ?", targetId);
        persistence.execute("DELETE FROM targets WHERE target_id = ?", targetId);
        targetsById.remove(targetId);
        // target_globals keeps the old count until saveMetadata runs.
        targetCount--;
    }

    public void saveMetadata() {
        // No WHERE clause, so every row of target_globals gets these values.
        persistence.execute("UPDATE target_globals SET highest_listen_sequence_number = ?, target_count = ?", highestSequenceNumber, targetCount);
    }
}
