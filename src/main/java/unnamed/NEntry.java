package unnamed;

/** Joins four pieces of text. */
public final class NEntry {
    private NEntry() {
    }

    public static String concat(String first, String second, String third, String fourth) {
        // A null argument shows up as the text "null", as Java string concatenation always does.
        return first + second + third + fourth;
    }
}
