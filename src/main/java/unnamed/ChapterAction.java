package unnamed;

/**
 * What the main button of a manga offers. The first four let the user read; the last two ask
 * them to buy (the manga or a membership). Button colours depend on this order.
 */
public enum ChapterAction {
    /**
     * A new reading action belongs before BUY to keep the read/buy split.
     */
    ENTITLED,
    ENTITLED_MEMBER,
    FREE,
    PREVIEW,
    BUY,
    BUY_MEMBERSHIP
}
