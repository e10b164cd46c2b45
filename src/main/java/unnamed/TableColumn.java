/*
 * Describes a table column and compares columns, so that a column built from the schema can be
 * matched against one read back from the database. Affinity is derived once from the declared type
 * in the constructor, and equality compares it instead of the raw type text. Default values are
 * compared only for the origin pairs that equals checks. hashCode leaves defaults out, so columns
 * that equals matches also hash alike.
 */
package unnamed;

import java.util.Locale;

/**
 * One column of a table as SQLite reports it (PRAGMA table_info) or as the schema expects it.
 * Two columns are equal when name, nullability, primary-key membership, type affinity and default
 * value agree.
 */
public final class TableColumn {
    /**
     * Records where a column description came from; equals uses this to decide whether default
     * values are compared.
     */
    public static final int CREATED_FROM_UNKNOWN = 0;
    public static final int CREATED_FROM_ENTITY = 1;
    public static final int CREATED_FROM_DATABASE = 2;

    public final String name;
    public final String type;
    public final boolean notNull;
    public final int primaryKeyPosition;
    public final String defaultValue;
    public final int createdFrom;
    public final int affinity;

    public TableColumn(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKeyPosition = primaryKeyPosition;
        this.defaultValue = defaultValue;
        this.createdFrom = createdFrom;
        this.affinity = findAffinity(type);
    }

    /** SQLite's affinity rules: 1 TEXT, 2 INTEGER, 3 REAL, 4 BLOB, 5 NUMERIC (the fallback). */
    private static int findAffinity(String type) {
        // A column with no declared type gets BLOB affinity.
        if (type == null) {
            return 4;
        }
        String upper = type.toUpperCase(Locale.US);
        // Order matters because INT is tested first: "FLOATING POINT" contains INT and gets
        // INTEGER, not REAL, while "VARCHAR(10)" reaches the TEXT test.
        if (upper.contains("INT")) {
            return 2;
        }
        if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
            return 1;
        }
        if (upper.contains("BLOB")) {
            return 4;
        }
        if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
            return 3;
        }
        return 5;
    }

    /**
     * Key columns are numbered from 1; 0 means the column is not part of the key.
     */
    public boolean isPrimaryKey() {
        return primaryKeyPosition > 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TableColumn)) {
            return false;
        }
        TableColumn column = (TableColumn) other;
        // Compares the exact key position, so a column first in a composite key differs from one
        // second in it.
        if (primaryKeyPosition != column.primaryKeyPosition) {
            return false;
        }
        if (!name.equals(column.name) || notNull != column.notNull) {
            return false;
        }
        // When the entity side declares a default, the database default must match it. A database
        // default with no entity default is not compared.
        if (createdFrom == CREATED_FROM_ENTITY && column.createdFrom == CREATED_FROM_DATABASE
                && defaultValue != null && !defaultValueEquals(defaultValue, column.defaultValue)) {
            return false;
        }
        if (createdFrom == CREATED_FROM_DATABASE && column.createdFrom == CREATED_FROM_ENTITY
                && column.defaultValue != null && !defaultValueEquals(column.defaultValue, defaultValue)) {
            return false;
        }
        // Two columns of the same known origin must agree on the default, and both lacking one
        // also counts as agreeing.
        if (createdFrom != CREATED_FROM_UNKNOWN && createdFrom == column.createdFrom
                && (defaultValue != null ? !defaultValueEquals(defaultValue, column.defaultValue) : column.defaultValue != null)) {
            return false;
        }
        // Same affinity is enough, so "VARCHAR(10)" and "TEXT" are equal here.
        return affinity == column.affinity;
    }

    /**
     * Also accepts current wrapped in parentheses: "(0)" matches "0", and "( 'a' )" matches "'a'".
     * other is never unwrapped.
     */
    private static boolean defaultValueEquals(String current, String other) {
        if (current.equals(other)) {
            return true;
        }
        String trimmed = current.trim();
        return trimmed.length() >= 2 && trimmed.startsWith("(") && trimmed.endsWith(")")
                && trimmed.substring(1, trimmed.length() - 1).trim().equals(other);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + affinity;
        result = 31 * result + (notNull ? 1231 : 1237);
        return 31 * result + primaryKeyPosition;
    }

    @Override
    public String toString() {
        return "Column {name = '" + name + "', type = '" + type + "', affinity = '" + affinity + "', notNull = '" + notNull
                + "', primaryKeyPosition = '" + primaryKeyPosition + "', defaultValue = '" + (defaultValue == null ? "undefined" : defaultValue) + "'}";
    }
}
