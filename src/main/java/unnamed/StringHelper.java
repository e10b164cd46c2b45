/*
 * Builds a debug string: the constructor opens "Name{", each add appends name=value with ", " only
 * between pairs, and toString adds the closing brace without changing the builder, so more pairs
 * can still be added afterwards.
 */
package unnamed;

/** Collects name=value pairs and prints them as "Name{a=1, b=2}". */
public final class StringHelper {
    private final StringBuilder builder;
    /**
     * Cleared by the first add, so the first pair gets no leading separator.
     */
    private boolean first = true;

    public StringHelper(String className) {
        this.builder = new StringBuilder(className).append('{');
    }

    public StringHelper addValue(Object value, String name) {
        // String.valueOf writes a null value as "null" instead of failing.
        return add(name, String.valueOf(value));
    }

    public StringHelper add(String name, String value) {
        if (!first) {
            builder.append(", ");
        }
        first = false;
        builder.append(name).append('=').append(value);
        return this;
    }

    public StringHelper addBoolean(String name, boolean value) {
        return add(name, String.valueOf(value));
    }

    @Override
    public String toString() {
        return builder.toString() + '}';
    }
}
