/*
 * Prepares the subclass's INSERT statement, lets bind fill its parameters from an entity, steps it
 * with moveToNext, and closes it in finally even when binding or stepping throws.
 */
package unnamed;

/**
 * Inserts entities with one INSERT statement: the subclass gives the statement and binds an
 * entity's fields to its parameters.
 */
public abstract class EntityInsertAdapter {
    public abstract void bind(SqlCursor cursor, Object entity);

    public abstract String getInsertStatement();

    public final void insert(SqlDatabase db, Object entity) {
        // A null entity, or a null iterable below, returns before any statement is prepared.
        if (entity == null) {
            return;
        }
        SqlCursor statement = db.prepare(getInsertStatement());
        try {
            bind(statement, entity);
            statement.moveToNext();
        } finally {
            statement.close();
        }
    }

    public final void insert(SqlDatabase db, Iterable<?> entities) {
        if (entities == null) {
            return;
        }
        // A single prepared statement serves the whole iterable.
        SqlCursor statement = db.prepare(getInsertStatement());
        try {
            for (Object entity : entities) {
                if (entity != null) {
                    bind(statement, entity);
                    statement.moveToNext();
                    // Reset after each row readies the statement for the next entity's binding;
                    // null elements are skipped without touching it.
                    statement.reset();
                }
            }
        } finally {
            statement.close();
        }
    }
}
