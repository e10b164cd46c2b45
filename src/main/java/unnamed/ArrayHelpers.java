package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin's array helpers (ArraysKt) under the name the SDK list's view model uses. */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** A list of the array's elements (ArraysKt.toList). */
    public static <T> List<T> toList(T[] array) {
        // The result is a new list, so later writes to the array don't show in it; an empty array
        // gives an empty list.
        return ArraysKt.toList(array);
    }
}
