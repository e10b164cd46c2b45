package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Writes the continue-reading position (sortTime, the last read date in seconds) of each series
 * back to the series table, so the order the user dragged them into is kept.
 */
public final class SeriesUpdateTask implements Function2<Object, Object, Object> {
    public final List items;
    public final SeriesDao dao;
    public final int kind;

    public SeriesUpdateTask(List items, SeriesDao dao, Object continuation, int kind) {
        this.items = items;
        this.dao = dao;
        this.kind = kind;
    }

    /** Run as a coroutine body: the scope and the continuation are not needed, nothing suspends. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        DbUtil.execute(dao.database, false, true, new DatabaseTask() {
            @Override
            public Object invoke(Object database) {
                return write((SqlDatabase) database);
            }
        });
        return Unit.INSTANCE;
    }

    private Object write(SqlDatabase database) {
        // Prepared once and reused for every series.
        SqlCursor statement = database.prepare("UPDATE series SET last_read_date = ? WHERE id = ?");
        try {
            // An empty list prepares and closes the statement and writes nothing.
            for (Object item : items) {
                SeriesEntity series = (SeriesEntity) item;
                // sortTime goes into last_read_date, so sorting by last read gives the dragged
                // order.
                statement.bindLong(1, series.sortTime);
                statement.bindString(2, series.id);
                statement.moveToNext();
                // Reset so the same statement runs again with the next series' bindings.
                statement.reset();
            }
        } finally {
            // Closed even when a bind or a step throws.
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
