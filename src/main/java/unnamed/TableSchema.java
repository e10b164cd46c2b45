package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * A table's name, columns (by name), foreign keys and indices, expected or read from a database.
 * Indices take part in equality only when both sides know them.
 */
public final class TableSchema {
    public final String name;
    public final Map<String, TableColumn> columns;
    public final Set<?> foreignKeys;
    public final Set<?> indices;

    /**
     * The given maps and sets are stored as passed.
     */
    public TableSchema(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TableSchema)) {
            return false;
        }
        TableSchema table = (TableSchema) other;
        if (!name.equals(table.name) || !columns.equals(table.columns) || !foreignKeys.equals(table.foreignKeys)) {
            return false;
        }
        // A null index set on either side means unknown, and unknown counts as equal.
        return indices == null || table.indices == null || indices.equals(table.indices);
    }

    @Override
    public int hashCode() {
        // Indices stay out of the hash because equals may ignore them, and equal schemas must hash
        // alike.
        return 31 * (31 * name.hashCode() + columns.hashCode()) + foreignKeys.hashCode();
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns.values() + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }
}
