/*
 * Key of ConverterCache: two keys match only when both Class objects are the same.
 */
package unnamed;

import java.util.Objects;

/**
 * The pair of types a converter turns values from and into.
 */
public final class ConverterKey {
    public final Class<?> from;
    public final Class<?> to;

    public ConverterKey(Class<?> from, Class<?> to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConverterKey && ((ConverterKey) other).from == this.from && ((ConverterKey) other).to == this.to;
    }

    @Override
    public int hashCode() {
        // Objects.hash over the same two fields keeps hashing consistent with equals.
        return Objects.hash(this.from, this.to);
    }
}
