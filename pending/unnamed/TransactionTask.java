/*
 * Runs one of two store operations picked by type. Type 0 answers, inside a write transaction,
 * whether any event row exists for the context key. Every other type turns the store's records
 * into an Iterable through toRecords with a CallbackHolder.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class TransactionTask implements Executable {
    public final int type;
    public final ContextKey contextKey;
    public final TaskSource source;

    public TransactionTask(TaskSource taskSource, ContextKey contextKey, int type) {
        this.type = type;
        this.source = taskSource;
        this.contextKey = contextKey;
    }

    @Override // unnamed.Executable
    public final Object execute() {
        switch (this.type) {
            case 0:
                ContextKey contextKey = this.contextKey;
                EventStore eventStore = (EventStore) (StoreHandle) this.source.handle;
                SQLiteDatabase writableDatabase = eventStore.getWritableDatabase();
                writableDatabase.beginTransaction();
                Boolean hasEvents;
                try {
                    // A context key with no stored id cannot have events, so the answer is false
                    // and the events table is never queried.
                    Long contextId = EventStore.findContextId(writableDatabase, contextKey);
                    if (contextId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        // LIMIT 1 stops at the first matching row, so moveToNext is true exactly
                        // when at least one event exists for that id.
                        Cursor cursor = eventStore.getWritableDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                        try {
                            hasEvents = Boolean.valueOf(cursor.moveToNext());
                        } finally {
                            cursor.close();
                        }
                    }
                    // Marks the transaction for commit only after the lookup finished; if anything
                    // above throws, endTransaction in the finally block rolls it back instead.
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
                return hasEvents;
            default:
                EventStore store = (EventStore) (StoreHandle) this.source.handle;
                // The CallbackHolder gets code 19, the store and the context key; toRecords
                // returns the result cast to Iterable.
                Iterable records = (Iterable) store.toRecords(new CallbackHolder(19, store, this.contextKey));
                return records;
        }
    }
}
