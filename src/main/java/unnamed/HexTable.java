package unnamed;

/**
 * The lower-case hex digits, and the shared buffer a SHA-256 digest (32 bytes, 64 digits) is
 * written into; callers lock the buffer while they use it.
 */
public final class HexTable {
    public static final char[] digits = "0123456789abcdef".toCharArray();
    /**
     * 64 chars: two hex digits for each of the 32 digest bytes.
     */
    public static final char[] buffer = new char[64];

    private HexTable() {
    }
}
