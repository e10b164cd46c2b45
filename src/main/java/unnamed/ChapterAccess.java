package unnamed;

/**
 * What the user may do with a chapter: buy it, read it as an owner or member, join the membership
 * to read it, read it for free, or read its preview pages.
 */
public enum ChapterAccess {
    /**
     * The order differs from ChapterAction's, so the two enums' ordinals don't match.
     */
    BUY,
    ENTITLED,
    ENTITLED_MEMBER,
    BUY_MEMBERSHIP,
    FREE,
    PREVIEW
}
