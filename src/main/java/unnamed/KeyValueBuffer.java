/*
 * Four independent append-only lists, for booleans, ints, floats and strings, each made of a key
 * array, a value array and a count that marks the next free slot. Each pair grows together, so
 * index i in both arrays always describes the same entry. A repeated key is appended again, not
 * replaced. The arrays start null and need a length of at least one before the first add, since
 * doubling zero leaves zero.
 */
package unnamed;

import java.util.Arrays;

/** Typed values kept in parallel arrays, each keyed by an int; the arrays double in size when full. */
public final class KeyValueBuffer {
    public int boolCount;
    public boolean[] boolValues;
    public int[] boolKeys;

    public int intCount;
    public int[] intValues;
    public int[] intKeys;

    public int floatCount;
    public float[] floatValues;
    public int[] floatKeys;

    public int stringCount;
    public String[] stringValues;
    public int[] stringKeys;

    public void addFloat(int key, float value) {
        // e.g. with 4 slots and floatCount 4, both arrays grow to 8, the value goes to index 4,
        // and floatCount becomes 5.
        if (floatCount >= floatKeys.length) {
            floatKeys = Arrays.copyOf(floatKeys, floatKeys.length * 2);
            floatValues = Arrays.copyOf(floatValues, floatValues.length * 2);
        }

        floatKeys[floatCount] = key;
        floatValues[floatCount++] = value;
    }

    public void addString(int key, String value) {
        if (stringCount >= stringKeys.length) {
            stringKeys = Arrays.copyOf(stringKeys, stringKeys.length * 2);
            stringValues = Arrays.copyOf(stringValues, stringValues.length * 2);
        }

        stringKeys[stringCount] = key;
        stringValues[stringCount++] = value;
    }

    public void addBoolean(int key, boolean value) {
        if (boolCount >= boolKeys.length) {
            boolKeys = Arrays.copyOf(boolKeys, boolKeys.length * 2);
            boolValues = Arrays.copyOf(boolValues, boolValues.length * 2);
        }

        boolKeys[boolCount] = key;
        boolValues[boolCount++] = value;
    }

    public void addInt(int key, int value) {
        if (intCount >= intKeys.length) {
            intKeys = Arrays.copyOf(intKeys, intKeys.length * 2);
            intValues = Arrays.copyOf(intValues, intValues.length * 2);
        }

        intKeys[intCount] = key;
        intValues[intCount++] = value;
    }
}
