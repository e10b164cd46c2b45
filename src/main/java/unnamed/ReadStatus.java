package unnamed;

/**
 * How far a chapter or volume has been read, from its read page count against its page total.
 */
public enum ReadStatus {
    /**
     * UNDEFINED comes first; the rest run from least read to fully read.
     */
    UNDEFINED,
    UNREAD,
    BARELY_READ,
    PARTIALLY_READ,
    MOSTLY_READ,
    FULLY_READ
}
