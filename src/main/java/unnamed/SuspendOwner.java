package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;

/**
 * The invalidation tracker of a RoomDatabaseBase: it knows the tracked tables, collects the
 * tables that committed writes changed, and tells every observer whose tables are among them.
 * Observers are kept in entries, keyed by their owner, under lock.
 */
public final class SuspendOwner {
    public final RoomDatabaseBase database;
    public final Map<String, String> shadowTablesMap;
    public final Map<String, Set<String>> viewTables;
    public final String[] tableNames;
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Keyed by owner, so adding again under the same owner replaces its observer. LinkedHashMap
     * keeps insertion order, which is the order flush notifies in.
     */
    public final Map<Object, Object> entries = new LinkedHashMap<>();
    /**
     * Lower-case names written since the last flush; guarded by lock.
     */
    private final Set<String> changed = new HashSet<>();

    /** One observer: the tables it watches (lower case) and what runs when one of them changes. */
    static final class TableObserver {
        final Set<String> tables;
        final Runnable onChange;

        TableObserver(Set<String> tables, Runnable onChange) {
            this.tables = tables;
            this.onChange = onChange;
        }
    }

    public SuspendOwner(RoomDatabaseBase database, Map shadowTablesMap, Map viewTables, String... tableNames) {
        this.database = database;
        this.shadowTablesMap = shadowTablesMap;
        this.viewTables = viewTables;
        this.tableNames = tableNames;
    }

    /**
     * A LiveData that runs query on the database while it has active observers, and again after
     * every committed write to one of tables.
     */
    public QueryFlow createFlow(String[] tables, Function1 query) {
        return new QueryFlow(this, tables, query);
    }

    /** Resolves view names to their tables and rejects names the database does not track. */
    private Set<String> resolve(String[] tables) {
        HashSet<String> resolved = new HashSet<>();
        for (String table : tables) {
            // Locale.US lower-cases names the same on every device locale, so that a Turkish
            // locale, for one, does not change the letter i.
            String name = table.toLowerCase(Locale.US);
            Set<String> viewed = viewTables.get(name);
            // A view counts as the tables it reads, so its observer hears of writes to those
            // tables, never to the view name itself.
            if (viewed != null) {
                for (String viewedTable : viewed) {
                    resolved.add(viewedTable.toLowerCase(Locale.US));
                }
                continue;
            }
            boolean known = false;
            for (String tracked : tableNames) {
                if (tracked.equalsIgnoreCase(name)) {
                    known = true;
                    break;
                }
            }
            // Checked before the lock is taken, so an unknown name fails without registering
            // anything.
            if (!known) {
                throw new IllegalArgumentException("There is no table with name " + table);
            }
            resolved.add(name);
        }
        return resolved;
    }

    public void addObserver(Object owner, String[] tables, Runnable onChange) {
        // Resolved outside the lock; resolve reads only fields set at construction.
        TableObserver observer = new TableObserver(resolve(tables), onChange);
        lock.lock();
        try {
            entries.put(owner, observer);
        } finally {
            lock.unlock();
        }
    }

    public void removeObserver(Object owner) {
        lock.lock();
        try {
            entries.remove(owner);
        } finally {
            lock.unlock();
        }
    }

    /** Records a write to a table; observers hear of it at the next flush. */
    public void markChanged(String table) {
        String name = table.toLowerCase(Locale.US);
        // A write to a shadow table counts as a write to the table it maps to; the comparison
        // ignores case.
        for (Map.Entry<String, String> shadow : shadowTablesMap.entrySet()) {
            if (shadow.getKey().equalsIgnoreCase(name)) {
                name = shadow.getValue().toLowerCase(Locale.US);
            }
        }
        lock.lock();
        try {
            changed.add(name);
        } finally {
            lock.unlock();
        }
    }

    /** Marks the named tables changed and tells their observers at once. */
    public void notifyObserversByTableNames(String... tables) {
        for (String table : tables) {
            markChanged(table);
        }
        flush();
    }

    /**
     * Tells each observer whose tables were written since the last flush. The observers are
     * called outside the lock, so they may add or remove observers.
     */
    public void flush() {
        List<TableObserver> toNotify = new ArrayList<>();
        lock.lock();
        try {
            // Nothing was written, so no observer is called; the finally still unlocks.
            if (changed.isEmpty()) {
                return;
            }
            for (Object entry : entries.values()) {
                TableObserver observer = (TableObserver) entry;
                for (String table : observer.tables) {
                    if (changed.contains(table)) {
                        toNotify.add(observer);
                        // One match is enough; the break keeps an observer from being added twice.
                        break;
                    }
                }
            }
            // Cleared under the same lock that collected, so a write marked during the callbacks
            // waits for the next flush.
            changed.clear();
        } finally {
            lock.unlock();
        }
        // Run in collection order, outside the lock; an observer removed meanwhile may still be
        // called this once.
        for (TableObserver observer : toNotify) {
            observer.onChange.run();
        }
    }
}
