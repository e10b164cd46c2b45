package unnamed;

import java.util.Arrays;

/**
 * Writes the manga of one store, entitlement, series or volumes answer into the manga table,
 * replacing the stored rows with the same ids. Runs inside a write transaction.
 */
public final class ChapterWriter implements DatabaseTask {
    public final MangaRelationLoader loader;
    public final StoreStatus status;
    public final ChapterDetails[] items;
    public final int kind;

    public ChapterWriter(MangaRelationLoader loader, StoreStatus status, ChapterDetails[] items, int kind) {
        this.loader = loader;
        this.status = status;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object db) {
        // db must be a SqlDatabase, or the cast throws. The whole array goes in one insert call.
        this.loader.argumentPool.insert((SqlDatabase) db, Arrays.asList(this.items));
        return kotlin.Unit.INSTANCE;
    }
}
