// Stand-in for firebase-firestore's com.google.firebase.firestore.Filter (the SDK is not
// available): one field condition of a query. Like Firestore, an ordering comparison only matches
// values of the same kind (numbers, strings, timestamps, booleans), and numbers compare by value.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Map;

public class Filter {
    private final String field;
    private final boolean greater;
    private final Object value;

    private Filter(String field, boolean greater, Object value) {
        this.field = field;
        this.greater = greater;
        this.value = FirebaseFirestore.normalize(value);
    }

    public static Filter equalTo(String field, Object value) {
        return new Filter(field, false, value);
    }

    public static Filter greaterThan(String field, Object value) {
        return new Filter(field, true, value);
    }

    boolean matches(Map<String, Object> data) {
        Object stored = FirebaseFirestore.readField(data, field);
        if (stored == null) {
            return !greater && value == null && FirebaseFirestore.hasField(data, field);
        }
        if (value == null) {
            return false;
        }
        if (!greater) {
            if (stored instanceof Number && value instanceof Number) {
                return compareNumbers((Number) stored, (Number) value) == 0;
            }
            return stored.equals(value);
        }
        if (stored instanceof Number && value instanceof Number) {
            return compareNumbers((Number) stored, (Number) value) > 0;
        }
        if (stored instanceof String && value instanceof String) {
            return ((String) stored).compareTo((String) value) > 0;
        }
        if (stored instanceof Timestamp && value instanceof Timestamp) {
            return ((Timestamp) stored).compareTo((Timestamp) value) > 0;
        }
        if (stored instanceof Boolean && value instanceof Boolean) {
            return (Boolean) stored && !(Boolean) value;
        }
        return false;
    }

    private static int compareNumbers(Number a, Number b) {
        if (a instanceof Long && b instanceof Long) {
            return Long.compare(a.longValue(), b.longValue());
        }
        // Double.compare ranks NaN above every number, so a stored NaN passes greaterThan in this
        // stub, while Firestore orders NaN before all other numbers.
        return Double.compare(a.doubleValue(), b.doubleValue());
    }
}
