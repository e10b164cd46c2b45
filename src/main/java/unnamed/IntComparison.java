package unnamed;

/** Compares two ints (Integer.compare), as the consent screens' comparators call it. */
public final class IntComparison {
    private IntComparison() {
    }

    public static int compare(int first, int second) {
        // Integer.compare avoids the overflow that subtraction hits, for example MIN_VALUE minus
        // 1.
        return Integer.compare(first, second);
    }
}
