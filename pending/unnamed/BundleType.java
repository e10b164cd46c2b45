package unnamed;

import android.os.Bundle;

/**
 * Base of the value types that can be written to and read from a {@link Bundle}. The shared
 * instances are {@link ConcreteBundleType}s, each built from a kind and a nullability flag.
 */
public abstract class BundleType {
    /**
     * Each shared instance pairs a kind number with whether the type accepts null; the declaration
     * order here does not follow the kind numbers.
     */
    public static final ConcreteBundleType KIND_5 = new ConcreteBundleType(5, false);
    public static final ConcreteBundleType KIND_8 = new ConcreteBundleType(8, false);
    public static final ConcreteBundleType KIND_4 = new ConcreteBundleType(4, true);
    public static final ConcreteBundleType KIND_7 = new ConcreteBundleType(7, false);
    public static final ConcreteBundleType KIND_6 = new ConcreteBundleType(6, true);
    public static final ConcreteBundleType KIND_3 = new ConcreteBundleType(3, false);
    public static final ConcreteBundleType KIND_2 = new ConcreteBundleType(2, true);
    public static final ConcreteBundleType KIND_1 = new ConcreteBundleType(1, false);
    public static final ConcreteBundleType KIND_0 = new ConcreteBundleType(0, true);
    public static final ConcreteBundleType KIND_10 = new ConcreteBundleType(10, true);
    public static final ConcreteBundleType KIND_9 = new ConcreteBundleType(9, true);
    /**
     * Set per instance at construction; the shared kinds above mix nullable and non-nullable
     * types.
     */
    public final boolean nullable;

    public BundleType(boolean nullable) {
        this.nullable = nullable;
    }

    /**
     * Also used as the string form of the type, since toString returns it.
     */
    public abstract String typeName();

    /**
     * Put a value into the bundle at the given key.
     *
     * @param b   the bundle to put the value into.
     * @param key the key to put the value at.
     */
    public abstract void put(Bundle b, String key, Object defaultVal);

    /**
     * Get a value from a bundle at the given key.
     *
     * @param b   the bundle from which to get the value.
     * @param key the key to get the value from.
     * @return the value in the bundle at the given key.
     */
    public abstract Object get(Bundle b, String key);

    /**
     * Parse a string into a type-specific value.
     *
     * @param s the string to parse the value from.
     * @return the type-specific value parsed from the string.
     */
    public abstract Object parseValue(String s);

    @Override
    public final String toString() {
        return typeName();
    }
}
